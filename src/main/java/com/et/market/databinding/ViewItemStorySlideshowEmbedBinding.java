/*
 * Abstract binding for view_item_story_slideshow_embed. It exposes the layout's container
 * LinearLayout and its ViewPagerWrapContent as final fields. It holds six variables: a click
 * listener, an Integer-to-String dimension map, a date-time string, a list of SlideshowItem, a
 * share URL and a title. Each variable has an abstract setter that the implementing class must
 * provide and a getter that returns the stored field, which is null until set. The static inflate
 * and bind overloads create or attach the binding through ViewDataBinding, with either the default
 * component or a given one.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.market.R;
import com.et.market.article.listener.StoryItemClickListener;
import com.et.market.article.models.SlideshowItem;
import com.et.market.views.ViewPagerWrapContent;

import java.util.ArrayList;
import java.util.Map;

public abstract class ViewItemStorySlideshowEmbedBinding extends ViewDataBinding {

  /**
   * The layout's container, as found when the binding was created.
   */
  public final LinearLayout storySlideShowContainer;

  /**
   * The pager as found in the layout. The slides it shows are not set up in this class.
   */
  public final ViewPagerWrapContent viewPagerSlideshowStory;

  protected StoryItemClickListener mClickListener;

  protected Map<Integer, String> mGaDimension;

  protected String mSlideShowDateTime;

  protected ArrayList<SlideshowItem> mSlideShowItems;

  protected String mSlideShowShareUrl;

  protected String mSlideShowTitle;

  protected ViewItemStorySlideshowEmbedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout storySlideShowContainer,
      ViewPagerWrapContent viewPagerSlideshowStory) {
    // _localFieldCount is the number of observable fields this binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.storySlideShowContainer = storySlideShowContainer;
    this.viewPagerSlideshowStory = viewPagerSlideshowStory;
  }

  public abstract void setClickListener(StoryItemClickListener ClickListener);

  public abstract void setGaDimension(Map<Integer, String> GaDimension);

  public abstract void setSlideShowDateTime(String SlideShowDateTime);

  public abstract void setSlideShowItems(ArrayList<SlideshowItem> SlideShowItems);

  public abstract void setSlideShowShareUrl(String SlideShowShareUrl);

  public abstract void setSlideShowTitle(String SlideShowTitle);

  public StoryItemClickListener getClickListener() {
    return mClickListener;
  }

  public Map<Integer, String> getGaDimension() {
    return mGaDimension;
  }

  public String getSlideShowDateTime() {
    return mSlideShowDateTime;
  }

  /**
   * Returns the field as it is stored; no copy is made here.
   */
  public ArrayList<SlideshowItem> getSlideShowItems() {
    return mSlideShowItems;
  }

  public String getSlideShowShareUrl() {
    return mSlideShowShareUrl;
  }

  public String getSlideShowTitle() {
    return mSlideShowTitle;
  }

  /**
   * Uses the default binding component from DataBindingUtil.getDefaultComponent(). The overloads taking an explicit component
   * are deprecated.
   */
  public static ViewItemStorySlideshowEmbedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemStorySlideshowEmbedBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // With no parent and attachToRoot false, the inflated root is left detached, and no parent
    // layout params are applied.
    return ((ViewItemStorySlideshowEmbedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_item_story_slideshow_embed, null, false, bindingComponent));
  }

  public static ViewItemStorySlideshowEmbedBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemStorySlideshowEmbedBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // When attachToRoot is true, the inflated layout is added to root. The binding is returned in
    // either case.
    return ((ViewItemStorySlideshowEmbedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_item_story_slideshow_embed, root, attachToRoot, bindingComponent));
  }

  public static ViewItemStorySlideshowEmbedBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemStorySlideshowEmbedBinding bind(View view,
      Object bindingComponent) {
    // The view must be the root of view_item_story_slideshow_embed. The result is cast to this
    // binding type.
    return ((ViewItemStorySlideshowEmbedBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.view_item_story_slideshow_embed));
  }
}
