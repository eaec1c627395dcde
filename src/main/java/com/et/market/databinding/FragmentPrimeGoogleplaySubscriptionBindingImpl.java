/*
 * Binds the subscription screen: each setter stores a value, sets its bit in mDirtyFlags and
 * requests a rebind, and executeBindings later reads the flags once and updates only the views
 * whose inputs changed. Bit 0x8000 means a full rebind and is part of every test mask, so
 * invalidateAll refreshes every view. The fetch status chooses between the progress, content and
 * error sections, the message map fills the texts, and the two included layouts are bound after
 * this one. The two click callbacks read their listener and the terms URL when the click happens,
 * so those values need no rebind.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;
import com.et.market.generated.callback.OnClickListener;
import com.et.market.subscription.common.SubscriptionInterfaces;
import com.et.market.subscription.view.databindingadapter.ImageBindingAdapter;
import com.et.market.subscription.view.databindingadapter.RetryHandler;
import com.et.market.subscription.view.databindingadapter.SubscriptionPlanBindingAdapter;
import com.et.market.subscription.view.databindingadapter.TextViewBindingAdapter;
import com.et.market.subscription.view.fragment.listener.SubscriptionClickListener;

import java.util.HashMap;
import java.util.List;

public class FragmentPrimeGoogleplaySubscriptionBindingImpl extends FragmentPrimeGoogleplaySubscriptionBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both included layouts sit under slot 0, the root, and take slots 10 and 11 of the
        // 13-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(
            0, new String[] {"subs_layout_error", "layout_progress_subs"},
            new int[] {10, 11},
            new int[] {R.layout.subs_layout_error, R.layout.layout_progress_subs});
        sViewsWithIds = new SparseIntArray();
        // Puts the bottom bar's id at slot 12 so mapBindings can locate it by id.
        sViewsWithIds.put(R.id.lay_bottom, 12);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Main content container, shown only while the fetch status is 1.
     */
    @NonNull
    private final RelativeLayout mboundView1;
    /**
     * Shows the refund text taken from the message map.
     */
    @NonNull
    private final MontserratRegularTextView mboundView3;
    /**
     * Views 4 to 6 get their text from the map and the prime icon as their first compound drawable
     * on a full rebind.
     */
    @NonNull
    private final MontserratRegularTextView mboundView4;
    @NonNull
    private final MontserratRegularTextView mboundView5;
    @NonNull
    private final MontserratRegularTextView mboundView6;
    /**
     * Hidden for ad-free users and shown for everyone else.
     */
    @NonNull
    private final LinearLayout mboundView7;
    /**
     * Prime deal banner: visible only when the deal is enabled, loaded from bannerUrl and
     * dimension, and wired to click callback 1.
     */
    @NonNull
    private final ImageView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    /**
     * mCallback69 has source id 1 and serves the banner; mCallback70 has id 2 and serves restore
     * purchase; _internalCallbackOnClick switches on these ids.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback69;

    public FragmentPrimeGoogleplaySubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 13-element array by slot; the private constructor
        // then casts fixed slots, so the slot numbers must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentPrimeGoogleplaySubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 covers the two included bindings, matching the two cases in
        // onFieldChange; slot 9 is restorePurchase and slot 2 is rvPricing.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[12]
            , (SubsLayoutErrorBinding) bindings[10]
            , (LayoutProgressSubsBinding) bindings[11]
            , (MontserratRegularTextView) bindings[9]
            , (RecyclerView) bindings[2]
            );
        // Registering the included bindings as contained links them to this binding, and their
        // changes reach it through onFieldChange.
        setContainedBinding(this.layoutError);
        setContainedBinding(this.layoutProgress);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag used to find this view while mapping; each bound view below gets the same
        // treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (MontserratRegularTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (MontserratRegularTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (MontserratRegularTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (MontserratRegularTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.restorePurchase.setTag(null);
        this.rvPricing.setTag(null);
        // Stores this binding on the root, so looking up the binding from the root view returns
        // this instance.
        setRootTag(root);
        // listeners
        mCallback70 = new OnClickListener(this, 2);
        mCallback69 = new OnClickListener(this, 1);
        // Starts with a full rebind so every view gets its first values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because 0x8000 alone already matches every mask in
                // executeBindings; the child bindings are invalidated too, then one rebind is
                // scheduled.
                mDirtyFlags = 0x8000L;
        }
        layoutError.invalidateAll();
        layoutProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this binding has dirty bits or either included binding still
            // has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutError.hasPendingBindings()) {
            return true;
        }
        if (layoutProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id goes to the setter that reports the same id through notifyPropertyChanged; an
        // unknown id returns false so the caller can tell the variable is not used here.
        if (123 == variableId) {
            // A null passed for a boolean or int variable makes the unboxing cast throw
            // NullPointerException.
            setIsPrimeDealEnabled((boolean) variable);
        }
        else if (275 == variableId) {
            setSubsriptionClickListener((SubscriptionClickListener) variable);
        }
        else if (93 == variableId) {
            setGooglePlayOrderNowClickListener((SubscriptionInterfaces.OrderNowGooglePlayClickListener) variable);
        }
        else if (13 == variableId) {
            setBannerUrl((String) variable);
        }
        else if (202 == variableId) {
            setRetryHandler((RetryHandler) variable);
        }
        else if (74 == variableId) {
            setErrorString((String) variable);
        }
        else if (104 == variableId) {
            setIsAdFreeUser((boolean) variable);
        }
        else if (84 == variableId) {
            setFetchStatus((int) variable);
        }
        else if (231 == variableId) {
            setShowRestore((boolean) variable);
        }
        else if (56 == variableId) {
            setDimension((String) variable);
        }
        else if (285 == variableId) {
            setTncUrl((String) variable);
        }
        else if (273 == variableId) {
            setSubscriptionPlans((List<SkuDetails>) variable);
        }
        else if (144 == variableId) {
            setMessageConfig((HashMap<java.lang.String,java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, ORs bit 0x4 under the lock, reports the change and requests a rebind; for
     * example, true later makes the banner VISIBLE through mask 0x8004.
     */
    public void setIsPrimeDealEnabled(boolean IsPrimeDealEnabled) {
        this.mIsPrimeDealEnabled = IsPrimeDealEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }
    /**
     * Bit 0x8 appears in no mask in executeBindings, because the banner click reads this field
     * directly.
     */
    public void setSubsriptionClickListener(SubscriptionClickListener SubsriptionClickListener) {
        this.mSubsriptionClickListener = SubsriptionClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(275);
        super.requestRebind();
    }
    /**
     * Bit 0x10 matches mask 0xa010, so a new listener reapplies the plan adapter to rvPricing.
     */
    public void setGooglePlayOrderNowClickListener(SubscriptionInterfaces.OrderNowGooglePlayClickListener GooglePlayOrderNowClickListener) {
        this.mGooglePlayOrderNowClickListener = GooglePlayOrderNowClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    /**
     * Bit 0x20 matches mask 0x8820, so only the banner image is reloaded, with the current
     * dimension.
     */
    public void setBannerUrl(String BannerUrl) {
        this.mBannerUrl = BannerUrl;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Bit 0x40 pushes the handler into the included error binding.
     */
    public void setRetryHandler(RetryHandler RetryHandler) {
        this.mRetryHandler = RetryHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }
    public void setErrorString(String ErrorString) {
        this.mErrorString = ErrorString;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    public void setIsAdFreeUser(boolean IsAdFreeUser) {
        this.mIsAdFreeUser = IsAdFreeUser;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    /**
     * Bit 0x200 makes executeBindings redo all three fetch status tests and set all three section
     * visibilities.
     */
    public void setFetchStatus(int FetchStatus) {
        this.mFetchStatus = FetchStatus;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    public void setShowRestore(boolean ShowRestore) {
        this.mShowRestore = ShowRestore;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(231);
        super.requestRebind();
    }
    public void setDimension(String Dimension) {
        this.mDimension = Dimension;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 is tested by no mask; the URL is read only when the banner is clicked.
     */
    public void setTncUrl(String TncUrl) {
        this.mTncUrl = TncUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(285);
        super.requestRebind();
    }
    public void setSubscriptionPlans(List<SkuDetails> SubscriptionPlans) {
        this.mSubscriptionPlans = SubscriptionPlans;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(273);
        super.requestRebind();
    }
    /**
     * Bit 0x4000 matches mask 0xc000, so all five keys are read again and all five texts are set.
     */
    public void setMessageConfig(HashMap<String, String> MessageConfig) {
        this.mMessageConfig = MessageConfig;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives the included bindings the same lifecycle owner so they observe and stop along with
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        layoutError.setLifecycleOwner(lifecycleOwner);
        layoutProgress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the error binding and case 1 the progress binding; returning true tells the
        // base class a rebind is needed, and any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutError((SubsLayoutErrorBinding) object, fieldId);
            case 1 :
                return onChangeLayoutProgress((LayoutProgressSubsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutError(SubsLayoutErrorBinding LayoutError, int fieldId) {
        // Field id 0 sets bit 0x1, and for progress bit 0x2; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutProgress(LayoutProgressSubsBinding LayoutProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during binding sets
        // bits for the next pass and no change is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every view in this pass sees the same set of
        // values.
        boolean isPrimeDealEnabled = mIsPrimeDealEnabled;
        SubscriptionInterfaces.OrderNowGooglePlayClickListener googlePlayOrderNowClickListener = mGooglePlayOrderNowClickListener;
        java.lang.String bannerUrl = mBannerUrl;
        RetryHandler retryHandler = mRetryHandler;
        java.lang.String errorString = mErrorString;
        boolean isAdFreeUser = mIsAdFreeUser;
        int fetchStatus = mFetchStatus;
        boolean showRestore = mShowRestore;
        java.lang.String dimension = mDimension;
        java.util.List<com.android.billingclient.api.SkuDetails> subscriptionPlans = mSubscriptionPlans;
        java.lang.String stringRefundText = null;
        java.lang.String stringInsightRichPlanPage = null;
        java.lang.String stringArchiveStoriesPlanPage = null;
        java.lang.String stringReadingExperiencePlanPage = null;
        java.lang.String stringRestorePurchase = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIntegerFetchStatusEqual2 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIntegerFetchStatusEqual1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIntegerFetchStatusEqual0 = false;
        int isPrimeDealEnabledViewVISIBLEViewGONE = 0;
        int isAdFreeUserViewGONEViewVISIBLE = 0;
        int layoutErrorRootGONEIntegerVISIBLEInteger = 0;
        int mboundView1ViewVISIBLEViewGONE = 0;
        int layoutProgressRootViewVISIBLEViewGONE = 0;
        int showRestoreViewVISIBLEViewGONE = 0;
        java.util.HashMap<java.lang.String, java.lang.String> messageConfig = mMessageConfig;

        // Each block runs only when its own bit or the full-rebind bit is set; the branch bits it
        // adds to the local flags record which side of the test was taken, as the flag mapping
        // lists.
        if ((dirtyFlags & 0x8004L) != 0) {
            if((dirtyFlags & 0x8004L) != 0) {
                if(isPrimeDealEnabled) {
                        dirtyFlags |= 0x200000L;
                    }
                else {
                        dirtyFlags |= 0x100000L;
                    }
            }
                // read isPrimeDealEnabled ? View.VISIBLE : View.GONE
                isPrimeDealEnabledViewVISIBLEViewGONE = ((isPrimeDealEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The test is inverted: true hides the section with GONE, and false shows it.
        if ((dirtyFlags & 0x8100L) != 0) {
            if((dirtyFlags & 0x8100L) != 0) {
                if(isAdFreeUser) {
                        dirtyFlags |= 0x8000000L;
                    }
                else {
                        dirtyFlags |= 0x4000000L;
                    }
            }
                // read isAdFreeUser ? View.GONE : View.VISIBLE
                isAdFreeUserViewGONEViewVISIBLE = ((isAdFreeUser) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Each fetch status test stands alone; for example, 2 makes the error root VISIBLE and
        // hides progress and content, while 3 makes all three GONE.
        if ((dirtyFlags & 0x8200L) != 0) {
            // read fetchStatus == 2
            androidxDatabindingViewDataBindingSafeUnboxIntegerFetchStatusEqual2 = (fetchStatus) == (2);
            // read fetchStatus == 1
            androidxDatabindingViewDataBindingSafeUnboxIntegerFetchStatusEqual1 = (fetchStatus) == (1);
            // read fetchStatus == 0
            androidxDatabindingViewDataBindingSafeUnboxIntegerFetchStatusEqual0 = (fetchStatus) == (0);
            if((dirtyFlags & 0x8200L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIntegerFetchStatusEqual2) {
                        dirtyFlags |= 0x20000L;
                    }
                else {
                        dirtyFlags |= 0x10000L;
                    }
            }
            if((dirtyFlags & 0x8200L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIntegerFetchStatusEqual1) {
                        dirtyFlags |= 0x80000L;
                    }
                else {
                        dirtyFlags |= 0x40000L;
                    }
            }
            if((dirtyFlags & 0x8200L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIntegerFetchStatusEqual0) {
                        dirtyFlags |= 0x800000L;
                    }
                else {
                        dirtyFlags |= 0x400000L;
                    }
            }


                // read fetchStatus == 2 ? View.VISIBLE : View.GONE
                layoutErrorRootGONEIntegerVISIBLEInteger = ((androidxDatabindingViewDataBindingSafeUnboxIntegerFetchStatusEqual2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read fetchStatus == 1 ? View.VISIBLE : View.GONE
                mboundView1ViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIntegerFetchStatusEqual1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read fetchStatus == 0 ? View.VISIBLE : View.GONE
                layoutProgressRootViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIntegerFetchStatusEqual0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x8400L) != 0) {
            if((dirtyFlags & 0x8400L) != 0) {
                if(showRestore) {
                        dirtyFlags |= 0x2000000L;
                    }
                else {
                        dirtyFlags |= 0x1000000L;
                    }
            }
                // read showRestore ? View.VISIBLE : View.GONE
                showRestoreViewVISIBLEViewGONE = ((showRestore) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A null map skips the lookups, so all five texts stay null and are set as null below.
        if ((dirtyFlags & 0xc000L) != 0) {
            if (messageConfig != null) {
                // read messageConfig["refund_text"]
                stringRefundText = messageConfig.get("refund_text");
                // read messageConfig["insight_rich_plan_page"]
                stringInsightRichPlanPage = messageConfig.get("insight_rich_plan_page");
                // read messageConfig["archive_stories_plan_page"]
                stringArchiveStoriesPlanPage = messageConfig.get("archive_stories_plan_page");
                // read messageConfig["restore_purchase"]
                stringRestorePurchase = messageConfig.get("restore_purchase");
                // read messageConfig["reading_experience_plan_page"]
                stringReadingExperiencePlanPage = messageConfig.get("reading_experience_plan_page");
            }
        }

        // Visibility is applied only under the same mask, so other changes leave the three
        // sections as they are.
        if ((dirtyFlags & 0x8200L) != 0) {
            this.layoutError.getRoot().setVisibility(layoutErrorRootGONEIntegerVISIBLEInteger);
            this.layoutProgress.getRoot().setVisibility(layoutProgressRootViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(mboundView1ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8080L) != 0) {
            // Pushed into the included binding, which applies it when it is bound at the end of
            // this method.
            this.layoutError.setErrorString(errorString);
        }
        if ((dirtyFlags & 0x8040L) != 0) {
            this.layoutError.setRetryHandler(retryHandler);
        }
        if ((dirtyFlags & 0xc000L) != 0) {
            // Missing keys return null from the map and reach the text views as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringRefundText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringInsightRichPlanPage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stringArchiveStoriesPlanPage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stringReadingExperiencePlanPage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.restorePurchase, stringRestorePurchase);
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            // Drawables and click listeners depend on no variable, so they are set only on a full
            // rebind.
            TextViewBindingAdapter.setCompoundDrawableCompat(this.mboundView4, AppCompatResources.getDrawable(this.mboundView4.getContext(), R.drawable.ic_et_prime_icon), null, null, null);
            TextViewBindingAdapter.setCompoundDrawableCompat(this.mboundView5, AppCompatResources.getDrawable(this.mboundView5.getContext(), R.drawable.ic_et_prime_icon), null, null, null);
            TextViewBindingAdapter.setCompoundDrawableCompat(this.mboundView6, AppCompatResources.getDrawable(this.mboundView6.getContext(), R.drawable.ic_et_prime_icon), null, null, null);
            this.mboundView8.setOnClickListener(mCallback69);
            this.restorePurchase.setOnClickListener(mCallback70);
        }
        if ((dirtyFlags & 0x8100L) != 0) {
            this.mboundView7.setVisibility(isAdFreeUserViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x8004L) != 0) {
            this.mboundView8.setVisibility(isPrimeDealEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8820L) != 0) {
            // bannerUrl and dimension are passed together, so a change to either reloads the
            // banner with both values.
            ImageBindingAdapter.setPrimeDealImage(this.mboundView8, bannerUrl, dimension);
        }
        if ((dirtyFlags & 0x8400L) != 0) {
            this.restorePurchase.setVisibility(showRestoreViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa010L) != 0) {
            // Runs when the plans, the order-now listener or a full rebind is flagged, and passes
            // both values to the adapter each time.
            SubscriptionPlanBindingAdapter.bindSubscription(this.rvPricing, subscriptionPlans, googlePlayOrderNowClickListener);
        }
        // The included layouts are bound after this one, so the error string and handler set above
        // appear in the same pass.
        ViewDataBinding.executeBindingsOn(layoutError);
        ViewDataBinding.executeBindingsOn(layoutProgress);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id is the one given to each OnClickListener in the constructor: 1 for the
        // banner and 2 for restore purchase.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // mGooglePlayOrderNowClickListener != null
                boolean mGooglePlayOrderNowClickListenerJavaLangObjectNull = false;
                // mGooglePlayOrderNowClickListener
                SubscriptionInterfaces.OrderNowGooglePlayClickListener mGooglePlayOrderNowClickListener = this.mGooglePlayOrderNowClickListener;


                mGooglePlayOrderNowClickListenerJavaLangObjectNull = (mGooglePlayOrderNowClickListener) != (null);
                // With no order-now listener set, a tap on restore purchase does nothing.
                if (mGooglePlayOrderNowClickListenerJavaLangObjectNull) {

                    mGooglePlayOrderNowClickListener.onRestorePurchase();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // mSubsriptionClickListener != null
                boolean mSubsriptionClickListenerJavaLangObjectNull = false;
                // mTncUrl
                java.lang.String mTncUrl = this.mTncUrl;
                // mSubsriptionClickListener
                SubscriptionClickListener mSubsriptionClickListener = this.mSubsriptionClickListener;


                mSubsriptionClickListenerJavaLangObjectNull = (mSubsriptionClickListener) != (null);
                // The clicked view and the current terms URL, which may be null, are passed as
                // they are; with no listener set the tap is ignored.
                if (mSubsriptionClickListenerJavaLangObjectNull) {




                    mSubsriptionClickListener.termsAndConditionPlanPage(callbackArg_0, mTncUrl);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: layoutError
        0x2L: layoutProgress
        0x4L: isPrimeDealEnabled
        0x8L: subsriptionClickListener
        0x10L: googlePlayOrderNowClickListener
        0x20L: bannerUrl
        0x40L: retryHandler
        0x80L: errorString
        0x100L: isAdFreeUser
        0x200L: fetchStatus
        0x400L: showRestore
        0x800L: dimension
        0x1000L: tncUrl
        0x2000L: subscriptionPlans
        0x4000L: messageConfig
        0x8000L: null
        0x10000L / 0x20000L: fetchStatus == 2 false / true
        0x40000L / 0x80000L: fetchStatus == 1 false / true
        0x100000L / 0x200000L: isPrimeDealEnabled false / true
        0x400000L / 0x800000L: fetchStatus == 0 false / true
        0x1000000L / 0x2000000L: showRestore false / true
        0x4000000L / 0x8000000L: isAdFreeUser false / true
    flag mapping end*/
}
