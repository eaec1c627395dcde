/*
 * Declares the binding for the gift-story layout. It exposes six named views, among them a text
 * input, a ChipsInputLayout and a text view, and holds five bindable variables: two listeners,
 * gifting data, a hint string and a news item. Getters return the stored variables, while the
 * abstract setters are left to a subclass, which decides how each value reaches the views. Static
 * inflate and bind overloads create or attach the binding for view_gift_prime_story_layout, and
 * the short forms supply the default component.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.MontserratRegularTextInputEditText;
import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;
import com.et.market.article.listener.GiftingClickListener;
import com.et.market.article.models.GiftingData;
import com.et.market.fragments.GiftStoryDialogFragment;
import com.et.market.models.NewsItemNew;
import com.tylersuehr.chips.ChipsInputLayout;

public abstract class ViewGiftPrimeStoryLayoutBinding extends ViewDataBinding {
  /**
   * The six view fields are final and set once in the constructor from views the subclass
   * supplies.
   */
  @NonNull
  public final MontserratRegularTextView characterRemainingTv;

  @NonNull
  public final FrameLayout giftContainer;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final LinearLayout giftStoryContainer;

  @NonNull
  public final MontserratRegularTextInputEditText tvGiftingMessage;

  @NonNull
  public final ChipsInputLayout tvInputEmailIds;

  /**
   * Each bindable field starts null; being protected, it can be changed by subclasses and by
   * classes in this package, for example through the matching setter.
   */
  @Bindable
  protected GiftingClickListener mClickListener;

  @Bindable
  protected GiftStoryDialogFragment.OnGiftDialogClickListener mDialogDismissListener;

  @Bindable
  protected GiftingData mGiftingData;

  @Bindable
  protected String mGiftingMsgHint;

  @Bindable
  protected NewsItemNew mNewsItem;

  /**
   * Views are taken by position, so a subclass must pass them in this order; swapping two of one
   * type would still compile but point a field at the wrong view.
   */
  protected ViewGiftPrimeStoryLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MontserratRegularTextView characterRemainingTv,
      FrameLayout giftContainer, ImageView giftIcon, LinearLayout giftStoryContainer,
      MontserratRegularTextInputEditText tvGiftingMessage, ChipsInputLayout tvInputEmailIds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.characterRemainingTv = characterRemainingTv;
    this.giftContainer = giftContainer;
    this.giftIcon = giftIcon;
    this.giftStoryContainer = giftStoryContainer;
    this.tvGiftingMessage = tvGiftingMessage;
    this.tvInputEmailIds = tvInputEmailIds;
  }

  /**
   * Storing the value and any rebind are left to the implementing subclass; this class only reads
   * the fields back in the getters.
   */
  public abstract void setClickListener(@Nullable GiftingClickListener clickListener);

  public abstract void setDialogDismissListener(
      @Nullable GiftStoryDialogFragment.OnGiftDialogClickListener dialogDismissListener);

  public abstract void setGiftingData(@Nullable GiftingData giftingData);

  public abstract void setGiftingMsgHint(@Nullable String giftingMsgHint);

  public abstract void setNewsItem(@Nullable NewsItemNew newsItem);

  /**
   * Returns the field as last set, or null before any set; nothing is copied.
   */
  @Nullable
  public GiftingClickListener getClickListener() {
    return mClickListener;
  }

  @Nullable
  public GiftStoryDialogFragment.OnGiftDialogClickListener getDialogDismissListener() {
    return mDialogDismissListener;
  }

  @Nullable
  public GiftingData getGiftingData() {
    return mGiftingData;
  }

  @Nullable
  public String getGiftingMsgHint() {
    return mGiftingMsgHint;
  }

  @Nullable
  public NewsItemNew getNewsItem() {
    return mNewsItem;
  }

  @NonNull
  public static ViewGiftPrimeStoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewGiftPrimeStoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the view is detached and gets no parent layout params.
    return ViewDataBinding.<ViewGiftPrimeStoryLayoutBinding>inflateInternal(inflater, R.layout.view_gift_prime_story_layout, null, false, component);
  }

  @NonNull
  public static ViewGiftPrimeStoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewGiftPrimeStoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params; the view is added to root only when attachToRoot is true.
    return ViewDataBinding.<ViewGiftPrimeStoryLayoutBinding>inflateInternal(inflater, R.layout.view_gift_prime_story_layout, root, attachToRoot, component);
  }

  public static ViewGiftPrimeStoryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGiftPrimeStoryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from view_gift_prime_story_layout.
    return (ViewGiftPrimeStoryLayoutBinding)bind(component, view, R.layout.view_gift_prime_story_layout);
  }
}
