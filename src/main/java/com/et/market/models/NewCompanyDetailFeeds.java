/*
 * Holds the set of company-detail feed URLs that one JSON response supplies, one per page section:
 * overview, financials, peers, forecasts, recommendations, news and more. Gson fills each private
 * field from the key given in its SerializedName annotation. Each getter returns its field
 * unchanged, with no defaulting or validation. A key missing from the response leaves its field
 * null, so callers must check a URL before fetching it.
 */
package com.et.market.models;

import com.google.gson.annotations.SerializedName;

/**
 * Read-only after parsing. The class offers no setters, so the values come only from
 * deserialization.
 */
public class NewCompanyDetailFeeds extends BusinessObjectNew {
    /**
     * The annotation fixes the JSON key, so renaming a field does not change the key it binds to.
     * Editing the annotation does.
     */
    @SerializedName("about_us_url")
    private String about_us_url;
    @SerializedName("corporate_action_url")
    private String corporate_action_url;
    @SerializedName("financials_balance_sheet_url")
    private String financials_balance_sheet_url;
    @SerializedName("financials_cash_flow_url")
    private String financials_cash_flow_url;
    @SerializedName("financials_mda_data_url")
    private String financials_mda_data_url;
    @SerializedName("financials_pandl_url")
    private String financials_pandl_url;
    @SerializedName("financials_ratio_url")
    private String financials_ratio_url;
    @SerializedName("forecast_url")
    private String forecast_url;
    @SerializedName("insight_url")
    private String insight_url;
    @SerializedName("mf_url")
    private String mf_url;
    @SerializedName("news_url")
    private String news_url;
    @SerializedName("overview_chart_url")
    private String overview_chart_url;
    @SerializedName("overview_ftp_url")
    private String overview_ftp_url;
    @SerializedName("overview_mf_url")
    private String overview_mf_url;
    @SerializedName("overview_news_url")
    private String overview_news_url;
    @SerializedName("overview_sca_url")
    private String overview_sca_url;
    @SerializedName("overview_url")
    private String overview_url;
    @SerializedName("peers_rp_url")
    private String peers_rp_url;
    @SerializedName("peers_rp_data_url")
    private String peers_rp_data_url;
    @SerializedName("peers_sp_url")
    private String peers_sp_url;
    @SerializedName("peers_sp_chart_url")
    private String peers_sp_chart_url;
    /**
     * The JSON key here is the singular peer_sp_data_url, unlike the peers_ keys around it. The
     * plural-named getPeersSpDataUrl returns this field.
     */
    @SerializedName("peer_sp_data_url")
    private String peer_sp_data_url;
    @SerializedName("price_forecast_chart_url")
    private String price_forecast_chart_url;
    @SerializedName("reco_listing_url")
    private String reco_listing_url;
    @SerializedName("search_company_url")
    private String search_company_url;
    @SerializedName("technical_url")
    private String technical_url;
    @SerializedName("tool_tip_url")
    private String tool_tip_url;
    @SerializedName("reco_url")
    private String reco_url;
    @SerializedName("sh_url")
    private String sh_url;

    public String getAboutUsUrl() {
        return about_us_url;
    }

    public String getCorporateActionUrl() {
        return corporate_action_url;
    }

    /**
     * Getters use a singular Financial prefix and camel case while keys use financials_ with
     * underscores. Search by key name when tracing where a value comes from.
     */
    public String getFinancialBalanceSheetUrl() {
        return financials_balance_sheet_url;
    }

    public String getFinancialCashFlowUrl() {
        return financials_cash_flow_url;
    }

    public String getFinancialMdaDataUrl() {
        return financials_mda_data_url;
    }

    /**
     * The profit and loss URL comes from the key financials_pandl_url.
     */
    public String getFinancialPLUrl() {
        return financials_pandl_url;
    }

    public String getFinancialRatioUrl() {
        return financials_ratio_url;
    }

    public String getForecastUrl() {
        return forecast_url;
    }

    public String getInsightUrl() {
        return insight_url;
    }

    public String getMfUrl() {
        return mf_url;
    }

    public String getNewsUrl() {
        return news_url;
    }

    public String getOverviewChartUrl() {
        return overview_chart_url;
    }

    /**
     * The FTP, MF and SCA getters upper-case abbreviations that appear in lower case in their
     * keys.
     */
    public String getOverviewFTPUrl() {
        return overview_ftp_url;
    }

    public String getOverviewMFUrl() {
        return overview_mf_url;
    }

    public String getOverviewNewsUrl() {
        return overview_news_url;
    }

    public String getOverviewSCAUrl() {
        return overview_sca_url;
    }

    public String getOverviewUrl() {
        return overview_url;
    }

    public String getPeersRpUrl() {
        return peers_rp_url;
    }

    public String getPeersRpDataUrl() {
        return peers_rp_data_url;
    }

    public String getPeersSpUrl() {
        return peers_sp_url;
    }

    public String getPeersSpChartUrl() {
        return peers_sp_chart_url;
    }

    public String getPeersSpDataUrl() {
        return peer_sp_data_url;
    }

    public String getPriceForecastChartUrl() {
        return price_forecast_chart_url;
    }

    public String getRecoListingUrl() {
        return reco_listing_url;
    }

    public String getSearchCompanyUrl() {
        return search_company_url;
    }

    public String getTechnicalUrl() {
        return technical_url;
    }

    public String getToolTipUrl() {
        return tool_tip_url;
    }

    /**
     * reco_url and reco_listing_url are separate keys with separate getters. One is not derived
     * from the other.
     */
    public String getRecoUrl() {
        return reco_url;
    }
    /**
     * Returns the value of the sh_url key unchanged, or null if the response lacked it.
     */
    public String getShUrl() {
        return sh_url;
    }

}
