/*
 * Loads the user's subscription invoices as a list of plans and wraps that list in a
 * MySubscriptionFeed for the caller. fetchApi adds a group-user query flag to the URL and always
 * sends the pay-key header map built with true.
 */
package com.et.market.subscription.model.repo;

import com.et.market.repository.BaseRepository;
import com.et.market.subscription.common.SubscriptionManager;
import com.et.market.subscription.model.feed.MySubscriptionFeed;
import com.et.market.subscription.model.network.APICallback;
import com.et.market.subscription.model.network.SubscriptionApiWebService;
import com.et.market.subscription.model.pojo.SubscriptionPlan;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MySubscriptionDetailRepository extends BaseRepository<MySubscriptionFeed> {


  @Override
  protected boolean isTokenReqd() {
    return true;
  }

  @Override
  public void fetchApi(String url, final Callback<MySubscriptionFeed> callback) {

    SubscriptionApiWebService.getSubscriptionApiService().getSubscriptionInvoices(getUrl(url), SubscriptionManager.getHeaderMapWithXPayKey(true)).enqueue(new APICallback<List<SubscriptionPlan>>() {
      @Override
      public void onFail(Call<List<SubscriptionPlan>> call, Throwable t) {
        if (callback != null) {
          callback.onFail(t);
        }
      }

      @Override
      public void onSuccess(Call<List<SubscriptionPlan>> call, Response<List<SubscriptionPlan>> response) {
        if (callback != null) {
          // Wrapping the list in a feed makes the result match the repository's MySubscriptionFeed
          // callback type. A null body gives a feed whose data is null.
          MySubscriptionFeed subscriptionFeed = new MySubscriptionFeed();
          subscriptionFeed.setData(response.body());
          callback.onSuccess(subscriptionFeed);
        }
      }
    });

  }

  /**
   * The flag is appended with an ampersand, so the URL must already carry a query string. For
   * example, x?a=1 becomes x?a=1&isGroupUser=true for a group user and x?a=1&isGroupUser=false
   * otherwise.
   */
  private String getUrl(String url) {
    return SubscriptionManager.isGroupSubscriptionUser() ? url + "&isGroupUser=true" : url + "&isGroupUser=false";
  }
}
