/*
 * Login result callback with a no-argument onSuccess and an onFailure that takes a LoginError.
 */
package com.login.nativesso.callback;

import com.login.nativesso.model.LoginError;

public interface LoginCallback {
    public void onSuccess();
    public void onFailure(LoginError loginError);
}
