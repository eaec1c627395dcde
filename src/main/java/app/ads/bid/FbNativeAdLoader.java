/*
 * Loads a native or native-banner ad from a bid payload with the com.facebook.ads SDK and reports
 * the outcome through one of two callback styles. A bid item is a JSON string whose
 * "platformPlacementId" picks the placement and whose "payload" is handed to loadAdFromBid.
 * loadNativeBannerBid reports a boolean through AdLoadCallback. loadFbBid instead reports through
 * the ItemResponse's AdListener, posting to the main looper. Before a failure is reported, the
 * response may first recover from its backup.
 */
package app.ads.bid;

import android.os.Handler;
import android.os.Looper;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.ixvevel.colombia.android.adapters.FbNativeAd;
import com.ixvevel.colombia.android.internal.Log;
import com.ixvevel.colombia.android.service.AdListener;
import com.ixvevel.colombia.android.service.CmEntity;
import com.ixvevel.colombia.android.service.ColombiaAdRequest;
import com.ixvevel.colombia.android.service.ItemResponse;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.sdk.core.bid.callback.AdLoadCallback;
import app.dmp.network.NetworkUtils;
import app.dmp.network.RetrySettings;
import app.visibility.StringUtils;

public class FbNativeAdLoader {
    /**
     * Tag for every log call in this class; getLogTag returns this same value to the anonymous
     * listeners.
     */
    public static final String logTag = "a.a.a.a.f.d";

    public static String getLogTag() {
        return logTag;
    }

    /**
     * Static bridge that lets the SDK listener classes reach the instance's postItemLoaded;
     * reference must be non-null or this throws NullPointerException.
     */
    public static void notifyItemLoaded(final FbNativeAdLoader reference, AdListener adListener, BaseAdRequest rb, ItemResponse ir) {
        reference.postItemLoaded(adListener, rb, ir);
    }

    /**
     * Shared failure path for loadFbBid; each failure in it is wrapped as an Exception whose
     * message starts with "Fb biditem : ".
     */
    public static void failItemRequest(final BaseAdRequest rb, final ItemResponse ir, final Exception e) {
        // When the response can be refilled from its backup, the failure is absorbed and no
        // listener is told.
        if (ir.updateResponseFromBackup(rb)) {
            return;
        }
        // The listener is read and called inside the posted Runnable, so it runs on the main
        // thread whatever thread reached this method.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // With no listener set, the failure is silently dropped.
                if (ir.getAdListener() != null) {
                    ir.getAdListener().onItemRequestFailed((ColombiaAdRequest) rb, ir, e);
                }
            }
        });
    }

    /**
     * Success counterpart of failItemRequest, also posted to the main looper; the listener is
     * passed in rather than read from ir.
     */
    private void postItemLoaded(final AdListener mAdListener, final BaseAdRequest rb, final ItemResponse ir) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {

                    if (mAdListener != null) {
                        mAdListener.onItemLoaded((ColombiaAdRequest) rb, ir);
                    }
                } catch (Throwable th) {
                }
            }
        });
    }

    /**
     * Unlike loadFbBid, this always builds a NativeBannerAd without checking the placement type,
     * and reports only true or false through adLoadCallback.
     */
    public void loadNativeBannerBid(CmEntity cmEntity, String bidItem, AdLoadCallback adLoadCallback) {
        try {
            // An empty bid item fails at once with false, before any ad object is created.
            if (!StringUtils.isEmpty(bidItem)) {
                // A missing key makes getString throw JSONException, which the catch below turns
                // into a false result.
                JSONObject obj = new JSONObject(bidItem);
                final String pid = obj.getString("platformPlacementId");
                String mBid = obj.getString("payload");
                NativeBannerAd nbaAd = new NativeBannerAd(NetworkUtils.getContext(), pid);
                nbaAd.setAdListener(new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad1) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        adLoadCallback.onComplete(cmEntity, false);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // The network id and paid item are set on the entity before the callback
                        // reports true, so the callback sees a filled entity.
                        cmEntity.setAdNtwkId("16293");
                        FbNativeAd fbNativeAd = new FbNativeAd(nbaAd);
                        fbNativeAd.setItemResponse(cmEntity);
                        cmEntity.setPaidItem(fbNativeAd);
                        adLoadCallback.onComplete(cmEntity, true);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        Log.internal(getLogTag(), "Native Fb ad clicked!");
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        Log.internal(getLogTag(), "Native Fb ad impression logged!");
                    }

                });
                // Loading is asynchronous; the outcome arrives later through onError or onAdLoaded
                // above.
                nbaAd.loadAdFromBid(mBid);
            } else {
                adLoadCallback.onComplete(cmEntity, false);
            }
        } catch (Exception e) {
            Log.internal(logTag, "Exception", e);
            // Covers parse errors and anything thrown while building or starting the ad.
            adLoadCallback.onComplete(cmEntity, false);
        }
    }

    public void loadFbBid(final ColombiaAdRequest rb, final ItemResponse ir, String bidItem) {
        // Declared outside the try because it is assigned inside it and used by both placement
        // branches below.
        String pid = "";
        if (StringUtils.isEmpty(bidItem)) {
            Exception e = new Exception("Fb biditem : bid data empty");
            FbNativeAdLoader.failItemRequest(rb, ir, e);

            return;
        } else {
            String mBid;
            // Stays -1 only when parsing fails, and that path returns early, so the branches below
            // always see the looked-up type.
            int fbPlacementType = -1;
            try {
                JSONObject obj = new JSONObject(bidItem);
                pid = obj.getString("platformPlacementId");
                mBid = obj.getString("payload");
                // The placement type chosen for pid decides which ad class is built; for example,
                // 23 builds a NativeBannerAd and 5 ends in the "not suported" failure.
                fbPlacementType = RetrySettings.getPlacementType(pid);
            } catch (JSONException e) {
                Exception ex = new Exception("Fb biditem : " + e.getMessage());
                FbNativeAdLoader.failItemRequest(rb, ir, ex);
                return;
            }


            // 0: native ad placement
            if (fbPlacementType == 0) {
                final NativeAd nativeAd = new NativeAd(NetworkUtils.getContext(), pid);
                nativeAd.setAdListener(new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Exception e = new Exception("Fb biditem : " + adError.getErrorMessage());
                        FbNativeAdLoader.failItemRequest(rb, ir, e);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        FbNativeAd fbNativeAd = new FbNativeAd(nativeAd);
                        ir.setAdNtwkId("16293");
                        ir.setPaidItem(fbNativeAd);
                        fbNativeAd.setItemResponse(ir);
                        // Uses the listener from ir, so a success for an ItemResponse with no
                        // listener is dropped inside postItemLoaded.
                        FbNativeAdLoader.notifyItemLoaded(FbNativeAdLoader.this, ir.getAdListener(), rb, ir);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        Log.internal(getLogTag(), "Native Fb ad clicked!");
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        Log.internal(getLogTag(), "Native Fb ad impression logged!");
                    }


                });
                nativeAd.loadAdFromBid(mBid);

            // 23: native banner placement
            } else if (fbPlacementType == 23) {
                // Same flow as the native branch above, differing only in the SDK ad class that is
                // created.
                final NativeBannerAd nbaAd = new NativeBannerAd(NetworkUtils.getContext(), pid);
                nbaAd.setAdListener(new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Exception e = new Exception("Fb biditem : " + adError.getErrorMessage());
                        FbNativeAdLoader.failItemRequest(rb, ir, e);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        FbNativeAd fbNativeAd = new FbNativeAd(nbaAd);
                        ir.setAdNtwkId("16293");
                        ir.setPaidItem(fbNativeAd);
                        fbNativeAd.setItemResponse(ir);
                        FbNativeAdLoader.notifyItemLoaded(FbNativeAdLoader.this, ir.getAdListener(), rb, ir);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        Log.internal(getLogTag(), "Native Fb ad clicked!");
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        Log.internal(getLogTag(), "Native Fb ad impression logged!");
                    }

                });
                nbaAd.loadAdFromBid(mBid);
            } else {
                // Reached for any type other than 0 or 23, without creating an ad.
                Exception e = new Exception("Fb biditem : not suported");
                FbNativeAdLoader.failItemRequest(rb, ir, e);
            }


        }

    }

}
