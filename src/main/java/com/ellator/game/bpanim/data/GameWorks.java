package com.ellator.game.bpanim.data;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.lib.ClbRms;

/**
 * Achievements (Applet.works): nine works, each with three goals and a reward per goal. Progress
 * is read from the game's own saved counters, so only the number of rewarded goals (worksStep) is
 * stored.
 */
public class GameWorks {
	public static final int WORKS_ANIMAL		= 0;	// animals collected
	public static final int WORKS_BIG_WIN		= 1;	// best win in one hand
	public static final int WORKS_HERO_OPEN		= 2;	// heroes opened
	public static final int WORKS_STORY_DAY		= 3;	// story days cleared
	public static final int WORKS_STAR			= 4;	// stars won
	public static final int WORKS_MISSION		= 5;	// missions succeeded
	public static final int WORKS_DAY_QUEST		= 6;	// day quests finished
	public static final int WORKS_STEP_LEVEL	= 7;	// step quest level
	public static final int WORKS_VIDEO			= 8;	// reward videos watched
	public static final int WORKS_MAXNUM		= 9;
	public static final int WORKS_STEP_MAXNUM	= 3;

	public static String[] worksQuestName;			// work names
	public static String[] worksQuestNumberName;	// goal texts, "%d" = goal

	/** Three rising goals per work; the third is the full gauge. */
	public static int[] workSuccessCount = {
		100, 1000, 10000,
		10000, 100000, 1000000,
		1, 3, 5,
		10, 100, 365,
		30, 300, 1000,
		10, 50, 200,
		10, 50, 200,
		5, 20, 50,
		5, 30, 100,
	};

	/** Reward of each goal: M_Compensation kind, param, value. */
	public static short[] compensationWorks = {
		0,0,5000,	2,0,10,		2,0,50,
		0,0,5000,	2,0,10,		2,0,50,
		3,0,3,		2,0,20,		2,0,50,
		0,0,5000,	3,1,3,		2,0,50,
		0,0,5000,	3,2,3,		2,0,50,
		5,0,100,	3,3,3,		2,0,50,
		5,0,100,	3,4,3,		2,0,50,
		0,0,5000,	4,0,3,		2,0,50,
		5,0,100,	4,0,3,		2,0,30,
	};

	public byte[] worksStep = new byte[WORKS_MAXNUM];		// goals already rewarded
	public long[] workCurCnt = new long[WORKS_MAXNUM];
	public String[] workString = new String[WORKS_MAXNUM];

	/** Reads every work's progress and builds its line: name and next goal. */
	public void init()
	{
		for(int i=0;i<WORKS_MAXNUM;i++)
		{
			UpdateResult(i);
			int step = worksStep[i] < WORKS_STEP_MAXNUM ? worksStep[i] : WORKS_STEP_MAXNUM - 1;
			workString[i] = worksQuestName[i] + " : " + String.format(worksQuestNumberName[i], workSuccessCount[i * WORKS_STEP_MAXNUM + step]);
		}
	}

	public int GetWorksStep(int kind)
	{
		return worksStep[kind];
	}

	/** The counter behind work kind changed: reads it again. */
	public void UpdateResult(int kind)
	{
		GameCharInfo_Hero hero = CharacterManager.defaultHeroData;
		long cnt = 0;
		switch(kind)
		{
		case WORKS_ANIMAL:		cnt = hero.GetAnimalCnt();					break;
		case WORKS_BIG_WIN:		cnt = hero.GetBigBest();					break;
		case WORKS_HERO_OPEN:	cnt = hero.GetHeroOpenCntAll();				break;
		case WORKS_STORY_DAY:	cnt = Applet.GetCDataIndex2(0);				break;
		case WORKS_STAR:		cnt = CharacterManager.GetStageStarCntAll();	break;
		case WORKS_MISSION:		cnt = hero.GetMissionTotal();				break;
		case WORKS_DAY_QUEST:	cnt = Applet.dayQuest.GetSuccessCnt();		break;
		case WORKS_STEP_LEVEL:	cnt = Applet.stepQuest.GetStepLevel();		break;
		case WORKS_VIDEO:		cnt = Applet.netManager.adControl.adGame.GetVideoRewardTotalCnt();	break;
		default: return;
		}
		workCurCnt[kind] = cnt;
	}

	/** Pays every goal reached and not yet rewarded; true when something was paid. */
	public boolean ApplyReward()
	{
		boolean bPay = false;
		for(int i=0;i<WORKS_MAXNUM;i++)
		{
			UpdateResult(i);
			while(worksStep[i] < WORKS_STEP_MAXNUM && workCurCnt[i] >= workSuccessCount[i * WORKS_STEP_MAXNUM + worksStep[i]])
			{
				int c = (i * WORKS_STEP_MAXNUM + worksStep[i]) * 3;
				Applet.tempCompensation.Set(compensationWorks[c], compensationWorks[c + 1], compensationWorks[c + 2]);
				Applet.tempCompensation.Apply();
				worksStep[i]++;
				bPay = true;
			}
		}
		if(bPay)
		{
			Applet.SaveFile(5, 0, 0);
			init();
		}
		return bPay;
	}

	public int SaveData()
	{
		ClbRms.writeByteArray(worksStep, 0, WORKS_MAXNUM);
		return 1;
	}

	public int LoadData()
	{
		ClbRms.readByteArray(worksStep, 0, WORKS_MAXNUM);
		return 1;
	}
}
