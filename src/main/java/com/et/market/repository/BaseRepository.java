/*
 * Fetches typed feeds for subclasses, first getting a session token when one is needed. fetch
 * either runs fetchToken and goes on to the subclass's fetchApi on success, or checks connectivity
 * and calls fetchApi directly. fetchToken shares static state across all repository instances.
 * Callers arriving together are queued in one list while a single POST to the token endpoint is in
 * flight. Its response updates the PrimeHelper singleton and then notifies the queued callbacks.
 * Subclasses decide whether a token is needed and how their own feed request is built.
 */
package com.et.market.repository;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.et.market.ETMarketApplication;
import com.et.market.helper.PrimeHelper;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.PrimeBusinessObject;
import com.et.market.models.prime.Token;
import com.et.market.models.prime.TokenFeed;
import com.et.market.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public abstract class BaseRepository<K extends BusinessObjectNew> {

    /**
     * Static, so one flag covers every repository instance and subclass. It is true from sending
     * the token request until its response is handled; callers arriving in that window are only
     * queued.
     */
    private static boolean isFetchingToken;
    /**
     * Grant type of the most recent token request, read later by the response lambdas when they
     * record analytics.
     */
    private String grantTypeCalled;
    /**
     * Static list of callbacks waiting on the in-flight token request. It is created lazily and
     * emptied on every outcome, whether success, failure or error.
     */
    private static List<Callback<Token>> tokenCallbacks;

    /**
     * The token step runs only when the subclass needs a token, PrimeHelper holds no session token
     * and the user is logged in. That path skips the connectivity check below.
     */
    public void fetch(String url, final Callback<K> callback) {

        if (isTokenReqd() && TextUtils.isEmpty(PrimeHelper.getInstance().sessionToken) &&
                Utils.isUserLoggedIn()) {

            fetchToken(new Callback<Token>() {
                @Override
                public void onSuccess(Token o) {

                    fetchApi(url, callback);
                }

                @Override
                public void onFail(Throwable throwable) {

                    // If the token request fails, fetchApi is never called and the caller gets the
                    // token error, which may be null.
                    callback.onFail(throwable);
                }
            });
        } else {

            Context context = ETMarketApplication.getInstance().getApplicationContext();
            if (Utils.hasInternetAccess(context)) {

                fetchApi(url, callback);
            } else {

                // Offline requests fail right away and nothing is queued.
                callback.onFail(new RuntimeException("No Internet Connection"));
            }
        }
    }

    protected abstract boolean isTokenReqd();

    protected abstract void fetchApi(String url, final Callback<K> callback);

    /**
     * Registers cb and, unless a request is already in flight, POSTs to the token endpoint. The
     * outcome is delivered to every callback registered by then.
     */
    protected void fetchToken(final Callback<Token> cb) {

        if (cb == null)
            return;

        if (tokenCallbacks == null)
            tokenCallbacks = new ArrayList<>();

        // The callback is added before the in-flight check so a caller arriving mid-request still
        // gets that request's result. If two repositories call within one round trip, only the
        // first sends a POST and its response notifies both.
        tokenCallbacks.add(cb);

        if (isFetchingToken)
            return;

        isFetchingToken = true;

        String url = PrimeHelper.getDomainAuth() + "api/token/generate";
        String strGrantTypeForTokenAPI;

        // access_token is sent only when both Utils and PrimeHelper report logged out; either one
        // reporting logged in selects refresh_token.
        if (!Utils.isUserLoggedIn() && !PrimeHelper.getInstance().isUserLoggedin()) {

            strGrantTypeForTokenAPI = "access_token";
        } else {

            strGrantTypeForTokenAPI = "refresh_token";
        }

        grantTypeCalled = strGrantTypeForTokenAPI;

        FeedParams feedParams = new FeedParams(url, TokenFeed.class, response -> {

            if (response != null && response instanceof TokenFeed) {

                TokenFeed tokenFeed = (TokenFeed) response;
                setOauthForAnalytics(tokenFeed, grantTypeCalled);
                // Cleared before any waiter is notified, so a callback that calls fetchToken
                // starts a new request instead of waiting on this finished one.
                isFetchingToken = false;
                final Token tokenFromApi = tokenFeed.getData();
                PrimeHelper.getInstance().statusCode = tokenFeed.getCode();

                if (tokenFromApi != null) {
                    // For a logged-in user, code 410 never stores the new token. If an old session
                    // token or permissions exist, they are reset and waiters still get onSuccess.
                    // Otherwise every waiter fails with null.
                    if (Utils.isUserLoggedIn()) {
                        if (!"410".equalsIgnoreCase(tokenFeed.getCode())) {
                            updateTokenInPrimeAndSubscriptionHelper(tokenFromApi);
                        } else if (checkOldSessionPermissionAndCurrentStatusCode(tokenFeed.getCode())) {

                            PrimeHelper.getInstance().resetPermissionsAndSessionToken();
                        } else {

                            // Copying and then clearing keeps any waiter that a callback registers
                            // for a later request, and avoids modifying the list while it is
                            // iterated.
                            List<Callback<Token>> waiters = new ArrayList<>(tokenCallbacks);
                            tokenCallbacks.clear();
                            for (Callback<Token> c : waiters) {

                                c.onFail(null);
                            }
                            return;
                        }
                    } else {

                        updateTokenInPrimeAndSubscriptionHelper(tokenFromApi);
                    }

                    // The size is re-read on each pass, so a waiter appended by an earlier
                    // callback in this loop is also notified before the list is cleared.
                    for (int i = 0; tokenCallbacks != null && i < tokenCallbacks.size(); i++) {

                        tokenCallbacks.get(i).onSuccess(tokenFromApi);
                    }
                    tokenCallbacks.clear();
                    return;
                }
                // A TokenFeed without data fails every waiter with a null throwable.
                List<Callback<Token>> waiters = new ArrayList<>(tokenCallbacks);
                tokenCallbacks.clear();
                for (Callback<Token> c : waiters) {
                    setSeldeLixTracking(grantTypeCalled, (PrimeBusinessObject) response, "");
                    c.onFail(null);
                }
            } else {
                // A null or non-TokenFeed response is treated as a failure.
                isFetchingToken = false;

                List<Callback<Token>> waiters = new ArrayList<>(tokenCallbacks);
                tokenCallbacks.clear();
                for (Callback<Token> c : waiters) {
                    setSeldeLixTracking(grantTypeCalled, (PrimeBusinessObject) response, "");
                    c.onFail(null);
                }
            }
        }, error -> {

            // Network errors reach every waiter with the error itself.
            isFetchingToken = false;

            List<Callback<Token>> waiters = new ArrayList<>(tokenCallbacks);
            tokenCallbacks.clear();
            for (Callback<Token> c : waiters) {
                setSeldeLixTracking(grantTypeCalled, null, error.getMessage());
                c.onFail(error);
            }
        });

        //postBodyParams
        HashMap<String, String> tokenAPIPostBodyParamsMap = new HashMap<>();
        tokenAPIPostBodyParamsMap.put("grant_type", strGrantTypeForTokenAPI);

        feedParams.setMethod(Request.Method.POST);
        feedParams.setPostParams(tokenAPIPostBodyParamsMap);
        feedParams.setHeaderParams(PrimeHelper.getInstance().getHeaderMapForTokenAPI());
        feedParams.setShouldCache(true);
        feedParams.isToBeRefreshed(true);
        // The lambdas above run later, when FeedManager delivers the response.
        FeedManager.getInstance().queueJob(feedParams);
    }

    /**
     * Writes into the shared PrimeHelper singleton. fetch checks the sessionToken set here, so
     * later fetches skip the token step.
     */
    private void updateTokenInPrimeAndSubscriptionHelper(Token tokenFromApi) {

        PrimeHelper.getInstance().sessionToken = tokenFromApi.getToken();
        PrimeHelper.getInstance().permissions = tokenFromApi.getPermissions();
        PrimeHelper.getInstance().lastTokenFetchTimeStamp = System.currentTimeMillis();

    }

    /**
     * True only for code 410 (case-insensitive) when PrimeHelper still has a non-empty session
     * token or non-empty permissions.
     */
    private boolean checkOldSessionPermissionAndCurrentStatusCode(String currentStatusCode) {

        return "410".equalsIgnoreCase(currentStatusCode)
                &&
                (!TextUtils.isEmpty(PrimeHelper.getInstance().sessionToken)
                        ||
                        (!PrimeHelper.getInstance().isPermissionEmpty()));
    }

    /**
     * Overwrites PrimeHelper.oAuthJsonResponse with a line like app :: <date> :: <grant type> ::
     * <feed JSON>. A null feed leaves only the prefix.
     */
    private void setOauthForAnalytics(TokenFeed tokenFeed, String grantTypecalled) {

        final Gson gson = new GsonBuilder().create();
        String oAuthJsonResponsestring = "app :: " + new Date().toString() + " :: " + grantTypecalled + " :: ";
        if (tokenFeed != null)
            oAuthJsonResponsestring += gson.toJson(tokenFeed, TokenFeed.class);
        PrimeHelper.getInstance().oAuthJsonResponse = oAuthJsonResponsestring;

    }

    private void setSeldeLixTracking(String grantTypecalled, PrimeBusinessObject object, String msg) {
        String jsonResponsestring = "app :: " + new Date().toString() + " :: " + grantTypecalled + " :: " + object;
        if (TextUtils.isEmpty(msg))
            jsonResponsestring = msg;
    }

    /**
     * onFail may receive null when a response arrives without usable data, so implementations must
     * not assume a throwable.
     */
    public interface Callback<K> {

        void onSuccess(K response);

        void onFail(Throwable throwable);
    }
}
