/*
 * Binds seven nullable variables (outline heading, minutes read, story outline list, summary,
 * author or agency name, publish time and a dateline flag) onto a story outline layout with an
 * author line. Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock, works out visibility
 * values, and updates only the views whose inputs changed. The views themselves come from the
 * bindings array that mapBindings builds from the root view, and the constructor hands them to the
 * parent binding.
 */
package com.et.market.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.et.market.R;
import com.et.market.article.dataBindingAdapter.TextBindingAdapter;

public class ViewPrimeStoryOutlineWithAuthorBindingImpl extends ViewPrimeStoryOutlineWithAuthorBinding {

    /**
     * No layouts are included into this one, so mapBindings gets no include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expressions get fixed slots 7 and 8 in the bindings
        // array, and the constructor then passes those slots to the parent binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.seperator_outline, 7);
        sViewsWithIds.put(R.id.pen_iv, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view into an array of nine slots, indexes 0 to 8, and the private
     * constructor unpacks that array.
     */
    public ViewPrimeStoryOutlineWithAuthorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Passes zero local observable fields, so there are no field changes to track. Tags on the
     * bound views are cleared after mapping. The invalidateAll call at the end makes the first
     * executeBindings push every variable, even those that are still null.
     */
    private ViewPrimeStoryOutlineWithAuthorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.et.fonts.MontserratRegularTextView) bindings[4]
            , (com.et.fonts.MontserratBoldTextView) bindings[2]
            , (com.et.fonts.MontserratRegularTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            );
        this.authorName.setTag(null);
        this.idOutlineHeading.setTag(null);
        this.idPublishTime.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.outlineContainer.setTag(null);
        this.seperatorDateline.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bits 0x1 to 0x40 mark the seven variables in setter order, and 0x80 means everything. Every
     * mask tested in executeBindings includes 0x80, so setting only that bit makes each block run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including a bit left by a setter called since the last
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
     * Dispatches by numeric variable id to the matching setter and returns false for any other id.
     * A value of the wrong type fails the cast with a ClassCastException.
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
            setStoryOutlines((java.util.ArrayList<String>) variable);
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
            setIsDateLineAvailable((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the field, set its own dirty bit under the lock,
     * report the property change by its id, then request a rebind. The views therefore change
     * later, not inside the setter.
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
    public void setStoryOutlines(@Nullable java.util.ArrayList<String> StoryOutlines) {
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
    public void setIsDateLineAvailable(@Nullable java.lang.Boolean IsDateLineAvailable) {
        this.mIsDateLineAvailable = IsDateLineAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    /**
     * Always returns false, because no observable fields are registered and there is no field
     * change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and reset in one locked step. A setter that runs during binding sets a
        // fresh bit and triggers another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so the whole pass works from one snapshot of the
        // variables.
        java.lang.String outlineHeading = mOutlineHeading;
        java.lang.String minRead = mMinRead;
        java.util.ArrayList<String> storyOutlines = mStoryOutlines;
        java.lang.String summaryText = mSummaryText;
        java.lang.String authorAgencyName = mAuthorAgencyName;
        java.lang.String underscoredPublishTime = mPublishTime;
        java.lang.Boolean isDateLineAvailable = mIsDateLineAvailable;
        int publishTimeVisibility = 0;
        boolean storyOutlinesNotNull = false;
        int authorNameVisibility = 0;
        int datelineVisibility = 0;
        boolean hasOutlines = false;
        boolean showOutline = false;
        int outlineVisibility = 0;

        // Publish time counts as empty when it is null or has zero length. In that case the
        // publish view is GONE; otherwise it is VISIBLE.
        if ((dirtyFlags & 0xa2L) != 0) {
            if ((dirtyFlags & 0xa0L) != 0) {
                boolean publishTimeEmpty = TextUtils.isEmpty(underscoredPublishTime);
                if ((dirtyFlags & 0xa0L) != 0) {
                    dirtyFlags |= publishTimeEmpty ? 0x8000L : 0x4000L;
                }
                publishTimeVisibility = publishTimeEmpty ? View.GONE : View.VISIBLE;
            }
        }
        // Runs when the outline list, the summary or everything is dirty. The non-null result is
        // kept as bit 0x80000, which the hasOutlines test below reads.
        if ((dirtyFlags & 0x8cL) != 0) {
            storyOutlinesNotNull = storyOutlines != null;
            if ((dirtyFlags & 0x8cL) != 0) {
                dirtyFlags |= storyOutlinesNotNull ? 0x80000L : 0x40000L;
            }
        }
        // A null or empty author name hides the author view, but the same name is still passed to
        // setText below.
        if ((dirtyFlags & 0x90L) != 0) {
            boolean authorAgencyNameEmpty = TextUtils.isEmpty(authorAgencyName);
            if ((dirtyFlags & 0x90L) != 0) {
                dirtyFlags |= authorAgencyNameEmpty ? 0x20000L : 0x10000L;
            }
            authorNameVisibility = authorAgencyNameEmpty ? View.GONE : View.VISIBLE;
        }
        // safeUnbox turns a null Boolean into false, so the dateline separator stays GONE until
        // the flag is set to true.
        if ((dirtyFlags & 0xc0L) != 0) {
            boolean dateLineAvailable = ViewDataBinding.safeUnbox(isDateLineAvailable);
            if ((dirtyFlags & 0xc0L) != 0) {
                dirtyFlags |= dateLineAvailable ? 0x200L : 0x100L;
            }
            datelineVisibility = dateLineAvailable ? View.VISIBLE : View.GONE;
        }

        // outline list counts only when it is non-null and has items
        hasOutlines = (dirtyFlags & 0x80000L) != 0
                && (storyOutlines != null ? storyOutlines.size() : 0) > 0;
        // Example: a list of two items sets 0x2000 and makes hasOutlines true. An empty or null
        // list sets 0x1000 instead, which lets the summary decide below. When neither the outlines
        // nor the summary changed, hasOutlines is forced false, but then no outline view is
        // touched.
        if ((dirtyFlags & 0x8cL) != 0) {
            if (!storyOutlinesNotNull) {
                hasOutlines = false;
            }
            if ((dirtyFlags & 0x8cL) != 0) {
                dirtyFlags |= hasOutlines ? 0x2000L : 0x1000L;
            }
        } else {
            hasOutlines = false;
        }

        // without outlines, the section is shown only for a non-empty summary
        if ((dirtyFlags & 0x1000L) != 0) {
            // Example: an empty list with summary "x" gives showOutline true and the section
            // VISIBLE. A null list with a null summary gives GONE.
            showOutline = !TextUtils.isEmpty(summaryText);
        }
        // Outlines win over the summary: with any outline items the section is VISIBLE, whatever
        // the summary holds.
        if ((dirtyFlags & 0x8cL) != 0) {
            if (hasOutlines) {
                showOutline = true;
            }
            if ((dirtyFlags & 0x8cL) != 0) {
                dirtyFlags |= showOutline ? 0x800L : 0x400L;
            }
            outlineVisibility = showOutline ? View.VISIBLE : View.GONE;
        }

        // Each apply block uses the same mask as the block that computed its value, so a view is
        // updated only when its own inputs changed or everything was invalidated.
        if ((dirtyFlags & 0x90L) != 0) {
            TextViewBindingAdapter.setText(this.authorName, authorAgencyName);
            this.authorName.setVisibility(authorNameVisibility);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            TextViewBindingAdapter.setText(this.idOutlineHeading, outlineHeading);
        }
        // Visibility follows only the publish time. The text below also runs when only minRead
        // changed, because the adapter takes both values.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.idPublishTime.setVisibility(publishTimeVisibility);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            TextBindingAdapter.setMinsReadAndDateLine(this.idPublishTime, minRead, underscoredPublishTime);
        }
        // The outline container always receives both the list and the summary, with true as the
        // last argument, even when mboundView1 is set GONE.
        if ((dirtyFlags & 0x8cL) != 0) {
            this.mboundView1.setVisibility(outlineVisibility);
            TextBindingAdapter.setStoryOutlines(this.outlineContainer, storyOutlines, summaryText, true);
        }
        // Reuses the value from the dateline block, so this view changes only with the flag or a
        // full rebind.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.seperatorDateline.setVisibility(datelineVisibility);
        }
    }
}
