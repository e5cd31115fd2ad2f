/*
 * Keeps the game's integer values in the private "balloon_bow_arrow" preferences file; connectDB
 * must run before getInt or putInt, since preferences is null until then.
 */
package com.valrenor.games.balloon_bow_arrow;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The game's own values (such as "high_score") in the app's SharedPreferences.
 */
public class SharedPreferenceManager {
	private Context context;
	private SharedPreferences preferences;

	public SharedPreferenceManager(Context context) {
		this.context = context;
	}

	public void connectDB() {
		preferences = context.getSharedPreferences("balloon_bow_arrow", Context.MODE_PRIVATE);
	}

	public int getInt(String key) {
		// A key that was never stored reads as 0.
		return preferences.getInt(key, 0);
	}

	public void putInt(String key, int value) {
		preferences.edit().putInt(key, value).apply();
	}
}
