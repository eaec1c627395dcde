/*
 * Binds the prime gift block layout: three text views show a gift line, a sign-up prompt and the
 * story content, and a click on the sign-up text view goes to a story click listener together with
 * an analytics object. Each setter stores its value, sets one bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the lock and touches only the
 * views whose bits are set. Bit 0x20 stands for a full refresh; invalidateAll raises it so that
 * every view and the click handler are bound on the first pass.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.et.market.R;
import com.et.market.generated.callback.OnClickListener;
import com.et.market.subscription.view.databindingadapter.TextViewBindingAdapter;

public class ItemPrimeGiftBlockViewBindingImpl extends ItemPrimeGiftBlockViewBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings is given null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag, and each is mapped to its slot
        // in the bindings array; slots 4 to 6 are the views passed to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blurUp, 4);
        sViewsWithIds.put(R.id.block_story_container, 5);
        sViewsWithIds.put(R.id.gift_icon, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.et.fonts.FaustinaBoldTextView mboundView2;
    /**
     * This is the single click handler for the sign-up text view; it is created once in the
     * constructor and attached only during a full refresh.
     */
    private final android.view.View.OnClickListener mCallback20;
    @NonNull
    private final com.et.fonts.MontserratMediumTextView mboundView3;

    /**
     * The flags start with every bit set, but the constructor's invalidateAll replaces them with
     * 0x20 before any rebind runs.
     */
    private long mDirtyFlags = -1L;

    public ItemPrimeGiftBlockViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are mapped: 0 to 3 are the tagged bound views and 4 to 6 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPrimeGiftBlockViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (com.et.fonts.FaustinaRegularTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each bound view's tag is cleared once the view has been mapped into its field.
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.et.fonts.FaustinaBoldTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.et.fonts.MontserratMediumTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps a setter's bit on another thread from being lost between this write and
        // the read in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x20 full-refresh bit, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a generic variable id to the typed setter that notifies that same id, and returns
     * false for any other id so the caller knows the variable is not part of this layout. A value
     * of the wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (237 == variableId) {
            setSignUpText((String) variable);
        }
        else if (234 == variableId) {
            setSignInGiftText((String) variable);
        }
        else if (30 == variableId) {
            setClickListener((com.et.market.article.listener.StoryItemClickListener) variable);
        }
        else if (90 == variableId) {
            setGaObj((com.et.market.analytics.GaModel) variable);
        }
        else if (17 == variableId) {
            setBlockedStoryContent((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value before setting bit 0x1, so that only the sign-up text view is refreshed;
     * observers of id 237 are told before the rebind is requested.
     */
    @Override
    public void setSignUpText(@Nullable String SignUpText) {
        this.mSignUpText = SignUpText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(237);
        super.requestRebind();
    }
    @Override
    public void setSignInGiftText(@Nullable String SignInGiftText) {
        this.mSignInGiftText = SignInGiftText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }
    /**
     * The listener and gaObj bits (0x4 and 0x8) are never tested in executeBindings. Both fields
     * are read at click time, so a new value takes effect on the next click without any view work.
     */
    @Override
    public void setClickListener(@Nullable com.et.market.article.listener.StoryItemClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setGaObj(@Nullable com.et.market.analytics.GaModel GaObj) {
        this.mGaObj = GaObj;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Override
    public void setBlockedStoryContent(@Nullable String BlockedStoryContent) {
        this.mBlockedStoryContent = BlockedStoryContent;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Copies both fields into locals so that one click sees a consistent pair. With no listener
     * the click is dropped, while a null gaObj is still passed to openLoginPage.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        com.et.market.article.listener.StoryItemClickListener clickListener = mClickListener;
        // gaObj
        com.et.market.analytics.GaModel gaObj = mGaObj;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            clickListener.openLoginPage(callbackArg_0, gaObj);
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed under one lock, so a setter called during binding marks
        // the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field names
        java.lang.String signUpText = mSignUpText;
        java.lang.String signInGiftText = mSignInGiftText;
        java.lang.String blockedStoryContent = mBlockedStoryContent;

        // Example: after setSignInGiftText only 0x2 is set, so this branch runs (0x2 & 0x22 is 2),
        // while the 0x20, 0x21 and 0x30 branches all give 0 and skip.
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, signInGiftText);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The handler is attached only on a full refresh, since mCallback20 never changes.
            this.mboundView3.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, signUpText);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The story content goes through the app's setHTMLText adapter instead of the plain
            // setText used above; either bit 0x10 or a full refresh triggers it.
            TextViewBindingAdapter.setHTMLText(this.tvContent, blockedStoryContent);
        }
    }
    /* flag mapping
        flag 0 (0x1L): signUpText
        flag 1 (0x2L): signInGiftText
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): gaObj
        flag 4 (0x10L): blockedStoryContent
        flag 5 (0x20L): null
    flag mapping end*/
}
