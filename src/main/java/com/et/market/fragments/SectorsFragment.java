/*
 * Shows one sector page built from a SectionItem and a pager position passed in the arguments. It
 * wraps a SectorsBaseView that becomes the fragment's view on first creation, and later view
 * creations return that view without rebuilding it. Only the page at pager position 0 loads the ad
 * view and sends GA, and the toolbar title comes from the section item's name.
 */
package com.et.market.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.models.SectionItem;
import com.et.market.views.SectorsBaseView;

public class SectorsFragment extends BaseFragmentETMarket {

    SectorsBaseView sectorsBaseView;
    private boolean isViewFirstCreated;
    private String actionBarTitle = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_company_detail, menu);
        menu.findItem(R.id.action_add_to_watchlist).setVisible(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Records whether this is a new view so the arguments are applied only once; a reused
        // mView keeps the view built earlier.
        if (mView == null) {
            isViewFirstCreated = true;
            mView = inflater.inflate(R.layout.layout_indices_frag, container, false);
        } else {
          isViewFirstCreated  = false;
        }

        Bundle bundle = getArguments();

        if (bundle != null && bundle.containsKey("bundle sector industry template") && bundle.containsKey("bundle sector industry child pos")) {
            if (isViewFirstCreated) {
                SectionItem sectionItem = (SectionItem) bundle.getSerializable("bundle sector industry template");
                // The position defaults to 0, which also triggers the ad and GA below.
                int position = bundle.getInt("bundle sector industry child pos", 0);
                initView(sectionItem, position);
            }
        }
            return mView;

    }

    @Override
    public void onRefresh() {
        if (sectorsBaseView != null) {
            sectorsBaseView.doManualRefresh();
        }
    }

    private void initView(SectionItem sectionItem, int pagerPosition) {
        actionBarTitle = sectionItem.getName();
        sectorsBaseView = new SectorsBaseView(getActivity());
        sectorsBaseView.setViewForeGround(true);
        sectorsBaseView.setSectionItem(sectionItem);
        // Only position 0 inflates the ad and sets GA, so the other pager pages do not repeat
        // them.
        if(pagerPosition == 0) {
            inflateAdView(sectionItem);
            setGA(sectionItem);
        }
        sectorsBaseView.setNavigationControl(mNavigationControl);
        sectorsBaseView.initView(sectionItem.getTemplate());
        sectorsBaseView.setmPagerPosition(pagerPosition);

        mView = sectorsBaseView;
    }


    @Override
    public void setActionBar() {
        super.setActionBar();
        ((BaseActivity) mContext).setToolbarBackButtonEnabled(true);
        // The title stays unset when initView never ran, for example without the expected
        // arguments, and the toolbar title is then left as it was.
        if (!TextUtils.isEmpty(actionBarTitle)) {
            ((BaseActivity) mContext).setTitle(actionBarTitle);
        }
    }

    @Override
    protected boolean isRefreshAdFromOnResume(){
        return false;
    }

    private void setGA(SectionItem sectionItem)
    {
        if (sectionItem != null && !TextUtils.isEmpty(sectionItem.getGA()))
        {
            // Example: GA value "sectors" gives the screen name "sectors/nse", and the navigation
            // control's parent and current sections become "sectors" and "nse". Nothing is sent
            // when the item or its GA value is empty.
            setGAandScreenName(sectionItem.getGA()+"/nse");
            if(mNavigationControl != null){
                mNavigationControl.setParentSection(sectionItem.getGA());
                mNavigationControl.setCurrentSection("nse");
            }

        }
    }

}
