/*
 * Exposes one portfolio's name, id and isdefault flag through getters only; isdefault stays false
 * unless the object is filled with another value.
 */
package com.et.market.models;

import com.library.basemodels.BusinessObject;

public class PortfolioObject extends BusinessObject {

	private static final long serialVersionUID = 1L;

	public String getName() {
		return name;
	}

	public boolean isdefault() {
		return isdefault;
	}

	public String getPortfolioId() {
		return portfolioId;
	}

	private String name;

	private boolean isdefault;

	private String portfolioId;

}
