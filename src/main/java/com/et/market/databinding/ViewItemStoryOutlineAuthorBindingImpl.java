/*
 * Binds seven story-outline values onto a fixed view tree and recomputes only what changed. Each
 * setter stores its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes a snapshot of those bits and clears them under the object's lock, works out
 * visibilities and padding from the stored values, and updates only the views whose masks overlap
 * the snapshot. setVariable sends numeric variable ids to the same setters, and invalidateAll
 * marks everything stale so the first pass binds every view. mDirtyFlags is the state shared by
 * the setters and the binding pass, and every method that touches it does so inside
 * synchronized(this).
 */
package com.et.market.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.et.market.R;

public class ViewItemStoryOutlineAuthorBindingImpl extends ViewItemStoryOutlineAuthorBinding  {

    /**
     * No included layouts, so mapBindings has nothing to descend into.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the one view that has an id but no binding expression; seperator_widget goes into slot
     * 8, the last of the nine slots mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.seperator_widget, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    /**
     * Collects the nine views under root into an array, with slot 8 located through sViewsWithIds,
     * and hands it to the private constructor.
     */
    public ViewItemStoryOutlineAuthorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewItemStoryOutlineAuthorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven of the slots go to the superclass in its parameter order, which is not slot order,
        // and slots 0 and 1 are kept here as mboundView0 and mboundView1. The 0 is the count of
        // tracked observable fields, which is why onFieldChange never has work.
        super(bindingComponent, root, 0
            , (com.et.fonts.MontserratRegularTextView) bindings[5]
            , (com.et.fonts.MontserratMediumTextView) bindings[2]
            , (com.et.fonts.MontserratRegularTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[8]
            );
        // Tags are cleared once the views have been found, and setRootTag then records this
        // binding on root.
        this.authorName.setTag(null);
        this.idOutlineHeading.setTag(null);
        this.idPublishTime.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.outlineContainer.setTag(null);
        this.seperatorDateline.setTag(null);
        this.seperatorOutline.setTag(null);
        setRootTag(root);
        // Construction ends with everything marked stale, so the first executeBindings pushes all
        // seven values even if no setter was called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The mask is replaced rather than ORed. 0x80 is the one bit that every mask in
        // executeBindings contains (0x81, 0x8c, 0x90, 0xa2, 0xc0), so this bit alone forces every
        // view to rebind.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit set by a setter or by invalidateAll has not yet been consumed by
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Casts the value and calls the setter for its id. Null passes every cast, a value of the
     * wrong type throws ClassCastException, and an unknown id returns false with nothing changed.
     * Each id here is the same one the matching setter passes to notifyPropertyChanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (164 == variableId) {
            setOutlineHeading((String) variable);
        }
        else if (145 == variableId) {
            setMinRead((String) variable);
        }
        else if (260 == variableId) {
            setStoryOutlines((java.util.ArrayList<java.lang.String>) variable);
        }
        else if (276 == variableId) {
            setSummaryText((String) variable);
        }
        else if (7 == variableId) {
            setAuthorAgencyName((String) variable);
        }
        else if (187 == variableId) {
            setPublishTime((String) variable);
        }
        else if (110 == variableId) {
            setIsDateLineAvailable((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows one shape: store the value, set its own bit under the lock, notify
     * listeners of its variable id, then request a rebind. The value is written before the bit, so
     * the pass that consumes the bit reads the new value.
     */
    public void setOutlineHeading(@Nullable String OutlineHeading) {
        this.mOutlineHeading = OutlineHeading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }
    public void setMinRead(@Nullable String MinRead) {
        this.mMinRead = MinRead;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }
    /**
     * The list is kept as given. Later edits to its contents are not noticed until a setter or
     * invalidateAll sets a bit again.
     */
    public void setStoryOutlines(@Nullable java.util.ArrayList<java.lang.String> StoryOutlines) {
        this.mStoryOutlines = StoryOutlines;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(260);
        super.requestRebind();
    }
    public void setSummaryText(@Nullable String SummaryText) {
        this.mSummaryText = SummaryText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(276);
        super.requestRebind();
    }
    public void setAuthorAgencyName(@Nullable String AuthorAgencyName) {
        this.mAuthorAgencyName = AuthorAgencyName;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setPublishTime(@Nullable String PublishTime) {
        this.mPublishTime = PublishTime;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    /**
     * A null Boolean becomes false through safeUnbox in executeBindings, which hides the dateline
     * separator.
     */
    public void setIsDateLineAvailable(@Nullable Boolean IsDateLineAvailable) {
        this.mIsDateLineAvailable = IsDateLineAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a setter that runs during this pass
        // leaves a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so every derived value in this pass comes from the
        // same inputs.
        java.lang.String outlineHeading = mOutlineHeading;
        java.lang.String minRead = mMinRead;
        java.util.ArrayList<java.lang.String> storyOutlines = mStoryOutlines;
        java.lang.String summaryText = mSummaryText;
        java.lang.String authorAgencyName = mAuthorAgencyName;
        java.lang.String publishTime = mPublishTime;
        java.lang.Boolean isDateLineAvailable = mIsDateLineAvailable;
        boolean outlineVisible = true;
        boolean storyOutlinesNotNull = false;
        boolean hasSummaryText = false;
        int authorNameVisibility = 0;
        int seperatorDatelineVisibility = 0;
        boolean hasStoryOutlines = false;
        float outlinePadding = 0f;
        int outlineVisibility = 0;

        // 0x8c combines invalidate-all (0x80), summaryText (0x8) and storyOutlines (0x4), the
        // inputs that decide the outline row's visibility and padding.
        if ((dirtyFlags & 0x8cL) != 0) {
                // read storyOutlines != null
                storyOutlinesNotNull = storyOutlines != null;
                // read TextUtils.isEmpty(summaryText)
                boolean summaryTextIsEmpty = TextUtils.isEmpty(summaryText);
                // Bits from 0x100 to 0x200000 are written only into the local copy, to record
                // which branch was taken. Of them, only 0x200000 is tested again, where it allows
                // the size() read.
                if ((dirtyFlags & 0x4008cL) != 0) {
                    if (storyOutlinesNotNull) {
                            dirtyFlags |= 0x200000L;
                        }
                    else {
                            dirtyFlags |= 0x100000L;
                        }
                }
                // read !TextUtils.isEmpty(summaryText)
                hasSummaryText = !summaryTextIsEmpty;
                if ((dirtyFlags & 0x8cL) != 0) {
                    dirtyFlags |= hasSummaryText ? 0x80000L : 0x40000L;
                }
        }
        // 0x90 is invalidate-all plus authorAgencyName. An empty or null name hides the author
        // view; for example "" gives View.GONE and "PTI" gives View.VISIBLE.
        if ((dirtyFlags & 0x90L) != 0) {
                // read TextUtils.isEmpty(authorAgencyName)
                boolean authorAgencyNameIsEmpty = TextUtils.isEmpty(authorAgencyName);
                if ((dirtyFlags & 0x90L) != 0) {
                    dirtyFlags |= authorAgencyNameIsEmpty ? 0x20000L : 0x10000L;
                }
                // read TextUtils.isEmpty(authorAgencyName) ? View.GONE : View.VISIBLE
                authorNameVisibility = ((authorAgencyNameIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // 0xc0 covers invalidate-all and isDateLineAvailable.
        if ((dirtyFlags & 0xc0L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isDateLineAvailable)
                boolean dateLineAvailable = androidx.databinding.ViewDataBinding.safeUnbox(isDateLineAvailable);
                if ((dirtyFlags & 0xc0L) != 0) {
                    dirtyFlags |= dateLineAvailable ? 0x200L : 0x100L;
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(isDateLineAvailable) ? View.VISIBLE : View.GONE
                seperatorDatelineVisibility = ((dateLineAvailable) ? (View.VISIBLE) : (View.GONE));
        }
        // This bit is set only when storyOutlines was non-null, so size() is read from a real
        // list; an empty list still yields false.
        if ((dirtyFlags & 0x200000L) != 0) {
                // read storyOutlines.size() > 0
                hasStoryOutlines = (storyOutlines != null ? storyOutlines.size() : 0) > 0;
        }
        // Example: outlines ["a"] with summary "" gives hasStoryOutlines true and widePadding
        // true, so dimen_20dp. Null outlines with summary "" gives false on both and dimen_2dp.
        if ((dirtyFlags & 0x4008cL) != 0) {
                // read storyOutlines != null ? storyOutlines.size() > 0 : false
                hasStoryOutlines = ((storyOutlinesNotNull) ? (hasStoryOutlines) : (false));
                if ((dirtyFlags & 0x8cL) != 0) {
                    dirtyFlags |= hasStoryOutlines ? 0x2000L : 0x1000L;
                }
                if ((dirtyFlags & 0x8cL) != 0) {
                    boolean widePadding = ((hasSummaryText) ? (true) : (hasStoryOutlines));
                    if ((dirtyFlags & 0x8cL) != 0) {
                        dirtyFlags |= widePadding ? 0x8000L : 0x4000L;
                    }
                    // read widePadding ? @dimen/dimen_20dp : @dimen/dimen_2dp
                    outlinePadding = ((widePadding) ? (mboundView1.getResources().getDimension(R.dimen.dimen_20dp)) : (mboundView1.getResources().getDimension(R.dimen.dimen_2dp)));
                }
        }
        else {
                // Neither input nor invalidate-all changed, so the outline block below is skipped
                // and this value goes unused.
                hasStoryOutlines = false;
        }
        // The outline row shows when there is at least one outline or a non-empty summary, and
        // otherwise it and seperatorOutline are GONE. The condition matches widePadding, so a
        // visible row always has the wide padding.
        if ((dirtyFlags & 0x8cL) != 0) {
                // read hasStoryOutlines ? true : hasSummaryText
                if (!hasStoryOutlines) {
                    outlineVisible = hasSummaryText;
                }
                if ((dirtyFlags & 0x8cL) != 0) {
                    dirtyFlags |= outlineVisible ? 0x800L : 0x400L;
                }
                outlineVisibility = ((outlineVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // Each block writes to views only when one of its inputs or the invalidate bit is in the
        // snapshot. A lone setPublishTime (0x20), for example, reaches only the 0xa2 block.
        if ((dirtyFlags & 0x90L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, authorAgencyName);
            this.authorName.setVisibility(authorNameVisibility);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idOutlineHeading, outlineHeading);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // minRead and publishTime go to one adapter call, so a change to either (0x2 or 0x20)
            // re-runs it with both current values.
            com.et.market.article.dataBindingAdapter.TextBindingAdapter.setMinsReadAndDateLine(this.idPublishTime, minRead, publishTime);
        }
        if ((dirtyFlags & 0x8cL) != 0) {
            // Start and end padding get the same value, in pixels as returned by getDimension.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.mboundView1, outlinePadding);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mboundView1, outlinePadding);
            this.mboundView1.setVisibility(outlineVisibility);
            // The container receives the list and the summary together, so it is rebound whenever
            // either one changes.
            com.et.market.article.dataBindingAdapter.TextBindingAdapter.setStoryOutlines(this.outlineContainer, storyOutlines, summaryText, false);
            this.seperatorOutline.setVisibility(outlineVisibility);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.seperatorDateline.setVisibility(seperatorDatelineVisibility);
        }
    }

    /**
     * No observable fields are registered, so there is never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL; 
    /* flag mapping
        flag 0 (0x1L): outlineHeading
        flag 1 (0x2L): minRead
        flag 2 (0x4L): storyOutlines
        flag 3 (0x8L): summaryText
        flag 4 (0x10L): authorAgencyName
        flag 5 (0x20L): publishTime
        flag 6 (0x40L): isDateLineAvailable
        flag 7 (0x80L): null
    flag mapping end*/
}
