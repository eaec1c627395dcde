/*
 * Fills one data row of an allocation-style table from a `String[]`. The holder is created and
 * tagged in `onCreateHolder` and read back by the same tag id in `onGetViewCalled`. The first
 * entry is shown as given. The second and third are parsed and rounded to two places when
 * possible. A fourth column appears only when the array has exactly four entries.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;

public class AssetAllocationItemView extends BaseItemViewNew {
    /**
     * The same layout is used when creating a holder and when no view is passed in to reuse.
     */
    private int mLayoutId = R.layout.view_item_asset_allocation;
    private ThisViewHolder mViewHolder;

    public AssetAllocationItemView(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int layout) {
        CustomViewHolder holder = (CustomViewHolder) getViewHolder(mLayoutId, parent);
        ThisViewHolder assetHoldingView =
                new ThisViewHolder(holder.itemView);
        // This tag id must match the one read back in `onGetViewCalled`.
        holder.itemView.setTag(R.id.view_asset_allocation_item, assetHoldingView);
        return holder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup viewGroup,
                                Object object, Boolean isRecycled) {
        View view = convertView;

        if (view == null)
            view = super.getNewView(mLayoutId, viewGroup);
        mViewHolder = (ThisViewHolder) view.getTag(R.id.view_asset_allocation_item);

        // The object must be a `String[]` with at least three entries; a shorter array throws on
        // index 1 or 2 outside the try blocks.
        String[] objArray = (String[]) object;
        mViewHolder.column1.setText(objArray[0]);
        try {
            // An empty value is shown empty, so a recycled row keeps no earlier text. The same
            // holds for column3 below.
            if (!TextUtils.isEmpty(objArray[1])) {
                // For example "12.3456" is parsed as a float and passed to `Utils.round` with 2,
                // and the result is turned into a string.
                String value = "" + Utils.round(Float.parseFloat(objArray[1]), 2);
                mViewHolder.column2.setText(value);
            } else {
                mViewHolder.column2.setText(objArray[1]);
            }
        } catch (Exception e) {
            // Text that does not parse as a float is shown exactly as given.
            mViewHolder.column2.setText(objArray[1]);
        }
        try {
            // The third entry follows the same rules as the second.
            if (!TextUtils.isEmpty(objArray[2])) {
                String value = "" + Utils.round(Float.parseFloat(objArray[2]), 2);
                mViewHolder.column3.setText(value);
            } else {
                mViewHolder.column3.setText(objArray[2]);
            }
        } catch (Exception e) {
            mViewHolder.column3.setText(objArray[2]);
        }
        // Only a length of exactly four shows the fourth column; any other length, including five
        // or more, hides it.
        if (objArray.length == 4) {
            mViewHolder.column4.setVisibility(View.VISIBLE);
            mViewHolder.column4.setText(objArray[3]);
        } else {
            mViewHolder.column4.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Caches the four column views and gives them all the regular font once, when the holder is
     * created.
     */
    private class ThisViewHolder extends BaseViewHolder {
        TextView column1, column2, column3, column4;

        public ThisViewHolder(View view) {
            column1 = (TextView) view.findViewById(R.id.column1);
            column2 = (TextView) view.findViewById(R.id.column2);
            column3 = (TextView) view.findViewById(R.id.column3);
            column4 = (TextView) view.findViewById(R.id.column4);


            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR,
                    column1);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR,
                    column2);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR,
                    column3);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR,
                    column4);
        }
    }

}
