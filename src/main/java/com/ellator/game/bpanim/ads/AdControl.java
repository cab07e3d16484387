package com.ellator.game.bpanim.ads;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.data.M_Compensation;
import com.ellator.game.bpanim.lib.PixelOp;

/**
 * Joins AdGame (reward ladder and counters, saved as option 13) with the ad provider. Built on the
 * main thread once Applet.mainApp is set, because the provider posts its work to a Handler.
 */
public class AdControl {

	public static boolean	bSkip;		// the title screen may be left early

	public AdGame			adGame = new AdGame();
	public AdsInterface		ads;
	public OwInterface		ow;

	public AdControl() {
		adGame.Initialize();
		adGame.Init();
		AdIgaworks provider = new AdIgaworks();
		ads = provider;
		ow = provider;
		ads.Initialize(Applet.mainApp);
		ads.init();
	}

	public void ResetDay() {
		adGame.ResetDay();
	}

	// banner
	public void HideBannerAd()			{ ads.HideBannerAd(); }
	public boolean CheckBannerVisible()	{ return ads.CheckBannerVisible(); }
	public int GetHeightBannerAd()		{ return ads.GetHeightBannerAd(); }

	// Full-screen ad: requests from play (showNow 0) only count toward the limit; the main menu
	// shows one (showNow 1) once AdGame.CheckPlay_StagePlay says five have gathered.
	public void ShowFullAd(int rewardKind, int showNow) {
		if( showNow == 0) {
			adGame.limit_stagePlayCnt++;
			return;
		}
		if( ads.CheckShowFullAd())
			ads.ShowFullAd(rewardKind);
	}

	// rewarded video: offered only when AdGame has the button and the provider has a video ready
	public boolean CheckAvailRvBtn(int kind, int sceneKind, int errorState) {
		return adGame.CheckAvailRvBtn(kind, sceneKind, errorState) && ads.RV_CheckShow();
	}

	public void ShowRewardVideo() {
		if( !ads.RV_CheckShow())
			return;
		adGame.SetRvCompScreen();
		ads.RV_Show();
	}

	public void DrawRvBtn(int x, int y, int lastState, int state, int errorState, int compKind, PixelOp po) {
		adGame.DrawRvBtn(x, y, lastState, state, errorState, compKind, po);
	}

	// notice popup
	public boolean CheckNoticePopup()	{ return ow.CheckShowNoticePopup(); }
	public void ShowNoticePopup()		{ ow.callShowNoticePopup(); }

	// coupon
	public boolean CheckCouponDialog()	{ return true; }
	public void ShowCouponDialog()		{ ow.showCouponDlg(); }

	// coupon reward: that many random items (AdIgaworks passes only 1..500)
	public void ApplyCouponReward(int cnt) {
		Applet.tempCompensation.Set(M_Compensation.COMPENSATION_ITEM_RAND, 0, cnt);
		Applet.tempCompensation.Apply();
	}
}
