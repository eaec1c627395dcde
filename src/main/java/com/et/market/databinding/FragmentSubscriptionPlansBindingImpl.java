/*
 * Binds the subscription-plans screen. Callers set variables through the typed setters or
 * setVariable; each setter records a bit in mDirtyFlags and requests a rebind, and executeBindings
 * later applies only the parts whose bits are set. The fetch status decides which of the progress
 * bar, plan list, error layout and inner container are visible. The plans feed, fragment and deal
 * flag go to SubscriptionPlanBindingAdapter for the list. Error text and retry handler are handed
 * to the included error-layout binding, which is rebound at the end of every pass and shares this
 * binding's lifecycle owner.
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

import com.et.market.R;
import com.et.market.subscription.model.feed.SubscriptionDetailsFeed;
import com.et.market.subscription.view.databindingadapter.RetryHandler;
import com.et.market.subscription.view.databindingadapter.SubscriptionPlanBindingAdapter;
import com.et.market.subscription.view.fragment.PrimeETPaySubscriptionFragment;
import com.et.market.subscription.view.fragment.listener.SubscriptionClickListener;

public class FragmentSubscriptionPlansBindingImpl extends FragmentSubscriptionPlansBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The subs_layout_error layout is included under the view at binding index 0, and its
        // binding is stored at index 4 of the five-slot array that mapBindings builds. No views
        // are looked up by id, so sViewsWithIds stays null.
        sIncludes.setIncludes(0, new String[]{"subs_layout_error"}, new int[]{4}, new int[]{R.layout.subs_layout_error});
        sViewsWithIds = null;
    }
    // views
    private final FrameLayout mboundView0;
    private final RelativeLayout mboundView1;

    public FragmentSubscriptionPlansBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills five slots that the private constructor unpacks: root frame (0), inner
        // container (1), plan list (2), progress bar (3) and the included error binding (4).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSubscriptionPlansBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the included error binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (SubsLayoutErrorBinding) bindings[4]
            , (ProgressBar) bindings[3]
            , (RecyclerView) bindings[2]
            );
        // Registers the included binding as a child so that it is invalidated and rebound together
        // with this one.
        setContainedBinding(this.layoutError);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag the layout put on each bound view for lookup, so the view is not mapped
        // again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progressbar.setTag(null);
        this.rvPricingNew.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; until it runs, the visibilities and the list adapter
        // binding are not applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 256 is 0x100, the catch-all bit that every mask in executeBindings includes, so
                // the next pass recomputes every binding; the included layout is invalidated as
                // well.
                mDirtyFlags = 256L;
        }
        layoutError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if any bit is still set here, or if the included error binding
            // has its own unapplied changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Routes a variable by its numeric id to the typed setter and returns false for an unknown
        // id. The Boolean and Integer casts unbox, so a null deal flag or fetch status throws
        // NullPointerException, and a value of the wrong type throws ClassCastException.
        if (269 == variableId) {
            setSubscriptionFragment((PrimeETPaySubscriptionFragment) variable);
        }
        else if (202 == variableId) {
            setRetryHandler((RetryHandler) variable);
        }
        else if (122 == variableId) {
            setIsPrimeDealApplied((Boolean) variable);
        }
        else if (266 == variableId) {
            setSubscribeClickListener((SubscriptionClickListener) variable);
        }
        else if (74 == variableId) {
            setErrorString((String) variable);
        }
        else if (273 == variableId) {
            setSubscriptionPlans((SubscriptionDetailsFeed) variable);
        }
        else if (84 == variableId) {
            setFetchStatus((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the field, set its dirty bit under the lock so a
     * concurrent executeBindings sees it, notify property observers, then request a rebind.
     */
    public void setSubscriptionFragment(PrimeETPaySubscriptionFragment SubscriptionFragment) {
        this.mSubscriptionFragment = SubscriptionFragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }
    public void setRetryHandler(RetryHandler RetryHandler) {
        this.mRetryHandler = RetryHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }
    public void setIsPrimeDealApplied(boolean IsPrimeDealApplied) {
        this.mIsPrimeDealApplied = IsPrimeDealApplied;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    public void setSubscribeClickListener(SubscriptionClickListener SubscribeClickListener) {
        // Only stores the listener; it sets no dirty bit and requests no rebind, and
        // executeBindings does not read it.
        this.mSubscribeClickListener = SubscribeClickListener;
    }
    public void setErrorString(String ErrorString) {
        this.mErrorString = ErrorString;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    public void setSubscriptionPlans(SubscriptionDetailsFeed SubscriptionPlans) {
        this.mSubscriptionPlans = SubscriptionPlans;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(273);
        super.requestRebind();
    }
    public void setFetchStatus(int FetchStatus) {
        this.mFetchStatus = FetchStatus;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included error binding observes with the same lifecycle owner.
        this.layoutError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included error binding, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutError((SubsLayoutErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutError(SubsLayoutErrorBinding LayoutError, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true so that a rebind is scheduled; any other field
        // id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setter that runs during this pass sets its
        // bit again and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        PrimeETPaySubscriptionFragment subscriptionFragment = mSubscriptionFragment;
        RetryHandler retryHandler = mRetryHandler;
        boolean isPrimeDealApplied = mIsPrimeDealApplied;
        String errorString = mErrorString;
        SubscriptionDetailsFeed subscriptionPlans = mSubscriptionPlans;
        int fetchStatus = mFetchStatus;
        // The four visibility locals start at 0 (View.VISIBLE), but they are applied only under
        // the same mask that computes them.
        int rvPricingNewVisibility = 0;
        int mboundView1Visibility = 0;
        int layoutErrorVisibility = 0;
        int progressbarVisibility = 0;

        // 0x180 means the fetchStatus bit or the full bit is set. For example, status 0 shows only
        // the progress bar and container, 1 shows the list and container, and 2 shows the error
        // layout and hides the container, list and bar. Any other value hides everything except
        // the container.
        if ((dirtyFlags & 0x180L) != 0) {
            // read fetchStatus == 1
            boolean fetchStatusOne = (fetchStatus == 1);
            // read fetchStatus == 2
            boolean fetchStatusTwo = (fetchStatus == 2);
            // read fetchStatus == 0
            boolean fetchStatusZero = (fetchStatus == 0);
            if(fetchStatusOne) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
            if(fetchStatusTwo) {
                    dirtyFlags |= 0x1000L | 0x4000L;
            }
            else {
                    dirtyFlags |= 0x800L | 0x2000L;
            }
            if(fetchStatusZero) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
            rvPricingNewVisibility = fetchStatusOne ? View.VISIBLE : View.GONE;
            mboundView1Visibility = fetchStatusTwo ? View.GONE : View.VISIBLE;
            layoutErrorVisibility = fetchStatusTwo ? View.VISIBLE : View.GONE;
            progressbarVisibility = fetchStatusZero ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x180L) !=0) {
            this.layoutError.getRoot().setVisibility(layoutErrorVisibility);
            this.mboundView1.setVisibility(mboundView1Visibility);
            this.progressbar.setVisibility(progressbarVisibility);
            this.rvPricingNew.setVisibility(rvPricingNewVisibility);
        }
        // 0x120 is the errorString bit 0x20 plus the full bit; the text is applied by the child
        // during executeBindingsOn below.
        if ((dirtyFlags & 0x120L) !=0) {
            this.layoutError.setErrorString(errorString);
        }
        // 0x104 is the retryHandler bit 0x4 plus the full bit.
        if ((dirtyFlags & 0x104L) !=0) {
            this.layoutError.setRetryHandler(retryHandler);
        }
        // 0x14a combines subscriptionFragment (0x2), isPrimeDealApplied (0x8), subscriptionPlans
        // (0x40) and the full bit. A change to any one of the three rebinds the list with the
        // current values of all three.
        if ((dirtyFlags & 0x14aL) !=0) {
                SubscriptionPlanBindingAdapter.bindSubscriptions(this.rvPricingNew, subscriptionPlans, subscriptionFragment, isPrimeDealApplied);
        }
        // Runs last so that the child applies the error text and retry handler handed to it
        // earlier in this same pass.
        executeBindingsOn(layoutError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutError
        flag 1 (0x2L): subscriptionFragment
        flag 2 (0x4L): retryHandler
        flag 3 (0x8L): isPrimeDealApplied
        flag 5 (0x20L): errorString
        flag 6 (0x40L): subscriptionPlans
        flag 7 (0x80L): fetchStatus
        flag 8 (0x100L): null
    flag mapping end*/
}
