// Stand-in client for the App Indexing API (not served): there is no App Indexing service on this
// host, so connecting reports the API unavailable (as a device without it does) and never connects.
package com.google.android.gms.appindexing;

import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Set;

final class AppIndexClient implements Api.Client {

    private String lastDisconnectMessage;

    @Override
    public void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
        if (callbacks != null) {
            // GoogleApiClient connects on a worker thread and takes the result on its handler (main) thread
            new Handler(Looper.getMainLooper()).post(
                    () -> callbacks.onReportServiceBinding(new ConnectionResult(ConnectionResult.API_UNAVAILABLE)));
        }
    }

    /**
     * Only stores the message; BaseGmsClient's disconnect(String) also tears the connection down
     * before keeping it.
     */
    @Override
    public void disconnect(String message) {
        lastDisconnectMessage = message;
    }

    /**
     * An empty body: nothing is unbound, unlike BaseGmsClient.disconnect(), and
     * getLastDisconnectMessage keeps its last value.
     */
    @Override
    public void disconnect() {
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public boolean isConnecting() {
        return false;
    }

    /**
     * An empty body that ignores the accessor and scopes, where BaseGmsClient asks its service
     * broker for the remote service.
     */
    @Override
    public void getRemoteService(IAccountAccessor accessor, Set<Scope> scopes) {
    }

    @Override
    public boolean requiresSignIn() {
        return false;
    }

    @Override
    public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) {
        if (callbacks != null) {
            callbacks.onSignOutComplete();
        }
    }

    @Override
    public boolean requiresAccount() {
        return false;
    }

    @Override
    public boolean requiresGooglePlayServices() {
        return false;
    }

    @Override
    public boolean providesSignIn() {
        return false;
    }

    @Override
    public Intent getSignInIntent() {
        return null;
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        writer.append(prefix).append("AppIndexClient: API unavailable").println();
    }

    @Override
    public IBinder getServiceBrokerBinder() {
        return null;
    }

    @Override
    public Feature[] getRequiredFeatures() {
        return new Feature[0];
    }

    @Override
    public String getEndpointPackageName() {
        return "com.google.android.gms";
    }

    @Override
    public int getMinApkVersion() {
        return 0;
    }

    @Override
    public Feature[] getAvailableFeatures() {
        return new Feature[0];
    }

    @Override
    public Set<Scope> getScopesForConnectionlessNonSignIn() {
        return Collections.emptySet();
    }

    @Override
    public String getLastDisconnectMessage() {
        return lastDisconnectMessage;
    }
}
