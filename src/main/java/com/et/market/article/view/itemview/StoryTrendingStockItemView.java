/*
 * Binds a story's trending-stock card. The bound value is a company id, which fills the
 * trending-stock feed URL that StoryItemsViewModel fetches into a LiveData this view observes.
 * When a model arrives, the card shows the company name, last traded price and change, taking NSE
 * figures before BSE ones, and the card is hidden when the model is null. Tapping the read-insight
 * control logs an analytics event and opens the company detail screen for the same id.
 */
package com.et.market.article.view.itemview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.article.viewmodel.StoryItemsViewModel;
import com.et.market.company.view.NewCompanyDetailFragment;
import com.et.market.databinding.ViewStoryTrendingStockBinding;
import com.et.market.feed.RootFeedManager;
import com.et.market.managers.GoogleAnalyticsManager;
import com.et.market.models.TrendingStockModel;
import com.et.market.util.Utils;
import com.et.market.views.itemviews.BaseRecyclerItemView;

/**
 * Trending stock widget inserted in Story detail screen
 */
public class StoryTrendingStockItemView extends BaseStoryItemView {

    /**
     * Assigned on each bind and read later by getUrl and by the click listener, so it must be set
     * before either of them runs.
     */
    private String companyId;

    public StoryTrendingStockItemView(Context context) {
        super(context);
    }

    @Override
    public boolean isMultiTypedItem() {
        return true;
    }

    @Override
    protected void setViewData(Object value, BaseRecyclerItemView.ThisViewHolder viewHolder) {
        companyId = (String) value;
        ViewStoryTrendingStockBinding binding = (ViewStoryTrendingStockBinding) viewHolder.getBinding();
        StoryItemsViewModel viewModel = (StoryItemsViewModel) getViewModel();
        // The request goes out only while the view model's trending-stock LiveData is still empty,
        // so later binds reuse the stored model even when companyId differs.
        viewModel.fetchTrendingStockDetails(getUrl());

        // The context must be a LifecycleOwner, and updates stop once that owner is destroyed.
        // Each bind registers one more observer on the same LiveData.
        viewModel.getTrendingStockMutableLiveData().observe((LifecycleOwner) context, new Observer<TrendingStockModel>() {
            @Override
            public void onChanged(TrendingStockModel trendingStockModel) {
                if (trendingStockModel == null) {
                    binding.insightContainer.setVisibility(View.GONE);
                    return;
                }

                binding.insightContainer.setVisibility(View.VISIBLE);
                final String companyName = trendingStockModel.getCompanyShortName();
                binding.companyName.setText(companyName);

                String changePercentageChange = "";
                String change = "";
                // NSE is used whenever it is present. If both exchanges are null, change stays
                // empty and the price text is left as it was.
                if (trendingStockModel.getNse() != null) {
                    change = trendingStockModel.getNse().getChange();
                    changePercentageChange = trendingStockModel.getNse().getPercentageChange();
                    binding.ltp.setText(trendingStockModel.getNse().getLtp());
                } else if (trendingStockModel.getBse() != null) {
                    change = trendingStockModel.getBse().getChange();
                    changePercentageChange = trendingStockModel.getBse().getPercentageChange();
                    binding.ltp.setText(trendingStockModel.getBse().getLtp());
                }
                int color = ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(change));
                binding.trendStockChange.setTextColor(color);
                // The arrow and the formatted text appear only when both values are non-empty. If
                // parsing throws, any value not yet reassigned is shown raw: a bad change leaves
                // both values raw, while a bad percentage leaves only the percentage raw.
                if (!TextUtils.isEmpty(change) && !TextUtils.isEmpty(changePercentageChange)) {
                    final Drawable lUpDownDrawable = Utils.positiveNegativeUpDownDrawableBig(change, mContext);
                    binding.trendStockChange.setCompoundDrawablesWithIntrinsicBounds(lUpDownDrawable, null, null, null);
                    try {
                        change = Utils.positiveNegativeText(Utils.round(Float.parseFloat(change), 2));
                        changePercentageChange = Utils.round(Float.parseFloat(changePercentageChange), 2) + "";
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    binding.trendStockChange.setText(change + " (" + changePercentageChange + "%)");
                }
                binding.readInsight.setOnClickListener(view -> {
                    GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("ETM Android Co Page Distribution",
                            "CLICKS_ARTICLE_SHOW_RELATED_COMPANY",
                            companyName);
                    NewCompanyDetailFragment fragemnt = new NewCompanyDetailFragment();
                    fragemnt.setNavigationControl(mNavigationControl);
                    // With an empty id, the fragment is opened without a company id.
                    if (!TextUtils.isEmpty(companyId)) {
                        fragemnt.setCompanyId(companyId);
                    }
                    ((BaseActivity) mContext).changeFragment(fragemnt);
                });
            }
        });

    }

    /**
     * Every occurrence of <companyId> in the feed URL is replaced, so a template ending in
     * ?id=<companyId> becomes ?id=2475 when the id is 2475. companyId must be non-null here.
     */
    private String getUrl() {
        String trendingStockUrl = RootFeedManager.getInstance().getTrendingStockUrl();
        trendingStockUrl = trendingStockUrl.replace("<companyId>", companyId);
        return trendingStockUrl;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_story_trending_stock;
    }


}
