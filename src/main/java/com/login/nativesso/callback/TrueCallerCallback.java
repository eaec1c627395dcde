/*
 * Receives a TrueProfile from the library's SDK through onProfileReceived, or a LoginError through
 * onLoginFailure; it extends IntegrationCallback.
 */
package com.login.nativesso.callback;

import com.login.nativesso.model.LoginError;
import com.truecaller.android.sdk.TrueProfile;
import in.til.core.integrations.IntegrationCallback;

public interface TrueCallerCallback extends IntegrationCallback {
    public void onProfileReceived(TrueProfile profile);
    public void onLoginFailure(LoginError loginError);
}
