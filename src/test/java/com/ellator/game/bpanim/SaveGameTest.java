/*
 * Boots the app, makes progress with Play, which saves each part right after changing it, and
 * checks that progress survives a restart. It also checks that save-all writes both a preference
 * copy and a SnapshotStore cloud copy, that loading either copy restores every SNAPSHOT_PARTS
 * record byte for byte, and that missing or broken copies are refused with the records left
 * unchanged. Play and AssertPlayed are a pair. PlayMore moves and saves every snapshot part so
 * that a load has to overwrite it. LoadKind opens the options screen's save or load button and
 * confirms the popup, and Records reads the record files in SNAPSHOT_PARTS order.
 */
package com.ellator.game.bpanim;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import android.content.Context;

import com.ellator.game.bpanim.data.CharacterManager;
import com.ellator.game.bpanim.game.LanguageGlobal;
import com.ellator.game.bpanim.lib.ClbSound;

import gameservices.SnapshotStore;

/** Progress kept over a restart, save all (popup 40 kind 13), loads (kinds 14, 15), broken snapshots. */
@RunWith(AppRunner.class)
@Config(qualifiers = StartRunner.DISPLAY)
public class SaveGameTest
{
	/** the parts SavedGameData holds, as re-saved by ApplyGameBySavedata: {option, index} */
	static final int[][] SNAPSHOT_PARTS = { {0,0}, {1,0}, {2,0}, {3,0}, {4,1}, {4,2}, {5,0}, {11,0}, {12,0}, {13,0}, {14,0}, {15,0} };

	@Test
	public void progressSurvivesRestart() throws Exception
	{
		StartRunner.Start();
		StartRunner.ToMenu();
		// first run: the code's defaults, written
		assertEquals(4, Applet.soundVolume);
		assertEquals(1, Applet.netManager.GetPushRecieve());
		assertEquals(0, Applet.GetCDataIndex2(0));
		assertEquals(200, CharacterManager.defaultHeroData.m_Level);
		// The first start has already written records 0 and 15.
		assertTrue(Record(0, 0).length > 0 && Record(15, 0).length > 0);

		// options changed on the options screen, left by its back button
		StartRunner.Tap(537, 1220, 30);
		assertEquals(7, Applet.getActiveCanvasId());
		// Param 0 on buttons 5 and 8 turns sound and push off, which the restart below must keep.
		StartRunner.TapButton(5, 0, 30);
		StartRunner.TapButton(8, 0, 30);
		StartRunner.TapButton(17, 0, 30);
		StartRunner.Frames(30);
		assertEquals(4, Applet.getActiveCanvasId());
		Play();

		// Restart reloads everything from the record files.
		StartRunner.Restart();
		StartRunner.ToMenu();
		assertEquals(4, Applet.getActiveCanvasId());
		assertEquals(0, Applet.soundVolume);
		assertEquals(0, Applet.netManager.GetPushRecieve());
		AssertPlayed();
	}

	@Test
	public void saveAllWritesBothCopiesAndOptionsShowTheTime() throws Exception
	{
		StartRunner.Start();
		StartRunner.ToMenu();
		Play();
		StartRunner.Tap(537, 1220, 30);
		// Param 0 is save-all.
		LoadKind(0);

		String description = Applet.savedGame.CurSavedGameDescription();
		JSONObject pref = new JSONObject(Pref());
		// The preference copy stores the description under "scription", and its time string is
		// what the options screen shows in Applet.infoString.
		assertEquals(description, pref.getString("scription"));
		assertEquals(pref.getString("time"), Applet.infoString);
		JSONObject cloud = new JSONObject(new String(SnapshotStore.load(StartRunner.act, "SavedGame")));
		assertEquals(description, cloud.getString("scription"));
		// Both data maps are parsed and printed by JSONObject, so the two copies are compared by
		// content rather than by their raw text.
		assertEquals(new JSONObject(pref.getString("data")).toString(), new JSONObject(cloud.getString("data")).toString());
		assertEquals(LanguageGlobal.STR_SRC_SAVE_GAME[LanguageGlobal.STR_SG_SAVE_FINISH_CLOUD], ShadowToast.getTextOfLatestToast());
		// the options screen's third button (load the preference copy) comes with the saved time
		assertTrue(StartRunner.FindButton(4, 2) >= 0);
	}

	@Test
	public void loadsPutEveryPartBack() throws Exception
	{
		StartRunner.Start();
		StartRunner.ToMenu();
		Play();
		StartRunner.Tap(537, 1220, 30);
		StartRunner.TapButton(4, 0, 30);
		StartRunner.TapButton(16, 0, 30);
		StartRunner.Frames(30);
		// The records right after save-all are the baseline that each load must bring back.
		List<byte[]> saved = Records();

		// Kind 14 maps to param 1 (the cloud copy) and kind 15 to param 2 (the preference copy):
		// kind - 14 + 1.
		for( int kind = 14; kind <= 15; kind++){
			PlayMore();
			LoadKind(kind - 14 + 1);
			AssertPlayed();
			assertEquals(LanguageGlobal.STR_SRC_SAVE_GAME[LanguageGlobal.STR_SG_LOAD_FINISH], ShadowToast.getTextOfLatestToast());
			List<byte[]> now = Records();
			for( int i = 0; i < SNAPSHOT_PARTS.length; i++)
				assertArrayEquals("kind " + kind + " option " + SNAPSHOT_PARTS[i][0], saved.get(i), now.get(i));
		}
	}

	@Test
	public void brokenOrMissingSnapshotIsRefused() throws Exception
	{
		StartRunner.Start();
		StartRunner.ToMenu();
		Play();
		StartRunner.Tap(537, 1220, 30);
		List<byte[]> before = Records();
		// missing: no cloud copy yet
		LoadKind(1);
		// broken: a cloud copy of another version, a preference copy whose data is not a map
		Context c = StartRunner.act;
		// A cloud copy with another version.
		SnapshotStore.save(c, "SavedGame", "{\"version\":\"0.9\",\"data\":\"{}\"}".getBytes(), "x");
		LoadKind(1);
		// A preference copy whose data, "[1,", does not parse.
		c.getSharedPreferences("SavedGame", Context.MODE_PRIVATE).edit()
			.putString("SavedGame", "{\"version\":\"1.0\",\"time\":\"2020/01/01 00:00:00\",\"scription\":\"x\",\"data\":\"[1,\"}").commit();
		StartRunner.TapButton(17, 0, 30);
		StartRunner.Frames(30);
		StartRunner.Tap(537, 1220, 30);
		LoadKind(2);

		// After three refused loads, progress and every record are unchanged, and the latest toast
		// is not the load-finished message.
		AssertPlayed();
		List<byte[]> after = Records();
		for( int i = 0; i < SNAPSHOT_PARTS.length; i++)
			assertArrayEquals(before.get(i), after.get(i));
		assertNotEquals(LanguageGlobal.STR_SRC_SAVE_GAME[LanguageGlobal.STR_SG_LOAD_FINISH], ShadowToast.getTextOfLatestToast());
	}

	//------------------------------------------------------------ helpers

	/** Progress as the game makes it, each part saved where the game saves it. */
	static void Play()
	{
		CharacterManager.defaultHeroData.SetMoney(777777L);
		CharacterManager.defaultHeroData.SetGoldCnt(55);
		CharacterManager.defaultHeroData.SetStarStory(0, (byte)3);
		// Each part is saved right after it changes, as the game does, so every record on disk
		// holds the played state.
		Applet.SaveFile(3, 0, 0);
		Applet.AddCDataIndex2(0, (short)3);
		Applet.SaveFile(2, 0, 0);
		Applet.dayQuest.quest[0].SetCurCnt(5);
		Applet.SaveFile(12, 0, 0);
		Applet.stepQuest.quest[1].SetCurCnt(4);
		Applet.SaveFile(11, 0, 0);
		Applet.slotManager.SetPowerGageCnt(7);
		Applet.SaveFile(14, 0, 0);
		Applet.itemBox.SetItemContents(2, (short)9);
		Applet.SaveFile(15, 0, 0);
	}

	static void AssertPlayed()
	{
		assertEquals(777777L, CharacterManager.defaultHeroData.GetMoney());
		assertEquals(55, CharacterManager.defaultHeroData.GetGoldCnt());
		assertEquals(3, CharacterManager.defaultHeroData.GetStarStory(0));
		assertEquals(3, Applet.GetCDataIndex2(0));
		assertEquals(5, Applet.dayQuest.quest[0].GetCurCnt());
		assertEquals(4, Applet.stepQuest.quest[1].GetCurCnt());
		assertEquals(7, Applet.slotManager.GetPowerGageCnt());
		assertEquals(9, Applet.itemBox.GetItemContents(2));
	}

	/** Further play after a save: every part the snapshot holds moves on. */
	static void PlayMore()
	{
		CharacterManager.defaultHeroData.SetMoney(5L);
		CharacterManager.defaultHeroData.SetGoldCnt(1);
		CharacterManager.defaultHeroData.SetStarStory(0, (byte)1);
		CharacterManager.character[1].charInfo.SetMoney(99L);
		Applet.AddCDataIndex2(0, (short)1);
		Applet.gameData[20] = 100;
		Applet.works.worksStep[2] = 4;
		Applet.dayQuest.quest[0].SetCurCnt(0);
		Applet.stepQuest.quest[1].SetCurCnt(0);
		Applet.netManager.adControl.adGame.SetVideoRewardTotalCnt(12);
		Applet.slotManager.SetPowerGageCnt(1);
		Applet.itemBox.SetItemContents(2, (short)0);
		Applet.soundVolume = 0;
		ClbSound.setVibration(0);
		// Saving every snapshot part puts the moved-on state on disk too, so a load must overwrite
		// the files as well as memory.
		for( int[] p : SNAPSHOT_PARTS)
			Applet.SaveFile(p[0], p[1], 0);
	}

	/** Opens the options screen's save or load button (param 0 save all, 1 load the cloud copy, 2 the
	 *  preference copy) and confirms. */
	static void LoadKind(int param) throws Exception
	{
		StartRunner.TapButton(4, param, 30);
		// Popup 40 asks for confirmation, and button 16 confirms; afterwards the options screen is
		// back.
		assertEquals(40, Applet.getActiveCanvasId());
		StartRunner.TapButton(16, 0, 30);
		StartRunner.Frames(30);
		assertEquals(7, Applet.getActiveCanvasId());
	}

	static String Pref()
	{
		// Empty when no preference copy has been saved.
		return StartRunner.act.getSharedPreferences("SavedGame", Context.MODE_PRIVATE).getString("SavedGame", "");
	}

	static byte[] Record(int option, int index) throws Exception
	{
		// Reads the file that SaveFile writes for this option and index, named by SaveName under
		// the app's files directory.
		return Files.readAllBytes(new File(StartRunner.act.getFilesDir(), Applet.SaveName(option, index)).toPath());
	}

	static List<byte[]> Records() throws Exception
	{
		List<byte[]> r = new ArrayList<>();
		for( int[] p : SNAPSHOT_PARTS)
			r.add(Record(p[0], p[1]));
		return r;
	}
}
