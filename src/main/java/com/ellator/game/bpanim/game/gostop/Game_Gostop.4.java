package com.ellator.game.bpanim.game.gostop;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.TouchScreen;
import com.ellator.game.bpanim.cdata.GameInterface;
import com.ellator.game.bpanim.cdata.Sound;
import com.ellator.game.bpanim.data.CharacterManager;
import com.ellator.game.bpanim.game.GameMain;
import com.ellator.game.bpanim.lib.Graph;

public class Game_Gostop implements GameInterface {

	public int gameState;
	public int tick;

	public PockerPlayer[] players;
	public PockerManager pockerManager;
	public PockCard[] backCard;
	public BIG_CARD bigCard;	

	public int itemPopup_tick;
	public int itemCheckIndex;

	public int runState;
	public int runState_tick;
	public int enemyResultEff;
	public int heroResultEff;
	public int runCount;
	
	public int step;

	public int payBoard_tick;
	public int payBoard_expend;
	
	public int luckCnt;
	
	public int cardSendMoveState;
		
	public int playerSelectTick;
	
	public int playCnt;
	
//------------------------------------------------------------------------------------------------------	
	
	public int PlayControl() {

		// The card-send animation advances every frame before the state switch, so it keeps moving
		// whatever state the game is in.
		if (cardSendMoveState == 1) {
			Update_CardSendMove();
		}
		
		switch (gameState) {
		case 0: 
			UpdateSelctFirst();
			break;
		case 1: 
			if (runState_tick > 5) {
				ChangeGameState(2);
			}
			break;
		case 2: 
			UpdateStartCard();
			break;
		case 3: 
			if (runState_tick > 5) {
				PutStartMoney();
			}
			break;
		case 4: 
			UpdateGiveCard();
			break;
			
		case 5:
			playerSelectTick++;
			//기물제거기 처리 
			if (GetItemEraseCardStep() > 0 && GetItemEraseCardStep() < 5) {
				AddItemEraseCardTick(1);
				switch (GetItemEraseCardStep()) {
				case 1:
					if (GetItemEraseCardTick() == 5) {
						SetBigCard(players[0].card[2].card, 2, 0, 8, 0);// 처리기
						players[0].card[2].init();
						Sound.SetEf(0);
					}
					else if (GetItemEraseCardTick() > 5 && bigCard.mCnt == 0) {
						SetItemEraseCardStep(2);
						SetItemEraseCardTick(0);
					}			
					break;
				case 2:
					if (GetItemEraseCardTick() == 10) {
						SetBigCard(pockerManager.GetTurnupCard(), -1, 0, 2, 1);// 처리기						
						Sound.SetEf(0);
					}
					else if (GetItemEraseCardTick() > 10 && bigCard.mCnt == 0)  {
						SetItemEraseCardStep(0);
						SetItemEraseCardTick(0);
						Applet.TouchSetting(0, 0);
					}
					break;
				}
				
			}
			// A negative next-player tick is a turn-change countdown. The current player changes
			// only when it reaches exactly 0, and PressInput refuses picks while it is below 0.
			if (GetNextPlayerTick() < 0) {
				AddNextPlayerTick(1);
				if (GetNextPlayerTick() == 0) {
					SetCurPlayer(GetNextPlayerIdx());
				}
			}
			
			//AI
			if (GetCurPlayer() != 0) {
				// The AI acts only when no turn change is pending, fewer than 4 cards were picked
				// this turn and no big card is animating.
				if (GetNextPlayerTick() >= 0 && GetTurnSelectCardCnt() < 4 && bigCard.mCnt == 0) {
					if (players[1].cardCalSelect < 0) {
						// AiCalcValue gets up to 4 tries, each with the number of cards still
						// needed (5 minus cards held). The loop stops as soon as a target is
						// chosen.
						for (int i=0; i<4; i++) {
							players[1].AiCalcValue(5-players[1].curCardCnt);
							if (players[1].cardCalSelect >= 0) {
								break;
							}
						}
					}
					else {
						// After more than 50 ticks, the AI's pick goes through the normal touch
						// path. Card position is divided by the screen ratio to get pointer
						// coordinates, and the press is reset afterwards so it does not carry into
						// the next frame.
						if (playerSelectTick > 50) {
							// simulate a touch on the card the AI chose
							TouchScreen.touchTime = 0;
							TouchScreen.keyDelayTime = 0;
							Applet.pointerPressed((int)(backCard[players[1].cardCalSelect].pos.x/Applet.screen_ratio_x), (int)(backCard[players[1].cardCalSelect].pos.y/Applet.screen_ratio_y));
							PressInput();
							Applet.KeyPressReset();
						}
					}
				}
			}
			
			if(bigCard.mCnt > 0) {
				int cardIndex = bigCard.Update(0);
				if (cardIndex != -1) {
					// Update returns the highest finished index, so every entry from 0 to that
					// index is handed on. Effect 8 goes to the erase pile, user 2 is sent back,
					// and any other user gets the card in hand.
					for (int i=0; i<=cardIndex; i++) {
						if (bigCard.bigCard[i].mEffect == 8) { //처리기
							pockerManager.PutEraseCard(bigCard.bigCard[i].mCard_index);
						}
						else {
							if (bigCard.bigCard[i].mUser == 2) { //카드 되돌리기 
								SendBack_BigCard(bigCard.bigCard[i]);
							}
							else {
								players[bigCard.bigCard[i].mUser].AddCard(bigCard.bigCard[i].mCard_index, bigCard.bigCard[i].param[0], bigCard.bigCard[i].param[1], bigCard.bigCard[i].param[2]); 
							}
						}
					}
				}
			}
			else if (players[0].curCardCnt >= 5 && players[1].curCardCnt >= 5) {
				// The round is judged only when both hands hold 5 cards and no big card is still
				// moving.
				ChangeGameState(6);
			}		
			break;
		case 6:
			if (players[0].checkResult.jockbo >= 0) {
				players[0].checkResult.jockboTick++;
			}
			if (players[1].checkResult.jockbo >= 0) {
				players[1].checkResult.jockboTick++;
			}
			
			if (step == 0) {
				if (tick > 30) {
					for (int i=0; i<5; i++) {
						if (players[1].card[i].state == 2) {
							players[1].card[i].ChangeState(3);
						}
					}
					
					step++;
					tick = 0;
				}
			}
			else if (step == 1) {
				if (tick == 20) {
					// The enemy hand is checked at tick 20, before the hero at tick 40.
					players[1].CheckJockbo(Applet.playMode);
				}
				else if (tick == 40) {
					players[0].CheckJockbo(Applet.playMode);
				}
				else if (tick > 60) {
					step++;
					tick = 0;
				}
			}
			else if (step == 2) {
				if (tick > 10) {					
					CheckSlotMachineScore();
					
					// A draw needs both chip counts at zero or below. With equal positive counts
					// the strict comparison below sends the result to the enemy branch.
					if (GetCurChip_Game() <= 0 && GetCurChip_Enemy() <= 0) { //무승부 
						heroResultEff = -100;
						enemyResultEff = -100;
						CharacterManager.ChangeCharFaceControl(players[0].gameCha.cha_kind, 2, 100);
						CharacterManager.ChangeCharFaceControl(players[1].gameCha.cha_kind, 2, 100);
						
						Sound.SetEf(60);
						ChangeGameState(8);
					}
					else {
						if (this.GetCurChip_Game() > this.GetCurChip_Enemy()) {
							heroResultEff = 100000; 
							enemyResultEff = -100;
							GameMain.AddStackChip(this.GetCurChip_Game(), 1);
							CharacterManager.ChangeCharFaceControl(players[0].gameCha.cha_kind, 1, 100);
							
							int jockbo = players[0].checkResult.jockbo;
							if (jockbo>=4) {
								CharacterManager.ChangeCharFaceControl(players[1].gameCha.cha_kind, 2, 100);
								Sound.SetEf(59);
							}
							else if (jockbo >= 2) {
								CharacterManager.ChangeCharFaceControl(players[1].gameCha.cha_kind, 2, 100);
							}
							else {
								CharacterManager.ChangeCharFaceControl(players[1].gameCha.cha_kind, 2, 100);
							}
							// Hands of 3 or more play effect 56, otherwise 55. This is on top of
							// effect 59 for 4 or more.
							Sound.SetEf((jockbo>=3)?56:55);
							// luckCnt is set only on a hero win here, and it decides between
							// effects 26 and 25 below.
							luckCnt = 1;
							if (players[0].checkResult.jockbo >= 1) {
								// The scene index is jockbo minus 1, so jockbo 1 uses scene 0 and
								// jockbo 0 plays none.
								Applet.sceneControl.AddSceneGos(players[0].checkResult.jockbo-1, 0, 0, GetCurWinner());
							}
						}
						else {
							heroResultEff = -100; 
							enemyResultEff = 100000;
							
							GameMain.AddStackChip(this.GetCurChip_Enemy(), 0);
							CharacterManager.ChangeCharFaceControl(players[0].gameCha.cha_kind, 2, 100);
							CharacterManager.ChangeCharFaceControl(players[1].gameCha.cha_kind, 1, 100);
							
							Sound.SetEf(61);
							
							if (players[1].checkResult.jockbo >= 1) {
								Applet.sceneControl.AddSceneGos(players[1].checkResult.jockbo-1, 0, 0, GetCurWinner());
							}
						}
						ChangeGameState(7);
					}
					
					if (luckCnt > 0) {
						Sound.SetEf(26);
					}
					else {
						Sound.SetEf(25);
					}
				}
			}
			break; 
		case 7:
		case 8:
			players[0].checkResult.jockboTick++;
			players[1].checkResult.jockboTick++;
			// This runs once per result, at runState_tick 10 in state 7. playCnt counts hero wins,
			// and the ad shows on wins 8, 17, 26 and so on.
			if (gameState == 7 && runState == 0 && runState_tick == 10) {
				if (GetCurWinner() == 0) {
					playCnt++;	
					if (playCnt%9 == 8) {
						Applet.netManager.adControl.ShowFullAd(1, 0);				
					}					
				}
			}
			break;
		case 9:
			if (step == 0) {
				if (tick > 10) {
					// After tick 10, one card is removed every 5 ticks (ticks 14, 19, 24 ...).
					// Enemy cards of class 0 or 1 go first, then the hero's.
					if (tick%5 == 4) {
						int i=0; 
						boolean flag = false; 
						for (i=0; i<5; i++) {//적 
							if (players[1].card[i] != null) {
								// Card value 100 marks an empty slot left by init().
								if (players[1].card[i].card == 100) {
									continue;
								}
								if (players[1].card[i].cardClass == 0 || players[1].card[i].cardClass == 1) {
									SetBigCard(players[1].card[i].card, i, 1, 8, 0);// 처리기
									players[1].card[i].init();
									Sound.SetEf(0);

									flag = true; 
									break;
								}
							}
						}
						
						if (flag == false) {//나 
							for (i=0; i<5; i++) {
								if (players[0].card[i] != null) {
									if (players[0].card[i].card == 100) {
										continue;
									}
									if (players[0].card[i].cardClass == 0 || players[0].card[i].cardClass == 1) {
										SetBigCard(players[0].card[i].card, i, 0, 8, 0);// 처리기
										players[0].card[i].init();
										Sound.SetEf(0);
										flag = true; 										
										break;
									}
								}
							}
						}
						
						// The step moves on only when nothing is left to remove and the last
						// animation has finished.
						if (flag == false && bigCard.mCnt == 0) {
							step++;
							tick = 0; 
						}
					}

					if(bigCard.mCnt > 0) {
						int cardIndex = bigCard.Update(0);
						if (cardIndex != -1) {
							for (int i=0; i<=cardIndex; i++) {
								pockerManager.PutEraseCard(bigCard.bigCard[i].mCard_index);
							}
						}
					}
				}
			}
			else if (step == 1) {
				if (tick == 10) {
					// The cards in slots 3 and 4 move down to slots 0 and 1, and their old slots
					// are cleared.
					players[1].card[0].copy(players[1].card[3]);
					players[1].card[3].init();
					players[1].card[1].copy(players[1].card[4]);
					players[1].card[4].init();
					players[0].card[0].copy(players[0].card[3]);
					players[0].card[3].init();
					players[0].card[1].copy(players[0].card[4]);
					players[0].card[4].init();
					
					players[1].ChangeCardClassAll(0);
					players[0].ChangeCardClassAll(0);
				}
				else if (tick > 20) {
					// The game goes back to the stake step, so a new stake is taken.
					ChangeGameState(3);
				}
			}
			break;
		default:
			break;
		}

		return 0;
	}
	
	
	//선 판돈 입력 
	public boolean PutStartMoney() {
		long myMoney = players[0].gameData.GetMoney();
		long enMoney = players[0].gameData.GetMoney();
		long chip = GetBatCnt();

		if (enMoney <= 0) {
			ChangeGameState(20);
			return false;
		}
		if (myMoney <= 0) {
			ChangeGameState(21);
			return false;
		}		
		// When either side is short, both stake the smaller balance. For example, a bet of 100
		// with balances 60 and 80 stakes 60 each.
		if (myMoney >= chip && enMoney >= chip) { //둘다 충분
			GameMain.AddStackChip(chip, 0);
			GameMain.AddStackChip(chip, 1);
		}
		else {//둘다 충분하지 않음 
			if (myMoney > enMoney) {
				GameMain.AddStackChip(enMoney, 0);
				GameMain.AddStackChip(enMoney, 1);
			}
			else {
				GameMain.AddStackChip(myMoney, 0);
				GameMain.AddStackChip(myMoney, 1);
			}
		}

		runCount++;
		ChangeGameState(4);
		return true;
	}	
	
	public int PressInput() {
		// Input is ignored for the first 5 ticks of a run state.
		if (runState_tick<5) {
			return -1;
		}

		if (itemPopup_tick > 0) {
			if (Applet.KeyPressCheck(0)) {
				if (TouchScreen.paramStore >= 0 && TouchScreen.paramStore<5) {
					Applet.ChangeMoveTick(-5, 0, TouchScreen.paramStore);
					if (Applet.itemBox.GetItemContents(TouchScreen.paramStore)>0) {
						// The first tap on an item shows its explanation, and a second tap on the
						// same item uses it.
						if (itemCheckIndex == TouchScreen.paramStore) {
							if (Applet.itemBox.ClickBtnItem(TouchScreen.paramStore)) {
								itemPopup_tick = -15;
								Applet.TouchSetting(0, 0);
							}
						}
						else {
							itemCheckIndex = TouchScreen.paramStore;
							Applet.AddLineString(ItemBox.ITEM_EXPLAIN_STR[itemCheckIndex], Graph.lcd_cw, Graph.lcd_h - 1220, 3, 100);
						}
					}
					else {
						Applet.SetChiper(5, TouchScreen.paramStore);
						Applet.changeNextScreenDirect(6, 1, 0, 1);
					}
				}
			}
			else {
				Applet.ChangeMoveTick(-5, 1);
				// A tap outside the item buttons closes the popup.
				itemPopup_tick = -10;
				Applet.TouchSetting(0, 0);
			}
		}
		else if (payBoard_tick > 0) {
			if (Applet.KeyPressCheck(20)) {
				Applet.ChangeMoveTick(-5, 20);
				// Switches payBoard_expend between 0 and 1.
				this.payBoard_expend = (this.payBoard_expend+1)%2;
			
			}
			else if (Applet.KeyPressCheck(2)){
				Applet.ChangeMoveTick(-5, 2);
				// A negative tick closes the board, starting from the current open tick, capped at
				// 15.
				payBoard_tick = (payBoard_tick<15)?-payBoard_tick:-15;
			}	
		}	
		else if (GameMain.InputBaseBtn()) {
			
		}
		else if (Applet.KeyPressCheck(16)) {
			if (this.GetNextPlayerTick()<0) { //턴 선택중 아니면  
				return -1;
			}
			
			if (bigCard.mCnt > 0) {
				return -1;
			}
				
			if (GetTurnSelectCardCnt()<4) {
				if (TouchScreen.paramStore >= 0 && TouchScreen.paramStore<12) {
					if (backCard[TouchScreen.paramStore].card != 100) {
						SetBigCard(backCard[TouchScreen.paramStore].card, TouchScreen.paramStore, GetCurPlayer(), 1, 0);				
						backCard[TouchScreen.paramStore].init();
						
						// With the continue-select item, the hero keeps the turn while holding
						// fewer than 4 cards.
						if (this.GetItemContinueSelect() == 1 && GetCurPlayer() == 0 && players[0].GetCardCnt() < 4) {
							ChangeNextPlayer(0);
						}
						else {
							// The turn passes to the other player unless that player already holds
							// 5 cards.
							if (players[(this.GetCurPlayer()+1)%2].GetCardCnt() < 5){
								ChangeNextPlayer((this.GetCurPlayer()+1)%2);
							}
							else {
								ChangeNextPlayer(this.GetCurPlayer());
							}
						}						
						AddTurnSelectCardCnt(1);
						Applet.ChangeMoveTick(-5, 16, TouchScreen.paramStore);
					}
					else {
						Sound.SetEf(3);
					}
				}
			}
		}
		else if(Applet.KeyPressCheck(13)){
			if (TouchScreen.paramStore >= 0 && TouchScreen.paramStore <5 && players[0].card[TouchScreen.paramStore] != null) {
				if (players[0].card[TouchScreen.paramStore].card != 100) {
					Applet.ChangeMoveTick(-5, 13, TouchScreen.paramStore);
					players[0].card[TouchScreen.paramStore].ChangeEff(3);
				}
			}
		}
		else if(Applet.KeyPressCheck(12)){
			if (TouchScreen.paramStore >= 0 && TouchScreen.paramStore <5 && players[1].card[TouchScreen.paramStore] != null) {
				if (players[1].card[TouchScreen.paramStore].card != 100) {
					Applet.ChangeMoveTick(-5, 12, TouchScreen.paramStore);
					players[1].card[TouchScreen.paramStore].ChangeEff(3);
				}
			}
		}
		else if(Applet.KeyPressCheck(1)){
			Applet.ChangeMoveTick(-5, 1);
			if(itemPopup_tick == 0){
				itemPopup_tick = 1;	
				itemCheckIndex = -1;
				Applet.TouchSetting(0, 0); 
			}
			else{
				itemPopup_tick = (itemPopup_tick<10)?-itemPopup_tick:-10;
			}
		}
		else if(Applet.KeyPressCheck(2)){
			Applet.ChangeMoveTick(-5, 2);	
			if (payBoard_tick <= 0) {
				payBoard_tick = 1;
				Applet.TouchSetting(0, 0); 
			}
			else {
				payBoard_tick = (payBoard_tick<15)?-payBoard_tick:-15;
			}
		}
		else if(Applet.KeyPressCheck(4)){
			if (TouchScreen.paramStore == 0) {
				Applet.ChangeMoveTick(-5, 4);

				Applet.changeNextScreenDirect(23, 1, 0, 0);
				CharacterManager.ChangeCharFaceControl(players[0].gameCha.cha_kind, 1, 60);
			}
			else if (TouchScreen.paramStore == 1) {
				Sound.SetEf(35);
				GameMain.sceneCharEnemy.ChangeState(3, 0L);
				
			}
		}
		else if(Applet.KeyPressCheck(6)){
			Applet.ChangeMoveTick(-5, 6);
			Applet.changeNextScreenDirect(6, 1, 0, 2);
		}
		return -1;
	}

	
}
