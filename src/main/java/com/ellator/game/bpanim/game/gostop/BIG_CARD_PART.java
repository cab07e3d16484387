/*
 * Holds the state of one moving card for BIG_CARD: its path, frame count, scale, sheet rectangle
 * and three extra parameters. copy lets BIG_CARD move a card down a slot by overwriting every
 * field with the source's values.
 */
package com.ellator.game.bpanim.game.gostop;

import com.ellator.game.bpanim.lib.ClbUtil;

public class BIG_CARD_PART {
    public int mEffect;
    /**
     * Frame counter, running from 0 up to mMaxTick; it sets how far along the path the card is.
     */
    public int mCount;
    public int mMaxTick;
    public int mDest_x;
    public int mDest_y;
    public int mStart_x;
    public int mStart_y;
    public int mCur_x;
    public int mCur_y;
    public int mCard_index;
    public int mBackLay_index;
    /**
     * 1 means the card has arrived and is waiting to be removed.
     */
    public int mDelete;
    public int mCnt_index;
    public int mUser;
    public int mStartFlg;
    public int mScaleTick;
    /**
     * 110 while moving and 100 once arrived.
     */
    public int mCurScale;
    public int mTemp;
    public int imgSrc_x;
    public int imgSrc_y;
    public int imgWidth;
    public int imgHeight;
    public int mIndex;

    public int[] param = new int[3];

    public void copy(BIG_CARD_PART source){
        mCount=source.mCount;
        mMaxTick=source.mMaxTick;
        mStart_x=source.mStart_x;
        mStart_y=source.mStart_y;
        mDest_x=source.mDest_x;
        mDest_y=source.mDest_y;
        mCur_x=source.mCur_x;
        mCur_y=source.mCur_y;
        mCard_index=source.mCard_index;
        mBackLay_index=source.mBackLay_index;
        mEffect=source.mEffect;
        mDelete=source.mDelete;
        mCnt_index=source.mCnt_index;
        mUser=source.mUser;
        mStartFlg=source.mStartFlg;
        mScaleTick=source.mScaleTick;
        mTemp=source.mTemp;
        mCurScale=source.mCurScale;
        mIndex = source.mIndex;
        imgSrc_x = source.imgSrc_x;
        imgSrc_y = source.imgSrc_y;
        imgWidth = source.imgWidth;
        imgHeight = source.imgHeight;

        // The param entries are written into this object's own three-slot array.
        ClbUtil.memcpy(source.param, 0, param, 0, param.length);
    }
}
