/*
 * Gives a child's decorated start edge and the first coordinate after the start padding, so that
 * start edges can be aligned.
 */
package com.et.market.views.snapper

import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import com.et.market.interfaces.CoordinateHelper

class StartCoordinateHelper : CoordinateHelper {
    override fun getTargetCoordinate(targetView: View, helper: OrientationHelper): Int {
        return helper.getDecoratedStart(targetView)
    }

    override fun getBaseCoordinate(helper: OrientationHelper): Int {
        return helper.startAfterPadding
    }
}
