/*
 * Hosts one LiveBlogView built from the msid, live blog URL and optional video URL that callers
 * set before the first onCreateView. The view is built once, replaces the inflated layout as
 * mView, and receives lifecycle calls: pause stops its video, resume reapplies the live-blog theme
 * and restarts it, destroy releases it.
 */
package com.et.market.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.managers.AppThemeChanger;
import com.et.market.managers.UIChangeReportManager;
import com.et.market.models.NavigationControl;
import com.et.market.views.LiveBlogView;

public class LiveBlogFragment extends BaseFragmentETMarket {

    private String msid = null;
    private String liveblogUrl = null;
    private String mActionBarTitle = null;
    private LiveBlogView blogView = null;
    private String mVideoURL;

    /**
     * Replaces the freshly inflated generic layout with blogView, so the setters must have run
     * before this point.
     */
    private void populateView() {
        setGaValues();
        blogView = new LiveBlogView(mContext, msid, liveblogUrl, mVideoURL);
        blogView.setSectionItem(getSectionItem());
        blogView.setNavigationControl(mNavigationControl);
        blogView.initView();
        mView = blogView;
    }

    /**
     * Example: msid "123" with parent section "news" gives the screen name "news/liveblog/123" and
     * current section "liveblog/123"; with no navigation control an empty name is passed.
     */
    private void setGaValues() {
        String currentSection = "liveblog";

        if (!TextUtils.isEmpty(msid)) {
            currentSection = "liveblog" + "/" + msid;
        }

        String parentSection = "";
        if (mNavigationControl != null) {
            if (!TextUtils.isEmpty(mNavigationControl.getParentSection())) {
                parentSection = mNavigationControl.getParentSection() + "/" + currentSection;
            } else {
                parentSection = currentSection;
            }

            mNavigationControl.setCurrentSection(currentSection);
        }

        setGAandScreenName(parentSection);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Title and data type are set before super.onCreateView runs.
        mActionBarTitle = getString(R.string.live_blog);
        mSelectedDataType = AppThemeChanger.DataType.NEWS;
        super.onCreateView(inflater, container, savedInstanceState);
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_generic, null);
            populateView();
        } else {
            if (mView.getParent() != null) {
                ((ViewGroup) mView.getParent()).removeView(mView);
            }
        }


        return mView;
    }


    @Override
    public void setActionBar() {
        super.setActionBar();
        ((BaseActivity) mContext).setToolbarTitle(mActionBarTitle);
        ((BaseActivity) mContext).setToolbarBackButtonEnabled(true);
    }

    public void setLiveBlogMsid(String msid) {
        this.msid = msid;
    }

    public void setLiveBlogUrl(String liveblogUrl) {
        this.liveblogUrl = liveblogUrl;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (blogView != null) {
            blogView.onDestroy();
        }
        blogView = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (blogView != null) {
            blogView.onPauseVideo();
        }
    }

    @Override
    public void onResume() {
        // Switches the data type from NEWS to LIVEBLOG and applies that theme before
        // super.onResume.
        mSelectedDataType = AppThemeChanger.DataType.LIVEBLOG;
        AppThemeChanger.getInstance().setUserTheme((BaseActivity) mContext, mSelectedDataType);
        super.onResume();
        if (blogView != null) {
            // Video view is set up again before resuming the blog view.
            blogView.setVideoView();
            blogView.onResume();
        }
    }

    @Override
    protected boolean isRefreshAdFromOnResume() {
        return false;
    }

    public void setNewsItem(String videoURL) {
        // An empty URL is ignored and any earlier value is kept.
        if (!TextUtils.isEmpty(videoURL)) {
            this.mVideoURL = videoURL;
        }
    }
    @Override
    public void updateNavigationControl() {
        super.updateNavigationControl();
        // Tags the navigation control as a live blog; assumes super.updateNavigationControl leaves
        // mNavigationControl non-null.
        mNavigationControl.setBusinessObjectType(UIChangeReportManager.BusinessObjectType.LIVEBLOG);
    }
}
