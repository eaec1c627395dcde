package com.et.market.article.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.et.market.activities.BaseActivity;
import com.et.market.analytics.GADimensions;
import com.et.market.article.adapter.NewsPagerAdapter;
import com.et.market.article.helper.StoryFragmentHelper;
import com.et.market.article.models.GiftingData;
import com.et.market.databinding.FragmentStoryPageNewBinding;
import com.et.market.fragments.BaseFragmentETMarket;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.NavigationControl;
import com.et.market.models.NewsItemNew;

import java.util.ArrayList;
import java.util.Map;

/**
 * The story pager: shows the clicked story and the stories of the list it was opened from, one
 * page each (NewsPagerAdapter picks SingleStoryFragment, PrimeStoryFragment, web, slideshow or ad
 * pages from the item's template), with the action bar of share, font, bookmark, gift and
 * comments that StoryFragmentHelper drives for the page on screen.
 */
public class NewStoryPageFragment extends BaseFragmentETMarket {

    private FragmentStoryPageNewBinding binding;
    private StoryFragmentHelper helper;
    private NewsPagerAdapter newsPagerAdapter;
    // The full list the pager was opened with, and the window of it the pager shows.
    private ArrayList<NewsItemNew> mNewsList = new ArrayList<>();
    private ArrayList<NewsItemNew> mFinalNewsList = new ArrayList<>();
    private NewsItemNew newsItemClicked;
    private boolean removeLastItem;
    private String mClickedNewsItemId;
    private String mClickedItemWebUrl;
    private String mDustUrl = "";
    private String mActionBarTitle;
    private boolean clickedItemPrime;
    private boolean clickedItemPrimePlus;
    private GiftingData giftingData;

    public NewStoryPageFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is built once and kept. Setters that feed the list (setNewsItems, setNewsItem,
        // setClickedNewsItemId and the prime flags) take effect only if called before the first
        // onCreateView. On a later call the kept root is detached from its old parent, since a
        // view with a parent cannot be added again.
        if (binding == null) {
            binding = FragmentStoryPageNewBinding.inflate(inflater, container, false);
            helper = new StoryFragmentHelper(binding, mContext);
            // This must run after helper exists: helper.getList cuts the paged window, and without
            // a helper the whole list would be paged.
            buildNewsList();
            if (mNavigationControl == null) {
                mNavigationControl = new NavigationControl();
            }
            // NewsPagerAdapter always gets a NavigationControl, a fresh default when none was set.
            newsPagerAdapter = new NewsPagerAdapter(getChildFragmentManager(), mFinalNewsList, mNavigationControl, mSectionItem, helper);
            binding.vpNewsDetail.setAdapter(newsPagerAdapter);
            // The clicked story is looked up by id in the windowed list, so its page shows first,
            // without a scroll animation; when it is not found the pager opens at page 0.
            binding.vpNewsDetail.setCurrentItem(getClickedIndex(), false);
            binding.vpNewsDetail.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // The action bar is updated only for positions the list still covers.
                    if (position < mFinalNewsList.size()) {
                        helper.updateActionBar(position, mFinalNewsList);
                    }
                }
            });
            // The pager shows once it has pages (fetchStatus 1); with none, the error view (2).
            binding.setFetchStatus(mFinalNewsList.isEmpty() ? 2 : 1);
            if (!mFinalNewsList.isEmpty()) {
                helper.setUpActionBar(mContext, binding, mFinalNewsList, mNavigationControl, this);
            }
            helper.setUpChangeFont();
        } else if (binding.getRoot().getParent() != null) {
            ((ViewGroup) binding.getRoot().getParent()).removeView(binding.getRoot());
        }
        return binding.getRoot();
    }

    /**
     * The pager list: the items given with setNewsItems, else the clicked item's collection, else
     * the clicked item alone, else one item made from the clicked id (a deep link), which its page
     * then fetches. At most 15 stories around the clicked one are paged.
     */
    private void buildNewsList() {
        ArrayList<NewsItemNew> list = new ArrayList<>();
        if (mNewsList != null && !mNewsList.isEmpty()) {
            list.addAll(mNewsList);
        } else if (newsItemClicked != null) {
            ArrayList<?> collection = newsItemClicked.getNewsCollection();
            if (collection != null && !collection.isEmpty()) {
                addNewsItems(list, collection);
                // The clicked item's own collection gets the same trimming of its last entry as
                // setNewsItems.
                if (removeLastItem && !list.isEmpty()) {
                    list.remove(list.size() - 1);
                }
            }
            if (list.isEmpty()) {
                list.add(newsItemClicked);
            }
        }
        // A single item is built from the id only when neither a list nor a clicked item gave any
        // story.
        if (list.isEmpty() && !TextUtils.isEmpty(mClickedNewsItemId)) {
            NewsItemNew item = new NewsItemNew();
            item.setId(mClickedNewsItemId);
            item.setTemplate("News");
            if (!TextUtils.isEmpty(mClickedItemWebUrl)) {
                item.setWu(mClickedItemWebUrl);
            }
            // Either prime flag marks the built item prime, so its page is treated as a prime
            // story.
            if (clickedItemPrime || clickedItemPrimePlus) {
                item.setIsPrime("true");
            }
            list.add(item);
        }
        mNewsList = list;
        // The clicked index is taken in the full list, before the window is cut around it.
        mFinalNewsList = helper != null ? helper.getList(indexOfClicked(list), list) : list;
    }

    private static void addNewsItems(ArrayList<NewsItemNew> target, ArrayList<?> source) {
        for (Object o : source) {
            if (o instanceof NewsItemNew) {
                target.add((NewsItemNew) o);
            }
        }
    }

    /**
     * Returns the first entry with a matching id, and 0 when the id is empty or not in the list.
     */
    private int indexOfClicked(ArrayList<NewsItemNew> list) {
        if (!TextUtils.isEmpty(mClickedNewsItemId)) {
            for (int i = 0; i < list.size(); i++) {
                if (mClickedNewsItemId.equals(list.get(i).getId())) {
                    return i;
                }
            }
        }
        return 0;
    }

    private int getClickedIndex() {
        return indexOfClicked(mFinalNewsList);
    }

    @Override
    protected void initUIFirstTime() {
    }

    public void setClickedNewsItemId(String clickedNewsItemId) {
        mClickedNewsItemId = clickedNewsItemId;
    }

    public String getClickedNewsItemId() {
        return mClickedNewsItemId;
    }

    public boolean getClickedItemPrime() {
        return clickedItemPrime;
    }

    public boolean getClickedItemPrimePlus() {
        return clickedItemPrimePlus;
    }

    public void setClickedItemPrime(boolean clickedItemPrime) {
        this.clickedItemPrime = clickedItemPrime;
    }

    public void setClickedItemPrimePlus(boolean clickedItemPrimePlus) {
        this.clickedItemPrimePlus = clickedItemPrimePlus;
    }

    public void setClickedItemWebUrl(String clickedItemWebUrl) {
        mClickedItemWebUrl = clickedItemWebUrl;
    }

    public void setDustUrl(String dustUrl) {
        mDustUrl = dustUrl;
    }

    public String getDustUrl() {
        return mDustUrl;
    }

    public String getmDustUrl() {
        return mDustUrl;
    }

    public void setActionBarTitle(String actionBarTitle) {
        mActionBarTitle = actionBarTitle;
    }

    /**
     * The item is cloned, so trimming its collection leaves the caller's item unchanged.
     */
    public void setNewsItem(NewsItemNew newsItem, boolean removeLastItem) {
        this.newsItemClicked = (NewsItemNew) newsItem.clone();
        this.removeLastItem = removeLastItem;
    }

    /**
     * The stories to page through; with removeLastItem the last entry (a "more" tile) is dropped.
     * Entries that are not stories are skipped.
     */
    public void setNewsItems(ArrayList<? extends BusinessObjectNew> newsItems, boolean removeLastItem) {
        // A null list is ignored, and any list set earlier is kept.
        if (newsItems != null) {
            ArrayList<NewsItemNew> list = new ArrayList<>();
            addNewsItems(list, newsItems);
            if (removeLastItem && !list.isEmpty()) {
                list.remove(list.size() - 1);
            }
            mNewsList = list;
        }
    }

    public void setNewsBusinessObjectItems(ArrayList<? extends BusinessObjectNew> newsItems, boolean removeLastItem) {
        setNewsItems(newsItems, removeLastItem);
    }

    public GiftingData getGiftingData() {
        return giftingData;
    }

    public void setGiftingData(GiftingData giftingData) {
        this.giftingData = giftingData;
    }

    /**
     * Replaces the pager's entry for the story a page has loaded (matched by id) with the full item.
     */
    public void updateNewsList(NewsItemNew newsItem) {
        // Only the first entry with the same id is replaced. The action bar buttons are refreshed
        // only when that entry is the page on screen.
        if (newsItem == null || newsItem.getId() == null) {
            return;
        }
        for (int i = 0; i < mFinalNewsList.size(); i++) {
            if (newsItem.getId().equals(mFinalNewsList.get(i).getId())) {
                mFinalNewsList.set(i, newsItem);
                if (binding != null && binding.vpNewsDetail.getCurrentItem() == i) {
                    helper.updateActionBarCta(newsItem);
                }
                return;
            }
        }
    }

    public void setCommentCount(int commentCount) {
        if (helper != null) {
            helper.setCommentsCount(commentCount);
        }
    }

    /**
     * Rebuilds every page (the adapter answers POSITION_NONE), e.g. after sign-in or a purchase.
     */
    public void refreshPager() {
        if (newsPagerAdapter != null) {
            newsPagerAdapter.notifyDataSetChanged();
        }
    }

    public void refreshStoryPage() {
        refreshPager();
        if (binding != null && helper != null && binding.vpNewsDetail.getCurrentItem() < mFinalNewsList.size()) {
            helper.updateActionBar(binding.vpNewsDetail.getCurrentItem(), mFinalNewsList);
        }
    }

    public void showCustomSnackBar(int count) {
        // The count drives the wording: 1 gives "1 gift left", 3 gives "3 gifts left" and 0 gives
        // "0 gifts left".
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).showSnackBar(count == 1 ? "1 gift left" : count + " gifts left");
        }
    }

    /**
     * Hands an activity result to the pages on screen (sign-in, payment).
     */
    public void onActivityResultCallback(int requestCode, int resultCode, Intent data) {
        // The child fragments are the pager's pages, and every page attached to this fragment
        // receives the result.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public String getGaCategoryForArticleShowWidget() {
        return "Android Articleshow Clicks";
    }

    public Map<Integer, String> getGaDimensions() {
        NewsItemNew current = null;
        // When there is no view yet, or the current page lies past the list, the dimensions fall
        // back to the clicked item.
        if (binding != null && binding.vpNewsDetail.getCurrentItem() < mFinalNewsList.size()) {
            current = mFinalNewsList.get(binding.vpNewsDetail.getCurrentItem());
        } else if (newsItemClicked != null) {
            current = newsItemClicked;
        }
        return GADimensions.getArticleShowPageWidgetGADimension(current);
    }
}
