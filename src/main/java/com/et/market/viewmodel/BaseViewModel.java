/*
 * Keeps one MutableLiveData per string key, normally the request URL, each holding a ViewModelDto
 * with a status code, URL, data and error. fetch publishes INIT on that key's LiveData and then
 * passes the same LiveData to the subclass's fetchApi. The subclasses here later set PASS or FAIL
 * on it. Observers can subscribe through getLiveData before or after fetch because both use the
 * same map entry.
 */
package com.et.market.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.et.market.models.BusinessObjectNew;

import java.util.HashMap;

public abstract class BaseViewModel<K extends BusinessObjectNew> extends ViewModel {
    protected HashMap<String, MutableLiveData<ViewModelDto<K>>> liveDataHashMap = new HashMap<>();

    /**
     * Creates the entry lazily, so an observer registered before fetch gets the same instance that
     * fetch later updates.
     */
    public MutableLiveData<ViewModelDto<K>> getLiveData(String key) {
        if (!liveDataHashMap.containsKey(key)) {
            liveDataHashMap.put(key, new MutableLiveData<>());
        }
        return liveDataHashMap.get(key);
    }

    public void fetch(String apiUrl) {
        if(!liveDataHashMap.containsKey(apiUrl)) liveDataHashMap.put(apiUrl,new MutableLiveData<>());
        MutableLiveData<ViewModelDto<K>> status = liveDataHashMap.get(apiUrl);
        // setValue must run on the main thread, so fetch has to be called there; a repeat fetch
        // for the same URL overwrites the previous result with INIT.
        status.setValue(new ViewModelDto<>(Status.INIT, apiUrl, null, null));
        fetchApi(apiUrl, status);
    }

    protected abstract void fetchApi(String apiUrl, MutableLiveData<ViewModelDto<K>> status);

    public static class ViewModelDto<K extends BusinessObjectNew> {
        protected int status;
        protected K data;
        protected Throwable error;
        protected String url;

        public ViewModelDto(int status, String url, K data, Throwable error) {
            this.status = status;
            this.data = data;
            this.error = error;
            this.url = url;
        }

        public ViewModelDto(int status, String url, K data) {
            this(status, url, data, null);
        }

        public ViewModelDto(int status, String url) {
            this(status, url, null, null);
        }

        public K getData() {
            return data;
        }

        public Throwable getError() {
            return error;
        }

        public int getStatus() {
            return status;
        }

        public String getUrl() {
            return url;
        }
    }

    public interface Status {
        /**
         * Plain int codes; only their distinctness matters to callers comparing getStatus().
         */
        int INIT = 666, PASS = 667, FAIL = 668;
    }
}
