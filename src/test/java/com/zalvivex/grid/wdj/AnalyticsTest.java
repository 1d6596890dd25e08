/*
 * Checks that launching the main activity opens an analytics session, which the SDK records in
 * shared preferences, that pausing closes it, and that resuming opens a new one. The launch reuses
 * MainActivityTest.launch. Every step polls the preferences because the SDK writes them on its own
 * thread.
 */
package com.zalvivex.grid.wdj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Umeng's SDK keeps its state in statics that outlive one Robolectric test, so its test has a class
 * (and, through surefire's reuseForks=false, a JVM) of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

	/** Waits, within a bound, for the analytics thread to set or clear a time. */
	private static void awaitTime(SharedPreferences umeng, String key, boolean set) throws InterruptedException {
		// Polls up to 200 times at 25 ms, about five seconds, until the key's presence matches
		// set. A missing key reads as 0, which counts as not set.
		for (int i = 0; i < 200 && (umeng.getLong(key, 0) != 0) != set; i++) {
			Thread.sleep(25);
		}
		// Using the key as the message makes a timeout name the time that never changed.
		assertEquals(key, set, umeng.getLong(key, 0) != 0);
	}

	@Test
	public void analyticsSessionRunsWhileResumed() throws Exception {
		ActivityController<? extends MainActivity> controller = MainActivityTest.launch();
		SharedPreferences umeng = RuntimeEnvironment.getApplication()
				.getSharedPreferences("umeng_general_config", Context.MODE_PRIVATE);
		awaitTime(umeng, "a_start_time", true);
		assertNotNull(umeng.getString("session_id", null));
		// Pausing must both write an end time and clear the start time.
		controller.pause();
		awaitTime(umeng, "a_end_time", true);
		awaitTime(umeng, "a_start_time", false);
		// A new start time after resume shows that a closed session reopens.
		controller.resume();
		awaitTime(umeng, "a_start_time", true);
	}
}
