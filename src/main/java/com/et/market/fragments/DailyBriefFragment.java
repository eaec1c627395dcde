/*
 * Shows a morning, evening or named brief in a DailyBriefView. Callers first set the URL and
 * heading through setBriefType or setvalues, and optionally the clicked position. On the first
 * onCreateView, populateView lets non-empty section item values override those fields, sends the
 * GA screen name, and builds the brief view with them. The view is cached in mView and reused when
 * the fragment's view is created again.
 */
package com.et.market.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.constants.RootUrlConstants;
import com.et.market.feed.RootFeedManager;
import com.et.market.views.DailyBriefView;

public class DailyBriefFragment extends BaseFragmentETMarket {

    private String defaultUrl;
    private String archieveUrl;
    private String actionBarHeading;
    private String briefType;
    private int clickedPosition = 0;
    private DailyBriefView dailyBriefView;

    /**
     * A section item field overrides the value set earlier only when it is non-empty. An empty
     * default URL, for example, keeps the URL chosen by setBriefType.
     */
    private void populateView() {
        if (mSectionItem != null) {
            if (!TextUtils.isEmpty(mSectionItem.getDefaultUrl()))
                defaultUrl = mSectionItem.getDefaultUrl();

            if (!TextUtils.isEmpty(mSectionItem.getArchieveUrl()))
                archieveUrl = mSectionItem.getArchieveUrl();

            if (!TextUtils.isEmpty(mSectionItem.getDefaultName()))
                actionBarHeading = mSectionItem.getDefaultName();

            // The GA screen name is set only when the section item carries a non-empty GA string.
            if (!TextUtils.isEmpty(mSectionItem.getGA())) {

                setGAandScreenName(mSectionItem.getGA());
            }
        }

        dailyBriefView = new DailyBriefView(mContext, defaultUrl, actionBarHeading);
        dailyBriefView.setSectionItem(mSectionItem);
        dailyBriefView.setViewForeGround(true);

        dailyBriefView.setNavigationControl(mNavigationControl);
        // 0 unless setClickedPosition was called before the view was built.
        dailyBriefView.setClickedPosition(clickedPosition);
        dailyBriefView.initView();
        mView = dailyBriefView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // On the first creation the generic layout is inflated and then replaced by the brief
        // view. Later calls detach and return the same view.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_generic, container, false);
            populateView();
        } else {

            //parent has view, it needs to be removed from the parent
            if (mView.getParent() != null) {
                ((ViewGroup) mView.getParent()).removeView(mView);
            }
        }

        return mView;
    }

    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void onResume() {
        // Bottom ads are removed on every resume, not just the first.
        super.onResume();
       ((BaseActivity) mContext).removeBottomAdsNew();

    }

    /**
     * Title fallback order is the section item name, then the brief heading, then the navigation
     * control's action bar title, then the literal "Brief".
     */
    public void setActionBar() {
        super.setActionBar();
        ((BaseActivity) mContext).setToolbarBackButtonEnabled(true);

        ((BaseActivity) mContext).setTitle(mSectionItem != null && !TextUtils.isEmpty(mSectionItem.getName()) ? mSectionItem.getName() :
                !TextUtils.isEmpty(actionBarHeading) ? actionBarHeading : mNavigationControl !=null && !TextUtils.isEmpty(mNavigationControl.getActionBarTitle())? mNavigationControl.getActionBarTitle() : "Brief");

    }


    /**
     * The match is case-insensitive. "mb" sets the Morning Brief heading, the archive URL and the
     * morning URL. "eb" sets the Evening Brief heading and the evening URL, leaving archieveUrl
     * unchanged. Any other value is capitalised as the heading, so "sector" becomes "Sector". Its
     * URL is the news brief feed URL with quotesName appended, set only when that feed URL is
     * non-empty. An empty briefType throws at substring(0, 1), and null throws
     * NullPointerException there.
     */
    public void setBriefType(String briefType, String quotesName) {
        this.briefType = briefType;
        if ("mb".equalsIgnoreCase(this.briefType)) {
            actionBarHeading = "Morning Brief";
            archieveUrl = RootUrlConstants.getDailyBriefArchiveUrl();
            defaultUrl = RootFeedManager.getInstance().getMorningBriefUrl();

        } else if ("eb".equalsIgnoreCase(this.briefType)){
            actionBarHeading = "Evening Brief";
            defaultUrl = RootFeedManager.getInstance().getEveningBriefUrl();
        } else {
            actionBarHeading = briefType.substring(0, 1).toUpperCase() + briefType.substring(1);
            if (!TextUtils.isEmpty(RootFeedManager.getInstance().getNewsBriefFeedUrl()))
                defaultUrl = RootFeedManager.getInstance().getNewsBriefFeedUrl() + quotesName;
        }
    }

    public void setClickedPosition(int position) {
        clickedPosition = position;
    }

    /**
     * Overwrites all three fields, including with null.
     */
    public void setvalues(String defaultUrl, String archieveUrl, String actionBarHeading) {
        this.defaultUrl = defaultUrl;
        this.archieveUrl = archieveUrl;
        this.actionBarHeading = actionBarHeading;
    }
}
