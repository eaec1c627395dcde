/*
 * Declares the views and variables of the prime benefits story row. The RecyclerView, the
 * read-more container and the logo view are fixed at construction. Five variables live in
 * protected fields that subclass setters fill and the public getters return. The static inflate
 * and bind helpers create or attach a binding for R.layout.view_item_story_prime_benefits; the
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.article.listener.StoryItemClickListener;

import java.util.Map;

public abstract class ViewItemStoryPrimeBenefitsBinding extends ViewDataBinding {
  public final RecyclerView primeBenefitsRecyclerView;

  public final LinearLayout readMoreStoryContainer;

  public final ImageView whyEtPrimeLogo;

  protected StoryItemClickListener mClickListener;

  protected String mItemGaLabel;

  protected Map<Integer, String> mPrimeSubscriptionGaDimension;

  protected String mStartYourTrial;

  protected String mTitle;

  /**
   * Callers pass views already found in the inflated layout; they are stored in final fields and
   * never reassigned.
   */
  protected ViewItemStoryPrimeBenefitsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView primeBenefitsRecyclerView,
      LinearLayout readMoreStoryContainer, ImageView whyEtPrimeLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primeBenefitsRecyclerView = primeBenefitsRecyclerView;
    this.readMoreStoryContainer = readMoreStoryContainer;
    this.whyEtPrimeLogo = whyEtPrimeLogo;
  }

  /**
   * Setters are abstract; the concrete binding stores the value and schedules a rebind, while each
   * getter here returns the stored field, which stays null until it is set.
   */
  public abstract void setClickListener(@Nullable StoryItemClickListener clickListener);

  public StoryItemClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setItemGaLabel(@Nullable String itemGaLabel);

  public String getItemGaLabel() {
    return mItemGaLabel;
  }

  public abstract void setPrimeSubscriptionGaDimension(
      @Nullable Map<Integer, String> primeSubscriptionGaDimension);

  public Map<Integer, String> getPrimeSubscriptionGaDimension() {
    return mPrimeSubscriptionGaDimension;
  }

  public abstract void setStartYourTrial(@Nullable String startYourTrial);

  public String getStartYourTrial() {
    return mStartYourTrial;
  }

  public abstract void setTitle(@Nullable String title);

  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ViewItemStoryPrimeBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemStoryPrimeBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the overload that inflates with a null root and attachToRoot false, so the view
    // comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryPrimeBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewItemStoryPrimeBenefitsBinding>inflateInternal(inflater, R.layout.view_item_story_prime_benefits, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryPrimeBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root, if given,
    // supplies only the layout parameters.
    return ViewDataBinding.<ViewItemStoryPrimeBenefitsBinding>inflateInternal(inflater, R.layout.view_item_story_prime_benefits, root, attachToRoot, component);
  }

  /**
   * Uses the default component, as the inflate overloads do.
   */
  public static ViewItemStoryPrimeBenefitsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemStoryPrimeBenefitsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from view_item_story_prime_benefits.
    return (ViewItemStoryPrimeBenefitsBinding)bind(component, view, R.layout.view_item_story_prime_benefits);
  }
}
