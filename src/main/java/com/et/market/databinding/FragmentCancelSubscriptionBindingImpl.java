/*
 * Binds the cancel-subscription screen, whose root container holds a scroll view and three
 * included layouts (success, error and progress), and passes many of its variables down into those
 * included bindings. Each tracked setter stores a value, ORs a bit into mDirtyFlags, notifies its
 * property id and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and does only the work whose masks they hit. The integer fetch status picks which one of
 * four sections is visible. Full invalidation, the lifecycle owner and the pending-bindings check
 * are all passed on to the three included bindings, whose own bindings run at the end of each
 * pass.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.et.market.R;
import com.et.market.subscription.model.feed.CancelReasonSubscriptionFeed;
import com.et.market.subscription.view.databindingadapter.RetryHandler;
import com.et.market.subscription.view.fragment.listener.SubscriptionCancellationListener;

public class FragmentCancelSubscriptionBindingImpl extends FragmentCancelSubscriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots in all. The three included layouts sit inside the view in slot 0 and
        // take slots 2, 3 and 4, in the same order as their layout names and resource ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(
                8);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_cancel_subscription_success", "layout_error_subs", "layout_progress_subs"},
            new int[] {2, 3, 4},
            new int[] {R.layout.fragment_cancel_subscription_success, R.layout.layout_error_subs,
                    R.layout.layout_progress_subs});
        // Views found by id rather than by binding tag: the recycler view, title and description
        // take slots 5, 6 and 7, matching the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_prime_benefits, 5);
        sViewsWithIds.put(R.id.cancel_title, 6);
        sViewsWithIds.put(R.id.cancel_description, 7);
    }
    // views
    @NonNull
    private final FragmentCancelSubscriptionSuccessBinding mboundView0;
    /**
     * The scroll view in slot 1, shown only when fetch status is 1.
     */
    @NonNull
    private final ScrollView mboundView1;

    /**
     * Fills the eight-slot array from the inflated tree first, then hands it to the private
     * constructor, which only casts and wires the slots.
     */
    public FragmentCancelSubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCancelSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, matching onFieldChange, where field 0 is the progress layout and field
        // 1 the error layout.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[0]
            , (com.et.fonts.MontserratRegularTextView) bindings[7]
            , (com.et.fonts.MontserratBoldTextView) bindings[6]
            , (LayoutErrorSubsBinding) bindings[3]
            , (LayoutProgressSubsBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Clears the binding tag that mapBindings used to find this view.
        this.cancelContainer.setTag(null);
        // Each included binding is registered as contained, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.layoutError);
        setContainedBinding(this.layoutProgress);
        this.mboundView0 = (FragmentCancelSubscriptionSuccessBinding) bindings[2];
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (ScrollView) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding so a later lookup on the same view returns it.
        setRootTag(root);
        // Must come last: it marks everything dirty so the first pass applies every variable and
        // visibility, and it calls into the three included bindings assigned above.
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags with the invalidate-all bit 0x8000, which is part of
     * every mask tested in executeBindings, so one pass rewrites every bound value; the included
     * bindings are invalidated too before the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        mboundView0.invalidateAll();
        layoutError.invalidateAll();
        layoutProgress.invalidateAll();
        requestRebind();
    }

    /**
     * True as soon as this binding or any of the three included bindings still has unapplied
     * changes; the own-flags check uses the same lock as the setters.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (layoutError.hasPendingBindings()) {
            return true;
        }
        if (layoutProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by variable id to the typed setter, using the same ids each setter passes to
     * notifyPropertyChanged (for example 117 for the trial flag); an id this layout does not
     * declare returns false so the caller can tell it was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (117 == variableId) {
            setIsInTrialPeriod((Boolean) variable);
        }
        else if (290 == variableId) {
            setTrialDate((String) variable);
        }
        else if (197 == variableId) {
            setRefundAmount((String) variable);
        }
        else if (79 == variableId) {
            setExpiryDate((String) variable);
        }
        else if (22 == variableId) {
            setCancelSubscriptionFeed((CancelReasonSubscriptionFeed) variable);
        }
        else if (21 == variableId) {
            setCancelClickListener((android.view.View.OnClickListener) variable);
        }
        else if (202 == variableId) {
            setRetryHandler((RetryHandler) variable);
        }
        else if (78 == variableId) {
            setExpirePlan((String) variable);
        }
        else if (74 == variableId) {
            setErrorString((String) variable);
        }
        else if (36 == variableId) {
            setContinueReadingListener((SubscriptionCancellationListener) variable);
        }
        else if (68 == variableId) {
            setEMail((String) variable);
        }
        else if (84 == variableId) {
            setFetchStatus((Integer) variable);
        }
        else if (144 == variableId) {
            setMessageConfig((java.util.HashMap<String, String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Passes the owner on to each included binding so their observed data follows the same
     * lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        layoutError.setLifecycleOwner(lifecycleOwner);
        layoutProgress.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * A change in any field other than 0 or 1 is reported as not handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutProgress((LayoutProgressSubsBinding) object, fieldId);
            case 1 :
                return onChangeLayoutError((LayoutErrorSubsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 of the included binding marks this binding dirty, setting its own bit (0x1
     * here, 0x2 for the error layout) and returning true so the base class schedules a rebind.
     */
    private boolean onChangeLayoutProgress(LayoutProgressSubsBinding LayoutProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutError(LayoutErrorSubsBinding LayoutError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Tracked setters all follow these steps: store, set their own dirty bit under the lock,
     * notify observers of their property id, then request a rebind; views change later in
     * executeBindings, not here.
     */
    @Override
    public void setIsInTrialPeriod(@Nullable Boolean IsInTrialPeriod) {
        this.mIsInTrialPeriod = IsInTrialPeriod;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setTrialDate(@Nullable String TrialDate) {
        this.mTrialDate = TrialDate;

    }

    @Override
    public void setRefundAmount(@Nullable String RefundAmount) {
        this.mRefundAmount = RefundAmount;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }

    @Override
    public void setExpiryDate(@Nullable String ExpiryDate) {
        this.mExpiryDate = ExpiryDate;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setCancelSubscriptionFeed(@Nullable CancelReasonSubscriptionFeed CancelSubscriptionFeed) {
        this.mCancelSubscriptionFeed = CancelSubscriptionFeed;

    }

    @Override
    public void setCancelClickListener(@Nullable android.view.View.OnClickListener CancelClickListener) {
        this.mCancelClickListener = CancelClickListener;

    }

    @Override
    public void setRetryHandler(@Nullable RetryHandler RetryHandler) {
        this.mRetryHandler = RetryHandler;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public void setExpirePlan(@Nullable String ExpirePlan) {
        this.mExpirePlan = ExpirePlan;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void setErrorString(@Nullable String ErrorString) {
        this.mErrorString = ErrorString;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void setContinueReadingListener(@Nullable SubscriptionCancellationListener ContinueReadingListener) {
        this.mContinueReadingListener = ContinueReadingListener;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setEMail(@Nullable String EMail) {
        this.mEMail = EMail;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    /**
     * Bit 0x2000, together with the invalidate-all bit, makes up the mask 0xa000 that drives the
     * section visibilities.
     */
    @Override
    public void setFetchStatus(int FetchStatus) {
        this.mFetchStatus = FetchStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setMessageConfig(@Nullable java.util.HashMap<String, String> MessageConfig) {
        this.mMessageConfig = MessageConfig;

    }

    /**
     * Copies and clears the dirty bits under the lock, so a setter that runs during this pass
     * leaves its bit for the next pass instead of losing it; the variable fields are then read
     * into locals once.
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
        com.et.market.subscription.view.databindingadapter.RetryHandler retryHandler = mRetryHandler;
        java.lang.String expirePlan = mExpirePlan;
        java.lang.String errorString = mErrorString;
        com.et.market.subscription.view.fragment.listener.SubscriptionCancellationListener continueReadingListener = mContinueReadingListener;
        java.lang.String eMail = mEMail;
        int fetchStatus = mFetchStatus;
        // localize variables for thread safety
        // fetchStatus
        int fetchStatus_android_view_View_GONE = 0;
        // fetchStatus
        int fetchStatus_android_view_View_VISIBLE = 0;
        int fetchStatusViewGONEViewGONEViewVISIBLE = 0;
        // fetchStatus == 1
        boolean fetchStatus1 = false;
        // fetchStatus == 2
        boolean fetchStatus2 = false;
        // fetchStatus == 0
        boolean fetchStatus0 = false;
        // fetchStatus == 3
        boolean fetchStatus3 = false;
        // fetchStatus
        int fetchStatus_android_view_View_GONE_android_view_View_VISIBLE = 0;


        // Runs only when the fetch status changed or everything was invalidated (0x2000 | 0x8000 =
        // 0xa000). Each section gets VISIBLE only for its own status value, so at most one shows
        // at a time; a status outside 0 to 3 leaves all four gone.
        if ((dirtyFlags & 0xa000L) != 0) {


                // read fetchStatus == 1
                fetchStatus1 = (fetchStatus) == (1);
                // read fetchStatus == 2
                fetchStatus2 = (fetchStatus) == (2);
                // read fetchStatus == 0
                fetchStatus0 = (fetchStatus) == (0);
                // read fetchStatus == 3
                fetchStatus3 = (fetchStatus) == (3);
            if((dirtyFlags & 0xa000L) != 0) {
                if(fetchStatus3) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0xa000L) != 0) {
                if(fetchStatus1) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0xa000L) != 0) {
                if(fetchStatus2) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0xa000L) != 0) {
                if(fetchStatus0) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read fetchStatus == 1 ? View.VISIBLE : View.GONE
                fetchStatus_android_view_View_GONE_android_view_View_VISIBLE = ((fetchStatus1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read fetchStatus == 2 ? View.VISIBLE : View.GONE
                fetchStatus_android_view_View_GONE = ((fetchStatus2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read fetchStatus == 3 ? View.VISIBLE : View.GONE
                fetchStatus_android_view_View_VISIBLE = ((fetchStatus3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read fetchStatus == 0 ? View.VISIBLE : View.GONE
                fetchStatusViewGONEViewGONEViewVISIBLE = ((fetchStatus0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Go by the tests, not the local names: status 0 shows the progress layout, 1 the scroll
        // view, 2 the error layout and 3 the success layout. For example, status 2 makes only
        // layoutError visible and hides the other three.
        if ((dirtyFlags & 0xa000L) != 0) {

            this.layoutError.getRoot().setVisibility(fetchStatus_android_view_View_GONE);
            this.layoutProgress.getRoot().setVisibility(fetchStatusViewGONEViewGONEViewVISIBLE);
            this.mboundView0.getRoot().setVisibility(fetchStatus_android_view_View_VISIBLE);
            this.mboundView1.setVisibility(fetchStatus_android_view_View_GONE_android_view_View_VISIBLE);
        }
        // A constant, so it is written only on a full invalidation.
        if ((dirtyFlags & 0x8000L) != 0) {

            this.layoutError.setShowOnlyErrorMessage(Boolean.FALSE);
        }
        // Each forwarded value is guarded by its own bit plus the invalidate-all bit; for example
        // errorString is 0x400, so the mask is 0x8400, and only a changed error string or a full
        // invalidation pushes it into the error layout.
        if ((dirtyFlags & 0x8400L) != 0) {

            this.layoutError.setErrorString(errorString);
        }
        if ((dirtyFlags & 0x8100L) != 0) {

            this.layoutError.setRetryHandler(retryHandler);
        }
        // E-mail, expiry date, trial flag, continue-reading listener, refund amount and expire
        // plan go to the success layout, each under its own bit (0x1000, 0x20, 0x4, 0x800, 0x10,
        // 0x200).
        if ((dirtyFlags & 0x9000L) != 0) {

            this.mboundView0.setEMail(eMail);
        }
        if ((dirtyFlags & 0x8020L) != 0) {

            this.mboundView0.setExpiryDate(expiryDate);
        }
        if ((dirtyFlags & 0x8004L) != 0) {

            this.mboundView0.setIsInTrialPeriod(isInTrialPeriod);
        }
        if ((dirtyFlags & 0x8800L) != 0) {

            this.mboundView0.setContinueReadingListener(continueReadingListener);
        }
        if ((dirtyFlags & 0x8010L) != 0) {

            this.mboundView0.setRefundAmount(refundAmount);
        }
        if ((dirtyFlags & 0x8200L) != 0) {

            this.mboundView0.setExpirePlan(expirePlan);
        }
        // The included bindings run after their variables are set above, so their pass sees this
        // pass's values rather than the previous ones.
        executeBindingsOn(mboundView0);
        executeBindingsOn(layoutError);
        executeBindingsOn(layoutProgress);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutProgress
        flag 1 (0x2L): layoutError
        flag 2 (0x4L): isInTrialPeriod
        flag 4 (0x10L): refundAmount
        flag 5 (0x20L): expiryDate
        flag 8 (0x100L): retryHandler
        flag 9 (0x200L): expirePlan
        flag 10 (0x400L): errorString
        flag 11 (0x800L): continueReadingListener
        flag 12 (0x1000L): eMail
        flag 13 (0x2000L): fetchStatus
        flag 15 (0x8000L): invalidate all
        flag 16 (0x10000L): fetchStatus == 0 is false
        flag 17 (0x20000L): fetchStatus == 0 is true
        flag 18 (0x40000L): fetchStatus == 3 is false
        flag 19 (0x80000L): fetchStatus == 3 is true
        flag 20 (0x100000L): fetchStatus == 2 is false
        flag 21 (0x200000L): fetchStatus == 2 is true
        flag 22 (0x400000L): fetchStatus == 1 is false
        flag 23 (0x800000L): fetchStatus == 1 is true
    flag mapping end*/
}
