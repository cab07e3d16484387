/*
 * Runs a pop-up shop panel with tabs for gold, one game item, chips and slot coins. SetCanvas
 * opens it on a tab, and update moves a tick-driven state machine: slide in, interactive list,
 * error pop-up, then slide out and finish. paint draws the current tab from parallel static price
 * tables indexed by row, and inputProcess routes presses on buttons 17 (close), 16 (row) and 10
 * (ad). ClickBtnIcon compares the hero's gold with the row's price. If the player can pay, BuyLink
 * sends the purchase and shows a thanks pop-up through SetError; if not, the panel switches to the
 * CASH_TAP_ITEM_GOLD tab and keeps the previous tab in Applet.SetChiper(6, ...) so that closing
 * returns to it.
 */
package com.ellator.game.bpanim.game;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.TouchScreen;
import com.ellator.game.bpanim.cdata.Sound;
import com.ellator.game.bpanim.cons;
import com.ellator.game.bpanim.data.CharacterManager;
import com.ellator.game.bpanim.game.gostop.ItemBox;
import com.ellator.game.bpanim.lib.ClbLoader;
import com.ellator.game.bpanim.lib.ClbTextData;
import com.ellator.game.bpanim.lib.ClbUtil;
import com.ellator.game.bpanim.lib.Graph;
import com.ellator.game.bpanim.lib.PixelOp;
import com.ellator.game.bpanim.lib.myImage;

public class SkillBox {
	/**
	 * Values for state. START and ENTER go to SKILL after 15 ticks in update. DISAPPEAR frees the
	 * images and reports done after 15 ticks. END reports done on the next update.
	 */
	public static final int STATE_START 	= 0;
	public static final int STATE_SKILL	= 1;
	public static final int STATE_ERROR	= 2;
	public static final int STATE_MESSAGE	= 3;
	public static final int STATE_DISAPPEAR	= 4;
	public static final int STATE_ENTER	= 5;
	public static final int STATE_END		= 6;
	
	public static final int TIME_EXPLAIN_POPUP	= 100;	//설명박스
	
	/**
	 * SetError formats code 0 as a thanks message that names the product. Any other code shows the
	 * SKILL_ERROR_STR entry as it stands.
	 */
	public static final int ERROR_BUY_CHIP_THANKS 		= 0;
	public static final int ERROR_MAXNUM				= 1;	
	

	/**
	 * Tab ids held in clickedCashTab. CASH_TAP_ITEM_GOLD lays out and prices rows exactly like
	 * CASH_TAP_GOLD; only the close behaviour differs.
	 */
	public static final int CASH_TAP_GOLD				= 0;
	public static final int CASH_TAP_GAMEITEM		= 1;	
	public static final int CASH_TAP_CHIP			= 2;
	public static final int CASH_TAP_SLOT_COIN	= 3;
	public static final int CASH_TAP_ITEM_GOLD			= 4;
	public static final int CASH_TAP_MAXNUM		= 5;
	
	public static final int CASH_GOLD_MAXNUM	= 5;
	/**
	 * Gold rows 0..4 are read in parallel: amount, price row, discount percent in DC_GOLD, and the
	 * amount in NOT_DC_CNT_GOLD, which is struck through when the discount is above 0. Example:
	 * row 1 shows 330 with 300 struck through and a 10 badge.
	 */
	public static int[] CASH_GOLD_CNT	= {100, 330, 1250, 5000, 22500}; 		//금화 충전량
	/**
	 * The row is picked by Applet.language. Row 0 keeps fractional values and is drawn with
	 * DrawCashMoney; row 1 is cast to long and drawn with dot-separated digits.
	 */
	public static float[][] CASH_GOLD_MONEY = {{0.99f, 2.99f, 9.99f, 29.99f, 99.99f}, 								//해당국가 화폐
											{1100, 3300, 12000, 29900, 110000}, 
											{100, 300, 1100, 3200, 10000}};
	public static int[] DC_GOLD		= {0, 10, 20, 40, 60};		//할인 금화 %
	
	public static int[] NOT_DC_CNT_GOLD	= {100, 300, 1000, 3000, 9000}; 	//할인 금회 원래금액
	
	
	//패키지 아이템
	public static final int SPECIAL_BUY_NONE 		= -1;
	public static final int SPECIAL_BUY_GOLD_ITEM 		= 0;
	public static final int SPECIAL_BUY_ITEM 		= 1;
	public static final int SPECIAL_BUY_MAXNUM 		= 2;
	public static float[][] CASH_ITEM_SPECIAL_MONEY = {{59.9f, 39.9f}, {59000, 39000}, {5900, 3900}};
	public static int[] DIS_ITEM_SPECIAL = {55, 40};
	public static int CASH_GAMEITEM_MAXNUM=2;
	/**
	 * Row i gives CASH_GAMITEM_CNT[i] items for CASH_GAMEITEM_MONEY[idx][i] gold, where idx is the
	 * item from Applet.GetChiper(5). Example: idx 0, row 1 gives 30 items for 400 gold.
	 */
	public static int CASH_GAMITEM_CNT[]={10,30};
	public static int CASH_GAMEITEM_MONEY[][]={
											{200,400},
											{100,200},
											{100,200},
											{100,200},
											{100,200},
	};
	public static final int CASH_SLOT_COIN_MAXNUM	= 4;
	/**
	 * Slot-coin rows are read in parallel as amount, gold price, discount and struck-through
	 * amount. Row 0 has discount 0, so no strike line is drawn for it.
	 */
	public static int[] CASH_SLOT_COIN_CNT	= {1000, 5000, 20000, 100000};
	public static int[] CASH_SLOT_COIN_MONEY	= {200, 900, 3600, 16000};
	public static int[] DC_SLOT_COIN	= {0, 17, 50, 70};
	public static int[] NOT_DC_SLOT_COIN_CNT	= {0, 4500, 18000, 80000};
	
	public static final int			CASH_CHIP_MAXNUM = 5;
	/**
	 * Chip rows run from largest to smallest; paint draws chip image frame 5-i beside row i.
	 */
	public static int[]			CASH_CHIP_CNT = {60000000, 16000000, 2000000, 900000, 200000};
	public static int[] CASH_CHIP_MONEY = {8000, 4000, 1200, 400, 200};
	public static int[] DC_CHIP_MONEY = {50, 30, 20, 10, 0};
	public static int[]			NOT_DC_CHIP_CNT = { 8000000,4000000,1200000, 800000,  200000};
	
	public static String CASH_GOLD_NAME[];
	public static String CASH_CHIP_NAME[];
	public static String SKILL_ERROR_STR[];
	public static String CASH_GOLD_EXPLAIN[];
	public static String CASH_CHIP_EXPLAIN[];
	
	/**
	 * runState 1 is a short entry phase cleared after 5 ticks. runState 2 holds a pending
	 * pushState, applied after 5 ticks. runState_tick counts ticks since ChangeRunState.
	 */
	public int runState;
	public int runState_tick;
	int state;
	/**
	 * Reset by changeState; it drives the 15-tick slide timing and the pop-up size.
	 */
	int tick;
	public int mSelect;
	public int mError;
	public int pushState;
	/**
	 * Row index of the last clicked product; BuyLink and the price checks read it.
	 */
	public int curSelectCash;	
	public int clickedCashTab;
	/**
	 * Counts down by one per update until it reaches 0, and is reset to 0 whenever the tab
	 * changes.
	 */
	public int tick_clickCash;
	public byte cashItemKind;
	public int specialBuy;
	public int tabSub;
	public int touchParam;
	/**
	 * paint draws nothing while this is false. SetCanvas sets it; the DISAPPEAR and END paths
	 * clear it.
	 */
	public boolean bFocus;
	public int specialBuyParam;
	public myImage imgBoard;	
	public myImage imgInner;	
	public myImage imgNumberCnt;	
	public myImage imgItemGold;	
	
	public static int[] HERO_SKILL_OPEN_MONEY =	{600, 600, 600, 600, 600, 600, 600 };
	
	public static int SPECIAL_CNT_ITEM = 100;
	public static int SPECIAL_CNT_GOLD = 50*100;
	
	public void init(){
		StageInit();
	}
	public void StageInit(){
		mError = 0;
		bFocus = false;

	}
	String messageStr;
	/**
	 * Only in STATE_MESSAGE with button 16 does this copy the button's param_2 into mSelect and
	 * play a sound. param_id is always returned unchanged.
	 */
	public int CheckButton(int button_idx, int param_id)
	{
		if(state == STATE_MESSAGE){
			if(param_id == 16)
			{
				mSelect = TouchScreen.mButton[button_idx].param_2;
				Sound.SetEf(1, 0);
			}
		}
		return param_id;
	}	
	
	/**
	 * Rebuilds the touch list from empty. In SKILL state it adds one id-16 button per row with the
	 * row index as the last argument, at the same y formulas paint uses, then the close button
	 * (17) at the top right and the ad button (10) at y+950.
	 */
	public void TouchSetting(int okBtnX, int okBtnY)
	{
		TouchScreen.initTouch();
		if(state == STATE_SKILL)
		{
			int cw 		= Graph.lcd_cw;
			// Panel top, 520 above the screen centre; paint uses the same origin so that buttons
			// line up with the drawn rows.
			int y 		= Graph.lcd_ch-520; 
			int i;
			if(clickedCashTab == CASH_TAP_GOLD|| clickedCashTab==CASH_TAP_ITEM_GOLD)
				for(i=0;i<5;i++) 	TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, cw+180, y+270+135*i, 240, 80, 1, 1, 0, i);
			else if(clickedCashTab == CASH_TAP_GAMEITEM)
				for(i=0;i<CASH_GAMEITEM_MAXNUM;i++) 	TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, cw+180, y+480+140*i, 230, 80, 1, 1, 0, i);
			else if(clickedCashTab == CASH_TAP_CHIP)
				for(i=0;i<5;i++) 	TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, cw+180, y+270+135*i, 240, 80, 1, 1, 0, i);
			else if(clickedCashTab == CASH_TAP_SLOT_COIN)
				for(i=0;i<CASH_SLOT_COIN_MAXNUM;i++) 	TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, cw+180, y+410+135*i, 240, 80, 1, 1, 0, i);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, cw+310, y+30, 80, 80, 1, 1, 0, 0);
			
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(10, cw, y+950, 180, 80, 1, 1, 0, 0);
		}
		else if(state == STATE_ERROR)	//창닫기 버튼
		{
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw, okBtnX, 40, Graph.lcd_ch, 1, 1, 0, 0);
		}
		else if(state == STATE_MESSAGE)	//예, 아니오 버튼
		{
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw - 40, okBtnX, 40, Graph.lcd_ch, 1, 1, 0, 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw + 40, okBtnY, 40, Graph.lcd_ch, 1, 1, 0, 0);
		}
	}
	
	/**
	 * Resets the error code and tick, then releases all four panel images and nulls them, so Load
	 * will create them again on the next START.
	 */
	public void Free()
	{
		mError = 0;
		tick = 0;
		cons.SAFE_DELETE_IMAGE(imgBoard);	imgBoard=null;
		cons.SAFE_DELETE_IMAGE(imgInner);	imgInner=null;
		cons.SAFE_DELETE_IMAGE(imgNumberCnt); imgNumberCnt=null;
		cons.SAFE_DELETE_IMAGE(imgItemGold); imgItemGold=null;
		
		ClbUtil.SystemGC();
	}
	
	public void paint(int color0, int color1)
	{
		final int canvasID=Applet.getActiveCanvasId();
		int y,cw,i;
		// Nothing is drawn until SetCanvas has set bFocus.
		if(!bFocus) return;		
		
		y=Graph.lcd_ch-520;
		cw=Graph.lcd_cw;
	 
		if(state==STATE_START || state == STATE_ENTER){
	
		// During slide-in or slide-out, an offset from PopupMoveTick, driven by tick, is added to
		// the horizontal centre.
		cw+=Applet.PopupMoveTick(75, 15, tick, 1);	
		}
		else if(state == STATE_DISAPPEAR)
			cw+=Applet.PopupMoveTick(75, 15, tick, 2);

		
		Graph.DrawImage(imgBoard, cw, y, 0,0,0,1,0,0,null);
		Graph.DrawImage(Applet.imgTitleBand, cw, y+18, 0,0,0,1,1,0,null);
		if(clickedCashTab == CASH_TAP_GOLD|| clickedCashTab == CASH_TAP_ITEM_GOLD ){ //타입별 구매 창 표시==========================================================================
			Applet.DrawOutlineString(cw, y+20, 1, 1, -2951L, Applet.color_titleBand_outline, LanguageGlobal.STR_SRC_WORD[4]+" "+LanguageGlobal.STR_SRC_WORD[10], 3, 5 );
			int w=180,h,n=0;
			// Sets a red colour in the shared PixelOp for the FillRect_Ex strike lines drawn over
			// the pre-discount amounts.
			PixelOp.set(Applet.gPixelOp, 1, w, 0xffff0000);			
			for(i=0;i<5;i++,n++) //타입별 구입 리스트
			{
				h=270+135*n;
				Graph.DrawImage(imgInner, cw, y+h, 0,0,0,1,1,0,null);
				Graph.DrawImage(imgItemGold, cw-235, y+h, i, 0,0,1,1,0,null);//코인이미지	
				
				int add_II=0;
				if(DC_GOLD[i]>0) //할인품목
				{
					{
						add_II=20;
						
						Applet.DrawNumberDotSplit(NOT_DC_CNT_GOLD[i], cw-100, y+h-25, 0, 1, 0xffff, -1, Applet.imgNumber_chip_middle, 14);
						// Rows 2 and above have longer pre-discount numbers, so their strike line
						// is 80 wide instead of 55. Example: row 2 strikes 1000 with width 80.
						Graph.FillRect_Ex(cw-102, y+h-25, i>1? 55+25:55, 3, 0, 1, 0, Applet.gPixelOp);
						Graph.DrawImage(imgInner, cw-140, y+h-25, 8, 0,0,1,1,0,null);
						Graph.DrawNum(Applet.imgNumber_Micro, cw-136, y+h-19, 0, DC_GOLD[i], 2, 1, -1, false);
						Graph.DrawImage(Applet.imgNumber_Micro, cw-137, y+h-19, 10, 0,0,0,1,0,null);
					}
				}
				Graph.DrawImage(imgNumberCnt, cw-120, y+h+add_II, 10, 0,0,2,1,0,null);	//갯수
				Applet.DrawNumberDotSplit(CASH_GOLD_CNT[i], cw-125, y+h+add_II, 0, 1, 0xffff, -3, imgNumberCnt, 13);	
				int addY=0;
				// Press feedback: while move_tick is negative for button 16 and this row's param,
				// the price button shifts by move_tick*2. ClickBtnIcon starts this with
				// ChangeMoveTick(-5, 16, id), so the first offset is -10.
				if((Applet.move_tick)<0&&Applet.moveValue==16&&Applet.moveParam==i) addY=(Applet.move_tick)*2;
				Graph.DrawImage(imgInner, cw+w, y+h+addY, 2, 0,0,1,1,0,null);			
				if(Applet.language==1) Applet.DrawNumberDotSplit((long)(CASH_GOLD_MONEY[Applet.language][i]), cw+w, y+h+addY, 1, 1, 0xffff, -1, Applet.imgNumber_Money, 13);
				else if(Applet.language==2) Applet.DrawNumberSplitUnit(cw+w, y+h+addY,(long)((long)CASH_GOLD_MONEY[Applet.language][i]), 1, 1, -1, Applet.imgNumber_Money, 13,15,null);
				else if(Applet.language==3) Applet.DrawNumberSplitUnit(cw+w, y+h+addY,(long)((long)CASH_GOLD_MONEY[Applet.language][i]), 1, 1, -1, Applet.imgNumber_Money, 13,15,null);
				else Applet.DrawCashMoney((CASH_GOLD_MONEY[Applet.language][i]), cw+w, y+h+addY, 1, 1, -1, 0, 14, Applet.imgNumber_Money);
			}			
		} else if(clickedCashTab == CASH_TAP_GAMEITEM)
		{
			// The item index chooses the title name, the explanation, the icon frame and the price
			// row.
			byte idx=Applet.GetChiper(5);
			Applet.tempString=ItemBox.ITEM_NAME_STR[idx];			
			Applet.tempString+=" "+LanguageGlobal.STR_SRC_WORD[10];
			Applet.DrawOutlineString(cw, y+20, 1, 1, -2951L, Applet.color_titleBand_outline, Applet.tempString, 3, 5 );
			Graph.DrawImage(imgInner, cw, y+250, 3, 0,0,1,1,0,null);
			Graph.DrawImage(imgInner, cw-7, y+210, 5, 0,0,1,1,0,null);
			Graph.DrawImage(Applet.imgItemSkill, cw-7, y+210, 0, idx, 0, 1, 1, 0, null);
			Applet.tempString=ItemBox.ITEM_EXPLAIN_STR[idx];
			Graph.SetColor(0xff473f35);
			// Text narrower than 600 is drawn on one line. Longer text is wrapped in text slot 2,
			// and the slot is then set back to 0 for other text drawing.
			if(ClbTextData.GetStringWidth(Applet.tempString)<600){
				Graph.DRAWSTRING(cw, y+300, 1, 1, Applet.tempString);			
			}else{
				ClbTextData.SetTextIndex(2);
				ClbTextData.WordWrapingPage(Applet.tempString, 600, 100, cons.TEXT_GAP_NORMAL, 2);
				ClbTextData.DrawCurPageText(cw, y+290, 1, 1, cons.TEXT_GAP_NORMAL, -1);
				ClbTextData.SetTextIndex(0);
			}
			
			int w=180,h;
			for(i=0;i<CASH_GAMEITEM_MAXNUM;i++) //타입별 구입 리스트
			{
				h=480+140*i;
				Graph.DrawImage(imgInner, cw, y+h, 0, 0,0,1,1,0,null);
				Graph.DrawImage(imgInner, cw-240, y+h, 5, 0,0,1,1,0,null);
				Graph.DrawImage(Applet.imgItemSkill, cw-240, y+h, 0, idx, 0, 1, 1, 0, null);
				
				Graph.DrawImage(imgNumberCnt, cw-140, y+h, 10, 0,0,2,1,0,null);			
				Applet.DrawNumberDotSplit(CASH_GAMITEM_CNT[i], cw-145, y+h, 0, 1, 0xffff, -2, imgNumberCnt, 13);
				int addY=0;
				if((Applet.move_tick)<0&&Applet.moveValue==16&&Applet.moveParam==i) addY=(Applet.move_tick)*2;
				Graph.DrawImage(imgInner, cw+w, y+h+addY, 2, 0,0,1,1,0,null);			
				int num=CASH_GAMEITEM_MONEY[idx][i];

					Graph.DrawImage(Applet.imgIconPlusShop,cw+w-60, y+h+addY, 0, 0,0,1,1,0,null);
					Applet.DrawNumberDotSplit(num, cw+210, y+h+addY, 1, 1, 0xffff, -1, Applet.imgNumber_Money, 13);
			}	
		} else if(clickedCashTab == CASH_TAP_SLOT_COIN)
		{
			Applet.tempString=LanguageGlobal.STR_SRC_WORD[3];			
			Applet.tempString+=" "+LanguageGlobal.STR_SRC_WORD[10];
			Applet.DrawOutlineString(cw, y+20, 1, 1, -2951L, Applet.color_titleBand_outline, Applet.tempString, 3, 5 );
			Graph.DrawImage(imgInner, cw, y+220, 3, 0,0,1,1,0,null);
			Graph.DrawImage(imgInner, cw-7, y+180, 5, 0,0,1,1,0,null);
			Graph.DrawImage(Applet.imgIconPlusShop, cw-7, y+180, 0,1,0,1,1,0,null);
				
			Applet.tempString=LanguageGlobal.STR_SRC_ETC_2[39];
			Graph.SetColor(0xff473f35);			
			if(ClbTextData.GetStringWidth(Applet.tempString)<600){
				Graph.DRAWSTRING(cw, y+270, 1, 1, Applet.tempString);			
			}else{
				ClbTextData.SetTextIndex(2);
				ClbTextData.WordWrapingPage(Applet.tempString, 600, 100, cons.TEXT_GAP_NORMAL, 2);
				ClbTextData.DrawCurPageText(cw, y+260, 1, 1, cons.TEXT_GAP_NORMAL, -1);
				ClbTextData.SetTextIndex(0);
			}
			int w=180,h,n=0;
			// Same red strike colour as the gold tab, applied to the slot-coin discount rows
			// below.
			PixelOp.set(Applet.gPixelOp, 1, w, 0xffff0000);			
			for(i=0;i<CASH_SLOT_COIN_MAXNUM;i++,n++) //타입별 구입 리스트
			{
				h=410+135*n;
				Graph.DrawImage(imgInner, cw, y+h, 0, 0,0,1,1,0,null);
				Graph.DrawImage(imgInner, cw-250, y+h, 5, 0,0,1,1,0,null);
				Graph.DrawImage(Applet.imgIconPlusShop, cw-250, y+h, 0, 1, 0, 1, 1, 0, null);
				int add_II=0;
				if(DC_SLOT_COIN[i]>0) //할인품목
				{
					add_II=20;
					Applet.DrawNumberDotSplit(NOT_DC_SLOT_COIN_CNT[i], cw-130, y+h-25, 0, 1, 0xffff, -2, Applet.imgNumber_chip_middle, 14);
					Graph.FillRect_Ex(cw-132, y+h-25, i>1? 75+15:75, 3, 0, 1, 0, Applet.gPixelOp);	
					Graph.DrawImage(imgInner, cw-170, y+h-25, 8, 0,0,1,1,0,null);
					Graph.DrawNum(Applet.imgNumber_Micro, cw-166, y+h-19, 0, DC_SLOT_COIN[i], 2, 1, -1, false);
					Graph.DrawImage(Applet.imgNumber_Micro, cw-167, y+h-19, 10, 0,0,0,1,0,null);
				}
				Graph.DrawImage(imgNumberCnt, cw-160, y+h+add_II, 10, 0,0,2,1,0,null);
				Applet.DrawNumberDotSplit(CASH_SLOT_COIN_CNT[i], cw-165, y+h+add_II, 0, 1, 0xffff, -2, imgNumberCnt, 13);
				int addY=0;
				if((Applet.move_tick)<0&&Applet.moveValue==16&&Applet.moveParam==i) addY=(Applet.move_tick)*2;
				Graph.DrawImage(imgInner, cw+w, y+h+addY, 2, 0,0,1,1,0,null);			
				int num=CASH_SLOT_COIN_MONEY[i];

					Graph.DrawImage(Applet.imgIconPlusShop,cw+w-60, y+h+addY, 0, 0,0,1,1,0,null);
					Applet.DrawNumberDotSplit(num, cw+w+30, y+h+addY, 1, 1, 0xffff, -2, Applet.imgNumber_Money, 13);
			}	
			Graph.DrawImage(Applet.imgShopChipFrame, cw+210, y+160, 0, 0,0,1,1,0,null);
			Graph.DrawImage(Applet.imgIconShopSm, cw+160, y+159, 0, 1,0,1,1,0,null);
			// The slot-coin balance appears only on this tab; the gold balance below appears on
			// every tab.
			Applet.DrawNumberDotSplit(CharacterManager.defaultHeroData.GetCoinCnt(), cw+180, y+159, 0, 1, 0xffff, -2, Applet.imgNumber_chip_middle, 14);
			
		}else if(clickedCashTab == CASH_TAP_CHIP)
		{
			Applet.DrawOutlineString(cw, y+20, 1, 1, -2951L, Applet.color_titleBand_outline, LanguageGlobal.STR_SRC_WORD[2]+" "+LanguageGlobal.STR_SRC_WORD[10], 3, 5 );
			int w=180,h,n=0;
			PixelOp.set(Applet.gPixelOp, 1, w, 0xffff0000);			
			for(i=0;i<5;i++,n++) //타입별 구입 리스트
			{
				h=270+135*n;
				Graph.DrawImage(imgInner, cw, y+h, 0,0,0,1,1,0,null);
				Graph.DrawImage(imgInner, cw-250, y+h, 5, 0,0,1,1,0,null);
				Graph.DrawImage(Applet.imgChip, cw-250, y+h, 0, 5-i, 0, 1, 1, 0, null);
				int add_II=0;
				if(DC_CHIP_MONEY[i]>0) //할인품목
				{
					{
						add_II=20;
						Applet.DrawNumberDotSplit(NOT_DC_CHIP_CNT[i], cw-130, y+h-25, 0, 1, 0xffff, -2, Applet.imgNumber_chip_middle, 14);
						// Rows 0 to 2 have longer struck amounts (8000000, 4000000, 1200000), so
						// their line is 128 wide instead of 105.
						Graph.FillRect_Ex(cw-132, y+h-25, i<3? 105+23:105, 3, 0, 1, 0, Applet.gPixelOp);
						Graph.DrawImage(imgInner, cw-170, y+h-25, 8, 0,0,1,1,0,null);
						Graph.DrawNum(Applet.imgNumber_Micro, cw-166, y+h-19, 0, DC_CHIP_MONEY[i], 2, 1, -1, false);
						Graph.DrawImage(Applet.imgNumber_Micro, cw-167, y+h-19, 10, 0,0,0,1,0,null);
					}
				}
				Graph.DrawImage(imgNumberCnt, cw-160, y+h+add_II, 10, 0,0,2,1,0,null);
				// Spacing argument: rows 3 and 4 get -8, the others -11, which fits the shorter
				// counts of the last two rows.
				Applet.DrawNumberDotSplit(CASH_CHIP_CNT[i], cw-165, y+h+add_II, 0, 1, 0xffff, (i>2?3:0)-2-9, imgNumberCnt, 13);
				int addY=0;
				if((Applet.move_tick)<0&&Applet.moveValue==16&&Applet.moveParam==i) addY=(Applet.move_tick)*2;
				Graph.DrawImage(imgInner, cw+w, y+h+addY, 2, 0,0,1,1,0,null);
				Graph.DrawImage(Applet.imgIconPlusShop,cw+w-60, y+h+addY, 0, 0,0,1,1,0,null);
				Applet.DrawNumberDotSplit(CASH_CHIP_MONEY[i], cw+w+30, y+h+addY, 1, 1, 0xffff, -2, Applet.imgNumber_Money, 13);		
			}			
		}
		// gold balance is shown on every tab
		Graph.DrawImage(Applet.imgShopChipFrame, cw-210, y+160, 0, 0,0,1,1,0,null);
		Graph.DrawImage(Applet.imgIconShopSm, cw-260, y+159, 0, 0,0,1,1,0,null);	
		Applet.DrawNumberDotSplit(CharacterManager.defaultHeroData.GetGoldCnt(), cw-240, y+159, 0, 1, 0xffff, -2, Applet.imgNumber_chip_middle, 14);	
		// The ad button appears only when adControl reports it as available; inputProcess applies
		// the same check before acting on a press.
		if(Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0)){
			Applet.netManager.adControl.DrawRvBtn(cw, y+950, canvasID==6?0x0a:-1, 0, 0, 0, null);				
		}
		
					

		// The pop-up is drawn on top of the panel. Outside pop-up states, the animated close icon
		// is drawn instead.
		if(state == STATE_ERROR || state==STATE_MESSAGE)
			DrawPopupMessage();
		else Applet.DrawImageScaleByMoveTick(imgInner, cw+310, y+30, 6,0,0,1,1,0,null, 17,0,0,0);
	}
	
	/**
	 * Draws the text that SetError wrapped into slot 1 on a dimmed full screen. The box height is
	 * (str_h+30)/tt, and the text appears only once tt has fallen to 1. Example: str_h=60 gives
	 * height 18 at tt=5 and 90 at tt=1.
	 */
	public void DrawPopupMessage()
	{
		ClbTextData.SetTextIndex(1);
		int str_h = ClbTextData.GetParsingTextTotalLine()*cons.TEXT_GAP_NORMAL;
		int tt = 0;
		if(runState == 1){
			if(runState_tick>5) tt = 0;	else tt = 5 - tick;
		}else if(runState == 2)	{
			tt = runState_tick;
		}
		// tt is at least 1, so the height division never divides by zero.
		if(tt<=0) tt=1;
		PixelOp.set(Applet.gPixelOp, 1, 60, 0xff000000);			
		Graph.FillRect_Ex(0,0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);	
		Applet.DrawPopupWarn(Graph.lcd_cw, Graph.lcd_ch, 600, (str_h+30)/tt, 1, 1, state==STATE_ERROR?0:10, 8, 0xdc, null);
		if(tt<=1){			
			Graph.SetColor(0xff000000);
			ClbTextData.DrawCurPageText(Graph.lcd_cw, Graph.lcd_ch-(str_h>>1)+25, 1, 1, cons.TEXT_GAP_NORMAL, -1);	
		}
		ClbTextData.SetTextIndex(0);		
	}	
	
	/**
	 * Creates the images only when imgBoard is null, so calling it again while the panel is open
	 * keeps the loaded images.
	 */
	public void Load(){
		if(imgBoard==null) {
			imgBoard = ClbLoader.CreateImage(1208,0,0);
			imgInner = ClbLoader.CreateImage(1209,0,0);
			imgNumberCnt = ClbLoader.CreateImage(4203,0,0);
			imgItemGold = ClbLoader.CreateImage(1210,0,0);
			ClbUtil.SystemGC();
		}
	}
	
	/**
	 * Called once per frame. It returns true only when the panel has finished (after DISAPPEAR or
	 * END), and every finishing path also clears bFocus.
	 */
	public boolean update() {
		tick++;		
		runState_tick++;
		if(tick_clickCash>0) tick_clickCash--;
		
		if(runState == 1)
		{
			if(runState_tick>5)
			{
				runState = 0;
			}
		}
		else if(runState == 2){
			if(runState_tick>5){
				// Applies the deferred state. changeState sets runState back to 1, so the push is
				// not repeated.
				changeState(pushState);
			}
		}
			
		switch(state){
		case STATE_START:
		case STATE_ENTER:
			if(tick>15)
			{
				changeState(STATE_SKILL);
			}
			break;
		case STATE_SKILL:
			if(tick>2){
				// Buttons are re-registered if fewer than two remain, which covers a touch list
				// emptied while the panel stayed open.
				if(TouchScreen.button_count<2) TouchSetting(0,0);
			}
			break;
		case STATE_DISAPPEAR:
			if(tick>15)
			{
				Free();
				bFocus = false;
				return true;
			}
			break;
		case STATE_END:
			bFocus = false;
			return true;			
		}
		return false;
	}
	
	/**
	 * Entry point for opening the panel. changeState(STATE_START) loads the images before the
	 * first frame that paints.
	 */
	public void SetCanvas(int _clickedCashTab)
	{
		curSelectCash = 0;
		clickedCashTab = _clickedCashTab;
		tick_clickCash = 0;
		bFocus = true;
		ChangeTab(clickedCashTab);
		changeState(STATE_START);
	}
	
	public boolean TouchClick(int curStage, int param_id){
		return true;
	}
	/**
	 * Key 0 returns false. Every other key returns true (consumed), including presses that have no
	 * effect in the current state.
	 */
	public boolean inputProcess(int key) {
			if(key == 0) return false;
	 
			{			
				switch(state)
				{
				case STATE_START:
				case STATE_ENTER:
					changeState(STATE_SKILL);
					break;
				case STATE_SKILL:
					if(Applet.KeyPressCheck(17)){	// 닫기 
						Applet.ChangeMoveTick(-5, 17);
						// Closing the gold fallback tab returns to the tab saved in
						// Applet.GetChiper(6) and replays the slide-in instead of closing the
						// panel.
						if(clickedCashTab == CASH_TAP_ITEM_GOLD)
						{
							ChangeTab(Applet.GetChiper(6)); 
							changeState(STATE_ENTER);
						}
						else
						{
							// Clears the buttons so the closing panel takes no presses; update
							// frees it 15 ticks later.
							TouchScreen.DeleteClrBtn();
							changeState(STATE_DISAPPEAR);
						}
						return true;
					}
					else if(Applet.KeyPressCheck(16)){	// tap버튼
						ClickBtnIcon(clickedCashTab,TouchScreen.paramStore);
						return true;
					}
					else if(Applet.KeyPressCheck(10)){	// ad버튼
						Applet.ChangeMoveTick(-5, 10,0,false);
						if(Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0)){
							Sound.SetEf(1);
							Applet.changeNextScreenDirect(27, 1, 0, 0);	
						}
						return true;
					}
					break;
				case STATE_ERROR:
					// Either button closes the pop-up. PushState delays the return to SKILL by the
					// 5-tick runState window.
					if(Applet.KeyPressCheck_Ctrl(16) || Applet.KeyPressCheck(17)){
						Applet.ChangeMoveTick(-5, 17);
						PushState(STATE_SKILL);
					}
					break;
				}
			}
		return true;
	}
	
	/**
	 * CheckItemIndex always passes, so any id reaches the price checks. The result is true when a
	 * purchase was started and false when the panel switched to the gold tab instead.
	 */
	public boolean ClickBtnIcon(int _click, int id)
	{     
		if(!CheckItemIndex(_click,id)) return false;
		Applet.ChangeMoveTick(-5, 16, id);
	
		
		curSelectCash = id;
		boolean can_buy = false;
		switch(clickedCashTab)
		{
			case CASH_TAP_GOLD:
			case CASH_TAP_ITEM_GOLD:
			{
				// Gold tabs skip the balance check.
				can_buy = true;
			}break;
			case CASH_TAP_GAMEITEM:
			{
				if(CharacterManager.defaultHeroData.GetGoldCnt()>= CASH_GAMEITEM_MONEY[Applet.GetChiper(5)][curSelectCash]) can_buy = true;

			}break;
			case CASH_TAP_CHIP:
			{
				// Example: chip row 4 costs 200 gold, so with 150 gold can_buy stays false and the
				// panel moves to the gold tab.
				if(CharacterManager.defaultHeroData.GetGoldCnt()>= CASH_CHIP_MONEY[curSelectCash]) can_buy = true;
			}break;
			case CASH_TAP_SLOT_COIN:		//슬롯게임 캐쉬구입부분 
			{
				if(CharacterManager.defaultHeroData.GetGoldCnt()>= CASH_SLOT_COIN_MONEY[curSelectCash]) can_buy = true;
			}break;
		}
		if(can_buy)
		{
			BuyLink();
		}
		else
		{
			// Saves the current tab so that closing the gold tab returns to it.
			Applet.SetChiper(6, clickedCashTab); 
			ChangeTab(CASH_TAP_ITEM_GOLD);
			changeState(STATE_ENTER);
		}

		return can_buy;
	}	
	
	/**
	 * Switching tabs rebuilds the buttons at once, so row buttons always match the tab being
	 * drawn.
	 */
	public void ChangeTab(int idx){		
		clickedCashTab = idx;
		tick_clickCash = 0;
		TouchSetting(0,0);
	}
	
	public boolean LoadData(){		
		return true;
	}

	public boolean SaveData()
	{
		return true;
	}
	
	/**
	 * Each transition resets tick and starts runState 1. START loads the images, SKILL rebuilds
	 * buttons, END frees the images; the other states only reset timers.
	 */
	public void changeState(int newState){
		tick = 0;
		state = newState;
		ChangeRunState(1);
		switch(state){
		case STATE_START:
			tick=0;
			Load();
			break;
		case STATE_SKILL:
			TouchSetting(0,0);
			 break;			 
		case STATE_ENTER:
			tick=0;
			break;
		case STATE_END:
			Free();
			break;
		}
		
	}
	
	public void ChangeRunState(int nextState){
		runState = nextState;
		runState_tick = 0;		
	}
	
	/**
	 * Defers a state change; update applies it once runState_tick passes 5.
	 */
	public void PushState(int push){
		pushState = push;
		ChangeRunState(2);
	}
	
	
	/**
	 * Enters STATE_ERROR first, builds the message, and wraps it into text slot 1 at width 400. It
	 * then replaces every button with one close button centred half the pop-up height below the
	 * screen centre. Example: 3 lines give popup_h = 3*TEXT_GAP_NORMAL+60.
	 */
	public void SetError(int err, int tap_and_cntIndex, int idx0, int idx1){
		Sound.SetEf(12, 0);
		changeState(STATE_ERROR);				
		int str_idx=err;
		mError = err;
		if(str_idx!=0){			
			messageStr = SKILL_ERROR_STR[str_idx];
			Sound.SetEf(3, 0);
		}
		else{
			switch(tap_and_cntIndex)
			{
			case CASH_TAP_GOLD:		
				// The format string's placeholder takes the product text. Example: chip row 2
				// becomes word 2, then " 2000000", then word 8.
				messageStr = String.format(SKILL_ERROR_STR[str_idx], CASH_GOLD_NAME[idx0]);
				break;
			case CASH_TAP_GAMEITEM:
				Applet.tempString=ItemBox.ITEM_NAME_STR[idx1];
				Applet.tempString+=" "+CASH_GAMITEM_CNT[idx0]+LanguageGlobal.STR_SRC_WORD[8];
				messageStr=String.format(SKILL_ERROR_STR[str_idx], Applet.tempString);
				break;
			case CASH_TAP_CHIP:
				Applet.tempString = LanguageGlobal.STR_SRC_WORD[2]+" "+ CASH_CHIP_CNT[idx0] + LanguageGlobal.STR_SRC_WORD[8];
				messageStr = String.format(SKILL_ERROR_STR[str_idx], Applet.tempString);
				break;
			case CASH_TAP_SLOT_COIN:
				Applet.tempString = LanguageGlobal.STR_SRC_WORD[3]+" "+ CASH_SLOT_COIN_CNT[idx0] + LanguageGlobal.STR_SRC_WORD[8];
				messageStr = String.format(SKILL_ERROR_STR[str_idx], Applet.tempString);
				break;
			}
			Sound.SetEf(26);
		}
		
		ClbTextData.SetTextIndex(1);		

		ClbTextData.WordWrapingPage(messageStr, 400, 200, cons.TEXT_GAP_NORMAL, 1);
		// The 60 added to the line height leaves room for the close button placed below.
		int popup_h = ClbTextData.GetParsingTextTotalLine()*cons.TEXT_GAP_NORMAL+60;
		
		int _y = Graph.lcd_ch +(popup_h>>1);
		
		TouchScreen.initTouch();
		// close button of the popup
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw, _y, 120, 120, 1, 1, 0, 0);
		ClbTextData.SetTextIndex(0);
	}
	
	public boolean CheckItemIndex(int _click, int id)
	{
		return true;
	}
	
	/**
	 * The gold fallback tab is treated as gold and sent to gameNet.BuyLink. Other tabs map to link
	 * codes 1, 3 and 2, are applied with CashBuyApply, and show the thanks pop-up at once. It
	 * returns false only for a tab with no mapping.
	 */
	public boolean BuyLink()
	{
		int clickTap						= clickedCashTab;
		byte item_kind					= Applet.GetChiper(5);
		
		if(clickTap==CASH_TAP_ITEM_GOLD) clickTap=CASH_TAP_GOLD;
		if(clickTap == CASH_TAP_GOLD)
		{
			Applet.gameNet.payCount=0;
			Applet.gameNet.BuyLink(0, curSelectCash, item_kind);
		}
		else
		{
			Applet.gameNet.payCount=0;
			int _link = -1;
			switch(clickTap)
			{
				case CASH_TAP_GAMEITEM: 		 _link = 1;		break;
				case CASH_TAP_CHIP:			 _link = 3;		break;
				case CASH_TAP_SLOT_COIN:	 _link =2;		break;
				default: return false;
			}
			Applet.gameNet.CashBuyApply(_link, curSelectCash, item_kind);
			// item_kind is used only by the game-item branch of SetError, to name the item.
			SetError(ERROR_BUY_CHIP_THANKS, clickTap, curSelectCash, item_kind);
		}
		return true;
	}
	
	public int FreeChargingCnt()
	{
		return 1;
	}
	
	public boolean FreeChargingApply()
	{
		return true;
	}
	
	public long FreeChargingTime()
	{
		// Returns the current time plus 60000 ms.
		return ClbUtil.CurrentTimeMs()+1000*60;
	}
	
	public void ItemInitialize()
	{
	}
		
}
