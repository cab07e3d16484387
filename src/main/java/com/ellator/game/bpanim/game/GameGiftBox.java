/*
 * Turns entries of a GiftBox into rewards for the default hero. ApplyGift checks the index, checks
 * the entry with CheckValidGift, pays chips through CashItemApply, which also saves the file, and
 * then builds the message strings in Applet.
 */
package com.ellator.game.bpanim.game;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.data.CharacterManager;
import com.ellator.game.bpanim.data.GiftBox;

public class GameGiftBox {

	public static final int		GIFT_CAT_KIND_CHIP	= 0;
	

	public static final int		GIFT_CAT_KIND_MAXNUM	= GIFT_CAT_KIND_CHIP + 1;




	public static final  int		GIFT_SEND_CHIP_MAXNUM	= 1000000;

	public static String[]     GIFT_CAT_KIND_STR;
	public String GetGiftKindName(int giftKind){
		if(giftKind < 0 || giftKind >= GIFT_CAT_KIND_MAXNUM) return "";
		return GIFT_CAT_KIND_STR[giftKind];
	}
	public boolean ApplyGift(GiftBox giftBox, int index){
		// Out-of-range indexes return false before any Applet string is touched.
		if(index < 0 || index >= giftBox.giftListCnt) return false;

		Applet.tempString = "";
		int kind = giftBox.giftData[index].kind;
		int code = giftBox.giftData[index].index;
		int count = giftBox.giftData[index].cnt;

		if(!CheckValidGift(kind, code, count)) return false;

		switch(kind){
		case GIFT_CAT_KIND_CHIP:
		{
			CashItemApply(kind, code,count);
			{
				// The message starts with the count. For example, a count of 500 gives "500 "
				// followed by the kind name and a word from the language table.
				Applet.infoString = String.format("%d %s \n", count, GIFT_CAT_KIND_STR[kind] + " " + LanguageGlobal.STR_SRC_WORD[10]);
			}
		}break;
		}
		Applet.largyString = Applet.infoString + "$y" + LanguageGlobal.STR_SRC_ETC[4] + "$w";

		return true;
	}
	public boolean CheckValidGift(int kind, int code, int count){

		switch (kind) {
		case GIFT_CAT_KIND_CHIP:
		{
			// Chip gifts from 0 to 1000000 pass, with both ends included; every other kind is
			// rejected.
			if(count < 0 || count > GIFT_SEND_CHIP_MAXNUM) return false;
		}break;
		default: return false;
		}

		return true;
	}
	public String GiftString(int kind, int code, int count)
	{
		return "";
	}
	/**
	 * The kind and code are ignored; cnt is added to the default hero's money and file slot 4 is
	 * saved at once.
	 */
	public boolean CashItemApply(int kind, int code, int cnt)
	{
		CharacterManager.character[CharacterManager.defaultHeroIndex].charInfo.AddMoney(cnt);
		Applet.SaveFile(4, CharacterManager.defaultHeroIndex, 0);
		return true;

	}
}
