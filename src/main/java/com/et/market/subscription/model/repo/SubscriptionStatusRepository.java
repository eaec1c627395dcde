/*
 * Requests the user's subscription status and wraps the SubscriptionStatus response in a
 * SubscriptionStatusFeed for the caller. Whether this repository asks for a token depends on
 * PrimeHelper's current session token.
 */
package com.et.market.subscription.model.repo;

import android.text.TextUtils;

import com.et.market.helper.PrimeHelper;
import com.et.market.repository.BaseRepository;
import com.et.market.subscription.common.SubscriptionManager;
import com.et.market.subscription.model.feed.SubscriptionStatusFeed;
import com.et.market.subscription.model.network.SubscriptionApiWebService;
import com.et.market.subscription.model.pojo.SubscriptionStatus;

import retrofit2.Call;
import retrofit2.Response;

public class SubscriptionStatusRepository extends BaseRepository<SubscriptionStatusFeed> {

  /**
   * Requires a token only when the session token is null or empty. With no session yet it returns
   * true; with any non-empty token it returns false.
   */
  @Override
  protected boolean isTokenReqd() {
    return TextUtils.isEmpty(PrimeHelper.getInstance().sessionToken);
  }

  @Override
  protected void fetchApi(String url, final Callback<SubscriptionStatusFeed> callback) {

    SubscriptionApiWebService.getSubscriptionApiService()
        .getSubscriptionStatus(url, SubscriptionManager.getHeaderMapForOtherAPIs())
        .enqueue(new retrofit2.Callback<SubscriptionStatus>() {
          @Override
          public void onResponse(Call<SubscriptionStatus> call, Response<SubscriptionStatus> response) {
            if (callback != null) {
              // Each response gets a new feed. An HTTP error reply leaves body() null, so the
              // callback receives a feed with null data through onSuccess rather than onFail.
              SubscriptionStatusFeed subscriptionStatusFeed = new SubscriptionStatusFeed();
              subscriptionStatusFeed.setData(response.body());
              callback.onSuccess(subscriptionStatusFeed);
            }
          }

          @Override
          public void onFailure(Call<SubscriptionStatus> call, Throwable t) {
            if (callback != null) {
              callback.onFail(t);
            }
          }
        });

  }
}
