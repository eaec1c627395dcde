/*
 * Serializable holder for one action bar entry: a heading, a URL, selection state, share,
 * favourite and search toggles, and language type, status and last-update strings, each set and
 * read through plain accessors.
 */
package com.et.market.models;

import java.io.Serializable;

public class ActionBarItem implements Serializable {
	/**
	 * Fixed serial version; changing it makes instances serialized with the old value fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private String heading;
	/**
	 * Boxed Boolean read and written by two accessor pairs, isSelected/setSelectionStatus and
	 * getIsSelected/setIsSelected; storing null makes both getters return null, which throws when
	 * unboxed into a boolean.
	 */
	private Boolean isSelected = false;
	private String url;
	private boolean isShare = false;
	private boolean isFavourite = false;
	private boolean isSearch = false;

	private String languageType;
	private String languageStatus;
	private String lastUpdatedAt;

	public ActionBarItem() {
	}

	public String getHeading() {
		return heading;
	}

	public void setHeading(String heading) {
		this.heading = heading;
	}

	public Boolean isSelected() {
		return isSelected;
	}

	public void setSelectionStatus(Boolean status) {
		this.isSelected = status;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public Boolean getIsSelected() {
		return isSelected;
	}

	public void setIsSelected(Boolean selected) {
		isSelected = selected;
	}

	public boolean isShare() {
		return isShare;
	}

	public void setShare(boolean share) {
		isShare = share;
	}

	public boolean isFavourite() {
		return isFavourite;
	}

	public void setFavourite(boolean favourite) {
		isFavourite = favourite;
	}

	public boolean isSearch() {
		return isSearch;
	}

	public void setSearch(boolean search) {
		isSearch = search;
	}

	public String getLanguageType() {
		return languageType;
	}

	public void setLanguageType(String languageType) {
		this.languageType = languageType;
	}

	public String getLanguageStatus() {
		return languageStatus;
	}

	public void setLanguageStatus(String languageStatus) {
		this.languageStatus = languageStatus;
	}

	public String getLastUpdatedAt() {
		return lastUpdatedAt;
	}

	public void setLastUpdatedAt(String lastUpdatedAt) {
		this.lastUpdatedAt = lastUpdatedAt;
	}
}
