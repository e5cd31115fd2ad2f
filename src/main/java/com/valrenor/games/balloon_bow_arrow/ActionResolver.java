/*
 * Declares score operations: show, submit a count with level, refresh, bootstrap.
 */
package com.valrenor.games.balloon_bow_arrow;

public interface ActionResolver {
  public void showScoreloop();
  /**
   * Passes the popped-balloon count together with the level reached.
   */
  public void submitScore(int balloonsPopped, int level);
  public void refreshScores();
  public void bootstrap();
}
