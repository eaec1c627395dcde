/*
 * Shows the notification hub page inside a generic container. When the section item already
 * carries a URL, the hub view is built at once. Otherwise the root feed is fetched, a section item
 * is made from the hub URL it provides, and the page loads when the fetch returns. mTitle starts
 * as the notification hub string and is replaced by the section name in setActionBar when a name
 * is present.
 */
package com.et.market.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.feed.RootFeedManager;
import com.et.market.managers.UIChangeReportManager;
import com.et.market.models.NotificationHubModel;
import com.et.market.models.RootFeedItemsNew;
import com.et.market.models.SectionItem;
import com.et.market.views.NotificationHubWrapperView;

public class NotificationHubFragment extends BaseFragmentETMarket {
    private LinearLayout llParent = null;
    private String mTitle = null;

    /**
     * mTitle must be set before the fetch, because the section item built in the callback takes
     * its name from it.
     */
    private void populateView() {
        mTitle = getString(R.string.notification_hub);
        if (mSectionItem != null && !TextUtils.isEmpty(mSectionItem.getDefaultUrl())) {
            loadHubPage();
        } else {
            setGASectionItem(mSectionItem, true);
            //FETCH THE ROOT FEED, AND THEN LOAD THE HUB PAGE
            ((BaseActivity) mContext).showProgressBar();
            RootFeedManager.getInstance().initRootFeed(new RootFeedManager.iRootFeedFetched() {
                // On a failed fetch only the progress bar is hidden, so the container stays empty.
                @Override
                public void onRootFeedError(int errorCode) {
                    ((BaseActivity) mContext).hideProgressBar();
                }

                @Override
                public void onRootFeedFetched(RootFeedItemsNew rootFeedItems) {
                    ((BaseActivity) mContext).hideProgressBar();
                    String hubURL = RootFeedManager.getInstance().getNotificationHubUrl();
                    // Replaces any earlier section item, so later setActionBar calls see the hub
                    // name and URL.
                    mSectionItem = new SectionItem();
                    mSectionItem.setName(mTitle);
                    mSectionItem.setDefaultUrl(hubURL);
                    mSectionItem.setTemplateName("Notification");
                    loadHubPage();
                }
            });
        }
    }

    /**
     * Relies on llParent having been set in onCreateView. Clearing first keeps a single hub view
     * even if the page is loaded again.
     */
    private void loadHubPage()
    {
        NotificationHubWrapperView notificationHubView = new NotificationHubWrapperView(mContext, mSectionItem, NotificationHubModel.class);
        notificationHubView.setViewForeGround(true);
        notificationHubView.setNavigationControl(mNavigationControl);
        notificationHubView.isNotificationHub(true);
        notificationHubView.initView();
        llParent.removeAllViews();
        llParent.addView(notificationHubView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_generic, container, false);
            // llParent is looked up here, before populateView, because loadHubPage may run from
            // the feed callback after this method has returned.
            llParent = (LinearLayout) mView.findViewById(R.id.parent);
            populateView();
        }else if (mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }

        return mView;
    }

    @Override
    public void setActionBar() {
        super.setActionBar();
        ((BaseActivity)mContext).setToolbarBackButtonEnabled(true);
        if (mSectionItem != null && !TextUtils.isEmpty(mSectionItem.getName())) {
            mTitle = mSectionItem.getName();
        }
        ((BaseActivity)mContext).setTitle(mTitle);
    }

    @Override
    public void updateNavigationControl() {
        super.updateNavigationControl();
        mNavigationControl.setBusinessObjectType(UIChangeReportManager.BusinessObjectType.HUB);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
