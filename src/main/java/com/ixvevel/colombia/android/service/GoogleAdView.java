/*
 * Binds a Google unified native ad held by an Item to asset views supplied through the setters and
 * to a UnifiedNativeAdView supplied through setGoogleView. commitItem copies each asset view into
 * the UnifiedNativeAdView, then gives it the native ad, and afterwards passes impression handling
 * to ItemActionManager. When that manager does not take over, the view records the impression
 * itself once visible and checks again on scroll and size changes. setGoogleView and the asset
 * setters must be called before commitItem.
 */
package com.ixvevel.colombia.android.service;

import app.action.ItemActionManager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.ixvevel.colombia.android.adapters.GoogleNativeAd;

/**
 * Container view for a Google native ad
 **/
public class GoogleAdView extends FrameLayout {

	public View iconView;
	public Context mContext;
	public View imageView;
	public View titleView;
	public MediaView mediaView;
	public View descView;
	public View attrView;
	public Item item;
	public View priceView;
	public View ctaView;
	public View rating;
	public View brandView;
	/**
	 * Must be set through setGoogleView before either commitItem runs, since both use it with no
	 * null check.
	 */
	public UnifiedNativeAdView unifiedNativeAdView;

	public GoogleAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		this.mContext = context;
	}

	public GoogleAdView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.mContext = context;
	}

	public GoogleAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
	}

	public GoogleAdView(Context context) {
		super(context);
		this.mContext = context;
	}
	/**
	 * Binds like the single-argument overload but first attaches the ad manager to the item
	 * response; when that response is null, impression handling and onItemBound are skipped.
	 */
	public void commitItem(Item ad,ColombiaAdManager adManager) {
		this.item = ad;
		// An item whose ad is not a UnifiedNativeAd still replaces the current item, but nothing
		// is bound.
		if (item.thirdPartyAd() instanceof UnifiedNativeAd) {
			// Asset views are assigned before setNativeAd so the ad is attached to a populated
			// view; any asset left unset is passed as null.
			unifiedNativeAdView.setMediaView(mediaView);
			unifiedNativeAdView.setHeadlineView(getTitleView());
			unifiedNativeAdView.setImageView(getImageView());
			unifiedNativeAdView.setBodyView(getDescriptionView());
			unifiedNativeAdView.setCallToActionView(getCallToActionView());
			unifiedNativeAdView.setIconView(getIconView());
			// The brand view serves as the store view; the attribution view is not passed to the
			// Google view.
			unifiedNativeAdView.setStoreView(getBrandView());
			unifiedNativeAdView.setPriceView(getPriceView());
			unifiedNativeAdView.setStarRatingView(getRating());
			unifiedNativeAdView.setNativeAd((UnifiedNativeAd) item.thirdPartyAd());
			if(((GoogleNativeAd)item).getItemResponse()!=null){
				((GoogleNativeAd)item).getItemResponse().setAdManager(adManager);
				// When handleImpression returns false, visibility is checked once now and the
				// scroll listener is added so a later scroll can record the impression.
				if(!ItemActionManager.getInstance().handleImpression(((GoogleNativeAd)item).getItemResponse(), item,GoogleAdView.this)){
					if (!item.isImpressed() && CmManager.getInstance().isVisible(GoogleAdView.this)) {
						ItemActionManager.getInstance().recordImpression(item);
					}
					this.getViewTreeObserver().addOnScrollChangedListener(layoutScrollListener);;
				}
				ItemActionManager.getInstance().onItemBound(((GoogleNativeAd)item).getItemResponse(), item);
			}
		}
	}
	/**
	 * Binds the item to the Google native ad view and tracks the impression.
	 */
	public void commitItem(Item ad) {
		this.item = ad;
		if (item.thirdPartyAd() instanceof UnifiedNativeAd) {
			unifiedNativeAdView.setMediaView(mediaView);
			unifiedNativeAdView.setHeadlineView(getTitleView());
			unifiedNativeAdView.setImageView(getImageView());
			unifiedNativeAdView.setBodyView(getDescriptionView());
			unifiedNativeAdView.setCallToActionView(getCallToActionView());
			unifiedNativeAdView.setIconView(getIconView());
			unifiedNativeAdView.setStoreView(getBrandView());
			unifiedNativeAdView.setPriceView(getPriceView());
			unifiedNativeAdView.setStarRatingView(getRating());
			unifiedNativeAdView.setNativeAd((UnifiedNativeAd) item.thirdPartyAd());
			// The item must be a GoogleNativeAd or the cast throws; the response is handed to
			// handleImpression as returned.
			if(!ItemActionManager.getInstance().handleImpression(((GoogleNativeAd)item).getItemResponse(), item,GoogleAdView.this)){
				if (!item.isImpressed() && CmManager.getInstance().isVisible(GoogleAdView.this)) {
					ItemActionManager.getInstance().recordImpression(item);
				}
				this.getViewTreeObserver().addOnScrollChangedListener(layoutScrollListener);;
			}
			GoogleNativeAd googleNativeAd=(GoogleNativeAd)item;
			ItemActionManager.getInstance().onItemBound(googleNativeAd.getItemResponse(), item);
		}
	}

	/**
	 * Only stores the reference; nothing is bound until commitItem.
	 */
	public void setGoogleView(UnifiedNativeAdView unifiedNativeAdView) {
		this.unifiedNativeAdView = unifiedNativeAdView;
		
	}
	/**
	 * Set the icon view on this ad.
	 */
	public View setIconView(View iconView) {
		this.iconView = iconView;
		return iconView;
	}

	/**
	 * Icon view of this ad.
	 */
	public View getIconView() {
		return iconView;
	}

	/**
	 * Set the MediaView on this ad.
	 */
	public View setMediaView(MediaView mediaView) {
		this.mediaView = mediaView;
		return mediaView;
	}

	/**
	 * MediaView of this ad.
	 */
	public View getMediaView() {
		return mediaView;
	}

	/**
	 * Title of the ad.
	 */
	public View setTitleView(View view) {
		titleView = view;
		return view;
	}
	/**
	 * Title of the ad.
	 */
	public View getTitleView() {
		return titleView;
	}

	/**
	 * Text of the ad.
	 */
	public View setDescriptionView(View view) {
		descView = view;
		return view;
	}

	/**
	 * Text of the ad.
	 */
	public View getDescriptionView() {
		return descView;
	}

	/**
	 * Text used for attribution in the ad.
	 */
	public View setAttributionTextView(View view) {
		attrView = view;
		return view;
	}

	/**
	 * Text used for attribution in the ad.
	 */
	public View getAttributionTextView() {
		return attrView;
	}

	/**
	 * Set the cover photo of the app/brand.
	 */
	@Deprecated
	public View setImageView(View view) {
		imageView = view;
		return view;
	}

	/**
	 * Cover photo of the app/brand.
	 */
	public View getImageView() {
		return imageView;
	}

	/**
	 * Text of the CTA.
	 */
	public View setCallToActionView(View view) {
		ctaView = view;
		return view;
	}

	/**
	 * Text of the CTA.
	 */
	public View getCallToActionView() {
		return ctaView;
	}

	/**
	 * Same as setTitleView.
	 */
	@Deprecated
	public View setHeadlineView(View view) {
		return setTitleView(view);
	}

	/**
	 * Same as getTitleView.
	 */
	@Deprecated
	public View getHeadlineView() {
		return getTitleView();
	}

	/**
	 * Same as setDescriptionView.
	 */
	@Deprecated
	public View setBodyView(View view) {
		return setDescriptionView(view);
	}

	/**
	 * Same as getDescriptionView.
	 */
	@Deprecated
	public View getBodyView() {
		return getDescriptionView();
	}

	/**
	 * Same as setBrandView.
	 */
	@Deprecated
	public View setAdvertiserView(View view) {
		return setBrandView(view);
	}

	/**
	 * Same as getBrandView.
	 */
	@Deprecated
	public View getAdvertiserView() {
		return getBrandView();
	}

	public View setBrandView(View view) {
		brandView = view;
		return view;
	}

	/**
	 * Name the advertiser is associated with; used as the store view of the Google ad.
	 */
	public View getBrandView() {
		return brandView;
	}

	/**
	 * Price of the app/brand.
	 */
	public View setPriceView(View view) {
		priceView = view;
		return view;
	}

	/**
	 * Price of the app/brand.
	 */
	public View getPriceView() {
		return priceView;
	}

	/**
	 * Star rating of the app/brand.
	 */
	public View setRating(View view) {
		rating = view;
		return view;
	}
	public View getRating() {
		return rating;
	}
	/**
	 * handle impression
	 */
	public ViewTreeObserver.OnScrollChangedListener layoutScrollListener = new ViewTreeObserver.OnScrollChangedListener() {
		public void onScrollChanged() {
			// Runs on each scroll of the view tree and records only while the item is not yet
			// marked impressed and the view is visible.
			if (item != null && !item.isImpressed() && CmManager.getInstance().isVisible(GoogleAdView.this)) {
				ItemActionManager.getInstance().recordImpression(item);
			}
		}
	};
	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		// A new size may change visibility, so the impression check is repeated without adding the
		// scroll listener; exceptions, such as a failed cast for an item that is not a
		// GoogleNativeAd, are ignored.
		super.onSizeChanged(w, h, oldw, oldh);
		try{
			if(item!=null&&((GoogleNativeAd)item).getItemResponse()!=null&&!ItemActionManager.getInstance().handleImpression(((GoogleNativeAd)item).getItemResponse(), this.item,GoogleAdView.this)){
				if (item != null && !item.isImpressed() && CmManager.getInstance().isVisible(GoogleAdView.this)) {
					ItemActionManager.getInstance().recordImpression(item);
				}
			}
		}catch (Exception e){

		}

	}
}
