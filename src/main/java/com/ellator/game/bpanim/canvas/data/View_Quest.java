/*
 * Runs a quest popup with three tabs: daily quests, step quests and the TAB_ARCHIEVE list. init
 * picks the tab and enters STATE_START, whose ChangeState call loads imgInner. Update counts
 * ticks: it moves to STATE_RUN after 15 and, in STATE_END, frees the image and returns 1 after 15
 * more. TouchSetting rebuilds the buttons and the drag limits of touch area 1 for the current tab.
 * Paint offsets the popup by the tick while it opens or closes, then draws the content inside a
 * clip scrolled by area 1's drag offset.
 */
package com.ellator.game.bpanim.canvas.data;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.TouchScreen;
import com.ellator.game.bpanim.cdata.Sound;
import com.ellator.game.bpanim.cons;
import com.ellator.game.bpanim.data.CharacterManager;
import com.ellator.game.bpanim.data.GameWorks;
import com.ellator.game.bpanim.game.LanguageGlobal;
import com.ellator.game.bpanim.game.gostop.DayQuest;
import com.ellator.game.bpanim.game.gostop.StepQuest;
import com.ellator.game.bpanim.lib.ClbLoader;
import com.ellator.game.bpanim.lib.ClbTextData;
import com.ellator.game.bpanim.lib.ClbUtil;
import com.ellator.game.bpanim.lib.Graph;
import com.ellator.game.bpanim.lib.PixelOp;
import com.ellator.game.bpanim.lib.myImage;

/*
 *  [View_Quest.java]
 *    - 퀘스트보기
 *    
 *	< 파라미터 설명 >
 *  - 없음
 */

public class View_Quest 
{
	/**
	 * Update and Paint are driven by these states: STATE_START slides the popup in, STATE_RUN
	 * alone takes key input, and STATE_END slides it out and then frees the image.
	 */
	public static final int STATE_START = 0;
	public static final int STATE_RUN   = 1;
	public static final int STATE_END   = 2;
	public int runState;
	/**
	 * Counts Update calls since the last ChangeState, which resets it to 0; InputKey ignores keys
	 * below 5, and Update uses 15 as the length of each transition.
	 */
	public int tick;
	public int state;
	
	/**
	 * Created by Load when STATE_START is entered and released by Free when STATE_END finishes;
	 * Paint uses frames 3 to 5 for inactive tabs, 6 for the active one and 2 for gauge bars.
	 */
	public myImage imgInner;

	/**
	 * Selects the label in STR_SRC_QUEST and which Draw method Paint calls; init resets any
	 * out-of-range value to TAB_DAY_QUEST.
	 */
	public int tab;
	public static final int TAB_DAY_QUEST  = 0;
	public static final int TAB_STEP_QUEST = 1;
	public static final int TAB_ARCHIEVE   = 2;
	public static final int TAB_MAXNUM     = 3;
	
	/**
	 * When nonzero, DrawStepQuest places the list with this value instead of touch area 1's live
	 * drag offset; init sets it to 0, so the drag offset is used.
	 */
	public int store_step_list_pos_y;
	public int list_step_contents_height;
	/**
	 * lcd_ch-420 sits 120 px below the popup top, because Paint places that top at lcd_ch-540.
	 */
	public int list_step_start_y;
	
	/**
	 * Used the same way for the TAB_ARCHIEVE rows; their list starts at lcd_ch-290, which is 250
	 * px below the popup top.
	 */
	public int store_work_list_pos_y;
	public int list_work_contents_height;
	public int list_work_start_y;
	
	public void init()
	{
		// 탭 초기화
		if( tab < 0 || tab >= TAB_MAXNUM ) tab = TAB_DAY_QUEST;
		// ChangeTab rebuilds the touch buttons and drag limits for the chosen tab, and ChangeState
		// then resets tick and loads imgInner.
		ChangeTab( tab );
		ChangeState( STATE_START );
		Applet.works.init();
		
		// 리스트 위치
		list_step_contents_height = 465;
		list_step_start_y         = Graph.lcd_ch-420;
	
		list_work_contents_height = 250;
		list_work_start_y         = Graph.lcd_ch-290;
		
		store_step_list_pos_y = 0;
		store_work_list_pos_y = 0;
	}
	
	public void Load()
	{
		// The null check stops a second STATE_START from creating a new image while one is still
		// held.
		if( imgInner == null ) {
			imgInner = ClbLoader.CreateImage( 25, 0, 0 );
			ClbUtil.SystemGC();
		}
	}
	public void Free()
	{
		// The field is set to null so the next Load creates the image again.
		cons.SAFE_DELETE_IMAGE( imgInner ); imgInner = null;
		ClbUtil.SystemGC();
	}
	
	// 탭 변경
	public void ChangeTab( int e ) 
	{
		tab = e;
		// tab is assigned first because TouchSetting's switch reads it to set the drag limits.
		TouchSetting( 0, 0 );
	}
	
	// 터치버튼 설정..
	public void TouchSetting( int param, int param2 )
	{
		// Every button below is appended through button_count++ after this reset, so their order
		// is tab buttons, close button, then the resolve button on TAB_ARCHIEVE only.
		TouchScreen.initTouch();
		{
			// 탭버튼
			final int btn_start_x = Graph.lcd_cw - 200;
			// Each tab button is 200 px wide, starting at lcd_cw-200, so tab i sits at
			// lcd_cw-200+i*200, the same x that Paint draws it at once the popup stops moving; its
			// param i comes back as paramStore.
			final int btn_start_y = Graph.lcd_ch - 540 + 100;
			final int btn_width   = 200;
			final int btn_height  = 70;
			for( int i=0; i<TAB_MAXNUM; i++ )
				TouchScreen.mButton[ TouchScreen.button_count++ ].SetButton( 12, btn_start_x+i*btn_width, btn_start_y, btn_width, btn_height, 1, 2, 0, i );
			
			// 닫기버튼
			TouchScreen.SetButton_Clr( Graph.lcd_cw+260, Graph.lcd_ch+470 );	// 종료
			
			// 탭 바뀌었으니 터치영역은 다시 세팅해준다..
			// Area 0 is cleared so the previous screen's area there takes no press, and area 1
			// starts without the drag offset and limits of the tab before.
			TouchScreen.mTouchArea[0].init();
			TouchScreen.mTouchArea[1].init();
			// The drag rectangle, 630 by 834 at lcd_cw and off_y+110, is the same rectangle Paint
			// clips the tab content to.
			TouchScreen.mTouchArea[1].SetTouchDragArea( 1, 
														   Graph.lcd_cw, Graph.lcd_ch-540+110, 
														   630, 834, 
														   1, 
														   0, 
														   0, 0 );
			TouchScreen.dragTime = 50;
			TouchScreen.touchArea_count = 2;
			
			// TAB_DAY_QUEST keeps the limits from SetTouchDragArea unchanged.
			switch( tab ) {
				case TAB_DAY_QUEST : 
					break;
				case TAB_STEP_QUEST : 
					{
						int stepLevel = Applet.stepQuest.GetStepLevel();	// 0 이면 아직 없을때.. >0 이면 그레벨의 퀘스트가 시작될때
						if( stepLevel > 0 ) {
							// 최대크기를 넘기지 않게 설정해준다. 마지막 미션이라는 박스까지만..
							// 시작은 -( (stepLevel-1)*list_step_contents_height );
							// 끝은 .. 0
							
							final int level_bar_height = 150;
							// For stepLevel 3, last_y = 150 + 2*465 = 1080, so the list can scroll
							// from -1080 to 0.
							final int last_y = level_bar_height + ( (stepLevel-1)*list_step_contents_height );
							TouchScreen.mTouchArea[1].minmax_height.x = -last_y;
							TouchScreen.mTouchArea[1].minmax_height.y = 0;
							
							// Both the drag state and the offset that the Draw methods read start
							// at the lower limit, so the list opens scrolled to the bottom, where
							// the level in progress is drawn.
							TouchScreen.mTouchArea[1].curDrag.y = TouchScreen.mTouchArea[1].minmax_height.x;
							TouchScreen.mTouchArea[1].touchDragMove.y = TouchScreen.mTouchArea[1].minmax_height.x;
						}
					}
					break;
					
				default : // TAB_ARCHIEVE
					// 위에서 부터.. 밑으로 쌓인놈들이 안 넘어가게 한다.										
					{
						// Scroll range for the TAB_ARCHIEVE list is -1800 to 0.
						final int last_y = 1800;
						final int top_y  = 0; 
						
						TouchScreen.mTouchArea[1].minmax_height.x = -( last_y );
						TouchScreen.mTouchArea[1].minmax_height.y = top_y;
						
						// 해결버튼
						TouchScreen.mButton[TouchScreen.button_count++].SetButton( 13, Graph.lcd_cw, Graph.lcd_ch - 540 + 1010, 280, 70, 1, 1, 0, 0 );
					}
					break;
			}
		}
	}

	public boolean TouchClick( int x, int y ) {
		int param = TouchScreen.touchArea_value;
		
		return false;
	}
	
	public void InputKey( int key )
	{
		// Key 0 means no input; the tick check drops presses made in the first 5 ticks after any
		// state change.
		if( key == 0 ) return;
		
		if( tick < 5 ) return;
		
		if( state == STATE_RUN )
		{
			// Key 17 removes the close button and enters STATE_END, which Update completes 15
			// ticks later.
			if( Applet.KeyPressCheck( 17 ) ) {
				// 현재 캔버스 종료다.
				TouchScreen.DeleteClrBtn();
				ChangeState( STATE_END );
				Sound.SetEf( 0, 0 );
			}
			else if( Applet.KeyPressCheck( 12 ) ) {
				// Pressing the tab already shown does nothing, so the touch setup and drag
				// position are kept.
				if( tab != TouchScreen.paramStore ) {
					Applet.ChangeMoveTick( -5, 12, TouchScreen.paramStore, true );
					ChangeTab( TouchScreen.paramStore );
				}
			}
			else if( Applet.KeyPressCheck( 13 ) ) {
				if( tab == TAB_ARCHIEVE ) {
					Applet.ChangeMoveTick( -5, 13 );
					Applet.RequestWorks();
				}								
			}
		}		
		// Reached for every nonzero key once tick is 5 or more, even outside STATE_RUN, so a press
		// is not handled twice.
		Applet.KeyPressReset();
	}
	
	/**
	 * tick is incremented first, so the state changes on the 16th Update after ChangeState; the
	 * method returns 1 only on that frame in STATE_END, after the image is freed, and 0 otherwise.
	 */
	public int Update()
	{
		tick++;
		
		switch( state )
		{
		case STATE_START :
			if( tick > 15 )
				ChangeState( STATE_RUN );
		break;
		
		case STATE_END   :
			if( tick > 15 ) {
				Free();
				return 1;
			}
		break;
		}
		
		return 0;
	}
	
	public void ChangeState( int e )
	{
		state = e;
		tick  = 0;
		switch( state ) 
		{
		case STATE_START : Load();			break;
		// Entering STATE_RUN calls Applet's TouchSetting, not this class's method; the tab buttons
		// were already set by ChangeTab.
		case STATE_RUN   : Applet.TouchSetting( 0, 0 );	break;
		}
	}
	
	public void Paint()
	{
		// off_y is the popup's top edge, 540 px above lcd_ch.
		int off_x = Graph.lcd_cw;
		int off_y = Graph.lcd_ch - 540;
		
		// 열기/닫기 중에는 팝업을 이동시킨다.
		if( state == STATE_START )
			off_x += Applet.PopupMoveTick( 75, 15, tick, 1 );
		else if( state == STATE_END )
			off_x += Applet.PopupMoveTick( 75, 15, tick, 2 );
		
		final int popupHeight = 1070;
		
		// 팝업 깔판
		Applet.DrawWoodCommonPopup( off_x, off_y, popupHeight, 1, 0, 1 );
		
		// 탭
		{
			// 비활성화 탭부터 그려주고..
			final int tab_width = 200;
			// Inactive tabs are drawn first so the active one, with frame 6, is drawn over them;
			// its label is 5 px higher.
			for( int i=0; i<TAB_MAXNUM; i++ ) 
			{
				if( i != tab ) {
					Graph.DrawImage( imgInner, off_x-200+i*tab_width, off_y+100, 3+i, 0, 0, 1, 2, 0, null );

					Applet.DrawOutlineString( off_x-200+i*tab_width, off_y+75, 1, 1, -1, -10347000L, LanguageGlobal.STR_SRC_QUEST[i], 1, 4 );
				}
			}
			// 활성화 탭 그려줌..
			{
				Graph.DrawImage( imgInner, off_x-200+tab*tab_width, off_y+100, 6, 0, 0, 1, 2, 0, null );
				
				Applet.DrawOutlineString( off_x-200+tab*tab_width, off_y+70, 1, 1, -1, -10347000L, LanguageGlobal.STR_SRC_QUEST[tab], 1, 4 );
			}
		}
	
		final int st_x = 630;
		final int st_y = 834;
		// Rows scrolled outside the 630 by 834 window are cut off; ResetClip is called after the
		// tab's draw method returns.
		Graph.SetClip( off_x, off_y+110, st_x, st_y, 1, 0 );
		{
			if( tab == TAB_DAY_QUEST )		// 일일임무
				DrawDayQuest( off_x, off_y );
			else if( tab == TAB_STEP_QUEST )	// 단계 임무
				DrawStepQuest( off_x, off_y );
			else							// 업적
				DrawWorks( off_x, off_y );
		}
		Graph.ResetClip();
	}
	
	public void DrawDayQuest( final int off_x, final int off_y )
	{
		// Three missions are shown, read from quest[0] to quest[2].
		final int mission_size = 3;			// 임무의 수는 3개다.
		final int comp_boxSize = 120;

		final int top_y = 150;
		
		int size_temp = 494 + 250;
		Applet.DrawRoundTextRectHorz( off_x, off_y + size_temp, 440, 1, 1, null );
		{
			// With field 3 at 14 and field 4 at 25 this gives 9 and 35; when the hour part is 0 it
			// is left out and only minutes are shown.
			int left_hour   = 23 - ClbUtil.GetCurrentDayTime( 3 );
			int left_minute = 60 - ClbUtil.GetCurrentDayTime( 4 );
			
			Applet.tempString = "$w" + LanguageGlobal.STR_SRC_ETC_2[28] + ": $y";
			if( left_hour > 0 ) Applet.tempString += ( left_hour + LanguageGlobal.STR_SRC_WORD[16] );
			Applet.tempString += ( left_minute + LanguageGlobal.STR_SRC_WORD[17] );
			
			ClbTextData.DrawString(Applet.tempString, off_x, off_y + size_temp + 2, 1, 1, 0, -1, 0);						
		}
		// The second text bar is drawn 58 px below the timer bar.
		size_temp += 58;
		
		Applet.DrawRoundTextRectHorz( off_x, off_y + size_temp, 440, 1, 1, null );
		Applet.DrawOutlineString( off_x, off_y + size_temp+4, 1, 1, -1, 0xff000000, LanguageGlobal.STR_SRC_ETC_3[26], 1, 3 );
															
		// 퀘스트 표시창
		Graph.DrawImage( imgInner, off_x, off_y+top_y, 0, 0, 0, 1, 0, 0, null );
		
		// 하단 라인그리기
		int ytemp = off_y + top_y + 40;
		
		// 성공횟수도 같은 위치에 적어줌.
		int drawTmy = ytemp;
		
		PixelOp.set( Applet.gPixelOp, 1, 150, 0xff000000 );
		Applet.DrawRoundTextRectHorz( off_x, ytemp, 500, 1, 1, Applet.gPixelOp );
		
		for( int i=0; i<mission_size; i++ )
		{
			// Mission boxes are 120 px apart, the first 280 px below the popup top.
			int boxY = off_y + top_y + 130 + i*comp_boxSize;
			
			int id = Applet.dayQuest.quest[i].GetKind();	// 일일임무이수
			// Each level holds 8 kinds. For example, level 2, kind 3 is index 19, whose reward
			// triple is dayQuest_comp[57..59]. Entries whose index reaches dayQuest_goal.length
			// are skipped.
			int index = Applet.dayQuest.quest[i].GetLevel() * 8 + id;
			if( index >= DayQuest.dayQuest_goal.length ) continue;
			int goalcnt = DayQuest.dayQuest_goal[ index ];
			int curcnt = Applet.dayQuest.quest[i].GetCurCnt();
			
			// 보상 표시임다..
			Applet.DrawCompensationIcon( off_x-173, boxY + 2, DayQuest.dayQuest_comp[ index*3 + 0 ]
														  , DayQuest.dayQuest_comp[ index*3 + 1 ]
														  , DayQuest.dayQuest_comp[ index*3 + 2 ]);
			// 완료이미지
			if( Applet.dayQuest.quest[i].GetSuccess() > 0 )				
				Graph.DrawImage( Applet.imgFinishIcon, off_x-238, boxY-22, 0, 0, 0, 1, 1, 0, null );
						
			// 스코어 가이지바
			final int st_x = 313;
			// The gauge is skipped at zero progress, leaving the empty box from the background
			// image.
			if( curcnt > 0 )
				Applet.Draw3DivGageBar( off_x-85, boxY+23, imgInner, 2, curcnt, goalcnt, st_x, 5, 5, 5 );
			
			// 퀘스트 정보 표시..
			Applet.tempString = String.format( CharacterManager.QUEST_MISSION[ id ], goalcnt );
			// Appends the progress as "(cur/goal)" after the formatted mission text.
			Applet.tempString += ( " $s(" + curcnt + "/" + goalcnt + ")" );

			ClbTextData.BeginOutlineText( 0, 0xff462a05, 2 );
			Graph.SetColor( 0xffffffff );
			ClbTextData.DrawString( Applet.tempString, off_x+70, boxY-20, 1, 1, 0, -1, 0 );
			ClbTextData.EndOutlineText();
		}
		
		// 성공임무횟수 (일일임무)
		Applet.tempString = LanguageGlobal.STR_INGAME[18] + ": " + Applet.dayQuest.GetSuccessCnt() + LanguageGlobal.STR_SRC_WORD[9];
		// Drawn at drawTmy, the y of the dark bar drawn at ytemp, so the success count sits on
		// that bar.
		Applet.DrawOutlineString( off_x, drawTmy, 1, 1, 0xffffffff, 0xff000000, Applet.tempString, 1 );
	
	}
	
	////////////////////////////////////////////////////////////////////////////////////////////
	// 단계 임무 그린다.
	public void DrawStepQuest( final int off_x, final int off_y )
	{
		final int mission_size = 3;				// 임무의 수는 3개다.
		final int comp_boxSize = 120;
		
		int stepLevel = Applet.stepQuest.GetStepLevel();	// 0 이면 아직 없을때.. >0 이면 그레벨의 퀘스트가 시작될때
		
		int px = off_x;
		// The stored position overrides the drag only when nonzero; otherwise the list follows
		// touch area 1.
		int py = ( store_step_list_pos_y == 0 )?( list_step_start_y + TouchScreen.mTouchArea[1].touchDragMove.y ) : ( list_step_start_y + store_step_list_pos_y );
		
		// Completed levels are drawn, then the level in progress, and the loop breaks there.
		// Like StepQuest, level i reads table row i % 10; 100 only bounds the loop.
		for( int i=0; i<100; i++ ) {
			{
				Graph.DrawImage( imgInner, px, py, 0, 0, 0, 1, 0, 0, null );
				
				Graph.DrawImage( imgInner, px-140, py+40, 1, 0, 0, 1, 1, 0, null );
				
				Applet.tempString = String.format( LanguageGlobal.STR_SRC_QUEST[5], i + 1 );
				Applet.DrawOutlineString( px - 140, py + 40, 1, 1, 0xffffffff, 0xff000000, Applet.tempString, 1 );
			}
			int bsy = py + 90;
			
			// 이미 완료된 단계
			if( i < stepLevel ) {
				// Completed levels show a finished icon and a full gauge for each mission without
				// reading stored progress.
				for( int j=0; j<mission_size; j++ )
				{
					int boxY = bsy + 40 + j*comp_boxSize;
					
					int id = StepQuest.stepQuest_kind[i%10][j];
					int goalcnt = StepQuest.stepQuest_goal[i%10][j];
					
					// 보상 표시임다..
					Applet.DrawCompensationIcon( off_x-173, boxY + 2,  StepQuest.stepQuest_comp[i%10][ j*3 + 0 ]
																	,  StepQuest.stepQuest_comp[i%10][ j*3 + 1 ]
																	,  StepQuest.stepQuest_comp[i%10][ j*3 + 2 ]);
					// 완료이미지
					Graph.DrawImage( Applet.imgFinishIcon, off_x-238, boxY-22, 0, 0, 0, 1, 1, 0, null );
								
					// 스코어 가이지바
					final int st_x = 313;
					// Passing goalcnt as both current and goal fills the gauge.
					Applet.Draw3DivGageBar( off_x-85, boxY+23, imgInner, 2, goalcnt, goalcnt, st_x, 5, 5, 5 );
					
					// 퀘스트 정보 표시..
					Applet.tempString = String.format( CharacterManager.QUEST_MISSION[ id ], goalcnt );
					Applet.DrawOutlineString( off_x+70,  boxY-20, 1, 1, 0xffffffff, 0xff000000, Applet.tempString, 2 );
				}
			}
			// 현재 진행중인 단계
			else if( i == stepLevel ) {
				for( int j=0; j<mission_size; j++ )
				{
					int boxY = bsy + 40 + j*comp_boxSize;
					
					int id = StepQuest.stepQuest_kind[i%10][j];
					int goalcnt = StepQuest.stepQuest_goal[i%10][j];
					// The current level's progress comes from quest[j], indexed by mission slot,
					// and not from the level.
					int curcnt = Applet.stepQuest.quest[j].GetCurCnt() ;
					
					// 보상 표시임다..
					Applet.DrawCompensationIcon( off_x-173, boxY + 2,  StepQuest.stepQuest_comp[i%10][ j*3 + 0 ]
																	,  StepQuest.stepQuest_comp[i%10][ j*3 + 1 ]
																	,  StepQuest.stepQuest_comp[i%10][ j*3 + 2 ]);
					// 완료이미지
					if( Applet.stepQuest.quest[j].GetSuccess() > 0 )				
						Graph.DrawImage( Applet.imgFinishIcon, off_x-238, boxY-22, 0, 0, 0, 1, 1, 0, null );
								
					// 스코어 가이지바
					final int st_x = 313;
					if( curcnt > 0 ) 
						Applet.Draw3DivGageBar( off_x-85, boxY+23, imgInner, 2, curcnt, goalcnt, st_x, 5, 5, 5 );
					
					// 퀘스트 정보 표시..
					Applet.tempString = String.format( CharacterManager.QUEST_MISSION[ id ], goalcnt );
					Applet.tempString += ( " $s(" + curcnt + "/" + goalcnt + ")" );

					ClbTextData.BeginOutlineText( 0, 0xff462a05, 2 );
					Graph.SetColor( 0xffffffff );
					ClbTextData.DrawString( Applet.tempString, off_x+70, boxY-20, 1, 1, 0, -1, 0 );
					ClbTextData.EndOutlineText();
				}
				// Nothing after the level in progress is drawn; when stepLevel is 0, level 1 is
				// drawn as in progress.
				break;
			}
			
			// Each level block is 465 px below the previous one, matching the step used for the
			// drag limit.
			py += list_step_contents_height;
		}
	}
	
	// 업적보기..
	public void DrawWorks( int off_x, int off_y )
	{
		// The gauge image width is the full bar length that progress and reward markers are scaled
		// to.
		int gageBarSize    = myImage.getWidth_Image( Applet.imgCommGage, 0 );
		int gageBarHeight  = myImage.getHeight_Image( Applet.imgCommGage, 0 );
		
		{
			final int rt_p  = off_x-260;
			int gx = rt_p;
			int gy = off_y;
			
			int finish_inc = 0;
			
			// 아직 달성하지 못한 보상 아이콘용
			PixelOp.set( Applet.gPixelOp_2, 6, Graph.ALPHA_MAX, 0xff000000 );
			
			// Placed like the step list: the stored value when nonzero, otherwise list start plus
			// the drag offset.
			int py = ( store_work_list_pos_y == 0 )?( list_work_start_y + TouchScreen.mTouchArea[1].touchDragMove.y ) : ( list_work_start_y + store_work_list_pos_y );
			int px = off_x;
			// Nine rows; each row has three targets in workSuccessCount, the third being the full
			// target, and nine reward values in compensationWorks, three per target.
			for( int i=0; i<9; i++ )
			{
				Applet.DrawWoodCommonListBar( px, py, list_work_contents_height-10, 1, 1, 0, Applet.imgWoodCommonListBar, null );
					
				int current_step    = Applet.works.GetWorksStep( i );		// 완료된 단계
				
				// 번호 표시
				PixelOp.set( Applet.gPixelOp, 1, 180, 0xff000000 ); 
				Graph.FillRect_Ex( px, py - 70, 618, 50, 1, 1, 0, Applet.gPixelOp );  
				
				Graph.SetColor( 0xff895c35 );
				Graph.DrawLine( px - 309, py-96, px + 309, py-96 );
				Graph.DrawLine( px - 309, py-46, px + 309, py-46 );	
				
				Graph.DrawNum( Applet.imgNumber_Aura, px - 280, py - 70, 0, i+1, 1, 1, -6, false );
				
				long curcnt = Applet.works.workCurCnt[i];
				
				// curcnt is long, so the product is computed in long; with a 400 px bar, 30 done
				// and a target of 120, gh is 100, and anything past the target is clamped to 400.
				int gh = (int)( (curcnt * gageBarSize) / GameWorks.workSuccessCount[ 3 * i + 2 ] ) ;
				if( gh > gageBarSize ) gh = gageBarSize;
				
				
				gx = rt_p;
				gy = py + 60;
				
				finish_inc = 0;
				
				Graph.DrawImage( Applet.imgCommGage, gx - 7, gy, 0, 1, 0, 0, 1, 0, null );
				// 현재 gage를 설정한다.										
				Graph.DrawImagePart( Applet.imgCommGage, gx, gy, gh, gageBarHeight, 0, 0, 0, 0, 0, 0, 1, 0, null ); 
				
				// 기성을 표시해 준다.										
				for( int j=0; j<3; j++ ) 
				{
					// Marker x is target*width/final target; with targets 10, 50, 120 and a 400 px
					// bar this gives 33, 166 and 400.
					finish_inc = (int)( ( GameWorks.workSuccessCount[ 3*i+j ] * (long)gageBarSize ) / GameWorks.workSuccessCount[ 3 * i + 2 ] );
					
					Applet.DrawCompensationIcon( gx-5+finish_inc, py-5,  GameWorks.compensationWorks[ i * 9 + j * 3 + 0 ]
																	   ,  GameWorks.compensationWorks[ i * 9 + j * 3 + 1 ]
																	   ,  GameWorks.compensationWorks[ i * 9 + j * 3 + 2 ], -1, 18, 1, 1, -1, Applet.imgNumber_itemPack, ( j < current_step )?( null ):( Applet.gPixelOp_2 ) );
					
					Graph.DrawImageScale( Applet.imgArrowHorz, gx+finish_inc, py+35, 0, 0, 0, 50, 50, 1, 1, 5, 0, null );
					Graph.DrawNum( Applet.imgNumber_Level, gx+finish_inc, py+95, 0, GameWorks.workSuccessCount[ 3 * i + j ], 1, 1, -1, false );
				}
				
				// 미션명이며 완료되었다 그러면 다른 색으로 달리한다.
				if( Applet.works.workCurCnt[i] >= GameWorks.workSuccessCount[ 3 * i + 2 ] ) 
				{
					Graph.DrawImage( Applet.imgFinishIcon, px - 240, py-70, 0, 0, 0, 1, 1, 0, null );
					Applet.DrawShadowString( px+20, py-70, 1, 1, 0xffffff00, 0xff000000, Applet.works.workString[i], 4 );
				}
				else 
					Applet.DrawShadowString( px+20, py-70, 1, 1, 0xffffffff, 0xff000000, Applet.works.workString[i], 4 );
	
				py += list_work_contents_height;
			}
		}
		// The clip is cleared here so the button below, at off_y+1010, is not cut by the list
		// window.
		Graph.ResetClip();
	
		// 처리버튼...
		final int btn_base_y = off_y + 1010;
		// Button kind 13 and the moveParam are passed so its scale follows the press state of the
		// button set in TouchSetting.
		Applet.DrawImageScaleByMoveTick( Applet.imgBtnComm, off_x, btn_base_y, 0, 0, 0,1, 1, 0, null, 13, 0, Applet.moveParam, Applet.getActiveCanvasId(), 0 );
		Applet.DrawImageScaleByMoveTick( Applet.imgTxtBtnComm, off_x, btn_base_y, 8, 0, 0,1, 1, 0, null, 13, 0, Applet.moveParam, Applet.getActiveCanvasId(), 0 );
	}

}
