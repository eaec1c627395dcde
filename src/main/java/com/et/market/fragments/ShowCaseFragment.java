/*
 * Shows one slideshow through a ShowcaseListWrapperView that populateView builds once, when the
 * fragment's view is first made. The setters have to be called before that, since populateView
 * reads them to choose the feed URL or the preloaded slides. The options menu and the slideshow
 * fetch can finish in either order. Both onCreateOptionsMenu and onSlideShowFetchedSuccess call
 * updateBookmarkIcon, and it acts only once both the menu item and the slides are present. Share
 * and bookmark taps are handed to the wrapper view.
 */
package com.et.market.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.SectionItem;
import com.et.market.models.SlideshowItemListModel;
import com.et.market.models.SlideshowItemsNew;
import com.et.market.managers.Interfaces;
import com.et.market.views.ShowcaseListWrapperView;
import com.library.managers.BookmarkManager;

/**
 * A slideshow (photo story): its slides from the slideshow feed (the section's default URL, or the
 * URL set here), or the slideshow given already loaded (a bookmark). The menu shares it and keeps or
 * drops it as a bookmark.
 */
public class ShowCaseFragment extends BaseFragmentETMarket implements Interfaces.OnSlideShowFetechedListener {

    private ShowcaseListWrapperView mShowcaseView;
    private SlideshowItemsNew mSlideshowItems;
    private String mMsid;
    private String mSlideShowUrl;
    private MenuItem mBookmarkMenuItem;

    /**
     * Preloaded slides; when set before the view is built, no fetch is started. The toolbar title
     * and bookmark icon also read this field.
     */
    public void setSlideshowItems(SlideshowItemsNew slideshowItems) {
        mSlideshowItems = slideshowItems;
    }

    /** The slideshow's id (its group id in a story pager). */
    public void setMsid(String msid) {
        mMsid = msid;
    }

    public void setSlideShowUrl(String slideShowUrl) {
        mSlideShowUrl = slideShowUrl;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu is never called, so the share and
        // bookmark items would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_generic, container, false);
            populateView();
        } else if (mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        return mView;
    }

    private void populateView() {
        // When a section was given, the URL override below changes that same SectionItem object
        // rather than a copy.
        SectionItem sectionItem = mSectionItem != null ? mSectionItem : new SectionItem();
        if (!TextUtils.isEmpty(mSlideShowUrl)) {
            sectionItem.setDefaultUrl(mSlideShowUrl);
        }
        mShowcaseView = new ShowcaseListWrapperView(mContext, sectionItem, SlideshowItemListModel.class);
        mShowcaseView.setNavigationControl(mNavigationControl);
        mShowcaseView.setOnSlideShowFetechedListener(this);
        LinearLayout parent = (LinearLayout) mView.findViewById(R.id.arr_parent);
        parent.removeAllViews();
        parent.addView(mShowcaseView);
        // Preloaded slides skip loading; otherwise initView is left to load the slideshow from the
        // section's URL.
        if (mSlideshowItems != null) {
            mShowcaseView.setSlideshowItems(mSlideshowItems);
        } else {
            mShowcaseView.initView();
        }
        // Example: no preloaded slides, an empty section name and mMsid "123" give
        // "slideshow/123", which becomes "news/slideshow/123" under a parent section "news". A
        // null mMsid yields "slideshow/null".
        String ga = "slideshow/" + (mSlideshowItems != null ? mSlideshowItems.getSlideName()
                : !TextUtils.isEmpty(sectionItem.getName()) ? sectionItem.getName() : String.valueOf(mMsid));
        setGAandScreenName(mNavigationControl != null && !TextUtils.isEmpty(mNavigationControl.getParentSection())
                ? mNavigationControl.getParentSection() + "/" + ga : ga);
    }

    @Override
    public void onSlideShowFetchedSuccess(BusinessObjectNew businessObjectNew) {
        // Any other BusinessObjectNew is ignored, leaving the slides and the icon unchanged.
        if (businessObjectNew instanceof SlideshowItemsNew) {
            mSlideshowItems = (SlideshowItemsNew) businessObjectNew;
            updateBookmarkIcon();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_showcase, menu);
        // The item is kept so the icon can be set later, when the slides arrive after the menu was
        // built.
        mBookmarkMenuItem = menu.findItem(R.id.action_bookmark);
        updateBookmarkIcon();
    }

    private void updateBookmarkIcon() {
        // Whichever of the menu and the slides comes second sets the icon; before then this does
        // nothing.
        if (mBookmarkMenuItem != null && mSlideshowItems != null) {
            mBookmarkMenuItem.setIcon(BookmarkManager.getInstance(mContext).isBookmarked(mSlideshowItems)
                    ? R.drawable.ic_bookmarked_white : R.drawable.ic_action_bookmark);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            share();
            return true;
        } else if (item.getItemId() == R.id.action_bookmark) {
            if (mShowcaseView != null) {
                // The toggle and the icon change are left to the wrapper view, which gets the menu
                // item for that.
                mShowcaseView.updateBookmarkStatus(BookmarkManager.getInstance(mContext), item);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void share() {
        if (mShowcaseView != null) {
            mShowcaseView.shareShowCaseItem();
        }
    }

    @Override
    public void setActionBar() {
        super.setActionBar();
        ((BaseActivity) mContext).setToolbarBackButtonEnabled(true);
        // Title order: the slideshow's name, then the section's name, then the generic slideshow
        // string.
        String title = mSlideshowItems != null ? mSlideshowItems.getSlideName()
                : mSectionItem != null ? mSectionItem.getName() : null;
        ((BaseActivity) mContext).setToolbarTitle(TextUtils.isEmpty(title) ? getString(R.string.slideshow) : title);
    }
}
