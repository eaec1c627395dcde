/*
 * Writes readMoreObject.getText() into readMoreAdapterItem and forwards clicks on that view to the
 * stored StoryItemClickListener. The click listener is a callback object with source id 1 that
 * calls back into _internalCallbackOnClick, which reads the listener, analytics model and item at
 * click time. Only the item's bit (0x4) and the catch-all bit 0x8 cause view updates. Setting the
 * listener or the analytics model changes what the next click delivers but rewrites no view.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.et.market.analytics.GaModel;
import com.et.market.article.listener.StoryItemClickListener;
import com.et.market.generated.callback.OnClickListener;
import com.et.market.models.ReadMoreObject;

public class ViewReadMoreSingleItemBindingImpl extends ViewReadMoreSingleItemBinding implements com.et.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no id-only views, so mapBindings needs a single slot, for the root text view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private final android.view.View.OnClickListener mCallback52;
    public ViewReadMoreSingleItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewReadMoreSingleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.et.fonts.MontserratRegularTextView) bindings[0]
            );
        this.readMoreAdapterItem.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new OnClickListener(this, 1);
        // Called after mCallback52 is created, because the first rebind attaches it to the view.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the catch-all bit, which both masks in executeBindings include.
                mDirtyFlags = 0x8L;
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
        // The numeric ids 30, 90 and 190 route to the three setters; any other id returns false.
        boolean variableSet = true;
        if (30 == variableId) {
            setClickListener((StoryItemClickListener) variable);
        }
        else if (90 == variableId) {
            setGaObj((GaModel) variable);
        }
        else if (190 == variableId) {
            setReadMoreObject((ReadMoreObject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setClickListener(@Nullable StoryItemClickListener ClickListener) {
        // Stored for the click handler. Bit 0x1 matches no mask in executeBindings, so this setter
        // updates no view.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setGaObj(@Nullable GaModel GaObj) {
        this.mGaObj = GaObj;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Override
    public void setReadMoreObject(@Nullable ReadMoreObject ReadMoreObject) {
        this.mReadMoreObject = ReadMoreObject;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock, so a setter that runs during this pass
        // is kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.et.market.models.ReadMoreObject readMoreObject = mReadMoreObject;
        java.lang.String readMoreObjectGetText = null;

        if ((dirtyFlags & 0xcL) != 0) {

            // A null item leaves the text null.
            if (readMoreObject != null) {
                // read readMoreObject.getText()
                readMoreObjectGetText = readMoreObject.getText();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Mask 0x8 alone: the listener is attached on a full invalidate and is not set again
            // when properties change.
            this.readMoreAdapterItem.setOnClickListener(mCallback52);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                TextViewBindingAdapter.setText(this.readMoreAdapterItem, readMoreObjectGetText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.et.market.article.listener.StoryItemClickListener clickListener = mClickListener;
        com.et.market.analytics.GaModel gaObj = mGaObj;
        com.et.market.models.ReadMoreObject readMoreObject = mReadMoreObject;
        // clickListener != null
        boolean clickListenerClickListenerNull = false;



        // A click with no listener set does nothing. readMoreObject and gaObj may still be null
        // when they are passed on.
        clickListenerClickListenerNull = (clickListener) != (null);
        if (clickListenerClickListenerNull) {




            // Delivers the clicked view with the item and analytics model as they are at click
            // time, not as of the last rebind.
            clickListener.viewReadMoreTopics(callbackArg_0, readMoreObject, gaObj);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): gaObj
        flag 2 (0x4L): readMoreObject
        flag 3 (0x8L): null
    flag mapping end*/
}
