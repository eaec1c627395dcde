/*
 * Static helpers that either start a Play subscription purchase or explain an existing one, and
 * that upload a purchase receipt to the unified receipt-mapping API and act on the answer.
 * puchasePlan routes to initPay, which launches the billing flow for logged-in users and asks
 * others to log in, or to handleAlreadyPurchasedPlan. mapInvoice shows a blocking progress dialog,
 * subscribes to the view model's mapping observable, and only then calls mapUser. A 667 status
 * carries the mapping feed and a 668 status an error. Success refreshes the OAuth token and closes
 * the activity, while known error codes show configured messages or ask the user to log in.
 */
package com.et.market.subscription.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.et.market.R;
import com.et.market.feed.RootFeedManager;
import com.et.market.managers.GoogleAnalyticsManager;
import com.et.market.sso.TILSDKSSOManager;
import com.et.market.subscription.common.billing.GooglePlayBillingClientLifecycle;
import com.et.market.subscription.model.feed.UnifiedReceiptMappingFeed;
import com.et.market.subscription.model.network.FeedException;
import com.et.market.subscription.model.pojo.SubscriptionPlan;
import com.et.market.subscription.view.fragment.PrimeGooglePlayNativeSubscriptionFragment;
import com.et.market.subscription.viewmodel.UnifiedReceiptMappingViewModel;
import com.et.market.util.Utils;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class GooglePlayPurchaseManager {
    /**
     * Holds the subscription from the latest mapInvoice call, and each new call overwrites it. The
     * subscriber disposes it after a 667 or 668 result or a stream error, but not after a null or
     * other-status emission.
     */
    private static Disposable disposable;

    // Debug logging is disabled in this build.
    private static void log(String message){
    }

    public static void puchasePlan(Fragment fragment, SkuDetails skuDetails, Purchase purchase, ArrayList<SubscriptionPlan> subscriptionPlanArrayList, boolean isConnected, GooglePlayBillingClientLifecycle googlePlayBillingClientLifecycle, Activity activity ){
        // A null purchase means nothing is owned yet, so the billing flow starts. Otherwise the
        // first SKU of the existing purchase is treated as the plan in question.
        if(purchase == null){
            log("GooglePlayPurchaseManager :: puchasePlan :: calling initPay for subscriptionPlan --->  "+skuDetails.getSku());
            initPay(skuDetails,fragment, isConnected,googlePlayBillingClientLifecycle,activity);
        }else{
            log("GooglePlayPurchaseManager :: puchasePlan :: plan already purchased --->  "+purchase.getSkus().get(0));
            handleAlreadyPurchasedPlan(fragment, purchase.getSkus().get(0), purchase, subscriptionPlanArrayList);
        }
    }



    private static void initPay(SkuDetails skuDetails, Fragment fragment, boolean isConnected, GooglePlayBillingClientLifecycle googlePlayBillingClientLifecycle, Activity activity) {
        // isConnected is the caller's billing-connection state. When it is false, no login check
        // happens and only an error snackbar is shown.
        if(isConnected){
            log("GooglePlayPurchaseManager :: initPay :: calling initBillingFlow ");
            if(Utils.isUserLoggedIn()){
                // Play's purchase screen is hosted by the Activity passed in, not by the fragment.
                googlePlayBillingClientLifecycle.launchBillingFlow(skuDetails, activity);
            }else{
                // For a user who is not logged in, the SKU goes to requestLogin with the flags
                // true, true, false, false and an empty error code.
                SubscriptionManager.requestLogin(fragment.getContext(), skuDetails.getSku(), true, true, false, false, "");
            }
        }else{
            showSnackbar(fragment.getView(),"Something went Wrong.Try after sometime.");
        }
    }

    /**
     * Both codes come from the purchase SKU, so they always match unless empty, and the equal branch
     * ends in the generic restore message.
     */
    private static void handleAlreadyPurchasedPlan(Fragment fragment, String subscriptionPlanPlanCode, Purchase purchase, ArrayList<SubscriptionPlan> subscriptionPlanArrayList) {
        String selectedPlanCode = purchase.getSkus().get(0);

        if(!TextUtils.isEmpty(selectedPlanCode) && !TextUtils.isEmpty(subscriptionPlanPlanCode)) {

            if(!selectedPlanCode.equalsIgnoreCase(subscriptionPlanPlanCode)){
                String selectedPlanShortCode = null;
                // The first pass finds the short name of the owned plan. Plans without a short
                // name are skipped, so an owned plan lacking one leaves selectedPlanShortCode
                // null.
                for (SubscriptionPlan subscriptionPlan : subscriptionPlanArrayList) {
                  if(!TextUtils.isEmpty(subscriptionPlan.getShortName())) {
                      if (subscriptionPlan.getPlanCode().equalsIgnoreCase(selectedPlanCode)) {
                          selectedPlanShortCode = subscriptionPlan.getShortName();
                          break;
                      }
                  }
                }

                boolean isTextUpdated = false;
                // The second pass looks for the requested plan only once a short name was found,
                // shows the message for the first match, and stops.
                for (SubscriptionPlan subscriptionPlan : subscriptionPlanArrayList) {
                    if (!TextUtils.isEmpty(selectedPlanShortCode) && !TextUtils.isEmpty(subscriptionPlan.getShortName())) {
                        if (subscriptionPlan.getPlanCode().equalsIgnoreCase(subscriptionPlanPlanCode)) {
                            // Example: an owned plan with the short name "Yearly" puts "yearly"
                            // into the formatted string.
                            String msg = fragment.getContext().getString(R.string.already_purchase_other_plan,selectedPlanShortCode.toLowerCase());
                            showSnackbar(fragment.getView(), msg);
                            isTextUpdated = true;
                            break;
                        }
                    }
                }
                // Falls back to the generic restore message when either plan is missing from the
                // list or has no short name.
                if(!isTextUpdated){
                    showSnackbar(fragment.getView(), "You have already purchased the subscription. Please restore.");
                }
            }else{
                showSnackbar(fragment.getView(), "You have already purchased the subscription. Please restore.");
            }

        }else {
            showSnackbar(fragment.getView(), "Invalid plan.");
        }

    }

    public static void mapInvoice(Fragment fragment, Purchase purchase, boolean isRestorePurchase, UnifiedReceiptMappingViewModel viewModel) {
        log("GooglePlayPurchaseManager :: mapInvoice :: isRestorePurchase -- > "+isRestorePurchase);
        // A purchase without receipt JSON has nothing to upload. Only a restore call then tells
        // the user that no purchase exists.
        if(purchase != null && !TextUtils.isEmpty(purchase.getOriginalJson())){
            // getProgressDialog returns null when the fragment has no context, and both show and
            // hide accept null.
            ProgressDialog progressDialog = getProgressDialog(fragment.getContext());
            showProgressDialog(progressDialog);
            View rootview;
            // The native subscription fragment takes its root from its binding. Other fragments
            // use getView(), which may be null, and then showSnackbar only logs.
            if(fragment instanceof PrimeGooglePlayNativeSubscriptionFragment){
                rootview = ((PrimeGooglePlayNativeSubscriptionFragment) fragment).getBinding().getRoot();
            }else{
                rootview = fragment.getView();
            }

            String apiUrl = SubscriptionUrlConstant.getUnifiedReceiptMappingApi();
            // The request body holds the country from RootFeedManager, the raw purchase JSON as
            // the receipt, and a fixed merchant code.
            HashMap<String, String> params = new HashMap<>();
            params.put("geoRegion", RootFeedManager.getInstance().getCountryFromAPI());
            params.put("receipt", purchase.getOriginalJson());
            params.put("merchantCode","ET");


            final View currentView = rootview;
            // Results are observed on the main thread, where the dialog and snackbars are handled.
            // The subscription is kept in the static field so the lambdas can dispose it.
            disposable = viewModel.getMappingObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(dto -> {
                // A null result only closes the dialog: the subscription stays active and
                // BillingPlayManager's flag stays set.
                if(dto== null){
                    hideProgressDialog(progressDialog);
                    return;
                }
                // Status values other than 667 and 668 are ignored, and the subscriber waits for a
                // later emission.
                switch (dto.getStatus()) {
                    case 667: {
                        log("GooglePlayPurchaseManager :: mapInvoice :: disposable :: PASS");
                        // Clearing the flag lets BillingPlayManager.uploadInvoice start a new
                        // mapping call.
                        BillingPlayManager.getInstance().setApiInProgress(false);
                        disposable.dispose();
                        hideProgressDialog(progressDialog);
                        if(dto.getData() == null){
                            return;
                        }
                        // Success means the first mapping entry has the status "200" or "success"
                        // in any case, and the user is then treated as newly mapped.
                        if (responseStatusSuccess(dto.getData())) {
                            mappedUserAction(fragment, true, true, isRestorePurchase);
                        } else {
                            // Otherwise the first entry's error code picks the message, and that
                            // code may be null or empty.
                            String errorCode = getErrorCode(dto.getData());
                            handleMappingErrors(errorCode ,isRestorePurchase, fragment, purchase.getSkus().get(0));

                        }
                        break;
                    }
                    case 668: {
                        log("GooglePlayPurchaseManager :: mapInvoice :: disposable :: FAIL");
                        hideProgressDialog(progressDialog);
                        BillingPlayManager.getInstance().setApiInProgress(false);
                        FeedException feedException = null;
                        // A FeedException carries the server's error code. Any other error type
                        // gets the retry snackbar instead.
                        if (dto.getError() instanceof FeedException) {
                            feedException = (FeedException) dto.getError();
                            String errorCode = feedException.getErrorCode();
                            log("GooglePlayPurchaseManager :: mapInvoice :: FAIL :: errorCode -- > "+errorCode);
                            // Switching on a String throws NullPointerException when it is null,
                            // so this switch needs a non-null error code.
                            switch (errorCode) {
                                case "1010":
                                    disposable.dispose();
                                    // The text comes from SubscriptionManager's error config map
                                    // under the key "1010". The next case uses the key
                                    // "error1102".
                                    showSnackbar(currentView, SubscriptionManager.getInstance().getErrorConnfigMap().get("1010"));
                                    break;

                                case "1102":
                                    disposable.dispose();
                                    showSnackbar(currentView, SubscriptionManager.getInstance().getErrorConnfigMap().get("error1102"));
                                    break;

                                default:
                                    disposable.dispose();
                                    showSnackbar(currentView, feedException.getMessage());
                                    break;
                            }
                        }else{
                            // error handling when error response body not type of FeedException
                            log("GooglePlayPurchaseManager :: mapInvoice :: FAIL :: error response body not type of FeedException ");
                            disposable.dispose();
                            // An indefinite snackbar whose TRY AGAIN action calls
                            // uploadInvoiceForRestore on the fragment.
                            showSnackbar(fragment, "Receipt hasn't been uploaded", true);
                        }
                        break;
                    }
                }
            }, (Throwable throwable) -> {
                // error handling when call failure
                log("GooglePlayPurchaseManager :: mapInvoice :: FAIL ::  error response body not type of FeedException ");
                // On a stream error, only the retry snackbar is shown and the subscription
                // disposed. BillingPlayManager's flag is not touched here.
                showSnackbar(fragment, "Receipt hasn't been uploaded", true);
                disposable.dispose();
            });
            // The request is started once subscribed: the observable hands a result only to the
            // subscribers it already has.
            viewModel.mapUser(apiUrl, params);

        }else{
            // When the call is not a restore, a missing receipt produces no message.
            if(isRestorePurchase) {
                showSnackbar(fragment.getView(), "You haven't made any purchase yet.");
            }
        }
    }

    /**
     * loginId is the purchase's SKU and is passed to the login request. An empty code skips
     * all messages but is still logged to analytics.
     */
    private static void handleMappingErrors(String errorCode, boolean isRestorePurchase, Fragment fragment, String loginId) {
        log("GooglePlayPurchaseManager :: handleMappingErrors :: errorCode :: "+errorCode);
        if(!TextUtils.isEmpty(errorCode)){
            switch (errorCode){
                // Codes 1003 and 1009 behave alike. A restore asks for login with the SKU and the
                // error code, while a purchase shows the configured message under "error1003" or
                // "error1009".
                case "1003":
                    if(isRestorePurchase) {
                        SubscriptionManager.requestLogin(fragment.getContext(), loginId, true, true, true, true, errorCode);
                    }else {
                        String errorMsg = SubscriptionManager.getInstance().getErrorConnfigMap().get("error1003");
                        showSnackbar(fragment.getView(), errorMsg);
                    }
                    break;
                // Code 1010 treats the purchase as already mapped. After the message,
                // mappedUserAction refreshes the token with isNewMapping false, so the activity
                // finishes without a toast message, or a restore requests login.
                case "1010":
                    String errorMsg = SubscriptionManager.getInstance().getErrorConnfigMap().get("error1010");
                    if(isRestorePurchase) {
                        showSnackbar(fragment.getView(), "Your ETPrime subscription is already active");
                    }else {
                        showSnackbar(fragment.getView(), errorMsg);
                    }
                    mappedUserAction(fragment, true, false, isRestorePurchase);
                    break;
                case "1009":
                    if(isRestorePurchase) {
                        SubscriptionManager.requestLogin(fragment.getContext(), loginId, true, true, true, true, errorCode);
                    }else {
                        String errorMsgnew = SubscriptionManager.getInstance().getErrorConnfigMap().get("error1009");
                        showSnackbar(fragment.getView(), errorMsgnew);
                    }
                    break;
                // Any other code gets the retry snackbar, whose action requires the fragment to be
                // a PrimeGooglePlayNativeSubscriptionFragment.
                default:
                    showSnackbar(fragment, "User mapping failed. Please try again",true);
                    break;
            }
        }

        // Analytics records every call here. For example, code 1003 on a restore gives the label
        // "Restore Failure - 1003", an empty code gives "Failure - " with nothing after it, and a
        // null code gives "Failure - null".
        if(isRestorePurchase){
            String label = "Restore Failure - " + errorCode;
            GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("Prime - Checkout Native","Restore Purchase",label);
        }else {
            String label = "Failure - " + errorCode;
            GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("Prime - Checkout Native","Mapping",label);
        }

    }

    private static void mappedUserAction(Fragment fragment, boolean isMappingDone, boolean isNewMapping, boolean isRestorePurchase) {
        // isMappingDone is true at both call sites in this class, so those calls never reach the
        // else branch.
        if(isMappingDone){
            // The token is refreshed first, and both outcomes are handled inside the callback.
            SubscriptionManager.getOAuthToken(fragment.getContext(), "refresh_token", new SubscriptionInterfaces.OnTokenFetched() {
                @Override
                public void onSuccess() {
                    log("GooglePlayPurchaseManager :: mappedUserAction ::  after mapping and token refresh :: success ");
                    // For a purchase, the activity returns RESULT_OK with an optional TOAST_MSG
                    // extra. For a restore, the login screen is requested instead.
                    if(!isRestorePurchase){
                        Intent intent= new Intent();
                        String activeTILMapped = "";
                        if(Utils.isUserLoggedIn()){
                            activeTILMapped = TILSDKSSOManager.getInstance().getCurrentUserDetails().getEmailId();
                        }
                        if(isNewMapping) {
                            // A logged-in user with an email address gets a message naming it. No
                            // login or an empty email gives the generic mapped message.
                            if (!TextUtils.isEmpty(activeTILMapped)) {
                                intent.putExtra("TOAST_MSG", "Your purchase is successfully mapped with email " + activeTILMapped);
                            } else {
                                intent.putExtra("TOAST_MSG", "Your purchase is successfully mapped. ");
                            }
                        }
                        fragment.getActivity().setResult(Activity.RESULT_OK, intent);
                        fragment.getActivity().finish();
                    }else{
                        SubscriptionManager.requestLogin(fragment.getContext(), "", true, true, true, true, "");
                    }
                }

                @Override
                public void onFailure() {
                    log("GooglePlayPurchaseManager :: mappedUserAction ::  after mapping and token refresh :: failure ");
                    // A failed refresh still closes the activity, without setting a result.
                    fragment.getActivity().finish();
                }
            });
        }else{
            log("GooglePlayPurchaseManager :: mappedUserAction :: isMappingDone : false");
            fragment.getActivity().finish();
        }
    }

    /**
     * Only the first mapping entry counts. For example, "SUCCESS" or "200" passes, while "201"
     * fails, and so does a null or empty feed.
     */
    public static boolean responseStatusSuccess(UnifiedReceiptMappingFeed unifiedReceiptMappingFeed) {
        if (unifiedReceiptMappingFeed != null && !unifiedReceiptMappingFeed.getUnifiedReceiptMappings().isEmpty()) {
            if (unifiedReceiptMappingFeed.getUnifiedReceiptMappings().size() > 0) {
                String status = unifiedReceiptMappingFeed.getUnifiedReceiptMappings().get(0).getStatus();
                if("200".equalsIgnoreCase(status) || "success".equalsIgnoreCase(status)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first entry's error code as it is, possibly null, or "" when the feed is null or
     * its list is empty.
     */
    private static String getErrorCode(UnifiedReceiptMappingFeed unifiedReceiptMappingFeed) {
        if (unifiedReceiptMappingFeed != null && !unifiedReceiptMappingFeed.getUnifiedReceiptMappings().isEmpty()) {
            if (unifiedReceiptMappingFeed.getUnifiedReceiptMappings().size() > 0) {
                return unifiedReceiptMappingFeed.getUnifiedReceiptMappings().get(0).getErrorCode();
            }
        }
        return "";
    }
    /**
     * Shows a short snackbar on the given view. A null view only reaches log, which does nothing.
     */
    public static void showSnackbar(View view, String msg) {
        if(view != null) {
            Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_SHORT);
            snackbar.show();
        }else{
            log("GooglePlayPurchaseManager :: showSnackbar ::  view :: null");
        }
    }

    /**
     * Non-cancelable, so the back key and outside touches cannot dismiss it while the request
     * runs. Returns null when there is no context.
     */
    private static ProgressDialog getProgressDialog(Context context) {
        ProgressDialog progressDialog = null;
        if (context != null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCancelable(false);
        }
        return progressDialog;
    }
    private static void showProgressDialog(ProgressDialog progressDialog) {
        if (progressDialog != null) {
            // Skips show when the dialog is already showing, so repeated calls do not stack
            // windows.
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }
    private static void hideProgressDialog(ProgressDialog progressDialog) {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }
    /**
     * Nothing is shown if the fragment or its view is null. With enableRetry, the bar stays until
     * it is dismissed, and its action casts the fragment to
     * PrimeGooglePlayNativeSubscriptionFragment to retry the restore upload.
     */
    public static void showSnackbar(Fragment fragment, String msg, boolean enableRetry) {
        if(fragment != null && fragment.getView() != null) {

            Snackbar snackbar = Snackbar.make(fragment.getView(), msg, enableRetry ? Snackbar.LENGTH_INDEFINITE : Snackbar.LENGTH_SHORT);

            if (enableRetry) {
                snackbar.setAction("TRY AGAIN", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        snackbar.dismiss();
                        ((PrimeGooglePlayNativeSubscriptionFragment) fragment).uploadInvoiceForRestore();
                    }
                });
            }

            snackbar.show();
        }
    }
}
