/*
 * Process-wide singleton holding one flag that lets uploadInvoice start a receipt-mapping call
 * only while none is pending. GooglePlayPurchaseManager.mapInvoice clears the flag through
 * setApiInProgress when the mapping stream reports a 667 or 668 status.
 */
package com.et.market.subscription.common;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.Purchase;
import com.et.market.subscription.viewmodel.UnifiedReceiptMappingViewModel;

public class BillingPlayManager {
    private static BillingPlayManager mInstance;
    /**
     * Set to true by uploadInvoice; reset to false by mapInvoice on a 667 or 668 result, and not
     * on a stream error.
     */
    private boolean isApiInProgress;

    /**
     * Double-checked lazy creation: the lock keeps two first callers from both building an
     * instance.
     */
    public static BillingPlayManager getInstance() {
        if (mInstance == null) {
            synchronized (BillingPlayManager.class) {
                if (mInstance == null) {
                    mInstance = new BillingPlayManager();
                }
            }
        }
        return mInstance;
    }

    public void setApiInProgress(boolean apiInProgressFlag) {
        this.isApiInProgress = apiInProgressFlag;
    }


    /**
     * Maps the purchase receipt, only when no mapping call is already in progress.
     */
    public void uploadInvoice(Fragment fragment, Purchase purchase, UnifiedReceiptMappingViewModel viewModel) {
        // A call made while a mapping is pending is dropped, not queued.
        if(!isApiInProgress) {
            isApiInProgress = true;
            GooglePlayPurchaseManager.mapInvoice(fragment, purchase, false, viewModel);
        }
    }


}
