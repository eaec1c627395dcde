package com.et.market.models.portfolio;

import java.io.Serializable;

/**
 * One watchlist the user can add a stock to: its id and the name shown in the picker.
 */
public class WatchlistPojo implements Serializable {

    /**
     * Serializable lets it go into a Bundle or Intent extra; both fields may be null.
     */
    public String watchListId;
    public String watchListName;
}
