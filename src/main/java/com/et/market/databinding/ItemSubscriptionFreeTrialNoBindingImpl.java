/*
 * Binds one subscription plan card, with its selection dot, to its data. Each setter stores a
 * variable, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later pushes only the
 * changed values into the views: the plan's short name and rounded price fill the two text views,
 * and the selection flag styles both the checkbox and the card. A tap on the card passes the
 * listener, position and adapter held at that moment to onPlanSelectionClick. The setters and the
 * binding pass share mDirtyFlags and touch it only under the object's lock.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.et.market.generated.callback.OnClickListener;
import com.et.market.subscription.model.pojo.SubscriptionPlan;
import com.et.market.subscription.view.fragment.listener.SubscriptionClickListener;
import com.et.market.subscription.view.listadapters.SubscriptionPlansAdapter;
import com.et.market.subscription.view.widget.ArialBoldCustomTextView;

/**
 * Implements OnClickListener.Listener so the single callback built in the constructor routes taps
 * back into _internalCallbackOnClick with source id 1.
 */
public class ItemSubscriptionFreeTrialNoBindingImpl extends ItemSubscriptionFreeTrialNoBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ArialBoldCustomTextView mboundView2;
    /**
     * Built once with source id 1. It is attached to the card only on a full rebind (bit 0x40), so
     * later variable changes never replace it.
     */
    private final android.view.View.OnClickListener mCallback31;

    /**
     * One bit per variable: 0x1 isSelected, 0x2 position, 0x4 item selection listener, 0x8 plan,
     * 0x10 adapter; 0x40 means rebind everything. The field starts as all ones, and the
     * constructor's invalidateAll replaces that with 0x40.
     */
    private long mDirtyFlags = -1L;

    public ItemSubscriptionFreeTrialNoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects the layout's four views into an array indexed 0 to 3. With no id map, only
        // tagged views are found: card 0, checkbox 1, short-name text 2, price text 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemSubscriptionFreeTrialNoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.et.market.subscription.view.widget.ArialBoldCustomTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        // The short-name view is held only here, not in the base class, because only this class
        // binds it.
        this.mboundView2 = (com.et.market.subscription.view.widget.ArialBoldCustomTextView) bindings[2];
        // Each found view has its tag cleared in the same way, so the tag no longer carries the
        // lookup marker once the view has been located.
        this.mboundView2.setTag(null);
        this.subsPlanAmount.setTag(null);
        this.subsPlanDot.setTag(null);
        this.subscriptionItemCardView.setTag(null);
        setRootTag(root);
        mCallback31 = new OnClickListener(this, 1);
        // Marks everything dirty so the first pass sets the texts and selection styling and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits set by a setter whose scheduled rebind
            // has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (129 == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        }
        else if (178 == variableId) {
            // setPosition takes an int, so the value for this id must be a non-null Integer or the
            // unboxing throws.
            setPosition((java.lang.Integer) variable);
        }
        else if (137 == variableId) {
            setItemSelectionListener((com.et.market.subscription.view.fragment.listener.SubscriptionClickListener) variable);
        }
        else if (270 == variableId) {
            setSubscriptionPlan((com.et.market.subscription.model.pojo.SubscriptionPlan) variable);
        }
        else if (4 == variableId) {
            setAdapter((com.et.market.subscription.view.listadapters.SubscriptionPlansAdapter) variable);
        }
        else if (144 == variableId) {
            setMessageConfig((java.util.HashMap<java.lang.String, java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelected(Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified right away, but the rebind only runs later, so several setters
        // called in a row lead to one binding pass.
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        // Position, listener and adapter are read only when a click arrives. Their bits (0x2, 0x4,
        // 0x10) are not tested in executeBindings, so setting them changes no view.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }
    @Override
    public void setItemSelectionListener(SubscriptionClickListener ItemSelectionListener) {
        this.mItemSelectionListener = ItemSelectionListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }
    @Override
    public void setSubscriptionPlan(SubscriptionPlan SubscriptionPlan) {
        this.mSubscriptionPlan = SubscriptionPlan;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(270);
        super.requestRebind();
    }
    @Override
    public void setAdapter(SubscriptionPlansAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setMessageConfig(java.util.HashMap<java.lang.String, java.lang.String> MessageConfig) {
        // Only stores the map. It sets no dirty bit and sends no notification, and executeBindings
        // never reads it.
        this.mMessageConfig = MessageConfig;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched by this layout, so this always reports that nothing
        // changed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a setter running during this pass
            // marks bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String mboundView2Value = null;
        java.lang.String subscriptionPlanGetPrice = null;
        boolean androidDatabindingViewDataBindingSafeUnboxIsSelected = false;
        java.lang.Boolean isSelected = mIsSelected;
        com.et.market.subscription.model.pojo.SubscriptionPlan subscriptionPlan = mSubscriptionPlan;

        // 0x41 means isSelected changed or a full rebind is due. safeUnbox turns a null Boolean
        // into false, so a missing flag shows as unselected.
        if ((dirtyFlags & 0x41L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isSelected)
            androidDatabindingViewDataBindingSafeUnboxIsSelected = androidx.databinding.ViewDataBinding.safeUnbox(isSelected);
        }
        if ((dirtyFlags & 0x48L) != 0) {
                // A null plan leaves both strings null, so the short-name view gets null text and
                // the price adapter gets a null price.
                if (subscriptionPlan != null) {
                    // read subscriptionPlan.price
                    subscriptionPlanGetPrice = subscriptionPlan.getPrice();
                    // read subscriptionPlan.shortName
                    mboundView2Value = subscriptionPlan.getShortName();
                }
        }
        if ((dirtyFlags & 0x48L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2Value);
            com.et.market.subscription.view.databindingadapter.TextViewBindingAdapter.setRoundedPlanPrice(this.subsPlanAmount, subscriptionPlanGetPrice);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            com.et.market.subscription.view.databindingadapter.SubscriptionPlanBindingAdapter.setCheckBoxBgOnSelection(this.subsPlanDot, androidDatabindingViewDataBindingSafeUnboxIsSelected);
            com.et.market.subscription.view.databindingadapter.SubscriptionPlanBindingAdapter.setCardBackgroundOnSelection(this.subscriptionItemCardView, androidDatabindingViewDataBindingSafeUnboxIsSelected);
        }
        // Runs only on a full rebind. For example, after setSubscriptionPlan alone the flags are
        // 0x8, so only the text block above runs and the listener stays as it was.
        if ((dirtyFlags & 0x40L) != 0) {
            this.subscriptionItemCardView.setOnClickListener(mCallback31);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemSelectionListener
        com.et.market.subscription.view.fragment.listener.SubscriptionClickListener itemSelectionListener = mItemSelectionListener;
        // position
        int position = mPosition;
        // adapter
        com.et.market.subscription.view.listadapters.SubscriptionPlansAdapter adapter = mAdapter;

        // The values are read at click time, not bind time, so a listener set after the last
        // rebind still gets clicks. With no listener set, the tap is dropped, and sourceId is not
        // checked because only one callback exists.
        boolean itemSelectionListenerJavaLangObjectNull = false;
        // itemSelectionListener != null
        itemSelectionListenerJavaLangObjectNull = (itemSelectionListener) != (null);

        if (itemSelectionListenerJavaLangObjectNull) {
            itemSelectionListener.onPlanSelectionClick(callbackArg_0, position, adapter);
        }
    }
}
