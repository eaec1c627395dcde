/*
 * Implements the prime single-story binding: the constructor maps the root CoordinatorLayout,
 * three tagged views, the included no-internet layout and three id-only views into eight slots,
 * then marks everything dirty. Setters store values and OR a bit into mDirtyFlags; executeBindings
 * snapshots and clears those bits under the lock and updates only the views whose masks match. The
 * included binding is linked as a child: its invalidation, pending state, lifecycle owner and
 * binding pass all follow this one, and its property changes set bit 0x1 here.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.et.fonts.MontserratLightTextView;
import com.et.fonts.MontserratSemiBoldTextView;
import com.et.market.R;
import com.et.market.article.interfaces.OnRetryPageRefreshListener;
import com.et.market.article.listener.StoryItemClickListener;
import com.et.market.article.models.PrimeSingleNewsItem;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class LayoutPrimeSingleStoryFragmentBindingImpl extends LayoutPrimeSingleStoryFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 root, 1 to 3 views bound by tag, 4 the included layout, 5 to 7 views
        // found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The no-internet layout is included directly under the root (slot 0) and its binding is
        // stored in slot 4.
        sIncludes.setIncludes(0,
            new String[]{"no_internet_layout_new"},
            new int[]{4},
            new int[]{R.layout.no_internet_layout_new});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subscribe_footer_container, 5);
        sViewsWithIds.put(R.id.unlock_all_prime_stories, 6);
        sViewsWithIds.put(R.id.subscribe_to, 7);
    }
    // views
    private final CoordinatorLayout mboundView0;

    public LayoutPrimeSingleStoryFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutPrimeSingleStoryFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the included llNoInternet binding, which gets local field id 0
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (FloatingActionButton) bindings[3]
            , (LinearLayout) bindings[1]
            , (NoInternetLayoutNewBinding) bindings[4]
            , (ProgressBar) bindings[2]
            , (LinearLayout) bindings[5]
            , (MontserratSemiBoldTextView) bindings[7]
            , (MontserratLightTextView) bindings[6]
            );
        this.giftFab.setTag(null);
        this.listContainer.setTag(null);
        // Registers the include as a child so its changes and rebinds go through this binding.
        setContainedBinding(this.llNoInternet);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is contained in all three masks used in executeBindings (0x42, 0x48, 0x50),
                // so the next pass refreshes every bound view.
                mDirtyFlags = 0x40L;
        }
        // The included binding is invalidated too, so both refresh in the same pass.
        llNoInternet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, since executeBindings drives its pass.
        if (llNoInternet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each known variable id is routed to its typed setter; unknown ids return false so
        // callers can tell the variable was not accepted.
        if (250 == variableId) {
            setStatus((Integer) variable);
        }
        else if (183 == variableId) {
            setPrimeSingleNewsData((PrimeSingleNewsItem) variable);
        }
        else if (201 == variableId) {
            setRetryClickListener((OnRetryPageRefreshListener) variable);
        }
        else if (226 == variableId) {
            // A null Boolean here fails when unboxed for the primitive setter.
            setShowGifting((Boolean) variable);
        }
        else if (30 == variableId) {
            setClickListener((StoryItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(StoryItemClickListener ClickListener) {
        // Stores the listener without setting a dirty bit or requesting a rebind; executeBindings
        // does not read it.
        this.mClickListener = ClickListener;
    }
    @Override
    public void setPrimeSingleNewsData(PrimeSingleNewsItem PrimeSingleNewsData) {
        this.mPrimeSingleNewsData = PrimeSingleNewsData;
    }
    @Override
    public void setRetryClickListener(OnRetryPageRefreshListener RetryClickListener) {
        this.mRetryClickListener = RetryClickListener;
        synchronized(this) {
            // Bit 0x8 is in mask 0x48, so the next pass forwards the listener to the included
            // layout.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }
    @Override
    public void setShowGifting(boolean ShowGifting) {
        this.mShowGifting = ShowGifting;
        synchronized(this) {
            // Bit 0x10 matches mask 0x50, which recomputes giftFab visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(226);
        super.requestRebind();
    }
    @Override
    public void setStatus(Integer Status) {
        this.mStatus = Status;
        synchronized(this) {
            // Bit 0x2 matches mask 0x42, which recomputes all three status-driven visibilities.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included layout the same owner so its observers follow the same lifecycle.
        llNoInternet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, llNoInternet, is observed; any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeLlNoInternet((NoInternetLayoutNewBinding) object, fieldId);
    }

    private boolean onChangeLlNoInternet(NoInternetLayoutNewBinding llNoInternet, int fieldId) {
        // Only fieldId 0 marks this binding dirty; returning true requests a rebind, while other
        // ids are left to the include's own pass.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a setter running during the pass sets fresh bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer status = mStatus;
        OnRetryPageRefreshListener retryClickListener = mRetryClickListener;
        boolean showGifting = mShowGifting;
        boolean statusZeroJavaLangIntegerStatus0 = false;
        boolean statusTwoJavaLangIntegerStatus2 = false;
        int statusZeroJavaLangIntegerStatus0UiVisibleUiGone = 0;
        int showGiftingViewVISIBLEViewGONE = 0;
        boolean statusOneJavaLangIntegerStatus1 = false;
        int statusTwoJavaLangIntegerStatus2UiVisibleUiGone = 0;
        int statusOneJavaLangIntegerStatus1UiVisibleUiGone = 0;

        // Example: setStatus(2) sets 0x2, so this runs with safeStatus 2; only the status == 2
        // test is true, giving the no-internet root VISIBLE and the list and progress bar GONE. A
        // value such as 5 matches none, hiding all three.
        if ((dirtyFlags & 0x42L) != 0) {
                    // a null status counts as 0
                    int safeStatus = ViewDataBinding.safeUnbox(status);
                    // read status == 0
                    statusZeroJavaLangIntegerStatus0 = (safeStatus) == (0);
                    // read status == 2
                    statusTwoJavaLangIntegerStatus2 = (safeStatus) == (2);
                    // read status == 1
                    statusOneJavaLangIntegerStatus1 = (safeStatus) == (1);
            if((dirtyFlags & 0x42L) != 0) {
                if(statusZeroJavaLangIntegerStatus0) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x42L) != 0) {
                if(statusTwoJavaLangIntegerStatus2) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x42L) != 0) {
                if(statusOneJavaLangIntegerStatus1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read status == 0 ? View.VISIBLE : View.GONE
                statusZeroJavaLangIntegerStatus0UiVisibleUiGone = ((statusZeroJavaLangIntegerStatus0) ? (View.VISIBLE) : (View.GONE));
                // read status == 2 ? View.VISIBLE : View.GONE
                statusTwoJavaLangIntegerStatus2UiVisibleUiGone = ((statusTwoJavaLangIntegerStatus2) ? (View.VISIBLE) : (View.GONE));
                // read status == 1 ? View.VISIBLE : View.GONE
                statusOneJavaLangIntegerStatus1UiVisibleUiGone = ((statusOneJavaLangIntegerStatus1) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x50L) != 0) {

                // read showGifting ? View.VISIBLE : View.GONE
                showGiftingViewVISIBLEViewGONE = ((showGifting) ? (View.VISIBLE) : (View.GONE));
            if((dirtyFlags & 0x50L) != 0) {
                if(showGifting) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.giftFab.setVisibility(showGiftingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.listContainer.setVisibility(statusOneJavaLangIntegerStatus1UiVisibleUiGone);
            this.llNoInternet.getRoot().setVisibility(statusTwoJavaLangIntegerStatus2UiVisibleUiGone);
            this.progressBar.setVisibility(statusZeroJavaLangIntegerStatus0UiVisibleUiGone);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // Runs when the listener changed (0x8) or on full invalidation (0x40); a null listener
            // is passed through as null.
            this.llNoInternet.setRetryClickListener(retryClickListener);
        }
        // Runs the include's pending bindings after this one, so it sees the retry listener just
        // set.
        executeBindingsOn(llNoInternet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llNoInternet
        flag 1 (0x2L): status
        flag 2 (0x4L): primeSingleNewsData
        flag 3 (0x8L): retryClickListener
        flag 4 (0x10L): showGifting
        flag 5 (0x20L): clickListener
        flag 6 (0x40L): null
        flag 7 (0x80L): showGifting ? View.VISIBLE : View.GONE
        flag 8 (0x100L): showGifting ? View.VISIBLE : View.GONE
        flag 9 (0x200L): safeUnbox(status) == 1 ? View.VISIBLE : View.GONE
        flag 10 (0x400L): safeUnbox(status) == 1 ? View.VISIBLE : View.GONE
        flag 11 (0x800L): safeUnbox(status) == 2 ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): safeUnbox(status) == 2 ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): safeUnbox(status) == 0 ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): safeUnbox(status) == 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
