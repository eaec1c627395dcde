/*
 * Abstract binding for one slide of an embedded slideshow in view_item_story_slide_embed. It
 * exposes that layout's eight views as final fields and holds eleven bound variables: texts, image
 * and share URLs, position and total counters, an analytics model, a click listener and a pager.
 * The implementing class must supply the setters. The getters return whatever was last stored,
 * which is null until a setter runs. The static inflate and bind overloads create or attach the
 * binding through ViewDataBinding, using either the default component or one passed in.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.FaustinaRegularTextView;
import com.et.fonts.FaustinaSemiBoldTextView;
import com.et.fonts.MontserratMediumTextView;
import com.et.market.R;
import com.et.market.analytics.GaModel;
import com.et.market.article.listener.StoryItemClickListener;
import com.et.market.managers.CustomImageViewNew;
import com.et.market.views.ViewPagerWrapContent;

public abstract class ViewItemStorySlideEmbedBinding extends ViewDataBinding {

  /**
   * Shows the agency text. The implementation hides it whenever the agency is empty or null.
   */
  public final TextView agencyTv;

  /**
   * Despite its name, the implementation fills this view with the headline, not the slide title.
   */
  public final FaustinaSemiBoldTextView idSlideTitle;

  public final MontserratMediumTextView slideCount;

  /**
   * Loaded from mSlideImgUrl. It is also passed to the listener's share callback.
   */
  public final CustomImageViewNew slideImg;

  /**
   * Together with slideRight and slideShare, this gets a click callback that forwards to
   * mClickListener.
   */
  public final ImageView slideLeft;

  public final ImageView slideRight;

  public final ImageView slideShare;

  public final FaustinaRegularTextView slideText;

  protected String mAgency;

  protected String mCaption;

  /**
   * Receives the left, right and share clicks. While it is null, those clicks do nothing.
   */
  protected StoryItemClickListener mClickListener;

  /**
   * Read only when a left or right click is passed to the listener. It is not shown in any view.
   */
  protected GaModel mGaObj;

  protected String mHeadline;

  /**
   * Boxed so that it can be null. The implementation unboxes it with safeUnbox, which turns null
   * into 0.
   */
  protected Integer mPosition;

  protected String mSlideImgUrl;

  protected String mSlideShareUrl;

  /**
   * Read only when the share click is passed to the listener, alongside mHeadline.
   */
  protected String mSlideTitle;

  protected Integer mTotalCount;

  /**
   * Passed to the left and right click callbacks. It is not bound to any view.
   */
  protected ViewPagerWrapContent mViewPager;

  protected ViewItemStorySlideEmbedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView agencyTv, FaustinaSemiBoldTextView idSlideTitle,
      MontserratMediumTextView slideCount, CustomImageViewNew slideImg, ImageView slideLeft,
      ImageView slideRight, ImageView slideShare, FaustinaRegularTextView slideText) {
    // _localFieldCount is the number of observable fields this binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.agencyTv = agencyTv;
    this.idSlideTitle = idSlideTitle;
    this.slideCount = slideCount;
    this.slideImg = slideImg;
    this.slideLeft = slideLeft;
    this.slideRight = slideRight;
    this.slideShare = slideShare;
    this.slideText = slideText;
  }

  public abstract void setAgency(String Agency);

  public abstract void setCaption(String Caption);

  public abstract void setClickListener(StoryItemClickListener ClickListener);

  public abstract void setGaObj(GaModel GaObj);

  public abstract void setHeadline(String Headline);

  public abstract void setPosition(Integer Position);

  public abstract void setSlideImgUrl(String SlideImgUrl);

  public abstract void setSlideShareUrl(String SlideShareUrl);

  public abstract void setSlideTitle(String SlideTitle);

  public abstract void setTotalCount(Integer TotalCount);

  public abstract void setViewPager(ViewPagerWrapContent ViewPager);

  public String getAgency() {
    return mAgency;
  }

  public String getCaption() {
    return mCaption;
  }

  public StoryItemClickListener getClickListener() {
    return mClickListener;
  }

  public GaModel getGaObj() {
    return mGaObj;
  }

  public String getHeadline() {
    return mHeadline;
  }

  public Integer getPosition() {
    return mPosition;
  }

  public String getSlideImgUrl() {
    return mSlideImgUrl;
  }

  public String getSlideShareUrl() {
    return mSlideShareUrl;
  }

  public String getSlideTitle() {
    return mSlideTitle;
  }

  public Integer getTotalCount() {
    return mTotalCount;
  }

  public ViewPagerWrapContent getViewPager() {
    return mViewPager;
  }

  /**
   * Uses the default binding component from DataBindingUtil.getDefaultComponent(). The overloads taking an explicit component
   * are marked deprecated.
   */
  public static ViewItemStorySlideEmbedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemStorySlideEmbedBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // With no parent and attachToRoot false, the inflated root has no parent layout params applied
    // and is not added to any view.
    return ((ViewItemStorySlideEmbedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_item_story_slide_embed, null, false, bindingComponent));
  }

  public static ViewItemStorySlideEmbedBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemStorySlideEmbedBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // When attachToRoot is true, the inflated layout is added to root. The binding for it is
    // returned in either case.
    return ((ViewItemStorySlideEmbedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_item_story_slide_embed, root, attachToRoot, bindingComponent));
  }

  public static ViewItemStorySlideEmbedBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemStorySlideEmbedBinding bind(View view,
      Object bindingComponent) {
    // The view must be the root of view_item_story_slide_embed. The result is cast to this binding
    // type.
    return ((ViewItemStorySlideEmbedBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.view_item_story_slide_embed));
  }
}
