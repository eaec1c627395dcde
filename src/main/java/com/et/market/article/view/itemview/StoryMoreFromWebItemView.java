/*
 * Loads native items from the Colombia ad service for one story row and draws them either as a
 * two-column grid or as a carousel of two-card rows. setViewData collapses the row, creates
 * colombiaAdManager on first use and reuses it after, and sends one request for the rail id that
 * RootFeedManager gives, with the story URL as referer. The listener passes the response to
 * assignAdapterColombia. That method uses the same rail flag to pick the grid path (paid items
 * only) or the carousel path, where getMoreFromWebView inflates the cards. Each card stores its ad
 * URL as a tag, and a tap opens that URL in a Chrome Custom Tab.
 */
package com.et.market.article.view.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.et.market.R;
import com.et.market.article.adapter.StoryAroundTheWebAdapter;
import com.et.market.custom.control.CustomImageView;
import com.et.market.databinding.ViewItemStoryAroundTheWebBinding;
import com.et.market.feed.RootFeedManager;
import com.et.market.models.NewsItemNew;
import com.et.market.util.Utils;
import com.et.market.views.itemviews.BaseRecyclerItemView;
import com.ixvevel.colombia.android.service.AdListener;
import com.ixvevel.colombia.android.service.AdView;
import com.ixvevel.colombia.android.service.Colombia;
import com.ixvevel.colombia.android.service.ColombiaAdManager;
import com.ixvevel.colombia.android.service.ColombiaAdRequest;
import com.ixvevel.colombia.android.service.Item;
import com.ixvevel.colombia.android.service.ItemResponse;

import java.util.List;

public class StoryMoreFromWebItemView extends BaseStoryItemView {


    public StoryMoreFromWebItemView(Context context, NewsItemNew newsItem) {
        super(context, newsItem);
    }

    public StoryMoreFromWebItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /*
    * Organic items are shown as recommendations, paid items as around-the-web, both in the carousel
    * */
    private void addRelatedDataColombia(ViewItemStoryAroundTheWebBinding bindingView, List<Item> organicItems, List<Item> paidItems) {

        int relatedSize = 0;
        int recommendSize = 0;

        if ((organicItems != null) && (organicItems.size() > 0)) {
            recommendSize = organicItems.size();
        }
        if ((paidItems != null) && (paidItems.size() > 0)) {
            relatedSize = paidItems.size();
        }
        // Clears rows left from an earlier bind, so a recycled view does not append a second set
        // of cards. Organic cards are added before paid ones, so recommendations sit above the
        // around-the-web rows in the same container.
        bindingView.aroundTheWebContainer.removeAllViews();
        if ((organicItems != null) && (organicItems.size() > 0)) {
            bindingView.getRoot().getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            bindingView.aroundTheWebContainer.setVisibility(View.VISIBLE);
            getMoreFromWebView(organicItems, bindingView.aroundTheWebContainer, "Recommendation");
        }
        if ((paidItems != null) && (paidItems.size() > 0)) {
            bindingView.getRoot().getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            bindingView.aroundTheWebContainer.setVisibility(View.VISIBLE);
            getMoreFromWebView(paidItems, bindingView.aroundTheWebContainer, "Around The Web");
        }

        // Only the carousel path sets this flag on the binding; the grid path never touches it.
        bindingView.setIsCarouselView(true);

    }

    /**
     * Grid path: only paid items are shown, two per row, and the row height is restored
     * (-2 is wrap-content).
     */
    private void addRelatedDataColombiaAdRail1_6(ViewItemStoryAroundTheWebBinding bindingView, List<Item> relatedItems) {
        // If the list is null or empty, nothing is shown and the row keeps the one-pixel height
        // set in setViewData.
        if ((relatedItems != null) && (relatedItems.size() > 0)) {
            bindingView.getRoot().getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            bindingView.aroundTheWebContainer.setVisibility(View.VISIBLE);
            StoryAroundTheWebAdapter adapterAroundTheWeb = new StoryAroundTheWebAdapter(relatedItems, mContext);
            // The span count of 2 puts two paid items side by side on each grid row.
            GridLayoutManager manager = new GridLayoutManager(mContext, 2);
            bindingView.aroundWebRecyclerView.setLayoutManager(manager);
            bindingView.aroundWebRecyclerView.setAdapter(adapterAroundTheWeb);
        }
    }

    private void assignAdapterColombia(ViewItemStoryAroundTheWebBinding bindingView, ItemResponse response) {

        List<Item> organicItems = response.getOrganicItems();
        List<Item> paidItems = response.getPaidItems();

        // Checks the same flag setViewData used to choose the rail id, so the layout matches the
        // rail that was requested.
        if (RootFeedManager.getInstance().isColombiaAdRail1_6()) {
            addRelatedDataColombiaAdRail1_6(bindingView, paidItems);
        } else {
            addRelatedDataColombia(bindingView, organicItems, paidItems);
        }
    }


    /**
     * Walks the list two items at a time and fills the mfw_item1 and mfw_item2 slots of one
     * inflated row per step. With three items, i=0 fills a row with items 0 and 1, and i=2 fills a
     * row with item 2 and an INVISIBLE second slot. INVISIBLE keeps the slot's space, so a lone
     * card stays half width. A null item also leaves its slot invisible. A null list adds no rows.
     */
    private void getMoreFromWebView(List<Item> dataItems, LinearLayout parent, String strTitle) {
        View mfw;
        if (dataItems != null) {
            for (int i = 0; i < dataItems.size(); i += 2) {
                // With a null root, the layout_* attributes on the inflated row's root element are
                // not applied when it is added to the parent.
                mfw = mInflater.inflate(R.layout.view_more_from_web_new, null);
                if (dataItems.get(i) != null) {
                    View view = mfw.findViewById(R.id.mfw_item1);
                    view.setOnClickListener(onClickListener);
                    // The advertiser label is hidden only for the "Recommendation" title, compared
                    // without case; any other title shows it.
                    view.findViewById(R.id.tv_advertiser).setVisibility("Recommendation".equalsIgnoreCase(strTitle) ? View.GONE : View.VISIBLE);
                    if (view.findViewById(R.id.tv_mfw) != null)
                        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, ((TextView) view.findViewById(R.id.tv_mfw)));
                    // An 8-pixel padding on the inner edge of each slot makes the gap between the
                    // two cards.
                    view.setPadding(0, 0, 8, 0);

                    // A slot can be an AdView itself or can contain one with id contentAdView;
                    // either way, that view is what gets filled.
                    if (view instanceof AdView)
                        populateMoreFromWebItem(dataItems.get(i), (AdView) view, strTitle);
                    else
                        populateMoreFromWebItem(dataItems.get(i), (AdView) view.findViewById(R.id.contentAdView), strTitle);
                    // The ad URL stored here is read back as the tag in moreFromWebClicked.
                    view.setTag(dataItems.get(i).getAdUrl());
                } else {
                    mfw.findViewById(R.id.mfw_item1).setVisibility(View.INVISIBLE);
                }
                if (dataItems.size() > i + 1 && dataItems.get(i + 1) != null) {
                    View view = mfw.findViewById(R.id.mfw_item2);
                    view.setOnClickListener(onClickListener);
                    view.findViewById(R.id.tv_advertiser).setVisibility("Recommendation".equalsIgnoreCase(strTitle) ? View.GONE : View.VISIBLE);
                    if (view.findViewById(R.id.tv_mfw) != null)
                        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, ((TextView) view.findViewById(R.id.tv_mfw)));
                    // This is the mirror of the first slot's padding: 8 pixels on the left, facing
                    // the first card.
                    view.setPadding(8, 0, 0, 0);

                    if (view instanceof AdView)
                        populateMoreFromWebItem(dataItems.get(i + 1), (AdView) view, strTitle);
                    else
                        populateMoreFromWebItem(dataItems.get(i + 1), (AdView) view.findViewById(R.id.contentAdView), strTitle);
                    view.setTag(dataItems.get(i + 1).getAdUrl());
                } else {
                    mfw.findViewById(R.id.mfw_item2).setVisibility(View.INVISIBLE);
                }
                parent.addView(mfw);
            }
        }
    }


    /**
     * A single listener is shared by every card slot; the id check makes it act only on the two
     * slot views.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.mfw_item2 || view.getId() == R.id.mfw_item1) {
                moreFromWebClicked(view);
            }
        }
    };

    /**
     * Does nothing when the tag is null or empty, for example when an item had no ad URL.
     */
    private void moreFromWebClicked(View view) {
        String urlToLaunch = (String) view.getTag();
        if (!TextUtils.isEmpty(urlToLaunch))
            Utils.openChromeCustomTabs(mContext, urlToLaunch);
    }

    /**
     * Registers the headline, image and advertiser child views with the AdView, fills them from
     * the item, and only then calls commitItem. Brand text is written only for a non-empty title
     * other than "Recommendation". A null adView skips the item.
     */
    private void populateMoreFromWebItem(Item item, AdView adView, String strTitle) {

        if (adView != null) {
            adView.setHeadlineView(adView.findViewById(R.id.tv_mfw));
            adView.setImageView(adView.findViewById(R.id.iv_mfw));
            adView.setAdvertiserView(adView.findViewById(R.id.tv_advertiser));
            ((TextView) adView.getHeadlineView()).setText(item.getTitle());
            if (!TextUtils.isEmpty(strTitle) && !"Recommendation".equalsIgnoreCase(strTitle)) {
                ((TextView) adView.getAdvertiserView()).setText(item.getBrandText());
            }
            ((CustomImageView) adView.getImageView()).bindImage(item.getImageUrl());
            adView.commitItem(item);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_item_story_around_the_web;
    }

    @Override
    public boolean isMultiTypedItem() {
        return true;
    }

    @Override
    protected void setViewData(Object object, BaseRecyclerItemView.ThisViewHolder thisViewHolder) {
        // The referer sent with the ad request is this item's web URL.
        NewsItemNew newsItem = (NewsItemNew) object;

        String referer = newsItem.getWu();
        final ViewItemStoryAroundTheWebBinding binding = (ViewItemStoryAroundTheWebBinding) thisViewHolder.getBinding();
        // Collapse the row to one pixel until items arrive; both the grid and carousel paths
        // restore wrap-content height.
        binding.getRoot().getLayoutParams().height = 1;
        if (colombiaAdManager == null)
            colombiaAdManager = ColombiaAdManager.create(mContext);

        // Results arrive asynchronously through this listener. The failure callback does nothing,
        // so on failure the row stays collapsed.
        AdListener listener = new AdListener() {
            @Override
            public void onItemLoaded(ColombiaAdRequest request, ItemResponse response) {
                assignAdapterColombia(binding, response);
            }

            @Override
            public void onItemRequestFailed(ColombiaAdRequest request, Exception e) {

            }

            @Override
            public boolean onItemClick(Item item) {
                return true;
            }
        };


        Long railId = RootFeedManager.getInstance().getColombiaId();

        // When the rail 1_6 flag is set, its own id replaces the default rail id, and
        // assignAdapterColombia then takes the grid path.
        if (RootFeedManager.getInstance().isColombiaAdRail1_6()) {
            railId = RootFeedManager.getInstance().getColombiaIdAdRail1_6();
        }

        ColombiaAdRequest.Builder colombiaAdRequestBuilder = new ColombiaAdRequest.Builder(colombiaAdManager)
                .addRequest(railId, 2, "1", listener).addReferer(referer);
        // An exception thrown while sending the request is caught and dropped, and the row stays
        // at one pixel.
        try {
            Colombia.getNativeAds(colombiaAdRequestBuilder.build());
        } catch (Exception exception) {
        }


    }
}
