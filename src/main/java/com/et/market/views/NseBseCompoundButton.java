/*
 * A two-segment NSE/BSE toggle that inflates a panel layout and adds two tag TextViews to it: NSE
 * on the left with tag 0, BSE on the right with tag 1. A click stores its index in selectedIndex
 * and calls changeSelection, which notifies the listener and marks exactly one tag selected so its
 * selector background shows the active side. The other setters and the showXOnly methods set the
 * index or the selected state directly, without going through changeSelection.
 */
package com.et.market.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.et.market.R;

public class NseBseCompoundButton extends LinearLayout {

    public interface OnCheckChangedListener {
        void onCheckChanged(int checkedId);
    }

    private Context mContext = null;
    private LayoutInflater mInflater = null;
    private TextView nseTag = null, bseTag = null;
    private View mViewReference = null, view = null;
    private OnCheckChangedListener listener = null;
    private LinearLayout parentPanel = null;
    /**
     * 0 means NSE, and changeSelection treats any other value as BSE.
     */
    private int selectedIndex = 0;

    public NseBseCompoundButton(Context context) {
        this(context, null);
    }

    public NseBseCompoundButton(Context context, AttributeSet attr) {
        super(context, attr);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        init();
    }

    private void init() {
        mViewReference = mInflater.inflate(R.layout.view_nse_bse_tag, this, true);

        parentPanel = (LinearLayout) mViewReference.findViewById(R.id.parentPanel);
        parentPanel.setBackgroundResource(R.drawable.shape_circular_gray_padding);
            view = mInflater.inflate(R.layout.view_tag_button_nse_bse, null, false);
            nseTag = (TextView) view.findViewById(R.id.tagButton);
            nseTag.setBackgroundResource(R.drawable.selector_nse_bse_bg_left);
            nseTag.setText(mContext.getResources().getString(R.string.nse));
            nseTag.setTag(0);

            view = mInflater.inflate(R.layout.view_tag_button_nse_bse, null, false);
            bseTag = (TextView) view.findViewById(R.id.tagButton);
            LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
            // A left margin of -1 shifts the BSE tag one pixel left, so it overlaps the NSE tag's
            // edge.
            params.setMargins(-1, 0, 0, 0);
            bseTag.setLayoutParams(params);
            bseTag.setBackgroundResource(R.drawable.selector_nse_bse_bg_right);
            bseTag.setText(mContext.getResources().getString(R.string.bse));
            bseTag.setTag(1);

            parentPanel.addView(nseTag);
            parentPanel.addView(bseTag);
            // This runs from the constructor, before a listener can be set, so this first call
            // only marks NSE selected and notifies no one.
            changeSelection();
            nseTag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedIndex = 0;
                    changeSelection();
                }
            });

            bseTag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedIndex = 1;
                    changeSelection();
                }
            });
        }

        public void changeSelection(){
            // The listener is told before the selected states change, so during the callback
            // isNSESelected and isBSESelected still report the previous side.
            if(listener != null){
                listener.onCheckChanged(selectedIndex);

            }
            nseTag.setSelected(selectedIndex == 0 ? true : false);
            bseTag.setSelected(selectedIndex == 0 ? false : true);
        }

        public int getSelectedIndex() {
            return selectedIndex;
        }

        public boolean isBSESelected(){
            return bseTag.isSelected();
        }

        public boolean isNSESelected(){
            return nseTag.isSelected();
        }

        /**
         * Changes only the tags' selected state and leaves selectedIndex and the listener as they
         * are, so getSelectedIndex may still report the other side.
         */
        public void setBSESelected(){
            nseTag.setSelected(false);
            bseTag.setSelected(true);
        }

        public void setNSESelected(){
            nseTag.setSelected(true);
            bseTag.setSelected(false);
        }

        public void setOnCheckChangedListener(OnCheckChangedListener listener) {
            this.listener = listener;
        }

        /**
         * Stores the index only; the tags and the listener catch up on the next changeSelection
         * call.
         */
        public void setSelectedIndex(int selectedIndex){
            this.selectedIndex = selectedIndex;
        }

        /**
         * Removes the NSE tag from the panel and marks BSE selected, without touching
         * selectedIndex or the listener; no method here adds the tag back.
         */
        public void showBSEOnly(){
            parentPanel.removeView(nseTag);
            nseTag.setSelected(false);
            bseTag.setSelected(true);
        }

        public void showNSEOnly(){
            parentPanel.removeView(bseTag);
            nseTag.setSelected(true);
            bseTag.setSelected(false);
        }

    }
