/*
 * Both calls ignore version, package, type and payload and always answer 0 with nothing owned; the
 * Play Store checks them.
 */
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Stand-in for the Play Store's billing service: the player owns nothing (unpaid), and a buy
 * intent opens the store's purchase screen.
 */
public class PlayStoreBillingService extends IInAppBillingService.Stub {
	private final Context context;

	public PlayStoreBillingService(Context context) {
		this.context = context;
	}

	@Override
	public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
		Intent purchase = new Intent("com.android.vending.billing.PURCHASE").putExtra("sku", sku);
		Bundle bundle = new Bundle();
		bundle.putInt("RESPONSE_CODE", 0);
		bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, purchase, 0));
		return bundle;
	}

	@Override
	public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
		Bundle bundle = new Bundle();
		bundle.putInt("RESPONSE_CODE", 0);
		bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>());
		bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
		bundle.putStringArrayList("INAPP_DATA_SIGNATURE", new ArrayList<String>());
		return bundle;
	}
}
