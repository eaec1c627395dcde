/*
 * A flattened row of holding figures: company and portfolio ids, company name, quantity, current
 * value, cost, investment, mutual fund type fields, and T-prefixed copies of four of them, plus an
 * isToggle flag. The fields are public and setToggle is the only setter, so callers assign values
 * directly and the getters only read them back.
 */
package com.et.market.models.portfolio;

import com.et.market.models.BusinessObjectNew;

public class PortfolioCommonItem extends BusinessObjectNew {
    /**
     * Private and primitive, so it starts false, and setToggle is the only way to change it.
     */
    private boolean isToggle;
    public String cid;
    public String pid;
    public String companyName;
    public String quantity;
    public String curValue;
    public String tgla;
    public String companyValue;
    public String cost;
    public String investment;
    public String mfType;
    public String mfDividendType;
    /**
     * Tcost, Tquantity, Tinvestment and TcurValue are separate fields from cost, quantity,
     * investment and curValue, and nothing here keeps the two sets in step.
     */
    public String Tcost;
    public String Tquantity;
    public String Tinvestment;
    public String TcurValue;

    public boolean isToggle() {
        return isToggle;
    }

    public void setToggle(boolean toggle) {
        isToggle = toggle;
    }


    public String getCid() {
        return cid;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyValue() {
        return companyValue;
    }

    public String getCost() {
        return cost;
    }

    public String getCurValue() {
        return curValue;
    }

    public String getInvestment() {
        return investment;
    }

    public String getMfDividendType() {
        return mfDividendType;
    }

    public String getMfType() {
        return mfType;
    }

    public String getPid() {
        return pid;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getTcost() {
        return Tcost;
    }

    public String getTcurValue() {
        return TcurValue;
    }

    public String getTgla() {
        return tgla;
    }

    public String getTinvestment() {
        return Tinvestment;
    }

    public String getTquantity() {
        return Tquantity;
    }





}
