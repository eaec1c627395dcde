package com.obbenor.recyclerview;

import com.et.market.util.ScrollAnalyticsTracker;

/**
 * Receives each tracker emission, forwarded by the controller's forwardAnalytics.
 */
public interface AnalyticsListener {

    /**
     * Receives the visible range reported by the scroll tracker.
     * @param impressions impressions to be sent
     */
    void sendAnalytics(ScrollAnalyticsTracker.VisibleRange impressions);
}
