/*
 * Shows one native ad inside a feed row, requesting the ad once per CTN position and rendering it
 * from a cache when the row is bound again. onGetViewCalled or getPopulatedView stores the news
 * item and calls initViews. initViews either builds a video or mixed ad view from the response
 * cached in adMap, or starts a request through CTNHelper. When a request loads, the response is
 * cached, the listener gets the row's adapter position so the row can be rebound, and in layout-id
 * mode the ad is drawn into the row at once. The rendering helpers share the item, mixedView and
 * counter fields, so item must be set before any of them runs.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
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

public class ColombiaAllAdView extends BaseItemViewNew {
    /**
     * Last response used, read either from adMap in initViews or taken from a load callback.
     */
    private ItemResponse itemResponseMixed;
    private AdView mixedView;
    /**
     * Counts requests made since the last reset; its count is sent as the ad position of each
     * PublisherAdRequest.
     */
    private final AdCounter adCounterAdd = new AdCounter();
    private ColombiaAdManager.GENDER gender = ColombiaAdManager.GENDER.UNKNOWN;
    /**
     * CTN positions with a request in flight; an entry is added on every executeRequest call and
     * removed when that request loads.
     */
    private List<String> mListCtnPosition = new ArrayList<>();
    private ColombiaAdManager adManager;
    private ColombiaAllAdView.OnAdProcessListner mOnAdProcessListner;
    private NewsItemNew mNewsItem;
    private int sectionCount = 0;
    /**
     * Responses keyed by CTN unique position; once a key is present, initViews renders from it and
     * no new request is made for that position.
     */
    public HashMap<String, ItemResponse> adMap = new HashMap<>();
    private View mView;
    /**
     * Ad item being rendered; initViews and the load callback set it, and the initialise and
     * initFullScreenAd methods read it.
     */
    private Item item;
    /**
     * Used only when isInflateView is true, in which case a loaded ad is drawn with this layout
     * instead of colom_ad_row_new.
     */
    private int layoutId;
    private boolean isInflateView;
    private DailyBriefView dailyBriefView;
    private int mCurrentIndex;
    private int mTotalCount;
    /**
     * A feed_icon click requests again, using the adapter position stored in mView's tag, so the
     * row must have been bound through getPopulatedView and must carry that tag.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.feed_icon:
                    new CTNHelper().executeRequest(mNewsItem, adCounterAdd, mView, (int) mView.getTag(R.string.key_view_adapter_position));
                    break;
                case R.id.read_next_story:
                    if (mCurrentIndex == mTotalCount) {

                    }

            }
        }
    };
    /**
     * Maps each section name to a section id given in first-seen order from 1;
     * AdCounter.resetCounter clears it together with sectionCount.
     */
    private final HashMap<String, Integer> hashMap = new HashMap<>();


    /**
     * Setting isInflateView makes the load callback render the ad straight into the row with the
     * given layout.
     */
    public ColombiaAllAdView(Context context, ColombiaAdManager adManager, boolean resetCounter, ColombiaAllAdView.OnAdProcessListner onAdProcessListner, int layoutId) {
        this(context, adManager, resetCounter, onAdProcessListner);
        this.layoutId = layoutId;
        isInflateView = true;
    }

    /**
     * With resetCounter true, the ad counter, section map and sectionCount are cleared, so ad
     * positions and section ids start again from 1.
     */
    public ColombiaAllAdView(Context context, ColombiaAdManager adManager, boolean resetCounter, ColombiaAllAdView.OnAdProcessListner onAdProcessListner) {
        super(context);
        if (resetCounter)
            adCounterAdd.resetCounter();
        this.adManager = adManager;
        this.mOnAdProcessListner = onAdProcessListner;
        SetUserStatus();
    }


    /**
     * Registers the video layout's sub-views with adView in their ad roles, fills them from item
     * and hides those whose data is missing. An empty body also hides the ll_video_body container.
     * setItem and commit run last, after every view is registered.
     */
    private void inflateColombiaAdView(Item item, final ColombiaNativeVideoAdView adView) {
        adView.setVideoView((ColombiaVideoView) adView.findViewById(R.id.native_video_view));
        adView.setHeadlineView(adView.findViewById(R.id.video_headline));
        adView.setAdvertiserView(adView.findViewById(R.id.video_brand));
        adView.setIconView(adView.findViewById(R.id.video_icon));
        LinearLayout ll_video_header = (LinearLayout) adView.findViewById(R.id.ll_video_body);
        adView.setBodyView(adView.findViewById(R.id.video_body));
        adView.setAttributionTextView(adView.findViewById(R.id.adAttributionText));
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, ((TextView) adView.findViewById(R.id.adAttributionText)));
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, ((TextView) adView.findViewById(R.id.video_brand)));


        if (!TextUtils.isEmpty(item.getBodyText())) {
            ((TextView) adView.getBodyView()).setText(item.getBodyText());
        } else {
            adView.getBodyView().setVisibility(View.GONE);
            ll_video_header.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getBrandText())) {
            ((TextView) adView.getAdvertiserView()).setText(item.getBrandText());
        } else {
            adView.getAdvertiserView().setVisibility(View.GONE);
        }

        if (item.getIcon() != null) {
            ((ImageView) adView.getIconView()).setImageBitmap(item.getIcon());
        } else {
            adView.getIconView().setVisibility(View.GONE);
        }
        ((TextView) adView.getAttributionTextView()).setText(item.getAdAttributionText());

        adView.setItem(item);
        adView.commit();

    }

    @Override
    public boolean isAdItemView() {
        return true;
    }

    /**
     * Later requests go through the new manager, which is reset before use.
     */
    public void setColumbiaAdManager(ColombiaAdManager adManager) {
        this.adManager = adManager;
        adManager.reset();
    }

    public void setDailyBriefView(DailyBriefView dailyBriefView, int mCurrentIndex, int mTotalCount) {
        this.dailyBriefView = dailyBriefView;
        this.mCurrentIndex = mCurrentIndex;
        this.mTotalCount = mTotalCount;
    }

    @Override
    public View getPopulatedView(View convertView, ViewGroup parent, BusinessObjectNew businessObject) {
        mNewsItem = (NewsItemNew) businessObject;
        mView = convertView;
        initViews(convertView, parent, false);

        return convertView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = getViewHolder(R.layout.colom_ad_row_new, parent);
        return viewHolder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object businessObject, Boolean isOnboardingCompleted) {

        View adViewCustom = null;
        if (convertView == null) {
            adViewCustom = mInflater.inflate(R.layout.ad_layout_file, parent, false);
        } else
            adViewCustom = convertView;


        // The row stays 1 px tall until initViews decides to show an ad; when offline it is
        // returned still collapsed.
        adViewCustom.getLayoutParams().height = 1;
        if (!Utils.hasInternetAccess(mContext)) {

            return adViewCustom;
        }


        this.mNewsItem = (NewsItemNew) businessObject;

        ((ViewGroup) adViewCustom).removeAllViews();
        initViews(adViewCustom, parent, false);

        return adViewCustom;
    }

    public void setBooleanReset(boolean resetCounter) {
        if (resetCounter)
            adCounterAdd.resetCounter();
    }

    private boolean isRequestInQueue(String ctnPosition) {
        return mListCtnPosition.contains(ctnPosition);
    }

    /**
     * Fills the row from the cached response or starts a request. A cached response yields its
     * first paid item, or its first organic item when there are no paid items. VIDEO items get a
     * video view when CTN video ads are on. Otherwise the else-if skips VIDEO items and LEADGEN
     * items whose lead-gen flag is off. For example, LEADGEN with the flag on fails that test and
     * gets the mixed view, like any other type.
     */
    private void initViews(final View adViewCustom, final ViewGroup parent, boolean isRetry) {
        // Starts as isRetry; every call shown here passes false, so only a built ad view makes the
        // row visible.
        boolean bshowAd = isRetry;
        if (RootFeedManager.getInstance().isAdFreeEnabled()) {
            adViewCustom.getLayoutParams().height = 1;
        } else {
            if (RootFeedManager.getInstance().isColumbiaAdEnabled()) {
                if (adMap.get(mNewsItem.getCtnUniquePosition()) != null) {
                    item = null;
                    itemResponseMixed = adMap.get(mNewsItem.getCtnUniquePosition());
                    if (itemResponseMixed != null) {
                        List<Item> paidItems = itemResponseMixed.getPaidItems();
                        if (paidItems == null
                                || paidItems.size() == 0) {
                            paidItems = itemResponseMixed.getOrganicItems();
                        }
                        if (paidItems != null && paidItems.size() > 0) {
                            item = paidItems.get(0);
                            if (item.getItemType() == ColombiaAdManager.ITEM_TYPE.VIDEO
                                    && RootFeedManager.getInstance().isCTNVideoAdsEnabled()) {
                                initialiseVideoView((ViewGroup) adViewCustom, parent);
                                // Hidden while it is built; the bshowAd check below makes it
                                // visible again in the same pass.
                                adViewCustom.setVisibility(View.GONE);

                                bshowAd = true;
                            } else if ((item.getItemType() == ColombiaAdManager.ITEM_TYPE.LEADGEN || item.getItemType() == ColombiaAdManager.ITEM_TYPE.VIDEO)
                                    && (item.getItemType() != ColombiaAdManager.ITEM_TYPE.LEADGEN || !RootFeedManager.getInstance().isLeadGenAdEnabled())) {
                                bshowAd = false;
                            } else {
                                initialiseMixedAdView((ViewGroup) adViewCustom, parent);
                                adViewCustom.setVisibility(View.GONE);

                                bshowAd = true;

                            }

                        }
                    }
                } else if (!isRequestInQueue(mNewsItem.getCtnUniquePosition())
                        && adViewCustom.getTag(R.string.key_view_adapter_position) != null) {
                    // Runs only when no request for this position is in flight and the row carries
                    // an adapter position tag; that position is what onAdSuccess later receives.
                    new CTNHelper().executeRequest(mNewsItem, adCounterAdd, adViewCustom, (int) adViewCustom.getTag(R.string.key_view_adapter_position));
                }
            }
            if (bshowAd) {
                // Restoring WRAP_CONTENT undoes the 1 px collapse set while the row was bound.
                adViewCustom.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

                adViewCustom.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Same steps as initialiseMixedAdView, but it inflates layoutId; the load callback uses it
     * when isInflateView is set.
     */
    private void initFullScreenAd(final ViewGroup view, ViewGroup parent) {
        mixedView = (AdView) super.getNewView(layoutId, parent);

        mixedView.setVisibility(View.GONE);

        setViewData(mixedView, item);

        view.removeAllViews();
        // An Android view can have only one parent, so it is detached from any earlier parent
        // before addView.
        if (mixedView.getParent() != null) {
            ((ViewGroup) mixedView.getParent()).removeView(mixedView);
        }
        view.addView(mixedView);

    }

    private void initialiseMixedAdView(final ViewGroup view, final ViewGroup parent) {
        mixedView = (AdView) super.getNewView(R.layout.colom_ad_row_new, parent);

        mixedView.setVisibility(View.GONE);

        setViewData(mixedView, item);

        view.removeAllViews();
        if (mixedView.getParent() != null) {
            ((ViewGroup) mixedView.getParent()).removeView(mixedView);
        }
        view.addView(mixedView);

    }
    /**
     * Reuses the manager's video ad view for this item's UID when there is one; otherwise it
     * inflates a new one without a parent and binds it to item.
     */
    private void initialiseVideoView(final ViewGroup view, final ViewGroup parent) {
        ColombiaNativeVideoAdView adView = adManager.getColombiaNativeVideoAdView(item.getUID());
        view.removeAllViews();
        if (adView == null) {
            adView = (ColombiaNativeVideoAdView) mInflater.inflate(R.layout.video_colombia_ad_view, null);
            inflateColombiaAdView(item, adView);
        }

        view.removeAllViews();
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }

        view.addView(adView);


    }


    /**
     * Only countAds is kept here, but a reset also clears the outer section map and sectionCount.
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
     * One helper is made per request, and the anonymous listener reads the news item it stores.
     */
    private class CTNHelper {

        private boolean isAutoplayEnabled = false;
        private NewsItemNew mCTNNewsItem;

        private void executeRequest(final NewsItemNew item, final AdCounter
                adCounter, final View adViewCustom, final int viewType) {
            mCTNNewsItem = item;
            // The position is recorded before the id checks, so it stays recorded when they return
            // early, and initViews then makes no new request for it.
            mListCtnPosition.add(mCTNNewsItem.getCtnUniquePosition());
            if (RootFeedManager.getInstance().isCTNVideoAdAutoPlayEnabled()) {
                isAutoplayEnabled = true;
            }
            // A null id returns without telling the listener, while an empty id reports
            // onAdFailed.
            if (item.getId() == null)
                return;

            Long newsId = null;
            String idStr = item.getId();
            if (TextUtils.isEmpty(idStr)) {
                if (mOnAdProcessListner != null) {
                    mOnAdProcessListner.onAdFailed();
                }
                return;
            }

            // Long.valueOf throws NumberFormatException if the id is not a decimal number.
            newsId = Long.valueOf(idStr);
            // Counted before the request is built, so the first request after a reset goes out
            // with ad position 1.
            adCounter.addAd();


            /*create section*/
            String sectionName = "";
            int sectionId = 1;


            // The section name is the current section, then "/" and the item's section: "Markets"
            // and "Stocks" give "Markets/Stocks", and with no current section it is "/Stocks".
            if (mNavigationControl != null && !TextUtils.isEmpty(mNavigationControl.getCurrentSection())) {
                sectionName = sectionName + mNavigationControl.getCurrentSection();
            }
            if (mNewsItem != null && !TextUtils.isEmpty(mNewsItem.getSectionName())) {
                sectionName = sectionName + '/' + mNewsItem.getSectionName();
            }
            if (hashMap != null) {
                // A name seen before reuses its id; a new one takes the next count, so A, B, A
                // give ids 1, 2, 1.
                if (hashMap.containsKey(sectionName)) {
                    sectionId = hashMap.get(sectionName);
                } else {
                    sectionCount++;
                    sectionId = sectionCount;
                    hashMap.put(sectionName, sectionCount);

                }
            }

            // The request carries the news id, ad position, section id and listener. Its request
            // code is the CTN position, and gender and the autoplay flag are sent with it.
            ColombiaAdRequest request = new ColombiaAdRequest.Builder(adManager).addRequest(new PublisherAdRequest.Builder(newsId,
                    adCounter.countAds, String.valueOf(sectionId), new AdListener() {


                @Override
                public void onItemLoaded(ColombiaAdRequest adRequest, ItemResponse response) {
                    itemResponseMixed = response;
                    if (mListCtnPosition.contains(mCTNNewsItem.getCtnUniquePosition())) {
                        mListCtnPosition.remove(mCTNNewsItem.getCtnUniquePosition());
                    }
                    List<Item> paidItems = response.getPaidItems();

                    if (paidItems == null
                            || paidItems.size() == 0) {
                        paidItems = response.getOrganicItems();
                    }

                    // A non-null list counts as success even when it is empty; only when both paid
                    // and organic lists are null is failure reported.
                    if (paidItems != null) {
                        if (mOnAdProcessListner != null)
                            mOnAdProcessListner.onAdSuccess(viewType);
                    } else {
                        if (mOnAdProcessListner != null) {
                            mOnAdProcessListner.onAdFailed();
                            mListCtnPosition.remove(mCTNNewsItem.getCtnUniquePosition());
                        }
                    }
                    // The response is cached even on failure, so later binds of this position
                    // render from it instead of requesting again.
                    adMap.put(item.getCtnUniquePosition(), response);
                    if (isInflateView) {
                        if (paidItems != null) {
                            if (paidItems.size() > 0) {
                                // The field changes only when the list has an item, so an empty
                                // response leaves the earlier item in place for initFullScreenAd.
                                ColombiaAllAdView.this.item = paidItems.get(0);
                            }
                        }
                        if (ColombiaAllAdView.this.item != null) {
                            initFullScreenAd((ViewGroup) adViewCustom, (ViewGroup) adViewCustom.getParent());
                        }
                    }


                }

                @Override
                public void onItemRequestFailed(ColombiaAdRequest adRequest, Exception e) {
                    e.printStackTrace();
                    // The failure is only logged before showErrorView runs; adMap and the
                    // in-flight list are left as they were.
                    showErrorView(true, (ViewGroup) adViewCustom, (ViewGroup) adViewCustom.getParent());

                }

                @Override
                public boolean onItemClick(Item item) {
                    if (item.getItemType() == ColombiaAdManager.ITEM_TYPE.CONTENT) {
                        String url = item.getAdUrl();
                        if (url != null) {
                            CustomWebViewFragment fragment = new CustomWebViewFragment();
                            NavigationControl navigationControl;
                            if ((navigationControl = mNavigationControl) != null) {
                                fragment.setNavigationControl(navigationControl);
                            }
                            fragment.setWebUrl(url);
                            ((BaseActivity) mContext).changeFragment(fragment);
                            return true;
                        }

                    }
                    return false;
                }


            }).setRequestCode(mNewsItem.getCtnUniquePosition()).build()).addGender(gender).addVideoAutoPlay(isAutoplayEnabled).addReferer("https://news-portal.example/").build();


            // The request is still sent after the offline check.
            if (!Utils.hasInternetAccess(mContext)) {
                showErrorView(false, (ViewGroup) adViewCustom, (ViewGroup) adViewCustom.getParent());
            }
            try {
                // A ColombiaException is only logged, so neither the listener nor the row hears
                // about that failure.
                Colombia.getNativeAds(request);
            } catch (ColombiaException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Fills mixedView from data, hiding rows that have no data, and commits the item last.
     * Sub-views are looked up in mixedView, but their ad roles are registered from adViewCustom;
     * every caller passes mixedView as both.
     */
    private void setViewData(View adViewCustom, Item data) {

        RelativeLayout ll_video_header = (RelativeLayout) mixedView.findViewById(R.id.ll_selector_layout);
        RelativeLayout rl_replatedData = mixedView.findViewById(R.id.rl_replatedData);
        CustomImageViewNew civn = (CustomImageViewNew) mixedView.findViewById(R.id.feed_icon);
        TextView titleTextView = mixedView.findViewById(R.id.tv_feed_text_title);
        TextView colomViewTextView = mixedView.findViewById(R.id.tv_sponserdByVal);
        TextView adLabelText = mixedView.findViewById(R.id.tvadLabel);
        ImageView directImgRow = mixedView.findViewById(R.id.nativeColomIcon);
        Button likeBtn = mixedView.findViewById(R.id.button1);

        mixedView.setHeadlineView(adViewCustom.findViewById(R.id.tv_feed_text_title));
        mixedView.setImageView(adViewCustom.findViewById(R.id.feed_icon));
        mixedView.setBodyView(adViewCustom.findViewById(R.id.rl_replatedData));
        mixedView.setAttributionTextView(adViewCustom.findViewById(R.id.tvadLabel));
        mixedView.setAdvertiserView(adViewCustom.findViewById(R.id.tv_sponserdByVal));

        View rlReadNextStory = mixedView.findViewById(R.id.read_next_story);
        View rlBottomView = mixedView.findViewById(R.id.llBottom);
        // The read-next bar is shown only in a daily brief and only when the current index is not
        // its last item.
        if(rlReadNextStory!=null && rlBottomView!=null){
            if(dailyBriefView!=null && !dailyBriefView.isLastItem(mCurrentIndex)) {
                rlBottomView.setVisibility(View.VISIBLE);
                rlReadNextStory.setOnClickListener(onClickListener);
            }
        }
        ((TextView) mixedView.getHeadlineView()).setText(data.getTitle());
        ((CustomImageViewNew) mixedView.getImageView()).setImageBitmap(data.getImage());
        mixedView.setIconView(adViewCustom.findViewById(R.id.button1));


        if (data.getImageUrl() != null) {
            civn.bindImage(data.getImageUrl());
        }


        //set fonts
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, titleTextView);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, adLabelText);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, likeBtn);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, colomViewTextView);


        if (data.getTitle() != null) {
            titleTextView.setText(data.getTitle());
        }
        // The CTA text decides whether the button and its related-data row appear, and only then
        // are rating and price considered.
        if (!TextUtils.isEmpty(data.getCtaText())) {
            likeBtn.setVisibility(View.VISIBLE);
            rl_replatedData.setVisibility(View.VISIBLE);
            likeBtn.setText(data.getCtaText());
            TextView app_type = adViewCustom.findViewById(R.id.app_type);
            TextView app_downloads = adViewCustom.findViewById(R.id.app_downloads);
            RatingBar app_ratingbar = adViewCustom.findViewById(R.id.app_ratingbar);
            try {
                // A null or zero rating hides the bar, and so does any exception while setting it.
                if (data.getStarRating() != null && data.getStarRating() != 0) {
                    app_ratingbar.setVisibility(View.VISIBLE);
                    app_ratingbar.setRating(Float.parseFloat(String.valueOf(data.getStarRating())));
                } else {
                    app_ratingbar.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                app_ratingbar.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(data.getPrice())) {
                app_type.setVisibility(View.VISIBLE);
                app_type.setText(data.getPrice());
                mixedView.setPriceView(adViewCustom.findViewById(R.id.app_type));
            } else {
                app_type.setVisibility(View.GONE);
            }


        } else {
            likeBtn.setVisibility(View.GONE);
            rl_replatedData.setVisibility(View.GONE);
        }

        // With no brand text, the label, the brand value and the icon row are hidden.
        if (data.getBrandText() != null) {
            adLabelText.setVisibility(View.VISIBLE);
            colomViewTextView.setText(data.getBrandText());
        } else {
            adLabelText.setVisibility(View.GONE);
            colomViewTextView.setVisibility(View.GONE);
            directImgRow.setVisibility(View.GONE);
        }


        adViewCustom.setVisibility(View.GONE);

        // The header counts as collapsed when it has no children; ExpandCollapseAnimation then
        // runs on it with arguments 0 and 200 for 500 ms.
        boolean isCollapsed = (ll_video_header.getChildCount() > 0 ? false : true);
        if (isCollapsed) {
            Animation topToBottom = new ExpandCollapseAnimation(ll_video_header, 0, 200);
            topToBottom.setDuration(500);
            adViewCustom.startAnimation(topToBottom);
        }


        if (data.thirdPartyAd() != null) {
            directImgRow.setVisibility(View.GONE);
        }


        // commitItem runs after all roles and texts are set, so the item is committed against the
        // finished view.
        mixedView.commitItem(data);

        adViewCustom.setVisibility(View.VISIBLE);

    }

    private void SetUserStatus() {
    }

    /**
     * onAdSuccess gets the adapter position passed to executeRequest; onAdFailed gets no position.
     */
    public interface OnAdProcessListner {

        public void onAdSuccess(int itemPos);

        public void onAdFailed();
    }

    private void showErrorView(final boolean isClearData, final ViewGroup adViewCustom, final ViewGroup parent) {
    }



}
