package com.ellator.game.bpanim.game.gostop;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.TouchScreen;
import com.ellator.game.bpanim.cdata.GameInterface;
import com.ellator.game.bpanim.cdata.Sound;
import com.ellator.game.bpanim.data.CharacterManager;
import com.ellator.game.bpanim.game.GameMain;
import com.ellator.game.bpanim.game.LanguageGlobal;
import com.ellator.game.bpanim.lib.Graph;

public class Game_Gostop implements GameInterface
{
    public int tick;
	public int step;
	public int keyStore;
	public int runState_tick;
	public int payBoard_tick;
	public int payBoard_expend;
	public int itemPopup_tick;
	public int itemCheckIndex;
	
	public int mission_run_tick;
	
	public int eraseToStackCard_tick;
	public int eraseCardX;
	public int eraseCardY;
	public int stackCardX;
	public int stackCardY;
	public int cardSendMoveState;
	public int cardSendMoveState_tick;
	public int g_startCardCnt,g_startGiveCnt,g_startIndex;
	public int[] g_startCardFlgCnt;
	public int g_startFlg;
	public int g_StartCnt;

	/**
	 * Mission multiplier, indexed by jockbo 0..9.
	 */
	public static int[] missionJocboMulty =
	{
		1,1,2,2,2
		,2,2,3,3,3
	};

	public int gameState;
	public int EQX,EQY;

	public PockerPlayer[] players;
	public PockerManager pockerManager;
	public BIG_CARD bigCard;
	public PockCard[] backCard;
	public EventEffect evteff;

	// (대상, 장수) 쌍: 0/1 = 플레이어, 2 = 바닥
    static int[] START_CARD_ORDER = 
    {
        2, 4,
        1, 2,
        2, 4,
        0, 2,
        2, 4,
        1, 1,
        0, 1,
    };
    
    public int PressInput_Result()
    {
		// Input is ignored for the first 5 ticks of the run state.
		if (runState_tick < 5)
			return -1;
		// A positive itemPopup_tick means the popup is open. Negative values count down its
		// closing.
		if (itemPopup_tick > 0)
		{
			if (Applet.KeyPressCheck(0))
			{
				if (TouchScreen.paramStore >= 0 && TouchScreen.paramStore < 5)
				{
					Applet.ChangeMoveTick(-5, 0, TouchScreen.paramStore);
					if (Applet.itemBox.GetItemContents(TouchScreen.paramStore) > 0)
					{
						// The first tap on an item selects it and shows its explanation. A second
						// tap on the same slot applies the skill.
						if (itemCheckIndex == TouchScreen.paramStore)
						{
							itemPopup_tick = -15;
							Applet.TouchSetting(0, 0);
							Applet.itemBox.ApplySkill(TouchScreen.paramStore);
						}
						else
						{
							itemCheckIndex = TouchScreen.paramStore;
							Applet.AddLineString(ItemBox.ITEM_EXPLAIN_STR[itemCheckIndex], 
									Graph.lcd_cw, Graph.lcd_h - 1220, 3, 100);
						}
					}
					else
					{
						// An empty item slot stores the slot and moves to screen 6.
						Applet.SetChiper(5, TouchScreen.paramStore);
						Applet.changeNextScreenDirect(6, 1, 0, 1);
					}
				}
			}					
			else
			{
				Applet.ChangeMoveTick(-5, 1);
				itemPopup_tick = -10;	
				Applet.TouchSetting(0, 0);
			}
		}
		else
		{
			if (payBoard_tick > 0)
			{
				if (Applet.KeyPressCheck(20))
				{
					Applet.ChangeMoveTick(-5, 20);
					// Toggles between 0 and 1.
					payBoard_expend = (payBoard_expend + 1) % 2;
				}
				else if (Applet.KeyPressCheck(2))
				{
					Applet.ChangeMoveTick(-5, 2);
					// Closing starts from how far opening got, capped at 15 ticks.
					payBoard_tick = (payBoard_tick < 15) ? -payBoard_tick : -15;
				}
			}
			else
			{
				if (GameMain.InputBaseBtn())
				{
					// 기본 버튼 입력이 처리되었다.
				}
				else if (Applet.KeyPressCheck(13))
				{
					// Card 100 marks an empty hand slot, which cannot be tapped.
					if (TouchScreen.paramStore >= 0 && TouchScreen.paramStore < 5 && 
							players[0].card[TouchScreen.paramStore] != null && players[0].card[TouchScreen.paramStore].card != 100)
					{
						Applet.ChangeMoveTick(-5, 13, TouchScreen.paramStore);
						players[0].card[TouchScreen.paramStore].ChangeEff(3);
					}
				}
				else if (Applet.KeyPressCheck(12))
				{
					if (TouchScreen.paramStore >= 0 && TouchScreen.paramStore < 5 && 
							players[1].card[TouchScreen.paramStore] != null && players[1].card[TouchScreen.paramStore].card != 100)
					{
						Applet.ChangeMoveTick(-5, 12, TouchScreen.paramStore);
						players[1].card[TouchScreen.paramStore].ChangeEff(3);
					}
				}
				else if (Applet.KeyPressCheck(2))
				{
					Applet.ChangeMoveTick(-5, 2);
					if (payBoard_tick <= 0)
					{
						payBoard_tick = 1;
						Applet.TouchSetting(0, 0);
					}
					else
						payBoard_tick = (payBoard_tick < 15) ? -payBoard_tick : -15;
				}
				else if (Applet.KeyPressCheck(4))
				{
					if (TouchScreen.paramStore == 0)
					{
						Applet.ChangeMoveTick(-5, 4);
						Applet.changeNextScreenDirect(23, 1, 0, 0);
						CharacterManager.ChangeCharFaceControl(players[0].gameCha.cha_kind, 1, 60);
					}
					else if (TouchScreen.paramStore == 1)
					{
						Sound.SetEf(35);
						GameMain.sceneCharEnemy.ChangeState(3, 0L);
					}
				}
				else if (Applet.KeyPressCheck(6))
				{
					Applet.ChangeMoveTick(-5, 6);
					Applet.changeNextScreenDirect(6, 1, 0, 2);
				}
				else if (Applet.KeyPressCheck(7))
				{
					if (TouchScreen.paramStore == 0)
					{
						// The bet index cannot go past the last pokerBattingCnt entry, and it
						// rises only when the player can afford it.
						if (GetBatIndex() < CharacterManager.pokerBattingCnt.length - 1)
						{
							Applet.ChangeMoveTick(-5, 7, TouchScreen.paramStore);
							if (GameMain.CheckSlotBatIndexEnable(GetBatIndex() + 1))
							{
								AddBatIndex(1);
								ApplyBettingUp();
							}
							else
							{
								// 돈이 충분하지 않다.
								Sound.SetEf(3);
								Applet.tempString = String.format(LanguageGlobal.STR_SRC_ETC[22], 
										Applet.ConvertMoneyString(CharacterManager.PokerHasMoneyByIndex(GetBatIndex() + 1)), 
										Applet.ConvertMoneyString(CharacterManager.pokerBattingCnt[GetBatIndex() + 1]));
								GameMain.SetErrorLineString(Applet.tempString, 3);
							}
						}
					}
					else if (TouchScreen.paramStore == 1)
					{
						if (GetBatIndex() > 0)
						{
							Applet.ChangeMoveTick(-5, 7, TouchScreen.paramStore);
							AddBatIndex(-1);
							ApplyBettingUp();
						}
					}
				}
			}		
		}
		
		return -1;
    }
    
	public void CheckSlotMachineScore()
	{
		// 족보체크를 하여 승자를 정하고 정산한다.
		int player_index = pockerManager.CheckJockboWinner(players[0].checkResult, players[1].checkResult);
		// CheckJockboWinner gives a 1-based player. After the decrement, any result of 0 or less
		// is negative, and nothing is settled.
		player_index--;

		if (player_index < 0)
			return ;
		
		// jockbo indexes missionJocboMulty and GameData.cardJocboMulty, so it must stay in 0..9.
		if (players[player_index].checkResult.jockbo < 0 || players[player_index].checkResult.jockbo >= 10)
			return ;
		int i = 0;
		int jockbo = players[player_index].checkResult.jockbo;

		SetCurWinner(player_index);
		for (i = 0; i < players[player_index].checkResult.jocboCardCnt; i++)
			players[player_index].card[players[player_index].checkResult.jocboCardIndexs[i]].ChangeEff(4);
		

		if (player_index == 0)
		{
			if (jockbo == GetMissionKind())
			{
				SetMissionMulty(missionJocboMulty[jockbo]);
				evteff.AddEvent(player_index, 2, 1, missionJocboMulty[jockbo], 0);

				mission_run_tick = 1;
				Applet.sceneControl.AddSceneGos(9, 0, 0, player_index);
			}
			
			if (jockbo >= 4)
			{
				if (jockbo >= 7)
					evteff.AddEvent(player_index, 4, 0, 0, 0);
				else
					evteff.AddEvent(player_index, 3, 0, 0, 0);
			}

			
			ApplyHeroSkill(players[player_index].checkResult.jockbo);
			
			long lWin = 0;
			long lBat = GetBatCnt();
			int mis = GetMissionMulty();
			int item = GetItemMulty();
			int hero = GetHeroSkillMulty();

			// lBat is long, so the whole product is long. Example: bet 1000, table multiplier 3,
			// mission 2, item 1, hero 1 gives 6000. The int-only products used below for animals
			// and coins do not widen.
			lWin = lBat * GameData.cardJocboMulty[jockbo] * mis * item * hero;
			GameMain.AddChip(lWin);
			GameMain.MakeAnimalRandom(GameData.cardJocboMulty[jockbo] * mis * item * hero);
			if (jockbo >= 3)
				Applet.slotManager.AddCoinPreCnt(GameData.cardJocboMulty[jockbo] * mis * item * hero);
			if (jockbo >= 6)
				GameMain.MakeBigAnimalRandom(1 * mis * item * hero);

			CharacterManager.defaultHeroData.Set(1, jockbo, 0, lWin);
			GameMain.SetBoardEffectMoney(lWin);
		}
		else
		{
			long lWin = 0;
			long lBat = GetBatCnt();
			int mis = GetMissionMulty();
			// The enemy's win uses only the bet, table and mission multipliers. Item and hero
			// multipliers never apply to it.
			lWin = lBat * GameData.cardJocboMulty[jockbo] * mis;
			GameMain.AddChip_Enemy(lWin);
			CharacterManager.defaultHeroData.Set(0, jockbo, 0, lWin);
			GameMain.SetBoardEffectMoney(-lWin);
		}
	}
	
	public void UpdateSelctFirst()
	{
		if (step == 0)
		{
			
		}
		else if (step == 1)
		{
			if (runState_tick > 80)
			{
				step = 2;
				runState_tick = 0;
			}
			else if (runState_tick == 15)
			{
				// 플레이어 1, 0. 어떤걸 선택했는지에 따라 결과를 보여줘야 한다.
				if ((keyStore == 14 && players[0].choiceCard[0] > players[0].choiceCard[1]) ||
						(keyStore == 15 && players[0].choiceCard[0] < players[0].choiceCard[1]))
				{
					SetCurWinner(1);
					SetCurPlayer(0);
					GameMain.SetVoiceSound(CharacterManager.pChar_hero.m_style, 2, 3, 0L, 0);
				}
				else
				{
					SetCurWinner(0);
					SetCurPlayer(1);
					GameMain.SetVoiceSound(CharacterManager.pChar_hero.m_style, 1, 3, 0L, 0);
				}
			}
		}
		else if (step == 2)
		{
			if (runState_tick > 10)
			{
				ChangeGameState(1);
			}
		}
	}

	/**
	 * Starts the deal at the first (target, count) pair of START_CARD_ORDER.
	 */
	public void InitStartCard()
	{
		g_startIndex = 0;
		g_startGiveCnt = 0;
		g_StartCnt = 0;
		g_startFlg = START_CARD_ORDER[0];
		g_startCardCnt = START_CARD_ORDER[1];
		g_startCardFlgCnt[0] = g_startCardFlgCnt[1] = g_startCardFlgCnt[2] = 0;
	}
	
	public void UpdateStartCard()
	{
		// A new card leaves the deck every 5 frames.
		if (g_StartCnt % 5 == 0)
		{
			if (g_startGiveCnt < g_startCardCnt)
			{
				if (g_startFlg == 2)
					SetBigCard(pockerManager.GetTurnupCard(), g_startCardFlgCnt[g_startFlg], g_startFlg, 0x10, 0);
				else
					SetBigCard(pockerManager.GetTurnupCard(), g_startCardFlgCnt[g_startFlg], g_startFlg, 0x10, 
							(g_startFlg < 2 && g_startCardCnt == 1) ? 1 : 0);
				
				g_startCardFlgCnt[g_startFlg]++;
				bigCard.StartAni(bigCard.mCnt - 1);
				g_startGiveCnt++;
			}
		}

		g_StartCnt++;
		// Update returns the last finished card. Cards 0..i are all delivered.
		int i = bigCard.Update(0);
		if (i != -1)
		{
			for (int j = 0; j <= i; j++)
			{
				if (bigCard.bigCard[j].mUser == 2)
					SendBack_BigCard(bigCard.bigCard[j]);
				else
					players[bigCard.bigCard[j].mUser].AddCard(bigCard.bigCard[j].mCard_index, 
							bigCard.bigCard[j].param[0],
							bigCard.bigCard[j].param[1], 
							bigCard.bigCard[j].param[2]);
			}
		}
		
		if (g_startGiveCnt >= g_startCardCnt && bigCard.mCnt <= 0)
		{
			cardSendMoveState = 0;
			// The counts in START_CARD_ORDER add up to 18 (4+2+4+2+4+1+1), which is what ends the
			// deal here. If the table's total ever differs from 18, g_startIndex moves past the
			// last pair and the lookup below reads beyond the array.
			if (pockerManager.curCardOrder == 18)
			{
				PutStartMoney();
				bigCard.mCnt = 0;
			}
			else
			{
				g_startGiveCnt = 0;
				g_StartCnt = 0;
				g_startIndex++;

				g_startFlg = START_CARD_ORDER[g_startIndex * 2];
				g_startCardCnt = START_CARD_ORDER[g_startIndex * 2 + 1];
			}
		}
	}
	
	public void UpdateGiveCard()
	{
		// Dealing acts only once every 10 ticks. In-flight cards still update on every tick below.
		if ((tick % 10) == 9)
		{
			// Once the deck is used up, erasing starts only after no card is still in flight.
			if (pockerManager.curCardOrder >= pockerManager.cardStackCnt)
			{
				if (bigCard.mCnt == 0)
				{
					eraseToStackCard_tick = 1;
					Applet.TouchSetting(0, 0);
				}
				return;
			}
			else
			{
				// 바닥 빈자리부터 채운다.
				if (GetBackCardCount() < 12)
				{
					int index = GetBackCardFirstEmptyIndexIncludeBigcard();
					if (index < 12)
					{
						SetBigCard(pockerManager.GetTurnupCard(), index, 2, 4, 0);
						return;
					}
				}
				
				// Player 1 is filled before player 0, each up to 3 cards, counting in-flight
				// cards. The third card goes out with bomb=1.
				if (players[1].GetCardCnt() + bigCard.GetTargetPlaceCnt(1) < 3)
				{
					if (players[1].GetCardCnt() + bigCard.GetTargetPlaceCnt(1) < 2)
					{
						SetBigCard(pockerManager.GetTurnupCard(), -1, 1, 2, 0);
					}
					else
					{
						SetBigCard(pockerManager.GetTurnupCard(), -1, 1, 2, 1);
					}
					return;
				}
				else
				{
					if (players[0].GetCardCnt() + bigCard.GetTargetPlaceCnt(0) < 3)
					{
						if (players[0].GetCardCnt() + bigCard.GetTargetPlaceCnt(0) < 2)
						{
							SetBigCard(pockerManager.GetTurnupCard(), -1, 0, 2, 0);
							return;
						}
						else
						{
							SetBigCard(pockerManager.GetTurnupCard(), -1, 0, 2, 1);
							return;
						}
					}
					else
					{
						if (bigCard.mCnt == 0)
						{
							// Every hand is full and nothing is moving, so the deal is finished.
							ChangeGameState(5);
						}
					}
				}
			}		
		}
		
		if (bigCard.mCnt > 0)
		{
			int i = bigCard.Update(0);
			if (i != -1)
			{
				for (int j = 0; j <= i; j++)
				{
					if (bigCard.bigCard[j].mStartFlg == 2)
						SendBack_BigCard(bigCard.bigCard[j]);
					else
						players[bigCard.bigCard[j].mStartFlg].AddCard(bigCard.bigCard[j].mCard_index, 
								bigCard.bigCard[j].param[0],
								bigCard.bigCard[j].param[1], 
								bigCard.bigCard[j].param[2]);
				}
			}
		}
	}

	public void SetBigCard(int card_index, int placeIndex, int startFlg, int target_flg, int bomb)
	{
		// At most 5 cards can be in flight. Requests beyond that are ignored.
		if (bigCard.mCnt >= 5)
			return ;
		
		int sx = 0;
		int sy = 0;
		int ex = 0;
		int ey = 0;
		
		if (target_flg == 1)
		{
			// 바닥 카드 위치에서 플레이어 패 자리로 이동한다.
			if (placeIndex >= 0)
			{
				sx = backCard[placeIndex].pos.x;
				sy = backCard[placeIndex].pos.y;
				if (startFlg == 1)
				{
					int g_c = players[1].GetCardCnt();
					// The target slot is capped at 5, so cardPos needs at least 6 entries.
					g_c = (g_c > 5) ? 5 : g_c;
					ex = players[1].cardPos[g_c].x;
					ey = players[1].cardPos[g_c].y;
				}
				else
				{
					int g_c = players[0].GetCardCnt();
					g_c = (g_c > 5) ? 5 : g_c;
					ex = players[0].cardPos[g_c].x;
					ey = players[0].cardPos[g_c].y;
				}
			}
			
			bigCard.SetCard(sx, sy, card_index, card_index, placeIndex, ex, ey, target_flg, startFlg, startFlg, 2, 4, 1);
		}
		else if (target_flg == 2)
		{
			// 레벨은 curCardOrder 에 따른 덱 높이
			int level = (60 - pockerManager.curCardOrder) / 2;
			sx = stackCardX;
			sy = stackCardY - level;
			
			if (startFlg == 1)
			{
				int g_c = players[1].GetCardCnt();
				g_c = (g_c > 5) ? 5 : g_c;
				ex = players[1].cardPos[g_c].x;
				ey = players[1].cardPos[g_c].y;
			}
			else
			{
				int g_c = players[0].GetCardCnt();
				g_c = (g_c > 5) ? 5 : g_c;
				ex = players[0].cardPos[g_c].x;
				ey = players[0].cardPos[g_c].y;
			}

			if (bomb == 0)
			{
				// level is reused as an animation argument once the start position is fixed.
				level = 4;				
				bigCard.SetCard(sx, sy, card_index, card_index, placeIndex, ex, ey, target_flg, startFlg, startFlg, 0, level, -1);
			}
			else
			{
				bigCard.SetCard(sx, sy, card_index, 53, placeIndex, ex, ey, target_flg, startFlg, startFlg, 1, 2, 1);
			}
		}
		else if (target_flg == 4)
		{
			// 덱에서 바닥 placeIndex 위치로 이동한다.
			if (placeIndex >= 0)
			{
				// 레벨은 curCardOrder 에 따른 덱 높이
				int level = (60 - pockerManager.curCardOrder) / 2;
				sx = stackCardX;
				sy = stackCardY - level;
				ex = backCard[placeIndex].pos.x;
				ey = backCard[placeIndex].pos.y;
				
				level = 4;
				bigCard.SetCard(sx, sy, card_index, card_index, placeIndex, ex, ey, target_flg, GetCurPlayer(),
						startFlg, 0, level, 1);
			}
		}
		else if (target_flg == 8)
		{
			if (startFlg == 1)
			{
				int index = players[1].GetCardOrder(card_index);
				// A card not held in hand slots 0..4 gets no discard animation.
				if (index < 0 || index >= 5)
					return ;
				sx = players[1].cardPos[index].x;
				sy = players[1].cardPos[index].y;
			}
			else
			{
				int index = players[0].GetCardOrder(card_index);
				if (index < 0 || index >= 5)
					return ;
				sx = players[0].cardPos[index].x;
				sy = players[0].cardPos[index].y;
			}
			ex = eraseCardX;
			ey = eraseCardY - 5;
			
			bigCard.SetCard(sx, sy, card_index, card_index, placeIndex, ex, ey, target_flg, GetCurPlayer(), startFlg, -1, -1, -1);
		}
		else if (target_flg == 0x10)
		{
			// The deck's height shrinks as cards are drawn. For example, curCardOrder 18 gives
			// (60-18)/2 = 21 pixels above stackCardY.
			int level = (60 - pockerManager.curCardOrder) / 2;
			sx = stackCardX;
			sy = stackCardY - level;

			if (startFlg == 2)
			{
				ex = backCard[placeIndex].pos.x;
				ey = backCard[placeIndex].pos.y;
			}
			else if (startFlg == 1)
			{
				int g_c;
				// An explicit slot 0..4 overrides the player's current card count.
				if (placeIndex >= 0 && placeIndex < 5)
					g_c = placeIndex;
				else
					g_c = players[1].GetCardCnt();
				
				g_c = (g_c > 5) ? 5 : g_c;
				ex = players[1].cardPos[g_c].x;
				ey = players[1].cardPos[g_c].y;
			}
			else
			{
				int g_c;
				if (placeIndex >= 0 && placeIndex < 5)
					g_c = placeIndex;
				else
					g_c = players[0].GetCardCnt();
				g_c = (g_c > 5) ? 5 : g_c;
				ex = players[0].cardPos[g_c].x;
				ey = players[0].cardPos[g_c].y;
			}

			if (startFlg < 2)
			{
				if (bomb == 0)
				{
					level = 4;
					bigCard.SetCard(sx, sy, card_index, card_index, placeIndex, ex, ey, target_flg, startFlg, startFlg, 
							0, level, -1);
				}
				else
				{
					bigCard.SetCard(sx, sy, card_index, 53, placeIndex, ex, ey, target_flg, startFlg, startFlg, 1, 2, 1);
				}
			}
			else
			{
				// 바닥 카드
				level = 4;

				bigCard.SetCard(sx, sy, card_index, card_index, placeIndex, ex, ey, target_flg, startFlg, startFlg, 
						0, level, -1);
			}
		}
	}	
	
	public void SendBack_BigCard(BIG_CARD_PART bigPart)
	{
		cardSendMoveState = 1;
		cardSendMoveState_tick = 0;
		
		// -1 means no floor slot. The move state is still reset above.
		if (bigPart.mBackLay_index == -1)
			return ;
		
		PockCard bCard = backCard[bigPart.mBackLay_index];
		// Card 100 marks an empty slot. If the requested slot is taken, the first empty one of the
		// 12 is used. If none is empty, the card is dropped.
		if (bCard.card != 100)
		{
			// 자리가 차 있으면 첫 빈자리에 놓는다.
			int bCard_index = 0;
			while (bCard_index < 12)
			{
				if (backCard[bCard_index].card == 100)
				{
					bCard = backCard[bCard_index];
					bCard.card = bigPart.mCard_index;
					bCard.ChangeState(4);
					if (gameState != 2)
					{
						// The effect is placed at the requested slot even when the card went to
						// another empty slot.
						SetEGXY(bigPart.mBackLay_index);
						bCard.ChangeState(3);
						Applet.AddEffectList(6, EQX, EQY, 0, 0, 0);
						Sound.SetEf(10);
					}
					return ;
				}
				bCard_index++;
			}
			return ;
		}

		bCard.card = bigPart.mCard_index;
		bCard.ChangeState(4);
		if (gameState != 2)
		{
			SetEGXY(bigPart.mBackLay_index);
			bCard.ChangeState(3);
			Applet.AddEffectList(6, EQX, EQY, 0, 0, 0);
			Sound.SetEf(10);
		}
	}
}
