/*
 * Binds the error layout's text view to an error string and sends taps on the retry button to a
 * RetryHandler. Each setter stores its value, sets one dirty bit, notifies the property change and
 * requests a rebind. executeBindings then takes and clears the bits under the lock and applies
 * only what changed. The click listener is built once and attached on the first full pass, and it
 * reads the handler only when tapped, so a handler set later is still used.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.et.fonts.FaustinaBoldTextView;
import com.et.fonts.MontserratSemiBoldTextView;
import com.et.market.generated.callback.OnClickListener;
import com.et.market.subscription.view.databindingadapter.RetryHandler;

public class SubsLayoutErrorBindingImpl extends SubsLayoutErrorBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x1 retry handler, 0x2 error string, 0x4 full refresh. The initial -1 is narrowed to
     * 0x4 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final View.OnClickListener mCallback45;

    public SubsLayoutErrorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SubsLayoutErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MontserratSemiBoldTextView) bindings[2]
            , (FaustinaBoldTextView) bindings[1]
            );
        this.btnRetry.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvError.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new OnClickListener(this, 1);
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 202 and 74 are the ids the setters pass to notifyPropertyChanged. Any other id returns
        // false, meaning the variable does not belong to this layout.
        if (202 == variableId) {
            setRetryHandler((RetryHandler) variable);
        }
        else if (74 == variableId) {
            setErrorString((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRetryHandler(@Nullable RetryHandler RetryHandler) {
        this.mRetryHandler = RetryHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }
    @Override
    public void setErrorString(@Nullable String ErrorString) {
        this.mErrorString = ErrorString;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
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
        java.lang.String errorString = mErrorString;
        // 0x6 joins the error-string bit with the full-refresh bit. After construction the flags
        // are 0x4, so the text is set even if setErrorString was never called. Flags of 0x1 alone
        // give 0, so a handler change leaves the text untouched.
        long errorStringDirty = dirtyFlags & 0x6L;

        if ((dirtyFlags & 0x4L) != 0) {
            this.btnRetry.setOnClickListener(mCallback45);
        }
        if ((errorStringDirty) != 0) {
            TextViewBindingAdapter.setText(this.tvError, errorString);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean retryHandlerJavaLangObjectNull = false;
        // Reads the field once so the null check and the call use the same reference; with no
        // handler set, a tap does nothing.
        RetryHandler retryHandler = mRetryHandler;

        retryHandlerJavaLangObjectNull = (retryHandler) != (null);
        if (retryHandlerJavaLangObjectNull) {
            retryHandler.onRetry();
        }
    }
    /* flag mapping
        flag 0 (0x1L): retryHandler
        flag 1 (0x2L): errorString
        flag 2 (0x4L): null
    flag mapping end*/
}
