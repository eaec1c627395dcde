/*
 * Shared base for the app's screens. It keeps the host activity as mContext, registers top-level
 * fragments as the activity's current fragment, and drives the action bar, app indexing, analytics
 * child registration and feed callbacks from the fragment lifecycle. onAttach registers with
 * GAManager and onDestroy removes it, while onCreate fixes the task id that onDestroyView later
 * uses to drop FeedManager callbacks. onActivityCreated fetches the action bar and then calls the
 * subclass's initUIFirstTime. onResume refreshes the toolbar and action buttons and restarts the
 * auto-refresh timers of the views in mPager, and onPause stops them again.
 */
package com.et.market.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.et.market.activities.BaseActivity;
import com.et.market.feed.RootFeedManager;
import com.et.market.helper.PrimeHelper;
import com.et.market.library.controls.CustomViewPager;
import com.et.market.managers.AppIndexingManager;
import com.et.market.managers.AppThemeChanger;
import com.et.market.models.NavigationControl;
import com.et.market.models.SectionItem;
import com.et.market.util.GAManager;
import com.et.market.util.Utils;
import com.et.market.views.AutoRefreshBaseViewNew;
import com.et.market.views.BaseViewNew;
import com.google.android.material.tabs.TabLayout;
import com.library.managers.FeedManager;
import com.library.util.Serializer;

import java.util.ArrayList;

public abstract class BaseFragment extends Fragment {

    public Context mContext;
    protected ActionBar mActionBar;

    /**
     * Key under which this fragment's FeedManager callbacks are filed. It stays -1 until onCreate
     * sets it to hashCode(), and onDestroyView removes callbacks under it.
     */
    protected int mFragmentTaskId = -1;
    /**
     * Set by startAppIndexing and cleared by endAppIndexing, so an end without a matching start,
     * or a second end, makes no call.
     */
    protected boolean isAppIndexStart = false;

    public String mFooterAdCode;
    protected String upd;
    /**
     * Filled by either setSectionItem overload. The three-argument form puts its parentItem
     * argument here and the filtered copy of item into mParentSectionItem.
     */
    protected SectionItem mSectionItem = null;
    protected SectionItem mParentSectionItem = null;
    protected NavigationControl mNavigationControl = null;
    /**
     * True until the first onResume flips it, and updateNavigationControl copies the current value
     * into mNavigationControl.
     */
    protected boolean isFirstCall = true;
    /**
     * Static, so one value is shared by every BaseFragment instance. Calling setParentSection on
     * any fragment changes what getParentSection returns on all of them.
     */
    private static String parentSection = "Home";
    protected View mView;
    protected Uri appUri, webUri;
    protected String appIndexTitle;
    /**
     * Index of the selected child in mParentSectionItem's list, adjusted by setSectionItem when
     * earlier entries are removed. It is -1 when unset.
     */
    protected int childPosition = -1;
    /**
     * Pager whose adapter views have their refresh timers stopped in onPause and restarted in
     * onResume. A null pager, adapter or view list makes both steps do nothing.
     */
    protected CustomViewPager mPager;
    protected String personalizedReferer = null;
    /**
     * Theme data type passed to AppThemeChanger by both setTabTheme overloads.
     */
    protected AppThemeChanger.DataType mSelectedDataType = AppThemeChanger.DataType.MARKET_DATA;

    public boolean isDoubleTapBackingAllowed() {
        return false;
    }

    protected abstract void initUIFirstTime();

    /**
     * Uses appIndexTitle, appUri and webUri as they are at call time, so they should be set before
     * this runs. endAppIndexing reports the same fields.
     */
    protected void startAppIndexing() {
        isAppIndexStart = true;
        AppIndexingManager.getInstance(mContext).startIndexThePage(appIndexTitle, appUri, webUri);
    }

    protected void endAppIndexing() {
        if (isAppIndexStart) {
            isAppIndexStart = false;
            AppIndexingManager.getInstance(mContext).endIndexThePage(appIndexTitle, appUri, webUri);
        }
    }


    /**
     * True when the activity recorded this fragment's hashCode as the deep link's handler.
     * Fragment's hashCode is the identity hash, so this holds only for this exact instance.
     */
    public boolean isDeeplinkConsumed() {
        return ((BaseActivity) mContext).deeplinkFragmentHashCode == hashCode();
    }

    public boolean isAutoRefreshEnabled() {
        return false;
    }

    public void updatePersonalizedNotificationEvent() {

    }

    public boolean isTopButtonsUpdateOnResume() {
        return true;
    }


    protected boolean showActionBar() {
        return true;
    }


    /**
     * Default back handling just tells the activity the back task is done. Overriding fragments
     * such as BookmarkFragment handle the press themselves first and call this only when they have
     * nothing to undo.
     */
    public void onBackPressed() {
        ((BaseActivity) mContext).onBackPressTaskCompleted();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the GAManager.addChild call in onAttach.
        GAManager.removeChild(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    public boolean isBottomNavigationVisible() {
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mContext is assigned in onAttach, here and again in onCreateView; everything that casts it to
        // BaseActivity assumes the host activity is one.
        mContext = getActivity();
        // The action bar is read before initUIFirstTime, so subclass setup can already use
        // mActionBar.
        mActionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        initUIFirstTime();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentTaskId = hashCode();
    }

    public void setParentSection(String parentSection) {
        BaseFragment.parentSection = parentSection;
    }

    public String getParentSection() {
        return parentSection;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the FeedManager callbacks filed under mFragmentTaskId when the view goes away,
        // even though the fragment instance itself may live on.
        FeedManager.getInstance().removeCallBacks(mFragmentTaskId);
    }

    /**
     * Shows the back button and titles the activity with the parent section's name, falling back
     * to the section's own name. If both names are null or empty, the title is left as it was.
     */
    public void updateActionBarWithSectionName() {
        ((BaseActivity) mContext).setActionBarBackButtonVisibility(true);
        if (mParentSectionItem != null && !TextUtils.isEmpty(mParentSectionItem.getName())) {
            ((BaseActivity) mContext).setTitle(mParentSectionItem.getName());

        } else if (mSectionItem != null && !TextUtils.isEmpty(mSectionItem.getName())) {
            ((BaseActivity) mContext).setTitle(mSectionItem.getName());
        }
    }

    public void setEpochTime(String time) {
        upd = time;
    }



    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
        GAManager.addChild(this.getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        // Only top-level fragments become the activity's current fragment; a fragment nested in
        // another leaves it unchanged, and setActionBar reads that current fragment.
        if (getParentFragment() == null) {
            ((BaseActivity) mContext).setCurrentFragment(this);
        }
        ((BaseActivity) mContext).hideProgressBar();
        // The subclasses shown keep their built view in mView, so it is null only on the first
        // view creation and this runs once per instance, not on each view recreation.
        if (mView == null) {
            updatePersonalizedNotificationEvent();
        }
        // Subclasses call this for the side effects above and return their own mView instead of
        // this result.
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    public SectionItem getSectionItem() {
        return mSectionItem;
    }

    /**
     * Deserializes a serialized form of item and strips from that result every child whose
     * template is chromecustomtabs (case-insensitive). It then shifts pos so it still points at
     * the same child.
     */
    public void setSectionItem(SectionItem item, SectionItem parentItem, int pos) {
        SectionItem sectionItem = (SectionItem) Serializer.deserialize(Serializer.serialize(item));

        //remove chrome custom tabs from section items if any
        if (sectionItem != null && sectionItem.getSectionItems() != null && sectionItem.getSectionItems().size() > 0) {
            ArrayList<SectionItem> list = sectionItem.getSectionItems();
            // eachItem-- after a removal makes the loop recheck the index that now holds the next
            // element. Example: children [A, chrome, B] with pos 2. Index 1 is removed, pos drops
            // to 1, the loop revisits index 1 and finds B, and childPosition ends as 1, still B.
            // Removing a child at or after pos leaves pos unchanged.
            for (int eachItem = 0; eachItem < list.size(); eachItem++) {
                if (("chromecustomtabs".equalsIgnoreCase(list.get(eachItem).getTemplate()))) {
                    list.remove(eachItem);
                    if (pos > eachItem) {
                        pos -= 1;
                    }
                    eachItem--;
                }
            }
        }

        // parentItem becomes mSectionItem and the filtered copy becomes mParentSectionItem, which
        // updateActionBarWithSectionName prefers for the title.
        mSectionItem = parentItem;
        mParentSectionItem = sectionItem;
        childPosition = pos;
    }

    public SectionItem getParentSectionItem() {
        return mParentSectionItem;
    }

    /**
     * Chooses the toolbar logo from the activity's current fragment, not necessarily this one.
     * Because && binds tighter than ||, isHomeFragment is checked only for HomeFragmentNew, and
     * any StockReportFragment or StockReportPDFFragment also shows the logo. Hosts that are not a
     * BaseActivity are skipped.
     */
    public void setActionBar() {
        if (mContext instanceof BaseActivity) {
            BaseFragment fragment = ((BaseActivity) mContext).getCurrentFragment();
            if (fragment instanceof HomeFragmentNew && ((HomeFragmentNew) fragment).isHomeFragment()
                    || fragment instanceof StockReportFragment || fragment instanceof StockReportPDFFragment) {
                ((BaseActivity) mContext).setToolbarLogo(true);
            } else {
                ((BaseActivity) mContext).setToolbarLogo(false);
            }
        }
    }

    public void setPersonalizedReferer(String personalizedReferer) {
        this.personalizedReferer = personalizedReferer;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getParentFragment() == null) {
            setActionBar();
        }
        // Flips to false on the first resume and stays false afterwards.
        if (isFirstCall) {
            isFirstCall = !isFirstCall;
        }

        // Action buttons appear only with internet access, English selected and
        // isTopButtonsUpdateOnResume true; otherwise they are hidden. If no root feed items are
        // loaded yet, the buttons are shown without the sign-in or subscription adjustment.
        if (Utils.hasInternetAccess(mContext) && isTopButtonsUpdateOnResume() && Utils.isEnglishLanguageSelected(mContext)) {
            ((BaseActivity) mContext).showActionButtons();
            if (RootFeedManager.getInstance().getRootFeedItems() != null) {
                // Unsubscribed users get the sign-in variant with their logged-in state.
                // Subscribed users get the subscription variant, which in this branch always
                // receives true.
                if (!PrimeHelper.getInstance().isUserSubscribed()) {
                    ((BaseActivity) mContext).handleActionBarOnSignIn(Utils.isUserLoggedIn(), RootFeedManager.getInstance().getRootFeedItems().getHomeHeader());
                } else {
                    ((BaseActivity
                            ) mContext).handleActionBarForPrime(PrimeHelper.getInstance().isUserSubscribed(), RootFeedManager.getInstance().getRootFeedItems().getHomeHeader());
                }
            }
        } else {
            ((BaseActivity) mContext).hideActionButtons();
        }
        // Runs after the action bar work and pairs with stopPagerCallbacksForAutoRefresh in
        // onPause.
        startPagerCallbacksForAutoRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopPagerCallbacksForAutoRefresh();
    }

    /**
     * Every entry in the adapter's view list is cast to BaseViewNew, so the list must hold only
     * such views. Each view loses its handler callbacks. Auto-refresh views then either pause
     * their child views or drop their refresh timer, depending on isRefreshInChildViews.
     */
    private void stopPagerCallbacksForAutoRefresh() {
        if (mPager != null && mPager.getPagerAdapter() != null && mPager.getPagerAdapter().getViewList() != null) {
            ArrayList<View> topStoriesViewArrayListOld = mPager.getPagerAdapter().getViewList();
            for (int i = 0; i < topStoriesViewArrayListOld.size(); i++) {
                BaseViewNew view = ((BaseViewNew) mPager.getPagerAdapter().getViewList().get(i));
                view.removeCallBacksFromHandler();
                if (view instanceof AutoRefreshBaseViewNew) {
                    if (((AutoRefreshBaseViewNew) view).isRefreshInChildViews()) {
                        ((AutoRefreshBaseViewNew) view).onPause();
                    } else {
                        ((AutoRefreshBaseViewNew) view).removeTimerToRefreshData();
                    }
                }
            }
        }

    }

    /**
     * Mirror of the stop step. Each view's timer is reset, but auto-refresh views resume or
     * restart their timer only when isTimerInitialisedOnce is set, so a view whose timer never
     * started is not started here.
     */
    private void startPagerCallbacksForAutoRefresh() {
        if (mPager != null && mPager.getPagerAdapter() != null && mPager.getPagerAdapter().getViewList() != null) {
            ArrayList<View> topStoriesViewArrayListOld = mPager.getPagerAdapter().getViewList();
            for (int i = 0; i < topStoriesViewArrayListOld.size(); i++) {
                BaseViewNew view = ((BaseViewNew) mPager.getPagerAdapter().getViewList().get(i));
                view.resetTimerToRefreshData();
                if (view instanceof AutoRefreshBaseViewNew) {
                    if (((AutoRefreshBaseViewNew) view).isTimerInitialisedOnce) {
                        if (((AutoRefreshBaseViewNew) view).isRefreshInChildViews()) {
                            ((AutoRefreshBaseViewNew) view).onResume();
                        } else {
                            ((AutoRefreshBaseViewNew) view).initTimerToRefreshData();
                        }
                    }
                }
            }
        }
    }

    public boolean showRefinitivLogo() {
        return false;
    }

    /**
     * This form themes with getActivity() and the two-argument form with mContext. A null
     * TabLayout is ignored by both.
     */
    public void setTabTheme(TabLayout objParent) {
        if (objParent != null) {
            AppThemeChanger.getInstance().setTabTheme(getActivity(), objParent, mSelectedDataType);
        }
    }

    public void setTabTheme(TabLayout objParent, ArrayList<SectionItem> sectionItemArrayList) {
        if (objParent != null) {
            AppThemeChanger.getInstance().setTabTheme(mContext, objParent, mSelectedDataType, sectionItemArrayList);
        }
    }


    public NavigationControl getNavigationControl() {
        return mNavigationControl;
    }

    /**
     * Keeps the result of clone() rather than the object passed in. A null argument leaves the
     * current control unchanged.
     */
    public void setNavigationControl(NavigationControl controlCopy) {
        if (controlCopy != null) {
            mNavigationControl = (NavigationControl) controlCopy.clone();
        }
    }


    /**
     * Creates a control on first use, so mNavigationControl is non-null after this call, then
     * copies isFirstCall into it.
     */
    public void updateNavigationControl() {
        if (mNavigationControl == null) {
            mNavigationControl = new NavigationControl();
        }
        mNavigationControl.setIsFirstCall(isFirstCall);
    }

    /**
     * Plain setter. Unlike the three-argument form it neither copies nor filters, and it leaves
     * mParentSectionItem and childPosition as they were.
     */
    public void setSectionItem(SectionItem sectionItem) {
        this.mSectionItem = sectionItem;
    }
}
