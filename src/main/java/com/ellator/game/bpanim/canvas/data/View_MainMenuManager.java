/*
 * Runs a swipeable month calendar whose day cells are stage buttons. Start picks the month that
 * holds the current story day, and ChangeMonth registers the touch buttons and loads that month's
 * face images; Update, Paint and InputKey are then driven each frame. A horizontal drag of more
 * than 200 pixels starts a page-turn countdown in albumMoveTick that ends by switching to
 * nextMonth, while a smaller drag preloads the neighbouring month into imgMonFace2 so Paint can
 * draw it beside the current one. runState gates input: 1 is a five-tick intro, 0 is interactive,
 * and 2 frees every image after five ticks and makes Update return 1.
 */
package com.ellator.game.bpanim.canvas.data;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.TouchScreen;
import com.ellator.game.bpanim.canvas.Canvas_Menu;
import com.ellator.game.bpanim.cdata.Sound;
import com.ellator.game.bpanim.cons;
import com.ellator.game.bpanim.data.CharacterManager;
import com.ellator.game.bpanim.game.GameNetConnect;
import com.ellator.game.bpanim.lib.ClbLoader;
import com.ellator.game.bpanim.lib.ClbUtil;
import com.ellator.game.bpanim.lib.Graph;
import com.ellator.game.bpanim.lib.PixelOp;
import com.ellator.game.bpanim.lib.myImage;

public class View_MainMenuManager {
	public myImage imgBoard,imgNumberStage;
	public myImage imgMarkBonus,imgNameMonth,imgNumberMonth,imgMonth;	
	/**
	 * Face images of the shown month, indexed by day of month; they stay null when the month has
	 * not started yet.
	 */
	public myImage[] imgMonFace = new myImage[31];
	/**
	 * Face images of the neighbouring month, loaded during a drag and drawn by Paint_Calendar when
	 * bFront is false.
	 */
	public myImage[] imgMonFace2 = new myImage[31];
	public int tick;


	public int runState;
	/**
	 * Page-turn countdown moved one step toward zero each Update; its sign picks the side Paint
	 * slides from, and 50 pixels are drawn per step.
	 */
	public int albumMoveTick;
	/**
	 * Month to switch to when albumMoveTick reaches zero, or -1 for none.
	 */
	public int nextMonth;
	public int curMonth,curDay;

	public void init(boolean nFirst)
	{		
		runState = 1;
		this.tick = 0;
		this.albumMoveTick = 0;
		this.nextMonth = -1;
	}
	
	
	public void Start(boolean callLoad)
	{	
		if(callLoad)
		{
			int num;
			
			short cur_story = Applet.GetCDataIndex2(0);	
			
			num = CharacterManager.GetMonthByDayCnt(cur_story);
			
			
			ChangeMonth(num);
			
			
			init(false);
			

			// The gameData[20] marker caps at 100 and records the last day on which screen 40 was
			// shown. For example, with a marker of 7 and Monday story day 8, it is raised to 8,
			// the screen opens and the marker becomes 9, so a second Start on day 8 skips it.
			if(GameNetConnect.bander_kind == 1 && Applet.gameData[20] < 100)			
			{
				int tmp_week = CharacterManager.GetWeekByDayCnt(cur_story);
				
				if(cur_story > 5 && tmp_week == CharacterManager.WEEK_MON)// 이달 보여주기는 5이후로	
				{
					if(Applet.gameData[20] < cur_story)
					{
						Applet.gameData[20] = (byte)cur_story;
					}
					
					if(Applet.gameData[20] == cur_story)
					{						
						Applet.changeNextScreenDirect(40,  1, 0, 16, false);
						Applet.gameData[20] ++;
						Applet.SaveFile(1, 0, 0);
					}
				}
			}
		}

		
		Load();

	}
	
	public void Load()
	{
		// imgBoard works as the loaded flag, so repeated Start calls reuse the shared images until
		// Free runs.
		if(imgBoard == null)
		{
			imgBoard = ClbLoader.CreateImage(15, 0, 0);
			imgNumberStage = ClbLoader.CreateImage(11, 15, 0);
			imgMarkBonus = ClbLoader.CreateImage(18, 0, 0);
			imgNameMonth = ClbLoader.CreateImage(409, 0, 0);
			imgNumberMonth = ClbLoader.CreateImage(410, 0, 0);
			imgMonth = ClbLoader.CreateImage(414, 0xffff, 0);
			ClbUtil.SystemGC();
		}
	}
	
	public void LoadMonthFace(int _month)
	{
		int i;
		int startDay,dayCnt;
		
		// Months outside 0..11 leave the current faces in place.
		if(_month < 0 || _month > 11)
			return;
			
			short cur_story = Applet.GetCDataIndex2(0);
			startDay = CharacterManager.GetStackDayByMonth(_month);
			dayCnt = (int)CharacterManager.dayCntByMonth[_month];
				
			// Old faces are released first, so a month that has not started ends with all 31 slots
			// null.
			for(i=0;i<31;i++)
			{
				cons.SAFE_DELETE_IMAGE(imgMonFace[i]);
				imgMonFace[i] = null;
			}
			
			if(startDay <= cur_story)
			{	

				for(i=0;i<dayCnt;i++)
				{	
					// The resource id is 5600 plus the running day count, so day i of a month
					// starting at stacked day 31 loads id 5631+i.
					imgMonFace[i] = ClbLoader.CreateImage(5600+startDay+i);
				}	
			}
	}
	
	public void Free()
	{
		int i;

		
		cons.SAFE_DELETE_IMAGE(imgBoard);
		imgBoard = null;	
				
		cons.SAFE_DELETE_IMAGE(imgNumberStage);
		imgNumberStage = null;
				
		cons.SAFE_DELETE_IMAGE(imgMarkBonus);
		imgMarkBonus = null;
				
		cons.SAFE_DELETE_IMAGE(imgNameMonth);
		imgNameMonth = null;
		
		cons.SAFE_DELETE_IMAGE(imgNumberMonth);
		imgNumberMonth = null;
		
		cons.SAFE_DELETE_IMAGE(imgMonth);
		imgMonth = null;
			
		for(i=0;i<31;i++)
		{
			cons.SAFE_DELETE_IMAGE(imgMonFace[i]);
			imgMonFace[i] = null;
			cons.SAFE_DELETE_IMAGE(imgMonFace2[i]);
			imgMonFace2[i] = null;
		}
		
		ClbUtil.SystemGC();
	}
	
	public void TouchSetting(int x,int y)
	{
		int i,k;
	
		// Registration restarts from the touch reset, so this must run again after every month
		// change to match the new day layout.
		TouchScreen.initTouch();
		Applet.SetTouchMenuPay(0);

		int tmp_y = Graph.lcd_h;

		// Bottom menu buttons sit 118 pixels apart starting 295 left of the screen centre.
		for(k=0;k<Canvas_Menu.ITEM_MAINBOTTOM_MAXNUM;k++)
		{
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(13, Graph.lcd_cw-295+k*118, tmp_y, 110, 120, 1, 2, 0, k);			
		}


		int cntPoint;
		int curPoint;
		
		curPoint = CharacterManager.GetWeekByMonthDay(curMonth,0);
		cntPoint = CharacterManager.dayCntByMonth[curMonth];
		
		int stmp_w = Graph.lcd_cw-280; 
		int stmp_h = 488;

			
		// Day buttons follow the same grid as Paint_Calendar: the column is the weekday times 95,
		// and the row drops 115 each time the weekday wraps to WEEK_SUN. The last argument carries
		// the day index that InputKey reads from paramStore.
		for(i=0;i<cntPoint;i++)
		{
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, stmp_w+curPoint*95, stmp_h, 90, 100, 1, 1, 0, i);			
			
			curPoint++;
			curPoint %= CharacterManager.WEEK_MAXNUM;
				
			if(curPoint == CharacterManager.WEEK_SUN)
			{
				stmp_h += 115;	
			}
			
		}
				
				
		TouchScreen.mTouchArea[TouchScreen.touchArea_count++].SetTouchDragArea(0, Graph.lcd_cw-360, 90, Graph.lcd_w, 1060, 0, 0, 0, 0);				
		// The drag area is limited to half a screen width either way.
		TouchScreen.mTouchArea[0].minmax_width.x = -Graph.lcd_cw;
		TouchScreen.mTouchArea[0].minmax_width.y = Graph.lcd_cw;	
	}
	
	public boolean TouchClick(int x, int y)
	{
		// Clicks are refused during the intro and closing states.
		if(runState != 0)
			return false;
			
		return true;
	}
	
	public int InputKey(int keyCode)
	{

		if(keyCode == 0)
			return 0;
			
		// Keys are swallowed for the first five ticks after init so a press carried over from the
		// previous screen is not acted on.
		if(tick < 5)
			return 0;
		
		// Value 16 matches the first argument given to the day buttons in TouchSetting.
		if(Applet.KeyPressCheck(16))
		{			
			Applet.ChangeMoveTick(-5, 16, TouchScreen.paramStore, false);
			Applet.dayMissionView_tick = 0;

			int day_story;
			day_story = CharacterManager.GetStackDayByMonthDay(curMonth,TouchScreen.paramStore);	
			
			
			
			// Days after the current story day are locked and only play a sound effect.
			if(day_story <= (int)Applet.GetCDataIndex2(0))
			{
				CharacterManager.defaultHeroData.SetCurStageStory(day_story);
				
				// The current day starts a normal play with playMode 0. An earlier day replays
				// with playMode 1, and it re-prepares only when it is the stored challenge stage.
				if(day_story == (int)Applet.GetCDataIndex2(0))
				{
					Applet.playMode = 0;
					
					CharacterManager.Prepare(1,0,day_story,0);
					
					CharacterManager.SetEnemy(1);
					
				}
				else
				{		
					Applet.playMode = 1;
					
					if(CharacterManager.defaultHeroData.GetChallengeStageindex() == day_story)
					{
						CharacterManager.Prepare(2,1,day_story,0);
					}
				
					
					CharacterManager.SetEnemy(2);
				}

				
				Applet.changeNextScreenDirect(13,  1, 0, day_story);
			}
			else
			{
				Sound.SetEf(3, 2);
			}
		}
		
		
		// The key state is cleared whether or not a day was chosen.
		Applet.KeyPressReset();
	

		
		return 0;
	}
	
	public int Update()
	{
		this.tick++;
		
		if(runState == 2)
		{
			if(this.tick > 5)
			{
				
				Free();
					
				return 1;
			}
		}
		else if(runState == 1)
		{
			if(this.tick > 5)
			{
				runState = 0;
			}
		}
		
		if(runState == 0)
		{
			if(TouchScreen.bTouch)
			{				
		
				// A swipe past 200 pixels commits. At either end of the year it sets a shorter
				// countdown of 5 with no target month, so the page bounces back and stays on the
				// same month.
				if(cons.ABS(TouchScreen.mTouchArea[0].curDrag.x) > 200)
				{		
					TouchScreen.mTouchArea[0].initVector();
					TouchScreen.bTouch = false;					
		
					if(TouchScreen.mTouchArea[0].curDrag.x > 0)
					{
						if(curMonth > 0)
						{	
							this.albumMoveTick = -10;
							Sound.SetEf(0, 0);
							nextMonth = curMonth-1;
						}
						else
						{
							this.albumMoveTick = 5;
							Sound.SetEf(0, 0);
							nextMonth = -1;							
						}
					}
					else
					{
						if(curMonth < 11)					
						{	
							this.albumMoveTick = 10;		
							Sound.SetEf(0, 0);		
							nextMonth = curMonth+1;
						}
						else
						{
							this.albumMoveTick = -5;
							Sound.SetEf(0, 0);	
							nextMonth = -1;							
						}
					}
				}
				else if(cons.ABS(TouchScreen.mTouchArea[0].curDrag.x) > 20 && imgMonFace2[0] == null)
				{
					int startDay,dayCnt;	
					short cur_story = Applet.GetCDataIndex2(0);	
							
					if(TouchScreen.mTouchArea[0].curDrag.x > 0)
					{
						if(curMonth > 0)
						{
							startDay = CharacterManager.GetStackDayByMonth(curMonth-1);
							
							if(startDay <= cur_story)
							{
								dayCnt = (int)CharacterManager.dayCntByMonth[curMonth-1];
							}
							else
							{
								dayCnt = -1;
							}							
							
							nextMonth = curMonth-1;			
						}
						else
						{
							startDay = 0;
							dayCnt = -1;
						}
					}
					else
					{
						if(curMonth < 11)
						{			

							startDay = CharacterManager.GetStackDayByMonth(curMonth+1);
							
							if(startDay <= cur_story)
							{
								dayCnt = (int)CharacterManager.dayCntByMonth[curMonth+1];
							}
							else
							{
								dayCnt = -1;							
							}
							
							nextMonth = curMonth+1;
						}
						else
						{
							startDay = 0;
							dayCnt = -1;												
						}
					}
					
					if(dayCnt > 0)
					{
						int i;
					
						for(i=0;i<dayCnt;i++)
						{
							imgMonFace2[i] = ClbLoader.CreateImage(5600+startDay+i);
						}
					}
				}
			}
			else
			{
				// After release, the drag offset halves each frame, so 160 becomes 80, 40, 20 and
				// then 10.
				if(TouchScreen.mTouchArea[0].curDrag.x != 0)
				{
					TouchScreen.mTouchArea[0].curDrag.x /= 2;
					TouchScreen.mTouchArea[0].touchDragMove.x = TouchScreen.mTouchArea[0].curDrag.x;
					if(this.albumMoveTick == 0)		// a page turn keeps its month
						nextMonth = -1;
					
					// Preloaded neighbour faces are dropped once the page has settled within 20
					// pixels without a turn.
					if(this.albumMoveTick == 0 && cons.ABS(TouchScreen.mTouchArea[0].curDrag.x) <= 20)
					{
						int i;
					
						for(i=0;i<31;i++)
						{
							cons.SAFE_DELETE_IMAGE(imgMonFace2[i]);
							imgMonFace2[i] = null;
						}
					}
				}
			}
		
			if(this.albumMoveTick != 0)
			{
				if(this.albumMoveTick > 0)
					this.albumMoveTick--;
				else
					this.albumMoveTick++;

				// At the end of a turn the neighbour faces are released before ChangeMonth reloads
				// the new month into imgMonFace.
				if(this.albumMoveTick == 0)
				{
					
					if(nextMonth >= 0 && nextMonth < 12)
					{
						int i;
					
						for(i=0;i<31;i++)
						{
							cons.SAFE_DELETE_IMAGE(imgMonFace2[i]);
							imgMonFace2[i] = null;
						}
					}
					
					if(nextMonth >= 0 && nextMonth < 12)
					{
						ChangeMonth(nextMonth);
					}
					
					nextMonth = -1;
				}
			}			
		}
						
		return 0;
	}

	public void ChangeMonth(int newMonth)
	{

		curMonth = newMonth;
		curDay = -1;
	
		// TouchSetting must follow the curMonth assignment because it lays out buttons from
		// curMonth.
		TouchSetting(0,0);				
		LoadMonthFace(curMonth);
	}
			
	public void Paint(int x, int y)
	{
		int calX;
		
	
			// The live drag offset moves the calendar with the finger.
			calX = x+TouchScreen.mTouchArea[0].curDrag.x;
			
			// During a turn, the current month is drawn one screen width off to one side, shifted
			// by albumMoveTick*50, and the target month at the opposite offset. The target
			// therefore slides into place as the countdown reaches zero.
			if(this.albumMoveTick != 0)
			{
				if(this.albumMoveTick > 0)
				{
					calX = calX - Graph.lcd_w + this.albumMoveTick*50;
				
					Paint_Calendar(calX,y,curMonth,true);
			

					
					if(nextMonth < 0)
					{
						if(curMonth < 11)
						{
							Paint_Calendar(calX+Graph.lcd_w,y,curMonth+1,false);
						}
					}
					else
					{
						Paint_Calendar(calX+Graph.lcd_w,y,nextMonth,false);
					}
				}
				else
				{
					calX = calX + Graph.lcd_w + this.albumMoveTick*50;
				
					Paint_Calendar(calX,y,curMonth,true);
			

					
					if(nextMonth < 0)
					{
						if(curMonth > 0)
						{
							Paint_Calendar(calX-Graph.lcd_w,y,curMonth-1,false);
						}
					}
					else
					{
						Paint_Calendar(calX-Graph.lcd_w,y,nextMonth,false);
					}
				}			
			}
			else
			{


				calX = calX + this.albumMoveTick*50;
			
				Paint_Calendar(calX,y,curMonth,true);
		

				
				// With no turn running, a neighbour is drawn only once the drag exceeds 20 pixels
				// and that month exists.
				if(TouchScreen.mTouchArea[0].curDrag.x < -20)
				{
					if(curMonth < 11)
					{
						Paint_Calendar(calX+Graph.lcd_w,y,curMonth+1,false);
					}
				}
				else if(TouchScreen.mTouchArea[0].curDrag.x > 20)
				{				
					if(curMonth > 0)
					{
						Paint_Calendar(calX-Graph.lcd_w,y,curMonth-1,false);
					}
				}
			}	
	}
	
	public void Paint_Calendar(int x, int y, int month, boolean bFront)
	{
		int i,j;

		int startPoint;
		int curPoint;
		int cntPoint;
		int day;
		
		curPoint = CharacterManager.GetWeekByMonthDay(month,0);
		cntPoint = (int)CharacterManager.dayCntByMonth[month];
		short cur_story = Applet.GetCDataIndex2(0);

		int startDay;
		startDay = CharacterManager.GetStackDayByMonth(month);

		int screen_num;

		screen_num = Applet.getActiveCanvasId();
		
			// The month index selects the frame of the header and month-name images.
			Graph.DrawImage(imgMonth,x,y,0, month, 0, 1, 0, 0,null);		
			Graph.DrawImage(imgBoard,x,y+256,0, 0, 0, 1, 0, 0,null);		
			Graph.DrawImage(imgNameMonth,x+250,y+54,month, 0, 0, 2, 1, 0,null);
			
			long animal_cnt;	
			int animal_cnt_width;		
			int money_theler;
			int money_x;
			int money_y;

			animal_cnt = CharacterManager.defaultHeroData.GetAnimalCnt();

			animal_cnt_width = ClbUtil.NumberCount(animal_cnt);

			money_theler = 0;

			// The sign widens by 11 pixels per digit past three plus 11 per group of three. A
			// 5-digit count gives 2*11+1*11 = 33, and a 7-digit count gives 44+22 = 66.
			if(animal_cnt_width > 3)
				money_theler += (animal_cnt_width-3)*11 + (animal_cnt_width/3)*11;

			money_x = x-190 + money_theler;
			money_y = y+260;

			Applet.animalControl.DrawMotionUpdate(1, month%7, money_x, money_y, 0, 0,null);


			if(money_theler == 0)
			{	
				Graph.DrawImage(Applet.imgHouseSign,x-306,money_y,0, 0, 0, 0, 2, 0,null);		
			}
			else
			{
				Graph.DrawImagePart(Applet.imgHouseSign,x-306,money_y,30,44,0,0,0,0, 0,0, 2, 0,null);		
				Graph.DrawImagePart(Applet.imgHouseSign,x-306+40+money_theler,money_y,32,44,42,0,0,0,0, 0,2, 0,null);



				// stretch the sign's middle part across the widened number
				int draw_min,draw_max;
				draw_min = x-306+30;
				draw_max = x-306+42 + money_theler;


				// The sign's middle is tiled in 10-pixel slices with a shorter final slice. With a
				// widening of 33 the span is 45 pixels, giving four full slices and one of 5.
				while(draw_min < draw_max)
				{
					if(draw_min + 10 < draw_max)
					{
						Graph.DrawImagePart(Applet.imgHouseSign,draw_min,money_y,10,44,30,0,0,0,0, 0,2, 0,null);							
					}
					else
					{
						Graph.DrawImagePart(Applet.imgHouseSign,draw_min,money_y,draw_max-draw_min,44,30,0,0,0,0, 0,2, 0,null);							
					}

					draw_min += 10;
				}
			}
			
			Applet.DrawNumberDotSplit(
					animal_cnt,
					x-306+36+(money_theler>>1)-(animal_cnt_width>>1),
					y+247,
					1,2,0xffff,-1,Applet.imgNumberMoneyBlack,11);
			
			// Arrows show for 60 of every 90 ticks and drift outward by tick%90 pixels, while the
			// alpha argument falls from 240 to 4. An arrow appears only on the side where a
			// neighbour month exists.
			if((this.tick%90) < 60)
			{
				PixelOp.set(Applet.gPixelOp, 1, 240-(this.tick%90)*4, 0xff << 24);
			
				if(month > 0)
					Graph.DrawImage(Applet.imgArrowHorz,x+290+(this.tick%90),y+142,0, 0, 0, 1, 1, 1,Applet.gPixelOp);
				
				if(month < 11)
					Graph.DrawImage(Applet.imgArrowHorz,x-290-(this.tick%90),y+142,0, 0, 0, 1, 1, 0,Applet.gPixelOp);
			}

			PixelOp.set(Applet.gPixelOp_2, 6, Graph.ALPHA_MAX, 0xff << 24);				

			int stmp_y = y+395;

			for(i=0;i<cntPoint;i++)
			{
				startPoint = x-280+curPoint*95;
				
				int add_y;
				add_y = 0;
								
				// A pressed day button on canvas 4 sinks by three pixels per negative move_tick
				// step while the button press is animating.
				if( screen_num == 4 && 
					Applet.move_tick < 0 &&
					Applet.moveValue == 16 &&
					Applet.moveParam == i)
				{	
					add_y += Applet.move_tick*3;
				}
				
				day = i+startDay;

				// Locked days draw their face through the alpha operator with a lock icon, and
				// only in a month that has already started; otherwise only the locked button frame
				// is drawn.
				if(day > cur_story)
				{
					Graph.DrawImage(Applet.imgBtnStage,startPoint,stmp_y+add_y,0, 2, 0, 1, 1, 0,null);
					
					if(startDay <= cur_story)
					{
						Graph.DrawImage(bFront ? imgMonFace[i]:imgMonFace2[i],startPoint,stmp_y-1+add_y,0, 0, 0, 1, 1, 0,Applet.gPixelOp_2);
					
						Graph.DrawImage(Applet.imgLockIconSm,startPoint-25,stmp_y+add_y-46,0, 0, 0, 1, 1, 0,null);
					}
				}
				else
				{
					if(day == cur_story)
					{
						// The current day bobs between -5 and 5 pixels over a 20-tick cycle unless
						// it is already sinking from a press.
						if(add_y == 0)
							add_y = cons.ABS(10-(Applet.tick%20))-5;
					}

					Graph.DrawImage(Applet.imgBtnStage,startPoint,stmp_y+add_y,0, curPoint == CharacterManager.WEEK_SUN ? 1:0, 0, 1, 1, 0,null);
					Graph.DrawImage(bFront ? imgMonFace[i]:imgMonFace2[i],startPoint,stmp_y-1+add_y,0, 0, 0, 1, 1, 0,null);


					if(curPoint == CharacterManager.WEEK_SUN)
					{	
						Graph.DrawImage(imgMarkBonus,startPoint+45,stmp_y+add_y-49,0, 0, 0, 2, 0, 0,null);
						// The third argument picks the number style: 2 for Sunday, 1 for Saturday
						// and 0 otherwise; Sunday also gets the bonus mark.
						Graph.DrawNum(imgNumberStage,startPoint-41,stmp_y-41+add_y,2, i+1, 0, 1, -2, false);						
					}						
					else if(curPoint == CharacterManager.WEEK_SAT)
					{
						Graph.DrawNum(imgNumberStage,startPoint-41,stmp_y-41+add_y,1, i+1, 0, 1, -2, false);
					}
					else
					{						
						Graph.DrawNum(imgNumberStage,startPoint-41,stmp_y-41+add_y,0, i+1, 0, 1, -2, false);
					}					
						
					byte num_star;
					
					num_star = CharacterManager.defaultHeroData.GetStarStory(day);
					
					// Three star slots are drawn, filled for each index below the stored star
					// count and empty otherwise.
					for(j=2;j>=0;j--)
					{
						if(j < num_star)
						{
							Graph.DrawImage(Applet.imgIconStar,startPoint-20+j*20,stmp_y+38+add_y,0, 0, 0, 1, 1, 0,null);
						}
						else
						{
							Graph.DrawImage(Applet.imgIconStar,startPoint-20+j*20,stmp_y+38+add_y,0, 1, 0, 1, 1, 0,null);
						}				
					}
				}					
									
				curPoint++;
				curPoint %= CharacterManager.WEEK_MAXNUM;
					
				if(curPoint == CharacterManager.WEEK_SUN)
				{
					stmp_y += 115;
				}

			}
			
		}
		

	/**
	 * Drags are tracked through mTouchArea[0] in Update, so every drag is accepted here without
	 * further handling.
	 */
	public boolean TouchDrag(int x, int y)
	{
		return true;
	}

	public boolean TouchRelease(int x, int y)
	{
		return true;
	}
}
