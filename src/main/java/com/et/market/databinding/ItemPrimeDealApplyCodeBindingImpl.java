/*
 * Binds the deal-code entry layout: it holds the views found in the inflated layout, stores the
 * variables passed in through setVariable or the typed setters, and pushes them to the views in
 * executeBindings. Each setter ORs one bit into mDirtyFlags and requests a rebind. executeBindings
 * takes and clears those bits under the lock and runs only the adapter calls whose mask overlaps
 * them, and bit 0x100 makes all of them run. Clicks on the close icon and on mboundView4 arrive
 * through two callback objects and go to the subscription click listener, which gets the dialog,
 * progress bar and input views as they are at click time.
 */
package com.et.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.et.market.R;
import com.et.market.subscription.view.databindingadapter.SubscriptionPlanBindingAdapter;

public class ItemPrimeDealApplyCodeBindingImpl extends ItemPrimeDealApplyCodeBinding implements com.et.market.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps two view ids to binding slots 7 and 8, which the constructor casts and passes to
        // the superclass along with the other views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_enter_deal_code, 7);
        sViewsWithIds.put(R.id.deal_code_container, 8);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x100. Zero
     * means no binding work is pending.
     */
    private long mDirtyFlags = -1L;
    /**
     * Views kept only here and not in the superclass. mboundView4 receives the apply click, and
     * mboundView5 has its visibility driven by the discounts list.
     */
    private final com.et.fonts.MontserratBoldTextView mboundView4;
    private final com.et.fonts.MontserratMediumTextView mboundView5;
    // listener Callbacks
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback37;

    public ItemPrimeDealApplyCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the slot array at 9 (indexes 0 to 8) and fills it from the root view before the
        // private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemPrimeDealApplyCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no bound variable is observed for changes; see
        // onFieldChange.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[8]
                , (com.et.fonts.MontserratRegularTextView) bindings[3]
                , (com.et.fonts.MontserratRegularTextInputEditText) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (com.et.fonts.MontserratExtraBoldTextView) bindings[7]
        );
        this.dealCodeError.setTag(null);
        this.enterDealCode.setTag(null);
        this.ivClose.setTag(null);
        this.llParentApplyDeal.setTag(null);
        this.mboundView4 = (com.et.fonts.MontserratBoldTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.et.fonts.MontserratMediumTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.recyclerViewDynamicOffers.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new com.et.market.generated.callback.OnClickListener(this, 1);
        mCallback37 = new com.et.market.generated.callback.OnClickListener(this, 2);
        // Must come after the callbacks are created, because the first executeBindings installs
        // them on the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, leaving only bit 0x100. Every mask tested in
            // executeBindings includes that bit, so all views are rebound.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a setter or invalidateAll ran since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by numeric variable id to the matching typed setter. An unknown id returns
        // false and changes nothing. A value of the wrong type fails at the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (268 == variableId) {
            setSubscriptionClickListener((com.et.market.subscription.view.fragment.listener.SubscriptionClickListener) variable);
        } else if (49 == variableId) {
            setDealDialogClosed((com.et.market.subscription.view.interfaces.SubscriptionInterfaces.OnDealCodeDialogClosed) variable);
        } else if (172 == variableId) {
            setPbPrimeDealCode((android.widget.ProgressBar) variable);
        } else if (50 == variableId) {
            setDealDialogInstance((android.app.Dialog) variable);
        } else if (299 == variableId) {
            setVerifyDealCodeObj((com.et.market.subscription.model.pojo.VerifyDealCode) variable);
        } else if (161 == variableId) {
            setOnAPICreation((com.et.market.subscription.view.interfaces.SubscriptionInterfaces.OnAPICreation) variable);
        } else if (59 == variableId) {
            setDiscounts((java.util.ArrayList<com.et.market.subscription.model.feed.SubscriptionDiscounts>) variable);
        } else if (75 == variableId) {
            setErrorText((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each setter stores its field, ORs its own bit in under the lock, notifies observers of its
     * id, then requests a rebind. This one sets 0x1, which only the 0x165 mask contains, so only
     * bindDynamicOffers re-runs.
     */
    public void setSubscriptionClickListener(@Nullable com.et.market.subscription.view.fragment.listener.SubscriptionClickListener SubscriptionClickListener) {
        this.mSubscriptionClickListener = SubscriptionClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(268);
        super.requestRebind();
    }

    /**
     * Bit 0x2 is in no mask tested by executeBindings, so this value changes no view; it is read
     * only when the close icon is clicked.
     */
    public void setDealDialogClosed(@Nullable com.et.market.subscription.view.interfaces.SubscriptionInterfaces.OnDealCodeDialogClosed DealDialogClosed) {
        this.mDealDialogClosed = DealDialogClosed;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * Bit 0x4 falls in mask 0x165 and rebinds the offers list. The apply click also reads the
     * field.
     */
    public void setPbPrimeDealCode(@Nullable android.widget.ProgressBar PbPrimeDealCode) {
        this.mPbPrimeDealCode = PbPrimeDealCode;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    /**
     * Like 0x2, bit 0x8 is tested by no mask; the dialog is only read when the close click runs.
     */
    public void setDealDialogInstance(@Nullable android.app.Dialog DealDialogInstance) {
        this.mDealDialogInstance = DealDialogInstance;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    /**
     * Bit 0x10 matches mask 0x110, so the text-change listener on the entry field is set again
     * with the new object.
     */
    public void setVerifyDealCodeObj(@Nullable com.et.market.subscription.model.pojo.VerifyDealCode VerifyDealCodeObj) {
        this.mVerifyDealCodeObj = VerifyDealCodeObj;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(299);
        super.requestRebind();
    }

    /**
     * Bit 0x20 matches mask 0x165 and rebinds the offers list.
     */
    public void setOnAPICreation(@Nullable com.et.market.subscription.view.interfaces.SubscriptionInterfaces.OnAPICreation OnAPICreation) {
        this.mOnAPICreation = OnAPICreation;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    /**
     * Bit 0x40 matches both 0x140 and 0x165, so it updates mboundView5's visibility and the offers
     * list.
     */
    public void setDiscounts(@Nullable java.util.ArrayList<com.et.market.subscription.model.feed.SubscriptionDiscounts> Discounts) {
        this.mDiscounts = Discounts;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    /**
     * Bit 0x80 matches mask 0x180 and rebinds only the error view.
     */
    public void setErrorText(@Nullable java.lang.String ErrorText) {
        this.mErrorText = ErrorText;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags inside the lock. A setter that runs during this pass then
        // sets a fresh bit and schedules another pass, and its change is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field into a local once, so every adapter call in this pass sees the same
        // values.
        com.et.market.subscription.view.fragment.listener.SubscriptionClickListener subscriptionClickListener = mSubscriptionClickListener;
        android.widget.ProgressBar pbPrimeDealCode = mPbPrimeDealCode;
        com.et.market.subscription.model.pojo.VerifyDealCode verifyDealCodeObj = mVerifyDealCodeObj;
        com.et.market.subscription.view.interfaces.SubscriptionInterfaces.OnAPICreation onAPICreation = mOnAPICreation;
        java.util.ArrayList<com.et.market.subscription.model.feed.SubscriptionDiscounts> discounts = mDiscounts;
        java.lang.String errorText = mErrorText;

        // Example: after setDiscounts alone, dirtyFlags is 0x40. So 0x40 & 0x180 and 0x40 & 0x110
        // are 0, while 0x40 & 0x140 and 0x40 & 0x165 are nonzero, and only mboundView5's
        // visibility and the offers list are rebound.
        long dirtyFlagsForView0x165 = dirtyFlags & 0x165L;
        long dirtyFlagsForView0x110 = dirtyFlags & 0x110L;
        if ((dirtyFlags & 0x180L) != 0) {
            SubscriptionPlanBindingAdapter.bindInputEditTextError(this.dealCodeError, errorText);
        }
        if ((dirtyFlagsForView0x110) != 0) {
            SubscriptionPlanBindingAdapter.setEditTextChangeListener(enterDealCode, verifyDealCodeObj, dealCodeError);
        }

        // Listeners are set only on a full pass. The callbacks read the fields at click time, so
        // later setter calls do not need to install them again.
        if ((dirtyFlags & 0x100L) != 0) {
            this.ivClose.setOnClickListener(mCallback36);
            this.mboundView4.setOnClickListener(mCallback37);
        }

        if ((dirtyFlags & 0x140) != 0) {
            SubscriptionPlanBindingAdapter.setAvailableDealCodeVisibility(mboundView5, discounts);
        }

        if ((dirtyFlagsForView0x165) != 0) {
            // Takes four variables, so a change to the discounts, the API-creation callback, the
            // progress bar or the click listener rebinds the list.
            SubscriptionPlanBindingAdapter.bindDynamicOffers(recyclerViewDynamicOffers, discounts, onAPICreation, pbPrimeDealCode, subscriptionClickListener);
        }

    }

    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Shared entry for both click callbacks. sourceId is the id each callback was built with:
        // 1 for the close icon and 2 for mboundView4.
        switch (sourceId) {
            // Apply click. It hands the entry field, parent layout, progress bar and error view to
            // the listener with the API-creation callback. Nothing happens while no listener is
            // set.
            case 2: {
                // mSubscriptionClickListener != null
                boolean subscriptionClickListenerJavaLangObjectNull = false;
                // mSubscriptionClickListener
                com.et.market.subscription.view.fragment.listener.SubscriptionClickListener subscriptionClickListener = mSubscriptionClickListener;
                // mPbPrimeDealCode
                android.widget.ProgressBar pbPrimeDealCode = mPbPrimeDealCode;
                // mOnAPICreation
                com.et.market.subscription.view.interfaces.SubscriptionInterfaces.OnAPICreation onAPICreation = mOnAPICreation;

                subscriptionClickListenerJavaLangObjectNull = (subscriptionClickListener) != (null);
                if (subscriptionClickListenerJavaLangObjectNull) {


                    subscriptionClickListener.onDealApplyClick(callbackArg_0, enterDealCode, onAPICreation, llParentApplyDeal, pbPrimeDealCode, dealCodeError);
                }
                break;
            }
            // Close click. It passes the dialog, the close callback and the verification object to
            // the listener's cancel handler. It is ignored when no listener is set.
            case 1: {
                // mSubscriptionClickListener != null
                boolean subscriptionClickListenerJavaLangObjectNull = false;
                // mSubscriptionClickListener
                com.et.market.subscription.view.fragment.listener.SubscriptionClickListener subscriptionClickListener = mSubscriptionClickListener;
                // mDealDialogClosed
                com.et.market.subscription.view.interfaces.SubscriptionInterfaces.OnDealCodeDialogClosed dealDialogClosed = mDealDialogClosed;
                // mDealDialogInstance
                android.app.Dialog dealDialogInstance = mDealDialogInstance;
                // mVerifyDealCodeObj
                com.et.market.subscription.model.pojo.VerifyDealCode verifyDealCodeObj = mVerifyDealCodeObj;


                subscriptionClickListenerJavaLangObjectNull = (subscriptionClickListener) != (null);
                if (subscriptionClickListenerJavaLangObjectNull) {


                    subscriptionClickListener.onDialogCancel(callbackArg_0, dealDialogInstance, dealDialogClosed, verifyDealCodeObj);
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): subscriptionClickListener
        flag 1 (0x2L): dealDialogClosed
        flag 2 (0x4L): pbPrimeDealCode
        flag 3 (0x8L): dealDialogInstance
        flag 4 (0x10L): verifyDealCodeObj
        flag 5 (0x20L): onAPICreation
        flag 6 (0x40L): discounts
        flag 7 (0x80L): errorText
        flag 8 (0x100L): null
    flag mapping end*/
}
