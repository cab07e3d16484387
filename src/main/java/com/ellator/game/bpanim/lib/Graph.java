package com.ellator.game.bpanim.lib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.ellator.game.bpanim.cons;

/**
 * Static drawing onto canvas, which paints frameBuffer (lcd_w x lcd_h logical pixels).
 * Anchors: 0 left/top, 1 centre, 2 right/bottom of the drawn size; (x, y) is the anchor point.
 * Images: frame and sub select the rectangle (myImage wraps missing ones); c and d are always 0 at the
 * callers and unused. flip: 0 none, 1 mirror left-right, 2 mirror up-down (both in place),
 * 3/4/5 turn 90/180/270 degrees clockwise around the anchor point. Rotation rot is in degrees clockwise
 * around the anchor point, scales are percent. A PixelOp (null = plain) sets alpha/tint/additive/dim.
 */
public class Graph
{
	public static final int ALPHA_MAX = 250;

	public static int lcd_w, lcd_h, lcd_cw, lcd_ch;
	public static Bitmap frameBuffer;
	public static Canvas canvas;
	/** picture kept by BeginBackImage/EndBackImage (Applet.MakeBackImage), drawn by CopyImageFrameBuffer */
	public static Bitmap backBuffer;
	static Canvas frameCanvas, backCanvas;

	/** current colour 0xAARRGGBB for rects, lines and strings */
	public static int color = 0xff000000;

	static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	static final Paint imgPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
	static final PorterDuffXfermode ADD = new PorterDuffXfermode(PorterDuff.Mode.ADD);
	static final Matrix mat = new Matrix();
	static final Rect src = new Rect();
	static final RectF dst = new RectF();
	static int clipSave = -1;

	public static void Init(int displayW, int displayH)
	{
		lcd_w = 720;
		lcd_h = 720 * displayH / displayW;
		lcd_cw = lcd_w / 2;
		lcd_ch = lcd_h / 2;
		frameBuffer = Bitmap.createBitmap(lcd_w, lcd_h, Bitmap.Config.ARGB_8888);
		canvas = frameCanvas = new Canvas(frameBuffer);
		clipSave = -1;
	}

	//---------------------------------------------------------------- back image

	/** Sends drawing into the back image (lcd_w x lcd_h, cleared) until EndBackImage. */
	public static void BeginBackImage()
	{
		ResetClip();
		if(backBuffer == null)
		{
			backBuffer = Bitmap.createBitmap(lcd_w, lcd_h, Bitmap.Config.ARGB_8888);
			backCanvas = new Canvas(backBuffer);
		}
		backBuffer.eraseColor(0xff000000);
		canvas = backCanvas;
	}

	public static void EndBackImage()
	{
		ResetClip();
		canvas = frameCanvas;
	}

	/** Draws the back image at (x, y) with anchors. */
	public static void CopyImageFrameBuffer(int x, int y, int anchorX, int anchorY, int flip)
	{
		if(backBuffer == null)
			return;
		src.set(0, 0, lcd_w, lcd_h);
		DrawBitmap(backBuffer, x, y, 100, 100, anchorX, anchorY, 0, flip, null);
	}

	//---------------------------------------------------------------- colour, clip

	public static void SetColor(long c)		{ color = (int)c; }
	public static void SetColor3(int r, int g, int b)	{ color = 0xff000000 | (r & 0xff) << 16 | (g & 0xff) << 8 | (b & 0xff); }

	public static void SetClip(int x, int y, int w, int h)
	{
		ResetClip();
		clipSave = canvas.save();
		canvas.clipRect(x, y, x + w, y + h);
	}

	public static void SetClip(int x, int y, int w, int h, int anchorX, int anchorY)
	{
		SetClip(x - w * anchorX / 2, y - h * anchorY / 2, w, h);
	}

	public static void ResetClip()
	{
		if(clipSave >= 0)
			canvas.restoreToCount(clipSave);
		clipSave = -1;
	}

	/** Top-left of a w x h box anchored at (x, y), into cons.wrapInt_x / wrapInt_y. */
	public static void MoveAnchor(int x, int y, int w, int h, int anchorX, int anchorY)
	{
		cons.wrapInt_x = x - w * anchorX / 2;
		cons.wrapInt_y = y - h * anchorY / 2;
	}

	//---------------------------------------------------------------- rects, lines, strings

	public static void FillRect(int x, int y, int w, int h, int anchorX, int anchorY)
	{
		paint.setXfermode(null);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(color);
		Rect(x, y, w, h, anchorX, anchorY);
	}

	/** Rect in op's colour: kind 2/4 added onto the screen, any other kind blended, at alpha op.value. */
	public static void FillRect_Ex(int x, int y, int w, int h, int anchorX, int anchorY, int c, PixelOp op)
	{
		if(op == null || op.kind == 0)
		{
			FillRect(x, y, w, h, anchorX, anchorY);
			return;
		}
		paint.setStyle(Paint.Style.FILL);
		paint.setColor((int)op.color);
		paint.setAlpha(Alpha(op.value));
		paint.setXfermode(op.kind == 2 || op.kind == 4 ? ADD : null);
		Rect(x, y, w, h, anchorX, anchorY);
		paint.setXfermode(null);
	}

	static void Rect(int x, int y, int w, int h, int anchorX, int anchorY)
	{
		MoveAnchor(x, y, w, h, anchorX, anchorY);
		canvas.drawRect(cons.wrapInt_x, cons.wrapInt_y, cons.wrapInt_x + w, cons.wrapInt_y + h, paint);
	}

	public static void DrawLine(int x1, int y1, int x2, int y2)
	{
		paint.setXfermode(null);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(1);
		paint.setColor(color);
		canvas.drawLine(x1, y1, x2, y2, paint);
	}

	/** One line of text in the current colour and font, anchored at (x, y). */
	public static void DRAWSTRING(int x, int y, int anchorX, int anchorY, String str)
	{
		ClbTextData.DrawString(str, x, y, anchorX, anchorY, 0, -1, 0);
	}

	//---------------------------------------------------------------- images

	public static void DrawImage(myImage img, int x, int y, int frame, int sub, int c, int anchorX, int anchorY, int flip, PixelOp op)
	{
		Draw(img, x, y, 0, 0, 0, 0, false, frame, sub, 100, 100, anchorX, anchorY, 0, flip, op);
	}

	public static void DrawImageScale(myImage img, int x, int y, int frame, int sub, int c, int scaleX, int scaleY, int anchorX, int anchorY, int flip, int d, PixelOp op)
	{
		Draw(img, x, y, 0, 0, 0, 0, false, frame, sub, scaleX, scaleY, anchorX, anchorY, 0, flip, op);
	}

	public static void DrawImageRotate(myImage img, int x, int y, int frame, int sub, int c, int anchorX, int anchorY, int rot, int flip, int d, PixelOp op)
	{
		Draw(img, x, y, 0, 0, 0, 0, false, frame, sub, 100, 100, anchorX, anchorY, rot, flip, op);
	}

	public static void DrawImageRotateZoom(myImage img, int x, int y, int frame, int sub, int c, int scaleX, int scaleY, int anchorX, int anchorY, int rot, int flip, int d, PixelOp op)
	{
		Draw(img, x, y, 0, 0, 0, 0, false, frame, sub, scaleX, scaleY, anchorX, anchorY, rot, flip, op);
	}

	/** The w x h piece at (px, py) inside the frame. */
	public static void DrawImagePart(myImage img, int x, int y, int w, int h, int px, int py, int frame, int sub, int c, int anchorX, int anchorY, int flip, PixelOp op)
	{
		Draw(img, x, y, w, h, px, py, true, frame, sub, 100, 100, anchorX, anchorY, 0, flip, op);
	}

	public static void DrawImageScalePart(myImage img, int x, int y, int w, int h, int px, int py, int frame, int sub, int c, int scaleX, int scaleY, int anchorX, int anchorY, int flip, int d, PixelOp op)
	{
		Draw(img, x, y, w, h, px, py, true, frame, sub, scaleX, scaleY, anchorX, anchorY, 0, flip, op);
	}

	public static void DrawImageRotatePart(myImage img, int x, int y, int w, int h, int px, int py, int frame, int sub, int c, int anchorX, int anchorY, int rot, int flip, int d, PixelOp op)
	{
		Draw(img, x, y, w, h, px, py, true, frame, sub, 100, 100, anchorX, anchorY, rot, flip, op);
	}

	public static void DrawImageRotateZoomPart(myImage img, int x, int y, int w, int h, int px, int py, int frame, int sub, int c, int scaleX, int scaleY, int anchorX, int anchorY, int rot, int flip, int d, PixelOp op)
	{
		Draw(img, x, y, w, h, px, py, true, frame, sub, scaleX, scaleY, anchorX, anchorY, rot, flip, op);
	}

	static void Draw(myImage img, int x, int y, int w, int h, int px, int py, boolean part, int frame, int sub, int scaleX, int scaleY, int anchorX, int anchorY, int rot, int flip, PixelOp op)
	{
		if(img == null || img.bitmap == null)
			return;
		Rect r = img.GetRect(frame, sub);
		if(part)
		{
			src.set(r.left + px, r.top + py, r.left + px + w, r.top + py + h);
			if(!src.intersect(r))
				return;
		}
		else
			src.set(r);
		DrawBitmap(img.bitmap, x, y, scaleX, scaleY, anchorX, anchorY, rot, flip, op);
	}

	/** Draws src of bmp, scaled, anchored at (x, y), flipped and turned around (x, y). */
	static void DrawBitmap(Bitmap bmp, int x, int y, int scaleX, int scaleY, int anchorX, int anchorY, int rot, int flip, PixelOp op)
	{
		float w = src.width() * scaleX / 100f;
		float h = src.height() * scaleY / 100f;
		if(w == 0 || h == 0)
			return;
		dst.set(0, 0, w, h);
		mat.reset();
		if(flip == 1)
			mat.postScale(-1, 1, w / 2, 0);
		else if(flip == 2)
			mat.postScale(1, -1, 0, h / 2);
		mat.postTranslate(-w * anchorX / 2, -h * anchorY / 2);
		if(flip >= 3 && flip <= 5)
			mat.postRotate(90 * (flip - 2));
		mat.postRotate(rot);
		mat.postTranslate(x, y);
		canvas.save();
		canvas.concat(mat);
		canvas.drawBitmap(bmp, src, dst, OpPaint(op));
		canvas.restore();
	}

	static int Alpha(int value)
	{
		int a = value * 255 / ALPHA_MAX;
		return a < 0 ? 0 : a > 255 ? 255 : a;
	}

	/** Paint for an image draw under op. */
	static Paint OpPaint(PixelOp op)
	{
		imgPaint.setAlpha(255);
		imgPaint.setColorFilter(null);
		imgPaint.setXfermode(null);
		if(op == null || op.kind == 0)
			return imgPaint;
		int col = (int)op.color;
		float t = Alpha(op.value) / 255f;
		float r = (col >> 16 & 0xff) * t, g = (col >> 8 & 0xff) * t, b = (col & 0xff) * t;
		switch(op.kind)
		{
		case 1:
			imgPaint.setAlpha(Alpha(op.value));
			break;
		case 2:
			imgPaint.setAlpha(Alpha(op.value));
			imgPaint.setXfermode(ADD);
			break;
		case 3:
			float k = 1 - t;
			imgPaint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[] {
					k, 0, 0, 0, r,   0, k, 0, 0, g,   0, 0, k, 0, b,   0, 0, 0, 1, 0 })));
			break;
		case 4:
			imgPaint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[] {
					1, 0, 0, 0, r,   0, 1, 0, 0, g,   0, 0, 1, 0, b,   0, 0, 0, 1, 0 })));
			break;
		case 6:
			imgPaint.setAlpha(Alpha(op.value));
			imgPaint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[] {
					0.15f, 0.3f, 0.05f, 0, 0,   0.15f, 0.3f, 0.05f, 0, 0,   0.15f, 0.3f, 0.05f, 0, 0,   0, 0, 0, 1, 0 })));
			break;
		}
		return imgPaint;
	}

	//---------------------------------------------------------------- numbers from digit images
	// Frames 0..9 of the image's sub are the digits, frame 12 the comma, frame 13 the minus, 14 the point.

	public static void DrawNum(myImage img, int x, int y, int sub, long value, int anchorX, int anchorY, int gap, boolean comma)
	{
		DrawNum_Ex(img, x, y, sub, value, anchorX, anchorY, 100, 100, gap, comma, 0, null);
	}

	/** Number scaled by scaleX/scaleY percent; gap is added between glyphs (negative packs them). */
	public static void DrawNum_Ex(myImage img, int x, int y, int sub, long value, int anchorX, int anchorY, int scaleX, int scaleY, int gap, boolean comma, int d, PixelOp op)
	{
		DrawNumString(img, x, y, sub, NumString(value, comma), anchorX, anchorY, scaleX, scaleY, gap, op);
	}

	/** The digits, commas, minus and point of s, as DrawNum_Ex draws a number. */
	public static void DrawNumString(myImage img, int x, int y, int sub, String s, int anchorX, int anchorY, int scaleX, int scaleY, int gap, PixelOp op)
	{
		if(img == null || img.bitmap == null)
			return;
		int w = NumWidth(img, sub, s, gap) * scaleX / 100;
		int h = img.GetRect(0, sub).height() * scaleY / 100;
		MoveAnchor(x, y, w, h, anchorX, anchorY);
		int dx = cons.wrapInt_x, dy = cons.wrapInt_y;
		for(int i = 0; i < s.length(); i++)
		{
			int f = Glyph(s.charAt(i));
			Draw(img, dx, dy, 0, 0, 0, 0, false, f, sub, scaleX, scaleY, 0, 0, 0, 0, op);
			dx += (img.GetRect(f, sub).width() + gap) * scaleX / 100;
		}
	}

	public static int GetNumberWidth(myImage img, long value, int gap, boolean comma)
	{
		return NumWidth(img, 0, NumString(value, comma), gap);
	}

	static int NumWidth(myImage img, int sub, String s, int gap)
	{
		int w = 0;
		for(int i = 0; i < s.length(); i++)
			w += img.GetRect(Glyph(s.charAt(i)), sub).width() + (i > 0 ? gap : 0);
		return w;
	}

	static String NumString(long value, boolean comma)
	{
		String s = Long.toString(Math.abs(value));
		if(comma)
			for(int i = s.length() - 3; i > 0; i -= 3)
				s = s.substring(0, i) + ',' + s.substring(i);
		return value < 0 ? '-' + s : s;
	}

	static int Glyph(char ch)
	{
		return ch == ',' ? 12 : ch == '-' ? 13 : ch == '.' ? 14 : ch - '0';
	}
}
