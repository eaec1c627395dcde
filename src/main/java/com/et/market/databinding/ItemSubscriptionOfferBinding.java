/*
 * Declares the binding for an offer row. It has three text views (apply, discountDesc and
 * discountSubDesc) and seven variables: the deal code, discount header and subheader, a separator
 * flag, a progress bar, a click listener and an OnAPICreation callback. Each variable has an
 * abstract setter left to the implementation and a getter that returns the stored field. The
 * static inflate and bind methods create the binding from the item_subscription_offer layout, and
 * the shorter forms pass DataBindingUtil's default component.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.MontserratBoldTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.fonts.MontserratSemiBoldTextView;
import com.et.market.R;
import com.et.market.subscription.view.fragment.listener.SubscriptionClickListener;
import com.et.market.subscription.view.interfaces.SubscriptionInterfaces;

public abstract class ItemSubscriptionOfferBinding extends ViewDataBinding {
  public final MontserratBoldTextView apply;

  public final MontserratSemiBoldTextView discountDesc;

  public final MontserratRegularTextView discountSubDesc;

  protected String mDealCode;

  protected String mDiscountHeader;

  protected String mDiscountSubHeader;

  protected SubscriptionInterfaces.OnAPICreation mOnAPICreation;

  /**
   * Held as a variable rather than as one of the layout's bound views, so it stays null until
   * setProgressBar supplies one.
   */
  protected ProgressBar mProgressBar;

  /**
   * A boxed Boolean, so it can be null as well as true or false.
   */
  protected Boolean mShowSeperator;

  protected SubscriptionClickListener mSubscriptionClickListener;

  protected ItemSubscriptionOfferBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MontserratBoldTextView apply, MontserratSemiBoldTextView discountDesc,
      MontserratRegularTextView discountSubDesc) {
    // The three views are kept as public final fields so callers can reach them directly without a
    // lookup.
    super(_bindingComponent, _root, _localFieldCount);
    this.apply = apply;
    this.discountDesc = discountDesc;
    this.discountSubDesc = discountSubDesc;
  }

  public abstract void setDealCode(String dealCode);

  public String getDealCode() {
    return mDealCode;
  }

  public abstract void setDiscountHeader(String discountHeader);

  public String getDiscountHeader() {
    return mDiscountHeader;
  }

  public abstract void setDiscountSubHeader(String discountSubHeader);

  public String getDiscountSubHeader() {
    return mDiscountSubHeader;
  }

  public abstract void setOnAPICreation(SubscriptionInterfaces.OnAPICreation onAPICreation);

  public SubscriptionInterfaces.OnAPICreation getOnAPICreation() {
    return mOnAPICreation;
  }

  public abstract void setProgressBar(ProgressBar progressBar);

  public ProgressBar getProgressBar() {
    return mProgressBar;
  }

  public abstract void setShowSeperator(Boolean showSeperator);

  public Boolean getShowSeperator() {
    return mShowSeperator;
  }

  public abstract void setSubscriptionClickListener(
      SubscriptionClickListener subscriptionClickListener);

  public SubscriptionClickListener getSubscriptionClickListener() {
    return mSubscriptionClickListener;
  }

  public static ItemSubscriptionOfferBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubscriptionOfferBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_subscription_offer, root, attachToRoot, component);
  }

  public static ItemSubscriptionOfferBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubscriptionOfferBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflated with no parent, so the root view is detached and gets no parent layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_subscription_offer, null, false, component);
  }

  public static ItemSubscriptionOfferBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubscriptionOfferBinding bind(View view, Object component) {
    // The layout id tells the library which binding to build for view; the result is cast to this
    // type.
    return (ItemSubscriptionOfferBinding) ViewDataBinding.bind(component, view, R.layout.item_subscription_offer);
  }
}
