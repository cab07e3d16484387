/*
 * Each test boots to the main menu (screen 4) with 1000 chips, then drives one screen through
 * StartRunner.TapButton(id, param, frames) and checks the static Applet state. The tests cover the
 * quest tabs and an achievement reward, the album's month lock and day swipes, and option rows
 * that are saved to record 0 along with the mail intent and save popup. They also cover the shop's
 * video reward button when no video is ready, and coupon codes read from a temporary file that the
 * "coupons" system property points to. Boot is the only shared setup, and every test calls it
 * first.
 */
package com.ellator.game.bpanim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;

import com.ellator.game.bpanim.ads.AdGame;
import com.ellator.game.bpanim.canvas.data.View_Album;
import com.ellator.game.bpanim.data.CharacterManager;
import com.ellator.game.bpanim.data.GameCharInfo_Hero;
import com.ellator.game.bpanim.lib.ClbSound;
import com.igaworks.coupon.IgawCoupon;

/** Quests (10), album (19), options (7) and the ad and coupon paths, from the main menu. */
@RunWith(AppRunner.class)
@Config(qualifiers = StartRunner.DISPLAY)
public class QuestAlbumOptionsTest
{
	/**
	 * The default hero's data, used for money and the animal count.
	 */
	static final GameCharInfo_Hero hero()	{ return CharacterManager.defaultHeroData; }

	@Test
	public void questTabsAndAchievementRewardThroughItsButton() throws Exception
	{
		Boot();
		Applet.stepQuest.SetStepLevel(12);		// level 12 reads step table row 2
		hero().SetAnimalCnt(100);				// first goal of work 0; level 12 passes work 7's first
		long money = hero().GetMoney();
		StartRunner.TapButton(13, 1, 30);
		assertEquals(10, Applet.getActiveCanvasId());
		assertEquals(0, Applet.questView.tab);
		StartRunner.TapButton(12, 1, 5);
		assertEquals(1, Applet.questView.tab);
		// The list opens scrolled so that level 12's row is in view: 11 rows of 465 above it plus
		// 150 make 5265, so y is -5265.
		assertEquals(-(150 + 11 * 465), TouchScreen.mTouchArea[1].touchDragMove.y);	// opens at level 12
		StartRunner.TapButton(12, 2, 5);
		assertEquals(2, Applet.questView.tab);
		assertEquals(0, TouchScreen.mTouchArea[1].touchDragMove.y);	// the list starts at its top
		// On the achievement tab, button 13 param 0 receives the reward, which advances both work
		// 0 and work 7 to step 1 and adds 10000 chips in all.
		StartRunner.TapButton(13, 0, 5);
		assertEquals(1, Applet.works.GetWorksStep(0));
		assertEquals(1, Applet.works.GetWorksStep(7));
		assertEquals(money + 10000, hero().GetMoney());
		StartRunner.TapButton(17, 0, 30);
		assertEquals(4, Applet.getActiveCanvasId());
	}

	@Test
	public void albumLocksLaterMonthsAndSwipesAcrossMonths() throws Exception
	{
		Boot();
		Applet.AddCDataIndex2(0, (short)40);		// story day 40: February 10
		StartRunner.TapButton(13, 0, 30);
		assertEquals(19, Applet.getActiveCanvasId());
		// A locked month leaves the album on its selection page.
		StartRunner.TapButton(16, 2, 20);		// March: locked
		assertEquals(View_Album.PAGE_ALBUM_SEL, Applet.album.page);
		StartRunner.TapButton(16, 1, 30);
		assertEquals(View_Album.PAGE_ALBUM_MOVE, Applet.album.page);
		assertEquals(1, Applet.album.curMonth);
		// Dragging right from February 1 steps back one day, to month 0, day 30 (both 0-based).
		// Dragging left returns to month 1, day 0.
		StartRunner.Drag(100, 640, 600, 640, 15);		// back from February 1: January 31
		assertEquals(0, Applet.album.curMonth);
		assertEquals(30, Applet.album.curDay);
		StartRunner.Drag(600, 640, 100, 640, 15);
		assertEquals(1, Applet.album.curMonth);
		assertEquals(0, Applet.album.curDay);
		// The first close goes from the day view back to month selection, and the second leaves
		// the album for the menu.
		StartRunner.TapButton(17, 0, 30);
		assertEquals(View_Album.PAGE_ALBUM_SEL, Applet.album.page);
		StartRunner.TapButton(17, 0, 40);
		assertEquals(4, Applet.getActiveCanvasId());
	}

	@Test
	public void optionRowsAreSavedMailAndSavePopup() throws Exception
	{
		Boot();
		StartRunner.TapButton(13, 4, 30);
		assertEquals(7, Applet.getActiveCanvasId());
		// Param 0 on buttons 5 to 8 turns sound, music, vibration and push off.
		for( int id = 5; id <= 8; id++)
			StartRunner.TapButton(id, 0, 3);
		StartRunner.TapButton(17, 0, 30);		// close saves option 0
		assertEquals(4, Applet.getActiveCanvasId());
		// The in-memory values are set back to on, so only loading record 0 can bring back the off
		// values that the close saved.
		Applet.soundVolume = Applet.bgmVolume = 4;
		ClbSound.setVibration(1);
		Applet.netManager.SetPushRecieve((byte)1);
		assertTrue(Applet.LoadFile(0, 0, 0));
		assertEquals(0, Applet.soundVolume);
		assertEquals(0, Applet.bgmVolume);
		assertEquals(0, ClbSound.getVibration());
		assertEquals(0, Applet.netManager.GetPushRecieve());

		StartRunner.TapButton(13, 4, 30);
		// Param 1 turns each row on, and the change is applied at once without closing.
		for( int id = 5; id <= 8; id++)
			StartRunner.TapButton(id, 1, 3);
		assertEquals(4, Applet.soundVolume);
		assertEquals(4, Applet.bgmVolume);
		assertEquals(1, ClbSound.getVibration());
		assertEquals(1, Applet.netManager.GetPushRecieve());
		// Button 1 starts a mailto SENDTO intent, which Robolectric's activity shadow records.
		StartRunner.TapButton(1, 0, 3);
		Intent mail = shadowOf(StartRunner.act).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto", mail.getData().getScheme());
		// Button 4 param 0 opens popup screen 40 with kind 13, the save-all confirmation.
		StartRunner.TapButton(4, 0, 5);
		assertEquals(40, Applet.getActiveCanvasId());
		assertEquals(13, Applet.canvasPopup.warnKind);
	}

	@Test
	public void noVideoIsOfferedAndACouponCodeGrantsItsItemsOnce() throws Exception
	{
		Boot();
		// With no video ready, the reward-box video button is not offered and the shop's video
		// button grants nothing.
		assertFalse(Applet.netManager.adControl.CheckAvailRvBtn(AdGame.RV_SCREEN_REWARD_BOX, 0, 0));
		StartRunner.TapButton(22, 0, 30);		// the shop; its video button finds no video ready
		assertEquals(6, Applet.getActiveCanvasId());
		StartRunner.TapButton(10, 0, 10);
		assertEquals(6, Applet.getActiveCanvasId());
		assertEquals(0, Applet.netManager.adControl.adGame.GetVideoRewardTotalCnt());
		StartRunner.TapButton(17, 0, 30);
		assertEquals(4, Applet.getActiveCanvasId());

		// One code per line, and the system property points the coupon handler at the file.
		Path codes = Files.createTempFile("coupons", ".txt");
		Files.write(codes, Arrays.asList("SPRING7 item 7 items"));
		System.setProperty("coupons", codes.toString());
		long money = hero().GetMoney();
		int items = Applet.itemBox.GetAllItemsCnt();
		StartRunner.TapButton(13, 4, 30);
		// The first redemption succeeds, the same code again is refused as used and an unknown
		// code is refused as unknown. The item count stays at +7 after every try, so the code
		// grants only once.
		String[][] tries = { {"SPRING7", "Coupon accepted: 7 items"}, {"SPRING7", IgawCoupon.USED_CODE_MESSAGE},
				{"NOSUCH", IgawCoupon.UNKNOWN_CODE_MESSAGE} };
		for( String[] t : tries){
			StartRunner.TapButton(2, 0, 3);		// coupon: AdIgaworks posts the Igaworks dialog
			StartRunner.Coupon(t[0]);
			assertEquals(t[1], ShadowToast.getTextOfLatestToast());
			assertEquals(items + 7, Applet.itemBox.GetAllItemsCnt());
		}
		// The coupon grants items only, so the chips are unchanged.
		assertEquals(money, hero().GetMoney());
		System.clearProperty("coupons");
		Files.delete(codes);
	}

	/** Starts the app to the main menu with some money, so no pocket-money notice comes back. */
	static void Boot() throws Exception
	{
		StartRunner.Start();
		StartRunner.ToMenu();
		assertEquals(4, Applet.getActiveCanvasId());
		hero().SetMoney(1000L);
	}
}
