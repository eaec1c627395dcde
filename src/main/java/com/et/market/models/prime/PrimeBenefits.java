/*
 * Parses a benefits payload: a "list" of PrimeBenefitData, a title, an "upd" value and a nested
 * StockReportFeed under "result". Both getUpd and the overridden getEpochTime return the upd
 * string. Code that asks this object for its epoch time therefore receives that key's value.
 */
package com.et.market.models.prime;

import com.et.market.models.BusinessObjectNew;
import com.et.market.models.StockReportFeed;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PrimeBenefits extends BusinessObjectNew {
    @SerializedName("list") private ArrayList<PrimeBenefitData> primeBenefitsList;
    @SerializedName("title") private String title;
    @SerializedName("upd") private String upd;
    @SerializedName("result") private StockReportFeed stockReportsFeed;

	public ArrayList<PrimeBenefitData> getBenefitsList() {
		return primeBenefitsList;
	}

	@Override
	public String getEpochTime() {
		return upd;
	}

	public StockReportFeed getStockReportsList() {
		return stockReportsFeed;
	}

    public String getTitle() {
        return title;
    }

    /**
     * setList and setStockReportsList store the given references as they are, and the getters hand
     * those same references back.
     */
    public void setList(ArrayList<PrimeBenefitData> primeBenefitsList) {
        this.primeBenefitsList = primeBenefitsList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

	public void setUpd(String upd) {
		this.upd = upd;
	}

	public String getUpd() {
		return upd;
	}

	public void setStockReportsList(StockReportFeed stockReportsFeed) {
		this.stockReportsFeed = stockReportsFeed;
	}

	/**
	 * Leaves the stock report feed out of the text.
	 */
	@Override
	public String toString() {
		return "ClassPojo [upd = " + upd + ", title = " + title + ", list = " + primeBenefitsList
				+ "]";
	}
}
