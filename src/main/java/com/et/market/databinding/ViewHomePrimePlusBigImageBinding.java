/*
 * Declares the view fields and data variables of a big-image home story item, along with the
 * static ways to create it from its layout. Each view arrives once through the constructor and is
 * kept in a public final field. Each variable has a protected field, a plain getter and an
 * abstract setter, which a subclass implements to store the value and update the views. The
 * inflate and bind factories hand the layout id to ViewDataBinding, which builds the concrete
 * binding; the overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.FaustinaBoldTextView;
import com.et.fonts.MontserratMediumTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;
import com.et.market.views.itemviews.BaseItemViewNew;

public abstract class ViewHomePrimePlusBigImageBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView bigImageView;

    @NonNull
    public final ImageView bookmarkIv;

    @NonNull
    public final MontserratMediumTextView categoryTV;

    @NonNull
    public final View divider;

    @NonNull
    public final FaustinaBoldTextView headingTV;

    @NonNull
    public final ConstraintLayout imageContainer;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final LinearLayout llSlugContainer;

    @NonNull
    public final MontserratRegularTextView readTimeWithAuthorNameTV;

    /**
     * Variable fields are written by the subclass setters and returned unchanged by the getters.
     * They start as null, and the Boolean ones stay nullable; ViewHomePrimePlusBigImageBindingImpl
     * treats a null Boolean as false.
     */
    protected String mAuthorName;

    protected String mCategory;

    protected String mHeadline;

    protected String mImageUrl;

    protected Boolean mIsFreeRead;

    protected Boolean mIsPrime;

    protected Boolean mIsPrimePlus;

    /**
     * ViewHomePrimePlusBigImageBindingImpl only stores this value, and its executeBindings does
     * not read it, so setting it changes no view.
     */
    protected BaseItemViewNew.LIST_TYPE mListType;

    protected String mMinsRead;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
     * are stored in the order given, so a subclass has to pass each view in its matching position.
     */
    protected ViewHomePrimePlusBigImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView bigImageView, ImageView bookmarkIv, MontserratMediumTextView categoryTV
        , View divider, FaustinaBoldTextView headingTV, ConstraintLayout imageContainer, ImageView imageView3
        , ImageView imageView4, ImageView imageView5, LinearLayout llSlugContainer, MontserratRegularTextView readTimeWithAuthorNameTV
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bigImageView = bigImageView;
        this.bookmarkIv = bookmarkIv;
        this.categoryTV = categoryTV;
        this.divider = divider;
        this.headingTV = headingTV;
        this.imageContainer = imageContainer;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.llSlugContainer = llSlugContainer;
        this.readTimeWithAuthorNameTV = readTimeWithAuthorNameTV;
    }

    /**
     * In ViewHomePrimePlusBigImageBindingImpl this setter only stores the value, so getAuthorName
     * returns it but no view shows it.
     */
    public abstract void setAuthorName(@Nullable String authorName);

    @Nullable
    public String getAuthorName() {
        return mAuthorName;
    }

    public abstract void setCategory(@Nullable String category);

    @Nullable
    public String getCategory() {
        return mCategory;
    }

    public abstract void setHeadline(@Nullable String headline);

    @Nullable
    public String getHeadline() {
        return mHeadline;
    }

    public abstract void setImageUrl(@Nullable String imageUrl);

    @Nullable
    public String getImageUrl() {
        return mImageUrl;
    }

    public abstract void setIsFreeRead(@Nullable Boolean isFreeRead);

    @Nullable
    public Boolean getIsFreeRead() {
        return mIsFreeRead;
    }

    public abstract void setIsPrime(@Nullable Boolean isPrime);

    @Nullable
    public Boolean getIsPrime() {
        return mIsPrime;
    }

    public abstract void setIsPrimePlus(@Nullable Boolean isPrimePlus);

    @Nullable
    public Boolean getIsPrimePlus() {
        return mIsPrimePlus;
    }

    public abstract void setListType(@Nullable BaseItemViewNew.LIST_TYPE listType);

    @Nullable
    public BaseItemViewNew.LIST_TYPE getListType() {
        return mListType;
    }

    public abstract void setMinsRead(@Nullable String minsRead);

    @Nullable
    public String getMinsRead() {
        return mMinsRead;
    }

    @NonNull
    public static ViewHomePrimePlusBigImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. With attachToRoot true the inflated view is added
        // to root; with false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewHomePrimePlusBigImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal builds the binding for the given layout id, and the cast relies on that
        // layout producing this binding type.
        return ((ViewHomePrimePlusBigImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_home_prime_plus_big_image, root, attachToRoot, component));
    }

    @NonNull
    public static ViewHomePrimePlusBigImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewHomePrimePlusBigImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated view is not attached and gets no layout parameters
        // from a parent.
        return ((ViewHomePrimePlusBigImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_home_prime_plus_big_image, null, false, component));
    }

    public static ViewHomePrimePlusBigImageBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, without inflating it again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewHomePrimePlusBigImageBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is passed so that the returned binding is of this class.
        return ((ViewHomePrimePlusBigImageBinding)bind(component, view, R.layout.view_home_prime_plus_big_image));
    }
}
