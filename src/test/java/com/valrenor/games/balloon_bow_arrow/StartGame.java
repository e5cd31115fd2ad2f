/*
 * Test helper that starts ShootBalloonMainActivity from the launcher intent, with a given billing
 * service answering the bind. It returns the controller so tests can drive the rest of the
 * lifecycle; start is a smoke test that launches, prints the intent and tears the activity down.
 */
package com.valrenor.games.balloon_bow_arrow;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.android.vending.billing.PlayStoreBillingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the game as a device would: the Play Store answers the billing bind with its stand-in,
 * the launcher starts ShootBalloonMainActivity, the main looper runs, and the activity finishes.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

	static ActivityController<ShootBalloonMainActivity> launch(PlayStoreBillingService store) {
		Application app = RuntimeEnvironment.getApplication();
		// The shadow answers only a bind intent equal to this one, so action and package must
		// match the intent InAppPurchase binds with.
		Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
				new ComponentName("com.android.vending", "InAppBillingService"), store);
		// The manifest's launcher intent, the same one a home-screen tap gives.
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		ActivityController<ShootBalloonMainActivity> controller = Robolectric.buildActivity(ShootBalloonMainActivity.class, launcher).setup();
		// Runs work queued on the main looper, such as the service connection callback, before the
		// controller is returned.
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}

	@Test
	public void start() {
		ActivityController<ShootBalloonMainActivity> controller = launch(new PlayStoreBillingService(RuntimeEnvironment.getApplication()));
		System.out.println("Started " + controller.get().getIntent());
		controller.get().finish();
		controller.pause().stop().destroy();
	}
}
