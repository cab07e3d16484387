package com.ellator.game.bpanim.game.gostop;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.TouchScreen;
import com.ellator.game.bpanim.cdata.GameInterface;
import com.ellator.game.bpanim.cdata.Sound;
import com.ellator.game.bpanim.cons;
import com.ellator.game.bpanim.data.CharacterManager;
import com.ellator.game.bpanim.game.GameMain;
import com.ellator.game.bpanim.game.LanguageGlobal;
import com.ellator.game.bpanim.lib.ClbLoader;
import com.ellator.game.bpanim.lib.ClbUtil;
import com.ellator.game.bpanim.lib.Graph;
import com.ellator.game.bpanim.lib.myImage;

/**
 * Card slots are held in backCard[0..11], and the value 100 marks an empty slot. Each state's
 * temporary images live in imgTemp_play[0..9] and are released on every state change.
 */
public class Game_Gostop implements GameInterface {
	public int tick;
	public int runState;
	public int runState_tick;
	public int pushGameState;
	public int keyStore;

	public int enemyResultEff;

	public int heroResultEff;

	public int pictureNpcMoveX;
	public int pictureHeroMoveX;
	public int heroMoneyBoardTick;
	public int payBoard_tick;

	public int itemPopup_tick;
	public int resultBoard_tick;
	public int resultBoardHero_tick;
	public int mission_tick;
	public int mission_success_tick;
	public int battleChipTick_enemy;
	public int battleChipTick_hero;
	public int step;
	public int EQX, EQY;
	public int playerSelectTick;
	public int[] QY;

	public PockCard[] backCard;
	public PockerPlayer[] players;

	public PockerManager pockerManager;

	public myImage[] imgTemp_play;

	public EventEffect evteff;
	public MoneyManager moneyManager;

	public int eraseToStackCard_tick;
	public int gameState;
	public int beforeGameState;
	public BIG_CARD bigCard;
	public int straightWin; // 연승
	public int straightLose; // 연패
	private int gameResult_ex;

	public int stepLevel;

	public int jocboLineX[], jocboLineY[];

	/**
	 * Clamps the chip and score effect counters to at most 5, so any running animation ends within
	 * 5 updates. The chip ticks are also floored at 0; the result effects are not.
	 */
	public void ResetApplyChipCount() // 칩카운트가 결정 되었을때, 빠른적용.
	{
		mission_success_tick = 0;

		if (battleChipTick_hero > 5)
			battleChipTick_hero = 5;
		else if (battleChipTick_hero < 0)
			battleChipTick_hero = 0;

		if (battleChipTick_enemy > 5)
			battleChipTick_enemy = 5;
		else if (battleChipTick_enemy < 0)
			battleChipTick_enemy = 0;

		if (heroResultEff > 5)
			heroResultEff = 5;
		if (enemyResultEff > 5)
			enemyResultEff = 5;

		// 결과 판 위치 초기화
		if (resultBoard_tick > 0)
			resultBoard_tick = -resultBoard_tick;
		if (resultBoardHero_tick > 0)
			resultBoardHero_tick = -resultBoardHero_tick;
	}

	public void TempImageDeleteAll()
	{
		for (int i = 0; i < 10; i++) {
			cons.SAFE_DELETE_IMAGE(imgTemp_play[i]);
			imgTemp_play[i] = null;
		}
	}

	public void SetEGXY(int idx) {
		EQX = backCard[idx].pos.x;
		EQY = backCard[idx].pos.y;
	}

	public int GetBackCardCount() {
		int i, cnt;
		for (i = 0, cnt = 0; i < 12; i++)
			if (backCard[i].card != 100)
				cnt++;
		return cnt;
	}

	/**
	 * Returns 12 when no slot is empty, so the result must be range-checked before it is used as
	 * an index.
	 */
	public int GetBackCardFirstEmptyIndex() {
		int i;
		for (i = 0; i < 12; i++)
			if (backCard[i].card == 100)
				return i;
		return i;
	}

	/**
	 * Skips empty slots that the big-card effect is still moving into. Returns 12 when no free
	 * slot is left.
	 */
	public int GetBackCardFirstEmptyIndexIncludeBigcard() {
		int i;
		for (i = 0; i < 12; i++)
			if (backCard[i].card == 100) {
				if (bigCard.CheckTargetMoveIndex(2, i) == 0) // 쌓는 효과 없으면.
					return i;
			}
		return i;
	}

	/**
	 * Returns -1 when every slot is filled.
	 */
	public int GetBackCardLastEmptyIndex() {
		int i;
		for (i = 11; i >= 0; i--)
			if (backCard[i].card == 100)
				return i;
		return i;
	}

	public int GetBackCardIndexByCard(int card) {
		for (int i = 0; i < 12; i++)
			if (backCard[i].card == card)
				return i;
		return -1;
	}

	/**
	 * Tries up to 100 random picks, then scans in order. If every slot is empty it still returns
	 * 0, which points at an empty slot.
	 */
	public int GetBackCardIndexRand() {
		for (int n = 100; n > 0; n--) {
			int idx = ClbUtil.Rand(12);
			if (backCard[idx].card != 100) {
				return idx;
			}

		}
		for (int i = 0; i < 12; i++)
			if (backCard[i].card != 100)
				return i;
		return 0;

	}

	/**
	 * Only skills 4..9 apply, mapped to hero 1..6. For example, skill 4 gives hero 1 and skill 9
	 * gives hero 6.
	 */
	public void ApplyHeroSkill(int skill) {

		if (skill < 4 || skill > 9)
			return;
		int n = skill - 4 + 1;
		if (CharacterManager.defaultHeroData.GetHeroOpenCheck(n) == 1) {
			SetHeroSkillKind(n);
			SetHeroSkillMulty(CharacterManager.HERO_SKILL_MULTY[n]);
			evteff.AddEvent(0, 7, 0, CharacterManager.HERO_SKILL_MULTY[n], 0);
		}

	}

	public void ChangeNextPlayer(int idx) {

		SetNextPlayerIdx(idx);
		SetNextPlayerTick(-20);
		for (int i = 0; i < 2; i++) {
			players[i].initCard();
		}
		playerSelectTick = 0;
	}

	public void ChangeRunState(int m) {
		runState = m;
		runState_tick = 0;

	}

	public void ChangeRunState(int m, int mt) {
		runState = m;
		runState_tick = mt;
	}

	public void PushGameState(int n) {
		pushGameState = n;
		ChangeRunState(2);
	}

	public void ChangeGameState(int n) {

		int oldState = gameState;

		// Temporary images are freed before the switch, so each state loads its own images into
		// freshly emptied slots.
		beforeGameState = gameState;
		gameState = n;
		step = 0;
		tick = 0;
		ChangeRunState(1);

		TempImageDeleteAll();

		switch (n) {
		case 0:
		{
			// 같은 무늬에서 2장 선택.
			int suit = ClbUtil.Rand(4) * 13;
			if (ClbUtil.Rand(100) < 50) {
				players[0].choiceCard[0] = suit + 12;
				players[0].choiceCard[1] = suit + ClbUtil.Rand(8);
			} else {
				players[0].choiceCard[0] = suit + ClbUtil.Rand(8);
				players[0].choiceCard[1] = suit + 12;
			}

			imgTemp_play[0] = ClbLoader.CreateImage(4634, 15, 0);
		}
		break;
		case 1:
			StageInit();

			break;
		case 3:
			StageInit();
			break;
		case 5:
			playerSelectTick = 0;
			stepLevel = 0;
			for (int i = 0; i < 2; i++) {
				players[i].initCard();
			}
			break;
		case 7: {
			// 최종 결과 확인.
			EventQuest.CheckQuestScoreByCurStage(this);

			gameResult_ex = 0;
			if (GetCurWinner() == 0) {
				straightWin++;
				straightLose = 0;
			} else {
				straightWin = 0;
				straightLose++;
			}

			Applet.skillBox.specialBuy = -1;
			// 보급 확인.
			if (players[1].gameData.GetMoney() <= 0) // 완전 오링 중.
			{
				if (Applet.itemBox.GetAllItemsCnt() < 10)
				{
					// Forced offer: 0 with a 40% chance, otherwise 1. It also resets both offer
					// counters.
					Applet.skillBox.specialBuy = (ClbUtil.Rand(100) < 40) ? 0 : 1;

					Applet.SetCDataIndex(21, 0);
					Applet.SetCDataIndex(22, 0);
				}
			}

			if (Applet.skillBox.specialBuy == -1) {
				// Counter 21 is checked before 22, and the loop stops once an offer is set. Each
				// offer is limited to fewer than 2 showings by its counter.
				for (int i = 21; i <= 22; i++)
				{
					if (Applet.skillBox.specialBuy != -1)
						break;

					if (Applet.GetCDataIndex(i) < 2)
					{
						switch (i) {
						case 21: {
							if (GetCurWinner() != 0) {
								// 족보 점수로 확률.
								if (
								(players[GetCurWinner()].checkResult.jockbo >= 7
										&& ClbUtil.Rand(100) < (players[GetCurWinner()].checkResult.jockbo - 3) * 15)
										||
										(straightLose > 0 && players[GetCurWinner()].checkResult.jockbo >= 4
												&& ClbUtil.Rand(
														100) < (players[GetCurWinner()].checkResult.jockbo - 3) * 15)) {
									Applet.skillBox.specialBuy = 0;
									Applet.AddCDataIndex(21, (byte) 1);
								}

							}
						}
							break;

						case 22: {
							// 연패.
							if (straightLose > 2 && ClbUtil.Rand(100) < straightLose * 15) {
								Applet.skillBox.specialBuy = 1;
								Applet.AddCDataIndex(22, (byte) 1);
							}

						}
							break;
						}
					}
				}
			}

			if (Applet.skillBox.specialBuy >= 0 && Applet.skillBox.specialBuy < 2) {
				// Saving happens before the offer images are loaded into slots 8 and 9.
				Applet.SaveFile(2, 0, 0);
				imgTemp_play[8] = ClbLoader.CreateImage(34);
				imgTemp_play[9] = ClbLoader.CreateImage(Applet.skillBox.specialBuy + 35);
			}

		}
		break;
		case 9:
			ApplyAddChipCount();

			for (int i = 0; i < 2; i++)
			{
				players[i].initCard();
			}

			if (GameMain.boardEffectControl.pattern != 0)
				GameMain.boardEffectControl.SetPattern(0, -1, 0, 0, 0);

			break;
		// States 10, 11 and 12 fall through to share the sound and face change.
		case 10:

		case 11:

		case 12:
			Sound.SetEf(19);
			CharacterManager.ChangeCharFaceControl(players[0].gameCha.cha_kind, 1, 100, false, 0);
			break;

		case 13:

			Sound.SetEf(19);

			CharacterManager.ChangeCharFaceControl(players[0].gameCha.cha_kind, 1, 100, false, 0);
			break;

		case 20:
			GameMain.StageSuccess();
			GameMain.ChangeGameState(4);
			break;
		case 21:
			GameMain.ChangeGameState(5);
			break;

		}


		GameMain.SetTouch(0, 0);
	}

	public boolean InputKey(int keys)
	{

		if (Applet.keyInput == 0)
			return false;

		// A pending game event gets the key first and consumes it if it handles it.
		if (Applet.gameEvent.eventCnt > 0) {
			if (Applet.gameEvent.InputKey(Applet.keyInput)) {
				Applet.KeyPressReset();
				return true;
			}
		}

		// While a pushed state change is waiting, keys are discarded.
		if (runState == 2) {
			Applet.KeyPressReset();
			return false;
		}

		switch (gameState) {
		case 20:
			break;
		case 7:

			if (Applet.skillBox.specialBuy >= 0 && Applet.skillBox.specialBuy < 2) {
				if (Applet.KeyPressCheck(17)) {
					Applet.skillBox.specialBuy = -1;
					// Declining the offer halves specialBuyParam.
					Applet.skillBox.specialBuyParam /= 2;
					TouchSetting(0, 0);
					Sound.SetEf(2, 0);
					runState_tick = 0;
					Applet.KeyPressReset();
					return true;
				} else if (Applet.KeyPressCheck(10)) {
					Applet.ChangeMoveTick(-5, 10);

					Applet.gameNet.payCount = 0;

					Applet.gameNet.BuyLink(4, Applet.skillBox.specialBuy, 0);
					Applet.KeyPressReset();
					return true;
				}
			}

			if (PressInput_Result() > 0) {
				Applet.KeyPressReset();
				return true;
			} else if (Applet.KeyPressCheck(16)) {
				// Presses within the first 10 ticks of the state are ignored.
				if (tick > 10) {
					Applet.ChangeMoveTick(-5, 16);
					// Day quest results take priority, then step quests, and state 9 is the
					// fallback.
					if (Applet.dayQuest.UpdateResult() > 0)
						PushGameState(10);
					else if (Applet.stepQuest.CheckQuestScore() > 0)
						PushGameState(11);
					else
						PushGameState(9);

					if (resultBoard_tick > 0)
						resultBoard_tick = -resultBoard_tick;
					if (resultBoardHero_tick > 0)
						resultBoardHero_tick = -resultBoardHero_tick;
				}
			} else if (Applet.KeyPressCheck(15)) {
				if (tick > 10) {
					Applet.ChangeMoveTick(-5, 15);
					Applet.changeNextScreenDirect(30, 1, 0, 0);
				}

			}

			if (Applet.KeyPressCheck(14)) {
				if (tick > 10) {
					Applet.ChangeMoveTick(-5, 14);
					// Toggles gameResult_ex between 0 and 1.
					gameResult_ex = (gameResult_ex + 1) % 2;
					Applet.TouchSetting(0, 0);
				}

			}

			break;
		case 8:
			if (tick > 20) {

				if (Applet.KeyPressCheck(16)) {
					Applet.ChangeMoveTick(-5, 16, TouchScreen.paramStore, true);

					if (Applet.dayQuest.UpdateResult() > 0)
						PushGameState(10);
					else if (Applet.stepQuest.CheckQuestScore() > 0)
						PushGameState(11);
					else
						PushGameState(9);
				}
			}

			break;

		case 5:
			if (GetCurPlayer() == 0) {
				if (PressInput() > 0) {
					Applet.KeyPressReset();
					return true;
				}
			}

			break;

		case 0:
			if (step == 0) {
				step = 1;
				runState_tick = 0;
				if (Applet.KeyPressCheck(14)) {
					keyStore = 14;
					Sound.SetEf(1, 0);
				} else if (Applet.KeyPressCheck(15)) {
					keyStore = 15;
					Sound.SetEf(1, 0);
				}
			} else if (step == 1) {
				// After the first choice, the state waits 30 ticks before moving to step 2.
				if (runState_tick > 30) {
					step = 2;
					runState_tick = 0;
				}
			}

			break;

		case 10:
			if (tick > 5) {
				Applet.dayQuest.ApplyQuestSuccess();

				if (Applet.stepQuest.CheckQuestScore() > 0) {
					PushGameState(11);
					Applet.KeyPressReset();
					return true;
				}
				PushGameState(9);
			}
			break;
		case 11:
			if (tick > 5) {
				Applet.stepQuest.ApplyQuestSuccess();
				// Three step quest successes advance to the next step and show state 12.
				if (Applet.stepQuest.CountStepQuestSuccess() >= 3) {
					Applet.stepQuest.UpgradeNextStep();
					PushGameState(12);
					Applet.KeyPressReset();
					return true;
				}
				PushGameState(9);
			}
			break;
		case 12:
			if (tick > 5) {

				Applet.ChangeMoveTick(-5, 17);
				// Two presses are needed. The first resets tick, so a further 5 ticks must pass
				// before leaving.
				if (step == 0) {
					step = 1;
					tick = 0;
				} else {
					PushGameState(9);

				}
			}
			break;

		case 13:
			if (tick > 5) {
				Applet.ChangeMoveTick(-5, 16);
				PushGameState(20);
			}
			break;

		}

		Applet.KeyPressReset();
		return false;
	}

	public int UpdateGame() {
		tick++;
		runState_tick++;
		mission_tick++;

		if (runState == 1) {
			if (runState_tick > 5)
				runState = 0;
		} else if (runState == 2) {
			// A pushed state takes effect 15 ticks after PushGameState. ChangeGameState then sets
			// runState 1, which clears after 5 ticks.
			if (runState_tick > 15) {
				ChangeGameState(pushGameState);
			}
		}

		if (battleChipTick_hero > 0)
			battleChipTick_hero--;
		if (battleChipTick_enemy > 0)
			battleChipTick_enemy--;

		// 스코어 효과.
		if (heroResultEff != 0) {
			if (heroResultEff > 0)
				heroResultEff--;
			else if (heroResultEff < 0)
				heroResultEff++;

		}
		if (enemyResultEff != 0) {
			if (enemyResultEff > 0)
				enemyResultEff--;
			else if (enemyResultEff < 0)
				enemyResultEff++;
		}

		if (pictureHeroMoveX > 0)
			pictureHeroMoveX--;
		if (pictureNpcMoveX > 0)
			pictureNpcMoveX--;
		if (heroMoneyBoardTick > 0)
			heroMoneyBoardTick--;

		// A negative tick counts up to 0 and then resets touch. A positive tick counts up to 15
		// and stays there while the board is shown.
		if (payBoard_tick != 0 && payBoard_tick < 15) {
			payBoard_tick++;
			if (payBoard_tick == 0)
				Applet.TouchSetting(0, 0);
		}

		if (itemPopup_tick != 0 && itemPopup_tick < 10) {
			itemPopup_tick++;
			if (itemPopup_tick == 0) {
				Applet.lineString_tick = 0;
				Applet.TouchSetting(0, 0);
			}
		}
		if (Applet.itemBox.tick_clickCat > 0) // 아이템 버튼 clickCat 처리.
		{
			Applet.itemBox.tick_clickCat--;
		}

		if (resultBoard_tick != 0 && resultBoard_tick < 20)
			resultBoard_tick++;
		if (resultBoardHero_tick != 0 && resultBoardHero_tick < 20)
			resultBoardHero_tick++;

		if (GetBattleBatDelayTick() > 0) {
			AddBattleBatDelayTick(-1);

			// When the delay reaches 0, the bet count is added to both stacks exactly once.
			if (GetBattleBatDelayTick() == 0) {
				long batCnt = GetBatCnt();
				GameMain.AddStackChip(batCnt, 0);
				GameMain.AddStackChip(batCnt, 1);
			}
		}

		if (GetStackCardView() > 0)
			AddStackCardView(-1);
		if (GetNpcCardView() > 0)
			AddNpcCardView(-1);

		moneyManager.Update();
		evteff.Update();
		for (int i = 0; i < 2; i++) {
			players[i].Update();
		}

		// Once started, the erase runs for 50 ticks. The card change happens at 40, and
		// PlayControl is skipped until the end.
		if (eraseToStackCard_tick > 0) {
			eraseToStackCard_tick++;

			if (eraseToStackCard_tick >= 50) {
				eraseToStackCard_tick = 0;
				Applet.TouchSetting(0, 0);
			} else if (eraseToStackCard_tick == 40)
				pockerManager.ChangeEraseToCard();

			return 0;
		}


		int r = PlayControl();

		return r;

	}

	public void PaintGame() {
		int dx = Graph.lcd_cw;
		int dy = Graph.lcd_h;

		DrawBack(dx, dy);
		GameMain.boardEffectControl.Paint_Top(0, 0);

		{
			GameMain.boardEffectControl.Paint_Side(0, 0);
		}

		if (gameState == 5 && GetCurPlayer() == 0) // 내 차례 표시.
		{

			Applet.DrawOutlineString(dx + 100, QY[8] + 4, 2, 1, -1L, -16777216L,
					LanguageGlobal.STR_INGAME[4], 1, 3);

		}

		// Drawing order sets layering: popups and the pay board are drawn last, so they stay on
		// top.
		DrawUi(dx, dy);

		DrawCardEnemy(0, 0);
		DrawCardHero(0, 0);

		DrawCardBack();
		DrawMissionFrame(dx, dy);

		CharacterManager.pChar_enemy.DrawImotDirect(dx + 220, QY[2] - 180, 50, 1);

		// 스택스코어.
		PaintStackMoney(dx - 270, dy - 330 );

		DrawResultViewJockbo(jocboLineX[0], jocboLineY[0], jocboLineX[1], jocboLineY[1], false);
		DrawThrowCard();

		switch (gameState) {
		case 0:
			PaintSelectFirst(dx, Graph.lcd_ch + 70);
			break;

		case 2:
			PaintCardGive(dx, dy);
			break;

		case 7:
			PaintResultPopup(Graph.lcd_cw + 50, Graph.lcd_h - 240);
			break;

		case 10:
			PaintDayQuestSuccess();
			break;

		case 11:
			PaintStepQuestSuccess();
			break;

		case 12:
			PaintStepQuestAllClear();

			break;

		case 13:
			PaintStageMissionSuccess();

			break;
		}

		if (itemPopup_tick != 0)
			DrawItem();


		if (payBoard_tick != 0)
			DrawPayBoard(dx, dy);
	}

}
