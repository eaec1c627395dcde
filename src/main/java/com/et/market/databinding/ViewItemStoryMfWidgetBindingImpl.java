/*
 * Keeps the mutual fund widget's views in step with its four inputs. A bit mask records which
 * inputs changed, so a rebind applies only the matching updates. Each setter stores its value, ORs
 * in its own bit under the object lock, notifies property listeners and requests a rebind.
 * executeBindings later snapshots the mask, clears it and pushes values into the views. The total
 * record count controls whether the contextual parent and load-more row are visible; the other
 * inputs feed StoryEmbedsBindingAdapter.setMutualFundSchemes, and taps on the load-more row go to
 * the current click listener.
 */
package com.et.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.et.market.R;
import com.et.market.article.listener.StoryItemClickListener;
import com.et.market.models.MutualFundSchemesObject;

public class ViewItemStoryMfWidgetBindingImpl extends ViewItemStoryMfWidgetBinding implements com.et.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 5 of the bindings array hold views looked up by id; mapBindings fills the
        // remaining slots 0 to 2 out of the six views in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mf_contextual_spinner, 3);
        sViewsWithIds.put(R.id.load_more_mf_tv, 4);
        sViewsWithIds.put(R.id.load_more_mf_iv, 5);
    }

    private final View.OnClickListener mCallback2;
    /**
     * Bits of pending work: 0x1 total records, 0x2 click listener, 0x4 scheme object, 0x8 return
     * period, 0x10 full refresh. It starts with every bit set, and the constructor's invalidateAll
     * narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public ViewItemStoryMfWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewItemStoryMfWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.et.fonts.MontserratBoldTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Clears the tags on the bound views once they have been mapped into fields.
        this.mfContainer.setTag(null);
        this.mfContextualParent.setTag(null);
        this.mfLoadMoreContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.et.market.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only the full-refresh bit is enough, because every update block in
                // executeBindings tests a mask that includes 0x10.
                mDirtyFlags = 0x10L;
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
        if (289 == variableId) {
            setTotalRecords((Integer) variable);
        }
        else if (30 == variableId) {
            setClickListener((StoryItemClickListener) variable);
        }
        else if (149 == variableId) {
            setMutualFundSchemesObject((MutualFundSchemesObject) variable);
        }
        else if (217 == variableId) {
            setSelectedReturnPeriod((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The bit is ORed under the same lock that executeBindings uses to read and clear the mask, so
     * a change made during a rebind keeps its bit for the next pass.
     */
    @Override
    public void setTotalRecords(@Nullable Integer TotalRecords) {
        this.mTotalRecords = TotalRecords;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(289);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable StoryItemClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setMutualFundSchemesObject(@Nullable MutualFundSchemesObject MutualFundSchemesObject) {
        this.mMutualFundSchemesObject = MutualFundSchemesObject;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }
    @Override
    public void setSelectedReturnPeriod(@Nullable String SelectedReturnPeriod) {
        this.mSelectedReturnPeriod = SelectedReturnPeriod;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(217);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the mask in one locked step; any setter call after this point
            // marks a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer totalRecords = mTotalRecords;
        com.et.market.article.listener.StoryItemClickListener clickListener = mClickListener;
        com.et.market.models.MutualFundSchemesObject mutualFundSchemesObject = mMutualFundSchemesObject;
        java.lang.String selectedReturnPeriod = mSelectedReturnPeriod;

        boolean totalRecordsMoreThanOne = false;
        boolean totalRecordsMoreThanZero = false;

        int totalRecordsMoreThanOneViewVISIBLEViewGONE = 0;
        int totalRecordsMoreThanZeroViewVISIBLEViewGONE = 0;

        // Runs on a total-records change or a full refresh. Example: totalRecords 1 makes
        // moreThanZero true and moreThanOne false, so the contextual parent becomes VISIBLE and
        // the load-more row GONE. A null totalRecords skips unboxing and leaves both false, which
        // hides both.
        if ((dirtyFlags & 0x11L) != 0) {

                if (totalRecords != null) {
                    // read totalRecords > 1
                    totalRecordsMoreThanOne = (androidx.databinding.ViewDataBinding.safeUnbox(totalRecords)) > (1);
                    // read totalRecords > 0
                    totalRecordsMoreThanZero = (androidx.databinding.ViewDataBinding.safeUnbox(totalRecords)) > (0);
                }
            if((dirtyFlags & 0x11L) != 0) {
                if(totalRecordsMoreThanOne) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(totalRecordsMoreThanZero) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read totalRecords > 1 ? View.VISIBLE : View.GONE
                totalRecordsMoreThanOneViewVISIBLEViewGONE = ((totalRecordsMoreThanOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read totalRecords > 0 ? View.VISIBLE : View.GONE
                totalRecordsMoreThanZeroViewVISIBLEViewGONE = ((totalRecordsMoreThanZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Mask 0x1e covers the listener, scheme object, return period and full refresh, but not
        // total records. For instance, setSelectedReturnPeriod alone sets 0x8, which reruns the
        // adapter here while the 0x11 visibility block is skipped.
        if ((dirtyFlags & 0x1eL) != 0) {
            com.et.market.article.dataBindingAdapter.StoryEmbedsBindingAdapter.setMutualFundSchemes(this.mfContainer, mutualFundSchemesObject, selectedReturnPeriod, this.mfLoadMoreContainer, clickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.mfContextualParent.setVisibility(totalRecordsMoreThanZeroViewVISIBLEViewGONE);
            this.mfLoadMoreContainer.setVisibility(totalRecordsMoreThanOneViewVISIBLEViewGONE);
        }
        // The click handler is attached only on a full refresh; a later listener change needs no
        // reattachment because the handler reads mClickListener when tapped.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mfLoadMoreContainer.setOnClickListener(mCallback2);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the listener at tap time, so a tap with no listener does nothing, and a listener
        // set after the last rebind is still used.
        com.et.market.article.listener.StoryItemClickListener clickListener = mClickListener;

        boolean clickListenerJavaLangObjectNull = false;

        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {

            clickListener.expandCollapseMutualFundWidget(callbackArg_0, this.loadMoreMfTv, this.loadMoreMfIv, this.mfContainer);
        }
    }
}
