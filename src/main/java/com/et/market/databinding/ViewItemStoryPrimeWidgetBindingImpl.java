/*
 * Binds the prime widget story layout by pushing widget items, the click listener and the GA
 * dimension into the view pager through StoryEmbedsBindingAdapter. On the first pass it also sets
 * the start-trial button's text and click callback. A button click reaches
 * _internalCallbackOnClick, which reads the current listener, syft label and syft dimension and
 * calls openPrimePlanPage. Setters mark bits in mDirtyFlags and request a rebind, and
 * executeBindings snapshots and clears those bits before applying the changed values.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.et.market.R;
import com.et.market.analytics.GaModel;
import com.et.market.article.listener.StoryItemClickListener;
import com.et.market.generated.callback.OnClickListener;
import com.et.market.models.NewsItemNew;

import java.util.ArrayList;
import java.util.Map;

public class ViewItemStoryPrimeWidgetBindingImpl extends ViewItemStoryPrimeWidgetBinding implements com.et.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts. The six views with ids but no bound expressions take
        // slots 3 to 8, while slot 0 is the root, slot 1 the pager and slot 2 the start-trial
        // button.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.prime_widget_story_et_prime_logo, 3);
        sViewsWithIds.put(R.id.prime_widget_read_lead_succeed, 4);
        sViewsWithIds.put(R.id.tab_indicator, 5);
        sViewsWithIds.put(R.id.prime_widget_seperator, 6);
        sViewsWithIds.put(R.id.prime_widget_seperator_thick, 7);
        sViewsWithIds.put(R.id.prime_widget_seperator_bottom, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ViewItemStoryPrimeWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewItemStoryPrimeWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observed fields, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (com.et.fonts.MontserratRegularTextView) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (com.et.fonts.MontserratMediumTextView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (com.et.market.views.ViewPagerWrapContent) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.primeWidgetStoryStartTrial.setTag(null);
        this.viewPagerPrimeWidgetStory.setTag(null);
        setRootTag(root);
        // This callback is created once with source id 1 and calls back into this object. The
        // click handler therefore reads the fields as they are at click time.
        mCallback6 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is set only here, and it replaces any other pending bits. Both checks
                // in executeBindings include 0x40, so a full invalidate reapplies everything.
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
        // Each id matches the one its setter notifies, except that 90 reaches setGaObj, which
        // sends no notification. An unknown id returns false and changes nothing.
        if (90 == variableId) {
            setGaObj((GaModel) variable);
        }
        else if (277 == variableId) {
            setSyftGaDimension((Map<Integer, String>) variable);
        }
        else if (278 == variableId) {
            setSyftGaLabel((String) variable);
        }
        else if (88 == variableId) {
            setGaDimension((Map<Integer, String>) variable);
        }
        else if (30 == variableId) {
            setClickListener((StoryItemClickListener) variable);
        }
        else if (185 == variableId) {
            setPrimeWidgetItems((ArrayList<NewsItemNew>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setGaObj(@Nullable GaModel GaObj) {
        // Only the field is stored here: no dirty bit is set, no notification is sent and no
        // rebind is requested.
        this.mGaObj = GaObj;
    }
    @Override
    public void setSyftGaDimension(@Nullable Map<Integer, String> SyftGaDimension) {
        // The syft setters set bits 0x2 and 0x4, which no check in executeBindings includes. Their
        // values take effect when the click handler reads them.
        this.mSyftGaDimension = SyftGaDimension;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(277);
        super.requestRebind();
    }
    @Override
    public void setSyftGaLabel(@Nullable String SyftGaLabel) {
        this.mSyftGaLabel = SyftGaLabel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(278);
        super.requestRebind();
    }
    @Override
    public void setGaDimension(@Nullable Map<Integer, String> GaDimension) {
        this.mGaDimension = GaDimension;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable StoryItemClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setPrimeWidgetItems(@Nullable ArrayList<NewsItemNew> PrimeWidgetItems) {
        this.mPrimeWidgetItems = PrimeWidgetItems;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are snapshotted and cleared under the lock, so a setter running during this
            // pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Map<java.lang.Integer,java.lang.String> gaDimension = mGaDimension;
        com.et.market.article.listener.StoryItemClickListener clickListener = mClickListener;
        java.util.ArrayList<com.et.market.models.NewsItemNew> primeWidgetItems = mPrimeWidgetItems;

        // This block runs only on the invalidate bit, so the button's listener and text are set
        // once per invalidateAll, not on each setter call.
        if ((dirtyFlags & 0x40L) != 0) {

            this.primeWidgetStoryStartTrial.setOnClickListener(mCallback6);
            com.et.market.article.dataBindingAdapter.TextBindingAdapter.setStartTrialButtonText(this.primeWidgetStoryStartTrial, this.primeWidgetStoryStartTrial.getResources().getString(R.string.block_story_free_user_start_your_trial));
        }
        // The mask is 0x40 | 0x20 | 0x10 | 0x8. For example, setClickListener sets 0x10, and 0x10
        // & 0x78 = 0x10, so the adapter gets the current items, listener and GA dimension
        // together. Syft changes (0x2, 0x4) do not rerun it.
        if ((dirtyFlags & 0x78L) != 0) {

            com.et.market.article.dataBindingAdapter.StoryEmbedsBindingAdapter.setPrimeWidgetItems(this.viewPagerPrimeWidgetStory, primeWidgetItems, clickListener, gaDimension);
        }
    }
    /**
     * sourceId is not checked, because mCallback6 is the only callback this binding creates. When
     * the listener is null, the click is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        StoryItemClickListener clickListener = mClickListener;
        // syftGaDimension
        Map<Integer, String> gaDimension = mSyftGaDimension;
        // clickListener != null
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        // syftGaLabel
        String gaSyftLabel = mSyftGaLabel;



        if (clickListenerJavaLangObjectNull) {




            // The syft label and syft dimension are passed here, not mGaDimension, which is used
            // only by the pager adapter.
            clickListener.openPrimePlanPage(callbackArg_0, gaSyftLabel, gaDimension);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gaObj
        flag 1 (0x2L): syftGaDimension
        flag 2 (0x4L): syftGaLabel
        flag 3 (0x8L): gaDimension
        flag 4 (0x10L): clickListener
        flag 5 (0x20L): primeWidgetItems
        flag 6 (0x40L): null
    flag mapping end*/
}
