package com.truecaller.android.sdk;

/**
 * Stand-in for the Truecaller SDK's user profile (the SDK is not served by any registry). The
 * sign-in code only passes it on to its callback.
 */
public class TrueProfile {
}
