/*
 * Shows the heading row of a comment section, holding a headline and a share icon that opens the
 * system share chooser. Both the RecyclerView path and the list-view path keep the view holder in
 * the row's tag under view_item_comment_heading_id. The share click reads its news item from the
 * icon's tag.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.NewsItemNew;
import com.et.market.util.Utils;

public class CommentHeadlineItemView extends BaseItemViewNew {
	private ThisViewHolder mViewHolder;
    private int mLayoutId=R.layout.view_item_comment_heading;

	public CommentHeadlineItemView(Context context) {
		super(context);
	}

	private class ThisViewHolder {
		TextView mTitle;
		ImageView mShare;

		public ThisViewHolder(View view) {
			mTitle = (TextView) view.findViewById(R.id.comment_headline);
			mShare = (ImageView) view.findViewById(R.id.comment_share);
			Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, mTitle);

		}
	}

	/**
	 * The headline is set only when non-empty, so a recycled row with an empty headline keeps its
	 * old text.
	 */
	private void setViewData(BusinessObjectNew businessObj) {
		NewsItemNew item = (NewsItemNew) businessObj;

		if (item != null && !TextUtils.isEmpty(item.getHl())) {
			mViewHolder.mTitle.setText(item.getHl());
		}

		// The tag carries the item to onClick, which casts it to NewsItemNew.
		mViewHolder.mShare.setTag(businessObj);
		mViewHolder.mShare.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
			case R.id.comment_share :
				NewsItemNew item = (NewsItemNew) view.getTag();
				share(item);
				break;
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder viewHolder =  getViewHolder(mLayoutId, parent);
		View convertView = viewHolder.itemView;
		ThisViewHolder holder = new ThisViewHolder(convertView);
		viewHolder.itemView.setTag(R.id.view_item_comment_heading_id, holder);
		return viewHolder;
	}

	@Override
	public View onGetViewCalled(View convertView, ViewGroup parent, Object businessObject, Boolean isOnboardingCompleted) {
		if (convertView == null) {
			// A view from getNewView carries no holder tag, so one is attached here.
			convertView = super.getNewView(mLayoutId, parent);
			convertView.setTag(R.id.view_item_comment_heading_id, new ThisViewHolder(convertView));
		}

		// The holder tag must have been set either by onCreateHolder or by the branch above.
		mViewHolder = (ThisViewHolder) convertView.getTag(R.id.view_item_comment_heading_id);
		setViewData((BusinessObjectNew) businessObject);

		return convertView;
	}
	
	/**
	 * The shared text is the headline, a newline and the web URL, passed through the footer
	 * helper, with the headline as subject. Any exception is swallowed, so a failed share leaves
	 * no trace.
	 */
	public void share(NewsItemNew nid) {
		try {
			setGoogleAnalyticsEvent("Share", "Comment Top", "NA");
			Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,nid.getHl());
			String footerShareText = null;
			String text = nid.getHl() + "\n" + nid.getWu();
			footerShareText = Utils.getFooterShareText(text, false);
			sendIntent.putExtra(android.content.Intent.EXTRA_TEXT,footerShareText);
			mContext.startActivity(Intent.createChooser(sendIntent,"Insert share chooser title here"));
		} catch (Exception ignored) {}
	}
}
