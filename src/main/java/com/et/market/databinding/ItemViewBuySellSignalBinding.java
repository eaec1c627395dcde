/*
 * Exposes typed references to every view in the buy/sell signal item layout. These are the signal
 * header, tooltip and icon, the headline, label and value text pairs for appeared-on, region,
 * previous close, LTP and the last signal, a gain/loss text, an average-return text, and two
 * constraint Groups. A caller inflates the layout or binds an existing view through the static
 * methods. Each method ends in a library call keyed by R.layout.item_view_buy_sell_signal, and a
 * subclass fills the fields.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.MontserratBoldTextView;
import com.et.fonts.MontserratMediumTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.fonts.MontserratSemiBoldTextView;
import com.et.market.R;

public abstract class ItemViewBuySellSignalBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group sets the visibility of all the views it references at once. Hiding
   * this group hides the appeared-on row without touching each view.
   */
  @NonNull
  public final Group appearedOnGroup;

  /**
   * Label half of the appeared-on row; the paired value is appearedOnValue.
   */
  @NonNull
  public final MontserratRegularTextView appearedOnText;

  @NonNull
  public final MontserratBoldTextView appearedOnValue;

  @NonNull
  public final MontserratRegularTextView averageReturnText;

  @NonNull
  public final MontserratMediumTextView buySellSignalHeadline;

  /**
   * Separate from lastSignalValue, so a gain or loss can be styled apart from the value text.
   */
  @NonNull
  public final MontserratMediumTextView lastSignalGainLoss;

  @NonNull
  public final MontserratRegularTextView lastSignalText;

  @NonNull
  public final MontserratSemiBoldTextView lastSignalValue;

  /**
   * Shows or hides the views this group references in one call, in the same way as
   * appearedOnGroup.
   */
  @NonNull
  public final Group ltpGroup;

  @NonNull
  public final MontserratRegularTextView ltpText;

  @NonNull
  public final MontserratBoldTextView ltpValue;

  @NonNull
  public final MontserratRegularTextView preClosePriceText;

  @NonNull
  public final MontserratBoldTextView preClosePriceVal;

  @NonNull
  public final MontserratRegularTextView regionText;

  @NonNull
  public final MontserratBoldTextView regionValue;

  /**
   * ImageView for the signal, next to the header and tooltip icon.
   */
  @NonNull
  public final ImageView signalIcon;

  @NonNull
  public final MontserratBoldTextView signalNameHeader;

  /**
   * Tooltip icon beside the signal name header.
   */
  @NonNull
  public final ImageView signalTooltip;

  /**
   * The parameters come in a fixed order that the subclass must match exactly. Swapping two views
   * of the same type, such as ltpText and preClosePriceText, would compile and still point the
   * fields at the wrong views.
   */
  protected ItemViewBuySellSignalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group appearedOnGroup, MontserratRegularTextView appearedOnText,
      MontserratBoldTextView appearedOnValue, MontserratRegularTextView averageReturnText,
      MontserratMediumTextView buySellSignalHeadline, MontserratMediumTextView lastSignalGainLoss,
      MontserratRegularTextView lastSignalText, MontserratSemiBoldTextView lastSignalValue,
      Group ltpGroup, MontserratRegularTextView ltpText, MontserratBoldTextView ltpValue,
      MontserratRegularTextView preClosePriceText, MontserratBoldTextView preClosePriceVal,
      MontserratRegularTextView regionText, MontserratBoldTextView regionValue, ImageView signalIcon,
      MontserratBoldTextView signalNameHeader, ImageView signalTooltip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appearedOnGroup = appearedOnGroup;
    this.appearedOnText = appearedOnText;
    this.appearedOnValue = appearedOnValue;
    this.averageReturnText = averageReturnText;
    this.buySellSignalHeadline = buySellSignalHeadline;
    this.lastSignalGainLoss = lastSignalGainLoss;
    this.lastSignalText = lastSignalText;
    this.lastSignalValue = lastSignalValue;
    this.ltpGroup = ltpGroup;
    this.ltpText = ltpText;
    this.ltpValue = ltpValue;
    this.preClosePriceText = preClosePriceText;
    this.preClosePriceVal = preClosePriceVal;
    this.regionText = regionText;
    this.regionValue = regionValue;
    this.signalIcon = signalIcon;
    this.signalNameHeader = signalNameHeader;
    this.signalTooltip = signalTooltip;
  }

  @NonNull
  public static ItemViewBuySellSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewBuySellSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true, and returns the binding built
    // from the inflated tree.
    return ViewDataBinding.<ItemViewBuySellSignalBinding>inflateInternal(inflater, R.layout.item_view_buy_sell_signal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewBuySellSignalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewBuySellSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result must be attached by the caller, for example by a list
    // adapter.
    return ViewDataBinding.<ItemViewBuySellSignalBinding>inflateInternal(inflater, R.layout.item_view_buy_sell_signal, null, false, component);
  }

  public static ItemViewBuySellSignalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewBuySellSignalBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_view_buy_sell_signal; the result is cast to this type.
    return (ItemViewBuySellSignalBinding)bind(component, view, R.layout.item_view_buy_sell_signal);
  }
}
