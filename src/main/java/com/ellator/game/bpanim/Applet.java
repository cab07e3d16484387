package com.ellator.game.bpanim;

import java.util.Arrays;
import java.util.Locale;

import com.ellator.game.bpanim.canvas.Canvas_Game;
import com.ellator.game.bpanim.canvas.Canvas_Menu;
import com.ellator.game.bpanim.canvas.Canvas_Popup;
import com.ellator.game.bpanim.canvas.data.View_Album;
import com.ellator.game.bpanim.canvas.data.View_CompensationBox;
import com.ellator.game.bpanim.canvas.data.View_GamePrepare;
import com.ellator.game.bpanim.canvas.data.View_HeroPage;
import com.ellator.game.bpanim.canvas.data.View_MainMenuManager;
import com.ellator.game.bpanim.canvas.data.View_MessageBox;
import com.ellator.game.bpanim.canvas.data.View_Quest;
import com.ellator.game.bpanim.canvas.data.View_RewardBox;
import com.ellator.game.bpanim.canvas.data.View_StarReward;
import com.ellator.game.bpanim.cdata.GameEvtAction;
import com.ellator.game.bpanim.cdata.GameNet;
import com.ellator.game.bpanim.cdata.GameRank;
import com.ellator.game.bpanim.cdata.GameScript;
import com.ellator.game.bpanim.cdata.Sound;
import com.ellator.game.bpanim.data.AnimalControl;
import com.ellator.game.bpanim.data.AutoPlayManager;
import com.ellator.game.bpanim.data.CharacterManager;
import com.ellator.game.bpanim.data.GameWorks;
import com.ellator.game.bpanim.data.M_Compensation;
import com.ellator.game.bpanim.data.MoveApplyEffectManager;
import com.ellator.game.bpanim.data.PurchaseData;
import com.ellator.game.bpanim.data.UserData;
import com.ellator.game.bpanim.game.GameMain;
import com.ellator.game.bpanim.game.GameSceneManager;
import com.ellator.game.bpanim.game.LanguageGlobal;
import com.ellator.game.bpanim.game.SkillBox;
import com.ellator.game.bpanim.game.gostop.DayQuest;
import com.ellator.game.bpanim.game.gostop.ItemBox;
import com.ellator.game.bpanim.game.gostop.SlotMachineManage;
import com.ellator.game.bpanim.game.gostop.StepQuest;
import com.ellator.game.bpanim.lib.AniContainer;
import com.ellator.game.bpanim.lib.CanvasData;
import com.ellator.game.bpanim.lib.ClbCanvas;
import com.ellator.game.bpanim.lib.ClbLoader;
import com.ellator.game.bpanim.lib.ClbRms;
import com.ellator.game.bpanim.lib.ClbSound;
import com.ellator.game.bpanim.lib.ClbTextData;
import com.ellator.game.bpanim.lib.ClbThreadSystem;
import com.ellator.game.bpanim.lib.Graph;
import com.ellator.game.bpanim.lib.PixelOp;
import com.ellator.game.bpanim.lib.myImage;
import com.ellator.game.bpanim.savegame.SavedGameManager;
import com.ellator.game.bpanim.social.NetManager;

/**
 * The static hub every screen reads: the shared objects and state, the screen stack and its
 * changes, key and touch input, the shared images, the shared draw helpers and the save files.
 * mainActivity sets mainApp, builds one Applet and calls Update/Paint once a frame.
 */
public class Applet
{
	public static mainActivity		mainApp;
	public static float				screen_ratio_x = 1f;
	public static float				screen_ratio_y = 1f;

	/** key of the value cipher; saved records hold packed values, so it never changes */
	public static final int			testValue = 0x3A5C;

	public static int				tick;
	public static int				language;				// 0 plain text (speech/), 1 speech/1/
	public static int				playMode;				// 0 story, 1 replay
	public static int				refreshIndex;			// game speed row of cons.gameSpeedDownRate
	public static int				soundVolume = 4;
	public static int				bgmVolume = 4;
	public static int				voiceVolume = 4;
	public static boolean			bPlaying;
	public static String			tempString = "";
	public static String			infoString = "";
	public static String			largyString = "";
	public static byte[]			gameData = new byte[64];
	/** story progress (CData): bytes at their index, shorts from CDATA2_POS; 5/6 the shop tabs */
	public static byte[]			chiper = new byte[64];
	static final int				CDATA2_POS = 48;
	public static int				color_titleBand_txt = 0xfffff5d0;
	public static int				color_titleBand_outline = 0xff5a2d0a;

	// input
	public static int				keyInput;
	public static int				move_tick;
	public static int				moveValue;
	public static int				moveParam;
	public static int				moveScreen;
	public static int				dayMissionView_tick;
	public static int				lineString_tick;

	public static myImage[]			imgTemp = new myImage[20];
	public static AniContainer[]	aniObjTemp = new AniContainer[4];
	public static PixelOp			gPixelOp = new PixelOp();
	public static PixelOp			gPixelOp_2 = new PixelOp();

	// shared objects
	public static GameSceneManager		sceneControl;
	public static GameEvtAction			gameEvent;
	public static GameNet				gameNet;
	public static GameRank				gameRank;
	public static GameScript			gameScript;
	public static NetManager			netManager;
	public static SavedGameManager		savedGame;
	public static View_MessageBox		messageBox;
	public static GameWorks				works;
	public static DayQuest				dayQuest;
	public static StepQuest				stepQuest;
	public static ItemBox				itemBox;
	public static SlotMachineManage		slotManager;
	public static SkillBox				skillBox;
	public static MoveApplyEffectManager moveApplyEffect;
	public static AutoPlayManager		autoPlayControl;
	public static AnimalControl			animalControl;
	public static PurchaseData			purchaseData;
	public static UserData				userData;
	public static M_Compensation		tempCompensation;
	public static View_MainMenuManager	mainmenuManager;
	public static View_Album			album;
	public static View_Quest			questView;
	public static View_GamePrepare		gamePrepare;
	public static View_HeroPage			heroPage;
	public static View_RewardBox		rewardBox;
	public static View_CompensationBox	compBox;
	public static View_StarReward		starView;

	// shared images and animations
	public static myImage imgArrowHorz, imgBtnBuyChip, imgBtnClr_2, imgBtnClr_small, imgBtnComm, imgBtnContentsSm,
		imgBtnQuestView, imgBtnReward, imgBtnSceneSnd, imgBtnStage, imgChip, imgCircleLight, imgCoinGage, imgCommGage,
		imgCommonInterfaceText, imgEffSpot, imgFinishIcon, imgFlameRedLine, imgHeroSkillIcon, imgHeroSkillNumber,
		imgHillObj, imgHillTop, imgHouseSign, imgIconBookmark, imgIconPlusShop, imgIconRedBall, imgIconShopMiddle,
		imgIconShopSm, imgIconStar, imgItemCheckCircle, imgItemRectFrame, imgItemSelect, imgItemSkill, imgJocboEff,
		imgKeyLockIcon, imgLightLineHorz, imgLockIconSm, imgNumberMoneyBlack, imgNumber_Aura, imgNumber_HasMoney,
		imgNumber_Level, imgNumber_Lv_Yellow, imgNumber_Micro, imgNumber_Money, imgNumber_chip_middle,
		imgNumber_itemPack, imgPokerCard, imgPokerCardLight, imgRewardIcon, imgSceneCoin, imgShopChipFrame,
		imgSpeechBalloon, imgStarIcon, imgStonePopup, imgTitleBand, imgTxtBtnComm, imgWoodCommonListBar,
		img_display_line;
	static myImage imgWoodPopup, imgWoodPopupSmall, imgPopupWarn, imgCommonPopup, imgStamp, imgRoundRect, imgMoveArrow, imgBtnExpandSm, imgHeroFace;
	public static AniContainer aniBigwin, aniMegawin, aniMissionSuceess, aniSkill, aniWinLightEndless;

	// screens
	public static class CanvasStack
	{
		public CanvasData[] data = new CanvasData[16];
		public int topIndex = -1;		// index of the active entry; > 0 means one lies beneath
	}
	public static CanvasStack		canvasStack = new CanvasStack();
	public static int				curScreenId;
	public static int				changeScreen_Id;
	static Canvas_Menu				canvasMenu;
	static Canvas_Popup				canvasPopup;
	static Canvas_Game				canvasGame;
	// a posted change waits for the closing fade: 1 change, 2 push, 3 back; 4 back at once
	static final int POST_CHANGE = 1, POST_PUSH = 2, POST_BACK = 3, POST_BACK_DIRECT = 4;
	static int postKind, postId, postImage, postExtra;

	// effects (AddEffectList), the line string and notices
	static final int EFFECT_MAXNUM = 16;
	static int[][] effect = new int[EFFECT_MAXNUM][7];	// kind (-1 free), x, y, p1, p2, p3, tick
	static String lineString;
	static int lineX, lineY, lineKind, lineTime;
	static String[] noticeString = new String[4];
	static int noticeCnt, noticeTick;

	public Applet(int displayW, int displayH)
	{
		Graph.Init(displayW, displayH);
		screen_ratio_x = Graph.lcd_w / (float)displayW;
		screen_ratio_y = Graph.lcd_h / (float)displayH;
		// An English (or any non-Korean) device reads the plain tables in speech/, Korean speech/1/.
		language = "ko".equals(mainApp.GetLocationLanguage()) ? 1 : 0;
		for(int i = 0; i < EFFECT_MAXNUM; i++)
			effect[i][0] = -1;

		LanguageGlobal.InitSetting();
		LoadSharedResource();

		CharacterManager.init();
		userData = new UserData();
		purchaseData = new PurchaseData();
		works = new GameWorks();
		dayQuest = new DayQuest();
		stepQuest = new StepQuest();
		itemBox = new ItemBox();
		skillBox = new SkillBox();
		slotManager = new SlotMachineManage();
		moveApplyEffect = new MoveApplyEffectManager();
		autoPlayControl = new AutoPlayManager();
		animalControl = new AnimalControl();
		animalControl.LoadResource();
		tempCompensation = new M_Compensation();
		sceneControl = new GameSceneManager();
		sceneControl.Init(Graph.lcd_cw, 180);
		sceneControl.LoadInitialize();
		gameEvent = new GameEvtAction();
		gameEvent.init();
		gameNet = new GameNet();
		gameRank = new GameRank();
		gameScript = new GameScript();
		netManager = new NetManager();
		savedGame = new SavedGameManager();
		messageBox = new View_MessageBox();
		mainmenuManager = new View_MainMenuManager();
		album = new View_Album();
		questView = new View_Quest();
		gamePrepare = new View_GamePrepare();
		heroPage = new View_HeroPage();
		rewardBox = new View_RewardBox();
		compBox = new View_CompensationBox();
		starView = new View_StarReward();
		// the game object is made now, because the game file (option 15) is saved through it
		GameMain.LoadClass(0);

		LoadAllFile();
		works.init();

		canvasMenu = new Canvas_Menu();
		canvasPopup = new Canvas_Popup();
		canvasGame = new Canvas_Game();
		canvasStack = new CanvasStack();	// a new activity in the same process starts on an empty stack
		postKind = 0;
		PushScreen(1, 1, 0);
	}

	void LoadSharedResource()
	{
		imgArrowHorz = ClbLoader.CreateImage(Rid.i_arrow_horz_yellow);
		imgBtnBuyChip = ClbLoader.CreateImage(Rid.i_chance_buy_frame);
		imgBtnClr_2 = ClbLoader.CreateImage(Rid.i_btn_back);
		imgBtnClr_small = ClbLoader.CreateImage(Rid.i_btn_small_x);
		imgBtnComm = ClbLoader.CreateImage(Rid.i_btn_comm);
		imgBtnContentsSm = ClbLoader.CreateImage(Rid.i_btn_contents_sm);
		imgBtnQuestView = ClbLoader.CreateImage(Rid.i_btn_quest_view);
		imgBtnReward = ClbLoader.CreateImage(Rid.i_btn_reward);
		imgBtnSceneSnd = ClbLoader.CreateImage(Rid.i_btn_scene_snd_off);
		imgBtnStage = ClbLoader.CreateImage(Rid.i_mgame_select_rect);
		imgChip = ClbLoader.CreateImage(Rid.i_chip_black);
		imgCircleLight = ClbLoader.CreateImage(Rid.i_level_aroud_light);
		imgCoinGage = ClbLoader.CreateImage(Rid.i_coin_gage);
		imgCommGage = ClbLoader.CreateImage(Rid.i_works_gage);
		imgCommonInterfaceText = ClbLoader.CreateImage(Rid.i_common_interface);
		imgEffSpot = ClbLoader.CreateImage(Rid.i_eff_spot_light_red);
		imgFinishIcon = ClbLoader.CreateImage(Rid.i_icon_complete);
		imgFlameRedLine = ClbLoader.CreateImage(Rid.i_playeff_lighting);
		imgHeroSkillIcon = ClbLoader.CreateImage(Rid.i_hskill_icon_red);
		imgHeroSkillNumber = ClbLoader.CreateImage(Rid.i_hskill_icon_red_num);
		imgHillObj = ClbLoader.CreateImage(Rid.i_hill_obj);
		imgHillTop = ClbLoader.CreateImage(Rid.i_hill_gostop);
		imgHouseSign = ClbLoader.CreateImage(Rid.i_play_house_sign);
		imgIconBookmark = ClbLoader.CreateImage(Rid.i_mark_book_blue);
		imgIconPlusShop = ClbLoader.CreateImage(Rid.i_pz_ui_icon_dia);	// sub 0 the gold icon, 1 the slot coin's
		imgIconRedBall = ClbLoader.CreateImage(Rid.i_order_dot);
		imgIconShopMiddle = ClbLoader.CreateImage(Rid.i_icon_dia_mid);
		imgIconShopSm = ClbLoader.CreateImage(Rid.i_icon_dia_sm);
		imgIconStar = ClbLoader.CreateImage(Rid.i_pz_icon_star);
		imgItemCheckCircle = ClbLoader.CreateImage(Rid.i_item_check_circle);
		imgItemRectFrame = ClbLoader.CreateImage(Rid.i_item_rect_frame);
		imgItemSelect = ClbLoader.CreateImage(Rid.i_item_frame);
		imgItemSkill = ClbLoader.CreateImage(Rid.i_poker_item_1);
		imgJocboEff = ClbLoader.CreateImage(Rid.i_jocbo_eff_onepair);
		imgKeyLockIcon = ClbLoader.CreateImage(Rid.i_key_rock);
		imgLightLineHorz = ClbLoader.CreateImage(Rid.i_light_line_horz);
		imgLockIconSm = ClbLoader.CreateImage(Rid.i_lock_icon_sm);
		imgNumberMoneyBlack = ClbLoader.CreateImage(Rid.i_number_money_black);
		imgNumber_Aura = ClbLoader.CreateImage(Rid.i_number_yellow_aura);
		imgNumber_HasMoney = ClbLoader.CreateImage(Rid.i_number_has_money);
		imgNumber_Level = ClbLoader.CreateImage(Rid.i_number_level);
		imgNumber_Lv_Yellow = ClbLoader.CreateImage(Rid.i_number_lv);
		imgNumber_Micro = ClbLoader.CreateImage(Rid.i_number_yellow_small);
		imgNumber_Money = ClbLoader.CreateImage(Rid.i_number_money);
		imgNumber_chip_middle = ClbLoader.CreateImage(Rid.i_number_chip_middle);
		imgNumber_itemPack = ClbLoader.CreateImage(Rid.i_number_itempack);
		imgPokerCard = ClbLoader.CreateImage(Rid.i_poker_card);
		imgPokerCardLight = ClbLoader.CreateImage(Rid.i_play_card_light_middle);
		imgRewardIcon = ClbLoader.CreateImage(Rid.i_slot_icon_power);
		imgSceneCoin = ClbLoader.CreateImage(Rid.i_coin_scene);
		imgShopChipFrame = ClbLoader.CreateImage(Rid.i_ui_chip_frame_menu);
		imgSpeechBalloon = ClbLoader.CreateImage(Rid.i_speech_balloon);
		imgStarIcon = ClbLoader.CreateImage(Rid.i_star_icon_yellow);
		imgStonePopup = ClbLoader.CreateImage(Rid.i_stone_popup_back);
		imgTitleBand = ClbLoader.CreateImage(Rid.i_title_bandbar);
		imgTxtBtnComm = ClbLoader.CreateImage(language == 0 ? Rid.i_txt_btn_comm_en : Rid.i_txt_btn_comm);
		imgWoodCommonListBar = ClbLoader.CreateImage(Rid.i_wood_common_listbar);
		img_display_line = ClbLoader.CreateImage(Rid.i_display_line_notice);
		imgWoodPopup = ClbLoader.CreateImage(Rid.i_wood_common_popup);
		imgWoodPopupSmall = ClbLoader.CreateImage(Rid.i_wood_common_popup_sm);
		imgPopupWarn = ClbLoader.CreateImage(Rid.i_popup_warn);
		imgCommonPopup = ClbLoader.CreateImage(Rid.i_commpop);
		imgStamp = ClbLoader.CreateImage(Rid.i_stamp_red);
		imgRoundRect = ClbLoader.CreateImage(Rid.i_black_rect_small_trans);
		imgMoveArrow = ClbLoader.CreateImage(Rid.i_arrow_left_light_sm);
		imgBtnExpandSm = ClbLoader.CreateImage(Rid.i_btn_expand_sm);
		imgHeroFace = ClbLoader.CreateImage(Rid.i_face_001);

		aniBigwin = ClbLoader.CreateAniContainer(Rid.a_eff_bigwin);
		aniMegawin = ClbLoader.CreateAniContainer(Rid.a_eff_megawin);
		aniMissionSuceess = ClbLoader.CreateAniContainer(Rid.a_eff_missionclear);
		aniSkill = ClbLoader.CreateAniContainer(Rid.a_eff_skill);
		aniWinLightEndless = ClbLoader.CreateAniContainer(Rid.a_eff_win_endless);
	}

	//==================================================================== frame

	/** One frame of logic: input to the top screen, its update, ticks, effects, deferred pops. */
	public void Update()
	{
		ClbThreadSystem.UpdateFrame();
		TouchScreen.Update(ClbThreadSystem.GetGapTime(0));
		tick++;
		if(move_tick < 0)
			move_tick++;
		if(dayMissionView_tick < 10000)
			dayMissionView_tick++;
		lineString_tick++;

		ClbCanvas c = canvasStack.data[canvasStack.topIndex].canvas;
		c.inputProcess();
		c.update();
		if(postKind == POST_BACK_DIRECT)
		{
			postKind = 0;
			PopScreen();
		}

		for(int i = 0; i < EFFECT_MAXNUM; i++)
			if(effect[i][0] >= 0 && ++effect[i][6] > EffectTime(effect[i]))
				effect[i][0] = -1;
		if(noticeCnt > 0 && ++noticeTick > 90)
		{
			noticeTick = 0;
			noticeCnt--;
			System.arraycopy(noticeString, 1, noticeString, 0, noticeString.length - 1);
		}
	}

	/** Paints the screen stack bottom-up (each entry with its own state), then the effects. */
	public void Paint()
	{
		Graph.ResetClip();
		int top = canvasStack.topIndex;
		for(int i = 0; i <= top; i++)
		{
			CanvasData d = canvasStack.data[i];
			ClbCanvas c = d.canvas;
			if(i == top)
			{
				c.paint(d);
				continue;
			}
			// an entry beneath is painted with its own kept state, even when its canvas serves the top
			int sId = c.screenId, rs = c.runState, rt = c.runState_tick, t = c.tick;
			d.restore();
			c.paint(d);
			c.screenId = sId; c.runState = rs; c.runState_tick = rt; c.tick = t;
		}
		Graph.ResetClip();
		TouchScreen.DrawClrBtn();
		DrawEffectList();
		DrawLineString();
		DrawNoticeString();
	}

	public void Pause()
	{
		SaveFile(0, 0, 0);
		SaveFile(3, 0, 0);
	}

	public void Resume()
	{
		ClbThreadSystem.ResetTime();
		KeyPressReset();
	}

	//==================================================================== screens

	static ClbCanvas CanvasById(int id)
	{
		return (id == 40 || id == 41) ? canvasPopup : (id == 50) ? canvasGame : canvasMenu;
	}

	/** Opens screen id on the entry at the top index (already set). */
	static void EnterScreen(int id, int changeImage, int extra)
	{
		CanvasData d = canvasStack.data[canvasStack.topIndex];
		ClbCanvas c = CanvasById(id);
		d.set(id, c);
		changeScreen_Id = id;
		curScreenId = id;
		c.tick = 0;
		TouchScreen.initTouch();
		c.screenChange(id, changeImage, extra);
		c.tick = 0;
	}

	static void PushScreen(int id, int changeImage, int extra)
	{
		int top = canvasStack.topIndex;
		if(top >= 0)
			canvasStack.data[top].store();
		if(canvasStack.data[top + 1] == null)
			canvasStack.data[top + 1] = new CanvasData();
		canvasStack.topIndex = top + 1;
		EnterScreen(id, changeImage, extra);
	}

	/** Replaces the top screen: the screen left frees its resources first (10000). */
	static void ReplaceScreen(int id, int changeImage, int extra)
	{
		CanvasData d = canvasStack.data[canvasStack.topIndex];
		d.canvas.screenChange(10000, 0, 0);
		EnterScreen(id, changeImage, extra);
	}

	/** Closes the top screen and makes the one beneath active again as it was. */
	static void PopScreen()
	{
		if(canvasStack.topIndex <= 0)
			return;
		CanvasData d = canvasStack.data[canvasStack.topIndex];
		d.canvas.screenChange(10000, 0, 0);
		canvasStack.topIndex--;
		d = canvasStack.data[canvasStack.topIndex];
		d.restore();
		// a screen that closed to push the one just left opens again
		if(d.canvas.runState == 2)
			d.canvas.changeRunState(1);
		curScreenId = changeScreen_Id = d.id;
		KeyPressReset();
		TouchSetting(0, 0);
	}

	static void ClickSound(boolean sound)
	{
		if(sound)
			Sound.SetEf(1);
	}

	/**
	 * Opens screen id at once on top of the current one, which stays beneath. mode (0 full
	 * screen, 1 overlay) needs nothing here, as every entry is painted; sound plays the click.
	 */
	public static void changeNextScreenDirect(int id, int mode, int changeImage, int extra)
	{
		changeNextScreenDirect(id, mode, changeImage, extra, true);
	}

	public static void changeNextScreenDirect(int id, int mode, int changeImage, int extra, boolean sound)
	{
		ClickSound(sound);
		KeyPressReset();
		PushScreen(id, changeImage, extra);
	}

	public static void changeNextScreenPush(int id, int mode, int changeImage, int extra)
	{
		changeNextScreenPush(id, mode, changeImage, extra, true);
	}

	public static void changeNextScreenPush(int id, int mode, int changeImage, int extra, boolean sound)
	{
		changeNextScreenDirect(id, mode, changeImage, extra, sound);
	}

	/** Arms a change that updateChangeScreen applies once the closing fade has run; repeats are ignored. */
	static void PostScreen(int kind, int id, int changeImage, int extra)
	{
		if(postKind != 0)
			return;
		postKind = kind;
		postId = id;
		postImage = changeImage;
		postExtra = extra;
		if(kind == POST_BACK_DIRECT)
			return;
		changeScreen_Id = (kind == POST_BACK) ? canvasStack.data[Math.max(canvasStack.topIndex - 1, 0)].id : id;
		canvasStack.data[canvasStack.topIndex].canvas.changeRunState(2);
	}

	public static void postScreenChange(int id, int mode, int changeImage, int extra)
	{
		PostScreen(POST_CHANGE, id, changeImage, extra);
	}

	public static void postScreenPush(int id, int mode, int changeImage, int extra)
	{
		PostScreen(POST_PUSH, id, changeImage, extra);
	}

	public static void postScreenBack()
	{
		PostScreen(POST_BACK, 0, 0, 0);
	}

	/** Pops the top screen at the end of this frame's update, before the next paint. */
	public static void postScreenBackDirect()
	{
		PostScreen(POST_BACK_DIRECT, 0, 0, 0);
	}

	/** Applies the posted change; the canvas calls it when its closing fade has ended. */
	public static void updateChangeScreen()
	{
		int kind = postKind;
		postKind = 0;
		switch(kind)
		{
		case POST_CHANGE:
			ReplaceScreen(postId, postImage, postExtra);
			break;
		case POST_PUSH:
			PushScreen(postId, postImage, postExtra);
			break;
		case POST_BACK:
		case POST_BACK_DIRECT:
			PopScreen();
			break;
		}
	}

	/**
	 * Drops every entry beneath the active one, which keeps running (a post follows). Entries run
	 * by another canvas free their resources (10000); the active canvas keeps its own.
	 */
	public static void popCanvasStackAll()
	{
		int top = canvasStack.topIndex;
		CanvasData d = canvasStack.data[top];
		for(int i = 0; i < top; i++)
		{
			CanvasData e = canvasStack.data[i];
			if(e.canvas == d.canvas)
				continue;
			e.restore();
			e.canvas.screenChange(10000, 0, 0);
		}
		canvasStack.data[top] = canvasStack.data[0];
		canvasStack.data[0] = d;
		canvasStack.topIndex = 0;
	}

	public static int getActiveCanvasId()
	{
		return canvasStack.data[canvasStack.topIndex].id;
	}

	/** The player leaves a game: it ends as a finished game does (results saved). */
	public static void GamePlayFinish()
	{
		if(GameMain.gameState != GameMain.GAME_STATE_END)
			GameMain.ChangeGameState(GameMain.GAME_STATE_END);
	}

	/** Rebuilds the buttons of the active screen. */
	public static void TouchSetting(int x, int y)
	{
		canvasStack.data[canvasStack.topIndex].canvas.TouchSetting(x, y);
	}

	//==================================================================== input

	// keyInput holds a pressed key as its bit (1 << key), so 0 means no key and key 0 (slot auto,
	// the game's item row) can still be pressed
	public static boolean KeyPressCheck(int key)
	{
		return (keyInput & (1 << key)) != 0;
	}

	public static boolean KeyPressCheck_Ctrl(int key)
	{
		return KeyPressCheck(key);
	}

	public static void KeyPressReset()
	{
		keyInput = 0;
	}

	public static void KeyForceApply(int key)
	{
		keyInput = 1 << key;
	}

	/** Starts the pressed look of button key/param: move_tick counts up to 0 one per frame. */
	public static void ChangeMoveTick(int tick, int key, int param, boolean sound)
	{
		move_tick = tick;
		moveValue = key;
		moveParam = param;
		moveScreen = getActiveCanvasId();
		ClickSound(sound);
	}

	public static void ChangeMoveTick(int tick, int key)					{ ChangeMoveTick(tick, key, 0, true); }
	public static void ChangeMoveTick(int tick, int key, boolean sound)		{ ChangeMoveTick(tick, key, 0, sound); }
	public static void ChangeMoveTick(int tick, int key, int param)			{ ChangeMoveTick(tick, key, param, true); }

	/** Touch in device pixels; the first button hit becomes the key (CheckButton may change it). */
	public static void pointerPressed(int x, int y)
	{
		x = (int)(x * screen_ratio_x);
		y = (int)(y * screen_ratio_y);
		ClbCanvas c = canvasStack.data[canvasStack.topIndex].canvas;
		if(c.TouchClick(x, y))
			ApplyTouchKey(c, TouchScreen.TouchPress(x, y));
	}

	public static void pointerDragged(int x, int y)
	{
		x = (int)(x * screen_ratio_x);
		y = (int)(y * screen_ratio_y);
		if(canvasStack.data[canvasStack.topIndex].canvas.TouchDrag(x, y))
			TouchScreen.TouchDrag(x, y);
	}

	/** A button inside a drag area is pressed on the release, when the pointer stayed put. */
	public static void pointerReleased(int x, int y)
	{
		x = (int)(x * screen_ratio_x);
		y = (int)(y * screen_ratio_y);
		ClbCanvas c = canvasStack.data[canvasStack.topIndex].canvas;
		c.TouchRelease(x, y);
		ApplyTouchKey(c, TouchScreen.TouchRelease(x, y));
	}

	static void ApplyTouchKey(ClbCanvas c, int id)
	{
		if(id >= 0)
			keyInput = 1 << c.CheckButton(TouchScreen.pressIndex, id);
	}

	//==================================================================== save files

	static String SaveName(int option, int index)
	{
		// the hero file (3) is the character file of the hero slot
		if(option == 3)
			return cons.saveFileName[4] + CharacterManager.defaultHeroIndex;
		return option == 4 ? cons.saveFileName[4] + index : cons.saveFileName[option];
	}

	/** Writes the record of one part; saves and loads on any thread run one at a time. */
	public static synchronized boolean SaveFile(int option, int index, int slot)
	{
		ClbRms.OpenWrite(SaveName(option, index));
		boolean bOk = SaveLoadData(option, index, slot, true);
		return ClbRms.Close() && bOk;
	}

	public static synchronized boolean LoadFile(int option, int index, int slot)
	{
		if(!ClbRms.OpenRead(SaveName(option, index)))
			return false;
		boolean bOk = SaveLoadData(option, index, slot, false);
		return ClbRms.Close() && bOk;
	}

	static boolean SaveLoadData(int option, int index, int slot, boolean bSave)
	{
		switch(option)
		{
		case 0:
			if(bSave)
			{
				ClbRms.writeInt(soundVolume);
				ClbRms.writeInt(bgmVolume);
				ClbRms.writeInt(ClbSound.getVibration());
				ClbRms.writeInt(refreshIndex);
				ClbRms.writeByte(netManager.GetPushRecieve());
				return true;
			}
			soundVolume = ClbRms.readInt();
			bgmVolume = ClbRms.readInt();
			ClbSound.setVibration(ClbRms.readInt());
			refreshIndex = ClbRms.readInt();
			netManager.SetPushRecieve((byte)ClbRms.readByte());
			ApplyVolume();
			return true;
		case 1:
			if(bSave)	ClbRms.writeByteArray(gameData, 0, gameData.length);
			else		ClbRms.readByteArray(gameData, 0, gameData.length);
			return true;
		case 2:
			if(bSave)	ClbRms.writeByteArray(chiper, 0, chiper.length);
			else		ClbRms.readByteArray(chiper, 0, chiper.length);
			return true;
		case 3:
			index = CharacterManager.defaultHeroIndex;
		case 4:
			return (bSave ? CharacterManager.SaveData(index) : CharacterManager.LoadData(index)) > 0;
		case 5:
			return (bSave ? works.SaveData() : works.LoadData()) > 0;
		case 6:
		case 7:
		case 8:
			// re-saved with the rest after a snapshot load, but no part of the game keeps a record here
			return true;
		case 9:
			return (bSave ? userData.SaveData() : userData.LoadData()) > 0;
		case 10:
			return (bSave ? purchaseData.SaveData() : purchaseData.LoadData()) > 0;
		case 11:
			return bSave ? stepQuest.SaveData() : stepQuest.LoadData();
		case 12:
			return bSave ? dayQuest.SaveData() : dayQuest.LoadData();
		case 13:
			if(bSave)	netManager.adControl.adGame.SaveData();
			else		netManager.adControl.adGame.LoadData();
			return true;
		case 14:
			return bSave ? slotManager.SaveData() : slotManager.LoadData();
		case 15:
			return bSave ? GameMain.curGame.SaveFile(option, index, slot) : GameMain.curGame.LoadFile(option, index, slot);
		}
		return false;
	}

	static void ApplyVolume()
	{
		voiceVolume = soundVolume;
		ClbSound.setVolume(soundVolume);
		ClbSound.setVolumeBgm(bgmVolume);
		ClbSound.setVolumeVoice(voiceVolume);
	}

	/** Loads every saved part; a part without a file starts from its defaults, which are written. */
	static void LoadAllFile()
	{
		final int[] options = { 0, 1, 2, 4, 5, 9, 10, 11, 12, 13, 14, 15 };
		for(int option : options)
			for(int index = 0; index < (option == 4 ? CharacterManager.CHARACTER_KIND_MAXNUM : 1); index++)	// 4: one a character
				if(!LoadFile(option, index, 0))
				{
					InitFile(option, index);
					SaveFile(option, index, 0);
				}
	}

	static void InitFile(int option, int index)
	{
		switch(option)
		{
		case 0:
			soundVolume = bgmVolume = 4;
			ClbSound.setVibration(1);
			refreshIndex = 0;
			ApplyVolume();
			break;
		case 1:		Arrays.fill(gameData, (byte)0);		break;
		case 2:		Arrays.fill(chiper, (byte)0);		break;
		case 4:		CharacterManager.character[index].charInfo.Initialize();	break;
		case 5:		Arrays.fill(works.worksStep, (byte)0);	break;
		case 9:		userData.initialize();				break;
		case 10:	purchaseData.initialize();			break;
		case 11:	stepQuest.Initialize();				break;
		case 12:	dayQuest.Initialize();				break;
		case 13:	netManager.adControl.adGame.Initialize();	break;
		case 14:	slotManager.Initialize();			break;
		case 15:	GameMain.GameInitialize();			break;
		}
	}

	//==================================================================== story data (CData) and chiper

	public static byte GetCDataIndex(int index)				{ return chiper[index]; }
	public static void SetCDataIndex(int index, int value)	{ chiper[index] = (byte)value; }
	public static void AddCDataIndex(int index, byte value)	{ chiper[index] += value; }

	public static short GetCDataIndex2(int index)
	{
		int p = CDATA2_POS + index * 2;
		return (short)((chiper[p] << 8) | (chiper[p + 1] & 0xff));
	}

	public static void AddCDataIndex2(int index, short value)
	{
		int v = GetCDataIndex2(index) + value;
		int p = CDATA2_POS + index * 2;
		chiper[p] = (byte)(v >> 8);
		chiper[p + 1] = (byte)v;
	}

	public static byte GetChiper(int index)				{ return chiper[index]; }
	public static void SetChiper(int index, int value)	{ chiper[index] = (byte)value; }

	//==================================================================== resources

	public static void TempImageFree(int index)
	{
		cons.SAFE_DELETE_IMAGE(imgTemp[index]);
		imgTemp[index] = null;
	}

	public static void TempImageFreeAll()
	{
		for(int i = 0; i < imgTemp.length; i++)
			TempImageFree(i);
		for(int i = 0; i < aniObjTemp.length; i++)
		{
			cons.SAFE_DELETE_ANICONTAINER(aniObjTemp[i]);
			aniObjTemp[i] = null;
		}
	}

	/**
	 * Draws the background of a screen into the back image that CopyImageFrameBuffer shows:
	 * kind 1 the game board, any other kind the main menu board; param and param2 are unused.
	 */
	public static void MakeBackImage(int kind, int param, int param2)
	{
		myImage img = ClbLoader.CreateImage(kind == 1 ? Rid.i_poker_board : Rid.i_board_mainmenu);
		Graph.BeginBackImage();
		DrawStretch(img, 0, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, null);
		Graph.EndBackImage();
		cons.SAFE_DELETE_IMAGE(img);
	}

	public static void MakeAnimalSnd(int kind)
	{
		// animal kinds follow the animation order pig, cat, monkey, koala, rabbit, dog, hamster
		final int[] voice = { Rid.voc_animal_pig, Rid.voc_animal_cat, Rid.voc_animal_monky, Rid.voc_animal_koala,
				Rid.voc_animal_rabbit, Rid.voc_animal_dog, Rid.voc_animal_hamster };
		Sound.SetEf(voice[kind % voice.length]);
	}

	//==================================================================== requests

	/** The friend button: the ranking screen over the current one. */
	public static void RequestFriendRank()
	{
		changeNextScreenDirect(12, 1, 0, 0, false);
	}

	/** The achievements' solve button: pays every reached and unpaid goal (GameWorks saves). */
	public static void RequestWorks()
	{
		works.ApplyReward();
	}

	// the money bar at the top: the hero's chips (shop tab 2) and gold (shop tab 0), each with a "+"
	static final int[] PAY_X = { 320, 680 }, PAY_TAB = { 2, 0 };
	static final int PAY_Y = 45;

	/** Registers the "+" buttons of the money bar (key 22, param = shop tab). */
	public static void SetTouchMenuPay(int kind)
	{
		for(int i = 0; i < PAY_X.length; i++)
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(22, PAY_X[i], PAY_Y, 80, 80, 1, 1, 0, PAY_TAB[i]);
	}

	/** Opens the shop on the tab of the pressed "+" button; true when it did. */
	public static boolean CheckTouchMenuPay()
	{
		if(!KeyPressCheck(22))
			return false;
		ChangeMoveTick(-5, 22, TouchScreen.paramStore);
		changeNextScreenDirect(6, 1, 0, TouchScreen.paramStore, false);
		KeyPressReset();
		return true;
	}

	//==================================================================== strings

	public static String ConvertNumberDotString(long value)
	{
		return String.format(Locale.US, "%,d", value);
	}

	public static String ConvertMoneyString(long value)
	{
		return ConvertMoneyString(value, 0);
	}

	/** kind 1 adds the game money sign (word 1) */
	public static String ConvertMoneyString(long value, int kind)
	{
		String s = ConvertNumberDotString(value);
		return kind == 1 ? s + LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_GAME_MONEY_SIGN] : s;
	}

	/** A line of text shown at (x, y) for tick frames (kind = font). */
	public static void AddLineString(String str, int x, int y, int kind, int time)
	{
		lineString = str;
		lineX = x;
		lineY = y;
		lineKind = kind;
		lineTime = time;
		lineString_tick = 0;
	}

	public static void AddLineString(String str, int x, int y, int kind)
	{
		AddLineString(str, x, y, kind, 60);
	}

	/** Queues a notice shown in a band at the top, one after another. */
	public static void AddNoticeString(String str, int kind)
	{
		if(noticeCnt == noticeString.length)
			return;
		if(noticeCnt == 0)
			noticeTick = 0;
		noticeString[noticeCnt++] = str;
	}

	static void DrawLineString()
	{
		if(lineString == null || lineString_tick > lineTime)
			return;
		int alpha = lineString_tick > lineTime - 10 ? (lineTime - lineString_tick) * Graph.ALPHA_MAX / 10 : Graph.ALPHA_MAX;
		PixelOp.set(gPixelOp_2, 1, alpha * 160 / Graph.ALPHA_MAX, 0xff000000L);
		Graph.FillRect_Ex(lineX, lineY, Graph.lcd_w, 56, 1, 1, 0, gPixelOp_2);
		DrawOutlineString(lineX, lineY, 1, 1, -1, 0xff000000L, lineString, 1, lineKind);
	}

	static void DrawNoticeString()
	{
		if(noticeCnt == 0)
			return;
		int y = noticeTick < 10 ? -60 + noticeTick * 9 : noticeTick > 80 ? 30 - (noticeTick - 80) * 9 : 30;
		PixelOp.set(gPixelOp_2, 1, 180, 0xff000000L);
		Graph.FillRect_Ex(Graph.lcd_cw, y, Graph.lcd_w, 60, 1, 0, 0, gPixelOp_2);
		DrawOutlineString(Graph.lcd_cw, y + 30, 1, 1, 0xffffff00L, 0xff000000L, noticeString[0], 1, 3);
	}

	//==================================================================== effects

	/** kind 0 screen fade (p1 1 = from colour p2, 0 = to it), 8 money text, 12 touch hit, 15 big hit */
	public static void AddEffectList(int kind, int x, int y, int p1, int p2, int p3)
	{
		for(int i = 0; i < EFFECT_MAXNUM; i++)
		{
			if(effect[i][0] >= 0)
				continue;
			int[] e = effect[i];
			e[0] = kind; e[1] = x; e[2] = y; e[3] = p1; e[4] = p2; e[5] = p3; e[6] = 0;
			return;
		}
	}

	static int EffectTime(int[] e)
	{
		switch(e[0])
		{
		case 0:		return 15;
		case 8:		return 40;
		case 12:	return e[4] > 0 ? e[4] / 4 : 10;
		default:	return 20;
		}
	}

	static void DrawEffectList()
	{
		for(int i = 0; i < EFFECT_MAXNUM; i++)
		{
			int[] e = effect[i];
			if(e[0] < 0)
				continue;
			int t = e[6], max = EffectTime(e);
			switch(e[0])
			{
			case 0:
				PixelOp.set(gPixelOp_2, 1, Graph.ALPHA_MAX * (e[3] == 1 ? max - t : t) / max, e[4]);
				Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, gPixelOp_2);
				break;
			case 8:
				DrawOutlineString(e[1], e[2] - t, 1, 1, e[3] >= 0 ? 0xffffff00L : 0xffff4040L, 0xff000000L,
						(e[3] >= 0 ? "+" : "") + ConvertMoneyString(e[3]), 2, e[4] + 2);
				break;
			default:
				int scale = (e[0] == 15 ? 100 + e[3] : 50 + e[3] * 30) + t * 100 / max;
				PixelOp.set(gPixelOp_2, 2, Graph.ALPHA_MAX * (max - t) / max, 0xffffffffL);
				Graph.DrawImageScale(imgEffSpot, e[1], e[2], 0, 0, 0, scale, scale, 1, 1, 0, 0, gPixelOp_2);
				break;
			}
		}
	}

	//==================================================================== draw helpers

	/** x offset of a popup sliding in (state 1) or out (state 2) by dist over time frames */
	public static int PopupMoveTick(int dist, int time, int tick, int state)
	{
		if(tick < 0)
			tick = 0;
		if(tick > time)
			tick = time;
		switch(state)
		{
		case 1:		return -dist * (time - tick) * (time - tick) / (time * time);
		case 2:		return dist * tick * tick / (time * time);
		}
		return 0;
	}

	/** frame of sub 0 of img stretched to w x h */
	static void DrawStretch(myImage img, int frame, int x, int y, int w, int h, int ax, int ay, PixelOp op)
	{
		if(img == null)
			return;
		int iw = Math.max(img.GetRect(frame, 0).width(), 1), ih = Math.max(img.GetRect(frame, 0).height(), 1);
		Graph.DrawImageScale(img, x, y, frame, 0, 0, w * 100 / iw, h * 100 / ih, ax, ay, 0, 0, op);
	}

	/** str in color with an outline thick px wide, font as ClbTextData.SetFont (then back to 3) */
	public static void DrawOutlineString(int x, int y, int ax, int ay, long color, long outline, String str, int thick, int font)
	{
		if(str == null)
			return;
		ClbTextData.SetFont(font);
		Graph.SetColor(color);
		ClbTextData.BeginOutlineText(color, outline, thick);
		ClbTextData.DrawString(str, x, y, ax, ay, 0, -1, 0);
		ClbTextData.EndOutlineText();
		ClbTextData.SetFont(3);
	}

	public static void DrawOutlineString(int x, int y, int ax, int ay, long color, long outline, String str, int thick)
	{
		DrawOutlineString(x, y, ax, ay, color, outline, str, thick, 3);
	}

	public static void DrawShadowString(int x, int y, int ax, int ay, long color, long shadow, String str, int font)
	{
		if(str == null)
			return;
		ClbTextData.SetFont(font);
		Graph.SetColor(shadow);
		ClbTextData.DrawString(str, x + 2, y + 2, ax, ay, 0, -1, 0);
		Graph.SetColor(color);
		ClbTextData.DrawString(str, x, y, ax, ay, 0, -1, 0);
		ClbTextData.SetFont(3);
	}

	public static void DrawShadowString(int x, int y, int ax, int ay, long color, long shadow, String str)
	{
		DrawShadowString(x, y, ax, ay, color, shadow, str, 3);
	}

	/** A red stamp with a word, turned a little. */
	public static void DrawStampString(int x, int y, String str)
	{
		Graph.DrawImageRotate(imgStamp, x, y, 0, 0, 0, 1, 1, -15, 0, 0, null);
		DrawOutlineString(x, y, 1, 1, 0xffff3030L, 0xffffffffL, str, 1, 4);
	}

	/** The popup of wood, w 640, h tall; bClose is unused: TouchScreen.DrawClrBtn draws the close button. */
	public static void DrawWoodCommonPopup(int x, int y, int h, int ax, int ay, int bClose)
	{
		DrawStretch(imgWoodPopup, 0, x, y, 640, h, ax, ay, null);
	}

	public static void DrawWoodCommonPopupSmall(int x, int y, int h, int ax, int ay, int bClose)
	{
		DrawStretch(imgWoodPopupSmall, 0, x, y, 520, h, ax, ay, null);
	}

	public static void DrawWoodCommonListBar(int x, int y, int h, int ax, int ay)
	{
		DrawWoodCommonListBar(x, y, h, ax, ay, 0, imgWoodCommonListBar, null);
	}

	public static void DrawWoodCommonListBar(int x, int y, int h, int ax, int ay, int frame, myImage img, PixelOp op)
	{
		DrawStretch(img, frame, x, y, 600, h, ax, ay, op);
	}

	/** The common popup: w x h, frame kind; the title image and string are optional. */
	public static void DrawCommonPopup(int x, int y, int w, int h, int ax, int ay, int kind, int titleFrame, int titleSub, int alpha, myImage titleImg, String title)
	{
		PixelOp op = null;
		if(alpha > 1 && alpha < Graph.ALPHA_MAX)
		{
			PixelOp.set(gPixelOp_2, 1, alpha, 0);
			op = gPixelOp_2;
		}
		DrawStretch(imgCommonPopup, kind, x, y, w, h, ax, ay, op);
		Graph.MoveAnchor(x, y, w, h, ax, ay);
		int top = cons.wrapInt_y, cx = cons.wrapInt_x + w / 2;
		if(titleImg != null && titleFrame >= 0)
			Graph.DrawImage(titleImg, cx, top, titleFrame, titleSub, 0, 1, 1, 0, null);
		if(title != null)
			DrawOutlineString(cx, top + 30, 1, 1, color_titleBand_txt, color_titleBand_outline, title, 1, 4);
	}

	/**
	 * The warning popup: a box w x h (anchored at x, y) for the text; with buttons 10 the box
	 * grows by 140 px downwards for the two buttons under the text, OK (key 16) at
	 * (cx - 150, bottom + 70) and cancel (key 2) at (cx + 150, bottom + 70), bottom being the
	 * bottom of the w x h box. titleKind is not drawn; title is, on a band at the top.
	 */
	public static void DrawPopupWarn(int x, int y, int w, int h, int ax, int ay, int buttons, int titleKind, int alpha, String title)
	{
		Graph.MoveAnchor(x, y, w, h, ax, ay);
		int cx = cons.wrapInt_x + w / 2, top = cons.wrapInt_y;
		PixelOp.set(gPixelOp_2, 1, alpha, 0);
		DrawStretch(imgPopupWarn, 0, cx, top, w, h + (buttons == 10 ? 140 : 0), 1, 0, gPixelOp_2);
		if(title != null)
			DrawTitleBandString(cx, top, title);
		if(buttons == 10)
		{
			DrawBtnCommString(cx - 150, top + h + 70, 0, LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_OK], 16, 0, 0);
			DrawBtnCommString(cx + 150, top + h + 70, 3, LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_CANCEL], 2, 0, 0);
		}
	}

	public static void DrawTitleWindow(int x, int y, int w, int h, int ax, int ay, int create, int frame, int titleFrame, myImage img, PixelOp op)
	{
		DrawStretch(img != null ? img : imgWoodPopup, frame, x, y, w, h, ax, ay, op);
	}

	public static void DrawTitleBandString(int x, int y, String str)
	{
		DrawTitleBandString(x, y, 4, str);
	}

	public static void DrawTitleBandString(int x, int y, int font, String str)
	{
		Graph.DrawImage(imgTitleBand, x, y, 0, 0, 0, 1, 1, 0, null);
		DrawOutlineString(x, y, 1, 1, color_titleBand_txt, color_titleBand_outline, str, 1, font + 3);
	}

	/** A horizontal rounded band behind a line of text, w wide. */
	public static void DrawRoundTextRectHorz(int x, int y, int w, int ax, int ay, PixelOp op)
	{
		DrawStretch(imgRoundRect, 0, x, y, w, 48, ax, ay, op);
	}

	/** A common button (sub = colour) with its text, pressed look by key/param. */
	public static void DrawBtnCommString(int x, int y, int sub, String str, int key, int param, int extra)
	{
		DrawImageScaleByMoveTick(imgBtnComm, x, y, 0, sub, 0, 1, 1, 0, null, key, param, moveParam, getActiveCanvasId(), extra);
		DrawOutlineString(x, y + 2, 1, 1, -1, 0xff000000L, str, 2, 5);
	}

	/** A common button with text frame txtFrame of imgTxtBtnComm. */
	public static void DrawBtnCommString(int x, int y, int sub, int txtFrame, int key, int param, int extra)
	{
		DrawImageScaleByMoveTick(imgBtnComm, x, y, 0, sub, 0, 1, 1, 0, null, key, param, moveParam, getActiveCanvasId(), extra);
		DrawImageScaleByMoveTick(imgTxtBtnComm, x, y, txtFrame, 0, 0, 1, 1, 0, null, key, param, moveParam, getActiveCanvasId(), extra);
	}

	public static void DrawBtnString(int x, int y, myImage img, PixelOp op, int sub, int frame, String str, int key, int param, int a, int b, long color, long outline, int font, int thick)
	{
		DrawImageScaleByMoveTick(img, x, y, frame, sub, 0, 1, 1, 0, op, key, param, moveParam, getActiveCanvasId(), 0);
		int scale = (move_tick < 0 && moveValue == key && moveParam == param) ? 100 + move_tick * 2 : 100;
		DrawOutlineString(x, y + (100 - scale) / 5, 1, 1, color, outline, str, thick, font);
	}

	public static void DrawBtnString(int x, int y, myImage img, PixelOp op, int sub, int frame, String str, int key, int param, int a, int font)
	{
		DrawBtnString(x, y, img, op, sub, frame, str, key, param, a, 0, -1L, 0xff000000L, font, 2);
	}

	/** The money bar at (x, y): chips and gold of the hero, each with its "+" shop button. */
	public static void DrawButtonPlus(int x, int y)
	{
		long[] value = { CharacterManager.defaultHeroData.GetMoney(), CharacterManager.defaultHeroData.GetGoldCnt() };
		myImage[] icon = { imgChip, imgIconShopSm };
		for(int i = 0; i < PAY_X.length; i++)
		{
			int px = x + PAY_X[i], py = y + PAY_Y;
			DrawRoundTextRectHorz(px - 20, py, 300, 2, 1, null);
			Graph.DrawImageScale(icon[i], px - 285, py, 0, 0, 0, 60, 60, 1, 1, 0, 0, null);
			Graph.DrawNum(imgNumber_Money, px - 50, py, 0, value[i], 2, 1, -1, true);
			DrawImageScaleByMoveTick(imgBtnExpandSm, px, py, 0, 0, 0, 1, 1, 0, null, 22, PAY_TAB[i], moveParam, getActiveCanvasId(), 0);
		}
	}

	/** Draws img scaled down while its button (key, param == curParam) on canvas canvasId is pressed. */
	public static void DrawImageScaleByMoveTick(myImage img, int x, int y, int frame, int sub, int c, int ax, int ay, int flip, PixelOp op, int key, int param, int curParam, int canvasId, int sink)
	{
		if(move_tick < 0 && moveValue == key && param == curParam && moveScreen == canvasId)
		{
			int scale = 100 + move_tick * 2;
			Graph.DrawImageScale(img, x, y + sink, frame, sub, c, scale, scale, ax, ay, flip, 0, op);
		}
		else
			Graph.DrawImage(img, x, y, frame, sub, c, ax, ay, flip, op);
	}

	public static void DrawImageScaleByMoveTick(myImage img, int x, int y, int frame, int sub, int c, int ax, int ay, int flip, PixelOp op, int key, int param, int curParam, int sink)
	{
		DrawImageScaleByMoveTick(img, x, y, frame, sub, c, ax, ay, flip, op, key, param, curParam, getActiveCanvasId(), sink);
	}

	/** The arrow that points at a selection, moving back and forth (dir 1 points down). */
	public static void DrawMoveArrow(int kind, int x, int y, int dir)
	{
		int move = cons.ABS((tick % 20) - 10) / 2;
		Graph.DrawImageRotate(imgMoveArrow, x, y + (dir == 1 ? -move : move), 0, 0, 0, 1, 1, dir == 1 ? 270 : 90, 0, 0, null);
	}

	/** A number with commas from digit image img (scale 100). */
	public static void DrawNumberDotSplit(long num, int x, int y, int ax, int ay, int mask, int gap, myImage img, int dotFrame)
	{
		Graph.DrawNum_Ex(img, x, y, 0, num, ax, ay, 100, 100, gap, true, 0, null);
	}

	public static void DrawNumberDotSplit(long num, int x, int y, int ax, int ay, int mask, int gap, myImage img, int dotFrame, int scaleX, int scaleY, PixelOp op)
	{
		Graph.DrawNum_Ex(img, x, y, 0, num, ax, ay, scaleX, scaleY, gap, true, 0, op);
	}

	public static void DrawNumberDotSplit(long num, int x, int y, int ax, int ay, int mask, int gap, myImage img, int dotFrame, int scaleX, int scaleY, PixelOp op, boolean comma)
	{
		Graph.DrawNum_Ex(img, x, y, 0, num, ax, ay, scaleX, scaleY, gap, comma, 0, op);
	}

	public static void DrawNumberSplitUnit(int x, int y, long num, int ax, int ay, int gap, myImage img, int dotFrame, int unitFrame, PixelOp op)
	{
		Graph.DrawNum_Ex(img, x, y, 0, num, ax, ay, 100, 100, gap, true, 0, op);
	}

	/** A price in real money from digit image img, its point at frame 14 (the caller's dotFrame). */
	public static void DrawCashMoney(float money, int x, int y, int ax, int ay, int gap, int sub, int dotFrame, myImage img)
	{
		String s = (money == (long)money) ? Long.toString((long)money) : String.format(Locale.US, "%.2f", money);
		Graph.DrawNumString(img, x, y, sub, s, ax, ay, 100, 100, gap, null);
	}

	public static void DrawItemCheckNum(int x, int y, int num)
	{
		Graph.DrawImage(imgIconRedBall, x, y, 0, 0, 0, 1, 1, 0, null);
		Graph.DrawNum(imgNumber_Micro, x, y, 0, num, 1, 1, -1, false);
	}

	/** A gauge cur/max: the frame image, then the fill cut to the filled width. */
	public static void DrawGageAndFrame(int x, int y, myImage frameImg, int frame, myImage gageImg, int gageFrame, int gap, int ay, int max, int cur, PixelOp op)
	{
		Graph.DrawImage(frameImg, x, y, frame, 0, 0, 0, ay, 0, op);
		if(gageImg == null || max <= 0)
			return;
		int w = gageImg.GetRect(gageFrame, 0).width(), h = gageImg.GetRect(gageFrame, 0).height();
		int fill = w * Math.max(0, Math.min(cur, max)) / max;
		Graph.DrawImagePart(gageImg, x, y, fill, h, 0, 0, gageFrame, 0, 0, 0, ay, 0, op);
	}

	/** A gauge of three equal parts: cur/max filled from x over width w (parts of 3 frames). */
	public static void Draw3DivGageBar(int x, int y, myImage img, int frame, int cur, int max, int w, int l, int m, int r)
	{
		if(max <= 0)
			return;
		int fill = w * Math.max(0, Math.min(cur, max)) / max;
		if(fill <= 0)
			return;
		int h = img.GetRect(frame, 0).height();
		Graph.DrawImageScalePart(img, x, y, img.GetRect(frame, 0).width(), h, 0, 0, frame, 0, 0,
				fill * 100 / Math.max(img.GetRect(frame, 0).width(), 1), 100, 0, 1, 0, 0, null);
	}

	/** count stars in a row of img frame, scale percent, gap between them */
	public static void DrawIconStars(int x, int y, int ax, int ay, int scale, int gap, int count, int frame, myImage img)
	{
		int w = (img.GetRect(frame, 0).width() * scale / 100) + gap;
		x -= (w * count - gap) * ax / 2;
		for(int i = 0; i < count; i++)
			Graph.DrawImageScale(img, x + i * w, y, frame, 0, 0, scale, scale, 0, ay, 0, 0, null);
	}

	/** total stars of which the first lit use frame litFrame and the rest litFrame + 1 */
	public static void DrawIcon2TypeStarsReverse(int x, int y, int ax, int ay, int scale, int gap, int total, int lit, int color, int litFrame, myImage img)
	{
		int w = (img.GetRect(litFrame, 0).width() * scale / 100) + gap;
		x -= (w * total - gap) * ax / 2;
		for(int i = 0; i < total; i++)
			Graph.DrawImageScale(img, x + i * w, y, i < lit ? litFrame : litFrame + 1, 0, 0, scale, scale, 0, ay, 0, 0, null);
	}

	/** The portrait of the enemy (slot 1): the face LoadEnemyResourceByCurStage loaded, at half size. */
	public static void DrawPicture(int x, int y, int slot, int ax, int ay, int flip, int alpha)
	{
		Graph.DrawImageScale(CharacterManager.imgEnemyFace, x, y, 0, 0, 0, 50, 50, ax, ay, flip, 0, null);
	}

	/**
	 * The small portrait of character slot at half size: the hero's face, or the enemy's that
	 * LoadEnemyResourceByCurStage loaded. The character position, winner and shake are not used.
	 */
	public static void DrawPictureShrink(int x, int y, int slot, int charX, int charY, int ax, int ay)
	{
		Graph.DrawImageScale(slot == CharacterManager.defaultHeroIndex ? imgHeroFace : CharacterManager.imgEnemyFace, x, y, 0, 0, 0, 50, 50, 1, 1, 0, 0, null);
	}

	/** A reward icon by kind (chip, coin, gold, item, random item, touch-me) with its count. */
	public static void DrawCompensationIcon(int x, int y, int kind, int param, long value, int numX, int numY, int ax, int ay, int gap, myImage numImg, PixelOp op)
	{
		switch(kind)
		{
		case M_Compensation.COMPENSATION_CHIP:		Graph.DrawImage(imgChip, x, y, 0, 0, 0, 1, 1, 0, op);			break;
		case M_Compensation.COMPENSATION_COIN:		Graph.DrawImage(imgSceneCoin, x, y, 0, 0, 0, 1, 1, 0, op);		break;
		case M_Compensation.COMPENSATION_GOLD:		Graph.DrawImage(imgIconShopSm, x, y, 0, 0, 0, 1, 1, 0, op);	break;
		case M_Compensation.COMPENSATION_ITEM:		Graph.DrawImage(imgItemSkill, x, y, param, 0, 0, 1, 1, 0, op);	break;
		case M_Compensation.COMPENSATION_ITEM_RAND:	Graph.DrawImage(imgItemSkill, x, y, 5, 0, 0, 1, 1, 0, op);		break;
		default:									Graph.DrawImage(imgEffSpot, x, y, 0, 0, 0, 1, 1, 0, op);		break;
		}
		if(numImg != null && value > 0)
			Graph.DrawNum_Ex(numImg, x + numX, y + numY, 0, value, ax, ay, 100, 100, gap, true, 0, op);
	}

	public static void DrawCompensationIcon(int x, int y, int kind, int param, long value, int numX, int numY, int ax, int ay, int gap, myImage numImg)
	{
		DrawCompensationIcon(x, y, kind, param, value, numX, numY, ax, ay, gap, numImg, null);
	}

	public static void DrawCompensationIcon(int x, int y, int kind, int param, long value)
	{
		DrawCompensationIcon(x, y, kind, param, value, 0, 35, 1, 1, -1, imgNumber_chip_middle, null);
	}

	/** A reward icon in its square frame (bFrame) with its count. */
	public static void DrawCompensationRect(int x, int y, int kind, int param, int value, boolean bFrame, PixelOp op)
	{
		if(bFrame)
			Graph.DrawImageScale(imgItemRectFrame, x, y, 0, 0, 0, 80, 80, 1, 1, 0, 0, op);
		DrawCompensationIcon(x, y, kind, param, value, 0, 35, 1, 1, -1, imgNumber_chip_middle, op);
	}
}
