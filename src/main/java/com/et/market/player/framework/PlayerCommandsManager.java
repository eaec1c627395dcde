/*
 * Offers static entry points that turn player actions into intents for ETMarketRadioService, and
 * keeps two static registries of listeners keyed by string id. Each public command method picks a
 * PlayerCommands value and forwards to one of four sendCommand overloads, which differ only in the
 * extras they attach. Every overload then starts the service with Context.startService, so the
 * command is handed to the service as an intent rather than run here. The listener maps are
 * process-wide state shared by every caller, and registering, looking up and removing go straight
 * to them.
 */
package com.et.market.player.framework;

import android.content.Context;
import android.content.Intent;

import com.et.market.constants.Constants.ErrorType;
import com.et.market.player.framework.PlayerConstants.PauseReasons;
import com.et.market.player.framework.PlayerConstants.PlayerCommands;

import java.util.HashMap;

public class PlayerCommandsManager
{
    /**
     * Static, so listeners stay registered until removed or the process ends; the ids are chosen
     * by callers.
     */
    private static HashMap<String, PlayerCommandsListener>  _playerCommandsListeners  = new HashMap<String, PlayerCommandsListener> ();
    private static HashMap<String, PlayerCallbacksListener> _playerCallbacksListeners = new HashMap<String, PlayerCallbacksListener> ();

    public static void addPlayerCallbacksListener (String playerCallbackListenerId, PlayerCallbacksListener playerCallbacksListener)
    {
        // Removing first and then putting leaves one entry per id, so registering an id again
        // replaces its earlier listener.
        _playerCallbacksListeners.remove(playerCallbackListenerId);
        _playerCallbacksListeners.put(playerCallbackListenerId, playerCallbacksListener);
    }

    public static void addPlayerCommandsListener (String playerCommandsListenerId, PlayerCommandsListener playerCommandsListener)
    {
        _playerCommandsListeners.remove(playerCommandsListenerId);
        _playerCommandsListeners.put(playerCommandsListenerId, playerCommandsListener);
     }

    public static PlayerCallbacksListener getPlayerCallbacksListener (String playerCallbackListenerId)
    {
        return _playerCallbacksListeners.get(playerCallbackListenerId);
    }

    public static HashMap<String, PlayerCallbacksListener> getPlayerCallbacksListeners ()
    {
        // Hands out the live map itself, so changes made by the caller alter the registry.
        return _playerCallbacksListeners;
    }

    public static PlayerCommandsListener getPlayerCommandsListener (String playerCommandsListenerId)
    {
        return _playerCommandsListeners.get(playerCommandsListenerId);
    }

    public HashMap<String, PlayerCommandsListener> getPlayerCommandsListeners ()
    {
        return _playerCommandsListeners;
    }

    public static void handleError (Context context, String message, ErrorType errorType)
    {
        // The error message and type ride in their own extras rather than in the command argument.
        sendCommand(context, PlayerCommands.HANDLE_ERROR, message, errorType);
    }

    public static void pause (Context context, PauseReasons pauseReason)
    {
        // The pause reason is sent as its integer form from toInt, in the command-argument extra.
        sendCommand(context, PlayerCommands.PAUSE, pauseReason.toInt());
    }

    public static void play (Context context)
    {
        sendCommand(context, PlayerCommands.PLAY);
    }

    public static void playNext (Context context)
    {
        sendCommand(context, PlayerCommands.PLAY_NEXT);
    }

    public static void playPause (Context context, PauseReasons pauseReason)
    {
        sendCommand(context, PlayerCommands.PLAY_PAUSE, pauseReason.toInt());
    }

    public static void playPrevious (Context context)
    {
        sendCommand(context, PlayerCommands.PLAY_PREVIOUS);
    }

    public static void playStop (Context context)
    {
        sendCommand(context, PlayerCommands.PLAY_STOP);
    }

    public static void playTrack (Context context, String trackObj)
    {
        // The track is passed as a string in EXTRA_TRACK_OBJ.
        sendCommand(context, PlayerCommands.PLAY_TRACK, trackObj);
    }

    public static void removeNotification (Context context)
    {
        sendCommand(context, PlayerCommands.REMOVE_NOTIFICATION);
    }

    public static void removePlayerCallbacksListener (String playerCallbackListenerId)
    {
        _playerCallbacksListeners.remove(playerCallbackListenerId);
    }

    public static void removePlayerCommandsListener (String playerCommandsListenerId)
    {
        _playerCommandsListeners.remove(playerCommandsListenerId);
    }

    public static void resume (Context context, PauseReasons pauseReason)
    {
        sendCommand(context, PlayerCommands.RESUME, pauseReason.toInt());
    }

    public static void seekTo (Context context, int msec)
    {
        // The seek position in milliseconds reuses the same integer argument extra as the pause
        // reasons.
        sendCommand(context, PlayerCommands.SEEK_TO, msec);
    }

    private static void sendCommand (Context context, PlayerCommands command)
    {
        // An explicit intent naming the service class, so only that service receives it; the
        // command is stored as its integer code under EXTRA_PLAYER_COMMAND.
        Intent serviceIntent = new Intent(context, ETMarketRadioService.class);
        serviceIntent.putExtra("EXTRA_PLAYER_COMMAND", command.toInt());

        context.startService(serviceIntent);
    }

    public static void stop (Context context)
    {
        sendCommand(context, PlayerCommands.STOP);
    }

    public static void updateNotification (Context context)
    {
        sendCommand(context, PlayerCommands.UPDATE_NOTIFICATION);
    }

    private static void sendCommand (Context context, PlayerCommands command, int arg)
    {
        Intent serviceIntent = new Intent(context, ETMarketRadioService.class);
        serviceIntent.putExtra("EXTRA_PLAYER_COMMAND", command.toInt());
        // Pause reasons and seek positions share this key, so its meaning depends on the command
        // code stored beside it.
        serviceIntent.putExtra("EXTRA_PLAYER_COMMAND_ARG", arg);

        context.startService(serviceIntent);
    }

    private static void sendCommand (Context context, PlayerCommands command, String param1)
    {
        Intent serviceIntent = new Intent(context, ETMarketRadioService.class);
        serviceIntent.putExtra("EXTRA_PLAYER_COMMAND", command.toInt());
        // Only the track string is added, and no integer argument accompanies PLAY_TRACK.
        serviceIntent.putExtra("EXTRA_TRACK_OBJ", param1);

        context.startService(serviceIntent);
    }

    private static void sendCommand (Context context, PlayerCommands command, String param1, ErrorType param2)
    {
        Intent serviceIntent = new Intent(context, ETMarketRadioService.class);
        serviceIntent.putExtra("EXTRA_PLAYER_COMMAND", command.toInt());
        serviceIntent.putExtra("EXTRA_ERROR_MSG", param1);
        serviceIntent.putExtra("EXTRA_ERROR_TYPE", param2);

        context.startService(serviceIntent);
    }


}
