/*
 * Implements the ad and offerwall interfaces on top of the IgawCommon SDK by routing each public
 * call through a Handler. Each public method posts a numeric code, and handleMessage dispatches it
 * to the matching underscore method. Session tracking follows the activity lifecycle: startSession
 * runs in OnResume and endSession in OnPause. Offerwall counters are kept packed through ClbUtil
 * with Applet.testValue. The coupon dialog passes a bounded quantity on to the shared ad control.
 */
package com.ellator.game.bpanim.ads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.lib.ClbUtil;
import com.igaworks.IgawCommon;
import com.igaworks.coupon.IgawCoupon;
import com.igaworks.coupon.interfaces.CouponCallbackListener;
import com.igaworks.coupon.model.ValidationResultModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AdIgaworks extends AdsInterface implements OwInterface
{
	private static final String TAG = "AdIgaworks";
	
	int popupCnt_enter = 0;
	int popupCnt_exit = 0;
	
	ArrayList<String> owRewardCompleteList = new ArrayList<>();
	Map<String, Integer> owRewardMap = new HashMap<>();
	
	// runs the requested ad work on the UI thread
	private Handler mUiHandler = new Handler(){
		public void handleMessage(Message msg) {
			
			if(msg.what == 1)	init_();
			else if( msg.what == 2) Initialize_();
			else if( msg.what == 100)	LoadBannerAd_();
			else if( msg.what == 101)	ShowBannerAd_();
			else if( msg.what == 102) HideBannerAd_();
			else if( msg.what == 200)	LoadFullAd_();
			else if( msg.what == 201)	ShowFullAd_();
			else if( msg.what == 202) DeleteFullAd_();
			else if( msg.what == 300) RV_Load_();
			else if( msg.what == 301) RV_Show_();
			else if( msg.what == 400) callShowNoticePopup_();
			else if( msg.what == 401) callShowExitNoticePopup_();
			else if( msg.what == 403) AppExitPrepare_();
			else if( msg.what == 500)	callShowOffers_();
			else if( msg.what == 501) OwQueryPoint_();
			else if( msg.what == 600) showCouponDlg_();
		}
	};

	private void init_() {
		OwInit();  
	}
	
	/**
	 * The user id comes from the device id given by the main app; any exception is logged and
	 * otherwise ignored.
	 */
	private void Initialize_() {		
		try
		{
			IgawCommon.autoSessionTracking(Applet.mainApp.getApplication());
			String sGameUserId = Applet.mainApp.GetUniquePhoneId();
            IgawCommon.setUserId(Applet.mainApp, sGameUserId);
		}
		catch(Exception ex){
			Log.d("Igaworks", "Igaworks Initialize() Error");			
		}
	}
	@Override
	public void Initialize(Activity activity){
		mUiHandler.obtainMessage(2, "").sendToTarget();
	}
	
	@Override
	public void Update() {}
	
	@Override
	public boolean CheckBannerVisible(){		
		return false;
	} 
	
	@Override
	public int GetHeightBannerAd() {
		return 0;
	}
	
	@Override
	public boolean CheckShowFullAd(){
		return true;
	}
	
	@Override
	public boolean CheckFullAdVisible(){
		// This returns the inherited flag, which no code in this class sets.
		return bShowFullAd;
		
	}
	
	@Override
	public void init(){	mUiHandler.obtainMessage(1, "").sendToTarget(); }
	
	@Override
	public void LoadBannerAd(){
		mUiHandler.obtainMessage(100, "").sendToTarget();
	};
	
	@Override
	public void ShowBannerAd(){
		mUiHandler.obtainMessage(101, "").sendToTarget();
	}
	
	@Override
	public void HideBannerAd(){
		mUiHandler.obtainMessage(102, "").sendToTarget();
	}	
	
	@Override
	public void LoadFullAd(boolean bShowLoadFullAd){
		mUiHandler.obtainMessage(200, "").sendToTarget();
		// The flag is set after posting, but both steps happen on the calling thread before the
		// handler can run.
		showLoad_full = bShowLoadFullAd;
	};
	
	@Override
	public void ShowFullAd(int rewardKind){
		// The reward kind is stored before the message is posted, so the handler side always sees
		// it.
		bRewardFullAd = rewardKind;
		mUiHandler.obtainMessage(201, "").sendToTarget();
	}
	
	@Override
	public void DeleteFullAd(){
		mUiHandler.obtainMessage(202, "").sendToTarget();
	}
	
	@Override
	public void RV_Load(){		
		mUiHandler.obtainMessage(300, "").sendToTarget();		
	}
	
	@Override
	public boolean RV_CheckShow(){
		return false;
	}
	
	@Override
	public void RV_Show(){
		mUiHandler.obtainMessage(301, "").sendToTarget();
	}
	
	@Override
	public void OnStart(){}
	@Override
	public void OnStop(){} 
	@Override
	public void OnResume(){	
		IgawCommon.startSession(Applet.mainApp);		
	}
	
	@Override
	public void OnPause(){
		IgawCommon.endSession();		
	}
	
	@Override
	public void OnDestroy(){
	}
	
	@Override
	public void OnSaveInstanceState(Bundle outState){
	}
	
	@Override
	public void OnRestoreInstanceState(Bundle savedInstanceState){
	}
	
	public boolean CheckShowAvailable(){		
		return true;
	}
	
	public void callShowNoticePopup(){
		mUiHandler.obtainMessage(400, "").sendToTarget();
	}
	
	private void callShowNoticePopup_(){
	}
	
	// notice popup is shown only on the first entry
	public boolean CheckShowNoticePopup(){
		// The counter grows on every call: the first call makes it 1 and returns true, the second
		// makes it 2 and returns false, and later calls also return false.
		popupCnt_enter++;
				
		if( popupCnt_enter >= 2) return false;
		else return true;
	}
	
	
	public void callShowExitNoticePopup(){
			mUiHandler.obtainMessage(401, "").sendToTarget();		
	}
	
	private void callShowExitNoticePopup_(){
	}
	
	public boolean CheckShowExitNoticePopup(){
		return false;
	}
	
	// exit prepare (call this when click exit button)
	public void AppExitPrepare(){
		mUiHandler.obtainMessage(403, "").sendToTarget();
	}
	private void AppExitPrepare_() {
		IgawCommon.protectSessionTracking(Applet.mainApp);
	}
	
	/**
	 * These fields are stored packed; use the Get, Set and Add methods.
	 */
	private int 			ow_point;
	private byte 			ow_cnt;
	private int 			ow_hasRewardChk;
	private int 			ow_hasRewardCnt;	
	
	// get offerwall point
	public int GetOwPoint() {return ClbUtil.GetUnpackValueCipher(Applet.testValue,this.ow_point);}
	public void SetOwPoint(int n){this.ow_point = ClbUtil.PackValueCipher(Applet.testValue, n);}
	public void AddOwPoint(int n){this.SetOwPoint(this.GetOwPoint() + n); }	
	
	// get offerwall count
	public byte GetOwCnt() {return ClbUtil.GetUnpackValueCipher(Applet.testValue,this.ow_cnt);}
	public void SetOwCnt(byte n){this.ow_cnt = ClbUtil.PackValueCipher(Applet.testValue, n);}
	/**
	 * The sum is cast to byte, so it wraps: 127 plus 1 becomes -128.
	 */
	public void AddOwCnt(byte n){this.SetOwCnt((byte) (this.GetOwCnt() + n)); }	
	
	// get reward check value to check whether getting ad reward or not 
	public int GetOwhasRewardChk() {return ClbUtil.GetUnpackValueCipher(Applet.testValue,this.ow_hasRewardChk);}
	public void SetOwhasRewardChk(int n){this.ow_hasRewardChk = ClbUtil.PackValueCipher(Applet.testValue, n);}	
	
	// get ad reward count
	public int GetOwhasRewardCnt() {return ClbUtil.GetUnpackValueCipher(Applet.testValue,this.ow_hasRewardCnt);}
	public void SetOwhasRewardCnt(int n){this.ow_hasRewardCnt = ClbUtil.PackValueCipher(Applet.testValue, n);}	
	public void AddOwhasRewardCnt(int n){this.SetOwhasRewardCnt(this.GetOwhasRewardCnt() + n); }	
	
	
	// Offerwall code from here	
	public void OwInitialize(Activity act){
	}
		
	public void OwResume(){
	}
	public void OwDestroy(){
	}
	
	/**
	 * This runs through message 1 from init() and zeroes all four offerwall values.
	 */
	public void OwInit(){		
		SetOwPoint(0);
		SetOwCnt((byte) 0);
		SetOwhasRewardChk(0);
		SetOwhasRewardCnt(0);		
	}
	
	public void OwQueryPoint(){
		mUiHandler.obtainMessage(501, "").sendToTarget();
	}
	
	public boolean OwCheckAvailable(){
		return this.CheckShowAvailable();
	}
	
	public void callShowOffers(){
		mUiHandler.obtainMessage(500, "").sendToTarget();
	}
	
	private void callShowOffers_(){		
		
		// It marks that the offer screen was requested by setting the check value to 1.
		SetOwhasRewardChk(1);
	}
	
	// custom coupon dialog 
	public void	showCouponDlg() {
		mUiHandler.obtainMessage(600, "").sendToTarget();
	}
				
	private void showCouponDlg_(){
		IgawCoupon.showCouponDialog(Applet.mainApp, false, new CouponCallbackListener(){
			public void run(Dialog dialog,ValidationResultModel model)
			{
				Log.d(TAG, "showCouponDialog.Result ::: "+model.getResult());
				Log.d(TAG, "showCouponDialog.Message ::: "+model.getMessage());
				Log.d(TAG, "showCouponDialog.ItemKey ::: "+model.getItemKey());
				Log.d(TAG, "showCouponDialog.ItemName ::: "+model.getItemName());
				Log.d(TAG, "showCouponDialog.Quantity ::: "+model.getQuantity());
				
				// The quantity is cast to int before the range check.
				int result = (int) model.getQuantity();
				// The reward is applied only for a successful result with a quantity from 1 to
				// 500; for example, 600 is ignored, yet the message is still shown below.
				if(model.getResult() == true && result > 0 && result <= 500) {
					// apply coupon reward
					Applet.netManager.adControl.ApplyCouponReward(result);
				}
				Applet.mainApp.showMessage(model.getMessage());
            }
		});			
	}
	
	private void LoadBannerAd_(){}
	private void ShowBannerAd_(){}
	private void HideBannerAd_(){}
	private void LoadFullAd_(){}
	private void ShowFullAd_(){}
	private void DeleteFullAd_(){}
	private void RV_Load_(){}
	private void RV_Show_(){}
	private void OwQueryPoint_(){}
}
