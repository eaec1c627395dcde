/*
 * Wraps a GroupSubscription under the JSON key "data" on top of PrimeBusinessObject. getData
 * returns null when that key is absent.
 */
package com.et.market.models.prime;

import com.et.market.models.PrimeBusinessObject;
import com.google.gson.annotations.SerializedName;

public class GroupSubscriptionFeed extends PrimeBusinessObject {
    @SerializedName("data")
    private GroupSubscription data;
    public GroupSubscription getData() {
        return data;
    }
    public void setData(GroupSubscription data) {
        this.data = data;
    }
}
