/*
 * Holds one user's profile and saves it through ClbRms as a fixed sequence of fields. The byte,
 * short and four long fields hold packed values. Each setter passes its argument through
 * ClbUtil.PackValueCipher with Applet.testValue, and each getter reverses that with
 * GetUnpackValueCipher, so other code should use the accessors rather than read the fields.
 * SaveData and LoadData copy the packed fields as they are, so the stored form round-trips
 * unchanged. The four public strings are stored as plain bytes.
 */
package com.ellator.game.bpanim.data;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.lib.ClbRms;
import com.ellator.game.bpanim.lib.ClbUtil;

public class UserData {

	
	/**
	 * Like the other private fields, this holds the packed value; the real value comes only from
	 * its getter.
	 */
	private byte deviceType;		// 기기 종류
	private short version;		// 버전
	private long regInitDate;	// 첫가입시작
	private long loginLast;		// 가장 최근 게임 로그인
	private long logoutLast;	// 가장 최종 게임 로그아웃


	private long				uniqueNum;


	//////////////////////////////////////////////////////////////////////////////////////
	public String id;
	public String nickName;
	
	public String lang;	
	public String pushId;
	
	/**
	 * Zero goes through the setters so that it is stored in packed form like any other value. The
	 * strings are set to empty so that SaveData never calls getBytes on null.
	 */
	public void initialize(){
		SetDeviceType((byte)0);
		SetVersion((short)0);
		SetRegInitDate(0);
		SetLoginLast(0);		
		SetLogoutLast(0);		
		SetUniqueNum(0);
		id = "";
		nickName = "";
		pushId = "";
		lang = "";
		
	}
	
	/**
	 * The order and width of these writes define the record layout, and LoadData must read in
	 * exactly the same order. It always returns 1.
	 */
	public int SaveData(){

		ClbRms.writeByte(deviceType);
		ClbRms.writeShort(version);
		ClbRms.writeLong(regInitDate);
		ClbRms.writeLong(loginLast);
		ClbRms.writeLong(logoutLast);
		ClbRms.writeLong(uniqueNum);
		
		// Each string is written as a short byte count followed by the bytes from getBytes. An
		// empty string writes a count of 0 and no bytes.
		byte[] tempBuff = id.getBytes();
		ClbRms.writeShort((short)tempBuff.length);
		ClbRms.writeByteArray(tempBuff,0,tempBuff.length);
		
		tempBuff = nickName.getBytes();
		ClbRms.writeShort((short)tempBuff.length);
		ClbRms.writeByteArray(tempBuff,0,tempBuff.length);
		
		tempBuff = pushId.getBytes();
		ClbRms.writeShort((short)tempBuff.length);
		ClbRms.writeByteArray(tempBuff,0,tempBuff.length);
		
		tempBuff = lang.getBytes();
		ClbRms.writeShort((short)tempBuff.length);
		ClbRms.writeByteArray(tempBuff,0,tempBuff.length);
		
		return 1;
	}

	public int LoadData(){

		// The packed values are stored directly in the fields, with no unpacking, which matches
		// what SaveData wrote.
		this.deviceType = (byte)ClbRms.readByte();
		this.version = (short)ClbRms.readShort();
		this.regInitDate = ClbRms.readLong();		
		this.loginLast = ClbRms.readLong();		
		this.logoutLast = ClbRms.readLong();		
		this.uniqueNum = ClbRms.readLong();
		
		// The count is the length SaveData wrote just before the bytes. A count of 0 gives an
		// empty array and an empty string.
		int len = ClbRms.readShort();
		byte[] tempBuff = new byte[len];
		ClbRms.readByteArray(tempBuff,0,len);
		id = new String(tempBuff);
		
		len = ClbRms.readShort();
		tempBuff = new byte[len];
		ClbRms.readByteArray(tempBuff,0,len);
		nickName = new String(tempBuff);
		
		len = ClbRms.readShort();
		tempBuff = new byte[len];
		ClbRms.readByteArray(tempBuff,0,len);
		pushId = new String(tempBuff);
		
		len = ClbRms.readShort();
		tempBuff = new byte[len];
		ClbRms.readByteArray(tempBuff,0,len);
		lang = new String(tempBuff);
		
		return 1;

	}

	

	
	/**
	 * The value is unpacked on every read. For example, after SetDeviceType(3) this returns 3,
	 * even though the field holds the packed form.
	 */
	public byte GetDeviceType() { return (byte)ClbUtil.GetUnpackValueCipher(Applet.testValue, deviceType);  }
	public void SetDeviceType(byte deviceType) { this.deviceType = (byte)ClbUtil.PackValueCipher(Applet.testValue, deviceType); }
	public short GetVersion() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, version);  }
	public void SetVersion(short version) { this.version = ClbUtil.PackValueCipher(Applet.testValue, version); }
	
	public long GetRegInitDate() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, regInitDate);  }
	public void SetRegInitDate(long n_tick) { this.regInitDate = (long)ClbUtil.PackValueCipher(Applet.testValue, n_tick); }
	public long GetLoginLast() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, loginLast);  }
	public void SetLoginLast(long n_tick) { this.loginLast = (long)ClbUtil.PackValueCipher(Applet.testValue, n_tick); }
	public long GetLogoutLast() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, logoutLast);  }
	public void SetLogoutLast(long n_tick) { this.logoutLast = (long)ClbUtil.PackValueCipher(Applet.testValue, n_tick); }
	public long GetUniqueNum() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, uniqueNum);  }
	public void SetUniqueNum(long uniqueNum) { this.uniqueNum = (long)ClbUtil.PackValueCipher(Applet.testValue, uniqueNum); }

}
