/*
 * Holds the VerifyDealCode result in its data field, with a getter and a setter.
 */
package com.et.market.subscription.model.feed;

import com.et.market.subscription.model.pojo.VerifyDealCode;

public class VerifyDealCodeFeed extends BaseFeed {

    private VerifyDealCode data;

    public VerifyDealCode getData() {
        return data;
    }

    public void setData(VerifyDealCode data) {
        this.data = data;
    }
}
