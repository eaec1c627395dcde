/*
 * Binds a news item to a home-screen live blog card and routes taps on it to the right screen.
 * onCreateHolder inflates the layout, builds ThisViewHolder and keeps it in a keyed tag on the
 * item view. onGetViewCalled reads that holder back into the shared mViewHolder field before
 * setViewData fills the label, texts and image. The container carries the item as its tag so
 * onClick can recover it and open a live blog page, a plain web page or the video player.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.activities.VideoViewActivity;
import com.et.market.custom.control.CustomImageView;
import com.et.market.fragments.CustomWebViewFragment;
import com.et.market.fragments.LiveBlogFragment;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.NewsItemNew;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;

public class HomeLiveBlogNewItemView extends BaseItemViewNew implements View.OnClickListener {

    /**
     * Layout resource that both onCreateHolder and onGetViewCalled inflate, so the holder's view
     * ids always match it.
     */
    private int mLayoutId = R.layout.view_liveblog_home;
    /**
     * Points at the holder of the row being bound right now; each bind overwrites it, so it is
     * only meaningful inside the bind path.
     */
    private ThisViewHolder mViewHolder;

    public HomeLiveBlogNewItemView(Context context) {
        super(context);
    }

    /**
     * Looks up every child view and applies fonts once, when the row is created, so later binds
     * only set data.
     */
    private class ThisViewHolder extends BaseViewHolder {

        TextView lbLabelLive, lbLabelUpdate, lbTitle, lbMessage, lbWatchNow;
        CustomImageView lbImgView;
        ImageView imgViewPlay;
        View rlVideoParent, lbContainer;

        public ThisViewHolder(View view) {

            lbLabelLive = view.findViewById(R.id.lbLabelLive);
            lbLabelUpdate = view.findViewById(R.id.lbLabelUpdate);
            lbTitle = view.findViewById(R.id.lbTitle);
            lbMessage = view.findViewById(R.id.lbMessage);
            lbWatchNow = view.findViewById(R.id.lbWatchNow);
            lbImgView = view.findViewById(R.id.lbImgView);
            imgViewPlay = view.findViewById(R.id.imgViewPlay);
            rlVideoParent = view.findViewById(R.id.rlVideoParent);
            lbContainer = view.findViewById(R.id.lbContainer);

            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, lbLabelLive);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, lbLabelUpdate);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, lbTitle);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, lbMessage);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, lbWatchNow);
        }
    }

    private void setViewData(BusinessObjectNew businessObjectNew, Boolean showLineSeparator) {

        // Any BusinessObjectNew that is not a NewsItemNew fails here with a ClassCastException.
        NewsItemNew newsItemNew = (NewsItemNew) businessObjectNew;

        // The item rides on the clicked view itself, because by click time mViewHolder may already
        // point at another row.
        mViewHolder.lbContainer.setTag(newsItemNew);
        mViewHolder.lbContainer.setOnClickListener(HomeLiveBlogNewItemView.this);

        // Only a blink status of "1", in any letter case, makes the label blink; null or any other
        // value takes the else branch.
        if ("1".equalsIgnoreCase(newsItemNew.getLiveblogBlinkStatus())) {
            AnimationDrawable animationDrawable = new AnimationDrawable();
            // Two frames of 1000 ms each give a 2-second cycle: red for one second, clear for one,
            // repeated because the animation is not one-shot.
            animationDrawable.addFrame(ContextCompat.getDrawable(mContext, R.drawable.shape_rectangle_red), 1000); //for 1 sec
            animationDrawable.addFrame(new ColorDrawable(Color.TRANSPARENT), 1000); // for 1 sec
            animationDrawable.setOneShot(false);
            // setBackground exists from API 16; older devices fall back to the deprecated
            // setBackgroundDrawable with the same drawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mViewHolder.lbLabelLive.setBackground(animationDrawable);
            } else {
                mViewHolder.lbLabelLive.setBackgroundDrawable(animationDrawable);
            }
            animationDrawable.start();
        } else {
            // A recycled row may still hold a blinking drawable from its last item, so the
            // background is reset explicitly.
            mViewHolder.lbLabelLive.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
        }

        // TextUtils.isEmpty is true for both null and "", so either one hides the title instead of
        // showing a blank line.
        if (!TextUtils.isEmpty(newsItemNew.getLiveblogSpecialText())) {
            mViewHolder.lbTitle.setVisibility(View.VISIBLE);
            mViewHolder.lbTitle.setText(newsItemNew.getLiveblogSpecialText());
        } else {
            mViewHolder.lbTitle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(newsItemNew.getHl())) {
            mViewHolder.lbMessage.setVisibility(View.VISIBLE);
            mViewHolder.lbMessage.setText(newsItemNew.getHl());
        } else {
            mViewHolder.lbMessage.setVisibility(View.GONE);
        }

        // The image check comes first, so an item with both an image and a video URL shows the
        // image container.
        if (!TextUtils.isEmpty(newsItemNew.getIm())) {
            mViewHolder.rlVideoParent.setVisibility(View.VISIBLE);
            mViewHolder.lbImgView.bindImage(newsItemNew.getIm());
        } else if (!TextUtils.isEmpty(newsItemNew.getVideoUrl())) {
            // video-only items keep the container's current visibility
        } else {
            // bind nothing here
            mViewHolder.rlVideoParent.setVisibility(View.GONE);
        }

        // The play icon and the watch-now label are hidden on every bind, whatever branch ran
        // above.
        mViewHolder.imgViewPlay.setVisibility(View.GONE);
        mViewHolder.lbWatchNow.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {

        super.onClick(view);

        // The tag set in setViewData; a click on a view without a NewsItemNew tag would fail this
        // cast.
        NewsItemNew newsItemNew = (NewsItemNew) view.getTag();

        switch (view.getId()) {

            case R.id.lbContainer:

                // A live blog URL takes priority over the web URL; an item with neither makes the
                // tap do nothing.
                if (!TextUtils.isEmpty(newsItemNew.getLiveblogUrl())) {
                    LiveBlogFragment webViewFragment = new LiveBlogFragment();
                    // Assumes mContext is a BaseActivity with a current fragment, whose section
                    // item the new screen inherits.
                    webViewFragment.setSectionItem(((BaseActivity) mContext).getCurrentFragment().getSectionItem());
                    webViewFragment.setNavigationControl(mNavigationControl);
                    webViewFragment.setNewsItem(newsItemNew.getVideoUrl());
                    webViewFragment.setLiveBlogUrl(newsItemNew.getLiveblogUrl());
                    ((BaseActivity) mContext).changeFragment(webViewFragment, null, false, false);
                } else if (!TextUtils.isEmpty(newsItemNew.getWu())) {
                    CustomWebViewFragment webViewFragment = new CustomWebViewFragment();
                    webViewFragment.setSectionItem(((BaseActivity) mContext).getCurrentFragment().getSectionItem());
                    webViewFragment.setWebUrl(newsItemNew.getWu());
                    // The action bar title is only changed when a navigation control is present.
                    if (mNavigationControl != null) {
                        mNavigationControl.setActionBarTitle(mContext.getString(R.string.live_blog));
                    }
                    webViewFragment.setNavigationControl(mNavigationControl);
                    ((BaseActivity) mContext).changeFragment(webViewFragment);
                }
                break;

            case R.id.lbWatchNow:

                // Opens the video screen with the item's video URL, the page template "video" and
                // the current navigation control as extras.
                Intent videoIntent = new Intent(mContext, VideoViewActivity.class);
                videoIntent.putExtra("VideoDetailUrl", newsItemNew.getVideoUrl());
                videoIntent.putExtra("SlikePageTemplate", "video");
                videoIntent.putExtra("navigationIntent", mNavigationControl);
                mContext.startActivity(videoIntent);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup viewGroup, int layoutType) {
        // The holder is stored under a dedicated id key, so the plain tag stays free for the
        // business object.
        CustomViewHolder customViewHolder = (CustomViewHolder) getViewHolder(mLayoutId, viewGroup);
        ThisViewHolder viewHolder = new ThisViewHolder(customViewHolder.itemView);
        customViewHolder.itemView.setTag(R.id.view_item_home_liveblog_id, viewHolder);
        return customViewHolder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object BusinessObject, Boolean showLineSeparator) {

        if (convertView == null) {
            convertView = super.getNewView(mLayoutId, parent);
        }

        // Reads back the holder that onCreateHolder stored under the same key.
        mViewHolder = (ThisViewHolder) convertView.getTag(R.id.view_item_home_liveblog_id);

        BusinessObjectNew businessObjectNew = (BusinessObjectNew) BusinessObject;
        super.getPopulatedView(convertView, parent, businessObjectNew);

        // Overwrites the row's plain tag with the current item on every bind.
        convertView.setTag(businessObjectNew);

        setViewData(businessObjectNew, showLineSeparator);

        return convertView;
    }
}
