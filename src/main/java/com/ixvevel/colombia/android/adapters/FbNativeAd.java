/*
 * Wraps one com.facebook.ads NativeAd or NativeBannerAd as an Item, answering most content getters
 * by reading the wrapped NativeAdBase. Image and icon come only from bitmaps set by callers, since
 * both URL getters return null. Impressions and dEvents are reported through the ItemResponse set
 * by the adapter, each guarded by a flag so that repeat calls do nothing.
 */
package com.ixvevel.colombia.android.adapters;

import sdk.ads.core.internal.util.AdConfig;

import android.graphics.Bitmap;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeBannerAd;
import com.ixvevel.colombia.android.service.ColombiaAdManager;
import com.ixvevel.colombia.android.service.Item;
import com.ixvevel.colombia.android.service.ItemResponse;

public class FbNativeAd extends Item {

    public NativeAdBase nativeAdBase;
    public ColombiaAdManager.ITEM_TYPE item_type;
    public boolean dEventTriggered;
    public boolean isImpressed;
    /**
     * Marked transient, so default Java serialization skips the bitmaps and the response.
     */
    public transient Bitmap imageBitmap;
    public transient Bitmap iconBitmap;
    public transient ItemResponse itemResponse;

    /**
     * The item type follows the concrete class; any other NativeAdBase subtype leaves both
     * nativeAdBase and item_type null.
     */
    public FbNativeAd(NativeAdBase nativeAdBase) {
        if (nativeAdBase instanceof NativeBannerAd) {
            this.nativeAdBase = nativeAdBase;
            item_type = ColombiaAdManager.ITEM_TYPE.FB_NATIVE_BANNER;
        } else if (nativeAdBase instanceof NativeAd) {
            this.nativeAdBase = nativeAdBase;
            item_type = ColombiaAdManager.ITEM_TYPE.FB_NATIVE;
        }
    }

    @Override
    public ColombiaAdManager.AD_NTWK getAdNetwork() {
        return ColombiaAdManager.AD_NTWK.FACEBOOK;
    }

    @Override
    public ColombiaAdManager.ITEM_TYPE getItemType() {
        return item_type;
    }

    @Override
    public Integer getLineItemId() {
        return 0;
    }

    @Override
    public boolean isImpressed() {
        return isImpressed;
    }

    @Override
    public boolean isDEventTriggered() {
        return dEventTriggered;
    }

    @Override
    public String getBrandText() {
        return nativeAdBase.getAdvertiserName();
    }

    @Override
    public Bitmap getIcon() {
        return iconBitmap;
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    /**
     * Returns the same text as getBodyText.
     */
    @Override
    public String getDescription() {
        return getBodyText();
    }

    @Override
    public String getDisplayUrl() {
        return nativeAdBase.getAdSocialContext();
    }

    @Override
    public Bitmap getImage() {
        return imageBitmap;
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public String getTitle() {
        return nativeAdBase.getAdHeadline();
    }

    @Override
    public Double getStarRating() {
        return null;
    }

    @Override
    public String getPrice() {
        return null;
    }

    @Override
    public String getOfflineUID() {
        return null;
    }

    @Override
    public String getUID() {
        return nativeAdBase.getId();
    }

    /**
     * The flag is set before reporting, so a later call does nothing even if the first report
     * threw. With no itemResponse set, the null access is caught and the impression still counts
     * as done.
     */
    @Override
    public void recordImpression() {
        try {
            if (isImpressed())
                return;
            isImpressed = true;
            itemResponse.recordItemResponseImpression(null);
        } catch (Exception ignored) {

        }
    }

    /**
     * Same one-shot rule as recordImpression, reported through triggerItemResponseDEvent.
     */
    @Override
    public void recordDEvent() {
        try {
            if (isDEventTriggered())
                return;
            dEventTriggered = true;
            itemResponse.triggerItemResponseDEvent();
        } catch (Exception ignored) {
        }
    }

    /**
     * Prefers the width of the SDK's cover image. If that call throws, for example on a null cover
     * image, it falls back to the set bitmap, or to 0 when there is none.
     */
    @Override
    public int getAdImgWidth() {
        try {
            return nativeAdBase.getAdCoverImage().getWidth();
        } catch (Exception e) {
            return imageBitmap != null ? imageBitmap.getWidth() : 0;
        }
    }

    /**
     * Height follows the same fallback order as getAdImgWidth.
     */
    @Override
    public int getAdImgHeight() {
        try {
            return nativeAdBase.getAdCoverImage().getHeight();
        } catch (Exception e) {
            return imageBitmap != null ? imageBitmap.getHeight() : 0;
        }
    }

    public ItemResponse getItemResponse() {
        return itemResponse;
    }

    @Override
    @Deprecated
    public String getAdAttributionText() {
        return nativeAdBase.getAdTranslation();
    }

    @Override
    public String getAdAttributionUrl() {
        return nativeAdBase.getAdChoicesLinkUrl();
    }

    /**
     * Returns the same value as the deprecated getAdAttributionText.
     */
    @Override
    public String getAdAttrText() {
        return nativeAdBase.getAdTranslation();
    }

    @Override
    public String getLogoUrl() {
        return AdConfig.getLogoUrl();
    }

    @Override
    public String getCtaText() {
        return nativeAdBase.getAdCallToAction();
    }

    /**
     * Destroys the wrapped SDK ad itself, not only this wrapper.
     */
    @Override
    public void destroy() {
        nativeAdBase.destroy();
    }

    @Override
    public Object thirdPartyAd() {
        return nativeAdBase;
    }

    @Override
    public boolean isAd() {
        return true;
    }

    @Override
    public String getBodyText() {
        return nativeAdBase.getAdBodyText();
    }

    /**
     * Returns the same value as getBrandText.
     */
    @Override
    public String getBrand() {
        return getBrandText();
    }

    public void setIconBitmap(Bitmap iconBitmap) {
        this.iconBitmap = iconBitmap;
    }

    public void setImageBitmap(Bitmap imageBitmap) {
        this.imageBitmap = imageBitmap;
    }

    /**
     * The adapter sets this once the ad loads, and recordImpression and recordDEvent report
     * through it.
     */
    public void setItemResponse(ItemResponse itemResponse) {
        this.itemResponse = itemResponse;
    }
}
