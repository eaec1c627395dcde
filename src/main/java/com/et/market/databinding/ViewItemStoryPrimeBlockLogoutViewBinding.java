package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.et.market.R;
import com.et.market.analytics.GaModel;

/**
 * Base binding for the prime block logout layout. It holds the bindable values and the one view
 * exposed to callers, and it inflates or binds R.layout.view_item_story_prime_block_logout_view.
 * Subclasses implement the setters and decide how the values reach the views.
 */
public abstract class ViewItemStoryPrimeBlockLogoutViewBinding extends androidx.databinding.ViewDataBinding {

    // variables
    @Bindable
    protected String mSignInText;

    @Bindable
    protected String mRefreshMembershipText;

    @Bindable
    protected String mHeader;

    @Bindable
    protected String mSubHeader;

    @Bindable
    protected GaModel mRefreshCTAGaObj;

    @Bindable
    protected String mRefreshMembershipClickText;

    @Bindable
    protected String mMemberText;

    @Bindable
    protected String mItemGaLabel;

    @Bindable
    protected java.util.Map<java.lang.Integer, java.lang.String> mPrimeSubscriptionGaDimension;

    /**
     * A boxed Boolean, so null is allowed. Bindings that unbox it with safeUnbox treat null as
     * false.
     */
    @Bindable
    protected java.lang.Boolean mRefMembershipEnable;

    @Bindable
    protected com.et.market.analytics.GaModel mSignInGaObj;

    /**
     * May stay null. Click handling in the bindings checks for null before calling it.
     */
    @Bindable
    protected com.et.market.article.listener.StoryItemClickListener mClickListener;

    @Bindable
    protected java.lang.String mStartYourTrial;
    /**
     * The only view exposed publicly. It is passed in by the subclass constructor from the mapped
     * bindings, not looked up here.
     */
    public final com.et.fonts.MontserratRegularTextView refreshMembership;    

    /**
     * Inflates and binds the layout for a single instance of the
     * {@link ViewDataBinding} subclass, using the default
     * {@link androidx.databinding.DataBindingComponent}.
     *
     * @param layoutInflater
     *            The LayoutInflater used to inflate the root view of the
     *            binding's layout.
     */
    @NonNull
    public static ViewItemStoryPrimeBlockLogoutViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses whatever default component DataBindingUtil holds at call time. That may be null
        // when none was installed.
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
                                                             
    /**
     * Inflates and binds the layout for a single instance of the
     * {@link ViewDataBinding} subclass with the given binding component.
     *
     * @param layoutInflater
     *            The LayoutInflater used to inflate the root view of the
     *            binding's layout.
     * @param component
     *            The component to use for this particular inflation.
     */
    @NonNull
    @Deprecated
    public static ViewItemStoryPrimeBlockLogoutViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // The root is inflated with no parent, so layout params from the XML root are not applied
        // until the view is added somewhere.
        return (ViewItemStoryPrimeBlockLogoutViewBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_item_story_prime_block_logout_view, null, false, component);
    }
  
    /**
     * Inflates and binds the layout for a single instance of the
     * {@link ViewDataBinding} subclass, using the default
     * {@link androidx.databinding.DataBindingComponent} and the provided parent
     * view as the parent of the bound view hierarchy.
     *
     * @param layoutInflater
     *            The LayoutInflater used to inflate the root view of the
     *            binding's layout.
     * @param parent
     *            The parent view that will be used as the parent of the bound
     *            view hierarchy. This value may be null.
     * @param attachToParent
     *            A boolean value indicating whether the inflated view should
     *            be immediately attached to the parent view.
     */
    @NonNull
    public static ViewItemStoryPrimeBlockLogoutViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the root is added to parent immediately. The caller must not
        // add it a second time.
        return inflate(layoutInflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
         
    /**
     * Inflates and binds the layout for a single instance of the
     * {@link ViewDataBinding} subclass with the given binding component,
     * using the provided parent view as the parent of the bound view hierarchy.
     *
     * @param layoutInflater
     *            The LayoutInflater used to inflate the root view of the
     *            binding's layout.
     * @param parent
     *            The parent view that will be used as the parent of the bound
     *            view hierarchy. This value may be null.
     * @param attachToParent
     *            A boolean value indicating whether the inflated view should
     *            be immediately attached to the parent view.
     * @param component
     *            The component to use for this particular inflation.
     */
    @NonNull
    @Deprecated
    public static ViewItemStoryPrimeBlockLogoutViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Casting the result is valid only if the layout is the one this binding class was
        // generated for. A different layout id would produce another binding type.
        return (ViewItemStoryPrimeBlockLogoutViewBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_item_story_prime_block_logout_view, parent, attachToParent, component);
    }
                                                               
    /**
     * Bind a view hierarchy that has already been inflated, using the default
     * {@link androidx.databinding.DataBindingComponent}.
     *
     * @param view
     *            The root view of a view hierarchy that has already been
     *            inflated and has not yet been bound. Must not be null.
     *
     * @throws IllegalArgumentException
     *             if the view hierarchy cannot be bound.
     */
     @NonNull
     public static ViewItemStoryPrimeBlockLogoutViewBinding bind(@NonNull View view) {
        // The view must come from this layout and not already be bound. Otherwise binding fails as
        // described above.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
     }
                       
    /**
     * Bind a view hierarchy that has already been inflated, with the given
     * binding component.
     *
     * @param view
     *            The root view of a view hierarchy that has already been
     *            inflated and has not yet been bound. Must not be null.
     * @param component
     *            The component to use for binding.
     *                       
     * @throws IllegalArgumentException
     *             if the view hierarchy cannot be bound.
     */
    @NonNull
    @Deprecated
    public static ViewItemStoryPrimeBlockLogoutViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Binding looks the layout up by id, so the view hierarchy must match
        // R.layout.view_item_story_prime_block_logout_view.
        return (ViewItemStoryPrimeBlockLogoutViewBinding)bind(component, view, R.layout.view_item_story_prime_block_logout_view);
    }


    /**
     * _localFieldCount is the number of observable fields the subclass tracks. It is forwarded
     * unchanged to ViewDataBinding.
     */
    protected ViewItemStoryPrimeBlockLogoutViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.et.fonts.MontserratRegularTextView refreshMembership
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned once here and final afterwards, so it always refers to the view from the
        // inflated layout.
        this.refreshMembership = refreshMembership;
    }  
    /**
     * Implementations store the value, mark it dirty and request a rebind. The views change on a
     * later frame, not inside this call.
     */
    public abstract void setHeader(@Nullable String header);

    @Nullable
    public String getHeader() {
        // Returns the last value set, even if the views have not been rebound with it yet.
        return mHeader;
    }
    public abstract void setSignInText(@Nullable String signInText);

    @Nullable
    public String getSignInText() {
        return mSignInText;
    }
    public abstract void setRefreshMembershipText(@Nullable String refreshMembershipText);

    @Nullable
    public String getRefreshMembershipText() {
        return mRefreshMembershipText;
    }
    public abstract void setSubHeader(@Nullable String subHeader);

    @Nullable
    public String getSubHeader() {
        return mSubHeader;
    }
    public abstract void setRefreshCTAGaObj(@Nullable GaModel refreshCTAGaObj);

    @Nullable
    public GaModel getRefreshCTAGaObj() {
        return mRefreshCTAGaObj;
    }
    public abstract void setRefreshMembershipClickText(@Nullable String refreshMembershipClickText);

    @Nullable
    public String getRefreshMembershipClickText() {
        return mRefreshMembershipClickText;
    }
    public abstract void setMemberText(@Nullable String memberText);

    @Nullable
    public String getMemberText() {
        return mMemberText;
    }
    public abstract void setItemGaLabel(@Nullable String itemGaLabel);

    @Nullable
    public String getItemGaLabel() {
        return mItemGaLabel;
    }
    /**
     * Implementations keep the map as given without copying it. Changes to it made later by the
     * caller are seen at the next click.
     */
    public abstract void setPrimeSubscriptionGaDimension(@Nullable java.util.Map<java.lang.Integer, java.lang.String> primeSubscriptionGaDimension);

    @Nullable
    public java.util.Map<java.lang.Integer, java.lang.String> getPrimeSubscriptionGaDimension() {
        return mPrimeSubscriptionGaDimension;
    }
    /**
     * Passing null is the same as false for the bindings that unbox this value.
     */
    public abstract void setRefMembershipEnable(@Nullable java.lang.Boolean refMembershipEnable);

    @Nullable
    public java.lang.Boolean getRefMembershipEnable() {
        return mRefMembershipEnable;
    }
    public abstract void setSignInGaObj(@Nullable com.et.market.analytics.GaModel signInGaObj);

    @Nullable
    public com.et.market.analytics.GaModel getSignInGaObj() {
        return mSignInGaObj;
    }
    public abstract void setClickListener(@Nullable com.et.market.article.listener.StoryItemClickListener clickListener);

    @Nullable
    public com.et.market.article.listener.StoryItemClickListener getClickListener() {
        return mClickListener;
    }
    public abstract void setStartYourTrial(@Nullable java.lang.String startYourTrial);

    @Nullable
    public java.lang.String getStartYourTrial() {
        return mStartYourTrial;
    }
}
