/*
 * Wraps the Facebook login SDK in one shared instance. A caller first runs initLogin with its
 * activity, which stores that activity, creates a callback manager, initializes the SDK and
 * registers the result callback. After that, login or loginWithPermissions starts the flow against
 * the stored activity. On success the access token and profile id go to that activity, cast to
 * DummyActivity. On error the stored pending token is reported through SsoError and the activity
 * is finished.
 */
package com.login.nativesso.social;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.login.nativesso.activity.DummyActivity;
import com.login.nativesso.core.SsoError;

import java.util.Arrays;

public class FacebookLoginHelper {
    /**
     * Created eagerly, so every caller shares the same activity, pending token and callback
     * manager, and a new initLogin replaces the previous ones.
     */
    private static FacebookLoginHelper instance = new FacebookLoginHelper();
    private Activity activity;

    /**
     * Set by each login call; read only when the login fails, then cleared.
     */
    private String pendingToken;
    private CallbackManager callbackManager;
    private ProfileTracker profileTracker;

    public static void logOut() {
        if (FacebookSdk.isInitialized())
            LoginManager.getInstance().logOut();
    }

    private FacebookLoginHelper() {
    }

    public static FacebookLoginHelper getInstance() {
        return instance;
    }

    /**
     * A null profile produces no result here; the tracker created on success calls again once the
     * profile arrives.
     */
    private void onProfileReady(Profile currentProfile) {
        if (currentProfile == null)
            return;
        String token = AccessToken.getCurrentAccessToken().getToken();
        String userName = currentProfile.getId();

        if (activity != null) {
            ((DummyActivity) activity).onFacebookLogin(token, userName);
            // Clearing the activity means each initLogin delivers at most one success, even if the
            // profile changes again later.
            activity = null;
        }

    }

    /**
     * The SDK delivers login results to the registered callback only through this manager.
     */
    public CallbackManager getCallbackManager() {
        return callbackManager;
    }

    public void initLogin(Activity activity) {
        this.activity = activity;
        callbackManager = CallbackManager.Factory.create();
        FacebookSdk.sdkInitialize(activity);
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {

                        // Right after login the profile can still be null while the SDK loads it,
                        // so a tracker is set up to catch the later change.
                        Profile currentProfile = Profile.getCurrentProfile();
                        profileTracker = new ProfileTracker() {
                            @Override
                            protected void onCurrentProfileChanged(Profile oldProfile,
                                                                   Profile nextProfile) {
                                profileTracker.startTracking();
                                onProfileReady(nextProfile);
                            }
                        };
                        onProfileReady(currentProfile);
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(FacebookException e) {
                        e.printStackTrace();
                        // Dropping the current token means a failed attempt leaves no Facebook
                        // session behind.
                        AccessToken.setCurrentAccessToken(null);
                        SsoError.notifyLoginFailure(pendingToken);
                        pendingToken = null;
                        if (activity != null)
                            activity.finish();
                    }
                });
    }

    /**
     * Requires initLogin to have run first, since the SDK is started with the activity stored
     * there.
     */
    public void login(String pendingToken) {
        this.pendingToken = pendingToken;
        LoginManager.getInstance().logInWithReadPermissions(this.activity,
                Arrays.asList("public_profile", "email"));
    }
    public void loginWithPermissions(String pendingToken,String []  permissions) {
        this.pendingToken = pendingToken;
        LoginManager.getInstance().logInWithReadPermissions(this.activity,
        Arrays.asList(permissions));
    }
}
