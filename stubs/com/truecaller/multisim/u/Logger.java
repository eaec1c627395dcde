package com.truecaller.multisim.u;

import android.util.Log;

/**
 * Stand-in for the Truecaller multisim library's logger (not served by any registry), under the
 * shrunk name the code calls.
 */
public class b_2 {

    public static void b(String message, Throwable t) {
        Log.w("MultiSim", message, t);
    }
}
