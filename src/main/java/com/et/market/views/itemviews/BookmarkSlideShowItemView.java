/*
 * Shows a bookmarked slideshow as a card. The card has the first slide's image, a large bold
 * title, a photo count and an optional selection mark. onCreateHolder looks up the child views and
 * tags them on the item view. onGetViewCalled gets them back, tags the row with its item for the
 * supplied click listener, and fills the views. toggleSelectOption sets the selection state that
 * the bind reads.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.article.models.SlideshowItem;
import com.et.market.managers.CustomImageViewNew;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.SlideshowItemsNew;
import com.et.market.views.BaseViewHolder;

import java.util.ArrayList;

public class BookmarkSlideShowItemView extends BaseItemViewNew {

	private ItemViewHolder mViewHolder;
	private int mLayoutId = R.layout.item_bookmark_slideshow;
	private boolean isSelect;
	private ArrayList<String> selectedIds;
	private View.OnClickListener onClickListener;

	public BookmarkSlideShowItemView(Context mContext, View.OnClickListener onClickListener) {
		super(mContext);
		this.onClickListener = onClickListener;
	}

	private void setViewData(BusinessObjectNew newObj, Boolean isLastView) {
		SlideshowItemsNew slideShowItem = (SlideshowItemsNew) newObj;

		// Stays empty when the slideshow has no slides, which hides the image view below.
		String imageURL = "";

		// Only the first slide's image is used. A slideshow with three slides shows slide 0's
		// image.
		if (slideShowItem != null && slideShowItem.getArrlistItem() != null && slideShowItem.getArrlistItem().size() > 0) {
			imageURL = slideShowItem.getArrlistItem().get(0).getImageUrl();
		}

		if (!TextUtils.isEmpty(imageURL)) {
			mViewHolder.imgView.setVisibility(View.VISIBLE);
			mViewHolder.imgView.bindImage(imageURL);
		} else {
			mViewHolder.imgView.setVisibility(View.GONE);
		}

		// setTextSize with a float uses sp, so the title is 20 sp. It is set on every bind because
		// rows are reused.
		mViewHolder.headline.setTextSize(20f);
		mViewHolder.headline.setTypeface(mViewHolder.headline.getTypeface(), Typeface.BOLD);
		mViewHolder.headline.setText(slideShowItem.getSlideName());

		if (!TextUtils.isEmpty(slideShowItem.getTotalImages())) {
			mViewHolder.photoCount.setVisibility(View.VISIBLE);
			// For example, a total of "12" shows as "12 Photos". An empty total hides the label.
			mViewHolder.photoCount.setText(slideShowItem.getTotalImages() + " Photos");
		} else {
			mViewHolder.photoCount.setVisibility(View.GONE);
		}

		if(isSelect) {
			// The mark shows ic_selected when the item's id is among the ids copied by
			// toggleSelectOption.
			mViewHolder.ivSelect.setImageResource(selectedIds.contains(newObj.getId()) ? R.drawable.ic_selected : R.drawable.ic_unselected);
			mViewHolder.ivSelect.setVisibility(View.VISIBLE);
		} else {
			mViewHolder.ivSelect.setVisibility(View.GONE);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int position) {
		RecyclerView.ViewHolder viewHolder = (CustomViewHolder) getViewHolder(mLayoutId, parent);
		ItemViewHolder holder = new ItemViewHolder(viewHolder.itemView);
		// The holder is tagged under this id for onGetViewCalled to get back.
		viewHolder.itemView.setTag(R.id.view_item_slideshow_group, holder);
		return viewHolder;
	}

	@Override
	public View onGetViewCalled(View convertView, ViewGroup parent, Object obj, Boolean isLastView) {
		if (convertView == null) {
			convertView = super.getNewView(mLayoutId, parent);
		}

		mViewHolder = (ItemViewHolder) convertView.getTag(R.id.view_item_slideshow_group);

		BusinessObjectNew newObj = (BusinessObjectNew) obj;

		super.getPopulatedView(convertView, parent, newObj);

		// The supplied click listener reads the item from this key.
		convertView.setTag(R.string.tag_business_object, newObj);

		convertView.setOnClickListener(onClickListener);

		setViewData(newObj, isLastView);

		return convertView;
	}

	public void toggleSelectOption(boolean isSelect, ArrayList<String> selectedIds) {
		this.isSelect = isSelect;
		// The ids are copied, and a null list would throw here. Rows show the new state only when
		// they are bound again.
		this.selectedIds = new ArrayList<>(selectedIds);
	}

	private class ItemViewHolder extends BaseViewHolder {
		TextView headline, photoCount, sectionName;
		CustomImageViewNew imgView;
		ImageView ivSelect;
		View llGroupButton;
		ImageView arrowIcon;

		public ItemViewHolder(View itemView) {

			headline = (TextView) itemView.findViewById(R.id.headline);
			llGroupButton = itemView.findViewById(R.id.llGroupButton);
			photoCount = (TextView) itemView.findViewById(R.id.photoCount);
			sectionName = (TextView) itemView.findViewById(R.id.sectionName);
			imgView = (CustomImageViewNew) itemView.findViewById(R.id.imgView);
			arrowIcon = (ImageView) itemView.findViewById(R.id.arrowIcon);
			ivSelect = (ImageView) itemView.findViewById(R.id.iv_select_bookmark_slideshow);

		}

	}
}
