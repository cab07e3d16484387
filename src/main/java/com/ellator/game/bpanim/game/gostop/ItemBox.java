/*
 * Tracks the player's go-stop items. It keeps a packed stock per kind, a bitmask that limits each
 * kind to one use per stage, and per-kind use counters. ClickBtnItem is the entry point from the
 * item buttons. It refuses a kind already used this stage, changes screen through Applet when the
 * stock is empty, and otherwise calls ApplySkill. ApplySkill switches on the effect in
 * GameMain.gameGostop, then updates the stock, counters and save. StageInit clears the per-stage
 * state.
 */
package com.ellator.game.bpanim.game.gostop;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.cdata.Sound;
import com.ellator.game.bpanim.cons;
import com.ellator.game.bpanim.game.GameMain;
import com.ellator.game.bpanim.lib.ClbRms;
import com.ellator.game.bpanim.lib.ClbUtil;
import com.ellator.game.bpanim.lib.Graph;

public class ItemBox {
	static public final int ITEM_MULTY_CNT = 3;
	static public final int STACK_VIEW_TICK = 30*1000;
	static public final int NPC_VIEW_TICK = 30*30;
	
	
	static public final int ITEM_KIND_MULTY_3 = 0;
	static public final int ITEM_KIND_STRAIGHT_TAKE = 1;
	static public final int ITEM_KIND_MY_CARD_REMOVE = 2;
	static public final int ITEM_KIND_BACK_CARD_VIEW = 3;
	static public final int ITEM_KIND_NPC_CARD_VIEW = 4;
	static public final int ITEM_KIND_MAXNUM = 5;
	
	static public final int ERROR_ALREADY_USE = 0;
	static public final int ERROR_NOT_YET = 1;
	static public final int ERROR_NOT_STRAIGHT = 2;
	static public final int ERROR_MAXNUM = 3;
	static public String[] ITEM_EXPLAIN_STR;
	static public String[] SKILL_ERROR_STR;
	static public String[] ITEM_NAME_STR;
	static public String ITEM_TITLE_NAME;
	
	/**
	 * Each stock slot is packed with Applet.testValue, so it is read and written through
	 * GetItemContents and SetItemContents.
	 */
	private short[] itemContents = new short[ITEM_KIND_MAXNUM];
	private int gameItemUseCnt;
	
	/**
	 * Plain per-kind use totals. They are not packed, not written by SaveData and not cleared by
	 * StageInit.
	 */
	public short[] itemUseCounts = new short[ITEM_KIND_MAXNUM];

	public boolean bFocus;	
	public int mError;

	public int mSelect;
	public int runState;
	public byte stageUseCount;
	/**
	 * Bit k set means kind k was applied this stage.
	 */
	public int useSkillCheck;
	public int itemChangeTime;
	public int tick_clickCat;
	public int popup_kind;
	
	public int curSelectCat;
	public int curSelectCatIndex;
	
	int tick;
	
	String messageStr;
	
	public void init()
	{			
		this.StageInit();
	}
	
	public void StageInit()
	{		
		bFocus = false;
		mError = 0;		
		stageUseCount = 0;
		useSkillCheck = 0;
		curSelectCat = -1;
		tick_clickCat = 0;
	}
	
	/**
	 * Turns on the effect first, then consumes one item, marks the use bit, counts the use and
	 * writes save slot 15.
	 */
	public boolean ApplySkill(int kind)
	{		
		switch (kind)
		{
		case ITEM_KIND_MULTY_3:
			GameMain.gameGostop.SetItemMulty(ITEM_MULTY_CNT);
			break;
			
		case ITEM_KIND_STRAIGHT_TAKE:
			// A hand of more than 3 cards refuses the item. The early return skips the consume
			// step, so the stock and the use bit stay unchanged.
			if (GameMain.gameGostop.players[0].GetCardCnt() > 3 )
			{
				Applet.AddLineString(SKILL_ERROR_STR[ERROR_NOT_STRAIGHT], Graph.lcd_cw, 200, 4, 90);
				return true;
			}			
			GameMain.gameGostop.SetItemContinueSelect(1);
			break;
			
		case ITEM_KIND_MY_CARD_REMOVE:
			GameMain.gameGostop.SetItemEraseCardStep(1);
			// Starting card removal turns off any running stack-card view.
			if (GameMain.gameGostop.GetStackCardView() != 0)
			{
				GameMain.gameGostop.SetStackCardView(0);
			}
			Applet.TouchSetting(0, 0);
			break;
			
		case ITEM_KIND_BACK_CARD_VIEW:
			GameMain.gameGostop.SetStackCardView(ItemBox.STACK_VIEW_TICK);
			break;
			
		case ITEM_KIND_NPC_CARD_VIEW:
			GameMain.gameGostop.SetNpcCardView(ItemBox.NPC_VIEW_TICK);
			break;
		}
		
		AddItemContents(kind, (short)-1);
		stageUseCount += 1;
		useSkillCheck |= (1 << kind);
		itemUseCounts[kind] += 1;
		
		AddGameItemUseCnt(1);
		
		Applet.SaveFile(15, 0, 0);
		
		Sound.SetEf(26, 0);
		
		return true;
	}
		
	public void ItemInitialize() {
		// Refills every stock slot through the packed memset and zeroes the packed use total.
		ClbUtil.PackCipherShortArrayMemset(Applet.testValue, itemContents, 1, 0, itemContents.length);
		SetGameItemUseCnt(0);
	}
	
	//! 데이터 조작
	public boolean SaveData()
	{
		// LoadData reads the same fields in the same order: five packed shorts, then the packed
		// int. The values are written in packed form, so reading them back needs the same
		// Applet.testValue.
		ClbRms.writeShortArray(itemContents, 0, ITEM_KIND_MAXNUM);
		ClbRms.writeInt(gameItemUseCnt);
		return true;
	}
	public boolean LoadData()
	{
		ClbRms.readShortArray(itemContents, 0, ITEM_KIND_MAXNUM);
		gameItemUseCnt = ClbRms.readInt();
		return true;
	}
	public void StageEnd()	{	}
	
	// get, set
	public int GetItemContents(int type) {
		// Out-of-range types read as 0, and writes to them are ignored.
		if (type < 0 || type >= ITEM_KIND_MAXNUM) {
			return 0;
		}
		
		return ClbUtil.GetUnpackCipherByShortArrayIndex(Applet.testValue, itemContents, type);
	}
	
	public void SetItemContents(int type, short val) {
		if (type < 0 || type >= ITEM_KIND_MAXNUM) {
			return;
		}
		
		ClbUtil.SetPackCipherByShortArrayIndex(Applet.testValue, itemContents, type, val);
	}
	
	public void AddItemContents(int type, short val) {
		// The sum is cast to short, so it wraps past 32767.
		SetItemContents(type, (short)(GetItemContents(type) + val));
	}
	
	public int GetGameItemUseCnt() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, gameItemUseCnt); }
	public void SetGameItemUseCnt(int value) { gameItemUseCnt = ClbUtil.PackValueCipher(Applet.testValue, value);}
	public void AddGameItemUseCnt(int value) { SetGameItemUseCnt(GetGameItemUseCnt() + value); }
	
	public int GetAllItemsCnt() {
		int cnt= 0;
		
		for ( int i=0; i<ITEM_KIND_MAXNUM; i++) {
			cnt += GetItemContents (i);
		}
		
		return cnt;
	}
	
	public int GetItemUseCntAll() {
		int cnt= 0;
		
		for ( int i=0; i<ITEM_KIND_MAXNUM; i++) {
			cnt += itemUseCounts[i];
		}
		
		return cnt;
	}
	
	public int GetItemUseCnt(int index) {
		return itemUseCounts[index];
	}
	
	// 아이템 박스 버튼 클릭시
	public boolean ClickBtnItem(int index) {
		if (index >= ITEM_KIND_MAXNUM) {
			return false;
		} 
		
		// The selection sound plays only when the highlighted kind changes.
		if (curSelectCatIndex != index) {
			curSelectCatIndex = index;					
			Sound.SetEf(0, 0);
		}
		
		if (cons.BIT_CHECK(useSkillCheck, index) != 0) {
			Applet.AddLineString(SKILL_ERROR_STR[ERROR_ALREADY_USE], Graph.lcd_cw, 200, 4, 90);
			Sound.SetEf(3);
			return false;
		} else if (GetItemContents(index) == 0) {
			Applet.SetChiper(5, index);
			Applet.changeNextScreenDirect(6, 1, 0, 1);
			return false;
		} else {
			return ApplySkill(index);
		}
	}
}
