/*
 * Pairs an item with the SystemClock.uptimeMillis value taken at creation, which hasElapsed later
 * compares against the current uptime.
 */
package app.visibility;

import android.os.SystemClock;

public class TimedItem<T> {
    public final T item;
    public long timestamp;

    public TimedItem(T item) {
        this.item = item;
        this.timestamp = SystemClock.uptimeMillis();
    }
}
