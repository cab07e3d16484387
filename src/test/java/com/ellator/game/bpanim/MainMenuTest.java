package com.ellator.game.bpanim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import com.ellator.game.bpanim.data.CharacterManager;
import com.ellator.game.bpanim.lib.ClbSound;
import com.ellator.game.bpanim.lib.ClbUtil;

/** The main menu (4), stage prepare (13) and the popups (40, 41), driven by taps and keys. */
@RunWith(AppRunner.class)
@Config(qualifiers = StartRunner.DISPLAY)
public class MainMenuTest
{
	@Test
	public void calendarSwipesBetweenMonthsAndBouncesAtTheEnds() throws Exception
	{
		Boot(0);
		StartRunner.Drag(610, 700, 110, 700, 30);		// a swipe to the left across the month area
		assertEquals(1, Applet.mainmenuManager.curMonth);
		StartRunner.Drag(110, 700, 610, 700, 30);		// to the right
		StartRunner.Drag(110, 700, 610, 700, 30);		// January: bounces back
		assertEquals(0, Applet.mainmenuManager.curMonth);
		Applet.mainmenuManager.ChangeMonth(11);
		StartRunner.Drag(610, 700, 110, 700, 30);		// December: bounces back
		assertEquals(11, Applet.mainmenuManager.curMonth);
		StartRunner.Drag(110, 700, 610, 700, 30);
		assertEquals(10, Applet.mainmenuManager.curMonth);
	}

	@Test
	public void dayPickOpensPrepareInStoryOrReplayMode() throws Exception
	{
		Boot(3);		// story day 3: January 4
		TapDay(4);		// a future day: refused with its sound
		assertEquals(4, Applet.getActiveCanvasId());
		assertEquals(3, ClbSound.getLastSoundIndex(2));

		TapDay(1);		// a past day: replay mode, no challenge yet -> popup 40 kind 10
		assertEquals(13, Applet.getActiveCanvasId());
		assertEquals(1, Applet.playMode);
		StartRunner.TapButton(16, 0, 30);
		assertEquals(40, Applet.getActiveCanvasId());
		assertEquals(10, Applet.canvasPopup.warnKind);
		StartRunner.TapButton(16, 0, 30);		// confirm: day 1 becomes the challenge stage
		assertEquals(13, Applet.getActiveCanvasId());
		assertEquals(1, CharacterManager.defaultHeroData.GetChallengeStageindex());
		StartRunner.TapButton(17, 0, 30);
		assertEquals(4, Applet.getActiveCanvasId());

		TapDay(2);		// another past day while day 1 is challenged -> kind 11; cancel keeps it
		StartRunner.TapButton(16, 0, 30);
		assertEquals(11, Applet.canvasPopup.warnKind);
		StartRunner.TapButton(2, 0, 30);
		assertEquals(13, Applet.getActiveCanvasId());
		assertEquals(1, CharacterManager.defaultHeroData.GetChallengeStageindex());
		StartRunner.TapButton(17, 0, 30);

		TapDay(3);		// the current story day: story mode, start -> GO fade -> game
		assertEquals(13, Applet.getActiveCanvasId());
		assertEquals(0, Applet.playMode);
		assertEquals(3, CharacterManager.defaultHeroData.GetCurStageStory());
		StartRunner.TapButton(16, 0, 30);
		StartRunner.Frames(30);
		assertEquals(50, Applet.getActiveCanvasId());
	}

	@Test
	public void bottomBarAndPlusButtonsOpenTheirScreensAndCloseBack() throws Exception
	{
		Boot(0);
		int[][] item = { {0, 19, 17}, {1, 10, 17}, {3, 18, 17}, {4, 7, 17}, {5, 16, 17}, {2, 12, 17} };
		for( int[] it : item){
			StartRunner.TapButton(13, it[0], 30);
			StartRunner.Frames(30);
			assertEquals(it[1], Applet.getActiveCanvasId());
			StartRunner.TapButton(it[2], 0, 30);
			StartRunner.Frames(30);
			if( Applet.getActiveCanvasId() == 41)		// the album re-enters the menu: the pocket money notice
				StartRunner.Tap(360, 640, 30);
			assertEquals(4, Applet.getActiveCanvasId());
		}
		for( int tab : new int[]{ 2, 0}){
			StartRunner.TapButton(22, tab, 30);
			assertEquals(6, Applet.getActiveCanvasId());
			assertEquals(tab, Applet.skillBox.clickedCashTab);
			StartRunner.TapButton(17, 0, 30);
			StartRunner.Frames(30);
			assertEquals(4, Applet.getActiveCanvasId());
		}
	}

	@Test
	public void newDayResetsDailyValuesElsePocketMoneyWhenBroke() throws Exception
	{
		Boot(0);		// first run: a new day, so no pocket money
		assertEquals(ClbUtil.GetCurrentDayTime(1), Applet.dayQuest.month);
		assertEquals(0L, CharacterManager.defaultHeroData.GetMoney());

		ReenterMenu();		// the same day, no money: 20000 and notice 41 kind 8
		assertEquals(41, Applet.getActiveCanvasId());
		assertEquals(8, Applet.canvasPopup.warnKind);
		assertEquals(20000L, CharacterManager.defaultHeroData.GetMoney());
		StartRunner.Tap(360, 640, 30);
		assertEquals(4, Applet.getActiveCanvasId());

		// the saved date is not today's: daily values reset, new quests drawn, no pocket money
		Applet.dayQuest.month = 0;
		for( int i = 0; i < 3; i++)
			Applet.dayQuest.quest[i].Set(0, 0, 99);
		CharacterManager.defaultHeroData.SetBigToday(5000L);
		CharacterManager.defaultHeroData.SetMoney(0L);
		ReenterMenu();
		assertEquals(4, Applet.getActiveCanvasId());
		assertEquals(ClbUtil.GetCurrentDayTime(1), Applet.dayQuest.month);
		assertEquals(0L, CharacterManager.defaultHeroData.GetBigToday());
		assertEquals(0L, CharacterManager.defaultHeroData.GetMoney());
		for( int i = 0; i < 3; i++)
			assertTrue(Applet.dayQuest.quest[i].GetGoalCnt() != 99);
	}

	@Test
	public void popupsToggleConfirmCancelAndClose() throws Exception
	{
		Boot(1);
		TapDay(0);		// a past day: start asks 40 kind 10
		StartRunner.TapButton(16, 0, 30);
		StartRunner.Key(2, 29);		// cancel
		assertEquals(13, Applet.getActiveCanvasId());
		StartRunner.TapButton(16, 0, 30);
		StartRunner.Key(17, 29);		// close
		assertEquals(13, Applet.getActiveCanvasId());
		StartRunner.TapButton(16, 0, 30);
		StartRunner.Key(14, 29);
		assertEquals(1, Applet.canvasPopup.menuSelect);
		StartRunner.Key(15, 29);
		StartRunner.Key(15, 29);
		StartRunner.Key(16, 29);		// option 1: cancel
		assertEquals(13, Applet.getActiveCanvasId());
		assertEquals(-1, CharacterManager.defaultHeroData.GetChallengeStageindex());
		StartRunner.TapButton(16, 0, 30);
		StartRunner.Key(14, 29);
		StartRunner.Key(14, 29);
		StartRunner.Key(16, 29);		// option 0: confirm
		assertEquals(13, Applet.getActiveCanvasId());
		assertEquals(0, CharacterManager.defaultHeroData.GetChallengeStageindex());

		Applet.SetCDataIndex(45, 1);		// start refused with notice 41 kind 17, closed by any key
		StartRunner.TapButton(16, 0, 30);
		assertEquals(41, Applet.getActiveCanvasId());
		assertEquals(17, Applet.canvasPopup.warnKind);
		StartRunner.Key(5, 29);
		assertEquals(13, Applet.getActiveCanvasId());
	}

	/** Starts the app and goes to the main menu with the story day set. */
	static void Boot(int storyDay) throws Exception
	{
		StartRunner.Start();
		Applet.AddCDataIndex2(0, (short)(storyDay - Applet.GetCDataIndex2(0)));
		StartRunner.ToMenu();
		assertEquals(4, Applet.getActiveCanvasId());
	}

	/** Enters the main menu again (the album's close changes to screen 4). */
	static void ReenterMenu()
	{
		StartRunner.TapButton(13, 0, 30);
		StartRunner.Frames(30);
		StartRunner.TapButton(17, 0, 30);
		StartRunner.Frames(40);
	}

	/** Taps day button i of the shown month (id 16, param i). */
	static void TapDay(int i)
	{
		StartRunner.TapButton(16, i, 30);
	}
}
