package com.login.nativesso.callback2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.login.nativesso.core.SsoLogger;

import org.json.JSONObject;

/**
 * Base of the reply handlers of sign-in requests: logs each reply and error; subclasses turn them
 * into results for their callbacks.
 */
public class SsoResponseListener implements Response.Listener<JSONObject>, Response.ErrorListener {

    @Override
    public void onResponse(JSONObject ssoResponse) {
        SsoLogger.debug("response: " + ssoResponse);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        SsoLogger.error("error: " + error);
    }
}
