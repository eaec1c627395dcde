/*
 * Binds a slideshow embed layout made of a root frame, a title, a date/time line and a pager, plus
 * a container view found by id. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes those bits and clears them under the lock, then
 * updates only the views whose inputs changed. The frame's visibility, both texts and the pager
 * items all come from the six stored variables, and a full-invalidation bit forces every view to
 * refresh.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.et.fonts.FaustinaSemiBoldTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;
import com.et.market.article.dataBindingAdapter.StoryEmbedsBindingAdapter;
import com.et.market.article.listener.StoryItemClickListener;
import com.et.market.article.models.SlideshowItem;
import com.et.market.views.ViewPagerWrapContent;

import java.util.ArrayList;
import java.util.Map;

public class ViewItemStorySlideshowEmbedBindingImpl extends ViewItemStorySlideshowEmbedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The container is the one view reached by its id, and mapBindings puts it in slot 4 of
        // the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.story_slide_show_container, 4);
    }
    @NonNull
    private final FrameLayout slideshowFrame;
    @NonNull
    private final FaustinaSemiBoldTextView slideshowTitle;
    @NonNull
    private final MontserratRegularTextView slideshowDateTime;

    /**
     * Starts with every bit set, so the binding counts as pending before the constructor calls
     * invalidateAll. Bits 0x1 to 0x20 follow the six setters in order (share URL, items, GA
     * dimension, click listener, title, date/time), and 0x40 means rebind everything.
     */
    private long mDirtyFlags = -1L;

    public ViewItemStorySlideshowEmbedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array from the inflated tree: slots 0 to 3 hold the frame,
        // title, date/time and pager, and slot 4 holds the container found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewItemStorySlideshowEmbedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (ViewPagerWrapContent) bindings[3]
            );
        this.slideshowFrame = (FrameLayout) bindings[0];
        this.slideshowFrame.setTag(null);
        this.slideshowTitle = (FaustinaSemiBoldTextView) bindings[1];
        this.slideshowTitle.setTag(null);
        this.slideshowDateTime = (MontserratRegularTextView) bindings[2];
        this.slideshowDateTime.setTag(null);
        this.viewPagerSlideshowStory.setTag(null);
        // invalidateAll must run only after every view field is assigned, because the rebind it
        // requests reads all of them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the initial all-ones value with just the
                // full-rebind bit, and every mask in executeBindings includes that bit.
                mDirtyFlags = 0x40L;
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
        // An unknown id returns false and changes nothing, while a value of the wrong type for a
        // known id fails at the cast.
        if (243 == variableId) {
            setSlideShowShareUrl((String) variable);
        }
        else if (242 == variableId) {
            setSlideShowItems((ArrayList<SlideshowItem>) variable);
        }
        else if (88 == variableId) {
            setGaDimension((Map<Integer, String>) variable);
        }
        else if (30 == variableId) {
            setClickListener((StoryItemClickListener) variable);
        }
        else if (244 == variableId) {
            setSlideShowTitle((String) variable);
        }
        else if (241 == variableId) {
            setSlideShowDateTime((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the field first, then marks its bit under the lock, then notifies and
     * requests a rebind, so the pass that follows sees the new value.
     */
    @Override
    public void setSlideShowShareUrl(@Nullable String SlideShowShareUrl) {
        this.mSlideShowShareUrl = SlideShowShareUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(243);
        super.requestRebind();
    }
    @Override
    public void setSlideShowItems(@Nullable ArrayList<SlideshowItem> SlideShowItems) {
        this.mSlideShowItems = SlideShowItems;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(242);
        super.requestRebind();
    }
    @Override
    public void setGaDimension(@Nullable Map<Integer, String> GaDimension) {
        this.mGaDimension = GaDimension;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable StoryItemClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setSlideShowTitle(@Nullable String SlideShowTitle) {
        this.mSlideShowTitle = SlideShowTitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }
    @Override
    public void setSlideShowDateTime(@Nullable String SlideShowDateTime) {
        this.mSlideShowDateTime = SlideShowDateTime;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String slideShowShareUrl = mSlideShowShareUrl;
        ArrayList<SlideshowItem> slideShowItems = mSlideShowItems;
        Map<Integer, String> gaDimension = mGaDimension;
        StoryItemClickListener clickListener = mClickListener;
        String slideShowTitle = mSlideShowTitle;
        String slideShowDateTime = mSlideShowDateTime;
        boolean slideShowItemsNotNull = false;
        boolean slideShowItemsNotEmpty = false;
        boolean showSlideShow = false;
        int slideShowVisibility = 0;

        // 0x42 means items changed or a full rebind. The extra bits 0x100 and 0x80 record whether
        // the list is non-null or null, so the size check below runs only for a non-null list.
        if ((dirtyFlags & 0x42L) != 0) {
                slideShowItemsNotNull = (slideShowItems) != (null);
            if(slideShowItemsNotNull) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
                // Example: an empty list sets 0x100 and its size of 0 gives false, so the frame
                // becomes GONE. A null list sets 0x80, skips this check and also ends GONE.
                slideShowItemsNotEmpty = (slideShowItems != null ? slideShowItems.size() : 0) > 0;
        }
        if ((dirtyFlags & 0x42L) != 0) {

                // The slideshow is shown only when there are items
                showSlideShow = slideShowItemsNotNull ? slideShowItemsNotEmpty : false;
            if(showSlideShow) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }

                slideShowVisibility = showSlideShow ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.slideshowFrame.setVisibility(slideShowVisibility);
        }
        // 0x50 and 0x60 pair the title bit and the date/time bit with the full-rebind bit, so each
        // text is reset only when its own value changed.
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.slideshowTitle, slideShowTitle);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.slideshowDateTime, slideShowDateTime);
        }
        // 0x5f covers share URL, items, GA dimension, click listener, title and full rebind but
        // not date/time, so the pager adapter runs again whenever any of its five inputs changes.
        if ((dirtyFlags & 0x5fL) != 0) {
            StoryEmbedsBindingAdapter.setSlideShowItems(this.viewPagerSlideshowStory, slideShowItems, clickListener, slideShowTitle, slideShowShareUrl, gaDimension);
        }
    }

    /**
     * The super constructor is given 0 local fields, so there is never a tracked field change to
     * react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
