/*
 * Drives the plan-extension screen from eight data variables: error texts, a retry handler, a
 * click listener, a fetch status, a deeplink flag, the extension feed and a new expiry date. Each
 * setter, and each change reported by one of the five included sub-layout bindings, only sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits,
 * recomputes only the values whose inputs changed, and writes them to its own views. It then
 * forwards values into the included bindings and runs their passes last. The integer fetch status
 * decides which sub-layout, the main content or neither is visible.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.et.fonts.MontserratBoldTextView;
import com.et.fonts.MontserratMediumTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.fonts.MontserratSemiBoldTextView;
import com.et.market.R;
import com.et.market.subscription.model.feed.PrimePlanExtensionFeed;
import com.et.market.subscription.view.databindingadapter.RetryHandler;
import com.et.market.subscription.view.databindingadapter.TextViewBindingAdapter;

public class FragmentPlanExtensionBindingImpl extends FragmentPlanExtensionBinding {

    /**
     * Lists the five layouts included under the root view (index 0) and the binding-array slots 12
     * to 16 that their bindings fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no binding expression to their array slot; only the card is
     * listed, at slot 17.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Views that have binding expressions but no id are reached only through these fields; each
     * one is read from the bindings-array slot matching its number.
     */
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final MontserratSemiBoldTextView mboundView3;
    @NonNull
    private final MontserratMediumTextView mboundView4;
    @NonNull
    private final MontserratMediumTextView mboundView5;
    @NonNull
    private final MontserratMediumTextView mboundView6;
    @NonNull
    private final MontserratRegularTextView mboundView9;

    static {
        // Sized 18 so that slots 0 through 17, up to the card at 17, all fit.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[] {"layout_error_subs", "layout_upgrade_extension_error", "layout_progress_subs", "fragment_upgrade_extension_login", "fragment_upgrade_status"}, new int[] {12, 13, 14, 15, 16}, new int[] {R.layout.layout_error_subs, R.layout.layout_upgrade_extension_error, R.layout.layout_progress_subs, R.layout.fragment_upgrade_extension_login, R.layout.fragment_upgrade_status});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card, 17);
    }

    public FragmentPlanExtensionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and returns an 18-element array with each
        // view or included binding at its slot; the private constructor then reads that array
        // purely by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentPlanExtensionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed local fields, one per included binding, and these are the
        // ids 0 to 4 that onFieldChange dispatches on.
        super(bindingComponent, root, 5
            , (CardView) bindings[17]
            , (MontserratRegularTextView) bindings[2]
            , (LayoutErrorSubsBinding) bindings[12]
            , (LayoutUpgradeExtensionErrorBinding) bindings[13]
            , (FragmentUpgradeExtensionLoginBinding) bindings[15]
            , (LayoutProgressSubsBinding) bindings[14]
            , (FragmentUpgradeStatusBinding) bindings[16]
            , (MontserratMediumTextView) bindings[7]
            , (MontserratBoldTextView) bindings[10]
            , (MontserratRegularTextView) bindings[11]
            , (MontserratRegularTextView) bindings[8]
            );
        // Clears the tag mapBindings used to locate each bound view, now that the view is held in
        // a field.
        this.header.setTag(null);
        // Registers each included binding as a child of this one, so its changes are reported back
        // through onFieldChange.
        setContainedBinding(this.layoutError);
        setContainedBinding(this.layoutExtensionError);
        setContainedBinding(this.layoutLogin);
        setContainedBinding(this.layoutProgress);
        setContainedBinding(this.layoutSuccessFailure);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (MontserratSemiBoldTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (MontserratMediumTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (MontserratMediumTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (MontserratMediumTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (MontserratRegularTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.payableAmountValue.setTag(null);
        this.tvAcceptOffer.setTag(null);
        this.tvCancel.setTag(null);
        this.tvPlanValue.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass with the full-invalidation bit set, so every block in
        // executeBindings runs at least once.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x2000, so any bits already pending are replaced by the one bit that
     * every mask in executeBindings includes; the next pass therefore recomputes everything. Each
     * included binding is invalidated as well before the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        this.layoutError.invalidateAll();
        this.layoutExtensionError.invalidateAll();
        this.layoutProgress.invalidateAll();
        this.layoutLogin.invalidateAll();
        this.layoutSuccessFailure.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or any included binding has pending
     * bindings, checking in that order and returning at the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutError.hasPendingBindings()) {
            return true;
        }
        if (layoutExtensionError.hasPendingBindings()) {
            return true;
        }
        if (layoutProgress.hasPendingBindings()) {
            return true;
        }
        if (layoutLogin.hasPendingBindings()) {
            return true;
        }
        if (layoutSuccessFailure.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (293 == variableId) {
            setUpgradeErrorMsg((String) variable);
        }
        else if (202 == variableId) {
            setRetryHandler((RetryHandler) variable);
        }
        else if (74 == variableId) {
            setErrorString((String) variable);
        }
        else if (30 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (84 == variableId) {
            setFetchStatus((Integer) variable);
        }
        else if (111 == variableId) {
            setIsDeeplink((Boolean) variable);
        }
        else if (80 == variableId) {
            setExtensionData((PrimePlanExtensionFeed) variable);
        }
        else if (151 == variableId) {
            setNewExpiryDate((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutExtensionError((LayoutUpgradeExtensionErrorBinding) object, fieldId);
            case 1 :
                return onChangeLayoutError((LayoutErrorSubsBinding) object, fieldId);
            case 2 :
                return onChangeLayoutLogin((FragmentUpgradeExtensionLoginBinding) object, fieldId);
            case 3 :
                return onChangeLayoutProgress((LayoutProgressSubsBinding) object, fieldId);
            case 4 :
                return onChangeLayoutSuccessFailure((FragmentUpgradeStatusBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 and returns true only when fieldId is 0. The sibling handlers below do the
     * same with 0x2, 0x4, 0x8 and 0x10.
     */
    private boolean onChangeLayoutExtensionError(LayoutUpgradeExtensionErrorBinding LayoutExtensionError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutError(LayoutErrorSubsBinding LayoutError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutLogin(FragmentUpgradeExtensionLoginBinding LayoutLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutProgress(LayoutProgressSubsBinding LayoutProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutSuccessFailure(FragmentUpgradeStatusBinding LayoutSuccessFailure, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setUpgradeErrorMsg(@Nullable String UpgradeErrorMsg) {
        this.mUpgradeErrorMsg = UpgradeErrorMsg;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(293);
        super.requestRebind();
    }
    @Override
    public void setRetryHandler(@Nullable RetryHandler RetryHandler) {
        this.mRetryHandler = RetryHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }
    @Override
    public void setErrorString(@Nullable String ErrorString) {
        this.mErrorString = ErrorString;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setFetchStatus(int FetchStatus) {
        this.mFetchStatus = FetchStatus;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setIsDeeplink(@Nullable Boolean IsDeeplink) {
        this.mIsDeeplink = IsDeeplink;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public void setExtensionData(@Nullable PrimePlanExtensionFeed ExtensionData) {
        this.mExtensionData = ExtensionData;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setNewExpiryDate(@Nullable String NewExpiryDate) {
        this.mNewExpiryDate = NewExpiryDate;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutError.setLifecycleOwner(lifecycleOwner);
        this.layoutExtensionError.setLifecycleOwner(lifecycleOwner);
        this.layoutProgress.setLifecycleOwner(lifecycleOwner);
        this.layoutLogin.setLifecycleOwner(lifecycleOwner);
        this.layoutSuccessFailure.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // Bit layout: 0x1 to 0x10 are the included bindings, 0x20 to 0x1000 the eight variables,
        // and 0x2000 full invalidation. Higher bits are set only on this local copy during a pass,
        // to record which branch each flag took.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags before the work starts means a setter that runs mid-pass sets a
            // fresh bit and causes another pass, rather than having its change wiped out.
            mDirtyFlags = 0;
        }
        // Copies every variable into a local, so the whole pass works from one snapshot even if a
        // setter runs concurrently.
        java.lang.String upgradeErrorMsg = mUpgradeErrorMsg;
        RetryHandler retryHandler = mRetryHandler;
        java.lang.String errorString = mErrorString;
        android.view.View.OnClickListener clickListener = mClickListener;
        int fetchStatus = mFetchStatus;
        java.lang.Boolean isDeeplink = mIsDeeplink;
        PrimePlanExtensionFeed extensionData = mExtensionData;
        java.lang.String newExpiryDate = mNewExpiryDate;

        // Each derived value is assigned in a block guarded by the same mask under which it is
        // later read. The exceptions are the feed values, which keep 0 or null when extensionData
        // is null.
        boolean isFailure = false;
        boolean fetchStatusEQ2 = false;
        boolean fetchStatusEQ1 = false;
        boolean isSuceess = false;
        boolean fetchStatusEQ4 = false;
        boolean fetchStatusEQ0 = false;
        boolean fetchStatusEQ6 = false;
        boolean isSuceessOrFetchStatusEQ6 = false;
        boolean safeUnboxIsDeeplink = false;
        int isFailureViewVISIBLEViewGONE = 0;
        int fetchStatusEQ2ViewVISIBLEViewGONE = 0;
        int fetchStatusEQ1ViewVISIBLEViewGONE = 0;
        int fetchStatusEQ4ViewVISIBLEViewGONE = 0;
        int fetchStatusEQ0ViewVISIBLEViewGONE = 0;
        int isSuceessOrFetchStatusEQ6ViewVISIBLEViewGONE = 0;
        int safeUnboxIsDeeplinkViewGONEViewVISIBLE = 0;
        int extensionDataExtendDurationInDays = 0;
        java.lang.String extensionDataPlanShortName = null;
        java.lang.String extensionDataExtensionPrice = null;
        java.lang.String extensionDataNewExpireDate = null;
        java.lang.String extensionDataAmountPayable = null;
        java.lang.String extensionDataPlanExpireDate = null;

        // Runs when the fetch status changed or on full invalidation. Each status value of
        // interest is compared once here: 0, 1, 2, 3, 4 and 5.
        if ((dirtyFlags & 0x2200L) != 0) {

                isFailure = (fetchStatus) == 3;
                fetchStatusEQ2 = (fetchStatus) == 2;
                fetchStatusEQ1 = (fetchStatus) == 1;
                isSuceess = (fetchStatus) == 5;
                fetchStatusEQ4 = (fetchStatus) == 4;
                fetchStatusEQ0 = (fetchStatus) == 0;
                if((dirtyFlags & 0x2200L) != 0) {
                        if(isFailure) {
                                dirtyFlags |= 0x80000L;
                            }
                        else {
                                dirtyFlags |= 0x40000L;
                            }
                    }
                if((dirtyFlags & 0x2200L) != 0) {
                        if(fetchStatusEQ2) {
                                dirtyFlags |= 0x800000L;
                            }
                        else {
                                dirtyFlags |= 0x400000L;
                            }
                    }
                if((dirtyFlags & 0x2200L) != 0) {
                        if(fetchStatusEQ1) {
                                dirtyFlags |= 0x2000000L;
                            }
                        else {
                                dirtyFlags |= 0x1000000L;
                            }
                    }
                if((dirtyFlags & 0x2200L) != 0) {
                        // Only the not-success branch sets 0x100000, and that bit alone decides
                        // whether status 6 is tested below. On success fetchStatusEQ6 stays false
                        // and is not consulted, because isSuceess already makes the combined flag
                        // true.
                        if(isSuceess) {
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x80000000L;
                            }
                        else {
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x40000000L;
                            }
                    }
                if((dirtyFlags & 0x2200L) != 0) {
                        if(fetchStatusEQ4) {
                                dirtyFlags |= 0x20000L;
                            }
                        else {
                                dirtyFlags |= 0x10000L;
                            }
                    }
                if((dirtyFlags & 0x2200L) != 0) {
                        if(fetchStatusEQ0) {
                                dirtyFlags |= 0x8000000L;
                            }
                        else {
                                dirtyFlags |= 0x4000000L;
                            }
                    }

                // Each flag becomes VISIBLE or GONE. For example, status 2 makes only the error
                // layout VISIBLE, while progress, login, extension error and the main content stay
                // GONE.
                fetchStatusEQ4ViewVISIBLEViewGONE = (fetchStatusEQ4) ? android.view.View.VISIBLE : android.view.View.GONE;
                fetchStatusEQ0ViewVISIBLEViewGONE = (fetchStatusEQ0) ? android.view.View.VISIBLE : android.view.View.GONE;
                fetchStatusEQ1ViewVISIBLEViewGONE = (fetchStatusEQ1) ? android.view.View.VISIBLE : android.view.View.GONE;
                isFailureViewVISIBLEViewGONE = (isFailure) ? android.view.View.VISIBLE : android.view.View.GONE;
                fetchStatusEQ2ViewVISIBLEViewGONE = (fetchStatusEQ2) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x2400L) != 0) {
                // safeUnbox turns a null Boolean into false, so an unset deeplink flag behaves
                // like false.
                safeUnboxIsDeeplink = androidx.databinding.ViewDataBinding.safeUnbox(isDeeplink);
                if((dirtyFlags & 0x2400L) != 0) {
                        if(safeUnboxIsDeeplink) {
                                dirtyFlags |= 0x8000L;
                            }
                        else {
                                dirtyFlags |= 0x4000L;
                            }
                    }

                // The result is inverted: a deeplink hides the cancel view, and anything else
                // shows it.
                safeUnboxIsDeeplinkViewGONEViewVISIBLE = (safeUnboxIsDeeplink) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        if ((dirtyFlags & 0x2800L) != 0) {
            // A null feed leaves the duration at 0 and every string null, and those defaults are
            // still pushed to the views further down.
            if(extensionData != null) {
                extensionDataExtensionPrice = extensionData.getExtensionPrice();
                extensionDataPlanShortName = extensionData.getPlanShortName();
                extensionDataExtendDurationInDays = extensionData.getExtendDurationInDays();
                extensionDataNewExpireDate = extensionData.getNewExpireDate();
                extensionDataAmountPayable = extensionData.getAmountPayable();
                extensionDataPlanExpireDate = extensionData.getPlanExpireDate();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x100000L) != 0) {
            // Status 6 is tested only on the not-success path marked by 0x100000.
            fetchStatusEQ6 = (fetchStatus) == 6;
        }
        // Example: status 6 gives isSuceess false and fetchStatusEQ6 true, so the status layout
        // becomes VISIBLE with setIsUpgradeSuccess(false). Status 5 also gives VISIBLE, but with
        // true, and any other status gives GONE.
        if ((dirtyFlags & 0x2200L) != 0) {
            // the status screen is shown for status 5 and 6
            isSuceessOrFetchStatusEQ6 = (isSuceess) ? true : fetchStatusEQ6;

            if((dirtyFlags & 0x2200L) != 0) {
                    if(isSuceessOrFetchStatusEQ6) {
                            dirtyFlags |= 0x20000000L;
                        }
                    else {
                            dirtyFlags |= 0x10000000L;
                        }
                }

            isSuceessOrFetchStatusEQ6ViewVISIBLEViewGONE = (isSuceessOrFetchStatusEQ6) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished

        if ((dirtyFlags & 0x2800L) != 0) {
                // Hands each feed value to a custom adapter in the project's
                // TextViewBindingAdapter, except the plan short name, which uses the standard
                // androidx setText adapter.
                TextViewBindingAdapter.setExtensionDays(this.header, extensionDataExtendDurationInDays);
                TextViewBindingAdapter.setExtensionDays1(this.mboundView3, extensionDataExtendDurationInDays);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, extensionDataPlanShortName);
                TextViewBindingAdapter.setExtensionDates(this.mboundView5, extensionDataPlanExpireDate);
                TextViewBindingAdapter.setExtensionDates(this.mboundView6, extensionDataNewExpireDate);
                // Receives the whole feed object, which may be null, rather than a single field.
                TextViewBindingAdapter.setExtensionMessage(this.mboundView9, extensionData);
                TextViewBindingAdapter.setRoundedPlanPrice(this.payableAmountValue, extensionDataAmountPayable);
                TextViewBindingAdapter.setTextWithStrikeThrough(this.tvPlanValue, extensionDataExtensionPrice);
            }
        if ((dirtyFlags & 0x2200L) != 0) {
                this.layoutError.getRoot().setVisibility(fetchStatusEQ2ViewVISIBLEViewGONE);
                this.layoutExtensionError.getRoot().setVisibility(isFailureViewVISIBLEViewGONE);
                this.layoutLogin.getRoot().setVisibility(fetchStatusEQ4ViewVISIBLEViewGONE);
                this.layoutProgress.getRoot().setVisibility(fetchStatusEQ0ViewVISIBLEViewGONE);
                // The status layout is told whether the result was a success in the same pass that
                // decides its visibility.
                this.layoutSuccessFailure.setIsUpgradeSuccess(isSuceess);
                this.layoutSuccessFailure.getRoot().setVisibility(isSuceessOrFetchStatusEQ6ViewVISIBLEViewGONE);
                this.mboundView1.setVisibility(fetchStatusEQ1ViewVISIBLEViewGONE);
            }
        // Each remaining block runs when its own variable bit or the invalidate bit 0x2000 is set,
        // and forwards that value into the matching included binding.
        if ((dirtyFlags & 0x2080L) != 0) {
                this.layoutError.setErrorString(errorString);
            }
        if ((dirtyFlags & 0x2040L) != 0) {
                this.layoutError.setRetryHandler(retryHandler);
            }
        if ((dirtyFlags & 0x2020L) != 0) {
                this.layoutExtensionError.setUpgradeErrorMsg(upgradeErrorMsg);
            }
        if ((dirtyFlags & 0x2100L) != 0) {
                this.layoutSuccessFailure.setClickListener(clickListener);
            }
        // 0x3000 is the new-expiry-date bit 0x1000 combined with the full-invalidation bit 0x2000.
        if ((dirtyFlags & 0x3000L) != 0) {
                this.layoutSuccessFailure.setNewExpiryDate(newExpiryDate);
            }
        // Only invalidateAll sets 0x2000, so the extension flag is pushed to the status layout on
        // full invalidations only, and always as true.
        if ((dirtyFlags & 0x2000L) != 0) {
                this.layoutSuccessFailure.setIsForExtension(true);
            }
        if ((dirtyFlags & 0x2400L) != 0) {
                // A true deeplink flag goes to the accept-offer alignment adapter and, through the
                // inverted value above, hides tvCancel.
                TextViewBindingAdapter.setAlignParentLeft(this.tvAcceptOffer, safeUnboxIsDeeplink);
                this.tvCancel.setVisibility(safeUnboxIsDeeplinkViewGONEViewVISIBLE);
            }
        // The included bindings run last, so their own passes see every value forwarded to them
        // earlier in this pass.
        executeBindingsOn(layoutError);
        executeBindingsOn(layoutExtensionError);
        executeBindingsOn(layoutProgress);
        executeBindingsOn(layoutLogin);
        executeBindingsOn(layoutSuccessFailure);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
