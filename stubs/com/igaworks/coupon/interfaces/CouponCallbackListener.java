// Stand-in for the Igaworks SDK's coupon result callback, which no package registry serves.
package com.igaworks.coupon.interfaces;

import android.app.Dialog;

import com.igaworks.coupon.model.ValidationResultModel;

public interface CouponCallbackListener {
	void run(Dialog dialog, ValidationResultModel model);
}
