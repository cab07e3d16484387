/*
 * Keeps a 52-slot byte deck with a draw cursor and a second array that collects cards put aside,
 * and decides which of two CheckResult hands wins. initCard passes the deck through the two
 * ClbUtil mixing calls and resets every counter. GetTurnupCard then hands out slots in order from
 * curCardOrder, while PutEraseCard appends to cardEraseStack. ChangeEraseToCard turns the
 * collected count into the new stack size and resets the cursor, so draws after it start from the
 * front again. CheckJockboWinner compares jockbo ranks first, then card numbers at positions that
 * depend on the rank, and on some decisions writes the deciding card into both results' sub-card
 * fields.
 */
package com.ellator.game.bpanim.game.gostop;

import com.ellator.game.bpanim.lib.ClbUtil;

public class PockerManager
{
   public static final int STATE_NONE = 0;
   
   public static final int STATE_SEND_CARD_ALL = 1;
   public static final int STATE_SEND_CARD_HOLD = 2;
   
   /**
    * Drawable cards in slot order; slots before curCardOrder have been handed out and hold 100.
    */
   public byte[] cardStack;
   /**
    * Filled from index 0 up to eraseCardStatckCnt by PutEraseCard; callers must keep puts to 52 or
    * fewer between resets, as the array has 52 slots.
    */
   public byte[] cardEraseStack;
   /**
    * Size of the current stack: 52 after initCard, the collected count after ChangeEraseToCard.
    */
   public int cardStackCnt;
   public int eraseCardStatckCnt;
   /**
    * Index of the next slot GetTurnupCard reads; initCard and ChangeEraseToCard reset it to 0.
    */
   public int curCardOrder;
   
   
   public PockerManager()
   {
      cardStack = new byte[52];
      cardEraseStack = new byte[52];
   }
   
   public void initCard()
   {
      // The whole 52-slot range goes through MixArray_Byte and then MixArray_Byte_NoInit with the
      // extra argument 2; the second call receives the array as the first call left it.
      ClbUtil.MixArray_Byte(cardStack, 0, 52);
      ClbUtil.MixArray_Byte_NoInit(cardStack, 0, 52, 2);
      
      // The counters are set after the array calls, so a new deck starts with a count of 52, an
      // empty put-aside list and the cursor on the first slot.
      cardStackCnt = 52;
      eraseCardStatckCnt = 0;
      curCardOrder = 0;
   }
   
   public void ChangeEraseToCard()
   {
      // The first eraseCardStatckCnt entries pass between the two arrays through ClbUtil.memcpy.
      // That count then becomes the stack size, the put-aside count and the cursor return to 0,
      // and only the first cardStackCnt slots are mixed. Example: after 7 PutEraseCard calls,
      // cardStackCnt becomes 7 and slots 0 to 6 are mixed.
      ClbUtil.memcpy(cardEraseStack, 0, cardStack, 0, eraseCardStatckCnt);
      cardStackCnt = eraseCardStatckCnt;
      eraseCardStatckCnt = 0;
      curCardOrder = 0;
      ClbUtil.MixArray_Byte_NoInit(cardStack, 0, cardStackCnt, 2);
   }
   
   public byte GetTurnupCard()
   {
      byte ret;
      
     
      // The slot is read and then overwritten before the cursor advances, so each slot is returned
      // once per deck. Callers must not draw more than cardStackCnt times before the next initCard
      // or ChangeEraseToCard.
      ret = cardStack[curCardOrder];
      // 100 marks a slot whose card has already been drawn
      cardStack[curCardOrder++] = 100;
      
      return ret;
   }
   
   public void PutEraseCard(int card)
   {
      // Stores the low 8 bits of card at the current count and advances the count; entries keep
      // insertion order.
      cardEraseStack[eraseCardStatckCnt++] = (byte)card;
   }
   
   /**
    * Returns 1 when jokboA wins and 2 when jokboB wins. Equal ranks with no differing compared
    * card also return 1, as does any equal rank not listed in the switch, so ties favour A. Card
    * numbers are read by position through GetCardNumberByIndex, and each case compares only
    * certain positions.
    */
   public int CheckJockboWinner(CheckResult jokboA, CheckResult jokboB)
   {
      int i;
      
      // The higher jockbo value wins outright; card numbers only matter when both ranks are equal.
      if(jokboA.jockbo > jokboB.jockbo)
         return 1;
      if(jokboA.jockbo < jokboB.jockbo)
         return 2;
      
      switch(jokboA.jockbo)
      {
         // Rank 0 walks all five positions and stops at the first difference. A difference at
         // position 0 returns with no sub-card marked; at a later position, that position's card
         // index is stored as the single sub-card of both hands.
         case 0:
            for(i=0;i<5;i++)
            {
               if( jokboA.GetCardNumberByIndex(i) > jokboB.GetCardNumberByIndex(i) )
               {
                  if(i > 0)
                  {
                     jokboA.subCardCnt = 1;
                     jokboA.subCardIndexs[0] = jokboA.cardIndexs[i];
                     jokboB.subCardCnt = 1;
                     jokboB.subCardIndexs[0] = jokboB.cardIndexs[i];
                  }
                  return 1;
               }
               else if( jokboA.GetCardNumberByIndex(i) < jokboB.GetCardNumberByIndex(i) )
               {
                  if(i > 0)
                  {
                     jokboA.subCardCnt = 1;
                     jokboA.subCardIndexs[0] = jokboA.cardIndexs[i];
                     jokboB.subCardCnt = 1;
                     jokboB.subCardIndexs[0] = jokboB.cardIndexs[i];
                  }
                  return 2;
               }
            }
            
            break;
         // Rank 1 compares position 0, skips position 1, then compares positions 2 to 4. Example:
         // A numbers 9,9,13,5,2 against B 9,9,12,6,3. Position 0 ties and position 2 gives 13 >
         // 12, so both hands get subCardCnt 1 with their own cardIndexs[2], and 1 is returned.
         case 1:
            
            if( jokboA.GetCardNumberByIndex(0) > jokboB.GetCardNumberByIndex(0) )
                 return 1;
            else if( jokboA.GetCardNumberByIndex(0) < jokboB.GetCardNumberByIndex(0) )
               return 2;
            
            
            for(i=2;i<5;i++)
            {
               if( jokboA.GetCardNumberByIndex(i) > jokboB.GetCardNumberByIndex(i) )
               {
                  jokboA.subCardCnt = 1;
                  jokboA.subCardIndexs[0] = jokboA.cardIndexs[i];
                  jokboB.subCardCnt = 1;
                  jokboB.subCardIndexs[0] = jokboB.cardIndexs[i];
                  
                  return 1;
               }
               else if( jokboA.GetCardNumberByIndex(i) < jokboB.GetCardNumberByIndex(i) )
               {
                  jokboA.subCardCnt = 1;
                  jokboA.subCardIndexs[0] = jokboA.cardIndexs[i];
                  jokboB.subCardCnt = 1;
                  jokboB.subCardIndexs[0] = jokboB.cardIndexs[i];
                  return 2;
               }
            }
            
            break;
         // Rank 2 checks positions 0 and 2 without marking anything, and marks the sub-card only
         // when position 4 decides.
         case 2:
            
            if( jokboA.GetCardNumberByIndex(0) > jokboB.GetCardNumberByIndex(0) )
               return 1;
            else if( jokboA.GetCardNumberByIndex(0) < jokboB.GetCardNumberByIndex(0) )
               return 2;
               
               
            if( jokboA.GetCardNumberByIndex(2) > jokboB.GetCardNumberByIndex(2) )
               return 1;
            else if( jokboA.GetCardNumberByIndex(2) < jokboB.GetCardNumberByIndex(2) )
               return 2;
            
            
            if( jokboA.GetCardNumberByIndex(4) > jokboB.GetCardNumberByIndex(4) )
            {
               
                 jokboA.subCardCnt = 1;
               jokboA.subCardIndexs[0] = jokboA.cardIndexs[4];
               jokboB.subCardCnt = 1;
               jokboB.subCardIndexs[0] = jokboB.cardIndexs[4];
               return 1;
            }
            else if( jokboA.GetCardNumberByIndex(4) < jokboB.GetCardNumberByIndex(4) )
            {
               jokboA.subCardCnt = 1;
               jokboA.subCardIndexs[0] = jokboA.cardIndexs[4];
               jokboB.subCardCnt = 1;
               jokboB.subCardIndexs[0] = jokboB.cardIndexs[4];
               return 2;
            }
            
            break;
         // Rank 3 compares position 0, then positions 3 and 4, and never writes sub-card fields.
         case 3:
            if( jokboA.GetCardNumberByIndex(0) > jokboB.GetCardNumberByIndex(0) )
               return 1;
            else if( jokboA.GetCardNumberByIndex(0) < jokboB.GetCardNumberByIndex(0) )
               return 2;
            
            for(i=3;i<5;i++)
            {
               if( jokboA.GetCardNumberByIndex(i) > jokboB.GetCardNumberByIndex(i) )
                  return 1;
               
               else if( jokboA.GetCardNumberByIndex(i) < jokboB.GetCardNumberByIndex(i) )
                  return 2;
               
            }
            
            break;
            
         // Ranks 4, 5, 7 and 8 share the same loop: the first of the five positions that differs
         // decides, and that position is marked as the sub-card even when it is position 0.
         case 4:
           
            for(i=0;i<5;i++)
            {
               if( jokboA.GetCardNumberByIndex(i) > jokboB.GetCardNumberByIndex(i) )
               {
                  jokboA.subCardCnt = 1;
                  jokboA.subCardIndexs[0] = jokboA.cardIndexs[i];
                  jokboB.subCardCnt = 1;
                  jokboB.subCardIndexs[0] = jokboB.cardIndexs[i];
                  return 1;
               }
               else if( jokboA.GetCardNumberByIndex(i) < jokboB.GetCardNumberByIndex(i) )
               {
                  jokboA.subCardCnt = 1;
                  jokboA.subCardIndexs[0] = jokboA.cardIndexs[i];
                  jokboB.subCardCnt = 1;
                  jokboB.subCardIndexs[0] = jokboB.cardIndexs[i];
                  return 2;
               }
            }
            break;
         case 5:
            for(i=0;i<5;i++)
            {
               if( jokboA.GetCardNumberByIndex(i) > jokboB.GetCardNumberByIndex(i) )
               {
                  jokboA.subCardCnt = 1;
                  jokboA.subCardIndexs[0] = jokboA.cardIndexs[i];
                  jokboB.subCardCnt = 1;
                  jokboB.subCardIndexs[0] = jokboB.cardIndexs[i];
                  return 1;
               }
               else if( jokboA.GetCardNumberByIndex(i) < jokboB.GetCardNumberByIndex(i) )
               {
                  jokboA.subCardCnt = 1;
                  jokboA.subCardIndexs[0] = jokboA.cardIndexs[i];
                  jokboB.subCardCnt = 1;
                  jokboB.subCardIndexs[0] = jokboB.cardIndexs[i];
                  return 2;
               }
            }
            break;
            
         case 7:
             for(i=0;i<5;i++)
             {
                if( jokboA.GetCardNumberByIndex(i) > jokboB.GetCardNumberByIndex(i) )
                {
                   jokboA.subCardCnt = 1;
                   jokboA.subCardIndexs[0] = jokboA.cardIndexs[i];
                   jokboB.subCardCnt = 1;
                   jokboB.subCardIndexs[0] = jokboB.cardIndexs[i];
                   return 1;
                }
                else if( jokboA.GetCardNumberByIndex(i) < jokboB.GetCardNumberByIndex(i) )
                {
                   jokboA.subCardCnt = 1;
                   jokboA.subCardIndexs[0] = jokboA.cardIndexs[i];
                   jokboB.subCardCnt = 1;
                   jokboB.subCardIndexs[0] = jokboB.cardIndexs[i];
                   return 2;
                }
             }
             
             break;
         // Rank 6 compares only positions 0 and 3 and writes no sub-card fields.
         case 6:
            if( jokboA.GetCardNumberByIndex(0) > jokboB.GetCardNumberByIndex(0) )
               return 1;
            else if( jokboA.GetCardNumberByIndex(0) < jokboB.GetCardNumberByIndex(0) )
               return 2;
            
            
            if( jokboA.GetCardNumberByIndex(3) > jokboB.GetCardNumberByIndex(3) )
               return 1;
            else if( jokboA.GetCardNumberByIndex(3) < jokboB.GetCardNumberByIndex(3) )
               return 2;
            
            break;
         case 8:
             for(i=0;i<5;i++)
             {
                if( jokboA.GetCardNumberByIndex(i) > jokboB.GetCardNumberByIndex(i) )
                {
                   jokboA.subCardCnt = 1;
                   jokboA.subCardIndexs[0] = jokboA.cardIndexs[i];
                   jokboB.subCardCnt = 1;
                   jokboB.subCardIndexs[0] = jokboB.cardIndexs[i];
                   return 1;
                }
                else if( jokboA.GetCardNumberByIndex(i) < jokboB.GetCardNumberByIndex(i) )
                {
                   jokboA.subCardCnt = 1;
                   jokboA.subCardIndexs[0] = jokboA.cardIndexs[i];
                   jokboB.subCardCnt = 1;
                   jokboB.subCardIndexs[0] = jokboB.cardIndexs[i];
                   return 2;
                }
             }
             break;
         
         // Any other rank, such as 9, falls through to the shared result of 1.
         default:
            break;
      }
      
      // Reached on a full tie of the compared positions or on an unlisted rank.
      return 1;
   }
   
   public void Update()
   {
   }
}
