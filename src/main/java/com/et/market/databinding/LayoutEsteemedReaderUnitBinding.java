/*
 * Declares the view handles and bindable values for the esteemed reader unit layout: a circular
 * image and a name text, with a description, an image URL and a name to bind. Its setters are
 * abstract, so a subclass decides how each value reaches the views. The static inflate and bind
 * overloads create or attach a binding for R.layout.layout_esteemed_reader_unit, and the short
 * overloads supply DataBindingUtil.getDefaultComponent().
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.MontserratSemiBoldTextView;
import com.et.market.R;
import com.et.market.library.controls.CircularImageView;

public abstract class LayoutEsteemedReaderUnitBinding extends ViewDataBinding {
    @NonNull
    public final CircularImageView imageIv;
    @NonNull
    public final MontserratSemiBoldTextView nameTv;
    @Bindable
    protected String mDesc;
    @Bindable
    protected String mImgUrl;
    @Bindable
    protected String mName;
    /**
     * Stores the views in the order the subclass pulls them from its mapped array;
     * _localFieldCount is the number of observable fields the binding watches.
     */
    protected LayoutEsteemedReaderUnitBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircularImageView imageIv
        , MontserratSemiBoldTextView nameTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageIv = imageIv;
        this.nameTv = nameTv;
    }
    //getters and setters
    public String getDesc() {
        // Each getter returns the last value set, or null before any setter has run.
        return mDesc;
    }

    public String getImgUrl() {
        return mImgUrl;
    }

    public String getName() {
        return mName;
    }

    public abstract void setDesc(@Nullable String value);

    public abstract void setImgUrl(@Nullable String value);

    public abstract void setName(@Nullable String value);

    //getters and setters end

    @NonNull
    public static LayoutEsteemedReaderUnitBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutEsteemedReaderUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (LayoutEsteemedReaderUnitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_esteemed_reader_unit, null,
            false, bindingComponent);
    }
    @Nullable
    public static LayoutEsteemedReaderUnitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutEsteemedReaderUnitBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the new layout is added to root at once; with false, root is
        // used only for its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutEsteemedReaderUnitBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutEsteemedReaderUnitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_esteemed_reader_unit, root, attachToRoot, bindingComponent);
    }

    @Nullable
    @Deprecated
    public static LayoutEsteemedReaderUnitBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that already holds this layout instead of inflating a new one.
        return (LayoutEsteemedReaderUnitBinding)bind(bindingComponent, view, R.layout.layout_esteemed_reader_unit);
    }
}
