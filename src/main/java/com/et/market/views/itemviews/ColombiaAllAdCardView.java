/*
 * Shows one native ad card from the Colombia SDK inside a feed list row. A row comes in through
 * getPopulatedView or onGetViewCalled, and initViews looks in adMap for a response cached under
 * the news item's CTN unique position. If one is cached, it builds a video ad view or a native
 * card from the first paid item, or from the first organic item when there are no paid ones. If
 * nothing is cached and nothing is pending, it sends a request through CTNHelper. When the
 * response arrives it is cached in adMap and the listener gets the adapter position, so a rebind
 * reaches the cached path. The AdCounter, hashMap and sectionCount fields are shared by every
 * request from one instance and supply a running ad count and a numeric id for each section.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.feed.RootFeedManager;
import com.et.market.fragments.CustomWebViewFragment;
import com.et.market.library.transformation.ExpandCollapseAnimation;
import com.et.market.managers.CustomImageViewNew;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.NavigationControl;
import com.et.market.models.NewsItemNew;
import com.et.market.util.Utils;
import com.et.market.views.DailyBriefView;
import com.ixvevel.colombia.android.internal.ColombiaException;
import com.ixvevel.colombia.android.service.AdListener;
import com.ixvevel.colombia.android.service.AdView;
import com.ixvevel.colombia.android.service.Colombia;
import com.ixvevel.colombia.android.service.ColombiaAdManager;
import com.ixvevel.colombia.android.service.ColombiaAdRequest;
import com.ixvevel.colombia.android.service.ColombiaNativeVideoAdView;
import com.ixvevel.colombia.android.service.ColombiaVideoView;
import com.ixvevel.colombia.android.service.Item;
import com.ixvevel.colombia.android.service.ItemResponse;
import com.ixvevel.colombia.android.service.PublisherAdRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ColombiaAllAdCardView extends BaseItemViewNew {


    /**
     * Running count of ads requested by this instance; its reset also clears the section ids
     * below.
     */
    private final AdCounter adCounterAdd = new AdCounter();
    /**
     * Maps a section key to a sequential section id, handed out from 1 upward in order of first
     * use.
     */
    private final HashMap<String, Integer> hashMap = new HashMap<>();
    private NewsItemNew mNewsItem;
    private ColombiaAdManager adManager;
    private AdView mixedView;
    private ColombiaAdManager.GENDER gender = ColombiaAdManager.GENDER.UNKNOWN;
    /**
     * CTN positions whose request is still pending; initViews skips a new request for any position
     * listed here.
     */
    private List<String> mListCtnPosition = new ArrayList<>();
    /**
     * Last section id handed out; the next unseen section key gets sectionCount + 1.
     */
    private int sectionCount = 0;
    /**
     * Responses cached by CTN unique position; filled in onItemLoaded and read by initViews on the
     * next bind of that row.
     */
    public HashMap<String, ItemResponse> adMap = new HashMap<>();
    private ItemResponse itemResponseMixed;
    /**
     * Item currently being drawn, shared through this field by initialiseVideoView,
     * initialiseMixedAdView, initFullScreenAd and setViewData.
     */
    private Item item;
    private DailyBriefView dailyBriefView;
    private OnAdProcessListner mOnAdProcessListner;
    /**
     * mCurrentIndex and mTotalCount come from setDailyBriefView; the index decides whether the
     * read-next link is shown.
     */
    private int mCurrentIndex;
    private int mTotalCount;
    /**
     * Last convertView given to getPopulatedView; the rl_replatedData click sends a new request
     * for this view.
     */
    private View mView;
    /**
     * layoutId and isInflateView are set only by the five-argument constructor; with them,
     * onItemLoaded draws the ad at once with layoutId and does not wait for a rebind.
     */
    private int layoutId;
    private boolean isInflateView;

    /**
     * Builds the same view as the four-argument constructor, then switches on immediate inflation
     * with the given card layout.
     */
    public ColombiaAllAdCardView(Context mContext, ColombiaAdManager adManager, boolean res, OnAdProcessListner onAdProcessListner, int layoutId) {
        this(mContext, adManager, res, onAdProcessListner);
        this.layoutId = layoutId;
        this.isInflateView = true;
    }

    /**
     * When res is true, the ad count returns to 0 and the section ids restart at 1.
     */
    public ColombiaAllAdCardView(Context mContext, ColombiaAdManager adManager, boolean res, OnAdProcessListner onAdProcessListner) {
        super(mContext);

        if (res) {
            adCounterAdd.resetCounter();
        }

        this.adManager = adManager;
        this.mOnAdProcessListner = onAdProcessListner;
        SetUserStatus();
    }

    /**
     * Registers each child of the native video layout with the SDK view, fills or hides each field
     * from the item, then calls setItem and commit last, so the SDK sees every registered view
     * with its final content.
     */
    private void inflateColombiaAdView(Item item, ColombiaNativeVideoAdView nativeAdView) {

        // Locate the view items.
        nativeAdView.setVideoView((ColombiaVideoView) nativeAdView.findViewById(R.id.native_video_view));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.video_headline));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.video_brand));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.video_icon));
        // The wrapper around the body text is hidden together with the body view, so an empty body
        // leaves no blank space.
        LinearLayout ll_video_body = (LinearLayout) nativeAdView.findViewById(R.id.ll_video_body);
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.video_body));
        nativeAdView.setAttributionTextView(nativeAdView.findViewById(R.id.adAttributionText));

        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, (TextView) nativeAdView.findViewById(R.id.adAttributionText));
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, (TextView) nativeAdView.findViewById(R.id.video_brand));

        // If body text is not empty add it to Body View text field  otherwise make Body View invisible
        if (!TextUtils.isEmpty(item.getBodyText())) {
            ((TextView) nativeAdView.getBodyView()).setText(item.getBodyText());
        } else {
            nativeAdView.getBodyView().setVisibility(View.GONE);
            ll_video_body.setVisibility(View.GONE);
        }

        // If Brand field of item is not empty add it to Advertiser/Brand View text field  otherwise make Advertiser View invisible
        if (!TextUtils.isEmpty(item.getBrandText())) {
            ((TextView) nativeAdView.getAdvertiserView()).setText(item.getBrandText());
        } else {
            nativeAdView.getAdvertiserView().setVisibility(View.GONE);
        }

        // If icon field of item is not null add it to Icon View image field  otherwise make Icon View invisible
        if (item.getIcon() != null) {
            ((ImageView) nativeAdView.getIconView()).setImageBitmap(item.getIcon());
        } else {
            nativeAdView.getIconView().setVisibility(View.GONE);
        }

        // Add Attribution text to Attribution TextView
        ((TextView) nativeAdView.getAttributionTextView()).setText(item.getAdAttributionText());
        // Set the item to the AdView. It will validate the fields and show the ad.
        nativeAdView.setItem(item);
        nativeAdView.commit();
    }

    /**
     * Ad-free mode collapses the row to 1 px and does nothing more. With Colombia ads on, a cached
     * video item builds the video view only when CTN video ads are enabled. Any other type except
     * lead-gen builds the mixed card, and a lead-gen item needs its own flag. For a skipped type
     * nothing is attached and the row keeps its current height. Example: a cached response with no
     * paid items and one organic CONTENT item gives the organic item, a mixed card and a
     * wrap-content row.
     */
    private void initViews(View view, ViewGroup viewGroup, boolean isErrorView) {
        if (RootFeedManager.getInstance().isAdFreeEnabled()) {
            view.getLayoutParams().height = 1;
        } else {
            if (RootFeedManager.getInstance().isColumbiaAdEnabled()) {
                // The cache key is the CTN unique position, so two news items that share a
                // position share one ad.
                if (adMap.get(mNewsItem.getCtnUniquePosition()) != null) {
                    item = null;
                    itemResponseMixed = adMap.get(mNewsItem.getCtnUniquePosition());
                    if (itemResponseMixed != null) {
                        List<Item> items = itemResponseMixed.getPaidItems();
                        if (items == null || items.size() == 0) {
                            items = itemResponseMixed.getOrganicItems();
                        }
                        if (items != null && items.size() > 0) {
                            item = items.get(0);
                            if (item.getItemType() == ColombiaAdManager.ITEM_TYPE.VIDEO && RootFeedManager.getInstance().isCTNVideoAdsEnabled()) {
                                initialiseVideoView((ViewGroup) view, viewGroup);
                                // The row is hidden while its child is swapped; isErrorView makes
                                // the block below show it again at wrap-content height.
                                view.setVisibility(View.GONE);
                                isErrorView = true;
                            } else if (item.getItemType() != ColombiaAdManager.ITEM_TYPE.LEADGEN && item.getItemType() != ColombiaAdManager.ITEM_TYPE.VIDEO || (item.getItemType() == ColombiaAdManager.ITEM_TYPE.LEADGEN && RootFeedManager.getInstance().isLeadGenAdEnabled())) {
                                initialiseMixedAdView((ViewGroup) view, viewGroup);
                                view.setVisibility(View.GONE);
                                isErrorView = true;
                            }
                        }
                    }
                } else if (!isRequestInQueue(mNewsItem.getCtnUniquePosition())) {
                    CTNHelper ctnHelper = new CTNHelper();
                    // The adapter-position tag must hold an Integer; a missing tag fails when it
                    // is unboxed to int.
                    ctnHelper.executeRequest(mNewsItem, adCounterAdd, view, (Integer) view.getTag(R.string.key_view_adapter_position));
                }
            }
            // Here isErrorView means an ad view was attached, and only then does the row grow past
            // its collapsed height.
            if (isErrorView) {
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    private boolean isRequestInQueue(String ctnUniquePosition) {
        return mListCtnPosition.contains(ctnUniquePosition);
    }

    /**
     * Uses the SDK's cached video view for this item's UID when there is one, and otherwise
     * inflates and binds a new one. It detaches the view from any earlier parent before adding it,
     * because Android rejects adding a view that already has a parent.
     */
    private void initialiseVideoView(ViewGroup parentViewGroup, ViewGroup viewGroup) {
        ColombiaNativeVideoAdView nativeVideoAdView = adManager.getColombiaNativeVideoAdView(item.getUID());
        parentViewGroup.removeAllViews();
        if (nativeVideoAdView == null) {
            nativeVideoAdView = (ColombiaNativeVideoAdView) mInflater.inflate(R.layout.video_colombia_ad_view, null);
            inflateColombiaAdView(item, nativeVideoAdView);
        }
        parentViewGroup.removeAllViews();
        if (nativeVideoAdView.getParent() != null) {
            ((ViewGroup) nativeVideoAdView.getParent()).removeView(nativeVideoAdView);
        }
        parentViewGroup.addView(nativeVideoAdView);
    }


    /**
     * Inflates the standard native card through the base class, fills it from the item field and
     * makes it the row's only child.
     */
    private void initialiseMixedAdView(ViewGroup parentViewGroup, ViewGroup viewGroup) {
        mixedView = (AdView) super.getNewView(R.layout.card_view_col_ad, viewGroup);
        mixedView.setVisibility(View.GONE);
        setViewData(mixedView, item);
        parentViewGroup.removeAllViews();
        if (mixedView.getParent() != null) {
            ((ViewGroup) mixedView.getParent()).removeView(mixedView);
        }
        parentViewGroup.addView(mixedView);
    }


    /**
     * Same steps as initialiseMixedAdView but with the caller-supplied layoutId; called from
     * onItemLoaded in immediate-inflate mode.
     */
    private void initFullScreenAd(ViewGroup parentView, ViewGroup viewGroup) {
        mixedView = (AdView) super.getNewView(layoutId, viewGroup);
        mixedView.setVisibility(View.GONE);
        setViewData(mixedView, item);
        parentView.removeAllViews();
        if (mixedView.getParent() != null) {
            ((ViewGroup) mixedView.getParent()).removeView(mixedView);
        }
        parentView.addView(mixedView);
    }

    /**
     * Child views are found through the mixedView field, so that field must already hold the
     * inflated card; both callers pass mixedView as adBaseView.
     */
    private void setViewData(View adBaseView, Item item) {
        RelativeLayout selectorLayout = (RelativeLayout) mixedView.findViewById(R.id.ll_selector_layout);
        RelativeLayout rl_replatedData = (RelativeLayout) mixedView.findViewById(R.id.rl_replatedData);
        CustomImageViewNew feed_icon = (CustomImageViewNew) mixedView.findViewById(R.id.feed_icon);
        TextView tv_feed_text_title = (TextView) mixedView.findViewById(R.id.tv_feed_text_title);
        TextView tv_sponserdByVal = (TextView) mixedView.findViewById(R.id.tv_sponserdByVal);
        TextView tvadLabel = (TextView) mixedView.findViewById(R.id.tvadLabel);
        ImageView nativeColomIcon = (ImageView) mixedView.findViewById(R.id.nativeColomIcon);
        Button button1 = (Button) mixedView.findViewById(R.id.button1);

        // Locate the view items.
        mixedView.setHeadlineView(adBaseView.findViewById(R.id.tv_feed_text_title));
        mixedView.setImageView(adBaseView.findViewById(R.id.feed_icon));
        mixedView.setBodyView(adBaseView.findViewById(R.id.rl_replatedData));
        mixedView.setAttributionTextView(adBaseView.findViewById(R.id.tvadLabel));
        mixedView.setAdvertiserView(adBaseView.findViewById(R.id.tv_sponserdByVal));
        View dailyBriefLink = mixedView.findViewById(R.id.read_next_story);
        View dailyBriefLinkLayout = mixedView.findViewById(R.id.llBottom);
        // The read-next link appears only when a DailyBriefView was set and the current index is
        // not its last item.
        if (dailyBriefLink != null && dailyBriefLinkLayout != null) {
            if (dailyBriefView != null && !dailyBriefView.isLastItem(mCurrentIndex)) {
                dailyBriefLinkLayout.setVisibility(View.VISIBLE);
                dailyBriefLink.setOnClickListener(onClickListener);
            }
        }
        ((TextView) mixedView.getHeadlineView()).setText(item.getTitle());
        ((CustomImageViewNew) mixedView.getImageView()).setImageBitmap(item.getImage());
        // The CTA button is registered as the SDK icon view, not as a separate call-to-action
        // view.
        mixedView.setIconView(adBaseView.findViewById(R.id.button1));
        if (item.getImageUrl() != null) {
            feed_icon.bindImage(item.getImageUrl());
        }
        tv_feed_text_title.setEllipsize(TextUtils.TruncateAt.END);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, tv_feed_text_title);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, tvadLabel);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, button1);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, tv_sponserdByVal);
        // If title contains non-null values
        if (item.getTitle() != null) {
            tv_feed_text_title.setText(item.getTitle());
        }
        // If button text is not empty
        if (!TextUtils.isEmpty(item.getCtaText())) {
            button1.setVisibility(View.VISIBLE);
            rl_replatedData.setVisibility(View.VISIBLE);
            button1.setText(item.getCtaText());
            TextView app_type = (TextView) adBaseView.findViewById(R.id.app_type);
            TextView app_downloads = (TextView) adBaseView.findViewById(R.id.app_downloads);
            RatingBar ratingBar = (RatingBar) adBaseView.findViewById(R.id.app_ratingbar);
            try {
                // A rating of 4.5 goes through its string form and becomes 4.5f. A null or zero
                // rating hides the bar, and any exception while reading or parsing it also hides
                // the bar.
                if (item.getStarRating() != null && item.getStarRating() != 0.0) {
                    ratingBar.setVisibility(View.VISIBLE);
                    ratingBar.setRating(Float.parseFloat(String.valueOf(item.getStarRating())));
                } else {
                    ratingBar.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                ratingBar.setVisibility(View.GONE);
            }

            // The price view is registered with the SDK only when a price is present.
            if (!TextUtils.isEmpty(item.getPrice())) {
                app_type.setVisibility(View.VISIBLE);
                app_type.setText(item.getPrice());
                mixedView.setPriceView(adBaseView.findViewById(R.id.app_type));
            } else {
                app_type.setVisibility(View.GONE);
            }
        } else {
            button1.setVisibility(View.GONE);
            rl_replatedData.setVisibility(View.GONE);
        }

        // Only null counts as no brand here; an empty brand string still shows the label, while
        // the CTA check above treats empty as absent.
        if (item.getBrandText() != null) {
            tvadLabel.setVisibility(View.VISIBLE);
            tv_sponserdByVal.setText(item.getBrandText());
        } else {
            tvadLabel.setVisibility(View.GONE);
            tv_sponserdByVal.setVisibility(View.GONE);
            nativeColomIcon.setVisibility(View.GONE);
        }
        // The card stays hidden while it is set up and the SDK commit runs, and becomes visible
        // only as the last step.
        adBaseView.setVisibility(View.GONE);
        // Animate only when the selector layout has no children
        if (selectorLayout.getChildCount() == 0) {
            // The expand animation runs only when the selector layout has no children; it is built
            // on that layout with 0 and 200, lasts 500 ms and is started on the whole card.
            ExpandCollapseAnimation animation = new ExpandCollapseAnimation(selectorLayout, 0, 200);
            animation.setDuration(500);
            adBaseView.startAnimation(animation);
        }
        // Third-party ads hide the Colombia icon, even if the brand branch above left it visible.
        if (item.thirdPartyAd() != null) {
            nativeColomIcon.setVisibility(View.GONE);
        }
        mixedView.commitItem(item);
        adBaseView.setVisibility(View.VISIBLE);
    }


    @Override
    public boolean isAdItemView() {
        return true;
    }

    @Override
    public View getPopulatedView(View convertView, ViewGroup parentView, BusinessObjectNew businessObjectNew) {
        mNewsItem = (NewsItemNew) businessObjectNew;
        mView = convertView;
        initViews(convertView, parentView, false);
        return convertView;
    }

    private void SetUserStatus() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return getViewHolder(R.layout.card_view_col_ad, parent);
    }

    /**
     * Replaces the manager and resets it at once, so state held by the old manager is not carried
     * over.
     */
    public void setColumbiaAdManager(ColombiaAdManager adManager) {
        this.adManager = adManager;
        this.adManager.reset();
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object obj, Boolean isLightColor) {

        View mView = convertView;

        if (null == mView) {
            mView = mInflater.inflate(R.layout.ad_layout_file, parent, false);
        }

        // 1dp hiding ad view.
        mView.getLayoutParams().height = 1;

        // if network is not available keep the ad view hidden
        if (!Utils.hasInternetAccess(mContext)) {
            return mView;
        }
        mNewsItem = (NewsItemNew) obj;
        ((ViewGroup) mView).removeAllViews();

        // Prepare ad properties
        initViews(mView, parent, false);

        return mView;

    }

    private void showErrorView(boolean initView, ViewGroup errorView, ViewGroup errorParentView) {
    }


    /**
     * One helper per request; it keeps the news item so the callback can clear that item's pending
     * position.
     */
    private class CTNHelper {


        private NewsItemNew mCTNNewsItem;
        private boolean isAutoplayEnabled = false;

        /**
         * The position is marked pending before any check. On a null id the method returns
         * silently, and on an empty id it reports onAdFailed; in both cases the position stays in
         * mListCtnPosition.
         */
        private void executeRequest(NewsItemNew newsItem, AdCounter adCounterAdd, final View view, final int adapterPosition) {
            mCTNNewsItem = newsItem;
            mListCtnPosition.add(mCTNNewsItem.getCtnUniquePosition());
            boolean ctnVideoAdAutoPlayEnabled = RootFeedManager.getInstance().isCTNVideoAdAutoPlayEnabled();
            if (ctnVideoAdAutoPlayEnabled) {
                isAutoplayEnabled = true;
            }
            if (newsItem.getId() == null) {
                return;
            }
            String urlid = newsItem.getId();
            if (TextUtils.isEmpty(urlid)) {
                if (mOnAdProcessListner != null) {
                    mOnAdProcessListner.onAdFailed();
                }
                return;
            }
            // The id must be numeric; Long.valueOf throws NumberFormatException otherwise.
            long itemid = Long.valueOf(urlid);

            // The count is raised before the request, so after a reset the first request sends 1
            // and the second sends 2.
            adCounterAdd.addAd();//we are increasing the addCounter

            // Key example: current section "markets" and section name "stocks" give
            // "markets/stocks"; with only the name it is "/stocks"; with neither it is "".
            String sectionKey = "";
            NavigationControl navigationControl = mNavigationControl;
            if (null != navigationControl) {
                if (!TextUtils.isEmpty(navigationControl.getCurrentSection())) {
                    sectionKey += navigationControl.getCurrentSection() == null ? "" : navigationControl.getCurrentSection();
                }
            }

            if (mNewsItem != null) {
                if (!TextUtils.isEmpty(mNewsItem.getSectionName())) {
                    sectionKey += "/" + (mNewsItem.getSectionName() == null ? "" : mNewsItem.getSectionName());
                }
            }

            // Example after a reset: key A gets 1, key B gets 2, and key A again reuses 1; the id
            // is sent as a string.
            int sectionId = 1;
            if (hashMap != null) {
                if (hashMap.containsKey(sectionKey)) {
                    sectionId = hashMap.get(sectionKey);
                } else {
                    sectionCount++;
                    hashMap.put(sectionKey, sectionCount);
                    sectionId = sectionCount;
                }
            }


            // Each request carries the item id, the running ad count, the section id, the CTN
            // position as request code, the gender, the autoplay flag and a referer.
            final ColombiaAdRequest caReq = new ColombiaAdRequest.Builder(adManager)
                    .addRequest(new PublisherAdRequest.Builder(itemid, adCounterAdd.countAds, String.valueOf(sectionId), new AdListener() {
                        @Override
                        public boolean onItemClick(Item item) {
                            if (item.getItemType() == ColombiaAdManager.ITEM_TYPE.CONTENT) {
                                String url = item.getAdUrl();
                                if (url != null) {
                                    CustomWebViewFragment customWebViewFragment = new CustomWebViewFragment();
                                    if (null != mNavigationControl) {
                                        customWebViewFragment.setNavigationControl(mNavigationControl);
                                    }
                                    customWebViewFragment.setWebUrl(url);
                                    ((BaseActivity) mContext).changeFragment(customWebViewFragment);
                                    return true;
                                }
                            }
                            return false;
                        }

                        @Override
                        public void onItemLoaded(ColombiaAdRequest colombiaAdRequest, ItemResponse itemResponse) {
                            itemResponseMixed = itemResponse;
                            if (mListCtnPosition.contains(mCTNNewsItem.getCtnUniquePosition())) {
                                mListCtnPosition.remove(mCTNNewsItem.getCtnUniquePosition());
                            }
                            List<Item> items = itemResponse.getPaidItems();
                            if (items == null || items.size() == 0) {
                                items = itemResponse.getOrganicItems();
                            }
                            if (items != null) {
                                if (mOnAdProcessListner != null) {
                                    // The adapter position lets the caller rebind this row, which
                                    // then finds the response in adMap.
                                    mOnAdProcessListner.onAdSuccess(adapterPosition);
                                }
                            } else {
                                if (mOnAdProcessListner != null) {
                                    mOnAdProcessListner.onAdFailed();
                                    mListCtnPosition.remove(mCTNNewsItem.getCtnUniquePosition());
                                }
                            }
                            adMap.put(newsItem.getCtnUniquePosition(), itemResponse);
                            if (isInflateView) {
                                if (items != null && items.size() > 0) {
                                    item = items.get(0);
                                }
                                // In immediate-inflate mode the row's current parent serves as the
                                // inflation parent, so the view must still be attached.
                                initFullScreenAd((ViewGroup) view, ((ViewGroup) (view.getParent())));
                            }
                        }

                        //this method will run on any failure
                        @Override
                        public void onItemRequestFailed(ColombiaAdRequest colombiaAdRequest, Exception e) {
                            // The error is only logged, and the position is not removed from the
                            // pending list here.
                            e.printStackTrace();
                            showErrorView(true, (ViewGroup) view, ((ViewGroup) (view.getParent())));
                        }
                    }).setRequestCode(mNewsItem.getCtnUniquePosition()).build())
                    .addGender(gender).addVideoAutoPlay(isAutoplayEnabled).addReferer("https://publisher.example/").build();

            //if network is not available show error view
            if (!Utils.hasInternetAccess(mContext)) {

                showErrorView(false, (ViewGroup) view, ((ViewGroup) (view.getParent())));
            }
            // A ColombiaException from the SDK is logged and swallowed, so the pending mark stays
            // set.
            try {
                Colombia.getNativeAds(caReq);
            } catch (ColombiaException e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Lets the owner restart the ad count and section ids, for example before a fresh load.
     */
    public void setBooleanReset(boolean res) {
        if (res) {
            this.adCounterAdd.resetCounter();
        }
    }

    /**
     * For read_next_story it only reads the index and count. For rl_replatedData it sends a new
     * request for mView, which needs the adapter-position tag.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.read_next_story:

                    int currentIndex = mCurrentIndex;
                    int totalCount = mTotalCount;
                    break;
                case R.id.rl_replatedData:
                    new CTNHelper().executeRequest(mNewsItem, adCounterAdd, mView, (Integer) mView.getTag(R.string.key_view_adapter_position));
                    break;
            }
        }
    };

    /**
     * Stores the brief view and its position; setViewData uses them the next time a card is
     * filled.
     */
    public void setDailyBriefView(DailyBriefView dailyBriefView, int currentIndex, int totalCount) {
        this.dailyBriefView = dailyBriefView;
        this.mCurrentIndex = currentIndex;
        this.mTotalCount = totalCount;
    }

    /**
     * An inner class, so that resetCounter can clear the outer section map and sectionCount
     * together with the count.
     */
    class AdCounter {
        int countAds = 0;

        void addAd() {
            countAds++;
        }

        void resetCounter() {
            countAds = 0;
            if (hashMap != null) {
                hashMap.clear();
            }
            sectionCount = 0;
        }
    }

    /**
     * Callback to the owning list; onAdSuccess receives the adapter position of the row whose ad
     * loaded.
     */
    public interface OnAdProcessListner {
        void onAdSuccess(int pos);

        void onAdFailed();
    }

}
