/*
 * Declares the company widget item binding, with four bindable values: a GaModel, a
 * StoryItemClickListener, a no-data flag and a SensexNiftyItem. These live in protected fields
 * that the concrete subclass writes through its setters and reads when it binds views or handles a
 * click. The getters return the fields unchanged. The static factories inflate or bind
 * R.layout.item_view_company_widget, using the default component unless one is passed.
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
import com.et.market.analytics.GaModel;
import com.et.market.article.listener.StoryItemClickListener;
import com.et.market.models.CompanySensexNiftyModel;

@SuppressWarnings("unchecked")
public abstract class ItemViewCompanyWidgetBinding extends ViewDataBinding {
  @Bindable
  protected GaModel mGaObj;

  @Bindable
  protected StoryItemClickListener mStoryItemClickListener;

  /**
   * A boxed Boolean, so it can be null. The subclass unboxes it with safeUnbox, which treats null
   * as false.
   */
  @Bindable
  protected Boolean mNoData;

  @Bindable
  protected CompanySensexNiftyModel.SensexNiftyItem mSensexNiftyItem;

  /**
   * Takes no view arguments, so this type exposes no views. The subclass keeps them privately and
   * updates them from the bindable values.
   */
  protected ItemViewCompanyWidgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * In the concrete class, each setter stores its value, sets a dirty bit, notifies property
   * listeners with the same id setVariable matches, and requests a rebind.
   */
  public abstract void setGaObj(@Nullable GaModel GaObj);

  public abstract void setStoryItemClickListener(@Nullable
      StoryItemClickListener StoryItemClickListener);

  public abstract void setNoData(@Nullable Boolean NoData);

  public abstract void setSensexNiftyItem(@Nullable
      CompanySensexNiftyModel.SensexNiftyItem SensexNiftyItem);

  @Nullable
  public GaModel getGaObj() {
    return mGaObj;
  }

  @Nullable
  public StoryItemClickListener getStoryItemClickListener() {
    return mStoryItemClickListener;
  }

  @Nullable
  public Boolean getNoData() {
    return mNoData;
  }

  @Nullable
  public CompanySensexNiftyModel.SensexNiftyItem getSensexNiftyItem() {
    return mSensexNiftyItem;
  }

  /**
   * Convenience overloads supply DataBindingUtil's default component and delegate to the
   * deprecated overloads below.
   */
  @NonNull
  public static ItemViewCompanyWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemViewCompanyWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemViewCompanyWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemViewCompanyWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemViewCompanyWidgetBinding>inflateInternal(inflater, R.layout.item_view_company_widget, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemViewCompanyWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemViewCompanyWidgetBinding>inflateInternal(inflater, R.layout.item_view_company_widget, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemViewCompanyWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemViewCompanyWidgetBinding)bind(component, view, R.layout.item_view_company_widget);
  }
}
