/*
 * Shows a swipeable pager of stories and keeps the toolbar, page-view tracking, app indexing and
 * ad refresh in step with the page in view. fetchData picks a source in this order: a list handed
 * in through setNewsItems or setNewsItem, then a multi-story feed at the dust URL, then a single
 * story fetched by id through the root feed's story URL. Each path ends in
 * onStoriesFetchedSuccess, which stores mFinalNewsList and builds the pager, or in a failure that
 * falls back to the next source or shows the error layout. mFinalNewsList and the pager's current
 * item are the shared state most methods read, so the setters must run before onCreateView starts
 * the first fetch.
 */
package com.et.market.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.adapters.CustomScrollView;
import com.et.market.analytics.AnalyticsTracker;
import com.et.market.feed.RootFeedManager;
import com.et.market.library.controls.CustomViewPager;
import com.et.market.managers.AppIndexingManager;
import com.et.market.managers.BookmarkManager;
import com.et.market.managers.FeedManager;
import com.et.market.managers.FeedParams;
import com.et.market.managers.Interfaces;
import com.et.market.managers.TextChangeManager;
import com.et.market.managers.UIChangeReportManager;
import com.et.market.models.ArticleGADimensions;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.CommentsCountModel;
import com.et.market.models.MultiNewsItemNew;
import com.et.market.models.NewsItemNew;
import com.et.market.models.RootFeedItemsNew;
import com.et.market.models.SectionItem;
import com.et.market.models.SingleNewsItem;
import com.et.market.models.SlideshowItemListModel;
import com.et.market.util.HomeScreenPopManager;
import com.et.market.util.Utils;
import com.et.market.views.BaseViewNew;
import com.et.market.views.CustomWebView;
import com.et.market.views.ShowcaseListWrapperView;
import com.et.market.views.itemviews.StoryPageItemViewNew;
import com.ixbevan.services.Util;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements the story-fetch callbacks itself: fetchData sets mOnStoryFetchedListener to this, so
 * feed results come back to onStoriesFetchedSuccess or onStoriesFetchedFailure. It also handles
 * the next-story button click and back presses.
 */
public class StoryPageFragmentNew extends BaseFragmentETMarket implements Interfaces.OnStoryFetchedListener, View.OnClickListener, BackFragment {

    boolean isTextChangerClicked = false;
    private CustomViewPager mCustomViewPager;
    private Button nextStoryButton;
    private boolean isNextStoryClicked = false;
    private MenuItem textSizeritem, commentsItem, overFlowItem;
    private MenuItem bookmarkMenuItem;
    private TextView commentsView;
    private boolean isCurrentPage = false;
    private TextView tvErrorMessage;
    private Button buttonTryAgain;
    private LinearLayout llNoInternet;
    private Interfaces.OnStoryFetchedListener mOnStoryFetchedListener;
    /**
     * The dust URL returns a list of stories. The light URL is the single-story address, which
     * fetchSingleStory builds from the root feed's story URL plus the story id.
     */
    private String mDustUrl = null, mLightUrl = null;
    /**
     * Id of the story to open first. getItemPosition turns it into mClickedPosition, the pager
     * index shown after loading, which keeps its old value when the id is not found.
     */
    private String mClickedNewsItemId = null;
    private int mClickedPosition = 0;
    private String mActionBarTitle;
    /**
     * Stories backing the pager, one page per entry in order. It is null or empty until a source
     * is loaded or set, and each position-based lookup checks the pager's current item against its
     * size.
     */
    private ArrayList<BusinessObjectNew> mFinalNewsList = null;
    private BookmarkManager mBookmarkManager = null;
    /**
     * When true, getNewsList drops the last entry of the clicked item's collection before using
     * it.
     */
    private boolean removeLastItem = false;
    private NewsItemNew newsItemClicked = null;
    /**
     * Index of the last selected page. stopWebViewLoading reads it to find the page to stop, so
     * onPageSelected must stop loading before overwriting it.
     */
    private int mPagerPosition = 0;
    /**
     * The page currently in the foreground for ad refresh, and its index; updateViewAdRefresh
     * sends it to the background when another page takes its place.
     */
    private int currentPosition;
    private BaseViewNew currentView;
    /**
     * Handles the retry button in the error layout by running the whole fetch again from
     * fetchData.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_try_again:
                    fetchData();
                    break;
            }
        }
    };

    public StoryPageFragmentNew() {
    }

    /**
     * Toggles the bookmark for the story on the current page. Removing works from the list entry
     * alone. Adding needs the page's loaded view and a NewsItemNew from it with non-empty story
     * text, so the saved item holds that text. Until the page has loaded, the user gets a "Please
     * wait..." snackbar instead. The toolbar icon is switched to match the new state.
     */
    private void bookmarkNews() {
        if (mFinalNewsList == null || mCustomViewPager == null) {
            return;
        }
        int currentItem = mCustomViewPager.getCurrentItem();
        // Guards against an out-of-range pager index and entries without an id before touching the
        // bookmark store.
        if (currentItem >= 0 && currentItem < mFinalNewsList.size() && mFinalNewsList.get(currentItem) != null && !TextUtils.isEmpty(mFinalNewsList.get(currentItem).getId())) {
            BusinessObjectNew bookmarkItem = mFinalNewsList.get(currentItem);
            if (mBookmarkManager.isBookmarked(bookmarkItem)) {
                mBookmarkManager.deleteBookmark(bookmarkItem);
                Toast.makeText(mContext, mContext.getString(R.string.article_removed_bookmarks), Toast.LENGTH_SHORT).show();
                if (bookmarkMenuItem != null) {
                    bookmarkMenuItem.setIcon(R.drawable.ic_white_bookmark);
                }

            } else {

                final View view = mCustomViewPager.findViewWithTagFromPager(currentItem);
                if (view != null && view instanceof StoryPageItemViewNew) {
                    NewsItemNew nii = ((StoryPageItemViewNew) view).getNewsItem();
                    if (nii != null && !TextUtils.isEmpty(nii.getStory())) {
                        setGoogleAnalyticsEvent("Bookmark", "Header", "Article");
                        mBookmarkManager.addBookmark(nii);
                        Toast.makeText(mContext, mContext.getString(R.string.article_saved_for_later), Toast.LENGTH_SHORT).show();
                        if (mContext instanceof BaseActivity) {
                            if (mNavigationControl != null && TextUtils.isEmpty(mNavigationControl.getPersonlisedParentSection())) {
                                mNavigationControl.getParentSection();
                            }
                        }
                        if (bookmarkMenuItem != null) {
                            bookmarkMenuItem.setIcon(R.drawable.ic_bookmark__active);
                        }
                    } else {
                        ((BaseActivity) mContext).showMessageSnackbar("Please wait...");
                    }
                } else {
                    ((BaseActivity) mContext).showMessageSnackbar("Please wait...");
                }
            }
        }
    }

    /**
     * Starts loading: hides the error layout, shows progress and picks the first available source.
     * A non-empty preset list goes straight to onStoriesFetchedSuccess after the clicked id is
     * located in it. Otherwise the dust feed is tried, and with no dust URL the single story is
     * fetched by mClickedNewsItemId.
     */
    private void fetchData() {
        llNoInternet.setVisibility(View.GONE);
        ((BaseActivity) mContext).showProgressBar();

        // Refreshes mFinalNewsList from the clicked item's collection when setNewsItem was used,
        // so the check below sees it.
        getNewsList();

        mCustomViewPager.setVisibility(View.VISIBLE);
        nextStoryButton.setVisibility(View.GONE);
        // Routes later feed callbacks back into this fragment.
        mOnStoryFetchedListener = this;
        if (mFinalNewsList != null && mFinalNewsList.size() > 0) {

            getItemPosition(mFinalNewsList);

            mOnStoryFetchedListener.onStoriesFetchedSuccess(mFinalNewsList);
        } else if (!TextUtils.isEmpty(mDustUrl)) {
            loadDust();
        } else {
            fetchSingleStory(mClickedNewsItemId, upd, null);
        }
    }

    /**
     * Fetches one story from mLightUrl. With a singleStoryListener, the result goes only to it as
     * a SingleNewsItem; without one, a success is wrapped in a one-item list for
     * mOnStoryFetchedListener. Failure code 0 means the request could not be made or failed; code
     * 1 means a response came back without usable story text.
     */
    private void fetchLightStory(final Interfaces.OnSingleStoryFetchedListener singleStoryListener, String updTime) {
        // With no URL to call, code 0 is reported to whichever listener is set, preferring the
        // single-story one.
        if (TextUtils.isEmpty(mLightUrl)) {
            if (singleStoryListener != null) {
                singleStoryListener.onStoryFetchedFailure(0);
                return;
            }
            if (mOnStoryFetchedListener != null) {
                mOnStoryFetchedListener.onStoriesFetchedFailure(0);
                return;
            }
            return;
        }
        FeedParams feedParams = new FeedParams(mLightUrl, SingleNewsItem.class, new Response.Listener<Object>() {

            @Override
            public void onResponse(Object response) {
                SingleNewsItem singleNewsItem = null;
                if (response != null && response instanceof SingleNewsItem) {
                    singleNewsItem = (SingleNewsItem) response;
                }
                // A response counts as a story only if it parsed as a SingleNewsItem whose item
                // has non-empty story text.
                if (singleNewsItem != null && singleNewsItem.getNewsItem() != null && !TextUtils.isEmpty(singleNewsItem.getNewsItem().getStory())) {
                    if (singleStoryListener != null) {
                        singleStoryListener.onStoryFetchedSuccess(singleNewsItem);
                    } else {
                        ArrayList<BusinessObjectNew> newsItemList = new ArrayList<>();
                        newsItemList.add(singleNewsItem.getNewsItem());
                        if (mOnStoryFetchedListener != null) {
                            mOnStoryFetchedListener.onStoriesFetchedSuccess(newsItemList);
                        }
                    }
                } else {
                    if (singleStoryListener != null) {
                        singleStoryListener.onStoryFetchedFailure(1);
                    } else if (mOnStoryFetchedListener != null && mOnStoryFetchedListener != StoryPageFragmentNew.this) {
                        mOnStoryFetchedListener.onStoriesFetchedFailure(1);
                    } else {
                        showErrorView(false);
                    }
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Shows the request-error layout first, then reports code 0, which in this
                // fragment only hides the progress bar.
                showErrorView(true);
                if (singleStoryListener != null) {
                    singleStoryListener.onStoryFetchedFailure(0);
                } else if (mOnStoryFetchedListener != null) {
                    mOnStoryFetchedListener.onStoriesFetchedFailure(0);
                }
            }

        });
        // Configures the job with refresh off, the caller's update time and a tracking category,
        // then queues it on the shared FeedManager.
        feedParams.isToBeRefreshed(false);
        feedParams.setUpdTime(updTime);
        feedParams.setTrackingCategory("Detail Feed");
        FeedManager.getInstance().queueJob(feedParams);
    }

    /**
     * Maps article fields to the numbered dimension slots 4 to 9 passed to the tracker, leaving
     * out any empty field. For example, with only agency and tags set, the map is {5: agency, 9:
     * tags}.
     */
    private HashMap<Integer, String> getArticleGADimensions(ArticleGADimensions dimensions) {
        HashMap<Integer, String> dimensionsMap = new HashMap<Integer, String>();
        if (!TextUtils.isEmpty(dimensions.screenTitle)) {
            dimensionsMap.put(4, dimensions.screenTitle);
        }
        if (!TextUtils.isEmpty(dimensions.agency)) {
            dimensionsMap.put(5, dimensions.agency);
        }
        if (!TextUtils.isEmpty(dimensions.authorName)) {
            dimensionsMap.put(6, dimensions.authorName);
        }
        if (!TextUtils.isEmpty(dimensions.publishDate)) {
            dimensionsMap.put(7, dimensions.publishDate);
        }
        if (!TextUtils.isEmpty(dimensions.sectionName)) {
            dimensionsMap.put(8, dimensions.sectionName);
        }
        if (!TextUtils.isEmpty(dimensions.tags)) {
            dimensionsMap.put(9, dimensions.tags);
        }
        return dimensionsMap;
    }

    /**
     * Sets mClickedPosition to the first index whose id matches mClickedNewsItemId, ignoring case.
     * With no id or no match, mClickedPosition keeps its previous value.
     */
    private void getItemPosition(ArrayList<BusinessObjectNew> arrlistItem) {
        if (arrlistItem == null || TextUtils.isEmpty(mClickedNewsItemId)) {
            return;
        }
        for (int i = 0; i < arrlistItem.size(); i++) {
            if (mClickedNewsItemId.equalsIgnoreCase(arrlistItem.get(i).getId())) {
                mClickedPosition = i;
                break;
            }
        }
    }

    /**
     * Returns the list to show. When a clicked item was set through setNewsItem, its news
     * collection replaces mFinalNewsList, minus its last entry when removeLastItem is true.
     * Otherwise the current mFinalNewsList is returned unchanged; it may have come from
     * setNewsItems or may be null.
     */
    public ArrayList<BusinessObjectNew> getNewsList() {

        if (newsItemClicked != null) {
            if (removeLastItem) {
                ArrayList mNewsCollection = newsItemClicked.getNewsCollection();
                if (mNewsCollection != null && mNewsCollection.size() > 0) {
                    // Example: a collection of 6 entries becomes 5 here, and those 5 become the
                    // pager's pages.
                    mNewsCollection.remove(mNewsCollection.size() - 1);
                }
                mFinalNewsList = mNewsCollection;
            } else {
                mFinalNewsList = (ArrayList<BusinessObjectNew>) newsItemClicked.getNewsCollection();
            }
        }
        return mFinalNewsList;
    }

    /**
     * Loads the story list from mDustUrl. A non-empty MultiNewsItemNew list is copied into a new
     * list, the clicked id is located in it, and the list goes to onStoriesFetchedSuccess. An
     * empty or unparsed response reports code 1, which makes this fragment fall back to fetching
     * the single story by id.
     */
    private void loadDust() {

        FeedParams feedParams = new FeedParams(mDustUrl, MultiNewsItemNew.class, new Response.Listener<Object>() {

            @Override
            public void onResponse(Object response) {
                MultiNewsItemNew mMultiNewsItem = null;
                if (response != null && response instanceof MultiNewsItemNew) {
                    mMultiNewsItem = (MultiNewsItemNew) response;
                }
                if (mMultiNewsItem != null && mMultiNewsItem.getArrlistItem() != null && mMultiNewsItem.getArrlistItem().size() > 0) {
                    ArrayList<BusinessObjectNew> newsItemList = new ArrayList<>();
                    newsItemList.addAll((ArrayList<? extends BusinessObjectNew>) mMultiNewsItem.getArrlistItem());
                    getItemPosition(newsItemList);

                    if (mOnStoryFetchedListener != null) {
                        mOnStoryFetchedListener.onStoriesFetchedSuccess(newsItemList);
                    }
                } else {
                    if (mOnStoryFetchedListener != null) {
                        mOnStoryFetchedListener.onStoriesFetchedFailure(1);
                    } else {
                        showErrorView(false);
                    }
                }

            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error, shows the retry layout and reports code 0, so no
                // single-story fallback is tried.
                showErrorView(true);
                if (mOnStoryFetchedListener != null) {
                    mOnStoryFetchedListener.onStoriesFetchedFailure(0);
                }
            }

        });
        feedParams.isToBeRefreshed(false);
        // Uses upd as the update time, the same value fetchData passes for the single-story path.
        feedParams.setUpdTime(upd);
        FeedManager.getInstance().queueJob(feedParams);
    }

    /**
     * Builds the pager from mFinalNewsList and moves it to mClickedPosition. For position 0, this
     * method itself does the first-page work that onPageSelected does for later pages: navigation
     * state, page-view tracking, app indexing and the prime-article check.
     */
    private void preparePager() {
        ((BaseActivity) mContext).hideProgressBar();
        setPagerAdapter();
        setOnPageChangeListener();
        if (mClickedPosition == 0) {
            // Any exception here, such as a first entry that is not a NewsItemNew failing the
            // cast, is swallowed so the pager still opens.
            try {
                mNavigationControl.setBusinessObject(mFinalNewsList.get(0));
                mNavigationControl.setBusinessObjectId(mFinalNewsList.get(0).getId());
                setGAValues(mFinalNewsList.get(0));
                if (!TextUtils.isEmpty(mFinalNewsList.get(0).getId()) && !TextUtils.isEmpty(((NewsItemNew) mFinalNewsList.get(0)).getHl()) && !TextUtils.isEmpty(((NewsItemNew) mFinalNewsList.get(0)).getWu())) {
                    // Ends any article being indexed before starting the new one. Indexing only
                    // happens when the id, getHl and getWu values are all non-empty.
                    AppIndexingManager.getInstance(mContext).endIndexTheArticle();
                    AppIndexingManager.getInstance(mContext).startIndexTheArticle(mFinalNewsList.get(0).getId(), ((NewsItemNew) mFinalNewsList.get(0)).getHl(), ((NewsItemNew) mFinalNewsList.get(0)).getWu());
                }
            } catch (Exception e) {

            }
            // Runs after tracking, so a prime first story is still recorded before it is opened in
            // a browser tab and this screen is left.
            openPrimeArticle(0);
        }
        // Smooth-scrolls to the clicked story; for a non-zero index, this selection reaches the
        // page change listener added above.
        mCustomViewPager.setCurrentItem(mClickedPosition, true);
    }

    /**
     * For a NewsItemNew at a valid position whose template is not web and that is marked prime,
     * opens getWu in a Chrome custom tab and presses back, so the story is shown outside the
     * pager. The pager holds only an empty view for such items.
     */
    private void openPrimeArticle(int position) {
        if (mFinalNewsList != null && position >= 0 && position < mFinalNewsList.size() && mFinalNewsList.get(position) instanceof NewsItemNew) {
            NewsItemNew nin = (NewsItemNew) mFinalNewsList.get(position);
            if (!"web".equalsIgnoreCase(nin.getTemplate()) && nin.isPrimeArticle()) {
                Utils.openChromeCustomTabs(mContext, nin.getWu());
                ((BaseActivity) mContext).onBackPressed();
            }
        }
    }

    /**
     * Opens the comments screen for the current page's story, passing the navigation control and
     * section item along. Nothing happens when the list or pager is missing, the index is out of
     * range or the entry has no id.
     */
    private void readComent() {
        if (mFinalNewsList == null || mCustomViewPager == null) {
            return;
        }
        int currentItem = mCustomViewPager.getCurrentItem();
        if (currentItem >= 0 && currentItem < mFinalNewsList.size() && mFinalNewsList.get(currentItem) != null && !TextUtils.isEmpty(mFinalNewsList.get(currentItem).getId())) {
            NewsItemNew newsItem = (NewsItemNew) mFinalNewsList.get(currentItem);
            if (newsItem != null) {
                CommentFragmentNew commentFragment = new CommentFragmentNew();
                commentFragment.setNavigationControl(mNavigationControl);
                commentFragment.setSectionItem(mSectionItem);
                commentFragment.setNewsItem(newsItem);
                ((BaseActivity) mContext).changeFragment(commentFragment, null, false, false);
            }
        }
    }

    /**
     * Redraws the pages of a pager that already has an adapter, which is the case when the cached
     * mView from an earlier onCreateView is reused.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mCustomViewPager != null && mCustomViewPager.getAdapter() != null) {
            mCustomViewPager.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            // Request code 251 only triggers a redraw of all pages; the result code and data are
            // ignored.
            case 251:
                mCustomViewPager.getAdapter().notifyDataSetChanged();
                break;

        }

    }

    @Override
    public void onBackPressed() {
        // Stops the current page's web view before leaving, then hides the home-screen snackbar if
        // it is showing.
        stopWebViewLoading();
        if (HomeScreenPopManager.INSTANCE.getShowingSnackbar() && mContext != null && mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).hideSnackbar();

        }

        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // The next-story button moves one page forward; nextStory ignores a move past the last
        // page.
        if (view.getId() == R.id.nextStoryButton) {
            nextStory(mCustomViewPager.getCurrentItem() + 1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Looks up the bookmark, comment and overflow items and wires the comment action view to
     * readComent. It then calls setBookmark and setCommentsView so the icons and count match the
     * current page. The menu items are null until this runs, which is why setBookmark guards each
     * one.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        bookmarkMenuItem = menu.findItem(R.id.action_bookmark);
        bookmarkMenuItem.setVisible(true);
        commentsItem = menu.findItem(R.id.action_comment);
        overFlowItem = menu.findItem(R.id.story_custom_options);
        View actionView = commentsItem.getActionView();
        commentsView = (TextView) actionView.findViewById(R.id.comments_count);
        // The comment count text is drawn on top of the comment icon, which is set as its
        // background.
        commentsView.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_story_comments));
        actionView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                readComent();
            }
        });
        setBookmark();
        setCommentsView();
    }

    /**
     * Inflates and sets up the layout only once, keeps it in mView and starts the first fetch.
     * Later calls return the same view, so pages and loaded data survive the fragment's view being
     * rebuilt.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);


        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_story, null);
            mCustomViewPager = (CustomViewPager) mView.findViewById(R.id.pagerStory);
            mBookmarkManager = BookmarkManager.getInstance();
            nextStoryButton = (Button) mView.findViewById(R.id.nextStoryButton);
            nextStoryButton.setText(R.string.NextStory);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_BOLD, new TextView[]{nextStoryButton});
            nextStoryButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_down_white_nextstory, 0, 0, 0);
            // Keeps two pages on each side of the current one alive, so neighbouring stories are
            // ready before a swipe.
            mCustomViewPager.setOffscreenPageLimit(2);
            nextStoryButton.setOnClickListener(this);
            ((BaseActivity) mContext).showProgressBar();

            llNoInternet = (LinearLayout) mView.findViewById(R.id.layout_no_internet);
            llNoInternet.setVisibility(View.GONE);

            tvErrorMessage = (TextView) mView.findViewById(R.id.tv_error_text);
            Utils.setFont(mContext, Utils.Fonts.HINDGUNTUR_REGULAR, new TextView[]{tvErrorMessage});

            buttonTryAgain = (Button) mView.findViewById(R.id.btn_try_again);
            buttonTryAgain.setText(R.string.TRY_AGAIN_SMALL);
            buttonTryAgain.setOnClickListener(onClickListener);

            fetchData();
        } else {
            // An Android view can have only one parent, so the cached view is detached from its
            // old container before it is returned again.
            if (mView.getParent() != null)
                ((ViewGroup) mView.getParent()).removeView(mView);
        }
        return mView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Hides the snackbar if it is shown and ends app indexing of the article when the pager's view
     * goes away.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (HomeScreenPopManager.INSTANCE.getShowingSnackbar() && mContext != null && mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).hideSnackbar();
        }
        AppIndexingManager.getInstance(mContext).endIndexTheArticle();
    }

    /**
     * Handles the font and bookmark actions after the base class has seen the item, and always
     * reports the event as consumed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {

            case R.id.action_font:
                setFontSize();
                break;
            case R.id.action_bookmark:
                bookmarkNews();
                break;
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    /**
     * Code 1 means a feed answered without usable content, so the single story is fetched by id as
     * the last source. Any other code only hides the progress bar.
     */
    @Override
    public void onStoriesFetchedFailure(int errorCode) {
        if (errorCode == 1) {
            fetchSingleStory(mClickedNewsItemId, upd, null);
        } else {
            ((BaseActivity) mContext).hideProgressBar();
        }
    }

    /**
     * Stores the fetched list. When it is not empty, updates the menu for the current page and
     * builds the pager; an empty list only hides the progress bar.
     */
    @Override
    public void onStoriesFetchedSuccess(ArrayList<BusinessObjectNew> arrayListNews) {
        mFinalNewsList = arrayListNews;
        ((BaseActivity) mContext).hideProgressBar();
        if (mFinalNewsList != null && mFinalNewsList.size() > 0) {
            setBookmark();
            setCommentsView();
            preparePager();
        }

    }

    /**
     * Title priority: a title set through setActionBarTitle, then the navigation control's title
     * unless it is "AppIcon" in any letter case, then the default news string.
     */
    @Override
    public void setActionBar() {
        super.setActionBar();
        ((BaseActivity) mContext).setToolbarBackButtonEnabled(true);
        String actionbarTitle = getString(R.string.news);
        if (!TextUtils.isEmpty(mActionBarTitle)) {
            actionbarTitle = mActionBarTitle;
        } else if (mNavigationControl != null && !TextUtils.isEmpty(mNavigationControl.getActionBarTitle()) && !mNavigationControl.getActionBarTitle().equalsIgnoreCase("AppIcon")) {
            actionbarTitle = mNavigationControl.getActionBarTitle();
        }

        ((BaseActivity) mContext).setToolbarTitle(actionbarTitle);
    }

    public void setActionBarTitle(String actionBarTitle) {
        mActionBarTitle = actionBarTitle;
    }

    /**
     * Shows the comment, bookmark and overflow items only when the current entry has an id and the
     * News template, and sets the bookmark icon from the bookmark store. For any other page, such
     * as a web or slideshow page, all three items are hidden.
     */
    private void setBookmark() {
        if (mFinalNewsList == null || mCustomViewPager == null) {
            return;
        }
        int currentItem = mCustomViewPager.getCurrentItem();

        if (currentItem >= 0 && currentItem < mFinalNewsList.size() && mFinalNewsList.get(currentItem) != null && !TextUtils.isEmpty(mFinalNewsList.get(currentItem).getId()) && "News".equalsIgnoreCase(((NewsItemNew) mFinalNewsList.get(currentItem)).getTemplate())) {
            setMenuItemVisibility(commentsItem, true);
            setMenuItemVisibility(bookmarkMenuItem, true);
            setMenuItemVisibility(overFlowItem, true);
            BusinessObjectNew bookmarkItem = mFinalNewsList.get(currentItem);
            if (mBookmarkManager.isBookmarked(bookmarkItem)) {
                if (bookmarkMenuItem != null) {
                    bookmarkMenuItem.setIcon(R.drawable.ic_bookmark__active);
                }
            } else {
                if (bookmarkMenuItem != null) {
                    bookmarkMenuItem.setIcon(R.drawable.ic_white_bookmark);
                }
            }
        } else {
            setMenuItemVisibility(commentsItem, false);
            setMenuItemVisibility(bookmarkMenuItem, false);
            setMenuItemVisibility(overFlowItem, false);
        }
    }

    /**
     * Requests the comment count for the current story and writes it into the toolbar badge when
     * it arrives. The id comes from the current list entry, or from mClickedNewsItemId before any
     * list is loaded. With no count URL or no id, nothing is requested; a failed request leaves
     * the old count in place.
     */
    private void setCommentsView() {
        String storyId = null;
        if (mFinalNewsList != null && mFinalNewsList.size() > 0) {
            NewsItemNew niVal = (NewsItemNew) mFinalNewsList.get(mCustomViewPager.getCurrentItem());
            if (niVal != null && !TextUtils.isEmpty(niVal.getId())) {
                storyId = niVal.getId();
            }
        } else {
            storyId = mClickedNewsItemId;
        }
        String commentsCountUrl = RootFeedManager.getInstance().getCommentsCountUrl();
        if (TextUtils.isEmpty(commentsCountUrl) || TextUtils.isEmpty(storyId)) {
            return;
        }

        // The id is appended as is to the base URL from the root feed, so that base must already
        // end where the id belongs.
        commentsCountUrl += storyId;

        FeedParams feedParam = new FeedParams(commentsCountUrl, CommentsCountModel.class, new Response.Listener<Object>() {

            @Override
            public void onResponse(Object model) {
                if (model != null && model instanceof CommentsCountModel) {
                    CommentsCountModel respModel = (CommentsCountModel) model;
                    if (commentsView != null) {
                        commentsView.setText(respModel.getCommentsCount());
                    }
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // no need to do anything.
            }
        });

        FeedManager.getInstance().queueJob(feedParam);
    }

    /**
     * Shows a single-choice dialog of three sizes with the saved "fontSize" preference
     * preselected, defaulting to index 1. Picking an entry stores its index, 0 to 2, and rebuilds
     * the pager at the current page so every page is laid out again with the new size. OK only
     * closes the dialog.
     */
    private void setFontSize() {
        // dialog
        String[] textSize = {getString(R.string.small), getString(R.string.normal), getString(R.string.large)};

        int index = Util.getIntPrefrences(mContext, "fontSize", 1);
        new AlertDialog.Builder(mContext).setTitle(getResources().getString(R.string.SETTINGS_STORY_TEXT_MESSAGE)).setSingleChoiceItems(textSize, index, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (mContext instanceof BaseActivity) {
                    Util.writeToPrefrences(mContext, "fontSize", which);
                }

                if (mCustomViewPager != null) {
                    // Keeps the reader on the same story, since preparePager moves the pager to
                    // mClickedPosition.
                    mClickedPosition = mCustomViewPager.getCurrentItem();
                    preparePager();
                }

            }
        }).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * Builds the page path tracked for a story and sends it with article dimensions. Fields come
     * from the current pager entry, not from bon, which is only used when that entry gives no
     * path. Example: an entry with no ga value and getWu "x", parent section "markets" and current
     * section "stocks" gives "markets/stocks/article/x".
     */
    private void setGAValues(final BusinessObjectNew bon) {

        String ga = "";
        String gaPath = "";
        NewsItemNew nin = null;
        if (mFinalNewsList != null && mFinalNewsList.get(mCustomViewPager.getCurrentItem()) instanceof NewsItemNew) {
            nin = (NewsItemNew) mFinalNewsList.get(mCustomViewPager.getCurrentItem());
            ga = nin.getGa();
            if (TextUtils.isEmpty(ga) && !TextUtils.isEmpty(nin.getWu())) {
                ga = "/article/" + nin.getWu();
            }

        }
        // The section prefix is the parent section alone or parent/current. It stays empty without
        // a navigation control or a parent section.
        if (mNavigationControl != null && !TextUtils.isEmpty(mNavigationControl.getParentSection())) {
            if (!TextUtils.isEmpty(mNavigationControl.getCurrentSection())) {
                gaPath = mNavigationControl.getParentSection() + "/" + mNavigationControl.getCurrentSection();
            } else {
                gaPath = mNavigationControl.getParentSection();
            }
        }

        // When the current entry gives no path, one is built from bon's template and getHl, using
        // the article path for unknown templates. If bon is not a NewsItemNew either, ga stays
        // empty.
        if (!TextUtils.isEmpty(ga)) {
            ga = gaPath + ga;
        } else if (bon instanceof NewsItemNew) {
            NewsItemNew nii = (NewsItemNew) bon;
            String template = nii.getTemplate();
            String path;
            if ("News".equalsIgnoreCase(template)) {
                path = "article";
            } else if ("web".equalsIgnoreCase(template)) {
                path = "webview/";
            } else if ("Slide".equalsIgnoreCase(template)) {
                path = "Slide";
            } else {
                path = "article";// default
            }
            ga = gaPath + path + "/" + nii.getHl();
        }
        // Dimensions are sent only for a NewsItemNew entry, whose section name also goes in the
        // second map under "template_detail". Without such an entry, both maps are null.
        if (nin != null) {
            ArticleGADimensions dimensions = new ArticleGADimensions();
            dimensions.agency = nin.getAg();
            dimensions.authorName = nin.getBl();
            dimensions.publishDate = nin.getDa();
            dimensions.screenTitle = nin.getHl();
            dimensions.sectionName = nin.getSectionName();
            if (nin.getTags() != null && !TextUtils.isEmpty(nin.getTags().getTopic())) {
                dimensions.tags = nin.getTags().getTopic();

            }
            HashMap<String, String> mDimensions = new HashMap<String, String>();
            mDimensions.put("template_detail", nin.getSectionName());
            AnalyticsTracker.getInstance().trackPageViewForGaAndSeldeLix(ga, getArticleGADimensions(dimensions), mDimensions);
        } else {
            AnalyticsTracker.getInstance().trackPageViewForGaAndSeldeLix(ga, null, null);
        }
    }

    /**
     * Null-safe because the menu items exist only after onCreateOptionsMenu.
     */
    private void setMenuItemVisibility(final MenuItem anItem, final boolean visible) {
        if (anItem != null) {
            anItem.setVisible(visible);
        }
    }

    /**
     * Registers the listener that keeps menu state, ad refresh, indexing, tracking and the
     * prime-article check in step with the selected page.
     */
    private void setOnPageChangeListener() {
        mCustomViewPager.addOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {
                    // Lets only the first scroll callback be handled; every later one is ignored.
                    boolean first = true;

                    @Override
                    public void onPageScrollStateChanged(int position) {
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // On the first onPageScrolled, a zero offset means the pager is resting
                        // exactly on a page, so that page is brought to the foreground for ad
                        // refresh once.
                        if (!first) return;
                        if (positionOffset == 0f && positionOffsetPixels == 0) {
                            updateViewAdRefresh(position);
                        }
                        first = false;
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Stops loading on the page being left, which mPagerPosition still names
                        // at this point, before recording the new position.
                        stopWebViewLoading();
                        mPagerPosition = position;
                        isCurrentPage = true;
                        setBookmark();
                        setCommentsView();
                        // Failures in navigation state, ad refresh or indexing are swallowed, so
                        // tracking and the prime check below still run.
                        try {
                            mNavigationControl.setBusinessObject(mFinalNewsList.get(position));
                            mNavigationControl.setBusinessObjectId(mFinalNewsList.get(position).getId());
                            refreshAdViewNew();
                            updateViewAdRefresh(position);

                            if (!TextUtils.isEmpty(mFinalNewsList.get(position).getId()) && !TextUtils.isEmpty(((NewsItemNew) mFinalNewsList.get(position)).getHl()) && !TextUtils.isEmpty(((NewsItemNew) mFinalNewsList.get(position)).getWu())) {
                                AppIndexingManager.getInstance(mContext).startIndexTheArticle(mFinalNewsList.get(position).getId(), ((NewsItemNew) mFinalNewsList.get(position)).getHl(), ((NewsItemNew) mFinalNewsList.get(position)).getWu());
                            }
                        } catch (Exception e) {

                        }
                        setGAValues(mFinalNewsList.get(position));
                        NewsItemNew selectedNews = (NewsItemNew) mFinalNewsList.get(position);
                        // Runs last because it may open the story in a browser tab and leave this
                        // screen.
                        openPrimeArticle(position);
                    }
                }
        );
    }

    /**
     * Gives the pager the page count and a factory that builds each page on demand from its list
     * entry, chosen by template. Web entries get a web view of getWu, and prime articles get an
     * empty placeholder, since openPrimeArticle opens them outside the pager. News entries get a
     * full story view that also knows the next entry, Slide entries get a slideshow list, and any
     * other template gets an empty view. The web check comes first, so a prime web entry still
     * gets its web view.
     */
    private void setPagerAdapter() {
        mCustomViewPager.setAdapterParams(mFinalNewsList != null ? mFinalNewsList.size() : 0, new CustomViewPager.OnGetViewCalledListner() {

            @Override
            public View onGetViewCalled(int position, ViewGroup parent) {
                NewsItemNew nin = (NewsItemNew) mFinalNewsList.get(position);
                NewsItemNew nextNews = null;

                // The last page has no next story, so nextNews stays null there.
                if (position + 1 < mFinalNewsList.size()) {
                    nextNews = (NewsItemNew) mFinalNewsList.get(position + 1);
                }
                View view = null;
                String templateVal = nin.getTemplate();
                if ("web".equalsIgnoreCase(templateVal)) {
                    CustomWebView customWebView = new CustomWebView(mContext, nin.getWu());
                    view = customWebView;
                    customWebView.setSectionItem(getSectionItem());
                    customWebView.initView();
                } else if (nin.isPrimeArticle()) {
                    view = new View(mContext);
                } else if ("News".equalsIgnoreCase(templateVal)) {
                    StoryPageItemViewNew spiv = new StoryPageItemViewNew(mContext, StoryPageFragmentNew.this, position);
                    spiv.setDisplay(((BaseActivity) mContext).getWindowManager().getDefaultDisplay());
                    spiv.setNextNewsItem(nextNews);
                    spiv.setNavigationControl(mNavigationControl);
                    spiv.setDustUrl(mDustUrl);
                    spiv.initView(nin);
                    view = spiv;
                } else if ("Slide".equalsIgnoreCase(templateVal)) {
                    // The slideshow list is driven by a SectionItem built from the entry, with
                    // getSlideShowUrl as its feed URL and getHl as its name.
                    SectionItem sectionItem = new SectionItem();
                    sectionItem.setName(nin.getHl());
                    sectionItem.setDefaultName(nin.getHl());
                    sectionItem.setDefaultUrl(nin.getSlideShowUrl());
                    sectionItem.setTemplateName("Slide");

                    ShowcaseListWrapperView showCase = new ShowcaseListWrapperView(mContext, sectionItem, SlideshowItemListModel.class);
                    view = showCase;
                    // The tracking name is the entry's ga value, or getHl when that is empty. It
                    // is set as the parent ga on the shared mNavigationControl and also passed to
                    // the slideshow view.
                    String navCatName = "";
                    if (!TextUtils.isEmpty(nin.getGa())) {
                        navCatName = nin.getGa();
                    } else {
                        navCatName = nin.getHl();
                    }

                    mNavigationControl.setParentGa(navCatName);
                    showCase.setNavigationControl(mNavigationControl);

                    String parentGA = "";
                    if (!TextUtils.isEmpty(nin.getGa())) {
                        parentGA = nin.getGa();
                    } else {
                        parentGA = nin.getHl();
                    }

                    showCase.setNavigationControl(mNavigationControl, parentGA);
                    showCase.initView();
                } else if (!"col".equalsIgnoreCase(nin.getTemplate())) {
                    view = new View(mContext);
                } else {
                    view = new View(mContext);
                }
                // Each page is tagged with its Integer position twice, as the plain tag and under
                // currentPageId. This class later passes the same position to
                // findViewWithTagFromPager to find a page.
                view.setTag(Integer.valueOf(position));
                view.setTag(R.id.currentPageId, Integer.valueOf(position));

                return view;
            }
        });
    }

    /**
     * Replaces the pager with the error layout. No connection or a failed request shows a retry
     * button; a request that returned no content shows the no-content message without a retry
     * button. It returns early when the fragment is not attached, because its resources and
     * activity are then unavailable.
     */
    private void showErrorView(boolean requestError) {
        if (!isAdded()) {
            return;
        }
        mCustomViewPager.setVisibility(View.GONE);
        ((BaseActivity) mContext).hideProgressBar();
        llNoInternet.setVisibility(View.VISIBLE);
        // Connectivity is checked first, so with no connection the no-internet message is shown
        // even for a request error.
        if (!Utils.hasInternetAccess(mContext)) {
            buttonTryAgain.setVisibility(View.VISIBLE);
            tvErrorMessage.setText(getResources().getString(R.string.no_internet_connection));
            if (getResources() != null) {
                tvErrorMessage.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_alert), null, null);
            }
        } else if (requestError) {
            buttonTryAgain.setVisibility(View.VISIBLE);
            tvErrorMessage.setText(mContext.getResources().getString(R.string.something_went_wrong));
            if (getResources() != null) {
                tvErrorMessage.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_alert), null, null);
            }
        } else {
            buttonTryAgain.setVisibility(View.GONE);
            tvErrorMessage.setText(getResources().getString(R.string.no_content_available));
            if (getResources() != null) {
                tvErrorMessage.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_no_content), null, null);
            }
        }
    }

    public void setClickedNewsItemId(String clickedNewsItemId) {
        mClickedNewsItemId = clickedNewsItemId;
    }

    public void setClickedPosition(int clickedPosition) {
        mClickedPosition = clickedPosition;
    }

    public void setDustUrl(String dustUrl) {
        mDustUrl = dustUrl;
    }

    /**
     * Keeps a clone of the clicked item, whose news collection getNewsList later uses as the page
     * list; bl sets removeLastItem.
     */
    public void setNewsItem(NewsItemNew newsItem, boolean bl) {
        this.newsItemClicked = (NewsItemNew) newsItem.clone();
        removeLastItem = bl;
    }

    /**
     * Copies the given list with ArrayList.clone, a shallow copy, so dropping the last entry when
     * bl is true does not shorten the caller's list. Example: 5 entries with bl true leave 4
     * pages. A null list leaves mFinalNewsList unchanged.
     */
    public void setNewsItems(ArrayList<BusinessObjectNew> newsItems, boolean bl) {
        if (newsItems != null) {
            mFinalNewsList = (ArrayList<BusinessObjectNew>) newsItems.clone();
            if (bl) {
                if (mFinalNewsList.size() > 0) {
                    mFinalNewsList.remove(mFinalNewsList.size() - 1);
                }
            }
        }

    }

    /**
     * Smooth-scrolls to nextPageIndex only when it is below the list size; a larger index only
     * sets the flag.
     */
    public void nextStory(int nextPageIndex) {
        isNextStoryClicked = true;
        if (mCustomViewPager != null && mFinalNewsList != null) {
            if (nextPageIndex < mFinalNewsList.size()) {
                mCustomViewPager.setCurrentItem(nextPageIndex, true);
            }
        }
    }

    /**
     * Looks up the page at mPagerPosition and stops its loading when it is a CustomWebView; other
     * page types are left alone.
     */
    private void stopWebViewLoading() {
        View viewwithTag = mCustomViewPager.findViewWithTagFromPager(mPagerPosition);
        if (viewwithTag != null && viewwithTag instanceof CustomWebView) {
            ((CustomWebView) viewwithTag).stopWebView();
        }
    }

    /**
     * Applies the current text size through TextChangeManager to each TextView directly inside the
     * story_text_after_ad layout of the given page's scroll view. Nested views are not visited,
     * and a missing view ends the walk quietly.
     */
    private void updateTextSize(View view) {
        if (view != null) {
            CustomScrollView scrollView = (CustomScrollView) view.findViewById(R.id.scrollView);
            if (scrollView != null) {
                LinearLayout newsLayout = (LinearLayout) scrollView.findViewById(R.id.story_text_after_ad);
                if (newsLayout != null) {
                    int childCount = newsLayout.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        if (newsLayout.getChildAt(i) != null && newsLayout.getChildAt(i) instanceof TextView) {
                            TextView issueStoryTV = (TextView) newsLayout.getChildAt(i);
                            TextChangeManager.getInstance().updateTextSize(mContext, issueStoryTV);
                        }
                    }
                }
            }
        }
    }

    /**
     * Shares the current story as plain text through the system chooser. The subject is getHl, and
     * the body is getHl and getWu on two lines, passed through getFooterShareText. Nothing happens
     * when the list is missing or the pager is past its end, and any exception, such as from an
     * entry that is not a NewsItemNew, is swallowed.
     */
    @Override
    public void share() {
        if (mFinalNewsList == null || mCustomViewPager == null || mCustomViewPager.getCurrentItem() >= mFinalNewsList.size()) {
            return;
        }
        try {
            if (mContext instanceof BaseActivity) {
                if (mNavigationControl != null && TextUtils.isEmpty(mNavigationControl.getPersonlisedParentSection())) {
                    mNavigationControl.getParentSection();
                }
            }
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, ((NewsItemNew) mFinalNewsList.get(mCustomViewPager.getCurrentItem())).getHl());
            sharingIntent.putExtra(Intent.EXTRA_TEXT, Utils.getFooterShareText(((NewsItemNew) mFinalNewsList.get(mCustomViewPager.getCurrentItem())).getHl() + "\n" + ((NewsItemNew) mFinalNewsList.get(mCustomViewPager.getCurrentItem())).getWu(), false));
            startActivity(Intent.createChooser(sharingIntent, getString(R.string.share)));
        } catch (Exception e) {

        }

    }

    @Override
    protected void initUIFirstTime() {

    }

    /**
     * Marks the navigation control as showing an article.
     */
    @Override
    public void updateNavigationControl() {
        super.updateNavigationControl();

        mNavigationControl.setBusinessObjectType(UIChangeReportManager.BusinessObjectType.ARTICLESHOW);

    }

    /**
     * Hands ad refresh to the page at pos. The page in the foreground so far is sent to the
     * background with the index it was shown at, then the new page is brought to the foreground.
     * If no BaseViewNew page is found at pos, the current one stays as it is. Example: moving from
     * page 2 to 3 calls gotoBg(2) on the old view and gotoFgAdRefresh(3) on the new one.
     */
    private void updateViewAdRefresh(int pos) {
        if (mCustomViewPager == null) {
            return;
        }
        View currentview = mCustomViewPager.findViewWithTagFromPager(pos);
        if (currentview != null && currentview instanceof BaseViewNew) {
            if (currentView != null) {
                currentView.gotoBg(currentPosition);
            }
            currentView = (BaseViewNew) currentview;
            currentPosition = pos;
            currentView.gotoFgAdRefresh(pos);
        }
    }

    /**
     * Builds the single-story URL as the root feed's story URL plus clickedNewsItemId and fetches
     * it through fetchLightStory. When that URL is empty, the root feed is initialised first and
     * the fetch continues in its callback. A root feed without a story URL reports code 0, or
     * shows the no-content view when no listener is set.
     */
    public void fetchSingleStory(final String clickedNewsItemId, final String updTime, final Interfaces.OnSingleStoryFetchedListener singleStoryListener) {
        RootFeedItemsNew rootFeedItems = RootFeedManager.getInstance().getRootFeedItems();
        if (rootFeedItems != null) {
            mLightUrl = rootFeedItems.getStoryFeed();
        }

        if (!TextUtils.isEmpty(mLightUrl)) {
            mLightUrl += clickedNewsItemId;
            fetchLightStory(singleStoryListener, updTime);
        } else {
            RootFeedManager.getInstance().initRootFeed(new RootFeedManager.iRootFeedFetched() {

                @Override
                public void onRootFeedFetched(RootFeedItemsNew rootFeedItems) {
                    if (rootFeedItems != null) {
                        mLightUrl = rootFeedItems.getStoryFeed();
                        if (!TextUtils.isEmpty(mLightUrl)) {
                            mLightUrl += clickedNewsItemId;
                            fetchLightStory(singleStoryListener, updTime);
                        } else {
                            if (singleStoryListener != null) {
                                singleStoryListener.onStoryFetchedFailure(0);
                            } else if (mOnStoryFetchedListener != null) {
                                mOnStoryFetchedListener.onStoriesFetchedFailure(0);
                            } else {
                                showErrorView(false);
                            }
                        }
                    }
                }

                @Override
                public void onRootFeedError(int errorcode) {
                    // A failed root feed load shows the request-error layout and reports code 0,
                    // so no further fallback is tried.
                    showErrorView(true);
                    if (singleStoryListener != null) {
                        singleStoryListener.onStoryFetchedFailure(0);
                    } else if (mOnStoryFetchedListener != null) {
                        mOnStoryFetchedListener.onStoriesFetchedFailure(0);
                    }
                }
            });
        }
    }

    /**
     * Single callback for text size changes; nothing in this class implements it.
     */
    interface OnTextChangeListener {

        void onTextChanged();
    }

}
