package com.ellator.game.bpanim.lib;

import android.os.SystemClock;

/**
 * Frame timing. The activity's loop runs one frame every FRAME_INTERVAL ms; Applet.Update calls UpdateFrame()
 * once at the start of each frame; GetGapTime(0) then gives the ms since the previous frame.
 */
public class ClbThreadSystem
{
	/** ms between frames, about 30 fps */
	public static final int FRAME_INTERVAL = 33;

	static long lastFrameTime;
	static int gapTime = FRAME_INTERVAL;

	public static void UpdateFrame()
	{
		long now = SystemClock.uptimeMillis();
		// The first frame (and the first after ResetTime) counts as one interval.
		gapTime = (lastFrameTime == 0) ? FRAME_INTERVAL : (int)(now - lastFrameTime);
		lastFrameTime = now;
	}

	/** Forgets the last frame time, so a pause is not counted as one long frame. */
	public static void ResetTime()
	{
		lastFrameTime = 0;
	}

	/** kind is 0, the one timer its callers ask for */
	public static int GetGapTime(int kind)
	{
		return gapTime;
	}
}
