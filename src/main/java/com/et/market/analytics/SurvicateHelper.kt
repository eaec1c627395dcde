/*
 * Wraps the Survicate SDK and tracks one open screen at a time. enterScreen leaves any remembered
 * screen before entering the new one, so at most one screen is open through this helper. Every
 * enter, leave and event is also logged under the SURVICATE tag.
 */
package com.et.market.analytics

import android.app.Application
import android.util.Log
import com.survicate.surveys.Survicate

object SurvicateHelper {
    private const val TAG = "SURVICATE"
    /**
     * The screen currently open through this helper. It becomes null after any leave, so a second
     * leaveLastScreen call does nothing.
     */
    private var lastVisitedScreen:String? = null

    fun initSurvicateSdk(application: Application){
        Survicate.init(application)
    }

    fun enterScreen(screenName:String){
        lastVisitedScreen?.let {
            leavesScreen(it)
        }
        lastVisitedScreen = screenName
        Log.e(TAG,"ENTER SCREEN :: $screenName")
        Survicate.enterScreen(screenName)
    }

    /**
     * Clears the remembered screen whatever name is passed, even a name that differs from it.
     */
    fun leavesScreen(screenName: String){
        lastVisitedScreen = null
        Log.e(TAG,"LEAVE SCREEN :: $screenName")

        Survicate.leaveScreen(screenName)
    }

    fun leaveLastScreen(){
        if (lastVisitedScreen!=null)
        lastVisitedScreen?.let {
            leavesScreen(it)

        }
    }

    fun sendEvent(event:String){
        Log.e(TAG,"event :: $event")
        Survicate.invokeEvent(event)
    }
}
