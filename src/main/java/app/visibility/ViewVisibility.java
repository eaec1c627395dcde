/*
 * Static check of whether a view is shown and has at least a configured share of its area on
 * screen. It uses the same geometry rules as VisibilityTracker.VisibilityChecker.
 */
package app.visibility;

import android.graphics.Rect;
import android.view.View;

import app.dmp.network.RetrySettings;

import com.ixvevel.colombia.android.commons.CommonUtil;

public class ViewVisibility {

    /**
     * Read once when the class initializes, so later changes to the RetrySettings value are not
     * seen here.
     */
    public static final int minVisiblePercent = RetrySettings.getMinVisiblePercent();

    public static boolean isMostlyVisible(View view) {
        try {
            Rect visibleRect = new Rect();
            if (!view.getGlobalVisibleRect(visibleRect)) {
                return false;
            } else {
                long visibleViewArea = (long) visibleRect.height() * (long) visibleRect.width();
                long totalViewArea = (long) view.getHeight() * (long) view.getWidth();

                if (visibleViewArea == totalViewArea) {
                    int[] position = new int[2];
                    view.getLocationInWindow(position);
                    // fully visible but placed at or above the top, or below the screen
                    if ((position[1]) <= 0 || (position[1]) > CommonUtil.getScreenHeight()) {
                        return false;
                    }
                }
                // Example: threshold 50, view 200x100, visible part 100x100: 100 x 10000 >= 50 x
                // 20000, so true. A zero-sized view is always false.
                return (totalViewArea > 0L) && (100L * visibleViewArea >= minVisiblePercent * totalViewArea);
            }
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isShownEnough(View view) {
        return ((view != null) && (view.getVisibility() == 0) && (isMostlyVisible(view)));
    }
}
