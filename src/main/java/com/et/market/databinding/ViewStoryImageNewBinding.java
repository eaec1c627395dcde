/*
 * Declares the eight views and four variables of the story image layout, plus static inflate and
 * bind methods that tie an instance to R.layout.view_story_image_new. The constructor fixes the
 * view references once. The four m-prefixed fields keep whatever was last passed to the abstract
 * setters, and the getters return those values unchanged.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.market.R;
import com.et.market.article.listener.StoryItemClickListener;
import com.et.market.custom.control.CustomImageView;
import com.et.market.models.RelatedVideos;

public abstract class ViewStoryImageNewBinding extends ViewDataBinding {
  /**
   * agencyTv is the only text view with a bound value; its text and visibility follow the agency
   * string.
   */
  @NonNull
  public final AppCompatTextView agencyTv;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final ImageView imageZoom;

  @NonNull
  public final TextView imgAgency;

  /**
   * imgView receives the loaded image from the image URL.
   */
  @NonNull
  public final CustomImageView imgView;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final AppCompatTextView slideshowTitle;

  /**
   * Agency text; when it is null or empty, agencyTv is hidden.
   */
  protected String mAgency;

  protected String mImageURL;

  /**
   * Kept only so getRelatedVideo can hand it back to callers.
   */
  protected RelatedVideos mRelatedVideo;

  /**
   * Listener stored for callers through getStoryItemClickListener.
   */
  protected StoryItemClickListener mStoryItemClickListener;

  /**
   * The views must be passed in this parameter order, whatever array slots they came from.
   */
  protected ViewStoryImageNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView agencyTv, TextView headlineText, ConstraintLayout imageContainer,
      ImageView imageZoom, TextView imgAgency, CustomImageView imgView, ImageView ivShare,
      AppCompatTextView slideshowTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agencyTv = agencyTv;
    this.headlineText = headlineText;
    this.imageContainer = imageContainer;
    this.imageZoom = imageZoom;
    this.imgAgency = imgAgency;
    this.imgView = imgView;
    this.ivShare = ivShare;
    this.slideshowTitle = slideshowTitle;
  }

  public static ViewStoryImageNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewStoryImageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public String getAgency() {
    return mAgency;
  }

  @Nullable
  public String getImageURL() {
    return mImageURL;
  }

  @Nullable
  public RelatedVideos getRelatedVideo() {
    return mRelatedVideo;
  }

  @Nullable
  public StoryItemClickListener getStoryItemClickListener() {
    return mStoryItemClickListener;
  }

  @Deprecated
  public static ViewStoryImageNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_story_image_new.
    return (ViewStoryImageNewBinding)bind(component, view, R.layout.view_story_image_new);
  }

  @NonNull
  @Deprecated
  public static ViewStoryImageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewStoryImageNewBinding>inflateInternal(inflater, R.layout.view_story_image_new, root, attachToRoot, component);
  }

  @NonNull
  public static ViewStoryImageNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the root view to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStoryImageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewStoryImageNewBinding>inflateInternal(inflater, R.layout.view_story_image_new, null, false, component);
  }

  public abstract void setAgency(@Nullable String Agency);

  public abstract void setImageURL(@Nullable String ImageURL);

  /**
   * Setting this value does not touch any view.
   */
  public abstract void setRelatedVideo(@Nullable RelatedVideos RelatedVideo);

  public abstract void setStoryItemClickListener(@Nullable StoryItemClickListener StoryItemClickListener);
}
