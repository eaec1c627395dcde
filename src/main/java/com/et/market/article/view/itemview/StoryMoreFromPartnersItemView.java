/*
 * Shows a two-column grid of partner promotion items. setViewData asks the view model to fetch
 * promotions for the item's etpromot value, then observes the promotion LiveData with the hosting
 * context as lifecycle owner. The first non-null value either fills the RecyclerView through
 * StoryMoreFromPartnersAdapter on a GridLayoutManager with span 2, or collapses the row when the
 * list is empty. The observer then removes itself, so each bind handles one result.
 */
package com.et.market.article.view.itemview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.et.market.R;
import com.et.market.article.adapter.StoryMoreFromPartnersAdapter;
import com.et.market.article.viewmodel.StoryItemsViewModel;
import com.et.market.databinding.ViewItemStoryMoreFromPartnerBinding;
import com.et.market.models.ETPromotionObject;
import com.et.market.models.NewsItemNew;
import com.et.market.views.itemviews.BaseRecyclerItemView;

import java.util.ArrayList;

/**
 * Story item view that shows the 'More From Partners' widget
 */
public class StoryMoreFromPartnersItemView extends BaseStoryItemView {

    /**
     * Overridden constructor
     * @param context Context
     * @param newsItemNew NewsItemNew
     */
    public StoryMoreFromPartnersItemView(Context context, NewsItemNew newsItemNew) {
        super(context, newsItemNew);
    }

    /**
     * Overridden constructor
     * @param context Context
     * @param attrs AttributeSet
     */
    public StoryMoreFromPartnersItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isMultiTypedItem() {
        return true;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.view_item_story_more_from_partner;
    }

    @Override
    protected void setViewData(Object data, BaseRecyclerItemView.ThisViewHolder itemVH) {
        // Here the data is a NewsItemNew, unlike the string data of the other story views, and
        // this local shadows the inherited newsItem field.
        final  NewsItemNew newsItem = (NewsItemNew) data;
        final ViewItemStoryMoreFromPartnerBinding binding = (ViewItemStoryMoreFromPartnerBinding) itemVH.getBinding();
        final StoryItemsViewModel storyItemsViewModel = (StoryItemsViewModel) getViewModel();
        storyItemsViewModel.fetchPromotionsDetails(newsItem.getEtpromot());
        // The context field must implement LifecycleOwner, such as an activity, or the cast fails.
        // LiveData hands a newly active observer its latest value, so onChanged can fire with a
        // value already held when observe is called.
        storyItemsViewModel.getEtPromotionMutableLiveData().observe(((LifecycleOwner) context), new Observer<ETPromotionObject>() {
            @Override
            public void onChanged(ETPromotionObject etPromotionObject) {
                // Null values are ignored and the observer stays registered until a non-null value
                // arrives.
                if(etPromotionObject != null) {
                    ArrayList<NewsItemNew> morePartnerItems =  etPromotionObject.getETdp();

                    if (null != morePartnerItems && morePartnerItems.size() > 0) {
                        StoryMoreFromPartnersAdapter moreFromPartnersAdapter = new StoryMoreFromPartnersAdapter(morePartnerItems, getStoryItemClickListener(), getGaDimensionForWidget());

                        // The item count is handed to the layout binding, which can use it in its
                        // expressions.
                        binding.setItemSize(morePartnerItems.size());
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,2);

                        binding.morePartnersRecyclerView.setLayoutManager(gridLayoutManager);
                        binding.morePartnersRecyclerView.setAdapter(moreFromPartnersAdapter);

                    } else {
                        binding.setItemSize(0);
                        // The empty case shrinks the root to 1 pixel high, so the row stays in the
                        // list but takes almost no space.
                        binding.getRoot().getLayoutParams().height = 1;
                    }
                    // Removing this observer after a non-null value stops later promotion updates
                    // from rebuilding this row's grid.
                    storyItemsViewModel.getEtPromotionMutableLiveData().removeObserver(this);
                }
            }
        });
    }
}
