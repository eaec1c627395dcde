package com.et.market.subscription.common;

import android.view.View;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.et.market.subscription.model.feed.MySubscriptionFeed;
import com.et.market.subscription.model.pojo.SubscriptionPlan;
import com.et.market.subscription.model.pojo.SubscriptionStatus;

import java.util.List;

public class SubscriptionInterfaces {
    public interface OnTransaction {
        void onTransactionComplete(String statusCode);
        void onUpgradeTransactionComplete(String statusCode, String nextPaymentDate);
        void onTransactionPending();
    }

    /*Callback interface to get the result of a token fetch*/
    public interface OnTokenFetched{
        void onSuccess();
        void onFailure();
    }

    /*Callback interface to handle BackPressed*/
    public interface OnBackPressed{
        void onBackPressed();
    }

    /*Callback interface to get Subscription status of users*/
    public interface OnSubscriptionStatusDataFetched{
        void onSuccess(SubscriptionStatus subscriptionStatus);
        void onFail();
    }

    /*Callback interface to get Subscription plan details*/
    public interface OnMySubscriptionDetail {
        void onDetail(MySubscriptionFeed mySubscriptionFeed);
        void onDetailFailed();
    }

    /*Callback interface to handle orderNow and restore button Click events*/
    public interface OrderNowClickListener{
        /**
         * isRecurringMode and plan are passed as the payment page's recurring flag and selected
         * plan.
         */
        void orderNow(View view, boolean isRecurringMode, SubscriptionPlan plan);
        void onRestorePurchase();
    }

    /*Callback interface to handle orderNow and restore button Click events*/
    public interface OrderNowGooglePlayClickListener{
        void orderNow(View view, SkuDetails skuDetails);
        void onRestorePurchase();
    }

    /*Callback interface for a failed subscription launch*/
    public interface OnSubscriptionLaunchFail{
        void onSubscriptionLaunchFail(String errorMsg);
    }

    /**
     * Callbacks for billing client setup, SKU queries and purchase updates.
     */
    public interface OnBillingUpdateListener{
        void onBillingClientSetUpDone();

        void onBillingClientSetUpFailed();

        void onQuerySkuDetailsDone(List<SkuDetails> skuDetailsList);

        /**
         * Failures carry a Throwable; onNoPurchasedItemFound is the separate empty-result case.
         */
        void onQuerySkuDetailsFailed(Throwable e);

        void onQueryPurchasesDone(List<Purchase> purchases);

        void onItemPurchased(List<Purchase> purchases);

        void onNoPurchasedItemFound();

        void onItemPurchaseFailed(Throwable e);
    }
}
