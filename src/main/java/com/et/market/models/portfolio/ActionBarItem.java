/*
 * Holds the display state of one action-bar entry: a heading, a URL, language and last-updated
 * text, and flags for selection, share, favourite and search. Each value is set and read through
 * plain accessors with no checks, and every String field stays null until it is set. The class is
 * Serializable, so instances can be passed in serialized form.
 */
package com.et.market.models.portfolio;

import java.io.Serializable;

public class ActionBarItem implements Serializable {

    private String heading ;
    /**
     * A boxed Boolean that starts at false. The setters take a Boolean, so null can be stored, and
     * both getters would then return null.
     */
    private Boolean isSelected = false ;
    private String languageStatus ;
    private String languageType ;
    private String lastUpdatedAt ;
    private String url ;
    /**
     * These flags are primitive, so unlike isSelected they can never hold null and they default to
     * false.
     */
    private boolean isShare = false ;
    private boolean isFavourite = false ;
    private boolean isSearch = false ;








    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }


    public Boolean getIsSelected() {
        return isSelected;
    }


    public void setIsSelected(Boolean isSelected) {
        this.isSelected = isSelected;
    }


    public String getLanguageStatus() {
        return languageStatus;
    }


    public void setLanguageStatus(String languageStatus) {
        this.languageStatus = languageStatus;
    }


    public String getLanguageType() {
        return languageType;
    }

    public void setLanguageType(String languageType) {
        this.languageType = languageType;
    }


    public String getLastUpdatedAt() {
        return lastUpdatedAt;
    }


    public void setLastUpdatedAt(String lastUpdatedAt) {
        this.lastUpdatedAt = lastUpdatedAt;
    }


    public String getUrl() {
        return url;
    }


    public void setUrl(String url) {
        this.url = url;
    }


    /**
     * Reads the same field as getIsSelected, and setSelectionStatus below writes it exactly as
     * setIsSelected does, so either pair gives the same result.
     */
    public Boolean isSelected() {
        return isSelected;
    }

    public void setSelectionStatus(Boolean isSelected) {
        this.isSelected = isSelected;
    }


    public boolean isShare() {
        return isShare;
    }


    public void setShare(boolean isShare) {
        this.isShare = isShare;
    }


    public boolean isFavourite() {
        return isFavourite;
    }


    public void setFavourite(boolean isFavourite) {
        this.isFavourite = isFavourite;
    }


    public boolean isSearch() {
        return isSearch;
    }


    public void setSearch(boolean isSearch) {
        this.isSearch = isSearch;
    }


}
