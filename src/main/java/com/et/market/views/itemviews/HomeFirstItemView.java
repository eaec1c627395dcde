/*
 * Binds a header row from a data object. onCreateHolder stores a ThisViewHolder under a keyed tag,
 * and onGetViewCalled recovers it, runs the base population, tags the view with the data and calls
 * setViewData. setViewData treats the data as a CommodityKeyFundamentalModel and clears the unit
 * text only when it carries a commodity.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.CommodityKeyFundamentalModel;
import com.et.market.views.BaseViewHolder;
import com.library.basemodels.BusinessObject;

public class HomeFirstItemView extends BaseItemViewNew {


    private int mLayoutId = R.layout.view_commodity_detail_header_item;
    private ThisViewHolder mViewHolder;

    public HomeFirstItemView(Context context) {
        super(context);
    }


    /**
     * Returns early when there is no commodity, leaving the unit text unchanged. The cast throws
     * ClassCastException for any other BusinessObject type.
     */
    private void setViewData(BusinessObject bo) {
        CommodityKeyFundamentalModel commodityKeyFundamentalModel = (CommodityKeyFundamentalModel) bo;
        if (commodityKeyFundamentalModel.getCommodity() == null)
            return;
        mViewHolder.unit.setText("");

    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View convertView;

        CustomViewHolder viewHolder = (CustomViewHolder) getViewHolder(mLayoutId, parent);
        convertView = viewHolder.itemView;
        ThisViewHolder holder = new ThisViewHolder(convertView);
        viewHolder.itemView.setTag(R.id.view_commodity_detail_header_item, holder);
        return viewHolder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object dataObject, Boolean isFromLazyLoading) {
        if (convertView == null) {
            convertView = super.getNewView(mLayoutId, parent);
        }
        mViewHolder = (ThisViewHolder) convertView.getTag(R.id.view_commodity_detail_header_item);
        BusinessObjectNew bo = (BusinessObjectNew) dataObject;
        // The base population runs before the plain tag is replaced with the data object and
        // before setViewData.
        super.getPopulatedView(convertView, parent, bo);
        convertView.setTag(bo);
        setViewData(bo);
        return convertView;
    }

    public class ThisViewHolder extends BaseViewHolder {

        TextView unit;
        public ThisViewHolder(View view) {
        }

    }
}
