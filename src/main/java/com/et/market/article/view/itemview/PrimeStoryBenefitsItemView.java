/*
 * Binds the benefits row in three steps. First it sets the listener, the analytics label and the
 * subscription dimensions. Next it chooses the call-to-action text by membership expiry. Last it
 * sets the title and list from whatever benefits PrimeBenefitsManager holds at bind time. Nothing
 * is fetched here, so the row shows no title or list while the manager has none.
 */
package com.et.market.article.view.itemview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.et.market.R;
import com.et.market.analytics.GADimensions;
import com.et.market.article.adapter.PrimeBenefitsAdapter;
import com.et.market.databinding.ViewItemStoryPrimeBenefitsBinding;
import com.et.market.helper.PrimeHelper;
import com.et.market.managers.PrimeBenefitsManager;
import com.et.market.models.NewsItemNew;
import com.et.market.models.prime.PrimeBenefits;
import com.et.market.views.itemviews.BaseRecyclerItemView;

/**
 * "Why ET Prime": the benefits loaded in PrimeBenefitsManager, listed under a prime story, with
 * the subscribe call.
 */
public class PrimeStoryBenefitsItemView extends BaseStoryItemView {

    public PrimeStoryBenefitsItemView(Context context, NewsItemNew nin) {
        super(context, nin);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_item_story_prime_benefits;
    }

    @Override
    public boolean isMultiTypedItem() {
        return true;
    }

    @Override
    protected void setViewData(Object object, BaseRecyclerItemView.ThisViewHolder holder) {
        ViewItemStoryPrimeBenefitsBinding binding = (ViewItemStoryPrimeBenefitsBinding) holder.getBinding();
        // Read from the singleton on every bind; a null result leaves both the title and the list
        // unset.
        PrimeBenefits primeBenefits = PrimeBenefitsManager.getInstance().getPrimeBenefits();
        binding.setClickListener(getStoryItemClickListener());
        binding.setItemGaLabel("Why ET Prime");
        binding.setPrimeSubscriptionGaDimension(GADimensions.getPrimeSubscriptionFlowGaDimensions(newsItem));
        if (PrimeHelper.getInstance().isUserExpired()) {
            binding.setStartYourTrial(getResources().getString(R.string.START_YOUR_MEMBERSHIP));
        } else {
            binding.setStartYourTrial(getResources().getString(R.string.block_story_free_user_start_trial));
        }
        if (primeBenefits != null) {
            binding.setTitle(primeBenefits.getTitle());
            if (primeBenefits.getBenefitsList() != null) {
                // A new vertical LinearLayoutManager and a new adapter are set on each bind,
                // replacing any left from a recycled row; a null benefits list leaves the
                // RecyclerView as it was.
                binding.primeBenefitsRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                binding.primeBenefitsRecyclerView.setAdapter(new PrimeBenefitsAdapter(primeBenefits.getBenefitsList()));
            }
        }
    }
}
