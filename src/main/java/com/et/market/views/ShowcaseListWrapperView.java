/*
 * Fetches a slideshow feed and shows it as a paginated RecyclerView list whose rows are
 * AdapterParam entries: an ad row, a header row, then one row per slide item. requestData queues
 * the request, and its response listener picks the slideshow, records the page count once, and
 * then either rebuilds the rows or inserts a new page where the load-more row was. The load-more
 * listener fetches numbered pages of the section URL until the page count is passed, then moves on
 * to the next slideshow, adding a separator row and a new header. mArrListAdapterParam is the list
 * the adapter reads, so each change to it is followed by a notify call or a new adapter. Failures
 * before any adapter exists show a full-screen error layout, and later failures show a snackbar.
 */
package com.et.market.views;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.article.models.SlideshowItem;
import com.et.market.constants.UrlConstants;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.managers.Interfaces;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.SectionItem;
import com.et.market.models.SlideshowItemListModel;
import com.et.market.models.SlideshowItemsNew;
import com.et.market.util.TemplateUtil;
import com.et.market.util.Utils;
import com.et.market.util.ViewTemplate;
import com.et.market.views.itemviews.BaseItemViewNew;
import com.et.market.views.itemviews.ShowCaseNextItemView;
import com.et.market.views.itemviews.ShowcaseHeaderItemView;
import com.et.market.views.itemviews.ShowcaseItemView;
import com.library.managers.BookmarkManager;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.MultiItemRecycleView;
import com.obbenor.recyclerview.OnLoadMoreListener;
import com.obbenor.recyclerview.OnPullToRefreshListener;
import com.obbenor.recyclerview.AdapterParam;
import com.obbenor.recyclerview.HeaderAdapterParam;

import java.util.ArrayList;
import java.util.List;

/**
 * This class shows a showcase (slideshow) as a paginated list
 *
 * @see BaseViewNew
 */
public class ShowcaseListWrapperView extends BaseViewNew {

    /**
     * Maps a ViewTemplate to an item view. Only the three-argument constructor creates it, and
     * getItemView, the scroll listener and every populate path depend on it.
     */
    private TemplateUtil mTemplateUtil;
    /**
     * Created on the first setAdAdapterParam call and reused after that, so each page adds a new
     * ad row that wraps this same view instance.
     */
    private AdItemView adItemView;
    /**
     * Passed to FeedParams as the class to parse the response into. The response listener acts
     * only on responses that are SlideshowItemListModel instances.
     */
    private Class<?> mModelClass;
    protected MultiItemRecycleView mMultiItemListView;
    protected MultiItemRowAdapter mMultiItemRowAdapter;
    protected AdapterParam mAdapterParam;
    protected Context mContext;
    protected ViewGroup mListContainer;
    protected View viewReference = null;
    protected TextView tvNoDataFound;
    protected LinearLayout ll_NoDataFound;
    protected ProgressBar list_progressBar;
    /**
     * The rows the adapter shows. setAdapterParams hands this same list to the adapter, so adding
     * or removing entries here changes the list once the adapter is notified.
     */
    protected ArrayList<AdapterParam> mArrListAdapterParam;
    protected BusinessObjectNew mBusinessObject;
    protected String mScreenTitle;
    /**
     * The section's default URL. Page URLs are built from it, and retries and refreshes fetch it
     * again. Next-slideshow URLs are passed as arguments to requestData and do not replace it.
     */
    protected String mUrl;
    protected View dummy_view_select_photos;
    protected LinearLayout ll_somethingWentWrong;
    protected TextView tv_try_again;
    protected TextView tv_textResponse;
    protected TextView tv_oops;
    private int mTaskId;
    /**
     * Taken from getTotalImages in addSlideshowHeader, and reset to 0 if that value does not
     * parse.
     */
    private int mSlideCount = 0;
    /**
     * Set to true on every response and not reset anywhere in this class.
     */
    protected boolean isRequestDataCompleted;
    private BusinessObjectNew cachedObject;
    /**
     * The slideshow from the latest response that had a non-empty news list. It is kept across
     * requests, so a later response without such a list renders this previous slideshow again
     * rather than taking the error branch.
     */
    private SlideshowItemsNew slideshowItems = null;
    private LinearLayout llNoInternet;
    private TextView tvErrorMessage;
    private Button buttonTryAgain;
    protected String mSlideName;
    private RecyclerView recyclerView;
    /**
     * Height of the header card, measured during a global-layout pass. It stays 0 until the first
     * measurement, so the first elevation check compares against the card's top edge alone.
     */
    private int cardHeight;

    /**
     * Raises the header card's elevation once slide rows scroll up beneath it, and flattens it
     * when the header is back at the top.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        LinearLayoutManager layoutManager;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Cast every time because the list view owns the layout manager. The position checks
            // below assume it is a LinearLayoutManager.
            layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            CardView cardView = null;
            // getItemView asks mTemplateUtil for the header view, and that view's card is then
            // located on screen so slide positions can be compared against it.
            BaseItemViewNew baseItemViewShowCase = ShowcaseListWrapperView.this.getItemView(ViewTemplate.SHOWCASEHEADER);
            int[] cardView1 = new int[2];
            int[] itemView1 = new int[2];
            if ((baseItemViewShowCase != null) && baseItemViewShowCase instanceof ShowcaseHeaderItemView) {
                cardView = ((ShowcaseHeaderItemView) baseItemViewShowCase).getCardView();
                if (cardView != null) {
                    cardView.getLocationOnScreen(cardView1);
                }
            }

            // The on-screen position of the slide item view is filled into itemView1, and its
            // vertical coordinate is compared against the card's bottom edge below.
            final BaseItemViewNew baseItemView = ShowcaseListWrapperView.this.getItemView(ViewTemplate.fromValue("Slide"));
            baseItemView.setBaseView(ShowcaseListWrapperView.this);
            if ((baseItemView != null) && baseItemView instanceof ShowcaseItemView) {
                RelativeLayout itemView = ((ShowcaseItemView) baseItemView).getItemView();
                if (itemView != null) {
                    itemView.getLocationOnScreen(itemView1);
                }
            }

            if (cardView != null) {
                // Position 1 means the row right after the first row is the top visible row, so
                // the header may be only partly covered. Elevation then depends on where the slide
                // sits relative to the card.
                if (layoutManager.findFirstVisibleItemPosition() == 1) {
                    final CardView finalCardView = cardView;
                    final ViewTreeObserver viewTreeObserver = finalCardView.getViewTreeObserver();
                    if (viewTreeObserver != null) {
                        // The listener removes itself on its first callback, so it records the
                        // card height once per registration. A new one is registered on every
                        // scroll event while position 1 is the first visible row.
                        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // Devices before JELLY_BEAN only have the older
                                // removeGlobalOnLayoutListener. Both branches check isAlive,
                                // because removing from a dead observer throws.
                                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                                    if (viewTreeObserver.isAlive()) {
                                        viewTreeObserver.removeGlobalOnLayoutListener(this);
                                    }
                                } else {
                                    if (viewTreeObserver.isAlive()) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                            viewTreeObserver.removeOnGlobalLayoutListener(this);
                                        }
                                    }
                                }

                                cardHeight = finalCardView.getHeight();
                            }
                        });
                    }

                    // Compares the slide top with the card's bottom edge. For example, a card at
                    // y=200 with cardHeight 150 ends at 350, so a slide at y=300 gives elevation
                    // 4, and a slide at y=400 makes the card flat.
                    if (itemView1[1] < (cardView1[1] + cardHeight)) {
                        cardView.setCardElevation(4.0f);
                    } else {
                        cardView.setCardElevation(0.0f);
                        cardView.setMaxCardElevation(0.0f);
                    }


                } else if (layoutManager.findFirstVisibleItemPosition() > 1) {
                    cardView.setCardElevation(4.0f);
                } else {
                    cardView.setCardElevation(0.0f);
                    cardView.setMaxCardElevation(0.0f);
                }
            }
        }

    };
    private Interfaces.OnSlideShowFetechedListener onSlideShowFetechedListener;
    /**
     * Stays -1 until a response with parsable pagination sets it. While it is -1, the load-more
     * check against any positive page index fails, so paging goes straight to the next slideshow.
     */
    private int mTotalPages = -1;

    /**
     * Every row spans one column, whatever position it is added at. Subclasses can override this
     * to vary the column count.
     */
    public int getNumColumn(int position) {
        return 1;
    }

    /**
     * Stores the context and nothing else. The layout is not inflated and mTemplateUtil and the
     * row list stay null, so this instance cannot load or show a slideshow.
     */
    public ShowcaseListWrapperView(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * A null section leaves mUrl null, so the first request has no URL. The layout is inflated
     * into this view, and the error and empty-state views start hidden.
     */
    public ShowcaseListWrapperView(Context context, SectionItem section, final Class<?> modelClass) {
        super(context);

        if (section != null) {
            setSection(section);
            mUrl = section.getDefaultUrl();
        }
        mContext = context;
        mModelClass = modelClass;

        mTemplateUtil = new TemplateUtil(mContext);


        // Uses the context's hash code as the task id, so views created with the same context
        // share it.
        mTaskId = mContext.hashCode();

        viewReference = mInflater.inflate(R.layout.view_wrapper_multi_list, this, true);

        mListContainer = (ViewGroup) viewReference.findViewById(R.id.list_container);
        tvNoDataFound = (TextView) viewReference.findViewById(R.id.tvNoDataFound);
        ll_NoDataFound = (LinearLayout) viewReference.findViewById(R.id.ll_NoDataFound);
        list_progressBar = (ProgressBar) viewReference.findViewById(R.id.list_progressBar);

        // Created here but attached only when initMultiListAdapter puts its populated view into
        // mListContainer.
        mMultiItemListView = new MultiItemRecycleView(mContext);

        dummy_view_select_photos = viewReference.findViewById(R.id.dummy_view_select_photos);
        ll_somethingWentWrong = (LinearLayout) viewReference.findViewById(R.id.ll_somethingWentWrong);
        ll_somethingWentWrong.setVisibility(View.GONE);
        tv_try_again = (TextView) viewReference.findViewById(R.id.tv_try_again);
        tv_textResponse = (TextView) viewReference.findViewById(R.id.tv_textResponse);
        tv_oops = (TextView) viewReference.findViewById(R.id.tv_textResponse);
        this.tv_oops.setText(R.string.Oops);
        this.tv_try_again.setText(R.string.try_again_small);
        this.tv_textResponse.setText(R.string.SOMETING_WENT_WRONG);
        llNoInternet = (LinearLayout) viewReference.findViewById(R.id.layout_no_internet);
        llNoInternet.setVisibility(GONE);
        tvErrorMessage = (TextView) viewReference.findViewById(R.id.tv_error_message);
        Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{tvErrorMessage});
        buttonTryAgain = (Button) viewReference.findViewById(R.id.button_try_again);
        buttonTryAgain.setText(R.string.TRY_AGAIN_SMALL);
        buttonTryAgain.setOnClickListener(onClickListener);
        Utils.setFonts(mContext, tv_try_again);
        Utils.setFonts(mContext, tv_oops);
        Utils.setFonts(mContext, tv_textResponse);
        // A retry is a forced fetch of mUrl. The response handler then clears every row and builds
        // a new adapter.
        tv_try_again.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData(mUrl, true, false, false);
            }
        });

        mArrListAdapterParam = new ArrayList<AdapterParam>();
    }

    @Override
    public String getScreenTitle() {
        return mScreenTitle;
    }

    public View getView() {
        return viewReference;
    }

    /**
     * this method is used to hide no data
     */
    public void hideNoDataFound() {
        if (ll_NoDataFound != null) {
            ll_NoDataFound.setVisibility(View.GONE);
        }
    }

    /**
     * this method is used to hide progress bar
     */
    public void hideProgessBar() {
        if (list_progressBar != null) {
            list_progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * this method requests the initial data
     */
    public void initView() {
        // Starts the first non-forced, non-paginated fetch. The progress bar shows until the
        // response or error arrives.
        requestData(mUrl, false, false, false);
    }

    /**
     * @param template
     * @return itemview object
     */
    protected BaseItemViewNew getItemView(ViewTemplate template) {
        return (BaseItemViewNew) mTemplateUtil.getItemViewByTemplate(template);
    }

    /**
     * @param isNextSlideLoaded whether the url is the next slideshow rather than the next page
     */
    protected void onPagination(final String url, final boolean isNextSlideLoaded) {

        // The load-more row goes last, so the response handler finds it there and uses its index
        // as the point to insert the new rows. On error it is removed again.
        AdapterParam loadMoreViewParam = getLoadMoreAdapterParam(mContext);
        mArrListAdapterParam.add(loadMoreViewParam);
        mMultiItemRowAdapter.notifyDataSetChanged();
        // The fetch is posted to run 10 ms later on this view's message queue, after the load-more
        // row has been added and the adapter notified.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                requestData(url, false, true, isNextSlideLoaded);
            }
        }, 10);


    }

    /**
     * this method is called when user pull to refresh
     */
    protected void onPullToRefresh() {
        // Resets the list view's load-more state before the forced refetch of the first page.
        mMultiItemListView.resetLoadMore();
        requestData(mUrl, true, false, false);
    }

    /**
     * Adds a separator row with no data, placed before the next slideshow's header.
     */
    private void addNextSlideView() {
        ShowCaseNextItemView showCaseNextItemView = new ShowCaseNextItemView(mContext);
        mAdapterParam = new AdapterParam(null, showCaseNextItemView);
        mAdapterParam.setNumOfColumns(1);
        mArrListAdapterParam.add(mAdapterParam);
    }

    /**
     * Non-slideshow objects add no header. For a SlideshowItemsNew, the header row is a
     * HeaderAdapterParam carrying the whole object.
     */
    private void addSlideshowHeader(BusinessObjectNew businessObject) {

        if (businessObject == null) {
            return;
        }

        // add slideshow header
        if (businessObject instanceof SlideshowItemsNew) {
            BaseItemViewNew showcaseHeaderItemView = getItemView(ViewTemplate.SHOWCASEHEADER);
            showcaseHeaderItemView.setNavigationControl(mNavigationControl);

            try {
                // getTotalImages is a string. If it is missing or not a number, the catch sets
                // mSlideCount to 0 and leaves mSlideName unchanged.
                mSlideCount = Integer.parseInt(((SlideshowItemsNew) businessObject).getTotalImages());
                mSlideName = ((SlideshowItemsNew) businessObject).getSlideName();
            } catch (Exception e) {
                mSlideCount = 0;
            }

            mAdapterParam = new HeaderAdapterParam(businessObject, showcaseHeaderItemView);
            mAdapterParam.setNumOfColumns(getNumColumn(mArrListAdapterParam.size()));
            mArrListAdapterParam.add(mAdapterParam);
        }

    }

    /**
     * Used when a slideshow is supplied through setSlideshowItems instead of being fetched. It
     * builds the header and item rows and reports success to the listener.
     */
    private void populateSlideShowItems() {
        hideProgessBar();
        // This size is overwritten straight away by addSlideshowHeader with the parsed total image
        // count, or 0 if parsing fails.
        mSlideCount = slideshowItems.getArrlistItem().size();
        addSlideshowHeader(slideshowItems);
        populateListView(slideshowItems);

        if (onSlideShowFetechedListener != null) {
            onSlideShowFetechedListener.onSlideShowFetchedSuccess(slideshowItems);
        }

    }

    /**
     * forceFetch rebuilds the list from scratch. isPagination appends a page in place of the
     * load-more row. isNextSlide also marks the page as a new slideshow needing a separator and
     * header. The url parameter hides the mUrl field.
     */
    private void requestData(final String mUrl, final boolean forceFetch, final boolean isPagination, final boolean isNextSlide) {
        ll_somethingWentWrong.setVisibility(GONE);
        llNoInternet.setVisibility(GONE);
        // Paginated requests skip the full-screen progress bar, because the load-more row already
        // shows progress.
        if (!isPagination) {
            showProgessBar();
        }

        FeedParams feedParam = new FeedParams(mUrl, mModelClass, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {

                // Stays 0 unless a trailing load-more row is found.
                int position = 0;
                hideProgessBar();
                isRequestDataCompleted = true;
                // A last row flagged by isLoadMore() is dropped before new rows are added. Its index is
                // kept as the position where paginated rows start being inserted.
                if (mArrListAdapterParam.size() > 0 && (mArrListAdapterParam.get(mArrListAdapterParam.size() - 1)).isLoadMore()) {
                    // drop the trailing load-more row
                    position = mArrListAdapterParam.size() - 1;
                    mArrListAdapterParam.remove(mArrListAdapterParam.size() - 1);
                    mMultiItemListView.onLoadMoreCompleted();
                }

                if (response != null && response instanceof SlideshowItemListModel) {
                    SlideshowItemListModel homePageListModel = (SlideshowItemListModel) response;
                    // Only the first slideshow in the news list is used. An empty or null list
                    // leaves slideshowItems as it was.
                    if (homePageListModel.getNewsList() != null && homePageListModel.getNewsList().size() > 0) {
                        slideshowItems = homePageListModel.getNewsList().get(0);
                        if (onSlideShowFetechedListener != null) {
                            onSlideShowFetechedListener.onSlideShowFetchedSuccess(slideshowItems);
                        }
                    }
                }
                if (slideshowItems != null) {

                    if (isPagination) {
                        mMultiItemListView.onLoadMoreCompleted();
                    }
                    // Clearing the rows and dropping the adapter makes populateListView build a
                    // new adapter and replace the container's content.
                    if (forceFetch) {
                        mArrListAdapterParam.clear();
                        mMultiItemRowAdapter = null;
                    }

                    // Only the first response that carries a usable page count sets it. Later
                    // pages keep that value.
                    if (mTotalPages == -1) {
                        setTotalPages((SlideshowItemListModel) response);
                    }
                    // For a new slideshow the separator, header and items are appended from
                    // position. For example, with 12 rows and load-more at index 11, position is
                    // 11 and the new rows take indices 11 onward.
                    if (isPagination && isNextSlide) {

                        addNextSlideView();
                        addSlideshowHeader(slideshowItems);
                        populateListViewForPagination(slideshowItems, position);

                    } else if (isPagination) {
                        populateListViewForPagination(slideshowItems, position);
                    } else {
                        addSlideshowHeader(slideshowItems);
                        populateListView(slideshowItems);
                    }


                    if (forceFetch) {

                        // After a forced fetch, onRefreshCompleted() is called on the list view whether the request
                        // succeeded or failed.
                        MultiItemRecycleView multiItemListView = mMultiItemListView;
                        if (multiItemListView != null) {
                            multiItemListView.onRefreshCompleted();
                        }
                    }

                } else {
                    // With no slideshow at all, an initial load shows the no-content screen,
                    // because serverError is false. A failed page only hides the error layout.
                    if (!isPagination) {
                        showErrorView(false);
                    } else {
                        ll_somethingWentWrong.setVisibility(GONE);
                    }
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // Ends the refresh state on failure as well, so the list view is not left
                // refreshing.
                if (forceFetch) {

                    MultiItemRecycleView multiItemListView = mMultiItemListView;
                    if (multiItemListView != null) {
                        multiItemListView.onRefreshCompleted();
                    }
                }
                hideProgessBar();
                if (isPagination) {
                    // Removes the last row, which is expected to be the load-more row added by
                    // onPagination.
                    if (mArrListAdapterParam.size() > 0) {
                        mArrListAdapterParam.remove(mArrListAdapterParam.size() - 1);
                        mMultiItemListView.onLoadMoreCompleted();
                    }
                    // onLoadMoreFailed() runs 100 ms after the failed page's rows are removed.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mMultiItemListView.onLoadMoreFailed();
                        }
                    }, 100);

                    mMultiItemRowAdapter.notifyDataSetChanged();
                }

                // Until an adapter exists, failures replace the screen with the error layout and a
                // retry button. After that, the rows already shown stay in place and a snackbar
                // reports the failure.
                if (mMultiItemRowAdapter == null && !isPagination) {
                    showErrorView(true);
                } else {
                    ll_somethingWentWrong.setVisibility(GONE);
                    showErrorMessageSnackbar();
                }
            }
        });

        // Both flags are set only for forced fetches, which come from retries and refreshes.
        feedParam.setRetrying(forceFetch);
        feedParam.isToBeRefreshed(forceFetch);
        FeedManager.getInstance().queueJob(feedParam);
    }

    /**
     * this method is populates the data
     *
     * @param businessObject object that is used to populate data
     */
    protected void populateListView(BusinessObjectNew businessObject) {
        // Adds rows without clearing earlier ones, so callers clear mArrListAdapterParam first
        // when they want a fresh list.
        mBusinessObject = businessObject;
        prepareAdapterParams(businessObject);


        if (mMultiItemRowAdapter == null) {
            initMultiListAdapter();
        } else {
            mMultiItemRowAdapter.notifyDataSetChanged();
        }


    }

    /**
     * this method is called for pagination
     *
     * @param businessObject business object
     * @param startPosition  start position
     */
    protected void populateListViewForPagination(BusinessObjectNew businessObject, int startPosition) {
        prepareAdapterParams(businessObject);
        // Passes the first inserted index and the last index of the list. In the 12-row example, a
        // page with 10 items adds an ad row and 10 slides at indices 11 to 21.
        mMultiItemRowAdapter.notifyItemsInserted(startPosition, mArrListAdapterParam.size() - 1);

    }

    /**
     * sets the section and takes the screen title from it
     *
     * @param section parameter to be set
     */
    protected void setSection(SectionItem section) {
        // Keeps the section for the ad row and takes the screen title from the section name.
        mSectionItem = section;
        mScreenTitle = section.getName();
    }

    /**
     * preares the adapter params
     *
     * @param businessObject business object
     */
    protected void prepareAdapterParams(BusinessObjectNew businessObject) {

        // Each call starts with an ad row, so every page and every slideshow gets its own ad row
        // ahead of its items.
        setAdAdapterParam(true);
        // Items are cast to SlideshowItem, so a list holding any other type throws here.
        List obj = businessObject.getArrlistItem();

        if (mArrListAdapterParam == null) {
            mArrListAdapterParam = new ArrayList<AdapterParam>();
        }
        if (obj != null && obj.size() > 0) {
            for (int i = 0; i < obj.size(); i++) {
                SlideshowItem item = (SlideshowItem) obj.get(i);

                BaseItemViewNew itemView;
                // Items whose template is "mrec" use that template's view and are not given this
                // base view. All other items use the Slide view.
                if ("mrec".equalsIgnoreCase(item.getTemplate())) {
                    itemView = getItemView(ViewTemplate.fromValue("mrec"));
                } else {
                    itemView = getItemView(ViewTemplate.fromValue("Slide"));
                    itemView.setBaseView(this);
                }


                itemView.setNavigationControl(mNavigationControl);

                // Slide views get the section URL even when the items came from a next-slideshow
                // URL.
                if (itemView instanceof ShowcaseItemView) {
                    ((ShowcaseItemView) itemView).setSlideURL(mUrl);
                }

                mAdapterParam = new AdapterParam(item, itemView);

                // The column count is asked for the index this row is about to take.
                mAdapterParam.setNumOfColumns(getNumColumn(mArrListAdapterParam.size()));
                mArrListAdapterParam.add(mAdapterParam);
            }
        }
    }

    /**
     * The ad row carries the section as its data and spans one column.
     */
    private void setAdAdapterParam(boolean isRefreshRequired) {
        if (adItemView == null) {
            adItemView = new AdItemView(mContext);
        }
        adItemView.setRefreshAdView(isRefreshRequired);
        AdapterParam adAdapterParam = new AdapterParam(mSectionItem, adItemView);
        adAdapterParam.setNumOfColumns(1);
        mArrListAdapterParam.add(adAdapterParam);
    }

    /**
     * Runs on the first populate after construction and after each forced fetch. It wires the
     * scroll, load-more and pull listeners and puts the list view into the container.
     */
    private void initMultiListAdapter() {

        mMultiItemRowAdapter = new MultiItemRowAdapter();
        recyclerView = mMultiItemListView.getRecyclerView();
        recyclerView.addOnScrollListener(onScrollListener);

        mMultiItemListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMoreData(int startPageIndex) {
                // Page numbers up to mTotalPages are fetched from the paginated section URL. After
                // that, the next slideshow's URL is used. If there is none, disableLoadMore() is called on the
                // list view.
                if (mTotalPages >= startPageIndex) {
                    // With mTotalPages at 3, page indices 2 and 3 fetch section pages, and index 4
                    // switches to the next slideshow.
                    onPagination(UrlConstants.appendPaginationUrl(mUrl, startPageIndex), false);
                } else {
                    // slideshowItems is replaced by each paged response, so after a next slideshow
                    // loads, its own next link is followed on the following call.
                    if (!TextUtils.isEmpty(slideshowItems.getNextSlide())) {
                        onPagination(slideshowItems.getNextSlide(), true);
                    } else {
                        mMultiItemListView.disableLoadMore();
                    }

                }
            }
        });

        // Pull-to-refresh is turned off, so the listener set below is not called from the gesture.
        mMultiItemListView.setPullToRefreshEnabled(false);
        mMultiItemListView.setPullToRefreshListener(new com.obbenor.recyclerview.OnPullToRefreshListener() {
            @Override
            public void onPulltoRefreshCalled() {
                onPullToRefresh();
            }
        });
        // The adapter shares the list, so later additions show after a notify call and no new
        // adapter is needed.
        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
        mMultiItemListView.setAdapter(mMultiItemRowAdapter, true);

        // Removes any earlier content before adding the list view's populated view.
        if (mListContainer != null) {
            mListContainer.removeAllViews();
            mListContainer.addView(mMultiItemListView.getPopulatedView());
        }

    }

    /**
     * The load-more row is flagged with setLoadMore(true) and spans one column.
     */
    public static AdapterParam getLoadMoreAdapterParam(Context context) {
        // The row's data is the load-more label string, and isLoadMore() marks it so the response
        // handler can find and remove it.
        LoadMoreView loadMoreView = new LoadMoreView(context);
        AdapterParam loadMoreViewParam = new AdapterParam(context.getString(R.string.load_more), loadMoreView);
        loadMoreViewParam.setLoadMore(true);
        loadMoreViewParam.setNumOfColumns(1);

        return loadMoreViewParam;
    }

    /**
     * The listener hears about successful slideshow loads from both a fetched response and
     * setSlideshowItems.
     */
    public void setOnSlideShowFetechedListener(Interfaces.OnSlideShowFetechedListener onSlideShowFetechedListener) {
        this.onSlideShowFetechedListener = onSlideShowFetechedListener;
    }

    /**
     * Shares the slide name as the subject and a footer text built from the name and web URL. Any
     * exception while building or starting the chooser is caught and ignored.
     */
    public void shareShowCaseItem() {
        if (slideshowItems != null) {
            try {
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");

                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, slideshowItems.getSlideName());
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, Utils.getFooterShareText(slideshowItems.getSlideName() + "\n" + slideshowItems.getWebUrl(), true));
                mContext.startActivity(Intent.createChooser(sharingIntent, mContext.getString(R.string.share)));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Shows a slideshow without fetching it. The instance must come from the three-argument
     * constructor, because populating needs mTemplateUtil and the row list.
     */
    public void setSlideshowItems(SlideshowItemsNew slideshowItems) {
        this.slideshowItems = slideshowItems;
        populateSlideShowItems();
    }

    /**
     * Has no effect if the layout was not inflated.
     */
    public void showNoDataFound(String errorMessage) {
        if (ll_NoDataFound != null) {
            ll_NoDataFound.setVisibility(View.VISIBLE);
            tvNoDataFound.setText(errorMessage);
            Utils.setFonts(mContext, tvNoDataFound);
        }
    }

    protected void showProgessBar() {
        if (list_progressBar != null) {
            list_progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empties the rows and drops the adapter, then rebuilds from cachedObject only when it is set.
     */
    private void setNewData() {

        mArrListAdapterParam.clear();
        mMultiItemRowAdapter = null;


        if (cachedObject != null) {
            populateListView(cachedObject);
        }
    }

    /**
     * A missing or unparsable total leaves mTotalPages at -1, so the next response tries again.
     */
    private void setTotalPages(BusinessObjectNew businessObject) {

        if (!(businessObject instanceof SlideshowItemListModel)) {
            return;
        }

        if (((SlideshowItemListModel) businessObject).getPagination() != null && !TextUtils.isEmpty(((SlideshowItemListModel) businessObject).getPagination().getTotalPages())) {
            try {
                mTotalPages = Integer.parseInt(((SlideshowItemListModel) businessObject).getPagination().getTotalPages());
            } catch (NumberFormatException e) {
            }
        }
    }

    private void showErrorMessageSnackbar() {
        // Both messages cast mContext to BaseActivity, so the view must be hosted by one.
        if (!Utils.hasInternetAccess(mContext)) {
            ((BaseActivity) mContext).showSnackBar(mContext.getString(R.string.no_internet_connection_found));
        } else {
            ((BaseActivity) mContext).showSnackBar(mContext.getString(R.string.something_went_wrong));
        }
    }

    /**
     * Having no internet takes priority over serverError. A server error shows retry. Otherwise
     * the screen shows no-content with the retry button hidden.
     */
    private void showErrorView(boolean serverError) {
        hideProgessBar();
        ((BaseActivity) mContext).hideProgressBar();
        llNoInternet.setVisibility(View.VISIBLE);
        if (!Utils.hasInternetAccess(mContext)) {
            buttonTryAgain.setVisibility(View.VISIBLE);
            tvErrorMessage.setText(R.string.no_internet_connection);
            tvErrorMessage.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_alert, 0, 0);
        } else if (serverError) {
            buttonTryAgain.setVisibility(View.VISIBLE);
            tvErrorMessage.setText(R.string.something_went_wrong);
            tvErrorMessage.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_alert, 0, 0);
        } else {
            buttonTryAgain.setVisibility(GONE);
            tvErrorMessage.setText(R.string.no_content_available);
            tvErrorMessage.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_no_content, 0, 0);
        }

    }

    /**
     * Used by the no-internet layout's button. Only the try-again id triggers a forced refetch of
     * mUrl.
     */
    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int i = v.getId();
            if (i == R.id.button_try_again) {
                requestData(mUrl, true, false, false);
            }
        }
    };

    /**
     * Toggles the bookmark for the current slideshow and sets the menu icon and snackbar to match.
     * It does nothing before a slideshow has loaded.
     */
    public void updateBookmarkStatus(BookmarkManager bookmarkManager, MenuItem menuItem) {
        if (slideshowItems != null) {
            if (bookmarkManager.isBookmarked(slideshowItems)) {
                bookmarkManager.deleteBookmark(slideshowItems);
                ((BaseActivity) mContext).showSnackBar(mContext.getString(R.string.slideshow_removed_bookmarks));
                if (menuItem != null) {
                    menuItem.setIcon(R.drawable.ic_action_bookmark);
                }
            } else {
                bookmarkManager.addBookmark(slideshowItems);
                ((BaseActivity) mContext).showSnackBar(mContext.getString(R.string.slideshow_saved_for_later));
                if (menuItem != null) {
                    menuItem.setIcon(R.drawable.ic_bookmarked_white);
                }
            }
        }
    }
}
