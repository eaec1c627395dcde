/*
 * Shows one zoomable image with an optional caption and lets the user share it. The host sets the
 * image URL through setImageUrlForDetail before the view is created, and the caption and subject
 * come from the arguments "image_caption" and "image_subject". onCreateView inflates once and
 * binds the image, keeping the progress bar up until the image loader calls back. The share menu
 * item builds a plain-text send intent from the subject, URL and caption.
 */
package com.et.market.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.managers.AppThemeChanger;
import com.et.market.managers.FeedManager;
import com.et.market.util.Utils;
import com.et.market.views.TouchImageView;

public class ImageDetailFragmentNew extends BaseFragmentETMarket {
    /**
     * Assigned from getContext() in onCreateView, so every method that casts it to BaseActivity
     * assumes the view has already been created.
     */
    private Context mContext;
    private String mImageURL;
    private TouchImageView mImageDetailView;
    private TextView tvHeadLine;
    private String subject;
    private String body;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_share, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Arguments are read on every call, before the cached-view check, so caption and subject
        // reflect the current arguments.
        if (getArguments() != null) {
            Bundle mBundle = getArguments();
            body = mBundle.getString("image_caption");
            subject = mBundle.getString("image_subject");
        }
        mContext = getContext();
        if (null == mView) {
            mView = inflater.inflate(R.layout.fragment_image_detail, null);
            mImageDetailView = (TouchImageView) mView.findViewById(R.id.imageview_detail);
            tvHeadLine = (TextView) mView.findViewById(R.id.tv_story_headline);
            bindImage(mImageURL);
        } else {
            if (mView.getParent() != null) {
                ((ViewGroup) mView.getParent()).removeView(mView);
            }
        }
        return mView;
    }

    public void setImageUrlForDetail(String imageURL) {
        mImageURL = imageURL;
    }

    private void bindImage(String mImageURL) {
        // The progress bar is shown only for a non-empty URL, and it is hidden by the loader
        // callback. An empty caption leaves the headline as the layout defines it.
        if (!TextUtils.isEmpty(mImageURL)) {
            ((BaseActivity) mContext).showProgressBar();
            mImageDetailView.bindImage(mImageURL, new FeedManager.OnImageLoadedListener() {
                @Override
                public void onImageLoaded(Bitmap bitmap) {
                    ((BaseActivity) mContext).hideProgressBar();
                }
            });
        }
        if (!TextUtils.isEmpty(body)) {
            tvHeadLine.setText(body);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, tvHeadLine);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the market-data theme each time the screen resumes.
        mSelectedDataType = AppThemeChanger.DataType.MARKET_DATA;
        AppThemeChanger.getInstance().setUserTheme(((BaseActivity) mContext), mSelectedDataType);
    }

    @Override
    public void setActionBar() {
        ((BaseActivity) mContext).setToolbarBackButtonEnabled(true);
        ((BaseActivity) mContext).setToolbarTitle("");
    }

    @Override
    public void share() {
        // Sharing needs both the URL and the subject. The text is the subject, a blank line and
        // the URL, plus a blank line and the caption when one exists; for example "S\n\nU\n\nC".
        // It is then passed through the footer helper. Any exception ends the share silently.
        if (TextUtils.isEmpty(mImageURL) || TextUtils.isEmpty(subject)) {
            return;
        }
        try {
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
            String shareText = subject + "\n\n" + mImageURL + (!TextUtils.isEmpty(body) ?
                    ("\n\n" + body) : "");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                    Utils.getFooterShareText(shareText, false));
            startActivity(Intent.createChooser(sharingIntent,
                    getString(R.string.share)));
        } catch (Exception ex) {
            return;
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Only the share item is handled here; every item still reaches the superclass.
        if (itemId == R.id.share) {
            share();
        }
        return super.onOptionsItemSelected(item);
    }
}
