/*
 * Shows the premium section as swipeable tabs whose list is fetched at run time. The base class's
 * initTabItemsAndPreparePager hook binds the error panel views and starts the fetch. The URL comes
 * from RootFeedManager, and the result is wrapped in a new parent SectionItem. The first tab is
 * picked from a section name or deeplink set beforehand, and then initTabItems and preparePager
 * build the tabs. On any failure the tabs are hidden and an error panel is shown, whose retry
 * button runs the same fetch again.
 */
package com.et.market.fragments;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.feed.RootFeedManager;
import com.et.market.models.SectionFeedItems;
import com.et.market.models.SectionItem;
import com.et.market.util.Utils;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

public class PrimeTabbedFragment extends TabbedFragment {

    /**
     * Holds the error message and retry button; it is shown in place of the tabs, pager and
     * divider whenever a fetch fails.
     */
    private LinearLayout llNoInternet;
    private View divider;
    private Button buttonTryAgain;
    private TextView tvErrorMessage;

    /**
     * Tab to open first, matched by name ignoring case. It must be set before the feed arrives to
     * have any effect, and it loses its "More Stories on " prefix on the first successful fetch.
     */
    private String mSectionName;
    /**
     * Tab to open first, matched by deep link ignoring case; when it matches, it overrides a match
     * found by section name.
     */
    private String deeplinkURL;

    /**
     * Only the retry button is wired to this listener, and it restarts the whole fetch.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_try_again) {
                fetchHomeSections();
            }
        }
    };

    /**
     * Returns the first child of the current parent section whose deep link equals the given URL,
     * ignoring case, or null if none matches. Items with a null deep link never match, because
     * equalsIgnoreCase(null) is false. It must run only after the fetch has set
     * mParentSectionItem.
     */
    private SectionItem findSectionByDeeplink(final String deeplinkURL) {
        List<SectionItem> children = mParentSectionItem.getSectionItems();
        return Stream.of(children)
                .filter(item -> deeplinkURL.equalsIgnoreCase(item.getDeepLink()))
                .findFirst()
                .orElse(null);
    }

    /**
     * Same lookup as findSectionByDeeplink, but compares item names; of several equal names, the
     * earliest tab wins.
     */
    private SectionItem findSectionByName(final String sectionName) {
        List<SectionItem> children = mParentSectionItem.getSectionItems();
        return Stream.of(children)
                .filter(item -> sectionName.equalsIgnoreCase(item.getName()))
                .findFirst()
                .orElse(null);
    }


    private void init() {
        divider = mView.findViewById(R.id.divider);
        llNoInternet = (LinearLayout) mView.findViewById(R.id.layout_no_internet);
        llNoInternet.setVisibility(View.GONE);
        tvErrorMessage = (TextView) mView.findViewById(R.id.error_text);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, tvErrorMessage);
        buttonTryAgain = (Button) mView.findViewById(R.id.btn_try_again);
        buttonTryAgain.setText(R.string.TRY_AGAIN_SMALL);
        buttonTryAgain.setOnClickListener(onClickListener);
        fetchHomeSections();
    }

    /**
     * Checks are in priority order: with no connection, the offline message and retry button are
     * shown whatever hasError says. Otherwise hasError picks the generic error with retry, and
     * false gives a no-content message with the retry button hidden.
     */
    private void showErrorView(boolean hasError) {
        // Feed callbacks can arrive after the fragment is detached, when getResources and the
        // views are no longer usable.
        if (!isAdded()) {
            return;
        }
        divider.setVisibility(View.GONE);
        mPager.setVisibility(View.GONE);
        mTabLayout.setVisibility(View.GONE);
        llNoInternet.setVisibility(View.VISIBLE);
        if (!Utils.hasInternetAccess(mContext)) {
            buttonTryAgain.setVisibility(View.VISIBLE);
            tvErrorMessage.setText(R.string.no_internet_connection);
            tvErrorMessage.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_alert, 0, 0);
        } else if (hasError) {
            buttonTryAgain.setVisibility(View.VISIBLE);
            tvErrorMessage.setText(getResources().getString(R.string.something_went_wrong));
            tvErrorMessage.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_alert, 0, 0);
        } else {
            buttonTryAgain.setVisibility(View.GONE);
            tvErrorMessage.setText(getResources().getString(R.string.no_content_available));
            tvErrorMessage.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_no_content, 0, 0);
        }
    }


    @Override
    protected void initTabItemsAndPreparePager() {
        init();
    }


    protected void fetchHomeSections() {
        // A retry resets the layout to the tab view first, so a successful fetch doesn't leave the
        // error panel covering the tabs.
        llNoInternet.setVisibility(View.GONE);
        mTabLayout.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
        mPager.setVisibility(View.VISIBLE);
        ((BaseActivity) mContext).showProgressBar();
        String primeNavigationApi = RootFeedManager.getInstance().getPrimeNavigationApi();
        // With no navigation URL the request is never made, so the progress bar shown above is
        // hidden and the error panel appears instead.
        if (TextUtils.isEmpty(primeNavigationApi)) {
            ((BaseActivity) mContext).hideProgressBar();
            showErrorView(true);
            return;
        }
        RootFeedManager.getInstance().initHomeTabFeed(primeNavigationApi, new RootFeedManager.iHomeTabsFeedFetchedListener() {
            @Override
            public void onHomeTabsFeedFetched(SectionFeedItems sectionList) {
                ((BaseActivity) mContext).hideProgressBar();
                // A null or empty list is treated like a network failure, because there would be
                // no tab to show.
                ArrayList<SectionItem> tabItems = sectionList.getSectionList();
                if (tabItems == null || tabItems.size() == 0) {
                    showErrorView(true);
                    return;
                }

                // Each successful fetch replaces the parent section, so tab lookups and positions
                // always refer to the newest list.
                mParentSectionItem = new SectionItem();
                mParentSectionItem.setSectionItems(tabItems);

                if (!TextUtils.isEmpty(mSectionName)) {
                    // Example: "More Stories on Markets" becomes "Markets", which is then matched
                    // against tab names ignoring case.
                    if (mSectionName.contains("More Stories on ")) {
                        mSectionName = mSectionName.replace("More Stories on ", "");
                    }
                    SectionItem foundSectionItem = findSectionByName(mSectionName);
                    if (foundSectionItem != null) {
                        // The item came from this same list, so indexOf finds it, and
                        // childPosition selects the tab that opens first.
                        childPosition = mParentSectionItem.getSectionItems().indexOf(foundSectionItem);
                    }
                }

                if (!TextUtils.isEmpty(deeplinkURL)) {
                    SectionItem sectionItem = findSectionByDeeplink(deeplinkURL);
                    if (sectionItem != null) {
                        childPosition = mParentSectionItem.getSectionItems().indexOf(sectionItem);
                    }
                }

                // Tabs are created from mParentSectionItem before the pager is prepared, in the
                // base class's expected order.
                initTabItems();
                preparePager();
            }

            @Override
            public void onHomeTabsFeedError(int statusCode) {
                ((BaseActivity) mContext).hideProgressBar();
                showErrorView(true);
            }
        });
    }

    @Override
    public boolean isBottomNavigationVisible() {
        return false;
    }

    @Override
    public boolean showFooterAd() {
        return false;
    }

    @Override
    public void setActionBar() {
        super.setActionBar();
        ((BaseActivity) mContext).setToolbarBackButtonEnabled(false);
        ((BaseActivity) mContext).setToolbarTitle(mContext.getString(R.string.et_prime));
    }

    public void setDeeplinkURL(String deeplinkURL) {
        this.deeplinkURL = deeplinkURL;
    }

    public void setSectionName(String sectionName) {
        this.mSectionName = sectionName;
    }

    private void checkIfGroupSubscription() {
    }

    private void showGroupSubscriptionDialog() {
    }
}
