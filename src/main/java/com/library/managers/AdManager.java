/*
 * Queues ad requests and loads them one at a time. Each public load method builds a
 * PublisherAdRequest and an ad view, pushes them with the caller's listener into a deque capped at
 * five, and calls loadSequentialAd only when no load is pending. loadSequentialAd takes the newest
 * entry, and that entry's load or failure callback notifies its listener and calls
 * loadSequentialAd again, so the chain runs until the deque is empty and then clears isAdsPending.
 * The overloads taking topicSelectorList and timesappstats store them in shared fields, which the
 * next built request copies into its network extras.
 */
package com.library.managers;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.mediation.admob.AdMobExtras;

import java.util.concurrent.LinkedBlockingDeque;

public class AdManager {
    private static AdManager mAdManager;
    /**
     * When a sixth entry is queued, DFPAdDeque.add drops the oldest one first, so at most five
     * requests wait.
     */
    private final int MAX_AD_CAPICITY = 5;
    AdManagerListener mAdManagerListener;
    /**
     * Set by the overloads taking topicSelectorList and written under the "sg" key of each request
     * that carries extras, until it is replaced.
     */
    private String[] lotameArray;
    /**
     * Kept between calls; sent as "App_CP" only on the one request built right after isNativeAdd
     * is set.
     */
    private String[] timesappstats;
    private DFPAdDeque<DFPAdData> mQueue;
    /**
     * True while a queued ad is loading; the load methods start loadSequentialAd only when it is
     * false, otherwise the running callback chain picks up the new entry.
     */
    private Boolean isAdsPending;
    /**
     * One-shot flag: the next request built reads it, adds timesappstats and resets it to false.
     */
    private Boolean isNativeAdd;

    public AdManager() {
        mQueue = new DFPAdDeque<>(MAX_AD_CAPICITY);
        isNativeAdd = isAdsPending = false;
    }


    /**
     * Maps screen density to a bucket name by falling through thresholds; for example 2.625 is at
     * least 2.0 but below 3.0, giving "xhdpi", and 0.75 falls through to "ldpi".
     */
    private static String getDensityName(Context context) {
        double density = context.getResources().getDisplayMetrics().density;
        if (density >= 4.0) {
            return "xxxhdpi";
        }
        if (density >= 3.0) {
            return "xxhdpi";
        }
        if (density >= 2.0) {
            return "xhdpi";
        }
        if (density >= 1.5) {
            return "hdpi";
        }
        if (density >= 1.0) {
            return "mdpi";
        }
        return "ldpi";
    }

    public static AdManager getInstance() {
        if (mAdManager == null) {
            mAdManager = new AdManager();
        }
        return mAdManager;
    }

    /**
     * Returns the app's versionCode as a string, or "10" when the package lookup throws.
     */
    private String getVersionCode(Context context) {
        int v = 10;
        try {
            v = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return Integer.toString(v);


    }

    /**
     * Takes the newest entry with pollLast, so the last request queued is loaded first; the
     * listener attached here makes each finished load, success or failure, start the next one.
     */
    private synchronized void loadSequentialAd() {

        DFPAdData data = mQueue.pollLast();


        if (data != null) {
            isAdsPending = true;
            final PublisherAdRequest publisherAdRequest = data.getPublisherAdRequest();
            final PublisherAdView adView = data.getAdView();
            Log.i("AdManager", "Ad called : " + adView.getAdUnitId());
            final AdManagerListener adManagerListner = data.getAdManagerListner();
            // Callbacks use the listener stored in this entry, not mAdManagerListener, so each
            // caller hears only about its own view.
            adView.setAdListener(new AdListener() {

                @Override
                public void onAdFailedToLoad(int arg0) {
                    super.onAdFailedToLoad(arg0);
                    adManagerListner.AdFailed(arg0);
                    Log.e("AdManager", "Ad failur. error code " + arg0 + "for : " + adView.getAdUnitId());

                    loadSequentialAd();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adManagerListner.AdLoaded(adView);
                    Log.i("AdManager", "Ad success");
                    loadSequentialAd();
                }
            });
            adView.loadAd(publisherAdRequest);
        } else {
            // Reached only when the deque is empty, which lets the next load method restart the
            // chain.
            isAdsPending = false;
        }
    }


    /**
     * Unlike the other overloads, this one adds no network extras, so lotameArray, timesappstats
     * and the version and density keys are not sent.
     */
    public void loadAd(Context context, int w, int h, String unitID, String adTag,
                       AdManagerListener adManagerListener) {


        setAdManagerListener(adManagerListener);


        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
        PublisherAdView adView = new PublisherAdView(context);
        adView.setAdUnitId(unitID);
        adView.setAdSizes(new AdSize(w, h));
        if (adTag != null) {
            builder.addKeyword(adTag);
        }
        LocationManager locManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Uses the last known network location without requesting an update; when none is cached,
        // the request goes out without a location.
        Location location = locManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (location != null) {
            builder.setLocation(location);
        }

        Log.i("AdManager", "Queue add called " + unitID);
        mQueue.add(new DFPAdData(builder.build(), adView, adManagerListener));
        if (!isAdsPending) {
            loadSequentialAd();
        }
    }

    /**
     * Adds "sg", "ver" and "dip" (and "App_CP" when flagged) into the caller's Bundle itself,
     * creating a new one only when extras is null.
     */
    public void loadNewsPointAd(Context context, String unitID, String adTag, Bundle extras,
                                AdManagerListener adManagerListener, AdSize... adSize) {


        setAdManagerListener(adManagerListener);


        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
        PublisherAdView adView = new PublisherAdView(context);
        if (extras == null) {
            extras = new Bundle();
        }
        extras.putStringArray("sg", lotameArray);
        extras.putString("ver", getVersionCode(context));
        extras.putString("dip", getDensityName(context));
        if (isNativeAdd) {
            isNativeAdd = false;
            extras.putStringArray("App_CP", timesappstats);
        }
        AdMobExtras adMobExtras = new AdMobExtras(extras);
        builder.addNetworkExtras(adMobExtras);
        adView.setAdUnitId(unitID);
        adView.setAdSizes(adSize);
        if (adTag != null) {
            builder.addKeyword(adTag);
        }
        LocationManager locManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = locManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (location != null) {
            builder.setLocation(location);
        }

        Log.i("AdManager", "Queue add called " + unitID);
        mQueue.add(new DFPAdData(builder.build(), adView, adManagerListener));
        if (!isAdsPending) {
            loadSequentialAd();
        }
    }

    public void setAdManagerListener(AdManagerListener adManagerListener) {
        mAdManagerListener = adManagerListener;
    }

    public void loadAd(Context context, String unitID, String adTag,
                       AdManagerListener adManagerListener, AdSize... adSize) {

        setAdManagerListener(adManagerListener);


        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
        PublisherAdView adView = new PublisherAdView(context);
        Bundle bundle = new Bundle();
        bundle.putStringArray("sg", lotameArray);
        bundle.putString("ver", getVersionCode(context));
        bundle.putString("dip", getDensityName(context));
        // Consumes the one-shot flag so timesappstats rides on this request only.
        if (isNativeAdd) {
            isNativeAdd = false;
            bundle.putStringArray("App_CP", timesappstats);
        }
        AdMobExtras adMobExtras = new AdMobExtras(bundle);
        builder.addNetworkExtras(adMobExtras);
        adView.setAdUnitId(unitID);
        adView.setAdSizes(adSize);
        if (adTag != null) {
            builder.addKeyword(adTag);
        }
        LocationManager locManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = locManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (location != null) {
            builder.setLocation(location);
        }

        Log.i("AdManager", "Queue add called " + unitID);
        mQueue.add(new DFPAdData(builder.build(), adView, adManagerListener));
        if (!isAdsPending) {
            loadSequentialAd();
        }
    }

    /**
     * Records the topic list and, when non-null, timesappstats before delegating; a null
     * timesappstats clears isNativeAdd but leaves the previously stored array in the field.
     */
    public void loadAd(Context context, String unitID, String adTag,
                       AdManagerListener adManagerListener, String[] topicSelectorList,
                       String[] timesappstats, AdSize... adSize) {

        if (timesappstats != null) {
            this.timesappstats = timesappstats;
            isNativeAdd = true;
        } else {
            isNativeAdd = false;
        }
        this.lotameArray = topicSelectorList;
        loadAd(context, unitID, adTag, adManagerListener, adSize);
    }

    /**
     * Makes the same field updates as the overload above, but delegates to loadNewsPointAd so the
     * caller's Bundle is extended rather than replaced.
     */
    public void loadAd(Context context, String unitID, String adTag, Bundle bundle,
                       AdManagerListener adManagerListener, String[] topicSelectorList,
                       String[] timesappstats, AdSize... adSize) {
        if (timesappstats != null) {
            this.timesappstats = timesappstats;
            isNativeAdd = true;
        } else {
            isNativeAdd = false;
        }
        this.lotameArray = topicSelectorList;
        loadNewsPointAd(context, unitID, adTag, bundle, adManagerListener, adSize);
    }


    public interface AdManagerListener {
        void AdFailed(int errorCode);

        void AdLoaded(View view);
    }

    /**
     * LinkedBlockingDeque.add throws when the deque is full; this override evicts the head first
     * instead. Example: with five entries A to E queued, adding F removes A, and the next pollLast
     * returns F.
     */
    private class DFPAdDeque<E> extends LinkedBlockingDeque<E> {

        private static final long serialVersionUID = 1L;
        private int capicity;

        public DFPAdDeque(int capicity) {
            super(capicity);
            this.capicity = capicity;
        }

        @Override
        public boolean add(E details) {
            Log.i("AdManager", "Size = " + size());
            if (size() == capicity) {
                Log.i("AdManager", "Removed");
                removeFirst();
            }
            return super.add(details);
        }

    }

    /**
     * Keeps a request, its view and its listener together so the callbacks in loadSequentialAd
     * report to the caller that queued them.
     */
    private class DFPAdData {


        private PublisherAdRequest publisherAdRequest;
        private PublisherAdView adView;
        private AdManagerListener adManagerListner;

        private DFPAdData(PublisherAdRequest publisherAdRequest, PublisherAdView adView,
                          AdManagerListener adManagerListener) {
            this.publisherAdRequest = publisherAdRequest;
            this.adView = adView;
            this.adManagerListner = adManagerListener;
        }

        public AdManagerListener getAdManagerListner() {
            return adManagerListner;
        }

        public PublisherAdView getAdView() {
            return adView;
        }

        public PublisherAdRequest getPublisherAdRequest() {
            return publisherAdRequest;
        }


    }
}
