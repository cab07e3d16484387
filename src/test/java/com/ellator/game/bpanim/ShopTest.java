package com.ellator.game.bpanim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import com.ellator.game.bpanim.data.CharacterManager;
import com.ellator.game.bpanim.data.GameCharInfo_Hero;
import com.ellator.game.bpanim.data.PurchaseData;
import com.ellator.game.bpanim.game.GameMain;
import com.ellator.game.bpanim.game.LanguageGlobal;
import com.ellator.game.bpanim.game.SkillBox;
import com.ellator.game.bpanim.lib.Graph;

import billing.BillingStore;

/**
 * The shop (screen 6, SkillBox) and the purchases, driven through the activity by taps at the
 * buttons' own positions (logical 720 x 1280; SkillBox lays its rows out from y = lcd_ch - 520).
 */
@RunWith(AppRunner.class)
@Config(qualifiers = StartRunner.DISPLAY)
public class ShopTest
{
	static final int CLOSE_X = 670, CLOSE_Y = 150;		// SkillBox button 17
	static final int ROW_X = 540;						// SkillBox button 16 (cw + 180)

	GameCharInfo_Hero hero;

	@Before
	public void toMainMenu() throws Exception
	{
		StartRunner.Start();
		StartRunner.ToMenu();
		assertEquals(4, Applet.getActiveCanvasId());
		hero = CharacterManager.defaultHeroData;
		Applet.lineString = null;
	}

	@After
	public void unpaid()
	{
		BillingStore.paid = false;
	}

	/** Tap, then the screen reached and (on the shop) its tab. */
	static void TapTo(int x, int y, int screen, int tab)
	{
		StartRunner.Tap(x, y, 30);
		assertEquals(screen, Applet.getActiveCanvasId());
		if( screen == 6)
			assertEquals(tab, Applet.skillBox.clickedCashTab);
	}

	/** Main menu -> day 1 -> prepare's start -> the first pick (StartRunner.ToPicks) -> the player's turn. */
	static void StartGame()
	{
		CharacterManager.defaultHeroData.SetMoney(100000);
		StartRunner.ToPicks(() -> {});
		// the picking state (5) takes the player's input on the player's turn, after 5 ticks
		for( int i = 0; i < 90 && !(StartRunner.FindButton(6, 0) >= 0 && GameMain.gameGostop.GetCurPlayer() == 0); i++)
			StartRunner.Frames(10);
		StartRunner.Frames(10);
		assertEquals(50, Applet.getActiveCanvasId());
	}

	@Test
	public void opensOnTheTabEachPlaceNamesAndClosesBack()
	{
		TapTo(680, 45, 6, SkillBox.CASH_TAP_GOLD);			// money bar: gold "+"
		TapTo(CLOSE_X, CLOSE_Y, 4, 0);
		TapTo(320, 45, 6, SkillBox.CASH_TAP_CHIP);			// money bar: chips "+"
		TapTo(CLOSE_X, CLOSE_Y, 4, 0);

		StartRunner.Tap(655, 1205, 60);						// the slot machine
		TapTo(370, 1056, 6, SkillBox.CASH_TAP_SLOT_COIN);	// its item shop button 11
		TapTo(CLOSE_X, CLOSE_Y, 16, 0);
		TapTo(685, 186, 4, 0);

		StartGame();
		TapTo(180, 1255, 6, SkillBox.CASH_TAP_CHIP);		// the game's shop button 6
		TapTo(CLOSE_X, CLOSE_Y, 50, 0);
		Applet.itemBox.SetItemContents(0, (short)0);		// item 0 used up
		StartRunner.Tap(65, 515, 15);						// item popup (button 1)
		TapTo(65, 435, 6, SkillBox.CASH_TAP_GAMEITEM);		// its empty slot 0
		TapTo(CLOSE_X, CLOSE_Y, 50, 0);
	}

	@Test
	public void buysWithGoldOrTurnsToTheGoldTab()
	{
		hero.SetGoldCnt(1000);
		long money = hero.GetMoney();
		TapTo(320, 45, 6, SkillBox.CASH_TAP_CHIP);
		StartRunner.Tap(ROW_X, 930, 30);					// row 4: 200000 chips for 200 gold
		assertEquals(800, hero.GetGoldCnt());
		assertEquals(money + 200000, hero.GetMoney());
		// the thank-you popup: its close button is the only button
		assertEquals(1, TouchScreen.button_count);
		assertEquals(17, TouchScreen.mButton[0].id);
		hero.SetGoldCnt(0);
		hero.SetMoney(0);
		Applet.LoadFile(3, 0, 0);							// saved
		assertEquals(800, hero.GetGoldCnt());
		assertEquals(money + 200000, hero.GetMoney());

		StartRunner.Tap(Graph.lcd_cw, TouchScreen.mButton[0].y + 60, 30);	// close the popup
		StartRunner.Tap(ROW_X, 390, 30);					// row 0: 8000 gold, too dear
		assertEquals(SkillBox.CASH_TAP_ITEM_GOLD, Applet.skillBox.clickedCashTab);
		assertEquals(800, hero.GetGoldCnt());
		TapTo(CLOSE_X, CLOSE_Y, 6, SkillBox.CASH_TAP_CHIP);	// back to the tab it came from
	}

	@Test
	public void realMoneyGoldGoesToTheStoreWhichAnswersUnpaid()
	{
		TapTo(680, 45, 6, SkillBox.CASH_TAP_GOLD);
		StartRunner.Tap(ROW_X, 390, 30);					// 100 gold for 0.99
		assertEquals("601", Applet.gameNet.payCodeId);		// asked the store
		assertEquals(0, hero.GetGoldCnt());
		assertEquals(0, Applet.purchaseData.GetPurchaseCnt());
		assertEquals(LanguageGlobal.STR_SRC_NET[LanguageGlobal.STR_NET_PURCHASE_FAIL], Applet.lineString);
	}

	@Test
	public void buysALockedHeroWithGold()
	{
		StartGame();
		hero.SetGoldCnt(1000);
		TapTo(70, 1095, 23, 0);								// the hero portrait (button 4)
		StartRunner.Tap(Graph.lcd_cw - 260 + 105, 870, 10);	// hero 1
		assertEquals(0, hero.GetHeroOpenCheck(1));
		StartRunner.Tap(Graph.lcd_cw - 150, 1050, 30);		// buy (button 16)
		assertEquals(1, hero.GetHeroOpenCheck(1));
		assertEquals(1000 - SkillBox.HERO_SKILL_OPEN_MONEY[1], hero.GetGoldCnt());
	}

	@Test
	public void paidStoreGrantsOnceAndTheMonthlyCapRefuses()
	{
		BillingStore.paid = true;
		PurchaseData pd = Applet.purchaseData;
		pd.SetMonthMoney(PurchaseData.MONTH_MONEY_LIMIT - 99);
		TapTo(680, 45, 6, SkillBox.CASH_TAP_GOLD);
		StartRunner.Tap(ROW_X, 930, 30);					// row 4: 22500 gold for 99.99
		assertEquals(22500, hero.GetGoldCnt());
		assertEquals(1, Applet.gameNet.payCount);
		Applet.gameNet.netConnect.CashBuyApply(Applet.gameNet);	// the same purchase again
		assertEquals(22500, hero.GetGoldCnt());
		assertEquals(1, pd.GetPurchaseCnt());
		assertEquals(PurchaseData.MONTH_MONEY_LIMIT, pd.GetMonthMoney());

		Applet.lineString = null;
		StartRunner.Tap(ROW_X, 930, 30);					// past the cap: refused
		assertEquals(22500, hero.GetGoldCnt());
		assertEquals(1, pd.GetPurchaseCnt());
		assertEquals(LanguageGlobal.STR_SRC_NET[LanguageGlobal.STR_NET_PURCHASE_FAIL], Applet.lineString);

		// the store's callback for a special pack (five items), from the main menu
		int items = Applet.itemBox.GetItemContents(0);
		assertTrue(Applet.gameNet.netConnect.BuyApplyByProductid("202"));
		assertEquals(items + SkillBox.SPECIAL_CNT_ITEM, Applet.itemBox.GetItemContents(0));
	}
}
