/*
 * Concrete binding for stock_report_fragment that turns its four bindable values into view state
 * through a dirty-bit mask. Each setter stores its value, sets its bit in mDirtyFlags, notifies
 * listeners and requests a rebind. executeBindings then takes and clears the mask under the lock
 * and touches only the views whose inputs changed. Fetch status picks which of the progress,
 * no-internet and content views is visible, the retry listener goes to the included no-internet
 * binding, and the feed and click listener go to the RecyclerView through TextBindingAdapter. The
 * two included bindings are invalidated, checked for pending work and executed together with this
 * one.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.BR;
import com.et.market.R;
import com.et.market.article.dataBindingAdapter.TextBindingAdapter;
import com.et.market.article.interfaces.OnRetryPageRefreshListener;
import com.et.market.interfaces.StockReportClickListener;
import com.et.market.models.StockReportFeed;

public class StockReportFragmentBindingImpl extends StockReportFragmentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Five slots: 0 to 2 are the root FrameLayout, the RelativeLayout and the RecyclerView, and
    // the two layouts included under slot 0 fill slots 3 and 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
            new String[] {"layout_progress_subs", "no_internet_layout_new"},
            new int[] {3, 4},
            new int[] {R.layout.layout_progress_subs,
                R.layout.no_internet_layout_new});
    // Null because no view here is looked up by id alone; every bound view is found through its
    // binding tag.
    sViewsWithIds = null;
  }

  @NonNull
  private final FrameLayout mboundView0;

  @NonNull
  private final RelativeLayout mboundView1;

  public StockReportFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the inflated tree and fills a 5-element array using sIncludes; the private
    // constructor then unpacks it by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private StockReportFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 2 covers the two included bindings, matching cases 0 and 1 in
    // onFieldChange.
    super(bindingComponent, root, 2
        , (LayoutProgressSubsBinding) bindings[3]
        , (NoInternetLayoutNewBinding) bindings[4]
        , (RecyclerView) bindings[2]
        );
    // Makes this binding the container of each included binding, so their rebinds run through this
    // binding's pass.
    setContainedBinding(this.layoutProgress);
    setContainedBinding(this.llNoInternet);
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the binding tag mapBindings used to find the view, so later tag lookups do not see
    // it.
    this.mboundView0.setTag(null);
    this.mboundView1 = (RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.stockReportRecyclerView.setTag(null);
    setRootTag(root);
    // Marks everything pending so the first executeBindings writes every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 is the full-bind bit; it is part of each mask tested in executeBindings (0x50,
        // 0x44, 0x68), so the next pass refreshes visibilities, the retry listener and the list.
        mDirtyFlags = 0x40L;
    }
    // Included bindings are invalidated too, so a full refresh reaches their views as well.
    layoutProgress.invalidateAll();
    llNoInternet.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending if this mask is non-zero or if either included binding still has unapplied
        // changes.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (layoutProgress.hasPendingBindings()) {
        return true;
    }
    if (llNoInternet.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Maps a variable id to its setter; each id is the one that setter passes to
    // notifyPropertyChanged. Unknown ids return false and change nothing.
    boolean variableSet = true;
      if (201 == variableId) {
        setRetryClickListener((OnRetryPageRefreshListener) variable);
      }
      else if (252 == variableId) {
        setStockReportsData((StockReportFeed) variable);
      }
      else if (84 == variableId) {
        // The cast unboxes an Integer, so a null value throws NullPointerException and a
        // non-Integer throws ClassCastException.
        setFetchStatus((int) variable);
      }
      else if (251 == variableId) {
        setStockReportClickListener((StockReportClickListener) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setRetryClickListener(@Nullable OnRetryPageRefreshListener RetryClickListener) {
    this.mRetryClickListener = RetryClickListener;
    synchronized(this) {
      // Bit 0x4 is tested only by the retry-listener branch of executeBindings (mask 0x44).
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(201);
    super.requestRebind();
  }
  @Override
  public void setStockReportsData(@Nullable StockReportFeed StockReportsData) {
    this.mStockReportsData = StockReportsData;
    synchronized(this) {
      // Bit 0x8 triggers the list branch (mask 0x68), which sends the feed and the click listener
      // together.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(252);
    super.requestRebind();
  }
  @Override
  public void setFetchStatus(int fetchStatus) {
    this.mFetchStatus = fetchStatus;
    synchronized(this) {
      // Bit 0x10 is in mask 0x50, so any status change recomputes all three visibilities.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(84);
    super.requestRebind();
  }
  @Override
  public void setStockReportClickListener(@Nullable StockReportClickListener StockReportClickListener) {
    this.mStockReportClickListener = StockReportClickListener;
    synchronized(this) {
      // Bit 0x20 also triggers the list branch, so the adapter gets the current feed even when
      // only the listener changed.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(251);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to both included bindings, so they follow this fragment's lifecycle
    // too.
    layoutProgress.setLifecycleOwner(lifecycleOwner);
    llNoInternet.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 0 and 1 are layoutProgress and llNoInternet, per the flag mapping; other slots report
    // no change.
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutProgress((LayoutProgressSubsBinding) object, fieldId);
      case 1 :
        return onChangeLlNoInternet((NoInternetLayoutNewBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutProgress(LayoutProgressSubsBinding LayoutProgress, int fieldId) {
    // Only a whole-binding change (BR._all) sets bit 0x1 and returns true; any single-field change
    // in the included layout returns false here.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLlNoInternet(NoInternetLayoutNewBinding LlNoInternet, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the mask under the lock, so a setter called during this pass sets bits
      // for the next pass and nothing is lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean isStockReportFailure0 = false;
    boolean isStockReportSuccess0 = false;
    boolean isStockReportLoading0 = false;

    int noInternetVisibility = 0;
    int contentVisibility = 0;
    int progressVisibility = 0;
    OnRetryPageRefreshListener retryClickListener = null;
    StockReportFeed stockReportsData = null;
    StockReportClickListener stockReportClickListener = null;
    int fetchStatus = 0;

    // Every field is read on each pass; the masks below decide which values are applied.
    retryClickListener = mRetryClickListener;
    stockReportsData = mStockReportsData;
    fetchStatus = mFetchStatus;
    stockReportClickListener = mStockReportClickListener;

    if ((dirtyFlags & 0x50L) != 0) {
        // fetch status: 0 loading, 1 loaded, 2 failed
        isStockReportFailure0 = fetchStatus == 2;
        isStockReportSuccess0 = fetchStatus == 1;
        isStockReportLoading0 = fetchStatus == 0;
        if((dirtyFlags & 0x50L) != 0) {
            if(isStockReportFailure0) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        if((dirtyFlags & 0x50L) != 0) {
            if(isStockReportSuccess0) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        if((dirtyFlags & 0x50L) != 0) {
            if(isStockReportLoading0) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }

        // Worked case: status 1 gives content VISIBLE and progress and no-internet GONE; status 5
        // matches none of the three, so all three become GONE.
        noInternetVisibility = ((isStockReportFailure0) ? (View.VISIBLE) : (View.GONE));
        contentVisibility = ((isStockReportSuccess0) ? (View.VISIBLE) : (View.GONE));
        progressVisibility = ((isStockReportLoading0) ? (View.VISIBLE) : (View.GONE));
    }
    // Progress and no-internet visibility go on the included layouts' root views; content
    // visibility goes on the RelativeLayout that wraps the list.
    if ((dirtyFlags & 0x50L) != 0) {
        this.layoutProgress.getRoot().setVisibility(progressVisibility);
        this.llNoInternet.getRoot().setVisibility(noInternetVisibility);
        this.mboundView1.setVisibility(contentVisibility);
    }
    if ((dirtyFlags & 0x44L) != 0) {
        // Replaces the included binding's listener; that binding applies it in executeBindingsOn
        // below.
        this.llNoInternet.setRetryClickListener(retryClickListener);
    }
    if ((dirtyFlags & 0x68L) != 0) {
        // Static adapter call with the RecyclerView, the feed and the listener; nulls are passed
        // on as they are.
        TextBindingAdapter.setStockReportsData(this.stockReportRecyclerView, stockReportsData, stockReportClickListener);
    }
    // Included bindings run after this binding's values are set, so the retry listener forwarded
    // above takes effect in the same pass.
    executeBindingsOn(layoutProgress);
    executeBindingsOn(llNoInternet);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 0x40 before any
   * pass runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): layoutProgress
      flag 1 (0x2L): llNoInternet
      flag 2 (0x4L): retryClickListener
      flag 3 (0x8L): stockReportsData
      flag 4 (0x10L): fetchStatus
      flag 5 (0x20L): stockReportClickListener
      flag 6 (0x40L): null
    flag mapping end*/
}
