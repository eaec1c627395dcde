/*
 * Declares the typed view handles and bindable values for the payment status screen in
 * fragment_payment_status. Every setter is left abstract, so the concrete subclass decides how a
 * new value marks views for refresh. Callers get an instance through inflate or bind, which pass
 * the layout id to ViewDataBinding and cast the result to this type. The constructor then receives
 * the views already located and keeps them in final fields. The protected m-fields hold the last
 * value given to each setter, and each getter returns that field directly, so a getter reflects
 * the latest set call even before the views have been redrawn.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.FaustinaBoldTextView;
import com.et.fonts.MontserratBoldTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;
import com.et.market.subscription.model.pojo.SubscriptionPlan;
import com.et.market.subscription.view.activity.SubscriptionActivity;
import com.et.market.subscription.view.fragment.listener.SubscriptionClickListener;

public abstract class FragmentPaymentStatusBinding extends ViewDataBinding {
    /**
     * Image view whose picture the subclass picks from mEtpaystatusCode during each binding pass
     * that touches the status code.
     */
    @NonNull
    public final ImageView paymentSuccessfulIv;
    /**
     * Located by id only: none of the bindable values below is written into it by the binding.
     */
    @NonNull
    public final ProgressBar progressbar;
    @NonNull
    public final MontserratRegularTextView tvPaymentDesc;
    @NonNull
    public final MontserratRegularTextView tvPaymentDescLine3;
    @NonNull
    public final MontserratRegularTextView tvPaymentExtraDesc;
    @NonNull
    public final FaustinaBoldTextView tvPaymentHeader;
    /**
     * The tappable status view; the subclass attaches the single click callback to it and hands it
     * mClickText.
     */
    @NonNull
    public final MontserratBoldTextView tvPaymentStatus;

    /**
     * Each bindable value is written by its abstract setter, which in the subclass also schedules
     * a rebind; all strings may be null.
     */
    @Bindable
    protected String mClickText;
    @Bindable
    protected String mPaymentDesc;
    @Bindable
    protected String mPaymentExtraDesc;
    @Bindable
    protected String mEtpaystatusCode;
    @Bindable
    protected String mHeaderMessage;
    @Bindable
    protected String mPaymentDescLine3;
    /**
     * The recurring-mode flag, listener, plan and activity are not drawn into any view; the
     * subclass reads them only when tvPaymentStatus is tapped and passes them to the listener.
     */
    @Bindable
    protected boolean mIsETPaySubsRecurringMode;
    @Bindable
    protected SubscriptionClickListener mClickListener;
    @Bindable
    protected SubscriptionPlan mSubscriptionPlan;
    @Bindable
    protected SubscriptionActivity mActivity;

    /**
     * _localFieldCount is the number of observable objects the base class watches. The views
     * arrive already cast by the subclass, in this parameter order.
     */
    protected FragmentPaymentStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           ImageView paymentSuccessfulIv, ProgressBar progressbar,
                                           MontserratRegularTextView tvPaymentDesc,
                                           MontserratRegularTextView tvPaymentDescLine3,
                                           MontserratRegularTextView tvPaymentExtraDesc,
                                           FaustinaBoldTextView tvPaymentHeader,
                                           MontserratBoldTextView tvPaymentStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.paymentSuccessfulIv = paymentSuccessfulIv;
        this.progressbar = progressbar;
        this.tvPaymentDesc = tvPaymentDesc;
        this.tvPaymentDescLine3 = tvPaymentDescLine3;
        this.tvPaymentExtraDesc = tvPaymentExtraDesc;
        this.tvPaymentHeader = tvPaymentHeader;
        this.tvPaymentStatus = tvPaymentStatus;
    }

    /**
     * Each abstract setter pairs with a getter that returns the stored field without reading or
     * touching any view.
     */
    public abstract void setClickText(@Nullable String clickText);

    @Nullable
    public String getClickText() {
        return mClickText;
    }

    public abstract void setPaymentDesc(@Nullable String paymentDesc);

    @Nullable
    public String getPaymentDesc() {
        return mPaymentDesc;
    }

    public abstract void setPaymentExtraDesc(@Nullable String paymentDesc);

    @Nullable
    public String getPaymentExtraDesc() {
        return mPaymentExtraDesc;
    }

    public abstract void setEtpaystatusCode(@Nullable String etpaystatusCode);

    @Nullable
    public String getEtpaystatusCode() {
        return mEtpaystatusCode;
    }

    public abstract void setHeaderMessage(@Nullable String headerMessage);

    @Nullable
    public String getHeaderMessage() {
        return mHeaderMessage;
    }

    public abstract void setPaymentDescLine3(@Nullable String paymentDescLine3);

    @Nullable
    public String getPaymentDescLine3() {
        return mPaymentDescLine3;
    }

    public abstract void setIsETPaySubsRecurringMode(boolean isETPaySubsRecurringMode);

    public boolean getIsETPaySubsRecurringMode() {
        return mIsETPaySubsRecurringMode;
    }

    public abstract void setClickListener(@Nullable SubscriptionClickListener clickListener);

    @Nullable
    public SubscriptionClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setSubscriptionPlan(@Nullable SubscriptionPlan subscriptionPlan);

    @Nullable
    public SubscriptionPlan getSubscriptionPlan() {
        return mSubscriptionPlan;
    }

    public abstract void setActivity(@Nullable SubscriptionActivity activity);

    @Nullable
    public SubscriptionActivity getActivity() {
        return mActivity;
    }
    /**
     * In the subclass, the setter for this value only stores it and schedules no rebind, so
     * setting it alone never redraws the screen.
     */
    @Nullable
    @Bindable
    protected String mSelectedPlan;
    public abstract void setSelectedPlan(@Nullable String selectedPlan);
    public String getSelectedPlan(){
        return mSelectedPlan;
    }

    /**
     * These convenience entry points pass DataBindingUtil's default binding component to the
     * overloads below.
     */
    @NonNull
    public static FragmentPaymentStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPaymentStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPaymentStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated
     * @param inflater The LayoutInflater used to inflate the view.
     * @param root The optional parent to be used for the inflated view.
     * @param attachToRoot True to attach the inflated view to the root.
     * @param component The component to bind to.
     * @return The inflated binding.
     */
    @Deprecated
    @NonNull
    @android.annotation.TargetApi(14)
    public static FragmentPaymentStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                       @Nullable Object component) {
        // inflateInternal inflates fragment_payment_status and builds the binding registered for
        // that layout, which is then cast to this type.
        return (FragmentPaymentStatusBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_payment_status, root, attachToRoot, component);
    }

    /**
     * @deprecated
     * @param inflater The LayoutInflater used to inflate the view.
     * @param component The component to bind to.
     * @return The inflated binding.
     */
    @Deprecated
    @NonNull
    @android.annotation.TargetApi(14)
    public static FragmentPaymentStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as above but with no parent and no attach, so the root view gets no layout params
        // from a container.
        return (FragmentPaymentStatusBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_payment_status, null, false, component);
    }

    /**
     * @deprecated
     * @param view The view that was inflated.
     * @param component The component to bind to.
     * @return The binding.
     */
    @Deprecated
    public static FragmentPaymentStatusBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from fragment_payment_status instead of inflating a new
        // one.
        return (FragmentPaymentStatusBinding) ViewDataBinding.bind(component, view, R.layout.fragment_payment_status);
    }
}
