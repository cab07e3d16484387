package com.ellator.game.bpanim.lib;

/**
 * Per-draw pixel operation handed to the Graph draw calls (null or kind 0 = plain copy).
 * value runs 0..Graph.ALPHA_MAX, color is 0xAARRGGBB.
 *   1 alpha          drawn at alpha value (a rect is filled with color at that alpha)
 *   2 additive       source added onto the screen at strength value (a rect adds color)
 *   3 tint           pixels moved toward color by value
 *   4 flash          color added onto the pixels by value (white flash, coloured glow)
 *   6 dimmed         greyed and darkened, drawn at alpha value
 */
public class PixelOp
{
	public int kind;
	public int value;
	public long color;

	public static void set(PixelOp op, int kind, int value, long color)
	{
		op.kind = kind;
		op.value = value;
		op.color = color;
	}
}
