/*
 * Concrete binding for stock_report_pdf_error_fragment. It writes the error message and company
 * name into text views and sends clicks on the container and search views to the
 * StockReportClickListener. Setters set a dirty bit and request a rebind. executeBindings clears
 * the mask under the lock, updates only the text views whose inputs changed, and attaches the
 * click handlers only on a full invalidation. Both click handlers call _internalCallbackOnClick
 * with a source id, and that method reads the current listener and search label at click time, so
 * later setter calls take effect without a rebind.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.et.fonts.MontserratBoldTextView;
import com.et.fonts.MontserratExtraBoldTextView;
import com.et.fonts.MontserratMediumItalicTextView;
import com.et.fonts.MontserratMediumTextView;
import com.et.market.R;
import com.et.market.generated.callback.OnClickListener;
import com.et.market.interfaces.StockReportClickListener;

public class StockReportPdfErrorFragmentBindingImpl extends StockReportPdfErrorFragmentBinding implements OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The error image carries no binding tag, so it is mapped by id into slot 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.stock_report_error_iv, 6);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final MontserratMediumTextView mboundView2;

  /**
   * Click handler for the search view; it reports source id 2.
   */
  private final View.OnClickListener mCallback30;

  /**
   * Click handler for the container; it reports source id 1.
   */
  private final View.OnClickListener mCallback29;

  public StockReportPdfErrorFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: 0 to 5 are tagged views and 6 is the image mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private StockReportPdfErrorFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0: no child bindings or observable fields are watched.
    super(bindingComponent, root, 0
        , (MontserratExtraBoldTextView) bindings[3]
        , (AppCompatImageView) bindings[6]
        , (MontserratMediumItalicTextView) bindings[4]
        , (LinearLayout) bindings[1]
        , (MontserratBoldTextView) bindings[5]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (MontserratMediumTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.stockReportCompanyName.setTag(null);
    this.stockReportErrorTv.setTag(null);
    this.stockReportPdfErrorContainer.setTag(null);
    this.stockReportSearch.setTag(null);
    setRootTag(root);
    // The int passed to each OnClickListener comes back as sourceId in _internalCallbackOnClick;
    // each handler is built once here and reused.
    mCallback30 = new OnClickListener(this, 2);
    mCallback29 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the full-bind bit; masks 0x14 and 0x11 include it, and on its own it controls
        // attaching the click handlers.
        mDirtyFlags = 0x10L;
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
      if (73 == variableId) {
        setErrorMsg((String) variable);
      }
      else if (211 == variableId) {
        setSearchGaLabel((String) variable);
      }
      else if (35 == variableId) {
        setCompanyName((String) variable);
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
  public void setErrorMsg(@Nullable String ErrorMsg) {
    this.mErrorMsg = ErrorMsg;
    synchronized(this) {
      // Bit 0x1 is tested by the error-text branch (mask 0x11).
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(73);
    super.requestRebind();
  }
  @Override
  public void setSearchGaLabel(@Nullable String SearchGaLabel) {
    this.mSearchGaLabel = SearchGaLabel;
    synchronized(this) {
      // Bit 0x2 is not tested in executeBindings; the label is read only when a click happens.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(211);
    super.requestRebind();
  }
  @Override
  public void setCompanyName(@Nullable String CompanyName) {
    this.mCompanyName = CompanyName;
    synchronized(this) {
      // Bit 0x4 is tested by the company-name branch (mask 0x14).
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }
  @Override
  public void setStockReportClickListener(@Nullable StockReportClickListener StockReportClickListener) {
    this.mStockReportClickListener = StockReportClickListener;
    synchronized(this) {
      // Bit 0x8 is not tested in executeBindings, because the listener field is read on each
      // click.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(251);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Empty switch: nothing is observed, so no field change causes a rebind.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String errorMsg = mErrorMsg;
    String companyName = mCompanyName;

    if ((dirtyFlags & 0x14L) != 0) {
        // The same company name goes to both text views. On the first pass the mask is 0x10, and
        // 0x10 & 0x14 is non-zero, so both views get set.
        TextViewBindingAdapter.setText(this.mboundView2, companyName);
        TextViewBindingAdapter.setText(this.stockReportCompanyName, companyName);
    }
    if ((dirtyFlags & 0x11L) != 0) {
        // The error text is set on a full bind or when setErrorMsg has set bit 0x1.
        TextViewBindingAdapter.setText(this.stockReportErrorTv, errorMsg);
    }
    if ((dirtyFlags & 0x10L) != 0) {
        // Attached only when bit 0x10 is set, which only invalidateAll does; later listener or
        // label changes need no reattach.
        this.stockReportPdfErrorContainer.setOnClickListener(mCallback29);
        this.stockReportSearch.setOnClickListener(mCallback30);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // stockReportClickListener != null
    boolean stockReportClickListenerJavaLangObjectNull;
    // stockReportClickListener
    StockReportClickListener stockReportClickListener = mStockReportClickListener;
    // searchGaLabel
    String searchGaLabel = mSearchGaLabel;


    // Ids 1 (container) and 2 (search view) both call openStockReportSearch with the clicked view
    // and the current label; any other id does nothing.
    switch(sourceId) {
      case 2: {
        // if stockReportClickListener != null
        stockReportClickListenerJavaLangObjectNull = (stockReportClickListener) != (null);
        // if (stockReportClickListener != null) { stockReportClickListener.openStockReportSearch(callbackArg_0, searchGaLabel); }
        if (stockReportClickListenerJavaLangObjectNull) {
          stockReportClickListener.openStockReportSearch(callbackArg_0, searchGaLabel);
        }
        break;
      }
      case 1: {
        // if stockReportClickListener != null
        stockReportClickListenerJavaLangObjectNull = (stockReportClickListener) != (null);
        // if (stockReportClickListener != null) { stockReportClickListener.openStockReportSearch(callbackArg_0, searchGaLabel); }
        if (stockReportClickListenerJavaLangObjectNull) {
          stockReportClickListener.openStockReportSearch(callbackArg_0, searchGaLabel);
        }
        break;
      }
    }
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 0x10.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): errorMsg
      flag 1 (0x2L): searchGaLabel
      flag 2 (0x4L): companyName
      flag 3 (0x8L): stockReportClickListener
      flag 4 (0x10L): null
    flag mapping end*/
}
