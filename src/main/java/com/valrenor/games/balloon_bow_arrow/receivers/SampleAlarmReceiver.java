/*
 * Schedules reminder alarms that deliver broadcasts back to this receiver, which then posts a
 * notification with a randomly chosen message. setAlarm sets a one-shot alarm for a random time
 * between 9:00 and 21:59, and a second alarm 30 minutes from now; it also enables the boot
 * receiver. setAlarmForMultiPlayer sets one alarm two minutes ahead. Each delivery runs onReceive,
 * then showSystemNotification, then sendNotification. cancelAlarm cancels the alarm that this
 * instance stored and disables the boot receiver.
 */
package com.valrenor.games.balloon_bow_arrow.receivers;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.valrenor.games.balloon_bow_arrow.R;
import com.valrenor.games.balloon_bow_arrow.SharedPreferenceManager;
import com.valrenor.games.balloon_bow_arrow.ShootBalloonMainActivity;

import java.util.Calendar;
import java.util.Random;

public class SampleAlarmReceiver extends BroadcastReceiver {

	/**
	 * Notification id, raised after each post so later notifications from this instance don't
	 * replace earlier ones.
	 */
	public int MID = 0;
	private AlarmManager alarmMgr;
	private PendingIntent alarmIntent;

	@Override
	public void onReceive(Context context, Intent intent) {
		showSystemNotification(context);
		System.out.println("alarm showSystemNotification "
				+ System.currentTimeMillis());

	}

	public void setAlarm(Context context) {
		// Check whether the alarm is already set
		boolean alarmRunning = (PendingIntent.getBroadcast(context, 0, new Intent(context, SampleAlarmReceiver.class), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_ONE_SHOT) != null);
		System.out.println("What is the alarm up setAlarm..." + alarmRunning);

		// With FLAG_NO_CREATE, getBroadcast returns null when no matching PendingIntent with
		// request code 0 exists, so scheduling happens only if none is pending.
		if (!alarmRunning) {

			System.out.println("What is the alarm up... in if" + alarmRunning);
			Calendar calendar = Calendar.getInstance();
			// Both bounds are inclusive, so the hour is 9 to 21 and the minute is 0 to 59.
			int randomHour = generateRandomNumber(9, 21);
			int randomMin = generateRandomNumber(0, 59);
			calendar.set(Calendar.HOUR_OF_DAY, randomHour);
			calendar.set(Calendar.MINUTE, randomMin);
			calendar.set(Calendar.SECOND, 0);
			Calendar cal = Calendar.getInstance();
			// Example: at 22:15 with 20:40 picked, today's time has passed, so the alarm moves to
			// 20:40 tomorrow.
			if (cal.after(calendar)) {
				Log.d("Hey", "Added a day");
				calendar.add(Calendar.DATE, 1);
			}
			alarmMgr = (AlarmManager) context
					.getSystemService(Context.ALARM_SERVICE);
			Intent intent = new Intent(context, SampleAlarmReceiver.class);
			// Kept in a field so cancelAlarm on this same instance can cancel it.
			alarmIntent = PendingIntent.getBroadcast(context, 0, intent,
					PendingIntent.FLAG_ONE_SHOT);

			alarmMgr.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
					alarmIntent);
			
			// Additional alarm 30 mins from now
			AlarmManager alarmManagerOff = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
			// Request code 30 keeps this PendingIntent separate from the code-0 one, so it doesn't
			// replace the daily alarm.
			PendingIntent pendingOffIntent = PendingIntent.getBroadcast(context, 30, new Intent(context, SampleAlarmReceiver.class), 0);
			alarmManagerOff.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_HALF_HOUR,
				    pendingOffIntent);

			ComponentName receiver = new ComponentName(context,
					SampleBootReceiver.class);
			PackageManager pm = context.getPackageManager();

			// The boot receiver is enabled only while an alarm is scheduled.
			pm.setComponentEnabledSetting(receiver,
					PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
					PackageManager.DONT_KILL_APP);

		}
	}

	public void setAlarmForMultiPlayer(Context context) {
		// Check whether the alarm is already set
		boolean alarmRunning = (PendingIntent.getBroadcast(context, 10, new Intent(context, SampleAlarmReceiver.class), PendingIntent.FLAG_NO_CREATE) != null);
		System.out.println("What is the alarm up setAlarmForMultiPlayer..." + alarmRunning);

		// Uses request code 10, separate from setAlarm's codes; 120000 ms is two minutes on the
		// boot-relative clock.
		if (!alarmRunning) {
			AlarmManager	alarmManagerOff = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
			PendingIntent	pendingOffIntent = PendingIntent.getBroadcast(context, 10, new Intent(context, SampleAlarmReceiver.class), 0);
	
			alarmManagerOff.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,SystemClock.elapsedRealtime() + 120000,
				    pendingOffIntent);
		}
	}

	public void cancelAlarm(Context context) {
		if (alarmMgr != null) {
			System.out.println("alarmMgr is null");
			alarmMgr.cancel(alarmIntent);
		}

		ComponentName receiver = new ComponentName(context,
				SampleBootReceiver.class);
		PackageManager pm = context.getPackageManager();

		// Disabling the boot receiver keeps it from getting boot broadcasts after the alarm is
		// cancelled.
		pm.setComponentEnabledSetting(receiver,
				PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
				PackageManager.DONT_KILL_APP);

	}

	public static int generateRandomNumber(int startNumber, int endNumber) {
		Random randomNumberGenerator;
		int randomNumber, range;
		randomNumberGenerator = new Random();
		// Example: (9, 21) gives range 13, nextInt returns 0 to 12, and adding 9 gives 9 to 21; an
		// end below the start makes range zero or less, and nextInt then throws
		// IllegalArgumentException.
		range = endNumber - startNumber + 1;
		randomNumber = randomNumberGenerator.nextInt(range) + startNumber;
		return randomNumber;
	}

	private void showSystemNotification(Context context) {
		String message = "";
		Random r = new Random();
		int i = r.nextInt(5);

		SharedPreferenceManager sp = new SharedPreferenceManager(context);
		sp.connectDB();
		int highscore = sp.getInt("high_score");
		// A high score of 0 forces the default case, so the messages that mention a score are
		// skipped.
		if (highscore == 0) {
			i = 99;
		}
		switch (i) {
		case 0:
			message = "Hey, we are missing you. Let's play!";
			break;
		case 1:
			if (highscore < 5) {
				message = "Let's set a new high score today!";
			} else {
				message = "Let's break high score " + highscore + " today!";
			}
			break;
		case 2:
			// Gives 50, 100, 150 or 200.
			int r1 = (r.nextInt(4) + 1) * 50;
			message = "Can you score " + r1 + "? Let's try it.";
			break;
		case 3:
			message = "Balloons are waiting for you. Let's shoot 'em up";
			break;
		case 4:
			message = "Stretch. Aim. Shoot.";
			break;
		default:
			message = "Let's shoot more balloons today!";
			break;
		}

		// Send notification
		sendNotification(message, context);
	}

	private void sendNotification(String message, Context context) {
		// Read current time
		long notificationTime = System.currentTimeMillis();

		// Get Notification Manager
		NotificationManager mNotificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		// Handle notifications
		Intent notificationIntent = new Intent(context, ShootBalloonMainActivity.class);
		// CLEAR_TOP brings an existing main activity to the front instead of stacking a new copy.
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		notificationIntent.putExtra("systemNotificationClicked", true);

		// FLAG_UPDATE_CURRENT reuses the request-code-0 PendingIntent but replaces its extras with
		// these.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
				notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		// Build Notification.
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
				context)
				.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle("Balloon Bow & Arrow")
				.setContentText(message).setAutoCancel(true)
				.setWhen(notificationTime).setContentIntent(contentIntent);

		// Posting with an id already in use replaces that notification.
		mNotificationManager.notify(MID, mBuilder.build());

		// increase MID
		MID++;

	}
}
