package com.et.market.interfaces;

/**
 * For keeping track of pagination, exchange changes and pull to refresh in the sector/industry fragment.
 **/

public interface SectorsIndustryMultiListener {
    /**
     * Covers refresh, page changes and NSE/BSE switches on the sector or industry screen.
     */
    void onPullToRefreshData(boolean isNseChanged, String guid);
    void onPagination(int pageNo);
    void onNseBseExchange(String guid, boolean isChecked);
}
