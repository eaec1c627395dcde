/*
 * Implementers get an onSuccess with no arguments or an onFailure carrying a LoginError; this
 * callback extends IntegrationCallback.
 */
package com.login.nativesso.callback;

import com.login.nativesso.model.LoginError;
import in.til.core.integrations.IntegrationCallback;

/**
 * Update User profile result callback
 */

public interface UpdateCallback extends IntegrationCallback {
    public void onSuccess();
    public void onFailure(LoginError loginError);
    }
