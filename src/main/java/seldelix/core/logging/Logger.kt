package seldelix.core.logging

import android.util.Log

/** Writes the SDK's log lines to logcat while [logging] is on. */
object Logger {
    @JvmField
    var logging: Boolean = false

    @JvmStatic
    fun log(tag: String, message: String) {
        if (logging) {
            Log.d(tag, message)
        }
    }
}
