package com.et.market.models;

import com.google.gson.s.a_2;
import com.google.gson.s.c_2;

public class HomeUpcomingItem extends NSE {

	/**
	 * Bound both ways by Gson's expose rule, so this survives when the parser is limited to
	 * exposed fields.
	 */
	@a_2
	@c_2("eventDate")
	private String eventDate;

	/**
	 * JSON key "netChange" is stored in "change"; the getter and setter use the JSON name.
	 */
	@a_2
	@c_2("netChange")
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
