package com.ixvevel.colombia.android.service;

import android.os.Handler;
import android.os.Looper;

import app.dmp.network.DmpController;
import app.dmp.network.NetworkUtils;

import com.ixvevel.colombia.android.internal.ColombiaException;
import com.ixvevel.colombia.dmp.android.Utils;

/**
 * Stand-in for the Colombia ad SDK entry point. The ad server is not part of this build, so every
 * request is answered, on the main thread, through its listener as failed ("no ad").
 */
public class Colombia {

    public static void getNativeAds(final ColombiaAdRequest request) throws ColombiaException {
        if (request == null) {
            throw new ColombiaException("request is null");
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (PublisherAdRequest publisherAdRequest : request.getPublisherAdRequests()) {
                    AdListener listener = publisherAdRequest.getAdListener();
                    if (listener != null) {
                        // the form with the (empty) response, which listeners override and which hands on to
                        // the short form
                        listener.onItemRequestFailed(request, new ItemResponse(), new Exception("no ad"));
                    }
                }
            }
        });
    }

    public static boolean hasWritePermission() {
        return false;
    }

    public static void setDsmi(boolean dsmi) {
        if (NetworkUtils.getContext() != null) {
            Utils.setDsmi(NetworkUtils.getContext(), dsmi);
        }
    }

    /** The store of trackers kept while offline (NetworkHelper reaches it by reflection). */
    private static CmOfflineTrackers getCmOfflineTrackers() {
        return DmpController.getInstance().getOfflineTrackers();
    }
}
