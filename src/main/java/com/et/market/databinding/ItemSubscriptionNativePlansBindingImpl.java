/*
 * Binds one subscription plan row: a card showing the plan name, price and duration, plus a check
 * box whose background follows the selection flag. Each of the eight setters stores its value,
 * sets its own bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose masks match. A click on the card goes through
 * mCallback54 to _internalCallbackOnClick, which reads the position, checked position, adapter and
 * listener as they stand at click time and passes them to the listener.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.et.fonts.MontserratExtraBoldTextView;
import com.et.fonts.MontserratMediumTextView;
import com.et.market.R;
import com.et.market.generated.callback.OnClickListener;
import com.et.market.subscription.view.databindingadapter.SubscriptionPlanBindingAdapter;
import com.et.market.subscription.view.fragment.listener.SubscriptionClickListener;
import com.et.market.subscription.view.listadapters.SubscriptionPrimeGooglePlayNativeAdapter;

public class ItemSubscriptionNativePlansBindingImpl extends ItemSubscriptionNativePlansBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the container is found by id, in slot 5; the other five slots come from the layout's
     * bound views, whose tags the constructor clears afterwards.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sub_plans_container, 5);
    }
    // views
    private final CardView mboundView0;
    private final MontserratExtraBoldTextView mboundView3;
    private final MontserratMediumTextView mboundView4;
    // listeners
    private final View.OnClickListener mCallback54;

    public ItemSubscriptionNativePlansBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: index 0 is the root card, 1 to 4 are the bound views, and 5 is the id-only
        // container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSubscriptionNativePlansBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MontserratExtraBoldTextView) bindings[2]
            , (LinearLayout) bindings[5]
            , (AppCompatCheckBox) bindings[1]
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (MontserratExtraBoldTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (MontserratMediumTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.planName.setTag(null);
        this.subsPlanDot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback54 = new OnClickListener(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is a bit that no setter uses, and every mask in executeBindings includes
                // it, so a full invalidate refreshes all views and reattaches the click listener.
                // The value is assigned rather than ORed, which drops any pending variable bits;
                // this is harmless because 0x100 already covers them.
                mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for an id this binding lacks. A value of the wrong type for a known id
        // fails at the cast, and a null Integer for position or checked position fails when it is
        // unboxed.
        boolean variableSet = true;
        if (129 == variableId) {
            setIsSelected((Boolean) variable);
        }
        else if (178 == variableId) {
            setPosition((Integer) variable);
        }
        else if (66 == variableId) {
            setDuration((String) variable);
        }
        else if (274 == variableId) {
            setSubscriptionPrice((String) variable);
        }
        else if (137 == variableId) {
            setItemSelectionListener((SubscriptionClickListener) variable);
        }
        else if (4 == variableId) {
            setAdapter((SubscriptionPrimeGooglePlayNativeAdapter) variable);
        }
        else if (272 == variableId) {
            setSubscriptionPlanName((String) variable);
        }
        else if (29 == variableId) {
            setCheckedPosition((Integer) variable);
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
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        // Bit 0x2 matches no mask in executeBindings. Position is read only when the card is
        // clicked, so changing it updates no view.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }
    @Override
    public void setDuration(String Duration) {
        this.mDuration = Duration;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setSubscriptionPrice(String SubscriptionPrice) {
        this.mSubscriptionPrice = SubscriptionPrice;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(274);
        super.requestRebind();
    }
    @Override
    public void setItemSelectionListener(SubscriptionClickListener ItemSelectionListener) {
        // Like position, adapter and checked position, the listener is read only at click time;
        // its bit 0x10 starts a rebind pass but changes no view.
        this.mItemSelectionListener = ItemSelectionListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }
    @Override
    public void setAdapter(SubscriptionPrimeGooglePlayNativeAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setSubscriptionPlanName(String SubscriptionPlanName) {
        this.mSubscriptionPlanName = SubscriptionPlanName;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(272);
        super.requestRebind();
    }
    @Override
    public void setCheckedPosition(int CheckedPosition) {
        this.mCheckedPosition = CheckedPosition;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean iSelected = mIsSelected;
        String duration = mDuration;
        String subscriptionPrice = mSubscriptionPrice;
        String subscriptionPlanName = mSubscriptionPlanName;

        // Each mask pairs one variable's bit with the full-rebind bit 0x100. Example: after
        // setSubscriptionPrice only 0x8 is set, so 0x108 matches and only the price view gets new
        // text, while 0x104, 0x140 and 0x101 stay zero.
        long dirtyFlagsFor0x101L = dirtyFlags & 0x101L;
        boolean if0x101L = false;
        if (dirtyFlagsFor0x101L != 0) {
            // unbox isSelected, null counts as false
            if0x101L = ViewDataBinding.safeUnbox(iSelected);
        }
        long dirtyFlagsFor0x104L = dirtyFlags & 0x104L;
        long dirtyFlagsFor0x108L = dirtyFlags & 0x108L;
        long dirtyFlagsFor0x140L = dirtyFlags & 0x140L;
        // The click listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView0.setOnClickListener(mCallback54);
        }
        if (dirtyFlagsFor0x108L != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, subscriptionPrice);
        }
        if (dirtyFlagsFor0x104L != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, duration);
        }
        if (dirtyFlagsFor0x140L != 0) {

            TextViewBindingAdapter.setText(this.planName, subscriptionPlanName);
        }
        if (dirtyFlagsFor0x101L != 0) {

            SubscriptionPlanBindingAdapter.setCheckBoxBgOnSelection(this.subsPlanDot, if0x101L);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // itemSelectionListener
        SubscriptionClickListener itemSelectionListener = mItemSelectionListener;
        // position
        int position = mPosition;
        // adapter
        SubscriptionPrimeGooglePlayNativeAdapter adapter = mAdapter;
        // checkedPosition
        int checkedPosition = mCheckedPosition;
        // itemSelectionListener  != null
        boolean itemSelectionListenerJavaLangObjectNull = false;



        // With no listener set, the click is dropped silently.
        itemSelectionListenerJavaLangObjectNull = (itemSelectionListener) != (null);
        if (itemSelectionListenerJavaLangObjectNull) {


            // Passes the clicked card view together with this row's position, checked position and
            // adapter as they were last set.
            itemSelectionListener.onPlanSelectionClick(callbackArg_0, position, checkedPosition, adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
