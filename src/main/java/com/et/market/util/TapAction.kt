/*
 * A single no-argument callback for running an action when triggered.
 */
package com.et.market.util

interface TapAction {
    fun performAction()
}
