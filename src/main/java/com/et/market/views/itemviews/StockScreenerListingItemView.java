/*
 * Renders one stock screener card in a horizontal list. The card shows an image and an optional
 * headline, and taps are passed to a registered listener. The view is inflated once, and a holder
 * caching the image and headline views is stored on its root under a resource-id key. Each
 * populate call reads that holder into mViewHolder before setViewData binds the item. The root's
 * plain tag is overwritten with the bound item, and onClick reads it back to hand the
 * ScreenerListingItem to the listener set through setOnStockScreenerItemClickListener.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.managers.CustomImageViewNew;
import com.et.market.managers.Interfaces;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.ScreenerListingItem;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;

/**
 * Stock screener item view , usd to show a stock screener
 */
public class StockScreenerListingItemView extends BaseItemViewNew {


    private int mLayoutId;


    /**
     * Holder of the view being populated right now; it is reassigned on every bind, so it refers
     * only to the most recently bound view.
     */
    private ThisViewHolder mViewHolder;

    /**
     * Callback that onClick hands the tapped item to; the parent listing sets it before populating
     * each card.
     */
    private Interfaces.OnStockScreenerItemClickListener onStockScreenerItemClickListener ;


    public StockScreenerListingItemView(Context context) {
        super(context);

        mLayoutId = R.layout.view_item_listing_stock_screener;

    }

    /**
     * set data for this view .
     *
     * @param ob BusinessObject to be set
     */
    private void setViewData(BusinessObjectNew ob) {
        // The cast assumes every object bound here is a ScreenerListingItem; any other
        // BusinessObjectNew subtype throws ClassCastException.
        ScreenerListingItem item = (ScreenerListingItem) ob;
        mViewHolder.stockScreenerImage.bindImage(item.getImg());


        /** item head line **/
        if(!TextUtils.isEmpty(item.getHl())){
            mViewHolder.headLine.setText(item.getHl());
            mViewHolder.headLine.setVisibility(View.VISIBLE);
        }else {
            mViewHolder.headLine.setVisibility(View.GONE);
        }




    }

    @Override
    public View getPopulatedView(View view, ViewGroup parent, BusinessObjectNew ob) {

        // Only a fresh view is inflated; a recycled view already carries the holder tag set in
        // this branch.
        if (view == null) {

            CustomViewHolder v = (CustomViewHolder) getViewHolder(mLayoutId, parent);
            ThisViewHolder viewHolder = new ThisViewHolder(v.itemView);
            v.itemView.setTag(R.id.view_item_stock_screener_listing, viewHolder);
            view = v.itemView;
        }

        // The holder is read from the keyed tag because the plain tag is overwritten with the data
        // item two lines below.
        mViewHolder = (ThisViewHolder) view.getTag(R.id.view_item_stock_screener_listing);
        super.getPopulatedView(view, parent, ob);
        // onClick reads this tag back to find the tapped item, so it is set on every bind.
        view.setTag(ob);

        setViewData(ob);

        return view;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        BusinessObjectNew tag = (BusinessObjectNew) v.getTag();
        // Tags of any other type are ignored and no callback fires.
        if((tag instanceof ScreenerListingItem)) {
            ScreenerListingItem screenerListingItem = (ScreenerListingItem) tag;
            onStockScreenerItemClickListener.onItemClickListener(screenerListingItem);
        }

    }



    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        CustomViewHolder v = (CustomViewHolder) getViewHolder(mLayoutId, parent);
		ThisViewHolder viewHolder = new ThisViewHolder(v.itemView);
		// The tag key is the same one onGetViewCalled and getPopulatedView read, so the holder can
		// be found again.
		v.itemView.setTag(R.id.view_item_stock_screener_listing, viewHolder);

        return v;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object object, Boolean isAttached) {

        if (convertView == null) {
            convertView = super.getNewView(mLayoutId, parent);
        }

        mViewHolder = (ThisViewHolder) convertView.getTag(R.id.view_item_stock_screener_listing);
        BusinessObjectNew ob = (BusinessObjectNew) object;
        super.getPopulatedView(convertView, parent, ob);
        convertView.setTag(ob);
        // On this path the outer item view itself handles the root's clicks through onClick.
        convertView.setOnClickListener(this);

        setViewData(ob);

        return convertView;

    }

    public void setOnStockScreenerItemClickListener(Interfaces.OnStockScreenerItemClickListener onStockScreenerItemClickListener_) {
        this.onStockScreenerItemClickListener = onStockScreenerItemClickListener_;
    }



    /**
	 * Stores reference to the views to be shown.
	 */
	public class ThisViewHolder extends BaseViewHolder {
		CustomImageViewNew stockScreenerImage;
		TextView headLine;

		public ThisViewHolder(View convertView) {
            this.stockScreenerImage= (CustomImageViewNew) convertView.findViewById(R.id.stock_screener_image);
            this.headLine = (TextView) convertView.findViewById(R.id.stock_screener_headline);
            // mContext is the enclosing item view's context, available because the holder is an
            // inner class.
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM,headLine);
		}

	}


}
