/*
 * Turns mark, highlight and li tags into spans while Html.fromHtml builds the text. An opening tag
 * leaves a zero-width marker span at the current end of the output. The matching closing tag looks
 * up markers of the same class, removes the last one returned and lays the real style from that
 * marker's start to the current end.
 */
package com.et.market.article.view.itemview;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;

import org.xml.sax.XMLReader;

/**
 * Handles the tags Html.fromHtml leaves alone in story text: the wrapping tag (no styling),
 * highlighted text (mark/highlight, drawn on the given colour) and list items (bullets).
 */
public class HtmlTagHandler implements Html.TagHandler {
    /**
     * The colour given to every BackgroundColorSpan this handler creates.
     */
    private final int highlightColor;

    public HtmlTagHandler(int highlightColor) {
        this.highlightColor = highlightColor;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if ("mark".equalsIgnoreCase(tag) || "highlight".equalsIgnoreCase(tag)) {
            handle(opening, output, new BackgroundColorSpan(highlightColor), Highlight.class);
        } else if ("li".equalsIgnoreCase(tag)) {
            // Each list item starts on a new line unless the output is empty or already ends in
            // one, so a bullet never joins the text before it.
            if (opening && output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                output.append('\n');
            }
            // 16 is the gap, in pixels, between the bullet and the item text.
            handle(opening, output, new BulletSpan(16), ListItem.class);
            if (!opening) {
                output.append('\n');
            }
        }
    }

    private static void handle(boolean opening, Editable output, Object span, Class<?> marker) {
        int len = output.length();
        if (opening) {
            Object mark = marker == Highlight.class ? new Highlight() : new ListItem();
            // SPAN_MARK_MARK keeps the zero-length marker at this offset as text is appended after
            // it, so it still records where the element began.
            output.setSpan(mark, len, len, Spanned.SPAN_MARK_MARK);
        } else {
            Object[] marks = output.getSpans(0, len, marker);
            // A closing tag with no open marker is ignored.
            if (marks.length == 0) {
                return;
            }
            Object last = marks[marks.length - 1];
            int start = output.getSpanStart(last);
            output.removeSpan(last);
            // An empty element such as <mark></mark> only loses its marker and gets no style span.
            if (start != len) {
                output.setSpan(span, start, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    private static class Highlight {
    }

    private static class ListItem {
    }
}
