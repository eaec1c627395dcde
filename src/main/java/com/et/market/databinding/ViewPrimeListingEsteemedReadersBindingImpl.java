/*
 * Concrete section binding: it finds the root ConstraintLayout, two LinearLayout rows each holding
 * two included reader units, the two text views and the divider, then pushes six variables into
 * them. Each setter stores its value, ORs its own bit into mDirtyFlags under synchronized(this),
 * notifies its property id and requests a rebind. executeBindings copies and clears the flags,
 * then updates only the parts whose bit, or the rebind-all bit 0x400, is set. Invalidation,
 * pending checks, the lifecycle owner and the final binding pass are all forwarded to the four
 * units.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.et.market.R;
import com.et.market.models.NewsItemNew;

public class ViewPrimeListingEsteemedReadersBindingImpl extends ViewPrimeListingEsteemedReadersBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 for the root, 1 for the heading, 2 for the description, 3 and 4 for the two
        // rows, 5 to 8 for the included units, and 9 for the divider.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Slot 3, the first row, includes two unit layouts, which are bound into slots 5 and 6.
        sIncludes.setIncludes(3, new String[] {"layout_esteemed_reader_unit", "layout_esteemed_reader_unit"},
            new int[] {5, 6},
            new int[] {R.layout.layout_esteemed_reader_unit, R.layout.layout_esteemed_reader_unit});
        // Slot 4, the second row, includes two more unit layouts, bound into slots 7 and 8.
        sIncludes.setIncludes(4, new String[] {"layout_esteemed_reader_unit", "layout_esteemed_reader_unit"},
            new int[] {7, 8},
            new int[] {R.layout.layout_esteemed_reader_unit, R.layout.layout_esteemed_reader_unit});
        sViewsWithIds = new SparseIntArray();
        // The divider is the only view located through its id.
        sViewsWithIds.put(R.id.divider, 9);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.LinearLayout mboundView3;
    private final android.widget.LinearLayout mboundView4;

    public ViewPrimeListingEsteemedReadersBindingImpl(DataBindingComponent bindable, View root) {
        // mapBindings fills the ten-slot array once, creating the included unit bindings along the
        // way, and the private constructor reads it by index.
        this(bindable, root, ViewDataBinding.mapBindings(bindable, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewPrimeListingEsteemedReadersBindingImpl(DataBindingComponent bindable, View root, Object[] bindings) {
        // Four local fields, one per unit, matching the four cases in onFieldChange. layout1 comes
        // from slot 5, layout3 from 6, layout4 from 7 and layout2 from 8. So layout1 and layout3
        // share the first row, and layout4 and layout2 the second.
        super(bindable, root, 4
            , (android.view.View) bindings[9]
            , (com.et.market.databinding.LayoutEsteemedReaderUnitBinding) bindings[5]
            , (com.et.market.databinding.LayoutEsteemedReaderUnitBinding) bindings[8]
            , (com.et.market.databinding.LayoutEsteemedReaderUnitBinding) bindings[6]
            , (com.et.market.databinding.LayoutEsteemedReaderUnitBinding) bindings[7]
            , (com.et.fonts.MontserratRegularTextView) bindings[2]
            , (com.et.fonts.MontserratBoldTextView) bindings[1]
            );
        // Marks each unit as contained in this binding; the units are then invalidated, checked
        // and executed through this parent's methods.
        setContainedBinding(this.layout1);
        setContainedBinding(this.layout2);
        setContainedBinding(this.layout3);
        setContainedBinding(this.layout4);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.sectionDescTv.setTag(null);
        this.sectionHeaderTv.setTag(null);
        // Ties this binding to its root view so it can be found again from that view.
        setRootTag(root);
        // Starts with everything dirty so the first pass fills every unit and text view, hiding
        // units whose item is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with only bit 0x400, which every update mask
                // in executeBindings includes.
                mDirtyFlags = 0x400L;
        }
        // Units are invalidated as well, so a full rebind also refreshes their own bindings; they
        // execute at the end of executeBindings.
        layout1.invalidateAll();
        layout3.invalidateAll();
        layout4.invalidateAll();
        layout2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in any unit also counts, so the section reports pending work until all
        // four units are bound.
        if (layout1.hasPendingBindings()) {
            return true;
        }
        if (layout3.hasPendingBindings()) {
            return true;
        }
        if (layout4.hasPendingBindings()) {
            return true;
        }
        if (layout2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Ids 155 to 158 select news items 1 to 4, 212 the description and 213 the heading.
            // Any other id returns false and stores nothing; a value of the wrong type fails at
            // the cast.
            if (156 == variableId) {
                setNewsItem2((NewsItemNew) variable);
            }
            else if (158 == variableId) {
                setNewsItem4((NewsItemNew) variable);
            }
            else if (213 == variableId) {
                setSectionHeading((String) variable);
            }
            else if (212 == variableId) {
                setSectionDesc((String) variable);
            }
            else if (157 == variableId) {
                setNewsItem3((NewsItemNew) variable);
            }
            else if (155 == variableId) {
                setNewsItem1((NewsItemNew) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setNewsItem1(NewsItemNew NewsItem1) {
        this.mNewsItem1 = NewsItem1;
        synchronized(this) {
            // Bit 0x200 belongs to news item 1 and is read through mask 0x600 in executeBindings.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public void setNewsItem2(NewsItemNew NewsItem2) {
        this.mNewsItem2 = NewsItem2;
        synchronized(this) {
            // Bit 0x10 belongs to news item 2 and is read through mask 0x410.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public void setNewsItem3(NewsItemNew NewsItem3) {
        this.mNewsItem3 = NewsItem3;
        synchronized(this) {
            // Bit 0x100 belongs to news item 3 and is read through mask 0x500.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    public void setNewsItem4(NewsItemNew NewsItem4) {
        this.mNewsItem4 = NewsItem4;
        synchronized(this) {
            // Bit 0x20 belongs to news item 4 and is read through mask 0x420.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }

    @Override
    public void setSectionDesc(String SectionDesc) {
        this.mSectionDesc = SectionDesc;
        synchronized(this) {
            // Bit 0x80 is read through mask 0x480 to update the description view.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(212);
        super.requestRebind();
    }

    @Override
    public void setSectionHeading(String SectionHeading) {
        this.mSectionHeading = SectionHeading;
        synchronized(this) {
            // Bit 0x40 is read through mask 0x440 to update the heading view.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is handed to all four units, so they share this binding's lifecycle
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        layout1.setLifecycleOwner(lifecycleOwner);
        layout3.setLifecycleOwner(lifecycleOwner);
        layout4.setLifecycleOwner(lifecycleOwner);
        layout2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 3 stand for layout1, layout3, layout4 and layout2, in that order;
        // any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayout1((com.et.market.databinding.LayoutEsteemedReaderUnitBinding) object, fieldId);
            case 1 :
                return onChangeLayout3((com.et.market.databinding.LayoutEsteemedReaderUnitBinding) object, fieldId);
            case 2 :
                return onChangeLayout4((com.et.market.databinding.LayoutEsteemedReaderUnitBinding) object, fieldId);
            case 3 :
                return onChangeLayout2((com.et.market.databinding.LayoutEsteemedReaderUnitBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayout1(LayoutEsteemedReaderUnitBinding Layout1, int fieldId) {
        // Only field id 0 of the unit counts as a change: it sets bit 0x1 and returns true, while
        // any other field id returns false. The other three handlers do the same with bits 0x2,
        // 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayout3(LayoutEsteemedReaderUnitBinding Layout3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayout4(LayoutEsteemedReaderUnitBinding Layout4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayout2(LayoutEsteemedReaderUnitBinding Layout2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means that a setter called during this pass
            // leaves its bit set for the next pass.
            mDirtyFlags = 0;
        }
        // Variables are read once into locals, so this whole pass works on one consistent snapshot
        // even if a setter changes a field meanwhile.
        com.et.market.models.NewsItemNew newsItem2 = mNewsItem2;
        com.et.market.models.NewsItemNew newsItem4 = mNewsItem4;
        java.lang.String sectionHeading = mSectionHeading;
        java.lang.String estemedItemDesc2 = null;
        java.lang.String sectionDesc = mSectionDesc;
        com.et.market.models.NewsItemNew newsItem3 = mNewsItem3;
        com.et.market.models.NewsItemNew newsItem1 = mNewsItem1;
        java.lang.String estemedItemName1 = null;
        java.lang.String estemedItemName4 = null;
        java.lang.String estemedItemDesc4 = null;
        java.lang.String estemedItemDesc1 = null;
        // Visibility locals start at 0, which equals View.VISIBLE; each one is applied only under
        // the same mask whose block overwrites it.
        int newsItem4ImgUrlVisible = 0;
        java.lang.String estemedItemName2 = null;
        java.lang.String estemedItemName3 = null;
        int newsItem2ImgUrlVisible = 0;
        int newsItem3ImgUrlVisible = 0;
        java.lang.String estemedItemImg1 = null;
        int newsItem1ImgUrlVisible = 0;
        java.lang.String estemedItemDesc3 = null;
        java.lang.String estemedItemImg2 = null;
        java.lang.String estemedItemImg4 = null;
        java.lang.String estemedItemImg3 = null;

        // Mask 0x410 is news item 2's bit plus rebind-all. After only setNewsItem2, the flags are
        // 0x10: 0x10 & 0x410 is nonzero, so item 2 is read, while 0x10 & 0x600 is zero, so unit 1
        // is left alone.
        if ((dirtyFlags & 0x410L) != 0) {



                // For a null item, name, description and image stay null and are still pushed to
                // the unit, replacing whatever it showed before.
                if (newsItem2 != null) {
                    // read newsItem2.designation
                    estemedItemDesc2 = newsItem2.getDesignation();
                    // read newsItem2.hl
                    estemedItemName2 = newsItem2.getHl();
                    // read newsItem2.im
                    estemedItemImg2 = newsItem2.getIm();
                }


                // read (newsItem2) != null
                boolean newsItem2ImgUrlJavaLangObjectNull = (newsItem2) != (null);
                if (newsItem2ImgUrlJavaLangObjectNull) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
                // read (newsItem2) != null ? View.VISIBLE : View.GONE
                newsItem2ImgUrlVisible = ((newsItem2ImgUrlJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
        }
        // Item 4 block: mask 0x420 combines bit 0x20 with rebind-all and follows the same pattern
        // as item 2.
        if ((dirtyFlags & 0x420L) != 0) {



                if (newsItem4 != null) {
                    // read newsItem4.hl
                    estemedItemName4 = newsItem4.getHl();
                    // read newsItem4.designation
                    estemedItemDesc4 = newsItem4.getDesignation();
                    // read newsItem4.im
                    estemedItemImg4 = newsItem4.getIm();
                }


                // read (newsItem4) != null
                boolean newsItem4ImgUrlObjectNull = (newsItem4) != (null);
                if (newsItem4ImgUrlObjectNull) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
                // read (newsItem4) != null ? View.VISIBLE : View.GONE
                newsItem4ImgUrlVisible = ((newsItem4ImgUrlObjectNull) ? (View.VISIBLE) : (View.GONE));
        }
        // Item 3 block: mask 0x500 combines bit 0x100 with rebind-all.
        if ((dirtyFlags & 0x500L) != 0) {



                if (newsItem3 != null) {
                    // read newsItem3.hl
                    estemedItemName3 = newsItem3.getHl();
                    // read newsItem3.designation
                    estemedItemDesc3 = newsItem3.getDesignation();
                    // read newsItem3.im
                    estemedItemImg3 = newsItem3.getIm();
                }


                // read (newsItem3) != null
                boolean newsItem3ImgUrlJavaLangObjectNull = (newsItem3) != (null);
                if (newsItem3ImgUrlJavaLangObjectNull) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
                // read (newsItem3) != null ? View.VISIBLE : View.GONE
                newsItem3ImgUrlVisible = ((newsItem3ImgUrlJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
        }
        // Item 1 block: mask 0x600 combines bit 0x200 with rebind-all.
        if ((dirtyFlags & 0x600L) != 0) {



                if (newsItem1 != null) {
                    // read newsItem1.hl
                    estemedItemName1 = newsItem1.getHl();
                    // read newsItem1.designation
                    estemedItemDesc1 = newsItem1.getDesignation();
                    // read newsItem1.im
                    estemedItemImg1 = newsItem1.getIm();
                }


                // read (newsItem1) != null
                boolean newsItem1ImgUrlObjectNull = (newsItem1) != (null);
                if (newsItem1ImgUrlObjectNull) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
                // read (newsItem1) != null ? View.VISIBLE : View.GONE
                newsItem1ImgUrlVisible = ((newsItem1ImgUrlObjectNull) ? (View.VISIBLE) : (View.GONE));
        }

        // Unit 1 is written under the same mask that read news item 1, so its values and its
        // visibility change together.
        if ((dirtyFlags & 0x600L) != 0) {
            this.layout1.getRoot().setVisibility(newsItem1ImgUrlVisible);
            this.layout1.setDesc(estemedItemDesc1);
            this.layout1.setImgUrl(estemedItemImg1);
            this.layout1.setName(estemedItemName1);
        }
        // Unit 2 takes news item 2 under mask 0x410.
        if ((dirtyFlags & 0x410L) != 0) {
            this.layout2.getRoot().setVisibility(newsItem2ImgUrlVisible);
            this.layout2.setDesc(estemedItemDesc2);
            this.layout2.setImgUrl(estemedItemImg2);
            this.layout2.setName(estemedItemName2);
        }
        // Unit 3 takes news item 3 under mask 0x500.
        if ((dirtyFlags & 0x500L) != 0) {
            this.layout3.getRoot().setVisibility(newsItem3ImgUrlVisible);
            this.layout3.setDesc(estemedItemDesc3);
            this.layout3.setImgUrl(estemedItemImg3);
            this.layout3.setName(estemedItemName3);
        }
        // Unit 4 takes news item 4 under mask 0x420.
        if ((dirtyFlags & 0x420L) != 0) {
            this.layout4.getRoot().setVisibility(newsItem4ImgUrlVisible);
            this.layout4.setDesc(estemedItemDesc4);
            this.layout4.setImgUrl(estemedItemImg4);
            this.layout4.setName(estemedItemName4);
        }
        // The description reaches its view only when bit 0x80 or rebind-all is set; the heading
        // below uses 0x40 in the same way.
        if ((dirtyFlags & 0x480L) != 0) {
            TextViewBindingAdapter.setText(this.sectionDescTv, sectionDesc);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            TextViewBindingAdapter.setText(this.sectionHeaderTv, sectionHeading);
        }
        // Units run their own bindings only after receiving their new values above, so those
        // values appear in this same pass.
        executeBindingsOn(layout1);
        executeBindingsOn(layout3);
        executeBindingsOn(layout4);
        executeBindingsOn(layout2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layout1
        flag 1 (0x2L): layout3
        flag 2 (0x4L): layout4
        flag 3 (0x8L): layout2
        flag 4 (0x10L): newsItem2
        flag 5 (0x20L): newsItem4
        flag 6 (0x40L): sectionHeading
        flag 7 (0x80L): sectionDesc
        flag 8 (0x100L): newsItem3
        flag 9 (0x200L): newsItem1
        flag 10 (0x400L): null
        flag 11 (0x800L): newsItem4 != null ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): newsItem4 != null ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): newsItem2 != null ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): newsItem2 != null ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): newsItem3 != null ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): newsItem3 != null ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): newsItem1 != null ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): newsItem1 != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
