/*
 * Extends SingleNewsItem with the subscription plans, free-article flag and gifting data that Gson
 * reads from their named keys.
 */
package com.et.market.article.models;

import com.et.market.models.SingleNewsItem;
import com.et.market.subscription.pojo.SubscriptionPlan;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrimeSingleNewsItem extends SingleNewsItem {
    @SerializedName("subscriptionPlanData")
    private List<SubscriptionPlan> subscriptionPlan;

    /**
     * This is a primitive boolean, so a missing isfreearticle key leaves it false.
     */
    @SerializedName("isfreearticle")
    private boolean isFreeArticle;

    @SerializedName("giftingData")
    private GiftingData giftingData;

    public GiftingData getGiftingData() {
        return giftingData;
    }

    /**
     * Returns the stored list itself, or null when subscriptionPlanData was absent.
     */
    public List<SubscriptionPlan> getSubscriptionPlan() {
        return subscriptionPlan;
    }

    public boolean isFreeArticle() {
        return isFreeArticle;
    }

    public void setFreeArticle(boolean freeArticle) {
        isFreeArticle = freeArticle;
    }

    public void setGiftingData(GiftingData giftingData) {
        this.giftingData = giftingData;
    }

    public void setSubscriptionPlan(List<SubscriptionPlan> subscriptionPlan) {
        this.subscriptionPlan = subscriptionPlan;
    }
}
