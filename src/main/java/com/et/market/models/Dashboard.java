/*
 * Groups dashboard items by asset type, one list per JSON key: companies, bonds, currencies, etfs,
 * mutualFunds, commodities and indices. No list has an initial value, so a getter returns null
 * when its key is missing. Each getter returns the stored list itself. The class also carries a
 * public list of DBDashboardModel entries, with no getter and no @SerializedName.
 */
package com.et.market.models;

import com.et.market.database.DBDashboardModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Dashboard extends BusinessObjectNew{

        @SerializedName("companies")
        private ArrayList<NSE> companies;

        @SerializedName("bonds")
        private ArrayList<SearchResult> bonds;

        @SerializedName("currencies")
        private ArrayList<ForexCurrencyItem> currencies;

        @SerializedName("etfs")
        private ArrayList<ETFItemModel> etfs;

        @SerializedName("mutualFunds")
        private ArrayList<MutualFundSchemesObject.MutualFundSchemeObject> mutualFunds;

        @SerializedName("commodities")
        private ArrayList<CommodityNew> commodities;

        @SerializedName("indices")
        private ArrayList<HomeIndiciesModel> indices;

        public ArrayList<DBDashboardModel> dashboardModel;

        public ArrayList<SearchResult> getBonds() {
            return bonds;
        }

        public ArrayList<CommodityNew> getCommodities() {
            return commodities;
        }

        public ArrayList<NSE> getCompanies() {
            return companies;
        }

        public ArrayList<ForexCurrencyItem> getCurrencies() {
            return currencies;
        }

        public ArrayList<ETFItemModel> getEtfs() {
            return etfs;
        }

        public ArrayList<HomeIndiciesModel> getIndices() {
            return indices;
        }

        public ArrayList<MutualFundSchemesObject.MutualFundSchemeObject> getMutualFunds() {
            return mutualFunds;
        }
}
