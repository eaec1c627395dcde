/*
 * Picks and caches one process-wide call-log helper, choosing the implementation by platform level
 * and a permission check. It also defines the base call-log columns that subclasses build their
 * projections from. The instance is created lazily with double-checked locking, so after the first
 * call the context argument is ignored.
 */
package calllog;

import android.content.Context;
import android.os.Build;
import android.provider.CallLog;

public abstract class CallLogHelper {

    /**
     * Volatile so the unsynchronized first check sees a fully built helper published by another
     * thread.
     */
    private static volatile CallLogHelper instance;
    final static String[] columns;

    static {
        columns = new String[]{
                CallLog.Calls._ID,
                CallLog.Calls.DATE,
                CallLog.Calls.NUMBER,
                CallLog.Calls.TYPE,
                CallLog.Calls.DURATION,
                CallLog.Calls.CACHED_NAME,
                CallLog.Calls.NEW,
                CallLog.Calls.IS_READ,
        };
    }

    /**
     * Package-private, so only classes in this package can subclass it.
     */
    CallLogHelper() {}

    /** Returns the instance of {@link CallLogHelper} depending on the SDK version and the {@link PermissionCallLogHelper#hasPermissions(Context)} result */
    public static CallLogHelper getInstance(Context context) {
        if (instance != null) {
            return instance;
        }

        synchronized (CallLogHelper.class) {
            // Checks again under the lock, because another thread may have set the instance after
            // the first check.
            if (instance != null) {
                return instance;
            }

            CallLogHelper tempInstance;
            // Use API level 22 if supported by SDK version
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                tempInstance = PermissionCallLogHelper.hasPermissions(context) ? new PermissionCallLogHelper(context)
                        : new TelephonyCallLogHelper(context);
            } else {
                tempInstance = new LegacyCallLogHelper();
            }
            // Assigned only after the choice is complete, so readers never see a half-chosen
            // value.
            instance = tempInstance;
        }

        return instance;
    }
}
