/*
 * Shows a news item as a headline with an optional large image, for both RecyclerView and
 * adapter-style lists. onCreateHolder looks up the child views once and tags the item view with
 * them. onGetViewCalled takes that holder back, stores it in the shared mViewHolder field,
 * attaches a click listener, and fills the views. mViewHolder always points at the holder from the
 * most recent bind.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.interfaces.NewsClickListener;
import com.et.market.managers.CustomImageViewNew;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.NewsItemNew;
import com.et.market.views.BaseViewHolder;

public class BigImageNewsItemView extends BaseItemViewNew implements View.OnClickListener {
	private int mLayoutId = R.layout.view_item_news_bigimage;
	private ItemViewHolder  mViewHolder;

	public BigImageNewsItemView(Context mContext) {
		super(mContext);
	}

	private void setViewData(BusinessObjectNew newObj, Boolean isLastView) {

		NewsItemNew storyItem = (NewsItemNew) newObj;

		mViewHolder.headline.setText(storyItem.getHl());

		// With an image URL the headline is made bold and the big image is bound. Without one the
		// image view is hidden.
		if (!TextUtils.isEmpty(storyItem.getIm())) {
			mViewHolder.headline.setTypeface(mViewHolder.headline.getTypeface(), Typeface.BOLD);
			mViewHolder.imgView.setVisibility(View.VISIBLE);
			mViewHolder.imgView.bindBigImage(storyItem.getIm());
		} else {
			mViewHolder.imgView.setVisibility(View.GONE);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int position) {
		RecyclerView.ViewHolder viewHolder = (BaseItemViewNew.CustomViewHolder) getViewHolder(mLayoutId, parent);
		ItemViewHolder holder = new ItemViewHolder(viewHolder.itemView);
		// The holder is tagged under this id so onGetViewCalled can get it back without calling
		// findViewById again.
		viewHolder.itemView.setTag(R.id.view_item_news_bigimage_id,holder);
		return viewHolder;
	}

	@Override
	public View onGetViewCalled(View convertView, ViewGroup parent, Object obj, Boolean isLastView) {
		if (convertView == null) {
			convertView = super.getNewView(mLayoutId, parent);
		}

		// Expects a holder tagged under the same id, whether the view was reused or newly made by
		// getNewView.
		mViewHolder = (ItemViewHolder) convertView.getTag(R.id.view_item_news_bigimage_id);

		BusinessObjectNew newObj = (BusinessObjectNew) obj;

		super.getPopulatedView(convertView, parent, newObj);

		// The item becomes the view's default tag, replacing any earlier value.
		convertView.setTag(newObj);

		// A new NewsClickListener is made on each bind, with this view as one of its arguments.
		convertView.setOnClickListener(new NewsClickListener(mContext, mNavigationControl, this));

		setViewData(newObj, isLastView);

		return convertView;
	}

	private class ItemViewHolder extends  BaseViewHolder{
		TextView headline;
		CustomImageViewNew imgView;

		public ItemViewHolder(View itemView) {

			headline = (TextView) itemView.findViewById(R.id.headline);
			imgView = (CustomImageViewNew) itemView.findViewById(R.id.imgView);
		}

	}

}
