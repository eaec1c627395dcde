/*
 * Data holder for one dashboard news entry: story text, identifiers and optional quote figures for
 * a company. Every member is a direct getter or setter with no logic, so values stay exactly as
 * given. Strings may be null, and the two int fields default to 0 until set.
 */
package com.et.market.models;

public class DashBoardNews extends BusinessObjectNew {
	private String id;
	private String storyDate;
	private String subject;
	private String text;
	/**
	 * cnTypeId and idType are ints, so an unset value reads as 0, never null.
	 */
	private int cnTypeId;
	private String synopsis;

	private String uuidType;
	private String imageId;
	private String msid;
	private int idType;
	private String companyName;
	private String uuid;
	/**
	 * These three quote fields are public as well as having accessors, so they can change without
	 * going through the setters.
	 */
	public String lastTradedPrice;
	public String perChange;
	public String netChange;


	/**
	 * Defaults to false, and changes only through setProgressBar.
	 */
	private boolean progressBar;




	/**
	 * Explicit no-argument constructor that leaves every field at its default.
	 */
	public DashBoardNews() {

	}

	public int getCnTypeId() {
		return cnTypeId;
	}

	public String getCompanyName() {
		return companyName;
	}

	/**
	 * Returns this class's own id field, as set through setId.
	 */
	@Override
	public String getId() {
		return id;
	}

	public int getIdType() {
		return idType;
	}

	public String getImageId() {
		return imageId;
	}

	public String getLastTradedPrice() {
		return lastTradedPrice;
	}

	public String getMsid() {
		return msid;
	}

	public String getNetChange() {
		return netChange;
	}

	public String getPerChange() {
		return perChange;
	}

	public String getStoryDate() {
		return storyDate;
	}

	public String getSubject() {
		return subject;
	}

	public String getSynopsis() {
		return synopsis;
	}

	public String getText() {
		return text;
	}

	public String getUuid() {
		return uuid;
	}

	public String getUuidType() {
		return uuidType;
	}

	public boolean isProgressBar() {
		return progressBar;
	}

	public void setCnTypeId(int cnTypeId) {
		this.cnTypeId = cnTypeId;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIdType(int idType) {
		this.idType = idType;
	}

	public void setImageId(String imageId) {
		this.imageId = imageId;
	}

	public void setLastTradedPrice(String lastTradedPrice) {
		this.lastTradedPrice = lastTradedPrice;
	}

	public void setMsid(String msid) {
		this.msid = msid;
	}

	public void setNetChange(String netChange) {
		this.netChange = netChange;
	}

	public void setPerChange(String perChange) {
		this.perChange = perChange;
	}

	public void setProgressBar(boolean progressBar) {
		this.progressBar = progressBar;
	}

	public void setStoryDate(String storyDate) {
		this.storyDate = storyDate;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setSynopsis(String synopsis) {
		this.synopsis = synopsis;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public void setUuidType(String uuidType) {
		this.uuidType = uuidType;
	}



}
