/*
 * A mutable holder for one portfolio-level row: a name, a portfolio name and pid, the tgla and cv
 * strings, and an int position. Each value is set and read through accessors without checks.
 */
package com.et.market.models.portfolio;

import com.et.market.models.BusinessObjectNew;

public class PortfolioLevelCommonModel  extends BusinessObjectNew {
    /**
     * Name and portfolioName are two separate fields, and setName writes only the capitalized one.
     */
    private String Name;
    private String tgla;
    private String cv;
    private String pid;
    private String portfolioName;
    /**
     * A primitive int, so it reads 0 until setPosition is called, which looks the same as a real
     * first position.
     */
    private int position;

    public String getCv() {
        return cv;
    }

    public void setCv(String cv) {
        this.cv = cv;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPortfolioName() {
        return portfolioName;
    }

    public void setPortfolioName(String portfolioName) {
        this.portfolioName = portfolioName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getTgla() {
        return tgla;
    }

    public void setTgla(String tgla) {
        this.tgla = tgla;
    }


}
