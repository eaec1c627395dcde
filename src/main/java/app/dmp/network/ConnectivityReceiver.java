/*
 * Broadcast receiver that, on a connectivity broadcast, first asks DmpController to handle the
 * change and then tells the listener given at construction whether the active network is
 * connected. The listener step runs for every received intent, whatever its action, and only after
 * the controller step. The two steps sit in separate try blocks, so an exception in the first does
 * not stop the second. Deliveries are serialized by locking on the receiver instance.
 */
package app.dmp.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.ixvevel.colombia.android.internal.Log;

/**
 * Listens on network connectivity and triggers invoke
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    public final ConnectivityListener listener;

    /**
     * Interface to notify connection / network state change
     */
    public interface ConnectivityListener{
        /**
         * Receives true only when an active network exists and reports itself connected.
         */
        void onConnectivityChanged(boolean connected);
    }

    public ConnectivityReceiver(ConnectivityListener listener){
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Locking on this keeps overlapping deliveries to the same receiver from running both
        // steps at once.
        synchronized (this)
        {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)){
                Log.internal("Col:aos:5.4.0","Received CONNECTIVITY BROADCAST");
                try {
                    // The application context from AppContextProvider is passed, not the
                    // broadcast's own context.
                    DmpController.getInstance().handleConnectivityChange(AppContextProvider.getContext());
                }
                catch (Exception ex){
                    Log.internal("Col:aos:5.4.0", "",ex);
                }
            }
            // Runs for any intent, not only CONNECTIVITY_ACTION.
            try {
                ConnectivityManager conn = (ConnectivityManager)  AppContextProvider.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                // The listener is told the connected state of the active network; with none it
                // receives false.
                if (conn.getActiveNetworkInfo() != null) {
                    listener.onConnectivityChanged(conn.getActiveNetworkInfo().isConnected());
                } else {
                    listener.onConnectivityChanged(false);
                }
            } catch (Exception e) {
            }
        }
    }
}
