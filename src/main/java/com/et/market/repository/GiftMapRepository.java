/*
 * Posts a gift-map request using a body taken from PrimeHelper and delivers the parsed
 * GiftMapFeed. Because a token is required, fetch first gets a token when a logged-in user has no
 * session token.
 */
package com.et.market.repository;

import com.android.volley.Request;
import com.et.market.helper.PrimeHelper;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.prime.GiftMapFeed;

import org.json.JSONObject;

public class GiftMapRepository extends BaseRepository<GiftMapFeed> {

    /**
     * Built once in the constructor, so every request from this instance sends the same body.
     */
    JSONObject bodyParams;

    public GiftMapRepository() {

        bodyParams = PrimeHelper.getMapGiftArticleBody();
    }

    @Override
    protected boolean isTokenReqd() {
        return true;
    }

    @Override
    protected void fetchApi(String url, Callback<GiftMapFeed> callback) {

        FeedParams feedParams = new FeedParams(url, GiftMapFeed.class,
                response -> {

                    // A null or differently typed response fails with a null throwable.
                    if (response != null && response instanceof GiftMapFeed) {

                        GiftMapFeed openBranchFeed = (GiftMapFeed) response;

                        callback.onSuccess(openBranchFeed);

                    } else {

                        callback.onFail(null);
                    }
                }, error -> {

            // The stack trace is printed before the error is forwarded to the caller.
            error.printStackTrace();
            callback.onFail(error);
        });
        feedParams.setMethod(Request.Method.POST);
        feedParams.setHeaderParams(PrimeHelper.getInstance().getHeaderMapForOtherAPIs());
        feedParams.setPostBody(bodyParams);
        FeedManager.getInstance().queueJob(feedParams);
    }
}
