/*
 * Pushes six bound values onto the restore-purchase login views. Each setter stores its value, ORs
 * its own bit into mDirtyFlags, notifies listeners and asks for a rebind. executeBindings later
 * takes and clears those bits under the lock, then writes text, click listeners and visibility.
 * The constructor maps seven views from the inflated layout, clears their tags and calls
 * invalidateAll, so the first pass binds every view. Any dirty bit runs the whole block, so each
 * change rewrites all views.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.et.fonts.FaustinaBoldTextView;
import com.et.fonts.FaustinaRegularTextView;
import com.et.market.R;

/**
 * Restore-purchase login: the header, the signed-in user (or the e-mail choice) and the footer;
 * the two restore messages show once the restore is done.
 */
public class FragmentRestorePurchaseLoginBindingImpl extends FragmentRestorePurchaseLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables stay null because the layout has no include and no view found only by its
        // id, so mapBindings locates the seven views from their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentRestorePurchaseLoginBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are mapped: index 0 is the root LinearLayout, and 1 to 6 are the views
        // handed to the superclass in the order below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentRestorePurchaseLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable value is watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (FaustinaRegularTextView) bindings[4]
            , (FaustinaBoldTextView) bindings[5]
            , (FaustinaRegularTextView) bindings[6]
            , (FaustinaBoldTextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings read, leaving the view's tag null for
        // app code.
        this.mboundView0.setTag(null);
        this.tvHeader.setTag(null);
        this.tvLoginUser.setTag(null);
        this.tvLoginEmail.setTag(null);
        this.restoreMsg.setTag(null);
        this.restoreMsg1.setTag(null);
        this.restoreMsg2.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding from that root
        // finds this instance.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the bit with no variable behind it. It makes the 0x7f test in
                // executeBindings pass on the next pass even when no setter has run.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the setters and executeBindings use, so a bit set on
            // another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Matches the id against the BR constants and returns false for an id this layout does not
        // declare, so the caller can tell the value was ignored.
        boolean variableSet = true;
        if (com.et.market.BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (com.et.market.BR.footerText == variableId) {
            setFooterText((String) variable);
        }
        else if (com.et.market.BR.headerText == variableId) {
            setHeaderText((String) variable);
        }
        else if (com.et.market.BR.isContinueWithEmail == variableId) {
            // The Boolean is unboxed into the primitive setter, so a null here throws
            // NullPointerException; pass TRUE or FALSE.
            setIsContinueWithEmail((Boolean) variable);
        }
        else if (com.et.market.BR.isRestoreDone == variableId) {
            setIsRestoreDone((Boolean) variable);
        }
        else if (com.et.market.BR.user == variableId) {
            setUser((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit values follow the flag mapping at the end of the class: clickListener 0x1,
            // footerText 0x2, headerText 0x4, isContinueWithEmail 0x8, isRestoreDone 0x10, user
            // 0x20.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.et.market.BR.clickListener);
        super.requestRebind();
    }
    public void setFooterText(@Nullable String FooterText) {
        this.mFooterText = FooterText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.et.market.BR.footerText);
        super.requestRebind();
    }
    public void setHeaderText(@Nullable String HeaderText) {
        this.mHeaderText = HeaderText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.et.market.BR.headerText);
        super.requestRebind();
    }
    public void setIsContinueWithEmail(boolean IsContinueWithEmail) {
        this.mIsContinueWithEmail = IsContinueWithEmail;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.et.market.BR.isContinueWithEmail);
        super.requestRebind();
    }
    public void setIsRestoreDone(boolean IsRestoreDone) {
        this.mIsRestoreDone = IsRestoreDone;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.et.market.BR.isRestoreDone);
        super.requestRebind();
    }
    public void setUser(@Nullable String User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.et.market.BR.user);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset in one locked step. A setter that runs during the
            // writes below sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        String footerText = mFooterText;
        String headerText = mHeaderText;
        boolean isContinueWithEmail = mIsContinueWithEmail;
        boolean isRestoreDone = mIsRestoreDone;
        String user = mUser;

        // 0x7f covers all seven bits, so a single change rebinds everything. For example, setUser
        // sets 0x20, 0x20 & 0x7f is 0x20, and the header, footer, listeners and visibilities are
        // all rewritten as well.
        if ((dirtyFlags & 0x7fL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeader, headerText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLoginUser, user);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.restoreMsg, footerText);
            // One listener serves both login views; it can tell them apart by the View it
            // receives.
            this.tvLoginUser.setOnClickListener(clickListener);
            this.tvLoginEmail.setOnClickListener(clickListener);
            // Exactly one of the two login views is shown. false, the default, shows tvLoginUser,
            // and true shows tvLoginEmail.
            this.tvLoginUser.setVisibility((!isContinueWithEmail) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            this.tvLoginEmail.setVisibility((isContinueWithEmail) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // Both restore messages follow the one flag. While it is false they are GONE and take
            // no space in the layout.
            this.restoreMsg1.setVisibility((isRestoreDone) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            this.restoreMsg2.setVisibility((isRestoreDone) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): footerText
        flag 2 (0x4L): headerText
        flag 3 (0x8L): isContinueWithEmail
        flag 4 (0x10L): isRestoreDone
        flag 5 (0x20L): user
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
