/*
 * Launcher activity: on create it initialises the app through DummyApplication, schedules the
 * reminder alarm and creates the billing helper, and on destroy it unbinds billing if the bind
 * took. As the game's ActionResolver it sends scores to the Scoreloop manager, copies the
 * manager's best score into the "high_score" preference and opens the leaderboard screen. The
 * billing callbacks here all end in a short Toast.
 */
package com.valrenor.games.balloon_bow_arrow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.scoreloop.client.android.ui.LeaderboardActivity;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;
import com.valrenor.games.balloon_bow_arrow.inapp.InAppPurchase;
import com.valrenor.games.balloon_bow_arrow.inapp.InterfaceInAppPurchase;
import com.valrenor.games.balloon_bow_arrow.receivers.SampleAlarmReceiver;

import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

/**
 * The launcher activity: sets the reminder and billing going and gives the game its platform hooks.
 */
public class ShootBalloonMainActivity extends Activity implements ActionResolver, InterfaceInAppPurchase {

	/**
	 * Static, so one physics world serves the whole process; it stays null until something assigns
	 * it.
	 */
	public static PhysicsWorld mPhysicsWorld;
	/**
	 * Density 1, elasticity (Box2D restitution) 0.5 and friction 0.5 for bodies built with it.
	 */
	public static final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(1, 0.5f, 0.5f);

	public InAppPurchase inAppPurchase;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bootstrap();
		new SampleAlarmReceiver().setAlarm(this);
		inAppPurchase = new InAppPurchase(this, this);
	}

	@Override
	protected void onDestroy() {
		// Only a bound billing service is unbound, so the activity can close when the bind never
		// succeeded.
		if (inAppPurchase.isServiceBound()) {
			inAppPurchase.unBindInAppService();
		}
		super.onDestroy();
	}

	@Override
	public void bootstrap() {
		DummyApplication.init(this);
	}

	@Override
	public void submitScore(int balloonsPopped, int level) {
		ScoreloopManagerSingleton.get().submitScore(balloonsPopped, level);
	}

	@Override
	public void refreshScores() {
		SharedPreferenceManager sp = new SharedPreferenceManager(this);
		sp.connectDB();
		// Overwrites "high_score" with the manager's best score, even when that is lower than the
		// value already stored.
		sp.putInt("high_score", ScoreloopManagerSingleton.get().getBestScore());
	}

	@Override
	public void showScoreloop() {
		startActivity(new Intent(this, LeaderboardActivity.class));
	}

	@Override
	public void requestCancelled() {
		showMessage("Purchase cancelled.");
	}

	@Override
	public void itemAlreadyPurchased() {
		showMessage("Item already purchased.");
	}

	@Override
	public void showError(String errorMessge) {
		showMessage(errorMessge);
	}

	@Override
	public void showMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
}
