/*
 * Writes Android debug and error logs only while the shared loggingEnabled flag is true, and it
 * starts false. The tagless methods use logTag, which is "SSOLIB" by default.
 */
package com.login.nativesso.core;

import android.util.Log;

public class SsoLogger {

    public static String logTag = "SSOLIB";
    public static boolean loggingEnabled = false;

    public static void debugWithTag(String tag, String message){
        if(loggingEnabled){
            Log.d(tag, message);
        }
    }

    public static void debug(String message){
        debugWithTag(logTag, message);
    }

    public static void errorWithTag(String tag, String message){
        if(loggingEnabled){
            Log.e(tag, message);
        }
    }

    public static void error(String message){
        errorWithTag(logTag, message);
    }
}
