// Stand-in for the YouTube Android Player API (com.google.android.youtube.player, not served):
// the player interface and its listener types, under the names the player SDK calls (some of
// them the API's shrunk names). No YouTube player exists on this device, so nothing implements it.
package com.google.android.youtube.player;

public interface YouTubePlayer {

    enum ErrorReason { NETWORK_ERROR, NOT_PLAYABLE, UNAUTHORIZED_OVERLAY, PLAYER_VIEW_TOO_SMALL, INTERNAL_ERROR, UNKNOWN }

    enum PlayerStyle { DEFAULT, MINIMAL, CHROMELESS }

    interface Provider {
        void initialize(String developerKey, b_2 listener);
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

    /** OnFullscreenListener. */
    interface a_2 {
        void onFullscreen(boolean isFullscreen);
    }

    /** OnInitializedListener. */
    interface b_2 {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    /** PlaybackEventListener under its shrunk name. */
    interface c_2 extends PlaybackEventListener {
    }

    /** PlayerStateChangeListener under its shrunk name. */
    interface d_2 extends PlayerStateChangeListener {
    }

    void play();

    void pause();

    void release();

    boolean isPlaying();

    void setPlaybackEventListener(PlaybackEventListener listener);

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    void setPlayerStyle(PlayerStyle style);

    /** getCurrentTimeMillis */
    int a();

    /** setPlayerStateChangeListener */
    void b(PlayerStateChangeListener listener);

    /** setShowFullscreenButton */
    void c(boolean show);

    /** cueVideo */
    void d(String videoId);

    /** seekToMillis */
    void e(int millis);

    /** setPlaybackEventListener */
    void f(PlaybackEventListener listener);

    /** setFullscreenControlFlags */
    void g(int flags);

    /** getDurationMillis */
    int h();

    /** loadVideo */
    void i(String videoId);

    /** getFullscreenControlFlags */
    int j();

    /** setFullscreen */
    void k(boolean fullscreen);

    /** setOnFullscreenListener */
    void l(a_2 listener);
}
