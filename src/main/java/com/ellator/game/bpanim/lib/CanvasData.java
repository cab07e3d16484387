package com.ellator.game.bpanim.lib;

/**
 * One entry of Applet's screen stack: the screen id and the canvas that runs it. While the entry
 * lies beneath another one its canvas may serve the screen on top (one Canvas_Menu serves every
 * menu id), so the canvas state of this screen is kept here and put back for painting and when
 * the entry becomes the top again.
 */
public class CanvasData
{
	public int id;
	public ClbCanvas canvas;
	public int runState;
	public int runState_tick;
	public int tick;

	public void set(int id, ClbCanvas canvas)
	{
		this.id = id;
		this.canvas = canvas;
	}

	/** keeps the canvas state of this screen */
	public void store()
	{
		runState = canvas.runState;
		runState_tick = canvas.runState_tick;
		tick = canvas.tick;
	}

	/** puts the kept state back into the canvas */
	public void restore()
	{
		canvas.screenId = id;
		canvas.runState = runState;
		canvas.runState_tick = runState_tick;
		canvas.tick = tick;
	}
}
