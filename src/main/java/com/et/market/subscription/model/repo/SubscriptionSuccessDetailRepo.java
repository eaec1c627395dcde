/*
 * Fetches the details of a successful subscription and wraps the SubscriptionSuccess response in a
 * SubscriptionSuccessFeed for the caller's callback.
 */
package com.et.market.subscription.model.repo;

import com.et.market.repository.BaseRepository;
import com.et.market.subscription.common.SubscriptionManager;
import com.et.market.subscription.model.feed.SubscriptionSuccessFeed;
import com.et.market.subscription.model.network.SubscriptionApiWebService;
import com.et.market.subscription.model.pojo.SubscriptionSuccess;

import retrofit2.Call;
import retrofit2.Response;

public class SubscriptionSuccessDetailRepo extends BaseRepository {
  /**
   * Always returns true, so every fetch through the base class asks for a token.
   */
  @Override
  protected boolean isTokenReqd() {
    return true;
  }

  @Override
  public void fetchApi(String url, final Callback callback) {

    // Sends the same header map as the status and cancellation calls, built by
    // SubscriptionManager.getHeaderMapForOtherAPIs.
    SubscriptionApiWebService.getSubscriptionApiService()
        .getSubscriptionSuccessDetails(url, SubscriptionManager.getHeaderMapForOtherAPIs())
        .enqueue(new retrofit2.Callback<SubscriptionSuccess>() {
          @Override
          public void onResponse(Call<SubscriptionSuccess> call, Response<SubscriptionSuccess> response) {
            if (callback != null) {
              // The feed wraps whatever body Retrofit parsed. For an error status that body is
              // null, and the callback still receives onSuccess.
              SubscriptionSuccessFeed subscriptionSuccessFeed = new SubscriptionSuccessFeed();
              subscriptionSuccessFeed.setData(response.body());
              callback.onSuccess(subscriptionSuccessFeed);
            }
          }

          // Only transport or parsing failures reach this method, and the Throwable is forwarded
          // unchanged.
          @Override
          public void onFailure(Call<SubscriptionSuccess> call, Throwable t) {
            if (callback != null) {
              callback.onFail(t);
            }
          }
        });

  }


}
