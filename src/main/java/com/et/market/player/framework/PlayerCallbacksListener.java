/*
 * Callback set mirroring MediaPlayer's buffering, completion, error, info and prepared events;
 * PlayerCommandsManager keeps implementations keyed by string id.
 */
package com.et.market.player.framework;

import android.media.MediaPlayer;

public interface PlayerCallbacksListener
{
    public void onBufferingUpdate (MediaPlayer mp, int percent);

    public void onCompletion (MediaPlayer mp);

    public void onError (MediaPlayer mp, int what, int extra);

    public void onInfo (MediaPlayer mp, int what, int extra);

    public void onPrepared (MediaPlayer mp);
}
