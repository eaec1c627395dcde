/*
 * Binds a card that invites a reader to start a trial, sign in or refresh membership. Each setter
 * stores its value, sets one dirty bit and requests a rebind. executeBindings later copies the
 * stored values into the card's views in one pass. Bits 0x1 through 0x1000 follow the setter
 * order, and 0x2000 means every view must be redrawn. The visibility of the refresh and sign-in
 * texts combines the enable flag with the login state read from Utils at bind time. Taps on the
 * trial text go through a generated callback to the story click listener.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.et.fonts.MontserratBoldTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.market.analytics.GaModel;
import com.et.market.article.dataBindingAdapter.TextBindingAdapter;
import com.et.market.article.listener.StoryItemClickListener;
import com.et.market.generated.callback.OnClickListener;
import com.et.market.util.Utils;

import java.util.Map;

public class ViewItemStoryPrimeBlockLogoutViewBindingImpl extends ViewItemStoryPrimeBlockLogoutViewBinding implements OnClickListener.Listener {

    /**
     * Both are null: the layout has no included bindings and no views collected by id, so the
     * bindings array holds only the layout's tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final CardView rootCard;
    @NonNull
    private final MontserratBoldTextView headerText;
    @NonNull
    private final MontserratRegularTextView subHeaderText;
    @NonNull
    private final MontserratBoldTextView startYourTrialText;
    @NonNull
    private final MontserratRegularTextView signInNowText;
    @NonNull
    private final View.OnClickListener mCallback;
    /**
     * Starts with every bit set, so hasPendingBindings is true from the start; the constructor
     * then narrows it to the single full-rebind bit through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ViewItemStoryPrimeBlockLogoutViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six bound views: index 0 is the root card, 1 to 4 are the four texts, and 5 is the
        // refresh-membership text that the superclass keeps as refreshMembership.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewItemStoryPrimeBlockLogoutViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange can simply return false.
        super(bindingComponent, root, 0
                , (MontserratRegularTextView) bindings[5]
        );
        this.rootCard = (CardView) bindings[0];
        // Once a view has been captured into its field, the marker tag that mapBindings used to
        // find it is cleared.
        this.rootCard.setTag(null);
        this.headerText = (MontserratBoldTextView) bindings[1];
        this.headerText.setTag(null);
        this.subHeaderText = (MontserratRegularTextView) bindings[2];
        this.subHeaderText.setTag(null);
        this.startYourTrialText = (MontserratBoldTextView) bindings[3];
        this.startYourTrialText.setTag(null);
        this.signInNowText = (MontserratRegularTextView) bindings[4];
        this.signInNowText.setTag(null);
        this.refreshMembership.setTag(null);
        // Links the root view to this binding so that a later lookup on the same view finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        // Runs last because the first executeBindings attaches mCallback and writes all the fields
        // assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them in: 0x2000 is part of every mask in
            // executeBindings, so this one bit alone forces every view update.
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a generated variable id to its setter; for example, id 95 with a String goes to
        // setHeader. An unknown id changes nothing and returns false. A value of the wrong type
        // fails its cast with a ClassCastException.
        boolean variableSet = true;
        if (95 == variableId) {
            setHeader((String) variable);
        } else if (235 == variableId) {
            setSignInText((String) variable);
        } else if (196 == variableId) {
            setRefreshMembershipText((String) variable);
        } else if (264 == variableId) {
            setSubHeader((String) variable);
        } else if (194 == variableId) {
            setRefreshCTAGaObj((GaModel) variable);
        } else if (195 == variableId) {
            setRefreshMembershipClickText((String) variable);
        } else if (143 == variableId) {
            setMemberText((String) variable);
        } else if (136 == variableId) {
            setItemGaLabel((String) variable);
        } else if (184 == variableId) {
            setPrimeSubscriptionGaDimension((java.util.Map) variable);
        } else if (193 == variableId) {
            setRefMembershipEnable((Boolean) variable);
        } else if (233 == variableId) {
            setSignInGaObj((GaModel) variable);
        } else if (30 == variableId) {
            setClickListener((StoryItemClickListener) variable);
        } else if (249 == variableId) {
            setStartYourTrial((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHeader(@Nullable String Header) {
        // Every setter follows this pattern: store the field, OR in its own bit under the lock,
        // notify its id, then request a rebind. The view change waits for executeBindings, so bit
        // 0x1 here reaches only headerText, through mask 0x2001.
        this.mHeader = Header;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setSignInText(@Nullable String SignInText) {
        this.mSignInText = SignInText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    public void setRefreshMembershipText(@Nullable String RefreshMembershipText) {
        this.mRefreshMembershipText = RefreshMembershipText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    public void setSubHeader(@Nullable String SubHeader) {
        this.mSubHeader = SubHeader;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }

    @Override
    public void setRefreshCTAGaObj(@Nullable GaModel RefreshCTAGaObj) {
        this.mRefreshCTAGaObj = RefreshCTAGaObj;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }

    @Override
    public void setRefreshMembershipClickText(@Nullable String RefreshMembershipClickText) {
        this.mRefreshMembershipClickText = RefreshMembershipClickText;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }

    @Override
    public void setMemberText(@Nullable String MemberText) {
        this.mMemberText = MemberText;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    public void setItemGaLabel(@Nullable String ItemGaLabel) {
        // Bits 0x80 and 0x100 appear in no mask in executeBindings, so the label and dimension map
        // change no view; they are read only when a click arrives.
        this.mItemGaLabel = ItemGaLabel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void setPrimeSubscriptionGaDimension(@Nullable java.util.Map<Integer, String> PrimeSubscriptionGaDimension) {
        this.mPrimeSubscriptionGaDimension = PrimeSubscriptionGaDimension;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }

    @Override
    public void setRefMembershipEnable(@Nullable Boolean RefMembershipEnable) {
        // Bit 0x200 is in both 0x2200 and 0x2A34. Setting it re-reads the login state, recomputes
        // the refresh text's visibility and rebinds that text.
        this.mRefMembershipEnable = RefMembershipEnable;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    public void setSignInGaObj(@Nullable GaModel SignInGaObj) {
        this.mSignInGaObj = SignInGaObj;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(233);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable StoryItemClickListener ClickListener) {
        // Bit 0x800 is in 0x2C42 and 0x2A34, because both the sign-in and the refresh adapters
        // receive the listener.
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setStartYourTrial(@Nullable String StartYourTrial) {
        this.mStartYourTrial = StartYourTrial;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(249);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and reset under the lock, so a setter that runs during binding
            // sets a fresh bit and schedules another pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String header = mHeader;
        String signInText = mSignInText;
        String refreshMembershipText = mRefreshMembershipText;
        String subHeader = mSubHeader;
        GaModel refreshCTAGaObj = mRefreshCTAGaObj;
        String refreshMembershipClickText = mRefreshMembershipClickText;
        String memberText = mMemberText;
        Boolean refMembershipEnable = mRefMembershipEnable;
        GaModel signInGaObj = mSignInGaObj;
        StoryItemClickListener clickListener = mClickListener;
        String startYourTrial = mStartYourTrial;

        boolean refMembershipEnableUnboxed = false;
        // Mask 0x2A34 covers every input of the refresh-membership adapter; safeUnbox turns a null
        // Boolean into false.
        if ((dirtyFlags & 0x2A34L) != 0) {


                // read ViewDataBinding.safeUnbox(refMembershipEnable)
                refMembershipEnableUnboxed = ViewDataBinding.safeUnbox(refMembershipEnable);
        }
        boolean isLoggedIn = false;
        int refreshMembershipShowHide = 0;
        int signInNowShowHide = 0;
        // The login state is read only when the enable flag changes or everything is invalidated;
        // a login change on its own does not reach these views until one of those happens.
        if ((dirtyFlags & 0x2200L) != 0) {


                // read Utils.isUserLoggedIn()
                isLoggedIn = Utils.isUserLoggedIn();
            if((dirtyFlags & 0x2200L) != 0) {
                if(isLoggedIn) {
                        // These higher bits record which branch was taken; none of the checks
                        // below test them.
                        dirtyFlags |= 0x8000L;
                } else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x2000L) != 0) {
                if(isLoggedIn) {
                        dirtyFlags |= 0x80000L;
                } else {
                        dirtyFlags |= 0x40000L;
                }
            }
                // read Utils.isUserLoggedIn() ? refMembershipEnableUnboxed : false
                boolean showRefreshMembership = ((isLoggedIn) ? (refMembershipEnableUnboxed) : (false));
            if((dirtyFlags & 0x2200L) != 0) {
                if(showRefreshMembership) {
                        dirtyFlags |= 0x20000L;
                } else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // read showRefreshMembership ? View.VISIBLE : View.GONE
                refreshMembershipShowHide = ((showRefreshMembership) ? (View.VISIBLE) : (View.GONE));
                // read Utils.isUserLoggedIn() ? View.GONE : View.VISIBLE
                signInNowShowHide = ((isLoggedIn) ? (View.GONE) : (View.VISIBLE));
        }

        if ((dirtyFlags & 0x2001L) != 0) {

            TextViewBindingAdapter.setText(this.headerText, header);
        }
        if ((dirtyFlags & 0x2008L) != 0) {

            TextViewBindingAdapter.setText(this.subHeaderText, subHeader);
        }
        if ((dirtyFlags & 0x2000L) != 0) {

            // Both steps run only on a full rebind (0x2000). A value of signInNowShowHide computed
            // after setRefMembershipEnable alone is therefore not applied here.
            this.startYourTrialText.setOnClickListener(mCallback);
            this.signInNowText.setVisibility(signInNowShowHide);
        }
        if ((dirtyFlags & 0x3000L) != 0) {

            TextViewBindingAdapter.setText(this.startYourTrialText, startYourTrial);
        }
        if ((dirtyFlags & 0x2C42L) != 0) {

            // Mask 0x2C42 covers memberText, signInText, signInGaObj, clickListener and a full
            // rebind, which are all the adapter's inputs.
            TextBindingAdapter.bindSignInNowPrimeText(this.signInNowText, memberText, signInText, clickListener, signInGaObj);
        }
        if ((dirtyFlags & 0x2200L) != 0) {

            this.refreshMembership.setVisibility(refreshMembershipShowHide);
        }
        if ((dirtyFlags & 0x2A34L) != 0) {

            // The adapter receives the same unboxed flag that decided visibility above, so text
            // and visibility agree.
            TextBindingAdapter.bindPrimeRefreshMembershipText(this.refreshMembership, refreshMembershipText, refreshMembershipClickText, clickListener, refMembershipEnableUnboxed, refreshCTAGaObj);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the fields at tap time, not the values of the last bind. A null listener makes the
        // tap do nothing. sourceId is not checked, since this binding has only one callback.
        StoryItemClickListener clickListener = mClickListener;
        java.util.Map<Integer, String> primeSubscriptionGaDimension = mPrimeSubscriptionGaDimension;
        String itemGaLabel = mItemGaLabel;


        boolean clickListenerNotNull = false;



        clickListenerNotNull = (clickListener) != (null);
        if (clickListenerNotNull) {


            clickListener.openPrimePlanPage(callbackArg_0, itemGaLabel, primeSubscriptionGaDimension);
        }
    }

}
