package com.ellator.game.bpanim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.ellator.game.bpanim.data.CharacterManager;
import com.ellator.game.bpanim.lib.ClbSound;
import com.ellator.game.bpanim.lib.ClbUtil;

/** Issue 4: the main menu (4), stage prepare (13) and the popups (40, 41), driven by taps and keys. */
@RunWith(AppRunner.class)
@Config(qualifiers = StartRunner.DISPLAY)
public class MainMenuTest
{
	@Test
	public void calendarSwipesBetweenMonthsAndBouncesAtTheEnds() throws Exception
	{
		Boot(0);
		Swipe(-1);
		assertEquals(1, Applet.mainmenuManager.curMonth);
		Swipe(1);
		Swipe(1);		// January: bounces back
		assertEquals(0, Applet.mainmenuManager.curMonth);
		Applet.mainmenuManager.ChangeMonth(11);
		Swipe(-1);		// December: bounces back
		assertEquals(11, Applet.mainmenuManager.curMonth);
		Swipe(1);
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
		TapButton(16, 0);
		assertEquals(40, Applet.getActiveCanvasId());
		assertEquals(10, Applet.canvasPopup.warnKind);
		TapButton(16, 0);		// confirm: day 1 becomes the challenge stage
		assertEquals(13, Applet.getActiveCanvasId());
		assertEquals(1, CharacterManager.defaultHeroData.GetChallengeStageindex());
		TapButton(17, 0);
		assertEquals(4, Applet.getActiveCanvasId());

		TapDay(2);		// another past day while day 1 is challenged -> kind 11; cancel keeps it
		TapButton(16, 0);
		assertEquals(11, Applet.canvasPopup.warnKind);
		TapButton(2, 0);
		assertEquals(13, Applet.getActiveCanvasId());
		assertEquals(1, CharacterManager.defaultHeroData.GetChallengeStageindex());
		TapButton(17, 0);

		TapDay(3);		// the current story day: story mode, start -> GO fade -> game
		assertEquals(13, Applet.getActiveCanvasId());
		assertEquals(0, Applet.playMode);
		assertEquals(3, CharacterManager.defaultHeroData.GetCurStageStory());
		TapButton(16, 0);
		StartRunner.Frames(30);
		assertEquals(50, Applet.getActiveCanvasId());
	}

	@Test
	public void bottomBarAndPlusButtonsOpenTheirScreensAndCloseBack() throws Exception
	{
		Boot(0);
		int[][] item = { {0, 19, 17}, {1, 10, 17}, {3, 18, 17}, {4, 7, 17}, {5, 16, 17}, {2, 12, 17} };
		for( int[] it : item){
			TapButton(13, it[0]);
			StartRunner.Frames(30);
			assertEquals(it[1], Applet.getActiveCanvasId());
			TapButton(it[2], 0);
			StartRunner.Frames(30);
			if( Applet.getActiveCanvasId() == 41)		// the album re-enters the menu: the pocket money notice
				Tap(360, 640, 30);
			assertEquals(4, Applet.getActiveCanvasId());
		}
		for( int tab : new int[]{ 2, 0}){
			TapButton(22, tab);
			assertEquals(6, Applet.getActiveCanvasId());
			assertEquals(tab, Applet.skillBox.clickedCashTab);
			TapButton(17, 0);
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
		Tap(360, 640, 30);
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
		TapButton(16, 0);
		Key(2);		// cancel
		assertEquals(13, Applet.getActiveCanvasId());
		TapButton(16, 0);
		Key(17);		// close
		assertEquals(13, Applet.getActiveCanvasId());
		TapButton(16, 0);
		Key(14);
		assertEquals(1, Applet.canvasPopup.menuSelect);
		Key(15);
		Key(15);
		Key(16);		// option 1: cancel
		assertEquals(13, Applet.getActiveCanvasId());
		assertEquals(-1, CharacterManager.defaultHeroData.GetChallengeStageindex());
		TapButton(16, 0);
		Key(14);
		Key(14);
		Key(16);		// option 0: confirm
		assertEquals(13, Applet.getActiveCanvasId());
		assertEquals(0, CharacterManager.defaultHeroData.GetChallengeStageindex());

		Applet.SetCDataIndex(45, 1);		// start refused with notice 41 kind 17, closed by any key
		TapButton(16, 0);
		assertEquals(41, Applet.getActiveCanvasId());
		assertEquals(17, Applet.canvasPopup.warnKind);
		Key(5);
		assertEquals(13, Applet.getActiveCanvasId());
	}

	/** Starts the app and goes to the main menu with the story day set. */
	static void Boot(int storyDay) throws Exception
	{
		StartRunner.Play(new ArrayList<>());
		Applet.AddCDataIndex2(0, (short)(storyDay - Applet.GetCDataIndex2(0)));
		StartRunner.Frames(40);
		Tap(360, 640, 210);
		Tap(360, 640, 60);
		assertEquals(4, Applet.getActiveCanvasId());
	}

	/** Enters the main menu again (the album's close changes to screen 4). */
	static void ReenterMenu()
	{
		TapButton(13, 0);
		StartRunner.Frames(30);
		TapButton(17, 0);
		StartRunner.Frames(40);
	}

	/** Taps day button i of the shown month (id 16, param i). */
	static void TapDay(int i)
	{
		TapButton(16, i);
	}

	/** A swipe across the month area, dir -1 to the left, 1 to the right. */
	static void Swipe(int dir)
	{
		int x = 360 - dir * 250, y = 700;
		StartRunner.Touch(MotionEvent.ACTION_DOWN, x, y);
		for( int i = 1; i <= 8; i++){
			StartRunner.Frames(1);
			StartRunner.Touch(MotionEvent.ACTION_MOVE, x + dir * i * 62, y);
		}
		StartRunner.Frames(1);
		StartRunner.Touch(MotionEvent.ACTION_UP, x + dir * 500, y);
		StartRunner.Frames(30);
	}

	static void TapButton(int id, int param)
	{
		int i = 0;
		while( i < TouchScreen.button_count && (TouchScreen.mButton[i].id != id || TouchScreen.mButton[i].param_2 != param))
			i++;
		assertTrue("button " + id + "/" + param, i < TouchScreen.button_count);
		TouchScreen.TouchButton b = TouchScreen.mButton[i];
		Tap(b.x + b.w / 2, b.y + b.h / 2, 30);
	}

	static void Tap(int x, int y, int frames)
	{
		StartRunner.Touch(MotionEvent.ACTION_DOWN, x, y);
		StartRunner.Frames(1);
		StartRunner.Touch(MotionEvent.ACTION_UP, x, y);
		StartRunner.Frames(frames);
	}

	/** A game key; 17 goes through the activity's Back key. */
	static void Key(int k)
	{
		if( k == 17)
			StartRunner.act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		else
			Applet.keyPressed(k);
		StartRunner.Frames(30);
	}
}
