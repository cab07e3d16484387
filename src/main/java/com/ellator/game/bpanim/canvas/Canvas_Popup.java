package com.ellator.game.bpanim.canvas;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.TouchScreen;
import com.ellator.game.bpanim.cons;
import com.ellator.game.bpanim.game.Game_Popup;
import com.ellator.game.bpanim.lib.CanvasData;
import com.ellator.game.bpanim.lib.ClbCanvas;
import com.ellator.game.bpanim.lib.ClbTextData;
import com.ellator.game.bpanim.lib.Graph;
import com.ellator.game.bpanim.lib.PixelOp;

/**
 * The popups over any screen: 40 asks yes/no, 41 tells a notice. warnKind (the extra of the
 * screen change) picks the text and what confirm does; Game_Popup handles input and drawing.
 * Both open and close with the page fade and then return to the screen beneath.
 */
public class Canvas_Popup extends ClbCanvas
{
	public static final int TEXT_W = 500;

	public int warnKind;
	public int menuSelect;
	public int title_kind = 8;
	public String popupString;

	@Override
	public boolean screenChange(int ScreenID, int changeImage, int extra)
	{
		if( 10000 == ScreenID)
			return true;
		int prevScreenId = screenId;
		screenId = ScreenID;
		changeRunState( 1);
		warnKind = extra;
		menuSelect = 0;		// confirm; Game_Popup turns kinds 0 and 1 to cancel
		Game_Popup.screenChange( this, prevScreenId, warnKind);
		// Game_Popup.paint draws text index 1.
		ClbTextData.WordWrapingPage( popupString, TEXT_W, Graph.lcd_h, cons.TEXT_GAP_NORMAL, 1);
		return true;
	}

	/** Closes with the fade, then the screen beneath runs again. */
	public void changeNextScreenBack()
	{
		Applet.postScreenBack();
	}

	/** Closes with the fade, then screen id opens in the popup's place. */
	public void changeNextScreenPush(int id, int mode, int changeImage, int extra)
	{
		Applet.postScreenChange( id, mode, changeImage, extra);
	}

	@Override
	public void TouchSetting(int x, int y)
	{
		TouchScreen.initTouch();
		if( screenId == 40)
		{
			// The two buttons DrawPopupWarn draws under the box: confirm (16) and cancel (2).
			ClbTextData.SetTextIndex( 1);
			int by = Graph.lcd_ch + ((ClbTextData.GetParsingTextTotalLine() * cons.TEXT_GAP_NORMAL + 45) >> 1) + 70;
			ClbTextData.SetTextIndex( 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton( 16, Graph.lcd_cw - 150, by, 280, 120, 1, 1, 0, 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton( 2, Graph.lcd_cw + 150, by, 280, 120, 1, 1, 0, 0);
		}
		else
			TouchScreen.mButton[TouchScreen.button_count++].SetButton( 16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
	}

	@Override
	public int CheckButton(int buttonIndex, int buttonId)
	{
		// A touch on confirm confirms whichever choice the keys had picked.
		if( screenId == 40 && buttonId == 16)
			menuSelect = 0;
		return buttonId;
	}

	@Override
	public boolean inputProcess()
	{
		if( 0 == Applet.keyInput)
			return false;
		if( 0 != runState)
		{
			Applet.KeyPressReset();
			return true;
		}
		return Game_Popup.inputProcess( this);
	}

	@Override
	public void update()
	{
		tick++;
		runState_tick++;
		if( runState == 2 && runState_tick > pageFadeTick)
			Applet.updateChangeScreen();
		else if( runState == 1 && runState_tick > pageFadeTick)
		{
			runState = 0;
			Applet.TouchSetting( 0, 0);
		}
	}

	@Override
	public void paint(CanvasData data)
	{
		// The screen beneath is darkened like under the menu overlays.
		PixelOp.set( Applet.gPixelOp, 1, 160, -16777216L);
		Graph.FillRect_Ex( 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
		Game_Popup.paint( this);
	}
}
