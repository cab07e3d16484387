/*
 * Runs a daily event quest over 365 day indexes. Even days count results against a target, and odd
 * days track a win percentage. CheckQuestScore records each finished game into the hero's per-day
 * mission count and param. ResultQuestScoreByCurStage compares those figures with the three
 * targets from GetScore and, when downloading, grants the reward through ApplyMissionSccess.
 * Rewards come from one of two monthly tables, chosen by day parity, month and level. The draw
 * methods render the quest text, reward slots and stars from the same stored figures.
 */
package com.ellator.game.bpanim.game.gostop;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.data.CharacterManager;
import com.ellator.game.bpanim.game.LanguageGlobal;
import com.ellator.game.bpanim.lib.ClbTextData;
import com.ellator.game.bpanim.lib.Graph;

public class EventQuest
{
	/**
	 * Indexed by quest type (dayIndex % 2) when drawing, so it needs at least EVT_QUEST_MAXNUM
	 * entries before DrawMissionStringHorz runs.
	 */
	static public String[] eventQuest_name;
	// 월별 3단계 보상: {종류, 0, 값}
	public static int[] compensation_allin = new int[]{ 
		1,0,50,
		1,0,100,
		4,0,1,
		1,0,100,
		1,0,200,
		4,0,1,
		1,0,150,
		4,0,1,
		4,0,2,
		1,0,150,
		4,0,1,
		4,0,2,
		1,0,200,
		4,0,1,
		4,0,2,
		1,0,200,
		4,0,1,
		4,0,2,
		1,0,250,
		4,0,1,
		4,0,3,
		1,0,250,
		4,0,1,
		4,0,3,
		1,0,300,
		4,0,1,
		4,0,3,
		1,0,300,
		4,0,2,
		4,0,3,
		1,0,350,
		4,0,2,
		4,0,3,
		1,0,350,
		4,0,2,
		4,0,3,
				};
	/**
	 * Has the same layout as compensation_allin and is read for odd day indexes.
	 */
	public static int[] compensation_winlose = new int[]{ 
		1,0,50,
		1,0,100,
		4,0,1,
		1,0,100,
		1,0,200,
		4,0,1,
		1,0,150,
		4,0,1,
		4,0,2,
		1,0,150,
		4,0,1,
		4,0,2,
		1,0,200,
		4,0,1,
		4,0,2,
		1,0,200,
		4,0,1,
		4,0,2,
		1,0,250,
		4,0,1,
		4,0,3,
		1,0,250,
		4,0,1,
		4,0,3,
		1,0,300,
		4,0,1,
		4,0,3,
		1,0,300,
		4,0,2,
		4,0,3,
		1,0,350,
		4,0,2,
		4,0,3,
		1,0,350,
		4,0,2,
		4,0,3,
				};
	/**
	 * Quest types are compared against dayIndex % 2, so even days are ALLIN and odd days are
	 * WINLOSE.
	 */
	public static final byte EVT_QUEST_ALLIN = 0;
	public static final byte EVT_QUEST_WINLOSE = 1;		// 승률(승리 / (승리 + 패배))로 달성 여부 판별
	public static final byte EVT_QUEST_MAXNUM = 2;
	
	/**
	 * Returns the reward kind for a day and a 0-based level. Out-of-range input gives 0.
	 */
	public static int GetCompensationKind(int dayIndex, int level) {
		if (dayIndex < 0 || dayIndex >= 365) {
			return 0;
		} else if (level < 0 || level > 3) {
			return 0;
		}
		// Level 3 passes the range check but is read as level 2, because each month holds only
		// three triples.
		if (level > 2) {level = 2;}
		
		int month = CharacterManager.GetMonthByDayCnt(dayIndex);
		// Clamping the month keeps month*9 + 8 inside the 108-entry table.
		if (month > 11) {month = 11;}
				
		return (dayIndex%2 == EVT_QUEST_ALLIN ? compensation_allin[month*9+level*3] : compensation_winlose[month*9+level*3]);
	}
	
	/**
	 * Uses the same lookup as GetCompensationKind but reads the value slot at offset 2 of the
	 * triple.
	 */
	public static int GetCompensationValue(int dayIndex, int level) {
		if (dayIndex < 0 || dayIndex >= 365) {
			return 0;
		} else if (level < 0 || level > 3) {
			return 0;
		}
		if (level > 2) {level = 2;}
		
		int month = CharacterManager.GetMonthByDayCnt(dayIndex);
		if (month > 11) {month = 11;}
				
		return (dayIndex%2 == EVT_QUEST_ALLIN ? compensation_allin[month*9+level*3+2] : compensation_winlose[month*9+level*3+2]);
	}
	
	
	/**
	 * Gives the target for levels 0..2 only. ALLIN targets are a count; WINLOSE targets are a
	 * percentage.
	 */
	public static int GetScore(int dayIndex, int level) {
		if (dayIndex < 0 || dayIndex >= 365) {
			return 0;
		} else if (level < 0 || level > 2) {
			return 0;
		}
		
		// Splits the year into pokerBattingCnt.length equal spans. With 12 entries each span is 30
		// days, and Math.min keeps days 360..364 on the last entry instead of index 12.
		int chageingMonthDvider = 365 / CharacterManager.pokerBattingCnt.length;
		int baseScore = (int)( CharacterManager.chargingMoney[dayIndex] / CharacterManager.pokerBattingCnt[Math.min(dayIndex/chageingMonthDvider, CharacterManager.pokerBattingCnt.length - 1)] );
		int month = CharacterManager.GetMonthByDayCnt(dayIndex);
		
		if (month > 11) {month = 11;}
				
		// For ALLIN with month 0, dayIndex 10 and level 0, the divisor is 1*4 + 10/3 = 7, so the
		// target is baseScore/7 + 1. Level 2 on that day divides by 15 + 10 = 25, which gives a
		// smaller target. For WINLOSE with month 5, level 1, the target is 5/4*5 + 40 + 20 = 65
		// percent.
		return (dayIndex%2 == EVT_QUEST_ALLIN
				? (baseScore / (level == 0 ? (month + 1) * 4 + dayIndex/3
						: level == 1 ? (month + 1) * 8 + dayIndex/2
						: (month + 1) * 15 + dayIndex) + 1)
				: (month/4 * 5 + 40 + 20 * level));
	}
	
	
	/**
	 * stepVal is the 1-based level. A call is refused when stepVal is out of range or the stored
	 * step already reaches it, so each level pays once and a lower level cannot pay after a higher
	 * one.
	 */
	public static boolean ApplyMissionSccess(int dayIndex, int stepVal) {
		if (dayIndex < 0 || dayIndex >= 365) {
			return false;
		} else if (stepVal < 1 || stepVal > 3) {
			return false;
		} else if (CharacterManager.defaultHeroData.GetStageMissionStep(dayIndex) >= stepVal) {
			return false;
		}
		
		// The reward tables take 0-based levels.
		stepVal-=1;
		int compensationkind = GetCompensationKind(dayIndex, stepVal);
		int comensationValue = GetCompensationValue(dayIndex, stepVal);
		
		Applet.tempCompensation.Set(compensationkind, 0, comensationValue);
		Applet.tempCompensation.Apply();
		
		// The stored step is what blocks this level and the lower ones on later calls.
		CharacterManager.defaultHeroData.SetStageMissionStep(dayIndex, (byte)(stepVal+1));
		Applet.SaveFile(3, 0, 0);
		
		return true;
	}
	
	public static int ResultQuestScoreByCurStage() {
		return ResultQuestScoreByCurStage(CharacterManager.defaultHeroData.GetCurStageStory(), true);
	}
	
	public static int ResultQuestScoreByCurStage(boolean download) {
		return ResultQuestScoreByCurStage(CharacterManager.defaultHeroData.GetCurStageStory(), download);
	}
	
	/**
	 * Tries levels from the hardest (2) down and returns the first one met as a 1-based step, or
	 * 0. With download false it only reports the level. With download true it pays through
	 * ApplyMissionSccess and returns 0 when that call refuses. Lower levels are not tried then,
	 * since the same stored step would refuse them too.
	 */
	public static int ResultQuestScoreByCurStage(int curStoryStage, boolean download) {		
		short curMissionCnt = CharacterManager.defaultHeroData.GetStageMissionCnt(curStoryStage);
										
		for (int i=2; i>=0; i--) {
			switch (curStoryStage % 2) {
			case EVT_QUEST_ALLIN:
				// ALLIN passes a level when the stored count does not exceed that level's target.
				if ( curMissionCnt >  GetScore(curStoryStage, i)) {
					continue;
				}
				if (download) {
					int curState = i+1;

					if ( ApplyMissionSccess(curStoryStage, curState) ) {
						return curState;
					}
					return 0;
										
				} else {
					return i+1;
				}
				
			case EVT_QUEST_WINLOSE:
				// The count holds wins and the param holds losses (see CheckQuestScore), so
				// maxValue is the number of games played. With zero games every level is skipped.
				int maxValue = curMissionCnt + CharacterManager.defaultHeroData.GetStageMissionParam(curStoryStage);
				
				// Example: 13 wins and 7 losses give 1300 / 20 = 65, which passes a 65 percent
				// target.
				if (maxValue <= 0 ||  ((curMissionCnt*100) / maxValue ) < GetScore(curStoryStage, i)) {
					continue;
				}
				
				if (download) {
					int curState = i+1;

					if ( ApplyMissionSccess(curStoryStage, curState) ) {
						return curState;
					}
					return 0;
					
				} else {
					return i+1;
				}
			}
		}
		return 0;
	}

	public static int CheckQuestScoreByCurStage(Game_Gostop gostop) {
		return CheckQuestScoreByIndex(gostop, CharacterManager.defaultHeroData.GetCurStageStory());
	}
		
	public static int CheckQuestScoreByIndex(Game_Gostop gostop, int dayIndex) {
		if (dayIndex < 0 || dayIndex >= 365)	{
			return 0;
		}

		return CheckQuestScore(gostop, dayIndex%2, dayIndex);
	}
	
	/**
	 * A winner index of 0 counts as a win and raises the mission count for both quest types.
	 * WINLOSE also records any other result as a loss in the mission param. Returns 1 only on a
	 * win, and only then writes save slot 3.
	 */
	static private int CheckQuestScore(Game_Gostop gostop, int questType, int dayIndex)
	{
		int downloadVal = 0;
		
		if (gostop==null)	{
			return 0;
		}

		switch (questType) {
		case EVT_QUEST_ALLIN:
			if ( gostop.GetCurWinner() == 0 ) {
				downloadVal = 1; CharacterManager.defaultHeroData.AddStageMissionCnt(dayIndex, (short)1);					
			}
			break;
			
		case EVT_QUEST_WINLOSE:
			if ( gostop.GetCurWinner() == 0 ) {
				downloadVal = 1; CharacterManager.defaultHeroData.AddStageMissionCnt(dayIndex, (short)1);					
			} else {
				CharacterManager.defaultHeroData.AddStageMissionParam(dayIndex, (short)1);					
			}
			break;
		}
		
		if (downloadVal > 0 ) {
			Applet.SaveFile(3, 0, 0);
		}

		return downloadVal;
	}
	
	static public void DrawMissionStringHorz(int x, int y, int dayIndex, int wdAlign) {
		String drawKindStr = "";
		// wdAlign 0 picks label 10 and any other value picks label 11.
		int questType = dayIndex%2;
		
		if ( wdAlign == 0 ) {
			drawKindStr = LanguageGlobal.STR_SRC_QUEST[10];
		} else {
			drawKindStr = LanguageGlobal.STR_SRC_QUEST[11];
		}
		
		Applet.tempString = "$w" + eventQuest_name[questType]; 
		
		switch (questType)
		{
		case EVT_QUEST_ALLIN:
			Applet.tempString += String.format("$y " + LanguageGlobal.STR_SRC_QUEST[16], drawKindStr,
					CharacterManager.defaultHeroData.GetStageMissionCnt(dayIndex));
			break;
			
		case EVT_QUEST_WINLOSE:			
			int winCnt = CharacterManager.defaultHeroData.GetStageMissionCnt(dayIndex);				
			int loseCnt = CharacterManager.defaultHeroData.GetStageMissionParam(dayIndex);				
			int totalCnt = winCnt + loseCnt;
			
			// Before any game is played no percentage is computed, which avoids a division by
			// zero, and label 18 is shown instead.
			if (totalCnt > 0) {
				Applet.tempString += String.format(" - " + LanguageGlobal.STR_SRC_QUEST[19],winCnt, loseCnt);
				
				// Language 1 formats the rate through label 17. Other languages append the bare
				// integer percentage in parentheses.
				if (Applet.language == 1) {
					Applet.tempString += String.format("$y " + LanguageGlobal.STR_SRC_QUEST[17], drawKindStr,
							((winCnt*100) / totalCnt ));
				} else {
					Applet.tempString += (" $y(")+((winCnt*100) / totalCnt )+("%)");
				}
			} else {
				Applet.tempString += String.format("$y " + LanguageGlobal.STR_SRC_QUEST[18], drawKindStr);
			}
			break;
		}
						
		ClbTextData.DrawString(Applet.tempString, x, y, 
				1, 1, 0, -1, 0);
	}
	
	/**
	 * Draws the quest text above three reward slots spaced 150 pixels apart, starting at clipX -
	 * 150. Each slot shows the reward icon, a star in state 0 for levels below the stored paid
	 * step (1 otherwise), and the level's target.
	 */
	static public void DrawMissionitemStar(int clipX, int clipY, int day, int wdAlign) {
		int state = CharacterManager.defaultHeroData.GetStageMissionStep(day);
		
		// Offsets are written as layout y minus 235, so clipY stands for layout row 235 and the
		// text sits 96 pixels above it.
		DrawMissionStringHorz(clipX, clipY+(139-235), day, wdAlign);
		
		int trophyX = clipX - 150;
		
		for (int i=0; i<3; ++i, trophyX +=150)
		{
			Applet.DrawCompensationIcon(trophyX, clipY+(235-235), GetCompensationKind(day, i), 0, GetCompensationValue(day, i));
			Applet.DrawIconStars(trophyX+5, clipY+(295-235), 1, 1, 100, -20, i+1, (i < state ? 0 : 1), Applet.imgStarIcon);
			Graph.DrawImage(Applet.imgIconRedBall, trophyX+60, clipY+(195-235), 0, 0, 0, 1, 1, 0, null);
			Graph.DrawNum(Applet.imgNumber_Micro, trophyX+60, clipY+(190-235), 0, GetScore(day, i), 1, 1, -1, false);
		}
	}
		
	
	/**
	 * Unlike DrawMissionitemStar, the star state here comes from the live figures measured against
	 * the targets, not from the paid step.
	 */
	static public void DrawMissionStar(int clipX, int clipY, int dayCnt, boolean bDrawText) {
		if (dayCnt < 0 || dayCnt >= 365)
		{
			return;
		}
		
		int curState = 0;
		int curValue = 0;
		
		int[] scorelist = new int[3];
		
		scorelist[2] = GetScore(dayCnt, 2);
		scorelist[1] = GetScore(dayCnt, 1);
		scorelist[0] = GetScore(dayCnt, 0);
		
		int questType = dayCnt%2;
		
		switch (questType) {
		case EVT_QUEST_ALLIN:
		{
			curValue = CharacterManager.defaultHeroData.GetStageMissionCnt(dayCnt);				
			
			// ALLIN takes the highest level whose target is not below the current count.
			for ( int i = 2; i >= 0; i-- ) {
				if (curValue <= scorelist[i]) {
					curState = i + 1;
					break;
				}
			}
		} break;
			
		case EVT_QUEST_WINLOSE:
			int winCnt = CharacterManager.defaultHeroData.GetStageMissionCnt(dayCnt);				
			int loseCnt = CharacterManager.defaultHeroData.GetStageMissionParam(dayCnt);
			int totalCnt = winCnt + loseCnt;
			
			curValue = totalCnt > 0 ? ((winCnt * 100 ) / totalCnt) : 0;
			
			// WINLOSE takes the highest level whose target the rate reaches. Against targets 40,
			// 60 and 80, a rate of 65 fails at 80 and passes at 60, giving state 2.
			for ( int i = 2; i >= 0; i-- ) {
				if (curValue >= scorelist[i]) {
					curState = i + 1;
					break;
				}
			}
			break;
		}		
		
		Applet.DrawIcon2TypeStarsReverse(clipX, clipY, 0, 1, 100, -18, 3, curState, 1, 0, Applet.imgStarIcon);
		
		// The shown target belongs to the reached level, or to level 0 when none is reached. The
		// current value sits at clipX+130 and the target at clipX+150. For ALLIN the trailing
		// image follows the target's measured width; for WINLOSE it sits at a fixed clipX+195.
		if (bDrawText) { 
			if (questType == EVT_QUEST_ALLIN )
			{
				Graph.DrawImage(Applet.imgNumber_Lv_Yellow, clipX+140, clipY, 13, 0, 0, 1, 1, 0, null);
				Graph.DrawNum(Applet.imgNumber_Lv_Yellow, 140+10+clipX, clipY, 0, scorelist[curState > 0 ? curState-1 : 0], 0, 1, -2, false);
				Graph.DrawNum(Applet.imgNumber_Lv_Yellow, 140-10+clipX, clipY, 0, curValue, 2, 1, -2, false);
				int w=Graph.GetNumberWidth(Applet.imgNumber_Lv_Yellow, scorelist[curState > 0 ? curState-1 : 0], -2, false);
				Graph.DrawImage(Applet.imgNumber_Lv_Yellow, 140+10+w+clipX, clipY, 18, 0, 0, 0, 1, 0, null);
			} else {
				Graph.DrawImage(Applet.imgNumber_Lv_Yellow, clipX+140, clipY, 13, 0, 0, 1, 1, 0, null);
				Graph.DrawNum(Applet.imgNumber_Lv_Yellow, 140+10+clipX, clipY, 0, scorelist[curState > 0 ? curState-1 : 0], 0, 1, -2, false);
				Graph.DrawNum(Applet.imgNumber_Lv_Yellow, 140-10+clipX, clipY, 0, curValue, 2, 1, -2, false);
				Graph.DrawImage(Applet.imgNumber_Lv_Yellow, 140+55+clipX, clipY, 20, 0, 0, 1, 1, 0, null);
			}
		}
	}
}
