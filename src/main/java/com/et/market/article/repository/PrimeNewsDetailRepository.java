/*
 * Loads one prime article detail as a PrimeSingleNewsItem. fetchApi queues a GET job on
 * FeedManager with the prime header map, then reports to the given callback: onSuccess with the
 * parsed item, onFail with the Volley error, or onFail with null when the reply is not a
 * PrimeSingleNewsItem.
 */
package com.et.market.article.repository;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.article.models.PrimeSingleNewsItem;
import com.et.market.helper.PrimeHelper;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.repository.BaseRepository;

public class PrimeNewsDetailRepository extends BaseRepository<PrimeSingleNewsItem> {
    @Override
    protected void fetchApi(String dataUrl, final BaseRepository.Callback<PrimeSingleNewsItem> callback) {
        final FeedParams feedParams = new FeedParams(dataUrl, PrimeSingleNewsItem.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                if (response != null && response instanceof PrimeSingleNewsItem) {
                    PrimeSingleNewsItem data = (PrimeSingleNewsItem) response;

                    callback.onSuccess(data);
                } else {
                    // A null or wrongly typed reply fails with no error object, so callback code
                    // must accept onFail(null).
                    callback.onFail(null);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onFail(error);
            }
        });
        feedParams.setMethod(Request.Method.GET);
        feedParams.setHeaderParams(PrimeHelper.getInstance().getHeaderMapForOtherAPIs());
        // Caching is off and the job is marked for refresh, so this detail is not kept for later
        // reuse.
        feedParams.setShouldCache(false);
        feedParams.isToBeRefreshed(true);
        FeedManager.getInstance().queueJob(feedParams);
    }

    @Override
    protected boolean isTokenReqd() {
        return true;
    }
}
