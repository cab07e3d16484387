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
import org.robolectric.annotation.Config;

import com.ellator.game.bpanim.lib.ClbThreadSystem;
import com.ellator.game.bpanim.lib.Graph;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * The start command: runs mainActivity on a 1080x1920 display and plays a script (the file named
 * by -Dscript, default scripts/menu.txt), one command a line:
 *   wait N | tap X Y | drag X1 Y1 X2 Y2 | key K | shot FILE.png | screen
 * Coordinates are logical (0..719 x 0..Graph.lcd_h-1). Prints "screen OLD -> NEW" on each change.
 * Not matched by surefire's default includes: run it with -Dtest=StartRunner.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = StartRunner.DISPLAY)
public class StartRunner
{
	static final String DISPLAY = "w360dp-h640dp-xxhdpi";		// 1080 x 1920 px

	static mainActivity act;
	static int screen;

	@Test
	public void run() throws Exception
	{
		Play(Files.readAllLines(Paths.get(System.getProperty("script", "scripts/menu.txt"))));
	}

	static void Play(List<String> script) throws Exception
	{
		screen = 0;
		act = Robolectric.buildActivity(mainActivity.class).setup().get();
		Poll();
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
			}
		}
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
