package com.et.market.interfaces;

/**
 * Callback for phone call state changes.
 **/

public interface OnIncomingCallListener {
    /**
     * One callback for each phone state: idle, in a call or ringing.
     */
    void stateIdle();
    void stateCallInProgress();
    void stateRinging();
}
