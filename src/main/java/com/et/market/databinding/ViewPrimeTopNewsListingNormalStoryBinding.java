/*
 * Declares the binding surface for a prime top-news normal-story layout. It holds public
 * references to that layout's views and protected fields for its bindable values: heading,
 * synopsis, category, audio text, image URL, read-time text and prime/free/playing flags. Setters
 * are abstract and supplied by a subclass, while the getters return the last value stored in each
 * field. The static inflate and bind helpers all pass
 * R.layout.view_prime_top_news_listing_normal_story to ViewDataBinding, using the default binding
 * component unless one is given.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.FaustinaRegularTextView;
import com.et.fonts.FaustinaSemiBoldTextView;
import com.et.fonts.MontserratBoldTextView;
import com.et.fonts.MontserratMediumTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;

public abstract class ViewPrimeTopNewsListingNormalStoryBinding extends ViewDataBinding {
    public final MontserratBoldTextView audioTv;
    public final ImageView bookmarkIv;
    public final MontserratMediumTextView categoryTV;
    public final View divider;
    public final FaustinaSemiBoldTextView headingTV;
    public final ImageView imageView;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final LinearLayout llSlugContainer;
    public final MontserratRegularTextView readTimeWithAuthorNameTV;
    public final View shadow;
    public final FaustinaRegularTextView synopsisTv;
    /**
     * These fields are written by the subclass setters. Each stays null until its setter is first
     * called.
     */
    protected String mAudioText;
    protected String mCategory;
    protected String mHeading;
    protected Boolean mIsFreeRead;
    protected Boolean mIsPrime;
    protected Boolean mIsPrimePlus;
    protected Boolean mIsplaying;
    protected String mReadTimeWithAuthorNameText;
    protected String mSynopsis;
    protected String mUrl;

    /**
     * Stores each view exactly as passed. The local field count goes to ViewDataBinding unchanged.
     */
    protected ViewPrimeTopNewsListingNormalStoryBinding(Object _bindingComponent, View _root, int _localFieldCount, MontserratBoldTextView audioTv, ImageView bookmarkIv, MontserratMediumTextView categoryTV, View divider, FaustinaSemiBoldTextView headingTV, ImageView imageView, ImageView imageView3, ImageView imageView4, ImageView imageView5, LinearLayout llSlugContainer, MontserratRegularTextView readTimeWithAuthorNameTV, View shadow, FaustinaRegularTextView synopsisTv) {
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
     * Each abstract setter is expected to store its value in the matching protected field, which
     * the paired getter returns.
     */
    public abstract void setAudioText( String audioText);

    public String getAudioText() {
        return mAudioText;
    }

    public abstract void setCategory( String category);

    public String getCategory() {
        return mCategory;
    }

    public abstract void setHeading( String heading);

    public String getHeading() {
        return mHeading;
    }

    public abstract void setIsFreeRead( Boolean isFreeRead);

    public Boolean getIsFreeRead() {
        return mIsFreeRead;
    }

    public abstract void setIsPrime( Boolean isPrime);

    public Boolean getIsPrime() {
        return mIsPrime;
    }

    public abstract void setIsPrimePlus( Boolean isPrimePlus);

    public Boolean getIsPrimePlus() {
        return mIsPrimePlus;
    }

    public abstract void setIsplaying( Boolean isplaying);

    public Boolean getIsplaying() {
        return mIsplaying;
    }

    public abstract void setReadTimeWithAuthorNameText( String readTimeWithAuthorNameText);

    public String getReadTimeWithAuthorNameText() {
        return mReadTimeWithAuthorNameText;
    }

    public abstract void setSynopsis( String synopsis);

    public String getSynopsis() {
        return mSynopsis;
    }

    public abstract void setUrl( String url);

    public String getUrl() {
        return mUrl;
    }

    /**
     * Delegates to the deprecated overload with DataBindingUtil's default component. attachToRoot
     * decides whether the inflated view is added to root.
     */
    public static ViewPrimeTopNewsListingNormalStoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so the result is not attached to any ViewGroup.
     */
    public static ViewPrimeTopNewsListingNormalStoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ViewPrimeTopNewsListingNormalStoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates this layout and returns its binding, cast to this type.
        return (ViewPrimeTopNewsListingNormalStoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_prime_top_news_listing_normal_story, root, attachToRoot, component);
    }
    @Deprecated
    public static ViewPrimeTopNewsListingNormalStoryBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent and false, matching the parent-less overload above.
        return (ViewPrimeTopNewsListingNormalStoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_prime_top_news_listing_normal_story, null, false, component);
    }
    /**
     * Wraps an already-inflated view of this layout, using the default component.
     */
    public static ViewPrimeTopNewsListingNormalStoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewPrimeTopNewsListingNormalStoryBinding bind(View view, Object component) {
        // The layout id lets ViewDataBinding check the view and create the matching binding. The
        // result is cast to this abstract type.
        return (ViewPrimeTopNewsListingNormalStoryBinding)bind(component, view, R.layout.view_prime_top_news_listing_normal_story);
    }
}
