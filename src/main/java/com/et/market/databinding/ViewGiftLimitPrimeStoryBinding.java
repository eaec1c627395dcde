/*
 * Declares the binding for the gift-limit layout, holding a dismiss listener and a
 * total-gift-allowed string as bindable variables with plain getters. The setters are left to a
 * subclass. Static inflate and bind overloads create the binding for view_gift_limit_prime_story,
 * and the short forms pass the default component to the long ones. No views are exposed as fields.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.market.R;
import com.et.market.fragments.GiftStoryLimitDialogFragment;

public abstract class ViewGiftLimitPrimeStoryBinding extends ViewDataBinding {
  /**
   * Read by the subclass only when its click view is tapped; while this is null, taps do nothing.
   */
  @Bindable
  protected GiftStoryLimitDialogFragment.OnGiftLimitDialogClickListener mDialogDismissListener;

  /**
   * The subclass passes this as the format argument of two message strings; null is allowed.
   */
  @Bindable
  protected String mTotalGiftAllowed;

  protected ViewGiftLimitPrimeStoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the value, marks its dirty bit and requests a rebind, so the views follow
   * on the next pass.
   */
  public abstract void setDialogDismissListener(@Nullable GiftStoryLimitDialogFragment.OnGiftLimitDialogClickListener dialogDismissListener);

  public abstract void setTotalGiftAllowed(@Nullable String totalGiftAllowed);

  @Nullable
  public GiftStoryLimitDialogFragment.OnGiftLimitDialogClickListener getDialogDismissListener() {
    return mDialogDismissListener;
  }

  @Nullable
  public String getTotalGiftAllowed() {
    return mTotalGiftAllowed;
  }

  @NonNull
  public static ViewGiftLimitPrimeStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewGiftLimitPrimeStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the view is detached and gets no parent layout params.
    return ViewDataBinding.<ViewGiftLimitPrimeStoryBinding>inflateInternal(inflater, R.layout.view_gift_limit_prime_story, null, false, component);
  }

  @NonNull
  public static ViewGiftLimitPrimeStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewGiftLimitPrimeStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewGiftLimitPrimeStoryBinding>inflateInternal(inflater, R.layout.view_gift_limit_prime_story, root, attachToRoot, component);
  }

  public static ViewGiftLimitPrimeStoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGiftLimitPrimeStoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from view_gift_limit_prime_story.
    return (ViewGiftLimitPrimeStoryBinding)bind(component, view, R.layout.view_gift_limit_prime_story);
  }
}
