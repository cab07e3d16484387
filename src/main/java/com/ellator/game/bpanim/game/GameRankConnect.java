/*
 * Formats ranking text for a GameRank whose menuTap picks category 0 (score) or 1 (star) and
 * indexes its rank_score, my_score and my_order arrays.
 */
package com.ellator.game.bpanim.game;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.cdata.GameRank;

public class GameRankConnect {
	public static final byte RANK_SCORE = 0;	
	public static final byte RANK_STAR = 1;	
	public static final byte RANK_MAXNUMBER = 2;	
	
	
	static String[]			rank_name			= { "ANIMAL", "STAR" };
	/**
	 * Any index outside 0..1 returns an empty string.
	 */
	public 	String GetRankCatName(int index)
	{
		if(index >= 0 && index < RANK_MAXNUMBER)
			return rank_name[index];
		return "";
	}
	//GetRankString //랭킹 값을 가지고 온다
	public String GetRankString(GameRank gr, int order)
	{
		// Both categories format the same way; any other menuTap gives "".
		switch(gr.menuTap)
		{
		case RANK_SCORE:
			return "" + Applet.ConvertNumberDotString(gr.rank_score[gr.menuTap][order]);
		case RANK_STAR:
			return "" + Applet.ConvertNumberDotString(gr.rank_score[gr.menuTap][order]);
		}
		return "";
	}
	/**
	 * Produces text like "3. (1200)" and leaves the value in the shared Applet.infoString.
	 */
	public String GetUserRankString(GameRank gr)
	{	
		switch(gr.menuTap)
		{
		case RANK_SCORE:
			Applet.infoString = "" + (gr.my_score[gr.menuTap]);
			break;
		case RANK_STAR:
			Applet.infoString = "" + (gr.my_score[gr.menuTap]);
			break;
		default:
			Applet.infoString = "";
		}
		return "" + gr.my_order[gr.menuTap] + ". (" + Applet.infoString + ")";
	}
}
