/*
 * Implements the sign-in layout binding. Two texts and an HTML block go into views, and a tap on
 * the sign-in text is passed to the click listener together with the analytics object. Each setter
 * stores a value, sets its dirty bit and requests a rebind, and executeBindings later writes only
 * the views whose bits were set. The listener and analytics object are never written to views: the
 * click callback reads them at tap time, so a change takes effect without a rebind.
 */
package com.et.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.et.market.R;
import com.et.market.analytics.GaModel;
import com.et.market.article.listener.StoryItemClickListener;

public class ViewItemStoryContentSigninBindingImpl extends ViewItemStoryContentSigninBinding implements com.et.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // blurUp and block_story_container have ids but no bound value, so they are found by id
        // and placed at index 4 and 5.
        sViewsWithIds.put(R.id.blurUp, 4);
        sViewsWithIds.put(R.id.block_story_container, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.et.fonts.MontserratBoldTextView mboundView2;
    @NonNull
    private final com.et.fonts.MontserratBoldTextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback14;

    public ViewItemStoryContentSigninBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewItemStoryContentSigninBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.et.fonts.FaustinaRegularTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.et.fonts.MontserratBoldTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.et.fonts.MontserratBoldTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.et.market.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit and is part of every mask in executeBindings, so
                // the next pass writes each view and attaches the click listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged; an unknown id
        // returns false and leaves all state unchanged.
        if (30 == variableId) {
            setClickListener((com.et.market.article.listener.StoryItemClickListener) variable);
        }
        else if (236 == variableId) {
            setSignInToReadText((java.lang.String) variable);
        }
        else if (90 == variableId) {
            setGaObj((com.et.market.analytics.GaModel) variable);
        }
        else if (17 == variableId) {
            setBlockedStoryContent((java.lang.String) variable);
        }
        else if (235 == variableId) {
            setSignInText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable StoryItemClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit values: 0x1 listener, 0x2 sign-in-to-read text, 0x4 analytics object, 0x8
            // blocked content, 0x10 sign-in text, 0x20 full refresh. Bits 0x1 and 0x4 start a pass
            // but update no view, because no mask in executeBindings includes them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setSignInToReadText(@Nullable String SignInToReadText) {
        this.mSignInToReadText = SignInToReadText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(236);
        super.requestRebind();
    }
    @Override
    public void setGaObj(@Nullable GaModel GaObj) {
        this.mGaObj = GaObj;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Override
    public void setBlockedStoryContent(@Nullable String BlockedStoryContent) {
        this.mBlockedStoryContent = BlockedStoryContent;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and the field cleared under the lock, so a setter called
            // during binding leaves its bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String signInToReadText = mSignInToReadText;
        java.lang.String blockedStoryContent = mBlockedStoryContent;
        java.lang.String signInText = mSignInText;

        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, signInToReadText);
        }
        // Only a full refresh attaches the listener, because the callback object never changes
        // after construction.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView3.setOnClickListener(mCallback14);
        }
        // For example, setSignInText("Sign in") sets 0x10. 0x10 & 0x30 is nonzero, so mboundView3
        // gets the text, while 0x22, 0x20 and 0x28 test to 0 and the other views stay as they are.
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, signInText);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            com.et.market.subscription.view.databindingadapter.TextViewBindingAdapter.setHTMLText(this.tvContent, blockedStoryContent);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        com.et.market.article.listener.StoryItemClickListener clickListener = mClickListener;
        // gaObj
        com.et.market.analytics.GaModel gaObj = mGaObj;



        // With no listener set, the tap does nothing; gaObj is passed on as it is and may be null.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            clickListener.openLoginPage(callbackArg_0, gaObj);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
