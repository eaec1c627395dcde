package com.et.market.subscription.model.feed;

import com.google.gson.s.c_2;

public class InitPaymentFeed extends BaseFeed {


    @c_2("statusCode")
    private String statusCode;

    @c_2("initTransactionId")
    private String initTransactionId;

    /**
     * The JSON key resultUrl populates this field, so renaming the field leaves the mapping
     * intact.
     */
    @c_2("resultUrl")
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
