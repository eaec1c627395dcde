/*
 * Starts a payment by posting body parameters and an ETPAY flag through InitPaymentRepository.
 * initPayment stores both values in fields and then calls fetch. fetchApi reads those fields when
 * it runs, so each request uses whatever the latest initPayment stored.
 */
package com.et.market.subscription.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.et.market.repository.BaseRepository;
import com.et.market.subscription.model.feed.InitPaymentFeed;
import com.et.market.subscription.model.repo.InitPaymentRepository;
import com.et.market.viewmodel.BaseViewModel;

import java.util.HashMap;

public class InitPaymentViewModel extends BaseViewModel<InitPaymentFeed> {

    /**
     * Package-private and reused across calls. Until initPayment runs, the map is null and the
     * flag is false.
     */
    HashMap<String, String> bodyParameters;
    boolean isETPAY;

    @Override
    protected void fetchApi(final String url, final MutableLiveData<ViewModelDto<InitPaymentFeed>> status) {
        InitPaymentRepository repository = new InitPaymentRepository();
        repository.postAPI(url, isETPAY, bodyParameters, new BaseRepository.Callback<InitPaymentFeed>() {
            @Override
            public void onFail(Throwable throwable) {
                status.setValue(new ViewModelDto<InitPaymentFeed>(668, url, null, throwable));
            }

            @Override
            public void onSuccess(InitPaymentFeed initPaymentFeed) {
                status.setValue(new ViewModelDto<>(667, url, initPaymentFeed, null));
            }
        });
    }

    public void initPayment(String url, boolean isETPAY, HashMap<String, String> bodyParameters) {
        // Assigned before fetch so that the fetchApi run that follows reads this request's values
        // rather than those of an earlier request.
        this.isETPAY = isETPAY;
        this.bodyParameters = bodyParameters;
        fetch(url);
    }
}
