/*
 * Drives the launcher activity through its lifecycle under Robolectric and checks what it adds: a
 * start-up interstitial, another one on request after resume, an app wall, a banner over the
 * content that scrolls only while started, and a process kill on destroy. dismissInterstitial
 * assumes the interstitial is the latest dialog.
 */
package com.zalvivex.grid.wdj;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.wandoujia.ads.sdk.Ads;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Starts the manifest's launcher activity, as Android's launcher does. */
	static ActivityController<? extends MainActivity> launch() throws ClassNotFoundException {
		Context app = RuntimeEnvironment.getApplication();
		// Going through the launch intent tests whichever MainActivity subclass the manifest marks
		// as launcher. asSubclass throws if that class is not one.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends MainActivity> activity = Class.forName(intent.getComponent().getClassName())
				.asSubclass(MainActivity.class);
		// setup runs create, start, postCreate, resume and visible, so the activity comes back
		// resumed.
		return Robolectric.buildActivity(activity, intent).setup();
	}

	private static Dialog dismissInterstitial() {
		Dialog interstitial = ShadowDialog.getLatestDialog();
		assertTrue(interstitial.isShowing());
		interstitial.dismiss();
		// Idling runs the dismiss listener and anything it posts before the caller goes on.
		shadowOf(getMainLooper()).idle();
		return interstitial;
	}

	@Test
	public void startsInTheApplication() throws Exception {
		MainActivity activity = launch().get();
		assertSame(RuntimeEnvironment.getApplication(), ApplicationController.getsInstance());
		assertTrue(activity.isResumed());
	}

	@Test
	public void startUpInterstitialIsShownUntilDismissed() throws Exception {
		// The count is read first because it is static and can carry over from earlier tests in
		// the same JVM.
		int ready = Ads.getUpdateAdCount("GAME");
		ActivityController<? extends MainActivity> controller = launch();
		assertEquals(ready + 1, Ads.getUpdateAdCount("GAME"));
		Dialog interstitial = dismissInterstitial();
		// A plain pause and resume must not bring back a dismissed interstitial.
		controller.pause().resume();
		assertFalse(interstitial.isShowing());
	}

	@Test
	public void showInterstitialAdShowsAnotherOnResume() throws Exception {
		ActivityController<? extends MainActivity> controller = launch();
		Dialog interstitial = dismissInterstitial();
		// The same Dialog instance must be showing again after the next pause and resume.
		controller.get().showInterstitialAd();
		controller.pause().resume();
		assertTrue(interstitial.isShowing());
	}

	@Test
	public void showAppAdOpensTheWall() throws Exception {
		MainActivity activity = launch().get();
		Dialog interstitial = ShadowDialog.getLatestDialog();
		activity.showAppAd();
		// Sleeps and idles the main looper up to 200 times, about five seconds, until the latest
		// dialog is no longer the interstitial.
		for (int i = 0; i < 200 && ShadowDialog.getLatestDialog() == interstitial; i++) {
			Thread.sleep(25);
			shadowOf(getMainLooper()).idle();
		}
		assertNotEquals(interstitial, ShadowDialog.getLatestDialog());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void bannerIsOverTheContentAndScrollsWhileStarted() throws Exception {
		ActivityController<? extends MainActivity> controller = launch();
		MainActivity activity = controller.get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The last child of the content frame is the one drawn on top of the game's view.
		ViewGroup bannerLayout = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
		ViewGroup inflated = (ViewGroup) bannerLayout.getChildAt(0);
		View banner = inflated.getChildAt(0);
		assertTrue(bannerLayout instanceof RelativeLayout);
		// A fresh inflation supplies the expected root type, so the test does not hardcode it.
		assertSame(LayoutInflater.from(activity).inflate(R.layout.sdk_main_activity, null).getClass(),
				inflated.getClass());
		assertTrue(banner.isAttachedToWindow());
		// A marquee TextView scrolls only while selected.
		assertTrue(banner.isSelected());
		controller.pause().stop();
		assertFalse(banner.isSelected());
	}

	@Test
	public void destroyEndsTheProcess() throws Exception {
		launch().pause().stop().destroy();
		// ShadowProcess records the kill instead of ending the test JVM.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
