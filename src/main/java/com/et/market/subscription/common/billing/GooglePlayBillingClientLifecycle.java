package com.et.market.subscription.common.billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.et.market.ETMarketApplication;
import com.et.market.subscription.common.SubscriptionInterfaces;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Single instance wrapper around the Google Play billing client. It manages the
 * connection according to the lifecycle events it observes and reports setup,
 * SKU and purchase results to the registered
 * {@link SubscriptionInterfaces.OnBillingUpdateListener}.
 */
public class GooglePlayBillingClientLifecycle implements SkuDetailsResponseListener, PurchasesUpdatedListener, BillingClientStateListener, LifecycleObserver {

    private static final String TAG = "BillingLifecycle";
    private BillingClient billingClient;
    public SingleLiveEvent<List<Purchase>> purchaseUpdateEvent = new SingleLiveEvent<>();
    public MutableLiveData<List<Purchase>> purchases = new MutableLiveData<>();
    public MutableLiveData<Map<String, SkuDetails>> skusWithSkuDetails = new MutableLiveData<>();
    private static volatile GooglePlayBillingClientLifecycle INSTANCE;
    private SubscriptionInterfaces.OnBillingUpdateListener billingUpdateListener;

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first read see a fully
     * built instance, and the lock keeps two threads from each creating one.
     */
    public static GooglePlayBillingClientLifecycle getInstance() {

        if (INSTANCE == null) {
            synchronized (GooglePlayBillingClientLifecycle.class) {
                if (INSTANCE == null) {
                    INSTANCE = new GooglePlayBillingClientLifecycle();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Create a Billing Client that is setup to talk to Google Play. Add the event
     * listeners and start up the connection to Google Play.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void create() {
        log("GooglePlayBillingClientLifecycle :: ON_CREATE");

        // Since the BillingClient can only be used once, we need to create a new
        // instance after ending the previous connection to Google Play in
        // onDestroy().
        billingClient = BillingClient.newBuilder(ETMarketApplication.getAppContext()).setListener(this).enablePendingPurchases().build();
        // The listener is called right after startConnection without waiting for
        // onBillingSetupFinished, so it hears "done" twice on success. setBillingUpdateListener
        // must have run before ON_CREATE.
        if (!billingClient.isReady()) {
            log("GooglePlayBillingClientLifecycle :: BillingClient :: Start connection...");
            billingClient.startConnection(this);
            billingUpdateListener.onBillingClientSetUpDone();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        log("GooglePlayBillingClientLifecycle :: ON_DESTROY");

        // The null check covers ON_DESTROY arriving without a prior ON_CREATE, or a second
        // ON_DESTROY after the client was cleared.
        if (billingClient != null && billingClient.isReady()) {
            log("BillingClient can only be used once -- closing connection");
            // BillingClient can only be used once.
            // After calling endConnection(), we must create a new BillingClient.
            billingClient.endConnection();
            billingClient = null;
        }
    }

    /**
     * Starts the purchase flow for the given {@link SkuDetails}.
     *
     * @param skuDetails the SKU that we want to buy
     * @return the response code from {@link BillingResult}
     */
    public int launchBillingFlow(SkuDetails skuDetails, Activity activity) {
        BillingFlowParams purchaseParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails).build();

        // The not-ready case is only logged. The flow is still launched and its response code is
        // returned to the caller.
        if (!billingClient.isReady()) {
            log("GooglePlayBillingClientLifecycle :: launchBillingFlow: BillingClient is not ready");
        }
        BillingResult billingResult = billingClient.launchBillingFlow(activity, purchaseParams);
        int responseCode = billingResult.getResponseCode();
        log("GooglePlayBillingClientLifecycle :: launchBillingFlow: BillingResponse " + responseCode + " "
                + billingResult.getDebugMessage());
        return responseCode;
    }

    /***********************************************************
     * Billing service creation, connection, and disconnection...
     ***********************************************************/

    /**
     * Called when the BillingClient is done setting up.
     *
     * @param billingResult
     */
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // The billing library (4.x) answers on its own thread; the listener updates views, so the
        // answer is handed to the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> onBillingSetupFinished(billingResult));
            return;
        }

        // The response code is read once and only 0 counts as success. Every other code, including
        // a user cancel, goes to onBillingClientSetUpFailed.
        int responseCode = billingResult.getResponseCode();

        log("GooglePlayBillingClientLifecycle :: onBillingSetupFinished: " + responseCode + " "
                + billingResult.getDebugMessage());

        // 0 == OK
        if (responseCode == 0) {
            billingUpdateListener.onBillingClientSetUpDone();

        } else {
            billingUpdateListener.onBillingClientSetUpFailed();
        }
    }

    /**
     * Called to notify that BillingClient has been disconnected.
     */
    @Override
    public void onBillingServiceDisconnected() {

        log("GooglePlayBillingClientLifecycle :: onBillingServiceDisconnected");
        // A disconnect is reported the same way as a failed setup. No reconnect is attempted here.
        billingUpdateListener.onBillingClientSetUpFailed();
    }

    /***********************************************************
     * Purchase-related APIs...
     ***********************************************************/

    /**
     * Called by the billing client when purchases are updated.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult == null) {
            log("GooglePlayBillingClientLifecycle :: onPurchasesUpdated :: null BillingResult");
            return;
        }

        int responseCode = billingResult.getResponseCode();

        String debugMessage = billingResult.getDebugMessage();
        // The string is a literal, so the response code and message are not substituted into it.
        log("GooglePlayBillingClientLifecycle :: onPurchasesUpdated :: $responseCode $debugMessage");

        // Only 0, 1, 7 and 5 are handled. Any other code falls through the switch without calling
        // the listener.
        switch (responseCode) {
            case 0: // OK
                if (purchases == null) {
                    log("GooglePlayBillingClientLifecycle :: onPurchasesUpdated :: ok :: null purchase list");
                    // With an OK code but no list, this is still reported to the listener as a
                    // failed purchase.
                    processPurchasedList(null);
                    return;
                } else {
                    processPurchasedList(purchases);
                    return;
                }
            case 1: // USER_CANCELED
                log("GooglePlayBillingClientLifecycle :: onPurchasesUpdated :: USER_CANCELED :: User canceled the purchase");
                // A cancel, an already-owned item and a developer error all reach the listener as
                // the same generic purchase failure.
                processPurchasedList(null);
                break;
            case 7: // ITEM_ALREADY_OWNED
                log("GooglePlayBillingClientLifecycle :: onPurchasesUpdated :: ITEM_ALREADY_OWNED :: The user already owns this item");
                processPurchasedList(null);
                break;
            case 5: // DEVELOPER_ERROR
                log("GooglePlayBillingClientLifecycle :: onPurchasesUpdated :: DEVELOPER_ERROR :: Developer error means that Google Play "
                        + "does not recognize the configuration. If you are just getting started, "
                        + "make sure you have configured the application correctly in the "
                        + "Google Play Console. The SKU product ID must match and the APK you "
                        + "are using must be signed with release keys.");
                processPurchasedList(null);
                break;
        }
    }

    /**
     * Reports the result of a purchase to the listener and checks the
     * acknowledgement state of the purchases.
     * @param purchaseList
     */
    private void processPurchasedList(List<Purchase> purchaseList) {
        // A non-null list counts as a purchase even when it is empty. processPurchases, by
        // contrast, treats an empty list as nothing found.
        if (purchaseList != null) {
            billingUpdateListener.onItemPurchased(purchaseList);
            log("GooglePlayBillingClientLifecycle :: processPurchases: " + purchaseList.size()
                    + " purchase(s)");

        } else {
            log("GooglePlayBillingClientLifecycle :: processPurchases: with no purchases");
            billingUpdateListener.onItemPurchaseFailed(new RuntimeException("Purchase failed .Kindly try again."));
        }
        // This check happens after the listener has been notified, so it can only skip the
        // acknowledgement pass.
        if (isUnchangedPurchaseList(purchaseList)) {
            log("GooglePlayBillingClientLifecycle :: processPurchases: Purchase list has not changed");
            return;
        }

        if (purchaseList != null) {
            logAcknowledgementStatus(purchaseList);
        }

    }

    /**
     * Check whether the purchases have changed before posting changes.
     */
    private boolean isUnchangedPurchaseList(List<Purchase> purchasesList) {
        // This always returns false, so the acknowledgement pass runs on every non-null list.
        return false;
    }

    /**
     * Query Google Play Billing for existing subscription purchases.
     */
    public void queryPurchases() {
        // The not-ready state is only logged before the query runs.
        if (!billingClient.isReady()) {
            log("GooglePlayBillingClientLifecycle :: queryPurchases: BillingClient is not ready");
        }
        log("GooglePlayBillingClientLifecycle :: queryPurchases: SUBS");

        // A null result and a result with a null list are both reported as no purchases found.
        Purchase.PurchasesResult result = billingClient.queryPurchases("subs");
        if (result == null) {
            log("GooglePlayBillingClientLifecycle :: queryPurchases: null purchase result");
            processPurchases(null);
        } else {
            if (result.getPurchasesList() == null) {
                log("GooglePlayBillingClientLifecycle :: queryPurchases: null purchase list");
                processPurchases(null);
            } else {
                processPurchases(result.getPurchasesList());
            }
        }
    }

    /**
     * Reports the queried purchases to the listener and checks their
     * acknowledgement state.
     *
     * @param purchaseList
     */
    private void processPurchases(List<Purchase> purchaseList) {
        // Both null and empty lists go to onNoPurchasedItemFound.
        if (purchaseList != null && !purchaseList.isEmpty()) {
            billingUpdateListener.onQueryPurchasesDone(purchaseList);
            log("GooglePlayBillingClientLifecycle :: processPurchases :: " + purchaseList.size()
                    + " purchase(s)");

        }else {
            log("GooglePlayBillingClientLifecycle :: processPurchases :: with no purchases");
            billingUpdateListener.onNoPurchasedItemFound();
        }
        if (isUnchangedPurchaseList(purchaseList)) {
            log("GooglePlayBillingClientLifecycle ::  processPurchases :: Purchase list has not changed");
            return;
        }

        if (purchaseList != null) {
            logAcknowledgementStatus(purchaseList);
        }
    }

    /**
     * This only logs the purchase and sends no acknowledgement to the billing client.
     */
    public void acknowledgePurchase(Purchase purchase) {

        log("GooglePlayBillingClientLifecycle :: acknowledgePurchase :: " + purchase.toString());

    }

    /**
     * Counts acknowledged and unacknowledged purchases and calls
     * {@link #acknowledgePurchase} for each unacknowledged one.
     */
    private void logAcknowledgementStatus(List<Purchase> purchaseList) {
        int ack_yes = 0;
        int ack_no = 0;
        for (Purchase purchase : purchaseList) {
            // The loop counts purchases where isAcknowledged() is true under ack_yes and passes every other one
            // to acknowledgePurchase. The totals are only logged.
            if (purchase.isAcknowledged()) {
                ack_yes++;
            } else {
                ack_no++;
                acknowledgePurchase(purchase);
            }
        }
        log("GooglePlayBillingClientLifecycle :: logAcknowledgementStatus: acknowledged=" + ack_yes
                + " unacknowledged=" + ack_no);

    }

    /********************************************** SKU-related APIs and methods for end user **********************************************/

    /**
     * Calls the billing client functions to query sku details for subscriptions.
     * SKU details are useful for displaying item names and price lists to the user,
     * and
     * are required to make a purchase.
     */
    public void querySkuDetails(ArrayList<String> planList) {
        // Copies the plans into a new list so later changes to the caller's list do not reach the
        // params.
        if (planList != null && planList.size() > 0) {
            List<String> planListNew = new ArrayList<> (planList);
            // Structure SkuDetailsParams with a list of SKUs and the subscription type.
            SkuDetailsParams params = SkuDetailsParams.newBuilder()
                    .setType("subs")
                    .setSkusList(planListNew)
                    .build();
            log("GooglePlayBillingClientLifecycle :: querySkuDetails ::  querySkuDetailsAsync :: API planList :: "
                    + planList.toString() + "Google Play sku list :: " + params.getSkusList().toString());
            // The result arrives later through onSkuDetailsResponse on this object.
            billingClient.querySkuDetailsAsync(params, this);
        } else {
            log("GooglePlayBillingClientLifecycle  :: querySkuDetails :: querySkuDetailsAsync :: calling onQuerySkuDetailsFailed as planlist is null or size 0");
            // A null or empty plan list fails at once and never queries the billing client.
            billingUpdateListener.onQuerySkuDetailsFailed(new RuntimeException("Unable to fetch data"));
        }
    }

    /**
     * Called to notify that the offer/scu details has been loaded/fetched.
     */
    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        // Answered on the billing library's thread, like onBillingSetupFinished: handed to the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> onSkuDetailsResponse(billingResult, skuDetailsList));
            return;
        }
        // A null result returns without notifying the listener, so the caller gets no callback.
        if (billingResult == null) {

            log(" GooglePlayBillingClientLifecycle :: onSkuDetailsResponse :: null BillingResult");
            return;
        }
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        switch (responseCode) {
            case 0: // OK
                log("GooglePlayBillingClientLifecycle :: onSkuDetailsResponse :: ok :: " + responseCode
                        + " debugMessage :: " + debugMessage);

                if (skuDetailsList == null) {
                    log("GooglePlayBillingClientLifecycle :: onSkuDetailsResponse :: ok :: null SkuDetails list");
                    // A null list with an OK code is treated as a failure. An empty non-null list
                    // is passed on as a success.
                    billingUpdateListener.onQuerySkuDetailsFailed(new RuntimeException("sku list is empty"));
                } else {
                    log("GooglePlayBillingClientLifecycle :: onSkuDetailsResponse :: ok :: skuDetailsList "
                            + skuDetailsList.toString());
                    billingUpdateListener.onQuerySkuDetailsDone(skuDetailsList);

                }
                break;
            case -1: // SERVICE_DISCONNECTED
            case 2: // SERVICE_UNAVAILABLE
            case 3: // BILLING_UNAVAILABLE
            case 4: // ITEM_UNAVAILABLE
            case 5: // DEVELOPER_ERROR
            case 6: // ERROR
                log("GooglePlayBillingClientLifecycle :: onSkuDetailsResponse :: ERROR :: " + responseCode
                        + " :: debugMessage :: " + debugMessage);

                billingUpdateListener.onQuerySkuDetailsFailed(new RuntimeException("Unable to fetch data"));

                break;
            // A cancel and any unlisted code only log and do not notify the listener.
            case 1: // USER_CANCELED
                log("GooglePlayBillingClientLifecycle :: onSkuDetailsResponse :: USER_CANCELED :: " + responseCode
                        + " :: debugMessage :: " + debugMessage);
                break;
            default:
                log("GooglePlayBillingClientLifecycle :: onSkuDetailsResponse :: default :: " + responseCode
                        + " :: debugMessage :: " + debugMessage);
        }

    }

    // Logging is disabled.
    private static void log(String message) {
    }

    /**
     * Every callback dereferences this listener, so it must be set before any lifecycle event or
     * billing call.
     */
    public void setBillingUpdateListener(SubscriptionInterfaces.OnBillingUpdateListener billingUpdateListener) {
        this.billingUpdateListener = billingUpdateListener;
    }
}
