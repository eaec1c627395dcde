package com.obbenor.recyclerview;

/**
 * Load-more callback of {@link MultiItemRecycleView}: receives the page to fetch. Further calls
 * stay blocked until the list view is told the page has arrived or failed.
 */
public interface OnLoadMoreListener extends LoadMoreListener {
}
