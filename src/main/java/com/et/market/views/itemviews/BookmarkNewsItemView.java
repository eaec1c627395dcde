/*
 * Shows a bookmarked news entry with headline, optional image and an optional selection mark. Each
 * bind sets the visible fields for two model types, NewsItemNew and HomeNewsItems.HomeNewsItem.
 * setNewsList sets the selection mode and the selected ids that the bind reads. Clicks go to the
 * listener passed to the constructor, which can read the item from the row's tag.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.managers.CustomImageViewNew;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.HomeNewsItems;
import com.et.market.models.NewsItemNew;
import com.et.market.views.BaseViewHolder;
import com.library.basemodels.BusinessObject;

import java.util.ArrayList;

public class BookmarkNewsItemView extends BaseItemViewNew {
	private int mLayoutId = R.layout.item_bookmark_news;
	private ItemViewHolder mViewHolder;
	/**
	 * When true, each row shows a selected or unselected icon. It stays false until setNewsList
	 * sets it.
	 */
	private boolean isSelect;
	private ArrayList<String> selectedIds;
	private boolean isSelected;
	private View.OnClickListener onClickListener;

	private ArrayList<BusinessObjectNew> mArrListItems = null;

	public BookmarkNewsItemView(Context mContext, View.OnClickListener onClickListener) {
		super(mContext);
		this.onClickListener = onClickListener;
	}

	private void setViewData(BusinessObject obj, Boolean isLastView) {

		// Only these two types are drawn. Any other item leaves the reused row showing its earlier
		// content.
		if (obj instanceof NewsItemNew) {
			NewsItemNew newObj = (NewsItemNew) obj;
			mViewHolder.headline.setText(newObj.getHl());
			if (!TextUtils.isEmpty(newObj.getIm())) {
				mViewHolder.imgView.setVisibility(View.VISIBLE);
				mViewHolder.imgView.bindImage(newObj.getIm());
			} else {
				mViewHolder.imgView.setVisibility(View.GONE);
			}
			if (isSelect) {
				// For example, if selectedIds holds the item's id, the icon is ic_selected;
				// otherwise it is ic_unselected. selectedIds must have been set by setNewsList
				// before isSelect is true.
				mViewHolder.ivSelect.setImageResource(selectedIds.contains(obj.getId()) ? R.drawable.ic_selected : R.drawable.ic_unselected);
				mViewHolder.ivSelect.setVisibility(View.VISIBLE);
			} else {
				mViewHolder.ivSelect.setVisibility(View.GONE);
			}
			// The time-left label is hidden for both item types.
			mViewHolder.timeLeft.setVisibility(View.GONE);
		} else if (obj instanceof HomeNewsItems.HomeNewsItem) {
			HomeNewsItems.HomeNewsItem newObj = (HomeNewsItems.HomeNewsItem) obj;
			mViewHolder.headline.setText(newObj.getHeadLine());
			if (!TextUtils.isEmpty(newObj.getIm())) {
				mViewHolder.imgView.setVisibility(View.VISIBLE);
				mViewHolder.imgView.bindImage(newObj.getIm());
			} else {
				mViewHolder.imgView.setVisibility(View.GONE);
			}
			if (isSelect) {
				mViewHolder.ivSelect.setImageResource(selectedIds.contains(obj.getId()) ? R.drawable.ic_selected : R.drawable.ic_unselected);
				mViewHolder.ivSelect.setVisibility(View.VISIBLE);
			} else {
				mViewHolder.ivSelect.setVisibility(View.GONE);
			}
			mViewHolder.timeLeft.setVisibility(View.GONE);
		}
	}


	@Override
	public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int position) {
		RecyclerView.ViewHolder viewHolder = (CustomViewHolder) getViewHolder(mLayoutId, parent);
		ItemViewHolder holder = new ItemViewHolder(viewHolder.itemView);
		// The holder is tagged under this id for onGetViewCalled to get back.
		viewHolder.itemView.setTag(R.id.view_item_news_id, holder);
		return viewHolder;
	}

	@Override
	public View onGetViewCalled(View convertView, ViewGroup parent, Object obj, Boolean isLastView) {
		if (convertView == null) {
			convertView = super.getNewView(mLayoutId, parent);
		}

		mViewHolder = (ItemViewHolder) convertView.getTag(R.id.view_item_news_id);

		BusinessObject newObj = (BusinessObject) obj;

		// The outer click listener reads the item from this key.
		convertView.setTag(R.string.tag_business_object, newObj);

		convertView.setOnClickListener(onClickListener);

		setViewData(newObj, isLastView);

		return convertView;
	}

	public void setNewsList(ArrayList<BusinessObjectNew> arrListItems, boolean isSelect, ArrayList<String> selectedIds) {
		this.mArrListItems = arrListItems;
		this.isSelect = isSelect;
		// The ids are copied, so later changes to the caller's list do not show until setNewsList
		// is called again. A null list would throw here.
		this.selectedIds = new ArrayList<>(selectedIds);
	}

	private class ItemViewHolder extends BaseViewHolder {
		TextView headline;
		CustomImageViewNew imgView;
		ImageView ivSelect;
		TextView timeLeft;

		public ItemViewHolder(View itemView) {

			headline = (TextView) itemView.findViewById(R.id.headline);
			timeLeft = (TextView) itemView.findViewById(R.id.timeLeft);
			imgView = (CustomImageViewNew) itemView.findViewById(R.id.imgView);
			ivSelect = (ImageView) itemView.findViewById(R.id.iv_select_bookmark_news);

		}
	}
}
