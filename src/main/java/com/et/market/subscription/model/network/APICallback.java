/*
 * Hands Retrofit responses to two abstract hooks. onSuccess is called only when the response is
 * successful and its status is exactly 200; every other outcome goes to onFail. HTTP errors pass
 * through onFailure, so they share one failure path with network errors.
 */
package com.et.market.subscription.model.network;

import com.et.market.subscription.model.feed.ErrorFeed;
import com.et.market.util.Utils;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class APICallback<K> implements Callback<K> {

    public abstract void onSuccess(Call<K> call, Response<K> response);
    public abstract void onFail(Call<K> call, Throwable t);
    @Override
    public void onFailure(Call<K> call, Throwable t) {
        onFail(call, t);
    }

    @Override
    public void onResponse(Call<K> call, Response<K> response) {
        Utils.log("subs_api", "subscription :: request url--> " + response);
        // A 2xx code other than 200, such as 204, fails this test and is handled as a failure.
        if (response.isSuccessful() && response.code() == 200) {
            onSuccess(call, response);
        } else {
            // With no error body, the HTTP reason phrase becomes the RuntimeException message.
            if (response.errorBody() == null) {
                onFailure(call, new RuntimeException(response.message()));
                return;
            }
            try {
                // OkHttp lets a response body be read only once, so subclasses get the parsed
                // FeedException rather than the raw body.
                String errorBody = response.errorBody().string();
                Utils.log("subs_api","APICallback :: onResponse :: errorBody :: "+errorBody + " request url--> "+response);
                final ErrorFeed errorFeed = ErrorFeed.getErrorFeed(errorBody);
                onFailure(call,new FeedException(errorFeed));
            } catch (IOException e) {
                e.printStackTrace();
                Utils.log("subs_api","APICallback :: onResponse :: errorBody catch :: "+e.getMessage());
                onFailure(call, new RuntimeException(response.message()));
            }
        }
    }
}
