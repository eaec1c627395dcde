/*
 * Declares the logged-out sale block shown in a story. It exposes one view, refreshMembership,
 * alongside sixteen nullable variables: texts, two GA models, a dimension map, a Boolean and a
 * click listener. Each variable has an abstract setter for the concrete binding and a getter that
 * returns the stored field. The static helpers inflate
 * R.layout.view_item_story_prime_block_logout_sale_view or bind an existing view, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;
import com.et.market.analytics.GaModel;
import com.et.market.article.listener.StoryItemClickListener;

import java.util.Map;

public abstract class ViewItemStoryPrimeBlockLogoutSaleViewBinding extends ViewDataBinding {
  public final MontserratRegularTextView refreshMembership;

  protected StoryItemClickListener mClickListener;

  protected String mHeader;

  protected String mItemGaLabel;

  protected String mMemberText;

  protected Map<Integer, String> mPrimeSubscriptionGaDimension;

  /**
   * A boxed Boolean, so besides true and false it can be null, which is its value until a setter
   * runs.
   */
  protected Boolean mRefMembershipEnable;

  protected GaModel mRefreshCTAGaObj;

  protected String mRefreshMembershipClickText;

  protected String mRefreshMembershipText;

  protected String mSaleCTA;

  protected String mSaleHeader;

  protected String mSaleSubHeader;

  protected GaModel mSignInGaObj;

  protected String mSignInText;

  protected String mStartYourTrial;

  protected String mSubHeader;

  /**
   * Only refreshMembership is handed in; every other view of the layout is reached through the
   * binding's expressions, not through a field here.
   */
  protected ViewItemStoryPrimeBlockLogoutSaleViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MontserratRegularTextView refreshMembership) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshMembership = refreshMembership;
  }

  /**
   * Setters are abstract; the subclass stores the value and schedules a rebind, and each getter
   * below returns the stored field unchanged.
   */
  public abstract void setClickListener(@Nullable StoryItemClickListener clickListener);

  public StoryItemClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setHeader(@Nullable String header);

  public String getHeader() {
    return mHeader;
  }

  public abstract void setItemGaLabel(@Nullable String itemGaLabel);

  public String getItemGaLabel() {
    return mItemGaLabel;
  }

  public abstract void setMemberText(@Nullable String memberText);

  public String getMemberText() {
    return mMemberText;
  }

  public abstract void setPrimeSubscriptionGaDimension(
      @Nullable Map<Integer, String> primeSubscriptionGaDimension);

  /**
   * Returns the same map reference the setter received, so changes made to that map by others show
   * through here.
   */
  public Map<Integer, String> getPrimeSubscriptionGaDimension() {
    return mPrimeSubscriptionGaDimension;
  }

  public abstract void setRefMembershipEnable(@Nullable Boolean refMembershipEnable);

  public Boolean getRefMembershipEnable() {
    return mRefMembershipEnable;
  }

  /**
   * Both GA model fields follow the same pattern: null until set, and returned as stored.
   */
  public abstract void setRefreshCTAGaObj(@Nullable GaModel refreshCTAGaObj);

  public GaModel getRefreshCTAGaObj() {
    return mRefreshCTAGaObj;
  }

  public abstract void setRefreshMembershipClickText(@Nullable String refreshMembershipClickText);

  public String getRefreshMembershipClickText() {
    return mRefreshMembershipClickText;
  }

  public abstract void setRefreshMembershipText(@Nullable String refreshMembershipText);

  public String getRefreshMembershipText() {
    return mRefreshMembershipText;
  }

  public abstract void setSaleCTA(@Nullable String saleCTA);

  public String getSaleCTA() {
    return mSaleCTA;
  }

  public abstract void setSaleHeader(@Nullable String saleHeader);

  public String getSaleHeader() {
    return mSaleHeader;
  }

  public abstract void setSaleSubHeader(@Nullable String saleSubHeader);

  public String getSaleSubHeader() {
    return mSaleSubHeader;
  }

  public abstract void setSignInGaObj(@Nullable GaModel signInGaObj);

  public GaModel getSignInGaObj() {
    return mSignInGaObj;
  }

  public abstract void setSignInText(@Nullable String signInText);

  public String getSignInText() {
    return mSignInText;
  }

  public abstract void setStartYourTrial(@Nullable String startYourTrial);

  public String getStartYourTrial() {
    return mStartYourTrial;
  }

  public abstract void setSubHeader(@Nullable String subHeader);

  public String getSubHeader() {
    return mSubHeader;
  }

  @NonNull
  public static ViewItemStoryPrimeBlockLogoutSaleViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Chains to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemStoryPrimeBlockLogoutSaleViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Chains to the overload that inflates with a null root and attachToRoot false, so the view
    // comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryPrimeBlockLogoutSaleViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewItemStoryPrimeBlockLogoutSaleViewBinding>inflateInternal(inflater, R.layout.view_item_story_prime_block_logout_sale_view, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryPrimeBlockLogoutSaleViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root, if given,
    // supplies only the layout parameters.
    return ViewDataBinding.<ViewItemStoryPrimeBlockLogoutSaleViewBinding>inflateInternal(inflater, R.layout.view_item_story_prime_block_logout_sale_view, root, attachToRoot, component);
  }

  /**
   * Uses the default component, as the inflate overloads do.
   */
  public static ViewItemStoryPrimeBlockLogoutSaleViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemStoryPrimeBlockLogoutSaleViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result to this type, so the view must come from
    // view_item_story_prime_block_logout_sale_view.
    return (ViewItemStoryPrimeBlockLogoutSaleViewBinding)bind(component, view, R.layout.view_item_story_prime_block_logout_sale_view);
  }
}
