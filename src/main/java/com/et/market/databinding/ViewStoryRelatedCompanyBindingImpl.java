/*
 * Implements the related-company binding by keeping pending changes in a bit mask and applying
 * them to the views in executeBindings. Each setter stores its value, sets its own bit (0x1 for
 * the item count, 0x2 for the listener) and requests a rebind. invalidateAll sets 0x4, which the
 * apply step treats as a request to update everything. When bindings run, the count decides the
 * visibility of the parent RelativeLayout, and the listener is passed to StoryEmbedsBindingAdapter
 * for the button group. The mask is read and cleared under the object's lock, so a setter that
 * runs during a pass leaves its bit set for the next pass.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.et.market.R;
import com.et.market.article.dataBindingAdapter.StoryEmbedsBindingAdapter;

public class ViewStoryRelatedCompanyBindingImpl extends ViewStoryRelatedCompanyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 2, 3 and 4 are found by id, while
        // slot 0, the root, and slot 1, the button group, are found through their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_container, 2);
        sViewsWithIds.put(R.id.tv_related_companies_header, 3);
        sViewsWithIds.put(R.id.rv_sensex_nifty, 4);
    }

    public ViewStoryRelatedCompanyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indexes 0 to 4, match the casts in the private constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewStoryRelatedCompanyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.et.fonts.MontserratBoldTextView) bindings[3]
            , (com.et.market.views.NseBseCompoundButtonNew) bindings[1]
            );
        // Only the two views found through their tags have those tags cleared.
        this.rlRelatedCompaniesParent.setTag(null);
        this.tvRelatedCompaniesNseBseGroup.setTag(null);
        setRootTag(root);
        // Makes the first pass update both views even if neither setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which replaces any earlier bits; 0x4 alone is enough
                // because every mask tested in executeBindings includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, whether set by a setter or by invalidateAll, means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 138 and 218 are the ids that the two setters notify; any other id returns false, so a
        // caller can tell that the variable does not belong to this layout.
        if (138 == variableId) {
            // The cast unboxes an Integer, so a null variable throws NullPointerException here.
            setItemSize((int) variable);
        }
        else if (218 == variableId) {
            setSelectionListener((com.et.market.views.NseBseCompoundButtonNew.OnSelectionChangedListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemSize(int ItemSize) {
        this.mItemSize = ItemSize;
        synchronized(this) {
            // Bit 0x1 marks only the count as changed, so the next pass runs the visibility step
            // but not the listener step unless a full invalidation is also pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }
    @Override
    public void setSelectionListener(@Nullable com.et.market.views.NseBseCompoundButtonNew.OnSelectionChangedListener SelectionListener) {
        this.mSelectionListener = SelectionListener;
        synchronized(this) {
            // Bit 0x2 marks only the listener as changed, so the next pass leaves visibility alone
            // unless a full invalidation is pending.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and reset in one locked step, so bits set after this point are
            // kept for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemSize = mItemSize;
        com.et.market.views.NseBseCompoundButtonNew.OnSelectionChangedListener selectionListener = mSelectionListener;

        int stringitemSizeZeroView0Visi = 0;
        boolean itemSizeGreaterThanZero = false;

        // Computed on every pass but used only when the count or a full update is pending; for
        // example, itemSize 3 gives VISIBLE, and 0 or -1 gives GONE.
        itemSizeGreaterThanZero = (itemSize) > (0);
        // 0x5 combines the count bit 0x1 with the full-update bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {

                if(itemSizeGreaterThanZero) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
                // the section is hidden when there are no related companies
                stringitemSizeZeroView0Visi = itemSizeGreaterThanZero ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x5L) != 0) {

            this.rlRelatedCompaniesParent.setVisibility(stringitemSizeZeroView0Visi);
        }
        // 0x6 combines the listener bit 0x2 with 0x4, so changing only the count never re-applies
        // the listener; a null listener is still passed to the adapter.
        if ((dirtyFlags & 0x6L) != 0) {

            StoryEmbedsBindingAdapter.setNseBseListener(this.tvRelatedCompaniesNseBseGroup, selectionListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
