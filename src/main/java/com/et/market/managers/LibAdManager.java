/*
 * Runs ad requests one after another, so that only one ad view loads at a time. loadAd builds a
 * request with network extras (version code, density name and the stored string arrays) and pushes
 * it onto a bounded deque. If nothing is loading, loadAd starts loadSequentialAd, which takes the
 * most recently added entry. Each success or failure callback then pulls the next entry until the
 * deque is empty. The deque, the isAdsPending flag and the arrays set by the seven-argument loadAd
 * are shared across calls.
 */
package com.et.market.managers;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.et.market.constants.Constants;
import com.et.market.util.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.mediation.admob.AdMobExtras;

import java.util.concurrent.LinkedBlockingDeque;

public class LibAdManager
{
    private static LibAdManager mAdManager;
    private DFPAdDeque<DFPAdData> mQueue;
    /**
     * When five entries are queued, adding another discards the oldest (see DFPAdDeque.add).
     */
    private final int MAX_AD_CAPICITY = 5;
    /**
     * Becomes true when a load starts and false only when loadSequentialAd finds the deque empty.
     * loadAd starts the chain only while this is false; otherwise the callbacks continue it.
     */
    private Boolean isAdsPending;
    private Boolean isNativeAdd = false;
    private String[] timesappstats;
    private String[] lotameArray;

    public LibAdManager()
    {
        mQueue = new DFPAdDeque<DFPAdData>(MAX_AD_CAPICITY);
        isNativeAdd = isAdsPending = false;
    }

    public static LibAdManager getInstance()
    {
        if (mAdManager == null)
        {
            mAdManager = new LibAdManager();
        }
        return mAdManager;
    }

    private String getVersionCode(Context context)
    {
        // "10" is returned when the package lookup fails.
        String versionCode = "10";
        try
        {
            versionCode = Integer.toString(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Loads ad sequentially from the ad unit queue.
     */
    private synchronized void loadSequentialAd()
    {
        // pollLast takes the newest entry, so requests run newest first while the deque discards
        // from the oldest end. An empty deque returns null, which ends the chain.
        DFPAdData dfpAdData = mQueue.pollLast();

        if (dfpAdData != null)
        {
            isAdsPending = true;

            PublisherAdRequest publisherAdRequest = dfpAdData.getPublisherAdRequest();
            final PublisherAdView adView = dfpAdData.getAdView();
            Constants.log("AdManager", "Ad called : " + adView.getAdUnitId());
            final AdManagerListener adManagerListner = dfpAdData.getAdManagerListner();
            // A new listener is set for each request. Both callbacks report to the caller first
            // and then call loadSequentialAd again, so the next queued ad starts only after this
            // one succeeds or fails.
            adView.setAdListener(new AdListener()
            {
                @Override
                public void onAdFailedToLoad(int arg0)
                {
                    super.onAdFailedToLoad(arg0);
                    adManagerListner.AdFailed(arg0);
                    Constants.log("AdManager", "Ad failur. error code " + arg0 + "for : " + adView.getAdUnitId());
                    loadSequentialAd();
                }

                @Override
                public void onAdLoaded()
                {
                    super.onAdLoaded();
                    adManagerListner.AdLoaded(adView);
                    Constants.log("AdManager", "Ad success");
                    loadSequentialAd();

                }
            });

            adView.loadAd(publisherAdRequest);
        }
        else
        {
            isAdsPending = false;
        }
    }


    public void loadAd(Context context, String adUnitId, final String adkey, AdManagerListener adManagerListner, AdSize... sizes)
    {
        PublisherAdRequest.Builder adRequestBuilder = new PublisherAdRequest.Builder();
        PublisherAdView adView = new PublisherAdView(context);

        Bundle b = new Bundle();
        b.putStringArray("sg", lotameArray);
        b.putString("ver", getVersionCode(context));
        b.putString("dip", Utils.getDensityName(context));
        // "App_CP" is attached only to the first request after a seven-argument call with a
        // non-null trial array. Clearing the flag here means later requests omit it.
        if (isNativeAdd)
        {
            isNativeAdd = false;
            b.putStringArray("App_CP", timesappstats);
        }

        AdMobExtras s = new AdMobExtras(b);
        adRequestBuilder.addNetworkExtras(s);
        adView.setAdUnitId(adUnitId);
        adView.setAdSizes(sizes);

        // The content URL is set only for a non-null key of at most 512 characters. For example, a
        // 600-character key is sent without a content URL.
        if (adkey != null)
        {
            if (adkey.length() <= 512)
                adRequestBuilder.setContentUrl(adkey);
        }

        DFPAdData data = new DFPAdData(adRequestBuilder.build(), adView, adManagerListner);
        mQueue.add(data);
        // If a chain is already running, the new entry waits in the deque; otherwise loading
        // starts now.
        if (!isAdsPending)
            loadSequentialAd();

    }

    public void loadAd(Context context, String adUnitId, final String adkey, AdManagerListener adManagerListner, String[] lotame, String[] trial, AdSize... sizes)
    {
        // The arrays are kept in fields, so lotameArray also applies to later five-argument calls
        // until it is replaced.
        if (trial != null)
        {
            timesappstats = trial;
            isNativeAdd = true;
        }
        else
            isNativeAdd = false;
        lotameArray = lotame;
        loadAd(context, adUnitId, adkey, adManagerListner, sizes);
    }

    public interface AdManagerListener
    {
        public void AdLoaded(View v);

        public void AdFailed(int errorCode);

    }

    private class DFPAdData
    {
        private PublisherAdRequest publisherAdRequest;
        private PublisherAdView adView;
        private AdManagerListener adManagerListner;

        public AdManagerListener getAdManagerListner()
        {
            return adManagerListner;
        }

        public PublisherAdView getAdView()
        {
            return adView;
        }

        public PublisherAdRequest getPublisherAdRequest()
        {
            return publisherAdRequest;
        }

        private DFPAdData(PublisherAdRequest publisherAdRequest, PublisherAdView adView, AdManagerListener adManagerListner)
        {
            this.publisherAdRequest = publisherAdRequest;
            this.adView = adView;
            this.adManagerListner = adManagerListner;
        }


    }

    /**
     * AutoDiscardingDeque
     */
    private class DFPAdDeque<E> extends LinkedBlockingDeque<E>
    {
        private static final long serialVersionUID = 1L;
        private int capicity;

        public DFPAdDeque(int capicity)
        {
            super(capicity);
            this.capicity = capicity;
        }

        /**
         * When the deque is full, LinkedBlockingDeque.add would throw IllegalStateException. This
         * override instead removes the head, the oldest item because add appends at the tail, to
         * make room. Example: with five queued, adding a sixth drops the one added first.
         */
        @Override
        public boolean add(E e)
        {
            if (size() == capicity)
            {
                removeFirst();
            }
            return super.add(e);
        }
    }


}
