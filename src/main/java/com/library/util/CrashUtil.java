/*
 * Declares a crash-check entry point; its body is empty, so calls do nothing.
 */
package com.library.util;

import android.content.Context;

public class CrashUtil {

	public static void checkCrashesByHockey(Context context,String APP_IDENTIFIER) {
	}
}
