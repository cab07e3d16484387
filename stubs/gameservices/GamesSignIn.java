// Stand-in for the platform game services' sign-in (the player's game account), which is not
// rebuilt. mainActivity.GoogleLogin signs the player in at once as the device's own player; the
// cloud snapshot store (SnapshotStore) is open only to a signed-in player, as on a device.
package gameservices;

import android.app.Activity;

public class GamesSignIn {

	static boolean signedIn;

	public static void signIn(Activity activity) {
		signedIn = true;
	}

	public static boolean isSignedIn() {
		return signedIn;
	}
}
