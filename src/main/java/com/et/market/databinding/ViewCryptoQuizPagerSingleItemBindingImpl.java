/*
 * Shows two strings, a headline and a title, in two text views of one crypto quiz pager item, and
 * keeps a third string that no view uses. Setters store a value, set its dirty bit and request a
 * rebind. executeBindings later takes and clears the flags under the lock, then writes only the
 * texts those bits cover.
 */
package com.et.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.et.market.R;

public class ViewCryptoQuizPagerSingleItemBindingImpl extends ViewCryptoQuizPagerSingleItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The logo and caption views get fixed slots 3 and 4 in the bindings array, which are the
        // indices the private constructor casts them from.
        sViewsWithIds.put(R.id.crypto_coinswitch_logo, 3);
        sViewsWithIds.put(R.id.presented_by, 4);
    }
    // dirty bits: 0x1 cryptoHeadline, 0x4 cryptoPagerTitle, 0x8 full rebind
    private long mDirtyFlags = -1L;

    public ViewCryptoQuizPagerSingleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewCryptoQuizPagerSingleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.et.fonts.HindVadodraBoldTextView) bindings[1]
            , (com.et.fonts.HindVadodraTextView) bindings[4]
            , (com.et.fonts.HindVadodraSemiBoldTextView) bindings[2]
            );
        this.clCryptoWidgetContainer.setTag(null);
        this.cryptoQuizTitle.setTag(null);
        this.tvCryptoWidgetDesc.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass writes both texts from the current fields,
        // which stay null until a setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Ids not listed here return false and the value is ignored; a listed id with a non-String
        // value fails the cast.
        if (37 == variableId) {
            setCryptoHeadline((String) variable);
        }
        else if (32 == variableId) {
            setCoinswitchUrl((String) variable);
        }
        else if (38 == variableId) {
            setCryptoPagerTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCryptoHeadline(@Nullable String CryptoHeadline) {
        this.mCryptoHeadline = CryptoHeadline;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setCoinswitchUrl(@Nullable String CoinswitchUrl) {
        // Only stores the value: no dirty bit is set and executeBindings never reads it, so no
        // view changes.
        this.mCoinswitchUrl = CoinswitchUrl;
    }
    @Override
    public void setCryptoPagerTitle(@Nullable String CryptoPagerTitle) {
        this.mCryptoPagerTitle = CryptoPagerTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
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
            // Copying and zeroing under one lock means a setter that runs mid-pass sets bits for
            // the next pass rather than losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cryptoHeadline = mCryptoHeadline;
        java.lang.String cryptoPagerTitle = mCryptoPagerTitle;

        // 0xc is the title bit 0x4 plus full rebind 0x8; after only setCryptoHeadline the flags
        // are 0x1, and 0x1 & 0xc is 0, so the title is left alone.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cryptoQuizTitle, cryptoPagerTitle);
        }
        // 0x9 is the headline bit 0x1 plus 0x8, so the same flags 0x1 pass this test and the
        // description text is replaced.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCryptoWidgetDesc, cryptoHeadline);
        }
    }
}
