package com.ellator.game.bpanim.lib;

/**
 * 2D integer vector. Positions are plain pixels or cons.FIX fixed point, as the owner uses them.
 */
public class stVector2
{
	public int x;
	public int y;

	public void init()
	{
		x = y = 0;
	}

	public void copy(stVector2 v)
	{
		x = v.x;
		y = v.y;
	}
}
