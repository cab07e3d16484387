package com.ellator.game.bpanim.lib;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * An image pack: one sheet bitmap and the rectangle of each frame of each sub-image
 * (rect[sub][frame]). A sub or frame the table lacks wraps around (sub % subCount, frame % frameCount),
 * so a draw always shows something. Built by ClbLoader.CreateImage.
 */
public class myImage
{
	public Bitmap bitmap;
	public Rect[][] rect;

	public myImage(Bitmap bitmap, Rect[][] rect)
	{
		this.bitmap = bitmap;
		this.rect = rect;
	}

	/** Sheet rectangle of frame of sub, wrapped around into the table. */
	public Rect GetRect(int frame, int sub)
	{
		Rect[] frames = rect[Math.floorMod(sub, rect.length)];
		return frames[Math.floorMod(frame, frames.length)];
	}

	/** Width of frame 0 of sub-image sub. */
	public static int getWidth_Image(myImage img, int sub)
	{
		return img.GetRect(0, sub).width();
	}

	/** Height of frame 0 of sub-image sub. */
	public static int getHeight_Image(myImage img, int sub)
	{
		return img.GetRect(0, sub).height();
	}

	/** Drops the sheet; a freed image draws nothing. */
	public void Free()
	{
		bitmap = null;
	}
}
