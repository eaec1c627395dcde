/*
 * Abstract binding for the view_crypto_quiz_pager_single_item layout. It exposes a container, a
 * logo image, a title, a presented-by label and a description view, and holds three string
 * variables for a URL, a headline and a pager title. Each variable is set through an abstract
 * setter that a generated subclass implements, while the getters return the last stored value or
 * null. The static factories inflate the layout or bind an existing view through ViewDataBinding
 * with R.layout.view_crypto_quiz_pager_single_item, filling in
 * DataBindingUtil.getDefaultComponent() when the caller gives no component.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.HindVadodraBoldTextView;
import com.et.fonts.HindVadodraSemiBoldTextView;
import com.et.fonts.HindVadodraTextView;
import com.et.market.R;

public abstract class ViewCryptoQuizPagerSingleItemBinding extends ViewDataBinding {
    /**
     * These views are final and assigned once in the constructor from the subclass's lookup, so
     * they never change for this binding.
     */
    @NonNull
    public final ConstraintLayout clCryptoWidgetContainer;
    @NonNull
    public final AppCompatImageView cryptoCoinswitchLogo;
    @NonNull
    public final HindVadodraBoldTextView cryptoQuizTitle;
    @NonNull
    public final HindVadodraTextView presentedBy;
    @NonNull
    public final HindVadodraSemiBoldTextView tvCryptoWidgetDesc;
    /**
     * Protected so the subclass setters can store into them before requesting a rebind; until a
     * setter runs, each one is null.
     */
    protected String mCoinswitchUrl;
    protected String mCryptoHeadline;
    protected String mCryptoPagerTitle;
    /**
     * Views are passed in the same order as the fields are declared. _localFieldCount tells
     * ViewDataBinding how many observable fields the subclass tracks.
     */
    protected ViewCryptoQuizPagerSingleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                   ConstraintLayout clCryptoWidgetContainer, AppCompatImageView cryptoCoinswitchLogo,
                                                   HindVadodraBoldTextView cryptoQuizTitle, HindVadodraTextView presentedBy,
                                                   HindVadodraSemiBoldTextView tvCryptoWidgetDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clCryptoWidgetContainer = clCryptoWidgetContainer;
        this.cryptoCoinswitchLogo = cryptoCoinswitchLogo;
        this.cryptoQuizTitle = cryptoQuizTitle;
        this.presentedBy = presentedBy;
        this.tvCryptoWidgetDesc = tvCryptoWidgetDesc;
    }
    public abstract void setCoinswitchUrl(@Nullable String coinswitchUrl);
    @Nullable
    public String getCoinswitchUrl() {
        return mCoinswitchUrl;
    }
    public abstract void setCryptoHeadline(@Nullable String cryptoHeadline);
    @Nullable
    public String getCryptoHeadline() {
        return mCryptoHeadline;
    }
    public abstract void setCryptoPagerTitle(@Nullable String cryptoPagerTitle);
    @Nullable
    public String getCryptoPagerTitle() {
        return mCryptoPagerTitle;
    }
    @NonNull
    public static ViewCryptoQuizPagerSingleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default binding component from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewCryptoQuizPagerSingleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Even when attachToRoot is false, root can be given so the inflated root gets layout
        // params suited to it.
        return (ViewCryptoQuizPagerSingleItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_crypto_quiz_pager_single_item, root, attachToRoot, component);
    }
    @NonNull
    public static ViewCryptoQuizPagerSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewCryptoQuizPagerSingleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach the result.
        return (ViewCryptoQuizPagerSingleItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_crypto_quiz_pager_single_item, null, false, component);
    }
    public static ViewCryptoQuizPagerSingleItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewCryptoQuizPagerSingleItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The given view must be the root of this layout for the cast to hold.
        return (ViewCryptoQuizPagerSingleItemBinding)bind(component, view, R.layout.view_crypto_quiz_pager_single_item);
    }
}
