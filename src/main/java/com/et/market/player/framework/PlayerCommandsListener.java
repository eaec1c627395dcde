/*
 * Receives player commands such as next, previous, pause, play, resume and stop, plus requests to
 * show error toasts or dialogs; PlayerCommandsManager stores implementations by string id.
 */
package com.et.market.player.framework;

import com.et.market.constants.Constants;

public interface PlayerCommandsListener
{
    public void onPlayNext (boolean byUser, boolean isTransient);

    public void onPlayPrevious (boolean byUser, boolean isTransient);

    public void onPlayerPause();

    public void onPlayerPlay();

    public void onPlayerResume();

    public void onPlayerStop();

    public void displayErrorToast(String message, int duration);
    public void displayErrorDialog (String message, Constants.ErrorType errorType);

}
