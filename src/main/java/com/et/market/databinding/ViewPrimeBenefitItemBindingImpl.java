/*
 * Holds the benefit layout's three views and pushes the two bound strings into them. Each setter
 * stores its value, sets its bit in mDirtyFlags (0x1 for the URL, 0x2 for the text) and requests a
 * rebind. executeBindings later takes and clears the flags under the lock. If any bit is set, it
 * hands the URL to ImageDataBindingAdapter.bindImage and the text to
 * TextViewBindingAdapter.setText. invalidateAll sets bit 0x4, so both views are refreshed even
 * when no value has changed.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.et.market.R;

/**
 * Loads the benefit picture and shows its text.
 */
public class ViewPrimeBenefitItemBindingImpl extends ViewPrimeBenefitItemBinding {

    /**
     * Null includes and id map: mapBindings resolves the three views by index alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ViewPrimeBenefitItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: 0 is the root LinearLayout, 1 the ImageView, 2 the
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewPrimeBenefitItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable is tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each bound view's tag is cleared once the view is held in its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Tags the root with this binding so a lookup on the root finds it, before invalidateAll
        // schedules the first pass.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x4 alone; because executeBindings tests the 0x7 mask,
                // both views still refresh with the stored values.
                mDirtyFlags = 0x4L;
        }
        // Only schedules executeBindings; the views are not updated here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unprocessed bit means a pass is still due; the check runs under the lock the
            // setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // True when the id is one of the two variables; any other id is ignored and reported
        // false.
        boolean variableSet = true;
        if (com.et.market.BR.featureImgUrl == variableId) {
            // A value for this id that is not a String throws ClassCastException.
            setFeatureImgUrl((String) variable);
        }
        else if (com.et.market.BR.featureText == variableId) {
            setFeatureText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFeatureImgUrl(@Nullable String FeatureImgUrl) {
        this.mFeatureImgUrl = FeatureImgUrl;
        synchronized(this) {
            // The field is stored before the bit is set, so a pass that sees the bit also reads
            // the new value.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change before the rebind is requested.
        notifyPropertyChanged(com.et.market.BR.featureImgUrl);
        super.requestRebind();
    }
    public void setFeatureText(@Nullable String FeatureText) {
        this.mFeatureText = FeatureText;
        synchronized(this) {
            // Bit 0x2 marks the text; the same order as the URL setter applies.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.et.market.BR.featureText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together under the lock means a setter that runs during the
            // pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the flags are cleared, so the pass uses the latest values; a
        // null is passed to the adapters as it is.
        String featureImgUrl = mFeatureImgUrl;
        String featureText = mFeatureText;

        // 0x7 covers the URL, text and invalidate bits. For example, flags of 0x2 after only
        // setFeatureText still reload the picture as well.
        if ((dirtyFlags & 0x7L) != 0) {
            com.et.market.article.dataBindingAdapter.ImageDataBindingAdapter.bindImage(this.mboundView1, featureImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, featureText);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): featureImgUrl
        flag 1 (0x2L): featureText
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
