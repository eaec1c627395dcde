/*
 * Declares the view handles and bindable values for the company no-internet layout, along with the
 * static entry points that inflate that layout or bind an existing view into a binding of this
 * type. It holds a try-again button, two message texts and two images, plus an error type and a
 * retry listener. The setters are abstract, so the subclass can mark each value as stale and
 * rebind. Each inflate and bind overload that takes no component forwards to its deprecated
 * counterpart, passing DataBindingUtil.getDefaultComponent().
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.MontserratBoldTextView;
import com.et.fonts.MontserratMediumItalicTextView;
import com.et.market.R;
import com.et.market.company.helper.Interfaces;

public abstract class LayoutCompanyNoInternetConnectionBinding extends ViewDataBinding {
    @NonNull
    public final MontserratBoldTextView buttonTryAgain;
    @NonNull
    public final MontserratMediumItalicTextView errorDescription;
    @NonNull
    public final ImageView errorImage;
    @NonNull
    public final ImageView errorImage1;
    @NonNull
    public final MontserratBoldTextView errorMessage;
    /**
     * A plain int, so it reads 0 until setErrorType is called.
     */
    @Bindable
    protected int mErrorType;
    @Bindable
    protected Interfaces.OnRetryClickListener mRetryClickListener;
    /**
     * The subclass passes in the views it pulled out of its mapped array; _localFieldCount is the
     * number of observable fields this binding watches.
     */
    protected LayoutCompanyNoInternetConnectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MontserratBoldTextView buttonTryAgain
        , MontserratMediumItalicTextView errorDescription
        , ImageView errorImage
        , ImageView errorImage1
        , MontserratBoldTextView errorMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonTryAgain = buttonTryAgain;
        this.errorDescription = errorDescription;
        this.errorImage = errorImage;
        this.errorImage1 = errorImage1;
        this.errorMessage = errorMessage;
    }
    //getters and setters
    public int getErrorType() {
        // Returns the last value passed to setErrorType without looking at any view.
        return mErrorType;
    }

    public Interfaces.OnRetryClickListener getRetryClickListener() {
        return mRetryClickListener;
    }

    public abstract void setErrorType(int value);

    public abstract void setRetryClickListener(@Nullable Interfaces.OnRetryClickListener value);

    //getters and setters end

    @NonNull
    public static LayoutCompanyNoInternetConnectionBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static LayoutCompanyNoInternetConnectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutCompanyNoInternetConnectionBinding inflate(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
    , @Nullable Object bindingComponent) {
        // The cast relies on inflateInternal building the binding class that belongs to
        // R.layout.layout_company_no_internet_connection.
        return (LayoutCompanyNoInternetConnectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_company_no_internet_connection, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutCompanyNoInternetConnectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutCompanyNoInternetConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a parent itself.
        return (LayoutCompanyNoInternetConnectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_company_no_internet_connection, null,
            false, bindingComponent);
    }
    @Nullable
    @Deprecated
    public static LayoutCompanyNoInternetConnectionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return (LayoutCompanyNoInternetConnectionBinding)bind(bindingComponent, view, R.layout.layout_company_no_internet_connection);
    }
}
