/*
 * Shows a commodity's futures contracts as a table inside a list row. onCreateHolder tags the row
 * view with a holder for its tabular sheet, onGetViewCalled reads that holder back, and
 * populateView takes the commodities of the first search result and installs a new MyTableAdapter.
 * The adapter reads the shared arrayListData field and arrColumns each time a cell is drawn,
 * treating row -1 as the header row and any negative column as the fixed name column. Each data
 * row shows expiry, price per unit, percent change and a low/high range bar, and tapping a name
 * opens a commodity detail fragment.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.fragments.CommodityDetailTabFragment;
import com.et.market.library.adapter.TableAdapter;
import com.et.market.library.controls.CustomTabularSheet;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.CommodityNew;
import com.et.market.models.CommodityPreciousMetalModel;
import com.et.market.models.NavigationControl;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.BaseViewNew;
import com.et.market.views.PeerRangeView;

import java.util.ArrayList;

/**
 * Commodity category F&O Prices item view. for category with commodity expiry date.
 */
public class CommodityCategoryFuturePricesItemView extends BaseItemViewNew {

    /**
     * Column titles in display order; each index must match its case in getViewType1, and index 3
     * is the range column routed specially in getView and getItemViewType.
     */
    private String[] arrColumns = null;
    private int TOTAL_COLUMN = 0;
    /**
     * Read by MyTableAdapter on every call rather than copied, so a later populateView changes
     * what any adapter built by this view shows.
     */
    private ArrayList<CommodityNew> arrayListData;
    private int mLayoutId = R.layout.view_commodity_watch_item;
    /**
     * Holder of the row last bound in onGetViewCalled; populateView writes the adapter into its
     * sheet, so it must be set before populateView runs.
     */
    private CommodityCategoryFuturePricesItemView.ThisViewHolder mViewHolder;

    public CommodityCategoryFuturePricesItemView(Context context) {
        super(context);

        // Four titles come from string resources, and this count is what getColumnCount reports.
        TOTAL_COLUMN = 4;
        arrColumns = new String[TOTAL_COLUMN];

        arrColumns[0] = mContext.getString(R.string.expiry);
        arrColumns[1] = mContext.getString(R.string.price_per_unit);
        arrColumns[2] = mContext.getString(R.string.chane_percent);
        arrColumns[3] = mContext.getString(R.string.month_range);
    }

    /**
     * The cast fails unless the object is a CommodityPreciousMetalModel. Only the first search
     * result's commodity list is used; when the result list is empty or any step is null, the
     * sheet keeps whatever adapter it already had.
     */
    private void populateView(BusinessObjectNew businessObject) {
        CommodityPreciousMetalModel model = (CommodityPreciousMetalModel) businessObject;
        if(model != null && model.getSearchresult() != null && model.getSearchresult().size() > 0 && model.getSearchresult().get(0) != null && model.getSearchresult().get(0).getCommodities() != null) {
            arrayListData = model.getSearchresult().get(0).getCommodities();
            mViewHolder.watchResults.setAdapter(new MyTableAdapter());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        CustomViewHolder viewHolder = (CustomViewHolder) getViewHolder(mLayoutId, parent);
        CommodityCategoryFuturePricesItemView.ThisViewHolder holder = new CommodityCategoryFuturePricesItemView.ThisViewHolder(viewHolder.itemView);
        // The holder goes under a keyed tag, kept apart from the plain tag that onGetViewCalled
        // later overwrites with the business object.
        viewHolder.itemView.setTag(R.id.view_commodity_category_future_prices, holder);
        return viewHolder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object object, Boolean isSearchItem) {
        if(convertView == null) {
            convertView = super.getNewView(mLayoutId, parent);
        }

        mViewHolder = (CommodityCategoryFuturePricesItemView.ThisViewHolder) convertView.getTag(R.id.view_commodity_category_future_prices);

        BusinessObjectNew businessObject = (BusinessObjectNew) object;
        super.getPopulatedView(convertView, parent, businessObject);
        convertView.setTag(businessObject);
        populateView(businessObject);

        return convertView;
    }

    @Override
    public String getType() {
        return "15";
    }

    public class ThisViewHolder extends BaseViewHolder {
        CustomTabularSheet watchResults;

        public ThisViewHolder(View convertView) {
            watchResults = (CustomTabularSheet) convertView.findViewById(R.id.watchResults);
        }
    }

    /**
     * Supplies CustomTabularSheet cell by cell; getView and getItemViewType share one routing, so
     * a recycled convertView handed back belongs to the layout being asked for, and the same
     * instance serves as click listener for name cells.
     */
    private class MyTableAdapter implements TableAdapter, View.OnClickListener {

        /**
         * Resolved once per adapter and used as the default text colour.
         */
        int blackColorId = ContextCompat.getColor(mContext, R.color.black);

        public MyTableAdapter() {

        }

        @Override
        public int getRowCount() {
            // The list is non-null here because the adapter is only created after populateView
            // assigns it.
            return arrayListData.size();
        }

        @Override
        public int getColumnCount() {
            return TOTAL_COLUMN;
        }

        private int getColorId(String value) {
            return ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(value));
        }

        @Override
        public View getView(int row, int column, View convertView, ViewGroup parent) {
            // Routing by example: (row 2, column 3) goes to the range bar, (row -1, column 3) to
            // header text, (row 0, column -1) to the name cell, (row 0, column 1) to plain text;
            // getItemViewType returns 2, 1, 0 and 1 for the same cells.
            if((row != -1) && (column == 3)) {
                // range view
                return getViewType2(row, column, convertView, parent);
            } else {
                if(column < 0) {
                    return getViewType0(row, column, convertView, parent);
                } else {
                    return getViewType1(row, column, convertView, parent);
                }
            }
        }

        private View getViewType1(int row, int column, View convertView, ViewGroup parent) {

            View view = convertView;

            if (convertView == null) {
                // A recycled view is reused; otherwise the text cell layout is inflated without a
                // parent, leaving placement to the sheet.
                view = mInflater.inflate(R.layout.view_table_textview, null);
            }
            TextView textView = (TextView) view.findViewById(R.id.textview);

            // header row keeps the column title
            String displayValue = arrColumns[column];
            int foregroundColor = blackColorId;

            switch(column) {
                case 0:
                    // In data rows the expiry text replaces the title.
                    if(row >= 0)
                        displayValue = arrayListData.get(row).getExpiryDate2();
                    break;

                case 1:
                    // Price and unit are joined with a slash, so a price of 100.5 with unit Kg
                    // shows as "100.5/Kg".
                    if(row >= 0)
                        displayValue = arrayListData.get(row).getLastTradedPrice() + "/" + arrayListData.get(row).getPriceQuotationUnit();
                    break;

                case 2:
                    // Percent change text, with its colour chosen by
                    // Utils.positiveNegativeColorCode from the same string.
                    if(row >=0)
                        displayValue = arrayListData.get(row).getPercentChange();
                    if( row >= 0 )
                        foregroundColor = getColorId(arrayListData.get(row).getPercentChange());
                    break;

                case 3:
                    // Only the header reaches this case, because getView sends data cells in
                    // column 3 to getViewType2; the empty branch leaves the title in place.
                    if( row < 0) {

                    } else {
                        displayValue = "";
                        foregroundColor = blackColorId;
                    }
                break;

                default:
                    displayValue = "";
            }
            // Font and colour are set on every call because a recycled view may still carry a
            // previous cell's style; header cells get the semibold face.
            if(row == -1)
                Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, textView);
            else
                Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, textView);
            textView.setTextColor(foregroundColor);
            textView.setText(displayValue);

            return view;
        }

        private View getViewType2(int row, int column, View convertView, ViewGroup parent) {
            // A new PeerRangeView is built on each call, placing the last traded price between the
            // row's low and high prices.
            PeerRangeView view = new PeerRangeView(mContext);
            CommodityNew tempFutureData = arrayListData.get(row);
            view.setValues(tempFutureData.getLowPrice(), tempFutureData.getHighPrice(), tempFutureData.getLastTradedPrice());
            return view;
        }

        private View getViewType0(int row, int column, View convertView, ViewGroup parent) {
            View view = convertView;

            if (convertView == null) {
                view = mInflater.inflate(R.layout.view_table_textview_left, null);
            }
            TextView textView = (TextView) view.findViewById(R.id.textview);

            // The header shows the commodity title string, data rows the display name, all in
            // semibold black.
            String displayValue = "";
            if(row < 0)
                displayValue = mContext.getString(R.string.commodity);
            else
                displayValue = arrayListData.get(row).getShowCommodityName();

            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, textView);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            textView.setText(displayValue);

            // Data rows get this adapter as click listener and carry their CommodityNew in the
            // tag, which onClick reads back.
            if(!(row < 0)) {
                view.setOnClickListener(this);
                view.setTag(arrayListData.get(row));
            }
            return view;
        }

        @Override
        public void onClick(View v) {
            CommodityNew data = (CommodityNew) v.getTag();
            // The context is cast to BaseActivity for the section item and for changeFragment, so
            // this view must be created with a BaseActivity context.
            if (data != null) {
                CommodityDetailTabFragment finalFrag = new CommodityDetailTabFragment();
                BaseViewNew mBaseViewNew = getBaseViewNew();
                // Copies a non-empty parent section from the enclosing view's navigation control
                // into this view's own before handing it to the detail fragment.
                if(mBaseViewNew != null) {
                    NavigationControl navigationControlNew = mBaseViewNew.getNavigationControl();
                    if(mNavigationControl != null && navigationControlNew != null && !TextUtils.isEmpty(navigationControlNew.getParentSection())) {
                        mNavigationControl.setParentSection(navigationControlNew.getParentSection());
                    }
                }
                finalFrag.setNavigationControl(mNavigationControl);
                finalFrag.setSectionItem(((BaseActivity) mContext).getCurrentFragment().getSectionItem());

                // When an F&O symbol exists it overwrites the symbol on the listed CommodityNew
                // itself, so that entry keeps the new symbol after the click.
                if (!TextUtils.isEmpty(data.getFandOSymbol())) {
                    data.setSymbol(data.getFandOSymbol());
                }

                Bundle args = new Bundle();
                args.putString("commoditySymbol", data.getSymbol());
                args.putString("commodityName", data.getCommodityName2());
                args.putString("commoditySpotSymbol", data.getSpotSymbol());
                args.putString("commodityHead", data.getCommodityHead());
                // Passes the raw getExpiryDate value, while the table shows getExpiryDate2.
                args.putString("commodityExpiryDate", data.getExpiryDate());
                finalFrag.setArguments(args);

                ((BaseActivity) mContext).changeFragment(finalFrag);
            }
        }

        @Override
        public int getWidth(int column) {
            // Every column gets the same width, and every row the same height, from dimension
            // resources.
            return mContext.getResources().getDimensionPixelSize(R.dimen.row_width);
        }

        @Override
        public int getHeight(int row) {
            return mContext.getResources().getDimensionPixelSize(R.dimen.row_height);
        }

        @Override
        public int getItemViewType(int row, int column) {
            if(column < 0) {
                return 0;
            } else if((column == 3) && (row != -1)) {
                return 2;
            } else {
                return 1;
            }
        }

        @Override
        public int getViewTypeCount() {
            // Three kinds: 0 for the name cell, 1 for text cells, 2 for the range bar.
            return 3;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {

        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {

        }
    }
}
