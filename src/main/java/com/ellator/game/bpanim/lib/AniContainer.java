package com.ellator.game.bpanim.lib;

/**
 * An animation: a list of wraps (segments); the caller picks one with curWrapIndex (wrapped around
 * into the list) and plays it by a tick (its own or this.tick, stepped by Update).
 *
 * File ani/<id>.txt, plain text, '#' lines are comments:
 *   anchor <ax> <ay>                                     optional, default 1 1 (centre)
 *   wrap <imageId> <sub> <ticksPerFrame> <length> <loop>  one line per wrap, in index order
 * A wrap shows image <imageId>, sub-image <sub>, frame tick / ticksPerFrame (0 = frame 0 only).
 * It lasts <length> ticks; loop 1 repeats it, loop 0 holds its last frame and counts as ended
 * from tick <length> on (KeyAniManager.Paint_OP_Container_Ani returns 1).
 */
public class AniContainer
{
	public static final int W_IMAGE = 0, W_SUB = 1, W_STEP = 2, W_LENGTH = 3, W_LOOP = 4, W_MAX = 5;

	public int tick;
	public int curWrapIndex;
	public int anchorX = 1, anchorY = 1;
	/** the wraps, W_MAX values each; null once freed */
	public int[][] wrapList_mid2;
	/** image of each wrap */
	public myImage[] wrapImage;

	/** Steps tick by one: a looping wrap starts over, an ending one stops at its length. */
	public static void Update(AniContainer ani)
	{
		int[] w = ani.CurWrap();
		ani.tick++;
		if(ani.tick >= w[W_LENGTH])
			ani.tick = w[W_LOOP] != 0 ? 0 : w[W_LENGTH];
	}

	public int[] CurWrap()
	{
		return wrapList_mid2[Math.floorMod(curWrapIndex, wrapList_mid2.length)];
	}

	public myImage CurImage()
	{
		return wrapImage[Math.floorMod(curWrapIndex, wrapImage.length)];
	}

	public void Free()
	{
		if(wrapImage != null)
			for(myImage img : wrapImage)
				img.Free();
		wrapImage = null;
		wrapList_mid2 = null;
	}
}
