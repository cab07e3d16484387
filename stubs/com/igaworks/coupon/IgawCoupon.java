// Stand-in for the Igaworks SDK's coupon dialog (com.igaworks.coupon.IgawCoupon), which no package
// registry serves. It asks for a code like the real dialog and checks it as the coupon service does:
// the valid codes are those of the file named by the setting "coupons" (a system property; one code a
// line: code item_key quantity [item name], '#' starts a comment; none without the setting). A valid
// code answers with its item and quantity once; an unknown or already used code is refused with a message.
package com.igaworks.coupon;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;

import com.igaworks.coupon.interfaces.CouponCallbackListener;
import com.igaworks.coupon.model.ValidationResultModel;

public class IgawCoupon {
	public static final String UNKNOWN_CODE_MESSAGE = "This coupon code is not valid.";
	public static final String USED_CODE_MESSAGE = "This coupon code has already been used.";

	static final Set<String> used = new HashSet<>();		// codes granted so far

	public static void showCouponDialog(final Activity activity, boolean useCustomUi, final CouponCallbackListener listener) {
		final EditText input = new EditText(activity);
		input.setId(android.R.id.edit);
		final AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("Coupon").setView(input)
				.setNegativeButton(android.R.string.cancel, null).setPositiveButton(android.R.string.ok, null).create();
		dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
			dialog.dismiss();
			listener.run(dialog, Validate(input.getText().toString().trim()));
		}));
		dialog.show();
	}

	static synchronized ValidationResultModel Validate(String code) {
		String file = System.getProperty("coupons");
		if(file != null && !code.isEmpty())
			try {
				for(String line : Files.readAllLines(Paths.get(file))) {
					String[] a = line.replaceAll("#.*", "").trim().split("\\s+", 4);
					if(a.length < 3 || !a[0].equals(code))
						continue;
					if(!used.add(code))
						return new ValidationResultModel(false, USED_CODE_MESSAGE, "", "", 0);
					String name = a.length > 3 ? a[3] : a[1];
					return new ValidationResultModel(true, "Coupon accepted: " + a[2] + " " + name, a[1], name, Long.parseLong(a[2]));
				}
			} catch(IOException e) {
				throw new IllegalStateException("coupons file " + file, e);
			}
		return new ValidationResultModel(false, UNKNOWN_CODE_MESSAGE, "", "", 0);
	}
}
