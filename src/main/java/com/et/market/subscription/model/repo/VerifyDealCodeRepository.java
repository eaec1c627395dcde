/*
 * Asks the subscription service whether a deal code applies at the URL the caller passes, and
 * wraps the VerifyDealCode reply in a VerifyDealCodeFeed for the callback. verifyDealCodeApi
 * stores the payment flag in a field before it calls fetchApi, which uses that flag to pick the
 * request headers.
 */
package com.et.market.subscription.model.repo;

import com.et.market.repository.BaseRepository;
import com.et.market.subscription.common.SubscriptionManager;
import com.et.market.subscription.model.feed.VerifyDealCodeFeed;
import com.et.market.subscription.model.network.SubscriptionApiWebService;
import com.et.market.subscription.model.pojo.VerifyDealCode;

import retrofit2.Call;
import retrofit2.Response;

public class VerifyDealCodeRepository extends BaseRepository {
  /**
   * Passed to getHeaderMapWithXPayKey when the request headers are built; verifyDealCodeApi sets
   * it before each fetch.
   */
  boolean etPayTransaction;

  @Override
  protected boolean isTokenReqd() {
    return true;
  }

  @Override
  public void fetchApi(String urlPath, Callback callback) {
    SubscriptionApiWebService.getSubscriptionApiService()
        .getDealCodeAppliedStatus(urlPath, SubscriptionManager.getHeaderMapWithXPayKey(etPayTransaction))
        .enqueue(new retrofit2.Callback<VerifyDealCode>() {
          @Override
          public void onFailure(Call<VerifyDealCode> call, Throwable t) {
            if (null != callback) {
              callback.onFail(t);
            }
          }

          // Retrofit calls onResponse for error HTTP codes too; in that case body() is null and
          // the feed carries null data.
          @Override
          public void onResponse(Call<VerifyDealCode> call, Response<VerifyDealCode> response) {
            if (null != callback) {
              VerifyDealCodeFeed feed = new VerifyDealCodeFeed();
              feed.setData(response.body());
              callback.onSuccess(feed);
            }
          }
        });
  }

  public void verifyDealCodeApi(String url, boolean etPayTransaction, Callback callback) {
    this.etPayTransaction = etPayTransaction;
    fetchApi(url, callback);
  }
}
