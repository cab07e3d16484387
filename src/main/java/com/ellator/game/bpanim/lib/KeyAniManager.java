package com.ellator.game.bpanim.lib;

/**
 * Paints animation containers (see AniContainer for the wraps).
 */
public class KeyAniManager
{
	static final PixelOp tempOp = new PixelOp();

	/**
	 * Paints the current wrap of ani at tick, anchored at (x, y) by the container's anchor, turned by
	 * rot degrees, scaled scaleX/scaleY percent, mirrored by flip (as Graph), under op; alpha > 0 draws
	 * it at that alpha instead. Returns 1 when the wrap does not loop and tick has reached its length
	 * (the last frame is still shown), else 0.
	 */
	public static int Paint_OP_Container_Ani(AniContainer ani, int tick, int x, int y, int rot, int scaleX, int scaleY, int alpha, int flip, PixelOp op)
	{
		if(ani == null || ani.wrapList_mid2 == null)
			return 1;
		int[] w = ani.CurWrap();
		int len = w[AniContainer.W_LENGTH];
		int end = 0;
		if(w[AniContainer.W_LOOP] != 0)
			tick = Math.floorMod(tick, len);
		else if(tick >= len)
		{
			tick = len - 1;
			end = 1;
		}
		if(tick < 0)
			tick = 0;
		if(alpha > 0)
			PixelOp.set(op = tempOp, 1, alpha, 0xff000000L);
		int frame = w[AniContainer.W_STEP] > 0 ? tick / w[AniContainer.W_STEP] : 0;
		Graph.DrawImageRotateZoom(ani.CurImage(), x, y, frame, w[AniContainer.W_SUB], 0, scaleX, scaleY,
				ani.anchorX, ani.anchorY, rot, flip, 0, op);
		return end;
	}

	/** Same, with the pixel operation given as its kind, value and colour. */
	public static int Paint_OP_Container_Ani(AniContainer ani, int tick, int x, int y, int rot, int scaleX, int scaleY, int alpha, int flip, int opKind, int opValue, long opColor)
	{
		PixelOp.set(tempOp, opKind, opValue, opColor);
		return Paint_OP_Container_Ani(ani, tick, x, y, rot, scaleX, scaleY, alpha, flip, tempOp);
	}
}
