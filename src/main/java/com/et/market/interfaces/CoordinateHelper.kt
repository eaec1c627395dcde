/*
 * Contract for computing a target view's coordinate and a base coordinate through an
 * OrientationHelper.
 */
package com.et.market.interfaces

import android.view.View

import androidx.recyclerview.widget.OrientationHelper

interface CoordinateHelper {
    fun getTargetCoordinate(targetView: View, k: OrientationHelper): Int
    fun getBaseCoordinate(k: OrientationHelper): Int
}
