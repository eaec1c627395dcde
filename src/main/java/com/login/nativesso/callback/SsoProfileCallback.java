/*
 * Delivers an SsoResult through onSuccess, or a LoginError through onFailure, to the implementer;
 * this interface extends IntegrationCallback.
 */
package com.login.nativesso.callback;

import com.login.nativesso.model.LoginError;
import com.login.nativesso.model.SsoResult;
import in.til.core.integrations.IntegrationCallback;

public interface SsoProfileCallback extends IntegrationCallback {
    public void onSuccess(SsoResult ssoResult);
    public void onFailure(LoginError loginError);
}
