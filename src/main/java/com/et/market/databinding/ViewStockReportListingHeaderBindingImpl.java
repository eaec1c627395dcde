/*
 * Concrete binding for the listing header. Each setter sets one dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits, derives two view states, and updates only the
 * views whose bits are set. The sign-in line's visibility comes from a live logged-in check that
 * runs only on a full rebind. Its click goes through a callback with source id 1 to the listener
 * together with the analytics object. The trial view's text and visibility follow the trial
 * string, and its click setup is handed to a custom adapter along with the listener.
 */
package com.et.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.et.market.R;
import com.et.market.analytics.GaModel;
import com.et.market.generated.callback.OnClickListener;
import com.et.market.interfaces.StockReportClickListener;

public class ViewStockReportListingHeaderBindingImpl extends ViewStockReportListingHeaderBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The divider and shadow are found by id in slots 5 and 6. The other views are found
        // through their binding tags.
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.shadow, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;

    public ViewStockReportListingHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root, 1 header, 2 image, 3 trial, 4 sign-in, 5 divider, 6 shadow. This
        // order must match the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewStockReportListingHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (com.et.fonts.MontserratMediumTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.et.fonts.MontserratRegularTextView) bindings[4]
            , (com.et.fonts.MontserratBoldTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stockReportHeader.setTag(null);
        this.stockReportHeaderImg.setTag(null);
        this.stockReportSignin.setTag(null);
        this.stockReportSyft.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new OnClickListener(this, 1);
        // Afterwards only bit 0x80 is set, and every check in executeBindings includes it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind is the only path that reads the logged-in state again. Calling
                // invalidateAll is therefore what brings the sign-in line's visibility up to date
                // after the login state changes.
                mDirtyFlags = 0x80L;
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
        // An unknown id returns false. A value of the wrong type throws ClassCastException at the
        // cast.
        if (95 == variableId) {
            setHeader((String) variable);
        }
        else if (90 == variableId) {
            setGaObj((GaModel) variable);
        }
        else if (18 == variableId) {
            setBlueText((String) variable);
        }
        else if (103 == variableId) {
            setImgUrl((String) variable);
        }
        else if (249 == variableId) {
            setStartYourTrial((String) variable);
        }
        else if (16 == variableId) {
            setBlackText((String) variable);
        }
        else if (251 == variableId) {
            setStockReportClickListener((StockReportClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeader(@Nullable String Header) {
        this.mHeader = Header;
        synchronized(this) {
            // Bit layout: 0x1 header, 0x2 analytics object, 0x4 blue text, 0x8 image URL, 0x10
            // trial text, 0x20 black text, 0x40 listener, 0x80 full rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    public void setGaObj(@Nullable GaModel GaObj) {
        this.mGaObj = GaObj;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    public void setBlueText(@Nullable String BlueText) {
        this.mBlueText = BlueText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setImgUrl(@Nullable String ImgUrl) {
        this.mImgUrl = ImgUrl;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    public void setStartYourTrial(@Nullable String StartYourTrial) {
        this.mStartYourTrial = StartYourTrial;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(249);
        super.requestRebind();
    }
    public void setBlackText(@Nullable String BlackText) {
        this.mBlackText = BlackText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setStockReportClickListener(@Nullable StockReportClickListener StockReportClickListener) {
        this.mStockReportClickListener = StockReportClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.et.market.analytics.GaModel gaObj = mGaObj;
        com.et.market.interfaces.StockReportClickListener stockReportClickListener = mStockReportClickListener;
        // stockReportClickListener != null
        boolean stockReportClickListenerJavaLangObjectNull = false;



        // Both fields are read at click time, so setters take effect without a rebind. A null
        // listener makes the click a no-op, and a null analytics object is passed on as is.
        stockReportClickListenerJavaLangObjectNull = (stockReportClickListener) != (null);
        if (stockReportClickListenerJavaLangObjectNull) {




            stockReportClickListener.openLoginPage(callbackArg_0, gaObj);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock lets a setter that runs mid-pass queue
            // its change for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String header = mHeader;
        java.lang.String blueText = mBlueText;
        java.lang.String imgUrl = mImgUrl;
        java.lang.String startYourTrial = mStartYourTrial;
        java.lang.String blackText = mBlackText;
        // Utils.isUserLoggedIn()
        boolean userServiceInterfaceGetInstanceIsUserSignedIn = false;
        com.et.market.interfaces.StockReportClickListener stockReportClickListener = mStockReportClickListener;
        // TextUtils.isEmpty(startYourTrial)
        boolean textUtilsIsEmptyStartYourTrial = false;
        // !TextUtils.isEmpty(startYourTrial)
        boolean textUtilsIsEmptyStartYourTrialNot = false;
        // !userServiceInterfaceGetInstanceIsUserSignedIn ? View.VISIBLE : View.GONE
        int userServiceInterfaceGetInstanceIsUserSignedInNotViewVISIBLEViewGONE = 0;

        // The logged-in check runs only on a full rebind. Example: a logged-in user gets GONE and
        // the sign-in line hides; otherwise it gets VISIBLE.
        if ((dirtyFlags & 0x80L) != 0) {
            userServiceInterfaceGetInstanceIsUserSignedIn = com.et.market.util.Utils.isUserLoggedIn();
            if ((dirtyFlags & 0x80L) != 0) {
                if(userServiceInterfaceGetInstanceIsUserSignedIn) {
                    // The bits 0x400/0x800 here and 0x100/0x200 below are set only in the local
                    // copy to record which branch was taken. They are not written back to
                    // mDirtyFlags.
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }

            // the sign-in link is hidden once the user is logged in
            if(userServiceInterfaceGetInstanceIsUserSignedIn) {
                userServiceInterfaceGetInstanceIsUserSignedInNotViewVISIBLEViewGONE = android.view.View.GONE;
            }
            else {
                userServiceInterfaceGetInstanceIsUserSignedInNotViewVISIBLEViewGONE = android.view.View.VISIBLE;
            }
        }
        // Mask 0x90 means the trial text changed or a full rebind happened. TextUtils.isEmpty is
        // true for null or "", so those values hide the trial view; "Start trial" shows it.
        if ((dirtyFlags & 0x90L) != 0) {
            textUtilsIsEmptyStartYourTrial = android.text.TextUtils.isEmpty(startYourTrial);
            if ((dirtyFlags & 0x90L) != 0) {
                if(textUtilsIsEmptyStartYourTrial) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }


            textUtilsIsEmptyStartYourTrialNot = !textUtilsIsEmptyStartYourTrial;
        }
        // batch finished
        if ((dirtyFlags & 0x81L) != 0) {
            // Mask 0x81 means the header changed or a full rebind happened. The header is rendered
            // as HTML rather than plain text.
            com.et.market.subscription.view.databindingadapter.TextViewBindingAdapter.setHTMLText(this.stockReportHeader, header);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // Mask 0x88 means the image URL changed or a full rebind happened. A custom adapter
            // loads the URL into the image view.
            com.et.market.article.dataBindingAdapter.ImageDataBindingAdapter.bindImage(this.stockReportHeaderImg, imgUrl);
        }
        // Attaching the click handler and setting visibility both depend only on the full-rebind
        // bit, so no setter alone changes the sign-in line's visibility.
        if ((dirtyFlags & 0x80L) != 0) {
            this.stockReportSignin.setOnClickListener(mCallback19);
            this.stockReportSignin.setVisibility(userServiceInterfaceGetInstanceIsUserSignedInNotViewVISIBLEViewGONE);
        }
        // Mask 0xa4 combines 0x80, 0x20 and 0x4. A change to either text rebuilds the whole line
        // from both current strings.
        if ((dirtyFlags & 0xa4L) != 0) {
            com.et.market.article.dataBindingAdapter.TextBindingAdapter.bindColoredText(this.stockReportSignin, blackText, blueText);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            TextViewBindingAdapter.setText(this.stockReportSyft, startYourTrial);
            this.stockReportSyft.setVisibility(textUtilsIsEmptyStartYourTrialNot ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Mask 0xc0 means the listener changed or a full rebind happened. The adapter receives the
        // listener even when it is null.
        if ((dirtyFlags & 0xc0L) != 0) {
            com.et.market.article.dataBindingAdapter.TextBindingAdapter.setStockReportsHeaderCTA(this.stockReportSyft, stockReportClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
