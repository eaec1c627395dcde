package com.ixvevel.colombia.android.service;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Stand-in for the Colombia SDK's ad item (ad server not part of this build). No item is ever
 * delivered by the stand-in SDK; subclasses such as FbNativeAd fill what they know.
 */
public abstract class Item implements CmItem {

    public boolean impressed;
    public boolean dEventTriggered;

    public ColombiaAdManager.AD_NTWK getAdNetwork() {
        return ColombiaAdManager.AD_NTWK.COLOMBIA;
    }

    public ColombiaAdManager.ITEM_TYPE getItemType() {
        return null;
    }

    public ColombiaAdManager.BANNER_TYPE getBannerType() {
        return null;
    }

    public ColombiaAdManager.PARALLAX_TYPE getParallaxType() {
        return ColombiaAdManager.PARALLAX_TYPE.UNKNOWN;
    }

    public Integer getLineItemId() {
        return 0;
    }

    public boolean isImpressed() {
        return impressed;
    }

    public boolean isDEventTriggered() {
        return dEventTriggered;
    }

    public String getBrandText() {
        return null;
    }

    public String getBrand() {
        return null;
    }

    public Bitmap getIcon() {
        return null;
    }

    public String getIconUrl() {
        return null;
    }

    public String getDescription() {
        return null;
    }

    public String getBodyText() {
        return null;
    }

    public String getDisplayUrl() {
        return null;
    }

    public Bitmap getImage() {
        return null;
    }

    public String getImageUrl() {
        return null;
    }

    /** Where a click on the item leads. */
    public String getAdUrl() {
        return null;
    }

    public ColombiaAdManager.VIEW_TYPE getViewType() {
        return null;
    }

    public String getTitle() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public String getOfflineUID() {
        return null;
    }

    public String getUID() {
        return null;
    }

    public boolean isOffline() {
        return false;
    }

    public void recordImpression() {
        impressed = true;
    }

    public void recordDEvent() {
        dEventTriggered = true;
    }

    public int getAdImgWidth() {
        return 0;
    }

    public int getAdImgHeight() {
        return 0;
    }

    public String getAdAttributionText() {
        return null;
    }

    public String getAdAttributionUrl() {
        return null;
    }

    public String getAdAttrText() {
        return null;
    }

    public String getLogoUrl() {
        return null;
    }

    @Override
    public String getCtaText() {
        return null;
    }

    public void destroy() {
    }

    public Object thirdPartyAd() {
        return null;
    }

    public boolean isAd() {
        return false;
    }

    public ItemResponse getItemResponse() {
        return null;
    }

    public ColombiaAdManager getAdManager() {
        ItemResponse response = getItemResponse();
        return response == null ? null : response.getAdManager();
    }

    /** Click and impression tracking URLs of this item. */
    public List<String> getImpressionTrackers() {
        return null;
    }

    public List<String> getClickTrackers() {
        return null;
    }
}
