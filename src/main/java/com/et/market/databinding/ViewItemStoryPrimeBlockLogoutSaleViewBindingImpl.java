/*
 * Keeps a card of text views in step with sixteen bindable values and passes taps on two of those
 * views to a story click listener. Each setter stores its value, raises one bit in the shared
 * mDirtyFlags mask under the object lock and asks for a rebind. executeBindings later takes and
 * clears that mask under the same lock, then updates only the views whose mask test hits. Bit
 * 0x10000 means a full refresh and is part of every test, so invalidateAll, which the constructor
 * calls, pushes every value once. Visibility of two views also depends on Utils.isUserLoggedIn(),
 * read during binding, and taps arrive through two numbered callbacks in _internalCallbackOnClick.
 */
package com.et.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.et.market.util.Utils;

/**
 * Implementing the callback Listener lets both click callbacks route back into this instance,
 * where the current bound values are read at tap time.
 */
public class ViewItemStoryPrimeBlockLogoutSaleViewBindingImpl extends ViewItemStoryPrimeBlockLogoutSaleViewBinding implements com.et.market.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings has no included layouts or extra id-only views to
     * resolve beyond the numbered slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final com.et.fonts.MontserratBoldTextView mboundView1;
    @NonNull
    private final com.et.fonts.MontserratRegularTextView mboundView2;
    @NonNull
    private final com.et.fonts.MontserratBoldTextView mboundView3;
    @NonNull
    private final com.et.fonts.MontserratRegularTextView mboundView4;
    @NonNull
    private final com.et.fonts.MontserratBoldTextView mboundView6;
    @NonNull
    private final com.et.fonts.MontserratMediumTextView mboundView7;
    @NonNull
    private final com.et.fonts.MontserratSemiBoldTextView mboundView8;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * The slot count of 9 covers indexes 0 to 8: slot 5 goes to the superclass constructor and
     * each other slot becomes an mboundView field.
     */
    public ViewItemStoryPrimeBlockLogoutSaleViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewItemStoryPrimeBlockLogoutSaleViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 registers no observable fields, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (com.et.fonts.MontserratRegularTextView) bindings[5]
            );
        // The binding tags are needed only while mapBindings locates the views, so each view's tag
        // is cleared once it is held in a field.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.et.fonts.MontserratBoldTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.et.fonts.MontserratRegularTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.et.fonts.MontserratBoldTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.et.fonts.MontserratRegularTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (com.et.fonts.MontserratBoldTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.et.fonts.MontserratMediumTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.et.fonts.MontserratSemiBoldTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.refreshMembership.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new com.et.market.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 tell _internalCallbackOnClick which view was tapped; the callbacks
        // exist before invalidateAll so that the first binding pass can attach them.
        mCallback44 = new com.et.market.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any single-variable bits, which are then
                // redundant because 0x10000 is part of every test in executeBindings.
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any raised bit, whether a single variable's or the full-refresh bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each numeric id maps to exactly one setter; an unknown id returns false and changes
        // nothing, and a value of the wrong type fails with ClassCastException at the cast.
        if (207 == variableId) {
            setSaleCTA((java.lang.String) variable);
        }
        else if (95 == variableId) {
            setHeader((java.lang.String) variable);
        }
        else if (209 == variableId) {
            setSaleSubHeader((java.lang.String) variable);
        }
        else if (235 == variableId) {
            setSignInText((java.lang.String) variable);
        }
        else if (196 == variableId) {
            setRefreshMembershipText((java.lang.String) variable);
        }
        else if (264 == variableId) {
            setSubHeader((java.lang.String) variable);
        }
        else if (194 == variableId) {
            setRefreshCTAGaObj((com.et.market.analytics.GaModel) variable);
        }
        else if (195 == variableId) {
            setRefreshMembershipClickText((java.lang.String) variable);
        }
        else if (143 == variableId) {
            setMemberText((java.lang.String) variable);
        }
        else if (136 == variableId) {
            setItemGaLabel((java.lang.String) variable);
        }
        else if (208 == variableId) {
            setSaleHeader((java.lang.String) variable);
        }
        else if (184 == variableId) {
            setPrimeSubscriptionGaDimension((java.util.Map<java.lang.Integer, java.lang.String>) variable);
        }
        else if (193 == variableId) {
            setRefMembershipEnable((java.lang.Boolean) variable);
        }
        else if (233 == variableId) {
            setSignInGaObj((com.et.market.analytics.GaModel) variable);
        }
        else if (30 == variableId) {
            setClickListener((com.et.market.article.listener.StoryItemClickListener) variable);
        }
        else if (249 == variableId) {
            setStartYourTrial((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSaleCTA(@Nullable java.lang.String Variable) {
        // Every setter follows this order: store the value, raise its own bit (0x1 for saleCTA up
        // to 0x8000 for startYourTrial), notify observers of that id, then schedule a rebind.
        this.mSaleCTA = Variable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }
    @Override
    public void setHeader(@Nullable java.lang.String Variable) {
        this.mHeader = Variable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setSaleSubHeader(@Nullable java.lang.String Variable) {
        this.mSaleSubHeader = Variable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(209);
        super.requestRebind();
    }
    @Override
    public void setSignInText(@Nullable java.lang.String Variable) {
        this.mSignInText = Variable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }
    @Override
    public void setRefreshMembershipText(@Nullable java.lang.String Variable) {
        this.mRefreshMembershipText = Variable;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    @Override
    public void setSubHeader(@Nullable java.lang.String Variable) {
        this.mSubHeader = Variable;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }
    @Override
    public void setRefreshCTAGaObj(@Nullable com.et.market.analytics.GaModel Variable) {
        this.mRefreshCTAGaObj = Variable;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }
    @Override
    public void setRefreshMembershipClickText(@Nullable java.lang.String Variable) {
        this.mRefreshMembershipClickText = Variable;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }
    @Override
    public void setMemberText(@Nullable java.lang.String Variable) {
        this.mMemberText = Variable;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    @Override
    public void setItemGaLabel(@Nullable java.lang.String Variable) {
        this.mItemGaLabel = Variable;
        synchronized(this) {
            // No test in executeBindings checks 0x200, so itemGaLabel affects no view; it is read
            // only when a tap reaches _internalCallbackOnClick.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    @Override
    public void setSaleHeader(@Nullable java.lang.String Variable) {
        this.mSaleHeader = Variable;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }
    @Override
    public void setPrimeSubscriptionGaDimension(@Nullable java.util.Map<java.lang.Integer, java.lang.String> Variable) {
        this.mPrimeSubscriptionGaDimension = Variable;
        synchronized(this) {
            // Like 0x200, bit 0x800 is tested by no binding step; the map is read only at tap time
            // and passed to the listener.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }
    @Override
    public void setRefMembershipEnable(@Nullable java.lang.Boolean Variable) {
        this.mRefMembershipEnable = Variable;
        synchronized(this) {
            // Besides the refresh-membership text, this bit makes the next pass read
            // Utils.isUserLoggedIn() again and recompute refreshMembership visibility.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }
    @Override
    public void setSignInGaObj(@Nullable com.et.market.analytics.GaModel Variable) {
        this.mSignInGaObj = Variable;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(233);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable com.et.market.article.listener.StoryItemClickListener Variable) {
        this.mClickListener = Variable;
        synchronized(this) {
            // Bit 0x4000 appears in both adapter masks (0x16108 and 0x150d0), so a new listener is
            // handed to both text adapters on the next pass.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setStartYourTrial(@Nullable java.lang.String Variable) {
        this.mStartYourTrial = Variable;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(249);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there are no field changes to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask inside one lock means a setter that runs during this pass
        // raises a bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading every field into a local once keeps all views in this pass consistent even if a
        // setter runs mid-pass.
        java.lang.String saleCTA = mSaleCTA;
        java.lang.String header = mHeader;
        java.lang.String saleSubHeader = mSaleSubHeader;
        java.lang.String signInText = mSignInText;
        java.lang.String refreshMembershipText = mRefreshMembershipText;
        java.lang.String subHeader = mSubHeader;
        com.et.market.analytics.GaModel refreshCTAGaObj = mRefreshCTAGaObj;
        java.lang.String refreshMembershipClickText = mRefreshMembershipClickText;
        java.lang.String memberText = mMemberText;
        java.lang.String saleHeader = mSaleHeader;
        java.lang.Boolean refMembershipEnable = mRefMembershipEnable;
        com.et.market.analytics.GaModel signInGaObj = mSignInGaObj;
        com.et.market.article.listener.StoryItemClickListener clickListener = mClickListener;
        java.lang.String startYourTrial = mStartYourTrial;
        boolean androidxDatabindingViewDataBindingSafeUnboxRefMembershipEnable = false;
        boolean utilIsUserLoggedIn = false;
        int utilIsUserLoggedInViewGONEViewVISIBLE = 0;
        int refreshMembershipVisibility = 0;

        // 0x150d0 is the full-refresh bit plus the bits of every input to
        // bindPrimeRefreshMembershipText; safeUnbox turns a null Boolean into false.
        if ((dirtyFlags & 0x150d0L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(refMembershipEnable)
                androidxDatabindingViewDataBindingSafeUnboxRefMembershipEnable = androidx.databinding.ViewDataBinding.safeUnbox(refMembershipEnable);
        }
        // Login state is read only on a full refresh or when refMembershipEnable changes
        // (0x11000), not on other setters.
        if ((dirtyFlags & 0x11000L) != 0) {
                // read Utils.isUserLoggedIn()
                utilIsUserLoggedIn = Utils.isUserLoggedIn();

                if ((dirtyFlags & 0x11000L) != 0) {
                        if(utilIsUserLoggedIn) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                }

                if ((dirtyFlags & 0x10000L) != 0) {
                        if(utilIsUserLoggedIn) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                }

                // Only a full refresh fills this value, so a change in login state reaches
                // mboundView4 only after invalidateAll, even if refMembershipEnable is set
                // meanwhile.
                if ((dirtyFlags & 0x10000L) != 0) {
                        // read Utils.isUserLoggedIn() ? View.GONE : View.VISIBLE
                        utilIsUserLoggedInViewGONEViewVISIBLE = ((utilIsUserLoggedIn) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        if ((dirtyFlags & 0x11000L) != 0) {
            // read Utils.isUserLoggedIn() && refMembershipEnable
            boolean utilIsUserLoggedInAndRefMembershipEnable = ((utilIsUserLoggedIn) ? (androidxDatabindingViewDataBindingSafeUnboxRefMembershipEnable) : (false));
            if ((dirtyFlags & 0x11000L) != 0) {
                if(utilIsUserLoggedInAndRefMembershipEnable) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
            // read (Utils.isUserLoggedIn() && refMembershipEnable) ? View.VISIBLE : View.GONE
            refreshMembershipVisibility = ((utilIsUserLoggedInAndRefMembershipEnable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x10002L) != 0) {
            // Each plain text view is rewritten only when its own variable bit or the full-refresh
            // bit is set; for example, 0x10002 is header's 0x2 plus 0x10000.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, header);
        }
        if ((dirtyFlags & 0x10020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, subHeader);
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            // Listeners are attached only on a full refresh; because the callbacks read
            // mClickListener at tap time, changing the listener needs no reattachment.
            this.mboundView3.setOnClickListener(mCallback43);
            this.mboundView4.setVisibility(utilIsUserLoggedInViewGONEViewVISIBLE);
            this.mboundView8.setOnClickListener(mCallback44);
        }
        if ((dirtyFlags & 0x18000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, startYourTrial);
        }
        // 0x16108 combines memberText (0x100), signInText (0x8), signInGaObj (0x2000),
        // clickListener (0x4000) and the full-refresh bit, so a change to any one re-runs the
        // whole sign-in text adapter.
        if ((dirtyFlags & 0x16108L) != 0) {
            com.et.market.article.dataBindingAdapter.TextBindingAdapter.bindSignInNowPrimeText(this.mboundView4, memberText, signInText, clickListener, signInGaObj);
        }
        if ((dirtyFlags & 0x10400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, saleHeader);
        }
        if ((dirtyFlags & 0x10004L) != 0) {
            // saleSubHeader goes through the HTML-aware adapter rather than plain setText, unlike
            // the other texts.
            com.et.market.subscription.view.databindingadapter.TextViewBindingAdapter.setHTMLText(this.mboundView7, saleSubHeader);
        }
        if ((dirtyFlags & 0x10001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, saleCTA);
        }
        if ((dirtyFlags & 0x11000L) != 0) {
            // Visibility and text of refreshMembership are set under different masks, so a
            // text-only change leaves visibility as the last pass set it.
            this.refreshMembership.setVisibility(refreshMembershipVisibility);
        }
        if ((dirtyFlags & 0x150d0L) != 0) {
            // This adapter receives the unboxed flag itself, not the value combined with login
            // state that drives visibility.
            com.et.market.article.dataBindingAdapter.TextBindingAdapter.bindPrimeRefreshMembershipText(this.refreshMembership, refreshMembershipText, refreshMembershipClickText, clickListener, androidxDatabindingViewDataBindingSafeUnboxRefMembershipEnable, refreshCTAGaObj);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback43;
    /**
     * mCallback43 is attached to mboundView3 with source id 1 and mCallback44 to mboundView8 with
     * source id 2.
     */
    private final android.view.View.OnClickListener mCallback44;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
                // An id other than 1 or 2 matches no case and does nothing.
                switch (sourceId)
            {
                case 1:
                    {
                        // clickListener != null
                        boolean clickListenerJavaLangObjectNull = false;
                        // primeSubscriptionGaDimension
                        java.util.Map<java.lang.Integer, java.lang.String> primeSubscriptionGaDimension = mPrimeSubscriptionGaDimension;
                        // clickListener
                        com.et.market.article.listener.StoryItemClickListener clickListener = mClickListener;
                        // itemGaLabel
                        java.lang.String itemGaLabel = mItemGaLabel;

                        // The listener, label and map are read at tap time, so a tap that arrives
                        // before a listener is set is dropped without error.
                        clickListenerJavaLangObjectNull = (clickListener) != (null);
                        if (clickListenerJavaLangObjectNull) {
                            clickListener.openPrimePlanPageWithDynamicDealCode(callbackArg_0, itemGaLabel, primeSubscriptionGaDimension);
                        }
                        break;
                    }
                // A tap on mboundView8 takes the same path as mboundView3 with the same arguments,
                // so the listener cannot tell the two apart except through the view passed in.
                case 2:
                    {
                        // clickListener != null
                        boolean clickListenerJavaLangObjectNull = false;
                        // primeSubscriptionGaDimension
                        java.util.Map<java.lang.Integer, java.lang.String> primeSubscriptionGaDimension = mPrimeSubscriptionGaDimension;
                        // clickListener
                        com.et.market.article.listener.StoryItemClickListener clickListener = mClickListener;
                        // itemGaLabel
                        java.lang.String itemGaLabel = mItemGaLabel;

                        clickListenerJavaLangObjectNull = (clickListener) != (null);
                        if (clickListenerJavaLangObjectNull) {
                            clickListener.openPrimePlanPageWithDynamicDealCode(callbackArg_0, itemGaLabel, primeSubscriptionGaDimension);
                        }
                        break;
                    }
            }
        }

}
