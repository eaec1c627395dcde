/*
 * Lets the user build a screener from filter groups passed in as "FILTERS_LIST". Picking a group
 * clears every selected flag, redraws all headings and rebuilds the right pane of check boxes.
 * Each check box writes straight into its value's selected flag and refreshes the group's filled
 * flag, so choices live in the shared model objects and survive switching groups. Apply walks all
 * groups and sub-groups, turns every selected value into a ScreenerCustomFilter, and hands them
 * with the same filter list to the detail screen.
 */
package com.et.market.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.managers.Interfaces;
import com.et.market.models.PreDefinedScreenerItem;
import com.et.market.models.ScreenerCustomFilter;
import com.et.market.models.ScreenerFilter;
import com.et.market.models.ScreenerFilterItem;
import com.et.market.models.ScreenerFilterItemValues;
import com.et.market.views.itemviews.ScreenerFilterHeadingItemView;

import java.util.ArrayList;

/**
 * Making a screener: the filter groups ("FILTERS_LIST") on the left, the choices of the group picked
 * on the right. Apply opens the stocks the chosen values pick (ScreenerDetailFragment), from where the
 * new screener can be saved.
 */
public class ScreenerFilterFrgament extends BaseFragmentETMarket implements Interfaces.OnFilterHeaderClickListener {

    /**
     * Not used here; it is only passed on to ScreenerDetailFragment.
     */
    private Interfaces.OnUserScreenerRefresh mOnUserScreenerRefresh;
    /**
     * Stays empty when no "FILTERS_LIST" argument is given. The screen then shows no groups and
     * Apply only shows the select-a-filter message.
     */
    private ArrayList<ScreenerFilter> mFilterList = new ArrayList<>();
    private LinearLayout mHeadingContainer;
    private LinearLayout mValuesContainer;

    public void setOnUserScreenerRefresh(Interfaces.OnUserScreenerRefresh onUserScreenerRefresh) {
        mOnUserScreenerRefresh = onUserScreenerRefresh;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().getSerializable("FILTERS_LIST") != null) {
            mFilterList = (ArrayList<ScreenerFilter>) getArguments().getSerializable("FILTERS_LIST");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_screener_filter, container, false);
            mHeadingContainer = (LinearLayout) mView.findViewById(R.id.screener_filter_headings);
            mValuesContainer = (LinearLayout) mView.findViewById(R.id.screener_filter_values);
            mView.findViewById(R.id.screener_filter_apply).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    applyFilters();
                }
            });
            // The first screen opens on the first group's first sub-group, or on the group itself
            // when it has none.
            if (!mFilterList.isEmpty()) {
                onFilterHeaderSelected(firstSelectable(mFilterList.get(0)));
            }
            setGAandScreenName("stockscreener/createfilter");
        } else if (mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        return mView;
    }

    /**
     * A group with sub-groups is not picked itself; its first sub-group is picked instead.
     */
    private static ScreenerFilter firstSelectable(ScreenerFilter filter) {
        if (filter.getSubSection() != null && !filter.getSubSection().isEmpty()) {
            return filter.getSubSection().get(0);
        }
        return filter;
    }

    private void showHeadings() {
        mHeadingContainer.removeAllViews();
        for (ScreenerFilter filter : mFilterList) {
            ScreenerFilterHeadingItemView headingView = new ScreenerFilterHeadingItemView(mContext);
            headingView.setOnFilterHeaderClickListener(this);
            // Heading rows reuse the item view's holder-based creation with position 0, but are
            // added straight to a LinearLayout and not to a RecyclerView.
            RecyclerView.ViewHolder holder = headingView.onCreateHolder(mHeadingContainer, 0);
            mHeadingContainer.addView(headingView.onGetViewCalled(holder.itemView, mHeadingContainer, filter, false));
        }
    }

    /** Shows the choices of the picked group, each a check box kept in its value's selected flag. */
    @Override
    public void onFilterHeaderSelected(final ScreenerFilter clickedHeaderItem) {
        // Flags are cleared on every group and sub-group so that only the clicked one is marked
        // when showHeadings redraws the list.
        for (ScreenerFilter filter : mFilterList) {
            filter.setSelected(false);
            if (filter.getSubSection() != null) {
                for (ScreenerFilter sub : filter.getSubSection()) {
                    sub.setSelected(false);
                }
            }
        }
        clickedHeaderItem.setSelected(true);
        showHeadings();
        // The right pane is rebuilt from scratch on every pick. An item without values gets only
        // its name label.
        mValuesContainer.removeAllViews();
        if (clickedHeaderItem.getScreenerFilterItems() == null) {
            return;
        }
        for (ScreenerFilterItem item : clickedHeaderItem.getScreenerFilterItems()) {
            TextView name = new TextView(mContext);
            name.setText(item.getName());
            mValuesContainer.addView(name);
            if (item.getValues() == null) {
                continue;
            }
            for (final ScreenerFilterItemValues value : item.getValues()) {
                CheckBox checkBox = new CheckBox(mContext);
                checkBox.setText(value.getDisplay());
                // The box starts from the model's flag, so values chosen earlier stay ticked when
                // their group is shown again.
                checkBox.setChecked(value.isSelected());
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        value.setSelected(isChecked);
                        // Rechecked over the whole group after each toggle. Unticking its last
                        // chosen value clears the filled flag.
                        clickedHeaderItem.setFilledFilter(hasSelection(clickedHeaderItem));
                    }
                });
                mValuesContainer.addView(checkBox);
            }
        }
    }

    /**
     * Returns at the first selected value found; null item or value lists count as nothing chosen.
     */
    private static boolean hasSelection(ScreenerFilter filter) {
        if (filter.getScreenerFilterItems() != null) {
            for (ScreenerFilterItem item : filter.getScreenerFilterItems()) {
                if (item.getValues() != null) {
                    for (ScreenerFilterItemValues value : item.getValues()) {
                        if (value.isSelected()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /** The custom filters the chosen values make, over every group and sub-group. */
    ArrayList<ScreenerCustomFilter> getCustomFilters() {
        ArrayList<ScreenerCustomFilter> customFilters = new ArrayList<>();
        // Groups and sub-groups are flattened in order. A group A with sub-groups A1 and A2 gives
        // [A, A1, A2], and the filters come out in that order.
        ArrayList<ScreenerFilter> filters = new ArrayList<>();
        for (ScreenerFilter filter : mFilterList) {
            filters.add(filter);
            if (filter.getSubSection() != null) {
                filters.addAll(filter.getSubSection());
            }
        }
        for (ScreenerFilter filter : filters) {
            if (filter.getScreenerFilterItems() == null) {
                continue;
            }
            for (ScreenerFilterItem item : filter.getScreenerFilterItems()) {
                if (item.getValues() == null) {
                    continue;
                }
                for (ScreenerFilterItemValues value : item.getValues()) {
                    if (value.isSelected()) {
                        ScreenerCustomFilter customFilter = new ScreenerCustomFilter();
                        customFilter.setFilterName(item.getName());
                        // A value's own field wins; only when it is null is the item's column name
                        // used.
                        customFilter.setFirstOperand(value.getField() != null ? value.getField() : item.getColname());
                        customFilter.setOperator(value.getOperator());
                        customFilter.setCustomValue(value.getValue());
                        customFilter.setMinValue(value.getMinValue());
                        customFilter.setMaxValue(value.getMaxValue());
                        customFilters.add(customFilter);
                    }
                }
            }
        }
        return customFilters;
    }

    private void applyFilters() {
        ArrayList<ScreenerCustomFilter> customFilters = getCustomFilters();
        // Nothing chosen means no navigation, only a message.
        if (customFilters.isEmpty()) {
            ((BaseActivity) mContext).showMessageSnackbar(getString(R.string.screener_select_filter));
            return;
        }
        PreDefinedScreenerItem screenerItem = new PreDefinedScreenerItem();
        screenerItem.setName(getString(R.string.screener_custom_name));
        screenerItem.setScreenerCustomFilters(customFilters);
        ScreenerDetailFragment detailFragment = new ScreenerDetailFragment();
        detailFragment.setNavigationControl(mNavigationControl);
        detailFragment.setOnUserScreenerRefresh(mOnUserScreenerRefresh);
        Bundle args = new Bundle();
        args.putSerializable("PRE_DEFINED_SCREENER_ITEM", screenerItem);
        // The filter list goes along with its selected flags, so the detail screen receives the
        // same choices.
        args.putSerializable("FILTERS_LIST", mFilterList);
        detailFragment.setArguments(args);
        ((BaseActivity) mContext).changeFragment(detailFragment);
    }

    @Override
    public void setActionBar() {
        super.setActionBar();
        ((BaseActivity) mContext).setToolbarBackButtonEnabled(true);
        ((BaseActivity) mContext).setToolbarTitle(getString(R.string.screener_create));
    }
}
