package com.android.volley.toolbox;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp network interceptor that puts the app's User-Agent on every request: the given text, or
 * the platform's "http.agent" when none is given.
 */
public class UserAgentInterceptor implements Interceptor {

    /**
     * Any User-Agent the request already carries is replaced, since header() overwrites rather
     * than adds.
     */
    private static final String USER_AGENT = "User-Agent";
    private final String userAgent;

    public UserAgentInterceptor() {
        this(System.getProperty("http.agent"));
    }

    public UserAgentInterceptor(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // With no agent text (for example, the platform has no "http.agent"), the request goes out
        // unchanged.
        if (userAgent == null || userAgent.isEmpty()) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header(USER_AGENT, userAgent).build());
    }
}
