package com.ixvevel.colombia.android.service;

/**
 * Stand-in for the Colombia SDK's ad listener (ad server not part of this build).
 */
public abstract class AdListener {

    public void onItemLoaded(ColombiaAdRequest request, ItemResponse response) {
    }

    public void onItemRequestFailed(ColombiaAdRequest request, Exception e) {
    }

    public void onItemRequestFailed(ColombiaAdRequest request, ItemResponse response, Exception e) {
        onItemRequestFailed(request, e);
    }

    public boolean onItemClick(Item item) {
        return false;
    }
}
