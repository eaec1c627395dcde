/*
 * Callbacks for playback events from an ExoPlayer-based player: timeline and manifest updates,
 * loading and playback state, position jumps, player creation, subtitle cues, the first rendered
 * frame, track selection, video size with rotation and pixel aspect ratio, and playback errors.
 * Playback state arrives with the play-when-ready flag, so both are needed to tell paused from
 * playing.
 */
package in.slike.player.slikeplayer.h.b;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.text.Cue;

import java.util.List;

public interface PlayerEventHandler {

    void onTimelineUpdated(Timeline timeline, Object manifest);

    void onLoadingStateChanged(boolean isLoading);

    void onPositionJumped();

    void onPlaybackStateChanged(boolean playWhenReady, int playbackState);

    void onPlayerCreated();

    void onSubtitlesChanged(List<Cue> cues);

    void onFirstFrameShown();

    void onTrackSelectionChanged(TrackGroupArray arr, TrackSelectionArray trackSelections);

    void onVideoSizeChanged(int w, int h, int rotation, float pixelWidthToHeightRatio);

    void onPlaybackError(ExoPlaybackException error);
}
