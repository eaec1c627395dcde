/*
 * Shows a mutual fund schemes widget in a story, filled from StoryItemsViewModel. setViewData asks
 * the view model to fetch the widget data for the id it is given, then observes the schemes
 * LiveData. It casts mContext to LifecycleOwner, so the context must be one. When a non-empty list
 * arrives, it binds the list, its size and the click listener, and then builds the return-period
 * spinner. Otherwise it sets the total to zero.
 */
package com.et.market.article.view.itemview;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.et.market.R;
import com.et.market.article.viewmodel.StoryItemsViewModel;
import com.et.market.databinding.ViewItemStoryMfWidgetBinding;
import com.et.market.models.MutualFundSchemesObject;
import com.et.market.models.NewsItemNew;
import com.et.market.views.itemviews.BaseRecyclerItemView;

public class StoryMutualFundWidgetItemView extends BaseStoryItemView {


    public StoryMutualFundWidgetItemView(Context context, NewsItemNew newsItem) {
        super(context, newsItem);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_item_story_mf_widget;
    }

    @Override
    public boolean isMultiTypedItem() {
        return true;
    }

    @Override
    protected void setViewData(Object object, BaseRecyclerItemView.ThisViewHolder thisViewHolder) {
        final ViewItemStoryMfWidgetBinding binding = (ViewItemStoryMfWidgetBinding) thisViewHolder.getBinding();
        String strParentSSOID = (String) object;
        final StoryItemsViewModel storyItemsViewModel = (StoryItemsViewModel) getViewModel();
        // The fetch is started before observing. LiveData also gives an already-held value to a
        // new active observer, so earlier data can render straight away.
        storyItemsViewModel.fetchMutualFundsWidgetDetail(strParentSSOID);
        storyItemsViewModel.getFundSchemesObjectMutableLiveData().observe((LifecycleOwner) mContext, new Observer<MutualFundSchemesObject>() {
            @Override
            public void onChanged(MutualFundSchemesObject fundSchemesObject) {
                // A null object, a null list or an empty list all lead to a total of 0 records.
                if (fundSchemesObject != null && fundSchemesObject.getArrlistItem() != null && fundSchemesObject.getArrlistItem().size() > 0) {
                    binding.setTotalRecords(fundSchemesObject.getArrlistItem().size());
                    binding.setMutualFundSchemesObject(fundSchemesObject);
                    binding.setClickListener(getStoryItemClickListener());
                    // Resets the load-more container's open/close status tag to 0 each time new
                    // data arrives.
                    binding.mfLoadMoreContainer.setTag(R.id.mf_contextual_close_open_status, 0);
                    setSpinnerData(binding);

                } else
                    binding.setTotalRecords(0);
            }
        });

    }


    /**
     * Fills the spinner from a string array, and each selection copies the matching string into
     * the binding as the selected return period.
     */
    private void setSpinnerData(final ViewItemStoryMfWidgetBinding binding) {

        final String[] spinnerData = getResources().getStringArray(R.array.mutual_fund_array_mf_contextual);
        CustomSpinnerMFReturns spinnerAdaper = new CustomSpinnerMFReturns(mContext, spinnerData);
        binding.mfContextualSpinner.setAdapter(spinnerAdaper);
        binding.mfContextualSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                binding.setSelectedReturnPeriod(spinnerData[i]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The default is the fifth entry (index 4), so this relies on the array having at least
        // five entries once there are two or more.
        if(binding.mfContextualSpinner.getCount()>1) {
            binding.setSelectedReturnPeriod(spinnerData[4]);
            binding.mfContextualSpinner.setSelection(4);
        }
    }
}
