/*
 * Builds a dialog that lists the user's watchlists as radio buttons and reports the chosen one,
 * together with the item being added, to a listener. Callers set the listener and one item through
 * an initItem overload, then call initDialog with the list, which inflates the layout and fills
 * the radio group with the first entry preselected. Radio clicks update the selected id and name,
 * and Apply passes them with the first non-null item, checked as stock, nse, company, upcoming,
 * search, last-visited, then sensex-nifty item. Without a selection, Apply reports a null id and
 * name instead.
 */
package com.et.market.views;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.et.market.R;
import com.et.market.models.HomeUpcomingItem;
import com.et.market.models.LastVisitedSearchItem;
import com.et.market.models.NSE;
import com.et.market.models.SearchItemModel;
import com.et.market.models.SectorIndustryDetailModel;
import com.et.market.models.SensexNiftyModelNew;
import com.et.market.models.Stock;
import com.et.market.models.portfolio.WatchlistPojo;
import com.et.market.util.Utils;

import java.util.ArrayList;

/**
 * WatchList Custom dialog , which contains RadioGroup with
 * watchList items
 */
public class WatchListDialog extends Dialog implements View.OnClickListener {
    private RadioGroup radioGroup;

    private Button cancelButton;

    private Button doneButton;

    private Context mContext;

    private TextView heading;

    /**
     * Layout inflated by initDialog; it must provide rg_watchlist, btn_cancel, btn_apply and
     * watchlist_heading, which setDialogData uses.
     */
    private int layoutId = R.layout.watchlist_custom_dialog;

    private ArrayList<WatchlistPojo> watchListItems;

    private OnWatchListSelectionListener watchListSelectionListener;

    /**
     * Id and name of the checked watchlist; null until setDialogData preselects the first entry,
     * then kept in step with radio clicks.
     */
    private String selectedWatchListId;

    private String selectedWatchListName;

    /**
     * If more than one of these item fields is set, Apply reports only the first non-null one, in
     * the order checked in onClick and updateWatchlist.
     */
    private Stock stock;

    private NSE nse;

    private SectorIndustryDetailModel.CompanyList companyList;

    private HomeUpcomingItem homeUpcomingItem;

    private SearchItemModel.SearchListItems.SearchItem searchItem;

    private SensexNiftyModelNew.SensexNifityItem sensexNifityItem;

    private LastVisitedSearchItem lastVisitedSearchItem;
    public WatchListDialog(Context context) {
        super(context);
        mContext = context;
    }


    /**
     * One overload per supported item type, so the receiver gets the item with its own type; id
     * and name are both null when Apply is pressed with no usable selection.
     */
    public interface OnWatchListSelectionListener {

        public void watchListSelected(String id, String name,
                                      Stock nse);

        public void watchListSelected(String id, String name,
                                      SectorIndustryDetailModel.CompanyList companyList);

        public void watchListSelected(String id, String name,
                                      LastVisitedSearchItem lastVisitedSearchItem);
        public void watchListSelected(String id, String name,
                                      HomeUpcomingItem homeUpcomingItem);

        public void watchListSelected(String id, String name,
                                      SearchItemModel.SearchListItems.SearchItem searchItem);

        public void watchListSelected(String id, String name,
                                      SensexNiftyModelNew.SensexNifityItem sensexNifityItem);

        public void watchListSelected(String id, String name,
                                      NSE nseObj);
    }

    public void setWatchListSelectionListener(OnWatchListSelectionListener listener) {
        this.watchListSelectionListener = listener;
    }

    /**
     * Must run before the dialog is shown, since it creates the views that setDialogData and
     * onClick use. The window background is made transparent so only the inflated layout's own
     * drawing is visible.
     */
    public void initDialog(ArrayList<WatchlistPojo> list) {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(ResourcesCompat.getDrawable(mContext.getResources(), android.R.color.transparent, null));
        }


        View view = View.inflate(mContext, layoutId, null);
        radioGroup = (RadioGroup) view.findViewById(R.id.rg_watchlist);
        cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        doneButton = (Button) view.findViewById(R.id.btn_apply);
        heading = (TextView) view.findViewById(R.id.watchlist_heading);
        setContentView(view);
        setCancelable(true);

        watchListItems = list;

        setDialogData();

    }

    private void setDialogData() {

        heading.setText(R.string.Select_A_WatchList);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, heading);

        cancelButton.setText(R.string.cancel);
        doneButton.setText(R.string.apply);
        cancelButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);

        // A null or empty list adds no buttons and leaves the selection null, so Apply takes the
        // null-id path.
        if (watchListItems != null && watchListItems.size() > 0) {
            for (int i = 0; i < watchListItems.size(); i++) {
                WatchlistPojo watchlistPojo = watchListItems.get(i);
                RadioButton rb = (RadioButton) LayoutInflater.from(mContext).inflate(R.layout.custom_radio_button, null, false);
                rb.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                rb.setText(watchlistPojo.watchListName);
                // Each button carries its WatchlistPojo as its tag; the radio click listener reads
                // it back to update the selection.
                rb.setTag(watchlistPojo);
                rb.setOnClickListener(new onRadioButtonClickListener());
                radioGroup.addView(rb);
                // The first button is checked on screen, and the selected id and name start from it
                // until another button is clicked.
                if (i == 0) {
                    radioGroup.clearCheck();
                    rb.setChecked(true);
                    selectedWatchListId = watchlistPojo.watchListId;
                    selectedWatchListName = watchlistPojo.watchListName;
                }

            }
        }
    }

    public void initItem(Stock item){
        this.stock = item;
    }

    public void initItem(NSE item){
        this.nse = item;
    }

    public void initItem(SectorIndustryDetailModel.CompanyList item){
        this.companyList = item;
    }

    public void initItem(HomeUpcomingItem item){
        this.homeUpcomingItem = item;
    }

    public void initItem(SearchItemModel.SearchListItems.SearchItem item){
        this.searchItem = item;
    }

    public void initItem(SensexNiftyModelNew.SensexNifityItem item){
        this.sensexNifityItem = item;
    }

    public void initItem(LastVisitedSearchItem item){
        this.lastVisitedSearchItem = item;
    }

   /**
    * Reports the item with a null id and name when Apply has no usable selection, then dismisses;
    * onClick dismisses again after it returns.
    */
   private void updateWatchlist(){
       if (stock != null){
           watchListSelectionListener.watchListSelected(null,null,stock);
       } else if (nse != null ){
           watchListSelectionListener.watchListSelected(null,null,nse);
       } else if (companyList != null ){
           watchListSelectionListener.watchListSelected(null,null,companyList);
       } else if (homeUpcomingItem != null){
           watchListSelectionListener.watchListSelected(null,null,homeUpcomingItem);
       } else if (searchItem != null){
           watchListSelectionListener.watchListSelected(null,null,searchItem);
       } else if (lastVisitedSearchItem != null){
           watchListSelectionListener.watchListSelected(null,null,lastVisitedSearchItem);
       } else if (sensexNifityItem != null){
           watchListSelectionListener.watchListSelected(null,null,sensexNifityItem);
       }
       dismiss();
   }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel) {
            dismiss();
        } else if (v.getId() == R.id.btn_apply) {

            // Both id and name must be non-empty. Example: with watchlists A (id "1") and B (id
            // "2"), B clicked and a Stock set, this calls watchListSelected("2", "B", stock).
            if (watchListSelectionListener != null && !TextUtils.isEmpty(selectedWatchListId) && !TextUtils.isEmpty(selectedWatchListName)) {
               if (stock != null){
                   watchListSelectionListener.watchListSelected(selectedWatchListId,selectedWatchListName,stock);
               } else if (nse != null ){
                   watchListSelectionListener.watchListSelected(selectedWatchListId,selectedWatchListName,nse);
               } else if (companyList != null ){
                   watchListSelectionListener.watchListSelected(selectedWatchListId,selectedWatchListName,companyList);
               } else if (homeUpcomingItem != null){
                   watchListSelectionListener.watchListSelected(selectedWatchListId,selectedWatchListName,homeUpcomingItem);
               } else if (searchItem != null){
                   watchListSelectionListener.watchListSelected(selectedWatchListId,selectedWatchListName,searchItem);
               } else if (lastVisitedSearchItem != null){
                   watchListSelectionListener.watchListSelected(selectedWatchListId,selectedWatchListName,lastVisitedSearchItem);
               } else if (sensexNifityItem != null){
                   watchListSelectionListener.watchListSelected(selectedWatchListId,selectedWatchListName,sensexNifityItem);
               }


            } else {
              // With no listener, nothing is reported and the dialog just closes.
              if (watchListSelectionListener != null){
                  updateWatchlist();
              }
            }
            // Apply always closes the dialog, whichever branch ran.
            dismiss();
        }
    }

    private class onRadioButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // The tag set in setDialogData; a view without one leaves the selection unchanged.
            WatchlistPojo pojo = (WatchlistPojo) v.getTag();

            if (pojo != null) {
                selectedWatchListId = pojo.watchListId;
                selectedWatchListName = pojo.watchListName;
            }

        }
    }


}
