/*
 * Binds one dashboard news entry to a recycled card and opens the story when the card is tapped.
 * onCreateHolder inflates the layout and stores a DashboardNewsViewHolder on the item view under
 * the card_dashboard_news tag. onGetViewCalled reads that holder back into a shared field, stores
 * the data object on the view and passes it to populateView. populateView fills the headline, date
 * and type labels and, when price data is present, the quote row. onClick reads the data object
 * back from the view's tag, so the tag set in onGetViewCalled must be in place before a tap does
 * anything.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.article.view.NewStoryPageFragment;
import com.et.market.fragments.StoryPageFragmentNew;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.DashBoardNews;
import com.et.market.models.NavigationControl;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.BaseViewNew;

public class DashboardNewsItemView extends BaseItemViewNew {

    private int mLayoutId = R.layout.dashboard_news_item_view;
    /**
     * Holder of the row most recently bound. onGetViewCalled assigns it just before calling
     * populateView, which reads it, so populateView only fills the right card when reached through
     * that path.
     */
    private DashboardNewsViewHolder dashboardNewsViewHolder;
    /**
     * Arrow icons and colours are resolved once in the constructor and reused on every bind. Green
     * and up mark a positive net change; red and down mark every other case.
     */
    protected Drawable upArrow, downArrow;
    int redColor, greenColor;


    public DashboardNewsItemView(Context context) {
        super(context);
        upArrow = ContextCompat.getDrawable(context, R.drawable.ic_green_arrow);
        downArrow = ContextCompat.getDrawable(context, R.drawable.ic_red_arrow);
        redColor = ContextCompat.getColor(context, R.color.looser_red_color);
        greenColor = ContextCompat.getColor(context, R.color.gainer_green_color);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int type) {
        CustomViewHolder viewHolder = (CustomViewHolder) getViewHolder(mLayoutId, parent);
        DashboardNewsViewHolder customViewHolder = new DashboardNewsViewHolder(viewHolder.itemView);
        // The holder is stored on the item view's tag under card_dashboard_news, the same key
        // onGetViewCalled reads it back with.
        viewHolder.itemView.setTag(R.id.card_dashboard_news, customViewHolder);
        return viewHolder;
    }

    @Override
    public View onGetViewCalled(View view, ViewGroup parent, Object inflatorDataObject, Boolean shouldUpdate) {

        if (view == null) {
            // A null view is replaced by a freshly inflated layout from the base class.
            view = super.getNewView(mLayoutId, parent);
        }

        dashboardNewsViewHolder = (DashboardNewsViewHolder)view.getTag(R.id.card_dashboard_news);
        BusinessObjectNew businessObject = (BusinessObjectNew) inflatorDataObject;
        // The data object is kept on the view so that onClick can find which story was tapped
        // without a position lookup.
        view.setTag(R.string.tag_business_object, businessObject);
        view.setOnClickListener(this);
        populateView(businessObject);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Only card_dashboard_news is handled. A click from any other id passes through with no
        // action, including the share icon that populateView also wires to this listener.
        switch(v.getId()) {

            case R.id.card_dashboard_news:
                BusinessObjectNew businessObjectNew = (BusinessObjectNew) v.getTag(R.string.tag_business_object);
                // A tag that is null, or is some other BusinessObjectNew subtype, makes the tap do
                // nothing.
                if (businessObjectNew != null && businessObjectNew instanceof DashBoardNews) {
                    DashBoardNews dashBoardNews = (DashBoardNews) businessObjectNew;
                    // Both branches run the same steps and differ only in which story fragment
                    // class they build. Each sets the clicked msid, copies the section item and
                    // current section from the hosting BaseViewNew, titles the action bar "news"
                    // and swaps in the fragment.
                    if (Utils.showNewStoryPage(mContext)) {
                        NewStoryPageFragment newsStoryBaseFragment = new NewStoryPageFragment();
                        newsStoryBaseFragment.setClickedNewsItemId(dashBoardNews.getMsid());
                        BaseViewNew baseViewNew = getBaseViewNew();
                        if (baseViewNew != null) {
                            newsStoryBaseFragment.setSectionItem(baseViewNew.getSectionItem());
                            NavigationControl navigationControl = baseViewNew.getNavigationControl();
                            // The current section is copied only when this view has its own
                            // navigation control and the host's section text is non-empty.
                            if(mNavigationControl != null && !TextUtils.isEmpty(navigationControl.getCurrentSection())) {
                                mNavigationControl.setCurrentSection(navigationControl.getCurrentSection());
                            }
                        }
                        // Without a navigation control the fragment still opens, but no action bar
                        // title and no navigation control are set on it.
                        if (mNavigationControl != null) {
                            mNavigationControl.setActionBarTitle(mContext.getResources().getString(R.string.news));
                            newsStoryBaseFragment.setNavigationControl(mNavigationControl);
                        }
                        ((BaseActivity) mContext).changeFragment(newsStoryBaseFragment, null, false, false);
                    } else {
                        // This story page is used when Utils.showNewStoryPage returns false.
                        StoryPageFragmentNew newsStoryBaseFragment = new StoryPageFragmentNew();
                        newsStoryBaseFragment.setClickedNewsItemId(dashBoardNews.getMsid());
                        BaseViewNew baseViewNew = getBaseViewNew();
                        if (baseViewNew != null) {
                            newsStoryBaseFragment.setSectionItem(baseViewNew.getSectionItem());
                            NavigationControl navigationControl = baseViewNew.getNavigationControl();
                            if(mNavigationControl != null && !TextUtils.isEmpty(navigationControl.getCurrentSection())) {
                                mNavigationControl.setCurrentSection(navigationControl.getCurrentSection());
                            }
                        }
                        if (mNavigationControl != null) {
                            mNavigationControl.setActionBarTitle(mContext.getResources().getString(R.string.news));
                            newsStoryBaseFragment.setNavigationControl(mNavigationControl);
                        }
                        ((BaseActivity) mContext).changeFragment(newsStoryBaseFragment, null, false, false);
                    }
                }
        }
    }

    /**
     * Looks up the card's child views once per inflated card and sets fonts on the quote texts.
     * The share icon starts hidden and the progress bar starts visible until populateView decides
     * otherwise.
     */
    private class DashboardNewsViewHolder extends BaseViewHolder {
        TextView tvType, tvSubType, dashBoardHeadline, tvDate, companyName, lastTradedPrice, netChange, perChange;
        ImageView share;
        ProgressBar progressBar;
        LinearLayout typeContainer;
        LinearLayout tradedPriceContainer;
        public DashboardNewsViewHolder(View itemView) {
            typeContainer = (LinearLayout)itemView.findViewById(R.id.type_container);
            tvType = (TextView)itemView.findViewById(R.id.tv_type);
            tvSubType = (TextView)itemView.findViewById(R.id.tv_sub_type);
            dashBoardHeadline = (TextView)itemView.findViewById(R.id.dashboard_headline);
            tvDate = (TextView)itemView.findViewById(R.id.tv_date_dashboard);
            share = (ImageView)itemView.findViewById(R.id.share_dashboard_news);
            netChange = (TextView)itemView.findViewById(R.id.net_change);
            perChange = (TextView)itemView.findViewById(R.id.percentChange);
            companyName = (TextView)itemView.findViewById(R.id.dashboard_company_name);
            lastTradedPrice = (TextView)itemView.findViewById(R.id.tradePrice);
            tradedPriceContainer = (LinearLayout)itemView.findViewById(R.id.tradedPrice_Container);
            progressBar = (ProgressBar)itemView.findViewById(R.id.progress_add);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, new TextView[]{lastTradedPrice});
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{companyName});
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{netChange});
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{perChange});
            share.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    private void populateView(BusinessObjectNew businessObject) {

        // A null or non-DashBoardNews object leaves the card untouched, so a recycled view keeps
        // whatever it showed before.
        if (businessObject != null && businessObject instanceof DashBoardNews) {
            DashBoardNews dashBoardNews = (DashBoardNews) businessObject;
            dashboardNewsViewHolder.dashBoardHeadline.setText(dashBoardNews.getSubject());
            dashboardNewsViewHolder.tvDate.setText(dashBoardNews.getStoryDate());
            // Both type labels go through lookup tables, and an unknown code yields an empty
            // label.
            dashboardNewsViewHolder.tvType.setText(getIdtypeValue(dashBoardNews.getIdType()));

            dashboardNewsViewHolder.tvSubType.setText(getCnTypeIdValue(dashBoardNews.getCnTypeId()));
            dashboardNewsViewHolder.share.setOnClickListener(this);
            // The share icon's tag is the news object itself, not the view.
            dashboardNewsViewHolder.share.setTag(dashBoardNews);

            // The quote row needs both a last traded price and a company name. If either is null
            // or empty, the price container and company name are hidden instead.
            if(!TextUtils.isEmpty(dashBoardNews.getLastTradedPrice())&& !TextUtils.isEmpty(dashBoardNews.getCompanyName())) {
                dashboardNewsViewHolder.progressBar.setVisibility(View.GONE);
                dashboardNewsViewHolder.tradedPriceContainer.setVisibility(View.VISIBLE);
                dashboardNewsViewHolder.companyName.setVisibility(View.VISIBLE);
                dashboardNewsViewHolder.lastTradedPrice.setText(dashBoardNews.getLastTradedPrice());
                dashboardNewsViewHolder.companyName.setText(dashBoardNews.getCompanyName());
                dashboardNewsViewHolder.typeContainer.setBackgroundColor(getResources().getColor(R.color.black));
                // One sign test on the net-change string drives the text colours and the arrow
                // together. For example, if Utils.isPositive returns false for a net change of
                // "-3.10", both change texts turn red and the price shows the down arrow.
                boolean IsPositive = Utils.isPositive(dashBoardNews.getNetChange());
                dashboardNewsViewHolder.netChange.setText(dashBoardNews.getNetChange());
                // The percentage is wrapped as "(" + value + "%)", so a perChange of "1.25" shows
                // "(1.25%)".
                dashboardNewsViewHolder.perChange.setText("("+dashBoardNews.getPerChange()+"%)");

                dashboardNewsViewHolder.perChange.setTextColor(IsPositive ? greenColor : redColor);
                dashboardNewsViewHolder.netChange.setTextColor(IsPositive ? greenColor : redColor);

                dashboardNewsViewHolder.lastTradedPrice.setCompoundDrawablesWithIntrinsicBounds(IsPositive ? upArrow : downArrow, null, null, null);
                // Sets the gap between the arrow and the price text, in pixels.
                dashboardNewsViewHolder.lastTradedPrice.setCompoundDrawablePadding(10);
            }else {
                dashboardNewsViewHolder.tradedPriceContainer.setVisibility(View.GONE);
                dashboardNewsViewHolder.companyName.setVisibility(View.GONE);
            }
            // The no-price branch does not touch the progress bar, so that path hides it only when
            // the item's progress flag is set.
            if (dashBoardNews.isProgressBar()) {
                dashboardNewsViewHolder.progressBar.setVisibility(View.GONE);
            }
            // Fonts are reapplied on every bind, after the texts are set.
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, new TextView[]{dashboardNewsViewHolder.dashBoardHeadline});
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{dashboardNewsViewHolder.tvDate});
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{dashboardNewsViewHolder.tvType});
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, new TextView[]{dashboardNewsViewHolder.tvSubType});
        }
    }
    /**
     * Maps a numeric type code to a localized label from string resources. Codes 4 and 6, and any
     * value outside 0–16, have no case and return an empty string, which shows as a blank label.
     */
    private String getIdtypeValue(int typeId){
        String idType = "";
        switch (typeId) {
            case 0:
                idType = getResources().getString(R.string.Story);
                break;
            case 1:
                idType = getResources().getString(R.string.tab_sections);
                break;
            case 2:
                idType = getResources().getString(R.string.tab_slideshow);
                break;
            case 3:
                idType = getResources().getString(R.string.Author);
                break;
            case 5:
                idType = getResources().getString(R.string.Video);
                break;
            case 7:
                idType = getResources().getString(R.string.Topic);
                break;
            case 8:
                idType = getResources().getString(R.string.tab_ulip);
                break;
            case 9:
                idType = getResources().getString(R.string.ETF);
                break;
            case 10:
                idType = getResources().getString(R.string.tab_mf);
                break;
            case 11:
                idType = getResources().getString(R.string.STOCK);
                break;
            case 12:
                idType = getResources().getString(R.string.tab_ipo);
                break;
            case 13:
                idType = getResources().getString(R.string.tab_currency);
                break;
            case 14:
                idType = getResources().getString(R.string.Index);
                break;
            case 15:
                idType = getResources().getString(R.string.tab_commodity);
                break;
            case 16:
                idType = getResources().getString(R.string.tab_bonds);
                break;
        }
        return idType;
    }
    /**
     * Uses the same pattern for the content type. Only 0, 1 and 11 have labels; every other code
     * gives an empty string.
     */
    private String getCnTypeIdValue(int typeId){
        String cnTypeIdType = "";
            switch (typeId) {
                case 0:
                    cnTypeIdType = getResources().getString(R.string.NEWS);
                    break;
                case 11:
                    cnTypeIdType = getResources().getString(R.string.Recommendations);
                    break;
                case 1:
                    cnTypeIdType = getResources().getString(R.string.Anouncement);
                    break;
        }
        return cnTypeIdType;
    }
}
