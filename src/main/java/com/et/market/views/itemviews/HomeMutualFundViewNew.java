/*
 * Shows a home-screen card of mutual fund schemes, with one tab per section item and an optional
 * secondary-objective dropdown that narrows the list. Binding the card with a HomeNewsItemList
 * rebuilds the tabs. Selecting a tab loads that section's schemes (cached or fetched) and fetches
 * its secondary objectives, and picking an objective from the popup fetches a filtered list.
 * Responses land in the shared view holder, and the selected section item is used to drop
 * responses for tabs that are no longer selected. Clicks open scheme details, add a scheme to or
 * remove it from the dashboard, or ask the listener for the full list.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.adapters.MFSecondaryObjectivesArrayAdapter;
import com.et.market.database.DBAdapter;
import com.et.market.database.DBDashboardModel;
import com.et.market.feed.RootFeedManager;
import com.et.market.fragments.MutualFundDetailFragmentNew;
import com.et.market.interfaces.OnQuerySuccessListener;
import com.et.market.interfaces.OnSaveSettingsListener;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.managers.Interfaces;
import com.et.market.managers.LRUCacheManager;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.HomeNewsItemList;
import com.et.market.models.MutualFundSchemesObject;
import com.et.market.models.MutualFundSecondaryObjectives;
import com.et.market.models.SectionItem;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.StarView;
import com.google.android.material.tabs.TabLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class HomeMutualFundViewNew extends BaseItemViewNew {
    /**
     * Bound item. populateTabs only builds tabs when it is a HomeNewsItemList.
     */
    private BusinessObjectNew businessObject;
    private ArrayList<SectionItem> sectionItems;
    /**
     * Tab whose data may be drawn. Compared by identity against the section item a response was
     * requested for.
     */
    private SectionItem selectedSectionItem;
    private HomeNewsItemList homeNewsItemList;
    private ThisViewHolder mViewHolder;
    /**
     * selectedTab is the tab's display name, used in listing paths and navigation. selectedTabEng
     * is the section item's default name, used to fill the feed URLs and passed on "see more".
     */
    private String selectedTab, selectedTabEng, mSectionName, errorMsg, secondaryObjectiveUrl;
    /**
     * mSelectedIndex is the position of the selected tab, set in onTabSelected and used to index
     * sectionItems.
     */
    private int mLayoutId = R.layout.view_home_mutual_funds_layout, mSelectedIndex = 0;
    private Interfaces.OnMoreItemsClickedListener onMoreItemsClickedListener;
    /**
     * Loaded by loadSecondaryObjectives. Stays null until a response arrives, and the popup shows
     * nothing while it is null or empty.
     */
    private ArrayList<MutualFundSecondaryObjectives.Secondryobjective> mSecondaryObjectives = null;
    /**
     * Highlighted row in the popup. Reset to 0 and the two strings below reset to null whenever a
     * tab is selected.
     */
    private int mSelectedSecondaryObjectivePosition = 0;
    private String mSelectedSecondaryObjective = null;
    private String mSelectedSecondaryObjectiveEng = null;

    public HomeMutualFundViewNew(Context context) {
        super(context);
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object businessObject, Boolean homeInneritem) {

        // A recycled view keeps its ThisViewHolder under the R.id.view_home_mutual_fund_item tag,
        // which onCreateHolder sets.
        if (convertView == null)
            convertView = super.getNewView(mLayoutId, parent);
        mViewHolder = (ThisViewHolder) convertView.getTag(R.id.view_home_mutual_fund_item);
        // Stores the item in the field and as the view's plain tag in one step, so that
        // populateTabs can read the field.
        convertView.setTag(this.businessObject = (BusinessObjectNew) businessObject);
        populateTabs();
        return convertView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int layoutId) {
        RecyclerView.ViewHolder holder = (BaseItemViewNew.CustomViewHolder) getViewHolder(mLayoutId, parent);
        ThisViewHolder viewHolder = new ThisViewHolder(holder.itemView);
        // Attaching the holder under its own key leaves the plain tag free for the bound item,
        // which onGetViewCalled reads back.
        holder.itemView.setTag(R.id.view_home_mutual_fund_item, viewHolder);
        return holder;
    }

    public void setOnMoreItemsClickedListener(Interfaces.OnMoreItemsClickedListener listener) {
        this.onMoreItemsClickedListener = listener;
    }

    /**
     * Caches the card's views so that rebinding does not repeat the findViewById lookups.
     */
    private class ThisViewHolder extends BaseViewHolder {
        LinearLayout llParent;
        ProgressBar progressBar;
        TextView tvTitle, secondaryObjectsTV;
        TabLayout tabLayout;

        public ThisViewHolder(View view) {
            llParent = (LinearLayout) view.findViewById(R.id.home_mutual_funds_layout_parent_layout);

            tvTitle = (TextView) view.findViewById(R.id.tv_title);

            tabLayout = (TabLayout) view.findViewById(R.id.home_indicies_tab);

            secondaryObjectsTV = (TextView) view.findViewById(R.id.tab_selected_name);
            // Puts a dropdown arrow to the right of the secondary-objective label, 10 px from the
            // text.
            secondaryObjectsTV.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.spinner_dropdown_icon), null);
            secondaryObjectsTV.setCompoundDrawablePadding(10);
            progressBar = (ProgressBar) view.findViewById(R.id.mutual_funds_progress_bar);

            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, new TextView[]{tvTitle});
        }
    }

    /*Show the cached data of the section item, or fetch it from its default url*/
    private void loadData(SectionItem sectionItem, boolean toBeRefreshed) {
        // A section item whose data already holds a MutualFundSchemesObject is drawn at once with
        // no request. If its scheme list is null, nothing changes on screen.
        if (sectionItem != null && sectionItem.getData() != null
                && sectionItem.getData() instanceof MutualFundSchemesObject) {

            MutualFundSchemesObject mutualFundSchemesObject = (MutualFundSchemesObject) sectionItem.getData();
            if (mutualFundSchemesObject.getArrlistItem() != null) {
                populateListView(mutualFundSchemesObject.getArrlistItem(), sectionItem);
                hideProgressBar();
            }

        } else {
            // Hides the old rows while the request runs. errorMsg is kept so getErrorView can show
            // this section's message if the request fails or returns no schemes.
            mViewHolder.llParent.setVisibility(View.GONE);
            showProgressBar();
            errorMsg = sectionItem.getErrorMessage();
            String defaultUrl = sectionItem.getDefaultUrl();
            // When the section has no default URL, no request is queued.
            if (!TextUtils.isEmpty(defaultUrl)) {
                showProgressBar();
                Response.Listener<Object> successListener = new Response.Listener<Object>() {
                    @Override
                    public void onResponse(Object response) {
                        if (null != response && response instanceof MutualFundSchemesObject) {
                            hideProgressBar();
                            MutualFundSchemesObject mMutualFundSchemesObject = (MutualFundSchemesObject) response;
                            if (mMutualFundSchemesObject.getArrlistItem() != null) {
                                // Passing the section item lets populateListView drop the response
                                // if the user has moved to another tab meanwhile.
                                populateListView(mMutualFundSchemesObject.getArrlistItem(), sectionItem);
                            }
                        }
                    }
                };

                Response.ErrorListener err = new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mViewHolder.llParent.setVisibility(View.VISIBLE);
                        hideProgressBar();
                        mViewHolder.llParent.removeAllViews();
                        // Replaces any rows with a single error view that shows errorMsg.
                        mViewHolder.llParent.addView(getErrorView());

                    }
                };

                FeedParams params = new FeedParams(defaultUrl, MutualFundSchemesObject.class, successListener, err);
                // Tab selection passes true here, so the request is made with the refresh flag
                // set.
                params.isToBeRefreshed(toBeRefreshed);
                FeedManager.getInstance().queueJob(params);
            }
        }
    }

    private void populateListView(ArrayList<MutualFundSchemesObject.MutualFundSchemeObject> arrItem, SectionItem sectionItem) {
        // Identity check against stale responses. If tab 0 is tapped and then tab 1 before tab 0's
        // response returns, selectedSectionItem is tab 1's item, so tab 0's list is dropped.
        if (selectedSectionItem != sectionItem)
            return;
        populateListView(arrItem);
    }

    /**
     * Rebuilds the card body from scratch. Three schemes give three rows plus a "see more" row,
     * and an empty list gives only the error view.
     */
    private void populateListView(ArrayList<MutualFundSchemesObject.MutualFundSchemeObject> arrItem) {
        mViewHolder.llParent.setVisibility(View.VISIBLE);
        mViewHolder.llParent.removeAllViews();
        int size = arrItem.size();
        MutualFundSchemesObject.MutualFundSchemeObject mutualFundItem = null;
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                mutualFundItem = arrItem.get(i);
                mViewHolder.llParent.addView(getMutualFundItemView(mutualFundItem));
            }
            mViewHolder.llParent.addView(getSeeMoreView());
        } else {
            mViewHolder.llParent.addView(getErrorView());
        }
    }

    /**
     * Builds one scheme row. The row is tagged with its scheme so that onClick can open the detail
     * screen from the tag.
     */
    private View getMutualFundItemView(final MutualFundSchemesObject.MutualFundSchemeObject mutualFundItem) {
        View v = mInflater.inflate(R.layout.view_home_mutual_fund_item_layout, null);
        v.setOnClickListener(this);
        v.setTag(mutualFundItem);

        TextView mutual_fund_name = (TextView) v.findViewById(R.id.mutual_fund_name);
        TextView nav_value = (TextView) v.findViewById(R.id.nav_value);
        TextView nav_change = (TextView) v.findViewById(R.id.nav_change);
        TextView nav_change_time_period = (TextView) v.findViewById(R.id.nav_change_time_period);
        StarView star_rating = (StarView) v.findViewById(R.id.star_rating);
        ImageView nav_arrow = (ImageView) v.findViewById(R.id.nav_arrow);
        View nav_marker = v.findViewById(R.id.nav_marker);
        final ImageView ivAdd = (ImageView) v.findViewById(R.id.iv_add_to_my_stuff);

        // Asynchronous dashboard lookup that sets up the add button. Tag tag_save is 1 when a tap
        // should add and 0 when it should remove. onClick reads this tag and the scheme stored
        // under tag_business_object.
        DBAdapter.getInstance().isAddedToDashboard(mContext, getDbDashboardModel(mutualFundItem),
                new OnQuerySuccessListener() {
                    @Override
                    public void onQueryFailed(ImageView view) {
                        view.setImageResource(R.drawable.add_to_my_stuff);
                        view.setTag(R.string.tag_business_object, mutualFundItem);
                        view.setTag(R.string.tag_save, 1);
                        view.setOnClickListener(HomeMutualFundViewNew.this);
                    }

                    @Override
                    public void onQuerySuccess(boolean exists, ImageView view) {
                        if (!exists) {
                            view.setImageResource(R.drawable.add_to_my_stuff);
                            view.setTag(R.string.tag_save, 1);
                        } else {
                            view.setImageResource(R.drawable.button_checked_on);
                            view.setTag(R.string.tag_save, 0);
                        }
                        view.setTag(R.string.tag_business_object, mutualFundItem);
                        view.setOnClickListener(HomeMutualFundViewNew.this);
                    }
                }, ivAdd);

        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR,
                new TextView[]{mutual_fund_name});
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT,
                new TextView[]{nav_change_time_period});
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD,
                new TextView[]{nav_value});
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR,
                new TextView[]{nav_change});

        mutual_fund_name.setText(mutualFundItem.getShortName());
        nav_change_time_period.setText("("
                + getResources().getString(R.string.OneMonth)
                + ")");

        // NAV text is shown only when present, rounded to two decimals. For example, "123.4567" is
        // shown as 123.46.
        if (!TextUtils.isEmpty(mutualFundItem.getLatestNav())) {
            // Background animation is fetched by scheme id and current NAV value, and is only set
            // and started when the cache returns one.
            AnimationDrawable drawable = LRUCacheManager.getInstance()
                    .getAnimationDrawable(mContext, mutualFundItem.getSchemeId(),
                            mutualFundItem.getLatestNav(), LRUCacheManager.Type.MUTUAL_FUND);

            if (null != drawable) {
                nav_value.setBackground(drawable);
                drawable.start();
            }
            nav_value.setText(String.valueOf(Utils.round(Float.parseFloat(mutualFundItem.getLatestNav()), 2)));
        }

        if (!TextUtils.isEmpty(mutualFundItem.getR1Month())) {
            // One-month return is rounded to two decimals and formatted by
            // Utils.positiveNegativeText.
            nav_change.setText(Utils.positiveNegativeText(Utils.round(Float.parseFloat(mutualFundItem.getR1Month()), 2)));
        }

        star_rating.setValues(mutualFundItem.getVRRatings());

        // Arrow, text colour and side marker are all derived from the same raw one-month return
        // string, so they always agree with each other.
        nav_arrow.setImageDrawable(Utils.positiveNegativeUpDownDrawable(mutualFundItem.getR1Month(), mContext));
        nav_change.setTextColor(ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(mutualFundItem.getR1Month())));
        nav_marker.setBackgroundColor(ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(mutualFundItem.getR1Month())));

        v.setTag(mutualFundItem);

        return v;
    }

    /**
     * Key for the local dashboard table: scheme id plus type "10". onClick also sends "10" as the
     * subtopic id when saving settings.
     */
    private DBDashboardModel getDbDashboardModel(MutualFundSchemesObject.MutualFundSchemeObject mutualFundItem) {
        DBDashboardModel model = new DBDashboardModel();
        model.id = mutualFundItem.getSchemeId();
        model.type = "10";
        return model;
    }

    /**
     * Analytics path built as parent section, card section name and selected tab, joined by "/".
     * For example, parent "Home", section "Mutual Funds" and tab "Equity" give "Home/Mutual
     * Funds/Equity". Returns "" when there is no navigation control or parent section.
     */
    private String getListingPath() {
        if (mNavigationControl != null && !TextUtils.isEmpty(mNavigationControl.getParentSection()))
            return mNavigationControl.getParentSection() + "/" + mSectionName + "/" + selectedTab;
        return "";
    }

    private View getSeeMoreView() {
        View v = mInflater.inflate(R.layout.home_see_more_view, null);
        TextView home_see_more = (TextView) v.findViewById(R.id.home_see_more_text);
        home_see_more.setOnClickListener(this);
        home_see_more.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_next_arrow), null);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{home_see_more});
        // Label is the SEE_MORE string, a space, then the TopMutualFunds string.
        home_see_more.setText(getResources().getString(R.string.SEE_MORE) + " "
                + getResources().getString(R.string.TopMutualFunds));
        home_see_more.setOnClickListener(this);

        return v;
    }

    private View getErrorView() {
        View convertView = mInflater.inflate(R.layout.home_items_error_view, null);
        TextView error = (TextView) convertView.findViewById(R.id.home_err_msg);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{error});

        // errorMsg comes from the last loadData call that had no cached data. It can still be null
        // if no such call has run.
        error.setText(errorMsg);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Each branch reads what populateTabs,
        // getMutualFundItemView or the dashboard callbacks stored in that view's tags.
        super.onClick(v);
        if (v.getId() == R.id.tab_selected_name) {
            // populateTabs stores homeNewsItemList.getPo() in this label's tag. It is the URL
            // template with {primaryobj} and {secondaryobj} placeholders used by
            // loadMutualFundSchemes.
            String secondaryObjectiveUrl = (String) v.getTag();
            if (!TextUtils.isEmpty(secondaryObjectiveUrl))
                showSecondaryObjectivesPopUpMenu(v, secondaryObjectiveUrl);
        } else if (v.getId() == R.id.mutual_fund_row_container) {
            final MutualFundSchemesObject.MutualFundSchemeObject mutualFundSchemeObject = (MutualFundSchemesObject.MutualFundSchemeObject) v.getTag();
            if (mutualFundSchemeObject != null && !TextUtils.isEmpty(mutualFundSchemeObject.getSchemeId())) {
                MutualFundDetailFragmentNew tempDetailFragment = new MutualFundDetailFragmentNew();
                // Detail screen receives the current fragment's section item and the scheme's id
                // and name. The navigation section is set to the card section plus the selected
                // tab before switching.
                tempDetailFragment.setSectionItem(((BaseActivity) mContext).getCurrentFragment().getSectionItem());
                tempDetailFragment.setSchemeId(mutualFundSchemeObject.getSchemeId(), mutualFundSchemeObject.getNameOfScheme());
                if (mNavigationControl != null) {
                    mNavigationControl.setCurrentSection(mSectionName + "/" + selectedTab);
                }
                tempDetailFragment.setNavigationControl(mNavigationControl);

                ((BaseActivity) mContext).changeFragment(tempDetailFragment, null, false, false);
            }
        } else if (v.getId() == R.id.iv_add_to_my_stuff) {
            // Clears the listener so that repeated taps cannot start overlapping saves. Every
            // outcome path below, including onFail, both onQueryFailed handlers and both
            // onQuerySuccess handlers, sets it again.
            v.setOnClickListener(null);
            final MutualFundSchemesObject.MutualFundSchemeObject mutualFundSchemeObject = (MutualFundSchemesObject.MutualFundSchemeObject) v.getTag(R.string.tag_business_object);
            // 1 means add to the dashboard and 0 means remove, as set on the button by the
            // dashboard lookup or by a previous save.
            final int action = ((int) v.getTag(R.string.tag_save));
            String subtopicId = "10";
            String id = mutualFundSchemeObject.getSchemeId();
            String title = mutualFundSchemeObject.getShortName();

            // Saves the setting first. The local table is updated only after that succeeds, and
            // the button flips state only after the local update reports success.
            offlineSaveSettings(getSaveSettings(action, subtopicId, id, title), new OnSaveSettingsListener() {
                @Override
                public void onSuccess(String response) {
                    DBAdapter dbAdapter = DBAdapter.getInstance();
                    final DBDashboardModel model = getDbDashboardModel(mutualFundSchemeObject);

                    if (1 == action) {
                        dbAdapter.updateDashboard(mContext, model, new OnQuerySuccessListener() {
                            @Override
                            public void onQueryFailed(ImageView view) {
                                view.setOnClickListener(HomeMutualFundViewNew.this);
                            }

                            @Override
                            public void onQuerySuccess(boolean exists, final ImageView view) {
                                ((AppCompatActivity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!TextUtils.isEmpty(mutualFundSchemeObject.getSchemeId())) {
                                            // Scheme id is parsed as a long to serve as the
                                            // analytics event value. The call is skipped when the
                                            // id is empty.
                                            setGoogleAnalyticsEvent("AddTo Mf", "Listing", getListingPath(), Long.parseLong(mutualFundSchemeObject.getSchemeId()));
                                        }
                                        view.setImageResource(R.drawable.button_checked_on);
                                        view.setTag(R.string.tag_save, 0);
                                        view.setOnClickListener(HomeMutualFundViewNew.this);
                                    }
                                });
                            }
                        }, (ImageView) v);
                    } else {
                        dbAdapter.deleteDashboardSingleItem(mContext, model, new OnQuerySuccessListener() {
                            @Override
                            public void onQueryFailed(ImageView view) {
                                view.setOnClickListener(HomeMutualFundViewNew.this);
                            }

                            @Override
                            public void onQuerySuccess(boolean exists, ImageView view) {
                                if (!TextUtils.isEmpty(mutualFundSchemeObject.getSchemeId())) {
                                    setGoogleAnalyticsEvent("RemoveFrom Mf", "Listing", getListingPath(), Long.parseLong(mutualFundSchemeObject.getSchemeId()));
                                }
                                view.setImageResource(R.drawable.add_to_my_stuff);
                                view.setTag(R.string.tag_save, 1);
                                view.setOnClickListener(HomeMutualFundViewNew.this);
                            }
                        }, (ImageView) v);
                    }
                }

                @Override
                public void onFail() {
                    v.setOnClickListener(HomeMutualFundViewNew.this);
                }
            });
        } else if (v.getId() == R.id.home_see_more_text) {
            // Sends English keys to the listener: the tab's default name and the chosen objective
            // key. The key is null when no objective has been picked since the last tab change.
            if (homeNewsItemList != null && homeNewsItemList.getTemplateName() != null && onMoreItemsClickedListener != null) {
                setGoogleAnalyticsEvent(homeNewsItemList.getTemplateName(), "Clicks See More", this.mNavigationControl.getParentSection());
                onMoreItemsClickedListener.onMoreMutualFundClicked(homeNewsItemList.getTemplateName(), selectedTabEng, mSelectedSecondaryObjectiveEng);
            }
        }
    }

    @Override
    public void showProgressBar() {
        // Null check, because mViewHolder is set only in onGetViewCalled, while request callbacks
        // may call this at other times.
        if (mViewHolder != null)
            mViewHolder.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        if (mViewHolder != null)
            mViewHolder.progressBar.setVisibility(View.GONE);
    }

    private void populateTabs() {
        if (businessObject == null)
            return;
        // Only a HomeNewsItemList carries the section items that become tabs. Any other item
        // leaves the card unchanged.
        if (businessObject instanceof HomeNewsItemList == false)
            return;
        homeNewsItemList = (HomeNewsItemList) businessObject;
        if (homeNewsItemList == null)
            return;
        secondaryObjectiveUrl = RootFeedManager.getInstance().getMFSecondaryObjUrl();
        ArrayList<SectionItem> arrListSectionsItems = homeNewsItemList.getSectionItems();
        if (!TextUtils.isEmpty(homeNewsItemList.getSectionName())) {

            mSectionName = homeNewsItemList.getSectionName();
            mViewHolder.tvTitle.setText(mSectionName);
        }
        TabLayout tabLayout = mViewHolder.tabLayout;
        // Keeps the user's tab across rebinds. A TabLayout with no selection reports -1, which is
        // mapped to the first tab.
        int previouslySelectedPosition = tabLayout.getSelectedTabPosition() == -1 ? 0 : tabLayout.getSelectedTabPosition();
        mViewHolder.tabLayout.removeAllTabs();
        // Hidden until loadSecondaryObjectives gets a response for the newly selected tab.
        mViewHolder.secondaryObjectsTV.setVisibility(View.GONE);
        if (arrListSectionsItems != null && arrListSectionsItems.size() > 0) {
            // Registered before the tabs are added, so that adding the tab marked as selected
            // fires onTabSelected, which starts the first data load.
            tabLayout.addOnTabSelectedListener(tabSelectedListener);
            this.sectionItems = arrListSectionsItems;
            for (int i = 0; i < arrListSectionsItems.size(); i++) {
                // With three section items and a previous position of 1, the second tab is
                // re-selected and its data is loaded.
                tabLayout.addTab(tabLayout.newTab().setText(arrListSectionsItems.get(i).getSectionName()), previouslySelectedPosition == i);
            }
            mViewHolder.secondaryObjectsTV.setOnClickListener(this);
            mViewHolder.secondaryObjectsTV.setTag(homeNewsItemList.getPo());
        }
    }

    /**
     * Runs on each new tab selection. Reselecting the current tab does nothing.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            mSelectedIndex = tab.getPosition();
            mSelectedSecondaryObjectivePosition = 0;
            mSelectedSecondaryObjective = null;
            mSelectedSecondaryObjectiveEng = null;
            // Bounds check on mSelectedIndex before indexing sectionItems.
            if (sectionItems != null && sectionItems.size() > 0 && sectionItems.size() > mSelectedIndex) {
                selectedTab = sectionItems.get(mSelectedIndex).getSectionName();
                selectedTabEng = sectionItems.get(mSelectedIndex).getDefaultName();

                /*Load the data of the sectionItem clicked*/
                selectedSectionItem = sectionItems.get(mSelectedIndex);
                loadData(sectionItems.get(mSelectedIndex), true);

                // Objectives depend on selectedTabEng, so they are fetched only after it has been
                // set above.
                loadSecondaryObjectives();
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Fills "<primaryobj>" in the root feed's secondary-objective URL with the tab's English name.
     * The value is inserted without URL encoding. The request runs only when the name is
     * non-empty.
     */
    private void loadSecondaryObjectives() {
        if (!TextUtils.isEmpty(selectedTabEng)) {
            final String strmfscheme = secondaryObjectiveUrl.replace("<primaryobj>", selectedTabEng);
            final FeedParams params = new FeedParams(strmfscheme, MutualFundSecondaryObjectives.class, new Response.Listener<Object>() {
                @Override
                public void onResponse(Object response) {
                    if (null != response && response instanceof MutualFundSecondaryObjectives) {
                        MutualFundSecondaryObjectives mutualFundSecondaryObjectives = (MutualFundSecondaryObjectives) response;
                        mSecondaryObjectives = mutualFundSecondaryObjectives.getSecondryobjective();
                        // Shows the dropdown label once a response arrives, with the first
                        // objective's display value as its text. The label still becomes visible
                        // when the list is empty. Errors are ignored and leave the label hidden.
                        mViewHolder.secondaryObjectsTV.setVisibility(View.VISIBLE);
                        if (mSecondaryObjectives != null && mSecondaryObjectives.size() > 0) {
                            mViewHolder.secondaryObjectsTV.setText(mSecondaryObjectives.get(0).getValue());
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });

            params.isToBeRefreshed(false);
            FeedManager.getInstance().queueJob(params);
        }
    }

    public void showSecondaryObjectivesPopUpMenu(View view, final String secondaryObjectiveUrl) {
        // Does nothing until objectives have loaded. The popup is modal, anchored to the label,
        // half the display width wide, and highlights mSelectedSecondaryObjectivePosition.
        if (mSecondaryObjectives != null && mSecondaryObjectives.size() > 0) {
            final ListPopupWindow listPopupWindow = new ListPopupWindow(mContext);
            listPopupWindow.setModal(true);
            listPopupWindow.setAdapter(new MFSecondaryObjectivesArrayAdapter(mContext, prepareDialogItems(),
                    mSelectedSecondaryObjectivePosition));
            listPopupWindow.setAnchorView(view);
            Display display = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            int width = display.getWidth();
            listPopupWindow.setWidth(width / 2);
            listPopupWindow.show();
            listPopupWindow.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Display value and English key are taken at the same position from two lists.
                    // This works because both lists skip the same null entries in the same order.
                    mSelectedSecondaryObjectivePosition = position;
                    mSelectedSecondaryObjective = prepareDialogItems().get(position);
                    mSelectedSecondaryObjectiveEng = prepareDialogItemsEnglish().get(position);
                    // Loads the filtered schemes with the refresh flag set, using the URL template
                    // held in the label's tag.
                    loadMutualFundSchemes(true, secondaryObjectiveUrl);
                    listPopupWindow.dismiss();
                }
            });
        }
    }

    /**
     * Display values for the popup rows.
     */
    private ArrayList<String> prepareDialogItems() {
        ArrayList<String> arrayList = new ArrayList<>();
        for (MutualFundSecondaryObjectives.Secondryobjective secondryobjective : mSecondaryObjectives) {
            if (secondryobjective != null) {
                arrayList.add(secondryobjective.getValue());
            }
        }
        return arrayList;
    }

    /**
     * English keys, index-aligned with prepareDialogItems. Used to build the scheme URL and passed
     * on "see more".
     */
    private ArrayList<String> prepareDialogItemsEnglish() {
        ArrayList<String> arrayList = new ArrayList<>();
        for (MutualFundSecondaryObjectives.Secondryobjective secondryobjective : mSecondaryObjectives) {
            if (secondryobjective != null) {
                arrayList.add(secondryobjective.getKey());
            }
        }
        return arrayList;
    }

    private void loadMutualFundSchemes(final boolean isToBeRefreshed, final String mfSchemeUrl) {
        // Label shows the chosen display value, while the request uses the English key.
        mViewHolder.secondaryObjectsTV.setText(mSelectedSecondaryObjective);
        String valueEncoded = mSelectedSecondaryObjectiveEng;
        try {
            // The key is form-encoded, so a key such as "Large Cap" becomes "Large+Cap". UTF-8 is
            // always supported, so the catch is not reached in practice.
            valueEncoded = URLEncoder.encode(valueEncoded, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // This template uses {primaryobj} and {secondaryobj}, unlike the "<primaryobj>" form in
        // loadSecondaryObjectives. The primary value is inserted unencoded.
        String mfSchemes = mfSchemeUrl.replace("{primaryobj}", selectedTabEng).replace("{secondaryobj}", valueEncoded);
        final FeedParams params = new FeedParams(mfSchemes, MutualFundSchemesObject.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                if (null != response && response instanceof MutualFundSchemesObject) {
                    hideProgressBar();
                    MutualFundSchemesObject mMutualFundSchemesObject = (MutualFundSchemesObject) response;
                    // An empty or missing list leaves the current rows on screen. A list that is
                    // shown replaces them without the selected-section check used by loadData.
                    // Errors are ignored.
                    if (mMutualFundSchemesObject.getArrlistItem() != null && mMutualFundSchemesObject.getArrlistItem().size() > 0) {
                        populateListView(mMutualFundSchemesObject.getArrlistItem());
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        // Response caching is enabled, and isToBeRefreshed is forwarded from the popup selection,
        // which passes true.
        params.setShouldCache(true);
        params.isToBeRefreshed(isToBeRefreshed);
        FeedManager.getInstance().queueJob(params);

    }

}
