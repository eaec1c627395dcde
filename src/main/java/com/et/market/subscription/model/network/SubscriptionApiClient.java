/*
 * Lazily builds one OkHttpClient and one Retrofit instance for the subscription API and keeps both
 * in static fields. Every getClient call after the first returns the same instances. The client
 * gets a user-agent network interceptor and 9-second connect, read and write timeouts. Retrofit
 * takes its base URL from PrimeHelper's subscription domain and uses Gson for bodies.
 */
package com.et.market.subscription.model.network;

import com.et.market.helper.PrimeHelper;
import com.android.volley.toolbox.UserAgentInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SubscriptionApiClient {
    private static Retrofit retrofitClient = null;
    private static OkHttpClient httpClient;

    public static  Retrofit getClient() {
        // This must run before the Retrofit build, so that httpClient is non-null when it is
        // passed to client().
        setHttpClient();

        // The base URL is read only on the first build; later changes to the domain do not reach
        // this cached instance.
        if (retrofitClient == null) {
            retrofitClient = new Retrofit.Builder()
                    .baseUrl(getSubscriptionBaseUrl())
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofitClient;
    }

    private static String getSubscriptionBaseUrl() {

        return PrimeHelper.getSubscriptionDomain();
    }
    private static void setHttpClient() {
        if (httpClient == null) {
            OkHttpClient.Builder okhttp = new OkHttpClient.Builder();
            setUserAgentInterceptor(okhttp);
            setCustomNetworkTimingInterceptor(okhttp);
            setLoggingInterceptor(okhttp);
            // 9000 ms each; exceeding any of them surfaces as an IOException through the
            // callback's onFailure.
            okhttp.connectTimeout(9000, TimeUnit.MILLISECONDS);
            okhttp.readTimeout(9000, TimeUnit.MILLISECONDS);
            okhttp.writeTimeout(9000, TimeUnit.MILLISECONDS);
            httpClient = okhttp.build();
        }
    }

    private static void setUserAgentInterceptor(OkHttpClient.Builder okhttp) {
        // In OkHttp, network interceptors run only for requests that reach the network, not for
        // responses served from cache.
        okhttp.addNetworkInterceptor(new UserAgentInterceptor());
    }

    private static void setCustomNetworkTimingInterceptor(OkHttpClient.Builder okhttp) {
    }

    private static void setLoggingInterceptor(OkHttpClient.Builder okhttp){
    }
}
