/*
 * Plays podcast media through the player SDK against a local HTTP server that serves the media
 * description feeds, an mp3 file and a one-segment HLS playlist. Setup points the SDK's base and
 * API URLs at that server, waits for the application's own SDK configuration to land, and then
 * installs a test key. Each test starts playback with a recording listener, starts the player
 * service by hand and polls the recorded states and errors. Teardown shuts the player down, so the
 * next test starts it afresh.
 */
package in.slike.player.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.et.market.fragments.portfolio.TabScreens;
import com.sun.net.httpserver.HttpServer;

import in.slike.player.v3core.DebugFlags;
import in.slike.player.v3core.PlayerListener;
import in.slike.player.v3core.Status;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.enums.PlayerState;
import in.slike.player.v3core.ui.PlayerView;
import in.slike.player.v3core.utils.Pair;
import in.slike.player.v3core.utils.SAException;
import in.slike.player.v3core.utils.SlikeUtils;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The podcast path: the app hands SlikePlayer3 a media id; the SDK reads the media description
 * from the feed host and plays its mp3, both served here from 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class SlikePlayer3PlaybackTest {
    /**
     * The feed handler below builds two path segments from characters 3-4 and 5-6 of each id, "9k"
     * and "ab" for this one.
     */
    private static final String MEDIA_ID = "1x9kab7q";
    private static final String HLS_ID = "1x7hls2v";
    /**
     * No served path is built from this id, so its description request gets a 404.
     */
    private static final String MISSING_ID = "1x0none0";
    private HttpServer server;

    // 20 MPEG-1 layer III frames (44.1 kHz, 128 kbit/s) of silence, about half a second.
    public static byte[] mp3() {
        // Each frame is 417 bytes: a 4-byte header followed by zeros, so 20 frames make 8340
        // bytes.
        byte[] data = new byte[417 * 20];
        for (int i = 0; i < 20; i++) {
            data[i * 417] = (byte) 0xFF;
            data[i * 417 + 1] = (byte) 0xFB;
            data[i * 417 + 2] = (byte) 0x90;
            data[i * 417 + 3] = (byte) 0x00;
        }
        return data;
    }

    private static void reply(com.sun.net.httpserver.HttpExchange ex, int code, String type, byte[] body) throws java.io.IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        // A length of -1 tells HttpServer that no body follows, which is what the empty 404 uses;
        // otherwise the exact byte count is declared before writing.
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port; base uses the port actually bound, so the
        // URLs inside the feeds point back at this server.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        String feed = "{\"_id\":\"" + MEDIA_ID + "\",\"name\":\"Closing bell\",\"audioOnly\":1,"
                + "\"flavors\":[{\"type\":\"mp3\",\"url\":\"" + base + "media/closing.mp3\"}]}";
        String hlsFeed = "{\"_id\":\"" + HLS_ID + "\",\"name\":\"Market live\",\"audioOnly\":1,"
                + "\"flavors\":[{\"type\":\"hls\",\"url\":\"" + base + "hls/index.m3u8\"}]}";
        // One 0.52 s segment followed by an end-list tag makes the stream finite, so playback can
        // reach completion.
        String playlist = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:1\n#EXT-X-MEDIA-SEQUENCE:0\n"
                + "#EXTINF:0.52,\nseg0.mp3\n#EXT-X-ENDLIST\n";
        // One handler serves every path; anything not matched exactly gets a 404 with no body.
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            if (path.equals("/feed/stream/9k/ab/" + MEDIA_ID + "/" + MEDIA_ID + ".json")) {
                reply(ex, 200, "application/json", feed.getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/feed/stream/7h/ls/" + HLS_ID + "/" + HLS_ID + ".json")) {
                reply(ex, 200, "application/json", hlsFeed.getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/hls/index.m3u8")) {
                reply(ex, 200, "application/vnd.apple.mpegurl", playlist.getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/hls/seg0.mp3")) {
                reply(ex, 200, "audio/mpeg", mp3());
            } else if (path.equals("/media/closing.mp3")) {
                reply(ex, 200, "audio/mpeg", mp3());
            } else {
                reply(ex, 404, "text/plain", new byte[0]);
            }
        });
        server.start();

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE);
        try {
            WorkManager.initialize(app, new Configuration.Builder().build());
        } catch (IllegalStateException alreadyInitialized) {
            // WorkManager keeps its instance across the tests of one run.
        }
        // The setting that points the SDK's hosts at this machine.
        SlikeUtils.setBaseUrl(base);
        SlikeUtils.setApiUrl(base);
        // The app's start initialises the SDK with its own key on a thread of its own; that thread
        // ends before the test's key is given, so it can't overwrite it.
        String appKey = app.getString(com.et.market.R.string.slike_api_key);
        TabScreens.waitFor("the app's SDK config", () -> appKey.equals(DebugFlags.getInstance().getConfig().getApikey()));
        DebugFlags.getInstance().initialize("test-key", false, null);
        // This second wait holds until getConfig reports the test key.
        TabScreens.waitFor("the SDK config", () -> "test-key".equals(DebugFlags.getInstance().getConfig().getApikey()));
    }

    @After
    public void tearDown() {
        SlikePlayer3.shutdown(RuntimeEnvironment.getApplication());
        server.stop(0);
    }

    private static final class Recorder implements PlayerListener {
        /**
         * Written by listener callbacks and read by polling on the test thread, so each list is
         * copy-on-write.
         */
        final List<PlayerState> states = new CopyOnWriteArrayList<>();
        final List<SAException> errors = new CopyOnWriteArrayList<>();
        final List<Boolean> ready = new CopyOnWriteArrayList<>();

        @Override
        public void onStatus(PlayerState playerState, Status status) {
            states.add(playerState);
        }

        @Override
        public void onError(SAException e) {
            errors.add(e);
        }

        @Override
        public void onPlayerReady(boolean b) {
            ready.add(b);
        }
    }

    // As the podcast views do: one MediaConfig per audio id, start at item 0, position 0.
    private static Recorder play(String id) {
        Recorder recorder = new Recorder();
        MediaConfig config = new MediaConfig(id);
        config.setTitle("Closing bell");
        SlikePlayer3.playMedia(new PlayerView(null, null, null), new MediaConfig[]{config}, new Pair<>(0, 0L), recorder);
        // The system starts the player service that playMedia asked for.
        Robolectric.buildService(SlikePlayer3.class).create();
        return recorder;
    }

    private static void playToEnd(Recorder r, String id) throws Exception {
        // The wait also ends on any error, so a failure stops it early instead of timing out, and
        // the next assertion prints the errors.
        TabScreens.waitFor("the player", () -> r.states.contains(PlayerState.MEDIA_LOADED) || !r.errors.isEmpty());
        assertTrue("errors: " + r.errors, r.errors.isEmpty());
        // Exactly one ready callback is expected, and it carries true.
        assertEquals(Collections.singletonList(true), r.ready);
        assertTrue(SlikePlayer3.getInstance().isCurrentMedia(id));

        // The play button of the podcast view.
        SlikePlayer3.getInstance().play();

        TabScreens.waitFor("the player", () -> r.states.contains(PlayerState.MEDIA_ALLCOMPLETED) || !r.errors.isEmpty());
        assertTrue("errors: " + r.errors, r.errors.isEmpty());
        // Order checks: the first state is the media request, play comes before the item's
        // completion, and ended comes after that completion.
        assertEquals(PlayerState.MEDIAREQUEST, r.states.get(0));
        int completed = r.states.indexOf(PlayerState.MEDIA_COMPLETED);
        assertTrue(r.states.contains(PlayerState.MEDIA_PLAY));
        assertTrue(completed > r.states.indexOf(PlayerState.MEDIA_PLAY));
        assertTrue(r.states.indexOf(PlayerState.MEDIA_ENDED) > completed);
    }

    @Test
    public void podcastFromFeedIsPreparedAndPlayed() throws Exception {
        playToEnd(play(MEDIA_ID), MEDIA_ID);
    }

    @Test
    public void hlsStreamPlaysThroughTheSdkHlsSource() throws Exception {
        playToEnd(play(HLS_ID), HLS_ID);
    }

    @Test
    public void unknownMediaIsReportedToTheListener() throws Exception {
        Recorder r = play(MISSING_ID);
        TabScreens.waitFor("the player", () -> !r.errors.isEmpty());
        // The listener's first error carries code 405, and playback never reaches the play state.
        assertEquals(405, r.errors.get(0).getCode());
        assertFalse(r.states.contains(PlayerState.MEDIA_PLAY));
    }
}
