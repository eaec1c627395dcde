/*
 * Exposes the listen widget's four views (the listen icon, the media player container, the state
 * text and the timing text) and three bound values: a duration, a play status text, and a Boolean
 * for whether the podcast timing shows. The setters are abstract, so a subclass decides how each
 * value reaches the views; the getters return only the stored fields. The static inflate and bind
 * overloads build or attach the view_prime_header_listen_widget layout. The short forms pass
 * DataBindingUtil's default component on.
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
import com.et.fonts.MontserratMediumTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;

/**
 * Binding for view_prime_header_listen_widget: the listen button of a prime story header, its
 * play state and the podcast timing.
 */
public abstract class ViewPrimeHeaderListenWidgetBinding extends ViewDataBinding {
  /**
   * All four view fields are final and set once in the constructor, so callers reach the views
   * without an id lookup.
   */
  @NonNull
  public final ImageView listenImageView;

  @NonNull
  public final RelativeLayout mediaPlayerLayout;

  /**
   * Typed as the font text view class from com.et.fonts, so callers get its methods without a
   * cast.
   */
  @NonNull
  public final MontserratMediumTextView textStateTv;

  @NonNull
  public final MontserratRegularTextView timingTv;

  @Bindable
  protected String mDuration;

  /**
   * Last play status text passed to setPlayStatusText, and null until set.
   */
  @Bindable
  protected String mPlayStatusText;

  /**
   * A boxed Boolean, so it can be null as well as true or false; code that unboxes it must handle
   * null.
   */
  @Bindable
  protected Boolean mShowPodcastTiming;

  protected ViewPrimeHeaderListenWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView listenImageView,
      RelativeLayout mediaPlayerLayout,
      MontserratMediumTextView textStateTv,
      MontserratRegularTextView timingTv) {
    // The base class gets the root and the observed field count before the four views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.listenImageView = listenImageView;
    this.mediaPlayerLayout = mediaPlayerLayout;
    this.textStateTv = textStateTv;
    this.timingTv = timingTv;
  }

  /**
   * An implementation must store the value in mDuration, because getDuration reads only that
   * field.
   */
  public abstract void setDuration(@Nullable String duration);

  @Nullable
  public String getDuration() {
    // Returns the stored value; the views reflect it only after a binding pass.
    return mDuration;
  }

  public abstract void setPlayStatusText(@Nullable String playStatusText);

  @Nullable
  public String getPlayStatusText() {
    return mPlayStatusText;
  }

  /**
   * Accepts null, which readers of getShowPodcastTiming see as a third state apart from false.
   */
  public abstract void setShowPodcastTiming(@Nullable Boolean showPodcastTiming);

  @Nullable
  public Boolean getShowPodcastTiming() {
    return mShowPodcastTiming;
  }

  @NonNull
  public static ViewPrimeHeaderListenWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given it supplies layout parameters; attachToRoot true also adds the layout to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPrimeHeaderListenWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_prime_header_listen_widget and returns its binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<ViewPrimeHeaderListenWidgetBinding>inflateInternal(inflater, R.layout.view_prime_header_listen_widget, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPrimeHeaderListenWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPrimeHeaderListenWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root itself.
    return ViewDataBinding.<ViewPrimeHeaderListenWidgetBinding>inflateInternal(inflater, R.layout.view_prime_header_listen_widget, null, false, component);
  }

  public static ViewPrimeHeaderListenWidgetBinding bind(@NonNull View view) {
    // The view should be the root of a view_prime_header_listen_widget layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPrimeHeaderListenWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding, and the result is cast to this type.
    return (ViewPrimeHeaderListenWidgetBinding)bind(component, view, R.layout.view_prime_header_listen_widget);
  }
}
