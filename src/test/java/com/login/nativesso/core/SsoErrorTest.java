/*
 * Registers a LoginCallback under the key "fb-1" and reports a failure for that key twice. The
 * test expects one onFailure call with the REQUEST_FAILED code, and expects the key to be gone
 * from CallbackRegistry afterwards.
 */
package com.login.nativesso.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.login.nativesso.callback.LoginCallback;
import com.login.nativesso.model.LoginError;
import com.login.nativesso.registry.CallbackRegistry;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class SsoErrorTest {

    @Test
    public void failedSocialLoginIsReportedOnceToItsCallback() {
        List<LoginError> failures = new ArrayList<>();
        CallbackRegistry.put("fb-1", new LoginCallback() {
            @Override
            public void onSuccess() {
                throw new AssertionError("no success expected");
            }

            @Override
            public void onFailure(LoginError loginError) {
                failures.add(loginError);
            }
        });

        SsoError.notifyLoginFailure("fb-1");
        // The second report should find nothing under the key, so the list still holds a single
        // failure.
        SsoError.notifyLoginFailure("fb-1");

        assertEquals(1, failures.size());
        assertEquals(SsoError.REQUEST_FAILED, failures.get(0).getCode());
        assertNull(CallbackRegistry.get("fb-1"));
    }
}
