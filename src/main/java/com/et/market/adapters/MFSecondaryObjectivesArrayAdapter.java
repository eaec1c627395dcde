/*
 * Shows a list of strings in a single-text-view layout, left-aligned, with the row at
 * selectedIndex in a semibold font and every other row in the regular font.
 */
package com.et.market.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.et.market.R;
import com.et.market.util.Utils;

import java.util.ArrayList;

public class MFSecondaryObjectivesArrayAdapter extends ArrayAdapter<String> {

	private final LayoutInflater mInflater;
	private ArrayList<String> objects;
	/**
	 * Fixed at construction; a value outside the list's range leaves every row regular.
	 */
	private int selectedIndex;
	private Context mContext;

	public MFSecondaryObjectivesArrayAdapter(Context context, ArrayList<String> objects,
			int selectedIndex) {
		super(context, R.layout.view_textview, R.id.textview, objects);
		mContext = context;
		this.objects = objects;
		this.selectedIndex = selectedIndex;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		super.getView(position, convertView, parent);
		if (convertView == null)
			convertView = mInflater.inflate(R.layout.view_textview, null);
		TextView textView = (TextView) convertView.findViewById(R.id.textview);
		textView.setText(objects.get(position));
		textView.setGravity(Gravity.LEFT);
		// The font is set on both branches, so a recycled row never keeps the semibold face; with
		// selectedIndex 1, rows 0 and 2 get regular and row 1 gets semibold.
		if(selectedIndex==position)
			Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, new TextView[]{textView});
		else
			Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{textView});
		return convertView;
	}

}
