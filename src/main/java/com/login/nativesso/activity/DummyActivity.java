package com.login.nativesso.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.login.nativesso.callback.LoginCallback;
import com.login.nativesso.callback2.SsoResponseListener;
import com.login.nativesso.core.ApiEndpoints;
import com.login.nativesso.core.SsoError;
import com.login.nativesso.core.SsoUtils;
import com.login.nativesso.registry.CallbackRegistry;
import com.login.nativesso.request.BaseJsonRequest;
import com.login.nativesso.session.SessionStore;
import com.login.nativesso.social.FacebookLoginHelper;
import com.login.nativesso.social.GoogleLoginHelper;

import org.json.JSONObject;

/**
 * Invisible activity that hosts a Facebook sign-in, or a Google one when the intent's "socialType" is
 * "googleplus" (with the app's "googleClientId"): it starts the sign-in, hands the granted token to the
 * sign-in service, stores the session and the user's data (USERDATA) the service returns and reports to the
 * LoginCallback registered under the intent's "pendingToken" name. It finishes when done.
 */
public class DummyActivity extends Activity {

    public static final String EXTRA_PENDING_TOKEN = "pendingToken";
    public static final String EXTRA_SOCIAL_TYPE = "socialType";
    public static final String EXTRA_GOOGLE_CLIENT_ID = "googleClientId";
    private static final String GOOGLE = "googleplus";
    private static final int GOOGLE_SIGN_IN = 9001;

    private String pendingToken;
    private String socialType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pendingToken = getIntent().getStringExtra(EXTRA_PENDING_TOKEN);
        if (GOOGLE.equals(getIntent().getStringExtra(EXTRA_SOCIAL_TYPE))) {
            GoogleLoginHelper.getInstance().init(getIntent().getStringExtra(EXTRA_GOOGLE_CLIENT_ID), this, GOOGLE_SIGN_IN);
            GoogleLoginHelper.getInstance().startSignIn(pendingToken);
            return;
        }
        FacebookLoginHelper.getInstance().initLogin(this);
        FacebookLoginHelper.getInstance().login(pendingToken);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GOOGLE_SIGN_IN) {
            try {
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                onSocialLogin(ApiEndpoints.googlePlusResponseUrl, GOOGLE, account.getIdToken(), account.getId());
            } catch (ApiException e) {
                SsoError.notifyLoginFailure(pendingToken);
                finish();
            }
        } else if (FacebookLoginHelper.getInstance().getCallbackManager() != null) {
            FacebookLoginHelper.getInstance().getCallbackManager().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Called by FacebookLoginHelper once Facebook has granted a token for the user.
     */
    public void onFacebookLogin(String token, String userName) {
        onSocialLogin(ApiEndpoints.facebookResponseUrl, "facebook", token, userName);
    }

    private void onSocialLogin(String url, String socialType, String token, String userName) {
        this.socialType = socialType;
        JSONObject body = new JSONObject();
        try {
            body.put("accessToken", token);
            body.put("userId", userName);
            body.put("tgid", SessionStore.getInstance().getTgid(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        BaseJsonRequest request = new BaseJsonRequest(Request.Method.POST, url, body,
                listener, listener);
        request.setHeaders(null);
        Volley.newRequestQueue(getApplicationContext()).add(request);
    }

    /**
     * Ends the Facebook or Google session of a sign-in the sign-in service did not take, so the next one may be
     * another account's.
     */
    private void endSocialSession() {
        if (GOOGLE.equals(socialType))
            GoogleLoginHelper.getInstance().signOut();
        else
            FacebookLoginHelper.logOut();
    }

    private final SsoResponseListener listener = new SsoResponseListener() {
        @Override
        public void onResponse(JSONObject ssoResponse) {
            super.onResponse(ssoResponse);
            Object callback = CallbackRegistry.get(pendingToken);
            CallbackRegistry.remove(pendingToken);
            try {
                if (!"SUCCESS".equalsIgnoreCase(ssoResponse.optString("status"))) {
                    endSocialSession();
                    if (callback != null) SsoError.deliverFailure(callback, SsoError.create(ssoResponse.optInt("code", SsoError.REQUEST_FAILED),
                            ssoResponse.optString("message")));
                } else {
                    JSONObject data = ssoResponse.getJSONObject("data");
                    JSONObject session = new JSONObject();
                    session.put("TGID", SessionStore.getInstance().getTgid(DummyActivity.this));
                    session.put("SSECID", data.getString("ssec"));
                    session.put("TICKETID", data.getString("ticketId"));
                    session.put("SOCIALTYPE", socialType);
                    session.put("USERDATA", data.toString());
                    SsoUtils.appendSsoData(DummyActivity.this, session);
                    SessionStore.getInstance().saveSession(DummyActivity.this, session);
                    if (callback instanceof LoginCallback) ((LoginCallback) callback).onSuccess();
                }
            } catch (Exception e) {
                endSocialSession();
                if (callback != null) SsoError.deliverFailure(callback, SsoError.create(SsoError.REQUEST_FAILED, "REQUEST_FAILED"));
            }
            finish();
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            super.onErrorResponse(error);
            Object callback = CallbackRegistry.get(pendingToken);
            CallbackRegistry.remove(pendingToken);
            endSocialSession();
            if (callback != null) SsoError.deliverFailure(callback, SsoError.create(SsoError.NETWORK_ERROR, "NETWORK_ERROR"));
            finish();
        }
    };
}
