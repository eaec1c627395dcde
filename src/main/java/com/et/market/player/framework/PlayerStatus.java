/*
 * Keeps the radio player's state in a static field that is backed by a private preferences file.
 * getCurrentState reads the saved name from the file only while the field is still null, and later
 * reads return the cached value. updateState writes the cache first and then the file, so readers
 * in the same process see the change at once.
 */
package com.et.market.player.framework;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The radio player's state, kept in preferences so the service, its notification and the screens
 * read the same value across process restarts. A state never written reads as STOPPED.
 */
public class PlayerStatus {

    private static final String PREFS = "player_status";
    private static final String KEY_STATE = "player_state";

    public enum PlayerStates {
        STOPPED, LOADING, PLAYING, PAUSED;

        public boolean isStopped() {
            return this == STOPPED;
        }

        public boolean isLoading() {
            return this == LOADING;
        }

        public boolean isPlaying() {
            return this == PLAYING;
        }

        public boolean isPaused() {
            return this == PAUSED;
        }
    }

    /**
     * This field is null until the first read or write, and the preferences file is read only
     * while it is null.
     */
    private static PlayerStates currentState;

    public static synchronized PlayerStates getCurrentState(Context context) {
        if (currentState == null) {
            currentState = PlayerStates.STOPPED;
            // If the context is null on the first read, STOPPED is cached without reading the
            // file, and later reads keep that value until updateState is called.
            if (context != null) {
                String saved = prefs(context).getString(KEY_STATE, PlayerStates.STOPPED.name());
                // valueOf throws IllegalArgumentException for a stored name that matches no
                // constant, and that case falls back to STOPPED.
                try {
                    currentState = PlayerStates.valueOf(saved);
                } catch (IllegalArgumentException e) {
                    currentState = PlayerStates.STOPPED;
                }
            }
        }
        return currentState;
    }

    public static synchronized void updateState(Context context, PlayerStates state) {
        currentState = state;
        if (context != null) {
            // apply() writes in the background; the cache set above already answers reads, so
            // nothing here waits for the disk.
            prefs(context).edit().putString(KEY_STATE, state.name()).apply();
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
