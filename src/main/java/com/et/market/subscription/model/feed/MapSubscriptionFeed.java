/*
 * Gson model wrapping one MapSubscriptionDetail object, read from the subscriptionDetail key, plus
 * an ok string.
 */
package com.et.market.subscription.model.feed;

import com.et.market.subscription.model.pojo.MapSubscriptionDetail;
import com.google.gson.annotations.SerializedName;

public class MapSubscriptionFeed extends BaseFeed {

    @SerializedName("subscriptionDetail")
    private MapSubscriptionDetail mapSubscriptionDetail;

    /**
     * With no annotation, this field is matched by its own name, ok.
     */
    private String ok;

    public MapSubscriptionDetail getMapSubscriptionDetail() {
        return mapSubscriptionDetail;
    }

    public String getOk() {
        return ok;
    }
}
