/*
 * The two children are looked up after inflation and again on each setText, so a layout that gains
 * them later still finds them. setText always starts collapsed at three lines with the toggle
 * hidden, then posts a check that counts the text's lines once it has been laid out. onClick flips
 * mCollapsed between three lines and no limit and swaps the toggle's label to match.
 */
package com.et.market.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.et.market.R;

/**
 * Holds a text (child R.id.expandable_text) shown in a few lines with a "read more" toggle (child
 * R.id.expand_collapse) that opens and closes the whole text. The toggle shows only when the text
 * is longer than the collapsed lines.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    private static final int MAX_COLLAPSED_LINES = 3;

    private TextView mTextView;
    private TextView mToggle;
    private boolean mCollapsed = true;

    public ExpandableTextView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }

    private void findViews() {
        // Only a child still null is looked up, so a child once found is kept and the click
        // listener is attached just once.
        if (mTextView == null) {
            mTextView = findViewById(R.id.expandable_text);
        }
        if (mToggle == null) {
            View toggle = findViewById(R.id.expand_collapse);
            // A toggle child that is not a TextView is ignored, and the text then works without a
            // toggle.
            if (toggle instanceof TextView) {
                mToggle = (TextView) toggle;
                mToggle.setOnClickListener(this);
            }
        }
    }

    public void setText(CharSequence text) {
        findViews();
        mCollapsed = true;
        if (mTextView == null) {
            return;
        }
        mTextView.setText(text);
        mTextView.setMaxLines(MAX_COLLAPSED_LINES);
        if (mToggle != null) {
            mToggle.setVisibility(GONE);
            // Right after setText the layout may be null or still hold the old text's lines. The
            // posted check runs after layout; if the layout is still null, the toggle stays
            // hidden.
            mTextView.post(new Runnable() {
                @Override
                public void run() {
                    boolean longer = mTextView.getLayout() != null
                            && mTextView.getLayout().getLineCount() > MAX_COLLAPSED_LINES;
                    mToggle.setVisibility(longer ? VISIBLE : GONE);
                    // The label is reset because an earlier expand left it reading "read less".
                    mToggle.setText(R.string.read_more);
                }
            });
        }
    }

    public CharSequence getText() {
        // Without the text child this returns an empty string rather than null.
        return mTextView == null ? "" : mTextView.getText();
    }

    @Override
    public void onClick(View v) {
        if (mTextView == null) {
            return;
        }
        mCollapsed = !mCollapsed;
        // Integer.MAX_VALUE lifts the line limit, so the whole text shows.
        mTextView.setMaxLines(mCollapsed ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
        if (mToggle != null) {
            mToggle.setText(mCollapsed ? R.string.read_more : R.string.read_less);
        }
    }
}
