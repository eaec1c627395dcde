/*
 * Draws a scrollable row of tabs, one radio button per SectionItem of a NewsItemsNew, and reports
 * tab changes to a listener. onCreateHolder stores a ThisViewHolder as a tag on the row,
 * onGetViewCalled reads it into mViewHolder and rebuilds the buttons, and ThisViewHolder registers
 * this view as the radio group's listener. Button ids are list indices, so mSelectedId is both the
 * checked id and the selected section's index, and it survives rebinds so the same tab stays
 * checked.
 */
package com.et.market.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.managers.AppThemeChanger;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.NewsItemsNew;
import com.et.market.models.SectionItem;
import com.et.market.views.itemviews.BaseItemViewNew;

import java.util.ArrayList;

public class TabbedHeaderItemView extends BaseItemViewNew implements RadioGroup.OnCheckedChangeListener{

    private ThisViewHolder mViewHolder;
    private int mLayoutId = R.layout.view_item_tabbed_header;
    private int mSelectedId = 0;
    /**
     * These three values and dustUrl are only stored and returned here, for callers that track the
     * tab strip.
     */
    private int mTabbedPosition = -1;
    private int mTabbedArrayLength = 0;
    private String dustUrl = null;

    public TabbedHeaderItemView(Context context) {
        super(context);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Re-checking the current tab is ignored. This also covers rebinds: adding a button that
        // is already checked makes the RadioGroup report it, so this method runs with mSelectedId
        // and returns here.
        if(checkedId == mSelectedId){
            return;
        }

        ((BaseActivity)mContext).showProgressBar();
        mSelectedId = checkedId;
        // Uses mViewHolder, the holder bound most recently, for the scroll view.
        AppThemeChanger.moveHorizontalScrollViewToCenter(group, checkedId, mViewHolder.horizontalScrollView);
        AppThemeChanger.getInstance().setRadioGroupStyle(mContext, group, checkedId);
        final SectionItem childItem = (SectionItem) ((RadioButton) group.findViewById(mSelectedId)).getTag();
        // The listener is called without a null check, so it must be set before the user can
        // change tabs.
        mOnTabbedItemSelectedListener.onTabItemSelected(childItem,this);
    }

    public interface OnTabbedItemSelectedListener {
        public void onTabItemSelected(SectionItem sectionItem, TabbedHeaderItemView tabbedView);
    }

    private OnTabbedItemSelectedListener mOnTabbedItemSelectedListener;

    public void setOnTabbedItemSelectedListener(OnTabbedItemSelectedListener onTabbedItemSelectedListener) {
        mOnTabbedItemSelectedListener = onTabbedItemSelectedListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup container, int mViewType) {
        // getViewHolder is expected to return a CustomViewHolder; the inner holder rides along as
        // a tag so onGetViewCalled can find it from the row view.
        CustomViewHolder parentViewHolder = (CustomViewHolder) getViewHolder(mLayoutId, container);
        ThisViewHolder viewHolder = new ThisViewHolder(parentViewHolder.itemView);
        parentViewHolder.itemView.setTag(R.id.view_item_tabbed_header_id, viewHolder);
        return parentViewHolder;
    }

    @Override
    public View onGetViewCalled(View contentView, ViewGroup container, Object object, Boolean isFromTopBar) {
        if (contentView == null) {
            contentView = getNewView(mLayoutId, container);
        }
        mViewHolder = (ThisViewHolder) contentView.getTag(R.id.view_item_tabbed_header_id);
        BusinessObjectNew businessObject = (BusinessObjectNew) object;
        getPopulatedView(contentView, container, businessObject);

        contentView.setTag(businessObject);
        setViewData(contentView, businessObject, isFromTopBar);

        return contentView;

    }

    private void setViewData(View contentView, BusinessObjectNew businessObject, Boolean isFromTopBar) {
        ArrayList<SectionItem> itemsList = ((NewsItemsNew) businessObject).getSectionList();
        if(itemsList != null && itemsList.size()>0){
            // Old buttons are removed first so a rebind does not duplicate tabs; with an empty or
            // null list the previous buttons stay and only the styling below runs.
            mViewHolder.mParentRadioGroup.removeAllViews();
            for (int i = 0; i < itemsList.size(); i++) {
                RadioButton radioButton = (RadioButton) mInflater.inflate(R.layout.view_item_radiobutton, null, false);
                radioButton.setTag(itemsList.get(i));
                radioButton.setText(itemsList.get(i).getName());
                // The id equals the index, so tab 0 is checked on first bind because mSelectedId
                // starts at 0.
                radioButton.setId(i);
                if(mSelectedId == i){
                    radioButton.setChecked(true);
                }
                mViewHolder.mParentRadioGroup.addView(radioButton);
            }
        }
        AppThemeChanger.getInstance().setRadioGroupStyle(mContext, mViewHolder.mParentRadioGroup, mSelectedId);
    }

    private class ThisViewHolder extends BaseViewHolder{
        private HorizontalScrollView horizontalScrollView;
        private RadioGroup mParentRadioGroup;

        public ThisViewHolder(View itemView) {
            horizontalScrollView = (HorizontalScrollView) itemView.findViewById(R.id.home_pod_hScrollView);
            mParentRadioGroup = (RadioGroup) itemView.findViewById(R.id.parent_radio_group);
            mParentRadioGroup.setOnCheckedChangeListener(TabbedHeaderItemView.this);
        }
    }
    public String getDustUrl() {
        return dustUrl;
    }

    public void setDustUrl(String dustUrl) {
        this.dustUrl = dustUrl;
    }

    public int getTabbedArrayLength() {
        return mTabbedArrayLength;
    }

    public void setTabbedArrayLength(int mTabbedArrayLength) {
        this.mTabbedArrayLength = mTabbedArrayLength;
    }

    public int getTabbedPosition() {
        return mTabbedPosition;
    }

    public void setTabbedPosition(int mTabbedPosition) {
        this.mTabbedPosition = mTabbedPosition;
    }
}
