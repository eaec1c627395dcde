/*
 * Serves two list paths. onCreateHolder, used by RecyclerView, inflates the row and keeps a
 * ThisViewHolder in a keyed tag. onGetViewCalled, which makes a row if none is passed, fills the
 * row in. Both keep the holder under R.id.view_item_video_id, so a reused row skips its view
 * lookups. onGetViewCalled lets the base class populate the row first, then sets the item tag, the
 * click listener and this row's own fields.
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
 * List row for a video story (template "video"): thumbnail, headline and date.
 * A click goes through NewsClickListener, which opens the video player for video items.
 */
public class VideoItemView extends BaseItemViewNew {

    private int mLayoutId;
    /**
     * This is the holder of the row bound last; every onGetViewCalled replaces it.
     */
    private ThisViewHolder mViewHolder;

    public VideoItemView(Context context) {
        super(context);
        mLayoutId = R.layout.view_item_video;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        BaseItemViewNew.CustomViewHolder viewHolder = (BaseItemViewNew.CustomViewHolder) getViewHolder(mLayoutId, parent);
        ThisViewHolder holder = new ThisViewHolder(viewHolder.itemView);
        viewHolder.itemView.setTag(R.id.view_item_video_id, holder);
        return viewHolder;
    }

    @Override
    public View onGetViewCalled(View view, ViewGroup parent, Object object, Boolean sectionStart) {
        if (view == null) {
            view = super.getNewView(mLayoutId, parent);
            view.setTag(R.id.view_item_video_id, new ThisViewHolder(view));
        }
        mViewHolder = (ThisViewHolder) view.getTag(R.id.view_item_video_id);

        BusinessObjectNew bon = (BusinessObjectNew) object;
        super.getPopulatedView(view, parent, bon);
        // The item goes in the plain tag, which is kept apart from the keyed holder tag, so the
        // two do not overwrite each other.
        view.setTag(bon);
        // A new listener is made on every bind, given the context, the navigation control and this
        // item view.
        view.setOnClickListener(new NewsClickListener(mContext, mNavigationControl, this));

        // Other item types get only the base class's population, and the headline, date and image
        // stay as the row already had them.
        if (bon instanceof NewsItemNew) {
            NewsItemNew news = (NewsItemNew) bon;
            mViewHolder.headline.setText(news.getHl());
            // The date and the image set their visibility in both branches, because a reused row
            // can still carry the visibility left by its earlier item.
            if (!TextUtils.isEmpty(news.getDa())) {
                mViewHolder.date.setVisibility(View.VISIBLE);
                mViewHolder.date.setText(news.getDa());
            } else {
                mViewHolder.date.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(news.getIm())) {
                mViewHolder.imgView.setVisibility(View.VISIBLE);
                mViewHolder.imgView.bindImage(news.getIm());
            } else {
                mViewHolder.imgView.setVisibility(View.GONE);
            }
        }
        return view;
    }

    private class ThisViewHolder extends BaseViewHolder {
        TextView headline;
        TextView date;
        CustomImageView imgView;

        /**
         * These lookups run once per row, when the holder is made and stored in the tag.
         */
        ThisViewHolder(View view) {
            headline = (TextView) view.findViewById(R.id.headline_view);
            date = (TextView) view.findViewById(R.id.dateTime);
            imgView = (CustomImageView) view.findViewById(R.id.imgView);
        }
    }
}
