/*
 * Declares the typed view and variable surface for the free-trial plan item layout, leaving the
 * setters to a concrete subclass that also updates the views. Five laid-out views are exposed as
 * final fields set once by the constructor, and eight bindable variables are held in protected
 * fields that the getters return directly. The static inflate and bind methods either create an
 * instance from the layout resource item_subs_free_trial_new or attach one to a view already
 * inflated from it. The overloads without a component pass DataBindingUtil's default component.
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

import com.et.fonts.MontserratBoldTextView;
import com.et.fonts.MontserratMediumTextView;
import com.et.market.R;
import com.et.market.subscription.model.pojo.SubscriptionPlan;
import com.et.market.subscription.view.fragment.listener.SubscriptionClickListener;
import com.et.market.subscription.view.listadapters.SubscriptionPlansAdapter;

public abstract class ItemSubsFreeTrialNewBinding extends ViewDataBinding {
  @NonNull
  public final MontserratBoldTextView planShortName;

  @NonNull
  public final TextView pricePlan;

  @NonNull
  public final MontserratMediumTextView savePercentTv;

  @NonNull
  public final LinearLayout subPlansContainer;

  @NonNull
  public final AppCompatCheckBox subsPlanDot;

  @Bindable
  protected SubscriptionPlansAdapter mAdapter;

  @Bindable
  protected boolean mIsPrimeDealApplied;

  /**
   * Boxed, so unlike mIsPrimeDealApplied it can be null; callers of getIsSelected must handle
   * null.
   */
  @Bindable
  protected Boolean mIsSelected;

  @Bindable
  protected SubscriptionClickListener mItemSelectionListener;

  /**
   * Primitive, so it stays 0 until setPosition is called.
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
   * The views arrive already found in the inflated layout and are stored once; _localFieldCount is
   * passed to the base class unchanged.
   */
  protected ItemSubsFreeTrialNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MontserratBoldTextView planShortName, TextView pricePlan,
      MontserratMediumTextView savePercentTv, LinearLayout subPlansContainer,
      AppCompatCheckBox subsPlanDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.planShortName = planShortName;
    this.pricePlan = pricePlan;
    this.savePercentTv = savePercentTv;
    this.subPlansContainer = subPlansContainer;
    this.subsPlanDot = subsPlanDot;
  }

  /**
   * ItemSubsFreeTrialNewBindingImpl implements each setter by storing the value, marking it dirty
   * and requesting a rebind; each getter here only returns the stored field.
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
   * Inflates the item layout under root, attaching it only when attachToRoot is true, and uses the
   * default binding component.
   */
  @NonNull
  public static ItemSubsFreeTrialNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubsFreeTrialNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_subs_free_trial_new and returns the binding created
    // for the new root view.
    return ViewDataBinding.<ItemSubsFreeTrialNewBinding>inflateInternal(inflater, R.layout.item_subs_free_trial_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubsFreeTrialNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubsFreeTrialNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is inflated without a parent's layout params and is
    // not attached.
    return ViewDataBinding.<ItemSubsFreeTrialNewBinding>inflateInternal(inflater, R.layout.item_subs_free_trial_new, null, false, component);
  }

  /**
   * For a view that was inflated elsewhere; it must come from this layout, since the overload
   * below casts the result to this type.
   */
  public static ItemSubsFreeTrialNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubsFreeTrialNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for the view is of another type.
    return (ItemSubsFreeTrialNewBinding)bind(component, view, R.layout.item_subs_free_trial_new);
  }
}
