package com.scoreloop.client.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for Scoreloop's leaderboard screen: lists the scores submitted so far.
 */
public class LeaderboardActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StringBuilder text = new StringBuilder();
		// Lists in-memory scores as text, not Scoreloop's online leaderboard.
		for (int[] score : ScoreloopManagerSingleton.get().scores) {
			text.append(score[0]).append(" balloons, level ").append(score[1]).append('\n');
		}
		TextView view = new TextView(this);
		view.setText(text);
		setContentView(view);
	}
}
