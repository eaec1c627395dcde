/*
 * Lists strings in a single-text-view layout, left-aligned in the regular font, and gives bold
 * style to each entry equal to selectedValue, ignoring case.
 */
package com.et.market.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.et.market.R;
import com.et.market.util.Utils;

import java.util.ArrayList;

public class QRArrayAdapter extends ArrayAdapter {

	private final LayoutInflater mInflater;
	private ArrayList<String> objects;
	/**
	 * Compared ignoring case; a null value matches no row, so every row shows normal style.
	 */
	private String selectedValue;
	private Context mContext;

	public QRArrayAdapter(Context context, ArrayList<String> objects,
			String selectedValue) {
		super(context, R.layout.view_textview,R.id.textview,objects);
		mContext = context;
		this.objects = objects;
		this.selectedValue = selectedValue;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		super.getView(position, convertView, parent);
		if (convertView == null)
			convertView = mInflater.inflate(R.layout.view_textview, null);
		TextView textView = (TextView) convertView.findViewById(R.id.textview);
		String value = objects.get(position);
		textView.setText(value);
		textView.setGravity(Gravity.LEFT);
		Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, textView);
		// Style is set on both branches so a recycled row drops an earlier bold; with
		// selectedValue "Weekly", the row "weekly" is bold.
		if(value.equalsIgnoreCase(selectedValue))
			textView.setTypeface(null, Typeface.BOLD);
		else
			textView.setTypeface(null, Typeface.NORMAL);
		return convertView;
	}

}
