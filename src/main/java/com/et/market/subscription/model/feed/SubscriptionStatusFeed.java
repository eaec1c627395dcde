/*
 * Holds one SubscriptionStatus object in its data field, with a getter and a setter.
 */
package com.et.market.subscription.model.feed;

import com.et.market.subscription.model.pojo.SubscriptionStatus;

public class SubscriptionStatusFeed extends BaseFeed {


    private SubscriptionStatus data;

    public SubscriptionStatus getData() {
        return data;
    }

    public void setData(SubscriptionStatus data) {
        this.data = data;
    }
}
