/*
 * Holds a player's money, refill money, all-in count, win/loss tally, level and last-round money
 * change, and declares the init, round-result, save, load and copy methods each subclass fills in.
 * Money, refill money and all-in count are kept only in packed form: every accessor packs or
 * unpacks through ClbUtil with the shared Applet.testValue, so code that reads or copies those raw
 * fields must keep that form.
 */
package com.ellator.game.bpanim.data;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.lib.ClbUtil;

public abstract class GameCharInfo
{
    protected short m_AllInCnt;
	protected long m_money;
	protected long m_refillMoney;
	public int m_win;
	public int m_loss;
	public short m_Level;
	public long m_AddMoney;
	
	public int coin_change_tick;

	public abstract void Init(long money, boolean addwinlose);

	public abstract int SaveData();
	public abstract int LoadData();

	public abstract void Initialize();
	public abstract void Set(int won, int jkbIndex, int jkbFinCount, long addRoundMoney);

	public abstract void copy(GameCharInfo src);

	public boolean HasMoney()
	{
		return (GetMoney() > 0L);
	}
	public long GetMoney()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, m_money);
	}
	public void SetMoney(long value)
	{
		m_money = ClbUtil.PackValueCipher(Applet.testValue, value);
		// Each money store restarts this 10-step countdown, which the subclass Update methods
		// count down.
		coin_change_tick = 10;
	}
	/**
	 * Returns true without changing money when a non-negative add wraps past the long range.
	 * Otherwise the sum is clamped to 0..7999999999999999999 and stored, and the result is whether
	 * money is left; e.g. 100 plus -150 gives -50, which stores 0 and returns false.
	 */
	public boolean AddMoney(long value)
	{
		long newValue = GetMoney() + value;
		// overflow on a positive add: leave the money unchanged
		if(value >= 0L && newValue < 0L)
		{
			return true;
		}
		
		long maxVal = 7999999999999999999L;
		if(newValue > maxVal)
			newValue = maxVal;
		else
		{
			if(newValue <= 0L) newValue = 0L;
		}
		
		SetMoney(newValue);
		return (newValue > 0L);
	}
	
	public short GetAllinCnt()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, m_AllInCnt);
	}
	public void SetAllinCnt(short value)
	{
		m_AllInCnt = ClbUtil.PackValueCipher(Applet.testValue, value);
	}
	public void AddAllinCnt(int value)
	{
		SetAllinCnt((short)(GetAllinCnt() + value));
	}
	
	public long GetRefillMoney()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, m_refillMoney);
	}
	public void SetRefillMoney(long value)
	{
		m_refillMoney = ClbUtil.PackValueCipher(Applet.testValue, value);
	}
}
