/*
 * Runs a warning or confirm popup on a Canvas_Popup. screenChange fills popupString from
 * warnString[screenId], inserting live values such as stage numbers or money. paint grows the box
 * during the fade and draws the text only once it is full size. inputProcess closes the popup on
 * key 17 or on any input outside screen 40. Screen 40 is a two-choice dialog whose confirm runs
 * the action chosen by warnKind.
 */
package com.ellator.game.bpanim.game;

import android.content.Intent;
import android.net.Uri;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.canvas.Canvas_Popup;
import com.ellator.game.bpanim.cdata.Sound;
import com.ellator.game.bpanim.cons;
import com.ellator.game.bpanim.data.AutoPlayManager;
import com.ellator.game.bpanim.data.CharacterManager;
import com.ellator.game.bpanim.lib.ClbTextData;
import com.ellator.game.bpanim.lib.Graph;

public class Game_Popup {
	public static String[]	warnString;
	
	public static boolean inputProcess(Canvas_Popup cp)
	{
		// With no popup it returns false; every other path resets keys and returns true.
		if(cp == null)return false;
	
		int warnKind = cp.warnKind;
		
		
		// Key 17 is checked before the screen: kind 2 first grants the all-in money, shows the
		// amount and a full-screen ad; every other kind just closes.
		if (Applet.KeyPressCheck(17)) 
		{
			if(warnKind == 8)
			{				
				cp.changeNextScreenBack();
			}
			else if(warnKind == 2)
			{
				int all_coin = CharacterManager.GetAllinChargingMoney(Applet.GetCDataIndex2(0), 1);
				CharacterManager.defaultHeroData.SetMoney(all_coin);
				GameMain.SetMoneyTargetHero(CharacterManager.defaultHeroData.GetMoney());
				Applet.tempString = String.format( LanguageGlobal.STR_SRC_ETC_2[24], all_coin );
				GameMain.SetErrorLineString(Applet.tempString);
				cp.changeNextScreenBack();
				Applet.netManager.adControl.ShowFullAd(1, 0);
			}else
			{
				cp.changeNextScreenBack();
			}
			Applet.KeyPressReset();
			return true;
		}
		
		if (cp.screenId == 40)
		{
			if(Applet.KeyPressCheck_Ctrl(14))
			{
				// Keys 14 and 15 both flip the choice between 0 and 1, e.g. 1 becomes (1+1)%2 = 0.
				cp.menuSelect = (cp.menuSelect + 1) % 2;
				Sound.SetEf(0, 0);
			}
			else if(Applet.KeyPressCheck_Ctrl(15))
			{
				cp.menuSelect = (cp.menuSelect + 1) % 2;
				Sound.SetEf(0, 0);
			}
			else if (Applet.KeyPressCheck_Ctrl(2) || (Applet.KeyPressCheck_Ctrl(16) && cp.menuSelect == 1))
			{
				cp.changeNextScreenBack();
				Applet.KeyPressReset();
				return true;
			}
			
			// Confirm acts only on choice 0; choice 1 was already handled as cancel above.
			if(Applet.KeyPressCheck_Ctrl(16) && cp.menuSelect == 0)	// 확인 버튼이 눌려졌을 때
			{
				switch (warnKind)
				{
				case 1:
					{
						Applet.GamePlayFinish();
						Applet.popCanvasStackAll();
						
						// Game state and the canvas stack are cleared before screen 4 is pushed,
						// with a fade effect from black.
						cp.changeNextScreenPush(4, 0, 1, 0);
						Applet.AddEffectList(0, 0, 0, 1, 0xff000000,0);
						Sound.SetEf(1, 0);
					}
					break;
				case 2:
					{
						cp.changeNextScreenPush(6, 0, 0, 0);
					}
					break;	
				case 10: 
					{
						// Kinds 10 and 11 run the same steps: set the challenge stage to the
						// current story stage, zero its mission state and character 2's money,
						// then save around Prepare.
						int nextStage = CharacterManager.defaultHeroData.GetCurStageStory();
						CharacterManager.defaultHeroData.SetChallengeStageindex((short)nextStage);
						CharacterManager.defaultHeroData.SetStageMissionStep(nextStage, (byte) 0);
						CharacterManager.defaultHeroData.SetStageMissionCnt(nextStage, (short) 0);
						CharacterManager.defaultHeroData.SetStageMissionParam(nextStage, (short) 0);
						
						CharacterManager.character[2].charInfo.SetMoney(0);
						Applet.SaveFile(4, 2, 0);
						CharacterManager.Prepare(2, 1, nextStage, 0);
						Applet.SaveFile(4, 0, 0);
						Applet.SaveFile(4, 2, 0);
						cp.changeNextScreenBack();
					}
					break;			
				case 11: 
					{
						int nextStage = CharacterManager.defaultHeroData.GetCurStageStory();
						CharacterManager.defaultHeroData.SetChallengeStageindex((short)nextStage);
						CharacterManager.defaultHeroData.SetStageMissionStep(nextStage, (byte) 0);
						CharacterManager.defaultHeroData.SetStageMissionCnt(nextStage, (short) 0);
						CharacterManager.defaultHeroData.SetStageMissionParam(nextStage, (short) 0);
						
						CharacterManager.character[2].charInfo.SetMoney(0);
						Applet.SaveFile(4, 2, 0);
						CharacterManager.Prepare(2, 1, nextStage, 0);
						Applet.SaveFile(4, 0, 0);
						Applet.SaveFile(4, 2, 0);
						cp.changeNextScreenBack();
						
					}
					break;			
				case 12:// 자동 전투 광고 팝업창에서 확인을 눌렀을 때
				{
					
					// The ad grants AUTO_PLAY_AD_SEC seconds of auto play, stored in milliseconds.
					CharacterManager.defaultHeroData.SetAutoPlayTime(AutoPlayManager.AUTO_PLAY_AD_SEC * 1000);
					Applet.autoPlayControl.StartAutoSpeed();
					cp.changeNextScreenBack();
				}
					break;	
				case 13:
					{
						Applet.savedGame.SaveSavedGameAll();
						// Refreshes the shown save time after saving.
						Applet.infoString = Applet.savedGame.GetSavedTimeByShared();
						cp.changeNextScreenBack();
					}
					break;
				case 14:
					{
						Applet.savedGame.LoadSavedGameByCloud();
						cp.changeNextScreenBack();
					}
					break;
				case 15:
					{
						Applet.savedGame.LoadSavedGameByPreference();
						Applet.infoString = Applet.savedGame.GetSavedTimeByShared();
						cp.changeNextScreenBack();
					}
					break;
				case 16:
				{
					// Opens this app's store page, then sets gameData[20] to 100 and saves it.
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("market://details?id="+Applet.mainApp.getPackageName()));
					Applet.mainApp.startActivity(intent);
					Applet.gameData[20] = 100;
					Applet.SaveFile(1, 0,0);
					cp.changeNextScreenBack();
				}
				break;		
				default:
					{
						cp.changeNextScreenBack();
					}
					break;			
				}
			}
			// Other keys on screen 40 are consumed and leave the popup open.
			Applet.KeyPressReset();
			return true;
		}
		
		// Any input reaching here closes a non-dialog popup.
		cp.changeNextScreenBack();
		Applet.KeyPressReset();
		return true;
	}
	
	public static void paint(Canvas_Popup cp)
	{
		ClbTextData.SetTextIndex(1);		
		int warnKind = cp.warnKind;
		
		// Full text height is the line count times the normal gap.
		int textH = ClbTextData.GetParsingTextTotalLine() * cons.TEXT_GAP_NORMAL;
		
		// Outside runState 2 stateTime counts down from pageFadeTick as the tick rises; in
		// runState 2 it counts up to pageFadeTick. E.g. pageFadeTick 10, tick 4, runState 0 gives
		// 6, so the box is (textH+45)/6 tall.
		int stateTime = 0;
		if (cp.runState != 2) {

			if (cp.runState_tick > cp.pageFadeTick) {
				stateTime = 0;
			} else {
				stateTime = cp.pageFadeTick - cp.runState_tick;
			}
		} else {
			if (cp.runState_tick > cp.pageFadeTick) {
				stateTime = cp.pageFadeTick;
			} else {
				stateTime = cp.runState_tick;
			}
		}
		// Clamped to 1 so the height division never divides by zero; 1 means full height.
		if (stateTime <= 0) {
			stateTime = 1;
		}	
		
		if (cp.screenId == 40)
		{
			// Screen 40 passes 10 where other screens pass 0 for the same argument.
			Applet.DrawPopupWarn(Graph.lcd_cw, Graph.lcd_ch, 600, (textH + 45)/stateTime, 1, 1, 10, cp.title_kind, 220, null);	
		}
		else
		{
			Applet.DrawPopupWarn(Graph.lcd_cw, Graph.lcd_ch, 600, (textH + 45)/stateTime, 1, 1, 0, cp.title_kind , 220, null);	
		}
		
		// Text appears only at full height, centred vertically with a 20-pixel shift down.
		if(stateTime <= 1)
		{
			Graph.SetColor(0xff3d240a);		
			ClbTextData.DrawCurPageText(Graph.lcd_cw,Graph.lcd_ch - (textH >> 1) + 20 , 1, 1, cons.TEXT_GAP_NORMAL, -1);
		}
			
		// Restores text index 0, set to 1 at entry.
		ClbTextData.SetTextIndex(0);
	}
	
	public static void screenChange(Canvas_Popup cp, int prevScreenId, 	int screenId)
	{
		switch(screenId)
		{
			// Screens 0 and 1 start with choice 1 selected.
			case 0:
			case 1:
				cp.menuSelect = 1;
				break;
		}
		
		switch(screenId)
		{
			case 2:
			{						
				// Same all-in amount that inputProcess grants for kind 2, so the message matches
				// the payout.
				int all_coin = CharacterManager.GetAllinChargingMoney(Applet.GetCDataIndex2(0), 1);
				cp.popupString = String.format(warnString[screenId], all_coin);
			}
			break;
			case 8:
				cp.popupString = String.format(warnString[screenId], Applet.ConvertMoneyString(20000L,0));	
				break;
				
			case 10:/** 다음 스테이지로 가기 */
				// Shows the stage index plus one, e.g. index 4 is shown as 5.
				cp.popupString = String.format(warnString[screenId], CharacterManager.defaultHeroData.GetCurStageStory() + 1);
				break;
	
			case 11:/** 현재 스테이지 다시 도전 */
				cp.popupString = String.format(warnString[screenId], CharacterManager.defaultHeroData.GetChallengeStageindex() + 1, CharacterManager.defaultHeroData.GetCurStageStory() + 1);
				break;
			case 13:/** 저장된 게임이 있다. */
				cp.popupString = String.format(warnString[screenId], Applet.savedGame.CurSavedGameDescription());
				break;
			case 15:
				cp.popupString = String.format(warnString[screenId], Applet.savedGame.GetSavedScriptionByShared());
				break;
						
			default:
				// Used unformatted; warnString must hold an entry for every screenId.
				cp.popupString = warnString[screenId];
		}
		
	}
}
