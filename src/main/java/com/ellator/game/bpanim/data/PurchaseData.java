/*
 * Tracks in-app purchase totals: a running purchase count and amount, plus a monthly amount that
 * CheckLastDay clears when the month changes or the day is 0. Each field holds the value
 * ClbUtil.PackValueCipher returns for Applet.testValue, so reads and writes go through the getters
 * and setters. SaveData and LoadData move those packed values to and from ClbRms as they are.
 * ApplyPurchase and CheckLastDay both persist through Applet.SaveFile(10, 0, 0).
 */
package com.ellator.game.bpanim.data;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.lib.ClbRms;
import com.ellator.game.bpanim.lib.ClbUtil;

public class PurchaseData {
	public static final int MONTH_MONEY_LIMIT = 500000;

	private byte last_month;
	private byte last_day;
	private int monthMoney;
	private int purchaseCnt;
	private int purchaseMoney;
	
	public void initialize() {
		// 100 matches no real month or day, so the first CheckLastDay with a real date sees a
		// change and clears the monthly total.
		SetLastMonth((byte)100);
		SetLastDay((byte)100);
		SetMonthMoney(0);
		SetPurchaseCnt(0);
		SetPurchaseMoney(0);
	}
	
	public void LoopInit() {
		SetMonthMoney(0);
	}
	
	public int SaveData() {
		// Field order and widths here must match LoadData exactly, and the values are written
		// still packed.
		ClbRms.writeByte(last_month);
		ClbRms.writeByte(last_day);
		ClbRms.writeInt(monthMoney);
		ClbRms.writeInt(purchaseCnt);
		ClbRms.writeInt(purchaseMoney);
		
		return 1;
	}

	public int LoadData() {
		last_month = (byte)ClbRms.readByte();
		last_day = (byte)ClbRms.readByte();
		monthMoney = ClbRms.readInt();
		purchaseCnt = ClbRms.readInt();
		purchaseMoney = ClbRms.readInt();
		
		return 1;
	}

	// Stores the new date; the monthly total resets on a new month or when day is 0
	public boolean CheckLastDay(int month,int day)
	{
		boolean result = false;
		if ((GetLastMonth() != month) || (GetLastDay() != day)) {
			// Example: with 3/5 stored, a call with (3,6) keeps the monthly total, while (4,1) or
			// (3,0) clears it.
			if ((day == 0) || (GetLastMonth() != month)) LoopInit();
			SetLastMonth((byte)month);
			SetLastDay((byte)day);
			Applet.SaveFile(10, 0, 0);
			result = true;
		}
		return result;
	}
	
	// Returns -1 once the monthly limit has been reached
	public int CheckPurchase(int money) {
		int result = 0;
		// Only the stored monthly total decides the result: a total of 499999 gives 0, and 500000
		// gives -1.
		if (GetMonthMoney() >= MONTH_MONEY_LIMIT) result = -1;
		return result;
	}
	
	public void ApplyPurchase(int money) {
		// There is no limit check here, so a purchase applied after CheckPurchase returns 0 can
		// take the monthly total past MONTH_MONEY_LIMIT.
		AddPurchaseCnt(1);
		AddPurchaseMoney(money);
		AddMonthMoney(money);
		Applet.SaveFile(10, 0, 0);
	}
	
	public byte GetLastMonth() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, last_month);
	}

	public void SetLastMonth(byte value) {
		last_month = ClbUtil.PackValueCipher(Applet.testValue, value);
	}

	public byte GetLastDay() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, last_day);
	}

	public void SetLastDay(byte value) {
		last_day = ClbUtil.PackValueCipher(Applet.testValue, value);
	}

	public int GetMonthMoney() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, monthMoney);
	}

	public void SetMonthMoney(int value) {
		monthMoney = ClbUtil.PackValueCipher(Applet.testValue, value);
	}

	public void AddMonthMoney(int value) {
		SetMonthMoney(GetMonthMoney() + value);
	}

	public int GetPurchaseCnt() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, purchaseCnt);
	}

	public void SetPurchaseCnt(int value) {
		purchaseCnt = ClbUtil.PackValueCipher(Applet.testValue, value);
	}

	public void AddPurchaseCnt(int value) {
		SetPurchaseCnt(GetPurchaseCnt() + value);
	}

	public int GetPurchaseMoney() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, purchaseMoney);
	}

	public void SetPurchaseMoney(int value) {
		purchaseMoney = ClbUtil.PackValueCipher(Applet.testValue, value);
	}

	public void AddPurchaseMoney(int value) {
		SetPurchaseMoney(GetPurchaseMoney() + value);
	}

}
