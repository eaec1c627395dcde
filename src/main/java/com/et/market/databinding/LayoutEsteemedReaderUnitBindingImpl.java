/*
 * Binds three nullable strings (a name, a description and an image URL) to a row whose root is a
 * RelativeLayout. Each of the two text views and the circular image is shown only when its string
 * is non-empty. Each setter stores its value, sets its own dirty bit, notifies listeners and
 * requests a rebind. executeBindings later takes the flag set under the lock and updates only the
 * views whose inputs changed. The constructor marks everything dirty, so the first pass fills
 * every view.
 */
package com.et.market.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutEsteemedReaderUnitBindingImpl extends LayoutEsteemedReaderUnitBinding {

    /**
     * There are no included layouts and no views mapped by id alone, so mapBindings finds all four
     * views through their tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.et.fonts.MontserratRegularTextView mboundView3;

    // bit 0: name, bit 1: desc, bit 2: imgUrl, bit 3: invalidate all
    private long mDirtyFlags = -1L;

    public LayoutEsteemedReaderUnitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy and returns a four-slot array: slot 0 is the
        // root, 1 the image, 2 the name view and 3 the description view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutEsteemedReaderUnitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes its two views in its own parameter order, so slot 1 goes first as the
        // image and slot 2 second as the name view.
        super(bindingComponent, root, 0
            , (com.et.market.library.controls.CircularImageView) bindings[1]
            , (com.et.fonts.MontserratSemiBoldTextView) bindings[2]

            );
        // After mapBindings has used the tags to find the views, each tag-found view has its tag
        // cleared.
        this.imageIv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.et.fonts.MontserratRegularTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.nameTv.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flag value with only the invalidate-all bit and schedules the
        // first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR. Bit 3 alone already selects all three
                // branches of executeBindings, because each of the masks 0x9, 0xA and 0xC includes
                // it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any setter or invalidateAll has run since the last
            // executeBindings cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id falls through to false, so the caller can tell the variable does not
        // belong to this layout. A non-String value for a known id throws ClassCastException at
        // the cast.
        if (150 == variableId) {
            setName((String) variable);
        }
        else if (51 == variableId) {
            setDesc((String) variable);
        }
        else if (103 == variableId) {
            setImgUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            // Only bit 0 is set, so the next pass recomputes the name view and leaves the other
            // two views untouched.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable maps to this setter.
        notifyPropertyChanged(150);
        super.requestRebind();
    }
    @Override
    public void setDesc(@Nullable String Desc) {
        this.mDesc = Desc;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setImgUrl(@Nullable String ImgUrl) {
        this.mImgUrl = ImgUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing inside the values is observed and only the
        // setters trigger a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A setter that runs during
        // binding sets a fresh bit and requests another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Name = mName;
        java.lang.String Desc = mDesc;
        java.lang.String ImgUrl = mImgUrl;

        int VISvisibleELSEgoneJavaImgUrlIsEmpty1 = 0;
        int VISvisibleELSEgoneJavaDescIsEmpty1 = 0;
        boolean ImgUrlIsEmpty = false;
        int VISvisibleELSEgoneJavaNameIsEmpty1 = 0;
        boolean DescIsEmpty = false;
        boolean NameIsEmpty = false;

        // Mask 0x9 is the name bit plus the invalidate-all bit. For example, after only setDesc
        // the flags are 0x2, so 0x2 & 0x9 is 0 and the name view is skipped, while 0x2 & 0xA is
        // nonzero.
        if ((dirtyFlags & 0x9L) != 0) {

                // read TextUtils.isEmpty(Name)
                NameIsEmpty = TextUtils.isEmpty(Name);
            if((dirtyFlags & 0x9L) != 0) {
                if(NameIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read TextUtils.isEmpty(Name) ? View.GONE : View.VISIBLE
                VISvisibleELSEgoneJavaNameIsEmpty1 = ((NameIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xAL) != 0) {

                // read TextUtils.isEmpty(Desc)
                DescIsEmpty = TextUtils.isEmpty(Desc);
            if((dirtyFlags & 0xAL) != 0) {
                if(DescIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read TextUtils.isEmpty(Desc) ? View.GONE : View.VISIBLE
                VISvisibleELSEgoneJavaDescIsEmpty1 = ((DescIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xCL) != 0) {

                // read TextUtils.isEmpty(ImgUrl)
                ImgUrlIsEmpty = TextUtils.isEmpty(ImgUrl);
            if((dirtyFlags & 0xCL) != 0) {
                if(ImgUrlIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read TextUtils.isEmpty(ImgUrl) ? View.GONE : View.VISIBLE
                VISvisibleELSEgoneJavaImgUrlIsEmpty1 = ((ImgUrlIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Views are written only under the same mask that computed their values. Otherwise the
        // defaults (0, which equals View.VISIBLE, and null) would overwrite them.
        if ((dirtyFlags & 0xCL) != 0) {

            this.imageIv.setVisibility(VISvisibleELSEgoneJavaImgUrlIsEmpty1);
            // The image loader still runs when the view has just been set to GONE, and the URL may
            // be null or empty.
            com.et.market.article.dataBindingAdapter.ImageDataBindingAdapter.loadCircularImageWithTypo(this.imageIv, ImgUrl);
        }
        if ((dirtyFlags & 0xAL) != 0) {

            this.mboundView3.setVisibility(VISvisibleELSEgoneJavaDescIsEmpty1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, Desc);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.nameTv.setVisibility(VISvisibleELSEgoneJavaNameIsEmpty1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, Name);
        }
    }
}
