package com.obbenor.recyclerview;

/**
 * Impression callback of {@link MultiItemRecycleView}: receives the visible range once scrolling
 * has settled.
 */
public interface ScrollAnalyticsListener extends AnalyticsListener {
}
