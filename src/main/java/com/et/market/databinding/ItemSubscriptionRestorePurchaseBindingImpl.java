/*
 * Implements the restore-purchase binding with two variables: a boolean that shows or hides the
 * restorePurchase text and a listener for its clicks. Setters store the value, set a dirty bit and
 * request a rebind. executeBindings takes and clears the bits under the lock. It sets visibility
 * when the show bit 0x1 or the full-rebind bit 0x4 is set, and attaches mCallback61 only on a full
 * rebind. A click reaches _internalCallbackOnClick, which calls onRestorePurchase on whatever
 * listener is held at that moment.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSubscriptionRestorePurchaseBindingImpl extends ItemSubscriptionRestorePurchaseBinding implements com.et.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;
    // every binding starts out dirty
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSubscriptionRestorePurchaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: the LinearLayout root at index 0 and restorePurchase at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSubscriptionRestorePurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields, matching onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.et.fonts.MontserratSemiBoldTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.restorePurchase.setTag(null);
        setRootTag(root);
        // listeners
        mCallback61 = new com.et.market.generated.callback.OnClickListener(this, 1);
        // Sets 0x4, which lies in both the 0x4 and 0x5 masks. The first pass therefore attaches
        // the click listener and applies visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The dirty check is done under the lock the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (231 == variableId) {
            // The Boolean is unboxed into the primitive setter, so a null value here throws
            // NullPointerException.
            setShowRestore((java.lang.Boolean) variable);
        }
        else if (93 == variableId) {
            setGooglePlayOrderNowClickListener((com.et.market.subscription.common.SubscriptionInterfaces.OrderNowGooglePlayClickListener) variable);
        }
        else {
            // An unknown id sets nothing and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGooglePlayOrderNowClickListener(@Nullable com.et.market.subscription.common.SubscriptionInterfaces.OrderNowGooglePlayClickListener GooglePlayOrderNowClickListener) {
        this.mGooglePlayOrderNowClickListener = GooglePlayOrderNowClickListener;
        synchronized(this) {
            // No executeBindings mask tests bit 0x2. The click handler reads the listener field
            // directly, so a new listener applies on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    @Override
    public void setShowRestore(boolean ShowRestore) {
        this.mShowRestore = ShowRestore;
        synchronized(this) {
            // Bit 0x1 falls under mask 0x5, which recomputes visibility on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(231);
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
            // Copying and clearing inside the lock keeps bits set by concurrent setters for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showRestore = mShowRestore;
        int restorePurchaseVisibleAndroidViewViewGONEAndroidViewViewVISIBLE = 0;

        // For example, setShowRestore(false) leaves 0x1, 0x1 & 0x5 is nonzero and the text becomes
        // GONE, while true makes it VISIBLE. Before any setter runs the field is false, so the
        // first pass hides it.
        if ((dirtyFlags & 0x5L) != 0) {
            if((dirtyFlags & 0x5L) != 0) {
                if(showRestore) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // read showRestore ? View.VISIBLE : View.GONE
            restorePurchaseVisibleAndroidViewViewGONEAndroidViewViewVISIBLE = ((showRestore) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full rebind, since mCallback61 is fixed for the life of this
            // binding.
            this.restorePurchase.setOnClickListener(mCallback61);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Uses the value computed under the same 0x5 mask, so the default 0 is never applied.
            this.restorePurchase.setVisibility(restorePurchaseVisibleAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The listener is read at click time. If it is null the click is ignored.
        com.et.market.subscription.common.SubscriptionInterfaces.OrderNowGooglePlayClickListener googlePlayOrderNowClickListener = mGooglePlayOrderNowClickListener;



        // googlePlayOrderNowClickListener != null
        boolean googlePlayOrderNowClickListenerJavaLangObjectNull = false;



        googlePlayOrderNowClickListenerJavaLangObjectNull = (googlePlayOrderNowClickListener) != (null);
        if (googlePlayOrderNowClickListenerJavaLangObjectNull) {


            googlePlayOrderNowClickListener.onRestorePurchase();
        }
    }


    /* flag mapping
        flag 0 (0x1L): showRestore
        flag 1 (0x2L): googlePlayOrderNowClickListener
        flag 2 (0x4L): null
        flag 3 (0x8L): showRestore ? View.VISIBLE : View.GONE
        flag 4 (0x10L): showRestore ? View.VISIBLE : View.GONE
    flag mapping end*/
}
