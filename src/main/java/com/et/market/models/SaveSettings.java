package com.et.market.models;

import com.google.gson.s.c_2;

/**
 * Request body for saving a setting; position and itemName have no JSON names and serve local use
 * only.
 */
public class SaveSettings {

    @c_2("action")
    public int action;
    @c_2("source")
    public int source;
    @c_2("stype")
    public int stype;
    @c_2("msid")
    public String msid;
    @c_2("applicationname")
    public int applicationname;
    @c_2("articletype")
    public String articletype;
    @c_2("companytype")
    public String companytype;

    public int position;
    public String itemName;
}
