/*
 * Binds the story header layout: a headline, a section label built from two section strings, a
 * caption text with a companion view, a bwdr text line, and an included market-expert widget that
 * swaps places with the image pager layout. Each setter stores its value in the base class field,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings later snapshots those bits
 * and updates only the views whose inputs changed. Bit 0x100 stands for a full refresh, and every
 * mask tested in executeBindings includes it, so invalidateAll redraws everything, including the
 * contained widget binding.
 */
package com.et.market.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.et.fonts.FaustinaBoldTextView;
import com.et.fonts.FaustinaSemiBoldItalicTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.fonts.MontserratSemiBoldTextView;
import com.et.market.R;
import com.et.market.article.dataBindingAdapter.TextBindingAdapter;
import com.et.market.models.NewsItemNew;

public class ViewItemStoryHeaderBindingImpl extends ViewItemStoryHeaderBinding {

    /**
     * Describes the one included layout: slot 0 (the root) holds layout_market_expert_widget,
     * whose binding lands in slot 7 of the 11-entry bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no bound expression to their fixed slots 8, 9 and 10, so mapBindings
     * finds them by id instead of by binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending changes, guarded by synchronized(this). It starts at all ones, but the
     * constructor's invalidateAll replaces it with 0x100 before any binding runs.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mboundView0;
    /**
     * Binding of the included expert widget; this class forwards invalidation, the lifecycle
     * owner, pending checks and the market expert value to it.
     */
    private final LayoutMarketExpertWidgetBinding mboundView01;
    private final FaustinaBoldTextView mboundView2;
    private final MontserratRegularTextView mboundView5;
    private final android.view.View mboundView6;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"layout_market_expert_widget"}, new int[]{7}, new int[]{R.layout.layout_market_expert_widget});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_action, 8);
        sViewsWithIds.put(R.id.iv_action, 9);
        sViewsWithIds.put(R.id.tv_action, 10);
    }

    /**
     * Walks the inflated view tree once with mapBindings, filling an 11-slot array (0-6 tagged
     * views, 7 the include, 8-10 id-mapped views) that the private constructor then unpacks.
     */
    public ViewItemStoryHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast must match the view type in that slot of the layout, or it throws
     * ClassCastException.
     */
    private ViewItemStoryHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FaustinaSemiBoldItalicTextView) bindings[3]
                , (LinearLayout) bindings[4]
                , (AppCompatImageView) bindings[9]
                , (LinearLayout) bindings[8]
                , (MontserratSemiBoldTextView) bindings[1]
                , (MontserratSemiBoldTextView) bindings[10]
        );
        // These tags held the markers that mapBindings read to place each view; they are cleared
        // once the views are stored in fields.
        this.bwdrHeadline.setTag(null);
        this.imagePagerLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (LayoutMarketExpertWidgetBinding) bindings[7];
        // Marks this binding as the container of the included widget's binding.
        setContainedBinding(this.mboundView01);
        this.mboundView2 = (FaustinaBoldTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (MontserratRegularTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.storySection.setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Schedules the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops the single bits, since 0x100 already selects
            // every update.
            mDirtyFlags = 0x100L;
        }
        // The included widget keeps its own flags, so it must be invalidated separately.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a value by its variable id; an unknown id returns false, so callers can tell the
        // layout has no such variable. A value of the wrong type throws ClassCastException, and a
        // null passed for the boolean at id 254 throws NullPointerException on unboxing.
        boolean variableSet = true;
        if (262 == variableId) {
            setStorySection2((String) variable);
        } else if (257 == variableId) {
            setStoryHeadline((String) variable);
        } else if (142 == variableId) {
            setMarketExpert((NewsItemNew.MarketExpert) variable);
        } else if (254 == variableId) {
            setStoryCaptionStatus((boolean) variable);
        } else if (261 == variableId) {
            setStorySection1((String) variable);
        } else if (26 == variableId) {
            setCaptionVisibility((String) variable);
        } else if (20 == variableId) {
            setBwdr((String) variable);
        } else if (253 == variableId) {
            setStoryCaption((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStorySection2(String StorySection2) {
        this.mStorySection2 = StorySection2;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(262);
        super.requestRebind();
    }

    @Override
    public void setStoryHeadline(String StoryHeadline) {
        this.mStoryHeadline = StoryHeadline;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }

    @Override
    public void setMarketExpert(NewsItemNew.MarketExpert MarketExpert) {
        this.mMarketExpert = MarketExpert;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public void setStoryCaptionStatus(boolean StoryCaptionStatus) {
        this.mStoryCaptionStatus = StoryCaptionStatus;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(254);
        super.requestRebind();
    }

    @Override
    public void setStorySection1(String StorySection1) {
        this.mStorySection1 = StorySection1;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(261);
        super.requestRebind();
    }

    @Override
    public void setCaptionVisibility(String CaptionVisibility) {
        this.mCaptionVisibility = CaptionVisibility;
    }

    @Override
    public void setBwdr(String Bwdr) {
        this.mBwdr = Bwdr;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setStoryCaption(String StoryCaption) {
        this.mStoryCaption = StoryCaption;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(253);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String storySection2 = mStorySection2;
        java.lang.String storyHeadline = mStoryHeadline;
        com.et.market.models.NewsItemNew.MarketExpert marketExpert = mMarketExpert;
        boolean storyCaptionStatus = mStoryCaptionStatus;
        java.lang.String storySection1 = mStorySection1;
        java.lang.String bwdr = mBwdr;
        int boundView5Visibility = 0;
        int boundView01Root = 0;
        int boundView6Visibility = 0;
        int imagePagerLayoutVisibility = 0;
        int bwdrHeadlineVisibility = 0;
        java.lang.String storyCaption = mStoryCaption;

        // A null expert hides the widget root (8 is View.GONE) and shows imagePagerLayout (0 is
        // View.VISIBLE); a non-null expert does the reverse, so exactly one of the two is shown.
        if ((dirtyFlags & 0x104L) != 0) {

            if (marketExpert == null) {
                dirtyFlags |= 0x4000L;
            } else {
                dirtyFlags |= 0x2000L;
            }
            if (marketExpert != null) {
                dirtyFlags |= 0x10000L;
            } else {
                dirtyFlags |= 0x8000L;
            }
            // read marketExpert == null ? 8 : 0
            boundView01Root = ((marketExpert == null) ? 8 : 0);
            // read marketExpert != null ? 8 : 0
            imagePagerLayoutVisibility = ((marketExpert != null) ? 8 : 0);
        }
        // Caption status true shows both the caption text view and mboundView6; false hides both.
        if ((dirtyFlags & 0x108L) != 0) {

            if (storyCaptionStatus) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
            // read storyCaptionStatus ? 0 : 8
            boundView5Visibility = ((storyCaptionStatus) ? 0 : 8);
            // read storyCaptionStatus ? 0 : 8
            boundView6Visibility = ((storyCaptionStatus) ? 0 : 8);
        }
        // TextUtils.isEmpty treats null and "" alike, so a bwdr of null or an empty string hides
        // bwdrHeadline, while any other text shows it.
        if ((dirtyFlags & 0x140L) != 0) {

            // read TextUtils.isEmpty(bwdr)
            boolean bwdrEmpty = TextUtils.isEmpty(bwdr);

            if (bwdrEmpty) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
            // read TextUtils.isEmpty(bwdr) ? 8 : 0
            bwdrHeadlineVisibility = ((bwdrEmpty) ? 8 : 0);
        }
        // Text and visibility share the 0x40/0x100 mask, so they always change together.
        if ((dirtyFlags & 0x140L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bwdrHeadline, bwdr);
            this.bwdrHeadline.setVisibility(bwdrHeadlineVisibility);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            this.imagePagerLayout.setVisibility(imagePagerLayoutVisibility);
            // Only the widget's root visibility is set here; its content is bound by the widget's
            // own binding when executeBindingsOn runs below.
            this.mboundView01.getRoot().setVisibility(boundView01Root);
            this.mboundView01.setMarketExpert(marketExpert);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, storyHeadline);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, storyCaption);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            this.mboundView5.setVisibility(boundView5Visibility);
            this.mboundView6.setVisibility(boundView6Visibility);
        }
        // The section label depends on both section strings, so a change to either one (0x10 or
        // 0x1) recomputes it through the custom adapter.
        if ((dirtyFlags & 0x111L) != 0) {

            TextBindingAdapter.setSectionName(this.storySection, storySection1, storySection2);
        }
        // Runs the included widget's pending bindings after this binding's own, so the market
        // expert set above is applied in the same pass.
        executeBindingsOn(mboundView01);
    }
}
