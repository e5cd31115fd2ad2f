package com.valrenor.games.balloon_bow_arrow;

import android.app.Application;
import android.content.Context;

import com.scoreloop.client.android.core.model.Client;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

public class DummyApplication extends Application {
  private static Client client;
	static void init(Context android_game_context){
		// Only the first call creates the Client; later calls, even with another context, keep the
		// existing one.
		if (client == null) {
	    client = new Client(android_game_context, 
	    		"YOUR_SCORELOOP_GAME_SECRET",null);
		}
	}
	@Override
  public void onCreate() /* is called by the system for when your application is created on the emulator or a device */
  {
          super.onCreate();
          init(this);
          ScoreloopManagerSingleton.init(this, "YOUR_SCORELOOP_GAME_SECRET");
  }

  @Override
  public void onTerminate() /* Is called by the system just before your application is terminated. */
  {
          super.onTerminate();
          // Tears down the Scoreloop manager that onCreate initialised.
          ScoreloopManagerSingleton.destroy();
  }
}
