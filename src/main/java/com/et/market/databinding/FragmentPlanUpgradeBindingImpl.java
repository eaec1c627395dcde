/*
 * Binds the plan-upgrade screen by tracking seven variables and four included child bindings in
 * one dirty-flag bitmask, then applying only the changed parts in executeBindings. Each setter
 * stores its value, sets its own bit and requests a rebind. executeBindings snapshots and clears
 * the mask under the object lock, then uses fetchStatus to choose which of five views is visible.
 * It passes the error texts and retry handler down to the included bindings, and hands the feed,
 * click listener and deep-link flag to a binding adapter that fills the RecyclerView. The child
 * bindings are invalidated, checked for pending work, given the lifecycle owner and executed
 * together with this one.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.et.market.R;

public class FragmentPlanUpgradeBindingImpl extends FragmentPlanUpgradeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven binding slots: 0 to 2 hold the root FrameLayout, the RelativeLayout and
        // the RecyclerView, which are found by binding tag, and 3 to 6 hold the four included
        // layouts, which setIncludes registers under the view in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_error_subs", "layout_progress_subs", "layout_upgrade_extension_error", "fragment_upgrade_extension_login"},
            new int[] {3, 4, 5, 6},
            new int[] {R.layout.layout_error_subs, R.layout.layout_progress_subs,
                R.layout.layout_upgrade_extension_error, R.layout.fragment_upgrade_extension_login});
        // No view is located by id alone, so every bound view must carry a binding tag in the
        // layout.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    /**
     * Bits 0x1 to 0x8 mark changes in the four included bindings, bits 0x10 to 0x400 mark the
     * seven variables (one bit each, in setter order), and 0x800 marks a full invalidation; the
     * starting value of -1 is replaced at once by the constructor's call to invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public FragmentPlanUpgradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and returns the seven-slot array that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPlanUpgradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 reserves one observed field per included binding, so that after
        // setContainedBinding their changes reach onFieldChange under local ids 0 to 3, which the
        // switch there maps to each child.
        super(bindingComponent, root, 4
            , (com.et.market.databinding.LayoutErrorSubsBinding) bindings[3]
            , (com.et.market.databinding.FragmentUpgradeExtensionLoginBinding) bindings[6]
            , (com.et.market.databinding.LayoutProgressSubsBinding) bindings[4]
            , (com.et.market.databinding.LayoutUpgradeExtensionErrorBinding) bindings[5]
            );
        setContainedBinding(this.layoutError);
        setContainedBinding(this.layoutLogin);
        setContainedBinding(this.layoutProgress);
        setContainedBinding(this.layoutUpgradeError);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The binding tags that mapBindings used to find these views are cleared once the views
        // are held in fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll runs last so the
        // first rebind happens only after every view field is assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned rather than OR-ed, which drops any narrower bits; that is
                // enough because 0x800 is in every mask executeBindings tests, so the next pass
                // rebinds everything.
                mDirtyFlags = 0x800L;
        }
        layoutError.invalidateAll();
        layoutProgress.invalidateAll();
        layoutUpgradeError.invalidateAll();
        layoutLogin.invalidateAll();
        // The children are invalidated first so that their own next pass also refreshes
        // everything; requestRebind then schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked under the lock first, then each child in turn,
            // and the first one with pending work ends the search with true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutError.hasPendingBindings()) {
            return true;
        }
        if (layoutProgress.hasPendingBindings()) {
            return true;
        }
        if (layoutUpgradeError.hasPendingBindings()) {
            return true;
        }
        if (layoutLogin.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is dispatched by variable id; an id this layout does not declare leaves
        // everything untouched and returns false, and a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (116 == variableId) {
            setIsFromDeepLink((Boolean) variable);
        }
        else if (293 == variableId) {
            setUpgradeErrorMsg((String) variable);
        }
        else if (202 == variableId) {
            setRetryHandler((com.et.market.subscription.view.databindingadapter.RetryHandler) variable);
        }
        else if (74 == variableId) {
            setErrorString((String) variable);
        }
        else if (30 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (84 == variableId) {
            // The Integer is auto-unboxed for the int setter, so a null value here throws
            // NullPointerException.
            setFetchStatus((Integer) variable);
        }
        else if (173 == variableId) {
            setPlanUpgradeFeed((com.et.market.subscription.model.feed.PrimePlanUpgradeFeed) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows one pattern: store the field, OR its bit into the mask under the lock,
     * notify observers of the same property id that setVariable dispatches on, and request a
     * rebind; the values are only read later, in executeBindings.
     */
    public void setIsFromDeepLink(@Nullable Boolean IsFromDeepLink) {
        this.mIsFromDeepLink = IsFromDeepLink;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    public void setUpgradeErrorMsg(@Nullable String UpgradeErrorMsg) {
        this.mUpgradeErrorMsg = UpgradeErrorMsg;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(293);
        super.requestRebind();
    }
    public void setRetryHandler(@Nullable com.et.market.subscription.view.databindingadapter.RetryHandler RetryHandler) {
        this.mRetryHandler = RetryHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }
    public void setErrorString(@Nullable String ErrorString) {
        this.mErrorString = ErrorString;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    /**
     * fetchStatus selects the visible state: 0 shows the progress layout, 1 the RelativeLayout, 2
     * the error layout, 3 the upgrade error layout and 4 the login layout.
     */
    public void setFetchStatus(int FetchStatus) {
        this.mFetchStatus = FetchStatus;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    public void setPlanUpgradeFeed(@Nullable com.et.market.subscription.model.feed.PrimePlanUpgradeFeed PlanUpgradeFeed) {
        this.mPlanUpgradeFeed = PlanUpgradeFeed;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on to each included binding so that LiveData bound inside them
        // follows the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        layoutError.setLifecycleOwner(lifecycleOwner);
        layoutProgress.setLifecycleOwner(lifecycleOwner);
        layoutUpgradeError.setLifecycleOwner(lifecycleOwner);
        layoutLogin.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 3 identify the included bindings; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutProgress((com.et.market.databinding.LayoutProgressSubsBinding) object, fieldId);
            case 1 :
                return onChangeLayoutError((com.et.market.databinding.LayoutErrorSubsBinding) object, fieldId);
            case 2 :
                return onChangeLayoutLogin((com.et.market.databinding.FragmentUpgradeExtensionLoginBinding) object, fieldId);
            case 3 :
                return onChangeLayoutUpgradeError((com.et.market.databinding.LayoutUpgradeExtensionErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutProgress(com.et.market.databinding.LayoutProgressSubsBinding LayoutProgress, int fieldId) {
        // Only field id 0 of the child is acted on: it sets this binding's 0x1 bit and returns
        // true so the base class treats it as a change here, while any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutError(com.et.market.databinding.LayoutErrorSubsBinding LayoutError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutLogin(com.et.market.databinding.FragmentUpgradeExtensionLoginBinding LayoutLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutUpgradeError(com.et.market.databinding.LayoutUpgradeExtensionErrorBinding LayoutUpgradeError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the mask is read and zeroed under the lock, a setter that runs during this
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local so the whole pass works from one consistent set of
        // values.
        java.lang.Boolean isFromDeepLink = mIsFromDeepLink;
        java.lang.String upgradeErrorMsg = mUpgradeErrorMsg;
        com.et.market.subscription.view.databindingadapter.RetryHandler retryHandler = mRetryHandler;
        java.lang.String errorString = mErrorString;
        android.view.View.OnClickListener clickListener = mClickListener;
        int fetchStatus = mFetchStatus;
        com.et.market.subscription.model.feed.PrimePlanUpgradeFeed planUpgradeFeed = mPlanUpgradeFeed;

        boolean androidxDatabindingViewDataBindingSafeUnboxIsFromDeepLink = false;
        int mfetchStatusBooleanTrueViewVISIBLEViewGONE = 0;
        boolean mfetchStatus3 = false;
        boolean mfetchStatus1 = false;
        boolean mfetchStatus4 = false;
        int layoutErrorRootAndroidViewViewVISIBLELayoutErrorRootAndroidViewViewGONE = 0;
        boolean mfetchStatus2 = false;
        int mboundView1AndroidxDatabindingViewDataBindingSafeUnboxLayoutProgressRootAndroidViewViewGONELayoutProgressRootAndroidViewViewVISIBLE = 0;
        boolean mfetchStatus0 = false;
        int layoutLoginRootAndroidViewViewVISIBLELayoutLoginRootAndroidViewViewGONE = 0;
        int layoutUpgradeErrorRootAndroidViewViewVISIBLELayoutUpgradeErrorRootAndroidViewViewGONE = 0;

        // 0xd10 combines 0x800, 0x400, 0x100 and 0x10, meaning a full invalidation or a change to
        // the feed, the click listener or the deep-link flag; safeUnbox turns a null Boolean into
        // false.
        if ((dirtyFlags & 0xd10L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isFromDeepLink)
                androidxDatabindingViewDataBindingSafeUnboxIsFromDeepLink = androidx.databinding.ViewDataBinding.safeUnbox(isFromDeepLink);
        }
        // 0xa00 is 0x800 plus the fetchStatus bit 0x200. The five comparisons exclude each other,
        // so at most one view ends up VISIBLE: for fetchStatus 2 only the error layout root is
        // shown, and a value outside 0 to 4, such as 5, hides all five.
        if ((dirtyFlags & 0xa00L) != 0) {


            // read fetchStatus == 3
            mfetchStatus3 = (fetchStatus) == (3);
            // read fetchStatus == 1
            mfetchStatus1 = (fetchStatus) == (1);
            // read fetchStatus == 4
            mfetchStatus4 = (fetchStatus) == (4);
            // read fetchStatus == 2
            mfetchStatus2 = (fetchStatus) == (2);
            // read fetchStatus == 0
            mfetchStatus0 = (fetchStatus) == (0);
            if((dirtyFlags & 0xa00L) != 0) {
                if(mfetchStatus3) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0xa00L) != 0) {
                if(mfetchStatus1) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0xa00L) != 0) {
                if(mfetchStatus4) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xa00L) != 0) {
                if(mfetchStatus2) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0xa00L) != 0) {
                if(mfetchStatus0) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


            // read fetchStatus == 3 ? View.VISIBLE : View.GONE
            layoutUpgradeErrorRootAndroidViewViewVISIBLELayoutUpgradeErrorRootAndroidViewViewGONE = ((mfetchStatus3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read fetchStatus == 1 ? View.VISIBLE : View.GONE
            mboundView1AndroidxDatabindingViewDataBindingSafeUnboxLayoutProgressRootAndroidViewViewGONELayoutProgressRootAndroidViewViewVISIBLE = ((mfetchStatus1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read fetchStatus == 4 ? View.VISIBLE : View.GONE
            layoutLoginRootAndroidViewViewVISIBLELayoutLoginRootAndroidViewViewGONE = ((mfetchStatus4) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read fetchStatus == 2 ? View.VISIBLE : View.GONE
            layoutErrorRootAndroidViewViewVISIBLELayoutErrorRootAndroidViewViewGONE = ((mfetchStatus2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read fetchStatus == 0 ? View.VISIBLE : View.GONE
            mfetchStatusBooleanTrueViewVISIBLEViewGONE = ((mfetchStatus0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Visibility is set on each included binding's root view and on the RelativeLayout in slot
        // 1.
        if ((dirtyFlags & 0xa00L) != 0) {

            this.layoutError.getRoot().setVisibility(layoutErrorRootAndroidViewViewVISIBLELayoutErrorRootAndroidViewViewGONE);
            this.layoutLogin.getRoot().setVisibility(layoutLoginRootAndroidViewViewVISIBLELayoutLoginRootAndroidViewViewGONE);
            this.layoutProgress.getRoot().setVisibility(mfetchStatusBooleanTrueViewVISIBLEViewGONE);
            this.layoutUpgradeError.getRoot().setVisibility(layoutUpgradeErrorRootAndroidViewViewVISIBLELayoutUpgradeErrorRootAndroidViewViewGONE);
            this.mboundView1.setVisibility(mboundView1AndroidxDatabindingViewDataBindingSafeUnboxLayoutProgressRootAndroidViewViewGONELayoutProgressRootAndroidViewViewVISIBLE);
        }
        // 0x880 means a full invalidation or an errorString change (0x80), and only then is the
        // string pushed down to the error layout.
        if ((dirtyFlags & 0x880L) != 0) {

            this.layoutError.setErrorString(errorString);
        }
        // 0x840 means a full invalidation or a retryHandler change (0x40).
        if ((dirtyFlags & 0x840L) != 0) {

            this.layoutError.setRetryHandler(retryHandler);
        }
        // 0x820 means a full invalidation or an upgradeErrorMsg change (0x20), and the message is
        // forwarded to the upgrade error layout.
        if ((dirtyFlags & 0x820L) != 0) {

            this.layoutUpgradeError.setUpgradeErrorMsg(upgradeErrorMsg);
        }
        if ((dirtyFlags & 0xd10L) != 0) {

            // The adapter receives the RecyclerView together with all three inputs, so a change to
            // any one of them re-runs it with the current values of all three.
            com.et.market.subscription.view.databindingadapter.SubscriptionSettingsBindingAdapter.setPrimePlanUpgradeFragment(this.mboundView2, planUpgradeFeed, clickListener, androidxDatabindingViewDataBindingSafeUnboxIsFromDeepLink);
        }
        // The children are executed last, after they have received this pass's values, so the
        // strings and handler just set are applied in the same pass.
        executeBindingsOn(layoutError);
        executeBindingsOn(layoutProgress);
        executeBindingsOn(layoutUpgradeError);
        executeBindingsOn(layoutLogin);
    }
}
