/*
 * Pushes nine bound values into the big-image card's views. Each tracked setter stores its value,
 * sets one bit in mDirtyFlags and requests a rebind; executeBindings later snapshots and clears
 * those bits and updates only the views whose bits are set. Bit 0x200 stands for a full refresh
 * and is part of every mask, so invalidateAll, called from the constructor, makes the first pass
 * touch every bound view. The views come from mapBindings, which fills a 13-slot array: slots 9 to
 * 12 by view id through sViewsWithIds, the rest from the layout's binding tags. Setters,
 * invalidateAll, hasPendingBindings and executeBindings touch mDirtyFlags only inside
 * synchronized(this).
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.et.market.R;

public class ViewHomePrimePlusBigImageWithThemeBindingImpl extends ViewHomePrimePlusBigImageWithThemeBinding  {

    /**
     * The layout has no included layouts, so mapBindings has no includes to wire in.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the bindings array. These four views carry ids but no bound
     * expressions, and their slots 9 to 12 feed the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_container, 9);
        sViewsWithIds.put(R.id.ll_slug_container, 10);
        sViewsWithIds.put(R.id.bookmark_iv, 11);
        sViewsWithIds.put(R.id.divider, 12);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The base class does not expose rootLayout or backgroundView, so this class keeps its own
     * references; backgroundView receives the computed background colour.
     */
    private final android.view.View backgroundView;

    public ViewHomePrimePlusBigImageWithThemeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 is the size of the bindings array: one slot per tagged or id-mapped view, indices 0
        // to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewHomePrimePlusBigImageWithThemeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 registers no observable fields, and onFieldChange accordingly always returns
        // false. The casts choose slots by index: slot 2 becomes the big image, and slots 4, 6 and
        // 5 become imageView3, imageView4 and imageView5 in that order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (com.et.fonts.MontserratMediumTextView) bindings[3]
            , (android.view.View) bindings[12]
            , (com.et.fonts.FaustinaBoldTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (com.et.fonts.MontserratRegularTextView) bindings[8]
            );
        // Clearing the tags removes the markers mapBindings used to find these views. The
        // id-mapped views in slots 9 to 12 are not cleared here.
        this.bigImageView.setTag(null);
        this.categoryTV.setTag(null);
        this.headingTV.setTag(null);
        this.imageView3.setTag(null);
        this.imageView4.setTag(null);
        this.imageView5.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backgroundView = (android.view.View) bindings[1];
        this.backgroundView.setTag(null);
        this.readTimeWithAuthorNameTV.setTag(null);
        // setRootTag stores this binding on the root view so a later bind on that same view can
        // find it. invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the field instead of OR-ing into it, because the invalidate-all bit
                // alone already selects every block in executeBindings.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the invalidate-all bit, counts as pending until executeBindings
        // clears the field.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches by integer id to the typed setter. A value of the wrong type throws
        // ClassCastException, while null passes the cast. An unknown id returns false and changes
        // nothing.
        boolean variableSet = true;
        if (106 == variableId) {
            setIsBgGrey((Boolean) variable);
        }
        else if (124 == variableId) {
            setIsPrimePlus((Boolean) variable);
        }
        else if (102 == variableId) {
            setImageUrl((String) variable);
        }
        else if (99 == variableId) {
            setHeadline((String) variable);
        }
        else if (121 == variableId) {
            setIsPrime((Boolean) variable);
        }
        else if (27 == variableId) {
            setCategory((String) variable);
        }
        else if (146 == variableId) {
            setMinsRead((String) variable);
        }
        else if (9 == variableId) {
            setAuthorName((String) variable);
        }
        else if (115 == variableId) {
            setIsFreeRead((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each tracked setter takes the same three steps: store the value, set its own dirty bit under
     * the lock, then notify listeners with the same id that setVariable dispatches on and request
     * a rebind. Example: setIsBgGrey sets bit 0x1, which only the 0x201 mask in executeBindings
     * matches, so only the background colour is recomputed.
     */
    public void setIsBgGrey(Boolean IsBgGrey) {
        this.mIsBgGrey = IsBgGrey;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    public void setIsPrimePlus(Boolean IsPrimePlus) {
        this.mIsPrimePlus = IsPrimePlus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    public void setImageUrl(String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    public void setHeadline(String Headline) {
        this.mHeadline = Headline;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    public void setIsPrime(Boolean IsPrime) {
        this.mIsPrime = IsPrime;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    public void setCategory(String Category) {
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setMinsRead(String MinsRead) {
        this.mMinsRead = MinsRead;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    // The author name is stored only; it is not bound to any view.
    @Override
    public void setAuthorName(String AuthorName) {
        this.mAuthorName = AuthorName;
    }
    /**
     * Its bit is 0x100, not 0x80, and executeBindings matches it with mask 0x300, the block that
     * sets imageView4's visibility.
     */
    @Override
    public void setIsFreeRead(Boolean IsFreeRead) {
        this.mIsFreeRead = IsFreeRead;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    /**
     * No observable objects are registered, so there is never a field change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the snapshot and clears the field under the lock. A setter that runs during this
        // pass therefore leaves a fresh bit for the next pass instead of having it erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isBgGrey = mIsBgGrey;
        java.lang.Boolean isPrimePlus = mIsPrimePlus;
        java.lang.String imageUrl = mImageUrl;
        java.lang.String headline = mHeadline;
        java.lang.Boolean isPrime = mIsPrime;
        java.lang.String category = mCategory;
        java.lang.String minsRead = mMinsRead;
        java.lang.Boolean isFreeRead = mIsFreeRead;

        // The 0 and false defaults are used only when a compute block is skipped, and the matching
        // view update below is skipped by the same mask, so a default never reaches a view.
        int viewBgColor = 0;
        int viewIcon3Visibility = 0;
        int bigImageViewVisibility = 0;
        int viewIcon5Visibility = 0;
        boolean categoryEmpty = false;
        int categoryVisibility = 0;
        int readTimeWithAuthorVisibility = 0;
        int viewIcon4Visibility = 0;
        boolean isBgGrey1 = false;
        boolean isPrimePlus1 = false;
        boolean isBigImageBlank = false;
        boolean isPrime1 = false;
        boolean isMinsReadEmpty = false;
        boolean isFreeRead1 = false;

        // A null or false isBgGrey makes isBgGrey1 true and selects color_ebf5ff; true selects
        // color_f6f3f2_332e2d. getColorFromResource resolves the id against backgroundView.
        if ((dirtyFlags & 0x201L) != 0) {
            // read isBgGrey
            isBgGrey = mIsBgGrey;
            // read !isBgGrey
            isBgGrey1 = !androidx.databinding.ViewDataBinding.safeUnbox(isBgGrey);
            if((dirtyFlags & 0x201L) != 0) {
                if(isBgGrey1) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


            // read !isBgGrey ? R.color.color_ebf5ff : R.color.color_f6f3f2_332e2d
            viewBgColor = androidx.databinding.ViewDataBinding.getColorFromResource(backgroundView, isBgGrey1 ? R.color.color_ebf5ff : R.color.color_f6f3f2_332e2d);
        }
        // safeUnbox maps null to false, so imageView3 is shown only when isPrimePlus is
        // Boolean.TRUE; otherwise it is GONE and takes no space.
        if ((dirtyFlags & 0x202L) != 0) {
            // read isPrimePlus
            isPrimePlus = mIsPrimePlus;
            isPrimePlus1 = androidx.databinding.ViewDataBinding.safeUnbox(isPrimePlus);
            if((dirtyFlags & 0x202L) != 0) {
                if(isPrimePlus1) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }


            // read isPrimePlus ? View.VISIBLE : View.GONE
            viewIcon3Visibility = isPrimePlus1 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // A null or zero-length URL hides the big image; any other string shows it.
        if ((dirtyFlags & 0x204L) != 0) {
            // read TextUtils.isEmpty(imageUrl)
            imageUrl = mImageUrl;
            isBigImageBlank = android.text.TextUtils.isEmpty(imageUrl);
            if((dirtyFlags & 0x204L) != 0) {
                if(isBigImageBlank) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }


            // read TextUtils.isEmpty(imageUrl) ? View.GONE : View.VISIBLE
            bigImageViewVisibility = isBigImageBlank ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // imageView5 follows isPrime the same way imageView3 follows isPrimePlus, with null
        // treated as false.
        if ((dirtyFlags & 0x210L) != 0) {
            // read isPrime
            isPrime = mIsPrime;
            // read isPrime
            isPrime1 = androidx.databinding.ViewDataBinding.safeUnbox(isPrime);
            if((dirtyFlags & 0x210L) != 0) {
                if(isPrime1) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


            // read isPrime ? View.VISIBLE : View.GONE
            viewIcon5Visibility = isPrime1 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // categoryEmpty is also used below for the icon margins, so the category text, its
        // visibility and both margins all depend on the same bit 0x20.
        if ((dirtyFlags & 0x220L) != 0) {
            // read category
            category = mCategory;
            // read TextUtils.isEmpty(category)
            categoryEmpty = android.text.TextUtils.isEmpty(category);
            if((dirtyFlags & 0x220L) != 0) {
                if(categoryEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


            // read TextUtils.isEmpty(category) ? View.GONE : View.VISIBLE
            categoryVisibility = categoryEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // The read-time view is hidden when minsRead is null or empty, judged by TextUtils.isEmpty
        // alone.
        if ((dirtyFlags & 0x240L) != 0) {
            // read minsRead
            minsRead = mMinsRead;
            // read TextUtils.isEmpty(minsRead)
            isMinsReadEmpty = android.text.TextUtils.isEmpty(minsRead);
            if((dirtyFlags & 0x240L) != 0) {
                if(isMinsReadEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


            // read TextUtils.isEmpty(minsRead) ? View.GONE : View.VISIBLE
            readTimeWithAuthorVisibility = isMinsReadEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Mask 0x300 is bit 0x100 (isFreeRead) plus invalidate-all; a null isFreeRead keeps
        // imageView4 GONE.
        if ((dirtyFlags & 0x300L) != 0) {
            // read isFreeRead
            isFreeRead = mIsFreeRead;
            // read isFreeRead
            isFreeRead1 = androidx.databinding.ViewDataBinding.safeUnbox(isFreeRead);
            if((dirtyFlags & 0x300L) != 0) {
                if(isFreeRead1) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


            // read isFreeRead ? View.VISIBLE : View.GONE
            viewIcon4Visibility = isFreeRead1 ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // bindImage is called even when the URL is null or empty; only the visibility depends on
        // whether the URL is empty.
        if ((dirtyFlags & 0x204L) != 0) {
            // api target 1

            this.bigImageView.setVisibility(bigImageViewVisibility);
            com.et.market.article.dataBindingAdapter.ImageDataBindingAdapter.bindImage(this.bigImageView, imageUrl);
        }
        // Text, visibility and both icon margins refresh together whenever the category changes.
        // The margin adapter receives true when a category is present.
        if ((dirtyFlags & 0x220L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryTV, category);
            this.categoryTV.setVisibility(categoryVisibility);
            com.et.market.article.dataBindingAdapter.ImageDataBindingAdapter.setPrimeIconSLugMargins(this.imageView3, !categoryEmpty);
            com.et.market.article.dataBindingAdapter.ImageDataBindingAdapter.setPrimeIconSLugMargins(this.imageView5, !categoryEmpty);
        }
        // The headline needs no computed value, so its bit 0x8 appears only in this block.
        if ((dirtyFlags & 0x208L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headingTV, headline);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            // api target 1

            this.imageView3.setVisibility(viewIcon3Visibility);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // api target 1

            this.imageView4.setVisibility(viewIcon4Visibility);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // api target 1

            this.imageView5.setVisibility(viewIcon5Visibility);
        }
        // The resolved colour int is wrapped as a drawable before it is set as the background.
        if ((dirtyFlags & 0x201L) != 0) {
            // api target 1

            ViewBindingAdapter.setBackground(this.backgroundView, Converters.convertColorToDrawable(viewBgColor));
        }
        // The text is set before the visibility, so an empty minsRead is still written to the view
        // before the view is hidden.
        if ((dirtyFlags & 0x240L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.readTimeWithAuthorNameTV, minsRead);
            this.readTimeWithAuthorNameTV.setVisibility(readTimeWithAuthorVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: isBgGrey
        0x2L: isPrimePlus
        0x4L: imageUrl
        0x8L: headline
        0x10L: isPrime
        0x20L: category
        0x40L: minsRead
        0x100L: isFreeRead
        0x200L: invalidate all
    flag mapping end*/
}
