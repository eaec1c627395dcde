/*
 * Shows a paged list of mutual fund schemes, filtered by three drop-downs: return period, primary
 * objective and secondary objective. Startup either fetches schemes from the section's default
 * URL, or first fetches the secondary objectives for the current primary objective; that response
 * picks a secondary key and then fetches the schemes. Each drop-down opens a bottom dialog whose
 * rows carry their label and position as view tags. A shared click listener reads those tags,
 * resets paging, updates the selected keys and reloads. Scheme responses become adapter rows: a
 * top ad row at index 0, one row per scheme, and sometimes an MREC row; load-more adds a
 * placeholder row that the next response removes.
 */
package com.et.market.views;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.R;
import com.et.market.feed.RootFeedManager;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.MutualFundSchemesObject;
import com.et.market.models.MutualFundSecondaryObjectives;
import com.et.market.models.NavigationControl;
import com.et.market.models.PageSummary;
import com.et.market.models.SectionItem;
import com.et.market.util.Utils;
import com.et.market.util.ViewTemplate;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.et.market.views.itemviews.MutualFundItemViewNew;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.MultiItemRecycleView;
import com.obbenor.recyclerview.OnLoadMoreListener;
import com.obbenor.recyclerview.AdapterParam;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;

public class MutualFundView extends BaseViewNew implements View.OnClickListener  {
    private Dialog dialog;
    /**
     * Primary objective key used by initView when none was preset through
     * setPrimaryAndSecondaryIfSelected.
     */
    public static final String EQUITY = "Equity";
    private View mView;
    private String primaryObjective;
    private AdItemView adItemView;
    private MutualFundItemViewNew mutualFundItemView;
    private AdapterParam mAdapterParam;
    private ArrayList<AdapterParam> mArrListAdapterParam;
    private MultiItemRowAdapter mMultiItemRowAdapter;
    private ViewGroup mListContainer;
    private RelativeLayout ddPeriod;
    private RelativeLayout ddPrimaryObjective;
    private RelativeLayout ddSecondaryObjective;
    /**
     * Display labels for the period drop-down, built during field initialisation, which runs after
     * the BaseViewNew constructor. Index i pairs with index i of periodArrayvalues, and the label
     * at mSelectedPeriodIndex also goes into the analytics screen name.
     */
    ArrayList<String> periodArray = new ArrayList<String>() {{
        add(getResources().getString(R.string.OneMonths) + " " + getResources().getString(R.string.returns));
        add(getResources().getString(R.string.ThreeM) + " " + getResources().getString(R.string.returns));
        add(getResources().getString(R.string.SixMonths) + " " + getResources().getString(R.string.returns));
        add(getResources().getString(R.string.OneYears) + " " + getResources().getString(R.string.returns));
        add(getResources().getString(R.string.ThreeYears) + " " + getResources().getString(R.string.returns));
    }};

    /**
     * Sort keys written into the sortby query value; for example, picking the second period row
     * gives index 1 and so "r3Month".
     */
    ArrayList<String> periodArrayvalues = new ArrayList<String>() {{
        add("r1Month");
        add("r3Month");
        add("r6Month");
        add("r1Year");
        add("r3Year");

    }};

    private TextView ddTvPeriod;
    private TextView ddTvPrimaryObjective;
    private TextView ddTvSecondaryObjective;
    /**
     * Latest list from the secondary-objective feed; each entry's key goes into the scheme URL and
     * its value is the label shown to the user.
     */
    private ArrayList<MutualFundSecondaryObjectives.Secondryobjective> mSecondaryObjectives = null;
    /**
     * The selected secondary key and its label are kept paired by updateSecondaryObjKey (label to
     * key) and updateSelectedSecObjLang (key to label).
     */
    private String mSelectedSecondaryObjective = null;
    private String mSelectedSecondaryObjectiveLang = null;
    /**
     * Index into both period lists; 0 matches the label that initView puts on the period
     * drop-down.
     */
    private int mSelectedPeriodIndex = 0;
    /**
     * Index shared by mPrimaryObjectives (keys) and mPrimaryObjectivesLangArray (labels).
     */
    private int mSelectedPrimaryObjIndex = 0;
    private ArrayList<MutualFundSchemesObject.MutualFundSchemeObject> mSchemeList = null;
    /**
     * totalPages comes from the last page summary and gates loadMore; pageNo is the page last
     * requested; isPaginationCall makes responses append rows instead of rebuilding the list.
     */
    private int totalPages = 0;
    private int pageNo = 0;
    private boolean isPaginationCall;
    private RecyclerView rv;
    /**
     * Primary objective keys, parallel to the label array below; a key is substituted into both
     * feed URLs.
     */
    private ArrayList<String> mPrimaryObjectives = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.mf_equity_filter_array_eng)));
    private String primaryObjectiveLang;

    private ArrayList<String> mPrimaryObjectivesLangArray = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.mf_equity_filter_array)));
    /**
     * Non-empty only while the first load from the section's default URL is in flight; the
     * secondary-objective response clears it.
     */
    private String defaultURL = "";
    /**
     * When true, initView skips the section default URL and keeps any preset secondary key.
     */
    private boolean isDefaultUrlIgnore;
    /**
     * Set when a period is picked and never set back to false, so every later request, page
     * requests included, has its sortby value rewritten.
     */
    private boolean isPeriodSelectedFromDropDown;

    /**
     * Builds the one-column footer row, holding a LoadMoreView, that is shown while the next page
     * loads.
     */
    public static AdapterParam getLoadMoreAdapterParam(Context context) {
        LoadMoreView itemView = new LoadMoreView(context);
        AdapterParam objParams = new AdapterParam(context.getString(R.string.load_more), itemView);
        objParams.setNumOfColumns(1);
        return objParams;
    }

    public MutualFundView(Context context) {
        super(context);
    }

    /**
     * Rebuilds the row list, then creates the adapter on the first call or hands the new list to
     * the existing adapter and redraws.
     */
    private void populateListView() {
        prepareAdapterParams();
        if (mMultiItemRowAdapter == null) {
            initMultiListAdapter();
        } else {
            mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
            mMultiItemRowAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs only while no adapter exists, so the pull-to-refresh and load-more listeners are
     * registered once. Pull-to-refresh re-derives the secondary key from the label on screen, then
     * refetches with a forced network call; the listener's flag decides whether the progress view
     * shows, and no analytics event is sent.
     */
    private void initMultiListAdapter() {
        mMultiItemRowAdapter = new MultiItemRowAdapter();
        addPullToRefreshListener(new OnPullToRefreshListener() {
            @Override
            public void onPulltoRefreshCalled(boolean isToBeRefreshed) {
                resetPaginationParams();
                mSelectedSecondaryObjectiveLang = ddTvSecondaryObjective.getText().toString().trim();
                updateSecondaryObjKey();
                loadMutualFundSchemes(true, isToBeRefreshed, false);
            }
        });
        mMultiItemRecycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMoreData(int pageNo) {
                loadMore(pageNo);
            }
        });
        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
        mMultiItemRecycleView.setAdapter(mMultiItemRowAdapter);
        // Replaces whatever the container held with the populated recycler view.
        if (mListContainer != null) {
            mListContainer.removeAllViews();
            mListContainer.addView(mMultiItemRecycleView.getPopulatedView());
        }

    }

    /**
     * Loads a page only while its number does not exceed totalPages; with totalPages 3, a request
     * for page 4 does nothing, and after resetPaginationParams (totalPages 0) nothing loads until
     * a response sets the count. The footer is added before the request so handlePagination can
     * remove it as the last row.
     */
    private void loadMore(int intPageNo) {
        if (totalPages >= intPageNo) {
            AdapterParam paramsItem = getLoadMoreAdapterParam(mContext);
            mArrListAdapterParam.add(paramsItem);
            mMultiItemRowAdapter.notifyDataSetChanged();
            isPaginationCall = true;
            pageNo = intPageNo;
            loadMutualFundSchemes(false, false, false);
        }
    }
    /**
     * Builds the scheme feed URL and queues it. shouldCallNetwork becomes the request's refresh
     * flag, shouldShowProgressBar shows the progress view, and setGAOnChangeDD sends the analytics
     * screen only on the template path, not for the default URL.
     */
    private void loadMutualFundSchemes(boolean shouldCallNetwork, boolean shouldShowProgressBar, boolean setGAOnChangeDD) {
        // Clears any earlier error view before the new request.
        showErrorResponseView(false);
        if (shouldShowProgressBar) {
            showProgressView();
        }
        // Stays empty when the section template is neither "MutualFunds" nor "TopPerformingMF", or
        // when the matching root-feed URL is empty.
        String feedUrl = "";
        if (!TextUtils.isEmpty(defaultURL)) {
            feedUrl = defaultURL;
            // The secondary objectives are fetched alongside, with the first item forced, so the
            // drop-down gets a label; because defaultURL is still set, their response clears it
            // instead of fetching the schemes again.
            loadSecondaryObjectives(true);
        } else {
            String secondaryObjective = mSelectedSecondaryObjective == null ? "" : mSelectedSecondaryObjective;
            try {
                // If encoding fails, the unencoded key is kept. A null mSelectedSecondaryObjective
                // is treated as an empty key.
                secondaryObjective = URLEncoder.encode(secondaryObjective, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // A null section item falls back to the top-rated URL, the same as the "MutualFunds"
            // template.
            if (mSectionItem != null) {
                if (!TextUtils.isEmpty(mSectionItem.getTemplate()) && mSectionItem.getTemplate().equalsIgnoreCase("MutualFunds")) {
                    if (!TextUtils.isEmpty(RootFeedManager.getInstance().getMutualFundsUrlTopRated())) {
                        feedUrl = RootFeedManager.getInstance().getMutualFundsUrlTopRated().replace("{primaryobj}", primaryObjective).replace("{secondaryobj}", secondaryObjective);
                    }
                } else if (!TextUtils.isEmpty(mSectionItem.getTemplate()) && mSectionItem.getTemplate().equalsIgnoreCase("TopPerformingMF")) {
                    if (!TextUtils.isEmpty(RootFeedManager.getInstance().getMutualFundsUrlTopPerforming())) {
                        feedUrl = RootFeedManager.getInstance().getMutualFundsUrlTopPerforming().replace("{primaryobj}", primaryObjective).replace("{secondaryobj}", secondaryObjective);
                    }
                }
            } else {
                if (!TextUtils.isEmpty(RootFeedManager.getInstance().getMutualFundsUrlTopRated())) {
                    feedUrl = RootFeedManager.getInstance().getMutualFundsUrlTopRated().replace("{primaryobj}", primaryObjective).replace("{secondaryobj}", secondaryObjective);
                }
            }
            if (setGAOnChangeDD) {
                setGAOnddChanged();
            }
        }
        // The "&" form expects the feed URL to carry a query already; page 2 adds "&pageno=2".
        if (isPaginationCall) {
            feedUrl += "&pageno=" + pageNo;
        }

        // The current sortby value is found by parsing the URL, and String.replace swaps every
        // occurrence of that text in the whole URL. For example, sortby=r1Year with index 1 picked
        // becomes "rating,r3Month" for the top-rated template, or "r3Month" otherwise.
        if (isPeriodSelectedFromDropDown) {
            String periodStr = periodArrayvalues.get(mSelectedPeriodIndex);
            if (!TextUtils.isEmpty(periodStr)) {

                // Top-rated feeds sort by rating first, then by the chosen period
                String value = Uri.parse(feedUrl).getQueryParameter("sortby");
                if (!TextUtils.isEmpty(value)) {
                    feedUrl = feedUrl.replace(value, mSectionItem != null && !TextUtils.isEmpty(mSectionItem.getTemplate()) && mSectionItem.getTemplate().equalsIgnoreCase("MutualFunds") ? "rating," + periodStr : periodStr);
                }

            }
        }
        // On success the progress view and refresh spinner end, paging state is updated from the
        // summary, and a non-empty list is rendered; an empty or missing list shows the no-content
        // view, and any other response type shows the error view.
        FeedParams params = new FeedParams(feedUrl, MutualFundSchemesObject.class, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                hideProgressView();
                if (mMultiItemRecycleView != null) {
                    mMultiItemRecycleView.onRefreshCompleted();
                }
                if (response != null && response instanceof MutualFundSchemesObject) {
                    MutualFundSchemesObject mutoualFundObject = (MutualFundSchemesObject) response;
                    mSchemeList = mutoualFundObject.getArrlistItem();
                    handlePagination(mutoualFundObject.getPageSummary());
                    if (mSchemeList != null && mSchemeList.size() > 0) {
                        populateListView();
                    } else {
                        showNoContentAvailable();
                    }
                } else {
                    showErrorResponseView(true);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressView();
                if (mMultiItemRecycleView != null) {
                    mMultiItemRecycleView.onRefreshCompleted();
                }
                // On failure the rows are rebuilt from an empty scheme list, so on a first-page
                // load only the ad rows remain under the error view.
                mSchemeList = new ArrayList<>();
                populateListView();
                showErrorResponseView(true);
            }
        });

        // With the refresh flag false (load-more), a cached response may be served.
        params.setShouldCache(true);
        params.isToBeRefreshed(shouldCallNetwork);
        FeedManager.getInstance().queueJob(params);
    }
    /**
     * Keeps the previous totalPages when the summary or its count is missing; the count arrives as
     * a string and is parsed with Integer.parseInt. On a page call it also ends the recycler's
     * load-more state.
     */
    private void handlePagination(PageSummary pageSummary) {
        if (pageSummary != null && pageSummary.getTotalpages() != null) {
            totalPages = Integer.parseInt(pageSummary.getTotalpages());
        }
        if (isPaginationCall) {
            mMultiItemRecycleView.onLoadMoreCompleted();
            // drop the trailing load-more row
            if (mArrListAdapterParam != null && mArrListAdapterParam.size() > 0) {
                mArrListAdapterParam.remove(mArrListAdapterParam.size() - 1);
            }
        }

    }

    /**
     * A first-page load starts a new list, with the top ad inserted at index 0 by
     * refreshTopAdView; a page load appends to the existing list after handlePagination has
     * removed the footer. All scheme rows share one item view set to the selected period.
     */
    private void prepareAdapterParams() {
        if (mSchemeList != null && mSchemeList.size() >= 0) {
            if (!isPaginationCall) {
                mArrListAdapterParam = new ArrayList<AdapterParam>();
                refreshTopAdView();
            }
            mutualFundItemView = new MutualFundItemViewNew(mContext);
            mutualFundItemView.setNavigationControl(mNavigationControl);
            mutualFundItemView.setBaseView(this);
            mutualFundItemView.setPeriod(mSelectedPeriodIndex);
            for (MutualFundSchemesObject.MutualFundSchemeObject object : mSchemeList) {
                AdapterParam schemeParam = new AdapterParam(object, mutualFundItemView);
                schemeParam.setNumOfColumns(1);
                mArrListAdapterParam.add(schemeParam);
            }
        }

        // The MREC row is added at the end only when the feed reports exactly one page and the
        // section has a story ad id.
        if (totalPages == 1 && mSectionItem != null) {
            String mSectionItemId = mSectionItem.getStoryAd();
            if (!TextUtils.isEmpty(mSectionItemId)) {
                BaseItemViewNew mrecAdItem = (BaseItemViewNew) mTemplateUtil.getItemViewByTemplate(ViewTemplate.MREC);
                mAdapterParam = new AdapterParam(mSectionItemId, mrecAdItem);
                mAdapterParam.setNumOfColumns(1);
                mArrListAdapterParam.add(mAdapterParam);
            }
        }
    }

    /**
     * Fetches the secondary objectives for the current primary key; this URL uses "<primaryobj>",
     * not the braces used in the scheme URLs. A null or empty list in the response changes nothing
     * and starts no scheme load.
     */
    private void loadSecondaryObjectives(boolean isfirstItemNeeded) {
        disableNoContentAvaiable();
        String secondaryObjFeedUrl = RootFeedManager.getInstance().getMFSecondaryObjUrl().replace("<primaryobj>", primaryObjective);
        FeedParams params = new FeedParams(secondaryObjFeedUrl, MutualFundSecondaryObjectives.class, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                if (response != null && response instanceof MutualFundSecondaryObjectives) {
                    MutualFundSecondaryObjectives mObjectives = (MutualFundSecondaryObjectives) response;
                    if (mObjectives.getSecondryobjective() != null) {
                        mSecondaryObjectives = mObjectives.getSecondryobjective();
                        if (mSecondaryObjectives.size() > 0) {
                            // The first entry is taken when no key is selected or when forced. A
                            // primary change forces it, because the old key belonged to the old
                            // primary; retry passes false, so the current key is kept and only its
                            // label is looked up.
                            if (TextUtils.isEmpty(mSelectedSecondaryObjective)||isfirstItemNeeded) {
                                mSelectedSecondaryObjective = mSecondaryObjectives.get(0).getKey();
                                mSelectedSecondaryObjectiveLang = mSecondaryObjectives.get(0).getValue();
                            } else {
                                updateSelectedSecObjLang();
                            }
                            ddTvSecondaryObjective.setText(mSelectedSecondaryObjectiveLang);
                            // On the default-URL path the schemes were already requested, so only
                            // the flag is cleared; otherwise the schemes load with progress view
                            // and analytics.
                            if (!TextUtils.isEmpty(defaultURL)) {
                                defaultURL = "";
                            }else {
                                loadMutualFundSchemes(true, true, true);
                            }
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On the default-URL path the scheme request handles its own error view, so this
                // one shows the error only on the other paths.
                if (TextUtils.isEmpty(defaultURL)) {
                    hideProgressView();
                    showErrorResponseView(true);
                }
            }
        });
        params.setShouldCache(true);
        // Cached secondary objectives may be served.
        params.isToBeRefreshed(false);
        FeedManager.getInstance().queueJob(params);
    }

    /**
     * Inflates the layout only once, resolves the primary label (Equity by default, or the label
     * of a preset key), binds the three drop-downs, and then starts one of three load paths.
     */
    public void initView() {
        if (mView == null) {
            mView = getNewViewMutualFund(R.layout.view_mutual_fund, this);
        }
        initMrecAd();
        if (TextUtils.isEmpty(primaryObjective)) {
            primaryObjective = EQUITY;
            primaryObjectiveLang = getResources().getString(R.string.equity);
        } else {
            updatePrimaryObjLang();
        }
        mListContainer = (ViewGroup) mView.findViewById(R.id.list_container);
        ddPeriod = (RelativeLayout) mView.findViewById(R.id.dd_mutual_fund_period);
        ddPrimaryObjective = (RelativeLayout) mView.findViewById(R.id.dd_mutual_fund_primary);
        ddSecondaryObjective = (RelativeLayout) mView.findViewById(R.id.dd_mutual_fund_secondary);

        ddTvPeriod = (TextView) mView.findViewById(R.id.dd_tv_mutual_fund_period);
        ddTvPrimaryObjective = (TextView) mView.findViewById(R.id.dd_tv_mutual_fund_primary);
        ddTvSecondaryObjective = (TextView) mView.findViewById(R.id.dd_tv_mutual_fund_secondary);

        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, ddTvPeriod);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, ddTvPrimaryObjective);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, ddTvSecondaryObjective);

        // Matches periodArray entry 0, the initial mSelectedPeriodIndex.
        ddTvPeriod.setText(getResources().getString(R.string.OneMonths) + " " + getResources().getString(R.string.returns));

        ddTvPrimaryObjective.setText(primaryObjectiveLang);

        ddPeriod.setOnClickListener(this);
        ddPrimaryObjective.setOnClickListener(this);
        ddSecondaryObjective.setOnClickListener(this);
        // Retry clears the rows and reloads the secondary objectives, keeping the current key;
        // that response then refetches the schemes unless defaultURL is still set.
        addRetryListener(new OnRetryListener() {
            @Override
            public void onRetryClicked() {
                resetPaginationParams();
                loadSecondaryObjectives(false);
            }
        });
        // A preset caller skips the default URL and keeps its secondary key; otherwise the section
        // default URL is used if present, else the first secondary objective is chosen, which
        // overrides any preset key.
        if (isDefaultUrlIgnore) {
            loadSecondaryObjectives(false);
        } else {
            if (mSectionItem != null && !TextUtils.isEmpty(mSectionItem.getDefaultUrl())) {
                defaultURL = mSectionItem.getDefaultUrl();
                loadMutualFundSchemes(true, true, true);
            } else {
                loadSecondaryObjectives(true);
            }
        }
    }


    /**
     * super.onClick runs first, then the drop-down id decides which dialog opens; other ids are
     * ignored here.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.dd_mutual_fund_period:
                handleDDPeriod(R.id.dd_mutual_fund_period);
                break;
            case R.id.dd_mutual_fund_primary:
                handleDDPrimary(R.id.dd_mutual_fund_primary);
                break;
            case R.id.dd_mutual_fund_secondary:
                handleDDSecondary(R.id.dd_mutual_fund_secondary);
                break;
        }
    }

    /**
     * The dialog is kept in a field so the shared row listener can hide it after a choice. Period
     * labels are passed as both lists, and the row position later selects the sort key.
     */
    private void handleDDPeriod(int TvId) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.bottom_sheet_dialog, null);
        dialog = new Dialog(getContext(), R.style.DialogSlideAnim);

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        rv = (RecyclerView) view.findViewById(R.id.lv_filters);

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        DialogListAdapter adapter = new DialogListAdapter();

        adapter.setDialogItems(periodArray, periodArray, TvId);
        rv.setAdapter(adapter);
        dialog.show();

    }

    /**
     * Labels and keys come from the same resource arrays as the primary fields, so a row position
     * maps straight to mSelectedPrimaryObjIndex.
     */
    private void handleDDPrimary(int TvId) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.bottom_sheet_dialog, null);
        dialog = new Dialog(getContext(), R.style.DialogSlideAnim);

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        rv = (RecyclerView) view.findViewById(R.id.lv_filters);

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        DialogListAdapter adapter = new DialogListAdapter();

        adapter.setDialogItems(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.mf_equity_filter_array))), new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.mf_equity_filter_array_eng))), TvId);
        rv.setAdapter(adapter);
        dialog.show();

    }

    /**
     * Opens only after the secondary objectives have loaded with at least one entry.
     */
    private void handleDDSecondary(int TvId) {
        if (mSecondaryObjectives != null && mSecondaryObjectives.size() > 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.bottom_sheet_dialog, null);
            dialog = new Dialog(getContext(), R.style.DialogSlideAnim);

            dialog.setContentView(view);
            dialog.setCancelable(true);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            rv = (RecyclerView) view.findViewById(R.id.lv_filters);

            rv.setLayoutManager(new LinearLayoutManager(mContext));
            DialogListAdapter adapter = new DialogListAdapter();

            adapter.setDialogItems(prepareDialogItems(), prepareDialogItemsEnglish(), TvId);
            rv.setAdapter(adapter);
            dialog.show();
        }

    }


    /**
     * Null entries are skipped, so row positions may not match list indexes; the secondary
     * selection therefore matches on the label, not on the position.
     */
    private ArrayList<String> prepareDialogItems() {
        ArrayList<String> secObjs = new ArrayList<>();
        for (MutualFundSecondaryObjectives.Secondryobjective seobj : mSecondaryObjectives) {
            if (seobj != null) {
                secObjs.add(seobj.getValue());
            }
        }
        return secObjs;
    }

    private ArrayList<String> prepareDialogItemsEnglish() {
        ArrayList<String> secObjs = new ArrayList<>();
        for (MutualFundSecondaryObjectives.Secondryobjective se_obj : mSecondaryObjectives) {
            if (se_obj != null) {
                secObjs.add(se_obj.getKey());
            }
        }
        return secObjs;
    }

    /**
     * Shared by every dialog row. The text_view_id tag says which drop-down produced the row, the
     * plain tag holds the label, and the position tags hold indexes for the period and primary
     * rows. Each branch resets paging first, so the reload builds a fresh list.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.filter_heading) {
                // The Integer tag is unboxed; onBindViewHolder sets it on every row of these
                // dialogs.
                if ((int) view.getTag(R.id.text_view_id) == R.id.dd_mutual_fund_period) {
                    resetPaginationParams();
                    ddTvPeriod.setText(view.getTag().toString());
                    mSelectedPeriodIndex = (Integer) view.getTag(R.id.period_position);
                    isPeriodSelectedFromDropDown = true;
                    loadMutualFundSchemes(true, true, true);
                } else if ((int) view.getTag(R.id.text_view_id) == R.id.dd_mutual_fund_primary) {
                    resetPaginationParams();
                    mSelectedPrimaryObjIndex = (Integer) view.getTag(R.id.primary_obj_position);
                    primaryObjectiveLang = view.getTag().toString();
                    ddTvPrimaryObjective.setText(primaryObjectiveLang);
                    updatePrimaryObjkey();
                    // Does not load the schemes directly; the secondary-objective response does,
                    // with the first secondary key of the new primary.
                    loadSecondaryObjectives(true);
                } else if ((int) view.getTag(R.id.text_view_id) == R.id.dd_mutual_fund_secondary) {
                    resetPaginationParams();
                    mSelectedSecondaryObjectiveLang = view.getTag().toString();
                    ddTvSecondaryObjective.setText(mSelectedSecondaryObjectiveLang);
                    updateSecondaryObjKey();
                    loadMutualFundSchemes(true, true, true);
                }
                if (dialog != null && dialog.isShowing()) {
                    dialog.hide();
                }
            }

        }
    };

    /**
     * Maps the picked row index to its key; both arrays come from the same resources the primary
     * dialog uses.
     */
    private void updatePrimaryObjkey() {
        if (mPrimaryObjectives != null && mPrimaryObjectives.size() > 0) {
            primaryObjective = mPrimaryObjectives.get(mSelectedPrimaryObjIndex);
        }
    }

    /**
     * Case-insensitive search for the key's index. If nothing matches, the index keeps its
     * previous value (0 at first), so that entry's label is used.
     */
    private void updatePrimaryObjLang() {
        if (mPrimaryObjectives != null && mPrimaryObjectives.size() > 0) {
            for (int index = 0; index < mPrimaryObjectives.size(); index++) {
                String objective = mPrimaryObjectives.get(index);
                if (!TextUtils.isEmpty(objective) && objective.equalsIgnoreCase(primaryObjective)) {
                    mSelectedPrimaryObjIndex = index;
                    break;
                }
            }
        }

        primaryObjectiveLang = mPrimaryObjectivesLangArray.get(mSelectedPrimaryObjIndex);
    }

    /**
     * Case-insensitive label-to-key match with no break, so the last match wins; with no match the
     * previous key stays.
     */
    private void updateSecondaryObjKey() {
        if (mSecondaryObjectives != null && mSecondaryObjectives.size() > 0) {
            for (MutualFundSecondaryObjectives.Secondryobjective secondaryObject : mSecondaryObjectives) {
                if (secondaryObject != null && !TextUtils.isEmpty(secondaryObject.getValue()) && secondaryObject.getValue().equalsIgnoreCase(mSelectedSecondaryObjectiveLang)) {
                    mSelectedSecondaryObjective = secondaryObject.getKey();
                }
            }
        }
    }

    /**
     * Reverse of updateSecondaryObjKey: key to label, last match wins, unchanged on no match.
     */
    private void updateSelectedSecObjLang() {
        if (mSecondaryObjectives != null && mSecondaryObjectives.size() > 0) {
            for (MutualFundSecondaryObjectives.Secondryobjective secondaryObject : mSecondaryObjectives) {
                if (secondaryObject != null && !TextUtils.isEmpty(secondaryObject.getKey()) && secondaryObject.getKey().equalsIgnoreCase(mSelectedSecondaryObjective)) {
                    mSelectedSecondaryObjectiveLang = secondaryObject.getValue();
                }
            }
        }
    }

    /**
     * Row holder that adds the arrow icon and the shared listener to each dialog row.
     */
    private class DialogItem extends RecyclerView.ViewHolder {

        TextView heading;

        public DialogItem(View itemView) {
            super(itemView);
            heading = (TextView) itemView.findViewById(R.id.filter_heading);
            heading.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_next_arrow), null);
            heading.setOnClickListener(onClickListener);
        }
    }

    /**
     * A new adapter is made for each dialog; tvID records which drop-down opened it and is copied
     * onto every row as a tag.
     */
    private class DialogListAdapter extends RecyclerView.Adapter<DialogItem> {

        private ArrayList<String> dialogItems = new ArrayList<>();
        private ArrayList<String> dialogItems_english = new ArrayList<>();
        private int tvID;

        @Override
        public int getItemCount() {
            return dialogItems.size();
        }

        public void setDialogItems(ArrayList<String> dialogItems, ArrayList<String> dialogItems_english, int TvId) {
            this.dialogItems = dialogItems;
            this.dialogItems_english = dialogItems_english;
            this.tvID = TvId;
        }


        @Override
        public void onBindViewHolder(DialogItem dialogItem, int i) {

            dialogItem.heading.setText(dialogItems.get(i));
            // The label tag is what the listener shows on the drop-down and, for secondary rows,
            // matches back to a key.
            dialogItem.heading.setTag(dialogItems.get(i));
            if (tvID == R.id.dd_mutual_fund_period) {
                dialogItem.heading.setTag(R.id.period_position, i);
            } else if (tvID == R.id.dd_mutual_fund_primary) {
                dialogItem.heading.setTag(R.id.primary_obj_position, i);
            }
            dialogItem.heading.setTag(R.id.text_view_id, tvID);

        }

        @Override
        public DialogItem onCreateViewHolder(ViewGroup viewGroup, int i) {

            // Inflated without a parent, so the row layout's own layout params are not applied
            // from a parent.
            View view = LayoutInflater.from(mContext).inflate(R.layout.filter_period_item, null);
            DialogItem dialogItem = new DialogItem(view);
            return dialogItem;
        }

    }

    /**
     * Builds a screen name as parent/current/primary_secondaryKey_periodLabel; with no parent
     * section but a current one, it starts with "/".
     */
    private void setGAOnddChanged() {
        String subSection = primaryObjective + "_" + mSelectedSecondaryObjective + "_" + periodArray.get(mSelectedPeriodIndex);
        String gaScreen = "";
        if (mNavigationControl != null) {
            if (!TextUtils.isEmpty(mNavigationControl.getParentSection())) {
                gaScreen += mNavigationControl.getParentSection();
            }
            if (!TextUtils.isEmpty(mNavigationControl.getCurrentSection())) {
                gaScreen += "/" + mNavigationControl.getCurrentSection();
            }
        }
        gaScreen += "/" + subSection;
        setGAandScreenName(gaScreen);

    }

    /**
     * Redraws only the row whose MREC ad loaded.
     */
    @Override
    protected void onMrecAdSuccess(int index) {
        super.onMrecAdSuccess(index);
        if (mMultiItemRowAdapter != null) {
            mMultiItemRowAdapter.notifyItemChanged(index);
        }
    }

    /**
     * Adds the top ad row only while the view is in the foreground.
     */
    @Override
    protected void refreshTopAdView() {
        super.refreshTopAdView();
        if (isViewForeGround()) {
            setTopAdAdapterParam(true);
        }
    }
    /**
     * Reuses one AdItemView. Any ad row already at index 0 is replaced, so repeated refreshes
     * never stack top ads; nothing is inserted before the row list exists.
     */
    private void setTopAdAdapterParam(boolean shouldRefresh) {
        if (adItemView == null) {
            adItemView = new AdItemView(mContext);
        }
        adItemView.setRefreshAdView(shouldRefresh);
        AdapterParam topAdParam = new AdapterParam(mSectionItem, adItemView);
        topAdParam.setNumOfColumns(1);
        if (mArrListAdapterParam == null) {
            return;
        }
        if (mArrListAdapterParam.size() > 0 && mArrListAdapterParam.get(0) != null && mArrListAdapterParam.get(0).getItemView() instanceof AdItemView) {
            mArrListAdapterParam.remove(0);
        }
        mArrListAdapterParam.add(0, topAdParam);
        if (mMultiItemRowAdapter != null) {
            mMultiItemRowAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Clears the list in place, so the adapter's list also empties. Setting totalPages to 0 blocks
     * loadMore until the next response sets it. mMultiItemRecycleView must already exist.
     */
    private void resetPaginationParams() {
        if (mArrListAdapterParam != null) {
            mArrListAdapterParam.clear();
        }
        mMultiItemRecycleView.resetLoadMore();
        isPaginationCall = false;
        totalPages = 0;
    }
    /**
     * Takes effect only if called before initView. The primary key is resolved to its label there,
     * and the secondary key survives only when defaultUrlIgnore is true, because the other start
     * paths force the first secondary objective.
     */
    public void setPrimaryAndSecondaryIfSelected(String primaryObj, String selectedSecObj, boolean defaultUrlIgnore) {
        isDefaultUrlIgnore = defaultUrlIgnore;
        primaryObjective = primaryObj;
        mSelectedSecondaryObjective = selectedSecObj;

    }
}
