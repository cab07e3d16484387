/*
 * Holds a simpler opponent record: the shared money, refill, all-in, win/loss, level and
 * round-money fields plus an all-in date. Set only tallies the result, SaveData and LoadData
 * stream the fields through ClbRms in one matching order, and Update just counts down
 * coin_change_tick.
 */
package com.ellator.game.bpanim.data;

import com.ellator.game.bpanim.lib.ClbRms;

public class GameCharInfo_Woman extends GameCharInfo
{	
	public byte allin_day;
	public byte allin_month;
	public short allin_year;
	
	public void Initialize()
	{
		SetMoney(0L);
		SetRefillMoney(0L);
		SetAllinCnt((short)0);

		m_win = 0;
		m_loss = 0;
		m_Level = 1;
	    m_AddMoney = 0L;
	    
	    // The date fields are plain values, not packed, and start at zero.
	    allin_year = 0;
	    allin_month = 0;
	    allin_day = 0;
	}
	
	public void Init(long coin, boolean addwinlose)
	{
		if(addwinlose)
		{
			m_win = 0;
			m_loss = 0;
		}
		SetMoney(coin);
	}
	
	/**
	 * Only the tallies and last round money change; jokboCode and jokboFinCount go unused.
	 */
	public void Set(int won, int jokboCode, int jokboFinCount, long addRoundMoney)
	{
		if(won == 1)
		{
			m_win++;
		    m_AddMoney = addRoundMoney;
		}
		else
		{
			m_loss++;
		    m_AddMoney = -addRoundMoney;
		}
	}
	
    /**
     * Writes the packed fields raw, then the date; LoadData reads this order back, so the two must
     * change together. Returns 1.
     */
    public int SaveData()
	{
		ClbRms.writeLong(m_money);
		ClbRms.writeLong(m_refillMoney);
		ClbRms.writeShort(m_AllInCnt);
		ClbRms.writeInt(m_win);
		ClbRms.writeInt(m_loss);
		ClbRms.writeShort(m_Level);
	    ClbRms.writeLong(m_AddMoney);
	    
	    ClbRms.writeShort(allin_year);
	    ClbRms.writeByte(allin_month);
	    ClbRms.writeByte(allin_day);
		return 1;
    }
	
    public int LoadData()
	{
        m_money = ClbRms.readLong();
        m_refillMoney = ClbRms.readLong();
		m_AllInCnt = (short)ClbRms.readShort();
		m_win = ClbRms.readInt();
		m_loss = ClbRms.readInt();
		m_Level = (short)ClbRms.readShort();
	    m_AddMoney = ClbRms.readLong();
	    
	    allin_year = (short)ClbRms.readShort();
	    allin_month = (byte)ClbRms.readByte();
	    allin_day = (byte)ClbRms.readByte();
		
		if(m_money != 0L && GetMoney() < 0L)
		{
			SetMoney(0L);
		}
		return 1;
    }
	
	/**
	 * Throws ClassCastException unless src is a GameCharInfo_Woman; packed fields are copied raw.
	 */
	public void copy(GameCharInfo src)
	{
		GameCharInfo_Woman t = (GameCharInfo_Woman)src;
		
		m_money = t.m_money;
		m_refillMoney = t.m_refillMoney;
		m_AllInCnt = t.m_AllInCnt;
		m_win = t.m_win;
		m_loss = t.m_loss;
		m_Level = t.m_Level;
	    m_AddMoney = t.m_AddMoney;
	    
	    allin_year = t.allin_year;
	    allin_month = t.allin_month;
	    allin_day = t.allin_day;
	}
	
	public void Update()
	{
		if(coin_change_tick > 0)
		{
			--coin_change_tick;
		}
	}
}
