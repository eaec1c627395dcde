/*
 * Exposes the four views of the view_story_spotlight layout and six bindable inputs. A headline,
 * an image URL and an inner text are shown in the views. A click listener, a GaModel and a web URL
 * are handed to that listener by the subclass when the card is tapped. The setters are abstract so
 * the subclass can record which inputs changed and schedule a rebind, and the getters return the
 * stored fields directly. The static inflate and bind overloads all reach inflateInternal or the
 * base bind with the view_story_spotlight layout id, and the shorter ones supply DataBindingUtil's
 * default component.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.FaustinaMediumTextView;
import com.et.fonts.MontserratBoldTextView;
import com.et.market.R;
import com.et.market.analytics.GaModel;
import com.et.market.article.listener.StoryItemClickListener;
import com.et.market.library.controls.CircularImageView;

public abstract class ViewStorySpotlightBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout llStorySpotlight;

  @NonNull
  public final MontserratBoldTextView spotlightHeadline;

  @NonNull
  public final CircularImageView spotlightImgView;

  @NonNull
  public final FaustinaMediumTextView spotlightText;

  /**
   * Read when a tap happens, not when bindings run, so a replacement takes effect on the next
   * click; with a null listener a tap does nothing.
   */
  @Bindable
  protected StoryItemClickListener mClickListener;

  /**
   * Passed unchanged to the click listener along with the web URL; no view displays it.
   */
  @Bindable
  protected GaModel mGaObj;

  @Bindable
  protected String mSpotlightHl;

  @Bindable
  protected String mSpotlightImgUrl;

  @Bindable
  protected String mSpotlightInnerText;

  /**
   * Used only as an argument to the click listener and never displayed.
   */
  @Bindable
  protected String mWebUrl;

  /**
   * Stores the views in parameter order without checks; the subclass passes them from fixed slots
   * of its bindings array.
   */
  protected ViewStorySpotlightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout llStorySpotlight, MontserratBoldTextView spotlightHeadline,
      CircularImageView spotlightImgView, FaustinaMediumTextView spotlightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llStorySpotlight = llStorySpotlight;
    this.spotlightHeadline = spotlightHeadline;
    this.spotlightImgView = spotlightImgView;
    this.spotlightText = spotlightText;
  }

  /**
   * Implementations only store the listener, because the root view keeps one fixed click callback
   * that looks up this field on each tap.
   */
  public abstract void setClickListener(@Nullable StoryItemClickListener ClickListener);

  @Nullable
  public StoryItemClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setGaObj(@Nullable GaModel gaObj);

  @Nullable
  public GaModel getGaObj() {
    return mGaObj;
  }

  /**
   * Implementations mark the headline as changed, so only the headline text is rewritten on the
   * next pass.
   */
  public abstract void setSpotlightHl(@Nullable String SpotlightHl);

  @Nullable
  public String getSpotlightHl() {
    return mSpotlightHl;
  }

  public abstract void setSpotlightImgUrl(@NonNull String SpotlightImgUrl);

  @NonNull
  public String getSpotlightImgUrl() {
    return mSpotlightImgUrl;
  }

  public abstract void setSpotlightInnerText(@NonNull String SpotlightInnerText);

  @NonNull
  public String getSpotlightInnerText() {
    return mSpotlightInnerText;
  }

  public abstract void setWebUrl(@Nullable String WebUrl);

  @Nullable
  public String getWebUrl() {
    return mWebUrl;
  }

  @NonNull
  public static ViewStorySpotlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewStorySpotlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStorySpotlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies layout parameters for the inflated view.
    return ViewDataBinding.<ViewStorySpotlightBinding>inflateInternal(inflater, R.layout.view_story_spotlight, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewStorySpotlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewStorySpotlightBinding>inflateInternal(inflater, R.layout.view_story_spotlight, null, false, component);
  }

  /**
   * Wraps a view already inflated from view_story_spotlight instead of inflating a new one.
   */
  public static ViewStorySpotlightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStorySpotlightBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewStorySpotlightBinding)bind(component, view, R.layout.view_story_spotlight);
  }
}
