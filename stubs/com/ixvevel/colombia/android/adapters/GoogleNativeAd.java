package com.ixvevel.colombia.android.adapters;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.ixvevel.colombia.android.service.ColombiaAdManager;
import com.ixvevel.colombia.android.service.Item;
import com.ixvevel.colombia.android.service.ItemResponse;

/**
 * Stand-in for the Colombia SDK's Google ad item (ad server not part of this build).
 */
public class GoogleNativeAd extends Item {

    public transient ItemResponse itemResponse;
    public transient PublisherAdView publisherAdView;

    @Override
    public ColombiaAdManager.AD_NTWK getAdNetwork() {
        return ColombiaAdManager.AD_NTWK.GOOGLE;
    }

    @Override
    public ItemResponse getItemResponse() {
        return itemResponse;
    }

    public PublisherAdView getPublisherAdView() {
        return publisherAdView;
    }

    @Override
    public Object thirdPartyAd() {
        return publisherAdView;
    }
}
