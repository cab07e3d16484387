/*
 * Tracks a step level from 0 to 99 and three quest slots, each with a success state and a counter,
 * all stored packed through ClbUtil with Applet.testValue. The current level selects row level %
 * 10 in stepQuest_kind, stepQuest_goal and stepQuest_comp. CheckQuestScore scores player 0 and the
 * current game against each slot, raises counters and marks a slot 1 when it reaches its goal.
 * ApplyQuestSuccess then grants that slot's compensation and marks it 2. UpgradeNextStep moves to
 * the next level only when all three slots are past 1, and SetLevel resets every slot.
 */
package com.ellator.game.bpanim.game.gostop;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.data.CharacterManager;
import com.ellator.game.bpanim.game.GameMain;
import com.ellator.game.bpanim.game.LanguageGlobal;
import com.ellator.game.bpanim.lib.ClbRms;
import com.ellator.game.bpanim.lib.ClbTextData;
import com.ellator.game.bpanim.lib.ClbUtil;

public class StepQuest
{
   public class QuestElemet
   {
      /**
       * Success state: -1 after Init, 1 once the goal is reached, 2 once its compensation has been
       * applied; held packed.
       */
      private int bSuccess;
      
       private int curCnt;

      
      
      public void Init()
      {
         this.SetCurCnt(0);
         this.SetSuccess(-1);
      }
      
      public boolean SaveData()
      {
         // Writes the packed values as stored; LoadData reads them back into the fields in the
         // same order without repacking.
         ClbRms.writeInt(this.bSuccess);
         ClbRms.writeInt(this.curCnt);
         return true;
      }
      
      public boolean LoadData()
      {
         this.bSuccess = ClbRms.readInt();
         this.curCnt = ClbRms.readInt();
         return true;
      }
      
      public int GetSuccess()
      {
         return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.bSuccess);
      }
      
      public void SetSuccess(int bSuccess)
      {
         this.bSuccess = ClbUtil.PackValueCipher(Applet.testValue, bSuccess);
      }
      
       public int GetCurCnt()
       {
          return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.curCnt);
       }
       public void SetCurCnt(int curCnt)
       {
          this.curCnt = ClbUtil.PackValueCipher(Applet.testValue, curCnt);
       }
       
       public void AddCurCnt(int cnt)
       {
          // The counter never drops below 0: with 2 stored, AddCurCnt(-5) stores 0.
          int sumVal  = (int)GetCurCnt() + cnt;
          
          if(sumVal<0)
             sumVal = 0;
          
          SetCurCnt(sumVal);

       }
      
   }
   
    private int stepLevel;
    
    public int GetStepLevel()
    {
       return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.stepLevel);
    }
    
    public void SetStepLevel(int stepLevel)
    {
       this.stepLevel = ClbUtil.PackValueCipher(Applet.testValue, stepLevel);
    }
    
    public void AddStepLevel(int cnt)
    {
       // Same floor of 0 as AddCurCnt; unlike SetLevel, there is no upper limit here.
       int sumVal  = (int)GetStepLevel() + cnt;
       
       if(sumVal<0)
          sumVal = 0;
       
       SetStepLevel(sumVal);

    }
   

   public StepQuest()
   {
      Init();
   }
   
   public void Initialize()
   {
      SetStepLevel(0);
      SetLevel(0);
   }
   
   /**
    * Creates the three slots only while the array is still null, so a second call leaves existing
    * progress untouched.
    */
   public void Init()
   {
      if(quest == null)
      {
         quest = new QuestElemet[3];
         for(int i=0;i<3;i++)
         {
             quest[i] = new QuestElemet();
         }
      }
   }
   
   public boolean SaveData()
   {
       // Order on disk: the step level, then success and counter for slots 0, 1 and 2; LoadData
       // must read in exactly this order.
       ClbRms.writeInt(this.stepLevel);
       for(int i=0;i<3;i++)
       {
          quest[i].SaveData();
       }
       return true;
   }
   
   public boolean LoadData()
   {
       this.stepLevel =  ClbRms.readInt();
       for(int i=0;i<3;i++)
       {
          quest[i].LoadData();
       }
       return true;
   }
   
   
    
   /**
    * One row per level % 10 and one quest kind per slot. Kinds 0 to 5 test jockbo 4 to 9, kind 6
    * tests the mission multiplier and kind 7 tests whether GetCurWinner returns 0, as scored in
    * CheckQuestScore.
    */
   public static byte[][] stepQuest_kind = {
      {0,1,7},
      {2,3,7},
      {4,6,7},
      
      {0,4,7},
      {1,3,7},
      {2,6,7},
      
      {0,2,7},
      {1,3,7},
      {2,4,7},
      {4,5,7},
      
      
   };
   
   /**
    * The count each slot must reach for its row. Example: level 23 uses row 3, so the goals are
    * 30, 30 and 100.
    */
   public static int[][] stepQuest_goal = {
      {10,10,8},
      {15,15,50},
      {20,15,50000},
      
      {30,30,100},
      {40,40,500000},
      {50,40,150},
      
      {60,60,3000000},
      {80,80,70},
      {120,350,30000000},
      
      {200,200000000,500},
   };
   
   /**
    * Nine values per row, three per slot, passed in order to Applet.tempCompensation.Set when that
    * slot is paid.
    */
   public static short[][] stepQuest_comp = {
      {4,0,1, 4,0,1, 4,0,1},
      {4,0,1, 4,0,1, 4,0,1},
      
      {4,0,2, 4,0,2, 4,0,2},
      {4,0,2, 4,0,2, 4,0,2},
      
      {4,0,3, 4,0,3, 4,0,3},
      {4,0,3, 4,0,3, 4,0,3},
      
      {4,0,4, 4,0,4, 4,0,4},
      {4,0,4, 4,0,4, 4,0,4},
      
      {4,0,5, 4,0,5, 4,0,5},
      {4,0,6, 4,0,6, 4,0,6},
   };
   
   
   
   public QuestElemet[] quest;
   
   
   
   /**
    * Stops at 99; going through SetLevel also clears all three slots.
    */
   public void IncreaseLevel()
   {
      int curStepLevel = this.GetStepLevel();
       if(curStepLevel < 99)
       {
          curStepLevel++;
          this.SetLevel(curStepLevel);
       }
   }
   
   /**
    * Out-of-range levels are ignored and the slots stay as they are. An accepted level, even the
    * current one, reinitializes all three slots and calls Applet.works.UpdateResult with 7.
    */
   public void SetLevel(int level)
   {
      if(level < 0)
         return;
      if(level >= 100)
         return;
      
      this.SetStepLevel(level);
      
      
      for(int i=0;i<3;i++)
      {
         quest[i].Init();
      }
      
      Applet.works.UpdateResult(7);
   }
   
   public boolean ApplyQuestSuccess()
   {
      int curStepLevel = this.GetStepLevel();
      if(curStepLevel < 0)
         return false;
      
      if(curStepLevel >= 100)
         return false;
      
      // Row index for the tables: level 47 uses row 7.
      int curLevel = curStepLevel % 10;
      
      boolean bUpdate = false;
      for(int i=0;i<3;i++)
      {
         // Only slots at state 1 are paid, and moving them to 2 keeps a second call from paying
         // them again. Example: level 4, slot 1 passes stepQuest_comp[4][3], [4] and [5] to Set.
         if(quest[i].GetSuccess() == 1)
         {
            //이제 반영해야한다
            Applet.tempCompensation.Set(stepQuest_comp[curLevel][i * 3], stepQuest_comp[curLevel][i * 3 + 1], stepQuest_comp[curLevel][i * 3 + 2]);
            Applet.tempCompensation.Apply(true, true);
            
            
            quest[i].SetSuccess(2);
            
            bUpdate = true;
         }
      }
      
      // Saves once after the loop, whatever number of slots were paid.
      if(bUpdate)
      {
         Applet.SaveFile(11, 0, 0);
      }
      
      return bUpdate;
   }
   
   public int CountStepQuestSuccess()
   {
      int cnt=0;
      
      for(int i=0;i<3;i++)
      {
         // Counts only slots that have already been paid (state 2).
         if(quest[i].GetSuccess() > 1)
         {
            cnt++;
         }
      }
      
      return cnt;
   }
   
   public boolean UpgradeNextStep()
   {
      if(CountStepQuestSuccess() < 3)
         return false;
      
      int curStepLevel = this.GetStepLevel();
      // Clamped to 0..99, so at level 99 the level stays 99, but SetLevel still clears the slots
      // and true is returned.
      curStepLevel++;
      
      if(curStepLevel < 0)
         curStepLevel = 0;
      else if(curStepLevel >=100)
         curStepLevel = 99;
      
      this.SetLevel(curStepLevel);
      
      Applet.SaveFile(11, 0, 0);
      
      return true;
      
   }
   
   
    public int CheckQuestScore()
    {
       int curStepLevel = this.GetStepLevel();
       
       Game_Gostop gameGostop = GameMain.gameGostop;
       PockerPlayer player = gameGostop.players[0];
       
       if(curStepLevel >= 100)
          curStepLevel = 99;
       
       int curLevel = curStepLevel % 10;
       
       boolean bMayUpdate = false;
       int questSuccessCnt = 0;
       for(int i=0;i<3;i++)
       {
          if(quest[i].GetSuccess() > 1)//이미 성공하고 보상한 퀘스트는 넘어간다
             continue;
          
          int myScore = 0;
          //임무 달성 여부를 조사한다
          switch(stepQuest_kind[curLevel][i])
          {
             // Kinds 0 to 5 compare player 0's jockbo to the kind plus 4; for example, kind 3
             // succeeds when jockbo is 7.
             case 0:
                if(player.checkResult.jockbo == 4)
                   myScore = 1;
                break;
             case 1:
                if(player.checkResult.jockbo == 5)
                   myScore = 1;
                break;
             case 2:
                if(player.checkResult.jockbo == 6)
                   myScore = 1;
                break;
             case 3:
                if(player.checkResult.jockbo == 7)
                   myScore = 1;
                break;
             case 4:
                if(player.checkResult.jockbo == 8)
                   myScore = 1;
                break;
             case 5:
                if(player.checkResult.jockbo == 9)
                   myScore = 1;
                break;
             case 6:
                if(gameGostop.GetMissionMulty() > 1)
                   myScore = 1;
                break;
             case 7:
                if(gameGostop.GetCurWinner() == 0)
                   myScore = 1;
                break;
          }

          // A slot already at state 1 enters here even when myScore is 0. Its counter is
          // unchanged, but its notice is shown again, and because its count is still at or past
          // the goal it is counted again in the return value.
          if((myScore > 0) || (quest[i].GetSuccess() >= 1))
          {
             quest[i].AddCurCnt(myScore);
             
             Applet.infoString = LanguageGlobal.STR_SRC_QUEST[1]  + " " + LanguageGlobal.STR_SRC_WORD[7] + ":";
             // A count above 1 shows the mission text with its goal and the current count; a count
             // of 1 shows only the quest name.
             if(quest[i].GetCurCnt() > 1)
             {
                Applet.infoString += String.format(CharacterManager.QUEST_MISSION[stepQuest_kind[curLevel][i]], stepQuest_goal[curLevel][i]);
                Applet.infoString += String.format(" " + LanguageGlobal.STR_SRC_QUEST[6], quest[i].GetCurCnt());
             }
             else
                Applet.infoString += CharacterManager.QUEST_NAME[stepQuest_kind[curLevel][i]];
             
             Applet.AddNoticeString(Applet.infoString, 3);

             // The return value counts slots at or past their goal that have not been paid yet.
             if(quest[i].GetCurCnt() >= stepQuest_goal[curLevel][i])
             {
                questSuccessCnt++;
                quest[i].SetSuccess(1);
             }

             bMayUpdate = true;
          }
         
          
       }
       
       if(bMayUpdate)
       {
          Applet.SaveFile(11, 0, 0);
       }
       
       
       return questSuccessCnt;
    }
    
    
    
    public void DrawMissionHorz(int index, int x, int y, boolean bMayBlink)
    {
       DrawMissionHorz(index, x, y, bMayBlink, 3);
    }
       
    public void DrawMissionHorz(int index, int x, int y, boolean bMayBlink, int zoomFactor)
    {
       // Indexes past 2 draw nothing.
       if(index >=3)
          return;

       int curLevel = GetStepLevel();
       if(curLevel >= 100)
          curLevel = 99;

       DrawMissionHorz(curLevel, index, x, y, bMayBlink, zoomFactor, true);
    }
       
    /**
     * curLevel is used as passed in, clamped to 99 and reduced to a table row, so callers can show
     * another level's missions; the counts drawn from quest[index] are still the current ones.
     */
    public void DrawMissionHorz(int curLevel, int index, int x, int y, boolean bMayBlink, int zoomFactor, boolean bDrawSelectRect)
    {
       if(curLevel >= 100)
          curLevel = 99;
       curLevel %= 10;

       
       byte curKind = stepQuest_kind[curLevel][index];
       
       ClbTextData.SetFont(zoomFactor);
       
       Applet.tempString = LanguageGlobal.STR_SRC_QUEST[1]+ ": " + CharacterManager.QUEST_NAME[curKind] ; 
       Applet.DrawOutlineString(x, y, 1, 1, 0xFF00FF00, 0xFF000000, Applet.tempString, 1);
       // Each text line sits 35 below the previous one.
       y+=35;

       // With bMayBlink the mission and count share one line; otherwise the count goes on its own
       // yellow line a further 35 below. In both cases bDrawSelectRect decides whether the count
       // is drawn at all.
       if(bMayBlink)
       {
          Applet.tempString = LanguageGlobal.STR_SRC_ETC_2[33]+ ": " + String.format(CharacterManager.QUEST_MISSION[curKind], stepQuest_goal[curLevel][index]); 
          
          if(bDrawSelectRect)
             Applet.tempString += String.format(" " + LanguageGlobal.STR_SRC_QUEST[6], quest[index].GetCurCnt());
          
          Applet.DrawOutlineString(x, y, 1, 1, 0xFFFFFFFF, 0xFF000000, Applet.tempString, 1);
       }
       else
       {
          Applet.tempString = LanguageGlobal.STR_SRC_ETC_2[33]+ ": " + String.format(CharacterManager.QUEST_MISSION[curKind], stepQuest_goal[curLevel][index]); 
          Applet.DrawOutlineString(x, y, 1, 1, 0xFFFFFFFF, 0xFF000000, Applet.tempString, 1);
          if(bDrawSelectRect)
          {
             Applet.tempString= String.format(LanguageGlobal.STR_SRC_QUEST[6], quest[index].GetCurCnt());
             Applet.DrawOutlineString(x, y + 35, 1, 1, 0xFFFFFF00, 0xFF000000, Applet.tempString, 1);
          }
       }
       
       
      
       // Puts the font back to size 3, the same value the short overload passes by default.
       ClbTextData.SetFont(3);
    }
   
}
