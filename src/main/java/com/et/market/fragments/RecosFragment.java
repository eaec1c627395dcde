/*
 * Shows one recommendations section, built from a SectionItem passed in the fragment arguments
 * under "bundle recos". The view is built once and kept in mView, so later onCreateView calls
 * return it unchanged instead of rebuilding. While building, it also records an analytics screen
 * name taken from the navigation control. The action bar gets a back button and a title picked
 * from the first named source available.
 */
package com.et.market.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.models.NavigationControl;
import com.et.market.models.SectionItem;
import com.et.market.views.HomeRecosNewView;

public class RecosFragment extends BaseFragmentETMarket {
    private View mView;
    /**
     * True only on the onCreateView call that had to inflate, so the recos view is built once per
     * fragment instance.
     */
    private boolean isViewFirstCreated;

    /**
     * Replaces the inflated placeholder layout with a freshly built HomeRecosNewView. The ad code
     * comes from the section's story ad, and the fragment's navigation control is passed on.
     */
    private void initView(SectionItem mSectionItem) {
        HomeRecosNewView view = new HomeRecosNewView(getActivity());
        view.setViewForeGround(true);
        view.initView(mSectionItem);
        view.setMrecAdCode(mSectionItem.getStoryAd());
        setGAValues();
        view.setNavigationControl(mNavigationControl);
        this.mView = view;
    }

    /**
     * Builds the screen name from the parent and current sections: parent "Markets" with current
     * "Stocks" gives "Markets/Stocks". With no parent, the name is "" even if a current section
     * exists. With no navigation control, nothing is sent.
     */
    private void setGAValues() {
        if (mNavigationControl != null) {
            String section = "";
            if (!TextUtils.isEmpty(mNavigationControl.getParentSection())) {
                section = mNavigationControl.getParentSection();
                if (!TextUtils.isEmpty(mNavigationControl.getCurrentSection()))
                    section += "/" + mNavigationControl.getCurrentSection();
            }
            setGAandScreenName(section);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (null == mView) {
            isViewFirstCreated = true;
            // Only this inflated layout is returned if the arguments lack the "bundle recos" key.
            mView = inflater.inflate(R.layout.layout_indices_frag, container, false);
        } else {
            isViewFirstCreated = false;
        }
        Bundle args = getArguments();
        if (args != null && args.containsKey("bundle recos") && isViewFirstCreated) {
            initView((SectionItem) args.getSerializable("bundle recos"));
        }
        return mView;
    }

    @Override
    public void setActionBar() {
        super.setActionBar();
        updateActionBarWithSectionName();
    }

    /**
     * Title priority: parent section name, then this section's name, then the navigation control's
     * title. If all are empty, the title is left as it was.
     */
    @Override
    public void updateActionBarWithSectionName() {
        ((BaseActivity) mContext).setActionBarBackButtonVisibility(true);
        if (mParentSectionItem != null && !TextUtils.isEmpty(mParentSectionItem.getName())) {
            ((BaseActivity) mContext).setTitle(mParentSectionItem.getName());
        } else if (mSectionItem != null && !TextUtils.isEmpty(mSectionItem.getName())) {
            ((BaseActivity) mContext).setTitle(mSectionItem.getName());
        } else if (mNavigationControl != null && !TextUtils.isEmpty(mNavigationControl.getActionBarTitle())) {
            ((BaseActivity) mContext).setTitle(mNavigationControl.getActionBarTitle());
        }
    }

}
