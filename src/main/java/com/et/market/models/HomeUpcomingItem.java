/*
 * Adds an event date and a net change to the fields inherited from NSE. They are read from
 * "eventDate" and "netChange"; the net change is stored in the field named change.
 */
package com.et.market.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeUpcomingItem extends NSE {

	@Expose
	@SerializedName("eventDate")
	private String eventDate;

	@Expose
	@SerializedName("netChange")
	private String change;

	public String getEventDate() {
		return eventDate;
	}

	public String getNetChange() {
		return change;
	}

	public void setEventDate(String eventDate) {
		this.eventDate = eventDate;
	}

	public void setNetChange(String netChange) {
		this.change = netChange;
	}

}
