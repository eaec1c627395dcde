package com.login.nativesso.request;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.login.nativesso.core.ApiEndpoints;
import com.login.nativesso.core.SsoUtils2;
import com.login.nativesso.social.SdkContextHolder;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A JSON request to the sign-in service, sent with the SDK's headers: API and SDK version, and,
 * once the SDK has a context, the app's package, version and device id (TGID).
 */
public class BaseJsonRequest extends JsonObjectRequest {

    private final Map<String, String> headers = new HashMap<>();

    public BaseJsonRequest(int method, String url, JSONObject jsonRequest,
                           Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
    }

    /**
     * The SDK's headers plus the extra ones given (null for none).
     */
    public void setHeaders(Map<String, String> extraHeaders) {
        headers.clear();
        headers.put("Content-Type", "application/json");
        headers.put("apiVersion", ApiEndpoints.apiVersion);
        headers.put("sdkVersion", ApiEndpoints.sdkVersion);
        android.content.Context context = SdkContextHolder.getInstance().getContext();
        if (context != null) {
            headers.put("appPackage", context.getPackageName());
            headers.put("appVersion", SsoUtils2.getAppVersionCode(context));
            headers.put("tgid", SsoUtils2.getTgid(context));
        }
        if (extraHeaders != null) headers.putAll(extraHeaders);
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }
}
