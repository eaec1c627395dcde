/*
 * Builds a list screen's view from one of two layouts and wires its refresh, paging and impression
 * tracking to callbacks the screen supplies. setAdapter picks the layout manager: a horizontal
 * line, a sticky-header list or a grid. The scroll listener then uses that manager both to find
 * the end of the list and to compute the visible centre for the tracker. Paging state lives in a
 * page counter, an enabled flag and an in-progress flag. After each request the screen must call
 * onLoadMoreCompleted, onLoadMoreFailed or disableLoadMore, or paging stays blocked.
 * setHorizontalScroll should come before setAdapter, because it decides which manager gets built.
 */
package com.obbenor.recyclerview;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.et.market.util.ScrollAnalyticsTracker;
import com.obbenor.R;
import com.obbenor.stickyheaders.StickyLayoutManager;

/**
 * List view of the list screens: a {@link RecyclerView} inside a {@link SwipeRefreshLayout}, fed
 * by a {@link MultiItemRecycleAdapter}. It lays rows out as a grid (a row's column count decides
 * its width), as a list with sticky section headers, or as a single horizontal or vertical line.
 * Scrolling to the end asks the load-more listener for the next page (pages start at 2); no
 * further page is asked for until the screen reports the page as loaded or failed.
 */
public class MultiItemRecycleView {

    /**
     * Bundle key for the layout manager's state; saveState and restoreState must use the same one.
     */
    private static final String STATE_KEY = "MultiItemRecycleView.layoutState";

    private final Context context;
    private final View rootView;
    private final SwipeRefreshLayout swipeRefreshLayout;
    private final RecyclerView recyclerView;
    private MultiItemRecycleAdapter adapter;
    /**
     * Null until an adapter is set. While it is null, the scroll listener, saveState and
     * restoreState do nothing.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Read when a layout manager is built. It also picks which scroll delta, dx or dy, counts as
     * forward.
     */
    private boolean horizontal = false;

    private OnLoadMoreListener loadMoreListener;
    private OnPullToRefreshListener pullToRefreshListener;
    private OnCrashObservedListener crashListener;
    private boolean loadMoreEnabled = true;
    /**
     * Set when a page is asked for, and cleared by the completed, failed, disable and reset calls.
     * While it is set, further scrolling asks for nothing.
     */
    private boolean loadInProgress = false;
    /**
     * Starts at 2. Only onLoadMoreCompleted raises it, and resetLoadMore sets it back.
     */
    private int pageNumber = 2;

    private boolean analyticsEnabled = false;
    private ScrollAnalyticsListener analyticsListener;
    private ScrollAnalyticsTracker analyticsTracker;

    public MultiItemRecycleView(Context context) {
        this(context, false);
    }

    /**
     * @param hasCustSwipeToRefreshHRV true for a list holding horizontal rows: sideways drags then
     *                                 go to the rows instead of starting a refresh
     */
    public MultiItemRecycleView(Context context, boolean hasCustSwipeToRefreshHRV) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent, so the root's layout params come from whatever container
        // the screen adds it to.
        rootView = inflater.inflate(hasCustSwipeToRefreshHRV ? R.layout.view_multi_item_recycleview_cust_swipe
                : R.layout.view_multi_item_recycleview, null);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swiperefresh);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycleViewHome);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (pullToRefreshListener != null) {
                    pullToRefreshListener.onPulltoRefreshCalled();
                } else {
                    // With no listener, the spinner that the swipe started is stopped at once, so
                    // it never stays spinning.
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // Only the dragging state counts as scrolling. A fling after the finger lifts
                // (settling) binds rows as not scrolling.
                if (adapter != null) adapter.setScrolling(newState == RecyclerView.SCROLL_STATE_DRAGGING);
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (layoutManager == null) return;
                // Scrolling back never asks for a page; the check after a layout (0, 0) does.
                if ((horizontal ? dx : dy) >= 0) loadMoreIfNeeded();
                // Impressions are posted on every scroll event. The centre is the midpoint of the
                // first and last visible positions, rounded down: 4 and 9 give 6. A dy of 0
                // reports Down.
                if (analyticsTracker != null) {
                    int centre = (layoutManager.findFirstVisibleItemPosition() + layoutManager.findLastVisibleItemPosition()) / 2;
                    analyticsTracker.postViewEvent(new ScrollAnalyticsTracker.VisibleRange(centre, dy < 0 ? "Up" : "Down"));
                }
            }
        });
    }

    private void loadMoreIfNeeded() {
        // Each early return leaves the page counter unchanged.
        if (loadMoreListener == null || !loadMoreEnabled || loadInProgress) return;
        int visible = layoutManager.getChildCount();
        int first = layoutManager.findFirstVisibleItemPosition();
        int total = layoutManager.getItemCount();
        // Fires once the last item is in view; for example, first 15 plus 5 visible children
        // reaches a total of 20. An empty list never asks.
        if (total > 0 && first + visible >= total) {
            // Set before the call, so a scroll event raised during the listener's work does not
            // ask for the same page again.
            loadInProgress = true;
            loadMoreListener.loadMoreData(pageNumber);
        }
    }

    // ---- adapter and layout -------------------------------------------------------------------

    /**
     * Grid layout: the span is the largest column count among the rows, and a row of n columns
     * takes span / n of it.
     */
    public void setAdapter(MultiItemRecycleAdapter newAdapter) {
        setAdapter(newAdapter, false);
    }

    public void setAdapter(MultiItemRecycleAdapter newAdapter, boolean withStickyHeader) {
        try {
            adapter = newAdapter;
            // Any refresh spinner is stopped before the new rows show.
            onRefreshCompleted();
            if (horizontal) {
                layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            } else if (withStickyHeader) {
                // The horizontal flag takes precedence over the sticky choice. Headers are looked
                // up in the adapter's flattened rows.
                layoutManager = new StickyLayoutManager(context, newAdapter);
            } else {
                // Fixed when the manager is built. A later row with more columns does not widen
                // the grid until setAdapter runs again.
                final int spanCount = newAdapter.getSpanCount();
                GridLayoutManager grid = new TOIGridLayoutManager(context, spanCount);
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Positions past the adapter's count take the full width.
                        if (position >= adapter.getItemCount()) return spanCount;
                        int columns = ((AdapterParams) adapter.getItems().get(position)).getNumOfColumns();
                        // With span 6, a 3-column row gets 2 and a 4-column row gets 1 (6 / 4
                        // rounded down). The max keeps a row given more columns than the fixed
                        // span from getting 0.
                        return Math.max(1, spanCount / columns);
                    }
                });
                layoutManager = grid;
            }
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(newAdapter);
        } catch (RuntimeException e) {
            // Without a crash listener the exception is rethrown. With one, the exception is
            // reported and swallowed, and the steps that ran before the failure stay in effect;
            // for example, the adapter field may already be new while the list still shows the old
            // adapter.
            if (crashListener == null) throw e;
            crashListener.onCrashObserved(e);
        }
    }

    /**
     * A single line of rows, horizontal after setHorizontalScroll(true), with no grid or headers.
     */
    public void setLinearAdapter(MultiItemRecycleAdapter newAdapter) {
        // Unlike setAdapter, this neither stops the refresh spinner nor catches exceptions.
        adapter = newAdapter;
        layoutManager = new LinearLayoutManager(context,
                horizontal ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(newAdapter);
    }

    public MultiItemRecycleAdapter getAdapter() {
        return adapter;
    }

    public void setHorizontalScroll(boolean horizontal) {
        this.horizontal = horizontal;
        // A grid keeps its orientation; only a linear or sticky manager is turned. With no manager
        // yet, the flag only shapes the next setAdapter.
        if (layoutManager != null && !(layoutManager instanceof GridLayoutManager)) {
            layoutManager.setOrientation(horizontal ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL);
        }
    }

    public void setHorizontalScrollEnabled(boolean horizontal) {
        setHorizontalScroll(horizontal);
    }

    public View getView() {
        return rootView;
    }

    public View getPopulatedView() {
        return rootView;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        recyclerView.setHasFixedSize(hasFixedSize);
    }

    public void setNestedScrolling(boolean enabled) {
        recyclerView.setNestedScrollingEnabled(enabled);
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        recyclerView.addOnScrollListener(listener);
    }

    public void setOnCrashObservedListener(OnCrashObservedListener listener) {
        crashListener = listener;
    }

    // ---- pull to refresh ------------------------------------------------------------------------

    public void setPullToRefreshListener(OnPullToRefreshListener listener) {
        pullToRefreshListener = listener;
    }

    public void setOnPullToRefreshListener(OnPullToRefreshListener listener) {
        setPullToRefreshListener(listener);
    }

    public void setPullToRefreshEnabled(boolean enabled) {
        swipeRefreshLayout.setEnabled(enabled);
    }

    /**
     * Hides the refresh spinner.
     */
    public void onRefreshCompleted() {
        swipeRefreshLayout.setRefreshing(false);
    }

    public void onRefreshComplete() {
        onRefreshCompleted();
    }

    public void completeRefresh() {
        onRefreshCompleted();
    }

    public void stopPullToRefresh() {
        onRefreshCompleted();
    }

    public void stopRefreshing() {
        onRefreshCompleted();
    }

    // ---- load more ----------------------------------------------------------------------------

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) {
        setOnLoadMoreListener(listener);
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        // The method reference adapts the other listener type, so both kinds go through the same
        // field.
        setOnLoadMoreListener(listener::loadMoreData);
    }

    /**
     * The asked-for page has arrived: the next end of list asks for the page after it.
     */
    public void onLoadMoreCompleted() {
        loadInProgress = false;
        // For example, completing page 2 makes the next request ask for page 3.
        pageNumber++;
    }

    public void completeLoadMore() {
        onLoadMoreCompleted();
    }

    public void removeLoadMore() {
        // Advances the page counter like a completed load. It does not touch the adapter's rows.
        onLoadMoreCompleted();
    }

    public void removeFooter() {
        onLoadMoreCompleted();
    }

    /**
     * The asked-for page failed: the next end of list asks for the same page again.
     */
    public void onLoadMoreFailed() {
        // The counter stays the same, so the retry asks for the same page number.
        loadInProgress = false;
    }

    /**
     * No more pages: the end of list asks for nothing until resetLoadMore.
     */
    public void disableLoadMore() {
        loadMoreEnabled = false;
        // With the enabled flag false, requests stop whatever the other flags say.
        loadInProgress = false;
    }

    public void setNoMoreData() {
        disableLoadMore();
    }

    /**
     * Starts paging again from page 2, e.g. before a refresh reloads the first page.
     */
    public void resetLoadMore() {
        pageNumber = 2;
        loadInProgress = false;
        loadMoreEnabled = true;
    }

    /**
     * Paging starts again and the adapter is told that the screen has emptied its rows.
     */
    public void clearItems() {
        resetLoadMore();
        // Only notifies the adapter. The screen must already have emptied its own list of rows.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    // ---- impressions --------------------------------------------------------------------------

    /**
     * With enable true, the centre of the visible range is sent to the listener once scrolling
     * has settled; with false, tracking stops.
     */
    public void initAnalytics(boolean enable, ScrollAnalyticsListener listener) {
        analyticsEnabled = enable;
        analyticsListener = listener;
        // The old tracker is always dropped first, so calling again with true replaces it instead
        // of keeping two.
        removeScrollTracker();
        if (enable) addScrollTracker();
    }

    /**
     * Starts tracking again with the settings of the last initAnalytics call.
     */
    public void addScrollTracker() {
        // Returns without change if tracking is off or a tracker already exists, so repeated calls
        // create at most one tracker.
        if (!analyticsEnabled || analyticsTracker != null) return;
        analyticsTracker = new ScrollAnalyticsTracker(range -> {
            // Reads the field at each event, so with a null listener the range is dropped.
            if (analyticsListener != null) analyticsListener.sendAnalytics(range);
        }, error -> Log.e("MultiItemRecycleView", Log.getStackTraceString(error)));
    }

    public void removeScrollTracker() {
        if (analyticsTracker != null) {
            analyticsTracker.unsubscribe();
            // Cleared so that addScrollTracker can create a fresh tracker.
            analyticsTracker = null;
        }
    }

    // ---- state --------------------------------------------------------------------------------

    public void saveState(Bundle outState) {
        if (layoutManager != null && outState != null) {
            // Saves only the layout manager's state, not the rows or the paging counters.
            outState.putParcelable(STATE_KEY, layoutManager.onSaveInstanceState());
        }
    }

    public void restoreState(Bundle state) {
        // Must run after setAdapter, because the manager it restores into is built there. Before
        // that, the saved state is ignored.
        if (layoutManager != null && state != null) {
            Parcelable saved = state.getParcelable(STATE_KEY);
            if (saved != null) layoutManager.onRestoreInstanceState(saved);
        }
    }

    public interface OnCrashObservedListener {
        void onCrashObserved(Exception e);
    }
}
