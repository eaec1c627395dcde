package com.et.market.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.et.market.R;
import com.et.market.util.Utils;

/**
 * The view itself draws nothing; initView inflates and returns a separate layout that holds a
 * seekbar marking the current value between low and high.
 */
public class CustomHighLowView extends View {


    private static final int mLayoutId = R.layout.view_custom_high_low;
    private Context mContext;
    private View mView;
    private SeekBar mSeekbar;
    private String mHighValue, mLowValue, mCurrentValue;
    private TextView mHighTv, mLowTv;

    public CustomHighLowView(Context context, String highLevel, String lowLevel, String currentLevel) {
        super(context);

        mContext = context;
        mHighValue = highLevel;
        mLowValue = lowLevel;
        mCurrentValue = currentLevel;
    }

    private void populateView() {

        mSeekbar = (SeekBar) mView.findViewById(R.id.high_low_seekBar);
        mSeekbar.setPadding(10, 0, 10, 0);
        mHighTv = (TextView) mView.findViewById(R.id.tv_high);
        mLowTv = (TextView) mView.findViewById(R.id.tv_low);

        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, mHighTv);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, mLowTv);

        if (!TextUtils.isEmpty(mHighValue) && !TextUtils.isEmpty(mLowValue)) {

            // Values must parse as floats; a non-numeric string throws NumberFormatException here.
            float highValue = Float.parseFloat(mHighValue);
            float lowValue = Float.parseFloat(mLowValue);

            //set seekbar max value.
            float maxValue = highValue - lowValue;
            // The range is mapped onto the full int scale so that fractional ranges keep their
            // resolution.
            mSeekbar.setMax(Integer.MAX_VALUE);

            if (!TextUtils.isEmpty(mCurrentValue)) {

                float currentV = Float.parseFloat(mCurrentValue);
                //set seekbar progress value.
                float progressValue = currentV - lowValue;
                // The position is relative to low, taken as a share of the range on the same
                // int scale.
                mSeekbar.setProgress((int) (progressValue / maxValue * Integer.MAX_VALUE));
            }
            //disable seekbar from sliding.
            mSeekbar.setEnabled(false);
            //set the down arrow to the seekBar thumb.
            mSeekbar.setThumb(getResources().getDrawable(R.drawable.ic_down_arrow));
            //set values for high low textviews.
            mHighTv.setText(mHighValue + "(H)");
            mLowTv.setText(mLowValue + "(L)");
        }
    }

    /**
     * Must be called after the values are set; populateView reads mView, which exists only after
     * this inflation.
     */
    public View initView() {
        LayoutInflater inflator = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflator.inflate(mLayoutId, null);
        populateView();
        return mView;
    }

    /**
     * Only stores the values; initView must be called again for them to show.
     */
    public void setValues(String highLevel, String lowLevel, String currentLevel, Context context) {

        mHighValue = highLevel;
        mLowValue = lowLevel;
        mCurrentValue = currentLevel;
        mContext = context;
    }


}
