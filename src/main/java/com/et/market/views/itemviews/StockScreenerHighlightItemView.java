/*
 * Shows one stock screener as a list item, with its name in bold followed by a fixed suffix and an
 * image, and opens that screener when tapped. onGetViewCalled binds the data, stores the model as
 * the view's tag and sets this class as the click listener. onClick reads the model back, sends an
 * analytics event and switches to a StockScreenerFragment set up with the screener's key.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.custom.control.CustomImageView;
import com.et.market.fragments.StockScreenerFragment;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.StockScreenerHighlightModel;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;

public class StockScreenerHighlightItemView extends BaseItemViewNew {

    private int mLayoutId = R.layout.stock_screener_highlight_item_view;
    public StockScreenerHighlightItemView(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {

        BaseItemViewNew.CustomViewHolder viewHolder = (BaseItemViewNew.CustomViewHolder) getViewHolder(mLayoutId, parent);

        ThisViewHolder holder = new ThisViewHolder(viewHolder.itemView);

        // Set the ViewHolder to the tag
        viewHolder.itemView.setTag(R.id.view_item_stock_screener_highlight, holder);

        return viewHolder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object object, Boolean setPercentageVisibilty) {

        if (convertView == null) {
            // Get a new view
            convertView = super.getNewView(mLayoutId, parent);
        }
        ThisViewHolder holder = (ThisViewHolder) convertView.getTag(R.id.view_item_stock_screener_highlight);
        BusinessObjectNew businessObject = (BusinessObjectNew) object;
        setViewData(businessObject, holder);
        // onClick uses this tag to get back the StockScreeners model of the tapped row.
        convertView.setTag(object);
        convertView.setOnClickListener(this);
        return convertView;
    }

    /**
     * Finds the text and image views once and applies the regular font to the text.
     */
    private class ThisViewHolder extends BaseViewHolder {
        TextView sshTextView;
        CustomImageView sshImageView;


        public ThisViewHolder(View vertView) {
            sshTextView=(TextView) vertView.findViewById(R.id.sch_text_view);
            sshImageView=(CustomImageView) vertView.findViewById(R.id.sch_image_view);
            Utils.setFont(mContext,Utils.Fonts.HINDGUNTUR_REGULAR,sshTextView);

        }
    }

    /**
     * Example: the name Value gives "Value " plus the stocks_screener text, with characters 0 to 5
     * in bold and the rest normal. An empty name leaves the text view as it was, and the image is
     * bound in either case.
     */
    private void setViewData(BusinessObjectNew businessObject, ThisViewHolder holder) {
        StockScreenerHighlightModel.StockScreeners objectTagName = (StockScreenerHighlightModel.StockScreeners) businessObject;
        String screenerName = objectTagName.getName();
        if (!TextUtils.isEmpty(screenerName)) {
            SpannableString span1 = new SpannableString(screenerName + " " + getResources().getString(R.string.stocks_screener));
            span1.setSpan(new StyleSpan(Typeface.BOLD), 0, screenerName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            span1.setSpan(new StyleSpan(Typeface.NORMAL), screenerName.length(), span1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.sshTextView.setText(span1);
        }

        holder.sshImageView.bindImage(objectTagName.getImageUrl());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The tag set in onGetViewCalled must be a StockScreeners, and mContext must be a
        // BaseActivity for the fragment change below.
        StockScreenerHighlightModel.StockScreeners screeners= (StockScreenerHighlightModel.StockScreeners) v.getTag();
        setGoogleAnalyticsEvent("Market Screeners Distribution",
                "Screener Click - " + screeners.getKey(),
                mNavigationControl.getCurrentSection());
        // The new fragment gets the same navigation control and the screener's key before it
        // replaces the current fragment.
        StockScreenerFragment screenerFragment=new StockScreenerFragment();
        screenerFragment.setNavigationControl(mNavigationControl);
        screenerFragment.setPreDefinedScreener(screeners.getKey());
        screenerFragment.setPreDefinedScreenerGARemove(true);
        ((BaseActivity)mContext).changeFragment(screenerFragment);
    }
}
