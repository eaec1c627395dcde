/*
 * Renders one mutual fund row in a list and handles its two taps: opening the fund detail screen
 * and adding the fund to or removing it from the dashboard. onCreateHolder stores a ThisViewHolder
 * as a tag on the row, and onGetViewCalled reads it into the shared mViewHolder field before
 * setViewData fills the name, NAV, period return, colors and star rating. The add button's state
 * comes from an asynchronous dashboard lookup and is kept in a tag, 1 meaning add next and 0
 * meaning remove next. onClick reads that tag to save or delete, and each callback path puts back
 * the click listener it removed.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.database.DBAdapter;
import com.et.market.database.DBDashboardModel;
import com.et.market.fragments.MutualFundDetailFragmentNew;
import com.et.market.interfaces.OnQuerySuccessListener;
import com.et.market.interfaces.OnSaveSettingsListener;
import com.et.market.managers.LRUCacheManager;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.MutualFundSchemesObject.MutualFundSchemeObject;
import com.et.market.models.NavigationControl;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.BaseViewNew;
import com.et.market.views.StarView;

public class MutualFundItemViewNew extends BaseItemViewNew implements View.OnClickListener {

    /**
     * Shared by onCreateHolder and onGetViewCalled, so both inflate the same layout and the ids
     * looked up in ThisViewHolder must exist in it.
     */
    private int mLayoutId = R.layout.view_home_mutual_fund_item_layout;
    /**
     * Reassigned on every bind, so setViewData only works after onGetViewCalled has refreshed it
     * for the current row.
     */
    private ThisViewHolder mViewHolder;

    /**
     * Chooses which return figure getPeriodChange reads; 0 is one month and is also the starting
     * value.
     */
    private int periodIndex = 0;

    /**
     * Caches the row's child views and applies fonts once at creation, so binding only has to set
     * values.
     */
    private class ThisViewHolder extends BaseViewHolder {
        public ThisViewHolder(View view) {
            fundName = (TextView) view.findViewById(R.id.mutual_fund_name);
            fundValue = (TextView) view.findViewById(R.id.nav_value);
            netChange = (TextView) view.findViewById(R.id.nav_change);
            mStarRatingView = view.findViewById(R.id.star_rating);
            tvChangeTimePeriod = view.findViewById(R.id.nav_change_time_period);
            ivUpDown = (ImageView) view.findViewById(R.id.nav_arrow);
            navMarker = view.findViewById(R.id.nav_marker);
            ivAdd = (ImageView) view.findViewById(R.id.iv_add_to_my_stuff);
            // Assigns dividerView and in the same expression passes it to updateDividerHeight with
            // 1.
            updateDividerHeight(dividerView = view.findViewById(R.id.divider_view), 1);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, fundName);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, fundValue);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, netChange);

        }

        TextView fundName;
        TextView fundValue;
        TextView netChange;
        StarView mStarRatingView;
        TextView tvChangeTimePeriod;
        ImageView ivUpDown;
        View navMarker;
        ImageView ivAdd;
        View dividerView;
    }


    public MutualFundItemViewNew(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int type) {
        final BaseItemViewNew.CustomViewHolder holder = (CustomViewHolder) getViewHolder(mLayoutId, parent);
        final ThisViewHolder thisViewHolder = new ThisViewHolder(holder.itemView);
        // onGetViewCalled reads this same key to recover the holder, so the key must match there.
        holder.itemView.setTag(R.id.view_mutualfund_list_item, thisViewHolder);
        return holder;
    }

    @Override
    public View onGetViewCalled(View view, ViewGroup parentViewGroup, Object o, Boolean b) {
        // Inflates a new row only when no recycled view is passed in.
        if (view == null) {
            view = super.getNewView(mLayoutId, parentViewGroup);
        }
        mViewHolder = (ThisViewHolder) view.getTag(R.id.view_mutualfund_list_item);
        BusinessObjectNew businessObject = (BusinessObjectNew) o;
        super.getPopulatedView(view, parentViewGroup, businessObject);
        // onClick reads this tag back as the scheme for the row container tap.
        view.setTag(businessObject);
        view.setOnClickListener(this);
        setViewData(view, businessObject, b);
        return view;
    }

    /**
     * Set the values from business object to the view elements
     *
     * @param bon Business Object
     */
    private void setViewData(View view, final BusinessObjectNew bon, Boolean b) {

        // The bound object must be a MutualFundSchemeObject, or this cast throws.
        final MutualFundSchemeObject mutualFundSchemeObject = (MutualFundSchemeObject) bon;
        mViewHolder.fundName.setText(mutualFundSchemeObject.getShortName());


        // Keyed by scheme id and latest NAV. A null result means there is no animation to play,
        // and the background is left untouched.
        AnimationDrawable animation = LRUCacheManager.getInstance().getAnimationDrawable(mContext, mutualFundSchemeObject.getSchemeId(),
                mutualFundSchemeObject.getLatestNav(), LRUCacheManager.Type.MUTUAL_FUND);

        if (animation != null) {
            mViewHolder.fundValue.setBackground(animation);
            animation.start();
        }
        // The latest NAV must parse as a float. Nothing catches a failure here, unlike the period
        // return below.
        mViewHolder.fundValue.setText(String.valueOf(Utils.round(Float.parseFloat(mutualFundSchemeObject.getLatestNav()), 2)));

        DBDashboardModel model = new DBDashboardModel();
        model.id = mutualFundSchemeObject.getSchemeId();
        // The same "10" type is used in onClick for saving, updating and deleting, so all lookups
        // match the same dashboard entries.
        model.type = "10";

        // The holder's own ivAdd is passed in and handed back to the callback. The icon that gets
        // updated is therefore the one from this bind, even if mViewHolder is later reassigned. A
        // failed query is treated like "not added", so the next tap adds.
        DBAdapter.getInstance().isAddedToDashboard(mContext, model, new OnQuerySuccessListener() {

            @Override
            public void onQuerySuccess(boolean result, ImageView ivAdd) {
                if (!result) {
                    ivAdd.setImageResource(R.drawable.add_to_my_stuff);
                    ivAdd.setTag(R.string.tag_save, 1);
                } else {
                    ivAdd.setImageResource(R.drawable.button_checked_on);
                    ivAdd.setTag(R.string.tag_save, 0);
                }
                ivAdd.setTag(R.string.tag_business_object, mutualFundSchemeObject);
                ivAdd.setOnClickListener(MutualFundItemViewNew.this);
            }

            @Override
            public void onQueryFailed(ImageView ivAdd) {
                ivAdd.setImageResource(R.drawable.add_to_my_stuff);
                ivAdd.setTag(R.string.tag_save, 1);
                ivAdd.setTag(R.string.tag_business_object, mutualFundSchemeObject);

                ivAdd.setOnClickListener(MutualFundItemViewNew.this);
            }
        }, mViewHolder.ivAdd);
        // Empty when periodIndex points at a return the scheme lacks, which hides the change text
        // below.
        String power = getPeriodChange(mutualFundSchemeObject);

        if (!TextUtils.isEmpty(power)) {
            // Numeric returns are rounded and signed. A value that does not parse is shown as-is
            // with only the sign text and a percent sign added.
            try {
                mViewHolder.netChange.setText((String.valueOf(Utils.positiveNegativeText(Utils.round(Float.parseFloat(power), 2)) + "%")));
            } catch (Exception e) {
                mViewHolder.netChange.setText(Utils.positiveNegativeText(power) + "%");
            }
            mViewHolder.netChange.setVisibility(View.VISIBLE);
        }
        else{
            mViewHolder.netChange.setVisibility(View.GONE);
        }
        // Color, arrow and marker are set even when the return is empty, so Utils decides what an
        // empty value looks like.
        mViewHolder.netChange.setTextColor(ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(power)));
        mViewHolder.ivUpDown.setImageDrawable(Utils.positiveNegativeUpDownDrawable(power, mContext));
        mViewHolder.navMarker.setBackgroundColor(ContextCompat.getColor(mContext, Utils.positiveNegativeColorCode(power)));


        mViewHolder.mStarRatingView.setValues(mutualFundSchemeObject.getVRRatings());
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The row container and the add icon share this listener, so the view id decides which
        // action runs.
        if (v.getId() == R.id.mutual_fund_row_container) {

            MutualFundSchemeObject mutualFundSchemeObject = (MutualFundSchemeObject) v.getTag();
            if (mutualFundSchemeObject != null && !TextUtils.isEmpty(mutualFundSchemeObject.getSchemeId())) {

                MutualFundDetailFragmentNew mfdfn = new MutualFundDetailFragmentNew();
                BaseViewNew baseViewNew = getBaseViewNew();
                if (baseViewNew != null) {
                    NavigationControl navigationControl = baseViewNew.getNavigationControl();
                    // Copies the enclosing view's parent section into this item's navigation
                    // control, but only when both controls exist and the section is non-empty.
                    if (mNavigationControl != null && navigationControl != null && !TextUtils.isEmpty(navigationControl.getParentSection())) {
                        mNavigationControl.setParentSection(navigationControl.getParentSection());
                    }
                }
                mfdfn.setNavigationControl(mNavigationControl);
                // Assumes mContext is a BaseActivity with a current fragment.
                mfdfn.setSectionItem(((BaseActivity) mContext).getCurrentFragment().getSectionItem());
                mfdfn.setSchemeId(mutualFundSchemeObject.getSchemeId(), mutualFundSchemeObject.getNameOfScheme());

                ((BaseActivity) mContext).changeFragment(mfdfn);
            }
        } else if (v.getId() == R.id.iv_add_to_my_stuff) {

            // Removing the listener blocks repeat taps while the save and database work is
            // pending. Every success and failure path below reattaches it.
            v.setOnClickListener(null);
            // This tag is always set before the icon gets a listener, because only the lookup
            // callbacks attach one. The unboxing therefore has a value to read.
            final int action = (int) v.getTag(R.string.tag_save);


            final MutualFundSchemeObject mutualFundSchemeObject = (MutualFundSchemeObject) v.getTag(R.string.tag_business_object);

            // The remote or offline save runs first. The local dashboard table is changed only
            // after it reports success.
            offlineSaveSettings(getSaveSettings(action, "10", mutualFundSchemeObject.getSchemeId(), mutualFundSchemeObject.getShortName()), new OnSaveSettingsListener() {
                @Override
                public void onSuccess(String msg) {

                    DBDashboardModel model = new DBDashboardModel();
                    model.id = mutualFundSchemeObject.getSchemeId();
                    model.type = "10";

                    // Action 1 means the fund was not on the dashboard, so it is inserted.
                    // Otherwise it is removed.
                    if (1 == action) {
                        DBAdapter.getInstance().updateDashboard(mContext, model, new OnQuerySuccessListener() {

                            // The icon update and analytics call are posted to the UI thread
                            // through the activity, which must be an AppCompatActivity.
                            @Override
                            public void onQuerySuccess(boolean result, final ImageView ivAdd) {


                                ((AppCompatActivity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!TextUtils.isEmpty(mutualFundSchemeObject.getSchemeId())) {
                                            // The scheme id must be numeric for Long.parseLong.
                                            // For example, "1234" is sent as 1234.
                                            setGoogleAnalyticsEvent("AddTo Mf", "Listing", getListingPath(), Long.parseLong(mutualFundSchemeObject.getSchemeId()));
                                        }
                                        ivAdd.setImageResource(R.drawable.button_checked_on);
                                        ivAdd.setTag(R.string.tag_save, 0);
                                        ivAdd.setOnClickListener(MutualFundItemViewNew.this);
                                    }
                                });


                            }

                            @Override
                            public void onQueryFailed(final ImageView ivAdd) {

                                // On failure the icon and tag are left as they were, so the next
                                // tap retries the same action.
                                ivAdd.setOnClickListener(MutualFundItemViewNew.this);
                            }
                        }, (ImageView) v);

                    } else {
                        // Flips the icon back to "add" and sets the tag to 1 once the row is
                        // deleted.
                        DBAdapter.getInstance().deleteDashboardSingleItem(mContext, model, new OnQuerySuccessListener() {

                            @Override
                            public void onQuerySuccess(boolean result, ImageView ivAdd) {

                                if (!TextUtils.isEmpty(mutualFundSchemeObject.getSchemeId())) {
                                    setGoogleAnalyticsEvent("RemoveFrom Mf", "Listing", getListingPath(), Long.parseLong(mutualFundSchemeObject.getSchemeId()));
                                }
                                ivAdd.setImageResource(R.drawable.add_to_my_stuff);
                                ivAdd.setTag(R.string.tag_save, 1);
                                ivAdd.setOnClickListener(MutualFundItemViewNew.this);
                            }

                            @Override
                            public void onQueryFailed(ImageView ivAdd) {

                                ivAdd.setOnClickListener(MutualFundItemViewNew.this);
                            }
                        }, (ImageView) v);

                    }
                }

                @Override
                public void onFail() {
                    // The save failed, so no database change happens and only the listener is
                    // restored.
                    v.setOnClickListener(MutualFundItemViewNew.this);
                }
            });
        }
    }


    /**
     * Supplies the analytics label. It is the enclosing view's parent section, or an empty string
     * when none is available.
     */
    private String getListingPath() {
        BaseViewNew baseViewNew = getBaseViewNew();
        if (baseViewNew != null) {
            NavigationControl navigationControl = baseViewNew.getNavigationControl();
            if (navigationControl != null && !TextUtils.isEmpty(navigationControl.getParentSection())) {

                return navigationControl.getParentSection();
            }
        }

        return "";
    }



    /**
     * Affects only rows bound after the call, because the return is read in setViewData.
     */
    public void setPeriod(int period) {
        periodIndex = period;
    }

    /**
     * Maps 0–4 to 1 month, 3 months, 6 months, 1 year and 3 years. For example, index 3 reads
     * getR1Year, and any other value such as 7 falls back to getR1Month.
     */
    private String getPeriodChange(MutualFundSchemeObject mutualFundSchemeObject) {

        String power = "";

        switch (periodIndex) {
            case 0:
                power = mutualFundSchemeObject.getR1Month();
                break;
            case 1:
                power = mutualFundSchemeObject.getR3Month();
                break;
            case 2:
                power = mutualFundSchemeObject.getR6Month();
                break;
            case 3:
                power = mutualFundSchemeObject.getR1Year();
                break;
            case 4:
                power = mutualFundSchemeObject.getR3Year();
                break;
            default:
                power = mutualFundSchemeObject.getR1Month();
                break;
        }
        return power;
    }


}
