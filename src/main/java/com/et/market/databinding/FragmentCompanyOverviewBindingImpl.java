/*
 * Holds the fragment_company_overview root and its llContainer. Because the layout has no
 * variables, a binding pass only clears the dirty flag.
 */
package com.et.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.et.market.R;

public class FragmentCompanyOverviewBindingImpl extends FragmentCompanyOverviewBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps ll_container by id to slot 1, while slot 0 is the root view.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();


  static {
      sViewsWithIds.put(R.id.ll_container, 1);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentCompanyOverviewBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Two slots: the root and llContainer.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentCompanyOverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // No local fields are observed, so onFieldChange has nothing to handle.
      super(bindingComponent, root, 0
          , (android.widget.LinearLayout) bindings[1]
          );
      this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
      this.mboundView0.setTag(null);
      setRootTag(root);
      // Sets flag 0x1 so hasPendingBindings reports work until the first pass.
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              mDirtyFlags = 0x1L;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
          // No variables exist here; any id is reported as set and the value is dropped.
          return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  protected void executeBindings() {
      synchronized(this) {
          // Clearing the flag makes hasPendingBindings return false until invalidateAll runs
          // again.
          mDirtyFlags = 0;
      }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
