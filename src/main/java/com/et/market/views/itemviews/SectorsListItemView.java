/*
 * Renders one sector or industry as a list row and opens a detail screen when the row is tapped.
 * The row shows the name, the current market value with an animated background, the signed percent
 * change colored by direction, and a pie chart of five change bands. As in the grid tile,
 * onCreateHolder stores a ThisViewHolder under a keyed tag. onGetViewCalled reads it into
 * mViewHolder, stores the row object as the plain tag, registers the click listener and calls
 * setViewData. The animation comes from LRUCacheManager, keyed by sector id joined with the
 * exchange.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.custom.control.PieChart;
import com.et.market.fragments.SectorsAndIndustryDetailFragment;
import com.et.market.managers.LRUCacheManager;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.NavigationControl;
import com.et.market.models.SectorsModelList;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.BaseViewNew;

import java.util.ArrayList;

public class SectorsListItemView extends BaseItemViewNew {

    private int mLayoutId = R.layout.view_home_sectors_item_layout;
    private ThisViewHolder mViewHolder;
    /**
     * "Sectors" or "Industries", compared case-insensitively with the constant first, so null
     * simply selects no animation. It is also sent as the template argument to the detail screen.
     */
    private String mTemplate;
    /**
     * The pie chart is drawn only when this list is non-empty. It then needs at least five colors,
     * one per band in index order.
     */
    private ArrayList<Integer> colorCodeList;
    private String exchange;

    public SectorsListItemView(Context context, ArrayList<Integer> colorCodeList, String template, String exchange) {
        super(context);
        this.colorCodeList = colorCodeList;
        mTemplate = template;
        this.exchange = exchange;
    }

    private void setViewData(View view, BusinessObjectNew businessObjectNew) {
        SectorsModelList.SectorList sectorList = (SectorsModelList.SectorList) businessObjectNew;
        if (sectorList != null) {
            mViewHolder.sectorName.setText(sectorList.getSectorNameLang());

            AnimationDrawable drawable;
            // The cache key is the sector id followed by the exchange text, so an id of 12 with
            // exchange X gives 12X, which keeps the same sector on different exchanges apart. The
            // current market value is passed along with the key.
            if ("Sectors".equalsIgnoreCase(mTemplate)) {
                drawable = LRUCacheManager.getInstance().getAnimationDrawable(mContext, sectorList.getSectorId() + exchange, sectorList.getMarketCapCurrent(), LRUCacheManager.Type.SECTOR);
            } else if ("Industries".equalsIgnoreCase(mTemplate)) {
                drawable = LRUCacheManager.getInstance().getAnimationDrawable(mContext, sectorList.getSectorId() + exchange, sectorList.getMarketCapCurrent(), LRUCacheManager.Type.INDUSTRY);
            } else {
                drawable = null;
            }

            // The animation starts only when the manager returned a drawable. Otherwise the value
            // view's existing background stays.
            if(drawable!=null){
                mViewHolder.marketCurrentValue.setBackground(drawable);
                drawable.start();
            }

            mViewHolder.marketCurrentValue.setText(sectorList.getMarketCapCurrent());


            // The suffix "%" is added to whatever Utils.positiveNegativeText returns for the raw
            // change text.
            String percentage = Utils.positiveNegativeText(sectorList.getMarketCapPercentChange()) + "%";
            mViewHolder.percent.setText(String.valueOf(percentage));
            String percent = sectorList.getMarketCapPercentChange();
            mViewHolder.percent.setTextColor(ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(percent)));

            // The side marker is found on every bind instead of being held in the holder. It takes
            // the same direction color as the percent text.
            View viewItem= view.findViewById(R.id.sector_marker);

            viewItem.setBackgroundColor(ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(percent)));

            // The arrow goes in the left slot (the arguments run left, top, right, bottom), with 7
            // pixels between arrow and text.
            mViewHolder.percent.setCompoundDrawablesWithIntrinsicBounds(Utils.positiveNegativeUpDownDrawable(percent, mContext), null, null, null);
            mViewHolder.percent.setCompoundDrawablePadding(7);

            if (colorCodeList != null && colorCodeList.size() > 0) {

                // Clearing first stops a recycled row from stacking slices from its previous item.
                // Each count must be numeric text, since Float.parseFloat is not guarded here. The
                // slices go in band order: below -2, -2 to 0, exactly 0, 0 to +2, above +2.
                mViewHolder.mPieChart.clearItems();
                mViewHolder.mPieChart.addItem("", Float.parseFloat(sectorList.getPercentCountLessThanMinus2()), colorCodeList.get(0));
                mViewHolder.mPieChart.addItem("", Float.parseFloat(sectorList.getPercentCountBetMinus2to0()), colorCodeList.get(1));
                mViewHolder.mPieChart.addItem("", Float.parseFloat(sectorList.getPercentCountEq0()), colorCodeList.get(2));
                mViewHolder.mPieChart.addItem("", Float.parseFloat(sectorList.getPercentCountBet0toPlus2()), colorCodeList.get(3));
                mViewHolder.mPieChart.addItem("", Float.parseFloat(sectorList.getPercentCountGreaterThanPlus2()), colorCodeList.get(4));
                // Called once, after all five slices are added.
                mViewHolder.mPieChart.onDataItemsChanged();
            }

        }
    }

    @Override
    public void onClick(View view) {
        // Same navigation as the grid tile: the row object from the plain tag supplies the name
        // and id, and mTemplate and exchange fill the other two keys. mContext must be a
        // BaseActivity.
        if (view.getId() == R.id.sector_item_container) {
            SectorsModelList.SectorList sectorList = (SectorsModelList.SectorList) view.getTag();
            if (sectorList != null) {
                SectorsAndIndustryDetailFragment sectorsAndIndustryDetailFragment = new SectorsAndIndustryDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putString("bundle sector name", sectorList.getSectorName());
                bundle.putString("bundle sector id", sectorList.getSectorId());
                bundle.putString("bundle sector industry template", mTemplate);
                bundle.putString("bundle sector industry exchange", exchange);
                sectorsAndIndustryDetailFragment.setArguments(bundle);

                BaseViewNew baseViewNew1 = getBaseViewNew();

                if (baseViewNew1 != null) {
                    NavigationControl navigationControl = baseViewNew1.getNavigationControl();
                    if (mNavigationControl != null && navigationControl != null && !TextUtils.isEmpty(navigationControl.getParentSection())) {
                        mNavigationControl.setParentSection(navigationControl.getParentSection());
                    }

                    sectorsAndIndustryDetailFragment.setSectionItem(baseViewNew1.getSectionItem());
                }

                sectorsAndIndustryDetailFragment.setNavigationControl(mNavigationControl);
                ((BaseActivity) mContext).changeFragment(sectorsAndIndustryDetailFragment, null, false, false);
            }
        }
    }

    /**
     * The key view_sector_list_item must match the one read in onGetViewCalled.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int type) {

        RecyclerView.ViewHolder view;
        CustomViewHolder holder = null;


        view = getViewHolder(mLayoutId, parent);
        holder = (CustomViewHolder) view;
        ThisViewHolder thisViewHolder = new ThisViewHolder(view.itemView);
        holder.itemView.setTag(R.id.view_sector_list_item, thisViewHolder);
        return holder;
    }

    @Override
    public View onGetViewCalled(View view, ViewGroup parent, Object o, Boolean isLastView) {

        if (view == null) {
            view = super.getNewView(mLayoutId, parent);
        }

        mViewHolder = (ThisViewHolder) view.getTag(R.id.view_sector_list_item);

        BusinessObjectNew businessObjectNew = (BusinessObjectNew) o;

        super.getPopulatedView(view, parent, businessObjectNew);

        //set the object in view
        view.setTag(businessObjectNew);
        view.setOnClickListener(this);
        setViewData(view, businessObjectNew);

        return view;
    }

    /**
     * Finds the three text views and the pie chart once per holder and applies fonts, so binds
     * only set values.
     */
    private class ThisViewHolder extends BaseViewHolder {
        TextView sectorName, marketCurrentValue, percent;
        PieChart mPieChart;

        public ThisViewHolder(View mView) {
            sectorName = (TextView) mView.findViewById(R.id.sector_name);
            marketCurrentValue = (TextView) mView.findViewById(R.id.sector_value);
            percent = (TextView) mView.findViewById(R.id.sector_percent_change);
            mPieChart = mView.findViewById(R.id.Pie);

            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{sectorName});
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, new TextView[]{marketCurrentValue});
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{percent});
        }
    }
}
