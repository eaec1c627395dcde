/*
 * Renders a section header row with the section name and, when the section has a URL, an arrow.
 * Tapping such a row opens a NewsListFragment for that section. The holder is tagged under
 * view_item_section_header_id by onCreateHolder, or by onGetViewCalled when that method creates
 * the row itself. onGetViewCalled then points mViewHolder at the row's holder and calls
 * setViewData, which sets the text, the arrow and the click handling.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.fragments.BaseFragment;
import com.et.market.fragments.NewsListFragment;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.NavigationControl;
import com.et.market.models.NewsItemsNew;
import com.et.market.models.SectionItem;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;

public class SectionHeaderItemView extends BaseItemViewNew{
    private int mLayoutId = R.layout.view_item_section_header;
    private ThisViewHolder mViewHolder;

    public SectionHeaderItemView(Context context) {
        super(context);
    }

    /**
     * Holds the name label and the arrow icon for one inflated header row.
     */
    private class ThisViewHolder extends BaseViewHolder {

        TextView sectionName;
        ImageView arrowIcon;

        public ThisViewHolder(View view) {
            sectionName = (TextView) view.findViewById(R.id.sectionName);
            arrowIcon = (ImageView) view.findViewById(R.id.arrowIcon);

            // The bold header font is applied once, when the holder is created.
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, new TextView[]{sectionName});

        }
    }

    /**
     * busObj is cast to NewsItemsNew, so any other BusinessObjectNew type throws
     * ClassCastException.
     */
    private void setViewData(View convertView, BusinessObjectNew busObj, Boolean isReuse){

        final NewsItemsNew newsItems = (NewsItemsNew)busObj;

        if (newsItems == null ){
            convertView = new View(mContext);
        }

        // The name is written only when it is non-empty. Otherwise a recycled row keeps its
        // previous text.
        if(! TextUtils.isEmpty(newsItems.getSectionName())){
            mViewHolder.sectionName.setText(newsItems.getSectionName());
        }

        // Without a URL the arrow is hidden and a click listener set during an earlier bind of a
        // recycled row is cleared.
        if (!TextUtils.isEmpty(newsItems.getSectionUrl())) {

            mViewHolder.arrowIcon.setVisibility(View.VISIBLE);
            convertView.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The listener reads from newsItems as captured at bind time, so a click opens
                    // the section this row was last bound to.
                    String clickedSectionName = newsItems.getSectionName();
                    BaseFragment fragment = new NewsListFragment();
                    SectionItem subSectionItem = new SectionItem();
                    subSectionItem.setName(clickedSectionName);
                    subSectionItem.setDefaultUrl(newsItems.getSectionUrl());
                    // The new fragment loads its list from the section URL, stored as the default
                    // URL of a fresh SectionItem.
                    fragment.setSectionItem(subSectionItem);
                    if (mNavigationControl != null) {
                        // The title is set on the shared control, but the current section is set
                        // only on a clone. The shared instance's current section therefore stays
                        // unchanged.
                        mNavigationControl.setActionBarTitle(clickedSectionName);
                        NavigationControl navigationCopy = (NavigationControl)mNavigationControl.clone();
                        navigationCopy.setCurrentSection(clickedSectionName);
                        fragment.setNavigationControl(navigationCopy);
                    }
                    ((BaseActivity) mContext).changeFragment(fragment);

                }
            });
        } else {
            mViewHolder.arrowIcon.setVisibility(View.GONE);
            convertView.setOnClickListener(null);
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // getViewHolder inflates mLayoutId. The new holder is tagged under the same key that
        // onGetViewCalled reads.
        BaseItemViewNew.CustomViewHolder viewHolder = (BaseItemViewNew.CustomViewHolder) getViewHolder(mLayoutId, parent);
        View newView = viewHolder.itemView;
        ThisViewHolder thisViewHolder = new ThisViewHolder(newView);
        viewHolder.itemView.setTag(R.id.view_item_section_header_id, thisViewHolder);
        return viewHolder;
    }

    @Override
    public View onGetViewCalled(View convertView, ViewGroup parent, Object item, Boolean isFromFirstNews) {

        if (convertView == null) {
            convertView = super.getNewView(mLayoutId, parent);
            // A row created here gets its holder attached at once, so the getTag call below always
            // finds a holder.
            convertView.setTag(R.id.view_item_section_header_id, new ThisViewHolder(convertView));
        }
        mViewHolder = (ThisViewHolder) convertView.getTag(R.id.view_item_section_header_id);
        BusinessObjectNew businessObject = (BusinessObjectNew) item;
        super.getPopulatedView(convertView, parent, businessObject);
        // The business object is stored as the view's keyless default tag.
        convertView.setTag(businessObject);
        setViewData(convertView, businessObject, isFromFirstNews);
        return convertView;
    }

}
