/*
 * Declares the typed view and variable surface for the monthly/weekly plan item layout, with the
 * setters left to a concrete subclass. Six laid-out views, including the monthly price, discounted
 * monthly price and total-bill text views, are kept in final fields set once by the constructor.
 * Eight bindable variables, the same set the free-trial item uses, live in protected fields that
 * the getters return as stored. The static inflate and bind methods tie the class to
 * item_subs_monthly_weekly_view, and the overloads without a component pass DataBindingUtil's
 * default component.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.MontserratRegularTextView;
import com.et.fonts.MontserratSemiBoldTextView;
import com.et.market.R;
import com.et.market.subscription.model.pojo.SubscriptionPlan;
import com.et.market.subscription.view.fragment.listener.SubscriptionClickListener;
import com.et.market.subscription.view.listadapters.SubscriptionPlansAdapter;

public abstract class ItemSubsMonthlyWeeklyViewBinding extends ViewDataBinding {
  @NonNull
  public final MontserratRegularTextView discountedMonthlyPrice;

  @NonNull
  public final TextView planMonthlyPrice;

  @NonNull
  public final MontserratSemiBoldTextView planShortName;

  @NonNull
  public final MontserratRegularTextView planTotalBill;

  @NonNull
  public final LinearLayout subPlansContainer;

  @NonNull
  public final AppCompatCheckBox subsPlanDot;

  @Bindable
  protected SubscriptionPlansAdapter mAdapter;

  @Bindable
  protected boolean mIsPrimeDealApplied;

  /**
   * A boxed Boolean, so null is possible; the primitive mIsPrimeDealApplied defaults to false
   * instead.
   */
  @Bindable
  protected Boolean mIsSelected;

  @Bindable
  protected SubscriptionClickListener mItemSelectionListener;

  /**
   * Starts at 0 until setPosition runs.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected String mRewardText;

  @Bindable
  protected String mRewardType;

  @Bindable
  protected SubscriptionPlan mSubscriptionPlan;

  /**
   * The base constructor receives the component, the root view and _localFieldCount; the six views
   * are then stored and never reassigned.
   */
  protected ItemSubsMonthlyWeeklyViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MontserratRegularTextView discountedMonthlyPrice,
      TextView planMonthlyPrice, MontserratSemiBoldTextView planShortName,
      MontserratRegularTextView planTotalBill, LinearLayout subPlansContainer,
      AppCompatCheckBox subsPlanDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discountedMonthlyPrice = discountedMonthlyPrice;
    this.planMonthlyPrice = planMonthlyPrice;
    this.planShortName = planShortName;
    this.planTotalBill = planTotalBill;
    this.subPlansContainer = subPlansContainer;
    this.subsPlanDot = subsPlanDot;
  }

  /**
   * Abstract, so the subclass decides how a new adapter is recorded and when the views refresh;
   * getAdapter only returns the field.
   */
  public abstract void setAdapter(@Nullable SubscriptionPlansAdapter adapter);

  @Nullable
  public SubscriptionPlansAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setIsPrimeDealApplied(boolean isPrimeDealApplied);

  public boolean getIsPrimeDealApplied() {
    return mIsPrimeDealApplied;
  }

  /**
   * Takes a Boolean, so callers may clear the selection with null.
   */
  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setItemSelectionListener(
      @Nullable SubscriptionClickListener itemSelectionListener);

  @Nullable
  public SubscriptionClickListener getItemSelectionListener() {
    return mItemSelectionListener;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setRewardText(@Nullable String rewardText);

  @Nullable
  public String getRewardText() {
    return mRewardText;
  }

  public abstract void setRewardType(@Nullable String rewardType);

  @Nullable
  public String getRewardType() {
    return mRewardType;
  }

  public abstract void setSubscriptionPlan(@Nullable SubscriptionPlan subscriptionPlan);

  @Nullable
  public SubscriptionPlan getSubscriptionPlan() {
    return mSubscriptionPlan;
  }

  /**
   * Inflates under root, attaching only when attachToRoot is true, with the default binding
   * component.
   */
  @NonNull
  public static ItemSubsMonthlyWeeklyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubsMonthlyWeeklyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the item_subs_monthly_weekly_view layout and returns the binding
    // for its root.
    return ViewDataBinding.<ItemSubsMonthlyWeeklyViewBinding>inflateInternal(inflater, R.layout.item_subs_monthly_weekly_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubsMonthlyWeeklyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is not attached and gets no layout params from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubsMonthlyWeeklyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSubsMonthlyWeeklyViewBinding>inflateInternal(inflater, R.layout.item_subs_monthly_weekly_view, null, false, component);
  }

  /**
   * For a view already inflated from this layout; a binding of another type makes the cast in the
   * overload below throw ClassCastException.
   */
  public static ItemSubsMonthlyWeeklyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubsMonthlyWeeklyViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemSubsMonthlyWeeklyViewBinding)bind(component, view, R.layout.item_subs_monthly_weekly_view);
  }
}
