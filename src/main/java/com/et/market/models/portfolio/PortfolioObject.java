/*
 * The read-only identity of one portfolio: its name, its portfolioId and an isdefault flag that is
 * false unless the data sets it. DashBoardObject.getPostion compares portfolioId when it looks up
 * a portfolio.
 */
package com.et.market.models.portfolio;

import com.et.market.models.BusinessObjectNew;

public class PortfolioObject extends BusinessObjectNew {

    private String name ;

    private String portfolioId ;

    private boolean isdefault ;

    public String getName() {
        return name;
    }


    public String getPortfolioId() {
        return portfolioId;
    }


    public boolean isdefault() {
        return isdefault;
    }
}
