/*
 * Implementers receive a no-argument onSuccess or an onFailure with a LoginError; it extends
 * IntegrationCallback.
 */
package com.login.nativesso.callback;

import com.login.nativesso.model.LoginError;
import in.til.core.integrations.IntegrationCallback;

/**
 * Verify Otp result callback
 */

public interface VerifyCallback extends IntegrationCallback {
    public void onSuccess();
    public void onFailure(LoginError loginError);
}
