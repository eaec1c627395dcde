/*
 * Requests a UUID from the URL that RootFeedManager supplies and saves it through
 * Util.writeToPrefrences under "prefernce_uuid". Both fetchUUID overloads build a FeedParams and
 * pass it to postFeedParams, which fills the authorization headers and queues an uncached,
 * refresh-flagged job with FeedManager. The first overload saves any non-null response and ignores
 * errors. The second saves only on a "success" status and reports the outcome to its listener.
 */
package com.et.market.util;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.feed.RootFeedManager;
import com.et.market.interfaces.OnFetchUUIDSuccess;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.UUIDPojo;
import com.et.market.sso.TILSDKSSOManager;
import com.ixbevan.services.Util;

import java.util.Map;

public class FetchUUID {
    private Context context;
    /**
     * Taken from the constructor's isLoginRequired argument; it decides which identity goes into
     * the headers.
     */
    private boolean isLoggedIn;

    public FetchUUID(Context context, boolean isLoginRequired) {
        this.context = context;
        this.isLoggedIn = isLoginRequired;
    }

    private String getUrl() {
        String url = RootFeedManager.getInstance().getUuidUrl();
        return url;
    }

    private void postFeedParams(FeedParams params) {
        Map<String, String> header = params.getHeaderParams();
        // When the params carry no header map, nothing is added and the null map is set back as it
        // was.
        if (header != null) {
            String deviceId = Util.getDeviceId(context);
            String authorization;
            // A logged-in request sends the SSO id as Authorization plus the device id in a
            // separate deviceid header; otherwise the device id alone is the Authorization value.
            if (isLoggedIn) {
                authorization = TILSDKSSOManager.getInstance().getCurrentUserDetails().getSsoid();
            } else {
                authorization = deviceId;
            }
            header.put("Authorization", authorization);
            if (isLoggedIn) {
                header.put("deviceid", deviceId);
            }
        }
        params.setHeaderParams(header);
        params.setShouldCache(false);
        params.isToBeRefreshed(true);
        FeedManager.getInstance().queueJob(params);
    }

    public void fetchUUID() {
        postFeedParams(new FeedParams(getUrl(), UUIDPojo.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                if (response != null) {
                    UUIDPojo uuidPojo = (UUIDPojo) response;
                    String uuId=uuidPojo.getUuid();
                    // With a null context the UUID is not persisted.
                    if(context!=null) {
                        Util.writeToPrefrences(context, "prefernce_uuid", uuId);
                    }
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Do nothing
            }
        }));
    }

    public void fetchUUID(final OnFetchUUIDSuccess listener) {
        postFeedParams(new FeedParams(getUrl(), UUIDPojo.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                if (response != null) {
                    UUIDPojo uuidPojo = (UUIDPojo) response;
                    // Status is compared ignoring case, so "SUCCESS" also counts. Any other
                    // status, a null response or an error response all end in fetchUUIDFailed.
                    if ("success".equalsIgnoreCase(uuidPojo.getStatus())) {
                        String uuId = uuidPojo.getUuid();
                        if (context != null) {
                            Util.writeToPrefrences(context, "prefernce_uuid", uuId);
                        }
                        listener.updateUUID(uuId);
                    } else {
                        listener.fetchUUIDFailed();
                    }
                } else {
                    listener.fetchUUIDFailed();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                listener.fetchUUIDFailed();
            }
        }));
    }
}
