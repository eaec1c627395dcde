/*
 * Shows a related-companies widget. setViewData stores the ids passed in as view data and asks the
 * StoryItemsViewModel to fetch details from a URL built by getUrl. It then observes the model's
 * LiveData for one emission. On a non-empty result it sets up a vertical RecyclerView with a
 * CompanyWidgetAdapter constructed with "NSE", records the item count in the binding, and binds a
 * listener that passes each selected position to the adapter's refreshData.
 */
package com.et.market.article.view.itemview;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.et.market.R;
import com.et.market.article.adapter.CompanyWidgetAdapter;
import com.et.market.article.viewmodel.StoryItemsViewModel;
import com.et.market.databinding.ViewStoryRelatedCompanyBinding;
import com.et.market.models.CompanySensexNiftyModel;
import com.et.market.models.NewsItemNew;
import com.et.market.views.NseBseCompoundButtonNew;

import java.util.ArrayList;

public class StoryCompanyWidgetItemView extends BaseStoryItemView {
    private String[] companyIds;

    public StoryCompanyWidgetItemView(Context context, NewsItemNew newsItem) {
        super(context, newsItem);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_story_related_company;
    }

    @Override
    public boolean isMultiTypedItem() {
        return true;
    }

    @Override
    protected void setViewData(Object viewData, ThisViewHolder thisViewHolder) {
        // viewData must be a non-null String[]. The cast fails otherwise, and getUrl iterates the
        // array.
        companyIds = ((String[]) viewData);

        final ViewStoryRelatedCompanyBinding binding = (ViewStoryRelatedCompanyBinding) thisViewHolder.getBinding();

        final StoryItemsViewModel storyItemsViewModel = (StoryItemsViewModel) getViewModel();
        // The fetch starts on every bind, before the one-shot observer is attached.
        storyItemsViewModel.fetchCompanyDetails(getUrl(companyIds));
        storyItemsViewModel.getSensexNiftyModelMutableLiveData().observe((LifecycleOwner) context, new Observer<CompanySensexNiftyModel>() {
            @Override
            public void onChanged(CompanySensexNiftyModel companySensexNiftyModel) {
                // The observer is removed first, so a null or empty result still ends the
                // subscription and leaves the list unset.
                storyItemsViewModel.getSensexNiftyModelMutableLiveData().removeObserver(this);
                if (companySensexNiftyModel != null && companySensexNiftyModel.getCompanySensexNiftyItems() != null && companySensexNiftyModel.getCompanySensexNiftyItems().size() > 0) {
                    final CompanyWidgetAdapter companyWidgetAdapter = getAdapter(companySensexNiftyModel.getCompanySensexNiftyItems());
                    binding.rvSensexNifty.setAdapter(companyWidgetAdapter);
                    binding.rvSensexNifty.setLayoutManager(getLayoutManager());
                    binding.setItemSize(companySensexNiftyModel.getCompanySensexNiftyItems().size());
                    // The listener captures the adapter created for this result, so a selection
                    // change refreshes only that adapter.
                    NseBseCompoundButtonNew.OnSelectionChangedListener selectionListener = new NseBseCompoundButtonNew.OnSelectionChangedListener() {
                        @Override
                        public void onSelectionChanged(int selectedPosition) {
                            companyWidgetAdapter.refreshData(selectedPosition);
                        }
                    };

                    binding.setSelectionListener(selectionListener);
                }

            }
        });
    }

    // Joins the non-empty company ids with commas and appends them to the feed url
    private String getUrl(String[] companyIds) {
        String companyIdList = "";
        for (String s : companyIds) {
            if (!TextUtils.isEmpty(s)) {
                companyIdList = companyIdList.concat(s).concat(",");
            }
        }

        // Worked example: ids {"13", "", "42"} build "13,42,", and the substring drops the
        // trailing comma to give "13,42". When every id is empty, nothing is added after the query
        // key.
        return "https://feeds.example/mobileapps/multibsensejson?companyid=".concat(!TextUtils.isEmpty(companyIdList) && companyIdList.trim().length() > 0 ? companyIdList.substring(0, companyIdList.length() - 1) : companyIdList);
    }

    private CompanyWidgetAdapter getAdapter(ArrayList<CompanySensexNiftyModel.CompanySensexNiftyItem> listData) {
        // Rows share the story's click listener and the widget's analytics dimension.
        return new CompanyWidgetAdapter(listData, "NSE", getStoryItemClickListener(),getGaDimensionForWidget());
    }

    private LinearLayoutManager getLayoutManager() {
        return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }
}
