/*
 * Drives the subscription-cancellation feedback screen. Each setter stores a value, sets a bit in
 * mDirtyFlags and calls requestRebind; executeBindings then reads and clears the bits and pushes
 * only the marked values into the views and into three included layouts. The fetch status chooses
 * which of four panels is visible. The reason RadioGroup is filled from the cancel feed through an
 * outside adapter. The proceed button sends clicks through mCallback55 to whatever cancel listener
 * is set when the click happens, and the included bindings share the lifecycle owner and are
 * flushed at the end of every pass.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.et.market.R;
import com.et.market.generated.callback.OnClickListener;
import com.et.market.subscription.model.feed.CancelReasonSubscriptionFeed;
import com.et.market.subscription.view.databindingadapter.RetryHandler;

public class FragmentSubsCancelFeedbackBindingImpl extends FragmentSubsCancelFeedbackBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root, at index 0, holds three included layouts whose bindings go into slots 4, 5 and
        // 6 of the 11-slot array that mapBindings builds.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"fragment_cancel_subscription_subs", "layout_error_subs", "layout_progress_subs"},
                        new int[]{4, 5, 6},
                        new int[]{R.layout.fragment_cancel_subscription_subs, R.layout.layout_error_subs,
                                R.layout.layout_progress_subs});
        // Views found by id go into slots 7 to 10, and the private constructor casts each slot to
        // the type the base class expects.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel_title, 7);
        sViewsWithIds.put(R.id.cancellation_reasons_container, 8);
        sViewsWithIds.put(R.id.suggestions, 9);
        sViewsWithIds.put(R.id.et_suggestions, 10);
    }
    // views
    private final FragmentCancelSubscriptionSubsBinding mboundView01;
    /**
     * The ScrollView from slot 1 holds the reason panel, and executeBindings switches its
     * visibility from the fetch status.
     */
    private final android.widget.ScrollView mboundView1;
    /**
     * Created once in the constructor with source id 1, and attached to the proceed button only
     * during a full rebind.
     */
    private final android.view.View.OnClickListener mCallback55;

    public FragmentSubsCancelFeedbackBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed to super is the number of observed local fields, and it matches the two cases
     * handled in onFieldChange. Tags on bound views are set to null once each view is held in a
     * field.
     */
    private FragmentSubsCancelFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[0]
            , (com.et.market.subscription.view.widget.ArialBoldCustomTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.et.market.subscription.view.widget.ArialCustomTextInputEditText) bindings[10]
            , (LayoutErrorSubsBinding) bindings[5]
            , (LayoutProgressSubsBinding) bindings[6]
            , (com.et.market.subscription.view.widget.ArialBoldCustomTextView) bindings[3]
            , (android.widget.RadioGroup) bindings[2]
            , (com.et.market.subscription.view.widget.ArialBoldCustomTextView) bindings[9]
            );
        this.cancelContainer.setTag(null);
        setContainedBinding(this.layoutError);
        setContainedBinding(this.layoutProgress);
        this.mboundView01 = (FragmentCancelSubscriptionSubsBinding) bindings[4];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.ScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.proceedWithCancellation.setTag(null);
        this.radioGroupCancellationReason.setTag(null);
        setRootTag(root);
        // listeners
        mCallback55 = new OnClickListener(this, 1);
        // Marks everything dirty and schedules the first pass, so the views get values even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8000 is the full-rebind bit, and every mask tested in executeBindings includes
                // it, so the next pass runs every view update.
                mDirtyFlags = 0x8000L;
        }
        // The included bindings are invalidated as well, so their own passes also cover all of
        // their views.
        mboundView01.invalidateAll();
        layoutError.invalidateAll();
        layoutProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock the setters use, and the result is true if this
        // binding or any of its three included bindings still has unapplied changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches by numeric variable id to the typed setter and returns false for any id this
        // layout doesn't know. A value of the wrong type throws ClassCastException at the cast,
        // and for id 84 a null Integer throws NullPointerException when it is unboxed into
        // setFetchStatus.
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
        else if (74 == variableId) {
            setErrorString((String) variable);
        }
        else if (36 == variableId) {
            setContinueReadingListener((com.et.market.subscription.view.fragment.listener.SubscriptionCancellationListener) variable);
        }
        else if (68 == variableId) {
            setEMail((String) variable);
        }
        else if (84 == variableId) {
            setFetchStatus((Integer) variable);
        }
        else if (23 == variableId) {
            setCancellationFragment1((com.et.market.subscription.view.fragment.PrimeSubscriptionCancellationFragment) variable);
        }
        else if (144 == variableId) {
            setMessageConfig((java.util.HashMap<java.lang.String, java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter of this shape stores the value, sets its own bit under the lock, notifies
     * observers of the variable id and schedules a rebind. For example, setRefundAmount sets 0x10,
     * so the next pass runs only the 0x8010 block and forwards the amount to the details layout.
     */
    public void setIsInTrialPeriod(Boolean IsInTrialPeriod) {
        this.mIsInTrialPeriod = IsInTrialPeriod;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    public void setTrialDate(String TrialDate) {
        this.mTrialDate = TrialDate;
    }
    public void setRefundAmount(String RefundAmount) {
        this.mRefundAmount = RefundAmount;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }
    public void setExpiryDate(String ExpiryDate) {
        this.mExpiryDate = ExpiryDate;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    public void setCancelSubscriptionFeed(CancelReasonSubscriptionFeed CancelSubscriptionFeed) {
        this.mCancelSubscriptionFeed = CancelSubscriptionFeed;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is never tested in executeBindings, because _internalCallbackOnClick reads this
     * field at click time. A new listener therefore takes effect without a rebind.
     */
    public void setCancelClickListener(android.view.View.OnClickListener CancelClickListener) {
        this.mCancelClickListener = CancelClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setRetryHandler(RetryHandler RetryHandler) {
        this.mRetryHandler = RetryHandler;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }
    public void setErrorString(String ErrorString) {
        this.mErrorString = ErrorString;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    public void setContinueReadingListener(com.et.market.subscription.view.fragment.listener.SubscriptionCancellationListener ContinueReadingListener) {
        this.mContinueReadingListener = ContinueReadingListener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setEMail(String EMail) {
        this.mEMail = EMail;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    /**
     * Bit 0x1000, together with the full-rebind bit, forms the 0x9000 mask that controls the
     * visibility of all four panels.
     */
    public void setFetchStatus(int FetchStatus) {
        this.mFetchStatus = FetchStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    public void setCancellationFragment1(com.et.market.subscription.view.fragment.PrimeSubscriptionCancellationFragment CancellationFragment1) {
        this.mCancellationFragment1 = CancellationFragment1;
    }
    public void setMessageConfig(java.util.HashMap<java.lang.String, java.lang.String> MessageConfig) {
        this.mMessageConfig = MessageConfig;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        layoutError.setLifecycleOwner(lifecycleOwner);
        layoutProgress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the progress layout and 1 is the error layout, and any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutProgress((LayoutProgressSubsBinding) object, fieldId);
            case 1 :
                return onChangeLayoutError((LayoutErrorSubsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutProgress(LayoutProgressSubsBinding LayoutProgress, int fieldId) {
        // Only fieldId 0 marks this binding dirty (bit 0x1 here, 0x2 for the error layout) and
        // reports the change as handled by returning true.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during the pass marks bits
        // for the next pass, and those changes are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so each value is read only once in a pass.
        java.lang.Boolean isInTrialPeriod = mIsInTrialPeriod;
        java.lang.String refundAmount = mRefundAmount;
        java.lang.String expiryDate = mExpiryDate;
        com.et.market.subscription.model.feed.CancelReasonSubscriptionFeed cancelSubscriptionFeed = mCancelSubscriptionFeed;
        com.et.market.subscription.view.databindingadapter.RetryHandler retryHandler = mRetryHandler;
        java.lang.String errorString = mErrorString;
        com.et.market.subscription.view.fragment.listener.SubscriptionCancellationListener continueReadingListener = mContinueReadingListener;
        java.lang.String eMail = mEMail;
        int fetchStatus = mFetchStatus;

        boolean mFetchStatusInt0 = false;
        boolean fetchStatusInt1 = false;
        boolean fetchStatusInt3 = false;
        int layoutProgressVisibilityViewVISIBLEMFe00 = 0;
        int fetchStatusInt1View = 0;
        boolean fetchStatusInt2 = false;
        int fetchStatusInt2View = 0;
        int fetchStatusInt3View = 0;

        // Fetch status is evaluated only when it changed or on a full rebind.
        if ((dirtyFlags & 0x9000L) != 0) {



                // read fetchStatus == 3
                fetchStatusInt3 = (fetchStatus) == (3);
                // read fetchStatus == 1
                fetchStatusInt1 = (fetchStatus) == (1);
                // read fetchStatus == 2
                fetchStatusInt2 = (fetchStatus) == (2);
                // read fetchStatus == 0
                mFetchStatusInt0 = (fetchStatus) == (0);
            // These branches record each comparison result as an extra bit in the local copy only,
            // and mDirtyFlags is left untouched.
            if((dirtyFlags & 0x9000L) != 0) {
                if(fetchStatusInt3) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x9000L) != 0) {
                if(fetchStatusInt1) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0x9000L) != 0) {
                if(fetchStatusInt2) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x9000L) != 0) {
                if(mFetchStatusInt0) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read fetchStatus == 3 ? VISIBLE : GONE
                fetchStatusInt3View = ((fetchStatus) == (3)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read fetchStatus == 1 ? VISIBLE : GONE
                fetchStatusInt1View = ((fetchStatus) == (1)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read fetchStatus == 2 ? VISIBLE : GONE
                fetchStatusInt2View = ((fetchStatus) == (2)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read fetchStatus == 0 ? VISIBLE : GONE
                layoutProgressVisibilityViewVISIBLEMFe00 = ((fetchStatus) == (0)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // fetch status 0: progress, 1: reasons, 2: error, 3: cancellation details
        if ((dirtyFlags & 0x9000L) != 0) {

            // For statuses 0 to 3 exactly one panel is VISIBLE. Status 2 makes the error layout
            // visible and hides the progress layout, the details layout and the ScrollView, while
            // any other value, such as 5, hides all four.
            this.layoutError.getRoot().setVisibility(fetchStatusInt2View);
            this.layoutProgress.getRoot().setVisibility(layoutProgressVisibilityViewVISIBLEMFe00);
            this.mboundView01.getRoot().setVisibility(fetchStatusInt3View);
            this.mboundView1.setVisibility(fetchStatusInt1View);
        }
        if ((dirtyFlags & 0x8040L) != 0) {

            // The adapter is given the feed, which may be null, and fills the radio group; it runs
            // again only when the feed changes or on a full rebind.
            com.et.market.subscription.view.databindingadapter.SubscriptionCancellationBinding.onCancelSubscriptionReasonsBinding(this.radioGroupCancellationReason, cancelSubscriptionFeed);
        }
        if ((dirtyFlags & 0x8200L) != 0) {

            this.layoutError.setErrorString(errorString);
        }
        if ((dirtyFlags & 0x8100L) != 0) {

            this.layoutError.setRetryHandler(retryHandler);
        }
        if ((dirtyFlags & 0x8000L) != 0) {

            // These constant settings are applied only on a full rebind, because no setter changes
            // them.
            this.layoutError.setShowOnlyErrorMessage(false);
            this.proceedWithCancellation.setOnClickListener(mCallback55);
        }
        if ((dirtyFlags & 0x8020L) != 0) {

            // Cancellation details go to the included details binding, which updates its own views
            // when it is flushed at the end of this method.
            this.mboundView01.setExpiryDate(expiryDate);
        }
        if ((dirtyFlags & 0x8004L) != 0) {

            this.mboundView01.setIsInTrialPeriod(isInTrialPeriod);
        }
        if ((dirtyFlags & 0x8400L) != 0) {

            this.mboundView01.setContinueReadingListener(continueReadingListener);
        }
        if ((dirtyFlags & 0x8010L) != 0) {

            this.mboundView01.setRefundAmount(refundAmount);
        }
        if ((dirtyFlags & 0x8800L) != 0) {

            this.mboundView01.setEMail(eMail);
        }
        // Included bindings are flushed last, so the values pushed into them above are applied in
        // this same pass.
        executeBindingsOn(mboundView01);
        executeBindingsOn(layoutError);
        executeBindingsOn(layoutProgress);
    }
    /**
     * sourceId is not checked, since only one callback (id 1) exists. The listener is read when
     * the click happens, and if none is set the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        android.view.View.OnClickListener cancelClickListener = mCancelClickListener;
        // cancelClickListener != null
        boolean cancelClickListenerJavaLangObjectNull = false;



        cancelClickListenerJavaLangObjectNull = (cancelClickListener) != (null);
        if (cancelClickListenerJavaLangObjectNull) {




            cancelClickListener.onClick(callbackArg_0);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8000
     * alone.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
