// Stand-in for the YouTube Android Player API (com.google.android.youtube.player, not served):
// the player interface and its listener types. No YouTube player exists on this device, so
// nothing implements it.
package com.google.android.youtube.player;

public interface YouTubePlayer {

    /**
     * Fewer reasons than the library's enum, which also has values such as EMBEDDING_DISABLED and
     * BLOCKED_FOR_APP.
     */
    enum ErrorReason { NETWORK_ERROR, NOT_PLAYABLE, UNAUTHORIZED_OVERLAY, PLAYER_VIEW_TOO_SMALL, INTERNAL_ERROR, UNKNOWN }

    enum PlayerStyle { DEFAULT, MINIMAL, CHROMELESS }

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean isBuffering);

        void onSeekTo(int newPositionMillis);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }

    interface OnFullscreenListener {
        void onFullscreen(boolean isFullscreen);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    void play();

    void pause();

    void release();

    boolean isPlaying();

    void setPlaybackEventListener(PlaybackEventListener listener);

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    void setPlayerStyle(PlayerStyle style);

    int getCurrentTimeMillis();

    void setShowFullscreenButton(boolean show);

    void cueVideo(String videoId);

    void seekToMillis(int millis);

    void setFullscreenControlFlags(int flags);

    int getDurationMillis();

    void loadVideo(String videoId);

    int getFullscreenControlFlags();

    void setFullscreen(boolean fullscreen);

    void setOnFullscreenListener(OnFullscreenListener listener);
}
