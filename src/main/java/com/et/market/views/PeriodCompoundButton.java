/*
 * A segmented period selector whose labels come from a text array attribute of the PeriodArray
 * styleable. init inflates one tag button per label into the panel, gives each button its index as
 * its view id, and styles the first, middle and last segments differently. A click stores that id
 * in selectedIndex and calls changeSelection, which notifies the listener and looks each index up
 * as an id to mark only the matching button selected.
 */
package com.et.market.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.et.market.R;

public class PeriodCompoundButton extends LinearLayout {

    public interface OnCheckChangedListener {
        void onCheckChanged(int checkedId);
    }

    private Context mContext = null;
    private LayoutInflater mInflater = null;
    private View mViewReference = null, view = null;
    private OnCheckChangedListener listener = null;
    private TypedArray typedArray = null;
    private LinearLayout parentPanel = null;
    private int selectedIndex = 0;
    private CharSequence[] periods = null;

    public PeriodCompoundButton(Context context) {
        this(context, null);
    }

    public PeriodCompoundButton(Context context, AttributeSet attr) {
        super(context, attr);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        typedArray = getContext().obtainStyledAttributes(attr, R.styleable.PeriodArray, 0, 0);
        // Reads index 0 of the styleable, so the labels must come through that attribute.
        periods = typedArray.getTextArray(0);
        init();
    }

    private void init() {
        mViewReference = mInflater.inflate(R.layout.view_nse_bse_tag, this, true);

        parentPanel = (LinearLayout) mViewReference.findViewById(R.id.parentPanel);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
        int i = 0;
        for(CharSequence temp : periods){
            view = mInflater.inflate(R.layout.view_tag_button, null, false);
            // Each button after the first gets the shared wrap-width, fill-height params; the
            // first is added as inflated.
            if(i != 0)
                view.setLayoutParams(params);

            TextView periodButton = (TextView) view.findViewById(R.id.tagButton);
            // For four labels the backgrounds run left, mid, mid, right, and a single label gets
            // only the left one.
            if(i == 0){
                periodButton.setBackgroundResource(R.drawable.selector_period_btn_left);
            }
            else if(!(i == 0) && i < periods.length - 1)
                periodButton.setBackgroundResource(R.drawable.selector_period_btn_mid);
            else
                periodButton.setBackgroundResource(R.drawable.selector_period_btn_right);

            periodButton.setText(temp);
            // The button id doubles as its period index
            periodButton.setId(i);
            periodButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedIndex = view.getId();
                    changeSelection();
                }
            });
            parentPanel.addView(view);
            i++;
        }
        // No listener can be set yet at this point, so at construction this call just selects
        // index 0.
        changeSelection();
    }

    public void changeSelection(){
        if(listener != null){
            listener.onCheckChanged(selectedIndex);
        }
        for(int i = 0; i < periods.length; i++){
            // findViewById returns the first view with that id, so this works only if no other
            // view in the layout uses an id from 0 to length-1.
            mViewReference.findViewById(i).setSelected(i == selectedIndex);
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOnCheckChangedListener(OnCheckChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the index only; the buttons and the listener update on the next changeSelection call.
     */
    public void setSelectedIndex(int selectedIndex){
        this.selectedIndex = selectedIndex;
    }
}
