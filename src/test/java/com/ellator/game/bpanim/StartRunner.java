package com.ellator.game.bpanim;

import static org.robolectric.Shadows.shadowOf;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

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
		Play(Files.readAllLines(Paths.get(System.getProperty("script", "scripts/menu.txt"))));
	}

	static void Play(List<String> script) throws Exception
	{
		Start();
		for( String line : script){
			String[] a = line.trim().split("\\s+");
			int[] n = new int[a.length];
			for( int i = 1; i < a.length; i++)
				if( a[i].matches("-?\\d+"))
					n[i] = Integer.parseInt(a[i]);
			switch( a[0])
			{
			case "wait":	Frames(n[1]);	break;
			case "tap":		Touch(MotionEvent.ACTION_DOWN, n[1], n[2]);	Frames(1);	Touch(MotionEvent.ACTION_UP, n[1], n[2]);	break;
			case "drag":
				Touch(MotionEvent.ACTION_DOWN, n[1], n[2]);
				for( int i = 1; i <= 8; i++){
					Frames(1);
					Touch(MotionEvent.ACTION_MOVE, n[1] + (n[3] - n[1]) * i / 8, n[2] + (n[4] - n[2]) * i / 8);
				}
				Frames(1);
				Touch(MotionEvent.ACTION_UP, n[3], n[4]);
				break;
			case "key":
				if( n[1] == 17){		// back: through the activity's key path
					act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
					Frames(1);
					act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
				}else{
					Applet.keyPressed(n[1]);
					Frames(1);
					Applet.keyReleased(n[1]);
				}
				break;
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
}
