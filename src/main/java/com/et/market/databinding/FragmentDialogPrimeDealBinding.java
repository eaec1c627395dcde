/*
 * Declares the typed binding for the fragment_dialog_prime_deal layout. It exposes the included
 * deal-applied binding, a progress bar and the parent frame. It also holds ten bindable values:
 * messages, flags, the discount list, the dialog, the verification result and several listeners.
 * Each value has an abstract setter that a subclass implements to store it and refresh the views,
 * and a getter that returns the stored field as is. The static inflate and bind factories pass the
 * layout id to the data binding library, which creates the concrete instance.
 */
package com.et.market.databinding;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.market.R;
import com.et.market.subscription.model.feed.SubscriptionDiscounts;
import com.et.market.subscription.model.pojo.VerifyDealCode;
import com.et.market.subscription.view.fragment.listener.SubscriptionClickListener;
import com.et.market.subscription.view.interfaces.SubscriptionInterfaces.OnAPICreation;
import com.et.market.subscription.view.interfaces.SubscriptionInterfaces.OnDealCodeDialogClosed;

import java.util.ArrayList;

public abstract class FragmentDialogPrimeDealBinding extends ViewDataBinding {
  @NonNull
  public final ItemPrimeDealCodeAppliedBinding dealAppliedContainer;

  @NonNull
  public final ProgressBar pbPrimeDealCode;

  @Bindable
  protected String mDealCodeAppliedMessage;

  @Bindable
  protected OnDealCodeDialogClosed mDealDialogClosed;

  @Bindable
  protected Dialog mDealDialogInstance;

  /**
   * The getter returns this same list reference, not a copy.
   */
  @Bindable
  protected ArrayList<SubscriptionDiscounts> mDiscounts;

  @Bindable
  protected String mErrorText;

  @Bindable
  protected OnAPICreation mOnAPICreation;

  /**
   * Both flags start false until their setters are called.
   */
  @Bindable
  protected boolean mShowApplyDealCode;

  @Bindable
  protected boolean mShowProgressBar;

  @Bindable
  protected SubscriptionClickListener mSubscriptionClickListener;

  @Bindable
  protected VerifyDealCode mVerifyDealCodeObj;

  @NonNull
  public final FrameLayout rlPrimeDealParent;

  /**
   * Stores the views the subclass has already looked up; _localFieldCount is the number of local
   * slots the base class watches for changes.
   */
  protected FragmentDialogPrimeDealBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemPrimeDealCodeAppliedBinding dealAppliedContainer,
      ProgressBar pbPrimeDealCode, FrameLayout rlPrimeDealParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dealAppliedContainer = dealAppliedContainer;
    this.pbPrimeDealCode = pbPrimeDealCode;
    this.rlPrimeDealParent = rlPrimeDealParent;
  }

  public abstract void setDealCodeAppliedMessage(String dealCodeAppliedMessage);

  public String getDealCodeAppliedMessage() {
    return mDealCodeAppliedMessage;
  }

  public abstract void setDealDialogClosed(OnDealCodeDialogClosed dealDialogClosed);

  public OnDealCodeDialogClosed getDealDialogClosed() {
    return mDealDialogClosed;
  }

  /**
   * The setters are abstract so the subclass can store the value and also schedule a rebind;
   * writing a protected field directly skips that step.
   */
  public abstract void setDealDialogInstance(Dialog dealDialogInstance);

  public Dialog getDealDialogInstance() {
    return mDealDialogInstance;
  }

  public abstract void setDiscounts(ArrayList<SubscriptionDiscounts> discounts);

  public ArrayList<SubscriptionDiscounts> getDiscounts() {
    return mDiscounts;
  }

  public abstract void setErrorText(String errorText);

  public String getErrorText() {
    return mErrorText;
  }

  public abstract void setOnAPICreation(OnAPICreation onAPICreation);

  public OnAPICreation getOnAPICreation() {
    return mOnAPICreation;
  }

  public abstract void setShowApplyDealCode(boolean showApplyDealCode);

  public boolean getShowApplyDealCode() {
    return mShowApplyDealCode;
  }

  public abstract void setShowProgressBar(boolean showProgressBar);

  public boolean getShowProgressBar() {
    return mShowProgressBar;
  }

  public abstract void setSubscriptionClickListener(
      SubscriptionClickListener subscriptionClickListener);

  public SubscriptionClickListener getSubscriptionClickListener() {
    return mSubscriptionClickListener;
  }

  public abstract void setVerifyDealCodeObj(VerifyDealCode verifyDealCodeObj);

  public VerifyDealCode getVerifyDealCodeObj() {
    return mVerifyDealCodeObj;
  }

  @NonNull
  public static FragmentDialogPrimeDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component on the caller's behalf.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDialogPrimeDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogPrimeDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogPrimeDealBinding>inflateInternal(inflater, R.layout.fragment_dialog_prime_deal, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDialogPrimeDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the inflated view comes back on its own.
    return ViewDataBinding.<FragmentDialogPrimeDealBinding>inflateInternal(inflater, R.layout.fragment_dialog_prime_deal, null, false, component);
  }

  public static FragmentDialogPrimeDealBinding bind(@NonNull View view) {
    // Binds an existing view, which must be the root of a fragment_dialog_prime_deal layout for
    // the cast below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogPrimeDealBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDialogPrimeDealBinding)bind(component, view, R.layout.fragment_dialog_prime_deal);
  }
}
