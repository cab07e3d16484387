/*
 * Converts the game's live state, held in static fields of Applet, CharacterManager and GameMain,
 * to and from a map of named lists, and stores that map as a versioned JSON string in
 * SharedPreferences. SetSavedataByGamedata fills the map from the game, and toString wraps it with
 * a version, timestamp and description. The constructors and loadFromJson parse such a string back
 * into the map after checking its version. ApplyGameBySavedata then writes each list back into the
 * game, calls Applet.SaveFile and shows a toast. Each block's positional layout must be identical
 * in the write and apply methods, because entries are read back purely by index.
 */
package com.ellator.game.bpanim.savegame;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.data.CharacterManager;
import com.ellator.game.bpanim.data.GameCharInfo_Woman;
import com.ellator.game.bpanim.game.GameMain;
import com.ellator.game.bpanim.game.LanguageGlobal;
import com.ellator.game.bpanim.lib.ClbSound;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SavedGameData {

	/**
	 * Each SAVE_IDX value is a position in SAVE_IDX_NAME, and that position gives the map key of
	 * one block, so the constants and the name array must stay in the same order.
	 */
	public static final int SAVE_IDX_OPTION = 0;
	public static final int SAVE_IDX_GAMEDATA = 1;
	public static final int SAVE_IDX_CIPHER = 2;
	public static final int SAVE_IDX_HERO_INFO = 3;
	public static final int SAVE_IDX_NPC = 4;
	public static final int SAVE_IDX_WORKS = 5;
	public static final int SAVE_IDX_STEP_QUEST = 6;
	public static final int SAVE_IDX_DAY_QUEST = 7;
	public static final int SAVE_IDX_ITEM = 8;
	public static final int SAVE_IDX_PLAY = 9;
	public static final int SAVE_IDX_ADS = 10;
	public static final int SAVE_IDX_SLOTGAME = 11;
	/**
	 * Bounds the loop in ApplyGameBySavedata and must equal SAVE_IDX_NAME.length (12); a larger
	 * value would index past the array.
	 */
	public static final int SAVE_IDX_MAXNUM = 12;
	
	public static String [] SAVE_IDX_NAME = {"option", "gamedata", "cipher", "hero_info", "npc", "works", "step", "day", 
											"item", "play", "ads", "slot"};
	
	private static final String TAG = "SavedGame";
    private static final String SERIAL_VERSION = "1.0";
    /**
     * Maps a block name to a list of boxed numbers. After a JSON round trip, Jackson returns small
     * numbers as Integer and larger ones as Long, which is why the apply code parses long fields
     * through toString().
     */
    Map<String, Object> savedata = null;

    public SavedGameData() {
    	savedata = new HashMap<String, Object>();
    }

    public SavedGameData(SharedPreferences pref, String key) {
    	savedata = new HashMap<String, Object>();
        // A missing key yields "", which loadFromJson treats as no data, so the object starts
        // empty.
        String saveGame = pref.getString(key, "");
        loadFromJson(saveGame);
    }
    
    public SavedGameData(String json) {
    	savedata = new HashMap<String, Object>();
    	if(json == null)
    		return;
        loadFromJson(json);
    }

    public SavedGameData(byte [] arrByte) {
    	savedata = new HashMap<String, Object>();
        if(arrByte == null)
            return;
        // Decodes with the platform default charset, the same one toBytes encodes with, so a round
        // trip on one device matches.
        loadFromJson(new String(arrByte));
    }
    
    @SuppressWarnings("unchecked")
	public void loadFromJson(String json) {
    	// Clearing first means any early return or caught JSON error leaves the object empty
    	// rather than holding an older load.
    	zero();
    	if(json == null || json.trim().equals("")) {
    		return;
    	}
        try {
            JSONObject jsonObject = new JSONObject(json);
            String version = jsonObject.getString("version");
            // A mismatched version throws here. The generic handler below catches it and rethrows
            // it wrapped, so callers see a RuntimeException, not an empty object.
            if (!version.equals(SERIAL_VERSION)) {
                throw new RuntimeException("Unexpected loot format " + version);
            }
            ObjectMapper mapper = new ObjectMapper();
            // The "data" value is itself a JSON string nested in the outer object, matching
            // toString, which stores writeValueAsString output rather than a JSON object.
            savedata = mapper.readValue(jsonObject.getString("data"), new TypeReference<Map<String, Object>>() {
            });
        } catch (JSONException e) {
        	e.printStackTrace();
            Log.e(TAG, "Save data has a syntax error: " + json, e);
            savedata.clear();
        } catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException("Save data has an invalid number in it: " + json, e);
		}
    }

    @Override
    public String toString() {
        try {
            JSONObject jsonObject = new JSONObject();
            ObjectMapper mapper = new ObjectMapper();
            jsonObject.put("version", SERIAL_VERSION);
            // The formatted local time is stored only as display text, which GetSavedTimeByShared
            // reads back.
            SimpleDateFormat dataformat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            String timeStr = dataformat.format(new Date(System.currentTimeMillis()));
            jsonObject.put("time", timeStr);
            // The "scription" key holds Applet.savedGame's current description and is read back by
            // GetSavedScriptionByShared.
            jsonObject.put("scription", Applet.savedGame.CurSavedGameDescription());
            jsonObject.put("data", mapper.writeValueAsString(savedata));
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Error converting save data to JSON.", e);
        }
    }
    
    public byte [] toBytes() {
    	return toString().getBytes();
    }
    
    @SuppressWarnings("unchecked")
	public boolean ApplyGameBySavedata() {
    	// An empty map returns false before touching any game state or calling SaveFile.
    	if(isZero())
    		return false;
    	
    	Object obj = null;
    	// Blocks are applied in index order, and absent keys are skipped. Each case has its own
    	// try block, so a short or mistyped list stops only the rest of that block; assignments
    	// already made in it stay applied.
    	for (int i = 0; i < SAVE_IDX_MAXNUM; i++) {
    		obj = savedata.get(SAVE_IDX_NAME[i]);
    		if(obj == null)
    			continue;
    		switch (i) {
			case SAVE_IDX_OPTION:
				try {
					List<Integer> arr = (List<Integer>)obj;
					// Only an empty list is skipped. A list with one to three entries applies its
					// leading values, then the caught index exception ends the block.
					if(arr == null || arr.size() <= 0)
						break;
					Applet.soundVolume = arr.get(0).intValue();
					Applet.bgmVolume = arr.get(1).intValue();
					ClbSound.setVibration(arr.get(2).intValue());
					Applet.refreshIndex = arr.get(3).intValue();
				} catch (Exception e) {
					e.toString();
				}
				break;
			case SAVE_IDX_GAMEDATA:
				try {
					List<Integer> arr = (List<Integer>)obj;
					// Copies entry j into gameData[j]; if the list is longer than the array, the
					// caught exception stops the copy. The values were written from bytes, so the
					// byte cast keeps them unchanged.
					for (int j = 0; j < arr.size(); j++)
						Applet.gameData[j] = (byte)arr.get(j).intValue();
				} catch (Exception e) {
					e.toString();
				}
				break;
			case SAVE_IDX_CIPHER:
				try {
					List<Integer> arr = (List<Integer>)obj;
					for (int j = 0; j < arr.size(); j++)
						Applet.chiper[j] = (byte)arr.get(j).intValue();
				} catch (Exception e) {
					e.toString();
				}
				break;
			case SAVE_IDX_HERO_INFO:
				try {
					// Layout of 1506 entries in write order: 11 scalars, two runs of 10, 5
					// scalars, sceneSound, current hero, 7 open flags, four runs of 365, then
					// auto-play time. Any change must be mirrored in SetSavedataByGamedata.
					List<Object> arr = (List<Object>)obj;
					int idx = 0;
					// Long fields go through toString and parseLong, which accept both Integer and
					// Long. An Integer cast on a value that Jackson read back as Long throws and
					// ends the block.
					CharacterManager.defaultHeroData.SetMoney(Long.parseLong(arr.get(idx++).toString()));
					CharacterManager.defaultHeroData.SetRefillMoney(Long.parseLong(arr.get(idx++).toString()));
					CharacterManager.defaultHeroData.SetAllinCnt((short)((Integer)arr.get(idx++)).intValue());
					CharacterManager.defaultHeroData.m_win = ((Integer)arr.get(idx++)).intValue();
					CharacterManager.defaultHeroData.m_loss = ((Integer)arr.get(idx++)).intValue();
					CharacterManager.defaultHeroData.m_Level = (short)((Integer)arr.get(idx++)).intValue();
					CharacterManager.defaultHeroData.SetChallengeStageindex((short)((Integer)arr.get(idx++)).intValue());
					CharacterManager.defaultHeroData.SetAnimalCnt(Long.parseLong(arr.get(idx++).toString()));
					CharacterManager.defaultHeroData.SetCoinCnt(((Integer)arr.get(idx++)).intValue());
					CharacterManager.defaultHeroData.SetCoinSubCnt(((Integer)arr.get(idx++)).intValue());
					CharacterManager.defaultHeroData.SetGoldCnt(((Integer)arr.get(idx++)).intValue());
					for(int j = 0; j < 10; ++j)
						CharacterManager.defaultHeroData.SetJocboMakeCnt(j, ((Integer)arr.get(idx++)).intValue());
					for(int j = 0; j < 10; ++j)
						CharacterManager.defaultHeroData.SetJocboMakeDayCnt(j, ((Integer)arr.get(idx++)).intValue());
					CharacterManager.defaultHeroData.SetBigToday(Long.parseLong(arr.get(idx++).toString()));
					CharacterManager.defaultHeroData.SetBigBest(Long.parseLong(arr.get(idx++).toString()));
					CharacterManager.defaultHeroData.SetMissionTotal(((Integer)arr.get(idx++)).intValue());
					CharacterManager.defaultHeroData.SetStraightWin(((Integer)arr.get(idx++)).intValue());
					CharacterManager.defaultHeroData.SetTouchmeCoinCnt(((Integer)arr.get(idx++)).intValue());
					CharacterManager.defaultHeroData.sceneSound = (byte)((Integer)arr.get(idx++)).intValue();
					CharacterManager.defaultHeroData.SetCurHero((byte)((Integer)arr.get(idx++)).intValue());
					for(int j = 0; j < 7; ++j)
						CharacterManager.defaultHeroData.SetHeroOpenCheck(j, (byte)((Integer)arr.get(idx++)).intValue());
					for(int j = 0; j < 365; ++j)
						CharacterManager.defaultHeroData.SetStarStory(j, (byte)((Integer)arr.get(idx++)).intValue());
					for(int j = 0; j < 365; ++j)
						CharacterManager.defaultHeroData.SetStageMissionStep(j, (byte)((Integer)arr.get(idx++)).intValue());
					for(int j = 0; j < 365; ++j)
						CharacterManager.defaultHeroData.SetStageMissionCnt(j, (short)((Integer)arr.get(idx++)).intValue());
					for(int j = 0; j < 365; ++j)
						CharacterManager.defaultHeroData.SetStageMissionParam(j, (short)((Integer)arr.get(idx++)).intValue());
					CharacterManager.defaultHeroData.SetAutoPlayTime(Long.parseLong(arr.get(idx++).toString()));
				} catch (Exception e) {
					e.toString();
				}
				break;			
			case SAVE_IDX_NPC:
				try {
					// Holds six entries per character for indices 1 and 2, so 12 in all. idx keeps
					// counting across iterations, so the second character reads entries 6 to 11.
					List<Object> arr = (List<Object>)obj;
					int idx = 0;
					for (int j = 1; j < 3; j++) {
						GameCharInfo_Woman npc = (GameCharInfo_Woman)CharacterManager.character[j].charInfo;
						npc.SetMoney(Long.parseLong(arr.get(idx++).toString()));
						npc.SetRefillMoney(Long.parseLong(arr.get(idx++).toString()));
						npc.SetAllinCnt((short)((Integer)arr.get(idx++)).intValue());
						npc.m_win = ((Integer)arr.get(idx++)).intValue();
						npc.m_loss = ((Integer)arr.get(idx++)).intValue();
						npc.m_Level = (short)((Integer)arr.get(idx++)).intValue();
					}
				} catch (Exception e) {
					e.toString();
				}
				break;
			case SAVE_IDX_WORKS:
				try {
					List<Integer> arr = (List<Integer>)obj;
					for (int j = 0; j < arr.size(); j++)
						Applet.works.worksStep[j] = (byte)arr.get(j).intValue();
				} catch (Exception e) {
					e.toString();
				}
				break;
			case SAVE_IDX_STEP_QUEST:
				try {
					List<Integer> arr = (List<Integer>)obj;
					if(arr == null || arr.size() <= 0)
						break;
					Applet.stepQuest.SetStepLevel(arr.get(0).intValue());
					int idx = 0;
					for (int j = 0; j < 3; j++) {
						// Layout is [level, success0, count0, success1, count1, success2, count2].
						// idx equals j here, so quest 2 reads entries (2<<1)+1 = 5 and 6.
						Applet.stepQuest.quest[j].SetSuccess(arr.get((idx<<1)+1));
						Applet.stepQuest.quest[j].SetCurCnt(arr.get((idx<<1)+2));
						++idx;
					}
				} catch (Exception e) {
					e.toString();
				}
				break;
			case SAVE_IDX_DAY_QUEST:
				try {
					List<Integer> arr = (List<Integer>)obj;
					if(arr == null || arr.size() <= 0)
						break;
					Applet.dayQuest.month = (byte)arr.get(0).intValue();
					Applet.dayQuest.day = (byte)arr.get(1).intValue();
					Applet.dayQuest.SetSuccessCnt(arr.get(2));
					// Reads the list as List<Object> because the exit time may come back as Long,
					// and the Integer-typed view would fail to unbox it.
					Applet.dayQuest.SetExitTime(Long.parseLong(((List<Object>)obj).get(3).toString()));
					int idx = 0;
					for (int j = 0; j < 3; j++) {
						// Each quest uses five entries after the four header entries, so quest j
						// starts at j*5+4. Quest 1, for example, uses entries 9 to 13, and the
						// whole list holds 19.
						Applet.dayQuest.quest[j].SetKind((byte)arr.get(idx*5+4).intValue());
						Applet.dayQuest.quest[j].SetLevel((byte)arr.get(idx*5+5).intValue());
						Applet.dayQuest.quest[j].SetSuccess(arr.get(idx*5+6));
						Applet.dayQuest.quest[j].SetCurCnt(arr.get(idx*5+7));
						Applet.dayQuest.quest[j].SetGoalCnt(arr.get(idx*5+8));
						++idx;
					}
				} catch (Exception e) {
					e.toString();
				}
				break;
				
			case SAVE_IDX_ITEM:
				try {
					List<Integer> arr = (List<Integer>)obj;
					int idx = 0;
					// Five item contents followed by one use count, 6 entries in all.
					for (int j = 0; j < 5; j++) {
						Applet.itemBox.SetItemContents(j, (short)arr.get(idx++).intValue());
					}
					Applet.itemBox.SetGameItemUseCnt(arr.get(idx++));
				} catch (Exception e) {
					e.toString();
				}
				break;
			case SAVE_IDX_PLAY:
				try {
					// This block is applied only while a gostop game exists. It is written only
					// under the same condition, so the key may be absent.
					if(GameMain.gameGostop != null) {
						List<Object> arr = (List<Object>)obj;
						int idx = 0;
						GameMain.gameGostop.SetBatIndex((Integer)arr.get(idx++));
						GameMain.gameGostop.SetBatCnt(Long.parseLong(arr.get(idx++).toString()));
						GameMain.gameGostop.SetJackpotCnt(Long.parseLong(arr.get(idx++).toString()));
						GameMain.gameGostop.sceneSound = (byte)((Integer)arr.get(idx++)).intValue();
					}
				} catch (Exception e) {
					e.toString();
				}
				break;			
			case SAVE_IDX_SLOTGAME:
				try {
					List<Integer> arr = (List<Integer>)obj;
					int idx = 0;
					// Six entries, in the order written at the end of SetSavedataByGamedata.
					Applet.slotManager.SetBatIndex((byte)arr.get(idx++).intValue());
					Applet.slotManager.SetPowerGageCnt(arr.get(idx++));
					Applet.slotManager.SetMissionSuccessCnt((byte)arr.get(idx++).intValue());
					Applet.slotManager.SetPowerGagePreCnt((byte)arr.get(idx++).intValue());
					Applet.slotManager.SetCoinPreCnt((byte)arr.get(idx++).intValue());
					Applet.slotManager.SetItemPreCnt((byte)arr.get(idx++).intValue());
				} catch (Exception e) {
					e.toString();
				}
				break;			
			case SAVE_IDX_ADS:
				try {
					List<Integer> arr = (List<Integer>)obj;
					int idx = 0;
					// Two entries: total video rewards, then daily video rewards.
					Applet.netManager.adControl.adGame.SetVideoRewardTotalCnt(arr.get(idx++).intValue());
					Applet.netManager.adControl.adGame.SetVideoDayRewardCnt(arr.get(idx++).intValue());
				} catch (Exception e) {
					e.toString();
				}
				break;
			default:
				break;
			}
    	}
    	
		// persist every applied block to the local save files
		Applet.SaveFile(0, 0, 0);
		Applet.SaveFile(1, 0, 0);
		Applet.SaveFile(2, 0, 0);
		Applet.SaveFile(5, 0, 0);
		Applet.SaveFile(15, 0, 0);
		Applet.SaveFile(6, 0, 0);
		Applet.SaveFile(7, 0, 0);
		Applet.SaveFile(8, 0, 0);
		Applet.SaveFile(9, 0, 0);
		Applet.SaveFile(11, 0, 0);
		Applet.SaveFile(12, 0, 0);
		Applet.SaveFile(13, 0, 0);
		Applet.SaveFile(14, 0, 0);
		
		// The second argument runs over 1 and 2, the same character indices the NPC block covers.
		Applet.SaveFile(3, 0, 0);
		for (int j = 1; j < 3; j++) {
			Applet.SaveFile(4, j, 0);
		}
		
		// Returns true whenever the map was non-empty, even if individual blocks stopped early on
		// caught exceptions.
		Applet.mainApp.DrawToast(LanguageGlobal.STR_SRC_SAVE_GAME[5]);
		return true;
    }
    
    public boolean SetSavedataByGamedata() {
    	// Clearing first ensures that a block skipped this time, such as play when no gostop game
    	// exists, does not survive from an earlier fill.
    	zero();
    	
    	// One scratch list is reused for every block. Each block stores a clone, so the clear()
    	// before the next block does not empty lists already in the map.
    	List<Object> arrObj = new ArrayList<Object>();
    	
    	arrObj.clear();
    	arrObj.add(Applet.soundVolume);
    	arrObj.add(Applet.bgmVolume);
    	arrObj.add(ClbSound.getVibration());
    	arrObj.add(Applet.refreshIndex);
    	// Order here fixes the indices read in the SAVE_IDX_OPTION case: sound, bgm, vibration,
    	// refresh index.
    	savedata.put(SAVE_IDX_NAME[SAVE_IDX_OPTION], ((ArrayList<Object>)arrObj).clone());
    	
    	arrObj.clear();
    	PutArrayInList(arrObj, Applet.gameData);
    	savedata.put(SAVE_IDX_NAME[SAVE_IDX_GAMEDATA], ((ArrayList<Object>)arrObj).clone());
    	
    	arrObj.clear();
    	PutArrayInList(arrObj, Applet.chiper);
    	savedata.put(SAVE_IDX_NAME[SAVE_IDX_CIPHER], ((ArrayList<Object>)arrObj).clone());
    	
    	arrObj.clear();
    	// Multiplying by 1L makes the value a long, so it is boxed as Long before serialization.
    	arrObj.add(CharacterManager.defaultHeroData.GetMoney()*1L);
    	arrObj.add(CharacterManager.defaultHeroData.GetRefillMoney()*1L);
    	arrObj.add(CharacterManager.defaultHeroData.GetAllinCnt());
    	arrObj.add(CharacterManager.defaultHeroData.m_win);
    	arrObj.add(CharacterManager.defaultHeroData.m_loss);
    	arrObj.add(CharacterManager.defaultHeroData.m_Level);
    	arrObj.add(CharacterManager.defaultHeroData.GetChallengeStageindex());
    	arrObj.add(CharacterManager.defaultHeroData.GetAnimalCnt()*1L);
    	arrObj.add(CharacterManager.defaultHeroData.GetCoinCnt());
    	arrObj.add(CharacterManager.defaultHeroData.GetCoinSubCnt());
    	arrObj.add(CharacterManager.defaultHeroData.GetGoldCnt());
    	for(int j = 0; j < 10; ++j)
    		arrObj.add(CharacterManager.defaultHeroData.GetJocboMakeCnt(j));    	
    	for(int j = 0; j < 10; ++j)
    		arrObj.add(CharacterManager.defaultHeroData.GetJocboMakeDayCnt(j));
    	arrObj.add(CharacterManager.defaultHeroData.GetBigToday()*1L);
    	arrObj.add(CharacterManager.defaultHeroData.GetBigBest()*1L);
    	arrObj.add(CharacterManager.defaultHeroData.GetMissionTotal());
    	arrObj.add(CharacterManager.defaultHeroData.GetStraightWin());
    	arrObj.add(CharacterManager.defaultHeroData.GetTouchmeCoinCnt());
    	arrObj.add(CharacterManager.defaultHeroData.sceneSound);
    	arrObj.add(CharacterManager.defaultHeroData.GetCurHero());
    	for(int j = 0; j < 7; ++j)
    		arrObj.add(CharacterManager.defaultHeroData.GetHeroOpenCheck(j));
    	for(int j = 0; j < 365; ++j)
    		arrObj.add(CharacterManager.defaultHeroData.GetStarStory(j));
    	for(int j = 0; j < 365; ++j)
    		arrObj.add(CharacterManager.defaultHeroData.GetStageMissionStep(j));
    	for(int j = 0; j < 365; ++j)
    		arrObj.add(CharacterManager.defaultHeroData.GetStageMissionCnt(j));
    	for(int j = 0; j < 365; ++j)
    		arrObj.add(CharacterManager.defaultHeroData.GetStageMissionParam(j));
    	arrObj.add(CharacterManager.defaultHeroData.GetAutoPlayTime()*1L);
    	
    	savedata.put(SAVE_IDX_NAME[SAVE_IDX_HERO_INFO], ((ArrayList<Object>)arrObj).clone());
    	
    	arrObj.clear();
    	// Writes the same six fields for characters 1 and 2 that the NPC case reads back in the
    	// same order.
    	for (int j = 1; j < 3; j++) {
    		GameCharInfo_Woman npc = (GameCharInfo_Woman)CharacterManager.character[j].charInfo;
        	arrObj.add(npc.GetMoney()*1L);
        	arrObj.add(npc.GetRefillMoney()*1L);
        	arrObj.add(npc.GetAllinCnt());
        	arrObj.add(npc.m_win);
        	arrObj.add(npc.m_loss);
        	arrObj.add(npc.m_Level);
    	}
    	savedata.put(SAVE_IDX_NAME[SAVE_IDX_NPC], ((ArrayList<Object>)arrObj).clone());
    	
    	arrObj.clear();
    	PutArrayInList(arrObj, Applet.works.worksStep);
    	savedata.put(SAVE_IDX_NAME[SAVE_IDX_WORKS], ((ArrayList<Object>)arrObj).clone());    	
    	
    	arrObj.clear();
    	arrObj.add(Applet.stepQuest.GetStepLevel());
    	// Two entries per quest after the level, giving 1 + 3*2 = 7 entries.
    	int cnt = 3;
    	for (int j = 0; j < cnt; j++) {
    		arrObj.add(Applet.stepQuest.quest[j].GetSuccess());
    		arrObj.add(Applet.stepQuest.quest[j].GetCurCnt());
    	}
    	savedata.put(SAVE_IDX_NAME[SAVE_IDX_STEP_QUEST], ((ArrayList<Object>)arrObj).clone());    	
    	
    	arrObj.clear();
    	arrObj.add(Applet.dayQuest.month);
    	arrObj.add(Applet.dayQuest.day);
    	arrObj.add(Applet.dayQuest.GetSuccessCnt());
    	// The exit time is widened to long here, which is why the DAY_QUEST case reads index 3
    	// through toString.
    	arrObj.add(Applet.dayQuest.GetExitTime()*1L);
    	cnt = 3;
    	for (int j = 0; j < cnt; j++) {
    		arrObj.add(Applet.dayQuest.quest[j].GetKind());
    		arrObj.add(Applet.dayQuest.quest[j].GetLevel());
    		arrObj.add(Applet.dayQuest.quest[j].GetSuccess());
    		arrObj.add(Applet.dayQuest.quest[j].GetCurCnt());
    		arrObj.add(Applet.dayQuest.quest[j].GetGoalCnt());
    	}
    	savedata.put(SAVE_IDX_NAME[SAVE_IDX_DAY_QUEST], ((ArrayList<Object>)arrObj).clone());    	
    	
    	arrObj.clear();
    	for (int idx = 0; idx < 5; idx++) {
	    	arrObj.add(Applet.itemBox.GetItemContents(idx));
    	}
	    arrObj.add(Applet.itemBox.GetGameItemUseCnt());
    	savedata.put(SAVE_IDX_NAME[SAVE_IDX_ITEM], ((ArrayList<Object>)arrObj).clone());    	
    	
    	if(GameMain.gameGostop != null) {
	    	arrObj.clear();
	    	arrObj.add(GameMain.gameGostop.GetBatIndex());
	    	arrObj.add(GameMain.gameGostop.GetBatCnt()*1L);
	    	arrObj.add(GameMain.gameGostop.GetJackpotCnt()*1L);
	    	arrObj.add(GameMain.gameGostop.sceneSound);
	    	savedata.put(SAVE_IDX_NAME[SAVE_IDX_PLAY], ((ArrayList<Object>)arrObj).clone());
    	}
    	
    	arrObj.clear();
    	arrObj.add(Applet.netManager.adControl.adGame.GetVideoRewardTotalCnt());
    	arrObj.add(Applet.netManager.adControl.adGame.GetVideoDayRewardCnt());
    	savedata.put(SAVE_IDX_NAME[SAVE_IDX_ADS], ((ArrayList<Object>)arrObj).clone());
    	
    	arrObj.clear();
    	arrObj.add(Applet.slotManager.GetBatIndex());
    	arrObj.add(Applet.slotManager.GetPowerGageCnt());
    	arrObj.add(Applet.slotManager.GetMissionSuccessCnt());
    	arrObj.add(Applet.slotManager.GetPowerGagePreCnt());
    	arrObj.add(Applet.slotManager.GetCoinPreCnt());
    	arrObj.add(Applet.slotManager.GetItemPreCnt());
    	savedata.put(SAVE_IDX_NAME[SAVE_IDX_SLOTGAME], ((ArrayList<Object>)arrObj).clone());

    	// Always returns true; it never reports a partial fill.
    	return true;
    }
    
    public void zero() {
    	savedata.clear();
    }    
    
    public boolean isZero() {
        // True when no block key is present, as after zero(), a failed load or an empty input
        // string.
        return savedata.keySet().size() == 0;
    }
     
	/**
	 * Autoboxes each element in array order. A null or empty array adds nothing, so the block is
	 * stored as an empty list and the matching apply case copies nothing.
	 */
	public void PutArrayInList(List<Object> lst, byte [] arr) {
		if (lst == null || arr == null || arr.length == 0)
			return;
		for (int j = 0; j < arr.length; j++) {
			lst.add(arr[j]);
		}
	}
	
	public void PutArrayInList(List<Object> lst, short [] arr) {
		if (lst == null || arr == null || arr.length == 0)
			return;
		for (int j = 0; j < arr.length; j++) {
			lst.add(arr[j]);
		}
	}
	
	public void PutArrayInList(List<Object> lst, int [] arr) {
		if (lst == null || arr == null || arr.length == 0)
			return;
		for (int j = 0; j < arr.length; j++) {
			lst.add(arr[j]);
		}
	}
	
	public boolean SaveSharedPreference() {
		// Uses a private preferences file and a key that share the same name; the load, delete and
		// exists helpers use the same pair.
		SharedPreferences pref = Applet.mainApp.getSharedPreferences("SavedGame", Context.MODE_PRIVATE);
		return SaveSharedPreference(pref, "SavedGame");
	}
	
	public boolean SaveSharedPreference(SharedPreferences pref, String strKey) {
		if(pref == null)
			return false;
		
		// Fewer than two blocks counts as nothing worth saving, so the stored copy is left
		// untouched.
		if(savedata == null || savedata.size() < 2)
			return false;
		
		SharedPreferences.Editor editor = pref.edit(); 
		// toString can throw a RuntimeException, in which case nothing is written and no toast
		// appears.
		editor.putString(strKey, toString());
		// apply() schedules an asynchronous write, unlike the delete path, which uses a
		// synchronous commit().
		editor.apply();
		Applet.mainApp.DrawToast(LanguageGlobal.STR_SRC_SAVE_GAME[7]);
		return true;
	}
	
	public String LoadSharedPreference() {
		SharedPreferences pref = Applet.mainApp.getSharedPreferences("SavedGame", Context.MODE_PRIVATE);
		return LoadSharedPreference(pref, "SavedGame");
	}
	
	public String LoadSharedPreference(SharedPreferences pref, String strKey) {
		if(pref == null)
			return "";
		// Returns "" when the key is missing, which loadFromJson and the constructors treat as
		// empty data.
		return pref.getString(strKey, "");
	}
	
	public boolean DeleteSharedPreference() {
		SharedPreferences pref = Applet.mainApp.getSharedPreferences("SavedGame", Context.MODE_PRIVATE);
		return DeleteSharedPreference(pref, "SavedGame");
	}
	
	public boolean DeleteSharedPreference(SharedPreferences pref, String strKey) {
		if(pref == null)
			return false;
		SharedPreferences.Editor editor = pref.edit(); 
		editor.remove(strKey);
		// commit() writes synchronously and its result is ignored, so this method returns true
		// whenever a preferences object was given.
		editor.commit();
		return true;
	}
	
	public boolean IsSharedPreference() {
		SharedPreferences pref = Applet.mainApp.getSharedPreferences("SavedGame", Context.MODE_PRIVATE);
		return IsSharedPreference(pref, "SavedGame");
	}
	
	public boolean IsSharedPreference(SharedPreferences pref, String strKey) {
		if(pref == null)
			return false;
		String str = pref.getString(strKey, "");
		// Any stored string of at least two characters counts as a save, even one that would fail
		// to parse.
		if(str == null || str.length() < 2)
			return false;		
		return true;
	}
	
	public String GetSavedTimeByShared() {
		String strJson = LoadSharedPreference();
		String time = "";
		// Parses only the outer object and does no version check. A missing save, a missing "time"
		// key or bad JSON all leave the result as "".
		if(strJson != null && strJson.length() >= 2) {
            try {
                JSONObject jsonObject = new JSONObject(strJson);
                time = jsonObject.getString("time");
            } catch(JSONException e) {
            } catch(NumberFormatException e) {
            }
		}

		return time;
	}
	public String GetSavedScriptionByShared() {
		String strJson = LoadSharedPreference();
		String scription = "";
		// Same handling as the time lookup, but reads the "scription" key that toString fills from
		// the current save description.
		if(strJson != null && strJson.length() >= 2) {
            try {
                JSONObject jsonObject = new JSONObject(strJson);
                scription = jsonObject.getString("scription");
            } catch(JSONException e) {
            } catch(NumberFormatException e) {
            }
		}

		return scription;
	}
}
