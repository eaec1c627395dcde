/*
 * Runs a Runnable on the Android main thread: directly when already on it, otherwise by posting it
 * to a shared main-looper Handler.
 */
package app.mainthread

import android.os.Handler
import android.os.Looper

class MainThread {
    companion object {
        private val mainHandler: Handler = Handler(Looper.getMainLooper())

        @JvmStatic
        fun runOnMainThread(runnable: Runnable) {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                runnable.run()
            } else {
                mainHandler.post(runnable)
            }
        }
    }
}
