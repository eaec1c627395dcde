/*
 * Binds a story fragment layout to two variables, a fetch status and a tab flag, and turns them
 * into visibility for a progress bar, a view pager, an included no-internet layout and a tab
 * strip. Each setter stores its value, sets a dirty bit and asks for a rebind, and executeBindings
 * later reads and clears those bits under the lock before applying visibility. Invalidation,
 * pending checks, the lifecycle owner and binding execution are all passed on to the included
 * no-internet binding. The constructor fills its fields from an array whose indices come from the
 * static tables.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.et.fonts.MontserratMediumTextView;
import com.et.market.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * The story pager screen: the pager, the progress bar or the no-internet view by fetch status
 * (0 loading, 1 content, 2 error), and the tab strip when tabLayoutVisibility is set.
 */
public class FragmentStoryPageNewBindingImpl extends FragmentStoryPageNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has 15 slots, and the included layout is mounted under the view at index 0
        // into slot 4, which is why the constructor casts bindings[4] to
        // NoInternetLayoutNewBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(
            0, new String[] {"no_internet_layout_new"},
            new int[] {4},
            new int[] {R.layout.no_internet_layout_new});
        // Views that have ids but no bound expressions take slots 5 to 14, and the tagged views
        // with expressions take slots 0 to 3, so the constructor's casts depend on these numbers
        // staying in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.backLayout, 7);
        sViewsWithIds.put(R.id.action_gift, 8);
        sViewsWithIds.put(R.id.action_share, 9);
        sViewsWithIds.put(R.id.action_font, 10);
        sViewsWithIds.put(R.id.action_bookmark, 11);
        sViewsWithIds.put(R.id.action_comment_count_tv, 12);
        sViewsWithIds.put(R.id.backIcon, 13);
        sViewsWithIds.put(R.id.toolbar_title, 14);
    }
    // views
    @NonNull
    private final View unused = null;
    @NonNull
    private final LinearLayout mboundView7;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentStoryPageNewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 15-entry array using the two tables before
        // the private constructor casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentStoryPageNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which matches the single case, id 0 for
        // the included binding, in onFieldChange.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[11]
            , (MontserratMediumTextView) bindings[12]
            , (AppCompatImageView) bindings[10]
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[9]
            , (AppBarLayout) bindings[5]
            , (AppCompatImageView) bindings[13]
            , (LinearLayout) bindings[0]
            , (NoInternetLayoutNewBinding) bindings[4]
            , (ProgressBar) bindings[1]
            , (TabLayout) bindings[2]
            , (Toolbar) bindings[6]
            , (TextView) bindings[14]
            , (ViewPager) bindings[3]
            );
        // Clearing the tags removes the markers mapBindings used to find these views, now that
        // they are held in fields.
        this.llContainer.setTag(null);
        this.progressBar.setTag(null);
        this.tabLayout.setTag(null);
        this.vpNewsDetail.setTag(null);
        setContainedBinding(this.llNoInternet);
        // Slot 7 is the backLayout view from sViewsWithIds, kept here because the base class takes
        // no field for it.
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and bit 3 alone still passes the 0xf mask in
                // executeBindings, so the next pass recomputes every visibility.
                mDirtyFlags = 0x8L;
        }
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
        // Work still waiting in the included binding counts as pending for this one.
        if (llNoInternet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false so that a caller can tell this binding ignored the variable.
        boolean variableSet = true;
        if (com.et.market.BR.fetchStatus == variableId) {
            // The cast and the unboxing need a non-null Integer, and a null here throws
            // NullPointerException.
            setFetchStatus((Integer) variable);
        }
        else if (com.et.market.BR.tabLayoutVisibility == variableId) {
            setTabLayoutVisibility((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFetchStatus(int FetchStatus) {
        // The value is written outside the lock, and only the dirty bit is guarded, so
        // executeBindings reads whatever value was set last.
        this.mFetchStatus = FetchStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.et.market.BR.fetchStatus);
        super.requestRebind();
    }
    public void setTabLayoutVisibility(boolean TabLayoutVisibility) {
        this.mTabLayoutVisibility = TabLayoutVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.et.market.BR.tabLayoutVisibility);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        llNoInternet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included llNoInternet, and only a change to every property (_all)
        // marks flag 0x1 and reports true.
        switch (localFieldId) {
            case 0 :
                if (fieldId == com.et.market.BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setter that runs during the
        // pass sets bits for the next pass, and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int fetchStatus = mFetchStatus;
        boolean tabLayoutVisibility = mTabLayoutVisibility;

        // Any of the four bits causes all four visibility writes. For example, fetchStatus 2 gives
        // a gone progress bar, a gone pager and a visible no-internet view, while any value other
        // than 0, 1 or 2 hides all three.
        if ((dirtyFlags & 0xfL) != 0) {
            this.progressBar.setVisibility((fetchStatus == 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            this.vpNewsDetail.setVisibility((fetchStatus == 1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            this.llNoInternet.getRoot().setVisibility((fetchStatus == 2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            this.tabLayout.setVisibility((tabLayoutVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The included layout's own bindings run after this binding's visibility changes.
        executeBindingsOn(llNoInternet);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llNoInternet
        flag 1 (0x2L): fetchStatus
        flag 2 (0x4L): tabLayoutVisibility
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
