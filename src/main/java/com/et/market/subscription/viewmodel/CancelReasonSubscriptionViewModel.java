/*
 * Loads the list of cancellation reasons for a subscription. fetchApi creates a new
 * CancelReasonSubscriptionRepository on each call and turns its callback into a ViewModelDto that
 * it sets on the status LiveData.
 */
package com.et.market.subscription.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.et.market.repository.BaseRepository;
import com.et.market.subscription.model.feed.CancelReasonSubscriptionFeed;
import com.et.market.subscription.model.repo.CancelReasonSubscriptionRepository;
import com.et.market.viewmodel.BaseViewModel;

public class CancelReasonSubscriptionViewModel extends BaseViewModel<CancelReasonSubscriptionFeed> {


    @Override
    protected void fetchApi(final String url, final MutableLiveData<ViewModelDto<CancelReasonSubscriptionFeed>> status) {
        CancelReasonSubscriptionRepository repository = new CancelReasonSubscriptionRepository();
        repository.fetchApi(url, new BaseRepository.Callback<CancelReasonSubscriptionFeed>() {
            @Override
            public void onFail(Throwable throwable) {
                // A failure is reported as code 668 with no feed and the throwable, and a success
                // as 667 with the feed. Both use setValue, which LiveData allows only on the main
                // thread, so the repository must call back there.
                status.setValue(new ViewModelDto<CancelReasonSubscriptionFeed>(668, url, null, throwable));
            }

            @Override
            public void onSuccess(CancelReasonSubscriptionFeed cancelReasonSubscriptionFeed) {
                status.setValue(new ViewModelDto<>(667, url, cancelReasonSubscriptionFeed, null));
            }
        });
    }
}
