package in.slike.player.ads.ima;

/**
 * The video player an ad plays on: it takes the ad's media URL, plays it and tells its callbacks
 * when it completes.
 */
public interface ISlikeVideoPlayer {
    /**
     * SlikeAdPlayerController removes its callback before adding it again, so the callback is
     * registered once.
     */
    void addPlayerCallback(PlayerCallback callback);

    void removePlayerCallback(PlayerCallback callback);

    void disablePlaybackControls();

    void enablePlaybackControls();

    int getCurrentPosition();

    int getDuration();

    void play();

    void pause();

    void resume();

    void seekTo(int timeMillis);

    /**
     * Takes the ad's media URL, which play then starts.
     */
    void setVideoPath(String contentUrl);

    void stopPlayback();
}
