/*
 * Measures how long each request takes through the rest of the OkHttp chain. It logs the URL and
 * the elapsed milliseconds to Logcat and to standard output, then returns the response unchanged.
 */
package com.et.market.subscription.model.network;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CustomNetworkTimeInterceptor implements Interceptor {
    private static final String TAG = "CustomNetworkTimeInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response;

        // Only the time spent in chain.proceed is measured: later interceptors plus the network
        // round trip. nanoTime is monotonic, so wall-clock changes do not skew it.
        long t1 = System.nanoTime();
        // If proceed throws, the IOException propagates and nothing is logged.
        response = chain.proceed(request);
        long t2 = System.nanoTime();

        // The conversion truncates, so 1,999,999 ns becomes 1 ms.
        long difference = TimeUnit.NANOSECONDS.toMillis((t2 - t1));

        final StringBuilder message = new StringBuilder()
                .append("+++++++++++++++++++++++++++++++++")
                .append("\n").append("API - ").append(request.url())
                .append("\n").append("TIME - ").append(difference + "ms")
                .append("\n").append("\n")
                .append("+++++++++++++++++++++++++++++++++");
        Log.i(TAG, message.toString());
        System.out.println(TAG + message.toString());
        return response;
    }
}
