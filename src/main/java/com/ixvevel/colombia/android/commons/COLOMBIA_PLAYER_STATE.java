package com.ixvevel.colombia.android.commons;

/**
 * States of the inline video player.
 */
public enum COLOMBIA_PLAYER_STATE {
    /**
     * ordinal() and compareTo follow this declaration order, so reordering changes them.
     */
    IDLE, INITIALIZED, PREPARING, PREPARED, STARTED, PAUSED, COMPLETED, ERROR
}
