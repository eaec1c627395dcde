/*
 * Keeps a running count of selected filters and pushes every new value to one optional listener.
 * incrementCount, decrementCount and setCount always notify, even when setCount repeats the
 * current value. The count starts at zero, has no lower bound, and registering a listener does not
 * report the current value.
 */
package com.et.market.models;

public class SelectedFilterCount {

    public interface OnCountChangeListener {
        void onCountChanged(int count);
    }

    private int count;
    private OnCountChangeListener onCountChangeListener;

    public void decrementCount() {
        this.count -= 1;
        if (onCountChangeListener != null) {
            onCountChangeListener.onCountChanged(this.count);
        }
    }

    public int getCount() {
        return count;
    }

    public void incrementCount() {
        this.count += 1;
        if (onCountChangeListener != null) {
            onCountChangeListener.onCountChanged(this.count);
        }
    }

    public void setCount(int count) {
        this.count = count;
        if (onCountChangeListener != null) {
            onCountChangeListener.onCountChanged(this.count);
        }
    }

    public void setObserver(OnCountChangeListener onCountChangeListener) {
        this.onCountChangeListener = onCountChangeListener;
    }
}
