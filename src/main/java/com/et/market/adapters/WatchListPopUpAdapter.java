/*
 * Lists watchlist names in a popup using a row layout and text view id chosen by the caller. Every
 * row is tagged with the one BusinessObjectNew given at construction, so a click handler can read
 * which business object the choice refers to.
 */
package com.et.market.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.et.market.R;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.portfolio.WatchlistPojo;

import java.util.ArrayList;

public class WatchListPopUpAdapter extends ArrayAdapter {

	private final LayoutInflater mInflater;
	private ArrayList<WatchlistPojo> objects;
	private Context mContext;
	private BusinessObjectNew businessObject;
	/**
	 * Layout and text view id are kept so getView can inflate rows itself and cache the text view
	 * in a holder.
	 */
	private int mResource,textViewId;


	public WatchListPopUpAdapter(Context context, int resId, int textViewResourceId, ArrayList<WatchlistPojo> objects, BusinessObjectNew businessObject) {
		super(context, resId,textViewResourceId,objects);
		mContext = context;
		this.objects = objects;
		mInflater = LayoutInflater.from(context);
        mResource=resId;
		textViewId = textViewResourceId;
		this.businessObject = businessObject;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		PopUpHolder holder;
		if (convertView == null){
			convertView = mInflater.inflate(mResource, parent, false);
			holder = new PopUpHolder();
			holder.textView = (TextView) convertView.findViewById(textViewId);
			convertView.setTag(holder);
		}else
			holder = (PopUpHolder)convertView.getTag();

		// This keyed tag sits beside the holder in the default tag, so neither overwrites the
		// other; it is set on every call because rows are recycled.
		convertView.setTag(R.string.tag_business_object, businessObject);
		holder.textView.setText(objects.get(position).watchListName);

		return convertView;
	}

	private static class PopUpHolder {
		TextView textView;
	}

}
