/*
 * Lists the stocks of one screener, read from the fragment arguments. Each page is a POST to the
 * detail screener URL, with a JSON body built by getFilterBody. showPage adds one
 * ScreenerDetailItemView row per stock to a LinearLayout and clears the list for page 1. It keeps
 * mPageNumber as the highest page shown, so the more button asks for the next one. Refresh, and a
 * return from request 9002, reload from page 1. For an unsaved custom screener the menu offers
 * saving: this posts the same body plus a name, marks the item user-defined and calls the listener
 * given to setOnUserScreenerRefresh.
 */
package com.et.market.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.feed.RootFeedManager;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.managers.Interfaces;
import com.et.market.models.PreDefinedScreenerItem;
import com.et.market.models.ScreenerCustomFilter;
import com.et.market.models.ScreenerItemsModel;
import com.et.market.models.Stock;
import com.et.market.views.itemviews.ScreenerDetailItemView;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The stocks a screener picks. The screener ("PRE_DEFINED_SCREENER_ITEM") is a predefined one (its key)
 * or a set of custom filters made on the filter page; its stocks come from the screener-detail API a
 * page at a time. A custom screener not yet saved can be saved under its name from the menu, after
 * which the screeners page reads the user's screeners again.
 */
public class ScreenerDetailFragment extends BaseFragmentETMarket {

    /**
     * Stocks asked for per page, sent as pageSize; each full page adds 25 rows.
     */
    static final int PAGE_SIZE = 25;

    private PreDefinedScreenerItem mScreenerItem;
    private Interfaces.OnUserScreenerRefresh mOnUserScreenerRefresh;
    private LinearLayout mListContainer;
    private TextView mCountView;
    /**
     * Highest page shown so far, starting at 1; the more button requests the page after it.
     */
    private int mPageNumber = 1;
    /**
     * Total from the last reply, compared with the number of rows shown to decide whether more
     * pages remain.
     */
    private int mTotalRecords;

    public void setOnUserScreenerRefresh(Interfaces.OnUserScreenerRefresh onUserScreenerRefresh) {
        mOnUserScreenerRefresh = onUserScreenerRefresh;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The argument may be absent. A null item makes loadPage request nothing, and the
            // title falls back to the generic one.
            mScreenerItem = (PreDefinedScreenerItem) getArguments().getSerializable("PRE_DEFINED_SCREENER_ITEM");
        }
        // The menu with its save action is offered only for a custom screener that has no
        // predefined key, is not yet user-defined and has at least one filter.
        setHasOptionsMenu(isUnsavedCustomScreener());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is kept when the fragment's view is recreated, so only the first
        // inflate loads page 1 and sets the screen name. A kept view is detached from its old
        // parent before it is returned, since a view can have only one parent.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_screener_detail, container, false);
            mListContainer = (LinearLayout) mView.findViewById(R.id.screener_detail_list);
            mCountView = (TextView) mView.findViewById(R.id.screener_detail_count);
            mView.findViewById(R.id.screener_detail_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadPage(mPageNumber + 1);
                }
            });
            loadPage(1);
            if (mScreenerItem != null) {
                setGAandScreenName("stockscreener/" + mScreenerItem.getName());
            }
        } else if (mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        return mView;
    }

    private boolean isUnsavedCustomScreener() {
        return mScreenerItem != null && TextUtils.isEmpty(mScreenerItem.getKey()) && !mScreenerItem.isUserDefined()
                && mScreenerItem.getScreenerCustomFilters() != null && !mScreenerItem.getScreenerCustomFilters().isEmpty();
    }

    /** The request body: the predefined screener's key or the custom filters, and the page wanted. */
    JSONObject getFilterBody(int pageNumber) throws JSONException {
        JSONObject body = new JSONObject();
        // A predefined key is sent only when non-empty. customFilterDtoList is always present, and
        // is an empty array for a predefined screener.
        if (mScreenerItem != null && !TextUtils.isEmpty(mScreenerItem.getKey())) {
            body.put("predefinedFilterName", mScreenerItem.getKey());
        }
        JSONArray customFilters = new JSONArray();
        if (mScreenerItem != null && mScreenerItem.getScreenerCustomFilters() != null) {
            Gson gson = new Gson();
            for (ScreenerCustomFilter filter : mScreenerItem.getScreenerCustomFilters()) {
                // Each filter goes through Gson to JSON text and back into a JSONObject, so it
                // nests as an object rather than a string; output that cannot be parsed raises the
                // declared JSONException.
                customFilters.put(new JSONObject(gson.toJson(filter)));
            }
        }
        body.put("customFilterDtoList", customFilters);
        body.put("pageNumber", pageNumber);
        body.put("pageSize", PAGE_SIZE);
        return body;
    }

    private void loadPage(final int pageNumber) {
        String url = RootFeedManager.getInstance().getDetailScreenerUrl();
        // Without a configured URL or a screener item nothing is requested and the list stays as
        // it is.
        if (TextUtils.isEmpty(url) || mScreenerItem == null) {
            return;
        }
        FeedParams feedParams = new FeedParams(url, ScreenerItemsModel.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                // Replies can arrive after the fragment is detached, when getString would throw,
                // so they are dropped.
                if (!isAdded()) {
                    return;
                }
                // A reply of another type is handed to the activity's feed error handling instead
                // of being shown.
                if (response instanceof ScreenerItemsModel) {
                    showPage(pageNumber, (ScreenerItemsModel) response);
                } else {
                    ((BaseActivity) mContext).feedErrorMsg(response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (isAdded()) {
                    ((BaseActivity) mContext).showMessageSnackbar(getString(R.string.something_went_wrong));
                }
            }
        });
        try {
            // If the body cannot be built, the exception is printed and the request is still
            // queued.
            feedParams.setPostBody(getFilterBody(pageNumber));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        feedParams.setMethod(Request.Method.POST);
        feedParams.setShouldCache(false);
        feedParams.isToBeRefreshed(true);
        FeedManager.getInstance().queueJob(feedParams);
    }

    private void showPage(int pageNumber, ScreenerItemsModel model) {
        // Page 1 replaces the list. A later page at or below the last one shown is ignored. For
        // example, two taps on more both ask for page 2: the first reply sets mPageNumber to 2 and
        // the second is dropped.
        if (pageNumber == 1) {
            mListContainer.removeAllViews();
        } else if (pageNumber <= mPageNumber) {
            return;
        }
        mPageNumber = pageNumber;
        try {
            // A missing or non-numeric total counts as 0, which also hides the more button.
            mTotalRecords = Integer.parseInt(model.getTotalRecords());
        } catch (NumberFormatException e) {
            mTotalRecords = 0;
        }
        mCountView.setText(getString(R.string.screener_stocks_found, mTotalRecords));
        ArrayList<Stock> stocks = model.getScreenerItems();
        if (stocks != null) {
            for (Stock stock : stocks) {
                ScreenerDetailItemView itemView = new ScreenerDetailItemView(mContext);
                itemView.setNavigationControl(mNavigationControl);
                itemView.setFieldText(mScreenerItem.getFieldText());
                // Each row reuses the item view's own holder creation and binding outside any
                // RecyclerView, after the screener's field text has been passed in.
                RecyclerView.ViewHolder holder = itemView.onCreateHolder(mListContainer, 0);
                mListContainer.addView(itemView.onGetViewCalled(holder.itemView, mListContainer, stock, false));
            }
        }
        // More stays visible while the rows shown are fewer than the total. With 60 records, pages
        // 1 and 2 give 25 and 50 rows, and page 3 brings 60 and hides it.
        mView.findViewById(R.id.screener_detail_more).setVisibility(
                mListContainer.getChildCount() < mTotalRecords ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_screener_detail, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save_screener) {
            saveScreener();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Saves the custom filters as the user's screener under its name. */
    private void saveScreener() {
        String url = RootFeedManager.getInstance().getSaveScreenerUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        FeedParams feedParams = new FeedParams(url, String.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                if (!isAdded()) {
                    return;
                }
                // mScreenerItem is non-null here, because the save item exists only when
                // isUnsavedCustomScreener held. Marking it user-defined makes that check false
                // from now on, and the listener, when set, is then told through onScreenerRefresh.
                mScreenerItem.setUserDefined(true);
                ((BaseActivity) mContext).showMessageSnackbar(getString(R.string.screener_saved));
                if (mOnUserScreenerRefresh != null) {
                    mOnUserScreenerRefresh.onScreenerRefresh();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (isAdded()) {
                    ((BaseActivity) mContext).showMessageSnackbar(getString(R.string.something_went_wrong));
                }
            }
        });
        try {
            // The save body is the page-1 filter body plus the screener's name.
            JSONObject body = getFilterBody(1);
            body.put("name", mScreenerItem.getName());
            feedParams.setPostBody(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        feedParams.setMethod(Request.Method.POST);
        feedParams.setShouldCache(false);
        feedParams.isToBeRefreshed(true);
        FeedManager.getInstance().queueJob(feedParams);
    }

    /** Back from signing in (request 9002): the stocks are read again with the user's session. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9002) {
            loadPage(1);
        }
    }

    @Override
    public void onRefresh() {
        // Reloads from page 1, whose reply clears the list before adding rows.
        loadPage(1);
    }

    @Override
    public void setActionBar() {
        // The title is the screener's name, or the generic stock screener title when there is no
        // item or no name.
        super.setActionBar();
        ((BaseActivity) mContext).setToolbarBackButtonEnabled(true);
        ((BaseActivity) mContext).setToolbarTitle(mScreenerItem != null && !TextUtils.isEmpty(mScreenerItem.getName())
                ? mScreenerItem.getName() : getString(R.string.stock_screener));
    }
}
