/*
 * Posts a caller-supplied JSON body and returns the parsed GiftArticleFeed, without requiring a
 * session token.
 */
package com.et.market.repository;

import com.android.volley.Request;
import com.et.market.helper.PrimeHelper;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.prime.GiftArticleFeed;

import org.json.JSONObject;

public class GiftStoryRepository extends BaseRepository<GiftArticleFeed> {

    /**
     * Null until postBody is called. fetchApi sends whatever is set at that moment, so call
     * postBody before fetch.
     */
    private JSONObject postBodyParams;

    @Override
    protected boolean isTokenReqd() {

        // With no token step, fetch goes straight to the connectivity check.
        return false;
    }

    @Override
    protected void fetchApi(String url, Callback<GiftArticleFeed> callback) {

        FeedParams feedParams = new FeedParams(url, GiftArticleFeed.class,
                response -> {

                    // A null or differently typed response fails with a null throwable.
                    if (response != null && response instanceof GiftArticleFeed) {

                        GiftArticleFeed openBranchFeed = (GiftArticleFeed) response;

                        callback.onSuccess(openBranchFeed);

                    } else {

                        callback.onFail(null);
                    }
                }, error -> {

                    callback.onFail(error);
                });
        feedParams.setMethod(Request.Method.POST);
        feedParams.setHeaderParams(PrimeHelper.getInstance().getHeaderMapForOtherAPIs());
        feedParams.setPostBody(postBodyParams);
        FeedManager.getInstance().queueJob(feedParams);
    }


    public void postBody(JSONObject postBody) {

        this.postBodyParams = postBody;
    }
}
