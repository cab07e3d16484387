/*
 * Runs the menu-style screens of the game: touch setup, key handling, per-frame updates and
 * painting all switch on screenId. Most screens are passed to a manager object held on Applet,
 * while this class handles the in-game menu (5) and the option screen (7) itself. screenChange
 * sets screenId, puts the canvas into the opening state (runState 1), initialises the screen and
 * loads its images. update then counts ticks until the fade is over, sets runState 0 and rebuilds
 * the touch buttons. From then on, inputProcess reads the button id and TouchScreen.paramStore to
 * act. runState, runState_tick and pageFadeTick are shared by update, paint and the drawing
 * helpers to time slides and fades.
 */
package com.ellator.game.bpanim.canvas;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.TouchScreen;
import com.ellator.game.bpanim.ads.AdControl;
import com.ellator.game.bpanim.cdata.Sound;
import com.ellator.game.bpanim.data.CharacterManager;
import com.ellator.game.bpanim.game.GameMain;
import com.ellator.game.bpanim.game.LanguageGlobal;
import com.ellator.game.bpanim.lib.AniContainer;
import com.ellator.game.bpanim.lib.CanvasData;
import com.ellator.game.bpanim.lib.ClbCanvas;
import com.ellator.game.bpanim.lib.ClbLoader;
import com.ellator.game.bpanim.lib.ClbSound;
import com.ellator.game.bpanim.lib.ClbTextData;
import com.ellator.game.bpanim.lib.ClbUtil;
import com.ellator.game.bpanim.lib.Graph;
import com.ellator.game.bpanim.lib.KeyAniManager;
import com.ellator.game.bpanim.lib.PixelOp;
import com.ellator.game.bpanim.lib.myImage;

public class Canvas_Menu extends ClbCanvas
{
	
	
	/**
	 * Frames since the last screen change or menu item change; update adds one per frame and both
	 * reset points set it back to 0.
	 */
	public int itemChangeTime;
	/**
	 * Current game-menu item taken from the pressed button's paramStore; screenChange resets it to
	 * -1 so no item is selected on entry.
	 */
	public int menuSelect;
	/**
	 * Holds the value menuSelect had before the last changeMenuItem call.
	 */
	public int menuSelect_before;
	/**
	 * Set to 6 whenever the in-game menu screen is entered.
	 */
	public int menuSelect_sub;
	/**
	 * Tab index on the option and explain screens, reset to 0 on entry; changeMenuTap sets it and
	 * plays effect 0.
	 */
	public int menuTap;
	/**
	 * Game-menu item values: they are the last argument of the id-16 buttons in TouchSetting, so
	 * they come back in TouchScreen.paramStore and drive the switch in inputProcess;
	 * drawCanvas_GameMenu passes the same values so the matching button scales when pressed.
	 */
	public static final int  ITEM_GAMEMENU_RESUME       =0;
	public static final int  ITEM_GAMEMENU_EXIT 		=1;
	public static final int  ITEM_GAMEMENU_SOUND        =2;
	public static final int  ITEM_GAMEMENU_BGM			=3;
	public static final int  ITEM_GAMEMENU_VIB			=4;
	public static final int  ITEM_GAMEMENU_SPEED		=5;
	public static final int  ITEM_GAMEMENU_MAXNUM		=6;
	/**
	 * Option rows: row i gets button id i + 5 in TouchSetting, so effect, BGM, vibration and push
	 * use ids 5, 6, 7 and 8, which inputProcess case 7 checks.
	 */
	public static final int  ITEM_OPTION_SOUND_EFF      =0;
	public static final int  ITEM_OPTION_SOUND_BGM      =1;
	public static final int  ITEM_OPTION_VIB     	 	=2;
	public static final int  ITEM_OPTION_PUSH      		=3;
	public static final int  ITEM_OPTION_MAXNUM     	=4;
	/**
	 * Main-menu bottom bar slots, left to right: each is the paramStore value of a button with id
	 * 13, and drawCanvas_MainMenu draws slot i at lcd_cw - 295 + i * 118.
	 */
	public static final int  ITEM_MAINBOTTOM_GALLERY	=0;
	public static final int  ITEM_MAINBOTTOM_QUEST		=1;
	public static final int  ITEM_MAINBOTTOM_FRIEND		=2;
	public static final int  ITEM_MAINBOTTOM_MESSAGE	=3;
	public static final int  ITEM_MAINBOTTOM_OPTION		=4;
	public static final int  ITEM_MAINBOTTOM_SLOT		=5;
	public static final int  ITEM_MAINBOTTOM_MAXNUM		=6;
	
	
	/**
	 * Returns true when no transition is running and false while runState is 1 or 2.
	 */
	@Override
	public boolean TouchDrag(int x, int y)
	{
		// 화면 전환 중(1: 열림, 2: 닫힘)에는 터치 무시
		if( 2 != runState && 1 != runState)
		{
			return true;
		}
		return false;
	}

	/**
	 * Only screens that read raw coordinates get the click here; every other screen works only
	 * through the buttons registered in TouchSetting. The result is true outside transitions even
	 * when the default case does nothing.
	 */
	@Override
	public boolean TouchClick(int x, int y)
	{
		
		if( 2 != runState && 1 != runState)
		{
			switch(screenId)
			{
			
			case 4:		// 메인메뉴
				Applet.mainmenuManager.TouchClick( x, y);
				break;
			case 10:	// 퀘스트
				Applet.questView.TouchClick( x, y);
				break;				
			case 12:	// 랭킹
				Applet.gameRank.TouchClick( x, y);
				break;
			case 19:	// 앨범
				Applet.album.TouchClick( x, y);
				break;
			case 6:		// 아이템샵
				Applet.skillBox.TouchClick( x, y);
				break;
			case 18:	// 메세지함
				Applet.messageBox.TouchClick(x, y);
				break;
			default:
				break;
			}
			return true;
		}
		return false;
	}

	/**
	 * During a transition this returns true whatever the touch state; otherwise the result is
	 * TouchScreen.bTouch.
	 */
	@Override
	public boolean TouchRelease(int x, int y)
	{
		if ( 2 == runState || 1 == runState)
		{
			return true;
		}

		if ( false == TouchScreen.bTouch )
		{
			return false;
		}
		return true;
	}
	
	/**
	 * Only the item shop (6) may replace a button id; every other screen gets buttonId back
	 * unchanged.
	 */
	@Override
	public int CheckButton(int buttonIndex, int buttonId)
	{
		switch(screenId)
		{
		case 6:		// 아이템샵
			return Applet.skillBox.CheckButton( buttonIndex, buttonId);
		}
		
		return buttonId;
	}
	
	
	/**
	 * Each case appends entries with TouchScreen.button_count++, and initTouch runs before any of
	 * them. The first SetButton argument is the id that KeyPressCheck tests, and the last is the
	 * value that inputProcess later reads from TouchScreen.paramStore.
	 */
	@Override
	public void TouchSetting(int x, int y)
	{
		TouchScreen.initTouch();
		switch (screenId)
		{
		
		case 4:		// 메인메뉴
			Applet.mainmenuManager.TouchSetting( x, y);
			break;
		case 5:		// 게임 메뉴
			// The four rows at lcd_h - 480, - 360, - 240 and - 120 are the same Y positions
			// drawCanvas_GameMenu uses, so the hit areas sit under the drawn buttons.
			TouchScreen.mButton[TouchScreen.button_count++].SetButton( 16, 210, Graph.lcd_h - 480, 280, 80, 1, 1, 0, ITEM_GAMEMENU_RESUME);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton( 16, 210, Graph.lcd_h - 360, 280, 80, 1, 1, 0, ITEM_GAMEMENU_EXIT);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton( 16, 90, Graph.lcd_h - 240, 100, 80, 1, 1, 0, ITEM_GAMEMENU_SOUND);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton( 16, 210, Graph.lcd_h - 240, 100, 80, 1, 1, 0, ITEM_GAMEMENU_BGM);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton( 16, 330, Graph.lcd_h - 240, 100, 80, 1, 1, 0, ITEM_GAMEMENU_VIB);
			// Id 10 is the reward-video button; it is always registered, but inputProcess acts on
			// it only when CheckAvailRvBtn(1, 0, 0) is true, the same check that decides whether
			// it is drawn.
			TouchScreen.mButton[TouchScreen.button_count++].SetButton( 10, 210, Graph.lcd_h - 120, 180, 80, 1, 1, 0, 0);
			break;
		case 26:
			Applet.compBox.TouchSetting( x, y);
			break;
		case 27:
			Applet.rewardBox.TouchSetting( x, y);
			break;
		case 10:	// 퀘스트
			Applet.questView.TouchSetting( x, y);
			break;	
		case 23:
			Applet.heroPage.TouchSetting( x, y);
			break;
		case 12:	// 랭킹
			Applet.gameRank.TouchSetting();
			break;
		case 19:	// 앨범
			Applet.album.TouchSetting( x, y);
			break;
		case 7:		// 옵션
			// 항목별 켜기(1) / 끄기(0) 버튼
			for( int i = 0; i < ITEM_OPTION_MAXNUM; i++)
			{
				// Each row gets two buttons with the same id but params 1 (left, +40) and 0
				// (right, +190). For example, tapping the left button of row 1 reports id 6 with
				// paramStore 1, which turns BGM on.
				TouchScreen.mButton[TouchScreen.button_count++].SetButton( i + 5, Graph.lcd_cw + 40,
						Graph.lcd_ch - 360 + i * 100, 150, 80, 1, 1, 0, 1);
				TouchScreen.mButton[TouchScreen.button_count++].SetButton( i + 5, Graph.lcd_cw + 190,
						Graph.lcd_ch - 360 + i * 100, 150, 80, 1, 1, 0, 0);
			}
			// Id 1 is the mail button; the coupon button (id 2) is registered only when the coupon
			// dialog is available, the same test drawCanvas_Option uses to draw it.
			TouchScreen.mButton[TouchScreen.button_count++].SetButton( 1, Graph.lcd_cw - 140, Graph.lcd_ch + 330, 220, 90, 1, 1, 0, 0);
			if( Applet.netManager.adControl.CheckCouponDialog())
				TouchScreen.mButton[TouchScreen.button_count++].SetButton( 2, Graph.lcd_cw + 140, Graph.lcd_ch + 330, 220, 90, 1, 1, 0, 0);
			// Three save-game buttons share id 4 and differ by param 0, 1 and 2; lcd_ch + 210
			// equals the buttonY + 270 used when drawing them.
			TouchScreen.mButton[TouchScreen.button_count++].SetButton( 4, Graph.lcd_cw - 205, Graph.lcd_ch + 210, 200, 80, 1, 1, 0, 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton( 4, Graph.lcd_cw, Graph.lcd_ch + 210, 200, 80, 1, 1, 0, 1);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton( 4, Graph.lcd_cw + 205, Graph.lcd_ch + 210, 200, 80, 1, 1, 0, 2);
			// The clear button registered here is removed with TouchScreen.DeleteClrBtn when the
			// option screen is left through key 17.
			TouchScreen.SetButton_Clr( Graph.lcd_cw + 260, Graph.lcd_ch + 570);
			break;
		case 13:
			Applet.gamePrepare.TouchSetting( x, y);
			break;
		case 8:		// 설명창
		{
			int btnY = Graph.lcd_ch + 325;
			// The drag area is slot 0 of mTouchArea, the same slot whose scroll limits
			// screenChange sets for screen 8.
			TouchScreen.mButton[TouchScreen.button_count++].SetButton( 14, Graph.lcd_cw - 200, btnY, 80, 60, 1, 1, 0, 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton( 15, Graph.lcd_cw + 200, btnY, 80, 60, 1, 1, 0, 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton( 17, Graph.lcd_cw, btnY, 200, 60, 1, 1, 0, 0);
			TouchScreen.mTouchArea[TouchScreen.touchArea_count++].SetTouchDragArea( 0, Graph.lcd_cw, Graph.lcd_ch - 288,
					680, 585, 1, 0, 0, 0);
			TouchScreen.dragTime = 50;
			break;
		}
		case 6:		// 아이템샵
			Applet.skillBox.TouchSetting( x, y);
			break;
		case 16:	// 슬롯
			Applet.slotManager.TouchSetting( 0, 0);
			break;
		case 18:	// 메세지함
			Applet.messageBox.TouchSetting(x, y);
			break;
		case 30:
			Applet.starView.TouchSetting(x, y);
			break;
		default:
			// Screens without their own layout (splash and title) get one full-screen button, so
			// any tap produces key input for inputProcess cases 1 to 3.
			TouchScreen.mButton[TouchScreen.button_count++].SetButton( 16, 0, 0,
					Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
			break;
		}
	}
	

	public Canvas_Menu()
	{
	}
	
	/**
	 * The order of checks matters: with no key it returns false; script mode takes the key before
	 * any screen; and during a transition the key is dropped. Each handled path calls
	 * KeyPressReset so the same key is not processed again on the next frame.
	 */
	@Override
	public boolean inputProcess()
	{
		if( 0 == Applet.keyInput)
			return false;
		if(Applet.gameScript.scriptMode > 0){
			Applet.gameScript.KeyProcess(Applet.keyInput);
			Applet.KeyPressReset();	
			return true;
		}
		if( 2 == runState || 1 == runState)
		{
			Applet.KeyPressReset();	
			return true;
		}
		switch (screenId)
		{
		case 1:
			// Any key advances this screen only after 30 frames.
			if( tick > 30)
				Applet.postScreenChange(2, 0, 1, 0);
			break;
		case 2:
			// A key between ticks 40 and 80 jumps tick to 80, where drawCanvas_Company starts its
			// fade-out; update leaves at tick 100, so a skip leaves about 20 frames.
			if( tick > 40 && tick < 80)
				tick = 80;
			break;
		case 3:
			// Leaving the title needs more than 30 frames when AdControl.bSkip is set and more
			// than 80 otherwise.
			if( AdControl.bSkip && tick > 30)
				Applet.postScreenPush(4, 0, 1, 0);
			if( !AdControl.bSkip && tick > 80)
				Applet.postScreenPush(4, 0, 1, 0);
			break;
		case 4:		// 메인메뉴
			// CheckTouchMenuPay is tested first; when it returns true the frame's key does nothing
			// else on the main menu.
			if( Applet.CheckTouchMenuPay())
				break;
			if( Applet.KeyPressCheck( 13) )
			{
				// ChangeMoveTick records the pressed slot; drawCanvas_MainMenu reads move_tick,
				// moveValue 13 and moveParam to draw that slot sunk in.
				Applet.ChangeMoveTick( -5, 13, TouchScreen.paramStore);
				switch (TouchScreen.paramStore)
				{
				case ITEM_MAINBOTTOM_GALLERY:// 갤러리
					// Only the gallery is pushed with postScreenPush-style navigation; the other
					// slots open directly, and the friend slot sends a rank request instead of
					// changing screen.
					Applet.changeNextScreenPush(19, 0, 1, 0, false);
					break;
				case ITEM_MAINBOTTOM_QUEST:// 퀘스트
					Applet.changeNextScreenDirect(10, 1, 0, 0, false);
					break;
				case ITEM_MAINBOTTOM_FRIEND:// 친구
					Applet.RequestFriendRank();
					break;
				case ITEM_MAINBOTTOM_MESSAGE:// 메세지
					Applet.changeNextScreenDirect(18, 1, 0, 0, false);
					break;
				case ITEM_MAINBOTTOM_OPTION:// 옵션
					Applet.changeNextScreenDirect(7, 1, 0, 0, false);
					break;
				case ITEM_MAINBOTTOM_SLOT:// 슬롯
					Applet.changeNextScreenDirect(16, 1, 0, 0, false);
					break;
				}
				break;
			}
			// When the main-menu manager consumes the key, this returns straight away and skips
			// the KeyPressReset at the end.
			if( Applet.mainmenuManager.InputKey( Applet.keyInput) > 0)
			{
				return true;
			}
			break;
		case 5:		// 게임 메뉴
			// Key 17 closes the game menu: the clear button is removed, the game timer resumes,
			// data is saved, and the previous screen comes back.
			if( Applet.KeyPressCheck( 17))
			{
				TouchScreen.DeleteClrBtn();
				GameMain.GameTimerResume();
				Applet.SaveFile(0,0,0);
				Applet.postScreenBack();
				Sound.SetEf( 2, 0);
				break;
			}
			if( Applet.KeyPressCheck_Ctrl( 16) )
			{
				Applet.ChangeMoveTick( -5, 16, TouchScreen.paramStore, false);
				// changeMenuItem copies paramStore into menuSelect before the switch, so the
				// switch works on the item just pressed.
				changeMenuItem( TouchScreen.paramStore);
				switch (menuSelect)
				{
				case ITEM_GAMEMENU_EXIT:// 나가기
					GameMain.ChangeGameState(2);
					Applet.postScreenBack();
					Sound.SetEf( 0, 0);
					break;
				case ITEM_GAMEMENU_RESUME:// 게임 계속하기
					GameMain.GameTimerResume();
					Applet.SaveFile(0,0,0);
					Applet.postScreenBack();
					Sound.SetEf( 0, 0);
					break;		
				case ITEM_GAMEMENU_SOUND:
					// Toggles effect volume between off and 5, e.g. 5 becomes 0 and 0 becomes 5;
					// the option screen sets 4 instead, and both screens treat any nonzero value
					// as on.
					Applet.soundVolume = ClbSound.getVolume() > 0 ? 0 : 5;
					ClbSound.setVolume(Applet.soundVolume);
					Sound.SetEf( 1, 0);
					break;
				case ITEM_GAMEMENU_BGM:
					Applet.bgmVolume = ClbSound.getVolumeBgm() > 0 ? 0 : 5;
					ClbSound.setVolumeBgm(Applet.bgmVolume);
					// Restarts the last track on channel 16 when there is one (index 0 or more),
					// so music resumes after BGM is switched back on.
					if( ClbSound.getLastSoundIndex(16) >= 0)
						Sound.play(ClbSound.getLastSoundIndex(16), 0, true, 16);
					break;
				case ITEM_GAMEMENU_VIB:
					ClbSound.setVibration(ClbSound.getVibration() == 0 ? 1 : 0);
					ClbSound.VibrationSet( 40, 600);
					break;
				}
				break;
			}		
			if( Applet.KeyPressCheck( 10) )
			{
				Applet.ChangeMoveTick( -5, 10);		
				// The reward screen (27) opens only while a reward video is available; otherwise
				// the press only starts the button animation.
				if( Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0))
				{
					Applet.changeNextScreenDirect(27, 1, 0, 0);
				}
			}	
			break;
		case 26:
			Applet.compBox.InputKey( Applet.keyInput);
			break;
		case 27:
			Applet.rewardBox.InputKey( Applet.keyInput);
			break;
		case 23:
			Applet.heroPage.InputKey( Applet.keyInput);
			break;
		case 10:	// 퀘스트
			Applet.questView.InputKey( Applet.keyInput);
			break;		
		case 12:	// 랭킹
			Applet.gameRank.InputProcess(Applet.keyInput);
			break;
		case 80:
		case 83:
		case 84:
			Applet.gameNet.InputProcess(Applet.keyInput);	
			break;
		case 13:
			Applet.gamePrepare.InputKey( Applet.keyInput);
			break;
		case 7:		// 옵션
			// Key 17 leaves the option screen after saving; there is no break here, so the
			// remaining key checks still run in the same frame.
			if( Applet.KeyPressCheck( 17) ){
				TouchScreen.DeleteClrBtn();
				Applet.SaveFile(0,0,0);
				Applet.postScreenBack();
				Sound.SetEf( 0, 0);
			}
			if( Applet.KeyPressCheck( 5)){
				// paramStore is 1 for the on button and 0 for off, so the stored volume becomes 4
				// or 0; voice volume is given the same value as effect volume.
				if( Applet.soundVolume != TouchScreen.paramStore){
					Applet.soundVolume = TouchScreen.paramStore * 4;
					ClbSound.setVolume( Applet.soundVolume);
					Applet.voiceVolume = Applet.soundVolume;
					ClbSound.setVolumeVoice(Applet.voiceVolume);
					Sound.SetEf( 1, 0);
				}
				break;
			}
			if( Applet.KeyPressCheck( 6)){
				if( Applet.bgmVolume != TouchScreen.paramStore){
					// Like effect volume, BGM becomes paramStore * 4, and the last channel-16
					// track is restarted so the change is heard at once.
					Applet.bgmVolume = TouchScreen.paramStore * 4;
					ClbSound.setVolumeBgm( Applet.bgmVolume);
					if( ClbSound.getLastSoundIndex( 16) >= 0)
						Sound.play(ClbSound.getLastSoundIndex( 16), 0, true, 16);
				}
				break;
			}
			if( Applet.KeyPressCheck( 7)){
				if( ClbSound.getVibration() != TouchScreen.paramStore){
					// Any nonzero param is normalised to 1 before it is stored as the vibration
					// setting.
					ClbSound.setVibration( TouchScreen.paramStore != 0 ? 1 : 0);
					ClbSound.VibrationSet( 40, 600);
				}
				break;
			}
			if( Applet.KeyPressCheck( 8)){
				// The push setting is sent to netManager only when it differs from the tapped
				// value, and is stored as a byte of 1 or 0.
				if( Applet.netManager.GetPushRecieve() != TouchScreen.paramStore){
					Applet.ChangeMoveTick( -5, 8);
					Applet.netManager.SetPushRecieve( (byte)(TouchScreen.paramStore != 0 ? 1 : 0));
				}
				break;
			}
			if( Applet.KeyPressCheck( 14)){
				Applet.ChangeMoveTick( -5, 14);
				// refreshIndex is kept in the range 0 to 1: key 14 lowers it only above 0, and key
				// 15 raises it only below 1.
				if( Applet.refreshIndex > 0)
					Applet.refreshIndex--;
				break;
			}
			if( Applet.KeyPressCheck( 15)){
				Applet.ChangeMoveTick( -5, 15);
				if( Applet.refreshIndex < 1)
					Applet.refreshIndex++;
				break;
			}
			if( Applet.KeyPressCheck( 1)){
				Applet.ChangeMoveTick( -5, 1);
				Applet.mainApp.SendMail();
				break;
			}
			if( Applet.KeyPressCheck( 2)){
				if( Applet.netManager.adControl.CheckCouponDialog()){
					Applet.ChangeMoveTick( -5, 2);
					Applet.netManager.adControl.ShowCouponDialog();
				}
				break;
			}
			if( Applet.KeyPressCheck( 4)){
				// Params 0, 1 and 2 open screen 40 with extras 13, 14 and 15. The third opens only
				// when infoString has more than one character, the same condition under which
				// drawCanvas_Option draws that button.
				if( TouchScreen.paramStore == 0){
					Applet.ChangeMoveTick( -5, 4, 0);
					Applet.changeNextScreenDirect(40, 1, 0, 13);
				}
				else	if( TouchScreen.paramStore == 1){
					Applet.ChangeMoveTick( -5, 4, 1);
					Applet.changeNextScreenDirect(40, 1, 0, 14);
				}
				else	if( TouchScreen.paramStore == 2 &&
					Applet.infoString != null && Applet.infoString.length() > 1){
						Applet.ChangeMoveTick( -5, 4, 2);
						Applet.changeNextScreenDirect(40, 1, 0, 15);
				}
			}		
			break;
		case 8:		// 설명창
			break;
		case 6:		// 아이템샵
			Applet.skillBox.inputProcess( Applet.keyInput);
			break;
		case 16:	// 슬롯
			Applet.slotManager.InputKey(Applet.keyInput);
			break;
		case 18:	// 메세지함
			Applet.messageBox.InputKey(Applet.keyInput);
			break;
		case 19:	// 앨범
			Applet.album.InputKey(Applet.keyInput);
			break;
		case 30:
			Applet.starView.InputKey(Applet.keyInput);
			break;
		}
		Applet.KeyPressReset();
		
		return true;
	}

	@Override
	public void update()
	{
		
		// All three counters advance every frame, even while a script runs; because the script
		// path returns early, a finished fade is not acted on until script mode ends.
		tick++;
		runState_tick++;
		itemChangeTime++;

		
		if(Applet.gameScript.scriptMode > 0){
			Applet.gameScript.Run();
			return;
		}
		switch (screenId)
		{
		case 2:
			if (tick > 100)
			{
				Applet.postScreenChange(3, 0, 1, 0);
			}
			break;
		case 4:		// 메인메뉴
			// Sub-screen managers are updated here. In most cases a positive result from Update
			// means the screen is done and the canvas goes back. The runState != 2 guard stops a
			// second back request while the closing fade is already running.
			if (runState != 2)
			{
				Applet.mainmenuManager.Update();
			}
			break;
		case 26:
			if( runState != 2 &&
					Applet.compBox.Update() > 0){
				Applet.postScreenBackDirect();
			}
			break;
		case 10:	// 퀘스트
			if( runState != 2 &&
					Applet.questView.Update() > 0){
				Applet.postScreenBackDirect();
			}
			break;
		case 27:
			if( Applet.rewardBox.Update( ) > 0 &&
					runState != 2){
				Applet.postScreenBackDirect();
			}
			break;
		case 12:	// 랭킹
			if(Applet.gameRank.Update() > 0 && runState != 2){
				Applet.postScreenBackDirect();	
			}
			break;

		case 80:
		case 83:
		case 84:
			Applet.gameNet.Run();
			break;
		case 23:
			if( Applet.heroPage.Update() > 0 && runState != 2){
				Applet.postScreenBackDirect();	
			}
			break;
		case 19:	// 앨범
			// 나가고 스택 비워줌
			if( runState != 2 && Applet.album.Update() > 0){
				Applet.popCanvasStackAll();
				Applet.postScreenChange(4, 0, 1, 1);
			}
			break;
		case 13:
			if( runState != 2){
				// A positive result starts the game: the stack is emptied, screen 50 is posted, an
				// effect with the opaque-black colour value is added, and update returns before
				// the fade handling below.
				int result = Applet.gamePrepare.Update();
				if( result > 0)	{	// 게임 시작
					Applet.popCanvasStackAll();		// 스택 전부 비워줌
					Applet.postScreenChange(50, 0, 1, 0);
					Applet.AddEffectList(0,0,0,1,-16777216, 0);
					return;
				}
				else	if( result < 0)	{	// 나감
					// On a negative result the canvas goes back one level if the stack has more
					// than one entry (topIndex above 0); otherwise it rebuilds the main menu from
					// an empty stack.
					if( Applet.canvasStack.topIndex > 0){
						Applet.postScreenBackDirect();
					}
					else	{
						Applet.popCanvasStackAll();
						Applet.postScreenChange(4, 0, 1, 1);
					}
				}
			}
			break;
		case 16:	// 슬롯
			if( runState != 2 &&
					Applet.slotManager.Update() > 0){
				Applet.postScreenBackDirect();
			}
			break;
		case 6:		// 아이템샵
			// The item shop is gated by its own bFocus flag instead of runState.
			if( Applet.skillBox.bFocus && Applet.skillBox.update())
				Applet.postScreenBackDirect();
			break;
		case 18:	// 메세지함
			if( runState != 2 && Applet.messageBox.Update() > 0){
				Applet.postScreenBackDirect();
			}
			break;
		case 30:
			if( Applet.starView.Update() > 0 && runState != 2){
				Applet.postScreenBackDirect();
			}
			break;
		}
		// Once the closing fade has run past pageFadeTick, Applet performs the queued screen
		// change.
		if (runState == 2 && runState_tick > pageFadeTick )
		{
			Applet.updateChangeScreen();
		}
		else if(runState == 1 && runState_tick > pageFadeTick){
			// When the opening fade ends, input is allowed again and the touch layout for the new
			// screen is built; this is the point where buttons from TouchSetting become active.
			runState = 0;
			Applet.TouchSetting( 0, 0);
			
			if( screenId == 4){				
				if( Applet.netManager.adControl.CheckNoticePopup()){
					Applet.netManager.adControl.ShowNoticePopup();
				}				
				int year = ClbUtil.GetCurrentDayTime(1);
				int month = ClbUtil.GetCurrentDayTime(2);
				int day = ClbUtil.GetCurrentDayTime(3);
				
				// These daily checks run each time the main menu finishes its opening fade, using
				// the current date from ClbUtil.
				Applet.purchaseData.CheckLastDay( year, month);
				
				// A new day resets the hero's daily data, saves file 3 and resets the ad counters.
				// The money check is an else branch, so on the first entry of a new day an empty
				// wallet is not refilled.
				if( Applet.dayQuest.CheckMonthDay(year, month, day)){
					CharacterManager.defaultHeroData.InitToday();
					Applet.SaveFile(3, 0, 0);
					Applet.netManager.adControl.ResetDay();
				}else if( CharacterManager.defaultHeroData.GetMoney() <= 0L){
					// A hero with 0 or less money gets 20000 and is sent to screen 41 with extra
					// 8; the return skips any further work this frame.
					CharacterManager.defaultHeroData.SetMoney(20000L);
					Applet.SaveFile(3, 0, 0);
					Applet.changeNextScreenDirect(41, 1, 0, 8);	// 돈이 없으면 용돈 지급
					return;
				}
			}
		}
	}

	@Override
	public void paint(CanvasData data)
	{
		// The first switch lays the background. Overlay screens darken what is already drawn with
		// a black fill at value 160. Popup screens draw nothing underneath their own panel, and
		// every other screen copies the frame buffer image to the centre.
		switch (data.id)
		{
		case 5:
		case 6:
		case 8:
		case 12:
		case 80:
		case 83:
		case 84:
			PixelOp.set(Applet.gPixelOp, 1, 160, -16777216L);
			Graph.FillRect_Ex( 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
			break;
		case 7:
		case 10:
		case 16:
		case 18:
		case 23:
		case 24:
		case 26:
		case 27:
		case 30:
			break;
		case 13:
			PixelOp.set(Applet.gPixelOp, 1, 160, -16777216L);
			Graph.FillRect_Ex( 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
			break;
		default:
			Graph.CopyImageFrameBuffer(Graph.lcd_cw, Graph.lcd_ch, 1, 1, 0);
			break;
		}

		// The second switch draws the screen content on top of the background; ids not listed (for
		// example 24) get only the background.
		switch (data.id)
		{
	
		case 1:	
			drawCanvas_19Over();
			break;	
		case 5:
			drawCanvas_GameMenu();
			break;
		case 26:
			drawCanvas_CompBox();
			break;
		case 27:
			drawCanvas_RewardBox();
			break;
		case 10:
			drawCanvas_Quest();
			break;
		case 23:
			drawCanvas_HeroPage();
			break;
		case 2:
			drawCanvas_Company();
			break;
		case 3:
			drawCanvas_Title();
			break;
		case 19:
			drawCanvas_Album();
			break;
		case 6:
			drawCanvas_ItemShop();
			break;
		case 4:
			drawCanvas_MainMenu();
			break;
		case 16:
			drawCanvas_SlotGame();
			break;
		case 80:
		case 83:
		case 84:
			Applet.gameNet.Draw();
			break;
		case 12:
			drawCanvas_Rank();
			break;
		case 13:
			drawCanvas_Prepare();
			break;
		case 18:
			drawCanvas_MessageBox();
			break;
		case 8:
			drawCanvas_Explain();
			break;
		case 30:
			drawCanvas_StarView();
			break;
		case 35:
			drawCanvas_LanguageSel();
			break;
		case 7:
			drawCanvas_Option();
			break;
		}
		// The script layer is drawn after the screen content so it stays on top.
		if(Applet.gameScript.scriptMode > 0)
			Applet.gameScript.Draw( );
		//-------------------------------------------------
		// 페이지 전환 페이드
		if( pageFadeTick > 0 && runState_tick <= pageFadeTick){
			// There is no black fade when either the target screen (changeScreen_Id) or the
			// current one is an overlay or popup, so the screen underneath stays visible.
			switch (Applet.changeScreen_Id)
			{
			case 5:
			case 6:
			case 7:
			case 8:
			case 10:
			case 12:
			case 13:
			case 16:
			case 18:
			case 19:
			case 23:
			case 24:
			case 26:
			case 27:
			case 30:
			case 35:
			case 80:
			case 83:
			case 84:
				return;
			
			default:
				break;
			}
			switch (data.id)
			{
			case 5:
			case 6:
			case 7:
			case 8:
			case 10:
			case 12:
			case 13:
			case 16:
			case 18:
			case 19:
			case 23:
			case 24:
			case 26:
			case 27:
			case 30:
			case 35:
			case 80:
			case 83:
			case 84:
				return;
			default:
				
				if (runState == 1)
				{
					// The opening fade takes alpha from ALPHA_MAX down in steps of ALPHA_MAX /
					// pageFadeTick, rounded down. For example, with pageFadeTick 4 each frame
					// removes a quarter step, and the last frame can keep the rounding remainder.
					PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX - ((Graph.ALPHA_MAX / (pageFadeTick)) * (runState_tick)), -16777216L);
					Graph.FillRect_Ex( 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
				}
				else if (runState == 2)
				{
					// The closing fade is the mirror image: alpha grows by ALPHA_MAX /
					// pageFadeTick each frame until runState_tick reaches pageFadeTick.
					PixelOp.set(Applet.gPixelOp, 1, (Graph.ALPHA_MAX / (pageFadeTick)) * (runState_tick), -16777216L);
					Graph.FillRect_Ex( 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
				}
				break;
			}
		}
	}

	@Override
	public boolean screenChange(int ScreenID, int changeImage, int extra)
	{
		// Requesting the screen that is already shown, both here and on Applet, is refused with
		// false and nothing is reset.
		if( Applet.curScreenId == ScreenID && screenId == ScreenID)
			return false;
		if( 10000 == ScreenID){	// 현재 페이지 리소스 프리
			// Id 10000 frees the images of the screen still in screenId before that field is
			// overwritten below.
			freeResource( screenId, 0);
		}
		screenId = ScreenID;
		// Every change starts in the opening state with runState_tick 0, so input is blocked until
		// update sees the fade finish.
		changeRunState( 1);
		itemChangeTime = 0;
		menuSelect = -1;
		switch (screenId)
		{
			case 2:
				Applet.mainApp.GoogleLogin();
				break;
			case 4:		// 메인메뉴
				Applet.bPlaying = false;
				Applet.netManager.netData.CheckMsgRequestTime();
				// The banner ad is hidden on each main-menu entry, and a full-screen ad is shown
				// when the stage-play check passes.
				Applet.netManager.adControl.HideBannerAd();	//어디서 들어오든 얘를 무조건 꺼줌
				if( Applet.netManager.adControl.adGame.CheckPlay_StagePlay()){
					Applet.netManager.adControl.ShowFullAd(1, 1);
				}
				break;
			case 5:		// 게임 메뉴
				menuSelect_sub = 6;
				// This background goes into slot 14, one of the slots freeResource clears for
				// screen 5.
				Applet.imgTemp[14] = ClbLoader.CreateImage(13, 0, 0);	// 게임 메뉴 배경
				break;
			case 6:		// 아이템샵
				Applet.skillBox.SetCanvas( extra);
				break;
			case 12:	// 랭킹
				Applet.gameRank.Start();
				break;
			case 16:	// 슬롯
				Applet.slotManager.Init(0);
				break;
			case 19:	// 앨범
				Applet.album.init();
				break;
			case 18:	// 메세지함
				Applet.messageBox.init(1);
				break;
			case 10:	// 퀘스트
				Applet.questView.init();
				break;
			case 7:		// 옵션
				menuTap = 0;
				// infoString holds the saved time read from shared storage; its length decides
				// whether the third save button is drawn and accepted.
				Applet.infoString = Applet.savedGame.GetSavedTimeByShared();
				Applet.imgTemp[18] = ClbLoader.CreateImage(4400, 0, 0);	// 옵션
				break;
			case 8:		// 설명창
				menuTap = 0;
				Applet.imgTemp[19] = ClbLoader.CreateImage(1207, 0, 0);
				// The drag minimum is minus the image height beyond 560, with a floor of 0. For
				// example, an image 900 high gives -340, so it can scroll up 340 pixels, while one
				// 400 high gives 0 and no scroll.
				TouchScreen.mTouchArea[0].minmax_height.x = -(((myImage.getHeight_Image( Applet.imgTemp[19], 0) < 560) ? 560 : myImage.getHeight_Image( Applet.imgTemp[19], 0)) - 560);
				TouchScreen.mTouchArea[0].minmax_height.y = 0;
				TouchScreen.mTouchArea[0].curDrag.init();
				TouchScreen.mTouchArea[0].touchDragMove.init();
				TouchScreen.initTouchMove();
				break;		
			case 13:
				Applet.gamePrepare.init();
				break;
			case 23:
				Applet.heroPage.init();
				break;
			case 26:
				Applet.compBox.init();
				break;
			case 27:
				Applet.rewardBox.init( extra);
				break;
			case 30:
				Applet.starView.init( CharacterManager.defaultHeroData.GetCurStageStory());
				break;
			default:
				break;
		}
		if( changeImage > 0)
		{
			itemChangeTime = 0;
			// Images are loaded only when changeImage is positive, and extra is passed to
			// loadResource as id2.
			loadResource( screenId, extra);
		}
		return true;
	}
	@Override
	public void changeRunState(int state)
	{
		// Resetting runState_tick here makes every fade and slide measure from the moment the
		// state changed.
		runState = state;
		runState_tick = 0;
	}
	
	@Override
	public boolean freeResource( int screenId, int id2)
	{
		// Screens whose managers own their images free nothing here. The game menu frees temp
		// slots 13 to 15, the option, explain and 35 screens free 17 to 19, and any other id frees
		// all temp images; garbage collection is requested in every case.
		switch (screenId)
		{
		
		case 6:
		case 10:
		case 12:
		case 13:
		case 16:
		case 18:
		case 19:
		case 23:
		case 24:
		case 26:
		case 27:
		case 30:
		case 80:
		case 83:
		case 84:
			break;
		case 5:		// 게임 메뉴
			Applet.TempImageFree(13);
			Applet.TempImageFree(14);
			Applet.TempImageFree(15);
			break;
		case 7:
		case 8:
		case 35:
			Applet.TempImageFree(17);
			Applet.TempImageFree(18);
			Applet.TempImageFree(19);
			break;
		default:
			Applet.TempImageFreeAll();
			break;
		}
		if( screenId == 12)
			Applet.gameRank.Free();
		ClbUtil.SystemGC();
		return true;
	}
	@Override
	public boolean loadResource( int screenId, int id2)
	{
		switch (screenId)
		{
		case 2:
			// Network start-up is split in two: the first stage runs with the logo screen and the
			// second with the title.
			Applet.netManager.InitStart();
			Applet.imgTemp[0] = ClbLoader.CreateImage(5400, 0, 0);
			
			break;
		case 3:
			Applet.netManager.InitStart_2();
			Applet.aniObjTemp[0] = ClbLoader.CreateAniContainer(10000);
			// 메뉴 배경음이 이미 재생 중이면 그대로 둠
			if( !(ClbSound.getPlayState(16) != 0 &&
					Sound.getCurPlayingIndex(16) == 75))
				Sound.SetSound( 75, 0, true, 16);
			break;
		case 4:
			// Slots 0 to 2 hold the bottom bar, the slot icons (one frame per slot) and the button
			// backgrounds that drawCanvas_MainMenu uses; the manager starts with true only when
			// id2 is 0.
			Applet.MakeBackImage( 2, 0, 0);
			Applet.imgTemp[0] = ClbLoader.CreateImage(4405, 0, 0);
			Applet.imgTemp[1] = ClbLoader.CreateImage(1200, 255, 0);
			Applet.imgTemp[2] = ClbLoader.CreateImage(1402, 15, 0);
			Applet.mainmenuManager.Start( id2 == 0);
			if( !(ClbSound.getPlayState(16) != 0 &&
					Sound.getCurPlayingIndex(16) == 75))
				Sound.SetSound( 75, 0, true, 16);
			break;
		}
		
		ClbUtil.SystemGC();
		return true;
	}
	
	public void changeMenuItem( int index)
	{
		// Plays effect 0, keeps the previous item in menuSelect_before and restarts
		// itemChangeTime.
		Sound.SetEf( 0, 0);
		menuSelect_before = menuSelect;
		menuSelect = index;
		itemChangeTime = 0;
	}
	public void changeMenuTap( int index)
	{
		Sound.SetEf( 0, 0);
		menuTap = index;
	}
	
	void drawCanvas_19Over(){
		// Draws a white screen with the image in slot 0 at the top-right corner and the first
		// network text string in black, wrapped between lcd_cw - 250 and lcd_cw + 250; the font
		// goes back to 3 afterwards.
		Graph.SetColor(-1);
		Graph.FillRect( 0,0,Graph.lcd_w, Graph.lcd_h,0,0);
		Graph.DrawImage(Applet.imgTemp[0],Graph.lcd_w-5,5,0,0,0,2,0,0,null);
		Graph.SetColor( -16777216);
		ClbTextData.SetFont( 4);
		ClbTextData.DrawMultiLineString(LanguageGlobal.STR_SRC_NET[0], Graph.lcd_cw - 250, Graph.lcd_ch, Graph.lcd_cw + 250, 10, 0, -1, 40, 0);
		ClbTextData.SetFont( 3);
	}
	
	void drawCanvas_Company(){
		Graph.SetColor(-1);
		Graph.FillRect(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0);
		// The second image is drawn at the top-right only when language is 1.
		Graph.DrawImage(Applet.imgTemp[0], Graph.lcd_cw, Graph.lcd_ch, 0, 0, 0, 1, 1, 0, null);
		if( Applet.language == 1)
			Graph.DrawImage(Applet.imgTemp[1], Graph.lcd_w, 0, 0, 0, 0, 2, 0, 0, null);

		if( tick < 20)
		{
			// The white cover fades in and out over the logo. At tick 0 its value is 300 and at
			// tick 19 it is 15; after tick 80 it rises again, 15 at tick 81 and 300 at tick 100,
			// when update moves on.
			PixelOp.set( Applet.gPixelOp, 4, (20 - tick) * 15, -1L);
			Graph.FillRect_Ex( 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
		}	
		else if( tick > 80)
		{
			PixelOp.set( Applet.gPixelOp, 4, (tick - 80) * 15, -1L);
			Graph.FillRect_Ex( 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
		}
	}
	void drawCanvas_Title()
	{
		if( Applet.aniObjTemp[0] != null){
			// The title animation advances in paint, so its speed follows the paint rate.
			AniContainer.Update( Applet.aniObjTemp[0]);
			KeyAniManager.Paint_OP_Container_Ani(Applet.aniObjTemp[0] ,Applet.aniObjTemp[0].tick, Graph.lcd_cw, Graph.lcd_ch, 0, 100, 100, 0, 0, 0, 0, -16777216L);
		}

	}
	void drawCanvas_MainMenu(){
		int activeCanvasId = Applet.getActiveCanvasId();
		// Nothing is drawn while the slot screen is active and its gameState is 1.
		if( activeCanvasId == 16 && Applet.slotManager.gameState == 1)
			return;
		// paintTick grows from 0 to pageFadeTick while closing and shrinks to 0 while opening.
		// Once runState is 0 and the fade is over it stays 0, so the bar sits in place.
		int paintTick = runState == 2 
				? (runState_tick > pageFadeTick ? pageFadeTick : runState_tick) 
				: pageFadeTick - (runState_tick > pageFadeTick ? pageFadeTick : runState_tick);
		Applet.mainmenuManager.Paint( Graph.lcd_cw, Graph.lcd_h);
		// For example, with pageFadeTick 8 and runState_tick 3 while opening, paintTick is 5 and
		// the bar is drawn 50 pixels lower.
		int moveY = paintTick * 10;
		Applet.DrawButtonPlus(0,0);
		Applet.mainmenuManager.Paint( Graph.lcd_cw, 95);
		int buttonY = Graph.lcd_h;
		Graph.DrawImage( Applet.imgTemp[0], Graph.lcd_cw, buttonY + moveY, 0, 0, 0, 1, 2, 0, null);
		for(int i=0;i<ITEM_MAINBOTTOM_MAXNUM;i++)
		{
			// Slot 0 is at lcd_cw - 295 and slot 5 at lcd_cw + 295, so the six slots sit evenly
			// around the centre.
			int pointX = Graph.lcd_cw - 295 +
					i * 118;
			// 눌린 버튼은 살짝 들어가 보이게
			if( activeCanvasId == 4 && Applet.move_tick < 0 && Applet.moveValue == 13 && Applet.moveParam == i)
				buttonY = Graph.lcd_h + (Applet.move_tick * 2);
			else	buttonY = Graph.lcd_h;
			Graph.DrawImage( Applet.imgTemp[2], pointX, buttonY + moveY, 0, 0, 0, 1, 2, 0, null);
			Graph.DrawImage( Applet.imgTemp[1], pointX, buttonY - 75 + moveY, 0, i, 0, 1, 1, 0, null);
			Applet.DrawOutlineString( pointX, buttonY - 14 + moveY, 1, 1, -1L, 
					-16777216L, LanguageGlobal.STR_SRC_MAINMENU[i], 1, 2);
			// Only the message slot has a badge: it shows the count of local plus server gifts and
			// is drawn only when that count is above 0.
			int num = 0;
			switch( i){
			case ITEM_MAINBOTTOM_MESSAGE:
				num = Applet.messageBox.gift.GetListCnt()
					 + Applet.messageBox.gift.GetListServerCnt();
				break;
			default:
				break;
			}
			if( num > 0){
				pointX += 40;
				Graph.DrawImage( Applet.imgIconRedBall, pointX, 
						buttonY - 75 - 50 + moveY, 0, 0, 0, 1, 1, 0, null);
				Graph.DrawNum( Applet.imgNumber_Micro, pointX, buttonY - 75 - 50 - 4 + moveY, 0, num, 
						1, 1, -1, false);
			}
		}
	}
	
	void drawCanvas_GameMenu(){
		int buttonY = Graph.lcd_h;
		int activeCanvasId = Applet.getActiveCanvasId();
		// Uses the same closing and opening curve as the main menu, but slides the panel in from
		// the left at 100 pixels per frame.
		int tick_ = runState == 2
				? (runState_tick > pageFadeTick ? pageFadeTick : runState_tick) 
				: pageFadeTick - (runState_tick > pageFadeTick ? pageFadeTick : runState_tick);
		int moveX = -(tick_ * 100);
		Graph.DrawImage( Applet.imgTemp[14], moveX, buttonY, 0, 0, 0, 0, 2, 0, null);
		// 재개
		Applet.DrawImageScaleByMoveTick( Applet.imgBtnComm, moveX + 210, buttonY - 480, 
				0, 0, 0, 1, 1, 0, null, 16,
				ITEM_GAMEMENU_RESUME, Applet.moveParam, 5, 0);
		Applet.DrawImageScaleByMoveTick( Applet.imgTxtBtnComm, moveX + 210, buttonY - 480, 
				5, 0, 0, 1, 1, 0, null, 16,
				ITEM_GAMEMENU_RESUME, Applet.moveParam, 5, 0);
		// 나가기
		Applet.DrawImageScaleByMoveTick( Applet.imgBtnComm, moveX + 210, buttonY - 360, 
				0, 0, 0, 1, 1, 0, null, 16,
				ITEM_GAMEMENU_EXIT, Applet.moveParam, 5, 0);
		Applet.DrawImageScaleByMoveTick( Applet.imgTxtBtnComm, moveX + 210, buttonY - 360, 
				6, 0, 0, 1, 1, 0, null, 16,
				ITEM_GAMEMENU_EXIT, Applet.moveParam, 5, 0);
		// 사운드
		Applet.DrawImageScaleByMoveTick( Applet.imgBtnComm, moveX + 90, buttonY - 240, 
				0, 2, 0, 1, 1, 0, null, 16,
				ITEM_GAMEMENU_SOUND, Applet.moveParam, 5, 0);
		Applet.DrawImageScaleByMoveTick( Applet.imgTemp[14], moveX + 90, buttonY - 240, 
				1, 0, 0, 1, 1, 0, null, 16,
				ITEM_GAMEMENU_SOUND, Applet.moveParam, 5, 0);
		// Frame 4 of the menu background is drawn over a toggle that is off (value 0) to show it
		// muted.
		if( ClbSound.getVolume() == 0)
			Applet.DrawImageScaleByMoveTick( Applet.imgTemp[14], moveX + 90, buttonY - 240, 
					4, 0, 0, 1, 1, 0, null, 16,
					ITEM_GAMEMENU_SOUND, Applet.moveParam, 5, 0);
		//BGM
		Applet.DrawImageScaleByMoveTick( Applet.imgBtnComm, moveX + 210, buttonY - 240, 
				0, 2, 0, 1, 1, 0, null, 16,
				ITEM_GAMEMENU_BGM, Applet.moveParam, 5, 0);
		Applet.DrawImageScaleByMoveTick( Applet.imgTemp[14], moveX + 210, buttonY - 240, 
				2, 0, 0, 1, 1, 0, null, 16,
				ITEM_GAMEMENU_BGM, Applet.moveParam, 5, 0);
		if( ClbSound.getVolumeBgm() == 0)
			Applet.DrawImageScaleByMoveTick( Applet.imgTemp[14], moveX + 210, buttonY - 240, 
					4, 0, 0, 1, 1, 0, null, 16,
					ITEM_GAMEMENU_BGM, Applet.moveParam, 5, 0);
		// vib
		Applet.DrawImageScaleByMoveTick( Applet.imgBtnComm, moveX + 330, buttonY - 240, 
				0, 2, 0, 1, 1, 0, null, 16,
				ITEM_GAMEMENU_VIB, Applet.moveParam, 5, 0);
		Applet.DrawImageScaleByMoveTick( Applet.imgTemp[14], moveX + 330, buttonY - 240, 
				3, 0, 0, 1, 1, 0, null, 16,
				ITEM_GAMEMENU_VIB, Applet.moveParam, 5, 0);
		if( ClbSound.getVibration() == 0)
			Applet.DrawImageScaleByMoveTick( Applet.imgTemp[14], moveX + 330, buttonY - 240, 
					4, 0, 0, 1, 1, 0, null, 16,
					ITEM_GAMEMENU_VIB, Applet.moveParam, 5, 0);
		// The reward-video button is highlighted as id 10 only while this canvas is the active
		// one; otherwise -1 is passed.
		if( Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0)){
			Applet.netManager.adControl.DrawRvBtn( 
					moveX + 210,buttonY - 120
					, activeCanvasId == 5? 10:-1, 0, 0, 0, null);
		}
	}

	void drawCanvas_SlotGame()
	{
		Applet.slotManager.Paint();
	}
	
	void drawCanvas_Option()
	{
		int buttonY = Graph.lcd_ch - 60;
		int rowState = 0;
		int buttonType = 0;
		// xPos is the popup's horizontal offset during the open and close slide, and it is added
		// to every element so the panel moves as one.
		int xPos = Applet.PopupMoveTick( 75, pageFadeTick, runState_tick, runState);
		Applet.DrawWoodCommonPopup( Graph.lcd_cw + xPos, buttonY + 100, 1180, 1, 1, 1);
		Applet.DrawTitleBandString( Graph.lcd_cw + xPos, buttonY - 435
						, 1, LanguageGlobal.STR_SRC_MAINMENU[4]/*"설정"*/);
		
		for(int i = 0;i < ITEM_OPTION_MAXNUM;i++)
		{
		  	if(i==ITEM_OPTION_SOUND_EFF){
		  		rowState = Applet.soundVolume;			
		  	}
		  	else	if(i==ITEM_OPTION_SOUND_BGM){
		  		rowState = Applet.bgmVolume;			
		  	}
		  	else if(i==ITEM_OPTION_VIB){
		  		rowState = Sound.getVibration();
		  	}
			else if(i==ITEM_OPTION_PUSH){
		  		rowState = Applet.netManager.GetPushRecieve();
		  	}
		  	else if( i > 3){
		  		rowState = 0;
		  	}
			// Row i is drawn at lcd_ch - 360 + 100 * i, the Y of its two touch buttons; frames 5
			// are the button bases and frames 0 to 3 show which side is lit.
			Applet.DrawOutlineString( xPos + Graph.lcd_cw - 170,buttonY - 300
					+ (100 * i) + 5, 1, 1, -7874817L, -16757375L, LanguageGlobal.STR_SRC_OPTION[i], 5, 6);
			Graph.DrawImage( Applet.imgTemp[18], xPos + Graph.lcd_cw + 40,buttonY - 300
					+ (100 * i), 5, buttonType, 0, 1, 1, 0, null);
			Graph.DrawImage( Applet.imgTemp[18], xPos + Graph.lcd_cw + 190,buttonY - 300
					+ (100 * i), 5, buttonType, 0, 1, 1, 0, null);
			// In this loop rowState holds each row's current state, and 0 shows the row as off.
			if( rowState == 0){
				Graph.DrawImage( Applet.imgTemp[18], xPos + Graph.lcd_cw + 40
						,buttonY - 300 + (100 * i), 2, buttonType, 0, 1, 1, 0, null);
				Graph.DrawImage( Applet.imgTemp[18], xPos + Graph.lcd_cw + 190
						,buttonY - 300 + (100 * i), 1, buttonType, 0, 1, 1, 0, null);
			}
			else	{
				Graph.DrawImage( Applet.imgTemp[18], xPos + Graph.lcd_cw + 40
						,buttonY - 300 + (100 * i), 0, buttonType, 0, 1, 1, 0, null);
				Graph.DrawImage( Applet.imgTemp[18], xPos + Graph.lcd_cw + 190
						,buttonY - 300 + (100 * i), 3, buttonType, 0, 1, 1, 0, null);
			}
		}
		int scale = 90;
		if( Applet.move_tick < 0 && Applet.moveValue == 4 && Applet.moveParam == 0){
			// The pressed save button grows from 90 by twice the magnitude of move_tick; for
			// example, move_tick -5 gives scale 100.
			scale = 90 + (-Applet.move_tick << 1);
		}
		Graph.DrawImageScale( Applet.imgTemp[18], xPos + Graph.lcd_cw - 205,
				buttonY + 270, 4, 0, 0, scale, scale, 1, 1, 0, 0, null);
		Applet.DrawOutlineString( xPos + Graph.lcd_cw - 200, 
				buttonY + 270, 1, 1, -16176796L, -6628097L, LanguageGlobal.STR_SRC_SAVE_GAME[1], 0, 4);
		scale = 90;
		if( Applet.move_tick < 0 && Applet.moveValue == 4 && Applet.moveParam == 1){
			scale = 90 + (-Applet.move_tick << 1);
		}
		Graph.DrawImageScale( Applet.imgTemp[18], xPos + Graph.lcd_cw, buttonY + 270, 4,
				0, 0, scale, scale, 1, 1, 0, 0, null);
		Applet.DrawOutlineString( xPos + Graph.lcd_cw, buttonY + 270, 1, 1, -16176796L, -6628097L
				, LanguageGlobal.STR_SRC_SAVE_GAME[2], 0, 3);
		// The third save button and the saved-time label appear only when infoString is longer
		// than one character.
		if(Applet.infoString != null && Applet.infoString.length() > 1){
			Applet.DrawOutlineString( xPos + Graph.lcd_cw + 290, buttonY + 270 + 56, 2, 1, -13342054L, 0L, 
				Applet.infoString + " " + LanguageGlobal.STR_SRC_SAVE_GAME[0], 0, 2);
			scale = 90;
			if( Applet.move_tick < 0 && Applet.moveValue == 4 && Applet.moveParam == 2){
				scale = 90 + (-Applet.move_tick << 1);
			}
			Graph.DrawImageScale( Applet.imgTemp[18], xPos + Graph.lcd_cw + 205, 
					buttonY + 270, 4, 0, 0, scale, scale, 1, 1, 0, 0, null);
			Applet.DrawOutlineString( xPos + Graph.lcd_cw + 204, 
					buttonY + 270, 1, 1, -16176796L, -6628097L, LanguageGlobal.STR_SRC_SAVE_GAME[3], 0, 3);
		}
		
		// The mail and coupon buttons are drawn at buttonY + 390, which equals the lcd_ch + 330 of
		// their touch areas; the last font argument depends on whether language is 0.
		Applet.DrawBtnString( Graph.lcd_cw - 140 + xPos, buttonY + 390
				, Applet.imgTemp[18]
				, null, 0, 4, LanguageGlobal.STR_SRC_ETC_2[25]
				, 1, 0, 0, 0, -16176796L, -6628097L, Applet.language == 0 ? 4 : 5, 2);
		if( Applet.netManager.adControl.CheckCouponDialog())
			Applet.DrawBtnString( Graph.lcd_cw + 140 + xPos, buttonY + 390
					, Applet.imgTemp[18]
					, null, 0, 4, LanguageGlobal.STR_SRC_ETC_3[17]
					, 2, 0, 0, 0, -16176796L, -6628097L, Applet.language == 0 ? 4 : 5, 2);
		Applet.DrawOutlineString( xPos + Graph.lcd_cw - 270, buttonY + 530, 0, 1
				, -13342054L, 0L, LanguageGlobal.STR_SRC_ETC_3[18] + ":" + Applet.mainApp.verName, 0);
	}
	
	
	void drawCanvas_ItemShop()
	{
		// The shop receives the transition tick and state so it can run its own open and close
		// animation.
		Applet.skillBox.paint(runState_tick, runState);
	}
	
	
	void drawCanvas_Rank(){
		Applet.gameRank.Paint();
	}
	
	void drawCanvas_Prepare(){
		Applet.gamePrepare.Paint();
	}
	
	
	void drawCanvas_Explain(){
		
	}
	
	void drawCanvas_MessageBox(){
		Applet.messageBox.Paint();
	}
	
	void drawCanvas_Album(){
		Applet.album.Paint();
	}
	void drawCanvas_Quest(){
		Applet.questView.Paint();
	}
	void drawCanvas_HeroPage(){
		Applet.heroPage.Paint();
	}
	void drawCanvas_StarView(){
		Applet.starView.Paint();
	}
	void drawCanvas_LanguageSel(){
	}
	
	void drawCanvas_CompBox(){
		Applet.compBox.Paint();
	}
	
	void drawCanvas_RewardBox(){
		Applet.rewardBox.Paint();
	}
	
	@Override
	public boolean delete_this() {
		// Returns true without doing any work.
		return true;
	}

	@Override
	public boolean handleEvent(int param) {
		// Every event parameter is accepted with true and not otherwise handled.
		return true;
	}

}
