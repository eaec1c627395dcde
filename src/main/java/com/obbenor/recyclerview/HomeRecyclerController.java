/*
 * Builds and runs a swipe-to-refresh RecyclerView screen. A constructor inflates the layout and
 * finds the refresh view and the list. setAdapter then picks a sticky or grid layout manager from
 * the SectionedAdapter and installs one scroll listener that drives paging, the outer scroll
 * listener and impression tracking. Paging state is shared between loadMoreIfNeeded and the
 * callers' advancePage, clearLoading and reset methods, so a page is requested at most once until
 * one of them clears loadInProgress. saveState and restoreState keep the list position through the
 * current layout manager.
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
import com.obbenor.stickyheaders.CustSwipeToRefreshHRV;
import com.obbenor.stickyheaders.StickyLayoutManager;

/**
 * Master controller object used for recycleview operations.
 * This object is used to configure and initialize the {@link RecyclerView}, {@link LinearLayoutManager},
 * and {@link RecyclerView.Adapter} objects within the supporting classes.  Loading more functionality is also provided.
 */
public class HomeRecyclerController {

    protected LoadMoreListener loadMoreListener;
    /**
     * Snapshot taken on each scroll and read only by loadMoreIfNeeded.
     */
    private int visibleItemCount;
    private int totalItemCount;
    private int firstVisibleItem;
    private LinearLayoutManager layoutManager;
    private boolean atTop;
    private View rootView = null;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private SwipeRefreshLayout swipeRefreshLayout = null;
    /**
     * Set when the user pulls to refresh; stopRefreshing hides the spinner only while this is set.
     */
    private Boolean refreshRequested = false;
    /**
     * Re-applied to the refresh layout on every scroll event, not only when a setter is called.
     */
    private boolean swipeEnabled = true;
    private PullToRefreshListener pullToRefreshListener = null;
    protected RecyclerView recyclerView;
    private Context context;
    /**
     * Outer listener; the installed listener forwards both callbacks to it, and the adapter's
     * scrolling flag is only updated while it is set.
     */
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * Built by enableImpressionTracking; receives only onScrolled calls forwarded from the
     * listener setAdapter installs.
     */
    private RecyclerView.OnScrollListener analyticsScrollListener;
    /**
     * Told about any exception thrown while setAdapter configures the list.
     */
    private CrashListener crashListener;
    /**
     * Starts true, so no page is requested until setLoadMoreListener with a listener,
     * clearLoading, advancePage or resetPaging clears it.
     */
    private boolean loadInProgress = true;
    /**
     * Page passed to the next loadMoreData call; advancePage increments it and the reset methods
     * put it back to 2.
     */
    private int pageNumber = 2;

    private static final String LIST_STATE_KEY = "HomeRecyclerController.listState";


    /**
     * See whether any analytics tracking is in use
     */
    public boolean analyticsEnabled = false;

    /**
     * Helper function to configure Swipe to refresh behaviour
     */
    private void setupRefreshListener(){

        // Registering again replaces the earlier listener; setAdapter calls this for every new
        // adapter.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {

                // Marks the spinner as user-started so stopRefreshing knows to hide it.
                refreshRequested = true;

                if(pullToRefreshListener != null) pullToRefreshListener.onPulltoRefreshCalled();

            }
        });
    }

    private LoadMoreListener getLoadMoreListener(){

        return loadMoreListener;
    }

    /**
     * Clears the in-flight flag and moves to the next page, so the next time loadMoreIfNeeded
     * reaches the end it asks for the following page; after page 2 it asks for 3.
     */
    public void advancePage(){
        loadInProgress = false;
        pageNumber ++;
    }

    /**
     * With no listener, later end-of-list scrolls in loadMoreIfNeeded only advance the page
     * counter.
     */
    public void detachLoadMore(){
        setLoadMoreListener(null);
        advancePage();
    }

    private ScrollAnalyticsTracker analyticsTracker;
    private AnalyticsListener analyticsListener;

    /**
     * Unsubscribes and drops the tracker but keeps analyticsEnabled and analyticsListener, so
     * addScrollTracker can rebuild tracking later.
     */
    public void removeScrollTracker(){

        Log.d("ScrollAnalyticsTracker","removeScrollTracker: ");
        if(analyticsTracker != null){
            analyticsTracker.unsubscribe();
            analyticsTracker = null;
        }

        if(analyticsScrollListener != null){
            analyticsScrollListener = null;
        }

    }

    /**
     * Returns to the first requested page, 2, and allows a new request.
     */
    public void resetPaging(){
        pageNumber = 2;
        loadInProgress = false;
    }

    /**
     * Lets loadMoreIfNeeded request the same page again without advancing.
     */
    public void clearLoading(){
        loadInProgress = false;
    }

    /**
     * Only rewinds the page; a load still marked in progress keeps blocking new requests.
     */
    public void resetPage(){
        pageNumber = 2;
    }


    /**
     * Sets the recycler manager type to {@link GridLayoutManager}, with sticky header behaviour disabled.
     * @param newAdapter the grid adapter implementation to apply to the recycler manager
     */
    public void setGridAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> newAdapter){
        setAdapter(newAdapter,false);
    }


    /**
     * The adapter must be a SectionedAdapter. If it is not, the casts below throw, the exception
     * goes to crashListener, and the layout manager and listeners are not set up, although the
     * adapter field already holds the new adapter. Calling this again replaces the manager, the
     * refresh listener and the scroll listener.
     */
    public void setAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> newAdapter, boolean withStickyHeader){

        try {
            adapter = newAdapter;

            // A new adapter ends any pull-to-refresh spinner the user started.
            stopRefreshing();
            // The widest span size found by the adapter's flattener, or 1 before it has items.
            int spanCount = ((SectionedAdapter) adapter).getSpanCount();
            if(withStickyHeader)  layoutManager = new StickyLayoutManager(context, (SectionedAdapter) adapter);
            else {
                 layoutManager = new TOIGridLayoutManager(context, spanCount);
                ((TOIGridLayoutManager)layoutManager).setSpanSizeLookup(new  GridLayoutManager.SpanSizeLookup() {

                        @Override
                        public int getSpanSize(int position) {
                            // Positions past the end get 0 columns, so the lookup never reads
                            // beyond the display list.
                            if(position >= adapter.getItemCount()) return 0;
                            int size = ((Item2) ((SectionedAdapter) adapter).getItem(position)).getSpanSize();
                            // Each item takes spanCount divided by its own span size: with
                            // spanCount 3, an item of size 3 takes 1 column (three per row) and
                            // one of size 1 takes all 3.
                            return (int) Math.ceil(spanCount / size);
                        }
                    });
            }

            recyclerView.setLayoutManager(layoutManager);

            if(recyclerView != null) recyclerView.setAdapter(newAdapter);

            setupRefreshListener();

            // Replaces the listener set by an earlier setAdapter call, so only this one and what
            // it forwards to are active.
            recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                    if (scrollListener != null) {

                        scrollListener.onScrollStateChanged(recyclerView, newState);

                        // Only dragging counts as scrolling; settling and idle both clear the flag
                        // that delegates receive when binding.
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            ((SectionedAdapter) adapter).setScrolling(true);
                        } else {
                            ((SectionedAdapter) adapter).setScrolling(false);
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    RecyclerView list = HomeRecyclerController.this.recyclerView;
                    if (list != null && list.getChildCount() > 0) {
                        boolean firstItemVisible = layoutManager.findFirstVisibleItemPosition() == 0;
                        boolean topOfFirstItemVisible = list.getChildAt(0).getTop() == 0;

                        boolean firstItemBottom = list.getChildAt(0).getBottom() >= 0;
                        atTop = (firstItemVisible && firstItemBottom);

                    }
                    swipeRefreshLayout.setEnabled(swipeEnabled);

                    // Refreshed before loadMoreIfNeeded, which reads only these fields.
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                    // Upward scrolls (negative dy) never trigger loading; dy of 0, as RecyclerView
                    // reports after a layout pass, does.
                    if (dy >= 0) {
                        loadMoreIfNeeded();
                    }


                    if (scrollListener != null) scrollListener.onScrolled(recyclerView, dx, dy);

                    // Impression tracking runs only after enableImpressionTracking(true, ...) has
                    // built this listener.
                    if (analyticsScrollListener != null) {
                        analyticsScrollListener.onScrolled(recyclerView, dx, dy);
                    }

                }

            });
        }
        catch (Exception e){

            // With no crash listener set, the exception is dropped silently.
            if(crashListener != null) crashListener.onCrashObserved(e);

        }
    }


    /**
     * Switches to a horizontal linear list with fixed size; unlike setAdapter it installs no
     * scroll or refresh listener and does not cast to SectionedAdapter.
     */
    public void setLinearAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> newAdapter){

        this.adapter = newAdapter;
        LinearLayoutManager linearManager = new LinearLayoutManager(context);
        linearManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearManager);
        recyclerView.setAdapter(adapter);
    }


    public void setNestedScrolling(boolean enabled){
        recyclerView.setNestedScrollingEnabled(enabled);
    }

    public void setCrashListener(CrashListener listener){
        crashListener = listener;
    }

    /**
     * A non-null listener also clears loadInProgress, so the next end-of-list scroll can request
     * pageNumber; null leaves the flag unchanged.
     */
    public void setLoadMoreListener(LoadMoreListener listener){
        this.loadMoreListener =listener;
        if(listener != null){
            loadInProgress = false;
        }
    }

    public void setPullToRefreshListener(PullToRefreshListener listener){
        pullToRefreshListener = listener;
    }

    public void setScrollListener(RecyclerView.OnScrollListener listener){

        scrollListener = listener;
    }

    public void setSwipeEnabled(boolean enabled){
        swipeEnabled = enabled;

        swipeRefreshLayout.setEnabled(enabled);

    }

    /**
     * Rebuilds tracking from the stored flag and listener, for example after removeScrollTracker.
     */
    public void addScrollTracker(){
        Log.d("ScrollAnalyticsTracker","addScrollTracker : ");

        enableImpressionTracking(analyticsEnabled, analyticsListener);
    }

    public void enableImpressionTracking(boolean enable, AnalyticsListener analyticsListener){


        Log.d("ScrollAnalyticsTracker","enableImpressionScrolling: " + enable);

        this.analyticsEnabled = enable;
        this.analyticsListener = analyticsListener;

        if(analyticsEnabled) {
            // An existing tracker is kept, so repeated calls only update the listener that
            // forwardAnalytics reads.
            if(analyticsTracker != null) return;
            Log.d("ScrollAnalyticsTracker","init tracking bus");
            // The tracker gets forwardAnalytics as its callback; errors handed to the second
            // callback are logged.
            analyticsTracker = new ScrollAnalyticsTracker(this::forwardAnalytics,e1 -> {
                Log.e("Observable", Log.getStackTraceString(e1));
            });

            analyticsScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    ScrollAnalyticsTracker.VisibleRange myData = null;

                    // Midpoint of the visible range: first 4 and last 10 give 7.
                    int pos = (getLayoutManager().findFirstVisibleItemPosition() + getLayoutManager().findLastVisibleItemPosition()) / 2;

                    // Negative dy is reported as Up; zero or positive dy is reported as Down.
                    if (dy < 0) {
                        myData = new ScrollAnalyticsTracker.VisibleRange(pos, "Up");
                    } else {
                        myData = new ScrollAnalyticsTracker.VisibleRange(pos, "Down");
                    }


                    if(analyticsTracker != null){
                        analyticsTracker.postViewEvent(myData);
                    }

                }
            };
        }
        else{
            // Disabling drops both objects, and analyticsEnabled set to false makes
            // addScrollTracker keep them off.
            analyticsScrollListener = null;
            analyticsTracker = null;
        }

    }


    /**
     * Null until setAdapter has created a manager.
     */
    public LinearLayoutManager getLayoutManager(){
        return this.layoutManager;
    }

    public RecyclerView getRecyclerView(){
        return this.recyclerView;
    }

    public View getRootView(){
        return this.rootView;
    }

    /**
     * Same effect as setSwipeEnabled.
     */
    public void setSwipeRefreshEnabled(Boolean enabled){
        swipeEnabled = enabled;
        swipeRefreshLayout.setEnabled(enabled);
    }


    /**
     * This function is used to restore the list position when returning to the host screen
     * @param state bundle of state items, usually passed straight from the calling activity
     */
    public void restoreState(Bundle state){
        if(state != null) {
            Parcelable recyclerViewState;
            // The key is a fixed one, the same one saveState uses, so a new controller instance
            // finds the saved state.
            recyclerViewState = state.getParcelable(LIST_STATE_KEY);
            if(layoutManager != null) {
                layoutManager.onRestoreInstanceState(recyclerViewState);
            }
        }
    }

    /**
     * This function is used to save the list position when navigating away from the host screen
     * @param outState bundle of state items, usually passed straight from the calling activity
     */
    public void saveState(Bundle outState){


        // Nothing is saved before setAdapter has created a layout manager.
        if(layoutManager != null){
            Parcelable listState = layoutManager.onSaveInstanceState();
            outState.putParcelable(LIST_STATE_KEY,listState);
        }
    }

    /**
     * Fires when the last visible row reaches the end: with 5 visible rows, first visible 15 and
     * 20 in total, 5 + 15 >= 20 requests pageNumber. loadInProgress then blocks further requests
     * until a caller clears it.
     */
    public void loadMoreIfNeeded(){

        if (!loadInProgress && (visibleItemCount + firstVisibleItem) >= totalItemCount) {

            if(getLoadMoreListener() != null){
                loadInProgress = true;
                getLoadMoreListener().loadMoreData(pageNumber);
            }
            else{
                // Without a listener the page still advances, once each time the end is reached.
                advancePage();
            }


        }
    }


    /**
     * Callback handed to the tracker; passes each range on to analyticsListener if one is set.
     */
    void forwardAnalytics(ScrollAnalyticsTracker.VisibleRange ranges) {
        if(analyticsListener != null) analyticsListener.sendAnalytics(ranges);
    }

    /**
     * Inflates the default layout with no parent, so the caller must add getRootView() to its own
     * hierarchy.
     */
    public HomeRecyclerController(Context context){
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        rootView = inflater.inflate(R.layout.view_multi_item_recycleview, null);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swiperefresh);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycleViewHome);

        recyclerView.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {


            }
        });


    }

    /**
     * Same as the other constructor, but inflates the layout that holds a CustSwipeToRefreshHRV.
     */
    public HomeRecyclerController(Context context, boolean hasCustSwipeToRefreshHRV){
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        rootView = inflater.inflate(R.layout.view_multi_item_recycleview_cust_swipe, null);
        swipeRefreshLayout = (CustSwipeToRefreshHRV) rootView.findViewById(R.id.swiperefresh);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycleViewHome);

        recyclerView.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {


            }
        });




    }


    /**
     * When refreshRequested is false, the spinner state is left as it is.
     */
    public void stopRefreshing(){
        if(refreshRequested){
            refreshRequested = false;
            swipeRefreshLayout.setRefreshing(false);
        }
    }


    /**
     * Used to define and trigger callbacks relating to group list crash events
     */
    public interface CrashListener {
        void onCrashObserved(Exception e);

    }
}
