/*
 * Fetches one prime news item through a new PrimeNewsDetailRepository on each call and posts the
 * outcome into the status LiveData that BaseViewModel supplies.
 */
package com.et.market.article.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.et.market.article.models.PrimeSingleNewsItem;
import com.et.market.article.repository.PrimeNewsDetailRepository;
import com.et.market.repository.BaseRepository;
import com.et.market.viewmodel.BaseViewModel;

public class PrimeNewsDetailViewModel extends BaseViewModel<PrimeSingleNewsItem> {
    @Override
    protected void fetchApi(String url, MutableLiveData<BaseViewModel.ViewModelDto<PrimeSingleNewsItem>> status) {
        PrimeNewsDetailRepository repository = new PrimeNewsDetailRepository();
        repository.fetch(url, new BaseRepository.Callback<PrimeSingleNewsItem>() {
            @Override
            public void onSuccess(PrimeSingleNewsItem result) {
                // Success and failure are told apart by the leading code, 667 here and 668 on
                // failure. Each DTO carries the request URL, with the result or the throwable in
                // its slot and null in the other.
                status.setValue(new BaseViewModel.ViewModelDto<>(667, url, result, null));
            }

            @Override
            public void onFail(Throwable ex) {
                status.setValue(new BaseViewModel.ViewModelDto<>(668, url, null, ex));
            }
        });
    }
}
