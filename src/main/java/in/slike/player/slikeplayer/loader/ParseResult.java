package in.slike.player.slikeplayer.loader;

import in.slike.player.core.playermdo.SlikeConfig;

/**
 * Outcome of parsing a settings or stream feed: the config it filled, whether parsing succeeded,
 * and a message (the error, or the raw feed on success).
 */
final class ParseResult {
    private final SlikeConfig config;
    private final boolean success;
    private final String message;

    /**
     * Values are fixed here. Nothing checks that config is non-null or that message matches
     * success.
     */
    ParseResult(SlikeConfig config, boolean success, String message) {
        this.config = config;
        this.success = success;
        this.message = message;
    }

    SlikeConfig getConfig() {
        return config;
    }

    boolean isSuccess() {
        return success;
    }

    String getMessage() {
        return message;
    }
}
