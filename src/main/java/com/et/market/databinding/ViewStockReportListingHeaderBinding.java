/*
 * Declares the views and seven variables of a stock-report listing header: a header text, an image
 * URL, a sign-in line built from a black and a blue text, a trial call to action, an analytics
 * object and a click listener. Each variable has a getter here and an abstract setter, which the
 * subclass implements to store the value and schedule a view update. The getters therefore return
 * the last value set, or null before any set. The static inflate and bind methods tie the type to
 * one layout and return the concrete binding built for it.
 */
package com.et.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.et.fonts.MontserratBoldTextView;
import com.et.fonts.MontserratMediumTextView;
import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;
import com.et.market.analytics.GaModel;
import com.et.market.interfaces.StockReportClickListener;

public abstract class ViewStockReportListingHeaderBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View divider;
    /**
     * The divider and shadow are only looked up by id and receive no bound data.
     */
    @NonNull
    public final View shadow;
    @NonNull
    public final MontserratMediumTextView stockReportHeader;
    @NonNull
    public final AppCompatImageView stockReportHeaderImg;
    /**
     * This sign-in line shows the black and blue texts together. Clicking it sends the analytics
     * object to the listener's login action.
     */
    @NonNull
    public final MontserratRegularTextView stockReportSignin;
    /**
     * For this trial call to action, text and visibility follow mStartYourTrial, and its click
     * setup depends on mStockReportClickListener.
     */
    @NonNull
    public final MontserratBoldTextView stockReportSyft;
    // variables
    @Nullable
    protected String mBlackText;
    @Nullable
    protected String mBlueText;
    /**
     * The analytics object is passed along with the sign-in click and changes no view.
     */
    @Nullable
    protected GaModel mGaObj;
    @Nullable
    protected String mHeader;
    @Nullable
    protected String mImgUrl;
    @Nullable
    protected String mStartYourTrial;
    /**
     * This listener receives the sign-in click and is handed to the trial view's adapter. If it
     * stays null, a sign-in click does nothing.
     */
    @Nullable
    protected StockReportClickListener mStockReportClickListener;

    protected ViewStockReportListingHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , View shadow
        , MontserratMediumTextView stockReportHeader
        , AppCompatImageView stockReportHeaderImg
        , MontserratRegularTextView stockReportSignin
        , MontserratBoldTextView stockReportSyft
    ) {
        // The subclass locates and casts the six views before calling this constructor, so these
        // fields are final and set exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.shadow = shadow;
        this.stockReportHeader = stockReportHeader;
        this.stockReportHeaderImg = stockReportHeaderImg;
        this.stockReportSignin = stockReportSignin;
        this.stockReportSyft = stockReportSyft;
    }

    //getters and setters

    public abstract void setBlackText(@Nullable String BlackText);

    @Nullable
    public String getBlackText() {
        return mBlackText;
    }

    public abstract void setBlueText(@Nullable String BlueText);

    @Nullable
    public String getBlueText() {
        return mBlueText;
    }

    public abstract void setGaObj(@Nullable GaModel GaObj);

    @Nullable
    public GaModel getGaObj() {
        return mGaObj;
    }

    public abstract void setHeader(@Nullable String Header);

    @Nullable
    public String getHeader() {
        return mHeader;
    }

    public abstract void setImgUrl(@Nullable String ImgUrl);

    @Nullable
    public String getImgUrl() {
        return mImgUrl;
    }

    public abstract void setStartYourTrial(@Nullable String StartYourTrial);

    @Nullable
    public String getStartYourTrial() {
        return mStartYourTrial;
    }

    public abstract void setStockReportClickListener(@Nullable StockReportClickListener StockReportClickListener);

    @Nullable
    public StockReportClickListener getStockReportClickListener() {
        return mStockReportClickListener;
    }

    @androidx.annotation.NonNull
    public static ViewStockReportListingHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static ViewStockReportListingHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.view_stock_report_listing_header and returns its
        // binding. When attachToRoot is false, root only supplies layout parameters.
        return ViewDataBinding.<ViewStockReportListingHeaderBinding>inflateInternal(inflater, R.layout.view_stock_report_listing_header, root, attachToRoot, bindingComponent);
    }
    @androidx.annotation.NonNull
    public static ViewStockReportListingHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static ViewStockReportListingHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // No parent is given, so the inflated header is left unattached.
        return ViewDataBinding.<ViewStockReportListingHeaderBinding>inflateInternal(inflater, R.layout.view_stock_report_listing_header, null, false, bindingComponent);
    }
    public static ViewStockReportListingHeaderBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewStockReportListingHeaderBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // Looks up the binding for the given view under this layout id and casts it to this type.
        return (ViewStockReportListingHeaderBinding)bind(bindingComponent, view, R.layout.view_stock_report_listing_header);
    }
}
