package com.ellator.game.bpanim.game.gostop;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.cdata.GameInterface;
import com.ellator.game.bpanim.cons;
import com.ellator.game.bpanim.game.LanguageGlobal;
import com.ellator.game.bpanim.lib.Graph;
import com.ellator.game.bpanim.lib.PixelOp;
import com.ellator.game.bpanim.lib.myImage;

/**
 * Draws cards and the end-of-round hand result for two players; runState and tick drive the enter
 * (1) and leave (2) animations.
 */
public class Game_Gostop
		implements GameInterface
{
	public int runState = 0;
	public int runState_tick = 0;

	public PockerPlayer[] players;
	public int tick;
	public int[] QY;
	public int gameState;
	public myImage imgCardName;
	public myImage imgCardNames;
	public myImage imgHigh;
	public myImage imgJocboText;

	public myImage imgTxtResult;

	/**
	 * len is a percent scale (100 = full size); shineType picks the effect applied through the
	 * shared Applet.gPixelOp.
	 */
	public void DrawBackCard(int x, int y, int cardIndex, int shineType, int tick, int deg_rotate, int shinedAlpha, long shineColor)
	{
		int imgRotAdd = 0;
		int len = 100;
		Applet.gPixelOp.kind = 0;
		// shineType selects the effect: tint, flash, zoom out, zoom in or wobble
		switch(shineType){
			case 1:PixelOp.set(Applet.gPixelOp, 3, 64, -16777216L);break;
			case 2:PixelOp.set(Applet.gPixelOp, 4, shinedAlpha, shineColor);break;
			case 3:
				   // The flash alpha rises 25 per tick up to 225 at tick 9, then falls from 250 at
				   // tick 10 down to 25 at tick 19.
				   if(tick < 10){
					   PixelOp.set(Applet.gPixelOp, 4, tick * 25, -1);
				   }else{
				       PixelOp.set(Applet.gPixelOp, 4, (20 - tick) * 25, -1);
				   }
				   break;
			// The card shrinks 4% per tick to a low of 80 at tick 5, grows back to 96 at tick 9,
			// then stays at 100.
			case 4:if(tick < 5)len = 100 - (tick * 4);
				   else{
					   if(tick < 10)len = 100 - (10 - tick) * 4;
					   else{
						   len = 100;
					   }
				   }
				   break;
			case 5:if(tick < 5)len = 100 + (tick * 4);
			       else{
					   if(tick < 10)len = 100 + (10 - tick) * 4;
					   else{
						   len = 100;
					   }
				   }
				   break;
			case 6:
				// |6 - tick % 12| - 3 runs from -3 to 3, so the card rocks up to 12 degrees either
				// way over a 12-tick cycle.
				deg_rotate = (deg_rotate + ((cons.ABS(6 - tick % 12)) - 3) * 4) % 360;
				break;
		}
		// The sheet holds 13 cards per row, each 106x155; card 27 is read from (106, 310).
		Graph.DrawImageRotateZoomPart(Applet.imgPokerCard, x, y, 106, 155,
									(cardIndex % 13) * 106, (cardIndex / 13) * 155, 0, 0, 0, len, len, 1,
									1, deg_rotate, imgRotAdd, 0, Applet.gPixelOp);
	}
	
	/**
	 * Players 0 and 1 are drawn at (x1, y1) and (x2, y2); bLeft adds a dark band behind player 1.
	 */
	public void DrawResultViewJockbo(int x1, int y1, int x2, int y2, boolean bLeft)
	{
		int len = 100, width = 0;
		if(gameState == 6 || gameState == 7){
			int h2 = 100;
			if(players[0].checkResult.jockboTick > 0){
			// While jockboTick is 1-4 the text pops in. At tick 1 it is drawn 180 wide and 20 high
			// with a flash; at tick 4 it is 120 by 80.
			if(players[0].checkResult.jockboTick < 5){
				  			len = 100 + ((5 - players[0].checkResult.jockboTick)) * 20;
							h2  = 100 -  (5 - players[0].checkResult.jockboTick) * 20;
							PixelOp.set(Applet.gPixelOp, 4, (5 - players[0].checkResult.jockboTick) * 30, -1);
			}else{
						// Once popped in, the text fades out by 50 alpha per tick while leaving.
						// Otherwise it pulses between 0 and 60 over 60 ticks.
						if(runState == 2){
							if(gameState == 7 && GetCurWinner() != 0){
								PixelOp.set(Applet.gPixelOp, 6, (5 - tick) * 50, -16777216L);
							}else{
								PixelOp.set(Applet.gPixelOp, 1, (5 - tick) * 50, -16777216L);
							}
						}else{
							if(gameState == 7 && GetCurWinner() != 0){
								PixelOp.set(Applet.gPixelOp, 6, Graph.ALPHA_MAX, -16777216L);
							}else{
							    PixelOp.set(Applet.gPixelOp, 4, 2 * cons.ABS(30 - tick % 60), -1);
							}
						}
					}
			if(gameState == 7){
			  // The banner offset goes in as the horizontal position. It slides from -105 to -5
			  // while entering and back out while leaving.
			  int y = -5;
			  if(runState == 2)
				  y = -5-tick*20;
			  else if(runState == 1)
			      y = -5-(5-tick)*20;
			  if(GetCurWinner() == 0){
				  if(runState != 2){
					// 5 - |5 - tick| peaks at 5 on tick 5, so a winning hand below jockbo 4 swells
					// by up to 40/80 percent and rises 15 px.
					if (tick < 10 && players[0].checkResult.jockbo < 4){
						len += 8 * (5 - cons.ABS(5 - tick));
						h2 += 16 * (5 - cons.ABS(5 - tick));
						y1 -= (5 - cons.ABS(5 - tick)) * 3;
					}
				  }
				  // Banner frame 0 is used when player 0 wins, frame 1 otherwise, and frame 2 in
				  // gameState 8.
				  Graph.DrawImage(imgTxtResult, y, QY[8], 0, 0, 0, 0, 1, 0,null);
			  }
			  else
			  	  Graph.DrawImage(imgTxtResult, y, QY[8], 0, 1, 0, 0, 1, 0,null);
			}
			// jockbo 0 pairs the card name with the high image, and jockbo 1 pairs the plural name
			// with jockbo text frame 0. Higher jockbo values show their text frame alone, centred.
			if(players[0].checkResult.jockbo == 0){
			   // width covers both images plus a 15 px gap. The x values inset each image by its
			   // own width from the span's ends, keeping the pair centred on x1.
			   width = myImage.getWidth_Image(imgCardName, players[0].checkResult.value_2) +
			           myImage.getWidth_Image(this.imgHigh, 0) + 15;
				   Graph.DrawImageScale(imgCardName, x1 - (width >> 1) + myImage.getWidth_Image(imgCardName, players[0].checkResult.value_2), y1, players[0].checkResult.value_2, 0, 0, len, h2, 2, 1, 0, 0,Applet.gPixelOp);
				   Graph.DrawImageScale(imgHigh, x1 + (width >> 1) - myImage.getWidth_Image(imgHigh, 0), y1, 0, 0, 0, len, h2, 0, 1, 0, 0,Applet.gPixelOp);
			}else if(players[0].checkResult.jockbo == 1){
			   width = myImage.getWidth_Image(imgCardNames, players[0].checkResult.value_2) +
			           myImage.getWidth_Image(imgJocboText, players[0].checkResult.jockbo - 1) + 15;
				   Graph.DrawImageScale(imgCardNames, x1 - (width >> 1) + myImage.getWidth_Image(imgCardNames, players[0].checkResult.value_2), y1, players[0].checkResult.value_2, 0, 0, len, h2, 2, 1, 0, 0,Applet.gPixelOp);
				   Graph.DrawImageScale(imgJocboText, x1 + (width >> 1) - myImage.getWidth_Image(imgJocboText, players[0].checkResult.jockbo - 1), y1, 0, players[0].checkResult.jockbo - 1, 0, len, h2, 0, 1, 0, 0,Applet.gPixelOp);
			}else if(players[0].checkResult.jockbo > 1){
				   Graph.DrawImageScale(imgJocboText, x1, y1, 0, players[0].checkResult.jockbo - 1, 0, len, h2, 1, 1, 0, 0,Applet.gPixelOp);
			}
			}

			// The scale is reset so player 1's pop-in does not inherit player 0's values.
			len = 100;
			h2  = 100;
			if(players[1].checkResult.jockboTick > 0){
			// The band stays fully transparent unless bLeft sets it below.
			PixelOp.set(Applet.gPixelOp_2, 1, 0, -16777216L);
			int h = 0;
			if(players[1].checkResult.jockboTick < 5){
	  			len = 100 + ((5 - players[1].checkResult.jockboTick)) * 20;
				h2  = 100 -  (5 - players[1].checkResult.jockboTick) * 20;
				PixelOp.set(Applet.gPixelOp, 4, (5 - players[1].checkResult.jockboTick) * 30, -1);
				if(bLeft){
					// The band grows 10 px per tick during pop-in, holds at 55 at alpha 200, and
					// shrinks while leaving.
					h = players[1].checkResult.jockboTick*10;
				  PixelOp.set(Applet.gPixelOp_2, 1, players[1].checkResult.jockboTick*40, -16777216L);
				}
			}else{
						if(runState == 2){
							PixelOp.set(Applet.gPixelOp, 1, (5 - tick) * 50, -16777216L);
							if(bLeft){
								h = (5 - tick)*10;
							  PixelOp.set(Applet.gPixelOp_2, 1, (5 - tick)*40, -16777216L);
							}
						}else{
							PixelOp.set(Applet.gPixelOp, 4, 2 * cons.ABS(30 - tick % 60), -1);
							if(bLeft){
							  h = 55;
							  PixelOp.set(Applet.gPixelOp_2, 1, 200, -16777216L);
							}
						}
					}
			if(bLeft)
				Graph.FillRect_Ex(Graph.lcd_cw, y2, Graph.lcd_w - 10, h, 1, 1, 0, Applet.gPixelOp_2);
			if(players[1].checkResult.jockbo == 0){
			   width = myImage.getWidth_Image(imgCardName, players[1].checkResult.value_2) +
			           myImage.getWidth_Image(this.imgHigh, 0) + 15;
				   Graph.DrawImageScale(imgCardName, x2 - (width >> 1) + myImage.getWidth_Image(imgCardName, players[1].checkResult.value_2), y2, players[1].checkResult.value_2, 0, 0, len, h2, 2, 1, 0, 0,Applet.gPixelOp);
				   Graph.DrawImageScale(imgHigh, x2 + (width >> 1) - myImage.getWidth_Image(imgHigh, 0), y2, 0, 0, 0, len, h2, 0, 1, 0, 0,Applet.gPixelOp);
			}else if(players[1].checkResult.jockbo == 1){
			   width = myImage.getWidth_Image(imgCardNames, players[1].checkResult.value_2) +
			           myImage.getWidth_Image(imgJocboText, players[1].checkResult.jockbo - 1) + 15;
				   Graph.DrawImageScale(imgCardNames, x2 - (width >> 1) + myImage.getWidth_Image(imgCardNames, players[1].checkResult.value_2), y2, players[1].checkResult.value_2, 0, 0, len, h2, 2, 1, 0, 0,Applet.gPixelOp);
				   Graph.DrawImageScale(imgJocboText, x2 + (width >> 1) - myImage.getWidth_Image(imgJocboText, players[1].checkResult.jockbo - 1), y2, 0, players[1].checkResult.jockbo - 1, 0, len, h2, 0, 1, 0, 0,Applet.gPixelOp);
			}else if(players[1].checkResult.jockbo > 1){
				   Graph.DrawImageScale(imgJocboText, x2, y2, 0, players[1].checkResult.jockbo - 1, 0, len, h2, 1, 1, 0, 0,Applet.gPixelOp);
			}
			}
		}else if(gameState == 8){
			// The round-end view is drawn at full scale with no pop-in; only leaving fades it.
			Applet.gPixelOp.kind = 0;
			int y = -5;
			if(runState == 1)
				y = -5-(5-tick)*20;
			else if(runState == 2){
				y = -5-tick*20;
				PixelOp.set(Applet.gPixelOp, 1, (5 - tick) * 50, -16777216L);
			}
			Graph.DrawImage(imgTxtResult, y, QY[8], 0, 2, 0, 0, 1, 0,null);
			if(players[0].checkResult.jockbo == 0){
			   width = myImage.getWidth_Image(imgCardName, players[0].checkResult.value_2) +
			           myImage.getWidth_Image(this.imgHigh, 0) + 15;
				   Graph.DrawImage(imgCardName, x1 - (width >> 1) + myImage.getWidth_Image(imgCardName, players[0].checkResult.value_2), y1, players[0].checkResult.value_2, 0, 0, 2, 1, 0,Applet.gPixelOp);
				   Graph.DrawImage(imgHigh, x1 + (width >> 1) - myImage.getWidth_Image(imgHigh, 0), y1, 0, 0, 0, 0, 1, 0,Applet.gPixelOp);
			}else if(players[0].checkResult.jockbo == 1){
			   width = myImage.getWidth_Image(imgCardNames, players[0].checkResult.value_2) +
			           myImage.getWidth_Image(imgJocboText, players[0].checkResult.jockbo - 1) + 15;
				   Graph.DrawImage(imgCardNames, x1 - (width >> 1) + myImage.getWidth_Image(imgCardNames, players[0].checkResult.value_2), y1, players[0].checkResult.value_2, 0, 0, 2, 1, 0,Applet.gPixelOp);
				   Graph.DrawImage(imgJocboText, x1 + (width >> 1) - myImage.getWidth_Image(imgJocboText, players[0].checkResult.jockbo - 1), y1, 0, players[0].checkResult.jockbo - 1, 0, 0, 1, 0,Applet.gPixelOp);
			}else if(players[0].checkResult.jockbo > 1){
				   Graph.DrawImage(imgJocboText, x1, y1, 0, players[0].checkResult.jockbo - 1, 0, 1, 1, 0,Applet.gPixelOp);
			}
			if(players[1].checkResult.jockbo == 0){
			   width = myImage.getWidth_Image(imgCardName, players[1].checkResult.value_2) +
			           myImage.getWidth_Image(this.imgHigh, 0) + 15;
				   Graph.DrawImage(imgCardName, x2 - (width >> 1) + myImage.getWidth_Image(imgCardName, players[1].checkResult.value_2), y2, players[1].checkResult.value_2, 0, 0, 2, 1, 0,Applet.gPixelOp);
				   Graph.DrawImage(imgHigh, x2 + (width >> 1) - myImage.getWidth_Image(imgHigh, 0), y2, 0, 0, 0, 0, 1, 0,Applet.gPixelOp);
			}else if(players[1].checkResult.jockbo == 1){
			   width = myImage.getWidth_Image(imgCardNames, players[1].checkResult.value_2) +
			           myImage.getWidth_Image(imgJocboText, players[1].checkResult.jockbo - 1) + 15;
				   Graph.DrawImage(imgCardNames, x2 - (width >> 1) + myImage.getWidth_Image(imgCardNames, players[1].checkResult.value_2), y2, players[1].checkResult.value_2, 0, 0, 2, 1, 0,Applet.gPixelOp);
				   Graph.DrawImage(imgJocboText, x2 + (width >> 1) - myImage.getWidth_Image(imgJocboText, players[1].checkResult.jockbo - 1), y2, 0, players[1].checkResult.jockbo - 1, 0, 0, 1, 0,Applet.gPixelOp);
			}else if(players[1].checkResult.jockbo > 1){
				   Graph.DrawImage(imgJocboText, x2, y2, 0, players[1].checkResult.jockbo - 1, 0, 1, 1, 0,Applet.gPixelOp);
			}
		}
	}
	
	public void PaintDayQuestSuccess() {
		int y, y2;
		y2 = 65;
		// The base line is lcd_ch + 180. The close button sits 65 above it.
		y = Graph.lcd_ch - 150 + 330;
		int x = Graph.lcd_cw;
		if(runState == 2){
			// The popup slides in during the first 15 ticks of runState_tick and slides out while
			// runState is 2.
			x += Applet.PopupMoveTick(75, 15, runState_tick, 2);
		}else{
			if(runState_tick < 15)x += Applet.PopupMoveTick(75, 15, runState_tick, 1);
		}
		Applet.DrawWoodCommonPopup(x, y, 520, 1, 2, 0);
		Graph.DrawImage(Applet.imgTitleBand, x, y - 470, 0, 1, 0, 1, 1, 0,null);
		Applet.DrawOutlineString(x, y - 468, 1, 1, Applet.color_titleBand_txt, Applet.color_titleBand_outline, LanguageGlobal.STR_INGAME[0], 1, 5);
		int numOfSuccess = 0;
		for(int i = 0; i < 3; i++){
			if(Applet.dayQuest.quest[i].GetSuccess() == 1){
				numOfSuccess++;	
			}
		}
		// A single reward row starts 270 above the base, otherwise 330; each later row sits 130
		// lower.
		y -= numOfSuccess == 1 ? 270 : 330;
		for(int i = 0; i < 3; i++){
			if(Applet.dayQuest.quest[i].GetSuccess() == 1){
				byte unit = Applet.dayQuest.quest[i].GetKind();
				byte level = Applet.dayQuest.quest[i].GetLevel();
				// quests whose kind or level lies outside the reward table are skipped
				if(unit >= 0 && unit < 8 && level >= 0 && level < 3){
					// The table holds 3 values per kind and level, 8 kinds per level. Level 2,
					// kind 5 reads entries 63, 64 and 65.
					Applet.DrawCompensationRect(x - 220, y, DayQuest.dayQuest_comp[(level * 8 + unit)*3], DayQuest.dayQuest_comp[(level * 8 + unit)*3 + 1], DayQuest.dayQuest_comp[(level * 8 + unit)*3 + 2], true, null);
					Applet.dayQuest.DrawMissionHorz(i, x + 50, y - 30, false);
					y += 130;
				}
			}
		}
		Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, x, Graph.lcd_ch - 150 + 330 - y2, 0, 0, 0, 1, 1, 0,null, 16, 0, 0, 50, 0);
		Applet.DrawOutlineString(x, Graph.lcd_ch - 150 + 330 - y2 + 2, 
				 		1, 1, 
						-1, 
						-16777216, 
						LanguageGlobal.STR_SRC_WORD[25], 
						2, 5);
	}
	
	public void PaintStepQuestSuccess() {
		int y, y2;
		y2 = 65;
		y = Graph.lcd_ch - 150 + 330;
		int x = Graph.lcd_cw, level;
		level = Applet.stepQuest.GetStepLevel();
		if(runState == 2){
			x += Applet.PopupMoveTick(75, 15, runState_tick, 2);
		}else{
			if(runState_tick < 15)x += Applet.PopupMoveTick(75, 15, runState_tick, 1);
		}
		Applet.DrawWoodCommonPopup(x, y, 520, 1, 2, 0);
		Graph.DrawImage(Applet.imgTitleBand, x, y - 470, 0, 1, 0, 1, 1, 0,null);
		Applet.DrawOutlineString(x, y - 468, 1, 1, Applet.color_titleBand_txt, Applet.color_titleBand_outline, LanguageGlobal.STR_INGAME[1], 1, 5);
		int numOfSuccess = 0;
		for(int i = 0; i < 3; i++){
			if(Applet.stepQuest.quest[i].GetSuccess() == 1){
				numOfSuccess++;	
			}
		}
		// The level is capped so the row index into the step quest tables never exceeds 99.
		if(level >= 100)level = 99;
		y -= numOfSuccess == 1 ? 270 : 330;
		for(int i = 0; i < 3; i++){
			if(Applet.stepQuest.quest[i].GetSuccess() == 1){
				byte unit = StepQuest.stepQuest_kind[level][i];
				// Rewards are picked by quest slot i, three values per slot, within the level's
				// row.
				Applet.DrawCompensationRect(x - 220, y, StepQuest.stepQuest_comp[level][i * 3], StepQuest.stepQuest_comp[level][i * 3 + 1], StepQuest.stepQuest_comp[level][i * 3 + 2], true, null);
				Applet.stepQuest.DrawMissionHorz(i, x + 50, y - 30, false);
				y += 130;
			}
		}
		Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, x, Graph.lcd_ch - 150 + 330 - y2, 0, 0, 0, 1, 1, 0,null, 16, 0, 0, 50, 0);
		Applet.DrawOutlineString(x, Graph.lcd_ch - 150 + 330 - y2 + 2, 
		 		1, 1, 
				-1, 
				-16777216, 
				LanguageGlobal.STR_SRC_WORD[25], 
				2, 5);
	}
}
