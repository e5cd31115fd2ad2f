/*
 * Robolectric tests of the reminder alarms. setAlarm schedules two alarms, adds none on a repeat
 * call and enables the boot receiver, while cancelAlarm removes one alarm and disables the
 * receiver. The multiplayer alarm is due in two minutes. A received alarm posts a notification
 * whose text follows the stored high score and whose tap opens the launcher activity, and a boot
 * broadcast schedules the alarms again.
 */
package com.valrenor.games.balloon_bow_arrow.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;

import com.valrenor.games.balloon_bow_arrow.R;
import com.valrenor.games.balloon_bow_arrow.SharedPreferenceManager;
import com.valrenor.games.balloon_bow_arrow.ShootBalloonMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SampleAlarmReceiverTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Robolectric's view of the alarm manager, used to count and inspect scheduled alarms.
	 */
	private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
	private final ComponentName bootReceiver = new ComponentName(app, SampleBootReceiver.class);
	private final SampleAlarmReceiver receiver = new SampleAlarmReceiver();

	@Test
	public void setAlarmSchedulesDailyAndHalfHourAlarmsOnceAndCancelDisablesBoot() {
		receiver.setAlarm(app);
		List<ShadowAlarmManager.ScheduledAlarm> scheduled = new ArrayList<>(alarms.getScheduledAlarms());
		assertEquals(2, scheduled.size());
		receiver.setAlarm(app);
		// A second setAlarm leaves the scheduled list as it was, so its alarms replace rather than
		// add.
		assertEquals(scheduled, alarms.getScheduledAlarms());
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager().getComponentEnabledSetting(bootReceiver));

		receiver.cancelAlarm(app);
		// cancelAlarm removes one of the two alarms; the other stays scheduled.
		assertEquals(1, alarms.getScheduledAlarms().size());
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.getPackageManager().getComponentEnabledSetting(bootReceiver));
	}

	@Test
	public void multiPlayerAlarmGoesOffInTwoMinutes() {
		receiver.setAlarmForMultiPlayer(app);
		// 120000 ms is two minutes; reading the clock after the call works because Robolectric's
		// clock stands still unless advanced.
		assertEquals(SystemClock.elapsedRealtime() + 120000, alarms.getNextScheduledAlarm().getTriggerAtMs());
	}

	@Test
	public void receivedAlarmPostsReminderFromHighScoreThatOpensLauncher() {
		// No high score is stored yet, so the preference reads 0 and this first reminder carries
		// the generic text checked below.
		receiver.onReceive(app, new Intent(app, SampleAlarmReceiver.class));
		SharedPreferenceManager sp = new SharedPreferenceManager(app);
		sp.connectDB();
		// Stored between the two alarms, so the second notification is built from 120 and its text
		// differs.
		sp.putInt("high_score", 120);
		receiver.onReceive(app, new Intent(app, SampleAlarmReceiver.class));

		List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
		assertEquals("Let's shoot more balloons today!", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertNotEquals("Let's shoot more balloons today!", posted.get(1).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(R.drawable.ic_launcher, posted.get(1).getSmallIcon().getResId());
		Intent tap = shadowOf(posted.get(1).contentIntent).getSavedIntent();
		assertEquals(ShootBalloonMainActivity.class.getName(), tap.getComponent().getClassName());
		assertTrue(tap.getBooleanExtra("systemNotificationClicked", false));
	}

	@Test
	public void bootCompletedSetsAlarmAgain() {
		// Enabled as setAlarm leaves it, so the boot broadcast reaches the receiver.
		app.getPackageManager().setComponentEnabledSetting(bootReceiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// The broadcast is delivered on the main looper, so it has to run before the alarms are
		// counted.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, alarms.getScheduledAlarms().size());
	}
}
