/*
 * Binds a slideshow's header card in a RecyclerView list: the headline, the dateline, five share
 * icons and a bookmark toggle. onCreateHolder inflates the layout and stores a ThisViewHolder
 * under a keyed tag. onGetViewCalled loads that holder into mViewHolder, and setViewData fills it
 * and puts the bound SlideshowItemsNew on the tag of every icon. One shared click listener reads
 * that tag back and uses the icon's id to choose where the item goes: fetchShareItem for a
 * ShareManager call, or updateBookmarkStatus to flip the bookmark and its icon. getCardView reads
 * whichever holder was bound last.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.article.models.SlideshowItem;
import com.et.market.constants.Constants;
import com.et.market.feed.RootFeedManager;
import com.et.market.managers.BookmarkManager;
import com.et.market.managers.ShareManager;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.SlideshowItemsNew;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;

public class ShowcaseHeaderItemView extends BaseItemViewNew {
	/**
	 * Holder of the most recently bound row. It is overwritten on every onGetViewCalled, so
	 * setViewData and getCardView act on that row.
	 */
	private ThisViewHolder mViewHolder;
	private int mLayoutId = R.layout.view_item_showcase_header;
	private BookmarkManager mBookmarkManager;

	public ShowcaseHeaderItemView(Context context) {
		super(context);
	}

	@Override
	public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
		BaseItemViewNew.CustomViewHolder vh = (CustomViewHolder) super
				.getViewHolder(mLayoutId, parent);
		ThisViewHolder mViewHolder = new ThisViewHolder(vh.itemView);
		// The holder is stored under a keyed tag so it does not clash with the plain tag, which
		// onGetViewCalled later sets to the data object.
		vh.itemView.setTag(R.id.view_item_showcase_header_id, mViewHolder);
		return vh;
	}

	@Override
	public View onGetViewCalled(View view, ViewGroup parent, Object data,
			Boolean isLast) {

		if (view == null) {
			view = super.getNewView(mLayoutId, parent);
		}

		// Reads the holder that onCreateHolder stored. The plain tag set after this line holds the
		// data, not the holder.
		mViewHolder = (ThisViewHolder) view
				.getTag(R.id.view_item_showcase_header_id);
		BusinessObjectNew businessObj = (BusinessObjectNew) data;
		super.getPopulatedView(view, parent, businessObj);
		view.setTag(businessObj);
		setViewData(view, businessObj, isLast);

		return view;
	}


	private void setViewData(View view, BusinessObjectNew object,
			Boolean isLast) {
		// The cast expects the bound object to be a SlideshowItemsNew. A null object passes
		// through and hides both text views below.
		SlideshowItemsNew obj = (SlideshowItemsNew) object;

		//assigning data model objects to image view tag for share functionality
		mViewHolder.ivShareWhatsapp.setTag(obj);
		mViewHolder.ivShareFacebook.setTag(obj);
		mViewHolder.ivShareMail.setTag(obj);
		mViewHolder.ivShareSms.setTag(obj);
		mViewHolder.ivShareTwitter.setTag(obj);
		mViewHolder.ivBookmark.setTag(obj);

		// An empty or missing slide name hides the headline instead of leaving a blank line; the
		// dateline follows the same rule.
		if (obj != null && !TextUtils.isEmpty(obj.getSlideName())) {
			mViewHolder.headline.setText(obj.getSlideName());
			mViewHolder.headline.setVisibility(View.VISIBLE);
		} else {
			mViewHolder.headline.setVisibility(View.GONE);
		}

		if (obj != null && !TextUtils.isEmpty(obj.getDa())) {
			mViewHolder.dateline.setText(obj.getDa());
			mViewHolder.dateline.setVisibility(View.VISIBLE);
		} else {
			mViewHolder.dateline.setVisibility(View.GONE);
		}

		// The manager is assigned here on every bind. updateBookmarkStatus uses this field and is
		// reached only through an icon whose tag this method has set.
		mBookmarkManager = BookmarkManager.getInstance();
		// Chooses the filled or outline icon from the item's current bookmark state, so a recycled
		// view shows this item's state rather than the previous one's.
		mViewHolder.ivBookmark.setImageDrawable(mBookmarkManager.isBookmarked(obj) ? ContextCompat.getDrawable(mContext,
				R.drawable.ic_bookmark_fill) : ContextCompat.getDrawable(mContext,
				R.drawable.ic_bookmark_unfill));


	}

	private class ThisViewHolder extends BaseViewHolder {
		TextView headline, dateline;
		CardView cardView;
		ImageView ivShareWhatsapp,ivShareFacebook,ivShareTwitter,ivShareSms,ivShareMail,ivBookmark;

		public ThisViewHolder(View convertView) {
			super();
			headline = (TextView) convertView.findViewById(R.id.showcase_headline);
			dateline = (TextView) convertView.findViewById(R.id.showcase_dateline);
			cardView = (CardView) convertView.findViewById(R.id.card_preview_showcase_header);

			ivShareWhatsapp = (ImageView) convertView.findViewById(R.id.share_whatsapp);
			ivShareFacebook = (ImageView) convertView.findViewById(R.id.share_facebook);
			ivShareTwitter = (ImageView) convertView.findViewById(R.id.share_twitter);
			ivShareSms = (ImageView) convertView.findViewById(R.id.share_sms);
			ivShareMail = (ImageView) convertView.findViewById(R.id.share_mail);
			ivBookmark = (ImageView) convertView.findViewById(R.id.bookmark_slideshow);

			//fetching objects model, handling share click and calling share manager for respective platform
			ivShareWhatsapp.setOnClickListener(shareClickListener);
			ivShareFacebook.setOnClickListener(shareClickListener);
			ivShareTwitter.setOnClickListener(shareClickListener);
			ivShareSms.setOnClickListener(shareClickListener);
			ivShareMail.setOnClickListener(shareClickListener);
			ivBookmark.setOnClickListener(shareClickListener);

			// Facebook sharing is hidden when the root feed reports an EU location. This is
			// decided once, when the holder is built, not on each bind.
			if (RootFeedManager.getInstance().isLocationFromEU()) {
				ivShareFacebook.setVisibility(View.GONE);
			} else {
				ivShareFacebook.setVisibility(View.VISIBLE);
			}

			Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, new TextView[]{headline});
			Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{dateline});
		}
	}

	private View.OnClickListener shareClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			// The tag is the SlideshowItemsNew put there by setViewData. A null tag makes the
			// click do nothing.
			SlideshowItemsNew obj = (SlideshowItemsNew) v.getTag();

			if (obj != null) {
				switch (v.getId()) {
					case R.id.share_facebook:
						fetchShareItem(obj, Constants.ShareTypes.FACEBOOK);
						break;
					case R.id.share_twitter:
						fetchShareItem(obj, Constants.ShareTypes.TWITTER);
						break;
					case R.id.share_mail:
						// The mail icon maps to the GOOGLE_PLUS share type, which fetchShareItem
						// routes to shareOnMail.
						fetchShareItem(obj, Constants.ShareTypes.GOOGLE_PLUS);
						break;
					case R.id.share_sms:
						fetchShareItem(obj, Constants.ShareTypes.SMS);
						break;
					case R.id.share_whatsapp:
						fetchShareItem(obj, Constants.ShareTypes.WHATSAPP);
						break;
					case R.id.bookmark_slideshow:
						updateBookmarkStatus(obj, ((ImageView) v));
						break;

				}

			}

		}
	};


	/**
	 * Each branch calls ShareManager only when the fields it needs are present, so an item missing
	 * its slide name or web URL produces no share. Facebook also needs a non-empty first list
	 * entry, whose image URL becomes the share image. Every call passes the same "On Slideshow"
	 * label.
	 */
	public void fetchShareItem(SlideshowItemsNew item, Constants.ShareTypes value) {
		switch (value) {
			case FACEBOOK:
				if (item.getArrlistItem() != null && item.getArrlistItem().size()>0
						&& !TextUtils.isEmpty(item.getArrlistItem().get(0).getImageUrl())
						&& !TextUtils.isEmpty(item.getSlideName())
						&& !TextUtils.isEmpty(item.getWebUrl())) {
					ShareManager.getInstance().shareWithFB(mContext, item.getWebUrl(), item.getSlideName(), "", item.getArrlistItem().get(0).getImageUrl(),"On Slideshow");
				}
				break;
			case GOOGLE_PLUS:
				if (!TextUtils.isEmpty(item.getSlideName()) && !TextUtils.isEmpty(item.getWebUrl())) {
					ShareManager.getInstance().shareOnMail(mContext, item.getSlideName(), item.getWebUrl(), "On Slideshow");
				}
				break;
			case TWITTER:
				if (!TextUtils.isEmpty(item.getSlideName()) && !TextUtils.isEmpty(item.getWebUrl())) {
					ShareManager.getInstance().shareOnTwitter(mContext, item.getSlideName(), item.getWebUrl(), true, "On Slideshow");
				}
				break;
			case WHATSAPP:
				if (!TextUtils.isEmpty(item.getSlideName()) && !TextUtils.isEmpty(item.getWebUrl())) {
					ShareManager.getInstance().shareOnWhatsapp(mContext, item.getSlideName(), item.getWebUrl(), true, "On Slideshow");
				}
				break;
			case SMS:
				if (!TextUtils.isEmpty(item.getSlideName()) && !TextUtils.isEmpty(item.getWebUrl())) {
					ShareManager.getInstance().shareOnSms(mContext, item.getSlideName(), item.getWebUrl(), "On Slideshow");
				}
				break;
		}
	}

	/**
	 * Toggles the bookmark. A bookmarked item is deleted and its icon returns to the outline.
	 * Otherwise an analytics event is sent, the item is added and the icon is filled. In both
	 * cases a snackbar confirms the change, which requires mContext to be a BaseActivity.
	 */
	public void updateBookmarkStatus(SlideshowItemsNew item, ImageView view) {
		if(item != null) {
			if (mBookmarkManager.isBookmarked(item)) {
				mBookmarkManager.deleteBookmark(item);
				((BaseActivity) mContext).showSnackBar(mContext.getString(R.string.slideshow_removed_bookmarks));
				view.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_bookmark_unfill));
			} else {
				setGoogleAnalyticsEvent("Bookmark", "Header", "Slideshow");
				mBookmarkManager.addBookmark(item);
				((BaseActivity) mContext).showSnackBar(mContext.getString(R.string.slideshow_saved_for_later));
				view.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_bookmark_fill));
			}
		}
	}

	/**
	 * Returns the card of the last bound holder, or null before any bind.
	 */
	public CardView getCardView() {
		if(mViewHolder != null && mViewHolder.cardView !=null ) {
			return mViewHolder.cardView;
		}else {
			return null;
		}
	}
}
