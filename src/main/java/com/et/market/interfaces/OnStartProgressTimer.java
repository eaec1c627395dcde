/*
 * Callback carrying a start-timer flag and its layout's name.
 */
package com.et.market.interfaces;

public interface OnStartProgressTimer {
    void onStartTimer(boolean startTimerFlag, String layoutName);
}
