/*
 * Stand-in for the Google Play Store app's in-app billing service: the service of package
 * com.android.vending that the Play Billing Library (com.android.billingclient:billing) binds with the
 * action "com.android.vending.billing.InAppBillingService.BIND" and then calls over its binder interface
 * "com.android.vending.billing.IInAppBillingService". A Robolectric host has no Play Store; a test offers
 * this binder as that service. It is a store where nothing can be paid: billing is supported, product
 * details are those of the products it was given (none otherwise), the owned purchases are only those a
 * test added itself, and every purchase request is refused as cancelled (no payment, no purchase).
 * Nothing is signed: there is no store key, so the signatures are empty.
 */
package playstore;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PlayStore extends Binder {

    public static final String PACKAGE = "com.android.vending";
    public static final String BIND_ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    public static final String SERVICE = "com.android.vending.billing.InAppBillingService";
    private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

    // transaction codes, as the library's proxy sends them
    private static final int IS_BILLING_SUPPORTED = 1;
    private static final int GET_SKU_DETAILS = 2;
    private static final int GET_BUY_INTENT = 3;
    private static final int GET_PURCHASES = 4;
    private static final int CONSUME_PURCHASE = 5;
    private static final int GET_BUY_INTENT_EXTRA_PARAMS = 8;
    private static final int GET_PURCHASE_HISTORY = 9;
    private static final int IS_BILLING_SUPPORTED_EXTRA_PARAMS = 10;
    private static final int GET_PURCHASES_EXTRA_PARAMS = 11;
    private static final int CONSUME_PURCHASE_EXTRA_PARAMS = 12;
    private static final int GET_SKU_DETAILS_EXTRA_PARAMS = 901;
    private static final int ACKNOWLEDGE_PURCHASE_EXTRA_PARAMS = 902;

    // response codes (BillingClient.BillingResponseCode)
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int BILLING_UNAVAILABLE = 3;
    private static final int ITEM_UNAVAILABLE = 4;
    private static final int ITEM_ALREADY_OWNED = 7;
    private static final int ITEM_NOT_OWNED = 8;

    /** product id -> details, as the store lists them */
    private final Map<String, JSONObject> products = new LinkedHashMap<>();
    /** purchase token -> purchase, each with the type of its product */
    private final Map<String, JSONObject> purchases = new LinkedHashMap<>();
    private final Map<String, String> purchaseTypes = new LinkedHashMap<>();

    /** Lists a product with its details as the store's catalogue holds them (productId, type "subs"/"inapp", title, price...). */
    public synchronized void addProduct(String details) {
        try {
            JSONObject product = new JSONObject(details);
            products.put(product.getString("productId"), product);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Records a purchase the account already owns (made elsewhere): only a test's own call does this. */
    public synchronized void addPurchase(String packageName, String productId, String type, String orderId,
                                         String purchaseToken, long purchaseTime) {
        try {
            purchases.put(purchaseToken, new JSONObject()
                    .put("orderId", orderId).put("packageName", packageName).put("productId", productId)
                    .put("purchaseTime", purchaseTime).put("purchaseState", 0).put("purchaseToken", purchaseToken)
                    .put("autoRenewing", "subs".equals(type)).put("acknowledged", false));
            purchaseTypes.put(purchaseToken, type);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws android.os.RemoteException {
        switch (code) {
            case IS_BILLING_SUPPORTED:
            case IS_BILLING_SUPPORTED_EXTRA_PARAMS: {
                data.enforceInterface(DESCRIPTOR);
                // The API version and package name are read and dropped, so billing is supported
                // for every version asked about, whereas the Play Store answers by the version it
                // is given.
                data.readInt();
                data.readString();
                String type = data.readString();
                reply.writeNoException();
                reply.writeInt("subs".equals(type) || "inapp".equals(type) ? OK : BILLING_UNAVAILABLE);
                return true;
            }
            case GET_SKU_DETAILS:
            case GET_SKU_DETAILS_EXTRA_PARAMS: {
                data.enforceInterface(DESCRIPTOR);
                data.readInt();
                data.readString();
                String type = data.readString();
                Bundle query = readBundle(data);
                writeBundle(reply, skuDetails(type, query == null ? null : query.getStringArrayList("ITEM_ID_LIST")));
                return true;
            }
            case GET_BUY_INTENT:
            case GET_BUY_INTENT_EXTRA_PARAMS: {
                data.enforceInterface(DESCRIPTOR);
                data.readInt();
                data.readString();
                String sku = data.readString();
                String type = data.readString();
                writeBundle(reply, buy(sku, type));
                return true;
            }
            case GET_PURCHASES:
            case GET_PURCHASES_EXTRA_PARAMS:
            // Purchase history gets the same answer as the owned purchases, so a consumed purchase
            // drops out of it, whereas the Play Store's history still lists consumed, cancelled
            // and expired purchases.
            case GET_PURCHASE_HISTORY: {
                data.enforceInterface(DESCRIPTOR);
                data.readInt();
                String packageName = data.readString();
                String type = data.readString();
                writeBundle(reply, owned(packageName, type));
                return true;
            }
            case CONSUME_PURCHASE: {
                data.enforceInterface(DESCRIPTOR);
                data.readInt();
                data.readString();
                String token = data.readString();
                reply.writeNoException();
                reply.writeInt(consume(token));
                return true;
            }
            case CONSUME_PURCHASE_EXTRA_PARAMS:
            case ACKNOWLEDGE_PURCHASE_EXTRA_PARAMS: {
                data.enforceInterface(DESCRIPTOR);
                data.readInt();
                data.readString();
                String token = data.readString();
                Bundle answer = new Bundle();
                answer.putInt("RESPONSE_CODE", code == CONSUME_PURCHASE_EXTRA_PARAMS ? consume(token) : acknowledge(token));
                writeBundle(reply, answer);
                return true;
            }
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }

    private synchronized Bundle skuDetails(String type, List<String> skus) {
        ArrayList<String> details = new ArrayList<>();
        if (skus != null) {
            for (String sku : skus) {
                JSONObject product = products.get(sku);
                if (product != null && product.optString("type").equals(type)) {
                    details.add(product.toString());
                }
            }
        }
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", OK);
        answer.putStringArrayList("DETAILS_LIST", details);
        return answer;
    }

    /** No payment can be made here: a known product not yet owned ends as cancelled, with no purchase. */
    private synchronized Bundle buy(String sku, String type) {
        Bundle answer = new Bundle();
        JSONObject product = products.get(sku);
        if (product == null || !product.optString("type").equals(type)) {
            answer.putInt("RESPONSE_CODE", ITEM_UNAVAILABLE);
            answer.putString("DEBUG_MESSAGE", "The store does not list " + sku);
        } else if (owns(sku)) {
            answer.putInt("RESPONSE_CODE", ITEM_ALREADY_OWNED);
        } else {
            // The Play Store answers a valid request with OK and a BUY_INTENT that opens its
            // payment screen, but here no buy intent is ever given, so a known product that is not
            // owned ends at once as cancelled.
            answer.putInt("RESPONSE_CODE", USER_CANCELED);
            answer.putString("DEBUG_MESSAGE", "No payment was made");
        }
        return answer;
    }

    private boolean owns(String sku) {
        for (JSONObject purchase : purchases.values()) {
            if (purchase.optString("productId").equals(sku)) {
                return true;
            }
        }
        return false;
    }

    private synchronized Bundle owned(String packageName, String type) {
        ArrayList<String> skus = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        for (Map.Entry<String, JSONObject> purchase : purchases.entrySet()) {
            if (purchaseTypes.get(purchase.getKey()).equals(type)
                    && purchase.getValue().optString("packageName").equals(packageName)) {
                skus.add(purchase.getValue().optString("productId"));
                data.add(purchase.getValue().toString());
                // Each signature is an empty string, whereas the Play Store signs each purchase's
                // data with the app's key.
                signatures.add("");
            }
        }
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", OK);
        answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
        answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return answer;
    }

    private synchronized int consume(String token) {
        if (purchases.remove(token) == null) {
            return ITEM_NOT_OWNED;
        }
        purchaseTypes.remove(token);
        return OK;
    }

    private synchronized int acknowledge(String token) {
        JSONObject purchase = purchases.get(token);
        if (purchase == null) {
            return ITEM_NOT_OWNED;
        }
        try {
            purchase.put("acknowledged", true);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return OK;
    }

    private static Bundle readBundle(Parcel data) {
        return data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
    }

    private static void writeBundle(Parcel reply, Bundle answer) {
        reply.writeNoException();
        reply.writeInt(1);
        answer.writeToParcel(reply, 0);
    }
}
