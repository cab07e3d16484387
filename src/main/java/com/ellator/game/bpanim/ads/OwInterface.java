package com.ellator.game.bpanim.ads;

import android.app.Activity;

/**
 * The provider's offer wall, its notice popups and its coupon dialog.
 */
public interface OwInterface {
	void OwInitialize(Activity act);
	void OwResume();
	void OwDestroy();
	void OwInit();
	void OwQueryPoint();
	boolean OwCheckAvailable();
	void callShowOffers();

	boolean CheckShowNoticePopup();
	void callShowNoticePopup();
	void showCouponDlg();
}
