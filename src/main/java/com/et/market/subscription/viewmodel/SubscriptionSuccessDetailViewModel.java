/*
 * Loads the details shown after a successful subscription through SubscriptionSuccessDetailRepo.
 * It sets a ViewModelDto on status: 667 with the feed on success, or 668 with the throwable on
 * failure.
 */
package com.et.market.subscription.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.et.market.repository.BaseRepository;
import com.et.market.subscription.model.feed.SubscriptionSuccessFeed;
import com.et.market.subscription.model.repo.SubscriptionSuccessDetailRepo;
import com.et.market.viewmodel.BaseViewModel;

public class SubscriptionSuccessDetailViewModel extends BaseViewModel<SubscriptionSuccessFeed> {

    @Override
    protected void fetchApi(final String url, final MutableLiveData<ViewModelDto<SubscriptionSuccessFeed>> status) {
        SubscriptionSuccessDetailRepo repository = new SubscriptionSuccessDetailRepo();
        repository.fetchApi(url, new BaseRepository.Callback<SubscriptionSuccessFeed>() {
            @Override
            public void onFail(Throwable throwable) {
                // setValue needs the main thread, so the repository must deliver its callback
                // there. Unlike MySubscriptionViewModel, fetchApi does no empty-url check before
                // calling the repository.
                status.setValue(new ViewModelDto<SubscriptionSuccessFeed>(668, url, null, throwable));
            }

            @Override
            public void onSuccess(SubscriptionSuccessFeed subscriptionDetailsFeed) {
                status.setValue(new ViewModelDto<>(667, url, subscriptionDetailsFeed, null));
            }
        });
    }

    /**
     * The request is driven by url alone, which is passed straight to fetch.
     */
    public void postSubSuccessDetailApi(String url, String weburl) {
        fetch(url);
    }


}
