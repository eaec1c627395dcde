/*
 * Builds the legacy helper's query projection from the shared base columns, adding three more
 * call-log columns on level 21 and above.
 */
package calllog;

import android.os.Build;
import android.provider.CallLog;

import util.ArrayHelper;

class LegacyCallLogHelper extends CallLogHelper {

    private static final String[] projection;
    static {
        // Below level 21 the shared array itself is reused, not a copy.
        projection = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                ? ArrayHelper.concat(columns, new String[]{
                CallLog.Calls.CACHED_NORMALIZED_NUMBER,
                CallLog.Calls.FEATURES,
                CallLog.Calls.PHONE_ACCOUNT_COMPONENT_NAME,
        })
                : columns;
    }
}
