package com.login.nativesso.registry;

import java.util.HashMap;
import java.util.Map;

/**
 * The callbacks of sign-in calls in flight, by name (e.g. "TrueCallerLoginCb"), so the reply
 * handler of a call finds the callback its caller registered. A name holds one callback at a time.
 */
public class CallbackRegistry {

    private static final Map<String, Object> callbacks = new HashMap<>();

    private CallbackRegistry() {
    }

    public static synchronized void put(String name, Object callback) {
        callbacks.put(name, callback);
    }

    public static synchronized Object get(String name) {
        return callbacks.get(name);
    }

    public static synchronized void remove(String name) {
        callbacks.remove(name);
    }
}
