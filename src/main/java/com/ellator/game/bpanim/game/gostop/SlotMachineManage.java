/*
 * Runs a 3×3 slot-machine mini-game. Init prepares a round, Update and UpdateGame advance it once
 * per frame through gameState (START, RUN, END) and step (INPUT, RUN, RESULT), InputKey turns
 * touch buttons into spins and bet changes, and PaintGame draws everything relative to the board's
 * bottom centre. The persistent counters (bet index, power gauge, pending coins, animals and
 * items, mission successes) are kept packed with ClbUtil and Applet.testValue, so they must go
 * through the Get/Set/Add accessors, and SaveData and LoadData store the packed form in a fixed
 * order. A spin costs eight times the bet, the reels in Slots scroll until they stop, and then
 * CountSlotIcons, CheckSuccessMission and CheckSlotMachineScore run in that order, filling pending
 * pools that ControlPreObject releases into the scene a little each frame. The inner classes Slots
 * and BoardEffectControl, with BoardEffGroup and BoardEffect, hold the per-cell animation and the
 * moving lights around the board.
 */
package com.ellator.game.bpanim.game.gostop;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.TouchScreen;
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

public class SlotMachineManage {
	/**
	 * Capacity of the power gauge. ControlPreObject turns each full 200 into one pending item and
	 * keeps the remainder, Init cuts a larger loaded value down to it, and the gauge drawing
	 * scales its width by count / 200.
	 */
	public final static int POWER_GAGE_MAX			= 200;

	public static int SLOT_MACHINE_ONE_WIDTH		= 168;
	/**
	 * Height of one reel cell in pixels and the unit of Slots.slotLength. A cell at rest shows
	 * slot_array[slotLength / 142], so a reel moves one icon for every 142 px of travel.
	 */
	public static int SLOT_MACHINE_ONE_HEIGHT		= 142;
	/**
	 * Eight pay lines, one row of slot_chk_order each; slotLineBatCnt, sameLine and sameLineKind
	 * are sized by it.
	 */
	public static final int SLOT_MACHINE_LINE_MAX	= 8;
	/**
	 * The nine cells of the 3×3 board, numbered row by row 0..8, which is how slotDistOffset and
	 * slot_chk_order address them.
	 */
	public static final int SLOT_MACHINE_HOLL_MAX	= 9;
	/**
	 * Length of the reel strip slot_array. Reel positions wrap every 142 × 55 = 7810 px of
	 * slotLength.
	 */
	public static final int	SLOT_MACHINE_ARRAY_NUM	= 55;

	/**
	 * Screen-level states. START runs a 15-frame opening slide, RUN takes input, and END runs a
	 * 15-frame closing slide before Update returns 1.
	 */
	public final static int GAMESTATE_START			= 0;
	public final static int GAMESTATE_RUN			= 1;
	public final static int GAMESTATE_END			= 2;
	public final static int GAME_EFF_POWER_START	= 1;
	public final static int GAME_EFF_NO_GAIN		= 2;
	public final static int GAME_EFF_MISSION_SUCESS	= 3;
	public final static int GAME_EFF_BIG_SCORE		= 4;
	public final static int GAME_EFF_COIN_COMPENSATION = 5;
	
	/**
	 * Board circle states, which UpdateGame picks from the current step each time circle_tick runs
	 * out.
	 */
	public final static int SLOT_CIRCLE_STATE_NORMAL= 0;
	public final static int SLOT_CIRCLE_STATE_RUN	= 1;
	public final static int SLOT_CIRCLE_STATE_GOOD	= 2;
	public final static int SLOT_CIRCLE_STATE_FIRE	= 3;
	
	/**
	 * Mission kinds, each also an index into slot_mission_multy. The first two ask for 7s anywhere
	 * on the board; the rest ask for a full pay line of one animal (see CheckSuccessMission).
	 */
	public final static int SLOT_MISSION_KIND_COLLECT_7_3 = 0;
	public final static int SLOT_MISSION_KIND_COLLECT_7_2 = 1;
	public final static int SLOT_MISSION_KIND_COLLECT_COALA	= 2;	
	public final static int SLOT_MISSION_KIND_COLLECT_MONKY	= 3;
	public final static int SLOT_MISSION_KIND_COLLECT_PIG = 4;
	public final static int SLOT_MISSION_KIND_COLLECT_HAMSTER = 5;
	public final static int SLOT_MISSION_KIND_COLLECT_RABBIT = 6;
	public final static int SLOT_MISSION_KIND_COLLECT_CAT = 7;					
	public final static int SLOT_MISSION_KIND_MAXNUM= 8;
	
	/**
	 * Cell animation states. Slots.ChangeState gives each one a countdown (shine 20, expand and
	 * shrink 10, bomb 20, rotate 30 frames), after which Slots.Update sets the cell back to
	 * NORMAL.
	 */
	public final static int SLOT_STATE_NORMAL		= 0;
	public final static int SLOT_STATE_SHINE		= 1;
	public final static int SLOT_STATE_EXPAND		= 2;	
	public final static int SLOT_STATE_SHRINK		= 3;
	public final static int SLOT_STATE_BOMB			= 4;
	public final static int SLOT_STATE_ROTATE		= 5;
	
	/**
	 * A face value is also the sprite frame that Slots.DrawSlot draws for an animal icon; values
	 * from SLOT_FACE_MAXNUM up fall back to frame 0.
	 */
	public final static int SLOT_FACE_NORMAL		= 0;
	public final static int SLOT_FACE_SMILE			= 1;
	public final static int SLOT_FACE_SURPRISE		= 2;
	public final static int SLOT_FACE_SLEEP			= 3;
	public final static int SLOT_FACE_ANGRY			= 4;
	public final static int SLOT_FACE_MAXNUM		= 5;
	
	/**
	 * Icon ids. They are the values held in slot_array and Slots.slot and the indexes into
	 * img_icon, img_icon_sm, iconCnt and slot_icon_chip_line.
	 */
	public final static int SLOT_ICON_DOG			= 0;
	public final static int SLOT_ICON_CAT			= 1;
	public final static int SLOT_ICON_RABBIT		= 2;
	public final static int SLOT_ICON_HAMSTER		= 3;
	public final static int SLOT_ICON_PIG			= 4;
	public final static int SLOT_ICON_MONKY			= 5;
	public final static int SLOT_ICON_COALA			= 6;
	public final static int SLOT_ICON_ITEM			= 7;
	public final static int SLOT_ICON_COIN			= 8;
	public final static int SLOT_ICON_7				= 9;
	public final static int SLOT_ICON_MAXNUM		= 10;
	
	/**
	 * Ids below this are animals: they are drawn with face frames, pay through
	 * slot_icon_chip_line, and get line states and faces after a win.
	 */
	public final static int SLOT_ICON_ANIMAL_MAX	= SLOT_ICON_ITEM;
	
	/**
	 * Steps of a play cycle: INPUT waits for bet changes or a spin, RUN starts and stops the reels
	 * and then scores, and RESULT shows the win until a tap, a spin or auto mode moves on.
	 */
	public final static int SLOT_MAC_STEP_START		= 0;
	public final static int SLOT_MAC_STEP_INPUT		= 1;
	public final static int SLOT_MAC_STEP_RUN		= 2;
	public final static int SLOT_MAC_STEP_RESULT	= 3;
	
	/**
	 * Screen offsets (x, y) of each cell from the reel area's centre, which lies at (lcd_cw, lcd_h
	 * - 691). Cell i uses entries 2i and 2i+1, so cell 0 sits at (-190, -167), top left, and cell
	 * 4 at (0, 0), the centre.
	 */
	static short[] slotDistOffset = {
			-190, -167,		0, -167,		190, -167,
			-190,	0,		0,	  0,		190,   0,
			-190,  167, 	0,  167,        190,  167
	};
	static short[] slotBetDistOffset = {
			-299,    0,		-299, -166,		-299,  167,
			-299, -257,		-299,  252,		-190, -275,
			  -1, -275,		 188, -275
	};
	
	/**
	 * Payout multiplier for each mission kind, read through GetMissionKind. Kind 0 (three 7s)
	 * gives 3, kind 1 (two 7s) gives 4, koala and monkey give 3, and the other animal missions
	 * give 2.
	 */
	static byte[] slot_mission_multy = {
			3,4,	3,3,	2,2,	2,2,	2,2
	};
	/**
	 * The single reel strip shared by all nine cells, a ring of 55 icon ids. SlotInitNormal and
	 * ControlSlotMachineRun take a cell's icon from it, and DrawSlot draws from it, so every entry
	 * must stay below SLOT_ICON_MAXNUM.
	 */
	static byte[] slot_array = {
			9,5,3,0,7,1,4,8,2,6,
			0,3,5,1,2,0,4,1,6,3,
			7,2,1,0,4,5,3,0,2,6,
			1,8,4,0,3,5,2,1,0,7,
			0,4,2,1,3,6,5,0,2,1,
			4,3,0,1,2
	};
	static byte[][] slot_chk_order = {
		{3,4,5},{0,1,2},{6,7,8},{0,4,8},{6,4,2},{0,3,6},{1,4,7},{2,5,8}
	};

	/**
	 * Scatter pay table indexed by how many 7 or coin cells landed, less one, as the rules popup
	 * shows it (one pays 5, nine pay 100000). Example: three coins at bet 10 and multiplier 1 pay
	 * 50*10 = 500.
	 */
	static int[] slot_icon_chip_7 = {
			5,20,50,100,500,1000,5000,10000,100000
	};
	/**
	 * Pay for a full line per unit of bet, indexed by icon id. For animals it is the animal amount
	 * (before the mission multiplier); for SLOT_ICON_ITEM it is the number of items. Example:
	 * three pigs at bet 5 pay 40 × 5 = 200.
	 */
	static int slot_icon_chip_line[] = {
			10,15,20,30,40, 60,100,5,1000,5000
	};
	/**
	 * Weight of one item when PlayControl sizes a win for effects: calcMul = animals + coins +
	 * items × 100.
	 */
	static int SLOT_ICON_CHIP_ALL_ANIMAL = 100;
	/**
	 * Items per unit of bet for a line that starts with two items but not three.
	 */
	static int SLOP_ICON_CHIP_ITEM_2 = 1;
	/**
	 * Bet per line for each bet index. All eight lines always bet, so a spin costs 8 × this: index
	 * 3 gives bet 10 and a spin cost of 80.
	 */
	public static long[] bettingChip		= {
			1,2,5,10,50,100
	};
	/**
	 * Minimum coins needed to choose the bet at the same index. Example: bet 50 (index 4) needs
	 * 50000 coins, and index 0 needs none.
	 */
	public static long[] checkBetBaseMoney = {
			0, 1000, 5000, 10000, 50000, 100000
	};
	// 아래 값들은 ClbUtil 암호화로 패킹된 상태로 보관
	private byte batIndex;
	private int batCnt;
	private int powerGageCnt;
	private int powerGagePreCnt;
	private int coinPreCnt;
	private int itemPreCnt;
	
	/**
	 * Pending animals per animal pool index 0..6, each element packed on its own. ControlPreObject
	 * releases them into the scene and maps the pool index to a scene animal kind.
	 */
	private int[] animalPreCnt = new int[7];

	private int missionSuccessCnt;
	private byte mission_multy;
	private byte mission_kind;
	/**
	 * Set to 1 by CheckSuccessMission. SetStepState reads it to replace the mission on the next
	 * INPUT or RUN step and then clears it.
	 */
	private short mission_bSuccess;
	/**
	 * Multiplier applied to this spin's animal and coin payouts. SetStepState resets it to 1 when
	 * a spin starts, and PlayControl raises it to the mission's value when the mission succeeds.
	 */
	private byte missionApplyMulty;
	
	public int gameState;
	public int gameState_tick;
	
	public int gameRunState;
	
	public byte step;
	public byte stepNext;
	/**
	 * 1 for the first frames of a step, 0 once settled, and 2 (GAMESTATE_RUN + 1) while waiting
	 * before a step change or before scoring. InputKey ignores step input while it is 2.
	 */
	public int runState;
	/**
	 * Frames since the last ChangeRunState. It only advances while the game event's auto process
	 * allows it, so open events freeze step timing and auto spins.
	 */
	public int  tick;
	public byte press_key, press_tick;
	
	/**
	 * Frames since the spin began; PlayControl staggers each cell's wind-up and start from it.
	 */
	public int runStartTick;
	
	public int luckCnt;
	
	public myImage imgFace	= null;
	
	/**
	 * Animals won by this spin from 7s and animal lines. Together with curAddCoinCnt and
	 * curAddItemCnt it is cleared when a spin starts, and PlayControl and the detail popup read
	 * it.
	 */
	public int		curAddAmimalCnt;
	public byte		iconCnt_7;
	/**
	 * Counts only dog, cat, rabbit and pig cells on the stopped board.
	 */
	public byte		iconCnt_animal;
	public byte		iconCnt_coin;
	/**
	 * Per icon id, the number of paying lines led by that icon on the stopped board. A board of
	 * nine cats gives 8 for the cat.
	 */
	public byte[]	iconCnt				= new byte[SLOT_ICON_MAXNUM];
	/**
	 * Icon id of each recorded winning line, or -2 for a line of two items; it lines up with
	 * sameLine, and sameLineCnt entries are valid.
	 */
	public int[]	sameLineKind		= new int[SLOT_MACHINE_LINE_MAX];
	public byte		sameLineCnt;
	public byte		sameLine[]			= new byte[SLOT_MACHINE_LINE_MAX];
	/**
	 * Bet of each line. SlotBattingChange gives all eight the current bet; scoring skips a line
	 * whose bet is 0 or less.
	 */
	public int[]	slotLineBatCnt		= new int[SLOT_MACHINE_LINE_MAX];
	public int		curAddCoinCnt;
	public int		curAddItemCnt;
	public int		enemyMoneyChangeTick;
		
	
	/**
	 * Which circle look is shown; circle_before_step remembers the step it was chosen for, so it
	 * changes only when the step changes.
	 */
	public byte circle_state;
	public int circle_tick;
	public byte circle_before_step;
	
	public short mission_cycle_count;
	public int mission_run_tick;
	/**
	 * Frames since the mission last changed. Below 10, DrawMissionSlot slides the previous mission
	 * (mission_before_kind) out and the new one in.
	 */
	public int mission_tick;
	public byte mission_before_kind;
	
	/**
	 * Brightness flash on the gauge: set to 5 when power moves in, counted down each frame, drawn
	 * as 40 × value.
	 */
	public int	powerGageChangeTick;
	/**
	 * Pop animation counters for the three pending-pool icons. They are set to 10 when a pool
	 * grows and count down each frame, and the icon is drawn at 100 + 2 × value percent.
	 */
	public int	coinPreAniCnt;
	public int animalPrepAniCnt;
	public int itemPreAniCnt;
	
	public boolean bAutoMode;
	//리소스 사용부분
	public myImage img_board;
	public myImage img_cell;
	public myImage img_cellEff_rotate;
	public myImage img_cellEff_shine;
	public myImage img_lineArrow;
	public myImage img_barBatCenter;
	public myImage[] img_lightArrowVirt = new myImage[3];
	public myImage img_lightArrowRight;
	

	public myImage img_gagePower;
	public myImage img_iconMission;		
	public myImage img_iconPower;
	
	public myImage[] img_icon			= new myImage[SLOT_ICON_MAXNUM];
	public myImage[] img_icon_sm		= new myImage[SLOT_ICON_MAXNUM];
	
	public myImage img_btnHelp;
	public myImage img_btnClr;
	public myImage img_btnSpin;
	public myImage img_btnDetail;
	public myImage img_btnItem;
	public myImage img_btnAuto;
	public myImage img_btnLeft;
	public myImage img_btnRight;
	
	public myImage img_lightBoard;
	public myImage imgNumSlotBat;
	public myImage imgNumMissionMul;
	public myImage imgExplain;
	
	
	public Slots[] slots = new Slots[9];
	
	/**
	 * Running total of coins spent on spins, kept negative because ConsumeCoinBySlot adds each
	 * negative cost.
	 */
	public long stageStackChip;
	public int successCount;	
	/**
	 * Detail popup timer: 0 closed, growing from 1 while open, set to -15 to close, then counting
	 * up to 0, when the buttons are rebuilt.
	 */
	public int resultDetail;
	
	/**
	 * Rule popup timer, with the same life cycle as resultDetail.
	 */
	public int viewRuleTick;
	
	public int slotRunCount;
	public int runCount;
	public int	testInfinityRun;
	/**
	 * Frames left for the error banner, counted down from 80 by UpdateGame.
	 */
	public int tick_errorLineView;
	public String errorStr					= null;
	
	public int menuSelect;
	public int viewtick_bat;
	public int viewtick_line;
	
	public int slotStopcnt;
	public int slotSpeedState;
	public int powerUiX;
	public int powerUiY;

	/**
	 * Lights around the board; Init places and starts it, UpdateGame advances it, and win sizes
	 * pick its patterns.
	 */
	public BoardEffectControl effectControl = new BoardEffectControl();

	/**
	 * The packed fields are read by unpacking with Applet.testValue and written by packing with
	 * it, so code should only use them through these accessors; SaveData and LoadData are the only
	 * places that move the raw packed values.
	 */
	public byte GetBatIndex()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue,batIndex);
	}
	public void SetBatIndex(byte v)
	{
		batIndex = ClbUtil.PackValueCipher(Applet.testValue, v);
	}
	/**
	 * The byte cast does not check the range. PressInput only steps within the table, and
	 * ApplyBettingUp clamps afterwards.
	 */
	public void AddBatIndex(int v)
	{
		SetBatIndex((byte)(GetBatIndex()+v));
	}
	public int GetBatCnt()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue,batCnt);
	}
	public void SetBatCnt(int v)
	{
		batCnt = ClbUtil.PackValueCipher(Applet.testValue, v);
	}
	public int GetPowerGageCnt()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue,powerGageCnt);
	}
	public void SetPowerGageCnt(int v)
	{
		powerGageCnt = ClbUtil.PackValueCipher(Applet.testValue, v);
	}
	public void AddPowerGageCnt(int v)
	{
		SetPowerGageCnt(GetPowerGageCnt()+v);
	}
	
	public int GetPowerGagePreCnt()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue,powerGagePreCnt);
	}
	public void SetPowerGagePreCnt(int v)
	{
		powerGagePreCnt = ClbUtil.PackValueCipher(Applet.testValue, v);
	}
	public void AddPowerGagePreCnt(int v)
	{
		SetPowerGagePreCnt(GetPowerGagePreCnt()+v);
	}
	public int GetCoinPreCnt()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue,coinPreCnt);
	}
	public void SetCoinPreCnt(int v)
	{
		coinPreCnt = ClbUtil.PackValueCipher(Applet.testValue, v);
	}
	/**
	 * Only an increase restarts the 10-frame pop of the coin icon; the decreases from
	 * ControlPreObject leave it alone.
	 */
	public void AddCoinPreCnt(int v)
	{
		SetCoinPreCnt(GetCoinPreCnt()+v);
		if(v>0)coinPreAniCnt = 10;
	}
	/**
	 * Each element of animalPreCnt is packed separately, so the array must be read and written
	 * through these index helpers.
	 */
	public int GetAnimalPreCnt(int index)
	{
		return ClbUtil.GetUnpackCipherByIntArrayIndex(Applet.testValue, animalPreCnt, index);
	}
	public void SetAnimalPreCnt(int index,int v)
	{
		ClbUtil.SetPackCipherByIntArrayIndex(Applet.testValue, animalPreCnt, index, v);
	}
	public void AddAnimalPreCnt(int index,int v)
	{
		SetAnimalPreCnt(index,GetAnimalPreCnt(index)+v);
		if(v>0)animalPrepAniCnt = 10;
	}
	/**
	 * Sum of the seven animal pools, each unpacked on its own; drawn on the board and used to size
	 * releases.
	 */
	public int GetAnimalPreTotalCnt()
	{
		int ret=0;
		for(int i=0;i<7;i++)ret+=GetAnimalPreCnt(i);
		return ret;
	}
	/**
	 * An out-of-range stored value, negative or above 500, is reset to 0 and written back, so this
	 * getter can change state.
	 */
	public int GetItemPreCnt()
	{
		int ret = ClbUtil.GetUnpackValueCipher(Applet.testValue,itemPreCnt);
		if(ret<0  || ret>500)
		{
			ret = 0;
			SetItemPreCnt(ret);
		}
		return ret;
	}
	/**
	 * Values above 500, more than a full item line at the top bet pays, are dropped, and the
	 * stored count keeps its old value.
	 */
	public void SetItemPreCnt(int v)
	{
		if(v>500)
		{
			
		}
		else itemPreCnt = ClbUtil.PackValueCipher(Applet.testValue, v);
	}
	/**
	 * A single addition above 500 is ignored. Otherwise the sum goes through SetItemPreCnt, which
	 * drops a total above 500: 480 + 50 leaves the count at 480, though the pop animation still
	 * starts.
	 */
	public void AddItemPreCnt(int v)
	{
		if(v>500)
		{
			
		}
		else
		{
			SetItemPreCnt(GetItemPreCnt()+v);
			itemPreAniCnt = 10;
		}
	}
	public void SetMissionSuccessCnt(int cnt)
	{
		missionSuccessCnt = ClbUtil.PackValueCipher(Applet.testValue, cnt);
	}
	public int GetMissionSuccessCnt()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue,missionSuccessCnt);
	}
	public void AddMissionSuccessCnt(int cnt)
	{
		SetMissionSuccessCnt(GetMissionSuccessCnt()+cnt);
	}
	
	public void SetMissionKind(byte v)
	{
		mission_kind = ClbUtil.PackValueCipher(Applet.testValue, v);
	}
	public byte GetMissionKind()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue,mission_kind);
	}
	
	public void SetMissionMulty(byte v)
	{
		mission_multy = ClbUtil.PackValueCipher(Applet.testValue, v);
	}
	public byte GetMissionMulty()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue,mission_multy);
	}

	public void SetMissionSuccess(short v)
	{
		mission_bSuccess = ClbUtil.PackValueCipher(Applet.testValue, v);
	}
	public short GetMissionSuccess()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue,mission_bSuccess);
	}
	
	public void SetMissionApplyMulty(byte v)
	{
		missionApplyMulty = ClbUtil.PackValueCipher(Applet.testValue, v);
	}
	public byte GetMissionApplyMulty()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue,missionApplyMulty);
	}
	
	/**
	 * Fills all nine cells up front. Slots is an inner class, so each cell belongs to this
	 * manager.
	 */
	public SlotMachineManage() {
		for(int i=0; i<SLOT_MACHINE_HOLL_MAX; i++)
			slots[i] = new Slots();
	}

	/**
	 * Checks the counts first so that out-of-range values are saved as 0. The write order here
	 * must match LoadData's read order exactly. The mission is not saved; Init picks a new one.
	 */
	public boolean SaveData()
	{
		CheckWrongDataCnt();
		
		ClbRms.writeByte(batIndex);
		ClbRms.writeInt(powerGageCnt);
		ClbRms.writeInt(missionSuccessCnt);
		ClbRms.writeInt(powerGagePreCnt);
		ClbRms.writeInt(coinPreCnt);
		ClbRms.writeInt(itemPreCnt);
		ClbRms.writeIntArray(animalPreCnt, 0, 7);
		return true;
	}
	
	/**
	 * Reads the packed values raw, in SaveData's order, and checks the counts only after
	 * everything has been read.
	 */
	public boolean LoadData()
	{
		batIndex = (byte)ClbRms.readByte();
		powerGageCnt = ClbRms.readInt();
		missionSuccessCnt = ClbRms.readInt();
		powerGagePreCnt = ClbRms.readInt();
		coinPreCnt = ClbRms.readInt();
		itemPreCnt = ClbRms.readInt();
		
		
		ClbRms.readIntArray(animalPreCnt, 0, 7);
		CheckWrongDataCnt();
		return true;
	}
	/**
	 * Resets every persistent counter and all seven animal pools to 0, as for a new save.
	 */
	public boolean Initialize()
	{
		SetBatIndex((byte)0);
		SetPowerGageCnt(0);
		SetMissionSuccessCnt(0);
		SetPowerGagePreCnt(0);
		SetCoinPreCnt(0);
		SetItemPreCnt(0);
		ClbUtil.PackCipherIntArrayMemset(Applet.testValue, animalPreCnt, 0,0, animalPreCnt.length);
		return true;
	}
	/**
	 * Call before the first Update. Init sets the mission, cells, lights, timers and bet, enters
	 * INPUT and START, and loads the images last.
	 */
	public boolean Init(int type)
	{
		CheckWrongDataCnt();
		// A new random mission each time the screen opens; its multiplier comes from the same kind
		// index.
		SetMissionKind((byte) ClbUtil.Rand(SLOT_MISSION_KIND_MAXNUM));
		SetMissionMulty(slot_mission_multy[GetMissionKind()]);
		SetMissionSuccess((short) 0);
		SetMissionApplyMulty((byte)1);
		
		// Only the top is cut down; a gauge loaded above 200 is set to 200.
		if (GetPowerGageCnt() > POWER_GAGE_MAX) {
			SetPowerGageCnt(POWER_GAGE_MAX);
		}
		
		for (int i = 0; i < SLOT_MACHINE_HOLL_MAX; i++) {
			slots[i].Init();
		}
		
		// Places the scene's view for this screen; the 150 is passed as the y value.
		Applet.sceneControl.ChangeSceneXY(Graph.lcd_cw, 150);
		// Light colour for all three strips: 1 (LIGHT_KIND_YELLOW) when Rand(100) is below 70,
		// otherwise 0 (green).
		int eff_kind = (ClbUtil.Rand(100) < 70 ? 1 : 0);

		// Left and right strips sit 331 px either side of centre and 694 px above the bottom, 32 ×
		// 560 px each; the top strip is 702 × 129 px at 1056 px above the bottom.
		effectControl.SetPosition(Graph.lcd_cw - 331, Graph.lcd_h - 694, 32, 560, Graph.lcd_cw + 331, Graph.lcd_h - 694, 32, 560, Graph.lcd_cw, Graph.lcd_h - 1056, 702, 129);
		effectControl.init(eff_kind);

		tick				= 0;
		runCount			= 0;
		successCount		= 0;
		animalPrepAniCnt	= 0;
		coinPreAniCnt		= 0;
		itemPreAniCnt = 0;
		press_tick			= 0;
		luckCnt				= 1;
		// Starts in the fire look for 40 frames, after which UpdateGame switches it to match the
		// current step.
		circle_state = SLOT_CIRCLE_STATE_FIRE;
		circle_tick = 40;
		circle_before_step = 0;
		mission_cycle_count = 0;
		mission_run_tick = 0;
		// 10 means no mission slide is running when the screen opens.
		mission_tick = 10;
		mission_before_kind = SLOT_MISSION_KIND_COLLECT_7_3;
		
		powerGageChangeTick = 0;
		enemyMoneyChangeTick = 0;
		viewtick_bat = 10;
		viewtick_line = 60;
		stageStackChip = 0;
		bAutoMode = false;
		powerUiX = Graph.lcd_cw-100;
		powerUiY = Graph.lcd_ch+100;
		errorStr = "";
		tick_errorLineView = 0;
		testInfinityRun = 0;
		
		// A saved bet the player can no longer afford drops to the highest one the coins cover.
		if(CheckBatIndexEnable(GetBatIndex())==false)
		{
			SetBatIndex((byte)BatMaxIndex());
		}
		// Sets the bet count before SlotBattingChange copies it onto the lines.
		ApplyBettingUp();
		SlotBattingChange();
		// Gives each cell a random strip position; the sound flag plays the opening sound.
		SlotInitNormal(true);
		
		// Entering INPUT also resets every cell and counts one round towards a mission change.
		SetStepState(SLOT_MAC_STEP_INPUT, 1, 0);
		ChangeGameState(GAMESTATE_START);
		
		// Loads only when the images are not already loaded.
		LoadResource(0);
		return true;
	}
	
	/**
	 * Counts that exceed these limits (coins 20000, items 500, power 2000, each animal 20000) are
	 * reset to 0, not clamped.
	 */
	public boolean CheckWrongDataCnt()
	{
		if(GetCoinPreCnt()>20000)
		{
			SetCoinPreCnt(0);
		}
		if(GetItemPreCnt()>500)
		{
			SetItemPreCnt(0);
		}
		if(GetPowerGagePreCnt()>2000)
		{
			SetPowerGagePreCnt(0);
		}
		for(int i=0;i<animalPreCnt.length;i++)
		{
			if(GetAnimalPreCnt(i)>20000)
			{
				SetAnimalPreCnt(i,0);
			}
		}
		
		return true;
	}
	public boolean LoadResource(int type) {
		// img_board doubles as the loaded flag: FreeResource nulls it, so the next call loads
		// everything again.
		if (img_board == null) {
			img_board = ClbLoader.CreateImage(600);
			img_cell = ClbLoader.CreateImage(601, 0x000f, 0);

			img_cellEff_rotate = ClbLoader.CreateImage(633);
			img_cellEff_shine = ClbLoader.CreateImage(634);

			img_btnHelp = ClbLoader.CreateImage(631);
			img_btnClr = ClbLoader.CreateImage(632);
			img_iconPower = ClbLoader.CreateImage(628);
			img_iconMission = ClbLoader.CreateImage(627);
			img_btnItem = ClbLoader.CreateImage(630);

			img_btnAuto = ClbLoader.CreateImage(645, 0x000f, 0);
			img_btnLeft = ClbLoader.CreateImage(646, 0x000f, 0);
			img_btnRight = ClbLoader.CreateImage(647, 0x000f, 0);
			img_barBatCenter = ClbLoader.CreateImage(648,0,0);
			img_btnSpin = ClbLoader.CreateImage(625,0xf,0);
			img_lightBoard = ClbLoader.CreateImage(626,0xff,0);
			img_gagePower = ClbLoader.CreateImage(629);
			img_btnDetail = ClbLoader.CreateImage(623, 0x000f, 0);
			imgNumSlotBat = ClbLoader.CreateImage(4211);
			imgNumMissionMul = ClbLoader.CreateImage(4203);
			imgExplain = ClbLoader.CreateImage(642);
			img_lineArrow = ClbLoader.CreateImage(624,0xff,0);
			img_lightArrowRight = ClbLoader.CreateImage(637,0xff,0);
			img_lightArrowVirt[0] = ClbLoader.CreateImage(635,0xff,0);
			img_lightArrowVirt[1] = ClbLoader.CreateImage(636,0xff,0);
			// Large icons come from consecutive ids starting at 602 and small icons from 612, so
			// icon id i maps straight to its image.
			for (int i = 0; i < SLOT_ICON_MAXNUM; i++)
				img_icon[i] = ClbLoader.CreateImage(i + 602,0xff,0);
			for (int i = 0; i < SLOT_ICON_MAXNUM; i++)
				img_icon_sm[i] = ClbLoader.CreateImage(i + 612,0xf,0);
			
			// The enemy face image is loaded only while bPlaying and only for a story index from 0
			// to 364; otherwise imgFace stays null.
			int story = CharacterManager.defaultHeroData.GetCurStageStory();
			
			if(Applet.bPlaying==false || story<0 || story >= 365)
			{
				
			}
			else
			{
				// Face images follow one another from 5600, so story 12 loads image 5612.
				story+=5600;
				imgFace = ClbLoader.CreateImage(story,0,0);
			}
			
			ClbUtil.SystemGC();
		}
		return true;
	}

	/**
	 * Releases every image and nulls every field, including imgFace, so the next LoadResource
	 * loads afresh.
	 */
	public boolean FreeResource(int type) {
		cons.SAFE_DELETE_IMAGE(img_board);
		img_board = null;
		cons.SAFE_DELETE_IMAGE(img_cell);
		img_cell = null;
		cons.SAFE_DELETE_IMAGE(img_cellEff_rotate);
		img_cellEff_rotate = null;
		cons.SAFE_DELETE_IMAGE(img_cellEff_shine);
		img_cellEff_shine = null;
		cons.SAFE_DELETE_IMAGE(img_btnHelp);
		img_btnHelp = null;
		cons.SAFE_DELETE_IMAGE(img_btnClr);
		img_btnClr = null;
		cons.SAFE_DELETE_IMAGE(img_iconPower);
		img_iconPower = null;
		cons.SAFE_DELETE_IMAGE(img_iconMission);
		img_iconMission = null;
		cons.SAFE_DELETE_IMAGE(img_btnItem);
		img_btnItem = null;
		cons.SAFE_DELETE_IMAGE(img_btnAuto);
		img_btnAuto = null;
		cons.SAFE_DELETE_IMAGE(img_btnLeft);
		img_btnLeft = null;	
		cons.SAFE_DELETE_IMAGE(img_btnRight);
		img_btnRight = null;
		cons.SAFE_DELETE_IMAGE(img_barBatCenter);
		img_barBatCenter = null;
		cons.SAFE_DELETE_IMAGE(img_btnSpin);
		img_btnSpin = null;
		cons.SAFE_DELETE_IMAGE(img_lightBoard);
		img_lightBoard = null;
		cons.SAFE_DELETE_IMAGE(img_gagePower);
		img_gagePower = null;
		cons.SAFE_DELETE_IMAGE(img_btnDetail);
		img_btnDetail = null;
		cons.SAFE_DELETE_IMAGE(imgNumSlotBat);
		imgNumSlotBat = null;
		cons.SAFE_DELETE_IMAGE(imgNumMissionMul);
		imgNumMissionMul = null;		
		cons.SAFE_DELETE_IMAGE(imgExplain);
		imgExplain = null;
		cons.SAFE_DELETE_IMAGE(img_lineArrow);
		img_lineArrow = null;
		cons.SAFE_DELETE_IMAGE(img_lightArrowRight);
		img_lightArrowRight = null;
		for (int i = 0; i < 3; i++) {
			cons.SAFE_DELETE_IMAGE(img_lightArrowVirt[i]);
			img_lightArrowVirt[i] = null;
		}
		
		for (int i = 0; i < SLOT_ICON_MAXNUM; i++) {
			cons.SAFE_DELETE_IMAGE(img_icon[i]);
			img_icon[i] = null;
		}
		for (int i = 0; i < SLOT_ICON_MAXNUM; i++) {
			cons.SAFE_DELETE_IMAGE(img_icon_sm[i]);
			img_icon_sm[i] = null;
		}
		cons.SAFE_DELETE_IMAGE(imgFace);
		imgFace = null;
		ClbUtil.SystemGC();
		return true;
	}

	// 1을 돌려주면 슬롯 화면 종료
	public int Update()
	{
		// gameState_tick drives the 15-frame opening and closing slides used by PaintGame.
		gameState_tick++;
		switch (gameState) {
		// Buttons are first made here, once the opening slide is over, because TouchSetting makes
		// none outside RUN.
		case GAMESTATE_START:// 0
			if (gameState_tick> 15) {
				ChangeGameState(GAMESTATE_RUN);
				TouchSetting(0, 0);	// the buttons are set only in RUN, after the canvas has opened
			}
			break;
		case GAMESTATE_RUN:// 1
			break;
		// After the closing slide: the images are freed, the animals struck in the scene are added
		// to the hero before the scene count is cleared, and two save slots are written.
		case GAMESTATE_END:// 2
			if (gameState_tick> 15) {
				
				FreeResource(0);
				CharacterManager.defaultHeroData.AddAnimalCnt(Applet.sceneControl.GetCntStrikeAnimalTotal());
				Applet.sceneControl.InitAnimalCnt();
				Applet.SaveFile(3, 0, 0);
				Applet.SaveFile(14, 0,0);
				return 1;
			}
			break;
		}
		// UpdateGame runs in every state except the last frame of END, so counters and effects
		// keep animating during the slides.
		UpdateGame();
		return 0;
	}
	
	public void Paint() {
		PaintGame();
	}
	/**
	 * Clears all buttons and adds the ones for the current view. Its button ids are the codes that
	 * InputKey and InputBaseBtn check, and it must be called again whenever the step or a popup
	 * changes.
	 */
	public void TouchSetting(int move_count, int move_x) {
		TouchScreen.initTouch();

		if (gameState != GAMESTATE_RUN)
			return;
		int begin_bottom = Graph.lcd_h;

		// The detail popup has only a close button (17); a drag area is added when it has more
		// than 4 rows.
		if (resultDetail > 0) {
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(
					17, Graph.lcd_cw, begin_bottom
							- 350 + 280, 300, 80, 1, 1, 0, 0);

			TouchScreen.mTouchArea[0].init();
			if(CountResultDetailLine()>4)
			{
				TouchScreen.mTouchArea[0].SetTouchDragArea(0, Graph.lcd_cw, 720, 600, 300,
					1, 0, 0, 0);
				// Each row is 70 px tall, so the scroll can move up by the rows beyond four: 6
				// rows give a limit of -140.
				TouchScreen.mTouchArea[0].minmax_height.x = -((CountResultDetailLine() - 4) * 70);
				TouchScreen.mTouchArea[0].minmax_height.y = 0;
				TouchScreen.touchArea_count = 1;
			}
			
		} 
		else if(viewRuleTick > 0)
		{
			// The rule popup has a close button and a scroll area with a fixed depth of 2050 px,
			// which must cover everything DrawRulePopup draws.
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(17,
					Graph.lcd_cw, begin_bottom - 350 + 280, 300, 80, 1, 1, 0, 0);
			TouchScreen.mTouchArea[0].init();
			TouchScreen.mTouchArea[0].SetTouchDragArea(0, Graph.lcd_cw, Graph.lcd_h - 1030, 630, 904,
					1, 0, 0, 0);
			TouchScreen.mTouchArea[0].minmax_height.x = -2050;
			TouchScreen.mTouchArea[0].minmax_height.y = 0;
			TouchScreen.touchArea_count = 1;
			
		}
		else {
			// INPUT buttons: auto (0), spin (16), bet down (14), bet up (15), item (11), help
			// (10), close (17) and sound (21), with y measured up from the screen bottom.
			if (step == SLOT_MAC_STEP_INPUT) {
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(0,
						Graph.lcd_cw - 280, begin_bottom - 30, 120, 100, 1, 2,
						0, 0);
				 TouchScreen.mButton[TouchScreen.button_count++].SetButton(16,
				Graph.lcd_cw + 260, begin_bottom - 20, 150, 140, 1, 2, 0, 0);
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(14,
						Graph.lcd_cw - 165, begin_bottom - 30, 90, 100, 1, 2, 0,
						0);
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(15,
						Graph.lcd_cw + 131, begin_bottom - 30, 90, 100, 1, 2, 0,
						0);

				TouchScreen.mButton[TouchScreen.button_count++].SetButton(11,
						Graph.lcd_cw + 10, begin_bottom - 224, 70, 70, 1, 1, 0,
						0);
				
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(10,
						Graph.lcd_cw-325, begin_bottom - 1094, 55, 55, 1, 1, 0,
						0);
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(17,
						Graph.lcd_cw+325, begin_bottom - 1094, 55, 55, 1, 1, 0,
						0);
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(21,
						Graph.lcd_cw-275, begin_bottom - 1094, 55, 55, 1, 1, 0,
						0);
			} else if (step == SLOT_MAC_STEP_RUN) {
				// While the reels run, only auto and sound can be pressed.
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(0,
						Graph.lcd_cw - 280, begin_bottom - 30, 120, 100, 1, 2,
						0, 0);
				
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(21,
						Graph.lcd_cw-275, begin_bottom - 1094, 55, 55, 1, 1, 0,
						0);
				
			} else if (step == SLOT_MAC_STEP_RESULT) {
				// RESULT adds detail (13) and a full-screen tap (1) that returns to INPUT.
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(0,
						Graph.lcd_cw - 273, begin_bottom - 25, 90, 100, 1, 2, 0, 0);
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(16,
						Graph.lcd_cw + 250, begin_bottom - 20, 150, 150, 1, 2, 0, 0);
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(
						13, Graph.lcd_cw + 250, begin_bottom - 224, 150, 70, 1, 1, 0,
						0);
				
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(10,
						Graph.lcd_cw-325, begin_bottom - 1094, 55, 55, 1, 1, 0,
						0);
				
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(21,
						Graph.lcd_cw-275, begin_bottom - 1094, 55, 55, 1, 1, 0,
						0);
				// the full-screen tap comes last, so that the buttons above are hit first
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(1,
						Graph.lcd_cw, Graph.lcd_ch, Graph.lcd_w, Graph.lcd_h, 1, 1, 0,
						0);
			}
		}
	}
	
	
	/**
	 * SetStepState sets the step and runState, clears tick, and does the setup each step needs;
	 * with run_state 1, INPUT resets the cells and may rotate the mission, and RUN clears the spin
	 * tallies. It always rebuilds the buttons at the end.
	 */
	public int GetStepState() {
		return step;
	}
	public void SetStepState(int slot_mac_step, int run_state, int run_type) {
		step = (byte) slot_mac_step;
		ChangeRunState(run_state);
		if (slot_mac_step == SLOT_MAC_STEP_INPUT
				&& run_state == GAMESTATE_RUN)
		{
			for (int i = 0; i < SLOT_MACHINE_HOLL_MAX; i++) {
				slots[i].Init();
			}
			
			mission_run_tick++;
			

			// A new mission comes after a success or after the sixth INPUT without one: the
			// counter restarts at 0 and the sixth entry makes it 6. The old kind is kept for the
			// slide animation.
			if (GetMissionSuccess()== 1 || mission_run_tick> 5) {
				SetMissionSuccess((short) 0);
				mission_run_tick = 0;
				mission_tick = 0;
				mission_before_kind = GetMissionKind();
				SetMissionKind((byte) ClbUtil.Rand(SLOT_MISSION_KIND_MAXNUM));
				SetMissionMulty(slot_mission_multy[GetMissionKind()]);
				
				Sound.SetEf(12);
			}
		} else if (slot_mac_step == SLOT_MAC_STEP_RUN
				&& run_state == GAMESTATE_RUN)
		{
			// Clears every per-spin tally so that the counts and scoring of the coming stop start
			// from zero.
			curAddAmimalCnt = 0;
			curAddCoinCnt = 0;
			curAddItemCnt = 0;
			iconCnt_7 = 0;
			iconCnt_animal = 0;
			iconCnt_coin = 0;
			sameLineCnt = 0;
			ClbUtil.memset(iconCnt, (byte) 0, 0,SLOT_ICON_MAXNUM);
			ClbUtil.memset(sameLine,(byte)0,0,SLOT_MACHINE_LINE_MAX);

			slotStopcnt = 0;
			// Payouts use no multiplier unless this spin's mission succeeds.
			SetMissionApplyMulty((byte)1);
			
			// Covers a spin started straight from RESULT, where no INPUT step ran to rotate a
			// mission that has just succeeded.
			if (GetMissionSuccess() == 1) {
				SetMissionSuccess((short) 0);
				mission_run_tick = 0;
				mission_tick = 0;
				mission_before_kind = GetMissionKind();
				SetMissionKind((byte)ClbUtil.Rand(SLOT_MISSION_KIND_MAXNUM));
				SetMissionMulty(slot_mission_multy[GetMissionKind()]);
				Sound.SetEf(12);
			}
			for (int i = 0; i < SLOT_MACHINE_HOLL_MAX; i++) {
				slots[i].Init();
			}
			slotRunCount = 0;
			runStartTick = 0;
		}
		
		TouchSetting(0, 0);
	}

	/**
	 * Clamps the index to the table, then lowers it to what the coins allow, then sets the bet.
	 * Example: 7000 coins at index 4 fall to index 2, since only 5000 ≤ 7000, giving bet 5.
	 */
	public void ApplyBettingUp()
	{		
		if(GetBatIndex()<0)SetBatIndex((byte)0);
		else if(GetBatIndex()>=bettingChip.length)SetBatIndex((byte)(bettingChip.length-1));
		if(CheckBatIndexEnable(GetBatIndex())==false)
		{
			SetBatIndex((byte)BatMaxIndex());
		}
		
		SetBatCnt((int) bettingChip[GetBatIndex()]);
	}

	public void ChangeGameState(int gameState) {
		this.gameState = gameState;
		gameState_tick = 0;
	}

	/**
	 * Defers a step change: runState becomes 2, and UpdateGame calls SetStepState(stepNext) once
	 * tick passes 5.
	 */
	public void PushStepState(int nextStep) {
		stepNext = (byte) nextStep;
		ChangeRunState(GAMESTATE_RUN + 1);
	}

	public void ChangeRunState(int runState) {
		this.runState = runState;
		tick = 0;
	}

	/**
	 * Each cell starts at a random strip index times 142, so it rests exactly on a cell boundary
	 * and its slot matches what DrawSlot shows; slotRunTime -100 marks it as stopped.
	 */
	public void SlotInitNormal(boolean sounduse) {
		for (int i = 0; i < SLOT_MACHINE_HOLL_MAX; i++) {
			slots[i].slotRunTime = -100;
			int ra = ClbUtil.Rand(SLOT_MACHINE_ARRAY_NUM);
			slots[i].slotLength = ra * SLOT_MACHINE_ONE_HEIGHT;
			slots[i].slot = slot_array[ra];
		}
		if(sounduse)Sound.play(74, 0, true, 16);

	}
	/**
	 * Buttons shared by INPUT and RESULT. Close starts the END slide, help opens the rules, and
	 * item switches to screen 6; each returns true so that InputKey ends at once. The sound toggle
	 * flips sceneSound between 0 and 1 and still returns false.
	 */
	public boolean InputBaseBtn()
	{
		if(Applet.KeyPressCheck(17))
		{
			Applet.ChangeMoveTick(-5, 17);
			ChangeGameState(GAMESTATE_END);
			return true;
		}
		else if(Applet.KeyPressCheck(10))
		{
			
			viewRuleTick = 1;
			Applet.ChangeMoveTick(-5, 10);
			TouchSetting(0,0);
			return true;
		}
		else if(Applet.KeyPressCheck(11))
		{
		
			Applet.ChangeMoveTick(-5, 11);
			Applet.changeNextScreenDirect(6,1,0,3,false);
			return true;
		}
		else if (Applet.KeyPressCheck(21)) {
			Applet.ChangeMoveTick(-5, 21);
			CharacterManager.defaultHeroData.sceneSound = (byte)((CharacterManager.defaultHeroData.sceneSound + 1) % 2);
		}
		return false;
			
	}
	/**
	 * Order of precedence: no key, a state other than RUN, and the game event are handled first;
	 * an open popup then takes all input and only closes after 15 frames; the auto toggle works in
	 * any step; step input is ignored while runState is 2.
	 */
	public boolean InputKey(int keycode) {
		if (Applet.keyInput == 0)
			return false;

		if (gameState != GAMESTATE_RUN) {
			Applet.KeyPressReset();
			return false;
		}

		if(Applet.gameEvent.eventCnt>0 && Applet.gameEvent.InputKey(Applet.keyInput))
		{
			Applet.KeyPressReset();
			return true;
		}
		
		// A popup accepts close only once its counter reaches 15, so it cannot be closed during
		// its opening slide.
		if(resultDetail != 0)
		{
			if(resultDetail>=15 && Applet.KeyPressCheck(17))
			{
				Applet.ChangeMoveTick(-5, 17);	
				resultDetail = -15;
			}
			Applet.KeyPressReset();
			return true;
		}
		else if(viewRuleTick != 0)
		{
			
			if(viewRuleTick>=15 && Applet.KeyPressCheck(17))
			{
				Applet.ChangeMoveTick(-5, 17);	
				viewRuleTick = -15;
			}
			Applet.KeyPressReset();
			return true;
		}
		
		if(Applet.KeyPressCheck(0))
		{
			Applet.ChangeMoveTick(-5, 0,false);
			bAutoMode = !bAutoMode;
			Sound.SetEf(bAutoMode?35:1);
			Applet.KeyPressReset();
			return true;
		}
		
		

		if (runState == GAMESTATE_RUN + 1)
			return false;

		if (step == SLOT_MAC_STEP_INPUT || step == SLOT_MAC_STEP_RESULT) {
			if (InputBaseBtn()) {
				Applet.KeyPressReset();
				return true;
			} else if (step == SLOT_MAC_STEP_RESULT) {
				// The first 10 frames of RESULT ignore input so that the win cannot be tapped away
				// at once.
				if (tick > 10) {
					if (Applet.KeyPressCheck(16)) {
						SpinSlot();
					}
					else if(Applet.KeyPressCheck(13))
					{
						
						resultDetail = 1;	
						Applet.ChangeMoveTick(-5, 13);
						TouchSetting(0,0);
					}
					else if(Applet.KeyPressCheck(1))
					{
						SetStepState(SLOT_MAC_STEP_INPUT, 1, 0);
					}
				}
			} else {
				if(PressInput()>0)
				{
					return true;
				}
			}
		} else if (step == SLOT_MAC_STEP_RUN) {
			if (Applet.KeyPressCheck(21)) {
				Applet.ChangeMoveTick(-5, 21);
				CharacterManager.defaultHeroData.sceneSound = (byte)((CharacterManager.defaultHeroData.sceneSound + 1) % 2);
			}
		}
		Applet.KeyPressReset();
		return true;
	}

	/**
	 * Order each frame: run-state changes, tick (only if events allow), counters and popups,
	 * circle look, random effect end, effects, pending-pool release, scene, events, cells, and
	 * PlayControl last, so scoring sees this frame's stopped reels.
	 */
	public int UpdateGame() {
		if (runState == GAMESTATE_RUN)
		{
			if(tick> 5)
			{
				// A new step counts as settled after 5 frames.
				runState = GAMESTATE_RUN-1;
			}
		}
		else if (runState == GAMESTATE_RUN + 1) {
			if(tick> 5)
			{
				SetStepState(stepNext,GAMESTATE_RUN, 0);
			}
		}
		
		if (Applet.gameEvent.evtAction.CheckAutoProcess(Applet.gameEvent)) {
			tick++;
		}
		
		if(GameMain.coinChangeTick>0)GameMain.coinChangeTick--;

		mission_tick++;

		if (press_tick> 0) {
			press_tick--;
		}
		

		if (animalPrepAniCnt >0) {
			animalPrepAniCnt--;
		}
		if (coinPreAniCnt>0) {
			coinPreAniCnt--;
		}
		if (itemPreAniCnt >0) {
			itemPreAniCnt--;
		}
		
		if (powerGageChangeTick > 0) {
			powerGageChangeTick--;
		}
		
		if(enemyMoneyChangeTick>0)enemyMoneyChangeTick--;
		
		if(viewtick_bat>0)viewtick_bat--;
		if(viewtick_line>0)viewtick_line--;
		
		// A closing popup counts up from -15; at 0 it is closed and the step buttons are rebuilt.
		if (resultDetail != 0) {
			resultDetail++;
			if(resultDetail==0)TouchSetting(0,0);
		}

		if (viewRuleTick != 0) {
			viewRuleTick++;
			if(viewRuleTick==0)TouchSetting(0,0);
		}
		
		// circle_tick keeps counting down below 0, and the look changes only when it has run out
		// and the step differs from the one the look was chosen for.
		circle_tick--;
		if (circle_tick <= 0) {
			if (step != circle_before_step) {
				circle_before_step = step;
				if (step == SLOT_MAC_STEP_INPUT) {
					circle_state = SLOT_CIRCLE_STATE_NORMAL;
					circle_tick = 3;
				} else if (step == SLOT_MAC_STEP_RUN) {
					circle_state = SLOT_CIRCLE_STATE_RUN;
					circle_tick = 5;
				}

				else if (step == SLOT_MAC_STEP_RESULT) {
					circle_state = SLOT_CIRCLE_STATE_FIRE;
					circle_tick = 20;
				}
			}
		}
		// During INPUT and RUN a win pattern ends at random, and the test Rand(200) < tick gets
		// more likely the longer the step lasts. Pattern 0 fades out the lights still moving.
		if (effectControl.pattern != 0 && (step == SLOT_MAC_STEP_INPUT || step == SLOT_MAC_STEP_RUN)) {
			if (ClbUtil.Rand(200) < tick) {
				effectControl.SetPattern(0, -1,0, 0, 0);
			}
		}
		
		if(tick_errorLineView != 0){
			tick_errorLineView--;
		}
		
		effectControl.Update();
		ControlPreObject();
		
		Applet.sceneControl.Update();
		Applet.moveApplyEffect.UpdateMoveApplyEffect();

		if (Applet.gameEvent.eventCnt > 0) {
			if(Applet.gameEvent.Run()){
				TouchSetting(0,0);
			}
		}

		for (int i = 0; i < SLOT_MACHINE_HOLL_MAX; i++)
			slots[i].Update();
		
		return PlayControl();
	}

	/**
	 * Draws the header first (enemy money when bPlaying, the hill top otherwise), then the coin
	 * counter, then the board shifted by the opening or closing slide, and then events and move
	 * effects on top.
	 */
	public void PaintGame() {
		int test_x = Graph.lcd_cw;
		int test_y = Graph.lcd_h;
		
		
		if(Applet.bPlaying)
		{
			int size = 0;
			if (gameState == GAMESTATE_START)
				size = 0 - Applet.PopupMoveTick(8, 15, gameState_tick, 1);
			else if (gameState == GAMESTATE_END)
				size = 0 - Applet.PopupMoveTick(8, 15, gameState_tick, 2);

			DrawEnemyInfo(0, size);
		
			Graph.DrawImageRotate(Applet.imgHillObj, Graph.lcd_cw+210, -5, 0, 0, 0, 1, 1, (Applet.tick%180)*2, 0, 0, null);				
			Applet.sceneControl.Paint(0);
			Graph.DrawImage(Applet.imgIconPlusShop, GameMain.GetCoinPosX(), GameMain.GetCoinPosY()-(GameMain.coinChangeTick<<1), 0, 1, 0, 1, 1, 0, null);
			
			if (CharacterManager.defaultHeroData.GetCoinCnt() > 0)
				Applet.DrawNumberDotSplit(CharacterManager.defaultHeroData.GetCoinCnt(), GameMain.GetCoinPosX()+15, GameMain.GetCoinPosY()+8-(GameMain.coinChangeTick<<1), 1,1, 0xFFFF, -4,Applet.imgNumber_chip_middle, 14, 100, 100, null, true);
			
			Applet.DrawGageAndFrame(GameMain.GetCoinPosX()-35, GameMain.GetCoinPosY()+30, Applet.imgCoinGage, 1, Applet.imgCoinGage, 0, -4, 1, 10, CharacterManager.defaultHeroData.GetCoinSubCnt(), null);
		}
		else
		{
			
			int size = 0;
			// Without bPlaying the header drops in over 3 frames (size -30, -20, -10, then 0) and
			// from frame 13 of END rises 10 px per frame.
			if (gameState == GAMESTATE_START) {
				if (gameState_tick< 3) {
					size = 0 - (3 - gameState_tick) * 10;
				} else
					size = 0;
			} else if (gameState == GAMESTATE_END) {
				if (gameState_tick> 12) {
					size = 0 - (gameState_tick - 12) * 10;
				}
			}
			
			
			Graph.DrawImage(Applet.imgHillTop, test_x, size, 0, 0, 0, 1, 0, 0, null);
			Graph.DrawImageRotate(Applet.imgHillObj, Graph.lcd_cw+210, -5+size, 0, 0, 0, 1, 1, (Applet.tick%180)*2, 0, 0, null);				
			Applet.sceneControl.Paint(size);
			Graph.DrawImage(Applet.imgIconPlusShop, GameMain.GetCoinPosX(), GameMain.GetCoinPosY()-(GameMain.coinChangeTick<<1), 0, 1, 0, 1, 1, 0, null);
			
			if (CharacterManager.defaultHeroData.GetCoinCnt() > 0)
				Applet.DrawNumberDotSplit(CharacterManager.defaultHeroData.GetCoinCnt(), GameMain.GetCoinPosX()+15, GameMain.GetCoinPosY()+8-(GameMain.coinChangeTick<<1), 1,1, 0xFFFF, -4,Applet.imgNumber_chip_middle, 14, 100, 100, null, true);
			
			Applet.DrawGageAndFrame(GameMain.GetCoinPosX()-35, GameMain.GetCoinPosY()+30, Applet.imgCoinGage, 1, Applet.imgCoinGage, 0, -4, 1, 10, CharacterManager.defaultHeroData.GetCoinSubCnt(), null);
		}
		
		
		
		
		// The whole board slides sideways with PopupMoveTick while the screen opens or closes.
		if (gameState == GAMESTATE_START) {
			test_x += Applet.PopupMoveTick(75, 15, gameState_tick, 1);
		} else if (gameState == GAMESTATE_END) {
			test_x += Applet.PopupMoveTick(75, 15, gameState_tick, 2);
		}

		DrawSlotBoard(test_x, test_y);
		
		GameMain.EVE_Draw();
		Applet.moveApplyEffect.DrawMoveApplyEffect();
		
	}

	/**
	 * The cost is eight lines times the bet: bet 10 needs 80 coins. If the coins fall short it
	 * switches to screen 6 and returns false, which turns auto mode off in PlayControl.
	 */
	public boolean SpinSlot() {
		Applet.ChangeMoveTick(-5,16,false);
		if(CharacterManager.defaultHeroData.GetCoinCnt()<GetBatCnt()*8)
		{
			Applet.changeNextScreenDirect(6,1,0,3);
			return false;
		}
		runCount++;
		ConsumeCoinBySlot(-GetBatCnt()*8);
		SetStepState(SLOT_MAC_STEP_RUN, 1, 0);
		Sound.SetEf(24);
		// Saves slot 3 on spins 4, 9, 14 and so on, one save every five spins.
		if(runCount%5 == 4)Applet.SaveFile(3, 0, 0);
		return true;
	}

	/**
	 * Spin uses KeyPressCheck_Ctrl, unlike the bet-down button. The method returns -1 in every
	 * case.
	 */
	public int PressInput() {
		if (Applet.KeyPressCheck_Ctrl(16)) {
			SpinSlot();
		}
		else
			
			if(Applet.KeyPressCheck(14))
			{
				Applet.ChangeMoveTick(-5, 14);
				viewtick_bat = 10;
				viewtick_line = 60;
				// Bet down is free but stops at index 0; viewtick_line is set to 60 frames, which
				// keeps the dimmed overview of all eight line arrows in view.
				if (GetBatIndex() > 0) 
				{
					AddBatIndex(-1);
					ApplyBettingUp();
					SlotBattingChange();
				}
			}
		else
			if(Applet.KeyPressCheck_Ctrl(15))
			{
				
				Applet.ChangeMoveTick(-5, 15);
				viewtick_bat = 10;
				viewtick_line = 60;
				
				int bet = GetBatIndex();
				// Bet up needs the coin threshold of the next index; at the top index the banner
				// shows a message instead.
				if(bet<checkBetBaseMoney.length-1)
				{
					long needMoney = checkBetBaseMoney[bet+1];
					if(CharacterManager.defaultHeroData.GetCoinCnt()>=needMoney)
					{
						AddBatIndex(1);
						ApplyBettingUp();
						SlotBattingChange();
					}
					else
					{
						Sound.SetEf(3);
						// The shortage message is not replaced while a banner is still showing.
						if(tick_errorLineView <= 0)
						{
							Applet.infoString = Applet.ConvertMoneyString(needMoney);
							// Language 0 takes the bet before the money in the format string;
							// other languages take them the other way round.
							if (Applet.language == 0)
								Applet.tempString = String.format(LanguageGlobal.STR_SRC_ETC_2[40], bettingChip[bet+1],Applet.infoString);
							else
								Applet.tempString = String.format(LanguageGlobal.STR_SRC_ETC_2[40], Applet.infoString,bettingChip[bet+1]);
							SetErrorLineString(Applet.tempString);
						}
					}
				}
				else
				{
					Sound.SetEf(3);
					SetErrorLineString(LanguageGlobal.STR_SRC_ETC_2[41]);
				}
				
			}

		return -1;
	}
	public void ControlPreObject() {
		// 쌓아둔 동물, 코인, 아이템을 tick마다 조금씩 화면으로 내보낸다.
		if (Applet.tick% 5 == 1) {
			// Animals are released every fifth frame in a batch sized by the pool: above 50,
			// Rand_2(total / 50, total / 10), so 200 pending give Rand_2(4, 20); above 10,
			// Rand_2(total / 10, total / 5); otherwise Rand_2(0, 3).
			int rand_fly = GetAnimalPreTotalCnt();
			if (rand_fly > 0) {
				if (rand_fly > 50)
					rand_fly = ClbUtil.Rand_2(rand_fly / 50, rand_fly / 10);
				else if (rand_fly > 10)
					rand_fly = ClbUtil.Rand_2(rand_fly / 10, rand_fly / 5);
				else
					rand_fly = ClbUtil.Rand_2(0,3);
			}

			// The scene may lower the batch; the loop also stops when the scene refuses more
			// animals.
			rand_fly = Applet.sceneControl.CheckMakeAnimal(rand_fly);

			if (rand_fly > 0) {
				for(int i = 0; i < rand_fly && Applet.sceneControl.CheckMakeAnimal(); i++)
				{								
					// Picks a random pool and walks forward to the first one that is not empty, so
					// pools are drained fairly. Example: a start of 5 with only pool 1 filled
					// checks 5, 6, 0 and then 1.
					int stRand_fly = ClbUtil.Rand(7);
					for(int j=0;j<7;j++)
					{
						int kind = (stRand_fly+j)%7;
						if(GetAnimalPreCnt(kind)>0)
						{
							int st_kind;
							
							// Maps the pool index to the scene's animal kind; for instance pool 2
							// spawns kind 4 and pool 0 spawns kind 5.
							switch (kind) {
							case 1:
								st_kind = 1;
								break;
							case 2:
								st_kind = 4;
								break;
							case 3:
								st_kind = 6;
								break;
							case 4:
								st_kind = 0;
								break;
							case 5:
								st_kind = 2;
								break;	
							case 6:
								st_kind = 3;
								break;
							default:
								st_kind = 5;
								break;
							}
							Applet.sceneControl.MakeAnimal(st_kind);
							AddAnimalPreCnt(kind,-1);
							break;
						}
					}
				}

			}
		}

		// Coins are released on a different frame of the five from animals. Small pools release at
		// most min(count, 3), so a pool of 2 never asks for more than 2.
		if (Applet.tick % 5 == 3) {
			int rand_coin = GetCoinPreCnt();

			if(rand_coin > 0)
			{
				if (rand_coin > 50)
					rand_coin = ClbUtil.Rand_2(rand_coin / 50, rand_coin / 10);
				else if (rand_coin > 10)
					rand_coin = ClbUtil.Rand_2(rand_coin / 10, rand_coin / 5);
				else
					rand_coin = ClbUtil.Rand_2(0, rand_coin < 3 ? rand_coin : 3);
				
				rand_coin = Applet.sceneControl.CheckMakeCoin(rand_coin);

				if(rand_coin > 0)
				{
					// Large batches are cut again before spawning. Example: 40 accepted coins are
					// above 30, so 13 are spawned and 13 are taken from the pool.
					if(rand_coin > 50)rand_coin/=4;
					else if(rand_coin > 30)rand_coin/=3;
					else if(rand_coin > 10)rand_coin/=2;
					Applet.sceneControl.CoinGenerateRange(rand_coin);
					AddCoinPreCnt(-rand_coin);
				}
			}

		}
		// Pending power drains every frame in steps of 10 (more than 10 left), 2 (more than 1
		// left) or 1. Example: 15 pending move as 10, 2, 2 and then 1.
		if ( GetPowerGagePreCnt() > 0) {
			int reward = GetPowerGagePreCnt();
			int inc = 1;
			if(reward > 10)inc = 10;
			else if(reward > 1)inc = 2;
			AddPowerGagePreCnt(-inc);
			AddPowerGageCnt(inc);
			// A full gauge becomes one pending item, and the excess over 200 stays on the gauge.
			if (GetPowerGageCnt() >= POWER_GAGE_MAX) {
				AddItemPreCnt(1);
				SetPowerGageCnt(GetPowerGageCnt() - POWER_GAGE_MAX);
			}
			powerGageChangeTick = 5;
		}
		if (GetItemPreCnt() > 0) {
			// Only one item is in flight at a time: a new one waits until no move effect of kind 1
			// or 2 is active.
			if(Applet.moveApplyEffect.GetEffectCnt_byKind(1, false)==0 && Applet.moveApplyEffect.GetEffectCnt_byKind(2, false)==0)
			{
				// On canvas 16 the item flies off the top of the board; on other canvases it plays
				// in place near the top of the screen.
				if(Applet.getActiveCanvasId()==16)
				{
					Applet.moveApplyEffect.AddMoveApplyEffect(Graph.lcd_cw, Graph.lcd_h-1050,
							Graph.lcd_cw+ 410, Graph.lcd_h-1500,
							1, 3, ClbUtil.Rand(5), 1, GetItemPreCnt()<10? 0:1,0);
				}
				else
				{
					Applet.moveApplyEffect.AddMoveApplyEffect(Graph.lcd_cw+ 200, 20, Graph.lcd_cw+ 200, 20, 2, 3, ClbUtil.Rand(5), 1, 0,0);
				}
				
				// Each released item saves slot 14 at once.
				AddItemPreCnt(-1);
				Applet.SaveFile(14, 0,0);
				if(CharacterManager.defaultHeroData.sceneSound==1)Sound.SetEf(33);
			}
			
		}
	}

	/**
	 * Per-frame play logic. In RUN it winds up, spins and stops the reels, then scores once; in
	 * INPUT and RESULT it spins by itself in auto mode. It always returns 0.
	 */
	public int PlayControl() {
		if (gameState != GAMESTATE_RUN)
			return 0;
		int ret = 0;
		switch (step) {
		case SLOT_MAC_STEP_RUN:
			// After a cell leaves its waiting state, its offset halves each frame. A stop sets it
			// to 40, which gives the bounce 40, 20, 10, 5, 2, 1, 0.
			for (int i = 0; i < SLOT_MACHINE_HOLL_MAX; i++)
				if (slots[i].slotRunTime != -10 && slots[i].offset != 0) {
					slots[i].offset = slots[i].offset / 2;
				}
			
				// All reels stopped: scoring waits 5 frames, and SetStepState then leaves RUN, so
				// this block runs once per spin.
				if (runState == GAMESTATE_RUN+1) {
					if(tick> 5)
					{
						// The mission multiplier must be set before CheckSlotMachineScore, which
						// multiplies every animal and coin payout by it; the mission reads the
						// counts of CountSlotIcons.
						CountSlotIcons();
						if(CheckSuccessMission() == true) {
							SetMissionApplyMulty(slot_mission_multy[GetMissionKind()]);
							GameMain.SetEvent(2, GetMissionApplyMulty(), 0, 0, 0, 0, 0, 0);			
						}
					
						CheckSlotMachineScore();
						
						// A spin with no win skips RESULT and goes straight back to INPUT.
						if(curAddAmimalCnt+curAddCoinCnt+curAddItemCnt==0)
						{
							SetStepState(SLOT_MAC_STEP_INPUT, 1, 0);
							break;
						}
						
						// With testInfinityRun set, every win also goes straight back to INPUT.
						if(testInfinityRun ==0)
						{
							SetStepState(SLOT_MAC_STEP_RESULT, 1, 0);
							if(sameLineCnt==1)
							{
								Sound.SetEf(46);
							}
							else if(sameLineCnt>1)
							{
								Sound.SetEf(45);
							}
						}
						else
						{
							SetStepState(SLOT_MAC_STEP_INPUT, 1, 0);
						}
						luckCnt = 1;
						successCount++;
						
						
						// Weighs items at 100 each and divides by the bet to get the win per unit
						// of bet. Example: bet 10, 600 animals and 500 coins give 1100 / 10 = 110,
						// which raises event 3, angry faces and pattern 10 with sound 46.
						int calcMul = curAddAmimalCnt+curAddCoinCnt+curAddItemCnt*SLOT_ICON_CHIP_ALL_ANIMAL;
						int calcMulAni = calcMul/GetBatCnt();
						if (calcMulAni > 500) {
							GameMain.SetEvent(4, 1, calcMul, 0, 0, 0, 0, 0);
							ChangeAnimalSlotFaceAll(SLOT_FACE_ANGRY);
						}
						else if (calcMulAni > 100) {
							GameMain.SetEvent(3, 1, calcMul, 0, 0, 0, 0, 0);
							ChangeAnimalSlotFaceAll(SLOT_FACE_ANGRY);
						}
						
						Sound.SetEf(26);
						if(calcMulAni<20)effectControl.SetPattern(1, -1,calcMulAni, 0, 0);
						else if(calcMulAni<50)effectControl.SetPattern(ClbUtil.Rand_2(2, 6), 49, calcMulAni, 0, 0);
						else if(calcMulAni<100)effectControl.SetPattern(ClbUtil.Rand_2(6, 11), 50, calcMulAni, 0, 0);
						else effectControl.SetPattern(10, 46, calcMulAni, 0, 0);
					}
				}
				else
				{
					runStartTick++;
					// Waiting cells (-10) start one frame apart by index. Cell 0 pulls back 5 px a
					// frame for frames 1..4 (-20), then 4, 3, 2 and 1 px for frames 5..8 (-30),
					// and starts spinning at frame 13.
					for (int i = 0; i < SLOT_MACHINE_HOLL_MAX; i++)
					if (slots[i].slotRunTime == -10) {
						int ii = (runStartTick) - i;
						if (ii > 0 && ii < 5)
						{
							slots[i].offset -= 5;
						}
						else if (ii > 0 && ii < 9) {
							slots[i].offset -= (9 - (runStartTick));
							slots[i].ChangeFace(SLOT_FACE_SURPRISE);
						} else if (ii > 12) {
							// Spin length is Rand_2(30, 50) frames; ControlSlotMachineRun counts
							// it down.
							slots[i].slotRunTime = (short) ClbUtil.Rand_2(30, 50);
							
							slotSpeedState = 0;
							slotRunCount++;
							if(slotRunCount == 1)	
							{
								Sound.SetEf(23);
							}
						}
					}
	
					// Once every cell is stopped, runState 2 starts the 5-frame settle before
					// scoring.
					int stopCnt = ControlSlotMachineRun();
					if (stopCnt >= SLOT_MACHINE_HOLL_MAX) {
						SetStepState(step, GAMESTATE_RUN+1, 0);
					}
				}
				break;
			case SLOT_MAC_STEP_RESULT:
				// Auto mode respins after 60 frames of RESULT or 30 of INPUT, only with no popup
				// open and events allowing it; a spin that cannot be paid turns auto off.
				if (bAutoMode && (runState == GAMESTATE_RUN || runState == GAMESTATE_START) && tick > 60 && resultDetail == 0 && viewRuleTick == 0&& Applet.gameEvent.evtAction.CheckAutoProcess(Applet.gameEvent)) {
					if(!SpinSlot())bAutoMode = false;
				}
				break;
			case SLOT_MAC_STEP_INPUT:
				if (bAutoMode && (runState == GAMESTATE_RUN || runState == GAMESTATE_START) && tick > 30 && resultDetail == 0 && viewRuleTick == 0&& Applet.gameEvent.evtAction.CheckAutoProcess(Applet.gameEvent) ) {
					
					if(!SpinSlot())bAutoMode = false;
				}
				break;
		}

		return ret;
	}

	// 멈춘 슬롯 개수를 돌려준다.
	private int ControlSlotMachineRun() {
		// slotRunTime: -10 waiting to start (skipped), positive spinning, below -50 stopped
		// (counted).
		int stoppedCnt = 0;
		for (int i = 0; i < SLOT_MACHINE_HOLL_MAX; i++) {
			Slots s = slots[i];
			if (s.slotRunTime < -50) {
				stoppedCnt++;
			}
			else if (s.slotRunTime != -10) {
				s.slotRunTime--;
				// The reel slows as time runs out: 50 px a frame above 20 frames left, then 40,
				// 30, and 20 at 4 or fewer.
				if (s.slotRunTime > 20)
					s.slotLength += 50;
				else if (s.slotRunTime > 10)
					s.slotLength += 40;
				else if (s.slotRunTime > 4)
					s.slotLength += 30;
				else s.slotLength += 20;

				// At 20 px a frame, positions move exactly the width of the 20 px stop window, so
				// a reel running its last frames lands inside the window within one cell of
				// travel.
				if (s.slotRunTime <= 4
						&& (s.slotLength % SLOT_MACHINE_ONE_HEIGHT) < 20) {
					s.slotRunTime = -100;
					s.offset = 40;
					// Example: slotLength 7820 leaves 10 past a boundary, which is under 20, so
					// the strip index is (7820 % 7810) / 142 = 0 and the length snaps to 55 × 142
					// = 7810, which also shows index 0.
					int slot = ((int) s.slotLength % (SLOT_MACHINE_ONE_HEIGHT * SLOT_MACHINE_ARRAY_NUM))/ SLOT_MACHINE_ONE_HEIGHT;
					s.slot = slot_array[slot];

					s.slotLength = (s.slotLength / SLOT_MACHINE_ONE_HEIGHT)* SLOT_MACHINE_ONE_HEIGHT;
					
					slotStopcnt++;
					s.ChangeFace(SLOT_FACE_NORMAL);
				}

			}
		}
		
		// Sets slotSpeedState to 1 once at least 8 of the 9 cells have stopped.
		if(stoppedCnt > SLOT_MACHINE_HOLL_MAX-2)
		{
			if(slotSpeedState == 0)
			{
				slotSpeedState++;
			}
		}
		
		return stoppedCnt;
	}

	/**
	 * Every line bets the same amount, so a spin always costs eight times the bet.
	 */
	private void SlotBattingChange() {
		for (int i = 0; i < SLOT_MACHINE_LINE_MAX; i++) {
			slotLineBatCnt[i] = GetBatCnt();
		}
	}


	/**
	 * Walks down from the top index to the first whose threshold the coins reach, and stops at
	 * index 0 in any case.
	 */
	private int BatMaxIndex()
	{
		long coin =  CharacterManager.defaultHeroData.GetCoinCnt();
		int idx = bettingChip.length-1;
		while(true)
		{
			if(idx<=0)break;
			if(checkBetBaseMoney[idx]<=coin)
			{
				break;
			}
			idx--;
		}
		return idx;
	}
	/**
	 * Clamps a copy of the index to the table, then compares that bet's threshold with the hero's
	 * coins.
	 */
	private boolean CheckBatIndexEnable(int idx)
	{
		if(idx<0)idx=0;
		else if(idx>=bettingChip.length)idx = bettingChip.length-1;
		if(checkBetBaseMoney[idx]<=CharacterManager.defaultHeroData.GetCoinCnt())return true;
		return false;
	}

	/**
	 * Counts a stopped board before it is paid: the 7, coin and animal cells, and per icon the
	 * lines CheckSlotMachineScore pays (three equal icons, or two leading items). The mission
	 * check reads these counts, so it runs between this and the scoring.
	 */
	private void CountSlotIcons() {
		// 7 and coin cells start shining and switch to the animated sprite, whether or not they
		// pay.
		for (int i = 0; i < SLOT_MACHINE_HOLL_MAX; i++) {
			if (slots[i].slot == SLOT_ICON_7)
			{
				iconCnt_7++;
				slots[i].ChangeState(SLOT_STATE_SHINE);
				slots[i].ChangeSprite(1);
			} else if (slots[i].slot == SLOT_ICON_COIN)
			{
				iconCnt_coin++;
				slots[i].ChangeState(SLOT_STATE_SHINE);
				slots[i].ChangeSprite(1);
			} else if (slots[i].slot == SLOT_ICON_DOG || slots[i].slot == SLOT_ICON_CAT || slots[i].slot == SLOT_ICON_RABBIT || slots[i].slot == SLOT_ICON_PIG)
				iconCnt_animal++;
		}
		for (int i = 0; i < SLOT_MACHINE_LINE_MAX; i++) {
			int first = slots[slot_chk_order[i][0]].slot;
			// Lines led by a 7 or a coin, or with no bet, are skipped here just as in scoring, so
			// the counts match what is paid.
			if (first == SLOT_ICON_7 || first == SLOT_ICON_COIN || slotLineBatCnt[i] <= 0)
				continue;
			if (first == slots[slot_chk_order[i][1]].slot && (first == slots[slot_chk_order[i][2]].slot || first == SLOT_ICON_ITEM))
				iconCnt[first]++;
		}
	}

	/**
	 * Scores a stopped board. 7s and coins pay by their count anywhere on the board, not by line.
	 * Lines are then checked in slot_chk_order order, and a line starting with a 7 or a coin, or
	 * with no bet, is skipped. A full animal line pays slot_icon_chip_line[icon] × bet × mission
	 * multiplier. A full item line adds 5 × bet items. Two items followed by anything else add 1 ×
	 * bet items and are recorded with kind -2. The board is counted first by CountSlotIcons.
	 */
	private void CheckSlotMachineScore() {
		if (iconCnt_coin > 0 && iconCnt_coin <= slot_icon_chip_7.length) {
			// Example: 2 coins at bet 10 with multiplier 3 pay 20*10*3 = 600, and each coin's fly
			// effect carries 300 (integer division).
			int calcAddJack = slot_icon_chip_7[iconCnt_coin - 1] * GetBatCnt() * GetMissionApplyMulty();
			// Coin wins count as coins, and the total is split evenly over the coin cells for
			// their fly-to-pool effects.
			curAddCoinCnt += calcAddJack;

			calcAddJack /= iconCnt_coin;
			Sound.SetEf(53);
			for (int i = 0; i < SLOT_MACHINE_HOLL_MAX; i++) {
				if (slots[i].slot == SLOT_ICON_COIN) {
					Applet.moveApplyEffect.AddMoveApplyEffect(GetSlotPosX(i), GetSlotPosY(i),
							GetCoinPreX(), GetCoinPreY(), 4, calcAddJack, 0, 0,0,0);
					
					// A coin cell bursts only when more than one coin landed; a single coin just
					// flies.
					if (iconCnt_coin > 1)
						slots[i].ChangeState(SLOT_STATE_BOMB);
				}
			}
			
			if(iconCnt_coin>1)Sound.SetEf(36);
		}

		if (iconCnt_7 > 0 && iconCnt_7 <= slot_icon_chip_7.length) {

			// Example: three 7s at bet 10 with multiplier 1 pay 50 × 10 = 500 animals, about 166
			// per cell after integer division.
			int calcAddJack = slot_icon_chip_7[iconCnt_7 - 1] * GetBatCnt() * GetMissionApplyMulty();
			curAddAmimalCnt += calcAddJack;

			calcAddJack /= iconCnt_7;
			Sound.SetEf(53);
			for (int i = 0; i < SLOT_MACHINE_HOLL_MAX; i++) {
				if (slots[i].slot == SLOT_ICON_7)
				{
					// Each 7 sends two effects: one to the end of the power gauge and one to the
					// animal pool icon.
					Applet.moveApplyEffect.AddMoveApplyEffect(GetSlotPosX(i), GetSlotPosY(i),
							GetPowerGagePosX(), GetPowerGagePosY(), 3, calcAddJack, 0, 0,0,0);
					
					Applet.moveApplyEffect.AddMoveApplyEffect(GetSlotPosX(i), GetSlotPosY(i),
							GetAnimalPreX(), GetAnimalPreY(), 5, ClbUtil.Rand(3), calcAddJack, 0, 0,0);	
					
					if (iconCnt_7 > 1)
						slots[i].ChangeState(SLOT_STATE_BOMB);
				}
			}
			
			if(iconCnt_7>1)	Sound.SetEf(36);
		}

		int slotItemIndex;
		for (int i = 0; i < SLOT_MACHINE_LINE_MAX; i++)
		{
			// The first cell of the line decides the kind; the other two must match it, or two
			// items may lead.
			slotItemIndex = slots[slot_chk_order[i][0]].slot;
			if (slotItemIndex == SLOT_ICON_7 || slotItemIndex == SLOT_ICON_COIN || slotLineBatCnt[i] <= 0)
				continue;

			if (slotItemIndex == slots[slot_chk_order[i][1]].slot
				&& slotItemIndex == slots[slot_chk_order[i][2]].slot)
			{
				sameLine[sameLineCnt] = (byte) i;
				sameLineKind[sameLineCnt] = slotItemIndex;
				sameLineCnt++;

				// Item lines add to the item pool at once, with no mission multiplier and no fly
				// effect.
				if (slotItemIndex == SLOT_ICON_ITEM) {
					int calc = slot_icon_chip_line[SLOT_ICON_ITEM] * GetBatCnt();
					AddItemPreCnt(calc);
					curAddItemCnt += calc;
					
					slots[slot_chk_order[i][0]].ChangeSprite(1);
					slots[slot_chk_order[i][1]].ChangeSprite(1);
					slots[slot_chk_order[i][2]].ChangeSprite(1);
				} else {
					// Animal lines fly from the middle cell to the animal pool and take the
					// mission multiplier.
					int calc = slot_icon_chip_line[slotItemIndex] * GetBatCnt() * GetMissionApplyMulty();
					Applet.moveApplyEffect.AddMoveApplyEffect(GetSlotPosX(slot_chk_order[i][1]), GetSlotPosY(slot_chk_order[i][1]),
							GetAnimalPreX(), GetAnimalPreY(), 5, slotItemIndex, calc, 0, 0,0);
					curAddAmimalCnt += calc;
				}
				

			} else if (slotItemIndex == SLOT_ICON_ITEM
					&& slots[slot_chk_order[i][1]].slot == SLOT_ICON_ITEM) {
				
				sameLine[sameLineCnt] = (byte) i;
				sameLineKind[sameLineCnt] = -2;
				sameLineCnt++;
				
				int calc = GetBatCnt() * SLOP_ICON_CHIP_ITEM_2;
				
				AddItemPreCnt(calc);
				curAddItemCnt += calc;
				
				slots[slot_chk_order[i][0]].ChangeSprite(1);
				slots[slot_chk_order[i][1]].ChangeSprite(1);
			}
		}
		// Animates only animal lines: kinds 0 and 1 shrink, 2 and 3 expand, and 4 to 6 rotate;
		// then the faces smile, or else look surprised (Rand(100) < 60 picks the smile).
		for (int i = 0; i < sameLineCnt; i++) {
			if(sameLineKind[i]<0 || sameLineKind[i]>=SLOT_ICON_ANIMAL_MAX)continue;
			int state = 3;
			if(sameLineKind[i]>3){
				state = 5;
			}
			else if(sameLineKind[i]>1){
				state = 2;
			}
			ChangeSlotStateLine(sameLine[i], state);
			ChangeSlotFaceLine(sameLine[i],(ClbUtil.Rand(100)<60?SLOT_FACE_SMILE:SLOT_FACE_SURPRISE));
		}
		
		
		if(Applet.bPlaying)
		{
			// Against an enemy, its money drops by the animals and coins won; items do not count,
			// and a hit with no money left is skipped.
			if ((curAddAmimalCnt+curAddCoinCnt) > 0 && CharacterManager.enemyData.GetMoney()>0) {
				int deal = curAddAmimalCnt+curAddCoinCnt;
				
				CharacterManager.enemyData.AddMoney(-deal);
				
				enemyMoneyChangeTick = 10;
			}
		}
	}

	/**
	 * Checks the current mission against this spin's counts, so it must run after CountSlotIcons.
	 * 7 missions count sevens anywhere (at least 3, or at least 2); animal missions need at least
	 * one full line of that animal. Example: two 7s meet kind 1 and apply multiplier 4.
	 */
	public boolean CheckSuccessMission() {
		int kind = GetMissionKind();
		int cnt = 0;
		switch (kind) {
		case SLOT_MISSION_KIND_COLLECT_7_3:
			if (iconCnt_7> 2)
				cnt = iconCnt_7;
			break;
		case SLOT_MISSION_KIND_COLLECT_7_2:
			if (iconCnt_7 > 1)
				cnt = iconCnt_7;
			break;
		case SLOT_MISSION_KIND_COLLECT_COALA:
		case SLOT_MISSION_KIND_COLLECT_MONKY:
		case SLOT_MISSION_KIND_COLLECT_PIG:
		case SLOT_MISSION_KIND_COLLECT_HAMSTER:
		case SLOT_MISSION_KIND_COLLECT_RABBIT:
		case SLOT_MISSION_KIND_COLLECT_CAT:
			// Turns the mission kind into the matching icon id so that iconCnt can be read.
			switch (GetMissionKind()) {
			case SLOT_MISSION_KIND_COLLECT_COALA:
				kind = SLOT_ICON_COALA;
				break;
			case SLOT_MISSION_KIND_COLLECT_MONKY:
				kind = SLOT_ICON_MONKY;
				break;
			case SLOT_MISSION_KIND_COLLECT_PIG:
				kind = SLOT_ICON_PIG;
				break;
			case SLOT_MISSION_KIND_COLLECT_HAMSTER:
				kind = SLOT_ICON_HAMSTER;
				break;
			case SLOT_MISSION_KIND_COLLECT_RABBIT:
				kind = SLOT_ICON_RABBIT;
				break;
			case SLOT_MISSION_KIND_COLLECT_CAT:
				kind = SLOT_ICON_CAT;
				break;
			default:
				kind = SLOT_ICON_DOG;
			}

			if (iconCnt[kind] > 0)
				cnt = iconCnt[kind];
			break;

		}
		if(cnt<=0)return false;
		
		// Success raises the stored and hero totals and sets the flag that SetStepState uses to
		// rotate the mission.
		AddMissionSuccessCnt(1);
		CharacterManager.defaultHeroData.AddMissionTotal(1);
		SetMissionSuccess((short) 1);
		mission_cycle_count++;
		return true;
	}

	/**
	 * Applies a state to the three cells of one pay line via slot_chk_order.
	 */
	public void ChangeSlotStateLine(int line, int state) {
		for (int i = 0; i < 3; i++) {
			slots[slot_chk_order[line][i]].ChangeState(state);
		}
	}
	public void ChangeSlotFaceLine(int line, int state) {
		for (int i = 0; i < 3; i++) {
			slots[slot_chk_order[line][i]].ChangeFace(state);
		}
	}
	
	/**
	 * Gives a face to the cells of every animal line; item lines and two-item lines (kind -2) are
	 * skipped.
	 */
	public void ChangeAnimalSlotFaceAll(int face)
	{
		if(face<0 || face>=SLOT_FACE_MAXNUM)
		{
			return;
		}
		for(int i=0;i<sameLineCnt;i++)
		{
			if(sameLineKind[i]<0 || sameLineKind[i]>=SLOT_ICON_ANIMAL_MAX)continue;
			ChangeSlotFaceLine(sameLine[i],face);
		}
	}
	
	
	/**
	 * Rows in the detail popup's scroll area: one for any coins, one for any 7s, plus one per
	 * recorded line, including kind -2 partial item lines.
	 */
	public int CountResultDetailLine() {
		int slotcnt = 0;
		if (iconCnt_coin > 0)
			slotcnt++;
		if (iconCnt_7> 0)
			slotcnt++;
		for (int i = 0; i < sameLineCnt; i++) {
			if (sameLineKind[i] < SLOT_ICON_7) {
				if (sameLineKind[i] >= 0)
					slotcnt++;
				else if (sameLineKind[i] == -2)
					slotcnt++;
			}
		}
		return slotcnt;
	}
	
	// 음수로 들어온 만큼 코인을 차감한다.
	public void ConsumeCoinBySlot(int cnt)
	{
		// Only negative amounts are taken; 0 or a gain is ignored. A spin at bet 10 passes -80,
		// which lowers the coins and stageStackChip by 80.
		if(cnt>=0) return;
		CharacterManager.defaultHeroData.AddCoinCnt(cnt);
		stageStackChip += cnt;
	}
	/**
	 * Screen position of a cell's centre; cell 8 is at (lcd_cw + 190, lcd_h - 524).
	 */
	public int GetSlotPosX(int slot)
	{
		return Graph.lcd_cw+slotDistOffset[slot<<1];
	}
	public int GetSlotPosY(int slot)
	{
		return Graph.lcd_h-691+slotDistOffset[(slot<<1)+1];
	}
	public int GetPowerGageStartPosX()
	{
		return Graph.lcd_cw - 304;
	}
	/**
	 * The 7 fly effects aim at the end of the filled part: a gauge at 100 lands halfway across the
	 * gauge image, and values above 200 count as full.
	 */
	public int GetPowerGagePosX() {
		
		int cnt = GetPowerGageCnt();
		return (Graph.lcd_cw - 304) + myImage.getWidth_Image(img_gagePower, 0) *(cnt>POWER_GAGE_MAX?POWER_GAGE_MAX:cnt) / POWER_GAGE_MAX;
	}
	public int GetPowerGagePosY() {
		return Graph.lcd_h - 343;
	}
	/**
	 * Pool icon positions match where DrawSlotBoard draws them when the board is at rest, so fly
	 * effects end on the icons.
	 */
	public int GetCoinPreX()
	{
		return Graph.lcd_cw + 150;
	}
	public int GetCoinPreY()
	{
		return Graph.lcd_h - 1090;
	}
	public int GetAnimalPreX()
	{
		return Graph.lcd_cw;
	}
	public int GetAnimalPreY()
	{
		return Graph.lcd_h - 1090;
	}

	/**
	 * (x, y) is the board's bottom centre; every part is placed from it, so one offset from the
	 * slide moves them all. Popups are drawn last so they cover the board.
	 */
	public void DrawSlotBoard(int x, int y)
	{
		if (img_board != null)
		{
			Graph.DrawImage(img_board, x, y, 0, 0, 0, 1, 2, 0, null);
			DrawSlot(x, y - 691);
			effectControl.Paint(x - Graph.lcd_cw, y - Graph.lcd_h);
			DrawMission(x, y - 343);
			int chip_y = y - 224;
			DrawChipInfo(x, chip_y);
			DrawBoardBtns(x, y - 25);

			int pre_y = y - 1090;
			// Pool icons grow to 100 + 2 × pop counter percent, 120% right after a gain, and
			// shrink back over 10 frames.
			Graph.DrawImageScale(Applet.imgIconShopMiddle, x + 150, pre_y - coinPreAniCnt, 0, 1, 0, (coinPreAniCnt << 1) + 100, (coinPreAniCnt << 1) + 100, 1, 1, 0, 0, null);
			if (GetCoinPreCnt() > 0)
				Graph.DrawNum(Applet.imgNumber_Level, x + 155, y - 1085 - coinPreAniCnt, 0, GetCoinPreCnt(), 0, 1, -2, true);
			Graph.DrawImageScale(img_icon_sm[1], x, pre_y - animalPrepAniCnt, 0, 0, 0, (animalPrepAniCnt << 1) + 100, (animalPrepAniCnt << 1) + 100, 1, 1, 0, 0, null);
			if (GetAnimalPreTotalCnt() > 0)
				Graph.DrawNum(Applet.imgNumber_Level, x + 5, y - 1085 - animalPrepAniCnt, 0, GetAnimalPreTotalCnt(), 0, 1, -2, true);
			Graph.DrawImageScale(img_iconPower, x - 150, pre_y - itemPreAniCnt, 0, 0, 0, (itemPreAniCnt << 1) + 100, (itemPreAniCnt << 1) + 100, 1, 1, 0, 0, null);
			if (GetItemPreCnt() > 0)
				Graph.DrawNum(Applet.imgNumber_Level, x - 145, y - 1085 - itemPreAniCnt, 0, GetItemPreCnt(), 0, 1, -2, true);

			if (step == SLOT_MAC_STEP_RESULT)
			{
				// The detail button slides 30 px a frame: in from 150 px right while runState is
				// 1, and out while it is 2.
				int btn_x = x + 250;
				if (runState == 1)
					btn_x += (5 - tick) * 30;
				else if (runState == 2)
					btn_x += (tick - 5) * 30;
				Applet.DrawImageScaleByMoveTick(img_btnDetail, btn_x, chip_y, 0, 0, 0, 1, 1, 0, null, 13, 0, 0, 16, 0);
			}

			if (tick_errorLineView > 0)
				DrawErrorLine(Graph.lcd_cw, Graph.lcd_h - 290);

			if (resultDetail != 0)
			{
				int popup_x = x;
				// Closing uses resultDetail + 15, so -15..0 replays the slide as 0..15 in mode 2.
				if (resultDetail > 0)
					popup_x += Applet.PopupMoveTick(75, 15, resultDetail, 1);
				else
					popup_x += Applet.PopupMoveTick(75, 15, resultDetail + 15, 2);
				DrawResultDetailPopup(popup_x, y - 350);
			}
			else if (viewRuleTick != 0)
			{
				int popup_x = x;
				if (viewRuleTick > 0)
					popup_x += Applet.PopupMoveTick(75, 15, viewRuleTick, 1);
				else
					popup_x += Applet.PopupMoveTick(75, 15, viewRuleTick + 15, 2);
				DrawRulePopup(popup_x, y);
			}

			if (testInfinityRun > 0)
			{
				Applet.tempString = "run:" + runCount;
				Applet.DrawOutlineString(Graph.lcd_cw + 100, y - 700, 2, 1, -1L, -16777216L, Applet.tempString, 2);
			}
		}
	}

	public void DrawBoardBtns(int x, int y)
	{
		Graph.DrawImage(img_btnAuto, x - 280, y, 0, bAutoMode ? 1 : 0, 0, 1, 2, 0, null);
		Graph.DrawImage(img_barBatCenter, x - 15, y, 0, 0, 0, 1, 2, 0, null);
		int num_x = x - 25;
		int num_y = y - 35;
		Graph.DrawImage(imgNumSlotBat, num_x, num_y, 10, 0, 0, 2, 2, 0, null);
		Graph.DrawNum(imgNumSlotBat, num_x, num_y, 0, GetBatCnt(), 0, 2, 0, false);
		int arrow_y = y - 16;
		// A button shows its pressed frame while move_tick is negative on screen 16 and moveValue
		// holds its id; spin is drawn 6 px lower.
		Graph.DrawImage(img_btnLeft, x - 165, arrow_y, 0,
				(Applet.move_tick < 0 && Applet.moveValue == 14 && Applet.moveScreen == 16) ? 1 : 0, 0, 1, 2, 0, null);
		Graph.DrawImage(img_btnRight, x + 131, arrow_y, 0,
				(Applet.move_tick < 0 && Applet.moveValue == 15 && Applet.moveScreen == 16) ? 1 : 0, 0, 1, 2, 0, null);
		Graph.DrawImage(img_btnSpin, x + 258,
				y - 38 + 10 + ((Applet.move_tick < 0 && Applet.moveValue == 16 && Applet.moveScreen == 16) ? 6 : 0), 0, 1, 0, 1, 2, 0, null);
		Graph.DrawImage(img_btnSpin, x + 260, y + 10, 0, 0, 0, 1, 2, 0, null);
		int top_y = y - 1045;
		Applet.DrawImageScaleByMoveTick(img_btnHelp, x - 325, top_y, 0, 0, 0, 1, 2, 0, null, 10, 0, 0, 16, 5);
		Applet.DrawImageScaleByMoveTick(img_btnClr, x + 325, top_y, 0, 0, 0, 1, 2, 0, null, 17, 0, 0, 16, 5);
		Applet.DrawImageScaleByMoveTick(Applet.imgBtnSceneSnd, x - 275, top_y, 0,
				CharacterManager.defaultHeroData.sceneSound, 0, 1, 2, 0, null, 21, 0, 0, 16, 0);
	}

	public void DrawChipInfo(int x, int y)
	{
		Applet.DrawNumberDotSplit(CharacterManager.defaultHeroData.GetCoinCnt(), x - 50, y, 2, 1, 0xFFFFFF, -9,
				Applet.imgNumber_HasMoney, 11, 100, 100, Applet.gPixelOp);
		Applet.DrawImageScaleByMoveTick(img_btnItem, x + 10, y, 0, 0, 0, 1, 1, 0, null, 11, 0, 0, 0);
	}

	public void DrawEnemyInfo(int x, int y)
	{
		PixelOp.set(Applet.gPixelOp, 1, 200, -16777216L);
		Applet.DrawRoundTextRectHorz(x + 50, y - 18, 300, 0, 0, Applet.gPixelOp);
		Applet.tempString = Applet.ConvertMoneyString(CharacterManager.enemyData.GetMoney(), 1);
		// The money text is lifted by enemyMoneyChangeTick, 10 px right after a hit, and settles
		// over 10 frames.
		Applet.DrawOutlineString(x + 90, y + 16 - enemyMoneyChangeTick, 0, 1, -1L, -16777216L, Applet.tempString, 2, 2);
		Graph.DrawImage(imgFace, x, y, 0, 0, 0, 0, 0, 0, null);
	}

	public void DrawMission(int x, int y)
	{
		int gage_w = myImage.getWidth_Image(img_gagePower, 0);
		int gage_h = myImage.getHeight_Image(img_gagePower, 0);
		// Fill width is proportional to the gauge and capped at full; powerGageChangeTick × 40
		// brightens it briefly.
		int cur_w = GetPowerGageCnt() * gage_w / POWER_GAGE_MAX;
		if (cur_w > gage_w)
			cur_w = gage_w;
		PixelOp.set(Applet.gPixelOp, 4, powerGageChangeTick * 40, -1L);
		Graph.DrawImagePart(img_gagePower, GetPowerGageStartPosX() + x - Graph.lcd_cw, y, cur_w, gage_h, 0, 0, 0, 0,
				0, 0, 1, 0, Applet.gPixelOp);
		DrawMissionSlot(x + 50, y);
		Graph.DrawImage(img_iconPower, x - 315, y, 0, 0, 0, 1, 1, 0, null);
		Graph.DrawImage(img_iconMission, x + 18, y, 0, 0, 0, 1, 1, 0, null);
	}

	private void DrawMissionSlot(int x, int y)
	{
		// Mission slide: the old icons move down 6 px a frame while the new ones come from 60 px
		// above, under a dark overlay that fades from 100 to 10 by frame 9. Example: at frame 5
		// the old icons are 30 px down and the new ones 30 px up.
		if (mission_tick >= 10)
		{
			DrawMissionIcon(GetMissionKind(), x, y);
			// The multiplier is drawn only when it is above 1.
			if (GetMissionMulty() > 1)
			{
				int num_y = y + 3;
				Graph.DrawImage(imgNumMissionMul, x + 210, num_y, 10, 0, 0, 2, 1, 0, null);
				Graph.DrawNum(imgNumMissionMul, x + 205, num_y, 0, GetMissionMulty(), 0, 1, 0, false);
			}
		}
		else
		{
			// 이전 미션이 내려가고 새 미션이 내려오는 전환
			int clip_x = x - 22;
			int clip_y = y - 28;
			Graph.SetClip(clip_x, clip_y, 295, 54);
			DrawMissionIcon(mission_before_kind, x, mission_tick * 6 + y);
			DrawMissionIcon(GetMissionKind(), x, y - (10 - mission_tick) * 6);
			PixelOp.set(Applet.gPixelOp, 4, (10 - mission_tick) * 10, -1L);
			Graph.FillRect_Ex(clip_x, clip_y, 295, 54, 0, 0, 0, Applet.gPixelOp);
			Graph.ResetClip();
		}
	}

	/**
	 * 7 missions show two or three 7s; animal missions show three of that animal, with the rabbit
	 * mission using the default icon.
	 */
	private void DrawMissionIcon(int kind, int x, int y)
	{
		if (kind < 0 || kind >= SLOT_MISSION_KIND_MAXNUM)
			return;
		int icon = SLOT_ICON_RABBIT;
		int count = 3;
		switch (kind)
		{
		case SLOT_MISSION_KIND_COLLECT_7_3:
			icon = SLOT_ICON_7;
			break;
		case SLOT_MISSION_KIND_COLLECT_7_2:
			icon = SLOT_ICON_7;
			count = 2;
			break;
		case SLOT_MISSION_KIND_COLLECT_COALA:
			icon = SLOT_ICON_COALA;
			break;
		case SLOT_MISSION_KIND_COLLECT_MONKY:
			icon = SLOT_ICON_MONKY;
			break;
		case SLOT_MISSION_KIND_COLLECT_PIG:
			icon = SLOT_ICON_PIG;
			break;
		case SLOT_MISSION_KIND_COLLECT_HAMSTER:
			icon = SLOT_ICON_HAMSTER;
			break;
		case SLOT_MISSION_KIND_COLLECT_RABBIT:
			break;
		case SLOT_MISSION_KIND_COLLECT_CAT:
			icon = SLOT_ICON_CAT;
			break;
		}
		for (int i = 0; i < count; i++)
			Graph.DrawImage(img_icon_sm[icon], x + i * 40, y, 0, 0, 0, 0, 1, 0, null);
	}

	public void DrawSlot(int x, int y)
	{
		// 당첨 라인에 걸린 칸 표시
		int[] lineHit = new int[SLOT_MACHINE_HOLL_MAX];
		if (step == SLOT_MAC_STEP_RESULT && sameLineCnt > 0)
		{
			for (int i = 0; i < sameLineCnt; i++)
			{
				int line = sameLine[i];
				if (line < 3)
				{
					int first;
					if (line == 0)
						first = 3;
					else if (line == 1)
						first = 0;
					else
						first = 6;
					lineHit[first]++;
					lineHit[first + 1]++;
					lineHit[first + 2]++;
				}
				else if (line > 4)
				{
					line -= 5;
					lineHit[line]++;
					lineHit[line + 3]++;
					lineHit[line + 6]++;
				}
				else if (line == 3)
				{
					lineHit[0]++;
					lineHit[4]++;
					lineHit[8]++;
				}
				else if (line == 4)
				{
					lineHit[6]++;
					lineHit[4]++;
					lineHit[2]++;
				}
			}
		}

		PixelOp.set(Applet.gPixelOp, 4, 160, -65536L);
		for (int i = 0; i < SLOT_MACHINE_HOLL_MAX; i++)
		{
			int eff = 0;
			// In RESULT, several coins shine, several 7s rotate, and cells on winning lines shine.
			if (step == SLOT_MAC_STEP_RESULT)
			{
				if (iconCnt_coin > 1 && slots[i].slot == SLOT_ICON_COIN)
					eff = 3;
				else if (iconCnt_7 > 1 && slots[i].slot == SLOT_ICON_7)
					eff = 2;
				else if (lineHit[i] > 0)
					eff = 1;
			}
			int cell_x = x + slotDistOffset[i << 1];
			int cell_y = y + slotDistOffset[(i << 1) + 1];
			if (eff == 4)
			{
				Graph.DrawImage(img_cellEff_rotate, cell_x, cell_y, ((tick % 16 >> 1) + i) % 8, 0, 0, 1, 1, 0, Applet.gPixelOp);
			}
			else if (eff == 3)
			{
				Graph.DrawImage(img_cellEff_shine, cell_x, cell_y, (tick + i) % 16 >> 1, 0, 0, 1, 1, 0, Applet.gPixelOp);
			}
			else if (eff == 2)
			{
				Graph.DrawImage(img_cellEff_rotate, cell_x, cell_y, ((tick % 16 >> 1) + i) % 8, 0, 0, 1, 1, 0, Applet.gPixelOp);
			}
			else if (eff == 1)
			{
				Graph.DrawImage(img_cellEff_shine, cell_x, cell_y, (tick + i) % 16 >> 1, 0, 0, 1, 1, 0, Applet.gPixelOp);
			}
			Graph.DrawImage(img_cell, cell_x, cell_y, 0, 0, 0, 1, 1, 0, null);
		}

		// Flames are drawn only over the winning lines, each grown from that line's start in
		// slotBetDistOffset.
		if (step == SLOT_MAC_STEP_RESULT && sameLineCnt > 0)
		{
			Graph.SetClip(x, y - 4, Graph.lcd_w - 60, 568, 1, 1);
			Applet.gPixelOp.kind = 0;
			for (int i = 0; i < sameLineCnt; i++)
			{
				byte line = sameLine[i];
				if (line < 3)
				{
					DrawResultLine_Right(x - Graph.lcd_cw + 30, slotBetDistOffset[(line << 1) + 1] + y, tick, Applet.gPixelOp);
				}
				else if (line > 4)
				{
					DrawResultLine_Down(x + slotBetDistOffset[line << 1], y - 288, tick, Applet.gPixelOp);
				}
				else if (line == 3)
				{
					DrawResultLine_RightDown(x + slotBetDistOffset[6] - 50, slotBetDistOffset[7] + y - 44, tick, Applet.gPixelOp);
				}
				else if (line == 4)
				{
					DrawResultLine_RightUp(x + slotBetDistOffset[8] - 50, slotBetDistOffset[9] + y + 44, tick, Applet.gPixelOp);
				}
			}
			Graph.ResetClip();
		}

		for (int i = 0; i < SLOT_MACHINE_HOLL_MAX; i++)
		{
			int off_x = slotDistOffset[i << 1];
			int off_y = slotDistOffset[(i << 1) + 1];
			// Each cell is clipped to its own row so that scrolling icons do not spill into the
			// next cell.
			Graph.SetClip(0, y + off_y, Graph.lcd_w, SLOT_MACHINE_ONE_HEIGHT - 4, 0, 1);
			// The added 142 puts the icon above the resting one into the slot. At slotLength 0 and
			// offset 0, pos is 142, index 1 and scroll 0, so slot_array[0] shows in the cell and
			// slot_array[1] waits 142 px above, clipped, scrolling down as length grows.
			int pos = (int) (slots[i].slotLength + slots[i].offset + SLOT_MACHINE_ONE_HEIGHT)
					% (SLOT_MACHINE_ONE_HEIGHT * SLOT_MACHINE_ARRAY_NUM);
			int index = pos / SLOT_MACHINE_ONE_HEIGHT;
			int scroll = pos % SLOT_MACHINE_ONE_HEIGHT;
			for (int j = 0; j < 2; j++)
			{
				int draw_y = SLOT_MACHINE_ONE_HEIGHT * j + scroll - SLOT_MACHINE_ONE_HEIGHT;
				byte icon = slot_array[(index - j + SLOT_MACHINE_ARRAY_NUM) % SLOT_MACHINE_ARRAY_NUM];
				slots[i].Draw(icon, x + off_x, off_y + y + draw_y, img_icon[icon]);
			}
			Graph.ResetClip();
		}

		// After three wins, and once the bet-change display time is over, only winning line arrows
		// are shown, wiggling by tick % 6 >> 1 (0 to 2 px); otherwise all eight arrows are drawn
		// dimmed.
		if (successCount >= 3 && viewtick_line <= 0)
		{
			if (step == SLOT_MAC_STEP_RESULT && sameLineCnt > 0)
			{
				for (int i = 0; i < sameLineCnt; i++)
				{
					byte line = sameLine[i];
					int move = tick % 6 >> 1;
					int move_x;
					int move_y;
					int frame;
					if (line < 3)
					{
						move_x = move;
						move_y = 0;
						frame = 0;
					}
					else if (line == 3)
					{
						move_x = move;
						move_y = move;
						frame = 2;
					}
					else if (line == 4)
					{
						move_x = move;
						move_y = -move;
						frame = 3;
					}
					else
					{
						move_y = move;
						move_x = 0;
						frame = 1;
					}
					Graph.DrawImage(img_lineArrow, x + slotBetDistOffset[line << 1] - 1 + move_x,
							slotBetDistOffset[(line << 1) + 1] + y + move_y, 0, frame, 0, 1, 1, 0, null);
				}
			}
		}
		else
		{
			PixelOp.set(Applet.gPixelOp, 1, 200, -16777216L);
			for (int i = 0; i < SLOT_MACHINE_LINE_MAX; i++)
			{
				int frame = i < 3 ? 0 : i == 3 ? 2 : i == 4 ? 3 : 1;
				Graph.DrawImage(img_lineArrow, x + slotBetDistOffset[i << 1] - 1,
						y + slotBetDistOffset[(i << 1) + 1], 0, frame, 0, 1, 1, 0, Applet.gPixelOp);
			}
		}
	}

	/**
	 * The flame extends 160 px a frame from x, clipped 30 px short of the right edge. Its frame
	 * grows from 0 to 3 over the first 6 frames, tiles repeat every 260 px, and the drawing mode
	 * alternates every two frames.
	 */
	public void DrawResultLine_Right(int x, int y, int line_tick, PixelOp op)
	{
		int end_x = line_tick * 160 + x;
		Graph.SetClip(x, 0, (end_x > Graph.lcd_w - 30 ? Graph.lcd_w - 30 : end_x) - x, Graph.lcd_h);
		int frame = line_tick / 2 < 3 ? line_tick / 2 : 3;
		for (int draw_x = x; draw_x < end_x; draw_x += 260)
		{
			if (line_tick % 4 >> 1 == 0)
				Graph.DrawImage(Applet.imgFlameRedLine, draw_x, y, 0, frame, 0, 0, 1, 0, op);
			else
				Graph.DrawImage(Applet.imgFlameRedLine, draw_x, y, 0, frame, 0, 0, 1, 2, op);
		}
		Graph.ResetClip();
	}

	public void DrawResultLine_Down(int x, int y, int line_tick, PixelOp op)
	{
		// Column flames extend 160 px a frame and stop at 570 px, the height of the reel area.
		int end_y = line_tick * 160 + y;
		int max_y = y + 570;
		Graph.SetClip(0, y, Graph.lcd_w, (end_y <= max_y ? end_y : max_y) - y);
		int frame = line_tick / 2 < 3 ? line_tick / 2 : 3;
		if (line_tick % 4 >> 1 == 0)
		{
			for (int draw_y = y; draw_y < end_y; draw_y += 260)
				Graph.DrawImage(Applet.imgFlameRedLine, x, draw_y, 0, frame, 0, 0, 1, 3, op);
		}
		else
		{
			for (int draw_y = y; draw_y < end_y; draw_y += 259)
				Graph.DrawImage(Applet.imgFlameRedLine, x, draw_y, 0, frame, 0, 2, 1, 5, op);
		}
		Graph.ResetClip();
	}

	/**
	 * The diagonal flame grows 100 px a frame on both axes, clipped to the board between lcd_h -
	 * 981 and lcd_h - 408, with rotated tiles every (195, 170).
	 */
	public void DrawResultLine_RightDown(int x, int y, int line_tick, PixelOp op)
	{
		int top = Graph.lcd_h - 981;
		int len = line_tick * 100;
		int end_x = x + len;
		int end_y = y + len;
		if (end_x > Graph.lcd_w - 18)
			end_x = Graph.lcd_w - 18;
		if (end_y > Graph.lcd_h - 408)
			end_y = Graph.lcd_h - 408;
		Graph.SetClip(9, top, end_x - 9, end_y - top, 0, 0);
		int frame = line_tick / 2 < 3 ? line_tick / 2 : 3;
		for (; x < end_x && y < end_y; x += 195, y += 170)
		{
			if (line_tick % 4 >> 1 == 0)
				Graph.DrawImageRotate(Applet.imgFlameRedLine, x, y, 0, frame, 0, 0, 1, 41, 0, 0, op);
			else
				Graph.DrawImageRotate(Applet.imgFlameRedLine, x, y, 0, frame, 0, 0, 1, 319, 2, 0, op);
		}
		Graph.ResetClip();
	}

	public void DrawResultLine_RightUp(int x, int y, int line_tick, PixelOp op)
	{
		// Mirror of the down-right flame, climbing from the bottom-left corner.
		int bottom = Graph.lcd_h - 408;
		int len = line_tick * 100;
		int end_x = x + len;
		int end_y = y - len;
		if (end_x > Graph.lcd_w - 18)
			end_x = Graph.lcd_w - 18;
		if (end_y < Graph.lcd_h - 981)
			end_y = Graph.lcd_h - 981;
		Graph.SetClip(9, end_y, end_x - 9, bottom - end_y, 0, 0);
		int frame = line_tick / 2 < 3 ? line_tick / 2 : 3;
		for (; x < end_x && y > end_y; x += 195, y -= 170)
		{
			if (line_tick % 4 >> 1 == 0)
				Graph.DrawImageRotate(Applet.imgFlameRedLine, x, y, 0, frame, 0, 0, 1, 319, 0, 0, op);
			else
				Graph.DrawImageRotate(Applet.imgFlameRedLine, x, y, 0, frame, 0, 0, 1, 41, 2, 0, op);
		}
		Graph.ResetClip();
	}

	/**
	 * Rows are 70 px apart and scroll by the drag offset: coins, then 7s, then each recorded line.
	 * The line and 7 amounts are recomputed from the tables with the current bet and multiplier,
	 * and the totals of the three tallies are drawn at the bottom.
	 */
	public void DrawResultDetailPopup(int x, int y)
	{
		Applet.DrawWoodCommonPopup(x, y, 680, 1, 1, 0);
		Applet.DrawTitleBandString(x, y - 285, LanguageGlobal.STR_SRC_ETC_2[42]);
		Graph.SetClip(x, y - 210, 600, 300, 1, 0);
		int line_y = y - 170 + TouchScreen.mTouchArea[0].curDrag.y;
		int icon_x = x - 170;
		int reward_x = x + 160;
		if (iconCnt_coin > 0)
		{
			for (int i = 0; i < iconCnt_coin; i++)
				Graph.DrawImage(img_icon_sm[SLOT_ICON_COIN], i * 30 + icon_x, line_y, 0, 0, 0, 0, 1, 0, null);
			Graph.DrawImage(Applet.imgIconShopMiddle, reward_x, line_y, 0, 1, 0, 2, 1, 0, null);
			Applet.DrawNumberDotSplit(curAddCoinCnt, reward_x, line_y, 0, 1, 0xFFFF, -4, Applet.imgNumber_Aura, 14, 100, 100, null, true);
			line_y += 70;
		}
		if (iconCnt_7 > 0)
		{
			for (int i = 0; i < iconCnt_7; i++)
				Graph.DrawImage(img_icon_sm[SLOT_ICON_7], i * 30 + icon_x, line_y, 0, 0, 0, 0, 1, 0, null);
			Graph.DrawImage(img_icon_sm[1], reward_x, line_y, 0, 0, 0, 2, 1, 0, null);
			Applet.DrawNumberDotSplit(slot_icon_chip_7[iconCnt_7 - 1] * GetBatCnt() * GetMissionApplyMulty(), reward_x, line_y, 0, 1,
					0xFFFF, -4, Applet.imgNumber_Aura, 14, 100, 100, null, true);
			line_y += 70;
		}
		for (int i = 0; i < sameLineCnt; i++)
		{
			int kind = sameLineKind[i];
			if (kind > 9)
				continue;
			if (kind >= 0)
			{
				for (int j = 0; j < 3; j++)
					Graph.DrawImage(img_icon_sm[kind], j * 30 + icon_x, line_y, 0, 0, 0, 0, 1, 0, null);
				if (kind < SLOT_ICON_ANIMAL_MAX)
				{
					Graph.DrawImage(img_icon_sm[1], reward_x, line_y, 0, 2, 0, 2, 1, 0, null);
					Applet.DrawNumberDotSplit(slot_icon_chip_line[kind] * GetBatCnt() * GetMissionApplyMulty(), reward_x, line_y,
							0, 1, 0xFFFF, -4, Applet.imgNumber_Aura, 14, 100, 100, null, true);
				}
				else if (kind == SLOT_ICON_ITEM)
				{
					Graph.DrawImageScale(Applet.imgRewardIcon, reward_x, line_y, 0, 0, 0, 75, 75, 2, 1, 0, 0, null);
					// Item rows show the number of items, bet times 5, with no multiplier, as
					// scoring adds them.
					Graph.DrawNum(Applet.imgNumber_Aura, reward_x, line_y, 0,
							slot_icon_chip_line[kind] * GetBatCnt(), 0, 1, -4, true);
				}
			}
			else if (kind == -2)
			{
				for (int j = 0; j < 2; j++)
					Graph.DrawImage(img_icon_sm[SLOT_ICON_ITEM], j * 30 + icon_x, line_y, 0, 0, 0, 0, 1, 0, null);
				Graph.DrawImageScale(Applet.imgRewardIcon, reward_x, line_y, 0, 0, 0, 75, 75, 2, 1, 0, 0, null);
				Graph.DrawNum(Applet.imgNumber_Aura, reward_x, line_y, 0, GetBatCnt() * SLOP_ICON_CHIP_ITEM_2, 0, 1, -4, true);
			}
			line_y += 70;
		}
		TouchScreen.mTouchArea[0].DrawScrollBar(0, 0, 1, true, true);
		Graph.ResetClip();
		if (CountResultDetailLine() > 4)
		{
			Graph.DrawImage(Applet.imgArrowHorz, x, y - 220, 0, 0, 0, 1, 1, 3, null);
			Graph.DrawImage(Applet.imgArrowHorz, x, y + 100, 0, 0, 0, 1, 1, 5, null);
		}
		int total_y = y + 160;
		Applet.DrawWoodCommonListBar(x, total_y, 100, 1, 1);
		int total_x = x - 240;
		Applet.DrawOutlineString(total_x, y + 115, 1, 1, -13798212L, -16177330L, LanguageGlobal.STR_SRC_ETC_2[18], 2, 3);
		if (curAddAmimalCnt > 0)
		{
			Graph.DrawImage(img_icon_sm[1], total_x, total_y, 0, 0, 0, 2, 1, 0, null);
			Applet.DrawNumberDotSplit(curAddAmimalCnt, total_x, total_y, 0, 1, 0xFFFF, -4, Applet.imgNumber_Aura, 14, 100, 100, null, true);
		}
		if (curAddCoinCnt > 0)
		{
			Graph.DrawImage(Applet.imgIconShopMiddle, x, total_y, 0, 1, 0, 2, 1, 0, null);
			Applet.DrawNumberDotSplit(curAddCoinCnt, x, total_y, 0, 1, 0xFFFF, -4, Applet.imgNumber_Aura, 14, 100, 100, null, true);
		}
		if (curAddItemCnt > 0)
		{
			int item_x = x + 200;
			Graph.DrawImageScale(Applet.imgRewardIcon, item_x, total_y, 0, 0, 0, 75, 75, 2, 1, 0, 0, null);
			Graph.DrawNum(Applet.imgNumber_Aura, item_x, total_y, 0, curAddItemCnt, 0, 1, -4, true);
		}
		Applet.DrawBtnCommString(x, y + 280, 0, LanguageGlobal.STR_SRC_WORD[25], 17, 0, 0);
	}

	/**
	 * Draws four pay tables in two columns (odd entries shifted lcd_cw - 50 to the right, a new
	 * row after each pair), then the text sections, all moved by the drag offset inside the clip;
	 * the content must fit the 2050 px scroll set in TouchSetting.
	 */
	public void DrawRulePopup(int x, int y)
	{
		Applet.DrawWoodCommonPopup(x, y, 1140, 1, 2, 0);
		Applet.DrawTitleBandString(x, y - 1085, LanguageGlobal.STR_SRC_WORD[22]);
		int clip_x = x - 315;
		Graph.SetClip(clip_x, y - 1030, 630, 904, 0, 0);
		int icon_x = x - 250;
		int draw_y = y - 990 + TouchScreen.mTouchArea[0].curDrag.y;
		int num_x = x - 140;

		DrawRulePopupTitleString(x, draw_y, LanguageGlobal.STR_SRC_SLOT[0]);
		draw_y += 70;
		for (int i = 0; i < SLOT_ICON_ANIMAL_MAX; i++)
		{
			int col_x = (i % 2 == 0) ? 0 : Graph.lcd_cw - 50;
			for (int j = 0; j < 3; j++)
				Graph.DrawImage(img_icon_sm[i], j * 30 + icon_x + col_x, draw_y, 0, 0, 0, 1, 1, 0, null);
			Applet.DrawNumberDotSplit(slot_icon_chip_line[i], num_x + col_x, draw_y, 0, 1, 0xFFFF, -3,
					Applet.imgNumber_Aura, 14, 100, 100, null, true);
			if (i % 2 == 1)
				draw_y += 60;
		}
		draw_y += 80;

		DrawRulePopupTitleString(x, draw_y, LanguageGlobal.STR_SRC_SLOT[1]);
		draw_y += 90;
		for (int i = 0; i < 2; i++)
			Graph.DrawImageScale(img_icon[SLOT_ICON_ITEM], icon_x + 10 + i * 60, draw_y, 0, 0, 0, 75, 75, 1, 1, 0, 0, null);
		int reward_x = icon_x + 280;
		int reward_num_x = icon_x + 290;
		Graph.DrawImageScale(Applet.imgRewardIcon, reward_x, draw_y, 0, 0, 0, 80, 80, 2, 1, 0, 0, null);
		// The item table shows pay per unit of bet: two items give 1 and three give
		// slot_icon_chip_line[ITEM].
		Graph.DrawNum(Applet.imgNumber_Aura, reward_num_x, draw_y, 0, 1, 0, 1, 0, true);
		draw_y += 100;
		for (int i = 0; i < 3; i++)
			Graph.DrawImageScale(img_icon[SLOT_ICON_ITEM], icon_x + 10 + i * 60, draw_y, 0, 0, 0, 75, 75, 1, 1, 0, 0, null);
		Graph.DrawImageScale(Applet.imgRewardIcon, reward_x, draw_y, 0, 0, 0, 80, 80, 2, 1, 0, 0, null);
		Graph.DrawNum(Applet.imgNumber_Aura, reward_num_x, draw_y, 0, slot_icon_chip_line[SLOT_ICON_ITEM], 0, 1, 0, true);
		draw_y += 100;

		DrawRulePopupTitleString(x, draw_y, LanguageGlobal.STR_SRC_SLOT[2]);
		draw_y += 80;
		// The 7 and coin tables list 1 to 9 cells with slot_icon_chip_7 as the pay; the number
		// shifts 3 px left per entry.
		for (int i = 0; i < 9; i++)
		{
			int col_x = (i % 2 == 0) ? 0 : Graph.lcd_cw - 50;
			Graph.DrawImageScale(img_icon[SLOT_ICON_7], icon_x + 10 + col_x, draw_y, 0, 0, 0, 75, 75, 1, 1, 0, 0, null);
			int cnt_y = draw_y + 20;
			Graph.DrawImage(Applet.imgNumber_Money, icon_x + 32 + col_x, cnt_y, 11, 0, 0, 0, 1, 0, null);
			Graph.DrawNum(Applet.imgNumber_Money, icon_x + 60 + col_x, cnt_y, 0, i + 1, 0, 1, 0, false);
			Applet.DrawNumberDotSplit(slot_icon_chip_7[i], num_x - i * 3 + col_x, draw_y + 10, 0, 1, 0xFFFF, -3,
					Applet.imgNumber_Aura, 14, 100, 100, null, true);
			if (i % 2 == 1)
				draw_y += 100;
		}
		draw_y += 100;

		DrawRulePopupTitleString(x, draw_y, LanguageGlobal.STR_SRC_SLOT[3]);
		draw_y += 90;
		for (int i = 0; i < 9; i++)
		{
			int col_x = (i % 2 == 0) ? 0 : Graph.lcd_cw - 50;
			Graph.DrawImageScale(img_icon[SLOT_ICON_COIN], icon_x + 10 + col_x, draw_y, 0, 0, 0, 75, 75, 1, 1, 0, 0, null);
			int cnt_y = draw_y + 15;
			Graph.DrawImage(Applet.imgNumber_Money, icon_x + 32 + col_x, cnt_y, 11, 0, 0, 0, 1, 0, null);
			Graph.DrawNum(Applet.imgNumber_Money, icon_x + 60 + col_x, cnt_y, 0, i + 1, 0, 1, 0, false);
			Applet.DrawNumberDotSplit(slot_icon_chip_7[i], num_x - i * 3 + col_x, draw_y + 10, 0, 1, 0xFFFF, -3,
					Applet.imgNumber_Aura, 14, 100, 100, null, true);
			if (i % 2 == 1)
				draw_y += 95;
		}
		draw_y += 200;

		Graph.DrawImage(imgExplain, x, draw_y, 0, 0, 0, 1, 1, 0, null);
		draw_y += 110;
		int text_x = x - 290;

		Applet.DrawOutlineString(text_x, draw_y, 0, 1, -16711936L, -16777216L, LanguageGlobal.STR_SRC_SLOT[4], 2, 5);
		Applet.tempString = LanguageGlobal.STR_SRC_SLOT[5];
		ClbTextData.BeginOutlineText(-1L, -16777216L, 1);
		ClbTextData.SetFont(4);
		if (Applet.language == 0)
			ClbTextData.DrawMultiLineString(Applet.tempString, text_x, draw_y + 50, 620, 5, 0, -1, cons.TEXT_GAP_NORMAL, -1);
		else
			ClbTextData.DrawMultiLineString(Applet.tempString, text_x, draw_y + 50, 620, 5, 0, -1, -1, -1);
		ClbTextData.SetFont(3);
		ClbTextData.EndOutlineText();
		draw_y += 170;
		if (Applet.language == 0)
			draw_y += 10;

		Applet.DrawOutlineString(text_x, draw_y, 0, 1, -16711936L, -16777216L, LanguageGlobal.STR_SRC_SLOT[6], 2, 5);
		Applet.tempString = LanguageGlobal.STR_SRC_SLOT[7];
		ClbTextData.BeginOutlineText(-1L, -16777216L, 1);
		ClbTextData.SetFont(4);
		if (Applet.language == 0)
			ClbTextData.DrawMultiLineString(Applet.tempString, text_x, draw_y + 50, 620, 7, 0, -1, cons.TEXT_GAP_NORMAL, -1);
		else
			ClbTextData.DrawMultiLineString(Applet.tempString, text_x, draw_y + 50, 620, 7, 0, -1, -1, -1);
		ClbTextData.SetFont(3);
		ClbTextData.EndOutlineText();
		draw_y += 240;

		Applet.DrawOutlineString(text_x, draw_y, 0, 1, -16711936L, -16777216L, LanguageGlobal.STR_SRC_ETC_2[27], 2, 5);
		Applet.tempString = LanguageGlobal.STR_SRC_SLOT[8];
		ClbTextData.BeginOutlineText(-1L, -16777216L, 1);
		ClbTextData.SetFont(4);
		if (Applet.language == 0)
			ClbTextData.DrawMultiLineString(Applet.tempString, text_x, draw_y + 50, 620, 5, 0, -1, cons.TEXT_GAP_NORMAL, -1);
		else
			ClbTextData.DrawMultiLineString(Applet.tempString, text_x, draw_y + 50, 620, 5, 0, -1, -1, -1);
		ClbTextData.SetFont(3);
		ClbTextData.EndOutlineText();
		draw_y += 180;
		if (Applet.language == 0)
			draw_y += 30;

		Applet.DrawOutlineString(text_x, draw_y, 0, 1, -16711936L, -16777216L, LanguageGlobal.STR_SRC_ETC_3[27], 2, 5);
		Applet.tempString = LanguageGlobal.STR_SRC_SLOT[9];
		ClbTextData.BeginOutlineText(-1L, -16777216L, 1);
		ClbTextData.SetFont(4);
		if (Applet.language == 0)
			ClbTextData.DrawMultiLineString(Applet.tempString, text_x, draw_y + 50, 620, 7, 0, -1, cons.TEXT_GAP_NORMAL, -1);
		else
			ClbTextData.DrawMultiLineString(Applet.tempString, text_x, draw_y + 50, 620, 7, 0, -1, -1, -1);
		ClbTextData.SetFont(3);
		ClbTextData.EndOutlineText();

		Graph.ResetClip();
		Applet.DrawBtnCommString(x, y - 60, 0, LanguageGlobal.STR_SRC_WORD[25], 17, 0, 0);
	}

	public void DrawRulePopupTitleString(int x, int y, String str)
	{
		Graph.SetColor(-16183251);
		Graph.FillRect(x, y, 630, 56, 1, 1);
		Graph.DrawImage(Applet.imgLightLineHorz, x, y - 27, 0, 1, 0, 1, 1, 0, null);
		Graph.DrawImage(Applet.imgLightLineHorz, x, y + 25, 0, 1, 0, 1, 1, 0, null);
		Applet.DrawOutlineString(x, y + 2, 1, 1, -1L, -16777216L, str, 2, Applet.language == 0 ? 3 : 4);
	}

	/**
	 * The banner opens over the first 5 of its 80 frames (scale 0, 20, 40, 60, 80), stays at 100,
	 * and closes over the last 5; strings shorter than two characters, like Init's empty one, are
	 * not drawn.
	 */
	public void DrawErrorLine(int x, int y)
	{
		if (errorStr == null || errorStr.length() < 2)
			return;
		Applet.gPixelOp.kind = 0;
		int scale;
		if (tick_errorLineView < 5)
		{
			PixelOp.set(Applet.gPixelOp, 1, tick_errorLineView * 50, -16777216L);
			scale = tick_errorLineView * 20;
		}
		else if (tick_errorLineView > 75)
		{
			PixelOp.set(Applet.gPixelOp, 1, (80 - tick_errorLineView) * 50, -16777216L);
			scale = (80 - tick_errorLineView) * 20;
		}
		else
		{
			scale = 100;
		}
		Graph.DrawImageScale(Applet.img_display_line, x, y, 0, 0, 0, 100, scale, 1, 1, 0, 0, Applet.gPixelOp);
		// The text is drawn only when gPixelOp.kind is still 0 after the fade branches.
		if (Applet.gPixelOp.kind == 0)
			Applet.DrawShadowString(x, y, 1, 1, -256L, 0L, errorStr);
	}

	/**
	 * Shows a message for 80 frames and replaces any banner already showing.
	 */
	public void SetErrorLineString(String errorStr)
	{
		this.errorStr = errorStr;
		tick_errorLineView = 80;
	}
	
	public boolean InputKey_Cheat(int keycode) {
		return false;
	}
	public void PaintGame_Cheat() {

    }

	public void UpdateGame_Cheat()
	{
	}

	/**
	 * One reel cell: its scroll position, its run timer and its animation state, face and sprite.
	 */
	public class Slots {
		/**
		 * -10 waiting for the staggered start, positive frames of spinning left, -100 stopped.
		 */
		public short slotRunTime;
		/**
		 * Pixel nudge added to slotLength when drawing: negative during the wind-up, 40 at a stop,
		 * then halved to 0.
		 */
		public int offset;
		public byte face;
		public byte slot;
		public byte state;
		public int state_tick;
		public int sprite_tick;
		public byte sprite;

		public short slotParam; 
		/**
		 * Total travel along the strip in pixels; it keeps growing across spins and is only ever
		 * taken modulo 7810 when read.
		 */
		public long slotLength;
		public int face_tick;

		/**
		 * Makes the cell wait for a new start and resets its state, face and sprite.
		 */
		public void Init() {
			offset = 0;
			slotRunTime = -10;
			ChangeState(0);
			ChangeFace(0);
			ChangeSprite(0);
		}
		/**
		 * Gives the state its duration; an unknown value becomes NORMAL with no countdown.
		 */
		public void ChangeState(int state)
		{
			this.state = (byte)state;
			switch(this.state)
			{
			case SLOT_STATE_NORMAL:
				state_tick = 0;
				break;
			case SLOT_STATE_SHINE:
				state_tick = 20;
				break;
			case SLOT_STATE_EXPAND:
				state_tick = 10;
				break;
			case SLOT_STATE_SHRINK:
				state_tick = 10;
				break;
			case SLOT_STATE_BOMB:
				state_tick = 20;
				break;
			case SLOT_STATE_ROTATE:
				state_tick = 30;
				break;
			default:
				this.state = 0;
				state_tick = 0;
				break;
			}
		}
		/**
		 * Sets the state and duration directly, with no check.
		 */
		public void ChangeState(int state, int tick)
		{
			this.state = (byte)state;
			state_tick = tick;
		}
		/**
		 * Gives each face its duration (sleep 300 frames, the others 120); an unknown value
		 * becomes NORMAL.
		 */
		public void ChangeFace(int v)
		{
			face = (byte)v;
			switch(this.face)
			{
			case SLOT_FACE_NORMAL:
				face_tick = 0;
				break;
			case SLOT_FACE_SMILE:
				face_tick = 120;
				break;
			case SLOT_FACE_SURPRISE:
				face_tick = 120;
				break;
			case SLOT_FACE_SLEEP:
				face_tick = 300;
				break;
			case SLOT_FACE_ANGRY:
				face_tick = 120;
				break;
			default:
				this.face = 0;
				face_tick = 0;
			}
		}
		public void ChangeFace(int v, int tick)
		{
			this.face = (byte)v;
			face_tick = tick;
		}
		public void ChangeSprite(int v)
		{
			sprite = (byte)v;
			sprite_tick = 0;
		}
		/**
		 * When the state countdown ends the cell returns to NORMAL. When a face ends, smile turns
		 * into sleep or surprise, surprise and angry turn into sleep or normal, and sleep turns
		 * into normal; Rand(100) >= 50 picks sleep.
		 */
		public void Update()
		{
			if(state_tick>0)
			{
				state_tick--;
				if(state_tick <=0)
				{
					ChangeState(0);
				}
			}
			if(face_tick>0)
			{
				face_tick--;
				if(face_tick<=0)
				{
					if(this.face == SLOT_FACE_SMILE)
					{
						ChangeFace(ClbUtil.Rand(100)>=50?SLOT_FACE_SLEEP:SLOT_FACE_SURPRISE);
					}
					else if(this.face == SLOT_FACE_SURPRISE)
					{
						ChangeFace(ClbUtil.Rand(100)>=50?SLOT_FACE_SLEEP:SLOT_FACE_NORMAL);
					}
					else if(this.face == SLOT_FACE_ANGRY)
					{
						ChangeFace(ClbUtil.Rand(100)>=50?SLOT_FACE_SLEEP:SLOT_FACE_NORMAL);
					}
					else
					{
						ChangeFace(0);
					}
				}
			}
			
			sprite_tick++;
		}
		public void Draw(int slot, int x, int y, myImage img)
		{
			switch(state)
			{
			case SLOT_STATE_NORMAL:
				DrawSlot(slot, x, y, 100, 0, img,null);
				break;
			case SLOT_STATE_SHINE:
				// Shine brightness rises over the first 10 of its 20 frames ((20 - t) × 25, up to
				// 250) and falls over the last 10 (t × 25).
				if(this.state_tick<10)
				{
					PixelOp.set(Applet.gPixelOp, 4, this.state_tick*25, -1L);
				}
				else
				{
					PixelOp.set(Applet.gPixelOp, 4, (20-this.state_tick)*25, -1L);
				}
				DrawSlot(slot, x, y, 100, 0, img,Applet.gPixelOp);
				break;
			case SLOT_STATE_EXPAND:
				// Expand swells to 120% at frame 5 and returns: at t = 9 it is 104, at 5 it is
				// 120, at 4 it is 116, and from 10 up it is 100. Shrink mirrors it down to 80%.
				DrawSlot(slot, x, y, this.state_tick<5?100+this.state_tick*4:this.state_tick<10?100+(10-this.state_tick)*4:100, 0, img,null);
				break;
			case SLOT_STATE_SHRINK:
				DrawSlot(slot, x, y, this.state_tick<5?100-this.state_tick*4:this.state_tick<10?100-(10-this.state_tick)*4:100, 0, img,null);
				break;
			case SLOT_STATE_BOMB:
				DrawSlot(slot, x, y, 100, 0, img,null);
				// Bomb draws a fading copy on top that grows from 104% to 176% while its alpha (t
				// × 15) drops.
				if(this.state_tick<20)
				{
					int zoom = ((20-this.state_tick)*4+100);
					PixelOp.set(Applet.gPixelOp, 1, this.state_tick*15, -16777216L);
					DrawSlot(slot, x, y, zoom, 0, img,Applet.gPixelOp);
				}
				break;
			case SLOT_STATE_ROTATE:
				// The wobble angle is (|6 - t % 12| - 3) × 4, swinging between +12 and -12
				// degrees.
				DrawSlot(slot, x, y, 100, ((cons.ABS(6-this.state_tick%12)-3)*4)%360, img,null);
				break;
			default:
				break;
			}
		}
		/**
		 * Animal icons use the face as the frame; other icons show frame 0, or, once their sprite
		 * is set, alternate frames 0 and 1 every 10 frames.
		 */
		public void DrawSlot(int slot, int x, int y, int zoom, int rot, myImage img,PixelOp pixelop)
		{
			if (slot < SLOT_ICON_ANIMAL_MAX)
			{
				Graph.DrawImageRotateZoom(img, x, y,  0, face<SlotMachineManage.SLOT_FACE_MAXNUM?face:0, 0, zoom, zoom, 1,1, rot, 0, 0, pixelop);
			}
			else
			{
				if(sprite==0)
				{
					Graph.DrawImageRotateZoom(img, x, y,  0, 0, 0, zoom, zoom, 1,1, rot, 0, 0, pixelop);	
				}
				else
				{
					Graph.DrawImageRotateZoom(img, x, y,  0, (sprite_tick%20)/10, 0, zoom, zoom, 1,1, rot, 0, 0, pixelop);	
				}
			}	
		}
	}
	
	/**
	 * Moving lights on three strips around the board (left, right, top). A pattern spawns effects
	 * on a timer, Update_Effect moves them and hands them from strip to strip, and Paint draws
	 * them, or draws whole-strip flashes for the blink patterns.
	 */
	public class BoardEffectControl
	{
		public final static int MOVE_UP			= 0;
		public final static int MOVE_DOWN			= 1;
		public final static int MOVE_RIGHT		= 2;
		public final static int MOVE_LEFT		= 3;

		public final static int SIZE_LARGY		= 0;
		public final static int SIZE_MIDDLE		= 1;
		public final static int SIZE_SMALL		= 2;
		
		public final static int PATTERN_NONE		= 0;
		
		public final static int PATTERN_BLINK	= 1;		
		public final static int PATTERN_ROT_IN	= 2;
		public final static int PATTERN_ROT_OUT	= 3;
		public final static int PATTERN_ROT_RIGHT	= 4;
		public final static int PATTERN_ROT_LEFT	= 5;

		public final static int PATTERN_SMALL_MAXNUM	= 6;
		
		public final static int PATTERN_RIGHT	= 6;
		public final static int PATTERN_LEFT		= 7;
		public final static int PATTERN_EXPAND	= 8;
		public final static int PATTERN_SHRINK	= 9;
		
		public final static int PATTERN_BLINK_LEFT = 10;
		public final static int PATTERN_MAXNUM	= 11;
		

		public final static int BOARD_LEFT		= 0;
		public final static int BOARD_RIGHT		= 1;
		public final static int BOARD_TOP		= 2;
		public final static int BOARD_MAXNUM		= 3;

		public final static int EFFECT_MAXNUM	= 50;

		public final static int LIGHT_KIND_GREEN			= 0;//초록색
		public final static int LIGHT_KIND_YELLOW			= 1;//노랑색
		public final static int LIGHT_KIND_MAXNUM			= 2;
		/**
		 * Spawn interval in frames for the current pattern, and the period of the blink patterns.
		 */
		public int gapTick;
		public int maxTick;
		public int tick;
		public int step;
		public int step_tick;
		public int runState;
		public int runState_tick;
		
		/**
		 * Size class 0 large, 1 middle, 2 small, an index into size_left and size_top; each new
		 * effect keeps it as its kind.
		 */
		public int size;
		public int pattern;
		public int patternNext;
		public int param;
		public int param2;
		public int param3;
		
		public int speed;
		public int strength;
		public int size_left[]		= { 150, 100, 80 };
		public int size_top[]		= { 190, 150, 100 };
		
		public BoardEffGroup board[] = new BoardEffGroup[BOARD_MAXNUM];
		public BoardEffectControl()
		{
			for(int i=0;i<BOARD_MAXNUM;i++)
			{
				board[i] = new BoardEffGroup(i);
			}
		}
		public void SetPosition(int left_x, int left_y, int left_rangex, int left_rangey,
				int right_x, int right_y, int right_rangex, int right_rangey,
				int top_x, int top_y, int top_rangex, int top_rangey)
		{
			board[BOARD_LEFT].SetPosition(left_x, left_y, left_rangex, left_rangey);
			board[BOARD_RIGHT].SetPosition(right_x, right_y, right_rangex, right_rangey);
			board[BOARD_TOP].SetPosition(top_x, top_y, top_rangex, top_rangey);
		}

		public void init(int lightKind)
		{
			for(int i=0;i<BOARD_MAXNUM;i++)
			{
				board[i].init(lightKind);
			}
			SetPattern(PATTERN_NONE, -1,0, 0, 0);
		}
		public void SetPattern(int eff_kind, int sound, int param, int param2, int param3)
		{
			if(sound>=0){
				Sound.SetEf(sound);
			}
			ChangePattern(eff_kind, param, param2, param3);
		}
		public void ChangeEffRunStateAll(int state) {
			for(int i=0;i<BOARD_MAXNUM;i++)
			{
				board[i].ChangeStateAll(state);
			}
		}
		public void ChangeRunState(int state)
		{
			this.runState = state;
			this.runState_tick = 0;
		}
		/**
		 * Restarts timing and picks a random size: half the time middle, otherwise large when
		 * Rand(100) < 60, else small. Patterns that spawn effects are then run ahead so the strips
		 * are already full when shown.
		 */
		public void ChangePattern(int eff_kind, int param, int param2, int param3)
		{
			ChangeRunState(1);
			pattern = eff_kind;
			this.param = param;
			this.param2 = param2;
			this.param3 = param3;
			{
				maxTick = 120;
				tick = 0;
				step = 0;
				step_tick = 0;
				size = SIZE_MIDDLE;
				if(ClbUtil.Rand(100)<50)
				{
					if(ClbUtil.Rand(100)<60)size = SIZE_LARGY;
					else size = SIZE_SMALL;
				}
				switch(pattern)
				{
				case PATTERN_BLINK:
					// Blink period Rand(4) × 2 + 6, giving 6, 8, 10 or 12 frames.
					gapTick = ClbUtil.Rand(4)*2+6;
					break;
					
				case PATTERN_ROT_IN:
				case PATTERN_ROT_OUT:
				case PATTERN_ROT_LEFT:
				case PATTERN_ROT_RIGHT:
				{
					int rand = ClbUtil.Rand(4);
					
					// Example: Rand 2 gives speed 6 and gap 7; the sideways rotations stretch the
					// gap to 7 × 3 / 2 = 10.
					speed = rand+4;
					gapTick = 8-(rand>>1);
					if(pattern == PATTERN_ROT_RIGHT || pattern == PATTERN_ROT_LEFT)
					{
						gapTick = (gapTick*3)/2;
						// 미리 돌려서 화면에 효과가 채워진 상태로 시작
						for(int i=0;i<50;i++)
						{
							Update_AddEffect(pattern,i, gapTick);
							Update_Effect();
						}
					}
				}
					break;
					
				case PATTERN_LEFT:
				case PATTERN_RIGHT:
				case PATTERN_EXPAND:
				case PATTERN_SHRINK:
				{
					int rand = ClbUtil.Rand(8);
					
					if(size==SIZE_MIDDLE)
					{
						speed = rand+16;
						gapTick = 14-(rand>>1);
					}
					else if(size == SIZE_LARGY)
					{
						speed = rand+16;
						gapTick = 12-(rand>>1);
					}
					else
					{
						speed = rand+16;
						gapTick = 10-(rand>>1);
					}

					// 60 warm-up frames fill the strips before the pattern is seen.
					for(int i=0;i<60;i++)
					{
						Update_AddEffect(pattern,i,gapTick);
						Update_Effect();
					}
				}			
				break;

				case PATTERN_BLINK_LEFT:
					gapTick = ClbUtil.Rand(4)*3+9;
					break;
					
				default:
					// PATTERN_NONE and unknown kinds fade out every live effect through state 2.
					ChangeEffRunStateAll(2);
					break;
				}
				
			}
		}
		public void PushPatternState(int eff_kindNext)
		{
			patternNext = eff_kindNext;
			ChangeRunState(2);
		}
		/**
		 * Effects spawn once every gapTick frames, when tick % gapTick reaches gapTick - 1; each
		 * effect stores the size class as its kind.
		 */
		public void Update_AddEffect(int kind, int tick, int gapTick)
		{
			switch(kind)
			{
			case PATTERN_BLINK:
				// Blink phase 0 for the first half of each period and 1 for the second: with a gap
				// of 8, frames 0..3 give 0 and 4..7 give 1.
				param3 = (tick%gapTick/(gapTick/2));
				break;
				
			case PATTERN_ROT_IN:
				if(tick%gapTick == gapTick-1)
				{
					board[BOARD_LEFT].AddEffect(-board[BOARD_LEFT].range_x, 0, size, MOVE_RIGHT, speed, strength, kind,0,0);
					board[BOARD_RIGHT].AddEffect(board[BOARD_RIGHT].range_x, 0, size, MOVE_LEFT, speed, strength, kind,0,0);
					board[BOARD_TOP].AddEffect(0, -board[BOARD_TOP].range_y, size, MOVE_DOWN, speed*3/2, strength, kind,0,0);
				}
				break;
			case PATTERN_ROT_OUT:
				if(tick%gapTick == gapTick-1)
				{
					board[BOARD_LEFT].AddEffect(board[BOARD_LEFT].range_x, 0, size, MOVE_LEFT, speed, strength, kind,0,0);
					board[BOARD_RIGHT].AddEffect(-board[BOARD_RIGHT].range_x, 0, size, MOVE_RIGHT, speed, strength, kind,0,0);
					board[BOARD_TOP].AddEffect(0, board[BOARD_TOP].range_y, size, MOVE_UP, speed*3/2, strength, kind,0,0);
				}
				break;
			case PATTERN_ROT_RIGHT:
				if(tick%gapTick== gapTick-1)
				{
					board[BOARD_LEFT].AddEffect(-board[BOARD_LEFT].range_x, 0, size, MOVE_RIGHT, speed, strength, kind,0,0);
				}
				// The top strip spawns faster for smaller sizes, every gapTick - size × 3 frames:
				// a gap of 10 with small size spawns every 4 frames.
				if(tick%(gapTick-size*3) == (gapTick-size*3)-1)
				{
					board[BOARD_TOP].AddEffect(-(board[BOARD_TOP].range_x>>1)-(size_top[size]>>1), 0, size, MOVE_RIGHT, speed*2, strength, kind,0,0);
				}
				break;
			case PATTERN_ROT_LEFT:
				if(tick%gapTick== gapTick-1)
				{
					board[BOARD_RIGHT].AddEffect(board[BOARD_LEFT].range_x, 0, size, MOVE_LEFT, speed, strength, kind,0,0);
				}
				if(tick%(gapTick-size*3) == (gapTick-size*3)-1)
				{
					board[BOARD_TOP].AddEffect((board[BOARD_TOP].range_x>>1)+(size_top[size]>>1), 0, size, MOVE_LEFT, speed*2, strength, kind,0,0);
				}
				break;
				
			case PATTERN_RIGHT:
				if(tick%gapTick  == gapTick-1)
				{
					board[BOARD_LEFT].AddEffect(0, (board[BOARD_LEFT].range_y>>1)+(size_left[size]>>1), size, MOVE_UP, speed, strength, kind,0,0);
				}
				break;
			case PATTERN_LEFT:
				if(tick%gapTick  == gapTick-1)
				{
					board[BOARD_RIGHT].AddEffect(0, (board[BOARD_LEFT].range_y>>1)+(size_left[size]>>1), size, MOVE_UP, speed, strength, kind,0,0);
				}
				break;
				
			case PATTERN_EXPAND:
				if(tick%gapTick == gapTick-1)
				{
					board[BOARD_TOP].AddEffect((size_top[size]>>2), 0, size, MOVE_RIGHT, speed, strength, kind,0,0);
					board[BOARD_TOP].AddEffect(-(size_top[size]>>2), 0, size, MOVE_LEFT, speed, strength, kind,0,0);
				}
				break;
			case PATTERN_SHRINK:
				if(tick%gapTick == gapTick-1)
				{
					board[BOARD_LEFT].AddEffect(0, (board[BOARD_LEFT].range_y>>1)+(size_left[size]>>1), size, MOVE_UP, speed, strength, kind,0,0);
					board[BOARD_RIGHT].AddEffect(0, (board[BOARD_LEFT].range_y>>1)+(size_left[size]>>1), size, MOVE_UP, speed, strength, kind,0,0);
				}
				break;
			case PATTERN_BLINK_LEFT:
				// Three-step phase for the left-blink pattern, cycling the three strips.
				param3 = (tick%gapTick/(gapTick/3));
				break;
			}
		}
		/**
		 * Moves each live effect and retires it at its strip's edge, often passing a copy to the
		 * next strip so lights circle the board.
		 */
		public void Update_Effect()
		{
			for(int i=0;i<BOARD_MAXNUM;i++)
			{
				board[i].Update();
				for(int ii=0;ii<board[i].effectCnt;ii++)
				{
					BoardEffect eff = board[i].effect[ii];
					// Effect states: 1 fades in and becomes 0 after 5 frames, 2 fades out and is
					// removed after 5, 3 is removed at once.
					if(eff.state==1)
					{
						if(eff.tick>5)eff.state = 0;
					}
					else if(eff.state==3)
					{
						// DeleteEffect moves the last effect into this slot, so ii is stepped back
						// to process the moved one.
						board[i].DeleteEffect(ii);
						ii--;
						continue;
					}
					else if(eff.state==2)
					{
						if(eff.tick>5)
						{
							board[i].DeleteEffect(ii);
							ii--;
							continue;
						}
					}
					
					if(eff.dir == MOVE_LEFT)
					{
						eff.pos_x-=eff.speed;
					}
					else if(eff.dir == MOVE_RIGHT)
					{
						eff.pos_x+=eff.speed;
					}
					else if(eff.dir == MOVE_UP)
					{
						eff.pos_y-=eff.speed;
					}
					else 
					{
						eff.pos_y+=eff.speed;
					}
					
					// 보드 끝에 닿으면 다음 보드로 넘긴다.
					if(i== BOARD_TOP)
					{
						if(eff.dir == MOVE_LEFT)
						{
							if(eff.pattern == PATTERN_SHRINK)
							{
								if(eff.pos_x<size_top[eff.kind] && eff.state<2)
								{
									eff.ChangeState(2);
								}
							}
							else if(eff.pos_x<-(board[i].range_x>>1)-
									(size_top[eff.kind]>>1))
							{
								// Patterns from PATTERN_RIGHT up carry a light leaving the top
								// strip's left end down the left strip, at the same speed and
								// size.
								if(eff.pattern >= PATTERN_RIGHT)board[BOARD_LEFT].AddEffect(0, -(board[BOARD_LEFT].range_y>>1)-(size_left[eff.kind]>>1), eff.kind, MOVE_DOWN, eff.speed, eff.strength, eff.pattern, eff.param, eff.param2);
								board[i].DeleteEffect(ii);
								ii--;
							}
						}
						else if(eff.dir == MOVE_RIGHT)
						{
							if(eff.pattern == PATTERN_SHRINK)
							{
								if(eff.pos_x>-size_top[eff.kind] && eff.state<2)
								{
									eff.ChangeState(2);
								}
							}
							else if(eff.pos_x>(board[i].range_x>>1)+
									(size_top[eff.kind]>>1))
							{
								if(eff.pattern >= PATTERN_RIGHT)board[BOARD_RIGHT].AddEffect(0, -(board[BOARD_RIGHT].range_y>>1)-(size_left[eff.kind]>>1), eff.kind, MOVE_DOWN, eff.speed, eff.strength, eff.pattern, eff.param, eff.param2);
								board[i].DeleteEffect(ii);
								ii--;
							}
						}
						else if(eff.dir == MOVE_UP)
						{
							if(eff.pos_y<-board[i].range_y)
							{
								board[i].DeleteEffect(ii);
								ii--;
							}
						}
						else if(eff.dir == MOVE_DOWN)
						{
							if(eff.pos_y>board[i].range_y)
							{
								board[i].DeleteEffect(ii);
								ii--;
							}
						}
					}
					else 
					{
						if(eff.dir == MOVE_UP)
						{
							if(eff.pos_y<-(board[i].range_y>>1)-
									(size_left[eff.kind]>>1))
							{
								// A light climbing off a side strip enters the top strip from that
								// side, moving inward, so PATTERN_RIGHT and PATTERN_LEFT run
								// lights up one side and across the top.
								if(i == BOARD_LEFT)
								{
									board[BOARD_TOP].AddEffect(-(board[BOARD_TOP].range_x>>1)-(size_top[eff.kind]>>1), 0, eff.kind, MOVE_RIGHT, eff.speed,eff.strength, eff.pattern, eff.param, eff.param2);
								}
								else
								{
									board[BOARD_TOP].AddEffect((board[BOARD_TOP].range_x>>1)+(size_top[eff.kind]>>1), 0, eff.kind, MOVE_LEFT, eff.speed,eff.strength, eff.pattern, eff.param, eff.param2);
								}
								board[i].DeleteEffect(ii);
								ii--;
							}
						}
						else if(eff.dir == MOVE_DOWN)
						{
							if(eff.pos_y>(board[i].range_y>>1)+
									(size_left[eff.kind]>>1))
							{
								board[i].DeleteEffect(ii);
								ii--;
							}
						}
						else if(eff.dir == MOVE_RIGHT)
						{
							if(eff.pos_x>board[i].range_x>>1)
							{
								// In the right rotation, lights leaving the left strip reappear at
								// the right strip's left edge; the left rotation mirrors it.
								if(i == BOARD_LEFT && pattern == PATTERN_ROT_RIGHT)
								{
									board[BOARD_RIGHT].AddEffect(-board[BOARD_RIGHT].range_x, 0, eff.kind, eff.dir, eff.speed,eff.strength, eff.pattern, eff.param, eff.param2);
								}
								board[i].DeleteEffect(ii);
								ii--;
							}
						}
						else if(eff.dir == MOVE_LEFT)
						{
							if(eff.pos_x<-board[i].range_x)
							{
								if(i == BOARD_RIGHT && pattern == PATTERN_ROT_LEFT)
								{
									board[BOARD_LEFT].AddEffect(board[BOARD_LEFT].range_x, 0, eff.kind, eff.dir, eff.speed,eff.strength, eff.pattern, eff.param, eff.param2);
								}
								board[i].DeleteEffect(ii);
								ii--;
							}
						}
					}
				}
			}
		}
		
		/**
		 * Spawns and moves effects, then advances the frame counters.
		 */
		public int Update()
		{
			Update_AddEffect(pattern,tick,gapTick);
			Update_Effect();
			tick++;
			step_tick++;
			if(runState==1)
			{
				if(runState_tick>5)runState = 0;
			}
			else if(runState==2)
			{
				if(runState_tick>5)
				{
					ChangePattern(patternNext, param, param2, param3);
				}
			}
			return 0;
		}
		
		public void Paint(int draw_x, int draw_y)
		{
			BoardEffGroup b;
			int ii = 0;
			for(int i=0;i<BOARD_MAXNUM;i++)
			{
				if(i != BOARD_TOP)
				{
					Applet.gPixelOp.kind = 0;
					
					// While no pattern runs, the side strips and the top area pulse with
					// Applet.tick: |30 - tick % 60| gives a 60-frame triangle.
					if(this.pattern==PATTERN_NONE)PixelOp.set(Applet.gPixelOp, 4, cons.ABS(30-(Applet.tick%60))<<1, -16711681L);
					Graph.DrawImage(Applet.slotManager.img_lightBoard,
							board[i].pos_x+draw_x, board[i].pos_y+draw_y,  0,
							(board[i].lightKind==LIGHT_KIND_GREEN?0:2), 0, 1, 1, 0, Applet.gPixelOp);
				}
				else
				{
					if(this.pattern==PATTERN_NONE)
					{
						PixelOp.set(Applet.gPixelOp, 4, cons.ABS(30-(Applet.tick%60)), -16711681L);
						Graph.FillRect_Ex(board[i].pos_x+draw_x, board[i].pos_y+draw_y,board[i].range_x,board[i].range_y,1,1,0,Applet.gPixelOp);
					}
				}
			}

			int flash = 60;
			if(this.pattern == PATTERN_BLINK)
			{
				// Blink strength scales with the period so that a peak reaches about ALPHA_MAX;
				// the two side strips light half a period apart.
				if(gapTick>2)flash = Graph.ALPHA_MAX/(gapTick*9/10);
				for( ;ii<2;ii++)
				{
					int flash_light = (param3+ii)%2;
					int flash_light_step_tick = tick+(gapTick/2)*flash_light;
					PixelOp.set(Applet.gPixelOp, 1, (gapTick-cons.ABS((gapTick/2)-(flash_light_step_tick%gapTick)))*flash, -16777216L);
					Graph.DrawImage(Applet.slotManager.img_lightArrowVirt[board[flash_light].lightKind],
							board[flash_light].pos_x+draw_x, board[flash_light].pos_y+draw_y,  0,
							4, 0, 1, 1, 0, Applet.gPixelOp);
				}
			}
			else if(this.pattern == PATTERN_BLINK_LEFT)
			{
				for( ;ii<3;ii++)
				{
					int flash_light = (param3+ii)%3;
					int flash_light_step_tick = tick+(gapTick/3)*flash_light;
					// Left-blink: each strip's brightness rises and falls over half a period,
					// offset by a third of a period per strip; the top strip uses a filled
					// rectangle at half strength.
					int strong = ((gapTick/4)-cons.ABS((gapTick/4)-(flash_light_step_tick%(gapTick/2))))*(Graph.ALPHA_MAX/(gapTick/4));
					if(flash_light == BOARD_TOP)
					{
						PixelOp.set(Applet.gPixelOp, 4, strong/2, -16711681L);
						Graph.FillRect_Ex(board[flash_light].pos_x+draw_x,
								board[flash_light].pos_y+draw_y, board[flash_light].range_x, board[flash_light].range_y, 1, 1, 0, Applet.gPixelOp);
					}
					else
					{
						PixelOp.set(Applet.gPixelOp, 1, strong, -16777216L);
								Graph.DrawImage(Applet.slotManager.img_lightArrowVirt[board[flash_light].lightKind],
										board[flash_light].pos_x+draw_x, board[flash_light].pos_y+draw_y,  0,
										4, 0, 1, 1, 0, Applet.gPixelOp);
					}
				}
			}
			else
			{
				for(int i=0;i<BOARD_MAXNUM;i++)
				{
					b = board[i];
					// Effects are clipped to their own strip, so a light crossing an edge is cut
					// off until it is handed over.
					Graph.SetClip(b.pos_x+draw_x, b.pos_y+draw_y, b.range_x, b.range_y, 1,1);
					for(int j=0;j<b.effectCnt;j++)
					{
						BoardEffect e = b.effect[j];
						if(i == BOARD_TOP)
						{
							if(e.dir != MOVE_RIGHT && e.dir != MOVE_LEFT)
							{
								if(e.state==1)
								{
									PixelOp.set(Applet.gPixelOp, 4, (e.tick)*20, -16711681L);
								}
								else if(e.state==2)
								{
									PixelOp.set(Applet.gPixelOp, 1, (5-e.tick)*20, -16777216L);
								}
								else
								{
									PixelOp.set(Applet.gPixelOp, 4, 100, -16711681L);
								}
								Graph.FillRect_Ex(b.pos_x+e.pos_x+draw_x, b.pos_y+e.pos_y+draw_y,b.range_x,size_left[e.kind]/2,1,1,0,Applet.gPixelOp);
							}
							else
							{
								Applet.gPixelOp.kind = 0;
								if(e.state==1)
								{
									PixelOp.set(Applet.gPixelOp, 4, (e.tick)*10, -16711681L);
								}
								else if(e.state==2)
								{
									PixelOp.set(Applet.gPixelOp, 1, (5-e.tick)*10, -16777216L);
								}
								else
								{
									PixelOp.set(Applet.gPixelOp, 4, 50, -16711681L);
								}
								
								Graph.DrawImage(Applet.slotManager.img_lightArrowRight,
										b.pos_x+e.pos_x+draw_x, b.pos_y+e.pos_y+draw_y,  0,
										e.kind, 0, 1, 1, e.dir == MOVE_RIGHT? 0:1, Applet.gPixelOp);
							}
						}
						else 
						{
							switch(this.pattern)
							{
							case PATTERN_BLINK_LEFT:
							case PATTERN_BLINK:
								break;
							case PATTERN_ROT_IN:
							case PATTERN_ROT_OUT:
							case PATTERN_ROT_LEFT:
							case PATTERN_ROT_RIGHT:
							{
								// Rotation patterns draw thin bars tinted by the strip's light
								// kind; they fade in and out over 5 frames through the effect
								// state.
								long color = (b.lightKind==LIGHT_KIND_YELLOW?-13312L:-16711681L);
								if(e.state==1)
								{
									PixelOp.set(Applet.gPixelOp, 2, (e.tick)*25, color);
								}
								else if(e.state==2)
								{
									PixelOp.set(Applet.gPixelOp, 2, (5-e.tick)*25, color);
								}
								else
								{
									PixelOp.set(Applet.gPixelOp, 2, 125, color);
								}
								Graph.FillRect_Ex(b.pos_x+e.pos_x+draw_x, b.pos_y+e.pos_y+draw_y, size_left[e.kind]/4, b.range_y-2,1,1,0,Applet.gPixelOp);
								break;
							}
							default:
								{
									Applet.gPixelOp.kind = 0;
									if(e.state==1)
									{
										PixelOp.set(Applet.gPixelOp, 1, (e.tick)*50, -16777216L);
									}
									else if(e.state==2)
									{
										PixelOp.set(Applet.gPixelOp, 1, (5-e.tick)*50, -16777216L);
									}
									Graph.DrawImage(Applet.slotManager.img_lightArrowVirt[b.lightKind],
											b.pos_x+e.pos_x+draw_x, b.pos_y+e.pos_y+draw_y,  0,
											e.kind, 0, 1, 1, e.dir == MOVE_DOWN? 0:2, Applet.gPixelOp);
								}
							}
						}
					}
					Graph.ResetClip();
				}
			}
		}
	}
	/**
	 * The fixed pool of live lights for one strip, filled from the front; effectCnt entries are
	 * live.
	 */
	public class BoardEffGroup
	{
		public BoardEffect[] effect;
		/**
		 * At most 20 lights per strip; AddEffect drops any beyond that, including hand-offs.
		 */
		public final static int EFFECT_MAXNUM = 20;

		public int boardKind;
		
		public int effectCnt;
		public int pos_x;
		public int pos_y;
		public int range_x;
		public int range_y;
		public int param;
		public int param2;
		public int lightKind;

		public BoardEffGroup(int kind)
		{
			boardKind = kind;
			effect = new BoardEffect[EFFECT_MAXNUM];
			for(int i=0;i<EFFECT_MAXNUM;i++)
			{
				effect[i] = new BoardEffect();
			}
		}
		
		/**
		 * Sets the colour and empties the pool, keeping position and size.
		 */
		public void init(int lightKind)
		{
			this.lightKind = lightKind;
			effectCnt = 0;
			param = 0;
		}
		public void SetPosition(int _x, int _y, int _rangex, int _rangey)
		{
			pos_x = _x;
			pos_y = _y;
			range_x = _rangex;
			range_y = _rangey;
		}
		/**
		 * Fades out only effects that are fading in or steady; effects already leaving keep their
		 * state.
		 */
		public void ChangeStateAll(int state)
		{
			for(int i=0;i<effectCnt;i++)
			{
				if(effect[i].state == 1 || effect[i].state == 0)
				{
					effect[i].ChangeState(state);
				}
			}
		}
		
		public void AddEffect(int _x, int _y, int kind, int dir, int speed,int stren,int eff_kind, int param, int param2)
		{
			if(effectCnt>=EFFECT_MAXNUM)return;
			effect[effectCnt++].Set(_x,_y,kind,dir,speed,stren,eff_kind, param, param2);
		}
		// 마지막 효과를 지운 자리로 옮겨 채운다.
		public void DeleteEffect(int num)
		{
			if(num<0 || num>=effectCnt)return;
			if(num<effectCnt)
			{
				effectCnt--;
				effect[num].Copy(effect[effectCnt]);
			}
		}
		/**
		 * Ages every live effect one frame; Update_Effect uses the age for the 5-frame fades.
		 */
		public void Update()
		{
			for(int i=0;i<effectCnt;i++)
			{
				effect[i].tick++;
			}
		}
	}
	public class BoardEffect
	{
		public int pos_x;
		public int pos_y;
		public int kind;
		public int dir;
		public int speed;
		public int strength;
		public int state;
		public int tick;
		public int pattern;
		public int param;
		public int param2;
		
		public void init()
		{
			pos_x = -100;
			pos_y = -100;
		}
		/**
		 * A new light always starts fading in (state 1, age 0).
		 */
		public void Set(int x, int y, int k, int _dir, int s,int stren,int pat, int param, int param2)
		{
			pos_x = x;
			pos_y = y;
			kind = k;
			dir = _dir;
			speed = s;
			strength = stren;
			pattern = pat;
			this.param = param;
			this.param2 = param2;
			ChangeState(1);
		}
		public void ChangeState(int _state)
		{
			state = _state;
			tick = 0;
		}
		/**
		 * Copies every field, so a slot filled by DeleteEffect carries on exactly where the moved
		 * light was.
		 */
		public void Copy(BoardEffect b)
		{
			pos_x = b.pos_x;
			pos_y = b.pos_y ;
			kind = b.kind ;
			dir = b.dir;
			speed = b.speed ;
			strength = b.strength;
			state = b.state;
			tick = b.tick;
			pattern = b.pattern;
			param = b.param;
			param2 = b.param2;
		}
	}
}
