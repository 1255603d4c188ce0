package com.sa.horseslivewallpaper;

import android.app.Service;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.IBinder;

import com.sa.horseslivewallpapers.R;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Started service that swaps the system wallpaper on a timer.
 */
public class Wallpaper extends Service {
	int next = 1;
	WallpaperManager wpm;
	Drawable drawable;
	Timer mytimer;
	/**
	 * The first change runs at once, then repeats every 1000 ms.
	 */
	int initialStart = 0;
	int interval = 1000;

	@Override
	public void onCreate() {

		super.onCreate();
		mytimer = new Timer();
		wpm = WallpaperManager.getInstance(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// Cycles the system wallpaper through w1, w2 and w3; a repeated start replaces the running task
		mytimer.cancel();
		mytimer = new Timer();
		mytimer.schedule(new TimerTask() {
			@Override
			public void run() {

				// next names the image to set: 1 is w1, 2 is w2, anything else is w3, after
				// which it wraps to 1.
				if (next == 1) {
					drawable = getResources().getDrawable(R.drawable.w1);
					next = 2;
				} else if (next == 2) {
					drawable = getResources().getDrawable(R.drawable.w2);

					next = 3;
				} else {
					drawable = getResources().getDrawable(R.drawable.w3);
					next = 1;
				}

				// The cast requires w1 to w3 to be bitmap drawables.
				Bitmap wallpaper = ((BitmapDrawable) drawable).getBitmap();

				try {
					wpm.setBitmap(wallpaper);
				} catch (IOException e) {

					e.printStackTrace();
				}

			}
		}, initialStart, interval);

		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		mytimer.cancel();
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

}
