/*
 * Runs the short overlay effects of a game screen, such as mission success, big and mega win,
 * skill, level-up and hand-name text; each effect is one part of a GameEvtAction. Set fills the
 * next slot and counts it. Run, called once per frame, advances each part's ticks and phase and
 * frees parts in run state 3, or in state 2 once their tick passes 3. Draw paints the parts from
 * the same ticks, and InputKey lets a key press cut short the first idle part. For the win-style
 * kinds, mEventUser is reused as a phase number: 0 enter, 1 hold, 2 leave.
 */
package com.ellator.game.bpanim.game;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.TouchScreen;
import com.ellator.game.bpanim.cdata.EvtActionPart;
import com.ellator.game.bpanim.cdata.GameEvtAction;
import com.ellator.game.bpanim.cdata.Sound;
import com.ellator.game.bpanim.data.CharacterManager;
import com.ellator.game.bpanim.data.M_Compensation;
import com.ellator.game.bpanim.lib.AniContainer;
import com.ellator.game.bpanim.lib.ClbLoader;
import com.ellator.game.bpanim.lib.Graph;
import com.ellator.game.bpanim.lib.KeyAniManager;
import com.ellator.game.bpanim.lib.PixelOp;

public class EvtAction {

	
	/**
	 * These are the kind codes kept in mEventKind. Kinds that a switch below does not list take
	 * its default branch.
	 */
	public static final int 	EVEACT_NONE						= 0;

	public static final int 	EVEACT_MISSION_SUCCESS			= 2;
	public static final int 	EVEACT_BIG_WIN					= 3;
	public static final int 	EVEACT_MEGA_WIN					= 4;

	public static final int 	EVEACT_LEVEL_UP					= 6;
	public static final int 	EVEACT_SKILL_WON				= 7;
	public static final int 	EVEACT_JOCBO_TXT				= 8;
	public static final int 	EVEACT_MAXNUM					= 89;


	public static final int GAME_EVENT_MAXNUM = 10;


	// runState : 0 = idle, 1 = set, 2 = stop, 3 = exit step
	public boolean InputKey(GameEvtAction act, int gameKey){
		// Any nonzero key is handled. Only the first part whose run state is not 1, 2 or 3 reacts,
		// and the method returns true after it even when that part's skip condition was not yet
		// met.
		switch(gameKey){
		case 0: return false;		// no key 
		default:
		{

			for(int i=0;i<act.eventCnt;++i){
				if( act.eventPart[i].runState != 2 && act.eventPart[i].runState != 3 && act.eventPart[i].runState != 1){
					switch(act.eventPart[i].mEventKind)
					{

					case EVEACT_MEGA_WIN:
					case EVEACT_BIG_WIN:
					case EVEACT_MISSION_SUCCESS:
					case EVEACT_SKILL_WON:
						// The win-style kinds can be skipped once mStackTick passes skipOutTick
						// (50, from Set). The skip jumps straight to phase 2, and Run then ends
						// the part 15 ticks later.
						if(act.eventPart[i].mStackTick > act.eventPart[i].skipOutTick && act.eventPart[i].mEventUser < 2){
							act.eventPart[i].mEventUser = 2;
							act.eventPart[i].mTick = 0;
							Sound.SetEf(2);
						}
						break;
					case EVEACT_LEVEL_UP:
						if(act.eventPart[i].mTick > act.eventPart[i].skipOutTick)
							act.ChangeRunState(i, 3);
						break;
					case EVEACT_JOCBO_TXT:
						if(act.eventPart[i].mTick > act.eventPart[i].skipOutTick){
							// param_7 에 tick 저장
							act.eventPart[i].mEventParam_7 = act.eventPart[i].mTick;
							act.ChangeRunState(i, 2);
						}
						break;
					default:
					{	
						if(act.eventPart[i].mTick > act.eventPart[i].skipOutTick)
							act.ChangeRunState(i, 2);
					}break;

					}
					return true;		// return true
				}
			}

		}break;
		}

		return false;
	}
	/**
	 * Returns false while any counted part is one of the six screen-holding kinds. With no parts
	 * at all it returns true.
	 */
	public boolean CheckAutoProcess(GameEvtAction act) {
		boolean bAutoProcess = true;
		for(int i=0;i<act.eventCnt;++i){
			if(act.eventPart[i].mEventKind == EVEACT_LEVEL_UP || act.eventPart[i].mEventKind == EVEACT_MISSION_SUCCESS || act.eventPart[i].mEventKind == EVEACT_BIG_WIN || act.eventPart[i].mEventKind == EVEACT_MEGA_WIN || act.eventPart[i].mEventKind == EVEACT_SKILL_WON || act.eventPart[i].mEventKind == EVEACT_JOCBO_TXT)
				bAutoProcess = false;
		}
		return bAutoProcess;
	}
	public void Set(GameEvtAction act, int user, int kind, int param, int param_2, int param_3, int param_4, int param_5, int param_6, int param_7){


		// When the table is full, the request is dropped silently.
		if(act.eventCnt >= GameEvtAction.EVENT_PART_MAXNUM) return;		// 불가.
		// The slot's images are released before its fields are overwritten for the new event.
		act.ImgRelease(act.eventCnt);

		EvtActionPart pEvtPart = act.eventPart[act.eventCnt];

		pEvtPart.mEventKind = kind;
		pEvtPart.mEventUser = user;
		pEvtPart.mEventParam = param;
		pEvtPart.mEventParam_2 = param_2;
		pEvtPart.mEventParam_3 = param_3;
		pEvtPart.mEventParam_4 = param_4;
		pEvtPart.mEventParam_5 = param_5;
		pEvtPart.mEventParam_6 = param_6;
		pEvtPart.mEventParam_7 = param_7;

		pEvtPart.mTick = 0;
		pEvtPart.mStackTick = 0;

		// The slot at eventCnt is set to run state 1 before eventCnt is incremented at the end, so
		// it only counts as active if this method reaches that line.
		act.ChangeRunState(act.eventCnt, 1);
		act.bAction = true;

		if(kind == EVEACT_LEVEL_UP)
			pEvtPart.bGamePause = true;
		else pEvtPart.bGamePause = false;

		// The default lifetime is 60 ticks; the cases below lengthen it and set how soon a key may
		// skip the effect.
		pEvtPart.maxTick = 60;
		switch(kind){
		case EVEACT_BIG_WIN:
		case EVEACT_MEGA_WIN:
		case EVEACT_MISSION_SUCCESS:
		case EVEACT_SKILL_WON:
		{
			pEvtPart.skipOutTick = 50;
			pEvtPart.maxTick = 120;
			// The mEventUser argument is overwritten with phase 0 for these kinds, so the caller's
			// user value is not kept.
			pEvtPart.mEventUser = 0;
			Sound.SetEf(33);

		}break;
		case EVEACT_LEVEL_UP:
		{
			pEvtPart.skipOutTick = 60;		// 전체스킵 가능.
			pEvtPart.maxTick = 120;
			pEvtPart.aniContainer[0] = ClbLoader.CreateAniContainer(10411);
			pEvtPart.ppImg[0] = ClbLoader.CreateImage(4212, 0, 0);
			Sound.SetEf(19, 1);

			// The chip reward is the level times 1000, clamped to 1000..100000. For example, level
			// 7 gives 7000 and level 150 gives 100000. The reward is paid here, once, when the
			// event is queued.
			int val = CharacterManager.defaultHeroData.m_Level * 1000;
			if(val < 1000) val = 1000;
			else if(val > 100000) val = 100000;
			Applet.tempCompensation.Set(M_Compensation.COMPENSATION_CHIP, 0, val);
			Applet.tempCompensation.Apply();					// 보상 지급.

		}break;
		case EvtAction.EVEACT_JOCBO_TXT:
		{
			// Only hand codes 0 to 5 are accepted; any other code returns early, so eventCnt is
			// not incremented. Codes 4 and 5 also play effect 33 and stay up 60 ticks instead of
			// 50.
			if(pEvtPart.mEventParam_2 >= 0 && pEvtPart.mEventParam_2 < 6){
				pEvtPart.skipOutTick = 30;
				pEvtPart.maxTick = 50;
				if(pEvtPart.mEventParam_2 >= 4){
					Sound.SetEf(33);
					pEvtPart.maxTick = 60;
				}
			}
			else return;
		}break;
		}

		++act.eventCnt;

	}
	/**
	 * Plays sound effect 2 when a mission, level-up or hand-text part moves into run state 2 or 3.
	 */
	public void _ChangeRunState(GameEvtAction act, int part, int runState){
		if(runState == 2 || runState == 3){
			if(act.eventPart[part].mEventKind ==EVEACT_MISSION_SUCCESS || act.eventPart[part].mEventKind ==EVEACT_LEVEL_UP || act.eventPart[part].mEventKind ==EvtAction.EVEACT_JOCBO_TXT)
			{
				Sound.SetEf(2, 0);
			}
		}

	}
	/**
	 * Every part not already in run state 2 is sent to state 3, whatever its kind, so the next Run
	 * frees it.
	 */
	public void _ForceExit(GameEvtAction act){
		for(int i=0;i<act.eventCnt;++i){
			if(act.eventPart[i].runState != 2){
				switch(act.eventPart[i].mEventKind)
				{
				default:
				{
					act.ChangeRunState(i, 3);		// 강제종료
				}break;
				}
			}
		}


	}
	public boolean Run(GameEvtAction act){
		boolean bWork = false;

		for(int i=0;i<act.eventCnt;++i){

			EvtActionPart pEvtPart = act.eventPart[i];								

			// mTick is reset at each phase change, while mStackTick counts from Set and is never
			// reset, so the hold phase ends by total age.
			++pEvtPart.mTick;
			++pEvtPart.mStackTick;

			switch(pEvtPart.mEventKind){
			case EVEACT_MEGA_WIN:
			case EVEACT_BIG_WIN:
			case EVEACT_MISSION_SUCCESS:
			case EVEACT_SKILL_WON:
			{
				// The phases go like this: phase 0 lasts 41 ticks, then phase 1 holds until
				// mStackTick passes maxTick (120), and phase 2 ends the part 16 ticks after it
				// starts. For example, the part reaches state 3 at about stack tick 137.
				if(pEvtPart.mEventUser == 0){
					if(pEvtPart.mTick > 40){
						pEvtPart.mEventUser = 1;
						pEvtPart.mTick = 0;
					}
				}else if(pEvtPart.mEventUser == 1){
					if(pEvtPart.mStackTick > pEvtPart.maxTick){
						pEvtPart.mEventUser = 2;
						pEvtPart.mTick = 0;
						Sound.SetEf(2);
					}
				}else{
					if(pEvtPart.mTick > 15){
						act.ChangeRunState(i, 3);
					}
				}
			}break;
			case EVEACT_LEVEL_UP:
				if(pEvtPart.mTick > pEvtPart.maxTick)
					act.ChangeRunState(i, 3);
				break;
			case EVEACT_JOCBO_TXT:
				if(pEvtPart.mTick > pEvtPart.maxTick){
					pEvtPart.mEventParam_7 = pEvtPart.mTick;
					act.ChangeRunState(i, 2);
				}
				break;
			default:
			{		
				// Kinds with no handler of their own are freed four ticks after they are set.
				if(pEvtPart.mTick > 3){
					act.Free(i);
					bWork = true;
				}
			}break;
			}

			// This check runs after the kind switch, so a state-3 change made above is freed in
			// the same frame.
			if(pEvtPart.runState == 3)
			{
				act.Free(i);
				bWork = true;
			}
			else if(pEvtPart.runState == 2){
				if(pEvtPart.mTick > 3){
					act.Free(i);
					bWork = true;
				}
			}else if(pEvtPart.runState == 1)
			{
				if(pEvtPart.mTick > 3)
					pEvtPart.runState = 0;
			}else if(pEvtPart.mTick == 5){		// 레벨업 화면 전체를 스킵 버튼으로
				if(pEvtPart.mEventKind == EvtAction.EVEACT_LEVEL_UP){
					TouchScreen.init();
					TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0,0,0,0 );
				}
			}

		}
		return bWork;
	}
	public void Draw(GameEvtAction act){

		int   _x = Graph.lcd_cw;
		int   _y = Graph.lcd_ch - 80;		// 아래로

		// Only the first slot is checked, so the background is dimmed when a level-up sits in slot
		// 0.
		if(act.eventPart[0].mEventKind == EvtAction.EVEACT_LEVEL_UP){
			// black pixel 生成 : simply...
			PixelOp.set(Applet.gPixelOp, 1, 120, -16777216L);
			Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0,0,0,Applet.gPixelOp);
		}

		for(int i=0;i<act.eventCnt;++i){

			EvtActionPart pEvtPart = act.eventPart[i];

			int  alpha = 0;

			switch(pEvtPart.mEventKind){

			case EVEACT_MISSION_SUCCESS:	// Mission
			{
				Applet.aniMissionSuceess.curWrapIndex = (byte)pEvtPart.mEventUser;
				int nResult = KeyAniManager.Paint_OP_Container_Ani(Applet.aniMissionSuceess, pEvtPart.mTick, _x, 280, 0, 100, 100, alpha,  0, 0, 0, -16777216L);
				// A positive result from Paint_OP_Container_Ani ends the part, so the animation's
				// own end can close it before Run does.
				if(nResult > 0)
					act.ChangeRunState(i, 3);
			}break;
			case EVEACT_BIG_WIN:
			{
				Applet.aniBigwin.curWrapIndex = (byte)pEvtPart.mEventUser;
				int nResult = KeyAniManager.Paint_OP_Container_Ani(Applet.aniBigwin, pEvtPart.mTick, _x, 250, 0, 100, 100, alpha,  0, 0, 0, -16777216L);
				if(nResult > 0)
					act.ChangeRunState(i, 3);
			}break;
			case EVEACT_MEGA_WIN:
			{
				Applet.aniMegawin.curWrapIndex = (byte)pEvtPart.mEventUser;
				int nResult = KeyAniManager.Paint_OP_Container_Ani(Applet.aniMegawin, pEvtPart.mTick, _x, 250, 0, 100, 100, alpha,  0, 0, 0, -16777216L);
				if(nResult > 0)
					act.ChangeRunState(i, 3);
			}break;
			case EVEACT_SKILL_WON:
			{
				Applet.aniSkill.curWrapIndex = (byte)pEvtPart.mEventUser;
				int nResult = KeyAniManager.Paint_OP_Container_Ani(Applet.aniSkill, pEvtPart.mTick, _x, 250, 0, 100, 100, alpha,  0, 0, 0, -16777216L);
				if(nResult > 0)
					act.ChangeRunState(i, 3);
			}break;
			case EVEACT_LEVEL_UP:
			{
				if(pEvtPart.aniContainer[0] != null){
					// The level-up art rises one pixel per tick from 80 pixels above the screen
					// centre.
					_y -= pEvtPart.mTick;
					AniContainer pAniCon = pEvtPart.aniContainer[0];
					if(pAniCon != null && pAniCon.wrapList_mid2 != null)
					{
						AniContainer.Update(pAniCon);
						int nResult = KeyAniManager.Paint_OP_Container_Ani(pAniCon, pAniCon.tick, _x, _y, 0, 100, 100, alpha,  0, 0, 0, -16777216L);
						if(nResult > 0)
							act.ChangeRunState(i, 3);
					}
					if(pAniCon.tick > 10){
						Applet.gPixelOp.kind = 0;
						// From animation tick 11 to 14, the level text fades in 50 alpha steps at
						// a time. For example, tick 12 gives ALPHA_MAX - 150, and from tick 15 it
						// draws at full strength.
						if(pAniCon.tick < 15){
							PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX - (15 - pAniCon.tick) * 50, -16777216L);
						}
						Graph.DrawNum_Ex(pEvtPart.ppImg[0], _x, _y + 20,
								0, pEvtPart.mEventParam, 1, 1, 100, 100, 0, false, 0, Applet.gPixelOp);

						// 레벨 보상 칩 표시
						int val = CharacterManager.defaultHeroData.m_Level * 1000;
						if(val < 1000) val = 1000;
						else if(val > 100000) val = 100000;
						Graph.DrawImage(Applet.imgShopChipFrame, _x, _y +120, 0, 0, 0, 1, 1, 0, null);
						Graph.DrawNum(Applet.imgNumber_chip_middle, _x + 40, _y + 120, 0, val, 2, 1, -4, true);
						Graph.DrawImage(Applet.imgNumber_chip_middle, _x + 40, _y + 120, 13, 0, 0, 0, 1, 0, null);

					}
				}
			}break;

			case EVEACT_JOCBO_TXT:
			{
				int destTick = 5;
				int rgb = 0xffffffff;
				// 현재 위치에서 Draw돌리기.


				Applet.gPixelOp.kind = 0;

				// During entry (state 1) and exit (state 2), the alpha falls by 40 per tick from
				// mTick 0 to 5.
				if(pEvtPart.runState == 1){
					PixelOp.set(Applet.gPixelOp, 4, (5 - pEvtPart.mTick) * 40, rgb);
				}else if(pEvtPart.runState == 2){
					PixelOp.set(Applet.gPixelOp, 1, (5 - pEvtPart.mTick) * 40, -16777216L);
				}

				_y = Graph.lcd_h - 550;
				//////////////////////////////////////////////////////////////
				// red Line.	(up down)
				int cor = 3;
				// The line frame grows in and out. cor is mTick/2 near the start, (maxTick -
				// mTick)/2 near the end, and otherwise 3. For example, with maxTick 50, mTick 2
				// gives 1 and mTick 47 gives 1.
				if((pEvtPart.mTick / 2) < 3)
					cor = (pEvtPart.mTick / 2);
				else if(((pEvtPart.maxTick - pEvtPart.mTick) / 2) < 3)
					cor = ((pEvtPart.maxTick - pEvtPart.mTick) / 2);

				for(int j=0;j<Graph.lcd_w;j+=260){
					// (mTick % 4) >> 1 switches between draw variants 0 and 2 every two ticks, and
					// the image is tiled every 260 pixels across the screen width.
					if(pEvtPart.mTick % 4 >> 1 == 0){
						Graph.DrawImage(Applet.imgFlameRedLine, j, _y, 0, cor,   0, 0, 1,   0, null);
					}else{
						Graph.DrawImage(Applet.imgFlameRedLine, j, _y, 0, cor,   0, 0, 1,   2, null);
					}
				}
				int wid = 100;
				int het = 100;
				if(pEvtPart.mTick > destTick || pEvtPart.runState == 2){
					Applet.gPixelOp.kind = 0; 
					if(pEvtPart.runState == 2){			// Exit Slide
						// On exit, the text widens by 12% and flattens by 8% per tick.
						wid += pEvtPart.mTick * 12;
						het -= pEvtPart.mTick * 8;
						PixelOp.set(Applet.gPixelOp, 1, (5 - pEvtPart.mTick)* 50, -16777216L);
					}else if(pEvtPart.mTick > destTick && pEvtPart.mTick < 10){
						// smallZone -> Original.
						wid += (10 - pEvtPart.mTick) * 20;
						het -= (10 - pEvtPart.mTick) * 15;
						PixelOp.set(Applet.gPixelOp, 4, (10 - pEvtPart.mTick) * 40, -1L);
					}


					// TheText-> 이미지로 그린다...
					int imgCor = pEvtPart.mEventParam_2 - 1;
					Graph.DrawImageScale(GameMain.gameGostop.imgJocboEffText, _x, _y, 0, 
							imgCor, 0, wid, het, 1,   1, 0, 0, Applet.gPixelOp);
				}
			}break;
			default: break;
			}

		}

	}
	public void _ImgRelease(EvtActionPart pEvtPart)
	{
		if(pEvtPart == null) return;

	}
}
