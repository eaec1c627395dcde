package com.et.market.helper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.et.market.R;
import com.et.market.interfaces.OnTokenFetchListener;
import com.et.market.models.NavigationControl;
import com.et.market.models.prime.Token;
import com.et.market.repository.BaseRepository;
import com.et.market.repository.PrimeTokenRepository;
import com.et.market.subscription.common.SubscriptionManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The subscription state the app holds for the signed-in reader: the session token and the
 * permissions the subscription server's token API returned with it. Entitlement is read only
 * from those permissions, so nothing is granted until the server has confirmed a subscription;
 * with no token fetched, or after a reset, every check answers false.
 */
public class PrimeHelper {

    private static final String DOMAIN_AUTH = "https://auth.subs.news.example/";
    private static final String DOMAIN_SUBSCRIPTION = "https://subscriptions.subs.news.example/";
    private static final String DOMAIN_PRIME_API = "https://api.subs.news.example/";
    private static final String DOMAIN_SUBS_ANALYTICS = "https://analytics.subs.news.example/";
    /** Placeholders for the identifiers the subscription server issues to the app. */
    private static final String CLIENT_ID = "YOUR_CLIENT_ID";
    private static final String SITE_APP_CODE = "YOUR_SITE_APP_CODE";

    /**
     * There is one instance per process, created on first use under the class lock.
     */
    private static PrimeHelper mInstance;

    public String sessionToken;
    public ArrayList<String> permissions;
    public String oAuthJsonResponse;
    public String statusCode;
    public long lastTokenFetchTimeStamp;

    public static synchronized PrimeHelper getInstance() {
        if (mInstance == null) {
            mInstance = new PrimeHelper();
        }
        return mInstance;
    }

    private PrimeHelper() {
    }

    public ArrayList<String> getPermissions() {
        return permissions;
    }

    public boolean isPermissionEmpty() {
        // A null list and an empty one both mean nothing was granted.
        return permissions == null || permissions.isEmpty();
    }

    private boolean hasPermission(String permission) {
        // Every check goes through here, so all of them answer false until permissions are set.
        return !isPermissionEmpty() && permissions.contains(permission);
    }

    /** A subscriber: the server granted "subscribed" (or "super"). */
    public boolean isUserSubscribed() {
        return hasPermission("subscribed") || hasPermission("super");
    }

    public boolean isUserLoggedin() {
        // "super" counts as both signed in and subscribed.
        return hasPermission("loggedin") || hasPermission("super");
    }

    public boolean isUserExpired() {
        return hasPermission("expired_subscription");
    }

    public boolean canRenewSubscription() {
        return hasPermission("can_renew_subscription");
    }

    /** Forgets the token and its permissions (sign-out, or a 410 from the token API). */
    public void resetPermissionsAndSessionToken() {
        // The token becomes an empty string, not null. The fetch time goes back to 0, its value
        // before any fetch.
        sessionToken = "";
        permissions = null;
        lastTokenFetchTimeStamp = 0L;
    }

    /**
     * Fetches a token now through the shared token request; the listener hears the token or the
     * error (which may be null).
     */
    public void forceFetchPrimeToken(final OnTokenFetchListener listener) {
        // This method stores nothing itself; the token reaches only the listener. A null listener
        // drops the outcome.
        new PrimeTokenRepository().fetch(getDomainAuth() + "api/token/generate", new BaseRepository.Callback<Token>() {
            @Override
            public void onSuccess(Token token) {
                if (listener != null) {
                    listener.onTokenFetchSuccess(token);
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                if (listener != null) {
                    listener.onTokenFetchFailure(throwable);
                }
            }
        });
    }

    /** Headers of the token API: the client, the device and, when signed in, the SSO ticket. */
    public HashMap<String, String> getHeaderMapForTokenAPI() {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("X-CLIENT-ID", getClientId());
        String ticketId = SubscriptionManager.getTicketId();
        // With no SSO ticket the header is left out rather than sent empty.
        if (!TextUtils.isEmpty(ticketId)) {
            headerMap.put("X-TICKET-ID", ticketId);
        }
        headerMap.put("X-DEVICE-ID", SubscriptionManager.getDeviceId());
        headerMap.put("X-SITE-APP-CODE", getSiteAppCode());
        return headerMap;
    }

    /** Headers of the other subscription APIs: those of the token API plus the session token. */
    public HashMap<String, String> getHeaderMapForOtherAPIs() {
        return SubscriptionManager.getHeaderMapWithXPayKey(false);
    }

    /** Opens the prime home tab, the way a prime-home deep link does. */
    public void openPrimeHomePageForSubscribedUser(Context context) {
        NavigationControl navigationControl = new NavigationControl();
        navigationControl.setMenuId(R.id.PrimeHome);
        Intent intent = new Intent("android.intent.action.activity.FragmentContainer");
        // An existing container activity is brought forward, with the activities above it
        // finished. It gets the intent in onNewIntent instead of being recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("DeeplinkBundle", navigationControl);
        context.startActivity(intent);
    }

    public static String getDomainAuth() {
        return DOMAIN_AUTH;
    }

    public static String getSubscriptionDomain() {
        return DOMAIN_SUBSCRIPTION;
    }

    public static String getPrimeApiDomain() {
        return DOMAIN_PRIME_API;
    }

    public static String getSubsAnalyticsDomain() {
        return DOMAIN_SUBS_ANALYTICS;
    }

    public static String getClientId() {
        return CLIENT_ID;
    }

    public static String getSiteAppCode() {
        return SITE_APP_CODE;
    }

    /** Path (on the subscription domain) of the API that gifts an article. */
    public static String getGiftArticleAPI() {
        // With merchant "M" and product "P" this is
        // "subscription/merchant/M/product/P/giftArticle".
        return "subscription/merchant/" + SubscriptionManager.getMerchantCode() + "/product/"
                + SubscriptionManager.getProductCode() + "/giftArticle";
    }

    /** Path (on the subscription domain) of the API that maps a received gift to the reader. */
    public static String mapGiftArticleSubscriptionAPI(String transcode) {
        // With merchant "M" and product "P" this is
        // "subscription/merchant/M/product/P/giftArticle/<transcode>/map". The transcode is
        // inserted as given.
        return "subscription/merchant/" + SubscriptionManager.getMerchantCode() + "/product/"
                + SubscriptionManager.getProductCode() + "/giftArticle/" + transcode + "/map";
    }

    /** Body of the gift-mapping call: the merchant and product the gift belongs to. */
    public static JSONObject getMapGiftArticleBody() {
        JSONObject body = new JSONObject();
        try {
            body.put("merchantCode", SubscriptionManager.getMerchantCode());
            body.put("productCode", SubscriptionManager.getProductCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }
}
