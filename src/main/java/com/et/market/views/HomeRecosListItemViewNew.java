/*
 * Renders one recommendation news row in a recycled list and opens the matching story when the row
 * is tapped. onCreateHolder builds a ThisViewHolder and stores it on the row view under the
 * view_home_recos_list_item tag key. onGetViewCalled reads that holder back into mViewHolder, tags
 * the row with its item, and updateData fills the texts and the badge. setCollectionObject,
 * setDustUrl and setParentSection supply the news list, dust URL and parent section that onClick
 * later passes to the story page. mViewHolder is shared state that points at whichever row was
 * bound last.
 */
package com.et.market.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.article.view.NewStoryPageFragment;
import com.et.market.fragments.CustomWebViewFragment;
import com.et.market.fragments.StoryPageFragmentNew;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.HomeRecosNewsItems;
import com.et.market.models.NavigationControl;
import com.et.market.models.NewsItemNew;
import com.et.market.util.Utils;
import com.et.market.views.itemviews.BaseItemViewNew;

import java.util.ArrayList;

public class HomeRecosListItemViewNew extends BaseItemViewNew {

    /**
     * Layout inflated for each row by both onCreateHolder and onGetViewCalled.
     */
    private int mLayoutId = R.layout.home_recos_item_view_new;
    /**
     * Holder of the row currently being bound; updateData writes through it, so onGetViewCalled
     * must set it before setViewData runs.
     */
    private ThisViewHolder mViewHolder = null;
    /**
     * Holds only items whose template is news; onClick hands this list to the story page together
     * with the clicked item's id.
     */
    private ArrayList<BusinessObjectNew> mNewsItemsArray;
    HomeRecosNewsItems.HomeRecosNewsItem newsItemObj;
    private String dust_url;
    private String parentSection;


    public HomeRecosListItemViewNew(Context context) {
        super(context);
        this.mContext = context;
        mNewsItemsArray = new ArrayList<>();
    }

    //This method would set data in the view holder and the view
    private void setViewData(BusinessObjectNew content, Boolean isScrolling) {
        // The cast assumes each bound item is a HomeRecosNewsItem, and any other BusinessObjectNew
        // type throws ClassCastException. A null item skips updateData, so the row keeps the
        // contents it had before.
        newsItemObj = (HomeRecosNewsItems.HomeRecosNewsItem) content;
        if (newsItemObj != null) {
            updateData(newsItemObj);
        }
    }

    private void updateData(HomeRecosNewsItems.HomeRecosNewsItem newsItemObj) {
        // The bold typeface is set on every bind, whatever the data.
        mViewHolder.mCompanyName.setTypeface(null, Typeface.BOLD);
        // Company name, separator line and type are shown or hidden together. Missing recos data
        // or an empty company name hides all three, which also clears rows recycled from an item
        // that showed them.
        if (newsItemObj.getRecosData() != null && !TextUtils.isEmpty(newsItemObj.getRecosData().getCompanyName())) {
            mViewHolder.mRecos_iv_company_separator_line.setVisibility(View.VISIBLE);
            mViewHolder.mCompanyName.setVisibility(View.VISIBLE);
            mViewHolder.mCompanyType.setVisibility(View.VISIBLE);
            mViewHolder.mCompanyName.setText(newsItemObj.getRecosData().getCompanyName());
            mViewHolder.mCompanyType.setText(newsItemObj.getRecosData().getType());
                mViewHolder.mCompanyType.setText(getResources().getString(R.string.tab_stocks));
        } else {
            mViewHolder.mCompanyName.setVisibility(View.GONE);
            mViewHolder.mRecos_iv_company_separator_line.setVisibility(View.GONE);
            mViewHolder.mCompanyType.setVisibility(View.GONE);
        }
        // The headline is set on every bind, even when recos data is missing.
        mViewHolder.mCaption.setText(newsItemObj.getHl());
        //Left vertical line starts here...
        if (newsItemObj.getRecosData() != null && !TextUtils.isEmpty(newsItemObj.getRecosData().getRecoLang())) {
            mViewHolder.mBuyOrSell.setVisibility(View.VISIBLE);
            mViewHolder.mRecos_iv_left_line.setVisibility(View.VISIBLE);
            String buyOrSellStatus = newsItemObj.getRecosData().getRecoLang();
            mViewHolder.mBuyOrSell.setText(buyOrSellStatus.toUpperCase());
            mViewHolder.mBuyOrSell.setText(buyOrSellStatus.toUpperCase());
            // Matching ignores case, so "buy" selects the green shape and the buy colour while the
            // badge reads BUY. Values other than these four leave the badge and line backgrounds
            // as they were.
            if ("Buy".equalsIgnoreCase(buyOrSellStatus)) {
                mViewHolder.mBuyOrSell.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_green_solid));
                mViewHolder.mRecos_iv_left_line.setBackgroundColor(getResources().getColor(R.color.recos_buy_bkg_color));
            } else if ("Sell".equalsIgnoreCase(buyOrSellStatus)) {
                mViewHolder.mBuyOrSell.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_red_solid));
                mViewHolder.mRecos_iv_left_line.setBackgroundColor(getResources().getColor(R.color.recos_sell_bkg_color));
            } else if ("Hold".equalsIgnoreCase(buyOrSellStatus)) {
                mViewHolder.mBuyOrSell.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_hold_solid));
                mViewHolder.mRecos_iv_left_line.setBackgroundColor(getResources().getColor(R.color.recos_hold_bkg_color));
            } else if ("NA".equalsIgnoreCase(buyOrSellStatus)) {
                // NA hides only the badge; the left line made visible above stays shown with its
                // current colour.
                mViewHolder.mBuyOrSell.setVisibility(View.GONE);
            }
        } else {
            // With no reco language both badge and left line are hidden; the branch above makes
            // them visible again.
            mViewHolder.mBuyOrSell.setVisibility(View.GONE);
            mViewHolder.mRecos_iv_left_line.setVisibility(View.GONE);
        }
        //side vertical line ends here...
        mViewHolder.mDate.setText(newsItemObj.getDa());
        mViewHolder.mDate.setText(newsItemObj.getDa());
    }

    @Override
    public void onClick(View v) {
        // The plain tag holds the item that onGetViewCalled bound, which is what lets this cast
        // succeed.
        NewsItemNew newsItem = (HomeRecosNewsItems.HomeRecosNewsItem) v.getTag();
        // An item with an id opens a native story page. Without an id, its wu URL is loaded in a
        // web view instead.
        if(!TextUtils.isEmpty(newsItem.getId())){
            // Utils.showNewStoryPage chooses between the two story page classes. Both receive the
            // same parent section, section item, navigation control, news list, clicked id and
            // dust URL.
            if (Utils.showNewStoryPage(mContext)) {
                NewStoryPageFragment newStoryPageFragment = new NewStoryPageFragment();
                if (!TextUtils.isEmpty(parentSection)){
                    newStoryPageFragment.setParentSection(parentSection);
                }
                if (mNavigationControl != null)
                    mNavigationControl.setActionBarTitle(getResources().getString(R.string.RECOS));
                BaseViewNew baseViewNew = getBaseViewNew();
                if (baseViewNew != null && baseViewNew.getSectionItem() != null) {
                    newStoryPageFragment.setSectionItem(baseViewNew.getSectionItem());
                }
                newStoryPageFragment.setNavigationControl(mNavigationControl);
                // The list is the news-only collection built by setCollectionObject, and the
                // clicked id is set right after it.
                newStoryPageFragment.setNewsBusinessObjectItems(mNewsItemsArray, true);
                newStoryPageFragment.setClickedNewsItemId(String.valueOf(newsItem.getId()));
                newStoryPageFragment.setDustUrl(dust_url);
                ((BaseActivity) mContext).changeFragment(newStoryPageFragment);
            } else {
                StoryPageFragmentNew storyPage = new StoryPageFragmentNew();
                if (!TextUtils.isEmpty(parentSection)){
                    storyPage.setParentSection(parentSection);
                }
                if (mNavigationControl != null)
                    mNavigationControl.setActionBarTitle(getResources().getString(R.string.RECOS));
                BaseViewNew baseViewNew = getBaseViewNew();
                if (baseViewNew != null && baseViewNew.getSectionItem() != null) {
                    storyPage.setSectionItem(baseViewNew.getSectionItem());
                }
                storyPage.setNavigationControl(mNavigationControl);
                storyPage.setNewsItems(mNewsItemsArray, true);
                storyPage.setClickedNewsItemId(String.valueOf(newsItem.getId()));
                storyPage.setDustUrl(dust_url);
                ((BaseActivity) mContext).changeFragment(storyPage);
            }
        }else{
            // The web view path passes on no news list, dust URL or parent section, only the URL,
            // section item and navigation control.
            CustomWebViewFragment customWebViewFragment = new CustomWebViewFragment();
            customWebViewFragment.setWebUrl(newsItem.getWu());
            if (mNavigationControl != null)
                mNavigationControl.setActionBarTitle(getResources().getString(R.string.RECOS));
            BaseViewNew baseViewNew = getBaseViewNew();
            if (baseViewNew != null) {
                if (baseViewNew.getSectionItem() != null)
                    customWebViewFragment.setSectionItem(baseViewNew.getSectionItem());
            }
            customWebViewFragment.setNavigationControl(mNavigationControl);
            ((BaseActivity) mContext).changeFragment(customWebViewFragment);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The generic holder is what the RecyclerView keeps. The typed ThisViewHolder goes onto
        // the row view under a keyed tag, so each bind can reuse its looked-up children.
        CustomViewHolder customHolder = (CustomViewHolder) getViewHolder(mLayoutId, parent);
        ThisViewHolder holder = new ThisViewHolder(customHolder.itemView);
        customHolder.itemView.setTag(R.id.view_home_recos_list_item, holder);
        return customHolder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object item,
                                Boolean isScrolling) {
        if (convertView == null)
            convertView = super.getNewView(mLayoutId, parent);
        // The keyed tag returns the holder that onCreateHolder saved for this row view.
        mViewHolder = (ThisViewHolder) convertView.getTag(R.id.view_home_recos_list_item);
        BusinessObjectNew content = (BusinessObjectNew) item;
        super.getPopulatedView(convertView, parent, content);
        // The plain tag is separate from the keyed holder tag, so both live on the same view;
        // onClick reads this item back.
        convertView.setTag(content);
        setViewData(content, isScrolling);
        return convertView;
    }


    /**
     * Looks up the row's child views once per inflated row, so binding needs no further
     * findViewById calls.
     */
    private class ThisViewHolder extends BaseViewHolder {

        TextView mCompanyName, mCompanyType, mCaption, mBuyOrSell, mDate,mTime;
        View mRecos_iv_left_line, mRecos_iv_company_separator_line;

        public ThisViewHolder(View convertView) {
            mCompanyName = (TextView) convertView.findViewById(R.id.recos_iv_companyname);
            mCompanyType = (TextView) convertView.findViewById(R.id.recos_iv_companytype);
            mCaption = (TextView) convertView.findViewById(R.id.recos_iv_headline);
            mBuyOrSell = (TextView) convertView.findViewById(R.id.recos_iv_buy_sell);
            mDate = (TextView) convertView.findViewById(R.id.recos_iv_date);
            mRecos_iv_company_separator_line = convertView
                    .findViewById(R.id.recos_iv_company_separator_line);
            mRecos_iv_left_line = convertView
                    .findViewById(R.id.recos_iv_left_line);
            // Sets the row divider to a height of 1 through the base holder's helper.
            updateDividerHeight(convertView.findViewById(R.id.view_divider), 1);
        }
    }

    //This method will be used to set complete collections in the view, i.e. business object items
    public void setCollectionObject(ArrayList<HomeRecosNewsItems.HomeRecosNewsItem> arrayList) {
        // Null entries and non-news templates are skipped. Matching items are appended to the
        // existing list rather than replacing it.
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i) != null) {
                if ("news".equalsIgnoreCase(arrayList.get(i).getTemplate())) {
                    mNewsItemsArray.add(arrayList.get(i));
                }
            }
        }
    }

    /**
     * Stored only for onClick, which forwards it to whichever story page it opens.
     */
    public void setDustUrl(String dust_url) {
        this.dust_url = dust_url;
    }

    public void setParentSection(String parentSection) {
        this.parentSection = parentSection;
    }
}
