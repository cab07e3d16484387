/*
 * Animates up to five card sprites, each moving in a straight line from a start point to a
 * destination. SetCard first packs out slots marked deleted, then fills the next free slot, picks
 * the move length from the effect bits and the speed table, and works out the card's rectangle in
 * the sheet. Update is called once per frame and interpolates each card's position. When a card
 * arrives, Update marks it for deletion and returns its index; marked cards are removed at the
 * start of the next Update or SetCard. Draw renders the cards that are not marked from
 * Applet.imgPokerCard.
 */
package com.ellator.game.bpanim.game.gostop;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.cdata.Sound;
import com.ellator.game.bpanim.cons;
import com.ellator.game.bpanim.lib.Graph;
import com.ellator.game.bpanim.lib.stVector2;

public class BIG_CARD {
    public BIG_CARD_PART[] bigCard = new BIG_CARD_PART[5];
    public int mCnt;
    public int throwHand_tick;
    public int throwHand_cur_x;
    public int throwHand_cur_y;
	public stVector2 throwHand_vec2 = new stVector2();
	private stVector2 staticVec2 = new stVector2();

    public BIG_CARD(){
        for(int i=0;i<5;i++){
            bigCard[i] = new BIG_CARD_PART();
        }
    }

    public void init(){
        for(int i=0;i<5;i++){
            bigCard[i].mDelete=0;
        }
        mCnt=0;
    }

    /**
     * Removing a card shifts the later cards down one slot, so their order is kept. When one or no
     * card remains, the list is emptied whatever idx is.
     */
    public void DeleteCard(int idx){
        if(mCnt<=1){
            mCnt=0;
            return;
        }

        for(int i=idx;i<(mCnt-1);i++){
            bigCard[i].copy(bigCard[i+1]);
        }

        mCnt--;
    }

    public void SetCard(
            int mCur_x,
            int mCur_y,
            int mCard_index,
            int mTemp,
            int mBackLay_index,
            int mDest_x,
            int mDest_y,
            int mEffectKind,
            int mUser,
            int mStartFlg,
            int param0,
            int param1,
            int param2){
        int i=0;
        for(i=0;i<mCnt;i++){
            if(bigCard[i].mDelete==1){
                DeleteCard(i);
                // The next card has moved into slot i, so i is checked again.
                i-=1;
            }
        }

        // When all five slots are live, the new card is dropped without any signal.
        if(mCnt>=5) return;

        bigCard[mCnt].mDest_x=mDest_x;
        bigCard[mCnt].mDest_y=mDest_y;
        bigCard[mCnt].mCard_index=mCard_index;
        bigCard[mCnt].mEffect=mEffectKind;
        bigCard[mCnt].mCur_x=mCur_x;
        bigCard[mCnt].mStart_x=mCur_x;
        bigCard[mCnt].mCur_y=mCur_y;
        bigCard[mCnt].mStart_y=mCur_y;
        bigCard[mCnt].mBackLay_index=mBackLay_index;
        bigCard[mCnt].mCount=0;
        bigCard[mCnt].mDelete=0;
        bigCard[mCnt].mTemp=mTemp;
        bigCard[mCnt].mCnt_index=mCnt;
        bigCard[mCnt].mUser=mUser;
        bigCard[mCnt].mStartFlg=mStartFlg;
        bigCard[mCnt].mScaleTick=0;
        // The default length applies when none of the effect bits below is set. If the speed table
        // gives 2, that is 8+3*2=14 frames.
        bigCard[mCnt].mMaxTick=8+(3*cons.gameSpeedDownRate[Applet.refreshIndex]);
        bigCard[mCnt].mCurScale=110;

        bigCard[mCnt].param[0] = param0;
        bigCard[mCnt].param[1] = param1;
        bigCard[mCnt].param[2] = param2;

        // the first matching effect bit decides the move duration
        if((mEffectKind & 1)!=0){
            // For example, effect 2 with a table value of 2 gives 4+2*2=8 frames.
            bigCard[mCnt].mMaxTick=8+(2*cons.gameSpeedDownRate[Applet.refreshIndex]);
        }else if((mEffectKind & 2)!=0){
            bigCard[mCnt].mMaxTick=4+(2*cons.gameSpeedDownRate[Applet.refreshIndex]);
        }else if((mEffectKind & 4)!=0){
            bigCard[mCnt].mMaxTick=8+(2*cons.gameSpeedDownRate[Applet.refreshIndex]);
        }else if((mEffectKind & 8)!=0){
            bigCard[mCnt].mMaxTick=8;
        }else if((mEffectKind & 0x10)!=0){
            bigCard[mCnt].mMaxTick=6;
        }else if((mEffectKind & 0x20)!=0){
            bigCard[mCnt].mMaxTick=8+(2*cons.gameSpeedDownRate[Applet.refreshIndex]);
        }


        // card sheet: 13 cards per row, each 106x155
        bigCard[mCnt].imgSrc_x = (mTemp%13)*106;
        bigCard[mCnt].imgSrc_y = (mTemp/13)*155;
        bigCard[mCnt].imgWidth = 106;
        bigCard[mCnt].imgHeight = 155;

        mCnt++;

        // A sound plays for every card unless effect bit 0x10 is set.
        if((mEffectKind&0x10)==0)	{
            Sound.SetEf(7, 1);
        }
    }

    public void StartAni(int cnt){
        if(cnt>=mCnt) return;
        // Starts the card one frame along its path; Update advances mCount whether or not this was
        // called.
        bigCard[cnt].mCount=1;
    }

    /**
     * Returns 1 for any card in the list, including ones marked deleted but not yet removed.
     */
    public int CheckTargetMoveIndex(int startFlg,int stackPlace){
        for(int i=0;i<mCnt;i++){
            if(bigCard[i].mStartFlg==startFlg &&
                    bigCard[i].mBackLay_index==stackPlace){
                return 1;
            }
        }

        return 0;
    }

    public int GetTargetPlaceCnt(int startFlg){
        int cnt=0;
        for(int i=0;i<mCnt;i++){
            if(bigCard[i].mStartFlg==startFlg){
                cnt++;
            }
        }

        return cnt;
    }

    /**
     * param is not read. Returns the index of the last card that arrived during this call, or -1
     * if none arrived or the list is empty.
     */
    public int Update(int param) {
        int i=0;
        if(mCnt==0) return -1;

        int found=-1;
        for(i=0;i<mCnt;i++){
            if(bigCard[i].mDelete==1){
                DeleteCard(i);
                i-=1;
                continue;
            }

            BIG_CARD_PART bigCardPart = bigCard[i];

            boolean isMoveEnd=false;
            if (bigCardPart.mCount >= bigCardPart.mMaxTick) {
                isMoveEnd = true;
                bigCardPart.mCur_x = bigCardPart.mDest_x;
                bigCardPart.mCur_y = bigCardPart.mDest_y;
                bigCardPart.mCurScale=100;
            }else{
                // The multiplication comes before the division, and integer division truncates.
                // With start 0, destination 100, mMaxTick 8 and mCount 4, the position is 50.
                bigCardPart.mCur_x = bigCardPart.mStart_x + (bigCardPart.mDest_x - bigCardPart.mStart_x) * bigCardPart.mCount/bigCardPart.mMaxTick;
                bigCardPart.mCur_y = bigCardPart.mStart_y + (bigCardPart.mDest_y - bigCardPart.mStart_y) * bigCardPart.mCount/bigCardPart.mMaxTick;
                int oneMove = 10;
                bigCardPart.mCurScale=100+oneMove;
            }

            if (!isMoveEnd) {
                bigCardPart.mCount += 1;
            }else{
                // A card reaches its destination after mMaxTick moving frames. Because Draw skips
                // marked cards, it is no longer drawn once this Update has marked it.
                bigCardPart.mDelete=1;
                found=i;
            }
        }

        return found;
    }

    public void Draw(int aniCnt){
        // Drawing from the last index down puts lower indices on top of higher ones.
        for(int i=mCnt-1;i>=0;i--){
            if(bigCard[i].mDelete==1) continue;

            BIG_CARD_PART bigCardPart = bigCard[i];
            Graph.DrawImageScalePart(Applet.imgPokerCard,
                    bigCardPart.mCur_x,
                    bigCardPart.mCur_y,
                    bigCardPart.imgWidth,
                    bigCardPart.imgHeight,
                    bigCardPart.imgSrc_x,
                    bigCardPart.imgSrc_y,
                    0, 0, 0,
                    bigCardPart.mCurScale,
                    bigCardPart.mCurScale, 1, 1, 0, 0, null
            );
        }
    }
}
