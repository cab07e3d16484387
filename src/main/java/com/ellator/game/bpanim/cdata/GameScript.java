package com.ellator.game.bpanim.cdata;

/**
 * Script runner behind Applet.gameScript. While scriptMode > 0 a script owns the frame: it gets
 * every key, and the screens skip their own update. scriptMode 0 means no script is running; the
 * game ships no script, so nothing starts one.
 */
public class GameScript {
	public int scriptMode;

	/** A key ends the running script. */
	public void KeyProcess(int key)
	{
		if(key != 0)
			scriptMode = 0;
	}

	public void Run()
	{
	}

	public void Draw()
	{
	}
}
