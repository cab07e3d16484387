/*
 * A hero selection popup that slides in, lets the player pick one of six heroes, buy a locked one
 * and confirm the choice. init selects the current hero and enters STATE_START, which loads the
 * face icons. After 15 Update calls, Update moves to STATE_RUN, which calls Applet.TouchSetting.
 * InputKey turns button presses into a selection, a delayed purchase or a confirmation that enters
 * STATE_END. Fifteen Update calls after that, Update frees the images and returns 1. Paint draws
 * the popup, shifted sideways by the slide animation while in START and END.
 */
package com.ellator.game.bpanim.canvas.data;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.TouchScreen;
import com.ellator.game.bpanim.cdata.Sound;
import com.ellator.game.bpanim.cons;
import com.ellator.game.bpanim.data.CharacterManager;
import com.ellator.game.bpanim.game.LanguageGlobal;
import com.ellator.game.bpanim.game.SkillBox;
import com.ellator.game.bpanim.lib.ClbLoader;
import com.ellator.game.bpanim.lib.ClbTextData;
import com.ellator.game.bpanim.lib.ClbUtil;
import com.ellator.game.bpanim.lib.Graph;
import com.ellator.game.bpanim.lib.myImage;

public class View_HeroPage {
	/**
	 * Holds one of the three constants, or -1 after the closing slide has finished; Paint draws
	 * nothing while it is negative.
	 */
	public int state;
	public static final int STATE_START = 0;
	public static final int STATE_RUN = 1;
	public static final int STATE_END = 2;
	
	/**
	 * Counts Update calls since the last ChangeState. Both timed transitions wait for it to pass
	 * 15, and InputKey ignores input until it reaches 5.
	 */
	public int tick;
	public int runState;
	public int startIndex;
	
	/**
	 * Index 0 to 5 of the hero on display, used to index the name, explanation and price arrays;
	 * -1 only until init picks a hero.
	 */
	public int womanCostumeIndex;
	/**
	 * Countdown in Update calls before a purchase runs; 0 means no purchase is pending.
	 */
	public int clickTick;
	
	public myImage imgFaceIcon;
	public myImage imgChar;

	public void init()
	{
		byte curPlayHero = CharacterManager.defaultHeroData.GetCurHero();
		
		ChangeState(STATE_START);
		
		startIndex = curPlayHero;
		
		// Resetting to -1 makes ChangeWomanCostume assign curPlayHero, because the stored index
		// now differs from it.
		womanCostumeIndex = -1;
		ChangeWomanCostume(curPlayHero);
		
		clickTick = 0;
	}
	
	public void Load() {
		// The image is created only when it is absent, so entering STATE_START again reuses the
		// loaded face icons.
		if(imgFaceIcon == null) {
			imgFaceIcon = ClbLoader.CreateImage(205, 255, 0);
			ClbUtil.SystemGC();
			
			
		}
		
		ClbUtil.SystemGC();
	}
	
	public void Free() {
		cons.SAFE_DELETE_IMAGE(imgFaceIcon);
		imgFaceIcon = null;
		
		cons.SAFE_DELETE_IMAGE(imgChar);
		imgChar = null;
		
		ClbUtil.SystemGC();
	}
	
	public void TouchSetting(int moveX, int masterValue) {
		TouchScreen.initTouch();
		
		if(state != STATE_RUN) return;
		
		// Registers six slot buttons, 105 px apart, at the same positions Paint_WomanCostume
		// draws; slot 3, for example, sits at lcd_cw + 55. Button 14 carries the slot index, which
		// InputKey reads back from TouchScreen.paramStore.
		for(int i=0; i< 6;i++) {
			int arrayX = Graph.lcd_cw - 260 + i * 105;
			int arrayY = Graph.lcd_h - 170 - 240;
			
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(
					14, arrayX,arrayY,
							90, 120, 
							1, 1, 0, i);
		}
		
		//buy
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(
				16,Graph.lcd_cw - 150 ,Graph.lcd_h - 170 - 60,
						280,90, 1, 1, 0, 0);
		
		//use
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(
				17,Graph.lcd_cw +150,Graph.lcd_h - 170 - 60,
				280,90, 1, 1, 0, 0);
	}
	
	public void InputKey(int keyinput)
	{
		if (keyinput == 0) return;
		
		// Presses are dropped during the first five ticks after any state change, including the
		// slide-in.
		if(tick < 5) return;
		
		if(state == STATE_RUN)
		{
			if(Applet.KeyPressCheck(14)){
				// Only slot indices 0 to 5 change the selection; any other value plays sound
				// effect 3 instead.
				if(TouchScreen.paramStore >=0 && TouchScreen.paramStore < 6) {
					Applet.ChangeMoveTick(-5,14, TouchScreen.paramStore, true);
					this.ChangeWomanCostume(TouchScreen.paramStore);
				}else {
					Applet.ChangeMoveTick(-5,14, TouchScreen.paramStore, false);
					Sound.SetEf(3);
				}
			}
			
			
			if(Applet.KeyPressCheck(17))
			{
				Applet.ChangeMoveTick(-5,17);
				TouchScreen.DeleteClrBtn();
				ChangeState(STATE_END);
				
				// The selected hero is equipped only if it is open; otherwise the resources of the
				// hero already in use are reloaded.
				if(CharacterManager.defaultHeroData.GetHeroOpenCheck(womanCostumeIndex) == 1) {
					CharacterManager.defaultHeroData.SetCurHero((byte) womanCostumeIndex);
					CharacterManager.LoadHeroResource(womanCostumeIndex);
				}else {
					//하고 있던 것 강제 로드...
					CharacterManager.LoadHeroResource();
				}
				
				Sound.SetEf(2);
			}else {
				// The buy button acts only on a locked hero. It sets a five-tick countdown, and
				// Update then does the gold check.
				if(Applet.KeyPressCheck(16)) {
					//buy main popup call
					if(CharacterManager.defaultHeroData.GetHeroOpenCheck(womanCostumeIndex) != 1) {
						//move check
						Applet.ChangeMoveTick(-5,16);
						clickTick = 5;
					}
				}
				
			}
			
		}
		
		Applet.KeyPressReset();
	}
	
	
	/**
	 * Returns 1 exactly once, on the tick the closing slide ends, and returns 0 on every other
	 * call.
	 */
	public int Update()
	{
		int home_state_update = 0;
		tick++;
		
		switch(state)
		{
		case STATE_START:
			if(tick > 15)
			{
				ChangeState(STATE_RUN);
			}
			break;
		case STATE_END:
			if(tick > 15)
			{
				Free();
				
				// A state of -1 matches no case, so later Update calls return 0, and Paint returns
				// at once.
				state = -1;
				home_state_update = 1;
			}
			break;
			
		case STATE_RUN:
			break;
		}
		
		if(clickTick > 0) {
			clickTick--;
			
			// When the countdown reaches zero, gold is compared with the price of the selected
			// hero. With enough gold, payCount is reset and a purchase request is sent; otherwise
			// the code jumps directly to screen 6.
			if(clickTick == 0) {
				//open click 
				if(CharacterManager.defaultHeroData.GetGoldCnt() >= SkillBox.HERO_SKILL_OPEN_MONEY[womanCostumeIndex]) {
					//총 돈이 있으면 구매하게 한다...
					Applet.gameNet.payCount = 0;
					Applet.gameNet.CashBuyApply(5, womanCostumeIndex,0); 
				}else {
					//no money
					Applet.changeNextScreenDirect(6, 1, 0,0);	
				}
				
			}
		}
			
		
		return home_state_update;
	}
	
	
	public void ChangeState(int _state)
	{
		state = _state;
		tick = 0;
		
		// Set to 1 on every state change; nothing shown here reads it.
		runState = 1;
		
		switch (state)
		{
		case STATE_START:
			// canvas draw popup mode...
			Load();
			break;
		case STATE_RUN:
			// canvas touch mode...
			Applet.TouchSetting(0, 0);
			break;
		}
	}
	
	public void ChangeWomanCostume(int _st)
	{
		if (_st != womanCostumeIndex)
		{
			womanCostumeIndex = _st;
		}
	}
	

	public void Paint()
	{
		// During START (popup_state 1) and END (popup_state 2), x is offset by PopupMoveTick over
		// 15 ticks; in RUN the popup is drawn at screen center.
		int x = Graph.lcd_cw;
		int y = Graph.lcd_h;
		int popup_state = 1;
		
		if (state < 0)return;
		
		switch (state)
		{
		case STATE_START:
			popup_state = 1;
			x += Applet.PopupMoveTick(75,15,tick,popup_state);
			break;
		
		case STATE_END:
			popup_state = 2;
			x += Applet.PopupMoveTick(75,15,tick,popup_state);
			break;
			
		}
		
		//back
		y -= 170;
		// The popup's reference line is 170 px above the bottom of the screen, the same base that
		// TouchSetting uses for its button rows.
		Paint_WomanCostume(x,y);
	}
	
	public void Paint_WomanCostume(int x, int y)
	{
		int tempY = 0;
		int motion = 0;
		
		Applet.DrawWoodCommonPopup(x, y,832, 1, 2, 0);
		Applet.DrawTitleBandString(x, y-780,CharacterManager.charSkillTitleName);
		
		for(int i=0; i <6;i++) {
			int arrayX = x - 260 + i * 105;
			int arrayY = y - 240;
			
			// The selected slot is raised 20 px and marked with an arrow. A pressed slot moves by
			// twice the negative move_tick, so a move_tick of -3 lifts it 6 px.
			if(i == womanCostumeIndex) {
				arrayY -= 20;
				Applet.DrawMoveArrow(5, arrayX, arrayY + 85 , 1);
			}
			
			if(Applet.move_tick < 0 && Applet.moveValue ==14 && Applet.moveParam == i) {
				arrayY += Applet.move_tick << 1;	
			}
			
			Graph.DrawImage(Applet.imgBtnStage, arrayX, arrayY,0,0,0, 1,1,0,null);
			
			//face imgFaceIcon
			Graph.DrawImage(imgFaceIcon,arrayX, arrayY,0,i,0, 1,1,0,null);
			
			// Only slots 1 to 5 get a name label. The label is drawn in a different colour when
			// the hero is locked, and a locked hero also gets a price and a lock icon.
			if(i > 0) {
				
				if(CharacterManager.defaultHeroData.GetHeroOpenCheck(i) != 1) {
					//price
					ClbTextData.DrawDirectWraping(
							CharacterManager.charHeroName[i],
							arrayX - (4), arrayY - 68, 
							100, 80, 
							16, 
							1, 
							1, 
							-11961406L, 
							2, 0);
					
					
					Graph.DrawImage(Applet.imgIconShopSm, arrayX - 20 , arrayY + 60, 0,  0, 0, 1,1, 0, null);
					Graph.DrawNum(Applet.imgNumber_Micro, arrayX - 5 , arrayY + 60, 0,
							SkillBox.HERO_SKILL_OPEN_MONEY[i], 0, 1, -1, false);
					Graph.DrawImage(Applet.imgLockIconSm, arrayX - 30 , arrayY -45, 0, 0, 0, 1,1, 0, null);
					
				}else {
					ClbTextData.DrawDirectWraping(
							CharacterManager.charHeroName[i],
							arrayX - (4), arrayY - 68, 
							100, 80, 
							16, 
							1, 
							1, 
							-14025473L, 
							2, 0);
				}
				
				
				
			}
			
			
		}
		
		
		//mid illust
		Applet.DrawWoodCommonListBar(x, y - 510, 300, 1, 1);
		//world animal draw
		switch (womanCostumeIndex)
		{
		// Maps each hero index to an animation motion; index 5 and any other value fall back to
		// motion 0.
		case 0:		motion = 2;		break;
		case 1:		motion = 5;	break;
		case 2:		motion = 1;		break;
		case 3:		motion = 4;	break;
		case 4:		motion = 6;	break;
		default:
			motion = 0;
			break;
		}
		
		Applet.animalControl.DrawMotionUpdate(1, motion, x - 180, y - 430, 0,0, null);
		
		// desc animal
		
		int txtMoverx = x +80;
		int txty = y - 540;
		Applet.DrawOutlineString(txtMoverx, txty, 1, 1, -256L, -16777216L, 
				CharacterManager.charSkillTitleName,2, 4);
	
		Applet.DrawOutlineString(txtMoverx, y - 500 , 1, 1, -16711936L, -16777216L, 
				CharacterManager.charSkillExplain[womanCostumeIndex],2, 3);
		// The locked notice and price line appear only for heroes 1 to 5 that are not open,
		// matching the slot labels.
		if (womanCostumeIndex > 0) {
			if(CharacterManager.defaultHeroData.GetHeroOpenCheck(womanCostumeIndex) != 1) {
				//locked
				Applet.DrawOutlineString(txtMoverx, y - 470 , 1, 1, -1L, -16777216L, 
						"("+LanguageGlobal.STR_INGAME[16]+")",2, 3);
				Applet.DrawOutlineString(txtMoverx, y - 430 , 1, 1, -256L, -16777216L, 
						LanguageGlobal.STR_INGAME[17]+": "+SkillBox.HERO_SKILL_OPEN_MONEY[womanCostumeIndex]+ LanguageGlobal.STR_SRC_WORD[4]  ,2, 3);
			}
		}	
		
	
		// money chip text
		Graph.DrawImage(Applet.imgShopChipFrame, x - 210, y - 690, 0, 0, 0, 1,1, 0, null);
		Graph.DrawImage(Applet.imgIconShopSm, x - 260, y - 691, 0, 0, 0, 1,1, 0, null);
		Applet.DrawNumberDotSplit(CharacterManager.defaultHeroData.GetGoldCnt(), x - 240, y - 691, 0, 1, 0xFFFF, -2, Applet.imgNumber_chip_middle, 14);
		
		if(womanCostumeIndex > 0) {
			// open price...
			
			if(CharacterManager.defaultHeroData.GetHeroOpenCheck(womanCostumeIndex) != 1) {
				
				// The buy button moves with the press offset only while button 16 is the one being
				// pressed.
				if(Applet.move_tick < 0 && Applet.moveValue ==16) {
					tempY += Applet.move_tick << 1;
					
				}
				
				Graph.DrawImage(Applet.imgBtnComm, x - 150, y - 60 + tempY, 0, 0, 0, 1,1, 0, null);
				Graph.DrawImage(Applet.imgIconPlusShop, x - 200, y - 60 + tempY, 0, 0, 0, 1,1, 0, null);
				Graph.DrawNum(Applet.imgNumber_Money, x - 110, y - 60 + tempY, 0, SkillBox.HERO_SKILL_OPEN_MONEY[womanCostumeIndex], 1, 1, -1, false);
			}
		}
		
		// The use button is drawn in every state, whereas the buy button appears only for a locked
		// hero.
		Applet.DrawBtnCommString(x + 150, y - 60, 3, LanguageGlobal.STR_SRC_ETC_3[25], 17, 0, 0);
	}
	
}
