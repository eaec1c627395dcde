/*
 * Binds a slideshow teaser row: an image, a bold headline, a relative time label and a share icon.
 * onGetViewCalled puts the bound NewsItemNew on both the row and the share icon as their plain
 * tag, and routes clicks on both to onClick. A share-icon click builds a plain-text ACTION_SEND
 * chooser. Any other click on a row that has a slideshow URL opens a ShowCaseFragment for that
 * slideshow, carrying over ad settings from the current fragment. parseTime turns the item's date
 * string into a short "time ago" or calendar label.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.custom.control.CustomImageView;
import com.et.market.fragments.ShowCaseFragment;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.NewsItemNew;
import com.et.market.models.SectionItem;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SlideItemView extends BaseItemViewNew implements View.OnClickListener {

	private int mLayoutId = R.layout.view_item_slide;
	private ThisViewHolder mViewHolder;

	public SlideItemView(Context context) {
		super(context);
	}

	@Override
	public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
		BaseItemViewNew.CustomViewHolder viewHolder = (BaseItemViewNew.CustomViewHolder) super.getViewHolder(mLayoutId, parent);
		ThisViewHolder thisViewHolder = new ThisViewHolder(viewHolder.itemView);
		viewHolder.itemView.setTag(R.id.view_item_slide, thisViewHolder);
		return viewHolder;
	}

	@Override
	public View onGetViewCalled(View view, ViewGroup parent, Object data, Boolean isLast) {
		if (view == null) {
			view = super.getNewView(mLayoutId, parent);
		}

		// The keyed tag holds the holder. The plain tag set below holds the data, which onClick
		// reads back.
		mViewHolder = (ThisViewHolder) view.getTag(R.id.view_item_slide);
		BusinessObjectNew itemData = (BusinessObjectNew) data;
		super.getPopulatedView(view, parent, itemData);
		view.setTag(itemData);
		view.setOnClickListener(this);
		// The share icon gets the same listener and data tag, so onClick finds the item whichever
		// view was tapped.
		mViewHolder.ivShare.setOnClickListener(this);
		mViewHolder.ivShare.setTag(itemData);
		setViewData(itemData, isLast);

		return view;
	}

	/**
	 * Parses dateTime with the pattern below, using SimpleDateFormat's default locale and time
	 * zone, then picks a label by age. An age of 7 or more days gives the date, 1 to 6 days gives
	 * a weekday and time, and anything less gives hours or minutes ago. A string that fails to
	 * parse, a time in the future or an age under one minute returns the input unchanged.
	 */
	private String parseTime(String dateTime) {
		final String TIME_Format = "dd MMM, yyyy, hh.mma z";

		String parsedDate = dateTime;
		try {

			Calendar calendar = Calendar.getInstance();

			long currentTimeMills = calendar.getTimeInMillis();

			SimpleDateFormat postDateFormat = new SimpleDateFormat(TIME_Format);

			long postTimeMills = postDateFormat.parse(dateTime).getTime();

			long timeDiffMills = currentTimeMills - postTimeMills;

			if (timeDiffMills > 0) {
				// These values split the age into parts. For 3 h 20 min, minOnly is 20, hrOnly is
				// 3 and days is 0, which gives "03" plus the hrs_ago text.
				long minOnly = timeDiffMills / (60 * 1000) % 60;
				long hrOnly = timeDiffMills / (60 * 60 * 1000) % 24;
				long days = timeDiffMills / (24 * 60 * 60 * 1000);

				// Pads to two digits, so 5 minutes prints as "05".
				DecimalFormat formatter = new DecimalFormat("00");

				if (days >= 7) {
					parsedDate = new SimpleDateFormat("dd MMM, yyyy").format(new Date(postTimeMills));
				} else if (days > 0) {
					parsedDate = new SimpleDateFormat("EEE, hh:mm aa")
							.format(new Date(postTimeMills));
				} else if (hrOnly > 1) {
					parsedDate = formatter.format(hrOnly) + mContext.getString(R.string.hrs_ago);

				} else if (hrOnly > 0) {
					parsedDate = formatter.format(hrOnly) + mContext.getString(R.string.hr_ago);

				} else if (minOnly > 1) {
					parsedDate = formatter.format(minOnly) + mContext.getString(R.string.mins_ago);

				} else if (minOnly > 0) {
					parsedDate = formatter.format(minOnly) + mContext.getString(R.string.min_ago);
				}

			}

		} catch (Exception e) {
		}
		return parsedDate;
	}

	private void setViewData(BusinessObjectNew object, Boolean isLast) {
		NewsItemNew obj = (NewsItemNew) object;
		if (!TextUtils.isEmpty(obj.getIm())) {
			mViewHolder.imgView.setVisibility(View.VISIBLE);
			mViewHolder.imgView.bindImage(obj.getIm(), ImageView.ScaleType.CENTER_CROP);
		} else {
			mViewHolder.imgView.setVisibility(View.GONE);
		}

		mViewHolder.headline.setTypeface(mViewHolder.headline.getTypeface(), Typeface.BOLD);
		mViewHolder.headline.setText(obj.getHl());

		// The time label is written only when parseTime returns non-empty text.
		String lastUpdateDate = parseTime(obj.getDa());
		if (!TextUtils.isEmpty(lastUpdateDate)) {
			mViewHolder.timeLine.setText(lastUpdateDate);
		}

	}

	private class ThisViewHolder extends BaseViewHolder {
		TextView headline, timeLine, view_slide_show;
		CustomImageView imgView;
		ImageView ivShare;

		public ThisViewHolder(View view) {
			super();
			headline = (TextView) view.findViewById(R.id.txtHead);
			timeLine = (TextView) view.findViewById(R.id.time_line);
			imgView = (CustomImageView) view.findViewById(R.id.imgView);
			view_slide_show = (TextView) view.findViewById(R.id.view_slide_show);
			ivShare = (ImageView) view.findViewById(R.id.iv_share);
			// Moves the share icon to the front of its siblings so it is drawn over the image.
			ivShare.bringToFront();

			view_slide_show.setText(getResources().getString(R.string.view_slideShow));

		}

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		int clickedId = v.getId();

		// Both the row and the share icon carry the item as their plain tag, so the cast holds for
		// either click.
		NewsItemNew obj = (NewsItemNew) v.getTag();

		switch (clickedId) {
			case R.id.iv_share:

				String articleUrl = obj.getWu();
				String datelineHl = obj.getHl();
				String articleHl = obj.getCaption();

				// Sharing needs both the web URL and the headline. The body is the headline, a
				// blank line and the URL, then the caption after another blank line if there is
				// one. The result is passed through Utils.getFooterShareText.
				if (!TextUtils.isEmpty(articleUrl) && !TextUtils.isEmpty(datelineHl)) {

					try {

						Intent sharingIntent = new Intent(Intent.ACTION_SEND);

						String objSubject = datelineHl;
						String objUrl = articleUrl;

						sharingIntent.setType("text/plain");
						sharingIntent.putExtra(Intent.EXTRA_SUBJECT, objSubject);

						String strLinkBody = datelineHl + "\n\n" + objUrl + (!TextUtils.isEmpty(articleHl) ? "\n\n" + articleHl : "");
						strLinkBody = Utils.getFooterShareText(strLinkBody, false);

						sharingIntent.putExtra(Intent.EXTRA_TEXT, strLinkBody);
						// A failure while building or starting the chooser is caught and ignored.
						mContext.startActivity(Intent.createChooser(sharingIntent, mContext.getString(R.string.share)));

					} catch (Exception e) {
					}
				}
				break;
			default:
				// Any other click opens the slideshow only when the item has a slideshow URL;
				// otherwise this click does nothing here.
				if (!TextUtils.isEmpty(obj.getSlideShowUrl())) {
					ShowCaseFragment showCaseFragment = new ShowCaseFragment();
					SectionItem sectionItemsNew = new SectionItem();
					sectionItemsNew.setName(obj.getHl());
					sectionItemsNew.setDefaultName(obj.getHl());
					sectionItemsNew.setHl(obj.getSSHl());
					sectionItemsNew.setTemplateName("Slide");
					sectionItemsNew.setDefaultUrl(obj.getSlideShowUrl());
					showCaseFragment.setNavigationControl(mNavigationControl);

					// Requires mContext to be a BaseActivity that has a current fragment. That
					// fragment's ad values fill any header, footer or story ad left empty on the
					// new section item.
					SectionItem currentFragmentSectionItem = ((BaseActivity) mContext).getCurrentFragment().getSectionItem();
					if (currentFragmentSectionItem != null) {
						if (TextUtils.isEmpty(sectionItemsNew.getFooterAd())) {
							sectionItemsNew.setFooterAd(currentFragmentSectionItem.getFooterAd());
						}

						if (TextUtils.isEmpty(sectionItemsNew.getHeaderAd())) {
							sectionItemsNew.setHeaderAd(currentFragmentSectionItem.getHeaderAd());
						}

						if (TextUtils.isEmpty(sectionItemsNew.getStoryAd())) {
							sectionItemsNew.setStoryAd(currentFragmentSectionItem.getStoryAd());
						}
					}

					showCaseFragment.setSectionItem(sectionItemsNew);
					((BaseActivity) mContext).changeFragment(showCaseFragment);
				}
				break;


		}
	}
}
