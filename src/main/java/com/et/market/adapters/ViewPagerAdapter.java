/*
 * Serves pager pages from an array of ready-made Fragment instances given by the caller; the count
 * and each item come straight from that array.
 */
package com.et.market.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class ViewPagerAdapter extends FragmentPagerAdapter {

	private Fragment[] classes;

	public ViewPagerAdapter(Context context, FragmentManager fm, Fragment[] aClass) {
		super(fm);
		this.classes = aClass;
	}


	@Override
	public int getCount() {
		return classes.length;
	}

	@Override
	public Fragment getItem(int position) {
		return classes[position];
	}
	
	/**
	 * Replaces the array that getCount and getItem read.
	 */
	public void setClasses(Fragment[] fragments){
		classes=fragments;
	}

}
