/*
 * Stores a context and a billing update listener passed in. It also declares a BillingClient and a
 * connection flag that the constructor does not set, so the client stays null.
 */
package com.et.market.subscription.common;

import android.content.Context;

import com.android.billingclient.api.BillingClient;

public class GooglePlayBillingManager {
    private Context context;
    private BillingClient billingClient;
    private boolean isBillingServiceConnected;
    private SubscriptionInterfaces.OnBillingUpdateListener billingUpdateListener;


    public GooglePlayBillingManager(Context context, SubscriptionInterfaces.OnBillingUpdateListener listener) {
        this.context = context;
        this.billingUpdateListener = listener;
    }



}
