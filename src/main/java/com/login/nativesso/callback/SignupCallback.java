/*
 * Signup result callback: onSuccess has no arguments and onFailure receives a LoginError; it
 * extends IntegrationCallback.
 */
package com.login.nativesso.callback;

import com.login.nativesso.model.LoginError;
import in.til.core.integrations.IntegrationCallback;

public interface SignupCallback extends IntegrationCallback {
    public void onSuccess();
    public void onFailure(LoginError loginError);
}
