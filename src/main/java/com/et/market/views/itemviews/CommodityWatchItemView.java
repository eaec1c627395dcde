/*
 * Shows one list item as a table of commodity watch quotes, one row per commodity, with a two-line
 * name-and-expiry cell that opens a commodity detail screen when tapped. onGetViewCalled reuses or
 * inflates the item view, takes the holder stored under a tag key, assigns the model's commodity
 * list to arrayListData and installs a new MyTableAdapter on the CustomTabularSheet. The adapter
 * reads arrayListData and arrColumns from the outer object on each request, so the list must be
 * set before populateView. Negative row indexes mean the header row and negative column indexes
 * mean the name column.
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
import com.et.market.models.CommodityNew;
import com.et.market.models.CommodityWatchItemModel;
import com.et.market.models.NavigationControl;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.BaseViewNew;

import java.util.ArrayList;

public class CommodityWatchItemView extends BaseItemViewNew {


    /**
     * Commodities of the item bound last; each onGetViewCalled replaces it, and the adapter sizes
     * and fills rows from it.
     */
    private ArrayList<CommodityNew> arrayListData;
    /**
     * Value-column labels in display order, used as the header row's text.
     */
    private String[] arrColumns = null;
    /**
     * Equals arrColumns.length, 6, after the one-argument constructor; the name column at index -1
     * is separate.
     */
    private int TOTAL_COLUMN = 0;
    private ThisViewHolder mViewHolder;
    private int mLayoutId = R.layout.view_commodity_watch_item;

    public CommodityWatchItemView(Context context) {
        super(context);

        // The order here must line up with getViewType1's switch: price, change, percent change,
        // volume, high, low for indexes 0..5.
        arrColumns = new String[]{context.getString(R.string.price), context.getString(R.string.change), context.getString(R.string.per_change),
                context.getString(R.string.volume), mContext.getString(R.string.high), context.getString(R.string.low)};

        TOTAL_COLUMN = arrColumns.length;
    }

    /**
     * A new adapter per bind is how fresh data reaches the table, because observer registration is
     * a no-op.
     */
    private void populateView() {
        mViewHolder.watchResults.setAdapter(new MyTableAdapter());
    }


    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Stores the holder under the view_index_header_item key, the same key onGetViewCalled
        // reads back.
        RecyclerView.ViewHolder viewHolder = getViewHolder(mLayoutId, parent);
        ThisViewHolder holder = new ThisViewHolder(viewHolder.itemView);
        viewHolder.itemView.setTag(R.id.view_index_header_item, holder);
        return viewHolder;
    }

    @Override
    public View onGetViewCalled(View view, ViewGroup parent, Object item, Boolean isDisabled) {
        if (view == null) {
            view = getNewView(mLayoutId, parent);
        }
        // Shared holder used by populateView; it comes from the tag set when the holder was
        // created.
        mViewHolder = (ThisViewHolder) view.getTag(R.id.view_index_header_item);

        BusinessObjectNew businessObject = (BusinessObjectNew) item;
        getPopulatedView(view, parent, businessObject);

        //Set business entity as tag of your view
        view.setTag(businessObject);
        // Assumes the item is a CommodityWatchItemModel; another subtype fails the cast.
        arrayListData = ((CommodityWatchItemModel) businessObject).getCommodities();
        populateView();
        return view;
    }

    /**
     * arrColumns stays null and TOTAL_COLUMN 0 on this path, since only the one-argument
     * constructor fills them.
     */
    public CommodityWatchItemView(Context context, AttributeSet attrs) {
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
     * Feeds the CustomTabularSheet cells, sizes and name-cell taps from the outer list and labels.
     */
    private class MyTableAdapter implements TableAdapter, View.OnClickListener {

        int blackColorId;


        public MyTableAdapter() {
            blackColorId = ContextCompat.getColor(mContext, R.color.black);
        }

        @Override
        public int getWidth(int row) {
            // Index -1 is given row_width; any other index gets row_width_100.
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
            // One table row per commodity; the header row at index -1 is extra.
            return arrayListData.size();
        }

        @Override
        public View getView(int row, int col, View convertView, ViewGroup parent) {
            // Negative columns get the name/expiry cell, others a value cell.
            if (col < 0) {
                return getViewType0(row, col, convertView, parent);

            } else {
                return getViewType1(row, col, convertView, parent);

            }


        }

        /**
         * Chooses the gain/loss color resource from the sign-bearing string through
         * Utils.positiveNegativeColorCode and resolves it to a color int.
         */
        private int getColorId(String check) {
            return ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(check));

        }

        /**
         * color is the cell text and colorId its text color. Row -1, col 3 shows the volume label
         * in black semibold on the header background; row 2, col 1 shows getNetChange() of the
         * third commodity, colored from that string.
         */
        private View getViewType1(int row, int col, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = mInflater.inflate(R.layout.view_table_textview, null);
            }

            // Defaults to the column label; each case replaces it with the commodity's value for
            // data rows.
            String color = arrColumns[col];
            int colorId = blackColorId;
            TextView nameView = (TextView) view.findViewById(R.id.textview);
            switch (col) {
                case 0:
                    if (row < 0) {
                        color = arrColumns[col];
                    } else {
                        color = arrayListData.get(row)
                                .getLastTradedPrice();
                    }
                    colorId = blackColorId;
                    break;

                case 1:
                    if (row < 0) {
                        color = arrColumns[col];
                    } else {
                        color = arrayListData.get(row)
                                .getNetChange();
                    }
                    // Gain/loss coloring applies only to the change and percent-change columns,
                    // and never to their header cells.
                    if (row < 0) {
                        colorId = blackColorId;
                    } else {
                        colorId = getColorId(arrayListData.get(row).getNetChange());
                    }
                    break;
                case 2:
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
                case 3:
                    if (row < 0) {
                        color = arrColumns[col];
                    } else {
                        color = arrayListData.get(row)
                                .getVolume();
                    }
                    colorId = blackColorId;
                    break;
                case 4:
                    if (row < 0) {
                        color = arrColumns[col];
                    } else {
                        color = arrayListData.get(row)
                                .getHighPrice();
                    }
                    colorId = blackColorId;
                    break;
                case 5:
                    if (row < 0) {
                        color = arrColumns[col];
                    } else {
                        color = arrayListData.get(row)
                                .getLowPrice();
                    }
                    colorId = blackColorId;
                    break;
                default:
                    color = "";
                    break;
            }


            // Font and background are set in both branches because a recycled view may have come
            // from the other kind of row.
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
         * For row -1 the two lines read the commodity label and the expiry label in parentheses;
         * for a data row they read getShowCommodityName() and getExpiryDate2().
         */
        private View getViewType0(int row, int col, View convertView, ViewGroup parent) {
            TextView textView1, textView2;
            View view = convertView;
            if (view == null) {
                view = mInflater.inflate(R.layout.view_table_two_textview, null);
            }
            String color;
            textView1 = view.findViewById(R.id.textview);
            textView2 = view.findViewById(R.id.textview2);
            if (row < 0) {
                color = mContext.getString(R.string.commodity);
            } else {
                color = arrayListData.get(row).getShowCommodityName();
            }

            String expiryData;
            if (row < 0) {
                expiryData = "(" + mContext.getString(R.string.expiry) + ")";
            } else {
                expiryData = arrayListData.get(row).getExpiryDate2();
            }

            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, textView1);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, textView2);
            textView1.setText(color);
            textView2.setText(expiryData);

            // Only data rows get the click listener and carry their CommodityNew as tag for
            // onClick.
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
         * No-op; populateView applies new data by replacing the adapter instead.
         */
        @Override
        public void registerDataSetObserver(DataSetObserver dataSetObserver) {

        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {

        }

        @Override
        public void onClick(View view) {
            CommodityNew commodity = (CommodityNew) view.getTag();
            // Any tagged commodity navigates; no symbol or expiry fields are checked first.
            if (commodity != null) {
                CommodityDetailTabFragment commodityTabFragment1 = new CommodityDetailTabFragment();
                // mContext must be a BaseActivity; its current fragment supplies the section item
                // for the detail screen.
                BaseFragment fragment1 = ((BaseActivity) mContext).getCurrentFragment();
                BaseViewNew baseViewNew = getBaseViewNew();
                if (baseViewNew != null) {
                    NavigationControl navigationControl = baseViewNew.getNavigationControl();
                    // Carries the enclosing view's parent section into mNavigationControl only
                    // when both controls are present and the section is non-empty.
                    if (mNavigationControl != null && navigationControl != null && !TextUtils.isEmpty(navigationControl.getParentSection())) {
                        mNavigationControl.setParentSection(navigationControl.getParentSection());
                    }
                }
                commodityTabFragment1.setNavigationControl(mNavigationControl);
                commodityTabFragment1.setSectionItem(fragment1.getSectionItem());
                Bundle bundle1 = new Bundle();
                // commoditySymbol takes getSymbol() here and commoditySpotSymbol takes
                // getSpotSymbol(), and the expiry comes from getExpiryDate() rather than the
                // getExpiryDate2() shown in the cell.
                bundle1.putString("commoditySymbol", commodity.getSymbol());
                bundle1.putString("commodityName", commodity.getCommodityName2());
                bundle1.putString("commoditySpotSymbol", commodity.getSpotSymbol());
                bundle1.putString("commodityHead", commodity.getCommodityHead());
                bundle1.putString("commodityExpiryDate", commodity.getExpiryDate());
                commodityTabFragment1.setArguments(bundle1);
                ((BaseActivity) mContext).changeFragment(commodityTabFragment1);
            }
        }
    }
}
