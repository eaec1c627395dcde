/*
 * Gives, along the OrientationHelper axis, a child's decorated midpoint and the midpoint of the
 * padded container, so that centres can be aligned.
 */
package com.et.market.views.snapper

import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import com.et.market.interfaces.CoordinateHelper

class CenterCoordinateHelper : CoordinateHelper {
    override fun getTargetCoordinate(targetView: View, helper: OrientationHelper): Int {
        // A decorated start of 100 with a measurement of 50 gives 125.
        return helper.getDecoratedStart(targetView) + helper.getDecoratedMeasurement(targetView) / 2
    }

    override fun getBaseCoordinate(helper: OrientationHelper): Int {
        return helper.startAfterPadding + helper.totalSpace / 2
    }
}
