/*
 * Abstract binding for the view_around_the_web_grid_item layout. It gives access to the sponsored
 * label, the content container and the title text view, and holds brand, image URL and title
 * strings. The setters are abstract so the generated subclass can mark dirty bits and request a
 * rebind, while the getters return the stored value, which is null until set. The static inflate
 * and bind factories all resolve through ViewDataBinding with this layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.FaustinaMediumTextView;
import com.et.market.R;

public abstract class ViewAroundTheWebGridItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView adTvSponsored;
    @NonNull
    public final LinearLayout fromWebContainer;
    @NonNull
    public final FaustinaMediumTextView readMoreAdapterItem;
    /**
     * Written by the subclass setters before they request a rebind.
     * ViewAroundTheWebGridItemBindingImpl shows the brand in adTvSponsored, the image URL in an
     * image view and the title in readMoreAdapterItem.
     */
    protected String mBrand;
    protected String mImageUrl;
    protected String mTitle;
    /**
     * The three views come from slots 3, 4 and 2 of the subclass's bindings array.
     */
    protected ViewAroundTheWebGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              TextView adTvSponsored, LinearLayout fromWebContainer, FaustinaMediumTextView readMoreAdapterItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adTvSponsored = adTvSponsored;
        this.fromWebContainer = fromWebContainer;
        this.readMoreAdapterItem = readMoreAdapterItem;
    }
    public abstract void setBrand(@Nullable String brand);
    @Nullable
    public String getBrand() {
        return mBrand;
    }
    public abstract void setImageUrl(@Nullable String imageUrl);
    @Nullable
    public String getImageUrl() {
        return mImageUrl;
    }
    public abstract void setTitle(@Nullable String title);
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    @NonNull
    public static ViewAroundTheWebGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewAroundTheWebGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated root is added to root. The cast relies on this
        // layout id generating this binding type.
        return (ViewAroundTheWebGridItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_around_the_web_grid_item, root, attachToRoot, component);
    }
    @NonNull
    public static ViewAroundTheWebGridItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewAroundTheWebGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, leaving attachment to the caller.
        return (ViewAroundTheWebGridItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_around_the_web_grid_item, null, false, component);
    }
    public static ViewAroundTheWebGridItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewAroundTheWebGridItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view, which must be this layout's root.
        return (ViewAroundTheWebGridItemBinding)bind(component, view, R.layout.view_around_the_web_grid_item);
    }
}
