package com.ellator.game.bpanim.lib;

import com.ellator.game.bpanim.cons;

/**
 * Integer math helpers. Sin/Cos are indexed by degree (0..359) and hold cons.FIX fixed point, so
 * Cos[0] == cons.FIX(1). Screen y grows downward: callers negate Sin for "up".
 */
public class ClbMath
{
	public static final int[] Sin = new int[360];
	public static final int[] Cos = new int[360];

	static
	{
		for(int i = 0; i < 360; i++)
		{
			Sin[i] = (int)Math.round(Math.sin(Math.toRadians(i)) * cons.FIX(1));
			Cos[i] = (int)Math.round(Math.cos(Math.toRadians(i)) * cons.FIX(1));
		}
	}

	public static int Distance2D(int x1, int y1, int x2, int y2)
	{
		long dx = x2 - x1, dy = y2 - y1;
		return (int)Math.sqrt((double)(dx * dx + dy * dy));
	}

	/** Scales v in place to length cons.FIX(1); a zero vector stays zero. */
	public static void NormalVector2D_fast(stVector2 v)
	{
		double len = Math.sqrt((double)v.x * v.x + (double)v.y * v.y);
		if(len == 0)
			return;
		v.x = (int)((double)v.x * cons.FIX(1) / len);
		v.y = (int)((double)v.y * cons.FIX(1) / len);
	}

	/** Inverse of (Cos[d], -Sin[d]): 0 = right, 90 = up, result 0..359. */
	public static int VectorToDegree(stVector2 v)
	{
		int d = (int)Math.round(Math.toDegrees(Math.atan2(-v.y, v.x)));
		return (d + 360) % 360;
	}
}
