/*
 * Declares the binding for the blocked-story sale layout. It holds the views that the layout
 * exposes, including a nested binding for the sale container, and seventeen bindable values that
 * subclasses store through the abstract setters. Static bind and inflate methods create the
 * binding through ViewDataBinding. The non-deprecated ones only supply DataBindingUtil's default
 * component.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.FaustinaRegularTextView;
import com.et.market.R;
import com.et.market.analytics.GaModel;
import com.et.market.article.listener.StoryItemClickListener;

import java.util.Map;

public abstract class ViewItemStoryPrimeBlockedSaleViewBinding extends ViewDataBinding {
  @NonNull
  public final ViewItemStoryPrimeBlockLogoutSaleViewBinding blockStorySaleContainer;

  @NonNull
  public final TextView blurUp;

  @NonNull
  public final FaustinaRegularTextView tvContent;

  /**
   * The protected fields stay null until their setter runs, and each getter returns the field as
   * it stands.
   */
  protected String mBlockedStoryContent;

  protected StoryItemClickListener mClickListener;

  protected String mGaLabel;

  protected String mHeader;

  protected String mMemberText;

  protected Map<Integer, String> mPrimeGaDimensions;

  /**
   * Boxed, so it can be null as well as true or false.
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
   * Stores the views that the subclass pulled from the inflated layout; _localFieldCount tells
   * ViewDataBinding how many observable fields to track.
   */
  protected ViewItemStoryPrimeBlockedSaleViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewItemStoryPrimeBlockLogoutSaleViewBinding blockStorySaleContainer,
      TextView blurUp, FaustinaRegularTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockStorySaleContainer = blockStorySaleContainer;
    this.blurUp = blurUp;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ViewItemStoryPrimeBlockedSaleViewBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemStoryPrimeBlockedSaleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemStoryPrimeBlockedSaleViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public String getBlockedStoryContent() {
    return mBlockedStoryContent;
  }

  public StoryItemClickListener getClickListener() {
    return mClickListener;
  }

  public String getGaLabel() {
    return mGaLabel;
  }

  public String getHeader() {
    return mHeader;
  }

  public String getMemberText() {
    return mMemberText;
  }

  public Map<Integer, String> getPrimeGaDimensions() {
    return mPrimeGaDimensions;
  }

  public Boolean getRefMembershipEnable() {
    return mRefMembershipEnable;
  }

  public GaModel getRefreshCTAGaObj() {
    return mRefreshCTAGaObj;
  }

  public String getRefreshMembershipClickText() {
    return mRefreshMembershipClickText;
  }

  public String getRefreshMembershipText() {
    return mRefreshMembershipText;
  }

  public String getSaleCTA() {
    return mSaleCTA;
  }

  public String getSaleHeader() {
    return mSaleHeader;
  }

  public String getSaleSubHeader() {
    return mSaleSubHeader;
  }

  public GaModel getSignInGaObj() {
    return mSignInGaObj;
  }

  public String getSignInText() {
    return mSignInText;
  }

  public String getStartYourTrial() {
    return mStartYourTrial;
  }

  public String getSubHeader() {
    return mSubHeader;
  }

  /**
   * The setters are abstract: the subclass decides how a new value marks work and reaches the
   * views, while the getters only read the fields above.
   */
  public abstract void setBlockedStoryContent(String blockedStoryContent);

  public abstract void setClickListener(StoryItemClickListener clickListener);

  public abstract void setGaLabel(String gaLabel);

  public abstract void setHeader(String header);

  public abstract void setMemberText(String memberText);

  public abstract void setPrimeGaDimensions(Map<Integer, String> primeGaDimensions);

  public abstract void setRefMembershipEnable(Boolean refMembershipEnable);

  public abstract void setRefreshCTAGaObj(GaModel refreshCTAGaObj);

  public abstract void setRefreshMembershipClickText(String refreshMembershipClickText);

  public abstract void setRefreshMembershipText(String refreshMembershipText);

  public abstract void setSaleCTA(String saleCTA);

  public abstract void setSaleHeader(String saleHeader);

  public abstract void setSaleSubHeader(String saleSubHeader);

  public abstract void setSignInGaObj(GaModel signInGaObj);

  public abstract void setSignInText(String signInText);

  public abstract void setStartYourTrial(String startYourTrial);

  public abstract void setSubHeader(String subHeader);

  @NonNull
  @Deprecated
  public static ViewItemStoryPrimeBlockedSaleViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding returns, and the cast gives it this
    // type.
    return (ViewItemStoryPrimeBlockedSaleViewBinding)ViewDataBinding.bind(component, view, R.layout.view_item_story_prime_blocked_sale_view);
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryPrimeBlockedSaleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewItemStoryPrimeBlockedSaleViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_item_story_prime_blocked_sale_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryPrimeBlockedSaleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view that has no parent layout
    // parameters.
    return (ViewItemStoryPrimeBlockedSaleViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_item_story_prime_blocked_sale_view, null, false, component);
  }
}
