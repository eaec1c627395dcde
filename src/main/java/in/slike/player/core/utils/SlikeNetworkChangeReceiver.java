package in.slike.player.core.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import in.slike.player.v3core.utils.SlikeUtils;

/**
 * Turns system connectivity changes into the player's local "network available" broadcast, which
 * the player view forwards to its config.
 */
public class SlikeNetworkChangeReceiver extends BroadcastReceiver {
    public static final String ACTION_NETWORK_AVAILABLE = "in.slike.player.network.NetworkAvailable";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Checks the current state rather than reading the intent, so each system change sends the
        // state as it is now.
        boolean available = SlikeUtils.isNetworkConnected(context);
        // Receivers must read this same extra key, isNetworkAvailable.
        Intent update = new Intent(ACTION_NETWORK_AVAILABLE).putExtra("isNetworkAvailable", available);
        // A local broadcast, so only receivers inside this app's process get it.
        LocalBroadcastManager.getInstance(context).sendBroadcast(update);
    }
}
