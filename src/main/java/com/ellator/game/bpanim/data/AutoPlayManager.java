/*
 * Runs the auto-play mode. It keeps an on flag and a fast-mode flag, plus one pending key with its
 * parameter and a countdown. Update runs once per frame and lowers the countdown by the thread gap
 * time. When the countdown reaches zero it replays the pending key through Applet.KeyForceApply
 * and stores its parameter in TouchScreen.paramStore. Fast mode drains the default hero's
 * auto-play time. When that time is gone, the game is saved and fast mode stops. Every field is
 * stored packed with ClbUtil.PackValueCipher under Applet.testValue, so it must be read and
 * written only through the getters and setters.
 */
package com.ellator.game.bpanim.data;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.TouchScreen;
import com.ellator.game.bpanim.lib.ClbThreadSystem;
import com.ellator.game.bpanim.lib.ClbUtil;

public class AutoPlayManager {

public static int AUTO_PLAY_AD_SEC = 600;

	private int autoOn;
	private int speedOn;
	/**
	 * These hold packed values, not plain numbers. Writing them directly bypasses the packing and
	 * the getters would return unrelated values.
	 */
	private int nextKey, nextKeyParam, nextWork, nextWorkParam;
	private long nextKeyTime;

	//---------------------------

	public AutoPlayManager(){

	}
	
	//---------------------------
	public int GetAutoOn() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, autoOn);
	}
	public void SetAutoOn(int val) {
		autoOn = ClbUtil.PackValueCipher(Applet.testValue, val);
	}
	//---------------------------
	public int GetSpeedOn() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, speedOn);
	}
	public void SetSpeedOn(int val) {
		speedOn = ClbUtil.PackValueCipher(Applet.testValue, val);
	}
	//---------------------------
	public int GetNextKey() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, nextKey);
	}
	public void SetNextKey(int val) {
		nextKey = ClbUtil.PackValueCipher(Applet.testValue, val);
	}
	//---------------------------
	public int GetNextKeyParam() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, nextKeyParam);
	}
	public void SetNextKeyParam(int val) {
		nextKeyParam = ClbUtil.PackValueCipher(Applet.testValue, val);
	}
	//---------------------------
	public long GetNextKeyTime() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, nextKeyTime);
	}
	public void SetNextKeyTime(long val) {
		nextKeyTime = ClbUtil.PackValueCipher(Applet.testValue, val);
	}
	/**
	 * Unpacks, adds and repacks. A negative addval is how Update counts the timer down.
	 */
	public void AddNextKeyTime(long addval) {
		SetNextKeyTime(GetNextKeyTime()+addval);
	}
	//---------------------------
	public int GetNextWork() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, nextWork);
	}
	public void SetNextWork(int val) {
		nextWork = ClbUtil.PackValueCipher(Applet.testValue, val);
	}
	//---------------------------
	public int GetNextWorkParam() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, nextWorkParam);
	}
	public void SetNextWorkParam(int val) {
		nextWorkParam = ClbUtil.PackValueCipher(Applet.testValue, val);
	}
	//-------------------------------------------------
	public void Initialize() {
		Init();
	}
	
	/**
	 * A next key of -1 falls outside the 0..24 range that Update accepts, so nothing fires until
	 * PrepareNextInput stores a real key. nextWork and nextWorkParam are left as they were.
	 */
	public void Init() {
		SetAutoOn(0);
		SetSpeedOn(0);
		SetNextKey(-1);
		SetNextKeyParam(0);
		SetNextKeyTime(100000000);
	}
		
	/**
	 * Toggles auto mode. Either way the method returns true.
	 */
	public boolean ChangeAutoMode() {
		/*	영구자동 모드	*/
		if(GetAutoOn() != 1) {
			SetAutoOn(1);
			return true;
		} else {
			EndAutoMode();
			return true;
		}
	}
	
	public void EndAutoMode() {
		/*	영구자동 모드 종료  */
		SetAutoOn(0);
		SetSpeedOn(0);
		// Instead of clearing the key, this pushes the countdown far out, so Update keeps the
		// stored key but does not fire it.
		CancelNextInput();
	}
	
	public boolean CheckAutoSpeedOn() {
		/*	진행중일 경우 빠른모드가 켜져 있는지 체크함	*/
		if(GetAutoOn() != 1) {
			return false;
		}
		
		return  (GetSpeedOn() == 1);
	}
	
	public boolean CheckVisibleSpeedOn() {
		/*	자동진행 버튼을 보여줄 지 아닐지 표시해줌	*/
		
		return false;
	}
	
	public boolean ChangeAutoSpeed() {
		/*	자동진행중 빠른모드 켜고 끄고	*/
		if(GetAutoOn() != 1) {
			return false;
		}
		
		if(GetSpeedOn() == 1 && CharacterManager.defaultHeroData.GetAutoPlayTime() > 0) {
			/*	빠른진행 끄기	*/
			SetSpeedOn(0);
			return true;
		}else if(CharacterManager.defaultHeroData.GetAutoPlayTime() > 0) {
			/*	빠른진행 키기	*/
			SetSpeedOn(1);
			return true;
		}
		// With auto mode on but no auto-play time left, the fast-mode flag is left unchanged and
		// the screen is switched instead.
		Applet.changeNextScreenDirect(40, 1, 0, 12, false);
		return true;
	}
	
	public boolean StartAutoSpeed() {
		if(CharacterManager.defaultHeroData.GetAutoPlayTime() <= 0) {
			return false;
		}
		/*	자동진행 모드때 강제로 빠른모드를 킴	*/
		SetAutoOn(1);
		SetSpeedOn(1);
		
		// The short countdown makes the pending key fire soon after fast mode starts.
		SetNextKeyTime(500);
		
		return true;
	}
	
	public void EndAutoSpeed() {
		/*	자동진행 모드때 빠른모드 중지	*/
		SetSpeedOn(0);
	}
	
	/**
	 * Update consumes only the key and key parameter. The work values are stored for their
	 * getters.
	 */
	public boolean PrepareNextInput(int key,int keyparam,int work,int workparam) {
		SetNextKey(key);
		SetNextKeyParam(keyparam);
		SetNextWork(work);
		SetNextWorkParam(workparam);
		
		ResetNextKeyTime();

		return true;
	}
	
	public void CancelNextInput() {
		SetNextKeyTime(1000000);
	}
	
	public void ResetNextKeyTime() {
		// Fast mode makes the next key fire after 1000 gap-time units rather than 3000.
		SetNextKeyTime(CheckAutoSpeedOn() ? 1000 : 3000);
	}
	//---------------------------
	public void Update(){
		if(GetAutoOn() == 1) {
			/*	영구자동 진행 일 경우	*/
			if(GetSpeedOn() == 1) {
				/*	빠른진행중일때 빠른 진행 시간을 줄인다	*/
				if(CharacterManager.defaultHeroData.GetAutoPlayTime() > 0) {
					// The gap time is subtracted before the check below, so a large gap can drive
					// the time negative. The check then clamps it to 0.
					CharacterManager.defaultHeroData.AddAutoPlayTime(-ClbThreadSystem.GetGapTime(0));
				}
				if(CharacterManager.defaultHeroData.GetAutoPlayTime() <= 0) {
					CharacterManager.defaultHeroData.SetAutoPlayTime(0);
					// Saving and ending fast mode happen in the same frame the time runs out. Auto
					// mode itself stays on.
					Applet.SaveFile(3, 0, 0);
					EndAutoSpeed();
				}
			}
			/*	다음 키 입력 */
			if(GetNextKeyTime() > 0){
				AddNextKeyTime(-ClbThreadSystem.GetGapTime(0));
			}
			// Once the countdown reaches zero it is no longer decremented. If the key is out of
			// range, the timer stays at or below zero and this check repeats every frame without
			// firing.
			if(GetNextKeyTime() <= 0) {				
				int key = GetNextKey();
				int param = GetNextKeyParam();
				if(key >= 0 && key < 25) {
					Applet.KeyForceApply(key);
					TouchScreen.paramStore = param;
					// The key is not cleared, so if no new input is prepared, the same key fires
					// again after 5000 units.
					SetNextKeyTime(5000);
				}
			}
		}
	}
	//---------------------------

}
