package com.et.market.interfaces;

import com.et.market.views.itemviews.StoryPageItemViewNew;

/**
 * Interface to respond on watchlist recommendation activities like score query.
 **/

public interface WatchlistRecoListener {
    /**
     * Callbacks for stock info lookups and score checks.
     */
    interface OnQuery {
        void onSuccess(StoryPageItemViewNew.MinimalStockInfo stockInfo);
    }

    interface OnQueryScore {
        void onScoreHit();
        void onScoreMiss();
    }
}
