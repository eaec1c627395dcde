/*
 * Binds one forex currency-pair row for either a RecyclerView holder or a reused list view. It
 * shows the pair name, date, spot rate, change, percent change and high/low line, and keeps an
 * add/remove dashboard button in step with the local database. onGetViewCalled sets the shared
 * mViewHolder field before setViewData reads it, so binding must go through that method. A
 * dashboard query sets the button's icon and tags, and onClick reads those tags to save the
 * setting and then add or delete the dashboard entry. Tapping the row opens a currency detail
 * fragment for the pair.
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
import com.et.market.fragments.CurrencyDetailFragment;
import com.et.market.interfaces.OnQuerySuccessListener;
import com.et.market.interfaces.OnSaveSettingsListener;
import com.et.market.managers.LRUCacheManager;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.ForexCurrencyItem;
import com.et.market.models.NavigationControl;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.BaseViewNew;

public class ForexCurrencyListItemView extends BaseItemViewNew {

    private int mLayoutId = R.layout.view_home_forex_item_layout;
    /**
     * Holder of the row most recently bound; onGetViewCalled sets it and setViewData writes
     * through it, so it only refers to the current row during that call.
     */
    private ThisViewHolder mViewHolder = null;


    public ForexCurrencyListItemView(Context context) {
        super(context);
    }

    /**
     * Looks up the row's child views once and styles them; each row keeps its instance in a view
     * tag, so reused views skip these lookups.
     */
    private class ThisViewHolder extends BaseViewHolder {
        TextView forexCurrencyPairName, dateTV, netChangeTV, percentChangeTV, forexSpotRate,highLowValueTV;
        ImageView ivAdd;
        View marker;

        public ThisViewHolder(View view) {
                forexCurrencyPairName = (TextView) view.findViewById(R.id.forexConversion);
                dateTV = (TextView) view.findViewById(R.id.forex_date);
                highLowValueTV = (TextView) view.findViewById(R.id.forex_high_low_value);
                forexSpotRate = (TextView) view.findViewById(R.id.home_indicies_current_index_value);
                netChangeTV = (TextView) view.findViewById(R.id.forex_change);
                percentChangeTV = (TextView) view.findViewById(R.id.forex_percent_change);
                ivAdd = (ImageView) view.findViewById(R.id.add_to_my_stuff);
                marker = view.findViewById(R.id.indicies_marker);
                // Forced visible because setViewData always writes this line, with an empty string
                // when either rate is missing.
                highLowValueTV.setVisibility(View.VISIBLE);
                updateDividerHeight(view.findViewById(R.id.v_divider), 1);
                Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_MEDIUM, new TextView[]{forexCurrencyPairName});
                Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{dateTV});
                Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{netChangeTV});
                Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{percentChangeTV});
                Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, new TextView[]{forexSpotRate});
                Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_LIGHT, new TextView[]{highLowValueTV});
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The base class inflates mLayoutId; the holder built here is kept under the same tag id
        // that onGetViewCalled reads, so both binding paths find it.
        CustomViewHolder holder = (CustomViewHolder) super.getViewHolder(mLayoutId, parent);
        ThisViewHolder mViewHolder = new ThisViewHolder(holder.itemView);
        holder.itemView.setTag(R.id.view_forex_currency_list_item, mViewHolder);
        return holder;
    }

    @Override
    public View onGetViewCalled(View view, ViewGroup parent, Object object, Boolean shortView) {

        if (view == null) {
            view = super.getNewView(mLayoutId, parent);
            view.setTag(R.id.view_forex_currency_list_item, new ThisViewHolder(view));
        }

        // The holder was stored under this tag id in onCreateHolder, or just above for a view
        // newly made by getNewView.
        mViewHolder = (ThisViewHolder)view.getTag(R.id.view_forex_currency_list_item);
        BusinessObjectNew  businessObject = (BusinessObjectNew) object;
        super.getPopulatedView(view, parent, businessObject);
        // The item becomes the row's plain tag, which onClick reads back as a ForexCurrencyItem
        // when the row container is tapped.
        view.setTag(businessObject);
        view.setOnClickListener(this);
        setViewData(businessObject);
        return view;
    }

    private void setViewData(BusinessObjectNew businessObject) {
        final ForexCurrencyItem forexCurrencyItemObj = (ForexCurrencyItem) businessObject;

        // Asks whether this pair is already on the dashboard; the answer picks the icon and sets
        // tag_save to 1 (next tap adds) or 0 (next tap removes), and the item is stored for
        // onClick. A failed query is treated like not added. The row's button is passed in and
        // handed back to the callbacks, so they act on this row.
        DBAdapter.getInstance().isAddedToDashboard(mContext, getDbDashboardModel(forexCurrencyItemObj), new OnQuerySuccessListener() {
            @Override
            public void onQueryFailed(ImageView ivAdd) {
                ivAdd.setImageResource(R.drawable.add_to_my_stuff);
                ivAdd.setTag(R.string.tag_business_object, forexCurrencyItemObj);
                ivAdd.setTag(R.string.tag_save, Integer.valueOf(1));
                ivAdd.setOnClickListener(ForexCurrencyListItemView.this);
            }

            @Override
            public void onQuerySuccess(boolean isAdded, ImageView ivAdd) {
                if (!isAdded) {
                    ivAdd.setImageResource(R.drawable.add_to_my_stuff);
                    ivAdd.setTag(R.string.tag_save, Integer.valueOf(1));
                } else {
                    ivAdd.setImageResource(R.drawable.button_checked_on);
                    ivAdd.setTag(R.string.tag_save, Integer.valueOf(0));
                }
                ivAdd.setTag(R.string.tag_business_object, forexCurrencyItemObj);
                ivAdd.setOnClickListener(ForexCurrencyListItemView.this);
            }
        }, mViewHolder.ivAdd);

        // The high/low line is written only when both rates are present; otherwise it is cleared,
        // as the view is reused.
        if (!TextUtils.isEmpty(forexCurrencyItemObj.getHighRate()) && !TextUtils.isEmpty(forexCurrencyItemObj.getLowRate())) {
            mViewHolder.highLowValueTV.setText("H:"+ Utils.formatFloat(forexCurrencyItemObj.getHighRate(), 2) + " - L:" + Utils.formatFloat(forexCurrencyItemObj.getLowRate(), 2));
        } else {
            mViewHolder.highLowValueTV.setText("");
        }

        mViewHolder.forexCurrencyPairName.setText(forexCurrencyItemObj.getCurrencyPairName());
        mViewHolder.dateTV.setText(forexCurrencyItemObj.getDisplayDateTime());

        // Change and percent change are also cleared when empty, so a recycled row does not show
        // the previous pair's values.
        if (!TextUtils.isEmpty(forexCurrencyItemObj.getChange()))
            mViewHolder.netChangeTV.setText(Utils.formatFloat(Utils.positiveNegativeText(forexCurrencyItemObj.getChange()), 4));
        else
            mViewHolder.netChangeTV.setText("");
        if (!TextUtils.isEmpty(forexCurrencyItemObj.getPercentChange()))
            mViewHolder.percentChangeTV.setText(Utils.formatFloat(forexCurrencyItemObj.getPercentChange(), 4) + "%");
        else
            mViewHolder.percentChangeTV.setText("");

        // The cache is keyed by pair name and current spot rate; when it returns a drawable, that
        // drawable becomes the rate's background and starts, otherwise the background is left as
        // it was.
        AnimationDrawable animationDrawable = LRUCacheManager.getInstance().getAnimationDrawable(mContext, forexCurrencyItemObj.getCurrencyPairName(), forexCurrencyItemObj.getSpotRate(), LRUCacheManager.Type.CURRENCY_PAIR);
        if (animationDrawable != null) {
            mViewHolder.forexSpotRate.setBackground(animationDrawable);
            animationDrawable.start();
        }
        mViewHolder.forexSpotRate.setText(forexCurrencyItemObj.getSpotRate());

        // One color, chosen from the change string, is shared by the change text, percent text and
        // side marker so they always agree; the up/down icon below is chosen from the same value.
        int colorId = Utils.positiveNegativeColorCode(forexCurrencyItemObj.getChange());
        mViewHolder.netChangeTV.setTextColor(ContextCompat.getColor(mContext,colorId));
        mViewHolder.percentChangeTV.setTextColor(ContextCompat.getColor(mContext, colorId));
        mViewHolder.marker.setBackgroundColor(ContextCompat.getColor(mContext, colorId));

        mViewHolder.netChangeTV.setCompoundDrawablesWithIntrinsicBounds(Utils.positiveNegativeUpDownDrawable(forexCurrencyItemObj.getChange(), mContext), null, null, null);
        mViewHolder.netChangeTV.setCompoundDrawablePadding(7);
    }

    /**
     * Builds the dashboard entry that identifies this currency pair.
     */
    private DBDashboardModel getDbDashboardModel(ForexCurrencyItem forexCurrencyItemObj) {
        DBDashboardModel model = new DBDashboardModel();
        // The pair name is the entry id; the type string matches the one onClick passes to
        // getSaveSettings, so the saved setting and the dashboard row refer to the same entry.
        model.id = forexCurrencyItemObj.getCurrencyPairName();
        model.type = "13";
        return model;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.home_forex_row_container) {
            ForexCurrencyItem forexCurrencyItemObj = (ForexCurrencyItem) v.getTag();

            // Opens the detail screen only when the tag holds an item with a non-empty pair name;
            // otherwise the tap does nothing.
            if (forexCurrencyItemObj != null && !TextUtils.isEmpty(forexCurrencyItemObj.getCurrencyPairName())) {
                CurrencyDetailFragment fragment = new CurrencyDetailFragment();

                BaseViewNew baseItemViewNew = getBaseViewNew();
                if (baseItemViewNew != null) {
                    NavigationControl navigationControl = baseItemViewNew.getNavigationControl();
                    // The parent section is copied from the enclosing view into this item's
                    // navigation control only when both controls exist and the section is
                    // non-empty; otherwise mNavigationControl is passed on unchanged.
                    if (mNavigationControl != null && navigationControl != null && !TextUtils.isEmpty(navigationControl.getParentSection())) {
                        mNavigationControl.setParentSection(navigationControl.getParentSection());
                    }
                }
                // mContext must be a BaseActivity, because the fragment is shown through its
                // changeFragment.
                fragment.setNavigationControl(mNavigationControl);
                fragment.setCurrencySpotPairName(forexCurrencyItemObj.getCurrencyPairName());
                ((BaseActivity)mContext).changeFragment(fragment);
            }
        }
        else if (v.getId() == R.id.add_to_my_stuff) {
            // The button's listener is removed for the whole save so repeated taps cannot start a
            // second one; every outcome path below (save failure, query failure, query success)
            // sets it back.
            v.setOnClickListener(null);
            // Reads the action set in setViewData: 1 adds the pair, and any other value removes
            // it.
            final int action = (int) v.getTag(R.string.tag_save);
            final ForexCurrencyItem forexModel = (ForexCurrencyItem) v.getTag(R.string.tag_business_object);
            // The pair name is passed as both identifiers of the setting; the database is changed
            // only after the save reports success.
            offlineSaveSettings(getSaveSettings(action, "13", forexModel.getCurrencyPairName(), forexModel.getCurrencyPairName()), new OnSaveSettingsListener() {
                @Override
                public void onSuccess(String response) {
                    DBDashboardModel model = getDbDashboardModel(forexModel);
                    if (1 == action) {
                        DBAdapter.getInstance().updateDashboard(mContext, model, new OnQuerySuccessListener() {
                            @Override
                            public void onQueryFailed(ImageView ivAdd) {
                                ivAdd.setOnClickListener(ForexCurrencyListItemView.this);
                            }

                            // The icon and tag changes are posted to the UI thread through the
                            // activity, which requires mContext to be an AppCompatActivity; after
                            // this the next tap removes the pair.
                            @Override
                            public void onQuerySuccess(boolean isAdded, final ImageView ivAdd) {

                                ((AppCompatActivity)mContext).runOnUiThread(new Runnable() {
                                   @Override
                                   public void run() {
                                       setGoogleAnalyticsEvent("AddTo Currency", "Listing", getListingPath() + "/" + forexModel.getCurrencyPairName());

                                       ivAdd.setImageResource(R.drawable.button_checked_on);
                                       ivAdd.setTag(R.string.tag_save, Integer.valueOf(0));
                                       ivAdd.setOnClickListener(ForexCurrencyListItemView.this);
                                   }
                                });
                            }
                        }, (ImageView) v);
                    } else {
                        DBAdapter.getInstance().deleteDashboardSingleItem(mContext, model, new OnQuerySuccessListener() {
                            @Override
                            public void onQueryFailed(ImageView ivAdd) {
                                ivAdd.setOnClickListener(ForexCurrencyListItemView.this);
                            }

                            // Once the pair is removed, the icon and tag_save go back to the add
                            // state, so the next tap adds it again.
                            @Override
                            public void onQuerySuccess(boolean isAdded,ImageView ivAdd) {
                                setGoogleAnalyticsEvent("RemoveFrom Currency", "Listing", getListingPath() + "/" + forexModel.getCurrencyPairName());

                                ivAdd.setImageResource(R.drawable.add_to_my_stuff);
                                ivAdd.setTag(R.string.tag_save, Integer.valueOf(1));
                                ivAdd.setOnClickListener(ForexCurrencyListItemView.this);
                            }
                        }, (ImageView) v);
                    }
                }

                @Override
                public void onFail() {
                    v.setOnClickListener(ForexCurrencyListItemView.this);
                }
            });
        }
    }

    /**
     * Returns the enclosing view's parent section, or an empty string when there is no enclosing
     * view, navigation control or section. For example, section Markets and pair X give the label
     * Markets/X in the add and remove analytics events, while an empty section gives /X.
     */
    private String  getListingPath() {
        BaseViewNew baseItemViewNew = getBaseViewNew();
        if (baseItemViewNew != null) {
            NavigationControl navigationControl = baseItemViewNew.getNavigationControl();
            if (navigationControl != null && !TextUtils.isEmpty(navigationControl.getParentSection())) {
                return navigationControl.getParentSection();
            }
        }
        return "";
    }
}
