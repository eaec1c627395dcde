/*
 * Checks PlayerFactory.selectPlayer and the players it returns, under Robolectric. Each test hosts
 * a SlikePlayer as the activity's content, passes it as both the third and fourth arguments, fills
 * the other view arguments with fresh throwaway views, and builds the media with the media helper.
 * The cases cover which player class a carried stream type yields and where it is placed, a back
 * press during YouTube fullscreen, a closed Dailymotion player receiving a later ad event, and the
 * thread and lifetime of YouTube playing events. PlayerConfig.getInstance2() is shared state, so
 * every test sets its app context before building a player.
 */
package in.slike.player.slikeplayer.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.android.volley.toolbox.NetworkImageView;
import com.google.android.youtube.player.YouTubePlayer;

import in.slike.player.core.enums.SlikeEventType;
import in.slike.player.core.enums.SlikePlayerState;
import in.slike.player.core.enums.VideoSourceType;
import in.slike.player.core.events.EventHub;
import in.slike.player.core.interfaces.ControllablePlayer;
import in.slike.player.core.playermdo.PlayerEvent;
import in.slike.player.core.playermdo.SlikeConfig;
import in.slike.player.core.playermdo.StreamingInfo;
import in.slike.player.core.playermdo.Streams;
import in.slike.player.core.utils.PlayerConfig;
import in.slike.player.core.utils.PlayerSettings;
import in.slike.player.slikeplayer.SlikePlayer;
import in.slike.player.slikeplayer.dailymotion.DailymotionPlayerView;
import in.slike.player.slikeplayer.embedded.EmbeddedPlayerView;
import in.slike.player.slikeplayer.embedded.FbPlayerView;
import in.slike.player.slikeplayer.exoplayer.player.AspectRatioFrameLayout;
import in.slike.player.yt.SlikeYTFragment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The old SDK's web-video path: the factory picks the player for a media from the stream types it
 * has (Dailymotion, an embedded page, a Facebook video), falling back from a preferred type the
 * media does not carry, and puts that player in the player's web-video container.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerFactoryTest {

    /**
     * Builds a config that carries exactly one stream, of the type carried with the given url,
     * stored in streamsHashMap under that type; preferredVideoType may name a different type or be
     * null, which is what exercises the fallback.
     */
    private static SlikeConfig media(VideoSourceType preferred, VideoSourceType carried, String url) {
        SlikeConfig config = new SlikeConfig("title", "1x2ab3cd", "section", "");
        config.streamingInfo = new StreamingInfo();
        Streams streams = new Streams();
        streams.sourceType = carried;
        streams.strURL = url;
        config.streamingInfo.streamsHashMap.put(carried, streams);
        config.preferredVideoType = preferred;
        config.isSkipAds = true;
        return config;
    }

    @Test
    public void picksThePlayerFromTheMediaStreamType() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlayerConfig.getInstance2().setAppContext(activity.getApplicationContext());
        SlikePlayer host = new SlikePlayer(activity, null);
        activity.setContentView(host);

        // Each row holds the preferred type, the carried type, the stream url and the expected
        // player class.
        Object[][] cases = {
                // preferred HLS is missing from the media: the Dailymotion stream it has is played
                {VideoSourceType.VIDEO_SOURCE_HLS, VideoSourceType.VIDEO_SOURCE_DM, "x7tgad0", DailymotionPlayerView.class},
                {VideoSourceType.VIDEO_SOURCE_EMBEDDED, VideoSourceType.VIDEO_SOURCE_EMBEDDED,
                        "<iframe src=\"http://127.0.0.1/embed\"></iframe>", EmbeddedPlayerView.class},
                {null, VideoSourceType.VIDEO_SOURCE_FB, "http://127.0.0.1/videos/10153231379946729", FbPlayerView.class},
        };
        for (Object[] c : cases) {
            SlikeConfig config = media((VideoSourceType) c[0], (VideoSourceType) c[1], (String) c[2]);
            // A new web-video container for each case makes the child count of one refer only to
            // this case's player.
            FrameLayout webVideoContainer = new FrameLayout(activity);
            // selectPlayer takes 18 positional arguments; the ninth is the web-video container
            // that the assertions inspect.
            ControllablePlayer player = new PlayerFactory().selectPlayer(config, activity, host, host,
                    new SurfaceView(activity), new FrameLayout(activity), new FrameLayout(activity), new View(activity),
                    webVideoContainer, new NetworkImageView(activity), new ProgressBar(activity), null,
                    new FrameLayout(activity), 0, false, new FrameLayout(activity), new View(activity),
                    new AspectRatioFrameLayout(activity, null));

            assertEquals(c[3], player.getClass());
            // The config is changed in place: after selection preferredVideoType equals the
            // carried type, so HLS becomes the Dailymotion type in the first row and null becomes
            // the Facebook type in the third.
            assertEquals(c[1], config.preferredVideoType);
            assertEquals(View.VISIBLE, webVideoContainer.getVisibility());
            // The returned player is itself a View and must be the container's only child, not a
            // wrapper around it.
            assertTrue(webVideoContainer.getChildCount() == 1);
            assertSame(player, webVideoContainer.getChildAt(0));
        }
    }

    @Test
    public void backInYouTubeFullscreenKeepsTheBackStack() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PlayerConfig.getInstance2().setAppContext(activity.getApplicationContext());
        PlayerConfig.getInstance2().setForeground(false);
        PlayerSettings.setYtApiKey("yt-key");
        SlikePlayer host = new SlikePlayer(activity, null);
        activity.setContentView(host);
        FragmentManager fm = activity.getSupportFragmentManager();
        // A back stack entry is committed before the player is made, so the final count shows
        // whether the back press popped it: it must stay at 1.
        fm.beginTransaction().add(new Fragment(), "page").addToBackStack("page").commit();
        SlikeConfig config = media(VideoSourceType.VIDEO_SOURCE_YT, VideoSourceType.VIDEO_SOURCE_YT, "dQw4w9WgXcQ");

        SlikeYTFragment player = (SlikeYTFragment) new PlayerFactory().selectPlayer(config, activity, host, host,
                new SurfaceView(activity), new FrameLayout(activity), new FrameLayout(activity), new View(activity),
                new FrameLayout(activity), new NetworkImageView(activity), new ProgressBar(activity), null,
                new FrameLayout(activity), 0, false, new FrameLayout(activity), new View(activity),
                new AspectRatioFrameLayout(activity, null));
        // Idling runs the committed transaction and any posted player setup before fullscreen is
        // reported.
        shadowOf(Looper.getMainLooper()).idle();
        // The YouTube player reports that the user went fullscreen, then the user presses back.
        player.onFullscreen(true);
        // Giving the player's view focus routes the key event dispatched on the decor view to that
        // view.
        player.getView().setFocusableInTouchMode(true);
        player.getView().requestFocus();
        activity.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();

        // One entry left means the back press in fullscreen did not pop the "page" entry.
        assertEquals(1, fm.getBackStackEntryCount());
    }

    @Test
    public void aClosedDailymotionPlayerStaysQuietWhenTheNextVideoResumes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlayerConfig.getInstance2().setAppContext(activity.getApplicationContext());
        SlikePlayer host = new SlikePlayer(activity, null);
        activity.setContentView(host);
        ControllablePlayer closed = new PlayerFactory().selectPlayer(
                media(VideoSourceType.VIDEO_SOURCE_DM, VideoSourceType.VIDEO_SOURCE_DM, "x7tgad0"), activity, host, host,
                new SurfaceView(activity), new FrameLayout(activity), new FrameLayout(activity), new View(activity),
                new FrameLayout(activity), new NetworkImageView(activity), new ProgressBar(activity), null,
                new FrameLayout(activity), 0, false, new FrameLayout(activity), new View(activity),
                new AspectRatioFrameLayout(activity, null));
        // The host closes the player when the next video is played.
        closed.handleOnDestroy(true);
        // Collects the states of events whose "player" parameter is the closed player; the
        // observer is added after the close, so only later events are seen.
        List<SlikePlayerState> fromClosed = new ArrayList<>();
        EventHub.addObserver((o, arg) -> {
            PlayerEvent event = (PlayerEvent) arg;
            if (event.getParams() != null && event.getParams().get("player") == closed)
                fromClosed.add(event.getState());
        });

        // The next video's pre-roll ends.
        EventHub.dispatch(SlikeEventType.AD, SlikePlayerState.SL_CONTENT_RESUME, new HashMap<>(), "");

        // An empty list means the closed player put out no event in answer to the resume.
        assertEquals(new ArrayList<>(), fromClosed);
    }

    /**
     * Builds a YouTube player through the factory, records the thread of every SL_PLAYING event
     * naming it in ticks, then hands it a fake YouTubePlayer and reports playback as started.
     */
    private static SlikeYTFragment playingYouTube(FragmentActivity activity, List<Thread> ticks) throws Exception {
        PlayerConfig.getInstance2().setAppContext(activity.getApplicationContext());
        PlayerConfig.getInstance2().setForeground(false);
        PlayerSettings.setYtApiKey("yt-key");
        SlikePlayer host = new SlikePlayer(activity, null);
        activity.setContentView(host);
        SlikeYTFragment player = (SlikeYTFragment) new PlayerFactory().selectPlayer(
                media(VideoSourceType.VIDEO_SOURCE_YT, VideoSourceType.VIDEO_SOURCE_YT, "dQw4w9WgXcQ"), activity, host, host,
                new SurfaceView(activity), new FrameLayout(activity), new FrameLayout(activity), new View(activity),
                new FrameLayout(activity), new NetworkImageView(activity), new ProgressBar(activity), null,
                new FrameLayout(activity), 0, false, new FrameLayout(activity), new View(activity),
                new AspectRatioFrameLayout(activity, null));
        // Idling lets the fragment be added and created before the initialisation callback
        // arrives.
        shadowOf(Looper.getMainLooper()).idle();
        // Ticks are matched by identity against this player, so events from players of earlier
        // tests are ignored.
        EventHub.addObserver((o, arg) -> {
            PlayerEvent event = (PlayerEvent) arg;
            if (event.getState() == SlikePlayerState.SL_PLAYING && event.getParams().get("player") == player)
                ticks.add(Thread.currentThread());
        });
        // The YouTube service hands over a player that is playing the video.
        YouTubePlayer youTube = (YouTubePlayer) Proxy.newProxyInstance(YouTubePlayer.class.getClassLoader(),
                new Class<?>[]{YouTubePlayer.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? (Object) true
                        : method.getReturnType() == int.class ? (Object) 0 : null);
        // The fake answers true to every boolean call, 0 to every int call and null otherwise, so
        // it reports itself as playing; the provider argument is null and wasRestored is false.
        player.onInitializationSuccess(null, youTube, false);
        player.onPlaying();
        return player;
    }

    /**
     * Polls in 20 ms steps, idling the main looper each time so work posted to it runs on the test
     * thread; 1500 ms gives about 75 rounds.
     */
    private static void waitTicks(long millis) throws Exception {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void youTubePlayingTicksArriveOnTheMainThread() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A CopyOnWriteArrayList lets ticks be added from whatever thread dispatches them while
        // the test reads the list.
        List<Thread> ticks = new CopyOnWriteArrayList<>();
        playingYouTube(activity, ticks);

        waitTicks(1500);

        // At least one tick must arrive within 1.5 s, and each must come from the test thread,
        // which under Robolectric is the main looper's thread.
        assertFalse(ticks.isEmpty());
        for (Thread tick : ticks)
            assertSame(Thread.currentThread(), tick);
    }

    @Test
    public void youTubePlayerRemovedFromThePageStopsTicking() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Thread> ticks = new CopyOnWriteArrayList<>();
        SlikeYTFragment player = playingYouTube(activity, ticks);
        waitTicks(300);

        // commitNow removes the fragment synchronously; the 100 ms wait and clear drop any ticks
        // already in flight, so the next 1.5 s must bring none.
        activity.getSupportFragmentManager().beginTransaction().remove(player).commitNow();
        waitTicks(100);
        ticks.clear();
        waitTicks(1500);

        assertTrue(ticks.isEmpty());
    }
}
