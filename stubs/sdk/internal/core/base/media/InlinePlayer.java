package sdk.internal.core.base.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;

import com.ixvevel.colombia.android.commons.COLOMBIA_PLAYER_STATE;
import com.ixvevel.colombia.android.commons.CommonUtil;
import com.ixvevel.colombia.android.service.CmItem;

/**
 * Stand-in for the ad SDK's inline video player (a media renderer): a MediaPlayer that keeps its
 * state and pause mode and tells its listener what happens.
 */
public class InlinePlayer extends MediaPlayer {

    public interface PlayerListener {
        void onVideoPrepared();

        void onVideoStarted();

        void onShowCta();

        void onVideoCompleted();

        void onPlaybackResumed();

        void onVideoPaused();

        void onVideoError();
    }

    private final Context context;
    private final Uri uri;
    private final ProgressBar progressBar;
    private PlayerListener listener;
    private COLOMBIA_PLAYER_STATE state = COLOMBIA_PLAYER_STATE.IDLE;
    private CommonUtil.VideoPauseMode pauseMode = CommonUtil.VideoPauseMode.NONE;
    private boolean muted;
    private boolean error;

    public InlinePlayer(Context context, Uri uri, CmItem item, ProgressBar progressBar, boolean remote) {
        this.context = context;
        this.uri = uri;
        this.progressBar = progressBar;
    }

    public void setPlayerListener(PlayerListener listener) {
        this.listener = listener;
    }

    public void initPlayer() throws Exception {
        setDataSource(context, uri);
        state = COLOMBIA_PLAYER_STATE.INITIALIZED;
        setOnPreparedListener(mp -> {
            state = COLOMBIA_PLAYER_STATE.PREPARED;
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            if (listener != null) {
                listener.onVideoPrepared();
            }
        });
        setOnCompletionListener(mp -> {
            state = COLOMBIA_PLAYER_STATE.COMPLETED;
            if (listener != null) {
                listener.onVideoCompleted();
            }
        });
        setOnErrorListener((mp, what, extra) -> {
            state = COLOMBIA_PLAYER_STATE.ERROR;
            error = true;
            if (listener != null) {
                listener.onVideoError();
            }
            return true;
        });
    }

    @Override
    public void prepareAsync() {
        state = COLOMBIA_PLAYER_STATE.PREPARING;
        super.prepareAsync();
    }

    @Override
    public void start() {
        boolean resumed = state == COLOMBIA_PLAYER_STATE.PAUSED;
        super.start();
        state = COLOMBIA_PLAYER_STATE.STARTED;
        pauseMode = CommonUtil.VideoPauseMode.NONE;
        if (listener != null) {
            if (resumed) {
                listener.onPlaybackResumed();
            } else {
                listener.onVideoStarted();
            }
        }
    }

    @Override
    public void pause() {
        super.pause();
        state = COLOMBIA_PLAYER_STATE.PAUSED;
        if (listener != null) {
            listener.onVideoPaused();
        }
    }

    /** Starts playback; userAction says whether the user asked for it. */
    public void play(boolean userAction) {
        start();
    }

    public void onPauseClicked() {
        pauseMode = CommonUtil.VideoPauseMode.USER_PAUSE;
        pause();
    }

    public void resumeBuffering() {
        pauseMode = CommonUtil.VideoPauseMode.NONE;
        start();
    }

    /** Forgets the pause mode, so the next pause counts as a new one. */
    public void refreshState() {
        pauseMode = CommonUtil.VideoPauseMode.NONE;
    }

    public void setPauseMode(CommonUtil.VideoPauseMode mode) {
        pauseMode = mode;
    }

    public CommonUtil.VideoPauseMode getPauseMode() {
        return pauseMode;
    }

    public COLOMBIA_PLAYER_STATE getPlayerState() {
        return state;
    }

    public boolean hasError() {
        return error;
    }

    public boolean isMuted() {
        return muted;
    }

    public void mute(boolean userAction) {
        setVolume(0f, 0f);
        muted = true;
    }

    public void unmute(boolean userAction) {
        setVolume(1f, 1f);
        muted = false;
    }
}
