/*
 * Plays one video from a path on an Android MediaPlayer drawn onto a SurfaceView, and tells
 * registered callbacks when playback ends. Callers set the path, then call play. play sets the
 * data source and prepares asynchronously, onPrepared starts playback, and onCompletion marks the
 * state stopped and notifies every callback. The surface callbacks attach and detach the display
 * as the surface comes and goes. stopPlayback releases the player for good; after that, play,
 * pause and resume do nothing and the position getters return 0.
 */
package in.slike.player.ads.ima;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;

import in.slike.player.ads.R;
import in.slike.player.v3core.DebugFlags;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AdsMediaPlayer extends FrameLayout implements ISlikeVideoPlayer, SurfaceHolder.Callback,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    private enum PlaybackState {
        STOPPED,
        PAUSED,
        PLAYING
    }

    protected final String TAG = getClass().getName();
    /**
     * A list, so a callback added twice is notified twice and remove drops only one entry.
     */
    private final List<PlayerCallback> mVideoPlayerCallbacks;
    private SurfaceView surfaceView = null;
    /**
     * Path given by setVideoPath; it is read only when play runs.
     */
    private String VIDEO_PATH = "";
    private PlaybackState mPlaybackState;
    private MediaPlayer mMediaPlayer;
    private MediaController mMediaController;
    private SurfaceHolder mSurfaceHolder;

    public AdsMediaPlayer(Context context) {
        this(context, null);
    }

    public AdsMediaPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdsMediaPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mVideoPlayerCallbacks = new ArrayList<>(1);
        LayoutInflater.from(context).inflate(R.layout.ads_media_player_view, (ViewGroup) getRootView());
        init();
    }

    private void init() {
        mPlaybackState = PlaybackState.STOPPED;
        surfaceView = (SurfaceView) findViewById(R.id.surfaceViewad);
        mSurfaceHolder = surfaceView.getHolder();
        mSurfaceHolder.addCallback(this);
        // The only MediaPlayer this view creates; stopPlayback releases it.
        mMediaPlayer = new MediaPlayer();
        mMediaController = new MediaController(getContext());
        mMediaController.setAnchorView(this);
        // Returning false leaves the error unhandled, so the completion callback fires after an
        // error and the registered callbacks are told.
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return false;
            }
        });
    }

    /**
     * prepareAsync returns at once and onPrepared starts the video later. An IOException from
     * setDataSource is swallowed, so nothing plays and no callback hears of it.
     */
    private void playVideo() {
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.setDataSource(VIDEO_PATH);
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mMediaPlayer.prepareAsync();
                mMediaPlayer.setOnPreparedListener(this);
                mMediaPlayer.setOnCompletionListener(this);
            } catch (IOException e) {

                if (DebugFlags.debugMode) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Nulls the field after release so later calls see no player.
     */
    private void releaseMediaPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    public void addPlayerCallback(PlayerCallback callback) {
        mVideoPlayerCallbacks.add(callback);
    }

    @Override
    public void disablePlaybackControls() {
        // Implement as needed

    }

    @Override
    public void enablePlaybackControls() {
        // Implement as needed
    }

    @Override
    public int getCurrentPosition() {
        if (mMediaPlayer == null) {
            return 0;
        }
        return mMediaPlayer.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        if (mMediaPlayer == null) {
            return 0;
        }
        return mMediaPlayer.getDuration();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The state becomes STOPPED before the callbacks run, so each callback sees the finished
        // state.
        mPlaybackState = PlaybackState.STOPPED;
        for (PlayerCallback callback : mVideoPlayerCallbacks) {
            callback.onCompleted();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Playback starts as soon as preparation finishes, with no further call needed.
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }

    }

    @Override
    public void pause() {
        mPlaybackState = PlaybackState.PAUSED;
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
    }

    @Override
    public void play() {
        mPlaybackState = PlaybackState.PLAYING;
        playVideo();
    }

    @Override
    public void removePlayerCallback(PlayerCallback callback) {
        mVideoPlayerCallbacks.remove(callback);
    }

    /**
     * Resumes from where pause left off by calling start on the same player.
     */
    @Override
    public void resume() {
        mPlaybackState = PlaybackState.PLAYING;
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
    }

    @Override
    public void seekTo(int timeMillis) {
        // Implement as needed
    }

    @Override
    public void setVideoPath(String contentUrl) {
        VIDEO_PATH = contentUrl;
    }

    @Override
    public void stopPlayback() {
        // A player that is already released is left alone.
        if (mMediaPlayer == null) {
            return;
        }
        if (DebugFlags.debugMode) {
            Log.d(TAG, "stopPlayback called, release the media player");
        }
        releaseMediaPlayer();
        mPlaybackState = PlaybackState.STOPPED;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Uses the field holder, which is the holder this callback was registered on.
        if (mMediaPlayer != null) {
            mMediaPlayer.setDisplay(mSurfaceHolder);
        }
    }


    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mMediaPlayer != null) {
            // Detaches the display so the player does not keep a destroyed surface.
            mMediaPlayer.setDisplay(null);
        }
    }
}
