/*
 * Fetches the user's subscription details through MySubscriptionDetailRepository. It also holds a
 * list of subscription plans that callers store and read back. Results go out with postValue, so
 * the repository callback may run on any thread.
 */
package com.et.market.subscription.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.et.market.repository.BaseRepository;
import com.et.market.subscription.model.feed.MySubscriptionFeed;
import com.et.market.subscription.model.pojo.SubscriptionPlan;
import com.et.market.subscription.model.repo.MySubscriptionDetailRepository;
import com.et.market.viewmodel.BaseViewModel;

import java.util.List;

public class MySubscriptionViewModel extends BaseViewModel<MySubscriptionFeed> {

    /**
     * Not read by fetchApi. It is only filled by setMySubscriptionPlan and returned by
     * getSubscriptionPlan.
     */
    List<SubscriptionPlan> subscriptionPlan;

    @Override
    protected void fetchApi(final String url, final MutableLiveData<ViewModelDto<MySubscriptionFeed>> status) {
        // A null or empty url returns without posting anything, so status keeps its previous value
        // and observers get no result for that call.
        if (TextUtils.isEmpty(url)) return;
        MySubscriptionDetailRepository repository = new MySubscriptionDetailRepository();
        repository.fetch(url, new BaseRepository.Callback<MySubscriptionFeed>() {
            @Override
            public void onFail(Throwable throwable) {
                // postValue hands the DTO to the main thread. If several posts arrive before that
                // thread runs them, only the last one is delivered.
                status.postValue(new ViewModelDto<MySubscriptionFeed>(668, url, null, throwable));
            }

            @Override
            public void onSuccess(MySubscriptionFeed mySubscriptionFeed) {
                status.postValue(new ViewModelDto<>(667, url, mySubscriptionFeed, null));
            }
        });
    }

    public List<SubscriptionPlan> getSubscriptionPlan() {
        return subscriptionPlan;
    }

    public void setMySubscriptionPlan(List<SubscriptionPlan> subscriptionPlan) {
        this.subscriptionPlan = subscriptionPlan;
    }


}
