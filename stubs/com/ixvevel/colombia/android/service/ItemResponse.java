package com.ixvevel.colombia.android.service;

import java.util.ArrayList;
import java.util.List;

import app.ads.bid.BaseAdRequest;

/**
 * Stand-in for the Colombia SDK's answer to one ad request (ad server not part of this build):
 * the paid and organic items, their listener and delivery settings.
 */
public class ItemResponse implements Cloneable {

    public Long adUnitId;
    public int position;
    public String section;
    public String adNtwkId;
    public transient AdListener adListener;
    public transient ColombiaAdManager adManager;
    public List<Item> paidItems = new ArrayList<>();
    public List<Item> organicItems = new ArrayList<>();
    public long expiry;
    public int fcap;
    public boolean offline;
    public boolean storageTypeExt;
    public boolean isCarousel;

    public Long getAdUnitId() {
        return adUnitId;
    }

    public int getPosition() {
        return position;
    }

    public String getSection() {
        return section;
    }

    public void setAdNtwkId(String adNtwkId) {
        this.adNtwkId = adNtwkId;
    }

    public String getAdNtwkId() {
        return adNtwkId;
    }

    /** Puts the item first among the paid items. */
    public void setPaidItem(Item item) {
        paidItems.add(0, item);
    }

    public List<Item> getPaidItems() {
        return paidItems;
    }

    public List<Item> getOrganicItems() {
        return organicItems;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public ColombiaAdManager getAdManager() {
        return adManager;
    }

    public void setAdManager(ColombiaAdManager adManager) {
        this.adManager = adManager;
    }

    public long getExpiry() {
        return expiry;
    }

    public int getFcap() {
        return fcap;
    }

    public void setFcap(int fcap) {
        this.fcap = fcap;
    }

    public boolean isOffline() {
        return offline;
    }

    public boolean isCarousel() {
        return isCarousel;
    }

    public boolean isStorageTypeExt() {
        return storageTypeExt;
    }

    public void setStorageTypeExt(boolean storageTypeExt) {
        this.storageTypeExt = storageTypeExt;
    }

    /** No backup answer exists without the ad server. */
    public boolean updateResponseFromBackup(BaseAdRequest request) {
        return false;
    }

    public void recordItemResponseImpression(Item item) {
    }

    public void triggerItemResponseDEvent() {
    }

    @Override
    public ItemResponse clone() {
        try {
            return (ItemResponse) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
