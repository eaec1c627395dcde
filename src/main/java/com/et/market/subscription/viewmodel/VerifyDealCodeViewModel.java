/*
 * Verifies a deal code, passing an ETPay flag to VerifyDealCodeRepository. verifyDealCode stores
 * the flag and calls fetch. The callback then sets a ViewModelDto with 667 or 668 on status.
 */
package com.et.market.subscription.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.et.market.repository.BaseRepository;
import com.et.market.subscription.model.feed.VerifyDealCodeFeed;
import com.et.market.subscription.model.repo.VerifyDealCodeRepository;
import com.et.market.viewmodel.BaseViewModel;

public class VerifyDealCodeViewModel extends BaseViewModel<VerifyDealCodeFeed> {

    boolean etPayTransaction;

    /**
     * Public here rather than protected, so code that calls it directly skips verifyDealCode and
     * uses the last stored etPayTransaction, which is false at first.
     */
    @Override
    public void fetchApi(final String url, final MutableLiveData<ViewModelDto<VerifyDealCodeFeed>> status) {
        VerifyDealCodeRepository repository = new VerifyDealCodeRepository();
        repository.verifyDealCodeApi(url, etPayTransaction, new BaseRepository.Callback<VerifyDealCodeFeed>() {
            @Override
            public void onFail(Throwable throwable) {
                // setValue requires the repository to call back on the main thread.
                status.setValue(new ViewModelDto<VerifyDealCodeFeed>(668, url, null, throwable));
            }

            @Override
            public void onSuccess(VerifyDealCodeFeed verifyDealCodeFeed) {
                status.setValue(new ViewModelDto<>(667, url, verifyDealCodeFeed, null));
            }
        });
    }

    public void verifyDealCode(String url, boolean etPayTransaction) {
        this.etPayTransaction = etPayTransaction;
        fetch(url);
    }
}
