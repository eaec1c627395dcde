package in.slike.player.ads.ima;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The ad surface of IMAAdView: an AdsMediaPlayer that plays the ad's media file, inside a layout
 * that also serves as the container for ad UI.
 */
public class SlikeVideoPlayerWithAdPlayback extends FrameLayout {

    private final AdsMediaPlayer videoPlayer;

    public SlikeVideoPlayerWithAdPlayback(Context context) {
        this(context, null);
    }

    public SlikeVideoPlayerWithAdPlayback(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoPlayer = new AdsMediaPlayer(context);
        // The player fills the layout. Ad views added to this container later draw on top of it,
        // since later children draw above earlier ones.
        addView(videoPlayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ISlikeVideoPlayer getVideoPlayer() {
        // Always the same player for this view's life.
        return videoPlayer;
    }

    public ViewGroup getAdUiContainer() {
        // The same layout is the ad UI container, so ad views share it with the player.
        return this;
    }
}
