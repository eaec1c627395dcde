/*
 * Gives typed access to the views and values of the R.layout.fragment_upgrade_status tree: three
 * view references, four bindable values with getters, and static factories. The inflate overloads
 * build a new tree from that layout and the bind overloads wrap a tree that already exists. Each
 * factory hands the layout id to ViewDataBinding and returns an instance of a concrete subclass,
 * since this class is abstract. The setters are abstract so the subclass can mark its own dirty
 * state and schedule a rebind when a value changes.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.MontserratBoldTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;

public abstract class FragmentUpgradeStatusBinding extends ViewDataBinding {
  @NonNull
  public final MontserratRegularTextView tvPaymentDesc;

  @NonNull
  public final MontserratBoldTextView tvPaymentStatus;

  @NonNull
  public final ImageView upgradeSuccessfulIv;

  /**
   * Only the subclass setter writes this, and that setter also schedules a rebind, so assigning
   * the field directly would not refresh the views.
   */
  @Bindable
  protected String mNewExpiryDate;

  @Bindable
  protected Boolean mIsForExtension;

  @Bindable
  protected Boolean mIsUpgradeSuccess;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Keeps the three views the subclass has already located. _localFieldCount passes through to
   * ViewDataBinding, which sizes its tracking of observable fields from it.
   */
  protected FragmentUpgradeStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MontserratRegularTextView tvPaymentDesc, MontserratBoldTextView tvPaymentStatus,
      ImageView upgradeSuccessfulIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPaymentDesc = tvPaymentDesc;
    this.tvPaymentStatus = tvPaymentStatus;
    this.upgradeSuccessfulIv = upgradeSuccessfulIv;
  }

  public abstract void setNewExpiryDate(@Nullable String newExpiryDate);

  @Nullable
  public String getNewExpiryDate() {
    return mNewExpiryDate;
  }

  public abstract void setIsForExtension(@Nullable Boolean isForExtension);

  @Nullable
  public Boolean getIsForExtension() {
    return mIsForExtension;
  }

  public abstract void setIsUpgradeSuccess(@Nullable Boolean isUpgradeSuccess);

  @Nullable
  public Boolean getIsUpgradeSuccess() {
    return mIsUpgradeSuccess;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Uses the process-wide default binding component, which may be null. attachToRoot true adds the
   * new tree to root; with false, root only supplies layout params.
   */
  @NonNull
  public static FragmentUpgradeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUpgradeStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpgradeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpgradeStatusBinding>inflateInternal(inflater, R.layout.fragment_upgrade_status, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentUpgradeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUpgradeStatusBinding>inflateInternal(inflater, R.layout.fragment_upgrade_status, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated. The layout id tells the lookup which binding
   * class to build for that view.
   */
  public static FragmentUpgradeStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpgradeStatusBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUpgradeStatusBinding)bind(component, view, R.layout.fragment_upgrade_status);
  }
}
