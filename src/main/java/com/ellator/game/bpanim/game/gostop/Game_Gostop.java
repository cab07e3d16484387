package com.ellator.game.bpanim.game.gostop;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.cdata.GameInterface;
import com.ellator.game.bpanim.cdata.Sound;
import com.ellator.game.bpanim.cons;
import com.ellator.game.bpanim.data.CharacterManager;
import com.ellator.game.bpanim.game.GameMain;
import com.ellator.game.bpanim.lib.ClbRms;
import com.ellator.game.bpanim.lib.ClbUtil;
import com.ellator.game.bpanim.lib.Graph;
import com.ellator.game.bpanim.lib.myImage;

public class Game_Gostop implements GameInterface {

	static int[] START_CARD_ORDER = { 2, 4, 1, 2, 2, 4, 0, 2, 2, 4, 1, 1, 0, 1 };

	public static short[] BLANKET_RANGE_Y = { 180, 250, 590, 260 };
	public static short[] BLANKET_POS_Y = { -1280, -1100, -850, -260 };
	public static int[] missionJocboMulty = { 1, 1, 2, 2, 2, 2, 2, 3, 3, 3 };
	/**
	 * Each unit is ten times the previous one, from 10 up to 1,000,000.
	 */
	public static int[] moneyChipUnit = { 10, 100, 1000, 10000, 100000, 1000000 };

	public static final int PLAYER_MAXNUM = 2;
	public static final int PLAYER_USER = 0;
	public static final int PLAYER_COM = 1;
	public static final int TURN_MISSION_LOOP_CNT = 1;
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
	static final int DRAWRESULT_MULT_MISSION = 0;
	static final int DRAWRESULT_MULT_ITEM = 1;
	static final int DRAWRESULT_MULT_HERO = 2;
	static final int DRAWRESULT_MULT_MAXNUM = 3;

	public static final int CARD_SEND_MOVE_NONE = 0;
	public static final int CARD_SEND_MOVE_ING = 1;
	public static final int CARD_SEND_MOVE_FINISH = 2;

	public static final int CARD_EFF_NONE = 0;
	public static final int CARD_EFF_DARK = 1;
	public static final int CARD_EFF_LIGHT = 2;
	public static final int CARD_EFF_SHINE = 3;
	public static final int CARD_EFF_SHRINK = 4;
	public static final int CARD_EFF_EXPAND = 5;

	public static final int CARD_EFF_ROTATE = 6;

	public static final int HAS_CARD_GAP_X = 110;

	public static final int PLAY_TEMP_IMG_MAXNUM = 10;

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

	public int batIndex_;
	public long batCnt_; // 베팅금액 !!!
	private long jackpotCnt;
	private int missionKind;

	private int missionMulty;
	private int heroSkillMulty;
	private int heroSkillKind;
	private int curWinner;
	private int curPlayer;
	private int itemMulty;
	private int itemContinueSelect;

	private int itemEraseCardStep;

	private int itemEraseCardTick;

	private int stackCardView;
	private int npcCardView;
	private long curChipGain; // 현재 지폐(달러)
	private long chipCount; // 누적 지폐.
	private long curChipGain_enemy; // 현재 지폐(달러)
	private long chipCount_enemy; // 누적 지폐.

	private int battleBatDelayTick;
	private int nextPlayerIdx;
	private int nextPlayerTick;

	private int turnSelectCardCnt;

	private int gameResult_ex;

	public int gameState;
	public int tick;
	public int runCount;
	public int keyStore;
	public int menuSelect;
	public int menuTap;
	public int playerSelectTick;
	public int runState;
	public int runState_tick;
	public int pushGameState;
	public int mission_run_tick; // 미션 시작 준비시간 틱.
	public int mission_tick; // 미션 inc 틱.
	public short mission_cycle_count; // 미션 사이클 카운터.감소하면서 성공처리.
	public int mission_before_kind; // 미션 이전 kind.
	public int mission_success_tick; // 미션 성공 틱.
	public long stageStackChip;
	public int enemyResultEff;
	public int heroResultEff;
	public int battleChipTick_enemy;
	public int battleChipTick_hero;
	public int chkResultViewIndex_enemy;
	public int chkResultViewTick_enemy;
	public int playCnt;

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

	public int itemPopup_tick;
	public int itemCheckIndex;

	public int stackCardX;
	public int stackCardY;
	public int eraseToStackCard_tick;
	public int cardSendMoveState_tick;
	public int eraseCardX;
	public int eraseCardY;
	public int resultBoard_tick;
	public int resultBoardHero_tick;
	public int heroMoneyBoardTick;

	public int pictureNpcMoveX;// 애니의 이동을 담당.
	public int pictureHeroMoveX;// 애니의 이동을 담당.

	public int payBoard_tick;
	public int payBoard_expend;

	public int straightWin; // 연승제.(스트레이트)
	public int straightLose; // 연패제.(세장내 이김)

	public int g_startIndex;
	public int g_StartCnt;
	public int selectCardStore;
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
	public int EQX, EQY;
	public int[] QY;
	public int[] jocboLineX;
	public int[] jocboLineY;


	public Game_Gostop() {
		playCnt = 0;
		moneyManager = new MoneyManager();
		pockerManager = new PockerManager();
		bigCard = new BIG_CARD();
		tempCard = new PockCard();
		evteff = new EventEffect();
		imgTemp_play = new myImage[PLAY_TEMP_IMG_MAXNUM];
		sceneSound = 0;
		// This holds three counters used during the start-card deal.
		g_startCardFlgCnt = new int[3];
		itemPopup_tick = 0; // 아이템 팝업틱.
		// -1 means no item popup has been checked yet. InitSetting resets it the same way.
		itemCheckIndex = -1; // 체크한 아이템팝업 index
		QY = new int[QY_MAXNUM];
		jocboLineX = new int[2];
		jocboLineY = new int[2];

		// Slots follow PLAYER_USER (0) and PLAYER_COM (1). Each PockerPlayer gets its own index.
		players = new PockerPlayer[PLAYER_MAXNUM];
		for (int i = 0; i < PLAYER_MAXNUM; i++) {
			players[i] = new PockerPlayer(i);
		}

		// The size 12 is repeated in InitSetting's loop. Changing one without the other either
		// leaves cards uninitialised or indexes past the end.
		backCard = new PockCard[12];
		for (int i = 0; i < 12; i++) {
			backCard[i] = new PockCard();
		}


	}

	public void SetBatIndex(int val) {
		// The field keeps only the packed form. GameMain receives the plain value, so both must be
		// changed through this setter to stay in step.
		batIndex_ = ClbUtil.PackValueCipher(Applet.testValue, val);
		GameMain.SetCurGameBatIndex(val);
	}

	public int GetBatIndex() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, batIndex_);
	}

	public void AddBatIndex(int add) {
		// Arithmetic runs on the unpacked value from the getter and is packed again on store.
		// Adding directly to the field would operate on the packed form. The other Add methods
		// follow the same rule.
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

	public void NextCurPlayer() {
		// The value wraps between the two players: 0 becomes 1 and 1 becomes 0. After InitSetting
		// stores -1, the first call gives (-1 + 1) % 2 = 0, the user.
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

	@Override
	public boolean SaveFile(int file_slot, int backupMode, int version) {
		Applet.itemBox.SaveData();
		// The save order must match LoadFile exactly: item box data first, then int, long, long,
		// byte. Adding or reordering a field here without the same change in LoadFile shifts every
		// later read.
		ClbRms.writeInt(batIndex_);
		ClbRms.writeLong(batCnt_);
		ClbRms.writeLong(jackpotCnt);
		ClbRms.writeByte(sceneSound);

		// This always returns true, so a write problem inside ClbRms is not reported through this
		// result.
		return true;
	}

	@Override
	public boolean LoadFile(int file_slot, int backupMode, int version) {
		Applet.itemBox.LoadData();

		// Raw assignment restores the packed form saved by SaveFile. Calling SetBatIndex here
		// would pack it a second time and would also skip nothing in GameMain, which is not
		// updated on load.
		batIndex_ = ClbRms.readInt();

		batCnt_ = ClbRms.readLong();
		jackpotCnt = ClbRms.readLong();
		// The value read back is narrowed to byte to match the writeByte in SaveFile.
		sceneSound = (byte) ClbRms.readByte();

		return true;
	}

	@Override
	public boolean DeleteFile(int file_slot, int backupMode, int version) {
		// file_slot indexes cons.saveFileName directly, so it must be within that array's bounds.
		return ClbRms.Delete(cons.saveFileName[file_slot]);
	}

	@Override
	public boolean Initialize(int file_slot) {
		Applet.itemBox.ItemInitialize();

		SetBatIndex(0);
		// The bet amount is not derived from the index automatically. Index 0 and the bet for
		// index 0 are set together here, and callers changing one must update the other.
		SetBatCnt(CharacterManager.PokerBetMoneyByIndex(0));
		// The jackpot starts at 125 on a fresh save. Only a loaded save restores a different
		// value.
		SetJackpotCnt(125);
		sceneSound = 0;

		return true;
	}

	@Override
	public boolean InitSetting(int file_slot) {
		SetCurChip_Game(0);
    	SetChipCount_Game(0);
    	SetCurChip_Enemy(0);
    	SetChipCount_Enemy(0);

		SetBattleBatDelayTick(0);
		// Multipliers start at 1, not 0. A 0 would zero any product they enter.
		SetMissionMulty(1); // 미션 배율.
		SetHeroSkillMulty(1); // 영웅 스킬 배율.
		// -1 marks "none" for the skill kind, and likewise for winner, player and mission kind
		// below. NextCurPlayer relies on -1 to start at the user.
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
		ChangeGameState(GS_FIRST_SELECT);

		moneyManager.Init();
		evteff.Init();
		pockerManager.initCard();

		for (int i = 0; i < PLAYER_MAXNUM; i++) {
			players[i].initCard();
			players[i].ChangeCardStateAll(0);
		}
		// The hero always takes slot 0 and the enemy slot 1, matching PLAYER_USER and PLAYER_COM.
		players[0].gameCha = CharacterManager.pChar_hero;
		players[0].gameData = CharacterManager.defaultHeroData;
		players[1].gameCha = CharacterManager.pChar_enemy;
		players[1].gameData = CharacterManager.enemyData;
		// Each player links to the other, so both entries of players must exist before this; the
		// constructor creates both.
		players[0].otherPlayer = players[1];
		players[1].otherPlayer = players[0];

		players[0].level = 100;// 주인공레벨.
		// The NPC level is a tenth of m_Level with integer division, capped at 10. For example, 57
		// gives 5, and 130 gives 13, which is clamped to 10. The hero is fixed at 100 and not
		// capped.
		players[1].level = players[1].gameData.m_Level / 10;
		if (players[1].level > 10)
			players[1].level = 10;

		// The two hands mirror each other around the screen centre: the user is 142 left and 110
		// down, and the computer is 142 right and 110 up.
		players[0].SetCardPos(Graph.lcd_cw - 142, 110, QY[QY_USER_CARD], 0);
		players[1].SetCardPos(Graph.lcd_cw + 142, -110, QY[QY_COM_CARD], 0);
		// This uses the same count of 12 as the array built in the constructor. The two literals
		// must change together.
		for (int i = 0; i < 12; i++) {
			backCard[i].init();
		}
		bigCard.init();
		Applet.gameEvent.init();

		InitStartCard();
		ApplyBettingUp();

		// 게임 테이블 BGM이 재생 중이 아닐 때만 새로 재생
		if (Sound.getCurPlayingIndex(16) != 74) {
			Sound.play(74, 0, true, 16);
		}
		// -1 clears any pending special purchase, and its parameter goes back to 0.
		Applet.skillBox.specialBuy = -1;
		Applet.skillBox.specialBuyParam = 0;

		return true;
	}

}
