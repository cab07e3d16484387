package com.ellator.game.bpanim.cdata;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.TouchScreen;
import com.ellator.game.bpanim.data.CharacterManager;
import com.ellator.game.bpanim.data.RankStage;
import com.ellator.game.bpanim.game.GameRankConnect;
import com.ellator.game.bpanim.lib.Graph;

/**
 * Ranking popup (screen 12, Applet.gameRank): one tab per GameRankConnect kind (animals, stars),
 * the ranked scores held for the tab and the player's own order and score. Update returns 1 once
 * the closing slide ends.
 */
public class GameRank {
	public static final int STATE_START = 0;
	public static final int STATE_RUN = 1;
	public static final int STATE_END = 2;

	public GameRankConnect rankConnect = new GameRankConnect();

	public int menuTap;
	public long[][] rank_score = new long[GameRankConnect.RANK_MAXNUMBER][RankStage.PERSON_MAXNUMBER];
	public long[] my_score = new long[GameRankConnect.RANK_MAXNUMBER];
	public int[] my_order = new int[GameRankConnect.RANK_MAXNUMBER];

	public int state, tick;

	public void Start()
	{
		menuTap = GameRankConnect.RANK_SCORE;
		// The player's own scores: the animals collected and the stars won in the story.
		my_score[GameRankConnect.RANK_SCORE] = CharacterManager.defaultHeroData.GetAnimalCnt();
		my_score[GameRankConnect.RANK_STAR] = CharacterManager.GetStageStarCntAll();
		for(int t=0;t<GameRankConnect.RANK_MAXNUMBER;t++)
		{
			// The order is 1 plus the held scores above the player's.
			my_order[t] = 1;
			for(int i=0;i<RankStage.PERSON_MAXNUMBER;i++)
				if(rank_score[t][i] > my_score[t]) my_order[t]++;
		}
		ChangeState(STATE_START);
	}

	public void TouchSetting()
	{
		TouchScreen.initTouch();
		// Tab buttons (key 12, param = tab), as View_Quest lays its tabs.
		for(int i=0;i<GameRankConnect.RANK_MAXNUMBER;i++)
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(12, Graph.lcd_cw-100+i*200, Graph.lcd_ch-540+100, 200, 70, 1, 2, 0, i);
		TouchScreen.SetButton_Clr(Graph.lcd_cw+260, Graph.lcd_ch+470);
	}

	public boolean TouchClick(int x, int y)
	{
		return false;
	}

	public void InputProcess(int key)
	{
		if(key == 0) return;
		if(state == STATE_RUN && tick >= 5)
		{
			if(Applet.KeyPressCheck(17))
			{
				TouchScreen.DeleteClrBtn();
				ChangeState(STATE_END);
				Sound.SetEf(0, 0);
			}
			else if(Applet.KeyPressCheck(12) && menuTap != TouchScreen.paramStore)
			{
				Applet.ChangeMoveTick(-5, 12, TouchScreen.paramStore, true);
				menuTap = TouchScreen.paramStore;
			}
			else if(Applet.KeyPressCheck_Ctrl(14) || Applet.KeyPressCheck_Ctrl(15))
			{
				menuTap = (menuTap + 1) % GameRankConnect.RANK_MAXNUMBER;
				Sound.SetEf(0, 0);
			}
		}
		Applet.KeyPressReset();
	}

	public int Update()
	{
		tick++;
		if(state == STATE_START && tick > 15)
			ChangeState(STATE_RUN);
		else if(state == STATE_END && tick > 15)
		{
			Free();
			return 1;
		}
		return 0;
	}

	public void ChangeState(int s)
	{
		state = s;
		tick = 0;
		if(state == STATE_RUN)
			Applet.TouchSetting(0, 0);
	}

	public void Paint()
	{
		int off_x = Graph.lcd_cw;
		int off_y = Graph.lcd_ch - 540;
		if(state == STATE_START)
			off_x += Applet.PopupMoveTick(75, 15, tick, 1);
		else if(state == STATE_END)
			off_x += Applet.PopupMoveTick(75, 15, tick, 2);

		Applet.DrawWoodCommonPopup(off_x, off_y, 1070, 1, 0, 1);

		// 탭 : 선택된 탭은 노란색
		for(int i=0;i<GameRankConnect.RANK_MAXNUMBER;i++)
			Applet.DrawOutlineString(off_x-100+i*200, off_y+70, 1, 1, (i == menuTap) ? 0xffffff00 : -1, -10347000L, rankConnect.GetRankCatName(i), 1);

		// 순위 목록
		int y = off_y + 170;
		for(int order=0;order<RankStage.PERSON_MAXNUMBER && rank_score[menuTap][order] > 0;order++, y += 50)
			Applet.DrawOutlineString(off_x, y, 1, 1, -1, 0xff000000, (order + 1) + ". " + rankConnect.GetRankString(this, order), 1);

		// 내 순위
		Applet.DrawOutlineString(off_x, off_y + 940, 1, 1, 0xffffff00, 0xff000000, rankConnect.GetUserRankString(this), 1);
	}

	public void Free()
	{
	}
}
