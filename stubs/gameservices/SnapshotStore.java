// Stand-in for the platform game services' cloud snapshot store (saved games), which is not
// rebuilt. It keeps each named snapshot's bytes and description as files in the app's own storage
// (Context.getFilesDir()), so saving to and loading from "the cloud" runs the game's own code.
// Like the platform's store it serves only a signed-in player (GamesSignIn).
package gameservices;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class SnapshotStore {

	/** Writes the snapshot; false when no player is signed in or the storage refuses it. */
	public static boolean save(Context context, String name, byte[] data, String description) {
		if (!GamesSignIn.isSignedIn())
			return false;
		try {
			Files.write(file(context, name, ".snap").toPath(), data);
			Files.write(file(context, name, ".desc").toPath(), description.getBytes(StandardCharsets.UTF_8));
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/** The snapshot's bytes, or null when there is none or no player is signed in. */
	public static byte[] load(Context context, String name) {
		if (!GamesSignIn.isSignedIn())
			return null;
		try {
			File f = file(context, name, ".snap");
			return f.exists() ? Files.readAllBytes(f.toPath()) : null;
		} catch (IOException e) {
			return null;
		}
	}

	private static File file(Context context, String name, String ext) {
		File dir = new File(context.getFilesDir(), "snapshots");
		dir.mkdirs();
		return new File(dir, name + ext);
	}
}
