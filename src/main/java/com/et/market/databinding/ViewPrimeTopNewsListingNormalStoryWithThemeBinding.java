/*
 * Declares the typed view fields and bindable values for the themed variant of the story row, plus
 * static helpers that inflate or bind its layout. The constructor receives the already located
 * views and stores them in final fields. Values live in protected @Bindable fields that the
 * getters read, while writing them is left to the abstract setters of a concrete subclass.
 * Compared with the unthemed row, it adds an IsBlackTheme value. Every inflate and bind overload
 * ends in ViewDataBinding using R.layout.view_prime_top_news_listing_normal_story_with_theme.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.FaustinaRegularTextView;
import com.et.fonts.FaustinaSemiBoldTextView;
import com.et.fonts.MontserratBoldTextView;
import com.et.fonts.MontserratMediumTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;

/**
 * Subclasses must implement all eleven setters and pass the views into the constructor in its
 * parameter order.
 */
public abstract class ViewPrimeTopNewsListingNormalStoryWithThemeBinding extends ViewDataBinding {

    @NonNull
    public final MontserratBoldTextView audioTv;

    @NonNull
    public final ImageView bookmarkIv;

    @NonNull
    public final MontserratMediumTextView categoryTV;

    @NonNull
    public final View divider;

    @NonNull
    public final FaustinaSemiBoldTextView headingTV;

    @NonNull
    public final ImageView imageView;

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

    @NonNull
    public final View shadow;

    @NonNull
    public final FaustinaRegularTextView synopsisTv;

    /**
     * Setters in a subclass write these fields; the getters return them as stored, so each may be
     * null until set.
     */
    @Bindable
    protected String mAudioText;

    @Bindable
    protected String mCategory;

    @Bindable
    protected String mHeading;

    /**
     * The value that sets this themed layout apart from the unthemed row.
     */
    @Bindable
    protected Boolean mIsBlackTheme;

    @Bindable
    protected Boolean mIsFreeRead;

    @Bindable
    protected Boolean mIsPrime;

    @Bindable
    protected Boolean mIsPrimePlus;

    @Bindable
    protected Boolean mIsplaying;

    @Bindable
    protected String mReadTimeWithAuthorNameText;

    @Bindable
    protected String mSynopsis;

    @Bindable
    protected String mUrl;

    /**
     * The views arrive already located; the fields are final, so each view reference is fixed for
     * the binding's life. _localFieldCount goes unchanged to ViewDataBinding.
     */
    protected ViewPrimeTopNewsListingNormalStoryWithThemeBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MontserratBoldTextView audioTv, ImageView bookmarkIv,
        MontserratMediumTextView categoryTV, View divider, FaustinaSemiBoldTextView headingTV,
        ImageView imageView, ImageView imageView3, ImageView imageView4, ImageView imageView5,
        LinearLayout llSlugContainer, MontserratRegularTextView readTimeWithAuthorNameTV, View shadow,
        FaustinaRegularTextView synopsisTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioTv = audioTv;
        this.bookmarkIv = bookmarkIv;
        this.categoryTV = categoryTV;
        this.divider = divider;
        this.headingTV = headingTV;
        this.imageView = imageView;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.llSlugContainer = llSlugContainer;
        this.readTimeWithAuthorNameTV = readTimeWithAuthorNameTV;
        this.shadow = shadow;
        this.synopsisTv = synopsisTv;
    }

    /**
     * Each setter is expected to store its value in the matching protected field, which is what
     * the getter returns.
     */
    public abstract void setAudioText(@Nullable String AudioText);

    public abstract void setCategory(@Nullable String Category);

    public abstract void setHeading(@Nullable String Heading);

    public abstract void setIsBlackTheme(@Nullable Boolean IsBlackTheme);

    public abstract void setIsFreeRead(@Nullable Boolean IsFreeRead);

    public abstract void setIsPrime(@Nullable Boolean IsPrime);

    public abstract void setIsPrimePlus(@Nullable Boolean IsPrimePlus);

    public abstract void setIsplaying(@Nullable Boolean Isplaying);

    public abstract void setReadTimeWithAuthorNameText(@Nullable String ReadTimeWithAuthorNameText);

    public abstract void setSynopsis(@Nullable String Synopsis);

    public abstract void setUrl(@Nullable String Url);

    /**
     * Returns the stored field and triggers no rebind.
     */
    @Nullable
    public String getAudioText() {
        return mAudioText;
    }

    @Nullable
    public String getCategory() {
        return mCategory;
    }

    @Nullable
    public String getHeading() {
        return mHeading;
    }

    @Nullable
    public Boolean getIsBlackTheme() {
        return mIsBlackTheme;
    }

    @Nullable
    public Boolean getIsFreeRead() {
        return mIsFreeRead;
    }

    @Nullable
    public Boolean getIsPrime() {
        return mIsPrime;
    }

    @Nullable
    public Boolean getIsPrimePlus() {
        return mIsPrimePlus;
    }

    @Nullable
    public Boolean getIsplaying() {
        return mIsplaying;
    }

    @Nullable
    public String getReadTimeWithAuthorNameText() {
        return mReadTimeWithAuthorNameText;
    }

    @Nullable
    public String getSynopsis() {
        return mSynopsis;
    }

    @Nullable
    public String getUrl() {
        return mUrl;
    }

    @NonNull
    public static ViewPrimeTopNewsListingNormalStoryWithThemeBinding inflate(
        @NonNull LayoutInflater inflater) {
        // Uses the default data binding component and no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewPrimeTopNewsListingNormalStoryWithThemeBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot works as in LayoutInflater: true adds the inflated row to root, false uses
        // root only for layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewPrimeTopNewsListingNormalStoryWithThemeBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // All inflate overloads end here or in the overload below, passing the themed layout id.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_prime_top_news_listing_normal_story_with_theme, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewPrimeTopNewsListingNormalStoryWithThemeBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the root view
        // itself.
        return ViewDataBinding.<ViewPrimeTopNewsListingNormalStoryWithThemeBinding>inflateInternal(inflater, R.layout.view_prime_top_news_listing_normal_story_with_theme, null, false, component);
    }

    public static ViewPrimeTopNewsListingNormalStoryWithThemeBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPrimeTopNewsListingNormalStoryWithThemeBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view is expected to come from the themed layout; the result is cast to this type.
        return (ViewPrimeTopNewsListingNormalStoryWithThemeBinding)ViewDataBinding.bind(component, view, R.layout.view_prime_top_news_listing_normal_story_with_theme);
    }
}
