/*
 * Runs a two-player card table round by round, with the user as player 0 and the computer as
 * player 1. ChangeGameState sets up each numbered state, UpdateGame advances the shared timers
 * every frame and hands over to PlayControl for the state's own logic, and PaintGame draws the
 * board, both hands and the state's popup. Cards travel from the deck to twelve board slots or to
 * five-card hands through the bigCard animation queue; finished entries land on the board through
 * SendBack_BigCard or in a hand through the player's AddCard. Once both hands hold five cards they
 * are scored, CheckSlotMachineScore pays the winner, and the result, quest and clean-up states
 * lead back to a new deal. TouchSetting rebuilds the buttons for each state, InputKey, PressInput
 * and PressInput_Result act on their ids, and most counters are kept packed and must go through
 * their Get, Set and Add methods.
 */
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
import com.ellator.game.bpanim.lib.ClbRms;
import com.ellator.game.bpanim.lib.ClbTextData;
import com.ellator.game.bpanim.lib.ClbUtil;
import com.ellator.game.bpanim.lib.Graph;
import com.ellator.game.bpanim.lib.PixelOp;
import com.ellator.game.bpanim.lib.myImage;

/**
 * Card slots are held in backCard[0..11], and the value 100 marks an empty slot. Each state's
 * temporary images live in imgTemp_play[0..9] and are released on every state change.
 *
 * Draws cards and the end-of-round hand result for two players; runState and tick drive the enter
 * (1) and leave (2) animations.
 */
public class Game_Gostop implements GameInterface {

	/**
	 * Pairs of (target, count) read two at a time by UpdateStartCard, where target 2 is the board
	 * and 0 or 1 is that player's hand. The seven pairs deal 4 to the board, 2 to the computer, 4
	 * to the board, 2 to the user, 4 to the board, then 1 to each player: 18 cards in all, the
	 * same number UpdateStartCard compares pockerManager.curCardOrder with before it ends the
	 * opening deal.
	 */
	static int[] START_CARD_ORDER = { 2, 4, 1, 2, 2, 4, 0, 2, 2, 4, 1, 1, 0, 1 };

	public static short[] BLANKET_RANGE_Y = { 180, 250, 590, 260 };
	/**
	 * Added to Graph.lcd_h in SetBoardPosition to give QY[0..3]; with a screen height of 1280 the
	 * four rows land at y 0, 180, 430 and 1020.
	 */
	public static short[] BLANKET_POS_Y = { -1280, -1100, -850, -260 };
	/**
	 * Indexed by hand rank 0..9. CheckSlotMachineScore takes the entry as the mission multiplier
	 * when the user wins with the mission's rank, and DrawMissionFrame shows the entry for the
	 * current kind; rank 7, for example, gives x3.
	 */
	public static int[] missionJocboMulty = { 1, 1, 2, 2, 2, 2, 2, 3, 3, 3 };
	/**
	 * Chip denominations, smallest first. DrawStackMoney walks them from the last entry down and
	 * breaks an amount into chips greedily, and it stops once the rest is below entry 0, so the
	 * order must stay ascending.
	 */
	public static int[] moneyChipUnit = { 10, 100, 1000, 10000, 100000, 1000000 };

	public static final int PLAYER_MAXNUM = 2;
	public static final int PLAYER_USER = 0;
	public static final int PLAYER_COM = 1;
	public static final int TURN_MISSION_LOOP_CNT = 1;
	/**
	 * The switches and tests in this class compare gameState with the bare numbers, not these
	 * names, so a renumbered constant would no longer match the code that handles its state.
	 */
	public static final int GS_FIRST_SELECT = 0;
	public static final int GS_READY = 1;
	public static final int GS_START_CARD = 2;
	public static final int GS_CHECK_START = 3;
	public static final int GS_GIVE_CARD = 4;
	public static final int GS_SELECT_CARD = 5;
	public static final int GS_RESULT_PRE = 6;
	public static final int GS_RESULT = 7;
	public static final int GS_RESULT_NONE = 8;
	public static final int GS_RESULT_END = 9;
	public static final int GS_DAY_QUEST_SUCCESS = 10;
	public static final int GS_STEP_QUEST_SUCCESS = 11;
	public static final int GS_STEP_QUEST_ALL_CLEAR = 12;
	public static final int GS_STAGE_MISSION_SUCCESS = 13;
	public static final int GS_VIEW_RULE = 16;
	public static final int GS_BONUS_BOX = 17;
	public static final int GS_STAGE_CLEAR = 20;
	public static final int GS_STAGE_FAIL = 21;
	/**
	 * Rows of DrawResultSimple, which loops i = 0..2 over the mission, item and hero-skill
	 * multipliers in this order and labels them with LanguageGlobal.STR_INGAME[i + 12].
	 */
	static final int DRAWRESULT_MULT_MISSION = 0;
	static final int DRAWRESULT_MULT_ITEM = 1;
	static final int DRAWRESULT_MULT_HERO = 2;
	static final int DRAWRESULT_MULT_MAXNUM = 3;

	/**
	 * Values of cardSendMoveState: SendBack_BigCard sets 1, the next PlayControl frame turns it to
	 * 2 through Update_CardSendMove, and the end of the opening deal sets it back to 0.
	 */
	public static final int CARD_SEND_MOVE_NONE = 0;
	public static final int CARD_SEND_MOVE_ING = 1;
	public static final int CARD_SEND_MOVE_FINISH = 2;

	/**
	 * These numbers are the shineType cases of DrawBackCard: 1 darkens, 2 tints with a given
	 * colour and alpha, 3 flashes white over 20 ticks, 4 and 5 shrink or grow the card over 10
	 * ticks, and 6 wobbles its rotation.
	 */
	public static final int CARD_EFF_NONE = 0;
	public static final int CARD_EFF_DARK = 1;
	public static final int CARD_EFF_LIGHT = 2;
	public static final int CARD_EFF_SHINE = 3;
	public static final int CARD_EFF_SHRINK = 4;
	public static final int CARD_EFF_EXPAND = 5;

	public static final int CARD_EFF_ROTATE = 6;

	public static final int HAS_CARD_GAP_X = 110;

	/**
	 * Size of imgTemp_play; ChangeGameState loads slot 0 for the first-pick popup and slots 8 and
	 * 9 for the result-screen offer.
	 */
	public static final int PLAY_TEMP_IMG_MAXNUM = 10;

	/**
	 * Slots of QY, which SetBoardPosition fills from the screen height. QY_BACK_CENTER is the
	 * middle board row and also the deck's row; the two guide slots sit 24 px below
	 * QY[QY_POS_BACK] and 20 px above QY[QY_POS_USER].
	 */
	public static final int QY_POS_SCENE = 0;
	public static final int QY_POS_COM = 1;
	public static final int QY_POS_BACK = 2;
	public static final int QY_POS_USER = 3;
	public static final int QY_BACK_CENTER = 5;

	public static final int QY_COM_CARD = 6;
	public static final int QY_USER_CARD = 7;
	public static final int QY_GUIDE_UPPER = 8;
	public static final int QY_GUIDE_UNDER = 9;
	public static final int QY_MAXNUM = 10;

	/**
	 * Holds what ClbUtil.PackValueCipher returns under Applet.testValue, as do the private
	 * counters below; read and write it only through GetBatIndex, SetBatIndex and AddBatIndex.
	 * SaveFile and LoadFile move the stored form as it is.
	 */
	public int batIndex_;
	/**
	 * Bet per round, derived from the bet index by ApplyBettingUp and stored packed like
	 * batIndex_.
	 */
	public long batCnt_; // 베팅금액 !!!
	private long jackpotCnt;
	/**
	 * Hand rank the mission asks for, or -1 before the first StageInit; DrawMissionFrame draws
	 * nothing unless it lies in 0..9.
	 */
	private int missionKind;

	/**
	 * Multiplier from a completed mission, 1 otherwise; reset each round in StageInit and applied
	 * to both sides' payouts in CheckSlotMachineScore.
	 */
	private int missionMulty;
	/**
	 * Set with heroSkillKind by ApplyHeroSkill when the user wins with rank 4 or more; kind -1
	 * means no skill, and only the user's payout uses this multiplier.
	 */
	private int heroSkillMulty;
	private int heroSkillKind;
	/**
	 * -1 while the round has no winner, else 0 for the user or 1 for the computer. StageInit reads
	 * it to choose who starts and then clears it; CheckSlotMachineScore sets it again.
	 */
	private int curWinner;
	/**
	 * Whose turn it is in state 5 (0 user, 1 computer), -1 until the first-pick popup decides it.
	 */
	private int curPlayer;
	/**
	 * Item multiplier, reset to 1 in StageInit and applied only to the user's payout; DrawUi shows
	 * it above the deck once it exceeds 1.
	 */
	private int itemMulty;
	/**
	 * When 1, a user pick in PressInput keeps the turn with the user while their hand has fewer
	 * than 4 cards, and DrawCardBack lights the board cards.
	 */
	private int itemContinueSelect;

	/**
	 * 0 when idle. While it is 1 or 2 in state 5, PlayControl runs the item erase: step 1 throws
	 * the user's third card to the erase pile, step 2 deals a replacement from the deck, then it
	 * returns to 0. TouchSetting offers no buttons meanwhile.
	 */
	private int itemEraseCardStep;

	/**
	 * Frames since the current erase step began; step 1 acts when it reaches 5 and step 2 when it
	 * reaches 10.
	 */
	private int itemEraseCardTick;

	/**
	 * Frames left to show the deck's next card dimmed on top of the deck in DrawCardBack;
	 * UpdateGame counts it and npcCardView down to 0.
	 */
	private int stackCardView;
	private int npcCardView;
	/**
	 * Chip gain this round for each side; PlayControl's settle step compares the user's and the
	 * computer's to choose draw, win or loss, and ApplyAddChipCount zeroes all four counters.
	 */
	private long curChipGain; // 현재 지폐(달러)
	private long chipCount; // 누적 지폐.
	private long curChipGain_enemy; // 현재 지폐(달러)
	private long chipCount_enemy; // 누적 지폐.

	/**
	 * When this counts down to 0 in UpdateGame, both sides' stacks get the current bet.
	 */
	private int battleBatDelayTick;
	/**
	 * Pending turn change: ChangeNextPlayer stores the next player here with the tick at -20, and
	 * PlayControl makes that player current when the tick climbs back to 0. Board picks are
	 * refused while the tick is negative.
	 */
	private int nextPlayerIdx;
	private int nextPlayerTick;

	/**
	 * Board picks taken this round, capped at 4 in PressInput and in the computer's turn; with
	 * both hands at three cards that is two picks each before scoring.
	 */
	private int turnSelectCardCnt;

	/**
	 * 0 or 1; 1 expands the result popup by 180 px to show DrawResultSimple, and TouchSetting
	 * moves the popup's buttons up by the same amount.
	 */
	private int gameResult_ex;

	/**
	 * Current state, read by PlayControl, PaintGame, InputKey and TouchSetting. Change it only
	 * through ChangeGameState or PushGameState so step, tick, the enter animation and the temp
	 * images are reset with it.
	 */
	public int gameState;
	/**
	 * Frames since the state, or one of its steps, began; ChangeGameState and several steps reset
	 * it.
	 */
	public int tick;
	public int runCount;
	public int keyStore;
	public int menuSelect;
	public int menuTap;
	public int playerSelectTick;
	/**
	 * Turns 0 once the enter animation has run 5 frames. While it is 2, InputKey drops keys and
	 * UpdateGame applies pushGameState after 15 frames.
	 */
	public int runState;
	public int runState_tick;
	public int pushGameState;
	/**
	 * StageInit adds one and picks a new mission once it reaches 1. Every other write sets 1, and
	 * StageInit leaves it at 0, so each StageInit call picks a mission.
	 */
	public int mission_run_tick; // 미션 시작 준비시간 틱.
	/**
	 * Frames since the mission changed; DrawMissionFrame slides the old name out and the new one
	 * in while it is below 10.
	 */
	public int mission_tick; // 미션 inc 틱.
	public short mission_cycle_count; // 미션 사이클 카운터.감소하면서 성공처리.
	public int mission_before_kind; // 미션 이전 kind.
	public int mission_success_tick; // 미션 성공 틱.
	/**
	 * Running total of coins added through AddCoinHero and AddCoinEnemy; InitSetting zeroes it.
	 */
	public long stageStackChip;
	/**
	 * PlayControl sets the winner's effect to 100000 and the loser's to -100, UpdateGame moves
	 * each one step toward 0 per frame, and ResetApplyChipCount cuts a positive value to 5 so it
	 * ends within five frames.
	 */
	public int enemyResultEff;
	public int heroResultEff;
	/**
	 * Frame countdowns, decremented in UpdateGame and clamped to 0..5 by ResetApplyChipCount.
	 */
	public int battleChipTick_enemy;
	public int battleChipTick_hero;
	public int chkResultViewIndex_enemy;
	public int chkResultViewTick_enemy;
	/**
	 * Counts user wins on the result screen; on the 8th, 17th, 26th and so on (playCnt % 9 == 8) a
	 * full-screen ad is shown.
	 */
	public int playCnt;

	/**
	 * Sub-step within the current state; ChangeGameState resets it to 0. In state 12 it is the
	 * page of the all-clear popup.
	 */
	public int step;
	public int stepLevel;
	public MoneyManager moneyManager;
	public PockerManager pockerManager;
	public PockerPlayer players[];
	public BIG_CARD bigCard;
	public PockCard tempCard;
	public EventEffect evteff;
	public PockCard backCard[];

	public myImage imgEffText_Jackpot;
	public myImage imgEffText_Skill;

	public myImage imgNumMissionSm;
	public myImage imgNumJocbo;
	public myImage imgNumBigJocbo;
	public myImage imgNumBigLight;
	public myImage imgOrderUpDown;

	public myImage imgHigh;
	public myImage imgPairOf;
	public myImage imgJocboNameSm;
	public myImage imgJocboEffText;

	public myImage[] imgTemp_play;

	public int cardSendMoveState; // send move 상태.
	public int backCardCx;
	public int backCardCy;

	public byte sceneSound;

	/**
	 * Item popup timer: 0 closed, 1..10 while opening and then held at 10 while open, negative
	 * while closing. UpdateGame counts it toward 10 or up toward 0, and on reaching 0 rebuilds the
	 * touch buttons so the popup's own buttons go.
	 */
	public int itemPopup_tick;
	/**
	 * Item the user tapped once in the popup, or -1; a second tap on the same item uses it.
	 */
	public int itemCheckIndex;

	/**
	 * Deck position; SetBigCard starts deck cards here, DrawUi draws the bet under it and the bet
	 * buttons beside it.
	 */
	public int stackCardX;
	public int stackCardY;
	/**
	 * 0 when idle. UpdateGiveCard sets 1 when the deck is used up, then UpdateGame counts it to
	 * 50, calling ChangeEraseToCard at 40, and skips PlayControl meanwhile.
	 */
	public int eraseToStackCard_tick;
	public int cardSendMoveState_tick;
	public int eraseCardX;
	public int eraseCardY;
	/**
	 * Result board timers: positive values count up to 20, and ResetApplyChipCount or InputKey
	 * negate them so they count back to 0.
	 */
	public int resultBoard_tick;
	public int resultBoardHero_tick;
	public int heroMoneyBoardTick;

	public int pictureNpcMoveX;// 애니의 이동을 담당.
	public int pictureHeroMoveX;// 애니의 이동을 담당.

	/**
	 * Pay board timer, the same scheme as itemPopup_tick with 15 as the open value.
	 */
	public int payBoard_tick;
	/**
	 * 0 shows only the multiplier table, 1 adds today's and all-time rank counts.
	 */
	public int payBoard_expend;

	/**
	 * Win and loss streaks, updated on entering state 7 where one resets the other; straightLose
	 * feeds the chances of the result-screen offers.
	 */
	public int straightWin; // 연승제.(스트레이트)
	public int straightLose; // 연패제.(세장내 이김)

	/**
	 * Opening-deal cursor for InitStartCard and UpdateStartCard: the START_CARD_ORDER pair in use
	 * and a frame counter that deals one card every 5 frames.
	 */
	public int g_startIndex;
	public int g_StartCnt;
	public int selectCardStore;
	/**
	 * Cards in the current pair and how many are already dealt; g_startCardFlgCnt counts cards per
	 * target (user, computer, board) and gives each new card its slot, and g_startFlg is the
	 * pair's target.
	 */
	public int g_startCardCnt;
	public int[] g_startCardFlgCnt;
	public int g_startGiveCnt;
	public int g_startFlg;
	public int beforeGameState;

	public myImage imgBtnHeroChange;
	public myImage imgBtnMenu;
	public myImage imgBtnPayout;
	public myImage imgBtnBetUpdown;
	public myImage imgBtnExpandSm;
	public myImage imgBtnItem;

	public myImage imgCardName;
	public myImage imgNumJackpotFrame;
	public myImage imgJackpotFrame;
	public myImage imgMissionFrame;
	public myImage imgJocboText;

	public myImage imgTxtResult;
	public myImage imgJocboNameMission;
	public myImage imgCardLight;

	public myImage imgCardNames;
	public myImage imgItemMulty;
	public int luckCnt;
	/**
	 * Position of the board slot given to SetEGXY, used as the spot for the landing effect in
	 * SendBack_BigCard.
	 */
	public int EQX, EQY;
	public int[] QY;
	/**
	 * x and y of the hand-rank texts, index 0 for the user and 1 for the computer, set in
	 * SetBoardPosition and passed to DrawResultViewJockbo.
	 */
	public int[] jocboLineX;
	public int[] jocboLineY;


	/**
	 * Allocates the helpers, both players and the twelve board slots once; images come later from
	 * LoadResource, and QY stays all 0 until SetBoardPosition runs.
	 */
	public Game_Gostop() {
		playCnt = 0;
		moneyManager = new MoneyManager();
		pockerManager = new PockerManager();
		bigCard = new BIG_CARD();
		tempCard = new PockCard();
		evteff = new EventEffect();
		imgTemp_play = new myImage[PLAY_TEMP_IMG_MAXNUM];
		sceneSound = 0;
		g_startCardFlgCnt = new int[3];
		itemPopup_tick = 0; // 아이템 팝업틱.
		itemCheckIndex = -1; // 체크한 아이템팝업 index
		QY = new int[QY_MAXNUM];
		jocboLineX = new int[2];
		jocboLineY = new int[2];

		players = new PockerPlayer[PLAYER_MAXNUM];
		for (int i = 0; i < PLAYER_MAXNUM; i++) {
			players[i] = new PockerPlayer(i);
		}

		backCard = new PockCard[12];
		for (int i = 0; i < 12; i++) {
			backCard[i] = new PockCard();
		}


	}

	/**
	 * Stores the index packed and also passes the plain value on to GameMain.
	 */
	public void SetBatIndex(int val) {
		batIndex_ = ClbUtil.PackValueCipher(Applet.testValue, val);
		GameMain.SetCurGameBatIndex(val);
	}

	public int GetBatIndex() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, batIndex_);
	}

	/**
	 * The Add methods read the plain value, add and store it packed again; adding to the field
	 * itself would work on the packed form.
	 */
	public void AddBatIndex(int add) {
		int newVal = GetBatIndex() + add;
		SetBatIndex(newVal);
	}

	public void SetBatCnt(long val) {
		batCnt_ = ClbUtil.PackValueCipher(Applet.testValue, val);
	}

	public long GetBatCnt() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, batCnt_);
	}

	public void SetJackpotCnt(long val) {
		jackpotCnt = ClbUtil.PackValueCipher(Applet.testValue, val);
	}

	public long GetJackpotCnt() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, jackpotCnt);
	}

	public void AddJackpotCnt(long add) {
		long newVal = GetJackpotCnt() + add;
		SetJackpotCnt(newVal);
	}

	public void SetMissionKind(int val) {
		missionKind = ClbUtil.PackValueCipher(Applet.testValue, val);
	}

	public int GetMissionKind() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, missionKind);
	}

	public void SetMissionMulty(int val) {
		missionMulty = ClbUtil.PackValueCipher(Applet.testValue, val);
	}

	public int GetMissionMulty() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, missionMulty);
	}

	public void SetHeroSkillMulty(int val) {
		heroSkillMulty = ClbUtil.PackValueCipher(Applet.testValue, val);
	}

	public int GetHeroSkillMulty() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, heroSkillMulty);
	}

	public void SetHeroSkillKind(int val) {
		heroSkillKind = ClbUtil.PackValueCipher(Applet.testValue, val);
	}

	public int GetHeroSkillKind() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, heroSkillKind);
	}

	public void SetCurWinner(int val) {
		curWinner = ClbUtil.PackValueCipher(Applet.testValue, val);
	}

	public int GetCurWinner() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, curWinner);
	}

	public void SetCurPlayer(int val) {
		curPlayer = ClbUtil.PackValueCipher(Applet.testValue, val);
	}

	public int GetCurPlayer() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, curPlayer);
	}

	/**
	 * Turns 0 into 1 and 1 into 0; from -1 it gives (-1 + 1) % 2 = 0, the user.
	 */
	public void NextCurPlayer() {
		int val = (GetCurPlayer() + 1) % PLAYER_MAXNUM;
		SetCurPlayer(val);
	}

	public void SetItemMulty(int val) {
		itemMulty = ClbUtil.PackValueCipher(Applet.testValue, val);
	}

	public int GetItemMulty() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, itemMulty);
	}

	public void SetItemContinueSelect(int val) {
		itemContinueSelect = ClbUtil.PackValueCipher(Applet.testValue, val);
	}

	public int GetItemContinueSelect() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue,
				itemContinueSelect);
	}

	public void SetItemEraseCardStep(int val) {
		itemEraseCardStep = ClbUtil.PackValueCipher(Applet.testValue, val);
	}

	public int GetItemEraseCardStep() {
		return ClbUtil
				.GetUnpackValueCipher(Applet.testValue, itemEraseCardStep);
	}

	public void AddItemEraseCardStep(int add) {
		int newVal = GetItemEraseCardStep() + add;
		SetItemEraseCardStep(newVal);
	}

	public void SetItemEraseCardTick(int val) {
		itemEraseCardTick = ClbUtil.PackValueCipher(Applet.testValue, val);
	}

	public int GetItemEraseCardTick() {
		return ClbUtil
				.GetUnpackValueCipher(Applet.testValue, itemEraseCardTick);
	}

	public void AddItemEraseCardTick(int add) {
		int newVal = GetItemEraseCardTick() + add;
		SetItemEraseCardTick(newVal);
	}

	public void SetStackCardView(int val) {
		stackCardView = ClbUtil.PackValueCipher(Applet.testValue, val);
	}

	public int GetStackCardView() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, stackCardView);
	}

	public void AddStackCardView(int add) {
		int newVal = GetStackCardView() + add;
		SetStackCardView(newVal);
	}

	public void SetNpcCardView(int val) {
		npcCardView = ClbUtil.PackValueCipher(Applet.testValue, val);
	}

	public int GetNpcCardView() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, npcCardView);
	}

	public void AddNpcCardView(int add) {
		int newVal = GetNpcCardView() + add;
		SetNpcCardView(newVal);
	}

	/**
	 * GameInterface accessors for the user's chip gain this round; like the private counters they
	 * keep the packed form in the field.
	 */
	@Override
	public void SetCurChip_Game(long val) {
		curChipGain = ClbUtil.PackValueCipher(Applet.testValue, val);
	}

	@Override
	public long GetCurChip_Game() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, curChipGain);
	}

	@Override
	public void AddCurChip_Game(long add) {
		long newVal = GetCurChip_Game() + add;
		SetCurChip_Game(newVal);
	}

	@Override
	public void SetChipCount_Game(long val) {
		chipCount = ClbUtil.PackValueCipher(Applet.testValue, val);
	}

	@Override
	public long GetChipCount_Game() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, chipCount);
	}

	@Override
	public void AddChipCount_Game(long add) {
		long newVal = GetChipCount_Game() + add;
		SetChipCount_Game(newVal);
	}

	public void SetCurChip_Enemy(long val) {
		curChipGain_enemy = ClbUtil.PackValueCipher(Applet.testValue, val);
	}

	public long GetCurChip_Enemy() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, curChipGain_enemy);
	}

	public void AddCurChip_Enemy(long add) {
		long newVal = GetCurChip_Enemy() + add;
		SetCurChip_Enemy(newVal);
	}

	public void SetChipCount_Enemy(long val) {
		chipCount_enemy = ClbUtil.PackValueCipher(Applet.testValue, val);
	}

	public long GetChipCount_Enemy() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, chipCount_enemy);
	}

	public void AddChipCount_Enemy(long add) {
		long newVal = GetChipCount_Enemy() + add;
		SetChipCount_Enemy(newVal);
	}

	public void SetBattleBatDelayTick(int val) {
		battleBatDelayTick = ClbUtil.PackValueCipher(Applet.testValue, val);
	}

	public int GetBattleBatDelayTick() {
		return ClbUtil
				.GetUnpackValueCipher(Applet.testValue, battleBatDelayTick);
	}

	public void AddBattleBatDelayTick(int add) {
		int newVal = GetBattleBatDelayTick() + add;
		SetBattleBatDelayTick(newVal);
	}

	public void SetNextPlayerIdx(int val) {
		nextPlayerIdx = ClbUtil.PackValueCipher(Applet.testValue, val);
	}

	public int GetNextPlayerIdx() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, nextPlayerIdx);
	}

	public void SetNextPlayerTick(int val) {
		nextPlayerTick = ClbUtil.PackValueCipher(Applet.testValue, val);
	}

	public int GetNextPlayerTick() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, nextPlayerTick);
	}

	public void AddNextPlayerTick(int add) {
		int newVal = GetNextPlayerTick() + add;
		SetNextPlayerTick(newVal);
	}

	public void SetTurnSelectCardCnt(int val) {
		turnSelectCardCnt = ClbUtil.PackValueCipher(Applet.testValue, val);
	}

	public int GetTurnSelectCardCnt() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue,
				turnSelectCardCnt);
	}

	public void AddTurnSelectCardCnt(int add) {
		int newVal = GetTurnSelectCardCnt() + add;
		SetTurnSelectCardCnt(newVal);
	}

	/**
	 * Writes the item box data, then the bet index, bet amount and jackpot in their stored packed
	 * form, then sceneSound; LoadFile must read the same four values in the same order and types.
	 * The slot, backup and version arguments are not used here.
	 */
	@Override
	public boolean SaveFile(int file_slot, int backupMode, int version) {
		Applet.itemBox.SaveData();
		ClbRms.writeInt(batIndex_);
		ClbRms.writeLong(batCnt_);
		ClbRms.writeLong(jackpotCnt);
		ClbRms.writeByte(sceneSound);

		return true;
	}

	/**
	 * Reads back what SaveFile wrote, int, long, long, byte, after the item box data; the numbers
	 * go into the fields without repacking because they were saved packed.
	 */
	@Override
	public boolean LoadFile(int file_slot, int backupMode, int version) {
		Applet.itemBox.LoadData();

		batIndex_ = ClbRms.readInt();

		batCnt_ = ClbRms.readLong();
		jackpotCnt = ClbRms.readLong();
		sceneSound = (byte) ClbRms.readByte();

		return true;
	}

	/**
	 * Removes the save named for this slot in cons.saveFileName and returns what ClbRms.Delete
	 * reports.
	 */
	@Override
	public boolean DeleteFile(int file_slot, int backupMode, int version) {
		return ClbRms.Delete(cons.saveFileName[file_slot]);
	}

	/**
	 * Defaults for a new save: bet index 0 with its bet amount from CharacterManager, a jackpot of
	 * 125 and sceneSound 0.
	 */
	@Override
	public boolean Initialize(int file_slot) {
		Applet.itemBox.ItemInitialize();

		SetBatIndex(0);
		SetBatCnt(CharacterManager.PokerBetMoneyByIndex(0));
		SetJackpotCnt(125);
		sceneSound = 0;

		return true;
	}

	/**
	 * Resets every counter for a new session, wires both players to their characters and data,
	 * restarts the opening deal and enters state 0, the first-pick popup. The hand positions below
	 * read QY, so SetBoardPosition must have filled it.
	 */
	@Override
	public boolean InitSetting(int file_slot) {
		SetCurChip_Game(0);
    	SetChipCount_Game(0);
    	SetCurChip_Enemy(0);
    	SetChipCount_Enemy(0);

		SetBattleBatDelayTick(0);
		SetMissionMulty(1); // 미션 배율.
		SetHeroSkillMulty(1); // 영웅 스킬 배율.
		SetHeroSkillKind(-1); // 영웅스킬 종류.

		SetCurWinner(-1);
		SetCurPlayer(-1);
		SetItemEraseCardStep(0);
		SetNextPlayerTick(0);

		SetTurnSelectCardCnt(0);
		SetMissionKind(-1);

		tick = 0;
		runCount = 0;
		luckCnt = 1;
		mission_cycle_count = 0;
		mission_run_tick = 1;
		mission_tick = 10;
		mission_before_kind = 0;
		mission_success_tick = 0;
		stageStackChip = 0;
		battleChipTick_enemy = 0;
		battleChipTick_hero = 0;
		pictureNpcMoveX = 20;
		pictureHeroMoveX = 20;
		enemyResultEff = 0;
		heroResultEff = 0;
		heroMoneyBoardTick = 0;
		eraseToStackCard_tick = 0;
		payBoard_tick = 0;
		payBoard_expend = 0;
		itemPopup_tick = 0; // 아이템 팝업틱.
		itemCheckIndex = -1; // 체크한 아이템팝업 index
		resultBoard_tick = 0;
		resultBoardHero_tick = 0;
		straightLose = 0;// 연패제.(세장내 이김)
		straightWin = 0;
		pushGameState = 0;
		// Entering state 0 here draws the two first-pick cards and loads the popup's image.
		ChangeGameState(GS_FIRST_SELECT);

		moneyManager.Init();
		evteff.Init();
		pockerManager.initCard();

		for (int i = 0; i < PLAYER_MAXNUM; i++) {
			players[i].initCard();
			players[i].ChangeCardStateAll(0);
		}
		// Player 0 is the hero and player 1 the current enemy; each keeps a reference to the other
		// through otherPlayer.
		players[0].gameCha = CharacterManager.pChar_hero;
		players[0].gameData = CharacterManager.defaultHeroData;
		players[1].gameCha = CharacterManager.pChar_enemy;
		players[1].gameData = CharacterManager.enemyData;
		players[0].otherPlayer = players[1];
		players[1].otherPlayer = players[0];

		// The computer's level is its data level divided by 10 and capped at 10, so 57 gives 5 and
		// 140 gives 10; the hero is fixed at 100.
		players[0].level = 100;// 주인공레벨.
		players[1].level = players[1].gameData.m_Level / 10;
		if (players[1].level > 10)
			players[1].level = 10;

		// The hands get mirrored arguments, the user left of centre with +110 and the computer
		// right of centre with -110, on the card rows QY[QY_USER_CARD] and QY[QY_COM_CARD].
		players[0].SetCardPos(Graph.lcd_cw - 142, 110, QY[QY_USER_CARD], 0);
		players[1].SetCardPos(Graph.lcd_cw + 142, -110, QY[QY_COM_CARD], 0);
		for (int i = 0; i < 12; i++) {
			backCard[i].init();
		}
		bigCard.init();
		Applet.gameEvent.init();

		// The opening deal starts from the first START_CARD_ORDER pair; ApplyBettingUp then lets
		// CharacterManager correct the bet index and saves.
		InitStartCard();
		ApplyBettingUp();

		// 게임 테이블 BGM이 재생 중이 아닐 때만 새로 재생
		if (Sound.getCurPlayingIndex(16) != 74) {
			Sound.play(74, 0, true, 16);
		}
		// specialBuy -1 means no offer on the result screen.
		Applet.skillBox.specialBuy = -1;
		Applet.skillBox.specialBuyParam = 0;

		return true;
	}


	// 게임을 진행하는 상태를 나타낸다.
	
    
    // 화면 높이 기준 보드 y 오프셋
    
    
    // 보드 y 좌표 목록
    
    
    
    
    



    
    
    
    public void SetBoardPosition() {
        // Derives every board position from the screen size (Graph.lcd_cw, Graph.lcd_h), so it
        // must run again if that changes. With lcd_h 1280, QY[5] is 736, giving board rows at y
        // 566, 736 and 906 and columns at lcd_cw - 108, + 12, + 132 and + 252, 120 px apart.
        QY[0] = Graph.lcd_h + BLANKET_POS_Y[0];
        QY[1] = Graph.lcd_h + BLANKET_POS_Y[1];

        QY[2] = Graph.lcd_h + BLANKET_POS_Y[2];
        QY[3] = Graph.lcd_h + BLANKET_POS_Y[3];
        
        QY[5] = Graph.lcd_h - 544;
        QY[6] = Graph.lcd_h - 981;
        QY[7] = Graph.lcd_h - 119;
        QY[8] = QY[2] + 24;
        QY[9] = QY[3] - 20;

        // The deck sits 267 px left of centre on the middle row and the erase pile 390 px left,
        // 123 px apart; DrawCardBack slides the erase pile across that gap during the
        // erase-to-deck animation.
        stackCardX = Graph.lcd_cw - 267;
        stackCardY = QY[5];
        
        eraseCardX = Graph.lcd_cw - 390;
        eraseCardY = QY[5];
        
        backCardCx = ( Graph.lcd_cw + 72 );
        backCardCy = QY[5];

        // 보드 카드 12장을 4열 3행으로 배치한다.
        backCard[0].pos.x = ( Graph.lcd_cw - 108 );
        backCard[0].pos.y = QY[5] - 170;
        
        backCard[1].pos.x = backCard[0].pos.x + 120;
        backCard[1].pos.y = backCard[0].pos.y;
  
        backCard[2].pos.x = backCard[1].pos.x + 120;
        backCard[2].pos.y = backCard[1].pos.y;
  
        backCard[3].pos.x = backCard[2].pos.x + 120;
        backCard[3].pos.y = backCard[2].pos.y;
  
        backCard[4].pos.x = backCard[0].pos.x;
        backCard[4].pos.y = QY[5];
      
        backCard[5].pos.x = backCard[4].pos.x + 120;
        backCard[5].pos.y = backCard[4].pos.y;
  
        backCard[6].pos.x = backCard[5].pos.x + 120;
        backCard[6].pos.y = backCard[5].pos.y;

        backCard[7].pos.x = backCard[6].pos.x + 120;
        backCard[7].pos.y = backCard[6].pos.y;

        backCard[8].pos.x = backCard[0].pos.x;
        backCard[8].pos.y = QY[5] + 170;

        backCard[9].pos.x = backCard[8].pos.x + 120;
        backCard[9].pos.y = backCard[8].pos.y;
  
        backCard[10].pos.x = backCard[9].pos.x + 120;
        backCard[10].pos.y = backCard[9].pos.y;

        backCard[11].pos.x = backCard[10].pos.x + 120;
        backCard[11].pos.y = backCard[10].pos.y;

        // Both rank texts are centred on the screen; with lcd_h 1280 the computer's sits at y 395
        // and the user's 667 px lower at 1062.
        jocboLineX[0] = Graph.lcd_cw;
        jocboLineX[1] = jocboLineX[0];

        jocboLineY[1] = Graph.lcd_h - 885;
        jocboLineY[0] = jocboLineY[1] + 667;
    }
    
    /**
     * Prepares a new round on entering state 1 or 3: clears both hands, gives the first turn,
     * resets every per-round multiplier and item step and picks a new mission. The starter comes
     * from curWinner, read before it is cleared to -1.
     */
    public void StageInit() {
		
        stepLevel = 0;

        for( int i = 0; i < PLAYER_MAXNUM; i++ ) {
            players[i].initCard();
        }
        
        Sound.SetEf(18);

        // 이전 승자가 아닌 쪽부터 시작한다.
        if( GetCurWinner() == 0 )
            SetCurPlayer( 1 );
        else
            SetCurPlayer( 0 );
        
        SetCurWinner( -1 );
        SetNextPlayerTick( 0 );
        SetTurnSelectCardCnt( 0 );
        
        SetMissionMulty( 1 );
        SetHeroSkillMulty( 1 );
        SetHeroSkillKind( -1 );
        SetItemMulty( 1 );

        SetItemContinueSelect( 0 );
        SetItemEraseCardStep( 0 );
        SetItemEraseCardTick( 0 );

        SetStackCardView( 0 );
        SetNpcCardView( 0 );

        cardSendMoveState = 0;

        gameResult_ex = 0;
        
        Applet.itemBox.StageInit();

        // 새 미션 선택
        mission_run_tick++;
        // Before the increment the counter is 0 or already 1, so this branch runs on every call:
        // it keeps the old kind for the slide animation, restarts mission_tick and draws a new
        // kind.
        if( mission_run_tick >= 1 ) {
            mission_run_tick = 0;
            mission_tick = 0;
            mission_before_kind = GetMissionKind();

            SetMissionKind( ClbUtil.Rand_2( 3, 9 ) );
            Sound.SetEf(12);
        }
        
        // Any offer left from the last result screen is cleared for the new round.
        if( Applet.skillBox.specialBuy != -1 ) {
            Applet.skillBox.specialBuy = -1;
            Applet.skillBox.specialBuyParam = 0;
        }
        
        // The banner ad is hidden while a round is played.
        if( Applet.netManager.adControl.CheckBannerVisible() )
            Applet.netManager.adControl.HideBannerAd();
    }
    
    @Override
    public boolean LoadResource(int proc_code) {
        // Loads all table images once; imgBtnMenu doubles as the loaded flag, so FreeResource must
        // null it for the next call to load again. imgNumBigJocbo and imgNumBigLight are two
        // separate loads of the same resource.
        if( imgBtnMenu == null ) {
            imgBtnMenu  = ClbLoader.CreateImage( 632 );
            imgBtnItem  = ClbLoader.CreateImage( 4605 );
            imgBtnPayout= ClbLoader.CreateImage( 4604 );
            imgBtnBetUpdown = ClbLoader.CreateImage( 649, 15, 0 );
            imgBtnHeroChange = ClbLoader.CreateImage( 4628 );
            imgBtnExpandSm = ClbLoader.CreateImage( 1409, 15, 0 );
            imgJocboText = ClbLoader.CreateImage( 4614, 0xFFFF, 0 );
            imgJocboEffText = ClbLoader.CreateImage( 4631, 0xFFFF, 0 );
            imgEffText_Skill = ClbLoader.CreateImage( 4613 );
            imgEffText_Jackpot = ClbLoader.CreateImage( 4612 );
            imgMissionFrame = ClbLoader.CreateImage( 4607 );
            imgJackpotFrame = ClbLoader.CreateImage( 4608, 15, 0 );
            imgCardLight = ClbLoader.CreateImage( 4615, 15, 0 );
            imgPairOf   = ClbLoader.CreateImage( 4617, 0, 0 );
            imgHigh     = ClbLoader.CreateImage( 4616, 0, 0 );
            imgCardName = ClbLoader.CreateImage( 4619, 0, 0 );
            imgCardNames = ClbLoader.CreateImage( 4618, 0, 0 );
            imgJocboNameSm = ClbLoader.CreateImage( 4627 );
            imgJocboNameMission = ClbLoader.CreateImage( 4620, 0, 0 );
            imgOrderUpDown  = ClbLoader.CreateImage( 4633 );
            imgTxtResult    = ClbLoader.CreateImage( 4635, 0xF, 0 );
            imgItemMulty    = ClbLoader.CreateImage( 4636 );
            imgNumJocbo     = ClbLoader.CreateImage( 4630 );
            imgNumBigJocbo  = ClbLoader.CreateImage( 4629 );
            imgNumJackpotFrame = ClbLoader.CreateImage( 4609 );
            imgNumMissionSm = ClbLoader.CreateImage( 4610 );
            imgNumBigLight = ClbLoader.CreateImage( 4629 );
        }
        
        return true;
    }

    @Override
    public boolean FreeResource(int proc_code) {
        // Releases each image and nulls its field, which also clears the imgBtnMenu flag
        // LoadResource checks. The images in imgTemp_play are left to TempImageDeleteAll.
        cons.SAFE_DELETE_IMAGE( imgBtnMenu );
        imgBtnMenu = null;

        cons.SAFE_DELETE_IMAGE( imgBtnItem );
        imgBtnItem = null;

        cons.SAFE_DELETE_IMAGE( imgBtnPayout );
        imgBtnPayout = null;

        cons.SAFE_DELETE_IMAGE( imgBtnBetUpdown );
        imgBtnBetUpdown = null;

        cons.SAFE_DELETE_IMAGE( imgBtnHeroChange );
        imgBtnHeroChange = null;

        cons.SAFE_DELETE_IMAGE( imgBtnExpandSm );
        imgBtnExpandSm = null;
        
        cons.SAFE_DELETE_IMAGE( imgJocboText );
        imgJocboText = null;

        cons.SAFE_DELETE_IMAGE( imgJocboEffText );
        imgJocboEffText = null;

        cons.SAFE_DELETE_IMAGE( imgEffText_Skill );
        imgEffText_Skill = null;

        cons.SAFE_DELETE_IMAGE( imgEffText_Jackpot );
        imgEffText_Jackpot = null;

        cons.SAFE_DELETE_IMAGE( imgMissionFrame );
        imgMissionFrame = null;

        cons.SAFE_DELETE_IMAGE( imgJackpotFrame );
        imgJackpotFrame = null;
        
        cons.SAFE_DELETE_IMAGE( imgCardLight );
        imgCardLight = null;
        
        cons.SAFE_DELETE_IMAGE( imgPairOf );
        imgPairOf = null;

        cons.SAFE_DELETE_IMAGE( imgHigh );
        imgHigh = null;

        cons.SAFE_DELETE_IMAGE( imgCardName );
        imgCardName = null;

        cons.SAFE_DELETE_IMAGE( imgCardNames );
        imgCardNames = null;

        cons.SAFE_DELETE_IMAGE( imgJocboNameSm );
        imgJocboNameSm = null;

        cons.SAFE_DELETE_IMAGE( imgJocboNameMission );
        imgJocboNameMission = null;

        cons.SAFE_DELETE_IMAGE( imgOrderUpDown );
        imgOrderUpDown = null;

        cons.SAFE_DELETE_IMAGE( imgTxtResult );
        imgTxtResult = null;

        cons.SAFE_DELETE_IMAGE( imgItemMulty );
        imgItemMulty = null;

        cons.SAFE_DELETE_IMAGE( imgNumJocbo );
        imgNumJocbo = null;

        cons.SAFE_DELETE_IMAGE( imgNumBigJocbo );
        imgNumBigJocbo = null;

        cons.SAFE_DELETE_IMAGE( imgNumJackpotFrame );
        imgNumJackpotFrame = null;

        cons.SAFE_DELETE_IMAGE( imgNumMissionSm );
        imgNumMissionSm = null;

        cons.SAFE_DELETE_IMAGE( imgNumBigLight );
        imgNumBigLight = null;
        
        return true;
    }

    @Override
    public void Update() {
        UpdateGame();
    }

    @Override
    public void Paint() {
        PaintGame();
    }

    @Override
    public void TouchSetting(int state_code, int param1) {
        // Rebuilds every touch button from scratch. The early returns set the priority: nothing
        // while the erase-to-deck animation or the item erase runs, then the item popup, then the
        // pay board, then the state's own buttons. Each button's first argument is the id the
        // input code tests with Applet.KeyPressCheck, and the last is the value it reads back from
        // TouchScreen.paramStore, such as a board slot or item index.
        TouchScreen.initTouch();
        
        
        if( eraseToStackCard_tick > 0 ) {
            return;
        }
        
        // The erase runs in state 5 only; elsewhere the buttons stay.
        if( GetItemEraseCardStep() != 0 && gameState == 5 )
            return;

        // 아이템 팝업: 아이템 버튼 5개와 닫기 영역
        if( itemPopup_tick > 0 ) {
            // Five item buttons 92 px apart at x 65, 157, 249, 341 and 433, where DrawItem draws
            // them when fully open, then a full-screen id 1 area that PressInput treats as close.
            for( int i = 0; i < 5; i++ )
                TouchScreen.mButton[TouchScreen.button_count++].SetButton( 0, 65 + i * 92, Graph.lcd_h - 845, 90, 90, 1, 1, 0, i );

            TouchScreen.mButton[TouchScreen.button_count  ].SetButton( 1, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0 );    // Close~~
            TouchScreen.button_count++;
			
            return;
        }
        

        // 지급 보드 팝업
        if( payBoard_tick > 0 ) {
            // Id 20 toggles the expanded pay board, and the full-screen id 2 area closes it.
            TouchScreen.mButton[TouchScreen.button_count++].SetButton( 20, 310, Graph.lcd_h - 550, 50, 50, 1, 1, 0, 0 );
            
            TouchScreen.mButton[TouchScreen.button_count  ].SetButton( 2, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0 );    // Close~~
            TouchScreen.button_count++;
            
            return;
        }
        
        
        int gap = 0;

        
        if( gameState == 5 ||
            gameState == 7 ||
            gameState == 8 ) {
            
            // States 5, 7 and 8 share the table buttons: item (1), pay board (2), the two
            // portraits (4, param 0 user and 1 computer) at the spots DrawUi draws them, and chip
            // purchase (6).
            GameMain.SetBaseTouch();
                
                TouchScreen.mButton[TouchScreen.button_count++].SetButton( 1, 65, Graph.lcd_h - 765, 110,  50, 1, 1, 0, 0);
                TouchScreen.mButton[TouchScreen.button_count++].SetButton( 2, 65, Graph.lcd_h - 710, 110,  50, 1, 1, 0, 0);
                
                TouchScreen.mButton[TouchScreen.button_count++].SetButton( 4, Graph.lcd_cw - 290, QY[3] + 75, 150, 150, 1, 1, 0, 0);
                TouchScreen.mButton[TouchScreen.button_count++].SetButton( 4, Graph.lcd_cw + 290, QY[2] - 80, 150, 150, 1, 1, 0, 1 );
        
                TouchScreen.mButton[TouchScreen.button_count++].SetButton( 6, Graph.lcd_cw - 180, Graph.lcd_h - 25, 50, 50, 1, 1, 0, 0);
                
                // Bet up (param 0) and down (param 1) beside the deck, only on the result screens;
                // PressInput_Result handles them.
                if( gameState == 7 || gameState == 8 ) {
                    TouchScreen.mButton[TouchScreen.button_count++].SetButton( 7, stackCardX - 65, stackCardY + 106, 50, 50, 1, 1, 0, 0);
                    TouchScreen.mButton[TouchScreen.button_count++].SetButton( 7, stackCardX + 65, stackCardY + 106, 50, 50, 1, 1, 0, 1 );
                }
            }


        if( gameState == 0 ) {
        	// Before the pick, ids 14 and 15 cover the left and right cards; after it one
        	// full-screen id 16 area lets any tap hurry the reveal.
        	if( step == 0 ) {
        		int startX = Graph.lcd_cw;

	        	TouchScreen.mButton[TouchScreen.button_count++].SetButton( 14, startX - 20, Graph.lcd_ch + 70, 200, 200, 2, 1, 0, 0 );
	        	TouchScreen.mButton[TouchScreen.button_count++].SetButton( 15, startX + 20, Graph.lcd_ch + 70, 200, 200, 0, 1, 0, 0 );
	        	
	        } else {
	        	// 화면 전체 터치
	        	TouchScreen.mButton[TouchScreen.button_count++].SetButton( 16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0 );
	        }

        } else if( gameState == 5 ) {
            // 보드 카드 12장, 양쪽 플레이어 카드 5장씩
            for( int i = 0; i < 12; i++ )
                TouchScreen.mButton[TouchScreen.button_count++].SetButton( 16, backCard[i].pos.x,backCard[i].pos.y, 106, 155, 1, 1, 0, i );

            // Ids 13 and 12 are the user's and the computer's hand cards, and a tap only sets the
            // card's effect to 3; the board loop above uses id 16 with the slot 0..11 as param.
            for( int i = 0; i < 5; i++ )
                TouchScreen.mButton[TouchScreen.button_count++].SetButton( 13, players[0].cardPos[i].x, players[0].cardPos[i].y, 106, 155, 1, 1, 0, i );
            
            for( int i = 0; i < 5; i++ )
                TouchScreen.mButton[TouchScreen.button_count++].SetButton( 12, players[1].cardPos[i].x, players[1].cardPos[i].y, 106, 155, 1, 1, 0, i );

        } else if( gameState == 7 ) {
            // While an offer is shown the buttons added above are wiped again, leaving only buy
            // (10) and close (17).
            if( Applet.skillBox.specialBuy >= 0 && Applet.skillBox.specialBuy < 2 ) {

                TouchScreen.initTouch();
                
                TouchScreen.mButton[TouchScreen.button_count++].SetButton( 10, Graph.lcd_cw, Graph.lcd_ch + 350 - 85, 260, 90, 1, 1, 0, 0 );
                TouchScreen.mButton[TouchScreen.button_count++].SetButton( 17, Graph.lcd_cw + 300, Graph.lcd_ch + 350 - 550, 60, 60, 1, 1, 0, 0 );
                
            } else {

                // When the popup is expanded (gameResult_ex 1) the contents and expand buttons
                // move 180 px up, the same extHigh PaintResultPopup uses; language 0 puts the
                // contents button 40 px further right, as its wider strip does.
                gap = ( gameResult_ex != 0 ) ? 180 : 0;

                TouchScreen.mButton[TouchScreen.button_count++].SetButton( 16, Graph.lcd_cw + 260, Graph.lcd_h - 260, 180, 120, 1, 1, 0, 0 );

                if( Applet.language == 0 )
                    TouchScreen.mButton[TouchScreen.button_count++].SetButton( 15, Graph.lcd_cw + 275 + 40, Graph.lcd_h - 400 - gap, 60, 60, 1, 1, 0, 0 );
                else
                    TouchScreen.mButton[TouchScreen.button_count++].SetButton( 15, Graph.lcd_cw + 275, Graph.lcd_h - 400 - gap, 60, 60, 1, 1, 0, 0 );
                
                TouchScreen.mButton[TouchScreen.button_count++].SetButton( 14, Graph.lcd_cw - 100, Graph.lcd_h - 370 - gap, 60, 60, 1, 1, 0, 0 );
            }

        } else if( gameState == 8 || gameState == 10 || gameState == 11 || gameState == 12 || gameState == 13 ||
                   gameState == 16 || gameState == 17 || gameState == 20 || gameState == 21 ) {
            // Popup states get one large id 16 area, which InputKey reads as continue.
            TouchScreen.mButton[TouchScreen.button_count++].SetButton( 16, 0, Graph.lcd_h, Graph.lcd_w, Graph.lcd_h - 180, 0, 2, 0, 0 );
        }
    }

    @Override
    public boolean InputProcess(int param) {
        return InputKey( param );
    }

    @Override
    public int GetProcState() {
        return gameState;
    }

    @Override
    public void ApplyBettingUp() {
        // Lets CharacterManager correct the stored index, derives the bet amount from it and saves
        // slot 15.
        int betIdx = CharacterManager.PokerBatBestIndex( GetBatIndex() );

        SetBatIndex( betIdx );
        SetBatCnt( CharacterManager.PokerBetMoneyByIndex( betIdx ) );
        
        Applet.SaveFile(15, 0, 0);
    }

    
    @Override
    public void ApplyAddChipCount() {
        // 칩 승패에 따라 스택 경험치 획득
        if( moneyManager.GetAllStackExpMoney_ExcludeOut() > 0 ) {
            // Stack experience goes to the side whose chip gain this round is larger (0 user, 1
            // computer); equal gains, or no experience money in play, give none.
            if( GetCurChip_Game() > GetCurChip_Enemy() )              GameMain.GainChipStackExp( 0 );
            else if( GetCurChip_Game() < GetCurChip_Enemy() )        GameMain.GainChipStackExp( 1 );
        }
        
        // The four chip counters are zeroed before the money checks, and ResetApplyChipCount
        // shortens the running chip animations.
        SetChipCount_Game( 0 );
        SetCurChip_Game( 0 );
        SetChipCount_Enemy( 0 );
        SetCurChip_Enemy( 0 );        
        
        ResetApplyChipCount();
        
        
        // 상대 자금 소진
        if( GameMain.GetEnemyMoney() <= 0 ) {
            // With the computer out of money the stage ends: state 13 when the stage's quest score
            // is 1 to 3, otherwise state 20. Nothing changes while stack money is in its moving
            // state 2 with stateParam above 0. This runs inside ChangeGameState(9), so the nested
            // call replaces state 9 while the rest of case 9 still runs after it.
            if( moneyManager.GetAllStackExpMoney() > 0 && 
                moneyManager.stackMoney.state == 2 &&
                moneyManager.stackMoney.stateParam > 0 ) {

                return;
            }
            
            int mapScore = EventQuest.ResultQuestScoreByCurStage();
            
            if( mapScore > 0 && mapScore <= 3 )
                ChangeGameState( 13 );
            else
                ChangeGameState( 20 );

            return;
        
        // 자신의 자금 소진
        } else if( GameMain.GetHeroMoney() <= 0 ) {
            // The user out of money leads to state 21 unless stack money is moving in state 2 with
            // stateParam 0. The computer's check comes first, so when both are out its branch is
            // taken.
            if( moneyManager.GetAllStackExpMoney() > 0 &&
                moneyManager.stackMoney.state == 2 &&
                moneyManager.stackMoney.stateParam == 0 ) {

                return;
            }
            
            ChangeGameState( 21 );

            return;
        }
    }
    












	public void ResetApplyChipCount() // 칩카운트가 결정 되었을때, 빠른적용.
	{
		// Brings running animations to a quick end once the chips are settled: countdowns are
		// clamped to 0..5 frames, positive result effects are cut to 5 and open result boards are
		// negated so UpdateGame runs them back to 0. heroResultEff at 100000, for example, becomes
		// 5 and reaches 0 five frames later.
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
		// ChangeGameState calls this before the new state's case, so images loaded there live
		// until the next state change.
		for (int i = 0; i < PLAY_TEMP_IMG_MAXNUM; i++) {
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

	public int GetBackCardFirstEmptyIndex() {
		// Returns 12, one past the last slot, when the board is full.
		int i;
		for (i = 0; i < 12; i++)
			if (backCard[i].card == 100)
				return i;
		return i;
	}

	public int GetBackCardFirstEmptyIndexIncludeBigcard() {
		// Like GetBackCardFirstEmptyIndex, but skips empty slots for which
		// bigCard.CheckTargetMoveIndex(2, i) is non-zero; returns 12 when no slot qualifies.
		// UpdateGiveCard uses it while cards are still flying.
		int i;
		for (i = 0; i < 12; i++)
			if (backCard[i].card == 100) {
				if (bigCard.CheckTargetMoveIndex(2, i) == 0) // 쌓는 효과 없으면.
					return i;
			}
		return i;
	}

	public int GetBackCardLastEmptyIndex() {
		// Returns -1 when every slot is filled.
		int i;
		for (i = 11; i >= 0; i--)
			if (backCard[i].card == 100)
				return i;
		return i;
	}

	public int GetBackCardIndexByCard(int card) {
		// The empty marker 100 (an AI entry left unfilled) matches no slot, so the AI's random pick
		// takes over instead of an empty slot.
		for (int i = 0; i < 12; i++)
			if (backCard[i].card == card && card != 100)
				return i;
		return -1;
	}

	public int GetBackCardIndexRand() {
		// Tries up to 100 random slots for a filled one, then falls back to the first filled slot
		// in order; on an empty board it returns 0, which is itself empty.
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

	public void ApplyHeroSkill(int skill) {

		// Ranks 4 to 9 map to heroes 1 to 6 (n = rank - 3), so rank 7 picks hero 4; the skill and
		// its multiplier apply only if GetHeroOpenCheck is 1 for that hero, and a kind-7 event is
		// queued to show it.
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

		// Schedules the turn change instead of making it: PlayControl switches curPlayer after 20
		// frames, and playerSelectTick restarts so the computer waits its 50 frames again.
		SetNextPlayerIdx(idx);
		SetNextPlayerTick(-20);
		for (int i = 0; i < PLAYER_MAXNUM; i++) {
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
		// Starts the leave animation; UpdateGame calls ChangeGameState with this target on the
		// 16th frame, and InputKey drops keys until then.
		pushGameState = n;
		ChangeRunState(2);
	}

	public void ChangeGameState(int n) {

		// Order matters: the old state is kept, step and tick restart, the enter animation begins
		// and old temp images are freed before the new state's case loads its own. The touch
		// buttons are reset last through GameMain.SetTouch.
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
			// Picks a suit base (0, 13, 26 or 39), puts its card 12 on one side at random and a
			// card 0..7 of the same suit on the other, so the two always differ and the +12 card
			// is the higher one. Suit 26, for example, gives 38 against one of 26..33.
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
			// States 1 and 3 both start a round with StageInit; state 1 then goes on to the
			// opening deal, state 3 pays the ante and deals.
			StageInit();

			break;
		case 3:
			StageInit();
			break;
		case 5:
			// Each turn phase starts with the computer's think delay at 0.
			playerSelectTick = 0;
			stepLevel = 0;
			for (int i = 0; i < PLAYER_MAXNUM; i++) {
				players[i].initCard();
			}
			break;
		case 7: {
			// 최종 결과 확인.
			EventQuest.CheckQuestScoreByCurStage(this);

			// Streaks are updated from the winner first, since the offer rules below read them.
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
				// With the computer's money at 0 or below and fewer than 10 items held, an offer
				// is made outright (40 % offer 0, else offer 1) and both offer counters 21 and 22
				// are reset.
				if (Applet.itemBox.GetAllItemsCnt() < 10)
				{
					Applet.skillBox.specialBuy = (ClbUtil.Rand(100) < 40) ? 0 : 1;

					Applet.SetCDataIndex(21, 0);
					Applet.SetCDataIndex(22, 0);
				}
			}

			// Otherwise each rule may fire while its counter (CData 21 or 22) is below 2, and
			// firing adds one, so each gives at most two offers until that reset. Rule 21 needs a
			// computer win: rank 7 or more rolls (rank - 3) × 15 %, 60 % at rank 7, and since
			// straightLose was raised above for this loss, rank 4 or more also rolls, 15 % at rank
			// 4. Rule 22 needs more than two losses in a row and rolls straightLose × 15 %, 45 %
			// at three.
			if (Applet.skillBox.specialBuy == -1) {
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

			// An offer is saved at once (slot 2) and its two images go into imgTemp_play[8] and
			// [9] for PaintResultPopup.
			if (Applet.skillBox.specialBuy >= 0 && Applet.skillBox.specialBuy < 2) {
				Applet.SaveFile(2, 0, 0);
				imgTemp_play[8] = ClbLoader.CreateImage(34);
				imgTemp_play[9] = ClbLoader.CreateImage(Applet.skillBox.specialBuy + 35);
			}

		}
		break;
		case 9:
			// Settles the round's chips first; ApplyAddChipCount may itself move on to state 13,
			// 20 or 21, but the hand reset below still runs.
			ApplyAddChipCount();

			for (int i = 0; i < PLAYER_MAXNUM; i++)
			{
				players[i].initCard();
			}

			if (GameMain.boardEffectControl.pattern != 0)
				GameMain.boardEffectControl.SetPattern(0, -1, 0, 0, 0);

			break;
		case 10:

		case 11:

		case 12:
			// States 10, 11 and 12 fall through to the same sound and hero face; 13 repeats it.
			Sound.SetEf(19);
			CharacterManager.ChangeCharFaceControl(players[0].gameCha.cha_kind, 1, 100, false, 0);
			break;

		case 13:

			Sound.SetEf(19);

			CharacterManager.ChangeCharFaceControl(players[0].gameCha.cha_kind, 1, 100, false, 0);
			break;

		case 20:
			// States 20 and 21 hand control to GameMain, with stage success recorded first for 20.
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

		// Returns true only when a handler consumed the key, and past this first check every path
		// clears the pressed keys. A running game event gets the key first; during the leave
		// animation keys are dropped.
		if (Applet.keyInput == 0)
			return false;

		if (Applet.gameEvent.eventCnt > 0) {
			if (Applet.gameEvent.InputKey(Applet.keyInput)) {
				Applet.KeyPressReset();
				return true;
			}
		}

		if (runState == 2) {
			Applet.KeyPressReset();
			return false;
		}

		switch (gameState) {
		case 20:
			break;
		case 7:

			if (Applet.skillBox.specialBuy >= 0 && Applet.skillBox.specialBuy < 2) {
				// Closing the offer halves specialBuyParam, hides the offer and rebuilds the
				// buttons; runState_tick restarts so the result popup slides in again.
				if (Applet.KeyPressCheck(17)) {
					Applet.skillBox.specialBuy = -1;
					Applet.skillBox.specialBuyParam /= 2;
					TouchSetting(0, 0);
					Sound.SetEf(2, 0);
					runState_tick = 0;
					Applet.KeyPressReset();
					return true;
				} else if (Applet.KeyPressCheck(10)) {
					// Buying starts the purchase for the offered item (specialBuy 0 or 1) with
					// payCount reset.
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
				// After 10 frames, continue leads to the day-quest popup (10) if a day quest
				// completed, else the step-quest popup (11) if one scored, else clean-up (9); open
				// result boards are sent back.
				if (tick > 10) {
					Applet.ChangeMoveTick(-5, 16);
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

			// Toggles the expanded result (0 and 1) and rebuilds the buttons, which move 180 px
			// with it.
			if (Applet.KeyPressCheck(14)) {
				if (tick > 10) {
					Applet.ChangeMoveTick(-5, 14);
					gameResult_ex = (gameResult_ex + 1) % 2;
					Applet.TouchSetting(0, 0);
				}

			}

			break;
		case 8:
			// The draw popup waits 20 frames, then routes continue the same way as state 7.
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
			// Board picks are taken here only on the user's turn; the computer's taps come from
			// PlayControl calling PressInput directly.
			if (GetCurPlayer() == 0) {
				if (PressInput() > 0) {
					Applet.KeyPressReset();
					return true;
				}
			}

			break;

		case 0:
			// The first key starts the reveal and remembers which card (14 left, 15 right) was
			// chosen; a key after 30 more frames skips to step 2, by which time UpdateSelctFirst
			// has judged the pick at frame 15.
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
				if (runState_tick > 30) {
					step = 2;
					runState_tick = 0;
				}
			}

			break;

		case 10:
			// Pays the day-quest rewards, then shows the step-quest popup if one also scored, else
			// goes to clean-up.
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
			// Three or more completed step quests raise the step level and show the all-clear
			// popup (12).
			if (tick > 5) {
				Applet.stepQuest.ApplyQuestSuccess();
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
			// The first key turns the all-clear popup to its second page and restarts tick; the
			// next one leaves for clean-up.
			if (tick > 5) {

				Applet.ChangeMoveTick(-5, 17);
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
		// Frame update: advances the shared timers and popups, ends the enter animation after 5
		// frames or applies pushGameState after 15 frames of leaving, updates the money, event and
		// player helpers, and then runs PlayControl unless the erase-to-deck animation is playing.
		tick++;
		runState_tick++;
		mission_tick++;

		if (runState == 1) {
			if (runState_tick > 5)
				runState = 0;
		} else if (runState == 2) {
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

		// Pay board and item popup timers advance only while opening (below their open value) or
		// closing (negative); a close that reaches 0 rebuilds the touch buttons to drop the
		// popup's own.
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

		// When the delay runs out this frame, both sides add the current bet to the stack.
		if (GetBattleBatDelayTick() > 0) {
			AddBattleBatDelayTick(-1);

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
		for (int i = 0; i < PLAYER_MAXNUM; i++) {
			players[i].Update();
		}

		// Erase-to-deck animation: it counts 1 to 50, calls ChangeEraseToCard at 40 and restores
		// touch at 50; PlayControl does not run meanwhile, so dealing in state 4 waits.
		if (eraseToStackCard_tick > 0) {
			eraseToStackCard_tick++;

			if (eraseToStackCard_tick >= 50) {
				eraseToStackCard_tick = 0;
				Applet.TouchSetting(0, 0);
			} else if (eraseToStackCard_tick == 40)
				pockerManager.ChangeEraseToCard();

			return 0;
		}


		return PlayControl();

	}

	public void PaintGame() {
		// Draws back to front: board effects, UI, both hands, board cards and deck, mission frame,
		// the computer's emote, chip stacks, rank texts and flying cards, then the state's popup,
		// and last the item popup and pay board so they stay on top.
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

		DrawUi(dx, dy);

		DrawCardEnemy(0, 0);
		DrawCardHero(0, 0);

		DrawCardBack();
		DrawMissionFrame(dx, dy);

		CharacterManager.pChar_enemy.DrawImotDirect(dx + 220, QY[2] - 180, 50, 1);

		// 스택스코어.
		PaintStackMoney(dx - 270, dy - 330 );

		// Called in every state; DrawResultViewJockbo itself draws only in states 6, 7 and 8.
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





	

	
	
		
	
	
//------------------------------------------------------------------------------------------------------	
	
	public int PlayControl() {

		// Runs the current state's logic for one frame, called from UpdateGame. A card that landed
		// on the board through SendBack_BigCard leaves cardSendMoveState at 1, which is finished
		// here on the next frame.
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
			// playerSelectTick counts frames of the turn and sets when the computer may tap.
			playerSelectTick++;
			//기물제거기 처리 
			if (GetItemEraseCardStep() > 0 && GetItemEraseCardStep() < 5) {
				AddItemEraseCardTick(1);
				switch (GetItemEraseCardStep()) {
				case 1:
					// Step 1: at frame 5 the user's slot-2 card is thrown to the erase pile
					// (target 8). SetBigCard looks up the card's slot before init() clears it, so
					// these two calls must stay in this order. Once no card is flying, step 2
					// begins.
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
					// Step 2: at frame 10 a replacement is dealt from the deck to the user (target
					// 2, last argument 1); when it lands the erase ends and the buttons return.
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
			// A pending turn change counts up from -20; at 0 the stored player becomes current.
			if (GetNextPlayerTick() < 0) {
				AddNextPlayerTick(1);
				if (GetNextPlayerTick() == 0) {
					SetCurPlayer(GetNextPlayerIdx());
				}
			}
			
			//AI
			if (GetCurPlayer() != 0) {
				// The computer acts only with no turn change pending, fewer than 4 picks made and
				// no card in flight. AiCalcValue gets the number of cards still needed (5 -
				// curCardCnt, so 2 with three held) and is tried up to four times until it sets
				// cardCalSelect, a board slot.
				if (GetNextPlayerTick() >= 0 && GetTurnSelectCardCnt() < 4 && bigCard.mCnt == 0) {
					if (players[1].cardCalSelect < 0) {
						for (int i=0; i<4; i++) {
							players[1].AiCalcValue(5-players[1].curCardCnt);
							if (players[1].cardCalSelect >= 0) {
								break;
							}
						}
					}
					else {
						// After 50 frames of the turn the pick is played as a touch at that slot's
						// position divided by the screen ratio, and PressInput handles it just as
						// a user tap.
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
				// bigCard.Update returns -1, or the index of the last entry that finished; entries
				// 0 through it are handed on: erase effects (8) to the erase pile, cards for user
				// 2 to the board, the rest into that player's hand.
				int cardIndex = bigCard.Update(0);
				if (cardIndex != -1) {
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
				// With both hands at five and nothing flying, scoring starts.
				ChangeGameState(6);
			}		
			break;
		case 6:
			// A rank's tick runs only once that player has been scored (rank 0 or more), which
			// drives the pop-in in DrawResultViewJockbo.
			if (players[0].checkResult.jockbo >= 0) {
				players[0].checkResult.jockboTick++;
			}
			if (players[1].checkResult.jockbo >= 0) {
				players[1].checkResult.jockboTick++;
			}
			
			// Step 0 waits 30 frames and moves the computer's cards from card state 2 to 3; step 1
			// scores the computer at frame 20 and the user at 40, so the two texts appear one
			// after the other; step 2 settles the round after 10 frames.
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
					
					// When neither side's chip gain is above 0 the round is a draw (state 8);
					// otherwise the user wins only with the strictly larger gain.
					if (GetCurChip_Game() <= 0 && GetCurChip_Enemy() <= 0) { //무승부 
						heroResultEff = -100;
						enemyResultEff = -100;
						CharacterManager.ChangeCharFaceControl(players[0].gameCha.cha_kind, 2, 100);
						CharacterManager.ChangeCharFaceControl(players[1].gameCha.cha_kind, 2, 100, false);
						
						Sound.SetEf(60);
						ChangeGameState(8);
					}
					else {
						if (this.GetCurChip_Game() > this.GetCurChip_Enemy()) {
							// The winner's effect is set far above 5 so it keeps running until
							// ResetApplyChipCount cuts it; the user's gain goes to stack side 1
							// and the computer's, below, to side 0.
							heroResultEff = 100000; 
							enemyResultEff = -100;
							GameMain.AddStackChip(this.GetCurChip_Game(), 1);
							CharacterManager.ChangeCharFaceControl(players[0].gameCha.cha_kind, 1, 100);
							
							int jockbo = players[0].checkResult.jockbo;
							// Only a rank of 4 or more adds sound 59; the computer's face change
							// is the same in every branch.
							if (jockbo>=4) {
								CharacterManager.ChangeCharFaceControl(players[1].gameCha.cha_kind, 2, 100, false);
								Sound.SetEf(59);
							}
							else if (jockbo >= 2) {
								CharacterManager.ChangeCharFaceControl(players[1].gameCha.cha_kind, 2, 100, false);
							}
							else {
								CharacterManager.ChangeCharFaceControl(players[1].gameCha.cha_kind, 2, 100, false);
							}
							// Sound 56 for rank 3 or more, else 55; a scene is queued for rank 1
							// and up, indexed by rank - 1.
							Sound.SetEf((jockbo>=3)?56:55);
							luckCnt = 1;
							if (players[0].checkResult.jockbo >= 1) {
								Applet.sceneControl.AddSceneGos(players[0].checkResult.jockbo-1, 0, 0, GetCurWinner());
							}
						}
						else {
							heroResultEff = -100; 
							enemyResultEff = 100000;
							
							GameMain.AddStackChip(this.GetCurChip_Enemy(), 0);
							CharacterManager.ChangeCharFaceControl(players[0].gameCha.cha_kind, 2, 100);
							CharacterManager.ChangeCharFaceControl(players[1].gameCha.cha_kind, 1, 100, false);
							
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
			// runState turns 0 at frame 6 of the enter animation, so the win is counted when
			// runState_tick reaches 10; every ninth count (8, 17, 26 and so on) shows a
			// full-screen ad.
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
			// Clean-up step 0: from frame 11, every fifth frame (first at 14) throws one card of
			// class 0 or 1 to the erase pile, the computer's before the user's, one card per pass.
			if (step == 0) {
				if (tick > 10) {
					if (tick%5 == 4) {
						int i=0; 
						boolean flag = false; 
						for (i=0; i<5; i++) {//적 
							if (players[1].card[i] != null) {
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
						
						// Step 1 begins once neither hand has such a card left and nothing is
						// flying.
						if (flag == false && bigCard.mCnt == 0) {
							step++;
							tick = 0; 
						}
					}

					// Finished erase animations go onto the erase pile.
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
				// Step 1: at frame 10 slots 3 and 4 of each hand move into slots 0 and 1 and every
				// card's class resets to 0; after frame 20 the next round starts in state 3.
				if (tick == 10) {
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
		// Pays the ante and starts dealing (state 4). A side with money at 0 or below ends the
		// stage instead, the computer checked first (20, then 21). Each side stakes the bet, or
		// both stake the smaller balance when either is short: with a bet of 1000, the user at 600
		// and the computer at 5000, each stakes 600. runCount counts antes paid.
		long myMoney = players[0].gameData.GetMoney();
		long enMoney = players[1].gameData.GetMoney();
		long chip = GetBatCnt();

		if (enMoney <= 0) {
			ChangeGameState(20);
			return false;
		}
		if (myMoney <= 0) {
			ChangeGameState(21);
			return false;
		}		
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
		// Input in state 5, ignored for the first 5 frames of the state. An open item popup or pay
		// board takes every key first, then the shared buttons through GameMain.InputBaseBtn, then
		// the board pick and the other buttons. It always returns -1.
		if (runState_tick<5) {
			return -1;
		}

		if (itemPopup_tick > 0) {
			if (Applet.KeyPressCheck(0)) {
				if (TouchScreen.paramStore >= 0 && TouchScreen.paramStore<5) {
					Applet.ChangeMoveTick(-5, 0, TouchScreen.paramStore);
					// An item with stock: the first tap selects it and shows its description, a
					// second tap on the same item uses it and closes the popup. An item with none
					// opens the shop screen instead.
					if (Applet.itemBox.GetItemContents(TouchScreen.paramStore)>0) {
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
				// Any key other than an item button, such as the full-screen close area, closes
				// the popup over 10 frames.
				Applet.ChangeMoveTick(-5, 1);
				itemPopup_tick = -10;
				Applet.TouchSetting(0, 0);
			}
		}
		else if (payBoard_tick > 0) {
			if (Applet.KeyPressCheck(20)) {
				Applet.ChangeMoveTick(-5, 20);
				this.payBoard_expend = (this.payBoard_expend+1)%2;
			
			}
			else if (Applet.KeyPressCheck(2)){
				Applet.ChangeMoveTick(-5, 2);
				// Closing a half-open board reverses from where it is: tapped at 6 it becomes -6
				// and is shut 6 frames later.
				payBoard_tick = (payBoard_tick<15)?-payBoard_tick:-15;
			}	
		}	
		else if (GameMain.InputBaseBtn()) {
			
		}
		else if (Applet.KeyPressCheck(16)) {
			if (this.GetNextPlayerTick()<0) { //턴 선택중 아니면  
				return -1;
			}
			
			// A pick is refused while a card is still flying.
			if (bigCard.mCnt > 0) {
				return -1;
			}
				
			// Up to 4 picks a round. The picked card flies from its slot to the current player's
			// hand (target 1), and the slot is emptied at once.
			if (GetTurnSelectCardCnt()<4) {
				if (TouchScreen.paramStore >= 0 && TouchScreen.paramStore<12) {
					if (backCard[TouchScreen.paramStore].card != 100) {
						SetBigCard(backCard[TouchScreen.paramStore].card, TouchScreen.paramStore, GetCurPlayer(), 1, 0);				
						backCard[TouchScreen.paramStore].init();
						
						// The continue item keeps the user's turn while they hold fewer than 4
						// cards; otherwise the turn passes to the other player if they have room,
						// or stays with this one, so if the computer picks while the user already
						// has five, the computer picks again.
						if (this.GetItemContinueSelect() == 1 && GetCurPlayer() == 0 && players[0].GetCardCnt() < 4) {
							ChangeNextPlayer(0);
						}
						else {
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
						// Tapping an empty slot only plays an error sound.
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
			// The item button toggles the popup; closing while it is still opening reverses from
			// its current tick.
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
			// Tapping the user's portrait opens screen 23; the computer's plays its reaction.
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

	
	
	




	// (대상, 장수) 쌍: 0/1 = 플레이어, 2 = 바닥
    
    public int PressInput_Result()
    {
		// Input for the result screens: the same item popup, pay board, hand and portrait handling
		// as PressInput, no board picks, plus the bet buttons (id 7). Always returns -1.
		if (runState_tick < 5)
			return -1;
		if (itemPopup_tick > 0)
		{
			if (Applet.KeyPressCheck(0))
			{
				if (TouchScreen.paramStore >= 0 && TouchScreen.paramStore < 5)
				{
					Applet.ChangeMoveTick(-5, 0, TouchScreen.paramStore);
					if (Applet.itemBox.GetItemContents(TouchScreen.paramStore) > 0)
					{
						if (itemCheckIndex == TouchScreen.paramStore)
						{
							if (Applet.itemBox.ClickBtnItem(TouchScreen.paramStore)) {
								itemPopup_tick = -15;
								Applet.TouchSetting(0, 0);
							}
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
					payBoard_expend = (payBoard_expend + 1) % 2;
				}
				else if (Applet.KeyPressCheck(2))
				{
					Applet.ChangeMoveTick(-5, 2);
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
						// Raising the bet needs a next entry in pokerBattingCnt and
						// CheckPokerBatIndexEnable to allow it; otherwise an error line shows the
						// amounts from PokerHasMoneyByIndex and pokerBattingCnt for that next
						// index.
						if (GetBatIndex() < CharacterManager.pokerBattingCnt.length - 1)
						{
							Applet.ChangeMoveTick(-5, 7, TouchScreen.paramStore);
							if (CharacterManager.CheckPokerBatIndexEnable(GetBatIndex() + 1))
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
						// Lowering works down to index 0; both directions save through
						// ApplyBettingUp.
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
		// CheckJockboWinner answers 1 for the user and 2 for the computer, so one is subtracted;
		// anything below 1 means no winner, nothing is paid and curWinner keeps the -1 set by
		// StageInit.
		player_index--;

		if (player_index < 0)
			return ;
		
		// Ranks outside 0..9 are not paid, since they index the 10-entry multiplier tables.
		if (players[player_index].checkResult.jockbo < 0 || players[player_index].checkResult.jockbo >= 10)
			return ;
		int i = 0;
		int jockbo = players[player_index].checkResult.jockbo;

		SetCurWinner(player_index);
		// The cards that make the winning rank get effect 4.
		for (i = 0; i < players[player_index].checkResult.jocboCardCnt; i++)
			players[player_index].card[players[player_index].checkResult.jocboCardIndexs[i]].ChangeEff(4);
		

		if (player_index == 0)
		{
			// The mission pays only when the user wins with exactly the mission's rank;
			// mission_run_tick is set to 1 here as well.
			if (jockbo == GetMissionKind())
			{
				CharacterManager.defaultHeroData.AddMissionTotal(1);
				SetMissionMulty(missionJocboMulty[jockbo]);
				evteff.AddEvent(player_index, 2, 1, missionJocboMulty[jockbo], 0);

				mission_run_tick = 1;
				Applet.sceneControl.AddSceneGos(9, 0, 0, player_index);
			}
			
			// Ranks 4 to 6 queue event 3 and ranks 7 to 9 event 4.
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

			// User payout = bet × rank multiplier × mission × item × hero skill. With a bet of
			// 1000, a table value of 5, mission 2, item 1 and hero 3 that is 30000; the same
			// product without the bet feeds the animal and coin effects.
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
			// The computer's payout uses only the bet, the rank multiplier and the mission
			// multiplier; the board shows it as a negative amount.
			lWin = lBat * GameData.cardJocboMulty[jockbo] * mis;
			GameMain.AddChip_Enemy(lWin);
			CharacterManager.defaultHeroData.Set(0, jockbo, 0, lWin);
			GameMain.SetBoardEffectMoney(-lWin);
		}
	}
	
	public void UpdateSelctFirst()
	{
		// First-pick popup logic. Step 0 waits for InputKey; at frame 15 of step 1 the pick is
		// judged: choosing the card with the larger value records the computer as winner and the
		// user as current player, so StageInit's rule that the non-winner starts gives the user
		// the first turn. Step 1 ends after 80 frames and step 2 leaves for state 1 after 10 more.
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

	public void InitStartCard()
	{
		// Points the opening deal at the first pair and zeroes the per-target slot counts.
		g_startIndex = 0;
		g_startGiveCnt = 0;
		g_StartCnt = 0;
		g_startFlg = START_CARD_ORDER[0];
		g_startCardCnt = START_CARD_ORDER[1];
		g_startCardFlgCnt[0] = g_startCardFlgCnt[1] = g_startCardFlgCnt[2] = 0;
	}
	
	public void UpdateStartCard()
	{
		// One card every 5 frames while the current pair still has cards, so the first pair's 4
		// board cards leave at frames 0, 5, 10 and 15; each card's slot is the number already
		// dealt to that target. Single cards dealt to a player pass 1 as the last argument.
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
		// Landed cards go to the board for user 2, otherwise into that player's hand.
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
		
		// When the pair is dealt and nothing flies: after 18 cards the ante is paid, which also
		// changes the state; otherwise the next pair is loaded.
		if (g_startGiveCnt >= g_startCardCnt && bigCard.mCnt <= 0)
		{
			cardSendMoveState = 0;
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
		// Dealing in state 4 takes one action every 10th frame, in this priority: start the
		// erase-to-deck animation when the deck is used up, fill an empty board slot, bring the
		// computer to three cards, then the user, and enter state 5 when nothing is left to do.
		if ((tick % 10) == 9)
		{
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
				
				// Counts include cards already flying to that hand; the third card, dealt with two
				// held, passes 1 as the last argument.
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
						// Both hands at three and no board slot to fill: play starts once nothing
						// is flying.
						if (bigCard.mCnt == 0)
						{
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
					// Finished cards go to the board when mStartFlg is 2, otherwise into that
					// player's hand.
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
		// Queues one flying card; with 5 already queued the request is dropped. target_flg picks
		// the path: 1 board slot to hand, 2 deck to hand, 4 deck to board slot, 8 hand to erase
		// pile, 0x10 opening deal. Deck starts are raised by (60 - curCardOrder) / 2, so 20 px
		// when curCardOrder is 20. A hand's next slot is its card count capped at 5.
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
					int slot = players[1].GetCardCnt();
					slot = (slot > 5) ? 5 : slot;
					ex = players[1].cardPos[slot].x;
					ey = players[1].cardPos[slot].y;
				}
				else
				{
					int slot = players[0].GetCardCnt();
					slot = (slot > 5) ? 5 : slot;
					ex = players[0].cardPos[slot].x;
					ey = players[0].cardPos[slot].y;
				}
			}
			
			// With a negative placeIndex the path stays at (0, 0).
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
				int slot = players[1].GetCardCnt();
				slot = (slot > 5) ? 5 : slot;
				ex = players[1].cardPos[slot].x;
				ey = players[1].cardPos[slot].y;
			}
			else
			{
				int slot = players[0].GetCardCnt();
				slot = (slot > 5) ? 5 : slot;
				ex = players[0].cardPos[slot].x;
				ey = players[0].cardPos[slot].y;
			}

			// bomb 0 and 1 pass different display arguments to bigCard.SetCard: the card itself
			// with level 4, or index 53 with 1, 2, 1.
			if (bomb == 0)
			{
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
			// The start point is the card's current slot in the hand, found by GetCardOrder, so
			// the caller must not clear the slot first; a card not found in slots 0..4 queues
			// nothing.
			if (startFlg == 1)
			{
				int index = players[1].GetCardOrder(card_index);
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
			int level = (60 - pockerManager.curCardOrder) / 2;
			sx = stackCardX;
			sy = stackCardY - level;

			// In the opening deal a placeIndex of 0..4 fixes the hand slot; other values fall back
			// to the card count.
			if (startFlg == 2)
			{
				ex = backCard[placeIndex].pos.x;
				ey = backCard[placeIndex].pos.y;
			}
			else if (startFlg == 1)
			{
				int slot;
				if (placeIndex >= 0 && placeIndex < 5)
					slot = placeIndex;
				else
					slot = players[1].GetCardCnt();
				
				slot = (slot > 5) ? 5 : slot;
				ex = players[1].cardPos[slot].x;
				ey = players[1].cardPos[slot].y;
			}
			else
			{
				int slot;
				if (placeIndex >= 0 && placeIndex < 5)
					slot = placeIndex;
				else
					slot = players[0].GetCardCnt();
				slot = (slot > 5) ? 5 : slot;
				ex = players[0].cardPos[slot].x;
				ey = players[0].cardPos[slot].y;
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
		// Places a finished card on the board; the flag set first is cleared on the next
		// PlayControl frame. A card with no board slot (-1) is not placed; when its slot is taken
		// the first empty slot is used, and with none free the card is not placed.
		cardSendMoveState = 1;
		cardSendMoveState_tick = 0;
		
		if (bigPart.mBackLay_index == -1)
			return ;
		
		PockCard bCard = backCard[bigPart.mBackLay_index];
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
					// Outside the opening deal the landing plays an effect and sound at the
					// intended slot, even when the card went to another one.
					if (gameState != 2)
					{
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
		
	
	
	
	
			
	

	


	public int Update_CardSendMove() {
		// Finishes the send-move at once and returns 1.
		cardSendMoveState = 2;
		
		return 1;
	}	
				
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
		// Draws the table interface: the bet under the deck, the item multiplier above it, the
		// turn arrow in states 4 and 5, both portraits, the open hero skills, both money totals
		// and the buttons whose touch areas TouchSetting sets.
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

		// Portraits shake by runState_tick while the result screen stays and while clean-up is
		// being left.
		int hero_shakeY = 0;
		if((gameState==7 && runState!=2) || (gameState==9 && runState==2)) {
			hero_shakeY = runState_tick;
		}			
		
		Applet.DrawPictureShrink(cX-290, QY[3]+75, 0, CharacterManager.charControlHero.charX + CharacterManager.charControlHero.offsetX + CharacterManager.charControlHero.shake_x, CharacterManager.charControlHero.charY + CharacterManager.charControlHero.offsetY + CharacterManager.charControlHero.shake_y, GetCurWinner()==0?0:1, hero_shakeY);
		Applet.DrawPictureShrink(cX+290, QY[2]-80, CharacterManager.curEnemyIndex, CharacterManager.charControlEne.charX + CharacterManager.charControlEne.offsetX + CharacterManager.charControlEne.shake_x, CharacterManager.charControlEne.charY + CharacterManager.charControlEne.offsetY + CharacterManager.charControlEne.shake_y, GetCurWinner()==1? 0:1, hero_shakeY);		

		Applet.DrawImageScaleByMoveTick(imgBtnHeroChange, cX-225, QY[3]+10, 0, 0,0,1,1,0, null, 4,0,0,50,0);			
		
		// Heroes 1 to 5 with GetHeroOpenCheck above 0 are listed 36 px apart from cX - 340 and
		// QY[3] + 170; the active skill is drawn in frame 0 and the others in frame 1.
		if(CharacterManager.defaultHeroData.GetHeroOpenCntAll()>0) {
			int index=0;
			int skillKind = GetHeroSkillKind();
			int y_gap = 36;
			int _calc = QY[3]+170;
			int _cX = cX-340;
			for (int h = 1; h < 6; h++) {
				if(CharacterManager.defaultHeroData.GetHeroOpenCheck(h)<=0) continue;
								
				if(skillKind!=h) {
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
		
		// The money numbers shift with each player's coin_change_tick, the user's to the right and
		// the computer's to the left.
		int move_tick = 0;		
		move_tick = players[0].gameData.coin_change_tick;
		Applet.DrawNumberSplitUnit(cX-150+move_tick, Graph.lcd_h-20, players[0].gameData.GetMoney(), 0, 1, -1, Applet.imgNumber_Lv_Yellow, 14, 17, null);				

		move_tick = players[1].gameData.coin_change_tick;		
		Applet.DrawNumberSplitUnit(cX+170-move_tick, QY[1]+20, players[1].gameData.GetMoney(), 2, 1, -1, Applet.imgNumber_Lv_Yellow, 14, 17, null);
		
		Applet.DrawImageScaleByMoveTick(imgBtnItem, 65, cY-765, 0,0,0,1,1,0, null, 1, 0,0,50,0);
		Applet.DrawImageScaleByMoveTick(imgBtnPayout, 65, cY-710, 0, 0,0,1,1,0, null, 2, 0,0,50,0);
		
		// Bet arrows show only where a step exists: up below the top index, down above 0.
		if(gameState==7 || gameState==8) {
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
		// Draws the pay board 680 px above cY, sliding in from the left over 15 frames while
		// opening and out while closing. The compact board lists the ten rank multipliers;
		// payBoard_expend 1 adds today's and all-time rank counts.
		cY-=680;
		int cX_off = 10;
		int _x, _y;		
		
		if(payBoard_tick>0 && payBoard_tick<15) {
			_x = Applet.PopupMoveTick(75, 15, payBoard_tick, 1);
			cX_off-=_x;
		}
		else if(payBoard_tick<0) {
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
		// Ranks run from 9 down to 0 in two columns, odd ranks left and even right, moving down 19
		// px after each even rank, so the rows read 9|8, 7|6 down to 1|0.
		for (int j = 9; j >= 0; j--) {		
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
		// Draws the mission rank and its multiplier at the right edge; nothing for a kind outside
		// 0..9.
		int mX = Graph.lcd_w-70;
		int mY = QY[2]+22;
		
		int kind = GetMissionKind();
		
		if(kind<0 || kind>=10) return;
			
		Applet.gPixelOp.kind = 0;
		// When the mission multiplier is above 1 the frame pulses: alpha 30 + |15 - tick % 30| × 5
		// swings between 30 and 105, green when the user won, red otherwise.
		if(GetMissionMulty()>1) {
			PixelOp.set(Applet.gPixelOp, 4, 30+cons.ABS(15-Applet.tick%30)*5, GetCurWinner()==0?0xff00ff00:0xffff0000);
		}
		Graph.DrawImage(imgMissionFrame, Graph.lcd_w+10, mY, 0,0,0,2,1,0,Applet.gPixelOp);
		
		if(mission_tick>=10) {			
			Graph.DrawImage(imgJocboNameMission, mX, mY, kind, 0,0,2,1,0,null);			
			Graph.DrawImage(imgNumMissionSm, mX+15, mY, 10, 0,0,0, 1, 0, null);
			Graph.DrawNum(imgNumMissionSm, mX+30, mY, 0, missionJocboMulty[kind], 0,1,0,false);
		}
		else {
			// For the first 10 frames after a change the old name slides down and the new one in
			// from above, 3 px per frame, clipped to the frame, under a white wash that fades from
			// 150 by 15 per frame.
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
		// Draws the filled board slots, the deck and the erase pile. Card images come from
		// Applet.imgPokerCard in a grid of 13 columns of 106 × 155, so card 15 is at (212, 155);
		// the piles use the cell at (106, 620).
		int _sx = stackCardX;
		int _sy = stackCardY+77;
		
		for (int j = 0; j < 12; j++) {			
			if(backCard[j].card == 100) continue;
			
			DrawBackCard(backCard[j].pos.x, backCard[j].pos.y, backCard[j].card, 0,0,0,0,0);
			if(GetItemContinueSelect()==1 && players[0].GetCardCnt()<5) {
				Graph.DrawImage(Applet.imgPokerCardLight, backCard[j].pos.x-2, backCard[j].pos.y-1, 0,0,0,1,1,0,null);
			}
		}
		
		if(pockerManager.curCardOrder < pockerManager.cardStackCnt) {
			// The deck's height is drawn as (cardStackCnt + 2 - curCardOrder) / 2 lines, one px
			// apart and darker each; with 20 left that is 11 lines, and the top image sits above
			// the last one.
			int st_cnt = (pockerManager.cardStackCnt+2-pockerManager.curCardOrder)/2;
			int i;
			for (i = 0; i < st_cnt; i++) {
				int _shade = 30-i*1;
				if(_shade<0) _shade = 0;
				Graph.SetColor3(_shade, _shade, _shade);
				Graph.DrawLine(_sx-53+1, _sy-i-9, _sx+53-4, _sy-i-9);
			}				
			Graph.DrawImagePart(Applet.imgPokerCard, _sx, _sy-i,106,155, 106,620, 0,0,0,1,2,0,null);
			
			// While stackCardView runs, the next card in cardStack is drawn dimmed on top of the
			// deck.
			if(GetStackCardView()>0) {
				byte _card = pockerManager.cardStack[pockerManager.curCardOrder];
				PixelOp.set(Applet.gPixelOp, 1, 120, 0xff000000);
				Graph.DrawImagePart(Applet.imgPokerCard, _sx, _sy-i, 106,155, (_card%13)*106,(_card/13)*155, 0,0,0,1,2,0,Applet.gPixelOp);				
			}
		}
		
		// The erase pile is drawn only when it holds cards.
		if(pockerManager.eraseCardStatckCnt<=0) return;
		int st_cnt=0;

		_sx = eraseCardX;
		_sy = eraseCardY+77;
		
		// Between frames 21 and 39 of the erase-to-deck animation the pile moves toward the deck
		// by (stackCardX - eraseCardX) / (40 - tick): with the 123 px gap, 6 px at 21 and the full
		// 123 at 39.
		if(eraseToStackCard_tick>20 && eraseToStackCard_tick<40) {
			int gap = (stackCardX-eraseCardX)/(40-eraseToStackCard_tick);
			_sx += gap;
		}
		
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
		// Draws the five item buttons of the popup. _py is 10 minus the popup tick's size capped
		// at 10, so it falls to 0 while opening and rises again while closing.
		int m_tick = Applet.move_tick;
		int baseY = Graph.lcd_h-845;
		int _py = 10;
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
			// The pressed button moves by 2 × move_tick and the selected one rises 10 px.
			int calc = m_tick<0 && Applet.moveValue==0 && Applet.moveParam==j ? (2*m_tick) : 0;
			if(j==itemCheckIndex) {
				calc -=10;
			}
			// x = 65 + j × (92 - 10 × _py) - 2 × _py: at _py 0 the buttons stand at 65, 157, 249,
			// 341 and 433, at _py 9 they gather at 47, 49, 51, 53 and 55 near the item button.
			int cx = 65 + (92*j)-(_py*10)-((j-1)*_py*10) - (2*_py);
			
			Applet.gPixelOp.kind = 0;
			// Items whose bit is set in useSkillCheck are drawn with pixel operation 6.
			if(cons.BIT_CHECK(Applet.itemBox.useSkillCheck, j)!=0) {
				PixelOp.set(Applet.gPixelOp, 6, Graph.ALPHA_MAX, 0xff000000);					
			}
			
			Graph.DrawImage(Applet.imgItemSelect, cx, baseY+calc, 0, j==itemCheckIndex ? 1 : 0, 0, 1,1,0,Applet.gPixelOp);
			Graph.DrawImage(Applet.imgItemSkill, cx, baseY+calc, 0,j,0,1,1,0,null);
			Graph.DrawImage(Applet.imgItemCheckCircle, cx+28, baseY-48+calc,0,0,0,1,1,0,null);
			Applet.DrawItemCheckNum(cx+28, baseY-48+calc, Applet.itemBox.GetItemContents(j));			
		}
	}
	



	public void DrawBackCard(int x, int y, int cardIndex, int shineType, int tick, int deg_rotate, int shinedAlpha, long shineColor)
	{
		// Draws one card from the sprite grid with an optional effect chosen by shineType, rotated
		// by deg_rotate and zoomed to len percent.
		int imgRotAdd = 0;
		int len = 100;
		Applet.gPixelOp.kind = 0;
		// shineType selects the effect: tint, flash, zoom out, zoom in or wobble
		switch(shineType){
			case 1:PixelOp.set(Applet.gPixelOp, 3, 64, -16777216L);break;
			case 2:PixelOp.set(Applet.gPixelOp, 4, shinedAlpha, shineColor);break;
			case 3:
				   // Flash: alpha rises 25 per tick to 225 at tick 9, then falls back, reaching 0
				   // at tick 20.
				   if(tick < 10){
					   PixelOp.set(Applet.gPixelOp, 4, tick * 25, -1);
				   }else{
				       PixelOp.set(Applet.gPixelOp, 4, (20 - tick) * 25, -1);
				   }
				   break;
			// Shrink to 84 % at tick 4, then grow from 80 % at tick 5 back to 100 % from tick 10;
			// case 5 mirrors this upward.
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
				// Wobble: |6 - tick % 12| - 3 swings from 3 to -3 and back over 12 ticks, times 4
				// degrees, so ±12°.
				deg_rotate = (deg_rotate + ((cons.ABS(6 - tick % 12)) - 3) * 4) % 360;
				break;
		}
		Graph.DrawImageRotateZoomPart(Applet.imgPokerCard, x, y, 106, 155,
									(cardIndex % 13) * 106, (cardIndex / 13) * 155, 0, 0, 0, len, len, 1,
									1, deg_rotate, imgRotAdd, 0, Applet.gPixelOp);
	}
	
	public void DrawResultViewJockbo(int x1, int y1, int x2, int y2, boolean bLeft)
	{
		// Draws both hands' rank texts, animated in states 6 and 7 and plain in state 8. Rank 0
		// pairs the card name with the high image, rank 1 the pair name with the rank text, higher
		// ranks a single text; the two-part ones are centred on the sum of both widths plus 15 px.
		int len = 100, width = 0;
		if(gameState == 6 || gameState == 7){
			int h2 = 100;
			if(players[0].checkResult.jockboTick > 0){
			// A new text pops in over its first 4 ticks, wide and flat at first: tick 1 gives 180
			// % width and 20 % height, tick 4 gives 120 % and 80 %, under a white wash fading from
			// 120.
			if(players[0].checkResult.jockboTick < 5){
				  			len = 100 + ((5 - players[0].checkResult.jockboTick)) * 20;
							h2  = 100 -  (5 - players[0].checkResult.jockboTick) * 20;
							PixelOp.set(Applet.gPixelOp, 4, (5 - players[0].checkResult.jockboTick) * 30, -1);
			}else{
						// Afterwards it pulses white (alpha 2 × |30 - tick % 60|, 0 to 60), or on
						// the result screen after a computer win gets pixel operation 6; while
						// leaving it fades by 50 per tick.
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
			// The result banner slides in from x -105 over 5 ticks and out 20 px per tick; a user
			// win with a rank below 4 also bounces the text during the first 10 ticks, widest (+40
			// %) at tick 5.
			if(gameState == 7){
			  int bannerX = -5;
			  if(runState == 2)
				  bannerX = -5-tick*20;
			  else if(runState == 1)
			      bannerX = -5-(5-tick)*20;
			  if(GetCurWinner() == 0){
				  if(runState != 2){
					if (tick < 10 && players[0].checkResult.jockbo < 4){
						len += 8 * (5 - cons.ABS(5 - tick));
						h2 += 16 * (5 - cons.ABS(5 - tick));
						y1 -= (5 - cons.ABS(5 - tick)) * 3;
					}
				  }
				  Graph.DrawImage(imgTxtResult, bannerX, QY[8], 0, 0, 0, 0, 1, 0,null);
			  }
			  else
			  	  Graph.DrawImage(imgTxtResult, bannerX, QY[8], 0, 1, 0, 0, 1, 0,null);
			}
			if(players[0].checkResult.jockbo == 0){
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

			len = 100;
			h2  = 100;
			if(players[1].checkResult.jockboTick > 0){
			PixelOp.set(Applet.gPixelOp_2, 1, 0, -16777216L);
			int h = 0;
			if(players[1].checkResult.jockboTick < 5){
	  			len = 100 + ((5 - players[1].checkResult.jockboTick)) * 20;
				h2  = 100 -  (5 - players[1].checkResult.jockboTick) * 20;
				PixelOp.set(Applet.gPixelOp, 4, (5 - players[1].checkResult.jockboTick) * 30, -1);
				if(bLeft){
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
			// bLeft adds a dark bar behind the computer's text; PaintGame passes false.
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
			// The draw banner uses frame 2, and the texts are drawn at normal size.
			Applet.gPixelOp.kind = 0;
			int bannerX = -5;
			if(runState == 1)
				bannerX = -5-(5-tick)*20;
			else if(runState == 2){
				bannerX = -5-tick*20;
				PixelOp.set(Applet.gPixelOp, 1, (5 - tick) * 50, -16777216L);
			}
			Graph.DrawImage(imgTxtResult, bannerX, QY[8], 0, 2, 0, 0, 1, 0,null);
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
		// Lists the completed day quests with their rewards in a popup that slides in over 15
		// frames and out while leaving. A single success starts 270 px above the base, otherwise
		// 330, and each entry takes 130 px.
		int y, y2;
		y2 = 65;
		y = Graph.lcd_ch - 150 + 330;
		int x = Graph.lcd_cw;
		if(runState == 2){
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
		y -= numOfSuccess == 1 ? 270 : 330;
		for(int i = 0; i < 3; i++){
			if(Applet.dayQuest.quest[i].GetSuccess() == 1){
				byte kind = Applet.dayQuest.quest[i].GetKind();
				byte level = Applet.dayQuest.quest[i].GetLevel();
				// quests whose kind or level lies outside the reward table are skipped
				if(kind >= 0 && kind < 8 && level >= 0 && level < 3){
					// Rewards are three values per (level, kind) entry at (level × 8 + kind) × 3:
					// level 1, kind 2 reads entries 30, 31 and 32.
					Applet.DrawCompensationRect(x - 220, y, DayQuest.dayQuest_comp[(level * 8 + kind)*3], DayQuest.dayQuest_comp[(level * 8 + kind)*3 + 1], DayQuest.dayQuest_comp[(level * 8 + kind)*3 + 2], true, null);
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
		// Same layout as the day-quest popup, for the completed step quests of the current level.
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
		// The level is capped at 99 and taken to its row of the 10-row step quest tables, as StepQuest reads them.
		if(level >= 100)level = 99;
		level %= 10;
		y -= numOfSuccess == 1 ? 270 : 330;
		for(int i = 0; i < 3; i++){
			if(Applet.stepQuest.quest[i].GetSuccess() == 1){
				byte kind = StepQuest.stepQuest_kind[level][i];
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





    public void PaintStepQuestAllClear() {
        // The all-clear popup has two pages in the field step: page 0 reads row step - 1 of the
        // quest tables and page 1 row step. The local step holds the quest level and shadows that
        // field, so the page is read as this.step.
        int i;
        int cx = Graph.lcd_cw;
        int cy = Graph.lcd_ch;
        int step = Applet.stepQuest.GetStepLevel();
        if (runState == 2) {
            cx += Applet.PopupMoveTick(75, 15, runState_tick, 2);
        } else if (runState_tick < 15) {
            cx += Applet.PopupMoveTick(75, 15, runState_tick, 1);
        }
        Applet.DrawWoodCommonPopup(cx, cy, 800, 1, 1, 0);
        if (this.step == 0) {
            Applet.DrawTitleBandString(cx, cy - 345, 1, step + LanguageGlobal.STR_INGAME[2]);
            // The quest tables are read at step - 1, so the step is clamped to 1..99 and taken to
            // 1..10, a row index of 0..9 in the 10-row tables.
            if (step >= 100) {
                step = 99;
            } else if (step < 1) {
                step = 1;
            }
            step = (step - 1) % 10 + 1;
            int curY = cy - 160;
            for (i = 0; i < 3; i++) {
                byte missionKind = StepQuest.stepQuest_kind[step - 1][i];
                Graph.DrawImage(Applet.imgLightLineHorz, cx, 56 + curY, 0, 1, 0, 1, 1, 0, null);
                Applet.DrawCompensationRect(cx - 220, curY, StepQuest.stepQuest_comp[step - 1][i * 3], StepQuest.stepQuest_comp[step - 1][(i * 3) + 1], StepQuest.stepQuest_comp[step - 1][(i * 3) + 2], true, null);
                Applet.stepQuest.DrawMissionHorz(step - 1, i, cx + 60, curY - 30, false, 4, false);
                curY += 150;
            }
        } else {
            Applet.DrawTitleBandString(cx, cy - 345, 1, (step + 1) + LanguageGlobal.STR_INGAME[3]);
            // Only the upper bound is clamped here because the row index is step, which stays at
            // or below 99; it is then taken to its row (0..9) of the 10-row tables.
            if (step >= 100) {
                step = 99;
            }
            step %= 10;
            int curY2 = cy - 160;
            for (i = 0; i < 3; i++) {
                byte missionKind2 = StepQuest.stepQuest_kind[step][i];
                Graph.DrawImage(Applet.imgLightLineHorz, cx, 56 + curY2, 0, 1, 0, 1, 1, 0, null);
                Applet.DrawCompensationRect(cx - 220, curY2, StepQuest.stepQuest_comp[step][i * 3], StepQuest.stepQuest_comp[step][(i * 3) + 1], StepQuest.stepQuest_comp[step][(i * 3) + 2], true, null);
                Applet.stepQuest.DrawMissionHorz(i, cx + 60, curY2 - 40, false, 4);
                curY2 += 150;
            }
        }
        Applet.DrawBtnCommString(cx, cy + 340, 0, 3, 16, 0, 0);
    }

    public void PaintStageMissionSuccess() {
        // The reward box appears only for mission steps 1 to 3, using reward index step - 1.
        int cx = Graph.lcd_cw;
        int cy = Graph.lcd_ch + 300;
        int stage = CharacterManager.defaultHeroData.GetCurStageStory();
        byte missionStep = CharacterManager.defaultHeroData.GetStageMissionStep(stage);
        if (runState == 2) {
            cx += Applet.PopupMoveTick(75, 15, runState_tick, 2);
        } else if (tick < 15) {
            cx += Applet.PopupMoveTick(75, 15, runState_tick, 1);
        }
        Applet.DrawWoodCommonPopup(cx, cy, 720, 1, 2, 0);
        Applet.DrawOutlineString(cx, cy - 665, 1, 1, Applet.color_titleBand_txt, Applet.color_titleBand_outline, LanguageGlobal.STR_SRC_QUEST[20] + " " + missionStep + LanguageGlobal.STR_SRC_QUEST[14] + " " + LanguageGlobal.STR_SRC_ETC_2[15] + "!", 2, 5);
        Applet.DrawRoundTextRectHorz(cx, cy - 550, 600, 1, 1, null);
        EventQuest.DrawMissionitemStar(cx, cy - 450, stage, 1);
        if (missionStep > (byte) 0 && missionStep <= (byte) 3) {
            PixelOp.set(Applet.gPixelOp, 1, 120, -16777216);
            int curY = cy - 240;
            Graph.FillRect_Ex(cx + 1, curY, 630, 170, 1, 1, 0, Applet.gPixelOp);
            Graph.DrawImage(Applet.imgLightLineHorz, cx, cy - 325, 0, 1, 0, 1, 1, 0, null);
            Graph.DrawImage(Applet.imgLightLineHorz, cx, cy - 155, 0, 1, 0, 1, 1, 0, null);
            Applet.DrawCompensationRect(cx, curY, EventQuest.GetCompensationKind(stage, missionStep - 1), 0, EventQuest.GetCompensationValue(stage, missionStep - 1), true, null);
            Applet.DrawStampString(cx - 150, curY, LanguageGlobal.STR_SRC_WORD[7]);
        }
        Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, cx, cy - 65, 0, 0, 0, 1, 1, 0, null, 16, 0, 0, 50, 0);
        Applet.DrawOutlineString(cx, cy - 63, 1, 1, -1, -16777216, LanguageGlobal.STR_SRC_WORD[25], 2, 5);
    }

    public void PaintSelectFirst(int cx, int cy) {
        // Draws the first-pick popup: step 0 slides it in with two cards drawn from the (106, 620)
        // cell, step 1 reveals them and shows the result, step 2 fades the whole popup out by (10
        // - tick) × 25.
        int i;
        int b;
        Applet.gPixelOp.kind = 0;
        if (this.step == 0) {
            cx += Applet.PopupMoveTick(75, 15, runState_tick, 1);
        } else if (this.step == 2) {
            PixelOp.set(Applet.gPixelOp, 1, (10 - runState_tick) * 25, -16777216);
        }
        int px = cx - 10;
        int px_2 = cx + 10;
        int cardX = px - 75;
        int cardX_2 = px_2 + 75;
        Applet.DrawCommonPopup(cx, cy - 20, 600, 450, 1, 1, 1, -1, -1, 1, null, null);
        Graph.DrawImage(this.imgTemp_play[0], px, cy + 5, 0, 0, 0, 2, 1, 0, Applet.gPixelOp);
        Graph.DrawImage(this.imgTemp_play[0], px_2, cy + 5, 0, 1, 0, 0, 1, 0, Applet.gPixelOp);
        // The heading depends on whose turn was decided, with a third text while curPlayer is
        // still -1.
        if (GetCurPlayer() == 0) {
            Applet.tempString = LanguageGlobal.STR_INGAME[5];
        } else if (GetCurPlayer() == 1) {
            Applet.tempString = LanguageGlobal.STR_INGAME[6];
        } else {
            Applet.tempString = LanguageGlobal.STR_INGAME[7];
        }

        ClbTextData.BeginOutlineText(-1, -16777216, 1);
        ClbTextData.SetFont(4);
        ClbTextData.DrawString(Applet.tempString, cx, cy - 180, 1, 1, 0, -1, 0);
        ClbTextData.SetFont(3);
        ClbTextData.EndOutlineText();
        if (this.step == 0) {
            Graph.DrawImagePart(Applet.imgPokerCard, cardX, cy, 106, 155, 106, 620, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);
            Graph.DrawImagePart(Applet.imgPokerCard, cardX_2, cy, 106, 155, 106, 620, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);
        } else if (this.step == 1) {
            Graph.SetColor(-48640);
            // The chosen card (14 left, 15 right) gets a 112 × 161 highlight behind it.
            if (this.keyStore == 14) {
                i = cardX;
            } else {
                i = cardX_2;
            }
            Graph.FillRect(i, cy, 112, 161, 1, 1);
            // Flip: width falls from 100 % to 20 % over frames 0..4 showing the covered cell, then
            // the faces grow from 0 % to 80 % over frames 5..9 and stay full after; the result
            // text fades in over frames 10..19.
            if (runState_tick < 5) {
                Graph.DrawImageScalePart(Applet.imgPokerCard, cardX, cy, 106, 155, 106, 620, 0, 0, 0, (runState_tick * -20) + 100, 100, 1, 1, 0, 0, Applet.gPixelOp);
                Graph.DrawImageScalePart(Applet.imgPokerCard, cardX_2, cy, 106, 155, 106, 620, 0, 0, 0, (runState_tick * -20) + 100, 100, 1, 1, 0, 0, Applet.gPixelOp);
            } else if (runState_tick < 10) {
                Graph.DrawImageScalePart(Applet.imgPokerCard, cardX, cy, 106, 155, (this.players[0].choiceCard[0] % 13) * 106, (this.players[0].choiceCard[0] / 13) * 155, 0, 0, 0, (runState_tick - 5) * 20, 100, 1, 1, 0, 0, Applet.gPixelOp);
                Graph.DrawImageScalePart(Applet.imgPokerCard, cardX_2, cy, 106, 155, (this.players[0].choiceCard[1] % 13) * 106, (this.players[0].choiceCard[1] / 13) * 155, 0, 0, 0, (runState_tick - 5) * 20, 100, 1, 1, 0, 0, Applet.gPixelOp);
            } else {
                Graph.DrawImagePart(Applet.imgPokerCard, cardX, cy, 106, 155, (this.players[0].choiceCard[0] % 13) * 106, (this.players[0].choiceCard[0] / 13) * 155, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);
                Graph.DrawImagePart(Applet.imgPokerCard, cardX_2, cy, 106, 155, (this.players[0].choiceCard[1] % 13) * 106, (this.players[0].choiceCard[1] / 13) * 155, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);
            }
            if (runState_tick > 10) {
                Applet.gPixelOp_2.kind = 0;
                b = 1;
                if (runState_tick < 20) {
                    PixelOp.set(Applet.gPixelOp_2, 1, (runState_tick - 10) * 25, -16777216);
                }
                // b = 0 (the result text's WIN) only when the chosen card's index is strictly
                // greater than the other's. Equal indices fall through to b = 1 (LOSE).
                if (this.keyStore == 14 && this.players[0].choiceCard[0] > this.players[0].choiceCard[1]) {
                    b = 0;
                } else if (this.keyStore == 15 && this.players[0].choiceCard[0] < this.players[0].choiceCard[1]) {
                    b = 0;
                }
                Graph.DrawImage(this.imgTxtResult, cx, cy + 130, 0, b, 0, 1, 1, 0, Applet.gPixelOp_2);
            }
        } else {
            Graph.DrawImagePart(Applet.imgPokerCard, cardX, cy, 106, 155, (this.players[0].choiceCard[0] % 13) * 106, (this.players[0].choiceCard[0] / 13) * 155, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);
            Graph.DrawImagePart(Applet.imgPokerCard, cardX_2, cy, 106, 155, (this.players[0].choiceCard[1] % 13) * 106, (this.players[0].choiceCard[1] / 13) * 155, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);
        }
    }

    public void PaintResultPopup(int cx, int cy) {
        // Draws the result popup, sliding in and out over 15 frames. An offer replaces it entirely
        // with its two images, a close button and a buy button. Otherwise it shows the chip amount
        // won or lost, the winner's rank with its multiplier, the optional details, the mission
        // stars and the continue button.
        int x2;
        if (runState != 2) {
            x2 = cx + Applet.PopupMoveTick(50, 15, runState_tick, 1);
        } else {
            x2 = cx + Applet.PopupMoveTick(50, 15, runState_tick, 2);
        }
        int y = cy - 80;
        int extHigh = 0;
        if (this.gameResult_ex == 1) {
            extHigh = 180;
        }
        if (Applet.skillBox.specialBuy >= 0 && Applet.skillBox.specialBuy < 2) {
            int cx2 = Graph.lcd_cw;
            if (this.runState != 2) {
                cx2 += Applet.PopupMoveTick(50, 15, this.runState_tick, 1);
            } else {
                cx2 += Applet.PopupMoveTick(50, 15, this.runState_tick, 2);
            }
            int cy2 = Graph.lcd_ch + 350;
            Graph.DrawImage(this.imgTemp_play[8], cx2 - 20, cy2, 0, 0, 0, 1, 2, 0, null);
            Graph.DrawImage(this.imgTemp_play[9], cx2, cy2 - 175, 0, 0, 0, 1, 2, 0, null);
            Applet.DrawImageScaleByMoveTick(Applet.imgBtnClr_small, cx2 + 300, cy2 - 550, 0, 0, 0, 1, 1, 0, null, 17, 0, 0, 0);
            Applet.DrawImageScaleByMoveTick(this.imgTemp_play[8], cx2, cy2 - 85, 1, 0, 0, 1, 1, 0, null, 10, 0, 0, 0);
            return;
        }
        // extHigh, 180 when expanded, raises the top of the popup and every text in it.
        Applet.DrawCommonPopup(x2 + 30, cy, 540, 140 + extHigh, 1, 2, GetCurWinner() == 0 ? 0 : 1, -1, -1, 240, null, null);
        if (GetCurWinner() == 0) {
            Applet.tempString = String.format(LanguageGlobal.STR_INGAME[8], new Object[]{Applet.ConvertMoneyString(this.moneyManager.GetAllStackExpMoney(), 0)});
        } else {
            Applet.tempString = String.format(LanguageGlobal.STR_INGAME[9], new Object[]{Applet.ConvertMoneyString(this.moneyManager.GetAllStackExpMoney(), 0)});
        }
        ClbTextData.BeginOutlineText(0, -16777216, 1);
        ClbTextData.SetFont(4);
        ClbTextData.DrawString(Applet.tempString, x2 - 190, (y - 5) - extHigh, 0, 1, 0, -1, 0);
        ClbTextData.SetFont(3);
        ClbTextData.EndOutlineText();
        // The rank line reads from the winner's result, the computer's whenever curWinner is not
        // 0.
        CheckResult result = this.players[GetCurWinner() == 0 ? 0 : 1].checkResult;
        if (result.jockbo == 0) {
            Applet.tempString = GameMain.cardNumberName[result.value_2] + " " + GameMain.cardJockboName[0];
        } else if (result.jockbo == 1) {
            Applet.tempString = GameMain.cardPairNumberName[result.value_2] + " " + GameMain.cardJockboName[1];
        } else if (result.jockbo > 1) {
            Applet.tempString = GameMain.cardJockboName[result.jockbo];
        }
        Applet.tempString += " X" + GameData.cardJocboMulty[result.jockbo];
        Applet.DrawOutlineString(x2 - 180, (y + 35) - extHigh, 0, 1, -256, -16777216, Applet.tempString, 1, 4);
        if (this.gameResult_ex == 1) {
            DrawResultSimple(x2 - 180, (y + 80) - extHigh);
        }
        // Language 0 gets a 350 px strip and the contents button 40 px further right; other
        // languages a 310 px strip.
        if (Applet.language == 0) {
            Applet.DrawRoundTextRectHorz(x2 - 60, (y - 81) - extHigh, 350, 0, 1, null);
            EventQuest.DrawMissionStar(x2 - 40, (y - 81) - extHigh, CharacterManager.defaultHeroData.GetCurStageStory(), true);
            Applet.DrawImageScaleByMoveTick(Applet.imgBtnContentsSm, x2 + 220 + 40, (y - 82) - extHigh, 0, 0, 0, 1, 1, 0, null, 15, 0, 0, 50, 0);
        } else {
            Applet.DrawRoundTextRectHorz(x2 - 60, (y - 81) - extHigh, 310, 0, 1, null);
            EventQuest.DrawMissionStar(x2 - 40, (y - 81) - extHigh, CharacterManager.defaultHeroData.GetCurStageStory(), true);
            Applet.DrawImageScaleByMoveTick(Applet.imgBtnContentsSm, x2 + 220, (y - 82) - extHigh, 0, 0, 0, 1, 1, 0, null, 15, 0, 0, 50, 0);
        }
        Applet.DrawImageScaleByMoveTick(this.imgBtnExpandSm, x2 - 150, (y - 49) - extHigh, 0, this.gameResult_ex == 0 ? 0 : 1, 0, 1, 1, 0, null, 14, 0, 0, 50, 0);
        Applet.DrawBtnString((x2 + 180) + 30, cy - 15, Applet.imgBtnComm, null, 4, 0, LanguageGlobal.STR_SRC_WORD[25], 16, 0, 0, 7);
    }

    public void DrawResultSimple(int x, int y) {
        // Writes each multiplier above 1 as a name and xN pair, the item and hero ones only after
        // a user win, then the best result and win count below. With mission 2, item 1 and hero 3
        // after a user win, two pairs are written and the lines below move 30 px down.
        Applet.tempString = "";
        int count = 0;
        // collects the active multipliers: mission, item (winner only), hero skill (winner only)
        for (int i = 0; i < 3; i++) {
            int multy;
            switch (i) {
                case 0:
                    multy = GetMissionMulty();
                    break;
                case 1:
                    if (GetCurWinner() != 0) {
                        continue;
                    }
                    multy = GetItemMulty();
                    break;
                case 2:
                    if (GetCurWinner() != 0) {
                        continue;
                    }
                    multy = GetHeroSkillMulty();
                    break;
                default:
                    multy = 1;
                    break;
            }
            if (multy > 1) {
                Applet.tempString += String.format("%s x%d, ", new Object[]{LanguageGlobal.STR_INGAME[i + 12], Integer.valueOf(multy)});
                count++;
            }
        }
        if (count > 0) {
            Applet.DrawOutlineString(x, y, 0, 1, -1, -16777216, Applet.tempString, 2, 4);
            y += 30;
        }
        y += 30;
        Graph.DrawImage(Applet.imgLightLineHorz, x + 180, y - 30, 0, 1, 0, 1, 1, 0, null);
        Applet.DrawOutlineString(x, y, 0, 1, -9306198, -16777216, LanguageGlobal.STR_INGAME[10] + ":", 1, 4);
        Applet.DrawOutlineString(x + 20, y + 30, 0, 1, -9306198, -16777216, Applet.ConvertMoneyString(CharacterManager.defaultHeroData.GetBigBest()), 1, 4);
        Applet.tempString = LanguageGlobal.STR_INGAME[11] + ":" + CharacterManager.defaultHeroData.m_win;
        Applet.DrawOutlineString(x, y + 65, 0, 1, -7083521, -16777216, Applet.tempString, 1, 4);
    }
	
	//----------------------------------------------------------------------------------------

	// 쌓인 판돈과 이동 중인 판돈/경험치 칩을 그린다.
	public void PaintStackMoney( int x, int y )
	{
		// Draws the pot (stack plus experience money) and every chip pile still moving. The pot
		// shows its amount in state 1; in state 2 it moves 5 px per tick, down when stateParam is
		// 0 and up otherwise, and fades by 25 per tick after tick 20; in state 3 it fades from the
		// start.
		int i;
		long totalMoney = moneyManager.stackMoney.GetTotalMoney() + moneyManager.expMoney.GetTotalMoney();
		if ( totalMoney > 0 )
		{
			Applet.gPixelOp.kind = 0;
			int ofsy = 0;
			if ( moneyManager.stackMoney.state == 2 )
			{
				ofsy = ( ( moneyManager.stackMoney.stateParam == 0 ) ? -moneyManager.stackMoney.tick : moneyManager.stackMoney.tick ) * 5;
				PixelOp.set( Applet.gPixelOp, 1, Graph.ALPHA_MAX - ( ( moneyManager.stackMoney.tick < 20 ) ? 0 :
					( moneyManager.stackMoney.tick - 20 ) * 25 ), 0xFF000000 );
			}
			else if ( moneyManager.stackMoney.state == 3 )
			{
				PixelOp.set( Applet.gPixelOp, 1, Graph.ALPHA_MAX - moneyManager.stackMoney.tick * 25, 0xFF000000 );
			}
			if ( moneyManager.stackMoney.state == 1 )
			{
				Applet.DrawNumberSplitUnit( x, y + 35, totalMoney, 1, 1, -3, Applet.imgNumber_chip_middle, 14, 13, null );
			}
			y -= ofsy;
			DrawStackMoney( totalMoney, x, y, Applet.gPixelOp );
		}
				
		// stackMoveMoney
		int usedstackCnt = moneyManager.GetStackMoveMoneyCnt();
		for ( i = 0; i < usedstackCnt; i++ )
		{
			// Moving piles: state 2 slides toward the pot over 20 ticks while fading in (alpha
			// tick × 10 + 50), state 3 slides away and fades after tick 10, state 4 fades where it
			// stands.
			if ( moneyManager.stackMoveMoney[i].state == 2 )
			{
				int ofsy = ( ( moneyManager.stackMoveMoney[i].stateParam == 0 ) ? moneyManager.stackMoveMoney[i].tick - 20 : 20 - moneyManager.stackMoveMoney[i].tick ) * 5;
				PixelOp.set( Applet.gPixelOp, 1, moneyManager.stackMoveMoney[i].tick * 10 + 50, 0xFF000000 );
				DrawStackMoney( moneyManager.stackMoveMoney[i].GetMoney(), x, y - ofsy, Applet.gPixelOp );
			}
			else if ( moneyManager.stackMoveMoney[i].state == 3 )
			{
				int ofsy = ( ( moneyManager.stackMoveMoney[i].stateParam == 0 ) ? -moneyManager.stackMoveMoney[i].tick - 5 : moneyManager.stackMoveMoney[i].tick + 5 ) * 5;
				PixelOp.set( Applet.gPixelOp, 1, Graph.ALPHA_MAX - ( ( moneyManager.stackMoveMoney[i].tick < 10 ) ? 0 :
					( moneyManager.stackMoveMoney[i].tick - 10 ) * 25 ), 0xFF000000 );
				DrawStackMoney( moneyManager.stackMoveMoney[i].GetMoney(), x, y - ofsy, Applet.gPixelOp );
			}
			else if ( moneyManager.stackMoveMoney[i].state == 4 )
			{
				PixelOp.set( Applet.gPixelOp, 1, Graph.ALPHA_MAX - moneyManager.stackMoveMoney[i].tick * 25, 0xFF000000 );
				DrawStackMoney( moneyManager.stackMoveMoney[i].GetMoney(), x, y, Applet.gPixelOp );
			}			
		}

		// expMoney
		usedstackCnt = moneyManager.GetExpMoveMoneyCnt();
		// Experience piles follow the same three states as the stack piles above.
		for ( i = 0; i < usedstackCnt; i++ )
		{
			if ( moneyManager.expMoveMoney[i].state == 2 )
			{
				int ofsy = ( ( moneyManager.expMoveMoney[i].stateParam == 0 ) ? moneyManager.expMoveMoney[i].tick - 20 : 20 - moneyManager.expMoveMoney[i].tick ) * 5;
				PixelOp.set( Applet.gPixelOp, 1, moneyManager.expMoveMoney[i].tick * 10 + 50, 0xFF000000 );
				DrawStackMoney( moneyManager.expMoveMoney[i].GetMoney(), x, y - ofsy, Applet.gPixelOp );
			}
			else if ( moneyManager.expMoveMoney[i].state == 3 )
			{
				int ofsy = ( ( moneyManager.expMoveMoney[i].stateParam == 0 ) ? -moneyManager.expMoveMoney[i].tick - 5 : moneyManager.expMoveMoney[i].tick + 5 ) * 5;
				PixelOp.set( Applet.gPixelOp, 1, Graph.ALPHA_MAX - ( ( moneyManager.expMoveMoney[i].tick < 10 ) ? 0 :
					( moneyManager.expMoveMoney[i].tick - 10 ) * 25 ), 0xFF000000 );
				DrawStackMoney( moneyManager.expMoveMoney[i].GetMoney(), x, y - ofsy, Applet.gPixelOp );
			}
			else if ( moneyManager.expMoveMoney[i].state == 4 )
			{
				PixelOp.set( Applet.gPixelOp, 1, Graph.ALPHA_MAX - moneyManager.expMoveMoney[i].tick * 25, 0xFF000000 );
				DrawStackMoney( moneyManager.expMoveMoney[i].GetMoney(), x, y, Applet.gPixelOp );
			}			
		}
	}

	// 금액을 단위별 칩 더미로 나누어 그린다.
	public void DrawStackMoney( long totalMoney, int x, int y, PixelOp pOp )
	{
		// Draws an amount as columns of chips, largest denomination first; the sign is ignored and
		// 0 draws nothing.
		if ( totalMoney == 0 ) 
			return;
		
		if ( totalMoney < 0 ) totalMoney = -totalMoney;
		
		// unit을 몇개사용하는지 검사한다.
		int i = moneyChipUnit.length - 1;
		int usedUnit = 0;
		long tempMoney = totalMoney;
		// The first pass only counts the denominations used, to centre the columns: 1230 uses
		// 1000, 100 and 10, three columns, so x moves left by (3 - 1) × 70 / 2 = 70.
		for ( ; tempMoney >= moneyChipUnit[0] ; i-- )
		{
			if ( tempMoney >= moneyChipUnit[i] )
			{
				while( tempMoney >= moneyChipUnit[i] )
				{
					tempMoney -= moneyChipUnit[i];
				}
				usedUnit++;
			}
		}
		
		// 여러 Unit을 사용하면 전체가 가운데에 오도록 왼쪽으로 옮긴다.
		if ( usedUnit > 1 )
		{
			x -= ( usedUnit - 1 ) * 70 / 2;
		}

		// 이제 totalMoney가 사용된 Unit의 개수만큼 그려준다.
		i = moneyChipUnit.length - 1;
		int cnty = 0;
		int cntx = 0;
		// The second pass draws each denomination's chips 8 px apart upward in its own column, 70
		// px right of the last. No column step follows the final denomination, so a remainder chip
		// lands on top of that column.
		for ( ; totalMoney >= moneyChipUnit[0] ; i-- )
		{
			if ( totalMoney >= moneyChipUnit[i] )
			{
				cnty = 0;
				while( totalMoney >= moneyChipUnit[i] )
				{
					Graph.DrawImage( Applet.imgChip, x + cntx, y - cnty, 0, i, 0, 1, 1, 0, pOp );
					cnty += 8;
					totalMoney -= moneyChipUnit[i];
				}
				if ( totalMoney >= moneyChipUnit[0] )
					cntx += 70;
			}
		}

		// 가장 작은 단위보다 적은 잔액이 남으면 가장 작은 칩을 하나 더 그린다.
		if ( totalMoney > 0 )
		{
			// A remainder below the smallest unit adds one smallest chip: 1235 ends with a fourth
			// chip on the 10s column, and 7 alone draws a single chip.
			Graph.DrawImage( Applet.imgChip, x + cntx, y - cnty, 0, 0, 0, 1, 1, 0, pOp );
		}	
	}
	
	//-------------------------------------------------------------------------
	@Override
	public void UpdateProcState( ) {}
	public void DrawPicture(int sx, int sy, int dx, int dy, int w, int h, int div, int nFlip, long trans) { }
	/**
	 * GameInterface methods with no work in this class: the raw touch callbacks return true
	 * without acting, CheckButton hands back the id it got, and the mission gauge methods report
	 * 0.
	 */
	@Override
	public int CheckButton(int buttonIndex, int buttonId) { return buttonId; }
	@Override
	public boolean TouchClick(int x, int y) {return true;}
	@Override
	public boolean TouchRelease(int x, int y) {return true;}
	@Override
	public boolean TouchDrag(int x, int y) {return true;}
	
	//------------------------------------
	@Override
	public boolean CheckResultState( ) { 
		return false; 
	}
	
	@Override
	public void SetMissionGageCnt_Game(short rate) {}
	@Override
	public int GetMissionGageMaxCnt_Game() { return 0; }
	@Override
	public int GetMissionGageCnt_Game() { return 0; }
	public boolean AiControl() { return false; }

	@Override
	public void AddMissionGageCnt_Game(int rand) {

	}
	
	@Override
	public void ChangeProcState(int procState) {}
	public void DrawBack(int y, int width) {}
	@Override
	public void DrawEffect() {}
	public void PaintCardGive(int pi, int outIndex)  { }
	@Override
	public void DrawTutorial(int x, int y, int step) {}
	@Override
	public void GameStart() {}
	
	//-----------------------------------------------
	// step
	@Override
	public void SetStepState(int step, int stepState, int stepParam) { }
	@Override
	public int GetStepState() { return 0; }
	
	//----------------------------------------------------------------------------------------
	// 대기 중인 게임 이벤트를 하나씩 꺼내 실행한다.
	public class EventEffect
	{
		/**
		 * One queued request; Set and Copy move its five values, which EventEffect.Update passes
		 * to Applet.gameEvent.Set.
		 */
		public class Event
		{
			public int player,kind,param,param2,param3;
			
			public void Set(int player,int kind,int param,int param2,int param3)
			{
				this.player	= player;
				this.kind	= kind;
				this.param	= param;
				this.param2	= param2;
				this.param3	= param3;
			}
			
			public void Copy(Event p)
			{
				kind	= p.kind;
				player	= p.player;
				param	= p.param;
				param2	= p.param2;
				param3  = p.param3;
			}
			
		}
		
		/**
		 * Fixed queue of EVENT_MAXNUM reused objects; evtCnt is the number pending, with the
		 * oldest at index 0.
		 */
		public Event events[];
		public int EVENT_MAXNUM = 5;
		public int evtCnt;
		
		/**
		 * Allocates the slots on the first call only; later calls just empty the queue.
		 */
		public void Init()
		{
			evtCnt = 0;
			
			if(events == null)
			{
				events = new Event[EVENT_MAXNUM];
				
				for(int i=0;i<EVENT_MAXNUM;i++)
					events[i] = new Event(); 
			}
		}
		
		//실행될 이벤트를 만들어냄 
		public void AddEvent(int player,int kind,int param, int param2, int param3)
		{
			// A sixth pending event is dropped.
			if(evtCnt >= EVENT_MAXNUM)
				return;
			
			events[evtCnt++].Set(player,kind,param, param2, param3);
		}
		
		public void Update()
		{
			// Starts at most one event per frame, and only when Applet.gameEvent has none running;
			// the event leaves the queue as soon as it is handed over.
			if(evtCnt <= 0) return;
			
			// 이펙트는 한개씩만 부른다. 진행 중인 이벤트가 끝날 때까지 기다린다.
			if(Applet.gameEvent.eventCnt > 0) return;
			
			Applet.gameEvent.Set(events[0].player,events[0].kind,events[0].param, events[0].param2, events[0].param3, 0, 0, 0, 0);
			// 한번 불러왔으니 지우고,
			Delete(0);
		}

		public void Delete(int del_index)
		{
			// Shifts later events down by copying their values, so the objects stay in place:
			// deleting index 0 of three moves 1 to 0 and 2 to 1 and leaves two pending.
			if(del_index < 0 || del_index >= evtCnt)
				return;
			
			for(int i=del_index;i<evtCnt-1;i++)
				events[i].Copy(events[i+1]);

			evtCnt--;
		}
	}
}
