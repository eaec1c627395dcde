package com.et.market.subscription.model.network;

import com.et.market.subscription.model.feed.ErrorFeed;
import com.et.market.util.Utils;

import java.io.IOException;

import retrofit2.d_2;
import retrofit2.f_2;
import retrofit2.r;

/**
 * Retrofit callback that passes only a successful HTTP 200 to onSuccess; every other status goes
 * to onFail with the parsed error body.
 */
public abstract class APICallback<K> implements f_2<K> {

    public abstract void onSuccess(d_2<K> call, r<K> response);
    public abstract void onFail(d_2<K> call, Throwable t);
    @Override
    public void onFailure(d_2<K> call, Throwable t) {
        onFail(call, t);
    }

    @Override
    public void onResponse(d_2<K> call, r<K> response) {
        Utils.log("subs_api", "subscription :: request url--> " + response);
        // A successful status other than 200, such as 201 or 204, is still sent down the failure
        // path.
        if (response.e() && response.b() == 200) {
            onSuccess(call, response);
        } else {
            try {
                String errorBody = response.d().string();
                Utils.log("subs_api","APICallback :: onResponse :: errorBody :: "+errorBody + " request url--> "+response);
                // FeedException swaps a null ErrorFeed for an empty one, so its getters stay
                // usable.
                final ErrorFeed errorFeed = ErrorFeed.getErrorFeed(errorBody);
                onFailure(call,new FeedException(errorFeed));
            } catch (IOException e) {
                e.printStackTrace();
                Utils.log("subs_api","APICallback :: onResponse :: errorBody catch :: "+e.getMessage());
                // Used when reading the error body throws, so no ErrorFeed is built.
                onFailure(call, new RuntimeException(response.f()));
            }
        }
    }
}
