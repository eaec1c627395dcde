/*
 * Shows spot prices of a commodity at several places as a table inside a list row. onCreateHolder
 * keys a holder for the tabular sheet onto the row view, onGetViewCalled reads it back, and
 * populateView installs a MyTableAdapter over the first search result's commodities. The adapter
 * treats row -1 as the header and a negative column as the name column, and draws place, price per
 * unit, a month range bar, a year range bar and a premium or discount figure. Tapping a name opens
 * a commodity detail fragment, but only for rows that carry an F&O expiry date.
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
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.PeerRangeView;

import java.util.ArrayList;

/**
 * Commodity category spot prices item view.
 */
public class CommodityCategorySpotPricesItemView extends BaseItemViewNew {

    /**
     * Titles are fixed literals in display order; TOTAL_COLUMN follows the array length, and
     * indexes 2 and 3 are the range columns routed specially in getView and getItemViewType.
     */
    private static final String[] arrColumns = {"Place", "Price(Rs.)/Unit", "Range Month", "Range Year", "Prem/Disc"};
    private static final int TOTAL_COLUMN = arrColumns.length;
    /**
     * Read by MyTableAdapter on each call, not copied, so a later populateView changes what
     * existing adapters show.
     */
    private ArrayList<CommodityNew> arrayListData;
    private int mLayoutId = R.layout.view_commodity_watch_item;
    /**
     * Set in onGetViewCalled before populateView, which writes the new adapter into its sheet.
     */
    private CommodityCategorySpotPricesItemView.ThisViewHolder mViewHolder;

    public CommodityCategorySpotPricesItemView(Context context) {
        super(context);
    }

    /**
     * The cast fails unless the object is a CommodityPreciousMetalModel. Only the first search
     * result's list is used; if the result list is empty or any step is null, the sheet keeps its
     * current adapter.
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
        CommodityCategorySpotPricesItemView.ThisViewHolder holder = new CommodityCategorySpotPricesItemView.ThisViewHolder(viewHolder.itemView);
        // The keyed tag keeps the holder apart from the plain tag that onGetViewCalled overwrites
        // with the business object.
        viewHolder.itemView.setTag(R.id.view_commodity_category_spot_prices, holder);
        return viewHolder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object object, Boolean isSearchItem) {
        if(convertView == null) {
            convertView = super.getNewView(mLayoutId, parent);
        }

        mViewHolder = (CommodityCategorySpotPricesItemView.ThisViewHolder) convertView.getTag(R.id.view_commodity_category_spot_prices);

        BusinessObjectNew businessObject = (BusinessObjectNew) object;
        super.getPopulatedView(convertView, parent, businessObject);
        convertView.setTag(businessObject);
        populateView(businessObject);

        return convertView;
    }

    public class ThisViewHolder extends BaseViewHolder {
        CustomTabularSheet watchResults;

        public ThisViewHolder(View convertView) {
            watchResults = (CustomTabularSheet) convertView.findViewById(R.id.watchResults);
        }
    }

    private class MyTableAdapter implements TableAdapter, View.OnClickListener {

        /**
         * Resolved once per adapter and used as the default text colour.
         */
        int blackColorId = ContextCompat.getColor(mContext, R.color.black);

        public MyTableAdapter() {

        }

        @Override
        public int getRowCount() {
            // Non-null here because the adapter is only built after populateView assigns the list.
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
            // Routing by example: (row -1, column 2) gives header text, (row 3, column 2) the
            // month range, (row 3, column 3) the year range, (row 3, column -1) the name cell and
            // (row 3, column 4) plain text; getItemViewType returns 1, 2, 2, 0 and 1 for these.
            if((column == 2) || (column == 3)) {
                if (row == -1) {
                    // for column header
                    return getViewType1(row, column, convertView, parent);
                } else {
                    return getViewType2(row, column, convertView, parent);
                }
            } else {
                if (column < 0)
                    return getViewType0(row, column, convertView, parent);
                else
                    return getViewType1(row, column, convertView, parent);
            }
        }

        private View getViewType1(int row, int column, View convertView, ViewGroup parent) {

            View view = convertView;

            if (convertView == null) {
                // A recycled view is reused; otherwise the text cell layout is inflated without a
                // parent.
                view = mInflater.inflate(R.layout.view_table_textview, null);
            }
            TextView textView = (TextView) view.findViewById(R.id.textview);

            // header row keeps the column title
            String displayValue = arrColumns[column];
            int foregroundColor = blackColorId;

            switch(column) {
                case 0:
                    // In data rows the place replaces the title.
                    if(row >= 0)
                        displayValue = arrayListData.get(row).getLocation();
                    break;

                case 1:
                    // Price and unit are joined with a slash, so 100.5 with unit Kg shows as
                    // "100.5/Kg".
                    if(row >= 0)
                        displayValue = arrayListData.get(row).getLastTradedPrice() + "/" + arrayListData.get(row).getPriceQuotationUnit();
                    break;

                case 2:
                    // Columns 2 and 3 reach this method only for the header, since getView sends
                    // their data cells to getViewType2; the empty branches keep the title.
                    if( row < 0 ) {

                    } else {
                        displayValue = "";
                        foregroundColor = blackColorId;
                    }
                    break;

                case 3:
                    if( row < 0) {

                    } else {
                        displayValue = "";
                        foregroundColor = blackColorId;
                    }

                    break;

                case 4:
                    // Premium or discount text, coloured by Utils.positiveNegativeColorCode from
                    // the same string; the header keeps its black title.
                    if( row >= 0)
                        displayValue = arrayListData.get(row).getDiscountPremium();
                    if( row < 0 ) {

                    } else
                        foregroundColor= getColorId(arrayListData.get(row).getDiscountPremium());
                    break;

                // Not reached, since cases 0 to 4 cover all five columns.
                default:
                    displayValue = "";
            }
            // Font and colour are reset on every call because a recycled view may carry a previous
            // cell's style.
            if(row == -1)
                Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, textView);
            else
                Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, textView);
            textView.setTextColor(foregroundColor);
            textView.setText(displayValue);

            return view;
        }

        private View getViewType0(int row, int column, View convertView, ViewGroup parent) {
            View view = convertView;

            if (convertView == null) {
                view = mInflater.inflate(R.layout.view_table_textview_left, null);
            }
            TextView textView = (TextView) view.findViewById(R.id.textview);

            String displayValue = "";
            // The header shows a fixed title, data rows the display name, all in semibold black.
            if(row < 0)
                displayValue = "Commodity";
            else
                displayValue = arrayListData.get(row).getShowCommodityName();

            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, textView);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            textView.setText(displayValue);

            // Only data rows with a non-empty F&O expiry date become clickable; every other cell,
            // header included, has its listener cleared so a recycled view does not keep one from
            // an earlier row.
            if(!(row < 0) && !TextUtils.isEmpty(arrayListData.get(row).getFandoExpiryDate())) {
                view.setOnClickListener(this);
                view.setTag(arrayListData.get(row));
            } else {
                view.setOnClickListener(null);
            }
            return view;
        }

        private View getViewType2(int row, int column, View convertView, ViewGroup parent) {
            // The month bar uses month low and high, the year bar year low and high, both marking
            // the last traded price; any other column gets an empty View, reached only if routing
            // changes.
            if(column == 2) {
                PeerRangeView view = new PeerRangeView(mContext);
                CommodityNew tempFutureData = arrayListData.get(row);
                view.setValues(tempFutureData.getMonthLowPrice(), tempFutureData.getMonthHighPrice(), tempFutureData.getLastTradedPrice());
                return view;
            } else if(column == 3) {
                PeerRangeView view = new PeerRangeView(mContext);
                CommodityNew tempFutureData = arrayListData.get(row);
                view.setValues(tempFutureData.getYearLowPrice(), tempFutureData.getYearHighPrice(), tempFutureData.getLastTradedPrice());
                return view;
            }

            return new View(mContext);
        }

        @Override
        public void onClick(View v) {
            // The tag holds the row's CommodityNew, set in getViewType0.
            CommodityNew data = (CommodityNew) v.getTag();
            if (data != null) {
                CommodityDetailTabFragment finalFrag = new CommodityDetailTabFragment();
                // The context is cast to BaseActivity here and for changeFragment, so this view
                // must be created with a BaseActivity context.
                finalFrag.setSectionItem(((BaseActivity) mContext).getCurrentFragment().getSectionItem());

                // When an F&O symbol exists it overwrites the symbol on the listed CommodityNew
                // itself, so the entry keeps the new symbol after the click.
                if (!TextUtils.isEmpty(data.getFandOSymbol())) {
                    data.setSymbol(data.getFandOSymbol());
                }

                Bundle args = new Bundle();
                args.putString("commoditySymbol", data.getSymbol());
                args.putString("commodityName", data.getCommodityName2());
                args.putString("commoditySpotSymbol", data.getSpotSymbol());
                args.putString("commodityHead", data.getCommodityHead());
                // Passes the raw getExpiryDate value; the table shows no expiry column.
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
            // Must agree with getView's routing: header cells of the range columns are text (1),
            // their data cells range bars (2).
            if(column < 0) {
                return 0;
            } else if((column == 2) || (column == 3)) {
                if (row == -1) {
                    return 1;
                } else {
                    return 2;
                }
            } else {
                return 1;
            }
        }

        @Override
        public int getViewTypeCount() {
            // Three kinds: 0 for the name cell, 1 for text cells, 2 for range bars.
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
