/*
 * Renders one news article inside a story pager: it inflates the article layout, fills the
 * headline, byline, image pager and HTML body, then adds ads, related topics, recommendations,
 * related companies and share actions. initView binds every child view and calls setViewData,
 * which takes the item from the application cache or asks the owning StoryPageFragmentNew to fetch
 * it, and calls itself again once the story text arrives. The HTML body goes through
 * HtmlStringParserNew, whose tag callback builds native views for images, videos, tweets, embedded
 * frames, tables, lists and widgets, and recurses for nested lists. Sections that need their own
 * requests wait for the first scroll event. Network callbacks share state with the scroll listener
 * through fields such as companyId, relCompRequestCount and the one-shot flags, and sharing reuses
 * a ShareItem that is fetched once and kept in a field.
 */
package com.et.market.views.itemviews;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.activities.LoginActivity;
import com.et.market.activities.VideoViewActivity;
import com.et.market.analytics.AnalyticsTracker;
import com.et.market.company.view.NewCompanyDetailFragment;
import com.et.market.constants.Constants;
import com.et.market.database.DBAdapter;
import com.et.market.database.DBDashboardModel;
import com.et.market.database.DBWatchlistRecoModel;
import com.et.market.feed.HtmlStringParserNew;
import com.et.market.feed.RootFeedManager;
import com.et.market.fragments.BaseFragment;
import com.et.market.fragments.BaseFragmentETMarket;
import com.et.market.fragments.CommentFragmentNew;
import com.et.market.fragments.CompanyDetailFragmentNew;
import com.et.market.fragments.CustomWebViewFragment;
import com.et.market.fragments.ImageDetailFragmentNew;
import com.et.market.fragments.ShowCaseFragment;
import com.et.market.fragments.StoryPageFragmentNew;
import com.et.market.fragments.TopicPageFragmentNew;
import com.et.market.fragments.WebViewFragment;
import com.et.market.interfaces.OnQueryListenerWithoutImageView;
import com.et.market.interfaces.OnSaveSettingsListener;
import com.et.market.interfaces.WatchlistRecoListener;
import com.et.market.library.controls.CustomScrollView;
import com.et.market.library.controls.CustomViewPager;
import com.et.market.library.controls.IndicatingViewPager;
import com.et.market.managers.AdManagerNew;
import com.et.market.managers.CustomImageViewNew;
import com.et.market.managers.DeepLinkingManagerNew;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.managers.GoogleAnalyticsManager;
import com.et.market.managers.Interfaces;
import com.et.market.managers.LibAdManager;
import com.et.market.managers.SessionManager;
import com.et.market.managers.ShareManager;
import com.et.market.managers.TextChangeManager;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.CommentsCountModel;
import com.et.market.models.CompanyDetailHeaderModel;
import com.et.market.models.EditorPick;
import com.et.market.models.EmbedSlideImage;
import com.et.market.models.MetaDataInfo;
import com.et.market.models.NewsItemNew;
import com.et.market.models.ReadMoreObject;
import com.et.market.models.RelatedStories;
import com.et.market.models.RelatedVideos;
import com.et.market.models.SaveSettings;
import com.et.market.models.SectionItem;
import com.et.market.models.ShareItem;
import com.et.market.models.SingleNewsItem;
import com.et.market.models.SlideshowItemListModel;
import com.et.market.models.SlideshowItemsNew;
import com.et.market.models.Stock;
import com.et.market.models.TrendingStockModel;
import com.et.market.retrofit.ApiClient;
import com.et.market.sso.TILSDKSSOManager;
import com.et.market.util.CustomTypefaceSpan;
import com.et.market.util.HomeScreenPopManager;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewNew;
import com.et.market.views.Colombia.ColombiaContentView;
import com.et.market.views.NseBseCompoundButton;
import com.et.market.views.StoryCommentView;
import com.et.market.views.StoryPageSlideshowViewNew;
import com.ixvevel.colombia.android.service.AdListener;
import com.ixvevel.colombia.android.service.AdView;
import com.ixvevel.colombia.android.service.Colombia;
import com.ixvevel.colombia.android.service.ColombiaAdManager;
import com.ixvevel.colombia.android.service.ColombiaAdRequest;
import com.ixvevel.colombia.android.service.Item;
import com.ixvevel.colombia.android.service.ItemResponse;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthException;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.tweetui.TweetUtils;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import retrofit2.Call;

public class StoryPageItemViewNew extends BaseViewNew implements SwipeRefreshLayout.OnRefreshListener {
    private final String TAG = "StoryPageItemViewNew";
    /**
     * Layout that initView inflates into this view; every findViewById in initView expects one of
     * its ids.
     */
    private int mLayoutId = R.layout.view_item_storypage;
    /**
     * Index of this article in the owning fragment's news list. Next-story clicks ask for
     * mPosition + 1, and fetched story content is copied back to the list entry at this index when
     * the index is in range.
     */
    private int mPosition = 0;
    /**
     * Set only when fetching a missing story fails, so setViewData stops asking the fragment
     * again. A successful fetch leaves it false and calls setViewData again with the story text
     * filled in.
     */
    private boolean hasAlreadyTried = false;

    /**
     * Item shown in the next-story card. It must be set through setNextNewsItem before setViewData
     * runs, because handleNextStoyView reads it only there.
     */
    private NewsItemNew mNextNewsItem = null;
    private CustomImageViewNew mNImageView;
    private TextView mNTvHeadline, mNextStoryFooterLayout;
    /**
     * Supplies the screen width that addReadmoreButtons uses to wrap topic chips. It has to be set
     * through setDisplay before the metadata feed answers.
     */
    private Display mDisplay;
    private View mViewReference;
    private NseBseCompoundButton mRadioGroup;
    private ImageView crptoUrl;
    private ProgressBar progressBar;
    /**
     * Related-company stocks from fetchRelatedCompanies, split by segment. The exchange toggle
     * rebuilds the list from one of these two lists, and they only grow while the view lives.
     */
    private ArrayList<Stock> stockNSE = new ArrayList<>(), stockBSE = new ArrayList<>();
    /**
     * Becomes true when the first related-company row is added. It keeps the section visible when
     * a later company request fails, and it gates the watchlist recommendation.
     */
    private boolean showRelatedCompanies = false;
    /**
     * Set once the crypto widget has been built, so the scroll listener stops rebuilding it. It
     * stays false while the item has no widget to show.
     */
    private boolean crptoQuizAdded = false;
    private StoryCommentView mStoryCommentView;
    /**
     * Key passed together with the item id to ETMarketApplication.getNewsItem, so setViewData can
     * pick up a fuller copy of the item that the application already holds.
     */
    private String mDustUrl;
    private CustomViewPager mImagePager;
    /**
     * Pages for the top image pager, in display order: related videos first, then embedded
     * slideshow images, then the article's main image.
     */
    private ArrayList<RelatedVideos> mArrListRelVideos = null;
    private NewsItemNew mNewsItem = null;
    private LinearLayout crptoContainer, llImagePagerLayout, llStoryTextAfterAd, llStoryTextBeforeAd,
            llInStoryAd, llParenStoryPage, llReadMoreButtons, llTopAd, llRelatedCompanies, mRecommendedTagContainer,
            llCryptoWidgetContainer, llNextStory, llMoreFromWeb, llAroundTheWeb, llDpSlot, llETMoneySlot;
    private RelativeLayout blurLayout;
    private TextView mTvHeadline, mTvAgency, mTvImageCaption, mTvHeadline2,
            mTvAgency2, mRelatedTopicsHeader, mBrandWireTagline, readComment, addComment, accessText, etPrintBoldText;
    private Button loginButton, signUpButton;
    private CustomScrollView scrollView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private View mImageCaptionLine;
    private int INIT_SMID = -1;
    private StoryPageSlideshowViewNew slideshowContainerView;
    /**
     * Share links that fetchShareItem fetches once. Every share button then reuses them, whether
     * the device is online or offline.
     */
    private ShareItem shareItem = null;

    private ImageView ivShareWhatsapp, ivShareTwitter, ivShareMail, ivShareSms, ivShareFacebook;
    private ImageView ivShareWhatsapp_top, ivShareTwitter_top, ivShareMail_top, ivShareSms_top, ivShareFacebook_top;
    private ImageView ivRipple;
    private TextView mRelatedCompaniesHeader;
    private View rlEditorsPickParent, rlRelatedArticlesParent, rlRelatedCompaniesParent;
    private LinearLayout llCommentParent;
    private ProgressBar loadMoreProgress;
    /**
     * Candidates for the watchlist snackbar. Each successful related-company response adds one,
     * built from its first stock.
     */
    private List<MinimalStockInfo> relatedCompanyStocks = new ArrayList<>();
    /**
     * Number of related-company requests still in flight. It goes up when a request is queued and
     * down when that request answers or fails. The watchlist check runs only when it is back to
     * zero.
     */
    private int relCompRequestCount = 0;
    private ProgressDialog progressDialog;
    /**
     * Ensures showWatchlistRecommendation runs at most once for this view.
     */
    private boolean watchlistRecoRun = false;
    /**
     * Flipped by the first scroll event, so handleMetaDetails, with its feeds and ad requests,
     * runs once and only after the reader starts scrolling.
     */
    private boolean isMetaLoaded = false;
    /**
     * Created in loadRecommendedColombia; it stays null until the metadata sections have loaded.
     */
    private ColombiaAdManager defaultAdManager = null;
    private LinearLayout llAdContainer;
    /**
     * Set by a trending-stock widget response. Together with companyId and companyName, it lets
     * the scroll listener offer the company insight snackbar.
     */
    private boolean isCompanyInsightIdSet = false;
    /**
     * Set once the insight snackbar has actually been shown, so further scrolling does not show it
     * again on this view.
     */
    private boolean insightStockShown = false;
    /**
     * Ad unit for the first of the two recommendation requests in loadRecommendedColombia, parsed
     * in initView.
     */
    private Long colombiaAdUnit;
    /**
     * Filled from the latest trending-stock response. When one story holds several such widgets,
     * the last answer to arrive wins.
     */
    private String companyId;
    private String companyName;
    private SectionItem mSectionItem;
    /**
     * Owning fragment, set by the three-argument constructor. The fetch, refresh and next-story
     * paths cast it to StoryPageFragmentNew.
     */
    private BaseFragment mFragment;

    /**
     * Leaves mFragment null, so the fetch and refresh paths, which check for StoryPageFragmentNew
     * first, do nothing.
     */
    public StoryPageItemViewNew(Context context) {
        super(context);
        mPosition = 0;
    }

    /**
     * position must match this article's index in the fragment's news list, because fetched
     * content is copied back into that entry.
     */
    public StoryPageItemViewNew(Context context, BaseFragment fragment, int position) {
        super(context);
        this.mFragment = fragment;
        this.mPosition = position;
    }

    /**
     * Serves the header ad only while this page is in the foreground, so pages held off-screen by
     * the pager do not request one.
     */
    @Override
    protected void refreshTopAdView() {
        super.refreshTopAdView();
        if (isViewForeGround()) {
            serveTopAd();
        }
    }

    public void setDisplay(Display display) {
        this.mDisplay = display;
    }

    public void setDustUrl(String dustUrl) {
        this.mDustUrl = dustUrl;
    }

    public void setNextNewsItem(NewsItemNew newsItem) {
        this.mNextNewsItem = newsItem;
    }

    public NewsItemNew getNewsItem() {
        return this.mNewsItem;
    }

    /**
     * Type code written into the DBDashboardModel entries that getDbDashboardModel builds.
     */
    public String getType() {
        return "11";
    }

    /**
     * When the page goes to the background, a snackbar raised through HomeScreenPopManager is
     * hidden so it does not stay over the next screen. Only a BaseActivity host can hide it.
     */
    @Override
    public void gotoBg(int stopCalledFrom) {
        super.gotoBg(stopCalledFrom);
        if (HomeScreenPopManager.INSTANCE.getShowingSnackbar()) {
            if (mContext != null && mContext instanceof BaseActivity) {
                ((BaseActivity) mContext).hideSnackbar();
            }
        }
    }

    /**
     * Applies the user's text size through TextChangeManager. For a ViewGroup, only its direct
     * TextView children are updated, not deeper descendants. A lone TextView is updated itself;
     * other views and null are ignored, and any exception is printed instead of thrown.
     */
    public void setTextSize(final Context context, final View v) {
        try {
            if (v instanceof ViewGroup) {
                ViewGroup factsLayout = (ViewGroup) v;
                for (int j = 0; j < factsLayout.getChildCount(); j++) {

                    View v1 = factsLayout.getChildAt(j);
                    if (v1 instanceof TextView) {

                        TextView textView = (TextView) v1;
                        TextChangeManager.getInstance().updateTextSize(context, textView);

                    }
                }
            } else {
                if (v != null) {
                    if (v instanceof TextView) {

                        TextView textView = (TextView) v;
                        TextChangeManager.getInstance().updateTextSize(context, textView);

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates the layout, binds every child view and listener, then fills in content. The order
     * matters: setViewData and the handlers it calls use these fields, and refreshTopAdView needs
     * mSectionItem, which is read near the end. mContext must be a BaseActivity, because it is
     * cast to one here.
     */
    public void initView(BusinessObjectNew businessItem) {
        mViewReference = mInflater.inflate(mLayoutId, this, true);
        mNewsItem = (NewsItemNew) businessItem;

        // Ad unit for the first recommendation request that loadRecommendedColombia sends.
        colombiaAdUnit = Long.parseLong("195667");

        mSwipeRefreshLayout = mViewReference.findViewById(R.id.swipe_to_refresh);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        progressBar = mViewReference.findViewById(R.id.progressBar);
        scrollView = mViewReference.findViewById(R.id.scrollView);
        llTopAd = (LinearLayout) mViewReference.findViewById(R.id.inPageBanner);
        crptoContainer = (LinearLayout) mViewReference.findViewById(R.id.crpto_container);
        crptoUrl = (ImageView) mViewReference.findViewById(R.id.crpto_url);
        mTvHeadline = (TextView) mViewReference.findViewById(R.id.story_headline);
        mTvAgency = (TextView) mViewReference.findViewById(R.id.story_agency);
        llImagePagerLayout = (LinearLayout) mViewReference.findViewById(R.id.imagePagerLayout);
        mImageCaptionLine = mViewReference.findViewById(R.id.caption_line);
        mTvImageCaption = (TextView) mViewReference.findViewById(R.id.tv_caption);
        llStoryTextBeforeAd = (LinearLayout) mViewReference.findViewById(R.id.story_text_before_ad);
        llInStoryAd = (LinearLayout) mViewReference.findViewById(R.id.llInStoryAd);
        llStoryTextAfterAd = (LinearLayout) mViewReference.findViewById(R.id.story_text_after_ad);
        llParenStoryPage = (LinearLayout) mViewReference.findViewById(R.id.llParenStoryPage);

        mRelatedTopicsHeader = (TextView) mViewReference.findViewById(R.id.related_topics_header);
        mNextStoryFooterLayout = (TextView) mViewReference.findViewById(R.id.footer_next_story_container);
        mBrandWireTagline = (TextView) mViewReference.findViewById(R.id.txtBrandWireTagline);
        mStoryCommentView = (StoryCommentView) mViewReference.findViewById(R.id.story_page_comments_container);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, new TextView[]{mRelatedTopicsHeader});
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{mNextStoryFooterLayout});


        /*Comments handling*/
        llCommentParent = (LinearLayout) mViewReference.findViewById(R.id.llCommentParent);
        readComment = (TextView) mViewReference.findViewById(R.id.readComment);
        addComment = (TextView) mViewReference.findViewById(R.id.addComment);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, new TextView[]{readComment});
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, new TextView[]{addComment});
        // Both comment labels share one listener, which dispatches on the view id.
        readComment.setOnClickListener(commentClickListener);
        addComment.setOnClickListener(commentClickListener);
        /*Comments handling*/

        slideshowContainerView = (StoryPageSlideshowViewNew) mViewReference.findViewById(R.id.slideshowContainerView);
        ivShareWhatsapp = (ImageView) mViewReference.findViewById(R.id.share_whatsapp);
        ivShareFacebook = (ImageView) mViewReference.findViewById(R.id.share_facebook);
        ivShareTwitter = (ImageView) mViewReference.findViewById(R.id.share_twitter);
        ivShareSms = (ImageView) mViewReference.findViewById(R.id.share_sms);
        ivShareMail = (ImageView) mViewReference.findViewById(R.id.share_mail);


        // The top and bottom share rows use the same listener, which maps each icon id to a share
        // type.
        ivShareWhatsapp.setOnClickListener(shareClickListener);
        ivShareFacebook.setOnClickListener(shareClickListener);
        ivShareTwitter.setOnClickListener(shareClickListener);
        ivShareSms.setOnClickListener(shareClickListener);
        ivShareMail.setOnClickListener(shareClickListener);


        ivShareWhatsapp_top = (ImageView) mViewReference.findViewById(R.id.share_whatsapp_top);
        ivShareFacebook_top = (ImageView) mViewReference.findViewById(R.id.share_facebook_top);
        ivShareTwitter_top = (ImageView) mViewReference.findViewById(R.id.share_twitter_top);
        ivShareSms_top = (ImageView) mViewReference.findViewById(R.id.share_sms_top);
        ivShareMail_top = (ImageView) mViewReference.findViewById(R.id.share_mail_top);


        ivShareWhatsapp_top.setOnClickListener(shareClickListener);
        ivShareFacebook_top.setOnClickListener(shareClickListener);
        ivShareTwitter_top.setOnClickListener(shareClickListener);
        ivShareSms_top.setOnClickListener(shareClickListener);
        ivShareMail_top.setOnClickListener(shareClickListener);

        // When the root feed reports an EU location, both Facebook share icons and the whole
        // comments section are hidden; otherwise they are shown.
        if (RootFeedManager.getInstance().isLocationFromEU()) {
            ivShareFacebook.setVisibility(GONE);
            ivShareFacebook_top.setVisibility(GONE);
            llCommentParent.setVisibility(GONE);
        } else {
            ivShareFacebook.setVisibility(VISIBLE);
            ivShareFacebook_top.setVisibility(VISIBLE);
            llCommentParent.setVisibility(VISIBLE);
        }

        llReadMoreButtons = (LinearLayout) mViewReference.findViewById(R.id.ll_read_more_buttons);
        loadMoreProgress = (ProgressBar) mViewReference.findViewById(R.id.loadMoreProgress);

        rlRelatedCompaniesParent = mViewReference.findViewById(R.id.rlRelatedCompaniesParent);
        // Stays hidden until initRelatedCompanyView adds the first company row.
        rlRelatedCompaniesParent.setVisibility(GONE);

        llRelatedCompanies = (LinearLayout) mViewReference.findViewById(R.id.relatedCompanies);
        llCryptoWidgetContainer = (LinearLayout) mViewReference.findViewById(R.id.ll_crypto_widget_container);


        mRadioGroup = (NseBseCompoundButton) mViewReference.findViewById(R.id.nse_bse_group);
        // Switching exchange rebuilds the related-company rows from stockNSE or stockBSE.
        mRadioGroup.setOnCheckChangedListener(onCheckChangedListener);

        mRelatedCompaniesHeader = (TextView) mViewReference.findViewById(R.id.relatedCompaniesHeader);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, new TextView[]{mRelatedCompaniesHeader});


        // The editors' picks and related-articles blocks stay hidden until the metadata feed
        // returns data for them.
        rlEditorsPickParent = mViewReference.findViewById(R.id.rlEditorsPickParent);
        rlEditorsPickParent.setVisibility(GONE);

        rlRelatedArticlesParent = mViewReference.findViewById(R.id.rlRelatedArticlesParent);
        rlRelatedArticlesParent.setVisibility(GONE);

        llNextStory = (LinearLayout) mViewReference.findViewById(R.id.ll_next_story);
        mNImageView = (CustomImageViewNew) mViewReference.findViewById(R.id.ns_imgView);
        mNTvHeadline = (TextView) mViewReference.findViewById(R.id.ns_headline);
        TextView nsTitleView = (TextView) mViewReference.findViewById(R.id.ns_title);

        // The next-story card and the footer link start hidden, and handleNextStoyView reveals the
        // card. Clicks on either are handled in onClick.
        llNextStory.setVisibility(View.GONE);
        llNextStory.setOnClickListener(StoryPageItemViewNew.this);
        mNextStoryFooterLayout.setVisibility(View.GONE);
        mNextStoryFooterLayout.setOnClickListener(StoryPageItemViewNew.this);

        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, new TextView[]{nsTitleView});
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, new TextView[]{mNTvHeadline});
        llAdContainer = (LinearLayout) mViewReference.findViewById(R.id.llAdContainer);

        llMoreFromWeb = (LinearLayout) mViewReference.findViewById(R.id.story_more_from_web);
        llAroundTheWeb = (LinearLayout) mViewReference.findViewById(R.id.story_more_from_economictimes);
        mRecommendedTagContainer = (LinearLayout) mViewReference.findViewById(R.id.recommendby_container);
        TextView tvCompliment = (TextView) mViewReference.findViewById(R.id.tv_from_web);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, new TextView[]{tvCompliment});
        TextView tvWEcomm = (TextView) mViewReference.findViewById(R.id.tv_we_recommend);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, new TextView[]{tvWEcomm});
        tvWEcomm.setText(R.string.WE_RECOMMEND);
        // This local mFragment shadows the field. It is used only to read the current section
        // item, which supplies ad ids and is passed to fragments opened from this view. The field
        // set by the constructor is left unchanged.
        BaseFragment mFragment = ((BaseActivity) mContext).getCurrentFragment();
        if (mFragment != null) {
            mSectionItem = mFragment.getSectionItem();
        }

        blurLayout = (RelativeLayout) mViewReference.findViewById(R.id.blur_premium_view);

        mTvHeadline2 = (TextView) blurLayout.findViewById(R.id.story_head);
        mTvAgency2 = (TextView) blurLayout.findViewById(R.id.story_agency2);
        loginButton = (Button) blurLayout.findViewById(R.id.loginButton);
        signUpButton = (Button) blurLayout.findViewById(R.id.registerButton);

        accessText = (TextView) blurLayout.findViewById(R.id.accessText);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{accessText});
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, new TextView[]{signUpButton});
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, new TextView[]{loginButton});
        loginButton.setOnClickListener(StoryPageItemViewNew.this);
        signUpButton.setOnClickListener(StoryPageItemViewNew.this);
        // Keeps the current item on the root view, using the scrollView id as the tag key. Every
        // path that replaces mNewsItem sets this tag again.
        mViewReference.setTag(R.id.scrollView, mNewsItem);
        // false marks a first bind, so setViewData applies the stored text size to the headlines.
        setViewData(false);
        refreshTopAdView();
    }

    /**
     * Handles clicks for views that register this view as their listener, after super.onClick has
     * run. Next-story clicks cast mFragment to StoryPageFragmentNew and ask it for the article at
     * mPosition + 1.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.crpto_url:
                AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Logo Clicked", "coinswitch", "articleshow", null);
                // Tracks the logo click, then opens the crypto brand URL from the item's crypto
                // details in a Chrome custom tab.
                Utils.openChromeCustomTabs(mContext, getCryptoBrandUrl());
                break;
            case R.id.dp_slot_item: {
                NewsItemNew newsItem = (NewsItemNew) v.getTag(R.id.scrollView);
                if ("web".equalsIgnoreCase(newsItem.getTemplate()) && !TextUtils.isEmpty(newsItem.getWu())) {
                    ((BaseActivity) mContext).getCurrentFragment();
                }
                break;
            }
            case R.id.footer_next_story_container:
            case R.id.ll_next_story:
                ((StoryPageFragmentNew) mFragment).nextStory(mPosition + 1);
                break;
            // Share icon over a pager page or an inline image; its two tags hold the URL and the
            // type. Videos go to launchVideo, slideshows are first resolved to a web URL by
            // launchSlideShow, and anything else is shared directly.
            case R.id.iv_share: {
                String url = (String) v.getTag(R.string.url_type);
                String type = (String) v.getTag(R.string.type);
                if ("video".equalsIgnoreCase(type)) {
                    launchVideo(v, url);
                    break;
                }
                if ("slideshow".equalsIgnoreCase(type)) {
                    launchSlideShow(v, url);
                    break;
                }
                shareImage(v, url);
                break;
            }
            case R.id.nextStoryButton:
                ((StoryPageFragmentNew) mFragment).nextStory(mPosition + 1);
                break;
            default:
                break;
        }
    }

    /**
     * Loads the sections that need extra requests: the slideshow, related topics from the metadata
     * feed, the recommendation rows and the comment count. The scroll listener calls it once, on
     * the first scroll.
     */
    private void handleMetaDetails() {
        handleSlideshow();
        handleReadMore();
        handleAroundTheWebAndMoreFromWeb();
        handleCommentsView();
    }

    /**
     * Renders the body. When ads are allowed and MREC is enabled, the story is cut after a
     * configured number of paragraphs and the native ad goes between the two halves; the second
     * half is shown only if it is non-empty. Otherwise the whole story goes above the ad slot. An
     * empty story hides both containers.
     */
    private void handleStoryContent() {
        if (!TextUtils.isEmpty(mNewsItem.getStory())) {
            llStoryTextBeforeAd.setVisibility(View.VISIBLE);
            if (!RootFeedManager.getInstance().isAdFreeEnabled() && RootFeedManager.getInstance().isMrecEnabled()) {
                String[] paras = getStoryPartsForNativeAd(mNewsItem.getStory());
                bindStory(paras[0], llStoryTextBeforeAd);
                if (mSectionItem != null && !TextUtils.isEmpty(mSectionItem.getStoryAd())) {
                    // The in-story ad loads only when the section item carries a story ad id.
                    loadNativeAd(mSectionItem.getStoryAd(), llInStoryAd);
                }
                if (!TextUtils.isEmpty(paras[1])) {
                    bindStory(paras[1], llStoryTextAfterAd);
                    llStoryTextAfterAd.setVisibility(View.VISIBLE);
                } else {
                    llStoryTextAfterAd.setVisibility(View.GONE);
                }
            } else {
                bindStory(mNewsItem.getStory(), llStoryTextBeforeAd);
                llStoryTextAfterAd.setVisibility(View.GONE);
            }
        } else {
            llStoryTextBeforeAd.setVisibility(View.GONE);
            llStoryTextAfterAd.setVisibility(View.GONE);

        }
    }

    /**
     * Requests the comment count by appending the article id to the configured URL, then appends "
     * (N)" to the read-comments label. Nothing is requested without a URL or an id, and errors
     * leave the label unchanged. handleMetaDetails runs once, so the count is appended once.
     */
    private void handleCommentsView() {
        String commentUrl = RootFeedManager.getInstance().getCommentsCountUrl();
        if (!TextUtils.isEmpty(commentUrl)) {
            if (mNewsItem != null && !TextUtils.isEmpty(mNewsItem.getId())) {
                commentUrl = commentUrl + mNewsItem.getId();
                FeedParams commentsParams = new FeedParams(commentUrl, CommentsCountModel.class, new Response.Listener<Object>() {
                    @Override
                    public void onResponse(Object response) {
                        if (response != null && (response instanceof CommentsCountModel)) {
                            CommentsCountModel commentsCountModel = (CommentsCountModel) response;
                            readComment.append(" (" + commentsCountModel.getCommentsCount() + ")");
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
                FeedManager.getInstance().queueJob(commentsParams);
            }
        }
    }

    /**
     * Fills the next-story card with the next item's headline and hides both the footer link and
     * the card's image. With no next item, both stay hidden as initView left them.
     */
    private void handleNextStoyView() {
        if (mNextNewsItem != null) {
            llNextStory.setVisibility(View.VISIBLE);
            mNextStoryFooterLayout.setVisibility(View.GONE);
            mNImageView.setVisibility(View.GONE);
            mNTvHeadline.setText(mNextNewsItem.getHl());
        }
    }

    private void handleSlideshow() {
        if (mNewsItem != null && mNewsItem.getRelatedSlideshow() != null) {
            slideshowContainerView.setSlideshowData(mNewsItem.getRelatedSlideshow());
        }
    }

    /**
     * Builds the image pager once; later calls, such as after a refresh, keep the existing pager
     * because mImagePager is no longer null. Pages come from related videos, then each embedded
     * slideshow image as a "slideshow" page, then the main image as an "image" page. With no
     * pages, the caption and its divider are hidden.
     */
    private void handleImage() {
        if (mImagePager == null) {
            mImagePager = new CustomViewPager(mContext);
            mArrListRelVideos = new ArrayList<>();
            if (mNewsItem != null) {
                if (mNewsItem != null && mNewsItem.getRelatedVideos() != null && mNewsItem.getRelatedVideos().size() > 0) {
                    mArrListRelVideos.addAll(mNewsItem.getRelatedVideos());
                }
                if (mNewsItem != null && mNewsItem.getEmbedSlide() != null && mNewsItem.getEmbedSlide() != null
                        && mNewsItem.getEmbedSlide().getEmbedSlideImages() != null && mNewsItem.getEmbedSlide().getEmbedSlideImages().size() > 0) {
                    for (EmbedSlideImage embedSlideImage : mNewsItem.getEmbedSlide().getEmbedSlideImages()) {
                        if (embedSlideImage != null) {
                            // Embedded slideshow images are wrapped as RelatedVideos, so a single
                            // pager adapter and getStoryImage handle every page.
                            RelatedVideos rv = new RelatedVideos();
                            rv.setThumb(embedSlideImage.getImageUrl());
                            rv.setType("slideshow");
                            rv.setHeadline(embedSlideImage.getHeadline());
                            rv.setVideoCaption(embedSlideImage.getCaption());
                            rv.setDetailFeed(embedSlideImage.getSlideUrl());
                            rv.setSlidename(embedSlideImage.getSlideName());
                            mArrListRelVideos.add(rv);
                        }

                    }
                }
                if (mNewsItem != null && !TextUtils.isEmpty(mNewsItem.getIm())) {
                    RelatedVideos relatedVideos = new RelatedVideos();
                    relatedVideos.setThumb(mNewsItem.getIm());
                    relatedVideos.setVideoCaption(mNewsItem.getCaption());

                    // The caption starts with the main image's caption; onPageSelected later
                    // replaces it with the selected page's caption.
                    if (!TextUtils.isEmpty(mNewsItem.getCaption())) {
                        mTvImageCaption.setText(Html.fromHtml(mNewsItem.getCaption()));
                    }

                    relatedVideos.setType("image");
                    mArrListRelVideos.add(relatedVideos);
                }
            }


            if (mArrListRelVideos != null && mArrListRelVideos.size() > 0) {

                // The adapter creates each page view on demand through getStoryImage.
                mImagePager.setAdapterParams(mArrListRelVideos.size(), new CustomViewPager.OnGetViewCalledListner() {
                    @Override
                    public View onGetViewCalled(int position, ViewGroup parentView) {
                        return getStoryImage(mArrListRelVideos.get(position));
                    }
                });
                mImagePager.setFullScreenWidthAspectRatio(1.34f);
                final IndicatingViewPager indicatingViewPager = new IndicatingViewPager(mContext);
                indicatingViewPager.setRadius(10);
                indicatingViewPager.setViewPager(mImagePager);
                llImagePagerLayout.addView(indicatingViewPager);

                mImagePager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    // Shows the caption and its divider only for pages that have a caption, then
                    // moves the indicator to the selected page.
                    @Override
                    public void onPageSelected(int position) {

                        if (!TextUtils.isEmpty(mArrListRelVideos.get(position).getVideoCaption())) {
                            mTvImageCaption.setVisibility(View.VISIBLE);
                            mImageCaptionLine.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(mArrListRelVideos.get(position).getVideoCaption()))
                                mTvImageCaption.setText(Html.fromHtml(mArrListRelVideos.get(position).getVideoCaption()));
                        } else {
                            mTvImageCaption.setVisibility(View.GONE);
                            mImageCaptionLine.setVisibility(View.GONE);
                        }

                        indicatingViewPager.onIndicatorPageChangeListener(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });

            } else {
                mTvImageCaption.setVisibility(View.GONE);
                mImageCaptionLine.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Splits the story on newlines into the text before and after the in-story ad. Lines go to the
     * first part until getShowParaAd non-empty lines have been counted; empty lines in between
     * also stay in the first part. For "A\n\nB\nC" with a count of 2, the parts are "\nA\n\nB" and
     * "\nC". Each non-empty part begins with a newline. With a count of 0 or less, the whole story
     * goes to the second part.
     */
    private String[] getStoryPartsForNativeAd(String story) {
        String[] storyPart = {"", ""};
        int showPara = RootFeedManager.getInstance().getShowParaAd();
        if (!TextUtils.isEmpty(story)) {
            String paras[] = story.split("\n");
            int i;
            for (i = 0; showPara > 0 && i < paras.length; i++) {
                if (!TextUtils.isEmpty(paras[i]))
                    showPara--;
                storyPart[0] += "\n" + paras[i];
            }
            // Once the count is used up, showPara is zero and every remaining line goes to the
            // second part.
            for (; i < paras.length; i++) {
                if (showPara > 0)
                    storyPart[0] += "\n" + paras[i];
                else
                    storyPart[1] += "\n" + paras[i];
            }
        }
        return storyPart;
    }

    /**
     * Inflates one pager page. Its share icon is tagged with the URL to share and the page type,
     * under string-resource keys that onClick reads back: the detail feed for videos and
     * slideshows, the image URL otherwise. Tapping the image opens a video player, a slideshow
     * fragment or the full-screen image, depending on the type.
     */
    private View getStoryImage(final RelatedVideos imageItem) {
        View view = mInflater.inflate(R.layout.view_story_image, null, false);
        ImageView ivShareStory = (ImageView) view.findViewById(R.id.iv_share);
        ivShareStory.setOnClickListener(StoryPageItemViewNew.this);

        // Keeps the share icon above the image so that it still receives taps.
        ivShareStory.bringToFront();
        CustomImageViewNew imgView = (CustomImageViewNew) view.findViewById(R.id.imgView);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageZoom);
        TextView titleTv = (TextView) view.findViewById(R.id.slideshowTitle);
        if ("video".equalsIgnoreCase(imageItem.getType())) {
            imageView.setImageResource(R.drawable.ic_action_video_play);
            titleTv.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            ivShareStory.setTag(R.string.url_type, imageItem.getDetailFeed());
        } else if ("slideshow".equalsIgnoreCase(imageItem.getType())) {
            imageView.setImageResource(R.drawable.ic_slide_show_white);
            titleTv.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            ivShareStory.setTag(R.string.url_type, imageItem.getDetailFeed());
        } else {
            imageView.setImageResource(R.drawable.ic_zoom_in);
            titleTv.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            ivShareStory.setTag(R.string.url_type, imageItem.getThumb());
        }
        ivShareStory.setTag(R.string.type, imageItem.getType());
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, new TextView[]{titleTv});
        if (!TextUtils.isEmpty(imageItem.getSlidename())) {
            titleTv.setText(android.text.Html.fromHtml(imageItem.getSlidename()));
        } else {
            titleTv.setVisibility(View.GONE);
        }

        imgView.bindImage(imageItem.getThumb(), ImageView.ScaleType.FIT_XY);
        imgView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if ("video".equalsIgnoreCase(imageItem.getType())) {
                    String willLoadUrl = imageItem.getDetailFeed();
                    if (!TextUtils.isEmpty(willLoadUrl)) {
                        Intent intent = new Intent(mContext, VideoViewActivity.class);
                        intent.putExtra("VideoDetailUrl", willLoadUrl);
                        intent.putExtra("SlikePageTemplate", "News");
                        intent.putExtra("navigationIntent", mNavigationControl);
                        mContext.startActivity(intent);
                    }
                } else if ("slideshow".equalsIgnoreCase(imageItem.getType())) {
                    String willLoadUrl = imageItem.getDetailFeed();
                    if (!TextUtils.isEmpty(willLoadUrl)) {
                        ShowCaseFragment fragment = new ShowCaseFragment();
                        // A fresh section item for the slideshow. Each empty ad slot is filled
                        // from the current section, so the slideshow gets the same header, footer
                        // and interstitial ad ids.
                        SectionItem sectionItem = new SectionItem();
                        sectionItem.setName(imageItem.getHeadline());
                        sectionItem.setDefaultName(imageItem.getHeadline());
                        sectionItem.setTemplateName("Slide");
                        sectionItem.setDefaultUrl(willLoadUrl);
                        if (mSectionItem != null) {
                            if (TextUtils.isEmpty(sectionItem.getFooterAd()))
                                sectionItem.setFooterAd(mSectionItem.getFooterAd());
                            if (TextUtils.isEmpty(sectionItem.getHeaderAd()))
                                sectionItem.setHeaderAd(mSectionItem.getHeaderAd());
                            if (TextUtils.isEmpty(sectionItem.getInterstitialAd()))
                                sectionItem.setInterstitialAd(mSectionItem.getInterstitialAd());

                        }

                        fragment.setSectionItem(sectionItem);
                        ((BaseActivity) mContext).changeFragment(fragment);
                    }
                } else {
                    String imageurl = imageItem.getThumb();
                    if (!TextUtils.isEmpty(imageurl)) {
                        ImageDetailFragmentNew fragment = new ImageDetailFragmentNew();
                        Bundle bundle = new Bundle();
                        bundle.putString("image_caption", mNewsItem.getCaption());
                        bundle.putString("image_subject", mNewsItem.getHl());
                        fragment.setSectionItem(mSectionItem);
                        fragment.setImageUrlForDetail(imageurl);
                        fragment.setArguments(bundle);
                        ((BaseActivity) mContext).changeFragment(fragment);
                    }
                }
            }
        });

        return view;
    }

    /**
     * Shows a loaded native ad under a gray 12sp "advertisement" label. The label has 30dp side
     * padding and 4dp vertical padding, and the container is cleared first.
     */
    private void setMrecAdViewData(View adView, ViewGroup adContainer) {

        if (adContainer != null) {

            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            int padding = Utils.convertDpToPixelInt(4, mContext);
            int leftPadding = Utils.convertDpToPixelInt(30, mContext);
            adContainer.setLayoutParams(params);
            adContainer.setVisibility(View.VISIBLE);
            adContainer.removeAllViews();

            // A View can have only one parent, and addView throws IllegalStateException otherwise,
            // so an ad view still attached elsewhere is detached first.
            if (adView != null && adView.getParent() != null)
                ((ViewGroup) adView.getParent()).removeView(adView);


            TextView addTitleText = new TextView(mContext);
            LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addTitleText.setLayoutParams(llParams);
            addTitleText.setPadding(leftPadding, padding, leftPadding, padding);

            addTitleText.setText(R.string.advertisement);
            addTitleText.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
            addTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{addTitleText});
            adContainer.addView(addTitleText);

            adContainer.addView(adView);
        }
    }

    /**
     * Turns a <ul> block into bullet rows. Closing tags are dropped, the text is split on "<li>",
     * and the piece before the first item is skipped. For "<ul><li>a</li><li>b</li></ul>", the
     * pieces are "", "a" and "b", giving "•a" and "•b". Items holding the listed embedded tags are
     * parsed again through getRecursiveViewForUnOrderedList; plain items become text views.
     */
    private View getUnorderedListViewForString(LayoutInflater mInflater, String htmlStr) {

        htmlStr = htmlStr.replaceAll("<ul>", "").replaceAll("</ul>", "").replaceAll("</li>", "");

        String liArray[] = htmlStr.split("<li>");

        View view = mInflater.inflate(R.layout.list_view_story_html, null, false);
        LinearLayout llListView = (LinearLayout) view.findViewById(R.id.ll_list_view);

        llListView.removeAllViews();

        if (liArray.length > 1) {
            for (int i = 1; i < liArray.length; i++) {

                if (liArray[i].contains("<table") || (liArray[i].contains("<img") && liArray[i].contains("<src")) || liArray[i].contains("<video")
                        || liArray[i].contains("<twitter") || liArray[i].contains("<iframe") || liArray[i].contains("<mobileframe") || liArray[i].contains("<ol")) {

                    getRecursiveViewForUnOrderedList("\u2022" + liArray[i], llListView);

                } else {
                    View textView = HtmlStringParserNew.getInstance().getTextViewForString(mContext, mInflater, "\u2022" + liArray[i]);
                    llListView.addView(textView);
                }
            }
        }
        return view;
    }

    /**
     * Adds one TableRow per <tr> and one equally weighted, centred, black text cell per <td>. Only
     * td cells are selected, so th cells add nothing. Cell backgrounds draw borders by position:
     * in a 3x3 table the corners get the four corner shapes, the edge middles get left, right, top
     * or bottom lines, and the centre gets a plain box. The checks run in order, so in a one-row
     * table the top shapes win over the bottom ones.
     */
    private void parseHTMLTable(View view, String htnlStr) {
        TableLayout tl = (TableLayout) view.findViewById(R.id.ll_table);
        Elements tables = Jsoup.parse(htnlStr).select("table");

        int padding = Utils.convertDpToPixelInt(10, mContext);

        // rows of all tables are laid out together in one TableLayout
        ArrayList<Element> rows = tables.select("tr");
        int rowCount = rows.size();
        for (int i = 0; i < rowCount; i++) {

            TableRow row = new TableRow(mContext);

            ArrayList<Element> cols = rows.get(i).select("td");

            int colCount = cols.size();
            for (int j = 0; j < colCount; j++) {
                Element col = cols.get(j);
                String value = col.text();
                TextView colText = new TextView(mContext);
                // Width 0 with weight 1 splits each row evenly between its cells.
                TableRow.LayoutParams llParams = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
                colText.setPadding(padding, padding, padding, padding);
                colText.setGravity(Gravity.CENTER);
                colText.setLayoutParams(llParams);
                colText.setText(value);
                colText.setTextColor(Color.BLACK);

                if (i == 0 && j == 0) {
                    colText.setBackgroundResource(R.drawable.left_top);
                } else if (i == rowCount - 1 && j == 0) {
                    colText.setBackgroundResource(R.drawable.left_bottom);
                } else if (i == 0 && j == colCount - 1) {
                    colText.setBackgroundResource(R.drawable.top_right);
                } else if (i == rowCount - 1 && j == colCount - 1) {
                    colText.setBackgroundResource(R.drawable.right_bottom);
                } else if (j == 0) {
                    colText.setBackgroundResource(R.drawable.left);
                } else if (j == colCount - 1) {
                    colText.setBackgroundResource(R.drawable.right_line);
                } else if (i == 0) {
                    colText.setBackgroundResource(R.drawable.top_line);
                } else if (i == rowCount - 1) {
                    colText.setBackgroundResource(R.drawable.bottom_line);
                } else {
                    colText.setBackgroundResource(R.drawable.rect_box);
                }

                row.addView(colText);
            }

            tl.addView(row);
        }
    }

    /**
     * Inflates the table layout and fills its TableLayout from the markup through parseHTMLTable.
     */
    private View getTableViewForString(LayoutInflater mInflater, String htmlStr) {
        View view = mInflater.inflate(R.layout.table_view_story_html, null, false);

        parseHTMLTable(view, htmlStr);
        return view;
    }

    /**
     * Works like the unordered case, but each item is prefixed with its 1-based position, e.g. "1.
     * a" and "2. b". Items with embedded tags, including a nested <ul>, are parsed again through
     * getRecursiveViewForOrderedList.
     */
    private View getOrderedListViewForString(LayoutInflater mInflater, String htmlStr) {

        htmlStr = htmlStr.replaceAll("<ol>", "").replaceAll("</ol>", "").replaceAll("</li>", "");

        String liArray[] = htmlStr.split("<li>");

        View view = mInflater.inflate(R.layout.list_view_story_html, null, false);
        LinearLayout llListView = (LinearLayout) view.findViewById(R.id.ll_list_view);
        llListView.removeAllViews();

        if (liArray.length > 1) {
            for (int i = 1; i < liArray.length; i++) {

                if (liArray[i].contains("<table") || (liArray[i].contains("<img") && liArray[i].contains("<src")) || liArray[i].contains("<video")
                        || liArray[i].contains("<twitter") || liArray[i].contains("<iframe") || liArray[i].contains("<mobileframe") || liArray[i].contains("<ul")) {
                    getRecursiveViewForOrderedList((i) + ". " + liArray[i], llListView);

                } else {
                    View textView = HtmlStringParserNew.getInstance().getTextViewForString(mContext, mInflater, (i) + ". " + liArray[i]);
                    llListView.addView(textView);
                }
            }

        }

        return view;
    }

    /**
     * Parses a list item that contains markup, using the same callback scheme as bindStory but
     * without ul lists or widgets, so a nested ordered list or a table inside a bullet still
     * becomes a view. Newlines become <br /> first. The parsed views, with text size applied, go
     * into viewGroup, which is also returned.
     */
    private View getRecursiveViewForUnOrderedList(String htmlView, ViewGroup viewGroup) {

        HtmlStringParserNew parser = HtmlStringParserNew.getInstance();
        parser.setNavigationControl(mNavigationControl);
        ArrayList<View> listOfViews = parser.getHtmlView(mContext, htmlView.replaceAll("\n", "<br />"), new HtmlStringParserNew.OnTagEncountered() {
            @Override
            public View getView(final String tagStr) {
                View v = null;
                if (tagStr.contains("<img") && tagStr.contains("src")) {
                    v = getImageViewForString(mInflater, tagStr);
                } else if (tagStr.contains("<video")) {
                    v = getVideoViewForString(mInflater, tagStr);
                } else if (tagStr.contains("<twitter")) {
                    v = getTwitterframeViewForString(tagStr);
                } else if (tagStr.contains("<mobileframe")) {
                    v = getMobileframeViewForString(tagStr);
                } else if (tagStr.contains("<iframe")) {
                    v = getIframeViewForString(tagStr);
                } else if (tagStr.contains("<table")) {
                    v = getTableViewForString(mInflater, tagStr);
                } else if (tagStr.contains("<ol")) {
                    v = getOrderedListViewForString(mInflater, tagStr);
                }

                return v;
            }
        }, "img", "video", "twitter", "mobileframe", "table", "iframe", "ol");

        if (listOfViews != null && viewGroup != null) {
            viewGroup.removeAllViews();
            for (int i = 0; i < listOfViews.size(); i++) {
                View v = listOfViews.get(i);
                setTextSize(mContext, v);
                viewGroup.addView(v);
            }
        }

        return viewGroup;
    }

    /**
     * Reads one attribute from a single tag string. Jsoup wraps the fragment in html, head and
     * body, and getAllElements lists elements in document order, so for "<img src=\"x\">" the last
     * element is the img itself and "x" is returned. A missing attribute gives Jsoup's empty
     * string rather than null.
     */
    private String getAtrribute(String input, String attributeName) {
        Document document = Jsoup.parse(input);
        ArrayList<Element> elems = document.getAllElements();
        Element body = elems.get(elems.size() - 1);
        return body.attr(attributeName);

    }

    /**
     * Dispatches a <widget> tag on its type attribute. "trendingStocks" with a non-empty
     * cmsdata-id becomes a stock insight card, and "crypto" with non-empty cmsdata-text becomes a
     * did-you-know card. Any other type, or missing data, returns null. A missing type cannot
     * throw here, because getAtrribute returns an empty string in that case.
     */
    private View addWidget(LayoutInflater mInflater, final String inputTag) {
        String type = getAtrribute(inputTag, "type");
        if ("trendingStocks".equalsIgnoreCase(type)) {
            String stockId = getAtrribute(inputTag, "cmsdata-id");
            if (stockId != null && !stockId.isEmpty()) {
                return addStockInsightView(stockId);
            }
        } else if ("crypto".equalsIgnoreCase(type)) {
            String didYouKnowText = getAtrribute(inputTag, "cmsdata-text");
            String didYouKnowUrl = getAtrribute(inputTag, "cmsdata-link");
            if (!TextUtils.isEmpty(didYouKnowText)) {
                return didYouKnowWidget(didYouKnowText, didYouKnowUrl);
            }
        } else if (type.equalsIgnoreCase("instagram")) {

        }
        return null;
    }

    // Did You Know Html String Implementation
    private View didYouKnowWidget(String description, String url) {
        // Builds the did-you-know card with the HTML description. When a link is present, both the
        // description and the "VIEW DETAILS" label open it; otherwise the label and arrow are
        // hidden.
        View rootView = mInflater.inflate(R.layout.view_did_you_know_widget, null, false);
        TextView headingTV = rootView.findViewById(com.library.R.id.title);
        TextView descriptionTV = rootView.findViewById(R.id.description);
        TextView viewDetailBtn = rootView.findViewById(R.id.view_more_text_view);
        ImageView rightArrowImage = rootView.findViewById(R.id.right_arrow);
        headingTV.setText("Did You Know");
        descriptionTV.setText(Html.fromHtml(description));
        if (!TextUtils.isEmpty(url)) {
            viewDetailBtn.setVisibility(VISIBLE);
            rightArrowImage.setVisibility(VISIBLE);
            String text = "VIEW" + " " + "DETAILS";
            Spannable spannable = new SpannableString(text);
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/HindVadodara-Regular.ttf");
            Typeface boldTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/HindVadodara-Bold.ttf");
            // "VIEW DETAILS" is 12 characters long. The regular face covers 0 to 4 ("VIEW") and
            // the bold face covers 5 to 12 ("DETAILS"), leaving the space between them unstyled.
            spannable.setSpan(new CustomTypefaceSpan("", typeface), 0, "VIEW".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new CustomTypefaceSpan("", boldTypeface), "VIEW".length() + 1, ("VIEW" + "DETAILS").length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewDetailBtn.setText(spannable);
            viewDetailBtn.setTag(url);
            descriptionTV.setTag(url);
            descriptionTV.setOnClickListener(didYouKnowClickListener);
            viewDetailBtn.setOnClickListener(didYouKnowClickListener);
        } else {
            viewDetailBtn.setVisibility(GONE);
            rightArrowImage.setVisibility(GONE);
        }
        return rootView;
    }

    /**
     * Reads the link stored as the view's tag, tracks the click with the article's web URL, and
     * lets DeepLinkingManagerNew route the link.
     */
    private OnClickListener didYouKnowClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            String deeplinkUrl = (String) v.getTag();
            AnalyticsTracker.getInstance().trackEventsForGaAndSeldeLix("Crypto Corner", "View Details",getNewsItem().getWu(),null);
            DeepLinkingManagerNew.getInstance().handleDeepLinkingSupport(mContext, deeplinkUrl);
        }
    };

    // Trending Stocks Html String Implementation
    private View addStockInsightView(final String id) {
        // Builds a company insight card and fills it asynchronously from the trending-stock feed.
        // The response also stores the company id and name in fields, which arms the insight
        // snackbar in the scroll listener. The card is hidden when the body is null or the call
        // fails.
        View rootView = mInflater.inflate(R.layout.insight_story_html, null, false);
        RelativeLayout container = rootView.findViewById(R.id.insight_container);
        TextView headingTv = rootView.findViewById(com.library.R.id.title);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, new TextView[]{headingTv});
        TextView tagLine = rootView.findViewById(R.id.tag_line);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, new TextView[]{tagLine});
        TextView companyNameTxt = rootView.findViewById(R.id.companyName);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, new TextView[]{companyNameTxt});
        TextView ltpView = rootView.findViewById(R.id.ltp);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, new TextView[]{ltpView});
        TextView trendChangePerView = rootView.findViewById(R.id.trend_stock_change);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{trendChangePerView});
        TextView readInsight = rootView.findViewById(R.id.read_insight);
        // "Read insight" opens the company page for this widget's own id, not for the id stored
        // from the latest response.
        readInsight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("ETM Android Co Page Distribution",
                        "CLICKS_ARTICLE_SHOW_RELATED_COMPANY", companyName);
                NewCompanyDetailFragment fragment = new NewCompanyDetailFragment();
                fragment.setNavigationControl(mNavigationControl);
                if (id != null && !id.isEmpty()) {
                    fragment.setCompanyId(id);
                }
                ((BaseActivity) mContext).changeFragment(fragment);
            }
        });
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, new TextView[]{readInsight});
        String trendingStockUrl = new StringBuilder(RootFeedManager.getInstance().getTrendingStockUrl()).toString();
        // The feed URL is a template whose "<companyId>" placeholder is replaced with the widget
        // id.
        trendingStockUrl = trendingStockUrl.replace("<companyId>", id);
        ApiClient
                .INSTANCE
                .getClient()
                .getInsights(trendingStockUrl)
                .enqueue(new retrofit2.Callback<TrendingStockModel>() {
                    @Override
                    public void onResponse(Call<TrendingStockModel> call,
                                           retrofit2.Response<TrendingStockModel> response) {
                        Log.d("StoryPageItemViewNew", "onResponse: ");
                        // The card is shown on any response, then hidden again just below when the
                        // body is null.
                        container.setVisibility(View.VISIBLE);
                        TrendingStockModel stockModel = response.body();
                        if (stockModel == null) {
                            container.setVisibility(View.GONE);
                            return;
                        }
                        isCompanyInsightIdSet = true;
                        companyId = stockModel.getCompanyId();
                        companyName = stockModel.getCompanyShortName();
                        companyNameTxt.setText(stockModel.getCompanyShortName());
                        String change = "";
                        String percentageChange = "";
                        // NSE figures are used when present, BSE figures otherwise. With neither,
                        // change stays empty and the trend text is not set.
                        if (stockModel.getNse() != null) {
                            change = stockModel.getNse().getChange();
                            percentageChange = stockModel.getNse().getPercentageChange();
                            ltpView.setText(stockModel.getNse().getLtp());
                        } else if (stockModel.getBse() != null) {
                            change = stockModel.getBse().getChange();
                            percentageChange = stockModel.getBse().getPercentageChange();
                            ltpView.setText(stockModel.getBse().getLtp());
                        }
                        // The colour and arrow are chosen from the sign of the raw change string,
                        // before it is rounded.
                        int trendColor = ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(change));
                        trendChangePerView.setTextColor(trendColor);
                        if (!TextUtils.isEmpty(change) && !TextUtils.isEmpty(percentageChange)) {
                            trendChangePerView.setCompoundDrawablesWithIntrinsicBounds(Utils.positiveNegativeUpDownDrawableBig(change, mContext),
                                    null, null, null);
                            // If a NumberFormatException occurs, whichever value had not yet been
                            // converted keeps its raw form, so the trend text is still shown.
                            try {
                                change = Utils.positiveNegativeText(Utils.round(Float.parseFloat(change), 2));
                                percentageChange = "" + Utils.round(Float.parseFloat(percentageChange), 2);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            trendChangePerView.setText(change + "(" + percentageChange + "%)");
                        }
                    }

                    @Override
                    public void onFailure(Call<TrendingStockModel> call,
                                          Throwable t) {
                        container.setVisibility(View.GONE);
                    }
                });
        return rootView;
    }

    /**
     * Embeds the URL from a <mobileframe> tag's src attribute in a WebView with JavaScript and DOM
     * storage enabled. The height attribute is read as dp, defaulting to 200 when it is absent or
     * does not parse; e.g. height="350" gives 350dp converted to pixels. An invalid src or an
     * exception while loading returns an empty View.
     */
    private View getMobileframeViewForString(String frameMobTag) {
        View frameView = mInflater.inflate(R.layout.mobileframe_view_html, null, false);
        final WebView webView = (WebView) frameView.findViewById(R.id.webView);
        final ProgressBar progressLoader = (ProgressBar) frameView.findViewById(R.id.progress_loader);
        String src = getAtrribute(frameMobTag, "src");
        if (!TextUtils.isEmpty(src) && Utils.isValidUrl(src)) {
            final String injectedURL = src;
            int height = 200;
            try {
                if (!TextUtils.isEmpty(getAtrribute(frameMobTag, "height"))) {
                    height = Integer.parseInt(getAtrribute(frameMobTag, "height"));
                } else {
                    height = 200;
                }
            } catch (Exception e) {
                height = 200;
            }
            height = Utils.convertDpToPixelInt(height, mContext);

            final WebSettings webSettings = webView.getSettings();
            webSettings.setBuiltInZoomControls(true);
            webSettings.setSupportZoom(false);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setDefaultTextEncodingName("UTF-8");

            webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

            // The WebView is hidden while a page loads, then shown, with the loader removed, when
            // loading finishes.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    if (progressLoader != null) {
                        progressLoader.setVisibility(View.GONE);
                    }
                    webView.setVisibility(View.VISIBLE);
                    view.setVisibility(View.VISIBLE);
                }

                // Every navigation inside the frame opens in a WebViewFragment instead; returning
                // true keeps the embedded page where it is.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (!TextUtils.isEmpty(url)) {
                        WebViewFragment fragment = new WebViewFragment();
                        fragment.setUrl(url);
                        ((BaseActivity) mContext).changeFragment(fragment);
                    }
                    return true;

                }
            });

            try {
                webView.loadUrl(injectedURL);
            } catch (Exception e) {
                frameView = new View(mContext);
            }
        } else {
            frameView = new View(mContext);
        }
        return frameView;
    }

    /**
     * Works like the mobileframe case, but the whole tag string is loaded as HTML through
     * loadData, so the iframe runs inside the WebView. The default height is 300dp, and the app
     * cache is kept under the app's cache directory.
     */
    private View getIframeViewForString(String frameMobTag) {
        View frameView = mInflater.inflate(R.layout.mobileframe_view_html, null, false);
        final WebView webView = (WebView) frameView.findViewById(R.id.webView);
        final ProgressBar progressLoader = (ProgressBar) frameView.findViewById(R.id.progress_loader);
        if (!TextUtils.isEmpty(frameMobTag)) {
            int height = 300;
            try {
                if (!TextUtils.isEmpty(getAtrribute(frameMobTag, "height"))) {
                    height = Integer.parseInt(getAtrribute(frameMobTag, "height"));
                } else {
                    height = 300;
                }
            } catch (Exception e) {
                height = 300;
            }
            height = Utils.convertDpToPixelInt(height, mContext);

            final WebSettings webSettings = webView.getSettings();
            webSettings.setBuiltInZoomControls(true);
            webSettings.setSupportZoom(false);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setAppCacheEnabled(true);
            webSettings.setAppCachePath(mContext.getCacheDir().getPath());
            webSettings.setDomStorageEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setDefaultTextEncodingName("UTF-8");

            webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    if (progressLoader != null) {
                        progressLoader.setVisibility(View.GONE);
                    }
                    webView.setVisibility(View.VISIBLE);
                    view.setVisibility(View.VISIBLE);

                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (!TextUtils.isEmpty(url)) {
                        WebViewFragment fragment = new WebViewFragment();
                        fragment.setUrl(url);
                        ((BaseActivity) mContext).changeFragment(fragment);
                    }
                    return true;
                }
            });
            try {
                webView.loadData(frameMobTag, "text/html", "UTF-8");
            } catch (Exception e) {
                frameView = new View(mContext);
            }
        } else {
            frameView = new View(mContext);
        }
        return frameView;
    }

    /**
     * Returns null when tweets are disabled in the root feed. Otherwise the id attribute, with any
     * "/" removed, is parsed as a long and the tweet is loaded; on success the tweet container
     * becomes visible. A non-numeric id throws inside the try block, which only prints the trace.
     */
    private View getTwitterframeViewForString(String frameMobTag) {
        if(!RootFeedManager.getInstance().isTwitterEnabled()){
            return null;
        }

        View frameView = mInflater.inflate(R.layout.twitter_story_html, null, false);
        final LinearLayout llTwitter = (LinearLayout) frameView.findViewById(R.id.llTwitter);
        if (getAtrribute(frameMobTag, "id") != null) {
            String tempId = getAtrribute(frameMobTag, "id");
            if (tempId.contains("/")) {
                tempId = tempId.replace("/", "");
            }
            try {
                TweetUtils.loadTweet(Long.valueOf(tempId), new Callback<Tweet>() {
                    @Override
                    public void failure(TwitterException exception) {

                    }

                    @Override
                    public void success(Result<Tweet> result) {
                        Tweet tweet = result.data;
                        String handle = tweet.user.screenName;
                        final String tweetID = tweet.idStr;
                        Callback<Tweet> twittercallback = new Callback<Tweet>() {

                            @Override
                            public void success(Result<Tweet> result) {
                                Toast.makeText(mContext, "Successfully marked favorite", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void failure(TwitterException exception) {
                                if (exception instanceof TwitterAuthException) {

                                }
                            }
                        };

                        llTwitter.setVisibility(View.VISIBLE);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return frameView;
    }

    /**
     * Builds an inline image with a zoom badge and a share icon typed "inside_image", which makes
     * shareImage leave the caption out. Tapping the image opens it full screen with the headline
     * as the subject.
     */
    private View getImageViewForString(LayoutInflater mInflater,
                                       final String configTag) {

        View configView = mInflater.inflate(R.layout.imageview_story_html, null, false);
        CustomImageViewNew imageView = (CustomImageViewNew) configView.findViewById(R.id.imgView);
        ImageView ivShareStory = (ImageView) configView.findViewById(R.id.iv_share);
        ivShareStory.bringToFront();
        ivShareStory.setOnClickListener(StoryPageItemViewNew.this);
        ImageView imageZoom = (ImageView) configView.findViewById(R.id.imgZoom);
        imageZoom.setVisibility(View.VISIBLE);
        final String url = getAtrribute(configTag, "src");
        if (!TextUtils.isEmpty(url)) {
            // Without a src, the image stays unbound, but the share icon is still tagged with the
            // empty URL; shareImage hides the icon when it is tapped.
            imageView.bindImage(url);
        }
        ivShareStory.setTag(R.string.url_type, url);
        ivShareStory.setTag(R.string.type, "inside_image");
        imageZoom.setImageResource(R.drawable.ic_zoom_in);

        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(url)) {
                    ImageDetailFragmentNew fragment = new ImageDetailFragmentNew();
                    Bundle bundle = new Bundle();
                    bundle.putString("image_subject", mNewsItem.getHl());
                    fragment.setSectionItem(mSectionItem);
                    fragment.setImageUrlForDetail(url);
                    fragment.setArguments(bundle);
                    ((BaseActivity) mContext).changeFragment(fragment);
                }
            }
        });
        return configView;
    }

    /**
     * Shows a play badge over a thumbnail. For youtube, the thumbnail URL is built from the video
     * id; for kaltura, it comes from the thumburl attribute. Tapping checks connectivity first and
     * shows the offline snackbar when there is none.
     */
    private View getVideoViewForString(LayoutInflater mInflater, String configTag) {
        View configView = mInflater.inflate(R.layout.imageview_story_html, null,
                false);
        CustomImageViewNew imageView = (CustomImageViewNew) configView.findViewById(R.id.imgView);

        ImageView imageZoom = (ImageView) configView.findViewById(R.id.imgZoom);
        imageZoom.setImageResource(R.drawable.ic_action_video_play);
        imageZoom.setVisibility(View.VISIBLE);
        String type = getAtrribute(configTag, "type");
        String thumburl = getAtrribute(configTag, "thumburl");
        String id = getAtrribute(configTag, "id");
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(id)) {
            // The thumbnail template's "<id>" placeholder is replaced with the tag's id attribute.
            String thumb = "http://img.youtube.com/vi/<id>/0.jpg";

            if (type.equalsIgnoreCase("youtube")) {
                thumb = thumb.replace("<id>", id);

                if (!TextUtils.isEmpty(thumb)) {
                    imageView.bindImage(thumb);
                }
            } else if (type.equalsIgnoreCase("kaltura")) {
                imageView.bindImage(thumburl);
            }
        }
        imageView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(configTag)) {
                    String type = getAtrribute(configTag, "type");
                    if (!TextUtils.isEmpty(type)) {
                        if (Utils.hasInternetAccess(mContext)) {

                            if (type.equalsIgnoreCase("kaltura")) {
                                String id = getAtrribute(configTag, "id");
                            } else if (type.equalsIgnoreCase("youtube")) {
                                String willLoadUrl = "https://www.youtube.com/watch?v=<id>";
                                String id = getAtrribute(configTag, "id");
                                if (!TextUtils.isEmpty(id)) {
                                    willLoadUrl = willLoadUrl.replace("<id>", id);
                                }
                                BaseFragment fragment = ((BaseActivity) mContext).getCurrentFragment();
                            }
                        } else {
                            ((BaseActivity) mContext).showSnackBar(getResources().getString(R.string.SeemsYouAreOffline));
                        }
                    }
                }
            }
        });

        return configView;
    }

    /**
     * Counterpart of getRecursiveViewForUnOrderedList for ordered-list items: nested ul lists are
     * handled here, while ol lists and widgets are not.
     */
    private View getRecursiveViewForOrderedList(String htmlView, ViewGroup viewGroup) {

        HtmlStringParserNew parser = HtmlStringParserNew.getInstance();
        parser.setNavigationControl(mNavigationControl);
        ArrayList<View> listOfViews = parser.getHtmlView(mContext, htmlView.replaceAll("\n", "<br />"), new HtmlStringParserNew.OnTagEncountered() {
            @Override
            public View getView(final String tagStr) {
                View v = null;
                if (tagStr.contains("<img") && tagStr.contains("src")) {
                    v = getImageViewForString(mInflater, tagStr);

                } else if (tagStr.contains("<video")) {
                    v = getVideoViewForString(mInflater, tagStr);

                } else if (tagStr.contains("<twitter")) {
                    v = getTwitterframeViewForString(tagStr);

                } else if (tagStr.contains("<mobileframe")) {
                    v = getMobileframeViewForString(tagStr);

                } else if (tagStr.contains("<iframe")) {
                    v = getIframeViewForString(tagStr);

                } else if (tagStr.contains("<table")) {
                    v = getTableViewForString(mInflater, tagStr);

                } else if (tagStr.contains("<ul")) {
                    v = getUnorderedListViewForString(mInflater, tagStr);
                }

                return v;
            }
        }, "img", "video", "twitter", "mobileframe", "table", "iframe", "ul");

        if (listOfViews != null && viewGroup != null) {
            viewGroup.removeAllViews();
            for (int i = 0; i < listOfViews.size(); i++) {
                View v = listOfViews.get(i);
                setTextSize(mContext, v);
                viewGroup.addView(v);
            }
        }

        return viewGroup;
    }

    /**
     * Renders story HTML into viewGroup. Newlines become <br /> so the parser keeps the line
     * breaks. Each listed tag is handed to the callback, which builds a native view according to
     * what the tag contains, and the rest becomes text views. The container is cleared and
     * refilled with the results, each with text size applied; a null view list leaves it
     * untouched.
     */
    private void bindStory(String story, ViewGroup viewGroup) {
        HtmlStringParserNew parser = HtmlStringParserNew.getInstance();
        parser.setNavigationControl(mNavigationControl);
        // getHtmlView passes only the tag names listed after the callback to it; all other markup
        // stays in the text views the parser builds.
        ArrayList<View> listOfViews = parser.getHtmlView(mContext, story.replaceAll("\n", "<br />"), new HtmlStringParserNew.OnTagEncountered() {
            @Override
            public View getView(final String tagStr) {
                View v = null;
                // The checks run in order and the first match decides, so a tag string that
                // contains both an image and a table becomes an image view.
                if (tagStr.contains("<img") && tagStr.contains("src")) {
                    v = getImageViewForString(mInflater, tagStr);

                } else if (tagStr.contains("<video")) {
                    v = getVideoViewForString(mInflater, tagStr);

                } else if (tagStr.contains("<twitter")) {
                    v = getTwitterframeViewForString(tagStr);
                } else if (tagStr.contains("<mobileframe")) {
                    v = getMobileframeViewForString(tagStr);
                } else if (tagStr.contains("<iframe")) {
                    v = getIframeViewForString(tagStr);
                } else if (tagStr.contains("<table")) {
                    v = getTableViewForString(mInflater, tagStr);
                } else if (tagStr.contains("<ul")) {
                    v = getUnorderedListViewForString(mInflater, tagStr);
                } else if (tagStr.contains("<ol")) {
                    v = getOrderedListViewForString(mInflater, tagStr);
                } else if (tagStr.contains("<widget")) {
                    v = addWidget(mInflater, tagStr);
                }
                return v;
            }
        }, "img", "video", "twitter", "mobileframe", "table", "iframe", "ul", "ol", "widget");

        if (listOfViews != null && viewGroup != null) {
            viewGroup.removeAllViews();
            for (int i = 0; i < listOfViews.size(); i++) {
                View v = listOfViews.get(i);
                setTextSize(mContext, v);
                viewGroup.addView(v);
            }
        }
    }


    /**
     * Pull-to-refresh fetches this story again by id, without the epoch time, and writes the
     * crypto details, story text and metadata URL back to the fragment's list entry. It then stops
     * the spinner, refreshes the fragment ad and the top ad, and rebinds with isRefresh true, so
     * the headline text size is not applied again. The image pager and the once-only metadata
     * sections keep their state. A failure only stops the spinner.
     */
    @Override
    public void onRefresh() {
        if (mNewsItem != null && !TextUtils.isEmpty(mNewsItem.getId()) && mFragment instanceof StoryPageFragmentNew)
            ((StoryPageFragmentNew) mFragment).fetchSingleStory(mNewsItem.getId(), null,
                    new Interfaces.OnSingleStoryFetchedListener() {

                        @Override
                        public void onStoryFetchedSuccess(SingleNewsItem newsItem) {

                            mNewsItem = newsItem.getNewsItem();
                            mViewReference.setTag(R.id.scrollView, mNewsItem);
                            ArrayList<BusinessObjectNew> dataList = ((StoryPageFragmentNew) mFragment).getNewsList();
                            if (dataList != null && dataList.size() > 0) {
                                if (mPosition < dataList.size()) {
                                    NewsItemNew newsItemNew = (NewsItemNew) dataList.get(mPosition);
                                    if (newsItemNew != null) {
                                        newsItemNew.setCryptoDetails(mNewsItem.getCryptoDetails());
                                        newsItemNew.setStory(mNewsItem.getStory());
                                        newsItemNew.setMetaDataUrl(mNewsItem.getMetaDataUrl());
                                    }
                                }
                            }
                            mSwipeRefreshLayout.setRefreshing(false);
                            ((StoryPageFragmentNew) mFragment).refreshAdViewNew();
                            // refreshTopAdView runs after mNewsItem has been replaced, so the top
                            // ad request carries the new item's web URL.
                            refreshTopAdView();
                            setViewData(true);
                        }

                        @Override
                        public void onStoryFetchedFailure(int transactionId) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    });
    }

    /**
     * Binds the current item to the layout. It prefers the copy held by the application under
     * mDustUrl and the item id. Without story text, it shows the progress bar and asks the
     * fragment for the story, unless an earlier fetch failed; on success it calls itself again
     * with false. With text, it fills the header, byline, body, image pager and next-story card,
     * and arms the scroll listener.
     */
    private void setViewData(boolean isRefresh) {
        if (mNewsItem != null) {
            // A copy held by the application replaces the current item, and the root view's tag is
            // updated to match.
            BusinessObjectNew newsItem = ETMarketApplication.getInstance().getNewsItem(mDustUrl, mNewsItem.getId());
            if (newsItem != null && newsItem instanceof NewsItemNew) {
                mNewsItem = ((NewsItemNew) newsItem);
                mViewReference.setTag(R.id.scrollView, mNewsItem);
            }
        }

        if (mNewsItem == null || TextUtils.isEmpty(mNewsItem.getStory())) {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            if (scrollView != null) {
                scrollView.setVisibility(View.GONE);
            }
            if (mNewsItem != null && !hasAlreadyTried && !TextUtils.isEmpty(mNewsItem.getId()) && mFragment instanceof StoryPageFragmentNew)
                ((StoryPageFragmentNew) mFragment).fetchSingleStory(mNewsItem.getId(), mNewsItem.getEpochTime(),
                        new Interfaces.OnSingleStoryFetchedListener() {
                            @Override
                            public void onStoryFetchedSuccess(SingleNewsItem newsItem) {
                                mNewsItem = newsItem.getNewsItem();
                                mViewReference.setTag(R.id.scrollView, mNewsItem);
                                ArrayList<BusinessObjectNew> dataList = ((StoryPageFragmentNew) mFragment).getNewsList();
                                if (dataList != null && dataList.size() > 0) {
                                    if (mPosition < dataList.size()) {
                                        NewsItemNew newsItemNew = (NewsItemNew) dataList.get(mPosition);
                                        if (newsItemNew != null) {
                                            updateParentNewsListWithCurrentNewsItem(newsItemNew);
                                        }
                                    }
                                }
                                setViewData(false);
                            }

                            @Override
                            public void onStoryFetchedFailure(int transactionId) {
                                hasAlreadyTried = true;
                            }
                        });

            // Nothing below runs until the story text is available.
            return;
        }

        progressBar.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(getCryptoBrandUrl())) {
            crptoContainer.setVisibility(VISIBLE);
            crptoUrl.setOnClickListener(this);
        } else {
            crptoContainer.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(mNewsItem.getHl())) {
            mTvHeadline.setText(mNewsItem.getHl());
            mTvHeadline.setVisibility(View.VISIBLE);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, new TextView[]{mTvHeadline});
            if (!isRefresh) {
                TextChangeManager.getInstance().updateTextSize(mContext, mTvHeadline);
            }

            // The second headline and byline belong to the blur layout, which repeats the article
            // header.
            mTvHeadline2.setText(mNewsItem.getHl());
            mTvHeadline2.setVisibility(View.VISIBLE);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, new TextView[]{mTvHeadline2});
            if (!isRefresh) {
                TextChangeManager.getInstance().updateTextSize(mContext, mTvHeadline2);
            }

        } else {
            mTvHeadline.setVisibility(View.GONE);
        }

        // Byline examples: bl "X" with ag "Y" gives "X - Y | ", ag alone gives "By Y | ", and bl
        // alone gives "By X | ". The date is appended, so with date "Z" the first becomes "X - Y |
        // Z". With only a date, the text is just the date.
        String agency = "";
        if (!TextUtils.isEmpty(mNewsItem.getAg()) && !TextUtils.isEmpty(mNewsItem.getBl())) {
            agency = mNewsItem.getBl() + " - " + mNewsItem.getAg() + " | ";
        } else if (!TextUtils.isEmpty(mNewsItem.getAg())) {
            agency = "By " + mNewsItem.getAg() + " | ";
        } else if (!TextUtils.isEmpty(mNewsItem.getBl())) {
            agency = "By " + mNewsItem.getBl() + " | ";
        }

        if (!TextUtils.isEmpty(mNewsItem.getDa())) {
            agency = agency + mNewsItem.getDa();
        }

        if (!TextUtils.isEmpty(agency)) {
            mTvAgency.setText(agency);
            mTvAgency.setVisibility(View.VISIBLE);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{mTvAgency});
            mTvAgency2.setText(agency);
            mTvAgency2.setVisibility(View.VISIBLE);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{mTvAgency2});
        } else {
            mTvAgency.setVisibility(View.GONE);
        }

        handleBrandwire();
        handleStoryContent();
        handleImage();
        handleNextStoyView();
        // The scroll listener is set on every bind and replaces the previous one. The flags it
        // reads are fields, so a rebind does not repeat once-only work.
        addScrollListener();
    }

    /**
     * Opens the comments list for this article; unlike addComment, it needs no signed-in user.
     */
    private void readComent() {
        if (mNewsItem != null) {
            CommentFragmentNew fragment = new CommentFragmentNew();
            fragment.setNavigationControl(mNavigationControl);
            fragment.setSectionItem(mSectionItem);
            fragment.setNewsItem(mNewsItem);
            ((BaseActivity) mContext).changeFragment(fragment,null,false,false);
        }
    }

    /**
     * Signed-in users get the comment screen. Others trigger a sign-in analytics event and
     * LoginActivity, started for a result with request code 9001 so the host activity can handle
     * the outcome.
     */
    private void addComment() {
        if (mNewsItem != null) {
            if (TILSDKSSOManager.getInstance().getCurrentUserDetails() != null) {
                CommentFragmentNew fragment = new CommentFragmentNew();
                fragment.setNavigationControl(mNavigationControl);
                fragment.setSectionItem(mSectionItem);
                fragment.setNewsItem(mNewsItem);
                ((BaseActivity) mContext).changeFragment(fragment,null,false,false);
            } else {
                if (mFragment instanceof StoryPageFragmentNew) {
                    ((StoryPageFragmentNew) mFragment).setGoogleAnalyticsEvent("Signin", "Clicks", "Comment");
                }
                Intent intent = new Intent(mContext, LoginActivity.class);
                ((BaseActivity) mContext).startActivityForResult(intent, 9001);
            }
        }
    }

    private OnClickListener commentClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.readComment:
                    readComent();
                    break;
                case R.id.addComment:
                    addComment();
                    break;

            }
        }
    };

    /**
     * A topic chip opens a topic page that searches for the chip's text. If the shared navigation
     * control has no parent section, it gets "article", and later screens that use the same
     * control see that value too.
     */
    private OnClickListener readMoreOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            ReadMoreObject readMoreObject = (ReadMoreObject) v.getTag();
            if (readMoreObject != null) {
                TopicPageFragmentNew fragment = new TopicPageFragmentNew();
                fragment.setSectionItem(mSectionItem);
                fragment.setQuery(readMoreObject.getText());
                if (mNavigationControl != null) {
                    if (TextUtils.isEmpty(mNavigationControl.getParentSection())) {
                        mNavigationControl.setParentSection("article");
                    }
                    fragment.setNavigationControl(mNavigationControl);
                }
                ((BaseActivity) mContext).changeFragment(fragment, null, false, false);
            }
        }
    };

    /**
     * Lays chips out in rows that wrap by measured width. Each chip adds its width plus 2*space
     * (its margin allowance) plus 4. While the total stays below the screen width, the chip joins
     * the current row; otherwise the row is committed and a new one starts with the chip's bare
     * width. E.g. with a 1080 screen, space 32 and 300-wide chips, the totals run 368, 736, then
     * 1104, which wraps the third chip. Chips with smid "6" open a company page; all others use
     * readMoreOnClickListener.
     */
    private void addReadmoreButtons(final ArrayList<ReadMoreObject> readMoreList, String[] smidList) {
        LinearLayout rowLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams rowParams;
        LinearLayout.LayoutParams params;
        int buttonTotalWidth = 0;
        int screenWidth = mDisplay.getWidth();

        rowParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rowLayout.setLayoutParams(rowParams);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        int space = (int) mContext.getResources().getDimension(R.dimen.activity_horizontal_margin);

        params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each chip gets a quarter-space margin above and below and a half-space margin on its
        // right.
        params.setMargins(0, space / 4, space / 2, space / 4);
        for (int i = 0; i < readMoreList.size(); i++) {
            TextView button = new TextView(mContext);
            button.setId(i);
            button.setTextAppearance(mContext, R.style.text_grey_normal_14_readmore);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{button});
            button.setTag(readMoreList.get(i));
            button.setLines(1);
            button.setPadding(space, space / 4, space, space / 4);

            button.setBackgroundResource(R.drawable.selector_readmore);
            button.setText(readMoreList.get(i).getText());
            button.setLayoutParams(params);
            // measure(0, 0) measures with an unspecified size, so getMeasuredWidth gives the
            // chip's natural width before layout.
            button.measure(0, 0);

            buttonTotalWidth += button.getMeasuredWidth();
            buttonTotalWidth += (space / 2) * 4;
            buttonTotalWidth += 4;
            if (buttonTotalWidth < screenWidth) {
                rowLayout.addView(button);
            } else {
                llReadMoreButtons.addView(rowLayout);
                // create new row
                rowLayout = new LinearLayout(mContext);
                rowLayout.setLayoutParams(rowParams);
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                rowLayout.addView(button);
                // The new row's total starts from the chip's bare width, without the margin
                // allowance added above.
                buttonTotalWidth = button.getMeasuredWidth();
            }

            if ("6".equals(smidList[i])) {
                button.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ReadMoreObject readMoreObject = (ReadMoreObject) v.getTag();
                        if (!TextUtils.isEmpty(readMoreObject.getSmid())) {
                            BaseFragmentETMarket fragment = null;
                            // Utils.showNewCompanyPage chooses between the two company page
                            // fragments; both take the topic key as the company id.
                            if (Utils.showNewCompanyPage(mContext)) {
                                fragment = new NewCompanyDetailFragment();
                                ((NewCompanyDetailFragment) fragment).setCompanyId(readMoreObject.getTopickey());
                            } else {
                                fragment = new CompanyDetailFragmentNew();
                                ((CompanyDetailFragmentNew) fragment).setCompanyId(readMoreObject.getTopickey());
                            }
                            fragment.setSectionItem(mSectionItem);
                            if (mNavigationControl != null) {
                                mNavigationControl.setBusinessObject(readMoreObject);
                                mNavigationControl.setBusinessObjectId(readMoreObject.getTopickey());
                                if (TextUtils.isEmpty(mNavigationControl.getParentSection())) {
                                    mNavigationControl.setParentSection("article");
                                }
                                fragment.setNavigationControl(mNavigationControl);
                            }
                            ((BaseActivity) mContext).changeFragment(fragment, null, false, false);
                        }
                    }
                });


            } else {
                button.setOnClickListener(readMoreOnClickListener);
            }
        }
        // The last row is added after the loop, because the loop only adds rows that have filled
        // up.
        llReadMoreButtons.addView(rowLayout);
        checkIdSix(readMoreList, smidList);

    }

    /**
     * For each chip whose smid is "6", fetches that company's details by putting its topic key
     * into the "<companyid>" placeholder of the company detail URL. smidList and readMoreObjects
     * are parallel arrays built by addReadMore.
     */
    private void checkIdSix(ArrayList<ReadMoreObject> readMoreObjects, String[] smidList) {
        String url = RootFeedManager.getInstance().getCompanyDetailUrl();
        for (int i = 0; i < smidList.length; i++) {
            if ("6".equals(smidList[i])) {
                fetchRelatedCompanies(url.replace("<companyid>", readMoreObjects.get(i).getTopickey()));
            }
        }
    }

    /**
     * Collects each item's smid into an array in list order, shows the topics header and builds
     * the chips; a null list hides both. An empty list still shows the header, with no chips.
     */
    private void addReadMore(ArrayList<ReadMoreObject> readMoreObjects) {
        int n = 0; //number of read-more links
        if (readMoreObjects != null) {
            n = readMoreObjects.size();
            String strSmid[] = new String[n];
            for (int i = 0; i < readMoreObjects.size(); i++) {
                strSmid[i] = readMoreObjects.get(i).getSmid();
            }
            mRelatedTopicsHeader.setVisibility(View.VISIBLE);
            llReadMoreButtons.setVisibility(View.VISIBLE);
            addReadmoreButtons(readMoreObjects, strSmid);
        } else {
            mRelatedTopicsHeader.setVisibility(View.GONE);
            llReadMoreButtons.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the metadata feed that drives the related-topic chips and editors' picks. The
     * load-more progress is hidden on any answer. A missing item list, or an error, hides the
     * topics section.
     */
    private void addComponents(String url) {
        FeedParams feedParams = new FeedParams(url, MetaDataInfo.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                loadMoreProgress.setVisibility(View.GONE);
                MetaDataInfo newsItemLevelPageMetaData = null;
                if (response != null && response instanceof MetaDataInfo) {
                    newsItemLevelPageMetaData = (MetaDataInfo) response;
                }
                if (newsItemLevelPageMetaData != null && newsItemLevelPageMetaData.getArrlistItem() != null) {

                    ArrayList<ReadMoreObject> readMoreObjectsActual = null;
                    readMoreObjectsActual = (ArrayList<ReadMoreObject>) newsItemLevelPageMetaData.getArrlistItem();
                    addReadMore(readMoreObjectsActual);
                    if (newsItemLevelPageMetaData.getEditorPick() != null) {
                        addEditorsPick(newsItemLevelPageMetaData.getEditorPick());
                    } else {
                        rlEditorsPickParent.setVisibility(View.GONE);
                    }
                    if (newsItemLevelPageMetaData.getRelatedStories() != null) {
                    } else {
                        rlRelatedArticlesParent.setVisibility(View.GONE);
                    }
                } else {
                    mRelatedTopicsHeader.setVisibility(View.GONE);
                    llReadMoreButtons.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadMoreProgress.setVisibility(View.GONE);
                mRelatedTopicsHeader.setVisibility(View.GONE);
                llReadMoreButtons.setVisibility(View.GONE);
            }
        });
        FeedManager.getInstance().queueJob(feedParams);
    }

    /**
     * Rebuilds the editors' picks list, one row per pick, each with an optional image. Tapping a
     * row opens a new story page for that pick's msid. A null or empty list hides the section.
     */
    private void addEditorsPick(ArrayList<EditorPick> editorsPickObjects) {
        if (editorsPickObjects != null && editorsPickObjects.size() > 0) {
            rlEditorsPickParent.setVisibility(View.VISIBLE);
            LinearLayout llEditorsPickContainer = (LinearLayout) mViewReference.findViewById(R.id.editorsPick);
            TextView tvHeader = (TextView) mViewReference.findViewById(R.id.editorsPickHeader);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, new TextView[]{tvHeader});
            llEditorsPickContainer.removeAllViews();
            for (final EditorPick editorsPickObject : editorsPickObjects) {
                View relatedArticleItem = mInflater.inflate(R.layout.view_item_related_article, null);
                TextView tvRelatedHeadline = (TextView) relatedArticleItem.findViewById(R.id.relatedHeadline);
                CustomImageViewNew relatedImgView = (CustomImageViewNew) relatedArticleItem.findViewById(R.id.relatedImgView);
                tvRelatedHeadline.setText(editorsPickObject.getRlsName());
                relatedArticleItem.setTag(editorsPickObject);
                if (!TextUtils.isEmpty(editorsPickObject.getRlsImg())) {
                    relatedImgView.setVisibility(View.VISIBLE);
                    relatedImgView.bindImage(editorsPickObject.getRlsImg());
                } else {
                    relatedImgView.setVisibility(View.GONE);
                }
                relatedArticleItem.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EditorPick editorPick = (EditorPick) v.getTag();
                        StoryPageFragmentNew fragment = new StoryPageFragmentNew();
                        fragment.setClickedNewsItemId(editorPick.getRlsMsid());
                        ((BaseActivity) mContext).changeFragment(fragment);
                    }
                });
                llEditorsPickContainer.addView(relatedArticleItem);
            }
            Utils.setFonts(mContext, llEditorsPickContainer);
        } else {
            rlEditorsPickParent.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same pattern for related stories, but without images. The divider under the last
     * row is hidden, and taps open the story with the current navigation control.
     */
    private void addRelatedArticles(ArrayList<RelatedStories> relatedStories) {
        if (relatedStories != null && relatedStories.size() > 0) {
            rlRelatedArticlesParent.setVisibility(View.VISIBLE);
            LinearLayout llRelatedArticlesContainer = (LinearLayout) mViewReference.findViewById(R.id.relatedArticles);
            TextView tvHeader = (TextView) mViewReference.findViewById(R.id.relatedArticlesHeader);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, new TextView[]{tvHeader});
            llRelatedArticlesContainer.removeAllViews();
            for (int i = 0; i < relatedStories.size(); i++) {
                View relatedArticleItem = mInflater.inflate(R.layout.view_item_related_article, null);
                TextView tvRelatedHeadline = (TextView) relatedArticleItem.findViewById(R.id.relatedHeadline);
                Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{tvRelatedHeadline});
                ImageView relatedImgView = (CustomImageViewNew) relatedArticleItem.findViewById(R.id.relatedImgView);
                tvRelatedHeadline.setText(relatedStories.get(i).getRlsName());
                relatedArticleItem.setTag(relatedStories.get(i));
                if (i == relatedStories.size() - 1) {
                    ((LinearLayout) relatedArticleItem.findViewById(R.id.related_story_divider)).setVisibility(View.GONE);
                }
                relatedImgView.setVisibility(View.GONE);
                relatedArticleItem.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RelatedStories relatedStory = (RelatedStories) v.getTag();
                        StoryPageFragmentNew fragment = new StoryPageFragmentNew();
                        fragment.setNavigationControl(mNavigationControl);
                        fragment.setClickedNewsItemId(relatedStory.getRlsMsid());
                        ((BaseActivity) mContext).changeFragment(fragment, null, false, false);
                    }
                });
                llRelatedArticlesContainer.addView(relatedArticleItem);
            }
            Utils.setFonts(mContext, llRelatedArticlesContainer);
        } else {
            rlRelatedArticlesParent.setVisibility(View.GONE);
        }
    }

    /**
     * Splits recommendation results into two blocks: organic items go to llAroundTheWeb under the
     * recommendation title, and paid items go to llMoreFromWeb under the around-the-web title. The
     * shared header appears only when more than one item came back in total; e.g. one organic and
     * one paid item show it, while a single organic item does not.
     */
    private void addRelatedDataColombia(List<Item> organicItems, List<Item> paidItems) {


        int totaladItems = 0;
        if (organicItems != null && organicItems.size() > 0) {
            totaladItems = organicItems.size();
        }
        if (paidItems != null && paidItems.size() > 0) {
            totaladItems = totaladItems + paidItems.size();
        }
        if (totaladItems > 1 && (organicItems != null && organicItems.size() > 0
                || paidItems != null && paidItems.size() > 0)) {
            mRecommendedTagContainer.setVisibility(View.VISIBLE);
        }
        if (organicItems != null && organicItems.size() > 0) {
            llAroundTheWeb.setVisibility(View.VISIBLE);
            getMoreFromWebView(organicItems, llAroundTheWeb, mContext.getString(R.string.recommendation), "Recommendation");
        }
        if (paidItems != null && paidItems.size() > 0) {
            llMoreFromWeb.setVisibility(View.VISIBLE);
            getMoreFromWebView(paidItems, llMoreFromWeb, mContext.getString(R.string.around_the_web), "Around The Web");
        }

    }

    private void assignAdapterColombia(ItemResponse rs) {
        addRelatedDataColombia(rs.getOrganicItems(), rs.getPaidItems());
    }

    /**
     * Drives deferred work from scrolling. The first event loads the metadata sections. Beyond 250
     * pixels, the company insight snackbar is offered once its data exists, it has not been shown
     * on this view, and SessionManager has no record for that company. Beyond 20 pixels, the
     * crypto widget is attempted until it has been added.
     */
    private void addScrollListener() {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (!isMetaLoaded){
                    isMetaLoaded = true;
                    handleMetaDetails();
                }

                if (scrollY > 250 && isCompanyInsightIdSet && !insightStockShown
                        && !SessionManager.INSTANCE.getRelatedCompany(companyId)) {
                    showSnackbar(companyName, companyId);
                }

                if(scrollY > 20 && !crptoQuizAdded){
                    handleCryptoQuizWidget();
                }

            }
        });
    }

    /**
     * Offers the company insight through the activity's reco snackbar. Only when the activity
     * reports the snackbar as shown are the shown flag, the per-company session record and the
     * impression event set, so a snackbar that was not shown is tried again on later scrolls.
     */
    private void showSnackbar(String companyname, final String id) {
        if (id != null && !id.isEmpty()) {
            if (((BaseActivity) mContext).showCustomRecoSnackbar(mContext.getString(R.string.expert_insights, companyname), 60000,
                    mContext.getString(R.string.explore), new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!TextUtils.isEmpty(id)) {
                                GoogleAnalyticsManager.getInstance()
                                        .setGoogleAnalyticsEvent("ETM Android Co Page Distribution",
                                                "CLICKS_ARTICLE_SHOW_YELLOW_BAND", companyname);
                                NewCompanyDetailFragment fragment = new NewCompanyDetailFragment();
                                fragment.setNavigationControl(mNavigationControl);
                                fragment.setCompanyId(id);
                                ((BaseActivity) mContext).changeFragment(fragment);
                            }
                        }
                    })) {
                insightStockShown = true;
                SessionManager.INSTANCE.putRelatedCompanyId(id);

                GoogleAnalyticsManager.getInstance()
                        .setGoogleAnalyticsEvent("ETM Android Co Page Distribution",
                                "IMPRESSION_ARTICLE_SHOW_YELLOW_BAND", companyname);
            }
        }
    }

    /**
     * Adds the widget built by CryptoPagerWidgetItemView when the item's crypto details allow it.
     * Otherwise the container is hidden and crptoQuizAdded stays false, so the check repeats on
     * later scroll events.
     */
    private void handleCryptoQuizWidget() {
        if(mNewsItem != null && mNewsItem.getCryptoDetails() != null
                && mNewsItem.getCryptoDetails().showCryptoWidget()) {
            crptoQuizAdded = true;
            llCryptoWidgetContainer.removeAllViews();
            llCryptoWidgetContainer.setVisibility(VISIBLE);
            CryptoPagerWidgetItemView cryptoView = new CryptoPagerWidgetItemView(mContext);
            View view = cryptoView.getPopulatedView(llCryptoWidgetContainer,llCryptoWidgetContainer,mNewsItem);
            llCryptoWidgetContainer.addView(view);
        }else{
            llCryptoWidgetContainer.setVisibility(GONE);
        }
    }

    /**
     * Returns the crypto brand URL, or an empty string when there is no item or no crypto details.
     * setViewData shows the logo strip only for a non-empty value.
     */
    private String getCryptoBrandUrl(){
        if(mNewsItem == null){
            return "";
        }
        String brandURL = "";
        if(mNewsItem.getCryptoDetails() != null){
            brandURL = mNewsItem.getCryptoDetails().getBrandUrl();
        }
        return brandURL;
    }

    private void launchVideo(View v, String url) {
    }

    /**
     * Saves the stock to the watchlist through offlineSaveSettings and, on success, updates the
     * dashboard table. When that update succeeds, the related-company rows for the selected
     * exchange are rebuilt and analytics events are sent. runOnUiThread is used because views may
     * only be touched on the main thread.
     */
    private void addtoWatchlistDB(MinimalStockInfo stock) {
        SaveSettings saveSetting = getSaveSettings(1, "11", stock.dbDashboardModel.id, stock.companyName);
        saveSetting.companytype = stock.dbDashboardModel.customType;
        OnSaveSettingsListener saveSettingsListener = new OnSaveSettingsListener() {
            @Override
            public void onSuccess(String result) {
                DBAdapter dbHandler = DBAdapter.getInstance();
                dbHandler.updateDashboard(mContext, stock.dbDashboardModel, new OnQueryListenerWithoutImageView() {
                    @Override
                    public void onQueryFailed() {
                    }

                    @Override
                    public void onQuerySuccess(boolean result) {
                        ((AppCompatActivity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mRadioGroup != null) {
                                    // Rebuilding the rows for the selected exchange re-creates
                                    // each RelatedCompanyItemView after the dashboard update; an
                                    // exchange with no stocks is left as it is.
                                    if (mRadioGroup.getSelectedIndex() == 0 && stockNSE.size() != 0) {
                                        inflateRelatedCompanyView("50");
                                    } else if (mRadioGroup.getSelectedIndex() != 0 && stockBSE.size() != 0) {
                                        inflateRelatedCompanyView("47");
                                    }
                                }
                            }
                        });
                        if (!TextUtils.isEmpty(stock.dbDashboardModel.id)) {
                            setGoogleAnalyticsEvent("Watchlist Reco", "OK", stock.dbDashboardModel.id);
                            setGoogleAnalyticsEvent("AddTo Stocks", "Detail", "NA", Long.valueOf(Long.parseLong(stock.dbDashboardModel.id)));
                        }
                    }
                });
            }

            @Override
            public void onFail() {

            }
        };
        offlineSaveSettings(saveSetting, saveSettingsListener);
    }

    /**
     * Lays items out two per row: row i holds items i and i+1, so 5 items give rows (0,1), (2,3)
     * and (4, empty). A missing or null slot is made INVISIBLE rather than GONE, so a lone item
     * keeps half the width. The advertiser label is shown except in the recommendation block, and
     * each slot's tag holds its ad URL.
     */
    private void getMoreFromWebView(final List<Item> list, LinearLayout containerView, String header, String gaLabel) {

        if (list != null) {
            for (int i = 0; i < list.size(); i += 2) {
                View more_webview = mInflater.inflate(R.layout.view_more_from_web_new, null);
                if (list.get(i) != null) {
                    View adView = more_webview.findViewById(R.id.mfw_item1);
                    View advertiserView = adView.findViewById(R.id.tv_advertiser);
                    advertiserView.setVisibility("Recommendation".equalsIgnoreCase(gaLabel) ? GONE : VISIBLE);
                    if (adView.findViewById(R.id.tv_mfw) != null) {
                        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{(TextView) adView.findViewById(R.id.tv_mfw)});
                    }
                    adView.setPadding(0, 0, 8, 0);
                    // The slot may itself be an AdView, or it may contain one under contentAdView.
                    if (adView instanceof AdView) {
                        AdView contentView = (AdView) adView;
                        populateMoreFromWebItem(list.get(i), contentView, header, gaLabel);
                    } else {
                        AdView contentView = (AdView) adView.findViewById(R.id.contentAdView);
                        populateMoreFromWebItem(list.get(i), contentView, header, gaLabel);
                    }

                    adView.setTag(list.get(i).getAdUrl());

                } else {
                    more_webview.findViewById(R.id.mfw_item1).setVisibility(View.INVISIBLE);
                }

                if (list.size() > (i + 1) && list.get(i + 1) != null) {
                    View adView = more_webview.findViewById(R.id.mfw_item2);
                    View advertiserView = adView.findViewById(R.id.tv_advertiser);
                    advertiserView.setVisibility("Recommendation".equalsIgnoreCase(gaLabel) ? GONE : VISIBLE);
                    if (adView.findViewById(R.id.tv_mfw) != null) {
                        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{(TextView) adView.findViewById(R.id.tv_mfw)});
                    }
                    adView.setPadding(8, 0, 0, 0);
                    if (adView instanceof AdView) {
                        AdView contentView = (AdView) adView;
                        populateMoreFromWebItem(list.get(i + 1), contentView, header, gaLabel);
                    } else {
                        AdView contentView = (AdView) adView.findViewById(R.id.contentAdView);
                        populateMoreFromWebItem(list.get(i + 1), contentView, header, gaLabel);
                    }

                    adView.setTag(list.get(i + 1).getAdUrl());

                } else {
                    more_webview.findViewById(R.id.mfw_item2).setVisibility(View.INVISIBLE);
                }

                containerView.addView(more_webview);
            }
        }
    }

    /**
     * Requests recommendations only when the Colombia ads flag is on, the article has a web URL to
     * send as referer, and the user is not in the EU. Otherwise the progress and both
     * recommendation blocks are hidden.
     */
    private void handleAroundTheWebAndMoreFromWeb() {
        boolean isColumbiaAdEnabled = RootFeedManager.getInstance().isColumbiaAdEnabled();
        if (isColumbiaAdEnabled && !TextUtils.isEmpty(mNewsItem.getWu()) && !RootFeedManager.getInstance().isLocationFromEU()) {
            long colID = Long.parseLong("206462");
            loadRecommendedColombia(mNewsItem.getWu(), colID);
        } else {
            loadMoreProgress.setVisibility(View.GONE);
            llAroundTheWeb.setVisibility(View.GONE);
            llMoreFromWeb.setVisibility(View.GONE);
        }
    }

    /**
     * Sends two native ad requests in one call, both with the article URL as referer. The first,
     * on colombiaAdUnit, fills the recommendation blocks, and on failure hides them along with
     * their header. The second, on adUnitIdTwo, puts its first paid item into llAdContainer, or
     * hides that container on failure. Item clicks go to onAdItemClick, and exceptions from
     * getNativeAds are ignored.
     */
    private void loadRecommendedColombia(String referalUrl, long adUnitIdTwo) {
        defaultAdManager = ColombiaAdManager.create(mContext);
        ColombiaAdRequest.Builder requestBuilder = new ColombiaAdRequest.Builder(defaultAdManager)
                .addRequest(colombiaAdUnit, 2, "1", new AdListener() {
                    @Override
                    public boolean onItemClick(Item item) {
                        return onAdItemClick(item);
                    }

                    @Override
                    public void onItemLoaded(ColombiaAdRequest request, ItemResponse response) {
                        loadMoreProgress.setVisibility(View.GONE);
                        assignAdapterColombia(response);
                    }

                    @Override
                    public void onItemRequestFailed(ColombiaAdRequest request, Exception e) {
                        super.onItemRequestFailed(request, e);
                        loadMoreProgress.setVisibility(View.GONE);
                        llAroundTheWeb.setVisibility(View.GONE);
                        llMoreFromWeb.setVisibility(View.GONE);
                        mRecommendedTagContainer.setVisibility(View.GONE);
                    }
                }).addRequest(adUnitIdTwo, 1, "2", new AdListener() {
                    @Override
                    public boolean onItemClick(Item item) {
                        return onAdItemClick(item);
                    }

                    @Override
                    public void onItemLoaded(ColombiaAdRequest request, ItemResponse response) {
                        OnAdColombiaListneronAdSuccess(response.getPaidItems());
                    }

                    @Override
                    public void onItemRequestFailed(ColombiaAdRequest request, Exception e) {
                        OnAdColombiaListneronAdFailed();
                    }
                }).addReferer(referalUrl);
        try {
            Colombia.getNativeAds(requestBuilder.build());
        } catch (Exception e) {
        }
    }

    /**
     * Inflates the layout that ColombiaContentView picks for the first item, fills it and appends
     * it to llAdContainer; only the first item is used.
     */
    private void OnAdColombiaListneronAdSuccess(List<Item> items) {
        if (items != null && !items.isEmpty() && items.get(0) != null) {
            ColombiaContentView colombiaLayoutView = new ColombiaContentView(mContext);
            int layoutId = colombiaLayoutView.getLayoutId(items.get(0));
            View colombiaItemView = mInflater.inflate(layoutId, null, false);

            Utils.setFonts(mContext, colombiaItemView);
            colombiaLayoutView.updateUIData(items.get(0), colombiaItemView);

            llAdContainer.addView(colombiaItemView);

        }
    }

    /*Return true if handled*/
    public boolean onAdItemClick(Item item) {
        // Content items with a URL open in a CustomWebViewFragment, with the news label as the
        // action bar title, and the click counts as handled. Other item types, or an empty URL,
        // return false.
        if (item.getItemType() == ColombiaAdManager.ITEM_TYPE.CONTENT) {
            String url = item.getAdUrl();
            if (!TextUtils.isEmpty(url)) {
                CustomWebViewFragment webViewFragment = new CustomWebViewFragment();
                if (mNavigationControl != null) {
                    mNavigationControl.setActionBarTitle(mContext.getString(R.string.news));
                }
                webViewFragment.setNavigationControl(mNavigationControl);
                webViewFragment.setWebUrl(url);
                ((BaseActivity) mContext).changeFragment(webViewFragment, null,false,false);
                return true;
            }
        }
        return false;
    }

    /**
     * Registers the headline, image and advertiser views with the AdView, fills them from the
     * item, and commits the item to the view. Brand text is set only outside the recommendation
     * block and only when a header is given.
     */
    private void populateMoreFromWebItem(Item mfwItem, AdView view, String advertiserName, String firstTag) {
        if (view != null) {
            // Register the view used for each individual asset.
            view.setHeadlineView(view.findViewById(R.id.tv_mfw));
            view.setImageView(view.findViewById(R.id.iv_mfw));
            view.setAdvertiserView(view.findViewById(R.id.tv_advertiser));

            ((TextView) view.getHeadlineView()).setText(mfwItem.getTitle());
            if (!TextUtils.isEmpty(advertiserName) && !"Recommendation".equalsIgnoreCase(firstTag)) {
                ((TextView) view.getAdvertiserView()).setText(mfwItem.getBrandText());
            }

            ((CustomImageViewNew) view.getImageView()).bindImage(mfwItem.getImageUrl());
            // Assign native ad object to the native view.
            view.commitItem(mfwItem);
        }
    }

    /**
     * Starts the metadata request when the article has a metadata URL. Otherwise it hides the
     * progress and the two recommendation blocks.
     */
    private void handleReadMore() {
        if (!TextUtils.isEmpty(mNewsItem.getMetaDataUrl())) {
            addComponents(mNewsItem.getMetaDataUrl());
        } else {
            loadMoreProgress.setVisibility(View.GONE);
            llAroundTheWeb.setVisibility(View.GONE);
            llMoreFromWeb.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the MREC native ad for the given ad id with the article URL and the configured sizes.
     * On success the ad goes to setMrecAdViewData; on failure the container is hidden.
     */
    private void loadNativeAd(final String id, final LinearLayout adContainer) {
        LibAdManager.getInstance().loadAd(mContext, id, mNewsItem.getWu(), new LibAdManager.AdManagerListener() {
                    @Override
                    public void AdLoaded(View adView) {
                        setMrecAdViewData(adView, adContainer);
                    }

                    @Override
                    public void AdFailed(int errorCode) {
                        adContainer.setVisibility(View.GONE);
                    }
                }
                , RootFeedManager.getInstance().getMrecAdSizes(mContext));
    }

    /**
     * Returns the manager created by loadRecommendedColombia, typed as Object; it is null before
     * the metadata sections load.
     */
    public Object getColombiaAdManager(){
        return defaultAdManager;
    }
    private void OnAdColombiaListneronAdFailed() {
        llAdContainer.setVisibility(View.GONE);
    }

    /**
     * Shows the brand wire tagline in the colour from clr, which is given without a "#": "ff0000"
     * becomes "#ff0000", and Color.parseColor throws IllegalArgumentException on anything it
     * cannot read. Separately, when brand wire is enabled and has a URL, the StoryCommentView
     * loads from that URL plus the article id.
     */
    private void handleBrandwire() {
        if (mNewsItem != null && !TextUtils.isEmpty(mNewsItem.getBwdr())) {
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{mBrandWireTagline});
            mBrandWireTagline.setText(mNewsItem.getBwdr());
            mBrandWireTagline.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mNewsItem.getClr())) {
                mBrandWireTagline.setTextColor(Color.parseColor("#" + mNewsItem.getClr()));
            }
        } else {
            mBrandWireTagline.setVisibility(View.GONE);
        }

        boolean isBrandwireEnabled = RootFeedManager.getInstance().isBrandwireEnabled();
        String url = RootFeedManager.getInstance().getBrandwireUrl();
        if (isBrandwireEnabled && !TextUtils.isEmpty(url)) {
            mStoryCommentView.loadComments(url + mNewsItem.getId());
            mStoryCommentView.setVisibility(View.VISIBLE);
        } else {
            mStoryCommentView.setVisibility(View.GONE);
        }
    }

    /**
     * Index 0 shows the NSE stocks (exchange id "50"); any other index shows the BSE stocks
     * (exchange id "47").
     */
    private NseBseCompoundButton.OnCheckChangedListener onCheckChangedListener = new NseBseCompoundButton.OnCheckChangedListener() {
        @Override
        public void onCheckChanged(int checkedId) {
            if (checkedId == 0) {
                inflateRelatedCompanyView("50");
            } else {
                inflateRelatedCompanyView("47");
            }
        }
    };

    /**
     * Replaces the related-company rows with one row per stock of the chosen list; an unknown
     * exchange id just clears them.
     */
    private void inflateRelatedCompanyView(String exchangeID) {
        if (llRelatedCompanies == null)
            return;

        llRelatedCompanies.removeAllViews();
        if ("50".equals(exchangeID)) {
            for (Stock stockNSE : stockNSE) {
                initRelatedCompanyView(stockNSE);
            }
        } else if ("47".equals(exchangeID)) {
            for (Stock stockNSE : stockBSE) {
                initRelatedCompanyView(stockNSE);
            }
        }
    }

    /**
     * Appends one company row, revealing the section on the first one. When no company request is
     * pending, the watchlist recommendation check runs, at most once per view.
     */
    private void initRelatedCompanyView(Stock stock) {

        if (rlRelatedCompaniesParent != null && llRelatedCompanies != null) {
            if (!showRelatedCompanies) {
                showRelatedCompanies = true;
                rlRelatedCompaniesParent.setVisibility(View.VISIBLE);
            }

            RelatedCompanyItemView relatedCompanyItemView = new RelatedCompanyItemView(mContext);
            relatedCompanyItemView.setNavigationControl(mNavigationControl);
            relatedCompanyItemView.initView(stock);

            llRelatedCompanies.addView(relatedCompanyItemView);

            if (showRelatedCompanies && relCompRequestCount == 0 && !watchlistRecoRun) {
                showWatchlistRecommendation();
            }
        }
    }

    /**
     * Asks DBAdapter whether any related stock meets the watchlist score. For a hit, while online
     * and not yet shown this session, a snackbar offers to add the company, and tapping it calls
     * addtoWatchlistDB. If the snackbar is actually shown, the session flag is set, a show event
     * is logged, and the stock's watchlist counts are reset to zero.
     */
    private void showWatchlistRecommendation() {
        // Set before the query starts, so rows added while it runs do not start another query.
        watchlistRecoRun = true;
        DBAdapter.getInstance().isStoryPageWatchlistRecoScoreMet(mContext, relatedCompanyStocks, new WatchlistRecoListener.OnQuery() {
            @Override
            public void onSuccess(final MinimalStockInfo stockInfo) {
                if (Utils.isConnected(mContext)) {
                    HomeScreenPopManager popManager = HomeScreenPopManager.INSTANCE;
                    if (!popManager.isWatchlistRecoShownInSession()) {
                        if (((BaseActivity) mContext).showCustomRecoSnackbar(mContext.getString(R.string.add_comp_to_watchlist, stockInfo.companyName), 60000,
                                mContext.getString(R.string.watchlist), new OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (stockInfo != null && stockInfo.dbDashboardModel != null && stockInfo.companyName != null) {
                                            addtoWatchlistDB(stockInfo);
                                        }
                                    }
                                })) {
                            popManager.setWatchlistRecoShownInSession(true);
                            DBDashboardModel dbDashboardModel = stockInfo.dbDashboardModel;
                            if (dbDashboardModel != null) {
                                setGoogleAnalyticsEvent("Watchlist Reco", "Show", dbDashboardModel.id);
                                DBAdapter.getInstance().removeWatchlistCount(mContext,
                                        new DBWatchlistRecoModel(stockInfo.dbDashboardModel.id, 0, 0));
                            }
                        }
                    }
                }
            }
        });
    }

    private void hideProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Shows a sharing dialog, loads the slideshow feed, and shares the web URL of its first item
     * through shareImage, which also dismisses the dialog. With no items or an empty URL the
     * dialog is dismissed and nothing is shared; errors dismiss it as well.
     */
    private void launchSlideShow(View v, String jsonUrl) {
        progressDialog = ProgressDialog.show(mContext, "", mContext.getString(R.string.sharing), true);

        FeedParams feedParams = new FeedParams(jsonUrl, SlideshowItemListModel.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                hideProgressDialog();
                SlideshowItemListModel slideshowItemNewsListModel = null;
                if (response != null && response instanceof SlideshowItemListModel) {
                    slideshowItemNewsListModel = (SlideshowItemListModel) response;
                    if (slideshowItemNewsListModel.getNewsList() != null && slideshowItemNewsListModel.getNewsList().size() > 0) {
                        String url = slideshowItemNewsListModel.getNewsList().get(0).getWebUrl();
                        if (!TextUtils.isEmpty(url)) {
                            shareImage(v, url);
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
            }
        });
        FeedManager.getInstance().queueJob(feedParams);
    }

    /**
     * Places the section's header ad in the top banner with the article URL. It needs the banner
     * view, the section item and a header ad id.
     */
    private void serveTopAd() {
        if (llTopAd != null) {

            if (mSectionItem != null && !TextUtils.isEmpty(mSectionItem.getHeaderAd())) {
                AdManagerNew.getInstance().serveTopAd(mContext, mSectionItem.getHeaderAd(), mNewsItem.getWu(), llTopAd, null);
            }

        }
    }

    /**
     * Loads one company's stocks. The first stock becomes a watchlist candidate. BSE stocks are
     * only stored for the toggle, while NSE stocks are stored and shown at once, so a company
     * without NSE stocks shows nothing until the user switches. An error hides the section unless
     * a row is already showing.
     */
    private void fetchRelatedCompanies(String companyurl) {
        FeedParams feedParams = new FeedParams(companyurl, CompanyDetailHeaderModel.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                CompanyDetailHeaderModel companyDetailHeaderObject = null;
                if (response != null && response instanceof CompanyDetailHeaderModel) {
                    relCompRequestCount--;
                    companyDetailHeaderObject = (CompanyDetailHeaderModel) response;
                    if (companyDetailHeaderObject.getStocks() != null) {
                        ArrayList<Stock> stocks = companyDetailHeaderObject.getStocks();
                        if (stocks != null && stocks.size() > 0) {
                            Stock showWatchlistRecoStock = stocks.get(0);
                            relatedCompanyStocks.add(new MinimalStockInfo(getDbDashboardModel(showWatchlistRecoStock), showWatchlistRecoStock.getCompanyShortName()));
                        }
                        for (Stock stock : stocks) {
                            if (stock != null) {
                                if ("BSE".equalsIgnoreCase(stock.getSegment())) {
                                    stockBSE.add(stock);
                                } else if ("NSE".equalsIgnoreCase(stock.getSegment())) {
                                    stockNSE.add(stock);
                                    initRelatedCompanyView(stock);
                                }
                            }
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                relCompRequestCount--;
                if (!showRelatedCompanies) {
                    rlRelatedCompaniesParent.setVisibility(View.GONE);
                }
            }
        });

        feedParams.isToBeRefreshed(true);
        FeedManager.getInstance().queueJob(feedParams);
        // The request is counted after it is queued. Each answer or error lowers the count, and
        // initRelatedCompanyView waits for zero before running the watchlist check.
        relCompRequestCount++;
    }

    /**
     * Builds the dashboard row used for the watchlist: the company id and type come from the
     * stock, and getType() supplies the row's type.
     */
    private DBDashboardModel getDbDashboardModel(Stock stock) {
        DBDashboardModel dbDashboardModel = new DBDashboardModel();
        dbDashboardModel.id = stock.getCompanyId();
        dbDashboardModel.customType = stock.getCompanyType();
        dbDashboardModel.type = getType();
        return dbDashboardModel;
    }

    /**
     * Copies the fetched story's crypto details, text, byline, date and metadata URL into the
     * fragment's list entry, so that entry holds the full story; onRefresh copies a shorter set of
     * fields.
     */
    private void updateParentNewsListWithCurrentNewsItem(NewsItemNew newsItemNew) {
        newsItemNew.setCryptoDetails(mNewsItem.getCryptoDetails());
        newsItemNew.setStory(mNewsItem.getStory());
        newsItemNew.setAg(mNewsItem.getAg());
        newsItemNew.setBl(mNewsItem.getBl());
        newsItemNew.setDa(mNewsItem.getDa());
        newsItemNew.setMetaDataUrl(mNewsItem.getMetaDataUrl());
    }

    /**
     * Pairs a dashboard model with a company name for the watchlist recommendation. A null or
     * empty name is stored as an empty string, so the snackbar text never contains "null".
     */
    public class MinimalStockInfo {
        public String companyName;
        public DBDashboardModel dbDashboardModel;

        public MinimalStockInfo(DBDashboardModel dbDashboardModel, String companyName) {
            this.dbDashboardModel = dbDashboardModel;
            if (!TextUtils.isEmpty(companyName)) {
                this.companyName = companyName;
            } else {
                this.companyName = "";
            }
        }
    }

    /**
     * The top and bottom share rows map to the same share types. Both mail icons use GOOGLE_PLUS,
     * which genericSharer sends to shareOnMail. Without an item, taps do nothing.
     */
    private OnClickListener shareClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mNewsItem == null)
                return;
            switch (v.getId()) {
                case R.id.share_whatsapp:
                    fetchShareItem(mNewsItem, Constants.ShareTypes.WHATSAPP);
                    break;
                case R.id.share_facebook:
                    fetchShareItem(mNewsItem, Constants.ShareTypes.FACEBOOK);
                    break;
                case R.id.share_twitter:
                    fetchShareItem(mNewsItem, Constants.ShareTypes.TWITTER);
                    break;
                case R.id.share_sms:
                    fetchShareItem(mNewsItem, Constants.ShareTypes.SMS);
                    break;
                case R.id.share_mail:
                    fetchShareItem(mNewsItem, Constants.ShareTypes.GOOGLE_PLUS);
                    break;
                case R.id.share_whatsapp_top:
                    fetchShareItem(mNewsItem, Constants.ShareTypes.WHATSAPP);
                    break;
                case R.id.share_facebook_top:
                    fetchShareItem(mNewsItem, Constants.ShareTypes.FACEBOOK);
                    break;
                case R.id.share_twitter_top:
                    fetchShareItem(mNewsItem, Constants.ShareTypes.TWITTER);
                    break;
                case R.id.share_sms_top:
                    fetchShareItem(mNewsItem, Constants.ShareTypes.SMS);
                    break;
                case R.id.share_mail_top:
                    fetchShareItem(mNewsItem, Constants.ShareTypes.GOOGLE_PLUS);
                    break;
                case R.id.iv_ripple:
                    NewsItemNew newsItem = mNewsItem;
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shares with the cached links when there are any. Offline without a cache, nothing is shared.
     * Online without a cache, it fetches the share feed for the article id behind a progress
     * dialog, shares the result and keeps it in shareItem for later taps. An empty share feed URL
     * does nothing.
     */
    public void fetchShareItem(NewsItemNew newItem_, Constants.ShareTypes shareType) {
        if (!Utils.hasInternetAccess(mContext)) {
            if (shareItem != null)
                genericSharer(shareItem, shareType);
            return;

        }
        String shareUrl = RootFeedManager.getInstance().getShareFeed();
        if (shareItem != null) {
            genericSharer(shareItem, shareType);

        } else {
            if (!TextUtils.isEmpty(shareUrl)) {
                shareUrl += newItem_.getId();
                ((BaseActivity) mContext).showProgressDialog(false,mContext.getString(R.string.loading));
                FeedParams feedParams = new FeedParams(shareUrl, ShareItem.class, new Response.Listener<Object>() {
                    @Override
                    public void onResponse(Object response) {
                        ShareItem parsedResponse = null;
                        if (response != null && response instanceof ShareItem) {
                            parsedResponse = (ShareItem) response;
                            ((BaseActivity) mContext).hideProgressDialog();
                            genericSharer(parsedResponse, shareType);
                            setShareItem(parsedResponse);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("Error is", "" + error.getMessage());
                        ((BaseActivity) mContext).hideProgressDialog();
                    }
                });
                FeedManager.getInstance().queueJob(feedParams);
            }
        }
    }

    /**
     * Each channel uses its own link from the share item and falls back to the article's web URL
     * when that link is empty; Facebook also gets the headline and the main image.
     */
    public void genericSharer(ShareItem shareItem, Constants.ShareTypes shareType) {
        String itemId = mNewsItem.getWu();
        switch (shareType) {
            case SMS:
                ShareManager.getInstance().shareOnSms(mContext, mNewsItem.getHl(), !TextUtils.isEmpty(shareItem.getSms()) ? shareItem.getSms() : itemId,
                        "On Page Footer");
                break;
            case TWITTER:
                ShareManager.getInstance().shareOnTwitter(mContext, mNewsItem.getHl(), !TextUtils.isEmpty(shareItem.getTwt()) ? shareItem.getTwt() : itemId, true,
                        "On Page Footer");
                break;
            case WHATSAPP:
                ShareManager.getInstance().shareOnWhatsapp(mContext, mNewsItem.getHl(), !TextUtils.isEmpty(shareItem.getWa()) ? shareItem.getWa() : itemId, true,
                        "On Page Footer");
                break;
            case GOOGLE_PLUS:
                ShareManager.getInstance().shareOnMail(mContext, mNewsItem.getHl(), !TextUtils.isEmpty(shareItem.getGp()) ? shareItem.getGp() : itemId,
                        "On Page Footer");
                break;
            case FACEBOOK:
                ShareManager.getInstance().shareWithFB(mContext, !TextUtils.isEmpty(shareItem.getFb()) ? shareItem.getFb() : itemId, mNewsItem.getHl(), "", mNewsItem.getIm(),
                        "On Page Footer");
                break;
            default:
        }

    }

    public void setShareItem(ShareItem shareItem) {
        this.shareItem = shareItem;
    }


    /**
     * Shares a link as plain text through the system chooser. The text is the headline, a blank
     * line and the URL, followed by a blank line and the caption except for inline images, all
     * passed through Utils.getFooterShareText. Without a URL or a headline, the tapped icon is
     * hidden instead.
     */
    private void shareImage(View v, String articleShowURL) {
        hideProgressDialog();
        String imageType = (String) v.getTag(R.string.type);
        String caption = mNewsItem.getCaption();
        String subject = mNewsItem.getHl();

        if (!TextUtils.isEmpty(articleShowURL) && !TextUtils.isEmpty(subject)) {
            try {
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");

                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                sharingIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        Utils.getFooterShareText(subject
                                + "\n\n"
                                + articleShowURL
                                + (!TextUtils.isEmpty(caption) && !"inside_image".equalsIgnoreCase(imageType) ? "\n\n" + caption
                                : ""), false));
                mContext.startActivity(Intent.createChooser(sharingIntent, mContext.getString(R.string.share)));

            } catch (Exception e) {
            }
        } else {
            v.setVisibility(View.GONE);
        }
    }
}
