/*
 * Declares the view handles and bound values for the big-image home card layout, and offers static
 * inflate and bind entry points that all resolve to
 * R.layout.view_home_prime_plus_big_image_with_theme. The public final fields hold views located
 * once at construction. The protected m-fields hold the nine bound values: getters read them, and
 * abstract setters implemented by the concrete subclass write them and schedule view updates. A
 * caller obtains an instance from inflate or bind, then calls the setters, and the subclass pushes
 * the values into the views on its next binding pass.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.FaustinaBoldTextView;
import com.et.fonts.MontserratMediumTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;

public abstract class ViewHomePrimePlusBigImageWithThemeBinding extends ViewDataBinding {

    /**
     * Every view reference is final and assigned once in the constructor, so it stays the same
     * object for the life of this binding.
     */
    public final AppCompatImageView bigImageView;

    public final ImageView bookmarkIv;

    public final MontserratMediumTextView categoryTV;

    public final View divider;

    public final FaustinaBoldTextView headingTV;

    public final ConstraintLayout imageContainer;

    public final ImageView imageView3;

    public final ImageView imageView4;

    public final ImageView imageView5;

    public final LinearLayout llSlugContainer;

    public final MontserratRegularTextView readTimeWithAuthorNameTV;

    /**
     * These stay null until the matching setter runs, and each getter returns its field exactly as
     * stored.
     */
    protected String mAuthorName;

    protected String mCategory;

    protected String mHeadline;

    protected String mImageUrl;

    /**
     * The flags are boxed Booleans, so null is possible; the subclass reads them with safeUnbox,
     * which treats null as false.
     */
    protected Boolean mIsBgGrey;

    protected Boolean mIsFreeRead;

    protected Boolean mIsPrime;

    protected Boolean mIsPrimePlus;

    protected String mMinsRead;

    /**
     * _localFieldCount sizes the superclass's table of observed fields. The view arguments arrive
     * in the order the subclass picks them out of its mapped-views array, so adding a view means
     * changing both lists together.
     */
    protected ViewHomePrimePlusBigImageWithThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView bigImageView, ImageView bookmarkIv, MontserratMediumTextView categoryTV, View divider,
        FaustinaBoldTextView headingTV, ConstraintLayout imageContainer, ImageView imageView3, ImageView imageView4,
        ImageView imageView5, LinearLayout llSlugContainer, MontserratRegularTextView readTimeWithAuthorNameTV) {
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
     * Setters are abstract so the subclass can store the value and also mark which views need
     * refreshing; a setter may also store without marking anything.
     */
    public abstract void setAuthorName(String authorName);

    public String getAuthorName() {
        return mAuthorName;
    }

    public abstract void setCategory(String category);

    public String getCategory() {
        return mCategory;
    }

    public abstract void setHeadline(String headline);

    public String getHeadline() {
        return mHeadline;
    }

    public abstract void setImageUrl(String imageUrl);

    public String getImageUrl() {
        return mImageUrl;
    }

    public abstract void setIsBgGrey(Boolean isBgGrey);

    public Boolean getIsBgGrey() {
        return mIsBgGrey;
    }

    public abstract void setIsFreeRead(Boolean isFreeRead);

    public Boolean getIsFreeRead() {
        return mIsFreeRead;
    }

    public abstract void setIsPrime(Boolean isPrime);

    public Boolean getIsPrime() {
        return mIsPrime;
    }

    public abstract void setIsPrimePlus(Boolean isPrimePlus);

    public Boolean getIsPrimePlus() {
        return mIsPrimePlus;
    }

    public abstract void setMinsRead(String minsRead);

    public String getMinsRead() {
        return mMinsRead;
    }

    /**
     * Inflates with the default binding component held by DataBindingUtil; attachToRoot behaves as in
     * LayoutInflater.
     */
    public static ViewHomePrimePlusBigImageWithThemeBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This variant takes an explicit binding component, and the three-argument inflate passes
     * DataBindingUtil's default here. The cast assumes inflateInternal builds a binding of this
     * type for this layout id.
     */
    @Deprecated
    public static ViewHomePrimePlusBigImageWithThemeBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return ((ViewHomePrimePlusBigImageWithThemeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_home_prime_plus_big_image_with_theme, root, attachToRoot, component));
    }

    /**
     * Inflates with no parent: the variant below passes null and attachToRoot false, so the
     * returned root is detached.
     */
    public static ViewHomePrimePlusBigImageWithThemeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewHomePrimePlusBigImageWithThemeBinding inflate(LayoutInflater inflater,
        Object component) {
        return ((ViewHomePrimePlusBigImageWithThemeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_home_prime_plus_big_image_with_theme, null, false, component));
    }

    /**
     * Wraps a view that has already been inflated from this layout instead of inflating a new one,
     * using the default component.
     */
    public static ViewHomePrimePlusBigImageWithThemeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewHomePrimePlusBigImageWithThemeBinding bind(View view, Object component) {
        // Passes this layout's id to the superclass bind and casts the result to this binding
        // type.
        return (ViewHomePrimePlusBigImageWithThemeBinding)bind(component, view, R.layout.view_home_prime_plus_big_image_with_theme);
    }
}
