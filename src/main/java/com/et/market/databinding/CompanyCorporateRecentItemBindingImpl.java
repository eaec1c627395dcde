/*
 * Binds the three recent-item strings to the three text views of the layout, which reach this
 * class only through the four-slot array filled by mapBindings, with the root at index 0. Each
 * setter stores its value, ORs in its own dirty bit, notifies listeners and requests a rebind.
 * executeBindings later copies and clears the flags under the lock and updates only the text views
 * whose bit, or the full-refresh bit 0x8, is set. Title goes to the bold view, purpose to the
 * medium one and date to the regular one.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.et.fonts.MontserratBoldTextView;
import com.et.fonts.MontserratMediumTextView;
import com.et.fonts.MontserratRegularTextView;

public class CompanyCorporateRecentItemBindingImpl extends CompanyCorporateRecentItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No view needs an id lookup, so both tables stay null.
    sViewsWithIds = null;
  }
  private final LinearLayout mboundView0;
  private final MontserratBoldTextView mboundView1;
  private final MontserratMediumTextView mboundView2;
  private final MontserratRegularTextView mboundView3;

  public CompanyCorporateRecentItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CompanyCorporateRecentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clearing each tag after the view is captured drops the marker that mapBindings used to place
    // it in the array.
    this.mboundView0.setTag(null);
    this.mboundView1 = (MontserratBoldTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (MontserratMediumTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (MontserratRegularTextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-refresh bit; the masks 0x9, 0xa and 0xc used below all include it, so
        // invalidation rewrites every text view.
        mDirtyFlags = 0x8L;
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
    // 45: date, 283: title, 188: purpose
    if (45 == variableId) {
      setDate((String) variable);
    }
    else if (283 == variableId) {
      setTitle((String) variable);
    }
    else if (188 == variableId) {
      setPurpose((String) variable);
    }
    else {
      // An unknown id returns false so the caller can tell that the variable does not belong to
      // this layout.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDate(String Date) {
    this.mDate = Date;
    synchronized(this) {
        // Only the date bit is added; other pending bits stay set until executeBindings clears
        // them.
        mDirtyFlags |= 0x1L;
    }
    // Informs property-change callbacks registered on this binding that the date variable changed.
    notifyPropertyChanged(45);
    super.requestRebind();
  }
  @Override
  public void setTitle(String Title) {
    this.mTitle = Title;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(283);
    super.requestRebind();
  }
  @Override
  public void setPurpose(String Purpose) {
    this.mPurpose = Purpose;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(188);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // Copying and zeroing under the lock means a setter running after this point sets a fresh
        // bit and triggers another rebind instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String date = this.mDate;
    String title = this.mTitle;
    String purpose = this.mPurpose;
    // After setDate alone dirtyFlags is 0x1: 0x1 & 0x9 is nonzero, so the date view updates, while
    // 0x1 & 0xa and 0x1 & 0xc are zero, so the other two views are skipped.
    long dirtyFlagsOrZero = dirtyFlags & 0x9L;
        long dirtyFlagsOrZero1 = dirtyFlags & 0xcL;
    // Title uses mask 0xa, its own bit 0x2 plus the refresh bit.
    if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
    }
    if (dirtyFlagsOrZero1 != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, purpose);
    }
    if (dirtyFlagsOrZero != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, date);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): date
      flag 1 (0x2L): title
      flag 2 (0x4L): purpose
      flag 3 (0x8L): null
    flag mapping end*/
}
