/*
 * Records an impression for an item once the view showing it has stayed visible long enough. track
 * ties a view to an item and registers the view with a VisibilityTracker. That tracker's callback
 * puts visible views into pendingViews with a start time, drops views that became invisible, and
 * schedules PendingCheckTask 250 ms later. The task records impressions through ItemActionManager
 * for entries older than RetrySettings.getMinVisibleMillis, untracks them, and reschedules itself
 * while entries remain. Both maps are shared between the listener, the task and track/untrack, and
 * the task runs on the supplied Handler.
 */
package app.visibility;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import app.dmp.network.RetrySettings;
import app.action.ItemActionManager;

import com.ixvevel.colombia.android.internal.Log;
import com.ixvevel.colombia.android.service.Item;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/*
 * Tracks impressions of items shown in views
 */
public class ImpressionTracker {
    // A map of current tracked views and their items
    public final Map<View, Item> trackedItems;
    // Map containing visible views which we're waiting to consider visible
    // for the minimum visible duration
    public final Map<View, TimedItem<Item>> pendingViews;
    /**
     * Used here only for its hasElapsed time comparison.
     */
    public final VisibilityTracker.VisibilityChecker calculator;
    public final VisibilityTracker visibilityTracker;
    public VisibilityTracker.VisibilityListener visibilityListener;

    public final Handler handler;
    public final ImpressionTracker.PendingCheckTask checkTask;

    private void removePending(View view) {
        try {
            synchronized (pendingViews) {
                pendingViews.remove(view);
            }
        } catch (ConcurrentModificationException e) {
            Log.internal("Col:aos:5.4.0", "", e);
        }
    }


    public void clear() {
        this.trackedItems.clear();
        this.pendingViews.clear();
        this.visibilityTracker.clear();
        this.handler.removeMessages(0);
    }

    /**
     * Tracking the same item object again (compared by reference) is a no-op, which keeps an
     * already running visibility timer intact.
     */
    public void track(View view, Item item) {
        if (this.trackedItems.get(view) == item) {
            return;
        }

        // Cancel any pending tracks first to ensure that the old item isn't pinned to this
        // view.
        untrack(view);

        // untrack has already run, so a view rebound to an impressed item stops counting toward
        // its old item, and the impressed item gets no entry.
        if (item.isImpressed()) {
            return;
        }

        trackedItems.put(view, item);
        // The same percentage serves as both the full and the partial threshold, so every checked
        // view is reported as either visible or invisible.
        this.visibilityTracker.trackView(view, RetrySettings.getMinVisiblePercent());


    }

    public void reset() {
        this.clear();
        this.visibilityTracker.reset();
        this.visibilityListener = null;
    }

    public void untrack(View view) {
        try {
            this.trackedItems.remove(view);
            this.removePending(view);

            this.visibilityTracker.removeView(view);
        } catch (Exception e1) {
            android.util.Log.e("Col:aos:5.4.0", "", e1);
        }

    }

    /**
     * Handler.hasMessages(0) also matches a queued post of checkTask, so repeated visibility
     * callbacks share one pending check instead of stacking posts.
     */
    public void scheduleCheck() {
        if (!this.handler.hasMessages(0)) {
            this.handler.postDelayed(this.checkTask, 250L);

        }
    }

    /**
     * The convenience constructor uses WeakHashMaps, so an otherwise unreferenced view can be
     * garbage-collected together with its entries.
     */
    public ImpressionTracker(Context context) {
        this(new WeakHashMap(), new WeakHashMap(), new VisibilityTracker.VisibilityChecker(), new VisibilityTracker(context), new Handler());
    }

    public ImpressionTracker(Map<View, Item> trackedItems, Map<View, TimedItem<Item>> pendingViews, VisibilityTracker.VisibilityChecker calculator, VisibilityTracker visibilityTracker, Handler handler) {
        this.trackedItems = trackedItems;
        this.pendingViews = pendingViews;
        this.calculator = calculator;
        this.visibilityTracker = visibilityTracker;
        // The listener connects geometry to timing: it only fills and empties pendingViews and
        // leaves the impression decision to PendingCheckTask.
        this.visibilityListener = new VisibilityTracker.VisibilityListener() {
            @Override
            public void onVisibilityChanged(List<View> visibleViews, List<View> invisibleViews) {
                for (View view : visibleViews) {
                    Item adData = ImpressionTracker.this.trackedItems.get(view);
                    // A view reported visible but no longer tied to an item is removed from the
                    // visibility tracker as well.
                    if (adData == null) {
                        ImpressionTracker.this.untrack(view);
                        continue;
                    }

                    TimedItem pendingAd = ImpressionTracker.this.pendingViews.get(view);
                    // Keeping the existing entry preserves its original timestamp; replacing it
                    // here would restart the minimum-visible clock on every callback.
                    if (pendingAd != null && adData.equals(pendingAd.item)) {
                        continue;
                    }

                    ImpressionTracker.this.pendingViews.put(view, new TimedItem<>(adData));
                }

                // Dropping an invisible view resets its timer, so the minimum duration must be met
                // in one continuous visible stretch.
                for (View view1 : invisibleViews) {
                    try {
                        synchronized (ImpressionTracker.this.pendingViews) {
                            ImpressionTracker.this.pendingViews.remove(view1);
                        }
                    } catch (Exception e) {
                        Log.internal("Col:aos:5.4.0", "", e);
                    }
                }

                ImpressionTracker.this.scheduleCheck();
            }
        };
        visibilityTracker.setListener(this.visibilityListener);

        this.handler = handler;
        this.checkTask = new ImpressionTracker.PendingCheckTask();
    }

    /**
     * Collects matured views first and untracks them after the loop, because untrack removes
     * entries from pendingViews and would otherwise modify the map while it is being iterated.
     */
    public class PendingCheckTask implements Runnable {
        public final ArrayList<View> visibleViews = new ArrayList();

        public PendingCheckTask() {
        }

        @Override
        public void run() {
            try {
                synchronized (ImpressionTracker.this.pendingViews) {
                    for (Map.Entry<View, TimedItem<Item>> entry : ImpressionTracker.this.pendingViews.entrySet()) {
                        View view = entry.getKey();
                        TimedItem<Item> timedItem = entry.getValue();
                        // Example: min visible millis 1000, entry created at uptime 5000, check at
                        // 6200: 1200 >= 1000, so the impression is recorded; a check at 5800
                        // leaves the entry pending.
                        if (ImpressionTracker.this.calculator.hasElapsed(timedItem.timestamp, RetrySettings.getMinVisibleMillis())) {
                            ItemActionManager.getInstance().recordImpression(timedItem.item);
                            this.visibleViews.add(view);
                        }
                    }

                    for (View view : this.visibleViews) {
                        ImpressionTracker.this.untrack(view);
                    }

                    this.visibleViews.clear();
                    // Entries still under the minimum keep the task rescheduling every 250 ms
                    // until they mature or become invisible.
                    if (!ImpressionTracker.this.pendingViews.isEmpty()) {
                        ImpressionTracker.this.scheduleCheck();
                    }
                }
            } catch (Exception e) {
                android.util.Log.e("Col:aos:5.4.0", "", e);
            }

        }
    }
}
