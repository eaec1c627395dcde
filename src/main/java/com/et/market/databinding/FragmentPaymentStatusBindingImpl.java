/*
 * Connects the payment status views to their values through a set of dirty bits. Each setter
 * stores its value, sets one bit, notifies property observers and requests a rebind;
 * executeBindings later writes into the views only the values whose bits are set. The constructor
 * locates the views, clears their tags, creates the single click callback and calls invalidateAll,
 * so the first pass writes every view and attaches that callback. The recurring-mode flag, plan,
 * activity and listener are shown in no view; _internalCallbackOnClick reads them at tap time and
 * forwards them to the listener. Setters and the binding pass share mDirtyFlags and read or change
 * it inside a block synchronized on this binding.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.et.market.R;
import com.et.market.subscription.model.pojo.SubscriptionPlan;
import com.et.market.subscription.view.activity.SubscriptionActivity;
import com.et.market.subscription.view.fragment.listener.SubscriptionClickListener;

public class FragmentPaymentStatusBindingImpl extends FragmentPaymentStatusBinding implements com.et.market.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Lists views that have an id but no binding expression: progressbar takes slot 7, after
        // the root and six bound views in slots 0 to 6.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.progressbar, 7);
        sViewsWithIds = sparseIntArray;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * The one click callback, with source id 1; it is attached to tvPaymentStatus.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback62;

    public FragmentPaymentStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 8 slots (indices 0 to 7), which the
        // private constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is watched, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[7]
            ,(com.et.fonts.MontserratRegularTextView) bindings[3]
            ,(com.et.fonts.MontserratRegularTextView) bindings[5]
            ,(com.et.fonts.MontserratRegularTextView) bindings[4]
            ,(com.et.fonts.FaustinaBoldTextView) bindings[2]
            ,(com.et.fonts.MontserratBoldTextView) bindings[6]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags that mapBindings used to find each bound view.
        this.mboundView0.setTag(null);
        this.paymentSuccessfulIv.setTag(null);
        this.tvPaymentDesc.setTag(null);
        this.tvPaymentDescLine3.setTag(null);
        this.tvPaymentExtraDesc.setTag(null);
        this.tvPaymentHeader.setTag(null);
        this.tvPaymentStatus.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can look it up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback62 = new com.et.market.generated.callback.OnClickListener(this, 1);
       // Comes after mCallback62 is assigned, because the pass this schedules attaches that
       // callback to tvPaymentStatus.
       invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is the full-refresh bit. Every test in executeBindings includes it, so one
                // pass rewrites every bound view and attaches the click listener. Assigning
                // instead of or-ing discards any single bits, which the full pass covers anyway.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a setter or invalidateAll has marked work that executeBindings has not
            // yet consumed.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps each variable id to its setter and returns false for an unknown id, so the caller
        // learns the value was not taken. A value of the wrong type throws ClassCastException, and
        // null for id 113 throws when it is unboxed to boolean.
        boolean variableSet = true;
            if (31 == variableId) {
                setClickText((java.lang.String) variable);
            }
            else if (168 == variableId) {
                setPaymentDesc((java.lang.String) variable);
            }
            else if (216 == variableId) {
                setSelectedPlan((java.lang.String) variable);
            }
            else if (170 == variableId) {
                setPaymentExtraDesc((java.lang.String) variable);
            }
            else if (77 == variableId) {
                setEtpaystatusCode((java.lang.String) variable);
            }
            else if (96 == variableId) {
                setHeaderMessage((java.lang.String) variable);
            }
            else if (169 == variableId) {
                setPaymentDescLine3((java.lang.String) variable);
            }
            else if (113 == variableId) {
                setIsETPaySubsRecurringMode((boolean) variable);
            }
            else if (30 == variableId) {
                setClickListener((com.et.market.subscription.view.fragment.listener.SubscriptionClickListener) variable);
            }
            else if (270 == variableId) {
                setSubscriptionPlan((com.et.market.subscription.model.pojo.SubscriptionPlan) variable);
            }
        
        else   if (2 == variableId) {
            setActivity((com.et.market.subscription.view.activity.SubscriptionActivity) variable);
        }
            else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setClickText(@Nullable String ClickText) {
        // Stores first, then sets bit 0x1 under the lock, notifies observers of id 31 and
        // schedules a rebind. The bit makes the next pass re-apply only the click text.
        this.mClickText = ClickText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    public void setPaymentDesc(@Nullable String PaymentDesc) {
        this.mPaymentDesc = PaymentDesc;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    public void setSelectedPlan(@Nullable String SelectedPlan) {
        // Only stores the value: no dirty bit, notification or rebind follows.
        this.mSelectedPlan = SelectedPlan;

    }
    public void setPaymentExtraDesc(@Nullable String PaymentExtraDesc) {
        this.mPaymentExtraDesc = PaymentExtraDesc;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    public void setEtpaystatusCode(@Nullable String Etpaystatus) {
        this.mEtpaystatusCode = Etpaystatus;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    public void setHeaderMessage(@Nullable String headerMessage) {
        this.mHeaderMessage = headerMessage;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    public void setPaymentDescLine3(@Nullable String paymentDescLine3) {
        this.mPaymentDescLine3 = paymentDescLine3;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }

    public void setIsETPaySubsRecurringMode(boolean ETPaySubsRecurringMode) {
        this.mIsETPaySubsRecurringMode = ETPaySubsRecurringMode;
        // This setter and the next three set bits 0x80 to 0x400, which no test in executeBindings
        // checks; their values matter only when the click callback reads them.
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    public void setClickListener(@Nullable SubscriptionClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public void setSubscriptionPlan(@Nullable SubscriptionPlan SubscriptionPlan) {
        this.mSubscriptionPlan = SubscriptionPlan;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(270);
        super.requestRebind();
    }

    public void setActivity(@Nullable SubscriptionActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable object is registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the bits and clears them under the lock, so a setter that runs during this
            // pass sets a fresh bit for the next pass instead of having it erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String clickText = mClickText;
        java.lang.String paymentDesc = mPaymentDesc;
        java.lang.String paymentExtraDesc = mPaymentExtraDesc;
        java.lang.String etpaystatusCode = mEtpaystatusCode;
        java.lang.String headerMessage = mHeaderMessage;
        java.lang.String paymentDescLine3 = mPaymentDescLine3;

        // Each mask pairs one value's bit with 0x800. For example, after only setPaymentDesc,
        // dirtyFlags is 0x2: 0x2 & 0x802 is nonzero, so tvPaymentDesc is rewritten, while 0x2 &
        // 0x801 is 0, so the click text is left alone. After invalidateAll, 0x800 matches every
        // mask.
        long dirtyFlagsAndClickText = dirtyFlags & 0x801L;
        long dirtyFlagsAndPaymentDesc = dirtyFlags & 0x802L;
        long dirtyFlagsAndpaymentExtraDesc = dirtyFlags & 0x808L;
        long dirtyFlagsAndheaderMessage = dirtyFlags & 0x820L;
        long dirtyFlagsAndpaymentDescLine3 = dirtyFlags & 0x840L;



        if ((dirtyFlags & 0x810L) != 0) {

                    // Bit 0x10 or a full refresh hands the current status code to
                    // ImageBindingAdapter for paymentSuccessfulIv.
                    com.et.market.subscription.view.databindingadapter.ImageBindingAdapter.setImageSource(this.paymentSuccessfulIv , etpaystatusCode);
        }
        if (dirtyFlagsAndPaymentDesc != 0) {

                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentDesc, paymentDesc);
        }
        if (dirtyFlagsAndpaymentDescLine3 != 0) {

                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentDescLine3, paymentDescLine3);
        }
        if (dirtyFlagsAndpaymentExtraDesc != 0) {

                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentExtraDesc, paymentExtraDesc);
        }
        if (dirtyFlagsAndheaderMessage != 0) {

                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentHeader, headerMessage);
        }
        if ((dirtyFlags & 0x800L) != 0) {

            // Attached only on a full refresh, because the callback object never changes and reads
            // the current values itself when tapped.
            this.tvPaymentStatus.setOnClickListener(mCallback62);
        }
        if (dirtyFlagsAndClickText != 0) {

                    // Runs after the click listener is set in the same pass, handing the click
                    // text for tvPaymentStatus to ImageBindingAdapter.
                    com.et.market.subscription.view.databindingadapter.ImageBindingAdapter.setContinueReadingClick(this.tvPaymentStatus, clickText);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the fields at tap time, so the latest set values apply even if no rebind has run
        // since. sourceId goes unchecked because 1 is the only callback id.
        boolean isETPaySubsRecurringMode = mIsETPaySubsRecurringMode;
        String etpaystatusCode = mEtpaystatusCode;

        com.et.market.subscription.view.fragment.listener.SubscriptionClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;

        com.et.market.subscription.model.pojo.SubscriptionPlan subscriptionPlan = mSubscriptionPlan;

        com.et.market.subscription.view.activity.SubscriptionActivity activity = mActivity;

        clickListenerJavaLangObjectNull = (clickListener) != (null);
        // With no listener set, the tap does nothing. The activity, status code and plan are
        // forwarded even when they are null.
        if (clickListenerJavaLangObjectNull) {

            clickListener.onContinueReadingClick(callbackArg_0, activity, etpaystatusCode, isETPaySubsRecurringMode, subscriptionPlan);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickText
        flag 1 (0x2L): paymentDesc
        flag 3 (0x8L): paymentExtraDesc
        flag 4 (0x10L): etpaystatusCode
        flag 5 (0x20L): headerMessage
        flag 6 (0x40L): paymentDescLine3
        flag 7 (0x80L): isETPaySubsRecurringMode
        flag 8 (0x100L): clickListener
        flag 9 (0x200L): subscriptionPlan
        flag 10 (0x400L): activity
        flag 11 (0x800L): null
    flag mapping end*/
}
