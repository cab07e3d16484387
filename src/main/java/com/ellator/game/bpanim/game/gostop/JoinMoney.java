/*
 * Holds one pile of money built from several entries, each pairing an amount with a player index,
 * and moves the pile through none, stack, out and disappear states. Add appends an entry and
 * enters the stack state, PopAll enters the out state, and the Delete methods shrink the pile.
 * Changes set updateTick to 15, and Update counts it down to zero.
 */
package com.ellator.game.bpanim.game.gostop;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.cdata.Sound;
import com.ellator.game.bpanim.lib.ClbUtil;
import com.ellator.game.bpanim.lib.stVector2;

public class JoinMoney {
	public static final int JOIN_CNT_MAX		= 50;
	public static final int STATE_NONE			= 0;
	public static final int STATE_STACK			= 1;
	public static final int STATE_OUT			= 2;
	public static final int STATE_DISAPPEAR		= 3;
	
	public int				state;
	public int				tick;
	public int				stateParam;
	// count and money values are kept cipher-packed with Applet.testValue
	private int				 joinCnt;
	private long[] 			money = new long[JOIN_CNT_MAX];
	public int[]			player = new int[JOIN_CNT_MAX];
	public stVector2		pos = new stVector2();
	public stVector2		targetPos = new stVector2();
	public int			updateTick;

	public void						SetJoinCnt(int value) 											{ joinCnt = ClbUtil.PackValueCipher(Applet.testValue, value); }
	public int						GetJoinCnt() 													{ return ClbUtil.GetUnpackValueCipher(Applet.testValue, joinCnt); }
	public void						AddJoinCnt(int value) 											{ SetJoinCnt(GetJoinCnt() + value); }

	public long						GetMoney(int idx)												{ return ClbUtil.GetUnpackCipherByLongArrayIndex(Applet.testValue, money, idx); }
	public void						SetMoney(int idx, long value)									{ ClbUtil.SetPackCipherByLongArrayIndex(Applet.testValue, money, idx, value); }
	public void						AddMoney(int idx, long value)									{ SetMoney(idx, GetMoney(idx) + value); }

	public long GetTotalMoney()
	{
		// Sums only the first GetJoinCnt entries, so an empty pile gives 0; entries of 100 and 250
		// give 350.
		long ret = 0;
		int size = GetJoinCnt();
		for (int i=0;i<size;i++) {
			ret += GetMoney(i);
		}
		return ret;
	}
	
	public void init()
	{
		SetJoinCnt(0);
		ChangeState(STATE_NONE);
		updateTick = 0;

		ClbUtil.PackCipherLongArrayMemset(Applet.testValue, money, 0, 0, money.length);
		ClbUtil.memset(player, 0, 0, player.length);
	}
	
	public void Add(long value, int player)
	{
		// The new entry goes at the current count and then the count grows, so entries stay packed
		// at indexes 0 to count-1. The player is also kept as the state parameter.
		int idx = GetJoinCnt();
		this.player[idx] = player;
		SetMoney(idx, value);
		AddJoinCnt(1);
		ChangeState(STATE_STACK, player);

		updateTick = 15;
	}
	public void PopAll(int player)
	{
		ChangeState(STATE_OUT, player);
		updateTick = 15;
	}

	public void Delete(int idx)
	{
		// Out-of-range indexes are ignored. Later entries shift down one place, so deleting index
		// 1 of a, b, c leaves a, c with a count of 2.
		if (idx < 0 || idx >= GetJoinCnt())
			return;
		
		AddJoinCnt(-1);
		int size = GetJoinCnt();

		for (int i=idx;i<size;i++) {
			money[i] = money[i+1];
			player[i] = player[i+1];
		}

		updateTick = 15;
	}

	public void DeleteTail()
	{
		if (GetJoinCnt() == 0)
			return;

		Delete(GetJoinCnt()-1);
	}

	public void DeleteAll()
	{
		// Resets only the count. The stored entries, the state and updateTick are left as they
		// are.
		SetJoinCnt(0);
	}

	public void ChangeState(int value)
	{
		ChangeState(value, 0);
	}

	public void ChangeState(int state, int param)
	{
		this.state = state;
		tick = 0;
		stateParam = param;

		// Entering the out state plays sound effect 2 when the parameter is 0 and effect 7
		// otherwise.
		if (state == STATE_OUT) {
			if (param == 0)
				Sound.SetEf(2, 0);
			else
				Sound.SetEf(7, 0);
		}
	}

	public void copy(JoinMoney src) {
		// The count is copied in its packed form. Both objects pack with the same
		// Applet.testValue, so the copy reads back the same value.
		joinCnt = src.joinCnt;
		ClbUtil.memcpy(src.money, 0, money, 0, money.length);
		ClbUtil.memcpy(src.player, 0, player, 0, player.length);
		state = src.state;
		tick = src.tick;
		stateParam = src.stateParam;
		pos.copy(src.pos);
		targetPos.copy(src.targetPos);
		updateTick = src.updateTick;
	}
	
	public void Update()
	{
		if(updateTick > 0)
			updateTick--;
	}
}
