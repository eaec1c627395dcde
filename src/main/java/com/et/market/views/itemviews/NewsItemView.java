/*
 * Renders a news list row: a headline, an optional image and an optional divider. onCreateHolder
 * stores a ThisViewHolder on the inflated row under a keyed tag. onGetViewCalled reads it into
 * mViewHolder and attaches a NewsClickListener, then setViewData fills the views from a
 * NewsItemNew. The image and the divider both set their visibility in every branch, so a recycled
 * row never keeps the previous item's state.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.custom.control.CustomImageView;
import com.et.market.interfaces.NewsClickListener;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.NewsItemNew;
import com.et.market.views.BaseViewHolder;

/**
 * This class is used to show news view
 */
public class NewsItemView extends BaseItemViewNew implements View.OnClickListener {

    private int mLayoutId;

    /**
     * Set on each onGetViewCalled and read by setViewData, so the read must happen before the data
     * is set.
     */
    private ThisViewHolder mViewHolder;

    public NewsItemView(Context context) {
        super(context);
        mLayoutId = R.layout.view_item_news;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        BaseItemViewNew.CustomViewHolder viewHolder = (BaseItemViewNew.CustomViewHolder) getViewHolder(mLayoutId, parent);
        ThisViewHolder holder = new ThisViewHolder(viewHolder.itemView);
        viewHolder.itemView.setTag(R.id.view_item_news_id, holder);
        return viewHolder;
    }

    @Override
    public View onGetViewCalled(View view, ViewGroup parent, Object object, Boolean sectionStart) {
        if (view == null) {
            view = super.getNewView(mLayoutId, parent);
        }
        mViewHolder = (ThisViewHolder) view.getTag(R.id.view_item_news_id);

        BusinessObjectNew bon = (BusinessObjectNew) object;
        super.getPopulatedView(view, parent, bon);

        view.setTag(bon);
        // A new listener is made on each bind from the context, the navigation control and this
        // item view.
        view.setOnClickListener(new NewsClickListener(mContext, mNavigationControl, this));

        setViewData(bon, sectionStart);

        return view;
    }

    /**
     * This method is used to set view data to news view
     *
     * @param bon
     */
    private void setViewData(BusinessObjectNew bon, Boolean sectionStart) {
        // The cast requires a NewsItemNew; the headline is set even when it is empty.
        NewsItemNew news = (NewsItemNew) bon;
        mViewHolder.headline.setText(news.getHl());

        if (!TextUtils.isEmpty(news.getIm())) {
            mViewHolder.imgView.setVisibility(View.VISIBLE);
            // The view is made visible before binding, so a row hidden for an earlier item without
            // an image shows again.
            mViewHolder.imgView.bindImage(news.getIm());
        } else {
            mViewHolder.imgView.setVisibility(View.GONE);
        }
        if (news.isDividerShown()) {
            mViewHolder.divider.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.divider.setVisibility(View.GONE);
        }
    }

    private class ThisViewHolder extends BaseViewHolder {
        TextView headline;
        CustomImageView imgView;
        View divider;

        public ThisViewHolder(View view) {
            this.headline = (TextView) view.findViewById(R.id.headline_view);
            this.imgView = (CustomImageView) view.findViewById(R.id.imgView);
            this.divider = view.findViewById(R.id.divider);
        }
    }
}
