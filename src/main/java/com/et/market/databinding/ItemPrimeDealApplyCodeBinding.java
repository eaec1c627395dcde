/*
 * Gives typed access to the R.layout.item_prime_deal_apply_code tree: seven view references for
 * the deal-code input, error text, close icon, containers and offers list. It also holds eight
 * bindable values that callers supply. Each value has a getter that returns the stored field and
 * an abstract setter, so any dirty marking or view update happens in a subclass. Several of the
 * values are live objects rather than plain data: a Dialog, a ProgressBar and listener interfaces.
 * The inflate and bind factories create or wrap the tree for this one layout id and return an
 * instance of a concrete subclass.
 */
package com.et.market.databinding;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.et.fonts.MontserratExtraBoldTextView;
import com.et.fonts.MontserratRegularTextInputEditText;
import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;
import com.et.market.subscription.model.feed.SubscriptionDiscounts;
import com.et.market.subscription.model.pojo.VerifyDealCode;
import com.et.market.subscription.view.fragment.listener.SubscriptionClickListener;
import com.et.market.subscription.view.interfaces.SubscriptionInterfaces;

import java.util.ArrayList;

public abstract class ItemPrimeDealApplyCodeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dealCodeContainer;

  @NonNull
  public final MontserratRegularTextView dealCodeError;

  @NonNull
  public final MontserratRegularTextInputEditText enterDealCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llParentApplyDeal;

  @NonNull
  public final RecyclerView recyclerViewDynamicOffers;

  @NonNull
  public final MontserratExtraBoldTextView tvEnterDealCode;

  /**
   * Starts null and, unlike the final view fields, can be replaced through its setter.
   */
  @Bindable
  protected Dialog mDealDialogInstance;

  @Bindable
  protected VerifyDealCode mVerifyDealCodeObj;

  @Bindable
  protected SubscriptionClickListener mSubscriptionClickListener;

  /**
   * A nested interface type from SubscriptionInterfaces. Nothing in this class calls it; it is
   * only stored and returned.
   */
  @Bindable
  protected SubscriptionInterfaces.OnDealCodeDialogClosed mDealDialogClosed;

  /**
   * A ProgressBar supplied from outside, unlike the final view fields, which come from this
   * layout's own tree.
   */
  @Bindable
  protected ProgressBar mPbPrimeDealCode;

  /**
   * Stored as given, null included. The dealCodeError view is a separate field, and this class
   * does not write to it.
   */
  @Bindable
  protected String mErrorText;

  @Bindable
  protected SubscriptionInterfaces.OnAPICreation mOnAPICreation;

  /**
   * Declared as ArrayList rather than List, so callers must pass that concrete class.
   */
  @Bindable
  protected ArrayList<SubscriptionDiscounts> mDiscounts;

  /**
   * The views arrive in a fixed parameter order. Swapping two of the same type, such as the two
   * LinearLayouts or their arguments, would still compile but would put each view in the wrong
   * field.
   */
  protected ItemPrimeDealApplyCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout dealCodeContainer,
      MontserratRegularTextView dealCodeError,
      MontserratRegularTextInputEditText enterDealCode, ImageView ivClose,
      LinearLayout llParentApplyDeal, RecyclerView recyclerViewDynamicOffers,
      MontserratExtraBoldTextView tvEnterDealCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dealCodeContainer = dealCodeContainer;
    this.dealCodeError = dealCodeError;
    this.enterDealCode = enterDealCode;
    this.ivClose = ivClose;
    this.llParentApplyDeal = llParentApplyDeal;
    this.recyclerViewDynamicOffers = recyclerViewDynamicOffers;
    this.tvEnterDealCode = tvEnterDealCode;
  }

  /**
   * Every setter here is abstract. The subclass decides how storing a value marks the binding
   * dirty and which views it refreshes.
   */
  public abstract void setDealDialogInstance(@Nullable Dialog dealDialogInstance);

  @Nullable
  public Dialog getDealDialogInstance() {
    return mDealDialogInstance;
  }

  public abstract void setVerifyDealCodeObj(@Nullable VerifyDealCode verifyDealCodeObj);

  @Nullable
  public VerifyDealCode getVerifyDealCodeObj() {
    return mVerifyDealCodeObj;
  }

  public abstract void setSubscriptionClickListener(
      @Nullable SubscriptionClickListener subscriptionClickListener);

  @Nullable
  public SubscriptionClickListener getSubscriptionClickListener() {
    return mSubscriptionClickListener;
  }

  public abstract void setDealDialogClosed(
      @Nullable SubscriptionInterfaces.OnDealCodeDialogClosed dealDialogClosed);

  @Nullable
  public SubscriptionInterfaces.OnDealCodeDialogClosed getDealDialogClosed() {
    return mDealDialogClosed;
  }

  public abstract void setPbPrimeDealCode(@Nullable ProgressBar pbPrimeDealCode);

  @Nullable
  public ProgressBar getPbPrimeDealCode() {
    return mPbPrimeDealCode;
  }

  public abstract void setErrorText(@Nullable String errorText);

  @Nullable
  public String getErrorText() {
    return mErrorText;
  }

  public abstract void setOnAPICreation(@Nullable SubscriptionInterfaces.OnAPICreation onAPICreation);

  @Nullable
  public SubscriptionInterfaces.OnAPICreation getOnAPICreation() {
    return mOnAPICreation;
  }

  public abstract void setDiscounts(@Nullable ArrayList<SubscriptionDiscounts> discounts);

  @Nullable
  public ArrayList<SubscriptionDiscounts> getDiscounts() {
    return mDiscounts;
  }

  /**
   * Uses the default binding component, which may be null. attachToRoot true adds the tree to
   * root; with false, root only supplies layout params.
   */
  @NonNull
  public static ItemPrimeDealApplyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so no container layout params apply to the
   * root.
   */
  @NonNull
  public static ItemPrimeDealApplyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The non-deprecated overloads reach this one with DataBindingUtil.getDefaultComponent() as the
   * component.
   */
  @NonNull
  @Deprecated
  public static ItemPrimeDealApplyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPrimeDealApplyCodeBinding>inflateInternal(inflater, R.layout.item_prime_deal_apply_code, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPrimeDealApplyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPrimeDealApplyCodeBinding>inflateInternal(inflater, R.layout.item_prime_deal_apply_code, null, false, component);
  }

  /**
   * Wraps an existing view using the default component. The layout id tells the lookup which
   * binding class to build.
   */
  public static ItemPrimeDealApplyCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPrimeDealApplyCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this abstract type, and callers reach the subclass's setters through
    // it.
    return (ItemPrimeDealApplyCodeBinding)bind(component, view, R.layout.item_prime_deal_apply_code);
  }
}
