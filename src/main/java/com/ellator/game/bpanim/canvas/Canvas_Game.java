package com.ellator.game.bpanim.canvas;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.game.GameMain;
import com.ellator.game.bpanim.lib.CanvasData;
import com.ellator.game.bpanim.lib.ClbCanvas;
import com.ellator.game.bpanim.lib.Graph;
import com.ellator.game.bpanim.lib.PixelOp;

/**
 * The game screen (50): hands each frame, the input and the touch setting to GameMain. When the
 * game ends (GameMain.Update returns 2) it goes back to the main menu.
 */
public class Canvas_Game extends ClbCanvas
{
	@Override
	public boolean screenChange(int ScreenID, int changeImage, int extra)
	{
		if( 10000 == ScreenID)
			return freeResource( screenId, 0);
		screenId = ScreenID;
		changeRunState( 1);
		// extra is the game kind.
		GameMain.initialize( extra);
		loadResource( screenId, extra);
		return true;
	}

	@Override
	public boolean loadResource(int screenId, int id2)
	{
		return GameMain.LoadResource( 0);
	}

	@Override
	public boolean freeResource(int screenId, int id2)
	{
		return GameMain.FreeResource( 0);
	}

	@Override
	public void TouchSetting(int x, int y)
	{
		GameMain.SetTouch( 0, 0);
	}

	@Override
	public boolean TouchDrag(int x, int y)		{ return GameMain.TouchDrag( x, y);		}
	@Override
	public boolean TouchClick(int x, int y)		{ return GameMain.TouchClick( x, y);	}
	@Override
	public boolean TouchRelease(int x, int y)	{ return GameMain.TouchRelease( x, y);	}
	@Override
	public int CheckButton(int buttonIndex, int buttonId)		{ return GameMain.CheckButton( buttonIndex, buttonId);	}

	@Override
	public boolean inputProcess()
	{
		if( 0 == Applet.keyInput)
			return false;
		if( 2 != runState)
			GameMain.InputKey( Applet.keyInput);
		Applet.KeyPressReset();
		return true;
	}

	@Override
	public void update()
	{
		tick++;
		runState_tick++;
		if( runState == 2)
		{
			if( runState_tick > pageFadeTick)
				Applet.updateChangeScreen();
			return;
		}
		if( runState == 1 && runState_tick > pageFadeTick)
			runState = 0;
		// 2: the game has ended; back to the main menu, where the next day is open.
		if( GameMain.Update() == 2)
		{
			Applet.popCanvasStackAll();
			Applet.postScreenChange( 4, 0, 1, 0);
		}
	}

	@Override
	public void paint(CanvasData data)
	{
		GameMain.Paint();
		// page fade
		if( runState == 1 && runState_tick <= pageFadeTick)
			PixelOp.set( Applet.gPixelOp, 1, Graph.ALPHA_MAX - (Graph.ALPHA_MAX / pageFadeTick) * runState_tick, -16777216L);
		else if( runState == 2)
			PixelOp.set( Applet.gPixelOp, 1, (runState_tick > pageFadeTick) ? Graph.ALPHA_MAX : (Graph.ALPHA_MAX / pageFadeTick) * runState_tick, -16777216L);
		else
			return;
		Graph.FillRect_Ex( 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
	}
}
