/*
 * Shows one slide of a slideshow as a list row: a headline, an HTML caption, an image and an
 * "n/total" position label, each hidden when its data is missing. onGetViewCalled first builds an
 * analytics value in setGAValues and hands it to the enclosing BaseViewNew. It then fills the
 * holder that onCreateHolder stored under a keyed tag. Row clicks go straight to the base class's
 * onClick. Only SlideshowItem objects get content or a slide-specific analytics value; other types
 * leave the holder untouched.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.article.models.SlideshowItem;
import com.et.market.custom.control.CustomImageView;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.NavigationControl;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.BaseViewNew;

public class ShowcaseItemView extends BaseItemViewNew implements View.OnClickListener {

    /**
     * Holder of the last bound row; getItemView returns its layout.
     */
    private ThisViewHolder mViewHolder;
    private int mLayoutId = R.layout.view_item_showcase;
    private int mSlideCount = 0;
    /**
     * Slide number parsed on each bind. A value of 0 means unknown and hides the position label.
     */
    private int mIndex = 0;
    private String mSlideURL = "";
    private String mSlideName = "";

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    public ShowcaseItemView(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        CustomViewHolder vh = (CustomViewHolder) super.getViewHolder(mLayoutId, parent);
        ThisViewHolder tag = new ThisViewHolder(vh.itemView);
        vh.itemView.setTag(R.id.view_item_showcase_id, tag);
        return vh;
    }

    @Override
    public View onGetViewCalled(View view, ViewGroup parent, Object object, Boolean isLast) {
        if (view == null) {
            view = super.getNewView(mLayoutId, parent);
        }

        mViewHolder = (ThisViewHolder) view.getTag(R.id.view_item_showcase_id);
        BusinessObjectNew dataObj = (BusinessObjectNew) object;
        // Runs before the holder is filled, so the analytics value reflects this slide.
        setGAValues(dataObj);

        super.getPopulatedView(view, parent, dataObj);
        view.setTag(dataObj);
        // Clicks on the whole row go to onClick, which defers to the base class.
        view.setOnClickListener(this);
        setViewData(dataObj, isLast);


        return view;
    }

    /**
     * Resolving GA value for photo detail page
     *
     * @param object Slide item data object
     */
    private void setGAValues(BusinessObjectNew object) {
        String gaInfo = "";
        String screenName = "";

        // Without navigation control the screen name stays empty, and only the slide part is sent.
        if (mNavigationControl != null) {

            String currentSection = mNavigationControl.getCurrentSection();

            if (!TextUtils.isEmpty(currentSection)) {
                screenName = mNavigationControl.getParentSection() + "/" + currentSection;
            } else {
                screenName = mNavigationControl.getParentSection();
            }

        }

        /*
         * GA value is taken from the item, otherwise built from the slide
         * position and, if present, the web URL
         */
        if (object != null && object instanceof SlideshowItem) {

            SlideshowItem obj = (SlideshowItem) object;

            if (!TextUtils.isEmpty(obj.getGA())) {
                gaInfo = obj.getGA();
            } else {

                String webURLLast = "";

                if (!TextUtils.isEmpty(obj.getWebUrl())) {
                    webURLLast = "/" + obj.getWebUrl();
                }

                // For example, position 3 with web URL "abc" gives "slide/3/abc". With no web URL
                // it gives "slide/3".
                gaInfo = "slide/" + obj.getPosition() + webURLLast;
            }

        }

        BaseViewNew view = getBaseViewNew();
        if (view != null) {
            // The two parts are joined directly: a screen name "Markets/Photos" and "slide/3"
            // become "Markets/Photosslide/3".
            view.setGAandScreenName(screenName + gaInfo);
        }

    }

    private void setViewData(BusinessObjectNew object, Boolean isLast) {

        if (object instanceof SlideshowItem) {
            SlideshowItem obj = (SlideshowItem) object;

            if (!TextUtils.isEmpty(obj.getHeadline())) {
                mViewHolder.headline.setVisibility(View.VISIBLE);
                mViewHolder.headline.setText(obj.getHeadline());
            } else {
                mViewHolder.headline.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(obj.getCaption())) {
                mViewHolder.imgCaption.setVisibility(View.VISIBLE);
                // The caption may hold HTML markup, so it goes through Html.fromHtml rather than
                // being set as plain text.
                mViewHolder.imgCaption.setText(Html.fromHtml(obj.getCaption()));
            } else {
                mViewHolder.imgCaption.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(obj.getImageUrl())) {
                // The headline turns bold only when an image is present. The bold style is applied
                // to the current typeface on each bind.
                mViewHolder.headline.setTypeface(mViewHolder.headline.getTypeface(), Typeface.BOLD);
                mViewHolder.imgView.setVisibility(View.VISIBLE);
                mViewHolder.imgView.bindImage(obj.getImageUrl());
            } else {
                mViewHolder.imgView.setVisibility(View.GONE);
            }

            try {
                // A missing or non-numeric position lands in the catch and resets the index to 0.
                mIndex = Integer.parseInt(obj.getPosition());
            } catch (Exception e) {
                mIndex = 0;
            }

            int totalPages = obj.getTotalPages();
            // Both numbers must be positive. Position 4 of 12 shows "4/12", while a position of 0
            // or a total of 0 hides the label.
            if (totalPages > 0 && mIndex > 0) {
                mViewHolder.slidePosition.setText("" + mIndex + "/" + totalPages);
                mViewHolder.slidePosition.setVisibility(View.VISIBLE);
                mViewHolder.slidePosition.setTypeface(mViewHolder.slidePosition.getTypeface(), Typeface.BOLD);
            } else {
                mViewHolder.slidePosition.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Returns the layout of the last bound row, or null before any bind.
     */
    public RelativeLayout getItemView() {
        if (mViewHolder != null && mViewHolder.rlShowCase != null) {
            return mViewHolder.rlShowCase;
        } else {
            return null;
        }
    }

    private class ThisViewHolder extends BaseViewHolder {
        RelativeLayout rlShowCase;
        TextView headline, imgCaption, slidePosition;
        CustomImageView imgView;

        public ThisViewHolder(View view) {
            super();
            rlShowCase = (RelativeLayout) view.findViewById(R.id.rl_showcase);
            headline = (TextView) view.findViewById(R.id.txtHead);
            imgCaption = (TextView) view.findViewById(R.id.imgCaption);
            slidePosition = (TextView) view.findViewById(R.id.slidePosition);
            imgView = (CustomImageView) view.findViewById(R.id.imgView);

            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, new TextView[]{headline, slidePosition});
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{imgCaption});
        }
    }

    public void setSlideCount(int count) {
        mSlideCount = count;
    }

    public void setSlideURL(String slideURL) {
        mSlideURL = slideURL;
    }

    public void setSlideName(String slideName) {
        mSlideName = slideName;
    }
}
