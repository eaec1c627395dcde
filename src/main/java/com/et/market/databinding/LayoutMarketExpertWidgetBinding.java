/*
 * Declares the binding type for the market expert widget layout, holding seven view references and
 * one MarketExpert variable. Subclasses implement setMarketExpert. getMarketExpert returns
 * whatever was last stored in mMarketExpert, which may be null. Static inflate and bind methods
 * create an instance for layout_market_expert_widget, and the shorter overloads supply
 * DataBindingUtil's default component.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.MontserratBoldTextView;
import com.et.fonts.MontserratMediumItalicTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;
import com.et.market.models.NewsItemNew;

public abstract class LayoutMarketExpertWidgetBinding extends ViewDataBinding {

  protected LayoutMarketExpertWidgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, MontserratRegularTextView descTv, View div1,
      View div2, ImageView imageView, MontserratBoldTextView nameTv,
      MontserratMediumItalicTextView tvDesignation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.descTv = descTv;
    this.div1 = div1;
    this.div2 = div2;
    this.imageView = imageView;
    this.nameTv = nameTv;
    this.tvDesignation = tvDesignation;
  }

  /**
   * The subclass setter writes this before it schedules a rebind; the getter and the binding pass
   * read it.
   */
  protected NewsItemNew.MarketExpert mMarketExpert;

  /**
   * The barrier and the two dividers are found by id only, and the subclass's binding pass never
   * updates them.
   */
  public final Barrier barrier;

  public final MontserratRegularTextView descTv;

  public final View div1;

  public final View div2;

  public final ImageView imageView;

  public final MontserratBoldTextView nameTv;

  public final MontserratMediumItalicTextView tvDesignation;

  @NonNull
  public static LayoutMarketExpertWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root the inflated view is not attached and gets no parent layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMarketExpertWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMarketExpertWidgetBinding>inflateInternal(inflater, R.layout.layout_market_expert_widget, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMarketExpertWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMarketExpertWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach mean the caller must add the returned root to a parent.
    return ViewDataBinding.<LayoutMarketExpertWidgetBinding>inflateInternal(inflater, R.layout.layout_market_expert_widget, null, false, component);
  }

  public static LayoutMarketExpertWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMarketExpertWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast assumes it came from layout_market_expert_widget.
    return (LayoutMarketExpertWidgetBinding)bind(component, view, R.layout.layout_market_expert_widget);
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind. The views change on the
   * next binding pass, not during this call.
   */
  public abstract void setMarketExpert(@Nullable NewsItemNew.MarketExpert marketExpert);

  @Nullable
  public NewsItemNew.MarketExpert getMarketExpert() {
    return mMarketExpert;
  }
}
