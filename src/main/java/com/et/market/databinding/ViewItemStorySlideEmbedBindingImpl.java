/*
 * Connects eleven variables to the views of one slideshow slide and routes clicks on the three
 * image buttons to a StoryItemClickListener. Each setter stores its value, sets its own bit in
 * mDirtyFlags (0x1 for position through 0x400 for viewPager) and requests a rebind.
 * executeBindings swaps the flags to zero under the lock and pushes only the values whose bits are
 * set; 0x800 marks a full rebind. The three click callbacks are created once in the constructor
 * and attached only on a full rebind. When fired, they read the fields at click time, so gaObj,
 * viewPager, slideShareUrl and slideTitle reach the listener without ever being shown in a view.
 */
package com.et.market.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.et.fonts.FaustinaRegularTextView;
import com.et.fonts.FaustinaSemiBoldTextView;
import com.et.fonts.MontserratMediumTextView;
import com.et.market.analytics.GaModel;
import com.et.market.article.dataBindingAdapter.ImageDataBindingAdapter;
import com.et.market.article.dataBindingAdapter.TextBindingAdapter;
import com.et.market.article.listener.StoryItemClickListener;
import com.et.market.generated.callback.OnClickListener;
import com.et.market.managers.CustomImageViewNew;
import com.et.market.subscription.view.databindingadapter.TextViewBindingAdapter;
import com.et.market.views.ViewPagerWrapContent;

public class ViewItemStorySlideEmbedBindingImpl extends ViewItemStorySlideEmbedBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every view used here carries a bound expression, so no extra id lookup table is needed.
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout rootContainer;
    // click callbacks for slideRight, slideShare and slideLeft
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    /**
     * One bit per variable, 0x1 to 0x400, plus 0x800 for a full rebind. The bits 0x1000 and 0x2000
     * are only ever set on the local copy in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ViewItemStorySlideEmbedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: root at 0, slideImg 1, agencyTv 2, slideCount 3, slideLeft 4, slideRight 5,
        // slideShare 6, idSlideTitle 7, slideText 8. The cast order in the next constructor must
        // match these slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewItemStorySlideEmbedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (FaustinaSemiBoldTextView) bindings[7]
            , (MontserratMediumTextView) bindings[3]
            , (CustomImageViewNew) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (FaustinaRegularTextView) bindings[8]
            );
        // Clears the tag each view carried so that mapBindings could find it.
        this.agencyTv.setTag(null);
        this.idSlideTitle.setTag(null);
        this.rootContainer = (LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.slideCount.setTag(null);
        this.slideImg.setTag(null);
        this.slideLeft.setTag(null);
        this.slideRight.setTag(null);
        this.slideShare.setTag(null);
        this.slideText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 2048 is 0x800, the full-rebind bit. Every mask tested in executeBindings
                // includes it, so every view is refreshed.
                mDirtyFlags = 2048L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each id maps to one setter. An unknown id returns false, and a value of the wrong type
        // fails the cast.
        if (178 == variableId) {
            setPosition((Integer) variable);
        }
        else if (90 == variableId) {
            setGaObj((GaModel) variable);
        }
        else if (99 == variableId) {
            setHeadline((String) variable);
        }
        else if (245 == variableId) {
            setSlideTitle((String) variable);
        }
        else if (25 == variableId) {
            setCaption((String) variable);
        }
        else if (286 == variableId) {
            setTotalCount((Integer) variable);
        }
        else if (239 == variableId) {
            setSlideImgUrl((String) variable);
        }
        else if (30 == variableId) {
            setClickListener((StoryItemClickListener) variable);
        }
        else if (5 == variableId) {
            setAgency((String) variable);
        }
        else if (240 == variableId) {
            setSlideShareUrl((String) variable);
        }
        else if (301 == variableId) {
            setViewPager((ViewPagerWrapContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }
    @Override
    public void setGaObj(GaModel GaObj) {
        this.mGaObj = GaObj;
        synchronized(this) {
            // Bit 0x2 is not in any mask in executeBindings. gaObj matters only when a click reads
            // it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Override
    public void setHeadline(String Headline) {
        this.mHeadline = Headline;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public void setSlideTitle(String SlideTitle) {
        this.mSlideTitle = SlideTitle;
        synchronized(this) {
            // Bit 0x8 triggers no view update: idSlideTitle shows the headline (mask 0x804), and
            // slideTitle is read only by the share click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(245);
        super.requestRebind();
    }
    @Override
    public void setCaption(String Caption) {
        this.mCaption = Caption;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setTotalCount(Integer TotalCount) {
        this.mTotalCount = TotalCount;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(286);
        super.requestRebind();
    }
    @Override
    public void setSlideImgUrl(String SlideImgUrl) {
        this.mSlideImgUrl = SlideImgUrl;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(239);
        super.requestRebind();
    }
    @Override
    public void setClickListener(StoryItemClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x80 triggers no view update. The callbacks read mClickListener when clicked, so
            // a new listener takes effect without re-attaching anything.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setAgency(String Agency) {
        this.mAgency = Agency;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setSlideShareUrl(String SlideShareUrl) {
        this.mSlideShareUrl = SlideShareUrl;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }
    @Override
    public void setViewPager(ViewPagerWrapContent ViewPager) {
        this.mViewPager = ViewPager;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(301);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so setter calls made during this pass
        // set fresh bits and cause another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        java.lang.String headline = mHeadline;
        java.lang.String caption = mCaption;
        java.lang.Integer totalCount = mTotalCount;
        java.lang.String slideImgUrl = mSlideImgUrl;
        java.lang.String agency = mAgency;
        int agencyVisibility = 0;
        int positionInt = 0;
        int totalCountInt = 0;

        // 0x821 covers position (0x1), totalCount (0x20) and a full rebind. safeUnbox turns null
        // into 0, so a null total yields 0.
        if ((dirtyFlags & 0x821L) != 0) {

                positionInt = ViewDataBinding.safeUnbox(position);

                totalCountInt = ViewDataBinding.safeUnbox(totalCount);
        }
        // 0x900 covers agency (0x100) and a full rebind. For example, agency "" or null gives
        // GONE, and agency "X" gives VISIBLE.
        if ((dirtyFlags & 0x900L) != 0) {

                // read !TextUtils.isEmpty(agency)
                boolean hasAgency = !TextUtils.isEmpty(agency);
            if((dirtyFlags & 0x900L) != 0) {
                if(hasAgency) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // read !TextUtils.isEmpty(agency) ? View.VISIBLE : View.GONE
                agencyVisibility = hasAgency ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x900L) != 0) {
            // The text is set even when the view is about to be hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.agencyTv, agency);
            this.agencyTv.setVisibility(agencyVisibility);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idSlideTitle, headline);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            // The total comes first and the position second. For example, position 2 and
            // totalCount 5 arrive as (5, 2).
            TextBindingAdapter.setSlideCount(this.slideCount, totalCountInt, positionInt);
        }
        // 0x840 covers slideImgUrl (0x40) and a full rebind.
        if ((dirtyFlags & 0x840L) != 0) {
            ImageDataBindingAdapter.bindImage(this.slideImg, slideImgUrl);
        }
        // The listeners are attached only on a full rebind, which happens at construction and on
        // invalidateAll.
        if ((dirtyFlags & 0x800L) != 0) {
            this.slideLeft.setOnClickListener(mCallback1);
            this.slideRight.setOnClickListener(mCallback2);
            this.slideShare.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            // The caption goes through the app's HTML text adapter, not the plain setText used for
            // the other texts.
            TextViewBindingAdapter.setHTMLText(this.slideText, caption);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads the current fields at click time, not the values from the last binding
        // pass.
        switch(sourceId) {
            case 1: {
                com.et.market.article.listener.StoryItemClickListener clickListener = mClickListener;
                com.et.market.analytics.GaModel gaObj = mGaObj;
                com.et.market.views.ViewPagerWrapContent viewPager = mViewPager;
                boolean clickListenerGetClickListenerNull0 = false;

                // If no listener has been set, the left click is ignored.
                clickListenerGetClickListenerNull0 = (clickListener) != (null);
                if (clickListenerGetClickListenerNull0) {

                    clickListener.slideLeftClick(callbackArg_0, viewPager, gaObj);
                }
                break;
            }
            case 2: {
                com.et.market.article.listener.StoryItemClickListener clickListener = mClickListener;
                java.lang.Integer totalCount = mTotalCount;
                com.et.market.analytics.GaModel gaObj = mGaObj;
                com.et.market.views.ViewPagerWrapContent viewPager = mViewPager;
                boolean clickListenerGetClickListenerNull0 = false;

                clickListenerGetClickListenerNull0 = (clickListener) != (null);
                if (clickListenerGetClickListenerNull0) {

                    // totalCount is passed on boxed and is not unboxed here, so the listener may
                    // receive null.
                    clickListener.slideRightClick(callbackArg_0, viewPager, totalCount, gaObj);
                }
                break;
            }
            case 3: {
                com.et.market.article.listener.StoryItemClickListener clickListener = mClickListener;
                java.lang.String slideShareUrl = mSlideShareUrl;
                java.lang.String headline = mHeadline;
                java.lang.String slideTitle = mSlideTitle;
                boolean clickListenerGetClickListenerNull0 = false;

                clickListenerGetClickListenerNull0 = (clickListener) != (null);
                if (clickListenerGetClickListenerNull0) {

                    // The image view itself is passed along, together with both the slide title
                    // and the headline.
                    clickListener.shareSlideShow(callbackArg_0, slideShareUrl, slideTitle, slideImg, headline);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is ever handled.
        return false;
    }
}
