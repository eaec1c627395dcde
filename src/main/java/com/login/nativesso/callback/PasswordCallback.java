/*
 * Implementers receive an onSuccess with no arguments or an onFailure with a LoginError describing
 * the problem; it extends IntegrationCallback.
 */
package com.login.nativesso.callback;

import com.login.nativesso.model.LoginError;
import in.til.core.integrations.IntegrationCallback;

/**
 * Password update result callback
 */

public interface PasswordCallback extends IntegrationCallback {
    public void onSuccess();
    public void onFailure(LoginError loginError);
}
