/*
 * Fills the subscription detail card from one SubscriptionPlan, using a long bit mask to track
 * pending work. setSubscription stores the plan, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings later takes and clears the mask under a lock and
 * reads expiry date, user subscription id, future transaction, payment mode and purchase date from
 * the plan. It then derives two visibilities and the transaction-id text and writes them to the
 * views, mostly through SubscriptionSettingsBindingAdapter. The layout has no observable fields,
 * so only these setters and invalidateAll start a rebind.
 */
package com.et.market.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.et.market.R;

public class MySubscriptionDetailLayoutBindingImpl extends MySubscriptionDetailLayoutBinding  {

    /**
     * Null because this layout embeds no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots 13 to 17 of the bindings array, so mapBindings can find views
     * that carry an id; other views are found by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.subsciption_detail_header, 13);
        sViewsWithIds.put(R.id.subsciption_detail_header_separator, 14);
        sViewsWithIds.put(R.id.subsciption_detail_separator, 15);
        sViewsWithIds.put(R.id.subs_pan_payment_container, 16);
        sViewsWithIds.put(R.id.subsciption_detail_separator_cancel, 17);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Root card view and status image, kept only here because the base class exposes no field for
     * them; the image gets the status picture in executeBindings.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;

    /**
     * mapBindings walks the view tree once and fills an array of 18 slots, one per bound view.
     */
    public MySubscriptionDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot index must match the one mapBindings used for that view. For example, slot 16 is
     * the payment container and slot 13 the header, which agrees with sViewsWithIds.
     */
    private MySubscriptionDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[11]
            , (com.et.market.subscription.view.widget.ArialCustomTextView) bindings[10]
            , (com.et.fonts.HindVadodraBoldTextView) bindings[8]
            , (com.et.fonts.HindVadodraTextView) bindings[9]
            , (com.et.fonts.HindVadodraTextView) bindings[5]
            , (com.et.fonts.HindVadodraTextView) bindings[1]
            , (com.et.fonts.HindVadodraBoldTextView) bindings[7]
            , (com.et.fonts.HindVadodraBoldTextView) bindings[3]
            , (com.et.fonts.HindVadodraBoldTextView) bindings[4]
            , (com.et.fonts.HindVadodraTextView) bindings[6]
            , (com.et.fonts.HindVadodraTextView) bindings[12]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clearing the tags mapBindings used to locate views keeps those binding tags out of the
        // app's own use of setTag.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.subsciptionVoucherSeparator.setTag(null);
        this.subscriptionCancel.setTag(null);
        this.subscriptionPayment.setTag(null);
        this.subscriptionPaymentType.setTag(null);
        this.subscriptionPurchasedOn.setTag(null);
        this.subscriptionStatus.setTag(null);
        this.subscriptionTotalAmount.setTag(null);
        this.subscriptionTransactionId.setTag(null);
        this.subscriptionTransactionType.setTag(null);
        this.subscriptionValidTill.setTag(null);
        this.subscriptionVoucherRedemption.setTag(null);
        // Links this binding to the root view so a later bind call on the same view can find it.
        setRootTag(root);
        // Schedules the first full pass so the views are filled even before any plan is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is inside the 0x3 mask tested in executeBindings, so a full pass runs
                // even when mSubscription is null. Assigning the mask also replaces any bits
                // already pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 267 belongs to this layout; any other id returns false so the caller
        // knows it was not taken. A value of the wrong type fails at the cast.
        if (267 == variableId) {
            setSubscription((com.et.market.subscription.model.pojo.SubscriptionPlan) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSubscription(@Nullable com.et.market.subscription.model.pojo.SubscriptionPlan Subscription) {
        this.mSubscription = Subscription;
        synchronized(this) {
            // OR keeps bits already pending, such as 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told about id 267 before the rebind is requested, and that rebind runs
        // later rather than inside this call.
        notifyPropertyChanged(267);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable field is registered; the local field count passed to
        // the base class is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask in one locked step means a setSubscription call made
            // while the views are updating sets fresh bits for the next pass instead of losing
            // them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int subscriptionVoucherSeparatorVisibility = 0;
        java.lang.String subscriptionTransactionIdText = null;
        com.et.market.subscription.model.pojo.SubscriptionVoucher subscriptionFutureTransaction = null;
        int subscriptionPaymentVisibility = 0;
        com.et.market.subscription.model.pojo.SubscriptionPlan subscription = mSubscription;
        java.lang.String subscriptionExpiryDate = null;
        java.lang.String subscriptionUserSubscriptionId = null;
        java.lang.String subscriptionPaymentMode = null;
        java.lang.String subscriptionPurchaseDate = null;
        boolean subscriptionFutureTransactionNotNull = false;
        boolean subscriptionPaymentModeNotEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null plan every value stays null, so the transaction text becomes
                // "TRANSACTION ID # null" through string concatenation, and both conditional views
                // end up GONE.
                if (subscription != null) {
                    // read subscription.expiryDate
                    subscriptionExpiryDate = subscription.getExpiryDate();
                    // read subscription.userSubscriptionId
                    subscriptionUserSubscriptionId = subscription.getUserSubscriptionId();
                    // read subscription.futureTransaction
                    subscriptionFutureTransaction = subscription.getFutureTransaction();
                    // read subscription.paymentMode
                    subscriptionPaymentMode = subscription.getPaymentMode();
                    // read subscription.purchaseDate
                    subscriptionPurchaseDate = subscription.getPurchaseDate();
                }

                // read ("TRANSACTION ID # ") + (subscription.userSubscriptionId)
                subscriptionTransactionIdText = ("TRANSACTION ID # ") + (subscriptionUserSubscriptionId);

                // read subscription.futureTransaction != null
                subscriptionFutureTransactionNotNull = (subscriptionFutureTransaction) != (null);
            // Records the outcome of the null test in the local mask: 0x20 when a future
            // transaction exists, 0x10 when it does not, matching the flag mapping.
            if((dirtyFlags & 0x3L) != 0) {
                if(subscriptionFutureTransactionNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // For example, a plan with a future transaction shows the voucher separator, while
                // a plan without one removes it from the layout.
                subscriptionVoucherSeparatorVisibility = ((subscriptionFutureTransactionNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read !TextUtils.isEmpty(subscription.paymentMode)
                subscriptionPaymentModeNotEmpty = !TextUtils.isEmpty(subscriptionPaymentMode);
            // Records the payment-mode test the same way: 0x8 when the mode is non-empty, 0x4
            // otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                if(subscriptionPaymentModeNotEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // TextUtils.isEmpty treats both null and "" as empty, so the payment row is GONE
                // for a mode of "" as well as for a missing one.
                subscriptionPaymentVisibility = ((subscriptionPaymentModeNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Every view is written only after all values are computed, and only when bit 0x1 or 0x2
        // was pending.
        if ((dirtyFlags & 0x3L) != 0) {
            com.et.market.subscription.view.databindingadapter.SubscriptionSettingsBindingAdapter.setSubscriptionStatusImage(this.mboundView2, subscription);
            this.subsciptionVoucherSeparator.setVisibility(subscriptionVoucherSeparatorVisibility);
            com.et.market.subscription.view.databindingadapter.SubscriptionSettingsBindingAdapter.setSubscriptionCancelVisibility(this.subscriptionCancel, subscription);
            this.subscriptionPayment.setVisibility(subscriptionPaymentVisibility);
            com.et.market.subscription.view.databindingadapter.SubscriptionSettingsBindingAdapter.setSubscriptionPaymentMode(this.subscriptionPaymentType, subscription);
            // The same adapter formats both dates; purchase date is passed with "true" and expiry
            // date with "false".
            com.et.market.subscription.view.databindingadapter.SubscriptionSettingsBindingAdapter.setSubscriptionDateFormat(this.subscriptionPurchasedOn, subscriptionPurchaseDate, "true");
            com.et.market.subscription.view.databindingadapter.SubscriptionSettingsBindingAdapter.setSubscription(this.subscriptionStatus, subscription);
            com.et.market.subscription.view.databindingadapter.SubscriptionSettingsBindingAdapter.setSubscriptionAmount(this.subscriptionTotalAmount, subscription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptionTransactionId, subscriptionTransactionIdText);
            com.et.market.subscription.view.databindingadapter.SubscriptionSettingsBindingAdapter.setPlanName(this.subscriptionTransactionType, subscription);
            com.et.market.subscription.view.databindingadapter.SubscriptionSettingsBindingAdapter.setSubscriptionDateFormat(this.subscriptionValidTill, subscriptionExpiryDate, "false");
            // Voucher text depends on both the future transaction and the expiry date, so a change
            // to either needs this pass.
            com.et.market.subscription.view.databindingadapter.SubscriptionSettingsBindingAdapter.setVoucherDetails(this.subscriptionVoucherRedemption, subscriptionFutureTransaction, subscriptionExpiryDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subscription
        flag 1 (0x2L): null
        flag 2 (0x4L): !TextUtils.isEmpty(subscription.paymentMode) is false
        flag 3 (0x8L): !TextUtils.isEmpty(subscription.paymentMode) is true
        flag 4 (0x10L): subscription.futureTransaction != null is false
        flag 5 (0x20L): subscription.futureTransaction != null is true
    flag mapping end*/

}
