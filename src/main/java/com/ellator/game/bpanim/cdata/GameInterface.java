/*
 * Declares what a game must answer to: its chip amounts, its save files, its resources, each
 * frame's update, paint and touch or key input, its process and step states, and a mission gauge.
 */
package com.ellator.game.bpanim.cdata;

/**
 * A game that runs inside GameMain on the game screen (Game_Gostop). GameMain drives it through
 * GameMain.curGame.
 */
public interface GameInterface {
	/**
	 * Current chip and chip count each come as a set, get and add trio of long values.
	 */
	public void SetCurChip_Game(long val);
	public long GetCurChip_Game();
	public void AddCurChip_Game(long add);
	public void SetChipCount_Game(long val);
	public long GetChipCount_Game();
	public void AddChipCount_Game(long add);

	/**
	 * Each file call takes a save slot, a backup mode and a version, and returns a success flag.
	 */
	public boolean SaveFile(int file_slot, int backupMode, int version);
	public boolean LoadFile(int file_slot, int backupMode, int version);
	public boolean DeleteFile(int file_slot, int backupMode, int version);
	public boolean Initialize(int file_slot);
	public boolean InitSetting(int file_slot);
	public boolean LoadResource(int proc_code);
	public boolean FreeResource(int proc_code);

	public void Update();
	public void Paint();
	public void TouchSetting(int state_code, int param1);
	public boolean InputProcess(int param);
	public int GetProcState();
	public int CheckButton(int buttonIndex, int buttonId);
	public boolean TouchClick(int x, int y);
	public boolean TouchRelease(int x, int y);
	public boolean TouchDrag(int x, int y);

	public void ApplyBettingUp();
	public void ApplyAddChipCount();
	public void UpdateProcState();
	public boolean CheckResultState();
	public void ChangeProcState(int procState);
	public void DrawEffect();
	public void DrawTutorial(int x, int y, int step);
	public void GameStart();

	/**
	 * The gauge is set from a short but read back as an int.
	 */
	public void SetMissionGageCnt_Game(short rate);
	public int GetMissionGageMaxCnt_Game();
	public int GetMissionGageCnt_Game();
	public void AddMissionGageCnt_Game(int rand);

	public void SetStepState(int step, int stepState, int stepParam);
	public int GetStepState();
}
