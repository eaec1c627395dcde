/*
 * Shows one portfolio's three asset-class rows. loadPortfolio queues a feed request for the user's
 * whole portfolio dashboard and, on a response, looks for the portfolio whose id was set through
 * setRootPortFolioItemID. showLevels builds one row per entry in LEVEL_NAMES. It fills each row's
 * value and change from that class's summary and binds the row through
 * PortfolioIndividualItemView. onRefresh repeats the load with the refresh flag set, and each load
 * replaces the rows.
 */
package com.et.market.fragments.portfolio;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.constants.PortfolioUrlConstants;
import com.et.market.fragments.BaseFragmentETMarket;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.portfolio.PortFolioRootItem;
import com.et.market.models.portfolio.PortfolioLevelCommonModel;
import com.et.market.models.portfolio.PortfoliosObject;
import com.et.market.views.portfolio.PortfolioIndividualItemView;

/**
 * One portfolio: its three asset classes (stocks, mutual funds, ETFs) with their current value and
 * today's change, read from the user's portfolio dashboard; each row opens the holdings of that
 * class.
 */
public class PortfolioLevelFragment extends BaseFragmentETMarket {

    /**
     * The order here fixes each row's position (0, 1, 2) and its summary source; the length sets
     * the row count.
     */
    private static final String[] LEVEL_NAMES = {"Stocks", "Mutual Funds", "ETFs"};

    private String mRootPortfolioId;
    private String mPortfolioName;
    private LinearLayout mParent;

    public void setRootPortFolioItemID(String portfolioId) {
        mRootPortfolioId = portfolioId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_generic, container, false);
            mParent = (LinearLayout) mView.findViewById(R.id.arr_parent);
            // The first load runs with the refresh flag off; only onRefresh passes true.
            loadPortfolio(false);
        } else if (mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        return mView;
    }

    private void loadPortfolio(boolean isToBeRefreshed) {
        // Without a ticket id or a portfolio id no request is made and the screen stays empty.
        if (TextUtils.isEmpty(ETMarketApplication.getTicketId()) || TextUtils.isEmpty(mRootPortfolioId)) {
            return;
        }
        // The dashboard URL template's "<TicketId>" placeholder is filled with the current ticket.
        String url = PortfolioUrlConstants.MF_DASHBOARD.replace("<TicketId>", ETMarketApplication.getTicketId());
        FeedParams feedParams = new FeedParams(url, PortFolioRootItem.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                // The response can arrive after the fragment is detached; the check keeps it from
                // touching mContext or resources then.
                if (!isAdded()) {
                    return;
                }
                PortFolioRootItem root = response instanceof PortFolioRootItem ? (PortFolioRootItem) response : null;
                // A response missing the root, the dashboard or the portfolio list goes to the
                // host's feed error message.
                if (root == null || root.getdashBoard() == null || root.getdashBoard().getPortfolios() == null) {
                    ((BaseActivity) mContext).feedErrorMsg(response);
                    return;
                }
                // The first portfolio with a matching id is shown; if none matches, nothing is
                // shown and no error is reported.
                for (PortfoliosObject portfolio : root.getdashBoard().getPortfolios()) {
                    if (portfolio != null && portfolio.getPortfolio() != null
                            && mRootPortfolioId.equals(portfolio.getPortfolio().getPortfolioId())) {
                        showLevels(portfolio);
                        return;
                    }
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
        feedParams.isToBeRefreshed(isToBeRefreshed);
        FeedManager.getInstance().queueJob(feedParams);
    }

    /** Position 0 is stocks, 1 mutual funds and 2 ETFs, as PortfolioIndividualItemView reads them. */
    private void showLevels(PortfoliosObject portfolio) {
        mPortfolioName = portfolio.getPortfolio().getName();
        // Called again so the toolbar shows the portfolio's name now that it is known.
        setActionBar();
        // Cleared first so a refresh replaces the rows instead of appending another three.
        mParent.removeAllViews();
        for (int position = 0; position < LEVEL_NAMES.length; position++) {
            PortfolioLevelCommonModel level = new PortfolioLevelCommonModel();
            level.setName(LEVEL_NAMES[position]);
            level.setPid(mRootPortfolioId);
            level.setPortfolioName(mPortfolioName);
            level.setPosition(position);
            // Each row takes cv and tgla from its own class summary: getSacd for 0, getMacd for 1,
            // getEacd for 2. A null summary leaves that row without them.
            if (position == 0 && portfolio.getSacd() != null) {
                level.setCv(portfolio.getSacd().getCv());
                level.setTgla(portfolio.getSacd().getTgla());
            } else if (position == 1 && portfolio.getMacd() != null) {
                level.setCv(portfolio.getMacd().getCv());
                level.setTgla(portfolio.getMacd().getTgla());
            } else if (position == 2 && portfolio.getEacd() != null) {
                level.setCv(portfolio.getEacd().getCv());
                level.setTgla(portfolio.getEacd().getTgla());
            }
            PortfolioIndividualItemView itemView = new PortfolioIndividualItemView(mContext);
            itemView.setNavigationControl(mNavigationControl);
            // There is no RecyclerView here: the item view's holder is made and bound by hand, and
            // the bound view is added straight to mParent.
            RecyclerView.ViewHolder holder = itemView.onCreateHolder(mParent, 0);
            mParent.addView(itemView.onGetViewCalled(holder.itemView, mParent, level, true));
        }
    }

    @Override
    public void onRefresh() {
        // Same load as at creation, but with the refresh flag set.
        loadPortfolio(true);
    }

    @Override
    public void setActionBar() {
        super.setActionBar();
        ((BaseActivity) mContext).setToolbarBackButtonEnabled(true);
        ((BaseActivity) mContext).setToolbarTitle(TextUtils.isEmpty(mPortfolioName) ? getString(R.string.portfolio) : mPortfolioName);
    }
}
