/*
 * Binds the item_view_recos_overview views to two error codes and drives an included
 * layout_sectional_feedback binding inside them. setErrorType and setRecoErrorType each set their
 * own dirty bit and request a rebind; executeBindings then takes and clears the bits under the
 * lock and recomputes only the views tied to a set bit. errorType 404 hides the rating views and
 * shows tableContainer, and any other value does the reverse; recoErrorType 404 hides
 * recentRecoHeader and sets its top margin from dimen_0dp, otherwise it is shown with dimen_28dp.
 * invalidateAll, lifecycle owner changes and pending-binding checks are passed on to the included
 * binding, which runs last in every pass.
 */
package com.et.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.et.market.BR;
import com.et.market.R;

public class ItemViewRecosOverviewBindingImpl extends ItemViewRecosOverviewBinding  {

    /**
     * Describes the included layout: slot 1 in the 16-slot array is the parent that holds
     * layout_sectional_feedback, whose binding goes in slot 11.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"layout_sectional_feedback"},
            new int[] {11},
            new int[] {R.layout.layout_sectional_feedback});
        // Views found by id take slots 12 to 15; tagged views fill the rest of slots 0 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 12);
        sViewsWithIds.put(R.id.reco_instance, 13);
        sViewsWithIds.put(R.id.indicatorSeekBar, 14);
        sViewsWithIds.put(R.id.news_reco_container, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final com.et.fonts.MontserratRegularTextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView7;

    public ItemViewRecosOverviewBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Along with locating views, mapBindings uses sIncludes to create the included binding
        // placed at slot 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemViewRecosOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, slot 0, which onFieldChange maps to the included binding;
        // the casts must match the layout's view types.
        super(bindingComponent, root, 1
            , (com.et.fonts.MontserratSemiBoldTextView) bindings[3]
            , (com.et.fonts.MontserratExtraBoldTextView) bindings[12]
            , (com.warkiz.widget.IndicatorSeekBar) bindings[14]
            , (com.warkiz.widget.IndicatorStayLayout) bindings[6]
            , (com.et.market.databinding.LayoutSectionalFeedbackBinding) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.et.fonts.MontserratBoldTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.et.fonts.MontserratExtraBoldTextView) bindings[9]
            , (com.et.fonts.MontserratMediumTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            );
        this.analystCount.setTag(null);
        this.indicatorStayLayout.setTag(null);
        // Links the included binding to this one, so that its rebind requests are routed through
        // this binding.
        setContainedBinding(this.layoutSectionalFeedback);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (com.et.fonts.MontserratRegularTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.meanContainer.setTag(null);
        this.meanText.setTag(null);
        this.overviewRecoContainer.setTag(null);
        this.recentRecoHeader.setTag(null);
        this.signalContainer.setTag(null);
        this.tableContainer.setTag(null);
        // Records this binding on the root so a later bind on it finds this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of both masks in executeBindings (0x22 and 0x28), so an
                // invalidate refreshes every bound view.
                mDirtyFlags = 0x20L;
        }
        // Invalidating the included binding too keeps its views from staying stale after a full
        // refresh.
        layoutSectionalFeedback.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work left in the included binding also counts, because this binding runs it during its
        // own pass.
        if (layoutSectionalFeedback.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * True only for the four known ids; the int casts unbox an Integer, so null or a value of
     * another type throws.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.errorType == variableId) {
            setErrorType((int) variable);
        }
        else if (BR.retryClickListener == variableId) {
            setRetryClickListener((com.et.market.company.helper.Interfaces.OnRetryClickListener) variable);
        }
        else if (BR.recoErrorType == variableId) {
            setRecoErrorType((int) variable);
        }
        else if (BR.fetchStatus == variableId) {
            setFetchStatus((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRetryClickListener(@Nullable com.et.market.company.helper.Interfaces.OnRetryClickListener RetryClickListener) {
        // Only stores the value; no dirty bit or rebind follows, so this alone does not refresh
        // any view.
        this.mRetryClickListener = RetryClickListener;
    }
    @Override
    public void setFetchStatus(int FetchStatus) {
        this.mFetchStatus = FetchStatus;
    }
    @Override
    public void setErrorType(int ErrorType) {
        this.mErrorType = ErrorType;
        synchronized(this) {
            // Bit 0x2 is combined with 0x20 in the 0x22 mask that guards the errorType views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.errorType);
        super.requestRebind();
    }
    @Override
    public void setRecoErrorType(int RecoErrorType) {
        this.mRecoErrorType = RecoErrorType;
        synchronized(this) {
            // Bit 0x8 is combined with 0x20 in the 0x28 mask that guards recentRecoHeader.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.recoErrorType);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the included binding follows the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutSectionalFeedback.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included binding; no other ids are tracked, so any other id
            // returns false.
            case 0 :
                return onChangeLayoutSectionalFeedback((com.et.market.databinding.LayoutSectionalFeedbackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSectionalFeedback(LayoutSectionalFeedbackBinding LayoutSectionalFeedback, int fieldId) {
        // Only a change to all its properties (BR._all) sets bit 0x1 and returns true so a rebind
        // is requested; other property ids are ignored here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // Taking and clearing the bits under one lock means a setter racing with this pass
            // sets a new bit instead of being lost.
            mDirtyFlags = 0;
        }
        boolean errorTypeJavaLangIntegerErrorTypeTypeErrorNotFound = false;
        boolean recoErrorTypeJavaLangIntegerRecoErrorTypeTypeErrorNotFound = false;
        float recentRecoHeaderAndroidDimenDimen_0dpRecentRecoHeaderAndroidDimenDimen_28dp = 0;
        int recoErrorType = 0;
        int errorTypeJavaLangIntegerErrorTypeCastInt0 = 0;
        int recoErrorTypeCastInt0 = 0;
        int errorType = mErrorType;
        int errorTypeJavaLangIntegerErrorTypeCastInt5 = 0;

        // Example: errorType 404 gives GONE for the rating views and VISIBLE for tableContainer;
        // errorType 0 gives the reverse.
        if ((dirtyFlags & 0x22L) != 0) {



                // read errorType == 404
                errorTypeJavaLangIntegerErrorTypeTypeErrorNotFound = (errorType) == (404);
            if((dirtyFlags & 0x22L) != 0) {
                if(errorTypeJavaLangIntegerErrorTypeTypeErrorNotFound) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }


                // read errorType == 404 ? View.GONE : View.VISIBLE
                errorTypeJavaLangIntegerErrorTypeCastInt5 = ((errorTypeJavaLangIntegerErrorTypeTypeErrorNotFound) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read errorType == 404 ? View.VISIBLE : View.GONE
                errorTypeJavaLangIntegerErrorTypeCastInt0 = ((errorTypeJavaLangIntegerErrorTypeTypeErrorNotFound) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // recoErrorType
        recoErrorType = mRecoErrorType;
        // recoErrorType is read outside the guard, but its results are used only when bit 0x8 or
        // 0x20 is set.
        if ((dirtyFlags & 0x28L) != 0) {



                // read recoErrorType == 404
                recoErrorTypeJavaLangIntegerRecoErrorTypeTypeErrorNotFound = (recoErrorType) == (404);
            if((dirtyFlags & 0x28L) != 0) {
                if(recoErrorTypeJavaLangIntegerRecoErrorTypeTypeErrorNotFound) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read recoErrorType == 404 ? @dimen/dimen_0dp : @dimen/dimen_28dp
                recentRecoHeaderAndroidDimenDimen_0dpRecentRecoHeaderAndroidDimenDimen_28dp = ((recoErrorTypeJavaLangIntegerRecoErrorTypeTypeErrorNotFound) ? (recentRecoHeader.getResources().getDimension(R.dimen.dimen_0dp)) : (recentRecoHeader.getResources().getDimension(R.dimen.dimen_28dp)));
                // read recoErrorType == 404 ? View.GONE : View.VISIBLE
                recoErrorTypeCastInt0 = ((recoErrorTypeJavaLangIntegerRecoErrorTypeTypeErrorNotFound) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Skipped when only recoErrorType changed, so the rating views are not touched then.
        if ((dirtyFlags & 0x22L) != 0) {

            this.analystCount.setVisibility(errorTypeJavaLangIntegerErrorTypeCastInt5);
            this.indicatorStayLayout.setVisibility(errorTypeJavaLangIntegerErrorTypeCastInt5);
            this.mboundView4.setVisibility(errorTypeJavaLangIntegerErrorTypeCastInt5);
            this.mboundView7.setVisibility(errorTypeJavaLangIntegerErrorTypeCastInt5);
            this.meanContainer.setVisibility(errorTypeJavaLangIntegerErrorTypeCastInt5);
            this.meanText.setVisibility(errorTypeJavaLangIntegerErrorTypeCastInt5);
            this.signalContainer.setVisibility(errorTypeJavaLangIntegerErrorTypeCastInt5);
            // tableContainer takes the opposite visibility from the seven views above.
            this.tableContainer.setVisibility(errorTypeJavaLangIntegerErrorTypeCastInt0);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // The top margin is set before the visibility; with 404 the header is hidden and its
            // margin set from dimen_0dp.
            com.et.market.company.view.itemview.OverviewRecosItemViewKt.setLayoutMarginTop(this.recentRecoHeader, recentRecoHeaderAndroidDimenDimen_0dpRecentRecoHeaderAndroidDimenDimen_28dp);
            this.recentRecoHeader.setVisibility(recoErrorTypeCastInt0);
        }
        // Runs last and on every pass, so the included layout updates even when neither error code
        // changed.
        executeBindingsOn(layoutSectionalFeedback);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
