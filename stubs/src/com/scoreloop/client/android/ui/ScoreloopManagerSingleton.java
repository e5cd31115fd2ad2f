package com.scoreloop.client.android.ui;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Scoreloop's manager: keeps the submitted scores in memory, with no network.
 */
public class ScoreloopManagerSingleton {
	private static ScoreloopManagerSingleton manager;

	/** Each score as {balloons popped, level}. */
	final List<int[]> scores = new ArrayList<int[]>();

	public static void init(Context context, String gameSecret) {
		manager = new ScoreloopManagerSingleton();
	}

	public static ScoreloopManagerSingleton get() {
		return manager;
	}

	public static void destroy() {
		manager = null;
	}

	public void submitScore(int balloonsPopped, int level) {
		scores.add(new int[] { balloonsPopped, level });
	}

	public int getBestScore() {
		int best = 0;
		for (int[] score : scores) {
			best = Math.max(best, score[0]);
		}
		return best;
	}
}
