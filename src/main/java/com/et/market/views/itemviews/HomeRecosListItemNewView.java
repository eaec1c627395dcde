/*
 * Binds one row of a list of stock recommendations and handles the row's save toggle and taps.
 * Either onCreateHolder or onGetViewCalled inflates the layout and stores a ThisViewHolder under a
 * keyed tag. onGetViewCalled then goes through setViewData to updateData, which fills the row's
 * views. updateData also asks DBAdapter whether the company is already on the saved dashboard, and
 * the callback tags the button with the RecosData and a 1/0 action. onClick reads those tags to
 * send a save-settings request, then a local insert or delete. A tap on any other view reads that
 * view's plain tag as the news item and opens a story page or a web page, using the state given by
 * setCollectionObject, setDustUrl and setParentSection.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.article.view.NewStoryPageFragment;
import com.et.market.database.DBAdapter;
import com.et.market.database.DBDashboardModel;
import com.et.market.fragments.CustomWebViewFragment;
import com.et.market.fragments.StoryPageFragmentNew;
import com.et.market.interfaces.OnQuerySuccessListener;
import com.et.market.interfaces.OnSaveSettingsListener;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.HomeRecosNewsItems;
import com.et.market.models.NavigationControl;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.BaseViewNew;

import java.util.ArrayList;

public class HomeRecosListItemNewView extends BaseItemViewNew {
    /**
     * Layout inflated by both onCreateHolder and onGetViewCalled, so both paths yield the same
     * view ids that ThisViewHolder looks up.
     */
    private int mLayoutId = R.layout.home_recos_item_new_view;
    /**
     * Holder of the row most recently passed through onGetViewCalled; updateData writes only
     * through this field, so binding and the DB query always target that last row.
     */
    private ThisViewHolder mViewHolder = null;
    /**
     * News items handed to the story page when a row is tapped; starts empty and grows only
     * through setCollectionObject, so without that call the story page receives an empty list.
     */
    private ArrayList<BusinessObjectNew> mNewsItemsArray;
    /**
     * Item of the row bound last; replaced on every setViewData call, including with null.
     */
    private HomeRecosNewsItems.HomeRecosNewsItem newsItemObj;
    private String dust_url;
    /**
     * Forwarded to the story fragments in onClick only when non-empty.
     */
    private String parentSection;

    /**
     * Keeps the context in mContext before any holder exists, because ThisViewHolder's font calls,
     * the colour lookups and the activity casts in onClick all read it.
     */
    public HomeRecosListItemNewView(Context context) {
        super(context);
        mContext = context;
        mNewsItemsArray = new ArrayList<>();

    }

    /**
     * Stores the holder on the item view under view_home_recos_list_new_item, the same key
     * onGetViewCalled reads, so a view made here is reused there without new findViewById lookups.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        CustomViewHolder viewHolder = (CustomViewHolder) getViewHolder(mLayoutId, parent);
        View itemView = viewHolder.itemView;
        ThisViewHolder itemHolder = new ThisViewHolder(itemView);
        viewHolder.itemView.setTag(R.id.view_home_recos_list_new_item, itemHolder);
        return viewHolder;
    }


    /**
     * Binds an item to the row and returns the view; item must be a HomeRecosNewsItem, since
     * setViewData casts it.
     */
    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object item, Boolean wantExpandable) {
        // A null convertView is inflated through getNewView, and the ThisViewHolder is attached
        // under view_home_recos_list_new_item as onCreateHolder does.
        if (convertView == null) {
            convertView = super.getNewView(mLayoutId, parent);
            convertView.setTag(R.id.view_home_recos_list_new_item, new ThisViewHolder(convertView));
        }
        mViewHolder = (ThisViewHolder) convertView.getTag(R.id.view_home_recos_list_new_item);
        // The listener is attached before updateData clears the button's tags, so a tap that lands
        // before the dashboard query answers reaches onClick untagged and returns early.
        mViewHolder.ivAddToMyStuff.setOnClickListener(this);
        super.getPopulatedView(convertView, parent, (BusinessObjectNew) item);
        // Replaces the plain tag with the item itself; onClick's non-button branch casts this tag
        // back to a HomeRecosNewsItem, while the holder stays reachable under its keyed tag.
        convertView.setTag(item);

        BusinessObjectNew newObj = (BusinessObjectNew) item;
        setViewData(newObj, wantExpandable);
        return convertView;
    }

    /**
     * Builds the local dashboard key for a company: its id with type "11". onClick passes the same
     * "11" to getSaveSettings, so the remote setting and the local record use one type.
     */
    private DBDashboardModel getDbDashboardModel(HomeRecosNewsItems.RecosData recosData) {
        DBDashboardModel companyDashDbModel = new DBDashboardModel();
        companyDashDbModel.id = recosData.getCompanyId();
        companyDashDbModel.type = "11";
        return companyDashDbModel;

    }

    /**
     * Label used in the add and remove analytics events: the navigation control's parent section,
     * or "" when the control is null or the section is empty.
     */
    private String getListingPath() {
        return mNavigationControl != null && !TextUtils.isEmpty(mNavigationControl.getParentSection()) ? mNavigationControl.getParentSection() : "";
    }

    /**
     * A null item returns before updateData, so the row keeps whatever the previous binding wrote.
     */
    private void setViewData(BusinessObjectNew obj, Boolean wantExpandable) {
        newsItemObj = (HomeRecosNewsItems.HomeRecosNewsItem) obj;
        if (newsItemObj == null) {
            return;
        }
        updateData(newsItemObj);
    }

    private void updateData(HomeRecosNewsItems.HomeRecosNewsItem newsItemObj) {
        HomeRecosNewsItems.RecosData recosData = newsItemObj.getRecosData();
        // Both button tags are cleared before the query so a recycled row cannot act on the
        // previous company. If recosData is null, the method returns here and the button stays
        // untagged.
        mViewHolder.ivAddToMyStuff.setTag(R.string.tag_business_object, null);
        mViewHolder.ivAddToMyStuff.setTag(R.string.tag_save, null);
        if (recosData == null) return;

        // Set Add To My Stuff Image Button
        DBAdapter.getInstance().isAddedToDashboard(mContext, getDbDashboardModel(recosData), new OnQuerySuccessListener() {
            @Override
            public void onQueryFailed(ImageView view) {
                view.setImageResource(R.drawable.add_to_my_stuff);
                view.setTag(R.string.tag_business_object, recosData);
                view.setTag(R.string.tag_save, 1);
                view.setOnClickListener(HomeRecosListItemNewView.this);
            }

            @Override
            public void onQuerySuccess(boolean result, ImageView view) {
                if (!result) {
                    view.setImageResource(R.drawable.add_to_my_stuff);
                    view.setTag(R.string.tag_save, 1);
                } else {
                    view.setImageResource(R.drawable.button_checked_on);
                    view.setTag(R.string.tag_save, 0);
                }
                view.setTag(R.string.tag_business_object, recosData);
                view.setOnClickListener(HomeRecosListItemNewView.this);
            }
        }, mViewHolder.ivAddToMyStuff);

        // Company, date and target are cleared when empty; the analyst is only written when it is
        // non-empty, so a recycled row can still show the previous item's analyst.
        if (!TextUtils.isEmpty(recosData.getCompanyName())) {
            mViewHolder.companyName.setText(recosData.getCompanyName());
        } else {
            mViewHolder.companyName.setText("");
        }
        if (!TextUtils.isEmpty(newsItemObj.getDa())) {
            mViewHolder.date.setText(newsItemObj.getDa());
        } else {
            mViewHolder.date.setText("");
        }
        if (!TextUtils.isEmpty(recosData.getTargetPrice())) {
            // A non-empty target is prefixed with the currency sign written as a Unicode escape.
            mViewHolder.target.setText("\u20B9" + recosData.getTargetPrice());
        } else {
            mViewHolder.target.setText("");
        }

        // The whole price group is hidden when ltp is empty. Change and percentage are rewritten
        // only when change is non-empty, so otherwise they keep the recycled row's values.
        if (!TextUtils.isEmpty(recosData.getLtp())) {
            mViewHolder.groupLtp.setVisibility(View.VISIBLE);

            mViewHolder.ltp.setText(recosData.getLtp());
            if (!TextUtils.isEmpty(recosData.getChange())) {
                String change = recosData.getChange();

                // Colour, arrow drawable and signed text all come from Utils, based on the same
                // change string, so the arrow, text and percentage agree.
                int color = Utils.positiveNegativeColorCode(change, mContext);
                mViewHolder.change.setTextColor(color);
                mViewHolder.percentageChange.setTextColor(color);

                mViewHolder.change.setCompoundDrawablesWithIntrinsicBounds(Utils.positiveNegativeUpDownDrawable(change, mContext), null, null, null);
                mViewHolder.change.setCompoundDrawablePadding(7);
                mViewHolder.change.setText(Utils.positiveNegativeText(change));
                // Example: a percent change of 1.25 is shown as "(1.25%)".
                mViewHolder.percentageChange.setText("(" + recosData.getPercentChange() + "%)");
            }

        } else {
            mViewHolder.groupLtp.setVisibility(View.GONE);
        }

        // Organisation wins over person name; the label text switches between the organisation and
        // analyst strings to match whichever value is shown.
        if (!TextUtils.isEmpty(recosData.getOrganisation())) {
            mViewHolder.analystTV.setText(mContext.getString(R.string.organization));
            mViewHolder.analyst.setText(recosData.getOrganisation());
        } else {
            if (!TextUtils.isEmpty(recosData.getPersonName())) {
                mViewHolder.analystTV.setText(mContext.getString(R.string.analyst));
                mViewHolder.analyst.setText(recosData.getPersonName());
            }
        }

        // The shown text comes from getRecoLang, while the colour depends on getReco compared
        // case-insensitively. An empty reco leaves the call text and colour unchanged.
        if (!TextUtils.isEmpty(recosData.getReco())) {
            mViewHolder.call.setText(recosData.getRecoLang());

            String s = recosData.getReco();
            if ("Buy".equalsIgnoreCase(s) || "Accumulate".equalsIgnoreCase(s) || "Outperform".equalsIgnoreCase(s)) {
                mViewHolder.call.setTextColor(ContextCompat.getColor(mContext, R.color.gainer_green_color));
                mViewHolder.changeView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gainer_green_color));
            } else if ("Sell".equalsIgnoreCase(s) || "Underperform".equalsIgnoreCase(s) || "Reduce".equalsIgnoreCase(s)) {
                mViewHolder.call.setTextColor(ContextCompat.getColor(mContext, R.color.looser_red_color));
                mViewHolder.changeView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.looser_red_color));
            } else if ("Hold".equalsIgnoreCase(s) || "Neutral".equalsIgnoreCase(s)) {
                mViewHolder.call.setTextColor(ContextCompat.getColor(mContext, R.color.recos_hold_bkg_color));
                mViewHolder.changeView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.recos_hold_bkg_color));
            } else {
                mViewHolder.call.setTextColor(ContextCompat.getColor(mContext, R.color.gainer_green_color));
                mViewHolder.changeView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gainer_green_color));
            }
        }

        // Any non-empty flag makes the badge visible, but only "1" and "2" set its text, colour
        // and icon; other values keep what the view already had.
        if (!TextUtils.isEmpty(recosData.getStatusFlag())) {
            // 1-target met, 2 => stop loss
            String statusFlag = recosData.getStatusFlag();
            switch (statusFlag) {
                case "1":
                    mViewHolder.status.setText(R.string.target_met);
                    mViewHolder.status.setBackgroundColor(ContextCompat.getColor(mContext, R.color.target_met_color));
                    mViewHolder.status.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_target_met), null, null, null);
                    mViewHolder.status.setCompoundDrawablePadding(10);
                    break;

                case "2":
                    mViewHolder.status.setText(R.string.stop_loss_triggered);
                    mViewHolder.status.setBackgroundColor(ContextCompat.getColor(mContext, R.color.stop_loss_color));
                    mViewHolder.status.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_stop_loss), null, null, null);
                    mViewHolder.status.setCompoundDrawablePadding(10);
                    break;
            }
            mViewHolder.status.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.status.setVisibility(View.GONE);
        }

    }

    /**
     * The save button is told apart by its id. Every other view that routes here must carry a
     * HomeRecosNewsItem as its plain tag.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_add_to_my_stuff) {
            // A button not yet tagged by the isAddedToDashboard callbacks ignores the tap.
            if (v.getTag(R.string.tag_save) == null || v.getTag(R.string.tag_business_object) == null) return;
            // The listener is removed and the button is swapped for the progress bar, so a second
            // tap cannot start another request. Every failure and success path below re-attaches
            // the listener and swaps the views back.
            v.setOnClickListener(null);
            View parentView = (View) v.getParent();
            // The progress bar is looked up in the button's direct parent, so the layout must keep
            // them as siblings.
            final ProgressBar pb = parentView.findViewById(R.id.pb);
            pb.setVisibility(View.VISIBLE);
            v.setVisibility(View.GONE);

            final HomeRecosNewsItems.RecosData recosData = (HomeRecosNewsItems.RecosData) v.getTag(R.string.tag_business_object);
            // The tag holds 1 when the company is not yet saved (so this click adds it) and 0 when
            // it is saved (so this click removes it); it is set only by the isAddedToDashboard
            // callbacks in updateData and by the add/remove success handlers below. A tap before
            // either callback has tagged it is ignored above.
            final int action = (int) v.getTag(R.string.tag_save);
            // The remote save-settings call runs first; the local dashboard is changed only from
            // its onSuccess, so a remote failure leaves both the database and the button
            // unchanged.
            offlineSaveSettings(getSaveSettings(action, "11", recosData.getCompanyId(), recosData.getCompanyName()), new OnSaveSettingsListener() {
                @Override
                public void onFail() {
                    ((AppCompatActivity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            v.setOnClickListener(HomeRecosListItemNewView.this);
                            pb.setVisibility(View.GONE);
                            v.setVisibility(View.VISIBLE);
                        }
                    });
                }

                @Override
                public void onSuccess(String response) {
                    DBDashboardModel companyDashDbModel = getDbDashboardModel(recosData);
                    // Action 1 adds the company through updateDashboard; any other value, in
                    // practice 0, deletes it.
                    if (1 == action) {
                        DBAdapter.getInstance().updateDashboard(mContext, companyDashDbModel, new OnQuerySuccessListener() {
                            @Override
                            public void onQueryFailed(ImageView ivAdd) {
                                ((AppCompatActivity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // On a local failure the icon and tag stay as they were,
                                        // so the next tap repeats the same action.
                                        ivAdd.setOnClickListener(HomeRecosListItemNewView.this);
                                        pb.setVisibility(View.GONE);
                                        ivAdd.setVisibility(View.VISIBLE);
                                    }
                                });
                            }

                            @Override
                            public void onQuerySuccess(boolean result, ImageView ivAdd) {
                                ((AppCompatActivity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The analytics value is the company id parsed as a long.
                                        // A non-numeric id only skips the event, and the button
                                        // update below still runs.
                                        if (!TextUtils.isEmpty(recosData.getCompanyId())) {
                                            try {
                                                setGoogleAnalyticsEvent("AddTo Recos", "Listing", getListingPath(), Long.parseLong(recosData.getCompanyId()));
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        // Flipping the tag to 0 with the checked icon makes the
                                        // next tap a removal.
                                        ivAdd.setImageResource(R.drawable.button_checked_on);
                                        ivAdd.setTag(R.string.tag_save, 0);
                                        ivAdd.setOnClickListener(HomeRecosListItemNewView.this);
                                        pb.setVisibility(View.GONE);
                                        ivAdd.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        }, (ImageView) v);
                    } else {
                        DBAdapter.getInstance().deleteDashboardSingleItem(mContext, companyDashDbModel, new OnQuerySuccessListener() {
                            @Override
                            public void onQueryFailed(ImageView ivAdd) {
                                ((AppCompatActivity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ivAdd.setOnClickListener(HomeRecosListItemNewView.this);
                                        pb.setVisibility(View.GONE);
                                        ivAdd.setVisibility(View.VISIBLE);
                                    }
                                });
                            }

                            @Override
                            public void onQuerySuccess(boolean result, ImageView ivAdd) {
                                ((AppCompatActivity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!TextUtils.isEmpty(recosData.getCompanyId())) {
                                            try {
                                                setGoogleAnalyticsEvent("RemoveFrom Recos", "Listing", getListingPath(), Long.parseLong(recosData.getCompanyId()));
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        // Back to the add icon with tag 1, so the next tap adds
                                        // the company again.
                                        ivAdd.setImageResource(R.drawable.add_to_my_stuff);
                                        ivAdd.setTag(R.string.tag_save, 1);
                                        ivAdd.setOnClickListener(HomeRecosListItemNewView.this);
                                        pb.setVisibility(View.GONE);
                                        ivAdd.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        }, (ImageView) v);
                    }
                }
            });
        } else {
            // A non-empty id opens a story page, and Utils.showNewStoryPage picks which of the two
            // fragments. An empty id opens the item's getWu address in a web fragment instead.
            HomeRecosNewsItems.HomeRecosNewsItem tag = (HomeRecosNewsItems.HomeRecosNewsItem) v.getTag();
            if (!TextUtils.isEmpty(tag.getId())) {
                if (Utils.showNewStoryPage(mContext)) {
                    NewStoryPageFragment fragment = new NewStoryPageFragment();
                    if (!TextUtils.isEmpty(parentSection))
                        fragment.setParentSection(parentSection);
                    // In both story branches the action bar title is set to the recos string
                    // before the fragment is shown.
                    if (null != mNavigationControl)
                        mNavigationControl.setActionBarTitle(getResources().getString(R.string.RECOS));
                    BaseViewNew baseViewNew = getBaseViewNew();
                    if (null != baseViewNew && baseViewNew.getSectionItem() != null) {
                        fragment.setSectionItem(baseViewNew.getSectionItem());
                    }
                    fragment.setNavigationControl(mNavigationControl);
                    // The story page gets the news-only list from setCollectionObject plus the
                    // tapped id as a string, so the tapped item must be matched within that list.
                    fragment.setNewsBusinessObjectItems(mNewsItemsArray, true);
                    fragment.setClickedNewsItemId(String.valueOf(tag.getId()));
                    fragment.setDustUrl(dust_url);
                    ((BaseActivity) mContext).changeFragment(fragment);
                } else {
                    StoryPageFragmentNew spfn = new StoryPageFragmentNew();
                    if (!TextUtils.isEmpty(parentSection))
                        spfn.setParentSection(parentSection);
                    if (null != mNavigationControl)
                        mNavigationControl.setActionBarTitle(getResources().getString(R.string.RECOS));
                    BaseViewNew baseViewNew = getBaseViewNew();
                    if (null != baseViewNew && baseViewNew.getSectionItem() != null) {
                        spfn.setSectionItem(baseViewNew.getSectionItem());
                    }
                    spfn.setNavigationControl(mNavigationControl);
                    spfn.setNewsItems(mNewsItemsArray, true);
                    spfn.setClickedNewsItemId(String.valueOf(tag.getId()));
                    spfn.setDustUrl(dust_url);
                    ((BaseActivity) mContext).changeFragment(spfn);
                }
            } else {
                // The web branch passes no parent section or item list, only the address, section
                // item and navigation control.
                CustomWebViewFragment customWebViewFragment = new CustomWebViewFragment();
                customWebViewFragment.setWebUrl(tag.getWu());
                if (null != mNavigationControl)
                    mNavigationControl.setActionBarTitle(getResources().getString(R.string.RECOS));
                BaseViewNew baseViewNew = getBaseViewNew();
                if (null != baseViewNew && baseViewNew.getSectionItem() != null) {
                    customWebViewFragment.setSectionItem(baseViewNew.getSectionItem());
                }
                customWebViewFragment.setNavigationControl(mNavigationControl);
                ((BaseActivity) mContext).changeFragment(customWebViewFragment);
            }
        }
    }

    /**
     * Looks up each row view once and applies one of the Hind Guntur weights to each text view. It
     * reads the outer mContext, so the outer constructor must run first, which it always does.
     */
    private class ThisViewHolder extends BaseViewHolder {
        TextView companyName, date, change, percentageChange, ltp, target, analyst, analystTV, targetTV, call, status;
        View changeView;
        Group groupLtp;
        ImageView ivAddToMyStuff;

        public ThisViewHolder(View v) {
            companyName = v.findViewById(R.id.recos_company_name);
            date = v.findViewById(R.id.recos_date);
            change = v.findViewById(R.id.recos_change);
            percentageChange = v.findViewById(R.id.recos_percentage_change);
            changeView = v.findViewById(R.id.recos_change_view);
            ltp = v.findViewById(R.id.recos_ltp);
            target = v.findViewById(R.id.recos_target);
            analyst = v.findViewById(R.id.recos_analyst);
            analystTV = v.findViewById(R.id.recos_tv_analyst);
            targetTV = v.findViewById(R.id.recos_tv_target);
            call = v.findViewById(R.id.recos_call);
            groupLtp = v.findViewById(R.id.group_ltp);
            status = v.findViewById(R.id.recos_status);
            ivAddToMyStuff = v.findViewById(R.id.iv_add_to_my_stuff);

            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, date);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, companyName);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, change);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, percentageChange);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, ltp);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, target);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, analyst);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, call);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, status);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, analystTV);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, targetTV);
        }
    }

    /**
     * Stored and handed unchanged to either story fragment when a row with an id is tapped.
     */
    public void setDustUrl(String dust_url) {
        this.dust_url = dust_url;
    }

    /**
     * Appends, never clears: entries that are null or whose template is not "news" (case ignored)
     * are skipped, and a second call adds duplicates. The list argument itself must not be null.
     */
    public void setCollectionObject(ArrayList<HomeRecosNewsItems.HomeRecosNewsItem> newsItemsArrayList) {
        for (int i = 0; i < newsItemsArrayList.size(); i++) {
            if (null != newsItemsArrayList.get(i)) {
                if ("news".equalsIgnoreCase(newsItemsArrayList.get(i).getTemplate())) {
                    mNewsItemsArray.add(newsItemsArrayList.get(i));
                }
            }
        }
    }

    /**
     * Used in onClick only when non-empty; an empty or null value leaves the fragment's parent
     * section unset.
     */
    public void setParentSection(String parentSection) {
        this.parentSection = parentSection;
    }
}
