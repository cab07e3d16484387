package com.ellator.game.bpanim.game.gostop;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.cdata.GameInterface;
import com.ellator.game.bpanim.cons;
import com.ellator.game.bpanim.data.CharacterManager;
import com.ellator.game.bpanim.game.GameMain;
import com.ellator.game.bpanim.lib.ClbTextData;
import com.ellator.game.bpanim.lib.Graph;
import com.ellator.game.bpanim.lib.PixelOp;
import com.ellator.game.bpanim.lib.myImage;

public class Game_Gostop implements GameInterface {
	public int gameState;
	public int runState;
	public int runState_tick;
		
	public long stageStackChip;
	public int QY[];
	
	public int mission_tick;
	public int mission_before_kind;
	public static int[] missionJocboMulty = new int[] {1,1,2,2,2,2,2,3,3,3};
	
	public int payBoard_tick;
	public int payBoard_expend;
	
	public PockCard[] backCard;
	public int cardSendMoveState;
	
	public BIG_CARD bigCard;
	public int stackCardX;
	public int stackCardY;
			
	public int eraseCardX;
	public int eraseCardY;
	public int eraseToStackCard_tick;
	
	public PockerManager pockerManager;

	public PockerPlayer[] players;
	
	public int itemCheckIndex;
	public int itemPopup_tick;

	public myImage imgBtnBetUpdown;
	public myImage imgBtnHeroChange;
	public myImage imgBtnItem;
	public myImage imgBtnPayout;
	public myImage imgItemMulty;
	public myImage imgJocboNameMission;
	public myImage imgJocboNameSm;
	public myImage imgMissionFrame;
	public myImage imgNumMissionSm;
	public myImage imgOrderUpDown;

	public int Update_CardSendMove() {
		cardSendMoveState = 2;
		
		return 1;
	}	
				
	/**
	 * Chips from both sides add to stageStackChip.
	 */
	public void AddCoinHero(long cnt) {
		GameMain.AddCoinHero(cnt, true);
		
		stageStackChip+=cnt;
	}
	
	public void AddCoinEnemy(long cnt) {
		GameMain.AddCoinEnemy(cnt, true);		
		
		stageStackChip+=cnt;
	}

	public int GetPosX_HeroMoneyBoard() { return Graph.lcd_cw - 270; }
	public int GetPosY_HeroMoneyBoard() { return Graph.lcd_h - 690; }

	public void DrawUi(int cX, int cY) {	
		Applet.tempString = Applet.ConvertMoneyString(GetBatCnt(), 0);
		Applet.DrawOutlineString(stackCardX, stackCardY+110, 1, 1, 0xffc4f9ff, 0xff36929c, Applet.tempString, 1, 3);
		if(GetItemMulty()>1) {
			Graph.DrawImage(imgItemMulty, stackCardX, stackCardY-116, 10,0,0,2,1, 0,null);
			Graph.DrawNum(imgItemMulty, stackCardX, stackCardY-116, 0, GetItemMulty(), 0,1,0,false);			
		}
		
		if(gameState==4 || gameState==5) {
			if(GetCurPlayer() ==0) {
				Graph.DrawImage(imgOrderUpDown, Graph.lcd_w-28, QY[5], 0,0,0,1,0,0,null);
			}
			else {
				Graph.DrawImage(imgOrderUpDown, Graph.lcd_w-28, QY[5], 1,0,0,1,2,0,null);
			}
		}

		int hero_shakeY = 0;
		if((gameState==7 && runState!=2) || (gameState==9 && runState==2)) {
			hero_shakeY = runState_tick;
		}			
		
		Applet.DrawPictureShrink(cX-290, QY[3]+75, 0, CharacterManager.charControlHero.charX + CharacterManager.charControlHero.offsetX + CharacterManager.charControlHero.shake_x, CharacterManager.charControlHero.charY + CharacterManager.charControlHero.offsetY + CharacterManager.charControlHero.shake_y, GetCurWinner()==0?0:1, hero_shakeY);
		Applet.DrawPictureShrink(cX+290, QY[2]-80, CharacterManager.curEnemyIndex, CharacterManager.charControlEne.charX + CharacterManager.charControlEne.offsetX + CharacterManager.charControlEne.shake_x, CharacterManager.charControlEne.charY + CharacterManager.charControlEne.offsetY + CharacterManager.charControlEne.shake_y, GetCurWinner()==1? 0:1, hero_shakeY);		

		Applet.DrawImageScaleByMoveTick(imgBtnHeroChange, cX-225, QY[3]+10, 0, 0,0,1,1,0, null, 4,0,0,50,0);			
		
		if(CharacterManager.defaultHeroData.GetHeroOpenCntAll()>0) {
			int index=0;
			int m = GetHeroSkillKind();
			int y_gap = 36;
			int _calc = QY[3]+170;
			int _cX = cX-340;
			// Skills 1 to 5; locked ones are skipped and leave no gap, since index counts only
			// icons that are drawn.
			for (int h = 1; h < 6; h++) {
				if(CharacterManager.defaultHeroData.GetHeroOpenCheck(h)<=0) continue;
								
				if(m!=h) {
					Graph.DrawImage(Applet.imgHeroSkillIcon, _cX, 						_calc, h-1 ,1,0,1,1,0, null);
					Graph.DrawImage(Applet.imgHeroSkillNumber, _cX+37, _calc, 10 ,1,0,2,1,0, null);
					Graph.DrawImage(Applet.imgHeroSkillNumber, _cX+35, _calc, 
							CharacterManager.HERO_SKILL_MULTY[h],1,0,0,1,0, null);
				}
				else {
					Graph.DrawImage(Applet.imgHeroSkillIcon, _cX, 						_calc, h-1 ,0,0,1,1,0, null);
					Graph.DrawImage(Applet.imgHeroSkillNumber, _cX+37, _calc, 10 ,0,0,2,1,0, null);
					Graph.DrawImage(Applet.imgHeroSkillNumber, _cX+35, _calc, 
							CharacterManager.HERO_SKILL_MULTY[h],0,0,0,1,0, null);
				}
				_calc += y_gap;
				++index;
				
				// after three icons, start a second column from the top
				if(index==3) {
					_cX = cX-265;
					_calc = QY[3]+170;
				}
			}
		}
		
		int move_tick = 0;		
		move_tick = players[0].gameData.coin_change_tick;
		Applet.DrawNumberSplitUnit(cX-150+move_tick, Graph.lcd_h-20, players[0].gameData.GetMoney(), 0, 1, -1, Applet.imgNumber_Lv_Yellow, 14, 17, null);				

		move_tick = players[1].gameData.coin_change_tick;		
		Applet.DrawNumberSplitUnit(cX+170-move_tick, QY[1]+20, players[1].gameData.GetMoney(), 2, 1, -1, Applet.imgNumber_Lv_Yellow, 14, 17, null);
		
		Applet.DrawImageScaleByMoveTick(imgBtnItem, 65, cY-765, 0,0,0,1,1,0, null, 1, 0,0,50,0);
		Applet.DrawImageScaleByMoveTick(imgBtnPayout, 65, cY-710, 0, 0,0,1,1,0, null, 2, 0,0,50,0);
		
		if(gameState==7 || gameState==8) {
			// The up button appears only below the highest bet index, and the down button only
			// above index 0.
			if(GetBatIndex() <CharacterManager.pokerBattingCnt.length-1)
				Applet.DrawImageScaleByMoveTick(imgBtnBetUpdown, stackCardX-65, stackCardY+106, 0,0,0,1,1,0, null, 7,0,Applet.moveParam,50,0); 
			if(GetBatIndex() >0)
				Applet.DrawImageScaleByMoveTick(imgBtnBetUpdown, stackCardX+65, stackCardY+106, 0,1,0,1,1,0, null, 7,1,Applet.moveParam,50,0);
		}
		
		Applet.DrawImageScaleByMoveTick(Applet.imgBtnBuyChip, cX-180, Graph.lcd_h-22, 0,1,0,1,1,0, null, 6, 0,0,50,0);
	}	
	
	public void DrawThrowCard() {
		if(bigCard.mCnt<=0) return;
		
		bigCard.Draw(GetCurPlayer());		
	}
	
	public void DrawPayBoard(int cX, int cY) {
		cY-=680;
		int cX_off = 10;
		int _x, _y;		
		
		if(payBoard_tick>0 && payBoard_tick<15) {
			_x = Applet.PopupMoveTick(75, 15, payBoard_tick, 1);
			cX_off-=_x;
		}
		else if(payBoard_tick<0) {
			// Negative ticks are the closing slide; adding 15 maps them into the same range the
			// opening slide uses.
			_x = Applet.PopupMoveTick(75, 15, payBoard_tick+15, 2);
			cX_off-=_x;
		}
		
		int tab1 = 25;
		int tab2 = 170;
		if(payBoard_expend==0) {
			GameMain.Draw3ColorBoard(cX_off, cY, 335, 160, 0,0, 0xff00336c, 0xff00ccff, 0xff022834);
		}
		else {
			GameMain.Draw3ColorBoard(cX_off, cY, 335, 405, 0,0, 0xff00336c, 0xff00ccff, 0xff022834);			
		}
		
		Graph.SetColor(0xff00ccff);
		ClbTextData.SetFont(2);		
		
		int _right = cX_off + tab2;
		int _left = cX_off + tab1;
		int _tmpX = _right;
		int gap = 19;
		
		_y = cY+30;				
		for (int j = 9; j >= 0; j--) {		
			// Odd indices go in the left column and even ones in the right, and the row advances
			// after each even index, so the ten entries form five rows: 9/8, 7/6, and so on.
			if(j%2==1) _tmpX = _left;
			else _tmpX = _right;			
			
			Graph.DrawImage(imgJocboNameSm, _tmpX, _y, j, 0,0,0,2,0,null);
			Graph.DrawNum(imgNumMissionSm, _tmpX+130, _y, 0, GameData.cardJocboMulty[j], 2,2,0,false);
			
			if(j%2==0) _y+=gap;
		}
		_y +=5;
		
		Graph.FillRect(_left-5, _y, 192,2,0,1);
		Graph.DRAWSTRING(_left+188, _y,0,1,"Record");		
		Applet.DrawImageScaleByMoveTick(Applet.imgCommonInterfaceText, _left+275, _y, payBoard_expend==0?6:5,0,0,1,1,0, null, 20,0,0,50,0);		
		
		// The collapsed board ends after the Record header; Today and Total are drawn only when
		// expanded.
		if(payBoard_expend==0) return;
				
		_y = cY+165;		
		Graph.FillRect(_left-5, _y, 232,2,0,1);
		Graph.DRAWSTRING(_left+228, _y,0,1,"Today");
		_y +=25;
					
		for (int j = 9; j >= 0; j--) {
			if(j%2==1) _tmpX = _left;
			else _tmpX = _right;
			
			Graph.DrawImage(imgJocboNameSm, _tmpX, _y, j, 0,0,0,2,0,null);
			Graph.DrawNum(imgNumMissionSm, _tmpX+130, _y, 0, CharacterManager.defaultHeroData.GetJocboMakeDayCnt(j), 2,2,0,false);
			if(j%2==0) _y+=gap;
		}	
		
		_y = cY+285;		
		Graph.FillRect(_left-5, _y, 232,2,0,1);
		Graph.DRAWSTRING(_left+228, _y,0,1,"Total");		
		_y +=25;
					
		for (int j = 9; j >= 0; j--) {
			if(j%2==1) _tmpX = _left;
			else _tmpX = _right;
			Graph.DrawImage(imgJocboNameSm, _tmpX, _y, j, 0,0,0,2,0,null);
			Graph.DrawNum(imgNumMissionSm, _tmpX+130, _y, 0, CharacterManager.defaultHeroData.GetJocboMakeCnt(j), 2,2,0,false);
			if(j%2==0) _y+=gap;
		}			
	}
	
	public void DrawMissionFrame(int cX, int cY) {
		int mX = Graph.lcd_w-70;
		int mY = QY[2]+22;
		
		int kind = GetMissionKind();
		
		// missionJocboMulty has ten entries, so any other kind would index past its end.
		if(kind<0 || kind>=10) return;
			
		// Cleared so that no pixel effect from an earlier draw is applied to the frame.
		Applet.gPixelOp.kind = 0;
		if(GetMissionMulty()>1) {
			// Alpha pulses between 30 and 105 over every 30 ticks, green while the hero is winning
			// and red otherwise.
			PixelOp.set(Applet.gPixelOp, 4, 30+cons.ABS(15-Applet.tick%30)*5, GetCurWinner()==0?0xff00ff00:0xffff0000);
		}
		Graph.DrawImage(imgMissionFrame, Graph.lcd_w+10, mY, 0,0,0,2,1,0,Applet.gPixelOp);
		
		// During the first 10 ticks the previous mission slides down 3 px per tick while the new
		// one drops in from 30 px above, under a white overlay fading from 150 to 15 alpha.
		if(mission_tick>=10) {			
			Graph.DrawImage(imgJocboNameMission, mX, mY, kind, 0,0,2,1,0,null);			
			Graph.DrawImage(imgNumMissionSm, mX+15, mY, 10, 0,0,0, 1, 0, null);
			Graph.DrawNum(imgNumMissionSm, mX+30, mY, 0, missionJocboMulty[kind], 0,1,0,false);
		}
		else {
			int _tt = 3;
			Graph.SetClip(Graph.lcd_w, mY, 228, 30, 2,1);
			Graph.DrawImage(imgJocboNameMission, mX, mY+ (mission_tick*_tt), mission_before_kind, 0,0,2,1,0,null);
			Graph.DrawImage(imgJocboNameMission, mX, mY- ((10-mission_tick)*_tt), kind, 0,0,2,1,0,null);
			PixelOp.set(Applet.gPixelOp, 4, (10-mission_tick)*15, 0xffffffff);
			Graph.FillRect_Ex(Graph.lcd_w, mY, 228, 30, 2,1,0,Applet.gPixelOp);
			Graph.ResetClip();
		}		
	}
	
	public void DrawCardHero(int cX, int cY) {
		players[0].Paint(cX, cY, 0);		
	}
	
	public void DrawCardEnemy(int cX, int cY) {
		players[1].Paint(cX, cY, 1);		
	}
	
	public void DrawCardBack() {
		int _sx = stackCardX;
		int _sy = stackCardY+77;
		
		for (int j = 0; j < 12; j++) {			
			// Value 100 marks an empty slot, which is skipped.
			if(backCard[j].card == 100) continue;
			
			DrawBackCard(backCard[j].pos.x, backCard[j].pos.y, backCard[j].card, 0,0,0,0,0);
			if(GetItemContinueSelect()==1 && players[0].GetCardCnt()<5) {
				Graph.DrawImage(Applet.imgPokerCardLight, backCard[j].pos.x-2, backCard[j].pos.y-1, 0,0,0,1,1,0,null);
			}
		}
		
		if(pockerManager.curCardOrder < pockerManager.cardStackCnt) {
			// One edge line per two cards still in the stack, plus one, so the stack looks thinner
			// as cards are dealt; e.g. cardStackCnt 52 and curCardOrder 10 give (52+2-10)/2 = 22
			// lines.
			int st_cnt = (pockerManager.cardStackCnt+2-pockerManager.curCardOrder)/2;
			int i;
			for (i = 0; i < st_cnt; i++) {
				// Lines get darker toward the top and are clamped at 0 once more than 30 are
				// drawn.
				int _shade = 30-i*1;
				if(_shade<0) _shade = 0;
				Graph.SetColor3(_shade, _shade, _shade);
				Graph.DrawLine(_sx-53+1, _sy-i-9, _sx+53-4, _sy-i-9);
			}				
			// After the loop i equals st_cnt, so the card back sits just above the last edge line.
			Graph.DrawImagePart(Applet.imgPokerCard, _sx, _sy-i,106,155, 106,620, 0,0,0,1,2,0,null);
			
			if(GetStackCardView()>0) {
				byte _card = pockerManager.cardStack[pockerManager.curCardOrder];
				PixelOp.set(Applet.gPixelOp, 1, 120, 0xff000000);
				// Card index maps to a 13-column sheet of 106x155 frames; e.g. card 27 is column
				// 1, row 2, source (106, 310).
				Graph.DrawImagePart(Applet.imgPokerCard, _sx, _sy-i, 106,155, (_card%13)*106,(_card/13)*155, 0,0,0,1,2,0,Applet.gPixelOp);				
			}
		}
		
		if(pockerManager.eraseCardStatckCnt<=0) return;
		int st_cnt=0;

		_sx = eraseCardX;
		_sy = eraseCardY+77;
		
		if(eraseToStackCard_tick>20 && eraseToStackCard_tick<40) {
			// Only ticks 21 to 39 reach here, so the divisor runs 19 down to 1 and is never zero;
			// e.g. a 200 px distance at tick 30 gives a 20 px shift, growing as the tick nears 40.
			int gap = (stackCardX-eraseCardX)/(40-eraseToStackCard_tick);
			_sx += gap;
		}
		
		// The return above guarantees at least one discarded card here, so st_cnt is at least 1.
		st_cnt = (pockerManager.eraseCardStatckCnt+2)/2;
		int i;
		for (i = 0; i < st_cnt; i++) {
			int _shade = 30-i*1;
			if(_shade<0) _shade = 0;
			Graph.SetColor3(_shade, _shade, _shade);
			Graph.DrawLine(_sx-53+1, _sy-i-9, _sx+53-4, _sy-i-9);
		}		
		
		Graph.DrawImagePart(Applet.imgPokerCard, _sx, _sy-i,106,155, 106,620, 0,0,0,1,2,0,null);		
	}
	public void DrawItem() {
		int m_tick = Applet.move_tick;
		int baseY = Graph.lcd_h-845;
		int _py = 10;
		// _py is 10 minus the tick's magnitude capped at 10, so it reaches 0 (items at rest) once
		// the popup tick passes 10 either way.
		if(itemPopup_tick>0) {
			_py = 10-(itemPopup_tick>10? 10 : itemPopup_tick);
		}
		else if(itemPopup_tick<0) {
			_py = 10-(-itemPopup_tick>10? 10 : -itemPopup_tick);
		}
		else {
			_py=0;
		}
		
		for (int j = 0; j < 5; j++) {
			// Only the item currently being pressed is lifted, by twice the negative move tick.
			int calc = m_tick<0 && Applet.moveValue==0 && Applet.moveParam==j ? (2*m_tick) : 0;
			if(j==itemCheckIndex) {
				calc -=10;
			}
			// With _py 0 the items sit 92 px apart from x 65; with _py 10, item 0 is at 45 and
			// item 2 at 29, bunched to the left.
			int cx = 65 + (92*j)-(_py*10)-((j-1)*_py*10) - (2*_py);
			
			Applet.gPixelOp.kind = 0;
			// Items whose bit is set in useSkillCheck are drawn darkened.
			if(cons.BIT_CHECK(Applet.itemBox.useSkillCheck, j)!=0) {
				PixelOp.set(Applet.gPixelOp, 6, Graph.ALPHA_MAX, 0xff000000);					
			}
			
			Graph.DrawImage(Applet.imgItemSelect, cx, baseY+calc, 0, j==itemCheckIndex ? 1 : 0, 0, 1,1,0,Applet.gPixelOp);
			Graph.DrawImage(Applet.imgItemSkill, cx, baseY+calc, 0,j,0,1,1,0,null);
			Graph.DrawImage(Applet.imgItemCheckCircle, cx+28, baseY-48+calc,0,0,0,1,1,0,null);
			Applet.DrawItemCheckNum(cx+28, baseY-48+calc, Applet.itemBox.GetItemContents(j));			
		}
	}
	
}
