/*
 * Declares the binding for the bulleted story-outline row: typed references to the row's bullet
 * image and text view, plus one highlight-text variable. The setter is abstract, so storing the
 * text and pushing it to the view is left to the concrete subclass, while the getter only returns
 * the stored field. Static factories either inflate the row layout or attach to a view that is
 * already inflated.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.FaustinaRegularTextView;
import com.et.market.R;

public abstract class ViewPrimeListingCardStoryOutlineBulletedRowBinding extends ViewDataBinding {

  /**
   * Resolved once at construction; final, so it refers to the same view for the binding's whole
   * lifetime.
   */
  public final ImageView bulletIv;

  public final FaustinaRegularTextView tvHlt;

  /**
   * Last value handed to setHighlightText; null until a value is set. The subclass writes it and
   * getHighlightText reads it back.
   */
  protected String mHighlightText;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, passed straight on to
   * ViewDataBinding.
   */
  protected ViewPrimeListingCardStoryOutlineBulletedRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bulletIv, FaustinaRegularTextView tvHlt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bulletIv = bulletIv;
    this.tvHlt = tvHlt;
  }

  public abstract void setHighlightText(String HighlightText);

  public String getHighlightText() {
    return mHighlightText;
  }

  public static ViewPrimeListingCardStoryOutlineBulletedRowBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.getDefaultComponent(); the overload taking an explicit component
    // is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPrimeListingCardStoryOutlineBulletedRowBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // inflateInternal inflates the row layout and returns the binding created for it; root
    // supplies layout parameters and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_prime_listing_card_story_outline_bulleted_row, root, attachToRoot, component);
  }

  public static ViewPrimeListingCardStoryOutlineBulletedRowBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPrimeListingCardStoryOutlineBulletedRowBinding inflate(
      LayoutInflater inflater, Object component) {
    // No parent is given, so the inflated row is left unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_prime_listing_card_story_outline_bulleted_row, null, false, component);
  }

  public static ViewPrimeListingCardStoryOutlineBulletedRowBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPrimeListingCardStoryOutlineBulletedRowBinding bind(View view,
      Object component) {
    // The view must be the root of the bulleted row layout; the result is cast to this type.
    return (ViewPrimeListingCardStoryOutlineBulletedRowBinding)bind(component, view, R.layout.view_prime_listing_card_story_outline_bulleted_row);
  }
}
