/*
 * Checks that TrueCallerResponseListener hands each failure to the TrueCallerCallback registered
 * under "TrueCallerLoginCb", drops that registration, and runs its completion action once per
 * answer. Before each answer, register puts a fresh callback that appends to the shared failure
 * and profile lists. The listener clears the entry after answering, so a new callback is needed
 * each time. The completions field counts calls of the action passed to the listener.
 */
package com.login.nativesso.callback2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.android.volley.VolleyError;
import com.login.nativesso.callback.TrueCallerCallback;
import com.login.nativesso.model.LoginError;
import com.login.nativesso.registry.CallbackRegistry;
import com.login.nativesso.social.SdkContextHolder;
import com.truecaller.android.sdk.TrueProfile;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrueCallerResponseListenerTest {

    private final List<LoginError> failures = new ArrayList<>();
    private final List<TrueProfile> profiles = new ArrayList<>();
    private int completions = 0;

    private TrueCallerResponseListener register() {
        CallbackRegistry.put("TrueCallerLoginCb", new TrueCallerCallback() {
            @Override
            public void onProfileReceived(TrueProfile profile) {
                profiles.add(profile);
            }

            @Override
            public void onLoginFailure(LoginError loginError) {
                failures.add(loginError);
            }
        });
        return new TrueCallerResponseListener(() -> completions++, new TrueProfile());
    }

    @Test
    public void networkErrorAndRefusedLoginReachTheCallback() throws Exception {
        SdkContextHolder.getInstance().setContext(RuntimeEnvironment.getApplication());

        register().onErrorResponse(new VolleyError("no route"));
        assertEquals(1, failures.size());
        // A Volley error becomes code 4003 with the message "NETWORK_ERROR".
        assertEquals(4003, failures.get(0).getCode());
        assertEquals("NETWORK_ERROR", failures.get(0).getMessage());
        assertNull(CallbackRegistry.get("TrueCallerLoginCb"));
        assertEquals(1, completions);

        // On a FAILURE status, the body's own code and message are passed on and no profile is
        // delivered.
        register().onResponse(new JSONObject("{\"status\":\"FAILURE\",\"code\":415,\"message\":\"Invalid number\"}"));
        assertEquals(2, failures.size());
        assertEquals(415, failures.get(1).getCode());
        assertEquals("Invalid number", failures.get(1).getMessage());
        assertEquals(0, profiles.size());
        assertNull(CallbackRegistry.get("TrueCallerLoginCb"));
        assertEquals(2, completions);

        // a reply without the session fields is a failed request
        register().onResponse(new JSONObject("{\"status\":\"SUCCESS\",\"data\":{}}"));
        // This third failure is reported with code 4002, and completion still runs once more.
        assertEquals(4002, failures.get(2).getCode());
        assertEquals(3, completions);
    }
}
