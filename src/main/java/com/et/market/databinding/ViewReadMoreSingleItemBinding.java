/*
 * Declares the bindable state of a single read-more list item: one text view, plus a click
 * listener, an analytics model and the item object. It also provides the static factories that
 * inflate or bind R.layout.view_read_more_single_item. The setters are abstract, so values go
 * through a concrete subclass that records them and schedules view updates; the getters here only
 * return the stored fields.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;
import com.et.market.analytics.GaModel;
import com.et.market.article.listener.StoryItemClickListener;
import com.et.market.models.ReadMoreObject;

public abstract class ViewReadMoreSingleItemBinding extends ViewDataBinding {
  @NonNull
  public final MontserratRegularTextView readMoreAdapterItem;

  @Bindable
  protected StoryItemClickListener mClickListener;

  @Bindable
  protected GaModel mGaObj;

  @Bindable
  protected ReadMoreObject mReadMoreObject;

  /**
   * _localFieldCount goes straight to ViewDataBinding and is the number of observable fields the
   * subclass tracks.
   */
  protected ViewReadMoreSingleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MontserratRegularTextView readMoreAdapterItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.readMoreAdapterItem = readMoreAdapterItem;
  }

  public abstract void setClickListener(@Nullable StoryItemClickListener clickListener);

  @Nullable
  public StoryItemClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setGaObj(@Nullable GaModel gaObj);

  @Nullable
  public GaModel getGaObj() {
    return mGaObj;
  }

  public abstract void setReadMoreObject(@Nullable ReadMoreObject readMoreObject);

  @Nullable
  public ReadMoreObject getReadMoreObject() {
    return mReadMoreObject;
  }

  /**
   * The overloads without a component pass the default DataBindingComponent; the deprecated
   * overloads accept an explicit one.
   */
  @NonNull
  public static ViewReadMoreSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReadMoreSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns the binding as a ViewDataBinding, hence the
    // cast. attachToRoot behaves as it does in LayoutInflater.
    return (ViewReadMoreSingleItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_read_more_single_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewReadMoreSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReadMoreSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ViewReadMoreSingleItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_read_more_single_item, null, false, bindingComponent);
  }

  /**
   * Meant for a view that was already inflated from R.layout.view_read_more_single_item.
   */
  public static ViewReadMoreSingleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewReadMoreSingleItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ViewReadMoreSingleItemBinding)bind(bindingComponent, view, R.layout.view_read_more_single_item);
  }
}
