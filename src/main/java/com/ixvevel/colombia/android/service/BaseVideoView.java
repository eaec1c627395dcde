/*
 * Shows an inline video ad inside a parent RelativeLayout. It inflates a layout holding a
 * TextureView, a thumbnail and control buttons, and starts an InlinePlayer once the texture's
 * surface exists. Callers run bindItem first, which sets the item, the VAST helper, the media URL
 * and the audio manager, and then setupView, which inflates the views and registers scroll and
 * layout listeners. Player callbacks, click listeners, scroll events and
 * pauseForBackground/resumePlayback move the controls among paused, playing and replay states,
 * using pause modes stored on the player. Audio focus is requested when sound plays and abandoned
 * on mute, pause, completion or error.
 */
package com.ixvevel.colombia.android.service;

import sdk.internal.core.base.media.InlinePlayer;
import sdk.internal.core.base.media.InlinePlayer.PlayerListener;
import app.action.ItemActionManager;
import sdk.internal.core.base.util.DeviceUtil;
import app.visibility.PlaybackCallback;
import app.visibility.StringUtils;
import app.visibility.VisibilityTracker.VisibilityChecker;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ixvevel.colombia.android.R;
import com.ixvevel.colombia.android.commons.COLOMBIA_PLAYER_STATE;
import com.ixvevel.colombia.android.commons.CommonUtil;
import com.ixvevel.colombia.android.internal.Log;

import ads.internal.core.base.url.UrlBuilder;

/**
 * One object serves as the player's listener, the TextureView's surface listener and the
 * audio-focus listener, so callbacks from all three sources read and write the same fields below.
 */
@TargetApi(14)
public class BaseVideoView implements
        PlayerListener,
        TextureView.SurfaceTextureListener,
        AudioManager.OnAudioFocusChangeListener {

    public static final String TAG = "BaseVideoView";

    /**
     * Cast to NativeItem and to Item throughout the class, so the bound object must be an instance
     * of both.
     */
    public CmItem item;

    public RelativeLayout parentLayout;
    public View anchorView;

    public RelativeLayout inlineLayout;
    public TextureView textureView;
    public InlinePlayer mediaPlayer;
    public ImageView thumbnailView;
    public VASTHelper vastHelper;
    public Button muteButton;
    public Button playButton;
    public ImageView replayView;
    public Button ctaButton;
    public Button replayCtaButton;

    /**
     * Cleared by pauseForBackground and set again by resumePlayback; while false, scroll events
     * skip the visibility check, so a backgrounded video is not restarted by scrolling.
     */
    public boolean inView = true;
    public VisibilityChecker visibilityChecker;
    public Context context;
    public AudioManager audioManager;
    public PlaybackCallback videoCallback;
    /**
     * Set in bindItem; whether it contains "http" decides if playback needs the network and
     * whether the player is built as remote.
     */
    public String mediaUrl;
    /**
     * Wraps the current SurfaceTexture; it becomes null when the texture is destroyed and is
     * rebuilt when a new texture arrives.
     */
    public Surface surface;
    public ProgressBar progressBar;
    /**
     * Set by onShowCta and cleared on completion; showPlayingUi reads it so the CTA reappears
     * after a pause and resume.
     */
    public boolean ctaShown = false;

    public enum VideoSize {
        SMALL, LARGE
    }
    /**
     * Starts as LARGE; updateSizeLayout only acts when the computed size differs from this value.
     */
    public VideoSize videoSize = VideoSize.LARGE;
    /**
     * Becomes true in onVideoPrepared; until then refreshLayout leaves the video size alone.
     */
    public boolean layoutReady = false;

    /**
     * Leaves parentLayout and anchorView null, and setupView and the visibility check need them,
     * so they must be assigned before setupView runs.
     */
    public BaseVideoView(Context context) {
        this.context = context;
        visibilityChecker = new VisibilityChecker();
    }

    public BaseVideoView(Context context, RelativeLayout parentLayout,
            View anchorView) {
        this.context = context;
        this.parentLayout = parentLayout;
        this.anchorView = anchorView;
        visibilityChecker = new VisibilityChecker();
    }

    /**
     * Runs from onSurfaceTextureAvailable when no player exists yet. The listener and surface are
     * set before initPlayer and prepareAsync, so the prepared callback reaches this object and
     * frames have a target. An empty URL goes straight to onVideoError.
     */
    private void startPlayback() {
        if (StringUtils.isEmpty(mediaUrl)) {
            onVideoError();
            return;
        }
        try {
            mediaPlayer = new InlinePlayer(context, Uri.parse(mediaUrl), item,
                    progressBar, mediaUrl.contains("http"));
            mediaPlayer.setPlayerListener(this);
            mediaPlayer.setSurface(surface);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.initPlayer();
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.internal(TAG, "Exception", e);
            onVideoError();
        }
        // The network requirement applies only to remote URLs. For example, a local file path
        // offline still gets the pause icon and spinner, while an "http" URL offline falls back to
        // a visible play button. This block runs even if player creation just failed.
        if (CommonUtil.AutoPlay.ON == ((NativeItem) item).getPlayMode()
                && !CommonUtil.isAutoPlayDisabled(context)
                && (DeviceUtil.isNetworkAvailable(context) || !mediaUrl
                .contains("http"))) {
            playButton.setBackgroundResource(R.drawable.col_pause);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            playButton.setVisibility(View.VISIBLE);
        }
        // While a call is in progress, a playing video is muted. onCallEnded does nothing, so the
        // sound stays off until the user or a play click unmutes.
        if (DeviceUtil.isCallStateSupported()) {
            videoCallback = new PlaybackCallback() {

                @Override
                public void onCallEnded() {
                }

                @Override
                public void onCallStarted() {
                    if (isPlaying2()) {
                        mute(false);
                    }
                }
            };
            videoCallback.startListening(context);
        }
    }

    /**
     * The layout is inflated without attaching so the MATCH_PARENT params can be supplied at
     * addView. On Honeycomb and later the thumbnail task runs on the thread pool, not the serial
     * executor. setupButtons needs inlineLayout assigned and vastHelper bound by bindItem.
     */
    private void inflateLayout() {
        inlineLayout = (RelativeLayout) LayoutInflater.from(context).inflate(
                R.layout.inline_video_layout, parentLayout, false);
        thumbnailView = (ImageView) inlineLayout.findViewById(R.id.thumb);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new ThumbnailTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            new ThumbnailTask().execute();
        }
        replayView = (ImageView) inlineLayout.findViewById(R.id.replay);
        // The replay image shares the play listener; tapping it after completion falls into that
        // listener's replay branch.
        replayView.setOnClickListener(playClickListener);
        progressBar = (ProgressBar) inlineLayout
                .findViewById(R.id.pbHeaderProgress);
        textureView = (TextureView) inlineLayout
                .findViewById(R.id.textureview);
        textureView.setSurfaceTextureListener(this);
        setupButtons();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        parentLayout.addView(inlineLayout, params);
    }

    /**
     * Recomputes the size class and returns early when it is unchanged, so repeated layout passes
     * do not reset params. Switching to SMALL hides both CTA buttons, and the replay icon is
     * resized to the small or normal play-icon dimension.
     */
    private void updateSizeLayout() {
        VideoSize size = computeVideoSize();
        if (size == videoSize) {
            return;
        }
        videoSize = size;
        int size_px;
        if (size == VideoSize.SMALL) {
            if (replayCtaButton != null && replayCtaButton.getVisibility() == View.VISIBLE) {
                replayCtaButton.setVisibility(View.GONE);
            }
            if (ctaButton != null && ctaButton.getVisibility() == View.VISIBLE) {
                ctaButton.setVisibility(View.GONE);
            }
            size_px = context.getResources().getDimensionPixelOffset(R.dimen.play_icon_size_small);
        } else {
            size_px = context.getResources().getDimensionPixelOffset(R.dimen.play_icon_size);
        }
        
        ViewGroup.LayoutParams params = replayView.getLayoutParams();
        params.width = size_px;
        params.height = size_px;
        replayView.setLayoutParams(params);
    }

    /**
     * The view counts as SMALL only when both its width and height are under half the display's.
     * For example, on a 1080x1920 display a 500x900 view gives 1000 < 1080 and 1800 < 1920, so
     * SMALL; a 600-wide view gives 1200, so LARGE. The context must be an Activity because of the
     * cast.
     */
    private VideoSize computeVideoSize() {
        // policy: If textureview is smaller than half screen dimension, use VideoSize.SMALL
        if (textureView != null) {
            ViewGroup.LayoutParams params = textureView.getLayoutParams();
            int w = params.width;
            int h = params.height;
            Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
            int display_w = display.getWidth();
            int display_h = display.getHeight();
            if (w * 2 < display_w && h * 2 < display_h) {
                return VideoSize.SMALL;
            }
        }
        return VideoSize.LARGE;
    }

    /**
     * The CTA buttons are looked up only when the CTA is not switched off. Otherwise ctaButton and
     * replayCtaButton stay null, which is why every other use checks them for null.
     */
    public void setupButtons() {
        muteButton = (Button) inlineLayout.findViewById(R.id.mute_btn);
        muteButton.setOnClickListener(muteClickListener);
        playButton = (Button) inlineLayout.findViewById(R.id.play_btn);
        playButton.setOnClickListener(playClickListener);
        if (!vastHelper.isCtaOff()) {

            ctaButton = (Button) inlineLayout.findViewById(R.id.cta_btn);
            replayCtaButton = (Button) inlineLayout.findViewById(R.id.replay_cta_btn);
            ctaButton.setText(item.getCtaText());
            replayCtaButton.setText(item.getCtaText());
            ctaButton.setOnClickListener(ctaClickListener);
            replayCtaButton.setOnClickListener(ctaClickListener);
            RelativeLayout.LayoutParams ctaBtnParams = (RelativeLayout.LayoutParams) ctaButton
                    .getLayoutParams();
            // Rules carried over from the XML params are removed first so they cannot combine with
            // the newly chosen alignment.
            clearCtaRules(ctaBtnParams);
            // 1 places the button top centre, 2 bottom centre and 3 bottom right; a value with no
            // matching branch adds no rule, leaving RelativeLayout's default top-left position.
            if (vastHelper.getCta_align() == 1) {
                ctaBtnParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                ctaBtnParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            } else if (vastHelper.getCta_align() == 2) {
                ctaBtnParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                ctaBtnParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            } else if (vastHelper.getCta_align() == 3) {
                ctaBtnParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                ctaBtnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            } else if (vastHelper.getCta_align() == 1) {
                ctaBtnParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                ctaBtnParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }
            ctaButton.setLayoutParams(ctaBtnParams);
        }

    }

    /**
     * The first refreshLayout only adjusts the parent container, because inlineLayout is still
     * null. The global layout listener refreshes again once real sizes exist; it is removed only
     * on Jelly Bean and later, so on older versions it refreshes on every layout pass.
     */
    public void setupView() {
        refreshLayout();
        inflateLayout();
        parentLayout.getViewTreeObserver().addOnScrollChangedListener(
                scrollListener);
        parentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    parentLayout.getViewTreeObserver()
                            .removeOnGlobalLayoutListener(this);
                }
                refreshLayout();
            }
        });
    }

    /**
     * Reports NONE before the player exists or after release.
     */
    public CommonUtil.VideoPauseMode getPauseMode() {
        if (mediaPlayer == null) {
            return CommonUtil.VideoPauseMode.NONE;
        } else {
            return mediaPlayer.getPauseMode();
        }
    }

    /**
     * Both transient and permanent focus loss mute, but only if the video is playing or
     * auto-paused. Gaining focus is ignored, so sound is not restored automatically.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        // mute when focus is lost while playing or auto-paused
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            if (!isPlaying2()
                    && (mediaPlayer == null
                    || mediaPlayer.getPauseMode() != CommonUtil.VideoPauseMode.AUTO_PAUSE)) {
                return;
            }
            mute(false);
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            if (!isPlaying2()
                    && (mediaPlayer == null
                    || mediaPlayer.getPauseMode() != CommonUtil.VideoPauseMode.AUTO_PAUSE)) {
                return;
            }
            mute(false);
        }
    }

    /**
     * Marks USER_PAUSE so a later visibility change shows the paused UI instead of restarting.
     * Focus is abandoned and the player state refreshed even when nothing was playing.
     */
    public void pausePlayback() {
        if (mediaPlayer == null) {
            return;
        }
        if (isPlaying2()) {
            mediaPlayer.pause();
            mediaPlayer
                    .setPauseMode(CommonUtil.VideoPauseMode.USER_PAUSE);
            showPausedUi();
        }
        audioManager.abandonAudioFocus(this);
        mediaPlayer.refreshState();
    }

    /**
     * Uses AUTO_PAUSE, unlike pausePlayback, so resumePlayback can hand the decision to the
     * visibility check and restart. inView is cleared first so scrolling cannot resume the video
     * meanwhile.
     */
    public void pauseForBackground() {
        if (mediaPlayer == null) {
            return;
        }
        inView = false;
        if (isPlaying2()) {
            mediaPlayer.pause();
            showPausedUi();
            mediaPlayer
                    .setPauseMode(CommonUtil.VideoPauseMode.AUTO_PAUSE);
        }
        audioManager.abandonAudioFocus(this);
        mediaPlayer.refreshState();
    }

    /**
     * inView is set before the null check so scroll tracking resumes even without a player. Pause
     * modes are checked in this order: a playing video only gets its surface back, a user pause
     * stays paused, an auto pause defers to visibility, buffering resumes buffering, and preparing
     * or prepared shows the spinner.
     */
    public void resumePlayback() {
        inView = true;
        if (mediaPlayer == null) {
            return;
        }
        if (isPlaying2()) {
            mediaPlayer.setSurface(surface);
            showPlayingUi();
        } else if (mediaPlayer.getPauseMode() == CommonUtil.VideoPauseMode.USER_PAUSE) {
            mediaPlayer.refreshState();
            showPausedUi();
        } else if (mediaPlayer.getPauseMode() == CommonUtil.VideoPauseMode.AUTO_PAUSE) {
            handleVisibilityChange();
        } else if (mediaPlayer.getPauseMode() == CommonUtil.VideoPauseMode.BUFFERING) {
            mediaPlayer.resumeBuffering();
        } else if (mediaPlayer.getPlayerState() == COLOMBIA_PLAYER_STATE.PREPARING
                || mediaPlayer.getPlayerState() == COLOMBIA_PLAYER_STATE.PREPARED) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Nulling the player makes later pause, resume and click calls return early through their null
     * checks.
     */
    public void release() {
        if (videoCallback != null) {
            videoCallback.stopListening(context);
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * When the item has a response, the URL goes through UrlBuilder with that response's
     * storage-type flag; otherwise the VAST media file URL is used unchanged. audioManager is
     * fetched here, so this must run before any pause, mute or error path that uses it.
     */
    public void bindItem(CmItem item) {
        this.item = item;
        vastHelper = ((NativeItem) item).getVastHelper();
        if (((NativeItem) item).getItemResponse() != null) {
            mediaUrl = UrlBuilder
                    .buildUrl(ColombiaAdManager.URL_TYPE.MEDIA_,
                            vastHelper.getMediaFileUrl(),
                            (Item) item, ((NativeItem) item)
                            .getItemResponse()
                            .isStorageTypeExt()).toString();
        } else {
            mediaUrl = vastHelper.getMediaFileUrl();
        }
        audioManager = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * CommonUtil.resizeVideo receives the player, so resizing waits for layoutReady from
     * onVideoPrepared, and the size class is then recomputed. Existing params are reapplied, or
     * MATCH_PARENT params are created, and setting them requests a new layout.
     */
    public void refreshLayout() {
        if (parentLayout != null) {
            CommonUtil.adjustContainer(context, parentLayout);
        }
        if (inlineLayout != null) {
            if (layoutReady) {
                CommonUtil.resizeVideo(inlineLayout, textureView, mediaPlayer,
                        thumbnailView);
                updateSizeLayout();
            }
            android.widget.RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) inlineLayout
                    .getLayoutParams();
            if (params == null) {
                params = new android.widget.RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }
            inlineLayout.setLayoutParams(params);
        }
    }

    /**
     * Only the play, mute and CTA buttons are hidden; the replay icon and replay CTA keep their
     * state.
     */
    private void hideControls() {
        playButton.setVisibility(View.GONE);
        muteButton.setVisibility(View.GONE);
        if (ctaButton != null) {
            ctaButton.setVisibility(View.GONE);
        }
    }

    /**
     * Null-safe, so it is false before the player is created and after release.
     */
    public boolean isPlaying2() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * A visibility state of 0 changes nothing, 1 is treated as visible, and any other value pauses
     * the video and hides the controls. Nothing happens until parentLayout, the player and the
     * checker all exist.
     */
    private void handleVisibilityChange() {
        if (parentLayout == null || mediaPlayer == null
                || visibilityChecker == null) {
            return;
        }
        int visible = visibilityChecker.getVisibilityState(
                anchorView, parentLayout, 60);
        CommonUtil.InlineVideoVisiblity lastVisibility = CommonUtil.InlineVideoVisiblity.NONE;
        if (visible == 0) {
            return;
        }
        CommonUtil.InlineVideoVisiblity visibility = CommonUtil.InlineVideoVisiblity.VISIBLE;
        if (visible == 1) {
            // An auto-paused video restarts once visible again; a user-paused one only gets its
            // paused controls. A video with no pause mode that is ready but not playing shows the
            // play button.
            if (this.mediaPlayer.getPauseMode() == CommonUtil.VideoPauseMode.AUTO_PAUSE) {
                showPlayingUi();
                // unmute requests focus and sets the icon; it is called only when the player is
                // not muted, so a video the user muted stays silent.
                if (mediaPlayer != null && !mediaPlayer.isMuted()) {
                    unmute(false);
                }
                mediaPlayer.start();
            } else if (this.mediaPlayer.getPauseMode() == CommonUtil.VideoPauseMode.USER_PAUSE) {
                showPausedUi();
            } else if (this.mediaPlayer.getPauseMode() == CommonUtil.VideoPauseMode.NONE
                    && (mediaPlayer.getPlayerState() == COLOMBIA_PLAYER_STATE.PREPARED
                    || (mediaPlayer.getPlayerState() == COLOMBIA_PLAYER_STATE.STARTED && !isPlaying2())
                    || mediaPlayer.getPlayerState() == COLOMBIA_PLAYER_STATE.PAUSED
                    || mediaPlayer.getPlayerState() == COLOMBIA_PLAYER_STATE.INITIALIZED)) {
                showPausedUi();
            }
        } else {
            // Only a video that is actually playing is marked AUTO_PAUSE, so a user pause keeps
            // USER_PAUSE and is not auto-resumed later.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                mediaPlayer
                        .setPauseMode(CommonUtil.VideoPauseMode.AUTO_PAUSE);
            }
            hideControls();
        }
    }

    /**
     * A RelativeLayout rule with value 0 is removed, so this clears every alignment that
     * setupButtons may add.
     */
    private void clearCtaRules(RelativeLayout.LayoutParams ctaBtnParams) {
        ctaBtnParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        ctaBtnParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
        ctaBtnParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
        ctaBtnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        ctaBtnParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
    }

    /**
     * The texture's click listener is cleared, so a CTA click through the video area works only
     * while playing.
     */
    private void showPausedUi() {
        playButton.setBackgroundResource(R.drawable.col_play);
        playButton.setVisibility(View.VISIBLE);
        muteButton.setVisibility(View.GONE);
        textureView.setOnClickListener(null);
        if (ctaButton != null) {
            ctaButton.setVisibility(View.GONE);
        }
    }

    private void showReplayUi() {
        replayView.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.GONE);
        muteButton.setVisibility(View.GONE);
        if (ctaButton != null) {
            ctaButton.setVisibility(View.GONE);
        }
    }

    /**
     * The CTA appears only after onShowCta has fired. With the CTA button switched off, the whole
     * video becomes clickable instead; with it on, the button shows only in LARGE size.
     */
    private void showPlayingUi() {
        replayView.setVisibility(View.GONE);
        playButton.setBackgroundResource(R.drawable.col_pause);
        playButton.setVisibility(View.VISIBLE);
        muteButton.setVisibility(View.VISIBLE);
        if (ctaShown) {
            if (vastHelper.isCtaOff()) {
                textureView.setOnClickListener(ctaClickListener);
            } else if (ctaButton != null
                    && videoSize == VideoSize.LARGE) {
                ctaButton.setVisibility(View.VISIBLE);
            }
        }
        if (replayCtaButton != null) {
            replayCtaButton.setVisibility(View.GONE);
        }
    }

    // playback listener callbacks

    @Override
    public void onVideoPrepared() {
        // layoutReady is set before refreshLayout so the video can be resized now. In auto-play
        // mode the video is muted and shows the pause icon; otherwise it shows the play icon.
        layoutReady = true;
        if (mediaPlayer != null) {
            refreshLayout();
        }
        if (CommonUtil.AutoPlay.ON == ((NativeItem) item).getPlayMode()
                && !CommonUtil.isAutoPlayDisabled(context)) {
            mute(false);
            playButton.setBackgroundResource(R.drawable.col_pause);
        } else {
            playButton.setBackgroundResource(R.drawable.col_play);
        }
        playButton.setVisibility(View.VISIBLE);
    }

    /**
     * Focus is requested only for audible playback. The visibility check runs next so a video that
     * starts off-screen is auto-paused at once.
     */
    @Override
    public void onVideoStarted() {
        if (mediaPlayer != null && !mediaPlayer.isMuted()) {
            audioManager.requestAudioFocus(this,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
        }
        showPlayingUi();
        handleVisibilityChange();
    }

    /**
     * ctaShown stays set even when not playing, so showPlayingUi displays the CTA on the next
     * resume.
     */
    @Override
    public void onShowCta() {
        ctaShown = true;
        if (isPlaying2()) {
            if (vastHelper.isCtaOff()) {
                textureView.setOnClickListener(ctaClickListener);
            } else if (isPlaying2()
                    && ctaButton != null
                    && videoSize == VideoSize.LARGE) {
                ctaButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * ctaShown is reset so a replay waits for a new onShowCta. The replay CTA shows only in LARGE
     * size and when the CTA is enabled.
     */
    @Override
    public void onVideoCompleted() {
        ctaShown = false;
        textureView.setOnClickListener(null);
        if (!isPlaying2()) {
            if (replayCtaButton != null
                    && videoSize == VideoSize.LARGE) {
                replayCtaButton.setVisibility(View.VISIBLE);
            }
            showReplayUi();
            audioManager.abandonAudioFocus(this);
        }
    }

    @Override
    public void onPlaybackResumed() {
        showPlayingUi();
    }

    @Override
    public void onVideoPaused() {
        showPausedUi();
    }

    /**
     * Shows paused controls and then replaces the player with a new one that is initialised but
     * not prepared. Its INITIALIZED state lets the next play click call prepareAsync. With an
     * empty URL it returns before building a player.
     */
    @Override
    public void onVideoError() {
        showPausedUi();
        progressBar.setVisibility(View.GONE);
        audioManager.abandonAudioFocus(this);
        if (StringUtils.isEmpty(mediaUrl)) {
            return;
        }
        try {
            mediaPlayer = new InlinePlayer(context, Uri.parse(mediaUrl), item,
                    progressBar, mediaUrl.contains("http"));
            mediaPlayer.setPlayerListener(this);
            mediaPlayer.setSurface(surface);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.initPlayer();
        } catch (Exception e) {
            Log.internal(TAG, "Exception", e);
        }
    }

    /**
     * userAction is passed to the player. Focus is abandoned because a muted video needs no audio.
     */
    private void mute(boolean userAction) {
        if (mediaPlayer != null) {
            mediaPlayer.mute(userAction);
        }
        muteButton.setBackgroundResource(R.drawable.col_mute);
        audioManager.abandonAudioFocus(this);
    }

    /**
     * Focus is requested before the player is unmuted so audio does not start without it.
     */
    private void unmute(boolean userAction) {
        audioManager.requestAudioFocus(this,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
        if (mediaPlayer != null) {
            mediaPlayer.unmute(userAction);
        }
        muteButton.setBackgroundResource(R.drawable.col_unmute);
    }

    // surfaceTextureListener

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width,
            int height) {
        // Each new texture gets a new Surface. The first texture starts playback, and later ones
        // are handed to the existing player.
        this.surface = new Surface(surface);
        if (mediaPlayer == null) {
            startPlayback();
        } else {
            mediaPlayer.setSurface(this.surface);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells TextureView not to release the SurfaceTexture itself.
        this.surface = null;
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width,
            int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    // internal listeners

    public ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            // Visibility is re-evaluated on every scroll while the video is in view.
            if (inView) {
                handleVisibilityChange();
            }
        }
    };
    /**
     * Uses the same branching as playClickListener below.
     */
    public View.OnClickListener playToggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mediaPlayer == null) {
                return;
            }
            if (((NativeItem) item).isOnCall()) {
                Toast.makeText(
                        context,
                        context.getString(R.string.video_click_error_during_call),
                        Toast.LENGTH_SHORT).show();
                return;
            }
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.onPauseClicked();
                pausePlayback();
            } else if (mediaPlayer.getPauseMode() != CommonUtil.VideoPauseMode.USER_PAUSE
                    && mediaPlayer.getPlayerState() != COLOMBIA_PLAYER_STATE.COMPLETED) {
                if (!(DeviceUtil
                        .isNetworkAvailable(context))
                        && mediaUrl
                                .contains("http")) {
                    Toast.makeText(context, "Network is not available",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mediaPlayer.getPlayerState() == COLOMBIA_PLAYER_STATE.PREPARED) {
                    unmute(false);
                    showPlayingUi();
                    mediaPlayer.play(false);
                } else if (mediaPlayer.getPlayerState() == COLOMBIA_PLAYER_STATE.PREPARING) {
                    unmute(false);
                    showPlayingUi();
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.bringToFront();
                } else if (mediaPlayer.getPlayerState() == COLOMBIA_PLAYER_STATE.INITIALIZED) {
                    replayView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    try {
                        mediaPlayer.prepareAsync();
                    } catch (IllegalStateException e) {
                        onVideoError();
                    }
                }
            } else {
                if (mediaPlayer.hasError()) {
                    Toast.makeText(context, "Some error occurred",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                showPlayingUi();
                mediaPlayer.play(false);
            }
        }
    };

    /**
     * Set on the play button and the replay icon. A playing video is paused as a user pause. A
     * video that is not user-paused and not completed needs the network if remote, then plays when
     * PREPARED, shows the spinner when PREPARING, or starts preparing when INITIALIZED.
     * User-paused or completed videos resume or replay unless the player has an error.
     */
    public View.OnClickListener playClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mediaPlayer == null) {
                return;
            }
            // show error message on click when on call
            if (((NativeItem) item).isOnCall()) {
                Toast.makeText(
                        context,
                        context.getString(R.string.video_click_error_during_call),
                        Toast.LENGTH_SHORT).show();
                return;
            }
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.onPauseClicked();
                pausePlayback();
            } else if (mediaPlayer.getPauseMode() != CommonUtil.VideoPauseMode.USER_PAUSE
                    && mediaPlayer.getPlayerState() != COLOMBIA_PLAYER_STATE.COMPLETED) {
                if (!(DeviceUtil.isNetworkAvailable(context))
                        && mediaUrl.contains("http")) {
                    Toast.makeText(context, "Network is not available",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                // A tap in PREPARED or PREPARING unmutes, so a video that auto-played muted gets
                // sound once the user starts it.
                if (mediaPlayer.getPlayerState() == COLOMBIA_PLAYER_STATE.PREPARED) {
                    unmute(false);
                    showPlayingUi();
                    mediaPlayer.play(false);
                } else if (mediaPlayer.getPlayerState() == COLOMBIA_PLAYER_STATE.PREPARING) {
                    unmute(false);
                    showPlayingUi();
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.bringToFront();
                } else if (mediaPlayer.getPlayerState() == COLOMBIA_PLAYER_STATE.INITIALIZED) {
                    replayView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    try {
                        mediaPlayer.prepareAsync();
                    } catch (IllegalStateException e) {
                        onVideoError();
                    }
                }
            } else {
                if (mediaPlayer.hasError()) {
                    Toast.makeText(context, "Some error occurred",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                showPlayingUi();
                mediaPlayer.play(false);
            }
        }
    };

    /**
     * Acts only while the mute button is visible, which happens only in the playing UI. With no
     * player, the mute branch runs and only changes the icon and focus.
     */
    public View.OnClickListener muteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (((NativeItem) item).isOnCall()) {
                Toast.makeText(
                        context,
                        context.getString(R.string.video_click_error_during_call),
                        Toast.LENGTH_SHORT).show();
                return;
            }
            if (muteButton.getVisibility() == View.VISIBLE) {
                if (mediaPlayer != null && mediaPlayer.isMuted()) {
                    // currently muted
                    unmute(true);
                } else {
                    mute(true);
                }
            }
        }
    };

    public View.OnClickListener ctaClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The same listener serves the CTA buttons and, when the CTA button is off, the
            // texture itself.
            ItemActionManager.getInstance().handleClick((Item) item, false);
        }
    };

    /**
     * Loads a frame from the media URL off the UI thread and applies it on the UI thread. The
     * result is dropped if the player is in ERROR, the bitmap is null, or it has no width or
     * height.
     */
    public class ThumbnailTask extends AsyncTask<Object, Object, Bitmap> {
        @Override
        public Bitmap doInBackground(Object... params) {
            return CommonUtil.getVideoThumbnail(mediaUrl);
        }

        @Override
        public void onPostExecute(Bitmap thumbnailBitmap) {
            super.onPostExecute(thumbnailBitmap);
            if (mediaPlayer != null
                    && mediaPlayer.getPlayerState() == COLOMBIA_PLAYER_STATE.ERROR) {
                return;
            }
            if (thumbnailBitmap == null || thumbnailBitmap.getHeight() <= 0
                    || thumbnailBitmap.getWidth() <= 0)
                return;
            try {
                if (thumbnailView != null) {
                    CommonUtil.setThumbnail(thumbnailBitmap,
                            thumbnailView);
                }

            } catch (Exception e) {
                Log.internal("Col:aos:5.4.0", "", e);
            }
        }
    }
}
