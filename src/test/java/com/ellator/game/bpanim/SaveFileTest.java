/*
 * Checks that records written by Applet.SaveFile come back unchanged through Applet.LoadFile. The
 * first test changes the day quest and the hero, saves records 12 and 4, spoils the in-memory
 * values and loads them back. The second test moves every part's state away from its defaults,
 * then for each {option, index} pair saves the record, resets it with InitFile and saves again to
 * prove the bytes differ. It then puts the first bytes back, loads them and saves once more, which
 * must give the same bytes.
 */
package com.ellator.game.bpanim;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import com.ellator.game.bpanim.data.CharacterManager;
import com.ellator.game.bpanim.game.GameMain;
import com.ellator.game.bpanim.game.gostop.DayQuest;
import com.ellator.game.bpanim.lib.ClbSound;

/** Records of the first commit written by Applet.SaveFile and read back by Applet.LoadFile. */
@RunWith(AppRunner.class)
@Config(qualifiers = StartRunner.DISPLAY)
public class SaveFileTest
{
	@Test
	public void dayQuestAndHeroReadBackWhatWasWritten() throws Exception
	{
		StartRunner.Start();
		StartRunner.Frames(2);
		DayQuest dq = Applet.dayQuest;
		dq.quest[1].Set(3, 2, 40);
		dq.quest[1].SetCurCnt(17);
		dq.SetSuccessCnt(2);
		CharacterManager.defaultHeroData.SetMoney(123456789L);
		// Record 12 holds the day quest and record 4 the hero's money.
		assertTrue(Applet.SaveFile(12, 0, 0));
		assertTrue(Applet.SaveFile(4, 0, 0));

		// Overwriting the in-memory values means only the loads can bring them back.
		dq.quest[1].Set(0, 0, 0);
		dq.SetSuccessCnt(0);
		CharacterManager.defaultHeroData.SetMoney(5);
		assertTrue(Applet.LoadFile(12, 0, 0));
		assertTrue(Applet.LoadFile(4, 0, 0));

		assertEquals(3, dq.quest[1].GetKind());
		assertEquals(17, dq.quest[1].GetCurCnt());
		assertEquals(2, dq.GetSuccessCnt());
		assertEquals(123456789L, CharacterManager.defaultHeroData.GetMoney());
	}

	/**
	 * Every part's record (options 0..15 as the callers use them): written with state away from the
	 * defaults, loaded over the defaults, it writes back the same bytes.
	 */
	@Test
	public void everyPartReadsBackWhatWasWritten() throws Exception
	{
		StartRunner.Start();
		StartRunner.Frames(2);
		// Every part gets at least one value away from its default, so the record each part writes
		// differs from its default record.
		Applet.soundVolume = 0; Applet.bgmVolume = 4; ClbSound.setVibration(0); Applet.refreshIndex = 1;
		Applet.netManager.SetPushRecieve((byte)0);
		Applet.gameData[20] = 100;
		Applet.AddCDataIndex2(0, (short)300);
		CharacterManager.defaultHeroData.SetMoney(123456789012L);
		CharacterManager.defaultHeroData.SetGoldCnt(77);
		CharacterManager.defaultHeroData.SetStarStory(364, (byte)3);
		CharacterManager.defaultHeroData.SetStageMissionParam(10, (short)-2);
		CharacterManager.character[1].charInfo.SetMoney(4321L);
		CharacterManager.character[2].charInfo.m_Level = 9;
		Applet.works.worksStep[1] = 3;
		Applet.userData.SetUniqueNum(1234567L);
		Applet.userData.id = "dev-id";
		Applet.purchaseData.SetMonthMoney(33000);
		Applet.stepQuest.quest[2].SetCurCnt(8);
		Applet.dayQuest.quest[2].SetGoalCnt(40);
		Applet.dayQuest.SetSuccessCnt(2);
		Applet.netManager.adControl.adGame.SetVideoRewardTotalCnt(6);
		Applet.slotManager.SetPowerGageCnt(11);
		Applet.itemBox.SetItemContents(4, (short)12);
		GameMain.gameGostop.SetJackpotCnt(888L);

		int[][] parts = { {0,0}, {1,0}, {2,0}, {3,0}, {4,0}, {4,1}, {4,2}, {5,0}, {9,0}, {10,0}, {11,0}, {12,0}, {13,0}, {14,0}, {15,0} };
		for( int[] p : parts){
			// Record 3 has no InitFile of its own, so it is reset as option 4 at the default
			// hero's index.
			int option = p[0] == 3 ? 4 : p[0], index = p[0] == 3 ? CharacterManager.defaultHeroIndex : p[1];
			File f = new File(StartRunner.act.getFilesDir(), Applet.SaveName(p[0], p[1]));
			assertTrue(Applet.SaveFile(p[0], p[1], 0));
			byte[] written = Files.readAllBytes(f.toPath());
			// Resetting and saving must change the bytes; if it did not, the round trip below
			// would prove nothing for this part.
			Applet.InitFile(option, index);
			assertTrue(Applet.SaveFile(p[0], p[1], 0));
			assertFalse("option " + p[0] + " at its defaults", Arrays.equals(written, Files.readAllBytes(f.toPath())));
			// The saved bytes go back on disk, so LoadFile reads the record that is away from the
			// defaults.
			Files.write(f.toPath(), written);
			assertTrue(Applet.LoadFile(p[0], p[1], 0));
			assertTrue(Applet.SaveFile(p[0], p[1], 0));
			// Loading over the defaults and saving again must give the first record byte for byte.
			assertArrayEquals("option " + p[0] + "/" + p[1], written, Files.readAllBytes(f.toPath()));
		}
	}
}
