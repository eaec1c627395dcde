/*
 * Declares the binding type for the fragment_dnsmi layout: it exposes the layout's CheckBox and
 * bold submit text view, holds four bindable values, and provides static factories that inflate or
 * bind that layout. The setters are abstract, so a concrete binding decides how each value reaches
 * the views; the getters return the stored fields as they are.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.MontserratBoldTextView;
import com.et.market.R;

public abstract class FragmentDnsmiBinding extends ViewDataBinding {
  public final CheckBox checkboxDnsmi;

  public final MontserratBoldTextView submitDnsmi;

  /**
   * The four protected fields below are written by the subclass setters and read back by the
   * getters.
   */
  protected boolean mDnsmiCcpaCheckboxCheckedValue;

  protected String mDnsmiCcpaText;

  protected String mDnsmiCcpaCheckboxText;

  protected View.OnClickListener mClickListener;

  /**
   * The view references come from the binding array built by the subclass; _localFieldCount tells
   * the base class how many observable fields to track.
   */
  protected FragmentDnsmiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkboxDnsmi, MontserratBoldTextView submitDnsmi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxDnsmi = checkboxDnsmi;
    this.submitDnsmi = submitDnsmi;
  }

  public abstract void setDnsmiCcpaCheckboxCheckedValue(
      boolean dnsmiCcpaCheckboxCheckedValue);

  public boolean getDnsmiCcpaCheckboxCheckedValue() {
    return mDnsmiCcpaCheckboxCheckedValue;
  }

  public abstract void setDnsmiCcpaText(@Nullable String dnsmiCcpaText);

  @Nullable
  public String getDnsmiCcpaText() {
    return mDnsmiCcpaText;
  }

  public abstract void setDnsmiCcpaCheckboxText(
      @Nullable String dnsmiCcpaCheckboxText);

  @Nullable
  public String getDnsmiCcpaCheckboxText() {
    return mDnsmiCcpaCheckboxText;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static FragmentDnsmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() supplies the default binding component used when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the returned root is not attached to any ViewGroup.
   */
  @NonNull
  public static FragmentDnsmiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDnsmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads inflate R.layout.fragment_dnsmi through inflateInternal and cast
    // the result to this type; the non-deprecated overloads delegate here with the default
    // component.
    return (FragmentDnsmiBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dnsmi, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDnsmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentDnsmiBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dnsmi, null, false, component);
  }

  public static FragmentDnsmiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDnsmiBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from fragment_dnsmi instead of inflating a new
    // one.
    return (FragmentDnsmiBinding)ViewDataBinding.bind(component, view, R.layout.fragment_dnsmi);
  }
}
