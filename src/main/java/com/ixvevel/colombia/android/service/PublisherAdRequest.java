/*
 * Carries the parameters of an ad request. A Builder is created with an ad unit id, position,
 * section and listener, may be given a request code, and build wraps that builder; every getter on
 * the request reads from it. The request holds the builder itself, not a copy, so changing the
 * builder after build also changes what the built request reports.
 */
package com.ixvevel.colombia.android.service;

public final class PublisherAdRequest {
    public Builder builder;

    private PublisherAdRequest(Builder builder) {
        this.builder = builder;
    }

    public AdListener getAdListener() {
        return this.builder.getAdListener();
    }

    public Long getAdUnitId() {

        return this.builder.getAdUnitId();
    }

    public int getPositionId() {

        return this.builder.getPositionId();
    }

    public String getRequestCode() {

        return this.builder.getRequestCode();
    }

    public String getSectionId() {

        return this.builder.getSectionId();
    }

    public static final class Builder {
        public AdListener adListener;
        public Long adUnitId;
        public int positionId;
        public String requestCode;
        public String sectionId;

        public Builder(Long adUnitId, int positionId, String sectionId, AdListener adListener) {
            this.adUnitId = adUnitId;
            this.positionId = positionId;
            this.sectionId = sectionId;
            this.adListener = adListener;
        }

        private AdListener getAdListener() {
            return this.adListener;
        }

        private Long getAdUnitId() {
            return this.adUnitId;
        }

        private String getRequestCode() {
            return this.requestCode;
        }

        private String getSectionId() {
            return this.sectionId;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest(this);
        }

        public int getPositionId() {

            return this.positionId;
        }

        /**
         * Returns the same builder so calls can be chained before build; the request code stays
         * null if this is never called.
         */
        public Builder setRequestCode(String requestCode) {
            this.requestCode = requestCode;
            return this;
        }
    }
}
