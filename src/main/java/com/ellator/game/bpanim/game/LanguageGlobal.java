/*
 * Loads the UI text for the selected language from text files, one string array per file, and
 * hands the arrays or strings built from them to the screens and managers that show them.
 * InitSetting builds each path from a base directory and loads the file into a static array. It
 * then copies array references or single entries into static fields of other game classes, so it
 * must run before those classes draw any text. Some steps depend on earlier loads: the chip gift
 * label and the cash product names read the word table, and the skill error text reads the popup
 * table. The byte constants are positions inside these arrays, and their values repeat across
 * groups, so a constant only means something with the array its caller indexes.
 */
package com.ellator.game.bpanim.game;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.canvas.data.View_MessageBox;
import com.ellator.game.bpanim.data.CharacterManager;
import com.ellator.game.bpanim.data.GameWorks;
import com.ellator.game.bpanim.game.gostop.EventQuest;
import com.ellator.game.bpanim.game.gostop.ItemBox;
import com.ellator.game.bpanim.lib.ClbLoader;
import com.ellator.game.bpanim.lib.ClbUtil;

/**
 * All state lives in static fields and InitSetting is the only method. Every array field stays
 * null until InitSetting has run.
 */
public class LanguageGlobal {
	// String Array
	static public String[] STR_SRC_NET;
	/**
	 * Each array is filled by ClbLoader.getFileStringsByLine from the file named in the matching
	 * fName field. It is indexed by position with the byte constants further down, and each
	 * InitSetting call replaces it with a new array.
	 */
	static public String[] STR_SRC_ETC;
	static public String[] STR_SRC_ETC_2;
	static public String[] STR_SRC_ETC_3;
	static public String[] STR_SRC_MAINMENU;
	static public String[] STR_SRC_OPTION;
	static public String[] STR_SRC_GIFT_FROM;
	static public String[] STR_SRC_POPUP;
	static public String[] STR_SRC_QUEST;
	static public String[] STR_SRC_MISSION;
	static public String[] STR_SRC_SLOT;
	static public String[] STR_SRC_SAVE_GAME;
	static public String[] STR_SRC_WORD;

	static public String[] STR_INGAME;
	/**
	 * STR_HERO_SKILL and STR_GAME_ITEM are cut at fixed offsets into CharacterManager and ItemBox
	 * arrays, so the line order of their files is part of the contract with those classes.
	 */
	public static String[] STR_HERO_SKILL;
	public static String[] STR_SRC_WORKS_CNT;
	public static String[] STR_SRC_WORKS_NAME;
	public static String[] STR_GAME_ITEM;

	// 퀘스트 부분
	public static String[] STR_QUEST_MISSION;
	/**
	 * CharacterManager receives this array and STR_QUEST_MISSION by reference, not as copies.
	 */
	public static String[] STR_QUEST_NAME;

	// 언어 리소스 파일 경로
	static public String fName_net = "file_game_network.txt";
	/**
	 * These paths are relative to the speech directory or its language subdirectory, and
	 * InitSetting reads them at call time. Because the fields are not final, changing one before
	 * the call changes which file is loaded. The network file sits directly in the base directory;
	 * the others are under src/ or game/.
	 */
	static public String fName_etc = "src/file_src_etc.txt";
	static public String fName_etc2 = "src/file_src_etc2.txt";
	static public String fNmae_etc3 = "src/file_src_etc3.txt";
	static public String fName_mainmenu = "src/file_src_mainmenu.txt";
	static public String fName_option = "src/file_src_option.txt";
	static public String fName_giftFrom = "src/file_src_gift_from.txt";
	static public String fName_popup = "src/file_src_popup.txt";
	static public String fName_quest = "src/file_src_quest.txt";
	static public String fName_mission = "src/file_src_mission.txt";
	static public String fName_slot = "src/file_src_slot.txt";
	static public String fName_savegame = "src/file_src_savegame.txt";
	static public String fName_quest_name = "game/file_quest_name.txt";
	static public String fName_quest_mission = "game/file_quest_misssion.txt";
	static public String fName_inGame = "game/file_ingame.txt";
	static public String fName_heroSkill = "game/file_hero_skill.txt"; // 용병
																// 스킬
	static public String fName_worksName = "src/file_src_works_name.txt";	// 작품 이름
	static public String fName_worksCnt = "src/file_src_works_cnt.txt";		// 작품 숫자
	/**
	 * The word table is loaded second in InitSetting because later steps in the same call read the
	 * chip, gold and charging words from it.
	 */
	static public String fName_word = "src/file_src_word.txt";		// 기본 단어
	static public String fName_game_item = "game/file_src_game_item.txt"; // 게임
																// 아이템
	public static boolean InitSetting() {

		// Each path below is made by joining this base with a file name through DirectoryCombine,
		// then expanding the result with DirectoryCombine_FullPath.
		String startDir = "speech";

		// 언어 번호 1은 하위 디렉터리에서 읽는다
		if (Applet.language > 0 && Applet.language < 2) {
			// When language is an integer, only the value 1 passes this test; 0 and every other
			// value read straight from speech. For language 1 the popup file resolves from speech,
			// then 1, then src/file_src_popup.txt.
			startDir = ClbUtil.DirectoryCombine(startDir, "" + Applet.language);
		}
		// 파일 들어가는 경로 스태틱 스트링에 셋팅
		STR_SRC_NET = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil
				.DirectoryCombine(startDir, fName_net)));
		// This must come before the gift kind label and the chip and gold product names further
		// down, which all index this array.
		STR_SRC_WORD= ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil
				.DirectoryCombine(startDir, fName_word)));
		STR_SRC_POPUP = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil
			.DirectoryCombine(startDir, fName_popup)));
		// Game_Popup gets the same array object, so it sees exactly what was loaded and is
		// re-pointed on every call.
		Game_Popup.warnString = STR_SRC_POPUP;
		STR_SRC_ETC = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil
			.DirectoryCombine(startDir, fName_etc)));
		STR_SRC_ETC_2 = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil
				.DirectoryCombine(startDir, fName_etc2)));
		STR_SRC_ETC_3 = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil
				.DirectoryCombine(startDir, fNmae_etc3)));
		STR_SRC_GIFT_FROM = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil
				.DirectoryCombine(startDir, fName_giftFrom)));
		// View_MessageBox reads the same array instance as STR_SRC_GIFT_FROM.
		View_MessageBox.giftFromString = STR_SRC_GIFT_FROM;
		// STR_WORD_CHIP is entry 2, so the word file must have at least three lines by this point.
		GameGiftBox.GIFT_CAT_KIND_STR = new String[]{ STR_SRC_WORD[STR_WORD_CHIP] };	// the one gift kind the box grants
		STR_SRC_WORKS_NAME = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil
				.DirectoryCombine(startDir, fName_worksName)));
		// GameWorks gets the work names here and the work counts just below, as two arrays loaded
		// from separate files.
		GameWorks.worksQuestName = STR_SRC_WORKS_NAME;
		STR_SRC_WORKS_CNT = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil
				.DirectoryCombine(startDir, fName_worksCnt)));
		GameWorks.worksQuestNumberName = STR_SRC_WORKS_CNT;
		STR_SRC_MAINMENU = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil
				.DirectoryCombine(startDir, fName_mainmenu)));
		STR_SRC_OPTION= ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil
				.DirectoryCombine(startDir, fName_option)));
		STR_SRC_QUEST= ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil
				.DirectoryCombine(startDir, fName_quest)));
		STR_SRC_MISSION= ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil
				.DirectoryCombine(startDir, fName_mission)));
		STR_SRC_SLOT = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil
				.DirectoryCombine(startDir, fName_slot)));
		STR_SRC_SAVE_GAME = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil
				.DirectoryCombine(startDir, fName_savegame)));
		// 퀘스트
		STR_QUEST_NAME = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil
				.DirectoryCombine(startDir, fName_quest_name)));
		CharacterManager.QUEST_NAME = STR_QUEST_NAME;
		STR_QUEST_MISSION = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil
				.DirectoryCombine(startDir, fName_quest_mission)));
		CharacterManager.QUEST_MISSION = STR_QUEST_MISSION;
		// The in-game and item tables come from the game/ folder rather than src/.
		STR_INGAME = (ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil
				.DirectoryCombine(startDir, fName_inGame))));
		STR_GAME_ITEM = (ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil
				.DirectoryCombine(startDir, fName_game_item))));
		// The title sits at STR_ITEM_TITLE; names, explanations and error texts follow in blocks
		// that start at STR_ITEM_NAME, STR_ITEM_EXPLAIN and STR_ITEM_ERROR.
		ItemBox.ITEM_TITLE_NAME = STR_GAME_ITEM[STR_ITEM_TITLE];
		// New arrays sized by ItemBox's own counts, so the loops below copy exactly
		// ITEM_KIND_MAXNUM names, ITEM_KIND_MAXNUM explanations and ERROR_MAXNUM errors.
		ItemBox.ITEM_NAME_STR =  
				new String[ItemBox.ITEM_KIND_MAXNUM];
		ItemBox.ITEM_EXPLAIN_STR =  
				new String[ItemBox.ITEM_KIND_MAXNUM];
		ItemBox.SKILL_ERROR_STR = new String[ItemBox.ERROR_MAXNUM];
		for (int i = 0; i < ItemBox.ITEM_KIND_MAXNUM; i++) {
			ItemBox.ITEM_NAME_STR[i] = STR_GAME_ITEM[i + STR_ITEM_NAME]; 
		}
		for (int i = 0; i < ItemBox.ITEM_KIND_MAXNUM; i++) {
			ItemBox.ITEM_EXPLAIN_STR[i] = STR_GAME_ITEM[i + STR_ITEM_EXPLAIN];
		}
		// Error i comes from line i + 11, so the item file needs at least 11 + ERROR_MAXNUM lines,
		// or this loop throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < ItemBox.ERROR_MAXNUM; i++) {
			ItemBox.SKILL_ERROR_STR[i] = STR_GAME_ITEM[i + STR_ITEM_ERROR];
		}
		STR_HERO_SKILL = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil
				.DirectoryCombine(startDir, fName_heroSkill)));
		CharacterManager.charSkillTitleName = STR_HERO_SKILL[0];				// 스킬 제목
		CharacterManager.charSkillTitleExplain = STR_HERO_SKILL[1];				// 스킬 경고창
		// The skill count of 6 is written out here and in both loops rather than read from
		// CharacterManager, so all four places must change together.
		CharacterManager.charSkillName = new String[6];
		CharacterManager.charSkillExplain  = new String[6];
		for (int i = 0; i < 6; i++) {
			CharacterManager.charSkillName[i] = STR_HERO_SKILL[i+2];
		}
		for (int i = 0; i < 6; i++) {
			CharacterManager.charSkillExplain[i] = STR_HERO_SKILL[i+8];
		}
		
		// 이벤트 퀘스트 이름
		EventQuest.eventQuest_name = new String[EventQuest.EVT_QUEST_MAXNUM];
		for(int i = 0; i < EventQuest.EVT_QUEST_MAXNUM; i++) {
			EventQuest.eventQuest_name[i] = STR_SRC_QUEST[i+8];
		}
		
		// 스킬 오류 문구는 팝업 파일의 마지막 줄
		SkillBox.SKILL_ERROR_STR = new String[1];
		// A loop that runs once, with an index that works out to length - 1, the last line of the
		// popup file. An empty popup file would make it -1 and throw.
		for (int i = 0; i < 1; i++) {
			SkillBox.SKILL_ERROR_STR[i] = STR_SRC_POPUP[STR_SRC_POPUP.length - 1 + i];
		}
		
		// 칩, 골드 상품 이름과 설명
		SkillBox.CASH_CHIP_NAME = new String[5];
		// Five chip products and five gold products are built from the first five entries of
		// SkillBox.CASH_CHIP_CNT and CASH_GOLD_CNT, with each amount formatted by
		// Applet.ConvertNumberDotString.
		SkillBox.CASH_CHIP_EXPLAIN = new String[5];
		// With N the formatted count, the name is N, a space, then the chip word. The explanation
		// joins N straight to the chip word, then adds a space and the charging word. The empty
		// string literals add nothing.
		for (int i = 0; i < 5; i++) {
			SkillBox.CASH_CHIP_NAME[i] = 
					Applet.ConvertNumberDotString(SkillBox.CASH_CHIP_CNT[i]) + " " + "" + LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_CHIP];
			SkillBox.CASH_CHIP_EXPLAIN[i] = 
					Applet.ConvertNumberDotString(SkillBox.CASH_CHIP_CNT[i]) + "" + LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_CHIP] + " " + LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_CHARGING];
		}
		SkillBox.CASH_GOLD_NAME = new String[5];
		SkillBox.CASH_GOLD_EXPLAIN = new String[5];
		// Same pattern as the chip loop, using the gold word at STR_WORD_GOLD.
		for (int i = 0; i < 5; i++) {
			SkillBox.CASH_GOLD_NAME[i] = 
					Applet.ConvertNumberDotString(SkillBox.CASH_GOLD_CNT[i]) + " " + "" + LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_GOLD];
			SkillBox.CASH_GOLD_EXPLAIN[i] = 
					Applet.ConvertNumberDotString(SkillBox.CASH_GOLD_CNT[i]) + "" + LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_GOLD] + " " + LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_CHARGING];
		}
		
		// 실제 구매중을 알려줍니다.
		GameNetConnect.ACTUAL_BUY_MENT = STR_SRC_ETC[0];
		
		// No path here returns false; a file too short for an index above ends the method with an
		// exception instead.
		return true;
	}
	///////////////////////////////////////////////////////////
	public static final byte STR_CASH_MONEY = 0; // 캐쉬 머니!
	///////////////////////////////////////////////////////////
	public static final byte STR_QUEST_DAY_QUEST = 0; // 데일리 퀘스트
	/**
	 * Positions run without gaps from 0 to 20, so inserting a line in the matching file shifts
	 * every later constant by one.
	 */
	public static final byte STR_QUEST_STEP_QUEST = 1; // 스텝 퀘스트
	public static final byte STR_QUEST_ACHIEVEMENT = 2; // 업적
	public static final byte STR_QUEST_REMAIN_TIME = 3; // 남은 시간
	public static final byte STR_QUEST_CUR_2 = 4; // 현재 2
	public static final byte STR_QUEST_STEP_STEP_QUEST = 5; // 스텝 퀘스트 스텝
	public static final byte STR_QUEST_CUR_STEP = 6; // 현재 스텝
	public static final byte STR_QUEST_CUR_TIMES = 7; // 현재 회수
	public static final byte STR_QUEST_MISSION_1_FAST = 8; // 퀘스트 미션 1
	public static final byte STR_QUEST_MISSION_2_ODDS = 9; // 미션 2
	public static final byte STR_QUEST_TXT_CUR = 10; // 현재
	public static final byte STR_QUEST_TXT_TOTAL = 11; // 전체
	public static final byte STR_QUEST_TXT_WIN = 12; // 승리
	public static final byte STR_QUEST_TXT_LOSE = 13; // 패배
	public static final byte STR_QUEST_TXT_STEP = 14; // 스텝
	public static final byte STR_QUEST_TXT_QUEST = 15; // 퀘스트
	public static final byte STR_QUEST_2_PROCESS = 16; // 승률 그래프
	public static final byte STR_QUEST_ODDS_PERCENT = 17; // 승률 퍼센트 표시
	public static final byte STR_QUEST_ODDS_ZERO = 18; // 승률 0
	public static final byte STR_QUEST_WIN_LOSE = 19; // 연승
	public static final byte STR_QUEST_STAR_MISSION = 20; // 별을 드립니다.
	
	/**
	 * In-game positions run without gaps from 0 to 19. Entries from 12 onward carry no
	 * description, so their meaning rests only on the text at that line.
	 */
	public static final byte STR_GAME_DAY_QUEST_SUCCESS = 0; // 데일리 퀘스트
	public static final byte STR_GAME_STEP_QUEST_SUCCESS = 1; // 스텝 퀘스트 성공
	public static final byte STR_GAME_STEP_QUEST_ALL_COMPLETE = 2; // 스텝 퀘스트 오늘 전부 완료
	public static final byte STR_GAME_STEP_QUEST_OPEN = 3; // 스텝 퀘스트 풀려 있는 갯수
	public static final byte STR_GAME_SELECT_FLOOR_CARD = 4; // 플로어 카드를 선택하세요~

	public static final byte STR_GAME_USER_FIRST = 5; // 손님 선!
	public static final byte STR_GAME_COM_FIRST = 6; // 게임 두번째 컴퓨터 선!	
	public static final byte STR_GAME_A_USER_START = 7; // player A를 선할거야!	
	public static final byte STR_GAME_EARNED_CHIPS_USER = 8; // 내가 딴칩
	public static final byte STR_GAME_EARNED_CHIPS_COM = 9; // 컴퓨터가 딴칩
	public static final byte STR_GAME_MAX_EARNED_CHIPS = 10; // 최대 딴칩
	public static final byte STR_GAME_WIN_CNT = 11; // 승리한 횟수
	public static final byte STR_GAME_RESULT_MISSION = 12;
	public static final byte STR_GAME_RESULT_ITEM = 13;
	public static final byte STR_GAME_RESULT_SKILL = 14;
	public static final byte STR_GAME_RAND_ITEM = 15;
	public static final byte STR_GAME_NOT_OPEN = 16;
	public static final byte STR_GAME_OPEN_CASH = 17;
	public static final byte STR_GAME_DAY_QUEST_SUCCESS_CNT = 18;
	public static final byte STR_GAME_STAR_REWARD = 19;
		
	public static final byte STR_SLOT_MISSION_EXPLAIN = 8;		// 슬롯 미션 설명
	public static final byte STR_SLOT_GIFT_GAGE = 6;		// 기프트 게이지 완성
	public static final byte STR_SLOT_COIN_USE = 5;		// 코인 사용!
	public static final byte STR_SLOT_TITLE_SLOT = 4;	// 타이틀 슬롯
	public static final byte STR_SLOT_COIN_PER_COIN = 3;	// 슬롯 코인 당
	public static final byte STR_SLOT_SEVEN_PER_COIN = 2;	// 슬롯 코인 당
	public static final byte STR_SLOT_LINE_PER_ITEM = 1;	// 슬롯 아이템 라인 당
	public static final byte STR_SLOT_LINE_PER_COIN = 0;	// 슬롯 코인 라인 
	public static final byte STR_SLOT_SEVEN_ROLE = 7;		// 세븐 보너스 롤
	public static final byte STR_SLOT_BATTING_ROLE = 9;		// 배팅 보너스 롤
	public static final byte STR_SLOT_UPGRADE_EXPLAIN = 16;		// 업그레이드 간단 설명!	
	////////////////////////////////////////////
	
	public static final byte STR_WORD_CASH_MONEY_SIGN = 0; // $ 표시
	/**
	 * Positions in STR_SRC_WORD. InitSetting reads CHIP, GOLD and CHARGING from it to build the
	 * gift and product labels.
	 */
	public static final byte STR_WORD_GAME_MONEY_SIGN = 1; // 게임 돈 표시
	public static final byte STR_WORD_CHIP = 2; // 칩
	public static final byte STR_WORD_COIN = 3; // 코인
	public static final byte STR_WORD_GOLD = 4; // 골드
	public static final byte STR_WORD_PACKAGE = 5; // 패키지
	public static final byte STR_WORD_NOTING = 6; // 없다
	public static final byte STR_WORD_GAIN = 7; // 얻음
	public static final byte STR_WORD_UNIT = 8; // 단위는?
	public static final byte STR_WORD_TH = 9; // 단위는? 번째
	public static final byte STR_WORD_CHARGING = 10; // 충전
	public static final byte STR_WORD_DISCOUNT = 11; // 할인
	public static final byte STR_WORD_OPEN = 12; // 오픈
	public static final byte STR_WORD_TIME_YEAR = 13; // 연수
	public static final byte STR_WORD_TIME_MONTH = 14; // 월
	public static final byte STR_WORD_TIME_DAY = 15; 
	public static final byte STR_WORD_TIME_HOUR = 16; 
	public static final byte STR_WORD_TIME_MINITE = 17; // 분
	public static final byte STR_WORD_TIME_SECOND = 18;
	public static final byte STR_WORD_RESULT = 19; // 결과
	/**
	 * Word positions 20 to 24 have no constant; numbering resumes at 25 with OK, CANCEL and EXIT.
	 */
	public static final byte STR_WORD_OK = 25; // 예
	public static final byte STR_WORD_CANCEL = 26; // 아니오
	public static final byte STR_WORD_EXIT = 27; // 종료
	
	///////////////////////////////////////////////////////////////////////////////////
	public static final byte STR_SG_SAVE = 0;
	/**
	 * Save and load message positions run without gaps from 0 to 7, with cloud and shared variants
	 * next to each other.
	 */
	public static final byte STR_SG_GAME_SAVE = 1;
	public static final byte STR_SG_LOAD_CLOUD = 2;
	public static final byte STR_SG_LOAD_SHARED = 3;
	public static final byte STR_SG_GAME_SAVE_CONTENT = 4;
	public static final byte STR_SG_LOAD_FINISH = 5;
	public static final byte STR_SG_SAVE_FINISH_CLOUD = 6;
	public static final byte STR_SG_SAVE_FINISH_SHARED = 7;
	
	//////////////////////////////////////////////////////////////////////////////////
	public static final byte STR_ITEM_TITLE = 0;
	/**
	 * Changing any item block start moves every ItemBox string that InitSetting copies. The starts
	 * must stay in ascending order with room for each block's count between them.
	 */
	public static final byte STR_ITEM_NAME = 1;
	public static final byte STR_ITEM_EXPLAIN = 6;
	public static final byte STR_ITEM_ERROR = 11;
	
	//////////////////////////////////////////////////////////////////////////////////
	
	public static final byte STR_EXIT_REALY = 7;
	
	//////////////////////////////////////////////////////////////////////////////////
	public static final byte STR_GIFT_COUNT_CHARGING = 1;
	/**
	 * Gift message positions start at 1, so position 0 has no constant.
	 */
	public static final byte STR_GIFT_COUNT_OPEN = 2;
	public static final byte STR_GIFT_MONEY_CHARGING = 3;
	public static final byte STR_GIFT_THANKS_USE = 4;
	public static final byte STR_GIFT_NOTHING = 5;
	
	//////////////////////////////////////////////////////////////////////////////////
	public static final byte STR_NET_NONE = 0;
	/**
	 * Network message positions run without gaps from 0, named NONE, to 12.
	 */
	public static final byte STR_NET_PURCHASE_ING = 1;
	public static final byte STR_NET_PURCHASE_SUCCESS = 2;
	public static final byte STR_NET_PURCHASE_FAIL = 3;
	public static final byte STR_NET_PURCHASE_CANCEL = 4;
	public static final byte STR_NET_BILLING_REQUEST_FAIL = 5;
	public static final byte STR_NET_NO_LICENSE = 6;
	public static final byte STR_NET_CONNECTING = 7;
	public static final byte STR_NET_NOT_CONNECT = 8;
	public static final byte STR_NET_CANCEL_CONNECT = 9;
	public static final byte STR_NET_PROGRAM_EXIT = 10;
	public static final byte STR_NET_WOULD_PROGRAM_EXIT = 11;
	public static final byte STR_NET_CHEAT_DISCOVERY = 12;
	
	/**
	 * ETC positions reuse values freely. ENTER_GIFT and HAS_MONEY are both 0, the same line
	 * InitSetting gives to GameNetConnect.ACTUAL_BUY_MENT, and VIEW_ARCHIEVEMENT, BAT_ENABLE and
	 * GIFT are all 22. Check which array a caller indexes before renumbering any of them.
	 */
	public static final byte STR_ETC_ENTER_GIFT = 0;		// 0 
	public static final byte STR_ETC_FRIEND_INVITE = 1;
	public static final byte STR_ETC_SCORE_MONEY = 1;
	public static final byte STR_ETC_PEOPLE_CNT = 2;
	public static final byte STR_ETC_SPEED_SLOW = 2;
	public static final byte STR_ETC_SPEED_MID = 3;
	public static final byte STR_ETC_HERO = 3;
	public static final byte STR_ETC_SPEED_FAST = 4;
	public static final byte STR_ETC_FROM_PEOPLE = 6;
	public static final byte STR_ETC_SKIP = 6;
	public static final byte STR_ETC_RE_CHALLENGE = 6;
	public static final byte STR_ETC_DO_GIFT = 4;
	public static final byte STR_ETC_CHALLENGE_SLOT = 5;
	public static final byte STR_ETC_NOT_ACQUIRE = 5;	
	public static final byte STR_ETC_ID = 5;
	public static final byte STR_ETC_ACHIEVING_COMPENSATION = 7;
	public static final byte STR_ETC_SEND_BULLET = 7;
	public static final byte STR_ETC_GAIN = 18;
	public static final byte STR_ETC_BY = 8;
	public static final byte STR_ETC_VERSION = 18;
	public static final byte STR_ETC_ITEM_TH = 7;
	public static final byte STR_ETC_ITEM_RAND_TH = 8;
	public static final byte STR_ETC_TOUCH_RETURN = 10;
	public static final byte STR_ETC_BUY_THING = 9;
	public static final byte STR_ETC_WORKS_STEP_SUCCESS = 9;
	public static final byte STR_ETC_WORKS_CUR_STEP_SUCCESS = 10;
	public static final byte STR_ETC_REWARD_GIFT_SEND = 11;
	public static final byte STR_ETC_HERO_ALLIN = 11;
	public static final byte STR_ETC_HAS_MONEY = 0;
	public static final byte STR_ETC_ENTER_BONUS = 12;
	public static final byte STR_ETC_OTHER_ALLIN = 12;
	public static final byte STR_ETC_RECEIVE_ENTER_BONUS = 13;
	public static final byte STR_ETC_REPLAY_PALY = 13;
	public static final byte STR_ETC_NEXT_STAGE = 14;
	public static final byte STR_ETC_CHALLENGE = 14;
	public static final byte STR_ETC_VIEW_DETAIL = 15;
	public static final byte STR_ETC_FREE_CHARGING_FINISH = 24;
	public static final byte STR_ETC_SUCCESS = 15;
	public static final byte STR_ETC_FAIL = 16;
	public static final byte STR_ETC_FOLD= 16;
	public static final byte STR_ETC_SCORE = 17;
	public static final byte STR_ETC_COUPON = 17;
	public static final byte STR_ETC_RESET_MIDNIGHT = 26;
	public static final byte STR_ETC_TOUCH_ME = 19;
	public static final byte STR_ETC_MISSION_CHALLENGE_FAIL = 19;
	public static final byte STR_ETC_CONTINUE_TOUCH_ME = 20;
	public static final byte STR_ETC_MESSAGE = 20;
	public static final byte STR_ETC_MESSAGE_BOX = 21;
	public static final byte STR_ETC_NOT_CLEAR_GALLERY = 21;
	public static final byte STR_ETC_VIEW_ARCHIEVEMENT = 22;
	public static final byte STR_ETC_BAT_ENABLE = 22;
	public static final byte STR_ETC_GIFT = 22;
	public static final byte STR_ETC_VIEW_RANKING = 23;
	public static final byte STR_ETC_TABLE_BAT_AT_MAX = 23;
	public static final byte STR_ETC_GIFT_BOX = 23;
	public static final byte STR_ETC_ACHIEVEMENT = 24;
	public static final byte STR_ETC_SELECT = 24;
	public static final byte STR_ETC_CANCEL= 25;
	public static final byte STR_ETC_INQUIRY = 25;
	public static final byte STR_ETC_NOTICE = 26;
	public static final byte STR_ETC_MISSION = 27;
	public static final byte STR_ETC_TXT_BATTING = 27;
	public static final byte STR_ETC_REMAIN_TIME = 28;
	public static final byte STR_ETC_ALL_ATTAINMENT = 28;
	public static final byte STR_ETC_SKILL = 29;
	public static final byte STR_ETC_REGIST_TIME = 29;
	public static final byte STR_ETC_REWARD = 30;
	public static final byte STR_ETC_CHANGE_CHAR = 30;
	public static final byte STR_ETC_ALLIN = 31;
	public static final byte STR_ETC_ONE_DAY = 31;
	public static final byte STR_ETC_START= 32;
	public static final byte STR_ETC_ALLIN_OTHER = 32;
	public static final byte STR_ETC_TARGET = 33;
	public static final byte STR_ETC_ALLIN_HERO = 33;
	public static final byte STR_ETC_SEND = 34;
	public static final byte STR_ETC_RECEIVE = 35;
	public static final byte STR_ETC_MAX= 36;
	public static final byte STR_ETC_COIN_EXPLAIN = 39;
	public static final byte STR_ETC_AUTO_SPEED = 37;
	public static final byte STR_ETC_RESULT_DETAIL = 42;
	public static final byte STR_ETC_AUTO_SPEED_EXPLAIN = 38;
	public static final byte STR_ETC_GAME_HELP = 43;
	/**
	 * The quest labels take positions 0 to 3, the same values as several ETC constants above.
	 */
	public static final byte STR_ETC_QUEST_1 = 0;
	public static final byte STR_ETC_QUEST_2 = 1;
	public static final byte STR_ETC_QUEST_3 = 2;
	public static final byte STR_ETC_QUEST_4 = 3;

	/**
	 * The BAT codes 40 and 41 fill the gap between STR_ETC_COIN_EXPLAIN at 39 and
	 * STR_ETC_RESULT_DETAIL at 42.
	 */
	public static final byte STR_CODE_BAT_ENABLE = 40;
	public static final byte STR_CODE_BAT_MAX = 41;
	
	///////////////////////////////////////////////////
	public static final byte STR_TITLE_NAME_SLOT_TABLE = 22;					// 슬롯 테이블
	/**
	 * Title positions 20 to 24 are declared out of order, and 20 and 21 also appear among the
	 * prompt positions below.
	 */
	public static final byte STR_TITLE_NAME_NOTICE = 20;						// 공지사항
	public static final byte STR_TITLE_NAME_WARNING = 21;						// 알림
	public static final byte STR_TITLE_NAME_RANK = 23;							// 덱 랭크
	public static final byte STR_TITLE_NAME_FINISH = 24;						// 종료
	
	/**
	 * Card, spin and double-bet prompt positions lie between 10 and 25 and are declared out of
	 * order.
	 */
	public static final byte STR_SELECT_CARD_DOUBLE_BET = 15;					// 카드 더블베팅
	public static final byte STR_SELECT_CARD_HOLD_TAP_DEAL = 19;				// 홀드탭 press Deal
	public static final byte STR_PRESS_DEAL_NEW_HAND = 18;						// press deal new hand
	public static final byte STR_PRESS_SPIN_NEW_HAND = 20;						// press spin new hand
	
	public static final byte STR_CHALLENGE_DOUBLE_BET = 14;						// challenge double bet
	public static final byte STR_CHALLENGE_DOUBLE_CLEAR = 17;					// challenge double clear
	// 2x
	public static final byte STR_BET_SUCCESS_HIGH_BET = 10;						// 2x BET success Hight Bet
	public static final byte STR_BET_SUCCESS_ALL_CHALLENGE = 11;				// 2x BET success All Challenge
	public static final byte STR_BET_FAIL_CHALLENGE = 12;							// 2x BET fail Challenge 
	public static final byte STR_DOUBLE_SUCCESS_RESULT = 21;					// double success Result
	public static final byte STR_SELECT_CASINO_GAME = 25;						// 슬롯머신 or Card
	public static final byte STR_FREE_CHARGE_FINISH = 13;						// 무료충첨완료

	/**
	 * The message and video reward positions 6, 8 and 9 follow the same pairing rule: they mean
	 * something only with the array their caller indexes.
	 */
	public static final byte STR_MESSAGE_NOTHING = 6;							// 알림 없음
	
	public static final byte STR_VIDEO_REWARD = 8;								// 동영상 광고 보상
	public static final byte STR_VIDEO_AND_REWARD = 9;							// 동영상 보고 보상 받기
}
