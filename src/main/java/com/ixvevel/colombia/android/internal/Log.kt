/*
 * A process-wide logger where logLevel decides what reaches android.util.Log and remoteLogger,
 * when set, receives exceptions. The default NOT_SET has value 0, the same as NONE, so nothing
 * prints until a level is set.
 */
package com.ixvevel.colombia.android.internal

object Log {
  enum class INTERNAL_LOG_LEVEL(val value: Int) {
    NOT_SET(0),
    NONE(0),
    DEBUG(1),
    INTERNAL(2);

  }

  @JvmField
  var logLevel: INTERNAL_LOG_LEVEL = INTERNAL_LOG_LEVEL.NOT_SET
  @JvmField
  var remoteLogger: RemoteLogger? = null

  @JvmStatic
  fun setInternalLogLevel(ill: INTERNAL_LOG_LEVEL) {
    logLevel = ill
  }

  @JvmStatic
  fun setRemoteLogger(remoteLogger: RemoteLogger?) {
    Log.remoteLogger = remoteLogger
  }

  @JvmStatic
  fun internal(tag: String?, msg: String) {
    if (logLevel.value >= INTERNAL_LOG_LEVEL.INTERNAL.value) {
      // Index 1 of a fresh stack trace is the direct caller, and its file and method names prefix
      // the message.
      val st = Throwable().stackTrace[1]
      android.util.Log.v(tag, st.fileName + ": " + st.methodName + " " + msg)
    }
  }

  @JvmStatic
  fun internal(tag: String?, msg: String, e: Throwable?) {
    if (logLevel.value >= INTERNAL_LOG_LEVEL.INTERNAL.value) {
      val st = Throwable().stackTrace[1]
      android.util.Log.e(tag, st.fileName + ": " + st.methodName + " " + msg, e)
    }
    // Exceptions reach the remote logger at every level, even when nothing is printed locally.
    if (e != null) {
      if (remoteLogger != null) {
        remoteLogger!!.logException(e)
      }
    }
  }

  @JvmStatic
  fun debug(tag: String?, message: String?) {
    if (logLevel.value >= INTERNAL_LOG_LEVEL.DEBUG.value) {
      android.util.Log.d(tag, message)
    }
  }

  @JvmStatic
  fun debug(tag: String?, msg: String, e: Throwable?) {
    // At the DEBUG level the throwable is dropped. At INTERNAL it is logged and forwarded
    // remotely.
    when (logLevel) {
      INTERNAL_LOG_LEVEL.DEBUG -> debug(tag, msg)
      INTERNAL_LOG_LEVEL.INTERNAL -> internal(tag, msg, e)
      else -> {}
    }
  }

  @JvmStatic
  fun internal(msg: String) {
    internal("com.ixvevel.colombia.android.internal.Log", msg)
  }
}
