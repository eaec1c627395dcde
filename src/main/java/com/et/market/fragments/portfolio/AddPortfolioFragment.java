/*
 * Builds the screen for adding a stock, mutual fund or ETF holding to a portfolio. The caller
 * stores the add type, portfolio id, company id and fund details through the setters before the
 * view is built. initUIFirstTime then finds the layout views, sets the toolbar, fills a
 * three-entry type spinner and places the matching Add…View in rootLayout. Each later spinner pick
 * removes that child and builds a new form from the same stored fields, so the previous form and
 * its contents are dropped.
 */
package com.et.market.fragments.portfolio;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.adapters.portfolio.PortFolioStocksSpinnerAdapter;
import com.et.market.models.portfolio.MutualFundSpinnerItem;
import com.et.market.views.portfolio.AddETFView;
import com.et.market.views.portfolio.AddMutualFundView;
import com.et.market.views.portfolio.AddStockView;

public class AddPortfolioFragment extends BasePortfolioFragment {
    private Spinner mSpinner;
    /**
     * Expected to be "Stock", "MFs" or "ETF"; any other value leaves rootLayout empty and the
     * toolbar title unchanged.
     */
    private String addType;
    private String hideCompany;
    private String mPortfolioId;
    private String mCompId;
    /**
     * This and mfDividendType are handed only to AddMutualFundView.
     */
    private String mfTye;
    private String mfDividendType;

    private LinearLayout llSpinner;
    private LinearLayout rootLayout;

    /**
     * Moves the spinner to the index for addType (0, 1 or 2, in setSpinnerData's order) and swaps
     * rootLayout's content for a newly built form. addType must be non-null because equals is
     * called on it. Every form receives the shared navigation control.
     */
    private void bindView() {
        if (addType.equals("Stock")) {
            mSpinner.setSelection(0);
            rootLayout.removeAllViews();
            AddStockView addStockView = new AddStockView(mContext, mPortfolioId, hideCompany, mCompId);
            addStockView.initView();
            addStockView.setNavigationControl(mNavigationControl);
            rootLayout.addView(addStockView);
        } else if (addType.equals("MFs")) {
            mSpinner.setSelection(1);
            rootLayout.removeAllViews();
            AddMutualFundView mutualFundView = new AddMutualFundView(mContext, mPortfolioId, hideCompany, mCompId, mfTye, mfDividendType);
            mutualFundView.initView();
            mutualFundView.setNavigationControl(mNavigationControl);
            rootLayout.addView(mutualFundView);
        } else if (addType.equals("ETF")) {
            mSpinner.setSelection(2);
            rootLayout.removeAllViews();
            AddETFView etfView = new AddETFView(mContext, mPortfolioId, hideCompany, mCompId);
            etfView.initView();
            etfView.setNavigationControl(mNavigationControl);
            rootLayout.addView(etfView);

        }
    }

    private void initUI() {
        rootLayout = (LinearLayout) mView.findViewById(R.id.ll_root_laout);
        mSpinner = (Spinner) mView.findViewById(R.id.add_portfolio_spinner);
        llSpinner = (LinearLayout) mView.findViewById(R.id.ll_spinner);
        // Whether hideCompany is "true" or any other non-null value, the spinner row is hidden;
        // only a null value leaves it as the layout defines it.
        if (hideCompany != null) {
            if (hideCompany.equals("true")) {
                llSpinner.setVisibility(View.GONE);
            } else {
                llSpinner.setVisibility(View.GONE);
            }
        }
        // The listener is attached in a posted Runnable, so it is registered on the main thread
        // only after the current setup work, including initUIFirstTime, has returned.
        mSpinner.post(new Runnable() {
            @Override
            public void run() {
                mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        // Positions follow setSpinnerData: 0 stocks, 1 mutual funds, 2 ETFs. Each
                        // pick rebuilds the form with the fragment's stored ids.
                        if (position == 0) {
                            rootLayout.removeAllViews();
                            AddStockView addStockView = new AddStockView(mContext, mPortfolioId, hideCompany, mCompId);
                            addStockView.initView();
                            addStockView.setNavigationControl(mNavigationControl);
                            rootLayout.addView(addStockView);
                        } else if (position == 1) {
                            rootLayout.removeAllViews();
                            AddMutualFundView mutualFundView = new AddMutualFundView(mContext, mPortfolioId, hideCompany, mCompId, mfTye, mfDividendType);
                            mutualFundView.initView();
                            mutualFundView.setNavigationControl(mNavigationControl);
                            rootLayout.addView(mutualFundView);
                        } else if (position == 2) {
                            rootLayout.removeAllViews();
                            AddETFView etfView = new AddETFView(mContext, mPortfolioId, hideCompany, mCompId);
                            etfView.initView();
                            etfView.setNavigationControl(mNavigationControl);
                            rootLayout.addView(etfView);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
        });
    }

    /**
     * The three entries are created in the index order that bindView and the listener rely on.
     * Every entry gets the key "-1", so entries differ only by position and label.
     */
    private void setSpinnerData() {
        PortFolioStocksSpinnerAdapter adapter;
        MutualFundSpinnerItem[] objects = new MutualFundSpinnerItem[3];
        for (int i = 0; i < 3; i++) {
            MutualFundSpinnerItem o = new MutualFundSpinnerItem();
            if (i == 0) {

                o.setTextValue(getResources().getString(R.string.STOCKS));

            } else if (i == 1) {

                o.setTextValue(getResources().getString(R.string.MFs));

            } else if (i == 2) {

                o.setTextValue(getResources().getString(R.string.ETFs));
            }
            o.setKey("-1");
            objects[i] = o;
        }
        adapter = new PortFolioStocksSpinnerAdapter(mContext, 0, objects);
        mSpinner.setAdapter(adapter);
    }

    /**
     * initUI must run first so that mSpinner and rootLayout are found. setSpinnerData must install
     * the adapter before bindView calls setSelection on the spinner.
     */
    @Override
    public void initUIFirstTime() {
        initUI();
        setActionBar();
        setSpinnerData();
        bindView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The analytics screen name is set only when a navigation control and an add type exist.
        // For parent section "Portfolio" and current section "Stocks" it becomes
        // "Portfolio/Stocks/add".
        if (mNavigationControl != null && !TextUtils.isEmpty(addType)) {
            String screenName = mNavigationControl.getParentSection() + "/" + mNavigationControl.getCurrentSection() + "/add";
            setGAandScreenName(screenName);
        }
        // The inflated view is kept in mView and reused, so a later onCreateView returns the same
        // hierarchy instead of inflating it again.
        if (mView == null)
            mView = inflater.inflate(R.layout.add_portfolio, null);

        return mView;

    }

    @Override
    public void setActionBar() {
        super.setActionBar();
        ((BaseActivity) mContext).setToolbarBackButtonEnabled(true);
        // With no add type the back button is still enabled, but the title stays as the superclass
        // set it.
        if (TextUtils.isEmpty(addType)) {
            return;
        }
        if (addType.equals("Stock")) {

            ((BaseActivity) mContext).setToolbarTitle(getResources().getString(R.string.ADD_STOCK));
        } else if (addType.equals("MFs")) {

            ((BaseActivity) mContext).setToolbarTitle(getResources().getString(R.string.ADD_TO_MUTUALFUND));
        } else if (addType.equals("ETF")) {

            ((BaseActivity) mContext).setToolbarTitle(getResources().getString(R.string.ADD_TO_ETF));
        }
    }

    /**
     * The setters only store values. They must be called before initUIFirstTime because the forms
     * read these fields when they are built.
     */
    public void setAddType(String addType) {
        this.addType = addType;
    }

    public void setHideCompany(String hideCompany) {
        this.hideCompany = hideCompany;
    }

    public void setmPortfolioId(String mPortfolioId) {
        this.mPortfolioId = mPortfolioId;
    }

    public void setmCompId(String mCompId) {
        this.mCompId = mCompId;
    }

    public void setMfType(String mfTye) {
        this.mfTye = mfTye;
    }

    public void setMfDividendType(String mfDividendType) {
        this.mfDividendType = mfDividendType;
    }
}
