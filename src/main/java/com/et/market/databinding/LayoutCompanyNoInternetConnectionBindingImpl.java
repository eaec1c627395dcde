/*
 * Drives the no-internet screen. errorType decides which of the two error images is shown, and a
 * tap on the try-again button is forwarded to the current retry listener. Setters mark bits in
 * mDirtyFlags and request a rebind; executeBindings reads and clears those bits and updates only
 * the affected views. The retry listener never triggers a view update, because it is read at click
 * time in _internalCallbackOnClick rather than during binding. The click listener object is built
 * once in the constructor and is attached to the button only on an invalidate-all pass.
 */
package com.et.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.et.market.R;

public class LayoutCompanyNoInternetConnectionBindingImpl extends LayoutCompanyNoInternetConnectionBinding implements com.et.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // error_message and error_description are located by id into slots 4 and 5 of the six-slot
        // array, while slots 0 to 3 come from binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.error_message, 4);
        sViewsWithIds.put(R.id.error_description, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public LayoutCompanyNoInternetConnectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutCompanyNoInternetConnectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 is the root layout, 1 and 2 are the images, 3 is the button, and 4 and 5
        // are the id-mapped texts.
        super(bindingComponent, root, 0
            , (com.et.fonts.MontserratBoldTextView) bindings[3]
            , (com.et.fonts.MontserratMediumItalicTextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.et.fonts.MontserratBoldTextView) bindings[4]
            );
        // Only the views found by tag have their tags cleared; the two texts found by id keep
        // theirs.
        this.buttonTryAgain.setTag(null);
        this.errorImage.setTag(null);
        this.errorImage1.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.et.market.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 covers both the listener attachment and the image visibilities in
                // executeBindings.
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
        if (201 == variableId) {
            setRetryClickListener((com.et.market.company.helper.Interfaces.OnRetryClickListener) variable);
        }
        else if (76 == variableId) {
            // The (int) cast unboxes an Integer, so variable must be a non-null Integer or the
            // call throws.
            setErrorType((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRetryClickListener(@Nullable com.et.market.company.helper.Interfaces.OnRetryClickListener RetryClickListener) {
        this.mRetryClickListener = RetryClickListener;
        synchronized(this) {
            // Bit 0x1 appears in no mask in executeBindings, so setting a new listener rebinds
            // nothing; clicks read mRetryClickListener directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }
    public void setErrorType(int ErrorType) {
        this.mErrorType = ErrorType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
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
        int errorType = mErrorType;
        int errorTypeErrorImageCompanyGoneErrorImage1CompanyGone = 0;
        boolean errorTypeErrorImageCompany = false;
        boolean errorTypeErrorImage1Company = false;
        int errorTypeErrorImage1CompanyGone = 0;

        // 0x6 is the errorType bit 0x2 plus the invalidate-all bit 0x4. For example, errorType 1
        // makes errorImage VISIBLE and errorImage1 GONE, 2 gives the reverse, and any other value,
        // such as the default 0, hides both.
        if ((dirtyFlags & 0x6L) != 0) {

                // error type 1 shows the first image, error type 2 the second one
                errorTypeErrorImageCompany = (errorType) == (1);
                errorTypeErrorImage1Company = (errorType) == (2);
            if((dirtyFlags & 0x6L) != 0) {
                if(errorTypeErrorImage1Company) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(errorTypeErrorImageCompany) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                errorTypeErrorImageCompanyGoneErrorImage1CompanyGone = (errorTypeErrorImageCompany) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                errorTypeErrorImage1CompanyGone = (errorTypeErrorImage1Company) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // The listener is set only on invalidate-all passes, because mCallback4 never changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.buttonTryAgain.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.errorImage.setVisibility(errorTypeErrorImageCompanyGoneErrorImage1CompanyGone);
            this.errorImage1.setVisibility(errorTypeErrorImage1CompanyGone);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // retryClickListener != null
        boolean retryClickListenerJavaLangObjectNull = false;
        // retryClickListener
        com.et.market.company.helper.Interfaces.OnRetryClickListener retryClickListener = mRetryClickListener;



        // sourceId is not consulted, since this binding has a single click target. If no listener
        // is set, the tap is ignored.
        retryClickListenerJavaLangObjectNull = (retryClickListener) != (null);
        if (retryClickListenerJavaLangObjectNull) {



            // The listener receives the view that was passed to this callback.
            retryClickListener.onRetryClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
