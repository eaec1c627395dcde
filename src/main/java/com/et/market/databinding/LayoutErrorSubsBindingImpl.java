/*
 * Shows an error message with an optional retry button and forwards retry taps to a RetryHandler.
 * Setters store a value, set its bit in mDirtyFlags and request a rebind. executeBindings
 * snapshots and clears the bits, then sets tvError's text and btnRetry's visibility only where the
 * matching bit or the invalidate-all bit 0x8 is set. The retry handler is read when the button is
 * tapped, not during binding, so changing it redraws nothing.
 */
package com.et.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutErrorSubsBindingImpl extends LayoutErrorSubsBinding implements com.et.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id-mapped views, all three slots come from binding tags: 0 is the root
        // LinearLayout, 1 is tvError and 2 is btnRetry.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback65;

    public LayoutErrorSubsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutErrorSubsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.et.fonts.MontserratSemiBoldTextView) bindings[2]
            , (com.et.fonts.FaustinaBoldTextView) bindings[1]
            );
        this.btnRetry.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvError.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new com.et.market.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone matches every mask in executeBindings, so the next pass rewrites the
                // text, the visibility and the click listener.
                mDirtyFlags = 0x8L;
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
        if (202 == variableId) {
            setRetryHandler((com.et.market.subscription.view.databindingadapter.RetryHandler) variable);
        }
        else if (227 == variableId) {
            // The cast accepts a null value, which later leaves the retry button shown.
            setShowOnlyErrorMessage((java.lang.Boolean) variable);
        }
        else if (74 == variableId) {
            setErrorString((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRetryHandler(@Nullable com.et.market.subscription.view.databindingadapter.RetryHandler RetryHandler) {
        this.mRetryHandler = RetryHandler;
        synchronized(this) {
            // Bit 0x1 is tested by no mask in executeBindings; taps read mRetryHandler directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }
    public void setShowOnlyErrorMessage(@Nullable java.lang.Boolean ShowOnlyErrorMessage) {
        this.mShowOnlyErrorMessage = ShowOnlyErrorMessage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }
    public void setErrorString(@Nullable java.lang.String ErrorString) {
        this.mErrorString = ErrorString;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        java.lang.Boolean showOnlyErrorMessage = mShowOnlyErrorMessage;
        java.lang.String errorString = mErrorString;
        int showOnlyErrorMessageViewGoneVISIBLE = 0;
        boolean showOnlyErrorMessageSafeUnbox = false;

        // 0xa is the showOnlyErrorMessage bit 0x2 plus invalidate-all 0x8. safeUnbox turns null
        // into false, so null or false leaves btnRetry VISIBLE, while true makes it GONE.
        if ((dirtyFlags & 0xaL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(showOnlyErrorMessage)
                showOnlyErrorMessageSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(showOnlyErrorMessage);
            if((dirtyFlags & 0xaL) != 0) {
                if(showOnlyErrorMessageSafeUnbox) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // the retry button is hidden when only the error message is shown
                showOnlyErrorMessageViewGoneVISIBLE = ((showOnlyErrorMessageSafeUnbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnRetry.setOnClickListener(mCallback65);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.btnRetry.setVisibility(showOnlyErrorMessageViewGoneVISIBLE);
        }
        // 0xc is the error string bit 0x4 plus 0x8, so a setErrorString call on its own rewrites
        // only tvError.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvError, errorString);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // retryHandler != null
        boolean retryHandlerJavaLangObjectNull = false;
        // retryHandler
        com.et.market.subscription.view.databindingadapter.RetryHandler retryHandler = mRetryHandler;



        // A tap with no handler set does nothing. onRetry takes no arguments, so the tapped view
        // is not passed on.
        retryHandlerJavaLangObjectNull = (retryHandler) != (null);
        if (retryHandlerJavaLangObjectNull) {



            retryHandler.onRetry();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
