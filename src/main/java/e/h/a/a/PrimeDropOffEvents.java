/*
 * Holds one process-wide stream of integer events that any code can emit to and subscribe to
 * through Stream.get().
 */
package e.h.a.a;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The prime drop-off event stream: the payment web view emits 0 when it opens (after writing the
 * drop-off state) and the subscription screen emits 1. Subscribers see only events sent after
 * they subscribe.
 */
public class PrimeDropOffEvents {

    public static class Stream {

        /**
         * Serialized so that emits from several threads are delivered one at a time.
         */
        private static final Subject<Integer> BUS = PublishSubject.<Integer>create().toSerialized();

        /** The shared stream. */
        public static Subject<Integer> get() {
            return BUS;
        }
    }
}
