/*
 * Shows a portfolio dashboard: a header with net worth and today's change, and a two-column grid
 * of portfolios loaded from a dashboard feed keyed by the app's ticket id. loadFeed queues the
 * request; on success refreshHeaderValues fills the header and addListViewItems rebuilds the grid
 * with a placeholder item in front. Tapping a non-default portfolio, or the add callback, opens
 * showPopView to create, rename or delete. Those actions go through callSubmitFeed, which reloads
 * the dashboard after a string response. initView must run first, because it inflates the layout
 * and binds the views that every later callback touches.
 */
package com.et.market.views.portfolio;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.constants.PortfolioUrlConstants;
import com.et.market.feed.JsonParser;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.portfolio.PortFolioRootItem;
import com.et.market.models.portfolio.PortfolioErrorModel;
import com.et.market.models.portfolio.PortfolioObject;
import com.et.market.models.portfolio.PortfoliosObject;
import com.et.market.parser.ETJsonParser;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewNew;
import com.et.market.views.CustomDialogView;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.MultiItemRecycleView;
import com.obbenor.recyclerview.OnPullToRefreshListener;
import com.obbenor.recyclerview.AdapterParam;

import java.util.ArrayList;

/**
 * Receives the list item view's add-portfolio callback through addPortfolioView, and passes
 * touches on the recycler view to the hosting activity.
 */
public class PortfolioView extends BaseViewNew implements PortfolioListItemView.AddPortfolio,OnTouchListener {
 private LinearLayout mListLayout, mProgressBar;
 private MultiItemRecycleView mListView;
 private View mView;
 private AdapterParam mAdapterParam;
 private MultiItemRowAdapter mMultiItemRowAdapter;
 private ArrayList<AdapterParam> mArrListAdapterParam;
 /**
  * Replaced on each successful load, and the placeholder object is always inserted at index 0
  * before the grid is built.
  */
 private ArrayList<PortfoliosObject> arrayListItems = new ArrayList<>();
 private TextView tvNetworkH,tvTodayChange,mSelectYourPorfolioLable ;
    private TextView myNetworthLable,todaysChangeLable;
 public PortfolioView(Context context) {
  super(context);
 }

  /**
   * The layout is inflated only once because of the null check, but the views are bound again on
   * every call. The feed is requested only when a ticket id exists; otherwise the header and list
   * stay empty.
   */
  public void initView() {
     if (mView == null) {
         mView = mInflater.inflate(R.layout.view_portfolio, this, true);
     }
     initUI();
     if (!TextUtils.isEmpty(ETMarketApplication.getTicketId()))
     loadFeed(true, false);
 }


    private void initUI() {
        mListLayout = mView.findViewById(R.id.portfolio_home_list_layout);
        mProgressBar = mView.findViewById(R.id.progress_portfolio_homelist);
        tvNetworkH = mView.findViewById(R.id.tv_mynetworkh);
        tvTodayChange = mView.findViewById(R.id.tv_today_chage);
        mSelectYourPorfolioLable = mView.findViewById(R.id.ll_row_header_text);
        myNetworthLable = mView.findViewById(R.id.tv_portfolio_worthtext);
        todaysChangeLable = mView.findViewById(R.id.tv_portfolio_changetext);
        mSelectYourPorfolioLable.setText(getResources().getString(R.string.SELECT_YOUR_PORTFOLIO));
        myNetworthLable.setText(getResources().getString(R.string.MY_NETWORTH));
        todaysChangeLable.setText(getResources().getString(R.string.TODAYS_CHANGE));
    }


 /**
  * isRefresh only decides whether the progress bar is shown before the request is queued; both
  * callbacks hide it again.
  */
 private void loadFeed(boolean isRefresh, boolean isUpdate) {
  if (isRefresh) {
   mProgressBar.setVisibility(VISIBLE);
  }
  String strUrl = PortfolioUrlConstants.MF_DASHBOARD;
  // The dashboard URL carries a <TicketId> placeholder that is filled with the current ticket
  // before the request is queued.
  strUrl = strUrl.replace("<TicketId>", ETMarketApplication.getTicketId());

  FeedParams feedParams = new FeedParams(strUrl, PortFolioRootItem.class, new Response.Listener<Object>() {
   @Override
   public void onResponse(Object obj) {
    mProgressBar.setVisibility(GONE);
    if (obj != null && obj instanceof PortFolioRootItem) {
     PortFolioRootItem mRootItemObject = (PortFolioRootItem) obj;
     // The header is refreshed only when at least one portfolio came back; an empty or missing
     // list leaves the previous header values and shows the empty-portfolio snackbar instead.
     if (mRootItemObject.getdashBoard() != null && mRootItemObject.getdashBoard().getPortfolios()!=null&& mRootItemObject.getdashBoard().getPortfolios().size()>0) {
      refreshHeaderValues(mRootItemObject.getdashBoard().getCv(),
          mRootItemObject.getdashBoard().getTgla());
      arrayListItems = mRootItemObject.getdashBoard().getPortfolios();
     }else{
            arrayListItems = new ArrayList<>();
            ((BaseActivity)mContext).showMessageSnackbar(getResources().getString(R.string.Your_Portfolio_Is_Empty));
        }
      // Dummy single portfolio object to show add view
     PortfoliosObject portfoliosObject = new PortfoliosObject();

     portfoliosObject.setCurrentValuationInWords("Dummy");
     portfoliosObject.setCurrentValuationInWords("Dummy");
     // The placeholder is added in both branches, so even an empty dashboard shows one tile. The
     // server's list is changed in place.
     arrayListItems.add(0, portfoliosObject);
     addListViewItems();
    } else {
     ((BaseActivity) mContext).feedErrorMsg(obj);
    }
   }
  }, new Response.ErrorListener() {
   @Override
   public void onErrorResponse(VolleyError error) {
    mProgressBar.setVisibility(GONE);
    ((BaseActivity) mContext).feedErrorMsg(error);
   }
  });
  FeedManager.getInstance().queueJob(feedParams);
 }

 /**
  * A new adapter and recycler view are built on every load instead of updating the old ones, and
  * the previous view is removed from the container.
  */
 private void addListViewItems() {
  mListLayout.removeAllViews();
  mMultiItemRowAdapter = new MultiItemRowAdapter();
  mArrListAdapterParam = new ArrayList<>();
  BaseItemViewNew mCommentlistItemView = new PortfolioListItemView(mContext,this,new OnClickListener() {
   @Override
   public void onClick(View v) {
    // The tag is expected to be the tapped PortfolioObject. Any exception, such as a null tag or
    // one of another type, is swallowed, so the tap then does nothing. Default portfolios never
    // open the popup, so isEdit is always true here.
    PortfolioObject portfolioObject = (PortfolioObject)v.getTag();
    try{
    if(!portfolioObject.isdefault())
     showPopView(!portfolioObject.isdefault(), portfolioObject.getPortfolioId(), portfolioObject.getName());
    }catch (Exception e){};

   }
  });
  mCommentlistItemView.setNavigationControl(mNavigationControl);
  mAdapterParam = new AdapterParam(arrayListItems, mCommentlistItemView);
  // Two columns, so the placeholder tile and the first portfolio share the first row.
  mAdapterParam.setNumOfColumns(2);
  mArrListAdapterParam.add(mAdapterParam);
  mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
  //initialize recycler view with context
  mListView = new MultiItemRecycleView(mContext);
  // Touch events on the list go to onTouch below, which hands them to the activity.
  mListView.getRecyclerView().setOnTouchListener(this);
  mListView.setAdapter(mMultiItemRowAdapter);
  //listener to perform pull to refresh

  mListView.setPullToRefreshListener(new com.obbenor.recyclerview.OnPullToRefreshListener() {
   @Override
   public void onPulltoRefreshCalled() {
    // Pull to refresh reloads the whole dashboard with the progress bar shown, and that reload
    // rebuilds this view.
    loadFeed(true, true);
   }
  });
  mListLayout.removeAllViews();
  mListLayout.addView(mListView.getPopulatedView());
 }

 /**
  * Both values are formatted by NumbertoModel. A '-' anywhere in the formatted change marks it
  * negative, and then the first character is dropped. For example, "-250" shows as "250" in red
  * with the negative rupee icon, while "0" or "250" shows in green.
  */
 public void refreshHeaderValues(String mynetworth, String todaychange) {
  tvNetworkH.setText(ETJsonParser.NumbertoModel(mynetworth));
  tvNetworkH.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rupees_sign,0,0,0);
  String measure=ETJsonParser.NumbertoModel(todaychange);
  if (measure.indexOf('-') == -1 ) {
   tvTodayChange.setText(measure);
   tvTodayChange.setTextColor(ContextCompat.getColor(mContext,R.color.appGreenColor));
   tvTodayChange.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rupees_sign_green,0,0,0);
  } else {
   tvTodayChange.setText(measure.substring(1));
   tvTodayChange.setTextColor(ContextCompat.getColor(mContext,R.color.appRedColor));
   tvTodayChange.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rupees_sign_neg, 0, 0 , 0);
  }
 }

 @Override
 public void addPortfolioView() {
  // Create mode: no portfolio id and an empty name, so the input starts blank.
  showPopView(false, null, "");
 }

 /**
  * Reuses the watchlist popup layout. The title defaults to the add text and is overwritten in
  * edit mode, where the delete icon is also made visible. An analytics event, "edit" or "create",
  * is sent when the popup opens.
  */
 private void showPopView(boolean isEdit, String portfolioId, String portfolioName) {
  LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  View mPopView = mInflater.inflate(R.layout.watchlist_pop_view, null);
  TextView tvPopTitle = mPopView.findViewById(R.id.pop_heading);
  tvPopTitle.setText(getResources().getString(R.string.ADD_PORTFOLIO));
  Button btnCreateWtachList = (Button) mPopView.findViewById(R.id.btn_hide_watchlist_popup);
  final EditText mInputPortfolioName = mPopView.findViewById(R.id.input_watchlist_name);
  mInputPortfolioName.setHint(getResources().getString(R.string.Add_Portfolio_Name));
  if (isEdit) {
   if (!TextUtils.isEmpty(portfolioName)) {
    mInputPortfolioName.setText(portfolioName);
    mInputPortfolioName.setSelection(portfolioName.length());
   }
   tvPopTitle.setText(getResources().getString(R.string.Edit_Portfolio));
   ImageView ivDelete = mPopView.findViewById(R.id.delete_portfolio);
   ivDelete.setVisibility(View.VISIBLE);
   ivDelete.setOnClickListener(new OnClickListener() {
    @Override
    public void onClick(View v) {
     CustomDialogView.OnPositiveButtonClickListener mPositiveButtonClickListener = new CustomDialogView.OnPositiveButtonClickListener() {
      @Override
      public void onPositiveButtonClick() {
       // The popup is closed before the delete request is queued, so the progress bar shows over
       // the list.
       Utils.cancelPopView();
       String strUrl = PortfolioUrlConstants.PORTFOLIO_DELETE;
       strUrl = strUrl.replace("<TicketId>", ETMarketApplication.getTicketId());
       // portfolioId must be non-null here, because String.replace throws on a null replacement.
       // Edit mode is reached only from the tile click, which passes the portfolio's id.
       strUrl = strUrl.replace("<pid>", portfolioId);
       callSubmitFeed(strUrl, true);
      }
     };
     CustomDialogView.OnNegativeButtonClickListener mNegativeButtonClickListener = new CustomDialogView.OnNegativeButtonClickListener() {
      @Override
      public void onNegativeButtonClick() {
      }
     };
     CustomDialogView mCustomDialog = new CustomDialogView(mContext, null,
         getResources().getString(R.string.ARE_YOU_SURE_YOU_WANT_TO_DELETE_PORTFOLIO),
         getResources().getString(R.string.YES),
         mPositiveButtonClickListener, getResources().getString(R.string.NO), mNegativeButtonClickListener);
     // The confirmation can't be dismissed by back or an outside tap, so the user must pick yes or
     // no.
     mCustomDialog.setCancelable(false);
     mCustomDialog.show();
    }
   });
   setGaValues("edit");
  } else {
   setGaValues("create");
  }

  TextView btnSavePortfolioName = (TextView) mPopView.findViewById(R.id.btn_create_watchlist);
  btnSavePortfolioName.setText(getResources().getString(R.string.SAVE));
  Utils.showDimBGPopView(mContext, mPopView);
  btnSavePortfolioName.setOnClickListener(new OnClickListener() {
   @Override
   public void onClick(View v) {
    // Only a zero-length name is rejected. The text is otherwise sent as typed, encoded with
    // Uri.encode before it goes into the URL.
    String watchlistName = mInputPortfolioName.getText().toString();
    if (!TextUtils.isEmpty(watchlistName)) {
     if (isEdit) {
      String strUrl = PortfolioUrlConstants.PORTFOLIO_RENAME;
      strUrl = strUrl.replace("<TicketId>", ETMarketApplication.getTicketId());
      strUrl = strUrl.replace("<pName>", Uri.encode(watchlistName));
      strUrl = strUrl.replace("<pid>", portfolioId);
      callSubmitFeed(strUrl, false);
     } else {
      setGaValues("create");
      String strUrl = PortfolioUrlConstants.PORTFOLIO_CREATE;
      strUrl = strUrl.replace("<TicketId>", ETMarketApplication.getTicketId());
      strUrl = strUrl.replace("<PortfolioName>", Uri.encode(watchlistName));
      callSubmitFeed(strUrl, false);
     }
     // The popup closes as soon as the request is queued, without waiting for the response; a
     // blank name keeps it open and shows a snackbar.
     Utils.cancelPopView();
    } else {
     ((BaseActivity) mContext).showSnackBar(getResources().getString(R.string.PORTFOLIO_NAME_CANNOT_BE_BLANK));
    }

   }
  });
  btnCreateWtachList.setOnClickListener(new OnClickListener() {
   @Override
   public void onClick(View v) {
    Utils.cancelPopView();
   }
  });

 }

 /**
  * Any literal spaces left in the URL are percent-encoded. The response is classified by
  * substring: "errors" means a failure, while "portfolio" together with "portfolioId" means
  * success, and the message is chosen by isPortfolioDelete. A rename passes false, so it shows the
  * created message.
  */
 private void callSubmitFeed(String strUrl, boolean isPortfolioDelete) {
  strUrl = strUrl.replace(" ", "%20");
  mProgressBar.setVisibility(View.VISIBLE);
  FeedParams feedParams = new FeedParams(strUrl, String.class, new Response.Listener<Object>() {
   @Override
   public void onResponse(Object obj) {
    mProgressBar.setVisibility(View.GONE);
    if (obj != null && obj instanceof String) {
     String jsonRes = (String) obj;
     if (jsonRes.contains("errors")) {
      // The parsed error model must hold at least one message, because only the first one is
      // shown.
      PortfolioErrorModel portfolioErrorModel = (PortfolioErrorModel) JsonParser.getBusinessObject(jsonRes, PortfolioErrorModel.class);
      ((BaseActivity) mContext).showSnackBar(portfolioErrorModel.getError().getMessages().get(0).getMessage());
     } else if (jsonRes.contains("portfolio") && jsonRes.contains("portfolioId") && !isPortfolioDelete) {
      setGaValues("save");
      ((BaseActivity) mContext).showSnackBar(getResources().getString(R.string.PORTFOLIO_HAS_BEEN_SUCCESSFULLY_CREATED));
     } else if (jsonRes.contains("portfolio") && jsonRes.contains("portfolioId") && isPortfolioDelete) {
      setGaValues("delete");
      ((BaseActivity) mContext).showSnackBar(getResources().getString(R.string.PORTFOLIO_HAS_BEEN_SUCCESSFULLY_DELETED));
     }
     // The dashboard is reloaded after every string response, errors included, as long as a ticket
     // id is present.
     if (!TextUtils.isEmpty(ETMarketApplication.getTicketId()))
     loadFeed(true, false);
    } else {
     ((BaseActivity) mContext).feedErrorMsg(obj);
    }
   }
  }, new Response.ErrorListener() {
   @Override
   public void onErrorResponse(VolleyError error) {
    mProgressBar.setVisibility(View.GONE);
    ((BaseActivity) mContext).feedErrorMsg(error);
   }
  });
  FeedManager.getInstance().queueJob(feedParams);
 }

 /**
  * Builds the screen path as the parent section, a slash and the action name, for example
  * "<section>/save". Nothing is sent when there is no navigation control or its section is empty.
  */
 private void setGaValues(String actionName) {
  if (mNavigationControl != null && !TextUtils.isEmpty(mNavigationControl.getParentSection())) {
   String mTracker = mNavigationControl.getParentSection() + "/" + actionName;
    setGAandScreenName(mTracker);
  }

 }

  /**
   * Delegates to the hosting BaseActivity; with any other context the touch is not consumed.
   */
  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
      if(mContext!=null && mContext instanceof  BaseActivity){
          return ((BaseActivity)mContext).onTouch(view,motionEvent);
      }
      return false;
  }
}
