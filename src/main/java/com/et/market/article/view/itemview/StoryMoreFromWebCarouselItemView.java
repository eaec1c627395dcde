/*
 * Requests a Colombia native ad for the story's web URL and shows it as a carousel. The row starts
 * collapsed at 1 px high. The listener's onItemLoaded expands it to WRAP_CONTENT and puts a
 * ColombiaCarouselAdView in the container, but only when the response is a carousel. Non-carousel
 * responses and failed requests go through OnAdColombiaListenerOnAdFailed, which hides the
 * container and collapses the row again. The ColombiaAdManager field is created on first bind and
 * reused afterwards.
 */
package com.et.market.article.view.itemview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.et.market.R;
import com.et.market.databinding.ViewItemStoryAroundTheWebBinding;
import com.et.market.feed.RootFeedManager;
import com.et.market.models.NewsItemNew;
import com.et.market.util.Utils;
import com.et.market.views.Colombia.ColombiaContentView;
import com.et.market.views.itemviews.BaseRecyclerItemView;
import com.ixvevel.colombia.android.service.AdListener;
import com.ixvevel.colombia.android.service.Colombia;
import com.ixvevel.colombia.android.service.ColombiaAdManager;
import com.ixvevel.colombia.android.service.ColombiaAdRequest;
import com.ixvevel.colombia.android.service.ColombiaCarouselAdView;
import com.ixvevel.colombia.android.service.Item;
import com.ixvevel.colombia.android.service.ItemResponse;

import java.util.List;

/**
 * Story item view that shows the 'More From Web Carousel' widget
 */
public class StoryMoreFromWebCarouselItemView extends BaseStoryItemView {

    /**
     * Overridden constructor
     * @param context Context
     * @param newsItemNew NewsItemNew
     */
    public StoryMoreFromWebCarouselItemView(Context context, NewsItemNew newsItemNew) {
        super(context, newsItemNew);
    }

    /**
     * Overridden constructor
     * @param context Context
     */
    public StoryMoreFromWebCarouselItemView(Context context) {
        super(context);
    }

    @Override
    public boolean isMultiTypedItem() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_item_story_around_the_web;
    }

    @Override
    protected void setViewData(Object data, BaseRecyclerItemView.ThisViewHolder itemVH) {
        // The story's web URL is later passed as the referer of the ad request.
        final String url = ((NewsItemNew)data).getWu();
        final ViewItemStoryAroundTheWebBinding binding = (ViewItemStoryAroundTheWebBinding) itemVH.getBinding();
        // The row is collapsed before the request is sent, so it takes no visible space until an
        // ad arrives or the request fails.
        binding.getRoot().getLayoutParams().height = 1;

        // colombiaAdManager is an inherited field, created once per view and reused on rebinds.
        if (colombiaAdManager == null) {
            colombiaAdManager = ColombiaAdManager.create(mContext);
        }

        AdListener listener = new AdListener() {
            @Override
            public boolean onItemClick(Item item) {
                return true;
            }

            @Override
            public void onItemLoaded(ColombiaAdRequest request, ItemResponse response) {
                if (response.isCarousel()) {
                    binding.getRoot().getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        ColombiaCarouselAdView carouselCard = new ColombiaCarouselAdView(mContext);
                        carouselCard.setAdResponse(response);
                        carouselCard.commit();

                        if (carouselCard.getParent() != null) {
                            ((ViewGroup) carouselCard.getParent()).removeView(carouselCard);
                        }

                        binding.setIsCarouselView(Boolean.TRUE);
                        // The container's top margin is set to 12dp each time a carousel loads.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.aroundTheWebContainer.getLayoutParams();
                        layoutParams.topMargin = Utils.convertDpToPixelInt(12, mContext);
                        binding.aroundTheWebContainer.setLayoutParams(layoutParams);
                        binding.aroundTheWebContainer.setVisibility(View.VISIBLE);
                        // Clearing the container before adding means a rebind replaces the
                        // previous carousel instead of stacking a second one.
                        binding.aroundTheWebContainer.removeAllViews();
                        binding.aroundTheWebContainer.addView(carouselCard);
                } else {
                    // For a non-carousel response the container is hidden.
                    OnAdColombiaListenerOnAdFailed(binding);
                }
            }

            @Override
            public void onItemRequestFailed(ColombiaAdRequest request, Exception exception) {
                OnAdColombiaListenerOnAdFailed(binding);
            }
        };

        // The request uses the Colombia id from RootFeedManager's root feed config and registers
        // the listener above for the result.
        Long baseValue = RootFeedManager.getInstance().getColombiaIdRest();
        ColombiaAdRequest.Builder builder = new ColombiaAdRequest.Builder(colombiaAdManager);
        builder = builder.addRequest(baseValue, 1,"2",listener).addReferer(url);
        try {
            // Exceptions from sending the request are ignored, and the row then stays collapsed at
            // 1 px.
            Colombia.getNativeAds(builder.build());
        } catch (Exception e) {
        }
    }

    private void OnAdColombiaListenerOnAdSuccess(ViewItemStoryAroundTheWebBinding binding, List<Item> items) {
        if(items != null && !items.isEmpty() && items.get(0) != null){
            ColombiaContentView obj = new ColombiaContentView(mContext);
            Item item = items.get(0);
            int layoutId = obj.getLayoutId(item);
            View itemView = mInflater.inflate(layoutId, null, false);
            Utils.setFonts(mContext, itemView);
            obj.updateUIData(items.get(0), itemView);
            binding.aroundTheWebContainer.addView(itemView);
        }
    }

    /**
     * The failure path sets the container to GONE and shrinks the root back to 1 px, undoing any
     * expansion from an earlier bind.
     */
    private void OnAdColombiaListenerOnAdFailed(ViewItemStoryAroundTheWebBinding binding) {
        binding.aroundTheWebContainer.setVisibility(View.GONE);
        binding.getRoot().getLayoutParams().height = 1;
    }
}
