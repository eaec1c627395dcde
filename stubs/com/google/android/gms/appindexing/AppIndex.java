// Stand-in for com.google.android.gms.appindexing.AppIndex (App Indexing, not served). The API
// plugs a local client into GoogleApiClient, which reports the API unavailable; AppIndexApi
// keeps the actions started and not yet ended. Nothing is reported to a host.
package com.google.android.gms.appindexing;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import java.util.ArrayList;
import java.util.List;

public final class AppIndex {

    private static final Api.ClientKey<AppIndexClient> CLIENT_KEY = new Api.ClientKey<>();

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("AppIndex.API",
            new Api.AbstractClientBuilder<AppIndexClient, Api.ApiOptions.NoOptions>() {
                @Override
                public AppIndexClient buildClient(Context context, Looper looper, ClientSettings settings,
                                                  Api.ApiOptions.NoOptions options,
                                                  GoogleApiClient.ConnectionCallbacks callbacks,
                                                  GoogleApiClient.OnConnectionFailedListener failedListener) {
                    return new AppIndexClient();
                }
            }, CLIENT_KEY);

    public static final AppIndexApi AppIndexApi = new AppIndexApi();

    private AppIndex() {
    }

    public static final class AppIndexApi {
        private final List<Action> started = new ArrayList<>();

        public synchronized void end(GoogleApiClient client, Action action) {
            for (int i = started.size() - 1; i >= 0; i--) {
                Action s = started.get(i);
                if (s.getAppUri() != null && s.getAppUri().equals(action.getAppUri())) {
                    started.remove(i);
                }
            }
        }

        /**
         * The library reports the action to the index and returns a PendingResult; here the action
         * is only recorded and nothing is returned.
         */
        public synchronized void start(GoogleApiClient client, Action action) {
            started.add(action);
        }

        public synchronized List<Action> getStartedActions() {
            return new ArrayList<>(started);
        }
    }
}
