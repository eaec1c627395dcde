/*
 * Callback with a no-argument onSuccess and an onFailure that receives a LoginError; it extends
 * IntegrationCallback.
 */
package com.login.nativesso.callback;

import com.login.nativesso.model.LoginError;
import in.til.core.integrations.IntegrationCallback;

public interface SsoCallback extends IntegrationCallback {
    public void onSuccess();
    public void onFailure(LoginError loginError);
}
