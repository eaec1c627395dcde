package com.et.market.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Story text whose first letter is shown as a drop cap: three times the text size and bold. Any
 * leading white space is left as it is; text that starts with no letter or digit gets no cap.
 */
public class DropCapView extends AppCompatTextView {

    private static final float DROP_CAP_SCALE = 3f;

    public DropCapView(Context context) {
        super(context);
    }

    public DropCapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DropCapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null or empty text passes through untouched.
        if (TextUtils.isEmpty(text)) {
            super.setText(text, type);
            return;
        }
        int first = 0;
        // Skips leading white space so the cap lands on the first visible character: "  Apple"
        // gets it at index 2.
        while (first < text.length() && Character.isWhitespace(text.charAt(first))) {
            first++;
        }
        // All-white-space text, or text starting with punctuation such as a quote mark, stays
        // unstyled.
        if (first >= text.length() || !Character.isLetterOrDigit(text.charAt(first))) {
            super.setText(text, type);
            return;
        }
        // The builder keeps any spans the text already had; both new spans cover only the one
        // character at first.
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new RelativeSizeSpan(DROP_CAP_SCALE), first, first + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), first, first + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // SPANNABLE because the shown text now carries spans.
        super.setText(builder, BufferType.SPANNABLE);
    }
}
