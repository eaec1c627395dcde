/*
 * Token callback: onSuccess receives a TokenResult and onFailure receives a LoginError; the
 * interface extends IntegrationCallback as its base type.
 */
package com.login.nativesso.callback;

import com.login.nativesso.model.LoginError;
import com.login.nativesso.model.TokenResult;
import in.til.core.integrations.IntegrationCallback;

public interface TokenCallback extends IntegrationCallback {
    public void onSuccess(TokenResult result);
    public void onFailure(LoginError loginError);

}
