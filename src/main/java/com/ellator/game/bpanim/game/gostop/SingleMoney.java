/*
 * Holds one money amount with a screen position, a target position, a state and a tick counter.
 * The amount is stored packed by ClbUtil.PackValueCipher with Applet.testValue, and reads and
 * writes go through GetMoney and SetMoney. Set combines amount and state, and starts a sound
 * effect for STATE_PUT and STATE_OUT.
 */
package com.ellator.game.bpanim.game.gostop;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.cdata.Sound;
import com.ellator.game.bpanim.lib.ClbUtil;
import com.ellator.game.bpanim.lib.stVector2;

public class SingleMoney
{
   public static final int STATE_NONE  = 0;
   public static final int STATE_NORMAL  = 1;
   public static final int STATE_PUT  = 2;//게임판으로 나가는거
   public static final int STATE_OUT  = 3;//최종 정산
   public static final int STATE_DISAPPEAR  = 4;
   
   public stVector2 pos = new stVector2();
   public stVector2 targetPos = new stVector2();
   
   /**
    * Holds the packed form, not the plain amount; read it only through GetMoney.
    */
   private  long money; 
   public int state;
   public void SetMoney(long money)
   {
      this.money = ClbUtil.PackValueCipher(Applet.testValue, money);
   }
   
   public long GetMoney()
   {
      return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.money);
   }
   
   public void AddMoney(long money)
   {
      // Unpacks, adds and repacks, so a negative argument subtracts.
      SetMoney(GetMoney() + money);
   }
      
   
   public int tick; 
   public int stateParam;
   
   public void init()
   {
      SetMoney(0);
      ChangeState(STATE_NONE);
   }
   
   public void Set(long money, int state, int stateParam)
   {
      SetMoney(money);
      ChangeState(state, stateParam);
        // 알소리
      if(state == STATE_PUT)
      {
         Sound.SetEf(11, 0);
      }
      else if(state == STATE_OUT)
      {
         // STATE_OUT chooses effect 2 when stateParam is 0 and effect 7 otherwise.
         if(stateParam == 0)
            Sound.SetEf(2, 0);
         else
            Sound.SetEf(7, 0);
      }
   }
   
   
   public void ChangeState(int state)
   {
      this.state = state;
      this.tick = 0;
      // The one-argument form also clears stateParam, so a parameter from the previous state never
      // carries over.
      stateParam = 0;
   }
   
   public void ChangeState(int state, int stateParam)
   {
      this.state = state;
      this.tick = 0;
      this.stateParam = stateParam;
   }
   
   public void copy(SingleMoney src)
   {
      // Copies the packed field as it is, without unpacking and repacking.
      this.money = src.money;
      this.state = src.state;
      this.tick = src.tick;
      this.stateParam = src.stateParam;
      // The values are copied into this object's own vector instances, so the two objects never
      // share a vector.
      this.pos.copy(src.pos);
      this.targetPos.copy(src.targetPos);
   }
}
