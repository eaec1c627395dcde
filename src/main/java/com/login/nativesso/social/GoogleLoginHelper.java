/*
 * Configures Google Sign-In through init, requesting the user's email and an ID token for the
 * given client id. init also stores the host activity and request code. startSignIn launches the
 * sign-in screen for a result under that stored code, and signOut ends the session through the
 * same client. Both need init to have run first, because they use the client and activity it
 * stores.
 */
package com.login.nativesso.social;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class GoogleLoginHelper {

    private static GoogleLoginHelper instance = new GoogleLoginHelper();
    GoogleSignInClient client;
    private Activity activity;
    /**
     * The host activity must match this code when the sign-in result comes back to it.
     */
    private int requestCode;

    private GoogleLoginHelper() {
    }

    public static GoogleLoginHelper getInstance() {
        return instance;
    }

    public void init(String clientId, Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(clientId)
                .build();

        // Build a GoogleSignInClient with the options specified by gso.
        client = GoogleSignIn.getClient(activity, gso);
    }

    public void startSignIn(String pendingToken) {

        Intent signInIntent = client.getSignInIntent();
        activity.startActivityForResult(signInIntent, requestCode);

    }

    public void signOut() {

        // Tying the listener to the activity removes it when that activity stops.
        client.signOut().addOnCompleteListener(activity, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
            }
        });
    }
}
