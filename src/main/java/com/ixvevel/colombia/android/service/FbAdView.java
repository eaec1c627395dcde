/*
 * Binds a Facebook native or native-banner ad held by an Item to a layout whose asset views are
 * supplied through the setters beforehand. commitItem releases any ad already bound and removes
 * its ad-choices view. It then adds a fresh ad-choices view, registers this layout and the
 * clickable assets with the new ad, and passes impression handling to ItemActionManager. When that
 * manager does not take over, the view records the impression itself once visible, and checks
 * again on scroll and size changes. The asset setters must be called before commitItem for those
 * views to be registered.
 */
package com.ixvevel.colombia.android.service;

import app.action.ItemActionManager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.ixvevel.colombia.android.adapters.FbNativeAd;

import java.util.ArrayList;

/**
 * Subclassing class of Facebook native ad 
 **/
public class FbAdView extends NativeAdLayout {
	public Context context;
	public AdIconView iconView;
	public View titleView;
	public View descView;
	public View attrView;
	public MediaView mediaView;
	public Item item;
	public View imageView;
	public View priceView;
	public View ctaView;
	public View rating;
	public View brandView;
	public AdOptionsView adChoicesView;

	/**
	 * Read only when showFbAdChoicesView creates the ad-choices view, so a change takes effect at
	 * the next commitItem that builds a new one.
	 */
	public boolean adChoiceSingleIconView = true;
	public int adChoiceIconSizeDp;

	public FbAdView(Context context) {
		super(context);
		this.context = context;
	}

	public FbAdView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		this.context = context;
	}

	public FbAdView(Context context, AttributeSet attributeSet, int defStyleAttr) {
		super(context, attributeSet, defStyleAttr);
		this.context = context;
	}

	public FbAdView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
		super(context, attributeSet, defStyleAttr);
		this.context = context;
	}

	/**
	 * Caps the icon size at 35 dp, so a request of 48 stores 35 while 20 stays 20; call before
	 * commitItem, since the values are copied into the ad-choices view only when it is created.
	 */
	public void setAdChoiceViewProperty(boolean adChoiceSingleIcon, int adChoiceIconSizeDp){
		this.adChoiceSingleIconView = adChoiceSingleIcon;
		this.adChoiceIconSizeDp = adChoiceIconSizeDp;
		if(this.adChoiceIconSizeDp > 35)
			this.adChoiceIconSizeDp = 35;
	}

	/**
	 * Binds the item to this view, registers its views with the Facebook ad and tracks the impression.
	 */
	public void commitItem(Item ad) {
		// Releases the ad currently bound before binding the new one; the ad-choices view is
		// removed first so showFbAdChoicesView builds a new one for the new ad instead of keeping
		// the old one.
		if (this.item != null && this.item.thirdPartyAd() != null) {
			hideFbAdChoicesView();

			if (this.item.thirdPartyAd() instanceof NativeBannerAd) {
				((NativeBannerAd) this.item.thirdPartyAd()).unregisterView();
			} else if (item.thirdPartyAd() instanceof NativeAd) {
				((NativeAd) this.item.thirdPartyAd()).unregisterView();
			}
		}
		// The item is replaced even if the new ad is neither type below, in which case the method
		// returns with no views registered and no impression handling.
		this.item = ad;
		if (item.thirdPartyAd() != null) {
			if (item.thirdPartyAd() instanceof NativeBannerAd) {
				NativeBannerAd nativeBannerAd = (NativeBannerAd) item.thirdPartyAd();
				showFbAdChoicesView(nativeBannerAd);
				// Banner ads register only the icon view as their image asset; the media view is
				// passed just for full native ads.
				nativeBannerAd.registerViewForInteraction(this, iconView, getClickableAssets());
			} else if (item.thirdPartyAd() instanceof NativeAd) {
				NativeAd nativeAd = (NativeAd) item.thirdPartyAd();
				showFbAdChoicesView(nativeAd);
				nativeAd.registerViewForInteraction(this, mediaView, iconView, getClickableAssets());
			} else {
				return;
			}
			// The item is cast to FbNativeAd, so an item of another class throws here. When
			// handleImpression returns false, visibility is checked now and the scroll listener is
			// added so a later scroll can record the impression.
			if(!ItemActionManager.getInstance().handleImpression(((FbNativeAd)item).getItemResponse(), this.item,FbAdView.this)){
				if (item != null&&!item.isImpressed() && CmManager.getInstance().isVisible(FbAdView.this)) {
					ItemActionManager.getInstance().recordImpression(item);
				}
				this.getViewTreeObserver().addOnScrollChangedListener(layoutScrollListener);;
			}
			// Runs whether or not handleImpression took over the impression.
			ItemActionManager.getInstance().onItemBound(((FbNativeAd)item).getItemResponse(), this.item);
		}
	}
	/**
	 * Binds the item to this view, registers its views with the Facebook ad and tracks the impression.
	 */
	public void commitItem(Item ad, ColombiaAdManager adManager) {
		if (this.item != null && this.item.thirdPartyAd() != null) {
			hideFbAdChoicesView();
			
			if (this.item.thirdPartyAd() instanceof NativeBannerAd) {
				((NativeBannerAd) this.item.thirdPartyAd()).unregisterView();
			} else if (item.thirdPartyAd() instanceof NativeAd) {
				((NativeAd) this.item.thirdPartyAd()).unregisterView();
			}
		}
		this.item = ad;
		if (item.thirdPartyAd() != null) {
			if (item.thirdPartyAd() instanceof NativeBannerAd) {
				NativeBannerAd nativeBannerAd = (NativeBannerAd) item.thirdPartyAd();
				showFbAdChoicesView(nativeBannerAd);
				nativeBannerAd.registerViewForInteraction(this, iconView, getClickableAssets());
			} else if (item.thirdPartyAd() instanceof NativeAd) {
				NativeAd nativeAd = (NativeAd) item.thirdPartyAd();
				showFbAdChoicesView(nativeAd);
				nativeAd.registerViewForInteraction(this, mediaView, iconView, getClickableAssets());

			} else {
				return;
			}
			// Unlike the single-argument overload, a null item response skips attaching the ad
			// manager, all impression handling and onItemBound.
			if(((FbNativeAd)item).getItemResponse()!=null){
				((FbNativeAd)item).getItemResponse().setAdManager(adManager);
				if(!ItemActionManager.getInstance().handleImpression(((FbNativeAd)item).getItemResponse(), this.item,FbAdView.this)){
					if (item != null&&!item.isImpressed() && CmManager.getInstance().isVisible(FbAdView.this)) {
						ItemActionManager.getInstance().recordImpression(item);
					}
					this.getViewTreeObserver().addOnScrollChangedListener(layoutScrollListener);;
				}
				ItemActionManager.getInstance().onItemBound(((FbNativeAd)item).getItemResponse(), this.item);
			}
		}
	}

	private void showFbAdChoicesView(NativeAdBase nativeAdBase) {
		// Creates the view only when none exists; it is placed at the top-right corner of this
		// layout at its own wrapped size.
		if (adChoicesView == null) {
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
			adChoicesView = new AdOptionsView(context, nativeAdBase,this);
			adChoicesView.setSingleIcon(adChoiceSingleIconView);
			adChoicesView.setIconSizeDp(adChoiceIconSizeDp);
			this.addView(adChoicesView, layoutParams);
		}
	}

	private void hideFbAdChoicesView() {
		// Exceptions from hiding or removing the view are ignored.
		try {
			if (adChoicesView != null) {
				adChoicesView.setVisibility(GONE);
				this.removeView(adChoicesView);
				adChoicesView = null;
			}
		} catch (Exception ignore) {

		}
	}
	/**
	 * handle impression
	 */
	public ViewTreeObserver.OnScrollChangedListener layoutScrollListener = new ViewTreeObserver.OnScrollChangedListener() {
		// Runs on each scroll of the view tree and records only while the item is not yet marked
		// impressed and the view is visible.
		public void onScrollChanged() {
			if (item != null&&!item.isImpressed() && CmManager.getInstance().isVisible(FbAdView.this)) {
				ItemActionManager.getInstance().recordImpression(item);
			}
		}
	};


	/**
	 * Set the AdIconView on this ad.
	 */
	public AdIconView setIconView(AdIconView iconView) {
		this.iconView = iconView;
		return iconView;
	}

	public AdIconView getIconView() {
		return iconView;
	}

	/**
	 * Set the MediaView on this ad.
	 */
	public MediaView setMediaView(MediaView mediaView) {
		this.mediaView = mediaView;
		return mediaView;
	}

	public MediaView getMediaView() {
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
	 * Name the advertiser is associated with.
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
	 * Builds the list in a fixed order (title, description, brand, price, rating, icon, call to
	 * action), skipping unset views; the media, image and attribution views are not included, and
	 * with none set the list is empty.
	 */
	private ArrayList<View> getClickableAssets() {
		ArrayList<View> clickables = new ArrayList<>();

		if (titleView != null) {
			clickables.add(titleView);
		}
		if (descView != null) {
			clickables.add(descView);
		}
		if (brandView != null) {
			clickables.add(brandView);
		}
		if (priceView != null) {
			clickables.add(priceView);
		}
		if (rating != null) {
			clickables.add(rating);
		}
		if (iconView != null) {
			clickables.add(iconView);
		}
		if (ctaView != null) {
			clickables.add(ctaView);
		}
		return clickables;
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

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		// A new size may change visibility, so the impression check is repeated here without
		// adding the scroll listener; exceptions, such as a failed cast for an item that is not an
		// FbNativeAd, are ignored.
		super.onSizeChanged(w, h, oldw, oldh);
		try{
			if(item!=null&&((FbNativeAd)item).getItemResponse()!=null&&!ItemActionManager.getInstance().handleImpression(((FbNativeAd)item).getItemResponse(), this.item,FbAdView.this)){
				if (item != null&&!item.isImpressed() && CmManager.getInstance().isVisible(FbAdView.this)) {
					ItemActionManager.getInstance().recordImpression(item);
				}
			}
		}catch (Exception e){

		}
	}
}
