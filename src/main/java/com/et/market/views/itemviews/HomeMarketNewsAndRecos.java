/*
 * Shows a home-page list of market news stories with their recommendations, inside the card layout
 * inherited from HomeGainersItemView. loadData takes a HomeNewsItemList. News already inside it
 * are drawn at once. Otherwise the list is hidden, the progress bar is shown and the items are
 * fetched from the list's default URL through FeedManager. populateNewsView inflates one row per
 * story, fills or hides each text, tints the reco with the feed's colour and puts one shared
 * NewsClickListener on every row. onGetViewCalled reuses the parent's card and only hides its
 * NSE/BSE switch.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.R;
import com.et.market.interfaces.NewsClickListener;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.HomeNewsItemList;
import com.et.market.models.MarketNewsItems;
import com.et.market.models.NewsItemNew;

import java.util.ArrayList;

/**
 * Home widget "MarketNews": the market news list with each story's recommendation (buy, sell,
 * hold) in its own colour, built on the gainers card (title, see more, progress, error view). The
 * news come with the home feed or from the section's default URL; a story opens on click.
 */
public class HomeMarketNewsAndRecos extends HomeGainersItemView {

    public HomeMarketNewsAndRecos(Context context) {
        super(context);
    }

    @Override
    protected void loadData(boolean showRefresh, boolean isSilentRequest, boolean isAlwaysLoadData, BusinessObjectNew businessObject) {
        // Only a HomeNewsItemList is handled; any other object leaves the card unchanged. Its
        // default URL and error message are kept in the inherited mUrl and errorMsg fields.
        if (businessObject instanceof HomeNewsItemList) {
            HomeNewsItemList homeNewsItemList = (HomeNewsItemList) businessObject;
            setHeader(homeNewsItemList);
            mUrl = homeNewsItemList.getDefaultUrl();
            errorMsg = homeNewsItemList.getErrorMessage();
            if (homeNewsItemList.getData() instanceof MarketNewsItems) {
                populateNewsView(((MarketNewsItems) homeNewsItemList.getData()).getArrlistItem());
                hideProgressBar();
            } else {
                // With no news in the feed, the list and see more stay hidden during the fetch.
                // With an empty default URL nothing is requested and the progress bar stays shown.
                mViewHolder.llGainersView.setVisibility(View.GONE);
                mViewHolder.viewAll.setVisibility(View.GONE);
                showProgressBar();
                if (!TextUtils.isEmpty(mUrl)) {
                    FeedParams feedParams = new FeedParams(mUrl, MarketNewsItems.class, new Response.Listener<Object>() {
                        @Override
                        public void onResponse(Object response) {
                            hideProgressBar();
                            // A reply of another type hides see more and leaves the list hidden.
                            if (response instanceof MarketNewsItems) {
                                populateNewsView(((MarketNewsItems) response).getArrlistItem());
                            } else {
                                mViewHolder.viewAll.setVisibility(View.GONE);
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A failed fetch shows the error view in the list area, with see more
                            // hidden.
                            hideProgressBar();
                            mViewHolder.llGainersView.setVisibility(View.VISIBLE);
                            mViewHolder.llGainersView.removeAllViews();
                            mViewHolder.viewAll.setVisibility(View.GONE);
                            mViewHolder.llGainersView.addView(getErrorView());
                        }
                    });
                    feedParams.setShouldCache(true);
                    feedParams.isToBeRefreshed(showRefresh);
                    FeedManager.getInstance().queueJob(feedParams);
                }
            }
        }
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object object, Boolean isViewCheckable) {
        // The parent builds and binds the card. This subclass only hides the NSE/BSE toggle, on
        // every bind.
        convertView = super.onGetViewCalled(convertView, parent, object, isViewCheckable);
        mViewHolder.nseBseCompoundButton.setVisibility(View.GONE);
        return convertView;
    }

    /**
     * One row per story (reco, headline, synopsis, date); a null or empty list shows the error.
     */
    protected void populateNewsView(ArrayList<?> items) {
        mViewHolder.llGainersView.setVisibility(View.VISIBLE);
        // Old rows are removed first, so a reload replaces the list rather than adding to it.
        mViewHolder.llGainersView.removeAllViews();
        if (items == null || items.isEmpty()) {
            mViewHolder.llGainersView.addView(getErrorView());
            return;
        }
        // See more appears only when there is at least one item.
        mViewHolder.viewAll.setVisibility(View.VISIBLE);
        // One listener serves every row; each row carries its story as its tag.
        NewsClickListener clickListener = new NewsClickListener(mContext, mNavigationControl, this);
        for (int i = 0; i < items.size(); i++) {
            // Items of other types are skipped, so there can be fewer rows than items.
            if (!(items.get(i) instanceof NewsItemNew)) {
                continue;
            }
            NewsItemNew newsItem = (NewsItemNew) items.get(i);
            // Inflated without a parent, so the row's layout params are supplied at addView below.
            View view = mInflater.inflate(R.layout.view_item_stock_news_recos, null);
            view.setTag(newsItem);
            view.setOnClickListener(clickListener);

            LinearLayout llReco = (LinearLayout) view.findViewById(R.id.parent_ll);
            TextView recoText = (TextView) view.findViewById(R.id.recoText);
            TextView highlight = (TextView) view.findViewById(R.id.highlight);
            TextView timeLeft = (TextView) view.findViewById(R.id.timeLeft);
            TextView synopsis = (TextView) view.findViewById(R.id.synopsis);

            String color = null;
            String recoType = null;
            // A story with no reco keeps color and recoType null, so setTextOrHide hides the reco
            // label and no tint is applied.
            if (newsItem.getReco() != null) {
                color = newsItem.getReco().getColor();
                recoType = newsItem.getReco().getRecoText();
            }
            setTextOrHide(highlight, newsItem.getHl());
            setTextOrHide(recoText, recoType);
            setTextOrHide(synopsis, newsItem.getSyn());
            setTextOrHide(timeLeft, newsItem.getDa());
            if (!TextUtils.isEmpty(color)) {
                try {
                    // One parsed colour tints both the reco block's background and the reco text.
                    llReco.setBackgroundColor(Color.parseColor(color));
                    recoText.setTextColor(Color.parseColor(color));
                } catch (IllegalArgumentException e) {
                    // a colour the feed spells wrongly keeps the layout's colours
                }
            }
            // The separator is hidden on the last position, and INVISIBLE keeps its space. If the
            // last item is not a NewsItemNew it is skipped, and the row before it keeps its
            // separator.
            if (i == items.size() - 1) {
                view.findViewById(R.id.seperator).setVisibility(View.INVISIBLE);
            }
            mViewHolder.llGainersView.addView(view, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Null or empty text hides the view. Otherwise the view is made visible before the text is
     * set.
     */
    private static void setTextOrHide(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }
}
