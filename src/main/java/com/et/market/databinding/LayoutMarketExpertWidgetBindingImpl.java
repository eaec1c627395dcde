/*
 * Fills the market expert widget from one MarketExpert object. Its name, designation and
 * description go into three text views and its image URL into an image view, and each of these
 * four views is shown only when its string is non-empty. setMarketExpert and invalidateAll set
 * dirty bits and request a rebind. executeBindings takes the flags under the lock, reads the four
 * getters once, and writes text, image and visibility together. A null MarketExpert hides all four
 * views.
 */
package com.et.market.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.et.market.R;
import com.et.market.models.NewsItemNew;

public class LayoutMarketExpertWidgetBindingImpl extends LayoutMarketExpertWidgetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.div1, 5);
        sViewsWithIds.put(R.id.div2, 6);
        sViewsWithIds.put(R.id.barrier, 7);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bit 0: marketExpert, bit 1: invalidate all
    private long mDirtyFlags = -1L;

    public LayoutMarketExpertWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses eight slots: root 0, image 1, name 2, designation 3, description 4, then the three
        // views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutMarketExpertWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so descTv takes slot 4 and barrier takes
        // slot 7.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (com.et.fonts.MontserratRegularTextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (com.et.fonts.MontserratBoldTextView) bindings[2]
            , (com.et.fonts.MontserratMediumItalicTextView) bindings[3]
            );
        // The five tag-found views have their tags cleared; the views mapped by id are left as
        // they are.
        this.descTv.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameTv.setTag(null);
        this.tvDesignation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone satisfies the 0x3 mask checked in executeBindings, so the first pass
                // after construction binds every view.
                mDirtyFlags = 0x2L;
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
        // Only id 142 is accepted. The cast throws ClassCastException for any other non-null type.
        if (142 == variableId) {
            setMarketExpert((NewsItemNew.MarketExpert) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMarketExpert(@Nullable NewsItemNew.MarketExpert MarketExpert) {
        // The value is stored before the flag is set, so a pass that sees bit 0 also sees this
        // value.
        this.mMarketExpert = MarketExpert;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Properties of MarketExpert are not observed. Changing them after setting the object has
        // no effect until setMarketExpert or invalidateAll runs again.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A set made while binding
        // is under way leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.et.market.models.NewsItemNew.MarketExpert marketExpert = mMarketExpert;
        java.lang.String marketExpertName = null;
        int marketExpertImageJavaLangStringIsEmptyBooleanFalseVISibleVISIBLELANDGoneValue = 0;
        java.lang.String marketExpertImage = null;
        java.lang.String marketExpertDesignation = null;
        int marketExpertDescriptionJavaLangStringIsEmptyBooleanFalseVISibleVISIBLELANDGoneValue = 0;
        int marketExpertNameJavaLangStringIsEmptyBooleanFalseVISibleVISIBLELANDGoneValue = 0;
        int marketExpertDesignationJavaLangStringIsEmptyBooleanFalseVISibleVISIBLELANDGoneValue = 0;
        java.lang.String marketExpertDescription = null;
        boolean marketExpertDesignationJavaLangStringIsEmptyBooleanFalse = false;
        boolean marketExpertDescriptionJavaLangStringIsEmptyBooleanFalse = false;
        boolean marketExpertNameJavaLangStringIsEmptyBooleanFalse = false;
        boolean marketExpertImageJavaLangStringIsEmptyBooleanFalse = false;

        // Mask 0x3 covers both the variable bit and the invalidate-all bit, so either one rebinds
        // all four views together.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null expert the four strings stay null, and isEmpty(null) is true, so every
            // visibility computed below becomes GONE.
            if (marketExpert != null) {
                // read marketExpert.name
                marketExpertName = marketExpert.getName();
                // read marketExpert.designation
                marketExpertDesignation = marketExpert.getDesignation();
                // read marketExpert.image
                marketExpertImage = marketExpert.getImage();
                // read marketExpert.description
                marketExpertDescription = marketExpert.getDescription();
            }

                // read !TextUtils.isEmpty(marketExpert.name)
                marketExpertNameJavaLangStringIsEmptyBooleanFalse = !TextUtils.isEmpty(marketExpertName);
                // read !TextUtils.isEmpty(marketExpert.designation)
                marketExpertDesignationJavaLangStringIsEmptyBooleanFalse = !TextUtils.isEmpty(marketExpertDesignation);
                // read !TextUtils.isEmpty(marketExpert.image)
                marketExpertImageJavaLangStringIsEmptyBooleanFalse = !TextUtils.isEmpty(marketExpertImage);
                // read !TextUtils.isEmpty(marketExpert.description)
                marketExpertDescriptionJavaLangStringIsEmptyBooleanFalse = !TextUtils.isEmpty(marketExpertDescription);
            if((dirtyFlags & 0x3L) != 0) {
                if(marketExpertNameJavaLangStringIsEmptyBooleanFalse) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(marketExpertDesignationJavaLangStringIsEmptyBooleanFalse) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(marketExpertImageJavaLangStringIsEmptyBooleanFalse) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(marketExpertDescriptionJavaLangStringIsEmptyBooleanFalse) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read !TextUtils.isEmpty(marketExpert.name) ? View.VISIBLE : View.GONE
                marketExpertNameJavaLangStringIsEmptyBooleanFalseVISibleVISIBLELANDGoneValue = ((marketExpertNameJavaLangStringIsEmptyBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !TextUtils.isEmpty(marketExpert.designation) ? View.VISIBLE : View.GONE
                marketExpertDesignationJavaLangStringIsEmptyBooleanFalseVISibleVISIBLELANDGoneValue = ((marketExpertDesignationJavaLangStringIsEmptyBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !TextUtils.isEmpty(marketExpert.image) ? View.VISIBLE : View.GONE
                marketExpertImageJavaLangStringIsEmptyBooleanFalseVISibleVISIBLELANDGoneValue = ((marketExpertImageJavaLangStringIsEmptyBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !TextUtils.isEmpty(marketExpert.description) ? View.VISIBLE : View.GONE
                marketExpertDescriptionJavaLangStringIsEmptyBooleanFalseVISibleVISIBLELANDGoneValue = ((marketExpertDescriptionJavaLangStringIsEmptyBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are written only under the same mask that computed their values. Otherwise the
        // defaults (0, which equals View.VISIBLE, and null) would overwrite them.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descTv, marketExpertDescription);
            this.descTv.setVisibility(marketExpertDescriptionJavaLangStringIsEmptyBooleanFalseVISibleVISIBLELANDGoneValue);
            this.imageView.setVisibility(marketExpertImageJavaLangStringIsEmptyBooleanFalseVISibleVISIBLELANDGoneValue);
            // bindImage still runs when the image view is GONE, and the URL may be null or empty.
            com.et.market.article.dataBindingAdapter.ImageDataBindingAdapter.bindImage(this.imageView, marketExpertImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, marketExpertName);
            this.nameTv.setVisibility(marketExpertNameJavaLangStringIsEmptyBooleanFalseVISibleVISIBLELANDGoneValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesignation, marketExpertDesignation);
            this.tvDesignation.setVisibility(marketExpertDesignationJavaLangStringIsEmptyBooleanFalseVISibleVISIBLELANDGoneValue);
        }
    }
}
