/*
 * Delivers a ProfileFetchResult on success or a LoginError on failure to the implementer; this
 * callback type extends IntegrationCallback.
 */
package com.login.nativesso.callback;

import com.login.nativesso.model.LoginError;
import com.login.nativesso.model.ProfileFetchResult;
import in.til.core.integrations.IntegrationCallback;

public interface ProfileFetchCallback extends IntegrationCallback {
    public void onSuccess(ProfileFetchResult profileFetchResult);
    public void onFailure(LoginError loginError);

    }
