/*
 * When the view's context is a SubscriptionActivity, flags a permission change on the shared
 * SubscriptionManager and then closes that activity; any other context does nothing.
 */
package com.et.market.subscription.view.fragment.listener;

import android.view.View;

import com.et.market.subscription.common.SubscriptionManager;
import com.et.market.subscription.view.activity.SubscriptionActivity;

public class SubscriptionCancellationListener {
    public void onContinueReadingAfterCancellation(View view) {
        if (view.getContext() instanceof SubscriptionActivity) {
            SubscriptionManager.getInstance().setPermissionChanged(true);
            SubscriptionManager.finishSubscriptionActivity((SubscriptionActivity)view.getContext(), false, false, "");
        }
    }
}
