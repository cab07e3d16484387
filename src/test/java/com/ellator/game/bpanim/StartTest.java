package com.ellator.game.bpanim;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The start: mainActivity, run as the start command runs it, reaches the main menu (screen 4). */
@RunWith(AppRunner.class)
@Config(qualifiers = StartRunner.DISPLAY)
public class StartTest
{
	@Test
	public void reachesMainMenu() throws Exception
	{
		StartRunner.Start();
		StartRunner.ToMenu();
		assertEquals(4, Applet.getActiveCanvasId());
	}
}
