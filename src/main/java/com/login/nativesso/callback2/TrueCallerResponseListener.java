/*
 * Handles the server's reply to a login made with a caller profile. On a SUCCESS status it builds
 * a session record from the returned ssec, ticketId and identifier plus the stored TGID, saves it,
 * and hands the held profile to the callback registered as "TrueCallerLoginCb". Any other status
 * is reported to that callback as a failure. The callback is looked up in CallbackRegistry only
 * when the reply arrives and is removed afterwards, so it fires once per registration. The
 * Completion runs after handling and is then cleared.
 */
package com.login.nativesso.callback2;

import android.content.Context;

import com.android.volley.VolleyError;
import com.login.nativesso.registry.CallbackRegistry;
import com.login.nativesso.callback.TrueCallerCallback;
import com.login.nativesso.core.SsoError;
import com.login.nativesso.core.SsoUtils;
import com.login.nativesso.session.SessionStore;
import com.login.nativesso.social.SdkContextHolder;
import com.truecaller.android.sdk.TrueProfile;

import org.json.JSONObject;

public class TrueCallerResponseListener extends SsoResponseListener {
    public interface Completion {
        void complete();
    }

    private Completion completion;
    private TrueProfile profile;

    public TrueCallerResponseListener(Completion completion, TrueProfile profile) {
        this.completion = completion;
        this.profile = profile;
    }

    @Override
    public void onResponse(JSONObject ssoResponse) {
        super.onResponse(ssoResponse);

        // Without a registered callback, success data is not saved and the completion is not run
        // on this path.
        TrueCallerCallback callback = (TrueCallerCallback) CallbackRegistry.get("TrueCallerLoginCb");
        if (callback != null) {
            try {
                String status = ssoResponse.getString("status");
                if ("SUCCESS".equalsIgnoreCase(status)) {
                    JSONObject data = ssoResponse.getJSONObject("data");
                    String ssec = data.getString("ssec");
                    String ticket = data.getString("ticketId");
                    // optString does not throw when identifier is absent, unlike the getString
                    // calls above.
                    String identifier = data.optString("identifier");

                    SessionStore ss = SessionStore.getInstance();

                    JSONObject ssoData = new JSONObject();
                    Context context = SdkContextHolder.getInstance().getContext();
                    ssoData.put("TGID", ss.getTgid(context));
                    ssoData.put("SSECID", ssec);
                    ssoData.put("TICKETID", ticket);
                    ssoData.put("SOCIALTYPE", "sso&" + identifier);

                    SsoUtils.appendSsoData(context, ssoData);
                    ss.saveSession(context, ssoData);

                    callback.onProfileReceived(this.profile);
                } else {
                    String msg = ssoResponse.getString("message");
                    callback.onLoginFailure(SsoError.create(ssoResponse.getInt("code"), msg));
                }
            } catch (Exception e) {
                e.printStackTrace();
                callback.onLoginFailure(SsoError.create(4002, "REQUEST_FAILED"));
            }
            // Removed after both success and failure, so a later reply cannot reach the same
            // callback.
            CallbackRegistry.remove("TrueCallerLoginCb");

            this.completion.complete();
            this.completion = null;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);

        TrueCallerCallback callback = (TrueCallerCallback) CallbackRegistry.get("TrueCallerLoginCb");
        if (callback != null) {
            callback.onLoginFailure(SsoError.create(4003, "NETWORK_ERROR"));
            CallbackRegistry.remove("TrueCallerLoginCb");
        }

        // Runs whether or not a callback was found, unlike the success path.
        this.completion.complete();
        this.completion = null;
    }
}
