/*
 * Turns raw sensor angles from OrientationEventListener into four quadrants and, when the quadrant
 * changes, passes a Surface rotation constant to the subclass's applyOrientation. The base value
 * is computed once from the display rotation and the configuration, then cached. Upright and
 * upside-down quadrants pass the base value unchanged, while side quadrants pass the other one of
 * ROTATION_90 and ROTATION_180.
 */
package in.slike.player.slikeplayer.helpers;

import android.content.Context;
import android.content.res.Configuration;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;

import java.util.concurrent.locks.ReentrantLock;

public abstract class OrientationHelper extends OrientationEventListener {

    /**
     * 0 means not yet computed. computeOrientation only returns ROTATION_90, ROTATION_180 or -1,
     * so the sentinel never collides with a result. A -1 from a null context is cached too.
     */
    private volatile int cachedOrientation = 0;
    private Context context;
    public int currentOrientation = -1;

    private ReentrantLock lock = new ReentrantLock(true);

    public OrientationHelper(Context context) {
        super(context);
        this.context = context;
    }



    /**
     * The lock guards only the computation; a caller that sees a non-zero value returns it without
     * locking.
     */
    private int resolveOrientation() {

        if (cachedOrientation == 0) {
            lock.lock();
            cachedOrientation = computeOrientation(context);
            lock.unlock();
        }
        return cachedOrientation;
    }

    /**
     * Returns ROTATION_180 when rotation 0 or 180 coincides with a landscape configuration, or
     * rotation 90 or 270 with a non-landscape one; otherwise ROTATION_90. Example: a device in
     * portrait that reports rotation 0 gives ROTATION_90.
     */
    private int computeOrientation(Context context) {

        Configuration config;
        int rotation;
        int formattedOrientation;

        if (context != null) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            config = context.getResources().getConfiguration();
            rotation = wm.getDefaultDisplay().getRotation();

            boolean isLandscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE;
            boolean isDefaultLandscape = rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180;

            if ((isDefaultLandscape && isLandscape) ||
                    !isDefaultLandscape && !isLandscape) {
                formattedOrientation = Surface.ROTATION_180;
            } else {
                formattedOrientation = Surface.ROTATION_90;
            }
        }
        else {
            return -1;
        }

        return formattedOrientation;
    }

    @Override
    public void onOrientationChanged(int orientation) {

        int newOrientation;
        // Quadrants are 60-degree windows centred on 0, 90, 180 and 270. Angles in the gaps, such
        // as 45, give -1. That resets the tracked quadrant without calling the handler, so
        // returning to the same quadrant fires again.
        if (orientation >= 330 || orientation < 30) newOrientation = 0;
        else if (orientation >= 60 && orientation < 120) newOrientation = 1;
        else if (orientation >= 150 && orientation < 210) newOrientation = 2;
        else if (orientation >= 240 && orientation < 300) newOrientation = 3;
        else newOrientation = -1;

        // ORIENTATION_UNKNOWN is -1, which the first test (below 30) would map to quadrant 0, so
        // it must be excluded here.
        if (currentOrientation != newOrientation && orientation != ORIENTATION_UNKNOWN) {
            currentOrientation = newOrientation;
            if(newOrientation != -1) {
                handleOrientation(newOrientation);
            }
        }
    }

    private void handleOrientation(int newOrientation) {
        int preOrientation = resolveOrientation();
        int formatOrientation;
        switch (newOrientation) {
            case 0:
                formatOrientation = preOrientation;
                break;
            case 2:
                formatOrientation = preOrientation;
                break;
            default:
                    // Example: with a cached ROTATION_180, quadrants 1 and 3 both produce
                    // ROTATION_90.
                    if( Surface.ROTATION_180 == preOrientation)
                        formatOrientation =  Surface.ROTATION_90;
                    else
                        formatOrientation = Surface.ROTATION_180;
                break;
        }
        applyOrientation(formatOrientation);
    }

    public abstract void applyOrientation(int orientation);
}
