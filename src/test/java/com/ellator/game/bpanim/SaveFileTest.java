package com.ellator.game.bpanim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import com.ellator.game.bpanim.data.CharacterManager;
import com.ellator.game.bpanim.game.gostop.DayQuest;

/** Records of the first commit written by Applet.SaveFile and read back by Applet.LoadFile. */
@RunWith(AppRunner.class)
@Config(qualifiers = StartRunner.DISPLAY)
public class SaveFileTest
{
	@Test
	public void dayQuestAndHeroReadBackWhatWasWritten() throws Exception
	{
		StartRunner.Play(Arrays.asList("wait 2"));
		DayQuest dq = Applet.dayQuest;
		dq.quest[1].Set(3, 2, 40);
		dq.quest[1].SetCurCnt(17);
		dq.SetSuccessCnt(2);
		CharacterManager.defaultHeroData.SetMoney(123456789L);
		assertTrue(Applet.SaveFile(12, 0, 0));
		assertTrue(Applet.SaveFile(4, 0, 0));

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
}
