package com.ellator.game.bpanim.lib;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import com.ellator.game.bpanim.Applet;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Loads resources by numeric id from the app's assets:
 *   img/<id>.png  sheet of image <id>; img/<id>.txt (optional) lines "sub frame x y w h" lay out frames,
 *                 without it the whole sheet is sub 0 frame 0;
 *   ani/<id>.txt  animation container (format in AniContainer);
 *   any text file line by line.
 */
public class ClbLoader
{
	public static myImage CreateImage(int id)
	{
		return CreateImage(id, 0, 0);
	}

	/**
	 * Image <id>. subMask names the subs the caller draws (0 = all); the sheet is one file, so it is
	 * loaded whole either way. A missing sheet gives a grey placeholder box.
	 */
	public static myImage CreateImage(int id, int subMask, int opt)
	{
		Bitmap bmp = null;
		try(InputStream in = Open("img/" + id + ".png"))
		{
			bmp = BitmapFactory.decodeStream(in);
		}
		catch(IOException e) {}
		if(bmp == null)
			bmp = Placeholder();

		ArrayList<Rect[]> subs = new ArrayList<>();
		for(String line : getFileStringsByLine("img/" + id + ".txt"))
		{
			String[] v = line.trim().split("\\s+");
			if(v.length < 6 || v[0].startsWith("#"))
				continue;
			int sub = Integer.parseInt(v[0]), frame = Integer.parseInt(v[1]);
			int x = Integer.parseInt(v[2]), y = Integer.parseInt(v[3]);
			while(subs.size() <= sub)
				subs.add(new Rect[0]);
			Rect[] frames = subs.get(sub);
			if(frames.length <= frame)
			{
				Rect[] grown = new Rect[frame + 1];
				System.arraycopy(frames, 0, grown, 0, frames.length);
				subs.set(sub, frames = grown);
			}
			frames[frame] = new Rect(x, y, x + Integer.parseInt(v[4]), y + Integer.parseInt(v[5]));
		}
		// gaps in the table show frame 0 of their sub, or the whole sheet
		Rect whole = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
		Rect[][] rect = new Rect[Math.max(1, subs.size())][];
		for(int s = 0; s < rect.length; s++)
		{
			rect[s] = s < subs.size() && subs.get(s).length > 0 ? subs.get(s) : new Rect[] { whole };
			for(int f = 0; f < rect[s].length; f++)
				if(rect[s][f] == null)
					rect[s][f] = rect[s][0] != null ? rect[s][0] : whole;
		}
		return new myImage(bmp, rect);
	}

	static Bitmap Placeholder()
	{
		Bitmap bmp = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
		bmp.eraseColor(0xffa0a0a0);
		return bmp;
	}

	/** Animation container <id>; a missing file gives one placeholder wrap of 30 ticks that ends. */
	public static AniContainer CreateAniContainer(int id)
	{
		AniContainer ani = new AniContainer();
		ArrayList<int[]> wraps = new ArrayList<>();
		for(String line : getFileStringsByLine("ani/" + id + ".txt"))
		{
			String[] v = line.trim().split("\\s+");
			if(v[0].equals("anchor"))
			{
				ani.anchorX = Integer.parseInt(v[1]);
				ani.anchorY = Integer.parseInt(v[2]);
			}
			else if(v[0].equals("wrap"))
			{
				int[] w = new int[AniContainer.W_MAX];
				for(int i = 0; i < w.length; i++)
					w[i] = Integer.parseInt(v[i + 1]);
				wraps.add(w);
			}
		}
		if(wraps.isEmpty())
			wraps.add(new int[] { -1, 0, 0, 30, 0 });
		ani.wrapList_mid2 = wraps.toArray(new int[0][]);
		ani.wrapImage = new myImage[wraps.size()];
		for(int i = 0; i < wraps.size(); i++)
		{
			int img = wraps.get(i)[AniContainer.W_IMAGE];
			for(int j = 0; j < i && ani.wrapImage[i] == null; j++)
				if(wraps.get(j)[AniContainer.W_IMAGE] == img)
					ani.wrapImage[i] = ani.wrapImage[j];
			if(ani.wrapImage[i] == null)
				ani.wrapImage[i] = CreateImage(img);
		}
		return ani;
	}

	/** The lines of a UTF-8 text asset (none when it is missing). */
	public static String[] getFileStringsByLine(String path)
	{
		ArrayList<String> lines = new ArrayList<>();
		try(BufferedReader br = new BufferedReader(new InputStreamReader(Open(path), StandardCharsets.UTF_8)))
		{
			for(String line; (line = br.readLine()) != null; )
				lines.add(lines.isEmpty() && line.startsWith("\uFEFF") ? line.substring(1) : line);
		}
		catch(IOException e) {}
		return lines.toArray(new String[0]);
	}

	static InputStream Open(String path) throws IOException
	{
		return Applet.mainApp.getAssets().open(path);
	}
}
