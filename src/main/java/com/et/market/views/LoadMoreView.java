/*
 * Renders a list row that shows a load-more message. onCreateHolder inflates the row and stores a
 * ThisViewHolder under the view_company_list_item tag, and onGetViewCalled reads that holder back
 * to set the text.
 */
package com.et.market.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.views.itemviews.BaseItemViewNew;

public class LoadMoreView extends BaseItemViewNew {
	private ThisViewHolder mViewHolder;
	private int mLayoutId = R.layout.load_more_view;

	public LoadMoreView(Context context) {
		super(context);
	}

	private class ThisViewHolder extends BaseViewHolder {
		TextView message;

		public ThisViewHolder(View view) {
			message = (TextView) view.findViewById(R.id.tv_text);
		}
	}

	@Override
	public View onGetViewCalled(View convertView, ViewGroup parent,
			Object dataObject, Boolean isScrolling) {

		if (convertView == null) {
			convertView = super.getNewView(mLayoutId, parent);
		}

		// Expects the holder stored by onCreateHolder under this tag.
		mViewHolder = (ThisViewHolder) convertView.getTag(R.id.view_company_list_item);
		// dataObject must be a String; null or empty text leaves the row's current text in place.
		if (dataObject != null) {
			String strText = (String) dataObject;

			if (!TextUtils.isEmpty(strText)) {
				mViewHolder.message.setText(strText);
			}
		}
		return convertView;
	}

	public class CustomViewHolder extends RecyclerView.ViewHolder {

		public CustomViewHolder(View view) {
			super(view);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int position) {

		BaseItemViewNew.CustomViewHolder viewHolder = (BaseItemViewNew.CustomViewHolder) getViewHolder(mLayoutId, parent);

		ThisViewHolder holder = new ThisViewHolder(viewHolder.itemView);

		// Stores the holder on the row view so that onGetViewCalled can find it with the same tag
		// id.
		viewHolder.itemView.setTag(R.id.view_company_list_item, holder);

		return viewHolder;
	}

}
