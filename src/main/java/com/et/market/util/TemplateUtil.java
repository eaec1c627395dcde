/*
 * Maps a ViewTemplate to the item View that renders it. For most templates it keeps one instance
 * per template and returns that same object on every call. For the rest it builds a fresh view
 * each time, and any template that matches no branch falls back to the shared NewsItemView. The
 * constructor chosen decides which callbacks exist: click listener, dashboard remove listener or
 * ad result listener. Views built later capture whichever one was set. The ad views also depend on
 * setter state: setAdManager and setCounterIsToBeReset control when the two Colombia ad views are
 * rebuilt, and setDfpAdUtil supplies the helper given to the MREC view.
 */
package com.et.market.util;

import android.content.Context;
import android.view.View;

import com.et.market.article.view.itemview.PrimeEsteemedReadersView;
import com.et.market.article.view.itemview.PrimePlusBigImageItemView;
import com.et.market.article.view.itemview.PrimePlusBigImageWithThemeItemView;
import com.et.market.article.view.itemview.PrimeSectionNewsHeadingLeftAlignedView;
import com.et.market.article.view.itemview.PrimeTopNewsSmallView;
import com.et.market.interfaces.OnDashboardItemRemoveListener;
import com.et.market.prime.views.PrimePlusImageHeaderItemView;
import com.et.market.prime.views.PrimeTopCategoriesView;
import com.et.market.prime.views.PrimeTopNewsHeroView;
import com.et.market.prime.views.PrimeTopNewsNormalView;
import com.et.market.prime.views.PrimeTopNewsNormalWithThemeView;
import com.et.market.prime.views.PrimeWritersOnPanelView;
import com.et.market.views.DfpAdView;
import com.et.market.views.itemviews.BigImageNewsItemView;
import com.et.market.views.itemviews.BookmarkNewsItemView;
import com.et.market.views.itemviews.BookmarkSlideShowItemView;
import com.et.market.views.itemviews.ColombiaAllAdCardView;
import com.et.market.views.itemviews.ColombiaAllAdView;
import com.et.market.views.itemviews.CryptoPagerWidgetItemView;
import com.et.market.views.itemviews.DashboardItemView;
import com.et.market.views.itemviews.DashboardNewsItemView;
import com.et.market.views.itemviews.DashboardSearchItemView;
import com.et.market.views.itemviews.Home52WeeksLowView;
import com.et.market.views.itemviews.HomeAudioVideoItemView;
import com.et.market.views.itemviews.HomeBenchmarksView;
import com.et.market.views.itemviews.HomeCommodityMCXItemView;
import com.et.market.views.itemviews.HomeCryptoCornerView;
import com.et.market.views.itemviews.HomeETFViewNew;
import com.et.market.views.itemviews.HomeForexItemView;
import com.et.market.views.itemviews.HomeGainersItemView;
import com.et.market.views.itemviews.HomeIPOSItemView;
import com.et.market.views.itemviews.HomeIndiciesItemView;
import com.et.market.views.itemviews.HomeLastVisitedItemView;
import com.et.market.views.itemviews.HomeLiveBlogNewItemView;
import com.et.market.views.itemviews.HomeMarketNewsAndRecos;
import com.et.market.views.itemviews.HomeMultiMediaView;
import com.et.market.views.itemviews.HomeMutualFundViewNew;
import com.et.market.views.itemviews.HomeOfflineWatchListItemView;
import com.et.market.views.itemviews.HomePodcastView;
import com.et.market.views.itemviews.HomeTechnicalSignalView;
import com.et.market.views.itemviews.HomeTopNewsView;
import com.et.market.views.itemviews.HomeUpcomingItemView;
import com.et.market.views.itemviews.IFrameItemView;
import com.et.market.views.itemviews.IPOSItemView;
import com.et.market.views.itemviews.IndicesItemView;
import com.et.market.views.itemviews.NewsItemView;
import com.et.market.views.itemviews.NewsLetterItemView;
import com.et.market.views.itemviews.NotificationHubItemView;
import com.et.market.views.itemviews.SectionHeaderItemView;
import com.et.market.views.itemviews.ShowcaseHeaderItemView;
import com.et.market.views.itemviews.ShowcaseItemView;
import com.et.market.views.itemviews.SlideItemView;
import com.et.market.views.itemviews.StockScreenerListingView;
import com.et.market.views.itemviews.TopicalItemView;
import com.et.market.views.itemviews.TrendingStocksItemView;
import com.et.market.views.itemviews.VideoItemView;
import com.ixvevel.colombia.android.service.ColombiaAdManager;

/**
 * Not synchronized; the lazily filled fields assume every call comes from one thread, normally the
 * UI thread that owns mContext.
 */
public class TemplateUtil {
    private Context mContext;
    /**
     * Each of these fields is filled on the first request for its template and then returned for
     * every later request. Two list positions with the same template therefore receive the same
     * View object.
     */
    private View mBigImageNewsItemView,topicalItemView,technicalSignalView,benchmarkItemView,homeIndiciesItemView,mPodcastItemView, mPrimePlusImageHeaderItemView,
            mSectionHeaderItemView, mNewsItemView, mBookmarkNewsItemView,mPrimeListingNewsItemView,mPrimeSectionNewsHeadingLeftAlignedView,mPrimeListingBigIMageWithThemeView,mPrimePlusBigImageItemView
            ,mPrimeTopNewsHeroView,mPrimeTopNewsNormalView,mPrimeTopNewsNormalWithThemeView,mPrimeTopNewsSmallView,mPrimeListingTopCategoriesView,mPrimeListingWritersOnPanelView,mPrimeListingEsteemedReadersView,
            mBookmarkSlideShowItemView, mNotificationHubItemView,mTopNewsItemView,mColumbiaAdView, mColombiaCardAdView, mSlideItemView, mShowcaseHeaderItemView, mShowcaseItemView, mIFrameItemView;
    private View mVideoItemView, mBriefItemView, mTabbedHeaderItemView, mSlideshowGroupItemView;
    private View mDfpAdView;
    private View mCryptoCornerView;
    /**
     * Shared by both Colombia ad templates. It forces a rebuild of whichever ad view is requested
     * next, and that branch sets it back to false.
     */
    private boolean counterIsToBeReset;
    /**
     * Null unless built with one of the two constructors that take it, so the ad callbacks check
     * it before forwarding.
     */
    private OnAdProcessListner mOnAdProcessListner;
    private View mMoreAppsItemView;
    private View mTopMutualFundsView;
    private View mHomeLiveCommentaryView;
    private View mHomeETMarketsView;
    private View mPanacheView, mPartnerView;
    private View lastVisitedItemView,offlineWatchlistItemView;
    private View mLiveblogItemView;
    /**
     * Handed to a Colombia ad view only when that view is built or reset. Swapping it alone does
     * not reach an ad view that already exists.
     */
    private ColombiaAdManager adManager = null;
    /**
     * Pushed into the cached DfpAdView on every MREC request, so the latest value set here always
     * wins.
     */
    private DfpAdUtil dfpAdUtil = null;
    /**
     * Captured once by the bookmark views at construction; it stays null when the plain Context
     * constructor was used.
     */
    private View.OnClickListener onClickListener;
    private View indicesItemView;
    private View dashboardItemView, dashboardNewsItemView ,dashboardSearchItemView;
    /**
     * Only the dashboard constructor sets this; the DashboardItemView built later keeps whatever
     * value it held then.
     */
    private OnDashboardItemRemoveListener onDashboardItemRemoveListener;

    /**
     * Fixed list exposed to callers. getItemViewByTemplate never reads it, so editing it does not
     * change which view a template gets. Only the reference is final, so its elements can still be
     * replaced.
     */
    public final ViewTemplate[] SUPPORTED_TEMPLATE_CONTINUOUS = {ViewTemplate.NEWS, ViewTemplate.BRIEF,
            ViewTemplate.SECTIONHEADER, ViewTemplate.SHOWCASEHEADER, ViewTemplate.TABBEDHEADER, ViewTemplate.BIGIMAGE,
            ViewTemplate.SHOWCASE, ViewTemplate.NOTIFICATION, ViewTemplate.VIDEO, ViewTemplate.SLIDE,
            ViewTemplate.MULTIMEDIA, ViewTemplate.MOREAPPS, ViewTemplate.ETMARKETS, ViewTemplate.PANACHE,
            ViewTemplate.PARTNER, ViewTemplate.LIVEBLOG, ViewTemplate.COLUMBIA, ViewTemplate.MREC, ViewTemplate.IFRAME};

    /**
     * Leaves every listener null. The bookmark and dashboard views would then be built without
     * callbacks, and ad results are dropped.
     */
    public TemplateUtil(Context context) {
        mContext = context;
    }

    /**
     * Tests the template against each known constant in turn and returns from the first match. A
     * null template matches nothing and so also ends at the NewsItemView fallback.
     */
    public View getItemViewByTemplate(ViewTemplate viewTemplate) {

        // Cache-on-first-use pattern: build only when the field is null, then hand back the stored
        // instance.
        if (viewTemplate == ViewTemplate.BIGIMAGE) {
            if (mBigImageNewsItemView == null) {
                mBigImageNewsItemView = new BigImageNewsItemView(mContext);
            }
            return mBigImageNewsItemView;
        }

        if(viewTemplate == ViewTemplate.TECHNICAL_SIGNAL){
            if(technicalSignalView==null){
                technicalSignalView = new HomeTechnicalSignalView(mContext);
            }
            return technicalSignalView;
        }
        if(viewTemplate == ViewTemplate.TOPICAL_FEED){
            if(topicalItemView==null){
                topicalItemView = new TopicalItemView(mContext);
            }
            return topicalItemView;
        }
        if (viewTemplate == ViewTemplate.BENCHMARK) {
            if (benchmarkItemView == null) {
                benchmarkItemView = new HomeBenchmarksView(mContext);
            }
            return benchmarkItemView;
        }
        if (viewTemplate == ViewTemplate.INDICES) {
            if (homeIndiciesItemView == null) {
                homeIndiciesItemView = new HomeIndiciesItemView(mContext);
            }
            return homeIndiciesItemView;
        }

        if (viewTemplate == ViewTemplate.PODCAST) {
            if (mPodcastItemView == null) {
                mPodcastItemView = new HomePodcastView(mContext);
            }
            return mPodcastItemView;
        }
        // Unlike the cached branches, this one and the market widgets below create a new view on
        // every call. Callers get independent objects but pay construction each time.
        if(viewTemplate == ViewTemplate.MULTIMEDIA){
            return  new HomeMultiMediaView(mContext);
        }
        if(viewTemplate == ViewTemplate.TOPNEWS){
            if(mTopNewsItemView==null){
                mTopNewsItemView = new HomeTopNewsView(mContext);
            }
            return mTopNewsItemView;
        }
        if(viewTemplate == ViewTemplate.LAST_VISITED_STOCKS){
            if(lastVisitedItemView==null){
                lastVisitedItemView = new HomeLastVisitedItemView(mContext);
            }
            return lastVisitedItemView;
        }
        if(viewTemplate == ViewTemplate.TRENDING_STOCKS){
            return  new  TrendingStocksItemView(mContext);
        }
        if(viewTemplate == ViewTemplate.OFFLINE_WATCHLIST){
            if(offlineWatchlistItemView==null){
                offlineWatchlistItemView = new HomeOfflineWatchListItemView(mContext);
            }
            return offlineWatchlistItemView;
        }
        if (viewTemplate == ViewTemplate.INDICESTAB) {
            if (indicesItemView == null) {
                indicesItemView = new IndicesItemView(mContext);
            }
            return indicesItemView;
        }
        // The remove listener is read only when the view is first built. Changing listeners
        // afterwards would need a new TemplateUtil.
        if(viewTemplate == ViewTemplate.DASHBOARD){

            if(dashboardItemView==null){
                dashboardItemView = new DashboardItemView(mContext, onDashboardItemRemoveListener);
            }
            return dashboardItemView;
        }
        if(viewTemplate == ViewTemplate.DASHBOARD_NEWS){

            if(dashboardNewsItemView==null){
                dashboardNewsItemView = new DashboardNewsItemView(mContext);
            }
            return dashboardNewsItemView;
        }

        if(viewTemplate == ViewTemplate.DASHBOARD_SEARCH){

            if(dashboardSearchItemView==null){
                dashboardSearchItemView = new DashboardSearchItemView(mContext);
            }
            return dashboardSearchItemView;
        }
        if(viewTemplate == ViewTemplate.IPOS){
            return  new HomeIPOSItemView(mContext);
        }
        if(viewTemplate == ViewTemplate.FOREX){
            return  new HomeForexItemView(mContext);
        }
        if(viewTemplate == ViewTemplate.COMMODITY){

            return  new HomeCommodityMCXItemView(mContext);
        }
        if(viewTemplate == ViewTemplate.LIVETV){
            return  new HomeAudioVideoItemView(mContext);
        }
        if(viewTemplate == ViewTemplate.MUTUALFUNDS){
            return new HomeMutualFundViewNew(mContext);
        }
        if(viewTemplate == ViewTemplate.GAINERS){
            return new HomeGainersItemView(mContext);
        }
        if(viewTemplate == ViewTemplate.UPCOMING_RESULTS){
            return new HomeUpcomingItemView(mContext);
        }
        // STOCKS and FIFTY_TWO_WEEKS both produce a new Home52WeeksLowView.
        if(viewTemplate == ViewTemplate.STOCKS){
            return new Home52WeeksLowView(mContext);
        }
        if(viewTemplate == ViewTemplate.MARKET_NEWS){
            return new HomeMarketNewsAndRecos(mContext);
        }
        if(viewTemplate == ViewTemplate.ETF){
            return new HomeETFViewNew(mContext);
        }
        if(viewTemplate == ViewTemplate.IPOSTAB){
            return new IPOSItemView(mContext);
        }
        if(viewTemplate == ViewTemplate.FIFTY_TWO_WEEKS){
            return new Home52WeeksLowView(mContext);
        }

        if(viewTemplate == ViewTemplate.STOCK_SCREENER){

            return new StockScreenerListingView(mContext);
        }
        if(viewTemplate == ViewTemplate.NEWS_LETTER){
            return new NewsLetterItemView(mContext);
        }

        if (viewTemplate == ViewTemplate.CRYPTO_QUIZ) {

            return new CryptoPagerWidgetItemView(mContext);
        }

        // Section headers share one cached instance, like the news views further down.
        if (viewTemplate == ViewTemplate.SECTIONHEADER) {
            if (mSectionHeaderItemView == null) {
                mSectionHeaderItemView = new SectionHeaderItemView(mContext);
            }
            return mSectionHeaderItemView;
        }

        // Rebuilt when missing or when a reset was requested. Example: after
        // setCounterIsToBeReset(true), the next COLUMBIA request builds a new ColombiaAllAdView
        // with the current adManager. A CARD_VIEW_AD_COLOMBIA request right after that finds the
        // flag already false and reuses its old card view.
        if (viewTemplate == ViewTemplate.COLUMBIA) {
            if (mColumbiaAdView == null || counterIsToBeReset) {
                mColumbiaAdView = new ColombiaAllAdView(mContext, adManager, counterIsToBeReset,
                        new ColombiaAllAdView.OnAdProcessListner() {
                            @Override
                            public void onAdFailed() {
                                if (mOnAdProcessListner != null)
                                    mOnAdProcessListner.onAdFailed();
                            }

                            @Override
                            public void onAdSuccess(int builtTypeNumber) {
                                if (mOnAdProcessListner != null)
                                    mOnAdProcessListner.onAdSuccess(builtTypeNumber);
                            }
                        });
            }

            // On a reset, the freshly built view also receives the current manager and flag
            // through its setters.
            if (counterIsToBeReset) {
                ((ColombiaAllAdView) mColumbiaAdView).setColumbiaAdManager(adManager);
                ((ColombiaAllAdView) mColumbiaAdView).setBooleanReset(counterIsToBeReset);
                // Cleared here so that following COLUMBIA requests reuse this view instead of
                // rebuilding it each time.
                counterIsToBeReset = false;
            }

            return mColumbiaAdView;
        }

        // Same rebuild and reset handling as COLUMBIA, but with the card-style view. Whichever of
        // the two ad templates is requested first consumes the shared reset flag.
        if (viewTemplate == ViewTemplate.CARD_VIEW_AD_COLOMBIA) {
            if (mColombiaCardAdView == null || counterIsToBeReset) {
                mColombiaCardAdView = new ColombiaAllAdCardView(mContext, adManager, counterIsToBeReset,
                        new ColombiaAllAdCardView.OnAdProcessListner() {
                            @Override
                            public void onAdFailed() {
                                if (mOnAdProcessListner != null)
                                    mOnAdProcessListner.onAdFailed();
                            }

                            @Override
                            public void onAdSuccess(int builtTypeNumber) {
                                if (mOnAdProcessListner != null)
                                    mOnAdProcessListner.onAdSuccess(builtTypeNumber);
                            }
                        });
            }
            // Clearing the flag here also stops a pending reset from reaching the COLUMBIA view.
            if (counterIsToBeReset) {
                ((ColombiaAllAdCardView) mColombiaCardAdView).setColumbiaAdManager(adManager);
                ((ColombiaAllAdCardView) mColombiaCardAdView).setBooleanReset(counterIsToBeReset);
                counterIsToBeReset = false;
            }

            return mColombiaCardAdView;
        }

        // The view is built once, but the current dfpAdUtil is attached on every request,
        // including a null one if none was set.
        if (viewTemplate == ViewTemplate.MREC){
            if (mDfpAdView == null)
                mDfpAdView = new DfpAdView(mContext);

            ((DfpAdView) mDfpAdView).setDfpAdUtil(dfpAdUtil);

            return mDfpAdView;
        }

        // Both bookmark views bind onClickListener at construction, so clicks go to the listener
        // given to the constructor.
        if (viewTemplate == ViewTemplate.BOOKMARKS_NEWS) {
            if (mBookmarkNewsItemView == null) {
                mBookmarkNewsItemView = new BookmarkNewsItemView(mContext, onClickListener);
            }
            return mBookmarkNewsItemView;
        }

        if (viewTemplate == ViewTemplate.BOOKMARKS_SLIDESHOW) {
            if (mBookmarkSlideShowItemView == null) {
                mBookmarkSlideShowItemView = new BookmarkSlideShowItemView(mContext, onClickListener);
            }
            return mBookmarkSlideShowItemView;
        }

        if (viewTemplate == ViewTemplate.NOTIFICATION) {
            if (mNotificationHubItemView == null) {
                mNotificationHubItemView = new NotificationHubItemView(mContext);
            }
            return mNotificationHubItemView;
        }

        if (viewTemplate == ViewTemplate.SHOWCASEHEADER) {
            if (mShowcaseHeaderItemView == null) {
                mShowcaseHeaderItemView = new ShowcaseHeaderItemView(mContext);
            }
            return mShowcaseHeaderItemView;
        }

        if (viewTemplate == ViewTemplate.SLIDE) {
            if (mSlideItemView == null) {
                mSlideItemView = new SlideItemView(mContext);
            }
            return mSlideItemView;
        }

        if (viewTemplate == ViewTemplate.SHOWCASE) {
            if (mShowcaseItemView == null) {
                mShowcaseItemView = new ShowcaseItemView(mContext);
            }
            return mShowcaseItemView;
        }

        if (viewTemplate == ViewTemplate.VIDEO) {
            if (mVideoItemView == null)
                mVideoItemView = new VideoItemView(mContext);
            return mVideoItemView;
        }

        if (viewTemplate == ViewTemplate.IFRAME){
            if (mIFrameItemView == null)
                mIFrameItemView = new IFrameItemView(mContext);
            return mIFrameItemView;
        }

        if (viewTemplate == ViewTemplate.LIVEBLOG) {
            if (mLiveblogItemView == null)
                mLiveblogItemView = new HomeLiveBlogNewItemView(mContext);
            return mLiveblogItemView;
        }

        // This instance is the same object returned by the fallback at the end, so NEWS and
        // unknown templates share one view.
        if (viewTemplate == ViewTemplate.NEWS) {
            if (mNewsItemView == null)
                mNewsItemView = new NewsItemView(mContext);
            return mNewsItemView;
        }
        if (viewTemplate == ViewTemplate.PRIME_LISTING_SECTION_NEWS_LEFT_ALIGNED_HEADING) {
            if (mPrimeSectionNewsHeadingLeftAlignedView == null)
            mPrimeSectionNewsHeadingLeftAlignedView = new PrimeSectionNewsHeadingLeftAlignedView(mContext);
            return mPrimeSectionNewsHeadingLeftAlignedView;
        }
        if (viewTemplate == ViewTemplate.PRIME_PLUS_BIG_IMAGE) {
            if (mPrimePlusBigImageItemView == null)
            mPrimePlusBigImageItemView = new PrimePlusBigImageItemView(mContext);
            return mPrimePlusBigImageItemView;
        }
        if (viewTemplate == ViewTemplate.PRIME_PLUS_SMALL_TOP_NEWS) {
            if (mPrimeTopNewsSmallView == null)
                mPrimeTopNewsSmallView = new PrimeTopNewsSmallView(mContext);
            return mPrimeTopNewsSmallView;
        }
        if (viewTemplate == ViewTemplate.PRIME_PLUS_BIG_THEME_IMAGE) {
            if (mPrimeListingBigIMageWithThemeView == null)
                mPrimeListingBigIMageWithThemeView = new PrimePlusBigImageWithThemeItemView(mContext);
            return mPrimeListingBigIMageWithThemeView;
        }
        if (viewTemplate == ViewTemplate.PRIME_PLUS_HERO_TOP_NEWS) {
            if (mPrimeTopNewsHeroView == null)
                mPrimeTopNewsHeroView = new PrimeTopNewsHeroView(mContext);
            return mPrimeTopNewsHeroView;
        }
        if (viewTemplate == ViewTemplate.PRIME_PLUS_NORMAL_TOP_NEWS) {
            if (mPrimeTopNewsNormalView == null)
                mPrimeTopNewsNormalView = new PrimeTopNewsNormalView(mContext);
            return mPrimeTopNewsNormalView;
        }
        if (viewTemplate == ViewTemplate.PRIME_PLUS_NORMAL_TOP_NEWS_WITH_THEME) {
            if (mPrimeTopNewsNormalWithThemeView == null)
                mPrimeTopNewsNormalWithThemeView = new PrimeTopNewsNormalWithThemeView(mContext);
            return mPrimeTopNewsNormalWithThemeView;
        }
        if (viewTemplate == ViewTemplate.PRIME_PLUS_IMAGE_HEADER) {
            if (mPrimePlusImageHeaderItemView == null)
                mPrimePlusImageHeaderItemView = new PrimePlusImageHeaderItemView(mContext);
            return mPrimePlusImageHeaderItemView;
        }
        if (viewTemplate == ViewTemplate.PRIME_LISTING_TOP_CATEGORIES) {
            if (mPrimeListingTopCategoriesView == null)
                mPrimeListingTopCategoriesView = new PrimeTopCategoriesView(mContext);
            return mPrimeListingTopCategoriesView;
        }
        if (viewTemplate == ViewTemplate.PRIME_WRITERS_ON_PANEL) {
            if (mPrimeListingWritersOnPanelView == null)
                mPrimeListingWritersOnPanelView = new PrimeWritersOnPanelView(mContext);
            return mPrimeListingWritersOnPanelView;
        }
        if (viewTemplate == ViewTemplate.PRIME_LISTING_ESTEEMED_READERS) {
            if (mPrimeListingEsteemedReadersView == null)
                mPrimeListingEsteemedReadersView = new PrimeEsteemedReadersView(mContext);
            return mPrimeListingEsteemedReadersView;
        }
        if (viewTemplate==ViewTemplate.CRYPTOCURRENCY){
            if (mCryptoCornerView == null) {
                mCryptoCornerView = new HomeCryptoCornerView(mContext);
            }
            return mCryptoCornerView;
        }

        // Default for every unmatched template; it reuses or lazily creates the shared
        // NewsItemView.
        if (mNewsItemView == null) {
            mNewsItemView = new NewsItemView(mContext);
        }
        return mNewsItemView;
    }

    /**
     * Destroys the previously held manager before replacing it; passing null leaves none held. To
     * reach an existing ad view, follow this with setCounterIsToBeReset(true) so the next ad
     * request rebuilds it with the new manager.
     */
    public void setAdManager(ColombiaAdManager aAdManager) {
        if (adManager != null)
            adManager.destroy();

        adManager = aAdManager;
    }

    /**
     * Read by the next Colombia ad request, which rebuilds its view and clears the flag; setting
     * false cancels a pending rebuild.
     */
    public void setCounterIsToBeReset(boolean result) {
        counterIsToBeReset = result;
    }

    /**
     * Calls reset on the previous helper before storing the new one. The cached DfpAdView picks up
     * the new helper on its next MREC request.
     */
    public void setDfpAdUtil(DfpAdUtil dfpAdUtil){
        if (this.dfpAdUtil != null)
            this.dfpAdUtil.reset();

        this.dfpAdUtil = dfpAdUtil;
    }

    /**
     * Supplies the click listener used by the bookmark news and slideshow views; ad results are
     * not forwarded.
     */
    public TemplateUtil(Context context, View.OnClickListener onClickListener) {
        mContext = context;
        this.onClickListener = onClickListener;
    }

  /**
   * Only this constructor provides the remove listener used by the DASHBOARD view.
   */
  public  TemplateUtil(Context context, OnDashboardItemRemoveListener onDashboardItemRemoveListener) {
        mContext = context;
        this.onDashboardItemRemoveListener = onDashboardItemRemoveListener;
    }

    /**
     * Enables relaying of success and failure events from both Colombia ad views.
     */
    public TemplateUtil(Context context, OnAdProcessListner onAdProcessListner) {
        mContext = context;
        mOnAdProcessListner = onAdProcessListner;
    }

    /**
     * Combines bookmark click handling with ad result relaying. The dashboard listener stays null.
     */
    public TemplateUtil(Context context, View.OnClickListener onClickListener,
                        OnAdProcessListner onAdProcessListner) {
        mContext = context;
        mOnAdProcessListner = onAdProcessListner;
        this.onClickListener = onClickListener;
    }

    /**
     * Receives the outcome of both Colombia ad views; each event is forwarded unchanged from the
     * anonymous listeners built in getItemViewByTemplate.
     */
    public interface OnAdProcessListner {
        void onAdSuccess(int builtTypeNumber);

        void onAdFailed();
    }
}
