/*
 * Callbacks for text-to-speech controls: next, previous, start, stop, plus engine events.
 */
package com.et.market.interfaces;

public interface OnTtsRemoteViewClickListener {
    void onClickNext();
    void onClickPrev();
    void onClickStart();
    void onClickStop();
    void onInitTTSSuccess();
    void onTTSStart();
    void onTTSDone(String utteranceId);
}
