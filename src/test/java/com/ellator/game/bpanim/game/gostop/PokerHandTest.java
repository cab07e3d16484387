/*
 * Each test deals five cards into a new PockerPlayer through deal, which judges the hand and
 * leaves its result in checkResult. The first test checks the rank code there, 0 (high card) to 9
 * (royal flush). The second passes two results to PockerManager.CheckJockboWinner, which answers 1
 * when the first argument wins and 2 when the second does.
 */
package com.ellator.game.bpanim.game.gostop;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Hand ranks as PockerPlayer.CheckJockbo judges five dealt cards, and PockerManager's tie-break. */
public class PokerHandTest {

	/** suit 0..3, rank 0 = '2' .. 12 = 'A' */
	static int c(int suit, int rank) { return suit * 13 + rank; }

	/**
	 * The hand is judged once, after all cards are added, so checkResult covers the whole hand.
	 */
	static PockerPlayer deal(int... cards) {
		PockerPlayer p = new PockerPlayer(0);
		for(int card : cards)
			p.AddCard(card, 0, 4, 0);
		p.CheckJockbo(0);
		return p;
	}

	@Test
	public void eachRankFromHighCardToRoyalFlush() {
		assertEquals(0, deal(c(0,0), c(1,3), c(2,7), c(3,9), c(0,11)).checkResult.jockbo);
		assertEquals(1, deal(c(0,5), c(1,5), c(2,7), c(3,9), c(0,11)).checkResult.jockbo);
		assertEquals(2, deal(c(0,5), c(1,5), c(2,9), c(3,9), c(0,11)).checkResult.jockbo);
		assertEquals(3, deal(c(0,5), c(1,5), c(2,5), c(3,9), c(0,11)).checkResult.jockbo);
		assertEquals(4, deal(c(0,3), c(1,4), c(2,5), c(3,6), c(0,7)).checkResult.jockbo);
		// Ranks 12, 0, 1, 2, 3 are A-2-3-4-5, so the ace also counts low in a straight.
		assertEquals(4, deal(c(0,12), c(1,0), c(2,1), c(3,2), c(0,3)).checkResult.jockbo);
		assertEquals(5, deal(c(2,0), c(2,3), c(2,7), c(2,9), c(2,11)).checkResult.jockbo);
		// Three '7's (rank 5) and two 'J's (rank 9).
		assertEquals(6, deal(c(0,5), c(1,5), c(2,5), c(3,9), c(0,9)).checkResult.jockbo);
		assertEquals(7, deal(c(0,5), c(1,5), c(2,5), c(3,5), c(0,9)).checkResult.jockbo);
		assertEquals(8, deal(c(1,3), c(1,4), c(1,5), c(1,6), c(1,7)).checkResult.jockbo);
		assertEquals(9, deal(c(3,8), c(3,9), c(3,10), c(3,11), c(3,12)).checkResult.jockbo);
	}

	@Test
	public void higherRankWinsAndEqualRanksGoToTheHigherCards() {
		PockerManager manager = new PockerManager();
		PockerPlayer flush = deal(c(2,0), c(2,3), c(2,7), c(2,9), c(2,11));
		PockerPlayer straight = deal(c(0,3), c(1,4), c(2,5), c(3,6), c(0,7));
		// The flush wins from either argument position, so the answer follows the hand, not the
		// order.
		assertEquals(1, manager.CheckJockboWinner(flush.checkResult, straight.checkResult));
		assertEquals(2, manager.CheckJockboWinner(straight.checkResult, flush.checkResult));

		PockerPlayer kings = deal(c(0,11), c(1,11), c(2,2), c(3,4), c(0,6));
		PockerPlayer queens = deal(c(2,10), c(3,10), c(0,2), c(1,4), c(2,12));
		// Both hands are one pair, and the kings (rank 11) win even though the queens' hand holds
		// an ace.
		assertEquals(2, manager.CheckJockboWinner(queens.checkResult, kings.checkResult));

		PockerPlayer kingsAceKicker = deal(c(2,11), c(3,11), c(1,2), c(2,4), c(1,12));
		// The pairs of kings are equal, so the side cards decide: the ace (rank 12) beats the '8'
		// (rank 6).
		assertEquals(2, manager.CheckJockboWinner(kings.checkResult, kingsAceKicker.checkResult));
	}
}
