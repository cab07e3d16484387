package com.ellator.game.bpanim.canvas.data;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.TouchScreen;
import com.ellator.game.bpanim.cdata.Sound;
import com.ellator.game.bpanim.data.GiftBox;
import com.ellator.game.bpanim.data.M_Compensation;
import com.ellator.game.bpanim.game.LanguageGlobal;
import com.ellator.game.bpanim.lib.Graph;
import com.ellator.game.bpanim.social.NetRwData;

/*
 *  [View_MessageBox.java]
 *    - 메세지함 (screen 18): the gifts the server holds for this user
 *
 *	< 파라미터 설명 >
 *  - init(1): ask the server for the gift list on opening
 *
 *  Keys: 16 accept the gift of row paramStore, 13 accept all, 17 close.
 *  A gift is granted only when the server answers "ok" (NetRwData -> GiftBox.ApplyServerGiftBySeq).
 */
public class View_MessageBox
{
	public static final int STATE_START = 0;
	public static final int STATE_RUN   = 1;
	public static final int STATE_END   = 2;
	public int tick;
	public int state;

	public static String[] giftFromString;		// sender by event type (LanguageGlobal)

	public GiftBox gift = new GiftBox();

	public static final int LIST_SHOW_NUM = 6;	// rows shown; the rest follow as these are taken
	public static final int LIST_ROW_H    = 130;
	int listCnt;								// rows the buttons were laid out for

	public void init( int request )
	{
		if( request > 0 ) {
			Applet.netManager.netData.SetNetWork( NetRwData.WORK_GIFTLIST_REQUEST, 0, 0, 0, 0, 0 );
			Applet.netManager.netData.NetWorkStart();
		}
		ChangeState( STATE_START );
	}

	public void TouchSetting( int param, int param2 )
	{
		TouchScreen.initTouch();
		listCnt = Math.min( gift.giftListCnt, LIST_SHOW_NUM );
		final int list_y = Graph.lcd_ch - 540 + 200;
		for( int i=0; i<listCnt; i++ )
			TouchScreen.mButton[ TouchScreen.button_count++ ].SetButton( 16, Graph.lcd_cw+190, list_y+i*LIST_ROW_H, 200, 80, 1, 1, 0, i );
		if( listCnt > 0 )
			TouchScreen.mButton[ TouchScreen.button_count++ ].SetButton( 13, Graph.lcd_cw, Graph.lcd_ch - 540 + 1010, 280, 80, 1, 1, 0, 0 );
		TouchScreen.SetButton_Clr( Graph.lcd_cw+260, Graph.lcd_ch+470 );
	}

	public boolean TouchClick( int x, int y )
	{
		return false;
	}

	public void InputKey( int key )
	{
		if( key == 0 ) return;
		if( tick < 5 ) return;

		if( state == STATE_RUN )
		{
			if( Applet.KeyPressCheck( 17 ) ) {
				TouchScreen.DeleteClrBtn();
				ChangeState( STATE_END );
				Sound.SetEf( 0, 0 );
			}
			else if( Applet.KeyPressCheck( 16 ) ) {
				int index = TouchScreen.paramStore;
				if( index >= 0 && index < gift.giftListCnt ) {
					Applet.ChangeMoveTick( -5, 16, index );
					Accept( NetRwData.WORK_GIFTLIST_ACCEPT, index );
					Applet.netManager.netData.NetWorkStart();
				}
			}
			else if( Applet.KeyPressCheck( 13 ) ) {
				Applet.ChangeMoveTick( -5, 13 );
				// One accept job per gift, each granted by its own "ok"; the queue holds at most 9 jobs,
				// the rest wait for the next press.
				int cnt = Math.min( gift.giftListCnt, NetRwData.WORK_STACK_MAXNUM - 1 - Applet.netManager.netData.GetWorkCount() );
				for( int i=0; i<cnt; i++ )
					Accept( NetRwData.WORK_GIFTALL_ACCEPT, i );
				Applet.netManager.netData.NetWorkStart();
			}
		}
		Applet.KeyPressReset();
	}

	// The seq goes in the fifth numeric argument (workParam_4), where NetRwData reads it.
	void Accept( int work, int index )
	{
		Applet.netManager.netData.SetNetWork( work, 0, 0, 0, gift.giftData[ index ].seq, 0 );
	}

	public int Update()
	{
		tick++;
		switch( state )
		{
		case STATE_START :
			if( tick > 15 )
				ChangeState( STATE_RUN );
			break;
		case STATE_RUN :
			// The network thread changes the list; the row buttons follow it.
			if( listCnt != Math.min( gift.giftListCnt, LIST_SHOW_NUM ) )
				Applet.TouchSetting( 0, 0 );
			break;
		case STATE_END :
			if( tick > 15 )
				return 1;
			break;
		}
		return 0;
	}

	public void ChangeState( int e )
	{
		state = e;
		tick  = 0;
		if( state == STATE_RUN )
			Applet.TouchSetting( 0, 0 );
	}

	public void Paint()
	{
		int off_x = Graph.lcd_cw;
		int off_y = Graph.lcd_ch - 540;

		if( state == STATE_START )
			off_x += Applet.PopupMoveTick( 75, 15, tick, 1 );
		else if( state == STATE_END )
			off_x += Applet.PopupMoveTick( 75, 15, tick, 2 );

		Applet.DrawWoodCommonPopup( off_x, off_y, 1070, 1, 0, 1 );	// with its close button at +260, +1010
		Applet.DrawTitleBandString( off_x, off_y + 50, 1, LanguageGlobal.STR_SRC_ETC[ LanguageGlobal.STR_ETC_MESSAGE_BOX ] + " (" + gift.giftListCnt + ")" );

		int cnt = Math.min( gift.giftListCnt, LIST_SHOW_NUM );
		if( cnt == 0 )
			Applet.DrawOutlineString( off_x, off_y + 500, 1, 1, -1L, -16777216L, LanguageGlobal.STR_SRC_WORD[ LanguageGlobal.STR_WORD_NOTING ], 2 );

		for( int i=0; i<cnt; i++ )
		{
			GiftBox.GiftData data = gift.giftData[ i ];
			int rowY = off_y + 200 + i*LIST_ROW_H;
			Applet.DrawWoodCommonListBar( off_x, rowY, LIST_ROW_H-10, 1, 1 );
			Applet.DrawCompensationIcon( off_x-230, rowY, data.kind, data.index, data.cnt );

			// sender, then what the gift is
			Applet.DrawOutlineString( off_x-160, rowY-22, 0, 1, -1L, -16777216L, giftFromString[ data.eventType ], 1 );
			Applet.DrawOutlineString( off_x-160, rowY+22, 0, 1, -256L, -16777216L, M_Compensation.ToString( data.kind, data.index, data.cnt, 0 ), 1 );

			Applet.DrawBtnCommString( off_x+190, rowY, 3, LanguageGlobal.STR_SRC_ETC[ LanguageGlobal.STR_ETC_RECEIVE ], 16, i, 0 );
		}

		// accept all
		if( cnt > 0 )
			Applet.DrawBtnCommString( off_x, off_y+1010, 1, LanguageGlobal.STR_SRC_ETC[ LanguageGlobal.STR_ETC_RECEIVE ] + " x" + gift.giftListCnt, 13, 0, 0 );
	}
}
