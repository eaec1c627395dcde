package com.et.market.player.framework;

/**
 * Commands the radio service accepts and the reasons a pause can have. Both travel as ints in the
 * service intent (EXTRA_PLAYER_COMMAND, EXTRA_PLAYER_COMMAND_ARG) and are mapped back with fromInt.
 */
public class PlayerConstants {

    public enum PlayerCommands {
        /**
         * The ints, not the ordinals, travel in intents, so each must stay unique. Reordering the
         * constants is harmless; renumbering one changes what senders mean.
         */
        NONE(0), PLAY(1), PAUSE(2), PLAY_PAUSE(3), RESUME(4), STOP(5), PLAY_STOP(6), PLAY_NEXT(7),
        PLAY_PREVIOUS(8), PLAY_TRACK(9), SEEK_TO(10), UPDATE_NOTIFICATION(11), REMOVE_NOTIFICATION(12),
        HANDLE_ERROR(13);

        private final int value;

        PlayerCommands(int value) {
            this.value = value;
        }

        public int toInt() {
            return value;
        }

        /** Unknown values give NONE. */
        public static PlayerCommands fromInt(int value) {
            for (PlayerCommands command : values()) {
                if (command.value == value) {
                    return command;
                }
            }
            // An unknown value falls back to NONE instead of throwing.
            return NONE;
        }
    }

    /**
     * The service keeps one "paused for" slot per reason, at toInt() - 1; INVALID has no slot.
     */
    public enum PauseReasons {
        /**
         * A new reason should take the next number so the slots stay contiguous.
         */
        INVALID(0), MEDIA_BUTTON_TAP(1), AUDIO_FOCUS_LOSS(2);

        private final int value;

        PauseReasons(int value) {
            this.value = value;
        }

        public int toInt() {
            return value;
        }

        /** Unknown values give INVALID. */
        public static PauseReasons fromInt(int value) {
            for (PauseReasons reason : values()) {
                if (reason.value == value) {
                    return reason;
                }
            }
            return INVALID;
        }
    }
}
