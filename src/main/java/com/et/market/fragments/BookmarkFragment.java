/*
 * Shows the user's bookmarks as a BookmarkListView, which becomes the fragment's root view and is
 * kept across view recreation. A select mode lets entries be chosen. The edit_bookmark menu item
 * turns it on, the list reports changes through toggleChangeListener, and a back press leaves
 * select mode before falling back to the base back handling. The action bar title comes from the
 * section items through setActionBar.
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

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.interfaces.OnToggleChangeListener;
import com.et.market.models.SectionItem;
import com.et.market.views.BookmarkListView;

public class BookmarkFragment extends BaseFragmentETMarket implements BackFragment {

    private BookmarkListView bookmarkListView = null;
    /**
     * Mirrors the list's select mode. The list updates it through toggleChangeListener, and this
     * fragment changes it on edit and on back.
     */
    private boolean isSelectMode = false;
    private OnToggleChangeListener toggleChangeListener = new OnToggleChangeListener() {
        @Override
        public void onToggle(boolean isSelectMode) {
            BookmarkFragment.this.isSelectMode = isSelectMode;
        }
    };

    @Override
    public void onBackPressed() {
        // In select mode, back only leaves that mode and tells the list, so the screen stays open.
        // A second press reaches the base handler.
        if (isSelectMode) {
            isSelectMode = false;
            bookmarkListView.toggleSelectOption(isSelectMode);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // action_search must already be in the menu when this runs; otherwise findItem returns
        // null and the call throws. It is hidden before the bookmark items are inflated.
        menu.findItem(R.id.action_search).setVisible(false);
        inflater.inflate(R.menu.menu_bookmark, menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.edit_bookmark) {
            isSelectMode = true;
            bookmarkListView.toggleSelectOption(isSelectMode);
        }

        // Edit is acted on here, but the result of super is still returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // First creation builds the list through populateView. Later calls reuse the same list
        // view.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_generic, null);
            populateView();
        } else {
            // "mView" may still be attached to the previous view hierarchy
            // so we need to remove it and re-attach it to the current one
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        }
        return mView;
    }

    private void populateView() {
        // Section and navigation control are handed to the list before initView. mView is then
        // replaced by the list, so the view returned is the list itself.
        setGASectionItem(mSectionItem, true);
        bookmarkListView = new BookmarkListView(mContext,toggleChangeListener);
        bookmarkListView.setSectionItem(mSectionItem);
        bookmarkListView.setNavigationControl(mNavigationControl);
        bookmarkListView.initView();
        mView = bookmarkListView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setActionBar() {
        super.setActionBar();
        updateActionBarWithSectionName();
    }

    @Override
    public void updateActionBarWithSectionName() {
        ((BaseActivity) mContext).setActionBarBackButtonVisibility(true);

        if (mParentSectionItem != null && !TextUtils.isEmpty(mParentSectionItem.getName())) {
            ((BaseActivity) mContext).setTitle(mParentSectionItem.getName());

        } else if (mSectionItem != null && !TextUtils.isEmpty(mSectionItem.getName())) {
            ((BaseActivity) mContext).setTitle(mSectionItem.getName());
        }
    }

    @Override
    public void updateNavigationControl() {
        super.updateNavigationControl();
        // super.updateNavigationControl has already created mNavigationControl if it was missing,
        // so only mSectionItem needs the null check.
        if (null != mSectionItem)
            mNavigationControl.setPersonlisedCurrentSection(mSectionItem.getPersonlisedSection());
    }

}
