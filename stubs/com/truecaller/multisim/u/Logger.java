package com.truecaller.multisim.u;

import android.util.Log;

/**
 * Stand-in for the Truecaller multisim library's logger (not served by any registry).
 */
public class Logger {

    public static void warn(String message, Throwable t) {
        Log.w("MultiSim", message, t);
    }
}
