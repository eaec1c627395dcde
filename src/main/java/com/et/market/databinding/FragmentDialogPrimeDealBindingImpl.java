/*
 * Binds a dialog layout whose root frame holds a progress bar and two included child layouts, one
 * for entering a deal code and one for showing an applied code. Callers set ten variables through
 * typed setters or setVariable; each setter stores the value, marks one bit in mDirtyFlags and
 * schedules a rebind. executeBindings takes a snapshot of those bits, forwards only the changed
 * values to the child bindings, and switches which child is visible. It then runs both children's
 * own bindings. The dirty-flag field is guarded by synchronizing on this, so setters may be called
 * while a binding pass reads and clears it.
 */
package com.et.market.databinding;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.et.market.R;
import com.et.market.subscription.model.feed.SubscriptionDiscounts;
import com.et.market.subscription.model.pojo.VerifyDealCode;
import com.et.market.subscription.view.fragment.listener.SubscriptionClickListener;
import com.et.market.subscription.view.interfaces.SubscriptionInterfaces;

import java.util.ArrayList;

public class FragmentDialogPrimeDealBindingImpl extends FragmentDialogPrimeDealBinding {

    /**
     * Lists the two layouts included under the root view (index 0) and the binding slots, 2 and 3,
     * that receive their bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits: 0x1 is a change in the applied-code child, 0x2 to 0x400 are one bit per
     * variable in the setter order below, and 0x800 is full invalidation. The initial -1 is
     * replaced by 0x800 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * Binding of the included apply-code layout; it has no public field, so this class forwards
     * values to it and manages its lifecycle, invalidation and pending state alongside
     * dealAppliedContainer.
     */
    private final ItemPrimeDealApplyCodeBinding mboundView0;
    /**
     * Maps the inflated root into a four-slot array: 0 is the root FrameLayout, 1 the ProgressBar,
     * and 2 and 3 the two included bindings, as laid out by sIncludes.
     */
    public FragmentDialogPrimeDealBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentDialogPrimeDealBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves field id 0 for observing dealAppliedContainer, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (ItemPrimeDealCodeAppliedBinding) bindings[2]
            , (ProgressBar) bindings[1]
            , (FrameLayout) bindings[0]
            );
        // Registering each included binding as contained routes a rebind requested by that child
        // through this binding.
        setContainedBinding(this.dealAppliedContainer);
        this.mboundView0 = (ItemPrimeDealApplyCodeBinding) bindings[3];
        setContainedBinding(this.mboundView0);
        // The tags served only to locate these views during mapBindings; they are cleared once the
        // views are captured.
        this.pbPrimeDealCode.setTag(null);
        this.rlPrimeDealParent.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned, because it touches both child bindings and
        // schedules the first full pass.
        invalidateAll();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"item_prime_deal_code_applied", "item_prime_deal_apply_code"},
            new int[] {2, 3}, new int[] {R.layout.item_prime_deal_code_applied,
                R.layout.item_prime_deal_apply_code});
        sViewsWithIds = null;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is part of every mask tested in executeBindings, so the next pass
                // reapplies every value and the progress bar reference.
                mDirtyFlags = 2048L;
        }
        // Children are invalidated too, since their own bindings run from this pass through
        // executeBindingsOn.
        dealAppliedContainer.invalidateAll();
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout also counts, because those bindings are executed
        // as part of this one.
        if (dealAppliedContainer.hasPendingBindings()) {
            return true;
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids identify this layout's variables. An unknown id changes nothing and returns false,
        // so the caller can try another binding. For ids 230 and 221 the value is unboxed to
        // boolean, so passing null throws NullPointerException.
        boolean variableSet = true;
        if (268 == variableId) {
            setSubscriptionClickListener((SubscriptionClickListener) variable);
        }
        else if (49 == variableId) {
            setDealDialogClosed((SubscriptionInterfaces.OnDealCodeDialogClosed) variable);
        }
        else if (230 == variableId) {
            setShowProgressBar((Boolean) variable);
        }
        else if (221 == variableId) {
            setShowApplyDealCode((Boolean) variable);
        }
        else if (50 == variableId) {
            setDealDialogInstance((Dialog) variable);
        }
        else if (299 == variableId) {
            setVerifyDealCodeObj((VerifyDealCode) variable);
        }
        else if (48 == variableId) {
            setDealCodeAppliedMessage((String) variable);
        }
        else if (161 == variableId) {
            setOnAPICreation((SubscriptionInterfaces.OnAPICreation) variable);
        }
        else if (59 == variableId) {
            setDiscounts((ArrayList<SubscriptionDiscounts>) variable);
        }
        else if (75 == variableId) {
            setErrorText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubscriptionClickListener(@Nullable SubscriptionClickListener SubscriptionClickListener) {
        // Every setter follows this order: store the value, set its dirty bit under the lock,
        // notify observers of the property id, then request a rebind. Here the bit is 0x2 and the
        // id is 268.
        this.mSubscriptionClickListener = SubscriptionClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(268);
        super.requestRebind();
    }
    @Override
    public void setDealDialogClosed(@Nullable SubscriptionInterfaces.OnDealCodeDialogClosed DealDialogClosed) {
        this.mDealDialogClosed = DealDialogClosed;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setShowProgressBar(boolean ShowProgressBar) {
        this.mShowProgressBar = ShowProgressBar;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(230);
        super.requestRebind();
    }
    @Override
    public void setShowApplyDealCode(boolean ShowApplyDealCode) {
        this.mShowApplyDealCode = ShowApplyDealCode;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }
    @Override
    public void setDealDialogInstance(@Nullable Dialog DealDialogInstance) {
        this.mDealDialogInstance = DealDialogInstance;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setVerifyDealCodeObj(@Nullable VerifyDealCode VerifyDealCodeObj) {
        this.mVerifyDealCodeObj = VerifyDealCodeObj;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(299);
        super.requestRebind();
    }
    @Override
    public void setDealCodeAppliedMessage(@Nullable String DealCodeAppliedMessage) {
        this.mDealCodeAppliedMessage = DealCodeAppliedMessage;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setOnAPICreation(@Nullable SubscriptionInterfaces.OnAPICreation OnAPICreation) {
        this.mOnAPICreation = OnAPICreation;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }
    @Override
    public void setDiscounts(@Nullable ArrayList<SubscriptionDiscounts> Discounts) {
        this.mDiscounts = Discounts;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setErrorText(@Nullable String ErrorText) {
        this.mErrorText = ErrorText;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Included bindings get the same owner, so any lifecycle-aware values they observe follow
        // this binding's lifecycle.
        this.dealAppliedContainer.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed, which is the included applied-code binding registered in
        // the constructor; other ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeDealAppliedContainer((ItemPrimeDealCodeAppliedBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDealAppliedContainer(ItemPrimeDealCodeAppliedBinding DealAppliedContainer, int fieldId) {
        // Field id 0 is the id for a change of all properties. Marking bit 0x1 makes
        // hasPendingBindings report true, so a pass will run the children's bindings.
        if (fieldId == 0) {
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
        // The bits are copied and cleared in one locked step, so a setter called during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read into locals once, so the whole pass uses one consistent set of
        // values.
        SubscriptionClickListener subscriptionClickListener = mSubscriptionClickListener;
        SubscriptionInterfaces.OnDealCodeDialogClosed dealDialogClosed = mDealDialogClosed;
        boolean showProgressBar = mShowProgressBar;
        boolean showApplyDealCode = mShowApplyDealCode;
        Dialog dealDialogInstance = mDealDialogInstance;
        VerifyDealCode verifyDealCodeObj = mVerifyDealCodeObj;
        String dealCodeAppliedMessage = mDealCodeAppliedMessage;
        SubscriptionInterfaces.OnAPICreation onAPICreation = mOnAPICreation;
        ArrayList<SubscriptionDiscounts> discounts = mDiscounts;
        String errorText = mErrorText;
        int showProgressBarVisibleGone = 0;
        int showApplyDealCodeVisibleGone = 0;
        int showApplyDealCodeGoneVisible = 0;

        // Example: setShowProgressBar(true) sets 0x8, the mask 0x808 matches, and the bar becomes
        // VISIBLE; false gives GONE.
        if ((dirtyFlags & 0x808L) != 0) {
            if ((dirtyFlags & 0x808L) != 0) {
                dirtyFlags |= showProgressBar ? 0x20000L : 0x10000L;
            }
            showProgressBarVisibleGone = showProgressBar ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x810L) != 0) {
            if ((dirtyFlags & 0x810L) != 0) {
                dirtyFlags |= showApplyDealCode ? 0x8000L : 0x4000L;
                dirtyFlags |= showApplyDealCode ? 0x2000L : 0x1000L;
            }
            // The two included layouts get opposite visibilities. With showApplyDealCode true the
            // apply-code layout is VISIBLE and the applied-code layout is GONE, and the reverse
            // holds when it is false.
            showApplyDealCodeVisibleGone = showApplyDealCode ? View.VISIBLE : View.GONE;
            showApplyDealCodeGoneVisible = showApplyDealCode ? View.GONE : View.VISIBLE;
        }
        // Each mask pairs one variable's bit with the full-invalidation bit 0x800. For example,
        // 0x840 fires for a new VerifyDealCode or after invalidateAll.
        long dirtyFlagsVerify = dirtyFlags & 0x840L;
        long dirtyFlagsDealCodeAppliedMessage = dirtyFlags & 0x880L;
        long dirtyFlagsOnAPICreation = dirtyFlags & 0x900L;
        long dirtyFlagsDiscounts = dirtyFlags & 0xa00L;
        long dirtyFlagsErrorText = dirtyFlags & 0xc00L;

        // Values used by both layouts are sent to each of them. The applied message goes only to
        // dealAppliedContainer, while the API callback, discounts, error text and click listener
        // go only to mboundView0.
        if ((dirtyFlags & 0x820L) != 0) {
            this.dealAppliedContainer.setDealDialogInstance(dealDialogInstance);
            this.mboundView0.setDealDialogInstance(dealDialogInstance);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            this.dealAppliedContainer.setDealDialogClosed(dealDialogClosed);
            this.mboundView0.setDealDialogClosed(dealDialogClosed);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            this.dealAppliedContainer.getRoot().setVisibility(showApplyDealCodeGoneVisible);
            this.mboundView0.getRoot().setVisibility(showApplyDealCodeVisibleGone);
        }
        if (dirtyFlagsDealCodeAppliedMessage != 0) {
            this.dealAppliedContainer.setDealCodeAppliedMessage(dealCodeAppliedMessage);
        }
        if (dirtyFlagsVerify != 0) {
            this.dealAppliedContainer.setVerifyDealCodeObj(verifyDealCodeObj);
            this.mboundView0.setVerifyDealCodeObj(verifyDealCodeObj);
        }
        if (dirtyFlagsOnAPICreation != 0) {
            this.mboundView0.setOnAPICreation(onAPICreation);
        }
        // The ProgressBar reference never changes, so it is handed to the apply-code layout only
        // on a full invalidation.
        if ((dirtyFlags & 0x800L) != 0) {
            this.mboundView0.setPbPrimeDealCode(pbPrimeDealCode);
        }
        if (dirtyFlagsDiscounts != 0) {
            this.mboundView0.setDiscounts(discounts);
        }
        if (dirtyFlagsErrorText != 0) {
            this.mboundView0.setErrorText(errorText);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            this.mboundView0.setSubscriptionClickListener(subscriptionClickListener);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            this.pbPrimeDealCode.setVisibility(showProgressBarVisibleGone);
        }
        // Child bindings run last, so in this same pass they apply the values just forwarded to
        // them.
        executeBindingsOn(dealAppliedContainer);
        executeBindingsOn(mboundView0);
    }
}
