/*
 * Gson model pairing the result of a deal code check, read from dealCodeResponse, with the list of
 * subscription plans read from planModel. Both are exposed read-only.
 */
package com.et.market.subscription.model.feed;

import com.et.market.subscription.model.pojo.SubscriptionPlan;
import com.et.market.subscription.model.pojo.VerifyDealCode;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubscriptionDetailsFeed extends BaseFeed {

    @SerializedName("dealCodeResponse")
    private VerifyDealCode verifyDealCode;

    @SerializedName("planModel")
    private List<SubscriptionPlan> subscriptionPlan;

    public List<SubscriptionPlan> getSubscriptionPlan() {
        return subscriptionPlan;
    }

    public VerifyDealCode getVerifyDealCode() {
        return verifyDealCode;
    }
}
