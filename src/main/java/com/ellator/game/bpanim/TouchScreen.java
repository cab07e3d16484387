package com.ellator.game.bpanim;

import com.ellator.game.bpanim.lib.ClbUtil;
import com.ellator.game.bpanim.lib.Graph;
import com.ellator.game.bpanim.lib.stVector2;

/**
 * Touch input in logical (lcd) coordinates.
 *
 * Screens register buttons each time their touch setting runs:
 *   mButton[button_count++].SetButton(id, x, y, w, h, anchorX, anchorY, param_1, param_2)
 * (anchors 0 left/top, 1 centre, 2 right/bottom). A press picks the FIRST registered button that
 * holds the point: its id becomes the key and its param_2 goes to paramStore.
 * Drag areas mTouchArea[0..touchArea_count) follow a press that starts inside them: curDrag (and
 * touchDragMove) is the drag offset, kept within minmax_width / minmax_height (x = min, y = max).
 *
 * Applet drives it with TouchPress / TouchDrag / TouchRelease (a button id from TouchPress or
 * TouchRelease is the key to deliver) and calls Update once a frame and DrawClrBtn when painting.
 */
public class TouchScreen
{
	public static final int BUTTON_MAX = 128;
	public static final int AREA_MAX = 4;
	/** press guard after an accepted button press, ms */
	public static final int KEY_DELAY = 100;
	/** most a press may move (px) and still click a button inside a drag area */
	public static final int CLICK_MOVE = 20;

	public static class TouchButton
	{
		public int id, x, y, w, h;
		public int param_1, param_2;

		public void SetButton(int id, int x, int y, int w, int h, int anchorX, int anchorY, int param_1, int param_2)
		{
			this.id = id;
			this.x = x - ((w * anchorX) >> 1);
			this.y = y - ((h * anchorY) >> 1);
			this.w = w;
			this.h = h;
			this.param_1 = param_1;
			this.param_2 = param_2;
		}

		public boolean Check(int px, int py)
		{
			return ClbUtil.CollisionRectPoint(x, y, w, h, px, py, 0, 0);
		}
	}

	public static class TouchArea
	{
		public int value, x, y, w, h;
		public stVector2 curDrag = new stVector2();
		public stVector2 touchDragMove = new stVector2();
		public stVector2 minmax_width = new stVector2();
		public stVector2 minmax_height = new stVector2();
		/** pointer and drag offset where the current drag started */
		stVector2 startPoint = new stVector2();
		stVector2 startDrag = new stVector2();

		public void init()
		{
			value = x = y = w = h = 0;
			curDrag.init();
			touchDragMove.init();
			minmax_width.init();
			minmax_height.init();
			startPoint.init();
			startDrag.init();
		}

		/** Sets the area's rectangle and the value reported in touchArea_value; the drag state is kept. */
		public void SetTouchDragArea(int value, int x, int y, int w, int h, int anchorX, int anchorY, int p1, int p2)
		{
			this.value = value;
			this.x = x - ((w * anchorX) >> 1);
			this.y = y - ((h * anchorY) >> 1);
			this.w = w;
			this.h = h;
		}

		/** Restarts the drag from the current pointer and offset; curDrag keeps its value. */
		public void initVector()
		{
			startPoint.x = pointerX;
			startPoint.y = pointerY;
			startDrag.copy(curDrag);
		}

		void Drag(int px, int py)
		{
			curDrag.x = Clamp(startDrag.x + px - startPoint.x, minmax_width);
			curDrag.y = Clamp(startDrag.y + py - startPoint.y, minmax_height);
			touchDragMove.copy(curDrag);
		}

		static int Clamp(int v, stVector2 mm)
		{
			return v < mm.x ? mm.x : (v > mm.y ? mm.y : v);
		}

		/**
		 * Draws the scroll position of curDrag inside the area: a bar at the right edge (bVert)
		 * and/or the bottom edge (bHorz), moved by (ox, oy); style 0 dark, 1 light.
		 */
		public void DrawScrollBar(int ox, int oy, int style, boolean bVert, boolean bHorz)
		{
			Graph.SetColor(style == 0 ? 0xa0000000 : 0xa0ffffff);
			int range = minmax_height.y - minmax_height.x;
			if(bVert && range > 0)
			{
				int len = Math.max(40, h * h / (h + range));
				int pos = (h - len) * (minmax_height.y - curDrag.y) / range;
				Graph.FillRect(ox + x + w - 8, oy + y + pos, 6, len, 0, 0);
			}
			range = minmax_width.y - minmax_width.x;
			if(bHorz && range > 0)
			{
				int len = Math.max(40, w * w / (w + range));
				int pos = (w - len) * (minmax_width.y - curDrag.x) / range;
				Graph.FillRect(ox + x + pos, oy + y + h - 8, len, 6, 0, 0);
			}
		}
	}

	public static TouchButton[] mButton = new TouchButton[BUTTON_MAX];
	public static TouchArea[] mTouchArea = new TouchArea[AREA_MAX];
	public static int button_count;
	public static int touchArea_count;
	/** value of the drag area the last press started in, -1 for none */
	public static int touchArea_value = -1;
	/** param_2 of the last pressed button */
	public static int paramStore;
	/** index in mButton of the last pressed button, -1 for none */
	public static int pressIndex = -1;
	public static int pointerX, pointerY;
	/** true while the pointer is down (a screen may drop it to end a drag early) */
	public static boolean bTouch;
	/** ms the pointer must be down before a drag moves a drag area (0 = at once) */
	public static int dragTime;
	/** ms since the last press */
	public static int touchTime;
	/** ms left before another button press is taken */
	public static int keyDelayTime;
	static int dragArea = -1;
	/** button held back to the release, its press point */
	static int pendIndex = -1, pressX, pressY;
	static boolean bClrBtn;
	static int clrX, clrY;

	static
	{
		for(int i = 0; i < BUTTON_MAX; i++)
			mButton[i] = new TouchButton();
		for(int i = 0; i < AREA_MAX; i++)
			mTouchArea[i] = new TouchArea();
	}

	/** Everything back to the start: no buttons, no areas, no touch. */
	public static void init()
	{
		initTouch(true);
		for(int i = 0; i < AREA_MAX; i++)
			mTouchArea[i].init();
		bTouch = false;
		paramStore = 0;
		pressIndex = -1;
		touchArea_value = -1;
		touchTime = keyDelayTime = 0;
	}

	public static void initTouch()
	{
		initTouch(true);
	}

	/** Clears the buttons; bAll also clears the drag areas and the shared close button. */
	public static void initTouch(boolean bAll)
	{
		button_count = 0;
		pendIndex = -1;
		if(bAll)
		{
			touchArea_count = 0;
			dragArea = -1;
			bClrBtn = false;
		}
	}

	/** Ends the drag in progress; a later drag starts from the areas' current offsets. */
	public static void initTouchMove()
	{
		dragArea = -1;
		pendIndex = -1;
	}

	/** Registers the shared close button (key 17) centred at (x, y); DrawClrBtn shows it. */
	public static void SetButton_Clr(int x, int y)
	{
		mButton[button_count++].SetButton(17, x, y, 100, 100, 1, 1, 0, 0);
		bClrBtn = true;
		clrX = x;
		clrY = y;
	}

	public static void DeleteClrBtn()
	{
		bClrBtn = false;
	}

	/** Draws the shared close button when one is set (Applet calls it after the canvases). */
	public static void DrawClrBtn()
	{
		if(bClrBtn)
			Applet.DrawImageScaleByMoveTick(Applet.imgBtnClr_2, clrX, clrY, 0, 0, 0, 1, 1, 0, null, 17, 0, 0, 0);
	}

	/** index in mButton of the first button holding (x, y), or -1 */
	public static int FindButton(int x, int y)
	{
		for(int i = 0; i < button_count; i++)
			if(mButton[i].Check(x, y))
				return i;
		return -1;
	}

	/**
	 * Pointer down at logical (x, y). Starts a drag in the first area holding the point and
	 * returns the id of the first button holding it (paramStore = its param_2, pressIndex = its
	 * index), or -1 when no button is hit or the key delay is still running. A button inside a
	 * drag area is held back to the release, so that a swipe starting on it does not press it.
	 */
	public static int TouchPress(int x, int y)
	{
		pointerX = pressX = x;
		pointerY = pressY = y;
		bTouch = true;
		touchTime = 0;
		dragArea = -1;
		touchArea_value = -1;
		for(int i = 0; i < touchArea_count; i++)
		{
			TouchArea a = mTouchArea[i];
			if(ClbUtil.CollisionRectPoint(a.x, a.y, a.w, a.h, x, y, 0, 0))
			{
				dragArea = i;
				touchArea_value = a.value;
				a.initVector();
				break;
			}
		}
		pressIndex = -1;
		pendIndex = (keyDelayTime > 0) ? -1 : FindButton(x, y);
		return (dragArea >= 0) ? -1 : PressButton();
	}

	static int PressButton()
	{
		pressIndex = pendIndex;
		pendIndex = -1;
		if(pressIndex < 0)
			return -1;
		keyDelayTime = KEY_DELAY;
		paramStore = mButton[pressIndex].param_2;
		return mButton[pressIndex].id;
	}

	/** Pointer moved to logical (x, y) while down: moves the drag area's offset. */
	public static void TouchDrag(int x, int y)
	{
		pointerX = x;
		pointerY = y;
		if(bTouch && dragArea >= 0 && touchTime >= dragTime)
			mTouchArea[dragArea].Drag(x, y);
	}

	/**
	 * Pointer up at logical (x, y). Returns the id of a button held back by TouchPress when the
	 * pointer stayed within CLICK_MOVE of the press (paramStore and pressIndex set as by a
	 * press), else -1.
	 */
	public static int TouchRelease(int x, int y)
	{
		TouchDrag(x, y);
		bTouch = false;
		dragArea = -1;
		if(cons.ABS(x - pressX) >= CLICK_MOVE || cons.ABS(y - pressY) >= CLICK_MOVE)
			pendIndex = -1;
		return PressButton();
	}

	/** Once a frame: advances the press timers by the frame time (ms). */
	public static void Update(int gapMs)
	{
		touchTime += gapMs;
		if(keyDelayTime > 0)
			keyDelayTime -= gapMs;
	}
}
