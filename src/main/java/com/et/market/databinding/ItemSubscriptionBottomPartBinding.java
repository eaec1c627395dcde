/*
 * Declares the binding for the subscription bottom bar. It fixes four named views at construction,
 * two text views and two LinearLayout containers, and holds five variables: the fragment, the
 * prime-deal flag, the selected plan, the click listener and a deal-code verification object. The
 * setters are abstract and left to the implementing class. Each getter returns the protected
 * field, which stays null, or false for the flag, until an implementation assigns it. Static
 * inflate and bind helpers create or attach the item_subscription_bottom_part layout and cast the
 * result to this type.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.MontserratBoldTextView;
import com.et.market.R;
import com.et.market.subscription.model.pojo.SubscriptionPlan;
import com.et.market.subscription.model.pojo.VerifyDealCode;
import com.et.market.subscription.view.fragment.PrimeETPaySubscriptionFragment;
import com.et.market.subscription.view.fragment.listener.SubscriptionClickListener;

public abstract class ItemSubscriptionBottomPartBinding extends ViewDataBinding {
  @NonNull
  public final MontserratBoldTextView continueWithTv;

  @NonNull
  public final LinearLayout continueWithTvContainer;

  @NonNull
  public final LinearLayout subscribeAmountContainer;

  @NonNull
  public final MontserratBoldTextView subscribeAmountTv;

  // variables
  protected PrimeETPaySubscriptionFragment mFragment;

  /**
   * A primitive boolean, so setIsPrimeDealApplied cannot take null, unlike the other four
   * variables.
   */
  protected boolean mIsPrimeDealApplied;

  protected SubscriptionPlan mSelectedPlan;

  protected SubscriptionClickListener mSubscriptionClickListener;

  protected VerifyDealCode mVerifyDealCodeObj;

  /**
   * The view references are assigned once and are final, so they stay tied to the inflated layout
   * for the binding's whole lifetime.
   */
  protected ItemSubscriptionBottomPartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MontserratBoldTextView continueWithTv,
      LinearLayout continueWithTvContainer, LinearLayout subscribeAmountContainer,
      MontserratBoldTextView subscribeAmountTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueWithTv = continueWithTv;
    this.continueWithTvContainer = continueWithTvContainer;
    this.subscribeAmountContainer = subscribeAmountContainer;
    this.subscribeAmountTv = subscribeAmountTv;
  }

  public abstract void setFragment(@Nullable PrimeETPaySubscriptionFragment Fragment);

  @Nullable
  public PrimeETPaySubscriptionFragment getFragment() {
    return mFragment;
  }

  public abstract void setIsPrimeDealApplied(boolean IsPrimeDealApplied);

  public boolean getIsPrimeDealApplied() {
    return mIsPrimeDealApplied;
  }

  public abstract void setSelectedPlan(@Nullable SubscriptionPlan SelectedPlan);

  @Nullable
  public SubscriptionPlan getSelectedPlan() {
    return mSelectedPlan;
  }

  public abstract void setSubscriptionClickListener(
      @Nullable SubscriptionClickListener SubscriptionClickListener);

  @Nullable
  public SubscriptionClickListener getSubscriptionClickListener() {
    return mSubscriptionClickListener;
  }

  public abstract void setVerifyDealCodeObj(@Nullable VerifyDealCode VerifyDealCodeObj);

  @Nullable
  public VerifyDealCode getVerifyDealCodeObj() {
    return mVerifyDealCodeObj;
  }

  @NonNull
  public static ItemSubscriptionBottomPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. Passing a parent with attachToRoot false gives the root that
    // parent's layout params without adding it to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionBottomPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemSubscriptionBottomPartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_subscription_bottom_part, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubscriptionBottomPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionBottomPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must attach the returned root itself.
    return (ItemSubscriptionBottomPartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_subscription_bottom_part, null, false, component);
  }

  /**
   * Binds an already inflated view instead of creating one; the view must come from
   * item_subscription_bottom_part or the cast fails.
   */
  public static ItemSubscriptionBottomPartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubscriptionBottomPartBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemSubscriptionBottomPartBinding)ViewDataBinding.bind(component, view, R.layout.item_subscription_bottom_part);
  }
}
