/*
 * Exposes the views of the view_story_related_company layout as typed fields. It also declares two
 * bindable inputs, an item count and an NseBseCompoundButtonNew selection listener, whose setters
 * a subclass implements. The static inflate overloads build the view tree from the layout, and the
 * bind overloads wrap a view already inflated from it. Each shorter overload fills in
 * DataBindingUtil's default component and delegates to a longer one, so every path ends in
 * inflateInternal or the base bind with the same layout id. The getters return the last stored
 * value even before any rebinding has run.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.et.fonts.MontserratBoldTextView;
import com.et.market.R;
import com.et.market.views.NseBseCompoundButtonNew;

public abstract class ViewStoryRelatedCompanyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final RelativeLayout rlRelatedCompaniesParent;

  @NonNull
  public final RecyclerView rvSensexNifty;

  @NonNull
  public final MontserratBoldTextView tvRelatedCompaniesHeader;

  @NonNull
  public final NseBseCompoundButtonNew tvRelatedCompaniesNseBseGroup;

  /**
   * Count that the subclass compares with zero when bindings run: a value above zero shows the
   * related-company section, and zero or a negative value hides it.
   */
  @Bindable
  protected int mItemSize;

  @Bindable
  protected NseBseCompoundButtonNew.OnSelectionChangedListener mSelectionListener;

  /**
   * Takes views already found in the inflated tree and stores them in parameter order without
   * checks; the subclass supplies them from fixed slots of its bindings array.
   */
  protected ViewStoryRelatedCompanyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout headerContainer, RelativeLayout rlRelatedCompaniesParent,
      RecyclerView rvSensexNifty, MontserratBoldTextView tvRelatedCompaniesHeader,
      NseBseCompoundButtonNew tvRelatedCompaniesNseBseGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContainer = headerContainer;
    this.rlRelatedCompaniesParent = rlRelatedCompaniesParent;
    this.rvSensexNifty = rvSensexNifty;
    this.tvRelatedCompaniesHeader = tvRelatedCompaniesHeader;
    this.tvRelatedCompaniesNseBseGroup = tvRelatedCompaniesNseBseGroup;
  }

  /**
   * Implementations store the value and schedule a rebind rather than touching any view directly.
   */
  public abstract void setItemSize(int itemSize);

  public int getItemSize() {
    return mItemSize;
  }

  /**
   * Implementations store the listener and schedule a rebind; the listener reaches the button
   * group only when bindings run.
   */
  public abstract void setSelectionListener(
      NseBseCompoundButtonNew.OnSelectionChangedListener selectionListener);

  public NseBseCompoundButtonNew.OnSelectionChangedListener getSelectionListener() {
    return mSelectionListener;
  }

  @NonNull
  public static ViewStoryRelatedCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewStoryRelatedCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewStoryRelatedCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewStoryRelatedCompanyBinding>inflateInternal(inflater, R.layout.view_story_related_company, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewStoryRelatedCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewStoryRelatedCompanyBinding>inflateInternal(inflater, R.layout.view_story_related_company, null, false, component);
  }

  /**
   * Expects view to be the root of a view_story_related_company layout rather than a child inside
   * it.
   */
  public static ViewStoryRelatedCompanyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStoryRelatedCompanyBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, which this cast narrows to this type.
    return (ViewStoryRelatedCompanyBinding)bind(component, view, R.layout.view_story_related_company);
  }
}
