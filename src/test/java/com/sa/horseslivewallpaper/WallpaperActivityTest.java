/*
 * Robolectric tests of the start screen WallpaperActivity and its interstitial ad. The ad's loads
 * and shows are seen through the lines that the ad class logs under the InterstitialAd tag. The
 * tests check that the launcher intent resolves to this screen and that its two buttons open the
 * live wallpaper chooser and the settings screen. They also check that ManagerAdmod keeps one
 * shared ad with its unit id, which is shown once settings is set up and then loaded again.
 */
package com.sa.horseslivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;

import com.sa.horseslivewallpapers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WallpaperActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private WallpaperActivity start() {
		return Robolectric.buildActivity(WallpaperActivity.class).setup().get();
	}

	private List<ShadowLog.LogItem> adLog() {
		// Returns the ad's log lines in the order they were written, so index 0 is the earliest
		// load.
		return ShadowLog.getLogsForTag("InterstitialAd");
	}

	@Test
	public void launcherOpensStartScreenWithButtonsAndLoadsTheAd() throws Exception {
		// Resolves the launcher from the manifest instead of naming the class, so the test fails
		// if the launcher entry points elsewhere.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

		assertSame(WallpaperActivity.class, activity.getClass());
		assertTrue(activity.findViewById(R.id.btnWallpaper).isShown());
		assertTrue(activity.findViewById(R.id.btnSetting).isShown());
		assertEquals(app.getString(R.string.KEY_ADMOD_INTERSITIAL), ManagerAdmod.getInstance(app).interstitialAd.getAdUnitId());
		assertTrue(ManagerAdmod.getInstance(app).interstitialAd.isLoaded());
		// The first ad line must be a load, made while the screen was being set up.
		assertTrue(adLog().get(0).msg.startsWith("load"));
	}

	@Test
	public void wallpaperButtonOpensLiveWallpaperChooser() {
		WallpaperActivity activity = start();
		activity.findViewById(R.id.btnWallpaper).performClick();
		// The chooser is requested by action alone, so only the action is compared.
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	public void settingButtonOpensSettingsWhichShowsTheAdAndLoadsTheNext() {
		WallpaperActivity activity = start();
		// Kept to compare with the reload that follows the show.
		String firstLoad = adLog().get(0).msg;
		activity.findViewById(R.id.btnSetting).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());

		// Setting up the started SettingActivity must leave exactly three ad lines: the first
		// load, a show, and a second load identical to the first, so the same unit id and test
		// devices are reused.
		Robolectric.buildActivity(SettingActivity.class, next).setup();
		assertEquals(3, adLog().size());
		assertTrue(adLog().get(1).msg.startsWith("show"));
		assertEquals(firstLoad, adLog().get(2).msg);
		assertTrue(ManagerAdmod.getInstance(app).interstitialAd.isLoaded());
	}

	@Test
	public void secondStartScreenKeepsTheOneAdAndItsUnitId() {
		start();
		Object ad = ManagerAdmod.getInstance(app).interstitialAd;
		// A second start must reuse ManagerAdmod's ad, since setting the unit id again on the same
		// ad would throw IllegalStateException.
		start();
		assertSame(ad, ManagerAdmod.getInstance(app).interstitialAd);
		assertEquals(app.getString(R.string.KEY_ADMOD_INTERSITIAL), ManagerAdmod.getInstance(app).interstitialAd.getAdUnitId());
	}
}
