/*
 * Sends the JSON body from setPostBody through GiftStoryRepository to the given URL and publishes
 * the outcome on that URL's LiveData. A successful call stores PASS with the GiftArticleFeed and a
 * failure stores FAIL with the throwable. setPostBody must precede fetch, because fetchApi reads
 * the body at call time.
 */
package com.et.market.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.et.market.models.prime.GiftArticleFeed;
import com.et.market.repository.BaseRepository;
import com.et.market.repository.GiftStoryRepository;

import org.json.JSONObject;

public class GiftArticleViewModel extends BaseViewModel<GiftArticleFeed>{
    private JSONObject jsonObject;
    public void setPostBody(JSONObject body){
        jsonObject= body;
    }
    @Override
    protected void fetchApi(String apiUrl, MutableLiveData<ViewModelDto<GiftArticleFeed>> status) {
        // A new repository per fetch, so no request state carries over between calls.
        GiftStoryRepository repository = new GiftStoryRepository();
        repository.postBody(jsonObject);
        repository.fetch(apiUrl, new BaseRepository.Callback<GiftArticleFeed>() {
            @Override
            public void onSuccess(GiftArticleFeed giftArticleFeed) {
                status.setValue(new ViewModelDto<>(Status.PASS, apiUrl, giftArticleFeed, null));
            }

            @Override
            public void onFail(Throwable th) {
                status.setValue(new ViewModelDto<>(Status.FAIL, apiUrl, null, th));
            }
        });
    }
}
