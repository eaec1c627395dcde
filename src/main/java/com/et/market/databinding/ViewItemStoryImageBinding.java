/*
 * Declares the typed binding for the story image item: four views exposed as final fields and six
 * bindable values (agency, caption, headline, image URL, web URL and a click listener), whose
 * setters are left to the implementing class. The static inflate and bind methods all finish in
 * ViewDataBinding, tied to the view_item_story_image layout. The overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;
import com.et.market.article.listener.StoryItemClickListener;

public abstract class ViewItemStoryImageBinding extends ViewDataBinding {

    /**
     * Backing fields read by the getters and written by the subclass setters; they stay null until
     * set.
     */
    protected String mAgency;
    protected String mCaption;
    protected String mHeadline;
    protected String mImageURL;
    protected StoryItemClickListener mStoryItemClickListener;
    protected String mWebURL;
    public final TextView agencyTv;
    public final ImageView imgView;
    public final ImageView ivShare;
    public final MontserratRegularTextView tvCaption;

    /**
     * The subclass passes the views in this parameter order after locating them in the inflated
     * tree.
     */
    protected ViewItemStoryImageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView agencyTv
            , ImageView imgView
            , ImageView ivShare
            , MontserratRegularTextView tvCaption
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agencyTv = agencyTv;
        this.imgView = imgView;
        this.ivShare = ivShare;
        this.tvCaption = tvCaption;
    }

    public String getAgency() {
        return mAgency;
    }

    public abstract void setAgency(String Agency);

    public String getCaption() {
        return mCaption;
    }

    public abstract void setCaption(String Caption);

    public String getHeadline() {
        return mHeadline;
    }

    public abstract void setHeadline(String Headline);

    public String getImageURL() {
        return mImageURL;
    }

    public abstract void setImageURL(String ImageURL);

    public StoryItemClickListener getStoryItemClickListener() {
        return mStoryItemClickListener;
    }

    public abstract void setStoryItemClickListener(StoryItemClickListener StoryItemClickListener);

    public String getWebURL() {
        return mWebURL;
    }

    public abstract void setWebURL(String WebURL);

    /**
     * Inflates into root and attaches only when attachToRoot is true; root also supplies the
     * layout parameters.
     */
    public static ViewItemStoryImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewItemStoryImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ViewItemStoryImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_item_story_image, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent, so the returned root is not attached and gets no parent layout
     * parameters.
     */
    public static ViewItemStoryImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewItemStoryImageBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ViewItemStoryImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_item_story_image, null, false, bindingComponent);
    }

    /**
     * Wraps an already inflated view; the cast to this type assumes the view came from
     * view_item_story_image.
     */
    public static ViewItemStoryImageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewItemStoryImageBinding bind(View view, Object bindingComponent) {
        return (ViewItemStoryImageBinding) bind(bindingComponent, view, R.layout.view_item_story_image);
    }
}
