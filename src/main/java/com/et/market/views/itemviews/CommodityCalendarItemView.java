/*
 * Renders one block of the commodity calendar: a vertical list of commodity rows, each showing a
 * name, a price-gap value and a sparkline image. Tapping a row opens the commodity detail screen.
 * onGetViewCalled fetches the holder from the row's keyed tag into mViewHolder, and populateView
 * then rebuilds one child row per CommodityNew in the model via getListItem. Each row's click
 * handler builds a CommodityDetailTabFragment with the navigation and section context and a Bundle
 * of the commodity's identifiers, then asks the hosting BaseActivity to show it.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.feed.RootFeedManager;
import com.et.market.fragments.CommodityDetailTabFragment;
import com.et.market.managers.CustomImageViewNew;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.CommodityCalendarItemModel;
import com.et.market.models.CommodityNew;
import com.et.market.models.NavigationControl;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.BaseViewNew;

public class CommodityCalendarItemView extends BaseItemViewNew {

    private ThisViewHolder mViewHolder;
    private int mLayoutId;

    public CommodityCalendarItemView(Context context) {
        super(context);
        mLayoutId = R.layout.view_commodity_chart_item;
    }

    /**
     * Each call inflates a new row with no parent and wires it to the given commodity, which the
     * click listener keeps and may modify.
     */
    private View getListItem(final CommodityNew commodity) {
        View headerView = mInflater.inflate(R.layout.view_commodity_calendar_item, null);
        TextView column1 = (TextView) headerView
                .findViewById(R.id.column1);
        TextView column2 = (TextView) headerView
                .findViewById(R.id.column2);
        column1.setText(commodity.getShowCommodityName());
        // Spread is shown when present; otherwise premium/discount is shown. Both are formatted to
        // 2 decimals by Utils.formatFloat.
        if (!TextUtils.isEmpty(commodity.getSpread())) {
            column2.setText(Utils.formatFloat(commodity.getSpread(), 2));
        } else {
            column2.setText(Utils.formatFloat(commodity.getPremiumDiscount(), 2));
        }
        // The sparkline URL is a template whose "<symbol>" placeholder is replaced by the
        // commodity symbol. With no template or no symbol, the trend image is not bound.
        String url = RootFeedManager.getInstance().getCommoditySparkLinePremiumDiscountUrl();
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(commodity.getSymbol())) {
            url = url.replace("<symbol>", commodity.getSymbol());
            CustomImageViewNew cImageView = (CustomImageViewNew) headerView.findViewById(R.id.trend);
            cImageView.bindImage(url);
        }

        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, column1);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, column2);

        // The row's tag holds its commodity.
        headerView.setTag(commodity);
        headerView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CommodityDetailTabFragment fragment = new CommodityDetailTabFragment();
                // Copies the parent section from the enclosing view's navigation control into this
                // item's own control before it is handed to the fragment. This happens only when
                // both controls exist and the parent section is non-empty.
                BaseViewNew baseViewNew = CommodityCalendarItemView.this.getBaseViewNew();
                if (baseViewNew != null) {
                    NavigationControl navigationControl = baseViewNew.getNavigationControl();

                    if (CommodityCalendarItemView.this.mNavigationControl != null && navigationControl != null
                            && !TextUtils.isEmpty(navigationControl.getParentSection())) {
                        CommodityCalendarItemView.this.mNavigationControl.setParentSection(navigationControl.getParentSection());
                    }
                }

                fragment.setNavigationControl(mNavigationControl);

                // mContext must be a BaseActivity with a current fragment, and the detail screen
                // reuses that fragment's section item.
                fragment.setSectionItem(((BaseActivity)mContext).getCurrentFragment().getSectionItem());
                // When an F&O symbol exists, it overwrites the symbol on the shared commodity
                // object, so the bundle and any later use of this commodity carry the F&O symbol.
                if (!TextUtils.isEmpty(commodity.getFandOSymbol())) {
                    commodity.setSymbol(commodity.getFandOSymbol());
                }
                // These argument keys are what the detail fragment receives.
                Bundle bundle = new Bundle();
                bundle.putString("commoditySymbol", commodity.getSymbol());
                bundle.putString("commodityName", commodity.getCommodityName2());
                bundle.putString("commoditySpotSymbol", commodity.getSpotSymbol());
                bundle.putString("commodityHead", commodity.getCommodityHead());
                bundle.putString("commodityExpiryDate", commodity.getExpiryDate());
                fragment.setArguments(bundle);
                ((BaseActivity) mContext).changeFragment(fragment);

            }
        });
        return headerView;
    }

    private void populateView(CommodityCalendarItemModel commodityCalendarItemModel) {
        // Rows are rebuilt only for a non-empty list; a null model or an empty list leaves
        // llParent's existing children in place.
        if (commodityCalendarItemModel != null && commodityCalendarItemModel.getCommodities() != null &&
                commodityCalendarItemModel.getCommodities().size() != 0) {
            mViewHolder.llParent.removeAllViews();
            for (CommodityNew commodity : commodityCalendarItemModel.getCommodities()) {
                mViewHolder.llParent.addView(getListItem(commodity));
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        CustomViewHolder returnHolder = (CustomViewHolder) getViewHolder(mLayoutId, parent);
        ThisViewHolder viewHolder = new ThisViewHolder(returnHolder.itemView);
        // This keyed tag id must match the one read in onGetViewCalled.
        returnHolder.itemView.setTag(
                R.id.view_stock_share_holding_item,
                viewHolder);
        return returnHolder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object objectType, Boolean setLike) {

        View v = convertView;
        if (v == null) {
            v = super.getNewView(mLayoutId, parent);
        }
        mViewHolder = (ThisViewHolder) v.getTag(R.id.view_stock_share_holding_item);
        BusinessObjectNew bSection = (BusinessObjectNew) objectType;
        super.getPopulatedView(v, parent, bSection);
        v.setTag(bSection);
        // The cast requires the item to be a CommodityCalendarItemModel.
        populateView((CommodityCalendarItemModel) bSection);
        return v;
    }

    @Override
    public String getType() {
        return "15";
    }

    private class ThisViewHolder extends BaseViewHolder {
        LinearLayout llParent;

        public ThisViewHolder(View view) {
            llParent = (LinearLayout) view.findViewById(R.id.llParent);
        }
    }
}
