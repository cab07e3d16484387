/*
 * Keeps the game's shared character state in static fields: three GameChar slots for hero, enemy
 * and challenge, cached references to the current hero and enemy, and tables for poker bets,
 * opponent refill money and a 365-day calendar. init must run before the rest of the code uses
 * this state. It builds the slots, binds the hero and then the enemy through SetHero and SetEnemy,
 * and loads the emoticon animation. The slot wrappers range-check against CHARACTER_KIND_MAXNUM
 * and forward to the GameChar. On a bad slot they return 0, -1 or null, or do nothing. Prepare
 * reloads an opponent through Applet and, if its money has run out, refills it from chargingMoney
 * by episode and saves it. The calendar helpers turn a zero-based day count into a month, a day
 * within the month, a weekday and a resource id, with January 1st on WEEK_TUE.
 */
package com.ellator.game.bpanim.data;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.cons;
import com.ellator.game.bpanim.lib.AniContainer;
import com.ellator.game.bpanim.lib.ClbLoader;
import com.ellator.game.bpanim.lib.StandingChara;
import com.ellator.game.bpanim.lib.myImage;

/**
 * Every member is static. The constructor only calls init, so creating an instance has the same
 * effect on shared state as calling init directly.
 */
public class CharacterManager
{
// 캐릭터 정보(히로인) /////////////////////////////////////////////////////////////////////////////
	// 데이터
	public static GameCharInfo_Hero defaultHeroData;
	/**
	 * Set by SetEnemy from the enemy slot's charInfo, cast to GameCharInfo_Woman. The cast throws
	 * ClassCastException if that slot holds another info type.
	 */
	public static GameCharInfo_Woman enemyData;
	public static final int SEX_WOMAN = 0;
	public static final int SEX_MAN = 1;
	public static final int HERO_INFO_CHARING_MONEY = 20000;
	public static final int CHAR_SCREEN_SIZE_MOVE_GAP = 80;
	
	// 캐릭터 그룹 인덱스 //////////////////////////////////////////////////////////////////////////
	public static final int HERO_INDEX = 0;
	/**
	 * Slot indices chain from HERO_INDEX to give 0, 1 and 2. CHARACTER_KIND_MAXNUM (3) must stay
	 * at least CHALLENGE_INDEX + 1 so that init creates every slot.
	 */
	public static final int ENEMY_INDEX = (HERO_INDEX+1);
	public static final int CHALLENGE_INDEX = (ENEMY_INDEX+1);
	
	// 이모티콘 ////////////////////////////////////////////////////////////////////////////////////
	public static final int EMOT_즐거움 = 0;
	public static final int EMOT_고소함 = 1;
	public static final int EMOT_비웃음 = 2;
	public static final int EMOT_당혹스럼 = 3;
	public static final int EMOT_짜증남 = 4;
	public static final int EMOT_열받음 = 5;
	public static final int EMOT_무시함 = 6;
	public static final int EMOT_자아도취 = 7;
	public static final int EMOT_지잘났음 = 8;
	public static final int EMOT_경악함 = 9;
	public static final int EMOT_실망 = 10;
	public static final int EMOT_절망 = 11;
	public static final int EMOT_만만하게봄 = 12;
	public static final int EMOT_부끄러움 = 13;
	public static final int EMOT_반했음 = 14;
	public static final int EMOT_졸림 = 15;
	public static final int EMOT_눈물남 = 16;
	public static final int EMOT_우쭐댐 = 17;
	public static final int EMOT_질려버림 = 18;
	public static final int EMOT_간절함 = 19;
	public static final int EMOT_다정함 = 20;
	/**
	 * Count of the emoticon ids above, which run 0 to 20 without gaps.
	 */
	public static final int EMOT_MAXNUM = 21;
	public static AniContainer aniImoticon;
	
	// 캐릭터 /////////////////////////////////////////////////////////////////////////////////////
	public static GameChar [] character;
	public static byte oppCharSkin;
	public static myImage imgEnemyFace;
	/**
	 * Used as a count in GetHeroOpenCntAll. Minus one, it is the exclusive upper bound of a hero
	 * motion state, so valid states are 0 to 5.
	 */
	public static final int HERO_MAXNUM = 7;
	public static final int NOCHAR_KIND_MAXNUMBER = 3;
	public static final int CHARACTER_KIND_MAXNUM = 3;
	
	// 캐릭터 스타일 //////////////////////////////////////////////////////////////////////////////
	public static final int CHAR_STYLE_CUTE = 0;
	public static final int CHAR_STYLE_SEXY = 1;
	public static final int CHAR_STYLE_HERO = 2;
	public static final int CHAR_STYLE_MAXNUM = 3;
	
	// 캐릭터 인덱스 //////////////////////////////////////////////////////////////////////////////
	public static int curEnemyIndex;
	public static int defaultHeroIndex;
	/**
	 * Passed to GetCharacterStyle by SetEnemy. For a non-hero slot that method does not use the
	 * value.
	 */
	public static int matchCharacterIndex;
	/**
	 * SetHero sets this to the hero slot; LoadHeroResource then overwrites it with the hero motion
	 * state.
	 */
	public static int matchHeroIndex;
	
	/**
	 * Same object as character[curEnemyIndex]. It is reassigned each time SetEnemy succeeds, and
	 * pChar_hero likewise by SetHero.
	 */
	public static GameChar pChar_enemy;
	public static GameChar pChar_hero;
	
	public static final int CHAR_DRAW_SCREEN_SIDE_GAP = 180;
	public static final int CHAR_OUT_SCREEN_SIZE_GAP = 300;

	/**
	 * Seven entries, the same as HERO_MAXNUM.
	 */
	public static int HERO_SKILL_MULTY [] =
	{3, 3, 3, 3, 3, 3, 3};
	
	// 포커 배팅 값 ///////////////////////////////////////////////////////////////////////////////
	public static int pokerBattingCnt[] = {10, 20, 30, 50, 100, 500, 1000, 5000};
	
	// 포커 배팅 값 체크 조건 ////////////////////////////////////////////////////////////////////
	public static int pokerBatHasMoney[] =
	{10000, 50000, 100000, 500000, 3000000, 5000000, 30000000, 100000000};
	
	// 터치 ////////////////////////////////////////////////////////////////////////////////////////
	public static final int TOUCH_ME_CNT = 500;
	public static final int SCENE_COIN_ONE_MAX = 5;
	public static final int SCENE_ATK_COIN_MAX = 200;
	public static final int COIN_SUB_UP_CNT = 10;
	
	// 카드 스킬 ////////////////////////////////////////////////////////////////////////////////////
	public static final int HERO_SKILL_NONE = 0;
	public static final int HERO_SKILL_STRAIGHT = 1;
	public static final int HERO_SKILL_FLUSH = 2;
	public static final int HERO_SKILL_FULL_HOUSE = 3;
	public static final int HERO_SKILL_4CARD = 4;
	public static final int HERO_SKILL_STRAIGHT_FLUSH = 5;
	/**
	 * charHeroName holds one label for each skill id 0 to 5, so its length equals this value.
	 */
	public static final int HERO_SKILL_MAXNUM = 6;
	
	// 캐릭터의 초수식 타입 정의 ////////////////////////////////////////////////////////////////////
	public static final int FACE_KIND_NORMAL = 0;
	public static final int FACE_KIND_SMILE = 1;
	
	public static final int FACE_KIND_ANGRY = 2;
	public static final int FACE_KIND_AROUSE = 2;
	public static final int FACE_KIND_MAXNUM = 3;
	
	// 캐릭터의 초수식 타입 정의 ////////////////////////////////////////////////////////////////////
	public static final int FACE_H_KIND_NORMAL = 0;
	public static final int FACE_H_KIND_SMILE = 1;
	public static final int FACE_H_KIND_ANGRY = 2;
	/**
	 * FACE_KIND_CRY, FACE_KIND_EXCITE and FACE_KIND_SHAME are aliases of FACE_H_KIND_ANGRY (2), so
	 * they select the same face as FACE_H_KIND_ANGRY.
	 */
	public static final int FACE_KIND_CRY = FACE_H_KIND_ANGRY;
	public static final int FACE_H_KIND_BIG_ANGRY = 3;
	public static final int FACE_H_KIND_MAXNUM = 4;
	public static final int FACE_KIND_EXCITE = FACE_H_KIND_ANGRY;
	public static final int FACE_KIND_SHAME = FACE_H_KIND_ANGRY;
	
	/**
	 * GAME_CHARACTER_KIND_HERO equals HERO_INDEX. That is why LoadHeroResource can pass the kind
	 * as a slot to GetCharacterStyle and reach the hero branch.
	 */
	public static final int GAME_CHARACTER_KIND_HERO	= 0;
	public static final int GAME_CHARACTER_KIND_WOMAN	= 1;
	public static final int GAME_CHARACTER_KIND_ENEMY	= 2;
	
	// 퀘스트 //////////////////////////////////////////////////////////////////////////////////////
	public static final int QUEST_TYPE_STRAIGHT = 0;
	public static final int QUEST_TYPE_FLUSH = 1;
	public static final int QUEST_TYPE_FULL_HOUSE = 2;
	public static final int QUEST_TYPE_4CARD = 3;
	public static final int QUEST_TYPE_STRAIGHT_FLUSH = 4;
	public static final int QUEST_TYPE_ROYAL_FLUSH = 5;
	public static final int QUEST_TYPE_MISSION = 6;
	public static final int QUEST_TYPE_WIN = 7;
	public static final int QUEST_TYPE_MAX = 8;
	public static final int QUEST_MARK_ADD = 1;
	public static final int QUEST_MARK_SUCCESS = 2;
	public static String QUEST_NAME[];
	
	public static String QUEST_MISSION[];
	
	/**
	 * Indexed by the HERO_SKILL_* ids, with index 0 as the no-skill label.
	 */
	public static String charHeroName[] =
	{"none", "STRAIGHT", "FLUSH", "FULL HOUSE", "4 OF A CARD", "STRAIGHT FLUSH", };
	
	public static final int DAY_QUEST_CNT = 3;
	public static final int DAY_QUEST_LEVEL_MAX = 3;
	public static final int STEP_QUEST_CNT = 3;
	public static final int STEP_QUEST_LOOP_CNT = 10;
	public static final int STEP_QUEST_STEP_MAX = 100;
	
	// 카드 족보 기록 //////////////////////////////////////////////////////////////////////////////
	public static final int GOS_REC_ONE_PAIR = 0;
	public static final int GOS_REC_TWO_PAIR = 1;
	public static final int GOS_REC_3CARD = 2;
	public static final int GOS_REC_STRAIGHT = 3;
	public static final int GOS_REC_FLUSH = 4;
	public static final int GOS_REC_FULL_HOUSE = 5;
	public static final int GOS_REC_4CARD = 6;
	public static final int GOS_REC_STRAIGHT_FLUSH = 7;
	public static final int GOS_REC_ROYAL_FLUSH = 8;
	public static final int GOS_REC_MISSION_SUCESS = 9;
	public static final int GOS_REC_JACKPOT = 10;
	public static final int GOS_REC_MAXNUM = 11;
	public static final int GOS_REC_STEP_MAXNUM = 10;
	
	/**
	 * One label for each GOS_REC_* id 0 to 10, so its length equals GOS_REC_MAXNUM (11).
	 */
	public static String gosRecordName[] =
	{
		"ONE PAIR", "TWO PAIR", "3 OF A CARD", "STRAIGHT", "FLUSH", "FULL HOUSE", "4 OF A CARD",
		"STRAIGHT FLUSH", "ROYAL FLUSH", "MISSION SUCCESS", "JACKPOT",
	};
	
	public static String charSkillName[];
	public static String charSkillExplain[];
	
	public static String charSkillTitleName;
	public static String charSkillTitleExplain;
	
	// 콜렉션 //////////////////////////////////////////////////////////////////////////////////////
	public static final int STAR_MAX = 3;
	/**
	 * Bounds episode and stage indices. Prepare and GetCurEnemyHasMoneyInit index chargingMoney up
	 * to this value minus one, and GetStageStarCntAll loops over all of them.
	 */
	public static final int STORY_EPISODE_MAXNUM = 365;
	
	// 동물 종류 //////////////////////////////////////////////////////////////////////////////////
	public static final int ANIMAL_KIND_HAMSTER = 0;
	public static final int ANIMAL_KIND_RABBIT = 1;
	public static final int ANIMAL_KIND_CAT = 2;
	public static final int ANIMAL_KIND_DOG = 3;
	public static final int ANIMAL_KIND_KOALA = 4;
	public static final int ANIMAL_KIND_PIG = 5;
	public static final int ANIMAL_KIND_MONKEY = 6;
	public static final int ANIMAL_KIND_MAXNUM = 7;
	
	/**
	 * Icon ids use a different order from the ANIMAL_KIND_* ids. For example, the hamster is kind
	 * 0 but icon 6, so one id cannot be used as the other without a mapping.
	 */
	public static final int ANIMAL_ICON_PIG = 0;
	public static final int ANIMAL_ICON_CAT = 1;
	public static final int ANIMAL_ICON_MONKEY = 2;
	public static final int ANIMAL_ICON_KOALA = 3;
	public static final int ANIMAL_ICON_RABBIT = 4;
	public static final int ANIMAL_ICON_DOG = 5;
	public static final int ANIMAL_ICON_HAMSTER = 6;
	public static final int ANIMAL_ICON_MAXNUM = 7;
	
	public static final int TICKET_BASE_MAXNUM = 9;
	
	/**
	 * Three entries, matching NOCHAR_KIND_MAXNUMBER.
	 */
	public static String [] chaName_noFace =
	{"", "", ""};
	
	/**
	 * Clamps the index into 0 to 7 of pokerBatHasMoney, then checks whether the hero's money
	 * reaches that tier's required balance. Example: index 2 needs 100000, so a hero holding 99999
	 * gets false. Needs defaultHeroData, which init sets.
	 */
	public static boolean CheckPokerBatIndexEnable(int index)
	{
		if(index < 0)
			index = 0;
		else if(index >= pokerBatHasMoney.length)
			index = pokerBatHasMoney.length - 1;
		
		return pokerBatHasMoney[index] <= defaultHeroData.GetMoney();
	}
	
	// 현재 보유 금액으로 가능한 최대 배팅 인덱스
	public static int PokerBatMaxIndex()
	{
		// Scans the tiers from the highest down and stops at the first one the money meets. Index
		// 0 is never tested and is the fallback, so a hero below 10000 still gets 0. Example:
		// 600000 fails tiers 7 to 4 and stops at index 3 (500000).
		long money = defaultHeroData.GetMoney();
		int index;
		
		for(index = pokerBatHasMoney.length - 1; index > 0; index--)
		{
			if(pokerBatHasMoney[index] <= money)
				break;
		}
		
		return index;
	}
	
	/**
	 * Clamps the requested index into the bet table and keeps it if the hero can afford it.
	 * Otherwise it falls to the highest affordable tier. Example: asking for 5 with 600000 fails
	 * the 5000000 check, so PokerBatMaxIndex returns 3.
	 */
	public static int PokerBatBestIndex(int index)
	{
		if(index < 0)
			index = 0;
		else if(index >= pokerBattingCnt.length)
			index = pokerBattingCnt.length - 1;
		
		if(!CheckPokerBatIndexEnable(index))
			return PokerBatMaxIndex();
		
		return index;
	}
	
	/**
	 * Any out-of-range index falls back to index 0, the smallest bet (10).
	 */
	public static long PokerBetMoneyByIndex(int index)
	{
		if((index < 0) || (index >= pokerBattingCnt.length))
		{
			index = 0;
		}
		
		return pokerBattingCnt[index];
	}
	
	/**
	 * Any out-of-range index falls back to index 1, giving 50000. The check uses the length of
	 * pokerBattingCnt, which equals the length of pokerBatHasMoney (8).
	 */
	public static long PokerHasMoneyByIndex(int index)
	{
		if((index < 0) || (index >= pokerBattingCnt.length))
		{
			index = 1;
		}
		
		return pokerBatHasMoney[index];
	}

	/**
	 * Coins per touch rise by one every five stages: stages 0 to 4 give 1, and stage 12 gives 3. A
	 * stage outside 0 to STORY_EPISODE_MAXNUM is treated as stage 1 and gives 1.
	 */
	public static int GetCurTouchCoinCnt()
	{
		int stageNo = defaultHeroData.GetCurStageStory();
		if((stageNo < 0) || (stageNo > STORY_EPISODE_MAXNUM))
			stageNo = 1;
		return (stageNo / 5) + 1;
	}
	
	/**
	 * Same formula with no range handling. Java division truncates toward zero, so stages -4 to -1
	 * still give 1 and stage -5 gives 0.
	 */
	public static int GetTouchCoinCntByStage(int stageNo)
	{
		return (stageNo / 5) + 1;
	}

	/**
	 * Opponent refill money indexed by episode number, rising as the episode number rises. Both
	 * readers clamp their index to at most STORY_EPISODE_MAXNUM - 1, so the table must keep at
	 * least that many entries.
	 */
	public static long[] chargingMoney =
	{
		100,
		200,
		300,
		400,
		500,
		600,
		700,
		800,
		900,
		1000,
		1200,
			1400,
				1600,
				1800,
				2000,
				2200,
				2400,
				2600,
				2800,
				3000,
				3200,
				3400,
				3600,
				3800,
				4000,
				4200,
				4400,
				4600,
				4800,
				5000,
				5200,
				11000,
				11600,
				12000,
				12400,
				13000,
				13600,
				14000,
				14400,
				15000,
				15600,
				16000,
				16400,
				17000,
				17600,
				18000,
				18400,
				19000,
				19600,
				20000,
				21000,
				22000,
				23000,
				24000,
				25000,
				26000,
				27000,
				28000,
				29000,

				45000,
				46500,
				48000,
				49500,
				51000,
				52500,
				54000,
				55500,
				57000,
				58500,
				60000,
				61500,
				63000,
				64500,
				66000,
				67500,
				69000,
				70500,
				72000,
				73500,
				75000,
				76500,
				78000,
				79500,
				81000,
				82500,
				84000,
				85500,
				87000,
				88500,
				90000,

				122000,
				124000,
				126000,
				128000,
				130000,
				132000,
				134000,
				136000,
				138000,
				140000,
				142000,
				144000,
				146000,
				148000,
				150000,
				152000,
				154000,
				156000,
				158000,
				160000,
				162000,
				164000,
				166000,
				168000,
				170000,
				172000,
				174000,
				176000,
				178000,
				180000,

				227500,
				230000,
				232500,
				235000,
				237500,
				240000,
				242500,
				245000,
				247500,
				250000,
				252500,
				255000,
				257500,
				260000,
				262500,
				265000,
				267500,
				270000,
				272500,
				275000,
				277500,
				280000,
				282500,
				285000,
				287500,
				290000,
				292500,
				295000,
				297500,
				300000,
				302500,

				366000,
				369000,
				372000,
				375000,
				378000,
				381000,
				384000,
				387000,
				390000,
				393000,
				396000,
				399000,
				402000,
				405000,
				408000,
				411000,
				414000,
				417000,
				420000,
				423000,
				426000,
				429000,
				432000,
				435000,
				438000,
				441000,
				444000,
				447000,
				450000,
				453000,

				608000,
				612000,
				616000,
				620000,
				624000,
				628000,
				632000,
				636000,
				640000,
				644000,
				648000,
				652000,
				656000,
				660000,
				664000,
				668000,
				672000,
				676000,
				680000,
				684000,
				688000,
				692000,
				696000,
				700000,
				704000,
				708000,
				712000,
				716000,
				720000,
				724000,
				728000,
				915000,
				920000,
				925000,
				930000,
				935000,
				940000,
				945000,
				950000,
				955000,
				960000,
				965000,
				970000,
				975000,
				980000,
				985000,
				990000,
				995000,
				1000000,
				1010000,
				1020000,
				1030000,
				1040000,
				1050000,
				1060000,
				1070000,
				1080000,
				1090000,
				1100000,
				1110000,
				1120000,
				1130000,

				1368000,
				1380000,
				1392000,
				1404000,
				1416000,
				1428000,
				1440000,
				1452000,
				1464000,
				1476000,
				1488000,
				1500000,
				1512000,
				1524000,
				1536000,
				1548000,
				1560000,
				1572000,
				1584000,
				1596000,
				1608000,
				1620000,
				1632000,
				1644000,
				1656000,
				1668000,
				1680000,
				1692000,
				1704000,
				1716000,

				2160000,
				2175000,
				2190000,
				2205000,
				2220000,
				2235000,
				2250000,
				2265000,
				2280000,
				2295000,
				2310000,
				2325000,
				2340000,
				2355000,
				2370000,
				2385000,
				2400000,
				2415000,
				2430000,
				2445000,
				2460000,
				2475000,
				2490000,
				2505000,
				2520000,
				2535000,
				2550000,
				2565000,
				2580000,
				2595000,
				2610000,

				3150000,
				3168000,
				3186000,
				3204000,
				3222000,
				3240000,
				3258000,
				3276000,
				3294000,
				3312000,
				3330000,
				3348000,
				3366000,
				3384000,
				3402000,
				3420000,
				3438000,
				3456000,
				3474000,
				3492000,
				3510000,
				3528000,
				3546000,
				3564000,
				3582000,
				3600000,
				3636000,
				3672000,
				3708000,
				3744000,

				4200000,
				4240000,
				4280000,
				4320000,
				4360000,
				4400000,
				4440000,
				4480000,
				4520000,
				4560000,
				4600000,
				4640000,
				4680000,
				4720000,
				4960000,
				5000000,
				5040000,
				5080000,
				5120000,
				5360000,
				5400000,
				5440000,
				5480000,
				5520000,
				5560000,
				5600000,
				5640000,
				5680000,
				5720000,
				5760000,
				5800000,
				6000000,
	};
	
	/**
	 * Maps a running day count to a month with GetMonthByDayCnt and returns that month's amount.
	 * Example: day 40 is not below 31 but is below 59, so it is month 1 and gives 15000. Counts
	 * past the year stay at month 11 and give 70000.
	 */
	public static int GetAllinChargingMoney(int oftenCnt, int failCnt)
	{
		// 월별 금액, 12개월 이후는 마지막 값.
		int monthNo = GetMonthByDayCnt(oftenCnt);
		
		int[] allinChargingMoney =
			{
				10000,
				15000,
				20000,
				25000,
				30000,
				35000,
				40000,
				45000,
				50000,
				55000,
				60000,
				70000,
		};
		
		if(monthNo < 0)
			monthNo = 0;
		else if(monthNo > 11)
			monthNo = 11;
		
		return allinChargingMoney[monthNo];
	}
///////////////////////////////////////////////////////////////////////////////////////////////////
	
	public CharacterManager()
	{
		// Rebuilds all static character state, replacing any slots created before.
		init();
	}
	
	/**
	 * Order matters here. The slots must exist before SetHero and SetEnemy cast their charInfo.
	 * SetEnemy's style reads defaultHeroData, so binding the hero first makes the enemy style
	 * follow the hero's stage instead of falling back to 0.
	 */
	public static void init()
	{
		// 캐릭터 종류
		character = new GameChar[CHARACTER_KIND_MAXNUM];
		
		for(int i = 0; i < CHARACTER_KIND_MAXNUM; i++)
		{
			// SetHero and SetEnemy cast the charInfo of slots 0 and 1 to the hero and woman info
			// types, so those slots must hold those types.
			character[i] = new GameChar(i);
		}
		
		SetHero(HERO_INDEX);
		SetEnemy(ENEMY_INDEX);
		
		aniImoticon = ClbLoader.CreateAniContainer(11800);
	}
	
	/**
	 * Same effect as InitData. An out-of-range slot leaves every character untouched.
	 */
	public static void Initialize(int slot)
	{
		if(slot >= 0 && slot < CHARACTER_KIND_MAXNUM)
		{
			character[slot].init();
		}
		
		return ;
	}
	
	/**
	 * Delegates to the slot's charInfo and passes its result through. An out-of-range slot returns
	 * 0 without saving anything.
	 */
	public static int SaveData(int slot)
	{
		if(slot >= 0 && slot < CHARACTER_KIND_MAXNUM)
		{
			return character[slot].charInfo.SaveData();
		}
		
		return 0;
	}
	
	/**
	 * Mirrors SaveData: it returns the info's load result, or 0 for a bad slot.
	 */
	public static int LoadData(int slot)
	{
		if(slot >= 0 && slot < CHARACTER_KIND_MAXNUM)
		{
			return character[slot].charInfo.LoadData();
		}
		
		return 0;
	}
	
	public static void InitData(int slot)
	{
		if(slot >= 0 && slot < CHARACTER_KIND_MAXNUM)
		{
			character[slot].init();
		}
		
		return ;
	}
	
	/**
	 * An out-of-range slot is skipped without freeing anything.
	 */
	public static void FreeData(int slot)
	{
		if(slot >= 0 && slot < CHARACTER_KIND_MAXNUM)
		{
			character[slot].Free();
		}
		
		return ;
	}
	
	/**
	 * Frees every slot. The array must already exist, so calling this before init throws
	 * NullPointerException.
	 */
	public static void FreeDataAllCharacter()
	{
		int i;
		for(i = 0; i < CHARACTER_KIND_MAXNUM; i++)
		{
			character[i].Free();
		}
		
		return ;
	}
	
	/**
	 * Binds the hero to a slot. It records the index, resets matchHeroIndex to it, and caches the
	 * slot's info (as the hero type) and its GameChar. An out-of-range slot leaves all of these
	 * unchanged.
	 */
	public static void SetHero(int slot)
	{
		if((slot < 0) || (slot >= CHARACTER_KIND_MAXNUM))
			return ;
		////////////////////////////////////////////////////////////
		defaultHeroIndex = slot;
		matchHeroIndex = defaultHeroIndex;
		
		defaultHeroData = (GameCharInfo_Hero) (character[defaultHeroIndex].charInfo);
		
		pChar_hero = character[defaultHeroIndex];
	}
	
	/**
	 * Takes the hero number from the hero data that SetHero bound.
	 */
	public static void LoadHeroResource()
	{	
		LoadHeroResource(defaultHeroData.GetCurHero());
	}
	
	/**
	 * Clamps the hero number to 0 to HERO_MAXNUM-2, so 9 becomes 5. It then puts the hero slot in
	 * motion 0 with that number as the motion state, resets draw_state, stores the number in
	 * matchHeroIndex and picks the style from voiceStyle_hero.
	 */
	public static void LoadHeroResource(int curHero)
	{
		if(curHero < 0)
			curHero = 0;
		else if(curHero >= HERO_MAXNUM-1)
			curHero = HERO_MAXNUM-2;
		
		ChangeMotion(defaultHeroIndex, 0, curHero);
		// defaultHeroIndex is only assigned in SetHero after a range check, so this lookup is not
		// null once init has run.
		GetGameCharByIndex(defaultHeroIndex).draw_state = 0;
		
		matchHeroIndex = curHero;
		
		// 스타일 선정
		character[defaultHeroIndex].m_style =
			(byte) GetCharacterStyle(GAME_CHARACTER_KIND_HERO, curHero);
		
	}
	
	/**
	 * Mirrors SetHero for the enemy. Its style comes from GetCharacterStyle, which for any slot
	 * other than HERO_INDEX returns the hero's current stage modulo 5, or 0 if no hero is bound.
	 */
	public static void SetEnemy(int slot)
	{
		if((slot < 0) || (slot >= CHARACTER_KIND_MAXNUM))
			return ;
		////////////////////////////////////////////////////////////
		curEnemyIndex = slot;
		enemyData =
		(GameCharInfo_Woman) (character[curEnemyIndex].charInfo);
		
		pChar_enemy = character[slot];
		
		// 스타일 선정
		character[curEnemyIndex].m_style =
			(byte) GetCharacterStyle(curEnemyIndex, matchCharacterIndex);
	}
	
	/**
	 * Clamps the hero's stage to 0 to STORY_EPISODE_MAXNUM-1 (364) before loading that stage's
	 * face.
	 */
	public static void LoadEnemyResourceByCurStage()
	{
		int curStage = defaultHeroData.GetCurStageStory();
		
		if(curStage < 0 )
			curStage = 0;
		else if( curStage >= STORY_EPISODE_MAXNUM - 1)
			curStage = STORY_EPISODE_MAXNUM - 1;

		LoadEnemyResource(curStage);
	}
	
	public static void LoadEnemyResource(int stage)
	{
		if(imgEnemyFace != null)
		{
			cons.SAFE_DELETE_IMAGE(imgEnemyFace);
		}
		
		// Frees the previous face first, so repeated loads do not keep stale images. The resource
		// id is 800 plus the stage. Example: stage 10 loads 810.
		imgEnemyFace = ClbLoader.CreateImage(800 + stage, 0, 0);
	}
	
	/**
	 * Replaces the slot's standing character data. A null value or a bad slot returns early and
	 * keeps the old data.
	 */
	public static void SetSC(int slot, StandingChara newSC)
	{
		// new 데이터가 올바르지 아니할 경우
		if(newSC == null)
			return ;
		
		// slot 값이 범위를 벗어났을 경우
		if( (slot < 0) || (slot >= CHARACTER_KIND_MAXNUM) )
			return ;
		
		character[slot].charData = newSC;
	}
	
	/**
	 * Stores the id narrowed to short and returns the stored value, so callers see any truncation:
	 * 70000 comes back as 4464. A bad slot returns -1.
	 */
	public static int SetResourceId(int slot, int res_id) // 리소스 ID 변경
	{
		if(slot < 0 || slot >= CHARACTER_KIND_MAXNUM)
		{
			return -1;
		}
		
		character[slot].char_res_id = (short) res_id;
		
		return character[slot].char_res_id;
	}
	
	/**
	 * The argument order differs from GameChar.ChangeMotion, which receives the motion id, then
	 * the slot, then the state.
	 */
	public static int ChangeMotion(int slot, int motion_id, int motion_state) // 모션 바꾸기.
	{
		if(slot < 0 || slot >= CHARACTER_KIND_MAXNUM)
		{
			return 0;
		}
		
		return character[slot].ChangeMotion(motion_id, slot, motion_state);
	}
	
	/**
	 * This wrapper and the Change* wrappers after it return 0 for an out-of-range slot. Otherwise
	 * they pass the GameChar result through.
	 */
	public static int ChangeFace(int slot, int face_id)
	{
		if(slot < 0 || slot >= CHARACTER_KIND_MAXNUM)
		{
			return 0;
		}
		
		return character[slot].ChangeFace(face_id);
	}
	
	public static int ChangeCloth(int slot, int cloth_id)
	{
		if(slot < 0 || slot >= CHARACTER_KIND_MAXNUM)
		{
			return 0;
		}
		
		return character[slot].ChangeCloth(cloth_id);
	}
	
	public static int ChangeAccesory(int slot, int accesory_id)
	{
		if(slot < 0 || slot >= CHARACTER_KIND_MAXNUM)
		{
			return 0;
		}
		
		return character[slot].ChangeAccesory(accesory_id);
	}
	
	public static int ChangeEffect(int slot, int effect_id)
	{
		if(slot < 0 || slot >= CHARACTER_KIND_MAXNUM)
		{
			return 0;
		}
		
		return character[slot].ChangeEffect(effect_id);
	}
	
	public static int ChangeLayerBase(int i, int k)
	{
		if(i < 0 || i >= CHARACTER_KIND_MAXNUM)
		{
			return 0;
		}
		
		return character[i].ChangeLayerBase(k);
	}
	
	public static int ChangeLayerBetween(int i, int k)
	{
		if(i < 0 || i >= CHARACTER_KIND_MAXNUM)
		{
			return 0;
		}
		
		return character[i].ChangeLayerBetween(k);
	}
	
	public static int ChangeLayerAfterFace(int i, int k)
	{
		if(i < 0 || i >= CHARACTER_KIND_MAXNUM)
		{
			return 0;
		}
		
		return character[i].ChangeLayerAfterFace(k);
	}
	
	// 화면 반전 처리
	public static int ChangeFlip(int i, int k)
	{
		if(i < 0 || i >= CHARACTER_KIND_MAXNUM)
		{
			return 0;
		}
		
		return character[i].ChangeFlip(k);
	}
	
	/**
	 * Returns null for a bad index, so callers must check the result before using it.
	 */
	public static GameChar GetGameCharByIndex(int i)
	{
		if(i < 0 || i >= CHARACTER_KIND_MAXNUM)
		{
			return null;
		}
		
		return character[i];
	}
	
	/**
	 * This and the other Draw wrappers return without drawing for an out-of-range index. Otherwise
	 * they pass the coordinates, scales and matrix to the GameChar unchanged.
	 */
	public static void Draw(int i)
	{
		if(i < 0 || i >= CHARACTER_KIND_MAXNUM)
		{
			return ;
		}
		
		character[i].Draw();
		
		return ;
	}
	
	public static void Draw_xy(int i, int ex, int ey)
	{
		if(i < 0 || i >= CHARACTER_KIND_MAXNUM)
		{
			return ;
		}
		
		character[i].Draw_xy(ex, ey);
	}
	
	public static void Draw_xy(int i, int ex,
		int ey, int scalex, int scaley, long matrix)
	{
		if(i < 0 || i >= CHARACTER_KIND_MAXNUM)
		{
			return ;
		}
		
		character[i].Draw_xy(ex, ey, scalex, scaley, matrix);
	}
	
	public static void Draw_direct(int i, int ex, int ey)
	{
		if(i < 0 || i >= CHARACTER_KIND_MAXNUM)
		{
			return ;
		}
		
		character[i].Draw_direct(ex, ey);
	}
	
	public static void Draw_direct(int i, int ex,
		int ey, int scalex, int scaley, long matrix)
	{
		if(i < 0 || i >= CHARACTER_KIND_MAXNUM)
		{
			return ;
		}
		
		character[i].Draw_direct(ex, ey, scalex, scaley, matrix);
	}
	
	public static void Draw_direct_scale(int i,	int ex,
		int ey, int scalex, int scaley)
	{
		if(i < 0 || i >= CHARACTER_KIND_MAXNUM)
		{
			return ;
		}
		
		character[i].Draw_direct_scale(ex, ey, scalex, scaley);
	}
	
	public static void Draw_direct_scale(int i,	int ex,
		int ey, int scalex, int scaley, int opKind, int opValue, long opColor)
	{
		if(i < 0 || i >= CHARACTER_KIND_MAXNUM)
		{
			return ;
		}
		
		character[i].Draw_direct_scale(ex, ey, scalex, scaley, opKind, opValue, opColor);
	}
	//////////////////////////////////////////////////////////////////////////////////////////
	
	public static void Draw_face(int i, int ex, int ey)
	{
	}
	
	public static int Motion_WorldToLocal(int i, int motion_id)
	{
		return motion_id;
	}
	
	/**
	 * Valid slots come back unchanged, and any other value maps to slot 0.
	 */
	public static int GetBaseCharIndex(int slot)
	{
		if(slot >= 0 && slot < CHARACTER_KIND_MAXNUM)
		{
			return slot;
		}
		
		return 0;
	}
	
	///////////////////////////////////////////////////////////////////////////////////////
	
	// 캐릭터 세팅 정보 /////////////////////////////////////////////////////////////////////
	public static void Prepare(int slot, int day, int episodeNo, int option)
	{
		// 적 캐릭터가 아닌 경우
		if(slot == CharacterManager.defaultHeroIndex || slot >= CHARACTER_KIND_MAXNUM)
			return ;
		
		GameCharInfo mCharInfo = character[slot].charInfo;
		
		// Both stay 0 when the opponent still has money, which skips the refill and the save
		// below.
		long moneyBase;
		int moneyLevel;
		
		// 상대 캐릭터 데이터 로딩
		Applet.LoadFile(4, slot, day);
		
		// 돈이 0 이하일 경우 상대 캐릭터의 돈을 초기화한다.
		if(mCharInfo.GetMoney() <= 0)
		{
			// Clamps the episode into 0 to 364 so the chargingMoney lookup stays in range.
			if(episodeNo > STORY_EPISODE_MAXNUM-1)
				episodeNo   = STORY_EPISODE_MAXNUM-1;
			else if(episodeNo < 0)
				episodeNo   = 0;
			
			moneyBase = chargingMoney[episodeNo];
			// The level grows by one every two episodes from a base of 10: episode 0 gives 10 and
			// episode 25 gives 22.
			moneyLevel  = (episodeNo / 2) + 10;
		}
		// 돈이 이미 심어져 있음.
		else
		{
			moneyBase = 0;
			moneyLevel = 0;
		}
		
		// 충전할 돈이 있으면 셋팅 해준다.
		if(moneyBase > 0)
		{
			// Every chargingMoney entry is positive, so a refill happens whenever money was 0 or
			// less. The same amount becomes the refill amount, the level is set, and the slot is
			// saved so the refill persists.
			mCharInfo.Init(moneyBase, true);
			mCharInfo.SetRefillMoney(moneyBase);
			
			mCharInfo.m_Level = (short) moneyLevel;
			
			// 처리한 내역을 저장 후에 시작한다.
			Applet.SaveFile(4, slot, day);
		}
	}
	
	/**
	 * Caps the stored episode at STORY_EPISODE_MAXNUM - 1 before the lookup, matching the upper
	 * clamp in Prepare.
	 */
	public static long GetCurEnemyHasMoneyInit()
	{
		int stdMax = STORY_EPISODE_MAXNUM - 1;
		
		short episodeNo = Applet.GetCDataIndex2(0);
		
		if(episodeNo > stdMax)
			episodeNo = (short) stdMax;
		
		return chargingMoney[episodeNo];
	}
	
	// 스타일에 관한 정보 처리
	public static int GetCharacterSkin(int slot)
	{
		return 0;
	}
	
	/**
	 * For HERO_INDEX the result is voiceStyle_hero at style modulo 7, so 9 reads entry 2. Other
	 * slots take the hero's stage modulo 5 instead of the style argument, or 0 when no hero is
	 * bound.
	 */
	public static int GetCharacterStyle(int slot, int style)
	{
		if(slot == HERO_INDEX)
		{
			return voiceStyle_hero[style % 7];
		}
		else if(CharacterManager.defaultHeroData != null)
		{
			return CharacterManager.defaultHeroData.GetCurStageStory() % 5;
		}
		
		return 0;
	}
	
	/**
	 * Seven entries, matching the modulo 7 in GetCharacterStyle. Every entry is 2
	 * (CHAR_STYLE_HERO).
	 */
	public static byte [] voiceStyle_hero =
	{2, 2, 2, 2, 2, 2, 2};
	
	/**
	 * Adds 1 through AddCDataIndex2 at index 0, writes 0 through SetCDataIndex at indices 2 and 3,
	 * and refreshes results 3 and 4. It saves nothing itself.
	 */
	public static void StoryEpisodeClearProcess()
	{
		Applet.AddCDataIndex2(0, (short) 1);
		
		Applet.SetCDataIndex(2, 0);
		Applet.SetCDataIndex(3, 0);
		
		Applet.works.UpdateResult(3);
		Applet.works.UpdateResult(4);
	}
	
	/**
	 * Runs the clear steps, then saves file 2 only when ready is true.
	 */
	public static void StoryEpisodeClearProcess(boolean ready)
	{
		StoryEpisodeClearProcess();
		
		if(ready)
		{
			Applet.SaveFile(2, 0, 0);
		}
	}
	
///////////////////////////////////////////////////////////////////////////////////////////////////

	// 달력 관리 시스템
	public static String[] monthThema;
	/**
	 * Fixed non-leap month lengths totalling 365, the same as STORY_EPISODE_MAXNUM. The day counts
	 * below are zero-based from January 1st.
	 */
	public static byte dayCntByMonth[] = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
	
	/**
	 * Adds month lengths until the running total exceeds dayCnt. Example: day 59 is not below 31
	 * or 59 but is below 90, so it returns 2 (March). Negative counts return 0, and counts of 365
	 * or more return 11.
	 */
	public static int GetMonthByDayCnt(int dayCnt)
	{
		int monthNo;
		int dayNo = 0;
		
		for(monthNo = 0; monthNo < 12; monthNo++)
		{
			dayNo += dayCntByMonth[monthNo];
			
			if(dayCnt < dayNo)
			{
				return monthNo;
			}
		}
		
		monthNo = 12 - 1;
		
		return monthNo;
	}
	
	/**
	 * Returns the zero-based day within the month: day 59 gives 59 - 59 = 0, March 1st. Counts
	 * past the year return 0, and a negative count comes back unchanged through the first month.
	 */
	public static int GetDayByDayCnt(int dayCnt)
	{
		int monthNo;
		int dayNo = 0;
		int passDayNo = 0;
		
		for(monthNo = 0; monthNo < 12; monthNo++)
		{
			dayNo += dayCntByMonth[monthNo];
			
			if(dayCnt < dayNo)
			{
				return (dayCnt - passDayNo);
			}
			
			passDayNo += dayCntByMonth[monthNo];
		}
		
		return 0;
	}
	
	/**
	 * Counts the days before the given month: month 2 gives 31 + 28 = 59. Month 0 or less gives 0,
	 * month 12 gives 365, and anything above 12 throws ArrayIndexOutOfBoundsException.
	 */
	public static int GetStackDayByMonth(int monthNo)
	{
		int i = 0;
		int stack = 0;
		
		for(i = 0; i < monthNo; i++)
		{
			stack += dayCntByMonth[i];
		}
		
		return stack;
	}
	
	/**
	 * Reverses the month and day split when dayNo is zero-based: month 2, day 0 gives 59.
	 */
	public static int GetStackDayByMonthDay(int monthNo, int dayNo)
	{
		int stack = CharacterManager.GetStackDayByMonth(monthNo);
		stack += dayNo;
		
		return stack;
	}
	
	public static byte WEEK_SUN = 0;
	public static byte WEEK_MON = 1;
	public static byte WEEK_TUE = 2;
	public static byte WEEK_WED = 3;
	public static byte WEEK_THU = 4;
	public static byte WEEK_FRI = 5;
	public static byte WEEK_SAT = 6;
	
	public static byte WEEK_MAXNUM = 7;
	
	// 1월 1일의 요일
	public static byte START_WEEK_YEAR = WEEK_TUE;

	
	/**
	 * Offsets the count by January 1st's weekday: day 0 is WEEK_TUE (2), and day 5 is (2 + 5) % 7
	 * = 0, a Sunday. A negative count can give a negative result, because % keeps the sign of the
	 * dividend.
	 */
	public static int GetWeekByDayCnt(int dayCnt)
	{
		return (((START_WEEK_YEAR) + (dayCnt % WEEK_MAXNUM)) % WEEK_MAXNUM);
	}
	
	/**
	 * Same result as GetStackDayByMonthDay followed by GetWeekByDayCnt.
	 */
	public static int GetWeekByMonthDay(int monthNo, int dayNo)
	{
		int i, dayCnt = 0;
		
		for(i = 0; i < monthNo; i++)
		{
			dayCnt += dayCntByMonth[i];
		}
		
		dayCnt += dayNo;
		
		return GetWeekByDayCnt(dayCnt);
	}
	
	/**
	 * Splits the count and then rejoins it, so the result matches checking GetWeekByDayCnt
	 * directly: 1 on Sundays, 0 otherwise.
	 */
	public static int GetColorDayByDayCnt(int dayCnt)
	{
		int monthNo = GetMonthByDayCnt(dayCnt);
		int dayNo = GetDayByDayCnt(dayCnt);
		
		return GetColorDayByMonthDay(monthNo, dayNo);
	}
	
	/**
	 * Returns 1 for a Sunday and 0 for every other weekday.
	 */
	public static int GetColorDayByMonthDay(int monthNo, int dayNo)
	{
		// 모두 일요일 휴일
		int weekNo = GetWeekByMonthDay(monthNo, dayNo);
		
		// 전체 일요일 휴일변경
		if(weekNo == WEEK_SUN)
		{
			return 1;
		}
		
		return 0;
	}
	
	public static int GetResIdByMonthDay(int monthNo, int dayNo)
	{
		int dayCnt = CharacterManager.GetStackDayByMonth(monthNo);
		
		dayCnt += dayNo;
		
		return GetResIdByDayCnt(dayCnt);
	}
	
	/**
	 * Days 0 to 199 map to 3600 + dayCnt. From day 200 the formula changes but the ids stay
	 * contiguous: day 200 maps to 3800 and day 364 to 3964.
	 */
	public static int GetResIdByDayCnt(int dayCnt)
	{
		// 200일 이후는 두 번째 리소스 구간을 사용한다.
		if(dayCnt < 200)
		{
			return (3600 + dayCnt);
		}
		else
		{
			return (3800 - 200 + dayCnt);
		}
	}
	
	/**
	 * True only on Sundays by GetWeekByDayCnt, so day 5 is the first bonus day.
	 */
	public static boolean Check3StarBonusDay(int dayCnt)
	{
		int weekNo = GetWeekByDayCnt(dayCnt);
		
		// 일요일
		if(weekNo == WEEK_SUN)
		{
			return true;
		}

		return false;
	}
	
	/**
	 * Sums the hero's stars over episodes 0 to 364, so it needs defaultHeroData bound.
	 */
	public static int GetStageStarCntAll()
	{
		int stageNo;
		int cntAll = 0;
		
		for(stageNo = 0; stageNo < STORY_EPISODE_MAXNUM; stageNo++)
		{
			cntAll += defaultHeroData.GetStarStory(stageNo);
		}
		
		return cntAll;
	}
	
	// 해당 조건에 만족하는 일자를 지정해주겠습니다.
	public static int GetOrder3StarBonusDay(int dayCnt)
	{
		return GetOrderWeekByDayCnt(dayCnt, WEEK_SUN);
	}
	
	/**
	 * Counts how many of days 0 to dayCnt-1 fall on the requested weekday, leaving out the day
	 * itself. Example: with dayCnt 13 the Sundays before it are days 5 and 12, giving 2.
	 */
	public static int GetOrderWeekByDayCnt(int dayCnt, int requestWeek)
	{
		int i;
		int orderCnt = 0;

		// 해당일에 해당하는 날짜를 구해보겠습니다.
		for(i = 0; i < dayCnt; i++)
		{
			if((START_WEEK_YEAR + i) % WEEK_MAXNUM == requestWeek)
				orderCnt++;
		}
		
		return orderCnt;
	}
	
	// 해금 종류
	public static int GetHeroOpenCntAll()
	{
		// The loop starts at 1, so hero 0 is never counted and the result is 0 to 6.
		int i;
		int cnt = 0;
		
		for(i = 1; i < HERO_MAXNUM; i++)
		{
			if(defaultHeroData.GetHeroOpenCheck(i) > 0)
				cnt++;
		}
		
		return cnt;
	}
///////////////////////////////////////////////////////////////////////////////////////////////////

// 캐릭터 표정 제어 ///////////////////////////////////////////////////////////////////////////////
	public static CharacterControl charControlEne = new CharacterControl();
	/**
	 * Two separate face controllers: the hero kind drives this one, and every other kind drives
	 * charControlEne.
	 */
	public static CharacterControl charControlHero = new CharacterControl();

	public static void ChangeCharFaceControl(int charIdx, int faceKind, int time)
	{
		// Without a kind, this overload drives the hero control and turns the voice off.
		ChangeCharFaceControl(charIdx, faceKind, time, false, GAME_CHARACTER_KIND_HERO);
	}

	public static void ChangeCharFaceControl(int charIdx, int faceKind, int time, boolean bVoice)
	{
		// With a voice flag but no kind, this overload drives the enemy (woman) control.
		ChangeCharFaceControl(charIdx, faceKind, time, bVoice, GAME_CHARACTER_KIND_WOMAN);
	}

	/**
	 * Any kind other than GAME_CHARACTER_KIND_HERO, including GAME_CHARACTER_KIND_ENEMY, goes to
	 * the enemy controller.
	 */
	public static void ChangeCharFaceControl(	int charIdx, int faceKind,
												int delayTime, boolean bVoice, int characterKind)
	{
		if(characterKind == GAME_CHARACTER_KIND_HERO)
		{
			charControlHero.ChangeCharFace(charIdx, faceKind, delayTime, bVoice);
		}
		else
		{
			charControlEne.ChangeCharFace(charIdx, faceKind, delayTime, bVoice);
		}
	}

	/**
	 * Ids from 20000 up are reduced by 20000, so 20003 gives 3. Smaller ids are returned as they
	 * are.
	 */
	public static int CharacterIndexByResourceId(int res_id)
	{
		if(res_id >= 20000)
		{
			return (res_id - 20000);
		}
		
		return res_id;
	}
	
	/**
	 * Only kind 0 passes its motion state through, and only when it lies in 0 to 5. Any other case
	 * gives 0. Out-of-range states are not clamped, unlike LoadHeroResource, which turns 9 into 5.
	 */
	public static int CheckMotionChangeResource(int motionId, int characterKind, int motion_state)
	{
		if(characterKind == 0)
		{
			if((motion_state < 0) || (motion_state >= HERO_MAXNUM-1))
				return 0;
			
			return motion_state;
		}
		
		return 0;
	}
	
	public static void Copy(GameChar src, GameChar dest)
	{
		
	}
}
