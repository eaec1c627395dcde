/*
 * Success passes a name as a String and failure passes a LoginError; the interface extends
 * IntegrationCallback.
 */
package com.login.nativesso.callback;

import com.login.nativesso.model.LoginError;
import in.til.core.integrations.IntegrationCallback;

public interface NameCallback extends IntegrationCallback {
    public void onSuccess(String name);
    public void onFailure(LoginError loginError);
}
