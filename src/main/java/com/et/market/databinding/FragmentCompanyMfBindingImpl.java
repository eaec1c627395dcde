/*
 * Connects the fragment_company_mf view tree to its bindable values and pushes those values into
 * the views on each binding pass. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings then snapshots and clears the bits and updates only the views
 * whose bit, or the full-invalidate bit 0x10, is set. Fetch status chooses which of three views is
 * visible. The retry listener and error type are forwarded to the included no-internet binding,
 * which is then bound in the same pass. The bits are read and written under the instance lock, so
 * a setter can race a pass without losing its update.
 */
package com.et.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.et.market.R;

public class FragmentCompanyMfBindingImpl extends FragmentCompanyMfBinding {
  /**
   * Four binding slots; the include table below puts the included layout's binding in slot 3,
   * under the view in slot 0.
   */
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);

  private static final android.util.SparseIntArray sViewsWithIds;


  static {
      sIncludes.setIncludes(0
        , new String[] {"layout_company_no_internet_connection"}
        , new int[] {3}
        , new int[] {R.layout.layout_company_no_internet_connection});
      // Null means no view is mapped by its id alone; every bound view here is found by
      // mapBindings through its tag.
      sViewsWithIds = null;
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  private final android.widget.ProgressBar mboundView1;

  public FragmentCompanyMfBindingImpl(DataBindingComponent bindingComponent, View root) {
      // mapBindings fills slot 0 with the root ConstraintLayout, slot 1 with the ProgressBar, slot
      // 2 with llContainer and slot 3 with the included binding.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentCompanyMfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // A local field count of 1 means the included binding is the single observed field, which
      // arrives as id 0 in onFieldChange.
      super(bindingComponent, root, 1
          , (android.widget.LinearLayout) bindings[2]
          , (com.et.market.databinding.LayoutCompanyNoInternetConnectionBinding) bindings[3]
          );
      // Clearing a view's tag drops the marker mapBindings used to find it; setRootTag then tags
      // the root with this binding.
      this.llContainer.setTag(null);
      // Registers the include as a child of this binding.
      setContainedBinding(this.llNoInternet);
      this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.mboundView1 = (android.widget.ProgressBar) bindings[1];
      this.mboundView1.setTag(null);
      setRootTag(root);
      // Forces the first pass to bind every view by replacing the all-ones initial flag value with
      // 0x10.
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              // 0x10 is the full-invalidate bit, and each mask in executeBindings contains it. The
              // include keeps its own flags, so it is invalidated separately.
              mDirtyFlags = 0x10L;
      }
      llNoInternet.invalidateAll();
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      // Work is pending if any local bit is set or if the include still has changes that are not
      // yet bound.
      if (llNoInternet.hasPendingBindings()) {
          return true;
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
      if (201 == variableId) {
          setRetryClickListener((com.et.market.company.helper.Interfaces.OnRetryClickListener) variable);
      }
      else if (84 == variableId) {
          setFetchStatus((int) variable);
      }
      else if (76 == variableId) {
          setErrorType((int) variable);
      }
      else {
          variableSet = false;
      }
          return variableSet;
  }

  @Override
  public void setRetryClickListener(com.et.market.company.helper.Interfaces.OnRetryClickListener RetryClickListener) {
      // The field is written before bit 0x2 is set, so any pass that sees the bit reads the new
      // listener. Observers are then notified with the same id that setVariable uses, and a pass
      // is scheduled.
      this.mRetryClickListener = RetryClickListener;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(201);
      super.requestRebind();
  }
  @Override
  public void setFetchStatus(int FetchStatus) {
      // Bit 0x4 feeds the visibility mask 0x14.
      this.mFetchStatus = FetchStatus;
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(84);
      super.requestRebind();
  }
  @Override
  public void setErrorType(int ErrorType) {
      // Bit 0x8 feeds the error-type mask 0x18.
      this.mErrorType = ErrorType;
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(76);
      super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // Forwarded so the included binding uses the same lifecycle owner as this one.
      llNoInternet.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // localFieldId 0 is the included binding, the only tracked field; any other id reports no
      // change.
      switch (localFieldId) {
          case 0 :
              return onChangeLlNoInternet((com.et.market.databinding.LayoutCompanyNoInternetConnectionBinding) object, fieldId);
      }
      return false;
  }
  private boolean onChangeLlNoInternet(LayoutCompanyNoInternetConnectionBinding LlNoInternet, int fieldId) {
      // Field id 0 sets bit 0x1 and returns true to report that this binding changed; other field
      // ids are ignored.
      if (fieldId == 0) {
          synchronized(this) {
                  mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }

  @Override
  protected void executeBindings() {
      long dirtyFlags = 0;
      // Bits are copied and cleared in one locked step, so a setter that runs during the pass
      // leaves its bit for the next pass instead of having it wiped.
      synchronized(this) {
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      com.et.market.company.helper.Interfaces.OnRetryClickListener retryClickListener = mRetryClickListener;
      int fetchStatus = mFetchStatus;
      boolean fetchStatusInt1 = false;
      boolean fetchStatusInt2 = false;
      boolean fetchStatusInt0 = false;
      int fetchStatusInt1ViewVISIBLEViewGONE = 0;
      int fetchStatusInt2ViewVISIBLEViewGONE = 0;
      int fetchStatusInt0ViewVISIBLEViewGONE = 0;
      int errorType = mErrorType;

      // 0x14 means the fetch status bit 0x4 or the full-invalidate bit is set. For example, status
      // 2 gives container GONE, no-internet VISIBLE and progress bar GONE, and any value other
      // than 0, 1 or 2 hides all three.
      if ((dirtyFlags & 0x14L) != 0) {

              // read fetchStatus == 1
              fetchStatusInt1 = (fetchStatus) == (1);
              // read fetchStatus == 2
              fetchStatusInt2 = (fetchStatus) == (2);
              // read fetchStatus == 0
              fetchStatusInt0 = (fetchStatus) == (0);

          if((dirtyFlags & 0x14L) != 0) {
              if(fetchStatusInt1) {
                      dirtyFlags |= 0x400L;
              }
              else {
                      dirtyFlags |= 0x200L;
              }
          }
          if((dirtyFlags & 0x14L) != 0) {
              if(fetchStatusInt2) {
                      dirtyFlags |= 0x100L;
              }
              else {
                      dirtyFlags |= 0x80L;
              }
          }
          if((dirtyFlags & 0x14L) != 0) {
              if(fetchStatusInt0) {
                      dirtyFlags |= 0x40L;
              }
              else {
                      dirtyFlags |= 0x20L;
              }
          }

              // read fetchStatus == 1 ? View.VISIBLE : View.GONE
              fetchStatusInt1ViewVISIBLEViewGONE = ((fetchStatusInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
              // read fetchStatus == 2 ? View.VISIBLE : View.GONE
              fetchStatusInt2ViewVISIBLEViewGONE = ((fetchStatusInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
              // read fetchStatus == 0 ? View.VISIBLE : View.GONE
              fetchStatusInt0ViewVISIBLEViewGONE = ((fetchStatusInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      // 0x12 means the listener bit 0x2 or the full-invalidate bit is set.
      if ((dirtyFlags & 0x12L) != 0) {

            this.llNoInternet.setRetryClickListener(retryClickListener);
      }
      if ((dirtyFlags & 0x14L) != 0) {

          this.llContainer.setVisibility(fetchStatusInt1ViewVISIBLEViewGONE);
          this.llNoInternet.getRoot().setVisibility(fetchStatusInt2ViewVISIBLEViewGONE);
          // mboundView1 is the ProgressBar, which is visible only while the status is 0.
          this.mboundView1.setVisibility(fetchStatusInt0ViewVISIBLEViewGONE);
      }
      // 0x18 means the error-type bit 0x8 or the full-invalidate bit is set.
      if ((dirtyFlags & 0x18L) != 0) {

            this.llNoInternet.setErrorType(errorType);
      }
      // Runs the include's own pending bindings after its values were pushed, so it shows them in
      // this same pass.
      executeBindingsOn(llNoInternet);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
