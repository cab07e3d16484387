package com.ellator.game.bpanim.savegame;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.data.CharacterManager;
import com.ellator.game.bpanim.game.LanguageGlobal;

import gameservices.SnapshotStore;

/**
 * Applet.savedGame: the whole-game snapshot (SavedGameData) kept in the preferences ("SavedGame")
 * and in the cloud snapshot store. Game_Popup kinds 13 (save all), 14 (load the cloud copy) and
 * 15 (load the preference copy) run through here.
 */
public class SavedGameManager {

	public static final String SNAPSHOT_NAME = "SavedGame";

	SavedGameData savedData = new SavedGameData();

	// Takes the current game into a snapshot and writes it to both copies.
	public void SaveSavedGameAll() {
		savedData.SetSavedataByGamedata();
		savedData.SaveSharedPreference();
		if(SnapshotStore.save(Applet.mainApp, SNAPSHOT_NAME, savedData.toBytes(), CurSavedGameDescription()))
			Applet.mainApp.DrawToast(LanguageGlobal.STR_SRC_SAVE_GAME[LanguageGlobal.STR_SG_SAVE_FINISH_CLOUD]);
	}

	public boolean LoadSavedGameByCloud() {
		return ApplySavedGame(SnapshotStore.load(Applet.mainApp, SNAPSHOT_NAME));
	}

	public boolean LoadSavedGameByPreference() {
		return ApplySavedGame(savedData.LoadSharedPreference().getBytes());
	}

	// A missing or broken snapshot is refused: SavedGameData stays empty or throws, and nothing is applied.
	boolean ApplySavedGame(byte[] data) {
		try {
			savedData = new SavedGameData(data);
		} catch (RuntimeException e) {
			savedData = new SavedGameData();
			return false;
		}
		return savedData.ApplyGameBySavedata();
	}

	// The current game in a line: story stage and the hero's money.
	public String CurSavedGameDescription() {
		return LanguageGlobal.STR_SRC_SAVE_GAME[LanguageGlobal.STR_SG_GAME_SAVE_CONTENT] + " (" + (CharacterManager.defaultHeroData.GetCurStageStory() + 1)
				+ LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_TIME_DAY] + ", " + Applet.ConvertMoneyString(CharacterManager.defaultHeroData.GetMoney(), 0) + ")";
	}

	public String GetSavedTimeByShared() {
		return savedData.GetSavedTimeByShared();
	}

	public String GetSavedScriptionByShared() {
		return savedData.GetSavedScriptionByShared();
	}
}
