/*
 * Opens a full-screen player for one Slike clip, with a spinner, an error view, a headline and a
 * share button around it. onCreate picks the clip. A Slike id extra is played at once. Otherwise
 * the detail feed URL is fetched through FeedManager and its EmbededId is played. With neither,
 * the error view shows. Both routes end in play, which hands the surface and container to
 * SlikePlayer3 together with mPlayerListener. That listener drives the spinner from player states
 * and closes the screen when the player exits. onDestroy shuts the player down.
 */
package com.et.market.activities;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.R;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.VideoDetail;

import in.slike.player.v3.SlikePlayer3;
import in.slike.player.v3core.PlayerListener;
import in.slike.player.v3core.Status;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.configs.PolicyConfig;
import in.slike.player.v3core.enums.PlayerState;
import in.slike.player.v3core.ui.PlayerView;
import in.slike.player.v3core.utils.Pair;
import in.slike.player.v3core.utils.SAException;

/**
 * Plays one video full screen through SlikePlayer3. The video is named by its Slike id
 * ("SlikeIDVideo"), or by the URL of its detail feed ("VideoDetailUrl"), whose EmbededId is the Slike
 * id and whose headline is shown under the player. "IsLiveTV" marks a live stream. The share menu
 * sends "SlikeShareUrl" when the caller gave one.
 */
public class VideoViewActivity extends AppCompatActivity {

    private FrameLayout mPlayerContainer;
    private ProgressBar mProgressBar;
    private TextView mHeadline;
    private TextView mErrorView;
    /**
     * Comes from the SlikeShareUrl extra, or from the detail feed's web URL when that extra is
     * empty; the share click reads it at tap time, so a value filled in later is the one sent.
     */
    private String mShareUrl;

    /**
     * Only state changes and errors are acted on; the other hooks do nothing or return null.
     */
    private final PlayerListener mPlayerListener = new PlayerListener() {
        @Override
        public void onStatus(PlayerState state, Status status) {
            // Start, play and progress hide the spinner, and buffering and media request show it.
            // Player exit closes the activity. Any other state leaves the screen as it is.
            if (state == PlayerState.MEDIA_START || state == PlayerState.MEDIA_PLAY || state == PlayerState.MEDIA_PROGRESS) {
                mProgressBar.setVisibility(View.GONE);
            } else if (state == PlayerState.MEDIA_BUFFERING || state == PlayerState.MEDIAREQUEST) {
                mProgressBar.setVisibility(View.VISIBLE);
            } else if (state == PlayerState.MEDIA_PLAYER_EXIT) {
                finish();
            }
        }

        @Override
        public void onError(SAException exception) {
            // Any player error hides the spinner and shows the error view; the player container is
            // not touched.
            showError();
        }

        @Override
        public void onCues(Object cues) {
        }

        @Override
        public PendingIntent onPendingIntent(MediaConfig discoveryItem) {
            return null;
        }

        @Override
        public void onPlayerReady(boolean autoPlay) {
        }

        @Override
        public PolicyConfig onPolicyConfig(MediaConfig media) {
            return null;
        }

        @Override
        public void onVideoSizeChanged(int width, int height, int rotationDegrees, float pixelWidthHeightRation) {
        }

        @Override
        public void onVolumeChanged(float volume) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);
        mPlayerContainer = findViewById(R.id.video_player_container);
        mProgressBar = findViewById(R.id.video_progress_bar);
        mHeadline = findViewById(R.id.video_headline);
        mErrorView = findViewById(R.id.video_error);
        findViewById(R.id.video_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mShareUrl = getIntent().getStringExtra("SlikeShareUrl");
        View share = findViewById(R.id.video_share);
        // The share button starts hidden when the extra is null or empty; fetchVideoDetail may
        // show it later.
        share.setVisibility(TextUtils.isEmpty(mShareUrl) ? View.GONE : View.VISIBLE);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share URL is sent as plain text through the system chooser, titled with
                // share_via.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, mShareUrl);
                startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_via)));
            }
        });

        String slikeId = getIntent().getStringExtra("SlikeIDVideo");
        String detailUrl = getIntent().getStringExtra("VideoDetailUrl");
        // A Slike id wins when both extras are given. With neither extra, the error is shown at
        // once and nothing is requested.
        if (!TextUtils.isEmpty(slikeId)) {
            play(slikeId);
        } else if (!TextUtils.isEmpty(detailUrl)) {
            fetchVideoDetail(detailUrl);
        } else {
            showError();
        }
    }

    /** Reads the detail feed of the video for its Slike id and headline, then plays it. */
    private void fetchVideoDetail(String detailUrl) {
        // The spinner stays on through the fetch; play turns it on again, and only a player start,
        // play or progress state hides it.
        mProgressBar.setVisibility(View.VISIBLE);
        FeedParams feedParams = new FeedParams(detailUrl, VideoDetail.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                // A reply that lands after the activity began finishing is dropped, so no playback
                // starts on a closing screen.
                if (isFinishing()) {
                    return;
                }
                VideoDetail.VideoDetailItem item = response instanceof VideoDetail ? ((VideoDetail) response).getVideoItem() : null;
                // A reply of another type, a missing item or an empty EmbededId all end in the
                // error view.
                if (item == null || TextUtils.isEmpty(item.getEmbededId())) {
                    showError();
                    return;
                }
                mHeadline.setText(item.getHeadLine());
                // A share URL given by the caller keeps priority; the feed's web URL is used, and
                // the button shown, only when there was none.
                if (TextUtils.isEmpty(mShareUrl) && !TextUtils.isEmpty(item.getWebUrl())) {
                    mShareUrl = item.getWebUrl();
                    findViewById(R.id.video_share).setVisibility(View.VISIBLE);
                }
                play(item.getEmbededId());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isFinishing()) {
                    showError();
                }
            }
        });
        FeedManager.getInstance().queueJob(feedParams);
    }

    private void play(String slikeId) {
        // Hides an error left from an earlier attempt before playback starts.
        mErrorView.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        // The player gets a list holding just this one clip.
        MediaConfig[] configs = new MediaConfig[]{new MediaConfig(slikeId)};
        // the player draws the clip on the surface in its container
        SlikePlayer3.playMedia(new PlayerView(findViewById(R.id.video_surface), mPlayerContainer), configs, new Pair<>(0, 0L), mPlayerListener);
    }

    private void showError() {
        mProgressBar.setVisibility(View.GONE);
        mErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // The player is shut down with the application context before the activity itself is torn
        // down.
        SlikePlayer3.shutdown(getApplicationContext());
        super.onDestroy();
    }
}
