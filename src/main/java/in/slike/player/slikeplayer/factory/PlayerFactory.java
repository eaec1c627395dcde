/*
 * Builds the playback component for a SlikeConfig. selectPlayer picks a source type from the
 * config's stream map and creates the matching player: an ExoPlayer-based controller, GIF, meme,
 * YouTube fragment, embedded, Rumble, Dailymotion or Facebook view. It then wires that player to
 * the host's views and PlayerCallbacks and starts playback. Along the way it clears ad completion
 * flags, reports the chosen type through EventHub, and for some types hands a preroll request to
 * showAds. Every event shares the instance's extras map, so keys written for one event stay there
 * for later ones.
 */
package in.slike.player.slikeplayer.factory;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.toolbox.NetworkImageView;

import in.slike.player.ads.admanager.SlikeAdsManager;
import in.slike.player.core.enums.SlikeEventType;
import in.slike.player.core.enums.SlikePlayerState;
import in.slike.player.core.enums.VideoSourceType;
import in.slike.player.core.events.EventHub;
import in.slike.player.core.interfaces.ControllablePlayer;
import in.slike.player.core.interfaces.ControlDataReceiver;
import in.slike.player.core.playermdo.SlikeConfig;
import in.slike.player.core.playermdo.Streams;
import in.slike.player.core.playermdo.VideoInfo;
import in.slike.player.core.utils.PlayerConfig;
import in.slike.player.core.utils.PlayerSettings;
import in.slike.player.slikeplayer.R;
import in.slike.player.slikeplayer.SlikePlayer;
import in.slike.player.slikeplayer.dailymotion.DailymotionPlayerView;
import in.slike.player.slikeplayer.embedded.EmbeddedPlayerView;
import in.slike.player.slikeplayer.embedded.FbPlayerView;
import in.slike.player.slikeplayer.exoplayer.player.AspectRatioFrameLayout;
import in.slike.player.slikeplayer.exoplayer.player.SlikePlayerController;
import in.slike.player.slikeplayer.j.GifPlayer;
import in.slike.player.slikeplayer.meme.MemePlayerView;
import in.slike.player.slikeplayer.rumble.RumblePlayerView;
import in.slike.player.slikeplayer.h.b.PlayerCallbacks;
import in.slike.player.uicontrol.SlikePlayerControl;
import in.slike.player.v3core.DebugFlags;
import in.slike.player.v3core.utils.SlikeUtils;
import in.slike.player.yt.SlikeYTFragment;

import java.util.HashMap;

public class PlayerFactory {
    /**
     * Payload passed to every EventHub dispatch. putData only adds or replaces keys and nothing
     * removes them, so after selectPlayer the map still holds status_info when showAds dispatches
     * its ad event.
     */
    private HashMap<String, Object> extras = new HashMap<>();
    /**
     * Player built by the most recent selectPlayer call. It is cleared at the start of each call,
     * so an unmatched or failed selection returns null rather than the previous player.
     */
    private ControllablePlayer currentPlayer = null;


    /**
     * Poster URL priority is config.posterImage, then streamingInfo.strImageURL, then the bundled
     * placeholder drawable on the given view. A null config does nothing, but posterImage itself
     * must be non-null because isEmpty is called on it.
     */
    private void setPosterImage(Activity activity, SlikeConfig config, PlayerCallbacks callbacks, NetworkImageView poster_image) {
        if (config != null) {
            if (!config.posterImage.isEmpty())
                callbacks.loadPoster(activity, config.posterImage);
            else if (config.streamingInfo != null && !config.streamingInfo.strImageURL.isEmpty())
                callbacks.loadPoster(activity, config.streamingInfo.strImageURL);
            else if (poster_image != null)
                poster_image.setImageResource(R.drawable.ic_image_black);
        }
    }


    /**
     * Recreates the map if it was nulled, so dispatches from this class never carry a null
     * payload.
     */
    private void putData(String key, Object obj) {
        if (this.extras == null) {
            this.extras = new HashMap<>();
        }
        this.extras.put(key, obj);
    }

    /**
     * Clears isDone on every ad entry of the config, so a player built again for the same config
     * starts with all of its ads unplayed.
     */
    private void resetAdsState(SlikeConfig config) {
        if (config.streamingInfo != null && config.streamingInfo.arrAds != null && config.streamingInfo.arrAds.size() > 0) {
            int size = config.streamingInfo.arrAds.size();
            for (int i = 0; i < size; i++) {
                if (config.streamingInfo.arrAds.get(i).isDone) {
                    config.streamingInfo.arrAds.get(i).isDone = false;
                }
            }
        }
    }

    /**
     * The parent-dispatch flag is stored in extras, not in data; it reaches listeners only because
     * every caller passes extras as data.
     */
    private void dispatchEvent(SlikeEventType type, SlikePlayerState state, HashMap<String, Object> data, String message, boolean dispatchToParent) {
        putData("dispatch_to_Parent", dispatchToParent);
        EventHub.dispatch(type, state, data, message);

    }

    /**
     * Requests the ad at adIndex unless the config skips ads. Index 0 is shown only with autoplay,
     * while later indexes are always shown, and the loader flag follows the same rule. Example:
     * adIndex 0 with autoplay off dispatches SL_ADREQUESTED with loader_init_visibility false and
     * never calls SlikeAdsManager. The ads module is probed by class name so this code runs
     * without it.
     */
    public void showAds(final SlikeConfig vc, final FrameLayout adcontainer, final SurfaceView exo_buffering, final int adIndex) {

        if (!vc.isSkipAds) {
            // Hidden before the ad so the buffering surface does not sit over the ad container.
            exo_buffering.setVisibility(View.GONE);
            if (SlikeUtils.isClassAvailable("in.slike.player.ads.admanager.SlikeAdsManager")) {
                final Boolean autoplay = vc.isAutoPlay;
                putData("loader_init_visibility", (adIndex != 0) || (adIndex == 0 && autoplay));

                dispatchEvent(SlikeEventType.AD, SlikePlayerState.SL_ADREQUESTED, extras, "", false);

                if ((adIndex == 0 && autoplay) || (adIndex != 0)) {
                    SlikeAdsManager.getInstance().showAd(vc, adcontainer, adIndex);
                }
            } else {
                Log.d("slike-player", "Please add dependency of slike-ads ");
            }
        }
    }

    /**
     * Returns null when no app context is set, when the stream map is empty, when the YouTube path
     * does not attach, or when the preferred type matches no branch. Iplayer is cast to View on
     * the embedded, Rumble and Facebook paths, so it must be a View there.
     */
    public ControllablePlayer selectPlayer(SlikeConfig vc, Activity activity, ControllablePlayer Iplayer, PlayerCallbacks callbacks,
                                           SurfaceView exo_buffering, FrameLayout video_container, FrameLayout ad_container, View ratio_sizer,
                                           FrameLayout trick_player_container, NetworkImageView poster_image, ProgressBar progressBar, ControlDataReceiver controlDataReceiver,
                                           FrameLayout exoTimeBar, int exoTimeBarBottomMargin, boolean isFullscreen, FrameLayout shake_animation, View scrubb_bar, AspectRatioFrameLayout aspectRatioLayout) {



        if (PlayerConfig.getInstance2().getAppContext() == null) {
            return null;
        }

        currentPlayer = null;

        // Init status 3 is set first; the Dailymotion and Facebook paths raise it to 4 once their
        // player exists.
        callbacks.setInitStatus(3);

        exo_buffering.setVisibility(View.GONE);
        trick_player_container.setVisibility(View.GONE);


        HashMap<VideoSourceType, Streams> listStreams = vc.streamingInfo.streamsHashMap;
        if (listStreams.isEmpty())  return currentPlayer;

        // A missing or unavailable preferred type is replaced with the best type found in the map,
        // and that choice is written back into the config.
        if (vc.preferredVideoType == null || !listStreams.containsKey(vc.preferredVideoType)) {
            vc.preferredVideoType = SlikePlayer.pickBestSourceType(listStreams);
        }
        if (listStreams.isEmpty())  return currentPlayer;

        final VideoInfo vi = new VideoInfo();
        vi.sourceType = vc.preferredVideoType;
        putData("status_info", vi);
        // Announces the chosen source type, with dispatchToParent true, before any player is
        // created.
        dispatchEvent(SlikeEventType.MEDIA, SlikePlayerState.SL_PLAYER_TYPE, extras, "", true);


        //reset ads status
        resetAdsState(vc);

        // Stream formats (the HLS variants, DASH, MP3 and MP4) go to the ExoPlayer-based
        // controller. Only this branch returns early; every other branch falls through to the
        // final return.
        if (vc.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_HLS) ||
                vc.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_FHLS) ||
                vc.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_SHLS) ||
                vc.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_DASH) ||
                vc.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_MP3) ||
                vc.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_MP4)) {
            callbacks.setInitialPlayVisible(vc.isAutoPlay);
            final SlikePlayerController exoPlayer = new SlikePlayerController(activity);
            // Views and callbacks are bound before playVideo, so the controller has its surfaces
            // and listeners when playback starts.
            exoPlayer.bindViews(Iplayer, callbacks, exo_buffering, video_container, ad_container, ratio_sizer, exoTimeBar, shake_animation, scrubb_bar, aspectRatioLayout);
            currentPlayer = exoPlayer;
            exoPlayer.playVideo(vc);
            // A host-supplied control receiver is used only when customControl is set. Otherwise
            // the default control UI is attached if its module is present; any exception while
            // creating it is swallowed, leaving the player without that control.
            if (vc.customControl && controlDataReceiver != null)
                currentPlayer.setControl(controlDataReceiver);
            else {
                if (SlikeUtils.isClassAvailable("in.slike.player.uicontrol.SlikePlayerControl")) {
                    try {
                        currentPlayer.setControl(new SlikePlayerControl(PlayerConfig.getInstance2().getAppContext()));
                    } catch (Exception e) {
                    }
                } else {
                    Log.d("slike-player", "Please add dependency of slike-uicontrol ");
                }
            }
            if (isFullscreen) {
                exoPlayer.setFullscreenHeight(exoTimeBarBottomMargin);
            }
            // A preroll is attempted only when the config is not flagged ispr, ads are not
            // skipped, the ads module exists and PlayerSettings allows a preroll for this media
            // id. setAdsReady records on the controller whether a preroll was requested. When no
            // ad is requested, the buffering surface is made visible here, because showAds is what
            // would otherwise hide it.
            if (!vc.ispr && !vc.isSkipAds) {
                if (SlikeUtils.isClassAvailable("in.slike.player.ads.admanager.SlikeAdsManager")) {
                    if (PlayerSettings.shouldPlayPreroll(vc.mediaId, vc.preroll_resume)) {
                        exoPlayer.setAdsReady(true);
                        showAds(vc, ad_container, exo_buffering, 0);
                    } else {
                        exoPlayer.setAdsReady(false);
                        exo_buffering.setVisibility(View.VISIBLE);
                    }
                } else {
                    exoPlayer.setAdsReady(false);
                    exo_buffering.setVisibility(View.VISIBLE);
                }
            } else {
                exo_buffering.setVisibility(View.VISIBLE);
            }
            setPosterImage(activity, vc, callbacks, poster_image);
            return currentPlayer;

        } else if (vc.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_GIF)) {

            // GIF playback keeps the poster and the buffering surface visible while the GIF player
            // renders into video_container.
            GifPlayer player = new GifPlayer(activity, PlayerConfig.getInstance2().getAppContext());
            setPosterImage(activity, vc, callbacks, poster_image);

            callbacks.setPosterVisibility(View.VISIBLE);
            exo_buffering.setVisibility(View.VISIBLE);
            player.attachViews(callbacks, video_container, exo_buffering);
            currentPlayer = player;
            player.playVideo(vc);


        } else if (vc.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_MEME)) {

            // Meme playback hides the poster, shows the loader and renders into
            // trick_player_container.
            callbacks.setPosterVisibility(View.GONE);
            callbacks.setLoaderVisibility(View.VISIBLE);
            MemePlayerView memePlayerView = new MemePlayerView(PlayerConfig.getInstance2().getAppContext());
            memePlayerView.attachView(progressBar, trick_player_container,callbacks);
            currentPlayer = memePlayerView;
            memePlayerView.playVideo(vc);


        } else if (vc.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_YT)) {

            // YouTube needs both the module and a non-empty API key. The fragment is attached only
            // while PlayerConfig.isForeground() returns false; otherwise nothing is created and
            // null is returned.
            if (SlikeUtils.isClassAvailable("in.slike.player.yt.SlikeYTFragment") && !TextUtils.isEmpty(PlayerSettings.getYtApiKey())) {
                try {
                if (!PlayerConfig.getInstance2().isForeground()) {
                    if (DebugFlags.debugMode) Log.d("slike-player", "SlikePlayerDecision : YT : not in Background, attache fragment");
                    callbacks.setPosterVisibility(View.GONE);
                    callbacks.setLoaderVisibility(View.GONE);

                    trick_player_container.setVisibility(View.VISIBLE);
                    trick_player_container.bringToFront();

                    SlikeYTFragment fragment = new SlikeYTFragment();

                    currentPlayer = fragment;
                    // playVideo runs before the fragment is added to R.id.video_container.
                    // commitAllowingStateLoss does not throw if the activity has already saved its
                    // state. The cast requires a FragmentActivity, and any exception here is
                    // caught and logged only in debug mode.
                    fragment.playVideo(vc);

                    ((FragmentActivity) activity).getSupportFragmentManager().
                            beginTransaction().
                            add(R.id.video_container, fragment).
                            commitAllowingStateLoss();

                }
                } catch (Exception e) {
                    if (DebugFlags.debugMode) {
                        Log.d("slike-player", "Exception in YT attaching");
                        e.printStackTrace();
                    }
                }

            } else {
                Log.d("slike-player", "Please add dependency of slike-yt ");
            }
        } else if (vc.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_EMBEDDED)) {

            // The embedded view is added to trick_player_container. The poster comes from
            // strThumb_160 when present and stays visible.
            EmbeddedPlayerView embeddedPlayerView = new EmbeddedPlayerView(activity);
            trick_player_container.setVisibility(View.VISIBLE);
            trick_player_container.addView(embeddedPlayerView);

            embeddedPlayerView.initialize(progressBar, (View) Iplayer, callbacks);

            currentPlayer = embeddedPlayerView;
            embeddedPlayerView.playVideo(vc);
            if (vc.streamingInfo != null && !TextUtils.isEmpty(vc.streamingInfo.strThumb_160)) {
                callbacks.loadPoster(activity, vc.streamingInfo.strThumb_160);
            }

            callbacks.setPosterVisibility(View.VISIBLE);

        } else if (vc.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_RUMBLE)) {

            // Same setup as the embedded view, except that the poster is hidden after loading.
            RumblePlayerView rumblePlayerView = new RumblePlayerView(activity);

            trick_player_container.setVisibility(View.VISIBLE);
            trick_player_container.addView(rumblePlayerView);

            rumblePlayerView.bindViews(progressBar, (View) Iplayer, callbacks);

            currentPlayer = rumblePlayerView;
            rumblePlayerView.playVideo(vc);
            if (vc.streamingInfo != null && !TextUtils.isEmpty(vc.streamingInfo.strThumb_160)) {
                callbacks.loadPoster(activity, vc.streamingInfo.strThumb_160);
            }

            callbacks.setPosterVisibility(View.GONE);

        } else if (vc.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_DM)) {
            // Outside download mode the Dailymotion view plays at once. In download mode it only
            // stores the config and, when the ads module exists and a preroll is due, clears
            // isSkipAds so showAds proceeds with ad 0. If no preroll is due, nothing is started
            // here.
            callbacks.setInitialPlayVisible(vc.isAutoPlay);
            DailymotionPlayerView dmPlayer = new DailymotionPlayerView(activity);

            callbacks.setPosterVisibility(View.GONE);

            trick_player_container.setVisibility(View.VISIBLE);
            trick_player_container.addView(dmPlayer);

            dmPlayer.setup(activity, Iplayer, callbacks, ad_container, exoTimeBarBottomMargin);
            currentPlayer = dmPlayer;
            callbacks.setInitStatus(currentPlayer == null ? 3 : 4);
            if (!PlayerConfig.getInstance2().isDownloadMode())
                currentPlayer.playVideo(vc);
            else if (SlikeUtils.isClassAvailable("in.slike.player.ads.admanager.SlikeAdsManager") && PlayerSettings.shouldPlayPreroll(vc.mediaId, vc.preroll_resume)) {
                dmPlayer.setSlikeConfig(vc);
                vc.isSkipAds = false;
                showAds(vc, ad_container, exo_buffering, 0);
            }

        } else if (vc.preferredVideoType.equals(VideoSourceType.VIDEO_SOURCE_FB) || vc.vendorName.equalsIgnoreCase("facebook")) {
            FbPlayerView fbPlayerView = new FbPlayerView(activity);

            callbacks.setPosterVisibility(View.GONE);

            trick_player_container.setVisibility(View.VISIBLE);
            trick_player_container.addView(fbPlayerView);
            fbPlayerView.initialize(activity, progressBar, (View) Iplayer, callbacks, exoTimeBarBottomMargin);
            currentPlayer = fbPlayerView;
            callbacks.setInitStatus(currentPlayer == null ? 3 : 4);
            currentPlayer.playVideo(vc);
        }
        // Reached by every non-stream branch; null when the type matched nothing or the YouTube
        // fragment was not attached.
        return currentPlayer;
    }


}
