/*
 * Keeps the hero player's full progress: money and other counters, per-hand-rank tallies, best
 * winnings, streaks, unlocked heroes and per-stage story and mission state. Almost every field is
 * held in packed form and reached only through Get/Set/Add accessors that go through ClbUtil with
 * Applet.testValue; the Add methods read, add, sometimes clamp and store back. Set records each
 * round's result and feeds the rank tallies and winnings records, SaveData and LoadData stream the
 * raw packed fields through ClbRms in one fixed order, and Update moves the tick counters toward
 * zero on each call.
 */
package com.ellator.game.bpanim.data;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.lib.ClbRms;
import com.ellator.game.bpanim.lib.ClbUtil;

public class GameCharInfo_Hero extends GameCharInfo
{
	private long autoPlayTime;
	
	private int coinSubCnt;
	private int coinCnt;
	private int touchmeCoinCnt;	// 터치미코인
	private short challengeStageIndex;	// 챌린지스테이지
	private long animalCnt;
	private byte slotAuto;
	private int goldCnt;
    
    private int[] jocboMakeCnt;	// 족보종류별 카운트
    private int[] jocboMakeDayCnt;	// 족보종류별 하루 카운트
    private long big_today;		// 하루동안 최고 획득
    private long big_best;				// 최고 획득
    private int mission_total;			// 미션달성 채우는 카운트
    private int straightWin;		// 최고 연승수
	/**
	 * Kept as a plain int, unlike the packed best streak, and reset to 0 whenever a run of the
	 * other kind is broken.
	 */
	public int straightWinLose;	// 연승(-연패)

	private byte curHero;	// 현재 주인공
	private byte[] heroOpenCheck;	// 영웅별 오픈 여부
	private int curStageStory;	// 현재 스토리

	/**
	 * Indexed by stage with 365 slots each; save, load and copy move every slot of all four
	 * arrays.
	 */
	private byte[] star_story;
	private byte[] stageMissionStep;
	private short[] stageMissionCnt;
	private short[] stageMissionParam;
	
	public byte sceneSound;	//1일때 씬사운드한다
	
	public int ticket_change_tick;
	public int gold_chagne_tick;
	/**
	 * Set to 5 by Update when gold_chagne_tick runs out; nothing in this class counts it down.
	 */
	public int resourceUpdate_tick;
	
	public int touchmeAdsViewTick;

	/**
	 * The array lengths fixed here decide how many entries SaveData writes and LoadData expects,
	 * so changing one changes the saved record layout.
	 */
	public GameCharInfo_Hero()
	{
		jocboMakeCnt = new int[10];
		jocboMakeDayCnt = new int[10];
		heroOpenCheck = new byte[7];
		star_story = new byte[365];
		stageMissionStep = new byte[365];
		stageMissionCnt = new short[365];
		stageMissionParam = new short[365];
	}

	/**
	 * Resets to new-game values through the setters so each field holds its packed form: challenge
	 * stage -1, 500 touch-me coins (the cap AddTouchmeCoinCnt keeps), level 200, story 0 and only
	 * hero 0 open.
	 */
	public void Initialize()
	{
		SetMoney(0L);
		SetRefillMoney(0L);
		SetAllinCnt((short)0);
		SetChallengeStageindex((short)-1);
		SetAnimalCnt(0L);
		SetCoinCnt(0);
		SetCoinSubCnt(0);
		SetSlotAuto((byte)0);
		SetGoldCnt(0);
		
		ClbUtil.PackCipherIntArrayMemset(Applet.testValue, jocboMakeCnt, 0, 0, jocboMakeCnt.length);
		ClbUtil.PackCipherIntArrayMemset(Applet.testValue, jocboMakeDayCnt, 0, 0, jocboMakeDayCnt.length);
		SetBigBest(0L);
		SetBigToday(0L);
		SetMissionTotal(0);
		SetStraightWin(0);
		SetTouchmeCoinCnt(500);
		
		sceneSound = 1;

		SetCurHero((byte)0);
		
		ClbUtil.PackCipherArrayMemset(Applet.testValue, heroOpenCheck, 0, 0, heroOpenCheck.length);
		// Hero 0 starts unlocked; GetHeroOpenCntAll does not count this slot.
		SetHeroOpenCheck(0, (byte)1);
		
        ClbUtil.PackCipherArrayMemset(Applet.testValue, star_story, 0, 0, star_story.length);
		ClbUtil.PackCipherArrayMemset(Applet.testValue, stageMissionStep, 0, 0, stageMissionStep.length);
		ClbUtil.PackCipherShortArrayMemset(Applet.testValue, stageMissionCnt, 0, 0, stageMissionCnt.length);
		ClbUtil.PackCipherShortArrayMemset(Applet.testValue, stageMissionParam, 0, 0, stageMissionParam.length);

		SetAutoPlayTime(0L);
		
		SetCurStageStory(0);
		
		m_win = 0;
		m_loss = 0;
		m_Level = 200;
		m_AddMoney = 0L;
	}
	
	/**
	 * Clears wins, losses and the running streak only when addwinlose is set, keeping the best
	 * streak; the money store always happens and restarts coin_change_tick.
	 */
	public void Init(long coin, boolean addwinlose)
	{
		if(addwinlose)
		{
			m_win = 0;
			m_loss = 0;
			
			straightWinLose = 0;
		}
		SetMoney(coin);
	}
	
	public void Set(int won, int jokboCode, int jokboFinCount, long addRoundMoney)
	{
		// A won of 1 counts as a win. Any other value counts as a loss, and addRoundMoney
		// is then stored negated.
		if(won == 1)
		{
			m_win++;
		    m_AddMoney = addRoundMoney;
			
			// A win run grows and may raise the packed best, but a win right after a loss run only
			// clears the streak to 0; e.g. -3 then a win gives 0, and a second win gives 1.
			if(straightWinLose >= 0)
			{
				straightWinLose++;
				if(straightWinLose > GetStraightWin())
				{
					SetStraightWin(straightWinLose);
				}
			}
			else
			{
				straightWinLose = 0;
			}
			
			// Only codes 0 to 9 fit the 10-entry tally arrays; other codes still count as a win
			// but are not tallied, and each tally add also bumps the daily tally.
			if(jokboCode >= 0 && jokboCode < 10)
			{
				AddJocboMakeCnt(jokboCode, (byte)1);
			}

			// Both records are checked against the round's money on every win; a new all-time best
			// also calls Applet.works.UpdateResult(1).
			if(addRoundMoney > GetBigToday())
			{
				SetBigToday(addRoundMoney);
			}
			
			if(addRoundMoney > GetBigBest())
			{
				SetBigBest(addRoundMoney);
				
				Applet.works.UpdateResult(1);
			}
		}
		else
		{
			m_loss++;
		    m_AddMoney = -addRoundMoney;
			
			// Mirrors the win case: a loss run grows more negative, and a loss right after a win
			// run resets the streak to 0.
			if(straightWinLose <= 0)
			{
				straightWinLose--;
			}
			else
			{
				straightWinLose = 0;
			}
		}
	}
	
    /**
     * Writes the raw packed fields rather than unpacked values, in a fixed order that LoadData
     * must read back field for field; sceneSound, m_win, m_loss, m_Level and m_AddMoney go out as
     * plain values. straightWinLose, curStageStory and the tick counters are not part of the
     * record. Always returns 1.
     */
    public int SaveData()
	{
		ClbRms.writeLong(m_money);
		ClbRms.writeLong(m_refillMoney);
		ClbRms.writeShort(m_AllInCnt);
		
		ClbRms.writeShort(challengeStageIndex);
		ClbRms.writeLong(animalCnt);
		ClbRms.writeInt(coinCnt);
		ClbRms.writeInt(coinSubCnt);
		ClbRms.writeByte(slotAuto);
		ClbRms.writeInt(goldCnt);
		
		ClbRms.writeIntArray(jocboMakeCnt, 0, jocboMakeCnt.length);
		ClbRms.writeIntArray(jocboMakeDayCnt, 0, jocboMakeDayCnt.length);
		ClbRms.writeLong(big_today);
		ClbRms.writeLong(big_best);
		ClbRms.writeInt(mission_total);
		ClbRms.writeInt(straightWin);
		ClbRms.writeInt(touchmeCoinCnt);

		ClbRms.writeByte(curHero);
		ClbRms.writeByteArray(heroOpenCheck, 0, heroOpenCheck.length);
        
		ClbRms.writeByteArray(star_story, 0, star_story.length);
		ClbRms.writeByteArray(stageMissionStep, 0, stageMissionStep.length);
		ClbRms.writeShortArray(stageMissionCnt, 0, stageMissionCnt.length);
		ClbRms.writeShortArray(stageMissionParam, 0, stageMissionParam.length);
		
		ClbRms.writeLong(autoPlayTime);
		
		ClbRms.writeByte(sceneSound);
		
		ClbRms.writeInt(m_win);
		ClbRms.writeInt(m_loss);
		ClbRms.writeShort(m_Level);

	    ClbRms.writeLong(m_AddMoney);
		return 1;
    }

    /**
     * Reads the same sequence SaveData writes, straight into the packed fields, so any change to
     * the order or types in one method must be made in the other.
     */
    public int LoadData()
	{
        m_money = ClbRms.readLong();
        m_refillMoney = ClbRms.readLong();
		m_AllInCnt = (short)ClbRms.readShort();
		challengeStageIndex = (short)ClbRms.readShort();
		animalCnt = ClbRms.readLong();
		coinCnt = ClbRms.readInt();
		coinSubCnt = ClbRms.readInt();
		slotAuto = (byte)ClbRms.readByte();
		goldCnt = ClbRms.readInt();

		ClbRms.readIntArray(jocboMakeCnt, 0, jocboMakeCnt.length);
		ClbRms.readIntArray(jocboMakeDayCnt, 0, jocboMakeDayCnt.length);
		big_today = ClbRms.readLong();
		big_best = ClbRms.readLong();
		mission_total = ClbRms.readInt();
		straightWin = ClbRms.readInt();
		touchmeCoinCnt = ClbRms.readInt();
		
		curHero = (byte)ClbRms.readByte();
		ClbRms.readByteArray(heroOpenCheck, 0, heroOpenCheck.length);

		ClbRms.readByteArray(star_story, 0, star_story.length);
		ClbRms.readByteArray(stageMissionStep, 0, stageMissionStep.length);
		ClbRms.readShortArray(stageMissionCnt, 0, stageMissionCnt.length);
		ClbRms.readShortArray(stageMissionParam, 0, stageMissionParam.length);

		autoPlayTime = ClbRms.readLong();
		
		sceneSound = (byte)ClbRms.readByte();
		
		m_win = ClbRms.readInt();
		m_loss = ClbRms.readInt();
		m_Level = (short)ClbRms.readShort();
		
	    m_AddMoney = ClbRms.readLong();
		
		// A raw value of 0 skips the check; otherwise a stored money that unpacks negative is
		// replaced by 0 through SetMoney, which repacks it and restarts coin_change_tick.
		if(m_money != 0L && GetMoney() < 0L)
		{
			SetMoney(0L);
		}
		return 1;
    }
	
	/**
	 * Casts src to GameCharInfo_Hero, so any other subclass throws ClassCastException. Packed
	 * fields move raw with no unpack or repack, while straightWinLose and the tick counters keep
	 * this object's values.
	 */
	public void copy(GameCharInfo src)
	{
		GameCharInfo_Hero h = (GameCharInfo_Hero)src;
		
		m_money = h.m_money;
		m_refillMoney = h.m_refillMoney;
		m_AllInCnt = h.m_AllInCnt;
		
		challengeStageIndex = h.challengeStageIndex;
		animalCnt = h.animalCnt;
		coinCnt = h.coinCnt;
		coinSubCnt = h.coinSubCnt;
		slotAuto = h.slotAuto;
		goldCnt = h.goldCnt;
		ClbUtil.memcpy(h.jocboMakeCnt, 0, jocboMakeCnt, 0, jocboMakeCnt.length);
		ClbUtil.memcpy(h.jocboMakeDayCnt, 0, jocboMakeDayCnt, 0, jocboMakeDayCnt.length);
		big_today = h.big_today;
		big_best = h.big_best;
		mission_total = h.mission_total;
		straightWin = h.straightWin;
		touchmeCoinCnt = h.touchmeCoinCnt;
		
		curHero = h.curHero;
		ClbUtil.memcpy(h.heroOpenCheck, 0, heroOpenCheck, 0, heroOpenCheck.length);
        
		// These four arrays are copied element by element, so later writes through either object
		// do not show in the other.
		System.arraycopy(h.star_story, 0, star_story, 0, star_story.length);
		System.arraycopy(h.stageMissionStep, 0, stageMissionStep, 0, stageMissionStep.length);
		System.arraycopy(h.stageMissionCnt, 0, stageMissionCnt, 0, stageMissionCnt.length);
		System.arraycopy(h.stageMissionParam, 0, stageMissionParam, 0, stageMissionParam.length);
		autoPlayTime = h.autoPlayTime;
		sceneSound = h.sceneSound;
		curStageStory = h.curStageStory;
		m_win = h.m_win;
		m_loss = h.m_loss;
		m_Level = h.m_Level;
	    m_AddMoney = h.m_AddMoney;
	}

	/**
	 * Clears only the daily best and the daily rank tallies; big_best and the jocboMakeCnt totals
	 * carry over.
	 */
	public void InitToday()
	{
		SetBigToday(0L);
		ClbUtil.PackCipherIntArrayMemset(Applet.testValue, jocboMakeDayCnt, 0, 0, jocboMakeDayCnt.length);
	}

	public long GetAnimalCnt()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, animalCnt);
	}
	public void SetAnimalCnt(long value)
	{
		animalCnt = ClbUtil.PackValueCipher(Applet.testValue, value);
	}
	/**
	 * Floors at 0 and calls Applet.works.UpdateResult(0) after every call, even when value is 0.
	 */
	public void AddAnimalCnt(long value)
	{
		long newValue = GetAnimalCnt() + value;
		if(newValue < 0L) newValue = 0L;
		SetAnimalCnt(newValue);
		
		Applet.works.UpdateResult(0);
	}
	
	public int GetCoinCnt()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, coinCnt);
	}
	public void SetCoinCnt(int value)
	{
		coinCnt = ClbUtil.PackValueCipher(Applet.testValue, value);
	}
	/**
	 * Floors at 0: with 30 coins, adding -50 stores 0.
	 */
	public void AddCoinCnt(int value)
	{
		int newValue = GetCoinCnt() + value;
		if(newValue < 0) newValue = 0;
		SetCoinCnt(newValue);
	}
	
	public int GetCoinSubCnt()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, coinSubCnt);
	}
	public void SetCoinSubCnt(int value)
	{
		coinSubCnt = ClbUtil.PackValueCipher(Applet.testValue, value);
	}
	/**
	 * Unlike AddCoinCnt, no floor is applied, so this count can go negative.
	 */
	public void AddCoinSubCnt(int value)
	{
		SetCoinSubCnt(GetCoinSubCnt() + value);
	}

	public byte GetSlotAuto()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, slotAuto);
	}
	public void SetSlotAuto(byte value)
	{
		slotAuto = ClbUtil.PackValueCipher(Applet.testValue, value);
	}

	public int GetGoldCnt()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, goldCnt);
	}
	public void SetGoldCnt(int value)
	{
		goldCnt = ClbUtil.PackValueCipher(Applet.testValue, value);
	}
	public void AddGoldCnt(int value)
	{
		int newValue = GetGoldCnt() + value;
		if(newValue < 0) newValue = 0;
		SetGoldCnt(newValue);
	}

	public int GetJocboMakeCnt(int index)
	{
		return ClbUtil.GetUnpackCipherByIntArrayIndex(Applet.testValue, jocboMakeCnt, index);
	}
	public void SetJocboMakeCnt(int index, int value)
	{
		ClbUtil.SetPackCipherByIntArrayIndex(Applet.testValue, jocboMakeCnt, index, value);
	}
	/**
	 * Each add to the total tally also adds to the daily tally at the same index, which lets
	 * InitToday clear one without the other.
	 */
	public void AddJocboMakeCnt(int index, byte value)
	{
		SetJocboMakeCnt(index, GetJocboMakeCnt(index) + value);
		AddJocboMakeDayCnt(index, value);
	}

	public int GetJocboMakeDayCnt(int index)
	{
		return ClbUtil.GetUnpackCipherByIntArrayIndex(Applet.testValue, jocboMakeDayCnt, index);
	}
	public void SetJocboMakeDayCnt(int index, int value)
	{
		ClbUtil.SetPackCipherByIntArrayIndex(Applet.testValue, jocboMakeDayCnt, index, value);
	}
	public void AddJocboMakeDayCnt(int index, byte value)
	{
		SetJocboMakeDayCnt(index, GetJocboMakeDayCnt(index) + value);
	}

	public long GetBigToday()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, big_today);
	}
	public void SetBigToday(long value)
	{
		big_today = ClbUtil.PackValueCipher(Applet.testValue, value);
	}
	public void AddBigToday(long value)
	{
		long newValue = GetBigToday() + value;
		if(newValue < 0L) newValue = 0L;
		SetBigToday(newValue);
	}

	public long GetBigBest()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, big_best);
	}
	public void SetBigBest(long value)
	{
		big_best = ClbUtil.PackValueCipher(Applet.testValue, value);
	}
	public void AddBigBest(long value)
	{
		long newValue = GetBigBest() + value;
		if(newValue < 0L) newValue = 0L;
		SetBigBest(newValue);
	}

	public int GetMissionTotal()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, mission_total);
	}
	public void SetMissionTotal(int value)
	{
		mission_total = ClbUtil.PackValueCipher(Applet.testValue, value);
	}
	public void AddMissionTotal(int value)
	{
		int newValue = GetMissionTotal() + value;
		if(newValue < 0) newValue = 0;
		
		SetMissionTotal(newValue);
	}

	public int GetStraightWin()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, straightWin);
	}
	public void SetStraightWin(int value)
	{
		straightWin = ClbUtil.PackValueCipher(Applet.testValue, value);
	}
	public void AddStraightWin(int value)
	{
		int newValue = GetStraightWin() + value;
		if(newValue < 0) newValue = 0;
		SetStraightWin(newValue);
	}
	
	public int GetTouchmeCoinCnt()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, touchmeCoinCnt);
	}
	public void SetTouchmeCoinCnt(int value)
	{
		touchmeCoinCnt = ClbUtil.PackValueCipher(Applet.testValue, value);
	}
	/**
	 * Clamped to 0..500, the value Initialize starts from; 480 plus 50 stores 500, and 20 minus 50
	 * stores 0.
	 */
	public void AddTouchmeCoinCnt(int value)
	{
		int newValue = GetTouchmeCoinCnt() + value;
		if(newValue < 0) newValue = 0;
		else if(newValue > 500) newValue = 500;
		
		SetTouchmeCoinCnt(newValue);
	}

	/**
	 * Checks only indices 1 to 5, so slot 0 (opened by Initialize) and slot 6 of the 7 are never
	 * counted and a fresh record gives 0.
	 */
	public int GetHeroOpenCntAll()
	{
		int openCount = 0;
		for(int i = 1; i < 6; ++i)
		{
			if(GetHeroOpenCheck(i) > 0)
			{
				++openCount;
			}
		}
		return openCount;
	}
	public byte GetHeroOpenCheck(int index)
	{
		return ClbUtil.GetUnpackCipherByArrayIndex(Applet.testValue, heroOpenCheck, index);
	}
	public void SetHeroOpenCheck(int index, byte value)
	{
		ClbUtil.SetPackCipherByArrayIndex(Applet.testValue, heroOpenCheck, index, value);
	}

	public byte GetCurHero()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, curHero);
	}
	public void SetCurHero(byte value)
	{
		curHero = ClbUtil.PackValueCipher(Applet.testValue, value);
	}
	
	public byte GetStarStory(int index)
	{
		return ClbUtil.GetUnpackCipherByArrayIndex(Applet.testValue, star_story, index);
	}
	public void SetStarStory(int index, byte value)
	{
		ClbUtil.SetPackCipherByArrayIndex(Applet.testValue, star_story, index, value);
	}
	/**
	 * The sum is cast back to byte, so it wraps rather than clamps: 127 plus 1 stores -128. The
	 * step, count and param adders below cast the same way.
	 */
	public void AddStarStory(int index, byte value)
	{
		SetStarStory(index, (byte)(GetStarStory(index) + value));
	}

	public byte GetStageMissionStep(int index)
	{
		return ClbUtil.GetUnpackCipherByArrayIndex(Applet.testValue, stageMissionStep, index);
	}
	public void SetStageMissionStep(int index, byte value)
	{
		ClbUtil.SetPackCipherByArrayIndex(Applet.testValue, stageMissionStep, index, value);
	}
	public void AddStageMissionStep(int index, byte value)
	{
		SetStageMissionStep(index, (byte)(GetStageMissionStep(index) + value));
	}

	public short GetStageMissionCnt(int index)
	{
		return ClbUtil.GetUnpackCipherByShortArrayIndex(Applet.testValue, stageMissionCnt, index);
	}
	public void SetStageMissionCnt(int index, short value)
	{
		ClbUtil.SetPackCipherByShortArrayIndex(Applet.testValue, stageMissionCnt, index, value);
	}
	public void AddStageMissionCnt(int index, short value)
	{
		SetStageMissionCnt(index, (short)(GetStageMissionCnt(index) + value));
	}

	public short GetStageMissionParam(int index)
	{
		return ClbUtil.GetUnpackCipherByShortArrayIndex(Applet.testValue, stageMissionParam, index);
	}
	public void SetStageMissionParam(int index, short value)
	{
		ClbUtil.SetPackCipherByShortArrayIndex(Applet.testValue, stageMissionParam, index, value);
	}
	public void AddStageMissionParam(int index, short value)
	{
		SetStageMissionParam(index, (short)(GetStageMissionParam(index) + value));
	}

    public long GetAutoPlayTime()
	{
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, autoPlayTime);
    }
    public void SetAutoPlayTime(long value)
	{
        autoPlayTime = ClbUtil.PackValueCipher(Applet.testValue, value);
    }
    /**
     * No floor or cap is applied here, unlike most other adders.
     */
    public void AddAutoPlayTime(long value)
	{
        SetAutoPlayTime(GetAutoPlayTime() + value);
    }

	public short GetChallengeStageindex()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, challengeStageIndex);
	}
	public void SetChallengeStageindex(short value)
	{
		challengeStageIndex = ClbUtil.PackValueCipher(Applet.testValue, value);
	}

	public int GetCurStageStory()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, curStageStory);
	}
	public void SetCurStageStory(int value)
	{
		curStageStory = ClbUtil.PackValueCipher(Applet.testValue, value);
	}
	
	/**
	 * Each call moves every tick counter one step toward 0; counters already at 0 stay there.
	 */
	public void Update()
	{
		if(gold_chagne_tick > 0)
		{
			--gold_chagne_tick;
			
	    	// Only the call that brings gold_chagne_tick to exactly 0 sets resourceUpdate_tick to
	    	// 5.
	    	if(gold_chagne_tick == 0)
	    	{
	    		resourceUpdate_tick = 5;
	    	}
		}
		
		// counts toward zero from either side
		if(ticket_change_tick != 0)
		{
			if(ticket_change_tick > 0)
			{
				--ticket_change_tick;
			}
			else
			{
				++ticket_change_tick;
			}
		}
		
		if(coin_change_tick > 0)
		{
			--coin_change_tick;
		}
		
		// Every call while this is positive both counts it down and calls Applet.TouchSetting(0,
		// 0).
		if(touchmeAdsViewTick > 0)
		{
			--touchmeAdsViewTick;
			Applet.TouchSetting(0, 0);
		}
	}
}
