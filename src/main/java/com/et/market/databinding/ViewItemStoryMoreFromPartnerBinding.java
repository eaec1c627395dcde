/*
 * Declares the binding type for a layout holding a partner RecyclerView and one int variable,
 * itemSize, whose setter the concrete subclass supplies. Every static inflate and bind helper ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * view_item_story_more_from_partner layout id. The object returned is therefore whichever
 * implementation the data binding mapper registers for that layout. Callers use it through this
 * type and read the RecyclerView from the public field.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;

public abstract class ViewItemStoryMoreFromPartnerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView morePartnersRecyclerView;

  /**
   * Starts at 0 until setItemSize runs; the implementation shows its inner container only for
   * values above zero, so the default keeps it hidden.
   */
  protected int mItemSize;

  protected ViewItemStoryMoreFromPartnerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView morePartnersRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field is final and set once here, from the view the implementation found in its bindings
    // array.
    this.morePartnersRecyclerView = morePartnersRecyclerView;
  }

  /**
   * Abstract so the implementation can raise its dirty flag and schedule a rebind; the getter
   * below only reads the stored field.
   */
  public abstract void setItemSize(int itemSize);

  public int getItemSize() {
    return mItemSize;
  }

  @NonNull
  public static ViewItemStoryMoreFromPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // The short overloads pass the default component from DataBindingUtil.getDefaultComponent() on to the deprecated overloads
    // below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemStoryMoreFromPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view is not attached to anything, and its layout params come
    // from the XML alone.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemStoryMoreFromPartnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryMoreFromPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the inflated tree is added to root; when false, root only
    // supplies layout params.
    return ViewDataBinding.<ViewItemStoryMoreFromPartnerBinding>inflateInternal(inflater, R.layout.view_item_story_more_from_partner, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryMoreFromPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewItemStoryMoreFromPartnerBinding>inflateInternal(inflater, R.layout.view_item_story_more_from_partner, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ViewItemStoryMoreFromPartnerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of a view_item_story_more_from_partner layout for the cast to this
    // type to hold.
    return (ViewItemStoryMoreFromPartnerBinding)bind(bindingComponent, view, R.layout.view_item_story_more_from_partner);
  }
}
