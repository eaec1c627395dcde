/*
 * Implements ExoPlayer's Clock with a time that moves only when advance is called, so timing can
 * be stepped by hand. All three time getters return the same value. Handlers it creates forward to
 * real handlers, except for sendEmptyMessageAtTime. Those messages are held in a pending list
 * until advance moves time to their due point.
 */
package in.slike.player.v3.network;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.HandlerWrapper;

import java.util.ArrayList;
import java.util.List;

class ManualClock implements Clock {

    private final List<Long> pendingWaits;
    /**
     * Messages due after the current time, in the order posted; advance removes each one as it is
     * sent.
     */
    private final List<PendingMessage> pendingMessages;

    /**
     * Starting value comes from the constructor; only advance changes it, and it is read under the
     * instance lock.
     */
    private long currentTimeMs;


    public ManualClock(long currentTimeMs) {
        this.currentTimeMs = currentTimeMs;
        pendingWaits = new ArrayList<>();
        pendingMessages = new ArrayList<>();
    }

    @Override
    public synchronized long elapsedRealtime() {
        return currentTimeMs;
    }

    @Override
    public long uptimeMillis() {
        return elapsedRealtime();
    }

    @Override
    public long currentTimeMillis() {
        return elapsedRealtime();
    }

    /**
     * Time does not pass while a thread waits; only advance() moves it.
     */
    @Override
    public void onThreadBlocked() {
    }

    @Override
    public HandlerWrapper createHandler(Looper looper, Handler.Callback callback) {
        return new ClockHandler(looper, callback);
    }

    /**
     * A time at or before now sends the message at once; a later one is queued and reported as
     * sent. Example: at 100 ms, a message for 100 goes out now, while one for 150 waits until
     * advance brings time to 150 or beyond.
     */
    protected synchronized boolean postMessageAt(HandlerWrapper handler, int what, long timeMs) {
        if (timeMs <= currentTimeMs) {
            return handler.sendEmptyMessage(what);
        } else {
            pendingMessages.add(new PendingMessage(timeMs, handler, what));
            return true;
        }
    }

    /**
     * Adds durationMs to the time and sends every queued message that is now due. The loop runs
     * from the end so removals don't shift entries still to be checked; due messages therefore go
     * out newest first.
     */
    public synchronized void advance(long durationMs) {

        currentTimeMs += durationMs;
        for (Long wait : pendingWaits) {
            if (wait <= currentTimeMs) {
                notifyAll();
                break;
            }
        }
        for (int i = pendingMessages.size() - 1; i >= 0; i--) {
            if (pendingMessages.get(i).dispatchIfDue(currentTimeMs)) {
                pendingMessages.remove(i);
            }
        }
    }

    /**
     * Wraps a handler from Clock.DEFAULT. Only sendEmptyMessageAtTime uses manual time; delayed
     * sends and posts follow the real handler's timing.
     */
    private final class ClockHandler implements HandlerWrapper {

        private final HandlerWrapper handler;

        public ClockHandler(Looper looper, Handler.Callback callback) {
            handler = Clock.DEFAULT.createHandler(looper, callback);
        }

        @Override
        public HandlerWrapper.Message obtainMessage(int arg0, int arg1, int arg2, Object obj) {
            return handler.obtainMessage(arg0, arg1, arg2, obj);
        }

        @Override
        public HandlerWrapper.Message obtainMessage(int message, Object obj) {
            return handler.obtainMessage(message, obj);
        }

        @Override
        public Looper getLooper() {
            return handler.getLooper();
        }

        @Override
        public HandlerWrapper.Message obtainMessage(int what, int arg1, int arg2) {
            return handler.obtainMessage(what, arg1, arg2);
        }

        @Override
        public boolean sendEmptyMessage(int what) {
            return handler.sendEmptyMessage(what);
        }

        @Override
        public boolean sendEmptyMessageAtTime(int what, long maxAbsoluteTimeMs) {
            return ManualClock.this.postMessageAt(this, what, maxAbsoluteTimeMs);
        }

        @Override
        public void removeMessages(int what) {
            handler.removeMessages(what);
        }

        @Override
        public boolean post(Runnable runnable) {
            return handler.post(runnable);
        }

        @Override
        public boolean hasMessages(int what) {
            return handler.hasMessages(what);
        }

        @Override
        public HandlerWrapper.Message obtainMessage(int what) {
            return handler.obtainMessage(what);
        }

        @Override
        public boolean sendMessageAtFrontOfQueue(HandlerWrapper.Message message) {
            return handler.sendMessageAtFrontOfQueue(message);
        }

        @Override
        public boolean sendEmptyMessageDelayed(int what, int delayMs) {
            return handler.sendEmptyMessageDelayed(what, delayMs);
        }

        @Override
        public void removeCallbacksAndMessages(Object token) {
            handler.removeCallbacksAndMessages(token);
        }

        @Override
        public boolean postDelayed(Runnable runnable, long delayMs) {
            return handler.postDelayed(runnable, delayMs);
        }

        @Override
        public boolean postAtFrontOfQueue(Runnable runnable) {
            return handler.postAtFrontOfQueue(runnable);
        }
    }


    /**
     * Record of a queued send. dispatchIfDue sends it once referenceTimeMs has reached timeMs and
     * returns true so advance can drop it.
     */
    private static final class PendingMessage {
        private final Runnable runnable;
        private final HandlerWrapper target;
        private final int messageWhat;
        private final long timeMs;

        public PendingMessage(long timeMs, HandlerWrapper target, int messageWhat) {
            this.timeMs = timeMs;
            this.target = target;
            runnable = null;
            this.messageWhat = messageWhat;
        }

        public boolean dispatchIfDue(long referenceTimeMs) {
            if (timeMs <= referenceTimeMs) {
                if (runnable != null)  target.post(runnable);
                else target.sendEmptyMessage(messageWhat);
                return true;
            }
            return false;
        }
    }
}
