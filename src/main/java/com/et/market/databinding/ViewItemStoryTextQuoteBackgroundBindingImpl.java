/*
 * Puts the author name and description into two tagged text views of the quote-with-background
 * layout. setAuthorName and setAuthorDesc, called directly or through setVariable, store the
 * string, OR in a dirty bit under the lock, notify observers and request a rebind. executeBindings
 * then snapshots and clears the bits, and it writes both strings whenever any bit is set.
 * invalidateAll sets bit 0x4, so the first pass writes whatever the fields hold, which may be
 * null. The binding exposes htmlTexview but never writes to it.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.et.market.R;

/**
 * Shows the quote's author and description.
 */
public class ViewItemStoryTextQuoteBackgroundBindingImpl extends ViewItemStoryTextQuoteBackgroundBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only html_texview is found by id; views 2 and 3 are found through their binding tags.
        sViewsWithIds.put(R.id.html_texview, 1);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Shows authorName in executeBindings.
     */
    @NonNull
    private final TextView mboundView2;
    /**
     * Shows authorDesc in executeBindings.
     */
    @NonNull
    private final TextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ViewItemStoryTextQuoteBackgroundBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are used: 0 for the root, 1 for html_texview, and 2 and 3 for the text views
        // bound to the author strings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewItemStoryTextQuoteBackgroundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        // The tags that mapBindings read are cleared on the root and on both bound text views.
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the refresh bit, separate from the variable bits 0x1 and 0x2, so it
                // forces a pass without marking either variable changed.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Compares the id with the BR constants. The cast throws ClassCastException for a value
        // that is not a String, while null is accepted and later shown as no text.
        if (com.et.market.BR.authorDesc == variableId) {
            setAuthorDesc((String) variable);
        }
        else if (com.et.market.BR.authorName == variableId) {
            setAuthorName((String) variable);
        }
        else {
            // An unknown id returns false and changes nothing.
            variableSet = false;
        }
            return variableSet;
    }

    public void setAuthorDesc(@Nullable String AuthorDesc) {
        this.mAuthorDesc = AuthorDesc;
        synchronized(this) {
            // OR keeps bits already raised; for example, setAuthorName then setAuthorDesc before a
            // pass leaves the flags at 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners added to this binding as an Observable that authorDesc changed.
        notifyPropertyChanged(com.et.market.BR.authorDesc);
        // The dirty bits from several setter calls accumulate until the scheduled pass runs.
        super.requestRebind();
    }
    public void setAuthorName(@Nullable String AuthorName) {
        this.mAuthorName = AuthorName;
        synchronized(this) {
            // Bit 0x2 belongs to authorName, and 0x1 to authorDesc.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.et.market.BR.authorName);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The variables are plain Strings, so no field listeners exist and none can fire.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These fields are read after the flags are cleared. A setter that runs between the clear
        // and this read has its new value written now, and its bit brings one more pass.
        String authorDesc = mAuthorDesc;
        String authorName = mAuthorName;

        // The mask 0x7 covers bits 0x1, 0x2 and 0x4, so any change rewrites both views. For
        // example, after only setAuthorName the check is 0x2 & 0x7 = 0x2, and mboundView3 is set
        // again to the current description.
        if ((dirtyFlags & 0x7L) != 0) {
            // The name goes to view 2 and the description to view 3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, authorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, authorDesc);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): authorDesc
        flag 1 (0x2L): authorName
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
