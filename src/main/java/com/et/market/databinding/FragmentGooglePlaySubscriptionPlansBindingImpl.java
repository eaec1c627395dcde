/*
 * Keeps the plans screen's bound values and pushes them into its views: each setter stores a
 * value, and the observed ones also set a bit in mDirtyFlags and ask for a rebind. On that rebind,
 * executeBindings takes a snapshot of the bits and sets the visibility of the progress bar, plan
 * list, error layout and RelativeLayout from the fetch status. It then hands the error text and
 * retry handler to the included error binding and feeds the plan list and order listener to
 * SubscriptionPlanBindingAdapter. The included error binding shares this binding's lifecycle
 * owner, invalidation and pending state, and it is run last in each pass.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.et.market.R;
import com.et.market.subscription.view.databindingadapter.RetryHandler;
import com.et.market.subscription.view.databindingadapter.SubscriptionPlanBindingAdapter;

import java.util.List;

public class FragmentGooglePlaySubscriptionPlansBindingImpl extends FragmentGooglePlaySubscriptionPlansBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The five binding slots match the array that mapBindings fills. The entry at index 0 says
        // the root holds the subs_layout_error include, whose binding lands in slot 4, which the
        // constructor casts to SubsLayoutErrorBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"subs_layout_error"}, new int[]{4}, new int[]{ R.layout.subs_layout_error});
        // Null because no view here is looked up by id alone; every bound view has its own slot in
        // the array.
        sViewsWithIds = null;
    }
    // views
    private final FrameLayout mboundView0;
    private final RelativeLayout mboundView1;
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass; the
     * constructor's invalidateAll then replaces it with 0x8000. The bits are 0x1 for an
     * error-binding change, 0x4 for the order listener, 0x40 for the retry handler, 0x200 for the
     * error text, 0x1000 for the fetch status, 0x2000 for the plan list and 0x8000 for a full
     * refresh.
     */
    private long mDirtyFlags = -1L;

    public FragmentGooglePlaySubscriptionPlansBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentGooglePlaySubscriptionPlansBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and field 0 is the error include, so
        // onFieldChange handles only localFieldId 0. Slots 2 to 4 hold the list, the progress bar
        // and the include.
        super(bindingComponent, root, 1
            , (SubsLayoutErrorBinding) bindings[4]
            , (ProgressBar) bindings[3]
            , (RecyclerView) bindings[2]
            );
        // Registers the error include as a child of this binding. invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings below all forward to it as
        // well.
        setContainedBinding(this.layoutError);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, now that the view is mapped to
        // its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progressbar.setTag(null);
        this.rvPricingNew.setTag(null);
        setRootTag(root);
        // Queues the first full pass, so every view gets its starting visibility and values even
        // if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Because 0x8000 is in every mask that
                // executeBindings tests, this one bit alone makes every view rebind.
                mDirtyFlags = 0x8000L;
        }
        // The include keeps its own flags, so it must be invalidated too or its views would keep
        // stale values.
        layoutError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work waiting only in the include still counts, because executeBindings ends by running
        // it.
        if (layoutError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each recognized id is routed to its setter and true is returned; an id this layout does
        // not declare returns false. A value of the wrong type throws ClassCastException, and null
        // for one of the boolean or int ids throws NullPointerException on unboxing.
        if (123 == variableId) {
            setIsPrimeDealEnabled((boolean) variable);
        }
        else if (93 == variableId) {
            setGooglePlayOrderNowClickListener((com.et.market.subscription.common.SubscriptionInterfaces.OrderNowGooglePlayClickListener) variable);
        }
        else if (13 == variableId) {
            setBannerUrl((java.lang.String) variable);
        }
        else if (231 == variableId) {
            setShowRestore((boolean) variable);
        }
        else if (56 == variableId) {
            setDimension((java.lang.String) variable);
        }
        else if (202 == variableId) {
            setRetryHandler((RetryHandler) variable);
        }
        else if (122 == variableId) {
            setIsPrimeDealApplied((boolean) variable);
        }
        else if (266 == variableId) {
            setSubscribeClickListener((com.et.market.subscription.view.fragment.listener.SubscriptionClickListener) variable);
        }
        else if (74 == variableId) {
            setErrorString((java.lang.String) variable);
        }
        else if (104 == variableId) {
            setIsAdFreeUser((boolean) variable);
        }
        else if (285 == variableId) {
            setTncUrl((java.lang.String) variable);
        }
        else if (84 == variableId) {
            setFetchStatus((int) variable);
        }
        else if (273 == variableId) {
            setSubscriptionPlans((List<SkuDetails>) variable);
        }
        else if (144 == variableId) {
            setMessageConfig((java.util.HashMap<java.lang.String, java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsPrimeDealEnabled(boolean IsPrimeDealEnabled) {
        this.mIsPrimeDealEnabled = IsPrimeDealEnabled;
    }
    public void setGooglePlayOrderNowClickListener(com.et.market.subscription.common.SubscriptionInterfaces.OrderNowGooglePlayClickListener GooglePlayOrderNowClickListener) {
        this.mGooglePlayOrderNowClickListener = GooglePlayOrderNowClickListener;
        synchronized(this) {
            // Bit 0x4 is in mask 0xa004, so a new listener reruns bindSubscription with the
            // current plan list.
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged informs observers of this binding, and requestRebind schedules
        // executeBindings instead of running it at once.
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    public void setBannerUrl(java.lang.String bannerUrl) {
        this.mBannerUrl = bannerUrl;
    }
    public void setShowRestore(boolean showRestore) {
        this.mShowRestore = showRestore;
    }
    public void setDimension(java.lang.String dimension) {
        this.mDimension = dimension;
    }
    public void setRetryHandler(RetryHandler retryHandler) {
        this.mRetryHandler = retryHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }
    public void setIsPrimeDealApplied(boolean IsPrimeDealApplied) {
        this.mIsPrimeDealApplied = IsPrimeDealApplied;
    }
    public void setSubscribeClickListener(com.et.market.subscription.view.fragment.listener.SubscriptionClickListener SubscribeClickListener) {
        this.mSubscribeClickListener = SubscribeClickListener;
    }
    public void setErrorString(java.lang.String errorString) {
        this.mErrorString = errorString;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    public void setIsAdFreeUser(boolean IsAdFreeUser) {
        this.mIsAdFreeUser = IsAdFreeUser;
    }
    public void setTncUrl(java.lang.String tncUrl) {
        this.mTncUrl = tncUrl;
    }
    public void setFetchStatus(int fetchStatus) {
        this.mFetchStatus = fetchStatus;
        synchronized(this) {
            // Bit 0x1000 is in mask 0x9000, which drives only the four visibility calls.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    public void setSubscriptionPlans(List<SkuDetails> subscriptionPlans) {
        this.mSubscriptionPlans = subscriptionPlans;
        synchronized(this) {
            // For example, setting only the plans leaves 0x2000. Since 0x2000 & 0xa004 is nonzero,
            // the list is rebound, while 0x2000 & 0x9000 is zero, so visibility stays as it was.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(273);
        super.requestRebind();
    }
    public void setMessageConfig(java.util.HashMap<java.lang.String, java.lang.String> messageConfig) {
        this.mMessageConfig = messageConfig;
    }
    
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that the include's LiveData bindings follow the same lifecycle.
        layoutError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutError((SubsLayoutErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutError(SubsLayoutErrorBinding LayoutError, int fieldId) {
        switch (fieldId) {
            // Field 0 means any change inside the include. It sets 0x1, which no mask in
            // executeBindings tests, so it only marks this binding pending and returns true to ask
            // for a rebind; the include's own pass then does the work.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under one lock means a setter running during this pass
        // sets its bit in the cleared field, so that change waits for the next pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals so the whole pass works from one consistent set of
        // values.
        final com.et.market.subscription.common.SubscriptionInterfaces.OrderNowGooglePlayClickListener googlePlayOrderNowClickListener = mGooglePlayOrderNowClickListener;
        final RetryHandler retryHandler = mRetryHandler;
        final java.lang.String errorString = mErrorString;
        int fetchStatus = mFetchStatus;
        final java.util.List<SkuDetails> subscriptionPlans = mSubscriptionPlans;
        boolean fetchStatusSuccess = false;
        boolean fetchStatusError = false;
        int progressbarVisibility = 0;
        int rvPricingNewVisibility = 0;
        int layoutErrorVisibility = 0;
        int mboundView1Visibility = 0;
        boolean fetchStatusFetching = false;

        // Mask 0x9000 covers a fetch status change or a full refresh.
        if ((dirtyFlags & 0x9000L) != 0) {
            // fetch status 0 shows the progress bar, 1 the plans and 2 the error layout
            fetchStatusSuccess = (fetchStatus) == 1;
            fetchStatusError = (fetchStatus) == 2;
            fetchStatusFetching = (fetchStatus) == 0;
            if((dirtyFlags & 0x9000L) != 0) {
                if(fetchStatusSuccess) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0x9000L) != 0) {
                if(fetchStatusError) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x9000L) != 0) {
                if(fetchStatusFetching) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


            // For example, status 0 shows the progress bar and the RelativeLayout, and status 1
            // shows the list and the RelativeLayout. Status 2 shows only the error layout of the
            // four views, and any other value, such as 3, leaves only the RelativeLayout visible.
            rvPricingNewVisibility = ((fetchStatusSuccess) ? (View.VISIBLE) : (View.GONE));
            mboundView1Visibility = ((fetchStatusError) ? (View.GONE) : (View.VISIBLE));
            layoutErrorVisibility = ((fetchStatusError) ? (View.VISIBLE) : (View.GONE));
            progressbarVisibility = ((fetchStatusFetching) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x9000L) != 0) {
            // The include's root view is shown or hidden here, by this binding, and not inside the
            // include.
            this.layoutError.getRoot().setVisibility(layoutErrorVisibility);
            this.mboundView1.setVisibility(mboundView1Visibility);
            this.progressbar.setVisibility(progressbarVisibility);
            this.rvPricingNew.setVisibility(rvPricingNewVisibility);
        }
        if ((dirtyFlags & 0x8200L) != 0) {
            // Values reach the include before executeBindingsOn below, so it binds them in this
            // same pass.
            this.layoutError.setErrorString(errorString);
        }
        if ((dirtyFlags & 0x8040L) != 0) {
            this.layoutError.setRetryHandler(retryHandler);
        }
        if ((dirtyFlags & 0xa004L) != 0) {
            // Mask 0xa004 covers the plan list, the order listener and a full refresh, since the
            // adapter takes both values on every call.
            SubscriptionPlanBindingAdapter.bindSubscription(this.rvPricingNew, subscriptionPlans, googlePlayOrderNowClickListener);
        }
        // This runs last so that the include sees the error text and retry handler set above.
        executeBindingsOn(layoutError);
    }
}
