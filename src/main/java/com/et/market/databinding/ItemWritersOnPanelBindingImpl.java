/*
 * Binds five nullable strings onto the views of a writer card: an about text, an image URL, a
 * description, a designation and an author name. Each setter stores its value, sets its own bit in
 * mDirtyFlags, notifies listeners and requests a rebind. executeBindings later snapshots and
 * clears the bits, then refreshes only the views whose bit, or the invalidate-all bit 0x20, is
 * set. The about text also decides the about view's visibility, and the image URL is passed to
 * ImageDataBindingAdapter.bindImage. mDirtyFlags is read and written under the instance lock and
 * is the only state the setters share with the binding pass.
 */
package com.et.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.et.market.R;

public class ItemWritersOnPanelBindingImpl extends ItemWritersOnPanelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id rather than by binding tag get fixed slots 6 to 9 in the
        // 10-slot array passed to mapBindings, while slots 0 to 5 hold the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 6);
        sViewsWithIds.put(R.id.rightDiv, 7);
        sViewsWithIds.put(R.id.div1, 8);
        sViewsWithIds.put(R.id.div2, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemWritersOnPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and fills a 10-element array, which the
        // private constructor then casts slot by slot into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemWritersOnPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.et.fonts.MontserratRegularTextView) bindings[4]
            , (com.et.fonts.MontserratBoldTextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (com.et.fonts.MontserratRegularTextView) bindings[3]
            , (com.et.fonts.MontserratMediumItalicTextView) bindings[2]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[7]
            );
        // Clears the tags of the views mapBindings found by tag; setRootTag then stores this
        // binding on the root view so it can be looked up from that view.
        this.aboutTv.setTag(null);
        this.authorNameTv.setTag(null);
        this.descriptionTv.setTag(null);
        this.designationTv.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit, so the first binding pass writes every view even if no
        // setter has been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, because 0x20 alone already
                // matches every mask tested in executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll call until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. Any other id returns
        // false, and a value that is not a String fails the cast with ClassCastException.
        if (1 == variableId) {
            setAbout((String) variable);
        }
        else if (103 == variableId) {
            setImgUrl((String) variable);
        }
        else if (52 == variableId) {
            setDescription((String) variable);
        }
        else if (54 == variableId) {
            setDesignation((String) variable);
        }
        else if (9 == variableId) {
            setAuthorName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAbout(@Nullable String About) {
        this.mAbout = About;
        synchronized(this) {
            // Bit 0x1 marks only the about text as stale, so the next pass touches aboutTv and
            // nothing else unless other bits are also set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setImgUrl(@Nullable String ImgUrl) {
        this.mImgUrl = ImgUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    public void setDescription(@Nullable String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    public void setDesignation(@Nullable String Designation) {
        this.mDesignation = Designation;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    public void setAuthorName(@Nullable String AuthorName) {
        this.mAuthorName = AuthorName;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the super constructor was given a local field
        // count of 0, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one synchronized block means a setter called
            // during this pass sets its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String about = mAbout;
        java.lang.String imgUrl = mImgUrl;
        java.lang.String description = mDescription;
        java.lang.String designation = mDesignation;
        java.lang.String authorName = mAuthorName;
        int aboutVisibleGone = 0;
        boolean aboutIsEmpty = false;

        // 0x21 is the about bit 0x1 plus the invalidate-all bit 0x20. For example, setAbout("")
        // leaves flags at 0x1, aboutIsEmpty becomes true and aboutTv gets visibility 4,
        // View.INVISIBLE. setAbout("Bio") leaves aboutVisibleGone at 0, View.VISIBLE.
        if ((dirtyFlags & 0x21L) != 0) {

                // A null about text counts as empty, so it hides the view exactly as "" does.
                if (about == null) {
                    aboutIsEmpty = true;
                } else {
                    aboutIsEmpty = about.isEmpty();
                }
                if((dirtyFlags & 0x21L) != 0) {
                    if(aboutIsEmpty) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // an empty "about" text stays invisible but keeps its space
                if(aboutIsEmpty) {
                    aboutVisibleGone = 4;
                }
        }
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aboutTv, about);
            this.aboutTv.setVisibility(aboutVisibleGone);
        }
        // Each remaining mask pairs one value's bit with 0x20; for example 0x30 is authorName's
        // 0x10 plus invalidate-all. A lone setDescription call (0x4) therefore rewrites only
        // descriptionTv.
        if ((dirtyFlags & 0x30) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorNameTv, authorName);
        }
        if ((dirtyFlags & 0x24) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTv, description);
        }
        if ((dirtyFlags & 0x28) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.designationTv, designation);
        }
        if ((dirtyFlags & 0x22) != 0) {

            // Runs whenever imgUrl's bit 0x2 or the bit 0x20 is set, and this includes the case
            // where imgUrl is null.
            com.et.market.article.dataBindingAdapter.ImageDataBindingAdapter.bindImage(this.imageView, imgUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
