/*
 * Binds the cancellation-confirmation layout: a validity message built from expiry date, trial
 * flag and refund amount, an e-mail notice, and a button whose click goes to the continue-reading
 * listener. Setters store a value; those for the four shown values and the listener also set a
 * dirty bit and request a rebind. executeBindings takes and clears the bits and reruns only the
 * static SubscriptionCancellationBinding helpers whose inputs changed. Clicks do not pass through
 * executeBindings: a single callback object, attached once, reads the listener field at the moment
 * of the click.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.et.fonts.MontserratBoldTextView;
import com.et.fonts.MontserratSemiBoldTextView;
import com.et.market.R;
import com.et.market.subscription.view.databindingadapter.RetryHandler;
import com.et.market.subscription.view.fragment.listener.SubscriptionCancellationListener;

/**
 * Implements the callback listener so the click wrapper built in the constructor can call back
 * into _internalCallbackOnClick.
 */
public class FragmentCancelSubscriptionSubsBindingImpl extends FragmentCancelSubscriptionSubsBinding implements com.et.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts. The three views found by id take slots 4 to 6; slots 0 to 3 are the
        // root and the views with bindings, seven slots in all.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.payment_successful_iv, 4);
        sViewsWithIds.put(R.id.payment_msg, 5);
        sViewsWithIds.put(R.id.membership_deactivated, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * The validity text view, written only by onCancelSubscriptionValidity.
     */
    @NonNull
    private final MontserratSemiBoldTextView mboundView2;
    /**
     * The continue-reading button; its only binding is the click callback.
     */
    @NonNull
    private final MontserratBoldTextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback63;

    public FragmentCancelSubscriptionSubsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCancelSubscriptionSubsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is watched, so onFieldChange has nothing to
        // handle. planEmailSent comes from slot 1 and the other three views from the id slots.
        super(bindingComponent, root, 0
            , (com.et.fonts.MontserratSemiBoldTextView) bindings[6]
            , (com.et.fonts.FaustinaBoldTextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.et.fonts.MontserratRegularTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.et.fonts.MontserratSemiBoldTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.et.fonts.MontserratBoldTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.planEmailSent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback63 = new com.et.market.generated.callback.OnClickListener(this, 1);
        // Runs after the callback is created, because the first executeBindings attaches
        // mCallback63 to the button.
        invalidateAll();
    }

    /**
     * Sets only the invalidate-all bit 0x400, which is in every mask tested in executeBindings
     * (0x413, 0x400, 0x500), so one pass rewrites everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id, with 250 for the status and 30 for the click listener; an unknown
     * id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (117 == variableId) {
            setIsInTrialPeriod((Boolean) variable);
        }
        else if (197 == variableId) {
            setRefundAmount((String) variable);
        }
        else if (250 == variableId) {
            setStatus((Integer) variable);
        }
        else if (202 == variableId) {
            setRetryHandler((RetryHandler) variable);
        }
        else if (79 == variableId) {
            setExpiryDate((String) variable);
        }
        else if (74 == variableId) {
            setErrorString((String) variable);
        }
        else if (36 == variableId) {
            setContinueReadingListener((SubscriptionCancellationListener) variable);
        }
        else if (30 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (68 == variableId) {
            setEMail((String) variable);
        }
        else if (144 == variableId) {
            setMessageConfig((java.util.HashMap<String, String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsInTrialPeriod(@Nullable Boolean IsInTrialPeriod) {
        this.mIsInTrialPeriod = IsInTrialPeriod;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setRefundAmount(@Nullable String RefundAmount) {
        this.mRefundAmount = RefundAmount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }

    @Override
    public void setStatus(int Status) {
        this.mStatus = Status;

    }

    @Override
    public void setExpiryDate(@Nullable String ExpiryDate) {
        this.mExpiryDate = ExpiryDate;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setRetryHandler(@Nullable RetryHandler RetryHandler) {
        this.mRetryHandler = RetryHandler;

    }

    @Override
    public void setErrorString(@Nullable String ErrorString) {
        this.mErrorString = ErrorString;

    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;

    }

    /**
     * The click callback reads this field at each click, so a new listener takes effect on the
     * next click without re-attaching anything.
     */
    @Override
    public void setContinueReadingListener(@Nullable SubscriptionCancellationListener ContinueReadingListener) {
        this.mContinueReadingListener = ContinueReadingListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setEMail(@Nullable String EMail) {
        this.mEMail = EMail;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setMessageConfig(@Nullable java.util.HashMap<String, String> MessageConfig) {
        this.mMessageConfig = MessageConfig;

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The dirty bits are taken and cleared under the lock, then the four shown values are read
     * into locals for the rest of the pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isInTrialPeriod = mIsInTrialPeriod;
        java.lang.String refundAmount = mRefundAmount;
        java.lang.String expiryDate = mExpiryDate;
        java.lang.String eMail = mEMail;
        // localize variables for thread safety
        // isInTrialPeriod
        boolean isInTrialPeriod_boolean = false;


        // 0x413 is invalidate-all plus the expiry, refund and trial bits, and a null trial flag
        // unboxes to false. For example, setRefundAmount sets 0x2, and 0x2 & 0x413 is non-zero, so
        // the whole validity text is recomputed from all three values, while the e-mail text is
        // left alone.
        if ((dirtyFlags & 0x413L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isInTrialPeriod)
                    isInTrialPeriod_boolean = androidx.databinding.ViewDataBinding.safeUnbox(isInTrialPeriod);
        }

        if ((dirtyFlags & 0x413L) != 0) {

            com.et.market.subscription.view.databindingadapter.SubscriptionCancellationBinding.onCancelSubscriptionValidity(this.mboundView2, expiryDate, isInTrialPeriod_boolean, refundAmount);
        }
        // Attached only on a full invalidation, since the callback object itself never changes.
        if ((dirtyFlags & 0x400L) != 0) {

            this.mboundView3.setOnClickListener(mCallback63);
        }
        // 0x500 is invalidate-all plus the e-mail bit 0x100.
        if ((dirtyFlags & 0x500L) != 0) {

            com.et.market.subscription.view.databindingadapter.SubscriptionCancellationBinding.onCancelSubscriptionEmail(this.planEmailSent, eMail);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // continueReadingListener != null
        boolean continueReadingListenerJavaLangObjectNull = false;
        // continueReadingListener
        SubscriptionCancellationListener continueReadingListener = mContinueReadingListener;


        // The source id is not checked because this binding creates only one callback; with no
        // listener set, a click does nothing.
        continueReadingListenerJavaLangObjectNull = (continueReadingListener) != (null);
        if (continueReadingListenerJavaLangObjectNull) {


            continueReadingListener.onContinueReadingAfterCancellation(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isInTrialPeriod
        flag 1 (0x2L): refundAmount
        flag 4 (0x10L): expiryDate
        flag 6 (0x40L): continueReadingListener
        flag 8 (0x100L): eMail
        flag 10 (0x400L): invalidate all
    flag mapping end*/
}
