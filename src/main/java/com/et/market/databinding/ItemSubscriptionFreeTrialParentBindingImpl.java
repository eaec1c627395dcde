/*
 * Binds the plan-list section and its deal-code area. Ten of the eleven setters set a bit in
 * mDirtyFlags. executeBindings turns the changed bits into visibility swaps, deal-code text and
 * icon updates, and one call that fills plansContainer from the plan list. The deal-code entry row
 * and the applied-deal row swap visibility on isPrimeDealApplied. Three click callbacks route taps
 * on the deal-code views to the subscription click listener. The listener, adapter and deal state
 * used for a click are read at click time, not bind time.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.MontserratMediumTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.fonts.MontserratSemiBoldTextView;
import com.et.market.R;
import com.et.market.generated.callback.OnClickListener;
import com.et.market.subscription.model.pojo.SubscriptionPlan;
import com.et.market.subscription.model.pojo.VerifyDealCode;
import com.et.market.subscription.view.databindingadapter.SubscriptionPlanBindingAdapter;
import com.et.market.subscription.view.fragment.listener.SubscriptionClickListener;
import com.et.market.subscription.view.listadapters.SubscriptionPlansAdapter;

import java.util.ArrayList;

public class ItemSubscriptionFreeTrialParentBindingImpl extends ItemSubscriptionFreeTrialParentBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps tv_select_plan to slot 8, the one view found by id; slots 0 to 7 come from layout tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_select_plan, 8);
    }
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView2;
    private final MontserratMediumTextView mboundView3;
    private final MontserratRegularTextView mboundView4;
    private final LinearLayout mboundView5;
    private final MontserratSemiBoldTextView mboundView6;
    private final MontserratRegularTextView mboundView7;
    /**
     * Source ids 3, 1 and 2 belong to the cancel view (mboundView6), the deal-code entry
     * (mboundView3) and the more-offers view (mboundView4). All three are attached only on a full
     * rebind.
     */
    private final android.view.View.OnClickListener mCallback49;
    private final android.view.View.OnClickListener mCallback47;
    private final android.view.View.OnClickListener mCallback48;

    /**
     * Bits: 0x1 click listener, 0x2 position, 0x4 plan list, 0x8 item selection listener, 0x10
     * cancel flag, 0x20 prime deal flag, 0x40 deal code object, 0x100 refresh, 0x200 adapter,
     * 0x400 more offers; 0x800 means rebind everything.
     */
    private long mDirtyFlags = -1L;

    public ItemSubscriptionFreeTrialParentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 to 7 found by layout tag, plus slot 8 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemSubscriptionFreeTrialParentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes plansContainer and slot 8 becomes tvSelectPlan in the base class.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.et.fonts.MontserratExtraBoldTextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.et.fonts.MontserratMediumTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.et.fonts.MontserratRegularTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.et.fonts.MontserratSemiBoldTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.et.fonts.MontserratRegularTextView) bindings[7];
        this.mboundView7.setTag(null);
        // Only views found by tag have their tags cleared. tvSelectPlan, found by id, is left as
        // it is.
        this.plansContainer.setTag(null);
        setRootTag(root);
        mCallback49 = new OnClickListener(this, 3);
        mCallback47 = new OnClickListener(this, 1);
        mCallback48 = new OnClickListener(this, 2);
        // Sets 0x800 so the first pass runs every block, including the one that attaches the three
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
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
        if (268 == variableId) {
            setSubscriptionClickListener((com.et.market.subscription.view.fragment.listener.SubscriptionClickListener) variable);
        }
        else if (178 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (271 == variableId) {
            setSubscriptionPlanList((java.util.ArrayList<com.et.market.subscription.model.pojo.SubscriptionPlan>) variable);
        }
        else if (137 == variableId) {
            setItemSelectionListener((com.et.market.subscription.view.fragment.listener.SubscriptionClickListener) variable);
        }
        else if (225 == variableId) {
            setShowDealCodeCancel((java.lang.Boolean) variable);
        }
        else if (122 == variableId) {
            setIsPrimeDealApplied((java.lang.Boolean) variable);
        }
        else if (299 == variableId) {
            setVerifyDealCodeObj((com.et.market.subscription.model.pojo.VerifyDealCode) variable);
        }
        else if (162 == variableId) {
            setOnDealDialogClosed((com.et.market.subscription.view.interfaces.SubscriptionInterfaces.OnDealCodeDialogClosed) variable);
        }
        else if (127 == variableId) {
            setIsRefresh((java.lang.Boolean) variable);
        }
        else if (4 == variableId) {
            setAdapter((com.et.market.subscription.view.listadapters.SubscriptionPlansAdapter) variable);
        }
        else if (147 == variableId) {
            setMoreOffersAvailable((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubscriptionClickListener(SubscriptionClickListener SubscriptionClickListener) {
        // Clicks read this field directly. Bit 0x1 is not in any mask tested by executeBindings,
        // so setting it rebinds no view.
        this.mSubscriptionClickListener = SubscriptionClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(268);
        super.requestRebind();
    }
    @Override
    public void setPosition(Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }
    @Override
    public void setSubscriptionPlanList(ArrayList<SubscriptionPlan> SubscriptionPlanList) {
        this.mSubscriptionPlanList = SubscriptionPlanList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(271);
        super.requestRebind();
    }
    @Override
    public void setItemSelectionListener(SubscriptionClickListener ItemSelectionListener) {
        // Bit 0x8 is part of the plansContainer mask 0xb6e, so a new selection listener refills
        // the plan list.
        this.mItemSelectionListener = ItemSelectionListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }
    @Override
    public void setShowDealCodeCancel(boolean ShowDealCodeCancel) {
        this.mShowDealCodeCancel = ShowDealCodeCancel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(225);
        super.requestRebind();
    }
    @Override
    public void setIsPrimeDealApplied(boolean IsPrimeDealApplied) {
        this.mIsPrimeDealApplied = IsPrimeDealApplied;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setVerifyDealCodeObj(VerifyDealCode VerifyDealCodeObj) {
        this.mVerifyDealCodeObj = VerifyDealCodeObj;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(299);
        super.requestRebind();
    }
    @Override
    public void setAdapter(SubscriptionPlansAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // An adapter change also falls under 0xb6e, so the container is refilled with the new
            // adapter. Clicks pick it up at tap time as well.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setIsRefresh(Boolean IsRefresh) {
        this.mIsRefresh = IsRefresh;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    @Override
    public void setOnDealDialogClosed(com.et.market.subscription.view.interfaces.SubscriptionInterfaces.OnDealCodeDialogClosed OnDealDialogClosed) {
        // Only stored: no dirty bit and no notification are set, and no binding or click in this
        // class reads it.
        this.mOnDealDialogClosed = OnDealDialogClosed;
    }
    @Override
    public void setMoreOffersAvailable(String MoreOffersAvailable) {
        this.mMoreOffersAvailable = MoreOffersAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched here, so this always reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter racing with this pass
            // sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.Integer position = mPosition;
        java.util.ArrayList<com.et.market.subscription.model.pojo.SubscriptionPlan> subscriptionPlanList = mSubscriptionPlanList;
        SubscriptionClickListener itemSelectionListener = mItemSelectionListener;
        boolean showDealCodeCancel = mShowDealCodeCancel;
        boolean isPrimeDealApplied = mIsPrimeDealApplied;
        VerifyDealCode verifyDealCodeObj = mVerifyDealCodeObj;
        java.lang.Boolean isRefresh1 = mIsRefresh;
        SubscriptionPlansAdapter adapter = mAdapter;
        java.lang.String moreOffersAvailable = mMoreOffersAvailable;
        int mboundView5Visibility = 0;
        int position1;
        boolean isRefresh;
        // 0xb6e covers every input of the plansContainer call. safeUnbox turns a null position
        // into 0 and a null refresh flag into false. When none of these bits is set, the zero
        // values are placeholders that no later block reads.
        if ((dirtyFlags & 0xb6eL) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(position)
            position1 = androidx.databinding.ViewDataBinding.safeUnbox(position);
            // read androidx.databinding.ViewDataBinding.safeUnbox(isRefresh)
            isRefresh = androidx.databinding.ViewDataBinding.safeUnbox(isRefresh1);
        } else {
            position1 = 0;
            isRefresh = false;
        }
        int mboundView2Visibility;
        // 0xf6e is 0xb6e plus more offers (0x400). The visibilities computed inside are only
        // applied when 0x820 is set.
        if ((dirtyFlags & 0xf6eL) != 0) {
            if ((dirtyFlags & 0x820L) != 0) {
                if(isPrimeDealApplied) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x820L) != 0) {
                // the deal code entry and the applied deal row are shown alternately
                mboundView2Visibility = isPrimeDealApplied ? android.view.View.GONE : android.view.View.VISIBLE;
                // When the prime deal is applied, mboundView5Visibility stays 0, which is
                // View.VISIBLE. So true gives mboundView2 GONE and mboundView5 VISIBLE, and false
                // gives mboundView2 VISIBLE and mboundView5 GONE.
                if (!isPrimeDealApplied) {
                    mboundView5Visibility = android.view.View.GONE;
                }
            } else {
                mboundView2Visibility = 0;
            }
        } else {
            mboundView2Visibility = 0;
            mboundView5Visibility = 0;
        }
        // Both rows are set in the same pass, so they always swap together and never show or hide
        // at the same time.
        if ((dirtyFlags & 0x820L) != 0) {
                this.mboundView2.setVisibility(mboundView2Visibility);
                this.mboundView5.setVisibility(mboundView5Visibility);
        }
        // Runs only on a full rebind, so the listeners are attached once and later variable
        // changes leave them in place.
        if ((dirtyFlags & 0x800L) != 0) {
                this.mboundView3.setOnClickListener(mCallback47);
                this.mboundView4.setOnClickListener(mCallback48);
                this.mboundView6.setOnClickListener(mCallback49);
        }
        // 0xc20 reruns this when the prime flag or the more-offers text changes, since the adapter
        // takes both.
        if ((dirtyFlags & 0xc20L) != 0) {
                SubscriptionPlanBindingAdapter.setDealCodeMoreOffersVisibility(this.mboundView4, isPrimeDealApplied, moreOffersAvailable);
        }
        // 0x810 covers only the cancel flag (and a full rebind), so the icon tracks
        // setShowDealCodeCancel alone.
        if ((dirtyFlags & 0x810L) != 0) {
                SubscriptionPlanBindingAdapter.setDealCodeCancelImage(this.mboundView6, showDealCodeCancel);
        }
        // 0x840 updates the applied-deal message whenever a new deal code object is set, null
        // included.
        if ((dirtyFlags & 0x840L) != 0) {
                SubscriptionPlanBindingAdapter.bindDealCodeSuccessAppliedMsg(this.mboundView7, verifyDealCodeObj);
        }
        // Runs when any input changes. For example, setIsRefresh alone leaves 0x100, and 0x100 &
        // 0xb6e is nonzero, so the container is filled again using the other values as last
        // stored.
        if ((dirtyFlags & 0xb6eL) != 0) {
                SubscriptionPlanBindingAdapter.setCheckBoxBgOnSelection(this.plansContainer, subscriptionPlanList, itemSelectionListener, adapter, position1, isRefresh, isPrimeDealApplied, verifyDealCodeObj);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // subscriptionClickListener
        com.et.market.subscription.view.fragment.listener.SubscriptionClickListener subscriptionClickListener = mSubscriptionClickListener;
        // adapter
        com.et.market.subscription.view.listadapters.SubscriptionPlansAdapter adapter = mAdapter;
        // The listener, adapter, cancel flag and deal object are read at tap time. A null listener
        // means the tap does nothing.
        boolean subscriptionClickListenerJavaLangObjectNull = false;
        // showDealCodeCancel
        boolean showDealCodeCancel = mShowDealCodeCancel;
        // verifyDealCodeObj
        com.et.market.subscription.model.pojo.VerifyDealCode verifyDealCodeObj = mVerifyDealCodeObj;

        switch(sourceId) {
            // Sources 1 (deal-code entry) and 2 (more offers) both lead to onDealCodeClick. Only
            // source 3, the cancel view, also passes the deal object and the cancel flag.
            case 1: {
                // subscriptionClickListener != null
                subscriptionClickListenerJavaLangObjectNull = (subscriptionClickListener) != (null);
                if (subscriptionClickListenerJavaLangObjectNull) {
                    subscriptionClickListener.onDealCodeClick(callbackArg_0, adapter);
                }
                break;
            }
            case 3: {
                // subscriptionClickListener != null
                subscriptionClickListenerJavaLangObjectNull = (subscriptionClickListener) != (null);
                if (subscriptionClickListenerJavaLangObjectNull) {
                    subscriptionClickListener.onDealCodeCancelClick(callbackArg_0, adapter, verifyDealCodeObj, showDealCodeCancel);
                }
                break;
            }
            case 2: {
                // subscriptionClickListener != null
                subscriptionClickListenerJavaLangObjectNull = (subscriptionClickListener) != (null);
                if (subscriptionClickListenerJavaLangObjectNull) {
                    subscriptionClickListener.onDealCodeClick(callbackArg_0, adapter);
                }
                break;
            }
        }
    }
}
