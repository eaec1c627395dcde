/*
 * Declares the typed API for the company_corporate_recent_item layout: three string variables,
 * date, purpose and title. Each has a getter here and an abstract setter that the implementing
 * binding must supply so it can flag the change and refresh the views. The inflate and bind
 * overloads without a component fetch DataBindingUtil's default component and delegate to
 * deprecated versions that call inflateInternal or bind with this layout's resource id. No child
 * views are exposed as fields, so the texts are reached only through the variables.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.market.R;

public abstract class CompanyCorporateRecentItemBinding extends ViewDataBinding {
  /**
   * These fields are written by the subclass setters and read in its executeBindings; each stays
   * null until set.
   */
  protected String mDate;
  protected String mPurpose;
  protected String mTitle;

  protected CompanyCorporateRecentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public String getDate() {
    return mDate;
  }

  public static CompanyCorporateRecentItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public String getPurpose() {
    return mPurpose;
  }

  @Deprecated
  public static CompanyCorporateRecentItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (CompanyCorporateRecentItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.company_corporate_recent_item, root, attachToRoot, component);
  }

  public String getTitle() {
    return mTitle;
  }

  public static CompanyCorporateRecentItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Setting only updates the field and flags it; the text views change when the bindings next
   * execute.
   */
  public abstract void setDate(String date);

  public abstract void setPurpose(String purpose);

  @Deprecated
  public static CompanyCorporateRecentItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return (CompanyCorporateRecentItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.company_corporate_recent_item, null, false, component);
  }

  @Deprecated
  public static CompanyCorporateRecentItemBinding bind(View view,
      Object component) {
    return (CompanyCorporateRecentItemBinding)bind(component, view, R.layout.company_corporate_recent_item);
  }

  public abstract void setTitle(String title);

  public static CompanyCorporateRecentItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
