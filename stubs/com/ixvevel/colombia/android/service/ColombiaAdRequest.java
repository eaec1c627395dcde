package com.ixvevel.colombia.android.service;

import app.ads.bid.BaseAdRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Colombia SDK's ad request (ad server not part of this build): it holds the
 * publisher requests and settings the caller gives.
 */
public class ColombiaAdRequest extends BaseAdRequest {

    public final ColombiaAdManager adManager;
    public final List<PublisherAdRequest> requests;
    public final boolean videoAutoPlay;
    public final String referer;
    public final ColombiaAdManager.GENDER gender;

    private ColombiaAdRequest(Builder builder) {
        this.adManager = builder.adManager;
        this.requests = builder.requests;
        this.videoAutoPlay = builder.videoAutoPlay;
        this.referer = builder.referer;
        this.gender = builder.gender;
    }

    public List<PublisherAdRequest> getPublisherAdRequests() {
        return requests;
    }

    public ColombiaAdManager getAdManager() {
        return adManager;
    }

    public static final class Builder {
        public final ColombiaAdManager adManager;
        public final List<PublisherAdRequest> requests = new ArrayList<>();
        public boolean videoAutoPlay;
        public String referer;
        public ColombiaAdManager.GENDER gender = ColombiaAdManager.GENDER.UNKNOWN;

        public Builder(ColombiaAdManager adManager) {
            this.adManager = adManager;
        }

        public Builder addRequest(PublisherAdRequest request) {
            requests.add(request);
            return this;
        }

        public Builder addRequest(Long adUnitId, int positionId, String sectionId, AdListener listener) {
            requests.add(new PublisherAdRequest.Builder(adUnitId, positionId, sectionId, listener).build());
            return this;
        }

        public Builder addVideoAutoPlay(boolean autoPlay) {
            this.videoAutoPlay = autoPlay;
            return this;
        }

        public Builder addReferer(String referer) {
            this.referer = referer;
            return this;
        }

        public Builder addGender(ColombiaAdManager.GENDER gender) {
            this.gender = gender;
            return this;
        }

        public ColombiaAdRequest build() {
            return new ColombiaAdRequest(this);
        }
    }
}
