/*
 * Connects a gifting layout to a GiftingData object, a news item, a hint string and two listeners,
 * and forwards two clicks to the listener. Each setter stores its value, raises one bit in
 * mDirtyFlags under the object's lock, and asks for a rebind. executeBindings later copies and
 * clears those bits and updates only the views whose mask matches. The two click callbacks are
 * built with this object and ids 1 and 2, which match the two cases of _internalCallbackOnClick;
 * that method reads the listener and data fields at the moment of the click, not at bind time. The
 * constructor ends with invalidateAll, so the first bind pass fills every bound view.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.et.fonts.MontserratMediumTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;
import com.et.market.article.dataBindingAdapter.TextBindingAdapter;
import com.et.market.article.models.GiftingData;
import com.et.market.generated.callback.OnClickListener;

public class ViewGiftPrimeStoryLayoutBindingImpl extends ViewGiftPrimeStoryLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression, mapped to their slot in the bindings array.
     * Slots 7 to 9 follow the bound views in slots 0 to 6, which is why mapBindings is asked for
     * 10 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.gift_icon, 7);
        sViewsWithIds.put(R.id.gift_story_container, 8);
        sViewsWithIds.put(R.id.characterRemainingTv, 9);
    }
    // views
    @NonNull
    private final MontserratMediumTextView mboundView1;
    @NonNull
    private final MontserratRegularTextView mboundView2;
    @NonNull
    private final MontserratMediumTextView mboundView5;
    @NonNull
    private final ImageView mboundView6;

    public ViewGiftPrimeStoryLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the 10-slot array; the private constructor
        // below casts each slot to its view type and keeps the bound views that the parent class
        // has no field for (slots 1, 2, 5 and 6) in the mboundView fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewGiftPrimeStoryLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (com.et.fonts.MontserratRegularTextView) bindings[9]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.et.fonts.MontserratRegularTextInputEditText) bindings[4]
            , (com.tylersuehr.chips.ChipsInputLayout) bindings[3]
            );
        // Each bound view's tag is cleared once mapBindings has located it; the views listed in
        // sViewsWithIds are not touched here.
        this.giftContainer.setTag(null);
        this.mboundView1 = (com.et.fonts.MontserratMediumTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.et.fonts.MontserratRegularTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (com.et.fonts.MontserratMediumTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvGiftingMessage.setTag(null);
        this.tvInputEmailIds.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new OnClickListener(this, 2);
        mCallback24 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit and is part of all three masks in executeBindings,
                // so one pass repaints the counts and the hint and reattaches the listeners. The
                // assignment replaces any pending bits instead of adding to them, which loses
                // nothing because 0x20 covers every block.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending; this layout has no included bindings to
            // consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the one the matching setter reports through notifyPropertyChanged. An unknown
        // id returns false without touching state, and a value of the wrong type fails the cast
        // with ClassCastException.
        if (91 == variableId) {
            setGiftingData((com.et.market.article.models.GiftingData) variable);
        }
        else if (154 == variableId) {
            setNewsItem((com.et.market.models.NewsItemNew) variable);
        }
        else if (92 == variableId) {
            setGiftingMsgHint((java.lang.String) variable);
        }
        else if (30 == variableId) {
            setClickListener((com.et.market.article.listener.GiftingClickListener) variable);
        }
        else if (55 == variableId) {
            setDialogDismissListener((com.et.market.fragments.GiftStoryDialogFragment.OnGiftDialogClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGiftingData(@Nullable com.et.market.article.models.GiftingData GiftingData) {
        // The field is written before the bit is set, and executeBindings reads the fields only
        // after clearing the bits, so that pass sees this value or a newer one.
        this.mGiftingData = GiftingData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    public void setNewsItem(@Nullable com.et.market.models.NewsItemNew NewsItem) {
        // newsItem and both listeners are read only at click time, so their bits 0x2, 0x8 and 0x10
        // match no mask in executeBindings and the rebind requested here changes no view.
        this.mNewsItem = NewsItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    public void setGiftingMsgHint(@Nullable java.lang.String GiftingMsgHint) {
        this.mGiftingMsgHint = GiftingMsgHint;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    public void setClickListener(@Nullable com.et.market.article.listener.GiftingClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setDialogDismissListener(@Nullable com.et.market.fragments.GiftStoryDialogFragment.OnGiftDialogClickListener DialogDismissListener) {
        this.mDialogDismissListener = DialogDismissListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // With no observable fields registered, no change is ever reported and the method returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared in one locked step, so a setter that runs during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final GiftingData giftingData = mGiftingData;
        final java.lang.String giftingMsgHint = mGiftingMsgHint;

        // Example: after only setGiftingMsgHint, dirtyFlags is 0x4. Then 0x4 & 0x21 and 0x4 & 0x20
        // are both 0 and 0x4 & 0x24 is 0x4, so only the hint is set. A null giftingData is passed
        // to both adapters as is.
        if ((dirtyFlags & 0x21L) != 0) {

            TextBindingAdapter.setGiftStoriesCount(this.mboundView1, giftingData);
            TextBindingAdapter.setGiftStoriesExhaustedCount(this.mboundView2, giftingData);
        }
        // Listeners and chip setup depend on no variable, so they run only on a full invalidate.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView5.setOnClickListener(mCallback24);
            this.mboundView6.setOnClickListener(mCallback25);
            TextBindingAdapter.setChipProperty(this.tvInputEmailIds, this.tvInputEmailIds);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // A null hint is passed straight to setHint.
            this.tvGiftingMessage.setHint(giftingMsgHint);
        }
    }

    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // If clickListener is null the click is dropped. The other values may be null and are
        // passed on unchanged.
        switch(sourceId) {
            case 1: {
                // clickListener
                com.et.market.article.listener.GiftingClickListener clickListener = mClickListener;
                // newsItem
                com.et.market.models.NewsItemNew newsItem = mNewsItem;
                // dialogDismissListener
                com.et.market.fragments.GiftStoryDialogFragment.OnGiftDialogClickListener dialogDismissListener = mDialogDismissListener;
                // giftingData
                com.et.market.article.models.GiftingData giftingData = mGiftingData;



                boolean clickListenerJavaLangObjectNull = false;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    // The two input views themselves are passed, not their contents.
                    clickListener.giftStory(callbackArg_0, newsItem, tvInputEmailIds, tvGiftingMessage, dialogDismissListener, giftingData);
                }
                break;
            }
            case 2: {
                // clickListener
                com.et.market.article.listener.GiftingClickListener clickListener = mClickListener;
                // dialogDismissListener
                com.et.market.fragments.GiftStoryDialogFragment.OnGiftDialogClickListener dialogDismissListener = mDialogDismissListener;


                boolean clickListenerJavaLangObjectNull = false;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    // The close path reads only the listener and the dismiss listener; newsItem
                    // and giftingData are not used.
                    clickListener.closeGiftDialog(callbackArg_0, dialogDismissListener);
                }
                break;
            }
        }
    }
    // Listeners
    private final View.OnClickListener mCallback25;
    /**
     * Both callbacks are final and created once in the constructor, so the same instances are
     * reattached on every full invalidate.
     */
    private final View.OnClickListener mCallback24;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): giftingData
        flag 1 (0x2L): newsItem
        flag 2 (0x4L): giftingMsgHint
        flag 3 (0x8L): clickListener
        flag 4 (0x10L): dialogDismissListener
        flag 5 (0x20L): null
    flag mapping end*/
}
