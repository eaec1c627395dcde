/*
 * Shows the edit form for an existing portfolio transaction, chosen by addType. Stocks and ETFs
 * share EditStockView with a type label, mutual funds use EditMutualFundView, and fixed income
 * only clears the form area. It reuses the add_portfolio layout but always hides the spinner row,
 * so the user cannot pick another type from it. The transaction object passed to setItems goes to
 * whichever view is built.
 */
package com.et.market.fragments.portfolio;

import android.os.Bundle;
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
import com.et.market.models.portfolio.StockTransationListItem;
import com.et.market.views.portfolio.EditMutualFundView;
import com.et.market.views.portfolio.EditStockView;

public class EditPortfolioFragment extends BasePortfolioFragment {
	private Spinner mSpinner;
	private String addType;
	private StockTransationListItem.stockTransactionListObject items;

	private LinearLayout rootLayout;
	private LinearLayout llSpinnerRootLayout;

	/**
	 * Unlike the add screen, this does not move the spinner. An unrecognised addType leaves
	 * rootLayout as it was. addType must be non-null.
	 */
	private void bindView(){
		if (addType.equals("Stock")) {
			rootLayout.removeAllViews();
			EditStockView addStockView = new EditStockView(mContext, items, "Stock");
			addStockView.initView();
			rootLayout.addView(addStockView);
		}else if(addType.equals("MFs")){
			rootLayout.removeAllViews();
			EditMutualFundView mutualFundView = new EditMutualFundView(mContext, items);
			mutualFundView.initView();
			rootLayout.addView(mutualFundView);
		}else if(addType.equals("ETF")){
			rootLayout.removeAllViews();
			EditStockView editStockView = new EditStockView(mContext, items, "ETF");
			editStockView.initView();
			rootLayout.addView(editStockView);
		}else if(addType.equals("FixedIncome")){
			rootLayout.removeAllViews();
		}
	}

	private void initUI() {
		rootLayout = mView.findViewById(R.id.ll_root_laout);
		mSpinner = mView.findViewById(R.id.add_portfolio_spinner);
		llSpinnerRootLayout = mView.findViewById(R.id.ll_spinner);
		llSpinnerRootLayout.setVisibility(View.GONE);

		// These selections run before setSpinnerData has given the spinner an adapter.
		// initUIFirstTime selects again once the entries exist.
		if (addType.equals("MFs")) {
			mSpinner.setSelection(1);
		}else if(addType.equals("ETF")){
			mSpinner.setSelection(2);
		}
		// The form is built here directly from addType, not from a spinner position.
		bindView();
		mSpinner.post(new Runnable() {
			@Override
			public void run() {
				mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

						// Positions match setSpinnerData's five entries. Position 3 (fixed income)
						// only empties the form, and position 4 (other assets) changes nothing.
						if (position == 0) {
							rootLayout.removeAllViews();
							EditStockView addStockView = new EditStockView(mContext, items, "Stock");
							addStockView.initView();
							rootLayout.addView(addStockView);
						}else if(position == 1){
							rootLayout.removeAllViews();
							EditMutualFundView mutualFundView = new EditMutualFundView(mContext, items);
							mutualFundView.initView();
							rootLayout.addView(mutualFundView);
						}else if(position == 2){
							rootLayout.removeAllViews();
							EditStockView editStockView = new EditStockView(mContext, items, "ETF");
							editStockView.initView();
							rootLayout.addView(editStockView);
						}else if(position == 3){
							rootLayout.removeAllViews();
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
	 * Builds five entries, each with the key "-1". The first four indices line up with the
	 * branches in the selection listener.
	 */
	private void setSpinnerData() {
		PortFolioStocksSpinnerAdapter adapter;
		MutualFundSpinnerItem[] objects = new MutualFundSpinnerItem[5];
		for (int i = 0; i < 5; i++) {
			MutualFundSpinnerItem o = new MutualFundSpinnerItem();
			if (i == 0) {

				o.setTextValue(getResources().getString(R.string.Edit_Stock));

			} else if (i == 1) {

				o.setTextValue(getResources().getString(R.string.Edit_MFs));

			} else if (i == 2) {

				o.setTextValue(getResources().getString(R.string.Edit_ETF));

			} else if (i == 3) {

				o.setTextValue(getResources().getString(R.string.Edit_Fixed_Income));

			} else {

				o.setTextValue(getResources().getString(R.string.Edit_Other_Assets));

			}
			o.setKey("-1");
			objects[i] = o;
		}
		adapter = new PortFolioStocksSpinnerAdapter(mContext, 0, objects);
		mSpinner.setAdapter(adapter);
	}

	/**
	 * Runs initUI first so that mSpinner exists. It then fills the adapter and reapplies the
	 * selection for MFs (1) or ETF (2); Stock keeps the default index 0.
	 */
	@Override
	public void initUIFirstTime() {
		initUI();
		setActionBar();
		setSpinnerData();
		if (addType.equals("MFs")) {
			mSpinner.setSelection(1);
		}else if(addType.equals("ETF")){
			mSpinner.setSelection(2);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Reuses an already inflated mView instead of inflating the layout again.
		if (mView == null)
			mView = inflater.inflate(R.layout.add_portfolio, null);

		return mView;

	}

	@Override
	public void setActionBar() {
		// The title is always the generic portfolio string, whatever addType is.
		super.setActionBar();
		((BaseActivity) mContext).setToolbarTitle(getResources().getString(R.string.PORTFOLIO));
	}

	/**
	 * Must be set to a non-null value before initUIFirstTime, since initUI and bindView call
	 * equals on it.
	 */
	public void setAddType(String addType){
		this.addType = addType;
	}

	public void setItems(StockTransationListItem.stockTransactionListObject items){
		this.items = items;
	}
}
