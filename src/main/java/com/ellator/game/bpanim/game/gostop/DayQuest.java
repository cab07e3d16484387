/*
 * Tracks three daily quests. When the stored month and day change, CheckMonthDay draws three
 * distinct quest kinds and gives each a level and a goal from dayQuest_goal. After each hand,
 * UpdateResult advances progress from the first player's result and flags quests that reach their
 * goal. ApplyQuestSuccess then grants the dayQuest_comp reward, and ApplySucessEnd closes the
 * rewarded quests. Counters are held in packed form through ClbUtil's cipher helpers keyed by
 * Applet.testValue, and each state change is written through Applet.SaveFile(12, 0, 0).
 */
package com.ellator.game.bpanim.game.gostop;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.data.CharacterManager;
import com.ellator.game.bpanim.game.GameMain;
import com.ellator.game.bpanim.game.LanguageGlobal;
import com.ellator.game.bpanim.lib.ClbRms;
import com.ellator.game.bpanim.lib.ClbTextData;
import com.ellator.game.bpanim.lib.ClbUtil;

public class DayQuest
{
	public class QuestElemet
	{
		/**
		 * Each field holds the packed value, so read and write it only through the getters and
		 * setters; SaveData and LoadData move the packed form unchanged.
		 */
		private byte kind;
		private byte level;
		private int bSuccess;	// -1 : No Exist ,  0 : Not yet Success,  1 : Success but Not Gift,	2 : Success and Gived gift
		private int curCnt;
		private int goalCnt;

		public void Set(int tKind, int tLev, int tCnt)
		{
			this.SetKind((byte) tKind);
			this.SetLevel((byte) tLev);
			this.SetGoalCnt(tCnt);
			this.SetCurCnt(0);
			// A new quest starts in state -1. UpdateResult moves it to 1 when the goal is reached,
			// ApplyQuestSuccess moves it to 2 after the reward, and ApplySucessEnd moves it to 3.
			this.SetSuccess(-1);
		}

		public boolean SaveData()
		{
			ClbRms.writeByte(kind);
			ClbRms.writeByte(level);
			ClbRms.writeInt(bSuccess);
			ClbRms.writeInt(curCnt);
			ClbRms.writeInt(goalCnt);

			return true;
		}

		public boolean LoadData()
		{
			kind = (byte) ClbRms.readByte();
			level = (byte) ClbRms.readByte();
			bSuccess = ClbRms.readInt();
			curCnt = ClbRms.readInt();
			goalCnt = ClbRms.readInt();

			return true;
		}

		public byte GetKind(){
			return ClbUtil.GetUnpackValueCipher(Applet.testValue, kind);
		}
		
		public void SetKind(byte k){
			kind = ClbUtil.PackValueCipher(Applet.testValue, k);
		}
		
		public byte GetLevel(){
			return ClbUtil.GetUnpackValueCipher(Applet.testValue, level);
		}
		
		public void SetLevel(byte k){
			level = ClbUtil.PackValueCipher(Applet.testValue, k);
		}
		
		public int GetSuccess(){
			return ClbUtil.GetUnpackValueCipher(Applet.testValue, bSuccess);
		}
		
		public void SetSuccess(int k){
			bSuccess = ClbUtil.PackValueCipher(Applet.testValue, k);
		}
		
		public int GetCurCnt(){
			return ClbUtil.GetUnpackValueCipher(Applet.testValue, curCnt);
		}
		
		public void SetCurCnt(int k){
			curCnt = ClbUtil.PackValueCipher(Applet.testValue, k);
		}
		
		/**
		 * Clamps at zero, so adding -5 to a count of 3 leaves 0.
		 */
		public void AddCurCnt(int k){
			int t = GetCurCnt() + k;
			if(t < 0){
				t = 0;
			}
			SetCurCnt(t);
		}
		
		public int GetGoalCnt(){
			return ClbUtil.GetUnpackValueCipher(Applet.testValue, goalCnt);
		}
		
		public void SetGoalCnt(int k){
			goalCnt = ClbUtil.PackValueCipher(Applet.testValue, k);
		}
		
		public void AddGoalCnt(int k){
			int t = GetGoalCnt() + k;
			if(t < 0){
				t = 0;
			}
			SetGoalCnt(t);
		}
	};

	public byte month;
	public byte day;
	private int successCnt;
	private long exitTime;

	public QuestElemet[] quest;
	public byte[] questMark;

	/**
	 * Goal counts are indexed level * 8 + kind, for three levels of eight kinds; level 1, kind 6
	 * gives index 14, a goal of 25000.
	 */
	public static int[] dayQuest_goal = {

			5, 5, 5, 5, 5, 4, 10000, 20, 10, 10, 10,
			10, 10, 8, 25000, 40, 20, 20, 20, 20, 20, 15, 50000, 80,

	};

	/**
	 * Holds three reward arguments per kind per level, indexed level * 24 + kind * 3; level 2,
	 * kind 0 reads entries 48 to 50, which give 4, 0, 3.
	 */
	public static short[] dayQuest_comp = {

			4, 0, 1, 4, 0, 1, 4, 0, 1, 4, 0, 1,
			4, 0, 1, 4, 0, 1, 4, 0, 1, 4, 0, 1,
			4, 0, 2, 4, 0, 2, 4, 0, 2, 4, 0, 2,
			4, 0, 2, 4, 0, 2, 4, 0, 2, 4, 0, 2,
			4, 0, 3, 4, 0, 3, 4, 0, 3, 4, 0, 3,
			4, 0, 3, 4, 0, 3, 4, 0, 3, 4, 0, 3,

	};

	public DayQuest()
	{
		questMark = new byte[3];
		Init();
	}

	public int GetSuccessCnt(){
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, successCnt);
	}
	
	public void SetSuccessCnt(int k){
		successCnt = ClbUtil.PackValueCipher(Applet.testValue, k);
	}
	
	public void AddSuccessCnt(int k){
		int t = GetSuccessCnt() + k;
		if(t < 0){
			t = 0;
		}
		SetSuccessCnt(t);
	}
	
	public long GetExitTime(){
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, exitTime);
	}
	
	public void SetExitTime(long k){
		exitTime = ClbUtil.PackValueCipher(Applet.testValue, k);
	}
	
	/**
	 * Month and day are set to 100, which no real date matches, so the next CheckMonthDay with a
	 * real date rolls new quests.
	 */
	public void Initialize(){
		month = (byte) 100;
		day = (byte) 100;
		SetSuccessCnt(0);
	}
	
	public void Init()
	{
		// Elements are created only once; later calls clear questMark but keep the existing quest
		// data.
		if (quest == null)
		{
			quest = new QuestElemet[3];

			for (int i = 0; i < 3; i++)
				quest[i] = new QuestElemet();
		}

		ClbUtil.memset(questMark, (byte) 0, 0, 3);
	}

	// game-play stage began
	public void InitStage()
	{
		// 성공한 퀘스트 내역 초기화
		for (int i = 0; i < 3; i++){
			// A mark of 1 records progress from the last stage and is cleared; a mark of 2, a
			// reached goal, stays set.
			if(questMark[i] == 1){
				questMark[i] = 0;
			}
		}
	}

	/**
	 * The order must match LoadData: month, day, packed success count, packed exit time, then the
	 * three quests.
	 */
	public boolean SaveData(){
		ClbRms.writeByte(month);
		ClbRms.writeByte(day);
		ClbRms.writeInt(successCnt);
		ClbRms.writeLong(exitTime);

		for (int i = 0; i < 3; i++)
			quest[i].SaveData();

		return true;
	}

	public boolean LoadData(){
		month = (byte) ClbRms.readByte();
		day = (byte) ClbRms.readByte();
		successCnt = ClbRms.readInt();
	
		exitTime = ClbRms.readLong();

		for (int i = 0; i < 3; i++){
			quest[i].LoadData();
		}
			
		return true;
	}

	public boolean CheckMonthDay(int mon, int day, int successCnt)
	{
		// True : 새로운 날짜로 변경
		if (this.month != mon || this.day != day)
		{
			byte quetidx=0;
			this.month = (byte) mon;
			this.day = (byte) day;		
			int[] tKinds = new int[3];
			ClbUtil.memset(tKinds, -1, 0, 3);
			int pickedCnt = 0;
			int n = 0;
				
			// pick three distinct quest kinds
			do{
				
				// A draw that is already in tKinds is retried, so the three kinds come out
				// distinct.
				n = ClbUtil.Rand(8);
				int i=0;
				for (i = 0; i < pickedCnt; i++){
					if (n == tKinds[i]){
						break;
					}
				}
					
				if (i < pickedCnt){
					continue;
				}

				tKinds[pickedCnt] = n;
				pickedCnt++;

			} while (pickedCnt < 3);

			quetidx = 0;
			// The level cap follows Applet.GetCDataIndex2(0) / 10 and stops at 2; a value of 25
			// gives 2, so each quest draws its level with Rand(3).
			int questlevel = Applet.GetCDataIndex2(0) / 10;
			if (questlevel >= 3){
				questlevel = 2;
			}
				

			do
			{
				n = ClbUtil.Rand(1 + questlevel);
                // The goal comes from the same level * 8 + kind table that DrawMissionHorz reads,
                // and Set also resets progress and sets the state to -1.
                quest[quetidx].Set(tKinds[quetidx],n,dayQuest_goal[(8 * n) + tKinds[quetidx]]);
				quetidx++;
			} while (quetidx < 3);

			ClbUtil.GetCurrentDayTime(0);
			ClbUtil.GetCurrentDayTime(1);
			ClbUtil.GetCurrentDayTime(2);
			ClbUtil.GetCurrentDayTime(3);
			ClbUtil.GetCurrentDayTime(4);

			Applet.SaveFile(12, 0, 0);
			return true;
		}

		return false;
	}


	public boolean ApplyQuestSuccess()
	{
		boolean bGift = false;
		byte tKind;
		byte tLev;

		for (int q = 0; q < 3; q++)
		{
			// Only quests in state 1 pay out; quests with an out-of-range kind or level are
			// skipped and stay in state 1.
			if (this.quest[q].GetSuccess() == 1)
			{
				tKind = this.quest[q].GetKind();
				tLev = this.quest[q].GetLevel();

				if ((tKind < 0) || (tKind >=8) || (tLev < 0) || (tLev >= 3))
					{ continue; }

				Applet.tempCompensation.Set(
						dayQuest_comp[tLev * 24 + tKind * 3],
						dayQuest_comp[tLev * 24 + tKind * 3 + 1],
						dayQuest_comp[tLev * 24 + tKind * 3 + 2]);
					
				Applet.tempCompensation.Apply(true,true);
				// Moving the quest to state 2 right after applying the reward keeps the == 1 test
				// from paying it again.
				this.quest[q].SetSuccess(2);
				this.AddSuccessCnt(1);
				
				bGift = true;
			}
		}

		if (bGift)
			{ Applet.SaveFile(12, 0, 0); Applet.works.UpdateResult(6);}

		return bGift;
	}

	public void ApplySucessEnd()
	{
		for (int q = 0; q < 3; q++)
			{ if (this.quest[q].GetSuccess() == 2) this.quest[q].SetSuccess(3); }

		Applet.SaveFile(12, 0, 0);
	}

	// Compare Game Result
	public int UpdateResult()
	{
		Game_Gostop gameMa = GameMain.gameGostop;
		// Progress is judged only from player slot 0 and the game's state after the hand.
		PockerPlayer player = gameMa.players[0];
		boolean bUpdate = false;
		int nSuccess = 0;

		for (int q = 0; q < 3; q++)
		{
			int tCurInc = 0;

			// States 2 and 3 are finished; only -1, 0 and 1 still count progress.
			if (quest[q].GetSuccess() > 1)
				{ continue; }

			// each quest kind checks one result of the finished hand
			switch (quest[q].GetKind() % 8)
			{
			case 0:

				// Kinds 0 to 5 each match one jockbo value, kind + 4, so kind 3 counts a hand
				// whose jockbo is 7.
				if (player.checkResult.jockbo == 4)
					{ tCurInc = 1; }

				break;

			case 1:

				if (player.checkResult.jockbo == 5)
					{ tCurInc = 1; }

				break;

			case 2:

				if (player.checkResult.jockbo == 6)
					{ tCurInc = 1; }

				break;

			case 3:

				if (player.checkResult.jockbo == 7)
					{ tCurInc = 1; }

				break;

			case 4:

				if (player.checkResult.jockbo == 8)
					{ tCurInc = 1; }

				break;

			case 5:

				if (player.checkResult.jockbo == 9)
					{ tCurInc = 1; }

				break;

			case 6:

				if (gameMa.GetMissionMulty() > 1)
					{ tCurInc = 1; }

				break;

			case 7:

				if (gameMa.GetCurWinner() == 0)
					{ tCurInc = 1; }

				break;
			}

			// A quest already in state 1 enters even with no gain, so its notice shows again and
			// nSuccess becomes 1 while its count stays at or above the goal.
			if (tCurInc > 0 || quest[q].GetSuccess() >= 1)
			{

				{
					quest[q].AddCurCnt(tCurInc);
					questMark[q] = 1;
					bUpdate = true;

					Applet.infoString = LanguageGlobal.STR_SRC_QUEST[0]+" "+LanguageGlobal.STR_SRC_WORD[7]+":";

					// A count above 1 shows the mission text with goal and progress; a count of 0
					// or 1 shows only the quest name.
					if (quest[q].GetCurCnt() > 1)
					{
						
						Applet.infoString += String.format(CharacterManager.QUEST_MISSION[quest[q].GetKind()], quest[q].GetGoalCnt());
						Applet.infoString += String.format(" "+LanguageGlobal.STR_SRC_QUEST[7], quest[q].GetCurCnt());
						
					}
					else
					{						
						Applet.infoString += CharacterManager.QUEST_NAME[quest[q].GetKind()];
					}

					Applet.AddNoticeString(Applet.infoString, 3);

					// Reaching the goal sets mark 2, which InitStage keeps, and returns 1; a quest
					// already in state 1 keeps that state.
					if (quest[q].GetCurCnt() >= quest[q].GetGoalCnt())
					{
						nSuccess = 1;
						questMark[q] = 2;

						if (quest[q].GetSuccess() < 1)
							{ quest[q].SetSuccess(1); }
					}
				}

			}
		}

		if (bUpdate)
			{ Applet.SaveFile(12, 0, 0); }

		return nSuccess;
	}

	public void DrawMissionHorz(int index, int x, int y, boolean bDesc){
		DrawMissionHorz(index, x, y, bDesc, 3, true);
	}
	
	public void DrawMissionHorz(int index, int x, int y, boolean bDesc, int fontsize,boolean cntBool)
	{
		// Reads Applet.dayQuest rather than this object, and takes the goal from dayQuest_goal by
		// level and kind rather than from the quest's stored goal.
		int kind = Applet.dayQuest.quest[index].GetKind();
		int level = Applet.dayQuest.quest[index].GetLevel();
		int goalIdx = level * 8 + kind;

		ClbTextData.SetFont(fontsize);
		Applet.tempString = (LanguageGlobal.STR_SRC_QUEST[0]+": "+CharacterManager.QUEST_NAME[kind]);
		Applet.DrawOutlineString(x, y, 1, 1, -16711936L, -16777216L, Applet.tempString, 1);
		
		// With bDesc the progress count joins the mission line at y + 35; without it, the count
		// gets its own line at y + 70.
		if(bDesc){
			Applet.tempString = LanguageGlobal.STR_SRC_ETC_2[33]+": "+(String.format(CharacterManager.QUEST_MISSION[kind] , dayQuest_goal[goalIdx]));
			if(cntBool){
			Applet.tempString+=" "+(String.format(LanguageGlobal.STR_SRC_QUEST[6], Applet.dayQuest.quest[index].GetCurCnt()));
			}
			Applet.DrawOutlineString(x, y+35, 1, 1, -1L, -16777216L, Applet.tempString, 1);
		}
		else
		{

			Applet.tempString =
					LanguageGlobal.STR_SRC_ETC_2[33]+": "+(String.format(CharacterManager.QUEST_MISSION[kind] , dayQuest_goal[goalIdx]));
			Applet.DrawOutlineString(x, y+ 35, 1, 1, -1L, -16777216L, Applet.tempString, 1);

			if(cntBool){
			Applet.tempString = (String.format(LanguageGlobal.STR_SRC_QUEST[6], Applet.dayQuest.quest[index].GetCurCnt()));
			Applet.DrawOutlineString(x, y + 70, 1, 1, -1L, -16777216L, Applet.tempString, 1);
			}
		}
		// Font size 3 is restored afterwards, the same size the short overload passes by default.
		ClbTextData.SetFont(3);
	}
}
