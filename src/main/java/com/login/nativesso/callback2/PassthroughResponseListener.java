/*
 * Passes every success and error response unchanged to SsoResponseListener, adding no handling of
 * its own.
 */
package com.login.nativesso.callback2;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class PassthroughResponseListener extends SsoResponseListener {
    @Override
    public void onResponse(JSONObject ssoResponse) {
        super.onResponse(ssoResponse);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
