package com.scoreloop.client.android.core.model;

import android.content.Context;

/**
 * Stand-in for the Scoreloop score and sign-in service's client: the service can't be had here,
 * so the client holds nothing. Scores live in ScoreloopManagerSingleton.
 */
public class Client {

	public Client(Context context, String gameSecret, Object observer) {
	}
}
