/*
 * Binds one ETF summary result into a scheme information row of label and value pairs: AMC name,
 * fund type, primary and secondary objectives, fund size and benchmark index. The holder is built
 * either in onCreateHolder or, for a newly inflated view, in onGetViewCalled, and it is kept as a
 * tag on the item view. Each bind copies the holder into mViewHolder before setViewData writes the
 * labels and values through it.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.ETFSummaryModel;
import com.et.market.views.BaseViewHolder;

public class ETFSummarySchemeInfoItemVIew extends BaseItemViewNew {
    private int mLayoutId = R.layout.view_etf_summary_scheme_info_layout;
    private ThisViewHolder mViewHolder;

    public ETFSummarySchemeInfoItemVIew(Context context) {
        super(context);
    }

    private void setLabels() {
        // The labels are fixed English strings written on each bind rather than taken from
        // resources.
        mViewHolder.fundHouseLabel.setText("Fund House");
        mViewHolder.schemeTypeLabel.setText("Scheme Type");
        mViewHolder.schemeClassLabel.setText("Scheme Category");
        mViewHolder.schemeCategoryLabel.setText("Scheme Class");
        mViewHolder.aumLabel.setText("AUM (Rs Cr)");
        mViewHolder.benchmarkLabel.setText("Benchmark");
    }

    private void setViewData(BusinessObjectNew businessObjectNew) {
        // A null item skips both labels and values, so a recycled row keeps what it showed before.
        ETFSummaryModel.SearchResult searchResult = (ETFSummaryModel.SearchResult) businessObjectNew;
        if (searchResult != null) {
            setLabels();
            mViewHolder.amcNameTV.setText(searchResult.getAMCName());
            mViewHolder.fundTypeName.setText(searchResult.getFundTypeName());
            // Values are written as the model returns them, with no formatting or fallback text.
            mViewHolder.primaryObjective.setText(searchResult
                    .getPrimaryObjective());
            mViewHolder.secondaryObjective.setText(searchResult
                    .getSecondaryObjective());
            mViewHolder.aumValue.setText(searchResult
                    .getFundSize());
            mViewHolder.benchmarkValue.setText(searchResult
                    .getBenchMarkIndexName());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        CustomViewHolder holder = (CustomViewHolder) getViewHolder(mLayoutId, parent);
        ThisViewHolder thisViewHolder = new ThisViewHolder(holder.itemView);
        // onGetViewCalled reads back the same tag key, so both creation paths must use it.
        holder.itemView.setTag(R.id.view_etf_summary_scheme_item, thisViewHolder);
        return holder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object object, Boolean isDataOfCurrentHeading) {
        View view = convertView;
        if (view == null) {
            view = super.getNewView(mLayoutId, parent);
            // A view inflated here gets its holder at once, so the tag lookup below also finds one
            // on this path.
            view.setTag(R.id.view_etf_summary_scheme_item, new ThisViewHolder(view));
        }
        // This assumes a recycled view was made here or through onCreateHolder; a view without the
        // tag gives a null holder.
        mViewHolder = (ThisViewHolder) view.getTag(R.id.view_etf_summary_scheme_item);
        BusinessObjectNew businessObjectNew = (BusinessObjectNew) object;
        // The base class populates the view before this row's own fields are filled.
        super.getPopulatedView(view, parent, businessObjectNew);
        setViewData(businessObjectNew);
        return view;
    }

    /**
     * Holds the twelve text views, six labels and six values, found in the inflated layout.
     */
    private class ThisViewHolder extends BaseViewHolder {
        TextView fundHouseLabel;
        TextView schemeTypeLabel;
        TextView schemeClassLabel;
        TextView schemeCategoryLabel;
        TextView aumLabel;
        TextView benchmarkLabel;
        TextView amcNameTV;
        TextView fundTypeName;
        TextView primaryObjective;
        TextView secondaryObjective;
        TextView aumValue;
        TextView benchmarkValue;


        public ThisViewHolder(View view) {
            // Each widget is looked up once per holder; an id missing from the layout leaves that
            // field null.
            fundHouseLabel = view.findViewById(R.id.etf_fund_house_label);
            schemeTypeLabel = view.findViewById(R.id.etf_scheme_type_label);
            schemeClassLabel = view.findViewById(R.id.etf_scheme_class_label);
            schemeCategoryLabel = view.findViewById(R.id.etf_scheme_category_label);
            aumLabel = view.findViewById(R.id.etf_aum_label);
            benchmarkLabel = view.findViewById(R.id.etf_benchmark_label);
            amcNameTV = view.findViewById(R.id.etf_amc_name);
            fundTypeName = view.findViewById(R.id.etf_fund_type_name);
            primaryObjective = view.findViewById(R.id.etf_primary_objective);
            secondaryObjective = view.findViewById(R.id.etf_secondary_objective);
            aumValue = view.findViewById(R.id.etf_aum_value);
            benchmarkValue = view.findViewById(R.id.etf_benchmark_value);
        }
    }
}
