/*
 * Robolectric tests of SettingActivity. Each test seeds the default shared preferences and builds
 * the screen through its whole lifecycle. It then checks the four list summaries, how a pick is
 * stored and shown, and how the slide checkbox toggles the wall choice and starts or stops the
 * Wallpaper service. The tests read the activity's preference fields directly, so those fields
 * must stay visible to this package.
 */
package com.sa.horseslivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/** Stores key, value pairs (String, or Boolean for the slide checkbox), then opens the screen. */
	private SettingActivity open(Object... stored) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(app).edit();
		// Arguments must come in key, value pairs, because an odd count throws
		// ArrayIndexOutOfBoundsException at stored[i + 1]; the values are written before the
		// activity exists because the screen reads them while it is set up.
		for (int i = 0; i < stored.length; i += 2) {
			String key = (String) stored[i];
			if (stored[i + 1] instanceof Boolean) {
				editor.putBoolean(key, (Boolean) stored[i + 1]);
			} else {
				editor.putString(key, (String) stored[i + 1]);
			}
		}
		// commit, unlike apply, finishes writing before it returns, so the setup below already
		// sees the values.
		editor.commit();
		// setup() runs create, start, postCreate, resume and visible, so listeners and summaries
		// are in place before any assertion.
		return Robolectric.buildActivity(SettingActivity.class).setup().get();
	}

	private void assertSummaries(SettingActivity s, String bubble, String speed, String timing, String direction) {
		assertEquals(bubble, s.bubblePref.getSummary());
		assertEquals(speed, s.speedPref.getSummary());
		assertEquals(timing, s.timingPref.getSummary());
		assertEquals(direction, s.directionPref.getSummary());
	}

	@Test
	public void listsOpenOnStoredEntriesOrTheDefaults() {
		// With nothing stored the defaults show; the stored codes 14, 1, 4 and bottom map to Many,
		// Slow, 4 and Bottom.
		assertSummaries(open(), "Normal", "Normal", "10", "Left");
		assertSummaries(open("lp_bubble", "14", "lp_speed", "1", "lp_timing", "4", "lp_direction", "bottom"), "Many", "Slow", "4", "Bottom");
	}

	@Test
	public void unknownStoredValuesFallBackOrLeaveSummary() {
		// Codes with no list entry differ by list: bubble 7 and speed 2 leave a null summary,
		// while the unknown direction up shows Random.
		SettingActivity s = open("lp_bubble", "7", "lp_speed", "2", "lp_direction", "up");
		assertNull(s.bubblePref.getSummary());
		assertNull(s.speedPref.getSummary());
		assertEquals("Random", s.directionPref.getSummary());
	}

	private void pick(ListPreference pref, String value) {
		// Calls the listener as the framework would before saving and stores the value only when
		// it accepts, so a rejected pick leaves the preference unchanged.
		if (pref.getOnPreferenceChangeListener().onPreferenceChange(pref, value)) {
			pref.setValue(value);
		}
	}

	@Test
	public void pickingAnEntryStoresItAndShowsIt() {
		SettingActivity s = open();
		pick(s.bubblePref, "6");
		pick(s.speedPref, "6");
		pick(s.timingPref, "7");
		pick(s.directionPref, "top");
		assertSummaries(s, "Few", "Fast", "7", "Top");
		// setValue persists, so the picked direction must reach the default preferences file.
		assertEquals("top", PreferenceManager.getDefaultSharedPreferences(app).getString("lp_direction", null));
	}

	@Test
	public void wallChoiceDisabledOnOpenWhileSlideIsStoredOn() {
		// Each open builds a new activity, so only the stored checkbox state decides whether
		// wallPref starts enabled.
		assertFalse(open("cb_slidewallpaper", true).wallPref.isEnabled());
		assertTrue(open("cb_slidewallpaper", false).wallPref.isEnabled());
	}

	@Test
	public void tickingSlideStartsTheServiceAndUntickingStopsIt() {
		SettingActivity s = open();
		// performClick toggles the checkbox and fires its listeners as a tap would; started and
		// stopped services are then read in order from the application's shadow.
		s.cbisSlide.performClick(s.getPreferenceScreen());
		assertFalse(s.wallPref.isEnabled());
		assertEquals(Wallpaper.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

		s.cbisSlide.performClick(s.getPreferenceScreen());
		assertTrue(s.wallPref.isEnabled());
		assertEquals(Wallpaper.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
	}
}
