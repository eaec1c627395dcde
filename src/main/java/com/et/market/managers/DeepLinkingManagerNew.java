/*
 * Routes an incoming deep link to a screen of the app. The link can come from an Intent's data
 * URI, from its "url" or "NotificationScheme" extra, or from a string passed in directly. The
 * entry overloads store the link in mUriPath on the shared instance, and optionally a
 * NavigationControl, a business object and a clear-stack flag; handleDeepLinkingSupport(Context)
 * then tests the link against substring constants in a fixed order, where the first match wins,
 * and splits out an id or parameter. Each match calls a launchHomeScreen overload, which fills the
 * shared NavigationControl with a menu id, extra params and source values, and launchHome either
 * swaps a fragment inside the current FragmentContainerActivity or starts that activity with the
 * control as an extra. Because all state lives in fields of one shared instance, values such as
 * mNavigationControl, mBusinessObject and isFromAppIndexing carry over into later calls unless an
 * overload replaces or clears them.
 */
package com.et.market.managers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.activities.FragmentContainerActivity;
import com.et.market.fragments.BaseFragment;
import com.et.market.helper.PrimeHelper;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.NavigationControl;
import com.et.market.util.Utils;
import com.google.android.gms.plus.PlusShare;

import java.io.Serializable;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * Overloads talk to each other through mUriPath, mNavigationControl, mBusinessObject and the flags
 * rather than through parameters, so storing the link and dispatching it belong to the same call
 * on the instance from getInstance.
 */
public class DeepLinkingManagerNew {

	private static final String TAG = "com.et.market.managers.DeepLinkingManagerNew";
	
	/**
	 * Target of the current route. The launch overloads reuse it when it is not null, so a control
	 * handed in by a caller keeps its other settings and only has its menu id, params and source
	 * values overwritten.
	 */
	private NavigationControl mNavigationControl = null;
	
	/**
	 * Path fragments are tested with contains, split or endsWith, so a fragment can also match
	 * inside a longer one; for example "prime/articleshow/123" contains both "prime/" and
	 * "articleshow/". That is why the order of the branches in handleDeepLinkingSupport(Context)
	 * decides the route.
	 */
	public static final String SCHEME_COMPANY = "company/";
	public static final String SCHEME_NEWSWIDGET = "newswidget/";
	public static final String SCHEME_NEWSWIDGET_OFFLINE = "newswidgetoffline/";
	public static final String SCHEME_NEWSWIDGET_WIFI = "newswidgetwifi/";
	public static final String SCHEME_ARTICLE = "article/";
	public static final String SCHEME_ARTICLESHOW = "articleshow/";
	public static final String SCHEME_LOGIN = "login";
	public static final String SCHEME_QUICKREAD = "quickread/";
	public static final String SCHEME_DAILYBRIEF= "dailybrief/";
	public static final String SCHEME_NEWSBRIEF= "newsbrief/";
	public static final String SCHEME_COMPANY_DETAIL= "companydetail/";
	public static final String SCHEME_STOCK_SCREENER = "stockscreener";
	public static final String SCHEME_STOCK_SCREENER_DOMAIN = "stock-screener";
	public static final String SCHEME_ETNOW_AUDIO = "etnowaudio";
	public static final String SCHEME_CARDSCANNER = "cardscanner";
	public static final String SCHEME_PODCAST = "podcast";
	/**
	 * The fragments wrapped in slashes match only whole path segments, so "/lb/" matches "x/lb/42"
	 * but not "club/42".
	 */
	public static final String SCHEME_TP = "/tp/";
	public static final String SCHEME_LB = "/lb/";
	public static final String SCHEME_LIVEBLOG = "/liveblog/";
	public static final String SCHEME_COMMODITY_SUMMARY = "commoditysummary";
	public static final String SCHEME_INDICES_SUMMARY = "indexsummary";
	public static final String SCHEME_TOPIC= "/topic/";
	public static final String SCHEME_HOME_MARKETS= "markets";
	public static final String SCHEME_PORTFOLIO= "portfolio";
	public static final String SCHEME_PORTFOLIO_DOMAIN= "portfolio.marketsapp.example";
	public static final String SCHEME_NIFTY= "nifty";
	public static final String SCHEME_NIFTY_50_COM = "nifty_50_companies";
	public static final String SCHEME_SENSEX= "sensex";
	public static final String SCHEME_SENSEX_30_COM = "sensex_30_companies";
	public static final String SCHEME_WATCHLIST= "watchlist";
	public static final String SCHEME_SHOWCASE= "slideshowlink/";
	public static final String SCHEME_COMMODITY= "marketdata/commodity";
	public static final String SCHEME_CURRENCY= "marketdata/currency";
	public static final String SCHEME_PRIME= "prime/";
	public static final String SCHEME_STOCKS= "/stocks/";
	public static final String SCHEME_HUB = "/hub";
	public static final String SCHEME_INDICES = "/indices/";
	public static final String SCHEME_LIVETV = "/livetv";
	public static final String SCHEME_MUTUALFUND = "mfdetail/";
	public static final String SCHEME_PRIME_ARTICLESHOW = "prime/articleshow/";
	public static final String SCHEME_PRIME_PLUS = "primeplus/";
	public static final String SCHEME_PRIME_PLUS_ARTICLESHOW_WEB = "primearticleshow/";
	public static final String SCHEME_PLANS = "/plans";
	public static final String SCHEME_PRIMEPLUS_ARTICLESHOW = "primeplus/articleshow/";
	/**
	 * Holds the same text as SCHEME_PRIME_PLUS_ARTICLESHOW_WEB. In custom-scheme links it sends
	 * the link to handlePrimeDeeplink, which splits mUriPath on it to get the article id.
	 */
	public static final String SCHEME_PAYWALL_ARTICLE = "primearticleshow/";
	public static final String SCHEME_PRIME_HOME = "prime/home";
	public static final String SCHEME_PRIME_LISTING = "prime/listing";
	/**
	 * "prime/subscription" is a prefix of "prime/subscription/" and "/Payu" is a prefix of
	 * "/Payu/renew", so a contains test on the shorter text also matches the longer one;
	 * handlePrimeDeeplink therefore tests renew before "/Payu".
	 */
	private static final String SCHEME_PRIME_SUBSCRIPTION_NATIVE = "prime/subscription";
	private static final String SCHEME_PRIME_SUBSCRIPTION_NATIVE_PRODUCT = "prime/subscription/";
	private static final String SCHEME_PRIME_SUBSCRIPTION_ETPAY = "/Payu";
	private static final String SCHEME_PRIME_SUBSCRIPTION_ETPAY_RENEW = "/Payu/renew";

	/**
	 * Possible values of deeplinkSource as written by checkSource.
	 */
	private static final String DEEPLINKING_SOURCE_NOTIFICATION = "Notification";
	public static final String DEEPLINKING_SOURCE_APP_ICON = "AppIcon";
	private static final String DEEPLINKING_SOURCE_GOOGLEPLUS = "GooglePlus";
	private static final String DEEPLINKING_SOURCE_HTTP = "Http";

	/**
	 * setDeeplinkGAValues copies these three onto every control. The category and the label are
	 * never reassigned in this class. The source is set by checkSource and can then be overwritten
	 * by setDeepLinkSource with text taken from the link.
	 */
	private String deeplinkCategory = "App Entry";
	private String deeplinkSource = "";
	private String deeplinkLabel = null;


	public static final String SCHEME_PRIME_UPGRADE = "prime/upgrade";
	public static final String SCHEME_PRIME_EXTENSION = "prime/extension";
	public static final String SCHEME_SETTINGS = "/settings";
	private static final String SCHEME_STOCK_REPORTS_WEB = "/stockreportsplus";
	private static final String SCHEME_STOCK_REPORTS_PDF = "/stockreportspdf/";
	private static final String SCHEME_STOCK_REPORTS_PDF_WEB = "/stockreports/reportid";
	public static final String SCHEME_LIVETV_VIDEO = "/livetvvideo.cms";
	public static final String SCHEME_PRIME_PLAN_UPGRADE_WEB = "/plans_upgrade";

	/**
	 * Values of the "action" query parameter that handleDynamicDeeplinkAction recognises on links
	 * outside the custom scheme.
	 */
	public static final String ACTION_COMPANY_CHART = "companyChart";
	public static final String ACTION_COMPANY_INSIGHT = "companyInsights";
	public static final String ACTION_COMPANY_TABS = "companyTabs";
	public static final String ACTION_BRIEF_DEEPLINK = "briefDeeplink";
	public static final String ACTION_ADD_TO_WATCHLIST = "addToWatchlist";

	/**
	 * Query parameter names read by handleDynamicDeeplinkAction. Only the company id and the brief
	 * id have no default value.
	 */
	public static final String ACTION = "action";
	public static final String QUERY_COMPANY_ID = "companyId";
	public static final String QUERY_COMPANY_EXCHANGE = "exchange";
	public static final String QUERY_COMPANY_CHART_TYPE = "chartType";
	public static final String QUERY_COMPANY_COMPANY_TYPE = "companyType";
	public static final String QUERY_COMPANY_TAB_INDEX = "tabIndex";
	public static final String QUERY_BRIEF_ID = "briefId";
	public static final String QUERY_POSITION = "position";

	private static DeepLinkingManagerNew mInstance;
	/**
	 * The link being routed. It is set by the string overloads and also as a side effect of the
	 * checkSource helpers, which read it out of the Intent; the router reads it from this field,
	 * not from a parameter.
	 */
	private String mUriPath = null;
    /**
     * When true, launchHome starts the container activity with an Intent even if the context
     * already is one; launchHome sets it back to false after every launch.
     */
    private boolean mClearStack = false;
    
    /**
     * Optional object that comes with the link, from the "DeeplinkBundleData" extra or from a
     * caller. Most launch overloads attach it to the control, and the commodity and currency
     * routes open only when it is present.
     */
    private BusinessObjectNew mBusinessObject = null;
    /**
     * Copied onto the control by most launch overloads. The overloads that take a boolean set it,
     * and the others reset it to false only when they have to create a new control.
     */
    private boolean isFromAppIndexing = false;
	private boolean isCallFromLangaugeSelectionScreen ;

	/**
	 * Creates the shared instance on the first call and returns the same instance afterwards.
	 */
	public static DeepLinkingManagerNew getInstance() {
            if (mInstance == null) {
                mInstance = new DeepLinkingManagerNew();
            }
            return mInstance;
    }
	
	
	
	/**
	 * Stores the caller's control first, so the launch overloads fill in that control instead of
	 * creating a new one, and then routes the Intent.
	 */
	public boolean handleDeepLinkingSupport(Context context, Intent mIntent , NavigationControl pNavigationControl) {
		mNavigationControl = pNavigationControl;
		return handleDeepLinkingSupport(context, mIntent);
	}

	/**
	 * handlePrimeDeeplink reads extraParam1 from the stored control as its extra params, so
	 * clearing it here keeps an earlier value from reaching a later prime link.
	 */
	public void resetExtraParam(){
		if (mNavigationControl != null){
			mNavigationControl.setExtraParam1("");
		}
	}
	/**
	 * Takes the link from the first of these that is present: the data URI, then a non-empty "url"
	 * extra, then a non-empty "NotificationScheme" extra. With none of them it routes whatever
	 * mUriPath already holds, including a link left there by checkSource.
	 */
	public boolean handleDeepLinkingSupport(Context context, Intent mIntent) {
		// Runs before the link is read, because its helpers overwrite mUriPath and deeplinkSource;
		// the branches below then set mUriPath again whenever they pass a string.
		checkSource(mIntent);
		Uri pUri = mIntent.getData();
		Bundle pBundle = mIntent.getExtras();
        // Kept in a field so that setDeeplinkGAValues can copy it onto whichever control is
        // launched.
        isCallFromLangaugeSelectionScreen = mIntent.getBooleanExtra("IS_CALL_FROM_LANGUGAE_SELECTION_SCREEN",false);
		if (pUri != null) {
			return handleDeepLinkingSupport(context, pUri.toString());
		} else if (pBundle != null
				&& !TextUtils.isEmpty(pBundle.getString("url"))) {
			// The object is used only when it is a BusinessObjectNew; any other serializable extra
			// is ignored and the link is routed alone.
			Serializable mSerializable = mIntent.getSerializableExtra("DeeplinkBundleData");
			if (mSerializable != null
					&& mSerializable instanceof BusinessObjectNew) {
				return handleDeepLinkingSupport(context,
                        pBundle.getString("url"),
						(BusinessObjectNew) mSerializable);
			} else {
				return handleDeepLinkingSupport(context,
						pBundle.getString("url"));
			}

		} else if (pBundle != null
				&& !TextUtils.isEmpty(pBundle.getString("NotificationScheme"))) {
			Serializable mSerializable = mIntent.getSerializableExtra("DeeplinkBundleData");
			if (mSerializable != null
					&& mSerializable instanceof BusinessObjectNew) {
				return handleDeepLinkingSupport(context,
						pBundle.getString("NotificationScheme"),
						(BusinessObjectNew) mSerializable);
			} else {
				return handleDeepLinkingSupport(context,
						pBundle.getString("NotificationScheme"));
			}
			
		} else {
			return handleDeepLinkingSupport(context);
		}
	}

	/**
	 * Routes a plain link string and keeps whatever control, business object and flags are already
	 * stored.
	 */
	public boolean handleDeepLinkingSupport(Context context, String uriPath) {
		mUriPath = uriPath;
		return handleDeepLinkingSupport(context);
	}

	/**
	 * Same as the four-argument form with clearStack set to false.
	 */
	public boolean handleDeepLinkingSupport(Context context, String mUrl,
			NavigationControl mNavigationControl) {
		return  handleDeepLinkingSupport(context, mUrl, mNavigationControl, false);
	}
	
	
    /**
     * Replaces the stored control with the caller's. If that is null, the launch overloads create
     * a new one. clearStack is used by the next launchHome only.
     */
    public boolean handleDeepLinkingSupport(Context context, String mUrl,	NavigationControl mNavigationControl, boolean clearStack) {
         mClearStack = clearStack;
         mUriPath = mUrl;
         this.mNavigationControl = mNavigationControl; 
         return handleDeepLinkingSupport(context);
    }
	
	/**
	 * The finally block clears the business object and the control once routing returns, so
	 * neither of them attaches to the next link handled by the shared instance.
	 */
	public boolean handleDeepLinkingSupport(Context context, String uriPath, BusinessObjectNew mBusinessObject) {
		mUriPath = uriPath;
		this.mBusinessObject = mBusinessObject;
		try {
			return handleDeepLinkingSupport(context);
		} finally {
			this.mBusinessObject = null;
			mNavigationControl = null;
		}
	}

	
	/**
	 * Returns true when a branch matched, and in most of those cases a screen launched. A null or
	 * unmatched link, or any exception during matching, opens the home page and returns false.
	 * Custom-scheme links, as judged by Utils.checkUrlStartstWithDeeplink, and other URLs go
	 * through two separate ordered chains.
	 */
	public boolean handleDeepLinkingSupport(Context context) {
		try {

			if (mUriPath != null) {

				// The custom-scheme chain ends in a catch-all LHSNavigation route, while in the
				// other chain an unmatched URL falls through to the home page and false.
				if (Utils.checkUrlStartstWithDeeplink(mUriPath)) {
					/*
					 * Entry through deeplinks
					 */
					if (mUriPath.startsWith("etmarketandroidapp://" + "http")
							|| mUriPath.startsWith("etmarketandroidapp://" + "w|http")
							|| mUriPath.startsWith("etmarketandroidapp://" + "https://")
							|| mUriPath.startsWith("etmarketandroidapp://" + "w|https://")) {
						// deeplinks wrapping a web url of the app's own site are opened in the in-app web view;
						// any other site falls through to the home screen
						String webUrl = mUriPath.replace("etmarketandroidapp://", "").
								replace("w|", "");
						if (isAppWebUrl(webUrl)) {
							launchHomeScreen(context, R.id.WebView, webUrl);
							return true;
						}

					} else if(mUriPath.contains(SCHEME_PRIME) || mUriPath.contains(SCHEME_PRIME_PLUS) || mUriPath.contains(SCHEME_PAYWALL_ARTICLE)){
						//check for all prime deeplinks.
						handlePrimeDeeplink(context, mUriPath);
						// This branch is tested before the article branches because prime article
						// links also contain "articleshow/". The link counts as handled whichever
						// route handlePrimeDeeplink picks.
						return true;
					}else if (mUriPath.contains(SCHEME_ARTICLE)) {
						/*
						 * Article Page
						 */
						String[] uriArray = mUriPath.split(SCHEME_ARTICLE);
						if (uriArray.length >= 2 && !TextUtils.isEmpty(uriArray[1])) {
							String[] uriArray1 = uriArray[1].split("\\?");
							if (uriArray1 != null && uriArray1.length >= 0) {
								setDeepLinkSource(uriArray1[0]);
								// The true argument selects the overload that sets
								// isFromAppIndexing, and the full link is passed as extraParam2.
								launchHomeScreen(context, R.id.Article, true, uriArray1[0], mUriPath);
								return true;
							}
						}
					} else if (mUriPath.contains(SCHEME_ARTICLESHOW)) {
						/*
						 * Article Show Page
						 */
						String[] uriArray = mUriPath.split(SCHEME_ARTICLESHOW);
						if (uriArray.length >= 2 && !TextUtils.isEmpty(uriArray[1])) {
							String[] uriArray1 = uriArray[1].split("\\?");
							if (uriArray1 != null && uriArray1.length >= 0) {
								setDeepLinkSource(uriArray1[0]);
								// This overload takes no flag, so isFromAppIndexing keeps its
								// previous value unless no control was stored, in which case it is
								// reset to false.
								launchHomeScreen(context, R.id.ArticleShow, uriArray1[0], mUriPath);
								return true;
							}
						}
					} else if (mUriPath.contains(SCHEME_QUICKREAD)) {
						/*
						 * Quick Read
						 */
						String[] uriArray = mUriPath.split(SCHEME_QUICKREAD);
						if (uriArray.length >= 2) {
							setDeepLinkSource(uriArray[0]);
							launchHomeScreen(context, R.id.QuickRead, uriArray[1]);
							return true;
						}
					} else if (mUriPath.contains(SCHEME_DAILYBRIEF)) {
						String[] uriArray = mUriPath.split(SCHEME_DAILYBRIEF);
						if (uriArray.length >= 2) {
								launchHomeScreen(context, R.id.DailyBrief, uriArray[1]);
						return true;
						}
					} else if (mUriPath.contains(SCHEME_NEWSBRIEF)) {
						String[] uriArray = mUriPath.split(SCHEME_NEWSBRIEF);
						if(uriArray.length>=2){
						// The limit of 2 cuts only at the first slash, so "news/abc/def" gives
						// "news" and "abc/def". A tail without a slash gives one element,
						// uriArray1[1] throws, and the outer catch opens the home page and returns
						// false.
						String[] uriArray1= uriArray[1].split("/", 2);
						launchHomeScreen(context, R.id.DailyBrief, uriArray1[0], uriArray1[1]);
						return true;
						}
					} else if (mUriPath.contains(SCHEME_TP)) {
						/*
						 * Techincal Picks
						 */
						String[] uriArray = mUriPath.split(SCHEME_TP);
						if (uriArray.length >= 2) {
							// The String-then-boolean overload sets isFromAppIndexing to true and,
							// unlike the others, attaches no business object.
							launchHomeScreen(context, R.id.TP, uriArray[1], true);
							return true;
						}
					} else if (mUriPath.contains(SCHEME_TOPIC)) {
						/*
						 * Topic Page
						 */
						String[] uriArray = mUriPath.split(SCHEME_TOPIC);
						if (uriArray.length >= 2) {
							launchHomeScreen(context, R.id.TopicPage, uriArray[1]);
							return true;
						}
					} else if(mUriPath.contains(SCHEME_STOCK_REPORTS_PDF)){
						String[] uriArray = mUriPath.split(SCHEME_STOCK_REPORTS_PDF);
						if (uriArray.length >= 2) {
							// The tail after "/stockreportspdf/" is passed as the report id in
							// extraParam1.
							launchHomeScreen(context, R.id.StockReportsPdf, uriArray[1]);
							return true;
						}
					}else if(mUriPath.contains(SCHEME_STOCK_REPORTS_WEB)){
						launchHomeScreen(context, R.id.StockReports);
						return true;
					} else if (mUriPath.contains(SCHEME_MUTUALFUND)) {
						/*
						 * Mutual Fund
						 */
						String[] uriArray = mUriPath.split(SCHEME_MUTUALFUND);
						if (uriArray.length >= 2) {
							launchHomeScreen(context, R.id.MutualFundDetail, uriArray[1]);
							return true;
						}
					} else if (mUriPath.contains(SCHEME_LB)) {
						/*
						 * Live Blog
						 */
						String[] uriArray = mUriPath.split(SCHEME_LB);
						if (uriArray.length >= 2) {
							launchHomeScreen(context, R.id.LiveBlog, uriArray[1]);
							return true;
						}
					} else if (mUriPath.contains(SCHEME_LIVEBLOG)) {
						/*
						 * Live Blog Page
						 */
						String[] uriArray = mUriPath.split(SCHEME_LIVEBLOG);
						if (uriArray.length >= 2) {
							launchHomeScreen(context, R.id.LiveBlog, uriArray[1]);
							return true;
						}
					} else if (mUriPath.contains(SCHEME_COMPANY)) {
						/*
						 * Company Detail
						 */
						String[] uriArray = mUriPath.split(SCHEME_COMPANY);
						if (uriArray.length >= 2) {
							setDeepLinkSource(uriArray[0]);
							String[] uri = uriArray[1].split("/");
							if(uri.length > 1){
							// A tail of "<id>/<type>" supplies both values, and a bare id gets the
							// type "equity"; for example "company/500325/equity/x" gives "500325"
							// and "equity", and the extra segments are dropped.
							launchHomeScreen(context, R.id.Company, uri[0], uri[1], mUriPath);
                            }else{
							launchHomeScreen(context, R.id.Company, uri[0], "equity", mUriPath);	
							}
							return true;
						}
					} else if (mUriPath.contains(SCHEME_COMPANY_DETAIL)) {
						/*
						 * Company Detail Page
						 */
						String[] uriArray = mUriPath.split(SCHEME_COMPANY_DETAIL);
						if (uriArray.length >= 2) {
							setDeepLinkSource(uriArray[0]);
							String[] uri = uriArray[1].split("/");
							if(uri.length > 1){
							launchHomeScreen(context, R.id.CompanyDetail, uri[0], uri[1], mUriPath);
							}else{
								launchHomeScreen(context, R.id.CompanyDetail, uri[0], "equity", mUriPath);	
							}
							return true;
						}
					} else if (mUriPath.contains(SCHEME_LOGIN)) {
						/*
						 * Login
						 */
						launchHomeScreen(context, R.id.Login);
						// Reached for any link that contains "login" anywhere, even inside a
						// query, unless an earlier branch already matched.
						return true;
					} else if (mUriPath.contains(SCHEME_ETNOW_AUDIO)) {
						/*
						 * ET NOW AUDIO
						 */
						launchHomeScreen(context, R.id.EtNowAudio);
						return true;
					} else if (mUriPath.endsWith(SCHEME_LIVETV)) {
						// Uses endsWith, so "/livetv/" or "/livetv?x=1" does not match here and
						// goes on to the later tests.
						launchHomeScreen(context, R.id.LiveTvPage);
						return true;
					} else if (mUriPath.contains(SCHEME_PORTFOLIO)) {
						launchHomeScreen(context, R.id.Portfolio);
						return true;
					} else if (mUriPath.contains(SCHEME_WATCHLIST)) {
						// The whole link is handed to the watchlist screen as extraParam1.
						launchHomeScreen(context, R.id.Watchlist,mUriPath);
						return true;
					}else if (mUriPath.contains(SCHEME_SETTINGS)) {
						launchHomeScreen(context, R.id.Settings);
						return true;
					} else if (mUriPath.contains(SCHEME_SHOWCASE)) {
						/*
						 * Show Case
						 */
						String[] uriArray = mUriPath.split(SCHEME_SHOWCASE);
						if (uriArray.length >= 2) {
							launchHomeScreen(context, R.id.Slideshow, uriArray[1]);
							return true;
						}
					} else {
					    // Commodity and currency open only when a business object came with the
					    // link. Without one, such links go on to the remaining tests and usually
					    // end in the LHSNavigation default.
					    if (mUriPath.contains(SCHEME_COMMODITY) && mBusinessObject != null) {	
	                        launchHomeScreen(context, R.id.Commodity);
	                        return true;
					    } else if (mUriPath.contains(SCHEME_CURRENCY) && mBusinessObject != null) {
	                        launchHomeScreen(context, R.id.Currency);
	                        return true;
					    } else if (mUriPath.contains(SCHEME_STOCK_SCREENER)) {
						    String[] mStockScreener = mUriPath.split(SCHEME_STOCK_SCREENER);
						    if(mStockScreener.length>=2){
						      launchHomeScreen(context,R.id.StockScreener,mStockScreener[1]);
						     }else{
							 launchHomeScreen(context,R.id.StockScreener);
							}
				  	         return true;
					    } else if (mUriPath.contains(SCHEME_PODCAST)) {
					         // Splits the same way as the stock screener branch: a trailing "/x"
					         // is passed on, and a link that ends at "podcast" opens the plain
					         // route.
					         String[] mPodcast = mUriPath.split(SCHEME_PODCAST);
					         if(mPodcast.length>=2){
					          launchHomeScreen(context, R.id.Podcast,mPodcast[1]);
					                } else {
					         launchHomeScreen(context, R.id.Podcast);
					                }
							  return true;
                        }
						/*
						 * Default
						 */
	                    launchHomeScreen(context, R.id.LHSNavigation, mUriPath.replace("etmarketandroidapp://", ""));
						return true;
		            }
				} else {
					/*
					 * External Intent Handling
					 */
					
					Uri mUri = Uri.parse(mUriPath);
					// A non-empty "action" query parameter takes precedence over every path test
					// that follows.
					if (mUri != null && !TextUtils.isEmpty(mUri.getQueryParameter(ACTION))) {
						handleDynamicDeeplinkAction(context, mUri);
						return true;
					} else if (mUriPath.contains(SCHEME_TOPIC)) {
						/*
						 * Topic Page
						 */
						String[] uriArray = mUriPath.split(SCHEME_TOPIC);
						if (uriArray.length >= 2) {
							launchHomeScreen(context, R.id.TopicPage, uriArray[1]);
							return true;
						}
					} else if (mUriPath.contains(SCHEME_COMMODITY_SUMMARY)) {
						/*
						 * Commodity Summary
						 */
						String[] uriArray = mUriPath.split(SCHEME_COMMODITY_SUMMARY);
						// The tail after "commoditysummary", for example "/gold", is passed as
						// extraParam1. An empty tail makes split return one element, and the link
						// falls through to the home page.
						if (uriArray.length >= 2 && !TextUtils.isEmpty(uriArray[1])) {
							launchHomeScreen(context, R.id.CommoditySummary, uriArray[1]);
							return true;
						}
					} else if (mUriPath.contains(SCHEME_INDICES_SUMMARY)) {
						/*
						 * Indices Summary
						 */
						String[] uriArray = mUriPath.split(SCHEME_INDICES_SUMMARY);
						if (uriArray.length >= 2 && !TextUtils.isEmpty(uriArray[1])) {
							launchHomeScreen(context, R.id.IndicesSummary, uriArray[1]);
							return true;
						}
					} else if (mUriPath.contains(SCHEME_LIVEBLOG)) {
						/*
						 * Live Blog Page
						 */
						String[] uriArray = mUriPath.split(SCHEME_LIVEBLOG);
						if (uriArray.length >= 2) {
							launchHomeScreen(context, R.id.LiveBlog, uriArray[1]);
							return true;
						}
					} else if (mUriPath.contains(SCHEME_PLANS)){
						// "/plans_upgrade" also contains "/plans", so it is tested first. Other
						// plan links open in the web view only when they carry a "type" parameter;
						// otherwise handlePrimeDeeplink maps them onto native prime routes.
						if (mUriPath.contains(SCHEME_PRIME_PLAN_UPGRADE_WEB)) {
							handlePrimeDeeplink(context, mUriPath);
						} else {
							Uri pUri = Uri.parse(mUriPath);
							if (pUri != null && !TextUtils.isEmpty(pUri.getQueryParameter("type"))){
								launchHomeScreen(context, R.id.WebView, mUriPath, "");
							} else {
								handlePrimeDeeplink(context, mUriPath);
							}
						}
						return true;
						
					} else if (mUriPath.contains(SCHEME_STOCK_REPORTS_WEB)) {
						launchHomeScreen(context, R.id.StockReports);
						return true;
					} else if (mUriPath.contains(SCHEME_STOCK_REPORTS_PDF_WEB)) {
						// Splits the output of Utils.parseUrlForPath, so a path ending in
						// "reportid-77.cms" gives "77". Without ".cms" nothing launches and the
						// link reaches the final home launch.
						String[] uriArray = Utils.parseUrlForPath(mUriPath).split("reportid-");
						if (uriArray.length >= 2) {
							if(uriArray[1].contains(".cms")){
								launchHomeScreen(context, R.id.StockReportsPdf, uriArray[1].replace(".cms", ""));
								return true;
							}
						}
					} else if (mUriPath.contains(SCHEME_PRIME_PLUS_ARTICLESHOW_WEB)) {
						/*
						 * Prime Plus Article Page
						 */
						String[] uriArray = mUriPath.split(SCHEME_PRIME_PLUS_ARTICLESHOW_WEB);
						// Tested before the articleshow branch because "primearticleshow/"
						// contains "articleshow/". split(".cms") takes a regex in which "."
						// matches any character; the text before the first match is the id, so
						// "991.cms" gives "991".
						if (uriArray.length >= 2 && !TextUtils.isEmpty(uriArray[1])) {
							String[] uriArray1 = uriArray[1].split(".cms");
							if (uriArray1 != null && uriArray1.length >= 0) {
								launchHomeScreen(context, R.id.PrimePlusArticleShow, uriArray1[0], mUriPath);
								return true;
							}
						}
					} else if (mUriPath.contains(SCHEME_ARTICLESHOW)) { 
						String[] uriArray = mUriPath.split(SCHEME_ARTICLESHOW);
						if (uriArray.length >= 2 && !TextUtils.isEmpty(uriArray[1])) {
							// Same regex cut as the branch above, so "123.cms?from=x" gives the id
							// "123", and the full URL travels as extraParam2.
							String[] uriArray1 = uriArray[1].split(".cms");
							if (uriArray1 != null && uriArray1.length >= 0) {
								launchHomeScreen(context, R.id.ArticleShow, uriArray1[0], mUriPath);
								return true;
							}
						}
					} else if (mUriPath.contains(SCHEME_ARTICLE)) {
						/*
						 * Article Page
						 */
						String[] uriArray = mUriPath.split(SCHEME_ARTICLE);
						if (uriArray.length >= 2 && !TextUtils.isEmpty(uriArray[1])) {
							// Cuts out the id the same way; the "article/" test comes after
							// "articleshow/" so that articleshow links keep their own route.
							String[] uriArray1 = uriArray[1].split(".cms");
							if (uriArray1 != null && uriArray1.length >= 0) {
								launchHomeScreen(context, R.id.Article, uriArray1[0], mUriPath);
								return true;
							}
						}
					} else if (mUriPath.contains(SCHEME_QUICKREAD)) {
						/*
						 * Quick Read
						 */
						String[] uriArray = mUriPath.split(SCHEME_QUICKREAD);
						if (uriArray.length >= 2) {
							setDeepLinkSource(uriArray[0]);
							launchHomeScreen(context, R.id.QuickRead, uriArray[1]);
							return true;
						}
					} else if (mUriPath.contains(SCHEME_DAILYBRIEF)) {
						/*
						 * Daily Brief
						 */
						String[] uriArray = mUriPath.split(SCHEME_DAILYBRIEF);
						if (uriArray.length >= 2) {
							launchHomeScreen(context, R.id.DailyBrief, uriArray[1]);
							return true;
						}
					} else if (mUriPath.contains(SCHEME_NEWSBRIEF)) {
						/*
						 * News Brief
						 */
						String[] uriArray = mUriPath.split(SCHEME_NEWSBRIEF);
						if (uriArray.length >= 2) {
							String[] uriArray1 = uriArray[1].split("/", 2);
							launchHomeScreen(context, R.id.DailyBrief, uriArray1[0], uriArray1[1]);
							return true;
						}
					} else if (mUriPath.contains(SCHEME_TP)) {
						/*
						 * Techincal Picks
						 */
						String[] uriArray = mUriPath.split(SCHEME_TP);
						if (uriArray.length >= 2) {
							launchHomeScreen(context, R.id.TP, uriArray[1], true);
							return true;
						}
					} else if (mUriPath.contains(SCHEME_STOCK_SCREENER_DOMAIN)) {
						/*
						 * Stock Screener.
						 */
						String[] uriArray = mUriPath.split(SCHEME_STOCK_SCREENER_DOMAIN);
						if(uriArray.length>=2){
						      launchHomeScreen(context,R.id.StockScreener,uriArray[1]);
						     }else{
							 launchHomeScreen(context,R.id.StockScreener);
							}
					         return true;
					} else if (mUriPath.contains(SCHEME_STOCKS)) {
						/*
						 * Stocks
						 */
						String[] uriArray = Utils.parseUrlForPath(mUriPath).split(SCHEME_STOCKS);
						if (uriArray.length >= 2) {
							if(uriArray[1].contains("companyid-")){
								launchHomeScreen(context, R.id.CompanyDetail, uriArray[1].replace("companyid-", "").replace(".cms", ""));
							} else{
								launchHomeScreen(context, R.id.WebView, mUriPath);
							}
							return true;
						}
					} else if (mUriPath.endsWith(SCHEME_LIVETV) || mUriPath.endsWith(SCHEME_LIVETV_VIDEO)) {
						launchHomeScreen(context, R.id.LiveTvPage);
						return true;
					} else if (mUriPath.contains(SCHEME_INDICES)) { 
						String[] uriArray = mUriPath.split(SCHEME_INDICES);
						if (uriArray.length >= 2) {
							// The tails for the Sensex 30 and Nifty 50 company lists map onto the
							// index pages by name.
							if(uriArray[1].contains(SCHEME_SENSEX_30_COM)){
								launchHomeScreen(context, R.id.SensexPage, SCHEME_SENSEX);
							} else if(uriArray[1].contains(SCHEME_NIFTY_50_COM)){
								launchHomeScreen(context, R.id.NiftyPage, SCHEME_NIFTY);
							}
							return true;
						}  
					} else if(mUriPath.contains(SCHEME_PORTFOLIO) || mUriPath.contains(SCHEME_PORTFOLIO_DOMAIN)){
						// Matches either the bare word or the portfolio host, and always passes
						// "portfolio" as extraParam1.
						launchHomeScreen(context, R.id.Portfolio, SCHEME_PORTFOLIO);
						return true;

					} else if(mUriPath.contains(SCHEME_HOME_MARKETS)){
						// Clears the application's deferred deep-linking flag and calls launchHome
						// directly, so the stored control is used as it is, with no menu id set
						// here.
						ETMarketApplication.isFromDeferredDeepLinking = false;
						launchHome(context);
						return true;

					} 
					
				} 

			}
			// Reached when mUriPath is null or no branch launched; launchHomeScreen(Context)
			// builds a fresh HomePage control and discards the stored one.
			launchHomeScreen(context);
			return false;
		} catch (Exception e) {
			launchHomeScreen(context);
			return false;
		}
	}

	/**
	 * The host must equal one of the listed hosts or end in the listed suffix; the leading dot in
	 * the suffix keeps out hosts such as "xnews.example". A URL that fails to parse or has no host
	 * returns false.
	 */
	private static boolean isAppWebUrl(String url) {
		try {
			String host = new URI(url).getHost();
			return host != null && (host.equals("news.example") || host.endsWith(".news.example")
					|| host.equals("m.economictimes.com") || host.equals("economictimes.indiatimes.com"));
		} catch (URISyntaxException e) {
			return false;
		}
	}

	/**
	 * Callers must make sure the action parameter is non-empty, because a switch on a null String
	 * throws. An unknown action matches no case and launches nothing. Missing optional values take
	 * defaults: "?action=companyChart&companyId=7" opens Company with "7", then "equity",
	 * "candlestickchart" and "NSE" in extraParam2.
	 */
	private void handleDynamicDeeplinkAction(Context context, Uri pUri) {
		switch (pUri.getQueryParameter(ACTION)) {
			case DeepLinkingManagerNew.ACTION_COMPANY_CHART:

				String companyId = pUri.getQueryParameter(DeepLinkingManagerNew.QUERY_COMPANY_ID);
				String exchange = !TextUtils.isEmpty(pUri.getQueryParameter(DeepLinkingManagerNew.QUERY_COMPANY_EXCHANGE)) ? pUri.getQueryParameter(DeepLinkingManagerNew.QUERY_COMPANY_EXCHANGE) : "NSE";
				String chartType = !TextUtils.isEmpty(pUri.getQueryParameter(DeepLinkingManagerNew.QUERY_COMPANY_CHART_TYPE)) ? pUri.getQueryParameter(DeepLinkingManagerNew.QUERY_COMPANY_CHART_TYPE) : "candlestickchart";
				String companyType = !TextUtils.isEmpty(pUri.getQueryParameter(DeepLinkingManagerNew.QUERY_COMPANY_COMPANY_TYPE)) ? pUri.getQueryParameter(DeepLinkingManagerNew.QUERY_COMPANY_COMPANY_TYPE) : "equity";

				launchHomeScreen(context, R.id.Company, companyId,companyType, chartType, exchange);

				break;
			case DeepLinkingManagerNew.ACTION_COMPANY_INSIGHT:

				String companyIdForInsight = pUri.getQueryParameter(DeepLinkingManagerNew.QUERY_COMPANY_ID);
				String companyTypeForInsight = !TextUtils.isEmpty(pUri.getQueryParameter(DeepLinkingManagerNew.QUERY_COMPANY_COMPANY_TYPE)) ? pUri.getQueryParameter(DeepLinkingManagerNew.QUERY_COMPANY_COMPANY_TYPE) : "equity";

				// extraParam2 carries the company type followed by the literal "insights".
				launchHomeScreen(context, R.id.Company, companyIdForInsight,companyTypeForInsight, "insights");

				break;
			case DeepLinkingManagerNew.ACTION_COMPANY_TABS:

				String companyIdForTab = pUri.getQueryParameter(DeepLinkingManagerNew.QUERY_COMPANY_ID);
				String tabIndex = !TextUtils.isEmpty(pUri.getQueryParameter(DeepLinkingManagerNew.QUERY_COMPANY_TAB_INDEX)) ? pUri.getQueryParameter(DeepLinkingManagerNew.QUERY_COMPANY_TAB_INDEX) : "0";
				String companyTypeForTab = !TextUtils.isEmpty(pUri.getQueryParameter(DeepLinkingManagerNew.QUERY_COMPANY_COMPANY_TYPE)) ? pUri.getQueryParameter(DeepLinkingManagerNew.QUERY_COMPANY_COMPANY_TYPE) : "equity";

				// The tab index defaults to 0, so it is sent as "tabs/0".
				launchHomeScreen(context, R.id.Company, companyIdForTab,companyTypeForTab, "tabs/"+ tabIndex);

				break;
			case DeepLinkingManagerNew.ACTION_BRIEF_DEEPLINK:

				String briefId = pUri.getQueryParameter(DeepLinkingManagerNew.QUERY_BRIEF_ID);
				String position = !TextUtils.isEmpty(pUri.getQueryParameter(DeepLinkingManagerNew.QUERY_POSITION)) ? pUri.getQueryParameter(DeepLinkingManagerNew.QUERY_POSITION) : "0";

				// extraParam1 is the literal "Brief", followed by the brief id and the position,
				// which defaults to "0".
				launchHomeScreen(context, R.id.DailyBrief, "Brief", briefId, position);

				break;
			case DeepLinkingManagerNew.ACTION_ADD_TO_WATCHLIST:

				launchHomeScreen(context, R.id.Watchlist,mUriPath);

				break;

		}
	}

	/**
	 * extraParams comes from the stored control's extraParam1, so a value set by an earlier route
	 * carries into the payment, extension, upgrade and default routes unless resetExtraParam ran.
	 */
	private void handlePrimeDeeplink(Context context , String pUri) {
		String extraParams = "";
		if (mNavigationControl != null && !TextUtils.isEmpty(mNavigationControl.getExtraParam1())){
			 extraParams =  mNavigationControl.getExtraParam1();
		}
		if (pUri != null) {
			String path = pUri;
			// web plan links are mapped onto the native prime deeplinks
			if (path.contains("/plans")) {
				if (path.contains("renew/plans")) {
					path = "etmarketandroidapp://prime//Payu/renew";
				} else if (path.contains("/plans_upgrade")) {
					if(path.contains("?")){
						String queryParams = Utils.getQueryParametersFromUrl(path);
						path = "etmarketandroidapp://prime/upgrade?"+queryParams;
					} else {
						path = "etmarketandroidapp://prime/upgrade";
					}
				} else {
					path = "etmarketandroidapp://prime//Payu";
				}
			}
			// From here on the possibly remapped path drives most tests, but the prime-plus and
			// paywall article branches test and split mUriPath, and the article and payment
			// launches pass the original pUri.
			if (path.contains("prime/home")) {
				launchHomeScreen(context, R.id.PrimeHome, path);
			} else if (path.contains("prime/listing")) {
				// Utils.removeDeeplinkPrefix strips the custom-scheme prefix before the listing
				// path is passed on.
				launchHomeScreen(context, R.id.PrimeListing, Utils.removeDeeplinkPrefix(path));
			} else if (path.contains(SCHEME_PRIME_ARTICLESHOW)) {
				String[] uriArray = path.split(SCHEME_PRIME_ARTICLESHOW);
				if (uriArray.length >= 2) {
					// The tail after "prime/articleshow/" is the article id; with no tail nothing
					// launches.
					launchHomeScreen(context, R.id.PrimeArticleShow, uriArray[1], pUri);
				}
			} else if (mUriPath.contains(SCHEME_PRIMEPLUS_ARTICLESHOW)) {
				String[] uriArray = mUriPath.split(SCHEME_PRIMEPLUS_ARTICLESHOW);
				if (uriArray.length >= 2) {
					launchHomeScreen(context, R.id.PrimePlusArticleShow, uriArray[1], pUri);
				}
			} else if (mUriPath.contains(SCHEME_PAYWALL_ARTICLE)) {
				String[] uriArray = mUriPath.split(SCHEME_PAYWALL_ARTICLE);
				if (uriArray.length >= 2) {
					launchHomeScreen(context, R.id.PrimeArticleShow, uriArray[1], pUri);
				}
			} else if (path.contains(SCHEME_PRIME_SUBSCRIPTION_NATIVE)) {
				// Subscribed users go to PrimeHome, so only users without a subscription see the
				// native purchase screen.
				if (PrimeHelper.getInstance().isUserSubscribed()) {
					launchHomeScreen(context, R.id.PrimeHome, path);
				} else {
					launchHomeScreen(context, R.id.PrimeSubscriptionNative, path);
				}
			} else if (path.contains(SCHEME_PRIME_SUBSCRIPTION_ETPAY_RENEW)) {
				// Renew is tested before "/Payu", which it contains, and it opens the payment
				// screen even for subscribed users.
				launchHomeScreen(context, R.id.PrimeSubscriptionPayu, pUri, extraParams);
			} else if (path.contains(SCHEME_PRIME_SUBSCRIPTION_ETPAY)) {
				if (PrimeHelper.getInstance().isUserSubscribed()) {
					launchHomeScreen(context, R.id.PrimeHome, path);
				} else {
					launchHomeScreen(context, R.id.PrimeSubscriptionPayu, pUri, extraParams);
				}
			} else if (path.contains(SCHEME_PRIME_EXTENSION)) {
				launchHomeScreen(context, R.id.PrimePlanExtension, path, extraParams);
			} else if (path.contains(SCHEME_PRIME_UPGRADE)) {
				launchHomeScreen(context, R.id.PrimePlanUpgrade, path, extraParams);
			} 
			else {
				// Any other link that reaches this method, for example "prime/foo", opens
				// PrimeHome with the path and the extras.
				launchHomeScreen(context, R.id.PrimeHome, path, extraParams);
			}
		}
	}

	/**
	 * Tests in this order: a Google+ share, an http or https data URI, a custom-scheme link from
	 * the data or the "url" extra, and finally the launcher MAIN action. If none matches,
	 * deeplinkSource keeps its previous value. Each test can overwrite mUriPath along the way.
	 */
	private void checkSource(Intent intent) {
		if (isLaunchedFromGooglePlus(intent)) {
			deeplinkSource = DEEPLINKING_SOURCE_GOOGLEPLUS;
		} else if (isLaunchedFromHttp(intent)) {
			deeplinkSource = DEEPLINKING_SOURCE_HTTP;
		} else if (isLaunchedFromNotification(intent)) {
			deeplinkSource = DEEPLINKING_SOURCE_NOTIFICATION;
		} else if(Intent.ACTION_MAIN.equalsIgnoreCase(intent.getAction())){
			deeplinkSource = DEEPLINKING_SOURCE_APP_ICON;
		}
	}

	// Reads the deep link of a Google+ share; falls back to the notification check on failure
	private boolean isLaunchedFromGooglePlus(Intent mIntent) {
		try {
			// mUriPath is assigned even when the result is null, so a link left by an earlier call
			// is cleared before the later tests set it again.
			mUriPath = PlusShare.getDeepLinkId(mIntent);
			return mUriPath != null;
		} catch (Exception e) {
			return isLaunchedFromNotification(mIntent);
		}
	}
	
	private boolean isLaunchedFromHttp(Intent mIntent){
		Uri pUri = mIntent.getData();
    	if(pUri==null)
			return false;
		mUriPath = pUri.toString();
		// Any data URI is copied into mUriPath whatever its scheme, but only strings that begin
		// with "http" count as web launches.
		return mUriPath != null && (mUriPath.startsWith("http") || mUriPath.startsWith("https://"));
	}

	private boolean isLaunchedFromNotification(Intent mIntent) {
    	Uri pUri = mIntent.getData();
		Bundle pBundle = mIntent.getExtras();
		//for notifications getdata will return null in some cases and extra will not be null.
		if(pUri==null ){
			if(pBundle!=null && !TextUtils.isEmpty(pBundle.getString("url"))){
				mUriPath = pBundle.getString("url");
			}
		} else{
			mUriPath = pUri.toString();
		}
    	// With no data URI and no "url" extra, mUriPath keeps whatever an earlier step or call
    	// left in it, and that value decides the result.
    	return mUriPath != null && (mUriPath.startsWith("etmarketandroidapp://"));
    }

	/**
	 * When the context is already the container and no clear-stack was asked for, it asks the
	 * activity for the fragment that matches the control and swaps it in, using the three-argument
	 * changeFragment for HomePage; a null fragment leaves the screen unchanged. Otherwise it
	 * starts the container action with CLEAR_TOP and SINGLE_TOP, which reuses an existing instance
	 * instead of stacking a new one, and passes the control as "DeeplinkBundle".
	 */
	private void launchHome(Context context){

	        if(context instanceof FragmentContainerActivity && !mClearStack){
			FragmentContainerActivity activity = (FragmentContainerActivity)context;
			BaseFragment fragment = activity.retrieveFragmentFromNavigationControl(mNavigationControl, false);
			if(fragment != null){
				fragment.setNavigationControl(mNavigationControl);
				if(mNavigationControl != null && mNavigationControl.getMenuId() == R.id.HomePage)
					activity.changeFragment(fragment, null, true);	
				else
		        activity.changeFragment(fragment);
			}	
		} else {
	        Intent mIntent = new Intent("android.intent.action.activity.FragmentContainer");
			mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
	        mIntent.putExtra("DeeplinkBundle", mNavigationControl);
	        context.startActivity(mIntent);
	        
		}
		// Reset after every launch so that clearStack applies to a single call only.
		mClearStack = false;
	}
	
	/**
	 * Always starts from a new control, so the home page never inherits params or a business
	 * object from a stored control.
	 */
	private void launchHomeScreen(Context context){
    	mNavigationControl = new NavigationControl();
    	mNavigationControl.setMenuId(R.id.HomePage);
		setDeeplinkGAValues();
		launchHome(context);
	}
	
	/**
	 * Attaches the business object only when one is stored; otherwise a reused control keeps any
	 * object it already had.
	 */
	private void launchHomeScreen(Context context, int pMenuId){
		
		if (mNavigationControl == null)
			mNavigationControl = new NavigationControl();
		mNavigationControl.setMenuId(pMenuId);
		setDeeplinkGAValues();
		if(mBusinessObject!=null){
			mNavigationControl.setBusinessObject(mBusinessObject);
		}
		launchHome(context);
		
	}
	
	/**
	 * isFromAppIndexing goes back to false only when a new control has to be created; a reused
	 * control gets the flag's last value.
	 */
	private void launchHomeScreen(Context context, int pMenuId, String extraParam1){
		if(mNavigationControl == null)
			isFromAppIndexing = false;
		
		if (mNavigationControl == null)
			mNavigationControl = new NavigationControl();
		mNavigationControl.setMenuId(pMenuId);
		mNavigationControl.setExtraParam1(extraParam1);
		mNavigationControl.setFromAppIndexing(isFromAppIndexing);
		setDeeplinkGAValues();
		if(mBusinessObject!=null){
			mNavigationControl.setBusinessObject(mBusinessObject);
		}
		launchHome(context);
		
	}
	
	/**
	 * Same as the single-param form, and the varargs become extraParam2, for example the company
	 * type, chart type and exchange.
	 */
	private void launchHomeScreen(Context context, int pMenuId, String extraParam1, String... extraParam2){
		if(mNavigationControl == null)
			isFromAppIndexing = false;
		
		if (mNavigationControl == null)
			mNavigationControl = new NavigationControl();
		mNavigationControl.setMenuId(pMenuId);
		mNavigationControl.setExtraParam1(extraParam1);
		mNavigationControl.setExtraParam2(extraParam2);
		mNavigationControl.setFromAppIndexing(isFromAppIndexing);
		setDeeplinkGAValues();
		if(mBusinessObject!=null){
			mNavigationControl.setBusinessObject(mBusinessObject);
		}
		launchHome(context);
		
	}
	
	/**
	 * pUseActiveActivity is stored in isFromAppIndexing, so it also affects later overloads that
	 * reuse the flag without setting it.
	 */
	private void launchHomeScreen(Context context, int pMenuId, boolean pUseActiveActivity , String extraParam1, String... extraParams){
		this.isFromAppIndexing = pUseActiveActivity;
		if (mNavigationControl == null)
			mNavigationControl = new NavigationControl();
		mNavigationControl.setMenuId(pMenuId);
		mNavigationControl.setExtraParam1(extraParam1);
		mNavigationControl.setExtraParam2(extraParams);
		mNavigationControl.setFromAppIndexing(isFromAppIndexing);
		setDeeplinkGAValues();
		if(mBusinessObject!=null){
			mNavigationControl.setBusinessObject(mBusinessObject);
		}
		launchHome(context);
	}
	
	/**
	 * Unlike the other overloads, this one leaves the control's extraParam2 and business object as
	 * they were.
	 */
	private void launchHomeScreen(Context context, int pMenuId, String extraParam1, boolean pUseActiveActivity){
		this.isFromAppIndexing = pUseActiveActivity;
		if (mNavigationControl == null)
			mNavigationControl = new NavigationControl();
		mNavigationControl.setMenuId(pMenuId);
		mNavigationControl.setFromAppIndexing(pUseActiveActivity);
		mNavigationControl.setExtraParam1(extraParam1);
		setDeeplinkGAValues();
		launchHome(context);
	}

	private void setDeepLinkSource(String source){
		source = source.replaceAll("etmarketandroidapp://", "");

		if(!TextUtils.isEmpty(source)){
			if(source.endsWith("/")){
				deeplinkSource = source.substring(0, source.length()-1);
			} else {
				deeplinkSource = source;
			}
		}
	}

	/**
	 * Every launchHomeScreen overload calls this before launchHome, so each launched control
	 * carries the current category, source, label and language-selection flag.
	 */
	private void setDeeplinkGAValues (){
		if (mNavigationControl != null) {
			mNavigationControl.setDeeplinkCategory(deeplinkCategory);
			mNavigationControl.setDeeplinkSource(deeplinkSource);
			mNavigationControl.setDeeplinkLabel(deeplinkLabel);
			mNavigationControl.setCalledFromLanguageSelectionScreen(isCallFromLangaugeSelectionScreen);
		}
	}
}
