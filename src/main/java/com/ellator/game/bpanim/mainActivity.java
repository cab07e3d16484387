package com.ellator.game.bpanim;

import java.util.UUID;

import com.ellator.game.bpanim.lib.ClbThreadSystem;
import com.ellator.game.bpanim.lib.Graph;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

/**
 * The launcher activity. Full screen comes from its theme in the manifest, portrait from its
 * screenOrientation. It builds the Applet for the display, shows Graph.frameBuffer scaled to the
 * view, and runs one frame every ClbThreadSystem.FRAME_INTERVAL ms on the main looper while it is
 * resumed (Applet.Update takes the frame time, Applet.Resume forgets the pause).
 */
public class mainActivity extends Activity
{
	/** push registration id (push messaging is a stand-in, see stubs/push) */
	public static String gcmId = "";
	public String verName = "";

	Applet applet;
	View view;
	int displayW, displayH;
	final Handler handler = new Handler(Looper.getMainLooper());

	final Runnable frame = new Runnable()
	{
		public void run()
		{
			handler.postDelayed(this, ClbThreadSystem.FRAME_INTERVAL);
			applet.Update();
			applet.Paint();
			view.invalidate();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		try{
			verName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		}catch( PackageManager.NameNotFoundException e){
		}
		gcmId = push.PushService.register(this);
		billing.BillingStore.connect(com.ellator.game.bpanim.game.GameNetConnect.GetAllInappName());

		DisplayMetrics dm = getResources().getDisplayMetrics();
		displayW = dm.widthPixels;
		displayH = dm.heightPixels;
		Applet.mainApp = this;
		applet = new Applet(displayW, displayH);

		view = new View(this)
		{
			final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
			final Rect dst = new Rect();

			@Override
			protected void onDraw(Canvas canvas)
			{
				dst.set(0, 0, getWidth(), getHeight());
				canvas.drawBitmap(Graph.frameBuffer, null, dst, paint);
			}

			@Override
			public boolean onTouchEvent(MotionEvent e)
			{
				// view px -> display px, which Applet scales to logical coordinates
				int x = (int)(e.getX() * displayW / getWidth());
				int y = (int)(e.getY() * displayH / getHeight());
				switch( e.getActionMasked())
				{
				case MotionEvent.ACTION_DOWN:	Applet.pointerPressed(x, y);	break;
				case MotionEvent.ACTION_MOVE:	Applet.pointerDragged(x, y);	break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:	Applet.pointerReleased(x, y);	break;
				}
				return true;
			}
		};
		setContentView(view);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		applet.Resume();
		handler.post(frame);
	}

	@Override
	protected void onPause()
	{
		handler.removeCallbacks(frame);
		applet.Pause();
		super.onPause();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if( keyCode != KeyEvent.KEYCODE_BACK)
			return super.onKeyDown(keyCode, event);
		Applet.KeyForceApply(17);
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		// Back is the game's key 17 (onKeyDown); its release does not close the activity.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyUp(keyCode, event);
	}

	/** An id made on the first call and kept in the app's preferences. */
	public String GetUniquePhoneId()
	{
		SharedPreferences pref = getSharedPreferences("device", MODE_PRIVATE);
		if( !pref.contains("id"))
			pref.edit().putString("id", UUID.randomUUID().toString()).apply();
		return pref.getString("id", "");
	}

	public String GetLocationLanguage()
	{
		return getResources().getConfiguration().getLocales().get(0).getLanguage();
	}

	public void DrawToast(final String text)
	{
		runOnUiThread(() -> Toast.makeText(this, text, Toast.LENGTH_SHORT).show());
	}

	public void showMessage(String text)
	{
		DrawToast(text);
	}

	/** Hands a mail to the system's mail app. */
	public void SendMail()
	{
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
		intent.putExtra(Intent.EXTRA_SUBJECT, getApplicationInfo().loadLabel(getPackageManager()) + " " + verName);
		startActivity(intent);
	}

	/** The mail and market links: on a device with no app to open one, the game carries on. */
	@Override
	public void startActivity(Intent intent)
	{
		try {
			super.startActivity(intent);
		} catch (ActivityNotFoundException e) {
		}
	}

	/** Sign-in belongs to the platform's game services, which are not rebuilt: a stand-in signs the player in. */
	public void GoogleLogin()
	{
		gameservices.GamesSignIn.signIn(this);
	}

	/**
	 * The store's purchase dialog (stubs/billing, which answers unpaid): a paid purchase is granted
	 * through GameNetConnect.BuyApplyByProductid, a failed one says so.
	 */
	public void IAP_popPurchaseDlg(String productId, String payId, int sub, int param)
	{
		if( billing.BillingStore.purchase(productId))
			Applet.gameNet.netConnect.BuyApplyByProductid(productId);
		else
			Applet.gameNet.SetMessage(com.ellator.game.bpanim.game.LanguageGlobal.STR_NET_PURCHASE_FAIL, 0);
	}
}
