/*
 * Binds a RelativeLayout root holding an included sale-view layout, a blurUp TextView and a
 * FaustinaRegularTextView, and pushes values into them. Each setter stores its value in a
 * base-class field, sets its own bit in mDirtyFlags under the instance lock and asks for a rebind.
 * executeBindings later reads and clears those bits and forwards only the changed values: nearly
 * all go to the included binding, and the story content goes to tvContent as HTML. invalidateAll
 * and the included binding's change events feed the same flag word, so every update reaches the
 * views through executeBindings.
 */
package com.et.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewItemStoryPrimeBlockedSaleViewBindingImpl extends ViewItemStoryPrimeBlockedSaleViewBinding  {

    /**
     * Tells mapBindings which slot of the four-entry bindings array each included layout fills;
     * index 0 is the root layout that contains the include.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The include tagged view_item_story_prime_block_logout_sale_view in the root layout is
        // bound into slot 2, which the constructor casts to the included binding type.
        sIncludes.setIncludes(0, 
            new String[] {"view_item_story_prime_block_logout_sale_view"},
            new int[] {2},
            new int[] {com.et.market.R.layout.view_item_story_prime_block_logout_sale_view});
        // Views found by id rather than by binding tag; blurUp is placed in slot 3, the TextView
        // argument handed to the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.et.market.R.id.blurUp, 3);
    }
    /**
     * Root view taken from slot 0, kept so its binding tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks root and fills an array of 4 slots (0 root, 1 tvContent, 2 included
     * binding, 3 blurUp) from the two tables above, then hands that array to the private
     * constructor.
     */
    public ViewItemStoryPrimeBlockedSaleViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewItemStoryPrimeBlockedSaleViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the included binding is observed as local field 0, which
        // is why onFieldChange only handles case 0.
        super(bindingComponent, root, 1
            , (com.et.market.databinding.ViewItemStoryPrimeBlockLogoutSaleViewBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.et.fonts.FaustinaRegularTextView) bindings[1]
            );
        // Registers the included binding as a child so its changes report back through
        // onFieldChange and onChangeBlockStorySaleContainer.
        setContainedBinding(this.blockStorySaleContainer);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views; setRootTag then marks root
        // as belonging to this binding.
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so every value, null included, is pushed once on the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because the invalidate-all bit 0x40000 is part of every
                // mask tested in executeBindings, so no other bit is needed; this also replaces
                // the all-ones start value of mDirtyFlags.
                mDirtyFlags = 0x40000L;
        }
        // The included binding is invalidated too so its own views refresh on the same pass.
        blockStorySaleContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards only the read of mDirtyFlags; the child is asked afterwards, so pending
        // work in either one returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (blockStorySaleContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps a variable id to its typed setter and returns false for any id not listed, leaving
        // state unchanged; a value of the wrong type for a listed id fails with ClassCastException
        // at the cast.
        boolean variableSet = true;
        if (208 == variableId) {
            setSaleHeader((String) variable);
        }
        else if (207 == variableId) {
            setSaleCTA((String) variable);
        }
        else if (95 == variableId) {
            setHeader((String) variable);
        }
        else if (209 == variableId) {
            setSaleSubHeader((String) variable);
        }
        else if (182 == variableId) {
            setPrimeGaDimensions((java.util.Map<java.lang.Integer,java.lang.String>) variable);
        }
        else if (193 == variableId) {
            setRefMembershipEnable((java.lang.Boolean) variable);
        }
        else if (235 == variableId) {
            setSignInText((String) variable);
        }
        else if (89 == variableId) {
            setGaLabel((String) variable);
        }
        else if (233 == variableId) {
            setSignInGaObj((com.et.market.analytics.GaModel) variable);
        }
        else if (196 == variableId) {
            setRefreshMembershipText((String) variable);
        }
        else if (264 == variableId) {
            setSubHeader((String) variable);
        }
        else if (30 == variableId) {
            setClickListener((com.et.market.article.listener.StoryItemClickListener) variable);
        }
        else if (17 == variableId) {
            setBlockedStoryContent((String) variable);
        }
        else if (195 == variableId) {
            setRefreshMembershipClickText((String) variable);
        }
        else if (194 == variableId) {
            setRefreshCTAGaObj((com.et.market.analytics.GaModel) variable);
        }
        else if (143 == variableId) {
            setMemberText((String) variable);
        }
        else if (249 == variableId) {
            setStartYourTrial((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter here follows the same steps: store the value, set its own bit under the lock so
     * executeBindings sees it, notify observers with the same id that setVariable matches for it,
     * then schedule a rebind.
     */
    public void setSaleHeader(@Nullable String SaleHeader) {
        this.mSaleHeader = SaleHeader;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }
    public void setSaleCTA(@Nullable String SaleCTA) {
        this.mSaleCTA = SaleCTA;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }
    public void setHeader(@Nullable String Header) {
        this.mHeader = Header;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    public void setSaleSubHeader(@Nullable String SaleSubHeader) {
        this.mSaleSubHeader = SaleSubHeader;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(209);
        super.requestRebind();
    }
    public void setPrimeGaDimensions(@Nullable java.util.Map<java.lang.Integer,java.lang.String> PrimeGaDimensions) {
        this.mPrimeGaDimensions = PrimeGaDimensions;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }
    public void setRefMembershipEnable(@Nullable Boolean RefMembershipEnable) {
        this.mRefMembershipEnable = RefMembershipEnable;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }
    public void setSignInText(@Nullable String SignInText) {
        this.mSignInText = SignInText;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }
    public void setGaLabel(@Nullable String GaLabel) {
        this.mGaLabel = GaLabel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    public void setSignInGaObj(@Nullable com.et.market.analytics.GaModel SignInGaObj) {
        this.mSignInGaObj = SignInGaObj;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(233);
        super.requestRebind();
    }
    public void setRefreshMembershipText(@Nullable String RefreshMembershipText) {
        this.mRefreshMembershipText = RefreshMembershipText;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    public void setSubHeader(@Nullable String SubHeader) {
        this.mSubHeader = SubHeader;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }
    public void setClickListener(@Nullable com.et.market.article.listener.StoryItemClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setBlockedStoryContent(@Nullable String BlockedStoryContent) {
        this.mBlockedStoryContent = BlockedStoryContent;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setRefreshMembershipClickText(@Nullable String RefreshMembershipClickText) {
        this.mRefreshMembershipClickText = RefreshMembershipClickText;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }
    public void setRefreshCTAGaObj(@Nullable com.et.market.analytics.GaModel RefreshCTAGaObj) {
        this.mRefreshCTAGaObj = RefreshCTAGaObj;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }
    public void setMemberText(@Nullable String MemberText) {
        this.mMemberText = MemberText;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    public void setStartYourTrial(@Nullable String StartYourTrial) {
        this.mStartYourTrial = StartYourTrial;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(249);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The child binding gets the same owner so observable data inside the included layout
        // follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.blockStorySaleContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed; any other id returns false and
        // triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBlockStorySaleContainer((com.et.market.databinding.ViewItemStoryPrimeBlockLogoutSaleViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBlockStorySaleContainer(com.et.market.databinding.ViewItemStoryPrimeBlockLogoutSaleViewBinding BlockStorySaleContainer, int fieldId) {
        // Only fieldId 0 is handled; any other property id from the child returns false.
        switch (fieldId) {
            // 0 means the whole contained binding changed
            case 0: {
                synchronized(this) {
                        // Bit 0 only marks this binding pending; no branch in executeBindings
                        // tests it alone, and the pass it triggers ends in executeBindingsOn,
                        // which refreshes the child.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, so a setter called during this pass sets
        // a fresh bit and gets a pass of its own instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once so every branch below works from the same snapshot.
        java.lang.String saleHeader = mSaleHeader;
        java.lang.String saleCTA = mSaleCTA;
        java.lang.String header = mHeader;
        java.lang.String saleSubHeader = mSaleSubHeader;
        java.util.Map<java.lang.Integer,java.lang.String> primeGaDimensions = mPrimeGaDimensions;
        java.lang.Boolean isRefMembershipEnable = mRefMembershipEnable;
        java.lang.String signInText = mSignInText;
        java.lang.String gaLabel = mGaLabel;
        com.et.market.analytics.GaModel signInGaObj = mSignInGaObj;
        java.lang.String refreshMembershipText = mRefreshMembershipText;
        java.lang.String subHeader = mSubHeader;
        com.et.market.article.listener.StoryItemClickListener clickListener = mClickListener;
        java.lang.String blockedStoryContent = mBlockedStoryContent;
        java.lang.String refreshMembershipClickText = mRefreshMembershipClickText;
        com.et.market.analytics.GaModel refreshCTAGaObj = mRefreshCTAGaObj;
        java.lang.String memberText = mMemberText;
        java.lang.String startYourTrial = mStartYourTrial;

        // Each mask is the field's own bit plus 0x40000, so a value is forwarded when its setter
        // ran or after invalidateAll. Example: only setHeader ran, so dirtyFlags is 0x8; 0x8 &
        // 0x40008 is nonzero and header is forwarded, while 0x8 & 0x40002 is zero and saleHeader
        // is skipped.
        if ((dirtyFlags & 0x40002L) != 0) {
            this.blockStorySaleContainer.setSaleHeader(saleHeader);
        }
        if ((dirtyFlags & 0x40004L) != 0) {
            this.blockStorySaleContainer.setSaleCTA(saleCTA);
        }
        if ((dirtyFlags & 0x40008L) != 0) {
            this.blockStorySaleContainer.setHeader(header);
        }
        if ((dirtyFlags & 0x40010L) != 0) {
            this.blockStorySaleContainer.setSaleSubHeader(saleSubHeader);
        }
        if ((dirtyFlags & 0x40020L) != 0) {
            // The child's setter names differ here: primeGaDimensions goes to
            // setPrimeSubscriptionGaDimension.
            this.blockStorySaleContainer.setPrimeSubscriptionGaDimension(primeGaDimensions);
        }
        if ((dirtyFlags & 0x40040L) != 0) {
            this.blockStorySaleContainer.setRefMembershipEnable(isRefMembershipEnable);
        }
        if ((dirtyFlags & 0x40080L) != 0) {
            this.blockStorySaleContainer.setSignInText(signInText);
        }
        if ((dirtyFlags & 0x40100L) != 0) {
            // gaLabel reaches the child as setItemGaLabel.
            this.blockStorySaleContainer.setItemGaLabel(gaLabel);
        }
        if ((dirtyFlags & 0x40200L) != 0) {
            this.blockStorySaleContainer.setSignInGaObj(signInGaObj);
        }
        if ((dirtyFlags & 0x40400L) != 0) {
            this.blockStorySaleContainer.setRefreshMembershipText(refreshMembershipText);
        }
        if ((dirtyFlags & 0x40800L) != 0) {
            this.blockStorySaleContainer.setSubHeader(subHeader);
        }
        if ((dirtyFlags & 0x41000L) != 0) {
            this.blockStorySaleContainer.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x42000L) != 0) {
            // The only value not forwarded to the child: the blocked story text is rendered into
            // tvContent through the HTML text adapter, which receives null too when the field was
            // never set.
            com.et.market.subscription.view.databindingadapter.TextViewBindingAdapter.setHTMLText(this.tvContent, blockedStoryContent);
        }
        if ((dirtyFlags & 0x44000L) != 0) {
            this.blockStorySaleContainer.setRefreshMembershipClickText(refreshMembershipClickText);
        }
        if ((dirtyFlags & 0x48000L) != 0) {
            this.blockStorySaleContainer.setRefreshCTAGaObj(refreshCTAGaObj);
        }
        if ((dirtyFlags & 0x50000L) != 0) {
            this.blockStorySaleContainer.setMemberText(memberText);
        }
        if ((dirtyFlags & 0x60000L) != 0) {
            this.blockStorySaleContainer.setStartYourTrial(startYourTrial);
        }
        // Runs last so the child applies every value set on it above in one pass; it runs
        // whichever bits were dirty.
        executeBindingsOn(blockStorySaleContainer);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x40000; every
     * read and write of it here is inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): blockStorySaleContainer
        flag 1 (0x2L): saleHeader
        flag 2 (0x4L): saleCTA
        flag 3 (0x8L): header
        flag 4 (0x10L): saleSubHeader
        flag 5 (0x20L): primeGaDimensions
        flag 6 (0x40L): isRefMembershipEnable
        flag 7 (0x80L): signInText
        flag 8 (0x100L): gaLabel
        flag 9 (0x200L): signInGaObj
        flag 10 (0x400L): refreshMembershipText
        flag 11 (0x800L): subHeader
        flag 12 (0x1000L): clickListener
        flag 13 (0x2000L): blockedStoryContent
        flag 14 (0x4000L): refreshMembershipClickText
        flag 15 (0x8000L): refreshCTAGaObj
        flag 16 (0x10000L): memberText
        flag 17 (0x20000L): startYourTrial
        flag 18 (0x40000L): invalidate all
    flag mapping end*/
}
