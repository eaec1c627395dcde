package com.login.nativesso.core;

import android.content.Context;

import com.login.nativesso.model.LoginError;
import com.login.nativesso.registry.CallbackRegistry;

import java.lang.reflect.Method;
import java.util.UUID;

/**
 * Error codes of the sign-in SDK and the helpers that report them.
 */
public class SsoError {

    public static final int REQUEST_FAILED = 4002;
    public static final int NETWORK_ERROR = 4003;

    private SsoError() {
    }

    public static LoginError create(int code, String message) {
        return new LoginError(code, message);
    }

    /**
     * A new device id: 32 hex digits, random.
     */
    public static String generateTgid(Context context) {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Reports REQUEST_FAILED to the callback registered under the pending call's name, and drops
     * it. Does nothing when no callback is registered under that name.
     */
    public static void notifyLoginFailure(String pendingToken) {
        if (pendingToken == null) return;
        Object callback = CallbackRegistry.get(pendingToken);
        if (callback == null) return;
        CallbackRegistry.remove(pendingToken);
        deliverFailure(callback, create(REQUEST_FAILED, "REQUEST_FAILED"));
    }

    /**
     * Each callback type declares its own failure method taking a LoginError (onFailure or
     * onLoginFailure); the first such method is called.
     */
    public static void deliverFailure(Object callback, LoginError error) {
        for (Method method : callback.getClass().getMethods()) {
            Class<?>[] params = method.getParameterTypes();
            if ((method.getName().equals("onFailure") || method.getName().equals("onLoginFailure"))
                    && params.length == 1 && params[0] == LoginError.class) {
                try {
                    method.invoke(callback, error);
                } catch (Exception e) {
                    SsoLogger.error("failure callback threw " + e);
                }
                return;
            }
        }
    }
}
