/*
 * Reports the list position the user settles on. Each postViewEvent pushes a VisibleRange into a
 * PublishSubject, which drops values equal to the previous one and emits only after 250 ms with no
 * newer value. The surviving value goes to the success consumer and a stream error goes to
 * onError. After unsubscribe disposes the chain, posted ranges are no longer delivered.
 */
package com.et.market.util;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Provides callback only if the user has stopped scrolling through the list for at least THRESHOLD_MS
 */

public class ScrollAnalyticsTracker {

    private static final int THRESHOLD_MS = 250;
    private final Consumer<VisibleRange> onSuccess;
    private Subject<VisibleRange> publishSubject;
    private Disposable subscription;

    public ScrollAnalyticsTracker(Consumer<VisibleRange> onSuccess, Consumer<Throwable> onError) {
        this.onSuccess = onSuccess;
        publishSubject = PublishSubject.create();
        // Distinct filtering comes before debounce, so a repeated range does not restart the
        // timer: posting 5, 5, 5 within 250 ms delivers 5 once, 250 ms after the first. Debounce
        // emits on RxJava's computation scheduler, not the posting thread.
        subscription = publishSubject.distinctUntilChanged().debounce(THRESHOLD_MS, TimeUnit.MILLISECONDS).subscribe(visibleRange -> onCallback(visibleRange), onError);
    }

    /**
     * Exceptions from the consumer are printed and swallowed, so a failing callback does not end
     * the subscription.
     */
    private void onCallback(VisibleRange visibleRange) {
        try {
            onSuccess.accept(visibleRange);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void postViewEvent(VisibleRange visibleRange) {
        publishSubject.onNext(visibleRange);
    }

    public void unsubscribe() {
        subscription.dispose();
    }

    public static class VisibleRange {

        final int centerVisible;
        final String direction;

        public VisibleRange(int centerVisible, String direction) {
            this.centerVisible = centerVisible;
            this.direction = direction;
        }

        /**
         * Equality compares only centerVisible, so two ranges differing only in direction are
         * equal, and distinctUntilChanged drops a direction change at the same centre.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            VisibleRange that = (VisibleRange) o;

            if (centerVisible != that.centerVisible) return false;

            return true;
        }

        public int getCenterVisible() {
            return centerVisible;
        }

        public String getDirection() {
            return direction;
        }

        @Override
        public int hashCode() {
            // The hash uses centerVisible alone, giving 32 × centerVisible (5 hashes to 160),
            // which stays consistent with equals.
            int result = centerVisible;
            result = 31 * result + centerVisible;
            return result;
        }

        @Override
        public String toString() {
            return "Visible Range{" +
                    "centerVisible=" + centerVisible +
                    ", direction=" + direction +
                    '}';
        }
    }
}
