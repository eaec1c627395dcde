/*
 * Shows one list item as a table of commodity spot quotes, one row per search result, and opens a
 * commodity detail screen when a commodity-name cell is tapped. onGetViewCalled reuses or inflates
 * the item view, reads the holder stored under a view tag key, copies the model's search results
 * into arrayListData and then installs a fresh MyTableAdapter on the CustomTabularSheet. The
 * adapter reads arrayListData and arrColumns from the outer object each time it is asked for a
 * cell, so the list must be assigned before populateView runs. A negative row index means the
 * header row and a negative column index means the commodity-name column.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.fragments.BaseFragment;
import com.et.market.fragments.CommodityDetailTabFragment;
import com.et.market.library.adapter.TableAdapter;
import com.et.market.library.controls.CustomTabularSheet;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.CommoditySpotGainerModel;
import com.et.market.models.NavigationControl;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.BaseViewNew;

import java.util.ArrayList;

public class CommoditySpotGainerLoserItemView extends BaseItemViewNew {


    /**
     * Result list for the item currently bound; each onGetViewCalled call replaces it, and the
     * adapter sizes and fills the table from it.
     */
    private ArrayList<CommoditySpotGainerModel.SearchResultCommodity> arrayListData;
    /**
     * Header labels for the value columns, in display order; index 0 is the hub label, so column 0
     * shows each row's location.
     */
    private String[] arrColumns = null;
    /**
     * Number of value columns, equal to arrColumns.length (7) after the one-argument constructor;
     * the commodity-name column at index -1 is not counted.
     */
    private int TOTAL_COLUMN = 0;
    private ThisViewHolder mViewHolder;
    private int mLayoutId = R.layout.view_commodity_watch_item;

    public CommoditySpotGainerLoserItemView(Context context) {
        super(context);

        // Column order here must match the switch in getViewType1, which maps indexes 0..6 to
        // location, last traded price, net change, percent change, F&O price, unit and
        // discount/premium.
        arrColumns = new String[]{context.getString(R.string.hub), context.getString(R.string.spot),
                context.getString(R.string.change), context.getString(R.string.per_change),
                context.getString(R.string.FUTURE), context.getString(R.string.unit),
                context.getString(R.string.prem_per_dis)};

        TOTAL_COLUMN = arrColumns.length;
    }

    /**
     * Builds a new adapter on every bind rather than notifying an old one, since the adapter
     * ignores data set observers.
     */
    private void populateView() {
        mViewHolder.watchResults.setAdapter(new MyTableAdapter());
    }


    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The table holder is attached to the item view under its own tag key so onGetViewCalled
        // can find it again when the view is reused.
        RecyclerView.ViewHolder viewHolder = getViewHolder(mLayoutId, parent);
        ThisViewHolder holder = new ThisViewHolder(viewHolder.itemView);
        viewHolder.itemView.setTag(R.id.view_commodity_spot_item_view, holder);
        return viewHolder;
    }

    @Override
    public View onGetViewCalled(View view, ViewGroup parent, Object item, Boolean isDisabled) {
        if (view == null) {
            view = getNewView(mLayoutId, parent);
        }
        // mViewHolder is taken from the tag set in onCreateHolder; it is shared state that
        // populateView relies on.
        mViewHolder = (ThisViewHolder) view.getTag(R.id.view_commodity_spot_item_view);

        BusinessObjectNew businessObject = (BusinessObjectNew) item;
        getPopulatedView(view, parent, businessObject);

        //Set business entity as tag of your view
        view.setTag(businessObject);
        // The cast assumes the bound item is a CommoditySpotGainerModel; any other
        // BusinessObjectNew subtype throws ClassCastException here.
        arrayListData = ((CommoditySpotGainerModel) businessObject).getSearchresult();
        populateView();
        return view;
    }

    /**
     * Leaves arrColumns null and TOTAL_COLUMN at 0, so a table built from an instance made this
     * way reports no value columns.
     */
    public CommoditySpotGainerLoserItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String getType() {
        return "15";
    }

    private class ThisViewHolder extends BaseViewHolder {

        CustomTabularSheet watchResults;

        public ThisViewHolder(View itemView) {
            watchResults = (CustomTabularSheet) itemView.findViewById(R.id.watchResults);
        }
    }

    /**
     * Serves cells, sizes and tap handling to the CustomTabularSheet from the outer arrayListData
     * and arrColumns.
     */
    private class MyTableAdapter implements TableAdapter, View.OnClickListener {

        /**
         * Resolved once per adapter so every neutral cell reuses the same black color int.
         */
        int blackColorId;


        public MyTableAdapter() {
            blackColorId = ContextCompat.getColor(mContext, R.color.black);
        }

        @Override
        public int getWidth(int row) {
            // Index -1 gets the wider row_width dimension; every other index gets row_width_100.
            if (row == -1) {
                return mContext.getResources()
                        .getDimensionPixelSize(R.dimen.row_width);
            } else {
                return mContext.getResources()
                        .getDimensionPixelSize(R.dimen.row_width_100);
            }
        }

        @Override
        public int getHeight(int row) {

            return mContext.getResources()
                    .getDimensionPixelSize(R.dimen.row_height);
        }

        @Override
        public int getColumnCount() {
            return TOTAL_COLUMN;
        }

        @Override
        public int getRowCount() {
            // Row count comes straight from the bound list; the header row at index -1 is not
            // included.
            return arrayListData.size();
        }

        @Override
        public View getView(int row, int col, View convertView, ViewGroup parent) {
            // Column indexes below zero go to the commodity-name cell; all others go to the value
            // cells.
            if (col < 0) {
                return getViewType0(row, col, convertView, parent);

            } else {
                return getViewType1(row, col, convertView, parent);

            }


        }

        /**
         * Maps a signed value string to a color resource via Utils.positiveNegativeColorCode, then
         * resolves it to a color int.
         */
        private int getColorId(String check) {
            return ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(check));

        }

        /**
         * The variable named color holds the cell text, not a color; colorId holds the text color.
         * For row -1, col 2 the cell reads the change label in black semibold on the
         * section-header background; for row 0, col 2 it reads getNetChange() of the first result,
         * colored by that same string.
         */
        private View getViewType1(int row, int col, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = mInflater.inflate(R.layout.view_table_textview, null);
            }

            // Starts as the header label; each case overwrites it with the row's value when row is
            // not negative.
            String color = arrColumns[col];
            int colorId = blackColorId;
            TextView nameView = (TextView) view.findViewById(R.id.textview);
            switch (col) {
                case 0:
                    if (row < 0) {
                        color = arrColumns[col];
                    } else {
                        color = arrayListData.get(row).getLocation();
                    }
                    colorId = blackColorId;
                    break;

                case 1:
                    if (row < 0) {
                        color = arrColumns[col];
                    } else {
                        color = arrayListData.get(row)
                                .getLastTradedPrice();
                    }
                    colorId = blackColorId;
                    break;
                case 2:
                    if (row < 0) {
                        color = arrColumns[col];
                    } else {
                        color = arrayListData.get(row)
                                .getNetChange();
                    }
                    // Only the change and percent-change columns use gain/loss coloring; their
                    // header cells stay black.
                    if (row < 0) {
                        colorId = blackColorId;
                    } else {
                        colorId = getColorId(arrayListData.get(row).getNetChange());
                    }
                    break;
                case 3:
                    if (row < 0) {
                        color = arrColumns[col];
                    } else {
                        color = arrayListData.get(row)
                                .getPercentChange();
                    }
                    if (row < 0) {
                        colorId = blackColorId;
                    } else {
                        colorId = getColorId(arrayListData.get(row).getPercentChange());
                    }


                    break;
                case 4:
                    if (row < 0) {
                        color = arrColumns[col];
                    } else {
                        color = arrayListData.get(row)
                                .getFandoPrice();
                    }
                    colorId = blackColorId;
                    break;
                case 5:
                    if (row < 0) {
                        color = arrColumns[col];
                    } else {
                        color = arrayListData.get(row)
                                .getUnit();
                    }
                    colorId = blackColorId;
                    break;
                case 6:
                    if (row < 0) {
                        color = arrColumns[col];
                    } else {
                        color = arrayListData.get(row)
                                .getDiscountPremium();
                    }
                    colorId = blackColorId;
                    break;
                default:
                    color = "";
                    break;
            }


            // Only row -1 gets header styling; other rows use the regular font on white. Since
            // convertView may come from any row, both branches reset font and background.
            if (row == -1) {
                Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, nameView);
                view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.market_section_header));
            } else {
                Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, nameView);
                view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            }

            nameView.setTextColor(colorId);


            nameView.setText(color);
            return view;
        }

        /**
         * Builds the commodity-name cell; the header shows the commodity label and data rows show
         * the result's name and become tappable.
         */
        private View getViewType0(int row, int col, View convertView, ViewGroup parent) {
            TextView textView1;
            View view = convertView;
            if (view == null) {
                view = mInflater.inflate(R.layout.view_table_textview_left, null);
            }
            String color;
            textView1 = view.findViewById(R.id.textview);
            if (row < 0) {
                color = mContext.getString(R.string.commodity);
            } else {
                color = arrayListData.get(row).getCommodityName();
            }


            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, textView1);
            textView1.setText(color);

            // The row's result is stored as the view tag so onClick can read it back.
            if (row >= 0) {
                view.setOnClickListener(this);
                view.setTag(arrayListData.get(row));
                view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.market_section_header));
            }
            return view;
        }


        @Override
        public int getItemViewType(int row, int column) {
            if (column < 0) {
                return 0;
            }
            return 1;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        /**
         * Left empty: the adapter never notifies observers, and new data arrives by installing a
         * new adapter in populateView.
         */
        @Override
        public void registerDataSetObserver(DataSetObserver dataSetObserver) {

        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {

        }

        @Override
        public void onClick(View view) {
            CommoditySpotGainerModel.SearchResultCommodity commodity = (CommoditySpotGainerModel.SearchResultCommodity) view.getTag();
            // Navigates only when the tapped result has both an F&O symbol and an F&O expiry date;
            // otherwise the tap does nothing.
            if (commodity != null && !TextUtils.isEmpty(commodity.getFandOSymbol()) && !TextUtils.isEmpty(commodity.getFandoExpiryDate())) {
                CommodityDetailTabFragment commodityTabFragment1 = new CommodityDetailTabFragment();
                // Assumes mContext is a BaseActivity; the current fragment's section item is
                // passed on to the detail screen.
                BaseFragment fragment1 = ((BaseActivity) mContext).getCurrentFragment();
                BaseViewNew baseViewNew = getBaseViewNew();
                if (baseViewNew != null) {
                    NavigationControl navigationControl = baseViewNew.getNavigationControl();
                    // Copies the parent section of the enclosing BaseViewNew into
                    // mNavigationControl when both controls exist and the section is non-empty, so
                    // the detail screen inherits it.
                    if (mNavigationControl != null && navigationControl != null && !TextUtils.isEmpty(navigationControl.getParentSection())) {
                        mNavigationControl.setParentSection(navigationControl.getParentSection());
                    }
                }
                commodityTabFragment1.setNavigationControl(mNavigationControl);
                commodityTabFragment1.setSectionItem(fragment1.getSectionItem());
                Bundle bundle1 = new Bundle();
                // commoditySymbol carries the F&O symbol, while commoditySpotSymbol carries the
                // spot symbol from getSymbol().
                bundle1.putString("commoditySymbol", commodity.getFandOSymbol());
                bundle1.putString("commodityName", commodity.getCommodityName());
                bundle1.putString("commoditySpotSymbol", commodity.getSymbol());
                bundle1.putString("commodityHead", commodity.getCommodityHead());
                bundle1.putString("commodityExpiryDate", commodity.getFandoExpiryDate());
                commodityTabFragment1.setArguments(bundle1);
                ((BaseActivity) mContext).changeFragment(commodityTabFragment1);
            }
        }
    }
}
