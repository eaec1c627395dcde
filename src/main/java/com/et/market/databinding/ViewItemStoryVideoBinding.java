/*
 * Declares the typed view handles and bindable state for the story video item layout, and leaves
 * the concrete binding to a subclass. Every inflate overload ends in inflateInternal with
 * R.layout.view_item_story_video. Every bind overload ends in ViewDataBinding.bind with the same
 * layout id. Both fill in DataBindingUtil's default component when none is given. The subclass
 * constructor supplies the seven views, and its setters write the protected fields that the
 * getters here read back.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.FaustinaSemiBoldTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;
import com.et.market.article.listener.StoryItemClickListener;

public abstract class ViewItemStoryVideoBinding extends ViewDataBinding {
  @NonNull
  public final FaustinaSemiBoldTextView heading;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final ImageView imgZoom;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final View seperator;

  @NonNull
  public final MontserratRegularTextView tvCaption;

  /**
   * Caption, heading and image URL drive what the layout shows. The click listener and mValue are
   * kept for the subclass to read when the image is tapped.
   */
  @Bindable
  protected String mCaption;

  @Bindable
  protected String mHeading;

  @Bindable
  protected String mImageURL;

  @Bindable
  protected StoryItemClickListener mStoryItemClickListener;

  @Bindable
  protected String mValue;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the concrete class
   * passes 0.
   */
  protected ViewItemStoryVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FaustinaSemiBoldTextView heading, ImageView imgView, ImageView imgZoom, ImageView ivShare,
      RelativeLayout rlImg, View seperator, MontserratRegularTextView tvCaption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heading = heading;
    this.imgView = imgView;
    this.imgZoom = imgZoom;
    this.ivShare = ivShare;
    this.rlImg = rlImg;
    this.seperator = seperator;
    this.tvCaption = tvCaption;
  }

  public abstract void setCaption(@Nullable String caption);

  public String getCaption() {
    return mCaption;
  }

  public abstract void setHeading(@Nullable String heading);

  public String getHeading() {
    return mHeading;
  }

  public abstract void setImageURL(@Nullable String imageURL);

  public String getImageURL() {
    return mImageURL;
  }

  public abstract void setStoryItemClickListener(@Nullable StoryItemClickListener storyItemClickListener);

  public StoryItemClickListener getStoryItemClickListener() {
    return mStoryItemClickListener;
  }

  public abstract void setValue(@Nullable String value);

  public String getValue() {
    return mValue;
  }

  @NonNull
  public static ViewItemStoryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Goes through the deprecated four-argument overload, so all inflation shares one
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemStoryVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewItemStoryVideoBinding>inflateInternal(inflater, R.layout.view_item_story_video, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is not attached and gets no layout params from a
    // container, so the caller must add it.
    return ViewDataBinding.<ViewItemStoryVideoBinding>inflateInternal(inflater, R.layout.view_item_story_video, null, false, component);
  }

  public static ViewItemStoryVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemStoryVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind, which resolves the binding for this layout id.
    return (ViewItemStoryVideoBinding)bind(component, view, R.layout.view_item_story_video);
  }
}
