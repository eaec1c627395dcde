/*
 * Callback contract that receives an Int position through its snapped method.
 */
package com.et.market.interfaces

interface OnSnapListener {
    fun snapped(postion: Int)
}
