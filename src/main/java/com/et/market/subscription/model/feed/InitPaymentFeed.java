/*
 * Gson model of the answer that starts a payment, holding a status code, a transaction id and a
 * result address.
 */
package com.et.market.subscription.model.feed;

import com.google.gson.annotations.SerializedName;

public class InitPaymentFeed extends BaseFeed {


    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("initTransactionId")
    private String initTransactionId;

    /**
     * The JSON key resultUrl is exposed under the name subscriptionUrl.
     */
    @SerializedName("resultUrl")
    private String subscriptionUrl;

    public String getInitTransactionId() {
        return initTransactionId;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getSubscriptionUrl() {
        return subscriptionUrl;
    }
}
