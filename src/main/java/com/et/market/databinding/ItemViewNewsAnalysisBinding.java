/*
 * Holds typed references to the headline text view and the news item container of the
 * item_view_news_analysis layout. Both are resolved once at construction. The static inflate and
 * bind factories funnel into ViewDataBinding with that layout, filling in the default binding
 * component when none is given. Rows are placed in the container by callers, since the binding
 * declares no variables to do it.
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

public abstract class ItemViewNewsAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final MontserratExtraBoldTextView headline;

  /**
   * Child views are added to this LinearLayout by callers, and the binding does not manage them.
   */
  @NonNull
  public final LinearLayout newsItemContainer;

  /**
   * The subclass supplies the headline and the container in this order.
   */
  protected ItemViewNewsAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MontserratExtraBoldTextView headline, LinearLayout newsItemContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headline = headline;
    this.newsItemContainer = newsItemContainer;
  }

  @NonNull
  public static ItemViewNewsAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewNewsAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller attaches the view.
    return ViewDataBinding.<ItemViewNewsAnalysisBinding>inflateInternal(inflater, R.layout.item_view_news_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewNewsAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewNewsAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout params are not resolved.
    return ViewDataBinding.<ItemViewNewsAnalysisBinding>inflateInternal(inflater, R.layout.item_view_news_analysis, null, false, component);
  }

  public static ItemViewNewsAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewNewsAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view is not the root of item_view_news_analysis.
    return (ItemViewNewsAnalysisBinding)bind(component, view, R.layout.item_view_news_analysis);
  }
}
