/*
 * Reads a VAST Extension element from an XmlPullParser into a VastSponsoredAdConfig: an ad-free
 * duration from the sessionExpiry attribute, plus pre and post audio companions. parseExtension
 * walks the Extension's children and hands each Companion whose type is pre or post to
 * parseCompanion, which consumes that element to its end tag and stores the result on the shared
 * config. Both loops depend on every child being consumed completely, either by a parse branch or
 * by VASTXmlParser.skip, so that the first END_TAG a loop sees is its own element's closing tag.
 */
package ad.vast;

import app.mainthread.TimeUtils;
import app.visibility.StringUtils;

import android.util.Log;

import com.ixvevel.colombia.android.vast.VASTXmlParser;
import com.ixvevel.colombia.android.vast.VastCompanionAdConfig;
import com.ixvevel.colombia.android.vast.VastCompanionResource;
import com.ixvevel.colombia.android.vast.VastSponsoredAdConfig;
import com.ixvevel.colombia.android.vast.VastSponsoredCompanion;
import com.ixvevel.colombia.android.vast.VastTrackingEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VastSponsoredParser {

    public static VastSponsoredAdConfig parseExtension(final XmlPullParser parser)
            throws IOException, XmlPullParserException {

        final VastSponsoredAdConfig adConfig = new VastSponsoredAdConfig();

        // Precondition: the parser must sit on the Extension start tag, otherwise require throws
        // XmlPullParserException before anything is read.
        parser.require(XmlPullParser.START_TAG, null, "Extension");

        final String skipDurationStr = parser.getAttributeValue(null, "sessionExpiry");

        try {
            // An absent value or one that fails the check leaves the duration unset; only a value
            // that passes the check but then fails to parse as a number logs and stores -1.
            if (TimeUtils.isValidDuration(skipDurationStr)) {
                adConfig.setAdFreeDuration(TimeUtils.parseDuration(skipDurationStr));
            }
        } catch (NumberFormatException e) {
            Log.e("VastXmlParser", String.format("Failed to parse skipoffset %s", skipDurationStr));
            adConfig.setAdFreeDuration(-1);
        }

        // Ends at Extension's own end tag; text, comment and whitespace events are passed over by
        // the START_TAG check below.
        while (parser.next() != XmlPullParser.END_TAG) {

            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            final String name = parser.getName();

            // The type attribute is matched case-insensitively, so type="PRE" also counts as pre;
            // a Companion with no type or any other type is skipped whole.
            if (name != null && name.equals("Companion")) {
                final String position = parser.getAttributeValue(null, "type");
                if (position != null && position.equalsIgnoreCase("pre")) {
                    parseCompanion(parser, adConfig, "pre");
                } else if (position != null && position.equalsIgnoreCase("post")) {
                    parseCompanion(parser, adConfig, "post");
                } else {
                    VASTXmlParser.skip(parser);
                }
            } else {
                VASTXmlParser.skip(parser);
            }
        }

        return adConfig;
    }

    public static void parseCompanion(final XmlPullParser parser,
                                             final VastSponsoredAdConfig config,
                                             final String position)
            throws IOException, XmlPullParserException {

        VastSponsoredCompanion companion = new VastSponsoredCompanion();

        parser.require(XmlPullParser.START_TAG, null, "Companion");

        // Both attributes are required: a missing or non-numeric width or height makes
        // Integer.parseInt throw NumberFormatException, which is caught neither here nor in
        // parseExtension.
        final int width = Integer.parseInt(parser.getAttributeValue(null, "width"));
        final int height = Integer.parseInt(parser.getAttributeValue(null, "height"));

        VastCompanionResource vastResource = null;
        String clickThroughUrl = null;
        List<VastTrackingEvent> clickTrackingEventUrls = null;
        List<VastTrackingEvent> creativeViewTrackingEventUrls = null;

        while (parser.next() != XmlPullParser.END_TAG) {

            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            final String name = parser.getName();

            if (name != null && name.equals("StaticResource")) {
                final String creativeType = parser.getAttributeValue(null, "creativeType");
                // Static resources are kept only if creativeType, lowercased, is in one of the two
                // allowed sets; for example "Image/JPEG" is looked up as "image/jpeg".
                if (!StringUtils.isEmpty(creativeType) && (VastCompanionResource.VALID_IMAGE_TYPES.contains(creativeType.toLowerCase())
                        || VastCompanionResource.VALID_APPLICATION_TYPES.contains(creativeType.toLowerCase()))) {
                    parser.require(XmlPullParser.START_TAG, null, "StaticResource");
                    final String resourceUrl = VASTXmlParser.readText(parser);
                    parser.require(XmlPullParser.END_TAG, null, "StaticResource");
                    // Each resource branch overwrites vastResource, so when a Companion holds
                    // several resource elements the last one read wins; every resource type is
                    // tagged CreativeType.IMAGE.
                    vastResource = new VastCompanionResource(resourceUrl, VastCompanionResource.Type.STATIC_RESOURCE,
                            VastCompanionResource.CreativeType.IMAGE, width, height);
                } else {
                    VASTXmlParser.skip(parser);
                }
            } else if (name != null && name.equals("IFrameResource")) {
                parser.require(XmlPullParser.START_TAG, null, "IFrameResource");
                final String resourceUrl = VASTXmlParser.readText(parser);
                parser.require(XmlPullParser.END_TAG, null, "IFrameResource");
                vastResource = new VastCompanionResource(resourceUrl, VastCompanionResource.Type.IFRAME_RESOURCE,
                        VastCompanionResource.CreativeType.IMAGE, width, height);
            } else if (name != null && name.equals("HTMLResource")) {
                parser.require(XmlPullParser.START_TAG, null, "HTMLResource");
                final String resourceUrl = VASTXmlParser.readText(parser);
                parser.require(XmlPullParser.END_TAG, null, "HTMLResource");
                vastResource = new VastCompanionResource(resourceUrl, VastCompanionResource.Type.HTML_RESOURCE,
                        VastCompanionResource.CreativeType.IMAGE, width, height);
            } else if (name != null && name.equals("AudioFile")) {
                parser.require(XmlPullParser.START_TAG, null, "AudioFile");
                String audioFile = VASTXmlParser.readText(parser);
                // The audio source goes straight onto the companion, unlike the resource and click
                // data, which are gathered into locals first.
                companion.setAudioSrc(audioFile);
                parser.require(XmlPullParser.END_TAG, null, "AudioFile");
            } else if (name != null && name.equalsIgnoreCase("CompanionClickThrough")) {
                parser.require(XmlPullParser.START_TAG, null, "CompanionClickThrough");
                // A second click-through element replaces the first.
                clickThroughUrl = VASTXmlParser.readText(parser);
                parser.require(XmlPullParser.END_TAG, null, "CompanionClickThrough");
            } else if (name != null && name.equalsIgnoreCase("CompanionClickTracking")) {
                parser.require(XmlPullParser.START_TAG, null, "CompanionClickTracking");
                final String url = VASTXmlParser.readText(parser);
                VastTrackingEvent trackingEvent = new VastTrackingEvent(url, false, false);
                // Created lazily, so the list stays null rather than empty when the Companion has
                // no click-tracking elements; each element adds one event.
                if (clickTrackingEventUrls == null) {
                    clickTrackingEventUrls = new ArrayList<>();
                }
                clickTrackingEventUrls.add(trackingEvent);
                parser.require(XmlPullParser.END_TAG, null, "CompanionClickTracking");
            } else if (name != null && name.equalsIgnoreCase("TrackingEvents")) {
                parser.require(XmlPullParser.START_TAG, null, "TrackingEvents");
                // Inner walk over the TrackingEvents children that ends at TrackingEvents' own end
                // tag; only Tracking elements with event="creativeView" (any case) are kept, each
                // adding one URL.
                while (parser.next() != XmlPullParser.END_TAG) {

                    if (parser.getEventType() != XmlPullParser.START_TAG) {
                        continue;
                    }

                    final String event = parser.getName();

                    if (event != null && event.equals("Tracking")) {
                        final String eventName = parser.getAttributeValue(null, "event");
                        if (!StringUtils.isEmpty(eventName) && eventName.equalsIgnoreCase("creativeView")) {
                            parser.require(XmlPullParser.START_TAG, null, "Tracking");
                            final String url = VASTXmlParser.readText(parser);
                            VastTrackingEvent trackingEvent = new VastTrackingEvent(url, false, false);
                            if (creativeViewTrackingEventUrls == null) {
                                creativeViewTrackingEventUrls = new ArrayList<>();
                            }
                            creativeViewTrackingEventUrls.add(trackingEvent);
                            parser.require(XmlPullParser.END_TAG, null, "Tracking");
                        } else {
                            VASTXmlParser.skip(parser);
                        }
                    } else {
                        VASTXmlParser.skip(parser);
                    }
                }
            } else {
                VASTXmlParser.skip(parser);
            }
        }

        VastCompanionAdConfig companionAdConfig = new VastCompanionAdConfig(width, height,
                vastResource, clickThroughUrl, clickTrackingEventUrls, creativeViewTrackingEventUrls);

        // The companion takes its resource from this config, which is null when no resource
        // element was accepted.
        companion.setCompanionResource(companionAdConfig.getVastResource());

        // A position other than pre or post still builds the companion but leaves config
        // unchanged.
        if (position.equalsIgnoreCase("pre")) {
            config.setPreAudioCompanion(companion);
        } else if (position.equalsIgnoreCase("post")) {
            config.setPostAudioCompanion(companion);
        }
    }
}
