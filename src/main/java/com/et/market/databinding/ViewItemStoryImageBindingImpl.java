/*
 * Implements the story image item binding: it shows the image from imageURL, the agency text and
 * an HTML caption, and hides the agency and caption views when their text is empty. Setters mark
 * bits in mDirtyFlags and request a rebind; executeBindings snapshots and clears those bits, then
 * updates only the affected views. Two click callbacks, created once in the constructor with ids 1
 * and 2, route taps on the image and the share icon to _internalCallbackOnClick. That method reads
 * the current field values and hands them to the StoryItemClickListener.
 */
package com.et.market.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.et.fonts.MontserratRegularTextView;
import com.et.market.article.dataBindingAdapter.ImageDataBindingAdapter;
import com.et.market.article.listener.StoryItemClickListener;
import com.et.market.generated.callback.OnClickListener;
import com.et.market.subscription.view.databindingadapter.TextViewBindingAdapter;

public class ViewItemStoryImageBindingImpl extends ViewItemStoryImageBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits: 0x1 caption, 0x2 image URL, 0x4 headline, 0x8 agency, 0x10 listener,
     * 0x20 web URL, 0x40 full refresh. Guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    private final RelativeLayout mboundView0;
    /**
     * Created once and attached only on a full refresh; each one carries its source id (1 image, 2
     * share) back into _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback34;
    private final View.OnClickListener mCallback35;

    static {
        // No includes and no id-only views: all five views are located by their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * mapBindings fills a 5-slot array: 0 root, 1 image, 2 agency, 3 share icon, 4 caption.
     */
    public ViewItemStoryImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewItemStoryImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (MontserratRegularTextView) bindings[4]
        );
        this.agencyTv.setTag(null);
        this.imgView.setTag(null);
        this.ivShare.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCaption.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new OnClickListener(this, 1);
        mCallback35 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone selects every update block, including listener attachment.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (25 == variableId) {
            setCaption((String) variable);
        } else if (304 == variableId) {
            setWebURL((String) variable);
        } else if (101 == variableId) {
            setImageURL((String) variable);
        } else if (99 == variableId) {
            setHeadline((String) variable);
        } else if (5 == variableId) {
            setAgency((String) variable);
        } else if (259 == variableId) {
            setStoryItemClickListener((StoryItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCaption(String Caption) {
        this.mCaption = Caption;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setImageURL(String ImageURL) {
        this.mImageURL = ImageURL;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public void setHeadline(String Headline) {
        // The headline (0x4), listener (0x10) and web URL (0x20) bits match no update mask, so
        // setting them changes no view; the click handler reads their current values at tap time.
        this.mHeadline = Headline;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setAgency(String Agency) {
        this.mAgency = Agency;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setStoryItemClickListener(StoryItemClickListener StoryItemClickListener) {
        this.mStoryItemClickListener = StoryItemClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(259);
        super.requestRebind();
    }

    @Override
    public void setWebURL(String WebURL) {
        this.mWebURL = WebURL;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(304);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String caption = mCaption;
        java.lang.String imageURL = mImageURL;
        java.lang.String agency = mAgency;

        int captionViewVISIBLEGONE = 0;
        int agencyTvViewVISIBLEGONE = 0;

        // A null or empty caption hides tvCaption (8 is View.GONE); any other text shows it (0 is
        // View.VISIBLE).
        if ((dirtyFlags & 0x41L) != 0) {

            // read TextUtils.isEmpty(caption)
            boolean captionEmpty = TextUtils.isEmpty(caption);

            if ((dirtyFlags & 0x41L) != 0) {
                if (captionEmpty) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            captionViewVISIBLEGONE = ((captionEmpty) ? 8 : 0);
        }
        // Opposite sense from the caption: agencyNotEmpty true gives 0 (visible), so an agency of
        // null or "" gives 8 and hides agencyTv.
        if ((dirtyFlags & 0x48L) != 0) {

            // read TextUtils.isEmpty(agency)
            boolean agencyNotEmpty = !TextUtils.isEmpty(agency);

            if ((dirtyFlags & 0x48L) != 0) {
                if (agencyNotEmpty) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            agencyTvViewVISIBLEGONE = ((agencyNotEmpty) ? 0 : 8);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.agencyTv, agency);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.agencyTv.setVisibility(agencyTvViewVISIBLEGONE);
        }
        // The listeners are fixed objects, so they are attached only on a full refresh, such as
        // the one from the constructor.
        if ((dirtyFlags & 0x40L) != 0) {

            this.imgView.setOnClickListener(mCallback34);
            this.ivShare.setOnClickListener(mCallback35);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // Reloads the image whenever the URL bit or the full-refresh bit is set.
            ImageDataBindingAdapter.bindImage(this.imgView, imageURL);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // The caption goes through the app's HTML text adapter instead of plain setText, and
            // its visibility follows the empty check above.
            TextViewBindingAdapter.setHTMLText(this.tvCaption, caption);
            this.tvCaption.setVisibility(captionViewVISIBLEGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // caption
        java.lang.String caption = mCaption;
        // storyitemclicklistener
        com.et.market.article.listener.StoryItemClickListener storyItemClickListener = mStoryItemClickListener;
        // storyitemclicklistener != null
        boolean storyItemClickListenerJavaLangObjectNull = false;
        // storyitemclicklistener
        com.et.market.article.listener.StoryItemClickListener storyItemClickListener1 = mStoryItemClickListener;
        // imageurl
        java.lang.String imageURL = mImageURL;
        // headline
        java.lang.String headline = mHeadline;
        // weburl
        java.lang.String webURL = mWebURL;


        // Dispatches by callback id. Both branches skip the call when no listener is set, so a tap
        // before setStoryItemClickListener does nothing. Values are read from the fields at tap
        // time, so they reflect the latest setters even if no rebind has run.
        switch (sourceId) {
            case 2: {
                // inline variable assignments

                // caption
                java.lang.String caption1 = caption;
                // storyitemclicklistener
                com.et.market.article.listener.StoryItemClickListener storyitemclicklistener1 = storyItemClickListener;
                // headline
                java.lang.String headline1 = headline;
                // weburl
                java.lang.String webURL1 = webURL;

                storyItemClickListenerJavaLangObjectNull = (storyitemclicklistener1) != (null);
                if (storyItemClickListenerJavaLangObjectNull) {

                    // The share handler also receives imgView itself, alongside the web URL,
                    // caption and headline.
                    storyitemclicklistener1.onShareImageClick(callbackArg_0, this.imgView, webURL1, caption1, headline1);
                }
                break;
            }
            case 1: {
                // inline variable assignments

                // storyitemclicklistener
                com.et.market.article.listener.StoryItemClickListener storyitemclicklistener1 = storyItemClickListener1;
                // imageurl
                java.lang.String imageurl1 = imageURL;

                storyItemClickListenerJavaLangObjectNull = (storyitemclicklistener1) != (null);


                if (storyItemClickListenerJavaLangObjectNull) {

                    // An image tap passes the clicked view and the current image URL.
                    storyitemclicklistener1.onImageItemClick(callbackArg_0, imageurl1);
                }
                break;
            }
        }
    }
}
