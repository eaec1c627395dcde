/*
 * Sends a receipt-mapping request through the subscription Retrofit service and hands the result
 * to the caller's callback as a UnifiedReceiptMappingFeed. Callers go through mapReceipt, which
 * stores the request body in an instance field and then runs fetchApi. fetchApi reads that field
 * when it builds the call, so the body must be set first, and a later mapReceipt on the same
 * object replaces it. On success the list from the service is wrapped in a new feed; on failure
 * the Throwable is passed on. A private helper turns a raw string response into a feed and unwraps
 * a JSON array on HTTP 200.
 */
package com.et.market.subscription.model.repo;

import android.util.Log;

import com.et.market.repository.BaseRepository;
import com.et.market.subscription.common.SubscriptionManager;
import com.et.market.subscription.model.feed.UnifiedReceiptMappingFeed;
import com.et.market.subscription.model.network.APICallback;
import com.et.market.subscription.model.network.SubscriptionApiWebService;
import com.et.market.subscription.model.pojo.UnifiedReceiptMapping;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class UnifiedReceiptMappingRepository extends BaseRepository<UnifiedReceiptMappingFeed> {
  /**
   * Request body for the next fetchApi call; mapReceipt sets it and the call reads it when it is
   * built.
   */
  private HashMap<String, String> bodyParameters;

  @Override
  protected boolean isTokenReqd() {
    return true;
  }

  @Override
  protected void fetchApi(final String urlPath, final Callback<UnifiedReceiptMappingFeed> callback) {
    SubscriptionApiWebService.getSubscriptionApiService()
        .mapUnifiedReceipt(urlPath, SubscriptionManager.getHeaderMapForOtherAPIs(), bodyParameters)
        .enqueue(new APICallback<List<UnifiedReceiptMapping>>() {
          @Override
          public void onFail(Call<List<UnifiedReceiptMapping>> call, Throwable t) {
            if (callback != null) {
              Log.d("gplay_subs", "UnifiedReceiptMappingRepository :: onFail :: Throwable :: " + t.getMessage());
              callback.onFail(t);
            }
          }

          @Override
          public void onSuccess(Call<List<UnifiedReceiptMapping>> call, Response<List<UnifiedReceiptMapping>> response) {
            // A null callback drops the result silently; whatever response.body() returns,
            // including null, is handed to the feed unchanged.
            if (callback != null && response != null) {
              UnifiedReceiptMappingFeed unifiedReceiptMappingFeed = new UnifiedReceiptMappingFeed();
              unifiedReceiptMappingFeed.setUnifiedReceiptMappings(response.body());
              callback.onSuccess(unifiedReceiptMappingFeed);
            }
          }
        });
  }

  /**
   * Picks the JSON to map by status: with 200 and a body like [{...},{...}] only the first object
   * becomes the feed, and any other code maps the whole body. If parsing throws, for example on a
   * body that is not an array or on an empty array, the whole body is mapped instead.
   */
  private UnifiedReceiptMappingFeed getUnifiedReceiptMappingFeed(Response<String> response) {
    final Gson gson = new Gson();
    UnifiedReceiptMappingFeed feed = new UnifiedReceiptMappingFeed();

    try {
      JsonArray jsonArray = null;
      if (200 == response.code()) {
        // A successful response wraps the feed as the first element of an array
        jsonArray = JsonParser.parseString(response.body()).getAsJsonArray();
        JsonElement objectElement = jsonArray.get(0);

        feed = gson.fromJson(objectElement.toString(), UnifiedReceiptMappingFeed.class);
      } else {
        feed = gson.fromJson(response.body(), UnifiedReceiptMappingFeed.class);
      }
    } catch (Exception e) {
      feed = gson.fromJson(response.body(), UnifiedReceiptMappingFeed.class);
    }

    return feed;
  }

  public void mapReceipt(String urlPath, HashMap<String, String> bodyParameters, Callback<UnifiedReceiptMappingFeed> callback) {
    this.bodyParameters = bodyParameters;
    fetchApi(urlPath, callback);
  }
}
