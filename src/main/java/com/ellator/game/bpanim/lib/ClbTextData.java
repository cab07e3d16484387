package com.ellator.game.bpanim.lib;

import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Text drawing onto Graph.canvas with the system font.
 *
 * Fonts 0..5 are sizes (3 is the default).
 * A colour argument of -1 means Graph's current colour. Inside a string "$w", "$y", "$s", "$r",
 * "$g", "$b" and "$k" switch to white, yellow, sky, red, green, blue and black.
 * Between BeginOutlineText and EndOutlineText every string gets an outline.
 * Word-wrapped text goes into one of WRAP_MAX buffers: SetTextIndex(n) selects the buffer that
 * GetParsingTextTotalLine and DrawCurPageText use; index 0 is the one the game expects by default.
 */
public class ClbTextData
{
	public static final int[] FONT_SIZE = { 16, 18, 20, 24, 26, 32 };
	public static final int WRAP_MAX = 3;
	static final String COLOR_CODE = "wysrgbk";
	static final int[] COLOR_VALUE = { 0xffffffff, 0xffffff00, 0xff8ce6ff, 0xffff4040, 0xff40ff40, 0xff4080ff, 0xff000000 };

	static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	static int curFont = 3;

	static boolean bOutline;
	static int outlineText, outlineColor, outlineWidth;

	static int textIndex;
	static String[][] wrapLine = new String[WRAP_MAX][0];
	static int[] pageLine = new int[WRAP_MAX];

	static
	{
		paint.setTypeface(Typeface.DEFAULT);
		paint.setTextSize(FONT_SIZE[curFont]);
	}

	/** font numbers past the last size (the menu's 6 and 7) take the last size */
	public static void SetFont(int font)
	{
		curFont = Math.min(font, FONT_SIZE.length - 1);
		paint.setTextSize(FONT_SIZE[curFont]);
	}

	/** line height of the current font */
	public static int GetFontHeight()
	{
		Paint.FontMetrics fm = paint.getFontMetrics();
		return (int)Math.ceil(fm.descent - fm.ascent);
	}

	/** width of str in the current font, colour codes not counted */
	public static int GetStringWidth(String str)
	{
		return (int)Math.ceil(paint.measureText(StripCode(str)));
	}

	static boolean IsCode(String s, int i)
	{
		return s.charAt(i) == '$' && i + 1 < s.length() && COLOR_CODE.indexOf(s.charAt(i + 1)) >= 0;
	}

	static String StripCode(String s)
	{
		StringBuilder sb = new StringBuilder();
		for(int i = 0; i < s.length(); i++)
		{
			if(IsCode(s, i))
				i++;
			else
				sb.append(s.charAt(i));
		}
		return sb.toString();
	}

	//---------------------------------------------------------------- outline

	/** textColor 0 = the string's own colour; width in pixels */
	public static void BeginOutlineText(long textColor, long color, int width)
	{
		bOutline = true;
		outlineText = (int)textColor;
		outlineColor = (int)color;
		outlineWidth = width;
	}

	public static void EndOutlineText()
	{
		bOutline = false;
	}

	//---------------------------------------------------------------- single lines

	/**
	 * One line anchored at (x, y) (anchors 0 left/top, 1 centre, 2 right/bottom); style is unused
	 * (always 0), color -1 = Graph's colour; shadow is unused (Applet.DrawShadowString draws shadows).
	 */
	public static void DrawString(String str, int x, int y, int anchorX, int anchorY, int style, int color, int shadow)
	{
		if(Graph.canvas == null || str == null)
			return;
		int c = (color == -1) ? Graph.color : color;
		Paint.FontMetrics fm = paint.getFontMetrics();
		float left = x - GetStringWidth(str) * anchorX / 2f;
		float base = y - (fm.descent - fm.ascent) * anchorY / 2f - fm.ascent;
		if(bOutline)
		{
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeJoin(Paint.Join.ROUND);
			paint.setStrokeWidth(outlineWidth * 2);
			DrawRuns(str, left, base, outlineColor, true);
			paint.setStyle(Paint.Style.FILL);
			if(outlineText != 0)
				c = outlineText;
		}
		DrawRuns(str, left, base, c, false);
	}

	/** Draws str from (left, base), switching colour at codes unless bFixed. */
	static void DrawRuns(String str, float left, float base, int color, boolean bFixed)
	{
		int start = 0;
		for(int i = 0; i <= str.length(); i++)
		{
			if(i < str.length() && !IsCode(str, i))
				continue;
			if(i > start)
			{
				String run = str.substring(start, i);
				paint.setColor(color);
				Graph.canvas.drawText(run, left, base, paint);
				left += paint.measureText(run);
			}
			if(i < str.length())
			{
				if(!bFixed)
					color = COLOR_VALUE[COLOR_CODE.indexOf(str.charAt(i + 1))];
				start = i + 2;
				i++;
			}
		}
	}

	/** str in Graph's colour, centred in the w x h box at (x, y). */
	public static void DrawString_Simple(String str, int x, int y, int w, int h)
	{
		DrawString(str, x + w / 2, y + h / 2, 1, 1, 0, -1, 0);
	}

	//---------------------------------------------------------------- wrapping

	/** Splits str into lines no wider than w (at spaces where possible, codes carried over). */
	static String[] Wrap(String str, int w)
	{
		java.util.ArrayList<String> lines = new java.util.ArrayList<>();
		String code = "";
		for(String para : str.replace("\\n", "\n").split("\n", -1))
		{
			String line = code;
			int i = 0;
			while(i < para.length())
			{
				int end = para.indexOf(' ', i + 1);
				if(end < 0)
					end = para.length();
				String word = para.substring(i, end);
				if(GetStringWidth(line + word) <= w)
				{
					line += word;
					i = end;
				}
				else if(StripCode(line).trim().isEmpty())
				{
					// a word longer than the width: break it by characters
					int k = i + 1;
					while(k < end && GetStringWidth(line + para.substring(i, k + 1)) <= w)
						k++;
					lines.add(line + para.substring(i, k));
					code = LastCode(line + para.substring(i, k), code);
					line = code;
					i = k;
				}
				else
				{
					lines.add(line);
					code = LastCode(line, code);
					line = code;
					while(i < para.length() && para.charAt(i) == ' ')
						i++;
				}
			}
			lines.add(line);
			code = LastCode(line, code);
		}
		return lines.toArray(new String[0]);
	}

	static String LastCode(String s, String code)
	{
		for(int i = 0; i < s.length(); i++)
			if(IsCode(s, i))
				code = s.substring(i, ++i + 1);
		return code;
	}

	public static void SetTextIndex(int index)
	{
		textIndex = index;
	}

	/**
	 * Word-wraps str to width w into buffer index, in pages of h / gap lines (gap -1 = font
	 * height), and shows its first page. Returns the number of lines.
	 */
	public static int WordWrapingPage(String str, int w, int h, int gap, int index)
	{
		wrapLine[index] = Wrap(str == null ? "" : str, w);
		pageLine[index] = Math.max(1, h / (gap < 0 ? GetFontHeight() : gap));
		return wrapLine[index].length;
	}

	/** line count of the selected buffer */
	public static int GetParsingTextTotalLine()
	{
		return wrapLine[textIndex].length;
	}

	/** Draws the current page of the selected buffer, line i anchored at (x, y + i * gap). */
	public static void DrawCurPageText(int x, int y, int anchorX, int anchorY, int gap, int color)
	{
		String[] lines = wrapLine[textIndex];
		if(gap < 0)
			gap = GetFontHeight();
		for(int i = 0; i < lines.length && i < pageLine[textIndex]; i++)
			DrawString(lines[i], x, y + i * gap, anchorX, anchorY, 0, color, 0);
	}

	/**
	 * Wraps str to width w and draws at most maxLine lines from (x, y) down, anchored
	 * horizontally by anchorX and at the top; gap -1 = font height; shadow is unused.
	 */
	public static void DrawMultiLineString(String str, int x, int y, int w, int maxLine, int anchorX, int color, int gap, int shadow)
	{
		String[] lines = Wrap(str, w);
		if(gap < 0)
			gap = GetFontHeight();
		int ox = x + w * anchorX / 2;
		for(int i = 0; i < lines.length && i < maxLine; i++)
			DrawString(lines[i], ox, y + i * gap, anchorX, 0, 0, color, shadow);
	}

	/**
	 * Wraps str to the w x h box anchored at (x, y) and draws the lines that fit, each anchored
	 * by anchorX, the block by anchorY; gap -1 = font height. Uses font (then restores the
	 * current one) and an outline of outline pixels in black when outline > 0.
	 */
	public static void DrawDirectWraping(String str, int x, int y, int w, int h, int gap, int anchorX, int anchorY, long color, int font, int outline)
	{
		int oldFont = curFont;
		SetFont(font);
		boolean oldOutline = bOutline;
		int ot = outlineText, oc = outlineColor, ow = outlineWidth;
		if(outline > 0)
			BeginOutlineText(0, 0xff000000, outline);
		if(gap < 0)
			gap = GetFontHeight();
		String[] lines = Wrap(str, w);
		int cnt = Math.min(lines.length, Math.max(1, h / gap));
		int top = y - cnt * gap * anchorY / 2;
		for(int i = 0; i < cnt; i++)
			DrawString(lines[i], x, top + i * gap, anchorX, 0, 0, (int)color, 0);
		bOutline = oldOutline;
		outlineText = ot;
		outlineColor = oc;
		outlineWidth = ow;
		SetFont(oldFont);
	}
}
