/*
 * Renders one ETF row in a list: the scheme name, the last traded price with a cached flash
 * animation, the net and percent change colored by their sign, and a toggle that adds the scheme
 * to or removes it from the user's dashboard. onCreateHolder builds a ThisViewHolder and stores it
 * as a tag on the row view, and onGetViewCalled reads it back into mViewHolder before calling
 * setViewData, so a row must come through onCreateHolder before it is bound. setViewData asks
 * DBAdapter whether the scheme is already on the dashboard and records the next action in the
 * tag_save tag. onClick reads that tag, saves the setting, then inserts or deletes the local
 * dashboard record and flips the icon. A click on the row container opens ETFDetailFragment for
 * the scheme.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.et.market.fragments.ETFDetailFragment;
import com.et.market.interfaces.OnQuerySuccessListener;
import com.et.market.interfaces.OnSaveSettingsListener;
import com.et.market.managers.LRUCacheManager;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.ETFsModel;
import com.et.market.models.NavigationControl;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.BaseViewNew;

public class ETFsItemView extends BaseItemViewNew {
    int greenColor;
    int redColor;
    private Drawable upArrow, downArrow;
    private int mLayoutId = R.layout.etfs_row_view;
    /**
     * Holder of the row bound most recently; each call to onGetViewCalled overwrites it, so it is
     * only valid for the row being bound at that moment.
     */
    private ThisViewHolder mViewHolder;
    /**
     * Appended to the scheme id to form the price-animation cache key, so the same scheme listed
     * under two exchanges gets separate cache entries.
     */
    private String mExchange;


    public ETFsItemView(Context mContext, String exchange) {
        super(mContext);
        this.mExchange = exchange;
        upArrow = ContextCompat.getDrawable(mContext, R.drawable.ic_green_arrow);
        downArrow = ContextCompat.getDrawable(mContext, R.drawable.ic_red_arrow);
        redColor = ContextCompat.getColor(mContext, R.color.looser_red_color);
        greenColor = ContextCompat.getColor(mContext, R.color.gainer_green_color);
    }

    /**
     * Gives the analytics label for add and remove events: the parent section of the base view's
     * navigation control, or "" when the base view, the control or the section is missing or
     * empty.
     */
    private String getListingPath() {
        BaseViewNew baseViewNew = getBaseViewNew();
        if (baseViewNew != null) {
            NavigationControl mNavigationControl = baseViewNew.getNavigationControl();
            if (mNavigationControl != null) {
                if (!TextUtils.isEmpty(mNavigationControl.getParentSection())) {
                    return mNavigationControl.getParentSection();
                }
            }
        }
        return "";
    }

    @Override
    public View onGetViewCalled(View mConvertView, ViewGroup mRootView, Object mItem, Boolean mIsScrolling) {
        final BusinessObjectNew mCurrentObject;
        if (mConvertView == null)
            mConvertView = super.getNewView(mLayoutId, mRootView);

        // The holder comes from the tag that onCreateHolder set, so the row view is assumed to
        // have been created there; setViewData dereferences it without a null check.
        mViewHolder = (ThisViewHolder) mConvertView.getTag(R.id.view_etfs_list_item);
        mCurrentObject = (BusinessObjectNew) mItem;
        super.getPopulatedView(mConvertView, mRootView, mCurrentObject);
        // The row's plain tag carries the item so that the container branch of onClick can get it
        // back from the clicked view.
        mConvertView.setTag(mCurrentObject);
        mConvertView.setOnClickListener(this);

        setViewData(mConvertView, mCurrentObject);
        return mConvertView;
    }

    private void setViewData(View mConvertView, BusinessObjectNew mCurrentObject) {
        final ETFsModel.ETFModel etfModel = (ETFsModel.ETFModel) mCurrentObject;

        mViewHolder.companyName.setText(etfModel.getSchemename());
        // The raw percent value is wrapped for display, e.g. "1.25" becomes "(1.25%)".
        mViewHolder.percentChange.setText("(" + etfModel.getPercentChange() + "%)");

        // Cache key example: scheme id "101" with exchange "E1" gives "101E1". Only when the cache
        // returns a drawable is it set as the price background and started; otherwise the price
        // keeps the background the view already had.
        final AnimationDrawable mAnimationDrawable = LRUCacheManager.getInstance().getAnimationDrawable(mContext, etfModel.getSchemeid() + mExchange, etfModel.getLastTradedPrice(), LRUCacheManager.Type.ETF);

        if (mAnimationDrawable != null) {
            mViewHolder.price.setBackground(mAnimationDrawable);
            mAnimationDrawable.start();

        }
        mViewHolder.price.setText(etfModel.getLastTradedPrice());
        final String netChange = etfModel.getNetChange();
        // Utils turns the net change into a color resource id. It is resolved once and applied to
        // the net change, the percent change and the marker strip so the three always match.
        final int positiveNegativeColorCode = Utils.positiveNegativeColorCode(netChange);


        final int color = ContextCompat.getColor(mContext, positiveNegativeColorCode);
        mViewHolder.netChange.setText(Utils.positiveNegativeText(netChange));
        mViewHolder.netChange.setTextColor(color);
        mViewHolder.percentChange.setTextColor(color);
        mConvertView.findViewById(R.id.etf_marker).setBackgroundColor(color);

        Drawable resource = Utils.positiveNegativeUpDownDrawable(netChange, mContext);
        mViewHolder.netChange.setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null);
        // The padding is in pixels and separates the up or down arrow from the net change text.
        mViewHolder.netChange.setCompoundDrawablePadding(7);
        mViewHolder.addToMyStuff.setOnClickListener(this);
        mViewHolder.addToMyStuff.setTag(etfModel);

        // The dashboard state is looked up by the scheme id the entry is keyed by; without a
        // scheme id the button is reset to the add state.
        if (!TextUtils.isEmpty(etfModel.getSchemeid())) {
            // The lookup is by id and type. Type "9" must be the same as the type that onClick
            // uses when adding and removing, or the state shown will not match what was saved. The
            // callbacks update the ImageView that DBAdapter hands back, which is the button passed
            // in as the last argument, not mViewHolder, which a later bind may have moved to
            // another row.
            DBDashboardModel dbDashboardModel = new DBDashboardModel();
            dbDashboardModel.id = etfModel.getSchemeid();
            dbDashboardModel.type = "9";


            // tag_save: 1 means the next click adds the item, 0 means it removes it
            DBAdapter.getInstance().isAddedToDashboard(mContext, dbDashboardModel, new OnQuerySuccessListener() {
                @Override
                public void onQuerySuccess(boolean bExists, ImageView mImageView) {
                    if (!bExists) {
                        mImageView.setImageResource(R.drawable.add_to_my_stuff);
                        mImageView.setTag(R.string.tag_save, 1);
                    } else {
                        mImageView.setImageResource(R.drawable.button_checked_on);
                        mImageView.setTag(R.string.tag_save, 0);
                    }
                    mImageView.setTag(R.string.tag_business_object, etfModel);
                    mImageView.setOnClickListener(ETFsItemView.this);
                }

                // When the lookup fails, the button falls back to the add state with tag_save 1,
                // so a click tries to add.
                @Override
                public void onQueryFailed(ImageView mImageView) {
                    mImageView.setImageResource(R.drawable.add_to_my_stuff);
                    mImageView.setTag(R.string.tag_business_object, etfModel);
                    mImageView.setTag(R.string.tag_save, 1);
                    mImageView.setOnClickListener(ETFsItemView.this);
                }
            }, mViewHolder.addToMyStuff);
        } else {
            mViewHolder.addToMyStuff.setImageResource(R.drawable.add_to_my_stuff);
            mViewHolder.addToMyStuff.setTag(R.string.tag_business_object, etfModel);
            mViewHolder.addToMyStuff.setTag(R.string.tag_save, 1);
        }

    }


    /**
     * Looks up the row's five views and sets their fonts once per created row view; each rebind
     * then only sets text, colors and tags.
     */
    private class ThisViewHolder extends BaseViewHolder {
        TextView companyName, price, percentChange, netChange;
        ImageView addToMyStuff;

        public ThisViewHolder(View itemView) {

            companyName = itemView.findViewById(R.id.etf_name);
            price = itemView.findViewById(R.id.etf_value);
            percentChange = itemView.findViewById(R.id.etf_percent_change);
            netChange = itemView.findViewById(R.id.etf_value_change);
            addToMyStuff = itemView.findViewById(R.id.iv_add_to_my_stuff);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, companyName);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, price);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, netChange);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, percentChange);
        }

    }

    @Override
    public void onClick(View v) {
        // Dashboard toggle: tag_save 1 adds the scheme and 0 removes it. The result decides which
        // DBAdapter call runs after the setting is saved.
        if (v.getId() == R.id.iv_add_to_my_stuff) {
            // The listener is removed so repeated taps cannot start a second save while this one
            // is in flight. Every success and failure path below puts it back.
            v.setOnClickListener(null);
            // Unboxing throws if tag_save was never set; setViewData sets it for every row, from
            // the dashboard lookup's answer when the row has a scheme id.
            final int action = (int) v.getTag(R.string.tag_save);
            final ETFsModel.ETFModel etfModel = (ETFsModel.ETFModel) v.getTag(R.string.tag_business_object);
            if (etfModel != null) {
                // The setting is saved first, with the same type "9" and the scheme id and name.
                // The local dashboard table changes only in onSuccess, so a failed save leaves
                // both the table and the icon unchanged.
                offlineSaveSettings(getSaveSettings(action, "9", etfModel.getSchemeid(), etfModel.getSchemename()), new OnSaveSettingsListener() {
                    @Override
                    public void onSuccess(String response) {
                        DBDashboardModel dbDashboardModel = new DBDashboardModel();
                        dbDashboardModel.id = etfModel.getSchemeid();
                        dbDashboardModel.type = "9";

                        if (1 == action) {
                            DBAdapter.getInstance().updateDashboard(mContext, dbDashboardModel, new OnQuerySuccessListener() {
                                @Override
                                public void onQuerySuccess(boolean bExists, final ImageView mImageView) {
                                    ((AppCompatActivity) mContext).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (!TextUtils.isEmpty(etfModel.getSchemeid())) {
                                                // The event value is the scheme id parsed as a long,
                                                // e.g. "101" gives 101L, so the id must be numeric
                                                // here.
                                                setGoogleAnalyticsEvent("AddTo Eff", "Listing", getListingPath(), Long.parseLong(etfModel.getSchemeid()));
                                            }
                                            mImageView.setImageResource(R.drawable.button_checked_on);
                                            // After a successful add the next click must remove,
                                            // so tag_save becomes 0 together with the checked
                                            // icon.
                                            mImageView.setTag(R.string.tag_save, 0);
                                            mImageView.setOnClickListener(ETFsItemView.this);
                                        }

                                    });
                                }

                                // On a failed insert only the listener is restored. The icon and
                                // tag_save stay as they were, so the next click retries the add.
                                @Override
                                public void onQueryFailed(ImageView mImageView) {
                                    mImageView.setOnClickListener(ETFsItemView.this);
                                }
                            }, (ImageView) v);
                        } else {
                            DBAdapter.getInstance().deleteDashboardSingleItem(mContext, dbDashboardModel, new OnQuerySuccessListener() {
                                @Override
                                public void onQuerySuccess(boolean bExists, ImageView mImageView) {
                                    if (!TextUtils.isEmpty(etfModel.getSchemeid())) {
                                        setGoogleAnalyticsEvent("RemoveFrom Etf", "Listing", getListingPath(), Long.parseLong(etfModel.getSchemeid()));
                                    }
                                    mImageView.setImageResource(R.drawable.add_to_my_stuff);
                                    // After a successful delete the next click must add again, so
                                    // tag_save returns to 1 together with the add icon.
                                    mImageView.setTag(R.string.tag_save, 1);
                                    mImageView.setOnClickListener(ETFsItemView.this);
                                }

                                @Override
                                public void onQueryFailed(ImageView mImageView) {
                                    mImageView.setOnClickListener(ETFsItemView.this);
                                }
                            }, (ImageView) v);
                        }
                    }

                    @Override
                    public void onFail() {
                        v.setOnClickListener(ETFsItemView.this);
                    }
                });

            }
        } else if (v.getId() == R.id.etf_item_container) {
            // The item read here is the one that onGetViewCalled stored as the row's plain tag.
            ETFsModel.ETFModel etfModel = (ETFsModel.ETFModel) v.getTag();
            if (etfModel != null) {

                ETFDetailFragment etfDetailFragment = new ETFDetailFragment();
                Bundle args = new Bundle();
                args.putString("bundle etf scheme Id", etfModel.getSchemeid());
                etfDetailFragment.setArguments(args);
                BaseViewNew baseViewNew = getBaseViewNew();

                if (baseViewNew != null) {
                    NavigationControl mNavControlt = baseViewNew.getNavigationControl();

                    // The list's parent section is copied onto this item's navigation control
                    // before the fragment gets it. If the base view, either control or the section
                    // is missing or empty, the control is passed on unchanged.
                    if (mNavigationControl != null) {
                        if (mNavControlt != null) {
                            if (!TextUtils.isEmpty(mNavControlt.getParentSection())) {
                                mNavigationControl.setParentSection(mNavControlt.getParentSection());
                            }
                        }
                    }
                }

                etfDetailFragment.setNavigationControl(mNavigationControl);
                ((BaseActivity) mContext).changeFragment(etfDetailFragment, null, false, false);
            }
        }
    }

    /**
     * Each newly created row view gets its ThisViewHolder under the view_etfs_list_item tag, which
     * is the tag onGetViewCalled reads back when binding.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        CustomViewHolder viewHolder = (CustomViewHolder) getViewHolder(mLayoutId, parent);
        View itemView = viewHolder.itemView;
        ThisViewHolder thisViewHolder = new ThisViewHolder(itemView);
        viewHolder.itemView.setTag(R.id.view_etfs_list_item, thisViewHolder);
        return viewHolder;
    }
}
