/*
 * Declares the two view handles of a card, a headline and a LinearLayout of items, and the static
 * inflate and bind entry points for layout item_view_overview_genric. The non-deprecated overloads
 * supply the default binding component and delegate to the deprecated ones. Those call the library
 * with this layout id.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.MontserratExtraBoldTextView;
import com.et.market.R;

public abstract class ItemViewOverviewGenricBinding extends ViewDataBinding {
  @NonNull
  public final MontserratExtraBoldTextView headline;

  @NonNull
  public final LinearLayout itemsContainer;

  /**
   * Both views come from the subclass's mapped slots, and the fields never change after this.
   */
  protected ItemViewOverviewGenricBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MontserratExtraBoldTextView headline, LinearLayout itemsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headline = headline;
    this.itemsContainer = itemsContainer;
  }

  @NonNull
  public static ItemViewOverviewGenricBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemViewOverviewGenricBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemViewOverviewGenricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewOverviewGenricBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding registered for it, and the result is cast to
    // this type.
    return (ItemViewOverviewGenricBinding)bind(component, view, R.layout.item_view_overview_genric);
  }

  @NonNull
  @Deprecated
  public static ItemViewOverviewGenricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root is returned detached and its
    // parent-dependent layout params are not applied.
    return ViewDataBinding.<ItemViewOverviewGenricBinding>inflateInternal(inflater, R.layout.item_view_overview_genric, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemViewOverviewGenricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemViewOverviewGenricBinding>inflateInternal(inflater, R.layout.item_view_overview_genric, parent, attachToParent, component);
  }
}
