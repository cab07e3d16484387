// Stand-in for the push messaging service (the device's registration for push messages), which is
// not rebuilt. It gives the app its registration id at once, the same on every start, and never
// delivers a message.
package push;

import android.content.Context;

public class PushService {

	/** The app's push registration id. */
	public static String register(Context context) {
		return "push-" + context.getPackageName();
	}
}
