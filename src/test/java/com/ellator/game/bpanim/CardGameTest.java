package com.ellator.game.bpanim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import com.ellator.game.bpanim.data.CharacterManager;
import com.ellator.game.bpanim.data.GameWorks;
import com.ellator.game.bpanim.game.GameMain;
import com.ellator.game.bpanim.game.gostop.EventQuest;
import com.ellator.game.bpanim.game.gostop.GameData;
import com.ellator.game.bpanim.game.gostop.Game_Gostop;
import com.ellator.game.bpanim.game.gostop.PockerPlayer;
import com.ellator.game.bpanim.game.gostop.StepQuest;
import com.ellator.game.bpanim.lib.ClbSound;
import com.ellator.game.bpanim.lib.Graph;

/**
 * The card game (screen 50) run from the start command: the main menu's current day, prepare's
 * start, then taps at the buttons' own positions (Game_Gostop.TouchSetting, GameMain.SetTouch),
 * each followed by 5 frames, past TouchScreen.KEY_DELAY.
 * The deal is random, so the checks are on what every deal keeps: chips conserved, turns, states.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = StartRunner.DISPLAY)
public class CardGameTest
{
	static Game_Gostop g()	{ return GameMain.gameGostop; }

	/** hero + enemy + the pot (stacked and flying chips). */
	static long chips()
	{
		return GameMain.GetHeroMoney() + GameMain.GetEnemyMoney() + g().moneyManager.GetAllStackExpMoney();
	}

	/** Start -> main menu -> the first picks (StartRunner.ToPicks); the sides get hero and enemy chips
	 *  through the game's own data before the ante. */
	static void startStage(long hero, long enemy) throws Exception
	{
		StartRunner.Start();
		StartRunner.ToMenu();
		StartRunner.ToPicks(() -> {
			GameMain.SetHeroMoney(hero);
			GameMain.SetEnemyMoney(enemy);
		});
	}

	/** Picks floor cards (button 16, param = slot) on the hero's turns, from slot `from` on,
	 *  until the showdown (6) or the stage's end. */
	static void playHand(int from)
	{
		for( int f = 0; f < 3000 && g().gameState <= 5 && GameMain.gameState == 1; f++){
			Game_Gostop g = g();
			if( g.gameState == 5 && g.GetCurPlayer() == 0 && g.GetNextPlayerTick() >= 0 && g.bigCard.mCnt == 0
					&& g.runState_tick > 5 && g.players[0].curCardCnt < 5){
				for( int k = 0; k < 12; k++){
					int i = (from + k) % 12;
					if( g.backCard[i].card != 100){
						StartRunner.Tap((int)g.backCard[i].pos.x, (int)g.backCard[i].pos.y, 5);
						break;
					}
				}
			}
			StartRunner.Frames(1);
		}
	}

	/** From the result: the random special offer closed, OK (button 16), then through quest rewards (10-13) to the next picks or the end. */
	static void nextHand()	{ nextHand(() -> {}); }

	/** Waits for the result's input (the win events play one after another: mission success, big win,
	 *  skill, ~140 frames each) and closes the random special offer (its 17). */
	static void result()
	{
		StartRunner.Until("result", 600, 0, () -> g().gameState == 7 && g().tick > 12 && Applet.gameEvent.eventCnt == 0);
		if( Applet.skillBox.specialBuy == 0 || Applet.skillBox.specialBuy == 1){
			StartRunner.Tap(Graph.lcd_cw + 300, Graph.lcd_ch + 350 - 550, 5);
			StartRunner.Frames(10);
		}
	}

	static void nextHand(Runnable eachFrame)
	{
		result();
		StartRunner.Tap(Graph.lcd_cw + 260, Graph.lcd_h - 260, 5);
		for( int f = 0; f < 1500 && g().gameState != 5 && GameMain.gameState == 1; f++){
			if( g().gameState >= 10 && g().gameState <= 13 && g().tick > 10)
				StartRunner.Tap(Graph.lcd_cw, Graph.lcd_ch, 5);
			StartRunner.Frames(1);
			eachFrame.run();
		}
	}

	@Test
	public void startStageFromPrepare() throws Exception
	{
		startStage(20000, 1000);
		Game_Gostop g = g();
		int floor = 0;
		for( int i = 0; i < 12; i++)
			if( g.backCard[i].card != 100)	floor++;
		assertEquals(18, floor + g.players[0].curCardCnt + g.players[1].curCardCnt);
		assertTrue(g.GetCurPlayer() == 0 || g.GetCurPlayer() == 1);
		assertEquals(10, g.GetBatCnt());
		assertEquals(20000 - 10, GameMain.GetHeroMoney());
		assertEquals(1000 - 10, GameMain.GetEnemyMoney());
		assertEquals(21000, chips());
	}

	@Test
	public void firstSelectShowsWhetherTheHeroWonTheDraw() throws Exception
	{
		StartRunner.Start();
		StartRunner.ToMenu();
		StartRunner.ToPicks(() -> {
			GameMain.SetHeroMoney(20000);
			GameMain.SetEnemyMoney(1000);
			Game_Gostop g = g();
			StartRunner.Tap(Graph.lcd_cw - 120, Graph.lcd_ch + 70, 0);
			StartRunner.Until("cards turned", 60, 0, () -> g.step == 1 && g.runState_tick >= 10);
			int[] cardsOnly = bannerPixels();
			StartRunner.Until("banner in", 60, 0, () -> g.runState_tick >= 20);
			assertFalse(Arrays.equals(cardsOnly, bannerPixels()));	// WIN or LOSE below the cards
		});
	}

	/** The 300 x 90 banner area of the first select (PaintSelectFirst: cy + 130, cy = lcd_ch + 70). */
	static int[] bannerPixels()
	{
		int[] px = new int[300 * 90];
		Graph.frameBuffer.getPixels(px, 0, 300, Graph.lcd_cw - 150, Graph.lcd_ch + 200 - 45, 300, 90);
		return px;
	}

	@Test
	public void handsMoveChipsByTheWinnerAndCarryTakenCards() throws Exception
	{
		startStage(20000, 100000);
		for( int hand = 0; hand < 3; hand++){
			playHand(hand * 5);
			StartRunner.Until("result", 200, 0, () -> g().gameState == 7);
			PockerPlayer hero = g().players[0], enemy = g().players[1];
			int winner = g().pockerManager.CheckJockboWinner(hero.checkResult, enemy.checkResult) - 1;
			assertEquals(winner, g().GetCurWinner());
			int j = g().players[winner].checkResult.jockbo;
			assertEquals(g().GetBatCnt() * GameData.cardJocboMulty[j] * g().GetMissionMulty()
					* (winner == 0 ? g().GetItemMulty() * g().GetHeroSkillMulty() : 1),
					winner == 0 ? g().GetCurChip_Game() : g().GetCurChip_Enemy());
			int[] taken = new int[2];
			for( int i = 0, n = 0; i < 5; i++)
				if( hero.card[i].cardClass == 2)	taken[n++] = hero.card[i].card;
			long hero0 = GameMain.GetHeroMoney();
			nextHand();
			StartRunner.Until("next picks", 600, 0, () -> g().gameState == 5);
			assertEquals(taken[0], hero.card[0].card);
			assertEquals(taken[1], hero.card[1].card);
			assertEquals(120000, chips());
			assertTrue(winner == 0 ? GameMain.GetHeroMoney() > hero0 : GameMain.GetHeroMoney() < hero0);
		}
	}

	/** Waits for the hero's turn to pick (state 5, input open). */
	static void heroTurn()
	{
		StartRunner.Until("hero's turn", 600, 0, () -> g().gameState == 5 && g().GetCurPlayer() == 0 && g().GetNextPlayerTick() >= 0
				&& g().bigCard.mCnt == 0 && g().runState_tick > 5);
	}

	/** Item slot `slot` in the item popup (button 0), tapped twice: explain, then use. */
	static void useItem(int slot)
	{
		if( g().gameState == 5)
			StartRunner.Tap(65, Graph.lcd_h - 765, 5);		// button 1: the item popup
		else{		// a popup opened in the turn change stays open into the result: set as that leaves it
			g().itemPopup_tick = 1;
			Applet.TouchSetting(0, 0);
		}
		StartRunner.Until("item popup", 30, 0, () -> g().itemPopup_tick > 5);
		StartRunner.Tap(65 + slot * 92, Graph.lcd_h - 845, 5);
		StartRunner.Tap(65 + slot * 92, Graph.lcd_h - 845, 5);
		StartRunner.Frames(20);
		if( g().itemPopup_tick > 0){						// refused: a tap outside closes the popup
			StartRunner.Tap(Graph.lcd_cw, Graph.lcd_h - 300, 5);
			StartRunner.Frames(15);
		}
	}

	@Test
	public void betChangesWithinWhatTheHeroCanAfford() throws Exception
	{
		startStage(60000, 100000);
		playHand(0);
		result();
		int up = g().stackCardX - 65, down = g().stackCardX + 65, y = g().stackCardY + 106;
		StartRunner.Tap(up, y, 5);
		assertEquals(1, g().GetBatIndex());
		assertEquals(20, g().GetBatCnt());
		StartRunner.Tap(up, y, 5);								// index 2 needs 100000
		assertEquals(20, g().GetBatCnt());
		StartRunner.Tap(down, y, 5);
		assertEquals(10, g().GetBatCnt());
	}

	@Test
	public void itemsExplainThenUseOncePerHandAndPayTheWinTimesThree() throws Exception
	{
		startStage(20000, 100000);
		Applet.itemBox.SetItemContents(0, (short)2);
		heroTurn();
		useItem(0);
		assertEquals(3, g().GetItemMulty());
		assertEquals(1, Applet.itemBox.GetItemContents(0));
		useItem(0);												// once per hand: refused
		assertEquals(1, Applet.itemBox.GetItemContents(0));
		useItem(3);												// peek at the next deck card
		assertTrue(g().GetStackCardView() > 0);
		assertEquals(0, Applet.itemBox.GetItemContents(3));

		// the showdown on set hands: the hero's flush against the enemy's high card
		playHand(0);
		heroFlush();
		g().SetMissionKind(5);									// the stage's mission is the flush: mission x2
		long enemy0 = GameMain.GetEnemyMoney();
		result();
		long win = 10 * 30 * 2 * 3;
		assertEquals(win, g().GetCurChip_Game());
		assertEquals(enemy0 - win, GameMain.GetEnemyMoney());

		// on the result screen the item used this hand stays refused, and item 2 leaves the buttons
		Applet.itemBox.SetItemContents(2, (short)1);
		useItem(0);
		assertEquals(1, Applet.itemBox.GetItemContents(0));
		useItem(2);
		assertEquals(0, Applet.itemBox.GetItemContents(2));
		nextHand();
		StartRunner.Until("next picks", 600, 0, () -> g().gameState == 5);

		heroTurn();												// an empty slot opens the shop
		StartRunner.Tap(65, Graph.lcd_h - 765, 5);
		StartRunner.Until("item popup", 30, 0, () -> g().itemPopup_tick > 5);
		StartRunner.Tap(65 + 3 * 92, Graph.lcd_h - 845, 5);
		StartRunner.Until("shop", 30, 0, () -> Applet.getActiveCanvasId() == 6);
	}

	@Test
	public void aMetHandMissionMovesTheMissionsAchievement() throws Exception
	{
		startStage(20000, 100000);
		int missions = CharacterManager.defaultHeroData.GetMissionTotal();
		int flushesToday = CharacterManager.defaultHeroData.GetJocboMakeDayCnt(5);
		playHand(0);
		heroFlush();
		g().SetMissionKind(5);									// the stage's mission is the flush
		result();
		Applet.works.UpdateResult(GameWorks.WORKS_MISSION);
		assertEquals(missions + 1, Applet.works.workCurCnt[GameWorks.WORKS_MISSION]);
		assertEquals(flushesToday + 1, CharacterManager.defaultHeroData.GetJocboMakeDayCnt(5));	// the PAY board's Today
	}

	@Test
	public void payoutBoardAndStarRewardsOpenAndClose() throws Exception
	{
		startStage(20000, 100000);
		playHand(0);
		result();
		StartRunner.Tap(65, Graph.lcd_h - 710, 5);				// button 2
		StartRunner.Until("board", 30, 0, () -> g().payBoard_tick > 5);
		StartRunner.Tap(310, Graph.lcd_h - 550, 5);				// 20: expand
		assertEquals(1, g().payBoard_expend);
		StartRunner.Tap(Graph.lcd_cw, Graph.lcd_ch, 5);			// 2: close
		StartRunner.Until("board closed", 30, 0, () -> g().payBoard_tick == 0);
		StartRunner.Tap(Graph.lcd_cw + 275 + 40, Graph.lcd_h - 400, 5);		// 15: star rewards
		StartRunner.Until("star rewards", 30, 0, () -> Applet.getActiveCanvasId() == 30);
		StartRunner.Frames(20);
		StartRunner.Tap(Graph.lcd_cw + 180, Graph.lcd_ch + 240, 5);	// its close (17)
		StartRunner.Until("back", 30, 0, () -> Applet.getActiveCanvasId() == 50);
	}

	@Test
	public void heroChangeChoosesAnOpenHeroOrOpensTheShop() throws Exception
	{
		startStage(20000, 100000);
		heroTurn();
		StartRunner.Tap(Graph.lcd_cw - 290, g().QY[3] + 75, 5);	// button 4, param 0: the hero portrait
		StartRunner.Until("hero page", 30, 0, () -> Applet.getActiveCanvasId() == 23);
		StartRunner.Frames(20);
		int y = Graph.lcd_h - 170 - 240;
		StartRunner.Tap(Graph.lcd_cw - 260, y, 5);				// hero 0 (open)
		StartRunner.Frames(6);
		StartRunner.Tap(Graph.lcd_cw + 150, Graph.lcd_h - 230, 5);	// use
		StartRunner.Until("back", 40, 0, () -> Applet.getActiveCanvasId() == 50);
		assertEquals(0, CharacterManager.defaultHeroData.GetCurHero());

		heroTurn();
		StartRunner.Tap(Graph.lcd_cw - 290, g().QY[3] + 75, 5);
		StartRunner.Until("hero page", 30, 0, () -> Applet.getActiveCanvasId() == 23);
		StartRunner.Frames(20);
		StartRunner.Tap(Graph.lcd_cw - 260 + 105, y, 5);		// hero 1 (locked), no gold: buy opens the shop
		StartRunner.Frames(6);
		StartRunner.Tap(Graph.lcd_cw - 150, Graph.lcd_h - 230, 5);
		StartRunner.Until("shop", 30, 0, () -> Applet.getActiveCanvasId() == 6);
	}

	/** The hero's flush against the enemy's high card, set before the showdown judges them. */
	static void heroFlush()
	{
		StartRunner.Until("showdown", 200, 0, () -> g().gameState == 6);
		for( int i = 0; i < 5; i++){
			g().players[0].card[i].card = 2 * 13 + i * 2;
			g().players[1].card[i].card = (i % 4) * 13 + 1 + i * 2;
		}
	}

	/** Plays hands until the stage ends and the main menu is back; `won` gives the hero each showdown. */
	static void playToEnd(boolean won)
	{
		for( int hand = 0; hand < 30 && Applet.getActiveCanvasId() == 50; hand++){
			playHand(hand);
			if( won && g().gameState <= 6)
				heroFlush();
			for( int f = 0; f < 400 && Applet.getActiveCanvasId() == 50 && g().gameState != 7; f++)
				StartRunner.Frames(1);
			if( g().gameState == 7)
				nextHand();
			for( int f = 0; f < 600 && Applet.getActiveCanvasId() == 50 && GameMain.gameState != 1; f++){
				if( GameMain.gameState == 5 && GameMain.runState == 0)
					StartRunner.Tap(Graph.lcd_cw, Graph.lcd_ch, 5);	// the all-in popup
				StartRunner.Frames(1);
			}
		}
		StartRunner.Until("main menu", 300, 0, () -> Applet.getActiveCanvasId() == 4);
	}

	@Test
	public void stageWonOpensTheNextDay() throws Exception
	{
		startStage(20000, 5);
		// the ante when a side is short: both put in the smaller balance
		assertEquals(19995, GameMain.GetHeroMoney());
		assertEquals(0, GameMain.GetEnemyMoney());
		int level = CharacterManager.defaultHeroData.m_Level;
		playToEnd(true);
		assertEquals(1, Applet.GetCDataIndex2(0));
		assertTrue(CharacterManager.defaultHeroData.GetStarStory(0) >= 1);
		assertEquals(level + 1, CharacterManager.defaultHeroData.m_Level);
	}

	/** One won hand meets a day quest (a win, goal 1), a step quest (its 8th win) and the day's event
	 *  quest (the enemy broke): states 10, 11 and 13 each pay one random item and save the quest done. */
	@Test
	public void questsAdvanceFromAHandAndPayTheirRewards() throws Exception
	{
		startStage(20000, 5);
		Applet.dayQuest.quest[0].Set(7, 0, 1);
		Applet.dayQuest.quest[1].Set(0, 0, 5);
		Applet.dayQuest.quest[2].Set(2, 0, 5);
		Applet.stepQuest.SetLevel(0);
		Applet.stepQuest.quest[2].SetCurCnt(StepQuest.stepQuest_goal[0][2] - 1);
		playHand(0);
		heroFlush();
		result();
		int items = Applet.itemBox.GetAllItemsCnt();
		StartRunner.Tap(Graph.lcd_cw + 260, Graph.lcd_h - 260, 5);	// OK (16)
		int[] state = {10, 11, 13};								// 13's is paid as the stage's end is judged
		for( int s = 0; s < 3; s++){
			int st = state[s];
			StartRunner.Until("state " + st, 300, 0, () -> g().gameState == st && g().tick > 10);
			assertEquals(items + s + (st == 13 ? 1 : 0), Applet.itemBox.GetAllItemsCnt());
			StartRunner.Tap(Graph.lcd_cw, Graph.lcd_ch, 5);
			assertEquals(items + s + 1, Applet.itemBox.GetAllItemsCnt());
		}
		StartRunner.Until("main menu", 300, 0, () -> Applet.getActiveCanvasId() == 4);
		assertTrue(Applet.LoadFile(12, 0, 0) && Applet.LoadFile(11, 0, 0) && Applet.LoadFile(15, 0, 0));
		assertEquals(2, Applet.dayQuest.quest[0].GetSuccess());
		assertEquals(2, Applet.stepQuest.quest[2].GetSuccess());
		assertEquals(3, CharacterManager.defaultHeroData.GetStageMissionStep(0));
		assertEquals(items + 3, Applet.itemBox.GetAllItemsCnt());
		assertEquals(0, EventQuest.ResultQuestScoreByCurStage(0, true));	// the day won again pays its step once
		assertEquals(items + 3, Applet.itemBox.GetAllItemsCnt());
	}

	@Test
	public void stageLostEndsThroughTheAllInPopup() throws Exception
	{
		startStage(5, 100000);
		playToEnd(false);
		assertEquals(0, Applet.GetCDataIndex2(0));
	}

	@Test
	public void inGameMenuResumesTogglesAndExits() throws Exception
	{
		startStage(20000, 100000);
		heroTurn();
		StartRunner.Tap(Graph.lcd_w - 25, 25, 5);				// the menu button (17)
		StartRunner.Until("menu", 30, 0, () -> Applet.getActiveCanvasId() == 5);
		StartRunner.Frames(20);
		int volume = ClbSound.getVolume();
		StartRunner.Tap(90, Graph.lcd_h - 240, 5);				// sound
		assertNotEquals(volume, ClbSound.getVolume());
		StartRunner.Tap(210, Graph.lcd_h - 480, 5);				// resume
		StartRunner.Until("back", 30, 0, () -> Applet.getActiveCanvasId() == 50);
		StartRunner.Frames(20);
		StartRunner.Tap(Graph.lcd_w - 25, 25, 5);
		StartRunner.Until("menu", 30, 0, () -> Applet.getActiveCanvasId() == 5);
		StartRunner.Frames(20);
		StartRunner.Tap(210, Graph.lcd_h - 360, 5);				// exit: the pause popup on the game
		StartRunner.Until("pause", 60, 0, () -> Applet.getActiveCanvasId() == 50 && GameMain.gameState == 2 && GameMain.runState == 0);
		StartRunner.Tap(Graph.lcd_cw - 150, Graph.lcd_ch + 200, 5);	// its end button (16)
		StartRunner.Until("main menu", 300, 0, () -> Applet.getActiveCanvasId() == 4);
	}

	@Test
	public void touchingTheEnemyTakesCoinsForTheHero() throws Exception
	{
		startStage(20000, 100000);
		heroTurn();
		int coins = CharacterManager.defaultHeroData.GetTouchmeCoinCnt();
		long hero = GameMain.GetHeroMoney(), enemy = GameMain.GetEnemyMoney();
		StartRunner.Tap(Graph.lcd_cw, 100, 5);					// key 9, the board strip
		assertEquals(coins - 1, CharacterManager.defaultHeroData.GetTouchmeCoinCnt());
		assertTrue(GameMain.GetEnemyMoney() < enemy);
		StartRunner.Until("coins reach the hero", 300, 0, () -> GameMain.GetHeroMoney() > hero);
		// each coin is worth 1 to 5 chips, and the shown chips count up to every one of them
		StartRunner.Until("shown chips", 300, 0, () -> Applet.moveApplyEffect.listCnt == 0 && GameMain.aniMoneyCur == GameMain.GetHeroMoney());
	}

	@Test
	public void reshufflesTheDiscardsWhenTheDeckIsEmpty() throws Exception
	{
		startStage(20000, 100000);
		playHand(0);
		StartRunner.Until("result", 200, 0, () -> g().gameState == 7);
		g().pockerManager.curCardOrder = g().pockerManager.cardStackCnt - 2;	// two cards left
		int[] discards = {-1};
		nextHand(() -> { if( g().eraseToStackCard_tick > 0 && g().eraseToStackCard_tick < 40)	discards[0] = g().pockerManager.eraseCardStatckCnt; });
		StartRunner.Until("next picks", 600, 0, () -> g().gameState == 5);
		assertEquals(6, discards[0]);							// each side's carried and hidden cards of hand 1
		assertEquals(6, g().pockerManager.cardStackCnt);
		assertEquals(4, g().pockerManager.curCardOrder);		// after the two left, four came from the discards
		java.util.Set<Integer> seen = new java.util.HashSet<>();
		for( int i = 0; i < 12; i++)
			if( g().backCard[i].card != 100)	assertTrue(seen.add(g().backCard[i].card));
		for( int p = 0; p < 2; p++)
			for( int i = 0; i < g().players[p].curCardCnt; i++)	assertTrue(seen.add(g().players[p].card[i].card));
		assertEquals(18, seen.size());
	}
}
