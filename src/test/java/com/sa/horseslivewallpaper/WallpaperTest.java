/*
 * Robolectric test of the Wallpaper service, which sets the system wallpaper from three images in
 * turn on a timer. It polls the shadowed WallpaperManager and records each change of the top left
 * pixel. It then checks the order, the pace, and that changes stop after destroy.
 */
package com.sa.horseslivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
	private Bitmap wallpaper() {
		// Gives the bitmap last set for the system wallpaper, or null before the service has set
		// one.
		return shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication())).getBitmap(WallpaperManager.FLAG_SYSTEM);
	}

	@Test
	public void cyclesWallpapersEverySecondUntilDestroyed() throws Exception {
		// Expected top left pixels of the three wallpapers, in the order the service sets them.
		int w1 = Color.rgb(0x8B, 0x45, 0x13), w2 = Color.rgb(0x2E, 0x7D, 0x32), w3 = Color.rgb(0x15, 0x65, 0xC0);
		long start = System.currentTimeMillis();
		ServiceController<Wallpaper> service = Robolectric.buildService(Wallpaper.class).create().startCommand(0, 1);
		List<Integer> seen = new ArrayList<Integer>();
		// Polls every 20 ms for at most 6 s and keeps a colour only when it differs from the last
		// one kept, so four entries mean three changes: w1, w2, w3 and back to w1.
		while (seen.size() < 4 && System.currentTimeMillis() - start < 6000) {
			Bitmap shown = wallpaper();
			if (shown != null && (seen.isEmpty() || seen.get(seen.size() - 1) != shown.getPixel(0, 0))) {
				seen.add(shown.getPixel(0, 0));
			}
			Thread.sleep(20);
		}
		long elapsed = System.currentTimeMillis() - start;
		assertEquals(Arrays.asList(w1, w2, w3, w1), seen);
		// Three changes at one per second take about 3000 ms; the 2900 bound leaves room for timer
		// jitter.
		assertTrue(elapsed > 2900);

		service.destroy();
		Bitmap last = wallpaper();
		// 1.5 s spans more than one tick, so an unchanged bitmap shows that destroy stopped the
		// timer.
		Thread.sleep(1500);
		assertSame(last, wallpaper());
	}
}
