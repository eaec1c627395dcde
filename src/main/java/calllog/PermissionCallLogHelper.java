package calllog;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The helper used when the app may read both the call log and the phone state.
 */
@TargetApi(22)
class PermissionCallLogHelper extends TelephonyCallLogHelper {

    PermissionCallLogHelper(Context context) {
        super(context);
    }

    /** True only when READ_CALL_LOG and READ_PHONE_STATE are both granted. */
    static boolean hasPermissions(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }
}
