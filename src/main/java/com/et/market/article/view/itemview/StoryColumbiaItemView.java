/*
 * Renders one in-story ad slot. setViewData reads the slot id and an optional height from the
 * item's attribute string, builds a PublisherAdRequest with a listener, and sends it through
 * Colombia.getNativeAds. When onItemLoaded runs, the response is routed by its shape and by the
 * type of its first paid item to one of five populate methods. Each populate method builds or
 * reuses an ad view, empties binding.colAdContainer and adds the view with a height derived from
 * the slot height. The colombiaAdManager field is created lazily and shared by the request and by
 * the cached-view lookups for banner, video and parallax ads.
 */
package com.et.market.article.view.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.et.market.R;
import com.et.market.databinding.BackfillMrecAdStoryBinding;
import com.et.market.databinding.ViewItemStoryColAdBinding;
import com.et.market.feed.RootFeedManager;
import com.et.market.models.NewsItemNew;
import com.et.market.util.Utils;
import com.ixvevel.colombia.android.service.AdListener;
import com.ixvevel.colombia.android.service.AdView;
import com.ixvevel.colombia.android.service.BannerAdView;
import com.ixvevel.colombia.android.service.Colombia;
import com.ixvevel.colombia.android.service.ColombiaAdManager;
import com.ixvevel.colombia.android.service.ColombiaAdRequest;
import com.ixvevel.colombia.android.service.ColombiaCarouselAdView;
import com.ixvevel.colombia.android.service.ColombiaNativeVideoAdView;
import com.ixvevel.colombia.android.service.ColombiaVideoView;
import com.ixvevel.colombia.android.service.Item;
import com.ixvevel.colombia.android.service.ItemResponse;
import com.ixvevel.colombia.android.service.ParallaxAdView;
import com.ixvevel.colombia.android.service.PublisherAdRequest;

/*Colombia ads*/
public class StoryColumbiaItemView extends BaseStoryItemView {

    public StoryColumbiaItemView(Context context, NewsItemNew newsItemNew) {
        super(context, newsItemNew);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_item_story_col_ad;
    }

    @Override
    public boolean isMultiTypedItem() {
        return true;
    }

    @Override
    protected void setViewData(Object item, ThisViewHolder thisViewHolder) {
        // The item is the slot's raw attribute string, and its "id" attribute must parse as a
        // long. This parse sits outside the try block below, so a bad id throws
        // NumberFormatException out of setViewData.
        Long pId = Long.parseLong(getAtrribute((String) item, "id"));

        // A default of 250 is used when the "h" attribute is missing or empty; for example h="300"
        // yields 300. The populate methods later pass this value through
        // Utils.convertDpToPixelInt.
        long height = 250;

        if (!TextUtils.isEmpty(getAtrribute((String) item, "h")))
            height = Long.parseLong(getAtrribute((String) item, "h"));

        // Copied into a final local so the anonymous listener can capture it. Its float type
        // matches the height parameter of every populate method.
        final float finalHeight = height;

        // Created only on the first bind and kept in the field. Later binds, and the lookups of
        // cached banner, video and parallax views, all use this same manager.
        if (colombiaAdManager == null)
            colombiaAdManager = ColombiaAdManager.create(mContext);

        final ViewItemStoryColAdBinding binding = (ViewItemStoryColAdBinding) thisViewHolder.getBinding();

        try {
            // The request is tagged with the news item's section name with spaces turned into
            // hyphens. When the section is empty, "International" is used instead.
            PublisherAdRequest publisherAdRequest = new PublisherAdRequest.Builder(pId, 1,
                    Utils.replaceSpaceWithHypen(!TextUtils.isEmpty(newsItem.getSectionName()) ? newsItem.getSectionName() : "International"),
                    new AdListener() {
                        @Override
                        public void onItemLoaded(ColombiaAdRequest colombiaAdRequest, ItemResponse response) {
                            // The slot is marked loaded before rendering. The flag is set even
                            // when no branch below matches and nothing is added to the container.
                            binding.setIsAdLoaded(true);
                            // Carousel responses are rendered from the whole response. Otherwise
                            // only the first paid item is used, and a null or empty paid list
                            // leaves the container unchanged.
                            if (response.isCarousel) {
                                populateCarouselAdView(binding.colAdContainer, response, finalHeight);
                            } else {
                                if (response.getPaidItems() != null && response.getPaidItems().size() > 0) {
                                    Item item = response.getPaidItems().get(0);
                                    if (item.getItemType() == ColombiaAdManager.ITEM_TYPE.PARALLAX) {
                                        populateParallaxAdView(binding.colAdContainer, item, finalHeight);
                                    } else if (item.getItemType() == ColombiaAdManager.ITEM_TYPE.BANNER) {
                                        populateBannerAdView(colombiaAdManager,binding.colAdContainer, item, finalHeight);
                                    } else if (item.getItemType() == ColombiaAdManager.ITEM_TYPE.VIDEO && RootFeedManager.getInstance().isCTNVideoAdsEnabled()) {
                                            populateVideoView(colombiaAdManager, binding.colAdContainer, item, finalHeight);
                                    } else if (item.getItemType() == ColombiaAdManager.ITEM_TYPE.APP || item.getItemType() == ColombiaAdManager.ITEM_TYPE.CONTENT) {
                                        populateNativeAdView(binding.colAdContainer, item, finalHeight);
                                    }
                                }
                            }
                        }
                        @Override
                        public void onItemRequestFailed(ColombiaAdRequest colombiaAdRequest, ItemResponse itemResponse, Exception e) {
                            super.onItemRequestFailed(colombiaAdRequest, itemResponse, e);
                            // Failure sets the same flag as success, so the slot leaves its
                            // loading state either way.
                            binding.setIsAdLoaded(true);

                        }
                    }).build();

            // Sends the request with the shared manager. Video autoplay follows the feed config,
            // and the referer is the news item's web URL, or a fixed site URL when that is empty.
            // Results come back through the listener built above.
            Colombia.getNativeAds(new ColombiaAdRequest.Builder(colombiaAdManager).addRequest(publisherAdRequest).addVideoAutoPlay(RootFeedManager.getInstance().isCTNVideoAdAutoPlayEnabled()).addReferer(!TextUtils.isEmpty(newsItem.getWu()) ? newsItem.getWu() : "https://www.news.example/").build());

        } catch (Exception e) {
        }
    }

    /**
     * Reuses a video view the manager already holds for this item's UID. Only a freshly inflated
     * view is wired up through inflateColombiaVideoAdView; a cached view is added as it is.
     */
    private void populateVideoView(ColombiaAdManager colombiaAdManager, LinearLayout container, Item videoAdItem, float height) {
        ColombiaNativeVideoAdView nativeVideoView = colombiaAdManager.getColombiaNativeVideoAdView(videoAdItem.getUID());

        if (nativeVideoView == null) {
            nativeVideoView = (ColombiaNativeVideoAdView) mInflater.inflate(R.layout.video_colombia_ad_view, container, false);
            inflateColombiaVideoAdView(videoAdItem, nativeVideoView);
        }

        // The container is emptied so the new ad replaces whatever it showed before.
        container.removeAllViews();

        // A cached view may still be attached to another container. Android's addView throws
        // IllegalStateException for a child that already has a parent, so the view is detached
        // first.
        if (nativeVideoView.getParent() != null) {
            ((ViewGroup) nativeVideoView.getParent()).removeView(nativeVideoView);
        }

        int finalHeight = Utils.convertDpToPixelInt(height, mContext);
        // The width matches the container and the height is the converted slot height.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, finalHeight);
        container.addView(nativeVideoView, layoutParams);
    }

    /**
     * Registers the inflated layout's video, title, icon and description views on the SDK view. It
     * then fills the description and icon from the item and commits the item.
     */
    private void inflateColombiaVideoAdView(Item item, ColombiaNativeVideoAdView nativeVideoView) {
        ColombiaVideoView videoView = nativeVideoView.findViewById(R.id.native_video_view);
        nativeVideoView.setVideoView(videoView);
        TextView tvTitle = nativeVideoView.findViewById(R.id.video_headline);
        nativeVideoView.setTitleView(tvTitle);

        ImageView img = nativeVideoView.findViewById(R.id.video_icon);
        nativeVideoView.setIconView(img);

        LinearLayout llVideoBody = nativeVideoView.findViewById(R.id.ll_video_body);

        TextView tvVideoBody = nativeVideoView.findViewById(R.id.video_body);
        nativeVideoView.setDescriptionView(tvVideoBody);
        // An empty description hides both the body text and its wrapping LinearLayout, so no blank
        // row is left behind.
        if (!TextUtils.isEmpty(item.getDescription())) {
            ((TextView) nativeVideoView.getBodyView()).setText(item.getDescription());
        } else {
            nativeVideoView.getBodyView().setVisibility(View.GONE);
            llVideoBody.setVisibility(View.GONE);
        }

        // When the item has no bitmap, the icon view is hidden rather than left empty.
        if (item.getImage() != null) {
            ((ImageView) nativeVideoView.getIconView()).setImageBitmap(item.getImage());
        } else {
            nativeVideoView.getIconView().setVisibility(View.GONE);
        }

        // The commit comes last, after every child view has been registered on the ad view.
        nativeVideoView.commitItem(item);
    }

    /**
     * Like the other populate methods, this one clears the container first, so each call replaces
     * any existing children with a new carousel view.
     */
    private void populateCarouselAdView(LinearLayout parentContainer, ItemResponse response, float height) {
        // A new carousel view is built on every call. Unlike the banner, video and parallax paths,
        // the manager is not asked for a cached carousel view.
        ColombiaCarouselAdView colombiaCarouselAdView = new ColombiaCarouselAdView(mContext);
        colombiaCarouselAdView.setAdResponse(response);
        colombiaCarouselAdView.commit();
        parentContainer.removeAllViews();
        if (colombiaCarouselAdView.getParent() != null) {
            ((ViewGroup) colombiaCarouselAdView.getParent()).removeView(colombiaCarouselAdView);
        }
        int finalHeight = Utils.convertDpToPixelInt(height, mContext);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, finalHeight);
        parentContainer.addView(colombiaCarouselAdView, layoutParams);
    }

    /**
     * Builds the app or content ad from a data-bound layout. The image URL and CTA text are set
     * only when non-empty, which leaves the binding's existing values otherwise; title and brand
     * are always set.
     */
    private void populateNativeAdView(LinearLayout parentContainer, Item item, float height) {

        BackfillMrecAdStoryBinding backfillMrecAdStoryBinding = (BackfillMrecAdStoryBinding) DataBindingUtil.inflate(LayoutInflater.from(parentContainer.getContext()), R.layout.backfill_mrec_ad_story, parentContainer, false);
        backfillMrecAdStoryBinding.setShowContainer(true);
        if (!TextUtils.isEmpty(item.getImageUrl()))
            backfillMrecAdStoryBinding.setImgUrl(item.getImageUrl());

        if (!TextUtils.isEmpty(item.getCtaText()))
            backfillMrecAdStoryBinding.setCtaText(item.getCtaText());

        backfillMrecAdStoryBinding.setTitle(item.getTitle());
        backfillMrecAdStoryBinding.setBrand(item.getBrand());


        ((AdView) backfillMrecAdStoryBinding.getRoot()).commitItem(item);
        // The layout root must be an AdView, because it was cast and committed just above. The
        // container is cleared only after the commit, then the root is detached from any parent
        // and added.
        parentContainer.removeAllViews();
        if (backfillMrecAdStoryBinding.getRoot().getParent() != null) {
            ((ViewGroup) backfillMrecAdStoryBinding.getRoot().getParent()).removeView(backfillMrecAdStoryBinding.getRoot());
        }
        ViewGroup.LayoutParams layoutParams = null;
        int finalHeight = Utils.convertDpToPixelInt(height, mContext);
        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, finalHeight);
        parentContainer.addView(backfillMrecAdStoryBinding.getRoot(), layoutParams);
    }

 /**
  * Follows the same cache-then-create pattern as the video path. A banner already held by the
  * manager for this UID is reused unchanged, and only a newly created banner receives commitItem.
  */
 private void populateBannerAdView(ColombiaAdManager colombiaAdManager, LinearLayout parentContainer, Item item, float height) {
     BannerAdView bannerAdView = colombiaAdManager.getBannerAdView(item.getUID());

     if (bannerAdView == null) {
         bannerAdView = new BannerAdView(mContext);
         bannerAdView.commitItem(item);
     }

     parentContainer.removeAllViews();

     if (bannerAdView.getParent() != null) {
         ((ViewGroup) bannerAdView.getParent()).removeView(bannerAdView);
     }

     int finalHeight = Utils.convertDpToPixelInt(height, mContext);
     FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, finalHeight);
     parentContainer.addView(bannerAdView, layoutParams);
 }

    private void populateParallaxAdView(LinearLayout parentContainer, Item parallaxAddItem, float height) {
        // Reads the colombiaAdManager field directly rather than taking a parameter. This is the
        // same instance setViewData created or reused.
        ParallaxAdView parallaxAdView = this.colombiaAdManager.getParallaxAdView(parallaxAddItem.getUID());

        if (parallaxAdView == null) {
            parallaxAdView = new ParallaxAdView(mContext);
            parallaxAdView.commitItem(parallaxAddItem);
        }

        parentContainer.removeAllViews();
        if (parallaxAdView.getParent() != null) {
            ((ViewGroup) parallaxAdView.getParent()).removeView(parallaxAdView);
        }

        ViewGroup.LayoutParams layoutParams;
        int finalHeight = Utils.convertDpToPixelInt(height, mContext);
        // FULLSCREEN parallax ads fill the container in both directions and ignore the slot
        // height. MID ads and any other view type use the converted height; for example MID with
        // height 250 gets the value converted from 250.
        if (ColombiaAdManager.VIEW_TYPE.MID.equals(parallaxAddItem.getViewType())) {
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, finalHeight);
        } else if (ColombiaAdManager.VIEW_TYPE.FULLSCREEN.equals(parallaxAddItem.getViewType())) {
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, finalHeight);
        }
        parentContainer.addView(parallaxAdView, layoutParams);
    }
}
