/*
 * Renders one news row in a search result list and opens the matching story when the row is
 * tapped. A row gets a ThisViewHolder under the view_item_search_news tag in onCreateHolder.
 * onGetViewCalled then stores the item under tag_business_object, registers this object as the
 * click listener and calls setViewData to fill the row. onClick reads the item back from that tag,
 * so a row must be bound before it can be clicked. mViewHolder is state shared by every row this
 * object serves, and each bind overwrites it.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.article.view.NewStoryPageFragment;
import com.et.market.custom.control.CustomImageView;
import com.et.market.database.DBAdapter;
import com.et.market.database.DBDashboardModel;
import com.et.market.feed.RootFeedManager;
import com.et.market.fragments.StoryPageFragmentNew;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.NavigationControl;
import com.et.market.models.SearchItemModel;
import com.et.market.models.SectionItem;
import com.et.market.models.portfolio.WatchlistPojo;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.BaseViewNew;
import com.et.market.views.SearchAllView;
import com.et.market.views.SearchStocksView;

import java.util.ArrayList;

public class SearchListItemNewsView extends BaseItemViewNew implements View.OnClickListener {
    private int mLayoutId = R.layout.view_search_news_item;
    private ThisViewHolder mViewHolder;
    private ListPopupWindow popupWindow;


    public SearchListItemNewsView(Context context) {
        super(context);
    }

    /**
     * Builds the record passed to updateLastSearchedStocks. Only id and type are set; customType
     * stays at the model's default.
     */
    private DBDashboardModel getDbDashboardModel(String id, String articletype, String customType) {
        DBDashboardModel dbDashboardModel = new DBDashboardModel();
        dbDashboardModel.id = id;
        dbDashboardModel.type = articletype;
        return dbDashboardModel;
    }

    /**
     * Supplies the label for the search analytics event: the current query of the hosting
     * SearchStocksView or SearchAllView. With no host, or a host of any other type, the label is
     * "".
     */
    private String getListingPath() {
        BaseViewNew baseView = getBaseViewNew();
        if (baseView != null) {
            if (baseView instanceof SearchStocksView) {
                return ((SearchStocksView) baseView).getQuery();
            } else if (baseView instanceof SearchAllView) {
                return ((SearchAllView) baseView).getQuery();
            }
        }
        return "";
    }

    /**
     * Caches the row's child views so each bind avoids repeated findViewById lookups.
     */
    private class ThisViewHolder extends BaseViewHolder {
        View itemView;
        TextView textView;
        CustomImageView srcImg;
        ProgressBar progressBar;
        TextView timeLeft;

        public ThisViewHolder(View itemView) {
            this.itemView = itemView;
            textView = (TextView) itemView.findViewById(R.id.search_news_text);
            srcImg = (CustomImageView) itemView.findViewById(R.id.imgView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress_add);
            timeLeft = (TextView) itemView.findViewById(R.id.timeLeft);

            // The headline font is set once here rather than on every bind.
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{textView});
        }
    }

    /**
     * busObj must be a SearchItem, or the cast throws ClassCastException. The name and the
     * timestamp are written only when they are non-empty. Otherwise their views keep whatever text
     * they already hold.
     */
    private void setViewData(BusinessObjectNew busObj, Boolean isReuse) {
        SearchItemModel.SearchListItems.SearchItem searchItems = (SearchItemModel.SearchListItems.SearchItem) busObj;

        if (!TextUtils.isEmpty(searchItems.getName())) {
            mViewHolder.textView.setText(searchItems.getName());

        }

        // With no image URL the image view is GONE, so it takes no space in the row.
        if (!TextUtils.isEmpty(searchItems.getImg())) {
            mViewHolder.srcImg.setVisibility(View.VISIBLE);
            mViewHolder.srcImg.bindImage(searchItems.getImg());
        } else {
            mViewHolder.srcImg.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(searchItems.getTimestamp())) {
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT,
                    new TextView[]{mViewHolder.timeLeft});
            mViewHolder.timeLeft.setText(searchItems.getTimestamp());
        }


    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The item is read from the clicked view's tag rather than from mViewHolder, because
        // mViewHolder points at the most recently bound row, not necessarily this one.
        SearchItemModel.SearchListItems.SearchItem searchItem = (SearchItemModel.SearchListItems.SearchItem) v.getTag(R.string.tag_business_object);
        ((BaseActivity) mContext).hideSoftKeyBoard();
        // The story page receives the default header, footer and story ads from RootFeedManager.
        SectionItem searchSectionItem = new SectionItem();
        searchSectionItem.setHeaderAd(RootFeedManager.getInstance().getDefaultHeaderAd());
        searchSectionItem.setFooterAd(RootFeedManager.getInstance().getDefaultFooterAd());
        searchSectionItem.setStoryAd(RootFeedManager.getInstance().getDefaultStoryAd());
        // Both section values are passed to the navigation control as empty strings.
        String currentSection = "";
        String currentPersonalisedSection = "";
        DBDashboardModel dbo = new DBDashboardModel();
        // Only the "News" tag leads anywhere. For any other tag the click only runs super.onClick,
        // hides the keyboard and builds an unused section item.
        switch (searchItem.getSearchItemTag()) {
            case "News":
                // An item with an empty id is ignored entirely: no analytics event, no navigation
                // and no recent-search record.
                if (!TextUtils.isEmpty(searchItem.getId())) {
                    String eventlabel = getListingPath();

                    setGoogleAnalyticsEvent("General", "Search", eventlabel);
                    // The two branches differ only in which story fragment is built. Both receive
                    // the same id, navigation settings and section item.
                    if (Utils.showNewStoryPage(mContext)) {
                        NewStoryPageFragment fragment = new NewStoryPageFragment();
                        fragment.setClickedNewsItemId(searchItem.getId());
                        // mNavigationControl is changed in place, not copied, so the new section,
                        // title and business object stay on the shared instance after navigation.
                        if (mNavigationControl != null) {
                            mNavigationControl.setCurrentSection(currentSection);
                            mNavigationControl.setPersonlisedCurrentSection(currentPersonalisedSection);
                            mNavigationControl.setActionBarTitle(mContext.getString(R.string.news));
                            mNavigationControl.setBusinessObject(searchItem);
                            mNavigationControl.setBusinessObjectId(searchItem.getId());
                            fragment.setNavigationControl(mNavigationControl);
                        }
                        fragment.setSectionItem(searchSectionItem);
                        ((BaseActivity) mContext).changeFragment(fragment);
                    } else {
                        StoryPageFragmentNew storyPageFragment = new StoryPageFragmentNew();
                        storyPageFragment.setClickedNewsItemId(searchItem.getId());
                        if (mNavigationControl != null) {
                            mNavigationControl.setCurrentSection(currentSection);
                            mNavigationControl.setPersonlisedCurrentSection(currentPersonalisedSection);
                            mNavigationControl.setActionBarTitle(mContext.getString(R.string.news));
                            mNavigationControl.setBusinessObject(searchItem);
                            mNavigationControl.setBusinessObjectId(searchItem.getId());
                            storyPageFragment.setNavigationControl(mNavigationControl);
                        }
                        storyPageFragment.setSectionItem(searchSectionItem);
                        ((BaseActivity) mContext).changeFragment(storyPageFragment);

                    }
                    // The opened item is recorded through updateLastSearchedStocks with type "0".
                    // This runs after changeFragment has been called.
                    dbo = getDbDashboardModel(searchItem.getId(), "0", "");
                    DBAdapter.getInstance().updateLastSearchedStocks(mContext, dbo);
                }
                break;
            default:
        }

        if (!TextUtils.isEmpty(null) && mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).sendLotameEvents(null);
        }

    }

    private String watchListId;

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int layoutType) {
        // getViewHolder inflates mLayoutId. The new ThisViewHolder is tagged on the item view so
        // onGetViewCalled can find it.
        BaseItemViewNew.CustomViewHolder viewHolder = (BaseItemViewNew.CustomViewHolder) getViewHolder(mLayoutId, parent);
        View view = viewHolder.itemView;
        ThisViewHolder thisViewHolder = new ThisViewHolder(view);
        viewHolder.itemView.setTag(R.id.view_item_search_news, thisViewHolder);
        return viewHolder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object item, Boolean isFromFirstNews) {
        if (convertView == null) {
            convertView = super.getNewView(mLayoutId, parent);
        }
        // This reassigns the shared mViewHolder to the holder of the row being bound, which
        // setViewData then writes into.
        mViewHolder = (ThisViewHolder) convertView.getTag(R.id.view_item_search_news);
        BusinessObjectNew businessObject = (BusinessObjectNew) item;
        super.getPopulatedView(convertView, parent, businessObject);
        // onClick reads the item back from this tag.
        convertView.setTag(R.string.tag_business_object, businessObject);
        convertView.setOnClickListener(this);
        setViewData(businessObject, isFromFirstNews);
        return convertView;
    }

    /**
     * This constructor also keeps a watchlist id. The constructor above leaves that id null.
     */
    public SearchListItemNewsView(Context context, String watchListId) {
        super(context);
        this.watchListId = watchListId;
    }

    private ArrayList<WatchlistPojo> watchListItems = new ArrayList<>();

}
