package com.ellator.game.bpanim.lib;

/**
 * Base of the screen canvases (Canvas_Menu, Canvas_Popup, Canvas_Game). Applet keeps the screen
 * stack and calls, on the canvas of the top entry only, inputProcess and update each frame and
 * the touch methods on input; paint runs for every entry, bottom-up.
 * runState: 0 idle, 1 opening fade, 2 closing fade (Applet applies a posted change once
 * runState_tick passes pageFadeTick). Applet zeroes tick on every screen change.
 */
public class ClbCanvas
{
	public int screenId;
	public int runState;
	public int runState_tick;
	public int tick;
	public int pageFadeTick = 8;

	/** true while the canvas takes drags (false during a fade) */
	public boolean TouchDrag(int x, int y)		{ return 2 != runState && 1 != runState; }
	/** true when a press may hit the registered buttons (false during a fade) */
	public boolean TouchClick(int x, int y)		{ return 2 != runState && 1 != runState; }
	public boolean TouchRelease(int x, int y)	{ return true; }
	/** (button index, button id) -> the key delivered for that button */
	public int CheckButton(int buttonIndex, int buttonId)		{ return buttonId; }
	/** rebuilds the buttons of the current screen */
	public void TouchSetting(int x, int y)		{ }
	public boolean inputProcess()				{ return false; }
	public void update()						{ }
	public void paint(CanvasData data)			{ }

	/** 10000 frees the resources of the screen being left; any other id opens that screen. */
	public boolean screenChange(int ScreenID, int changeImage, int extra)	{ return true; }

	public void changeRunState(int state)
	{
		runState = state;
		runState_tick = 0;
	}

	public boolean freeResource(int screenId, int id2)	{ return true; }
	public boolean loadResource(int screenId, int id2)	{ return true; }
	public boolean delete_this()						{ return true; }
	public boolean handleEvent(int param)				{ return true; }
}
