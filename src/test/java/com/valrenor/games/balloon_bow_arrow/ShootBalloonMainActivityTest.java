/*
 * Robolectric tests of the launcher activity, each started through StartGame.launch with a given
 * PlayStoreBillingService answering the billing bind. They check that the app object sets up
 * Scoreloop and clears it on terminate, and that launching schedules two alarms and keeps billing
 * bound until destroy. They also check that refreshScores stores the best submitted score and that
 * purchase reports a missing SKU, starts a buy intent or reports an owned item.
 */
package com.valrenor.games.balloon_bow_arrow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.os.Bundle;

import com.android.vending.billing.PlayStoreBillingService;
import com.scoreloop.client.android.ui.LeaderboardActivity;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;
import com.valrenor.games.balloon_bow_arrow.inapp.InAppPurchase;
import com.valrenor.games.balloon_bow_arrow.inapp.InterfaceInAppPurchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ShootBalloonMainActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Answers the billing bind in most tests; the already-purchased test passes its own subclass
	 * instead.
	 */
	private final PlayStoreBillingService store = new PlayStoreBillingService(app);

	@Test
	public void appStartInitialisesScoreloopAndTerminateDestroysIt() {
		assertTrue(app instanceof DummyApplication);
		assertNotNull(ScoreloopManagerSingleton.get());
		app.onTerminate();
		assertNull(ScoreloopManagerSingleton.get());
	}

	@Test
	public void launchSchedulesReminderAndBindsBillingUntilDestroyed() {
		ActivityController<ShootBalloonMainActivity> controller = StartGame.launch(store);
		// Two alarms, the daily and the half-hour one that SampleAlarmReceiver.setAlarm schedules.
		assertEquals(2, shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().size());
		// Identity shows the activity's billing helper holds the very service StartGame registered
		// for the bind.
		assertSame(store, controller.get().inAppPurchase.mService);
		controller.pause().stop().destroy();
		// One unbound connection means onDestroy found the service bound and unbound it.
		assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
	}

	@Test
	public void refreshScoresKeepsBestScoreAndShowScoreloopOpensLeaderboard() {
		ShootBalloonMainActivity activity = StartGame.launch(store).get();
		activity.submitScore(7, 1);
		activity.submitScore(3, 2);
		activity.refreshScores();
		SharedPreferenceManager sp = new SharedPreferenceManager(app);
		sp.connectDB();
		// The best of the submitted counts 7 and 3.
		assertEquals(7, sp.getInt("high_score"));
		activity.showScoreloop();
		assertEquals(LeaderboardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void purchaseReportsMissingSkuThenStartsBuyIntent() throws Exception {
		ShootBalloonMainActivity activity = StartGame.launch(store).get();
		// With no SKU set yet, purchase only toasts and starts no buy intent.
		activity.inAppPurchase.purchase(activity);
		assertEquals("No SKU found.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getLastIntentSenderRequest());
		buy(activity, "arrows");
		assertEquals(1001, shadowOf(activity).getLastIntentSenderRequest().requestCode);
	}

	@Test
	public void purchaseOfPaidItemReportsAlreadyPurchased() throws Exception {
		// The subclass reports "arrows" as owned, with one empty JSON object as its purchase data.
		ShootBalloonMainActivity activity = StartGame.launch(new PlayStoreBillingService(app) {
			@Override
			public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
				Bundle owned = super.getPurchases(apiVersion, packageName, type, continuationToken);
				owned.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>(Arrays.asList("arrows")));
				owned.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>(Arrays.asList("{}")));
				return owned;
			}
		}).get();
		// Asked for "ARROWS" while "arrows" is owned, the item is still reported as owned, so the
		// test expects the owned-item check to ignore case.
		buy(activity, "ARROWS");
		assertEquals("Item already purchased.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getLastIntentSenderRequest());
	}

	/**
	 * Configures the purchase before starting it; 1001 is the request code checked after a buy.
	 */
	private static void buy(ShootBalloonMainActivity activity, String sku) throws Exception {
		InAppPurchase inAppPurchase = activity.inAppPurchase;
		inAppPurchase.setSKU(sku);
		inAppPurchase.setIN_APP_TYPE(InterfaceInAppPurchase.ITEM_TYPE_INAPP);
		inAppPurchase.setREQUEST_CODE(1001);
		inAppPurchase.purchase(activity);
	}
}
