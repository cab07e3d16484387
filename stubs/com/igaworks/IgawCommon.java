// Stand-in for the Igaworks SDK's com.igaworks.IgawCommon (session tracking), which no package
// registry serves. It keeps only the calls ads/AdIgaworks makes; they report nothing anywhere.
package com.igaworks;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public class IgawCommon {
	public static void autoSessionTracking(Application app) {}
	public static void setUserId(Context context, String userId) {}
	public static void startSession(Activity activity) {}
	public static void endSession() {}
	public static void protectSessionTracking(Activity activity) {}
}
