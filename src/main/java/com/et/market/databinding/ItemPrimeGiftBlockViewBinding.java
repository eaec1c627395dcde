/*
 * Declares the holder for the gift block layout. It has four view references and five bindable
 * values: blocked story content, a click listener, a GaModel and two text strings, with setters
 * left abstract for a concrete subclass. Callers get it through inflate for a new view tree or
 * bind for one already inflated. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones, which work on the item_prime_gift_block_view layout.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public abstract class ItemPrimeGiftBlockViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout blockStoryContainer;

  @NonNull
  public final TextView blurUp;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final FaustinaRegularTextView tvContent;

  /**
   * Protected so the subclass setters can store values directly. Each getter below returns the
   * last stored value, or null before any set.
   */
  @Bindable
  protected String mBlockedStoryContent;

  @Bindable
  protected StoryItemClickListener mClickListener;

  @Bindable
  protected GaModel mGaObj;

  @Bindable
  protected String mSignInGiftText;

  @Bindable
  protected String mSignUpText;

  protected ItemPrimeGiftBlockViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout blockStoryContainer, TextView blurUp, ImageView giftIcon,
      FaustinaRegularTextView tvContent) {
    // The local field count passed up is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.blockStoryContainer = blockStoryContainer;
    this.blurUp = blurUp;
    this.giftIcon = giftIcon;
    this.tvContent = tvContent;
  }

  /**
   * Abstract: the subclass decides which views a new value refreshes.
   */
  public abstract void setBlockedStoryContent(@Nullable String BlockedStoryContent);

  @Nullable
  public String getBlockedStoryContent() {
    return mBlockedStoryContent;
  }

  public abstract void setClickListener(@Nullable StoryItemClickListener ClickListener);

  @Nullable
  public StoryItemClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setGaObj(@Nullable GaModel GaObj);

  @Nullable
  public GaModel getGaObj() {
    return mGaObj;
  }

  public abstract void setSignInGiftText(@Nullable String SignInGiftText);

  @Nullable
  public String getSignInGiftText() {
    return mSignInGiftText;
  }

  public abstract void setSignUpText(@Nullable String SignUpText);

  @Nullable
  public String getSignUpText() {
    return mSignUpText;
  }

  @NonNull
  public static ItemPrimeGiftBlockViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the overload that takes a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPrimeGiftBlockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrimeGiftBlockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated view to root only when attachToRoot is true, and returns its binding.
    return ViewDataBinding.<ItemPrimeGiftBlockViewBinding>inflateInternal(inflater, R.layout.item_prime_gift_block_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPrimeGiftBlockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPrimeGiftBlockViewBinding>inflateInternal(inflater, R.layout.item_prime_gift_block_view, null, false, component);
  }

  public static ItemPrimeGiftBlockViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPrimeGiftBlockViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that the superclass bind returns for this layout id on the given view.
    return (ItemPrimeGiftBlockViewBinding)bind(component, view, R.layout.item_prime_gift_block_view);
  }
}
