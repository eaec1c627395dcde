/*
 * Renders a search-results section header with the header text and a "N Results Found" count, and
 * reports taps to the listener given in the constructor. onGetViewCalled takes the holder from a
 * keyed tag set in onCreateHolder and stores it in mViewHolder. setViewData then fills it, so it
 * relies on that field being set first. The bound SearchHeaderItem goes in the view's default tag,
 * and onClick reads its pos from there.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.models.SearchHeaderItem;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;

public class SearchHeaderItemView extends BaseItemViewNew implements View.OnClickListener {
	private int mLayoutId = R.layout.view_item_search_header;
	/**
	 * Called on every header tap without a null check, so the constructor must receive a non-null
	 * listener.
	 */
	private OnSearchHeaderClickListener onSearchHeaderClickListener;

	public SearchHeaderItemView(Context mContext, OnSearchHeaderClickListener onSearchHeaderClickListener) {
		super(mContext);
		this.onSearchHeaderClickListener = onSearchHeaderClickListener;
	}

	private class ThisViewHolder extends BaseViewHolder {
		TextView textView;
		TextView tvCount;

		public ThisViewHolder(View view) {
			this.textView = (TextView) view.findViewById(R.id.search_header);
			this.tvCount = (TextView) view.findViewById(R.id.tv_count);
			Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{tvCount});
			Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, new TextView[]{textView});
		}
	}

	/**
	 * Shared between onGetViewCalled and setViewData; it points to the holder of the most recently
	 * bound view.
	 */
	private ThisViewHolder mViewHolder;

	@Override
	public RecyclerView.ViewHolder onCreateHolder(ViewGroup viewGroup, int viewType) {
		CustomViewHolder customViewHolder = (CustomViewHolder) super.getViewHolder(mLayoutId, viewGroup);
		ThisViewHolder thisViewHolder = new ThisViewHolder(customViewHolder.itemView);
		customViewHolder.itemView.setTag(R.id.view_item_search_header, thisViewHolder);
		return customViewHolder;
	}

	@Override
	public View onGetViewCalled(View view, ViewGroup container, Object data,
								Boolean isViewChanged) {
		if (view == null) {
			view = super.getNewView(mLayoutId, container);
		}

		mViewHolder = (ThisViewHolder) view.getTag(R.id.view_item_search_header);

		SearchHeaderItem searchHeaderItem = (SearchHeaderItem) data;
		setViewData(searchHeaderItem, isViewChanged);

		view.setTag(searchHeaderItem);
		view.setOnClickListener(this);
		return view;
	}


	private void setViewData(SearchHeaderItem searchHeaderItem, Boolean isViewChanged) {
		// Empty values leave the TextView as it was, so a reused view keeps the text from its
		// previous binding.
		if (!TextUtils.isEmpty(searchHeaderItem.header)) {
			mViewHolder.textView.setText(searchHeaderItem.header);
		}
		if (!TextUtils.isEmpty(searchHeaderItem.count)) {
			// A count of "12" is shown as "12 Results Found".
			mViewHolder.tvCount.setText(searchHeaderItem.count + " Results Found");
		}
	}

	@Override
	public void onClick(View view) {
		// The item stored by onGetViewCalled; its pos is forwarded to the listener.
		SearchHeaderItem searchHeaderItem = (SearchHeaderItem) view.getTag();
		onSearchHeaderClickListener.onSearchHeaderClick(searchHeaderItem.pos);
	}

	public interface OnSearchHeaderClickListener{
		void onSearchHeaderClick(int pos);
	}
}
