/*
 * Listener for the login outcome: onLoginSuccess has no data and onLoginFailure gets a LoginError;
 * it extends IntegrationCallback.
 */
package com.login.nativesso.callback;

import com.login.nativesso.model.LoginError;
import in.til.core.integrations.IntegrationCallback;

public interface LoginStateListener extends IntegrationCallback {
    public void onLoginSuccess();
    public void onLoginFailure(LoginError loginError);
}
