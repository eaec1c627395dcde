/*
 * Callbacks for a snapped position change and left or right swipes.
 */
package com.et.market.company.view

interface OnSnapPositionChangeListener {
    fun onSnapPositionChange(position: Int)
    fun onSwipeLeft()
    fun onSwipeRight()
}
