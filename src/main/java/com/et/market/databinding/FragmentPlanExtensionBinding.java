/*
 * Declares the typed handles and bindable values for the plan extension screen in
 * fragment_plan_extension. The screen holds a card with plan and payable-amount text, accept and
 * cancel views, and five nested bindings. Setters are abstract, so a concrete subclass decides how
 * each stored value reaches the views, and each getter returns the last stored value. Instances
 * come from inflate or bind, which hand the layout id to ViewDataBinding and cast the result. The
 * constructor receives the views and nested bindings already located.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.MontserratBoldTextView;
import com.et.fonts.MontserratMediumTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;
import com.et.market.subscription.model.feed.PrimePlanExtensionFeed;
import com.et.market.subscription.view.databindingadapter.RetryHandler;

public abstract class FragmentPlanExtensionBinding extends ViewDataBinding {
    @NonNull
    public final CardView card;
    @NonNull
    public final MontserratRegularTextView header;
    /**
     * These five fields are bindings for nested layouts, each with its own views and variables, so
     * their contents are reached through these objects rather than through fields of this class.
     */
    @NonNull
    public final LayoutErrorSubsBinding layoutError;
    @NonNull
    public final LayoutUpgradeExtensionErrorBinding layoutExtensionError;
    @NonNull
    public final FragmentUpgradeExtensionLoginBinding layoutLogin;
    @NonNull
    public final LayoutProgressSubsBinding layoutProgress;
    @NonNull
    public final FragmentUpgradeStatusBinding layoutSuccessFailure;
    @NonNull
    public final MontserratMediumTextView payableAmountValue;
    @NonNull
    public final MontserratBoldTextView tvAcceptOffer;
    @NonNull
    public final MontserratRegularTextView tvCancel;
    @NonNull
    public final MontserratRegularTextView tvPlanValue;

    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected String mErrorString;
    @Bindable
    protected PrimePlanExtensionFeed mExtensionData;
    /**
     * A primitive int, so it reads 0 until set and can never be null.
     */
    @Bindable
    protected int mFetchStatus;
    /**
     * A boxed Boolean, so null is a third state apart from false; code that unboxes it must check
     * for null first.
     */
    @Bindable
    protected Boolean mIsDeeplink;
    @Bindable
    protected String mNewExpiryDate;
    @Bindable
    protected RetryHandler mRetryHandler;
    @Bindable
    protected String mUpgradeErrorMsg;

    /**
     * Assigns the fields in parameter order. The subclass passes the views and nested bindings
     * already located, and _localFieldCount tells the base class how many observable objects it
     * watches.
     */
    protected FragmentPlanExtensionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           CardView card, MontserratRegularTextView header, LayoutErrorSubsBinding layoutError,
                                           LayoutUpgradeExtensionErrorBinding layoutExtensionError,
                                           FragmentUpgradeExtensionLoginBinding layoutLogin,
                                           LayoutProgressSubsBinding layoutProgress, FragmentUpgradeStatusBinding layoutSuccessFailure,
                                           MontserratMediumTextView payableAmountValue, MontserratBoldTextView tvAcceptOffer,
                                           MontserratRegularTextView tvCancel, MontserratRegularTextView tvPlanValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.header = header;
        this.layoutError = layoutError;
        this.layoutExtensionError = layoutExtensionError;
        this.layoutLogin = layoutLogin;
        this.layoutProgress = layoutProgress;
        this.layoutSuccessFailure = layoutSuccessFailure;
        this.payableAmountValue = payableAmountValue;
        this.tvAcceptOffer = tvAcceptOffer;
        this.tvCancel = tvCancel;
        this.tvPlanValue = tvPlanValue;
    }

    /**
     * Each abstract setter pairs with a getter that returns the stored field without touching any
     * view.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setErrorString(@Nullable String errorString);

    @Nullable
    public String getErrorString() {
        return mErrorString;
    }

    public abstract void setExtensionData(@Nullable PrimePlanExtensionFeed extensionData);

    @Nullable
    public PrimePlanExtensionFeed getExtensionData() {
        return mExtensionData;
    }

    public abstract void setFetchStatus(int fetchStatus);

    public int getFetchStatus() {
        return mFetchStatus;
    }

    public abstract void setIsDeeplink(@Nullable Boolean isDeeplink);

    @Nullable
    public Boolean getIsDeeplink() {
        return mIsDeeplink;
    }

    public abstract void setNewExpiryDate(@Nullable String newExpiryDate);

    @Nullable
    public String getNewExpiryDate() {
        return mNewExpiryDate;
    }

    public abstract void setRetryHandler(@Nullable RetryHandler retryHandler);

    @Nullable
    public RetryHandler getRetryHandler() {
        return mRetryHandler;
    }

    public abstract void setUpgradeErrorMsg(@Nullable String upgradeErrorMsg);

    @Nullable
    public String getUpgradeErrorMsg() {
        return mUpgradeErrorMsg;
    }

    /**
     * These convenience entry points pass DataBindingUtil's default binding component to the
     * overloads below.
     */
    @NonNull
    public static FragmentPlanExtensionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPlanExtensionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPlanExtensionBinding bind(@NonNull View view) {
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
    public static FragmentPlanExtensionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                       @Nullable Object component) {
        // inflateInternal inflates fragment_plan_extension and builds the binding registered for
        // it, which is then cast to this type.
        return (FragmentPlanExtensionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_plan_extension, root, attachToRoot, component);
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
    public static FragmentPlanExtensionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the inflated root gets no layout params from a container.
        return (FragmentPlanExtensionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_plan_extension, null, false, component);
    }

    /**
     * @deprecated
     * @param view The view that was inflated.
     * @param component The component to bind to.
     * @return The binding.
     */
    @Deprecated
    public static FragmentPlanExtensionBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from fragment_plan_extension instead of inflating a new
        // one.
        return (FragmentPlanExtensionBinding)ViewDataBinding.bind(component, view, R.layout.fragment_plan_extension);
    }
}
