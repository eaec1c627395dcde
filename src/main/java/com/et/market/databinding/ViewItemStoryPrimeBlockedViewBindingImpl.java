/*
 * Wraps a blocked-story layout whose root RelativeLayout holds an HTML text view and an included
 * logout-block layout. It forwards thirteen of its fourteen bound values into that included
 * binding, and the remaining one fills the text view as HTML. Each setter stores its value, sets
 * one bit in mDirtyFlags under the object lock, notifies listeners with its id and asks for a
 * rebind. executeBindings later snapshots and clears the bits and pushes only the values whose
 * bits are set. invalidateAll sets a bit that every check in executeBindings includes, so the pass
 * that follows construction pushes every value.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.et.market.R;
import com.et.market.analytics.GaModel;
import com.et.market.article.listener.StoryItemClickListener;
import com.et.market.subscription.view.databindingadapter.TextViewBindingAdapter;

import java.util.Map;

public class ViewItemStoryPrimeBlockedViewBindingImpl extends ViewItemStoryPrimeBlockedViewBinding {

    /**
     * Sized for the four binding slots: the root in slot 0 includes
     * view_item_story_prime_block_logout_view, and that layout's binding lands in slot 2.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"view_item_story_prime_block_logout_view"}, new int[]{2}, new int[]{R.layout.view_item_story_prime_block_logout_view});
        // blurUp has an id but no bound expression, so it gets slot 3. Slot 1 is the text view
        // passed on as tvContent and needs no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blurUp, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * mapBindings walks the root view and fills a four-slot array using sIncludes and
     * sViewsWithIds. The private constructor then casts each slot to its view or binding type.
     */
    public ViewItemStoryPrimeBlockedViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewItemStoryPrimeBlockedViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed field, the included binding, as local id
        // 0, which is the only case onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.et.market.databinding.ViewItemStoryPrimeBlockLogoutViewBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.et.fonts.FaustinaRegularTextView) bindings[1]
            );
        setContainedBinding(this.blockStoryContainer);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing these tags and calling setRootTag marks the root as owned by this binding
        // before the first bind pass.
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        // This overwrites the all-ones starting value of mDirtyFlags with 0x8000, so the first
        // executeBindings pushes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced rather than ORed in, so any bits already pending are absorbed
        // because every check in executeBindings includes 0x8000. The included binding is
        // invalidated too, so its own views also rebind.
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        blockStoryContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if this binding has any dirty bit or the included binding reports
        // pending work. The flags are read under the same lock the setters use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (blockStoryContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each id matches the one its setter passes to notifyPropertyChanged; for example, 95 goes
        // to setHeader, which notifies 95. An unknown id returns false and changes nothing. A
        // value of the wrong class throws ClassCastException at the cast.
        boolean variableSet = true;
        if (95 == variableId) {
            setHeader((String) variable);
        }
        else if (182 == variableId) {
            setPrimeGaDimensions((Map<Integer, String>) variable);
        }
        else if (193 == variableId) {
            setRefMembershipEnable((Boolean) variable);
        }
        else if (235 == variableId) {
            setSignInText((String) variable);
        }
        else if (89 == variableId) {
            setGaLabel((String) variable);
        }
        else if (233 == variableId) {
            setSignInGaObj((GaModel) variable);
        }
        else if (196 == variableId) {
            setRefreshMembershipText((String) variable);
        }
        else if (264 == variableId) {
            setSubHeader((String) variable);
        }
        else if (30 == variableId) {
            setClickListener((StoryItemClickListener) variable);
        }
        else if (17 == variableId) {
            setBlockedStoryContent((String) variable);
        }
        else if (195 == variableId) {
            setRefreshMembershipClickText((String) variable);
        }
        else if (194 == variableId) {
            setRefreshCTAGaObj((GaModel) variable);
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

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the included binding observe the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        blockStoryContainer.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeBlockStoryContainer(com.et.market.databinding.ViewItemStoryPrimeBlockLogoutViewBinding BlockStoryContainer, int fieldId) {
        // Only field id 0 from the included binding marks bit 0x1 and reports a change. Any other
        // field id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBlockStoryContainer((com.et.market.databinding.ViewItemStoryPrimeBlockLogoutViewBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setHeader(@Nullable String Header) {
        // The field is assigned before its bit is set, so a pass that sees the bit also sees the
        // value. The lock guards only the flags, and each setter below uses its own bit from 0x2
        // to 0x4000, as the flag mapping lists.
        this.mHeader = Header;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setPrimeGaDimensions(@Nullable Map<Integer, String> PrimeGaDimensions) {
        this.mPrimeGaDimensions = PrimeGaDimensions;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }
    @Override
    public void setRefMembershipEnable(@Nullable Boolean RefMembershipEnable) {
        this.mRefMembershipEnable = RefMembershipEnable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }
    @Override
    public void setSignInText(@Nullable String SignInText) {
        this.mSignInText = SignInText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }
    @Override
    public void setGaLabel(@Nullable String GaLabel) {
        this.mGaLabel = GaLabel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    @Override
    public void setSignInGaObj(@Nullable GaModel SignInGaObj) {
        this.mSignInGaObj = SignInGaObj;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(233);
        super.requestRebind();
    }
    @Override
    public void setRefreshMembershipText(@Nullable String RefreshMembershipText) {
        this.mRefreshMembershipText = RefreshMembershipText;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    @Override
    public void setSubHeader(@Nullable String SubHeader) {
        this.mSubHeader = SubHeader;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable StoryItemClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setBlockedStoryContent(@Nullable String BlockedStoryContent) {
        this.mBlockedStoryContent = BlockedStoryContent;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setRefreshMembershipClickText(@Nullable String RefreshMembershipClickText) {
        this.mRefreshMembershipClickText = RefreshMembershipClickText;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }
    @Override
    public void setRefreshCTAGaObj(@Nullable GaModel RefreshCTAGaObj) {
        this.mRefreshCTAGaObj = RefreshCTAGaObj;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }
    @Override
    public void setMemberText(@Nullable String MemberText) {
        this.mMemberText = MemberText;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    @Override
    public void setStartYourTrial(@Nullable String StartYourTrial) {
        this.mStartYourTrial = StartYourTrial;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(249);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are snapshotted and cleared under the lock. A setter that runs during this
            // pass sets bits for the next pass instead of losing them. The fields are then copied
            // to locals once.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String header = mHeader;
        java.util.Map<java.lang.Integer,java.lang.String> primeGaDimensions = mPrimeGaDimensions;
        java.lang.Boolean refMembershipEnable = mRefMembershipEnable;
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

        // Each check masks the value's own bit plus 0x8000. After only setClickListener, the flags
        // are 0x200 and 0x200 & 0x8200 is nonzero, so only the listener is pushed. After
        // invalidateAll (0x8000), every check passes.
        if ((dirtyFlags & 0x8200L) != 0) {

            this.blockStoryContainer.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x8002L) != 0) {

            this.blockStoryContainer.setHeader(header);
        }
        if ((dirtyFlags & 0x8020L) != 0) {

            this.blockStoryContainer.setItemGaLabel(gaLabel);
        }
        if ((dirtyFlags & 0xa000L) != 0) {

            this.blockStoryContainer.setMemberText(memberText);
        }
        if ((dirtyFlags & 0x8004L) != 0) {

            this.blockStoryContainer.setPrimeSubscriptionGaDimension(primeGaDimensions);
        }
        if ((dirtyFlags & 0x8008L) != 0) {

            this.blockStoryContainer.setRefMembershipEnable(refMembershipEnable);
        }
        if ((dirtyFlags & 0x9000L) != 0) {

            this.blockStoryContainer.setRefreshCTAGaObj(refreshCTAGaObj);
        }
        if ((dirtyFlags & 0x8800L) != 0) {

            this.blockStoryContainer.setRefreshMembershipClickText(refreshMembershipClickText);
        }
        if ((dirtyFlags & 0x8080L) != 0) {

            this.blockStoryContainer.setRefreshMembershipText(refreshMembershipText);
        }
        if ((dirtyFlags & 0x8040L) != 0) {

            this.blockStoryContainer.setSignInGaObj(signInGaObj);
        }
        if ((dirtyFlags & 0x8010L) != 0) {

            this.blockStoryContainer.setSignInText(signInText);
        }
        if ((dirtyFlags & 0xc000L) != 0) {

            this.blockStoryContainer.setStartYourTrial(startYourTrial);
        }
        if ((dirtyFlags & 0x8100L) != 0) {

            this.blockStoryContainer.setSubHeader(subHeader);
        }
        if ((dirtyFlags & 0x8400L) != 0) {

            // This is the only place the outer layout's own views change. The content is rendered
            // as HTML into tvContent.
            TextViewBindingAdapter.setHTMLText(this.tvContent, blockedStoryContent);
        }
        // The included binding is flushed now, so its views update in this same pass rather than
        // waiting for a separately scheduled rebind.
        executeBindingsOn(blockStoryContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): blockStoryContainer
        flag 1 (0x2L): header
        flag 2 (0x4L): primeGaDimensions
        flag 3 (0x8L): refMembershipEnable
        flag 4 (0x10L): signInText
        flag 5 (0x20L): gaLabel
        flag 6 (0x40L): signInGaObj
        flag 7 (0x80L): refreshMembershipText
        flag 8 (0x100L): subHeader
        flag 9 (0x200L): clickListener
        flag 10 (0x400L): blockedStoryContent
        flag 11 (0x800L): refreshMembershipClickText
        flag 12 (0x1000L): refreshCTAGaObj
        flag 13 (0x2000L): memberText
        flag 14 (0x4000L): startYourTrial
        flag 15 (0x8000L): null
    flag mapping end*/
}
