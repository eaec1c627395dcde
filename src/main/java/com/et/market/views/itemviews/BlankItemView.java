/*
 * Inflates a blank layout and binds no data, whatever item it is given.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.views.BaseViewHolder;

/**
 * 
 * Blank item view is just to add some space in 
 * between 
 * 
 *
 */
public class BlankItemView extends BaseItemViewNew {
	
	private int mLayoutId = R.layout.view_item_blank;
	private ItemViewHolder mViewHolder; 

	public BlankItemView(Context mContext) {
		super(mContext);
	}

	@Override
	public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int position) {
		RecyclerView.ViewHolder viewHolder = (BaseItemViewNew.CustomViewHolder) getViewHolder(mLayoutId, parent);
		// The holder has no fields but is still tagged, so this view follows the same
		// create-and-fetch pattern as the other item views.
		ItemViewHolder holder = new ItemViewHolder(viewHolder.itemView);
		viewHolder.itemView.setTag(R.id.view_item_blank_id,holder);
		return viewHolder;
	}

	@Override
	public View onGetViewCalled(View convertView, ViewGroup parent, Object obj, Boolean isLastView) {
		
		if(convertView==null){
			convertView = super.getNewView(mLayoutId, parent);
		}
		// There is nothing to fill, so the item passed in is ignored.
		mViewHolder = (ItemViewHolder) convertView.getTag(R.id.view_item_blank_id);		
		return convertView;
	}
	
	private class ItemViewHolder extends  BaseViewHolder{

		public ItemViewHolder(View itemView) {
		}

	}

}
