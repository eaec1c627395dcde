/*
 * Declares callback interfaces for subscription screens: plan page refresh, API creation success
 * (with a key and message body) or failure, deal code dialog result carrying the verified deal,
 * and a cancellation refresh flagged by whether a subscription remains.
 */
package com.et.market.subscription.view.interfaces;

import com.et.market.subscription.model.pojo.VerifyDealCode;

public interface SubscriptionInterfaces {
    public interface OnPlanPageRefreshListener {
        void onPageRefresh();
    }

    public interface OnAPICreation {
        void onSuccess(String apiKey, String messageBody);

        void onFail();
    }

    public interface OnDealCodeDialogClosed {
        void onDealCodeSuccess(VerifyDealCode verifyDealCode);

        void onDealCodeFailure();
    }

    public interface OnSubscriptionCancellationSuccess {
        void doRefresh(boolean isSubscriptionAvailable);
    }

}
