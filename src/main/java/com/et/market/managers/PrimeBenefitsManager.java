/*
 * Fetches the prime benefits feed through FeedManager and keeps the last parsed PrimeBenefits in
 * one shared instance, readable through getPrimeBenefits. One fetch variant also copies each
 * benefit's subscription data into SubscriptionHelper and ignores failures. The listener variant
 * only stores the result and reports success or failure to the caller. Both variants return at
 * once on an empty URL without queueing anything.
 */
package com.et.market.managers;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.helper.SubscriptionHelper;
import com.et.market.interfaces.PrimeBenefitsHitListener;
import com.et.market.models.prime.PrimeBenefitData;
import com.et.market.models.prime.PrimeBenefits;

import java.util.ArrayList;

public class PrimeBenefitsManager {
    private static PrimeBenefitsManager instance = null;
    private PrimeBenefits primeBenefits;

    private PrimeBenefitsManager() {
    }

    /**
     * Creates the instance lazily; the second null check inside the class lock stops two threads
     * that both saw null from each creating a manager.
     */
    public static PrimeBenefitsManager getInstance() {
        if (instance == null) {
            synchronized (PrimeBenefitsManager.class) {
                if (instance == null) {
                    instance = new PrimeBenefitsManager();
                }
            }
        }
        return instance;
    }

    /**
     * Null until a fetch has returned a PrimeBenefits response; each later successful response
     * from either fetch replaces it.
     */
    public PrimeBenefits getPrimeBenefits() {
        return primeBenefits;
    }

    public void hitPrimeBenefitsAPI(String url, String lastUpdateTime) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        FeedParams params = new FeedParams(url, PrimeBenefits.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                if (response != null) {
                    if (response instanceof PrimeBenefits) {
                        // A response of any other type is dropped, leaving the earlier stored
                        // value and SubscriptionHelper data as they were.
                        primeBenefits = (PrimeBenefits) response;
                        updateSubscriptionConfig(primeBenefits);
                    }
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        // No forced refresh, caching on and the caller's last update time are set before the job
        // is queued, the same as in the listener variant.
        params.isToBeRefreshed(false);
        params.setShouldCache(true);
        params.setUpdTime(lastUpdateTime);
        FeedManager.getInstance().queueJob(params);
    }

    public void updateSubscriptionConfig(PrimeBenefits configData) {
        // Converts every benefit with getSubscriptionPrimeBenefit, so three benefits give a list
        // of three. A null config or an empty list skips setPrimeBenefitsData and keeps whatever
        // SubscriptionHelper already held.
        ArrayList<PrimeBenefitData> primeBenefits = new ArrayList<PrimeBenefitData>();
        if (configData != null && configData.getBenefitsList() != null && configData.getBenefitsList().size() > 0) {
            for (PrimeBenefitData primeBenefit : configData.getBenefitsList()) {
                primeBenefits.add(primeBenefit.getSubscriptionPrimeBenefit());
            }
            SubscriptionHelper.setPrimeBenefitsData(primeBenefits);
        }
    }


    /**
     * Unlike the other overload, this one does not call updateSubscriptionConfig. A response that
     * is not a PrimeBenefits calls neither onSuccess nor onFail.
     */
    public void hitPrimeBenefitsAPI(String url, String lastUpdateTime, final PrimeBenefitsHitListener listener) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        FeedParams params = new FeedParams(url, PrimeBenefits.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                if (response != null) {
                    if (response instanceof PrimeBenefits) {
                        primeBenefits = (PrimeBenefits) response;
                        listener.onSuccess(primeBenefits);
                    }
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onFail();
            }
        });
        params.isToBeRefreshed(false);
        params.setShouldCache(true);
        params.setUpdTime(lastUpdateTime);
        FeedManager.getInstance().queueJob(params);
    }
}
