/*
 * Loads the prime benefits feed through fetchPrimeBenefits on a new
 * CancelReasonSubscriptionRepository for each call, and reports the result on the status LiveData.
 */
package com.et.market.subscription.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.et.market.repository.BaseRepository;
import com.et.market.subscription.model.feed.PrimeBenefitsFeed;
import com.et.market.subscription.model.repo.CancelReasonSubscriptionRepository;
import com.et.market.viewmodel.BaseViewModel;

public class PrimeBenefitsViewModel extends BaseViewModel<PrimeBenefitsFeed> {


    @Override
    protected void fetchApi(final String url, final MutableLiveData<ViewModelDto<PrimeBenefitsFeed>> status) {
        CancelReasonSubscriptionRepository repository = new CancelReasonSubscriptionRepository();
        repository.fetchPrimeBenefits(url, new BaseRepository.Callback<PrimeBenefitsFeed>() {
            @Override
            public void onFail(Throwable throwable) {
                // Failure sets code 668 with null data and the throwable; success sets 667 with
                // the feed. Both use setValue, which LiveData allows only on the main thread.
                status.setValue(new ViewModelDto<PrimeBenefitsFeed>(668, url, null, throwable));
            }

            @Override
            public void onSuccess(PrimeBenefitsFeed primeBenefitsViewModel) {
                status.setValue(new ViewModelDto<>(667, url, primeBenefitsViewModel, null));
            }
        });
    }
}
