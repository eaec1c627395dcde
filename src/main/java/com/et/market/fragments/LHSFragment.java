/*
 * Builds the left navigation drawer: initUIFirstTime wires the views and requests the root LHS
 * feed. When the feed has sections, the list adapter is filled and a TopLHSView is added as the
 * list header. When the feed is empty or the request fails, a no-internet panel appears, and its
 * try-again button fetches the feed again. OnItemClick opens any item with children as a nested
 * LeftFragmentNew on the back stack. It maps each leaf item's template to a fragment that
 * BaseActivity.changeFragment shows.
 */
package com.et.market.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.adapters.LHSListAdapter;
import com.et.market.feed.RootFeedManager;
import com.et.market.managers.GoogleAnalyticsManager;
import com.et.market.models.SectionFeedItems;
import com.et.market.models.SectionItem;
import com.et.market.util.AppRatingManager;
import com.et.market.util.Utils;
import com.et.market.views.TopLHSView;
import com.ixbevan.services.Util;

public class LHSFragment extends BaseFragmentETMarket implements LHSListAdapter.OnItemClickListener, View.OnClickListener {

	public static final String TAG = "LeftFragmentNew";

	private ListView mListView;
	private LHSListAdapter adapter;

	private ProgressBar progressBar;
	private TopLHSView mTopLHSView;

	/**
	 * This panel replaces the list when the feed returns no sections or the request fails.
	 */
	LinearLayout llNoInternet;

	/**
	 * Called only after the adapter is set, so the header goes onto a populated list.
	 */
	private void addTopLHSView() {
		updateLoginInfo(true);
	}

	private void initLHSFeed() {
		// The spinner shows on every fetch, retries included.
		progressBar.setVisibility(View.VISIBLE);
		RootFeedManager.getInstance().initLhsFeed(new RootFeedManager.iLHSFeedFetchedListener() {
			@Override
			public void onLHSFeedFetched(SectionFeedItems sectionFeedItems) {
				// Hides any error panel left from an earlier failed attempt before checking the
				// result.
				llNoInternet.setVisibility(View.GONE);

				progressBar.setVisibility(View.GONE);
				if (sectionFeedItems != null && sectionFeedItems.getSectionList() != null && sectionFeedItems.getSectionList().size() > 0) {
					progressBar.setVisibility(View.GONE);
					// Each successful fetch builds a new adapter, so a retry replaces the list
					// contents.
					adapter = new LHSListAdapter(mContext, mListView, sectionFeedItems.getSectionList(), LHSFragment.this);
					mListView.setAdapter(adapter);
					addTopLHSView();
				} else {
					llNoInternet.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onLHSFeedError(int errorCode) {
				progressBar.setVisibility(View.GONE);
				llNoInternet.setVisibility(View.VISIBLE);
			}
		});
	}

	private void initUI() {
		mListView = (ListView) mView.findViewById(R.id.navigationList);
		mListView.setBackgroundColor(Color.WHITE);
		mTopLHSView = new TopLHSView(mContext);

		progressBar = (ProgressBar) mView.findViewById(R.id.progressBar);
		llNoInternet = (LinearLayout) mView.findViewById(R.id.ll_no_internet);

		Button btnTryAgain = (Button) mView.findViewById(R.id.bt_try_again);
		btnTryAgain.setText(getString(R.string.try_again_small));
		btnTryAgain.setOnClickListener(this);

		mView.findViewById(R.id.iv_no_internet_img).setVisibility(View.GONE);

		((TextView)mView.findViewById(R.id.tv_no_internet_msg)).setText(getString(R.string.something_went_wrong));

		mView.findViewById(R.id.tv_no_internet_sub_heading).setVisibility(View.GONE);
	}

	/**
	 * Fills the {device}, {appver} and {iosver} placeholders in the item's default URL with the
	 * device model, the app version code and the Android version. For example,
	 * "x?d={device}&v={appver}" becomes "x?d=ModelX&v=123". The result is written back into the
	 * item, so a later click finds no placeholders left to replace.
	 */
	private void prepareFeedBackUrl(SectionItem item) {
		if (item != null && !TextUtils.isEmpty(item.getDefaultUrl())) {
			String deviceName = Util.getDeviceModel(mContext);
			String appVersion = String.valueOf(Utils.getVersionCode(mContext));
			String deviceVersion = Util.getAndroidDeviceVersion(mContext);

			String uri = item.getDefaultUrl().replace("{device}", deviceName).replace("{appver}", appVersion).replace("{iosver}", deviceVersion);
			item.setDefaultUrl(uri);
		}
	}

	@Override
	public void OnItemClick(SectionItem item) {

		String module = item.getTemplate();
		// Template and default name are joined with no separator, so "News" and "Markets" give
		// "NewsMarkets".
		String headerName = module + item.getDefaultName();

		// Any item with children opens a nested list, whatever its template.
		if (item.getSectionItems() != null && item.getSectionItems().size() > 0) {

			Fragment leftFragment = new LeftFragmentNew();

			Bundle bundle = new Bundle();
			// The key matches what LeftFragmentNew reads in initUIFirstTime.
			bundle.putSerializable("lhs_section_item", item);
			leftFragment.setArguments(bundle);

			FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
			ft.add(R.id.left_drawer, leftFragment, "LeftFragmentNew");
			// LeftFragmentNew.OnBackClick pops this fragment by this back-stack name.
			ft.addToBackStack("LeftFragmentNew").commit();
		} else {

			// For a template that matches no branch this stays null, and the click does nothing.
			BaseFragmentETMarket baseFragment = null;

			// Templates are matched case-insensitively, so "settings" also opens SettingsFragment.
			if ("Settings".equalsIgnoreCase(module)) {
				baseFragment = new SettingsFragment();
				Bundle mBundle = new Bundle();
				mBundle.putSerializable("bundle settings", item);
				baseFragment.setArguments(mBundle);

			} else if ("Notification".equalsIgnoreCase(module)) {
				baseFragment = new NotificationHubFragment();
				baseFragment.setSectionItem(item);
			} else if ("feedback".equalsIgnoreCase(module)) {
				baseFragment = new CustomWebViewFragment();
				((CustomWebViewFragment) baseFragment).setFromFeedbackPage(true);
				prepareFeedBackUrl(item);
				baseFragment.setSectionItem(item);
			} else if ("Bookmarks".equalsIgnoreCase(module)) {
				baseFragment = new BookmarkFragment();
				baseFragment.setSectionItem(item);
			} else if ("web".equalsIgnoreCase(module)) {
				baseFragment = new CustomWebViewFragment();
				baseFragment.setSectionItem(item);
			} else if ("News".equalsIgnoreCase(module)) {
				baseFragment = new NewsListFragment();
				baseFragment.setSectionItem(item);
			} else if ("gdpr_web".equalsIgnoreCase(module)) {
				baseFragment = new CustomWebViewFragment();
				((CustomWebViewFragment) baseFragment).setCookies(Utils.getGdprCookieDetails(mContext));
				baseFragment.setSectionItem(item);
			}else if ("apprating".equalsIgnoreCase(module)) {
				// Show AppRating Dialog
				GoogleAnalyticsManager.getInstance().setGoogleAnalyticsScreen(item.getGA());
				AppRatingManager.INSTANCE.showRatingPopUpImmediate((BaseActivity) mContext);
				// Close the drawer once GA is set
				((BaseActivity) mContext).closeDrawer();
				// Returns early because the rating popup replaces any fragment change.
				return;
			} else if("DoNotSellInfo".equalsIgnoreCase(module)){
				baseFragment = new DnsmiFragment();
				baseFragment.setSectionItem(item);
			} else if ("stockReport".equalsIgnoreCase(module)) {
				baseFragment = new StockReportFragment();
				baseFragment.setSectionItem(item);
			}

			// Each fragment is shown with the joined headerName from above.
			if (baseFragment != null) {
				((BaseActivity) getActivity()).changeFragment(baseFragment, headerName, false, false);
			}
		}
	}

	@Override
	public void initUIFirstTime() {
		initUI();
		initLHSFeed();
	}

	public void notifyDataSetChanged() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {
		// Only the try-again button reacts; it runs the whole fetch again, spinner included.
		if (v.getId() == R.id.bt_try_again) {
			initLHSFeed();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_lhs_new, container, false);
		return mView;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		updateLoginInfo(true);
	}

	/**
	 * Removes and then re-adds the header so that the re-initialised TopLHSView reflects the
	 * current state. Removal is attempted only when the list already has a header. The flag is
	 * passed straight to TopLHSView.initView.
	 */
	public void updateLoginInfo(boolean orientationChange) {
		if (mTopLHSView != null) {
			if (mListView != null && mListView.getHeaderViewsCount() > 0) {
				mListView.removeHeaderView(mTopLHSView);
			}
			mTopLHSView.initView(orientationChange);
			mListView.addHeaderView(mTopLHSView);
		}
	}
}
