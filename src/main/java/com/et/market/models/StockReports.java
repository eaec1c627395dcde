/*
 * Gson model holding the stock-report links and feeds plus the list of report ids offered for
 * free. Three getters turn a relative path into an absolute one by prefixing the site root and
 * store the result back into the field, so later calls return the already prefixed value.
 */
package com.et.market.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StockReports extends BusinessObjectNew {

    @SerializedName("sr_company_url")
    private String srCompanyUrl;

    @SerializedName("sr_nifty50_url")
    private String srNifty50Url;

    @SerializedName("sr_pdf_feed")
    private String srPDFFeed;

    @SerializedName("sr_pdf_webUrl")
    private String srPDFWebUrl;

    @SerializedName("sr_feed")
    private String srFeed;

    @SerializedName("stock_report_widget")
    private String stockReportWidget;

    @SerializedName("sr_freeids")
    private ArrayList<String> sampleReportIds;

    /**
     * Empty or null values are returned unchanged; the "http" check also passes "https" values
     * through untouched.
     */
    public String getSrCompanyUrl() {

        // Relative paths are turned into absolute URLs on the site root
        if (!TextUtils.isEmpty(srCompanyUrl) && !srCompanyUrl.startsWith("http")) {
            srCompanyUrl = "https://news-portal.example/" + srCompanyUrl;
        }
        return srCompanyUrl;
    }

    /**
     * Same rule as getSrCompanyUrl: "feeds/x" becomes the site root plus "feeds/x" on the first
     * call, and later calls see the "http" prefix and leave it alone.
     */
    public String getSrFeed() {
        if (!TextUtils.isEmpty(srFeed) && !srFeed.startsWith("http")) {
            srFeed = "https://news-portal.example/" + srFeed;
        }
        return srFeed;
    }

    public String getSrNifty50Url() {
        if (!TextUtils.isEmpty(srNifty50Url) && !srNifty50Url.startsWith("http")) {
            srNifty50Url = "https://news-portal.example/" + srNifty50Url;
        }
        return srNifty50Url;
    }

    /**
     * Unlike the three getters above, the PDF feed and PDF web URL are returned without prefixing.
     */
    public String getSrPDFFeed() {
        return srPDFFeed;
    }

    public String getSrPDFWebUrl() {
        return srPDFWebUrl;
    }

    public String getStockReportWidget() {
        return stockReportWidget;
    }

    /**
     * Yields false when the id list was absent; otherwise an exact, case-sensitive equals match
     * against the listed ids.
     */
    public boolean isReportIdFree(String srId) {
        return sampleReportIds != null ? sampleReportIds.contains(srId) : false;
    }
}
