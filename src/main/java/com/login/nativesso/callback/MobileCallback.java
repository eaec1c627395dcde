/*
 * On success the verified number arrives as a String, and a failure delivers a LoginError; both
 * come through an IntegrationCallback subtype.
 */
package com.login.nativesso.callback;

import com.login.nativesso.model.LoginError;
import in.til.core.integrations.IntegrationCallback;

/**
 * Mobile verify result callback
 */

public interface MobileCallback extends IntegrationCallback {
    public void onSuccess(String mobile);
    public void onFailure(LoginError loginError);
}
