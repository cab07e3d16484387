package com.ellator.game.bpanim.ads;

import android.app.Activity;
import android.os.Bundle;

/**
 * An ad provider as AdControl drives it: banner, full-screen ad, rewarded video (RV_*) and the
 * activity's life-cycle calls.
 */
public abstract class AdsInterface {
	public boolean	bShowFullAd;		// a full-screen ad is on screen
	public boolean	showLoad_full;		// show the full-screen ad as soon as it is loaded
	public int		bRewardFullAd;		// reward kind of the full-screen ad being shown

	public abstract void Initialize(Activity activity);
	public abstract void init();
	public abstract void Update();

	public abstract boolean CheckBannerVisible();
	public abstract int GetHeightBannerAd();
	public abstract void LoadBannerAd();
	public abstract void ShowBannerAd();
	public abstract void HideBannerAd();

	public abstract boolean CheckShowFullAd();
	public abstract boolean CheckFullAdVisible();
	public abstract void LoadFullAd(boolean bShowLoadFullAd);
	public abstract void ShowFullAd(int rewardKind);
	public abstract void DeleteFullAd();

	public abstract void RV_Load();
	public abstract boolean RV_CheckShow();
	public abstract void RV_Show();

	public abstract void OnStart();
	public abstract void OnStop();
	public abstract void OnResume();
	public abstract void OnPause();
	public abstract void OnDestroy();
	public abstract void OnSaveInstanceState(Bundle outState);
	public abstract void OnRestoreInstanceState(Bundle savedInstanceState);
}
