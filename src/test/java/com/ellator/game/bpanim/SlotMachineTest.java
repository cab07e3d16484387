package com.ellator.game.bpanim;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import com.ellator.game.bpanim.data.CharacterManager;
import com.ellator.game.bpanim.data.GameCharInfo_Hero;
import com.ellator.game.bpanim.game.gostop.SlotMachineManage;

/**
 * The slot machine (screen 16) opened from the main menu's bottom bar and played by taps at the
 * buttons' own positions (SlotMachineManage.TouchSetting), plus its scoring rules on set boards.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = StartRunner.DISPLAY)
public class SlotMachineTest
{
	// centres of the buttons SlotMachineManage.TouchSetting registers on a 720 x 1280 screen; a tap
	// on one runs 3 frames after, past TouchScreen's key delay
	static final int[] AUTO = {80, 1200}, BET_DOWN = {195, 1200}, BET_UP = {491, 1200}, SPIN = {620, 1190},
			ITEM = {370, 1056}, DETAIL = {610, 1056}, RULES = {35, 186}, SOUND = {85, 186}, EXIT = {685, 186},
			POPUP_CLOSE = {360, 1210}, SLOT_BUTTON = {655, 1205};
	// a strip index (slot_array) showing each icon 0..9
	static final int[] STRIP_INDEX = {3, 5, 8, 2, 6, 1, 9, 4, 7, 0};
	static final int DOG = 0, CAT = 1, RABBIT = 2, HAMSTER = 3, PIG = 4, MONKY = 5, COALA = 6, ITM = 7, COIN = 8, SEVEN = 9;
	static final int M_7_3 = SlotMachineManage.SLOT_MISSION_KIND_COLLECT_7_3, M_7_2 = SlotMachineManage.SLOT_MISSION_KIND_COLLECT_7_2,
			M_COALA = SlotMachineManage.SLOT_MISSION_KIND_COLLECT_COALA, M_PIG = SlotMachineManage.SLOT_MISSION_KIND_COLLECT_PIG,
			M_CAT = SlotMachineManage.SLOT_MISSION_KIND_COLLECT_CAT;

	static SlotMachineManage slot;
	static GameCharInfo_Hero hero;

	/** Start command to the main menu, the hero's coins, then the slot button. */
	static void EnterSlot(int coins) throws Exception
	{
		StartRunner.Start();
		StartRunner.ToMenu();
		slot = Applet.slotManager;
		hero = CharacterManager.defaultHeroData;
		hero.SetCoinCnt(coins);
		StartRunner.Tap(SLOT_BUTTON[0], SLOT_BUTTON[1], 3);
		StartRunner.Until("slot running", 60, 0, () -> slot.gameState == SlotMachineManage.GAMESTATE_RUN && slot.runState == 0);
		assertEquals(16, Applet.getActiveCanvasId());
	}

	/** Puts the icons on the cells, each on a strip position that shows it. */
	static void SetBoard(int... icons)
	{
		for( int i = 0; i < 9; i++){
			slot.slots[i].slot = (byte)icons[i];
			slot.slots[i].slotLength = STRIP_INDEX[icons[i]] * SlotMachineManage.SLOT_MACHINE_ONE_HEIGHT;
		}
	}

	/** Taps spin, lets the reels stop, lays the board before it is scored and waits for the result. */
	static void SpinTo(int... icons)
	{
		StartRunner.Tap(SPIN[0], SPIN[1], 3);
		assertEquals(SlotMachineManage.SLOT_MAC_STEP_RUN, slot.step);
		StartRunner.Until("reels stopped", 200, 0, () -> slot.runState == SlotMachineManage.GAMESTATE_END);
		SetBoard(icons);
		StartRunner.Until("scored", 20, 0, () -> slot.step != SlotMachineManage.SLOT_MAC_STEP_RUN);
	}

	/** Scores a board at a bet with a mission through the RUN step's scoring phase. */
	static void Score(int mission, int bet, int... icons)
	{
		slot.ChangeGameState(SlotMachineManage.GAMESTATE_RUN);
		slot.SetStepState(SlotMachineManage.SLOT_MAC_STEP_RUN, 1, 0);
		slot.SetMissionKind((byte)mission);
		slot.SetBatCnt(bet);
		SetBoard(icons);
		slot.SetStepState(SlotMachineManage.SLOT_MAC_STEP_RUN, 2, 0);
		slot.tick = 6;
		slot.PlayControl();
	}

	static void StartForRules()
	{
		StartRunner.Start();
		StartRunner.Frames(2);
		slot = Applet.slotManager;
		slot.Init(0);
		Applet.moveApplyEffect.init();
	}

	static boolean EventRaised(int kind)
	{
		for( int i = 0; i < Applet.gameEvent.eventCnt; i++)
			if( Applet.gameEvent.eventPart[i].mEventKind == kind)
				return true;
		return false;
	}

	/** The values (index v) of the flying effects of a kind now in the pool. */
	static int[] Effects(int kind, int v)
	{
		return Arrays.stream(Applet.moveApplyEffect.moveEffect, 0, Applet.moveApplyEffect.listCnt)
				.filter(e -> e.GetKind() == kind).mapToInt(e -> e.GetValue(v)).toArray();
	}

	//==================================================================== jobs

	@Test
	public void betStepsWithinTheCoinThresholds() throws Exception
	{
		EnterSlot(2000);
		assertEquals(1, slot.GetBatCnt());
		StartRunner.Tap(BET_UP[0], BET_UP[1], 3);	// 1000 coins unlock bet 2
		assertEquals(2, slot.GetBatCnt());
		StartRunner.Tap(BET_UP[0], BET_UP[1], 3);	// bet 5 needs 5000: refused with its error line
		assertEquals(2, slot.GetBatCnt());
		assertTrue(slot.tick_errorLineView > 0);
		assertTrue(slot.errorStr.length() > 0);
		StartRunner.Tap(BET_DOWN[0], BET_DOWN[1], 3);
		assertEquals(1, slot.GetBatCnt());
	}

	@Test
	public void spinCostsReelsStopOnTheStripAndAWinIsShown() throws Exception
	{
		EnterSlot(2000);
		slot.SetMissionKind((byte)M_PIG);
		StartRunner.Tap(SPIN[0], SPIN[1], 3);
		assertEquals(2000 - 8, hero.GetCoinCnt());
		StartRunner.Frames(12);		// cell i starts i frames after cell 0
		assertTrue(slot.slots[0].slotRunTime > 0);
		assertEquals(-10, slot.slots[8].slotRunTime);
		StartRunner.Until("reels stopped", 200, 0, () -> slot.runState == SlotMachineManage.GAMESTATE_END);
		for( int i = 0; i < 9; i++){
			assertEquals(0, slot.slots[i].slotLength % SlotMachineManage.SLOT_MACHINE_ONE_HEIGHT);
			assertTrue(slot.slots[i].slotRunTime < -50);
		}

		// a cat line and five coins: 15 + 500 at bet 1, more than 500 bets, a mega win
		SetBoard(COIN, COIN, COIN, CAT, CAT, CAT, COIN, COIN, RABBIT);
		StartRunner.Until("scored", 20, 0, () -> slot.step != SlotMachineManage.SLOT_MAC_STEP_RUN);
		assertEquals(SlotMachineManage.SLOT_MAC_STEP_RESULT, slot.step);
		assertEquals(515, slot.curAddAmimalCnt + slot.curAddCoinCnt);
		assertTrue(EventRaised(4));
		assertEquals(SlotMachineManage.SLOT_STATE_SHRINK, slot.slots[4].state);
		assertEquals(SlotMachineManage.SLOT_FACE_ANGRY, slot.slots[4].face);
		assertEquals(10, slot.effectControl.pattern);

		// too few coins: auto's next spin opens the shop on its slot coin tab and auto stops; the
		// win's coins and animals land first, so only that spin could move the count
		StartRunner.Until("win landed", 1500, 0, () -> slot.GetCoinPreCnt() == 0 && Applet.moveApplyEffect.listCnt == 0
				&& Applet.sceneControl.coin.particleCount == 0 && Applet.sceneControl.animalCnt == 0);
		hero.SetCoinCnt(5);
		StartRunner.Tap(AUTO[0], AUTO[1], 3);
		StartRunner.Until("shop", 1500, 0, () -> Applet.getActiveCanvasId() == 6);
		assertEquals(3, Applet.skillBox.clickedCashTab);
		assertFalse(slot.bAutoMode);
		assertEquals(5, hero.GetCoinCnt());
	}

	@Test
	public void winningsReachTheHeroAndAreSaved() throws Exception
	{
		EnterSlot(2000);
		slot.SetMissionKind((byte)M_PIG);
		slot.SetPowerGageCnt(160);
		int items = Applet.itemBox.GetAllItemsCnt();
		// three 7s (48 animals and 48 power), one coin (5 coins), two leading items (1 item)
		SpinTo(SEVEN, SEVEN, SEVEN, ITM, ITM, DOG, COIN, RABBIT, HAMSTER);
		assertEquals(SlotMachineManage.SLOT_MAC_STEP_RESULT, slot.step);
		StartRunner.Until("winnings home", 3000, 0, () -> slot.GetCoinPreCnt() == 0 && slot.GetAnimalPreTotalCnt() == 0 && slot.GetPowerGagePreCnt() == 0
				&& slot.GetItemPreCnt() == 0 && Applet.moveApplyEffect.listCnt == 0
				&& Applet.sceneControl.animalCnt == 0 && Applet.sceneControl.coin.particleCount == 0);
		int animals = Applet.sceneControl.GetCntStrikeAnimalTotal();
		assertEquals(48, animals);
		// ten sub-coins make a coin: one for each scene coin picked up and each animal home
		assertEquals(19920 + 5 + 48, hero.GetCoinCnt() * 10 + hero.GetCoinSubCnt());
		assertEquals(160 + 48 - SlotMachineManage.POWER_GAGE_MAX, slot.GetPowerGageCnt());
		assertEquals(items + 2, Applet.itemBox.GetAllItemsCnt());	// the item line's and the full gauge's

		StartRunner.Tap(360, 640, 3);		// RESULT back to INPUT, where the exit button is
		StartRunner.Tap(EXIT[0], EXIT[1], 3);
		StartRunner.Until("main menu", 60, 0, () -> Applet.getActiveCanvasId() == 4);
		assertEquals(animals, hero.GetAnimalCnt());
		hero.SetCoinCnt(0);
		hero.SetAnimalCnt(0);
		slot.SetPowerGageCnt(0);
		assertTrue(Applet.LoadFile(3, 0, 0));
		assertTrue(Applet.LoadFile(14, 0, 0));
		assertEquals(1997, hero.GetCoinCnt());
		assertEquals(animals, hero.GetAnimalCnt());
		assertEquals(8, slot.GetPowerGageCnt());
	}

	@Test
	public void missionIsRedrawnAfterSixSpinsAndAMetOnePays() throws Exception
	{
		EnterSlot(2000);
		int kind = slot.GetMissionKind();
		assertEquals(slot.GetMissionMulty(), new int[]{3, 4, 3, 3, 2, 2, 2, 2}[kind]);
		for( int i = 0; i < 5; i++){		// entry and five losing spins: six rounds without success
			SpinTo(DOG, CAT, RABBIT, HAMSTER, PIG, MONKY, COALA, DOG, CAT);
			assertEquals(SlotMachineManage.SLOT_MAC_STEP_INPUT, slot.step);
		}
		assertEquals(kind, slot.mission_before_kind);
		assertTrue(slot.mission_tick < 10);		// the new mission's swap animation

		// a board that meets whatever mission is drawn now: three 7s, or a middle row of its animal
		kind = slot.GetMissionKind();
		int[] board = {SEVEN, SEVEN, SEVEN, DOG, CAT, RABBIT, HAMSTER, PIG, MONKY};
		if( kind >= 2){
			int animal = new int[]{COALA, MONKY, PIG, HAMSTER, RABBIT, CAT}[kind - 2];
			for( int i = 0, a = 0; i < 9; i++){
				if( a == animal)
					a++;
				board[i] = (i >= 3 && i < 6) ? animal : a++;
			}
		}
		int success = slot.GetMissionSuccessCnt(), missions = hero.GetMissionTotal();
		SpinTo(board);
		assertEquals(success + 1, slot.GetMissionSuccessCnt());
		assertEquals(missions + 1, hero.GetMissionTotal());		// the missions achievement's count
		assertEquals(slot.GetMissionMulty(), slot.GetMissionApplyMulty());
		assertTrue(EventRaised(2));
		StartRunner.Until("events over", 600, 0, () -> Applet.gameEvent.eventCnt == 0 && slot.tick > 10);
		StartRunner.Tap(360, 640, 3);		// RESULT: a tap anywhere goes back to INPUT, which draws a new mission
		assertEquals(SlotMachineManage.SLOT_MAC_STEP_INPUT, slot.step);
		assertEquals(kind, slot.mission_before_kind);
		assertEquals(0, slot.GetMissionSuccess());
	}

	@Test
	public void autoPopupsSoundShopAndExit() throws Exception
	{
		EnterSlot(2000);
		StartRunner.Tap(AUTO[0], AUTO[1], 3);
		assertTrue(slot.bAutoMode);
		StartRunner.Until("second spin", 1200, 0, () -> slot.runCount >= 2);		// spins again by itself
		StartRunner.Until("spinning", 600, 0, () -> slot.step == SlotMachineManage.SLOT_MAC_STEP_RUN);
		StartRunner.Tap(AUTO[0], AUTO[1], 3);
		assertFalse(slot.bAutoMode);
		int runs = slot.runCount;
		StartRunner.Frames(300);
		assertEquals(runs, slot.runCount);

		SpinTo(CAT, CAT, CAT, DOG, RABBIT, HAMSTER, PIG, MONKY, COALA);
		StartRunner.Until("events over", 600, 0, () -> Applet.gameEvent.eventCnt == 0 && slot.tick > 10);
		StartRunner.Tap(DETAIL[0], DETAIL[1], 3);
		assertTrue(slot.resultDetail > 0);
		StartRunner.Frames(20);
		StartRunner.Tap(POPUP_CLOSE[0], POPUP_CLOSE[1], 3);
		StartRunner.Until("detail closed", 30, 0, () -> slot.resultDetail == 0);
		StartRunner.Tap(RULES[0], RULES[1], 3);
		assertTrue(slot.viewRuleTick > 0);
		StartRunner.Frames(20);
		StartRunner.Tap(POPUP_CLOSE[0], POPUP_CLOSE[1], 3);
		StartRunner.Until("rules closed", 30, 0, () -> slot.viewRuleTick == 0);

		byte sound = hero.sceneSound;
		StartRunner.Tap(SOUND[0], SOUND[1], 3);
		assertNotEquals(sound, hero.sceneSound);

		StartRunner.Tap(360, 640, 3);		// RESULT back to INPUT, where the item button is
		StartRunner.Tap(ITEM[0], ITEM[1], 3);
		assertEquals(6, Applet.getActiveCanvasId());
		StartRunner.Frames(30);
		StartRunner.Key(17, 0);
		StartRunner.Until("slot", 60, 0, () -> Applet.getActiveCanvasId() == 16);

		StartRunner.Tap(EXIT[0], EXIT[1], 3);
		StartRunner.Until("main menu", 60, 0, () -> Applet.getActiveCanvasId() == 4);
	}

	//==================================================================== scoring rules

	@Test
	public void coinScatterPaysByCountAnywhere()
	{
		StartForRules();
		Score(M_7_3, 2, COIN, DOG, RABBIT, HAMSTER, COIN, PIG, MONKY, COALA, COIN);
		assertEquals(50 * 2, slot.curAddCoinCnt);		// three coins: slot_icon_chip_7[2] x bet
		assertEquals(0, slot.curAddAmimalCnt);
		assertArrayEquals(new int[]{33, 33, 33}, Effects(4, 0));	// each coin flies its share to the pending coins
		assertEquals(SlotMachineManage.SLOT_MAC_STEP_RESULT, slot.step);
	}

	@Test
	public void sevenScatterPaysAnimalsAndPower()
	{
		StartForRules();
		Score(M_7_3, 1, SEVEN, DOG, RABBIT, HAMSTER, PIG, MONKY, COALA, CAT, SEVEN);
		assertEquals(20, slot.curAddAmimalCnt);			// two 7s: slot_icon_chip_7[1] x bet
		assertEquals(0, slot.curAddCoinCnt);
		assertArrayEquals(new int[]{10, 10}, Effects(3, 0));	// power
		assertArrayEquals(new int[]{10, 10}, Effects(5, 1));	// animals
		assertEquals(1, slot.GetMissionApplyMulty());		// three 7s needed: no multiplier
	}

	@Test
	public void animalLinePaysItsTableTimesBet()
	{
		StartForRules();
		Score(M_PIG, 10, DOG, RABBIT, HAMSTER, CAT, CAT, CAT, PIG, MONKY, COALA);
		assertEquals(15 * 10, slot.curAddAmimalCnt);
		assertEquals(1, slot.sameLineCnt);
		assertEquals(0, slot.sameLine[0]);					// line 0, the middle row
		assertArrayEquals(new int[]{CAT}, Effects(5, 0));
		assertArrayEquals(new int[]{150}, Effects(5, 1));
	}

	@Test
	public void itemLinesPayItemsTimesBet()
	{
		StartForRules();
		Score(M_COALA, 1, ITM, ITM, ITM, DOG, CAT, RABBIT, HAMSTER, PIG, MONKY);
		assertEquals(5, slot.curAddItemCnt);
		assertEquals(5, slot.GetItemPreCnt());
		Score(M_COALA, 2, ITM, ITM, DOG, CAT, RABBIT, HAMSTER, PIG, MONKY, COALA);
		assertEquals(2, slot.curAddItemCnt);				// two leading items: 1 x bet
		assertEquals(-2, slot.sameLineKind[0]);
		assertEquals(7, slot.GetItemPreCnt());
		Score(M_COALA, 50, ITM, ITM, ITM, DOG, CAT, RABBIT, HAMSTER, PIG, MONKY);	// bet 50: 250 items
		assertEquals(257, slot.GetItemPreCnt());
		Applet.SaveFile(14, 0, 0);						// saved after each item handed out
		assertEquals(257, slot.GetItemPreCnt());
	}

	@Test
	public void missionMultiplierPaysTheSpinThatMeetsIt()
	{
		StartForRules();
		Score(M_CAT, 10, DOG, RABBIT, HAMSTER, CAT, CAT, CAT, PIG, MONKY, COALA);	// cat mission, x2
		assertEquals(2, slot.GetMissionApplyMulty());
		assertEquals(15 * 10 * 2, slot.curAddAmimalCnt);
		assertEquals(1, slot.GetMissionSuccessCnt());
		assertTrue(EventRaised(2));
		Score(M_7_2, 1, SEVEN, DOG, RABBIT, HAMSTER, PIG, MONKY, COALA, CAT, SEVEN);	// two 7s, x4
		assertEquals(20 * 4, slot.curAddAmimalCnt);
		assertEquals(2, slot.GetMissionSuccessCnt());
	}
}
