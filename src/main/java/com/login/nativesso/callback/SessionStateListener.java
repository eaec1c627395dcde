/*
 * Session listener: onLoginSuccess has no data and onLoginFailure receives a LoginError; it
 * extends IntegrationCallback.
 */
package com.login.nativesso.callback;

import com.login.nativesso.model.LoginError;
import in.til.core.integrations.IntegrationCallback;

public interface SessionStateListener extends IntegrationCallback {
    public void onLoginSuccess();
    public void onLoginFailure(LoginError loginError);
}
