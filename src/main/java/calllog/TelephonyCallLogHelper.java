/*
 * Holds the system services and content resolver that a level-22 call-log helper uses. It also
 * looks up a per-subscription call-state method by reflection, when the runtime telephony manager
 * class declares one.
 */
package calllog;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

@TargetApi(22)
class TelephonyCallLogHelper extends CallLogHelper {

    private final TelephonyManager telephonyManager;
    private final SubscriptionManager subscriptionManager;
    private final ContentResolver resolver;
    private String[] cachedColumns = null;
    private final Object lock = new Object();
    private final Method callStateMethod;
    private volatile long lastUpdateMillis = 0;
    /**
     * Two minutes, which is 120000 ms.
     */
    private static final long callStateCacheMillis = TimeUnit.MINUTES.toMillis(2);

    TelephonyCallLogHelper(Context context) {
        this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        this.subscriptionManager = SubscriptionManager.from(context);

        // Per-subscription getCallState(int) is looked up by reflection; it may be absent
        Method callStateMethodTemp = null;
        try {
            // getDeclaredMethod finds only methods declared on the runtime class itself, not
            // inherited ones. A miss is logged and leaves the method null, so users must check it
            // before invoking.
            callStateMethodTemp = telephonyManager.getClass().getDeclaredMethod("getCallState", int.class);
        } catch (NoSuchMethodException e) {
            com.truecaller.multisim.u.Logger.warn("mTelephonyManager has no getCallState method", e);
        }
        this.resolver = context.getContentResolver();
        // Set after the try block so the final field gets exactly one value whether or not the
        // lookup succeeded.
        this.callStateMethod = callStateMethodTemp;
    }
}
