/*
 * An NSE/BSE toggle that fills the same panel layout with two new-style tag TextViews and shows
 * the active side in a bold face. A click sets selectedIndex and calls changeSelection, which
 * notifies the listener, marks one tag selected and gives the bold and regular Montserrat
 * typefaces to the selected and unselected tags. The showXOnly methods remove one tag and set the
 * selected state directly.
 */
package com.et.market.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.et.market.R;
import com.et.market.util.Utils;

public class NseBseCompoundButtonNew extends LinearLayout {

    public interface OnSelectionChangedListener {
        void onSelectionChanged(int selectedIndex);
    }

    private Context mContext = null;
    private LayoutInflater mInflater = null;
    private TextView nseTag = null, bseTag = null;
    private View mViewReference = null;
    private OnSelectionChangedListener listener = null;
    private LinearLayout parentPanel = null;
    private int selectedIndex = 0;

    public NseBseCompoundButtonNew(Context context) {
        this(context, null);
    }

    public NseBseCompoundButtonNew(Context context, AttributeSet attr) {
        super(context, attr);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        init();
    }

    private void init() {
        mViewReference = mInflater.inflate(R.layout.view_nse_bse_tag, this, true);

        parentPanel = (LinearLayout) mViewReference.findViewById(R.id.parentPanel);


            View view = mInflater.inflate(R.layout.view_tag_button_new, null, false);
            nseTag = (TextView) view.findViewById(R.id.tagButton);
        nseTag.setBackgroundResource(R.drawable.selector_nse_bse_bg_left_new);
        // The font set here is replaced when changeSelection runs at the end of init, because that
        // call assigns Montserrat typefaces to both tags.
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, nseTag);
        nseTag.setText(mContext.getResources().getString(R.string.nse));
            nseTag.setTag(0);

            view = mInflater.inflate(R.layout.view_tag_button_new, null, false);
            bseTag = (TextView) view.findViewById(R.id.tagButton);
            LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
            // The -1 left margin pulls BSE one pixel over the NSE tag's edge.
            params.setMargins(-1, 0, 0, 0);
            bseTag.setLayoutParams(params);
            bseTag.setBackgroundResource(R.drawable.selector_nse_bse_bg_right_new);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, bseTag);
            bseTag.setText(mContext.getResources().getString(R.string.bse));
            bseTag.setTag(1);

            parentPanel.addView(nseTag);
            parentPanel.addView(bseTag);
            // No listener exists yet during construction, so this call only sets the initial NSE
            // selection and its bold face.
            changeSelection();
        nseTag.setOnClickListener(view1 -> {
            selectedIndex = 0;
            changeSelection();
        });

        bseTag.setOnClickListener(view1 -> {
            selectedIndex = 1;
            changeSelection();
        });
        }

        public void changeSelection(){
            if(listener != null){
                listener.onSelectionChanged(selectedIndex);
            }

            nseTag.setSelected(selectedIndex == 0 ? true : false);

            bseTag.setSelected(selectedIndex == 0 ? false : true);
            // Both typefaces are loaded from assets on every call, and the bold one goes to
            // whichever tag was just marked selected; for example, selectedIndex 1 makes BSE bold
            // and NSE regular.
            Typeface boldTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/Montserrat-Bold.ttf");
            Typeface regularTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/Montserrat-Regular.ttf");
            if (nseTag.isSelected()) {
                nseTag.setTypeface(boldTypeface);
                bseTag.setTypeface(regularTypeface);
            } else {
                nseTag.setTypeface(regularTypeface);
                bseTag.setTypeface(boldTypeface);
            }
        }


        /**
         * Takes the OnSelectionChangedListener declared here, which changeSelection calls with the
         * current selectedIndex before updating the tags.
         */
        public void setOnCheckChangedListener(OnSelectionChangedListener listener) {
            this.listener = listener;
        }


        /**
         * Only the selected states change; the typefaces keep whatever changeSelection last set,
         * and selectedIndex and the listener are untouched.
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
