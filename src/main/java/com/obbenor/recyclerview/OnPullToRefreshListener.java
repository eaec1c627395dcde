package com.obbenor.recyclerview;

/**
 * Pull-to-refresh callback of {@link MultiItemRecycleView}. The spinner stays until the list view
 * is told the refresh has completed.
 */
public interface OnPullToRefreshListener extends PullToRefreshListener {
}
