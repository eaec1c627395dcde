/*
 * Turns hardware and headset media-button presses into player commands sent through
 * PlayerCommandsManager. Only key-down events are acted on, so one press yields one command rather
 * than one for the down and another for the up.
 */
package com.et.market.player.framework;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

public class MediaButtonIntentReceiver extends BroadcastReceiver
{
    @TargetApi(9)
    @Override
    public void onReceive (Context context, Intent intent)
    {
        // The key event travels in the intent's EXTRA_KEY_EVENT extra, and an intent without one
        // is ignored.
        KeyEvent event = (KeyEvent) intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        if (event == null)
        {
            return;
        }

        int action = event.getAction();
        if (action == KeyEvent.ACTION_DOWN)
        {
            switch (event.getKeyCode())
            {
                case KeyEvent.KEYCODE_HEADSETHOOK:
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                case (KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE):
                    // A repeat count of 0 marks the first down event of a press, so holding the
                    // key does not toggle playback over and over.
                    if (event.getRepeatCount() == 0)
                    {
                        PlayerCommandsManager.playPause(context, PlayerConstants.PauseReasons.MEDIA_BUTTON_TAP);
                    }
                    else if (event.getRepeatCount() > 0)
                    {

                    }
                    break;
                case KeyEvent.KEYCODE_MEDIA_STOP:
                    PlayerCommandsManager.stop(context);
                    break;
                // The fast-forward and rewind keys skip whole tracks here instead of seeking
                // within one.
                case (KeyEvent.KEYCODE_MEDIA_NEXT):
                case (KeyEvent.KEYCODE_MEDIA_FAST_FORWARD):
                    PlayerCommandsManager.playNext(context);
                    break;
                case (KeyEvent.KEYCODE_MEDIA_PREVIOUS):
                case (KeyEvent.KEYCODE_MEDIA_REWIND):
                    PlayerCommandsManager.playPrevious(context);
                    break;
                // The pause key only pauses, unlike the play key above, which toggles.
                case (KeyEvent.KEYCODE_MEDIA_PAUSE):
                    PlayerCommandsManager.pause(context, PlayerConstants.PauseReasons.MEDIA_BUTTON_TAP);
                    break;
                default:

                    break;
            }

            // Keep an ordered broadcast from reaching further receivers.
            if (isOrderedBroadcast())
            {
                abortBroadcast();
            }
        }
    }
}
