/*
 * Binds the prime benefits row. The title goes to the first text view and the start-your-trial
 * text to the second, which also carries the click callback; the root layout serves as
 * readMoreStoryContainer. Setters store values and OR bits into mDirtyFlags, and executeBindings
 * reads and clears those bits under the lock, then rewrites only the views whose masks match. The
 * click listener, GA label and dimension map change no view. They are read when the second text
 * view is tapped and passed to openPrimePlanPage.
 */
package com.et.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.et.market.R;

public class ViewItemStoryPrimeBenefitsBindingImpl extends ViewItemStoryPrimeBenefitsBinding implements com.et.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The logo and the RecyclerView are found by id into slots 3 and 4; slots 0 to 2 are
        // tagged views.
        sViewsWithIds.put(R.id.why_et_prime_logo, 3);
        sViewsWithIds.put(R.id.prime_benefits_recycler_view, 4);
    }
    // views
    @NonNull
    private final com.et.fonts.MontserratRegularTextView mboundView1;
    @NonNull
    private final com.et.fonts.MontserratBoldTextView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;

    public ViewItemStoryPrimeBenefitsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, covering indexes 0 to 4 as read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewItemStoryPrimeBenefitsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root view itself, passed as readMoreStoryContainer, so the root and
        // that field are the same LinearLayout.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView1 = (com.et.fonts.MontserratRegularTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.et.fonts.MontserratBoldTextView) bindings[2];
        this.mboundView2.setTag(null);
        // Clears the lookup tags of the tagged views, including the root container.
        this.readMoreStoryContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback53 = new com.et.market.generated.callback.OnClickListener(this, 1);
        // Comes after mCallback53 is assigned because the first full pass attaches it to
        // mboundView2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit included in every mask, so one pass writes both
                // texts and the click listener.
                mDirtyFlags = 0x20L;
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
        // Unknown ids return false; a value of the wrong type for a known id throws
        // ClassCastException at the cast.
        if (30 == variableId) {
            setClickListener((com.et.market.article.listener.StoryItemClickListener) variable);
        }
        else if (283 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (184 == variableId) {
            setPrimeSubscriptionGaDimension((java.util.Map<java.lang.Integer, java.lang.String>) variable);
        }
        else if (136 == variableId) {
            setItemGaLabel((java.lang.String) variable);
        }
        else if (249 == variableId) {
            setStartYourTrial((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.et.market.article.listener.StoryItemClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // No branch in executeBindings tests bit 0x1; the listener is read only when
            // mboundView2 is tapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setItemGaLabel(@Nullable java.lang.String itemGaLabel) {
        this.mItemGaLabel = itemGaLabel;
        synchronized(this) {
            // Bit 0x8 is also untested during binding; the label is read at tap time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    @Override
    public void setPrimeSubscriptionGaDimension(@Nullable java.util.Map<java.lang.Integer, java.lang.String> primeSubscriptionGaDimension) {
        this.mPrimeSubscriptionGaDimension = primeSubscriptionGaDimension;
        synchronized(this) {
            // Bit 0x4 is untested as well; the map is read when the tap happens, not copied here.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }
    @Override
    public void setStartYourTrial(@Nullable java.lang.String startYourTrial) {
        this.mStartYourTrial = startYourTrial;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(249);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a concurrent setter sets a new bit and
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String startYourTrial = mStartYourTrial;
        // Example: setTitle sets 0x2. Then 0x2 & 0x22 is nonzero, so mboundView1 gets the title,
        // while 0x2 & 0x30 is zero, so the trial text is left alone.
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on a full pass; mCallback53 is final and reads the current fields on
            // each tap.
            this.mboundView2.setOnClickListener(mCallback53);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, startYourTrial);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // primeSubscriptionGaDimension
        java.util.Map<java.lang.Integer, java.lang.String> primeSubscriptionGaDimension = mPrimeSubscriptionGaDimension;
        // clickListener
        com.et.market.article.listener.StoryItemClickListener clickListener = mClickListener;
        // itemGaLabel
        java.lang.String itemGaLabel = mItemGaLabel;



        // The fields were copied into locals above so the check and the call use the same
        // listener; with no click listener a tap does nothing.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {



            clickListener.openPrimePlanPage(callbackArg_0, itemGaLabel, primeSubscriptionGaDimension);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): title
        flag 2 (0x4L): primeSubscriptionGaDimension
        flag 3 (0x8L): itemGaLabel
        flag 4 (0x10L): startYourTrial
        flag 5 (0x20L): null
    flag mapping end*/
}
