/*
 * Plays an animated clip through Android's MediaPlayer on a SurfaceView and reports progress as
 * events on EventHub. attachViews must run first: it wires the surface callback, tap handling and
 * the paused overlay, and creates the MediaPlayer. playVideo then reads the GIF stream URL from
 * the config, prepares it asynchronously and starts a one-second Timer. onPrepared starts looping
 * playback, sizes the surface to the screen and runs the first tick; ticks send loaded and start
 * once, then a playing event each time config.gifInterval milliseconds of playing ticks add up.
 * Taps toggle playback and the timer, lifecycle hooks save and restore the play state, and
 * handleOnDestroy sends an exit event and releases the player.
 */
package in.slike.player.slikeplayer.j;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import in.slike.player.core.enums.SlikeAnalyticsType;
import in.slike.player.core.enums.SlikeEventType;
import in.slike.player.core.enums.SlikePlayerState;
import in.slike.player.core.enums.SlikePlayerType;
import in.slike.player.core.enums.VideoSourceStreamType;
import in.slike.player.core.enums.VideoSourceType;
import in.slike.player.core.events.EventHub;
import in.slike.player.core.interfaces.ControlDataReceiver;
import in.slike.player.core.interfaces.ControllablePlayer;
import in.slike.player.core.playermdo.SlikeConfig;
import in.slike.player.core.playermdo.VideoInfo;
import in.slike.player.core.utils.PlayerConfig;
import in.slike.player.slikeplayer.R;
import in.slike.player.slikeplayer.h.b.PlayerCallbacks;
import in.slike.player.v3core.DebugFlags;
import in.slike.player.v3core.utils.SlikeUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class GifPlayer
        implements ControllablePlayer, View.OnClickListener, SurfaceHolder.Callback, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener {

    /**
     * Whether handleOnResume should resume playback; handleOnPause sets it from
     * MediaPlayer.isPlaying, and attachViews sets it to true.
     */
    private boolean wasPlaying;
    /**
     * Set by playVideo; onTimerTick and dispatchGifEvent read its streamingInfo and gifInterval,
     * and the timer is only started once it is non-null.
     */
    private SlikeConfig config = null;
    private Context context;
    /**
     * Overlay container shown while paused and hidden while playing; attachViews adds the inflated
     * play_layout to it.
     */
    private FrameLayout playLayout;
    private PlayerCallbacks uiListener;
    /**
     * isPrepared gates the one-time loaded and start events and is never reset; isPaused alone
     * drives isPlaying, so the player reads as playing before any source is set.
     */
    private boolean isPrepared = false, isPaused = false;
    /**
     * Set once fitVideoToView has sized the surface, so later onPrepared calls keep the first
     * layout.
     */
    private boolean videoSizeSet = false;
    /**
     * Ticks counted since the last playing event; multiplied by intervalMs it gives the
     * milliseconds in the current window.
     */
    private int loopCount = 0;
    private Activity activity;
    private SurfaceHolder surfaceHolder;
    private SurfaceView surfaceView = null;
    private MediaPlayer mediaPlayer;
    private String gifUrl = "";

    /**
     * Timer period in milliseconds, and also the step by which onTimerTick advances elapsed time.
     */
    private int intervalMs = 1000;
    /**
     * Duration and position returned by getDuration and getPosition and sent with events; the
     * position is built from tick counts, not read from MediaPlayer on each tick.
     */
    private VideoInfo playbackInfo = new VideoInfo();
    /**
     * One map reused for every dispatch, so keys from earlier events stay in it unless
     * overwritten.
     */
    private HashMap<String, Object> eventData = new HashMap<>();
    /**
     * Null while no timer runs; startTimer and cancelTimer check it so at most one timer exists.
     */
    private Timer progressTimer = null;
    /**
     * MediaPlayer position in milliseconds saved by handleOnPause, used by handleOnResume to seek
     * back when staying paused.
     */
    private int savedPosition = 0;

    public GifPlayer(Activity activity, Context context) {
        this.context = context;
        this.activity = activity;
    }

    /**
     * Runs on the Timer thread and once directly from onPrepared; synchronized so the two calls do
     * not interleave on isPrepared and loopCount.
     */
    private synchronized void onTimerTick() {
        // Loaded and start go out on whichever tick comes first, from the timer or from
        // onPrepared, and never again for this instance.
        if (!isPrepared) {
            dispatchGifEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_LOADED, null, this, SlikeAnalyticsType.S_A_T_MEDIA_GIF, true);
            dispatchGifEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_START, null, this, SlikeAnalyticsType.S_A_T_MEDIA_GIF, true);
            isPrepared = true;
        }

        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            if (mediaPlayer != null) {
                config.streamingInfo.lDuration = mediaPlayer.getDuration();
            }

            // Example: with intervalMs 1000 and gifInterval 5000, the fifth playing tick gives
            // 5*1000 >= 5000, so a playing event reports position 5000, which is the window length
            // rather than total elapsed time, and the count restarts. Ticks while paused are not
            // counted.
            if ((++loopCount * intervalMs) >= config.gifInterval) {
                playbackInfo.duration = mediaPlayer.getDuration();
                playbackInfo.position = loopCount * intervalMs;
                dispatchGifEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_PLAYING, null, this, SlikeAnalyticsType.S_A_T_MEDIA_GIF, true);
                loopCount = 0;
            }
        }
    }

    /**
     * Stops and discards the timer; if cancel or purge throws, the reference is still cleared so
     * startTimer can create a new one.
     */
    private void cancelTimer() {
        try {
            if (progressTimer == null) return;

            progressTimer.cancel();
            progressTimer.purge();
            progressTimer = null;
        } catch (Exception e) {
            progressTimer = null;
        }
    }

    private void putEventData(String key, Object data) {
        if (eventData == null) eventData = new HashMap<>();

        eventData.put(key, data);
    }

    private synchronized void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Scales the clip to the screen width, and if that makes it taller than the screen, scales it
     * to the screen height instead, keeping the aspect ratio either way.
     */
    private void fitVideoToView(MediaPlayer mp) {
        try {
            int width = mp.getVideoWidth();
            int height = mp.getVideoHeight();
            int screenHeight = SlikeUtils.getScreenHeight();
            int screenWidth = SlikeUtils.getScreenWidth();

            int orientation = 0;

            if (activity != null)
                orientation = activity.getResources().getConfiguration().orientation;

            // Swaps screenWidth and screenHeight in place, using sums and differences instead of a
            // temporary variable.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                screenWidth = screenWidth + screenHeight;
                screenHeight = screenWidth - screenHeight;
                screenWidth = screenWidth - screenHeight;
            }

            int setW, setH;
            // Example: a 200x400 clip on a 1080x1920 screen gives ratioW 5.4 and 1080x2160, which
            // is too tall, so ratioH 4.8 gives 960x1920.
            float ratioW = (float) screenWidth / width;
            setW = (int) (width * ratioW);
            setH = (int) (height * ratioW);
            if (setH > screenHeight) {
                float ratioH = (float) screenHeight / height;
                setW = (int) (width * ratioH);
                setH = (int) (height * ratioH);
            }

            videoSizeSet = true;

            setViewSize(setW, setH);
        } catch (Exception e) {
        }
    }

    /**
     * Schedules onTimerTick at once and then every intervalMs on a background Timer thread;
     * returns early if a timer is already running.
     */
    private void startTimer() {
        if (progressTimer != null) return;

        progressTimer = new Timer();
        progressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                onTimerTick();
            }
        }, 0, intervalMs);
    }

    /**
     * Applies the computed size to the SurfaceView's existing layout params and makes it fully
     * opaque; does nothing before attachViews has set the surface.
     */
    private void setViewSize(final int w, final int h) {

        final View parentView = surfaceView;
        if (parentView == null) return;

        parentView.setAlpha(1);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            parentView.setForegroundGravity(Gravity.CENTER);
        }

        ViewGroup.LayoutParams params = parentView.getLayoutParams();
        params.width = w;
        params.height = h;
        parentView.setLayoutParams(params);
    }

    /**
     * Must come before playVideo, which uses playLayout directly and needs the MediaPlayer created
     * here. wasPlaying starts true, so a resume before any pause plays.
     */
    public void attachViews(PlayerCallbacks uiListener, FrameLayout playLayout, SurfaceView surfaceView) {
        wasPlaying = true;
        this.uiListener = uiListener;
        this.surfaceView = surfaceView;
        this.surfaceView.setOnClickListener(this);
        this.playLayout = playLayout;
        this.playLayout.setVisibility(View.GONE);

        // Only the play_layout child of the inflated layout is added to the overlay.
        View controllerView = LayoutInflater.from(context).inflate(R.layout.slike_gif_view, null);
        View container = controllerView.findViewById(R.id.play_layout);
        this.playLayout.addView(container);

        surfaceHolder = this.surfaceView.getHolder();
        // The callback lets surfaceCreated attach the display to the MediaPlayer once the surface
        // exists.
        surfaceHolder.addCallback(this);

        mediaPlayer = new MediaPlayer();
    }

    /**
     * Shows the paused overlay and pauses playback; the timer keeps running, but onTimerTick does
     * not count while MediaPlayer is not playing.
     */
    public void pauseGif(boolean isSeek) {
        if (mediaPlayer != null) {
            if (playLayout != null)
                playLayout.setVisibility(View.VISIBLE);
            mediaPlayer.pause();
            isPaused = true;
        }
    }

    /**
     * Hides the overlay, clears isPaused and restarts looping playback.
     */
    public void playGif(boolean isSeek) {
        if (playLayout != null)
            this.playLayout.setVisibility(View.GONE);

        if (mediaPlayer != null) {
            isPaused = false;
            mediaPlayer.start();
            mediaPlayer.setLooping(true);
        }
    }

    @Override
    public void setResizeMode(int resizeMode) {

    }

    @Override
    public boolean handleKeyboard(KeyEvent event, double keyRate) {
        return true;
    }

    @Override
    public boolean isPlaying() {
        // Reflects only the isPaused flag, not MediaPlayer's own state.
        return !isPaused;
    }

    @Override
    public long getDuration() {
        if (playbackInfo != null) {
            return playbackInfo.duration;
        } else {
            return 0;
        }
    }

    @Override
    public boolean isFullScreen() {
        if (DebugFlags.debugMode)
            Log.d("slike-player", "Gif doesn't support full screen");

        return false;
    }

    @Override
    public void showMediaControl(boolean isFullScreen) {

    }

    @Override
    public void onConfigurationChanged(Configuration params) {

    }

    @Override
    public void showFullscreen(boolean isFullScreen, boolean isOrientationPortrait) {
    }

    /**
     * Returns the tick-based position stored by onTimerTick or handleOnDestroy, not MediaPlayer's
     * current position.
     */
    @Override
    public long getPosition() {
        if (playbackInfo != null) {
            return playbackInfo.position;
        } else {
            return 0;
        }
    }

    @Override
    public long getBufferedPosition() {
        return 0;
    }

    @Override
    public int getPlaybackState() {
        return 0;
    }

    @Override
    public void setDeviceVolume(float newVolume) {

    }

    @Override
    public float getVolume() {
        return 0;
    }

    @Override
    public SlikePlayerType getPlayerType() {
        return SlikePlayerType.VIDEO_PLAYER_TYPE_GIF;
    }

    @Override
    public void handleOnDestroy(boolean fromBackPress) {
        // The final position adds the ticks in the current window to MediaPlayer's position. The
        // exit event is sent with isPlaying false, then the timer is cancelled before the player
        // is released.
        playbackInfo.duration = mediaPlayer.getDuration();
        playbackInfo.position = (loopCount * intervalMs) + mediaPlayer.getCurrentPosition();
        dispatchGifEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_EXIT, null, this, SlikeAnalyticsType.S_A_T_MEDIA_GIF, false);
        cancelTimer();
        releasePlayer();
    }

    /**
     * Records whether playback was running before it pauses, so handleOnResume can restore the
     * same state, and saves the MediaPlayer position.
     */
    @Override
    public void handleOnPause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            wasPlaying = true;
        } else {
            wasPlaying = false;
        }
        pauseGif(false);

        if (mediaPlayer != null) {
            savedPosition = mediaPlayer.getCurrentPosition();
        }
    }


    /**
     * Stores the new context for dispatchGifEvent, then either seeks back to the saved position
     * and stays paused, or resumes playback.
     */
    @Override
    public void handleOnResume(Context context) {

        PlayerConfig.getInstance2().setAppContext(context);
        if (wasPlaying == false) {
            mediaPlayer.seekTo(savedPosition);
            pauseGif(false);
            wasPlaying = false;
        } else {
            playGif(false);
            wasPlaying = true;
        }
    }


    @Override
    public void setVolume(float volumeMultiplier) {

    }

    @Override
    public void setControl(ControlDataReceiver receiver) {

    }

    @Override
    public void setParent(ViewGroup parent) {

    }

    @Override
    public void setPlaybackSpeed(float pitch) {

    }

    @Override
    public float getPlaybackSpeed() {
        return 0;
    }


    @Override
    public boolean isLive() {
        return false;
    }

    @Override
    public boolean isAdInProgress() {
        return false;
    }

    @Override
    public boolean getPlayWhenReady() {
        return false;
    }

    /**
     * Marks the stream as a Slike MP4 source with the GIF player type, builds a paused flag from
     * isPlaying and sends the shared eventData map through EventHub. Needs config set by
     * playVideo, and dispatches nothing while PlayerConfig has no app context.
     */
    public void dispatchGifEvent(SlikeEventType eventType, SlikePlayerState evt, Exception e, ControllablePlayer player, SlikeAnalyticsType satype, boolean isPlaying) {
        config.streamingInfo.setStreamSourceType(VideoSourceType.VIDEO_SOURCE_MP4);
        config.streamingInfo.playerType = SlikePlayerType.VIDEO_PLAYER_TYPE_GIF;
        config.streamingInfo.src = VideoSourceStreamType.VIDEO_SOURCE_SLIKE;

        VideoInfo videoInfo = new VideoInfo();
        videoInfo.paused = !isPlaying;

        // ha is the string opposite of config.isSkipAds.
        String ha = config.isSkipAds ? "false" : "true";

        videoInfo.volume = getVolume();
        videoInfo.adInfo = null;

        Context context = PlayerConfig.getInstance2().getAppContext();

        if (context != null) {
            int playerHeight = 0, playerWidth = 0;
            if (surfaceView != null) {
                playerHeight = surfaceView.getHeight();
                playerWidth = surfaceView.getWidth();
            }
            // The surface area in pixels is 0 before layout or before attachViews and is passed to
            // SlikeUtils.getAreaPercent.
            String paPercent = SlikeUtils.getAreaPercent(context, playerHeight * playerWidth);

            putEventData("config", config);
            putEventData("evt", evt);
            putEventData("player", player);
            putEventData("playererror", e != null ? e.getMessage() : null);
            putEventData("ps", videoInfo);
            putEventData("satype", satype);
            putEventData("ha", ha);
            putEventData("pa", paPercent);
            // Duration and position come from playbackInfo, so callers that want fresh values set
            // them before dispatching, as onTimerTick and handleOnDestroy do.
            putEventData("total_duration", playbackInfo.duration);
            putEventData("current_pos", playbackInfo.position);
            putEventData("buffered_pos", getBufferedPosition());
            putEventData("currentbitrate", SlikeUtils.getSampleRate());

            EventHub.dispatch(eventType, evt, eventData, "");

            eventData.remove("forSlikeAnalytics");
        }
    }

    /**
     * A tap on the surface toggles playback. When playing, it stops both playback and the timer.
     * When paused, it restarts both, the timer only if playVideo has stored a config.
     */
    @Override
    public void onClick(View view) {
        if (isPlaying()) {
            if (playLayout != null) {
                playLayout.setVisibility(View.VISIBLE);
            }
            pauseGif(false);
            cancelTimer();
        } else {
            if (playLayout != null) {
                playLayout.setVisibility(View.GONE);
            }
            playGif(false);
            if (config != null)
                startTimer();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Attaches the holder saved in attachViews whenever the surface appears, whether before or
        // after the source is prepared.
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(surfaceHolder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Detaches the display when the surface goes away; surfaceCreated attaches it again later.
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
        }
    }

    /**
     * Hides the poster and loader, starts looping playback, sizes the surface once and runs a tick
     * at once so loaded and start do not wait for the timer.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mediaPlayer != null) {
            if (uiListener != null) {
                uiListener.setPosterVisibility(View.GONE);
                uiListener.setLoaderVisibility(View.GONE);
            }
            mediaPlayer.start();
            mediaPlayer.setLooping(true);
            if (!videoSizeSet)
                fitVideoToView(mp);
        }
        onTimerTick();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return false;
    }


    /**
     * Requires attachViews first, since playLayout is used directly. If streamsHashMap has no
     * VIDEO_SOURCE_GIF entry, the lookup throws before config is stored, so on a first call no
     * timer starts.
     */
    @Override
    public void playVideo(SlikeConfig config) {
        if (config == null) return;

        if (config.streamingInfo != null && config.streamingInfo.streamsHashMap != null) {

            try {
                isPaused = false;
                playLayout.setVisibility(View.GONE);
                gifUrl = config.streamingInfo.streamsHashMap.get(VideoSourceType.VIDEO_SOURCE_GIF).strURL;
                this.config = config;
                if (mediaPlayer != null) {
                    // The request event is sent before the data source is set; prepareAsync
                    // returns at once and onPrepared continues playback later.
                    dispatchGifEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_VIDEOREQUEST, null, this, SlikeAnalyticsType.S_A_T_MEDIA_GIF, true);
                    mediaPlayer.setDataSource(gifUrl);
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnPreparedListener(this);
                    mediaPlayer.setOnCompletionListener(this);
                }
            } catch (IllegalArgumentException e) {
                if (DebugFlags.debugMode)
                    e.printStackTrace();
            } catch (IllegalStateException e) {
                if (DebugFlags.debugMode)
                    e.printStackTrace();
            } catch (IOException e) {
                if (DebugFlags.debugMode)
                    e.printStackTrace();
            } catch (Exception e) {
                if (DebugFlags.debugMode)
                    e.printStackTrace();
            }
            // Starts even when preparation failed, once a config is stored, so ticks run and
            // dispatch without a prepared source.
            if (this.config != null)
                startTimer();
        }
    }

    @Override
    public void reloadPlayer() {
        // Reload only resumes the existing MediaPlayer; it does not prepare the source again.
        playGif(true);
    }

    /**
     * Seeking is not supported; the call only logs in debug mode.
     */
    @Override
    public void seekTo(long position, boolean isSkip) {
        if (DebugFlags.debugMode)
            Log.d("slike-player", "Gif has no seeking functionlity");
    }


}
