/*
 * Declares the abstract binding for the view_item_story_prime_blocked_view layout: three view
 * references fixed at construction, bindable fields with plain getters, and abstract setters that
 * a concrete subclass implements to store values and schedule view updates. The static inflate and
 * bind methods create or attach a binding for that layout, routing through ViewDataBinding and
 * using the default binding component when none is passed.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.FaustinaRegularTextView;
import com.et.market.R;
import com.et.market.analytics.GaModel;
import com.et.market.article.listener.StoryItemClickListener;

import java.util.Map;

public abstract class  ViewItemStoryPrimeBlockedViewBinding extends ViewDataBinding {
  /**
   * The included layout's binding object rather than a View, assigned once in the constructor.
   */
  @NonNull
  public final ViewItemStoryPrimeBlockLogoutViewBinding blockStoryContainer;

  @NonNull
  public final TextView blurUp;

  @NonNull
  public final FaustinaRegularTextView tvContent;

  /**
   * Backing fields that subclass setters write; each getter below returns its field as stored,
   * null until a setter runs.
   */
  @Bindable
  protected String mHeader;

  @Bindable
  protected String mBlockedStoryContent;

  @Bindable
  protected String mSubHeader;

  @Bindable
  protected StoryItemClickListener mClickListener;

  @Bindable
  protected String mSignInText;

  @Bindable
  protected String mRefreshMembershipText;

  @Bindable
  protected String mRefreshMembershipClickText;

  @Bindable
  protected GaModel mRefreshCTAGaObj;

  @Bindable
  protected GaModel mSignInGaObj;

  @Bindable
  protected String mGaLabel;

  @Bindable
  protected String mMemberText;

  @Bindable
  protected String mStartYourTrial;

  @Bindable
  protected Map<Integer, String> mPrimeGaDimensions;

  @Bindable
  protected Boolean mRefMembershipEnable;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed local fields; the view
   * references are final and assigned only here.
   */
  protected ViewItemStoryPrimeBlockedViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewItemStoryPrimeBlockLogoutViewBinding blockStoryContainer,
      TextView blurUp, FaustinaRegularTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockStoryContainer = blockStoryContainer;
    this.blurUp = blurUp;
    this.tvContent = tvContent;
  }

  /**
   * Abstract so the concrete binding decides how a new value is marked dirty and applied to the
   * views.
   */
  public abstract void setHeader(@Nullable String Header);

  @Nullable
  public String getHeader() {
    return mHeader;
  }

  public abstract void setBlockedStoryContent(@Nullable String BlockedStoryContent);

  @Nullable
  public String getBlockedStoryContent() {
    return mBlockedStoryContent;
  }

  public abstract void setSubHeader(@Nullable String SubHeader);

  @Nullable
  public String getSubHeader() {
    return mSubHeader;
  }

  public abstract void setClickListener(@Nullable StoryItemClickListener ClickListener);

  @Nullable
  public StoryItemClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setSignInText(@Nullable String SignInText);

  @Nullable
  public String getSignInText() {
    return mSignInText;
  }

  public abstract void setRefreshMembershipText(@Nullable String RefreshMembershipText);

  @Nullable
  public String getRefreshMembershipText() {
    return mRefreshMembershipText;
  }

  public abstract void setRefreshMembershipClickText(@Nullable String RefreshMembershipClickText);

  @Nullable
  public String getRefreshMembershipClickText() {
    return mRefreshMembershipClickText;
  }

  public abstract void setRefreshCTAGaObj(@Nullable GaModel RefreshCTAGaObj);

  @Nullable
  public GaModel getRefreshCTAGaObj() {
    return mRefreshCTAGaObj;
  }

  public abstract void setSignInGaObj(@Nullable GaModel SignInGaObj);

  @Nullable
  public GaModel getSignInGaObj() {
    return mSignInGaObj;
  }

  public abstract void setGaLabel(@Nullable String GaLabel);

  @Nullable
  public String getGaLabel() {
    return mGaLabel;
  }

  public abstract void setMemberText(@Nullable String MemberText);

  @Nullable
  public String getMemberText() {
    return mMemberText;
  }

  public abstract void setStartYourTrial(@Nullable String StartYourTrial);

  @Nullable
  public String getStartYourTrial() {
    return mStartYourTrial;
  }

  public abstract void setPrimeGaDimensions(@Nullable Map<Integer, String> PrimeGaDimensions);

  @Nullable
  public Map<Integer, String> getPrimeGaDimensions() {
    return mPrimeGaDimensions;
  }

  public abstract void setRefMembershipEnable(@Nullable Boolean RefMembershipEnable);

  @Nullable
  public Boolean getRefMembershipEnable() {
    return mRefMembershipEnable;
  }

  /**
   * Uses the default component from DataBindingUtil; attachToRoot decides whether the inflated
   * view is added to root.
   */
  @NonNull
  public static ViewItemStoryPrimeBlockedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemStoryPrimeBlockedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryPrimeBlockedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root gets no layout params from a container.
    return ViewDataBinding.<ViewItemStoryPrimeBlockedViewBinding>inflateInternal(inflater, R.layout.view_item_story_prime_blocked_view, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryPrimeBlockedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemStoryPrimeBlockedViewBinding>inflateInternal(inflater, R.layout.view_item_story_prime_blocked_view, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  public static ViewItemStoryPrimeBlockedViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemStoryPrimeBlockedViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from view_item_story_prime_blocked_view; the
    // layout id tells DataBindingUtil which binding class to create.
    return (ViewItemStoryPrimeBlockedViewBinding)bind(component, view, R.layout.view_item_story_prime_blocked_view);
  }
}
