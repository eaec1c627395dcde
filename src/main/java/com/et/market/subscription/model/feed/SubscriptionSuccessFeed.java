/*
 * Holds one SubscriptionSuccess object in its data field, readable and replaceable through its
 * getter and setter.
 */
package com.et.market.subscription.model.feed;

import com.et.market.subscription.model.pojo.SubscriptionSuccess;

public class SubscriptionSuccessFeed extends BaseFeed {

    private SubscriptionSuccess data;

    public SubscriptionSuccess getData() {
        return data;
    }

    public void setData(SubscriptionSuccess data) {
        this.data = data;
    }
}
