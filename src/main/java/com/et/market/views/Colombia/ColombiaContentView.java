/*
 * Binds a Colombia ad `Item` to a list row and picks the layout that row is inflated from.
 * `getLayoutId` and `inflateColombiaAdView` test the same things in the same order: ad network
 * first (Google, then Facebook), then item type. The view passed to `updateUIData` must therefore
 * come from the layout returned for that same item, or the cast to the matching ad view class
 * fails. Each populate method styles the attribution text and container, registers each child view
 * with the ad view and fills it from the item, then calls `commitItem` as its last step.
 * `mContext` is shared by all of them for colors, drawables and dp conversion.
 */
package com.et.market.views.Colombia;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.et.market.R;
import com.et.market.custom.control.CustomImageView;
import com.et.market.util.Utils;
import com.facebook.ads.AdIconView;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.ixvevel.colombia.android.service.AdView;
import com.ixvevel.colombia.android.service.ColombiaAdManager.AD_NTWK;
import com.ixvevel.colombia.android.service.ColombiaAdManager.ITEM_TYPE;
import com.ixvevel.colombia.android.service.ColombiaNativeVideoAdView;
import com.ixvevel.colombia.android.service.ColombiaVideoView;
import com.ixvevel.colombia.android.service.FbAdView;
import com.ixvevel.colombia.android.service.GoogleAdView;
import com.ixvevel.colombia.android.service.Item;

public class ColombiaContentView {

	/**
	 * Supplies colors, drawables and display metrics to every populate method; it is set once in
	 * the constructor.
	 */
	private Context mContext;

	/**
	 * @param context
	 * Context used to resolve colors and drawables for the ad views
	 */
	public ColombiaContentView(Context context) {
		mContext = context;
	}

	/**
	 * @param item
	 * @param convertView
	 * Populate views with colombia data according to ad type
	 */
	private void inflateColombiaAdView(Item item, View convertView) {

		// A Google or Facebook item takes its network branch whatever its item type, matching
		// `getLayoutId`; a view from another layout here would throw `ClassCastException`.
		if (item.getAdNetwork() == AD_NTWK.GOOGLE) {
			populateGoogleAdView(item, (GoogleAdView) convertView);
		} else if (item.getAdNetwork() == AD_NTWK.FACEBOOK) {
			populateFBAppAdView(item, (FbAdView) convertView);

		} else if (item.getItemType() == ITEM_TYPE.LEADGEN) {
			populateLeadAdView(item, (AdView) convertView);
		} else if (item.getItemType() == ITEM_TYPE.VIDEO) {
			populateVideoAdView(item, (ColombiaNativeVideoAdView) convertView);
		} else if (item.getItemType() == ITEM_TYPE.APP) {
			populateAppAdView(item, (AdView) convertView);
		} else if (item.getItemType() == ITEM_TYPE.CONTENT || item.getItemType() == ITEM_TYPE.PRODUCT) {
			// A PRODUCT item is filled like a content ad; any type not listed falls through with
			// nothing bound.
			populateContentAdView(item, (AdView) convertView);
		}


	}

	/**
	 * @param item
	 * @param convertView
	 * Application Ad view
	 */
	private void populateAppAdView(Item item, AdView convertView) {
		// Each ad view setter's return value is cast to the widget type and filled in the same
		// statement, so one line both registers a child view and binds it.
		TextView actbutton = convertView
				.findViewById(R.id.appinstall_call_to_action);

		((TextView) convertView.findViewById(R.id.adAttributionText))
				.setTextColor(ContextCompat.getColor(mContext, R.color.colombia_ad_text));
		// The white container and `colombia_ad_text` color are used by the Colombia-served app,
		// content and leadgen ads; the Google and Facebook branches use `colombia_adx_color` and
		// `colombia_google_ad_text` instead.
		convertView.findViewById(R.id.llContainer)
				.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

		// The app layout uses the `appinstall_*` ids; content ads use `contentad_*` and leadgen
		// ads use `lead_*`, so each populate method only works with its own layout.
		TextView headline = convertView
				.findViewById(R.id.appinstall_headline);

		((TextView) convertView
				.setTitleView(headline)).setText(item.getTitle());
		((CustomImageView) convertView
				.setIconView(convertView
						.findViewById(R.id.appinstall_image))).bindImage(item.getIconUrl());

		// The brand is shown in the store field of the app layout.
		TextView advertiser = convertView.findViewById(R.id.appinstall_store);
		((TextView) convertView.setBrandView(advertiser)).setText(item
				.getBrand());


		((TextView) convertView.setCallToActionView(actbutton))
				.setText(item.getCtaText());
		((TextView) convertView.setAttributionTextView(convertView.findViewById(R.id.adAttributionText)))
				.setText(item.getAdAttrText());



		((ImageView) convertView.setColombiaView(convertView.
				findViewById(R.id.nativeColomIcon))).setImageDrawable(mContext.getResources().getDrawable(R.drawable.colombia_logo));
		// `commitItem` runs last, after every child view has been registered and filled.
		convertView.commitItem(item);

	}

	/**
	 * @param item
	 * @param convertView
	 * Content Ad view
	 */
	private void populateContentAdView(Item item, AdView convertView) {
		// Content ads bind a large image from `getImageUrl`, where app ads bind an icon from
		// `getIconUrl`.
		TextView headline = convertView
				.findViewById(R.id.contentad_headline);
		convertView.findViewById(R.id.llContainer)
				.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
		((TextView) convertView.findViewById(R.id.adAttributionText))
				.setTextColor(ContextCompat.getColor(mContext, R.color.colombia_ad_text));

		((TextView) convertView.setTitleView(headline)).setText(item
				.getTitle());
		((CustomImageView) convertView.setImageView(convertView
				.findViewById(R.id.contentad_image)))
				.bindImage(item.getImageUrl());
		// Unlike the app branch, no call-to-action view is registered for content ads.
		TextView advertiser = convertView
				.findViewById(R.id.contentad_advertiser);
		((TextView) convertView.setBrandView(advertiser)).setText(item
				.getBrand());
		((TextView) convertView.setAttributionTextView(convertView.findViewById(R.id.adAttributionText)))
				.setText(item.getAdAttrText());
		((ImageView) convertView.setColombiaView(convertView.
				findViewById(R.id.nativeColomIcon))).setImageDrawable(mContext.getResources().getDrawable(R.drawable.colombia_logo));
		// Also reached for `PRODUCT` items, which get their own layout from `getLayoutId` but
		// share these view ids.
		convertView.commitItem(item);
	}

	/**
	 * @param item
	 * @param convertView
	 * Facebook Ad view
	 */
	private void populateFBAppAdView(Item item, FbAdView convertView) {
		((TextView) convertView.findViewById(R.id.adAttributionText))
				.setTextColor(ContextCompat.getColor(mContext, R.color.colombia_google_ad_text));
		// Facebook and Google rows share the `colombia_adx_color` background and the Google
		// attribution color.
		convertView.findViewById(R.id.llContainer)
				.setBackgroundColor(ContextCompat.getColor(mContext,R.color.colombia_adx_color));
		// The same `appinstall_image` view is used as an `ImageView` for margins and registered
		// below as an `AdIconView`.
		ImageView mColombiaImageView = (ImageView) convertView.findViewById(R.id.appinstall_image);

		// The cast requires the icon's parent in the Facebook layout to be a `LinearLayout`; any
		// other parent type throws here.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mColombiaImageView.getLayoutParams();
		// Adds a 15dp top margin, converted to pixels for the current screen, and leaves the other
		// sides at zero.
		layoutParams.setMargins(0, (int) Utils.convertDpToPixel(15, mContext),0, 0);
		mColombiaImageView.setLayoutParams(layoutParams);


		// No image URL is bound; the `FbAdView` only receives the icon view, unlike the app
		// branch, which calls `bindImage`.
		convertView
				.setIconView((AdIconView) convertView.findViewById(R.id.appinstall_image));
		TextView headline = convertView
				.findViewById(R.id.appinstall_headline);

		((TextView) convertView.setTitleView(headline)).setText(item
				.getTitle());
		// Facebook rows register a call-to-action but no brand view or Colombia logo.
		TextView actbutton = convertView
				.findViewById(R.id.appinstall_call_to_action);
		((TextView) convertView.setCallToActionView(actbutton))
				.setText(item.getCtaText());
		((TextView) convertView.setAttributionTextView(convertView.findViewById(R.id.adAttributionText)))
				.setText(item.getAdAttrText());

		// Commits only after the icon, title, call-to-action and attribution views are set.
		convertView.commitItem(item);
	}

	/**
	 * @param item
	 * @param convertView
	 * Google/Admob Ad view
	 */
	private void populateGoogleAdView(Item item, GoogleAdView convertView) {
		((TextView) convertView.findViewById(R.id.adAttributionText))
				.setTextColor(ContextCompat.getColor(mContext, R.color.colombia_google_ad_text));
		convertView.findViewById(R.id.llContainer)
				.setBackgroundColor(ContextCompat.getColor(mContext,R.color.colombia_adx_color));

		// `appinstall_image` is both registered as the icon view and passed as the media view
		// below.
		MediaView mediaView = (MediaView) convertView.findViewById(R.id.appinstall_image);
		// Google's native ad container is looked up here and handed to the ad view before commit.
		UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) convertView.findViewById(R.id.unified_native_ad_view);


		convertView
				.setIconView(convertView.findViewById(R.id.appinstall_image));
		TextView headline = convertView
				.findViewById(R.id.appinstall_headline);
		((TextView) convertView.setTitleView(headline)).setText(item
				.getTitle());
		TextView actbutton = convertView
				.findViewById(R.id.appinstall_call_to_action);
		((TextView) convertView.setCallToActionView(actbutton))
				.setText(item.getCtaText());
		((TextView) convertView.setAttributionTextView(convertView.findViewById(R.id.adAttributionText)))
				.setText(item.getAdAttrText());

		// The media and Google container views are set after the text views but before
		// `commitItem`.
		convertView.setMediaView(mediaView);
		convertView.setGoogleView(unifiedNativeAdView);

		convertView.commitItem(item);
	}

	/**
	 * @param item
	 * @param convertView
	 * lead generation Ad view
	 */
	private void populateLeadAdView(Item item, AdView convertView) {
		((TextView) convertView.findViewById(R.id.adAttributionText))
				.setTextColor(ContextCompat.getColor(mContext, R.color.colombia_ad_text));
		// Leadgen ads reuse the white container and Colombia text color of the app and content
		// branches.
		convertView.findViewById(R.id.llContainer)
				.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
		// All leadgen child views are looked up from the `lead_*` ids before any is registered.
		TextView headline = convertView.findViewById(R.id.lead_headline);
		TextView actbutton = convertView
				.findViewById(R.id.lead_call_to_action);
		TextView advertiser = convertView.findViewById(R.id.lead_advertiser);

		((TextView) convertView.setTitleView(headline)).setText(item
				.getTitle());
		((CustomImageView) convertView.setImageView(convertView
				.findViewById(R.id.lead_image)))
				.bindImage(item.getImageUrl());
		((TextView) convertView.setCallToActionView(actbutton))
				.setText(item.getCtaText());
		((TextView) convertView.setBrandView(advertiser)).setText(item
				.getBrand());
		((TextView) convertView.setAttributionTextView(convertView.findViewById(R.id.adAttributionText)))
				.setText(item.getAdAttrText());
		((ImageView) convertView.setColombiaView(convertView.
				findViewById(R.id.nativeColomIcon))).setImageDrawable(mContext.getResources().getDrawable(R.drawable.colombia_logo));

		// The leadgen branch registers the image, title, call-to-action, brand, attribution and
		// logo views before committing.
		convertView.commitItem(item);

	}

	/**
	 * @param item
	 * @param convertView
	 * Video player Ad view
	 */
	private void populateVideoAdView(Item item,
									 ColombiaNativeVideoAdView convertView) {
		((TextView) convertView.findViewById(R.id.adAttributionText))
				.setTextColor(ContextCompat.getColor(mContext, R.color.colombia_ad_text));

		// The video view is registered first; the body and icon are later reached through
		// `getBodyView` and `getIconView`, not through the `findViewById` calls that toggle their
		// visibility.
		convertView.setVideoView((ColombiaVideoView) convertView
				.findViewById(R.id.native_video_view));

		// The body and icon are shown together only when there is a description, and the icon
		// bitmap is set only in that case.
		if (!TextUtils.isEmpty(item.getDescription())) {
			convertView.findViewById(R.id.video_body).setVisibility(View.VISIBLE);
			convertView.findViewById(R.id.video_icon).setVisibility(View.VISIBLE);

			((TextView) convertView.getBodyView()).setText(item
					.getDescription());
			((ImageView) convertView.getIconView()).setImageBitmap(item
					.getImage());


		} else {
			// With an empty or null description both are hidden, so a reused row shows neither
			// stale text nor a stale icon.
			convertView.findViewById(R.id.video_icon).setVisibility(View.GONE);
			convertView.findViewById(R.id.video_body).setVisibility(View.GONE);
		}

		((TextView) convertView.setAttributionTextView(convertView.findViewById(R.id.adAttributionText)))
				.setText(item.getAdAttrText());
		((TextView) convertView.getAttributionTextView()).setText(item
				.getAdAttrText());
		// Commits after the video view and attribution text are set.
		convertView.commitItem(item);

	}

	/**
	 * Returns the layout resource the caller must inflate before calling `updateUIData` with the
	 * same item.
	 */
	public int getLayoutId(Item item) {
		// Stays -1 when the item is neither Google nor Facebook and its type is none of the five
		// listed.
		int layoutId = -1;

		ITEM_TYPE type = item.getItemType();

		if (item.getAdNetwork() == AD_NTWK.GOOGLE) {
			layoutId = R.layout.inlist_colombia_google_ad_app;
		} else if (item.getAdNetwork() == AD_NTWK.FACEBOOK) {
			layoutId = R.layout.inlist_colombia_fb_ad;
		} else if (type == ITEM_TYPE.APP) {
			layoutId = R.layout.inlist_colombia_ad_app;
		} else if (type == ITEM_TYPE.CONTENT) {
			layoutId = R.layout.inlist_colombia_ad_content;
		} else if (type == ITEM_TYPE.LEADGEN) {
			layoutId = R.layout.inlist_colombia_ad_leadgen;
		} else if (type == ITEM_TYPE.PRODUCT) {
			layoutId = R.layout.inlist_colombia_ad_product;
		} else if (type == ITEM_TYPE.VIDEO) {
			layoutId = R.layout.inlist_colombia_ad_video;
		}
		return layoutId;
	}

	/**
	 * Public entry point; `item` and `view` must be paired as described for `getLayoutId`.
	 */
	public void updateUIData(Item item, View view) {
		inflateColombiaAdView(item, view);
	}

}
