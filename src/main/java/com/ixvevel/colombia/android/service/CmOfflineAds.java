/*
 * Keeps a serializable list of offline ad responses and hands them out in rotation. addOfflineAd
 * admits a response only while the number of live responses is under the offline limit, where live
 * means before expiry with a frequency cap above zero. getOfflineAd and its filtered overload read
 * slot lastDeliver % size and pass over responses that isExpired reports. They then lower the
 * chosen response's cap by one and return a clone. The size counter is kept by hand next to the
 * list, so each add and remove must update both for the modulo indexing to stay in range.
 */
package com.ixvevel.colombia.android.service;

import app.dmp.network.RetrySettings;

import app.mainthread.ResponseReader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CmOfflineAds implements Serializable {
    public static final long serialVersionUID = 987654L;
    public List<ItemResponse> offlineAds;
    /**
     * In this class lastDeliver is only incremented and is reduced modulo size at each read; size
     * is meant to equal offlineAds.size().
     */
    public int lastDeliver = 0, size = 0;

    /**
     * True while fewer live responses exist than the limit; with a limit of 5 and 5 live
     * responses, a new one is refused.
     */
    private boolean checkForValidityAndAdd() {
        if (hasOfflineAd() < RetrySettings.getOfflineLimit()) {
            return true;
        }
        return false;
    }

    /**
     * The list is created on the first add; a refused response leaves both the list and size
     * unchanged.
     */
    public boolean addOfflineAd(ItemResponse ad) {
        if (offlineAds == null) {
            offlineAds = new ArrayList<ItemResponse>();
        }
        if (checkForValidityAndAdd()) {
            if (Colombia.hasWritePermission()) {
                ad.setStorageTypeExt(true);
            }
            offlineAds.add(ad);
            size++;
            return true;
        }
        return false;
    }

    /**
     * Stops at the first refusal and returns false, and responses added before it stay in the
     * list.
     */
    public boolean addOfflineAds(List<ItemResponse> ads) {
        for (int i = 0; i < ads.size(); i++) {
            if (!addOfflineAd(ads.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Matches the item with the offline items in offline ads and returns the status of that item
     */
    public boolean checkOfflineItem(Item item) {
        if (offlineAds == null) {
            return false;
        }

        // The first response whose paid or organic items contain the item decides the result, with
        // paid items checked first.
        for (ItemResponse response : offlineAds) {
            if (response.getPaidItems() != null && response.getPaidItems().contains(item)) {
                return response.isOffline();
            }
            if (response.getOrganicItems() != null && response.getOrganicItems().contains(item)) {
                return response.isOffline();
            }
        }
        return false;
    }

    /**
     * Returns null when there are no responses, when every slot read is expired, or when cloning
     * fails; in the last case the stored response still keeps the lowered cap.
     */
    public ItemResponse getOfflineAd() {
        if (size > 0) {
            ItemResponse response = offlineAds.get(lastDeliver % size);
            // isExpired removes a response only when every item has a valid offline UID; if one is
            // left in the list, lastDeliver moves on to the next slot, and at most size slots are
            // read.
            int tries = size;
            while (isExpired(response)) {
                if (offlineAds.contains(response)) {
                    lastDeliver++;
                }
                if (size > 0 && --tries > 0) {
                    response = offlineAds.get(lastDeliver % size);
                } else {
                    return null;
                }
            }

            ItemResponse itemResponse = null;
            if (size > 0) {
                response.setFcap(response.getFcap() - 1);
                lastDeliver++;
                try {
                    itemResponse = response.clone();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return itemResponse;
        }
        return null;
    }

    public List<ItemResponse> getOfflineAds() {
        return offlineAds;
    }

    public int getSize() {
        return size;
    }

    /**
     * Returns total offline ads which are not expired at this point of time
     */
    public int hasOfflineAd() {
        // Counts rather than tests: with three responses, one past expiry and one with cap 0, the
        // result is 1.
        int i = 0;
        if (size > 0) {
            for (int idx = 0; idx < this.offlineAds.size(); idx++) {
                ItemResponse response = offlineAds.get(idx);
                if (System.currentTimeMillis() < response.getExpiry() && response.getFcap() > 0) {
                    i++;
                }
            }
        }
        return i;
    }

    /**
     * Reports expiry even when the response stays in the list, so callers use contains to tell
     * whether it was removed.
     */
    public boolean isExpired(ItemResponse response) {
        if (System.currentTimeMillis() > response.getExpiry() || response.getFcap() <= 0) {
            List<Item> items = new ArrayList<Item>();
            if (response.getPaidItems() != null && response.getPaidItems().size() > 0)
                items.addAll(response.getPaidItems());
            if (response.getOrganicItems() != null && response.getOrganicItems().size() > 0)
                items.addAll(response.getOrganicItems());

            // A response with no items has nothing to fail the UID check, so it is removed.
            boolean sendOT = true;
            for (Item item : items) {
                if (!ResponseReader.isValidUid(item.getOfflineUID())) {
                    sendOT = false;
                    break;
                }
            }
            if (sendOT) {
                removeOfflineAd(response);
            }
            return true;
        }
        return false;
    }

    /**
     * size is lowered whenever both the list and the argument are non-null, whether or not the
     * list held the response.
     */
    public void removeOfflineAd(ItemResponse adResponse) {
        if (offlineAds != null && adResponse != null) {
            size--;
            offlineAds.remove(adResponse);
        }
    }

    /**
     * Appends all responses of the other holder without the offline-limit check that addOfflineAd
     * applies.
     */
    public void addOfflineAds(CmOfflineAds oAds) {
        if (oAds != null) {
            this.offlineAds.addAll(oAds.getOfflineAds());
            size += oAds.getOfflineAds().size();
        }
    }

    /**
     * Scans at most size slots from lastDeliver for a live response with the same ad unit and
     * position and a section equal to sid, ignoring case.
     */
    public ItemResponse getOfflineAd(Long adUnitId, int position, String sid) {
        if (size > 0) {
            // the index is advanced after an expired ad only when it stays in the list; a removed
            // ad shifts the next one into the same slot
            for (int i = lastDeliver; i < lastDeliver + size; ) {
                ItemResponse response = offlineAds.get(i % size);
                if (isExpired(response)) {
                    if (offlineAds.contains(response)) {
                        i++;
                    }
                    continue;
                }
                if (response.getAdUnitId() == adUnitId && response.getPosition() == position &&
                        response.getSection().equalsIgnoreCase(sid)) {

                    ItemResponse itemResponse = null;
                    if (size > 0) {
                        response.setFcap(response.getFcap() - 1);
                        // lastDeliver moves by one from its old value, not to the slot after the
                        // match.
                        lastDeliver++;
                        try {
                            itemResponse = response.clone();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return itemResponse;
                }
                i++;
            }
        }
        return null;
    }
}
