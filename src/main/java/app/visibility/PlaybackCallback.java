/*
 * Turns phone call state changes into two abstract hooks: ringing and off-hook call onCallStarted,
 * and idle calls onCallEnded. startListening and stopListening register and unregister the same
 * PhoneStateListener with TelephonyManager. Failures in either method are only logged.
 */
package app.visibility;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.ixvevel.colombia.android.internal.Log;

public abstract class PlaybackCallback {

    public PhoneStateListener phoneListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // An answered incoming call goes from ringing to off-hook, so onCallStarted can run
            // twice before a single onCallEnded.
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                onCallStarted();
            } else if (state == TelephonyManager.CALL_STATE_IDLE) {
                onCallEnded();
            } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                onCallStarted();
            }
            super.onCallStateChanged(state, incomingNumber);

        }
    };


    public abstract void onCallStarted();
    public abstract void onCallEnded();

public void startListening(Context context){
    try {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if(tm != null) {
            tm.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    } catch (Exception e) {
        Log.internal("Col:aos:5.4.0", "", e);
    }
}

/**
 * LISTEN_NONE removes this listener's call-state subscription.
 */
public void stopListening(Context context){
    try{
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if(tm != null) {
            tm.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        }
    }catch (Exception e){
        Log.internal("Col:aos:5.4.0", "", e);
    }
    }
}
