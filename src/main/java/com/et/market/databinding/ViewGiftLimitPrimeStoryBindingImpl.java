/*
 * Drives the gift-limit layout: two text views show messages formatted from the total-gift-allowed
 * string, and a third view forwards taps to the dismiss listener. Setters store a value, set a
 * dirty bit and request a rebind. executeBindings takes and clears the flags under the lock and
 * rebuilds only what those bits cover. Taps go through one callback object built with this binding
 * as its listener and source id 1, and the listener field is read at tap time.
 */
package com.et.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.et.market.R;

public class ViewGiftLimitPrimeStoryBindingImpl extends ViewGiftLimitPrimeStoryBinding implements com.et.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.et.fonts.MontserratRegularTextView mboundView1;
    @NonNull
    private final com.et.fonts.MontserratRegularTextView mboundView2;
    @NonNull
    private final com.et.fonts.MontserratMediumTextView mboundView3;
    /**
     * Created once in the constructor and attached only on a full rebind, so the click view keeps
     * one listener object for the binding's life.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    // dirty bits: 0x1 dialogDismissListener, 0x2 totalGiftAllowed, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public ViewGiftLimitPrimeStoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots and no id map: the root is at 0 and the three text views are at 1 to 3, cast
        // by index below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewGiftLimitPrimeStoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.et.fonts.MontserratRegularTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.et.fonts.MontserratRegularTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.et.fonts.MontserratMediumTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, so the first pass, which sees full-rebind bit 0x4, has a
        // listener to attach.
        mCallback23 = new com.et.market.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Unknown ids return false and the value is ignored; a known id with a value of the wrong
        // type fails the cast.
        if (55 == variableId) {
            setDialogDismissListener((com.et.market.fragments.GiftStoryLimitDialogFragment.OnGiftLimitDialogClickListener) variable);
        }
        else if (287 == variableId) {
            setTotalGiftAllowed((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialogDismissListener(@Nullable com.et.market.fragments.GiftStoryLimitDialogFragment.OnGiftLimitDialogClickListener DialogDismissListener) {
        this.mDialogDismissListener = DialogDismissListener;
        synchronized(this) {
            // No mask in executeBindings tests 0x1; the listener only matters when a tap reads it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setTotalGiftAllowed(@Nullable String TotalGiftAllowed) {
        this.mTotalGiftAllowed = TotalGiftAllowed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(287);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String totalGiftAllowed = mTotalGiftAllowed;
        java.lang.String boundView1String = null;
        java.lang.String boundView2String = null;

        // 0x6 is the totalGiftAllowed bit 0x2 plus full rebind 0x4; after only
        // setDialogDismissListener the flags are 0x1, and 0x1 & 0x6 is 0, so neither message is
        // rebuilt.
        if ((dirtyFlags & 0x6L) != 0) {
            boundView1String = mboundView1.getResources().getString(R.string.gifting_limit_reached_line1, totalGiftAllowed);
            boundView2String = mboundView2.getResources().getString(R.string.gifting_limit_reached_line3, totalGiftAllowed);
        }
        // Same mask as above, so the views are written only when the locals were just built and
        // not left null.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, boundView1String);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, boundView2String);
        }
        // The listener object depends on no variable, so it is attached only on the full rebind
        // set by the constructor or invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView3.setOnClickListener(mCallback23);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // dialogDismissListener
        com.et.market.fragments.GiftStoryLimitDialogFragment.OnGiftLimitDialogClickListener dialogDismissListener = mDialogDismissListener;
        // dialogDismissListener != null
        boolean dialogDismissListenerJavaLangObjectNull = false;



        // A null listener means the tap is ignored. Because the field is read here rather than
        // bound, a listener set after the last pass still gets the call.
        dialogDismissListenerJavaLangObjectNull = (dialogDismissListener) != (null);
        if (dialogDismissListenerJavaLangObjectNull) {




            dialogDismissListener.closeDialog();
        }
    }
}
