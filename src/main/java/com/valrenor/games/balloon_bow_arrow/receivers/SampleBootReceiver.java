package com.valrenor.games.balloon_bow_arrow.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Sets the reminder alarm again once the device has booted; SampleAlarmReceiver enables it.
 */
public class SampleBootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
			new SampleAlarmReceiver().setAlarm(context);
		}
	}
}
