/*
 * Shows where a current value sits between a minimum and a maximum, using a seek bar plus min and
 * max labels from an inflated layout. Callers pass the three values as strings to setValues, which
 * stores them and runs init. init fills the labels and sets the bar's progress to the current
 * value's percentage of the range.
 */
package com.et.market.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.et.market.R;
import com.et.market.util.Utils;

public class PeerRangeView extends RelativeLayout {

    private Context mContext = null;
    private LayoutInflater mInflater = null;
    private int mLayoutId = R.layout.view_peer_range;

    private View mViewReference = null;

    private String mMinValue, mMaxValue, mCurrentValue;

    private AppCompatSeekBar mSeekbar;
    private TextView tvMinValue, tvMaxValue;


    public PeerRangeView(Context context) {
        this(context, null);
    }

    public PeerRangeView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public PeerRangeView(Context context, AttributeSet attributeSet, int style) {
        super(context, attributeSet, style);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mViewReference = mInflater.inflate(mLayoutId, this, true);


        // Removes the seek bar's padding when the layout contains one.
        if (mViewReference.findViewById(R.id.seekBar) != null)
            mViewReference.findViewById(R.id.seekBar).setPadding(0, 0, 0, 0);

    }


    private int getRelativeCurrentValue() {


        int relativeCurrentValue = 0;

        // Any parse failure, including a null string, leaves the result at 0.
        try {
            float minValue = Utils.round(Float.parseFloat(mMinValue), 2);
            float maxValue = Utils.round(Float.parseFloat(mMaxValue), 2);

            // Each value is rounded to two decimals before scaling; for example, min 10, max 20
            // and current 15 give (15 - 10) * 100 / (20 - 10) = 50, and the int cast drops any
            // fraction.
            relativeCurrentValue = (int) ((Utils.round(Float.parseFloat(mCurrentValue), 2) - minValue) * 100l / (maxValue - minValue));
        } catch (Exception e) {

        }

        return relativeCurrentValue;

    }

    /**
     * Reads the stored strings, so setValues must have supplied them first.
     */
    public void init() {
        mSeekbar = (AppCompatSeekBar) mViewReference.findViewById(R.id.seekBar);
        tvMinValue = (TextView) mViewReference.findViewById(R.id.minValue);
        tvMaxValue = (TextView) mViewReference.findViewById(R.id.maxValue);

        try {
            tvMinValue.setText("" + Utils.round(Float.parseFloat(mMinValue), 2));
            tvMaxValue.setText("" + Utils.round(Float.parseFloat(mMaxValue), 2));
        } catch (Exception e) {
            tvMinValue.setText(String.valueOf(mMinValue));
            tvMaxValue.setText(String.valueOf(mMaxValue));
        }
        mSeekbar.setProgress(getRelativeCurrentValue());

    }

    public void setValues(String min, String max, String current) {
        mMinValue = min;
        mMaxValue = max;
        mCurrentValue = current;
        init();
    }


}
