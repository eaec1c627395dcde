/*
 * Declares the views and bindable values of the single-story layout. It holds a list container, a
 * progress bar, and the no-internet include as a binding of its own. The constructor stores the
 * views it is given. The two setters are abstract, and the getters only read the protected fields.
 * The static inflate and bind methods produce or attach the binding for
 * layout_single_story_fragment.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.et.market.R;

/**
 * Binding for layout_single_story_fragment: the story list container, the progress bar and the
 * no-internet include, shown by the load status (0 loading, 1 content, 2 error).
 */
public abstract class LayoutSingleStoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout listContainer;

  /**
   * This is the nested binding of the no-internet include, not a View; its root view is reached
   * through getRoot().
   */
  @NonNull
  public final NoInternetLayoutNewBinding llNoInternet;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Boxed, so it stays null until setStatus runs, and readers must allow for null.
   */
  @Bindable
  protected Integer mStatus;

  /**
   * The concrete binding forwards this listener to the no-internet include rather than using it
   * itself.
   */
  @Bindable
  protected com.et.market.article.interfaces.OnRetryPageRefreshListener mRetryClickListener;

  protected LayoutSingleStoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout listContainer,
      NoInternetLayoutNewBinding llNoInternet,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listContainer = listContainer;
    this.llNoInternet = llNoInternet;
    this.progressBar = progressBar;
  }

  public abstract void setStatus(@Nullable Integer status);

  @Nullable
  public Integer getStatus() {
    return mStatus;
  }

  public abstract void setRetryClickListener(@Nullable com.et.market.article.interfaces.OnRetryPageRefreshListener retryClickListener);

  @Nullable
  public com.et.market.article.interfaces.OnRetryPageRefreshListener getRetryClickListener() {
    return mRetryClickListener;
  }

  @NonNull
  public static LayoutSingleStoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSingleStoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSingleStoryFragmentBinding>inflateInternal(inflater, R.layout.layout_single_story_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSingleStoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSingleStoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches the result.
    return ViewDataBinding.<LayoutSingleStoryFragmentBinding>inflateInternal(inflater, R.layout.layout_single_story_fragment, null, false, component);
  }

  public static LayoutSingleStoryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSingleStoryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic bind result; the view must be the root of a layout_single_story_fragment
    // layout.
    return (LayoutSingleStoryFragmentBinding)bind(component, view, R.layout.layout_single_story_fragment);
  }
}
