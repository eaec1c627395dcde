/*
 * Turns raw touch events on one view into tap, volume, brightness and seek gestures, and hands
 * every effect to a GestureController. attach installs a listener whose down branch records the
 * start point and the controller's starting volume, brightness and position. Its move branch picks
 * a gesture type once per touch and then forwards offsets from that start point. Its up branch
 * reports taps, an optional final seek, and schedules hiding of the overlay. Touch state lives in
 * fields shared across events and is fully reset only on ACTION_DOWN; detach removes the listener.
 */
package in.slike.player.core.gesture;

import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import in.slike.player.v3core.DebugFlags;

public class SlikeGesture {

    private final String TAG = SlikeGesture.class.getSimpleName();

    private int direction = 0;  // 0 = none yet, 1 = downward, 2 = upward

    /**
     * Pixel tolerance used for two things: the largest up-versus-down distance on each axis that
     * still counts as a tap, and the smallest vertical travel before volume or brightness is
     * chosen.
     */
    private int touchSlop = 20;
    private float downX;
    private float downY;
    private float moveX;
    private float moveY;
    /**
     * These three baselines are captured at touch down and passed with every adjustment, so the
     * controller applies offsets from the start rather than accumulating per-event deltas.
     */
    private long positionAtStart;
    private int volumeAtStart;
    private float brightnessAtStart;
    /**
     * The move counter and the sampled Y implement reversal detection: Y is sampled every 20th
     * move, and 0 means no sample has been taken yet.
     */
    private int moveCount = 0;
    private float lastSampleY = 0;
    private int hideDelayMs = 300;  // delay to hide brightness/volume
    /**
     * Minimum horizontal travel, in pixels, before an unclassified drag becomes a seek.
     */
    private int seekThreshold = 150;  // min distance for seek to start

    private View view = null;

    private GestureType gestureType = GestureType.GESTURE_NOTHING;

    enum GestureType {
        GESTURE_VOLUME,
        GESTURE_BRIGHTNESS,
        GESTURE_SEEK,
        GESTURE_NOTHING;
    }

    /**
     * Compares each axis separately against touchSlop. With down at (100,100) and up at (115,92),
     * the diffs are 15 and 8, both within 20, so the touch is a tap.
     */
    private boolean isWithinSlop(float x1, float x2, float y1, float y2) {
        float diffX = Math.abs(x1 - x2);
        float diffY = Math.abs(y1 - y2);

        if (diffX > touchSlop || diffY > touchSlop) {
            return false;
        }
        return true;
    }

    /**
     * A null view is ignored. Any touch listener already on the view is replaced. allowSeek gates
     * both the live seekBy and the final seekTo.
     */
    public void attach(final View view, final boolean allowSeek, final GestureController gestureController) {

        if (view == null) {
            return;
        }

        this.view = view;

        // setting touch listner
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                final int pointerIndex = event.getActionIndex();
                final int action = event.getActionMasked();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:  // fall through
                    case MotionEvent.ACTION_POINTER_DOWN:
                        // A second finger (POINTER_DOWN) overwrites the start point with its own
                        // coordinates but keeps the gesture type chosen so far.
                        downX = event.getX(pointerIndex);
                        downY = event.getY(pointerIndex);

                        // reading initial volume, brightness
                        try {
                            volumeAtStart = gestureController.getVolume();
                            brightnessAtStart = gestureController.getBrightness();
                        } catch (Exception e) {
                            if (DebugFlags.debugMode) {
                                e.printStackTrace();
                            }
                        }

                        // Only the first finger clears sampling, direction, seek state and gesture
                        // type, so later fingers cannot restart classification.
                        if (action == MotionEvent.ACTION_DOWN) {
                            lastSampleY = 0;
                            moveCount = 0;
                            direction = 0;
                            gestureController.setSeekState(0);
                            positionAtStart = 0;
                            gestureType = GestureType.GESTURE_NOTHING;

                            // Uses integer half width. A touch exactly on the midpoint, for
                            // example downX 540 with width 1081, matches neither branch, so the
                            // side from the earlier touch is kept.
                            if(downX > (view.getWidth()/2)){
                                gestureController.setTouchSide(1);  // right half
                            }else if(downX < (view.getWidth()/2)){
                                gestureController.setTouchSide(2);  // left half
                            }
                        }

                        // The position is re-read on every down, including extra fingers, and
                        // becomes the base for seekBy and seekTo.
                        positionAtStart = gestureController.getPosition();

                        return true;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_POINTER_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Lifting an extra finger during a seek is consumed without tap, seek or
                        // hide handling, so the seek continues with the remaining finger.
                        if (action == MotionEvent.ACTION_POINTER_UP && gestureType == GestureType.GESTURE_SEEK) {
                            return true;
                        }
                        v.performClick();
                        // possible tap
                        final float upX = event.getX(pointerIndex);
                        final float upY = event.getY(pointerIndex);
                        // The tap check compares against the stored start point, which may belong
                        // to a later finger if one went down.
                        if (isWithinSlop(downX, upX, downY, upY)) {
                            gestureController.onTap();
                        }

                        // The final seekTo happens only in seek-only mode 3. In this branch dx is
                        // positive for a rightward drag: down x 200 and up x 400 give 200, which
                        // is over 150, so seekTo(200, positionAtStart) is called.
                        if (allowSeek && gestureController.getGestureMode() == 3) {
                            // seek'ing
                            float dx = upX - downX;
                            if (java.lang.Math.abs(dx) > 150) {
                                gestureController.seekTo(dx, positionAtStart);
                            }
                        }

                        // hide the overlay after a delay
                        final Handler delay = new Handler();
                        delay.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                gestureController.hideOverlay();
                            }
                        }, hideDelayMs);
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        moveX = event.getX(pointerIndex);
                        moveY = event.getY(pointerIndex);
                        // diffY is positive when the finger moves down, and diffX is positive when
                        // it moves left. That is the opposite x sign from the up branch.
                        float diffY = moveY - downY;
                        float diffX = downX - moveX;
                        try {

                        if (gestureType == GestureType.GESTURE_NOTHING) {  // for premature type detection so moves could default to either brightness/volume/seek on first few move events
                            // Example: down at (500,300) and move to (300,320) give diffX 200 and
                            // diffY 20. The horizontal distance dominates and exceeds 150, so the
                            // gesture becomes a seek.
                            if (java.lang.Math.abs(diffY) < java.lang.Math.abs(diffX) && java.lang.Math.abs(diffX) > seekThreshold) {  // if x direction  is higher than y, choose seek
                                if (DebugFlags.debugMode) {
                                    Log.d(TAG, "GESTURE_SEEK");
                                }
                                gestureType = GestureType.GESTURE_SEEK;
                            } else if (gestureController.getTouchSide() == 1 && java.lang.Math.abs(diffY) > touchSlop && java.lang.Math.abs(diffX) < java.lang.Math.abs(diffY)) {  // vertical swipe on the right half: volume
                               if(DebugFlags.debugMode) Log.d(TAG, "GESTURE_VOLUME");
                                gestureType = GestureType.GESTURE_VOLUME;
                            } else if (gestureController.getTouchSide() == 2 && java.lang.Math.abs(diffY) > touchSlop && java.lang.Math.abs(diffX) < java.lang.Math.abs(diffY)) {  // vertical swipe on the left half: brightness
                                if(DebugFlags.debugMode) Log.d(TAG, "GESTURE_BRIGHTNESS");
                                gestureType = GestureType.GESTURE_BRIGHTNESS;
                            }else {
                               if(DebugFlags.debugMode) Log.d(TAG, "NOTHING");
                            }
                        }


                            if (gestureType == GestureType.GESTURE_SEEK) {

                                // seekBy receives the leftward-positive diffX and runs only in
                                // mode 0 or 3.
                                if (allowSeek && (gestureController.getGestureMode() == 0 || gestureController.getGestureMode() == 3)) {
                                    gestureController.seekBy(diffX, positionAtStart);
                                }
                            } else if (gestureType == GestureType.GESTURE_BRIGHTNESS) {

                                if (gestureController.getGestureMode() == 0 || gestureController.getGestureMode() == 2) {
                                    // downY - moveY is positive for an upward drag. downY may have
                                    // been moved by reversal handling, which re-bases the offset.
                                    gestureController.adjustBrightness(downY - moveY, brightnessAtStart);
                                }
                            } else if (gestureType == GestureType.GESTURE_VOLUME) {

                                if (gestureController.getGestureMode() == 0 || gestureController.getGestureMode() == 1) {
                                    gestureController.adjustVolume(downY - moveY, volumeAtStart);
                                }
                            }

                            // The counter resets at 20, so lastSampleY is refreshed on moves 20,
                            // 40 and so on of a touch.
                            moveCount++;
                            if (moveCount % 20 == 0) {   // sample one every 20 moves
                                moveCount = 0;
                                lastSampleY = moveY;
                            }

                            // Each move compares the current Y with the sample taken up to 19
                            // moves earlier. On a reversal, the baselines are re-read and downY
                            // jumps to the turn point. Example: dragging up from 600 to 400 sets
                            // direction 2; a sample at 400 then a move to 420 counts as downward,
                            // so downY becomes 420. A sample at exactly Y 0 is treated as no
                            // sample.
                            if (lastSampleY != 0 && lastSampleY != moveY) {   // this way even slow changes are detected
                                if (lastSampleY < moveY) {   // then downward direction
                                    if (direction == 0) {   // initial down drag
                                        // fine
                                    } else {
                                        if (direction == 2) { // user had started an up drag and now goes down, need to reset
                                            volumeAtStart = gestureController.getVolume();
                                            brightnessAtStart = gestureController.getBrightness();
                                            downY = moveY;
                                        }
                                    }
                                    direction = 1;
                                } else {  // upward drag
                                    if (direction == 0) {   // initial up drag
                                        // fine
                                    } else {
                                        if (direction == 1) { // user had started an down drag and now goes up, need to reset
                                            volumeAtStart = gestureController.getVolume();
                                            brightnessAtStart = gestureController.getBrightness();
                                            downY = moveY;
                                        }
                                    }
                                    direction = 2;
                                }
                            }
                        } catch (IllegalArgumentException ie) {
                            if(DebugFlags.debugMode)
                            {
                                ie.printStackTrace();
                            }
                        }
                        catch (IndexOutOfBoundsException io)
                        {
                            if(DebugFlags.debugMode)
                            {
                                io.printStackTrace();
                            }
                        }
                        return true;
                }

                // Any other masked action is consumed without effect.
                return true;
            }
        });

    }

    /**
     * Repeated calls return at once. Gesture fields are not cleared, but the next ACTION_DOWN
     * resets them.
     */
    public void detach() {
        if (this.view == null) {
            return;
        }
        this.view.setOnTouchListener(null);
        this.view = null;
    }

}
