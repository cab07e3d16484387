package com.ellator.game.bpanim.cdata;

import com.ellator.game.bpanim.lib.ClbSound;

/**
 * Game-side sound calls: effects by id on a channel (0 default, 10 voices) and looped music on
 * channel 16 (BGM), played through ClbSound.
 */
public class Sound
{
	public static void SetEf(int id)
	{
		SetEf(id, 0);
	}

	public static void SetEf(int id, int channel)
	{
		ClbSound.Play(id, false, channel);
	}

	/** pos: start position, always 0 in this game */
	public static void play(int id, int pos, boolean loop, int channel)
	{
		ClbSound.Play(id, loop, channel);
	}

	public static void SetSound(int id, int pos, boolean loop, int channel)
	{
		play(id, pos, loop, channel);
	}

	public static int getCurPlayingIndex(int channel)
	{
		return ClbSound.getCurPlayingIndex(channel);
	}

	public static int getVibration()
	{
		return ClbSound.getVibration();
	}
}
