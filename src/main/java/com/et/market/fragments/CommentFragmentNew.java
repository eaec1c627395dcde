/*
 * Shows a story's comment list as a paged, pull-to-refresh list and lets a signed-in user post a
 * new comment. Creating the view for the first time runs initView. initView either queues a
 * brandwire request first or goes straight to fetchData, which queues a request for the current
 * comment page. That response sets the toolbar count, updates the page state and is turned into
 * adapter rows by populate. Load-more and pull-to-refresh share mPageNo, mTotalPages,
 * isPaginationCall and mArrListAdapterParam. setNewsItem must be called before the view is
 * created, because initView and fetchCommentList read mNewsItem. Each resume re-checks the
 * signed-in user to switch between the post and login controls.
 */
package com.et.market.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.activities.LoginActivity;
import com.et.market.article.analytics.StoryAnalytics;
import com.et.market.feed.RootFeedManager;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.models.CommentListModel;
import com.et.market.models.NewsItemNew;
import com.et.market.models.StoryCommentItems;
import com.et.market.sso.TILSDKSSOManager;
import com.et.market.sso.User;
import com.et.market.util.Utils;
import com.et.market.views.itemviews.CommentHeadlineItemView;
import com.et.market.views.itemviews.CommentsItemViewNew;
import com.obbenor.recyclerview.AdapterParams;
import com.obbenor.recyclerview.MultiItemListView;
import com.obbenor.recyclerview.MultiItemRowAdapter;
import com.obbenor.recyclerview.OnLoadMoreListener;
import com.obbenor.recyclerview.OnPullToRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Fragment that builds its list rows from comment feed pages and handles clicks on both the post
 * button and the login button itself.
 */
public class CommentFragmentNew extends BaseFragmentETMarket implements View.OnClickListener {

    private LinearLayout mListContainer;
    private MultiItemListView mMultiItemListView;
    private MultiItemRowAdapter mMultiItemRowAdapter;
    private ProgressBar mProgressBar;
    /**
     * Rows handed to the adapter: a headline row built from mNewsItem, then one row per fetched
     * comment page, plus a load-more row that exists only while a pagination request is in flight.
     */
    private ArrayList<AdapterParams> mArrListAdapterParam;
    private AdapterParams mAdapterParam;
    /**
     * A single item view shared by every comment-page row, created lazily the first time a page
     * has comments.
     */
    private CommentsItemViewNew itemView;
    /**
     * Story id sent as the msid query parameter; while it is still empty, fetchCommentList returns
     * without queuing a request.
     */
    private String msid = "";
    private EditText etComment;
    private Button mPostButton;
    private Button mPostLoginButton;
    private NewsItemNew mNewsItem = null;
    /**
     * Page total taken from the latest response; load-more only starts a request while this is at
     * least the index the list asks for.
     */
    private int mTotalPages = 0;
    /**
     * Page number sent as pagenum, starting at 1. It is raised before each load-more request,
     * lowered again if that request fails, and reset to 1 by pull-to-refresh.
     */
    private int mPageNo = 1;
    /**
     * Set by onPagination and cleared only by resetPaginationParams. While it is true, responses
     * append a page instead of rebuilding the list, and errors roll back the page.
     */
    private boolean isPaginationCall = false;
    /**
     * Read from RootFeedManager each time fetchData runs; postComment sends nothing while it is
     * empty.
     */
    private String postCommentUrl;
    /**
     * Holds the brandwire response when it parses as StoryCommentItems; the comment list is
     * requested whether or not it arrives.
     */
    private StoryCommentItems storyCommentItems;

    /**
     * Must run before onCreateView, since the story id and comment channel name used to build the
     * feed URL come from here; a null item throws NullPointerException on getId.
     */
    public void setNewsItem(NewsItemNew newsItem) {
        this.mNewsItem = newsItem;
        this.msid = newsItem.getId();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Request code 1 is used both by the speech intent and by launchLogin, so a result here
        // can come from either; only a successful result carrying data gets past this check.
        if (requestCode == 1 && resultCode == android.app.Activity.RESULT_OK && data!=null) {
            data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        }
    }

    /**
     * Builds a free-form speech intent in the device locale with partial results off. It hands
     * that intent to an in-process SpeechRecognizer, whose final results are written into the
     * comment box. It also launches the same intent as an activity for result under request code
     * 1.
     */
    private void voiceToText() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        // The framework no longer publishes EXTRA_DICTATION_MODE; this is its key.
        intent.putExtra("android.speech.extra.DICTATION_MODE",true);
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, false);

        // The recognizer reports back only through the listener set below; every callback except
        // onResults is empty, so errors and partial results are ignored.
        SpeechRecognizer mSR =  SpeechRecognizer.createSpeechRecognizer(mContext);
        mSR.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle params) {
            }

            @Override
            public void onBeginningOfSpeech() {
            }

            @Override
            public void onRmsChanged(float rmsdB) {
            }

            @Override
            public void onBufferReceived(byte[] buffer) {
            }

            @Override
            public void onEndOfSpeech() {
            }

            @Override
            public void onError(int error) {
            }

            @Override
            public void onResults(Bundle bundle) {
                //getting all the matches
                ArrayList<String> matches = bundle
                        .getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);

                //each match is set in turn, the last one stays
                if (matches != null)
                    for (String result:matches){
                        etComment.setText(result);
                    }
            }

            @Override
            public void onPartialResults(Bundle partialResults) {
            }

            @Override
            public void onEvent(int eventType, Bundle params) {
            }
        });


        // Listening starts at once with the same intent that is launched as an activity just
        // after.
        mSR.startListening(intent);

        try {
            // ActivityNotFoundException is thrown when no installed app handles
            // ACTION_RECOGNIZE_SPEECH, and the toast then reports that voice input is not
            // supported.
            startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException ex){
            Toast.makeText(mContext,R.string.not_supported,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Reuses the company detail menu and hides the watchlist, portfolio and refresh items,
        // keeping only search. Each of these ids must exist in that menu, or setVisible would
        // throw NullPointerException.
        inflater.inflate(R.menu.menu_company_detail, menu);
        MenuItem menuItem = menu.findItem(R.id.action_add_to_watchlist);
        menuItem.setVisible(false);//dont show
        MenuItem addtoWatchlistPortfilioItem = menu.findItem(R.id.add_to_watchlist_portfolio);
        addtoWatchlistPortfilioItem.setVisible(false);
        MenuItem menuItemRefresh = menu.findItem(R.id.action_refresh);
        menuItemRefresh.setVisible(false);//dont show
        MenuItem menuSearch = menu.findItem(R.id.action_search);
        menuSearch.setVisible(true);//show
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // mView outlives view recreation, so inflation and initView, including the first data
        // request, happen once per fragment instance. On later calls the kept view is detached
        // from its old parent first, because a view that still has a parent cannot be added to a
        // new one.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_comment, container, false);
            initView();
        }else {
            if (mView.getParent() != null) {
                ViewGroup parentView = (ViewGroup) mView.getParent();
                parentView.removeView(mView);
            }

        }
        return mView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-evaluated on every resume so that coming back from LoginActivity shows the comment
        // box and post button without reloading the list.
        updateLoginStatus();
    }

    @Override
    public void setActionBar() {
        super.setActionBar();
        ((BaseActivity) mContext).setToolbarTitle(getString(R.string.comments));
        ((BaseActivity) mContext).setToolbarBackButtonEnabled(true);
    }

    private void initView() {
        // The screen name is set before any view lookup or request.
        setGA();
        mListContainer = (LinearLayout) mView.findViewById(R.id.comment_list_container);
        mProgressBar = (ProgressBar) mView.findViewById(R.id.comment_progress_bar);
        etComment=(EditText) mView.findViewById(R.id.comment_edit_text);
        etComment.setHint(getResources().getString(R.string.AddYourComment));

        mPostButton=(Button) mView.findViewById(R.id.comment_post);
        mPostButton.setText(R.string.Post);

        mPostLoginButton=(Button) mView.findViewById(R.id.comment_post_login);
        mPostLoginButton.setText(R.string.LoginPostingYourResponse);

        mPostButton.setOnClickListener(this);
        mPostLoginButton.setOnClickListener(this);
        mMultiItemListView = new MultiItemListView(mContext);

        // The list view reports the index it wants next. With mTotalPages at 3, a request for 3
        // starts onPagination, while a request for 4 does nothing.
        mMultiItemListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMoreData(int from) {
                if (mTotalPages >= from) {
                    onPagination();
                }
            }
        });
        // With brandwire enabled and a URL configured, the brandwire request is queued first, with
        // the story id appended directly to the URL. The comment list is then fetched from its
        // callback, whether it succeeds or fails.
        boolean isBrandwireEnabled = RootFeedManager.getInstance().isBrandwireEnabled();
        String brandWireURL = RootFeedManager.getInstance().getBrandwireUrl();
        if (isBrandwireEnabled && !TextUtils.isEmpty(brandWireURL)) {
            loadComments(brandWireURL+mNewsItem.getId());
        }else {
            fetchData();
        }
    }

    /**
     * Builds the screen name from the navigation sections. For example, parent "markets" and
     * current "stocks" give "markets/stocks/comments", only current "stocks" gives
     * "/stocks/comments", and neither gives "/comments".
     */
    private void setGA() {
        String prefix = "";
        if (mNavigationControl!=null){
            if(!TextUtils.isEmpty(mNavigationControl.getParentSection())){
                prefix= mNavigationControl.getParentSection();
            }
            if(!TextUtils.isEmpty(mNavigationControl.getCurrentSection())){
                prefix += "/" +mNavigationControl.getCurrentSection() ;
            }

        }
        setGAandScreenName(prefix + "/comments");
    }

    /**
     * Queues the brandwire request with caching on and no forced refresh. Only a StoryCommentItems
     * response or an error leads on to fetchData.
     */
    private void loadComments(String brandwireUrl) {
        FeedParams feedParams = new FeedParams(brandwireUrl,
                StoryCommentItems.class,
                new Response.Listener<Object>() {
                    @Override
                    public void onResponse(Object response) {
                        if (response != null && response instanceof StoryCommentItems) {
                            storyCommentItems = (StoryCommentItems) response;
                            fetchData();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        fetchData();
                    }
                });
        feedParams.setShouldCache(true);
        feedParams.isToBeRefreshed(false);
        FeedManager.getInstance().queueJob(feedParams);
    }

    /* To fetch feed data from url. */
    private void fetchData() {
        // The spinner shown here is hidden by the list response, by its error, or once the adapter
        // is first attached.
        mProgressBar.setVisibility(View.VISIBLE);
        // Re-read on every fetch, including pull-to-refresh, so posting uses the URL current at
        // the last load.
        postCommentUrl = RootFeedManager.getInstance().getCommentPostUrl();
        fetchCommentList();
    }

    private void fetchCommentList() {
        // An empty msid returns before any request, so nothing clears the spinner that fetchData
        // just showed.
        if (TextUtils.isEmpty(msid)) {
            return;
        }

        // Requests 10 comments per page in ascending creation-date order. With msid "123" and
        // mPageNo 2, the URL carries msid=123 and pagenum=2. String.replace throws
        // NullPointerException if the story has no comment channel name.
        final String url = ("http://comments.example/mobile/comment/feed?msid={msid}" +
                            "&appkey={appkey}&sortcriteria=CREATIONDATE&order=asc&size=10&pagenum={pageNum}")
                            .replace("{msid}",msid)
                            .replace("{pageNum}",Integer.toString(mPageNo))
                            .replace("{appkey}",mNewsItem.getCommentChannelName());

        FeedParams feedParams = new FeedParams(url,
                CommentListModel.class,
                new Response.Listener<Object>() {
                    @Override
                    public void onResponse(Object response) {
                        mProgressBar.setVisibility(View.GONE);
                        if (response != null && response instanceof CommentListModel) {
                            CommentListModel commentListModel = (CommentListModel) response;
                            if (commentListModel.getPg() != null) {
                                CommentListModel.Pagination pagination = commentListModel.getPg();
                                // Adds the total from the response to the toolbar title.
                                setTitle(pagination.getTr());
                            }
                            // Must run before populate. On a pagination response, it removes the
                            // load-more row so that the new page is appended after the existing
                            // pages rather than after the spinner.
                            handlePagination(commentListModel);
                            populate(commentListModel);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mProgressBar.setVisibility(View.GONE);
                        if (isPaginationCall) {
                            // This is a pagination request that failed. The last row is the
                            // load-more row that onPagination added, so removing it clears the
                            // spinner. mPageNo is rolled back so the same page is requested
                            // again on the next load-more.
                            mPageNo--;
                            mArrListAdapterParam.remove(mArrListAdapterParam.size() - 1);
                            mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
                            mMultiItemRowAdapter.refreshItems();
                            mMultiItemListView.onLoadMoreFailed();
                        }
                    }
                });
        // Comment pages are cached by FeedManager under their full URL, page number included.
        feedParams.setShouldCache(true);
        FeedManager.getInstance().queueJob(feedParams);
    }

    /**
     * On a first load or after a refresh, it rebuilds the rows as the headline plus one row
     * holding the whole page's comment list, or the headline alone when the page is empty. On
     * pagination, it appends one more row for the new page to the existing list. Either way the
     * adapter is created on the first call and refreshed afterwards.
     */
    private void populate(CommentListModel intradayItem) {
        // Runs on every successful response, ending any pull-to-refresh indicator even when the
        // response was a load-more page.
        mMultiItemListView.completeRefresh();
        if (!isPaginationCall) {
            mArrListAdapterParam=new ArrayList<>();
            CommentHeadlineItemView headlineItemView = new CommentHeadlineItemView(mContext);
            mAdapterParam=new AdapterParams(mNewsItem, headlineItemView);
            // Every row added in this method uses grid type 1.
            mAdapterParam.setGridType(1);
            mArrListAdapterParam.add(mAdapterParam);
            if (intradayItem.getCommentList() != null && intradayItem.getCommentList().size() > 0) {
                ArrayList<CommentListModel.CommentListItem> responseModel = intradayItem.getCommentList();

                if (itemView ==null){
                    itemView = new CommentsItemViewNew(mContext);
                }
                mAdapterParam = new AdapterParams(responseModel, itemView);
                mAdapterParam.setGridType(1);
                mArrListAdapterParam.add(mAdapterParam);
            }
        } else {
            // A pagination response before any first load has no rows to append to, so it is
            // dropped.
            if(mArrListAdapterParam!=null) {
                if (intradayItem.getCommentList() != null && intradayItem.getCommentList().size() > 0) {
                    ArrayList<CommentListModel.CommentListItem> responseModel = intradayItem.getCommentList();
                    if (itemView ==null){
                        itemView = new CommentsItemViewNew(mContext);
                    }
                    mAdapterParam = new AdapterParams(responseModel, itemView);
                    mAdapterParam.setGridType(1);
                    mArrListAdapterParam.add(mAdapterParam);
                }
            }
        }

        // The adapter is created on the first successful response, and only then is the list view
        // placed into the container.
        if (mMultiItemRowAdapter == null) {
            initMultiListAdapter();
        } else {
            mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
            mMultiItemRowAdapter.refreshItems();
        }
    }

    /*
    * To Initialize MultiItemAdapter.
    * */
    private void initMultiListAdapter() {
        // Pull-to-refresh clears the pagination state before fetching, so populate rebuilds from
        // page 1 instead of appending.
        mMultiItemRowAdapter = new MultiItemRowAdapter();
        mMultiItemListView.setPullToRefreshListener(new OnPullToRefreshListener() {
            @Override
            public void onPulltoRefreshCalled() {
                resetPaginationParams();
                fetchData();
            }
        });
        mMultiItemRowAdapter.setAdapterParams(mArrListAdapterParam);
        mMultiItemListView.setAdapter(mMultiItemRowAdapter, true);

        if (mListContainer != null) {
            /* Removing all views before adding view to prevent Override */
            mListContainer.removeAllViews();
            mListContainer.addView(mMultiItemListView.getPopulatedView());
            // Hides the spinner only when the container exists; otherwise the list view is never
            // attached.
            mProgressBar.setVisibility(View.GONE);
        }
    }
    /**
     * Takes the page total from the response, keeping the previous total when none is sent.
     * Integer.parseInt throws NumberFormatException on a non-numeric total. On pagination, the
     * last row is the load-more row, so rows [headline, page1, load-more] become [headline, page1]
     * before populate adds page 2.
     */
    private void handlePagination(CommentListModel liveData) {

        if (liveData != null && liveData.getPg() != null) {
            mTotalPages=Integer.parseInt(liveData.getPg().getTp());
        }

        if (isPaginationCall) {
            mMultiItemListView.completeLoadMore();
            // drop the load-more row added by onPagination
            if(mArrListAdapterParam!=null) {
                mArrListAdapterParam.remove(mArrListAdapterParam.size() - 1);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.comment_post){
            // With no signed-in user, the post click does nothing; updateLoginStatus normally
            // hides this button in that case.
            if(TILSDKSSOManager.getInstance().getCurrentUserDetails() !=null) {
                setGoogleAnalyticsEvent("General","Comment","Post Comment");
                postComment(TILSDKSSOManager.getInstance().getCurrentUserDetails());
            }
        }else if(v.getId()==R.id.comment_post_login){
            launchLogin();
        }
    }
    /**
     * Opens LoginActivity for result under request code 1 and tags the click source as "Comment";
     * the new login state is picked up by onResume.
     */
    private void launchLogin(){
        try {
            setGoogleAnalyticsEvent("Signin", "Clicks", "Comment");
            Intent loginIntent=new Intent(mContext, LoginActivity.class);
            loginIntent.putExtra("login_page_click_source","Comment");
            startActivityForResult(loginIntent, 1);
        } catch (android.content.ActivityNotFoundException anfe) {
            Toast.makeText(mContext,getResources().getString(R.string.Not_supported),Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * A signed-in user sees the comment box and post button. Otherwise both are hidden, and the
     * login button is shown except when the location is from the EU, where no posting control is
     * shown at all.
     */
    private void updateLoginStatus(){
        User mUserDetails=TILSDKSSOManager.getInstance().getCurrentUserDetails();
        if(mUserDetails !=null){
            mPostButton.setVisibility(View.VISIBLE);
            etComment.setVisibility(View.VISIBLE);
            mPostLoginButton.setVisibility(View.GONE);
        }else{
            if(RootFeedManager.getInstance().isLocationFromEU()) {
                mPostLoginButton.setVisibility(View.GONE);
            }else {
                mPostLoginButton.setVisibility(View.VISIBLE);
            }
            mPostButton.setVisibility(View.GONE);
            etComment.setVisibility(View.GONE);
        }
    }

    private void postComment(User loginModel) {

        // Any empty user field is sent as the literal text "null". The thumbnail value comes from
        // the user's address.
        String ssoid = !TextUtils.isEmpty(loginModel.getSsoid())?loginModel.getSsoid():"null";
        String fname = !TextUtils.isEmpty(loginModel.getFirstName())?loginModel.getFirstName():"null";
        String emailid = !TextUtils.isEmpty(loginModel.getEmailId())?loginModel.getEmailId():"null";
        String thumbnailid = !TextUtils.isEmpty(loginModel.getAddress())?loginModel.getAddress():"null";

        // Nothing is sent until fetchData has stored a post URL; an empty or whitespace-only
        // comment shows a prompt instead of posting.
        if (!TextUtils.isEmpty(postCommentUrl)) {

            if (TextUtils.isEmpty(etComment.getText().toString().trim())) {
                ((BaseActivity)mContext).showMessageSnackbar(getResources().getString(R.string.PleaseEnterCommentForPosting));
            } else {
                postCommentApi(postCommentUrl, ssoid, msid, fname, emailid,thumbnailid,etComment.getText().toString().trim());
            }
        }

    }

    /**
     * Posts the trimmed comment as a form-encoded body built by Utils. A string response counts as
     * success when, lowercased, it contains "success" or "sucess"; for example, "Status: SUCCESS"
     * passes. Success clears the box, changes the hint and records an analytics event. A failure
     * response shows a snackbar only while the fragment is attached and the activity is not
     * finishing, and network errors only while it is attached.
     */
    private void postCommentApi(String url, String ssoId, String msId, String name, String email, String address, final String comment) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("Content-Type", "application/x-www-form-urlencoded ; charset=UTF-8");

        FeedParams feedParams = new FeedParams(url,
                String.class,
                new Response.Listener<Object>() {
                    @Override
                    public void onResponse(Object response) {
                        if (response != null && response instanceof String) {
                            String responseStr = (String) response;
                            if (responseStr.toLowerCase().contains("success") || responseStr.toLowerCase().contains("sucess")) {
                                ((BaseActivity) mContext).showMessageSnackbar(getResources().getString(R.string.ThankYouForCommenting));
                                etComment.setText("");
                                etComment.setHint(getResources().getString(R.string.AddYourReviewHere));
                                StoryAnalytics.trackCommentWriteEvent(getContext(), mNewsItem, comment, mNavigationControl);

                                if (mContext instanceof BaseActivity) {
                                    if (mNavigationControl != null && TextUtils.isEmpty(mNavigationControl.getPersonlisedParentSection())) {
                                        mNavigationControl.getParentSection();
                                    }
                                }

                            } else {
                                if (isAdded() ) {
                                    if (!((BaseActivity) mContext).isFinishing()) {
                                        ((BaseActivity) mContext).showMessageSnackbar(getResources().getString(R.string.UnableToPostComment));
                                    }
                                }
                            }

                        } else {
                            ((BaseActivity) mContext).showMessageSnackbar(getResources().getString(R.string.UnableToPostComment));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        if (isAdded()) {
                            ((BaseActivity) mContext).showMessageSnackbar(getResources().getString(R.string.UnableToPostComment));
                        }
                    }
                });
        // POST method, header map and body must all be set before queueJob; refresh is forced so a
        // cached reply is not reused.
        feedParams.setMethod(com.android.volley.Request.Method.POST);
        feedParams.setHeaderParams(paramsMap);
        feedParams.setPostParams(Utils.getCommentPostBodyMap(ssoId, msId, name, email, address, comment));

        feedParams.setShouldCache(true);
        feedParams.isToBeRefreshed(true);
        FeedManager.getInstance().queueJob(feedParams);
    }

    /**
     * Treats an empty message, or one equal to the current hint, as no comment: it hides the
     * keyboard and prompts. Otherwise it queues the given URL and reads the reply with the same
     * success test as postCommentApi, but without analytics and without checking isAdded.
     */
    private void callSubmitFeed(String submitFeedUrl) {
        String message = etComment.getText().toString();
        if ((message.compareTo(etComment.getHint().toString()) == 0) || (message.length() == 0)) {
            ((BaseActivity) mContext).hideSoftKeyBoard();
            ((BaseActivity) mContext).showMessageSnackbar(getResources().getString(R.string.PleaseEnterCommentForPosting));
        } else {
            FeedParams feedParams = new FeedParams(submitFeedUrl,
                    String.class,
                    new Response.Listener<Object>() {
                        @Override
                        public void onResponse(Object response) {

                            if (response != null && response instanceof String) {
                                String responseStr = (String) response;
                                if (responseStr.toLowerCase().contains("success") || responseStr.toLowerCase().contains("sucess")) {
                                    ((BaseActivity) mContext).showMessageSnackbar(getResources().getString(R.string.ThankYouForCommenting));
                                    etComment.setText("");
                                    etComment.setHint(getResources().getString(R.string.AddYourReviewHere));

                                    if (mContext instanceof BaseActivity) {
                                        if (mNavigationControl != null && TextUtils.isEmpty(mNavigationControl.getPersonlisedParentSection())) {
                                            mNavigationControl.getParentSection();
                                        }
                                    }

                                } else {
                                    if (!((BaseActivity) mContext).isFinishing()) {
                                        ((BaseActivity) mContext).showMessageSnackbar(getResources().getString(R.string.UnableToPostComment));
                                    }
                                }

                            } else {
                                ((BaseActivity) mContext).showMessageSnackbar(getResources().getString(R.string.UnableToPostComment));
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ((BaseActivity) mContext).showMessageSnackbar(getResources().getString(R.string.UnableToPostComment));
                        }
                    });
            feedParams.isToBeRefreshed(true);
            FeedManager.getInstance().queueJob(feedParams);
        }
    }

    /**
     * The order matters. The flag is set first so the reply is appended, then the load-more row is
     * added and the list refreshed to show a spinner. Only then is the page raised and the request
     * queued. From page 1, this requests pagenum=2.
     */
    private void onPagination() {
        isPaginationCall = true;
        AdapterParams  loadMoreAdapterParam = Utils.getLoadMoreAdapterParam(mContext);
        mArrListAdapterParam.add(loadMoreAdapterParam);
        mMultiItemRowAdapter.refreshItems();
        mPageNo++;
        fetchCommentList();
    }

    /**
     * Called only from pull-to-refresh. resetLoadMore lets the list fire load-more again, and the
     * counters go back to their initial values so the next response rebuilds the list.
     */
    private void resetPaginationParams() {
        mMultiItemListView.resetLoadMore();
        isPaginationCall = false;
        mTotalPages = 0;
        mPageNo = 1;
    }

    /**
     * Retitles only while this fragment is the activity's current one, so a late response does not
     * rename another screen. A total of "25" gives the comments string followed by "(25)".
     */
    private void setTitle(String title) {
        if (mContext instanceof BaseActivity) {
            if (((BaseActivity) mContext).getCurrentFragment() instanceof CommentFragmentNew) {
                ((BaseActivity) mContext).setToolbarTitle(getString(R.string.comments)+ "(" + title + ")");
            }
        }
    }
}
