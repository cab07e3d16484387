/*
 * Tracks the money on the table as two joined piles, a stacked pile and an extra pile, plus up to
 * four in-flight entries feeding each pile. Entries added with AddStackMoveMoney or
 * AddExpMoveMoney advance through Update, and entries in the put state are merged into their pile
 * once they arrive. Totals come in two kinds: plain sums, and _ExcludeOut sums that skip money
 * that is going out or disappearing. Each Update call advances every timer by one tick. When the
 * stacked pile is popped, Update also pays out both piles and then clears them.
 */
package com.ellator.game.bpanim.game.gostop;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.game.GameMain;
import com.ellator.game.bpanim.lib.ClbUtil;

public class MoneyManager {
	public static final int MOVE_MONEY_ARR_CNT = 4;
	public JoinMoney 		stackMoney = new JoinMoney();
	public JoinMoney 		expMoney = new JoinMoney();
	public SingleMoney[] 	stackMoveMoney = new SingleMoney[MOVE_MONEY_ARR_CNT];
	public SingleMoney[] 	expMoveMoney;
	/**
	 * Both move counts are stored packed and are read and written only through the accessors
	 * below. The Add methods never grow them past MOVE_MONEY_ARR_CNT.
	 */
	private int 			stackMoveMoneyCnt;
	private int 			expMoveMoneyCnt;
	public int updateStackTick;
	public int updateExpTick;
	public void						SetStackMoveMoneyCnt(int value) 									{ stackMoveMoneyCnt =  ClbUtil.PackValueCipher(Applet.testValue, value); }
	public int						GetStackMoveMoneyCnt() 												{ return ClbUtil.GetUnpackValueCipher(Applet.testValue, stackMoveMoneyCnt); }
	public void						AddStackMoveMoneyCnt(int value) 									{ SetStackMoveMoneyCnt(GetStackMoveMoneyCnt() + value); }
	
	public void						SetExpMoveMoneyCnt(int value) 										{ expMoveMoneyCnt = ClbUtil.PackValueCipher(Applet.testValue, value); }
	public int						GetExpMoveMoneyCnt() 												{ return ClbUtil.GetUnpackValueCipher(Applet.testValue, expMoveMoneyCnt); }
	public void						AddExpMoveMoneyCnt(int value) 										{ SetExpMoveMoneyCnt(GetExpMoveMoneyCnt() + value); }


	public MoneyManager()
	{
		// Creates all eight SingleMoney slots up front, so later code only reuses them, and then
		// resets everything through Init.
		for (int i = 0; i < MOVE_MONEY_ARR_CNT; i++) {
			stackMoveMoney[i] = new SingleMoney(); 
		}

		expMoveMoney = new SingleMoney[MOVE_MONEY_ARR_CNT];

		for (int i = 0; i < MOVE_MONEY_ARR_CNT; i++) {
			expMoveMoney[i] = new SingleMoney(); 
		}

		Init();
	}
	public void Init()
	{
		SetStackMoveMoneyCnt(0);
		SetExpMoveMoneyCnt(0);

		for (int i = 0; i < MOVE_MONEY_ARR_CNT; i++)
			stackMoveMoney[i].init();

		for (int i = 0; i < MOVE_MONEY_ARR_CNT; i++)
			expMoveMoney[i].init();

		stackMoney.init();
		expMoney.init();

		updateStackTick = 0;
		updateExpTick = 0;
	}

	public long GetAllStackExpMoney()
	{
		// Adds up both piles and all their in-flight entries, whatever state they are in.
		return GetAllStackMoney() + GetAllExpMoney();
	}

	public long GetAllStackMoney()
	{
		return GetTotalStackMoney() + GetTotalStackMoveMoney();
	}

	public long GetTotalStackMoney()
	{
		return stackMoney.GetTotalMoney();
	}

	/**
	 * The count is clamped to MOVE_MONEY_ARR_CNT, so at most slots 0..3 are summed. For
	 * example, a count of 4 sums four slots.
	 */
	public long GetTotalStackMoveMoney()
	{
		long ret = 0;

		int stackMoveMoneyCnt = GetStackMoveMoneyCnt();

		if (stackMoveMoneyCnt >= MOVE_MONEY_ARR_CNT)
			stackMoveMoneyCnt = MOVE_MONEY_ARR_CNT;
		
		for (int i = 0;i < stackMoveMoneyCnt; i++) {
			ret += stackMoveMoney[i].GetMoney();
		}

		return ret;
	}

	public long GetAllExpMoney()
	{
		return GetTotalExpMoney() + GetTotalExpMoveMoney();
	}

	public long GetTotalExpMoney()
	{
		return expMoney.GetTotalMoney();
	}

	public long GetTotalExpMoveMoney()
	{
		long ret = 0;

		int expMoveMoneyCnt = GetExpMoveMoneyCnt();

		// Uses the same clamp as the stack sum, applied to the extra-money slots.
		if (expMoveMoneyCnt >= MOVE_MONEY_ARR_CNT)
			expMoveMoneyCnt = MOVE_MONEY_ARR_CNT;

		for (int i = 0; i < expMoveMoneyCnt; i++) {
			ret += expMoveMoney[i].GetMoney();
		}
		return ret;
	}

	public int GetAllMoveCnt()
	{
		return GetStackMoveMoneyCnt() + GetExpMoveMoneyCnt();
	}

	public long GetAllStackExpMoney_ExcludeOut()
	{
		// Works like GetAllStackExpMoney but leaves out any pile or entry that is in the out or
		// disappear state.
		return GetAllStackMoney_ExcludeOut() + GetAllExpMoney_ExcludeOut();
	}

	public long GetAllStackMoney_ExcludeOut()
	{
		return GetTotalStackMoney_ExcludeOut() + GetTotalStackMoveMoney_ExcludeOut();
	}

	public long GetTotalStackMoney_ExcludeOut()
	{
		// The whole pile counts as zero once it is popped or disappearing, even though its entries
		// stay until Update clears them.
		if (stackMoney.state == JoinMoney.STATE_OUT || stackMoney.state == JoinMoney.STATE_DISAPPEAR)
			return 0;

		return stackMoney.GetTotalMoney();
	}

	public long GetTotalStackMoveMoney_ExcludeOut()
	{
		long ret = 0;

		int stackMoveMoneyCnt = GetStackMoveMoneyCnt();

		if (stackMoveMoneyCnt >= MOVE_MONEY_ARR_CNT)
			stackMoveMoneyCnt = MOVE_MONEY_ARR_CNT;

		for (int i = 0; i < stackMoveMoneyCnt; i++) {
			if (stackMoveMoney[i].state == SingleMoney.STATE_OUT || stackMoveMoney[i].state == SingleMoney.STATE_DISAPPEAR)
				continue;

			ret += stackMoveMoney[i].GetMoney();
		}

		return ret;
	}

	public long GetAllExpMoney_ExcludeOut()
	{
		return GetTotalExpMoney_ExcludeOut() + GetTotalExpMoveMoney_ExcludeOut();
	}

	public long GetTotalExpMoney_ExcludeOut()
	{
		if (stackMoney.state == JoinMoney.STATE_OUT || stackMoney.state == JoinMoney.STATE_DISAPPEAR)
			return 0;

		return expMoney.GetTotalMoney();
	}

	public long GetTotalExpMoveMoney_ExcludeOut()
	{
		long ret = 0;
		int expMoveMoneyCnt = GetExpMoveMoneyCnt();

		if (expMoveMoneyCnt >= MOVE_MONEY_ARR_CNT)
			expMoveMoneyCnt = MOVE_MONEY_ARR_CNT;

		for (int i = 0; i < expMoveMoneyCnt; i++) {
			if (expMoveMoney[i].state == SingleMoney.STATE_OUT || expMoveMoney[i].state == SingleMoney.STATE_DISAPPEAR)
				continue;

			ret += expMoveMoney[i].GetMoney();
		}

		return ret;
	}

	/**
	 * Counts the in-flight slots of both kinds that are not out or disappearing, looking at no
	 * more than four slots per kind.
	 */
	public int GetAllMoveCnt_ExcludeOut()
	{
		int ret = 0;

		int stackMoveMoneyCnt = GetStackMoveMoneyCnt();

		if (stackMoveMoneyCnt >= MOVE_MONEY_ARR_CNT)
			stackMoveMoneyCnt = MOVE_MONEY_ARR_CNT;

		for (int i = 0; i < stackMoveMoneyCnt; i++) {
			if (stackMoveMoney[i].state == SingleMoney.STATE_OUT || stackMoveMoney[i].state == SingleMoney.STATE_DISAPPEAR)
				continue;

			ret++;
		}

		int expMoveMoneyCnt = GetExpMoveMoneyCnt();

		if (expMoveMoneyCnt >= MOVE_MONEY_ARR_CNT)
			expMoveMoneyCnt = MOVE_MONEY_ARR_CNT;

		for (int i = 0; i < expMoveMoneyCnt; i++) {
			if (expMoveMoney[i].state == SingleMoney.STATE_OUT || expMoveMoney[i].state == SingleMoney.STATE_DISAPPEAR)
				continue;

			ret++;
		}

		return ret;
	}

	public void AddStackMoveMoney(long money, int state, int stateParam)
	{
		// When all four slots are taken, the new entry is dropped without notice. Otherwise it
		// fills the next free slot, so used slots stay contiguous from 0.
		if (GetStackMoveMoneyCnt() >= MOVE_MONEY_ARR_CNT)
			return;

		stackMoveMoney[GetStackMoveMoneyCnt()].Set(money, state, stateParam);

		AddStackMoveMoneyCnt(1);
	}

	public void AddExpMoveMoney(long money, int state, int stateParam)
	{
		if (GetExpMoveMoneyCnt() >= MOVE_MONEY_ARR_CNT)
			return;

		expMoveMoney[GetExpMoveMoneyCnt()].Set(money, state, stateParam);

		AddExpMoveMoneyCnt(1);
	}

	public void AddStackMoney(long money, int player)
	{
		stackMoney.Add(money, player);
	}

	public void AddExpMoney(long money, int player)
	{
		expMoney.Add(money, player);
	}

	public void DeleteStackMoney(int idx)
	{
		stackMoney.Delete(idx);
	}

	public void DeleteStackMoneyTail()
	{
		stackMoney.DeleteTail();
	}

	public void DeleteStackMoneyAll()
	{
		stackMoney.DeleteAll();
	}

	public void DeleteExpMoney(int idx)
	{
		expMoney.Delete(idx);
	}

	public void DeleteExpMoneyTail()
	{
		expMoney.DeleteTail();
	}

	public void DeleteExpMoneyAll()
	{
		expMoney.DeleteAll();
	}

	public void DeleteStackMoveMoney(int idx)
	{
		// Out-of-range indexes are ignored. Later slots are copied down one place, and the last
		// old slot keeps its content but now lies outside the count.
		if (idx < 0 || idx >= GetStackMoveMoneyCnt())
			return;

		AddStackMoveMoneyCnt(-1);
		int size = GetStackMoveMoneyCnt();

		for (int i = idx; i < size; i++) {
			stackMoveMoney[i].copy(stackMoveMoney[i+1]);
		}
	}

	public void DeleteStackMoveMoneyTail()
	{
		if (GetStackMoveMoneyCnt() == 0)
			return;

		DeleteStackMoveMoney(GetStackMoveMoneyCnt() - 1);
	}

	public void DeleteStackMoveMoneyAll()
	{
		SetStackMoveMoneyCnt(0);
	}

	public void DeleteExpMoveMoney(int idx)
	{
		if (idx < 0 || idx >= GetExpMoveMoneyCnt())
			return;

		AddExpMoveMoneyCnt(-1);
		int size = GetExpMoveMoneyCnt();

		for (int i = idx; i < size; i++) {
			expMoveMoney[i].copy(expMoveMoney[i + 1]);
		}
	}

	public void DeleteExpMoveMoneyTail()
	{
		if (GetExpMoveMoneyCnt() == 0)
			return;

		DeleteExpMoveMoney(GetExpMoveMoneyCnt() - 1);
	}

	public void DeleteExpMoveMoneyAll()
	{
		SetExpMoveMoneyCnt(0);
	}

	public void PopStackMoney(int player)
	{
		// An empty or non-positive pile is not popped, so no out state and no sound are started.
		if (stackMoney.GetTotalMoney() <= 0) 
			return;

		stackMoney.PopAll(player);
	}

	public void PopExpMoney(int player)
	{
		if (expMoney.GetTotalMoney() <= 0)
			return;

		expMoney.PopAll(player);
	}

	public void DisappearAll()
	{
		// Puts both piles and every in-flight entry into the disappear state. Update then removes
		// the entries and clears the piles once their tick passes 10.
		stackMoney.ChangeState(JoinMoney.STATE_DISAPPEAR);
		expMoney.ChangeState(JoinMoney.STATE_DISAPPEAR);

		int stackMoveMoneyCnt = GetStackMoveMoneyCnt();

		if (stackMoveMoneyCnt >= MOVE_MONEY_ARR_CNT)
			stackMoveMoneyCnt = MOVE_MONEY_ARR_CNT;

		for (int i = 0; i < stackMoveMoneyCnt; i++) {
			stackMoveMoney[i].ChangeState(SingleMoney.STATE_DISAPPEAR);
		}

		int expMoveMoneyCnt = GetExpMoveMoneyCnt();

		if (expMoveMoneyCnt >= MOVE_MONEY_ARR_CNT)
			expMoveMoneyCnt = MOVE_MONEY_ARR_CNT;

		for (int i = 0; i < expMoveMoneyCnt; i++) {
			expMoveMoney[i].ChangeState(SingleMoney.STATE_DISAPPEAR);
		}
	}

	public int IncludeStackMoveMoney()
	{
		// Merges every in-flight entry that holds more than zero straight into its pile, using its
		// stateParam as the player, resets that slot with init, and returns how many entries were
		// merged. The move counts are not lowered here. For example, stack slots of 50 and 0 plus
		// an extra slot of 30 add two entries and return 2.
		int ret = 0;

		if (GetTotalStackMoveMoney() > 0) {
			int stackMoveMoneyCnt = GetStackMoveMoneyCnt();

			if (stackMoveMoneyCnt >= MOVE_MONEY_ARR_CNT)
				stackMoveMoneyCnt = MOVE_MONEY_ARR_CNT;

			for (int i = 0; i < stackMoveMoneyCnt; i++) {
				if (stackMoveMoney[i].GetMoney() > 0) {
					stackMoney.Add(stackMoveMoney[i].GetMoney(), stackMoveMoney[i].stateParam);
					stackMoveMoney[i].init();
					ret++;
				}
			}
		}

		if (GetTotalExpMoveMoney() > 0) {
			int expMoveMoneyCnt = GetExpMoveMoneyCnt();

			if (expMoveMoneyCnt >= MOVE_MONEY_ARR_CNT)
				expMoveMoneyCnt = MOVE_MONEY_ARR_CNT;

			for (int i = 0; i < expMoveMoneyCnt; i++) {
				if (expMoveMoney[i].GetMoney() > 0) {
					expMoney.Add(expMoveMoney[i].GetMoney(), expMoveMoney[i].stateParam);
					expMoveMoney[i].init();
					ret++;
				}
			}
		}
		return ret;
	}

	public int Update()
	{
		if(updateStackTick > 0)
			updateStackTick--;
		
		if(updateExpTick > 0)
			updateExpTick--;

		// The loop bound is read again on every pass because deletions shorten the list. The i--
		// that follows each delete makes the next pass look at the entry that shifted into place
		// i.
		for (int i = 0; i < GetStackMoveMoneyCnt(); i++) {
			// The tick rises before the state is checked. A put entry that starts at tick 0 merges
			// on the 21st Update, when tick 21 is above 20, and a disappearing entry goes on the
			// 11th.
			stackMoveMoney[i].tick++;
			switch (stackMoveMoney[i].state) {
			case SingleMoney.STATE_NONE:
				DeleteStackMoveMoney(i);
				i--;
				break;
			case SingleMoney.STATE_PUT:
			{
				// arrived: merge into the stacked money
				if (stackMoveMoney[i].tick > 20) {
					stackMoney.Add(stackMoveMoney[i].GetMoney(), stackMoveMoney[i].stateParam);
					DeleteStackMoveMoney(i);
					i--;
				}
			}
			break;
			case SingleMoney.STATE_OUT:
			{
				if (stackMoveMoney[i].tick > 20) {
					DeleteStackMoveMoney(i);
					i--;
				}
			}
			break;
			case SingleMoney.STATE_DISAPPEAR:
			{
				if (stackMoveMoney[i].tick > 10)
				{
					DeleteStackMoveMoney(i);
					i--;
				}
			}
			}
		}

		for (int i = 0; i < GetExpMoveMoneyCnt(); i++) {
			expMoveMoney[i].tick++;
			switch (expMoveMoney[i].state) {
				case SingleMoney.STATE_NONE:
					DeleteExpMoveMoney(i);
					i--;
					break;
				case SingleMoney.STATE_PUT: {
					if (expMoveMoney[i].tick > 20) {
						expMoney.Add(expMoveMoney[i].GetMoney(), expMoveMoney[i].stateParam);
						DeleteExpMoveMoney(i);
						i--;
					}
				} break;
				case SingleMoney.STATE_OUT:
				{
					if (expMoveMoney[i].tick > 20) {
						DeleteExpMoveMoney(i);
						i--;
					}
				} break;
				case SingleMoney.STATE_DISAPPEAR:
				{
					if (expMoveMoney[i].tick > 10)
					{
						DeleteExpMoveMoney(i);
						i--;
					}
				} break;
			}
		}

		// The tick counts the same way here. After PopAll resets it to 0, the second Update
		// reaches tick 2 and credits the sum of both piles once: to the hero when stateParam is 0,
		// to the enemy otherwise. From the 31st Update on, both piles are emptied.
		stackMoney.tick++;
		switch (stackMoney.state) {
			case JoinMoney.STATE_OUT:
			{
				if (stackMoney.tick > 30) 
				{
					DeleteStackMoneyAll();
					DeleteExpMoneyAll();
				}
				else if (stackMoney.tick == 2)
				{
					if (stackMoney.stateParam == 0)
						GameMain.AddCoinHero(stackMoney.GetTotalMoney() + expMoney.GetTotalMoney(), true);
					else
						GameMain.AddCoinEnemy(stackMoney.GetTotalMoney() + expMoney.GetTotalMoney(), true);
				}
			}
				break;

			case JoinMoney.STATE_DISAPPEAR:
			{
				if (stackMoney.tick > 10) { 
					DeleteStackMoneyAll(); 
					DeleteExpMoneyAll(); 
				} 
			}
				break;
		}

		return 0;
	}


}
