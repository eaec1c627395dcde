/*
 * Declares the typed binding for the second prime story-header layout. It exposes nine view fields
 * (one is a nested binding for the listen widget) and thirteen variables, among them headline,
 * caption, agency, image URL, prime flags, podcast state and a click listener. Each variable has a
 * protected backing field, a public getter and an abstract setter, which a subclass implements to
 * store the value and schedule view updates. The static inflate and bind methods resolve the
 * layout view_prime_item_story_header_2 and cast the result to this type.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.FaustinaBoldTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;
import com.et.market.article.listener.StoryItemClickListener;

public abstract class ViewPrimeItemStoryHeader2Binding extends ViewDataBinding {
  public final TextView agencyTv;

  public final AppCompatImageView headLimeImage;

  public final RelativeLayout headerContainer;

  public final ConstraintLayout imageContainer;

  /**
   * Holds a binding object for the listen widget rather than a plain view, so its own views and
   * variables are reached through this field.
   */
  public final ViewPrimeHeaderListenWidgetBinding listenContainer;

  public final ImageView primeStoryHeaderLogo;

  public final MontserratRegularTextView storyCaption;

  public final LinearLayout storyHeaderContainer;

  public final FaustinaBoldTextView storyHeadline;

  /**
   * The backing fields below are protected so that the implementing subclass can read them in its
   * bind pass; each getter returns them as they are.
   */
  protected String mAgency;

  /**
   * Typed as a String even though its name describes visibility, so any value the caller passes is
   * kept verbatim.
   */
  protected String mCaptionVisibility;

  protected String mCategoryName;

  protected String mDuration;

  /**
   * Primitive flags default to false until their setters are called.
   */
  protected boolean mIsPrime;

  protected boolean mIsPrimePlus;

  protected String mPlayingStatusText;

  /**
   * Boxed Boolean, unlike the two prime flags, so it can be null as well as true or false until it
   * is set.
   */
  protected Boolean mShowPodcast;

  protected Boolean mShowPodcastTiming;

  protected String mStoryCaptionVar;

  protected String mStoryHeadlineVar;

  /**
   * Stores only a reference to the listener that the caller provides.
   */
  protected StoryItemClickListener mStoryItemClickListener;

  protected String mUrl;

  /**
   * Takes the views in the order the subclass reads them from its bindings array and stores each
   * in a final field, so they cannot be swapped after construction.
   */
  protected ViewPrimeItemStoryHeader2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView agencyTv, AppCompatImageView headLimeImage,
      RelativeLayout headerContainer, ConstraintLayout imageContainer,
      ViewPrimeHeaderListenWidgetBinding listenContainer, ImageView primeStoryHeaderLogo,
      MontserratRegularTextView storyCaption, LinearLayout storyHeaderContainer,
      FaustinaBoldTextView storyHeadline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agencyTv = agencyTv;
    this.headLimeImage = headLimeImage;
    this.headerContainer = headerContainer;
    this.imageContainer = imageContainer;
    this.listenContainer = listenContainer;
    this.primeStoryHeaderLogo = primeStoryHeaderLogo;
    this.storyCaption = storyCaption;
    this.storyHeaderContainer = storyHeaderContainer;
    this.storyHeadline = storyHeadline;
  }

  /**
   * Each abstract setter must update its matching m-field, because the getters read only those
   * fields.
   */
  public abstract void setAgency(String agency);

  public String getAgency() {
    return mAgency;
  }

  public abstract void setCaptionVisibility(String captionVisibility);

  public String getCaptionVisibility() {
    return mCaptionVisibility;
  }

  public abstract void setCategoryName(String categoryName);

  public String getCategoryName() {
    return mCategoryName;
  }

  public abstract void setDuration(String duration);

  public String getDuration() {
    return mDuration;
  }

  public abstract void setIsPrime(boolean isPrime);

  public boolean getIsPrime() {
    return mIsPrime;
  }

  public abstract void setIsPrimePlus(boolean isPrimePlus);

  public boolean getIsPrimePlus() {
    return mIsPrimePlus;
  }

  public abstract void setPlayingStatusText(String playingStatusText);

  public String getPlayingStatusText() {
    return mPlayingStatusText;
  }

  public abstract void setShowPodcast(Boolean showPodcast);

  public Boolean getShowPodcast() {
    return mShowPodcast;
  }

  public abstract void setShowPodcastTiming(Boolean showPodcastTiming);

  public Boolean getShowPodcastTiming() {
    return mShowPodcastTiming;
  }

  public abstract void setStoryCaptionVar(String storyCaptionVar);

  public String getStoryCaptionVar() {
    return mStoryCaptionVar;
  }

  public abstract void setStoryHeadlineVar(String storyHeadlineVar);

  public String getStoryHeadlineVar() {
    return mStoryHeadlineVar;
  }

  /**
   * Takes a listener rather than a display value; its getter returns the same stored reference.
   */
  public abstract void setStoryItemClickListener(
      StoryItemClickListener storyItemClickListener);

  public StoryItemClickListener getStoryItemClickListener() {
    return mStoryItemClickListener;
  }

  public abstract void setUrl(String url);

  public String getUrl() {
    return mUrl;
  }

  public static ViewPrimeItemStoryHeader2Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToParent) {
    // Delegates with the default component, so all non-deprecated entry points share one binding
    // component.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPrimeItemStoryHeader2Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToParent, Object component) {
    // Inflates under root; attachToParent chooses whether the new view is added to root right
    // away.
    return (ViewPrimeItemStoryHeader2Binding)inflateInternal(inflater, R.layout.view_prime_item_story_header_2, root, attachToParent, component);
  }

  public static ViewPrimeItemStoryHeader2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPrimeItemStoryHeader2Binding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so layout parameters from a parent are not applied and the caller
    // must attach the root.
    return (ViewPrimeItemStoryHeader2Binding)inflateInternal(inflater, R.layout.view_prime_item_story_header_2, null, false, component);
  }

  public static ViewPrimeItemStoryHeader2Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPrimeItemStoryHeader2Binding bind(View view,
      Object component) {
    // The view passed in must have been inflated from this layout for the lookup and the cast to
    // succeed.
    return (ViewPrimeItemStoryHeader2Binding)bind(component, view, R.layout.view_prime_item_story_header_2);
  }
}
