/*
 * Callbacks for purchase results, plus the item-type strings that billing calls take for one-time
 * items and subscriptions.
 */
package com.valrenor.games.balloon_bow_arrow.inapp;

public interface InterfaceInAppPurchase {
    public static String ITEM_TYPE_INAPP         = "inapp";
    public static String ITEM_TYPE_SUBSCRIPTION  = "subs";

    public void requestCancelled();
    public void itemAlreadyPurchased();
    public void showError(String errorMessge);
    public void showMessage(String message);
}
