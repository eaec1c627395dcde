/*
 * Implementers are told of success with no data, or of failure through a LoginError argument; this
 * type extends IntegrationCallback.
 */
package com.login.nativesso.callback;

import com.login.nativesso.model.LoginError;
import in.til.core.integrations.IntegrationCallback;

/**
 * Token refresh result callback
 */

public interface RefreshCallback extends IntegrationCallback {
    public void onSuccess();
    public void onFailure(LoginError loginError);
}
