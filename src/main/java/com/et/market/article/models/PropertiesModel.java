/*
 * Bundles page type, source section, CMS id and tag strings. They are set only through the
 * constructors, since the class has no getters or setters.
 */
package com.et.market.article.models;

public class PropertiesModel {
    private String pageType;
    private String sectionFrom;
    private String cmsId;
    private String articleTags;
    private String companyTags;

    public PropertiesModel() {
    }

    /**
     * Each shorter overload sets a leading subset of the five fields in the same order, and the
     * rest stay null.
     */
    public PropertiesModel(String pageType) {
        this.pageType = pageType;
    }

    public PropertiesModel(String pageType, String sectionFrom, String cmsId, String articleTags, String companyTags) {
        this.pageType = pageType;
        this.sectionFrom = sectionFrom;
        this.cmsId = cmsId;
        this.articleTags = articleTags;
        this.companyTags = companyTags;
    }

    public PropertiesModel(String pageType, String sectionFrom, String cmsId) {
        this.pageType = pageType;
        this.sectionFrom = sectionFrom;
        this.cmsId = cmsId;
    }
    public PropertiesModel(String pageType, String sectionFrom) {
        this.pageType = pageType;
        this.sectionFrom = sectionFrom;
    }
}
