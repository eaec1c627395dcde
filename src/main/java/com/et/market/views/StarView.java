/*
 * Draws a five-star rating from a numeric string. setValues parses the text and calls init, which
 * clears the star row and adds five images: full, half or blank. Each star's state comes from how
 * far the rating goes past that star's index.
 */
package com.et.market.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.et.market.R;
import com.et.market.util.Utils;

public class StarView extends RelativeLayout {
    private int mLayoutId = R.layout.view_star_rating;
    private Context mContext;
    private View mViewReference = null;
    private LayoutInflater mInflater;
    private LinearLayout llParent;
    private float mStarRatingValue;
    private boolean adjustViewBounds = false;

    public StarView(Context context) {
        this(context, null);

    }


    public StarView(Context context, AttributeSet attrs) {

        this(context, attrs, 0);

    }


    public StarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mViewReference = mInflater.inflate(mLayoutId, this, true);
        TypedArray a = getContext().obtainStyledAttributes(
                attrs,
                R.styleable.StarView, 0, 0);
        // Reads the first attribute declared in the StarView styleable. When it is set, stars keep
        // their aspect ratio and get 2 px of right spacing.
        adjustViewBounds = a.getBoolean(0, false);

        // Fixes the star row at 15 dp high, with the width following its content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) Utils.convertDpToPixel(15, mContext));
        mViewReference.setLayoutParams(params);
        if (mViewReference.findViewById(R.id.inner_stars) != null)
            mViewReference.findViewById(R.id.inner_stars).setPadding(0, 0, 0, 0);

    }

    /**
     * 0 selects the full star, 1 the half star, and any other value the blank star. The codes are
     * opposite to what the parameter name suggests.
     */
    private ImageView getStar(int rating) {
        ImageView star = new ImageView(mContext);
        star.setScaleType(ImageView.ScaleType.FIT_CENTER);
        star.setAdjustViewBounds(adjustViewBounds);
        if (adjustViewBounds)
            star.setPadding(0, 0, 2, 0);

        if (rating == 1) {
            star.setImageResource(R.drawable.ic_action_star_half);
        } else if (rating == 0) {
            star.setImageResource(R.drawable.ic_action_star_full);
        } else {
            star.setImageResource(R.drawable.ic_action_star_blank);
        }

        return star;
    }


    public void init() {
        llParent = (LinearLayout) mViewReference.findViewById(R.id.inner_stars);
        float changeValue = mStarRatingValue;
        llParent.removeAllViews();

        // Example for 3.5: indexes 0 to 2 give 3.5, 2.5 and 1.5, so three full stars. Index 3
        // gives 0.5, so a half star. Index 4 gives -0.5, so a blank star. Any fraction between 0
        // and 1 gives a half star, and ratings above 5 still show five full stars.
        for (int i = 0; i < 5; i++) {
            float changedValue = changeValue - i;
            if (changedValue >= 1) {
                llParent.addView(getStar(0));
            } else if (changedValue <= 0) {
                llParent.addView(getStar(2));
            } else {
                llParent.addView(getStar(1));
            }
        }

    }


    /**
     * Text that cannot be parsed, including null, leaves the rating at 0, so five blank stars are
     * drawn.
     */
    public void setValues(String rating) {
        mStarRatingValue = 0;

        try {
            mStarRatingValue = Float.parseFloat(rating);
        } catch (Exception e) {
        }
        init();

    }
}
