/*
 * Models an ETF's sector breakdown: the JSON key searchresult fills a list of ETFTopSector rows.
 * Each row holds the date, percentage, scheme and sector ids, sector and value as public strings
 * that Gson binds by field name.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ETFTopSectorModel extends BusinessObjectNew {

    @SerializedName("searchresult")
    private ArrayList<ETFTopSector> etfTopSectors;

    /**
     * Returns the list itself, which is null when searchresult is absent; there is no setter.
     */
    public ArrayList<ETFTopSector> getEtfTopSectors() {
        return etfTopSectors;
    }

    public class ETFTopSector extends BusinessObjectNew {

        public String asofDate;
        public String percentage;
        public String schemeId;
        public String sector;
        public String sectorId;
        public String value;

        public String getAsofDate() {
            return asofDate;
        }

        public String getPercentage() {
            return percentage;
        }

        public String getSchemeId() {
            return schemeId;
        }

        public String getSector() {
            return sector;
        }

        public String getSectorId() {
            return sectorId;
        }

        public String getValue() {
            return value;
        }

    }

}
