/*
 * Runs one play session from static shared state. initialize loads the single Game_Gostop instance
 * as curGame, resets the counters and enters READY. After that the host calls Update once per
 * frame and Paint to draw. ChangeGameState switches state at once: it frees the temporary images,
 * loads what the new state needs and rebuilds the touch buttons. PushGameState instead starts a
 * short leaving phase in runState, and Update applies the pushed state when that phase ends. Money
 * changes go to CharacterManager at once, while the aniMoney* and *ChipGap fields count the shown
 * figures toward the new balance over later frames.
 */
package com.ellator.game.bpanim.game;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.TouchScreen;
import com.ellator.game.bpanim.cdata.GameInterface;
import com.ellator.game.bpanim.cdata.Sound;
import com.ellator.game.bpanim.cons;
import com.ellator.game.bpanim.data.CharacterManager;
import com.ellator.game.bpanim.game.gostop.BoardEffectControl;
import com.ellator.game.bpanim.game.gostop.BonusGame;
import com.ellator.game.bpanim.game.gostop.EventQuest;
import com.ellator.game.bpanim.game.gostop.Game_Gostop;
import com.ellator.game.bpanim.lib.AniContainer;
import com.ellator.game.bpanim.lib.ClbLoader;
import com.ellator.game.bpanim.lib.ClbTextData;
import com.ellator.game.bpanim.lib.ClbUtil;
import com.ellator.game.bpanim.lib.Graph;
import com.ellator.game.bpanim.lib.KeyAniManager;
import com.ellator.game.bpanim.lib.PixelOp;
import com.ellator.game.bpanim.lib.myImage;

public class GameMain 
{
	public static final byte GAME_KIND_RILL15			= 0;
	public static final byte GAME_KIND_RILL9			= 1;
	public static final byte GAME_KIND_VPOCKER			= 2;
	public static final byte GAME_KIND_BLACKJACK		= 3;
	public static final byte GAME_KIND_BACCARAT			= 4;
	
	/**
	 * Count of the GAME_KIND_* values above. gameName holds one label per kind in the same order.
	 */
	public static final byte GAME_KIND_MAXNUM			= 5;
	
	public static final int BET_CHIP_MAXNUM				= 6;
	
	public static final int ANIMAL_CHIP_DIV				= 1;
	public static final int COIN_CHIP_DIV				= 1;
	public static final int ENEMY_ATK_CNT_DIV			= 2;
	/**
	 * Divisor for table play: at most a tenth of the hero's money may be staked (see
	 * TableBettingMaxMoneyAt and CheckTablePlusBatEnable).
	 */
	public static final int TABLE_BET_HAS_MONEY_PER		= 10;
	
	// game state
	public static final int GAME_STATE_READY			= 0;
	public static final int GAME_STATE_RUN				= 1;
	public static final int GAME_STATE_NORMAL			= 2;
	/**
	 * Shares the value 2 with GAME_STATE_NORMAL. In runState the values 1 (GAME_STATE_RUN) and 2
	 * (GAME_STATE_PAUSE) mark the entering and leaving phases of a state change.
	 */
	public static final int GAME_STATE_PAUSE			= 2;
	public static final int GAME_STATE_END				= 3;
	public static final int GAME_STATE_CLEAR			= 4;
	public static final int GAME_STATE_ALLIN			= 5;
	public static final int GAME_STATE_MISSION_SUCCESS 	= 6;
	public static final int GAME_STATE_MAXNUM			= 7;
	
	public static final int TEMP_IMG_MAXNUM				= 5;
	public static final int TIP_MAXNUM					= 3;
	public static final int SCORE_BOARD_OFF_Y			= -1000;
	public static GameInterface curGame;
	public static Game_Gostop gameGostop;
	public static int gameKind = 0;
	public static int gameState = 0;
	/**
	 * Frames spent in the current gameState, counted up in UpdateGameState and reset by
	 * ChangeGameState.
	 */
	public static int gameState_tick = 0;
	/**
	 * State that Update applies once the leaving phase started by PushGameState has run past 5
	 * ticks.
	 */
	public static int pushGameState = 0;
	/**
	 * 0 when settled, 1 while a new state's popup slides in, 2 while it slides out. InputKey
	 * ignores keys during both phases.
	 */
	public static int runState = 0;
	public static int runState_tick = 0;
	public static int press_key = 0;
	/**
	 * Shown hero balance (Cur) walks toward the real balance (Target) by Gap each frame. The
	 * aniMoneyEne* fields do the same for the enemy.
	 */
	public static long aniMoneyCur = 0;
	public static long aniMoneyTarget = 0;
	public static long aniMoneyGap = 0;
	public static long aniMoneyEneCur = 0;
	public static long aniMoneyEneTarget = 0;
	public static long aniMoneyEneGap = 0;
	public static int press_tick = 0;
	/**
	 * Per-frame step (Inc) and remaining amount (Gap) of the chip-count animation. Update stops it
	 * when Gap crosses zero.
	 */
	public static long myChipInc = 0;
	public static long myChipGap = 0;
	public static int myChipChange_tick = 0;
	public static long comChipInc = 0;
	public static long comChipGap = 0;
	public static int comChipChange_tick = 0;
	public static myImage imgEnemyFace = null;
	public static myImage imgBlkEff_Up;
	public static AniContainer aniLightBeam = null;
	public static AniContainer aniTemp;
	public static int stepLevel = 0;
	public static int stepStore = 0;
	public static int chipAniCnt = 0;
	public static int coinChangeTick = 0;
	public static int runStartTick = 0;
	/**
	 * Update raises a nonzero value by one each frame, so a negative start rises to 0 and then
	 * stops.
	 */
	public static int scoreBoardY = 0;
	public static int countBoardY = 0;
	/**
	 * Vertical offset of the board. READY slides it down by 20 per frame, and RUN begins only when
	 * it reaches 0.
	 */
	public static int board_draw_y = 0;
	public static int ui_draw_y = 0;
	
	public static String[] gameName = new String[]{"Video Slots","Pachi Slot","Video Poker","BlackJack","Baccarat",};
	public static String[] cardJockboName = new String[]{"HIGH","ONE PAIR","TWO PAIR","3 OF A CARD","STRAIGHT","FLUSH","FULL HOUSE","4 OF A CARD","STRAIGHT FLUSH","ROYAL FLUSH",};
	public static String[] cardPairNumberName = new String[]{"TWOS","THREES","FOURS","FIVES", "SIXS", "SEVENS", "EIGHTS", "NINES", "TENS", "JACKS", "QUEENS", "KINGS", "ACES", "PAIR OF",};
	public static String[] cardNumberName = new String[]{"TWO","THREE","FOUR","FIVE", "SIX", "SEVEN", "EIGHT", "NINE", "TEN", "JACK", "QUEEN", "KING", "ACE", "HIGH",};
	/**
	 * Bet per stake index. slotBatHasMoney at the same index is the balance needed to use that
	 * stake, e.g. index 2 bets 100 and needs 100000.
	 */
	public static int slotBattingCnt[] = {10,50,100,500,1000,5000};
	public static int slotBatHasMoney[] = {500,50000,100000,500000,1000000,5000000};
	
	/**
	 * Table bets per index. tableBatHasMoney at the same index is the balance needed to choose
	 * that index.
	 */
	public static int tableBattingCnt[] = {500,1000,5000,10000,100000,500000};
	public static long tableBatHasMoney[] = {500,10000,50000,100000,1000000,5000000};
	public static int missionGageChangeTick = 0;
	/**
	 * Kept only in packed form through ClbUtil.PackValueCipher with Applet.testValue. Read and
	 * write it only through Get/SetCurGameBatIndex.
	 */
	private static int curGameBatIndex = 0;
	public static String errorStr = null;
	/**
	 * Frames left to show errorStr. SetErrorLineString sets it to 80 and Update counts it down.
	 */
	public static int tick_errorLineView = 0;
	
	public static BonusGame bonusGame = new BonusGame();
	public static BoardEffectControl boardEffectControl = new BoardEffectControl();
	public static SceneCharacter sceneCharHero = new SceneCharacter();
	public static SceneCharacter sceneCharEnemy = new SceneCharacter();
	/**
	 * Scratch images owned by the current state or popup. TempImageDeleteAll frees every slot on
	 * each ChangeGameState.
	 */
	public static myImage[] imgTemp = new myImage[TEMP_IMG_MAXNUM];
	
	public static void SetCurGameBatIndex(int v)
	{
		// Packs the value before storing it. Reading the field directly gives the packed form, not
		// v.
		curGameBatIndex = ClbUtil.PackValueCipher(Applet.testValue, v);
	}
	
	public static int GetCurGameBatIndex()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, curGameBatIndex);
	}
	
	
	
	/**
	 * True when the hero can afford at least the cheapest slot stake (index 0).
	 */
	public static boolean CheckSlotBetMinimumHasMoney()
	{
		if(CharacterManager.defaultHeroData.GetMoney() >= slotBatHasMoney[0])
			return true;
		return false;
	}
	
	public static boolean CheckTableBetMinimumHasMoney()
	{
		if(CharacterManager.defaultHeroData.GetMoney() >= tableBatHasMoney[0])
			return true;
		return false;
	}
	
	/**
	 * Out-of-range indexes are clamped to the first or last entry instead of failing.
	 */
	public static boolean CheckSlotBatIndexEnable(int index)
	{
		if(index < 0)
			index = 0;
		else if(index >= slotBatHasMoney.length)
			index = slotBatHasMoney.length-1;
		
		if(slotBatHasMoney[index] > CharacterManager.defaultHeroData.GetMoney())
			return false;
		return true;
	}
	
	public static boolean CheckTableBatIndexEnable(int index)
	{
		if(index < 0)
			index = 0;
		else if(index >= tableBatHasMoney.length)
			index = tableBatHasMoney.length-1;
		
		if(tableBatHasMoney[index] > CharacterManager.defaultHeroData.GetMoney())
			return false;
		return true;
	}
	
	/**
	 * Base bet plus extra must not exceed a tenth of the hero's money. With 60000 the cap is 6000,
	 * so base index 1 (1000) plus 5000 passes and plus 5001 fails.
	 */
	public static boolean CheckTablePlusBatEnable(int baseIndex, int betCnt)
	{
		if(baseIndex < 0)
			baseIndex = 0;
		else if(baseIndex >= tableBattingCnt.length)
			baseIndex = tableBatHasMoney.length - 1;
		
		if(betCnt+tableBattingCnt[baseIndex] > (CharacterManager.defaultHeroData.GetMoney() / TABLE_BET_HAS_MONEY_PER))
			return false;
		return true;
	}
	
	// highest bet index the hero can currently afford
	public static int SlotBatMaxIndex()
	{
		long hasMoney = CharacterManager.defaultHeroData.GetMoney();
		// Scans down from the top stake and stops at the first affordable one. Index 0 is returned
		// even if it is not affordable. With 120000 the result is 2 (needs 100000).
		int i = slotBatHasMoney.length-1;
		for(;i>0;i--)
		{
			if(slotBatHasMoney[i] <= hasMoney)
				break;
		}
			
		return i;
	}
	
	public static int TableBatMaxIndex()
	{
		long hasMoney = CharacterManager.defaultHeroData.GetMoney();
		int i = tableBatHasMoney.length-1;
		for(;i>0;i--)
		{
			if(tableBatHasMoney[i] <= hasMoney)
				break;
		}
			
		return i;
	}
	
	/**
	 * Keeps the requested stake when it is affordable, otherwise falls back to the highest
	 * affordable one. With 120000, base 4 (needs 1000000) becomes 2.
	 */
	public static int SlotBatBestIndex(int baseIndex)
	{
		if(baseIndex < 0)
			baseIndex = 0;
		else if(baseIndex >= slotBattingCnt.length)
			baseIndex = slotBattingCnt.length-1;
		
		if(!CheckSlotBatIndexEnable(baseIndex))
			return SlotBatMaxIndex();
		
		return baseIndex;
	}
	
	public static int TableBatBestIndex(int baseIndex)
	{
		if(baseIndex < 0)
			baseIndex = 0;
		else if(baseIndex >= tableBattingCnt.length)
			baseIndex = tableBattingCnt.length-1;
		
		if(!CheckTableBatIndexEnable(baseIndex))
			return TableBatMaxIndex();
		
		return baseIndex;
	}
	
	/**
	 * Returns the bet itself; an invalid index falls back to stake 0.
	 */
	public static long SlotBetMoneyByIndex(int bettingIndex)
	{
		if(bettingIndex < 0 || bettingIndex >= slotBattingCnt.length)
			bettingIndex = 0;
		return slotBattingCnt[bettingIndex];
	}
	
	public static long TableBetMoneyByIndex(int bettingIndex)
	{
		if(bettingIndex < 0 || bettingIndex >= tableBattingCnt.length)
			bettingIndex = 0;
		return tableBattingCnt[bettingIndex];
	}
	
	public static long TableBettingMaxMoneyAt()
	{
		return (CharacterManager.defaultHeroData.GetMoney() / TABLE_BET_HAS_MONEY_PER);
	}
	
	
	/**
	 * Unlike SlotBetMoneyByIndex, this returns the balance required for the stake, and an invalid
	 * index falls back to 1, not 0.
	 */
	public static long SlotBettingMoneyByIndex(int bettingIndex)
	{
		if(bettingIndex < 0 || bettingIndex >= slotBattingCnt.length)
			bettingIndex = 1;
		return slotBatHasMoney[bettingIndex];
	}
	
	public static long TableBettingMoneyByIndex(int bettingIndex)
	{
		if(bettingIndex < 0 || bettingIndex >= tableBattingCnt.length)
			bettingIndex = 1;
		return tableBatHasMoney[bettingIndex];
	}
	
	public static final int RESULT_RILL_CNT				= 100;
	private static int resRillRotCnt;
	private static long resGainChip;
	private static long resStackGainChip;
	/**
	 * Rotation count, gained chips and stacked gained chips are held packed like curGameBatIndex.
	 * Each Add* unpacks, adds and packs again.
	 */
	public static void SetResRillRotCnt(int v)
	{
		resRillRotCnt = ClbUtil.PackValueCipher(Applet.testValue, v);
	}
	
	public static int GetResRillRotCnt()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, resRillRotCnt);
	}
	public static void AddResRillRotCnt(int v)
	{
		SetResRillRotCnt(GetResRillRotCnt()+v);
	}
	
	public static void SetResGainChip(long v)
	{
		resGainChip = ClbUtil.PackValueCipher(Applet.testValue, v);
	}
	
	public static long GetResGainChip()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, resGainChip);
	}
	public static void AddResGainChip(long v)
	{
		SetResGainChip(GetResGainChip()+v);
	}
	
	public static void SetResStackGainChip(long v)
	{
		resStackGainChip = ClbUtil.PackValueCipher(Applet.testValue, v);
	}
	
	public static long GetResStackGainChip()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, resStackGainChip);
	}
	public static void AddResStackGainChip(long v)
	{
		SetResStackGainChip(GetResStackGainChip()+v);
	}
	
	public static boolean InputKey(int keyInput)
	{
		// No key pressed, so nothing reaches the game event or curGame.
		if(Applet.keyInput == 0)
			return false;
		
		// The game event sees every key before the state checks below can drop it.
		Applet.gameEvent.InputKey(keyInput);
		
		// Keys are ignored while a popup slides in or out, so a state cannot change twice during a
		// transition.
		if(runState == GAME_STATE_PAUSE || runState == GAME_STATE_RUN)
		{
			return false;
		}
		else if(gameState == GAME_STATE_READY || gameState == GAME_STATE_END || gameState == GAME_STATE_CLEAR)
		{
			Applet.KeyPressReset();
			return false;
		}
		
		// Key 17 while running opens screen 5 as a pushed screen, at step state 1 of the game.
		if(Applet.KeyPressCheck(17) && gameState == GAME_STATE_RUN && curGame.GetProcState() == 1)
		{
			Applet.ChangeMoveTick(-5, 17, 0, false);
			Applet.changeNextScreenPush(5, 1, 0, 0);
			GameTimerPause();
			Applet.sceneControl.MakeEventTrigger(0, 0, GameSceneManager.TRIGGER_HURRYUP, 0, 0);
			return true;
		}
		else if(gameState == GAME_STATE_PAUSE)
		{
			if(Applet.KeyPressCheck(17))
			{
				Applet.ChangeMoveTick(-5, 17);
				PushGameState(GAME_STATE_RUN);
				// PushGameState zeroed runState_tick. Starting at -10 makes the leaving phase last
				// 16 frames, and Paint adds 10 back to keep the slide in step.
				runState_tick = -10;
			}
			else if(Applet.KeyPressCheck(16))
			{
				Applet.ChangeMoveTick(-5, 16);
				PushGameState(GAME_STATE_END);
				runState_tick = -10;
			}
			
			return true;
		}
		else if(gameState == GAME_STATE_ALLIN)
		{
			Applet.ChangeMoveTick(-5, 16);
			PushGameState(GAME_STATE_END);
			return true;
		}
		else if(gameState == GAME_STATE_MISSION_SUCCESS)
		{
			Applet.ChangeMoveTick(-5, 16);
			PushGameState(GAME_STATE_RUN);
			return true;
		}
		else if(Applet.KeyPressCheck(9))
		{
			// paramStore 1 is a real tap at the pointer. paramStore 2 picks a point near the top
			// centre, offset by ClbUtil.Rand.
			if(TouchScreen.paramStore == 1 || TouchScreen.paramStore == 2)
			{
				int x, y;
				if(TouchScreen.paramStore == 1)	{	x = TouchScreen.pointerX;		}
				else							{	x = Graph.lcd_cw-200 + ClbUtil.Rand(300);		}
				if(TouchScreen.paramStore == 1)	{	y = TouchScreen.pointerY;		}
				else							{	y = 70 + ClbUtil.Rand(80);		}
				
				// Any animal under the point reacts whether or not a touch coin is spent.
				int animalIndex = Applet.sceneControl.CheckAnimalIndexByClick(x,y);
				if(animalIndex >= 0)
				{
					Applet.sceneControl.animal[animalIndex].ChangeState(GameSceneManager.SceneAnimal.STATE_SURPRISE);
				}
				
				if(CharacterManager.defaultHeroData.GetTouchmeCoinCnt() > 0)
				{
					int subCnt = 0;
					sceneCharEnemy.ChangeState(SceneCharacter.STATE_SHAKE_Y, 0L);
					if(CharacterManager.enemyData.GetMoney() > 0)
					{
						// One tap in ten is taken as a critical hit: it takes five times the usual
						// touch amount and plays a stronger effect.
						if(ClbUtil.Rand(100) < 10)
						{
							sceneCharEnemy.ChangeState(SceneCharacter.STATE_SHINE, 0xffff0000);
							subCnt = 5 * CharacterManager.GetCurTouchCoinCnt();
							Applet.AddEffectList(15, x, y, 80, 0, 0);
							Sound.SetEf(8);
						}
						else
						{
							subCnt = CharacterManager.GetCurTouchCoinCnt();
							Applet.AddEffectList(12, x, y, 1, 0, 0);
						}
						// SubCoinEnemy caps the take at what the enemy holds. With 3 left and 5
						// asked, subCnt becomes 3.
						subCnt = SubCoinEnemy(subCnt);
					}
					else
					{
						Applet.AddEffectList(12, x, y, 0, 40, 0);
					}
					
					if(subCnt > 0)
					{
						// The y value is turned from screen into scene coordinates before coins
						// are spawned. MakeCoinByTouch also spends one touch coin.
						MakeCoinByTouch(x,y - Applet.sceneControl.sceneY, subCnt);
						if(CharacterManager.enemyData.GetMoney() <= 0)
						{
							// The enemy is now broke, so the game moves on to step state 20.
							curGame.SetStepState(20, 1, 0);
						}
					}
					
					Sound.SetEf(12);
				}
				else
				{
					Applet.AddEffectList(12, x, y, 0, 40, 0);
					Sound.SetEf(3);
					
					// Out of touch coins: a 120-frame window opens in which SetTouch and
					// DrawTouchMe offer the reward-video button (paramStore 3).
					CharacterManager.defaultHeroData.touchmeAdsViewTick = 120;
					Applet.TouchSetting(0, 0);
				}
			}
			else if(TouchScreen.paramStore == 3 && CharacterManager.defaultHeroData.touchmeAdsViewTick > 0 && Applet.netManager.adControl.CheckAvailRvBtn(4, 0, 0))
			{
				Applet.ChangeMoveTick(-5, 2);
				Applet.netManager.adControl.ShowRewardVideo();
				
				CharacterManager.defaultHeroData.touchmeAdsViewTick = 0;
			}
			Applet.KeyPressReset();
			return true;
		}
		
		// Anything not handled above goes to the current game's own input.
		return curGame.InputProcess(Applet.keyInput);
	}
	
	public static boolean TouchDrag(int x, int y)
	{
		return curGame.TouchDrag(x,y);
	}
	
	public static boolean TouchClick(int x, int y)
	{
		return curGame.TouchClick(x, y);
	}
	
	public static boolean TouchRelease(int x, int y)
	{
		return curGame.TouchRelease(x, y);
	}
	
	public static void DrawGameBack()
	{
		
	}
	
	public static void SetTouch(int touchAreaIndex, int buttonIndex)
	{
		if(curGame == null)
			return;
		
		// While running, the game's own buttons are set first, then three key-9 areas: the reward
		// button, the top strip and the lower play area. Their paramStore values 3, 1 and 2 choose
		// the InputKey branch.
		if(gameState == GAME_STATE_RUN)
		{
			curGame.TouchSetting(touchAreaIndex, buttonIndex);
			
			if(CharacterManager.defaultHeroData.touchmeAdsViewTick > 0)
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(9, Graph.lcd_cw+80, 40, 190,90, 1, 1, 0, 3);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(9, Graph.lcd_cw,40, 720,140, 1, 0, 0, 1);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(9, 
					Graph.lcd_cw,
					Graph.lcd_h, Graph.lcd_w-20, (Graph.lcd_h-180), 1, 2, 0, 2);
		}
		else
		{
			if(gameState == GAME_STATE_PAUSE)
			{
				// Pause shows two buttons: key 16 ends the session and key 17 resumes it.
				TouchScreen.initTouch();
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw-150,Graph.lcd_ch+200, 280,120, 1, 1, 0, 0);
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw+150,Graph.lcd_ch+200, 280,120, 1, 1, 0, 0);
			}
			else
			{
				TouchScreen.initTouch();
				// Every other state uses one full-screen key-16 button, so any tap dismisses the
				// popup.
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, 0,0, Graph.lcd_w,Graph.lcd_h, 0, 0, 0, 0);
			}
		}
	}
	
	public static void SetBaseTouch()
	{
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_w-25,25, 50,50, 1, 1, 0, 0);
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(21, 72,25, 50,50, 1, 1, 0, 0);
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(20, 25,25, 50,50, 1, 1, 0, 0);
	}
	
	public static boolean InputBaseBtn()
	{
		if(Applet.KeyPressCheck(17))
		{
			Applet.ChangeMoveTick(-5, 17);
			Applet.changeNextScreenDirect(5, 1, 0, 0);
			Applet.KeyPressReset();
			return true;
		}
		else if(Applet.KeyPressCheck(21))
		{
			Applet.ChangeMoveTick(-5, 21);
			// Toggles sceneSound between 0 and 1. Paint uses the same value as the frame of the
			// sound button.
			CharacterManager.defaultHeroData.sceneSound = (byte)((CharacterManager.defaultHeroData.sceneSound + 1)%2);
			Applet.KeyPressReset();
			return true;
		}
		else if(Applet.KeyPressCheck(20))
		{
			Applet.ChangeMoveTick(-5, 20);
			
			Applet.changeNextScreenDirect(10, 1, 0, 0);
			Applet.KeyPressReset();
			return true;
		}
		
		
		return false;
	}
	
	public static int CheckButton(int buttonIndex,int buttonId)
	{
		if(curGame == null)
			return 0;
		
		return curGame.CheckButton(buttonIndex,buttonId);
	}
	
	public static boolean SaveFile(int option, int index, int slot)
	{
		if(curGame == null)
			return false;
		return curGame.SaveFile(option, index, slot);
	}
	
	public static boolean LoadFile(int option, int index, int slot)
	{
		if(curGame == null)
			return false;
		// When nothing loads, a fresh file is written with index 0 and slot 0, not the requested
		// index and slot. The return value still reports the failed load.
		boolean bFileLoad = curGame.LoadFile(option, index, slot);
		if(!bFileLoad)			// nothing loaded: write a fresh file
		{
			curGame.SaveFile(option, 0, 0);
		}
		return bFileLoad;
	}
	
	public static boolean DeleteFile(int option, int index, int slot)
	{
		if(curGame == null)
			return false;
		return curGame.DeleteFile(option, index, slot);
	}
	
	public static void GameInitialize()
	{
		if(curGame == null)
			return;
		
		curGame.Initialize(0);
	}
	
	public static void EndGamePlay()
	{
		
	}

	public static void StartGamePlay()
	{
		
	}
	
	public static void GameTimerPause()
	{
		
	}
	
	public static void GameTimerResume()
	{
		
	}
	
	public static void GameTimerStart()
	{
		
	}
	
	public static void GameTimerStop()
	{
		
	}
	
	/**
	 * Records the kind, but any kind uses the one Game_Gostop instance, which is created only on
	 * the first call.
	 */
	public static void LoadClass(int gameKind)
	{
		GameMain.gameKind = gameKind;
		if(curGame == null)
		{
			gameGostop = new Game_Gostop();
			curGame = gameGostop;
		}
		
	}
	
	public static void init()
	{
		
	}
	
	/**
	 * Must run before Update and Paint. LoadClass comes first because gameGostop is used below.
	 */
	public static void initialize(int gameId)
    {
		LoadClass(gameId);
		
		missionGageChangeTick = 0;
		
		press_tick = 0;
		press_key = -1;
		stepStore = 0;
		chipAniCnt = 0;
		
		coinChangeTick = 0;
		scoreBoardY = 0;
		countBoardY = 0;
		board_draw_y = 0;
		boardEffectControl.SetPosition(0, Graph.lcd_h - 828, 695, 34, 695, Graph.lcd_h - 830, 34, 580);
		boardEffectControl.init(0);
		
		sceneCharHero.Initialize(CharacterManager.defaultHeroIndex);
		sceneCharEnemy.Initialize(CharacterManager.curEnemyIndex);
		Applet.sceneControl.ChangeSceneXY(Graph.lcd_cw, 180);
		
		gameGostop.SetBoardPosition();
		curGame.InitSetting(gameKind);
    	
		comChipInc = 0;
		myChipInc = 0;
		comChipGap = 0;
		myChipGap = 0;
		comChipChange_tick = 0;
		myChipChange_tick = 0;
		// Shown balances start equal to the real ones, so no count animation plays at the start.
		aniMoneyCur = aniMoneyTarget = CharacterManager.defaultHeroData.GetMoney(); 
		aniMoneyEneCur = aniMoneyEneTarget = CharacterManager.enemyData.GetMoney();
		
		aniMoneyEneGap = 0;
		aniMoneyGap = 0;
		
		Applet.moveApplyEffect.init();
		Applet.autoPlayControl.Init();
		
		SetResRillRotCnt(0);
		SetResGainChip(0);
		SetResStackGainChip(0);
		
		// Entering READY also sets runState to 1 and builds the touch buttons.
		ChangeGameState(GAME_STATE_READY);
    }
	
	public static void SetTouchPayout()
	{
        // Adds a drag area for scrolling the payout table. The code below writes mTouchArea[0], so
        // it expects touchArea_count to be 0 before this call.
        TouchScreen.mTouchArea[TouchScreen.touchArea_count++].SetTouchDragArea(0, 
        		Graph.lcd_cw, Graph.lcd_ch-558, 680,1125,
        		1, 0, 0, 0);		
        TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw,Graph.lcd_ch+595, 200,60,	1, 1, 0, 0);
        TouchScreen.dragTime = 50;
        
        // Height of the payout image frame: 2000 when no image is loaded, and never less than the
        // 1100-pixel view. With 1600 the drag range is -500 to 0.
        int h = 2000;
        if(imgTemp[1] != null)
        	h = myImage.getHeight_Image(imgTemp[1], gameKind+1);
        if(h < 1100)
        	h = 1100;
        
        TouchScreen.mTouchArea[0].minmax_height.x = -(h-1100);
        TouchScreen.mTouchArea[0].minmax_height.y = 0;
	}
	
	public static void SetPayoutTable(int step)
	{
		if(step == 1)
		{
			TempImageDeleteAll();
			Sound.SetEf(4, 0);
			// Loads image 1207 with bit 1<<(gameKind+1), which matches the frame gameKind+1 that
			// SetTouchPayout measures and DrawPayoutTable draws.
			imgTemp[1] = ClbLoader.CreateImage(1207, 1<<(gameKind+1), 0);
		}
		else if(step == 2)
		{
			Sound.SetEf(2, 0);
		}
	}
	
	public static void DrawPayoutTable(int cx,int cy, int runState, int runState_tick)
	{
		// popupTick runs 5 to 0 while opening and 0 to 5 while closing (runState 2). At 150 pixels
		// per step, the panel starts 750 pixels left of cx.
		int popupTick = 5;
		if(runState != GAME_STATE_PAUSE)
			popupTick = 5-((runState_tick > popupTick) ? popupTick : runState_tick);
		else
			popupTick = ((runState_tick <= popupTick) ? runState_tick : popupTick);
		cx -= (popupTick)*150;
		
		final int w = 680;
		final int h = 980;
		cy -= 670;
		
		// Dims the whole screen in black through gPixelOp with value 160 before drawing the panel.
		PixelOp.set(Applet.gPixelOp, 1, 10*16, -16777216L);
		Graph.FillRect_Ex(0, 0, 
				Graph.lcd_w, Graph.lcd_h, 
				0, 0, 0, Applet.gPixelOp);
		
        Graph.SetColor(-16183021);
        Graph.FillRect(cx,cy, w, h, 1, 1);
        Graph.SetClip(cx, cy-478, w+20,h-15, 1, 0);
        // Clipped scrolling: the drag offset of touch area 0 moves the image inside the window.
        Graph.DrawImage(imgTemp[1], cx, cy-460+TouchScreen.mTouchArea[0].curDrag.y, 0, gameKind+1, 0, 1, 0, 0, null);
        TouchScreen.mTouchArea[0].DrawScrollBar(0, 0, 1, true, true);
        Graph.ResetClip();

        Applet.DrawTitleWindow(cx, cy,										// x,y, 
				w+10, 1100, 														// width,height
				1,1,														// anchor
				0, 0,														// create, cur image index
				-1, imgTemp[0], null);							// color, imgWood, imgMaster, 
	}
	
	public static void TempImageDeleteAll()
	{
		for(int i=0;i<TEMP_IMG_MAXNUM;i++)
		{
			cons.SAFE_DELETE_IMAGE(imgTemp[i]);
			imgTemp[i] = null;
		}
		cons.SAFE_DELETE_ANICONTAINER(aniTemp);
		aniTemp = null;
	}
	
	public static void TempImageDelete(int index)
	{
		cons.SAFE_DELETE_IMAGE(imgTemp[index]);
		imgTemp[index] = null;
	}
	
	public static boolean LoadResource(int param)
	{
		Applet.bPlaying = true;
		Applet.MakeBackImage(1,CharacterManager.curEnemyIndex,0);
		// aniLightBeam being null marks that the shared assets are not loaded, so they load only
		// once until FreeResource clears them.
		if(aniLightBeam == null)
		{
			aniLightBeam = ClbLoader.CreateAniContainer(10403);
			imgBlkEff_Up = ClbLoader.CreateImage(20, 15, 0);
			
			int day = CharacterManager.defaultHeroData.GetCurStageStory();
			
			// The enemy face image is chosen by story day, from 5600 onward, for days 0 to 364.
			// Other days leave imgEnemyFace unchanged.
			if(day >= 0 && day < 365)
			{
				day += 5600;
				imgEnemyFace = ClbLoader.CreateImage(day, 0, 0);
			}
		}
		
		curGame.LoadResource(0);
		
		bonusGame.Load();
		boardEffectControl.LoadResource();
		Applet.sceneControl.LoadResource(CharacterManager.GetMonthByDayCnt(CharacterManager.defaultHeroData.GetCurStageStory()), 0);
		LoadCharacter();
		
		// Background track 74 on channel 16 starts only when it is not already playing, so
		// reloading does not restart it.
		if(Sound.getCurPlayingIndex(16) != 74 )
		{
			Sound.play(74, 0, true, 16);
		}
		
		ClbUtil.SystemGC();
		return true;
	}
	
	/**
	 * Releases what LoadResource created and nulls each reference, so the next LoadResource loads
	 * them again. It then switches channel 16 to track 75.
	 */
	public static boolean FreeResource(int param)
	{
		Applet.bPlaying = false;
		
		if(curGame != null)
			curGame.FreeResource(0);
		
		cons.SAFE_DELETE_ANICONTAINER(aniLightBeam);
		aniLightBeam = null;
		cons.SAFE_DELETE_IMAGE(imgBlkEff_Up);
		imgBlkEff_Up = null;
		cons.SAFE_DELETE_IMAGE(imgEnemyFace);
		imgEnemyFace = null;
		
		bonusGame.Free();
		boardEffectControl.FreeResource();
		Applet.sceneControl.FreeResource();
		TempImageDeleteAll();
		CharacterManager.FreeDataAllCharacter();
		
		if(Sound.getCurPlayingIndex(16) != 75 )
		{
			Sound.play(75, 0, true, 16);
		}
		ClbUtil.SystemGC();
		return true;
	}
	
	public static boolean LoadCharacter()
	{
		CharacterManager.LoadHeroResource();
		CharacterManager.LoadEnemyResourceByCurStage();
		
		return true;
	}
	
	public static boolean PrepareGamePlay(boolean bLoad, int index)
	{
		if(bLoad)
		{
			LoadResource(index);
		}
		
		return true;
	}
	
	public static int Update()
	{
		// While a script runs, every counter, character and game update below is skipped for the
		// frame.
		if(UpdateScript())
			return 0;
		
		// Ends the entering phase after 5 frames. After the leaving phase, the pushed state is
		// applied.
		if(runState == GAME_STATE_RUN)
		{
			if(runState_tick > 5)
				runState = 0;
		}
		else if(runState == GAME_STATE_PAUSE)
		{
			if(runState_tick > 5)
				ChangeGameState(pushGameState);
		}
		
		if(coinChangeTick > 0)
			coinChangeTick--;
		if(myChipChange_tick > 0)
			myChipChange_tick--;
		if(comChipChange_tick > 0)
			comChipChange_tick--;
		
    	if(myChipGap != 0)
    	{
    		// The chip animation steps every second frame. With a gap of -500 and a step of 50, it
    		// ends after 10 steps, about 20 frames.
    		if(Applet.tick % 2 == 0)
    		{
	    		if(myChipGap > 0)
	    		{
	    			myChipGap += myChipInc;
	    			if(myChipGap <= 0)
	    			{
	    				myChipInc = 0;
	    				myChipGap = 0;
	    			}
	    		}
	    		else
	    		{
	    			myChipGap += myChipInc;
	    			if(myChipGap >= 0)
	    			{
	    				myChipInc = 0;
	    				myChipGap = 0;
	    			}
	    		}
    		}
    	}
    	if(comChipGap != 0)
    	{
    		if(Applet.tick % 2 == 0)
    		{
	    		if(comChipGap > 0)
	    		{
	    			comChipGap += comChipInc;
	    			if(comChipGap <= 0)
	    			{
	    				comChipInc = 0;
	    				comChipGap = 0;
	    			}
	    		}
	    		else
	    		{
	    			comChipGap += comChipInc;
	    			if(comChipGap >= 0)
	    			{
	    				comChipInc = 0;
	    				comChipGap = 0;
	    			}
	    		}
    		}
    	}
    	
		// Moves the shown balance one step and clamps it at the target, so it never passes the
		// real value.
		if(aniMoneyCur != aniMoneyTarget)
		{
			aniMoneyCur += aniMoneyGap;
			if(aniMoneyGap < 0)
			{
				if(aniMoneyCur <= aniMoneyTarget)
					aniMoneyCur = aniMoneyTarget;
			}
			else
			{
				if(aniMoneyCur >= aniMoneyTarget)
					aniMoneyCur = aniMoneyTarget;
			}
		}
		if(aniMoneyEneCur != aniMoneyEneTarget)
		{
			aniMoneyEneCur += aniMoneyEneGap;
			if(aniMoneyEneGap < 0)
			{
				if(aniMoneyEneCur <= aniMoneyEneTarget)
					aniMoneyEneCur = aniMoneyEneTarget;
			}
			else
			{
				if(aniMoneyEneCur >= aniMoneyEneTarget)
					aniMoneyEneCur = aniMoneyEneTarget;
			}
		}
		if(press_tick > 0)
			press_tick--;
		
		if(chipAniCnt > 0)
		{
			chipAniCnt--;
		}
		
		if(missionGageChangeTick > 0)		missionGageChangeTick--;
		
		if(scoreBoardY != 0)
		{
			scoreBoardY++;
		}
		if(countBoardY != 0)
		{
			countBoardY++;
		}
		if(tick_errorLineView != 0)
			tick_errorLineView--;
		
		// Events run only while any are queued. EVE_Control also rebuilds the touch buttons when
		// an event asks for it.
		if(Applet.gameEvent.eventCnt > 0)	EVE_Control();
		
		int prePattern = boardEffectControl.pattern;
		boardEffectControl.Update();
		
		sceneCharHero.Update();
		sceneCharEnemy.Update();
		Applet.sceneControl.Update();
		Applet.moveApplyEffect.UpdateMoveApplyEffect();
		curGame.Update();
		
		// Returns UpdateGameState's result: 2 when the session has finished, otherwise 0.
		return UpdateGameState();
	}
	
	public static void PushGameState(int state)
	{
		pushGameState = state;
		// Starts the leaving phase. The actual change is made later by Update through
		// ChangeGameState(pushGameState).
		ChangeRunState(2);
	}
	
	public static void ChangeRunState(int state)
	{
		runState = state;
		runState_tick = 0;
	}
	
	public static void ChangeGameState(int state)
	{
		gameState = state;
		gameState_tick = 0;
		stepLevel = 0;
		// Every state change begins with the entering phase and frees the previous state's
		// temporary images, so each case below loads its own.
		ChangeRunState(1);
		TempImageDeleteAll();
		
		if(gameState != GAME_STATE_READY)
		{
			switch(gameState)
			{
			case GAME_STATE_PAUSE:
				// Wraps the pause warning into text set 1 as pages 400 by 200, then switches back
				// to set 0 so other drawing is not affected. Paint draws these pages.
				ClbTextData.SetTextIndex(1);
				Applet.tempString = Game_Popup.warnString[1];
				ClbTextData.WordWrapingPage(Applet.tempString, 400, 200, cons.TEXT_GAP_NORMAL, 1);
				ClbTextData.SetTextIndex(0);
				imgTemp[0] = ClbLoader.CreateImage(3406, 0, 0);
				imgTemp[1] = ClbLoader.CreateImage(3401, 0, 0);
				break;
			case GAME_STATE_END:
				// Leaving the session banks this session's struck animals into the hero's total,
				// then resets the scene count and saves.
				CharacterManager.defaultHeroData.AddAnimalCnt(Applet.sceneControl.GetCntStrikeAnimalTotal());
				Applet.sceneControl.InitAnimalCnt();
				Applet.SaveFile(3, 0, 0);
				Applet.SaveFile(14, 0, 0);
				Applet.SaveFile(12, 0, 0);
				Applet.SaveFile(11, 0, 0);
				Applet.netManager.adControl.HideBannerAd();
				break;
			case GAME_STATE_CLEAR:
				Applet.sceneControl.MakeEventTrigger(0, 0, GameSceneManager.TRIGGER_HURRYUP, 0, 0);
				// The clear animation plays from tick 0 and is advanced in Paint.
				aniTemp = ClbLoader.CreateAniContainer(10404);
				if(aniTemp != null)
					aniTemp.tick = 0;
				Sound.SetEf(37);
				break;
			case GAME_STATE_ALLIN:
				ClbTextData.SetTextIndex(1);
				Applet.tempString = Game_Popup.warnString[9];
				ClbTextData.WordWrapingPage(Applet.tempString, 400, 200, cons.TEXT_GAP_NORMAL, 1);
				ClbTextData.SetTextIndex(0);
				SetVoiceSound(CharacterManager.pChar_hero.m_style, 3, 0, 0L, 0);
				Sound.SetEf(32);
				break;
			case GAME_STATE_MISSION_SUCCESS:
				Sound.SetEf(18);
				break;
			}
		}
		else
		{
			Applet.netManager.adControl.HideBannerAd();
		}
		// Buttons depend on gameState, so they are rebuilt after every change.
		SetTouch(0, 0);
	}
	
	public static int UpdateGameState()
	{
		gameState_tick++;
		runState_tick++;
		
		// While leaving, the old state's logic is frozen until Update applies the pushed state.
		if(runState == GAME_STATE_PAUSE)
			return 0;
		
		switch(gameState)
		{
		case GAME_STATE_READY:
			if(board_draw_y > 0)
			{
				// Slides the board down 20 pixels per frame; from 100 it takes 5 frames. After it
				// reaches 0, the next frame starts RUN.
				board_draw_y -= 20;
				if(board_draw_y <= 0)
					board_draw_y = 0;
			}
			else
			{
				boardEffectControl.ChangeBoardState(0);
				ChangeGameState(GAME_STATE_RUN);
			}
			break;
		case GAME_STATE_RUN:
			Applet.autoPlayControl.Update();
			Applet.slotManager.ControlPreObject();
			break;
		case GAME_STATE_PAUSE:
			if(gameState_tick == 1)
				Sound.SetEf(2, 0);
			break;
		case GAME_STATE_END:
			// Gives Paint's fade-out 5 frames before the caller is told the session is over.
			if(gameState_tick >= 5)
			{
				return 2;
			}
			break;
		case GAME_STATE_CLEAR:
			if(gameState_tick == 3)
			{
			}
			else if(gameState_tick > 100)
			{
				// wait for the scene animals to leave, at most until tick 150
				if(Applet.sceneControl.animalCnt <= 0 || gameState_tick > 150)
				{
					StageClear();
					Applet.netManager.adControl.ShowFullAd(1, 0);
				}
			}
			break;
		case GAME_STATE_ALLIN:
			if(gameState_tick == 1)		Sound.SetEf(2, 0);
			break;
		}
		
		return 0;
	}
	
	public static void Paint()
	{
		Graph.CopyImageFrameBuffer(Graph.lcd_cw, Graph.lcd_ch, 1, 1, 0);
		// Only the copied frame buffer is shown while canvas 16 is active.
		if(Applet.getActiveCanvasId() == 16)
			return;
		
		Applet.sceneControl.Paint(0);
		curGame.Paint();
		EVE_Draw();
		curGame.DrawEffect();
		
		// The coin icon and count rise by 2 pixels per coinChangeTick, a short bounce after
		// AddCoinAdd completes a coin.
		Graph.DrawImage(Applet.imgIconPlusShop, GetCoinPosX(), GetCoinPosY() - (coinChangeTick << 1), 0, 1, 0, 1, 1, 0, null);
		if(CharacterManager.defaultHeroData.GetCoinCnt() > 0)
		{
			Applet.DrawNumberDotSplit(CharacterManager.defaultHeroData.GetCoinCnt(), GetCoinPosX() + 15,
					GetCoinPosY() + 8 - (coinChangeTick << 1), 1, 1, 65535, -4, Applet.imgNumber_chip_middle, 14, 100,
					100, null, true);
		}
		// Gauge of the partial coin counter out of 10 (see AddCoinAdd).
		Applet.DrawGageAndFrame(GetCoinPosX() - 35, GetCoinPosY() + 30, Applet.imgCoinGage, 1, Applet.imgCoinGage, 0,
				-4, 1, 10, CharacterManager.defaultHeroData.GetCoinSubCnt(), null);
		Applet.moveApplyEffect.DrawMoveApplyEffect();
		DrawTouchMe();
		
		Applet.DrawImageScaleByMoveTick(gameGostop.imgBtnMenu, Graph.lcd_w - 25, 25, 0, 0, 0, 1, 1, 0, null, 17, 0, 0, 50, 0);
		Applet.DrawImageScaleByMoveTick(Applet.imgBtnQuestView, 25, 25, 0, 0, 0, 1, 1, 0, null, 20, 0, 0, 50, 0);
		Applet.DrawImageScaleByMoveTick(Applet.imgBtnSceneSnd, 72, 25, 0, CharacterManager.defaultHeroData.sceneSound,
				0, 1, 1, 0, null, 21, 0, 0, 50, 0);
		
		// Step state 16 shows the payout table and 17 the bonus game over the board.
		if(curGame.GetStepState() == 16)
		{
			DrawPayoutTable(Graph.lcd_cw, Graph.lcd_h + board_draw_y, gameGostop.runState, gameGostop.tick);
		}
		else if(curGame.GetStepState() == 17)
		{
			bonusGame.Paint();
		}
		
		if(tick_errorLineView > 0)
			DrawErrorLine(Graph.lcd_cw, Graph.lcd_h - 270);
		
		if(gameState == GAME_STATE_END)
		{
			// Fade to black grows by 50 per frame. It reaches 250 at tick 5, when UpdateGameState
			// reports the end.
			PixelOp.set(Applet.gPixelOp, 1, gameState_tick * 50, -16777216L);
			Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
		}
		else if(gameState == GAME_STATE_CLEAR)
		{
			if(aniTemp != null)
			{
				AniContainer.Update(aniTemp);
				KeyAniManager.Paint_OP_Container_Ani(aniTemp, aniTemp.tick, Graph.lcd_cw - 20, Graph.lcd_h - 350 - 120,
						0, 100, 100, 0, 0, 0, 0, -16777216L);
			}
		}
		else if(gameState == GAME_STATE_PAUSE || gameState == GAME_STATE_ALLIN)
		{
			int cx = Graph.lcd_cw;
			int cy = Graph.lcd_ch;
			int x;
			// While leaving, runState_tick starts at -10, so adding 10 lets the slide-out run from
			// 0 as the slide-in does.
			if(runState == 2)
				x = cx + Applet.PopupMoveTick(75, 15, runState_tick + 10, 2);
			else
				x = cx + Applet.PopupMoveTick(75, 15, runState_tick, 1);
			
			ClbTextData.SetTextIndex(1);
			Applet.DrawPopupWarn(x, cy, 600, 260, 1, 1, 10, 8, 220, LanguageGlobal.STR_SRC_ETC[7]);
			Graph.DrawImage(imgTemp[0], x + 220, cy + 60, 0, 0, 0, 1, 1, 0, null);
			Graph.DrawImage(imgTemp[1], x - 230, cy + 60, 0, 0, 0, 1, 1, 0, null);
			Graph.SetColor(-12770294);
			ClbTextData.DrawCurPageText(x, cy - 70, 1, 1, cons.TEXT_GAP_NORMAL, -1);
			ClbTextData.SetTextIndex(0);
		}
		else if(gameState == GAME_STATE_MISSION_SUCCESS)
		{
			PaintMissionSuccess();
		}
	}
	
	public static void PaintMissionSuccess()
	{
		int day = CharacterManager.defaultHeroData.GetCurStageStory();
		int missionStep = CharacterManager.defaultHeroData.GetStageMissionStep(day);
		int moveTick = 5;
		// Same 5-to-0 slide-in and 0-to-5 slide-out as DrawPayoutTable, at 160 pixels per step.
		if(runState != 2)
			moveTick = 5 - ((runState_tick > 5) ? 5 : runState_tick);
		else if(runState_tick <= 5)
			moveTick = runState_tick;
		
		int x = Graph.lcd_cw + moveTick * 160;
		int y = Graph.lcd_ch + 640 - 120;
		Applet.DrawWoodCommonPopup(x, y, 440, 1, 2, 0);
		Applet.tempString = String.format(LanguageGlobal.STR_SRC_QUEST[20] + LanguageGlobal.STR_SRC_ETC_2[9], missionStep);
		if(Applet.language == 0)
		{
			int bandY = y - 365;
			Graph.DrawImage(Applet.imgTitleBand, x, bandY, 0, 0, 0, 1, 1, 0, null);
			Applet.DrawOutlineString(x, bandY + 2, 1, 1, Applet.color_titleBand_txt, Applet.color_titleBand_outline,
					Applet.tempString, 2, 3);
		}
		else
		{
			Applet.DrawTitleBandString(x, y - 365, Applet.tempString);
		}
		Graph.DrawImage(imgTemp[0], x + 220, y - 135, 0, 0, 0, 1, 2, 0, null);
		// Only mission steps 1 to 3 have a reward to show. The step becomes a 0-based index for
		// EventQuest.
		if(missionStep > 0 && missionStep <= 3)
		{
			missionStep--;
			Applet.DrawCompensationRect(x - 235, y - 210, EventQuest.GetCompensationKind(day, missionStep), 0,
					EventQuest.GetCompensationValue(day, missionStep), true, null);
			Applet.DrawStampString(x - 265, y - 365, LanguageGlobal.STR_SRC_ETC_2[18]);
		}
		Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, x, y - 65, 0, 0, 0, 1, 1, 0, null, 16, 0, 0, 50, 0);
		Applet.DrawOutlineString(x, y - 63, 1, 1, -1L, -16777216L, LanguageGlobal.STR_SRC_WORD[25], 2, 5);
	}
	
	public static void DrawErrorLine(int x, int y)
	{
		if(errorStr == null || errorStr.length() < 2)
			return;
		
		// kind is reset each call, so the text test at the end reflects only this frame.
		Applet.gPixelOp.kind = 0;
		int scaleH;
		// fade in over the first 5 ticks, fade out over the last 5
		if(tick_errorLineView < 5)
		{
			PixelOp.set(Applet.gPixelOp, 1, tick_errorLineView * 50, -16777216L);
			scaleH = tick_errorLineView * 20;
		}
		else if(tick_errorLineView > 75)
		{
			PixelOp.set(Applet.gPixelOp, 1, (80 - tick_errorLineView) * 50, -16777216L);
			scaleH = (80 - tick_errorLineView) * 20;
		}
		else
		{
			// The middle frames skip PixelOp.set. The text below is drawn only while gPixelOp.kind
			// is still 0.
			scaleH = 100;
		}
		Graph.DrawImageScale(Applet.img_display_line, x, y, 0, 0, 0, 100, scaleH, 1, 1, 0, 0, Applet.gPixelOp);
		if(Applet.gPixelOp.kind == 0)
			Applet.DrawShadowString(x, y, 1, 1, -256L, 0L, errorStr);
	}
	
	public static void DrawTouchMe()
	{
		if(CharacterManager.defaultHeroData.touchmeAdsViewTick > 0 && Applet.netManager.adControl.CheckAvailRvBtn(4, 0, 0))
		{
			Graph.DrawImageScale(Applet.imgSpeechBalloon, Graph.lcd_cw - 120, 30, 0, 0, 0, 60, 60, 1, 1, 0, 0, null);
			ClbTextData.DrawDirectWraping(LanguageGlobal.STR_SRC_ETC_3[20], Graph.lcd_cw - 120, 25, 400, 80, -1, 1, 1,
					-1L, 3, 3);
			Applet.DrawImageScaleByMoveTick(Applet.imgBtnReward, Graph.lcd_cw + 80, 40, 0, 1, 0, 1, 1, 0, null, 2, 0, 0,
					50, 0);
		}
		// Hint balloon shown from frame 101 to 199 of RUN.
		if(gameState == GAME_STATE_RUN && gameState_tick > 100 && gameState_tick < 200)
		{
			Graph.DrawImageScale(Applet.imgSpeechBalloon, Graph.lcd_cw + 60, 35, 0, 0, 0, 70, 70, 1, 1, 0, 0, null);
			ClbTextData.DrawDirectWraping(LanguageGlobal.STR_SRC_ETC_3[19], Graph.lcd_cw + 60, 31, 400, 80, -1, 1, 1,
					-1L, 3, 3);
		}
	}
	
	public static void Draw3ColorBoard(int x, int y, int w, int h, int anchorX, int anchorY, long innerColor, long middleColor, long outerColor)
	{
		// MoveAnchor returns the top-left through cons.wrapInt_x and cons.wrapInt_y. Three nested
		// fills follow: the middle is inset 2 on the left and top and 4 on the right and bottom,
		// the inner 6 and 8.
		Graph.MoveAnchor(x, y, w, h, anchorX, anchorY);
		int left = cons.wrapInt_x;
		int top = cons.wrapInt_y;
		Graph.SetColor(outerColor);
		Graph.FillRect(left, top, w, h, 0, 0);
		Graph.SetColor(middleColor);
		Graph.FillRect(left + 2, top + 2, w - 6, h - 6, 0, 0);
		Graph.SetColor(innerColor);
		Graph.FillRect(left + 6, top + 6, w - 14, h - 14, 0, 0);
	}
	
	/**
	 * True while a script is active. Update then runs the script instead of the frame.
	 */
	public static boolean UpdateScript()
	{
		if(Applet.gameScript.scriptMode > 0)
		{
			Applet.gameScript.Run();
			return true;
		}
		
		return false;
	}
	
	public static void StageSuccess()
    {
    	CharacterManager.charControlHero.ChangeCharFace(CharacterManager.curEnemyIndex,2,120,false);
    	CharacterManager.charControlEne.SetMovePattern(CharacterManager.curEnemyIndex,1, 1,120,0,0,0);
    	
		boardEffectControl.ChangeBoardState(2);
    	curGame.TouchSetting(0, 0);
    }
	
	public static void SaveCharacterGameResult()
	{
		Applet.SaveFile(4, CharacterManager.defaultHeroIndex, 0);	
		Applet.SaveFile(4, CharacterManager.pChar_enemy.cha_kind, 0);	
		
	}
	
	public static void StageClear()
    {
		StageClearApply();
		StageClearNext();
    }
	
	public static void StageClearApply()
	{
		// dayLast is CData slot 0 of index 2, compared with the current story day.
		final int day = CharacterManager.defaultHeroData.GetCurStageStory();
		int dayLast = Applet.GetCDataIndex2(0);
		// In play mode 0, clearing day dayLast advances it by one. Indexes 2 and 3 are reset and
		// the hero gains a level. A star is always recorded, with 1 at least.
		if(Applet.playMode == 0)
		{
			if(day == dayLast)
				Applet.AddCDataIndex2(0, (short)1);
			Applet.SetCDataIndex(2, 0);
			Applet.SetCDataIndex(3, 0);
			
			CharacterManager.defaultHeroData.m_Level++;		// Level + 1
			
			int star = EventQuest.ResultQuestScoreByCurStage(false);
			if(star < 1)
				star = 1;
			CharacterManager.defaultHeroData.SetStarStory(day, (byte)star);
			
			Applet.SaveFile(4,1,0);
		}
		else
		{
			// In other modes only days before dayLast are starred, and the challenge stage index
			// is cleared to -1.
			if(day < dayLast)
			{
				int star = EventQuest.ResultQuestScoreByCurStage(false);
				if(star < 1)
					star = 1;
				CharacterManager.defaultHeroData.SetStarStory(day, (byte)star);
				CharacterManager.defaultHeroData.SetChallengeStageindex((short)-1);
			}
			
			Applet.SaveFile(4,2,0);
		}
		Applet.SaveFile(2, 0, 0);
		Applet.SaveFile(3, 0, 0);
		Applet.SaveFile(15, 0, 0);
	}
	
	public static void StageClearNext()
	{
		ChangeGameState(GAME_STATE_END);
		
		
	}
	
	public static void AddCoinAdd(int add)
	{
		CharacterManager.defaultHeroData.AddCoinSubCnt(add);
		// Ten partial units make one coin. From 8, adding 5 gives 13, so one coin is added and 3
		// is kept, with a sound and the icon bounce.
		if(CharacterManager.defaultHeroData.GetCoinSubCnt() >= 10)
		{	
			CharacterManager.defaultHeroData.AddCoinCnt(1);
			CharacterManager.defaultHeroData.SetCoinSubCnt((CharacterManager.defaultHeroData.GetCoinSubCnt()- 10)%(10));
			if(CharacterManager.defaultHeroData.sceneSound == 1)
				Sound.SetEf(39);
			coinChangeTick = 5;
		}
	}
	
	public static int GetCoinPosX()
	{
		return Applet.sceneControl.house.draw_x - 25;
	}
	public static int GetCoinPosY()
	{
		return Applet.sceneControl.house.draw_y - 110;
	}
	
	public static int GetTouchChipPosX()
	{
		return Graph.lcd_cw;
	}
	public static int GetTouchChipPosY()
	{
		return -30;
	}
	
	public static void MakeAnimalRandom(int cnt)
	{
		// Counts outside 1 to 200 are ignored. Each animal is queued with a kind from
		// ClbUtil.Rand(7).
		if(cnt < 1 || cnt > 200)	return ;
		
		for(int i=0;i<cnt;i++)
		{
			Applet.slotManager.AddAnimalPreCnt(ClbUtil.Rand(7), 1);
		}
	}
	
	public static void MakeBigAnimalRandom(int cnt)
	{
		// Counts outside 1 to 10 are ignored.
		if(cnt < 1 || cnt > 10)	return ;
		
		for(int i=0;i<cnt;i++)
		{
			Applet.sceneControl.MakeBigAnimal();
		}
	}
	
	public static int GetCoinPreX()
	{
		return Graph.lcd_cw+100;
	}
	public static int GetCoinPreY()
	{
		return Graph.lcd_h-1000;
	}
	public static int GetAnimalPreX()
	{
		return Graph.lcd_cw-100;
	}
	public static int GetAnimalPreY()
	{
		return Graph.lcd_h-1000;
	}
	public static boolean EVE_Control()
	{
		if(Applet.gameEvent.Run())
			SetTouch(0,0);
		return true;
	}
	
	public static void SetEvent(int type, int x, int y, int move_tick, int form, int form_tick, int param1, int param2)
	{
		// Type -1 cancels the running event instead of starting one.
		if(type != -1)
		{
			Applet.gameEvent.Set(0, type, x, y, move_tick, form, form_tick, param1, param2);
		}
		else
			Applet.gameEvent.ForceExit();
	}
	
	public static void EVE_Draw()
	{
		if(Applet.gameEvent.eventCnt <= 0)
			return ;
		
		Applet.gameEvent.Draw();
	}
	
	public static void DrawCharacter()
	{
	}
	
	public static void AddChip_Enemy(long add)
	{
		gameGostop.AddCurChip_Enemy(add);
		gameGostop.AddChipCount_Enemy(add);
	}
	public static long GetHeroMoney()		{	return CharacterManager.defaultHeroData.GetMoney();		}
	public static void SetHeroMoney(long m)	{	CharacterManager.defaultHeroData.SetMoney(m);			}
	public static void AddHeroMoney(long m)	{	CharacterManager.defaultHeroData.AddMoney(m);			}
	public static long GetEnemyMoney()		{	return CharacterManager.enemyData.GetMoney();		}
	public static void SetEnemyMoney(long m){	CharacterManager.enemyData.SetMoney(m);			}
	public static void AddEnemyMoney(long m){	CharacterManager.enemyData.AddMoney(m);			}
	public static long GetEnemyInitMoney()	{	return CharacterManager.enemyData.GetRefillMoney();	}
	
	public static void SetBoardEffectMoney(long money)
	{
		// A win shows a money effect. A loss or zero shows pattern 2 and another enemy face.
		if(money > 0)
		{
			int x = Graph.lcd_cw;
			int y = Graph.lcd_h - ui_draw_y - 120;
			int value = (int)money;
			Applet.AddEffectList(8, x, y, value, 2, 0);
			CharacterManager.charControlEne.ChangeCharFace(CharacterManager.defaultHeroIndex, 1, 120, true);
			
			int gainRate = 0;
			// The win is rated against the hero's balance only when it is more than a fifth of it.
			// With 10000, a win of 5000 rates 25 (big win), 25000 rates 125 (mega win), and 1500
			// gets no banner.
			if(money > CharacterManager.defaultHeroData.GetMoney() / 5)
			{
				// A hero who staked all he had holds 0: the rate is then taken against 1.
				int rate = (int)(50 * money / Math.max(1, CharacterManager.defaultHeroData.GetMoney()));
				if(rate > 0)
					gainRate = rate;
			}
			if(gainRate >= 100)
				Applet.gameEvent.Set(0, EvtAction.EVEACT_MEGA_WIN, 1, value, 0, 0, 0, 0, 0);
			else if(gainRate >= 20)
				Applet.gameEvent.Set(0, EvtAction.EVEACT_BIG_WIN, 1, value, 0, 0, 0, 0, 0);
			
			boardEffectControl.SetPattern(1, -1, value, 0, 0);
		}
		else
		{
			CharacterManager.charControlEne.ChangeCharFace(CharacterManager.defaultHeroIndex, 2, 120, true);
			boardEffectControl.SetPattern(2, -1, (int)money, 0, 0);
		}
		sceneCharEnemy.ChangeStateByParam(money, 0L);
	}
	
	public static void AddChip(long add)
	{
		curGame.AddCurChip_Game(add);
		curGame.AddChipCount_Game(add);
	}
	
	public static void ApplyAddChipCountDirect(long add, long enemySub)
	{
		// AddCoinEnemy returns what it really took. When the enemy covers enemySub the bracket is
		// 0. Otherwise the shortfall is cut from the gain: with add 1000, enemySub 1000 and 600
		// held, the gain is 600.
		long gain = add + (AddCoinEnemy(-enemySub, true) - enemySub);
		AddCoinHero(gain, true);
		CharacterManager.charControlEne.SetActionByScore(CharacterManager.curEnemyIndex, (int)gain);
		chipAniCnt = 3;
	}
	
	public static void AddCoinHero(long add, boolean bSave)
	{
		// The balance never drops below 0. The chip-step animation is cancelled, and the shown
		// balance counts toward the new total instead.
		long aft = CharacterManager.defaultHeroData.GetMoney() + add;
		if(aft < 0)	{	aft = 0;		}
		CharacterManager.defaultHeroData.SetMoney(aft);
		
		if(bSave)
		{
			Applet.SaveFile(4,CharacterManager.defaultHeroIndex,0);
		}
		
		myChipInc = 0;
		myChipGap = 0;
		myChipChange_tick = 15;
		SetMoneyTargetHero(aft);
		
		if(add > 0)
			Sound.SetEf(42);
	}
	public static void SetMoneyTargetHero(long target)
	{
		aniMoneyTarget = target;
		// Steps of a twentieth of the gap for gaps of 100 or more, otherwise a fifth but at least
		// 5. From 1000 to 3000 that is 20 frames of 100, and a gap of 12 uses steps of 5.
		aniMoneyGap = (aniMoneyTarget - aniMoneyCur);
		if(cons.ABS(aniMoneyGap) >= 100)
			aniMoneyGap /= 20;
		else
		{
			aniMoneyGap /= 5;
			if(aniMoneyTarget > aniMoneyCur && aniMoneyGap < 5)
				aniMoneyGap = 5;
			else if(aniMoneyTarget < aniMoneyCur && aniMoneyGap > -5)
				aniMoneyGap = -5;
		}
	}
	
	// returns the amount taken from the enemy (all it had if the result would go below zero)
	public static long AddCoinEnemy(long add, boolean bSave)
	{
		// taken stays at the old balance when the enemy cannot cover a loss. Otherwise it is -add,
		// so a gain returns a negative amount.
		long taken = CharacterManager.enemyData.GetMoney();
		long aft = taken + add;
		if(aft < 0)	{	aft = 0;		}
		else		{	taken = -add;	}
		CharacterManager.enemyData.SetMoney(aft);
		
		if(bSave)
		{
			Applet.SaveFile(4,CharacterManager.curEnemyIndex,0);
		}
		
		comChipInc = 0;
		comChipGap = 0;
		// Only changes of 100 or more animate the chip count, in 10 steps. An add of -500 gives a
		// gap of -500 and a step of 50.
		if(cons.ABS(add) >= 100)
		{
			comChipGap = add;
			comChipInc = -(comChipGap / 10);
		}
		SetMoneyTargetEnemy(aft);
		
		if(add > 0)
			Sound.SetEf(42);
		return taken;
	}
	
	public static void SetMoneyTargetEnemy(long target)
	{
		aniMoneyEneTarget = target;
		aniMoneyEneGap = (aniMoneyEneTarget - aniMoneyEneCur);
		if(cons.ABS(aniMoneyEneGap) >= 100)
			aniMoneyEneGap /= 20;
		else
		{
			aniMoneyEneGap /= 5;
			if(aniMoneyEneTarget > aniMoneyEneCur && aniMoneyEneGap < 5)
				aniMoneyEneGap = 5;
			else if(aniMoneyEneTarget < aniMoneyEneCur && aniMoneyEneGap > -5)
				aniMoneyEneGap = -5;
		}
	}
	
	public static void AddStackChip(long chip, int type)
	{
		// A side short of chip puts in all it has.
		if(type == 0)	{	chip = Math.min(chip, GetHeroMoney());	AddCoinHero(-chip, false);	}
		else		chip = AddCoinEnemy(-chip, false);
		
		gameGostop.moneyManager.AddStackMoveMoney(chip, 2, type == 0 ? 0 : 1 );
	}
	
	public static void AddExpChip(long chip, int type)
	{
		// Unlike AddStackChip, chip itself is passed to the mover, not the amount removed from the
		// balance.
		if(type == 0)	AddCoinHero(-chip, false);
		else		AddCoinEnemy(-chip, false);
		
		gameGostop.moneyManager.AddExpMoveMoney(chip, 2, type == 0 ? 0 : 1 );
	}
	
	// type 0. hero type 1 enemy
	public static void GainChipStackExp(int type)
	{
		// Moves the chips waiting to be stacked into the stack, then sends the stack toward the
		// winner: 0 for the hero, 1 for the enemy.
		gameGostop.moneyManager.IncludeStackMoveMoney();
		
		gameGostop.moneyManager.stackMoney.ChangeState(2, type == 0 ? 0 : 1);
	}
	
	public static void DisappearChipAll()
	{
		gameGostop.moneyManager.DisappearAll();
	}
	
	public static void MakeCoinSplatterSnd()
	{
		int val = ClbUtil.Rand(100);
		
		if(val < 50)
		{	Sound.SetEf(51);	}
		else
		{
			Sound.SetEf(52);
		}
	}
	
	/**
	 * Returns the amount actually taken: 0 when the enemy is broke, and its whole remaining
	 * balance when that is less than cnt.
	 */
	public static int SubCoinEnemy(int cnt)
	{
		if(CharacterManager.enemyData.GetMoney() <= 0)
			return 0;
		
		if(CharacterManager.enemyData.GetMoney() >= cnt)
			CharacterManager.enemyData.AddMoney(-cnt);
		else
		{
			int curCnt = (int)CharacterManager.enemyData.GetMoney();
			CharacterManager.enemyData.AddMoney(-curCnt);
			cnt = curCnt;
		}
		
		return cnt;
	}
	
	public static void MakeCoinsScene(int x, int y, int cnt)
	{
		// Spawns coins in batches of five, each call passing (1, 5), and one last call with the
		// remainder. For 12 that is two batches and then (2, 1).
		while(cnt > 0)
		{
			if(cnt < 5)
			{
				Applet.sceneControl.coin.CoinGenerateByAttack(x, y, cnt, 1);
				cnt = 0;
			}
			else
			{
				Applet.sceneControl.coin.CoinGenerateByAttack(x, y, 1, 5);
				cnt -= 5;
			}
		}
	}
	
	public static void MakeCoinByTouch(int x, int y, int cnt)
	{
		CharacterManager.defaultHeroData.AddTouchmeCoinCnt(-1);
		MakeCoinsScene(x, y, cnt);
	}
	
	public static void SetErrorLineString(String s)
	{
		errorStr = s;
		// Shows the line for 80 frames, with fades at both ends in DrawErrorLine.
		tick_errorLineView = 80;
	}
	
	public static void SetGameEffect(int type, long gainGold, long cost)
	{
	}
	
	
	public static void SetPressKey(int kind, int tick)
	{
		press_key = kind;
		press_tick = tick;
		// A negative kind clears the pressed key without the click sound.
		if(press_key >= 0)
		{
			SoundEff(1, 1, 0, 0);
		}
	}
	
	public static void SoundEff(int index, int param, int param2, int param3)
	{
		if(index >= 0)
		{
			Sound.SetEf(index, param);
		}
	}
	
	public static boolean GameTouchEnable()
	{
		return true;
	}
	
	public static void SetVoiceSound(int style,int soundIndex, int effect,long key,int duration)
	{
		int val = 0;
		int voice_style = 0;
		// Styles 1 and 2 move the sound id up by 200 or 400, and any other style uses the base
		// ids. Style 1, index 3 plays 608.
		switch(style)
		{
		case 0:	voice_style = 0;		break;
		case 1:	voice_style = 200;		break;
		case 2:	voice_style = 400;		break;
		}
		
		switch(soundIndex)
		{
		case 0:	
			// Some indexes pick a random variant by adding ClbUtil.Rand to the base id.
			val = 406 + voice_style + ClbUtil.Rand(2);		
			Sound.SetEf(val, 10);
			break;
		case 1: 
			val = 404 + voice_style + ClbUtil.Rand(2);		
			Sound.SetEf(val, 10);
			break;	
		case 2: 
			val = 400 + voice_style + ClbUtil.Rand(4);		
			Sound.SetEf(val, 10);
			break;	
		case 3: 
			val = 408 + voice_style;
			Sound.SetEf(val, 10);
			break;	
		case 4: 
		case 5: 
		// These indexes, and any not listed, play nothing.
		case 10: 
			break;
		case 11: 
			val = 411 + voice_style;
			Sound.SetEf(val, 10);
			break;
		case 20: 
			val = 412 + voice_style;
			Sound.SetEf(val, 10);
			break;
		case 21: 
			val = 414 + voice_style;
			Sound.SetEf(val, 10);
			break;
		case 22: 
			val = 413 + voice_style;
			Sound.SetEf(val, 10);
			break;
		case 40: 
			val = 400 + voice_style + ClbUtil.Rand(4);		
			Sound.SetEf(val, 10);
			break;
		case 41: 
			val = 408 + voice_style;
			Sound.SetEf(val, 10);
			break;
		default:		break;
		}
	}
	
	public static void SetErrorLineString(String s, int line)
	{
		// Queues the text in Applet's line list at a fixed spot. It is separate from errorStr and
		// tick_errorLineView.
		Applet.AddLineString(s, Graph.lcd_cw, Graph.lcd_h-780, 2);
	}
}
