package com.et.market.interfaces;

/**
 * Listener to know how many stocks are there in the user's watchlist.
 **/

public interface OnStockCountInWatchlistListener {
    /**
     * Receives how many stocks are in the watchlist.
     */
    void onStockCountInWatchlistFetch(int size);
}
