/*
 * Draws a two-line section header whose options control opens a popup list of result types and
 * reports the picked one through a callback. Each bind fetches the row's holder from a view tag
 * and sets the header text and the control's visibility from an Object[] payload. setData supplies
 * the options, the current choice and the callback; showPopUp reads them when the control is
 * clicked, so setData has to run first for the popup to appear. The inner holder registers this
 * item view as the control's click listener, which routes taps into onClick.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.adapters.QRArrayAdapter;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;

import java.util.ArrayList;

public class StockHeaderQuarterlyResultsItemView extends BaseItemViewNew{

	private int mLayoutId = R.layout.view_section_header_twoline;

	/**
	 * Holder of the row bound most recently; onGetViewCalled replaces it on each bind.
	 */
	private ThisViewHolder mViewHolder;
    /**
     * Popup entries; a null or empty list makes showPopUp do nothing.
     */
    private ArrayList<String> resultTypeOptions;
    /**
     * Current choice, handed to the adapter so it can mark the matching entry.
     */
    private String selectedValue;
    private OnResultTypeSelectedListener onResultTypeSelectedListener;

    public interface OnResultTypeSelectedListener {
        void onResultTypeSelected(String selectedValue);
    }

	public StockHeaderQuarterlyResultsItemView(Context context) {
		super(context);
	}

    @Override
    public void onClick(final View v) {
        super.onClick(v);

        // Only the options control is handled here; other ids get only the superclass handling.
        switch (v.getId()){
            case R.id.secondary_options:
                showPopUp(v);
                break;
        }
    }

    @Override
	public  RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int position) {
		CustomViewHolder createdHolder = (CustomViewHolder) getViewHolder(mLayoutId ,parent);

		ThisViewHolder viewHolder = new ThisViewHolder(createdHolder.itemView);
		// The holder is stored under the same tag key that onGetViewCalled reads, so rows made
		// here and rows made there are bound the same way.
		createdHolder.itemView.setTag(R.id.view_two_line_section_header_item, viewHolder);

		return createdHolder;
	}

	@Override
	public View onGetViewCalled(View view, ViewGroup parent, Object data, Boolean isShownFirstTime) {
		if (view == null) {
			view = super.getNewView(mLayoutId, parent);
			view.setTag(R.id.view_two_line_section_header_item, new ThisViewHolder(view));
		}
		mViewHolder = (ThisViewHolder) view.getTag(R.id.view_two_line_section_header_item);

		// Data is expected to be an Object[] holding title, subtitle and a Boolean for options
		// visibility. Arrays with fewer than three elements leave the row as it was.
		Object[] objects = (Object[]) data;
		if(objects.length > 2){
			mViewHolder.sectionHeader.setText(objects[0].toString());
			mViewHolder.sectionSubtitle.setText(objects[1].toString());
			Boolean optionsVisible = (Boolean)(objects[2]);
			mViewHolder.options.setVisibility(optionsVisible ?View.VISIBLE : View.INVISIBLE);
		}

		return view;
	}

    /**
     * Stores references, not copies, so later changes to the list show up in the next popup.
     */
    public void setData(ArrayList<String> options, String selectedValue, OnResultTypeSelectedListener resultTypeSelectedListener){
        this.resultTypeOptions = options;
        this.selectedValue = selectedValue;
        this.onResultTypeSelectedListener = resultTypeSelectedListener;
    }

    public void showPopUp(final View selectedItem){
        if (resultTypeOptions != null && resultTypeOptions.size() > 0) {
            // A new modal popup is built on every click, anchored to the tapped control.
            final ListPopupWindow listPopupWindow = new ListPopupWindow(mContext);
            listPopupWindow.setModal(true);
            listPopupWindow.setAdapter(new QRArrayAdapter(mContext, resultTypeOptions, selectedValue));
            listPopupWindow.setAnchorView(selectedItem);
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            int width = display.getWidth();
            // Half the default display's width in pixels, for example 1080 wide gives a 540-wide
            // popup.
            listPopupWindow.setWidth(width/2);
            listPopupWindow.show();

            // The click listener is attached after show() because the popup's ListView is only
            // available once it is showing.
            listPopupWindow.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes resultTypeOptions directly because the adapter was
                    // built from that same list.
                    onResultTypeSelectedListener.onResultTypeSelected(resultTypeOptions.get(position));
                    listPopupWindow.dismiss();
                }
            });
        }
    }

	
	/**
	 * Finds the header, subtitle and options views once per row and applies the fonts.
	 */
	private class ThisViewHolder extends BaseViewHolder{

		TextView sectionHeader, sectionSubtitle;
        private View options;

		public ThisViewHolder(View view) {
			sectionHeader = (TextView) view.findViewById(R.id.section_header);
			sectionSubtitle = (TextView) view.findViewById(R.id.section_subtitle);

			Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, sectionHeader);
			Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, sectionSubtitle);

			options = view.findViewById(R.id.secondary_options);
			// Points taps on the options control at the outer item view's onClick.
			options.setOnClickListener(StockHeaderQuarterlyResultsItemView.this);
        }
	}
}
