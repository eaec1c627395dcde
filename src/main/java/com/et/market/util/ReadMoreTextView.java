/*
 * Each setText stores the text and its buffer type in fullText and bufferType and resets to the
 * trimmed state. display() then rebuilds what is shown from fullText, trimLength and trimmed. The
 * link's click handler flips trimmed and calls display() again, so the stored full text is never
 * altered, only the text handed to the superclass.
 */
package com.et.market.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that shows long text cut to a set length with a "Read more" link; the link shows
 * the whole text and a "Less" link cuts it again. Text no longer than the length shows whole.
 */
public class ReadMoreTextView extends AppCompatTextView {

    private static final int DEFAULT_TRIM_LENGTH = 240;
    private static final String ELLIPSIS = "... ";
    private static final String READ_MORE = "Read more";
    private static final String READ_LESS = " Less";

    private CharSequence fullText;
    private BufferType bufferType = BufferType.NORMAL;
    private boolean trimmed = true;
    private int trimLength = DEFAULT_TRIM_LENGTH;

    public ReadMoreTextView(Context context) {
        this(context, null);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTrimLength(int trimLength) {
        this.trimLength = trimLength;
        display();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        fullText = text;
        bufferType = type;
        trimmed = true;
        display();
    }

    private void display() {
        // setText runs inside the super constructor, before the fields above are set.
        BufferType type = bufferType == null ? BufferType.NORMAL : bufferType;
        // A length of zero or less falls back to 240, so setTrimLength(0) trims at 240.
        int length = trimLength > 0 ? trimLength : DEFAULT_TRIM_LENGTH;
        // With a length of 240, a text of 240 characters shows whole, and one of 241 shows its
        // first 240 characters, then "... Read more".
        if (fullText == null || fullText.length() <= length) {
            super.setText(fullText, type);
            return;
        }
        SpannableStringBuilder shown = new SpannableStringBuilder();
        if (trimmed) {
            shown.append(fullText, 0, length).append(ELLIPSIS);
            appendLink(shown, READ_MORE);
        } else {
            shown.append(fullText);
            appendLink(shown, READ_LESS);
        }
        // Without LinkMovementMethod, taps never reach the ClickableSpan's onClick.
        setMovementMethod(LinkMovementMethod.getInstance());
        // This calls the superclass directly, because this class's setText would store the cut
        // text as fullText.
        super.setText(shown, BufferType.SPANNABLE);
    }

    private void appendLink(SpannableStringBuilder builder, String label) {
        int start = builder.length();
        builder.append(label);
        // The span covers only the label just appended, so only the link text takes taps.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                trimmed = !trimmed;
                display();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
                // The link takes the paint's link colour, without an underline.
                ds.setColor(ds.linkColor);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
