/*
 * Records one recently visited search result in public fields, so callers can read and write them
 * directly as well as through the accessors. Both constructors set id, type and name, and the
 * four-argument one also sets customType. Every other field stays null, and hidePb stays false,
 * until it is assigned.
 */
package com.et.market.models;

public class LastVisitedSearchItem extends BusinessObjectNew {

	public String id;

	public String type;

	public String name;
	public String head;
	public String schemeId;


	public String lastTradedPrice;
	public String netChange;
	public String perChange;
	public String volume;
	public String expiryDate;
	public String ex;
	public String symbol;



	public String date;
	public String spotRate;
	public String spotSymbol;
	public String currencyPairName;
	public String cmptype;
	public String vrRatings;
	public String customType;
	
	public boolean hidePb;

	public String getHead() {
		return head;
	}

	/**
	 * Overrides the parent's id accessor so that it returns this item's public id field.
	 */
	@Override
	public String getId() {
		return id;
	}

	public void setHead(String head) {
		this.head = head;
	}

	public LastVisitedSearchItem(String id, String type, String name) {
		super();
		this.id = id;
		this.type = type;
		this.name = name;
	}

	public LastVisitedSearchItem(String id, String type, String name, String customType) {
		this.id = id;
		this.type = type;
		this.name = name;
		this.customType = customType;
	}

}
