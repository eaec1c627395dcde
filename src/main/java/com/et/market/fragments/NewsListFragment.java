/*
 * Shows a news list for the fragment's section. onCreateView inflates a generic layout once and
 * fills it with a NewsListView, setActionBar picks a title, and updateNavigationControl tags
 * navigation as a news list. The view is kept in mView, so later onCreateView calls only detach it
 * from its old parent and reuse it rather than rebuilding the list. Analytics values come from the
 * navigation control's parent and current sections and are set before the list is built.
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
import com.et.market.managers.UIChangeReportManager;
import com.et.market.models.NewsItemListModel;
import com.et.market.views.NewsListView;

public class NewsListFragment extends BaseFragmentETMarket {
    private LinearLayout llParent = null;
    private String gaCategory;


    /**
     * Needs mSectionItem; without one the layout stays empty. Old children are removed first so
     * the container holds only one list view.
     */
    private void populateView() {
        if (mSectionItem == null) {
            return;
        }
        llParent = (LinearLayout) mView.findViewById(R.id.parent);
        llParent.removeAllViews();
        setGAValues();
        NewsListView newsListView = new NewsListView(mContext, mSectionItem, NewsItemListModel.class);
        newsListView.setViewForeGround(true);
        newsListView.setNavigationControl(mNavigationControl);
        newsListView.initView();
        llParent.addView(newsListView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A reused view is detached from its previous parent, because adding a view that already
        // has a parent to another parent throws.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_generic, container, false);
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

        // The title falls back in order: the section name, then the navigation title, then the
        // generic news string.
        String mTitle = getString(R.string.news);
        if (mSectionItem != null && !TextUtils.isEmpty(mSectionItem.getName())) {
            mTitle = mSectionItem.getName();
        } else if (mNavigationControl!=null &&!TextUtils.isEmpty(mNavigationControl.getActionBarTitle())) {
            mTitle = mNavigationControl.getActionBarTitle();
        }
        ((BaseActivity)mContext).setToolbarTitle(mTitle);
    }

    @Override
    public void updateNavigationControl() {
        super.updateNavigationControl();
        mNavigationControl.setBusinessObjectType(UIChangeReportManager.BusinessObjectType.NEWSLIST);
    }

    /**
     * Builds the screen name as parent/current; for example, "markets" and "stocks" give
     * "markets/stocks". A parent alone is used when current is empty, and the name is empty when
     * parent is empty, even if current is set. The category is set to the raw parent section.
     */
    private void setGAValues() {
        if(mNavigationControl != null) {
            String currentSection = "";
            if (TextUtils.isEmpty(mNavigationControl.getParentSection())) {
                /*If Parent Section is empty, currentSection shd be also empty*/
            } else {
                if(!TextUtils.isEmpty(mNavigationControl.getCurrentSection())){
                    currentSection = mNavigationControl.getParentSection() + "/" + mNavigationControl.getCurrentSection();
                }else {
                    currentSection = mNavigationControl.getParentSection();
                }
            }
            setGAandScreenName(currentSection);
            setGaCategory(mNavigationControl.getParentSection());
        }
    }

    private void setGaCategory(String gaCategory) {
        this.gaCategory = gaCategory;
    }

    public String getGaCategory() {
        return gaCategory;
    }
}
