/*
 * Wraps the portfolios list and two strings, cv and tgla, and finds a portfolio's index by its id.
 */
package com.et.market.models;

import android.util.Log;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DashBoardObject extends BusinessObjectNew {

	private static final long serialVersionUID = 1L;

	@SerializedName("portfolios")
	private ArrayList<PortfoliosObject> portfolios;

	private String cv;
	private String tgla;

	public String getCv() {
		return cv;
	}

	public ArrayList<PortfoliosObject> getPortfolios() {
		return portfolios;
	}

	/**
	 * Scans portfolios in order and returns the first index whose trimmed id equals the trimmed
	 * argument, ignoring case. With ids A1 and b2, looking up B2 gives 1. No match, or a null id,
	 * gives 0. The portfolios list must not be null.
	 */
	public int getPostion(String id) {
		int i = 0;
		int position = 0;
		for (i = 0; i < portfolios.size(); i++) {
			String portfolioId = getPortfolios().get(i).getPortfolio().getPortfolioId();
			if (id != null && portfolioId != null && portfolioId.trim().equalsIgnoreCase(id.trim())) {
				Log.d("DashBoardObject", "i matched: " + i);
				position = i;
				break;
			}
		}
		return position;
	}

	public String getTgla() {
		return tgla;
	}
}
