package app.action;

import android.view.View;

import com.ixvevel.colombia.android.service.AdListener;
import com.ixvevel.colombia.android.service.Item;
import com.ixvevel.colombia.android.service.ItemResponse;

import net.zalvilix.NetworkHelper;

/**
 * What happens when an ad item is shown or clicked: the item is marked and its tracking URLs are
 * sent (kept for later when the device is offline).
 */
public class ItemActionManager {

    private static final ItemActionManager instance = new ItemActionManager();

    public static ItemActionManager getInstance() {
        return instance;
    }

    /** Marks the item seen and sends its impression trackers, once per item. */
    public void recordImpression(Item item) {
        if (item == null || item.isImpressed()) {
            return;
        }
        item.recordImpression();
        NetworkHelper.trackAll(item.getImpressionTrackers(), 5, "impression tracked", true);
    }

    /**
     * A third-party item: its network counts the impression itself, so it is only marked seen.
     */
    public void recordNativeImpression(Item item) {
        if (item == null || item.isImpressed()) {
            return;
        }
        item.recordImpression();
    }

    /**
     * True when nothing is left for the view to record: no response, or the item already seen.
     * On false the view records the impression once it is visible.
     */
    public boolean handleImpression(ItemResponse response, Item item, View view) {
        return response == null || item == null || item.isImpressed();
    }

    /** True when the delivery event needs no trigger: no response, or already triggered. */
    public boolean checkDEvent(ItemResponse response, Item item) {
        return response == null || item == null || item.isDEventTriggered();
    }

    public void triggerDEvent(Item item) {
        if (item != null && !item.isDEventTriggered()) {
            item.recordDEvent();
        }
    }

    /** A bound item counts as delivered. */
    public void onItemBound(ItemResponse response, Item item) {
        if (!checkDEvent(response, item)) {
            triggerDEvent(item);
        }
    }

    /**
     * Sends the item's click trackers and tells the listener of its response.
     */
    public void handleClick(Item item, boolean userAction) {
        if (item == null) {
            return;
        }
        NetworkHelper.trackAll(item.getClickTrackers(), 1, "click tracked", true);
        ItemResponse response = item.getItemResponse();
        AdListener listener = response == null ? null : response.getAdListener();
        if (listener != null) {
            listener.onItemClick(item);
        }
    }
}
