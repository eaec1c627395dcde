/*
 * Gives a child's decorated end edge and the layout's end, so end edges can be compared;
 * helper.end does not subtract the end padding.
 */
package com.et.market.views.snapper

import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import com.et.market.interfaces.CoordinateHelper

class EndCoordinateHelper : CoordinateHelper {
    override fun getTargetCoordinate(targetView: View, helper: OrientationHelper): Int {
        return helper.getDecoratedStart(targetView) + helper.getDecoratedMeasurement(targetView)
    }

    override fun getBaseCoordinate(helper: OrientationHelper): Int {
        return helper.end
    }
}
