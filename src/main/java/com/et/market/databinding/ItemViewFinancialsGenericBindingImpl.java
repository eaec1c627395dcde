/*
 * Binding for the financials item layout. At construction it walks the inflated tree once, using a
 * table from view ids to slot numbers, and passes the eleven views it finds to the base class. It
 * has no variables and no observable fields, so a binding pass only clears the dirty flag and
 * changes no view.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.et.fonts.MontserratExtraBoldTextView;
import com.et.fonts.MontserratMediumItalicTextView;
import com.et.fonts.MontserratMediumTextView;
import com.et.market.R;
import com.evrencoskun.tableview.TableView;

public class ItemViewFinancialsGenericBindingImpl extends ItemViewFinancialsGenericBinding  {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array. Slot 0 holds the root CardView, which
    // is why the array needs 12 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.financials_headline, 1);
    sViewsWithIds.put(R.id.financials_type, 2);
    sViewsWithIds.put(R.id.insight_container, 3);
    sViewsWithIds.put(R.id.fade, 4);
    sViewsWithIds.put(R.id.sign_in_wall_generic, 5);
    sViewsWithIds.put(R.id.tableContainer, 6);
    sViewsWithIds.put(R.id.values_are_in_unit, 7);
    sViewsWithIds.put(R.id.background_view_more, 8);
    sViewsWithIds.put(R.id.view_more_text_view, 9);
    sViewsWithIds.put(R.id.view_more, 10);
    sViewsWithIds.put(R.id.content_group, 11);
  }
  // views
  @NonNull
  private final CardView rootCardView;

  public ItemViewFinancialsGenericBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 is the root plus the 11 ids in sViewsWithIds; adding an id to the table means raising
    // this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ItemViewFinancialsGenericBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must match the type of the view at that slot, for example slot 6,
    // R.id.tableContainer, is cast to TableView.
    super(bindingComponent, root, 0
        , (View) bindings[8]
        , (Group) bindings[11]
        , (RelativeLayout) bindings[4]
        , (MontserratExtraBoldTextView) bindings[1]
        , (MontserratMediumTextView) bindings[2]
        , (LinearLayout) bindings[3]
        , (FrameLayout) bindings[5]
        , (TableView) bindings[6]
        , (MontserratMediumItalicTextView) bindings[7]
        , (Group) bindings[10]
        , (TextView) bindings[9]
        );
    this.rootCardView = (CardView) bindings[0];
    this.rootCardView.setTag(null);
    setRootTag(root);
    // Sets the lone bit 0x1, so hasPendingBindings reports true until the first executeBindings.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound from data here; clearing the flags is what makes hasPendingBindings return
    // false afterwards.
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
