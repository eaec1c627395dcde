/*
 * Binds the upgrade-status layout by keeping a bit set of pending changes and replaying only the
 * affected view updates on the next pass. Each setter stores its value, ORs in its own bit,
 * notifies observers and schedules executeBindings. invalidateAll instead replaces the flags with
 * 0x10, which is what the first pass after construction sees. executeBindings takes and clears the
 * flags under the lock, then pushes values to the payment description, the status text and the
 * image.
 */
package com.et.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentUpgradeStatusBindingImpl extends FragmentUpgradeStatusBinding implements com.et.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public FragmentUpgradeStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 the root, 1 the image, 2 the description and 3 the
        // status text, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentUpgradeStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.et.fonts.MontserratRegularTextView) bindings[2]
            , (com.et.fonts.MontserratBoldTextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Tags used to find the views are cleared after lookup, and setRootTag records this
        // binding on the root so bind can return it later.
        this.mboundView0.setTag(null);
        this.tvPaymentDesc.setTag(null);
        this.tvPaymentStatus.setTag(null);
        this.upgradeSuccessfulIv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new com.et.market.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced, not ORed. 0x10 lies inside both masks that
                // executeBindings tests, 0x1d and 0x18, so this one bit rebinds every view and
                // installs the click callback.
                mDirtyFlags = 0x10L;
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
        // Dispatches by variable id to the typed setter, using the same ids the setters pass to
        // notifyPropertyChanged. An unknown id returns false and changes nothing; a value of the
        // wrong type fails the cast with ClassCastException.
        if (114 == variableId) {
            setIsForExtension((Boolean) variable);
        }
        else if (30 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (151 == variableId) {
            setNewExpiryDate((String) variable);
        }
        else if (131 == variableId) {
            setIsUpgradeSuccess((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsForExtension(@Nullable Boolean IsForExtension) {
        this.mIsForExtension = IsForExtension;
        synchronized(this) {
            // 0x1 is inside 0x1d but not 0x18, so only the description adapter runs again; the
            // status visibility and the image keep their state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // 0x2 is inside neither mask. No view needs updating, because the click callback reads
            // mClickListener at the moment of the click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setNewExpiryDate(@Nullable String NewExpiryDate) {
        this.mNewExpiryDate = NewExpiryDate;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    @Override
    public void setIsUpgradeSuccess(@Nullable Boolean IsUpgradeSuccess) {
        this.mIsUpgradeSuccess = IsUpgradeSuccess;
        synchronized(this) {
            // 0x8 is inside both 0x1d and 0x18, so a new success value refreshes the description,
            // the status visibility and the image.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(131);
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
            // A setter that runs after the copy sets its bit for the next pass instead of having
            // it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isForExtension = mIsForExtension;
        java.lang.String newExpiryDate = mNewExpiryDate;
        java.lang.Boolean isUpgradeSuccess = mIsUpgradeSuccess;
        boolean isUpgradeSuccessBoolean1B = false;
        int tvPaymentStatusVISIBLETvPaymentStatusGONE = 0;

        if ((dirtyFlags & 0x1dL) != 0) {
            if((dirtyFlags & 0x18L) != 0) {

                // read isUpgradeSuccess
                isUpgradeSuccessBoolean1B = androidx.databinding.ViewDataBinding.safeUnbox(isUpgradeSuccess);
                if(isUpgradeSuccessBoolean1B) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }

                // read isUpgradeSuccess ? View.VISIBLE : View.GONE
                tvPaymentStatusVISIBLETvPaymentStatusGONE = ((isUpgradeSuccessBoolean1B) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            com.et.market.subscription.view.databindingadapter.TextViewBindingAdapter.setUpgradeSuccessExpiry(this.tvPaymentDesc, newExpiryDate, isUpgradeSuccess, isForExtension);
        }
        // Only the 0x10 bit from invalidateAll installs the callback, so setter calls never
        // reattach it.
        if ((dirtyFlags & 0x10L) != 0) {
            this.tvPaymentStatus.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.tvPaymentStatus.setVisibility(tvPaymentStatusVISIBLETvPaymentStatusGONE);
            com.et.market.subscription.view.databindingadapter.ImageBindingAdapter.bindUpgradeTransactionImg(this.upgradeSuccessfulIv, isUpgradeSuccess);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        // A null listener turns the click into a no-op. sourceId is not checked because this
        // binding has only one callback.
        if (clickListenerJavaLangObjectNull) {
            clickListener.onClick(callbackArg_0);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isForExtension
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): newExpiryDate
        flag 3 (0x8L): isUpgradeSuccess
        flag 4 (0x10L): null
        flag 5 (0x20L): isUpgradeSuccess ? View.VISIBLE : View.GONE, isUpgradeSuccess false
        flag 6 (0x40L): isUpgradeSuccess ? View.VISIBLE : View.GONE, isUpgradeSuccess true
    flag mapping end*/
}
