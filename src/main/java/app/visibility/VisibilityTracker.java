/*
 * Watches a set of views and reports to a single VisibilityListener which ones are visible enough.
 * Views are stored in a ViewState map keyed by the view passed as parent. Adding a new key, or any
 * scroll in the Activity's window, schedules one CheckTask 100 ms later on the handler, and the
 * scheduled flag keeps at most one such post outstanding. CheckTask measures every key with
 * VisibilityChecker and hands the listener a visible list and an invisible list. Every 50 state
 * updates, entries not refreshed during the last 50 updates are evicted. reset also detaches the
 * scroll listener, which clear leaves in place.
 */
package app.visibility;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import com.ixvevel.colombia.android.commons.CommonUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class VisibilityTracker {

    /**
     * Weakly keyed in the convenience constructor; CheckTask measures the key, while
     * ViewState.view records the tracked child.
     */
    public final Map<View, ViewState> viewStates;
    /**
     * Kept only so reset can remove the scroll listener; the weak reference does not keep the
     * window's views alive.
     */
    public final WeakReference<View> rootView;

    public ViewTreeObserver.OnScrollChangedListener scrollListener;
    public VisibilityTracker.VisibilityListener listener;
    public final VisibilityChecker calculator;
    /**
     * True while a CheckTask post is outstanding; cleared at the start of CheckTask.run and by
     * clear.
     */
    public boolean scheduled;

    public final Handler handler;
    public final CheckTask checkTask;
    /**
     * Logical clock, incremented on each updateViewState and used for stale eviction rather than
     * elapsed time.
     */
    public long eventCounter;

    /**
     * Scratch list reused by removeStale so viewStates is not modified while it is iterated.
     */
    public final ArrayList<View> staleViews;

    public VisibilityTracker(Context context) {
        this(context, new WeakHashMap(10), new VisibilityChecker(), new Handler());
    }

    public VisibilityTracker(Context context, Map<View, ViewState> viewStateMap, VisibilityChecker checker, Handler handlers) {
        this.eventCounter = 0L;
        this.viewStates = viewStateMap;
        this.calculator = checker;

        this.handler = handlers;
        this.checkTask = new CheckTask();
        this.staleViews = new ArrayList(50);
        // The context is cast to Activity, so passing any other Context throws ClassCastException.
        final View decorView = ((Activity) context).getWindow().getDecorView();
        rootView = new WeakReference(decorView);

        final ViewTreeObserver viewTreeObserver = decorView.getViewTreeObserver();

        // Without a live observer no scroll listener is installed, so checks then run only when a
        // new view is tracked.
        if (!viewTreeObserver.isAlive()) {
            com.ixvevel.colombia.android.internal.Log.internal("", "Visibility Tracker was unable to track views because the root view tree observer was not alive");
        } else {
            this.scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    VisibilityTracker.this.scheduleCheck();
                }
            };
            viewTreeObserver.addOnScrollChangedListener(this.scrollListener);


        }


    }


    /**
     * Leaves the scroll listener attached; resetting scheduled lets the next scheduleCheck post
     * again after the pending post was removed.
     */
    public void clear() {
        this.viewStates.clear();
        this.handler.removeMessages(0);
        this.scheduled = false;
    }

    public void setListener(VisibilityTracker.VisibilityListener listenerr) {
        this.listener = listenerr;
    }


    /**
     * Locks the same map that CheckTask.run holds, so a removal waits for a running check.
     */
    public void removeView(View view) {
        try {
            synchronized (this.viewStates) {
                this.viewStates.remove(view);
            }
        } catch (ConcurrentModificationException e) {
            Log.e("Col:aos:5.4.0", "", e);
        }
    }

    public void trackView(View view, int minVisiblePercent) {
        this.trackViewWithParent(view, view, minVisiblePercent);
    }

    public void trackViewWithParent(View view, View parent, int minVisiblePercent) {
        this.updateViewState(view, parent, minVisiblePercent, minVisiblePercent);
    }

    /**
     * Only a new key triggers a check; for an existing entry this just refreshes its thresholds
     * and its lastUpdated stamp.
     */
    public void updateViewState(View view, View parent, int totalMinVisiblePercent, int partialMinVisiblePercent) {
        VisibilityTracker.ViewState viewState = this.viewStates.get(parent);
        if (viewState == null) {
            viewState = new VisibilityTracker.ViewState();
            this.viewStates.put(parent, viewState);
            this.scheduleCheck();
        }

        // The partial threshold is capped at the full one: total 50 with partial 70 becomes 50, so
        // a view cannot meet the full threshold yet fail the partial one.
        partialMinVisiblePercent = Math.min(partialMinVisiblePercent, totalMinVisiblePercent);
        viewState.view = view;
        viewState.visiblePercent = totalMinVisiblePercent;
        viewState.partialPercent = partialMinVisiblePercent;
        viewState.lastUpdated = this.eventCounter++;
        // Example: the 100th update leaves eventCounter at 100, so removeStale(50) drops entries
        // whose lastUpdated is below 50, that is, entries not updated in the last 50 calls.
        if (this.eventCounter % 50L == 0L) {
            this.removeStale(this.eventCounter - 50L);
        }

    }

    /**
     * Unlike clear, also detaches the scroll listener from a still-alive observer and drops the
     * listener, so CheckTask has nobody to report to.
     */
    public void reset() {
        this.clear();
        View rootView = this.rootView.get();
        if (rootView != null && this.scrollListener != null) {
            ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.removeOnScrollChangedListener(this.scrollListener);
            }

            this.scrollListener = null;
        }

        this.listener = null;
    }

    public void scheduleCheck() {
        if (!this.scheduled) {
            this.scheduled = true;
            this.handler.postDelayed(this.checkTask, 100L);
        }
    }

    /**
     * Collects first and removes afterwards, because removing inside the entry loop would modify
     * the map being iterated.
     */
    private void removeStale(long mininumTimestamp) {
        for (Map.Entry<View, ViewState> entry : this.viewStates.entrySet()) {
            if (entry.getValue().lastUpdated < mininumTimestamp) {
                this.staleViews.add(entry.getKey());
            }
        }

        for (View view : this.staleViews) {
            this.removeView(view);
        }

        this.staleViews.clear();
    }


    public static class ViewState {
        public View view;
        public int visiblePercent;
        public int partialPercent;
        public long lastUpdated;

        public ViewState() {
        }
    }

    public interface VisibilityListener {
        void onVisibilityChanged(List<View> visibleViews, List<View> invisibleViews);
    }


    /**
     * visibleRect is one reused scratch rectangle, overwritten by every measuring call on the
     * instance.
     */
    public static class VisibilityChecker {

        public final Rect visibleRect = new Rect();
        public PartialVisibilityListener partialListener;

        public VisibilityChecker() {
        }

        /**
         * getVisibility() == 0 is View.VISIBLE; a detached view (null parent) never counts as
         * visible.
         */
        public boolean isViewVisible(View view, int minPercentageViewed) {
            return ((view != null) && (view.getVisibility() == 0) && (view.getParent() != null) && (isVisibleEnough(view, minPercentageViewed)));
        }

        private boolean isVisibleEnough(View view, int minPercentageViewed) {
            try {

                if (!view.getGlobalVisibleRect(this.visibleRect)) {
                    return false;
                } else {
                    long visibleViewArea = (long) this.visibleRect.height() * (long) this.visibleRect.width();
                    long totalViewArea = (long) view.getHeight() * (long) view.getWidth();

                    if (visibleViewArea == totalViewArea) {
                        int[] position = new int[2];
                        view.getLocationInWindow(position);
                        // fully visible but placed at or above the top, or below the screen
                        if ((position[1]) <= 0 || (position[1]) > CommonUtil.getScreenHeight()) {
                            return false;
                        }
                    }
                    // Example: minPercentageViewed 50, view 300x200 = 60000 px, visible part
                    // 300x100 = 30000 px: 3000000 >= 3000000, so true. Multiplying instead of
                    // dividing avoids rounding.
                    return (totalViewArea > 0L) && (100L * visibleViewArea >= minPercentageViewed * totalViewArea);
                }
            } catch (Exception e) {

                return false;
            }
        }

        /**
         * Uses uptime, matching TimedItem timestamps; for example, shown at 5000, now 5600,
         * minimum 500 gives true.
         */
        public boolean hasElapsed(long viewShowTimeMillis, int minElapsedMillis) {
            long currentTimeMillis = SystemClock.uptimeMillis();
            return (currentTimeMillis - viewShowTimeMillis >= minElapsedMillis);
        }

        public void setPartialListener(PartialVisibilityListener listener) {
            partialListener = listener;
        }

        /**
         * Returns 1 when adView meets minVisiblePercent, and 0 when it is only partly visible with
         * its top exactly at window y 0. Every other case returns 2, including any exception such
         * as one from a null contentView.
         */
        public int getVisibilityState(View contentView, View adView, int minVisiblePercent) {
            try {


                if (adView == null || adView.getVisibility() != View.VISIBLE
                        || adView.getParent() == null || contentView.getParent() == null) {
                    return 2; // OUT_OF_VIEW
                }
                if (!adView.getGlobalVisibleRect(visibleRect)) {
                    return 2; // OUT_OF_VIEW
                }
                long visibleViewArea = (long) visibleRect.height() * (long) visibleRect.width();
                long totalViewArea = (long) adView.getHeight() * (long) adView.getWidth();

                int[] location = new int[2];
                adView.getLocationInWindow(location);
                // fully visible but placed at or above the top, or below the screen
                if (visibleViewArea == totalViewArea && (location[1] <= 0 || location[1] > CommonUtil.getScreenHeight())) {
                    return 2; // OUT_OF_VIEW
                }
                // Reached only when visible and total area differ, since the equal-area case at y
                // 0 has already returned 2.
                if (location[1] == 0) {
                    return 0; // NONE
                }
                if ((totalViewArea > 0L) && (100L * visibleViewArea >= minVisiblePercent * totalViewArea)) {
                    return 1; // VISIBLE
                }
                return 2; // OUT_OF_VIEW
            } catch (Exception e) {
                return 2; // OUT_OF_VIEW
            }
        }

        /**
         * Reports the window y position and the truncated visible percent to partialListener; for
         * example, 150 of 400 px gives 37. Nothing is reported when the view is hidden, detached
         * or not visible at all, or when partialListener is unset, because the resulting exception
         * is swallowed.
         */
        public void checkPartialVisibility(View contentView, View adView) {
            try {
                if (adView == null || adView.getVisibility() != View.VISIBLE
                        || adView.getParent() == null || contentView.getParent() == null) {
                    return;
                }
                if (!adView.getGlobalVisibleRect(visibleRect)) {
                    return;
                }
                long visibleViewArea = (long) visibleRect.height() * (long) visibleRect.width();
                long totalViewArea = (long) adView.getHeight() * (long) adView.getWidth();

                int[] location = new int[2];
                adView.getLocationInWindow(location);
                // fully visible but placed at or above the top, or below the screen
                if (visibleViewArea == totalViewArea && (location[1] <= 0 || location[1] > CommonUtil.getScreenHeight())) {
                    return;
                }

                if ((totalViewArea > 0L) && (visibleViewArea > 0)) {

                    int percentVisible = (int) (100L * visibleViewArea / totalViewArea);
                    partialListener.onPartiallyVisible(location[1], percentVisible);
                }
            } catch (Exception e) {
            }
        }

        public interface PartialVisibilityListener {
            void onPartiallyVisible(int position, int visiblePercent);
        }

    }

    /**
     * The same two lists go to the listener on each run and are cleared right after it returns, so
     * a listener must copy anything it keeps.
     */
    public class CheckTask implements Runnable {
        public final ArrayList<View> visibleViews = new ArrayList();
        public final ArrayList<View> notVisibleViews = new ArrayList();

        public CheckTask() {
        }

        @Override
        public void run() {
            try {
                synchronized (VisibilityTracker.this.viewStates) {
                    // Cleared first so that a scheduleCheck triggered from the listener during
                    // this run posts a fresh check.
                    VisibilityTracker.this.scheduled = false;

                    for (Map.Entry<View, ViewState> entry : VisibilityTracker.this.viewStates.entrySet()) {
                        View view = entry.getKey();
                        int minPercentageViewedRedTime = entry.getValue().visiblePercent;
                        int minPercentageViewedYellowTime = entry.getValue().partialPercent;

                        if (VisibilityTracker.this.calculator.isViewVisible(view, minPercentageViewedRedTime)) {
                            this.visibleViews.add(view);
                            continue;
                        }

                        // Views between the partial and the full threshold land in neither list,
                        // so they are reported neither way.
                        if (!VisibilityTracker.this.calculator.isViewVisible(view, minPercentageViewedYellowTime)) {
                            this.notVisibleViews.add(view);
                        }
                    }

                    if (VisibilityTracker.this.listener != null) {
                        VisibilityTracker.this.listener.onVisibilityChanged(this.visibleViews, this.notVisibleViews);
                    }

                    this.visibleViews.clear();
                    this.notVisibleViews.clear();
                }
            } catch (Exception e) {
                Log.e("Col:aos:5.4.0", "", e);
            }

        }
    }
}
