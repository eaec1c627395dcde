/*
 * Portfolio fragment base that passes onCreateView and onResume straight through to
 * BaseFragmentETMarket, serving as the common parent for the add and edit screens.
 */
package com.et.market.fragments.portfolio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.et.market.fragments.BaseFragmentETMarket;

public class BasePortfolioFragment extends BaseFragmentETMarket{

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
