package com.ellator.game.bpanim.ads;

/**
 * The provider's offer wall, its notice popups and its coupon dialog.
 */
public interface OwInterface {
	boolean CheckShowNoticePopup();
	void callShowNoticePopup();
	void showCouponDlg();
}
