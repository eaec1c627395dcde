/*
 * Loads native ads from the com.facebook.ads SDK through two entry points, requestAd and
 * requestFeedAd, which share one pattern. Each looks up an ad code for the ad unit, picks NativeAd
 * for code type 0 or NativeBannerAd for type 23, starts loading, and hands back the result when
 * the SDK listener fires. A loaded ad is wrapped in FbNativeAd, linked both ways with its response
 * or entity, and tagged with a network id. requestAd reports through the AdListener on the main
 * thread and tries a backup before reporting failure, while requestFeedAd reports straight to its
 * AdLoadCallback.
 */
package com.ixvevel.colombia.android.adapters;

import app.ads.bid.BaseAdRequest;
import app.ads.sdk.core.bid.callback.AdLoadCallback;
import sdk.ads.core.internal.util.AdConfig;
import app.dmp.network.NetworkUtils;
import app.visibility.StringUtils;

import android.os.Handler;
import android.os.Looper;

import mediation.ads.core.internal.adapter.NetworkAdapter;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.ixvevel.colombia.android.internal.Log;
import com.ixvevel.colombia.android.service.AdListener;
import com.ixvevel.colombia.android.service.CmEntity;
import com.ixvevel.colombia.android.service.ColombiaAdRequest;
import com.ixvevel.colombia.android.service.ItemResponse;

public class FbAdsAdapter extends NetworkAdapter {

    public final static String TAG = FbAdsAdapter.class.getName();

    /**
     * An empty ad code fails before any SDK object is made. A code type other than 0 or 23 also
     * fails, but without the reportFailure call that the empty-code and SDK-error paths make.
     */
    @Override
    public void requestAd(final BaseAdRequest request, final ItemResponse response) {
        Log.internal("Col:aos:5.4.0", "Fb ad request");
        String adCode = AdConfig.getAdCode(response.getAdUnitId());
        if (StringUtils.isEmpty(adCode)) {
            NetworkUtils.reportFailure(AdConfig.getFailureData());
            onItemFailedOnMainThread(request, response, "failed with errorCode : empty fb ad code");
            return;
        }

        int adType = AdConfig.getAdCodeType(adCode);
        if (adType == 0) {
            // The final local is captured by the listener, so onAdLoaded wraps the same object
            // that was loaded.
            final NativeAd nativeAd = new NativeAd(NetworkUtils.getContext(), adCode);
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.internal(TAG, "Native Fb ad impression logged!");

                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.internal(TAG, "Native Fb ad clicked!");

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    FbNativeAd nativeFbAd = new FbNativeAd(nativeAd);
                    dispatchFbAd(request, response, nativeFbAd);

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    NetworkUtils.reportFailure(AdConfig.getFailureData());
                    onItemFailedOnMainThread(request, response, "fb error: " + adError.getErrorMessage());
                }
            });
            // The outcome arrives only through onAdLoaded or onError on the listener set above.
            nativeAd.loadAd();
        } else if (adType == 23) {
            final NativeBannerAd nativeBannerAd = new NativeBannerAd(NetworkUtils.getContext(), adCode);
            nativeBannerAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.internal(TAG, "Native Fb ad impression logged!");

                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.internal(TAG, "Native Fb ad clicked!");

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    FbNativeAd nativeFbAd = new FbNativeAd(nativeBannerAd);
                    dispatchFbAd(request, response, nativeFbAd);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    NetworkUtils.reportFailure(AdConfig.getFailureData());
                    onItemFailedOnMainThread(request, response, "fb error: " + adError.getErrorMessage());
                }
            });
            nativeBannerAd.loadAd();

        } else {
            onItemFailedOnMainThread(request, response, "failed with errorCode : Ade error");
        }
    }

    /**
     * Tags the response with the fixed network id, attaches the ad as its paid item and points the
     * ad back at the response, so FbNativeAd can later report impressions and dEvents through it.
     * All three steps run before the listener is told the item loaded.
     */
    private void dispatchFbAd(final BaseAdRequest request, final ItemResponse response, final FbNativeAd nativeFbAd) {
        response.setAdNtwkId("16293");
        response.setPaidItem(nativeFbAd);
        nativeFbAd.setItemResponse(response);
        onItemLoadedOnMainThread(request, response);
    }

    /**
     * When updateResponseFromBackup returns true, the listener hears nothing of this failure.
     * Otherwise an Exception carrying errorCode is posted to the main looper. The listener is read
     * at call time, and any Throwable from the call is caught and dropped, including a failed cast
     * of request to ColombiaAdRequest.
     */
    private void onItemFailedOnMainThread(final BaseAdRequest request,
                                          final ItemResponse response, final String errorCode) {

        if (response.updateResponseFromBackup(request))
            return;

        final AdListener listener = response.getAdListener();

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {

                try {
                    if (listener != null) {
                        listener.onItemRequestFailed((ColombiaAdRequest) request, response, new Exception(
                                errorCode));
                    }
                } catch (Throwable ignored) {

                }
            }
        });
    }

    /**
     * Posts onItemLoaded to the main looper, with the same null check and the same dropping of
     * Throwables as the failure path.
     */
    private void onItemLoadedOnMainThread(final BaseAdRequest request,
                                          final ItemResponse response) {

        final AdListener listener = response.getAdListener();

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {

                try {
                    if (listener != null) {
                        listener.onItemLoaded((ColombiaAdRequest) request, response);
                    }
                } catch (Throwable t) {

                }
            }
        });
    }

    /**
     * Same code lookup and type choice as requestAd, but the result goes straight to
     * callback.onComplete as true or false from inside the SDK callback, with no main-thread post
     * and no backup attempt.
     */
    @Override
    public void requestFeedAd(final CmEntity entity, final AdLoadCallback callback) {
        String adCode = AdConfig.getAdCode(entity.getAdUnitId());
        if (StringUtils.isEmpty(adCode)) {
            NetworkUtils.reportFailure(AdConfig.getFailureData());
            callback.onComplete(entity, false);
            return;
        }

        int adType = AdConfig.getAdCodeType(adCode);
        if (adType == 0) {
            final NativeAd nativeAd = new NativeAd(NetworkUtils.getContext(), adCode);
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.internal(TAG, "Native Fb ad impression logged!");

                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.internal(TAG, "Native Fb ad clicked!");

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // The entity is tagged and linked to the ad before onComplete(true), so the
                    // callback receives it ready to use.
                    entity.setAdNtwkId("16293");
                    FbNativeAd fbNativeAd = new FbNativeAd(nativeAd);
                    fbNativeAd.setItemResponse(entity);
                    entity.setPaidItem(fbNativeAd);
                    callback.onComplete(entity, true);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    NetworkUtils.reportFailure(AdConfig.getFailureData());
                    callback.onComplete(entity, false);
                }
            });
            nativeAd.loadAd();
        } else if (adType == 23) {
            final NativeBannerAd nativeBannerAd = new NativeBannerAd(NetworkUtils.getContext(), adCode);
            nativeBannerAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.internal(TAG, "Native Fb ad impression logged!");

                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.internal(TAG, "Native Fb ad clicked!");

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    entity.setAdNtwkId("16293");
                    FbNativeAd fbNativeAd = new FbNativeAd(nativeBannerAd);
                    fbNativeAd.setItemResponse(entity);
                    entity.setPaidItem(fbNativeAd);
                    callback.onComplete(entity, true);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    NetworkUtils.reportFailure(AdConfig.getFailureData());
                    callback.onComplete(entity, false);
                }
            });
            nativeBannerAd.loadAd();
        } else {
            // Unknown code types complete with false without calling reportFailure.
            callback.onComplete(entity, false);
        }
    }
}
