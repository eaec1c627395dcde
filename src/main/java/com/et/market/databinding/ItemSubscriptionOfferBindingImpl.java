/*
 * Binds a layout of five views to seven variables. Two strings become the texts of discountDesc
 * and discountSubDesc, and a Boolean shows or hides the view at index 4. The click listener,
 * progress bar, deal code and API-creation callback are read only when apply is clicked. Each
 * setter stores its value, sets its own bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the views whose masks match. A
 * click on apply goes through mCallback72 to _internalCallbackOnClick, which passes the values
 * held at that moment to the click listener.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSubscriptionOfferBindingImpl extends ItemSubscriptionOfferBinding implements com.et.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView4;
    /**
     * Wraps this object with source id 1, so a click on apply comes back into
     * _internalCallbackOnClick. It is built once in the constructor, so it only needs attaching on
     * a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    // every binding starts out dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSubscriptionOfferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and collects five views into an array indexed 0 to 4. With no
        // includes and no id map, the indexes are what the private constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSubscriptionOfferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observed fields, which matches onFieldChange always returning false.
        // Bindings 3, 1 and 2 become apply, discountDesc and discountSubDesc in the parent's
        // parameter order.
        super(bindingComponent, root, 0
            , (com.et.fonts.MontserratBoldTextView) bindings[3]
            , (com.et.fonts.MontserratSemiBoldTextView) bindings[1]
            , (com.et.fonts.MontserratRegularTextView) bindings[2]
            );
        // Tags are cleared once each view is held in a field.
        this.apply.setTag(null);
        this.discountDesc.setTag(null);
        this.discountSubDesc.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        // Links root to this binding so the binding can later be looked up from its root view.
        setRootTag(root);
        // listeners
        mCallback72 = new com.et.market.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value with 0x80. Every mask in executeBindings includes
        // 0x80, so the first pass sets both texts, the separator visibility and the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-rebind bit. It is the only bit that attaches the click
                // listener.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the setters and executeBindings use, so a bit set by a
            // setter on another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each known variable id is routed to its setter. An unknown id sets nothing and returns
        // false, so the caller can tell the variable does not belong to this layout. A value of
        // the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (268 == variableId) {
            setSubscriptionClickListener((com.et.market.subscription.view.fragment.listener.SubscriptionClickListener) variable);
        }
        else if (186 == variableId) {
            setProgressBar((android.widget.ProgressBar) variable);
        }
        else if (57 == variableId) {
            setDiscountHeader((String) variable);
        }
        else if (47 == variableId) {
            setDealCode((java.lang.String) variable);
        }
        else if (232 == variableId) {
            setShowSeperator((java.lang.Boolean) variable);
        }
        else if (58 == variableId) {
            setDiscountSubHeader((String) variable);
        }
        else if (161 == variableId) {
            setOnAPICreation((com.et.market.subscription.view.interfaces.SubscriptionInterfaces.OnAPICreation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubscriptionClickListener(@Nullable com.et.market.subscription.view.fragment.listener.SubscriptionClickListener SubscriptionClickListener) {
        // The field is stored before the bit is set, so the rebind that follows reads the new
        // value. No executeBindings mask tests bit 0x1. The listener is read from the field at
        // click time.
        this.mSubscriptionClickListener = SubscriptionClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(268);
        super.requestRebind();
    }
    @Override
    public void setProgressBar(@Nullable android.widget.ProgressBar ProgressBar) {
        // Bit 0x2 is not tested by executeBindings. The progress bar only matters when it is
        // handed over on a click.
        this.mProgressBar = ProgressBar;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(186);
        super.requestRebind();
    }
    @Override
    public void setDiscountHeader(@Nullable String DiscountHeader) {
        // Bit 0x4 falls under mask 0x84, which refreshes the text of discountDesc on the next
        // pass.
        this.mDiscountHeader = DiscountHeader;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setDealCode(@Nullable java.lang.String DealCode) {
        // No mask tests bit 0x8. A new deal code takes effect on the next click even before any
        // rebind runs.
        this.mDealCode = DealCode;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setShowSeperator(@Nullable java.lang.Boolean ShowSeperator) {
        // Bit 0x10 falls under mask 0x90, which recomputes the visibility of the view at index 4.
        this.mShowSeperator = ShowSeperator;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(232);
        super.requestRebind();
    }
    @Override
    public void setDiscountSubHeader(@Nullable String DiscountSubHeader) {
        // Bit 0x20 falls under mask 0xa0, which refreshes the text of discountSubDesc.
        this.mDiscountSubHeader = DiscountSubHeader;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setOnAPICreation(@Nullable com.et.market.subscription.view.interfaces.SubscriptionInterfaces.OnAPICreation OnAPICreation) {
        // Bit 0x40 is not tested by executeBindings. The callback is read only when apply is
        // clicked.
        this.mOnAPICreation = OnAPICreation;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(161);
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
            // Bits are copied and cleared inside the lock, so a setter running during this pass
            // sets a fresh bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so one pass works from a single set of values.
        String discountHeader = mDiscountHeader;
        java.lang.Boolean showSeperator = mShowSeperator;
        String discountSubHeader = mDiscountSubHeader;
        int mboundView4VisibleAndroidViewViewGONEAndroidViewViewVISIBLE = 0;

        // Runs when showSeperator changed or on a full rebind. safeUnbox turns null into false.
        // For example, setShowSeperator(null) sets 0x10, 0x10 & 0x90 is nonzero and the view
        // becomes GONE, while Boolean.TRUE makes it VISIBLE.
        if ((dirtyFlags & 0x90L) != 0) {
            boolean showSeperatorJavaLangBooleanFalse = false;

            // read androidx.databinding.ViewDataBinding.safeUnbox(showSeperator)
            showSeperatorJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(showSeperator);
            if((dirtyFlags & 0x90L) != 0) {
                if(showSeperatorJavaLangBooleanFalse) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(showSeperator) ? View.VISIBLE : View.GONE
                mboundView4VisibleAndroidViewViewGONEAndroidViewViewVISIBLE = ((showSeperatorJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Only the full-rebind bit attaches the listener, because mCallback72 never changes.
            this.apply.setOnClickListener(mCallback72);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            // Mask 0x84 is set by a discountHeader change or a full rebind. A null header is
            // passed on as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountDesc, discountHeader);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // Mask 0xa0 is set by a discountSubHeader change or a full rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountSubDesc, discountSubHeader);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            // Uses the value computed under the same 0x90 mask above, so it is never applied with
            // the default 0.
            this.mboundView4.setVisibility(mboundView4VisibleAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All four values come from the fields at click time, not from the last binding pass.
        java.lang.String dealCode = mDealCode;
        com.et.market.subscription.view.fragment.listener.SubscriptionClickListener subscriptionClickListener = mSubscriptionClickListener;
        android.widget.ProgressBar progressBar = mProgressBar;
        com.et.market.subscription.view.interfaces.SubscriptionInterfaces.OnAPICreation onAPICreation = mOnAPICreation;
        // subscriptionClickListener != null
        boolean subscriptionClickListenerJavaLangObjectNull = false;



        subscriptionClickListenerJavaLangObjectNull = (subscriptionClickListener) != (null);
        // With a null listener the click does nothing. The deal code, callback and progress bar
        // may each be null and are passed on unchanged.
        if (subscriptionClickListenerJavaLangObjectNull) {




            subscriptionClickListener.onDealDirectApplyClick(callbackArg_0, dealCode, onAPICreation, progressBar);
        }
    }


    /* flag mapping
        flag 0 (0x1L): subscriptionClickListener
        flag 1 (0x2L): progressBar
        flag 2 (0x4L): discountHeader
        flag 3 (0x8L): dealCode
        flag 4 (0x10L): showSeperator
        flag 5 (0x20L): discountSubHeader
        flag 6 (0x40L): onAPICreation
        flag 7 (0x80L): null
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(showSeperator) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(showSeperator) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
