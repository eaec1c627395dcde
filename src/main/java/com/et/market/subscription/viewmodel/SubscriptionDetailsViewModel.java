/*
 * Requests subscription details for a country and a transaction type. setData stores the country
 * and the ETPay flag without starting a request, so callers set them first and then fetch.
 * fetchApi passes the stored values to SubscriptionDetailsRepository.postAPI and sets a
 * ViewModelDto with 667 or 668 on status.
 */
package com.et.market.subscription.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.et.market.repository.BaseRepository;
import com.et.market.subscription.model.feed.SubscriptionDetailsFeed;
import com.et.market.subscription.model.repo.SubscriptionDetailsRepository;
import com.et.market.viewmodel.BaseViewModel;

public class SubscriptionDetailsViewModel extends BaseViewModel<SubscriptionDetailsFeed> {
    private boolean isETPayTransaction;
    /**
     * Starts as an empty string rather than null, so postAPI receives a non-null country even if
     * setData was never called. The flag starts as false.
     */
    private String country = "";

    @Override
    protected void fetchApi(final String url, final MutableLiveData<ViewModelDto<SubscriptionDetailsFeed>> status) {
        SubscriptionDetailsRepository repository = new SubscriptionDetailsRepository();
        repository.postAPI(url, country, isETPayTransaction, new BaseRepository.Callback<SubscriptionDetailsFeed>() {
            @Override
            public void onFail(Throwable throwable) {
                status.setValue(new ViewModelDto<SubscriptionDetailsFeed>(668, url, null, throwable));
            }

            @Override
            public void onSuccess(SubscriptionDetailsFeed detailsFeed) {
                status.setValue(new ViewModelDto<>(667, url, detailsFeed, null));
            }
        });
    }

    /**
     * Only stores the values. A request already in flight keeps the arguments it was started with.
     */
    public void setData(String country, boolean isETPayTransaction) {
        this.country = country;
        this.isETPayTransaction = isETPayTransaction;

    }


}
