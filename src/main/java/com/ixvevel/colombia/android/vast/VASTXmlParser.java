package com.ixvevel.colombia.android.vast;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * Pull-parser helpers for VAST documents.
 */
public class VASTXmlParser {

    /** Skips the element the parser is on, with all it holds; the parser ends on its END_TAG. */
    public static void skip(XmlPullParser parser) throws XmlPullParserException, IOException {
        // Must start on a START_TAG, or the depth count below would not match any element.
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            throw new IllegalStateException();
        }
        // Depth 1 is the current element. Starts add one and ends take one away, e.g. <a><b/></a>
        // goes 1, 2, 1, 0.
        int depth = 1;
        while (depth != 0) {
            switch (parser.next()) {
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
                default:
                    break;
            }
        }
    }

    /** The trimmed text of the element the parser is on; the parser ends on its END_TAG. */
    public static String readText(XmlPullParser parser) throws IOException, XmlPullParserException {
        String result = "";
        // If the element opens with no text, the result is "" and the parser stays on whatever
        // event next() reached.
        if (parser.next() == XmlPullParser.TEXT) {
            result = parser.getText().trim();
            // Moves from the text to the element's END_TAG; it throws if something other than
            // whitespace and a tag follows.
            parser.nextTag();
        }
        return result;
    }
}
