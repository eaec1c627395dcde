package in.slike.player.slikeplayer.h.b;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.g_2;
import com.google.android.exoplayer2.x0;

import java.util.List;

/**
 * Receives player events; each method mirrors one playback change so a listener can react without
 * polling.
 */
public interface PlayerEventHandler {

    void onTimelineUpdated(x0 timeline, Object manifest);

    void onLoadingStateChanged(boolean isLoading);

    void onPositionJumped();

    void onPlaybackStateChanged(boolean playWhenReady, int playbackState);

    void onSeekCompleted();

    void onSubtitlesChanged(List<com.google.android.exoplayer2.text.a_2> cues);

    void onFirstFrameShown();

    void onTrackSelectionChanged(TrackGroupArray arr, g_2 trackSelections);

    /**
     * A pixelWidthToHeightRatio of 1 means square pixels; multiply w by it to get the displayed
     * width.
     */
    void onVideoSizeChanged(int w, int h, int rotation, float pixelWidthToHeightRatio);

    void onPlaybackError(ExoPlaybackException error);
}
