/*
 * Fills in the stock report benefits layout from eight variables and sends taps on the
 * stockReportSyft view to StoryItemClickListener.openStockReportsPage. Most setters store a value,
 * set a dirty bit and request a rebind. executeBindings then uses up those bits to update the
 * title, subtitle, benefits list, and the stockReportSyft text and visibility. The click path
 * reads the listener and GA dimension fields at tap time, not at bind time, so those two take
 * effect without any view update.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.et.fonts.MontserratBoldTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;
import com.et.market.article.dataBindingAdapter.TextBindingAdapter;
import com.et.market.article.listener.StoryItemClickListener;
import com.et.market.generated.callback.OnClickListener;
import com.et.market.models.StockReportSectionData;
import com.et.market.subscription.view.databindingadapter.TextViewBindingAdapter;

import java.util.List;
import java.util.Map;

public class ViewItemStoryStockReportBenefitsBindingImpl extends ViewItemStoryStockReportBenefitsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These five views are found by id and land in slots 5 to 9 of the bindings array.
        sViewsWithIds.put(R.id.stock_report_benefit_top, 5);
        sViewsWithIds.put(R.id.why_et_prime_logo, 6);
        sViewsWithIds.put(R.id.stock_report_benefit_separator, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.shadow, 9);
    }
    @NonNull
    private final MontserratRegularTextView titleView;
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * Bits 0x1, 0x2, 0x8, 0x10, 0x20, 0x40 and 0x80 belong to subtitle, benefits, prime flag, GA
     * dimension, click listener, title and trial text. 0x100 is the full-rebind bit set by
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ViewItemStoryStockReportBenefitsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewItemStoryStockReportBenefitsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root container, 1 is the title view kept privately here, 2 is the
        // subtitle, 3 is the benefits container and 4 is the stockReportSyft view.
        super(bindingComponent, root, 0
            , (View) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[9]
            , (LinearLayout) bindings[3]
            , (View) bindings[7]
            , (LinearLayout) bindings[5]
            , (MontserratBoldTextView) bindings[4]
            , (MontserratRegularTextView) bindings[2]
            , (AppCompatImageView) bindings[6]
            );
        this.titleView = (MontserratRegularTextView) bindings[1];
        this.titleView.setTag(null);
        this.readMoreStoryContainer.setTag(null);
        this.stockReportBenefitContainer.setTag(null);
        this.stockReportSyft.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first binding pass has a listener to attach. The 1
        // is the sourceId handed back to _internalCallbackOnClick.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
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
        if (265 == variableId) {
            setSubTitle((String) variable);
        }
        else if (14 == variableId) {
            setBenefits((List<StockReportSectionData>) variable);
        }
        else if (136 == variableId) {
            setItemGaLabel((String) variable);
        }
        else if (125 == variableId) {
            setIsPrimeUser((Boolean) variable);
        }
        else if (184 == variableId) {
            setPrimeSubscriptionGaDimension((Map<Integer, String>) variable);
        }
        else if (30 == variableId) {
            setClickListener((StoryItemClickListener) variable);
        }
        else if (283 == variableId) {
            setTitle((String) variable);
        }
        else if (249 == variableId) {
            setStartYourTrial((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubTitle(@Nullable String SubTitle) {
        this.mSubTitle = SubTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }
    @Override
    public void setBenefits(@Nullable List<StockReportSectionData> Benefits) {
        this.mBenefits = Benefits;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Unlike the other setters, this only stores the value: it sets no bit and does no notify or
     * rebind, so changing it alone leaves every view as it is.
     */
    @Override
    public void setItemGaLabel(@Nullable String ItemGaLabel) {
        this.mItemGaLabel = ItemGaLabel;
    }
    @Override
    public void setIsPrimeUser(@Nullable Boolean IsPrimeUser) {
        this.mIsPrimeUser = IsPrimeUser;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    /**
     * Bit 0x10 here and bit 0x20 in setClickListener are not tested in executeBindings, so these
     * rebinds change no view. The values matter only when the view is clicked.
     */
    @Override
    public void setPrimeSubscriptionGaDimension(@Nullable Map<Integer, String> PrimeSubscriptionGaDimension) {
        this.mPrimeSubscriptionGaDimension = PrimeSubscriptionGaDimension;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable StoryItemClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    @Override
    public void setStartYourTrial(@Nullable String StartYourTrial) {
        this.mStartYourTrial = StartYourTrial;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(249);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock, so a setter called during the
        // pass schedules another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subTitle = mSubTitle;
        List<StockReportSectionData> benefits = mBenefits;
        Boolean isPrimeUser = mIsPrimeUser;
        String title = mTitle;
        String startYourTrial = mStartYourTrial;
        boolean isPrimeUserBoolean0 = false;
        int stockReportSyftAndroidxDatabindingViewDataBindingSafeUnboxIsPrimeUserInt0GONE = 0;

        if ((dirtyFlags & 0x108L) != 0) {

                // safeUnbox turns a null Boolean into false. For example, TRUE gives GONE, while
                // null or FALSE leaves the view VISIBLE.
                isPrimeUserBoolean0 = ViewDataBinding.safeUnbox(isPrimeUser);
            if((dirtyFlags & 0x108L) != 0) {
                if(isPrimeUserBoolean0) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // The trial button is hidden for prime users
                stockReportSyftAndroidxDatabindingViewDataBindingSafeUnboxIsPrimeUserInt0GONE = ((isPrimeUserBoolean0) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // The framework adapter is written out in full because the imported
            // TextViewBindingAdapter is the app's own class, used below for HTML text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // Runs only when the benefits list or everything changed (0x102), so rebinding for
            // other variables does not rebuild the list.
            TextBindingAdapter.setStockReportsData(this.stockReportBenefitContainer, benefits);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            this.stockReportSyft.setVisibility(stockReportSyftAndroidxDatabindingViewDataBindingSafeUnboxIsPrimeUserInt0GONE);
        }
        // The listener is attached only on a full rebind, because it is always the same mCallback1
        // and all clicks go through it.
        if ((dirtyFlags & 0x100L) != 0) {
            this.stockReportSyft.setOnClickListener(mCallback1);
        }
        // 0x180 and 0x101 pair the trial text and the subtitle with the full-rebind bit, and the
        // subtitle goes through setHTMLText rather than plain setText.
        if ((dirtyFlags & 0x180L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stockReportSyft, startYourTrial);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            TextViewBindingAdapter.setHTMLText(this.subtitle, subTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        boolean clickListenerJavaLangObjectNull = false;
        StoryItemClickListener clickListener = mClickListener;
        Map<Integer, String> primeSubscriptionGaDimension = mPrimeSubscriptionGaDimension;

        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            clickListener.openStockReportsPage(callbackArg_0, primeSubscriptionGaDimension);
        }
    }

    /**
     * No observable fields are tracked, so this always reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
