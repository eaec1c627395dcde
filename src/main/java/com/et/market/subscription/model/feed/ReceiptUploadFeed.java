/*
 * Holds one Transcode object in its data field, exposed read-only.
 */
package com.et.market.subscription.model.feed;

import com.et.market.subscription.model.pojo.Transcode;

public class ReceiptUploadFeed extends BaseFeed {

    private Transcode data;

    public Transcode getData() {
        return data;
    }
}
