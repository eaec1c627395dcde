/*
 * Declares the bound views and the variables of the free-trial plan-list layout, with a getter for
 * each variable and static helpers that inflate or bind that layout. Every setter is abstract, so
 * the subclass decides which changes mark bindings dirty and cause a rebind. The getters just
 * return what the last setter stored. All inflate and bind forms name the same layout resource,
 * and the forms without a component use DataBindingUtil's default component.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.MontserratExtraBoldTextView;
import com.et.market.R;
import com.et.market.subscription.model.pojo.SubscriptionPlan;
import com.et.market.subscription.model.pojo.VerifyDealCode;
import com.et.market.subscription.view.fragment.listener.SubscriptionClickListener;
import com.et.market.subscription.view.listadapters.SubscriptionPlansAdapter;

import java.util.ArrayList;

public abstract class ItemSubscriptionFreeTrialParentBinding extends ViewDataBinding {
    /**
     * Views resolved from the layout when the binding is built. They are final, so they stay the
     * same for the life of the binding.
     */
    public final LinearLayout plansContainer;
    public final MontserratExtraBoldTextView tvSelectPlan;
    /**
     * Written only through the subclass setters. Each holds null or false until its setter is
     * called.
     */
    protected SubscriptionClickListener mSubscriptionClickListener;
    /**
     * A boxed Integer, so it can be null. The subclass has to decide what a null position means
     * when it binds.
     */
    protected Integer mPosition;
    protected ArrayList<SubscriptionPlan> mSubscriptionPlanList;
    protected SubscriptionClickListener mItemSelectionListener;
    protected boolean mShowDealCodeCancel;
    protected boolean mIsPrimeDealApplied;
    protected VerifyDealCode mVerifyDealCodeObj;
    protected SubscriptionPlansAdapter mAdapter;
    protected Boolean mIsRefresh;
    protected com.et.market.subscription.view.interfaces.SubscriptionInterfaces.OnDealCodeDialogClosed mOnDealDialogClosed;
    protected String mMoreOffersAvailable;

    /**
     * _localFieldCount is the number of observable fields the subclass watches;
     * ItemSubscriptionFreeTrialParentBindingImpl passes 0.
     */
    protected ItemSubscriptionFreeTrialParentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout plansContainer
        , MontserratExtraBoldTextView tvSelectPlan
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.plansContainer = plansContainer;
        this.tvSelectPlan = tvSelectPlan;
    }
    public abstract void setSubscriptionClickListener(SubscriptionClickListener SubscriptionClickListener);
    public SubscriptionClickListener getSubscriptionClickListener() {
        return mSubscriptionClickListener;
    }
    public abstract void setPosition(Integer Position);
    public Integer getPosition() {
        return mPosition;
    }
    public abstract void setSubscriptionPlanList(ArrayList<SubscriptionPlan> SubscriptionPlanList);
    public ArrayList<SubscriptionPlan> getSubscriptionPlanList() {
        return mSubscriptionPlanList;
    }
    public abstract void setItemSelectionListener(SubscriptionClickListener ItemSelectionListener);
    public SubscriptionClickListener getItemSelectionListener() {
        return mItemSelectionListener;
    }
    public abstract void setShowDealCodeCancel(boolean ShowDealCodeCancel);
    public boolean getShowDealCodeCancel() {
        return mShowDealCodeCancel;
    }
    public abstract void setIsPrimeDealApplied(boolean IsPrimeDealApplied);
    public boolean getIsPrimeDealApplied() {
        return mIsPrimeDealApplied;
    }
    public abstract void setVerifyDealCodeObj(VerifyDealCode VerifyDealCodeObj);
    public VerifyDealCode getVerifyDealCodeObj() {
        return mVerifyDealCodeObj;
    }
    public abstract void setAdapter(SubscriptionPlansAdapter Adapter);
    public SubscriptionPlansAdapter getAdapter() {
        return mAdapter;
    }
    public abstract void setIsRefresh(Boolean IsRefresh);
    public Boolean getIsRefresh() {
        return mIsRefresh;
    }
    public abstract void setOnDealDialogClosed(com.et.market.subscription.view.interfaces.SubscriptionInterfaces.OnDealCodeDialogClosed OnDealDialogClosed);
    public com.et.market.subscription.view.interfaces.SubscriptionInterfaces.OnDealCodeDialogClosed getOnDealDialogClosed() {
        return mOnDealDialogClosed;
    }
    public abstract void setMoreOffersAvailable(String MoreOffersAvailable);
    public String getMoreOffersAvailable() {
        return mMoreOffersAvailable;
    }
    /**
     * With attachToRoot true, LayoutInflater adds the new view to root. With false, root only
     * supplies layout params.
     */
    public static ItemSubscriptionFreeTrialParentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSubscriptionFreeTrialParentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Every inflate path ends here or in bind(component, view, layout), each naming
        // item_subscription_free_trial_parent, so all of them yield the binding for that one
        // layout.
        return ViewDataBinding.<ItemSubscriptionFreeTrialParentBinding>inflateInternal(inflater, R.layout.item_subscription_free_trial_parent, root, attachToRoot, component);
    }
    public static ItemSubscriptionFreeTrialParentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSubscriptionFreeTrialParentBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent, the root element's layout params are not applied, and the caller must
        // add the returned root view itself.
        return ViewDataBinding.<ItemSubscriptionFreeTrialParentBinding>inflateInternal(inflater, R.layout.item_subscription_free_trial_parent, null, false, component);
    }
    public static ItemSubscriptionFreeTrialParentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSubscriptionFreeTrialParentBinding bind(View view, Object component) {
        // Binds a view that is already inflated; the cast assumes the view came from this layout.
        return (ItemSubscriptionFreeTrialParentBinding)bind(component, view, R.layout.item_subscription_free_trial_parent);
    }
}
