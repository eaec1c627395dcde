/*
 * Implements the corporate actions header binding. The public constructor maps the view tree into
 * a three-slot array, with the root at 0 and the two identified views at 1 and 2, and hands slots
 * 1 and 2 to the parent fields. Nothing is bound to data, so the only state is a dirty-flag word:
 * invalidateAll sets it, hasPendingBindings reports it and executeBindings just clears it.
 * setVariable reports success for any id without storing anything, and onFieldChange ignores every
 * change.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.et.fonts.MontserratExtraBoldTextView;
import com.et.market.R;

public class CompanyCorporateActionsHeaderItemBindingImpl extends CompanyCorporateActionsHeaderItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id maps to the index its view takes in the bindings array; index 0 is kept for the
    // root.
    sViewsWithIds.put(R.id.adView, 1);
    sViewsWithIds.put(R.id.heading, 2);
  }
  private final LinearLayout mboundView0;

  public CompanyCorporateActionsHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three is the array size: the root plus the two ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CompanyCorporateActionsHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (MontserratExtraBoldTextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so a later bind on the same view can find it.
    setRootTag(root);
    // Marks bindings as pending so executeBindings runs once before the first frame.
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
    boolean variableSet = true;
        return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
