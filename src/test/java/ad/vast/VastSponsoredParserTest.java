/*
 * Tests VastSponsoredParser.parseExtension on inline XML: that it converts the expiry time to
 * milliseconds, keeps the pre and post companions by type, reads their audio file and static or
 * HTML resource, and skips children and creative types it does not handle.
 */
package ad.vast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Xml;

import com.ixvevel.colombia.android.vast.VastCompanionResource;
import com.ixvevel.colombia.android.vast.VastSponsoredAdConfig;

import java.io.StringReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

/** A VAST sponsorship extension gives its ad-free time and its pre/post audio companions. */
@RunWith(RobolectricTestRunner.class)
public class VastSponsoredParserTest {

    /**
     * nextTag moves past the document start to the Extension start tag, where parseExtension
     * expects to begin.
     */
    private static VastSponsoredAdConfig parse(String xml) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        parser.nextTag();
        return VastSponsoredParser.parseExtension(parser);
    }

    @Test
    public void readsDurationAndCompanions() throws Exception {
        // The companion types are given as "PRE", "mid" and "post": case does not matter, and only
        // pre and post are kept.
        VastSponsoredAdConfig config = parse("<Extension sessionExpiry=\"00:01:30.500\">"
                + "<Companion type=\"PRE\" width=\"300\" height=\"250\">"
                + "<StaticResource creativeType=\"IMAGE/PNG\"> http://img.example/a.png </StaticResource>"
                + "<AudioFile>http://audio.example/pre.mp3</AudioFile>"
                + "<TrackingEvents><Tracking event=\"start\">http://t.example/s</Tracking></TrackingEvents>"
                + "</Companion>"
                + "<Companion type=\"mid\" width=\"1\" height=\"1\"><AudioFile>x</AudioFile></Companion>"
                + "<Companion type=\"post\" width=\"320\" height=\"50\">"
                + "<HTMLResource>&lt;b&gt;thanks&lt;/b&gt;</HTMLResource>"
                + "</Companion>"
                + "</Extension>");

        // "00:01:30.500" is 90 seconds plus 500 ms, which is 90500 ms.
        assertEquals(90500, config.getAdFreeDuration());
        assertEquals("http://audio.example/pre.mp3", config.getPreAudioCompanion().getAudioSrc());
        // The spaces around the static resource URL are trimmed, and the upper-case creativeType
        // "IMAGE/PNG" is accepted.
        assertEquals("http://img.example/a.png", config.getPreAudioCompanion().getCompanionResource().getResource());
        assertEquals(VastCompanionResource.Type.HTML_RESOURCE, config.getPostAudioCompanion().getCompanionResource().getType());
        // The escaped entities in HTMLResource come back as the markup itself.
        assertEquals("<b>thanks</b>", config.getPostAudioCompanion().getCompanionResource().getResource());
        // The post companion has no AudioFile element, so its audio source stays null.
        assertNull(config.getPostAudioCompanion().getAudioSrc());
    }

    @Test
    public void unsupportedCreativeTypeIsSkipped() throws Exception {
        VastSponsoredAdConfig config = parse("<Extension>"
                + "<Companion type=\"pre\" width=\"1\" height=\"1\">"
                + "<StaticResource creativeType=\"video/mp4\">http://v.example/a.mp4</StaticResource>"
                + "<AudioFile>http://audio.example/a.mp3</AudioFile>"
                + "</Companion></Extension>");

        // With no sessionExpiry attribute the ad-free duration is 0.
        assertEquals(0, config.getAdFreeDuration());
        // A video creative type drops the static resource, but the companion and its audio file
        // are still kept.
        assertNull(config.getPreAudioCompanion().getCompanionResource());
        assertEquals("http://audio.example/a.mp3", config.getPreAudioCompanion().getAudioSrc());
    }

    @Test
    public void companionAfterAnotherChildIsRead() throws Exception {
        // An unrelated child ahead of the companion must be skipped without losing the companion
        // that follows.
        VastSponsoredAdConfig config = parse("<Extension>"
                + "<Sponsor>Acme</Sponsor>"
                + "<Companion type=\"post\" width=\"320\" height=\"50\">"
                + "<AudioFile>http://audio.example/post.mp3</AudioFile>"
                + "</Companion></Extension>");

        assertEquals("http://audio.example/post.mp3", config.getPostAudioCompanion().getAudioSrc());
    }
}
