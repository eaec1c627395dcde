/*
 * Holds the variables for a subscription listing screen: adapter, layout manager, item decoration,
 * nested-scrolling switch, fetch status, error text, retry handler and an error-only flag. It also
 * holds the bindings of the included error and progress layouts. Subclasses implement the abstract
 * setters, which store values and refresh the screen, while the getters return whatever was last
 * stored. The inflate and bind overloads use the my_subscription_detail_listing layout id, with
 * the default component filled in when none is given.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.subscription.view.databindingadapter.RetryHandler;

public abstract class MySubscriptionDetailListingBinding extends ViewDataBinding {
  /**
   * The fields below keep the last values given to the setters. Until then the objects are null,
   * mFetchStatus is 0 and mIsNestedScrollingEnabled is false.
   */
  protected RecyclerView.Adapter mAdapter;

  protected String mErrorString;

  protected int mFetchStatus;

  protected boolean mIsNestedScrollingEnabled;

  protected RecyclerView.ItemDecoration mItemDecoration;

  protected LinearLayoutManager mLayoutManager;

  protected RetryHandler mRetryHandler;

  /**
   * Boxed Boolean, so unlike the primitive fields it can be null when never set.
   */
  protected Boolean mShowOnlyErrorMessage;

  /**
   * Both nested bindings come from included layouts and are fixed for this binding's lifetime.
   */
  protected MySubscriptionDetailListingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutErrorSubsBinding layoutError,
      LayoutProgressSubsBinding layoutProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutError = layoutError;
    this.layoutProgress = layoutProgress;
  }

  /**
   * Implementations both store the adapter and update the view, so writing mAdapter directly would
   * leave the screen unchanged.
   */
  public abstract void setAdapter(RecyclerView.Adapter adapter);

  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  public abstract void setErrorString(String errorString);

  public String getErrorString() {
    return mErrorString;
  }

  public abstract void setFetchStatus(int fetchStatus);

  public int getFetchStatus() {
    return mFetchStatus;
  }

  public abstract void setIsNestedScrollingEnabled(boolean isNestedScrollingEnabled);

  public boolean getIsNestedScrollingEnabled() {
    return mIsNestedScrollingEnabled;
  }

  public abstract void setItemDecoration(RecyclerView.ItemDecoration itemDecoration);

  public RecyclerView.ItemDecoration getItemDecoration() {
    return mItemDecoration;
  }

  public abstract void setLayoutManager(LinearLayoutManager layoutManager);

  public LinearLayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setRetryHandler(RetryHandler retryHandler);

  public RetryHandler getRetryHandler() {
    return mRetryHandler;
  }

  public abstract void setShowOnlyErrorMessage(Boolean showOnlyErrorMessage);

  public Boolean getShowOnlyErrorMessage() {
    return mShowOnlyErrorMessage;
  }

  /**
   * Binding object of the included error layout, not its root view; reach its views through its
   * own fields.
   */
  @NonNull
  public final LayoutErrorSubsBinding layoutError;

  @NonNull
  public final LayoutProgressSubsBinding layoutProgress;

  /**
   * Inflates with the default component; root only supplies layout parameters unless attachToRoot
   * is true.
   */
  @NonNull
  public static MySubscriptionDetailListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MySubscriptionDetailListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding is tied to this layout through its resource id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.my_subscription_detail_listing, root, attachToRoot, component);
  }

  @NonNull
  public static MySubscriptionDetailListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MySubscriptionDetailListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false, so the view comes back unattached and without parent
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.my_subscription_detail_listing,null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout, using the default component.
   */
  public static MySubscriptionDetailListingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MySubscriptionDetailListingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library result is cast to this binding type before being returned.
    return (MySubscriptionDetailListingBinding)bind(component, view, R.layout.my_subscription_detail_listing);
  }
}
