/*
 * Concrete binding for the cancel-subscription success screen. It locates the views, keeps a bit
 * set of which values changed, and on each binding pass writes the payment message, the
 * confirmation text and the back button's click handler. Setters for the trial flag, plan text and
 * continue-reading listener set a dirty bit and request a rebind. executeBindings takes and clears
 * those bits under a lock and updates only the views whose masks match. Clicks on backToPrime go
 * through a callback object to _internalCallbackOnClick, which forwards them to the current
 * continue-reading listener.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.et.market.R;
import com.et.market.generated.callback.OnClickListener;
import com.et.market.subscription.view.databindingadapter.RetryHandler;
import com.et.market.subscription.view.fragment.listener.SubscriptionCancellationListener;

import java.util.HashMap;

public class FragmentCancelSubscriptionSuccessBindingImpl extends FragmentCancelSubscriptionSuccessBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts. The email view is found by its id and placed at slot 4, while
     * the other views are found through their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.email, 4);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    private final View.OnClickListener mCallback33;

    public FragmentCancelSubscriptionSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped: 0 root layout, 1 paymentMsg, 2 confirmation, 3 backToPrime, 4
        // email, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentCancelSubscriptionSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.et.fonts.MontserratRegularTextView) bindings[3]
                , (com.et.fonts.MontserratRegularTextView) bindings[2]
                , (com.et.fonts.MontserratMediumTextView) bindings[4]
                , (com.et.fonts.MontserratBoldTextView) bindings[1]
        );
        // Tags used to locate views during mapping are cleared once the views are captured; email
        // was found by id, so it is not touched.
        this.backToPrime.setTag(null);
        this.confirmation.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.paymentMsg.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback33 = new OnClickListener(this, 1);
        // Requests the first full pass so every view gets its initial state.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit remains; the check takes the same lock the
        // setters use.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mContinueReadingListener
        com.et.market.subscription.view.fragment.listener.SubscriptionCancellationListener mContinueReadingListener = this.mContinueReadingListener;
        // mContinueReadingListener != null
        boolean mContinueReadingListenerJavaLangObjectNull = false;

        // The listener is read once into a local so a setter on another thread cannot null it
        // between the check and the call. With no listener the click does nothing, and sourceId is
        // not inspected because backToPrime is the only view with a callback.
        mContinueReadingListenerJavaLangObjectNull = (mContinueReadingListener) != (null);
        if (mContinueReadingListenerJavaLangObjectNull) {

            mContinueReadingListener.onContinueReadingAfterCancellation(callbackArg_0);
        }
    }

    /**
     * Maps a numeric variable id to its typed setter and returns false for ids this layout does
     * not declare; a value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (117 == variableId) {
            setIsInTrialPeriod((Boolean) variable);
        } else if (197 == variableId) {
            setRefundAmount((String) variable);
        } else if (250 == variableId) {
            // This is an unboxing cast, so a null value throws NullPointerException before
            // setStatus is reached.
            setStatus((int) variable);
        } else if (79 == variableId) {
            setExpiryDate((String) variable);
        } else if (202 == variableId) {
            setRetryHandler((RetryHandler) variable);
        } else if (78 == variableId) {
            setExpirePlan((String) variable);
        } else if (74 == variableId) {
            setErrorString((String) variable);
        } else if (36 == variableId) {
            setContinueReadingListener((SubscriptionCancellationListener) variable);
        } else if (30 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (68 == variableId) {
            setEMail((String) variable);
        } else if (144 == variableId) {
            setMessageConfig((HashMap<String, String>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }

    @Override
    public void setContinueReadingListener(@Nullable SubscriptionCancellationListener ContinueReadingListener) {
        // The new listener takes effect at the next click, because the click callback reads this
        // field when the click happens.
        this.mContinueReadingListener = ContinueReadingListener;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setEMail(@Nullable String EMail) {
        this.mEMail = EMail;
    }

    @Override
    public void setErrorString(@Nullable String ErrorString) {
        this.mErrorString = ErrorString;
    }

    @Override
    public void setExpirePlan(@Nullable String ExpirePlan) {
        // Bit 0x20 is part of the mask 0x820 that rewrites the confirmation text on the next pass.
        this.mExpirePlan = ExpirePlan;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void setExpiryDate(@Nullable String ExpiryDate) {
        this.mExpiryDate = ExpiryDate;
    }

    @Override
    public void setIsInTrialPeriod(@Nullable Boolean IsInTrialPeriod) {
        // Bit 0x1 is part of the mask 0x801, so the next pass recomputes and rewrites paymentMsg.
        this.mIsInTrialPeriod = IsInTrialPeriod;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setMessageConfig(@Nullable HashMap<String, String> MessageConfig) {
        this.mMessageConfig = MessageConfig;
    }

    @Override
    public void setRefundAmount(@Nullable String RefundAmount) {
        this.mRefundAmount = RefundAmount;
    }

    @Override
    public void setRetryHandler(@Nullable RetryHandler RetryHandler) {
        this.mRetryHandler = RetryHandler;
    }

    @Override
    public void setStatus(int Status) {
        this.mStatus = Status;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x800, which every view mask includes, so the next pass
            // updates all three views. Because 0x800 is set only here, the click callback is
            // attached only on full invalidation.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field change notifications never mark anything
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the dirty bits atomically, so a setter that runs during the pass sets
        // fresh bits for the following pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read into locals once so every view in this pass sees the same snapshot.
        java.lang.Boolean isInTrialPeriod = mIsInTrialPeriod;
        java.lang.String expirePlan = mExpirePlan;

        java.lang.String paymentMsgAndroidStringMembershipCancelledPrimeAndroidStringMembershipCancelledPrimeTrialMIsInTrialPeriodJavaLangStringPaymentMsgAndroidStringMembershipCancelledPrimeTrial = null;
        boolean isInTrialPeriodAndroidDatabindingViewDataBinding = false;
        java.lang.String isInTrialPeriodAndroidDatabindingViewDataBindingAndroidDatabindingViewDataBindingPaymentMsgAndroidStringMembershipCancelledPrimeTrialPaymentMsgAndroidStringMembershipCancelledPrime = null;

        // Runs when the trial flag changed or on full invalidation, and safeUnbox turns a null
        // flag into false, so null shows the regular message. Example: after
        // setIsInTrialPeriod(true) the bits are 0x1, 0x1 & 0x801 is non-zero, and paymentMsg gets
        // R.string.membership_cancelled_prime_trial.
        if ((dirtyFlags & 0x801L) != 0) {


            // read isInTrialPeriod
            isInTrialPeriodAndroidDatabindingViewDataBinding = androidx.databinding.ViewDataBinding.safeUnbox(isInTrialPeriod);


            if ((dirtyFlags & 0x801L) != 0) {
                if (isInTrialPeriodAndroidDatabindingViewDataBinding) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }


            // read isInTrialPeriod ? @string/membership_cancelled_prime_trial : @string/membership_cancelled_prime
            isInTrialPeriodAndroidDatabindingViewDataBindingAndroidDatabindingViewDataBindingPaymentMsgAndroidStringMembershipCancelledPrimeTrialPaymentMsgAndroidStringMembershipCancelledPrime = ((isInTrialPeriodAndroidDatabindingViewDataBinding) ? (paymentMsg.getResources().getString(R.string.membership_cancelled_prime_trial)) : (paymentMsg.getResources().getString(R.string.membership_cancelled_prime)));
            if ((dirtyFlags & 0x801L) != 0) {

                paymentMsgAndroidStringMembershipCancelledPrimeAndroidStringMembershipCancelledPrimeTrialMIsInTrialPeriodJavaLangStringPaymentMsgAndroidStringMembershipCancelledPrimeTrial = isInTrialPeriodAndroidDatabindingViewDataBindingAndroidDatabindingViewDataBindingPaymentMsgAndroidStringMembershipCancelledPrimeTrialPaymentMsgAndroidStringMembershipCancelledPrime;
            }
        }
        // Only the full-invalidation bit attaches the click callback, so ordinary value changes do
        // not reattach it.
        if ((dirtyFlags & 0x800L) != 0) {

            this.backToPrime.setOnClickListener(mCallback33);
        }
        // Example: after setExpirePlan alone the bits are 0x20, which matches 0x820 but not 0x801
        // or 0x800, so only confirmation is rewritten.
        if ((dirtyFlags & 0x820L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmation, expirePlan);
        }
        // The message string was resolved from paymentMsg's own resources above, so it follows
        // that view's context.
        if ((dirtyFlags & 0x801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentMsg, paymentMsgAndroidStringMembershipCancelledPrimeAndroidStringMembershipCancelledPrimeTrialMIsInTrialPeriodJavaLangStringPaymentMsgAndroidStringMembershipCancelledPrimeTrial);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): isInTrialPeriod
        flag 1 (0x2L): refundAmount
        flag 2 (0x4L): status
        flag 3 (0x8L): expiryDate
        flag 4 (0x10L): retryHandler
        flag 5 (0x20L): expirePlan
        flag 6 (0x40L): errorString
        flag 7 (0x80L): continueReadingListener
        flag 8 (0x100L): clickListener
        flag 9 (0x200L): eMail
        flag 10 (0x400L): messageConfig
        flag 11 (0x800L): null
        flag 12 (0x1000L): isInTrialPeriod ? @string/membership_cancelled_prime_trial : @string/membership_cancelled_prime
        flag 13 (0x2000L): isInTrialPeriod ? @string/membership_cancelled_prime_trial : @string/membership_cancelled_prime
    flag mapping end*/
}
