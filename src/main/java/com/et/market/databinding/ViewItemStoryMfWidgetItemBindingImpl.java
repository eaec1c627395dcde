/*
 * Updates one mutual fund scheme row from its scheme object, selected period and click listener. A
 * dirty-bit mask means each rebind touches only the views whose inputs changed. Setters store the
 * value, OR in a bit under the object lock, notify listeners and request a rebind. executeBindings
 * snapshots and clears the mask, reads the scheme fields once, and hands them to
 * TextBindingAdapter methods or TextViewBindingAdapter.setText. Two click callbacks, attached on a
 * full refresh, send row and invest taps through _internalCallbackOnClick to the current
 * StoryItemClickListener together with the current scheme.
 */
package com.et.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.et.market.R;
import com.et.market.article.listener.StoryItemClickListener;
import com.et.market.models.MutualFundSchemesObject;

public class ViewItemStoryMfWidgetItemBindingImpl extends ViewItemStoryMfWidgetItemBinding implements com.et.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only tvReturnLabel, in slot 7, is looked up by id; mapBindings fills slots 0 to 6 with
        // the other views, eight in all.
        sViewsWithIds.put(R.id.tv_return_label, 7);
    }

    /**
     * The source ids 1 and 2 given at construction select the row-tap case and the invest-tap case
     * in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Bits: 0x1 scheme, 0x2 selected period, 0x4 click listener, 0x8 full refresh. The initial
     * all-ones value becomes 0x8 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ViewItemStoryMfWidgetItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewItemStoryMfWidgetItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.et.market.views.StarView) bindings[3]
            , (com.et.fonts.MontserratBoldTextView) bindings[2]
            , (com.et.fonts.MontserratRegularTextView) bindings[5]
            , (com.et.fonts.MontserratSemiBoldTextView) bindings[6]
            , (com.et.fonts.MontserratBoldTextView) bindings[4]
            , (com.et.fonts.MontserratRegularTextView) bindings[7]
            , (com.et.fonts.MontserratBoldTextView) bindings[1]
            );
        // Clears the tags on the bound views once they have been mapped into fields.
        this.mfContextualItemParentContainer.setTag(null);
        this.starRating.setTag(null);
        this.tvFundName.setTag(null);
        this.tvFundSize.setTag(null);
        this.tvInvest.setTag(null);
        this.tvReturn.setTag(null);
        this.tvSecondaryObj.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.et.market.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.et.market.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (148 == variableId) {
            setMutualFundScheme((MutualFundSchemesObject.MutualFundSchemeObject) variable);
        }
        else if (215 == variableId) {
            setSelectedPeriod((Integer) variable);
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
    public void setMutualFundScheme(@Nullable MutualFundSchemesObject.MutualFundSchemeObject MutualFundScheme) {
        this.mMutualFundScheme = MutualFundScheme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }
    @Override
    public void setSelectedPeriod(@Nullable Integer SelectedPeriod) {
        this.mSelectedPeriod = SelectedPeriod;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }
    /**
     * Marks 0x4, but no block in executeBindings tests that bit, so a listener change alone
     * updates no view. Taps still use the new listener because it is read at tap time.
     */
    @Override
    public void setClickListener(@Nullable StoryItemClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask in one locked step, so setter calls made during the pass mark
        // bits for the next rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.et.market.models.MutualFundSchemesObject.MutualFundSchemeObject mutualFundScheme = mMutualFundScheme;
        java.lang.Integer selectedPeriod = mSelectedPeriod;
        java.lang.String mutualFundSchemeGetSecondaryObjective = null;
        java.util.ArrayList<com.et.market.models.MutualFundSchemesObject.MutualFundSchemeObject.MFBuyClientList> mutualFundSchemeGetMfBuyClientLists = null;
        java.lang.String mutualFundSchemeGetVRRatings = null;
        java.lang.String mutualFundSchemeGetFundSize = null;
        java.lang.String mutualFundSchemeGetNameOfScheme = null;

        int selectedPeriodValue = 0;

        // Mask 0xb (scheme, period or full refresh) guards the reads, and the scheme fields are
        // fetched only under 0x9. A null scheme leaves all five values null, and they reach the
        // adapters and setText as null.
        if ((dirtyFlags & 0xbL) != 0) {

            if ((dirtyFlags & 0x9L) != 0) {

                if (mutualFundScheme != null) {
                    // read mutualFundScheme.getSecondaryObjective()
                    mutualFundSchemeGetSecondaryObjective = mutualFundScheme.getSecondaryObjective();
                    // read mutualFundScheme.getMfBuyClientLists()
                    mutualFundSchemeGetMfBuyClientLists = mutualFundScheme.getMfBuyClientLists();
                    // read mutualFundScheme.getVRRatings()
                    mutualFundSchemeGetVRRatings = mutualFundScheme.getVRRatings();
                    // read mutualFundScheme.getFundSize()
                    mutualFundSchemeGetFundSize = mutualFundScheme.getFundSize();
                    // read mutualFundScheme.getNameOfScheme()
                    mutualFundSchemeGetNameOfScheme = mutualFundScheme.getNameOfScheme();
                }
            }

                // read selectedPeriod
                selectedPeriodValue = androidx.databinding.ViewDataBinding.safeUnbox(selectedPeriod);
        }
        // Both click handlers are attached only on a full refresh; they read the listener and
        // scheme at tap time, so they never need reattaching.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mfContextualItemParentContainer.setOnClickListener(mCallback12);
            this.tvInvest.setOnClickListener(mCallback13);
        }
        // Runs on a scheme change or a full refresh; a period change alone (0x2) skips these five
        // views.
        if ((dirtyFlags & 0x9L) != 0) {
            com.et.market.article.dataBindingAdapter.TextBindingAdapter.setMFStarValue(this.starRating, mutualFundSchemeGetVRRatings);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFundName, mutualFundSchemeGetNameOfScheme);
            com.et.market.article.dataBindingAdapter.TextBindingAdapter.setFundSizeValue(this.tvFundSize, mutualFundSchemeGetFundSize);
            com.et.market.article.dataBindingAdapter.TextBindingAdapter.setMFBuyClientInvestNow(this.tvInvest, mutualFundSchemeGetMfBuyClientLists);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecondaryObj, mutualFundSchemeGetSecondaryObjective);
        }
        // Mask 0xb refreshes tvReturn when the scheme, the period or everything changes. Example:
        // calling only setSelectedPeriod(3) sets 0x2, which skips the 0x9 block but calls
        // setMFReturnSizeValue with the current scheme and 3. safeUnbox passes a null period as 0.
        if ((dirtyFlags & 0xbL) != 0) {
            com.et.market.article.dataBindingAdapter.TextBindingAdapter.setMFReturnSizeValue(this.tvReturn, mutualFundScheme, selectedPeriodValue);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Case 1 is the row root and case 2 the invest label. Each reads the listener and scheme
        // at tap time and does nothing when no listener is set; a null scheme is still passed
        // through.
        switch(sourceId) {
            case 1: {
                com.et.market.article.listener.StoryItemClickListener clickListener = mClickListener;
                com.et.market.models.MutualFundSchemesObject.MutualFundSchemeObject mutualFundScheme = mMutualFundScheme;

                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.openMutualFundDetail(callbackArg_0, mutualFundScheme);
                }
                break;
            }
            case 2: {
                com.et.market.article.listener.StoryItemClickListener clickListener = mClickListener;
                com.et.market.models.MutualFundSchemesObject.MutualFundSchemeObject mutualFundScheme = mMutualFundScheme;

                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.mutualFundInvestNowClick(callbackArg_0, mutualFundScheme);
                }
                break;
            }
        }
    }
}
