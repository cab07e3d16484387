package com.ellator.game.bpanim.lib;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.ellator.game.bpanim.Applet;

/**
 * Sound engine: channels 0..15 for effects (10 = voices) and 16 for BGM, volumes 0..5, vibration.
 * Sound id N plays the asset "sound/N.ogg". The play state is kept even when no file exists (none
 * ship), so callers that ask what is playing work; then nothing is heard.
 */
public class ClbSound
{
	public static final int CHANNEL_MAX = 17;
	public static final int CHANNEL_VOICE = 10;
	public static final int CHANNEL_BGM = 16;
	static final int VOLUME_MAX = 5;

	static int volume = VOLUME_MAX, volumeBgm = VOLUME_MAX, volumeVoice = VOLUME_MAX;
	static int vibration = 1;
	static int[] lastIndex = new int[CHANNEL_MAX];
	static int[] playState = new int[CHANNEL_MAX];
	static MediaPlayer[] player = new MediaPlayer[CHANNEL_MAX];

	static
	{
		java.util.Arrays.fill(lastIndex, -1);
	}

	static int GetChannelVolume(int ch)
	{
		return ch == CHANNEL_BGM ? volumeBgm : (ch == CHANNEL_VOICE ? volumeVoice : volume);
	}

	/** Starts sound id on channel ch, replacing what played there. */
	public static void Play(int id, boolean loop, int ch)
	{
		Stop(ch);
		lastIndex[ch] = id;
		// Without a file a one-shot effect is over at once; a loop stays "playing".
		playState[ch] = loop ? 1 : 0;
		if(GetChannelVolume(ch) <= 0 || Applet.mainApp == null)
			return;
		try {
			AssetFileDescriptor fd = Applet.mainApp.getAssets().openFd("sound/" + id + ".ogg");
			MediaPlayer mp = new MediaPlayer();
			mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			fd.close();
			mp.setLooping(loop);
			float v = GetChannelVolume(ch) / (float)VOLUME_MAX;
			mp.setVolume(v, v);
			mp.setOnCompletionListener(m -> { if(player[ch] == m) playState[ch] = 0; });
			mp.prepare();
			mp.start();
			player[ch] = mp;
			playState[ch] = 1;
		} catch(Exception e) {
			// no such sound file: nothing plays
		}
	}

	public static void Stop(int ch)
	{
		playState[ch] = 0;
		if(player[ch] != null)
		{
			player[ch].release();
			player[ch] = null;
		}
	}

	static void ApplyVolume(int ch)
	{
		float v = GetChannelVolume(ch) / (float)VOLUME_MAX;
		if(player[ch] != null)
			player[ch].setVolume(v, v);
	}

	public static int getCurPlayingIndex(int ch)	{ return lastIndex[ch]; }
	public static int getPlayState(int ch)			{ return playState[ch]; }
	public static int getLastSoundIndex(int ch)		{ return lastIndex[ch]; }

	public static int getVolume()					{ return volume; }
	public static int getVolumeBgm()				{ return volumeBgm; }
	public static int getVibration()				{ return vibration; }
	public static void setVibration(int v)			{ vibration = v; }

	public static void setVolume(int v)
	{
		volume = v;
		for(int i = 0; i < CHANNEL_MAX; i++)
			if(i != CHANNEL_BGM && i != CHANNEL_VOICE)
				ApplyVolume(i);
	}

	public static void setVolumeBgm(int v)
	{
		volumeBgm = v;
		ApplyVolume(CHANNEL_BGM);
	}

	public static void setVolumeVoice(int v)
	{
		volumeVoice = v;
		ApplyVolume(CHANNEL_VOICE);
	}

	/** Vibrates for time ms at power (0..1000 of full strength) when vibration is on. */
	public static void VibrationSet(int time, int power)
	{
		if(vibration == 0 || Applet.mainApp == null)
			return;
		Vibrator vib = (Vibrator)Applet.mainApp.getSystemService(Context.VIBRATOR_SERVICE);
		if(vib != null && vib.hasVibrator())
			vib.vibrate(VibrationEffect.createOneShot(time, Math.max(1, Math.min(255, power * 255 / 1000))));
	}
}
