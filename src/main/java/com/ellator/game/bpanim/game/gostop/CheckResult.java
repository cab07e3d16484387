/*
 * Holds one player's five-card hand: card codes, index arrays that point into them, three counts,
 * a hand kind with a tick value, four value slots, a shape and a bit field. init resets the object
 * for reuse, copy duplicates another result, and the getters decode card codes through cardIndexs.
 */
package com.ellator.game.bpanim.game.gostop;

import com.ellator.game.bpanim.lib.ClbUtil;

public class CheckResult
{
	public int[] cards; // playerCards
	public int[] cardIndexs; // playerCardIndexs
	public int[] subCardIndexs; // playerCardIndexs내의...
	public int[] jocboCardIndexs; // subCards 내에서 쪽보 해당 카드...
	public int cardCnt;
	public int subCardCnt;
	public int jocboCardCnt;
	public int jockbo; // 족보 종류
	public int jockboTick; // 족보 틱값
	public int value;
	public int value_2;
	public int value_3;
	public int value_4;
	public int shape;
	public int checkBit;

	public CheckResult()
	{
		// All four arrays are fixed at five entries, and copy and the counting loops rely on that
		// length.
		cards = new int[5];
		jocboCardIndexs = new int[5];
		cardIndexs = new int[5];
		subCardIndexs = new int[5];
	}

	public void init()
	{
		// Only jockbo is reset to -1; every other scalar and every array entry goes back to zero.
		jockbo = -1;
		jockboTick = 0;
		cardCnt = 0;
		subCardCnt = 0;
		jocboCardCnt = 0;
		value = 0;
		value_2 = 0;
		value_3 = 0;
		value_4 = 0;
		shape = 0;
		checkBit = 0;

		ClbUtil.memset(cards, 0, 0, cards.length);
		ClbUtil.memset(cardIndexs, 0, 0, cardIndexs.length);
		ClbUtil.memset(subCardIndexs, 0, 0, subCardIndexs.length);
		ClbUtil.memset(jocboCardIndexs, 0, 0, jocboCardIndexs.length);

	}

	public int GetCardNumberByIndex(int cardIndex)
	{
		// The position is first mapped through cardIndexs, then the code is split as number = code
		// % 13 and shape = code / 13, so code 27 gives number 1 and shape 2.
		return (cards[cardIndexs[cardIndex]] % 13);
	}

	public int GetCardShapeByIndex(int cardIndex)
	{
		return (cards[cardIndexs[cardIndex]] / 13);
	}

	public int GetCardCntSameNumber(int cardNum)
	{
		int sameNumCnt = 0;
	
		// Always scans all five positions regardless of cardCnt, so after init every slot maps to
		// cards[0] and is counted.
		for (int k = 0; k < 5; k++)
		{
			if (GetCardNumberByIndex(k) == cardNum)
				sameNumCnt++;
		}	
		
		return sameNumCnt;
	}	

	public int GetCardCntSameShape(int cardShape)
	{
		int cnt = 0;

		for (int k = 0; k < 5; k++){
			if (GetCardShapeByIndex(k) == cardShape)
				cnt++;
		}
			
		return cnt;
	}
	
	public void copy(CheckResult src)
	{
		this.jockbo		= src.jockbo;
		this.jockboTick	= src.jockboTick;
		this.value		= src.value;
		this.value_2	= src.value_2;
		this.value_3	= src.value_3;
		this.value_4	= src.value_4;
		this.shape		= src.shape;
		this.checkBit	= src.checkBit;

		this.cardCnt		= src.cardCnt;
		this.subCardCnt		= src.subCardCnt;
		this.jocboCardCnt	= src.jocboCardCnt;

		// Copies as many entries as this object's arrays hold, five each, so the arrays in src
		// must be at least that long.
		System.arraycopy(src.cards, 0, this.cards, 0, cards.length);
		System.arraycopy(src.cardIndexs, 0, this.cardIndexs, 0, cardIndexs.length);
		System.arraycopy(src.subCardIndexs, 0, this.subCardIndexs, 0, subCardIndexs.length);
		System.arraycopy(src.jocboCardIndexs, 0, this.jocboCardIndexs, 0, jocboCardIndexs.length);
	}
}
