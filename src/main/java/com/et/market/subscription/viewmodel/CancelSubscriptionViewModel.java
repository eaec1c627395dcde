/*
 * Sends a subscription cancellation request using body parameters held in the view model.
 * setBodyParams has to be called before a fetch, because fetchApi reads the map through
 * getBodyParams at the moment it runs. The repository's result is set on the status LiveData as a
 * ViewModelDto, with code 667 on success or 668 on failure.
 */
package com.et.market.subscription.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.et.market.repository.BaseRepository;
import com.et.market.subscription.model.feed.SubscriptionCancellationFeed;
import com.et.market.subscription.model.repo.CancelReasonSubscriptionRepository;
import com.et.market.viewmodel.BaseViewModel;

import java.util.HashMap;

public class CancelSubscriptionViewModel extends BaseViewModel<SubscriptionCancellationFeed> {

    /**
     * Null until setBodyParams is called. The field holds the caller's map object itself, so any
     * later changes the caller makes to that map reach the next request.
     */
    private HashMap<String, String> bodyParams;

    @Override
    protected void fetchApi(final String url, final MutableLiveData<ViewModelDto<SubscriptionCancellationFeed>> status) {
        CancelReasonSubscriptionRepository repository = new CancelReasonSubscriptionRepository();
        repository.cancelSubscriptionApi(url,getBodyParams(), new BaseRepository.Callback<SubscriptionCancellationFeed>() {
            @Override
            public void onFail(Throwable throwable) {
                status.setValue(new ViewModelDto<SubscriptionCancellationFeed>(668, url, null, throwable));
            }

            @Override
            public void onSuccess(SubscriptionCancellationFeed cancelReasonSubscriptionFeed) {
                status.setValue(new ViewModelDto<>(667, url, cancelReasonSubscriptionFeed, null));
            }
        });
    }

    public HashMap<String, String> getBodyParams() {
        return bodyParams;
    }

    public void setBodyParams(HashMap<String, String> bodyParams) {
        this.bodyParams = bodyParams;
    }
}
