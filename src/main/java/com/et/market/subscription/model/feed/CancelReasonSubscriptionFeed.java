/*
 * Gson model of a feed carrying up to four cancellation reason strings, each read from a short
 * JSON key into a field with a read-only getter.
 */
package com.et.market.subscription.model.feed;

import com.google.gson.annotations.SerializedName;

public class CancelReasonSubscriptionFeed extends BaseFeed {
    /**
     * Fields are declared out of numeric order, but each one is matched to its key only through
     * its annotation, so declaration order has no effect on parsing.
     */
    @SerializedName("rea3")
    private String reason3;

    @SerializedName("rea2")
    private String reason2;

    @SerializedName("rea4")
    private String reason4;

    @SerializedName("rea1")
    private String reason1;

    public String getReason1() {
        return reason1;
    }

    public String getReason2() {
        return reason2;
    }

    public String getReason3() {
        return reason3;
    }

    public String getReason4() {
        return reason4;
    }

    @Override
    public String toString() {
        return "ClassPojo [reason3 = " + reason3 + ", reason2 = " + reason2 + ", rea4 = " + reason4 + ", rea1 = " + reason1 + "]";
    }
}
