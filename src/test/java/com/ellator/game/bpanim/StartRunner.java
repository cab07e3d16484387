package com.ellator.game.bpanim;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.ellator.game.bpanim.game.GameMain;
import com.ellator.game.bpanim.lib.ClbThreadSystem;
import com.ellator.game.bpanim.lib.Graph;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * The start command: runs mainActivity on a 1080x1920 display and plays a script (the file named
 * by -Dscript, default scripts/menu.txt), one command a line:
 *   wait N | tap X Y | drag X1 Y1 X2 Y2 | key K | shot FILE.png | screen | restart | coins N | server stop
 *   | story N | money N | gold N | newday | steplevel N | animals N | coupon CODE
 * The game server's stand-in (stubs/gameserver) runs on a loopback port, with the gifts of -Dgifts;
 * the coupon dialog's stand-in knows the codes of -Dcoupons.
 * Coordinates are logical (0..719 x 0..Graph.lcd_h-1). Prints "screen OLD -> NEW" on each change.
 * The tests drive the app through its helpers: Start, Restart, Run, ToMenu, Frames, Tap, TapButton,
 * Drag, Key, Until, ToPicks.
 * Not matched by surefire's default includes: run it with -Dtest=StartRunner.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = StartRunner.DISPLAY)
public class StartRunner
{
	static final String DISPLAY = "w360dp-h640dp-xxhdpi";		// 1080 x 1920 px

	static ActivityController<mainActivity> ctl;
	static mainActivity act;
	static int screen;

	@Test
	public void run() throws Exception
	{
		gameserver.GameServer.Start(System.getProperty("gifts"));
		Start();
		Run(Files.readAllLines(Paths.get(System.getProperty("script", "scripts/menu.txt"))));
	}

	/** Plays the script's lines on the running app. */
	static void Run(List<String> script) throws Exception
	{
		for( String line : script){
			String[] a = line.trim().split("\\s+");
			int[] n = new int[a.length];
			for( int i = 1; i < a.length; i++)
				if( a[i].matches("-?\\d+"))
					n[i] = Integer.parseInt(a[i]);
			switch( a[0])
			{
			case "wait":	Frames(n[1]);	break;
			case "tap":		Tap(n[1], n[2], 0);	break;
			case "drag":	Drag(n[1], n[2], n[3], n[4], 0);	break;
			case "key":		Key(n[1], 0);	break;
			case "shot":
				try( FileOutputStream out = new FileOutputStream(a[1])){
					Graph.frameBuffer.compress(Bitmap.CompressFormat.PNG, 100, out);
				}
				System.out.println("shot " + a[1]);
				break;
			case "screen":	System.out.println("screen " + Applet.getActiveCanvasId());	break;
			case "restart":	Restart();	break;
			case "server":	gameserver.GameServer.Stop();	System.out.println("server stopped");	break;
			case "coins":	com.ellator.game.bpanim.data.CharacterManager.defaultHeroData.SetCoinCnt(n[1]);	break;	// the hero's slot coins
			case "story":	Applet.AddCDataIndex2(0, (short)(n[1] - Applet.GetCDataIndex2(0)));	break;	// the story day reached
			case "money":	com.ellator.game.bpanim.data.CharacterManager.defaultHeroData.SetMoney(n[1]);	break;	// the hero's money
			case "gold":	com.ellator.game.bpanim.data.CharacterManager.defaultHeroData.SetGoldCnt(n[1]);	break;	// the hero's gold
			case "coupon":	Coupon(a[1]);	break;
			case "newday":	Applet.dayQuest.month = 0;	Applet.SaveFile(12, 0, 0);	break;	// the saved date is not today's
			case "steplevel":	Applet.stepQuest.SetStepLevel(n[1]);	break;	// the step quest level reached
			case "animals":	com.ellator.game.bpanim.data.CharacterManager.defaultHeroData.SetAnimalCnt(n[1]);	break;	// the animals collected
			}
		}
	}

	/** From the start (logo) to the main menu (4): scripts/menu.txt's lines on the running app. */
	static void ToMenu() throws Exception
	{
		Run(Files.readAllLines(Paths.get("scripts/menu.txt")));
	}

	static void Start()
	{
		screen = 0;
		ctl = Robolectric.buildActivity(mainActivity.class).setup();
		act = ctl.get();
		Poll();
	}

	/** Leaves the app (pause, stop, destroy) and starts a new activity on the same storage. */
	static void Restart()
	{
		ctl.pause().stop().destroy();
		System.out.println("restart");
		Start();
	}

	/** Types the code into the open coupon dialog and presses its OK; prints the answer shown. */
	static void Coupon(String code)
	{
		AlertDialog dlg = (AlertDialog)ShadowAlertDialog.getLatestAlertDialog();
		((EditText)dlg.findViewById(android.R.id.edit)).setText(code);
		dlg.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("coupon " + code + ": " + ShadowToast.getTextOfLatestToast());
	}

	/** Steps the main looper's clock by n frame intervals; the activity's loop runs once in each. */
	static void Frames(int n)
	{
		for( int i = 0; i < n; i++){
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ClbThreadSystem.FRAME_INTERVAL));
			Poll();
		}
	}

	static void Poll()
	{
		int id = Applet.getActiveCanvasId();
		if( id != screen)
			System.out.println("screen " + screen + " -> " + id);
		screen = id;
	}

	/** A touch at logical x, y, given to the activity's view in its own pixels. */
	static void Touch(int action, int x, int y)
	{
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action,
				x * act.view.getWidth() / (float)Graph.lcd_w, y * act.view.getHeight() / (float)Graph.lcd_h, 0);
		act.view.dispatchTouchEvent(e);
		e.recycle();
	}

	/** A tap at logical x, y (down, a frame, up), then n frames. */
	static void Tap(int x, int y, int n)
	{
		Touch(MotionEvent.ACTION_DOWN, x, y);
		Frames(1);
		Touch(MotionEvent.ACTION_UP, x, y);
		Frames(n);
	}

	/** The index of the first registered button (id, param), or -1. */
	static int FindButton(int id, int param)
	{
		for( int i = 0; i < TouchScreen.button_count; i++)
			if( TouchScreen.mButton[i].id == id && TouchScreen.mButton[i].param_2 == param)
				return i;
		return -1;
	}

	/** Taps the centre of the registered button (id, param), then n frames. */
	static void TapButton(int id, int param, int n)
	{
		int i = FindButton(id, param);
		assertTrue("button " + id + "/" + param, i >= 0);
		TouchScreen.TouchButton b = TouchScreen.mButton[i];
		Tap(b.x + b.w / 2, b.y + b.h / 2, n);
	}

	/** A swipe from x1, y1 to x2, y2 in 8 moves a frame apart, then n frames. */
	static void Drag(int x1, int y1, int x2, int y2, int n)
	{
		Touch(MotionEvent.ACTION_DOWN, x1, y1);
		for( int i = 1; i <= 8; i++){
			Frames(1);
			Touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 8, y1 + (y2 - y1) * i / 8);
		}
		Frames(1);
		Touch(MotionEvent.ACTION_UP, x2, y2);
		Frames(n);
	}

	/** Game key k for a frame (17 through the activity's Back key, down and up), then n frames. */
	static void Key(int k, int n)
	{
		if( k == 17){
			act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			Frames(1);
			act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		}else{
			Applet.KeyForceApply(k);
			Frames(1);
		}
		Frames(n);
	}

	/** Steps frames until c holds, at most n, sleeping ms after each (real time for the network
	 *  thread); fails naming what. */
	static void Until(String what, int n, int ms, BooleanSupplier c)
	{
		for( int i = 0; i < n && !c.getAsBoolean(); i++){
			Frames(1);
			if( ms > 0)
				try { Thread.sleep(ms); } catch( InterruptedException e) { throw new RuntimeException(e); }
		}
		assertTrue(what + ": waited " + n + " frames, screen " + Applet.getActiveCanvasId(), c.getAsBoolean());
	}

	/** Main menu -> day 1 (the current day) -> prepare's start -> first-select card 14, running
	 *  atSelect on the first select (before the ante). Ends at the first picks (Game_Gostop state 5). */
	static void ToPicks(Runnable atSelect)
	{
		Tap(270, 487, 5);									// 5 frames: past TouchScreen.KEY_DELAY
		Until("prepare", 60, 0, () -> Applet.getActiveCanvasId() == 13);
		Frames(30);
		Tap(Graph.lcd_cw, Graph.lcd_ch - 500 + 960, 5);
		Until("first select", 200, 0, () -> Applet.getActiveCanvasId() == 50 && GameMain.gameState == 1 && GameMain.runState == 0
				&& GameMain.gameGostop.runState_tick > 5);
		atSelect.run();
		Tap(Graph.lcd_cw - 120, Graph.lcd_ch + 70, 5);
		Until("picks", 600, 0, () -> GameMain.gameGostop.gameState == 5);
	}
}
