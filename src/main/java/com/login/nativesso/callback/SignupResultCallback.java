/*
 * Signup callback that hands a SignupResult to onSuccess, or a LoginError to onFailure; it extends
 * IntegrationCallback.
 */
package com.login.nativesso.callback;

import com.login.nativesso.model.LoginError;
import com.login.nativesso.model.SignupResult;
import in.til.core.integrations.IntegrationCallback;

public interface SignupResultCallback extends IntegrationCallback {
    public void onSuccess(SignupResult signupResult);
    public void onFailure(LoginError loginError);
    }
