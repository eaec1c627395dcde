/*
 * Runs Stream.parseStream on a hand-written feed and checks the fields it derives: the id, the
 * duration in milliseconds, image URLs with a scheme, the live flag and one stream per source
 * type. It also passes a null feed and expects no Stream back and a 404 error through the
 * listener.
 */
package in.slike.player.v3core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import in.slike.player.v3core.enums.VideoSourceType;
import in.slike.player.v3core.utils.SAException;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.RuntimeEnvironment;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The media description feed as the SDK parses it. */
@RunWith(RobolectricTestRunner.class)
public class StreamParseTest {

    // What the app's WorkManager initializer (manifest provider) does at start: the SDK's store
    // schedules its prune worker on first use.
    @Before
    public void initWorkManager() {
        try {
            // A second initialization in the same run throws IllegalStateException, hence the try.
            WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        } catch (IllegalStateException alreadyInitialized) {
            // WorkManager keeps its instance across the tests of one run.
        }
    }

    @Test
    public void parsesFeedFieldsAndKeepsHighestMp4Bitrate() throws Exception {
        // Two mp4 flavors at 800 and 300 plus one hls flavor: one entry per source type is
        // expected, with the 800 flavor kept for mp4, so two streams in all.
        JSONObject json = new JSONObject("{\"_id\":\"1x9k\",\"name\":\"Market close\",\"duration\":12.5,"
                + "\"image\":\"//img.test/a.jpg\",\"poster\":\"https://img.test/p.jpg\",\"isLive\":1,"
                + "\"flavors\":[{\"type\":\"mp4\",\"bitrate\":\"800\",\"url\":\"a\"},"
                + "{\"type\":\"mp4\",\"bitrate\":\"300\",\"url\":\"b\"},{\"type\":\"hls\",\"url\":\"c\"}]}");

        // A null context and listener are accepted when the feed is valid.
        Stream stream = Stream.parseStream(null, json, System.currentTimeMillis(), null);

        assertEquals("1x9k", stream.getId());
        // The feed's 12.5 comes back as 12500, a factor of 1000.
        assertEquals(12500, stream.getDuration());
        // The scheme-relative //img.test/a.jpg should gain an https: prefix, while the poster
        // already has one and stays as is.
        assertEquals("https://img.test/a.jpg", stream.getImage());
        assertEquals("https://img.test/p.jpg", stream.getPoster());
        assertEquals(1, stream.getIsLive());
        assertEquals(2, stream.getStreams().size());
        assertEquals(800, stream.getStreams().get(VideoSourceType.VIDEO_SOURCE_MP4).getBitrate());
        assertTrue(stream.getStreams().containsKey(VideoSourceType.VIDEO_SOURCE_HLS));
    }

    @Test
    public void missingFeedReportsErrorToListener() {
        AtomicReference<SAException> error = new AtomicReference<>();
        Stream stream = Stream.parseStream(null, null, 0, new StreamListener() {
            @Override
            public void onStream(Stream s, SAException e) {
                error.set(e);
            }

            @Override
            public void onStreamList(ArrayList<Stream> list, SAException e) {
            }
        });

        assertNull(stream);
        assertEquals(404, error.get().getCode());
    }
}
