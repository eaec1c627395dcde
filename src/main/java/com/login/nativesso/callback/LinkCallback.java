/*
 * Link result callback: onSuccess carries no data and onFailure receives a LoginError; it extends
 * IntegrationCallback.
 */
package com.login.nativesso.callback;

import com.login.nativesso.model.LoginError;
import in.til.core.integrations.IntegrationCallback;

public interface LinkCallback extends IntegrationCallback {
    public void onSuccess();
    public void onFailure(LoginError loginError);
    }
