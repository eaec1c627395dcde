/*
 * Renders the header of a live blog: a title, a creation date and an HTML description taken from a
 * LiveBlogModel.Lbcontainer. onCreateHolder stores a ThisViewHolder on the row view under a keyed
 * tag. onGetViewCalled reads that holder back, tags the row with its model and fills the fields
 * through setViewData.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.LiveBlogModel;
import com.et.market.util.Utils;

public class LiveBlogHeaderItemView extends BaseItemViewNew {
    private int mLayoutId = R.layout.view_item_live_blog_header;
    private ThisViewHolder mViewHolder;

    public LiveBlogHeaderItemView(Context context) {
        super(context);
    }

    /**
     * The cast throws ClassCastException for any other non-null model type, while null passes
     * through and is skipped. Each field is set only when its value is non-empty, so an empty
     * value leaves the text a recycled view already showed.
     */
    private void setViewData(BusinessObjectNew businessObject) {
        LiveBlogModel.Lbcontainer lbContainer = (LiveBlogModel.Lbcontainer) businessObject;

        if (lbContainer != null) {
            if (!TextUtils.isEmpty(lbContainer.getCtext()))
                mViewHolder.mDescription.setText(Html.fromHtml(lbContainer.getCtext()));
            if (!TextUtils.isEmpty(lbContainer.getCreateDate()))
                mViewHolder.mDate.setText(lbContainer.getCreateDate());
            if (!TextUtils.isEmpty(lbContainer.getMsName()))
                mViewHolder.mTitle.setText(lbContainer.getMsName());
        }
    }

    /*Create viewHolder*/
    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        BaseItemViewNew.CustomViewHolder baseViewHolder =
                (BaseItemViewNew.CustomViewHolder) getViewHolder(mLayoutId, parent);

        ThisViewHolder holder = new ThisViewHolder(baseViewHolder.itemView);
        // The tag key here must match the one onGetViewCalled reads the holder back with.
        baseViewHolder.itemView.setTag(R.id.view_item_live_blog_header, holder);
        return baseViewHolder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object mData, Boolean delay) {

        if (convertView == null) {
            convertView = super.getNewView(mLayoutId, parent);
        }

        mViewHolder = (ThisViewHolder) convertView.getTag(R.id.view_item_live_blog_header);

        BusinessObjectNew businessObject = (BusinessObjectNew) mData;
        convertView.setTag(businessObject);
        setViewData(businessObject);
        return convertView;
    }

    /**
     * Looks up the three text views and applies their fonts once per created view.
     */
    private class ThisViewHolder {
        private TextView mTitle;
        private TextView mDate;
        private TextView mDescription;

        public ThisViewHolder(View view) {
            mTitle = (TextView) view.findViewById(R.id.lb_header_msName);
            mDate = (TextView) view.findViewById(R.id.lb_header_date);
            mDescription = (TextView) view.findViewById(R.id.lb_header_cText);

            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, mTitle);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, mDate);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, mDescription);
        }
    }
}
