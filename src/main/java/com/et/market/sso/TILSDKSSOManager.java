/*
 * Signs users in and out against the sign-in server and keeps the signed-in user as Gson JSON in a
 * private preferences file, which is read the first time it is needed. Password, OTP and sign-out
 * calls run one after another on a single background thread. post sends the JSON body with the
 * saved ticket as a header, and callForUser or callForStatus turns the reply into a saved User or
 * a plain status. Results reach the caller's callback on the main thread through mainHandler.
 * Social sign-in registers a LoginCallback under SOCIAL_LOGIN before it starts DummyActivity, then
 * builds the user from the data the SDK stored. The manager also caches the server's table of
 * error texts, and audience events are sent only after enableDMP has run.
 */
package com.et.market.sso;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.helper.PrimeHelper;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.google.gson.Gson;
import com.ixvevel.colombia.dmp.android.DmpManager;
import com.login.nativesso.activity.DummyActivity;
import com.login.nativesso.callback.LoginCallback;
import com.login.nativesso.core.ApiEndpoints;
import com.login.nativesso.model.LoginError;
import com.login.nativesso.registry.CallbackRegistry;
import com.login.nativesso.session.SessionStore;
import com.login.nativesso.social.FacebookLoginHelper;
import com.login.nativesso.social.GoogleLoginHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's sign-in: keeps the signed-in user (with the session ticket) across launches and talks
 * to the sign-in server's native endpoints (com.login.nativesso ApiEndpoints). Each call answers
 * on the main thread through OnSSOProcessed. The server answers JSON:
 * {"status":"SUCCESS"|"FAILURE","code":int,"message":text,"data":{user fields}}.
 * Facebook and Google sign-in run in the sign-in SDK's DummyActivity, which hands the granted token to the
 * sign-in server and reports back through a LoginCallback.
 */
public class TILSDKSSOManager {

    /**
     * The private preferences file that holds the signed-in user as Gson JSON under KEY_USER.
     */
    private static final String PREFS = "tilsdk_sso";
    private static final String KEY_USER = "current_user";
    /** The name the social sign-in's callback is registered under for the SDK's DummyActivity. */
    private static final String SOCIAL_LOGIN = "SocialLoginCb";
    /**
     * These texts go to screens in an SSOResponse when there is no server reply to report, and
     * getErrorMessage returns them unchanged unless the error table lists them.
     */
    private static final String ERROR_NETWORK = "NETWORK_ERROR";
    private static final String ERROR_NO_SESSION = "NO_GLOBAL_SESSION";

    /**
     * getInstance creates this lazily; because getInstance is synchronized, two first callers
     * still share one instance.
     */
    private static TILSDKSSOManager mInstance;

    /**
     * A single thread runs the server calls in the order they were queued, so a sign-out queued
     * after a sign-in runs after it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    /**
     * mCurrentUser is the in-memory copy of the saved user, and userLoaded records whether the
     * file was already read, so a null user after loading is not read again.
     */
    private User mCurrentUser;
    private boolean userLoaded;
    /**
     * updateSSOErrorCode fills this asynchronously; until then getErrorMessage returns each code
     * as it was given.
     */
    private SSOErrorModel ssoErrorModel;
    /**
     * Only enableDMP sets this; until then sendDMPEvent does nothing and getDmpAudienceArrayData
     * returns null.
     */
    private boolean dmpEnabled;
    /** Set once a Google sign-in was started: GoogleLoginHelper then holds the client its sign-out needs. */
    private boolean googleSignInStarted;

    public interface OnSSOProcessed {
        void onSSOSuccess(User user);

        void onSSOFailure(SSOResponse ssoResponse);
    }

    public interface OnSSOLogout {
        void onSSOLogoutSuccess(boolean status);

        void onSSOLogoutFailed(boolean status);
    }

    /**
     * Lazily creates the single manager that every caller shares.
     */
    public static synchronized TILSDKSSOManager getInstance() {
        if (mInstance == null) {
            mInstance = new TILSDKSSOManager();
        }
        return mInstance;
    }

    private TILSDKSSOManager() {
    }

    /** The signed-in user, or null when nobody is signed in. */
    public synchronized User getCurrentUserDetails() {
        // The flag is set before parsing, so a missing or unparsable record leaves the user null
        // and the file is not read again.
        if (!userLoaded) {
            userLoaded = true;
            String saved = prefs().getString(KEY_USER, null);
            if (!TextUtils.isEmpty(saved)) {
                try {
                    // Gson throws a RuntimeException on malformed JSON; the record is then treated
                    // as absent, but it stays in the file.
                    mCurrentUser = gson.fromJson(saved, User.class);
                } catch (RuntimeException e) {
                    mCurrentUser = null;
                }
            }
        }
        return mCurrentUser;
    }

    public boolean isUserLoggedIn() {
        User user = getCurrentUserDetails();
        // A saved user without a session ticket counts as signed out, for example a record whose
        // ticketId was null.
        return user != null && user.getUserSession() != null
                && !TextUtils.isEmpty(user.getUserSession().getSessionTickedId());
    }

    /** The verified mobile number of the user, else the first one, else the profile's number. */
    public String getPrimaryMobileNo() {
        User user = getCurrentUserDetails();
        if (user == null) {
            return null;
        }
        ArrayList<User.UserMobileNos> mobiles = user.getListMobileNos();
        if (mobiles != null && !mobiles.isEmpty()) {
            for (User.UserMobileNos mobile : mobiles) {
                // The verified flag may be "1" or "true" in any case. For example, A marked "0"
                // and B marked "TRUE" give B, while A and B both marked "0" give A, because the
                // first entry is used when none is verified.
                if ("1".equals(mobile.getIsVerified()) || "true".equalsIgnoreCase(mobile.getIsVerified())) {
                    return mobile.getMobileNo();
                }
            }
            return mobiles.get(0).getMobileNo();
        }
        // This is reached when mobileList was absent or empty, and the profile's own number may be
        // null.
        return user.getMobileNo();
    }

    /**
     * Marks the user as loaded so the next read does not go back to the file; synchronized so
     * readers see the field and the flag change together, and a null user removes the record.
     */
    private synchronized void setCurrentUser(User user) {
        userLoaded = true;
        mCurrentUser = user;
        SharedPreferences.Editor editor = prefs().edit();
        if (user == null) {
            editor.remove(KEY_USER);
        } else {
            editor.putString(KEY_USER, gson.toJson(user));
        }
        // apply writes asynchronously, but mCurrentUser already holds the value, so reads in this
        // process do not wait for the disk.
        editor.apply();
    }

    // ---- sign-in calls -------------------------------------------------------------------

    public void LoginWithIndiatimes(String email, String password, OnSSOProcessed callback) {
        JSONObject body = new JSONObject();
        // The e-mail is sent as identifier; the reply becomes the user with login type "sso"
        // unless the server sends its own lastLoginType.
        put(body, "identifier", email);
        put(body, "password", password);
        callForUser(ApiEndpoints.verifyLoginOtpPasswordUrl, body, "sso", callback);
    }

    public void LoginWithFB(Context context, ProgressDialog progressDialog, OnSSOProcessed callback) {
        socialLogin(context, new Intent(), "facebook", context.getString(R.string.fb_error_msg), callback);
    }

    public void LoginWithGPLus(Context context, ProgressDialog progressDialog, OnSSOProcessed callback) {
        // Set before the activity starts so that signOutUser also signs out the Google client;
        // nothing in this class clears it afterwards.
        googleSignInStarted = true;
        // Only the Google path adds the web client id from resources to the intent; the Facebook
        // path passes an empty intent.
        socialLogin(context, new Intent().putExtra(DummyActivity.EXTRA_GOOGLE_CLIENT_ID, context.getString(R.string.default_web_client_id)),
                "googleplus", context.getString(R.string.gplus_error_msg), callback);
    }

    /**
     * Starts the sign-in SDK's Facebook or Google sign-in. On success the SDK has stored the session and the user the
     * sign-in server returned; a failure comes as the SDK's code, so the screen gets the sign-in's own failure text.
     */
    private void socialLogin(Context context, Intent intent, String socialType, String failureText, OnSSOProcessed callback) {
        // The callback is registered before the activity starts, under the same name that is
        // passed as EXTRA_PENDING_TOKEN, so that DummyActivity can look it up.
        CallbackRegistry.put(SOCIAL_LOGIN, new LoginCallback() {
            @Override
            public void onSuccess() {
                Context app = ETMarketApplication.getAppContext();
                User user;
                // The user data is read from the SDK's session store with the application context;
                // malformed USERDATA throws JSONException and reports the screen's failure text
                // with code 0.
                try {
                    // the user the sign-in server answered for the token, as the password sign-in builds it
                    user = toUser(new JSONObject(SessionStore.getInstance().get(app, "USERDATA")), socialType);
                } catch (JSONException e) {
                    fail(callback, 0, failureText);
                    return;
                }
                // toUser already set a session, so this is not null; the tgId it read is replaced
                // with the value the session store keeps.
                user.getUserSession().setSessionTgId(SessionStore.getInstance().getTgid(app));
                // The user is saved before the callback is posted, so getCurrentUserDetails
                // already returns it inside the screen's onSSOSuccess.
                setCurrentUser(user);
                mainHandler.post(() -> callback.onSSOSuccess(user));
            }

            @Override
            public void onFailure(LoginError loginError) {
                // errorCode carries the SDK's numeric code, while the message is the screen's own
                // failure text and not the SDK's.
                fail(callback, loginError.getCode(), failureText);
            }
        });
        // setClass points the prepared intent at DummyActivity and keeps the extras already on it,
        // such as the Google client id.
        context.startActivity(intent.setClass(context, DummyActivity.class)
                .putExtra(DummyActivity.EXTRA_PENDING_TOKEN, SOCIAL_LOGIN)
                .putExtra(DummyActivity.EXTRA_SOCIAL_TYPE, socialType));
    }

    /** Takes over a session another app of the network left on the device; there is none here. */
    public void copyGlobalSession(OnSSOProcessed callback) {
        // Only this app's stored user is reused: with a ticket the call succeeds with that user,
        // otherwise it fails with NO_GLOBAL_SESSION and code 0.
        if (isUserLoggedIn()) {
            User user = getCurrentUserDetails();
            mainHandler.post(() -> callback.onSSOSuccess(user));
        } else {
            fail(callback, ERROR_NO_SESSION);
        }
    }

    public void forgotPassword(String emailId, OnSSOProcessed callback) {
        JSONObject body = new JSONObject();
        put(body, "email", emailId);
        // On success callForStatus returns a User that holds only this e-mail id, so the caller
        // can pass it to the next step.
        callForStatus(ApiEndpoints.getForgotPasswordOtpUrl, body, emailId, callback);
    }

    public void reSendOTPForForgotPwd(User user, OnSSOProcessed callback) {
        JSONObject body = new JSONObject();
        // With a null user the call still posts; JSONObject.put drops a key whose value is null,
        // so the body has no email or mobile.
        put(body, "email", user == null ? null : user.getEmailId());
        put(body, "mobile", user == null ? null : user.getMobileNo());
        callForStatus(ApiEndpoints.resendForgotPasswordOtpUrl, body, user == null ? null : user.getEmailId(), callback);
    }

    public void verifyForgotPWDUserUsingOTPOverEmail(User user, String otp, String password, String confirmPassword,
                                                     OnSSOProcessed callback) {
        JSONObject body = new JSONObject();
        // As in the overload above, a null user sends a body without email, and the success reply
        // carries a null e-mail id.
        put(body, "email", user == null ? null : user.getEmailId());
        put(body, "otp", otp);
        put(body, "password", password);
        put(body, "confirmPassword", confirmPassword);
        callForStatus(ApiEndpoints.verifyForgotPasswordUrl, body, user == null ? null : user.getEmailId(), callback);
    }

    /** The forgot-password screens hold the e-mail id the OTP was sent to, not a User. */
    public void reSendOTPForForgotPwd(String emailId, OnSSOProcessed callback) {
        JSONObject body = new JSONObject();
        put(body, "email", emailId);
        callForStatus(ApiEndpoints.resendForgotPasswordOtpUrl, body, emailId, callback);
    }

    public void verifyForgotPWDUserUsingOTPOverEmail(String emailId, String otp, String password, String confirmPassword,
                                                     OnSSOProcessed callback) {
        JSONObject body = new JSONObject();
        put(body, "email", emailId);
        put(body, "otp", otp);
        put(body, "password", password);
        put(body, "confirmPassword", confirmPassword);
        callForStatus(ApiEndpoints.verifyForgotPasswordUrl, body, emailId, callback);
    }

    public void reSendOTPForUserSignUpVerification(String emailId, String password, OnSSOProcessed callback) {
        JSONObject body = new JSONObject();
        put(body, "email", emailId);
        callForStatus(ApiEndpoints.resendSignUpOtpUrl, body, emailId, callback);
    }

    /**
     * Success here signs the user in: the reply must carry a ticket, and the user is saved exactly
     * as after a password sign-in.
     */
    public void verifySignUpUserUsingOTP(String emailId, String mobile, String otp, OnSSOProcessed callback) {
        JSONObject body = new JSONObject();
        put(body, "email", emailId);
        put(body, "mobile", mobile);
        put(body, "otp", otp);
        callForUser(ApiEndpoints.verifySignUpOtpUrl, body, "sso", callback);
    }

    /**
     * Ends the session on the server, then forgets the user and the subscription token whatever the
     * server said; status tells whether the server confirmed.
     */
    public void signOutUser(Context context, OnSSOLogout callback) {
        // With nobody signed in there is nothing to end, so this reports true at once and posts
        // nothing.
        User user = getCurrentUserDetails();
        if (user == null) {
            mainHandler.post(() -> callback.onSSOLogoutSuccess(true));
            return;
        }
        // the social sign-in's session ends too, so the next sign-in may be another account's
        FacebookLoginHelper.logOut();
        if (googleSignInStarted)
            GoogleLoginHelper.getInstance().signOut();
        JSONObject body = new JSONObject();
        // The ticket goes in the body here and, through post, also as a header, because the user
        // is still saved while the call runs.
        put(body, "ticketId", user.getUserSession() == null ? null : user.getUserSession().getSessionTickedId());
        executor.execute(() -> {
            boolean confirmed;
            try {
                JSONObject answer = post(ApiEndpoints.signOutUserUrl, body);
                // Any status other than SUCCESS, a network failure or a body that is not JSON
                // leaves confirmed false.
                confirmed = "SUCCESS".equalsIgnoreCase(answer.optString("status"));
            } catch (IOException | JSONException e) {
                confirmed = false;
            }
            // Clearing comes after the post so that post can still send the ticket header, and it
            // runs whether or not the server confirmed.
            setCurrentUser(null);
            // The subscription permissions and token are reset on both paths, so no one signed out
            // keeps a prime session.
            PrimeHelper.getInstance().resetPermissionsAndSessionToken();
            final boolean status = confirmed;
            // The flag is copied into a final local because the lambda cannot capture confirmed,
            // which is assigned on more than one path.
            mainHandler.post(() -> callback.onSSOLogoutSuccess(status));
        });
    }

    // ---- error texts ---------------------------------------------------------------------

    /** Loads the server's table of error codes and their texts. */
    public void updateSSOErrorCode() {
        // The table arrives through FeedManager's callbacks; a failed load is ignored and keeps
        // the previous table, if there was one.
        FeedParams feedParams = new FeedParams(ApiEndpoints.ssoBaseUrl + "/sso/app/errorCodes", SSOErrorModel.class,
                response -> {
                    // A response of any other type leaves the cached table as it was.
                    if (response instanceof SSOErrorModel) {
                        ssoErrorModel = (SSOErrorModel) response;
                    }
                }, error -> {
        });
        FeedManager.getInstance().queueJob(feedParams);
    }

    /** The text for an error code (or error id) from the server's table; else the code itself. */
    public String getErrorMessage(String errorCode) {
        // Matching ignores case on either the code or the code id, and the first matching item
        // wins; with no table loaded, NETWORK_ERROR comes back as NETWORK_ERROR.
        if (ssoErrorModel != null && ssoErrorModel.getAlSSOErrorItem() != null && errorCode != null) {
            for (SSOErrorModel.SSOErrorItem item : ssoErrorModel.getAlSSOErrorItem()) {
                if (errorCode.equalsIgnoreCase(item.getError_code()) || errorCode.equalsIgnoreCase(item.getError_code_id())) {
                    return item.getError_desc();
                }
            }
        }
        return errorCode;
    }

    // ---- audience data (DMP) ---------------------------------------------------------------

    public void enableDMP() {
        // The library is initialised with the application context before the flag is set, so
        // sendDMPEvent never reaches an uninitialised instance.
        DmpManager.initialize(ETMarketApplication.getAppContext());
        dmpEnabled = true;
    }

    public void sendDMPEvent(String eventType, String eventValue) {
        if (dmpEnabled) {
            DmpManager.getInstance().addEvents(eventType, eventValue);
        }
    }

    public String[] getDmpAudienceArrayData() {
        if (!dmpEnabled) {
            return null;
        }
        return DmpManager.getInstance().getAudsArray();
    }

    // ---- plumbing ------------------------------------------------------------------------

    private void callForUser(String url, JSONObject body, String loginType, OnSSOProcessed callback) {
        // Order of checks: a status other than SUCCESS fails with the server's code and message; a
        // success without a ticket fails with NO_TICKET; otherwise the user is saved before the
        // success callback is posted.
        executor.execute(() -> {
            try {
                JSONObject answer = post(url, body);
                if (!"SUCCESS".equalsIgnoreCase(answer.optString("status"))) {
                    // The null fallback keeps the message null rather than empty when the reply
                    // has no message key.
                    fail(callback, answer.optInt("code"), answer.optString("message", null));
                    return;
                }
                // A missing data object still yields a User, but one without a session, so the
                // ticket check below rejects it.
                User user = toUser(answer.optJSONObject("data"), loginType);
                if (user.getUserSession() == null || TextUtils.isEmpty(user.getUserSession().getSessionTickedId())) {
                    fail(callback, answer.optInt("code"), "NO_TICKET");
                    return;
                }
                setCurrentUser(user);
                mainHandler.post(() -> callback.onSSOSuccess(user));
            } catch (IOException | JSONException e) {
                fail(callback, ERROR_NETWORK);
            }
        });
    }

    /**
     * Works like callForUser but saves nothing: success only returns emailId in a new User.
     */
    private void callForStatus(String url, JSONObject body, String emailId, OnSSOProcessed callback) {
        executor.execute(() -> {
            try {
                JSONObject answer = post(url, body);
                if (!"SUCCESS".equalsIgnoreCase(answer.optString("status"))) {
                    fail(callback, answer.optInt("code"), answer.optString("message", null));
                    return;
                }
                User user = new User();
                user.setEmailId(emailId);
                mainHandler.post(() -> callback.onSSOSuccess(user));
            } catch (IOException | JSONException e) {
                fail(callback, ERROR_NETWORK);
            }
        });
    }

    /**
     * Missing string keys become null through optString(key, null), and primaryEmail is preferred
     * over emailId; lastLoginType falls back to loginType, for example "sso" or "facebook".
     */
    private User toUser(JSONObject data, String loginType) throws JSONException {
        User user = new User();
        if (data == null) {
            return user;
        }
        user.setSsoid(data.optString("ssoid", null));
        user.setEmailId(data.optString("primaryEmail", data.optString("emailId", null)));
        user.setFirstName(data.optString("firstName", null));
        user.setLastName(data.optString("lastName", null));
        user.setCity(data.optString("city", null));
        user.setMobileNo(data.optString("mobile", null));
        user.setLastLoginType(data.optString("lastLoginType", loginType));
        // UserSession is an inner class of User, so it is created through the user instance; even
        // an empty data object gets a session with null ids.
        User.UserSession session = user.new UserSession();
        session.setSessionTickedId(data.optString("ticketId", null));
        session.setSessionSSecId(data.optString("ssec", null));
        session.setSessionTgId(data.optString("tgId", null));
        user.setUserSession(session);
        JSONArray mobiles = data.optJSONArray("mobileList");
        if (mobiles != null) {
            ArrayList<User.UserMobileNos> list = new ArrayList<>();
            for (int i = 0; i < mobiles.length(); i++) {
                // getJSONObject throws if an entry is not an object, and that makes the whole call
                // fail.
                JSONObject m = mobiles.getJSONObject(i);
                User.UserMobileNos mobile = new User.UserMobileNos();
                mobile.setMobileNo(m.optString("mobile", null));
                mobile.setIsVerified(m.optString("verified", null));
                list.add(mobile);
            }
            user.setListMobileNos(list);
        }
        return user;
    }

    private JSONObject post(String url, JSONObject body) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // The saved ticket, if there is one, is sent as the ticketId header on every request
            // here, sign-in calls included.
            User user = getCurrentUserDetails();
            if (user != null && user.getUserSession() != null && user.getUserSession().getSessionTickedId() != null) {
                connection.setRequestProperty("ticketId", user.getUserSession().getSessionTickedId());
            }
            // try-with-resources closes the output stream, which ends the request body, before the
            // response code is read.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // For status 400 and above the reply is read from the error stream, which may be null;
            // for example, a 500 with no body reads as empty text.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String text = in == null ? "" : read(in);
            // An empty body becomes {"status":"FAILURE","code":<HTTP status>}, so callers treat it
            // as a server failure with the HTTP code rather than as a parse error.
            if (TextUtils.isEmpty(text)) {
                JSONObject answer = new JSONObject();
                answer.put("status", "FAILURE");
                answer.put("code", code);
                return answer;
            }
            // A body that is not JSON throws JSONException here, and callers report that as
            // NETWORK_ERROR.
            return new JSONObject(text);
        } finally {
            // disconnect runs on every path, whether the method returns or throws.
            connection.disconnect();
        }
    }

    /**
     * Reads the whole stream in 4096-byte chunks, decodes it as UTF-8 and closes the stream when
     * done.
     */
    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private void fail(OnSSOProcessed callback, String message) {
        fail(callback, 0, message);
    }

    /**
     * Failures built here always get the status FAILURE; the code is 0 for local failures and also
     * when the server reply has no numeric code, because optInt defaults to 0.
     */
    private void fail(OnSSOProcessed callback, int code, String message) {
        SSOResponse response = new SSOResponse(code, message);
        response.setStatus("FAILURE");
        mainHandler.post(() -> callback.onSSOFailure(response));
    }

    /**
     * Wraps JSONObject.put so callers need no try block; a null value removes the key instead of
     * storing JSON null.
     */
    private static void put(JSONObject json, String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
            // a String value never fails
        }
    }

    /**
     * Uses the application context, so the background thread can reach the file without any
     * screen's context.
     */
    private static SharedPreferences prefs() {
        return ETMarketApplication.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
