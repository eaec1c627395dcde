/*
 * Binds one company row of the widget. A card holds text views for a SensexNiftyItem's name, last
 * traded price and percent change, plus a plain View and an ImageView styled from its net change,
 * and two views that swap visibility on the no-data flag. Setters store a value, set a dirty bit
 * and request a rebind; executeBindings later snapshots the bits and updates only the views whose
 * inputs changed. Card clicks go through one callback object to _internalCallbackOnClick, which
 * reads the listener, item and GaModel at click time. Bits: 0x1 GaModel, 0x2 listener, 0x4 noData,
 * 0x8 item, 0x10 full invalidation.
 */
package com.et.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.et.market.analytics.GaModel;
import com.et.market.article.listener.StoryItemClickListener;

public class ItemViewCompanyWidgetBindingImpl extends ItemViewCompanyWidgetBinding implements com.et.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no id table, so mapBindings places the eight bound views in slots 0 to 7
        // only.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final com.et.fonts.MontserratBoldTextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final com.et.fonts.MontserratRegularTextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final com.et.fonts.MontserratRegularTextView mboundView6;
    @NonNull
    private final com.et.fonts.MontserratRegularTextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemViewCompanyWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemViewCompanyWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.et.fonts.MontserratBoldTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.et.fonts.MontserratRegularTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.et.fonts.MontserratRegularTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.et.fonts.MontserratRegularTextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new com.et.market.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, yet every section of executeBindings tests a mask
                // containing 0x10 (0x14, 0x18, 0x10), so this alone refreshes every view and
                // reattaches the click listener.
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
        // Each id goes to its setter. A value of the wrong type throws ClassCastException, null
        // passes through, and an unrecognised id returns false without changing any state.
        if (90 == variableId) {
            setGaObj((GaModel) variable);
        }
        else if (259 == variableId) {
            setStoryItemClickListener((StoryItemClickListener) variable);
        }
        else if (160 == variableId) {
            setNoData((Boolean) variable);
        }
        else if (219 == variableId) {
            setSensexNiftyItem((com.et.market.models.CompanySensexNiftyModel.SensexNiftyItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bits 0x1 and 0x2 are set, but no section of executeBindings tests them, so changing the
     * GaModel or the listener updates no view. Both are read fresh when the card is clicked.
     */
    public void setGaObj(@Nullable GaModel GaObj) {
        this.mGaObj = GaObj;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    public void setStoryItemClickListener(@Nullable StoryItemClickListener StoryItemClickListener) {
        this.mStoryItemClickListener = StoryItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(259);
        super.requestRebind();
    }
    /**
     * Bit 0x4 falls inside mask 0x14, so only the visibility of slots 3 and 7 is recomputed.
     */
    public void setNoData(@Nullable Boolean NoData) {
        this.mNoData = NoData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    /**
     * Bit 0x8 falls inside mask 0x18, which refreshes the text and net-change views but not
     * visibility or the click listener.
     */
    public void setSensexNiftyItem(@Nullable com.et.market.models.CompanySensexNiftyModel.SensexNiftyItem SensexNiftyItem) {
        this.mSensexNiftyItem = SensexNiftyItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter called during the pass sets
        // a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean noData = mNoData;
        com.et.market.models.CompanySensexNiftyModel.SensexNiftyItem sensexNiftyItem = mSensexNiftyItem;
        java.lang.String sensexNiftyItemLastTradedPrice = null;
        int noDataViewGONEViewVISIBLE = 0;
        java.lang.String sensexNiftyItemPercentChange = null;
        java.lang.String sensexNiftyItemNetChange = null;
        int noDataViewVISIBLEViewGONE = 0;
        java.lang.String sensexNiftyItemCompanyName2 = null;

        // Example: noData null or false unboxes to false, giving slot 3 VISIBLE and slot 7 GONE.
        // noData true gives slot 3 GONE and slot 7 VISIBLE, so exactly one of the two shows.
        if ((dirtyFlags & 0x14L) != 0) {
            // read noData
            noData = mNoData;


            // read safeUnbox(noData)
            boolean noData_boolean = androidx.databinding.ViewDataBinding.safeUnbox(noData);
            if((dirtyFlags & 0x14L) != 0) {
                if(noData_boolean) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


            // read safeUnbox(noData) ? View.GONE : View.VISIBLE
            noDataViewGONEViewVISIBLE = ((noData_boolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read safeUnbox(noData) ? View.VISIBLE : View.GONE
            noDataViewVISIBLEViewGONE = ((noData_boolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x18L) != 0) {



                // A null item leaves all four strings null, and those nulls are still passed to
                // the setText and adapter calls below.
                if (sensexNiftyItem != null) {
                    // read sensexNiftyItem.lastTradedPrice
                    sensexNiftyItemLastTradedPrice = sensexNiftyItem.getLastTradedPrice();
                    // read sensexNiftyItem.percentChange
                    sensexNiftyItemPercentChange = sensexNiftyItem.getPercentChange();
                    // read sensexNiftyItem.netChange
                    sensexNiftyItemNetChange = sensexNiftyItem.getNetChange();
                    // read sensexNiftyItem.companyName2
                    sensexNiftyItemCompanyName2 = sensexNiftyItem.getCompanyName2();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on full invalidation, which the constructor triggers, because the
            // callback object never changes.
            this.mboundView0.setOnClickListener(mCallback59);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The net change feeds three calls: the plain View and the arrow ImageView through
            // ImageDataBindingAdapter, and setChangedColorText together with the percent change.
            com.et.market.article.dataBindingAdapter.ImageDataBindingAdapter.setBackgroundColorNetChange(this.mboundView1, sensexNiftyItemNetChange);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, sensexNiftyItemCompanyName2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, sensexNiftyItemLastTradedPrice);
            com.et.market.article.dataBindingAdapter.ImageDataBindingAdapter.setArrowImage(this.mboundView5, sensexNiftyItemNetChange);
            com.et.market.article.dataBindingAdapter.TextBindingAdapter.setChangedColorText(this.mboundView6, sensexNiftyItemPercentChange, sensexNiftyItemNetChange);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView3.setVisibility(noDataViewGONEViewVISIBLE);
            this.mboundView7.setVisibility(noDataViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.et.market.article.listener.StoryItemClickListener listener = mStoryItemClickListener;
        com.et.market.analytics.GaModel gaObj = mGaObj;
        com.et.market.models.CompanySensexNiftyModel.SensexNiftyItem sensexNiftyItem = mSensexNiftyItem;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = ((listener) != (null));
        // With no listener set, a click does nothing. The item and GaModel are passed as they are,
        // including null.
        if (listenerJavaLangObjectNull) {



            listener.companyItemClick(callbackArg_0, sensexNiftyItem, gaObj);
        }
    }
}
