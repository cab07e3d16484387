// Stand-in for the Igaworks SDK's coupon dialog (com.igaworks.coupon.IgawCoupon), which no package
// registry serves. It asks for a code like the real dialog and answers as the coupon service does
// for a code it does not know: result false with a message, so no reward is ever granted.
package com.igaworks.coupon;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.igaworks.coupon.interfaces.CouponCallbackListener;
import com.igaworks.coupon.model.ValidationResultModel;

public class IgawCoupon {
	public static final String UNKNOWN_CODE_MESSAGE = "This coupon code is not valid.";

	public static void showCouponDialog(final Activity activity, boolean useCustomUi, final CouponCallbackListener listener) {
		final EditText input = new EditText(activity);
		final AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("Coupon").setView(input)
				.setNegativeButton(android.R.string.cancel, null).setPositiveButton(android.R.string.ok, null).create();
		dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
			dialog.dismiss();
			listener.run(dialog, new ValidationResultModel(false, UNKNOWN_CODE_MESSAGE, "", "", 0));
		}));
		dialog.show();
	}
}
