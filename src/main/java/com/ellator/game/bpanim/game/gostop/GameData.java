/*
 * Holds tuning numbers for the animal game: five coin and count values kept in packed form, a
 * multiplier table and two timings. Each setter stores the result of ClbUtil.PackValueCipher with
 * Applet.testValue, and the paired getter unpacks with the same key. The private bytes are
 * therefore meant to be read only through these accessors.
 */
package com.ellator.game.bpanim.game.gostop;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.lib.ClbUtil;

public class GameData {
	
	/* 애니멀 게임 관련 */
	public static final int BIG_ANIMAL_MAKE_CNT = 100;
	
	private static byte bigAnimalCoinJump;
	private static byte bigAnimalCoinHouse;
	private static byte bigAnimalCoinEnd;
	private static byte bigAnimalPetEnd;
	private static byte endBombCoinCnt;
	
	public static int[] cardJocboMulty = new int[]{ 1,2,5,10,20,30,50,150,500,2500 };
	public static long[] BIG_ANIMAL_TIME = {5000, 10000};
	
	/**
	 * Writes the starting values. It should run after Applet.testValue is set, because each value
	 * is packed with the key current at the call and unpacked with the key current when it is
	 * read.
	 */
	public static void Init() {
		SetBigAnimalCoinJump( (byte)1 );
		SetBigAnimalCoinHouse( (byte)5 );
		SetBigAnimalCoinEnd( (byte)10 );
		SetBigAnimalPetEnd( (byte)10 );
		SetEndBombCoinCnt((byte)2);
	}
	
	public static byte GetBigAnimalCoinJump() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, bigAnimalCoinJump); }
	public static void SetBigAnimalCoinJump(byte value) { bigAnimalCoinJump = ClbUtil.PackValueCipher(Applet.testValue, value);}

	public static byte GetBigAnimalCoinHouse() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, bigAnimalCoinHouse); }
	public static void SetBigAnimalCoinHouse(byte value) { bigAnimalCoinHouse = ClbUtil.PackValueCipher(Applet.testValue, value);}

	public static byte GetBigAnimalCoinEnd() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, bigAnimalCoinEnd); }
	public static void SetBigAnimalCoinEnd(byte value) { bigAnimalCoinEnd = ClbUtil.PackValueCipher(Applet.testValue, value);}

	public static byte GetBigAnimalPetEnd() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, bigAnimalPetEnd); }
	public static void SetBigAnimalPetEnd(byte value) { bigAnimalPetEnd = ClbUtil.PackValueCipher(Applet.testValue, value);}

	public static byte GetEndBombCoinCnt() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, endBombCoinCnt); }
	public static void SetEndBombCoinCnt(byte value) { endBombCoinCnt = ClbUtil.PackValueCipher(Applet.testValue, value);}
}
