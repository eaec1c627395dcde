/*
 * Profile result callback: onSuccess delivers a ProfileResult and onFailure delivers a LoginError;
 * the interface extends IntegrationCallback.
 */
package com.login.nativesso.callback;

import com.login.nativesso.model.LoginError;
import com.login.nativesso.model.ProfileResult;
import in.til.core.integrations.IntegrationCallback;

public interface ProfileCallback extends IntegrationCallback {
    public void onSuccess(ProfileResult profileResult);
    public void onFailure(LoginError loginError);
   }
