/*
 * Header for the global currency list with three selectors, for continent, currency and days, each
 * opening a single-choice dialog. When the owning view is a ForexGlobalCurrencyView, its
 * selectedItemContinent, selectedItemCurrency and selectedItemDay indices store the choices. They
 * preselect each dialog and supply the label text whenever the header is bound again. Confirming a
 * dialog with OK updates the label and index and then notifies the listener.
 * setOnGlobalCurrencyValueChange must therefore be called before any dialog is confirmed.
 */
package com.et.market.views.itemviews;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.models.BusinessObjectNew;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewHolder;
import com.et.market.views.BaseViewNew;
import com.et.market.views.ForexGlobalCurrencyView;

/**
 * Header of the global currency list with continent, currency and day selectors.
 */

public class ForexGlobalCurrencyHeaderView extends BaseItemViewNew {

    private int mLayoutId = R.layout.view_forex_global_currency;
    private ThisViewHolder mViewHolder = null;
    /**
     * Last chosen label strings; this class writes them but never reads them.
     */
    private String selectedCurrency = "", selectedContinent = "", selectedDay = "";
    /**
     * Non-null only when the owning view is a ForexGlobalCurrencyView; every read or write of the
     * stored indices is gated on it.
     */
    private ForexGlobalCurrencyView forexGLobalCurrencyView;
    BaseViewNew parent;



    /**
     * Preselected position for the next dialog. It is shared by all three selectors and stays at
     * its previous value, or 0 at first, when there is no owning ForexGlobalCurrencyView.
     */
    private int selectedItem = 0;

    private OnGlobalCurrencyHeaderChangeListener valueChangedListener;

    public ForexGlobalCurrencyHeaderView(Context context, BaseViewNew baseViewNew) {
        super(context);
        this.parent = baseViewNew;
        // The cast is guarded so the header can be created under other views, which then get no
        // index syncing.
        if(baseViewNew instanceof ForexGlobalCurrencyView){
            forexGLobalCurrencyView = (ForexGlobalCurrencyView) baseViewNew;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        CustomViewHolder viewHolder = (CustomViewHolder) getViewHolder(mLayoutId, parent);

        // The holder is tagged under the key onGetViewCalled reads back into mViewHolder.
        ThisViewHolder thisViewHolder = new ThisViewHolder(viewHolder.itemView);
        viewHolder.itemView.setTag(R.id.view_forex_global_currency_header_item, thisViewHolder);

        return viewHolder;
    }

    @Override
    public View onGetViewCalled(View view, ViewGroup parent, Object obj, Boolean showURL) {
        if (view == null) {
            view = super.getNewView(mLayoutId, parent);
        }
        mViewHolder = (ThisViewHolder) view.getTag(R.id.view_forex_global_currency_header_item);
        BusinessObjectNew bon = (BusinessObjectNew) obj;
        super.getPopulatedView(view, parent, bon);
        // Listeners and labels are reapplied on every bind, so labels always reflect the owner's
        // current indices.
        setHeaderDataNClick(mViewHolder);
        view.setTag(bon);

        return view;

    }

    private void setHeaderDataNClick(final ThisViewHolder viewHolder) {
        viewHolder.continent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String title = mContext.getString(R.string.continent);
                String[] values = getResources().getStringArray(R.array.continent_names);
                // The fixed English key, not the localised title, decides which index and label
                // the dialog reads and writes.
                onCreateDialogSingleChoice(values, title, viewHolder, "Continent").show();
            }
        });

        viewHolder.currency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String title = mContext.getString(R.string.currency);
                String[] values = getResources().getStringArray(R.array.currency_names);
                onCreateDialogSingleChoice(values, title, viewHolder, "Currency").show();
            }
        });

        viewHolder.day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = mContext.getString(R.string.days);
                String[] values = getResources().getStringArray(R.array.forex_days_name);
                onCreateDialogSingleChoice(values, title, viewHolder, "Days").show();
            }
        });

          // Without an owning view, only the click listeners are installed and the labels keep
          // their layout text.
          if(forexGLobalCurrencyView==null){
              return;
          }

           // Each stored index points into the same array its dialog shows. For example,
           // selectedItemDay 2 displays the third entry of forex_days_name, so the indices must
           // stay within the array bounds.
           String dayName = getResources().getStringArray(R.array.forex_days_name)[forexGLobalCurrencyView.selectedItemDay];
           String currencyName = getResources().getStringArray(R.array.currency_names)[forexGLobalCurrencyView.selectedItemCurrency];
           String continentName =  getResources().getStringArray(R.array.continent_names)[forexGLobalCurrencyView.selectedItemContinent];

           selectedDay = dayName;
           selectedCurrency = currencyName;
           selectedContinent = continentName;
           viewHolder.day.setText(dayName);
           viewHolder.currency.setText(currencyName);
           viewHolder.continent.setText(continentName);


    }

    public Dialog onCreateDialogSingleChoice(Object items, String title, final ThisViewHolder viewHolder, final String englishTitle) {

        if(forexGLobalCurrencyView!=null){

            // This cast is valid because parent and forexGLobalCurrencyView are assigned from the
            // same constructor argument.
            ForexGlobalCurrencyView mForexGlobalCurrencyView = (ForexGlobalCurrencyView)parent;
            if(englishTitle.equalsIgnoreCase("Continent")){
                selectedItem = mForexGlobalCurrencyView.selectedItemContinent;
            }else if(englishTitle.equalsIgnoreCase("Currency")){
                selectedItem = mForexGlobalCurrencyView.selectedItemCurrency;
            }else if(englishTitle.equalsIgnoreCase("Days")){
                selectedItem = mForexGlobalCurrencyView.selectedItemDay;
            }
        }


        AlertDialog.Builder builder =
                new AlertDialog.Builder(mContext);
        builder.setTitle(title)
                .setSingleChoiceItems((CharSequence[]) items, selectedItem,new DialogInterface.OnClickListener() {
                    // Tapping an item only moves the check mark; the choice is read when OK is
                    // pressed.
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // The checked position becomes the new index. For example, picking the
                        // second continent stores 1 in selectedItemContinent and shows that string
                        // as the label.
                        ListView lw = ((AlertDialog)dialog).getListView();
                        int cItem = lw.getCheckedItemPosition();
                        Object checkedItem = lw.getAdapter().getItem(cItem);
                        if(englishTitle.equalsIgnoreCase("Continent")) {
                            selectedContinent = (String) checkedItem;
                            viewHolder.continent.setText(selectedContinent);
                            if(forexGLobalCurrencyView!=null){
                                forexGLobalCurrencyView.selectedItemContinent = cItem;
                            }
                        }
                        else if(englishTitle.equalsIgnoreCase("Currency")) {
                            selectedCurrency = (String) checkedItem;
                            viewHolder.currency.setText(selectedCurrency);
                            if(forexGLobalCurrencyView!=null){
                                forexGLobalCurrencyView.selectedItemCurrency = cItem;
                            }
                        }
                        else if(englishTitle.equalsIgnoreCase("Days")) {
                            selectedDay = (String) checkedItem;
                            viewHolder.day.setText(selectedDay);
                            if(forexGLobalCurrencyView!=null){
                                forexGLobalCurrencyView.selectedItemDay = cItem;
                            }
                        }


                        // The listener is called after every OK, even when the same value is
                        // chosen again.
                        valueChangedListener.onGlobalCurrencyHeaderValueChanged();

                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    // Cancel closes the dialog without changing labels, indices or notifying the
                    // listener.
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });


        // The dialog is returned unshown; the click handlers call show().
        return builder.create();
    }


    /* Holder Class containing UI Related entities */
    private class ThisViewHolder extends BaseViewHolder {
        TextView globalCurrency, continent, day;
        TextView currency;

        /**
         * Resolves the four header texts, sets the fixed title and applies the fonts once per
         * holder.
         */
        public ThisViewHolder(View view) {
            globalCurrency = (TextView) view.findViewById(R.id.forex_currency_globalcurrency);
            continent = (TextView) view.findViewById(R.id.forex_globalcurrency_continent_text);
            day = (TextView) view.findViewById(R.id.forex_globalcurrency_day_text);
            currency = (TextView) view.findViewById(R.id.forex_globalcurrency_currency_text);
            globalCurrency.setText(getResources().getString(R.string.forex_global_currency));
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, globalCurrency);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, continent);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, day);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_SEMIBOLD, currency);
        }
    }

    /**
     * Implemented by whoever must react, for example by reloading data, after a header selection
     * is confirmed.
     */
    public interface OnGlobalCurrencyHeaderChangeListener {
        void onGlobalCurrencyHeaderValueChanged();

    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void setOnGlobalCurrencyValueChange(OnGlobalCurrencyHeaderChangeListener mValueChangedListener) {
        valueChangedListener = mValueChangedListener;
    }


}
