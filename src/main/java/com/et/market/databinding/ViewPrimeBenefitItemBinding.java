/*
 * Declares the two values shown by the view_prime_benefit_item layout, a picture URL and a text,
 * along with the static inflate and bind entry points for that layout. The setters are abstract:
 * ViewPrimeBenefitItemBindingImpl stores each value, marks it dirty and asks for a rebind. The
 * getters here only read the stored fields. The short overloads pass DataBindingUtil's default
 * component to the long ones.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.et.market.R;

/**
 * Binding for view_prime_benefit_item: one prime benefit, its picture and its text.
 */
public abstract class ViewPrimeBenefitItemBinding extends ViewDataBinding {
  @Bindable
  protected String mFeatureImgUrl;

  /**
   * Last text given to setFeatureText, and null until then.
   */
  @Bindable
  protected String mFeatureText;

  protected ViewPrimeBenefitItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * An implementation must store the value in mFeatureImgUrl, because getFeatureImgUrl reads only
   * that field.
   */
  public abstract void setFeatureImgUrl(@Nullable String featureImgUrl);

  @Nullable
  public String getFeatureImgUrl() {
    // Returns the stored value, not what the view shows; after a set, the view catches up only
    // when bindings next run.
    return mFeatureImgUrl;
  }

  /**
   * Same rule as the URL setter: the value must end up in mFeatureText.
   */
  public abstract void setFeatureText(@Nullable String featureText);

  @Nullable
  public String getFeatureText() {
    return mFeatureText;
  }

  @NonNull
  public static ViewPrimeBenefitItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPrimeBenefitItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_prime_benefit_item and returns its binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<ViewPrimeBenefitItemBinding>inflateInternal(inflater, R.layout.view_prime_benefit_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPrimeBenefitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPrimeBenefitItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root itself.
    return ViewDataBinding.<ViewPrimeBenefitItemBinding>inflateInternal(inflater, R.layout.view_prime_benefit_item, null, false, component);
  }

  public static ViewPrimeBenefitItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPrimeBenefitItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding, and the result is cast to this type.
    return (ViewPrimeBenefitItemBinding)bind(component, view, R.layout.view_prime_benefit_item);
  }
}
