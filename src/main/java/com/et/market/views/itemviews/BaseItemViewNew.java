/*
 * Base list-item view that a RecyclerView adapter drives through ItemViewDelegate, and that also
 * handles adding a stock to a watchlist. Binding inflates a layout with getNewView or
 * getViewHolder, tags the row with its adapter position, and passes it to two onGetViewCalled
 * hooks that subclasses override. Error, progress and pull-to-refresh calls are forwarded to an
 * optional BaseViewNew host. For watchlists, showPopUp opens a dialog whose selection comes back
 * to watchListSelected. That either posts straight to a server watchlist, or runs
 * offlineSaveSettings, then the UUID check, then a settings POST, then a dashboard database
 * update.
 */
package com.et.market.views.itemviews;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.activities.LoginActivity;
import com.et.market.constants.PortfolioUrlConstants;
import com.et.market.database.DBAdapter;
import com.et.market.database.DBDashboardModel;
import com.et.market.feed.RootFeedManager;
import com.et.market.interfaces.OnFetchUUIDSuccess;
import com.et.market.interfaces.OnQueryListenerWithoutImageView;
import com.et.market.interfaces.OnSaveSettingsListener;
import com.et.market.interfaces.ValidateScriptCountListener;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.managers.GoogleAnalyticsManager;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.HomeUpcomingItem;
import com.et.market.models.LastVisitedSearchItem;
import com.et.market.models.NSE;
import com.et.market.models.NavigationControl;
import com.et.market.models.SaveSettings;
import com.et.market.models.SearchItemModel;
import com.et.market.models.SectorIndustryDetailModel;
import com.et.market.models.SensexNiftyModelNew;
import com.et.market.models.Stock;
import com.et.market.models.UUIDPojo;
import com.et.market.models.portfolio.WatchlistPojo;
import com.et.market.sso.TILSDKSSOManager;
import com.et.market.util.FetchUUID;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewNew;
import com.et.market.views.WatchListDialog;
import com.ixbevan.services.Util;
import com.google.gson.Gson;
import com.obbenor.recyclerview.ItemViewDelegate;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the dialog and host-view listener interfaces itself, so the same instance is both the
 * item renderer and the receiver of retry, refresh and watchlist-selection callbacks.
 */
public class BaseItemViewNew extends LinearLayout
		implements View.OnClickListener, ItemViewDelegate,
        BaseViewNew.OnRetryListener, BaseViewNew.OnPullToRefreshListener, WatchListDialog.OnWatchListSelectionListener {

	/**
	 * Plain holder that only wraps the inflated view; getViewHolder returns it, so subclasses can
	 * bind through holder.itemView without defining their own holder type.
	 */
	public class CustomViewHolder extends RecyclerView.ViewHolder {

		public CustomViewHolder(View v) {
			super(v);
		}
	}

	/**
	 * Obtained from the system service in the two-argument constructor, which every construction
	 * path reaches, so both inflate methods can use it.
	 */
	protected LayoutInflater mInflater = null;

	protected Context mContext = null;

	/**
	 * Records the layout of the most recent getNewView or getViewHolder call; getTypeId returns it
	 * and gives 0 before any inflation.
	 */
	protected int layoutId;

	protected String screenTitle;

	/**
	 * The dialog from the latest showPopUp call; watchListSelected dismisses it, so a selection
	 * callback is only valid after showPopUp has run.
	 */
	protected WatchListDialog popupWindow;

	/**
	 * Optional host supplying error, progress and refresh UI; every wrapper below does nothing
	 * while it is null.
	 */
	private BaseViewNew baseViewNew;

    protected DBAdapter dbAdapter;

	/**
	 * Delegates to the two-argument constructor and then sets dbAdapter, so only this path fills
	 * that field; the watchlist flow itself calls DBAdapter.getInstance() directly.
	 */
	public BaseItemViewNew(Context context) {
		this(context, null);
        dbAdapter = DBAdapter.getInstance();
	}

	/**
	 * Snapshot taken when the instance is built; watchListSelected reloads it from the application
	 * before deciding what to do.
	 */
	protected ArrayList<WatchlistPojo> watchListItems = ETMarketApplication.getInstance().getPopUpStocksItems();

    /**
     * Inflates without attaching; when no parent is given, this view is used only to build the
     * root's layout params, so the caller must still add the result somewhere.
     */
    public View getNewView(int layoutId, ViewGroup parent) {
		this.layoutId = layoutId;
		View view = null;
		if (parent != null) {
			view = mInflater.inflate(layoutId, parent, false);
		} else {
			view = mInflater.inflate(layoutId, this, false);
		}
		return view;
	}

	/**
	 * The cast to T is unchecked: callers must ask for CustomViewHolder or a supertype, or the
	 * assignment at the call site throws ClassCastException.
	 */
	public <T extends RecyclerView.ViewHolder> T getViewHolder(int layoutId, ViewGroup parent) {
		this.layoutId = layoutId;
		View view = null;
		if (parent != null) {
			view = mInflater.inflate(layoutId, parent, false);
		} else {
			view = mInflater.inflate(layoutId, this, false);
		}
		return (T) new CustomViewHolder(view);
	}

    public void onViewRecycled(RecyclerView.ViewHolder holder) {

    }
	/**
	 * Stores the adapter position as a tag so later click handling can read the row index from the
	 * view. It then calls both hooks in turn, view-based first and holder-based second, and
	 * ignores their return values; a subclass overrides whichever form it needs.
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerView.Adapter adapter, Object businessObj, boolean isForItemExpanded){
	    holder.itemView.setTag(R.string.key_view_adapter_position, holder.getAdapterPosition());
		onGetViewCalled(holder.itemView, (ViewGroup) holder.itemView.getParent(),businessObj, isForItemExpanded);
		onGetViewCalled(adapter,holder,businessObj, isForItemExpanded);

	}

	public View onGetViewCalled(View view, ViewGroup parent, Object businessObj, Boolean isForItemExpanded) {
		return null;
	}

	public View onGetViewCalled(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, Object businessObj, Boolean isForItemExpanded) {
		return null;
	}

	/**
	 * Returns null in this class; getViewHolder is the method here that actually builds a holder.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType){
		return null;
	}

	/**
	 * Holds a clone made by setNavigationControl, so personalised section changes never alter the
	 * caller's object.
	 */
	protected NavigationControl mNavigationControl = null;

	public LIST_TYPE listType = LIST_TYPE.ET;

	public enum LIST_TYPE {
		ET, ET_PRIME, ARTICLESHOW,BOOKMARK
	}



	public BaseViewNew getBaseViewNew() {
		return baseViewNew;
	}

	/**
	 * Registers this view for retry and pull-to-refresh on the new host; passing null clears the
	 * reference but does not unregister from a previous host.
	 */
	public void setBaseView(BaseViewNew baseViewNew) {
		this.baseViewNew = baseViewNew;
		if(null != baseViewNew){
			baseViewNew.addRetryListener(this);
			baseViewNew.addPullToRefreshListener(this);
		}
	}


	public boolean isAdItemView() {
		return false;
	}

	/**
	 * Fills both dimensions of the parent; mContext and mInflater are set here before any inflate
	 * call can use them.
	 */
	public BaseItemViewNew(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

	}

	/**
	 * Only makes this view the click handler of the given view, which must be non-null, and
	 * returns null for subclasses to replace.
	 */
	public View getPopulatedView(View view, ViewGroup parent,
			BusinessObjectNew businessObj) {
		view.setOnClickListener(this);
		return null;
	}

    /**
	 * To be overridden by child for custom view items
	 */
	public boolean isMultiTypedItem() {
		return false;
	}

	/**
	 * Set the GA Entry here for the event tracking
	 * Click Event
	 */
	public void onClick(View v) {
	}





	public void refreshData() {

	}


    /**
     * Falls back to an empty string when no navigation control has been set.
     */
    public String getParentSectionName(){
        if(mNavigationControl != null){
            return mNavigationControl.getParentSection();
        }
        return "";
    }

	public int getTypeId() {
		return layoutId;
	}




	protected String getType() {
		return null;
	}

	public String getScreenTitle() {
		return screenTitle;
	}

	public void setScreenTitle(String screenTitle) {
		this.screenTitle = screenTitle;
	}

	public LIST_TYPE getListType() {
		return listType;
	}

	public void setListType(LIST_TYPE listType) {
		this.listType = listType;
	}

    /**
     * Method is used to update Height of divider(Line view) below cell items on
     * the basis of data updates.
     */

    public void updateDividerHeight(View view, int dpHeight) {
        // The view must already carry layout params, because they are read and modified in place;
        // the dp value is converted to pixels before it is applied.
        ViewGroup.LayoutParams param = view.getLayoutParams();
        param.height = Utils.convertDpToPixelInt(dpHeight, mContext);
        view.setLayoutParams(param);
    }


    /**
     * A null argument is ignored and leaves any earlier navigation control in place.
     */
    public void setNavigationControl(NavigationControl navigationControl) {
        if (navigationControl != null) {
            this.mNavigationControl = (NavigationControl) navigationControl.clone();
        }
    }

    /**
     * Appends the section to the personalised parent path, for example parent "Markets" plus
     * "Stocks" gives "Markets/Stocks", while an empty parent gives just "Stocks"; the personalised
     * current section is then cleared.
     */
    public void setNavigationControl(NavigationControl navigationControl, String sectionName) {
        if (navigationControl != null) {
            this.mNavigationControl = (NavigationControl) navigationControl.clone();
            if (!TextUtils.isEmpty(mNavigationControl.getPersonlisedParentSection())) {
                mNavigationControl.setPersonlisedParentSection(mNavigationControl.getPersonlisedParentSection() + "/" + sectionName);
            } else {
                mNavigationControl.setPersonlisedParentSection(sectionName);
            }
            mNavigationControl.setPersonlisedCurrentSection("");
        }
    }

    /**
     * Used as the analytics label for add-to-stock events; empty when there is no navigation
     * control or no parent section.
     */
    private String getListingPath() {
        if (mNavigationControl != null && !TextUtils.isEmpty(mNavigationControl.getParentSection())) {
            return mNavigationControl.getParentSection();
        }
        return "";

    }

    /**
     * Builds a new dialog on each call, centred, full content width and half the screen height (a
     * 1920 px screen gives 960 px), with this view as listener so the Stock overload of
     * watchListSelected receives the choice.
     */
    protected void showPopUp(final ArrayList<WatchlistPojo> watchListItems, final Stock item) {


        popupWindow = new WatchListDialog(mContext);
        popupWindow.initDialog(watchListItems);
        popupWindow.initItem(item);
        popupWindow.getWindow().setGravity(Gravity.CENTER);
        popupWindow.setWatchListSelectionListener(this);
        popupWindow.getWindow().setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                (int) (Utils.getScreenHeight(mContext) * 0.5));

        popupWindow.show();

    }



    @Override
    public void watchListSelected(String watchListId, String watchListName, Stock businessObj) {
        popupWindow.dismiss();
        watchListItems = ETMarketApplication.getInstance().getPopUpStocksItems();
        if(watchListItems != null && watchListItems.size() >0) {
            String companyId = businessObj.getCompanyId();
            if (!TextUtils.isEmpty(watchListId) && !TextUtils.isEmpty(companyId)) {
                callSubmitFeedStock(watchListId, companyId, businessObj.getCompanyShortName());
            } else {

                SaveSettings saveSettings = getSaveSettings(1, "11", businessObj.getCompanyId(), businessObj.getCompanyName());
                saveSettings.companytype = businessObj.getCompanyType();

                offlineSaveSettings(saveSettings, new OnSaveSettingsListener() {
                    @Override
                    public void onSuccess(String responseMessage) {
                        // getDbDashboardModel returns null in this class, so a subclass must
                        // override it for the dashboard row to carry data.
                        DBAdapter.getInstance().updateDashboard(mContext, getDbDashboardModel(businessObj), new OnQueryListenerWithoutImageView() {
                            @Override
                            public void onQuerySuccess(boolean isSuccess) {
                                if (!TextUtils.isEmpty(businessObj.getCompanyId())) {
                                    // Long.parseLong throws NumberFormatException if the company
                                    // id is not numeric, so analytics relies on numeric ids.
                                    GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("AddTo Stocks", "Listing", getListingPath(), Long.parseLong(businessObj.getCompanyId()));
                                }
                            }

                            @Override
                            public void onQueryFailed() {

                            }
                        });
                    }

                    @Override
                    public void onFail() {

                    }
                });
            }
        }
    }

    /**
     * Same dialog setup as the Stock overload; the NSE item routes the selection to the NSE
     * overload of watchListSelected.
     */
    protected void showPopUp(final ArrayList<WatchlistPojo> watchListItems, final NSE item) {

        popupWindow = new WatchListDialog(mContext);
        popupWindow.initDialog(watchListItems);
        popupWindow.initItem(item);
        popupWindow.getWindow().setGravity(Gravity.CENTER);
        popupWindow.setWatchListSelectionListener(this);
        popupWindow.getWindow().setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                (int) (Utils.getScreenHeight(mContext) * 0.5));
        popupWindow.show();

    }

    @Override
    public void watchListSelected(String watchListId, String watchListName, NSE businessObj) {
        popupWindow.dismiss();
        watchListItems = ETMarketApplication.getInstance().getPopUpStocksItems();
        if(watchListItems != null && watchListItems.size() >0) {
            String companyId = businessObj.getCompanyId();
            if (!TextUtils.isEmpty(watchListId) && !TextUtils.isEmpty(companyId)) {
                callSubmitFeedStock(watchListId, companyId, businessObj.getCompanyShortName());
            } else {

                SaveSettings saveSettings = getSaveSettings(1, "11", businessObj.getCompanyId(), businessObj.getCompanyName());
                saveSettings.companytype = businessObj.getCompanyType();

                offlineSaveSettings(saveSettings, new OnSaveSettingsListener() {
                    @Override
                    public void onSuccess(String responseMessage) {
                        DBAdapter.getInstance().updateDashboard(mContext, getDbDashboardModel(businessObj), new OnQueryListenerWithoutImageView() {
                            @Override
                            public void onQuerySuccess(boolean isSuccess) {
                                if (!TextUtils.isEmpty(businessObj.getCompanyId())) {
                                    GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("AddTo Stocks", "Listing", getListingPath(), Long.parseLong(businessObj.getCompanyId()));
                                }
                            }

                            @Override
                            public void onQueryFailed() {

                            }
                        });
                    }

                    @Override
                    public void onFail() {

                    }
                });
            }
        }
    }



    /**
     * Hook for subclasses to supply the dashboard row saved after a successful offline add;
     * returns null here.
     */
    public DBDashboardModel getDbDashboardModel(NSE businessObject){
        return null;
    }

    public DBDashboardModel getDbDashboardModel(Stock businessObject){
        return null;
    }

    /**
     * Prefixes the company name with a space to the localised success text, for example "ABC"
     * becomes "ABC " followed by that text; a missing name uses the generic stock message instead.
     */
    public String getWatchListaddMessage(String companyName) {
        if (!TextUtils.isEmpty(companyName))
            return companyName + " " + mContext.getResources().getString(R.string.HAS_BEEN_SUCCESSFULLY_ADDED_TO_WATCHLIST);
        else
            return mContext.getResources().getString(R.string.STOCK_HAS_BEEN_SUCCESSFULLY_ADDED_TO_WATCHLIST);
    }

	public String getWatchListDeleteMessage(String companyName) {
		if (!TextUtils.isEmpty(companyName))
			return companyName + " " + mContext.getResources().getString(R.string.HAS_BEEN_SUCCESSFULLY_DELETED_FROM_WATCHLIST);
		else
			return mContext.getResources().getString(R.string.STOCK_HAS_BEEN_SUCCESSFULLY_DELETED_FROM_WATCHLIST);
	}

	@Override
	public void onRetryClicked() {
		if(baseViewNew != null)
			baseViewNew.showErrorResponseView(false);
	}

	public void showErrorView(boolean isShow){
		if(baseViewNew != null)
			baseViewNew.showErrorResponseView(isShow);
	}

    public void showNoContentView(){
        if(baseViewNew != null)
            baseViewNew.showNoContentAvailable();
    }

	public void setErrorMessageAndButtonText(String message, String buttonText){
		if(baseViewNew != null)
			baseViewNew.setErrorMessageAndButtonText(message, buttonText);
	}

	public void showProgressBar(){
		if(baseViewNew != null)
			baseViewNew.showProgressView();
	}

	public void hideProgressBar(){
		if(baseViewNew != null)
			baseViewNew.hideProgressView();
	}

	@Override
	public void onPulltoRefreshCalled(boolean isTriggerredByUser) {

	}

	public void pullToRefreshCompleted(){
		if(baseViewNew != null)
			baseViewNew.pullToRefreshComplete();
	}


    /**
     * Maps the arguments onto the model: name becomes type, heading becomes customType and
     * companytype becomes exchangeType.
     */
    protected DBDashboardModel getDashboardData(String id, String name, String heading, String companytype){
	    DBDashboardModel dbDashboardModel = new DBDashboardModel();
	    dbDashboardModel.id = id;
        dbDashboardModel.type = name;
        dbDashboardModel.customType = heading;
        dbDashboardModel.exchangeType = companytype;
        return dbDashboardModel;
    }

    /**
     * Three-argument variant for subclasses; returns null here.
     */
    public DBDashboardModel getDashboardData(String id, String name, String customType){
        return null;
    }

	/**
	 * The stype parameter is stored in articletype, while the stype field itself is fixed at 2;
	 * applicationname and source are also fixed.
	 */
	protected SaveSettings getSaveSettings(int action, String stype, String msid, String itemTitle) {
        SaveSettings saveSettings = new SaveSettings();
        saveSettings.action = action;
        saveSettings.applicationname = 1;
        saveSettings.stype = 2;
        saveSettings.articletype = stype;
        saveSettings.source = 0;
        saveSettings.msid = msid;
        saveSettings.itemName = itemTitle;
        return saveSettings;
    }

	/**
	 * The UUID fetch is told whether a user is logged in. Success continues to saveSettings with
	 * the fetched value; failure shows the add or remove error chosen by action and reports
	 * onFail.
	 */
	protected void getUUIDAndSaveSettings(final SaveSettings saveSettings, final OnSaveSettingsListener saveSettingsListener) {
		new FetchUUID(mContext, TILSDKSSOManager.getInstance().getCurrentUserDetails() == null ? false : true).fetchUUID(new OnFetchUUIDSuccess() {
			@Override
			public void updateUUID(String uuid) {
				saveSettings(uuid, saveSettings, saveSettingsListener);
			}

			@Override
			public void fetchUUIDFailed() {
				Utils.showSnackBar(mContext, mContext.getString(saveSettings.action == 1 ? R.string.not_added : R.string.not_removed));
				saveSettingsListener.onFail();
			}
		});
	}

	/**
	 * Uses the UUID stored in preferences when it is non-empty and settings exist; otherwise it
	 * fetches a new UUID first.
	 */
	private void validateUUIDAndSaveSettings(SaveSettings saveSettings, OnSaveSettingsListener saveSettingsListener) {
		String uuid = Util.getStringPrefrences(mContext, "prefernce_uuid");
		if (!TextUtils.isEmpty(uuid) && saveSettings != null) {
			saveSettings(uuid, saveSettings, saveSettingsListener);
		} else {
			getUUIDAndSaveSettings(saveSettings, saveSettingsListener);
		}
	}

	/**
	 * Sends the settings as a JSON POST authorised by the UUID. A non-null response shows the add
	 * or delete message, chosen by action 1 or not, and passes it to onSuccess. A null response
	 * calls neither callback, and a network error shows the failure text and calls onFail.
	 */
	protected void saveSettings(String uuID, final SaveSettings saveSettings, final OnSaveSettingsListener saveSettingsListener) {
		String url = RootFeedManager.getInstance().getSaveSettingsUrl();
		final FeedParams feedParams = new FeedParams(url, UUIDPojo.class,
				new Response.Listener<Object>() {
					@Override
					public void onResponse(Object response) {
						if (response != null) {
                            String watchListMessage = saveSettings.action == 1 ? getWatchListaddMessage(saveSettings.itemName) :  getWatchListDeleteMessage(saveSettings.itemName);
							Utils.showSnackBar(mContext, watchListMessage);
							saveSettingsListener.onSuccess(watchListMessage);
						}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Utils.showSnackBar(mContext, mContext.getString(saveSettings.action == 1 ? R.string.not_added : R.string.not_removed));
				saveSettingsListener.onFail();
			}
		}
		);
		Map<String, String> params = feedParams.getHeaderParams();
		// With no header map, the request goes out without the Authorization header.
		if (params != null) {
			params.put("Authorization", uuID);
		}
		Gson gson = new Gson();
		try {
			// Gson serialises the public fields of SaveSettings; if the JSON cannot be parsed the
			// body stays unset, but the request is still queued.
			feedParams.setPostBody(new JSONObject(gson.toJson(saveSettings)));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// 1 is Volley's POST method constant; caching is off and refresh is forced so every save
		// reaches the server.
		feedParams.setMethod(1);
		feedParams.setHeaderParams(params);
		feedParams.setShouldCache(false);
		feedParams.isToBeRefreshed(true);

		FeedManager.getInstance().queueJob(feedParams);
	}

    /**
     * The three overloads below forward to the analytics singleton with the matching argument
     * sets.
     */
    public void setGoogleAnalyticsEvent(String category, String event) {
        GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent(category, event);
    }

    public void setGoogleAnalyticsEvent(String category, String event, String label, Long variable) {
        GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent(category, event, label, variable);
    }

    public void setGoogleAnalyticsEvent(String category, String event, String variable) {
        GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent(category, event, variable);
    }

    /**
     * Empty selection callbacks required by the dialog listener; these item types trigger no save
     * from this base class.
     */
    @Override
	public void watchListSelected(String watchListId,
								  String watchListName, SearchItemModel.SearchListItems.SearchItem item) {


	}

	@Override
	public void watchListSelected(String watchListId, String watchListName, SensexNiftyModelNew.SensexNifityItem item) {

	}

	@Override
	public void watchListSelected(String watchListId, String watchListName, HomeUpcomingItem item) {

	}

	@Override
	public void watchListSelected(String watchListId, String watchListName, SectorIndustryDetailModel.CompanyList item) {

	}

	@Override
	public void watchListSelected(String watchListId, String watchListName, LastVisitedSearchItem item) {

	}

    /**
     * Applies the watchlist size limit before saving, and only for adds. A logged-out user is
     * checked against the device count and a logged-in user against the login count. Any other
     * action goes straight to the UUID step. Every limit-reached outcome reports onFail.
     */
    protected void offlineSaveSettings(final SaveSettings saveSettings, final OnSaveSettingsListener saveSettingsListener) {
        if(TILSDKSSOManager.getInstance().getCurrentUserDetails() == null && 1 == saveSettings.action){
            DBAdapter.getInstance().getScripsCount(mContext, new ValidateScriptCountListener() {
                @Override
                public void validateScriptCount(boolean isLimitReached) {
                    if (isLimitReached) {
                        int scripsLimit = RootFeedManager.getInstance().getScripsLimit();
                        final String message = mContext.getString(R.string.scrips_limit_exceeded, scripsLimit);
                        if (RootFeedManager.getInstance().isLocationFromEU()){
                            // Both this branch and the login prompt need mContext to be a
                            // BaseActivity, which supplies the snackbar anchors here.
                            Utils.showMessageSnackbar(mContext.getString(R.string.scrips_limit_exceeded_login), ((BaseActivity) mContext).findViewById(R.id.main_content),((BaseActivity) mContext).findViewById(R.id.ll_bottom_navigation));
                        }else {
                            setGoogleAnalyticsEvent("Signin", "Clicks", "Device Watchlist");
                            // Outside the EU case, a full device watchlist sends the user to login
                            // with the limit message and a click source for tracking.
                            Intent loginIntent = new Intent(mContext, LoginActivity.class);
                            loginIntent.putExtra("login_page_click_source", "Device Watchlist");
                            loginIntent.putExtra("LOGIN_MESSAGE",  mContext.getString(R.string.scrips_limit_exceeded, scripsLimit));
                            mContext.startActivity(loginIntent);
                        }
                        saveSettingsListener.onFail();
                    } else {
                        validateUUIDAndSaveSettings(saveSettings, saveSettingsListener);
                    }
                }
            });
        }else if((TILSDKSSOManager.getInstance().getCurrentUserDetails() != null && 1 == saveSettings.action)){
            DBAdapter.getInstance().getScripsCountLogin(mContext, new ValidateScriptCountListener() {
                @Override
                public void validateScriptCount(boolean isLimitReached) {
                    boolean isTriggerGA;
                    if (isLimitReached) {
                        // The shared-preference flag makes the full-watchlist analytics event fire
                        // once; it is set to false right after sending and stays off until other
                        // code sets it again.
                        isTriggerGA = Util.getBooleanDataFromSharedPref("watchlist_full_ga_hit",mContext);
                        if(isTriggerGA){
                            setGoogleAnalyticsEvent("Device Watchlist Full", "Count", "Count");
                            Util.addBooleanToSharedPref("watchlist_full_ga_hit",false,mContext);
                        }
                        Utils.showSnackBar(mContext, mContext.getString(R.string.scrips_limit_exceeded_login));
                        saveSettingsListener.onFail();
                    } else {
                        validateUUIDAndSaveSettings(saveSettings, saveSettingsListener);
                    }
                }
            });
        }else{
            validateUUIDAndSaveSettings(saveSettings, saveSettingsListener);
        }

    }

    /**
     * Builds the add-stock URL by filling the ticket and watchlist placeholders and appending the
     * company id. A String response counts as success and triggers analytics and a snackbar. Any
     * other response goes to BaseActivity.feedErrorMsg. Unlike the offline path, no listener or
     * dashboard update is involved.
     */
    protected void callSubmitFeedStock(String watchListID, String companyID, String comName) {
        String url = PortfolioUrlConstants.WATCHLIST_ADD_STOCK.replace("<TicketId>", ETMarketApplication.getTicketId()).replace("<WatchListId>", watchListID) + companyID;
        FeedParams mFeedParams = new FeedParams(url,
                String.class,
                new Response.Listener<Object>() {
                    @Override
                    public void onResponse(Object response) {
                        if ((response != null) && (response instanceof String)) {
                            //WatchList stock added successfully

                            if (!TextUtils.isEmpty(companyID)) {
                                GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("AddTo Stocks", "Listing", getListingPath(), Long.parseLong(companyID));
                            }
                            Utils.showSnackBar(mContext, getWatchListaddMessage(comName));

                        } else {
                            ((BaseActivity)mContext).feedErrorMsg(response);
                        }
                    }
                },

                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Utils.showSnackBar(mContext, mContext.getString(R.string.not_added));
                    }
                }
        );
        // Runs asynchronously; callbacks arrive later, so this method returns before the add
        // completes.
        FeedManager.getInstance().queueJob(mFeedParams);
    }

}
