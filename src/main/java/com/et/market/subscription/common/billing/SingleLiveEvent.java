package com.et.market.subscription.common.billing;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * LiveData for one-off events (a purchase update): each value set reaches observers once, so a
 * screen re-created after a rotation does not handle the same purchase twice.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    /**
     * True from a set until the first observer delivery that takes it.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T t) {
                // Only the first wrapped observer to run after a set gets the value. Others, and
                // re-subscribing screens, see nothing until the next set.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @MainThread
    @Override
    public void setValue(@Nullable T t) {
        pending.set(true);
        super.setValue(t);
    }

    @Override
    public void postValue(T value) {
        // pending is set at once on the calling thread; the value reaches observers later on the
        // main thread.
        pending.set(true);
        super.postValue(value);
    }
}
