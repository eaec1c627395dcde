/*
 * Maps a receipt to the user by posting a request body through UnifiedReceiptMappingRepository.
 * mapUser stores the body and calls fetch. Each result is delivered twice: through the status
 * LiveData and through a PublishSubject exposed by getMappingObservable. Callers can therefore
 * observe it either as LiveData or as an Rx stream.
 */
package com.et.market.subscription.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.et.market.repository.BaseRepository;
import com.et.market.subscription.model.feed.UnifiedReceiptMappingFeed;
import com.et.market.subscription.model.repo.UnifiedReceiptMappingRepository;
import com.et.market.viewmodel.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;

public class UnifiedReceiptMappingViewModel extends BaseViewModel<UnifiedReceiptMappingFeed> {
    HashMap<String, String> requestBody;
    /**
     * A PublishSubject emits only to observers already subscribed, so a subscriber added after a
     * result arrives never sees that result. Unlike postValue, it does not merge results that
     * arrive in quick succession.
     */
    PublishSubject<ViewModelDto<UnifiedReceiptMappingFeed>> publishSubject = PublishSubject.create();

    @Override
    protected void fetchApi(final String url, final MutableLiveData<ViewModelDto<UnifiedReceiptMappingFeed>> status) {
        UnifiedReceiptMappingRepository repository = new UnifiedReceiptMappingRepository();
        repository.mapReceipt(url, requestBody, new BaseRepository.Callback<UnifiedReceiptMappingFeed>() {
            @Override
            public void onFail(Throwable throwable) {
                // The same DTO instance goes to both channels. postValue lets this run off the
                // main thread, while onNext emits on whichever thread the callback runs on.
                ViewModelDto<UnifiedReceiptMappingFeed> errorResponse = new ViewModelDto<>(668, url, null, throwable);
                status.postValue(errorResponse);
                publishSubject.onNext(errorResponse);
            }

            @Override
            public void onSuccess(UnifiedReceiptMappingFeed mappingFeed) {
                ViewModelDto<UnifiedReceiptMappingFeed> successResponse = new ViewModelDto<>(667, url, mappingFeed, null);
                status.postValue(successResponse);
                publishSubject.onNext(successResponse);
            }
        });
    }

    /**
     * Typed as Observable so that callers can subscribe but are not handed onNext.
     */
    public Observable<ViewModelDto<UnifiedReceiptMappingFeed>> getMappingObservable() {
        return publishSubject;
    }

    public void mapUser(String url, HashMap<String, String> params) {
        // Stored before fetch so that the fetchApi run that follows sends this body.
        this.requestBody = params;
        fetch(url);
    }
}
