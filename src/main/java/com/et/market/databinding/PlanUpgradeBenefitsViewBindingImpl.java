/*
 * Binds five optional strings to five text views of the plan upgrade benefits layout. Each setter
 * stores its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits under the object lock, then writes only the views whose bits are set. Bit
 * 0x20 stands for a full refresh and is part of every mask, so the first pass after construction
 * writes all views. The two feature lines are hidden whenever their text is null or empty.
 */
package com.et.market.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.et.fonts.MontserratMediumItalicTextView;
import com.et.fonts.MontserratMediumTextView;
import com.et.fonts.MontserratSemiBoldTextView;
import com.et.market.R;
import com.et.market.subscription.view.databindingadapter.TextViewBindingAdapter;

public class PlanUpgradeBenefitsViewBindingImpl extends PlanUpgradeBenefitsViewBinding  {
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the
     * full-refresh bit 0x20. Bits 0x1, 0x2, 0x4, 0x8 and 0x10 mark docubayBenefits1,
     * timesPrimeText, docubayBenefits2, docubayText and benefitsHeader, in setter order.
     */
    private long mDirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.timesprime_dot, 6);
        sViewsWithIds.put(R.id.timesprime_logo, 7);
        sViewsWithIds.put(R.id.benefits_logo, 8);
        sViewsWithIds.put(R.id.docubay_dot, 9);
        sViewsWithIds.put(R.id.docubay_logo, 10);
    }
    private final ConstraintLayout mboundView0;
    public PlanUpgradeBenefitsViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven is the size of the bindings array: root at 0, bound views at 1 to 5 and id-only
        // views at 6 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PlanUpgradeBenefitsViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no variable is observed, which is why onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0
            , (MontserratSemiBoldTextView) bindings[1]
            , (ImageView) bindings[8]
            , (View) bindings[9]
            , (MontserratMediumItalicTextView) bindings[4]
            , (MontserratMediumItalicTextView) bindings[5]
            , (MontserratMediumTextView) bindings[3]
            , (ImageView) bindings[10]
            , (MontserratMediumTextView) bindings[2]
            , (View) bindings[6]
            , (ImageView) bindings[7]
            );
        // The tags were only needed so mapBindings could find these views, and they are cleared
        // once the views are held in fields.
        this.benefitsHeading.setTag(null);
        this.docubayFeature1.setTag(null);
        this.docubayFeature2.setTag(null);
        this.docubayHeading.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timesPrimeHeading.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, and no view shows data until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed, because the full-refresh bit already
                // covers every variable.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, means the views still lag behind the
            // fields.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each id routes to one setter, and an unknown id returns false without touching any
        // state. A value of the wrong type fails at the cast with ClassCastException.
        if (63 == variableId) {
            setDocubayBenefits1((String) variable);
        }
        else if (282 == variableId) {
            setTimesPrimeText((String) variable);
        }
        else if (64 == variableId) {
            setDocubayBenefits2((String) variable);
        }
        else if (65 == variableId) {
            setDocubayText((String) variable);
        }
        else if (15 == variableId) {
            setBenefitsHeader((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDocubayBenefits1(@Nullable String DocubayBenefits1) {
        // The field is written before its bit is set, so the bind that follows reads this value.
        this.mDocubayBenefits1 = DocubayBenefits1;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners for this property id, then schedules a rebind. Several setter calls
        // before the next pass share one executeBindings run, and the same pattern repeats in
        // every setter.
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setTimesPrimeText(@Nullable String TimesPrimeText) {
        this.mTimesPrimeText = TimesPrimeText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }
    @Override
    public void setDocubayBenefits2(@Nullable String DocubayBenefits2) {
        this.mDocubayBenefits2 = DocubayBenefits2;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setDocubayText(@Nullable String DocubayText) {
        this.mDocubayText = DocubayText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setBenefitsHeader(@Nullable String BenefitsHeader) {
        this.mBenefitsHeader = BenefitsHeader;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock. A setter that runs during
            // binding therefore sets its bit again and gets another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String docubayBenefits1 = mDocubayBenefits1;
        java.lang.String timesPrimeText = mTimesPrimeText;
        java.lang.String docubayBenefits2 = mDocubayBenefits2;
        java.lang.String docubayText = mDocubayText;
        java.lang.String benefitsHeader = mBenefitsHeader;
        int docubayFeature1Visiblity = 0;
        boolean docubayFeature1Visiblity1 = false;
        boolean docubayFeature2visiblity = false;
        int docubayFeature2visiblity1 = 0;

        // Mask 0x21 is the docubayBenefits1 bit plus the full-refresh bit. Example: after
        // setDocubayBenefits1(null) the flags are 0x1, TextUtils.isEmpty(null) is true, and the
        // line gets GONE; a non-empty string gives VISIBLE.
        if ((dirtyFlags & 0x21L) != 0) {
            docubayFeature1Visiblity1 = !TextUtils.isEmpty(docubayBenefits1);
            if((dirtyFlags & 0x21L) != 0) {
                if(docubayFeature1Visiblity1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                docubayFeature1Visiblity = docubayFeature1Visiblity1 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The same rule applies to docubayBenefits2 under mask 0x24, which is its bit 0x4 plus
        // 0x20.
        if ((dirtyFlags & 0x24L) != 0) {
            docubayFeature2visiblity = !TextUtils.isEmpty(docubayBenefits2);
            if((dirtyFlags & 0x24L) != 0) {
                if(docubayFeature2visiblity) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                docubayFeature2visiblity1 = docubayFeature2visiblity ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Mask 0x30 is the benefitsHeader bit 0x10 or a full refresh. The header goes through
        // TextViewBindingAdapter.setHTMLText, not the plain setText adapter.
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setHTMLText(this.benefitsHeading, benefitsHeader);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Text is set even when empty, so an old value is replaced. Visibility is set in the
            // same block, so both follow one snapshot.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.docubayFeature1, docubayBenefits1);
            this.docubayFeature1.setVisibility(docubayFeature1Visiblity);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.docubayFeature2, docubayBenefits2);
            this.docubayFeature2.setVisibility(docubayFeature2visiblity1);
        }
        // Masks 0x28 and 0x22 follow the same pattern for docubayText (0x8) and timesPrimeText
        // (0x2).
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.docubayHeading, docubayText);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timesPrimeHeading, timesPrimeText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }
}
