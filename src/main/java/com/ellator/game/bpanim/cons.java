package com.ellator.game.bpanim;

import com.ellator.game.bpanim.lib.AniContainer;
import com.ellator.game.bpanim.lib.myImage;

/**
 * Shared constants and small helpers.
 */
public class cons
{
	/** line gap of wrapped text, in pixels */
	public static final int TEXT_GAP_NORMAL = 30;

	/** extra move ticks of the card animations, by Applet.refreshIndex (0 normal, 1 slow) */
	public static final int[] gameSpeedDownRate = { 0, 1 };

	/** record file of each save option 0..15 (Applet.SaveFile/LoadFile) */
	public static final String[] saveFileName = {
		"bp_option", "bp_gamedata", "bp_chiper", "bp_hero", "bp_chara", "bp_works", "bp_save6", "bp_save7",
		"bp_save8", "bp_user", "bp_purchase", "bp_stepquest", "bp_dayquest", "bp_adgame", "bp_slot", "bp_game" };

	/** top-left corner computed by Graph.MoveAnchor */
	public static int wrapInt_x, wrapInt_y;

	// 16.16 fixed point
	public static int FIX(int v)				{ return v << 16; }
	public static int UNFIX(int v)				{ return v >> 16; }
	public static int FIXMULT(int a, int b)		{ return (int)(((long)a * b) >> 16); }

	public static int ABS(int v)				{ return v < 0 ? -v : v; }
	public static long ABS(long v)				{ return v < 0 ? -v : v; }

	public static int BIT_CHECK(int v, int bit)	{ return (v >> bit) & 1; }

	/** Frees the image; the caller nulls its reference. */
	public static void SAFE_DELETE_IMAGE(myImage img)
	{
		if(img != null)
			img.Free();
	}

	/** Frees the container; the caller nulls its reference. */
	public static void SAFE_DELETE_ANICONTAINER(AniContainer ani)
	{
		if(ani != null)
			ani.Free();
	}
}
