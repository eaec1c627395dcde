package in.slike.player.slikeplayer.h.b;

import android.content.Context;

public interface PlayerCallbacks {
    /**
     * Takes View visibility constants such as View.VISIBLE or View.GONE; GifPlayer passes
     * View.GONE once media is prepared.
     */
    void setProgressVisibility(int visibility);

    void setControlsVisibility(int visibility);

    void startPlayback(Context context, String videoUrl);

    void setMuted(boolean isMuted);

    void setProgressValue(int percent);

    void onPlaybackUpdated(int playerState, boolean isLoading, boolean isPlaying, long position);

    void getNextVideoData();

    void onError(int code);
}
