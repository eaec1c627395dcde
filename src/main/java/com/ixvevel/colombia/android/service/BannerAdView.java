/*
 * Shows one ad item inside a FrameLayout, as an image, a publisher ad view or HTML in a WebView,
 * depending on the item's banner type. A caller passes the item to commitItem, which checks that
 * it has an item response, stores it, builds the HTML content, adds the child view and registers
 * this view under the item's UID with the item's ad manager or with CmManager. Impressions are
 * attempted on commit, on every size change and on every scroll through layoutScrollListener. Each
 * attempt records only while the item is not yet impressed and CmManager reports the view as
 * visible. Taps reach ItemActionManager.handleClick through the image click listener or through
 * ClickTouchListener, and clear or clearView release the bitmaps and the WebView.
 */
package com.ixvevel.colombia.android.service;

import app.action.ItemActionManager;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.ixvevel.colombia.android.adapters.GoogleNativeAd;
import com.ixvevel.colombia.android.internal.Log;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class BannerAdView extends FrameLayout {

	/**
	 * Kept from whichever constructor ran; used to build the child views and to start the dial
	 * intent.
	 */
	public Context mContext;

	public static final String LOG_TAG = BannerAdView.class.getName();

	public BannerAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
	}

	public BannerAdView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.mContext = context;
	}

	public BannerAdView(Context context, AttributeSet attrs, int defStyleAttr,
			int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		this.mContext = context;
	}

	public BannerAdView(Context context) {
		super(context);
		this.mContext = context;
	}

	/**
	 * Each child field is set only by its matching init method, so it stays null for the other
	 * banner types.
	 */
	public ImageView imageView;
	public WebView mWeb;

	/**
	 * Assigned in initWebView and handed to the page's setColombiaSDKData once the page finishes
	 * loading.
	 */
	public String itemJson;
	/**
	 * HTML that initWebView loads; it is assigned only for the DFP_GPA, COL_GPA and HTML banner
	 * types.
	 */
	public String content;
	public Item item;
	/**
	 * Mutable copy of the item's image shown in imageView; clear and clearView recycle it and set
	 * it to null.
	 */
	public Bitmap bitmap;
	public PublisherAdView publisherAdView;

	/**
	 * content must be built before initView, because initWebView loads it straight away. For HTML
	 * banners the script is wrapped in a centred div under a viewport tag, so the page lays out at
	 * device width.
	 */
	private void commitColombiaItem() {
		if (item.getBannerType() == ColombiaAdManager.BANNER_TYPE.DFP_GPA
				|| item.getBannerType() == ColombiaAdManager.BANNER_TYPE.COL_GPA) {
			content = ((NativeItem) item).getSnippet();
		} else if (item.getBannerType() == ColombiaAdManager.BANNER_TYPE.HTML) {
			content = "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1, shrink-to-fit=no\"/>"
					+ "<div style=\"text-align:center;\" > "
					+ ((NativeItem) item).getScript() + "</div>";
		}

		initView();
		// ADX items record through recordImpression and all others through recordNativeImpression.
		// When handleImpression returns true, both the direct record and the scroll listener are
		// skipped.
		if (item.getBannerType() == ColombiaAdManager.BANNER_TYPE.ADX) {
			if (!ItemActionManager.getInstance().handleImpression(((GoogleNativeAd)item).getItemResponse(), item, this)){
				if (item != null && !item.isImpressed()
						&& CmManager.getInstance().isVisible(this)) {
					ItemActionManager.getInstance().recordImpression(this.item);
				}
				this.getViewTreeObserver().addOnScrollChangedListener(
						layoutScrollListener);
			}
		} else {
			if (!ItemActionManager.getInstance().handleImpression(((NativeItem)item).getItemResponse(), item, this)){
				if (item != null && !item.isImpressed()
						&& CmManager.getInstance().isVisible(this)) {
					ItemActionManager.getInstance().recordNativeImpression(this.item);
				}
				this.getViewTreeObserver().addOnScrollChangedListener(
						layoutScrollListener);
			}
			// Applies to non-ADX items only; the D event fires at most once per item, as guarded
			// by isDEventTriggered, unless checkDEvent returns true.
			if (!ItemActionManager.getInstance().checkDEvent(((NativeItem)item).getItemResponse(), item)){
				if (item != null && !item.isDEventTriggered()) {
					ItemActionManager.getInstance().triggerDEvent(this.item);
				}
			}
		}
	}

	private View initAdxBannerView() {
		publisherAdView = ((GoogleNativeAd) item).getPublisherAdView();
		return publisherAdView;
	}

	/**
	 * A click anywhere on the image is reported as a click on the current item.
	 */
	private View initImageView() {
		imageView = new ImageView(mContext);
		imageView.setAdjustViewBounds(true);
		imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				ItemActionManager.getInstance().handleClick(item, false);

			}
		});
		// Offline items have their image decoded from the file path given by ColombiaUtil and
		// stored on the item before the copy is made.
		if (item.isOffline()){
			Bitmap imageBitmap = BitmapFactory.decodeFile(ColombiaUtil.getImageUri(item).toString());
			((NativeItem)item).setImage(imageBitmap);
		}
		bitmap = item.getImage().copy(item.getImage().getConfig(), true);
		if (bitmap != null && !bitmap.isRecycled()) {
			imageView.setImageBitmap(bitmap);
		}

		return imageView;
	}

	private View initWebView() {
		mWeb = new WebView(mContext);
		try{
			// Third-party cookies are switched on only for this WebView and only from Lollipop on;
			// any error from CookieManager is ignored.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
				if (!CookieManager.getInstance().acceptThirdPartyCookies(mWeb)){
					CookieManager.getInstance().setAcceptThirdPartyCookies(mWeb, true);
				}
			}
		}catch (Throwable e){}

		// Set before setWebViewProperty, so it is ready when onPageFinished reads it.
		itemJson = ((NativeItem) item).toJSONObjectString();
		setWebViewProperty();
		try {
			mWeb.loadDataWithBaseURL(null, content, "text/html; charset=utf-8",
					"utf-8", null);

		} catch (OutOfMemoryError e) {
			Log.internal(LOG_TAG, "Exception", e);
		} catch (Exception e) {
			Log.internal(LOG_TAG, "Exception", e);
		}

		return mWeb;
	}

	/**
	 * STATIC_IMAGE gets an image, ADX gets the publisher view and every other type gets a WebView.
	 * The child fills this layout and is centred.
	 */
	private void initView() {
		View view = null;
		if (item.getBannerType() == ColombiaAdManager.BANNER_TYPE.STATIC_IMAGE) {
			view = initImageView();
		} else if (item.getBannerType() == ColombiaAdManager.BANNER_TYPE.ADX) {
			view = initAdxBannerView();
		} else {
			view = initWebView();
		}
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		params.gravity = Gravity.CENTER;
		addView(view, params);

		// Registration uses the item's own ad manager when one is set and falls back to the
		// CmManager singleton; either way the key is the item UID.
		if (item instanceof NativeItem) {
			if (((NativeItem)item).getAdManager() != null) {
				((NativeItem)item).getAdManager().addView((item).getUID(), this);
			} else {
				CmManager.getInstance().addView((item).getUID(), this);
			}
		} else if (item instanceof GoogleNativeAd){
			if (((GoogleNativeAd) item).getItemResponse().getAdManager() != null) {
				((GoogleNativeAd) item).getItemResponse().getAdManager().addView((item).getUID(), this);
			} else {
				CmManager.getInstance().addView((item).getUID(), this);
			}
		}
	}

	/**
	 * Unlike clearView, clear also recycles the item's own image for STATIC_IMAGE banners and sets
	 * it to null on the item, but it does not clear the WebView history. Exceptions are logged,
	 * not thrown.
	 */
	public void clear() {
		try {
			if (item.getBannerType() == ColombiaAdManager.BANNER_TYPE.STATIC_IMAGE) {
				if (((NativeItem)item).getImage() != null) {
					((NativeItem)item).getImage().recycle();
					((NativeItem)item).setImage(null);
				}
				if (bitmap != null) {
					bitmap.recycle();
					bitmap = null;
				}
			}

			if (mWeb != null) {
				mWeb.stopLoading();
				mWeb.clearCache(true);
				mWeb.destroy();
			}
		} catch (Exception e) {
			Log.internal(LOG_TAG, "Exception", e);
		}

	}

	public void clearView() {
		try {
			if (bitmap != null) {
				bitmap.recycle();
				bitmap = null;
			}
			if (mWeb != null) {
				mWeb.stopLoading();
				mWeb.clearHistory();
				mWeb.clearCache(true);
				mWeb.destroy();
			}
		} catch (Exception e) {
			Log.internal(LOG_TAG, "Exception", e);
		}
	}

	/**
	 * Runs on every scroll of the view tree; the isImpressed check makes it record at most once
	 * while the item stays impressed. It is added each time handleImpression returns false.
	 */
	public ViewTreeObserver.OnScrollChangedListener layoutScrollListener = new ViewTreeObserver.OnScrollChangedListener() {
		@Override
		public void onScrollChanged() {
			if (item != null && !item.isImpressed()
					&& CmManager.getInstance().isVisible(BannerAdView.this)) {
				if (item.getBannerType() == ColombiaAdManager.BANNER_TYPE.ADX) {
					ItemActionManager.getInstance().recordImpression(item);
				} else {
					ItemActionManager.getInstance().recordNativeImpression(item);
				}
			}
		}
	};

	/**
	 * Returns without changing this view when the item has no response; any Throwable from
	 * building the view is swallowed.
	 */
	public void commitItem(Item item) {
		try {
			if (item instanceof GoogleNativeAd) {
				if (((GoogleNativeAd) item).getItemResponse() == null) {
					return;
				}
			}else if (item instanceof NativeItem) {
				if (((NativeItem) item).getItemResponse() == null) {
					return;
				}
			}
			this.item = item;

			commitColombiaItem();
		} catch (Throwable e) {}
	}

	/**
	 * Largest movement, in pixels on each axis, between down and up that still counts as a tap.
	 * For example, down at (10,10) and up at (15,17) gives deltas 5 and 7, so it is a click, while
	 * up at (20,10) gives deltaX 10, so it is not.
	 */
	public final float CLICK_DISPLACEMENT = 8f;
	public float downX;
	public float downY;

	/**
	 * Same as commitItem, but it first stores adManager on the item response so that initView
	 * registers this view with it instead of CmManager.
	 */
	public void commitItem(Item item, ColombiaAdManager adManager) {
		try {
			if (item instanceof GoogleNativeAd) {
				if (((GoogleNativeAd) item).getItemResponse() == null) {
					return;
				}
				((GoogleNativeAd) item).getItemResponse().setAdManager(
						adManager);
			}else if (item instanceof NativeItem) {
				if (((NativeItem) item).getItemResponse() == null) {
					return;
				}
				((NativeItem) item).getItemResponse().setAdManager(
						adManager);
			}

			this.item = item;
			commitColombiaItem();
		} catch (Throwable e) {}

	}

	/**
	 * Re-runs the impression check on every size change, such as the first layout; it returns
	 * early when no item has been committed.
	 */
	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		try {

			if (this.item == null) {
				return;
			} else if (item.getBannerType() == ColombiaAdManager.BANNER_TYPE.ADX) {
				if (!ItemActionManager.getInstance().handleImpression(((GoogleNativeAd)item).getItemResponse(), item, this)){
					if (item != null && !item.isImpressed()
							&& CmManager.getInstance().isVisible(this)) {
						ItemActionManager.getInstance().recordImpression(item);
					}
					this.getViewTreeObserver().addOnScrollChangedListener(
							layoutScrollListener);
				}
			} else {
				if (!ItemActionManager.getInstance().handleImpression(((NativeItem)item).getItemResponse(), item, this)){
					if (item != null && !item.isImpressed()
							&& CmManager.getInstance().isVisible(this)) {
						ItemActionManager.getInstance().recordNativeImpression(item);
					}
					this.getViewTreeObserver().addOnScrollChangedListener(
							layoutScrollListener);
				}
			}

		} catch (Exception e) {
			Log.internal(LOG_TAG, "Exception", e);
		}
	}

	/**
	 * web view property
	 */
	@SuppressLint("NewApi")
	public void setWebViewProperty() {
		WebSettings webSettings = mWeb.getSettings();
		// JavaScript, automatic window opening and DOM storage are enabled for ad scripts; wide
		// viewport together with overview mode scales the page to the view width, and
		// LOAD_NO_CACHE loads fresh content.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
		webSettings.setMediaPlaybackRequiresUserGesture(false);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setDomStorageEnabled(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			webSettings.setMediaPlaybackRequiresUserGesture(false);
		}

		mWeb.setVerticalScrollBarEnabled(false);
		mWeb.setHorizontalScrollBarEnabled(false);
		mWeb.setBackgroundColor(Color.TRANSPARENT);
		mWeb.setWebChromeClient(new WebChromeClient());
		// HTML and DFP_GPA pages get the custom client, which routes links out to other apps, and
		// MoveTouchListener; COL_GPA gets only ClickTouchListener.
		if (item.getBannerType() == ColombiaAdManager.BANNER_TYPE.HTML
				|| item.getBannerType() == ColombiaAdManager.BANNER_TYPE.DFP_GPA) {
			mWeb.setWebViewClient(new ColombiaWebViewClient());
			mWeb.setOnTouchListener(new MoveTouchListener());
		} else if (item.getBannerType() == ColombiaAdManager.BANNER_TYPE.COL_GPA) {
			mWeb.setOnTouchListener(new ClickTouchListener());
		}
	}

	/**
	 * web view client
	 */
	public class ColombiaWebViewClient extends WebViewClient {

		@Override
		public void onPageFinished(WebView view, String url) {
			// Passes itemJson into the page as a JavaScript argument; the loaded page must define
			// setColombiaSDKData.
			view.loadUrl("javascript:setColombiaSDKData(" + itemJson + ")");
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Any URL containing "tel:" opens the dialer; every other URL goes out as a browsable
			// ACTION_VIEW in a new task, with component and selector cleared. Returning true keeps
			// the WebView from navigating itself.
			if (url.contains("tel:")) {
				Intent dialIntent = new Intent(Intent.ACTION_DIAL);
				dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				dialIntent.setData(Uri.parse(url));
				try {
					mContext.startActivity(dialIntent);
				} catch (ActivityNotFoundException e) {
					Log.internal(LOG_TAG, "Exception", e);
				}
			} else {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				intent.addCategory(Intent.CATEGORY_BROWSABLE);
				intent.setComponent(null);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
					intent.setSelector(null);
				}
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				try {
					view.getContext().startActivity(intent);
				} catch (ActivityNotFoundException e) {
					Log.internal(LOG_TAG, "Exception", e);
				}
			}
			return true;
		}
	}

	public class MoveTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {

			// Consumes only MOVE events, so dragging inside the ad is swallowed while down and up
			// still reach the page.
			return motionEvent.getAction() == MotionEvent.ACTION_MOVE;
		}
	}

	public class ClickTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {

			// The down position is stored in the outer fields and compared on up against
			// CLICK_DISPLACEMENT.
			switch (motionEvent.getAction()) {

			case MotionEvent.ACTION_DOWN:
				downX = motionEvent.getX();
				downY = motionEvent.getY();
				break;

			case MotionEvent.ACTION_UP:
				float upX = motionEvent.getX();
				float upY = motionEvent.getY();

				float deltaX = Math.abs(upX - downX);
				float deltaY = Math.abs(upY - downY);

				if (deltaX <= CLICK_DISPLACEMENT
						&& deltaY <= CLICK_DISPLACEMENT) {// Tap occurred
					ItemActionManager.getInstance().handleClick(item, false);
				}

				break;

			case MotionEvent.ACTION_MOVE:
				// MOVE is consumed, while down, up and cancel return false so the WebView still
				// handles them.
				return true;
			case MotionEvent.ACTION_CANCEL:
				break;
			}
			return false;
		}

	}

}
