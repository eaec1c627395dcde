/*
 * Hosts a tabbed pager with one page per child of mSectionItem, titled by the child's name. Each
 * page is built on demand as an ETFsView or ETFOthersView, chosen by the child's template, and it
 * inherits the parent's story, header and footer ads when its own are empty. The selected page
 * index is kept in mPagerPosition and used to find the page view by tag. Foreground and background
 * calls are forwarded so that only the selected page is brought forward. initView must run after
 * the section item is set, because populateView reads it to build the tabs.
 */
package com.et.market.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.et.market.R;
import com.et.market.library.controls.CustomViewPager;
import com.et.market.models.SectionItem;
import com.et.market.util.Utils;
import com.google.android.material.tabs.TabLayout;

public class HomeETFsTabView extends BaseViewNew {

	private View mView;

	// Tab Layout
	private TabLayout mTabLayout;
	/**
	 * Tab titles, index-aligned with mSectionItem.getSectionItems(); null when there are no
	 * sub-sections.
	 */
	private String[] tabItems;

	private CustomViewPager mPager;

	/**
	 * Pager position of currentView, passed back to it when it is sent to the background.
	 */
	private int currentPosition;
	private BaseViewNew currentView;
	private int mLayoutId = R.layout.layout_indices_view;

	/**
	 * Last selected page, starting at 0. It doubles as the tag used to find that page's view.
	 */
	private int mPagerPosition = 0;

	public HomeETFsTabView(Context context) {
		super(context);
	}

	public HomeETFsTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HomeETFsTabView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private void populateView() {
		// mView must already be inflated, which initView ensures before calling this.
		mPager = (CustomViewPager) mView.findViewById(R.id.pager_indices);
		mTabLayout = (TabLayout) mView.findViewById(R.id.tab_indices);

		mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
		mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

		initTabItems();
		preparePager();
	}

	/**
	 * tabItems stays null when there are no sub-sections; the pager setup below then gives the
	 * pager no pages.
	 */
	private void initTabItems() {
		// Copies each sub-section name in order; for example, three sub-sections give a
		// three-entry tabItems.
		if (mSectionItem != null && mSectionItem.getSectionItems() != null && mSectionItem.getSectionItems().size() > 0) {
			tabItems = new String[mSectionItem.getSectionItems().size()];
			for (int i = 0; i < mSectionItem.getSectionItems().size(); i++) {
				tabItems[i] = mSectionItem.getSectionItems().get(i).getName();
			}
		}
	}

	private void preparePager() {
		setTitleChangeListener();
		setOnPageChangeListener();
		mTabLayout.setupWithViewPager(mPager);
		Utils.setFonts(mContext, mTabLayout);
	}
	

	private void setOnPageChangeListener() {
		// set page change listener to load correct indice data
		mPager.setAdapterParams(tabItems == null ? 0 : tabItems.length, new CustomViewPager.OnGetViewCalledListner() {

			@Override
			public View onGetViewCalled(int position, ViewGroup container) {
				// position indexes the sub-section list directly. A template other than
				// ETFOverview or ETFOthers (compared without case) leaves view null, and that null
				// is returned.
				if (mSectionItem != null && mSectionItem.getSectionItems() != null && mSectionItem.getSectionItems().size() > 0) {
					BaseViewNew view = null;
					SectionItem sectionItem = mSectionItem.getSectionItems().get(position);
					String template = sectionItem.getTemplate();
					// Story and header ads are written into the shared child SectionItem, so the
					// inherited values stay after this page is built.
					if (TextUtils.isEmpty(sectionItem.getStoryAd())) {
						sectionItem.setStoryAd(mSectionItem.getStoryAd());
					}
					if (TextUtils.isEmpty(sectionItem.getHeaderAd())) {
						sectionItem.setHeaderAd(mSectionItem.getHeaderAd());
					}
					if (template.equalsIgnoreCase("ETFOverview")) {
						view = new ETFsView(mContext);
						view.setSectionItem(sectionItem);
						view.setNavigationControl(mNavigationControl);
						((ETFsView)view).initView();
					}
					else if("ETFOthers".equalsIgnoreCase(template)){
					    view = new ETFOthersView(mContext);
                        view.setSectionItem(sectionItem);
                        view.setNavigationControl(mNavigationControl);
                        ((ETFOthersView)view).initView();
					}

					return view;
				}
				return null;
			}
		});

		mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			// Only the first scroll callback does anything. At rest on page 0 it does a plain
			// foreground switch; otherwise it refreshes ads only if the scroll is at the selected
			// page.
			boolean first = true;

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				if (!first)
					return;
				if (position == 0 && positionOffset == 0 && positionOffsetPixels == 0) {
					updateView(position);
				} else {
					if (mPagerPosition == position) {
						updateViewAdRefresh(position);
					}
				}
				first = false;

			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}

			@Override
			public void onPageSelected(int position) {

				// Recorded before the tag lookup below, which depends on it.
				mPagerPosition = position;
				if (mSectionItem != null && mSectionItem.getSectionItems() != null && mSectionItem.getSectionItems().size() > 0) {
					SectionItem sectionItem = mSectionItem.getSectionItems().get(position);
					// The footer ad is inherited here at selection time, while the story and
					// header ads were inherited when the page was built.
					if (TextUtils.isEmpty(sectionItem.getFooterAd())) {
						sectionItem.setFooterAd(mSectionItem.getFooterAd());
					}
					inflateAdView(sectionItem);
					setGASectionItem(sectionItem);
					View child = mPager.findViewWithTagFromPager(mPagerPosition);
					if (child instanceof BaseViewNew) {
						((BaseViewNew) child).setNavigationControl(mNavigationControl);
					}
					updateViewAdRefresh(position);
				}
			}
		});
	}

	private void setTitleChangeListener() {
		mPager.setTitleChangeListner(new CustomViewPager.OnGetTitleCalledListner() {

			@Override
			public String onGetTitleCalled(int position) {
				return tabItems[position];
			}
		});
	}

	private void updateView(int mPagerPosition) {
		// Sends the previous page to the background, then brings the found page forward only while
		// this host is in the foreground. Example: going from page 0 to 2 calls gotoBg(0) on page
		// 0, sets currentPosition to 2, then calls gotoFg(2).
		if (mPager == null) {
			return;
		}
		View child = mPager.findViewWithTagFromPager(mPagerPosition);

		if (child != null && child instanceof BaseViewNew) {
			if (currentView != null) {
				currentView.gotoBg(currentPosition);
			}
			currentView = ((BaseViewNew) child);
			currentPosition = mPagerPosition;
			if (isViewForeGround()) {
				currentView.gotoFg(currentPosition);
			}
		}

	}
	private void updateViewAdRefresh(int mPagerPosition) {
		// Same switch as updateView, but the new page gets gotoFgAdRefresh instead of gotoFg.
		if (mPager == null) {
			return;
		}
		View child = mPager.findViewWithTagFromPager(mPagerPosition);

		if (child != null && child instanceof BaseViewNew) {
			if (currentView != null) {
				currentView.gotoBg(currentPosition);
			}
			currentView = ((BaseViewNew) child);
			currentPosition = mPagerPosition;
			if (isViewForeGround()) {
				currentView.gotoFgAdRefresh(currentPosition);
			}
		}

	}
	

	public void doManualRefresh() {
		View relativeLayoutPager = null;
		// Uses the plain View tag lookup with the selected position; nothing happens if no child
		// carries that tag.
		relativeLayoutPager = mPager.findViewWithTag(mPagerPosition);
		if (relativeLayoutPager != null) {
			if (relativeLayoutPager instanceof BaseViewNew) {
				((BaseViewNew) relativeLayoutPager).onManualRefresh();
			}
		}
	}

	@Override
	public void gotoBg(int position) {
		super.gotoBg(position);
		if (mPager == null) {
			return;
		}
		// Every BaseViewNew child goes to the background, each given its child index iCount rather
		// than a page position.
		for (int iCount = 0; iCount < mPager.getChildCount(); iCount++) {
			View childView = mPager.getChildAt(iCount);
			if (childView instanceof BaseViewNew) {
				((BaseViewNew) childView).gotoBg(iCount);
			}
		}
	}

	@Override
	public void gotoFgAdRefresh(int position) {
		super.gotoFgAdRefresh(position);
		if (mPager == null) {
			return;
		}
		// Each child is checked against the page tagged with mPagerPosition. That page gets the
		// ad-refresh foreground call; every other child goes to the background with its child
		// index.
		for (int iCount = 0; iCount < mPager.getChildCount(); iCount++) {
			View childView = mPager.getChildAt(iCount);
			if (childView instanceof BaseViewNew) {
				// Only the child tagged with the selected position comes to the foreground.
				// All other children are sent to the background.
				if(childView == mPager.findViewWithTagFromPager(mPagerPosition)) {
				((BaseViewNew) childView).gotoFgAdRefresh(mPagerPosition);
				}else {
					((BaseViewNew) childView).gotoBg(iCount);
				}
			}
		}
	}
	
	public void initView() {
		// Inflation happens once, but populateView runs on every call, re-reading the views and
		// registering the listeners again.
		if (mView == null) {
			mView = getNewView(mLayoutId, this);
		}
		populateView();
	}

	public void setCurrentItem(int position) {
		if (mPager != null) {
			// Out-of-range positions are ignored; for example, with three sub-sections, position 3
			// does nothing.
			if (mSectionItem.getSectionItems() != null && position < mSectionItem.getSectionItems().size()) {
				mPager.setCurrentItem(position);
			}
		}
	}
}
