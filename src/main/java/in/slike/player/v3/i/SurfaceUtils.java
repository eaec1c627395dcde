package in.slike.player.v3.i;

import android.view.Surface;

/**
 * Remembers the surface the player is drawing on, so other parts of the SDK (e.g. a frame grab or
 * the ad player) can find it.
 */
public final class SurfaceUtils {
    private static Surface activeSurface;

    private SurfaceUtils() {
    }

    public static synchronized void setActiveSurface(Surface surface) {
        activeSurface = surface;
    }

    public static synchronized Surface getActiveSurface() {
        // A released surface reads as null, so callers never get an invalid one. Setter and getter
        // share the class lock.
        return activeSurface != null && activeSurface.isValid() ? activeSurface : null;
    }
}
