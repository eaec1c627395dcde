/*
 * Fetches a GiftMapFeed from the given URL through GiftMapRepository, with no request body. It
 * writes PASS with the feed, or FAIL with the throwable, into the LiveData kept for that URL.
 */
package com.et.market.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.et.market.models.prime.GiftMapFeed;
import com.et.market.repository.BaseRepository;
import com.et.market.repository.GiftMapRepository;

public class MapGiftArticleViewModel extends BaseViewModel<GiftMapFeed> {

    @Override
    protected void fetchApi(String apiUrl, MutableLiveData<ViewModelDto<GiftMapFeed>> status) {
        // A new repository per fetch, so concurrent fetches for different URLs share no repository
        // state.
        GiftMapRepository repository = new GiftMapRepository();
        repository.fetch(apiUrl, new BaseRepository.Callback<GiftMapFeed>() {
            @Override
            public void onSuccess(GiftMapFeed feed) {
                status.setValue(new ViewModelDto<>(Status.PASS, apiUrl, feed, null));
            }

            @Override
            public void onFail(Throwable th) {
                status.setValue(new ViewModelDto<>(Status.FAIL, apiUrl, null, th));
            }
        });
    }
}
