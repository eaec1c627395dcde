/*
 * Shows a UlipViewNew as the fragment's content. onCreateView inflates a layout only when no view
 * exists. initView then builds a new UlipViewNew, marks it foreground, gives it mSectionItem,
 * registers analytics and stores it as mView.
 */
package com.et.market.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.et.market.R;
import com.et.market.views.UlipViewNew;

public class UlipFragmentNew extends BaseFragmentETMarket {

    private void initView() {
        UlipViewNew ulipViewNew = new UlipViewNew(mContext);
        ulipViewNew.setViewForeGround(true);
        ulipViewNew.setSectionItem(mSectionItem);
        setGASectionItem(mSectionItem,true);
        ulipViewNew.initView();
        mView = ulipViewNew;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (mView == null) {
            mView = inflater.inflate(R.layout.layout_indices_frag, null);
        }
        // Runs on every call, so the returned view is always the new UlipViewNew, never the
        // inflated layout.
        initView();
        return mView;
    }

    @Override
    public void setActionBar() {
        super.setActionBar();
        updateActionBarWithSectionName();
    }

}
