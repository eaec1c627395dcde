/*
 * Callback passing a toggle's new on or off state.
 */
package com.et.market.interfaces;

public interface OnToggleChangeListener {
    void onToggle(boolean isON);
}
