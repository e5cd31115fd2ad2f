package com.valrenor.games.balloon_bow_arrow.inapp;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;

public class InAppPurchase {

    public IInAppBillingService mService;
    private ServiceConnection mServiceConn;
    
    private Activity activity;
    private Context context;
    private boolean isBound;
    
    private String SKU;
    private String IN_APP_TYPE;
    private Integer REQUEST_CODE;
    
    private InterfaceInAppPurchase interfaceInAppPurchase;

    /**
     * <p>1. Sets global variables activity and context </p>
     * <p>2. Binds the in-app billing service </p>
     * @param activity The parent activity
     */
    public InAppPurchase(Context context, Activity activity){
        this.activity   = activity;
        this.context    = context;
        mServiceConn = new ServiceConnection(){
            @Override
            public void onServiceDisconnected(ComponentName name) {
                mService = null;
            }
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                mService = IInAppBillingService.Stub.asInterface(service);
            }
        };
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        isBound = this.activity.bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);
    }

    /**
     * @return <code>TRUE </code>: Service has been BOUND; <code> FALSE </code>: Service has not been BOUND
     */
    public boolean isServiceBound(){
        return isBound;
    }
    /**
     * Unbinds the service from application.
     */
    public void unBindInAppService(){
        this.activity.unbindService(mServiceConn);
        isBound = false;
    }

    /**
     * Starts purchase process. <p>Validates all values are set correctly</p>
     * @param interfaceInAppPurchase
     * @throws Exception
     */
    public void purchase(InterfaceInAppPurchase interfaceInAppPurchase) throws Exception {
        this.interfaceInAppPurchase = interfaceInAppPurchase;
        if(SKU ==null || IN_APP_TYPE == null || REQUEST_CODE == null){
        	
            if(SKU ==null)  { this.interfaceInAppPurchase.showError("No SKU found.");            return; }
            if(IN_APP_TYPE ==null)  { this.interfaceInAppPurchase.showError("No IN-APP-TYPE found.");            return; }
            if(REQUEST_CODE ==null) { this.interfaceInAppPurchase.showError("No REQUEST_CODE found."); }
            
            return ;
        }
        doInAppPurchase(SKU, IN_APP_TYPE, REQUEST_CODE);
    }

    /**
     * Initiates purchase dialogue.
     * @param SKU
     * @param ITEM_TYPE
     * @param requestCode
     * @throws Exception
     */
    private void doInAppPurchase(String SKU, String ITEM_TYPE, int requestCode) throws Exception {
    	if(! isItemPurchased(SKU)){
    		Bundle buyIntentBundle = mService.getBuyIntent(3, context.getPackageName(), SKU, ITEM_TYPE, "");
    		PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
    		this.activity.startIntentSenderForResult(pendingIntent.getIntentSender(),	requestCode, new Intent(), 0, 0, 0);
        }
        else{
        	interfaceInAppPurchase.itemAlreadyPurchased();
        }
    }

    /**
     * Checks if item is already purchased by the user.
     * <p>As deleting/rollback products is not permitted in android market,current user as purchased or not purchased.
     *  This metod help to confirm the status</p>
     * @param SKU
     * @throws Exception 
     */
    public boolean isItemPurchased(String SKU) throws Exception {
    	System.out.println("Service : " + mService);
    	Bundle ownedItems = mService.getPurchases(3, context.getPackageName(), InterfaceInAppPurchase.ITEM_TYPE_INAPP, null);
		if (ownedItems.getInt("RESPONSE_CODE") == 0) {
    	    ArrayList<String> purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
    	    ArrayList<String> ownedSkuList = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
    	    ArrayList<String> signatureList = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE");
    	    ownedItems.getString("INAPP_CONTINUATION_TOKEN");
    	    
    	    for (int i = 0; i < purchaseDataList.size(); ++i) {
    	        String purchaseData = "";
    	        String signature = "";
    	        String oldSKU = "";
    	        if(purchaseDataList !=null && purchaseDataList.size()>0){
    	        	purchaseData = purchaseDataList.get(i);
    	        }
    	        if(signatureList !=null && signatureList.size()>0){
    	    		signature = signatureList.get(i);
    	        }
    	        if(ownedSkuList !=null && ownedSkuList.size()>0){
    	        	oldSKU = ownedSkuList.get(i);
    	        }

    	        System.out.println("Old SKU "  + i + " " + oldSKU);
    	        if(oldSKU.equalsIgnoreCase(SKU)){
    	        	return true;
    	        }
    	    }
	    }
    	return false;
    }
    
    /**
	 * @return the SKU
	 */
	public String getSKU() {
		return SKU;
	}

	/**
	 * @param SKU the SKU to set
	 */
	public void setSKU(String SKU) {
		this.SKU = SKU;
	}

	/**
	 * @return the IN_APP_TYPE
	 */
	public String getIN_APP_TYPE() {
		return IN_APP_TYPE;
	}

	/**
	 * @param IN_APP_TYPE the IN_APP_TYPE to set
	 */
	public void setIN_APP_TYPE(String IN_APP_TYPE) {
		this.IN_APP_TYPE = IN_APP_TYPE;
	}

	/**
	 * @return the mService
	 */
	public IInAppBillingService getmService() {
		return mService;
	}

	/**
	 * @param mService the mService to set
	 */
	private void setmService(IInAppBillingService mService) {
		this.mService = mService;
	}

	/**
	 * @return the mServiceConn
	 */
	public ServiceConnection getmServiceConn() {
		return mServiceConn;
	}

	/**
	 * @param mServiceConn the mServiceConn to set
	 */
	private void setmServiceConn(ServiceConnection mServiceConn) {
		this.mServiceConn = mServiceConn;
	}

	/**
	 * @return the REQUEST_CODE
	 */
	public Integer getREQUEST_CODE() {
		return REQUEST_CODE;
	}

	/**
	 * Request Code must be a UNIQUE value and SHOULD NOT be duplicated in entire project.
	 * Failed requests can be easily identified using this Request_CODE
	 * @param REQUEST_CODE the REQUEST_CODE to set
	 */
	public void setREQUEST_CODE(Integer REQUEST_CODE) {
		this.REQUEST_CODE = REQUEST_CODE;
	}

}
